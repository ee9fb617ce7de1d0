/*
 * Shows a full-screen, three-page image guide and then sends the user on to HomeActivity. initData
 * sets the guide flag, fills the ViewPager, and adds a page listener that moves the dot indicator
 * and shows the start button on the last page only. A scroll-state listener tracks whether the
 * latest drag settled onto a page, so that a swipe past the last page also opens the home screen.
 * Every exit path starts HomeActivity and finishes this activity.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.GuildPagerAdapter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    /**
     * Set true when the pager settles or goes idle and false when a drag starts, so at idle it is
     * false only if a drag ended without settling on any page.
     */
    private boolean misScrolled;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    @Override
    protected void initData() {
        super.initData();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The flag is written as soon as the guide opens, before any page is viewed, so leaving
        // the app part way through still leaves it set.
        SP.put("guide", true);
        // The order here fixes the page order; onPageSelected expects exactly three pages with
        // indices 0 to 2.
        List<Integer> imgRes = new ArrayList<Integer>();
        imgRes.add(R.mipmap.default_1);
        imgRes.add(R.mipmap.default_2);
        imgRes.add(R.mipmap.default_3);

        GuildPagerAdapter adapter = new GuildPagerAdapter(imgRes, this, this);
        vpGuide.setAdapter(adapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each index maps to one dot: selecting index 2 highlights iv3 and reveals
                // tvStart, and any other index leaves the views unchanged.
                switch (i) {
                    case 1:
                        tvStart.setVisibility(View.GONE);
                        iv1.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
                        iv2.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_selected));
                        iv3.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
                        break;
                    case 2:
                        tvStart.setVisibility(View.VISIBLE);
                        iv1.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
                        iv2.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
                        iv3.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_selected));


                        break;
                    case 0:
                        tvStart.setVisibility(View.GONE);
                        iv1.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_selected));
                        iv2.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
                        iv3.setBackground(ResourcesUtils.getDrawable(R.drawable.circle_unselected));
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // The states follow ViewPager: 1 is dragging, 2 is settling and 0 is idle.
                switch (i) {
                    case 2:
                        misScrolled = true;
                        break;
                    case 1:
                        misScrolled = false;
                        break;
                    // Example: on page 2 of 3, a drag toward the end goes 1 then 0 with no settle,
                    // so misScrolled stays false and the check passes; a swipe from page 1 to page
                    // 2 passes through 2, so arriving on the last page does not exit.
                    case 0:
                        // leaving the last page without a drag opens the home screen
                        if (vpGuide.getCurrentItem() == vpGuide.getAdapter().getCount() - 1 && !misScrolled) {
                            startActivity(new Intent(GuideActivity.this, HomeActivity.class));
                            // Finishing takes the guide off the back stack, so Back from the home
                            // screen does not return here.
                            finish();
                        }
                        // Reset so that a later idle with no fresh drag cannot trigger the exit.
                        misScrolled = true;
                        break;
                }
            }
        });
        // tvStart and tvOpen exit the same way as the swipe; tvStart is visible only on the last
        // page, and tvOpen's visibility is not changed here.
        tvStart.setOnClickListener(view -> {
            startActivity(new Intent(GuideActivity.this, HomeActivity.class));
            finish();
        });
        tvOpen.setOnClickListener(view -> {
            startActivity(new Intent(GuideActivity.this, HomeActivity.class));
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold every id bound above, because the binding throws on a missing or
        // mistyped view.
        return R.layout.activity_guide;
    }

    @Override
    protected void getLoadView(LoadDataView v) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }
}
