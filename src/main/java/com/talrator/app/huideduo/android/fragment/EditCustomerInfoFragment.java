/*
 * Bottom-anchored, full-width dialog for editing a customer's name and discount. newInstance
 * stores the customer row in the arguments; onCreateView binds the views, and initData fills them
 * from that row, watches both fields and wires the commit button. On commit, the id and the
 * trimmed name and discount go to infoInterface, and the dialog closes. isEditZK decides whether
 * the discount may be edited and survives recreation through the saved state.
 */
package com.talrator.app.huideduo.android.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.CustomerListBean;
import com.talrator.app.huideduo.android.contract.CustomerContract;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

public class EditCustomerInfoFragment extends DialogFragment {
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.et_name) EditText etName;
  @BindView(R.id.et_zk) EditText etZk;
  @BindView(R.id.tv_commit) TextView tvCommit;
  @BindView(R.id.ll_zk) LinearLayout llZk;
  /**
   * Defaults to true. initData reads it once, so setEditZK must be called before the view is
   * created.
   */
  private boolean isEditZK = true;
  /**
   * Not saved with the state; after recreation it is null until set again, and commits then only
   * close the dialog.
   */
  private CustomerContract.EditCustomerInfoInterface infoInterface;

  public boolean isEditZK() {
    return isEditZK;
  }

  public void setEditZK(boolean editZK) {
    //是否可以编辑折扣
    isEditZK = editZK;
  }

  public CustomerContract.EditCustomerInfoInterface getInfoInterface() {
    return infoInterface;
  }

  public void setInfoInterface(CustomerContract.EditCustomerInfoInterface infoInterface) {
    this.infoInterface = infoInterface;
  }

  /**
   * The row is passed as a Serializable, and initData reads it back under "bean".
   */
  public static EditCustomerInfoFragment newInstance(CustomerListBean.RowsBean bean) {
    Bundle args = new Bundle();
    args.putSerializable("bean", bean);
    EditCustomerInfoFragment fragment = new EditCustomerInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    View v = inflater.inflate(R.layout.fragment_dialog_edit_customer_info, null);
    ButterKnife.bind(this, v);
    initData();
    return v;
  }

  private void initData() {
    etName.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // An empty name disables commit and uses btn_green; any text enables it and uses
      // btn_green_normal.
      @Override public void afterTextChanged(Editable s) {
        String name = etName.getText().toString();
        if (StringUtil.isEmpty(name)) {
          tvCommit.setBackgroundColor(ResourcesUtils.getColor(R.color.btn_green));
          tvCommit.setEnabled(false);
          tvCommit.setFocusable(false);
        } else {
          tvCommit.setBackgroundColor(ResourcesUtils.getColor(R.color.btn_green_normal));
          tvCommit.setEnabled(true);
          tvCommit.setFocusable(true);
        }
      }
    });
    // Enabled before any text is set; the setText on etName below fires the watcher, which then
    // sets the state from the row's name.
    tvCommit.setEnabled(true);
    tvCommit.setSelected(true);
    etZk.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // Every change, including the setText from the row below, is passed to
        // StringUtils.setZKDispose with 2 and 1.
        StringUtils.setZKDispose(etZk, s, 2, 1);
      }
    });
    // When discount editing is off, the field is greyed out and disabled, but its current text is
    // still sent on commit.
    if (!isEditZK) {
      etZk.setBackgroundColor(ResourcesUtils.getColor(R.color.home_text_gray));
      llZk.setBackgroundColor(ResourcesUtils.getColor(R.color.home_text_gray));
      etZk.setEnabled(false);
    }

    CustomerListBean.RowsBean bean = (CustomerListBean.RowsBean) getArguments().getSerializable("bean");
    tvName.setText(bean.getName());
    etName.setText(bean.getName());
    // Puts the cursor after the prefilled name.
    etName.setSelection(bean.getName().length());
    etZk.setText(bean.getDiscount());
    tvCommit.setOnClickListener(view -> {
      // isFastClick drops rapid repeated taps; the trimmed check also rejects a name made only of
      // spaces.
      if (ClickUtil.isFastClick()) {
        return;
      }
      if (etName.getText().toString().trim().isEmpty()) {
        ToastUtils.showToast("请输入备注名字");
        return;
      }
      if (infoInterface != null) {
        // The id is made a string by concatenation. dismiss runs even when no interface is set.
        infoInterface.editInfo(bean.getId() + "", etName.getText().toString().trim(), etZk.getText().toString().trim());
      }
      dismiss();
    });
  }

  /**
   * Restores isEditZK before onCreateView runs, so initData sees the saved value after recreation.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      isEditZK = savedInstanceState.getBoolean("isEditZK", true);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("isEditZK", isEditZK);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Removes the decor view's default padding so the layout can reach the window edges.
    getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
  }

  /**
   * Runs each time the dialog starts: anchors the window to the bottom and sets its width to the
   * full display width in pixels.
   */
  @Override public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams windowParams = window.getAttributes();
    windowParams.gravity = Gravity.BOTTOM;
    DisplayMetrics dm = getResources().getDisplayMetrics();
    windowParams.width = dm.widthPixels;
    window.setAttributes(windowParams);
  }
}
