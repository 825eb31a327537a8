/*
 * Binds the seven views of a track row to the MusicPlayAdapter.ViewHolder fields, looking each one
 * up by id in the inflated row and throwing an exception if any is missing or of the wrong type.
 * unbind() nulls every field and the stored target so the row views can be released; it may be
 * called only once.
 */
package com.renvodex.eastjourney.music.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class MusicPlayAdapter$ViewHolder_ViewBinding<T extends MusicPlayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MusicPlayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mMusicAuthorTxt = Utils.findRequiredViewAsType(source, R.id.music_author_txt, "field 'mMusicAuthorTxt'", TextView.class);
    target.mMusicNameTxt = Utils.findRequiredViewAsType(source, R.id.music_name_txt, "field 'mMusicNameTxt'", TextView.class);
    target.borderTxt = Utils.findRequiredViewAsType(source, R.id.border_txt, "field 'borderTxt'", TextView.class);
    // The album_intro_txt view goes into mAlbumNameTxt, which MusicPlayAdapter fills with the
    // track's author.
    target.mAlbumNameTxt = Utils.findRequiredViewAsType(source, R.id.album_intro_txt, "field 'mAlbumNameTxt'", TextView.class);
    target.mAlbumInfoLayout = Utils.findRequiredViewAsType(source, R.id.album_info_layout, "field 'mAlbumInfoLayout'", LinearLayout.class);
    target.mMusicPlayImg = Utils.findRequiredViewAsType(source, R.id.music_play_img, "field 'mMusicPlayImg'", ImageView.class);
    target.mMusicInfoLayout = Utils.findRequiredViewAsType(source, R.id.music_info_layout, "field 'mMusicInfoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMusicAuthorTxt = null;
    target.mMusicNameTxt = null;
    target.borderTxt = null;
    target.mAlbumNameTxt = null;
    target.mAlbumInfoLayout = null;
    target.mMusicPlayImg = null;
    target.mMusicInfoLayout = null;

    this.target = null;
  }
}
