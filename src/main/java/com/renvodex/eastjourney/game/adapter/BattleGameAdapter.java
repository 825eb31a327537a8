/*
 * Fills battle_game_item rows from a GameBean list, one row per entry with the game's name and
 * play-count text. Each inflated row stores a ViewHolder in its tag so that recycled rows skip the
 * id lookups.
 */
package com.renvodex.eastjourney.game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.game.bean.GameBean;

import java.util.List;

/**
 * Tiles of the game home's online battle games: a fixed icon, the game's name and its challenge
 * count (play counts, already worded by the caller). The grid's item click handles taps.
 */
public class BattleGameAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is held by reference, so changes to it appear after notifyDataSetChanged.
     * It must not be null, since getCount reads its size.
     */
    private List<GameBean> mGameList = null;

    public BattleGameAdapter(Context context, List<GameBean> gameList) {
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
        // The id is just the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and given a holder. A recycled convertView already carries
        // one, so every row that reaches the getTag cast has a ViewHolder.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.battle_game_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GameBean bean = mGameList.get(position);
        viewHolder.gameNameTxt.setText(bean.getGameName());
        viewHolder.playCountTxt.setText(bean.getPlayCounts());
        return convertView;
    }

    class ViewHolder {
        TextView gameNameTxt;
        TextView playCountTxt;

        /**
         * Looks up the two text views once for each inflated row; later bindings go through these
         * fields.
         */
        ViewHolder(View view) {
            gameNameTxt = (TextView) view.findViewById(R.id.game_name_txt);
            playCountTxt = (TextView) view.findViewById(R.id.game_score);
        }
    }
}
