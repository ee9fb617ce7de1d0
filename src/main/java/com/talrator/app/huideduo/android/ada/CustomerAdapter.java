/*
 * Shows a checkable customer list. Each item_customer1 row gets the name, a head image loaded by
 * Glide, an exclusive tag and a check icon that mirrors the bean's checked flag. Tapping the icon
 * flips that flag on the bean, redraws the icon and reports the new state to the registered
 * listener, so selection lives in the beans rather than in the views. setClear unchecks every bean
 * and sets isClear, which keeps forcing binds to unchecked until a check icon is tapped. A
 * listener must be registered before the first tap, because the handler calls it directly.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.CustomerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.DataHolder> {

    private Context context;
    private List<CustomerBean.RowsBean> value;
    private LayoutInflater inflater;
    private OnItemClickListeners mOnItemClickListeners;
    private int num;
    /**
     * Holds the state produced by the most recent tap, which is what the listener receives.
     */
    private boolean selected;
    private boolean isClear;

    public CustomerAdapter(Context context, List<CustomerBean.RowsBean> value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Callback that receives true when a tap checks a row and false when a tap unchecks it.
     */
    public interface OnItemClickListeners{
        void setOnItemClickListeners(boolean selected);
    }

    /**
     * Clears every check and rebinds. The flag stays set until the next tap on a check
     * icon.
     */
    public void setClear() {
        isClear = true;
        for (CustomerBean.RowsBean rowsBean : value) {
            rowsBean.setChecked(false);
        }
        // A full notify is used because any visible row may have changed.
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DataHolder(inflater.inflate(R.layout.item_customer1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        // The click listener below captures rowsBean, so a tap flips the bean from this bind.
        // Rebinding the holder installs a new listener for the new bean.
        CustomerBean.RowsBean rowsBean = value.get(position);

        dataHolder.tvGroupName.setText(rowsBean.getName());

        Glide.with(context).load(rowsBean.getHeadimgurl()).into(dataHolder.ivIcon);

        // The tag is reset for other items, so a recycled row does not keep the tag from a
        // previous item.
        if (rowsBean.getExclusive_state() == 1) {
            dataHolder.ivMycustomer_tag.setImageResource(R.mipmap.icon_mycustomer_tag);
        } else {
            dataHolder.ivMycustomer_tag.setImageDrawable(null);
        }

        // While the clear flag is set, each bound bean is unchecked. setClear also unchecks
        // every bean directly.
        if (isClear) {
            rowsBean.setChecked(false);
        }

        if (rowsBean.isChecked()) {
            dataHolder.ivChecked.setImageResource(R.mipmap.icon_checked);
        }else{
            dataHolder.ivChecked.setImageResource(R.mipmap.icon_unchecked);
        }

        dataHolder.ivChecked.setOnClickListener(v -> {
            // Any tap ends the clear period, so later binds show each bean's own checked flag
            // again. For example, after setClear, tapping row 2 checks it, and rows that scroll
            // back into view keep their own flags.
            isClear = false;
            if (rowsBean.isChecked()){
                rowsBean.setChecked(false);
                dataHolder.ivChecked.setImageResource(R.mipmap.icon_unchecked);
                selected = false;
            }else{
                rowsBean.setChecked(true);
                dataHolder.ivChecked.setImageResource(R.mipmap.icon_checked);
                selected = true;
            }
            mOnItemClickListeners.setOnItemClickListeners(selected);
        });
    }

    @Override
    public int getItemCount() {
        return value.size();
    }

    class DataHolder extends ViewHolder {
        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.ivMycustomer_tag)
        ImageView ivMycustomer_tag;
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvGroupName)
        TextView tvGroupName;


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
