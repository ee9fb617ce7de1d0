/*
 * Presents a full-size dialog with a four-column grid of CategoryListBean.DataBean entries for
 * picking one category, anchored to the bottom of the screen. newInstance packs the list and the
 * preselected index into the arguments. onCreateView binds the views, makes the close icon dismiss
 * the dialog and fills the grid from those arguments. A tap moves the selected flag to the tapped
 * entry, passes its index to the InventoryClodContract.InventoryTypeSelectorInterface if one was
 * set, and closes the dialog. onStart sizes the window to the whole display each time the dialog
 * starts.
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
import com.talrator.app.huideduo.android.ada.InventoryClodAllTypeAda;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.contract.InventoryClodContract;

import java.io.Serializable;
import java.util.List;

public class InventoryClodAllTypeFragment extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private InventoryClodAllTypeAda ada;

    public InventoryClodAllTypeFragment() {
    }

    /**
     * select must lie inside the list, since initData marks list.get(select) as selected. The list
     * itself must be Serializable or the cast fails.
     */
    public static InventoryClodAllTypeFragment newInstance(List<CategoryListBean.DataBean> list, int select) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        args.putInt("index", select);
        InventoryClodAllTypeFragment fragment = new InventoryClodAllTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set this through setAnInterface before the dialog is shown; it is read only inside the tap
     * handler.
     */
    private InventoryClodContract.InventoryTypeSelectorInterface anInterface;

    public InventoryClodContract.InventoryTypeSelectorInterface getAnInterface() {
        return anInterface;
    }

    public void setAnInterface(InventoryClodContract.InventoryTypeSelectorInterface anInterface) {
        this.anInterface = anInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fully transparent ColorDrawable replaces the dialog window's default background, so
        // only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.frament_dialog_inventory_type, null);
        ButterKnife.bind(InventoryClodAllTypeFragment.this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        ivClose.setOnClickListener(v -> dismiss());
    }

    private void initData() {
        ada = new InventoryClodAllTypeAda();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(ada);

        List<CategoryListBean.DataBean> list = (List<CategoryListBean.DataBean>) getArguments().getSerializable("list");
        int position = getArguments().getInt("index");
        // The preselected entry is flagged before resetItems, so the grid opens with it
        // highlighted.
        list.get(position).setSelect(true);
        ada.resetItems(list);
        // Only one item is ever selected, because all flags are cleared first; selectorType is
        // called with the tapped index when anInterface is set.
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
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height equal the display size, for example 1080 by 2340, so with bottom
        // gravity the window fills the screen. Unlike the other type picker, onStart does not
        // reset the decor padding; only onActivityCreated does.
        lp.gravity = Gravity.BOTTOM;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = getResources().getDisplayMetrics().heightPixels;
        window.setAttributes(lp);
    }

}
