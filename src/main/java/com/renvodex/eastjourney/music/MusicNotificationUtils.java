/*
 * Manages one ongoing music notification built from a custom RemoteViews layout with an icon, a
 * track name and a play button. initContentView sets the tap target and content, and
 * notifyMusicView then posts it. updatePlayStatus rebuilds it when the play state or track
 * changes, and updateNotification reposts the last built one. Every post uses the same id, so each
 * replaces the previous one. removeNotification cancels it and drops the content view until
 * initContentView recreates it. The MyApplication instance supplies every Context used here.
 */
package com.renvodex.eastjourney.music;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.activity.MusicPlayActivity;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.myself.activity.MyEntertainmentActivity;

public class MusicNotificationUtils {
    private static MusicNotificationUtils instance;
    private RemoteViews mContentView = null;
    private PendingIntent mStartIntent = null;
    private PendingIntent mPlayIntent = null;
    private NotificationCompat.Builder mNotificationBuilder;
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    /**
     * Fixed id shared by every notify and cancel call in this class.
     */
    private static final int NOTIFICATION_ID = 60;

    private MusicNotificationUtils(Context ctx) {
        mNotificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        mContentView = new RemoteViews(MyApplication.getInstance().getPackageName(), R.layout.music_play_status_bar_layout);
        mNotificationBuilder =new NotificationCompat.Builder(MyApplication.getInstance());
        // Ongoing and not auto-cancelled, so the user cannot swipe it away or clear it by tapping.
        mNotificationBuilder.setOngoing(true);
        mNotificationBuilder.setAutoCancel(false);
        mNotificationBuilder.setWhen(System.currentTimeMillis());
        mNotificationBuilder.setSmallIcon(R.mipmap.app_logo);

        // Tapping the play button sends this broadcast action; updatePlayStatus reattaches the
        // same PendingIntent on each rebuild.
        mPlayIntent = PendingIntent.getBroadcast(MyApplication.getInstance(), 0, new Intent("action_radio_notifaction_play_com.hangmei.eastjourney"), 0);
        mContentView.setOnClickPendingIntent(R.id.status_bar_play, mPlayIntent);
    }

    public static MusicNotificationUtils getInstance(Context ctx) {
        if (instance == null) {
            instance = new MusicNotificationUtils(ctx);
        }
        return instance;
    }

    /**
     * isFromPlayRecord is auto-unboxed, so passing null throws a NullPointerException. When false,
     * a tap opens MusicPlayActivity with the track and the cached album; when true, it opens
     * MyEntertainmentActivity with the track and position 0. Both intents carry FromMini=true.
     */
    public void initContentView(MusicInfo musicInfo, Boolean isFromPlayRecord) {
        Resources res = MyApplication.getInstance().getResources();
        Bitmap icon = MusicUtil.getInstance().getBitmap(res, R.mipmap.app_logo,
                (int) res.getDimension(R.dimen.music_notification_icon_width));

        Intent intent = new Intent();
        if (!isFromPlayRecord) {
            intent.setClass(MyApplication.getInstance(), MusicPlayActivity.class);
            intent.putExtra(Constants.Music.MusicInfo, musicInfo);
            intent.putExtra(Constants.Music.ALBUM_BEAN, MusicDataManager.getInstance().getMusicAlbum());
        } else {
            intent.setClass(MyApplication.getInstance(), MyEntertainmentActivity.class);
            intent.putExtra(Constants.Music.MusicInfo, musicInfo);
            intent.putExtra("position", 0);
        }
        intent.putExtra("FromMini",true);
        // A constant request code plus FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
        // its extras, so a tap opens the most recently set track.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotificationBuilder.setContentIntent(contentPendingIntent);

        // Needed after removeNotification, which nulls the content view.
        if (mContentView == null) {
            mContentView = new RemoteViews(MyApplication.getInstance().getPackageName(), R.layout.music_play_status_bar_layout);
        }
        mContentView.setImageViewBitmap(R.id.status_bar_album_art, icon);
        mContentView.setTextViewText(R.id.status_bar_track_name, musicInfo.getMusicName());
        if (mNotificationBuilder != null) {
            mNotificationBuilder.setContent(mContentView);
        }

    }


    public void notifyMusicView() {
        // Requires initContentView to have run since the last removeNotification; otherwise
        // mContentView is null when setInt is called.
        mNotification = mNotificationBuilder.build();
        mContentView.setInt(R.id.status_bar_play, "setImageResource", R.drawable.mini_pause);
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }


    public void removeNotification() {
        if (mContentView != null) {
            mContentView = null;
        }
        // Cancels without clearing mNotification, so a later updateNotification posts the old
        // notification again.
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    public void updateNotification() {
        // Does nothing until a notification has been built at least once.
        if (mNotification != null){
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        }
    }

    public void updatePlayStatus(MusicInfo musicInfo, PlayStatus playStatus) {
        // Does nothing after removeNotification until initContentView runs again.
        if (mContentView != null) {

            // PREPARE and PAUSE both show the play image; only PLAYING shows pause.
            if (PlayStatus.PLAYING == playStatus) {
                mContentView.setImageViewResource(R.id.status_bar_play, R.drawable.mini_pause);
            } else {
                mContentView.setImageViewResource(R.id.status_bar_play, R.drawable.mini_play);
            }
            // A null track keeps the name already shown.
            if (musicInfo != null) {
                mContentView.setTextViewText(R.id.status_bar_track_name, musicInfo.getMusicName());
            }
            mContentView.setOnClickPendingIntent(R.id.status_bar_play, mPlayIntent);
            
            mNotification = mNotificationBuilder.build();
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        }

    }
}
