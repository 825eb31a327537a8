/*
 * Lists GameHeroBean rows in the power_list_item layout. Each row shows an avatar loaded from the
 * resource server, a nickname, one line joining game name and points, and a fixed challenge label.
 * Rows are reused through a ViewHolder tag. Tapping any row opens a OneButtonDialog regardless of
 * its item.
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
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.OneButtonDialog;
import com.renvodex.eastjourney.game.bean.GameHeroBean;
import com.renvodex.eastjourney.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PowerListAdapter extends BaseAdapter {

    private List<GameHeroBean> mGameHeroList = null;
    private Context mContext = null;

    public PowerListAdapter(Context context, List<GameHeroBean> list) {
        mContext = context;
        mGameHeroList = list;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so its current size is returned, and a null list throws.
        return mGameHeroList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGameHeroList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.power_list_item, null);
            // Only four views are bound, so the layout's game_point_txt view is left as inflated
            // by this adapter.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Attached once per inflated row. It uses nothing from the bean, so recycled rows keep
            // a correct listener.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OneButtonDialog(v.getContext()).show();
                }
            });
        }

        holder = (ViewHolder) convertView.getTag();
        GameHeroBean bean = mGameHeroList.get(position);
        // The avatar path is appended to the resource base URL, and single_game_icon is shown if
        // the load fails.
        Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + bean.getAvator()).error(R.drawable.single_game_icon).into(holder.avatarImg);
        holder.nickNameTxt.setText(bean.getNickName());
        // Game name, points and the score suffix are joined with no separators, so the name "X"
        // with 80 points gives "X80" followed by the score text.
        holder.gameNameTxt.setText(bean.getGameName() + bean.getPoint() + mContext.getString(R.string.score));
        // Every row shows the same challenge_he label, whatever its bean.
        holder.challengeTxt.setText(mContext.getString(R.string.challenge_he));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.avatar_img)
        CircleImageView avatarImg;
        @BindView(R.id.nick_name_txt)
        TextView nickNameTxt;
        @BindView(R.id.game_title_txt)
        TextView gameNameTxt;
        @BindView(R.id.challenge_txt)
        Button challengeTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
