/*
 * Collects one inbound stock batch for leaf vegetables and submits it through the presenter.
 * initUI wires the clicks. When a copied InventoryCopyInfoBean is passed in, it pre-fills the
 * form, resolves the category names from the cached or freshly fetched class list, and asks the
 * server which entry mode the subclass allows. That answer arrives in updataweightorunitUi, which
 * locks or frees the weight and piece toggles. stockGoodsType is the shared state that decides
 * which inputs commit checks and sends, and the region picker builds its parallel name and bean
 * lists once from an asset file and sets the codes commit posts.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.FilterClassActivity;
import com.talrator.app.huideduo.android.activity.InventoryManageActivity;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostAddInventoryBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CitysListBean;
import com.talrator.app.huideduo.android.bean.InventoryCopyInfoBean;
import com.talrator.app.huideduo.android.bean.ProductCateBean;
import com.talrator.app.huideduo.android.bean.WeightOrUnitBean;
import com.talrator.app.huideduo.android.contract.AddInventoryContract;
import com.talrator.app.huideduo.android.presenter.AddInventoryPresenter;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.ACache;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

//叶菜入库
public class VegetableStorageFragment extends BaseMVPFragment<AddInventoryContract.IAddInventoryPresenter, AddInventoryContract.IAddInventoryModel> implements AddInventoryContract.IAddInventoryView {
    /**
     * Car number is the only text field that commit sends without first checking that it is
     * non-empty.
     */
    @BindView(R.id.et_car)
    EditText etCar;//车牌号
    @BindView(R.id.tv_big_model)
    TextView tvBigModel;//大类
    @BindView(R.id.tv_small_model)
    TextView tvSmallModel;//小类
    @BindView(R.id.tv_address)
    TextView tvAddress;//产地
    @BindView(R.id.et_store)
    EditText etStore;//供应商店
    @BindView(R.id.et_store_name)
    EditText etStoreName;//供应商姓名
    @BindView(R.id.tv_commit)
    TextView tvCommit;//提交
    /**
     * Parsed contents of the city_code.json asset; it stays null until the region picker is first
     * opened, and a non-null value means the lists below are already filled and must not be
     * rebuilt.
     */
    private CitysListBean citysListBean;
    /**
     * These codes come either from the copied bean in initUI or from the picker selection, and
     * commit posts them as they are; in a fresh form they stay null until a region is picked.
     */
    private String provinceCode;//省份编号
    private String cityCode;//市编号
    private String areaCode;//县编号
    /**
     * Subclass id kept as text; it starts empty and is replaced from the copied bean or from a
     * productCate event, then sent as goods_class_id.
     */
    private String classId = "";//分类编号
    //B 3级
    List<List<CitysListBean.ListBean.CityBean>> cityBeans = new ArrayList<>();//第二级集合
    /**
     * The bean lists mirror the name lists index for index, so a picker position [i][j][k] read
     * from the names can be used directly to look up the matching code here.
     */
    List<List<List<CitysListBean.ListBean.CityBean.AreaBean>>> areaBeans = new ArrayList<>();//第三级集合

    //S 3级
    List<String> provinces = new ArrayList<>();//省
    /**
     * Name lists fed to the three picker wheels; citys[i] holds the cities of province i and
     * areas[i][j] the areas of city j in that province.
     */
    List<List<String>> citys = new ArrayList<>();//第二级集合
    List<List<List<String>>> areas = new ArrayList<>();//第三级


    /**
     * Used as a two-way toggle rather than as radio buttons: setText gives the chosen one the
     * checked icon and color and the other the unchecked look.
     */
    @BindView(R.id.rb_weight)
    TextView rbWeight;//重量
    @BindView(R.id.rb_count)
    TextView rbCount;//计件
    /**
     * Set by the toggles and by setText, and read by commit to choose which fields to validate and
     * which setters to fill.
     */
    private int stockGoodsType = 0;//入库类型（0==>重量,1==》数量）

    /**
     * Opens the form pre-filled from an existing batch; a non-null bean also makes a successful
     * save post editStock instead of opening the inventory list.
     */
    public static VegetableStorageFragment newInstance(InventoryCopyInfoBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        VegetableStorageFragment fragment = new VegetableStorageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty arguments make getSerializable return null in initUI, so the form starts blank and a
     * save counts as a new entry.
     */
    public static VegetableStorageFragment newInstance() {
        Bundle args = new Bundle();

        VegetableStorageFragment fragment = new VegetableStorageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the weight-mode inputs; it is shown or hidden opposite llCount so only one mode's
     * fields are visible.
     */
    @BindView(R.id.ll_weight)
    LinearLayout llWeight;
    @BindView(R.id.et_weight)
    EditText etWeight;//叶菜重量
    @BindView(R.id.et_price)
    EditText etPrice;//称重单价
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.et_weight_count)
    EditText etWeightCount;//计件单件重量
    @BindView(R.id.et_price_count)
    EditText etPriceCount;//计件单价
    @BindView(R.id.et_count)
    EditText etCount;//计件数量
    private InventoryCopyInfoBean bean;//复制传递的实体类
    /**
     * Warns that the chosen mode becomes permanent for the subclass; hidden once the server
     * reports a fixed mode.
     */
    @BindView(R.id.tvTag)
    TextView tvTag;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vegetable_storage;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The toggles only switch the visible input group, the icons and the local mode;
        // updataweightorunitUi decides whether they can be tapped at all.
        rbWeight.setOnClickListener(view1 -> {
            setText("0");
            llWeight.setVisibility(View.VISIBLE);
            llCount.setVisibility(View.GONE);
            stockGoodsType = 0;//重量
            tvTag.setText("选中设置该小类商品为“称重”入库，以后将无法更改。");
        });
        rbCount.setOnClickListener(view12 -> {
            setText("1");
            llWeight.setVisibility(View.GONE);
            llCount.setVisibility(View.VISIBLE);
            stockGoodsType = 1;//计件
            tvTag.setText("选中设置该小类商品为“计件”入库，以后将无法更改。");
        });
        // A tap is ignored when ClickUtil.isFastClick reports true, which keeps rapid repeat taps
        // from reaching commit or opening screens twice.
        tvCommit.setOnClickListener(view13 -> {
            if (!ClickUtil.isFastClick()) {
                commit();
            }
        });
        // The chosen class does not come back as an activity result; it arrives later as a
        // productCate event handled in onMainEvent.
        tvSmallModel.setOnClickListener(view14 -> {
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(mContext, FilterClassActivity.class);
                startActivity(intent);
            }
        });
        tvAddress.setOnClickListener(view15 -> {
            if (!ClickUtil.isFastClick()) {
                getDistrictBean();
            }
        });
        // Read after the listeners are set; bean is null when the fragment was made by the
        // no-argument newInstance.
        bean = (InventoryCopyInfoBean) getArguments().getSerializable("bean");
        if (bean != null) {//复制传递实体类不为空
            etCar.setText(bean.getCarNumber());//车牌号
            etStore.setText(bean.getSupplierShopName());//供应商店铺
            etStoreName.setText(bean.getSupplierName());//供应商姓名
            tvAddress.setText(bean.getGoodsPlace());//地址
            provinceCode = bean.getProvinceCode();
            cityCode = bean.getCityCode();
            areaCode = bean.getAreaCode();
            classId = bean.getGoodsClassId();//小分类id

            // Both calls rely on bean: getDatas matches its class id against the class list to
            // fill the category labels, and getunitorweight asks which entry mode that class
            // allows.
            getDatas();
            getunitorweight(classId);
        }
        initEvent();
    }

    /**
     * Weight fields pass 3 to StringUtils.setDispose and price fields pass 2, in line with the
     * 0.001 and 0.01 minimums that commit checks; all four pass 10 as the other limit.
     */
    private void initEvent() {
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                StringUtils.setDispose(etWeight, editable, 10, 3);
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                StringUtils.setDispose(etPrice, editable, 10, 2);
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
                StringUtils.setDispose(etWeightCount, editable, 10, 3);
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
                StringUtils.setDispose(etPriceCount, editable, 10, 2);
            }
        });
    }

    /**
     * Class list used to turn a class id into its subclass and category names; getDatas or getList
     * replaces it as a whole.
     */
    private List<ProductCateBean> beans = new ArrayList<>();

    /**
     * Uses the filterClasses cache when present and falls back to the network only when it is
     * missing or empty. It is only called when bean is non-null, which the id comparison needs.
     * The loop stops at the first matching id; if none matches, the labels stay empty and commit
     * refuses to submit until a class is picked.
     */
    private void getDatas() {
        String filterClasses = ACache.get(getActivity()).getAsString("filterClasses");
        if (filterClasses != null && !filterClasses.isEmpty()) {
            beans = new Gson().fromJson(filterClasses, new TypeToken<List<ProductCateBean>>() {
            }.getType());
            for (int i = 0; i < beans.size(); i++) {
                // The id is joined to an empty string so both sides are compared as text, e.g. id
                // 12 becomes "12".
                if (bean.getGoodsClassId().equals("" + beans.get(i).getId())) {
                    tvSmallModel.setText(beans.get(i).getSub_category());
                    tvBigModel.setText(beans.get(i).getCategory());
                    return;
                }
            }
        } else {
            getList();
        }
    }

    /**
     * Fetches the class list with only the device and user numbers, then undoes two layers:
     * AppUtils.desDatas on the outer data yields BaseBean JSON, and its own data goes through
     * DesUtil.decode to give the list JSON.
     */
    private void getList() {
        PostParams postParams = new PostParams();
        postParams.setdNo(StringUtils.getdNo());
        postParams.setuNo(StringUtils.getuNo());
        String data = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        RetrofitCreateHelper.createApi(AppApi.class, "http://api.example/").post("device/commodityCollectionList", map).compose(RxHelper.rxSchedulerHelper()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                String result = AppUtils.desDatas(baseBean.getData());
                BaseBean baseBean1 = new Gson().fromJson(result, BaseBean.class);
                String json = DesUtil.decode(baseBean1.getData());
                Log.e("json", json);
                // Stored before parsing, so the next getDatas reads this same text from ACache and
                // skips the request.
                ACache.get(getActivity()).put("filterClasses", json);
                beans = new Gson().fromJson(json, new TypeToken<List<ProductCateBean>>() {
                }.getType());
                // Same matching as in getDatas; bean is non-null here because getList is only
                // reached from getDatas.
                for (int i = 0; i < beans.size(); i++) {
                    if (bean.getGoodsClassId().equals("" + beans.get(i).getId())) {
                        tvSmallModel.setText(beans.get(i).getSub_category());
                        tvBigModel.setText(beans.get(i).getCategory());
                        break;
                    }
                }
            }

        }, new BaseErrorObserver());
    }

    /**
     * 提交
     */
    private void commit() {
        // Checks run in form order and stop at the first failure with a toast, so one tap shows at
        // most one message. The subclass and region are checked through their labels, not through
        // classId or the codes.
        if (tvSmallModel.getText().toString().trim().isEmpty()) {
            showToast("请选择小类");
            return;
        }
        if (tvAddress.getText().toString().trim().isEmpty()) {
            showToast("请选择产地");
            return;
        }
        if (etStore.getText().toString().trim().isEmpty()) {
            showToast("请输入供应商");
            return;
        }
        if (etStoreName.getText().toString().trim().isEmpty()) {
            showToast("请输入供应商姓名");
            return;
        }
        // Only the active mode's fields are checked and the hidden group's values are ignored;
        // e.g. a price of 0.009 is rejected while 0.01 passes, and a weight must be at least
        // 0.001.
        if (stockGoodsType == 0) {// 重量(称重)
            if (etWeight.getText().toString().trim().isEmpty()) {
                showToast("请输入重量");
                return;
            }
            if (Double.parseDouble(etWeight.getText().toString().trim()) < 0.001) {
                showToast("商品重量必须大于0.001kg");
                return;
            }
            if (etPrice.getText().toString().trim().isEmpty()) {
                showToast("请输入采购单价");
                return;
            }
            if (Double.parseDouble(etPrice.getText().toString().trim()) < 0.01) {
                showToast("采购单价必须大于0.01元");
                return;
            }
        } else {// 计件
            if (etWeightCount.getText().toString().trim().isEmpty()) {
                showToast("请输入重量");
                return;
            }
            if (Double.parseDouble(etWeightCount.getText().toString().trim()) < 0.001) {
                showToast("商品重量必须大于0.001kg");
                return;
            }
            if (etCount.getText().toString().trim().isEmpty()) {
                showToast("请输入数量");
                return;
            }
            // Count is compared with <= 0 rather than a floor like weight and price, so any
            // positive value passes.
            if (Double.parseDouble(etCount.getText().toString().trim()) <= 0) {
                showToast("商品数量必须大于0件");
                return;
            }

            if (etPriceCount.getText().toString().trim().isEmpty()) {
                showToast("请输入采购单价");
                return;
            }
            if (Double.parseDouble(etPriceCount.getText().toString().trim()) < 0.01) {
                showToast("采购单价必须大于0.01元");
                return;
            }
        }
        // Disabled before the request so further taps do nothing; updataAddInventoryUi and
        // updateAddError turn it back on.
        tvCommit.setEnabled(false);
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostAddInventoryBean addInventoryBean = new PostAddInventoryBean();
        // Batch type is always 0 from this screen; the weight or piece mode travels separately in
        // stock_goods_type.
        addInventoryBean.setStock_type(0);//批次类型
        addInventoryBean.setGoods_class_id(classId);//商品小分类
        addInventoryBean.setGoods_place(tvAddress.getText().toString().trim());//商品产地
        addInventoryBean.setArea_code(areaCode);
        addInventoryBean.setProvince_code(provinceCode);
        addInventoryBean.setCity_code(cityCode);
        addInventoryBean.setSupplierShopName(etStore.getText().toString().trim());//供应商店铺
        addInventoryBean.setSupplier_name(etStoreName.getText().toString().trim());//供应商
        addInventoryBean.setCar_number(etCar.getText().toString().trim());//车牌号
        addInventoryBean.setStock_goods_type(stockGoodsType);
        // Weight mode sends price and total weight. Piece mode sends per-piece weight, piece count
        // and its own price, and both modes put the price in stock_goods_price.
        if (stockGoodsType == 0) {
            addInventoryBean.setStock_goods_price(etPrice.getText().toString().trim());
            addInventoryBean.setStock_product_weight(etWeight.getText().toString().trim());
        } else {
            addInventoryBean.setPiece_weight(etWeightCount.getText().toString().trim());
            addInventoryBean.setPiece_num(etCount.getText().toString().trim());
            addInventoryBean.setStock_goods_price(etPriceCount.getText().toString().trim());
        }
        // The order matters: the bean is turned into JSON and passed through DesUtil.encode with
        // StringUtils.getKey into postParams.data. The whole postParams is then wrapped by
        // AppUtils.base64Params and sent as the single data field.
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(addInventoryBean)));
        String data = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        Loading.show(getActivity(), "提交中...");
        // The outcome comes back through updataAddInventoryUi on success or updateAddError on
        // failure.
        mPresenter.addInventory(map);
    }

    /**
     * 更新添加成功数据
     */
    @Override
    public void updataAddInventoryUi() {
        // tvCommit can be null if the views were unbound before the response arrived.
        if (tvCommit != null) {
            tvCommit.setEnabled(true);
        }
        showToast("添加成功");
        // The hosting activity is finished first and the event follows. A copied batch only posts
        // editStock, while a new one posts addStock and also opens InventoryManageActivity.
        getActivity().finish();
        if (bean == null) {
            EventBus.getDefault().post(new MessageEvent("addStock"));//更新数据
            Intent intent = new Intent(getActivity(), InventoryManageActivity.class);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new MessageEvent("editStock"));//更新数据
        }
    }

    /**
     * Receives the mode the server allows for the selected subclass: "0" weight only, "1" piece
     * only, "2" either. setText runs first so stockGoodsType matches a forced mode before the
     * toggles are locked. Any other value passes through setText and the switch without changing
     * anything.
     */
    @Override
    public void updataweightorunitUi(WeightOrUnitBean bussType) {
        if (bussType == null) return;
        setText(bussType.bussType);
        switch (bussType.bussType) {
            case "0"://称重
                // In a fixed mode both toggles are disabled so the user cannot switch, and only
                // the allowed one stays visible.
                rbWeight.setFocusable(false);
                rbWeight.setEnabled(false);

                rbCount.setFocusable(false);
                rbCount.setEnabled(false);

                // INVISIBLE keeps the piece toggle's space in the layout, whereas case "1" removes
                // the weight toggle with GONE.
                rbCount.setVisibility(View.INVISIBLE);
                rbWeight.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.GONE);
                llCount.setVisibility(View.GONE);
                llWeight.setVisibility(View.VISIBLE);
                break;
            case "1"://计件
                rbWeight.setFocusable(false);
                rbWeight.setEnabled(false);
                rbCount.setFocusable(false);
                rbCount.setEnabled(false);

                rbCount.setVisibility(View.VISIBLE);
                rbWeight.setVisibility(View.GONE);
                tvTag.setVisibility(View.GONE);
                llCount.setVisibility(View.VISIBLE);
                llWeight.setVisibility(View.GONE);
                break;
            // In the free case the input groups stay as they were and setText leaves
            // stockGoodsType unchanged, so the previous mode (0 by default) stays active until a
            // toggle is tapped.
            case "2"://全部
                rbWeight.setFocusable(true);
                rbWeight.setEnabled(true);
                rbCount.setFocusable(true);
                rbCount.setEnabled(true);
                rbCount.setVisibility(View.VISIBLE);
                rbWeight.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 更新添加失败数据
     */
    @Override
    public void updateAddError() {
        // Only re-enables submit so the user can retry; the entered values are kept.
        if (tvCommit != null) {
            tvCommit.setEnabled(true);
        }
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {
    }

    /**
     * Supplies the AddInventoryPresenter that mPresenter refers to in commit and getunitorweight.
     */
    @Override
    public BasePresenter initPresenter() {
        return new AddInventoryPresenter();
    }

    /**
     * 获取地址数据
     */
    public void getDistrictBean() {
        AppUtils.hideSoftInput(etStore);
        // The region lists are built only on the first call; later calls reuse them and go
        // straight to the picker. If the asset cannot be parsed, citysListBean stays null, nothing
        // is shown and the next tap tries again.
        if (citysListBean != null) {
            showCityChoose();
        } else {
            String provincesJson = getJson("city_code.json");
            Gson gson = new Gson();
            citysListBean = gson.fromJson(provincesJson, CitysListBean.class);
            if (citysListBean != null) {
                // For each province the city names, city beans, area names and area beans are
                // collected together, so all six lists keep the same indexes.
                for (int i = 0; i < citysListBean.getList().size(); i++) {
                    provinces.add(citysListBean.getList().get(i).getName());
                    List<String> city = new ArrayList<>();
                    List<CitysListBean.ListBean.CityBean> cityList = new ArrayList<>();
                    List<List<String>> areaList = new ArrayList<>();
                    List<List<CitysListBean.ListBean.CityBean.AreaBean>> areaList2 = new ArrayList<>();
                    for (int j = 0; j < citysListBean.getList().get(i).getCity().size(); j++) {
                        city.add(citysListBean.getList().get(i).getCity().get(j).getName());
                        cityList.add(citysListBean.getList().get(i).getCity().get(j));
                        List<String> area = new ArrayList<>();
                        List<CitysListBean.ListBean.CityBean.AreaBean> areaList1 = new ArrayList<>();
                        if (citysListBean.getList().get(i).getCity().get(j).getArea() != null) {
                            for (int k = 0; k < citysListBean.getList().get(i).getCity().get(j).getArea().size(); k++) {
                                area.add(citysListBean.getList().get(i).getCity().get(j).getArea().get(k).getName());
                                areaList1.add(citysListBean.getList().get(i).getCity().get(j).getArea().get(k));
                            }
                        } else {
                            // A city without areas gets one blank name and one empty AreaBean, so
                            // the third wheel still has an entry at index 0 and the bean list
                            // stays aligned; the blank name later makes the selection fall back to
                            // the city code.
                            area.add("");
                            CitysListBean.ListBean.CityBean.AreaBean areaa=new CitysListBean.ListBean.CityBean.AreaBean();
                            areaList1.add(areaa);
                        }
                        areaList.add(area);
                        areaList2.add(areaList1);
                    }
                    areas.add(areaList);
                    citys.add(city);
                    cityBeans.add(cityList);
                    areaBeans.add(areaList2);
                }
                showCityChoose();
            }
        }
    }

    /**
     * Reads an asset line by line and joins the lines with no separator. On an IOException the
     * trace is printed and whatever was read so far is returned, which can be an empty string.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = getActivity().getAssets();

        //使用IO流读取json文件内容
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));

            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * 选择城市
     */
    public void showCityChoose() {
        // The picker starts at positions 0,0,0 each time it opens; the listener turns the three
        // wheel positions into the address label and the codes.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if (areas.get(options1).get(options2).size() == 0) {
                    // Two cases fall back to the city: an empty area list, or a blank area name
                    // such as the placeholder added for cities without areas. In both the label
                    // has only province and city, and areaCode takes the city's code, so it equals
                    // cityCode.
                    tvAddress.setText(provinces.get(options1) + " " + citys.get(options1).get(options2));
                    areaCode = cityBeans.get(options1).get(options2).getCode();
                } else {
                    if (areas.get(options1).get(options2).get(options3) == null || areas.get(options1).get(options2).get(options3).isEmpty()) {
                        tvAddress.setText(provinces.get(options1) + " " + citys.get(options1).get(options2));
                        areaCode = cityBeans.get(options1).get(options2).getCode();
                    } else {
                        tvAddress.setText(provinces.get(options1) + " " + citys.get(options1).get(options2) + " " + areas.get(options1).get(options2).get(options3));
                        areaCode = areaBeans.get(options1).get(options2).get(options3).getCode();
                    }
                }
                // Province and city codes are set on every selection, whichever branch set the
                // area code.
                provinceCode = citysListBean.getList().get(options1).getCode();
                cityCode = cityBeans.get(options1).get(options2).getCode();
            }
        })
                .setSubmitText("确认")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("地区选择")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(0xFF5091FC)//确定按钮文字颜色
                .setCancelColor(0xFF5091FC)//取消按钮文字颜色
                .setTitleBgColor(0xFFF4F6F9)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setContentTextSize(16)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Only the name lists are given to the picker; the bean lists are read inside the
        // listener.
        pvOptions.setPicker(provinces, citys, areas);//三级选择器
        pvOptions.show();
    }

    @Override
    public void onMainEvent(MessageEvent messageEvent) {
        // The base handling runs first; only productCate messages, which carry the chosen
        // ProductCateBean, change this form.
        super.onMainEvent(messageEvent);
        if ("productCate".equals(messageEvent.getMessage())) {//选择分类成功
            ProductCateBean productCateBean = messageEvent.getBean();
            tvSmallModel.setText(productCateBean.getSub_category());
            tvBigModel.setText(productCateBean.getCategory());
            // classId is updated before asking for the allowed mode, so both that request and a
            // later commit use the newly chosen subclass.
            classId = productCateBean.getId() + "";

            getunitorweight(classId);
        }
    }

    /**
     * The parameter shadows the field. goods_class_id is sent as JSON passed through
     * DesUtil.encode inside postParams, then wrapped by base64Params; the answer comes back
     * through updataweightorunitUi.
     */
    private void getunitorweight(String classId) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("goods_class_id", classId);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String data = AppUtils.base64Params(postParams);
        Map<String, String> weightunitmap = new ArrayMap<>();
        weightunitmap.put("data", data);
        Loading.show(getActivity(), "提交中...");
        mPresenter.getweightorunit(weightunitmap);
    }

    //更改商品入库类别
    void setText(String bussType) {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_chooseed);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_unchoose);
        /// 这一步必须要做,否则不会显示.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        // "0" and "1" mark one toggle checked and set stockGoodsType; "2" marks both unchecked and
        // leaves stockGoodsType as it was; any other value changes nothing.
        switch (bussType) {
            case "0":
                rbWeight.setCompoundDrawables(drawable, null, null, null);
                rbWeight.setTextColor(Color.parseColor("#0BB59B"));
                rbCount.setCompoundDrawables(drawable2, null, null, null);
                rbCount.setTextColor(Color.parseColor("#A1A5B3"));
                stockGoodsType = 0;//重量
                break;
            case "1":
                rbWeight.setCompoundDrawables(drawable2, null, null, null);
                rbCount.setCompoundDrawables(drawable, null, null, null);
                rbWeight.setTextColor(Color.parseColor("#A1A5B3"));
                rbCount.setTextColor(Color.parseColor("#0BB59B"));
                stockGoodsType = 1;//计件
                break;
            case "2":
                rbWeight.setCompoundDrawables(drawable2, null, null, null);
                rbCount.setCompoundDrawables(drawable2, null, null, null);
                rbWeight.setTextColor(Color.parseColor("#A1A5B3"));
                rbCount.setTextColor(Color.parseColor("#A1A5B3"));
                break;
        }
    }
}
