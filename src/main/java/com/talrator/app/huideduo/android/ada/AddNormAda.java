/*
 * Shows spec values as tappable tags in a recycler list, and styles each tag by its selected flag.
 * The base adapter calls showData per row, and a tap hands the item and its position to a listener
 * set by the screen. The adapter never changes isSelect itself, so the listener's owner must
 * update the data and refresh the list for a new selection to appear.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.AddNormBean;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.util.List;

public class AddNormAda extends BaseRecyclerAdapter<AddNormBean.DataBean> {
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onClickListener) {
        mOnItemClickListeners = onClickListener;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(AddNormBean.DataBean mItemData, int position);
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<AddNormBean.DataBean> mItemDataList) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;

            mHolder.tvNorm.setText(mItemDataList.get(position).getSpecsVal());

            // Sets the view's selected state as well as the explicit colour and background below,
            // so both follow the same isSelect flag.
            mHolder.tvNorm.setSelected(mItemDataList.get(position).isSelect());

            // A selected item shows white text on the green background; every other item shows
            // black text on the gray outline.
            if (mItemDataList.get(position).isSelect()){
                mHolder.tvNorm.setTextColor(mContext.getResources().getColor(R.color.white));
                mHolder.tvNorm.setBackground(mContext.getResources().getDrawable(R.drawable.btn_green_3bg));
            }else{
                mHolder.tvNorm.setTextColor(mContext.getResources().getColor(R.color.black));
                mHolder.tvNorm.setBackground(mContext.getResources().getDrawable(R.drawable.gray_line_3bg));
            }
            mHolder.tvNorm.setOnClickListener(v -> {

                // Calls the listener with no null check, so setOnItemClickListeners must be called
                // before the first tap.
                mOnItemClickListeners.setOnItemClickListeners(mItemDataList.get(position),position);

            });

        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_add_norm;
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor. Layout item_add_norm must contain
         * tv_norm.
         */
        @BindView(R.id.tv_norm)
        TextView tvNorm;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
