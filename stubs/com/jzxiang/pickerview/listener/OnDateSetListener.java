// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), written from the app's calls:
// told the picked time when the dialog is confirmed.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
