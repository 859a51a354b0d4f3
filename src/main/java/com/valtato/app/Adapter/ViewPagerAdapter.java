/*
 * Supplies the two tabs of a FragmentPagerAdapter pager. The page count and tab titles come from
 * the title array, and each page is LoginTabFragment.getInstance(position).
 */
package com.valtato.app.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtato.app.Fragments.LoginTabFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Its length sets the page count, so adding a title also adds a page and a new position passed
	 * to LoginTabFragment.getInstance.
	 */
	public String[] title = new String[]{"ورود","ثبت نام"};


	public ViewPagerAdapter(FragmentManager supportFragmentManager) {
		super(supportFragmentManager);
	}


	@Override
	public Fragment getItem(int position) {
		return LoginTabFragment.getInstance(position);
	}

	@Override
	public int getCount() {
		return title.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return title[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}
}
