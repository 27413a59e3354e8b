/*
 * Shows and toggles the stored location-reporting switch. Turning it off is immediate; turning it
 * on goes through openLocation, which may stop for the permission dialog or the GPS settings
 * screen and is entered again from onRequestPermissionsResult or onResume. Only the last step
 * saves the switch and asks MyApplication for a location, and every save refreshes the status text
 * and the button label.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.ToastUtil;

/**
 * 位置服务: turns location reporting (SystemSp.isLocationOpened) on or off. Turning it on needs the
 * location permission and GPS; without GPS the system location settings open, and the switch is
 * completed when the user comes back.
 */
public class OpenLocationServiceActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvStatus;
    private TextView btnCommit;
    /**
     * Set while the user is in the GPS settings, so onResume finishes turning the service on.
     */
    private boolean waitGps = false;

    @Override
    public int getContentLayout() {
        return R.layout.activity_open_location_service;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvStatus = findViewById(R.id.tv_status);
        btnCommit = findViewById(R.id.commit_btn);
        btnCommit.setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        // The labels show the saved state from the first display on.
        refreshView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // The button toggles the stored value, not what its label says.
                if (SystemSp.sharedInstance().isLocationOpened) {
                    saveOpened(false);
                } else {
                    openLocation();
                }
                break;
        }
    }

    private void openLocation() {
        // Holding the coarse permission is enough to go on; otherwise both are requested and the
        // flow continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The permission alone does not turn the switch on: with GPS off nothing is saved yet.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtil.showToast("请打开GPS定位");
            // Set before leaving for the settings screen so onResume knows to check GPS again.
            waitGps = true;
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return;
        }
        // Reached only with the permission held and GPS enabled.
        saveOpened(true);
        MyApplication.getInstance().requestLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // The first entry is the fine permission; an empty array from a cancelled dialog
            // counts as refusal and leaves the switch off.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openLocation();
            } else {
                ToastUtil.showToast("请授予定位权限");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the check, so coming back with GPS still off ends the attempt and the
        // user must tap again.
        if (waitGps) {
            waitGps = false;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // openLocation repeats the permission and GPS checks before saving.
                openLocation();
            }
        }
    }

    private void saveOpened(boolean opened) {
        SystemSp.sharedInstance().isLocationOpened = opened;
        SystemSp.sharedInstance().saveToPreference();
        refreshView();
    }

    /**
     * Reads the stored value rather than a field of this screen, so the labels match what was last
     * saved.
     */
    private void refreshView() {
        boolean opened = SystemSp.sharedInstance().isLocationOpened;
        tvStatus.setText(opened ? "已开启" : "未开启");
        btnCommit.setText(opened ? "关闭位置服务" : "开启位置服务");
    }
}
