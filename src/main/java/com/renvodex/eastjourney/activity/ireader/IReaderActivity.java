/*
 * Shows the reading home screen and runs the paid-magazine purchase flow. The home JSON is parsed
 * into a recommendation, magazines, books and comments, and these feed a vertical RecyclerView
 * through IReaderAdapter. Tapping a magazine either opens it at once or walks a chain of network
 * calls: ownership check, buy dialog, balance check, purchase, bookshelf registration, cover
 * download, local save, then opening the reader. Each step starts the next from its callback, and
 * two steps pass through the handler as messages. The purchased book is kept in bookInfoBuy, and
 * the null checks on reLoginUtils and handler stop late callbacks once onDestroy has run.
 */
package com.renvodex.eastjourney.activity.ireader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.adapter.ireader.FashionAdapter;
import com.renvodex.eastjourney.adapter.ireader.IReaderAdapter;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.bean.ResponseState;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.bean.ireader.ReadComment;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myreader.BookShelfActivity;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.myreader.photoview.PhotoviewActivity;
import com.renvodex.eastjourney.myreader.utils.AddBookToDB;
import com.renvodex.eastjourney.myself.activity.EasyBeanActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.CompressPictureUtil;
import com.renvodex.eastjourney.utils.MyHandler;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class IReaderActivity extends BaseActivity {
	
 	/**
 	 * Layout shown between the two handler messages of a successful purchase (see handleMessage).
 	 */
 	@BindView(R.id.ll_iReader)
    LinearLayout llIReader;
 	@BindView(R.id.rv_iReader)
    RecyclerView rvIReader;
	
	/**
	 * Home endpoint, set again by every setData call so that a successful login reloads the same
	 * page.
	 */
	private String url_2;
 	/**
 	 * Keys for intent extras: ISLOGIN is read from the login result, and MAGAZINE_INFO carries the
 	 * BookInfo to PhotoviewActivity.
 	 */
 	private String ISLOGIN = "islogin", MAGAZINE_INFO = "magazine_info", IREADER_BANNER = "ireader_banner";
 	
 	/**
 	 * The book being bought. The handler sets it on BUY_SUCCESSFUL, and addIntoBookShelf and
 	 * downLoadBookIcon read it later, so a second purchase begun before the first finishes would
 	 * replace it.
 	 */
 	private BookInfo bookInfoBuy;
 	private FashionAdapter fashionAdapter;
 	private String addShelfBookUrl;
 	private IReaderAdapter iReaderAdapter;
 	/**
 	 * Refilled from the LitePal table on every cover download, and used only for the duplicate
 	 * check there.
 	 */
 	private List<BookList> bookLists;
 	/**
 	 * Request codes for the login screen, one per step that can hit a session error;
 	 * onActivityResult treats all of them the same way.
 	 */
 	private int ADDTOBOOKSHELF_REQUESTCODE = 1002, ISALREADY_REQUESTCODE = 1003, USERINFO_REQUESTCODE = 1004, BUYBOOK_REQUESTCODE = 1005;
 	/**
 	 * Created on each processData call and nulled in onDestroy; every network callback returns
 	 * early when it is null, so responses that arrive after destroy do nothing.
 	 */
 	private ReLoginUtils reLoginUtils;
 	
 	@BindView(R.id.tv_guide)
 	TextView tvGuide;
 	@BindView(R.id.iv_bookcrack_titlebar)
 	ImageView ivBookcrackTitlebar;
 	
 	/**
 	 * Rebuilt as new lists on each processData call, then cleared and nulled in onDestroy.
 	 */
 	private ArrayList<BookInfo> magazines, bookInfos;
 	private ArrayList<AdvertisementBean> advertisementBeans;
 	private ArrayList<ReadComment> readComments;
 	private boolean isAlreadyLogin;
 	private BookInfo recomment_bookinfo;
 	
 	/**
 	 * Message "what" codes: HAS_ENOUGH_EASYBEAN after a successful purchase call,
 	 * NO_ENOUGH_EASYBEAN when the balance is too low, and BUY_SUCCESSFUL as the second step after
 	 * HAS_ENOUGH_EASYBEAN.
 	 */
 	private int HAS_ENOUGH_EASYBEAN = 1, NO_ENOUGH_EASYBEAN = 2, BUY_SUCCESSFUL = 3;
 	/**
 	 * Receives messages posted from short background threads, so that the purchase follow-up runs
 	 * in handleMessage and not inside the network callback.
 	 */
 	private MyHandler handler = new MyHandler(this) {
		@Override
		public void handleMessage(Message msg) {
			// The activity comes from the handler's own reference and is used only to read the
			// token for the bookshelf URL.
			BaseActivity baseActivity = handler.mActivityReference.get();
			// First message after a purchase: show llIReader, then post BUY_SUCCESSFUL from a new
			// thread with the same BookInfo, so the bookshelf step runs as a separate message.
			if (msg.what == HAS_ENOUGH_EASYBEAN) {
				BookInfo bookInfo = (BookInfo) msg.getData().get("bookinfo");
				llIReader.setVisibility(View.VISIBLE);
				new Thread(new Runnable(){
					@Override
					public void run() {
						Message message = new Message();
						Bundle bundle = new Bundle();
						bundle.putSerializable("bookinfo", bookInfo);
						message.what = BUY_SUCCESSFUL;
						message.setData(bundle);
						// The field is copied into a local and checked, because onDestroy sets
						// handler to null and the thread may run after that.
						MyHandler currentHandler = handler;
						if (currentHandler != null) {
							currentHandler.sendMessage(message);
						}
					}
				}).start();
			} else if (msg.what == NO_ENOUGH_EASYBEAN) {
				dismissLoadingDialog();
				ShowBuyFailDialog();
			} else if(msg.what == BUY_SUCCESSFUL) {
				// Second step: hide llIReader again and record the purchased book before
				// addIntoBookShelf reads it from the field.
				llIReader.setVisibility(View.GONE);
				bookInfoBuy = (BookInfo) msg.getData().get("bookinfo");
				if (bookInfoBuy != null) {
					// The token is appended straight onto the end of the bookshelf URL.
					addShelfBookUrl = Constants.url.ADDBOOKSHELF_URL + CacheDataUtils.getToken(baseActivity);
					addIntoBookShelf(addShelfBookUrl);
				} else {
					// A message without a book ends the flow here, so only the loading dialog is
					// cleared.
					dismissLoadingDialog();
				}
			}
		}
	}; 
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ireader);
		ButterKnife.bind(this);
		
        initData();
	}
	
	/**
	 * Sets the title bar text, shows the bookshelf icon, then starts the first load.
	 */
	private void initData() {
		
		tvGuide.setText(getString(R.string.ireader));
		ivBookcrackTitlebar.setVisibility(View.VISIBLE);
		
		setData();
	}
	
	private void setData () {
		url_2 = Constants.url.IREADER_HOME_URL;
		getDataFromService(url_2);
	}
	
	/**
	 * Shows the loading dialog and fetches the home JSON. Both callbacks dismiss the dialog first,
	 * and only a successful response reaches processData.
	 */
	private void getDataFromService (String url) {
		showLoadingDialog(true);
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			
			@Override
			public void onError(Call call, Exception e, int id) {
				dismissLoadingDialog();
			}
			
			@Override
			public void onResponse(String response, int id) {
				dismissLoadingDialog();
				processData(response);
			}
		});
	}
	
	/**
	 * Turns the home JSON into model lists and binds the adapter. Every parse error is caught and
	 * printed, and in that case no adapter is set.
	 */
	private void processData(String response) {
		if (response != null) {
			Log.e("IReader:", response);
			advertisementBeans = new ArrayList<AdvertisementBean>();
			magazines = new ArrayList<BookInfo>();
			bookInfos = new ArrayList<BookInfo>();
			readComments = new ArrayList<ReadComment>();
			// A new ReLoginUtils is made here, so it exists only after the first response has been
			// processed.
			reLoginUtils = new ReLoginUtils(IReaderActivity.this);
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject != null) {
					JSONObject data = jsonObject.optJSONObject("data");
					// Missing "data" or "magazine" leaves the list empty and no adapter bound,
					// because books, comments and the adapter are all handled inside the magazine
					// branch.
					if (data != null) {
						JSONObject recommend_book = data.optJSONObject("recommend_book");
						if (recommend_book != null) {
							int re_id = recommend_book.optInt("id");
							String re_name = recommend_book.optString("name");
							String re_author = recommend_book.optString("author");
							String re_img_public = recommend_book.optString("img_public");
							int re_integral = recommend_book.optInt("integral");
							int is_top = recommend_book.optInt("is_top");
							int re_level = recommend_book.optInt("level");
							int type = recommend_book.optInt("type");
							String list_image_url = recommend_book.optString("list_image_url");
							String visit_url = recommend_book.optString("visit_url");
							
							// The recommendation uses the same constructor, but passes is_top, an
							// empty intro and the fixed values 1 and 0 in the places where list
							// items pass views, intro, read_type and category_id. If the response
							// has no recommend_book, the value from an earlier load stays.
							recomment_bookinfo = new BookInfo(re_id, re_name, re_img_public, re_integral + "", re_level, is_top, "", re_author, 1, 0, type, list_image_url, visit_url);
						}
						// Banner entries come from the application object, not from this response.
						advertisementBeans = (ArrayList<AdvertisementBean>) MyApplication.getInstance().getBannerAdv(6);
						JSONArray magazine = data.optJSONArray("magazine");
						if (magazine != null) {
							int magazineLength = magazine.length();
							for (int i = 0; i < magazineLength; i++) {
								JSONObject datas = (JSONObject) magazine.get(i);
								int id = datas.optInt("id");
								String name = datas.optString("name");
								String img_public = datas.optString("img_public");
								// integral is stored as text (integral + ""), so a value of 0
								// becomes "0", which the click handler compares as a string.
								int integral = datas.optInt("integral");
								int level = datas.optInt("level");
								int views = datas.optInt("views");
								String intro = datas.optString("intro");
								String author = datas.optString("author");
								int read_type = datas.optInt("read_type");
								int category_id = datas.optInt("category_id");
								int type = datas.optInt("type");
								String list_image_url = datas.optString("list_image_url");
								String visit_url = datas.optString("visit_url");
								
								BookInfo bookInfo = new BookInfo(id, name, img_public, integral + "", level, views, intro, author, read_type, category_id, type, list_image_url, visit_url);
								magazines.add(bookInfo);
							}
							// optJSONArray gives null for a missing key, and length() on null
							// would throw into the catch below, leaving the screen without an
							// adapter.
							JSONArray book = data.optJSONArray("book");
							int bookLength = book.length();
							for (int i = 0; i < bookLength; i++) {
								JSONObject datas = (JSONObject) book.get(i);
								int id = datas.optInt("id");
								String name = datas.optString("name");
								String img_public = datas.optString("img_public");
								int integral = datas.optInt("integral");
								int level = datas.optInt("level");
								int views = datas.optInt("views");
								String intro = datas.optString("intro");
								String author = datas.optString("author");
								int read_type = datas.optInt("read_type");
								int category_id = datas.optInt("category_id");
								int type = datas.optInt("type");
								String list_image_url = datas.optString("list_image_url");
								String visit_url = datas.optString("visit_url");
								
								BookInfo bookInfo = new BookInfo(id, name, img_public, integral + "", level, views, intro, author, read_type, category_id, type, list_image_url, visit_url);
								bookInfos.add(bookInfo);
							}
							
							JSONArray comments = data.optJSONArray("comment");
							int commentLength = comments.length();
							for (int i = 0; i < commentLength; i++) {
								JSONObject datas = (JSONObject) comments.get(i);
								int book_id = datas.optInt("book_id");
								int user_id = datas.optInt("user_id");
								String nickname = datas.optString("nickname");
								String avatar = datas.optString("avatar");
								String content = datas.optString("content");
								String create_time = datas.optString("create_time");
								
								ReadComment readComment = new ReadComment(book_id, user_id, nickname, avatar, content, create_time);
								readComments.add(readComment);
							}
							
							// fashionAdapter is only built when at least one magazine exists;
							// otherwise whatever was there before, null on first load, goes to
							// IReaderAdapter.
							if (magazines != null && magazines.size() > 0) {
								fashionAdapter = new FashionAdapter(IReaderActivity.this, magazines);
							}
							// The adapter is set before the layout manager; both happen on every
							// successful load, so a reload replaces the whole list.
							iReaderAdapter = new IReaderAdapter(IReaderActivity.this, recomment_bookinfo, readComments, magazines, bookInfos, advertisementBeans, fashionAdapter);
							rvIReader.setAdapter(iReaderAdapter);
							LinearLayoutManager manager = new LinearLayoutManager(IReaderActivity.this, LinearLayoutManager.VERTICAL, false);
							rvIReader.setLayoutManager(manager);
							
							if (fashionAdapter != null) {
								fashionAdapter.setOnFashionaItemClickListener(new FashionAdapter.OnFashionaItemClickListener() {
									
									@Override
									public void fashionItemClick(View view, int position) {
										// position indexes magazines, the same list the
										// FashionAdapter was built with.
										BookInfo bookInfo = magazines.get(position);
										if (bookInfo != null) {
											String integral = bookInfo.getIntegral();
											// Only an integral of exactly "0" opens the magazine
											// without any server check; type 2 goes to
											// OnlineMagazineActivity with its visit URL and id,
											// and any other type goes to PhotoviewActivity with
											// the whole BookInfo.
											if ("0".equals(integral)) {
												int type = bookInfo.getType();
												if (type == 2) {
													Intent intent = new Intent(IReaderActivity.this, OnlineMagazineActivity.class);
													intent.putExtra("online_magazine_url", bookInfo.getVisit_url());
													intent.putExtra("online_magazine_id", bookInfo.getId());
													startActivity(intent);
												} else {
													Intent intent = new Intent(IReaderActivity.this, PhotoviewActivity.class);
													intent.putExtra(MAGAZINE_INFO, bookInfo);
													startActivity(intent);
												}
											} else {
												// An empty error code asks ReLoginUtils whether a
												// login is needed before any paid request is made.
												boolean isNeedLogin = reLoginUtils.isNeedReLogin("");
												if (isNeedLogin) {
													Intent intent = new Intent(IReaderActivity.this, LoginActivity.class);
													startActivity(intent);
												} else {
													// The read URL gets the token and type=2 appended
													// with '&', so the base URL must already hold a
													// query string.
													String hadBuyUrl = Constants.url.MAGAZINE_READ_URL + '&' + "token" + '=' + CacheDataUtils.getToken(IReaderActivity.this) + '&' + "type=2";
													StringBuilder builder = new StringBuilder(hadBuyUrl);
													// replace the character just before the query string with "/<book id>"
													int index = builder.indexOf("?");
													// This needs a '?' after at least one character. For
													// a base ending in "read0?a=b" and id 42, the '0'
													// before '?' becomes "/42", giving "read/42?a=b".
													// With no '?', indexOf returns -1 and replace gets a
													// negative start and throws.
													builder.replace(index - 1, index, "/" + bookInfo.getId());
													hadBuyUrl = builder.toString();
													hadAlreadyBuy(hadBuyUrl, bookInfo);
												}
												
											}
										}
									}
								});
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(IReaderActivity.this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * The back link closes the screen, and the title bar icon opens the bookshelf.
	 */
	@OnClick({ R.id.ll_back_guide, R.id.iv_bookcrack_titlebar})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.ll_back_guide:
			IReaderActivity.this.finish();
			break;
		
		case R.id.iv_bookcrack_titlebar:
			intent = new Intent(IReaderActivity.this, BookShelfActivity.class);
			startActivity(intent);
			break;
		}
	}
	
	/**
	 * Asks the server whether the user may already read this magazine. A state other than -1 opens
	 * it, session error codes send the user to login, two codes only show a toast, and any other
	 * -1 result offers the buy dialog.
	 */
	private void hadAlreadyBuy(String url, BookInfo bookInfo) {
		// An exception from showing the dialog is ignored, so the request is still sent.
		try {
			showLoadingDialog(true);
		} catch (Exception e) {
		}
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			
			@Override
			public void onError(Call call, Exception e, int id) {
				dismissLoadingDialog();
			}
			
			@Override
			public void onResponse(String response, int id) {
				// Returns before dismissing the dialog when the activity is already destroyed.
				if (reLoginUtils == null) {
					return;
				}
				dismissLoadingDialog();
				if (response != null) {
					// Gson maps the whole response onto ResponseState, so state and error_code
					// must sit at the top level of the JSON.
					ResponseState responseState = new Gson().fromJson(response, ResponseState.class);
					int state = responseState.getState();
					if (-1 == state) {
						String error_code = responseState.getError_code();
						// These four codes are the session errors; they are checked the same way
						// in every callback of this flow, and login is opened for a result only
						// when ReLoginUtils says it is needed.
						if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
							boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
							if (needReLogin) {
								Intent intent = new Intent(IReaderActivity.this, LoginActivity.class);
								startActivityForResult(intent, ISALREADY_REQUESTCODE);
							}
						} else if ("22001".equals(error_code)) {
							Toast.makeText(IReaderActivity.this, getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
						} else if ("26003".equals(error_code)) {
							Toast.makeText(IReaderActivity.this, getString(R.string.magazine_already_buy), Toast.LENGTH_SHORT).show();
						} else {
							// Any other error code with state -1 leads into the purchase path
							// through the confirm dialog.
							ShowBuyDialog(bookInfo);
						}
						
					} else {
						if (bookInfo.getType() == 2) {
							Intent intent = new Intent(IReaderActivity.this, OnlineMagazineActivity.class);
							intent.putExtra("online_magazine_url", bookInfo.getVisit_url());
							intent.putExtra("online_magazine_id", bookInfo.getId());
							startActivity(intent);
						} else {
							Intent intent = new Intent(IReaderActivity.this, PhotoviewActivity.class);
							intent.putExtra(MAGAZINE_INFO, bookInfo);
							startActivity(intent);
						}
					}
				} else {
					Toast.makeText(IReaderActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
				}
			}
			
		});
	}
	
	/**
	 * Reads the user's balance and compares it with the price. Enough balance goes on to buyBook,
	 * too little posts NO_ENOUGH_EASYBEAN. The loading dialog started by the buy dialog stays open
	 * across this call unless an error path dismisses it.
	 */
	private void getUserInfoFromService(String url, final BookInfo bookInfo) {
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				dismissLoadingDialog();
			}

			@Override
			public void onResponse(String response, int id) {
				if (reLoginUtils == null) {
					return;
				}
				if (response != null) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						int state = jsonObject.optInt("state");
						if (-1 == state) {
							dismissLoadingDialog();
							ResponseState responseState = new Gson().fromJson(response, ResponseState.class);
							String error_code = responseState.getError_code();
							if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
								boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
								if (needReLogin) {
									Intent intent = new Intent(IReaderActivity.this, LoginActivity.class);
									startActivityForResult(intent, USERINFO_REQUESTCODE);
								}
							}
						} else {
							JSONObject data = jsonObject.optJSONObject("data");
							int total_integral = data.optInt("total_integral");
							String easyBean = bookInfo.getIntegral();
							// The price is the first space-separated token of the integral text:
							// "30 beans" gives 30. With 30 against a total_integral of 25, the
							// check below fails and the shortfall message is posted; 30 against 30
							// passes, because the comparison is <=.
							int integral = Integer.parseInt(easyBean.split(" ")[0]);
							if (integral <= total_integral) {
								boolean isNeedLogin = reLoginUtils.isNeedReLogin("");
								if (isNeedLogin) {
									dismissLoadingDialog();
									Intent intent = new Intent(IReaderActivity.this, LoginActivity.class);
									startActivity(intent);
								} else {
									String buyBookUrl = Constants.url.BUYBOOK_URL + CacheDataUtils.getToken(IReaderActivity.this);
									buyBook(buyBookUrl, bookInfo);
								}
							} else {
								// The shortfall goes through the handler so that the dialog is
								// dismissed and the fail dialog shown in handleMessage.
								new Thread(new Runnable(){
									@Override
									public void run() {
										MyHandler currentHandler = handler;
										if (currentHandler != null) {
											currentHandler.sendEmptyMessage(NO_ENOUGH_EASYBEAN);
										}
									}
								}).start();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(IReaderActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Posts the purchase with type 2 and the book id. Success starts the two-message handler
	 * sequence, while error code 26003 opens the magazine directly after a toast.
	 */
	private void buyBook(String url, final BookInfo bookInfo) {
		OkHttpUtils.post().url(url)
		.addParams("type", "2")
		.addParams("read_id", bookInfo.getId() + "")
		.build()
		.execute(new StringCallback() {
			
			@Override
			public void onError(Call call, Exception e, int id) {
				dismissLoadingDialog();
			}
			
			@Override
			public void onResponse(String response, int id) {
				if (reLoginUtils == null) {
					return;
				}
				if (response != null) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						int state = jsonObject.optInt("state");
						
						// Only the error paths dismiss the loading dialog here; on success it
						// stays up until the bookshelf or download step ends.
						if (-1 == state) {
							dismissLoadingDialog();
							ResponseState responseState = new Gson().fromJson(response, ResponseState.class);
							String error_code = responseState.getError_code();
							if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
								boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
								if (needReLogin) {
									Intent intent = new Intent(IReaderActivity.this, LoginActivity.class);
									startActivityForResult(intent, BUYBOOK_REQUESTCODE);
								}
							} else if ("22001".equals(error_code)) {
								Toast.makeText(IReaderActivity.this, getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
							} else if ("26003".equals(error_code)) {
								Toast.makeText(IReaderActivity.this, getString(R.string.magazine_already_buy), Toast.LENGTH_SHORT).show();
								if (bookInfo.getType() == 2) {
									Intent intent = new Intent(IReaderActivity.this, OnlineMagazineActivity.class);
									intent.putExtra("online_magazine_url", bookInfo.getVisit_url());
									intent.putExtra("online_magazine_id", bookInfo.getId());
									startActivity(intent);
								} else {
									Intent intent = new Intent(IReaderActivity.this, PhotoviewActivity.class);
									intent.putExtra(MAGAZINE_INFO, bookInfo);
									startActivity(intent);
								}
							} else if ("10001".equals(error_code)) {
								Toast.makeText(IReaderActivity.this, getString(R.string.magazine_fail_buy), Toast.LENGTH_SHORT).show();
							}
						} else {
							// The BookInfo is packed into a Bundle as Serializable, which is how
							// handleMessage reads it back under the "bookinfo" key.
							new Thread(new Runnable(){
								@Override
								public void run() {
									Message message = new Message();
									Bundle bundle = new Bundle();
									bundle.putSerializable("bookinfo", bookInfo);
									message.what = HAS_ENOUGH_EASYBEAN;
									message.setData(bundle);
									MyHandler currentHandler = handler;
									if (currentHandler != null) {
										currentHandler.sendMessage(message);
									}
								}
							}).start();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * Registers the purchased book on the server's bookshelf for the token already built into url.
	 * On success it picks the cover URL and starts the download; reads bookInfoBuy, so the handler
	 * must set it first.
	 */
	private void addIntoBookShelf(String url) {
		OkHttpUtils.post().url(url).addParams("type", "2")
		.addParams("read_id", bookInfoBuy.getId() + "")
		.build()
		.execute(new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				dismissLoadingDialog();
			}

			@Override
			public void onResponse(String response, int id) {
				if (reLoginUtils == null) {
					return;
				}
				try {
					if (response != null) {
						JSONObject jsonObject = new JSONObject(response);
						int state = jsonObject.optInt("state");
						if (-1 == state) {
							dismissLoadingDialog();
							ResponseState responseState = new Gson()
									.fromJson(response, ResponseState.class);
							String error_code = responseState.getError_code();
							if ("99992".equals(error_code)
									|| "99993".equals(error_code)
									|| "99994".equals(error_code)
									|| "99995".equals(error_code)) {
								boolean needReLogin = reLoginUtils
										.isNeedReLogin(error_code);
								if (needReLogin) {
									Intent intent = new Intent(
											IReaderActivity.this,
											LoginActivity.class);
									startActivityForResult(intent,
											ADDTOBOOKSHELF_REQUESTCODE);
								}
							}
						} else {
							// For type 2 the cover comes from img_public, for other types from
							// list_image_url; downLoadBookIcon stores the opposite field as
							// bookpath.
							String url;
							if (bookInfoBuy.getType() == 2) {
								url = Constants.url.BASE_URL_RESOURCE + bookInfoBuy.getImg_public();
							} else {
								url = Constants.url.BASE_URL_RESOURCE + bookInfoBuy.getList_image_url();
							}
							downLoadBookIcon(url);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Downloads the cover into the external storage root, compresses it in place, and saves a
	 * BookList row unless one with the same bookId exists. Either way it ends by opening the
	 * reader for the type.
	 */
	private void downLoadBookIcon(String url) {
		OkHttpUtils
	       .get()
	       .url(url)
	       .build()
	       .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), iconFileName(bookInfoBuy.getName()))
	       {
	     	  
	     	  @Override
	     	  public void onError(Call call, Exception e, int id) {
	     		  dismissLoadingDialog();
	     	  }
	       
	           @Override
	           public void inProgress(float progress, long total, int id) {
	               super.inProgress(progress, total, id);
	           }
	           @Override
	           public void onResponse(File file, int id) {
	        	   // The dialog is dismissed before the local work, so the compression and
	        	   // database steps below run without it.
	        	   dismissLoadingDialog();
	        	   CompressPictureUtil.compressFile(file.getAbsolutePath());
	        	   BookList bookList = new BookList();
	        	   bookList.setBookname(bookInfoBuy.getName());
	        	   int type = bookInfoBuy.getType();
	        	   if (type == 2) {
	        		   bookList.setBookpath(bookInfoBuy.getList_image_url());
	        	   } else {
	        		   bookList.setBookpath(bookInfoBuy.getImg_public());
	        	   }
	        	   
	        	   bookList.setLevel(bookInfoBuy.getLevel());
	    		   bookList.setChecked(false);
	    		   bookList.setVisible(false);
	    		   bookList.setEncoding("");
	    		   bookList.setBookId(bookInfoBuy.getId());
	    		   bookList.setBookIconPath(file.getAbsolutePath());
	    		   // The duplicate check scans every stored row by bookId. A match opens the
	    		   // reader and returns before saving, so a book is stored at most once by this
	    		   // path, though the cover file is still downloaded and compressed again.
	    		   bookLists = DataSupport.findAll(BookList.class);
	    		   if (bookLists != null && bookLists.size() > 0) {
	    			   for (int i = 0; i < bookLists.size(); i++) {
	    				   if (bookLists.get(i).getBookId() == bookInfoBuy.getId()) {
	    					   if (type == 2) {
	    						   Intent intent = new Intent(IReaderActivity.this, OnlineMagazineActivity.class);
	    						   intent.putExtra("online_magazine_url", bookInfoBuy.getVisit_url());
	    						   intent.putExtra("online_magazine_id", bookInfoBuy.getId());
	    						   startActivity(intent);
	    					   } else {
	    						   Intent intent = new Intent(IReaderActivity.this, PhotoviewActivity.class);
	    						   intent.putExtra(MAGAZINE_INFO, bookInfoBuy);
	    						   startActivity(intent);
	    					   }
	    					   return;
	    				   }
	    			   }
	    		   }
	    		   // The new row is saved only after the scan found no match.
	    		   AddBookToDB.saveBooktoSqlite3(IReaderActivity.this , bookList.getBookname(), bookList.getBookpath(), bookList);
	    		   if (type == 2) {
					   Intent intent = new Intent(IReaderActivity.this, OnlineMagazineActivity.class);
					   intent.putExtra("online_magazine_url", bookInfoBuy.getVisit_url());
					   intent.putExtra("online_magazine_id", bookInfoBuy.getId());
					   startActivity(intent);
	    		   } else {
	    			   Intent intent = new Intent(IReaderActivity.this, PhotoviewActivity.class);
					   intent.putExtra(MAGAZINE_INFO, bookInfoBuy);
					   startActivity(intent);
	    		   }
	           }
	       });
	}
	
	/**
	 * Builds the cover file name from the book name by replacing both slash kinds with '_': "A/B"
	 * gives "A_B.jpg", and String.valueOf turns a null name into "null.jpg".
	 */
	private static String iconFileName(String bookName) {
		return String.valueOf(bookName).replace('/', '_').replace('\\', '_') + ".jpg";
	}
	
	/**
	 * Shown when the balance is too low. Its confirm button opens EasyBeanActivity, and cancel
	 * only closes the dialog.
	 */
	private void ShowBuyFailDialog() {
		String need_easebean = getString(R.string.no_enough_easybean);
		String first_title = getString(R.string.goto_get_easybean);
		String need_easebean_num = getString(R.string.get_easybean);
		
		IReaderCenterDialog iReaderCenterDialog = new IReaderCenterDialog(IReaderActivity.this, R.layout.dialog_ireader_center_layout, new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader},
				need_easebean, first_title, "", need_easebean_num);
		iReaderCenterDialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {

			@Override
			public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
				switch (v.getId()) {
				case R.id.dialog_sure_ireader:
					Intent intent = new Intent(IReaderActivity.this, EasyBeanActivity.class);
					startActivity(intent);
					break;

				default:
					break;
				}
			}
		});
		iReaderCenterDialog.show();
	}
	
	/**
	 * Shows the price and, on confirm, starts the balance check with the loading dialog up. A
	 * needed login dismisses the dialog and opens LoginActivity without a result code.
	 */
	private void ShowBuyDialog(final BookInfo bookInfo) {
		// The price text is built once and used both inside the title and as its own field of the
		// dialog.
		String easebean_num = getString(R.string.need_easebean, bookInfo.getIntegral());
		String need_easebean = getString(R.string.buy_book_need_easybean, easebean_num);
		String first_title = getString(R.string.can_use_forever);
		String need_easebean_num = getString(R.string.buy_rightnow);
		
		IReaderCenterDialog iReaderCenterDialog = new IReaderCenterDialog(IReaderActivity.this, R.layout.dialog_ireader_center_layout, new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader},
				need_easebean, first_title, easebean_num, need_easebean_num);
		iReaderCenterDialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
			
			@Override
			public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
				switch (v.getId()) {
				case R.id.dialog_sure_ireader:
					try {
						showLoadingDialog(true);
					} catch (Exception e) {
					}
					boolean isNeedLogin = reLoginUtils.isNeedReLogin("");
					if (isNeedLogin) {
						dismissLoadingDialog();
						Intent intent = new Intent(IReaderActivity.this, LoginActivity.class);
						startActivity(intent);
					} else {
						String userInfoUrl = Constants.url.USERINFO_URL + CacheDataUtils.getToken(IReaderActivity.this);
						getUserInfoFromService(userInfoUrl, bookInfo);
					}
					break;

				default:
					break;
				}
			}
		});
		iReaderCenterDialog.show();
	}
	
	/**
	 * Every login return is handled alike: a true ISLOGIN extra reloads the home page through
	 * setData, while a missing intent or a false flag closes this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			isAlreadyLogin = data.getBooleanExtra(ISLOGIN, false);
			if (isAlreadyLogin) {
				setData();
			} else {
				IReaderActivity.this.finish();
			}
		} else {
			IReaderActivity.this.finish();
		}
	}
	
	/**
	 * Clears the lists and removes pending handler messages. Nulling reLoginUtils and handler
	 * makes late network callbacks and background threads stop at their null checks.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		reLoginUtils = null;
		if (advertisementBeans != null) {
			advertisementBeans.clear();
			advertisementBeans = null;
		}
		if (magazines != null) {
			magazines.clear();
			magazines = null;
		}
		if (bookInfos != null) {
			bookInfos.clear();
			bookInfos = null;
		}
		if (readComments != null) {
			readComments.clear();
			readComments = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}
}
