/*
 * Wires the channel row's twelve text views and six clickable image views into the holder. The
 * constructor looks each view up by id in the inflated row and checks its type. Each image view
 * gets a click listener that forwards to the holder's onClick, which switches on the view id.
 * unbind reverses this in one pass: it nulls every holder field, detaches the six listeners and
 * forgets the target. The private view fields exist only so that unbind can reach the clickable
 * views after the holder's own references are gone. Because of that, construction must come before
 * any unbind.
 */
package com.renvodex.eastjourney.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class HomeAdapter$ChannelViewHolder_ViewBinding<T extends HomeAdapter.ChannelViewHolder> implements Unbinder {
    protected T target;
    /**
     * Each field keeps one of the six clickable image views, assigned in the constructor in this
     * same order. Without these references unbind could not remove the listeners, because by then
     * the holder fields have already been nulled. The names are used as they stand.
     */
    private View view2131296675;
    private View view2131296680;
    private View view2131296684;
    private View view2131296655;
    private View view2131296665;
    private View view2131296666;

    @UiThread
    public HomeAdapter$ChannelViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_listenMusic_homeFragment, "field 'ivListenMusicHomeFragment' " +
                "and method 'onClick'");
        target.ivListenMusicHomeFragment = Utils.castView(view, R.id.iv_listenMusic_homeFragment,
                "field 'ivListenMusicHomeFragment'", ImageView.class);
        view2131296675 = view;
        // The anonymous listener captures the final target and passes the clicked view on, so the
        // holder's onClick tells the six images apart by getId. DebouncingOnClickListener
        // suppresses rapid repeat clicks before doClick runs. The same pattern repeats for each
        // image below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_passPaper_homeFragment, "field 'ivPassPaperHomeFragment' and " +
                "method 'onClick'");
        target.ivPassPaperHomeFragment = Utils.castView(view, R.id.iv_passPaper_homeFragment,
                "field 'ivPassPaperHomeFragment'", ImageView.class);
        view2131296680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_playGame_homeFragment, "field 'ivPlayGameHomeFragment' and " +
                "method 'onClick'");
        target.ivPlayGameHomeFragment = Utils.castView(view, R.id.iv_playGame_homeFragment,
                "field 'ivPlayGameHomeFragment'", ImageView.class);
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_freeTax_homeFragment, "field 'ivFreeTaxHomeFragment' and " +
                "method 'onClick'");
        target.ivFreeTaxHomeFragment = Utils.castView(view, R.id.iv_freeTax_homeFragment,
                "field 'ivFreeTaxHomeFragment'", ImageView.class);
        view2131296655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_iReading_homeFragment, "field 'ivIReadingHomeFragment' and " +
                "method 'onClick'");
        target.ivIReadingHomeFragment = Utils.castView(view, R.id.iv_iReading_homeFragment,
                "field 'ivIReadingHomeFragment'", ImageView.class);
        view2131296665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_iTrival_homeFragment, "field 'ivITrivalHomeFragment' and " +
                "method 'onClick'");
        target.ivITrivalHomeFragment = Utils.castView(view, R.id.iv_iTrival_homeFragment, "field " +
                "'ivITrivalHomeFragment'", ImageView.class);
        view2131296666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text views are only bound by id and type, with no listeners. unbind therefore just
        // nulls them and has nothing to detach.
        target.tvEnListenMusicHomeFragment = Utils.findRequiredViewAsType(source, R.id
                .tv_enlistenMusic_homeFragment, "field 'tvEnListenMusicHomeFragment'", TextView.class);
        target.tvListenMusicHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_listenMusic_homeFragment,
                "field 'tvListenMusicHomeFragment'", TextView.class);
        target.tvEnReadingHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_eniReading_homeFragment,
                "field 'tvEnReadingHomeFragment'", TextView.class);
        target.tvReadingHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_iReading_homeFragment,
                "field 'tvReadingHomeFragment'", TextView.class);
        target.tvEnITrivalHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_eniTrival_homeFragment,
                "field 'tvEnITrivalHomeFragment'", TextView.class);
        target.tvITrivalHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_iTrival_homeFragment,
                "field 'tvITrivalHomeFragment'", TextView.class);
        target.tvEnFreeTaxHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_enfreeTax_homeFragment,
                "field 'tvEnFreeTaxHomeFragment'", TextView.class);
        target.tvFreeTaxHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_freeTax_homeFragment,
                "field 'tvFreeTaxHomeFragment'", TextView.class);
        target.tvEnPassPaperHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_enpassPaper_homeFragment,
                "field 'tvEnPassPaperHomeFragment'", TextView.class);
        target.tvPassPaperHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_passPaper_homeFragment,
                "field 'tvPassPaperHomeFragment'", TextView.class);
        target.tvEnPlayGameHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_enplayGame_homeFragment,
                "field 'tvEnPlayGameHomeFragment'", TextView.class);
        target.tvPlayGameHomeFragment = Utils.findRequiredViewAsType(source, R.id.tv_playGame_homeFragment,
                "field 'tvPlayGameHomeFragment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly and does not
        // silently do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivListenMusicHomeFragment = null;
        target.ivPassPaperHomeFragment = null;
        target.ivPlayGameHomeFragment = null;
        target.ivFreeTaxHomeFragment = null;
        target.ivIReadingHomeFragment = null;
        target.ivITrivalHomeFragment = null;
        target.tvEnListenMusicHomeFragment = null;
        target.tvListenMusicHomeFragment = null;
        target.tvEnReadingHomeFragment = null;
        target.tvReadingHomeFragment = null;
        target.tvEnITrivalHomeFragment = null;
        target.tvITrivalHomeFragment = null;
        target.tvEnFreeTaxHomeFragment = null;
        target.tvFreeTaxHomeFragment = null;
        target.tvEnPassPaperHomeFragment = null;
        target.tvPassPaperHomeFragment = null;
        target.tvEnPlayGameHomeFragment = null;
        target.tvPlayGameHomeFragment = null;

        // Removing the listener drops the anonymous object that captured target, so the image view
        // no longer keeps the holder reachable through its click handler. The field is then nulled
        // so this binding drops the view as well.
        view2131296675.setOnClickListener(null);
        view2131296675 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
        view2131296655.setOnClickListener(null);
        view2131296655 = null;
        view2131296665.setOnClickListener(null);
        view2131296665 = null;
        view2131296666.setOnClickListener(null);
        view2131296666 = null;

        // Clearing target is what makes the null check above reject any later unbind.
        this.target = null;
    }
}
