/*
 * Feeds a ViewPager2 with one MainTabFragment per entry of title, each built by
 * getInstance(position). FragmentStateAdapter saves and restores fragment state as pages leave and
 * return.
 */
package com.valtato.app.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valtato.app.Fragments.MainTabFragment;

public class ViewPagerMain extends FragmentStateAdapter {
    /**
     * Only its length is used in this class, as the page count; the titles themselves are not read
     * here.
     */
    public String[] title = new String[]{"اخبار", "مقالات"};

    public ViewPagerMain(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        return MainTabFragment.getInstance(position);
    }

    @Override
    public int getItemCount() {
        return title.length;
    }
}
