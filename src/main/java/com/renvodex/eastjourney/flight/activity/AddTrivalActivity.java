/*
 * Starts with today's date filled in and no result shown. A search checks the input, sends a GET
 * request and parses the reply into mPlaneInfos, which is the state every later step shares; a
 * successful parse shows the flight as tappable text. Tapping the text posts the flight id with
 * the stored token through a token-aware callback. Success saves the flight and returns RESULT_OK.
 * When the token needs refreshing, the callback's doAfterGetToken repeats the upload. When a new
 * login is needed, the login screen opens and onActivityResult repeats the upload on its return.
 */
package com.renvodex.eastjourney.flight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.flight.bean.PlaneInfos;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.token.AbstractTokenCallBack;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 添加我的行程: finds a flight by its number and date, and when the user taps the flight found, adds
 * it to the user's trip on the server and keeps it for the home page's trip card (returned to the
 * caller's request 2222).
 */
public class AddTrivalActivity extends BaseActivity implements View.OnClickListener {

    /** The login this screen asks for when the user's token is no longer valid. */
    private static final int LOGIN_REQUESTCODE = 1;

    private EditText mPlaneNumEt = null;
    private EditText mDateEt = null;
    /**
     * Wraps the result text; it stays hidden except while a found flight is shown.
     */
    private ScrollView mTrivalSl = null;
    private TextView mTrivalInfoTxt = null;
    /** The flight found last, null until a search succeeds. */
    private PlaneInfos mPlaneInfos = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trival);
        ((TextView) findViewById(R.id.tv_guide)).setText(R.string.add_trival_title);
        findViewById(R.id.ll_back_guide).setOnClickListener(this);
        mPlaneNumEt = (EditText) findViewById(R.id.et_planeNum_addTrival);
        mDateEt = (EditText) findViewById(R.id.et_date_addTrival);
        // The default uses the same yyyy-MM-dd pattern that searchFlight checks, so an untouched
        // field always passes.
        mDateEt.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        findViewById(R.id.tv_search_addTrival).setOnClickListener(this);
        mTrivalSl = (ScrollView) findViewById(R.id.sl_addTrival);
        mTrivalInfoTxt = (TextView) findViewById(R.id.tv_trivalInfo_addTrival);
        mTrivalInfoTxt.setOnClickListener(this);
        mTrivalSl.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.tv_search_addTrival:
                searchFlight();
                break;
            case R.id.tv_trivalInfo_addTrival:
                // A tap before any successful search, or after a failed one, does nothing, because
                // mPlaneInfos is null then.
                if (mPlaneInfos != null) {
                    uploadPlaneInfo();
                }
                break;
            default:
        }
    }

    /**
     * 查询航班: GET FLIGHT_URL with the flight number (upper case, no spaces) and the date as
     * yyyy-MM-dd.
     */
    private void searchFlight() {
        // Example: " ab 12 3" becomes "AB123".
        String planeNum = mPlaneNumEt.getText().toString().replace(" ", "").toUpperCase();
        String date = mDateEt.getText().toString().trim();
        if (TextUtils.isEmpty(planeNum)) {
            Toast.makeText(this, R.string.add_trival_input_plane_num, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Strict parsing: a month of 13 or a day of 32 fails here instead of rolling into the
            // next year or month.
            format.setLenient(false);
            format.parse(date);
        } catch (ParseException e) {
            Toast.makeText(this, R.string.add_trival_input_date, Toast.LENGTH_SHORT).show();
            return;
        }
        // Dropping the old result before the request means a tap during the search, or after it
        // fails, cannot upload the previous flight.
        mPlaneInfos = null;
        mTrivalSl.setVisibility(View.GONE);
        showLoadingDialog();
        // Each parameter begins with "&", so FLIGHT_URL must already carry a query string.
        OkHttpUtils.get().url(Constants.url.FLIGHT_URL + "&flight_number=" + planeNum + "&date=" + date)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                ILog.e("AddTrivalActivity", "searchFlight onError=>" + e.getMessage());
                Toast.makeText(AddTrivalActivity.this, R.string.network_is_invalid, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // Any unparsable or refused reply gives null, so the user sees "not found"; the
                // network-error toast appears only in onError.
                mPlaneInfos = processFlight(response);
                if (mPlaneInfos == null) {
                    Toast.makeText(AddTrivalActivity.this, R.string.add_trival_not_found, Toast.LENGTH_SHORT).show();
                } else {
                    showFlight(mPlaneInfos);
                }
            }
        });
    }

    /**
     * The flight of a state 0 reply's data, or null. std and sta are "yyyy-MM-dd HH:mm:ss";
     * arrivaldate is written from sta with the year, month and day words, which the trip card takes
     * out again.
     */
    private PlaneInfos processFlight(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Defaulting to -1 makes a missing state count as a refusal.
            if (jsonObject.optInt("state", -1) != 0) {
                return null;
            }
            // Any required key that is missing makes getString throw, and the catch below returns
            // null; flight_unit and real_time use optString, so when absent they become "".
            JSONObject data = jsonObject.getJSONObject("data");
            PlaneInfos info = new PlaneInfos();
            info.setId(data.getString("id"));
            info.setDepairCity(data.getString("depair"));
            info.setDepAirPort(data.getString("depairport"));
            info.setDepAirPortCode(data.getString("depAirportCode"));
            info.setArrAirCity(data.getString("arrair"));
            info.setArrAirPort(data.getString("arrairport"));
            info.setArrAirPortCode(data.getString("arrAirportCode"));
            info.setStartTime(data.getString("std"));
            info.setArrivalTime(data.getString("sta"));
            info.setFlightNumber(data.getString("flight_number"));
            info.setFlightUnit(data.optString("flight_unit"));
            info.setRealTime(data.optString("real_time"));
            // The pattern must match sta exactly, or parsing throws and the whole flight is
            // dropped. "M" and "d" drop leading zeros, so month 03 and day 05 are written as 3 and
            // 5.
            Date arrival = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(info.getArrivalTime());
            info.setArrivalDate(new SimpleDateFormat("yyyy").format(arrival) + getString(R.string.year)
                    + new SimpleDateFormat("M").format(arrival) + getString(R.string.month)
                    + new SimpleDateFormat("d").format(arrival) + getString(R.string.day));
            return info;
        } catch (Exception e) {
            ILog.e("AddTrivalActivity", "processFlight=>" + e.getMessage());
            return null;
        }
    }

    private void showFlight(PlaneInfos info) {
        // The flight unit is prefixed to the number in the first placeholder; the ten arguments
        // must stay in the order of the string resource's placeholders.
        mTrivalInfoTxt.setText(getString(R.string.add_trival_flight_info, info.getFlightUnit() + info.getFlightNumber(),
                info.getDepairCity(), info.getDepAirPort(), info.getDepAirPortCode(), info.getStartTime(),
                info.getArrAirCity(), info.getArrAirPort(), info.getArrAirPortCode(), info.getArrivalTime()));
        mTrivalSl.setVisibility(View.VISIBLE);
    }

    /**
     * 上传航班信息: the user's trip on the server takes the flight found (its id); then the flight is
     * kept as the home page reads it back and the screen closes.
     */
    private void uploadPlaneInfo() {
        // Held in a final local so the callback saves exactly the flight that was uploaded.
        final PlaneInfos info = mPlaneInfos;
        showLoadingDialog();
        // The token is read anew on each call, including the retries from doAfterGetToken and
        // onActivityResult.
        OkHttpUtils.post().url(Constants.url.UPLOAD_PLANEINFO_URL + CacheDataUtils.getToken(MyApplication.getInstance()))
                .addParams("flight_id", info.getId())
                .build().execute(new AbstractTokenCallBack(this, false) {
            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // The loading dialog is closed before anything else, so it never stays up
                // whichever branch follows.
                super.onResponse(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 when error_code is absent.
                    int errorCode = jsonObject.optInt("error_code");
                    if (jsonObject.optInt("state", -1) == 0) {
                        // What is saved is PlaneInfos.toString(), so that method's output is the
                        // stored form.
                        EastJourneyPrference.setOrderFlight(info.toString());
                        Toast.makeText(AddTrivalActivity.this, R.string.add_trival_success, Toast.LENGTH_SHORT).show();
                        // RESULT_OK is what the calling screen's request receives.
                        setResult(RESULT_OK);
                        finish();
                    } else if (errorCode != 99992 && errorCode != 99993 && errorCode != 1) {
                        // the token codes are the callback's (refresh or log in); any other refusal is told here
                        Toast.makeText(AddTrivalActivity.this, R.string.add_trival_error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    ILog.e("AddTrivalActivity", "uploadPlaneInfo=>" + e.getMessage());
                }
            }

            @Override
            public void doAfterGetToken() {
                // Repeats the whole upload, including the loading dialog and a fresh token read.
                uploadPlaneInfo();
            }

            @Override
            public void reLogin() {
                // The result arrives in onActivityResult, which repeats the upload.
                startActivityForResult(new Intent(AddTrivalActivity.this, LoginActivity.class), LOGIN_REQUESTCODE);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                ILog.e("AddTrivalActivity", "uploadPlaneInfo myError=>" + e.getMessage());
                Toast.makeText(AddTrivalActivity.this, R.string.network_is_invalid, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // logged in again: the flight is added as the user asked
        if (requestCode == LOGIN_REQUESTCODE && resultCode == RESULT_OK && mPlaneInfos != null) {
            // Runs only after a successful login, and only while a found flight is still held.
            uploadPlaneInfo();
        }
    }
}
