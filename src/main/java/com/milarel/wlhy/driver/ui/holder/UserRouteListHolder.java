/*
 * Shows one saved route between two areas and publishes the row's actions as events. setData
 * writes the start and end area names, the first token of each full address and an approximate
 * distance. The delete button posts a DeleteRouteEntity holding the route id. The order-query
 * button posts an UpdateRouteEntity carrying the id and both area codes. Both events go to the
 * default EventBus, and the holder keeps no state of its own.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.db.eventbus.DeleteRouteEntity;
import com.milarel.wlhy.driver.db.eventbus.UpdateRouteEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;

import de.greenrobot.event.EventBus;

public class UserRouteListHolder extends BaseHolder<RouteListEntity> {

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    @BindView(R.id.user_route_list_starting_point_area)
    TextView tvStartingArea;

    @BindView(R.id.user_route_list_starting_point_city)
    TextView tvStartingCity;

    @BindView(R.id.user_route_list_ending_point_area)
    TextView tvEndingArea;

    @BindView(R.id.user_route_list_order_count)
    TextView tvOrderCount;

    @BindView(R.id.user_route_list_ending_point_city)
    TextView tvEndingCity;

    @BindView(R.id.user_route_list_density)
    TextView tvRouteDensity;

    @BindView(R.id.user_route_list_order_query)
    TextView btnOrderQuery;

    @BindView(R.id.delete_btn)
    TextView btnDelete;

    public UserRouteListHolder(View view){
        super(view);
    }


    @Override
    public void init() {
        super.init();
    }
    @Override
    public void setData(final RouteListEntity data) {
        // Rows here are 94dp tall, taller than the 80dp rows of the other holders, and they span
        // the full screen width.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext),LayoutUtil.dip2px(mContext, 94));
        rellayItem.setLayoutParams(lp);
        // Only the text before the first space of fullAddress shows, e.g. 'Alpha Beta Gamma' gives
        // 'Alpha'. With no space the whole string shows, and a leading space gives an empty label.
        // startArea, endArea and both fullAddress values must be non-null.
        tvStartingArea.setText(data.startArea.fullAddress.split(" ")[0]);
        tvEndingArea.setText(data.endArea.fullAddress.split(" ")[0]);
        tvEndingCity.setText(data.endArea.areaName);
        tvStartingCity.setText(data.startArea.areaName);
        // distance is divided by 1000 and placed in '约…公里' (about … km), e.g. 12000 gives '约12公里'.
        tvRouteDensity.setText("约"+data.distance/1000+"公里");
        btnDelete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh event object per click carries only the route id, so the
                        // subscriber must identify the route by that id alone.
                        DeleteRouteEntity entity = new DeleteRouteEntity();
                        entity.routeId = data.id;
                        EventBus.getDefault().post(entity);
                    }
                }
        );
        btnOrderQuery.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Carries the route id plus the start and end area codes, all read from
                        // the entity captured when this listener was set.
                        UpdateRouteEntity entity = new UpdateRouteEntity();
                        entity.routeId = data.id;
                        entity.startArea = data.startArea.areaCode;
                        entity.endArea = data.endArea.areaCode;
                        EventBus.getDefault().post(entity);
                    }
                }
        );
    }
}
