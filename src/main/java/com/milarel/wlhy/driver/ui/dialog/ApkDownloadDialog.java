/*
 * Dialog that downloads an APK from the constructor's URL and hands it to the package installer.
 * onCreate sizes the layout to 260×120 dp and binds the progress bar, then init() starts a
 * background thread right away. That thread streams the response into the app cache directory
 * under a fixed file name. It writes the progress and mSavePath into shared fields and posts
 * messages to mHandler. The handler updates the bar and, on the finish message, builds the install
 * intent from the same path and name. The thread dismisses the dialog when it stops, whether it
 * finished or failed.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class ApkDownloadDialog extends BaseDialog {
    /**
     * Message codes understood by mHandler.
     */
    private static final int DOWNLOAD_FINISH = 2;
    private final static int DOWNLOAD = 1;
    /**
     * Checked after each written chunk; the loop ends once it is true.
     */
    private boolean cancelUpdate = false;
    private String mSavePath;
    /**
     * Holds the target file name under "name" and the source URL under "url"; the thread and
     * installApk both read it.
     */
    HashMap<String, String> mHashMap;
    private String downloadUrl;
    @BindView(R.id.progressDeterminate)
    ProgressBar mProgress;
    /**
     * Percentage written by the download thread and read on the handler's thread.
     */
    private int progress;

    public ApkDownloadDialog(Activity activity, String downloadUrl) {
        super(activity);
        this.downloadUrl = downloadUrl;

    }

    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutUtil.inflate(context, R.layout.dialog_apk_download);
        setContentView(view);
        // Sizes are converted from dp to pixels, so the box keeps the same physical size at any
        // screen density.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutUtil.dip2px(context, 260),
                LayoutUtil.dip2px(context, 120));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(lp);
        ButterKnife.bind(this, view);
        // init starts the download, so mProgress has to be bound on the line before.
        init();
    }

    private void init() {
        mHashMap = new HashMap<>();
        mHashMap.put("name", "wuliuss_driver.apk");
        mHashMap.put("url", downloadUrl);
        downloadApk();
    }


    /**
     * Created in a field initializer, so the handler uses the looper of the thread that constructs
     * the dialog; setProgress and installApk run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    installApk();
                    break;
            }
        }
    };

    private void downloadApk() {
        new downloadApkThread().start();
    }

    private class downloadApkThread extends Thread {

        @Override
        public void run() {

            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                //手机内部存储
                mSavePath = getContext().getCacheDir().getPath();
                URL url = new URL(mHashMap.get("url"));
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                //获取文件大小
                int length = conn.getContentLength();
                //创建输入流
                is = conn.getInputStream();

                File file = new File(mSavePath);
                //判断文件目录是否存在
                if (!file.exists()) {
                    file.mkdir();
                }
                // FileOutputStream truncates an existing file, so each download replaces the
                // previous APK of the same name.
                File apkFile = new File(mSavePath, mHashMap.get("name"));
                fos = new FileOutputStream(apkFile);
                int count = 0;
                //缓存
                byte buf[] = new byte[1024];
                //写入到文件中
                do {
                    int numRead = is.read(buf);
                    // Progress is the share of getContentLength read so far: 512000 of 1024000
                    // bytes gives 0.5 × 100 = 50. The float cast keeps the division from
                    // truncating to 0.
                    count += numRead;
                    //计算进度条位置
                    progress = (int) (((float) count / length) * 100);
                    //更新进度
                    mHandler.sendEmptyMessage(DOWNLOAD);
                    // read returns -1 at the end of the stream. The finish message then triggers
                    // installApk, and the loop exits without writing.
                    if (numRead <= 0) {
                        //下载完成
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    fos.write(buf, 0, numRead);
                    //取消下载
                } while (!cancelUpdate);
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                // Failures are only printed. No finish message is sent, so nothing is installed,
                // but the dialog is still dismissed below.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) fos.close();
                } catch (IOException ignored) {
                }
                try {
                    if (is != null) is.close();
                } catch (IOException ignored) {
                }
                if (conn != null) conn.disconnect();
            }
            dismiss();
        }
    }

    private void installApk() {
        // Rebuilds the path from mSavePath and the "name" entry, and returns quietly if the file
        // is absent.
        File apkfile = new File(mSavePath, mHashMap.get("name"));
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // From API 24, a content Uri from FileProvider is used, and getUriForFile needs a provider
        // declared with the authority packageName + ".fileProvider"; read access is granted to the
        // installer. Older versions get a file Uri to a world-readable file.
        if (Build.VERSION.SDK_INT>23) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            i.setDataAndType(FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileProvider", apkfile), "application/vnd.android.package-archive");
        } else {
            apkfile.setReadable(true, false);
            i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            // setFlags replaces the whole flag set, so each branch carries only its own flag.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }
}
