/*
 * Feeds a ViewPager banner slider from a list of SliderItems, one image page each, loaded with
 * Glide into slide_item_container. instantiateItem adds the page to the container and returns the
 * inflated layout as the page key, destroyItem removes that same view, and isViewFromObject
 * matches a view to its key by equality. Touching any banner stops auto-scroll on HomeFragment's
 * static mPager, which must be set before a touch arrives.
 */
package com.valtato.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valtato.app.Model.SliderItems;
import com.valtato.app.R;
import com.valtato.app.ui.home.HomeFragment;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class BannerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<SliderItems> images;
    private LayoutInflater inflater;

    public BannerAdapter(Context context, ArrayList<SliderItems> images) {
        this.context = context;
        this.images = images;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the layout returned by instantiateItem, so it can be removed as a View.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.slide_item_container, view, false);

        ImageView imageView = imageLayout
                .findViewById(R.id.image);

        Glide.with(context).load(images.get(position).getImage()).into(imageView);

        // stop the slider's auto scroll once the user touches a banner
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.e("dddddddd", "SliderCard");
                HomeFragment.mPager.stopAutoScroll();
                // Returning false leaves the touch unconsumed, so it keeps flowing to normal
                // handling after auto-scroll is stopped.
                return false;
            }
        });
        // The page must be attached to the container here, because destroyItem later removes it
        // from the same container.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
