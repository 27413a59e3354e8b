/*
 * Pages through the image list sent by SelectImageActivity and, when the select button is pressed,
 * returns the image on the current page as "selImage". For any type except 2, the leading camera
 * placeholder is dropped and the start page shifted down by one; type 2 shows the list as
 * received.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.model.ImageListEntity;
import com.milarel.wlhy.driver.ui.adapter.ImagePreviewAdapter;

public class SelectImagePreviewActivity extends FragmentActivity {

    private ViewPager viewPager;
    private ImagePreviewAdapter adapter;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_select_image_preview);
        viewPager = findViewById(R.id.viewPager);
        adapter = new ImagePreviewAdapter(this);
        final ImageListEntity imageListEntity = (ImageListEntity) getIntent().getSerializableExtra("images");
        if(type!=2) {
            // Removing the placeholder keeps imgs and the adapter's data index-aligned;
            // selPosition 3 therefore opens page 2.
            imageListEntity.imgs.remove(0);
            adapter.getDataList().addAll(imageListEntity.imgs);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(imageListEntity.selPosition - 1);
        } else {
            adapter.getDataList().addAll(imageListEntity.imgs);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(imageListEntity.selPosition);
        }

        findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The pager's current index is valid for imgs because the adapter was filled from
                // this same list after the removal.
                intent.putExtra("selImage", imageListEntity.imgs.get(viewPager.getCurrentItem()));
                setResult(RESULT_OK, intent);
                finish();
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
