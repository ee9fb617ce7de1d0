/*
 * Lets the user edit one key's goods, either priced by weight or also by piece, and saves it to
 * the server. initData reads the key from the Intent and fills the form. The llCount toggle flips
 * the shared type flag, and that flag decides which fields commit() checks and sends. A category
 * chosen in another screen comes back as a "productCate" event and sets the class labels and
 * classId. A successful save posts an "editKey" event and closes the screen.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSaveKeyBean;
import com.talrator.app.huideduo.android.bean.KeyBean;
import com.talrator.app.huideduo.android.bean.ProductCateBean;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class EditKeyActivity extends BaseActivity {


    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.tv_big_model)
    TextView tvBigModel;
    @BindView(R.id.tv_small_model)
    TextView tvSmallModel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_price_weight)
    EditText etPriceWeight;
    @BindView(R.id.et_weight_count)
    EditText etWeightCount;
    @BindView(R.id.et_price_count)
    EditText etPriceCount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_count)
    ImageView ivCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_price_weight)
    TextView tvPriceWeight;
    @BindView(R.id.tv_price_weight_tip)
    TextView tvPriceWeightTip;
    @BindView(R.id.tv_price_weight_unit)
    TextView tvPriceWeightUnit;
    @BindView(R.id.tv_weight_count)
    TextView tvWeightCount;
    @BindView(R.id.tv_weight_count_tip)
    TextView tvWeightCountTip;
    @BindView(R.id.tv_weight_count_unit)
    TextView tvWeightCountUnit;
    @BindView(R.id.tv_price_count)
    TextView tvPriceCount;
    @BindView(R.id.tv_price_count_tip)
    TextView tvPriceCountTip;
    @BindView(R.id.tv_price_count_unit)
    TextView tvPriceCountUnit;
    @BindView(R.id.ll_count_present)
    LinearLayout llCountPresent;
    @BindView(R.id.tvTag1)
    TextView tvTag1;
    @BindView(R.id.cs)
    ConstraintLayout cs;

    /**
     * Set from the key's piece amount in initData and flipped by llCount. commit() reads it to
     * pick which fields to check, whether to send the piece fields, and the oper_type value.
     */
    private int type = 0;//0 按重量计价 1 另按件计价
    /**
     * The key passed in through the Intent. commit() takes the device id and key name from it, so
     * the save request depends on it being present.
     */
    private KeyBean keyBean;
    /**
     * Read from the Intent with a default of 1. The value 1 hides the whole per-piece section, so
     * that section only shows for other device types.
     */
    private int devType = 1;
    /**
     * Category id sent as category_id. It first comes from the key's goods class number and is
     * replaced when a category is picked in another screen.
     */
    private String classId;

    @Override
    protected void getLoadView(LoadDataView loadmDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_key;
    }


    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));

        // The layout is fully prepared only when a key was passed in. Without one, the fields keep
        // their layout defaults and type stays 0.
        devType = getIntent().getIntExtra("devType", 1);
        keyBean = (KeyBean) getIntent().getSerializableExtra("keyBean");
        if (devType == 1) {
            llCountPresent.setVisibility(View.GONE);
        } else {
            llCountPresent.setVisibility(View.VISIBLE);
        }
        if (keyBean != null) {
            // An empty goods name means the key has no goods yet, so only the per-weight mode is
            // set up and nothing is filled in.
            if (!keyBean.getGoodsName().isEmpty()) {
                classId = keyBean.getGoodsPclassNum();
                try {
                    // The class name holds "big - small" joined by a hyphen, for example "Fruit -
                    // Apple" becomes "Fruit" and "Apple". With no hyphen, index 1 throws after the
                    // big label is already set, so the small label keeps its layout text.
                    tvBigModel.setText(keyBean.getGoodsPclassName().split("-")[0].trim());
                    tvSmallModel.setText(keyBean.getGoodsPclassName().split("-")[1].trim());
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
                etName.setText(keyBean.getGoodsName());
                // Stored prices are divided by 100 for display, so 1250 shows through
                // StringUtils.df as 12.5.
                etPriceWeight.setText(StringUtils.df(keyBean.getGoodsPrice() / 100.0d));
                // A non-zero piece amount is what marks a key as also priced by piece, so it
                // selects type 1 and shows the piece fields filled in.
                if (keyBean.getPieceAmount() != 0) {
                    type = 1;
                    ivCount.setImageResource(R.mipmap.icon_checked);
                    tvWeightCountTip.setVisibility(View.VISIBLE);
                    tvPriceCountTip.setVisibility(View.VISIBLE);
                    // Piece weight is divided by 1000 (for example 2500 becomes 2.5) and piece
                    // amount by 100 before display. The concatenation with "" and parseDouble turn
                    // the value into a string and back into the same double.
                    etWeightCount.setText(StringUtils.df(Double.parseDouble(keyBean.getPieceWeight() / 1000.0d + "")));
                    etPriceCount.setText(StringUtils.df(Double.parseDouble(keyBean.getPieceAmount() / 100.0d + "")));
                    etWeightCount.setBackground(ResourcesUtils.getDrawable(R.drawable.edit_frame));
                    etPriceCount.setBackground(ResourcesUtils.getDrawable(R.drawable.edit_frame));
                } else {
                    type = 0;
                    ivCount.setImageResource(R.mipmap.icon_unchecked);
                    tvWeightCountTip.setVisibility(View.INVISIBLE);
                    tvPriceCountTip.setVisibility(View.INVISIBLE);
                    etWeightCount.setEnabled(false);
                    etPriceCount.setEnabled(false);
                    etWeightCount.setBackground(ResourcesUtils.getDrawable(R.drawable.class_bo_choose));
                    etPriceCount.setBackground(ResourcesUtils.getDrawable(R.drawable.class_bo_choose));
                }
            } else {
                type = 0;
                ivCount.setImageResource(R.mipmap.icon_unchecked);
                etWeightCount.setEnabled(false);
                etPriceCount.setEnabled(false);
                etWeightCount.setBackground(ResourcesUtils.getDrawable(R.drawable.class_bo_choose));
                etPriceCount.setBackground(ResourcesUtils.getDrawable(R.drawable.class_bo_choose));
            }

        }

        tvCommit.setOnClickListener(v -> {
            // ClickUtil.isFastClick drops rapid repeat taps, so one burst of taps sends only one
            // save request.
            if (ClickUtil.isFastClick()) return;
            commit();
        });

        llCount.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;

            // Toggles between the two pricing modes. Turning piece mode on makes the piece fields
            // editable with the edit frame. Turning it off disables them and hides their tips. The
            // per-weight price field stays enabled in both modes.
            if (type == 0) {
                type = 1;
                ivCount.setImageResource(R.mipmap.icon_checked);
                tvTag1.setTextColor(ResourcesUtils.getColor(R.color.btn_green_normal));
                etWeightCount.setEnabled(true);
                etPriceCount.setEnabled(true);
                tvWeightCountTip.setVisibility(View.VISIBLE);
                tvPriceCountTip.setVisibility(View.VISIBLE);
                etWeightCount.setBackground(ResourcesUtils.getDrawable(R.drawable.edit_frame));
                etPriceCount.setBackground(ResourcesUtils.getDrawable(R.drawable.edit_frame));
            } else {
                type = 0;
                ivCount.setImageResource(R.mipmap.icon_unchecked);
                tvTag1.setTextColor(ResourcesUtils.getColor(R.color.btn_green_normal));
                etPriceWeight.setEnabled(true);
                etWeightCount.setEnabled(false);
                etPriceCount.setEnabled(false);
                etWeightCount.setBackground(ResourcesUtils.getDrawable(R.drawable.class_bo_choose));
                etPriceCount.setBackground(ResourcesUtils.getDrawable(R.drawable.class_bo_choose));
                tvWeightCountTip.setVisibility(View.INVISIBLE);
                tvPriceCountTip.setVisibility(View.INVISIBLE);
            }

        });


        tvSmallModel.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            // The category picker's choice does not come back here as a result. It arrives later
            // through onMainEvent as a "productCate" event.
            startActivity(new Intent(EditKeyActivity.this, FilterClassActivity.class));

        });


        etPriceWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After every change, each price or weight field is passed to
                // StringUtils.setDispose with its own first integer argument (3, 2 and 4) and the
                // same second argument of 2.
                StringUtils.setDispose(etPriceWeight, editable, 3, 2);
            }
        });
        etWeightCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                StringUtils.setDispose(etWeightCount, editable, 2, 2);
            }
        });
        etPriceCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                StringUtils.setDispose(etPriceCount, editable, 4, 2);
            }
        });
    }


    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, so at most one
     * message appears per tap. The parseDouble checks come only after the emptiness checks, and a
     * value below 0.01 is rejected, so 0.005 fails and 0.01 passes.
     */
    private void commit() {
        if (tvSmallModel.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast("请选择小类");
            return;
        }
        if (etName.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast("请输入商品名称");
            return;
        }

        // In piece mode only the piece weight and piece price are checked. In weight mode only the
        // per-weight price is checked, even though commit() sends the per-weight price in both
        // modes.
        if (type == 1) {
            if (etWeightCount.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请输入商品重量");
                return;

            }
            if (etPriceCount.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请输入商品单价");
                return;

            }
            if (Double.parseDouble(etWeightCount.getText().toString().trim()) < 0.01) {
                ToastUtils.showToast("商品重量必须大于0.01kg");
                return;
            }
            if (Double.parseDouble(etPriceCount.getText().toString().trim()) < 0.01) {
                ToastUtils.showToast("单价必须大于0.01元");
                return;
            }

        } else {
            if (etPriceWeight.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请输入商品单价");
                return;

            }
            if (Double.parseDouble(etPriceWeight.getText().toString().trim()) < 0.01) {
                ToastUtils.showToast("单价必须大于0.01元");
                return;
            }

        }


        // The request is built in layers. The goods fields go to JSON, the JSON is encrypted by
        // DesUtil with StringUtils.getKey(), that cipher text is wrapped in PostParams with the
        // uNo and dNo identifiers, the whole thing is encoded by AppUtils.base64Params, and the
        // result is sent as the single form field "data".
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());


        PostSaveKeyBean keyBean1 = new PostSaveKeyBean();
        keyBean1.setCategory_id(classId);
        keyBean1.setDevice_id(keyBean.getDeviceId());
        keyBean1.setKey_name(keyBean.getKeysName());
        keyBean1.setGoods_name(etName.getText().toString());
        // Piece amount and weight are added only in piece mode, so a per-weight save leaves them
        // unset in the JSON.
        if (type == 1) {
            keyBean1.setPiece_amount(etPriceCount.getText().toString().trim());
            keyBean1.setPiece_weight(etWeightCount.getText().toString().trim());
        }
        keyBean1.setGoods_price(etPriceWeight.getText().toString().trim());
        // oper_type carries the mode as text: "0" for per-weight and "1" for piece mode.
        keyBean1.setOper_type(type + "");


        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(keyBean1)));

        String base64Params = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", base64Params);

        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("device/saveDeviceKey", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean bean) {
                        // The response's data field is decoded by AppUtils.desDatas into JSON of
                        // another BaseBean. Its state decides success: "0000" tells other screens
                        // through the "editKey" event and closes this one, and any other state
                        // only shows the server message.
                        String s = AppUtils.desDatas(bean.getData());
                        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                        if (baseBean.getState().equals("0000")) {
                            ToastUtils.showToast(baseBean.getMsg());
                            EventBus.getDefault().post(new MessageEvent("editKey"));
                            EditKeyActivity.this.finish();

                        } else {
                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }
                }, new BaseErrorObserver());

    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // Handles only "productCate" events, which carry the picked category. The goods name is
        // overwritten with the sub-category name, and classId becomes the category's numeric id as
        // a string.
        if ("productCate".equals(event.getMessage())) {
            ProductCateBean bean = event.getBean();
            tvSmallModel.setText(bean.getSub_category());
            etName.setText(bean.getSub_category());
            tvBigModel.setText(bean.getCategory());
            classId = bean.getId() + "";

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) binds against the window's decor view, so the bound fields stay
        // null until this runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
