/*
 * Lists GameHeroBean rows in the power_list_item layout. Each row shows a nickname, a game name, a
 * points label with a score suffix and a fixed join label. Rows are reused through a ViewHolder
 * kept in the view's tag. A tap on any row opens a OneButtonDialog, whatever item the row shows.
 */
package com.renvodex.eastjourney.game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.dialog.OneButtonDialog;
import com.renvodex.eastjourney.game.bean.GameHeroBean;
import com.renvodex.eastjourney.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlayingAdapter extends BaseAdapter {

    private List<GameHeroBean> mGameHeroList = null;
    private Context mContext = null;

    public PlayingAdapter(Context context, List<GameHeroBean> list) {
        mContext = context;
        mGameHeroList = list;
    }

    @Override
    public int getCount() {
        // The list is held by reference. A null list makes this call throw.
        return mGameHeroList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGameHeroList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.power_list_item, null);
            // The ViewHolder binding requires every bound id in power_list_item, including
            // game_point_txt, or it throws.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The listener is attached once per inflated row. Since it ignores the item, recycled
            // rows need no update.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OneButtonDialog(v.getContext()).show();
                }
            });
        }

        holder = (ViewHolder) convertView.getTag();
        GameHeroBean bean = mGameHeroList.get(position);
        // Every row loads the same bundled bg_home_zhuanti drawable rather than a per-user avatar,
        // with single_game_icon as the error fallback.
        Picasso.with(mContext).load(R.drawable.bg_home_zhuanti).error(R.drawable.single_game_icon).into(holder.avatarImg);
        holder.nickNameTxt.setText(bean.getNickName());
        holder.gameNameTxt.setText(bean.getGameName());
        // The point value is followed directly by the score string resource with nothing between
        // them, so 35 points gives "35" plus that text.
        holder.pointTxt.setText(bean.getPoint() + mContext.getString(R.string.score));
        // Every row shows the same join label, whatever its bean.
        holder.challengeTxt.setText(mContext.getString(R.string.join));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.avatar_img)
        CircleImageView avatarImg;
        @BindView(R.id.nick_name_txt)
        TextView nickNameTxt;
        @BindView(R.id.game_title_txt)
        TextView gameNameTxt;
        @BindView(R.id.game_point_txt)
        TextView pointTxt;
        @BindView(R.id.challenge_txt)
        Button challengeTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
