/*
 * Lists the comments on a special article, each with an avatar, a nickname, a posting date and the
 * text. getView inflates travel_article_comment_item for new rows, keeps the bound views in a
 * ViewHolder held in the tag, and fills them from the comment at that position. setCommentList
 * swaps the backing list, and clear empties the list and drops it.
 */
package com.renvodex.eastjourney.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.travel.bean.SpecialArticleCommentBean;
import com.renvodex.eastjourney.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 旅游专栏文章评论适配器
 **
 */

public class SpecialArticleCommentAdapter extends BaseAdapter {
    private List<SpecialArticleCommentBean> mCommentList = null;
    private Context mContext = null;

    public SpecialArticleCommentAdapter(Context context, List<SpecialArticleCommentBean> commentList) {
        mCommentList = commentList;
        mContext = context;
    }

    //更新adapter数据，因为此时mCommentList是新的
    public void setCommentList(List<SpecialArticleCommentBean> commentList){
        // Only replaces the reference. The list view shows the new data once notifyDataSetChanged
        // is called.
        mCommentList = commentList;
    }

    @Override
    public int getCount() {
        return mCommentList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.travel_article_comment_item, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }
        // Read after both branches, so a newly inflated row gets the holder just stored in its
        // tag.
        mHolder = (ViewHolder) convertView.getTag();
        final SpecialArticleCommentBean mBean = mCommentList.get(position);
        mHolder.mCommentContentTxt.setText(mBean.getContent());
        mHolder.mUserNameTxt.setText(mBean.getNickName());
        // Keeps the first ten characters of createTime and turns every hyphen into a dot.
        // createTime must be non-null and at least ten characters long, or substring throws.
        String mDate = mBean.getCreateTime().substring(0, 10).replace("-", ".");
        mHolder.mCommitDateTxt.setText(mDate);
        //判断头像
        CircleImageView mIconImg = mHolder.mUserIconCircleImg;

        // Both branches make the same request: BASE_URL_RESOURCE followed by the icon path, with
        // app_logo shown if loading fails.
        if (TextUtils.isEmpty(mBean.getUserIcon())) {
            Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + mBean.getUserIcon()).error(R.mipmap.app_logo).into(mIconImg);
        } else {
            Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + mBean.getUserIcon()).error(R.mipmap.app_logo).into(mIconImg);

        }

        return convertView;
    }

    /**
     * Empties the list currently held, which is the caller's own list, then drops it and the
     * context; the adapter must not be queried afterwards.
     */
    public void clear() {
        if (mCommentList != null) {
            mCommentList.clear();
            mCommentList = null;
        }
        mContext = null;
    }

    class ViewHolder {
        @BindView(R.id.user_Icon_img)
        CircleImageView mUserIconCircleImg;
        @BindView(R.id.user_name_txt)
        TextView mUserNameTxt;
        @BindView(R.id.commit_date_txt)
        TextView mCommitDateTxt;
        @BindView(R.id.comment_content_txt)
        TextView mCommentContentTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
