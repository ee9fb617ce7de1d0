/*
 * Shows one row per EbillBean in a RecyclerView, with every row using the same item_ebill layout.
 * Binding does not write the bean's data into the views; it only wires the type view's tap to
 * report the row's position through OnItemClickListeners. The list is kept by reference, and the
 * item count follows its size.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.EbillBean;

import java.util.List;

public class EbillAdapter extends RecyclerView.Adapter<EbillAdapter.DataHolder> {

    private List<EbillBean> ebillBeans;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListeners mOnItemClickListeners;

    public EbillAdapter(Context context, List<EbillBean> ebillBeans, boolean ed) {
        this.context = context;
        this.ebillBeans = ebillBeans;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListeners(OnItemClickListeners l) {
        this.mOnItemClickListeners = l;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No view type is checked: every position gets the same layout, which DataHolder binds
        // with ButterKnife.
        return new DataHolder(inflater.inflate(R.layout.item_ebill, parent, false));
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, final int position) {

        final EbillBean bean = ebillBeans.get(position);
        // The tap reports the position captured at bind time and calls the listener without a null
        // check, so setOnItemClickListeners must be called before any row is tapped.
        holder.ebType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.setOnItemClickListeners(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No trailing footer item here; an empty list shows no rows.
        return ebillBeans.size();
    }

    /**
     * Receives the adapter position of the row whose type view was tapped.
     */
    public interface OnItemClickListeners {
        void setOnItemClickListeners(int position);
    }

    class DataHolder extends ViewHolder {
        @BindView(R.id.eb_img)
        ImageView ebImg;
        @BindView(R.id.eb_name)
        TextView ebName;
        @BindView(R.id.eb_time)
        TextView ebTime;
        @BindView(R.id.eb_money)
        TextView ebMoney;
        @BindView(R.id.eb_day)
        TextView ebDay;
        @BindView(R.id.eb_daytime)
        TextView ebDaytime;
        @BindView(R.id.short_time_view)
        RelativeLayout shortTimeView;
        @BindView(R.id.long_time_view)
        TextView longTimeView;
        @BindView(R.id.eb_type)
        TextView ebType;

        /**
         * Binds all nine views at construction; the adapter can call this private constructor
         * because DataHolder is an inner class.
         */
        private DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
