/*
 * Shows a full-screen dialog with a four-column grid of category entries and reports which entry
 * the user taps. newInstance stores the list and a preselected index in the arguments.
 * onCreateView binds the views, wires the close button and builds the grid from those arguments.
 * Tapping an entry moves the selected flag to it, passes the tapped index to the registered
 * InventoryTypeSelectorInterface and dismisses the dialog. onActivityCreated and onStart strip the
 * window padding and stretch the window to the display size.
 */
package com.talrator.app.huideduo.android.fragment;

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
import com.talrator.app.huideduo.android.ada.InventoryAllTypeAda;
import com.talrator.app.huideduo.android.bean.InventoryCateBean;
import com.talrator.app.huideduo.android.contract.InventoryContract;

import java.io.Serializable;
import java.util.List;

public class InventoryAllTypeFragment extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private InventoryAllTypeAda ada;

    public InventoryAllTypeFragment() {
    }

    /**
     * The list goes into the Bundle through putSerializable, so the cast needs a List
     * implementation that is Serializable. select must be a valid index into the list, because
     * initData calls list.get on it.
     */
    public static InventoryAllTypeFragment newInstance(List<InventoryCateBean> list, int select) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        args.putInt("index", select);
        InventoryAllTypeFragment fragment = new InventoryAllTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the tapped index. Set it before the user taps; while it is null, a tap only
     * dismisses the dialog.
     */
    private InventoryContract.InventoryTypeSelectorInterface anInterface;

    public InventoryContract.InventoryTypeSelectorInterface getAnInterface() {
        return anInterface;
    }

    public void setAnInterface(InventoryContract.InventoryTypeSelectorInterface anInterface) {
        this.anInterface = anInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.frament_dialog_inventory_type, null);
        // Binding has to come before initView and initData, because both read ivClose and recycle,
        // which the generated binding fills in.
        ButterKnife.bind(InventoryAllTypeFragment.this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        ivClose.setOnClickListener(v -> dismiss());
    }

    private void initData() {
        ada = new InventoryAllTypeAda();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(ada);

        List<InventoryCateBean> list = (List<InventoryCateBean>) getArguments().getSerializable("list");
        int position = getArguments().getInt("index");
        // Marks the preselected entry before the adapter gets the list, so it shows as selected on
        // first draw. For a list of 6 and index 2, the third cell starts selected.
        list.get(position).setSelect(true);
        ada.resetItems(list);
        // The listener clears every flag before setting the tapped one, so exactly one item stays
        // selected; the callback is skipped when anInterface is not set.
        ada.setOnItemOnListener((value, position1) -> {
            for (int i = 0; i < list.size(); i++) {
                ada.getDataList().get(i).setSelect(false);
            }
            ada.getDataList().get(position1).setSelect(true);
            ada.notifyDataSetChanged();
            if (anInterface != null) {
                anInterface.selectorType(position1);
            }
            dismiss();
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width and height take the full display size in pixels, for example 1080 by 2340 on such
        // a screen, so the transparent window covers everything behind it.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = getResources().getDisplayMetrics().heightPixels;
        window.setAttributes(lp);
    }

}
