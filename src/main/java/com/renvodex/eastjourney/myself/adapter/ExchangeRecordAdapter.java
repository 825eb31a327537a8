/*
 * Lists exchange records in swipeable rows and lets the user delete one through the row's menu.
 * getView binds each record and tags the menu with its position. A menu click builds a delete URL
 * that carries the record id and the cached token, then sends it with OkHttpUtils. On a successful
 * reply the record is removed from the shared list and the swipe menu is closed.
 */
package com.renvodex.eastjourney.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.myself.bean.ExchangeRecordBean;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.view.SwipeMenuLayout;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * getView reads this list and processData removes from it, so a removal shows after
     * notifyDataSetChanged.
     */
    private List<ExchangeRecordBean.DataBean> exchangeRecordBeans;

    public ExchangeRecordAdapter(Context context, List<ExchangeRecordBean.DataBean> exchangeRecordBeans) {
        this.context = context;
        this.exchangeRecordBeans = exchangeRecordBeans;
    }

    @Override
    public int getCount() {
        return exchangeRecordBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return exchangeRecordBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.slide_item, null);
            holder = new ViewHolder(convertView);
            // item_menu has no @BindView, so it is found by hand here, only when a row is first
            // inflated; recycled rows reuse it from the holder.
            holder.item_menu = (TextView) convertView.findViewById(R.id.item_menu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExchangeRecordBean.DataBean exchangeRecordBean = exchangeRecordBeans.get(position);

        String url = Constants.url.BASE_URL_RESOURCE+exchangeRecordBean.getImage();
        // The record image path is appended to the resource base URL, and Glide cross-fades the
        // loaded image into the icon.
        Glide.with(context).load(url).crossFade().into(holder.ivIconExchangeRecord);

        holder.tvTitleExchangeRecord.setText(exchangeRecordBean.getTitle());
        holder.tvExchangeNumExchangeRecord.setText(""+exchangeRecordBean.getIntegral());
        holder.tvExchangeTimeExchangeRecord.setText(exchangeRecordBean.getCreate_time());

        // The position is stored on the menu view itself, because the row, and this listener with
        // it, is reused for other positions.
        holder.item_menu.setTag(position);
        holder.item_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position saved when the row was last bound, not the one current when
                // the listener was created.
                int poition = (int) v.getTag();
                int exchangeId = exchangeRecordBeans.get(poition).getId();

                String urlPath = Constants.url.EXCHANGEBEAN_URL + CacheDataUtils.getToken(context);

                //URL路径/{id}最后一个/后面
                int splitUrl = urlPath.indexOf("?");
                StringBuilder stringBuilder = new StringBuilder(urlPath);
                // Replaces the single character just before the first "?" with "/" plus the id.
                // For a path like "records/?token=t" and id 7, this gives "records/7?token=t".
                String str = stringBuilder.replace(splitUrl - 1, splitUrl, "/" + exchangeId).toString();
                deleteFromService(str, poition,v);
            }
        });

        return convertView;
    }

    private void deleteFromService(String exchangeId, final int poition,final View view) {
        // The record itself is kept, not just its index, because the list can change while the
        // request is pending.
        final ExchangeRecordBean.DataBean record = exchangeRecordBeans.get(poition);

        OkHttpUtils
                .delete()
                .url(exchangeId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, context.getString(R.string.delete_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Looks the record up again so the row removed is the one clicked, even if
                        // earlier rows were removed in the meantime; if the record is gone,
                        // nothing happens.
                        int current = exchangeRecordBeans.indexOf(record);
                        if (current >= 0) {
                            processData(response, current,view);
                        }
                    }
                });
    }

    private void processData(String content,int position,View view) {
        // Only state 0 means the server deleted the record; then the row at the given position is
        // removed.
        if (content != null) {
            int state = -1;
            try {
                // A parse failure or a missing "state" leaves -1, which is reported as a failed
                // delete.
                state = new JSONObject(content).optInt("state", -1);
            } catch (JSONException e) {
            }
            if (state != 0) {
                Toast.makeText(context, context.getString(R.string.delete_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            exchangeRecordBeans.remove(position);
            notifyDataSetChanged();
            // Relies on the menu view sitting directly inside a SwipeMenuLayout; quickClose shuts
            // that row's open menu.
            SwipeMenuLayout swipelayout = (SwipeMenuLayout) view.getParent();
            swipelayout.quickClose();
            Toast.makeText(context, context.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
        }
    }

    class ViewHolder {

        @BindView(R.id.iv_icon_exchangeRecord)
        ImageView ivIconExchangeRecord;
        @BindView(R.id.tv_title_exchangeRecord)
        TextView tvTitleExchangeRecord;
        @BindView(R.id.tv_exchangeNum_exchangeRecord)
        TextView tvExchangeNumExchangeRecord;
        @BindView(R.id.tv_exchangeTime_exchangeRecord)
        TextView tvExchangeTimeExchangeRecord;

        TextView item_menu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
