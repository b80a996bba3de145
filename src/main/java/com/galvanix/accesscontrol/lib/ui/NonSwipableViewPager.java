package com.galvanix.accesscontrol.lib.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab host's pager: pages change only through setCurrentItem (the tab bar), never by a swipe,
 * so a swipe inside a tab (a map, a list) stays with that tab.
 */
public class NonSwipableViewPager extends ViewPager {

    public NonSwipableViewPager(Context context) {
        super(context);
    }

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never takes touches from the children, so a map or list inside a page gets every
        // gesture.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ignores touches on the pager itself, so only setCurrentItem changes the page.
        return false;
    }
}
