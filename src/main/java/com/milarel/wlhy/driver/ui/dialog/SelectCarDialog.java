package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;

import com.milarel.wlhy.driver.db.entity.DriverCarEntity;

import java.util.List;

/**
 * 选择车辆
 * The wheel shows each car's carNo (DriverCarEntity.toString); the confirm listener reads the
 * choice with getSelectedItem().
 */
public class SelectCarDialog extends SelectItemDialog<DriverCarEntity> {

    public SelectCarDialog(Activity context, List<DriverCarEntity> cars) {
        super(context, cars, "选择车辆");
    }
}
