/*
 * Stand-in for the SlidingMenu library, which no registry here serves. Written from this app's
 * calls alone: a content area with a left menu and, in LEFT_RIGHT mode, a right menu, shown and
 * hidden at once (no animation), with a shadow at the menu's edge, the content faded while a menu
 * is open, and in full-screen touch mode a horizontal swipe anywhere toggling a menu once a touch.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT_RIGHT = 2;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout mContent;
	private final FrameLayout mMenu;
	private final FrameLayout mSecondaryMenu;
	private int mMode;
	private int mTouchModeAbove;
	private int mShadowWidth;
	private Drawable mShadow;
	private Drawable mSecondaryShadow;
	private float mFadeDegree;
	private float mDownX;
	private boolean mSwiped;

	public SlidingMenu(Context context) {
		super(context);
		mContent = new FrameLayout(context);
		mMenu = new FrameLayout(context);
		mSecondaryMenu = new FrameLayout(context);
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
		addView(mSecondaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		showContent();
	}

	public void setContent(View view) {
		mContent.removeAllViews();
		mContent.addView(view);
	}

	public void setMenu(View view) {
		mMenu.removeAllViews();
		mMenu.addView(view);
	}

	public void setSecondaryMenu(int res) {
		mSecondaryMenu.removeAllViews();
		mSecondaryMenu.addView(LayoutInflater.from(getContext()).inflate(res, mSecondaryMenu, false));
	}

	public void setMode(int mode) {
		mMode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		mTouchModeAbove = touchMode;
	}

	public void setShadowWidthRes(int res) {
		mShadowWidth = getResources().getDimensionPixelSize(res);
	}

	public void setShadowDrawable(int res) {
		mShadow = getResources().getDrawable(res);
	}

	public void setSecondaryShadowDrawable(int res) {
		mSecondaryShadow = getResources().getDrawable(res);
	}

	/** The width of the content left in sight beside an open menu. */
	public void setBehindOffsetRes(int res) {
		int offset = getResources().getDimensionPixelSize(res);
		((LayoutParams) mMenu.getLayoutParams()).rightMargin = offset;
		((LayoutParams) mSecondaryMenu.getLayoutParams()).leftMargin = offset;
		requestLayout();
	}

	public void setFadeDegree(float degree) {
		mFadeDegree = degree;
	}

	public void showMenu() {
		showMenu(true);
	}

	/**
	 * The animate flag is ignored and the menu shows at once. In the SlidingMenu library, passing
	 * true slides the menu open.
	 */
	public void showMenu(boolean animate) {
		show(mMenu);
	}

	public void showSecondaryMenu() {
		if (mMode == LEFT_RIGHT) {
			show(mSecondaryMenu);
		}
	}

	public void showContent() {
		showContent(true);
	}

	public void showContent(boolean animate) {
		show(null);
	}

	/**
	 * This stub only switches the menus' visibility. The library moves the content aside to
	 * uncover the menu, so no drag position or partial opening exists here.
	 */
	private void show(View menu) {
		mMenu.setVisibility(menu == mMenu ? VISIBLE : GONE);
		mSecondaryMenu.setVisibility(menu == mSecondaryMenu ? VISIBLE : GONE);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return mTouchModeAbove == TOUCHMODE_FULLSCREEN && swipe(event);
	}

	/** Gets the touches that no child takes, and the rest of a touch once it is intercepted. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mTouchModeAbove != TOUCHMODE_FULLSCREEN) {
			return false;
		}
		swipe(event);
		return true;
	}

	/** A horizontal drag past the touch slop toggles a menu, once a touch. */
	private boolean swipe(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = event.getX();
			mSwiped = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && !mSwiped) {
			float dx = event.getX() - mDownX;
			if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				boolean contentShown = mMenu.getVisibility() != VISIBLE && mSecondaryMenu.getVisibility() != VISIBLE;
				if (!contentShown) {
					showContent();
				} else if (dx > 0) {
					showMenu();
				} else {
					showSecondaryMenu();
				}
				mSwiped = true;
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean more = super.drawChild(canvas, child, drawingTime);
		if (child == mContent && (mMenu.getVisibility() == VISIBLE || mSecondaryMenu.getVisibility() == VISIBLE)) {
			canvas.drawARGB((int) (mFadeDegree * 255), 0, 0, 0);
		} else if (child == mMenu && mShadow != null) {
			mShadow.setBounds(mMenu.getRight(), 0, mMenu.getRight() + mShadowWidth, getHeight());
			mShadow.draw(canvas);
		} else if (child == mSecondaryMenu && mSecondaryShadow != null) {
			mSecondaryShadow.setBounds(mSecondaryMenu.getLeft() - mShadowWidth, 0, mSecondaryMenu.getLeft(), getHeight());
			mSecondaryShadow.draw(canvas);
		}
		return more;
	}
}
