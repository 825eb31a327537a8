/*
 * Supplies one list row per UnFinishTaskBean, inflating item_task_easybean and recycling row views
 * through a holder stored as the view tag. Each row shows the task name; a reward icon and count
 * appear only for beans whose task id is not -1 and are hidden otherwise.
 */
package com.renvodex.eastjourney.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.myself.bean.UnFinishTaskBean;

import java.util.ArrayList;

public class UnFinishTaskAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored by reference, so changes made to the caller's list show up in getCount and getView.
     */
    private ArrayList<UnFinishTaskBean> unFinishTaskBeans;

    public UnFinishTaskAdapter(Context context, ArrayList<UnFinishTaskBean> unFinishTaskBeans) {
        this.context = context;
        this.unFinishTaskBeans = unFinishTaskBeans;
    }

    @Override
    public int getCount() {
        return unFinishTaskBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return unFinishTaskBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not stay with a bean when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_task_easybean, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The bean is fetched once and reused for every field below.
        UnFinishTaskBean unFinishTaskBean = unFinishTaskBeans.get(position);
        // A task id of -1 marks a row with no reward: only the name is set, and the icon and count
        // are hidden with GONE so they take no space.
        if (-1 != unFinishTaskBean.getTask_id()) {
            viewHolder.tvTasknameItemEasyBean.setText(unFinishTaskBean.getTask_name());
            // Visibility is set back to VISIBLE each time because a recycled view may last have
            // been used for a -1 row that hid these views.
            viewHolder.ivEasyBean.setVisibility(View.VISIBLE);
            viewHolder.tvEasybeannumEasyBean.setVisibility(View.VISIBLE);
            // The integral is turned into text with the suffix 个 appended, e.g. an integral of 20
            // shows as "20个".
            viewHolder.tvEasybeannumEasyBean.setText(unFinishTaskBean.getIntegral() + "个");
        } else {
            viewHolder.tvTasknameItemEasyBean.setText(unFinishTaskBean.getTask_name());
            // The count text is not cleared here, only hidden, so it still holds the last value
            // shown.
            viewHolder.ivEasyBean.setVisibility(View.GONE);
            viewHolder.tvEasybeannumEasyBean.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it only carries the three views found
     * once per row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_taskname_item_easyBean)
        TextView tvTasknameItemEasyBean;
        @BindView(R.id.tv_easybeannum_easyBean)
        TextView tvEasybeannumEasyBean;
        @BindView(R.id.iv_easyBean)
        ImageView ivEasyBean;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
