/*
 * Screen for adding goods to cold-chain stock in one of two modes, held in unitType: mode 0 edits
 * rows in CountAdapter and mode 1 edits rows in ClodcAdapter, and both adapters are built on a
 * list whose size is the row count. A subcategory arrives through onMainEvent and must be set
 * before a row's spec can be picked in AddNormActivity. That screen's result is written back into
 * the row remembered in countposition or clodcposition. Item listeners recompute the totals, an
 * origin is picked from a three-level region picker built lazily from an asset file, and commit()
 * packs the rows into an encoded request for the presenter. updateSaveGoodsUi decodes the reply
 * and returns to InventoryManageClodActivity on success.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.FilterClassActivity;
import com.talrator.app.huideduo.android.ada.AddWHClodcAdapter;
import com.talrator.app.huideduo.android.ada.AddWHCountAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.AddWHCountBean;
import com.talrator.app.huideduo.android.bean.AddWHweightBean;
import com.talrator.app.huideduo.android.bean.BatchListBean;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.bean.CitysListBean;
import com.talrator.app.huideduo.android.bean.DefultBean;
import com.talrator.app.huideduo.android.bean.InventoryManageClodBean;
import com.talrator.app.huideduo.android.bean.ProductCateBean;
import com.talrator.app.huideduo.android.contract.InventoryClodContract;
import com.talrator.app.huideduo.android.presenter.InventoryClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Of the view contract only updateSaveGoodsUi does work; the other update callbacks are empty, so
 * those presenter results are ignored on this screen.
 */
public class AddWHClodcActivity extends BaseMVPActivity<InventoryClodContract.IInventoryClodPresenter, InventoryClodContract.IInventoryClodModel> implements InventoryClodContract.IInventoryClodView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.tv_big_model)
    TextView tvBigModel;
    @BindView(R.id.tv_small_model)
    TextView tvSmallModel;
    /**
     * Row list given to both adapters; commit() and the seven-row cap read its size, and each mode
     * switch resets it to one blank row.
     */
    private List<String> list = new ArrayList<>();
    /**
     * 0 selects the CountAdapter rows and 1 the ClodcAdapter rows; the same value is sent as unit
     * by commit().
     */
    private int unitType = 0;
    private String TAG = "AddWHClodcActivity";
    @BindView(R.id.rb_weight)
    TextView rbWeight;
    @BindView(R.id.rb_count)
    TextView rbCount;
    @BindView(R.id.weight_recycle)
    RecyclerView weightRcy;
    @BindView(R.id.count_recycle)
    RecyclerView countRcy;
    @BindView(R.id.add_view_img)
    ImageView addViewImg;
    @BindView(R.id.total_size)
    TextView totalSize;
    @BindView(R.id.total_weight)
    TextView totalWeight;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    AddWHClodcAdapter ClodcAdapter;
    AddWHCountAdapter CountAdapter;
    /**
     * Subcategory id set from the productCate event; while it is empty, both spec choosers refuse
     * to open.
     */
    private String classId = "";
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Cached parse of the region asset, so the file is read and the lists below are built only
     * once.
     */
    private CitysListBean citysListBean;
    /**
     * Parallel to citys and areas: the same province, city and area indices give a name there and
     * the matching bean, with its code, here.
     */
    List<List<CitysListBean.ListBean.CityBean>> cityBeans = new ArrayList<>();
    List<List<List<CitysListBean.ListBean.CityBean.AreaBean>>> areaBeans = new ArrayList<>();
    List<String> provinces = new ArrayList<>();
    List<List<String>> citys = new ArrayList<>();
    List<List<List<String>>> areas = new ArrayList<>();

    /**
     * Filled by the region picker from the codes of the selected entries.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    /**
     * These request codes let onActivityResult tell which adapter the returned spec belongs to.
     */
    private static final int REQUEST_COUNT = 1120;
    private static final int REQUEST_CLODC = 1121;
    /**
     * Row waiting for a spec result; it stays -1 until a chooser is tapped, so a result is only
     * valid after a chooser click.
     */
    private int countposition = -1;
    private int clodcposition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_whclodc;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter initPresenter() {
        return new InventoryClodPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        // Back does not pop the stack: it starts the stock list screen and finishes this one,
        // dropping any rows entered.
        tmToolBar.getBtnLeft().setOnClickListener(view -> {
            startActivity(new Intent(AddWHClodcActivity.this, InventoryManageClodActivity.class));
            finish();
        });

        LinearLayoutManager manager = new LinearLayoutManager(AppUtils.getContext());
        weightRcy.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(AppUtils.getContext());
        countRcy.setLayoutManager(manager1);
        // Starts with a single blank row, and both adapters are constructed with this list.
        list.clear();
        list.add("");
        ClodcAdapter = new AddWHClodcAdapter(AddWHClodcActivity.this, list);
        CountAdapter = new AddWHCountAdapter(AddWHClodcActivity.this, list);
        weightRcy.setAdapter(ClodcAdapter);
        countRcy.setAdapter(CountAdapter);

        // Adds a row to the current mode's adapter, passing list.size(), but only while list holds
        // fewer than seven entries.
        addViewImg.setOnClickListener(view -> {
            switch (unitType) {
                case 0:
                    if (list.size() < 7)
                        CountAdapter.addData(list.size());
                    break;
                case 1:
                    if (list.size() < 7)
                        ClodcAdapter.addData(list.size());
                    break;
            }
        });

        // Switching mode marks this option, resets the rows to one blank entry for CountAdapter,
        // shows only its recycler and clears both totals, so rows from the other mode are
        // discarded.
        rbWeight.setOnClickListener(view -> {
            setText("0");
            list.clear();
            list.add("");
            CountAdapter.cleraABList(list);
            weightRcy.setVisibility(View.GONE);
            countRcy.setVisibility(View.VISIBLE);
            unitType = 0;
            totalSize.setText("");
            totalWeight.setText("");
        });
        // Mirror of the handler above for mode 1, using ClodcAdapter and its recycler.
        rbCount.setOnClickListener(view -> {
            setText("1");
            list.clear();
            list.add("");
            ClodcAdapter.cleraABCList(list);
            weightRcy.setVisibility(View.VISIBLE);
            countRcy.setVisibility(View.GONE);
            unitType = 1;
            totalSize.setText("");
            totalWeight.setText("");
        });
        // ClickUtil.isFastClick() drops a quick repeat tap, so one tap starts one commit.
        tvCommit.setOnClickListener(view -> {
            if (ClickUtil.isFastClick())
                return;
            commit();
        });

        tvSmallModel.setOnClickListener(view -> {
            if (ClickUtil.isFastClick())
                return;
            startActivity(new Intent(mContext, FilterClassActivity.class));
        });
        // Mode 1 totals: every non-blank B entry is summed as a double for the count, and for each
        // row with a C entry B times C is added to the weight. Example: B = 2, 3 and C = 1.5, 2
        // give a count of 5.0 and a weight of 3.0 + 6 = 9.0kg.
        ClodcAdapter.setOnItemClickListeners(new AddWHClodcAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners() {
                double bTotal = 0.00;
                BigDecimal cTotal = new BigDecimal("0");

                for (int i = 0; i < ClodcAdapter.getBListData().size(); i++) {
                    if (!ClodcAdapter.getBListData().get(i).isEmpty()) {
                        bTotal += Double.parseDouble(ClodcAdapter.getBListData().get(i));
                    }
                }
                // A pair that fails to parse is logged and left out, so one bad row does not stop
                // the weight total.
                for (int i = 0; i < ClodcAdapter.getCListData().size(); i++) {
                    if (!ClodcAdapter.getCListData().get(i).isEmpty()) {
                        try {
                            BigDecimal weight = new BigDecimal(ClodcAdapter.getBListData().get(i))
                                    .multiply(new BigDecimal(ClodcAdapter.getCListData().get(i)));
                            cTotal = cTotal.add(weight);
                        } catch (Exception e) {
                            Log.e(TAG, "e:" + e);
                        }
                    }
                }
                String btotal = String.valueOf(bTotal);
                // Cuts the double's text at its decimal point to drop the fraction, so 5.0 shows
                // as 5件 and 2.5 as 2件.
                totalSize.setText(btotal.substring(0, btotal.indexOf(".")) + "件");
                totalWeight.setText(cTotal + "kg");
            }
        });
        // Opens AddNormActivity with the subcategory and unit 1 for the tapped row, remembering
        // the row for onActivityResult; with no subcategory it only shows a toast.
        ClodcAdapter.setOnItemChooseClickListeners(new AddWHClodcAdapter.OnItemChooseClickListeners() {
            @Override
            public void setOnItemChooseClickListeners(int position) {
                if (classId.isEmpty()) {
                    showToast("请选择小类");
                    return;
                }
                clodcposition = position;
                startActivityForResult(new Intent(AddWHClodcActivity.this.mContext, AddNormActivity.class)
                        .putExtra("categoryId", classId)
                        .putExtra("unit", "1"), REQUEST_CLODC);
            }
        });
        // Mode 0 total is the BigDecimal sum of every parseable B entry, e.g. 1.5 and 2 give
        // 3.5kg; entries that fail to parse are logged and skipped.
        CountAdapter.setOnItemClickListeners(new AddWHCountAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners() {
                BigDecimal bTotal = new BigDecimal("0");
                for (int i = 0; i < CountAdapter.getBListData().size(); i++) {
                    if (!CountAdapter.getBListData().get(i).isEmpty()) {
                        try {
                            BigDecimal b = new BigDecimal(CountAdapter.getBListData().get(i));
                            bTotal = bTotal.add(b);
                        } catch (Exception e) {
                            Log.e(TAG, "e:" + e);
                        }
                    }
                }
                totalSize.setText(bTotal + "kg");
            }
        });
        // Same as the mode 1 chooser, but it sends unit 0 and uses REQUEST_COUNT.
        CountAdapter.setOnItemChooseClickListeners(new AddWHCountAdapter.OnItemChooseClickListeners() {
            @Override
            public void setOnItemChooseClickListeners(int position) {
                if (classId.isEmpty()) {
                    showToast("请选择小类");
                    return;
                }
                countposition = position;
                startActivityForResult(new Intent(AddWHClodcActivity.this.mContext, AddNormActivity.class)
                        .putExtra("categoryId", classId)
                        .putExtra("unit", "0"), REQUEST_COUNT);
            }
        });
        tvAddress.setOnClickListener(view -> {
            if (ClickUtil.isFastClick())
                return;
            getDistrictBean();
        });
    }

    /**
     * Builds one spec bean per row of the current mode, reading the adapter lists at indices 0 to
     * list.size()-1, so those lists must be at least that long. Any row with a blank required
     * entry shows a toast and ends the call before anything is sent.
     */
    private void commit() {
        List<AddWHCountBean> addWHCountBeanList = new ArrayList<>();
        List<AddWHweightBean> weightBeans = new ArrayList<>();
        switch (unitType) {
            case 0:
                for (int i = 0; i < list.size(); i++) {
                    AddWHCountBean countBean = new AddWHCountBean();
                    if (CountAdapter.getAListData().get(i).isEmpty() || CountAdapter.getBListData().get(i).isEmpty()) {
                        showToast("请输入必填项!");
                        return;
                    }
                    countBean.setSpecs_id(CountAdapter.getAListData().get(i));
                    countBean.setWeight(CountAdapter.getBListData().get(i));
                    addWHCountBeanList.add(countBean);
                }
                break;
            case 1:
                for (int i = 0; i < list.size(); i++) {
                    AddWHweightBean countBean = new AddWHweightBean();
                    if (ClodcAdapter.getAListData().get(i).isEmpty() || ClodcAdapter.getBListData().get(i).isEmpty() || ClodcAdapter.getCListData().get(i).isEmpty()) {
                        showToast("请输入必填项!");
                        return;
                    }
                    countBean.setSpecs_id(ClodcAdapter.getAListData().get(i));
                    countBean.setNumber(ClodcAdapter.getBListData().get(i));
                    countBean.setWeight(ClodcAdapter.getCListData().get(i));
                    weightBeans.add(countBean);
                }
                break;
        }

        // The payload map is serialized with Gson and encoded by DesUtil.encode under
        // StringUtils.getKey(). It is set as data on the envelope along with uNo, dNo and the
        // saveGoods path, and the whole envelope then goes through AppUtils.base64Params and is
        // sent as the single data parameter.
        PostParamsClod postParamsClod = new PostParamsClod();
        postParamsClod.setuNo(StringUtils.getuNo());
        postParamsClod.setdNo(StringUtils.getdNo());
        postParamsClod.setUrl("/repertory/saveGoods");
        Map<String, Object> map = new ArrayMap<>();
        map.put("categoryId", classId);
        map.put("import", "0");
        // origin sends the address text as it is displayed, not the region codes.
        map.put("origin", tvAddress.getText().toString());
        if (unitType == 0) {
            map.put("specsList", addWHCountBeanList);
        } else if (unitType == 1) {
            map.put("specsList", weightBeans);
        }
        // unit repeats unitType, so it matches the mode whose beans fill specsList.
        map.put("unit", unitType);
        Log.e(TAG, "MAP:" + map);
        postParamsClod.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String baseparams = AppUtils.base64Params(postParamsClod);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", baseparams);
        mPresenter.getSaveGoods(params);
    }

    @Override
    public void updateSubCategoryListUi(InventoryManageClodBean inventoryManageClodBean) {

    }

    @Override
    public void updateCategoryListUi(CategoryListBean data) {

    }

    @Override
    public void updateBatchListUi(BatchListBean batchListBean) {

    }

    @Override
    public void updateAddSpecsUi(String s) {

    }

    @Override
    public void updateSpecsListUi(String s) {

    }

    @Override
    public void updateBatchDetailsUi(String s) {

    }

    @Override
    public void updateDelSpecsUi(String s) {

    }

    /**
     * Reverses the request encoding with the same key. Code 0 counts as success: it toasts the
     * server message, returns to the stock list and finishes; any other code shows msg and keeps
     * the entered rows.
     */
    @Override
    public void updateSaveGoodsUi(String s) {
        String json = DesUtil.decode(StringUtils.getKey(), s);
        Log.e(TAG, "json:" + json);
        DefultBean data = getGson().fromJson(json, DefultBean.class);
        if (data.getCode() == 0) {
            ToastUtils.showToast(data.getData().getSuccessMsg());
            startActivity(new Intent(AddWHClodcActivity.this, InventoryManageClodActivity.class));
            finish();
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * Styles the two mode options: "0" highlights rbWeight, "1" highlights rbCount, and any other
     * value changes nothing.
     */
    private void setText(String type) {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_chooseed);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would have no area to draw in.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawableno = getResources().getDrawable(R.mipmap.icon_unchoose);
        drawableno.setBounds(0, 0, drawableno.getMinimumWidth(), drawableno.getMinimumHeight());
        switch (type) {
            case "0":
                rbWeight.setCompoundDrawables(drawable, null, null, null);
                rbWeight.setTextColor(Color.parseColor("#0BB59B"));
                rbCount.setCompoundDrawables(drawableno, null, null, null);
                rbCount.setTextColor(Color.parseColor("#A1A5B3"));
                break;
            case "1":
                rbWeight.setCompoundDrawables(drawableno, null, null, null);
                rbWeight.setTextColor(Color.parseColor("#A1A5B3"));
                rbCount.setCompoundDrawables(drawable, null, null, null);
                rbCount.setTextColor(Color.parseColor("#0BB59B"));
                break;
        }
    }


    /**
     * The first call parses the asset and fills the province, city and area lists at matching
     * indices, then shows the picker; later calls reuse the cached lists.
     */
    public void getDistrictBean() {
        if (citysListBean != null)
            showCityChoose();
        else {
            String json = getJson("city_code.json");
            citysListBean = new Gson().fromJson(json, CitysListBean.class);
            // A null parse result ends the call without a picker and leaves citysListBean null, so
            // the next tap tries again.
            if (citysListBean == null)
                return;
            if (citysListBean == null)
                return;
            for (int i = 0; i < citysListBean.getList().size(); i++) {
                provinces.add(citysListBean.getList().get(i).getName());//省

                List<String> cityName = new ArrayList<>(); //该省的城市名列表
                List<CitysListBean.ListBean.CityBean> cityNameCode = new ArrayList<>(); //该省的城市列表
                List<List<String>> areaName = new ArrayList<>(); //该省的所有地区列表（第一个是地区，第二个是地区里的县）
                List<List<CitysListBean.ListBean.CityBean.AreaBean>> arearCodeList = new ArrayList<>(); //该省的所有地区列表（第一个是地区，第二个是地区里的县）

                for (int j = 0; j < citysListBean.getList().get(i).getCity().size(); j++) { //遍历该省份的所有城市
                    cityName.add(citysListBean.getList().get(i).getCity().get(j).getName());//城市名字
                    cityNameCode.add(citysListBean.getList().get(i).getCity().get(j));//城市
                    List<String> city_AreaName = new ArrayList<>(); //该城市的所有地区列表
                    List<CitysListBean.ListBean.CityBean.AreaBean> city_AreaCode = new ArrayList<>(); //该城市的所有地区列表
                    //如果无地区
                    if (citysListBean.getList().get(i).getCity().get(j).getArea() == null) {
                        city_AreaName.add("");
                        city_AreaCode.add(new CitysListBean.ListBean.CityBean.AreaBean());
                    } else {
                        for (int k = 0; k < citysListBean.getList().get(i).getCity().get(j).getArea().size(); k++) { //该城市对应地区所有数据
                            city_AreaName.add(citysListBean.getList().get(i).getCity().get(j).getArea().get(k).getName());
                            city_AreaCode.add(citysListBean.getList().get(i).getCity().get(j).getArea().get(k));
                        }
                    }
                    areaName.add(city_AreaName);
                    arearCodeList.add(city_AreaCode);
                }
                areas.add(areaName);
                citys.add(cityName);
                cityBeans.add(cityNameCode);
                areaBeans.add(arearCodeList);
            }
            showCityChoose();
        }
    }

    /**
     * Joins the asset's lines with no separator. On an IOException the error is printed and
     * whatever was read so far, possibly nothing, is returned.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = getAssets();
            //通过管理器打开文件并读取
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
     * Builds a three-column picker over provinces, citys and areas, with the first entry of each
     * column selected at the start.
     */
    public void showCityChoose() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (areas.get(options1).get(option2).size() == 0 || areas.get(options1).get(option2).get(options3) == null
                    || areas.get(options1).get(option2).get(options3).isEmpty()) {
                tvAddress.setText(provinces.get(options1) + " " + citys.get(options1).get(option2));

                areaCode = cityBeans.get(options1).get(option2).getCode();
            } else {
                tvAddress.setText(provinces.get(options1) + " " + citys.get(options1).get(option2) + " " + areas.get(options1).get(option2).get(options3));
                areaCode = areaBeans.get(options1).get(option2).get(options3).getCode();
            }

            provinceCode = citysListBean.getList().get(options1).getCode();
            cityCode = cityBeans.get(options1).get(option2).getCode();

        })
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleText("地区选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(Color.BLACK)//主题字体颜色
                .setSubmitColor(0xFF5091FC)
                .setCancelColor(0xFF5091FC)
                .setTitleBgColor(0xFFF4F6F9)
                .setBgColor(0xffffffff)
                .setContentTextSize(16)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();

        pvOptions.setPicker(provinces, citys, areas);//三级选择器
        pvOptions.show();

    }

    /**
     * Only the productCate message is handled: it fills both category labels and stores the bean's
     * id as text in classId, which the spec choosers require.
     */
    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        String message = event.getMessage();
        if ("productCate".equals(message)) {
            ProductCateBean bean = event.getBean();
            tvSmallModel.setText(bean.getSub_category());
            tvBigModel.setText(bean.getCategory());
            classId = bean.getId() + "";
        }
    }

    /**
     * Writes the chosen spec's code into the A list and its name into the ATV list at the
     * remembered row, then redraws. A missing Intent or a different result code leaves the row
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CLODC && resultCode == AddNormActivity.RESULT_NORM) {
            if (data != null) {
                ClodcAdapter.getAListData().set(clodcposition, data.getStringExtra("normCode"));
                ClodcAdapter.getATVListData().set(clodcposition, data.getStringExtra("normName"));
                ClodcAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_COUNT && resultCode == AddNormActivity.RESULT_NORM) {
            if (data != null) {
                CountAdapter.getAListData().set(countposition, data.getStringExtra("normCode"));
                CountAdapter.getATVListData().set(countposition, data.getStringExtra("normName"));
                CountAdapter.notifyDataSetChanged();
            }
        }
    }
}
