/*
 * Feeds an AdapterView one row per GameEventBean in the list it is given. Each row shows an event
 * image, an event title, a game title and a start-to-end date range. Rows are inflated once and
 * then reused through a ViewHolder stored as the view's tag, and each getView call refills that
 * holder from the bean at its position. Tapping a row's image opens GameEventShowImageActivity for
 * that bean.
 */
package com.renvodex.eastjourney.game.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.activity.GameEventShowImageActivity;
import com.renvodex.eastjourney.game.bean.GameEventBean;
import com.renvodex.eastjourney.utils.DateUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameEventAdapter extends BaseAdapter {

    private Context mContext = null;
    /**
     * The caller's list is held by reference, not copied, so its size and contents are read live
     * on each call. A null list makes getCount throw.
     */
    private List<GameEventBean> mGameEventList = null;

    public GameEventAdapter(Context context, List<GameEventBean> gameEventList) {
        mContext = context;
        mGameEventList = gameEventList;

    }

    @Override
    public int getCount() {
        return mGameEventList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGameEventList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets a new holder. A recycled convertView already carries
        // its holder in the tag, which is read back below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.game_event_item, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final GameEventBean bean = mGameEventList.get(position);
        ILog.i("fyj", "GameEventAdapter[getView]:" + bean.toString());
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // A null or empty image path loads the bundled bg_home_zhuanti drawable. Otherwise the
        // path is appended to the game resource base URL, and the same drawable is shown if that
        // load fails.
        if (TextUtils.isEmpty(bean.getPublicImg())) {
            Picasso.with(mContext).load(R.drawable.bg_home_zhuanti).into(viewHolder.eventImg);
        } else {
            Picasso.with(mContext).load(Constants.url.BASE_URL_GAME_RESOURCE + bean.getPublicImg()).error(R.drawable.bg_home_zhuanti).into(viewHolder.eventImg);

        }
        viewHolder.eventTitleTxt.setText(bean.getGameEventTitle());
        viewHolder.gameTitleTxt.setText(bean.getGameTitle());
        // Label, start date and end date are joined as label + start + " - " + end. Each dash in
        // the DateUtils output is turned into a slash.
        viewHolder.eventTimeTxt.setText(mContext.getString(R.string.action_time) + DateUtils.getDate(bean.getStartTime()).replace("-", "/") + " - " + DateUtils.getDate(bean.getEndTime()).replace("-", "/"));
        // A new listener is set on every bind and replaces the one left by the row's previous
        // item. This way a recycled image opens the bean captured for this position.
        viewHolder.eventImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GameEventShowImageActivity.class);
                intent.putExtra("content_img", bean.getGameContentImg());
                intent.putExtra("game_id", bean.getGameId());
                // The content image, the game id and a from_game_activity flag set to true are the
                // extras the target activity receives.
                intent.putExtra("from_game_activity", true);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * ButterKnife fills these fields from the annotated ids when the constructor runs.
     */
    class ViewHolder {

        @BindView(R.id.event_img)
        ImageView eventImg;
        @BindView(R.id.game_title_txt)
        TextView gameTitleTxt;
        @BindView(R.id.event_title_txt)
        TextView eventTitleTxt;
        @BindView(R.id.event_time_txt)
        TextView eventTimeTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
