/*
 * A ViewPager that never intercepts or consumes touches, so swipes never change pages; other input
 * goes on to child views.
 */
package com.draritix.universe.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class SwipeDisableViewPager extends ViewPager {
    public SwipeDisableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves touch events to the children instead of claiming them for paging.
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
