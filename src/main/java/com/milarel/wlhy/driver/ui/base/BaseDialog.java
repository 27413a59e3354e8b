/*
 * Base for the app's modal dialogs. The constructor applies the alert_dialog theme, turns off
 * back-press and outside-touch cancelling, and loads an enter and an exit animation. onCreate
 * records the content frame and stretches the window to the display width; onStart then plays the
 * enter animation on that frame. Closing goes through dismissWithAnimation, and the exit
 * animation's listener performs the real dismiss; cancel() is routed the same way. Subclasses that
 * skip super.onCreate leave mDialogView null, so they get neither the width change nor either
 * animation.
 */
package com.milarel.wlhy.driver.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.util.OptAnimationLoader;

public abstract class BaseDialog extends Dialog {
    public Context context;
    public View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    /**
     * Set through the chaining setters below and invoked by subclass click handlers; null means
     * nobody is listening.
     */
    public OnDialogClickListener mConfirmClickListener;
    public OnDialogClickListener mCancelClickListener;

    public interface OnDialogClickListener {
        void onClick(BaseDialog dialog);
    }

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int i) {
        super(context, R.style.alert_dialog);
        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The casts require dialog_in and dialog_out to load as animation sets; any other root
        // animation type throws ClassCastException here.
        this.mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.dialog_in);
        this.mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.dialog_out);
        // Dismiss the dialog once the exit animation has finished
        this.mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Posting runs dismiss() from the view's message queue after this callback has
                // returned, rather than inside the animation callback.
                mDialogView.post(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                });
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // android.R.id.content is the frame that holds whatever setContentView installs, so the
        // animations move the subclass layout; getDecorView creates the decor if needed, so this
        // works before setContentView.
        this.mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        Display defaultDisplay = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Only the width changes, to the full display width in pixels; the height keeps the
        // theme's value.
        attributes.width = defaultDisplay.getWidth();
        getWindow().setAttributes(attributes);
    }

    protected void onStart() {
        super.onStart();
        if (this.mDialogView != null) {
            this.mDialogView.startAnimation(this.mModalInAnim);
        }
    }

    /**
     * The listener attached in the constructor dismisses once the exit animation ends; without a
     * captured view the dialog closes at once.
     */
    protected void dismissWithAnimation() {
        if (this.mDialogView != null) {
            mDialogView.startAnimation(mModalOutAnim);
        } else {
            dismiss();
        }
    }

    public BaseDialog setCancelClickListener(OnDialogClickListener onClickListener) {
        this.mCancelClickListener = onClickListener;
        return this;
    }

    public BaseDialog setConfirmClickListener(OnDialogClickListener onClickListener) {
        this.mConfirmClickListener = onClickListener;
        return this;
    }

    /**
     * A cancelable subclass's back press calls cancel(), so it also plays the exit animation
     * instead of closing instantly.
     */
    public void cancel() {
        dismissWithAnimation();
    }

}
