/*
 * Fills game_item tiles from a GameBean list, loading each icon with Picasso and setting the
 * game's name. Each tile keeps a ViewHolder in its tag. Because tiles are recycled, each binding
 * either starts a new icon load or cancels the old one and shows the placeholder, so a tile never
 * keeps an icon from another game.
 */
package com.renvodex.eastjourney.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.bean.GameBean;
import com.renvodex.eastjourney.view.RoundRectImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Tiles of the game home's popular single games: icon and name. The tiles take no clicks
 * themselves; the grid's item click opens the game.
 */
public class GameAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must not be null, since getCount reads its size; the adapter only reads the list.
     */
    private List<GameBean> mGameList = null;

    /**
     * The list is kept by reference, not copied.
     */
    public GameAdapter(Context context, List<GameBean> gameList) {
        mContext = context;
        mGameList = gameList;
    }

    @Override
    public int getCount() {
        return mGameList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes when entries shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.game_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GameBean bean = mGameList.get(position);
        // Same rule as SingleGameAdpater: a blank icon or the text "null" keeps the placeholder.
        if (!TextUtils.isEmpty(bean.getIcons()) && !"null".equals(bean.getIcons())) {
            // The full URL is the resource base followed by the bean's relative icon path; for
            // example, icon "x.png" loads BASE_URL_GAME_RESOURCE + "x.png". A failed load shows
            // bg_home_zhuanti.
            Picasso.with(mContext).load(Constants.url.BASE_URL_GAME_RESOURCE + bean.getIcons()).error(R.drawable
                    .bg_home_zhuanti).into(viewHolder.gameLogoImg);
        } else {
            // Cancelling matters for a recycled tile: a load still pending for the game it showed
            // before could otherwise finish later and replace the placeholder.
            Picasso.with(mContext).cancelRequest(viewHolder.gameLogoImg);
            viewHolder.gameLogoImg.setImageResource(R.drawable.bg_home_zhuanti);
        }
        viewHolder.gameNameTxt.setText(bean.getGameName());
        return convertView;
    }

    class ViewHolder {
        RoundRectImageView gameLogoImg;
        TextView gameNameTxt;

        /**
         * The holder's view lookups run once per inflated tile.
         */
        ViewHolder(View view) {
            gameLogoImg = (RoundRectImageView) view.findViewById(R.id.game_logo);
            gameNameTxt = (TextView) view.findViewById(R.id.game_name);
        }
    }
}
