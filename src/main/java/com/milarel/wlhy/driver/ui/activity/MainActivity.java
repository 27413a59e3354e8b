/*
 * Runs the driver app's four-tab main screen and sends a logged-in driver on to verification,
 * order, scan and message screens. BindView wires the tab pager and registers for EventBus events.
 * onResume refreshes driver info, the unread-message count and a location report that repeats
 * every minute. Replies come back through responseSuccess, keyed by the integer tags 10, 20 and
 * 30, or through the IMainOrderView callbacks. showPage for pages 0, 2 and 3, the scan button and
 * the message center all send an unlogged user to one of two login screens, chosen by a stored
 * flag. Scan results arrive in onActivityResult and go to the presenter's checkDemand, whose
 * answer opens a demand detail or a failure screen.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.app.service.ForegroundService;
import com.milarel.wlhy.driver.app.service.MyJobService;
import com.milarel.wlhy.driver.app.service.SendZJXLLocationService;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.DriverCarEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.db.eventbus.DriverInfoEvent;
import com.milarel.wlhy.driver.db.eventbus.LoginEvent;
import com.milarel.wlhy.driver.db.eventbus.MainTabEntity;
import com.milarel.wlhy.driver.db.eventbus.MessageEvent;
import com.milarel.wlhy.driver.db.eventbus.RefreshCompanyDetailEntity;
import com.milarel.wlhy.driver.db.eventbus.WebViewEntity;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.MainOrderPresenter;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.DemandDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.QrFailedActivity;
import com.milarel.wlhy.driver.ui.activity.shop.CheckQRCodeActivity;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.activity.user.MessageCenterActivity;
import com.milarel.wlhy.driver.ui.adapter.MainFragmentAdapter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.ApkDownloadDialog;
import com.milarel.wlhy.driver.ui.dialog.ConfirmOrderVerifyDialog;
import com.milarel.wlhy.driver.ui.dialog.ConfirmOrderWarningDialog;
import com.milarel.wlhy.driver.ui.dialog.DriverCarWarningDialog;
import com.milarel.wlhy.driver.ui.dialog.DriverWarningDialog;
import com.milarel.wlhy.driver.ui.dialog.UpdateVersionDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IMainOrderView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.zxing.BitmapUtil;
import com.milarel.wlhy.driver.widget.NoScrollViewPager;

import de.greenrobot.event.EventBus;

import java.util.Hashtable;

public class MainActivity extends BaseActivity implements IMainOrderView, MyCallBackListener {


    @BindView(R.id.v_dot)
    View vDot;
    @BindView(R.id.main_content_viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.main_tab_btn1)
    ImageView btnTab1;
    @BindView(R.id.main_tab_btn2)
    ImageView btnTab2;
    @BindView(R.id.main_tab_btn3)
    ImageView btnTab3;
    @BindView(R.id.main_tab_btn4)
    ImageView btnTab4;
    /**
     * Set to false in onResume and to true in onPause; WebViewEntity events are dropped while it
     * is true.
     */
    public boolean isPause;
    MainFragmentAdapter fragmentAdapter;
    /**
     * Starts true, so the first getDriverInfo call always reaches the server. responseSuccess
     * clears it after a driver-info reply and a LoginEvent sets it again; while it is false, only
     * a stored authStatus other than 1 triggers a refetch.
     */
    private boolean driverInfoChange = true;


    /**
     * Message code for the repeating location report; scheduling and removal must use this same
     * value.
     */
    public static final int MSG_REPORT_LOCATION = 1;
    public String orderId;
    public String phone;
    public int type;
    /**
     * Each MSG_REPORT_LOCATION message reports location through CommonUtil.locationAction and
     * posts the next one 60000 ms later, so a single message keeps a chain running until a
     * removeMessages call drops it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REPORT_LOCATION) {
                CommonUtil.locationAction("", 2);
                // Rescheduling here is what makes the report periodic; onResume removes pending
                // messages before posting, so repeated resumes keep one chain instead of stacking
                // several.
                handler.sendEmptyMessageDelayed(MSG_REPORT_LOCATION, 60000);
            }
        }

        ;
    };
    /**
     * Last driver record received through responseGetDriverInfo.
     */
    private DriverInfoEntity driverInfoEntity;
    /**
     * Holds the bitmap most recently decoded by scanningImage.
     */
    private Bitmap scanBitmap;

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter getPresenter() {
        return new MainOrderPresenter();
    }

    /**
     * Asks the presenter for driver info. This differs from getDriverInfo, which calls the service
     * directly with tag 10 and is gated by driverInfoChange; this one runs on every onResume with
     * no such gate.
     */
    public void getDriverInfo2() {
        ((MainOrderPresenter) mPresenter).getDriverInfo();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // This registration pairs with the unregister in onDestroy; without it none of the onEvent
        // and onEventMainThread handlers below would be called.
        EventBus.getDefault().register(this);

        // The push registration id is fetched from JPush and persisted only when none is stored
        // yet; the LoginEvent handler repeats the same step.
        if (StringUtil.isNullOrEmpty(UserSp.sharedInstance().registId)) {
            UserSp.sharedInstance().registId = JPushInterface.getRegistrationID(this);
            UserSp.sharedInstance().saveToPreference();
        }

        fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        // Sub-list the order page opens on, taken from the launching intent and defaulting to 0.
        int orderIndex = getIntent().getIntExtra("orderIndex", 0);
        fragmentAdapter.setOrderIndex(orderIndex);

        // A limit of 4 keeps all four tab fragments in memory, so switching tabs does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(fragmentAdapter);

        if (getIntent().getIntExtra("index", 0) == 2) {
            showPage(0);
        }

        // Page 1 is the only tab that showPage lets an unlogged user see, so it is the start page
        // until login.
        if (UserSp.sharedInstance().isUserLogin()) {
            showPage(0);
        } else {
            showPage(1);
        }
        //获取车长枚举
        CommonUtil.getService().getEnums("carLength").enqueue(new MyListCallback<>(30, this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // When notifications are off, a two-button dialog offers to open the system notification
        // settings for this app, using the escaped strings below as its text.
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isOpened) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("\u63d0\u793a")
                    .setMessage("\u8bf7\u5728\u201c\u901a\u77e5\u201d\u4e2d\u6253\u5f00\u901a\u77e5\u6743\u9650")
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent();
                            // 通过 Application 启动界面需要新任务标志
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The settings intent depends on the OS level. Level 26 and up pass
                            // the package in the standard app-package extra, and 21 to 25 use the
                            // app_package and app_uid extras. Level 19 opens the app details page
                            // by package URI, while 15 to 18 and 20 build that URI with
                            // Uri.fromParts; for example, SDK 20 fails the first three tests and
                            // takes the last branch.
                            if (Build.VERSION.SDK_INT >= 26) {
                                // android 8.0引导
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", getApplication().getPackageName());
                            } else if (Build.VERSION.SDK_INT >= 21) {
                                // android 5.0-7.1
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("app_package", getApplication().getPackageName());
                                intent.putExtra("app_uid", getApplication().getApplicationInfo().uid);
                            } else if (Build.VERSION.SDK_INT == 19) {
                                // android 4.4
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                            } else if (Build.VERSION.SDK_INT >= 15) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getApplication().getPackageName(), null));
                            }
                            // The intent is started from the Application context, which is why
                            // FLAG_ACTIVITY_NEW_TASK is added above.
                            getApplication().startActivity(intent);
                        }

                    })
                    .create();
            alertDialog.show();
            // getButton returns the buttons only once the dialog has been shown, so the black text
            // colour is applied after show().
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        }
        // From Android 8.0, a service started while the app may be in the background must go
        // through startForegroundService; older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
        MyJobService.startJob(this);

    }

    /**
     * Offers to open the in-progress order; confirming starts BulletinOrderDetailActivity with
     * that orderId and closes the dialog. showOrderWaringDialog opens the same detail screen and
     * differs only in the dialog class it shows.
     */
    private void showOrderDoingDialog(String orderId) {
        ConfirmOrderVerifyDialog dialog = new ConfirmOrderVerifyDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                Intent intent = getIntent(BulletinOrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirming opens the first verification step, passing the whole driver record as the driver
     * extra.
     */
    private void showVerifyDriver(DriverInfoEntity driverInfoEntity) {
        DriverWarningDialog dialog = new DriverWarningDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                intent.putExtra("driver", driverInfoEntity);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirming opens the second verification step, passing the car record as driverCar.
     */
    private void showVerifyCar(DriverCarEntity entity) {
        DriverCarWarningDialog dialog = new DriverCarWarningDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                Intent intent = getIntent(VerifyDriverDetail2Activity.class);
                intent.putExtra("driverCar", entity);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showOrderWaringDialog(String orderId) {
        ConfirmOrderWarningDialog dialog = new ConfirmOrderWarningDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                Intent intent = getIntent(BulletinOrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Back does not finish this activity; it goes through CommonUtil.jumpToHome with argument 1
     * and plays the slide-to-bottom transition.
     */
    @Override
    public void onBackPressed() {
        CommonUtil.jumpToHome(mActivity, 1);
        overridePendingTransition(R.anim.page_in_from_bottom, R.anim.page_out_to_bottom);
    }


    /**
     * All six views share this handler. Scan and message center need a login, while the four tab
     * buttons hand off to showPage, which applies its own login rule.
     */
    @OnClick({R.id.main_tab_btn1, R.id.main_tab_btn2, R.id.main_tab_btn3, R.id.main_tab_btn4, R.id.main_tab_scan, R.id.btn_message})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.main_tab_scan:
                // An unlogged user goes to LoginActivity with status -1 when the isAmazing flag in
                // the xiazhian preferences is true, and to LoginBenjiActivity otherwise; the
                // message branch and showPage repeat this same choice.
                if (!UserSp.sharedInstance().isUserLogin()) {
                    SharedPreferences preferences = getSharedPreferences("xiazhian", Context.MODE_PRIVATE);
                    boolean isAmazing = preferences.getBoolean("isAmazing", false);
                    if (isAmazing) {
                        Intent intent = getIntent(LoginActivity.class);
                        intent.putExtra("status", -1);
                        startActivity(intent);
                    } else {
                        startActivity(getIntent(LoginBenjiActivity.class));
                    }
                    return;
                }
                initPermission();
                break;
            case R.id.btn_message:
                if (!UserSp.sharedInstance().isUserLogin()) {
                    SharedPreferences preferences = getSharedPreferences("xiazhian", Context.MODE_PRIVATE);

                    boolean isAmazing = preferences.getBoolean("isAmazing", false);
                    if (isAmazing) {
                        Intent intent = getIntent(LoginActivity.class);
                        intent.putExtra("status", -1);
                        startActivity(intent);
                    } else {
                        startActivity(getIntent(LoginBenjiActivity.class));
                    }

                    return;
                }
                startActivity(getIntent(MessageCenterActivity.class));
                break;
            case R.id.main_tab_btn1:
            case R.id.main_tab_btn2:
            case R.id.main_tab_btn3:
            case R.id.main_tab_btn4:
                // The tab index comes from each button's tag, which must be a numeric string: a
                // tag of "2" shows page 2, and a non-numeric tag would throw
                // NumberFormatException.
                showPage(Integer.parseInt(view.getTag().toString()));
                break;
        }
    }

    /**
     * Without the camera permission, this requests it with code 1 and onRequestPermissionsResult
     * carries on from there. With the permission, the scanner opens in mode 1 only when
     * UserSp.checkAuth returns true.
     */
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            if (UserSp.sharedInstance().checkAuth()) {
                Intent intent = getIntent(CheckQRCodeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * Shown when the camera permission is refused. The positive button opens this app's system
     * details page with request code 200, so onActivityResult re-runs initPermission on return.
     * The dialog is not cancelable, so the user must pick a button.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("\u626b\u7801\u9700\u8981\u8bbf\u95ee \u201c\u76f8\u673a\u201d\uff0c\u8bf7\u5230 \u201c\u5e94\u7528\u4fe1\u606f -> \u6743\u9650\u201d \u4e2d\u6388\u4e88\uff01");
        builder.setPositiveButton("\u53bb\u624b\u52a8\u6388\u6743", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 200);
                    }
                });
        builder.setNegativeButton("\u53d6\u6d88", null);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from app details (code 200) re-checks the permission. Code 111 carries a scan
        // string in the result extra and a mode in the type extra, which defaults to -1.
        if (requestCode == 200) {
            initPermission();
        } else if (requestCode == 111) {


            if (data != null) {
                String result = data.getStringExtra("result");
                int type = data.getIntExtra("type", -1);

                if (type == 0) {
                    // Type 0 reads the text after the first "=" as a company id. For example,
                    // "x=42" splits to ["x","42"] and opens OwnerDetailActivity with companyId
                    // "42", then finishes this screen. Text with no "=" splits to one element and
                    // goes to QrFailedActivity.
                    String resultStr[] = result.split("=");
                    if (resultStr.length < 2) {
                        startActivity(getIntent(QrFailedActivity.class));
                        return;
                    }

                    Intent intent1 = new Intent(MainActivity.this, OwnerDetailActivity.class);
                    intent1.putExtra("companyId", resultStr[1]);
                    startActivity(intent1);
                    finish();
                } else if (type == 1) {
                    // Type 1 takes the same second segment as a demand id and wraps it as JSON, so
                    // "x=42" sends {"id":"42"} to checkDemand; for "a=b=c" only "b" is used.
                    String resultStr[] = result.split("=");
                    if (resultStr.length < 2) {
                        startActivity(getIntent(QrFailedActivity.class));
                        return;
                    }
                    showLoadingDialog();
                    ((MainOrderPresenter) mPresenter).checkDemand("{\"id\":\"" + resultStr[1] + "\"}");
                } else {
                    // Any other type, including the -1 default, passes the raw scan text to
                    // checkDemand unchanged.
                    showLoadingDialog();
                    ((MainOrderPresenter) mPresenter).checkDemand(result);
                }
            }

        }
    }


    @Override
    public void responseCheckBulletin(ResponseEntity responseBody) {
        // The loading dialog shown before checkDemand is hidden first, even when responseBody is
        // null and nothing else happens.
        hideLoadingDialog();

        if (responseBody != null) {
            // results is read as a fastjson JSONObject; its demand entry, when present, is parsed
            // again into a DemandBulletinEntity.
            JSONObject jsonObject = (JSONObject) responseBody.results;
            DemandBulletinEntity entity = null;
            if (jsonObject.get("demand") != null)
                entity = JSONObject.parseObject(jsonObject.get("demand").toString(), DemandBulletinEntity.class);

            // Only a demand with status 0 opens its detail page, as type 1 with the demand id as
            // orderId, and closes this screen. A missing demand or any other status shows
            // QrFailedActivity.
            if (entity != null && entity.status == 0) {
                Intent intent1 = getIntent(DemandDetailActivity.class);
                intent1.putExtra("orderId", entity.id);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                finish();
            } else {
                Intent intent1 = getIntent(QrFailedActivity.class);
                startActivity(intent1);
            }
        }
    }

    /**
     * Runs scanningImage on the picked image's URI on the UI thread. A decoded code finishes this
     * activity, and a failed decode shows a toast.
     */
    @SuppressLint("NewApi")
    private void handleAlbumPic(Intent data) {
        final Uri uri = data.getData();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = scanningImage(uri);
                if (result != null) {
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("qr_scan_result", result.getText());
                    resultIntent.putExtras(bundle);
                    finish();
                } else {
                    ToastUtil.showToast("\u8bc6\u522b\u5931\u8d25");
                }
            }
        });
    }

    /**
     * 扫描二维码图片的方法
     */
    public Result scanningImage(Uri uri) {
        // A null URI returns null before any decoding.
        if (uri == null) {
            return null;
        }
        // The character-set hint tells ZXing to read the code's bytes as UTF-8.
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

        // BitmapUtil.decodeUri gets 500 by 500 as its size arguments. The resulting bitmap's own
        // width and height size the pixel array, so a 500 by 400 bitmap needs 200,000 ints.
        scanBitmap = BitmapUtil.decodeUri(this, uri, 500, 500);
        int width = scanBitmap.getWidth();
        int height = scanBitmap.getHeight();
        int[] pixels = new int[width * height];
        scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The ARGB pixels become a luminance source, and HybridBinarizer turns that into the
        // black-and-white matrix that QRCodeReader scans.
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 显示指定页面，未登录时 0、2、3 页跳转登录
     */
    private void showPage(int position) {
        // Pages 0, 2 and 3 send an unlogged user to a login screen and leave the current page
        // unchanged; page 1 and any other index skip the check.
        if ((position == 0 || position == 2  || position == 3 ) && !UserSp.sharedInstance().isUserLogin()) {

            SharedPreferences preferences = getSharedPreferences("xiazhian", Context.MODE_PRIVATE);
            boolean isAmazing = preferences.getBoolean("isAmazing", false);
            if (isAmazing) {
                Intent intent = getIntent(LoginActivity.class);
                intent.putExtra("status", -1);
                startActivity(intent);
            } else {
                startActivity(getIntent(LoginBenjiActivity.class));
            }
            return;
        }
        // The shown tab's button is disabled and the rest are enabled; for example, showPage(2)
        // disables only btnTab3.
        btnTab1.setEnabled(position != 0);
        btnTab2.setEnabled(position != 1);
        btnTab3.setEnabled(position != 2);
        btnTab4.setEnabled(position != 3);
        // Passing false switches pages without the swipe animation.
        viewPager.setCurrentItem(position, false);
    }

    /**
     * 切换到指定标签页，index 为 5 时打开扫码
     */
    public void onEventMainThread(MainTabEntity mainTabEntity) {
        // Index 5 is not a page but a request to scan, so it runs the camera permission flow and
        // returns without touching the tabs.
        if (mainTabEntity.index == 5) {
            initPermission();
            return;
        }
        // All buttons are enabled first, then the one matching the index is disabled. An index
        // outside 0 to 3 leaves all four enabled but is still passed to setCurrentItem. Unlike
        // showPage, this path does not require a login.
        btnTab1.setEnabled(true);
        btnTab2.setEnabled(true);
        btnTab3.setEnabled(true);
        btnTab4.setEnabled(true);
        if (mainTabEntity.index == 0) {
            // subIndex is applied only when switching to tab 0.
            fragmentAdapter.setOrderIndex(mainTabEntity.subIndex);
            btnTab1.setEnabled(false);
        } else if (mainTabEntity.index == 1) {
            btnTab2.setEnabled(false);
        } else if (mainTabEntity.index == 2) {
            btnTab3.setEnabled(false);
        } else if (mainTabEntity.index == 3) {
            btnTab4.setEnabled(false);
        }

        viewPager.setCurrentItem(mainTabEntity.index, false);
    }

    /**
     * 打开网页
     */
    public void onEventMainThread(WebViewEntity event) {
        // Events that arrive while the activity is paused are dropped rather than queued, so a URL
        // posted in the background opens nothing. Otherwise the page opens as WebViewActivity type
        // 5 with the event's url.
        if (isPause) return;
        Intent intent = getIntent(WebViewActivity.class);
        intent.putExtra("url", event.url);
        intent.putExtra("type", 5);
        startActivity(intent);


    }


    public void onEventMainThread(RefreshCompanyDetailEntity refreshCompanyDetail) {
        // Only type 3 refreshes driver info; other types are ignored here.
        if (refreshCompanyDetail.type == 3) {
            getDriverInfo();
        }
    }

    /**
     * Declared as onEvent, so it runs on the posting thread; it only enqueues a request and
     * touches no views, and the dot is updated later by the tag 20 branch of responseSuccess.
     */
    public void onEvent(MessageEvent message) {
        getMessageCount();
    }

    /**
     * A login renews the push registration id if it is absent, forces a fresh driver-info fetch by
     * setting driverInfoChange, and hides the unread dot until the next count reply.
     */
    public void onEventMainThread(LoginEvent event) {
        if (StringUtil.isNullOrEmpty(UserSp.sharedInstance().registId)) {
            UserSp.sharedInstance().registId = JPushInterface.getRegistrationID(this);
            UserSp.sharedInstance().saveToPreference();
        }
        driverInfoChange = true;
        getDriverInfo();
        vDot.setVisibility(View.GONE);
    }

    private void getDriverInfo() {
        // Unlogged users make no request.
        if (!UserSp.sharedInstance().isUserLogin()) {
            return;
        }

        // A fetch happens when driver info is marked changed or the stored authStatus is not 1.
        // Once driverInfoChange is cleared, a driver stored with authStatus 1 is not refetched on
        // each resume. The reply arrives in responseSuccess with tag 10.
        if (driverInfoChange || UserSp.sharedInstance().authStatus != 1) {
            showLoadingDialog();
            CommonUtil.getService().getDriverInfo().enqueue(new MyCallback(10, this, DriverInfoEntity.class));
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity responseData) {
        hideLoadingDialog();
        if (responseData != null) {
            this.driverInfoEntity = responseData;
            // The prompts below run only once per application instance. orderFistLoad is cleared
            // before any dialog is built, so later replies only update driverInfoEntity.
            if (MyApplication.getInstance().orderFistLoad) {
                MyApplication.getInstance().orderFistLoad = false;
                // When status and carStatus are both -1, only the driver-verification dialog is
                // shown. When just one is -1, that one's own dialog is shown. Both cases switch to
                // page 3.
                if (driverInfoEntity.carStatus == -1 && driverInfoEntity.status == -1) {
                    showPage(3);
                    showVerifyDriver(driverInfoEntity);
                } else {
                    if (driverInfoEntity.status == -1) {
                        showPage(3);
                        showVerifyDriver(driverInfoEntity);
                    }

                    if (driverInfoEntity.carStatus == -1) {
                        showPage(3);
                        showVerifyCar(responseData.carInfo);
                    }
                }

                // Order prompts appear only when neither check is -1. With startNum 2 and
                // rejectNum 1, only the rejection warning and its voice play; with startNum 2 and
                // rejectNum 0, only the in-progress dialog shows. Each case switches to page 0.
                if (driverInfoEntity.carStatus != -1 && driverInfoEntity.status != -1) {
                    if (driverInfoEntity.startNum > 0 && driverInfoEntity.rejectNum > 0) {
                        showPage(0);
                        CommonUtil.playVoice(this, "bulletin_order_reject");
                        showOrderWaringDialog(responseData.rejectOrderId);
                    } else {
                        if (driverInfoEntity.startNum > 0) {
                            showPage(0);
                            showOrderDoingDialog(responseData.startOrderId);
                        }
                        if (driverInfoEntity.rejectNum > 0) {
                            showPage(0);
                            CommonUtil.playVoice(this, "bulletin_order_reject");
                            showOrderWaringDialog(responseData.rejectOrderId);
                        }
                    }
                }


            }
        }
    }

    private void getMessageCount() {
        // Tag 20 routes the reply to the dot update in responseSuccess.
        CommonUtil.getService().getMessageCount().enqueue(new MyCallback(20, this, UserMessageCountEntitiy.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the refreshes below, so WebViewEntity events are accepted again.
        isPause = false;
        // Pending push notifications are cleared each time the screen is shown.
        JPushInterface.clearAllNotifications(mActivity);
        getDriverInfo();
        getMessageCount();
        getDriverInfo2();

        // The location service is started again on every resume, and the handler chain is reset so
        // exactly one report is pending, 60000 ms away.
        startService(new Intent(this, SendZJXLLocationService.class));
        handler.removeMessages(MSG_REPORT_LOCATION);
        handler.sendEmptyMessageDelayed(MSG_REPORT_LOCATION, 60000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The location chain keeps running while paused; only isPause changes here.
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        // Pending reports are removed before teardown, so the handler does not report after the
        // activity is gone.
        handler.removeMessages(MSG_REPORT_LOCATION);
        super.onDestroy();
        // This matches the register call in BindView, so no more events reach this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 handle the camera request. A grant only calls checkAuth and does not open
        // the scanner, so the user taps scan again; a refusal opens the settings prompt. An empty
        // result array, as on an interrupted request, does nothing.
        if (requestCode == 1 || requestCode == 2) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户授予了权限
                    UserSp.sharedInstance().checkAuth();
                } else {
                    //用户拒绝了权限
                    openAppDetails();
                }
            }

        }
        // For code 5, a grant is recorded in SystemSp as isCallRequest and persisted.
        if (requestCode == 5) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    SystemSp.sharedInstance().isCallRequest = true;
                    SystemSp.sharedInstance().saveToPreference();
                }
            }

        }
    }

    /**
     * is_force is handed to UpdateVersionDialog; confirming closes it and starts ApkDownloadDialog
     * with the download path from the response.
     */
    private void showUpdateVersionDialog(ResponseEntity<String> responseData) {
        UpdateVersionDialog dialog = new UpdateVersionDialog(this, responseData.version.is_force);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismiss();
                showApkDownloadDialog(responseData.version.download);
            }
        });
        dialog.show();
    }

    private void showApkDownloadDialog(String path) {
        ApkDownloadDialog apkDownloadDialog = new ApkDownloadDialog(this, path);
        apkDownloadDialog.show();
    }

    @Override
    public void responseSuccess(final int what, ResponseEntity responseBody) {
        hideLoadingDialog();
        // Tag 10 is the driver-info reply from getDriverInfo. The record is saved every time, but
        // authStatus is rewritten and DriverInfoEvent posted only on a forced refresh or when the
        // status differs from the stored one.
        if (what == 10) {
            DriverInfoEntity driverInfoEntity = (DriverInfoEntity) responseBody.results;
            if (driverInfoEntity != null) {
                UserSp.sharedInstance().saveDriverEntity(driverInfoEntity);
                if (driverInfoChange || UserSp.sharedInstance().authStatus != driverInfoEntity.status) {
                    // An empty id means no driver record exists yet, which is stored as authStatus
                    // -2. Otherwise authStatus copies the record's status, for example 1 for a
                    // record whose status is 1.
                    if (StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                        UserSp.sharedInstance().authStatus = -2;
                    } else {
                        UserSp.sharedInstance().authStatus = driverInfoEntity.status;
                    }
                    UserSp.sharedInstance().saveToPreference();
                    EventBus.getDefault().post(new DriverInfoEvent());
                }

                // Only a forced refresh with authStatus -2 opens VerifyDriverDetailActivity; other
                // values below 1 do nothing here.
                if (driverInfoChange && UserSp.sharedInstance().authStatus < 1) {
                    if (UserSp.sharedInstance().authStatus == -2) {
                        startActivity(getIntent(VerifyDriverDetailActivity.class));
                    }
                }
                // Cleared after each driver-info reply, so later resumes fetch again only while
                // authStatus is not 1.
                driverInfoChange = false;
            }
        }
        if (what == 20) {

            UserMessageCountEntitiy count = (UserMessageCountEntitiy) responseBody.results;
            // The unread dot shows for a count above zero and hides at zero.
            vDot.setVisibility(count.count > 0 ? View.VISIBLE : View.GONE);
        }
        //检查更新
        if (what == 30) {
            // Tag 30 is the carLength enum request sent from BindView, whose response also carries
            // version data. The check is string equality: an installed "1.0.2" against "1.0.3"
            // from the server opens the update dialog, while equal strings do nothing.
            if (responseBody.version != null) {
                if (!StringUtil.isNullOrEmpty(responseBody.version.version)) {
                    if (!CommonUtil.getVersion(this).equals(responseBody.version.version)) {
                        showUpdateVersionDialog(responseBody);
                        return;
                    }
                }
            }

        }
    }

    /**
     * A failure with any tag only hides the loading dialog; no message is shown, and the dot,
     * status and pages stay as they were.
     */
    @Override
    public void responseFail(int tag, String code, String message) {
        hideLoadingDialog();
    }
}
