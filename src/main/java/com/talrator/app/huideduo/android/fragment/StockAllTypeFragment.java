/*
 * Dialog that shows stock types in a four-column grid, marks one of them as selected and reports
 * the user's pick. The caller passes the list and the starting index through newInstance and may
 * register a selector interface. A tap clears every selection, marks the tapped item, reports its
 * position and closes the dialog. onStart stretches the window to the full screen size, anchored
 * at the bottom with a transparent background.
 */
package com.talrator.app.huideduo.android.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.StockAllTypeAda;
import com.talrator.app.huideduo.android.bean.StockBean;
import com.talrator.app.huideduo.android.contract.BoardContract;

import java.io.Serializable;
import java.util.List;

public class StockAllTypeFragment  extends DialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private StockAllTypeAda ada;
    /**
     * Optional receiver of the picked position; if it is null, a tap still closes the dialog but
     * the choice goes nowhere.
     */
    private BoardContract.StockRecordTypeSelectorInterface anInterface;

    /**
     * The list is cast to Serializable, so the caller's list type must implement it or the cast
     * throws. checkIndex must be a valid position, because initData marks that item without a
     * bounds check.
     */
    public static StockAllTypeFragment newInstance(List<StockBean.ArrayBean> list, int checkIndex) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        args.putInt("index", checkIndex);
        StockAllTypeFragment fragment = new StockAllTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BoardContract.StockRecordTypeSelectorInterface getAnInterface() {
        return anInterface;
    }

    public void setAnInterface(BoardContract.StockRecordTypeSelectorInterface anInterface) {
        this.anInterface = anInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with a null parent, so the root's layout params from XML are not applied; the
        // window size is set in onStart instead.
        View view = inflater.inflate(R.layout.frament_dialog_inventory_type, null);
        ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }
    private void initView() {
        ivClose.setOnClickListener(v -> dismiss());
    }
    private void initData() {
        ada = new StockAllTypeAda();
        recycle.setLayoutManager(new GridLayoutManager(getActivity(),4));
        recycle.setAdapter(ada);
        // Selection lives on the beans themselves, so marking the item at index before resetItems
        // makes it show as checked; for example, index 2 marks the third type.
        List<StockBean.ArrayBean> arrayList = (List<StockBean.ArrayBean>) getArguments().getSerializable("list");
        int index = getArguments().getInt("index");
        arrayList.get(index).setSelect(true);
        ada.resetItems(arrayList);
        ada.setOnItemOnListener((v,pos) -> {
            // Every flag is cleared before the tapped one is set, which keeps exactly one item
            // selected.
            for (int i=0;i<arrayList.size();i++){
                ada.getDataList().get(i).setSelect(false);
            }
            ada.getDataList().get(pos).setSelect(true);
            ada.notifyDataSetChanged();
            if (anInterface != null) {
                anInterface.selectorType(pos);
            }
            dismiss();
        });
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the decor view's default padding so the content reaches the window edges.
        getDialog().getWindow().getDecorView().setPadding(0,0,0,0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;//位于底部
        // Width and height come from the display metrics; for example, a 1080x2340 screen gives a
        // 1080x2340 window.
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = getResources().getDisplayMetrics().heightPixels;
        window.setAttributes(params);
    }
}
