/*
 * Shows a list of order records built from fixed sample data. onCreate sets the layout, binds the
 * annotated views, then builds the data and the adapter. The list view must be bound before
 * initData runs, since it receives the adapter.
 */
package com.renvodex.eastjourney.myself.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.myself.adapter.OrderRecordAdapter;
import com.renvodex.eastjourney.myself.bean.OrderRecordBean;

import java.util.ArrayList;

public class OrderRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.lv_orderRecord)
    ListView lvOrderRecord;
    private ArrayList<OrderRecordBean> orderRecordBeans;
    private OrderRecordAdapter orderRecordAdapter;

    /**
     * The order matters: ButterKnife.bind needs the inflated content view to find the ids, and
     * initData dereferences lvOrderRecord.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        ButterKnife.bind(this);
        initData();
    }


    /**
     * addFateData must run first so the adapter receives a filled list rather than null.
     */
    private void initData() {
        addFateData();
        orderRecordAdapter = new OrderRecordAdapter(OrderRecordActivity.this, orderRecordBeans);
        lvOrderRecord.setAdapter(orderRecordAdapter);

    }

    /**
     * Replaces the list with three equal sample entries each time it runs; nothing here fetches
     * real orders.
     */
    private void addFateData() {
        orderRecordBeans = new ArrayList<>();
        OrderRecordBean orderBean1 = new OrderRecordBean(R.drawable.bg_home_zhuanti, "ClassicSouthampton...",
                "$2800", " 2", "");
        orderRecordBeans.add(orderBean1);
        OrderRecordBean orderBean2 = new OrderRecordBean(R.drawable.bg_home_zhuanti, "ClassicSouthampton...",
                "$2800", " 2", "");
        orderRecordBeans.add(orderBean2);
        OrderRecordBean orderBean3 = new OrderRecordBean(R.drawable.bg_home_zhuanti, "ClassicSouthampton...",
                "$2800", " 2", "");
        orderRecordBeans.add(orderBean3);
    }
}
