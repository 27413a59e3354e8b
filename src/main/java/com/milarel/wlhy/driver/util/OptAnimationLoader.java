/*
 * Loads an animation resource by id through AnimationUtils with the given context.
 */
package com.milarel.wlhy.driver.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
