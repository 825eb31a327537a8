/*
 * Binds a list of topic replies to list rows and handles liking a reply. getView fills each row
 * from a TravelTopicReplyBean and stores that bean as the tag of the row's like TextView. Later
 * handlers read the bean back from that tag, so tag, bean and TextView stay linked. A like tap
 * goes through sendFavour, which starts LoginActivity with request code 10 when a token is
 * missing. onActivityResult repeats sendFavour for the last tapped row after login. The two
 * listener classes parse server JSON and update the row's like icon, count and locally recorded
 * like state.
 */
package com.renvodex.eastjourney.travel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.constant.MessageDef;
import com.renvodex.eastjourney.dialog.CommonDialog;
import com.renvodex.eastjourney.dialog.ShowImageDialog;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.travel.bean.TravelTopicReplyBean;
import com.renvodex.eastjourney.travel.utils.TravelUtil;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * A ListView adapter whose rows are reply items with avatar, name, text, up to three thumbnails
 * and a like counter. It must not be used after clear(), because clear() nulls the context and the
 * list.
 */
public class TravelTopicReplyAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private List<TravelTopicReplyBean> mList = new ArrayList<TravelTopicReplyBean>();
	private Context mContext;
	/**
	 * Set to true by RefreshTokenListener once a token refresh answer arrives, and reset by
	 * sendFavour when both tokens exist. RequestFavourListener reads it to show a plain error
	 * instead of asking for another refresh.
	 */
	boolean mIsRefreshToken = false;
	/**
	 * Pixel size from the east_dip_41 dimension, used as both width and height for each
	 * centre-cropped reply thumbnail.
	 */
	private int mImageSize = 0;
	/**
	 * The like TextView from the latest sendFavour call. Because getView tags it with its bean,
	 * onActivityResult can recover the reply id from it after login.
	 */
	private TextView mCurTxt = null;
	private String mReplyId = "";
	/**
	 * Pixel size from east_dip_4, set as the padding between the like icon and its text in the
	 * four-argument favourSuccessFresh.
	 */
	private int mFavourPadding = 0;
	private ShowImageDialog mDialog = null;
	private CommonDialog mCommonDialog = null;

	public TravelTopicReplyAdapter(Context context,
			List<TravelTopicReplyBean> items){
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null list the adapter keeps its empty ArrayList, so getCount returns 0 instead of
		// throwing.
		if(items != null){
			mList = items;
		}
		mImageSize = mContext.getResources().getDimensionPixelSize(R.dimen.east_dip_41);
		mFavourPadding = mContext.getResources().getDimensionPixelSize(R.dimen.east_dip_4);
	}
	
	/**
	 * Stores the caller's list reference itself. A null or empty list is ignored and the previous
	 * rows stay. It does not call notifyDataSetChanged, so the caller must refresh the view.
	 */
	public void setTopicReplyList(List<TravelTopicReplyBean> list){
		if(list != null && !list.isEmpty()){
			mList = list;
		}
	}
	
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Standard holder reuse: views are looked up once when a row is inflated and cached in the
		// tag. Recycled rows skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.travel_topic_reply_item_less_than_3, null);
			viewHolder.userIconCircleImg = (CircleImageView) convertView
					.findViewById(R.id.user_icon_circle_img);
			viewHolder.userNameTxt = (TextView) convertView
					.findViewById(R.id.user_name_txt);
			viewHolder.favourLayout = (FrameLayout) convertView
					.findViewById(R.id.favour_layout);
			viewHolder.favourTxt = (TextView) convertView
					.findViewById(R.id.favour_txt);
			viewHolder.topicContentTxt = (TextView) convertView
					.findViewById(R.id.topic_content_txt);
			viewHolder.reply1Img = (ImageView) convertView.findViewById(R.id.reply_1_img);
			viewHolder.reply2Img = (ImageView) convertView.findViewById(R.id.reply_2_img);
			viewHolder.reply3Img = (ImageView) convertView.findViewById(R.id.reply_3_img);
			viewHolder.topicImgLl = (LinearLayout) convertView.findViewById(R.id.topic_img_ll);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final TravelTopicReplyBean bean = mList.get(position);
		// The bean is attached to the like TextView so click handlers, onActivityResult and both
		// listeners can recover the reply id and update its like count.
		viewHolder.favourTxt.setTag(bean);
		Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + bean.getUserAvatar()).error(R.drawable.avatar_default).into(viewHolder.userIconCircleImg);
		viewHolder.userNameTxt.setText(bean.getUserNickName());
		viewHolder.topicContentTxt.setText(bean.getReplyContent());
		ILog.i("fyj", "TravelTopicReplyAdapter[getView]:position:" + position + " id:" + bean.getId() + " isFavour:" + bean.getPraiseState() + " favour list:" + EastJourneyPrference.getTravelTopicReplyFavour());
		// Paints the like state on each bind, since a recycled row may still show another reply's
		// icon and count.
		favourSuccessFresh(bean.getId(),viewHolder.favourTxt,bean.getPraiseState(),bean.getLoveNum());
		final List<String> replyImgList = mList.get(position).getReplyPicList();
		// Thumbnails show only when the reply has pictures. All three views are made visible
		// first, then the branches hide the unused ones. For example, two pictures load slots one
		// and two and hide slot three.
		if(replyImgList != null && !replyImgList.isEmpty()){
			viewHolder.topicImgLl.setVisibility(View.VISIBLE);
			viewHolder.reply1Img.setVisibility(View.VISIBLE);
			viewHolder.reply2Img.setVisibility(View.VISIBLE);
			viewHolder.reply3Img.setVisibility(View.VISIBLE);
			int size = mList.get(position).getReplyPicList().size();
			if(size == 0){
				viewHolder.reply1Img.setVisibility(View.GONE);
				viewHolder.reply2Img.setVisibility(View.GONE);
				viewHolder.reply3Img.setVisibility(View.GONE);
				viewHolder.topicImgLl.setVisibility(View.GONE);
			}else if(size == 1){
				final String firstImgUrl = replyImgList.get(0);
				// Each image URL is the resource base URL plus the stored path, resized to
				// mImageSize square and centre-cropped.
				Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(0)).resize(mImageSize, mImageSize).centerCrop().into(viewHolder.reply1Img);
				viewHolder.reply1Img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog = new ShowImageDialog(mContext,replyImgList,1);
						mDialog.show();
					}
				});
				viewHolder.reply2Img.setVisibility(View.GONE);
				viewHolder.reply3Img.setVisibility(View.GONE);
			}else if(size == 2){
				Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(0)).resize(mImageSize, mImageSize).centerCrop().into(viewHolder.reply1Img);
				Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(1)).resize(mImageSize, mImageSize).centerCrop().into(viewHolder.reply2Img);
				viewHolder.reply3Img.setVisibility(View.GONE);
			}else if(size == 3){
				Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(0)).resize(mImageSize, mImageSize).centerCrop().into(viewHolder.reply1Img);
				Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(1)).resize(mImageSize, mImageSize).centerCrop().into(viewHolder.reply2Img);
				Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(2)).resize(mImageSize, mImageSize).centerCrop().into(viewHolder.reply3Img);
			}
		}else{
			viewHolder.topicImgLl.setVisibility(View.GONE);
		}
		
		
		// The click lands on the layout, so the like TextView is found inside it. A reply counts
		// as liked if the server state is "1" or TravelUtil has recorded its id locally. A liked
		// reply is only repainted and a toast shown; no request is made.
		viewHolder.favourLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("1".equals(bean.getPraiseState()) || TravelUtil.getInstance().judgeTopicReplyIsFavour(bean.getId())){
					favourSuccessFresh((TextView) v.findViewById(R.id.favour_txt),true);
					Toast.makeText(mContext, R.string.travel_topic_already_favour, Toast.LENGTH_SHORT).show();
				}else{
					sendFavour(bean.getId(),(TextView) v.findViewById(R.id.favour_txt));
					ILog.i("fyj", "TravelTopicReplyAdapter.getView[viewHolder.favourLayout.setOnClickListener]:" + position);
				}
			}
		});
		
		//查看话题回复大图
		viewHolder.reply1Img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v.isShown()){
					mDialog = new ShowImageDialog(mContext,replyImgList,1);
					mDialog.show();
				}
			}
		});
		
		viewHolder.reply2Img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v.isShown()){
					mDialog = new ShowImageDialog(mContext,replyImgList,2);
					mDialog.show();
				}
			}
		});
		
		viewHolder.reply3Img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v.isShown()){
					mDialog = new ShowImageDialog(mContext,replyImgList,3);
					mDialog.show();
				}
			}
		});
		
		return convertView;
	}
	
	//一处点赞操作
	public void sendFavour(String replyId,TextView textView){
		mCurTxt = textView;
		if (TextUtils.isEmpty(CacheDataUtils.getToken(mContext)) ||
				 TextUtils.isEmpty(CacheDataUtils.getRefreshToken(MyApplication.getInstance()))  ){
			 Intent intent = new Intent(mContext,LoginActivity.class);
			 intent.putExtra("isFromTravel", true);
			 intent.putExtra("operateType", "favour");
			 ((Activity)mContext).startActivityForResult(intent, 10);
		}else{
			mIsRefreshToken = false;
		}
	}
	
	//显示收藏的状态
	private void favourSuccessFresh(String replyId,TextView textView,String isFavour,int loveNum){
		if(textView != null){
			ILog.i("fyj", "TravelTopicReplydapter[favourSuccessFresh].position:"+ textView.getTag() + " isFavour:" +isFavour + "  loveNum:" + loveNum + "  replyId:" + replyId);
			if("1".equals(isFavour) || TravelUtil.getInstance().judgeTopicReplyIsFavour(replyId)){
				Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.favour_click);
				leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
				textView.setCompoundDrawables(leftDrawable, null, null, null);
				textView.setTextColor(mContext.getResources().getColor(R.color.holo_red_dark));
				textView.setCompoundDrawablePadding(mFavourPadding);
			}else{
				Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.favour_no_click);
				leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
				textView.setCompoundDrawables(leftDrawable, null, null, null);
				textView.setTextColor(mContext.getResources().getColor(R.color.color_757575));
				textView.setCompoundDrawablePadding(mFavourPadding);
			}
			if(loveNum > 0){
				textView.setText(mContext.getString(R.string.zan) + loveNum);
			}else{
				textView.setText(mContext.getString(R.string.zan));
			}
		}
	}
	
	/**
	 * Changes only the icon and text colour. Text and icon padding keep whatever the last bind or
	 * count update set.
	 */
	private void favourSuccessFresh(TextView textView,boolean isFavour){
		ILog.i("fyj", "TravelTopicReplyAdapter[favourSuccessFresh]:position:" + textView.getTag() + " favour:" + textView.getText());
		if(textView != null){
			if(isFavour){
				Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.favour_click);
				leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
				textView.setCompoundDrawables(leftDrawable, null, null, null);
				textView.setTextColor(mContext.getResources().getColor(R.color.holo_red_dark));
			}else{
				Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.favour_no_click);
				leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
				textView.setCompoundDrawables(leftDrawable, null, null, null);
				textView.setTextColor(mContext.getResources().getColor(R.color.color_757575));
			}	
		}
	}
	
	//处理登陆跳转后刷新显示UI问题
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ILog.i("fyj","TopicActivity[onActivityResult].requestCode:" + requestCode);
		if(requestCode == 10  && data != null && data.hasExtra("operateType")){
			String operateType = data.getStringExtra("operateType");
			ILog.i("fyj", "SpecialArticleDetailActivity.onActivityResult:operateType:" +operateType);
			if(resultCode == 10){
				if(mCurTxt != null && mCurTxt.getTag() != null){
					sendFavour(((TravelTopicReplyBean)mCurTxt.getTag()).getId(), mCurTxt);
				}
			}else if(requestCode == MessageDef.PUSH_TOPIC_REPLY){
				ILog.i("fyj","TopicActivity[onActivityResult].requestCode:" + requestCode);
			}
		}
	}
	
	//去除点赞数量中的中文内容
	private int drawNumFromStr(String str){
		int num = 0;
		String regEx = "[^0-9]";   
        Pattern p = Pattern.compile(regEx);
        String result = p.matcher(str).replaceAll("").trim();
        if(!TextUtils.isEmpty(result)){
        	try{
        		num = Integer.parseInt(result);
        	}catch(Exception e){
        		
        	}
        }
        return num;
	}
	
	/**
	 * Releases the inflater, context and list, and closes any open dialogs. After this every other
	 * adapter method would hit a null field, so it must be the last call.
	 */
	public void clear(){
		mInflater = null;
        mContext = null; 
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if(mCommonDialog != null){
        	mCommonDialog.clear();
        	mCommonDialog = null;
        }
        if(mDialog != null){
        	mDialog.clear();
        	mDialog = null;
        }
	}
	
	/**
	 * Caches the row's child views so getView on a recycled row only rebinds data.
	 */
	class ViewHolder {
		CircleImageView userIconCircleImg; //用户头像
		TextView userNameTxt; //用户姓名
		FrameLayout favourLayout;
		TextView favourTxt; //点赞
		TextView topicContentTxt; //正文
		ImageView reply1Img;//回复的第一张图片
		ImageView reply2Img;//回复的第二张图片
		ImageView reply3Img;//回复的第三张图片
		LinearLayout topicImgLl;//专题回复的图片组
	}
	
	/**
	 * Handles the answer to a token refresh started for one like TextView, which it keeps in order
	 * to retry the like afterwards.
	 */
	class RefreshTokenListener implements HttpResponseListener{
		private TextView textView = null;
		
		RefreshTokenListener(TextView tv){
			textView = tv;
		}
		
		@Override
		public void onSuccess(String response, int id, String type) {
			// Marks that a refresh happened, so a following like failure reported by
			// RequestFavourListener shows an error dialog instead of starting another refresh.
			mIsRefreshToken = true;
			if (TextUtils.isEmpty(response)) {
				mCommonDialog = new CommonDialog(mContext)
						.setContent(mContext.getResources().getString(
								R.string.travel_favour_error));
				mCommonDialog.show();
				return;
			}

			try {
				JSONObject jsonObject = new JSONObject(response);
				String errorFlag = jsonObject.getString("state");

				// Here a "state" of "0" means the refresh succeeded. Error codes 99994 and 99995
				// both offer a dialog whose button reopens LoginActivity with request code 10. Any
				// other code shows a generic operation error.
				if (!"0".equals(errorFlag)) {
					ILog.i("fyj", "TopicActivity.RefreshTokenListener[onSuccess]:" + response);
					String code = jsonObject.getString(("error_code"));

					if ("99994".equals(code)) {
						mCommonDialog = new CommonDialog(mContext)
								.setContent(
										mContext.getString(R.string.confirm_fail))
								.setButtonObserver(new CommonDialog.ButtonObserver() {

									@Override
									public void observer(CommonDialog dialog) {
										Intent intent = new Intent(mContext,
												LoginActivity.class);
										intent.putExtra("isFromTravel", true);
										intent.putExtra(
												"operateType",
												"favour");
										((Activity)mContext)
												.startActivityForResult(intent, 10);
									}
								}, null);
						mCommonDialog.show();
						
					} else if ("99995".equals(code)) {
						mCommonDialog = new CommonDialog(mContext)
								.setContent(
										mContext.getString(R.string.confirm_fail))
								.setButtonObserver(new CommonDialog.ButtonObserver() {

									@Override
									public void observer(CommonDialog dialog) {
										Intent intent = new Intent(mContext,
												LoginActivity.class);
										intent.putExtra("isFromTravel", true);
										intent.putExtra(
												"operateType",
												"favour");
										((Activity)mContext)
												.startActivityForResult(intent, 10);
									}
								}, null);
						mCommonDialog.show();
					} else {
						mCommonDialog = new CommonDialog(mContext)
								.setContent(mContext.getResources().getString(
										R.string.operate_error));
						mCommonDialog.show();
					}
				} else {
					// Stores the new access token and its expiry in the app-wide cache before
					// retrying, so sendFavour finds a non-empty token. The retry reads the reply
					// id from the TextView's bean tag.
					CacheDataUtils.putToken(
							MyApplication.getInstance(),
							jsonObject.getString("access_token"));
					CacheDataUtils.putTokenExpire(
							MyApplication.getInstance(),
							jsonObject.getLong("expire"));
					sendFavour(((TravelTopicReplyBean)textView.getTag()).getId(),textView);
				}
			} catch (Exception e) {
				mCommonDialog = new CommonDialog(mContext)
						.setContent(mContext.getResources().getString(
								R.string.operate_error));
				mCommonDialog.show();
				ILog.i("fyj", "TopicActivity.RefreshTokenListener[onSuccess]:" + e.getMessage());
			}
		}

		@Override
		public void onError(Call call, Exception e, int id, String type) {
			ILog.i("fyj", "TopicActivity.RefreshTokenListener[onError]:" + e.getMessage());
			mIsRefreshToken = true;
			mCommonDialog = new CommonDialog(mContext)
					.setContent(mContext.getResources().getString(
							R.string.operate_error));
			mCommonDialog.show();
		}
		
	}
	
	/**
	 * Parses the server answer to a like request for one reply and updates that reply's TextView.
	 */
	private class RequestFavourListener implements HttpResponseListener {
		
		private TextView textView = null;
		
		RequestFavourListener(TextView tv) {
			textView = tv;
		}

		@Override
		public void onSuccess(String response, int id, String type) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				// optInt returns 0 when "state" is missing, so such a response is treated like a
				// failure. In this API, state 0 carries an error_code and msg, and any other state
				// carries a success code.
				int state = jsonObject.optInt("state");
				if (state == 0) {
					// After a token refresh, any failure shows the like error dialog without
					// reading error_code, so expired tokens cannot cause repeated refreshes.
					if (mIsRefreshToken) {
						mCommonDialog = new CommonDialog(mContext)
								.setContent(mContext.getResources().getString(
										R.string.travel_topic_favour_error));
						mCommonDialog.show();
					} else {
						String code = jsonObject.getString("error_code");
						String msg = jsonObject.getString("msg");
						if ("00001".equals(code)) {
							mCommonDialog = new CommonDialog(mContext)
									.setContent(mContext
											.getResources()
											.getString(
													R.string.travel_topic_favour_error));
							mCommonDialog.show();
						} else if ("99993".equals(code)) {
							// Error 99993 is split by message text. "expire" asks MusicUtil to
							// refresh the token, with a RefreshTokenListener that retries this
							// TextView. "exist" offers a return to login. Any other message does
							// nothing.
							if (msg.contains("expire")) {
								MusicUtil.getInstance().refreshToken(
										Constants.url.REFRESH_TOKEN_URL,
										new RefreshTokenListener(textView),"favour");
							} else if (msg.contains("exist")) {
								mCommonDialog = new CommonDialog(mContext)
										.setContent(
												mContext.getString(R.string.token_error))
										.setButtonObserver(
												new CommonDialog.ButtonObserver() {

													@Override
													public void observer(
															CommonDialog dialog) {
														Intent intent = new Intent(
																mContext,
																LoginActivity.class);
														intent.putExtra(
																"isFromTravel",
																true);
														intent.putExtra(
																"operateType",
																"favour");
														((Activity)mContext)
																.startActivityForResult(
																		intent,
																		10);
													}
												}, null);
								mCommonDialog.show();
							}
						} else if ("23004".equals(code)){
							Toast.makeText(mContext, R.string.travel_topic_already_favour, Toast.LENGTH_SHORT).show();
							favourSuccessFresh(textView,true);
							if(textView.getTag() != null && textView.getTag() instanceof TravelTopicReplyBean){
								TravelUtil.getInstance().addTravelTopicReplyFavour(((TravelTopicReplyBean)textView.getTag()).getId());
							}
						}
					}
				} else {
					String code = jsonObject.getString("code");
					// Success code 10001: the shown count is parsed back from the TextView's text
					// and raised by one. For example, a text ending in 4 becomes the zan string
					// plus 5. The bean's loveNum is updated too, so later binds keep it.
					if ("10001".equals(code)) {
						int integral = jsonObject.getInt("integral");
						int favourNum = drawNumFromStr(textView.getText().toString());
						textView.setText(mContext.getString(R.string.zan) + (++favourNum));
						if(textView.getTag() != null && textView.getTag() instanceof TravelTopicReplyBean){
							TravelTopicReplyBean bean = (TravelTopicReplyBean)textView.getTag();
							bean.setLoveNum(favourNum);
							TravelUtil.getInstance().addTravelTopicReplyFavour(bean.getId());
						}
						favourSuccessFresh(textView,true);
						LayoutInflater inflater = (LayoutInflater) mContext
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View toastView = inflater.inflate(R.layout.travel_operate_success_toast_layout, null);
						TextView tv = (TextView) toastView.findViewById(R.id.prompt_txt);
						// The centred custom toast names the points awarded when "integral" is
						// above 0, and uses a variant without points otherwise.
						if(integral > 0){
							tv.setText(mContext.getResources().getString(R.string.special_flavour_success,integral + ""));
						}else{
							tv.setText(mContext.getResources().getString(R.string.special_flavour_success_no_integral));
						}
						
						Toast toast = new Toast(mContext);
						toast.setView(toastView);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				}
			} catch (Exception e) {
				ILog.i("fyj","TopicActivity.RequestFavourListener[onSuccess]:" + e.getMessage());
			}
		}

		@Override
		public void onError(Call call, Exception e, int id, String type) {
			ILog.i("fyj", "TopicActivity.RequestFavourListener[onError]:" + e.getMessage());
			// Network or transport failures show the like error dialog and leave the row
			// unchanged.
			mCommonDialog = new CommonDialog(mContext)
					.setContent(mContext.getResources().getString(
							R.string.travel_topic_favour_error));
			mCommonDialog.show();
		}

	}
}
