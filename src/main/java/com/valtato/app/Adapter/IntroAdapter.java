/*
 * Supplies a ViewPager with five fixed intro pages, one inflated layout per page. instantiateItem
 * inflates the layout for a position and adds it to the container, and destroyItem removes it
 * again. The page view itself serves as the page key, which isViewFromObject matches by identity.
 */
package com.valtato.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valtato.app.R;

public class IntroAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    
    /**
     * Array order is page order and getCount is its length, so adding a layout here adds a page.
     */
    public int[] layouts = {
            R.layout.screen_one,
            R.layout.screen_two,
            R.layout.screen_three,
            R.layout.screen_four,
            R.layout.screen_five
    };

    public IntroAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added explicitly, because the pager expects the page
        // to be in the container when instantiateItem returns.
        View view = layoutInflater.inflate(layouts[position], container, false);
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return (v == object);
    }
}
