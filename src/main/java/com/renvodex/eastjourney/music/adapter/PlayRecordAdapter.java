/*
 * Supplies the rows of a play-record list: each row shows a track's cover, name and author, a play
 * indicator and a swipe-out delete button. getView reads the shared MusicPlayerService instance to
 * decide which row shows the playing animation, and its click handlers start that service with a
 * play or program command. Deleting asks for confirmation and detaches the track from the service
 * if it is the current one. It then sends the delete request and removes the item only once that
 * request succeeds. The click handlers and the delete callback all change the list and
 * current-track fields.
 */
package com.renvodex.eastjourney.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.music.MusicObserver;
import com.renvodex.eastjourney.music.PlayStatus;
import com.renvodex.eastjourney.music.activity.PlayRecordActivity;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.music.service.MusicPlayerService;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.network.NetState;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.view.SwipeMenuLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so removals here and the clear in processHistory or clear() also act on
     * the caller's list.
     */
    private List<MusicInfo> mMusicList;
    /**
     * Track last chosen by a play tap or a delete confirm; startMusicServiceAction sends whatever
     * it holds.
     */
    private MusicInfo mMusicInfo;
    /**
     * Id the play tap treats as current; set to -1 when the current track is deleted.
     */
    private int mCurMusicId;

    public PlayRecordAdapter(Context context, List<MusicInfo> mMusicList, int curMusicId) {
        this.mContext = context;
        this.mMusicList = mMusicList;
        this.mCurMusicId = curMusicId;
    }

    @Override
    public int getCount() {
        return mMusicList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMusicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift after a deletion.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a row is inflated and its holder stored as the tag only once, and
        // later calls reuse both, so every view state set below must be reset on each call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.slide_item_play_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cover path is appended to the resource base URL; a failed load shows the default
        // avatar.
        Picasso.with(mContext)
                .load(Constants.url.BASE_URL_RESOURCE + mMusicList.get(position).getImgUrl())
                .error(R.drawable.avatar_default)
                .into(holder.ivIconPlayRecord);
        holder.tvTitlePlayRecord.setText(mMusicList.get(position).getMusicName());
        holder.authorTxt.setText(mMusicList.get(position).getMusicAuthor());
        final int musicId = mMusicList.get(position).getMusicId();

        // Only the row whose id equals the service's current track can show the animation; every
        // other case falls back to the static play_flag image.
        if (MusicPlayerService.getInstance() != null) {
            MusicInfo currentMusic = MusicPlayerService.getInstance().getMusicInfo();
            if (currentMusic != null) {
                int currentMusicId = currentMusic.getMusicId();
                if (currentMusicId == musicId) {
                    ILog.i("fyj", "PlayRecordAdapter[getView] musicId:" + currentMusicId + " playStatus:" + MusicPlayerService.getInstance().getCurPlayStatus());
                    if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().isPlayingNow()) {
                        // Clears the image before loading the animation list, then starts it; the
                        // cast relies on music_playing being an AnimationDrawable.
                        holder.ivPlayPlayRecord.setImageResource(0);
                        holder.ivPlayPlayRecord.setImageResource(R.drawable.music_playing);
                        AnimationDrawable anim = (AnimationDrawable) holder.ivPlayPlayRecord.getDrawable();
                        anim.start();
                    } else if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().getCurPlayStatus() != null && MusicPlayerService.getInstance().getCurPlayStatus() == PlayStatus.PAUSE) {
                        if (holder.ivPlayPlayRecord.getDrawable() instanceof AnimationDrawable) {
                            Drawable drawable = holder.ivPlayPlayRecord.getDrawable();
                            if (drawable instanceof AnimationDrawable) {
                                AnimationDrawable anim = (AnimationDrawable) drawable;
                                anim.stop();
                            }
                        } else {
                            holder.ivPlayPlayRecord.setImageResource(R.drawable.music_playing);
                        }
                    } else {
                        // Any animation a recycled row still holds is stopped before the static
                        // icon replaces it.
                        if (holder.ivPlayPlayRecord.getDrawable() != null) {
                            Drawable drawable = holder.ivPlayPlayRecord.getDrawable();
                            if (drawable instanceof AnimationDrawable) {
                                AnimationDrawable anim = (AnimationDrawable) drawable;
                                anim.stop();
                            }
                        }
                        holder.ivPlayPlayRecord.setImageResource(R.drawable.play_flag);
                    }
                } else {
                    // A recycled row may last have shown the current track, so its animation is
                    // stopped first.
                    if (holder.ivPlayPlayRecord.getDrawable() != null) {
                        Drawable drawable = holder.ivPlayPlayRecord.getDrawable();
                        if (drawable instanceof AnimationDrawable) {
                            AnimationDrawable anim = (AnimationDrawable) drawable;
                            anim.stop();
                        }
                    }
                    holder.ivPlayPlayRecord.setImageResource(R.drawable.play_flag);
                }
            } else {
                holder.ivPlayPlayRecord.setImageResource(R.drawable.play_flag);
            }
        } else {
            holder.ivPlayPlayRecord.setImageResource(R.drawable.play_flag);
        }
        holder.ivPlayPlayRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network connection the tap only shows a toast and the play state is
                // left unchanged.
                if (!NetState.getInstance().isNetWorkConnected()) {
                    Toast.makeText(MyApplication.getInstance(), R.string.network_is_invalid, Toast.LENGTH_SHORT).show();
                } else {
                    Log.i("fyj", "itemListener onItemClick() 点播一项 position" + position);
                    mMusicInfo = mMusicList.get(position);
                    // A tap on the current track only sends the play command with no MusicInfo.
                    // Any other track becomes current and is sent with its info as a program
                    // request. mCurMusicId is the id the adapter was created with until setCurMusicId is
                    // called.
                    if (getCurMusicId() == mMusicInfo.getMusicId()) {
                        // Example: adapter built with id 12 and row 12 tapped, so only the play
                        // command goes out; tapping row 15 instead sets the current id to 15 and
                        // sends track 15 as a program request.
                        Intent intent = new Intent(MyApplication.getInstance(), MusicPlayerService.class);
                        intent.putExtra("musicTag", MusicObserver.PlayType.play.ordinal());
                        notifyDataSetChanged();
                        MyApplication.getInstance().startService(intent);
                    } else {
                        // The id is updated first so that a second tap on the same row takes the
                        // play path.
                        setCurMusicId(mMusicInfo.getMusicId());
                        notifyDataSetChanged();
                        startMusicServiceAction(MusicObserver.PlayType.program.ordinal());
                    }
                }


            }
        });
        holder.mDeleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The listener below switches on the same two button ids passed in the array.
                String cancel = "";
                String collectionSure = mContext.getString(R.string.sure_delete);
                final IReaderCenterDialog commonDialog = new IReaderCenterDialog(mContext,
                        R.layout.dialog_ireader_center_layout,
                        new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader},
                        cancel,
                        collectionSure,
                        "", mContext.getString(R.string.confirm));
                commonDialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
                    @Override
                    public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                        switch (v.getId()) {
                            case R.id.dialog_sure_ireader:
                                //如果播放的列表里有删除项，先停止服务
                                mMusicInfo = mMusicList.get(position);
                                // If the service's current track is the one being deleted, it is
                                // detached first: while playing, the service is also finished;
                                // otherwise only its track is cleared. Either way mCurMusicId
                                // becomes -1, so a later tap is not matched against the deleted
                                // id.
                                if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().getMusicInfo() != null) {
                                    MusicInfo localMusic = MusicPlayerService.getInstance().getMusicInfo();
                                    if (MusicPlayerService.getInstance().isPlayingNow()) {
                                        if (musicId == localMusic.getMusicId()) {
                                            MusicPlayerService.getInstance().setMusicInfo(null);
                                            MusicPlayerService.getInstance().finishService();
                                            mCurMusicId = -1;

                                        }
                                    } else {
                                        if (musicId == localMusic.getMusicId()) {
                                            MusicPlayerService.getInstance().setMusicInfo(null);
                                            mCurMusicId = -1;
                                        }
                                    }
                                }

                                /**
                                 * 删除已有播放记录条目，然后刷新列表；
                                 */
                                final MusicInfo deletedMusic = mMusicInfo;
                                // The track is kept in a final local because another tap can
                                // replace mMusicInfo before the response arrives; the request
                                // joins the id with the record suffix and the cached token.
                                MusicUtil.getInstance().deletePlayRecord(ConstantsUtil.getInstance().getUrlWithId("" + musicId,
                                        Constants.url.PLAY_RECORD_SUFFIX + "&token=" + CacheDataUtils.getToken(mContext)),
                                        new HttpResponseListener() {
                                            @Override
                                            public void onSuccess(String response, int id, String url) {
                                                ILog.i("fyj", "PlayRecordAdapter.delete.onSuccess=> " + response);
                                                // The item is removed only after the server
                                                // confirms; when the last one goes and the context
                                                // is a PlayRecordActivity, the empty layout is
                                                // shown.
                                                mMusicList.remove(deletedMusic);
                                                notifyDataSetChanged();
                                                if (mMusicList == null || mMusicList.size() == 0) {
                                                    if (mContext != null && mContext instanceof PlayRecordActivity) {
                                                        ((PlayRecordActivity) mContext).setEmptyLayout(true);
                                                    }
                                                }
                                                Toast.makeText(mContext, R.string.delete_collect_playrecord_success, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onError(Call call, Exception e, int id, String url) {
                                                // On error only a log line is written: the item
                                                // stays in the list and no message is shown.
                                                ILog.i("fyj", "PlayRecordAdapter.delete.onError=> " + e.getMessage());
                                            }
                                        });
                                // The delete button's parent must be the SwipeMenuLayout or the
                                // cast fails; closing it hides the swiped-out menu.
                                if (view != null) {
                                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view.getParent();
                                    swipeMenuLayout.quickClose();
                                }
                            // With no break above, a confirm also runs this case, so the dialog is
                            // dismissed for both buttons.
                            case R.id.dialog_cancel_ireader:
                                //取消操作
                                commonDialog.dismiss();
                                if (view != null) {
                                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view.getParent();
                                    swipeMenuLayout.quickClose();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                commonDialog.show();

            }
        });


        return convertView;
    }

    /**
     * Rebuilds the list from a JSON reply whose play_record array holds one object per track. An
     * empty reply or empty array gives a new empty list, detached from the caller's; otherwise the
     * shared list is cleared and refilled in order. A missing array or string field throws
     * JSONException, which is only logged, so the list keeps its old items or those added before
     * the failure; a missing id becomes 0 through optInt.
     */
    private void processHistory(String result) {
        if (TextUtils.isEmpty(result)) {
            mMusicList = new ArrayList<MusicInfo>();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray collectArray = jsonObject.getJSONArray("play_record");

                if (collectArray != null && collectArray.length() != 0) {
                    mMusicList.clear();
                    for (int index = 0; index < collectArray.length(); index++) {

                        MusicInfo musicInfo = new MusicInfo();
                        JSONObject musicObj = collectArray.getJSONObject(index);
                        musicInfo.setMusicId(musicObj.optInt("id"));
                        musicInfo.setMusicAuthor(musicObj.getString("author"));
                        musicInfo.setMusicIntro(musicObj.getString("intro"));
                        musicInfo.setImgUrl(musicObj.getString("head_pic"));
                        musicInfo.setBrowseCount(musicObj.getString("views"));
                        musicInfo.setMusicUrl(musicObj.getString("files"));
                        musicInfo.setIsTop(musicObj.getString("is_top"));
                        mMusicList.add(musicInfo);
                    }

                } else {
                    mMusicList = new ArrayList<MusicInfo>();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ILog.i("fyj", "PlayRecordActivity.[processHistory]:" + result + "\n" + e.getMessage());

            }
        }
    }

    /**
     * Holds one row's views so recycled rows skip the id lookups; ButterKnife.bind fills the
     * annotated fields from the row's root view, and tvTitlePlayRecord, bound to music_intro_txt,
     * shows the track name.
     */
    class ViewHolder {
        @BindView(R.id.iv_icon_playRecord)
        ImageView ivIconPlayRecord;
        @BindView(R.id.music_intro_txt)
        TextView tvTitlePlayRecord;
        @BindView(R.id.author_txt)
        TextView authorTxt;
        @BindView(R.id.iv_play_playRecord)
        ImageView ivPlayPlayRecord;
        @BindView(R.id.item_menu)
        TextView mDeleteTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public int getCurMusicId() {
        return mCurMusicId;
    }

    /**
     * Changes which id the play tap treats as current; it does not redraw the list.
     */
    public void setCurMusicId(int mCurMusicId) {
        this.mCurMusicId = mCurMusicId;
    }


    /**
     * Swaps in a new list by reference without notifying, so the caller must call
     * notifyDataSetChanged.
     */
    public void setMusicList(List<MusicInfo> musicList) {
        this.mMusicList = musicList;
    }


    /**
     * Starts the service with the given command, the track in mMusicInfo and a flag marking a
     * play-record request; mMusicInfo must be set before the call, as the play tap does.
     */
    private void startMusicServiceAction(int taskTag) {
        Intent intent = new Intent(MyApplication.getInstance(), MusicPlayerService.class);
        intent.putExtra("musicTag", taskTag);
        intent.putExtra("MusicInfo", mMusicInfo);
        intent.putExtra("isFromPlayRecord", true);
        MyApplication.getInstance().startService(intent);
    }

    /**
     * Empties the caller's list and drops the context, list and track; getCount would then fail on
     * the null list, so the adapter must not be shown afterwards.
     */
    public void clear() {
        mContext = null;
        if (mMusicList != null) {
            mMusicList.clear();
            mMusicList = null;
        }
        mMusicInfo = null;
    }
}
