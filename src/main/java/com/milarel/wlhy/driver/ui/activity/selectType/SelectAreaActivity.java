/*
 * Loads the whole area tree once through SelectAreaPresenter and lets the user drill down it in
 * one ListView. The levels list is the shared state. responseAreaTree seeds it with the root, plus
 * the ancestors of a preset areaCode found by findPath. A tap on an area with children pushes that
 * area, and back pops one. showLevel rebuilds the rows from the children of the last entry each
 * time it runs. items mirrors the rows on screen, so a tap position maps back to its area.
 */
package com.milarel.wlhy.driver.ui.activity.selectType;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.SelectAreaPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.ISelectAreaTreeView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区: walks the province, city and county tree one level at a time; tapping an area without
 * children returns it as "area" with RESULT_OK. Extras: "areaCode" opens at the level of that
 * area; "type" 1 (the freight filter) adds 全国 (areaCode 0) to the top level.
 */
public class SelectAreaActivity extends BaseActivity implements ISelectAreaTreeView {

    private ListView lvArea;
    private TextView tvTitle;
    /**
     * Code of an area chosen before; when it is set, the list opens on the level that contains
     * that area.
     */
    private String areaCode;
    /**
     * 1 adds the 全国 row at the top level; any other value leaves it out.
     */
    private int type;
    /**
     * The opened areas from the root down; the last one's children are listed.
     */
    private List<AreaTreeEntity> levels = new ArrayList<>();
    /**
     * Rows now on screen, in adapter order; showLevel rebuilds them and the click listener reads
     * them.
     */
    private List<AreaTreeEntity> items = new ArrayList<>();

    @Override
    public void getIntentValue() {
        areaCode = getIntent().getStringExtra("areaCode");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_area;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SelectAreaPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        lvArea = findViewById(R.id.area_listview);
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaTreeEntity area = items.get(position);
                // Areas with children open a new level; any area whose childItem is null or empty
                // is returned at once.
                if (area.childItem != null && area.childItem.size() > 0) {
                    levels.add(area);
                    showLevel();
                } else {
                    Intent intent = new Intent();
                    // The whole entity goes into the extra, so AreaTreeEntity has to be
                    // Serializable or Parcelable for this call to compile.
                    intent.putExtra("area", area);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // levels stays empty until responseAreaTree arrives, so back before then simply leaves the
        // screen.
        showLoadingDialog();
        ((SelectAreaPresenter) mPresenter).getAreaTree();
    }

    @Override
    public void responseAreaTree(AreaTreeEntity root) {
        hideLoadingDialog();
        // With no tree, levels keeps its old content, which is empty on the first load, and no
        // rows are shown.
        if (root == null || root.childItem == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        // Clearing first lets a repeated response rebuild the path from the root.
        levels.clear();
        levels.add(root);
        if (!StringUtil.isNullOrEmpty(areaCode)) {
            findPath(root, areaCode);
        }
        showLevel();
    }

    /**
     * Opens every ancestor of the area with the given code. Returns true once it is found.
     */
    private boolean findPath(AreaTreeEntity parent, String code) {
        // Searches depth first: each child is pushed before its subtree is searched and popped
        // again if the code is not under it, so on a miss levels ends as it began. For a tree
        // root, A, B, C, searching C's code leaves levels as root, A, B, and the list shows B's
        // children with C among them.
        if (parent.childItem == null) return false;
        for (AreaTreeEntity child : parent.childItem) {
            // The match itself is not pushed, so the level shown is the one that contains it; the
            // numeric areaCode is compared as text.
            if (code.equals(String.valueOf(child.areaCode))) return true;
            levels.add(child);
            if (findPath(child, code)) return true;
            levels.remove(levels.size() - 1);
        }
        return false;
    }

    private void showLevel() {
        AreaTreeEntity parent = levels.get(levels.size() - 1);
        // A copy, so adding the 全国 row never changes the tree's own child list.
        items = new ArrayList<>(parent.childItem);
        // The 全国 row (areaCode 0) is added only at the root level, only for type 1, and always in
        // first place.
        if (levels.size() == 1 && type == 1) {
            AreaTreeEntity all = new AreaTreeEntity();
            all.areaCode = 0;
            all.areaName = "全国";
            all.fullAddress = "全国";
            items.add(0, all);
        }
        // The root level shows the generic title; deeper levels show the name of the opened area.
        tvTitle.setText(levels.size() == 1 ? "选择地区" : parent.areaName);
        List<String> names = new ArrayList<>();
        for (AreaTreeEntity area : items) {
            names.add(area.areaName);
        }
        lvArea.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        // Back steps up one level before it leaves the screen.
        if (levels.size() > 1) {
            levels.remove(levels.size() - 1);
            showLevel();
        } else {
            super.onBackPressed();
        }
    }
}
