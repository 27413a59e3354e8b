/*
 * Lets the driver pick a start area and an end area and submits them as a new route. The areas
 * come from a JSON list in the address.txt asset. The chosen area code is kept as an Integer in
 * each TextView's tag, and that tag is what submission and the picker read. The start area can be
 * pre-filled from a location fix matched against the same list. Picks come back from
 * SelectAreaActivity through onActivityResult with request codes 100 (start) and 200 (end), and
 * submission goes through AddRoutePresenter and ends in responseAddRoute.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.presenter.AddRoutePresenter;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.selectType.SelectAreaActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IAddRouteView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class AddRouteActivity extends BaseActivity implements IAddRouteView {

    @BindView(R.id.add_route_starting_area)
    TextView tvStartingArea;
    @BindView(R.id.add_route_ending_area)
    TextView tvEndingArea;

    /**
     * Parsed from address.txt; it stays null if reading or parsing fails, and it is the list
     * selectGpsArea searches.
     */
    private List<AreaTreeEntity> areaList;
    /**
     * District name taken from the latest location fix.
     */
    private String gpsAreaName;

    @Override
    public BasePresenter getPresenter() {
        return new AddRoutePresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The area list is loaded before location is started so the location callback has a list
        // to match against.
        getAreaList();
        // The location result only pre-fills the start area. A fix that arrives after a start area
        // has been set leaves that choice alone.
        MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    gpsAreaName = aMapLocation.getDistrict();
                    // Matches the district name against areaList; a null result means no match and
                    // the start area is left unchanged.
                    AreaTreeEntity area = CommonUtil.selectGpsArea(gpsAreaName, areaList);
                    if (area != null && tvStartingArea.getTag() == null) {
                        tvStartingArea.setText(area.fullAddress);
                        // The tag stores the code as an Integer; requestAddRoute and the picker
                        // read it back with toString.
                        tvStartingArea.setTag(Integer.valueOf(area.areaCode));
                    }
                } else {
                    Log.e("AmapErr", "定位失败");
                }
            }
        });
    }

    private void getAreaList() {
        InputStream is = null;
        try {
            is = getResources().getAssets().open("address.txt");
            // The buffer is sized from available(), and the bytes read are decoded as UTF-8 before
            // parsing.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            String text = EncodingUtils.getString(buffer, "UTF-8");
            // The TypeReference keeps the List<AreaTreeEntity> element type, so fastjson builds
            // AreaTreeEntity objects instead of generic maps.
            areaList = JSON.parseObject(text, new TypeReference<List<AreaTreeEntity>>() { });
        } catch (Exception e) {
            // A failure is only printed; areaList then keeps whatever value it had.
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not the read worked; an error while
            // closing is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @OnClick({R.id.back_btn,
            R.id.commit_btn,
            R.id.add_route_starting_area_rellay,
            R.id.add_route_ending_area_rellay})
    public void click(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestAddRoute();
                break;
            case R.id.add_route_starting_area_rellay:
                intent = getIntent(SelectAreaActivity.class);
                // The current code, if any, goes to the picker as "areaCode". Start and end use
                // request codes 100 and 200 so onActivityResult knows which field to fill.
                if (tvStartingArea.getTag() != null) {
                    intent.putExtra("areaCode", tvStartingArea.getTag().toString());
                }
                startActivityForResult(intent, 100);
                break;
            case R.id.add_route_ending_area_rellay:
                intent = getIntent(SelectAreaActivity.class);
                if (tvEndingArea.getTag() != null) {
                    intent.putExtra("areaCode", tvEndingArea.getTag().toString());
                }
                startActivityForResult(intent, 200);
                break;
        }
    }

    // 添加路线
    private void requestAddRoute() {
        // An empty string stands for no selection. The checks run start first, so with both
        // missing only the start-area toast shows.
        String startingArea = tvStartingArea.getTag() == null ? "" : tvStartingArea.getTag().toString();
        String endingArea = tvEndingArea.getTag() == null ? "" : tvEndingArea.getTag().toString();
        if (StringUtil.isNullOrEmpty(startingArea)) {
            ToastUtil.showToast("请选择起始地");
            return;
        }
        if (StringUtil.isNullOrEmpty(endingArea)) {
            ToastUtil.showToast("请选择目的地");
            return;
        }
        // The loading dialog is shown only after both checks pass; responseAddRoute hides it.
        showLoadingDialog();

        // The tags hold Integers, so their text is digits only; e.g. codes 110101 and 310101 give
        // {"startAddress":"110101","endAddress":"310101"}.
        String json = "{\"startAddress\":\"" + startingArea
                + "\",\"endAddress\":\"" + endingArea + "\"}";

        ((AddRoutePresenter) mPresenter).addRoute(json);
    }

    @Override
    public void responseAddRoute(ResponseEntity response) {
        hideLoadingDialog();
        if (response != null) {
            // "10000" counts as success: only then is RESULT_OK returned to the caller and the
            // screen closed. Any other code shows the server's message and keeps the screen open.
            if (response.code.equals("10000")) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            // A null response means a failed call or an empty reply and gets a generic failure
            // toast.
            ToastUtil.showToast("添加路线失败");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates a field, so cancelling the picker keeps the previous choice; the
        // returned "area" extra replaces both the text and the tag.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                AreaTreeEntity area = (AreaTreeEntity) data.getSerializableExtra("area");
                tvStartingArea.setText(area.fullAddress);
                tvStartingArea.setTag(Integer.valueOf(area.areaCode));
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                AreaTreeEntity area = (AreaTreeEntity) data.getSerializableExtra("area");
                tvEndingArea.setText(area.fullAddress);
                tvEndingArea.setTag(Integer.valueOf(area.areaCode));
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_route;
    }
}
