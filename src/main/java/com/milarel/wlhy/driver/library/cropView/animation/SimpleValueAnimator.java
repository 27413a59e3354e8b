/*
 * Contract for a timed animation whose progress is reported to SimpleValueAnimatorListener
 * instances.
 */
package com.milarel.wlhy.driver.library.cropView.animation;

public interface SimpleValueAnimator {
    void startAnimation(long duration);

    void cancelAnimation();

    boolean isAnimationStarted();

    void addAnimatorListener(SimpleValueAnimatorListener l);
}
