/*
 * Binds the three views of an album grid cell to the MusicAlbumListAdapter.ViewHolder fields and
 * releases them again. The constructor looks up each view in the inflated cell by id and assigns
 * it to the holder. unbind() nulls those fields and the stored target, so it can run once per
 * binding.
 */
package com.renvodex.eastjourney.music.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class MusicAlbumListAdapter$ViewHolder_ViewBinding<T extends MusicAlbumListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MusicAlbumListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mAlbumItemImg = Utils.findRequiredViewAsType(source, R.id.iv_musicItem, "field 'mAlbumItemImg'", ImageView.class);
    target.mAlbumItemTxt = Utils.findRequiredViewAsType(source, R.id.tv_musicItem, "field 'mAlbumItemTxt'", TextView.class);
    target.mBrowseCountTxt = Utils.findRequiredViewAsType(source, R.id.browse_count_txt, "field 'mBrowseCountTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAlbumItemImg = null;
    target.mAlbumItemTxt = null;
    target.mBrowseCountTxt = null;

    this.target = null;
  }
}
