/*
 * Shares a driver download page to WeChat, either to a chat or to Moments, through the WeChat open
 * SDK. onCreate inflates the layout and binds the three button clicks to click. Each share creates
 * a new API client into the static api field. It then checks that WeChat is installed, registers
 * the app and sends a webpage message whose link carries the current user's uid.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends BaseDialog {

    private String detail;
    private String title;
    private String url;

    public ShareDialog(Activity context) {
        super(context);

    }

    /**
     * Being static, it holds the client last created by any ShareDialog; every share call replaces
     * it.
     */
    public static IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView=LayoutUtil.inflate(context,R.layout.dialog_share);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        init();
        // This bind attaches the cancel and both share button listeners, so no click reaches click
        // before it runs.
        ButterKnife.bind(this,contentView);

    }

    @OnClick({R.id.cancel_btn, R.id.share_wechat_btn, R.id.share_wechat_moments_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // Cancel closes the dialog without sharing.
                dismiss();
                break;
            case R.id.share_wechat_btn:
                // Flag 0 selects a chat session and flag 1 the Moments timeline, as mapped at the
                // end of wechatShare.
                wechatShare(0);
                break;
            case R.id.share_wechat_moments_btn:
                wechatShare(1);
                break;
            default:
                break;
        }
    }


    private void wechatShare(int flag) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID",true);
        boolean wxInstalled = api.isWXAppInstalled();
        //判断用户手机是否有微信
        if (!wxInstalled) {
            // The user gets a toast and the method returns before registering or sending anything.
            ToastUtil.showToast( "没有安装微信应用");
            return;
        }
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        // The link identifies the sharer by appending the uid held in UserSp to the page address.
        webpage.webpageUrl = "http://mobile.example/static/driver/download.html?uid="+ UserSp.sharedInstance().uid;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例司机端";
        msg.description = "有车有货有生活";
        // The thumbnail is decoded from a drawable resource again on every share.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.cmx);
        msg.setThumbImage(thumb);

        //构建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
        req.message = msg;
        // Any flag other than 0 goes to the timeline; for example flag 1 gives WXSceneTimeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private void init() {

    }

}
