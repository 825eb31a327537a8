/*
 * Shows a birthday form with a close icon and a save action in the title bar. Saving calls
 * checkBirthday, which passes its arguments to checkDateFormate; that method shows a toast when
 * the year string is shorter than four characters.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;

import java.util.Calendar;

public class BirthdayActivity extends BaseActivity {
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The shared back icon is swapped for a close icon on this screen.
        ivBackGuide.setImageResource(R.drawable.icon_close_redbg);
        tvGuide.setText(getString(R.string.fill_birthday_info));
        tvCancel.setText(getString(R.string.save));
        tvCancel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back_guide, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.tv_cancel:
                //暂时用假数据测试
                checkBirthday("1","2","3");
                break;
        }
    }
    public boolean checkBirthday(String birthyear, String month, String day) {
        //判断输入的日期是否是日期格式
        checkDateFormate(birthyear, month, day);
        return false;
    }
    /**判断输入的日期是否是日期格式**/
    public boolean checkDateFormate(String birthyear, String month, String day) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        // Only the year's length is tested: a year with fewer than four characters gets the
        // birthday_info_wrong toast, while month and day are not inspected.
        if (birthyear.length() < 4) {
            Toast.makeText(this, getString(R.string.birthday_info_wrong), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
