/*
 * Feeds a grid of HisGameInfo entries from the list the caller passes in, kept as given. getView
 * inflates item_his_game once per cell, finds its icon, name and score views and keeps them in a
 * ViewHolder in the cell's tag; on reuse it reads them back from the tag. Each bind loads the icon
 * with Glide from the resource base URL plus the game's icon path, falling back to a default icon.
 * It then writes the name, and the score through the his_game_score string.
 */
package com.renvodex.eastjourney.adapter.passpaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.bean.passpaper.HisGameInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The grid of the games a user has played on UserInfoActivity: each cell shows the game's icon, its
 * name and the user's score.
 */
public class HisGameAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<HisGameInfo> hisGameInfos;

    public HisGameAdapter(Context context, ArrayList<HisGameInfo> hisGameInfos) {
        this.context = context;
        this.hisGameInfos = hisGameInfos;
    }

    @Override
    public int getCount() {
        return hisGameInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return hisGameInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_his_game, null);
            viewHolder = new ViewHolder();
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon_item_hisGame);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name_item_hisGame);
            viewHolder.tvScore = (TextView) convertView.findViewById(R.id.tv_score_item_hisGame);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HisGameInfo hisGameInfo = hisGameInfos.get(position);
        // The icon path is appended to BASE_URL_RESOURCE, and the same drawable shows both while
        // loading and when the load fails.
        Glide.with(context).load(Constants.url.BASE_URL_RESOURCE + hisGameInfo.getGameIcon())
                .placeholder(R.drawable.icon_his_game)
                .error(R.drawable.icon_his_game)
                .into(viewHolder.ivIcon);
        viewHolder.tvName.setText(hisGameInfo.getGameName());
        viewHolder.tvScore.setText(context.getString(R.string.his_game_score, hisGameInfo.getGameScore()));
        return convertView;
    }

    /**
     * Caches the three views of a cell so findViewById runs once per inflated cell.
     */
    class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvScore;
    }
}
