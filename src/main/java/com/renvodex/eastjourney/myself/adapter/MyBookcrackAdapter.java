/*
 * Feeds a list widget from a list of MyBookcrackBean, one row for each bean in list order. getView
 * reuses a recycled row when it is given one. Otherwise it inflates item_my_bookcrack and stores a
 * new ViewHolder as the row's tag, and ButterKnife fills the holder's fields by id. Each call then
 * writes the bean's icon, name and id into the row. The adapter keeps the caller's list object,
 * not a copy, so changes the caller makes show up in getCount and getView.
 */
package com.renvodex.eastjourney.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.myself.bean.MyBookcrackBean;

import java.util.ArrayList;

public class MyBookcrackAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MyBookcrackBean> myBookcrackBeans;


    public MyBookcrackAdapter(Context context, ArrayList<MyBookcrackBean> myBookcrackBeans) {
        this.context = context;
        this.myBookcrackBeans = myBookcrackBeans;
    }

    @Override
    public int getCount() {
        return myBookcrackBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return myBookcrackBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row gets its holder as its tag here, so a recycled row can skip the view
            // lookups.
            convertView = View.inflate(context, R.layout.item_my_bookcrack, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            // Every row comes from the branch above, so a recycled row always carries a ViewHolder
            // tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All three views are rewritten on every call, so a reused row never keeps the previous
        // bean's values.
        viewHolder.ivBookIconMyBookcrack.setImageResource(myBookcrackBeans.get(position).getBookIcon());
        viewHolder.tvBookNameMyBookcrack.setText(myBookcrackBeans.get(position).getBookName());
        viewHolder.tvBookIdMyBookcrack.setText(myBookcrackBeans.get(position).getBookId());

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_bookIcon_myBookcrack)
        ImageView ivBookIconMyBookcrack;
        @BindView(R.id.tv_bookName_myBookcrack)
        TextView tvBookNameMyBookcrack;
        @BindView(R.id.tv_bookId_myBookcrack)
        TextView tvBookIdMyBookcrack;
        @BindView(R.id.iv_ring_myBookCrack)
        ImageView ivRingMyBookCrack;
        @BindView(R.id.iv_circle_myBookCrack)
        ImageView ivCircleMyBookCrack;
        @BindView(R.id.rl_item_myBookcrack)
        RelativeLayout rlItemMyBookcrack;

        /**
         * ButterKnife.bind runs the view binding for this holder type, which fills the six
         * annotated fields from view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
