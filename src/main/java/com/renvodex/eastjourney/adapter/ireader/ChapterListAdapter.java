/*
 * Feeds a ListView-style list of chapter rows from a list of BookChapterBean. getView reuses a row
 * if it is given one, and finds the row's ViewHolder through the view tag. It then shows the
 * chapter text and shows the brief only when it differs from the chapter.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.bean.ireader.BookChapterBean;

import java.util.ArrayList;

public class ChapterListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<BookChapterBean> chapterBeans;

    public ChapterListAdapter(Context context, ArrayList<BookChapterBean> chapterBeans) {
        this.context = context;
        this.chapterBeans = chapterBeans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index the list directly.
        return chapterBeans == null ? 0 : chapterBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return chapterBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is none to reuse. Its holder is stored as the tag
        // so that later calls can skip the ButterKnife lookup.
        if (view == null) {
            view = View.inflate(context, R.layout.item_chapter, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        BookChapterBean bookChapterBean = chapterBeans.get(i);
        String chapter = bookChapterBean.getChapter();
        String title = bookChapterBean.getChapterBrief();
        // When the brief is the same as the chapter text, the content view is cleared. Without
        // this, a reused row would keep the brief of another chapter. A null chapter throws here.
        if (chapter.equals(title)) {
            viewHolder.tvChapterItemChapter.setText(bookChapterBean.getChapter());
            viewHolder.tvContentItemChapter.setText("");
        } else {
            viewHolder.tvChapterItemChapter.setText(bookChapterBean.getChapter());
            viewHolder.tvContentItemChapter.setText(bookChapterBean.getChapterBrief());
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_chapter_item_chapter)
        TextView tvChapterItemChapter;
        @BindView(R.id.tv_content_item_chapter)
        TextView tvContentItemChapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
