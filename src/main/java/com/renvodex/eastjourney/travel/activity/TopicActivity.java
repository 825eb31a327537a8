/*
 * Shows one travel topic with its paginated reply list and lets the user publish a reply. The
 * topic arrives either as a serialized TravelBean in the intent or, when opened from a banner, as
 * a topic id whose detail is fetched over the network. sendToplicReplyRequest loads pages keyed by
 * mLastId, and addTopic merges each page into mTravelTopicReplyList and switches the empty view. A
 * scroll listener asks for the next page once the last item is visible. Publishing a reply resets
 * mLastId so the list is reloaded, and going back returns the intent with the topic and its join
 * count under result code 44.
 */
package com.renvodex.eastjourney.travel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.constant.MessageDef;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.travel.adapter.TopicAdapter;
import com.renvodex.eastjourney.travel.bean.TravelBean;
import com.renvodex.eastjourney.travel.bean.TravelTopicReplyBean;
import com.renvodex.eastjourney.travel.utils.TravelUtil;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TopicActivity extends BaseActivity implements View.OnClickListener {

	private List<TravelTopicReplyBean> mTravelTopicReplyList = new ArrayList<>();
	private TopicAdapter mAdapter;
	private TravelBean mTravel = null;                    //该参数由列表文章中的文章点击跳转传进来的
	/**
	 * Paging cursor: any negative value means no page is loaded yet or a reload is pending, so the
	 * next request omits last_id; otherwise it holds the lastId taken from the last merged page.
	 */
	private long mLastId = -1;
	private boolean mIsFromBanner = false;
	private String mTopicId = "";  //当从广告点击进入该界面时需要从url拼接字符串的id
	View mBackView;
	TextView mPushTopicTxt;
	LinearLayout pushTopicReplyLl;
	TextView tvGuide;
	private RecyclerView mTopicRecyclerView;
	/**
	 * Last visible adapter position, updated on every scroll and read when scrolling stops to
	 * decide whether to load the next page.
	 */
	private int lastVisibleItem = 0;
	View mEmptyLayout;
	/**
	 * Stays true until the first reply response or error arrives; while it is true, an empty or
	 * failed result shows no "no more records" toast.
	 */
	private boolean mFirstRequestReplyComment = true;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hua_ti);
		mTravel = (TravelBean) getIntent().getSerializableExtra("topic");
		mIsFromBanner = getIntent().getBooleanExtra("fromBanner", false);      //当从banner进入时需要手动去请求文章详情
		mTopicId = getIntent().getStringExtra("topic_id");          //从banner进入界面时，该字段有值，从列表进入则该字段为空
		// The detail request is asynchronous, so initView runs before it returns; if mTravel is
		// still null there, the recycler is built later in requestTopicDetail's success callback.
		if (mIsFromBanner) {
			requestTopicDetail(mTopicId);
		}
		initView();
		AppInterview.appInterView(this, "0700", "");
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initView() {
		tvGuide = (TextView) findViewById(R.id.tv_guide);
		mBackView = findViewById(R.id.ll_back_guide);
		tvGuide.setText(R.string.travel_topic_detail_title);
		mBackView.setOnClickListener(this);
		pushTopicReplyLl = (LinearLayout) findViewById(R.id.push_topic_reply_ll);
		pushTopicReplyLl.setOnClickListener(this);
		mPushTopicTxt = (TextView) findViewById(R.id.push_topic_txt);
		if(mTravel != null) {
			initTopRecyclerView();
		}
		// The empty view starts shown until addTopic receives replies; the first reply request
		// goes out right away, using mTopicId when no topic bean is loaded yet.
		setEmptyLayoutShow(true);
		sendToplicReplyRequest();
		Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_huati_fabu);
		int size = getResources().getDimensionPixelSize(R.dimen.east_dip_16);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to a 16dip
		// square first; with the default empty bounds the icon would not be drawn.
		rightDrawable.setBounds(0, 0, size, size);
		mPushTopicTxt.setCompoundDrawables(null, null, rightDrawable, null);
		mPushTopicTxt.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.east_dip_6));
	}

	//初始化顶部recyclerView
	private void initTopRecyclerView() {
		mTopicRecyclerView = (RecyclerView) findViewById(R.id.topicRecyclerView);
		mAdapter = new TopicAdapter(this, mTravel, mTravelTopicReplyList);
		mTopicRecyclerView.setAdapter(mAdapter);
		final LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mTopicRecyclerView.setLayoutManager(lm);
		// setOnScrollListener replaces any earlier listener, and the callbacks read the mAdapter
		// field, so repeated calls leave one listener working with the newest adapter.
		mTopicRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (mAdapter != null) {
					// The footer is made visible on any scroll state change; each reply response
					// or error hides it again.
					mAdapter.setFootVisible(View.VISIBLE);
				}
				// Loads more only when scrolling stops with the final adapter position visible:
				// with 11 adapter items, lastVisibleItem 10 gives 10 + 1 == 11 and starts a
				// request 1500 ms later.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							sendToplicReplyRequest();
						}
					}, 1500);
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				lastVisibleItem = lm.findLastVisibleItemPosition();
			}
		});
	}

	/**
	 * 请求话题的具体内容
	 */
	private void requestTopicDetail(String topicId) {
		String url = ConstantsUtil.getInstance().getUrlWithId(topicId, Constants.url.TRAVEL_TOPIC_DETAIL_SUFFIX);
		TravelUtil.getInstance().httpRequest(url, new HttpResponseListener() {
			@Override
			public void onSuccess(String response, int id, String type) {
				ILog.i(TopicActivity.class.getSimpleName(), "TopicActivity.requestTopicDetail [onSuccess]:" + response);
				mTravel = TravelUtil.getInstance().processTopicDetail(TopicActivity.this, response);
                // Writing the bean back under "topic" means the intent returned by the back button
                // carries this refreshed bean, not the one the screen was started with.
                getIntent().putExtra("topic", mTravel);
				// Builds a new adapter on every successful fetch that has a topic, including the
				// refetch after publishing.
				if (mTravel != null) {
					initTopRecyclerView();
				}
			}

			@Override
			public void onError(Call call, Exception e, int id, String type) {
				// Failures are only logged; the screen keeps whatever topic it had, or none.
				ILog.i(TopicActivity.class.getSimpleName(), "TopicActivity.requestTopicDetail [onError]:" + e.getMessage());

			}
		});
	}

	public void sendToplicReplyRequest() {
		String travelId;
		// The topic id comes from the loaded bean when there is one, otherwise from the banner's
		// topic_id extra; with neither, no request is sent.
		if(mTravel == null) {
			travelId = mTopicId;
		} else {
			travelId = mTravel.getId();
		}
		if(!TextUtils.isEmpty(travelId)) {
			String url;
			// The first page or a reload omits last_id; later pages send the cursor, so mLastId 30
			// adds "&last_id=30" before the token.
			if(mLastId < 0) {
				url = Constants.url.TRAVEL_TOPIC_REPLY_LIST + "&topic_id=" + travelId + "&token=" + CacheDataUtils.getToken(this);
			} else {
				url = Constants.url.TRAVEL_TOPIC_REPLY_LIST + "&topic_id=" + travelId + "&last_id=" + mLastId + "&token=" + CacheDataUtils.getToken(this);
			}
			TravelUtil.getInstance().httpRequestStringCallBack(url, new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ILog.i(com.renvodex.eastjourney.travel.activity.TopicActivity.class.getSimpleName(), "sendToplicReplyRequest.onError:" + e.getMessage());
					// Shows "no more records" only after the first response, so opening a topic
					// with no replies stays silent; both callbacks clear the flag and hide the
					// footer.
					if(!mFirstRequestReplyComment) {
						Toast.makeText(TopicActivity.this, TopicActivity.this.getString(R.string.no_more_record), Toast.LENGTH_SHORT).show();
					}
					mFirstRequestReplyComment = false;
					if (mAdapter != null) {
						mAdapter.setFootVisible(View.GONE);
					}
				}

				@Override
				public void onResponse(String response, int id) {
					List<TravelTopicReplyBean> list = TravelUtil.getInstance().processTopicReplyList(TopicActivity.this, response);
					if(list == null || list.isEmpty()) {
						if(!mFirstRequestReplyComment) {
							Toast.makeText(TopicActivity.this, TopicActivity.this.getString(R.string.no_more_record), Toast.LENGTH_SHORT).show();
						}
						mFirstRequestReplyComment = false;

					}
					// addTopic also runs for null or empty lists so that it can switch the empty
					// view.
					addTopic(list);
                    ILog.i(com.renvodex.eastjourney.travel.activity.TopicActivity.class.getSimpleName(), "TopicActivity.mRequestTopicReplyListListener[onSuccess] addTopic:list" + String.valueOf(list));
					if (mAdapter != null) {
						mAdapter.setFootVisible(View.GONE);
					}
				}
			});
		}
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back_guide:
				Intent intent = getIntent();
				// The result is set only when a topic is loaded: the same intent, which carries
				// the "topic" bean, gets joinNum and code 44, which TravelActivity checks; without
				// a topic the screen just finishes.
				if(mTravel != null){
					intent.putExtra("joinNum", mTravel.getJoinNum());
					setResult(44, getIntent());
				}
				finish();
				break;
			case R.id.push_topic_reply_ll:    //点击跳转到发布话题评论界面
				Intent inten = new Intent(this, PublishTopicActivity.class);
				if(mTravel != null){
					// Publishing needs a loaded topic; with none, the tap does nothing.
					inten.putExtra("topicId", mTravel.getId());
					startActivityForResult(inten, MessageDef.PUSH_TOPIC_REPLY);
				}
				break;
		}
	}


	/**
	 * The empty view is inflated once, on first use; later calls only switch its visibility.
	 */
	private void setEmptyLayoutShow(boolean show) {
		if (mEmptyLayout == null) {
			mEmptyLayout = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
		}
		if (show) {
			mEmptyLayout.setVisibility(View.VISIBLE);
		} else {
			mEmptyLayout.setVisibility(View.GONE);
		}
	}

	private void addTopic(List<TravelTopicReplyBean> list) {
		// onDestroy sets the list to null, so a response that arrives afterwards gets a fresh list
		// here instead of failing.
		if(mTravelTopicReplyList == null) {
			mTravelTopicReplyList = new ArrayList<>();
		}
		if(list != null && !list.isEmpty()) {
			// First page: the list is empty, so the page is inserted and its first item's lastId
			// becomes the cursor.
			if(mTravelTopicReplyList.isEmpty()) {
				mLastId =list.get(0).getLastId();
				mTravelTopicReplyList.addAll(0, list);
				if (mAdapter != null) {
					mAdapter.setTopicReplyList(mTravelTopicReplyList);
				}
			} else if(mLastId == -1) {    //重新加载时用新数据替换整个列表
				// Reached after a reply is published, because onActivityResult sets mLastId to -1,
				// so the refreshed first page takes the place of the old items.
				mTravelTopicReplyList.clear();
				mTravelTopicReplyList.addAll(list);
				mLastId = list.get(0).getLastId();
			} else  {                 //上拉加载更多，只追加与上次不同的数据
				long curLastId = mTravelTopicReplyList.get(mTravelTopicReplyList.size()-1).getLastId();
				long newListId = list.get(0).getLastId();
				// If the current last item has lastId 20 and the page starts with 20, the same
				// page came back and is dropped; if it starts with 30, it is appended and 30
				// becomes the cursor.
				if(newListId != curLastId) {
					mTravelTopicReplyList.addAll(mTravelTopicReplyList.size(), list);
					mLastId = newListId;
				}
			}
			// Any non-empty page hides the empty view, even one dropped as a duplicate.
			setEmptyLayoutShow(false);
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		} else {
			if(mTravelTopicReplyList.isEmpty()) {
				setEmptyLayoutShow(true);
			} else {
				setEmptyLayoutShow(false);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ILog.i("fyj", "TopicActivity[onActivityResult].requestCode:" + requestCode);
		// Forwarded only for RESULT_OK while an adapter exists; otherwise the result, including a
		// publish result, is ignored.
		if(resultCode == Activity.RESULT_OK && mAdapter != null) {
			mAdapter.onActivityResult(requestCode, resultCode, data);
            if(requestCode == MessageDef.PUSH_TOPIC_REPLY) {
				ILog.i("fyj", "TopicActivity[onActivityResult].requestCode:" + requestCode);
				// Resetting the cursor makes the next request fetch the first page and makes
				// addTopic replace the list rather than append to it.
				mLastId = -1;
				sendToplicReplyRequest();
				// When the publish screen returns a topic id, the detail is fetched again, which
				// updates mTravel and builds a new adapter.
				if(data != null) {
					String id = data.getStringExtra("topicId");
					if(!TextUtils.isEmpty(id)) {
						requestTopicDetail(id);
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mTravelTopicReplyList != null) {
			mTravelTopicReplyList.clear();
			mTravelTopicReplyList = null;
		}
		mTravel = null;
		fixInputMethodManagerLeak(this);
	}

	// 通过反射清除 InputMethodManager 持有的视图引用，避免 Activity 泄漏
	public void fixInputMethodManagerLeak(Context destContext) {
		if (destContext == null) {
			return;
		}

		try {
			InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm == null) {
				return;
			}

			// All three field lookups happen before anything is cleared, so if any field is
			// missing the NoSuchFieldException is caught below and none of the three is cleared.
			Field f_mCurRootView = imm.getClass().getDeclaredField("mCurRootView");
			Field f_mServedView = imm.getClass().getDeclaredField("mServedView");
			Field f_mNextServedView = imm.getClass().getDeclaredField("mNextServedView");
			Object obj_get = null;

			if (!f_mCurRootView.isAccessible()) {
				f_mCurRootView.setAccessible(true);
			}
			// Each field is made accessible, read, and set to null only when it holds a value.
			obj_get = f_mCurRootView.get(imm);

			if (obj_get != null) {
				f_mCurRootView.set(imm, null);
			}


			if (!f_mServedView.isAccessible()) {
				f_mServedView.setAccessible(true);
			}
			obj_get = f_mServedView.get(imm);

			if (obj_get != null) {
				f_mServedView.set(imm, null);
			}

			if (!f_mNextServedView.isAccessible()) {
				f_mNextServedView.setAccessible(true);
			}
			obj_get = f_mNextServedView.get(imm);

			if (obj_get != null) {
				f_mNextServedView.set(imm, null);
			}

		} catch (Throwable t) {
			// Any reflection failure is only printed, so onDestroy carries on.
			t.printStackTrace();
		}
	}
}
