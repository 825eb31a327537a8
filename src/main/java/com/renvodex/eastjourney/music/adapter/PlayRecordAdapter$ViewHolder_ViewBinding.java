/*
 * Binds the five views of one play-record row to the holder's fields and releases them again. The
 * constructor looks each view up by id in the row's root view and casts it; unbind nulls the same
 * fields and then drops the holder, so a second unbind throws.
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

public class PlayRecordAdapter$ViewHolder_ViewBinding<T extends PlayRecordAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PlayRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent from the row or the view has
        // another type; the quoted text only names the field in that message.
        target.ivIconPlayRecord = Utils.findRequiredViewAsType(source, R.id.iv_icon_playRecord, "field 'ivIconPlayRecord'", ImageView.class);
        target.tvTitlePlayRecord = Utils.findRequiredViewAsType(source, R.id.music_intro_txt, "field 'tvTitlePlayRecord'", TextView.class);
        target.authorTxt = Utils.findRequiredViewAsType(source, R.id.author_txt, "field 'authorTxt'", TextView.class);
        target.ivPlayPlayRecord = Utils.findRequiredViewAsType(source, R.id.iv_play_playRecord, "field 'ivPlayPlayRecord'", ImageView.class);
        target.mDeleteTxt = Utils.findRequiredViewAsType(source, R.id.item_menu, "field 'mDeleteTxt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIconPlayRecord = null;
        target.tvTitlePlayRecord = null;
        target.authorTxt = null;
        target.ivPlayPlayRecord = null;
        target.mDeleteTxt = null;

        this.target = null;
    }
}
