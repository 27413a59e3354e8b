/*
 * Builds the SMS check panel in code: a title, the masked phone, a code field beside a send
 * button, and cancel and confirm buttons, all routed through click(). Send posts the stored phone
 * to sendMapVCode, and confirm posts the phone and the typed code to checkVCode. Both answers come
 * back through responseSuccess or responseFail with this dialog as the listener. A successful send
 * locks the send button for 60 seconds, and dismiss() stops any running countdown.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码加油前的短信验证
 * Sends a code to the logged-in phone and checks it with the server. The confirm listener is
 * called only after the check succeeds. Request code 20 is the send, 21 the check.
 */
public class OilVcodeCheckDialog extends BaseDialog implements MyCallBackListener {

    private EditText etVcode;
    private TextView btnSendVCode;
    private CountDownTimer countDownTimer;

    public OilVcodeCheckDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the back key close the dialog without any check.
        setCancelable(true);
        int padding = LayoutUtil.dip2px(context, 20);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("短信验证");
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        panel.addView(tvTitle);

        TextView tvPhone = new TextView(context);
        // Shows the stored login phone in masked form; both requests send the same value unmasked.
        tvPhone.setText("验证码将发送至" + StringUtil.getMaskPhoneStr(UserSp.sharedInstance().UserPhone));
        tvPhone.setPadding(0, padding, 0, padding / 2);
        panel.addView(tvPhone);

        LinearLayout codeRow = new LinearLayout(context);
        etVcode = new EditText(context);
        etVcode.setHint("请输入验证码");
        etVcode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Width 0 with weight 1 gives the field all of the row width that the send button leaves.
        codeRow.addView(etVcode, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnSendVCode = createButton(R.id.login_send_vcode_btn, "获取验证码");
        codeRow.addView(btnSendVCode);
        panel.addView(codeRow);

        LinearLayout buttons = new LinearLayout(context);
        // Each action button takes half the row (weight 1 of 2) and a height of two paddings, 40
        // dp.
        buttons.addView(createButton(R.id.cancel_btn, "取消"), new LinearLayout.LayoutParams(0, padding * 2, 1));
        buttons.addView(createButton(R.id.commit_btn, "确定"), new LinearLayout.LayoutParams(0, padding * 2, 1));
        panel.addView(buttons);

        FrameLayout root = new FrameLayout(context);
        root.setPadding(padding, 0, padding, 0);
        root.addView(panel);
        setContentView(root);
    }

    /**
     * Every button is a coloured TextView; its view id is the only thing click() uses to tell the
     * buttons apart.
     */
    private TextView createButton(int id, String text) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(LayoutUtil.getColor(R.color.blue_68));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        });
        return button;
    }

    private void click(View view) {
        switch (view.getId()) {
            case R.id.login_send_vcode_btn:
                Map<String, String> params = new HashMap<>();
                params.put("phone", UserSp.sharedInstance().UserPhone);
                // Tag 20 routes the answer to the send branches. The countdown starts only on
                // success, so after a failed send the button stays enabled for another try.
                CommonUtil.getService().sendMapVCode(params).enqueue(new MyCallback(20, this, Boolean.class));
                break;
            case R.id.commit_btn:
                // An empty field is rejected here without a request. Any non-empty text, whatever
                // its length, goes to the server.
                if (StringUtil.isNullOrEmpty(etVcode.getText().toString())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", UserSp.sharedInstance().UserPhone);
                jsonObject.put("validateCode", etVcode.getText().toString());
                // Tag 21 marks the check: success calls the confirm listener with this dialog, and
                // failure shows the server's message.
                CommonUtil.getService().checkVCode(jsonObject).enqueue(new MyCallback(21, this, String.class));
                break;
            case R.id.cancel_btn:
                // Cancel closes without calling any listener. The overridden dismiss() also stops
                // the countdown.
                dismiss();
                break;
        }
    }

    /**
     * Locks the send button for 60 s, as on the fuel payment screen.
     */
    private void startVCodeCountDown() {
        btnSendVCode.setEnabled(false);
        // Any earlier timer is cancelled first, so two timers never write to the button at the
        // same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, rounded down: the first tick at about 60000 ms reads 60s,
                // and 59999 ms reads 59s.
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        if (tag == 20) {
            ToastUtil.showToast("验证码发送成功");
            startVCodeCountDown();
        } else if (tag == 21 && mConfirmClickListener != null) {
            mConfirmClickListener.onClick(this);
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        // A failed send shows a fixed text, while a failed check shows the server's message.
        ToastUtil.showToast(tag == 20 ? "验证码发送失败" : message);
    }

    @Override
    public void dismiss() {
        // Without this the timer would keep ticking and writing to the button after the dialog is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }
}
