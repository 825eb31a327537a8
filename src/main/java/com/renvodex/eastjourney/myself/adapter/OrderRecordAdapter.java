/*
 * Supplies one list row per OrderRecordBean from a list handed in by the caller, inflating
 * item_order_record and filling icon, title, price, count and status from the bean at that
 * position. Rows are recycled: the holder built for a new view is stored as the view's tag and
 * read back on reuse, so the child views are looked up once per view rather than once per row
 * shown.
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
import com.renvodex.eastjourney.myself.bean.OrderRecordBean;

import java.util.ArrayList;

public class OrderRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so changes made to this list elsewhere change what getCount and getView
     * see.
     */
    private ArrayList<OrderRecordBean> orderRecordBeans;

    public OrderRecordAdapter(Context context, ArrayList<OrderRecordBean> orderRecordBeans) {
        this.context = context;
        this.orderRecordBeans = orderRecordBeans;
    }

    @Override
    public int getCount() {
        return orderRecordBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return orderRecordBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the bean, when the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_record, null);
            viewHolder = new ViewHolder(convertView);
            // The tag carries the holder, so any convertView passed back must be one this adapter
            // built.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All five fields are rewritten on every call, so a recycled row never keeps values from
        // its earlier position.
        viewHolder.ivIconOrderRecord.setImageResource(orderRecordBeans.get(position).getIcon());
        viewHolder.tvTitleOrderRecord.setText(orderRecordBeans.get(position).getTitle());
        viewHolder.tvPriceOrderRecord.setText(orderRecordBeans.get(position).getprice());
        viewHolder.ivGoodsNumOrderRecord.setText(orderRecordBeans.get(position).getNum());
        viewHolder.ivStatusOrderRecord.setText(orderRecordBeans.get(position).getStatus());

        return convertView;
    }

    /**
     * Holds the five child views of one row; the binding class fills them when the holder is
     * built.
     */
    class ViewHolder {
        @BindView(R.id.iv_icon_orderRecord)
        ImageView ivIconOrderRecord;
        @BindView(R.id.tv_title_orderRecord)
        TextView tvTitleOrderRecord;
        @BindView(R.id.iv_goodsNum_orderRecord)
        TextView ivGoodsNumOrderRecord;
        @BindView(R.id.iv_status_orderRecord)
        TextView ivStatusOrderRecord;
        @BindView(R.id.tv_price_orderRecord)
        TextView tvPriceOrderRecord;

        ViewHolder(View view) {
            // Views are found once here by their @BindView ids; the returned Unbinder is not kept,
            // so the fields stay set for the life of the view.
            ButterKnife.bind(this, view);
        }
    }
}
