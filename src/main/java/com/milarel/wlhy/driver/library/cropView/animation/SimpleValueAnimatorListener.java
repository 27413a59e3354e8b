/*
 * Callbacks for an animation's start, its scale updates and its finish.
 */
package com.milarel.wlhy.driver.library.cropView.animation;

public interface SimpleValueAnimatorListener {
    void onAnimationStarted();

    void onAnimationUpdated(float scale);

    void onAnimationFinished();
}
