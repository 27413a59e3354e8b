/*
 * Keeps a checked flag on each car type entry and changes it when a row is tapped, in one of two
 * modes chosen by isMuti. In multi mode entry 0 is a catch-all that excludes every other entry; in
 * single mode only the tapped entry is checked. getSelStr and getGunNoStr turn the checked entries
 * back into fieldName strings for callers, and setType resets the selection.
 */
package com.milarel.wlhy.driver.ui.adapter;

import android.view.View;

import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;

//用于车类型列表展示
public class CarTypeListAdapter extends BaseRecyclerAdapter<CarTypeEntity> {

    /**
     * When true, taps toggle entries independently with entry 0 as the catch-all; when false, a
     * tap checks only the tapped entry.
     */
    public boolean isMuti=false;

    public CarTypeListAdapter(int layoutId, Class adapterView) {
        super(new ArrayList(), layoutId, adapterView);
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder, final int position) {
        super.onBindViewHolder(baseHolder, position);
        baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMuti){
                    if (position == 0){
                        getItem(0).checked = true;
                        for (int i = 1;i<getItemCount();i++){
                            getItem(i).checked = false;
                        }
                        notifyDataSetChanged();
                    }else {
                        // Example: with entries 0 to 3 and only entry 2 checked, tapping entry 2
                        // unchecks it, no entry from 1 on stays checked, so entry 0 becomes
                        // checked again.
                        getItem(position).checked = !getItem(position).checked;
                        boolean flag = false;
                        for (int i = 1;i < getItemCount();i++){
                            if (getItem(i).checked){
                                flag = true;
                                break;
                            }
                        }
                        getItem(0).checked = !flag;
                        notifyDataSetChanged();
                    }
                }else {
                    for (int i = 0;i<getItemCount();i++){
                        getItem(i).checked = i == position;
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Returns an empty string when entry 0 is checked, otherwise the fieldNames of checked entries
     * joined by commas, e.g. "A,C" for checked A and C.
     */
    public String getSelStr(){
        String str = "";
        for (int i = 0;i<getItemCount();i++){
            if (i == 0 && getItem(i).checked){
                return str;
            }
            if (getItem(i).checked){
                str += getItem(i).fieldName+",";
            }
        }
        if (str.length()>0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Gives the fieldName of the first checked entry, or an empty string when none is checked.
     */
    public String getGunNoStr(){
        for (int i = 0;i<getItemCount();i++){
            if (getItem(i).checked){
                return ""+getItem(i).fieldName;
            }
        }
        return "";
    }

    /**
     * Type 0 leaves only entry 0 checked; any other type unchecks every entry.
     */
    public void setType(int type){
        for (int i = 0;i<getItemCount();i++){
            getItem(i).checked = (i == 0 && type == 0);
        }
        notifyDataSetChanged();
    }

}
