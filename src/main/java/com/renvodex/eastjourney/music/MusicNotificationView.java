/*
 * Notification layout that follows the play state itself. On construction it registers a listener
 * with MusicUtil, and onPlaying then swaps the play button between pause and play images before
 * asking MusicNotificationUtils to repost its last built notification. setMusic fills in the icon,
 * the track name and the play-button broadcast. clear removes the listener by passing null to
 * MusicUtil.
 */
package com.renvodex.eastjourney.music;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.listener.MusicPlayingListener;
import com.renvodex.eastjourney.music.service.MusicPlayerService;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.utils.ILog;

public class MusicNotificationView extends RemoteViews {
    private MusicUtil mMusicUtil = null;
    private Context mContext;

    public MusicNotificationView(Context ctx) {
        super(ctx.getPackageName(), R.layout.music_play_status_bar_layout);
        mContext = ctx;
        mMusicUtil = MusicUtil.getInstance();
        mMusicUtil.setNotificationListener(mMusicNotificationViewListener);
    }

    /**
     * musicInfo must not be null. It uses the same broadcast action, request code 0 and flags as
     * MusicNotificationUtils, so both resolve to an equivalent PendingIntent.
     */
    public void setMusic(MusicInfo musicInfo) {
        Resources res = mContext.getResources();
        Bitmap bitmap = MusicUtil.getInstance().getBitmap(res, R.mipmap.app_logo,
                (int) res.getDimension(R.dimen.music_notification_icon_width));
        setImageViewBitmap(R.id.status_bar_album_art, bitmap);
        setTextViewText(R.id.status_bar_track_name, musicInfo.getMusicName());
        PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0, new
                Intent("action_radio_notifaction_play_com.hangmei.eastjourney"), 0);
        setOnClickPendingIntent(R.id.status_bar_play, pIntent);
    }

    public void clear() {
        mMusicUtil.setNotificationListener(null);
    }

    private void updateBtn() {
        // A missing service instance or a null status falls through to the play image, as does any
        // status other than PLAYING.
        if (MusicPlayerService.getInstance() != null &&
                MusicPlayerService.getInstance().getCurPlayStatus() != null &&
                MusicPlayerService.getInstance().getCurPlayStatus() == PlayStatus.PLAYING) {
            setImageViewResource(R.id.status_bar_play, R.drawable.mini_pause);
        } else {
            setImageViewResource(R.id.status_bar_play, R.drawable.mini_play);
        }
        MusicNotificationUtils.getInstance(mContext).updateNotification();
    }


    private MusicPlayingListener mMusicNotificationViewListener =
            new MusicPlayingListener() {
                @Override
                public void onStart(MusicInfo musicInfo) {

                }

                @Override
                public void updatePreNextBtn(boolean existPre, boolean existNext) {

                }

                @Override
                public void updatePlayOrderBtn(boolean loopOrder) {

                }

                @Override
                public void onPlaying(MusicInfo musicInfo, PlayStatus playStatus, int position) {
                    ILog.i("fyj", "MusicNotivicationView.mMusicNotificationViewListener[onPlaying] playStatus:" + playStatus.name());
                    if (PlayStatus.PLAYING == playStatus) {
                        MusicNotificationView.this.setImageViewResource(R.id.status_bar_play, R.drawable.mini_pause);
                    } else {
                        MusicNotificationView.this.setImageViewResource(R.id.status_bar_play, R.drawable.mini_play);
                    }
                    // Reposts the notification last built by MusicNotificationUtils; nothing is
                    // posted if none was built yet.
                    MusicNotificationUtils.getInstance(mContext).updateNotification();
                }

                @Override
                public void exitPlayService() {
                    // When the playback service exits, the notification is cancelled and its
                    // content view dropped.
                    MusicNotificationUtils.getInstance(mContext).removeNotification();

                }
            };
}
