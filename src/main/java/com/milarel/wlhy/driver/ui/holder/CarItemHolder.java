/*
 * Shows one of the driver's vehicles in a list row and turns taps on it into actions. setData
 * fills the row from a DriverCarEntity with the plate number, a spec line, a review-status badge,
 * a badge saying whether the driver may take orders, and the creation time. Radio and delete taps
 * are posted to the default EventBus as DriverCarEvent objects. Tapping the row opens
 * VerifyDriverDetail2Activity with the entity attached.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DriverCarEntity;
import com.milarel.wlhy.driver.db.eventbus.DriverCarEvent;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail2Activity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;

import de.greenrobot.event.EventBus;

public class CarItemHolder extends BaseHolder<DriverCarEntity> {

    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_recieve_able)
    TextView tvRecieveAble;
    @BindView(R.id.tv_create_dt)
    TextView tvCreateDt;
    @BindView(R.id.radio)
    RadioButton radio;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;

    public CarItemHolder(View view) {
        super(view);
    }


    @Override
    public void setData(DriverCarEntity mData) {
        super.setData(mData);
        tvCarNo.setText(mData.carNo);
        // Each of the four spec parts falls back to 未知 (unknown) when null or empty, so the line
        // always keeps its three separators. For example, if only carShape is missing, the line
        // reads 未知 | tonnage | length | years.
        tvCarInfo.setText(new StringBuilder()
                .append(StringUtil.isNullOrEmpty(mData.carShape) ? "未知" : mData.carShape)
                .append(" | ")
                .append(StringUtil.isNullOrEmpty(mData.tonnage) ? "未知" : mData.tonnage)
                .append(" | ")
                .append(StringUtil.isNullOrEmpty(mData.carLength) ? "未知" : mData.carLength)
                .append(" | ")
                .append(StringUtil.isNullOrEmpty(mData.outYears) ? "未知" : mData.outYears)
                .toString());

        // Status 0 and 2 both show 审核中 (under review) in orange, 1 shows 已认证 (certified) in green,
        // and -1 shows 已打回 (sent back) in red. Any other value leaves the badge's text, background
        // and colour as they were.
        if (mData.status != 0 && mData.status != 2) {
            if (mData.status == 1) {
                tvCarStatus.setText("已认证");
                tvCarStatus.setBackgroundResource(R.drawable.user_demand_list_status_bg1);
                tvCarStatus.setTextColor(LayoutUtil.getColor(R.color.green_69));
            } else if (mData.status == -1) {
                tvCarStatus.setText("已打回");
                tvCarStatus.setBackgroundResource(R.drawable.user_demand_list_status_bg3);
                tvCarStatus.setTextColor(LayoutUtil.getColor(R.color.red_dd));
            }
        } else {
            tvCarStatus.setText("审核中");
            tvCarStatus.setBackgroundResource(R.drawable.user_demand_list_status_bg2);
            tvCarStatus.setTextColor(LayoutUtil.getColor(R.color.orange_ff));
        }

        // Order taking is allowed only for status 1 or 2. So status 2 reads as under review yet
        // still allowed, while 0 and -1 are shown as not allowed.
        if (mData.status != 2 && mData.status != 1) {
            tvRecieveAble.setText("不允许司机接单");
            tvRecieveAble.setTextColor(LayoutUtil.getColor(R.color.red_dd));
            tvRecieveAble.setBackgroundResource(R.drawable.user_demand_list_status_bg3);
        } else {
            tvRecieveAble.setText("允许司机接单");
            tvRecieveAble.setTextColor(LayoutUtil.getColor(R.color.blue_68));
            tvRecieveAble.setBackgroundResource(R.drawable.user_demand_list_status_bg4);
        }

        tvCreateDt.setText("添加时间：" + mData.createDt);

        // The radio reflects isDefault, and only the value 1 counts as checked.
        radio.setChecked(mData.isDefault == 1);

        // Listeners are set again on every setData call, so a reused holder acts on the entity it
        // now shows rather than the one it was first given.
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two posted events differ only in their first argument: 0 from the radio and
                // 1 from the delete button. Both carry the current entity.
                EventBus.getDefault().post(new DriverCarEvent(0, mData));
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DriverCarEvent(1, mData));
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity travels as a Serializable under driverCar, together with a type extra
                // of 0.
                Intent intent = new Intent(mContext, VerifyDriverDetail2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("driverCar", mData);

                intent.putExtra("type", 0);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
