/*
 * Feeds a track list into a list view and marks the current track by its id. While the player
 * service is playing that track it shows a running equalizer animation and a red title; when
 * paused it shows a static playing image; otherwise it shows the plain play flag. getView recycles
 * rows through a view-tag holder and redraws every state-dependent part each time, because a
 * recycled row may carry the previous row's image and color. The current id comes from the
 * constructor or setCurMusicId and is applied only on the next redraw.
 */
package com.renvodex.eastjourney.music.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.music.PlayStatus;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.service.MusicPlayerService;

import java.util.List;

public class MusicPlayAdapter extends BaseAdapter {
    @BindView(R.id.iv_musicItem)
    ImageView ivMusicItem;

    private List<MusicInfo> mMusicInfoList;
    private Context mContext;
    /**
     * Set from the constructor's albumName argument and reset to empty by clear().
     */
    private String mAuthorName = "";
    private int mCurMusicId;


    public MusicPlayAdapter(List<MusicInfo> musicInfos, Context context, String albumName,int curMusicId) {
        mContext = context;
        mMusicInfoList = musicInfos;
        mAuthorName = albumName;
        mCurMusicId = curMusicId;
    }

    public void setMusicList(List<MusicInfo> musicInfoList) {
        mMusicInfoList = musicInfoList;
    }

    @Override
    public int getCount() {
        return mMusicInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMusicInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.music_list_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mMusicPlayImg.setVisibility(View.VISIBLE);

        int musicId = mMusicInfoList.get(position).getMusicId();
        int curMusicId = getCurMusicId();

        // Only the row whose id equals the current id shows playback state; play or pause is read
        // from the MusicPlayerService singleton, which may be null when the service is not
        // running.
        if (curMusicId == musicId) {
              if (null != MusicPlayerService.getInstance() &&
                      MusicPlayerService.getInstance().isPlayingNow()) {
                  viewHolder.mMusicPlayImg.setImageResource(R.drawable.music_playing);

                  // The cast needs music_playing to be an AnimationDrawable; starting it here
                  // animates only this row.
                  AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.mMusicPlayImg.getDrawable();
                  animationDrawable.start();
                  viewHolder.mMusicAuthorTxt.setTextColor(mContext.getResources().getColor(R.color.color_f7182d));

              } else if (MusicPlayerService.getInstance() != null &&
                      MusicPlayerService.getInstance().getCurPlayStatus() != null &&
                      MusicPlayerService.getInstance().getCurPlayStatus() ==
                              PlayStatus.PAUSE) {

                  // When paused, an existing drawable animation is stopped in place so it freezes;
                  // without an attached animation the playing image is set but never started.
                  if (null != viewHolder.mMusicPlayImg.getAnimation()) {
                      Drawable mPlayAnim = viewHolder.mMusicPlayImg.getDrawable();
                      if (mPlayAnim instanceof AnimationDrawable) {
                          AnimationDrawable animationDrawable = (AnimationDrawable) mPlayAnim;
                          animationDrawable.stop();
                      }
                  } else {

                      viewHolder.mMusicPlayImg.setImageResource(R.drawable.music_playing);
                  }
                  viewHolder.mMusicAuthorTxt.setTextColor(mContext.getResources().getColor(R.color.color_f7182d));
              } else {
                  // A current id that is neither playing nor paused, e.g. stopped or with no
                  // service, falls back to the idle look.
                  if (null != viewHolder.mMusicPlayImg.getAnimation()) {
                      Drawable mPlayAnim = viewHolder.mMusicPlayImg.getDrawable();
                      if (mPlayAnim instanceof AnimationDrawable) {
                          AnimationDrawable animationDrawable = (AnimationDrawable) mPlayAnim;
                          animationDrawable.stop();
                      }
                  }
                  viewHolder.mMusicAuthorTxt.setTextColor(mContext.getResources().getColor(R.color.color_212121));
                  viewHolder.mMusicPlayImg.setImageResource(R.drawable.play_flag);
              }
        } else {

            // Other rows are reset to the idle look so a recycled row that last showed the current
            // track does not keep its animation or red color.
            if (null != viewHolder.mMusicPlayImg.getAnimation()) {
                Drawable mPlayAnim = viewHolder.mMusicPlayImg.getDrawable();
                if (mPlayAnim instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) mPlayAnim;
                    animationDrawable.stop();
                }
            }

            viewHolder.mMusicPlayImg.setImageResource(R.drawable.play_flag);
            viewHolder.mMusicAuthorTxt.setTextColor(mContext.getResources().getColor(R.color.color_212121));
        }

        // The author goes into album_intro_txt, and a dash in borderTxt separates it only when the
        // author is non-empty; an empty or null author leaves the separator blank.
        String mAuthor = mMusicInfoList.get(position).getMusicAuthor();
        viewHolder.mMusicNameTxt.setText(mMusicInfoList.get(position).getMusicName());
        viewHolder.mAlbumNameTxt.setText(mAuthor);
        if (!TextUtils.isEmpty(mAuthor)) {
            viewHolder.borderTxt.setText("-");
        } else {
            viewHolder.borderTxt.setText("");
        }
        // mMusicAuthorTxt receives the track name, and its color is what marks the current track
        // above.
        viewHolder.mMusicAuthorTxt.setText(mMusicInfoList.get(position).getMusicName());

        return convertView;
    }

    public int getCurMusicId() {
        return mCurMusicId;
    }

    /**
     * Stores the new id without notifying; rows change only after the caller calls
     * notifyDataSetChanged().
     */
    public void setCurMusicId(int curMusicId) {
        this.mCurMusicId = curMusicId;
    }

    static class ViewHolder {
        @BindView(R.id.music_name_txt)
        TextView mMusicNameTxt;
        @BindView(R.id.album_intro_txt)
        TextView mAlbumNameTxt;
        @BindView(R.id.music_play_img)
        ImageView mMusicPlayImg;
        @BindView(R.id.music_author_txt)
        TextView mMusicAuthorTxt;
        @BindView(R.id.album_info_layout)
        LinearLayout mAlbumInfoLayout;
        @BindView(R.id.music_info_layout)
        RelativeLayout mMusicInfoLayout;
        @BindView(R.id.border_txt)
        TextView borderTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empties and drops the track list, which is the same object the caller passed in, and drops
     * the context; getCount() or getView() after this would throw NullPointerException.
     */
    public void clear() {
        if (null != ivMusicItem) {
            ivMusicItem.setImageResource(0);
            ivMusicItem = null;
        }
        mContext = null;
        if (mMusicInfoList != null) {
            mMusicInfoList.clear();
            mMusicInfoList = null;
        }

        mAuthorName = "";
    }
}
