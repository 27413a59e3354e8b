/*
 * Supplies the four tab pages of the main screen, creating each fragment on its first request and
 * returning that same instance afterwards. orderIndex carries the order tab to show: if set before
 * the order fragment exists, it becomes that fragment's initIndex; if set afterwards, it is passed
 * to showTab right away.
 */
package com.milarel.wlhy.driver.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.milarel.wlhy.driver.ui.fragment.MainFindDeliveryOrderFragment;
import com.milarel.wlhy.driver.ui.fragment.MainOrderFragment;
import com.milarel.wlhy.driver.ui.fragment.MainServiceFragment;
import com.milarel.wlhy.driver.ui.fragment.MainUserProfileFragment;

/**
 * 主界面fragment适配器
 */

public class MainFragmentAdapter extends FragmentStatePagerAdapter {
    private MainOrderFragment fragment1;
    private MainFindDeliveryOrderFragment fragment2;
    private MainServiceFragment fragment3;
    private MainUserProfileFragment fragment4;
    /**
     * Last requested order tab, read only when fragment1 is first created.
     */
    private int orderIndex;

    public MainFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setOrderIndex(int index){
        this.orderIndex = index;
        if (fragment1 != null) {
            fragment1.showTab(index);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to order, find delivery order, service and user profile pages; any
        // other position returns null.
        if (position == 0){
            if (fragment1 == null){
                fragment1 = new MainOrderFragment();
                fragment1.initIndex = orderIndex;
            }
            return fragment1;
        }else if (position == 1){
            if (fragment2 == null) {
                fragment2 = new MainFindDeliveryOrderFragment();
            }
            return fragment2;
        }else if (position == 2){
            if (fragment3 == null){
                fragment3 = new MainServiceFragment();
            }
            return fragment3;
        }else if (position == 3){
            if (fragment4 == null){
                fragment4 = new MainUserProfileFragment();
            }
            return fragment4;
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must match the number of positions getItem handles.
        return 4;
    }
}
