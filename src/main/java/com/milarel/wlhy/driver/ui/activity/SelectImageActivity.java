/*
 * Shows the device's images in a three-column grid so the user can pick one or take a photo, then
 * hands the chosen file path back to the caller through setResult. Grid holders post the tapped
 * ImageEntity on EventBus. onEventMainThread either starts the camera flow for the empty-path
 * placeholder tile or opens SelectImagePreviewActivity. onActivityResult routes camera (1),
 * preview (200) and crop (100) results either into beginCrop or straight back to the caller. The
 * "type" extra decides what happens to the picked file: type 0 compresses it only when it is too
 * large, and any other type sends it through CropImageActivity.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ImageEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.ImageListEntity;
import com.milarel.wlhy.driver.ui.activity.shop.CheckQRCodeActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.dialog.LoadingDialog;
import com.milarel.wlhy.driver.ui.holder.SelectImageAdapterHolder;
import com.milarel.wlhy.driver.ui.holder.SelectImageBankAdapterHolder;
import com.milarel.wlhy.driver.util.FileUtil;
import com.milarel.wlhy.driver.util.ImageUtil;
import com.milarel.wlhy.driver.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class SelectImageActivity extends FragmentActivity {

    private ImageView btnBack;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<ImageEntity> recyclerAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Created on first use by showLoadingDialog and reused after that, so later calls never build
     * a second dialog.
     */
    LoadingDialog loadingDialog;

    /**
     * Camera output target set by showCameraAction, read back when request 1 returns, and deleted
     * if the capture is cancelled.
     */
    private File mTmpFile;
    private File imageCropFile;
    private List<ImageEntity> imageList;

    private int type = 0; //0:选择后按需压缩 1:选择后裁剪 2:选择银行卡照片
    /**
     * When 1, the camera tile opens CheckQRCodeActivity instead of the system camera, and only
     * after the auth check passes.
     */
    private int fromScanf = 0;
    /**
     * Size threshold in kilobytes for type 0, also passed to qualityCompress; with the default
     * 800, files over 819200 bytes get compressed.
     */
    private int compressQuantity = 800;

    /**
     * 显示 加载框
     */
    public void showLoadingDialog() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(SelectImageActivity.this, "图片压缩中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏 加载框
     */
    public void hideLoadingDialog() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        type = getIntent().getIntExtra("type", 0);
        fromScanf = getIntent().getIntExtra("fromScanf", 0);
        compressQuantity = getIntent().getIntExtra("CompressQuantity", 800);
        // Subscribes before setData builds the adapter so taps posted by the holders reach
        // onEventMainThread; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_select_image);
        // initView must run before setData, because setData attaches the adapter to the
        // RecyclerView found here.
        initView();
        initListener();
        setData();
    }

    private void setData() {
        // This list is both the adapter's data and the list passed to the preview screen, so its
        // order defines the preview's page indexes.
        imageList = ImageUtil.getImagesCursor(SelectImageActivity.this, 999999);

        // For bank-card mode the empty-path entry goes at the end. Otherwise it goes first as the
        // camera tile: on an empty list both add calls put it at index 0, and the preview's
        // remove(0) relies on that.
        if(type == 2) { //银行卡照片
            imageList.add(new ImageEntity(0, "", ""));
            recyclerAdapter = new BaseRecyclerAdapter<>(imageList, R.layout.adapter_item_select_image, SelectImageBankAdapterHolder.class);
        } else {
            if(imageList.size()>0) {
                imageList.add(0, new ImageEntity(0, "", ""));
            } else {
                imageList.add(new ImageEntity(0, "", ""));
            }

            recyclerAdapter = new BaseRecyclerAdapter<>(imageList, R.layout.adapter_item_select_image, SelectImageAdapterHolder.class);
        }

        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        btnBack = findViewById(R.id.back_btn);
        recyclerView = findViewById(R.id.select_image_recyclerView);

        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * In bank-card mode every tap, placeholder included, opens the preview with type 2. Elsewhere
     * an empty path means the camera tile. The entity id is sent as selPosition, which the preview
     * uses as a page index.
     */
    public void onEventMainThread(ImageEntity imageEntity) {
        if(type == 2) {
            ImageListEntity imageListEntity = new ImageListEntity();
            imageListEntity.imgs = imageList;
            imageListEntity.selPosition = imageEntity.getId();

            Intent toImagePreview = new Intent(this, SelectImagePreviewActivity.class);
            toImagePreview.putExtra("images", imageListEntity);
            toImagePreview.putExtra("type", 2);
            startActivityForResult(toImagePreview, 200);
        } else {
            if(StringUtil.isNullOrEmpty(imageEntity.getPath())) {
                initCameraPermission();
            } else {
                ImageListEntity imageListEntity = new ImageListEntity();
                imageListEntity.imgs = imageList;
                imageListEntity.selPosition = imageEntity.getId();
    
                Intent toImagePreview = new Intent(this, SelectImagePreviewActivity.class);
                toImagePreview.putExtra("images", imageListEntity);
                startActivityForResult(toImagePreview, 200);
            }
        }
    }

    /**
     * Type 0 returns the source path unchanged when it is small enough; otherwise it writes a
     * compressed copy and returns that path instead. Every other type starts CropImageActivity,
     * whose result onActivityResult forwards under request 100.
     */
    private void beginCrop(final String source) {
        if(type==0) {
            File sourceFile = new File(source);

            long sourceSize = sourceFile.length();
            // int arithmetic in kilobytes: with 800, a 1048576-byte file exceeds 819200 and is
            // compressed, while a 512000-byte file is returned as is.
            if(sourceSize > compressQuantity * 1024) {
                showLoadingDialog();

                // Decoding and compressing run off the main thread so the loading dialog stays
                // responsive; the result is delivered and the activity finished from this thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The output name is fixed, so each compression overwrites the previous
                        // compress.jpg.
                        String outputPath = FileUtil.getDataPath() + "compress.jpg";

                        Bitmap bmp = ImageUtil.getBitmap(source);
                        ImageUtil.qualityCompress(outputPath, bmp,compressQuantity);


                        hideLoadingDialog();

                        Intent intent = new Intent();
                        intent.putExtra("url", outputPath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).start();
            } else {
                Intent intent = new Intent();
                intent.putExtra("url", source);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            imageCropFile = new File(FileUtil.getDataPath() + "camera/imageCrop");
            try {
                // Folder creation errors are printed and otherwise ignored, and the crop screen is
                // started regardless.
                FileUtil.createParentFolder(imageCropFile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Uri.fromFile(imageCropFile);

            Intent toCrop = new Intent(this, CropImageActivity.class);
            toCrop.putExtra("filePath", source);
            startActivityForResult(toCrop, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 is the camera, 100 the crop screen, 200 the preview.
        if(requestCode == 1) {
            if(resultCode == RESULT_OK) {
                if(mTmpFile != null) {
                    beginCrop(mTmpFile.getPath());
                }
            } else {
                // A cancelled capture deletes whatever was left at the temporary path.
                if(mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        } else {
            if(requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    // The crop screen's result intent is passed to the caller unchanged.
                    setResult(RESULT_OK, data);
                    finish();
                }
            } else {
                if(requestCode == 200) {
                    if(resultCode == RESULT_OK) {
                        // The preview returns the chosen entity under "selImage"; its path then
                        // goes through the same compress-or-crop step as a camera shot.
                        ImageEntity imageEntity = (ImageEntity)data.getSerializableExtra("selImage");
                        beginCrop(imageEntity.getPath());
                    }
                }
            }
        }
    }

    /**
     * Continues only if some app can handle ACTION_IMAGE_CAPTURE; the camera writes to the fixed
     * camera/image path, so each capture overwrites the last.
     */
    private void showCameraAction() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            mTmpFile = new File(FileUtil.getDataPath() + "camera/image");
            try {
                FileUtil.createParentFolder(mTmpFile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Uri pictureUri = FileProvider.getUriForFile(getApplicationContext(), "com.milarel.wlhy.driver.fileProvider", mTmpFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            }
            startActivityForResult(takePictureIntent, 1);
        } else {
            Toast.makeText(this, "没找到系统相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void initCameraPermission() {
        // Without the permission, this only requests it (request code 2) and returns; nothing
        // opens on this tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            if(fromScanf == 1) {
                // When the auth check fails, the tap does nothing.
                if(UserSp.sharedInstance().checkAuth()) {
                    Intent toScanf = new Intent(this, CheckQRCodeActivity.class);
                    toScanf.putExtra("type", 1);
                    startActivity(toScanf);
                }
            } else {
                showCameraAction();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
