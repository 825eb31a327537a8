/*
 * Lets the user type an area name of up to 16 characters with emoji filtered out, and shows the
 * current length as the text changes. Save returns the trimmed text as a RESULT_OK result under
 * the nickname extra key, while the back control finishes without setting a result. A sign extra
 * from the caller, when present, replaces the default hint.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.travel.utils.EmojiFilter;

public class RegionActivity extends BaseActivity {
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_input_region)
    EditText etInputRegion;
    @BindView(R.id.tv_inputNum_region)
    TextView tvInputNumRegion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        ButterKnife.bind(this);
        //APP用户行为收集
        AppInterview.appInterView(MyApplication.getInstance(), "1308", "");

        initView();
    }

    private void initView() {
        ivBackGuide.setImageResource(R.drawable.icon_close_redbg);
        tvGuide.setText(getString(R.string.area));
        tvCancel.setText(getString(R.string.save));
        // The toolbar's cancel view is relabelled and shown as the save action.
        tvCancel.setVisibility(View.VISIBLE);

        String sign = getIntent().getStringExtra("sign");
        if (sign != null) {
            etInputRegion.setHint(sign);
        } else {
            etInputRegion.setHint(getString(R.string.beijing));
        }

        // Filters run in array order: LengthFilter caps the input at 16 characters, then
        // EmojiFilter handles the same edit.
        etInputRegion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new EmojiFilter()});

        etInputRegion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the length after each edit, so with the filter it never goes
                // above 16.
                tvInputNumRegion.setText(editable.length() + "");
            }
        });
    }

    @OnClick({R.id.ll_back_guide, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.tv_cancel://保存
                Intent intent = new Intent();
                // The text is trimmed, so an entry of only spaces comes back empty.
                intent.putExtra("nickname", etInputRegion.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
