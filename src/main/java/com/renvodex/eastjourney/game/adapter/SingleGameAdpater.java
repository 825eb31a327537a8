/*
 * Backs a list of game rows that show each game's icon, name and play count. Rows are recycled,
 * with a ViewHolder kept as the row view's tag. Tapping the icon opens PlayGameActivity with the
 * game's link, id and across-screen flag. Tapping the hero text first requests the game's hero
 * list with the cached token, then opens GameHeroActivity. If a fresh login is needed,
 * LoginActivity is started for a result through the hosting BaseActivity, and the host must
 * forward that result to onActivityResult here so the hero screen opens after login.
 */
package com.renvodex.eastjourney.game.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.activity.GameHeroActivity;
import com.renvodex.eastjourney.game.activity.PlayGameActivity;
import com.renvodex.eastjourney.game.bean.GameBean;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.token.AbstractTokenCallBack;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.view.RoundRectImageView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class SingleGameAdpater extends BaseAdapter {
    private Context mContext;
    /**
     * The list is kept by reference, not copied, so the caller's later changes show after
     * notifyDataSetChanged. A null list makes getCount throw.
     */
    private List<GameBean> mGameList = null;

    public SingleGameAdpater(Context context, List<GameBean> gameList) {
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
        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a fresh inflation builds a ViewHolder; a recycled row reuses the one in its tag.
        // Each bind must therefore reset every view it touches.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.single_game_item, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        final GameBean bean = mGameList.get(position);
        // A blank icon or the literal text "null" skips the load, and the image view shows the
        // placeholder again.
        if (!TextUtils.isEmpty(bean.getIcons()) && !"null".equals(bean.getIcons())) {
            // The icon path is resolved against the game resource base URL. If the load fails,
            // bg_home_zhuanti is shown rather than the placeholder.
            Picasso.with(mContext).load(Constants.url.BASE_URL_GAME_RESOURCE + bean.getIcons()).error(R.drawable
                    .bg_home_zhuanti).into(viewHolder.gameLogoImg);
        } else {
            // On a recycled row, a load still running for the previous game would otherwise land
            // on top of the placeholder.
            Picasso.with(mContext).cancelRequest(viewHolder.gameLogoImg);
            viewHolder.gameLogoImg.setImageResource(R.drawable.games_placeholder);
        }

        viewHolder.gameNameTxt.setText(mGameList.get(position).getGameName());
        // The count and the people_join text are joined with no separator, e.g. "12" followed by
        // that string. A null count prints as "null".
        viewHolder.playCountTxt.setText(mGameList.get(position).getPlayCounts() + mContext.getString(R.string
                .people_join));
        ILog.i("gameDebug", "SingleGameAdapter[getView]:" + bean.toString());
        // Listeners are replaced on every bind so that a recycled row captures the current
        // position and bean, not those of its earlier game.
        viewHolder.gameLogoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PlayGameActivity.class);
                intent.putExtra("game_link", mGameList.get(position).getGameLink());
                intent.putExtra("id", mGameList.get(position).getId());
                intent.putExtra("across_screen", mGameList.get(position).getAcrossScreen());
                mContext.startActivity(intent);
            }
        });
        viewHolder.heroTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built as BASE_URL + "resource/" + game id + "?" + GAME_HERO_SUFFIX +
                // "&token=" + the cached token.
                String requestHeroListUrl = Constants.url.BASE_URL + "resource/" + bean
                        .getId() + "?" + Constants.url.GAME_HERO_SUFFIX + "&token=" + CacheDataUtils.getToken
                        (MyApplication.getInstance());
                // The callback has four paths: a normal response, reLogin, doAfterGetToken and
                // myError. The hero screen opens from the first and third, and through
                // onActivityResult after the second.
                OkHttpUtils.get().url(requestHeroListUrl).build().execute(new AbstractTokenCallBack(mContext, false) {
                    @Override
                    public void onResponse(@NotNull String response, int id) {
                        super.onResponse(response, id);
                        ILog.i("gameDebug", "GameHeroActivity.requestHeroList[onSuccess]:" + response);
                        // An empty response does nothing. A body that is not JSON is swallowed by
                        // the catch below, so the tap has no visible effect.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int state = jsonObject.optInt("state");
                                // optInt returns 0 when "state" is missing, so a JSON body without
                                // that key also opens the hero screen.
                                if (state == 0) {
                                    Intent intent = new Intent(mContext, GameHeroActivity.class);
                                    intent.putExtra("game_name", mGameList.get(position).getGameName());
                                    intent.putExtra("game_link", bean.getGameLink());
                                    intent.putExtra("game_id", bean.getId());
                                    mContext.startActivity(intent);
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }

                    @Override
                    public void reLogin() {
                        // The extras carry the game's name, link and id so that onActivityResult
                        // can rebuild the hero intent; the id goes under "gameId". The cast below
                        // needs the adapter to be built with a BaseActivity context, otherwise it
                        // throws ClassCastException.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra(Constants.Game.GAME_HERO, Constants.Game.GAME_HERO);
                        intent.putExtra("gameId", bean.getId());
                        intent.putExtra("game_name", mGameList.get(position).getGameName());
                        intent.putExtra("game_link", bean.getGameLink());
                        intent.putExtra("operateType", "gameHero");
                        ((BaseActivity) mContext).startActivityForResult(intent, 333);
                    }

                    @Override
                    public void doAfterGetToken() {
                        // This builds the same intent as the state 0 branch but opens it without
                        // checking any server state.
                        Intent intent = new Intent(mContext, GameHeroActivity.class);
                        intent.putExtra("game_name", mGameList.get(position).getGameName());
                        intent.putExtra("game_link", bean.getGameLink());
                        intent.putExtra("game_id", bean.getId());
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void myError(@NotNull Call call, @NotNull Exception ex, int id) {
                        // Errors are only logged, so the user gets no feedback from the tap.
                        ILog.i("SingleGameAdapter", "hero .requestHeroList[onError]:ex" + ex.getMessage());
                    }
                });
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.game_logo_img)
        RoundRectImageView gameLogoImg;
        @BindView(R.id.game_title_txt)
        TextView gameNameTxt;
        @BindView(R.id.game_play_count_txt)
        TextView playCountTxt;
        @BindView(R.id.hero_txt)
        TextView heroTxt;

        /**
         * The Unbinder returned by bind is discarded, so the fields stay set for as long as the
         * row view lives.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Any RESULT_OK result with data opens the hero screen, since requestCode is not checked. The
     * name, link and id are read under the same keys reLogin put on the login intent, and "gameId"
     * is mapped to "game_id".
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK) {  // 正常操作返回
            try {
                Intent intent = new Intent(mContext, GameHeroActivity.class);
                intent.putExtra("game_name", data.getStringExtra("game_name"));
                intent.putExtra("game_link", data.getStringExtra("game_link"));
                intent.putExtra("game_id", data.getStringExtra("gameId"));
                mContext.startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }
}
