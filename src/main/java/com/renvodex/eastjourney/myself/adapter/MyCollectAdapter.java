/*
 * Shows the user's saved albums and articles in a swipeable list, and handles opening and removing
 * them. getView fills each row from a MyCollectBean according to its type and attaches two click
 * handlers. Tapping the content opens the matching detail screen. Tapping delete asks for
 * confirmation and then sends a delete request through MyModuleUtil. DeleteCollectListener handles
 * the reply: it removes the bean from the shared list, updates the local cache through MusicUtil
 * or TravelUtil, and then either shows MyCollectActivity's empty layout or refreshes the rows.
 * Only the types "album" and "article" are acted on.
 */
package com.renvodex.eastjourney.myself.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.dialog.OneButtonDialog;
import com.renvodex.eastjourney.music.activity.AlbumDetailActivity;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.myself.MyModuleUtil;
import com.renvodex.eastjourney.myself.activity.MyCollectActivity;
import com.renvodex.eastjourney.myself.bean.MyCollectBean;
import com.renvodex.eastjourney.travel.activity.SpecialArticleDetailActivity;
import com.renvodex.eastjourney.travel.bean.SpecialArticleBean;
import com.renvodex.eastjourney.travel.utils.TravelUtil;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.DateUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.view.SwipeMenuLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * @Description：我的收藏适配器
 */

public class MyCollectAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * deleteCollectFromList removes items from this list in place, so the caller's list shrinks as
     * well.
     */
    private List<MyCollectBean> mCollectBeanList;

    public MyCollectAdapter(Context context, List<MyCollectBean> myCollectBeans) {
        mContext = context;
        mCollectBeanList = myCollectBeans;
    }

    /**
     * Swaps in a new backing list and turns null into an empty list, so getCount never
     * dereferences null. It does not refresh the rows itself.
     */
    public void setDataSource(List<MyCollectBean> list) {
        if (list == null) {
            mCollectBeanList = new ArrayList<MyCollectBean>();
        } else {
            mCollectBeanList = list;
        }
    }

    @Override
    public int getCount() {
        return mCollectBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCollectBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across deletions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row gets its holder as its tag, and recycled rows reuse that holder.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.slide_item_my_collect, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // bean and type are final so the listeners below can capture them. Every bind replaces
        // both listeners, so a recycled row acts on its current bean, not the one it showed
        // before.
        final MyCollectBean bean = mCollectBeanList.get(position);
        final String type = bean.getType();
        // Album pictures load from the bean's URL as given, while article pictures below get
        // Constants.url.BASE_URL_RESOURCE prepended. A failed load shows bg_home_zhuanti.
        if ("album".equals(type)) {
            try {
                Picasso.with(mContext).load(bean.getHeadPic()).error(R.drawable.bg_home_zhuanti).into(viewHolder.collectHeadImg);
            } catch (Exception e) {
                // If building the request throws, any pending load into this view is cancelled and
                // the fallback drawable is set, so the image from an earlier bean does not remain.
                Picasso.with(mContext).cancelRequest(viewHolder.collectHeadImg);
                viewHolder.collectHeadImg.setImageResource(R.drawable.bg_home_zhuanti);
            }
            viewHolder.collectTitle.setText(bean.getAlbumTitle());
            // The count and the R.string.song text are joined with no separator, so 12 shows as 12
            // followed by that text.
            viewHolder.musicNumTxt.setText(bean.getMusicNum() + mContext.getString(R.string.song));
        } else if ("article".equals(type)) {
            try {
                Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + bean.getHeadPic()).error(R.drawable.bg_home_zhuanti).into(viewHolder.collectHeadImg);
            } catch (Exception e) {
            }
            viewHolder.collectTitle.setText(bean.getArticleTitle());
            // For articles, the second text line holds the intro instead of a song count.
            viewHolder.musicNumTxt.setText(bean.getArticleIntro());
        }
        String typeTxt = getType(type);
        viewHolder.collectTypeTxt.setText(typeTxt);
        // Every '-' in the formatted date becomes '/'. An empty result clears the view so a
        // recycled row drops its old date.
        String create_time = DateUtils.getDate(bean.getCreateTime());
        if (!TextUtils.isEmpty(create_time)) {
            create_time = create_time.replace("-", "/");
            viewHolder.collectCreateTime.setText(create_time);
        } else {
            viewHolder.collectCreateTime.setText("");
        }

        viewHolder.mDeleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                String title = "";
                String content = mContext.getString(R.string.sure_delete);
                // The two ids are the buttons whose clicks come back to the listener below, which
                // switches on them.
                IReaderCenterDialog dialog = new IReaderCenterDialog(mContext, R.layout.dialog_ireader_center_layout,
                        new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader}, title, content,
                        "", mContext.getString(R.string.confirm));
                dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
                    @Override
                    public void onSuccessOrFailListener(IReaderCenterDialog listener, View v) {
                        // Cancel falls through to the dismiss step, confirm sends the delete
                        // request, and any other id returns without dismissing.
                        switch (v.getId()) {
                            case R.id.dialog_cancel_ireader:
                                break;
                            case R.id.dialog_sure_ireader:
                                if ("article".equals(type)) {
                                    // The URL is the id-based collect URL with the type and the
                                    // cached token appended as query parameters. The listener gets
                                    // the clicked delete view so it can close the swipe menu when
                                    // the reply arrives.
                                    String urlTemp = ConstantsUtil.getInstance().getUrlWithId(bean.getArticleId(), Constants.url.MY_COLLECT_URL_SUFFIX);
                                    String url = urlTemp + "&type=" + type + "&token=" + CacheDataUtils.getToken(mContext);
                                    MyModuleUtil.getInstance().deleteMyCollect(url, new DeleteCollectListener("article", view), bean.getArticleId());
                                } else if ("album".equals(type)) {
                                    String urlTemp = ConstantsUtil.getInstance().getUrlWithId(bean.getAlbumId(), Constants.url.MY_COLLECT_URL_SUFFIX);
                                    String url = urlTemp + "&type=" + type + "&token=" + CacheDataUtils.getToken(mContext);
                                    MyModuleUtil.getInstance().deleteMyCollect(url, new DeleteCollectListener("album", view), bean.getAlbumId());
                                }
                                break;
                            default:
                                return;
                        }
                        // The dialog is dismissed and the menu is closed right away, before the
                        // server answers. The cast requires the delete view's parent to be a
                        // SwipeMenuLayout.
                        listener.dismiss();
                        if (view != null) {
                            SwipeMenuLayout parent = (SwipeMenuLayout) view.getParent();
                            parent.quickClose();
                        }
                    }

                });
                dialog.show();
            }
        });

        /** 条目的item */
        viewHolder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A bean with a nonzero isDelete only shows a notice dialog. Otherwise the detail
                // screen opens with isFromMyCollect set to true.
                if ("album".equals(bean.getType())) {
                    if (bean.getIsDelete() != 0) {
                        OneButtonDialog dialog = new OneButtonDialog(v.getContext());
                        dialog.setContent(v.getContext().getResources().getString(R.string.album_is_delete));
                        dialog.show();
                    } else {
                        Intent intent = new Intent(mContext, AlbumDetailActivity.class);
                        intent.putExtra("isFromMyCollect", true);
                        // The album id is stored as a string but passed on as an int, so an id
                        // that is not numeric throws NumberFormatException.
                        intent.putExtra("albumId", Integer.parseInt(bean.getAlbumId()));
                        mContext.startActivity(intent);
                    }

                } else if ("article".equals(bean.getType())) {
                    if (bean.getIsDelete() != 0) {
                        OneButtonDialog dialog = new OneButtonDialog(v.getContext());
                        dialog.setContent(v.getContext().getResources().getString(R.string.article_is_delete));
                        dialog.show();
                    } else {
                        Intent intent = new Intent(mContext, SpecialArticleDetailActivity.class);
                        intent.putExtra("isFromMyCollect", true);
                        // Only the id, intro and head image go into the SpecialArticleBean handed
                        // to the article screen.
                        SpecialArticleBean data = new SpecialArticleBean();
                        data.setId(bean.getArticleId());
                        data.setArticleIntro(bean.getArticleIntro());
                        data.setHeadImg(bean.getHeadPic());
                        intent.putExtra(Constants.Travel.SPECIAL_ARTICLE_BEAN, data);
                        mContext.startActivity(intent);
                    }

                }
            }
        });

        return convertView;
    }


    /**
     * 我的收藏--取消收藏的回调监听器
     */
    class DeleteCollectListener implements HttpResponseListener {
        /**
         * collectType decides which local cache is updated on success, and deleteView is the view
         * whose SwipeMenuLayout parent gets closed.
         */
        private String collectType = "";
        private View deleteView = null;

        public DeleteCollectListener(String type, View view) {
            collectType = type;
            deleteView = view;
        }

        /**
         * A reply counts as success only when it parses as JSON with state 0. An empty body, any
         * other state, or an exception while parsing, such as a missing state key, shows
         * delete_my_collect_error and leaves the list as it was.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onSuccess(String response, int id, String articleOrAlbumId) {
            ILog.i("collect", "MyCollectAdapter.mDeleteCollectListener[onSuccess]:" + response);
            String sucessOrFail;
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(mContext, R.string.delete_my_collect_error, Toast.LENGTH_SHORT).show();
                return;
            } else {
                try {
                    JSONObject json = new JSONObject(response);
                    int state = json.getInt("state");
                    if (state == 0) {
                        // The bean is removed before the empty check below, so deleting the last
                        // item leaves the list empty.
                        deleteCollectFromList(articleOrAlbumId);
                        if ("album".equals(collectType)) {
                            // All three branches show the same message; only the cache that gets
                            // updated differs.
                            sucessOrFail = mContext.getString(R.string.delete_collect_playrecord_success);
                            MusicUtil.getInstance().delAlbumCollect(Integer.parseInt(articleOrAlbumId));
                        } else if ("article".equals(collectType)) {
                            sucessOrFail = mContext.getString(R.string.delete_collect_playrecord_success);
                            TravelUtil.getInstance().deleteTravelArticlCollect(articleOrAlbumId);
                        } else {
                            sucessOrFail = mContext.getString(R.string.delete_collect_playrecord_success);
                        }
                        Toast.makeText(mContext, sucessOrFail, Toast.LENGTH_SHORT).show();
                        // When the context is not a MyCollectActivity, an empty list takes the
                        // else branch and is refreshed like any other.
                        if (mCollectBeanList.isEmpty() && mContext != null && mContext instanceof MyCollectActivity) {
                            ((MyCollectActivity) mContext).setEmptyLayout(true);
                        } else {
                            if (deleteView != null) {
                                SwipeMenuLayout parent = (SwipeMenuLayout) deleteView.getParent();
                                parent.quickClose();
                            }
                            // Redraws the rows from the shortened list.
                            notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.delete_my_collect_error, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(mContext, R.string.delete_my_collect_error, Toast.LENGTH_SHORT).show();
                    ILog.i("collect", "MyCollectAdapter.mDeleteCollectListener[onSuccess] exception:" + e.getMessage());
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id, String type) {
            ILog.i("collect", "MyCollectAdapter.mDeleteCollectListener[onError]:" + e.getMessage());
            Toast.makeText(mContext, R.string.delete_my_collect_error, Toast.LENGTH_SHORT).show();
            if (deleteView != null) {
                SwipeMenuLayout parent = (SwipeMenuLayout) deleteView.getParent();
                parent.quickClose();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 从列表中删除某个收藏的专辑或者文章
     *
     * @param articleOrAlbumId
     */
    private void deleteCollectFromList(String articleOrAlbumId) {
        // Nothing happens when the list is null or empty, or when the id is empty.
        if (mCollectBeanList == null || mCollectBeanList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(articleOrAlbumId)) {
            return;
        }
        // The match ignores which type was deleted: the first album or article bean whose own id
        // equals articleOrAlbumId is removed. Returning right after the remove means the element
        // shifted into index i is never skipped.
        for (int i = 0; i < mCollectBeanList.size(); i++) {
            MyCollectBean bean = mCollectBeanList.get(i);
            if ("album".equals(bean.getType())) {
                if (articleOrAlbumId.equals(bean.getAlbumId())) {
                    mCollectBeanList.remove(i);
                    return;
                }
            } else if ("article".equals(bean.getType())) {
                if (articleOrAlbumId.equals(bean.getArticleId())) {
                    mCollectBeanList.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * 根据type判断收藏类型
     *
     * @param type
     * @return 收藏类型
     */
    private String getType(String type) {
        // "article" maps to R.string.article and "album" to R.string.music. Any other value, null
        // included, gives an empty string.
        String typeTxt = "";
        if ("article".equals(type)) {
            typeTxt = mContext.getString(R.string.article);
        } else if ("album".equals(type)) {
            typeTxt = mContext.getString(R.string.music);
        }
        return typeTxt;
    }

    class ViewHolder {
        @BindView(R.id.collect_type_txt)
        TextView collectTypeTxt;
        @BindView(R.id.collect_head_img)
        ImageView collectHeadImg;
        @BindView(R.id.collect_title)
        TextView collectTitle;
        @BindView(R.id.music_num_txt)
        TextView musicNumTxt;
        @BindView(R.id.collect_create_time)
        TextView collectCreateTime;
        @BindView(R.id.item_delete)
        TextView mDeleteTxt;
        @BindView(R.id.item_content)
        RelativeLayout mContent;
        @BindView(R.id.collect_info_ll)
        LinearLayout collectInfoLL;

        /**
         * ButterKnife.bind runs the view binding for this holder type, which fills the eight
         * annotated fields from view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
