/*
 * Shows the stock-check screen for one goods class. On start it reads the class from the intent
 * extra "bean" and asks the presenter for that class's inventory list; the encoded reply then
 * fills the totals, the unit labels, the progress ring and the list. The add button opens a popup
 * where the user enters the remaining stock. After validation, confirm sends that value to the
 * presenter together with the totals stored from the last reply, and saveInventorySuccess reloads
 * the list. Requests are JSON encoded with DesUtil under StringUtils.getKey() and wrapped by
 * AppUtils.base64Params into a single "data" entry. The fields total, goodsid and
 * stock_product_weight_bg are set only after a reply with stockData has been handled, which is why
 * confirm returns early until total is set.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.InventoryAda;
import com.talrator.app.huideduo.android.apiBean.PostInventoryListBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSaveInventoryBean;
import com.talrator.app.huideduo.android.bean.InventoryManageBean;
import com.talrator.app.huideduo.android.bean.InventoryResultBean;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.presenter.InventoryPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.CircularProgressView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;

import java.math.BigDecimal;

public class InventoryActivity extends BaseMVPActivity<InventoryContract.IInventoryPresenter, InventoryContract.IInventoryModel> implements InventoryContract.IInventoryView {

    /**
     * Anchor layout passed to PopWindowHelp when the stock-entry popup is created.
     */
    @BindView(R.id.incernt)
    FrameLayout incernt;
    private InventoryAda ada;

    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    @BindView(R.id.progress)
    CircularProgressView progress;

    @BindView(R.id.recycle)
    XRecyclerView recycle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_add_inventory)
    TextView tvAddInventory;

    @BindView(R.id.tvAfterData)
    TextView tvAfterData;

    @BindView(R.id.tv_in_total)
    TextView tvInTotal;

    @BindView(R.id.tv_last_total)
    TextView tvLastTotal;

    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tvUnit)
    TextView tvUnit;
    private String InventorySurplu;
    private MyPopupWindow pp1;
    /**
     * Remaining stock from the last reply, possibly with thousands commas. confirm strips the
     * commas before sending it, and while this is still null confirm sends nothing.
     */
    private String total;
    String goods_class_id;
    private String goodsid;
    /**
     * Stocked-in amount from the last reply. It is passed to the popup as maxnum, the upper bound
     * for the entered value.
     */
    private String stock_product_weight_bg;
    /**
     * Goods type: "1" means pieces, and any other value takes the weight (kg) path in the popup.
     * It starts as "0", so a popup opened before the first reply uses weight mode. It is
     * overwritten by stockData.stock_goods_type.
     */
    private String type = "0";

    /**
     * These view callbacks have empty bodies in this activity. Only updateInventotyList and
     * saveInventorySuccess act on presenter replies.
     */
    @Override
    public void updateCateListUi(String response) {
    }

    @Override
    public void getInventoryExcee(String response) {
    }

    @Override
    public void getInventoryPendingStorage(String response) {
    }

    @Override
    public void querySwitchStatus(String response) {
    }

    @Override
    public void saveOrderToBeWarehoused(String response) {
    }

    @Override
    public void updateCopyInfo(String response) {
    }

    @Override
    public void updateInVentoryInfoUi(String response) {
    }

    @Override
    public void updateInventoryManageListUi(String response) {
    }

    @Override
    public void updateInventorySaleNote(String response) {
    }

    @Override
    public void updateStockInfo(String response) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The "bean" extra must be present; without it, the next line throws a
        // NullPointerException.
        InventoryManageBean bean = (InventoryManageBean) getIntent().getSerializableExtra("bean");
        this.goods_class_id = bean.getGoods_class_id();
        // Both the toolbar back icon and the hardware back key (see onKeyDown) finish the screen
        // with result code 2.
        ToolbarHelper.init(this, bean.getSub_category(), R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InventoryActivity.this.setResult(2);
                InventoryActivity.this.finish();
            }
        });
        this.tvAddInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InventoryActivity inventoryActivity = InventoryActivity.this;
                // type and stock_product_weight_bg are read when the button is clicked, not when
                // the listener is set, so the popup always uses the values from the latest reply.
                inventoryActivity.showqualipop(inventoryActivity.type, InventoryActivity.this.stock_product_weight_bg);
            }
        });
        this.ada = new InventoryAda();
        this.recycle.setLayoutManager(new LinearLayoutManager(this));
        this.recycle.setAdapter(this.ada);
        // Pull-to-refresh re-requests the whole list. Load-more stays empty and is disabled below,
        // because each reply replaces the list as a whole.
        this.recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                InventoryActivity.this.getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        this.recycle.setLoadingMoreEnabled(false);
        getData();
    }

    /**
     * Commas are stripped before parsing, so "1,250.5" becomes 1250.5. A non-numeric amount throws
     * NumberFormatException, which updateInventotyList catches; everything assigned before that
     * point has already changed.
     */
    private void initView(InventoryResultBean.StockDataBean bean) {
        this.total = bean.stock_surplus_bg;
        this.goodsid = bean.goods_class_id;
        double all = Double.parseDouble(bean.stock_product_weight_bg.replace(",", ""));
        double residue = Double.parseDouble(bean.stock_surplus_bg.replace(",", ""));
        this.stock_product_weight_bg = bean.stock_product_weight_bg;
        // 65535 is the char's largest value and acts as a "no match" marker. 48 and 49 are the
        // hash codes of "0" and "1", and equals confirms the match. Any other type matches neither
        // case, so the unit labels are left unchanged.
        char c = 65535;
        switch (bean.stock_goods_type.hashCode()) {
            case 48:
                if (bean.stock_goods_type.equals("0")) {
                    c = 0;
                    break;
                }
                break;
            case 49:
                if (bean.stock_goods_type.equals("1")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // "0" shows both totals and the column headers in kg, for example "800\tkg".
                this.tvInTotal.setText(bean.stock_product_weight_bg + "\tkg");
                this.tvLastTotal.setText(bean.stock_surplus_bg + "\tkg");
                this.tvUnit.setText("盘库前(kg)");
                this.tvAfterData.setText("盘库后(kg)");
                break;
            case 1:
                this.tvInTotal.setText(bean.stock_product_weight_bg + "\t件");
                this.tvLastTotal.setText(bean.stock_surplus_bg + "\t件");
                this.tvUnit.setText("盘库前(件)");
                this.tvAfterData.setText("盘库后(件)");
                break;
        }
        this.InventorySurplu = bean.stock_surplus_bg;
        double fdo = Double.parseDouble(bean.result);
        this.tvProgress.setText(fdo + "%");
        this.progress.setProgColor(R.color.textcolor_91, R.color.textcolor_58);
        this.progress.setProgress((int) Math.ceil(fdo), 1000L);
        if (fdo < 30.0d) {
            this.progress.setProgColor(R.color.textcolor_f2, R.color.textcolor_c2);
        }
        if (fdo >= 30.0d && fdo < 50.0d) {
            this.progress.setProgColor(R.color.textcolor_ff, R.color.textcolor_e8);
        }
        if (fdo >= 50.0d) {
            this.progress.setProgColor(R.color.textcolor_91, R.color.textcolor_58);
        }
    }

    /**
     * Sends only class_id, taken from the intent bean. The reply comes back through
     * updateInventotyList.
     */
    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostInventoryListBean postInventoryListBean = new PostInventoryListBean();
        postInventoryListBean.class_id = this.goods_class_id;
        // The JSON body is encoded under the shared key and placed in the params together with uNo
        // and dNo. The whole params object is then base64-wrapped and sent as the single "data"
        // entry of the map.
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postInventoryListBean)));
        String data = AppUtils.base64Params(params);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("data", data);
        ((InventoryContract.IInventoryPresenter) this.mPresenter).getInventoryList(map);
    }

    /**
     * The popup window is created on first use and reused after that. Its child views are looked
     * up again each time it is shown.
     */
    private void showqualipop(final String type, final String maxnum) {
        if (this.pp1 == null) {
            this.pp1 = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_fragment_inventory, this.incernt);
        }
        PopWindowHelp.getSingleton().showPop(this.pp1, this);
        final EditText et_count = this.pp1.getView().findViewById(R.id.et_count);
        TextView tvUnit = this.pp1.getView().findViewById(R.id.tvUnit);
        TextView tv_cancel = this.pp1.getView().findViewById(R.id.tv_cancel);
        TextView tv_confirm = this.pp1.getView().findViewById(R.id.tv_confirm);
        // In pieces mode, input type 2 (TYPE_CLASS_NUMBER) limits the field to digits. In weight
        // mode, the text goes through StringUtils.setDispose with 10 and 3 after each change.
        if (type.equals("1")) {
            tvUnit.setText("件数");
            et_count.setInputType(2);
        } else {
            tvUnit.setText("重量");
            et_count.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    StringUtils.setDispose(et_count, s, 10, 3);
                }
            });
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickUtil.isFastClick ignores a tap that follows another too closely, so the
                // popup is not dismissed twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                InventoryActivity.this.pp1.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The checks run in this order: empty, then the minimum, then the maximum. For
                // example, "0.5" is rejected in pieces mode because it is below 1, and "0.0005" is
                // rejected in weight mode because it is below 0.001.
                if (et_count.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast("请填写剩余库存数量");
                    return;
                }
                if (type.equals("1")) {
                    double number = Double.parseDouble(et_count.getText().toString().trim());
                    if (number < 1.0d) {
                        ToastUtils.showToast("库存数量需大于1件");
                        return;
                    }
                } else {
                    double number2 = Double.parseDouble(et_count.getText().toString().trim());
                    if (number2 < 0.001d) {
                        ToastUtils.showToast("库存数量需大于0.001kg");
                        return;
                    }
                }
                // The entered value must not be greater than the stocked-in amount. Equal is
                // accepted, and commas in maxnum are stripped before it is parsed.
                if (!StringUtils.isEmpty(maxnum) && Double.parseDouble(et_count.getText().toString().trim()) > Double.parseDouble(maxnum.replace(",", ""))) {
                    ToastUtils.showToast("库存数量不能超过入库数量");
                } else {
                    // confirm is called before the popup is dismissed, so the loading indicator
                    // appears while the popup is closing.
                    InventoryActivity.this.confirm(et_count.getText().toString());
                    InventoryActivity.this.pp1.dismiss();
                }
            }
        });
    }

    /**
     * Sends the last reply's total (commas removed), the goods class id, the entered remaining
     * amount and the current type. A loading indicator is shown before the presenter call.
     */
    public void confirm(String num) {
        if (this.total == null) {
            return;
        }
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostSaveInventoryBean postSaveInventoryBean = new PostSaveInventoryBean();
        postSaveInventoryBean.setTotal(this.total.replace(",", ""));
        postSaveInventoryBean.setGoods_class_id(this.goodsid);
        postSaveInventoryBean.setInventorySurplus(num);
        postSaveInventoryBean.setType(this.type);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postSaveInventoryBean)));
        String data = AppUtils.base64Params(params);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("data", data);
        Loading.show(this, "提交中...");
        ((InventoryContract.IInventoryPresenter) this.mPresenter).saveInventory(map);
    }

    /**
     * reset ends the list's refresh state before the new data is applied. The reply is decoded
     * with the same key that was used for the request.
     */
    @Override
    public void updateInventotyList(String response) {
        this.recycle.reset();
        String json = DesUtil.decode(StringUtils.getKey(), response);
        Log.e("json", json);
        InventoryResultBean bean = new Gson().fromJson(json, InventoryResultBean.class);
        if (bean.stockData != null) {
            try {
                // initView is wrapped in a try block, so a malformed number only leaves the header
                // partly updated. The type assignment and the list refresh below still run.
                initView(bean.stockData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.type = bean.stockData.stock_goods_type;
        }
        // The list is replaced even when stockData is missing.
        this.ada.resetItems(bean.InventoryList);
    }

    @Override
    public void saveInventorySuccess() {
        // Requests the list again after a successful save, so the totals and the ring show the
        // saved count.
        getData();
    }

    @Override
    public BasePresenter initPresenter() {
        return new InventoryPresenter();
    }

    /**
     * Floors first and then calls setScale(2, 4), where 4 is ROUND_HALF_UP. Because the floored
     * value is already whole, the result always has no fractional part; for example, 12.78 gives
     * 12.0.
     */
    public Double numberformat(double number) {
        double num = Math.floor(number);
        BigDecimal bd = new BigDecimal(num);
        return bd.setScale(2, 4).doubleValue();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK. The screen returns result code 2, the same as the toolbar back icon,
        // and the event is consumed.
        if (keyCode == 4) {
            setResult(2);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView layout) {
    }
}
