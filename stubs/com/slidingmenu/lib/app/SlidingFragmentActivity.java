/*
 * Stand-in for the SlidingMenu library's activity, which no registry here serves. Written from
 * this app's calls alone: the window holds a SlidingMenu, setContentView fills its content area
 * and setBehindContentView its left menu, so findViewById finds the views of both.
 */
package com.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends SherlockFragmentActivity {
	private SlidingMenu mSlidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSlidingMenu = new SlidingMenu(this);
		super.setContentView(mSlidingMenu);
	}

	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}

	public void setBehindContentView(int layoutResID) {
		mSlidingMenu.setMenu(LayoutInflater.from(this).inflate(layoutResID, mSlidingMenu, false));
	}

	/**
	 * Only the layout-ID overload is overridden in this stub, whereas the library also routes
	 * setContentView(View) into the sliding content.
	 */
	@Override
	public void setContentView(int layoutResID) {
		mSlidingMenu.setContent(LayoutInflater.from(this).inflate(layoutResID, mSlidingMenu, false));
	}
}
