/*
 * Lets the user edit an existing declaration of goods entering a market. It loads the merchant's
 * declaration settings and the saved record for the id in the intent, lets the user change goods,
 * weights, vehicle, plate, address and time, and then sends the record back. Every request is
 * built the same way: a map is turned into JSON, encoded by DesUtil with StringUtils.getKey(), set
 * on a PostParams carrying uNo and dNo, packed by AppUtils.base64Params and sent under the single
 * key "data". Replies arrive through the AdmissionContract view callbacks, which fill the form and
 * switch between piece mode and weight mode in standardUnit. Weight edits, car model picks and the
 * loaded record all lead to getGoodsPrice, which asks for a fee only once canFetchPrice passes;
 * submitOrder sends the form only once checkSubmitForm passes.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.CarAdapter;
import com.talrator.app.huideduo.android.ada.CarAdapter1;
import com.talrator.app.huideduo.android.ada.CarNumAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CarTypeDeclareBean;
import com.talrator.app.huideduo.android.bean.CitysListBean;
import com.talrator.app.huideduo.android.bean.DeclareInfo;
import com.talrator.app.huideduo.android.bean.DeclareInfoDetailsBean;
import com.talrator.app.huideduo.android.bean.DeclareLogBean;
import com.talrator.app.huideduo.android.bean.GoodsDeclareBean;
import com.talrator.app.huideduo.android.bean.ProductCateBean;
import com.talrator.app.huideduo.android.bean.UserDeclarePayBean;
import com.talrator.app.huideduo.android.contract.AdmissionContract;
import com.talrator.app.huideduo.android.presenter.AdmissionPresenter;
import com.talrator.app.huideduo.android.presenter.UserDeclareInfo;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.EditInputFilter;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.util.WxShareUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;
import com.talrator.app.huideduo.android.sdk.view.RoundCornerDialog;
import com.talrator.app.huideduo.android.sdk.view.gallery.RoundedImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the IAdmissionView for AdmissionPresenter; many callbacks the contract requires are left
 * empty because this screen does not use them.
 */
public class ChangeDelclareInfoActivity extends BaseMVPActivity<AdmissionContract.IAdmissionPresenter, AdmissionContract.IAdmissionModel> implements AdmissionContract.IAdmissionView {
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.iconHeadPic)
    RoundedImageView iconHeadPic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMarketName)
    TextView tvMarketName;
    @BindView(R.id.MatketNo)
    TextView MatketNo;
    @BindView(R.id.tvDaclareType)
    TextView tvDaclareType;

    @BindView(R.id.etUnitNum)
    EditText etUnitNum;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.etUnitWeight)
    EditText etUnitWeight;
    @BindView(R.id.tvNumUnit)
    TextView tvNumUnit;
    @BindView(R.id.etTotalWeight)
    TextView etTotalWeight;
    @BindView(R.id.tvGoodsWeightUnit)
    TextView tvGoodsWeightUnit;
    @BindView(R.id.tvTotalGoodsWeightUnit)
    TextView tvTotalGoodsWeightUnit;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvSmallModel)
    TextView tvSmallModel;
    @BindView(R.id.tvBigModel)
    TextView tvBigModel;
    @BindView(R.id.SpCarType)
    TextView SpCarType;
    @BindView(R.id.SpCarModel)
    TextView SpCarModel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etStreetDetails)
    EditText etStreetDetails;
    @BindView(R.id.etCarP)
    TextView etCarP;
    @BindView(R.id.etCarC)
    TextView etCarC;
    @BindView(R.id.etCarNo)
    TextView etCarNo;
    @BindView(R.id.etIntoTime)
    TextView etIntoTime;
    /**
     * Car models for the chosen vehicle category. updataCarTypeUi replaces the whole list, and
     * showCarType refuses to open while it is empty.
     */
    List<CarTypeDeclareBean> allCarType = new ArrayList<>();
    @BindView(R.id.tvTotalsMoney)
    TextView tvTotalsMoney;
    /**
     * Merchant declaration settings. It starts as a freshly built bean and is replaced in
     * updataDeclareInfoUi; getGoodsPrice later reads its market_name and cc_type.
     */
    UserDeclareInfo beans = new UserDeclareInfo();
    /**
     * Returns true for back key events whose repeat count is zero, which consumes them, so the
     * result dialog in showpp is not closed by the back key.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0);
        }
    };
    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llTotalWeight)
    LinearLayout llTotalWeight;
    @BindView(R.id.tvAddressSelector)
    LinearLayout tvAddressSelector;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTime)
    ImageView tvTime;
    @BindView(R.id.llGoodsWeight)
    LinearLayout llGoodsWeight;
    /**
     * Id of the selected car model, taken from the loaded record, from the first entry of a car
     * type list, or from a pick in showCarType; sent as car_type_id.
     */
    int carid;
    /**
     * Vehicle category code from the loaded record, where 1 and 2 map to the two labels shown in
     * SpCarType; sent back as category.
     */
    private int jctcategory;
    /**
     * Address parts sent by submitOrder; they are assigned only in the region picker's callback in
     * showCityChoose.
     */
    private String province;
    private String city;
    private String countery;
    /**
     * Declaration id from the intent extra "id" (0 when absent); it is sent in both the detail
     * request and the update.
     */
    private int id;
    /**
     * Goods subcategory id, taken from the loaded record or from a productCate event; sent as
     * subCategoryId.
     */
    private int bscId;
    /**
     * Set to "1" or "2" from cc_type in updataDeclareInfoUi and passed to FilterNewClassActivity
     * as the "type" extra.
     */
    private String type;
    /**
     * Each popup is created on first use and then reused. dropdownPopup serves both the vehicle
     * category list and the car model list.
     */
    private MyPopupWindow dropdownPopup;
    private MyPopupWindow sharePopup;
    private MyPopupWindow provincePopup;
    private MyPopupWindow ppCarNumCity;
    private MyPopupWindow ppCarNums;
    /**
     * Running text typed on the plate-number keypad in showCarNum; keys append to it and the
     * result is copied into etCarNo.
     */
    private String plateInput = "";
    /**
     * Address labels from the loaded record, used only to build the tvAddress text.
     */
    private String provinceLabel;
    private String districtLabel;
    /**
     * Parsed region asset, cached so the asset is read and the picker lists are built only once.
     */
    private CitysListBean citysListBean;
    /**
     * Region codes set by the picker. areaCode falls back to the city's code when the chosen city
     * has no area name.
     */
    private String areaCode;
    private String cityCode;
    private String provinceCode;

    private String cityLabel;
    /**
     * calculate_standard value from the loaded record, sent back unchanged as calculate_standard
     * on submit.
     */
    private int unit;


    /**
     * Routes taps. Each of the three plate fields first scrolls the form to the bottom and then
     * opens its own keypad popup.
     */
    @OnClick({R.id.etIntoTime, R.id.etCarC, R.id.etCarNo, R.id.etCarP, R.id.tv_login, R.id.llBack})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.etIntoTime:
                showdate();
                break;
            case R.id.etCarC:
                upView();
                showCarNumCity();
                break;
            case R.id.etCarNo:
                upView();
                showCarNum();
                break;
            case R.id.etCarP:
                upView();
                showCarNumProvince();
                break;
            case R.id.tv_login:
                submitOrder();
                break;
        }
    }

    /**
     * 1计件 2计重
     */
    private int standardUnit = 0;

    /**
     * Posts the scroll to the main thread's queue instead of scrolling at once, so it runs after
     * the current click has been handled.
     */
    void upView() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Validates the form, shows the loading indicator and sends the whole form in one encoded
     * request through mPresenter.UpdateSubmit.
     */
    private void submitOrder() {
        if (!checkSubmitForm()) {
            return;
        }
        PostParams params = new PostParams();
        // uNo and dNo come from StringUtils and travel in the envelope, outside the encoded data.
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("calculate_standard", unit + "");
        // The plate is rebuilt by joining the three plate fields; for example, parts "A", "B" and
        // "12345" give "AB12345".
        map.put("car_no", etCarP.getText().toString() + etCarC.getText().toString() + etCarNo.getText().toString());
        map.put("car_type", SpCarModel.getText().toString());
        map.put("car_type_id", carid + "");
        map.put("category", jctcategory + "");
        map.put("city", city);
        map.put("collect_unit", tvUnit.getText().toString());
        map.put("decalar_time", etIntoTime.getText().toString());
        // declaration_weight is always the total weight field, in either mode.
        map.put("declaration_weight", etTotalWeight.getText().toString());
        map.put("district_county", countery);
        // Piece mode sends the count, the weight per piece and the computed total, while weight
        // mode sends only the total. While standardUnit is still 0, neither branch adds goods
        // fields.
        if (standardUnit == 1) {
            map.put("goods_number", etUnitNum.getText().toString());
            map.put("unit_weight", etUnitWeight.getText().toString());
            map.put("goods_weight", etTotalWeight.getText().toString());
        } else if (standardUnit == 2) {
            map.put("goods_weight", etTotalWeight.getText().toString());
        }
        map.put("id", id + "");
        map.put("province", province);
        map.put("street_details", etStreetDetails.getText().toString());
        //商品子类信息id
        map.put("subCategoryId", bscId + "");
        String data = new Gson().toJson(map);

        // The JSON is encoded before it is placed in PostParams; the whole envelope is then
        // base64-packed into the only form field, "data".
        data = DesUtil.encode(StringUtils.getKey(), data);
        params.setData(data);
        String base64 = AppUtils.base64Params(params);
        Map<String, String> param = new ArrayMap<>();
        param.put("data", base64);
        Loading.show(this);
        mPresenter.UpdateSubmit(param);
    }

    /**
     * Shows the bottom share popup, creating it on first use. Click listeners are set anew on
     * every call, so sharing always uses the url passed this time.
     */
    private void showqualipop(final String url) {
        if (sharePopup == null) {
            sharePopup = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_share, llTop);
        }
        PopWindowHelp.getSingleton().showPopBottom(sharePopup, this);
        ImageView iconClose = sharePopup.getView().findViewById(R.id.iconClose);
        TextView tvshare = sharePopup.getView().findViewById(R.id.tvshare);
        tvshare.setOnClickListener((View v) -> {
            sharePopup.dismiss();
            shareWXData(url);
        });
        iconClose.setOnClickListener((View v) -> {
            sharePopup.dismiss();
        });
    }

    /**
     * Shares a web link made by appending url to the share base address, with a fixed title and
     * description and the app logo as the thumbnail.
     */
    private void shareWXData(String url) {
        //创建Bitmap对象
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        //微信分享，参数依次为，上下文，微信APPID,分享链接,分享标题,分享描述,以及缩略图
        WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", "http://share.example/" + url, "完善信息", "完善申报信息", bitmap);
    }

    /**
     * Sets today as the default time and wires the pickers. It then sends two requests, one for
     * the merchant declaration settings and one for the saved record matching id. The text
     * watchers are attached last, by setedittype1.
     */
    @Override
    public void initData() {
        super.initData();
        id = getIntent().getIntExtra("id", 0);
        // The default declaration time is the current time as formatted by TimeUtil.getNowTime().
        etIntoTime.setText(TimeUtil.getNowTime());
        // Vehicle category list; picking a category reloads the car models for it.
        SpCarType.setOnClickListener(v -> {
            showCarType1();
        });
        tvAddressSelector.setOnClickListener((View v) -> {
            // Taps that ClickUtil.isFastClick() flags are ignored, so the region picker is not
            // opened twice.
            if (ClickUtil.isFastClick()) {
                return;
            }
            getDistrictBean();
        });
        tvSmallModel.setOnClickListener((View v) -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // The goods subcategory is chosen in another screen, and the choice comes back as a
            // productCate event handled in onMainEvent.
            startActivity(new Intent(mContext, FilterNewClassActivity.class)
                    .putExtra("type", type));
        });
        SpCarModel.setOnClickListener((View view) -> {
            showCarType();
        });
        // This request carries only uNo and dNo, with no encoded data.
        PostParams params1 = new PostParams();
        params1.setuNo(StringUtils.getuNo());
        params1.setdNo(StringUtils.getdNo());
        String base64_1 = AppUtils.base64Params(params1);
        Map<String, String> param1 = new ArrayMap<>();
        param1.put("data", base64_1);
        Loading.show(this);
        // getDeclareInfo is started from a background thread; the detail request below is issued
        // from the calling thread right after it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                //                申报信息
                mPresenter.getDeclareInfo(param1);
            }
        }.start();
//        修改申报信息
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id + "");
        String data = new Gson().toJson(map);

        data = DesUtil.encode(StringUtils.getKey(), data);
        params.setData(data);
        String base64 = AppUtils.base64Params(params);
        Map<String, String> param = new ArrayMap<>();
        param.put("data", base64);
        Loading.show(this);
        mPresenter.Getdeclarationinfo(param);
        // Attaches the count, weight and total watchers that keep the total and the fee up to
        // date.
        setedittype1();
    }

    @Override
    public BasePresenter initPresenter() {
        return new AdmissionPresenter();
    }

    /**
     * Parallel picker data: provinces[i], citys[i][k] and areas[i][k][l] hold names, and cityBeans
     * and areaBeans hold the beans at the same indexes, so a picker position can be mapped back to
     * a code.
     */
    List<String> provinces = new ArrayList<>();
    List<List<String>> citys = new ArrayList<>();
    List<List<List<String>>> areas = new ArrayList<>();
    List<List<CitysListBean.ListBean.CityBean>> cityBeans = new ArrayList<>();
    List<List<List<CitysListBean.ListBean.CityBean.AreaBean>>> areaBeans = new ArrayList<>();
    /**
     * Main-thread handler used to delay fee requests after the total weight changes.
     */
    Handler handler = new Handler();

    /**
     * On the first call, reads city_code.json from assets, parses it with Gson and flattens it
     * into the parallel lists; later calls reuse them. If parsing yields null, nothing is shown
     * and citysListBean stays null, so the next tap tries again.
     */
    public void getDistrictBean() {
        if (citysListBean != null) {
            showCityChoose();
        } else {
            String JSON = getJson("city_code.json");
            citysListBean = new Gson().fromJson(JSON, CitysListBean.class);
            if (citysListBean != null && citysListBean != null) {
                for (int i = 0; i < citysListBean.getList().size(); i++) {
                    provinces.add(citysListBean.getList().get(i).getName());
                    List<String> cityStrings = new ArrayList<>();
                    List<CitysListBean.ListBean.CityBean> cityBean = new ArrayList<>();
                    List<List<String>> areaStrings = new ArrayList<>();
                    List<List<CitysListBean.ListBean.CityBean.AreaBean>> areaBean = new ArrayList<>();
                    for (int k = 0; k < citysListBean.getList().get(i).getCity().size(); k++) {
                        cityStrings.add(citysListBean.getList().get(i).getCity().get(k).getName());
                        cityBean.add(citysListBean.getList().get(i).getCity().get(k));
                        List<String> strings = new ArrayList<>();
                        List<CitysListBean.ListBean.CityBean.AreaBean> areaBeanList = new ArrayList<>();
                        /*
                        判断二级下没有county
                         */
                        if (citysListBean.getList().get(i).getCity().get(k).getArea() != null) {
                            for (int l = 0; l < citysListBean.getList().get(i).getCity().get(k).getArea().size(); l++) {
                                strings.add(citysListBean.getList().get(i).getCity().get(k).getArea().get(l).getName());
                                areaBeanList.add(citysListBean.getList().get(i).getCity().get(k).getArea().get(l));
                            }
                        } else {
                            strings.add("");
                            areaBeanList.add(new CitysListBean.ListBean.CityBean.AreaBean());
                        }
                        areaStrings.add(strings);
                        areaBean.add(areaBeanList);
                    }
                    areas.add(areaStrings);
                    citys.add(cityStrings);
                    cityBeans.add(cityBean);
                    areaBeans.add(areaBean);
                }
                showCityChoose();
            }
        }
    }

    /**
     * Reads an asset line by line and joins the lines with no separator. On IOException it prints
     * the trace and returns whatever was read so far.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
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
     * Builds a three-level picker over provinces, cities and areas, starting at the first entry of
     * each level.
     */
    public void showCityChoose() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ChangeDelclareInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (areas.get(options1).get(option2).size() == 0 || areas.get(options1).get(option2).get(options3) == null) {
                    tvAddress.setText(provinces.get(options1) + " " + citys.get(options1).get(option2));
                    areaCode = cityBeans.get(options1).get(option2).getCode();
                    province = provinces.get(options1);
                    city = citys.get(options1).get(option2);
                } else {
                    province = provinces.get(options1);
                    city = citys.get(options1).get(option2);
                    countery = areas.get(options1).get(option2).get(options3);
                    tvAddress.setText(province + " " + city + " " + countery);
                    areaCode = areaBeans.get(options1).get(option2).get(options3).getCode();
                }
                provinceCode = citysListBean.getList().get(options1).getCode();
                cityCode = cityBeans.get(options1).get(option2).getCode();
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
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(16)//滚轮文字大小
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The three lists must keep the same shape, because the picker reads citys[i] and
        // areas[i][k] for the selected province and city.
        pvOptions.setPicker(provinces, citys, areas);//添加数据
        pvOptions.show();
    }

    /**
     * Handles the productCate event: shows the chosen category and subcategory, stores the id in
     * bscId and sends the subcategory name through addInventory. Other messages only reach the
     * base class.
     */
    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        if ("productCate".equals(event.getMessage())) {
            ProductCateBean bean = (ProductCateBean) event.getBean();
            tvSmallModel.setText(bean.getSub_category());
            tvBigModel.setText(bean.getCategory());
            bscId = bean.getId();
            PostParams params = new PostParams();
            params.setuNo(StringUtils.getuNo());
            params.setdNo(StringUtils.getdNo());
            Map<String, String> map = new ArrayMap<>();
            map.put("subCategory", bean.getSub_category());
            String encode = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map));
            params.setData(encode);
            String base64 = AppUtils.base64Params(params);
            Map<String, String> param = new ArrayMap<>();
            param.put("data", base64);
            Loading.show(this);
            mPresenter.addInventory(param);
        }
    }

    @Override
    public void updataAdmissionUi(GoodsDeclareBean data) {
        if (data == null) return;
        if (data.standardUnit.equals("1")) {
            this.standardUnit = 1;
            tvUnit.setText("计件");
            etTotalWeight.setFocusable(false);//不可编辑
            etTotalWeight.setFocusableInTouchMode(false);//不可编辑
            llGoodsWeight.setVisibility(View.VISIBLE);
            llTotalWeight.setBackground(ResourcesUtils.getDrawable(R.drawable.text_frame));

            etTotalWeight.setFilters(null);
        } else if (data.standardUnit.equals("2")) {
            this.standardUnit = 2;
            tvUnit.setText("计重");
            //隐藏每件重量
            llGoodsWeight.setVisibility(View.GONE);
            etTotalWeight.setFocusableInTouchMode(true);//可编辑
            llTotalWeight.setBackground(ResourcesUtils.getDrawable(R.drawable.edit_frame));
            etTotalWeight.setFocusable(true);//可编辑
            InputFilter[] filterT = {new EditInputFilter()};
            etTotalWeight.setFilters(filterT);
        }
        Loading.dismiss();
    }

    /**
     * The count and per-piece weight watchers set the total to count × weight when both are filled
     * and clear it when either is empty. The total's own watcher then schedules a fee request.
     */
    void setedittype1() {
        //每件重量和总量输入监听
        etUnitNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact text "0" after trimming is rejected. Clearing the field re-enters
                // this watcher, which then finds the count empty and clears the total.
                if (!StringUtils.isEmpty(etUnitNum.getText().toString()) && etUnitNum.getText().toString().trim().equals("0")) {
                    ToastUtils.showToast("请输入正确货品件数");
                    etUnitNum.setText("");
                    return;
                }
                if (!StringUtils.isEmpty(etUnitNum.getText().toString()) && !StringUtils.isEmpty(etUnitWeight.getText().toString())) {
                    // Example: count "3" and weight "2.5" give 3 × 2.5 = 7.5, shown as "7.5".
                    float multiply = Float.parseFloat(etUnitNum.getText().toString().trim()) * Float.parseFloat(etUnitWeight.getText().toString().trim());
                    etTotalWeight.setText(String.valueOf(multiply).replace(",", ""));
                }
                if (StringUtils.isEmpty(etUnitNum.getText().toString()) || StringUtils.isEmpty(etUnitWeight.getText().toString()))
                    etTotalWeight.setText("");
            }
        });
        // EditInputFilter limits what can be typed as the per-piece weight.
        InputFilter[] filters = {new EditInputFilter()};
        etUnitWeight.setFilters(filters);
        etUnitWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(etUnitNum.getText().toString()) && !StringUtils.isEmpty(etUnitWeight.getText().toString())) {
                    // Computes the same product as the count watcher, but through
                    // StringUtil.multiply, and passes the text through StringUtil.trimZero before
                    // showing it.
                    float multiply = StringUtil.multiply(Float.parseFloat(etUnitNum.getText().toString().trim()), Float.parseFloat(etUnitWeight.getText().toString().trim()));
                    etTotalWeight.setText(StringUtil.trimZero(String.valueOf(multiply).replace(",", "")));
                }
                if (StringUtils.isEmpty(etUnitNum.getText().toString()) || StringUtils.isEmpty(etUnitWeight.getText().toString()))
                    etTotalWeight.setText("");
            }
        });
        etTotalWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When ClickUtil.isFastClick() returns true, the change schedules nothing.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Each accepted change posts a new fee request to run 2000 ms later; earlier posts
                // are not removed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGoodsPrice();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void updataCarTypeUi(List<CarTypeDeclareBean> data) {
        if (data == null) return;
        if (!data.isEmpty()) {
            SpCarModel.setText(data.get(0).car_type);
            carid = data.get(0).id;
        }
        // Clearing before addAll makes the list hold only the latest reply.
        if (allCarType.size() > 0) allCarType.clear();
        allCarType.addAll(data);
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    /**
     * Returning null gives the base class no layout for its load-data view.
     */
    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids the @BindView fields above refer to.
        return R.layout.activity_declarlog;
    }

    /**
     * Contract callback this screen leaves empty, like the other empty overrides below.
     */
    @Override
    public void DeclarExceptionPay(UserDeclareInfo resultBean) {

    }

    @Override
    public void upGetDeclareInfoUi(DeclareLogBean data) {

    }

    @Override
    public void isArrearage(UserDeclareInfo data) {

    }

    /**
     * A non-empty message is shown, result code 120 is set for the caller and the screen closes;
     * an empty message does nothing.
     */
    @Override
    public void CancelDeclare(String mes) {
        if (!StringUtil.isEmpty(mes)) {
            ToastUtils.showToast(mes);
            setResult(120);
            finish();
        }
    }

    /**
     * Fills the form from the saved record (unit mode, weights, categories, car model, address
     * labels, street, plate and vehicle category), then asks for the fee.
     */
    @Override
    public void Getdeclarationinfo(DeclareInfo data) {
        if (data == null) return;
        // tvUnit shows the server's label, while unit and standardUnit take the numeric
        // calculate_standard: 1 is piece mode and 2 is weight mode.
        tvUnit.setText(data.entranceMap.calculateStandard);
        unit = data.entranceMap.calculate_standard;
        if (data.entranceMap.calculate_standard == 1) {
            standardUnit = 1;
            etTotalWeight.setFocusable(false);//不可编辑
            etTotalWeight.setFocusableInTouchMode(false);//不可编辑
            llTotalWeight.setBackground(ResourcesUtils.getDrawable(R.drawable.text_frame));
            llGoodsWeight.setVisibility(View.VISIBLE);
            // If setedittype1 has already attached its watchers, setting the count and per-piece
            // weight makes them recompute the total. The total is then overwritten with the stored
            // declaration_weight.
            etUnitNum.setText("" + data.entranceMap.goods_number);
            etUnitWeight.setText(StringUtil.trimZero("" + data.entranceMap.unit_weight));
        } else if (data.entranceMap.calculate_standard == 2) {
            standardUnit = 2;
            //隐藏每件重量
            llGoodsWeight.setVisibility(View.GONE);
            etTotalWeight.setFocusableInTouchMode(true);//可编辑
            llTotalWeight.setBackground(ResourcesUtils.getDrawable(R.drawable.edit_frame));
            etTotalWeight.setFocusable(true);//可编辑
            InputFilter[] filterT = {new EditInputFilter()};
            etTotalWeight.setFilters(filterT);
        }
        tvGoodsWeightUnit.setText(data.headerMap.goodsWeightUnit);
        tvTotalGoodsWeightUnit.setText(data.headerMap.goodsWeightUnit);
        etTotalWeight.setText(StringUtil.trimZero("" + data.entranceMap.declaration_weight));
        tvSmallModel.setText(data.entranceMap.sub_category);
        tvBigModel.setText(data.entranceMap.category);
        SpCarModel.setText(data.entranceMap.car_type);
        carid = data.entranceMap.car_type_id;
        if (StringUtil.isEmpty(data.entranceMap.province)) {
            provinceLabel = "";
        } else {
            provinceLabel = data.entranceMap.province;
        }
        if (StringUtil.isEmpty(data.entranceMap.city)) {
            cityLabel = "";
        } else {
            cityLabel = data.entranceMap.city;
        }
        if (StringUtil.isEmpty(data.entranceMap.district_county)) {
            districtLabel = "";
        } else {
            districtLabel = data.entranceMap.district_county;
        }
        // The labels are joined with no separator, unlike the picker's space-separated text, and
        // they do not change province, city or countery.
        tvAddress.setText(provinceLabel + cityLabel + districtLabel);
        etStreetDetails.setText(data.entranceMap.street_details);
        //车牌拆分为省份、城市代码和号码
        etCarP.setText(data.entranceMap.car_no.substring(0, 1));
        etCarC.setText(data.entranceMap.car_no.substring(1, 2));
        etCarNo.setText(data.entranceMap.car_no.substring(2, data.entranceMap.car_no.length()));
        jctcategory = data.entranceMap.jctcategory;
        // Codes 1 and 2 show the two labels that are also offered in str; any other code leaves
        // SpCarType unchanged.
        if (data.entranceMap.jctcategory == 1) {
            SpCarType.setText("机动车");
        } else if (data.entranceMap.jctcategory == 2) {
            SpCarType.setText("三轮车");
        }
        bscId = data.entranceMap.bscId;
        // Requests the fee for the loaded values; canFetchPrice decides whether the request is
        // sent.
        getGoodsPrice();
    }

    @Override
    public void updataDeclareInfoUi(UserDeclareInfo data) {
        if (data == null) return;
        //数据暂存
        this.beans = data;
        // The avatar is loaded only when headimgurl is non-empty.
        if (!StringUtils.isEmpty(data.headimgurl))
            Glide.with(this).load(data.headimgurl).into(iconHeadPic);
        tvName.setText(data.merchant_name);
        tvMarketName.setText("(" + data.linkman_name + ")");
        MatketNo.setText(data.stall_number + "\t\t" + "(" + data.market_name + ")");
        tvDaclareType.setText("申报类型：" + data.cc_type);
        tvNumUnit.setText(data.numUnit);
        tvGoodsWeightUnit.setText(data.goodsWeightUnit);
        tvTotalGoodsWeightUnit.setText(data.goodsWeightUnit);
        // First variant: type is "1", the total is read-only and the per-piece row is shown.
        // modelCollect values 1 to 4 get their labels, and any other value leaves tvType
        // unchanged.
        if (data.cc_type.equals("果蔬及其他")) {
            type = "1";
            etTotalWeight.setFocusable(false);//不可编辑
            etTotalWeight.setFocusableInTouchMode(false);//不可编辑
            llGoodsWeight.setVisibility(View.VISIBLE);
            //1不收取 2货品重量/计件 3车型+货品重量/计件 4地磅总重
            switch (data.modelCollect) {
                case 1:
                    tvType.setText("交易类型: 不收取");
                    break;
                case 2:
                    tvType.setText("交易类型: 货品重量/计件");
                    break;
                case 3:
                    tvType.setText("交易类型: 车型+货品重量/计件");
                    break;
                case 4:
                    tvType.setText("交易类型: 地磅总重");
                    break;
            }
        } else if (data.cc_type.equals("鲜肉")) {
            type = "2";
            //隐藏每件重量
            llGoodsWeight.setVisibility(View.GONE);
            etTotalWeight.setFocusableInTouchMode(true);//可编辑
            etTotalWeight.setFocusable(true);//可编辑
            switch (data.modelCollect) {
                case 1:
                    tvType.setText("交易类型: 不收取");
                    break;
                case 2:
                    tvType.setText("交易类型: 货品的重量or头数");
                    break;
            }
        }
    }

    @Override
    public void updataPriceUi(UserDeclareInfo resultBean) {
        if (resultBean == null) return;
        tvTotalsMoney.setText("￥" + resultBean.tran_fee);
    }

    @Override
    public void updataSubmitUi(UserDeclareInfo resultBean) {
        if (resultBean == null) return;
        switch (resultBean.isPerfectInfo) {
            case 1:
                ToastUtils.showToast("申报成功！");
                finish();
                break;
            case 2:
                showpp(resultBean.url);
                break;
        }
    }

    @Override
    public void updataInfoSubmitUi(UserDeclareInfo resultBean) {

    }

    @Override
    public void CreateOrderFoeWaittingOutInfo(UserDeclarePayBean data) {

    }

    @Override
    public void getDeclarException(UserDeclarePayBean data) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void shareWebH5(UserDeclareInfo data) {

    }

    @Override
    public void GetWaittingOutDeclareInfo(DeclareInfoDetailsBean data) {

    }

    /**
     * Date-only picker limited to the range from now to one year later, opened on today. A pick is
     * formatted by TimeUtil.getTime into etIntoTime, which submitOrder sends as decalar_time.
     */
    void showdate() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        Date date = new Date();
        // 最大时间
        Calendar endDate = new GregorianCalendar();
        endDate.setTime(date);
        //加一年的时间
        endDate.add(Calendar.YEAR, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                etIntoTime.setText(TimeUtil.getTime(date));
            }

        })
                .setLineSpacingMultiplier(2.5f)
                .setSubmitText("完成")
                .setCancelText("取消")
                .setTitleText("")
                .setSubCalSize(16)
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(16)
                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * Two-button dialog that neither outside touches nor the back key can close. The confirm
     * button only closes it; the cancel button closes it and opens the share popup for url.
     */
    private void showpp(String url) {
        View view = View.inflate(AppUtils.getContext(), R.layout.dialog_two_btn, null);
        final RoundCornerDialog dialog = new RoundCornerDialog(this, 0, 0, view,
                R.style.RoundCornerDialog);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keylistener);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvSure = view.findViewById(R.id.tv_logout_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_logout_cancel);
        tvSure.setOnClickListener((View v) -> {
            dialog.dismiss();
        });
        tvCancel.setOnClickListener((View v) -> {
            dialog.dismiss();
            showqualipop(url);
        });
    }

    /**
     * Lists the two vehicle categories from str. A pick shows the category in SpCarType and
     * requests car models with category "1" for the motor-vehicle label and "2" for anything else;
     * updataCarTypeUi handles a car type reply.
     */
    private void showCarType1() {
        if (dropdownPopup == null) {
            dropdownPopup = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.simple_dropdown_item_2line, SpCarType);
        }
        PopWindowHelp.getSingleton().showAsDropDown(dropdownPopup, this, false);
        RecyclerView rvelist = dropdownPopup.getView().findViewById(R.id.text1);
        //创建默认的线性LayoutManager
        rvelist.setLayoutManager(new LinearLayoutManager(this));
        //设置ItemAnimator
        rvelist.setItemAnimator(new DefaultItemAnimator());
        // A fresh adapter is built every time the list opens, so it always reflects str.
        CarAdapter1 carAdapter = new CarAdapter1(this, str);
        rvelist.setAdapter(carAdapter);
        carAdapter.setOnItemClickListeners((String response) -> {
            dropdownPopup.dismiss();
            PostParams params = new PostParams();
            params.setuNo(StringUtils.getuNo());
            params.setdNo(StringUtils.getdNo());
            Map<String, String> map = new ArrayMap<>();
            SpCarType.setText(response);
            if (response.equals("机动车")) {
                map.put("category", "1");
            } else {
                map.put("category", "2");
            }
            String data = new Gson().toJson(map);
            data = DesUtil.encode(StringUtils.getKey(), data);
            params.setData(data);
            String base64 = AppUtils.base64Params(params);
            Map<String, String> param = new ArrayMap<>();
            param.put("data", base64);
            Loading.show(this);
            mPresenter.getCarType(param);
        });
    }

    /**
     * Lists allCarType; a pick sets SpCarModel and carid, refreshes the fee and closes the popup.
     * With an empty list, the method only asks the user to pick a vehicle category first.
     */
    private void showCarType() {
        if (allCarType.size() == 0) {
            ToastUtils.showToast("请先选择车辆类别");
            return;
        }
        if (dropdownPopup == null) {
            dropdownPopup = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.simple_dropdown_item_2line, SpCarModel);
        }
        PopWindowHelp.getSingleton().showAsDropDown(dropdownPopup, this, false);
        RecyclerView rvelist = dropdownPopup.getView().findViewById(R.id.text1);
        //创建默认的线性LayoutManager
        rvelist.setLayoutManager(new LinearLayoutManager(this));
        //设置ItemAnimator
        rvelist.setItemAnimator(new DefaultItemAnimator());
        CarAdapter carAdapter = new CarAdapter(this, allCarType);
        rvelist.setAdapter(carAdapter);
        //响应车型点击
        carAdapter.setOnItemClickListeners((CarTypeDeclareBean response) -> {
            SpCarModel.setText(response.car_type);
            carid = response.id;
            getGoodsPrice();
            dropdownPopup.dismiss();
        });
    }

    /**
     * The order here is the display order in the category dropdown.
     */
    String[] str = {"三轮车", "机动车"};

    //获取价格
    private void getGoodsPrice() {
        if (canFetchPrice()) {
            PostParams params = new PostParams();
            params.setuNo(StringUtils.getuNo());
            params.setdNo(StringUtils.getdNo());
            Map<String, String> map = new ArrayMap<>();
            map.put("app_id", beans.market_name);
            map.put("car_category", SpCarType.getText().toString());
            map.put("car_type", SpCarModel.getText().toString());
            map.put("cc_type", beans.cc_type);
            map.put("unit", tvTotalGoodsWeightUnit.getText().toString());
            map.put("collect_unit", tvUnit.getText().toString());
            if (standardUnit == 1) {
                map.put("goods_num", etUnitNum.getText().toString());
                map.put("goods_weight_all", etTotalWeight.getText().toString());
            } else if (standardUnit == 2) {
                map.put("goods_weight_all", etTotalWeight.getText().toString());
            }
            // model_collect and sup_name carry the displayed texts, not codes.
            map.put("model_collect", tvType.getText().toString());
            map.put("sup_name", tvSmallModel.getText().toString());
            String data = new Gson().toJson(map);
            data = DesUtil.encode(StringUtils.getKey(), data);
            params.setData(data);
            String base64 = AppUtils.base64Params(params);
            Map<String, String> param = new ArrayMap<>();
            param.put("data", base64);
            mPresenter.getPrice(param);
        }
    }

    /**
     * Piece mode needs car category, car model, count and total; weight mode needs the total;
     * every mode needs a subcategory. Example: weight mode with total "12" and a subcategory
     * passes even without a car model. While standardUnit is still 0, only the subcategory is
     * checked.
     */
    boolean canFetchPrice() {
        if (this.standardUnit == 1) {
            if (StringUtils.isEmpty(SpCarType.getText().toString())) {
                return false;
            } else if (StringUtils.isEmpty(SpCarModel.getText().toString())) {
                return false;
            }
        }
        if (this.standardUnit == 1) {
            if (StringUtils.isEmpty(etUnitNum.getText().toString())) {
                return false;
            } else if (StringUtils.isEmpty(etTotalWeight.getText().toString())) {
                return false;
            }
        } else if (this.standardUnit == 2) {
            if (StringUtils.isEmpty(etTotalWeight.getText().toString())) {
                return false;
            }
        }
        if (StringUtils.isEmpty(tvSmallModel.getText().toString())) {
            return false;
        }
        return true;
    }

    //提交表单
    boolean checkSubmitForm() {
        /**
         * 判断商品重量
         */
        if (StringUtils.isEmpty(tvSmallModel.getText().toString())) {
            // Checks run in a fixed order and stop at the first failure, showing its message:
            // subcategory, then the current mode's weight fields, then vehicle category, car
            // model, the three plate parts and finally the full plate.
            showToast("请选择商品小类");
            return false;
        }
        if (standardUnit == 1) {
            String unitprice = etUnitWeight.getText().toString().trim();
            if (StringUtils.isEmpty(etUnitNum.getText().toString())) {
                showToast("请输入件数");
                return false;
            }
            if (StringUtils.isEmpty(unitprice)) {
                showToast("请输入每件重量");
                return false;
            }
            // Only the literal "0" is rejected here; a value such as "0.0" passes this check.
            if (etUnitWeight.getText().toString().equals("0")) {
                ToastUtils.showToast("请输入正确的货品每件重量");
                return false;
            }
            if (StringUtils.isEmpty(etTotalWeight.getText().toString())) {
                showToast("请输入货品总重");
                return false;
            }
            if (etTotalWeight.getText().toString().equals("0")) {
                ToastUtils.showToast("请输入正确的货品总重");
                return false;
            }
        } else if (standardUnit == 2) {
            if (StringUtils.isEmpty(etTotalWeight.getText().toString())) {
                showToast("请输入总重");
                return false;
            }
            if (etTotalWeight.getText().toString().equals("0")) {
                ToastUtils.showToast("请输入正确的货品总重");
                return false;
            }
        }
        /**
         * 判断车辆信息
         */
        if (StringUtils.isEmpty(SpCarType.getText().toString())) {
            showToast("请选择车辆类别");
            return false;
        } else if (StringUtils.isEmpty(SpCarModel.getText().toString())) {
            showToast("请选择车型");
            return false;
        } else if (StringUtils.isEmpty(etCarP.getText().toString())) {
            showToast("请选择车牌");
            return false;
        } else if (StringUtils.isEmpty(etCarC.getText().toString())) {
            showToast("请选择车牌");
            return false;
        } else if (StringUtils.isEmpty(etCarNo.getText().toString())) {
            showToast("请选择车牌");
            return false;
        } else if (!verifyPlateNO(etCarP.getText().toString() + etCarC.getText().toString() + etCarNo.getText().toString())) {
            showToast("车牌号有误");
            return false;
        }
        return true;
    }

    /**
     * Keypad of R.array.carnums in a 10-column grid for the plate number. Besides plain
     * characters, it handles a delete key and a confirm key.
     */
    private void showCarNum() {
        if (ppCarNums == null) {
            ppCarNums = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.layout_rcy, etCarNo);
        }
        PopWindowHelp.getSingleton().showPopBottom2(ppCarNums);
        RecyclerView rvelist = ppCarNums.getView().findViewById(R.id.text1);
        //创建默认的线性LayoutManager
        rvelist.setLayoutManager(new GridLayoutManager(this, 10));
        //设置ItemAnimator
        rvelist.setItemAnimator(new DefaultItemAnimator());
        String dataString[] = getResources().getStringArray(R.array.carnums);
        CarNumAdapter carAdapter = new CarNumAdapter(this, dataString);
        rvelist.setAdapter(carAdapter);
        carAdapter.setOnItemClickListeners((String response) -> {
            // Delete drops the last character of the field's current text and stores the shorter
            // text in plateInput, so later keys continue from it; an empty field is left alone.
            if (response.equals("Del")) {
                String plates = etCarNo.getText().toString();
                if (!StringUtil.isEmpty(plates)) {
                    plateInput = plates.substring(0, plates.length() - 1);
                    etCarNo.setText(plateInput);
                }
            } else if (response.equals("确定")) {
                ppCarNums.dismiss();
            } else {
                // Other keys append to plateInput, not to the field's text, and the field is then
                // overwritten with the result.
                plateInput = plateInput + response;
                etCarNo.setText(plateInput);
            }

        });
    }

    /**
     * Accepts a plate if either pattern matches the whole string. Both patterns start with one
     * character from the listed set or A-Z, followed by one capital letter.
     */
    public boolean verifyPlateNO(String plateNum) {
        Pattern special = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}(([0-9]{5}[DF]$)|([DF][A-HJ-NP-Z0-9][0-9]{4}$))");
        Pattern vehicle = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]{1}$");
        Matcher m = special.matcher(plateNum);
        boolean b = m.find();
        Matcher m1 = vehicle.matcher(plateNum);
        boolean b1 = m1.find();
        return b || b1;
    }

    /**
     * Keypad of R.array.province in a 10-column grid for the first plate character. A pick sets
     * etCarP and closes the popup; the delete key clears the field and keeps the popup open.
     */
    private void showCarNumProvince() {
        if (provincePopup == null) {
            provincePopup = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.layout_rcy, etCarP);
        }
        PopWindowHelp.getSingleton().showPopBottom2(provincePopup);
        RecyclerView rvelist = provincePopup.getView().findViewById(R.id.text1);
        //创建默认的线性LayoutManager
        rvelist.setLayoutManager(new GridLayoutManager(this, 10));
        //设置ItemAnimator
        rvelist.setItemAnimator(new DefaultItemAnimator());
        String dataString[] = getResources().getStringArray(R.array.province);
        CarNumAdapter carAdapter = new CarNumAdapter(this, dataString);
        rvelist.setAdapter(carAdapter);
        carAdapter.setOnItemClickListeners((String response) -> {
            if (response.equals("Del")) {
                etCarP.setText("");
            } else {
                etCarP.setText(response);
                provincePopup.dismiss();
            }

        });
    }

    /**
     * Works the same way for the second plate character, using R.array.nums in an 8-column grid.
     */
    private void showCarNumCity() {
        if (ppCarNumCity == null) {
            ppCarNumCity = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.layout_rcy, etCarC);
        }
        PopWindowHelp.getSingleton().showPopBottom2(ppCarNumCity);
        RecyclerView rvelist = ppCarNumCity.getView().findViewById(R.id.text1);
        rvelist.setLayoutManager(new GridLayoutManager(this, 8));
        //设置ItemAnimator
        rvelist.setItemAnimator(new DefaultItemAnimator());
        String dataString[] = getResources().getStringArray(R.array.nums);
        CarNumAdapter carAdapter = new CarNumAdapter(this, dataString);
        rvelist.setAdapter(carAdapter);
        carAdapter.setOnItemClickListeners((String response) -> {
            if (response.equals("Del")) {
                etCarC.setText("");
            } else {
                etCarC.setText(response);
                ppCarNumCity.dismiss();
            }

        });
    }
}
