/*
 * Declares one hook that returns the animators to run on a given view.
 */
package com.minodex.base.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Base item anim
 */
public interface BaseAnimation {

    Animator[] getAnimators(View view);
}
