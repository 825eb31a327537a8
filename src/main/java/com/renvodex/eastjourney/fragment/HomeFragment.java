/*
 * Fetches the home feed from Constants.url.HOME_URL and shows one RecyclerView list built from
 * banners and bottom ads held by MyApplication plus six channel entries parsed from the response.
 * Control runs from initData to getDataFromService, whose OkHttp callback posts the response
 * string to mHandler, which then calls processData. advertisementBeans and homeAdapter are shared
 * by onResume, processData and onActivityResult, and each of these rebuilds the adapter from the
 * current list. The search bar opens the search screen, a login result can open the add-trip
 * screen, and onDestroy releases the view, adapter, list and handler.
 */
package com.renvodex.eastjourney.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.adapter.home.HomeAdapter;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.base.BaseFragment;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.constant.MessageDef;
import com.renvodex.eastjourney.flight.activity.AddTrivalActivity;
import com.renvodex.eastjourney.network.NetState;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.search.MainSearchActivity;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    /**
     * processData writes these keys into each AdvertisementBean with setKey to mark whether it is
     * a banner, a channel tile or a bottom ad.
     */
    public static final String HOME_BANNER = "home_banner";
    public static final String HOME_CHANNEL = "home_channel";
    public static final String HOME_BOTTOM = "home_bottom";
    public static final int LOGIN_REQUESTCODE = 1010;

    @BindView(R.id.rv_homeFragment)
    RecyclerView rvHomeFragment;
    @BindView(R.id.searchLayout)
    View mSearchLayout;
    private HomeAdapter homeAdapter;

    /**
     * processData replaces this list with the one returned by getBannerAdv, then appends to it.
     * onDestroy clears it and sets it to null.
     */
    private List<AdvertisementBean> advertisementBeans = new ArrayList<>();

    private boolean isAlreadyLogin;
    private String ISLOGIN = "islogin";
    @BindView(R.id.ll_back_guide)
    LinearLayout llBackGuide;

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is made on every resume from whatever list is current, so before the first
        // response it wraps the initial empty list.
        homeAdapter = new HomeAdapter(context, advertisementBeans);
        rvHomeFragment.setAdapter(homeAdapter);
    }

    @Override
    public View initView() {
        View rootView = View.inflate(context, R.layout.home_fragment, null);
        ButterKnife.bind(this, rootView);
        llBackGuide.setVisibility(View.GONE);
        //增加搜索栏
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainSearchActivity.class);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();
        //插屏广告
        AppInterview.appInterView(MyApplication.getInstance(), "0100", "");
        String url = Constants.url.HOME_URL;
        // Any Throwable from starting the request is swallowed, so a failure here leaves the list
        // as it was without any message.
        try {
            getDataFromService(url);
        } catch (Throwable e) {
        }

    }

    private void getDataFromService(String url) {
        // Without a connection only a toast is shown. No request is sent and no loading dialog
        // appears.
        if (!NetState.getInstance().isNetWorkConnected()) {
            Toast.makeText(MyApplication.getInstance(), R.string.network_is_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        Activity act = getActivity();
        // The loading dialog is shown only when the host is a BaseActivity. The same check in
        // onError and onResponse dismisses it, so both outcomes close it.
        if (act != null && act instanceof BaseActivity) {
            try {
                ((BaseActivity) act).showLoadingDialog(true);
            } catch (Exception e) {
            }
        }
        // The response is not parsed in the callback. The string is handed to mHandler so that
        // processData runs on the thread that owns the handler.
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ILog.e("HomeFragment", "HomeFragement [getDataFromService]:" + e.getMessage());
                        Activity act = getActivity();
                        if (act != null && act instanceof BaseActivity) {
                            ((BaseActivity) act).dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        ILog.i("HomeFragment", "HomeFragement [onResponse]:" + response);

                        // mHandler is null after onDestroy, so a response that arrives later is
                        // logged but never parsed.
                        if (mHandler != null) {
                            Message msg = new Message();
                            msg.obj = response;
                            mHandler.sendMessage(msg);
                        }

                        Activity act = getActivity();
                        if (act != null && act instanceof BaseActivity) {
                            ((BaseActivity) act).dismissLoadingDialog();
                        }

                    }
                });
    }

    /**
     * Created without a Looper argument, so the handler is bound to the looper of the thread that
     * constructs the fragment. Every message it receives is treated as a response string.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            processData(msg.obj.toString());
        }
    };

    private void processData(String response) {

        Log.e("TAG", "home===" + response);
        // An empty or null response shows a no-data toast and returns before the cache, the list
        // or the adapter is touched.
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(MyApplication.getInstance(), context.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        } else {
            //成功之后添加缓存：
            advertisementBeans = new ArrayList<>();


            // The raw response is cached before parsing, so a response that later fails to parse
            // is still stored.
            EastJourneyPrference.saveAdCache(response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.optJSONObject("data");

                // Banners come from the application object, not from this response; the parsed
                // data object is used only for the channel section. Each banner is then tagged
                // HOME_BANNER.
                advertisementBeans = MyApplication.getInstance().getBannerAdv(2);
                // With a null or empty banner list, the adapter is shown over that list and the
                // method returns, so channels and bottom ads are skipped even if the response
                // contains them.
                if (advertisementBeans == null || advertisementBeans.isEmpty()) {

                    //没有banner时直接显示空列表
                    homeAdapter = new HomeAdapter(context, advertisementBeans);
                    rvHomeFragment.setAdapter(homeAdapter);
                    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    rvHomeFragment.setLayoutManager(manager);

                    return;
                }

                if (advertisementBeans != null && !advertisementBeans.isEmpty()) {
                    for (int i = 0; i < advertisementBeans.size(); i++) {
                        AdvertisementBean advertisementBean = advertisementBeans.get(i);
                        advertisementBean.setKey(HOME_BANNER);
                    }
                }

                //频道
                JSONObject channel = data.optJSONObject("Channel");
                // Six fixed keys are read from the Channel object. If data, Channel or any of
                // these entries is missing, a dereference below throws, and the catch leaves only
                // the banners in the list.
                JSONObject item_game = channel.optJSONObject("7");
                JSONObject item_travel = channel.optJSONObject("8");
                JSONObject item_free = channel.optJSONObject("9");
                JSONObject item_slip = channel.optJSONObject("10");
                JSONObject item_music = channel.optJSONObject("11");
                JSONObject item_read = channel.optJSONObject("12");

                int gameId = item_game.optInt("id");
                String gameUri = item_game.optString("img");
                String gameName = item_game.optString("text");
                // Unlike optString, getString throws JSONException when text_en is absent. That
                // also ends parsing at the catch, with only the banners added.
                String gameEnName = item_game.getString("text_en");

                int travelId = item_travel.optInt("id");
                String travelUri = item_travel.optString("img");
                String travelName = item_travel.optString("text");
                String travelEnName = item_travel.getString("text_en");


                int freeId = item_free.optInt("id");
                String freeUri = item_free.optString("img");
                String freeName = item_free.optString("text");
                String freeEnName = item_free.getString("text_en");

                int slipId = item_slip.optInt("id");
                String slipUri = item_slip.optString("img");
                String splipName = item_slip.optString("text");
                String splipEnName = item_slip.getString("text_en");

                int musicId = item_music.optInt("id");
                String musicUri = item_music.optString("img");
                String musicName = item_music.optString("text");
                String musicEnName = item_music.getString("text_en");

                int readId = item_read.optInt("id");
                String readUri = item_read.optString("img");
                String readName = item_read.optString("text");
                String readEnName = item_read.getString("text_en");

                AdvertisementBean game = new AdvertisementBean(HOME_CHANNEL, gameUri, gameId, gameName, gameEnName);
                AdvertisementBean travel = new AdvertisementBean(HOME_CHANNEL, travelUri, travelId, travelName, travelEnName);
                AdvertisementBean free = new AdvertisementBean(HOME_CHANNEL, freeUri, freeId, freeName, freeEnName);
                AdvertisementBean slip = new AdvertisementBean(HOME_CHANNEL, slipUri, slipId, splipName, splipEnName);
                AdvertisementBean music = new AdvertisementBean(HOME_CHANNEL, musicUri, musicId, musicName, musicEnName);
                AdvertisementBean read = new AdvertisementBean(HOME_CHANNEL, readUri, readId, readName, readEnName);

                advertisementBeans.add(game);
                advertisementBeans.add(travel);
                advertisementBeans.add(free);
                advertisementBeans.add(slip);
                advertisementBeans.add(music);
                advertisementBeans.add(read);

                //底部广告
                List<AdvertisementBean> bottomLeftAd = new ArrayList<>();
                List<AdvertisementBean> rightLeftAd = new ArrayList<>();

                // Bottom ads are split by their position value, and an ad whose position is
                // neither left nor right is ignored. The final order is banners, six channels,
                // left ad, right ad, so three banners give eleven items.
                List<AdvertisementBean> bottomAd = MyApplication.getInstance().getAdList(3);
                if (bottomAd != null && !bottomAd.isEmpty()) {
                    for (int i = 0; i < bottomAd.size(); i++) {
                        AdvertisementBean advertisementBean = bottomAd.get(i);

                        if ("left".equals(advertisementBean.getPositon())) {
                            bottomLeftAd.add(advertisementBean);
                        }

                        if ("right".equals(advertisementBean.getPositon())) {
                            rightLeftAd.add(advertisementBean);
                        }

                    }

                }

                //随机选取左边的广告
                int leftAdRandomIndex = (int) (Math.random() * (bottomLeftAd.size()));
                //随机选取右边的广告
                int rightAdRandomIndex = (int) (Math.random() * (rightLeftAd.size()));


                // Math.random() is in [0, 1), so scaling by the size and truncating gives an index
                // from 0 to size - 1. With three left ads and 0.72, the index is (int) 2.16 = 2.
                // If either side is empty, the index is 0 and get throws, so neither bottom ad is
                // added.
                AdvertisementBean leftAd = bottomLeftAd.get(leftAdRandomIndex);
                AdvertisementBean rightAd = rightLeftAd.get(rightAdRandomIndex);

                leftAd.setKey(HOME_BOTTOM);
                rightAd.setKey(HOME_BOTTOM);

                advertisementBeans.add(leftAd);
                advertisementBeans.add(rightAd);

            } catch (Exception e) {
                // Parse errors are only printed. The code after the catch still builds the adapter
                // over whatever was added before the failure.
                e.printStackTrace();
            }

            homeAdapter = new HomeAdapter(context, advertisementBeans);
            rvHomeFragment.setAdapter(homeAdapter);
            // A new vertical LinearLayoutManager is attached each time the list is rebuilt here.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rvHomeFragment.setLayoutManager(manager);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Returning from the add-trip screen only rebuilds the adapter over the current list; no
        // new request is made.
        if (requestCode == MessageDef.ADD_AIR_PLANE_ROUNT) {
            //修改数据返回到首页刷新数据
            homeAdapter = new HomeAdapter(context, advertisementBeans);
            rvHomeFragment.setAdapter(homeAdapter);
        }
        //如果登录之后且是登录跳转过来
        else if (requestCode == LOGIN_REQUESTCODE) {

            if (data != null) {
                isAlreadyLogin = data.getBooleanExtra(ISLOGIN, false);
                if (isAlreadyLogin) {
                    // The add-trip screen is started through the host activity's
                    // startActivityForResult, so its result goes to that activity under
                    // ADD_AIR_PLANE_ROUNT. A null intent or a false or missing islogin extra does
                    // nothing.
                    Intent intent = new Intent(context, AddTrivalActivity.class);
                    ((Activity) context).startActivityForResult(intent, MessageDef.ADD_AIR_PLANE_ROUNT);
                }
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown detaches the adapter and layout manager, clears the shared list and removes
        // pending handler messages. Setting mHandler to null is what makes onResponse drop later
        // responses.
        if (rvHomeFragment != null) {
            rvHomeFragment.setLayoutManager(null);
            rvHomeFragment.setAdapter(null);
            rvHomeFragment = null;
        }
        if (homeAdapter != null) {
            homeAdapter.clear();
            homeAdapter = null;
        }
        if (advertisementBeans != null) {
            advertisementBeans.clear();
            advertisementBeans = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
