package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;

/**
 * 语音提醒设置: turns the voice prompts (SystemSp.isSoundOpen) on or off. Every toggle is saved at
 * once.
 */
public class SoundSettingActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_sound_setting;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        Switch switchSound = findViewById(R.id.sound_setting_switchview);
        // The state is restored before the listener is attached, so restoring it saves nothing.
        switchSound.setChecked(SystemSp.sharedInstance().isSoundOpen);
        switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SystemSp.sharedInstance().isSoundOpen = isChecked;
                SystemSp.sharedInstance().saveToPreference();
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
