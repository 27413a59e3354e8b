/*
 * Keeps a checked flag on each complaint entry and changes it on row taps, either independently
 * with entry 0 as an exclusive catch-all when isMuti is set, or as a single choice otherwise.
 * getSelStr and getComplaintStr read the checked entries back as their value strings, and setType
 * resets the selection.
 */
package com.milarel.wlhy.driver.ui.adapter;

import android.view.View;

import com.milarel.wlhy.driver.db.entity.ComplaintListEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;

public class ComplaintListAdapter extends BaseRecyclerAdapter<ComplaintListEntity> {

    /**
     * When true, taps toggle entries with entry 0 as the catch-all; when false, a tap checks only
     * the tapped entry.
     */
    public boolean isMuti=false;

    public ComplaintListAdapter(int layoutId, Class adapterView) {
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
                        // Example: with only entry 3 checked, tapping entry 3 unchecks it, nothing
                        // from 1 on remains checked, and entry 0 is checked again.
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
     * Returns an empty string when entry 0 is checked, otherwise the values of checked entries
     * joined by commas, e.g. "x,y".
     */
    public String getSelStr(){
        String str = "";
        for (int i = 0;i<getItemCount();i++){
            if (i == 0 && getItem(i).checked){
                return str;
            }
            if (getItem(i).checked){
                str += getItem(i).value+",";
            }
        }
        if (str.length()>0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }
    /**
     * Each checked entry overwrites the result, so the value of the last checked entry is
     * returned, or an empty string when none is checked.
     */
    public String getComplaintStr(){
        String str = "";
        for (int i = 0;i<getItemCount();i++){
            if (getItem(i).checked){
                str = getItem(i).value;
            }
        }

        return str;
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
