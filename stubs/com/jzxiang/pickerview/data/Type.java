// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), written from the app's calls:
// the columns a TimePickerDialog shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH
}
