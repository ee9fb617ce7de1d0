/*
 * Drives a RecyclerView of sub-accounts that always ends with one extra row, either a footer or an
 * empty-list placeholder. getItemViewType picks the row kind from the list size, the position and
 * the isLoding and state flags set through setType. onCreateViewHolder inflates one layout per
 * kind, and DataHolder chooses which views to look up from the inflated root's id.
 * onBindViewHolder fills account rows and routes their button taps to the two listener interfaces
 * or to AddAccountManActivity. The list is kept by reference and not copied here, so changes made
 * to it elsewhere appear once the adapter is notified, for example through setType.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.coldchain.AddAccountManActivity;
import com.talrator.app.huideduo.android.bean.SubAccountBean;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;

import java.util.List;

public class SubAccManAdapter extends RecyclerView.Adapter<SubAccManAdapter.DataHolder> {
    /**
     * The view-type constants double as the value of mark.
     */
    public static final int MORE = 100;
    public static final int NOMORE = 200;
    public static final int DATA = 300;
    private static final int NODATA = 400;
    /**
     * True while another page is loading, which makes the last row a MORE footer instead of
     * NOMORE.
     */
    private boolean isLoding;
    private LayoutInflater inflater;
    private List<SubAccountBean.DataBean.ListBean> listIemBeen;
    private Context context;
    /**
     * Last value returned by getItemViewType.
     */
    private int mark;
    /**
     * One animation shared by every MORE footer, loaded once here and started on each bind.
     */
    private Animation mAnimation;
    /**
     * Only matters when the list is empty: true turns the single row into the NODATA placeholder,
     * false leaves it as a footer.
     */
    private boolean state;
    private OnItemClickListeners mOnItemClickListeners;
    private OndelClickListeners mOndelClickListeners;

    public SubAccManAdapter(Context context, List<SubAccountBean.DataBean.ListBean> listIemBeen, boolean state) {
        this.context = context;
        this.listIemBeen = listIemBeen;
        this.inflater = LayoutInflater.from(context);
        this.state = state;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        mOnItemClickListeners = onItemClickListeners;
    }

    public void setOndelClickListeners(OndelClickListeners onItemClickListeners) {
        mOndelClickListeners = onItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these four values, so the default branch is not reached
        // through it.
        switch (viewType) {
            case MORE:
                return new DataHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            case NOMORE:
                return new DataHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_account_coldc, parent, false));
            case NODATA:
                return new DataHolder(inflater.inflate(R.layout.nodata1, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        // This switches on holder.getItemViewType(). NODATA has no case, so the
        // placeholder is left as inflated.
        switch (holder.getItemViewType()) {
            case MORE:
                holder.lodding.startAnimation(mAnimation);
                break;
            case NOMORE:
                // With fewer than five accounts the goods_recover_sorry view is hidden, otherwise
                // it is shown; for example, 3 accounts hide it and 12 show it. The null check lets
                // footer layouts without that view pass unchanged.
                if (position >= listIemBeen.size()) {
                    if (holder.itemView.findViewById(R.id.goods_recover_sorry) != null) {
                        if (listIemBeen.size() < 5) {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            case DATA:

                // bean is captured by the three click lambdas below, and setOnClickListener
                // replaces earlier listeners, so a recycled holder acts on the account it was most
                // recently bound to.
                SubAccountBean.DataBean.ListBean bean = listIemBeen.get(position);
                holder.tvNames.setText(bean.getName());
                holder.tvPhone.setText(bean.getAccount());
                holder.tvTime.setText(bean.getBindingTime());
                if (!bean.getIdCard().isEmpty()) {
                    holder.tvIdcard.setText(bean.getIdCard());
                } else {
                    holder.tvIdcard.setText("暂无身份证信息");
                }
                // The days value picks the status: empty means 未上传; "0" and "-1" both show 0天,
                // with "-1" marked 已过期; any other value is shown as given, so "15" becomes 15天
                // with 已上传.
                if (bean.getDays().isEmpty()) {
                    holder.tvType.setText("未上传");
                    holder.tvDays.setText("0天");
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.text_ed3713));
                } else if (bean.getDays().equals("0")) {
                    holder.tvType.setText("已上传");
                    holder.tvDays.setText("0天");
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.text_aeb0b8));
                } else if (bean.getDays().equals("-1")) {
                    holder.tvType.setText("已过期");
                    holder.tvDays.setText("0天");
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.text_ed3713));
                } else {
                    holder.tvType.setText("已上传");
                    holder.tvDays.setText(bean.getDays() + "天");
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.text_aeb0b8));
                }
                // editInfo reads 完善信息 when isPerfect is "0" or days is empty. isCommit keeps the
                // frame_orderlogis style in those cases and also for days "-1". For example,
                // isPerfect "1" with days "15" gets declare_frame and the green text.
                if (bean.getIsPerfect().equals("0") || bean.getDays().isEmpty()) {
                    holder.editInfo.setText("完善信息");
                    holder.isCommit.setBackground(context.getResources().getDrawable(R.drawable.frame_orderlogis));
                    holder.isCommit.setTextColor(context.getResources().getColor(R.color.textcolor_8d));
                } else {
                    holder.editInfo.setText("编辑信息");
                    if (bean.getDays().equals("-1")) {
                        holder.isCommit.setBackground(context.getResources().getDrawable(R.drawable.frame_orderlogis));
                        holder.isCommit.setTextColor(context.getResources().getColor(R.color.textcolor_8d));
                    } else {
                        holder.isCommit.setBackground(context.getResources().getDrawable(R.drawable.declare_frame));
                        holder.isCommit.setTextColor(context.getResources().getColor(R.color.btn_green_normal));
                    }
                }
                holder.editInfo.setOnClickListener(v -> {
                    // Repeated fast taps are dropped when ClickUtil.isFastClick reports true,
                    // before the edit screen opens.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // The id is turned into a string by concatenation; the other extras are passed
                    // exactly as the bean returns them.
                    context.startActivity(new Intent(context, AddAccountManActivity.class)
                            .putExtra("acc_name", bean.getName())
                            .putExtra("acc_id", bean.getId() + "")
                            .putExtra("acc_phone", bean.getAccount())
                            .putExtra("acc_idcard", bean.getIdCard())
                            .putExtra("acc_time", bean.getTestDate())
                            .putExtra("acc_add", bean.getAddress())
                            .putExtra("acc_url", bean.getTestReport()));
                });

                holder.isCommit.setOnClickListener(v -> {
                    // The isCommit listener is called without a null check, so
                    // setOnItemClickListeners must be called before rows can be tapped.
                    mOnItemClickListeners.setOnItemClickListeners(bean);
                });

                holder.del_img.setOnClickListener(v -> {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // The delete listener is likewise called without a null check, so
                    // setOndelClickListeners must be set first.
                    mOndelClickListeners.setOndelClickListeners(bean);
                });
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check runs first so the placeholder takes the place of the footer. With 3
        // accounts, positions 0 to 2 are DATA and position 3 is MORE or NOMORE. With no accounts
        // and state true, the only position, 0, is NODATA.
        if (listIemBeen.size() == 0 && state) {
            mark = NODATA;
        } else if (position < listIemBeen.size()) {
            mark = DATA;
        } else {
            mark = isLoding ? MORE : NOMORE;
        }
        return mark;
    }

    @Override
    public int getItemCount() {
        // The extra slot holds the trailing footer or placeholder, so the count is never below 1.
        return listIemBeen.size() + 1;
    }

    public void setType(boolean loding, boolean state) {
        isLoding = loding;
        this.state = state;
        // Rebinds every row so the last row's type follows the new flags.
        notifyDataSetChanged();
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners(SubAccountBean.DataBean.ListBean station);
    }

    public interface OndelClickListeners {
        void setOndelClickListeners(SubAccountBean.DataBean.ListBean orderListBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One holder class serves all four row kinds; only the fields that match the inflated root are
     * set, and the rest stay null.
     */
    static class DataHolder extends ViewHolder {
        @BindView(R.id.tv_names)
        TextView tvNames;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_idcard)
        TextView tvIdcard;
        @BindView(R.id.tv_days)
        TextView tvDays;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.edit_info)
        TextView editInfo;
        @BindView(R.id.is_commit)
        TextView isCommit;
        @BindView(R.id.del_img)
        ImageView del_img;

        ImageView lodding;
        LinearLayout goods_recover_sorry;

        public DataHolder(View itemView) {
            super(itemView);
            bindResId(itemView);
        }

        private void bindResId(View itemView) {
            // A root with id llContent gets the annotated fields. A foot_view_layout root gets
            // lodding, a goods_bottom root gets goods_recover_sorry, and any other root gets
            // nothing.
            switch (itemView.getId()) {
                case R.id.llContent:
                    // ButterKnife finds SubAccManAdapter$DataHolder_ViewBinding from this holder's
                    // class name and fills the nine annotated fields through it.
                    ButterKnife.bind(this, itemView);
                    break;
                case R.id.foot_view_layout://底部布局
                    lodding = itemView.findViewById(R.id.footer_loading);
                    break;
                case R.id.goods_bottom:
                    goods_recover_sorry = itemView.findViewById(R.id.goods_recover_sorry);
                    break;
                default:
                    break;
            }
        }

    }
}
