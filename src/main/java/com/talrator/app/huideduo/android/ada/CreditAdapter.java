/*
 * Lists credit entries with one item_credit row per bean and reports taps on a row's button to a
 * registered listener, passing that row's position. Rows are inflated through the shared inflater,
 * and DataHolder gets its views from ButterKnife when it is built. setOnItemClickListeners must be
 * called before any button is tapped, because the click handler calls the listener directly.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.CreditBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.DataHolder> {

    private Context context;
    private List<CreditBean> creditBeans;
    private LayoutInflater inflater;
    private OnItemClickListeners mOnItemClickListeners;

    public CreditAdapter(Context context, List<CreditBean> creditBeans) {
        this.context = context;
        this.creditBeans = creditBeans;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Callback for button taps. The int is the adapter position captured when the row was bound.
     */
    public interface OnItemClickListeners {
        void setOnItemClickListeners(int position);
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DataHolder(inflater.inflate(R.layout.item_credit, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        CreditBean creditBean = creditBeans.get(position);
        // Each bind installs a fresh listener that replaces the earlier one, so a recycled button
        // reports the position it was last bound to. For example, a holder bound at 0 and then
        // rebound at 7 reports 7.
        dataHolder.creditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.setOnItemClickListeners(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return creditBeans.size();
    }

    /**
     * Row holder whose four annotated views ButterKnife.bind fills in the constructor. The fields
     * are non-null only after that call.
     */
    class DataHolder extends ViewHolder {
        @BindView(R.id.credit_head)
        de.hdodenhof.circleimageview.CircleImageView creditHead;
        @BindView(R.id.credit_name)
        TextView creditName;
        @BindView(R.id.credit_money)
        TextView creditMoney;
        @BindView(R.id.credit_btn)
        TextView creditBtn;

        private DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
