/*
 * Scrolls one line of text leftward: startScroll starts the offset at minus the width that init
 * stored, and run moves it 2 px every 30 ms, wrapping once it passes the text's measured width.
 */
package com.jiameng.activity.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * One line of text that scrolls sideways, from the right edge of the window out past the left.
 */
public class MyTextView extends TextView implements Runnable {
    private int scrollWidth;
    private int scrollX;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void init(WindowManager windowManager) {
        scrollWidth = windowManager.getDefaultDisplay().getWidth();
    }

    public void startScroll() {
        // Cancels any pending step so a restart doesn't run two loops at once.
        removeCallbacks(this);
        scrollX = -scrollWidth;
        post(this);
    }

    @Override
    public void run() {
        scrollX += 2;
        if (scrollX > getPaint().measureText(getText().toString())) {
            scrollX = -scrollWidth;
        }
        scrollTo(scrollX, 0);
        postDelayed(this, 30);
    }
}
