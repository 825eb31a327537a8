/*
 * Binds the chapter-title and chapter-content text views of a chapter list row holder by id, and
 * fails at once if either view is missing or has the wrong type. unbind clears both fields and the
 * holder reference, and a second call throws.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class ChapterListAdapter$ViewHolder_ViewBinding<T extends ChapterListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChapterListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvChapterItemChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter_item_chapter, "field 'tvChapterItemChapter'", TextView.class);
    target.tvContentItemChapter = Utils.findRequiredViewAsType(source, R.id.tv_content_item_chapter, "field 'tvContentItemChapter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChapterItemChapter = null;
    target.tvContentItemChapter = null;

    this.target = null;
  }
}
