/*
 * Runs a goods-entry declaration form: it loads the user's declaration profile, lets the user pick
 * product category, vehicle category and model, region, plate and date, keeps a live fee quote up
 * to date, and submits the form through the presenter. Every request is built the same way: a
 * PostParams carrying uNo and dNo, an optional map turned into JSON by Gson and encoded by DesUtil
 * with StringUtils.getKey, then AppUtils.base64Params wrapped under the key "data". The presenter
 * answers through the updata* callbacks, which write shared fields (beans, standardUnit,
 * allCarType, carid) that later price and submit requests read. Price requests fire from several
 * steps but stop at canRequestPrice until vehicle, quantity and sub-category fields are filled.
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
 * View side of AdmissionContract: the presenter created in initPresenter reports results back
 * through the overridden callbacks below, each of which returns early on a null result.
 */
public class IntoDeclareActivity extends BaseMVPActivity<AdmissionContract.IAdmissionPresenter, AdmissionContract.IAdmissionModel>
                         implements AdmissionContract.IAdmissionView {

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.iconHeadPic)
    RoundedImageView iconHeadPic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMarketName)
    TextView tvMarketName;
    @BindView(R.id.MatketNo)
    TextView MatketNo;
    @BindView(R.id.llTop1)
    LinearLayout llTop1;
    @BindView(R.id.tvDaclareType)
    TextView tvDaclareType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvBigModel)
    TextView tvBigModel;
    @BindView(R.id.tvSmallModel)
    TextView tvSmallModel;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTime)
    ImageView tvTime;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.llTotalWeight)
    LinearLayout llTotalWeight;
    @BindView(R.id.etTotalWeight)
    EditText etTotalWeight;
    @BindView(R.id.tvGoodsWeightUnit)
    TextView tvGoodsWeightUnit;

    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressSelector)
    LinearLayout tvAddressSelector;
    @BindView(R.id.etStreetDetails)
    EditText etStreetDetails;
    @BindView(R.id.etCarP)
    TextView etCarP;
    @BindView(R.id.etCarC)
    TextView etCarC;
    @BindView(R.id.etCarNo)
    TextView etCarNo;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.SpCarType)
    TextView SpCarType;
    @BindView(R.id.SpCarModel)
    TextView SpCarModel;
    @BindView(R.id.etIntoTime)
    TextView etIntoTime;
    @BindView(R.id.tvTotalsMoney)
    TextView tvTotalsMoney;
    @BindView(R.id.etUnitNum)
    EditText etUnitNum;
    @BindView(R.id.etUnitWeight)
    EditText etUnitWeight;
    @BindView(R.id.llGoodsWeight)
    LinearLayout llGoodsWeight;
    @BindView(R.id.tvNumUnit)
    TextView tvNumUnit;
    @BindView(R.id.tvTotalGoodsWeightUnit)
    TextView tvTotalGoodsWeightUnit;
    /**
     * Models for the currently chosen vehicle category; updataCarTypeUi replaces its contents on
     * every reply, and showCarType refuses to open while it is empty.
     */
    private List<CarTypeDeclareBean> allCarType = new ArrayList<CarTypeDeclareBean>();
    /**
     * pp1 is the share sheet, pp2 the vehicle category dropdown, pp3 the model dropdown; each is
     * created on first use and reused afterwards.
     */
    private MyPopupWindow pp1,pp2,pp3;
    /**
     * Id of the selected vehicle model, sent as car_type_id on submit; it stays 0 until
     * updataCarTypeUi or the model dropdown sets it.
     */
    private int carid;
    /**用户的申报信息*/
   private UserDeclareInfo beans = new UserDeclareInfo();
   /**
    * "1" or "2" depending on cc_type, set in updataDeclareInfoUi and passed to
    * FilterNewClassActivity; it stays null when cc_type matches neither branch.
    */
   private String type;
    /**
     * Choices for the vehicle category dropdown; the chosen text also decides the category code
     * sent in showCarType1.
     */
    private String[] carTypeNames = {"三轮车","机动车"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are null until this bind runs, so view access in this class depends
        // on it.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The per-piece row stays hidden until updataAdmissionUi reports per-piece mode.
        llGoodsWeight.setVisibility(View.GONE);
        // The entry time defaults to now; showdate lets the user move it within a year ahead.
        etIntoTime.setText(TimeUtil.getNowTime());
        SpCarType.setOnClickListener(v -> showCarType1());
        tvAddressSelector.setOnClickListener(v -> {
            // ClickUtil.isFastClick drops taps that come too quickly after the previous one, so
            // repeated taps do not stack pickers.
            if (ClickUtil.isFastClick()){
                return;
            }
            getDistrictBean();
        });
        tvSmallModel.setOnClickListener(v->{
            if (ClickUtil.isFastClick()){
                return;
            }
            // Passes the category code from updataDeclareInfoUi; it is null if the profile has not
            // arrived yet.
            startActivity(new Intent(mContext, FilterNewClassActivity.class).putExtra("type",type));
        });
        SpCarModel.setOnClickListener(v->{
            showCarType();
        });
        // Starts the chain: the profile reply fills the header and may request the unit type.
        getdata();
        // Installs the watchers that keep the total weight and the price in step with the quantity
        // fields.
        setedittype1();



    }

    /**
     * Profile request: unlike the others it sets no encoded data, only the user identifiers.
     */
    private void getdata() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        String data = AppUtils.base64Params(postParams);
        Map<String, String> params1 = new ArrayMap<>();
        params1.put("data", data);
        Loading.show(this);
        mPresenter.getDeclareInfo(params1);
    }

    @Override
    public BasePresenter initPresenter() {
        return new AdmissionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_declarlog;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // No load-data view layout is supplied for this screen.
        return null;
    }

    /**
     * Opens the vehicle category dropdown under SpCarType; a fresh adapter and listener are
     * attached on every opening.
     */
    private void showCarType1() {
        if (pp2 == null){
            pp2 = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.simple_dropdown_item_2line,SpCarType);
        }
        PopWindowHelp.getSingleton().showAsDropDown(pp2, this, false);
        final RecyclerView rcyCity = pp2.getView().findViewById(R.id.text1);
        rcyCity.setLayoutManager(new LinearLayoutManager(this));
        rcyCity.setItemAnimator(new DefaultItemAnimator());
        final CarAdapter1 adapter = new CarAdapter1(this,carTypeNames);
        rcyCity.setAdapter(adapter);
        adapter.setOnItemClickListeners(bean -> {
            pp2.dismiss();
            PostParams postParams = new PostParams();
            postParams.setuNo(StringUtils.getuNo());
            postParams.setdNo(StringUtils.getdNo());
            Map<String,String> map = new ArrayMap<>();
            SpCarType.setText(bean);
            // "机动车" maps to category "1"; the other entry, and anything else, maps to "2".
            if (bean.equals("机动车")){
                map.put("category","1");
            }else {
                map.put("category","2");
            }
            postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
            String data = AppUtils.base64Params(postParams);
            Map<String, String> params1 = new ArrayMap<>();
            params1.put("data", data);
            Loading.show(this);
            // The model list for the chosen category is handled by updataCarTypeUi.
            mPresenter.getCarType(params1);
        });
    }




    /**
     * Routes clicks on the back button, submit button, date field and the three plate fields.
     */
    @OnClick({R.id.llBack, R.id.tv_login,R.id.etIntoTime,R.id.etCarP,R.id.etCarC,R.id.etCarNo})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tv_login:
                submitOrder();
                break;
            case R.id.etCarNo:
                // Each plate field first scrolls the form to its bottom, then opens its bottom
                // keyboard popup.
                upView();
                showCarNum();
                break;
            case R.id.etCarP:
                upView();
                showCarNumProvince();
                break;
            case R.id.etCarC:
                upView();
                showCarNumCity();
                break;
            case R.id.etIntoTime:
                showdate();
                break;
            default:
                break;
        }
    }
    /**
     * Posting to a Handler defers fullScroll until the current click handling has returned to the
     * main looper.
     */
    void upView(){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }





    /**
     * Builds and sends the declaration only after verifySubmitForm passes, so the fields read here
     * are known to be filled.
     */
    private void submitOrder() {
        if (!verifySubmitForm()){
            return;
        }
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String,String> map = new ArrayMap<>();
        // The plate is the three plate fields joined, e.g. "京" + "A" + "12345" gives "京A12345".
        map.put("car_no",etCarP.getText().toString()+etCarC.getText().toString()+etCarNo.getText().toString());
        map.put("car_type",SpCarModel.getText().toString());
        map.put("car_type_id",carid+"");
        map.put("cc_type",beans.cc_type);
        // province, city and countery are written only by the region picker in showCityChoose.
        map.put("city",city);
        map.put("collect_unit",tvUnit.getText().toString());
        map.put("decalar_time",etIntoTime.getText().toString());
        map.put("district_county",countery);
        // Per-piece mode sends count, per-piece weight and total; by-weight mode sends only the
        // total; mode 0 sends no quantity fields.
        if (standardUnit ==1){
            map.put("goods_num",etUnitNum.getText().toString());
            map.put("goods_num_weight",etUnitWeight.getText().toString());
            map.put("goods_weight_all",etTotalWeight.getText().toString());
        }else if (standardUnit ==2){
            map.put("goods_weight_all",etTotalWeight.getText().toString());
        }
        map.put("province",province);
        map.put("street_details",etStreetDetails.getText().toString());
        map.put("sup_name",tvSmallModel.getText().toString());
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String data = AppUtils.base64Params(postParams);
        Map<String, String> params1 = new ArrayMap<>();
        params1.put("data", data);
        Loading.show(this);
        mPresenter.Submit(params1);

    }
    /**
     * Bottom share sheet anchored to llTop: share closes it and hands the url to shareWXData, the
     * close icon just dismisses it.
     */
    private void showqualipop(String url) {
        if (pp1 == null){
            pp1 = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_share,llTop);
        }
        PopWindowHelp.getSingleton().showPopBottom(pp1, this);
        ImageView iconClose = pp1.getView().findViewById(R.id.iconClose);
        TextView tvshare = pp1.getView().findViewById(R.id.tvshare);
        tvshare.setOnClickListener(v ->{
            pp1.dismiss();
            shareWXData(url);
        });
        iconClose.setOnClickListener(v ->pp1.dismiss());
    }

    /**
     * Shares a web link made from a fixed base address plus url, with the app logo as the
     * thumbnail, then closes this screen.
     */
    private void shareWXData(String url) {
        //分享的图片
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        WxShareUtils.shareWeb(this,"YOUR_WX_APP_ID","http://app.example/"+url,"完善信息","完善申报信息",bitmap);
        finish();
    }


    /**
     * Date picker limited to the range from now to one year ahead, showing only year, month and
     * day columns; the chosen date is formatted by TimeUtil.getTime into etIntoTime.
     */
    void showdate(){
                Calendar startDate = Calendar.getInstance();
                startDate.setTimeInMillis(System.currentTimeMillis());
                Date date=new Date();
                Calendar endDate = new GregorianCalendar();
                endDate.setTime(date);
                endDate.add(Calendar.YEAR, 1);//设置为一年后的日期
                final TimePickerView pvTime = new TimePickerBuilder(this, (date1, v) -> {
                    etIntoTime.setText(TimeUtil.getTime(date1));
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
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setRangDate(startDate, endDate)
                        .build();
                // Opens on today, which is also the earliest allowed date.
                pvTime.setDate(startDate);
                pvTime.show();
    }
    /**
     * Measurement mode: 0 until updataAdmissionUi runs, then 1 (per piece) or 2 (by weight);
     * submitOrder, getGoodsPrice, canRequestPrice and verifySubmitForm all branch on it.
     */
    private int standardUnit =0;
    @Override
    public void updataAdmissionUi(GoodsDeclareBean goodsDeclareBean) {
        if (goodsDeclareBean == null){
            return;
        }
        //standardUnit：1计件，2计重
        if (goodsDeclareBean.standardUnit.equals("1")){
            standardUnit =1;
            tvUnit.setText("计件");
            // In per-piece mode the total is read-only because the etUnitNum and etUnitWeight
            // watchers compute it.
            etTotalWeight.setFocusable(false);
            etTotalWeight.setFocusableInTouchMode(false);
            etTotalWeight.setEnabled(false);
            etTotalWeight.setHint("");
            llTotalWeight.setBackground(ResourcesUtils.getDrawable(R.drawable.text_frame));
            llGoodsWeight.setVisibility(View.VISIBLE);
            // Removes any EditInputFilter left from by-weight mode, so the product written by the
            // watchers is not passed through it.
            etTotalWeight.setFilters(new InputFilter[0]);
        }else if (goodsDeclareBean.standardUnit.equals("2")){
            standardUnit =2;
            tvUnit.setText("计重");
            llGoodsWeight.setVisibility(View.GONE);
            etTotalWeight.setHint("请输入货品总重");
            etTotalWeight.setFocusableInTouchMode(true);
            llTotalWeight.setBackground(ResourcesUtils.getDrawable(R.drawable.edit_frame));
            etTotalWeight.setFocusable(true);
            etTotalWeight.setEnabled(true);
            // In by-weight mode the user types the total directly, so it is enabled, focused and
            // restricted by EditInputFilter.
            etTotalWeight.requestFocus();
            InputFilter[] filters = {new EditInputFilter()};
            etTotalWeight.setFilters(filters);
        }
        Loading.dismiss();
    }
    /**
     * Main-thread handler used to delay price requests after the total weight changes.
     */
    Handler handler = new Handler();
    /**
     * Wires the three quantity fields: count and per-piece weight recompute the total, and the
     * total in turn schedules a price request.
     */
    void setedittype1(){
        etUnitNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // A count of exactly "0" is rejected and cleared; clearing runs this watcher
                // again, which then empties the total.
                if (!StringUtils.isEmpty(etUnitNum.getText().toString())) {
                    if (etUnitNum.getText().toString().trim().equals("0")) {
                        ToastUtils.showToast("请输入正确货品件数");
                        etUnitNum.setText("");
                        return;
                    }
                }
                if (!StringUtils.isEmpty(etUnitNum.getText().toString())&& !StringUtils.isEmpty(etUnitWeight.getText().toString()))  {
                    // Total = count × per-piece weight, e.g. "3" and "2.5" give 7.5 and the text
                    // "7.5"; the text then goes through StringUtil.trimZero with commas removed.
                    float v = Float.parseFloat(etUnitNum.getText().toString().trim()) * Float.parseFloat(etUnitWeight.getText().toString().trim());
                    etTotalWeight.setText(StringUtil.trimZero(String.valueOf(v).replace(",","")));
                }
                // If either input is empty the total is cleared, which keeps canRequestPrice from
                // passing on a stale total.
                if (StringUtils.isEmpty(etUnitNum.getText().toString()) || StringUtils.isEmpty(etUnitWeight.getText().toString()) ) {
                    etTotalWeight.setText("");
                }

            }
        });
        // The per-piece weight gets EditInputFilter; the count field has no filter.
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
                if (!StringUtils.isEmpty(etUnitNum.getText().toString())&& !StringUtils.isEmpty(etUnitWeight.getText().toString())) {
                    // Same total as the count watcher, but the product comes from
                    // StringUtil.multiply instead of a direct float multiply.
                    float v = StringUtil.multiply(Float.parseFloat(etUnitNum.getText().toString().trim()), Float.parseFloat(etUnitWeight.getText().toString().trim()));
                    etTotalWeight.setText(StringUtil.trimZero(String.valueOf(v).replace(",","")));
                }
                if (StringUtils.isEmpty(etUnitNum.getText().toString()) || StringUtils.isEmpty(etUnitWeight.getText().toString()) ) {
                    etTotalWeight.setText("");
                }

            }
        });
        // Every change to the total, typed or computed, can lead to a price request.
        etTotalWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Changes arriving too soon after the last accepted one are ignored.
                if (ClickUtil.isFastClick()){
                    return;
                }
                // Each accepted change posts its own request two seconds later; getGoodsPrice then
                // checks canRequestPrice against the fields as they are at that moment.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGoodsPrice();
                    }
                },2000);
            }
        });

    }

    @Override
    public void updataCarTypeUi(List<CarTypeDeclareBean> carTypeDeclareBeans) {
        if (carTypeDeclareBeans == null){
            return;
        }
        // The first returned model is preselected so a price can be requested right away; an empty
        // list clears the model. The previous list is replaced, not appended to.
        if (carTypeDeclareBeans.isEmpty()){
            SpCarModel.setText("");
        }else {
            SpCarModel.setText(carTypeDeclareBeans.get(0).car_type);
            carid = carTypeDeclareBeans.get(0).id;
        }
        // Clearing and refilling keeps the same list instance that the model dropdown reads.
        if (allCarType.size()>0){
            allCarType.clear();
        }
        allCarType.addAll(carTypeDeclareBeans);
        // Quotes right away with the preselected model, provided canRequestPrice passes.
        getGoodsPrice();
    }

    /**
     * Fills the header from the profile and sets up the category fields according to cc_type.
     */
    @Override
    public void updataDeclareInfoUi(UserDeclareInfo userDeclareInfo) {
        if (userDeclareInfo == null){
            return;
        }
        // Kept for later price and submit requests, which read its cc_type and market_name.
        beans = userDeclareInfo;
        //头像
        if (!StringUtils.isEmpty(userDeclareInfo.headimgurl)){
            Glide.with(this).load(userDeclareInfo.headimgurl).into(iconHeadPic);
        }
        //用户姓名
        tvName.setText(userDeclareInfo.merchant_name);
        //联系人姓名
        tvMarketName.setText("("+userDeclareInfo.linkman_name+")");
        //档口号
        MatketNo.setText(userDeclareInfo.stall_number+"\t\t("+userDeclareInfo.market_name+")");
        tvDaclareType.setText("申报类型："+userDeclareInfo.cc_type);
        tvGoodsWeightUnit.setText(userDeclareInfo.goodsWeightUnit);
        tvTotalGoodsWeightUnit.setText(userDeclareInfo.goodsWeightUnit);
        // Two cc_type values are handled; for any other value type stays unset, tvType is left as
        // it was and no unit-type request is sent.
        if(userDeclareInfo.cc_type.equals("果蔬及其他")){
            type = "1";
            tvNumUnit.setText("件");
            // modelCollect 1 to 4 pick the trade-type label; other values leave tvType unchanged.
            switch (userDeclareInfo.modelCollect){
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
                default:
                    break;
            }
        }else if(userDeclareInfo.cc_type.equals("鲜肉")){
            type = "2";
            tvNumUnit.setText("头");

            // For this type the category comes from the profile, so both category fields are
            // filled and locked.
            tvSmallModel.setText(userDeclareInfo.sub_category);
            tvSmallModel.setClickable(false);
            tvSmallModel.setEnabled(false);
            tvSmallModel.setBackground(ResourcesUtils.getDrawable(R.drawable.text_frame));

            tvBigModel.setText(userDeclareInfo.category);
            tvBigModel.setClickable(false);
            tvBigModel.setEnabled(false);
            tvBigModel.setBackground(ResourcesUtils.getDrawable(R.drawable.text_frame));
            // Requests the unit type for the profile's sub-category, the same call onMainEvent
            // makes after a category pick.
            getdataunittype(userDeclareInfo.sub_category);
            switch (userDeclareInfo.modelCollect){
                case 1:
                    tvType.setText("交易类型: 不收取");
                    break;
                case 2:
                    tvType.setText("交易类型: 货品的重量or头数");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateAddError() {

    }

    /**
     * Sends the sub-category, encoded like the other requests, to mPresenter.addInventory with the
     * loading indicator shown.
     */
    private void getdataunittype(String subCategory) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String,String> map = new ArrayMap<>();
        map.put("subCategory",subCategory);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String data = AppUtils.base64Params(postParams);
        Map<String, String> params1 = new ArrayMap<>();
        params1.put("data", data);
        Loading.show(this);
        mPresenter.addInventory(params1);
    }

    /**
     * Names from the last region pick; countery is written only when the picked city has a
     * district entry.
     */
    private String countery,city,province;
    /**
     * Picker data indexed as [province][city][district]; the name lists and bean lists are filled
     * in the same loop, so one index triple addresses both.
     */
    List<String> provinces = new ArrayList<>();
    List<List<String>> citys = new ArrayList<>();
    List<List<List<String>>> areas = new ArrayList<>();
    List<List<CitysListBean.ListBean.CityBean>> cityBeans = new ArrayList<>();
    List<List<List<CitysListBean.ListBean.CityBean.AreaBean>>> areaBeans = new ArrayList<>();
    /**
     * Parses the region asset only on the first call and caches it in citysListBean; later calls
     * reuse the built lists and just show the picker.
     */
    public void getDistrictBean(){
        if (citysListBean!= null){
            showCityChoose();
        }else {
            String json = getJson("city_code.json");
            Gson gson = new Gson();// list json数据转为list实体类参数
            // If the asset could not be read, getJson returns an empty string, which Gson parses
            // to null, so nothing is shown and the next tap tries again.
            citysListBean=gson.fromJson(json,CitysListBean.class);
            if (citysListBean != null){
                if (citysListBean == null) {
                    return;
                }
                for (int i=0;i<citysListBean.getList().size();i++){
                    provinces.add(citysListBean.getList().get(i).getName());
                    List<String> city = new ArrayList<>();//将city清空
                    List<CitysListBean.ListBean.CityBean> cityBean = new ArrayList<>();//将cityBean清空
                    List<List<String>> area = new ArrayList<>();
                    List<List<CitysListBean.ListBean.CityBean.AreaBean>> areaBean = new ArrayList<>();
                    for(int j=0;j<citysListBean.getList().get(i).getCity().size();j++){
                        city.add(citysListBean.getList().get(i).getCity().get(j).getName());//挑选除当前选中的省所包含的市
                        cityBean.add(citysListBean.getList().get(i).getCity().get(j));
                        List<String> area2 = new ArrayList<>();
                        List<CitysListBean.ListBean.CityBean.AreaBean> areaBean2 = new ArrayList<>();
                        // A city with no area list gets one placeholder entry ("" and an empty
                        // AreaBean), so every city has at least one district slot and the third
                        // picker column index stays valid.
                        if(citysListBean.getList().get(i).getCity().get(j).getArea()!=null){
                            for(int k=0;k<citysListBean.getList().get(i).getCity().get(j).getArea().size();k++){
                                area2.add(citysListBean.getList().get(i).getCity().get(j).getArea().get(k).getName());
                                areaBean2.add(citysListBean.getList().get(i).getCity().get(j).getArea().get(k));
                            }
                        }else{
                            area2.add("");
                            areaBean2.add(new CitysListBean.ListBean.CityBean.AreaBean());
                        }
                        area.add(area2);
                        areaBean.add(areaBean2);
                    }
                    areas.add(area);
                    citys.add(city);
                    cityBeans.add(cityBean);
                    areaBeans.add(areaBean);
                }
                showCityChoose();
            }
        }
    }

    /**
     * Reads an asset into one string, joining lines with no separator; on IOException it returns
     * whatever was read before the error, possibly an empty string.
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
    /*条件选择器初始化*/
    public void showCityChoose() {
        //条件选择器初始化
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (areas.get(options1).get(options2).size()==0||areas.get(options1).get(options2).get(options3) == null){//说明没有区县
                // Taken only when the district list is empty or the chosen entry is null; the
                // placeholder from getDistrictBean is "" and goes to the else branch, which sets
                // countery to "".
                tvAddress.setText( provinces.get(options1) + " " + citys.get(options1).get(options2));
                areaCode = cityBeans.get(options1).get(options2).getCode();
                province = provinces.get(options1);
                city = citys.get(options1).get(options2);
            }else{
                // A district was picked: the address shows all three levels and areaCode comes
                // from the district bean.
                tvAddress.setText( provinces.get(options1) + " " + citys.get(options1).get(options2) + " " + areas.get(options1).get(options2).get(options3));
                areaCode = areaBeans.get(options1).get(options2).get(options3).getCode();
                province = provinces.get(options1);
                city = citys.get(options1).get(options2);
                countery =areas.get(options1).get(options2).get(options3);
            }
            // Province and city codes are recorded on every confirmation, whichever branch ran.
            provinceCode = citysListBean.getList().get(options1).getCode();
            cityCode = cityBeans.get(options1).get(options2).getCode();

        }).setSubmitText("确认")//确认按钮文字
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
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false,false,false)//循环与否
                .setSelectOptions(0,0,0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The three lists must stay aligned by index, which getDistrictBean ensures by filling
        // them in one loop.
        pvCustomOptions.setPicker(provinces,citys,areas);//添加数据源
        pvCustomOptions.show();//弹出条件选择器；
    }
    private String provinceCode, cityCode, areaCode;   // 省/市/县 三级的区域code
    /**
     * Cache of the parsed region asset; null until the first successful parse.
     */
    private CitysListBean citysListBean;
    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        if ("productCate".equals(event.getMessage())){
            ProductCateBean bean = (ProductCateBean) event.getBean();
            tvSmallModel.setText(bean.getSub_category());
            tvBigModel.setText(bean.getCategory());
            getdataunittype(bean.getSub_category());
        }
    }
    /**
     * Model dropdown: it needs the list from updataCarTypeUi, so a category must be chosen first;
     * picking a model updates carid and asks for a price.
     */
    private void showCarType() {
        if (allCarType.size()==0){
            ToastUtils.showToast("请先选择车辆类别");
            return;
        }
        if (pp3 == null){
            pp3 = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.simple_dropdown_item_2line,SpCarModel);
        }
        PopWindowHelp.getSingleton().showAsDropDown(pp3, this, false);
        final RecyclerView rcyCity = pp3.getView().findViewById(R.id.text1);
        rcyCity.setLayoutManager(new LinearLayoutManager(this));
        rcyCity.setItemAnimator(new DefaultItemAnimator());
        final CarAdapter adapter = new CarAdapter(this,allCarType);
        rcyCity.setAdapter(adapter);
        adapter.setOnItemClickListeners(bean -> {
            SpCarModel.setText(bean.car_type);
            carid = bean.id;
            pp3.dismiss();
            getGoodsPrice();
        });
    }

    /**
     * Builds the quote request from the current form; it sends nothing unless canRequestPrice
     * passes and does not show the loading indicator.
     */
    private void getGoodsPrice() {
        if (!canRequestPrice()){
            return;
        }
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String,String> map = new ArrayMap<>();
        // app_id is filled with the profile's market_name.
        map.put("app_id",beans.market_name);
        if (!StringUtils.isEmpty(SpCarType.getText().toString())) {
            // The vehicle category goes as its display text here, not as the "1"/"2" code used in
            // showCarType1.
            map.put("car_category", SpCarType.getText().toString());
        }
        if (!StringUtils.isEmpty(SpCarModel.getText().toString())) {
            map.put("car_type", SpCarModel.getText().toString());
        }
        map.put("cc_type", beans.cc_type);
        map.put("unit", tvTotalGoodsWeightUnit.getText().toString());
        map.put("collect_unit", tvUnit.getText().toString());
        if (standardUnit ==1){
            map.put("goods_num",etUnitNum.getText().toString());
            map.put("goods_weight_all",etTotalWeight.getText().toString());
        }else if (standardUnit ==2){
            map.put("goods_weight_all",etTotalWeight.getText().toString());
        }
        // The whole trade-type label, prefix included, is sent as model_collect.
        map.put("model_collect",tvType.getText().toString());
        map.put("sup_name",tvSmallModel.getText().toString());
        postParams.setData(DesUtil.encode(StringUtils.getKey(),new Gson().toJson(map)));
        String data = AppUtils.base64Params(postParams);
        Map<String,String> params = new ArrayMap<>();
        params.put("data",data);
        mPresenter.getPrice(params);
    }

    /**判断是否能够进行价格请求*/
    boolean canRequestPrice(){
        // Requires vehicle category and model, the mode's quantity fields and a sub-category; in
        // per-piece mode the per-piece weight is not checked separately because an empty one
        // already leaves the total empty.
        if (StringUtils.isEmpty(SpCarType.getText().toString())){
            return false;
        }
        if (StringUtils.isEmpty(SpCarModel.getText().toString())) {
            return false;
        }
        if (standardUnit == 1){
            if (StringUtils.isEmpty(etUnitNum.getText().toString())){
                return false;
            }
            if (StringUtils.isEmpty(etTotalWeight.getText().toString())){
                return false;
            }
        }else if (standardUnit == 2){
            if (StringUtils.isEmpty(etTotalWeight.getText().toString())){
                return false;
            }
        }
        if (StringUtils.isEmpty(tvSmallModel.getText().toString())){
            return false;
        }

        return true;
    }

    /**提交前校验表单*/
    boolean verifySubmitForm(){
        // Checks run in a fixed order and stop at the first failure with a toast: sub-category,
        // quantities, address, vehicle category, model, plate parts, then plate format.
        if (StringUtils.isEmpty(tvSmallModel.getText().toString())){
            showToast("请选择商品小类");
            return false;
        }
        if (standardUnit == 1){
            String unitWeight = etUnitWeight.getText().toString().trim();
            if (StringUtils.isEmpty(etUnitNum.getText().toString())){
                showToast("请输入件数");
                return false;
            }
            if (StringUtils.isEmpty(unitWeight)){
                showToast("请输入每件重量");
                return false;
            }
            // Only the exact text "0" is rejected here; emptiness was checked on the trimmed value
            // just above.
            if (etUnitWeight.getText().toString().equals("0")){
                ToastUtils.showToast("请输入正确的货品每件重量");
                return false;
            }
            if (StringUtils.isEmpty(etTotalWeight.getText().toString())){
                showToast("请输入货品总重");
                return false;
            }
            if (etTotalWeight.getText().toString().equals("0")){
                ToastUtils.showToast("请输入正确的货品总重");
                return false;
            }
        }else if (standardUnit == 2){
            if (StringUtils.isEmpty(etTotalWeight.getText().toString())){
                showToast("请输入总重");
                return false;
            }
            if (etTotalWeight.getText().toString().equals("0")){
                ToastUtils.showToast("请输入正确的货品总重");
                return false;
            }
        }
        if (StringUtils.isEmpty(tvAddress.getText().toString())){
            showToast("请选择地址");
            return false;
        }
        if (StringUtils.isEmpty(SpCarType.getText().toString())){
            showToast("请选择车辆类别");
            return false;
        }
        if (StringUtils.isEmpty(SpCarModel.getText().toString())){
            showToast("请选择车型");
            return false;
        }
        if (StringUtils.isEmpty(etCarP.getText().toString())){
            showToast("请选择车牌");
            return false;
        }
        if (StringUtils.isEmpty(etCarC.getText().toString())){
            showToast("请选择车牌");
            return false;
        }
        if (StringUtils.isEmpty(etCarNo.getText().toString())){
            showToast("请选择车牌");
            return false;
        }
        // The joined plate must match one of the two patterns in verifyPlateNO.
        if (!verifyPlateNO(etCarP.getText().toString()+etCarC.getText().toString()+etCarNo.getText().toString())){
            showToast("车牌号有误");
            return false;
        }
        return true;
    }
    /**
     * Shows the quoted fee as "￥" followed by tran_fee.
     */
    @Override
    public void updataPriceUi(UserDeclareInfo userDeclareInfo) {
        if (userDeclareInfo == null){
            return;
        }
        tvTotalsMoney.setText("￥"+userDeclareInfo.tran_fee);
    }

    /**
     * After a successful submit: if street details and all plate parts are filled the screen
     * closes with a toast, otherwise the dialog from showpp is shown with the returned url.
     */
    @Override
    public void updataSubmitUi(UserDeclareInfo userDeclareInfo) {
        if (userDeclareInfo == null){
            return;
        }
        if (!StringUtils.isEmpty(etStreetDetails.getText().toString().trim()) &&
                !StringUtils.isEmpty(etCarP.getText().toString().trim()) &&
                !StringUtils.isEmpty(etCarC.getText().toString().trim()) &&
                !StringUtils.isEmpty(etCarNo.getText().toString().trim())){
            ToastUtils.showToast("申报成功！");
            finish();
        }else {
            showpp(userDeclareInfo.url);
        }
    }
    @Override
    public void updataInfoSubmitUi(UserDeclareInfo userDeclareInfo) {

    }

    /**
     * Dialog that outside taps and the back key cannot close; confirm closes this screen, cancel
     * opens the share sheet for the url.
     */
    private void showpp(String url) {
        final View view = View.inflate(AppUtils.getContext(), R.layout.dialog_submit_btn,null);
        final RoundCornerDialog dialog = new RoundCornerDialog(this,0,0,view,R.style.RoundCornerDialog);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keylistener);
        final TextView tvLogoutConfirm = view.findViewById(R.id.tv_logout_confirm);
        final TextView tvLogoutCancel = view.findViewById(R.id.tv_logout_cancel);
        tvLogoutConfirm.setOnClickListener(v ->{
            dialog.dismiss();
            finish();
        });
        tvLogoutCancel.setOnClickListener(v ->{
            dialog.dismiss();
            showqualipop(url);

        });
    }
    /**
     * Returns true for back key events whose repeat count is 0, consuming them so back does not
     * close the dialog; other keys are not consumed.
     */
    DialogInterface.OnKeyListener keylistener=(dialog, keyCode, event) -> keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0;

    /**
     * These contract callbacks have empty bodies, so the presenter calling them changes nothing on
     * this screen.
     */
    @Override
    public void GetWaittingOutDeclareInfo(DeclareInfoDetailsBean declareInfoBean) {

    }


    @Override
    public void CancelDeclare(String str) {

    }

    @Override
    public void Getdeclarationinfo(DeclareInfo userVerifyChange) {

    }

    @Override
    public void DeclarExceptionPay(UserDeclareInfo userDeclareInfo) {

    }

    @Override
    public void getDeclarException(UserDeclarePayBean userDeclareInfo) {

    }

    @Override
    public void shareWebH5(UserDeclareInfo userDeclareInfo) {

    }

    @Override
    public void isArrearage(UserDeclareInfo userDeclareInfo) {

    }

    @Override
    public void upGetDeclareInfoUi(DeclareLogBean declareInfo) {

    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void CreateOrderFoeWaittingOutInfo(UserDeclarePayBean userDeclareInfo) {

    }

    /**
     * Plate keyboard popups, one per plate field, each created on first use and reused.
     */
    private MyPopupWindow ppCarNumProvince,ppCarNumCity,ppCarNums;
    /**
     * Province keyboard from R.array.province in an 8-column grid; "Del" clears the field and
     * keeps the popup open, any other key sets the field and closes it.
     */
    private void showCarNumProvince() {
        if (ppCarNumProvince == null){
            ppCarNumProvince = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.layout_rcy,etCarP);
        }
        PopWindowHelp.getSingleton().showPopBottom2(ppCarNumProvince);
        final RecyclerView rcyCity = ppCarNumProvince.getView().findViewById(R.id.text1);
        rcyCity.setLayoutManager(new GridLayoutManager(this,8));
        rcyCity.setItemAnimator(new DefaultItemAnimator());
        String[] strings = getResources().getStringArray(R.array.province);
        final CarNumAdapter adapter = new CarNumAdapter(this,strings);
        rcyCity.setAdapter(adapter);
        adapter.setOnItemClickListeners(bean -> {
            if (bean.equals("Del")){
                etCarP.setText("");
            }else {
                etCarP.setText(bean);
                ppCarNumProvince.dismiss();
            }
        });
    }
    /**
     * Second plate keyboard from R.array.nums, behaving like the province keyboard: "Del" clears,
     * any other key sets and closes.
     */
    private void showCarNumCity() {
        if (ppCarNumCity == null){
            ppCarNumCity = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.layout_rcy,etCarC);
        }
        PopWindowHelp.getSingleton().showPopBottom2(ppCarNumCity);
        final RecyclerView rcyCity = ppCarNumCity.getView().findViewById(R.id.text1);
        rcyCity.setLayoutManager(new GridLayoutManager(this,8));
        rcyCity.setItemAnimator(new DefaultItemAnimator());
        String[] strings = getResources().getStringArray(R.array.nums);
        final CarNumAdapter adapter = new CarNumAdapter(this,strings);
        rcyCity.setAdapter(adapter);
        adapter.setOnItemClickListeners(bean -> {
            if (bean.equals("Del")){
                etCarC.setText("");
            }else {
                etCarC.setText(bean);
                ppCarNumCity.dismiss();
            }
        });
    }
    /**
     * Text typed so far on the plate number keyboard; key presses append to it and write it back
     * to etCarNo.
     */
    private String strs = "";
    /**
     * Number keyboard that stays open while typing: "Del" removes the last character, "确定" closes
     * it, any other key appends.
     */
    private void showCarNum() {
        if (ppCarNums == null){
            ppCarNums = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.layout_rcy,etCarNo);
        }
        PopWindowHelp.getSingleton().showPopBottom2(ppCarNums);
        final RecyclerView rcyCity = ppCarNums.getView().findViewById(R.id.text1);
        rcyCity.setLayoutManager(new GridLayoutManager(this,8));
        rcyCity.setItemAnimator(new DefaultItemAnimator());
        String[] strings = getResources().getStringArray(R.array.carnums);
        final CarNumAdapter adapter = new CarNumAdapter(this,strings);
        rcyCity.setAdapter(adapter);
        adapter.setOnItemClickListeners(bean -> {
            if (bean.equals("Del")){
                final String str = etCarNo.getText().toString();
                if (!StringUtil.isEmpty(str)){
                    // e.g. "A123" becomes "A12"; strs is reset to the shortened text so later keys
                    // append to it, and an empty field makes "Del" do nothing.
                    strs = str.substring(0,str.length() - 1);
                    etCarNo.setText(strs);
                }
            }else if (bean.equals("确定")){
                ppCarNums.dismiss();
            }else {
                // e.g. strs "A12" and key "3" give "A123".
                strs = strs+bean;
                etCarNo.setText(strs);
            }
        });
    }
    /**
     * Accepts a plate when either pattern matches; both are anchored with ^ and $, so find() only
     * succeeds on a whole-string match.
     */
    public boolean verifyPlateNO(String plateNO) {

        Pattern p1= Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}(([0-9]{5}[DF]$)|([DF][A-HJ-NP-Z0-9][0-9]{4}$))");

        Matcher m1 = p1.matcher(plateNO);

        Pattern p2 = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]{1}$");

        Matcher m2 = p2.matcher(plateNO);

        return m1.find()||m2.find();



    }
}
