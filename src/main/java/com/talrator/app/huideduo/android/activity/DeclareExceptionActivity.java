/*
 * Shows the details of one unpaid declaration and starts its payment. initData reads the flow
 * number and id passed by DeclareActivity and asks the presenter for the record;
 * getDeclarException fills the screen, including the "￥"-prefixed total that the pay button later
 * reads back as the fee. Pressing pay sends that fee with the flow number, and DeclarExceptionPay
 * turns the returned order id into a WeChat mini program launch. Both requests use the same
 * envelope: a JSON map encoded by DesUtil with StringUtils.getKey(), placed in PostParams beside
 * getuNo and getdNo, then base64-encoded under the form key "data".
 */
package com.talrator.app.huideduo.android.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CarTypeDeclareBean;
import com.talrator.app.huideduo.android.bean.DeclareInfo;
import com.talrator.app.huideduo.android.bean.DeclareInfoDetailsBean;
import com.talrator.app.huideduo.android.bean.DeclareLogBean;
import com.talrator.app.huideduo.android.bean.GoodsDeclareBean;
import com.talrator.app.huideduo.android.bean.UserDeclarePayBean;
import com.talrator.app.huideduo.android.contract.AdmissionContract;
import com.talrator.app.huideduo.android.presenter.AdmissionPresenter;
import com.talrator.app.huideduo.android.presenter.UserDeclareInfo;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.talrator.app.huideduo.android.sdk.view.gallery.RoundedImageView;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

public class DeclareExceptionActivity extends BaseMVPActivity<AdmissionContract.IAdmissionPresenter, AdmissionContract.IAdmissionModel> implements AdmissionContract.IAdmissionView {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar llBack;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.iconHeadPic)
    RoundedImageView iconHeadPic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.tvDaclareType)
    TextView tvDaclareType;
    @BindView(R.id.tvFreeTime)
    TextView tvFreeTime;
    @BindView(R.id.tvNotFreeTime)
    TextView tvNotFreeTime;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvintoTime)
    TextView tvintoTime;
    @BindView(R.id.tvSmallModel)
    TextView tvSmallModel;
    @BindView(R.id.tvBigModel)
    TextView tvBigModel;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.tvUnitWeight)
    TextView tvUnitWeight;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;
    @BindView(R.id.tvCarType2)
    TextView tvCarType2;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCardId)
    TextView tvCardId;
    @BindView(R.id.tvTotalPayMoney)
    TextView tvTotalPayMoney;
    @BindView(R.id.tvPay)
    TextView tvPay;
    /**
     * Set once in initData from the launching intent, with id 0 when the extra is absent;
     * transaction_flow_num goes into both requests, id only into the detail request.
     */
    String transaction_flow_num;
    int id;

    @Override
    public void CancelDeclare(String data) {

    }


    @Override
    public BasePresenter initPresenter() {
        return new AdmissionPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        transaction_flow_num = getIntent().getStringExtra("transaction_flow_num");
        id = getIntent().getIntExtra("id", 0);
        getdata(transaction_flow_num);
        // The pay click reads tvTotalPayMoney, so it depends on getDeclarException having filled
        // it; before that the view holds whatever the layout defines.
        tvPay.setOnClickListener(v -> {
            createorder();

        });

        llBack.getBtnLeft().setOnClickListener(v -> {
            finish();
        });


    }

    /**
     * The fee comes from the displayed total, not from the bean: "￥12.5" is sent as "12.5". A
     * total of exactly "0" sends nothing and shows no message.
     */
    private void createorder() {
        if (tvTotalPayMoney.getText().toString().replace("￥", "").equals("0")) {
            return;
        }
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> data = new ArrayMap<>();
        data.put("fee", tvTotalPayMoney.getText().toString().replace("￥", ""));
        data.put("transaction_flow_num", transaction_flow_num);
        // Gson writes the map as a flat JSON object with the keys fee and transaction_flow_num,
        // both as strings.
        String params = new Gson().toJson(data);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), params));
        String postParamsData = AppUtils.base64Params(postParams);
        Map<String, String> requestData = new ArrayMap<>();
        requestData.put("data", postParamsData);
        Loading.show(this);
        mPresenter.DeclarExceptionPay(requestData);
    }

    private void getdata(String data) {

        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        Map<String, String> datas = new ArrayMap<>();
        datas.put("transaction_flow_num", data);
        // id is sent as a string, so the JSON holds "0" rather than 0 when no id was passed.
        datas.put("id", id + "");

        String params = new Gson().toJson(datas);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), params));

        String postParamsData = AppUtils.base64Params(postParams);
        Map<String, String> requestData = new ArrayMap<>();
        requestData.put("data", postParamsData);
        Loading.show(this);
        mPresenter.getDeclarException(requestData);

    }

    @Override
    public void getDeclarException(UserDeclarePayBean data) {
        // A null bean leaves every view at its layout default.
        if (data == null)
            return;

        // The avatar is loaded only for a non-empty URL; otherwise iconHeadPic keeps its default
        // image.
        if (!StringUtils.isEmpty(data.headimgurl)) {

            Glide.with(this).load(data.headimgurl).into(iconHeadPic);
        }
        tvName.setText(data.merchant_name);
        add.setText(data.market_name);

        //申请类型
        settext(tvDaclareType, "申报类型：", data.cc_type);
        // MessageFormat appends the unit, and if the value is numeric it also applies locale
        // grouping, e.g. 1500 becomes "1,500小时".
        tvFreeTime.setText(MessageFormat.format("{0}小时", data.free_time));
        tvNotFreeTime.setText(MessageFormat.format("{0}小时", data.no_fee_time));
        tvTotalMoney.setText(MessageFormat.format("{0}元", data.parking_fee));
        tvintoTime.setText(TimeUtil.getTime(data.entry_time, TimeUtil.DEFAULT_DATE_FORMAT));
        tvSmallModel.setText(data.sub_category);
        tvBigModel.setText(data.subCategory);
        tvUnit.setText(data.calculateStandard);


        // calculate_standard 1 shows the per-piece rows with count and unit weight, 2 hides them,
        // and any other value leaves llBottom as the layout set it.
        if (data.calculate_standard == 1) {
            llBottom.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(MessageFormat.format("{0}{1}", data.goods_number, data.numUnit));
            tvUnitWeight.setText(MessageFormat.format("{0}{1}", data.unit_weight, data.goodsWeightUnit));
        } else if (data.calculate_standard == 2) {
            llBottom.setVisibility(View.GONE);

        }

        // MessageFormat renders a null argument as "null", so a missing address part appears as
        // that text inside the joined address.
        tvFrom.setText(MessageFormat.format("{0}{1}{2}{3}", data.province, data.city, data.district_county, data.street_details));
        tvTotalWeight.setText(data.goods_weight + data.goodsWeightUnit);


        tvCarType2.setText(data.car_type);

        // jctcategory "1" selects the motor vehicle label and "2" the tricycle label; empty or
        // other values keep the layout text.
        if (!StringUtils.isEmpty(data.jctcategory) && data.jctcategory.equals("1")) {
            tvCarType.setText("机动车");
        }
        if (!StringUtils.isEmpty(data.jctcategory) && data.jctcategory.equals("2")) {
            tvCarType.setText("三轮车");

        }


        tvCardId.setText(data.carNo);
        // The "￥" prefix added here is stripped again by createorder to recover the fee.
        tvTotalPayMoney.setText("￥" + data.parking_fee);

        // A missing cc_type, like modelCollect values outside the listed cases, leaves tvType
        // unchanged.
        if ("果蔬及其他".equals(data.cc_type)) {
            // For fruit and vegetable declarations, modelCollect 1 to 4 show no charge, goods
            // weight or count, vehicle type plus weight or count, and weighbridge total.
            switch (data.modelCollect) {
                case 1:
                    settext(tvType, "交易类型: ", "不收取");
                    break;
                case 2:
                    settext(tvType, "交易类型: ", "货品重量/计件");
                    break;
                case 3:
                    settext(tvType, "交易类型: ", "车型+货品重量/计件");
                    break;
                case 4:
                    settext(tvType, "交易类型: ", "地磅总重");
                    break;

            }
        } else if ("鲜肉".equals(data.cc_type)) {
            // Fresh meat defines only 1 (no charge) and 2 (weight or head count).
            switch (data.modelCollect) {
                case 1:
                    settext(tvType, "交易类型: ", "不收取");
                    break;
                case 2:
                    settext(tvType, "交易类型: ", "货品的重量or头数");
                    break;
            }
        }


    }

    /**
     * Colours the label s and the value s1 differently through inline HTML font tags; a null s1 is
     * concatenated as the text "null".
     */
    void settext(TextView textView, String s, String s1) {
        textView.setText(Html.fromHtml("<font  color='#3D424D'>" + s + "</font>" + "<font  color='#F39927'>" + s1 + "</font>"));
    }

    @Override
    public void updataInfoSubmitUi(UserDeclareInfo data) {

    }

    @Override
    public void updataSubmitUi(UserDeclareInfo data) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void upGetDeclareInfoUi(DeclareLogBean data) {

    }

    @Override
    public void CreateOrderFoeWaittingOutInfo(UserDeclarePayBean data) {

    }

    @Override
    public void Getdeclarationinfo(DeclareInfo data) {
    }

    @Override
    public void GetWaittingOutDeclareInfo(DeclareInfoDetailsBean data) {

    }

    @Override
    public void updataAdmissionUi(GoodsDeclareBean data) {

    }

    @Override
    public void updataDeclareInfoUi(UserDeclareInfo data) {

    }

    @Override
    public void updataCarTypeUi(List<CarTypeDeclareBean> data) {

    }

    @Override
    public void shareWebH5(UserDeclareInfo webPayUrl) {

    }

    private IWXAPI api;
    @Override
    public void DeclarExceptionPay(UserDeclareInfo webPayUrl) {

        // Payment starts only when the presenter returned a bean; its orderId and the fixed
        // pay_type B form the query, e.g. order_id=42&pay_type=B.
        if (webPayUrl == null)
            return;
        do_WX("order_id=" + webPayUrl.orderId + "&pay_type=B");


    }

    @Override
    public void updataPriceUi(UserDeclareInfo data) {

    }

    // Opens the WeChat mini program payment page with the given query
    private void do_WX(String url) {
        // A new API object is created on each call and kept in api; without WeChat installed the
        // user only sees the toast "您还没有安装微信" and no request is sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        boolean isPaySupported = api.isWXAppInstalled();
        if (!isPaySupported) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The query is appended to the mini program's pay page path, so its parameters reach that
        // page.
        req.path = "page/personal/pay/pay?" + url;
        // In the WeChat SDK, type 0 requests the released version of the mini program.
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declareexception;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // Returns no container for a load-state view, as in DeclareActivity.
        return null;
    }


}
