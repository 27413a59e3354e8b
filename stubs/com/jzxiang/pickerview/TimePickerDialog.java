// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), written from the app's calls:
// a dialog with a year and a month wheel limited to the min..max range; "确定" hands the first day
// of the picked month to the OnDateSetListener, and the next opening starts from that month.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener mCallBack;
    private boolean mCyclic = true;
    private String mTitle;
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private long mCurrentMillseconds = System.currentTimeMillis();
    private int mWheelItemTextNormalColor = Color.GRAY;
    private int mWheelItemTextSelectorColor = Color.BLACK;
    private int mThemeColor = Color.BLUE;

    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Calendar min = calendar(mMinMillseconds);
        Calendar max = calendar(mMaxMillseconds);
        Calendar current = calendar(Math.max(mMinMillseconds, Math.min(mMaxMillseconds, mCurrentMillseconds)));

        mYearPicker = wheel(context);
        mYearPicker.setMinValue(min.get(Calendar.YEAR));
        mYearPicker.setMaxValue(max.get(Calendar.YEAR));
        mYearPicker.setValue(current.get(Calendar.YEAR));
        mYearPicker.setWrapSelectorWheel(mCyclic);
        mMonthPicker = wheel(context);
        limitMonths();
        mMonthPicker.setValue(current.get(Calendar.MONTH) + 1);
        mYearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitMonths();
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(mYearPicker);
        wheels.addView(label(context, "年"));
        wheels.addView(mMonthPicker);
        wheels.addView(label(context, "月"));

        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(mThemeColor);
        int pad = dp(context, 12);
        title.setPadding(pad, pad, pad, pad);

        // The library inflates its own layout and wheel views. Here a plain AlertDialog with two
        // NumberPickers and the platform's buttons takes its place, so the button labels are fixed
        // to 取消 and 确定.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSure();
                    }
                })
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mThemeColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mWheelItemTextNormalColor);
            }
        });
        return dialog;
    }

    // In the first and last year of the range only the months inside the range can be picked.
    private void limitMonths() {
        Calendar min = calendar(mMinMillseconds);
        Calendar max = calendar(mMaxMillseconds);
        int year = mYearPicker.getValue();
        mMonthPicker.setMinValue(year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1);
        mMonthPicker.setMaxValue(year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12);
        mMonthPicker.setWrapSelectorWheel(mCyclic);
    }

    private void onSure() {
        Calendar picked = calendar(mCurrentMillseconds);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.set(Calendar.YEAR, mYearPicker.getValue());
        picked.set(Calendar.MONTH, mMonthPicker.getValue() - 1);
        mCurrentMillseconds = picked.getTimeInMillis();
        if (mCallBack != null)
            mCallBack.onDateSet(this, mCurrentMillseconds);
    }

    private NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Values are picked by scrolling only, not typed in.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has a text colour setter only from API 29, so below that the wheels keep
        // the platform colours. The normal colour never reaches the wheel items here, only the
        // labels and the cancel button, unlike the library's wheels, which use both colours.
        if (Build.VERSION.SDK_INT >= 29)
            picker.setTextColor(mWheelItemTextSelectorColor);
        return picker;
    }

    private TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(mWheelItemTextNormalColor);
        label.setPadding(dp(context, 4), 0, dp(context, 16), 0);
        return label;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public Builder setType(Type type) {
            // YEAR_MONTH is the only type: the wheels are always year and month.
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mDialog.mCyclic = cyclic;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mDialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mDialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mDialog.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            mDialog.mWheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mDialog.mWheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setThemeColor(int color) {
            mDialog.mThemeColor = color;
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
