/*
 * Inflates the passport tab, hides its back button, and keeps the title bar's unread-chat figure
 * current while the user is logged in. The figure is requested when data is first loaded, each
 * time the tab is shown again, and after a return from a chat or a successful login. Taps on the
 * rows and icon are turned into an intent by PasspaperHomeActivity.intentFor, or into the login
 * screen when a new login is needed. The ReLoginUtils made in initView must exist before initData,
 * onHiddenChanged or onClick run.
 */
package com.renvodex.eastjourney.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.passpaper.PasspaperHomeActivity;
import com.renvodex.eastjourney.base.BaseFragment;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.utils.ReLoginUtils;

/**
 * MainActivity's second tab: the passport home's rows (chat rooms) and its title-bar icon (the
 * conversations, with the unread figure). It starts them through the activity, which hands the
 * results 1011 (back from a chat) and 1008 (back from the login) on to this fragment.
 */
public class PaperFragment extends BaseFragment {
    /**
     * onActivityResult tests requestCode against these same constants, so the values used in
     * onClick and the checks there must stay the same.
     */
    private static final int CHAT_REQUESTCODE = 1011;
    private static final int LOGIN_REQUESTCODE = 1008;
    /**
     * Key of the boolean extra in the login result; only true counts as a completed login.
     */
    private String ISLOGIN = "islogin";

    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.ll_back_guide)
    LinearLayout llBackGuide;
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView ivBookcrackTitlebar;
    @BindView(R.id.tv_chatInfo_titlebar)
    TextView tvChatInfoTitlebar;
    @BindView(R.id.iv_sameDestination_paper_home)
    ImageView ivSameDestinationPaperHome;
    @BindView(R.id.img1_plane)
    ImageView img1Plane;
    @BindView(R.id.img2_plane)
    ImageView img2Plane;
    @BindView(R.id.img3_plane)
    ImageView img3Plane;
    @BindView(R.id.img4_plane)
    ImageView img4Plane;
    @BindView(R.id.img1_destination)
    ImageView img1Destination;
    @BindView(R.id.img2_destination)
    ImageView img2Destination;
    @BindView(R.id.img3_destination)
    ImageView img3Destination;
    @BindView(R.id.img4_destination)
    ImageView img4Destination;
    @BindView(R.id.img1_play)
    ImageView img1Play;
    @BindView(R.id.img2_play)
    ImageView img2Play;
    @BindView(R.id.img3_play)
    ImageView img3Play;
    @BindView(R.id.img4_play)
    ImageView img4Play;
    @BindView(R.id.img1_young)
    ImageView img1Young;
    @BindView(R.id.img2_young)
    ImageView img2Young;
    @BindView(R.id.img3_young)
    ImageView img3Young;
    @BindView(R.id.img4_young)
    ImageView img4Young;

    /**
     * Created in initView and read by initData, onHiddenChanged and onClick, so initView must run
     * before any of them.
     */
    private ReLoginUtils reLoginUtils;

    @Override
    public View initView() {
        View rootView = View.inflate(context, R.layout.fragment_paper, null);
        // Must precede the setVisibility call below, since llBackGuide is null until the binding
        // has run.
        ButterKnife.bind(this, rootView);
        // A tab has nothing to go back to.
        llBackGuide.setVisibility(View.GONE);
        reLoginUtils = new ReLoginUtils(context);
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();
        // The unread count is asked for only when no new login is needed; otherwise the title bar
        // figure is left as it is.
        if (!reLoginUtils.isNeedReLogin("")) {
            PasspaperHomeActivity.requestUnreadCount(tvChatInfoTitlebar);
        }
    }

    /** Shown again (chats may have been read elsewhere, as through the home page's passport icon). */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !reLoginUtils.isNeedReLogin("")) {
            PasspaperHomeActivity.requestUnreadCount(tvChatInfoTitlebar);
        }
    }

    @OnClick({R.id.iv_bookcrack_titlebar, R.id.iv_sameDestination_paper_home, R.id.iv_donghangPassenger_paper_home,
            R.id.rl_byplane_paper_home, R.id.rl_destination_paper_home, R.id.rl_playgame_paper_home, R.id.rl_young_paper_home})
    public void onClick(View view) {
        Intent intent = PasspaperHomeActivity.intentFor(context, view.getId());
        // A null intent means intentFor has no screen for this view id; the tap is dropped before
        // any login check.
        if (intent == null) {
            return;
        }
        // Started through the activity, so that the request codes reach MainActivity unchanged.
        if (reLoginUtils.isNeedReLogin("")) {
            ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), LOGIN_REQUESTCODE);
        } else {
            ((Activity) context).startActivityForResult(intent, CHAT_REQUESTCODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from a chat refreshes the count, whatever its resultCode. A login refreshes
        // only when its data carries islogin=true, so a cancelled login with null data changes
        // nothing.
        if (requestCode == CHAT_REQUESTCODE
                || (requestCode == LOGIN_REQUESTCODE && data != null && data.getBooleanExtra(ISLOGIN, false))) {
            PasspaperHomeActivity.requestUnreadCount(tvChatInfoTitlebar);
        }
    }
}
