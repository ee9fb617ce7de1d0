/*
 * Shows one full-page image per entry in a ViewPager. Each page inflates layout_image, sets its
 * drawable from the resource id at that position, and adds the page to the container. A tap on the
 * last page's image opens HomeActivity and finishes the host activity. Taps on earlier pages do
 * nothing.
 */
package com.talrator.app.huideduo.android.ada;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class GuildPagerAdapter extends PagerAdapter {
    private List<Integer> images = new ArrayList<>();
    private Context context;
    private Activity activity;

    public GuildPagerAdapter(List<Integer> images, Context context, Activity activity) {
        this.images = images;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match a view to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_image, null);
        ImageView iv_image = layout.findViewById(R.id.iv_image);
        iv_image.setImageResource(images.get(position));
        iv_image.setOnClickListener(v -> {
            // The check compares against the list size at tap time. With 3 images, only position 2
            // navigates.
            if (position == images.size() - 1) {
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
            }
        });
        container.addView(layout);
        return layout;
    }
}
