/*
 * Draws letter-group headers for a RecyclerView of ProductCateBean items. getItemOffsets reserves
 * a 30dp gap above the first item of each group, and onDraw paints a grey header with that group's
 * first letter into the gap. onDrawOver paints a sticky copy of the top item's header over the
 * list. A group starts at position 0 and wherever an item's non-null first letter differs from the
 * previous item's. All three callbacks index mData by layout position, so it must match the
 * adapter's items in order and size.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.bean.ProductCateBean;

import java.util.List;

public class TitleItemDecoration  extends RecyclerView.ItemDecoration {
    private static final String TAG = "TitleItemDecoration";
    private Paint mPaint;
    private Rect mBounds;
    private int mTitleHeight;//title的高
    /**
     * Static, so all instances share it; each constructor overwrites it.
     */
    private static int mTitleTextSize;//title的字体大小
    private static int TITLE_BG_COLOR = Color.parseColor("#FFDFDFDF");
    private static int TITLE_TEXT_COLOR = Color.parseColor("#FF000000");
    private List<ProductCateBean> mData;

    public TitleItemDecoration(Context mContext, List<ProductCateBean> data) {
        mData=data;
        mPaint = new Paint();
        mBounds = new Rect();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, mContext.getResources().getDisplayMetrics());
        mTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, mContext.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setAntiAlias(true);
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Only attached children are visited. The test mirrors getItemOffsets, so a header is
        // drawn exactly where a gap was reserved.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (position > -1) {
                if (position == 0) {
                    drawTitle(c, left, right, child, params, position);
                } else {
                    if (mData.get(position).getFirst_letter()!=null) {
                        if (!mData.get(position).getFirst_letter().equals(mData.get(position - 1).getFirst_letter())) {
                            drawTitle(c, left, right, child, params, position);
                        }
                    }
                }
            }
        }
    }
    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(TITLE_BG_COLOR);
        // The rectangle fills the reserved gap, from mTitleHeight above the child's top margin
        // down to that margin.
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, mPaint);//两个是上下位置
        // A null letter reaches here only at position 0. It still gets the grey bar but no text.
        if (mData.get(position).getFirst_letter() == null) {
            return;
        }
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(mData.get(position).getFirst_letter(), 0, mData.get(position).getFirst_letter().length(), mBounds);
        // The baseline sits (mTitleHeight/2 - textHeight/2) above the header bottom, which centres
        // the glyphs. For example, a 90px header with 40px-high text puts the baseline 25px above
        // the bottom.
        c.drawText(mData.get(position).getFirst_letter(), child.getPaddingLeft(), child.getTop() - params.topMargin-(mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    /**
     * complete the topItem drawn
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager; any other manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        if (pos == -1) {
            return;
        }
        String firstTitle = mData.get(pos).getFirst_letter();
        if (firstTitle == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = parent.findViewHolderForLayoutPosition(pos);
        View view = viewHolder.itemView;
        boolean flag = false;//用于判断CANVAS是否位移
        if (pos + 1 < mData.size() && firstTitle!=null) {//存在既然pos不是最后一个，那么一定能获取到第二个data
            if (!firstTitle.equals(mData.get(pos + 1).getFirst_letter())) {//直到当前的title不等于下一个title
                // This applies when the next item starts a new group and the top item's bottom
                // edge has risen above the header height. The sticky header then shifts up by the
                // difference, so the incoming header pushes it out. For example, top -60, height
                // 120 and a 90px header give a shift of -30.
                if (view.getHeight() + view.getTop() < mTitleHeight) {//满足了该条件后,在后续的移动中都会是整个条目的出现
                    flag = true;
                    c.save();//记录当前坐标
                    c.translate(0, view.getHeight() + view.getTop() - mTitleHeight);//画布位移
                }
            }
        }
        mPaint.setColor(TITLE_BG_COLOR);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);
        // The top item's first letter is non-null here, since a null one returns early above.
        mPaint.getTextBounds(firstTitle, 0, firstTitle.length(), mBounds);
        c.drawText(firstTitle, view.getPaddingLeft(), parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
        // Restores the save made above, which happens only when the canvas was shifted.
        if (flag) {
            c.restore();//恢复画布到之前保存的状态
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position -1 skips every branch and keeps the zero offsets set by super.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        //异常处理，排除不可见和滑动状态的情况
        if (position > -1) {
            if (position == 0) {//同理，如果第一项都不能偏移出titleheight的高度，那么其余相同的都不可能偏移出来
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                if (mData.get(position).getFirst_letter()!=null) {
                    if (!mData.get(position).getFirst_letter().equals(mData.get(position- 1).getFirst_letter())) {//得到当前位置的分组data中的title，与之前的即:position-1分组data中的title
                        outRect.set(0, mTitleHeight, 0, 0);//判断不相等，偏移titleHeight
                    } else {
                        outRect.set(0, 0, 0, 0);//判断相等，对该位置不做偏移处理
                    }
                }else {
                    outRect.set(0, 0, 0,0);
                }

            }
        }
    }
}
