/*
 * Supplies the rows of a bookshelf list from a list of BookList records, keeping the caller's list
 * itself rather than a copy. getView reuses a row view together with the ViewHolder stored in its
 * tag. It loads the cover with Glide from the static resource base URL plus the record's image
 * path, and shows the checkbox only for records marked visible. It draws one star per level and
 * writes each checkbox change back into that row's record.
 */
package com.renvodex.eastjourney.myreader.adapter;

import android.content.Context;
import android.support.v7.widget.ActionMenuView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.myreader.utils.ImageLoader;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShelfAdapter extends BaseAdapter{

	private List<BookList> booklists;
	private static LayoutInflater inflater=null;
	private Context context;
	private ImageLoader imageLoader;
	public ShelfAdapter(Context context, List<BookList> booklists) {
		this.context= context;
		this.booklists=booklists;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list is reported as zero rows.
		return booklists == null?0:booklists.size();
	}

	@Override
	public Object getItem(int position) {
		return booklists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the book, when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a fresh row is inflated and bound. A recycled row brings its holder back through
		// the tag, which saves repeating the view lookups.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.shelfitem, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final BookList bookList = booklists.get(position);
		// Glide shows the placeholder while loading and the same drawable on failure. Loading into
		// the reused ImageView replaces any earlier request made for that view.
		Glide.with(context)
				.load(ConstantsUtil.getInstance().getStaticResourceUrl() + bookList.getList_image_url())
				.placeholder(R.drawable.bg_home_zhuanti)
				.error(R.drawable.bg_home_zhuanti)
				.crossFade()
				.into(viewHolder.ivBookIconBookshelf);
		if(bookList.isVisible()){
			viewHolder.cbCloseBookshelf.setVisibility(View.VISIBLE);
		}else{
			viewHolder.cbCloseBookshelf.setVisibility(View.GONE);
		}
		
		// 复用的视图上仍挂着上一项的监听，先移除，避免setChecked改写上一项的状态
		viewHolder.cbCloseBookshelf.setOnCheckedChangeListener(null);
		// The checkbox state is taken from the record each time, because a recycled row still
		// shows the previous record's state.
		if(bookList.isChecked()){
			viewHolder.cbCloseBookshelf.setChecked(true);
		}else{
			viewHolder.cbCloseBookshelf.setChecked(false);
		}
		viewHolder.tvBooknameBookshelf.setText(bookList.getBookname());
		int level = bookList.getLevel();
		// The stars are cleared first because a recycled row still holds the previous record's
		// stars. For example, level 3 adds three 13dp icons, and level 0 or below adds none.
		viewHolder.llLevelBookshelf.removeAllViews();
		for(int i=0;i<level;i++){
			ImageView image = new ImageView(context);
			image.setLayoutParams(new ActionMenuView.LayoutParams(DensityUtil.dip2px(context, 13), DensityUtil.dip2px(context,13)));
			image.setImageResource(R.drawable.icon_read_star);
			viewHolder.llLevelBookshelf.addView(image);
		}
		
		// checkbox的改变事件，把选中状态记到对应的书上
		viewHolder.cbCloseBookshelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// bookList is the record captured for this position, so a tick is stored on the
				// book now shown in the row.
				bookList.setChecked(isChecked);
			}
		});
		return convertView;
	}
	
	
	class ViewHolder{
		@BindView(R.id.iv_bookIcon_bookshelf)
		ImageView ivBookIconBookshelf;
		@BindView(R.id.ll_level_bookshelf)
		LinearLayout llLevelBookshelf;
		@BindView(R.id.tv_bookname_bookshelf)
		TextView tvBooknameBookshelf;
		@BindView(R.id.cb_close_bookshelf)
		CheckBox cbCloseBookshelf;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


}
