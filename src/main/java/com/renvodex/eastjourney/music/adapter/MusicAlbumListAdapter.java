/*
 * Feeds a list of albums into a grid or list view, one cell per album showing its cover image,
 * name and browse count. getView reuses a recycled cell when one is passed in and pulls its holder
 * from the view tag; otherwise it inflates album_item and stores a new holder there. It then fills
 * the cell from the album at that position. The list reference is shared with whoever passed it
 * in, and clear() empties that same list.
 */
package com.renvodex.eastjourney.music.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.music.bean.MusicAlbum;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MusicAlbumListAdapter extends BaseAdapter {

    private List<MusicAlbum> mAlbumList;
    private Context mContext;

    public MusicAlbumListAdapter(List<MusicAlbum> albums, Context context) {
        mContext = context;
        mAlbumList = albums;
    }

    /**
     * Only swaps the reference; the view refreshes after the caller calls notifyDataSetChanged().
     */
    public void setList(List<MusicAlbum> albums) {
        mAlbumList = albums;
    }

    @Override
    public int getCount() {
        return mAlbumList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAlbumList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.album_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MusicAlbum album = mAlbumList.get(position);
        Picasso.with(mContext).load(mAlbumList.get(position).getImg()).into(viewHolder.mAlbumItemImg);
        // Appends the localized people string to the count, e.g. 25 followed by that suffix.
        viewHolder.mBrowseCountTxt.setText(mAlbumList.get(position).getBrowseCount() + mContext.getString(R.string.people));
        viewHolder.mBrowseCountTxt.setCompoundDrawablePadding(4);
        viewHolder.mAlbumItemTxt.setText(mAlbumList.get(position).getAlbumName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_musicItem)
        ImageView mAlbumItemImg;
        @BindView(R.id.tv_musicItem)
        TextView mAlbumItemTxt;
        @BindView(R.id.browse_count_txt)
        TextView mBrowseCountTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * After this the adapter holds no list or context, so getCount() or getView() would throw
     * NullPointerException.
     */
    public void clear() {
        mContext = null;
        if (mAlbumList != null) {
            mAlbumList.clear();
            mAlbumList = null;
        }
    }
}
