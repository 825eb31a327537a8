/*
 * Feeds a RecyclerView with Goods cards. onCreateViewHolder inflates goods_item into a
 * FreeTaxViewHolder, which binds its views with ButterKnife. onBindViewHolder fills in the style,
 * detail and icon of the Goods at that position. It adds a row click handler only when a listener
 * is set, so the listener must be registered before rows are bound.
 */
package com.renvodex.eastjourney.adapter.freetax;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.myself.bean.Goods;

import java.util.ArrayList;

public class FreeTaxAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is stored, not copied, and getItemCount reads its current size.
     */
    private ArrayList<Goods> goodses;
    private OnItemActionListener mOnItemActionListener;

    public FreeTaxAdapter(Context context,ArrayList<Goods> goodses){
        this.context = context;
        this.goodses = goodses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, and false leaves attaching the row to
        // RecyclerView.
        return new FreeTaxViewHolder(inflater.inflate(R.layout.goods_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FreeTaxViewHolder freeTaxViewHolder = (FreeTaxViewHolder) holder;
        freeTaxViewHolder.tvGoodsStyleFreeTax.setText(goodses.get(position).getGoodsStyle());
        freeTaxViewHolder.tvGoodsDetailFreeTax.setText(goodses.get(position).getGoodsDetail());
        // getGoodsIcon must return a drawable resource id.
        freeTaxViewHolder.ivGoodsIconFreeTax.setImageResource(goodses.get(position).getGoodsIcon());

       // If no listener was set when this row was bound, the row has no click handling until it is
       // bound again.
       if(mOnItemActionListener!=null){
           freeTaxViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // The position is read at click time, so it reflects moves made after binding.
                   mOnItemActionListener.onItemClickListener(view, freeTaxViewHolder.getPosition());
               }
           });
       }
    }

    @Override
    public int getItemCount() {
        return goodses.size();
    }

    class FreeTaxViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_goodsIcon_freeTax)
        ImageView ivGoodsIconFreeTax;
        @BindView(R.id.tv_goodsStyle_freeTax)
        TextView tvGoodsStyleFreeTax;
        @BindView(R.id.tv_goodsDetail_freeTax)
        TextView tvGoodsDetailFreeTax;
        @BindView(R.id.cardview)
        CardView cardview;

        public FreeTaxViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //提供对外部调用点击事件方法（adapter）
    public interface OnItemActionListener{
        /**
         * id receives the holder's adapter position, not a Goods field.
         */
        void onItemClickListener(View v, int id);
    }

    /**
     * Only rows bound after this call get the click handler.
     */
    public void setOnItemActionListener(
            OnItemActionListener onItemActionListener) {
        mOnItemActionListener=onItemActionListener;
    }
}
