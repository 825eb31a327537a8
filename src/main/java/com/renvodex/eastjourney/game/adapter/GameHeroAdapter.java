/*
 * Shows a list of GameHeroBean rows with avatar, nickname, game name and points. Taps on parts of
 * a row lead to one of three screens: the user profile for the avatar, nickname or game title, the
 * game screen for the challenge view, and a chat screen for the chuanzhitiao layout. Each reused
 * row keeps one ViewHolder that also serves as the click listener for all five clickable views.
 * The holder records the position it currently shows, and onClick looks the bean up at that
 * position. clear() empties and drops the list and the context.
 */
package com.renvodex.eastjourney.game.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.passpaper.PToPChattingResolvedActivity;
import com.renvodex.eastjourney.activity.passpaper.UserInfoActivity;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.activity.PlayGameActivity;
import com.renvodex.eastjourney.game.bean.GameHeroBean;
import com.renvodex.eastjourney.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameHeroAdapter extends BaseAdapter {

    private List<GameHeroBean> mGameHeroList = null;
    /**
     * Passed unchanged to PlayGameActivity as game_link. The value is the same for every row.
     */
    private String mGameLink = "";
    private Context mContext = null;
    /**
     * Extra keys that the chat screen receives for the room name and the peer's user id.
     */
    private static String ROOM_NAME = "roomname";
    private static String TO_UID = "to_uid";

    public GameHeroAdapter(Context context, List<GameHeroBean> gameHero, String gameLink) {
        mContext = context;
        mGameHeroList = gameHero;
        mGameLink = gameLink;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.game_hero_item, null);
            // Click listeners are attached only here, when a row is first inflated. Later reuse
            // just updates the holder's stored position.
            ViewHolder viewHolder = new ViewHolder(convertView, position);
            convertView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // recycled rows must point their click handlers at the current item
        holder.position = position;
        GameHeroBean bean = mGameHeroList.get(position);
        // The avatar path is appended to the resource base URL. A failed load shows the
        // single_game_icon drawable.
        Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + bean.getAvator()).error(R.drawable.single_game_icon).into(holder.avatarImg);
        holder.nickNameTxt.setText(bean.getNickName());
        holder.gameNameTxt.setText(bean.getGameName());
        // The text is a leading space, the point value and the suffix 分, so 120 points reads "
        // 120分".
        holder.scoreTxt.setText(" " + bean.getPoint() + "分");

        return convertView;
    }

    class ViewHolder implements View.OnClickListener {
        @BindView(R.id.avatar_img)
        CircleImageView avatarImg;
        @BindView(R.id.nick_name_txt)
        TextView nickNameTxt;
        @BindView(R.id.game_title_txt)
        TextView gameNameTxt;
        @BindView(R.id.point_txt)
        TextView scoreTxt;
        @BindView(R.id.challenge_txt)
        TextView challengeTxt;
        @BindView(R.id.chuanzhitiao_ll)
        LinearLayout chuanzhitiaoLl;

        /**
         * Index into mGameHeroList for the item this holder shows now. getView rewrites it on each
         * bind, so a click acts on the current item and not the one the row was first created for.
         */
        private int position;

        ViewHolder(View view, int position) {
            ButterKnife.bind(this, view);
            this.position = position;
            chuanzhitiaoLl.setOnClickListener(this);
            challengeTxt.setOnClickListener(this);
            avatarImg.setOnClickListener(this);
            nickNameTxt.setOnClickListener(this);
            gameNameTxt.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the five views registered in the constructor send clicks here. An id outside
            // these cases does nothing.
            switch (v.getId()) {
                case R.id.avatar_img:
                case R.id.nick_name_txt:
                case R.id.game_title_txt:
                    // 进入玩家的详情个人信息
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("user_id", mGameHeroList.get(position).getUserId());
                    mContext.startActivity(intent);
                    break;
                case R.id.challenge_txt:
                    // 开始对战
                    Intent intent1 = new Intent(mContext, PlayGameActivity.class);
                    intent1.putExtra("game_link", mGameLink);
                    // The id extra is the clicked bean's game id, while game_link is shared by all
                    // rows.
                    intent1.putExtra("id", mGameHeroList.get(position).getGameId());
                    mContext.startActivity(intent1);
                    break;
                case R.id.chuanzhitiao_ll:
                    // 聊天
                    String chatName = mGameHeroList.get(position).getNickName();
                    // The user id is stored as a string and parsed to an int for the to_uid extra.
                    // A non-numeric id throws NumberFormatException before the chat screen is
                    // started.
                    int toUid = Integer.parseInt(mGameHeroList.get(position).getUserId());
                    Intent intent2 = new Intent(mContext, PToPChattingResolvedActivity.class);
                    intent2.putExtra(ROOM_NAME, chatName);
                    intent2.putExtra(TO_UID, toUid);
                    mContext.startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * 清理数据
     */
    public void clear() {
        // Clears the very list object the caller passed in, then drops the reference. After this,
        // getCount and getView must not be called, since they read the now null field.
        if (mGameHeroList != null) {
            mGameHeroList.clear();
            mGameHeroList = null;
        }

        // Dropping the context too means the adapter no longer holds the context it was built
        // with.
        mContext = null;
    }
}
