/*
 * MPAndroidChart marker that shows the highlighted value after a ￥ sign, whatever the data set,
 * inside a bubble. refreshContent sets the text before the superclass sizes the view. draw then
 * paints a centred dot and a rounded box with an arrow, placed below the point near the top edge
 * and above it otherwise, and finally draws the layout inside the box.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.util.NumberFoarmtUtils;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;

public class MyMarkView2 extends MarkerView {
    /**
     * Fill colour for both the arrow and the box.
     */
    private final int DEFAULT_INDICATOR_COLOR = ResourcesUtils.getColor(R.color.textcolor_53);
    private final int ARROW_HEIGHT = dp2px(5);
    private final int ARROW_WIDTH = dp2px(20);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(2);
    private final TextView tvContent;
    private Bitmap bitmapForDot;
    private int bitmapWidth;
    private int bitmapHeight;

    public MyMarkView2(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        bitmapForDot = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_circle);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        highlight.getDataSetIndex();
        // A candle entry contributes its high value, any other entry its y value.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvContent.setText("￥" + NumberFoarmtUtils.getNumberDectail(ce.getHigh()));
        } else {
            tvContent.setText("￥" + NumberFoarmtUtils.getNumberDectail(e.getY()));
        }
        // Runs last so the view is measured and laid out with the new text before draw reads its
        // size.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        // With no chart attached, the superclass places the marker itself.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(DEFAULT_INDICATOR_COLOR);

        Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(DEFAULT_INDICATOR_COLOR);

        float width = getWidth();
        float height = getHeight();

        int checkPoint = canvas.save();
        canvas.translate(posX, posY);

        canvas.drawBitmap(bitmapForDot, -bitmapWidth / 2f, -bitmapHeight / 2f, null);

        Path path = new Path();
        // The limit is arrow height + view height + offset + half the dot. With 10, 60, 4 and a 20
        // px dot that is 84, so a point at posY 84 or more gets the bubble above.
        boolean reachTop = posY < ARROW_HEIGHT + height + ARROW_OFFSET + bitmapHeight / 2f;

        if (reachTop) {//箭头朝上
            canvas.translate(0, ARROW_HEIGHT + height + ARROW_OFFSET + bitmapHeight / 2f);

            path.moveTo(0, -(ARROW_HEIGHT + height));
            // The arrow base overlaps the box by the corner radius; drawing the box second covers
            // the join.
            path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
            path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
            path.lineTo(0, -(ARROW_HEIGHT + height));

            RectF rectF = new RectF(-width / 2f, -height, width / 2f, 0f); //左上右下

            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, bgPaint);
            // Leaves the origin at the box's top-left for draw(canvas).
            canvas.translate(-width / 2f, -height);

        } else {//箭头朝下
            // The box bottom sits ARROW_HEIGHT + ARROW_OFFSET + half the dot above the point, and
            // the arrow tip stops ARROW_OFFSET short of the dot.
            canvas.translate(0, -height - ARROW_HEIGHT - ARROW_OFFSET - bitmapHeight / 2f);

            path.moveTo(0, ARROW_HEIGHT + height);
            path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
            path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
            path.lineTo(0, ARROW_HEIGHT + height);

            RectF rectF = new RectF(-width / 2f, 0f, width / 2f, height); //左上 右下

            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, bgPaint);
            canvas.translate(-width / 2f, 0f);// 让BG 居中
        }

        // Paints the inflated layout over the box, then restoreToCount undoes the translations.
        draw(canvas);
        canvas.restoreToCount(checkPoint);
    }

    /**
     * The int cast truncates the result.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }


}
