/*
 * Centered dialog with a custom style that shows two title lines and one or two buttons and is
 * sized to 13/15 of the screen width. onCreate inflates the layout, sizes the window, fills the
 * texts, then makes this dialog the click listener of every view in ids. Any such click dismisses
 * the dialog and passes the clicked view to the registered listener. In title1 the first digit
 * marks where the price begins, and a yellow span as long as price is laid over it.
 */
package com.renvodex.eastjourney.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvodex.eastjourney.R;

/**
 * 提示模式
 */
public class IReaderCenterDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private int layoutId;
	/**
	 * Ids of the views that close the dialog and notify the listener; each must exist in the
	 * inflated layout.
	 */
	private int[] ids;

	private TextView tv_title1;// 第一行
	private TextView tv_title2;
	private TextView tv_sure;

	private String title1;// 第一行
	private String title2;
	private String price;
	private String sure;
	private String cancel;
	/**
	 * Stays -1 until isHaveDigit finds a digit in title1.
	 */
	private int firstDigit_index = -1;

	public IReaderCenterDialog(Context context, int layoutid, int[] ids,
			String t1, String t2, String price, String surestr) {
		super(context, R.style.dialog_custom);
		this.context = context;
		layoutId = layoutid;
		this.title1 = t1;
		this.title2 = t2;
		this.ids = ids;
		this.price = price;
		this.sure = surestr;
	}

	/**
	 * cancelstr and surestr label the two buttons.
	 */
	public IReaderCenterDialog(Context context, int layoutid, int[] ids,
			String t1, String t2, String cancelstr, String surestr, String price) {
		// Arguments are reordered to fit the first constructor, which takes price before surestr.
		this(context, layoutid, ids, t1, t2, price, surestr);
		this.cancel = cancelstr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);
		setContentView(layoutId);
		// The cast means the dialog must be created with an Activity context.
		WindowManager m = ((Activity) context).getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		// For a 1080 px wide screen: 1080 * 13 / 15 = 936 px.
		p.width = (int) (d.getWidth() * 13 / 15); // 宽度设置为屏幕宽度的13/15
		getWindow().setAttributes(p); // 设置生效
		setCanceledOnTouchOutside(false);
		tv_title1 = (TextView) findViewById(R.id.tv_title1_dialog_ireader);
		tv_title2 = (TextView) findViewById(R.id.tv_title2_dialog_ireader);
		tv_sure = (TextView) findViewById(R.id.dialog_sure_ireader);
		initData();
		// Listeners are attached only after setContentView, since findViewById needs the inflated
		// layout.
		for (int id : ids)
			findViewById(id).setOnClickListener(this);

	}

	private void initData() {
		char[] arr = title1.toCharArray();
		boolean isHave = isHaveDigit(arr);
		if (isHave) {
			SpannableString spannableString = new SpannableString(title1);
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					context.getResources().getColor(R.color.yellow));
			// Example: title1 "Pay 30 coins" and price "30" give first digit at 4 and a span over
			// 4..6, exactly "30"; the price text must start at the first digit and fit inside
			// title1.
			spannableString.setSpan(foregroundColorSpan,
					(int) firstDigit_index, firstDigit_index + price.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tv_title1.setText(spannableString);
		} else {
			tv_title1.setText(title1);
		}
		tv_title2.setText(title2);
		tv_sure.setText(sure);
		// Only the second constructor sets cancel; otherwise the layout's own cancel text is kept.
		if (cancel != null) {
			((TextView) findViewById(R.id.dialog_cancel_ireader)).setText(cancel);
		}
	}

	/**
	 * Scans title1 from the start and records the index of the first digit it finds.
	 */
	private boolean isHaveDigit(char[] arr) {
		boolean isHave = false;
		for (int i = 0; i < title1.length(); i++)
			if (Character.isDigit(arr[i])) {
				firstDigit_index = i;
				isHave = true;
				break;
			}
		return isHave;
	}

	public interface SuccessOrFailListener {
		public void onSuccessOrFailListener(IReaderCenterDialog dialog,
				View view);
	}

	private SuccessOrFailListener successOrFailListener;

	public void setOnSuccessOrFailListener(SuccessOrFailListener listener) {
		this.successOrFailListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the callback, so the listener sees a closed dialog; a listener must be
		// set before any click arrives.
		dismiss();
		successOrFailListener.onSuccessOrFailListener(this, v);
	}
}
