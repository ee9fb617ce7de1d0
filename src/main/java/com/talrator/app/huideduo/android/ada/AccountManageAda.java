/*
 * Shows account entries in a recycler list with name, account, binding time and buttons for auth
 * management, delete, close and remark. The base adapter calls showData for each row with that
 * row's position and the full list, and ViewHolder is built through createViewHolder from the
 * layout named in getListLayoutId. Taps are reported through three listener interfaces that the
 * screen sets beforehand. The delete text and the close icon both report through the delete
 * listener with the whole bean, while the auth and remark buttons pass only the item's id.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.AccountListBean;
import com.talrator.app.huideduo.android.contract.AccountManageContract;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerAdapter;
import com.talrator.app.huideduo.android.sdk.view.BaseRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class AccountManageAda  extends BaseRecyclerAdapter<AccountListBean> {
    private AccountManageContract.IAccountManageView manageView;
    private OnItemClickListeners mOnItemClickListeners;
    private OnDeleteClickLister mDeleteClickListener;
    private OnRemarkClickListeners mRemarkClickListener;
    private int index = -1;

    public void setOnItemClickListeners(OnItemClickListeners onClickListener) {
        mOnItemClickListeners = onClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickLister onClickListener) {
        mDeleteClickListener = onClickListener;
    }

    public void setOnRemarkClickListeners(OnRemarkClickListeners onClickListener) {
        mRemarkClickListener = onClickListener;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(int id);
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(AccountListBean jsonObject);
    }

    public interface OnRemarkClickListeners {
        void setOnRemarkClickListeners(int id);
    }

    public AccountManageAda(AccountManageContract.IAccountManageView manageView) {
        this.manageView = manageView;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<AccountListBean> mItemDataList) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;

            mHolder.tvName.setText(mItemDataList.get(position).getName());
            mHolder.tvPhone.setText(mItemDataList.get(position).getAccount());

            // Formats the binding time as year/month/day with zero-padded month and day. A new
            // formatter is made on each bind.
            SimpleDateFormat dates = new SimpleDateFormat("yyyy/MM/dd");
            mHolder.tvTime.setText(TimeUtil.getTime(mItemDataList.get(position).getBinding_time(), dates));

            // Rebound on every bind so a recycled holder uses the current position
            mHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 调用接口
                    if (ClickUtil.isFastClick()) {
                        return;
                    }

                    // This is the only handler that checks for a null listener, so a delete tap
                    // with no listener set does nothing here.
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(mItemDataList.get(position));
                    }
                }
            });

            mHolder.tvAuthManage.setOnClickListener(v -> {
                // 调用接口
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // Calls the item listener without a null check, so setOnItemClickListeners must be
                // called before the user can tap this button.
                mOnItemClickListeners.setOnItemClickListeners(mItemDataList.get(position).getId());
            });

            mHolder.close_img.setOnClickListener( v-> {
                // 调用接口
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // The close icon reports the same bean to the delete listener as the delete text
                // does. Here the listener is called without a null check, so it must be set before
                // a tap.
                mDeleteClickListener.onDeleteClick(mItemDataList.get(position));
            });

            mHolder.tv_remark.setOnClickListener( v-> {
                // 调用接口
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // Calls the remark listener without a null check, so setOnRemarkClickListeners
                // must come before any tap on the remark view.
                mRemarkClickListener.setOnRemarkClickListeners(mItemDataList.get(position).getId());
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        // The row layout must contain every id bound in ViewHolder, or binding throws.
        return R.layout.item_account_manages;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching generated
     * binding class.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_auth_manage)
        TextView tvAuthManage;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.close_img)
        ImageView close_img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
