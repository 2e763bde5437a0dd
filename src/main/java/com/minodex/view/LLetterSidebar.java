package com.minodex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Second name for LetterSidebar, used by the car-brand list.
 */
public class LLetterSidebar extends LetterSidebar {

    public LLetterSidebar(Context context) {
        super(context);
    }

    public LLetterSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
