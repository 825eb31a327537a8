/*
 * Shows one game player's profile. onCreate binds the views, sets the title, reads the "user_id"
 * intent extra and sends an HTTP request for that id. When the request succeeds, GameUtil parses
 * the response into a GamePlayerBean, and initGamePlayer copies its account, nickname, birthday,
 * constellation and region into text views and loads the avatar with Picasso. When it fails, the
 * error is only logged. Tapping the back-guide area finishes the activity.
 */
package com.renvodex.eastjourney.game.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.GameUtil;
import com.renvodex.eastjourney.game.bean.GamePlayerBean;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.view.CircleImageView;
import com.renvodex.eastjourney.view.RoundRectImageView;
import com.squareup.picasso.Picasso;

import okhttp3.Call;

public class GamePlayerInfoActivity extends BaseActivity {
  @BindView(R.id.tv_guide)
  TextView tvGuide;
  @BindView(R.id.iv_back_guide)
  ImageView ivBackGuide;
  @BindView(R.id.ll_back_guide)
  LinearLayout llBackGuide;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.iv_bookcrack_titlebar)
  ImageView ivBookcrackTitlebar;
  @BindView(R.id.tv_chatInfo_titlebar)
  TextView tvChatInfoTitlebar;
  @BindView(R.id.title_bar_layout)
  RelativeLayout titleBarLayout;
  @BindView(R.id.player_img)
  CircleImageView playerImg;
  @BindView(R.id.user_account_txt)
  TextView userAccountTxt;
  @BindView(R.id.user_nick_name_txt)
  TextView userNickNameTxt;
  @BindView(R.id.birthday_txt)
  TextView birthdayTxt;
  @BindView(R.id.constellation_txt)
  TextView constellationTxt;
  @BindView(R.id.location_txt)
  TextView locationTxt;
  @BindView(R.id.game1_logo_img)
  RoundRectImageView game1LogoImg;
  @BindView(R.id.game1_name_txt)
  TextView game1NameTxt;
  @BindView(R.id.game1_score_txt)
  TextView game1ScoreTxt;
  @BindView(R.id.game2_logo_img)
  RoundRectImageView game2LogoImg;
  @BindView(R.id.game2_name_txt)
  TextView game2NameTxt;
  @BindView(R.id.game2_score_txt)
  TextView game2ScoreTxt;
  @BindView(R.id.game3_logo_img)
  RoundRectImageView game3LogoImg;
  @BindView(R.id.game3_name_txt)
  TextView game3NameTxt;
  @BindView(R.id.game3_score_txt)
  TextView game3ScoreTxt;
  @BindView(R.id.game4_logo_img)
  RoundRectImageView game4LogoImg;
  @BindView(R.id.game4_name_txt)
  TextView game4NameTxt;
  @BindView(R.id.game4_score_txt)
  TextView game4ScoreTxt;


  /**
   * Replaced in onCreate by the intent extra. If the extra is absent, getStringExtra returns null
   * and the concatenation in sendRequestUserInfo writes "null" into the query.
   */
  private String mUserId = "";
  /**
   * Stays null until a response is parsed. initGamePlayer treats null as "no data" and blanks the
   * fields.
   */
  private GamePlayerBean   mGameBean = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_game_player_info);
    // Binding must follow setContentView, because the views are looked up in the content just set.
    ButterKnife.bind(this);
    tvGuide.setText(getString(R.string.detail_message));

    mUserId = this.getIntent().getStringExtra("user_id");
    // Sent only after mUserId is read, since the URL is built from it.
    sendRequestUserInfo();
  }

  @OnClick(R.id.ll_back_guide)
  public void onClick() {
    finish();
  }

  /**
   * In the null branch the text fields are cleared, but playerImg keeps whatever image it already
   * had.
   */
  private void initGamePlayer() {

    if (mGameBean == null) {
      userAccountTxt.setText("");
      userNickNameTxt.setText("");
      birthdayTxt.setText("");
      locationTxt.setText("");
      constellationTxt.setText("");
    } else {
      // The avatar URL is the resource base URL followed directly by the bean's avatar path, with
      // no separator added.
      Picasso.with(GamePlayerInfoActivity.this).load(Constants.url.BASE_URL_GAME_RESOURCE + mGameBean.getAvatar()).into(playerImg);
      userAccountTxt.setText(mGameBean.getAccount());
      userNickNameTxt.setText(mGameBean.getNickName());
      birthdayTxt.setText(mGameBean.getBirthDay());
      constellationTxt.setText(mGameBean.getConstellation());
      locationTxt.setText(mGameBean.getRegion());

    }
  }

  private HttpResponseListener mUserInfoListener = new HttpResponseListener() {
    @Override
    public void onSuccess(String response, int id, String type) {
      ILog.i("fyj", "GamePlayerInfoActivity.mUserInfoListener[onSuccess]:" + response);
      // Whatever processGamePlayer returns, including null, replaces the previous bean before the
      // views are refreshed.
      mGameBean = GameUtil.getInstance().processGamePlayer(response);
      initGamePlayer();
    }

    @Override
    public void onError(Call call, Exception e, int id, String type) {
      ILog.i("fyj", "GamePlayerInfoActivity.mUserInfoListener[onError]:" + e.getMessage());
    }
  };


  private void sendRequestUserInfo() {
    // The id is appended as a query parameter. For example, user id "42" gives GAME_PLAYER_INFO +
    // "&id_list=42".
    GameUtil.getInstance().htttpRequest(Constants.url.GAME_PLAYER_INFO + "&id_list=" + mUserId, mUserInfoListener);
  }
}
