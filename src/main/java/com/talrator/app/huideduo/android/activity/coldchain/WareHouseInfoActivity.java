/*
 * Shows one warehouse order and walks the user through finishing it. initData reads the order id
 * and state from the launching intent and requests the order detail. updateDepotInfo decodes the
 * reply, fills the goods list and the sections for the delivery mode, and stores the order id,
 * order code and share link that later calls reuse. The commit button starts a chain of calls:
 * goodsClerk and updateGoodsClerk open the clerk popup, a picked picture is compressed and
 * uploaded, then savePerInfo, then accomplish, and a successful reply closes the screen. Every
 * request is sent through the presenter, and each reply comes back in the matching update or
 * upload callback.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.WHInfoAda;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.DefultBean;
import com.talrator.app.huideduo.android.bean.DepotInfoBean;
import com.talrator.app.huideduo.android.bean.GoodsClerkBean;
import com.talrator.app.huideduo.android.bean.LogisticsBean;
import com.talrator.app.huideduo.android.bean.UploadFileBean;
import com.talrator.app.huideduo.android.bean.WareHouseBean;
import com.talrator.app.huideduo.android.contract.WareHouseContract;
import com.talrator.app.huideduo.android.presenter.WareHousePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.util.WxShareUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;
import com.talrator.app.huideduo.android.sdk.view.RQcode;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *    desc   :  库房 订单详情  数据接口：库房接口
 */
public class WareHouseInfoActivity extends BaseMVPActivity<WareHouseContract.IWareHousePresenter, WareHouseContract.IWareHouseModel> implements WareHouseContract.IWareHouseView {
    private static final String TAG = "WareHouseInfoActivity";
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.ivGoodsArrow)
    ImageView ivGoodsArrow;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.ewm_img)
    ImageView ewmImg;
    @BindView(R.id.llArrow)
    LinearLayout llArrow;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.ziti_title)
    RelativeLayout zitiTitle;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.orders_name)
    TextView ordersName;
    @BindView(R.id.orders_phone)
    TextView ordersPhone;
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.ziti_time)
    TextView zitiTime;
    @BindView(R.id.ziti_id)
    TextView zitiId;
    @BindView(R.id.order_tihuo)
    TextView orderTihuo;
    @BindView(R.id.buypeop_layout)
    LinearLayout buypeopLayout;
    @BindView(R.id.buypeop_name)
    TextView buypeopName;
    @BindView(R.id.buypeop_phone)
    TextView buypeopPhone;
    @BindView(R.id.buypeop_address)
    TextView buypeopAddress;
    @BindView(R.id.order_carnum)
    TextView orderCarnum;

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.porter_layout)
    LinearLayout porterLayout;
    @BindView(R.id.porter_name)
    TextView porterName;
    @BindView(R.id.porter_phone)
    TextView porterPhone;
    @BindView(R.id.porter_card)
    TextView porterCard;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tvok_layout)
    RelativeLayout tvokLayout;
    @BindView(R.id.total_money)
    RelativeLayout totalMoney;
    @BindView(R.id.money)
    TextView Money;

    private MyPopupWindow pp;
    /**
     * Holds the URL returned by the proof upload. It starts as an empty string, so the popup's
     * confirm button refuses to save until uploadSuccess has filled it.
     */
    private String uploadUrl = "";
    private MyPopupWindow Logisticspp;
    /**
     * Set from the launching intent's "whout_state" extra. updateDepotInfo reacts only to "1"
     * (clerk section hidden, button kept with a label for the mode) and "3" (clerk section shown,
     * button hidden). Any other value keeps the layout's defaults.
     */
    private String whout_state;
    private WHInfoAda whInfoAda;
    private String ewmimgurl;
    /**
     * Order id taken from the detail reply. savePerInfo sends it as "order_id", and logistics and
     * accomplish send it as "orderId". It is null until updateDepotInfo has run.
     */
    private String isorderID;
    /**
     * Order code taken from the detail reply, which goodsClerk sends as "order_code".
     */
    private String orderCode;

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void updateDepotList(WareHouseBean wareHouseBean) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    /**
     * Receives the encrypted /depot/detail reply and decodes it with the shared key. It fills the
     * goods list, the clerk and buyer sections and the header for the delivery mode. It also keeps
     * the order id, the order code and the share link for later requests.
     */
    @Override
    public void updateDepotInfo(String data) {
           //对数据进行解密
        String decode = DesUtil.decode(StringUtils.getKey(), data);
        Log.e("WareHouseInfoActivity", "json:" + decode);
        // Every field below is read through getData() with no null check, so the reply must carry
        // a data object.
        DepotInfoBean bean = getGson().fromJson(decode, DepotInfoBean.class);
        //存储数据orderId
        isorderID = bean.getData().getOrderId();
        orderCode = bean.getData().getOrderCode();
        //存储分享地址
        ewmimgurl = bean.getData().getShareUrl();
        //二维码图片
        if (!bean.getData().getImgUrl().isEmpty()) {
            // The image is set only when the reply's image URL is non-empty; RQcode builds the
            // bitmap from that string.
            ewmImg.setImageBitmap(RQcode.getRQcode(bean.getData().getImgUrl()));
        }
        Log.e(TAG, "DeliveryMode:" + bean.getData().getDeliveryMode());
        // Only delivery mode "0" is passed to the adapter through setdeliveryMode; the other modes
        // never call it here.
        if (bean.getData().getDeliveryMode().equals("0")) {
            whInfoAda.setdeliveryMode("0");
        }

              //订单商品
        List<DepotInfoBean.DataBean.OrderGoodsListBean> orderGoodsList = bean.getData().getOrderGoodsList();
        //设置适配器数据一个为收缩状态下只有两个数据
        if (orderGoodsList != null && bean.getData().getOrderGoodsList().size() > 2) {
            // With more than two goods the list starts collapsed: only the first two are copied
            // into allData and the arrow is shown. With five goods, allData holds items 0 and 1
            // until the arrow is tapped.
            llArrow.setVisibility(View.VISIBLE);
            allData.add(bean.getData().getOrderGoodsList().get(0));
            allData.add(bean.getData().getOrderGoodsList().get(1));
            whInfoAda.resetItems(allData);
            //箭头点击事件
            llArrow.setOnClickListener(view -> {
                //收缩
                if (allData.size() > 2) {
                    // allData's size stores the toggle state. More than two means expanded, so
                    // this branch collapses back to items 0 and 1 and points the arrow down.
                    // Exactly two means collapsed, so the else branch loads every item. With five
                    // goods: 2, tap, 5, tap, 2.
                    if (allData.size() > 0) {
                        allData.clear();
                    }
                    allData.add(bean.getData().getOrderGoodsList().get(0));
                    allData.add(bean.getData().getOrderGoodsList().get(1));
                    whInfoAda.resetItems(allData);
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                } else {
                    //展开
                    if (allData.size() > 0) {
                        // Clearing before addAll keeps the first two items from appearing twice;
                        // with five goods the list becomes exactly those five.
                        allData.clear();
                    }
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                    allData.addAll(bean.getData().getOrderGoodsList());
                    whInfoAda.resetItems(allData);
                }
            });
        }else {
            // Two or fewer goods, or a null list, go to the adapter as they are, and the arrow
            // stays hidden because there is nothing to collapse.
            whInfoAda.resetItems(bean.getData().getOrderGoodsList());
            llArrow.setVisibility(View.GONE);
        }
        //点货人
        porterName.setText(bean.getData().getRelName());
        porterPhone.setText(bean.getData().getRelPhone());
        porterCard.setText(bean.getData().getRelCardId());
        //买货人
        buypeopName.setText(bean.getData().getCustomerName());
        buypeopPhone.setText(bean.getData().getCustomerPhone());
        buypeopAddress.setText(bean.getData().getCustomerAddress());
        //收货人信息
        switch (bean.getData().getDeliveryMode()) {
            // Warehouse delivery: receiver, phone and shipping address come from the delivery
            // fields, and the vehicle number and the total amount are also shown.
            case "2"://库房配送
                shareLayout.setVisibility(View.VISIBLE);
                orderType.setText("库房配送");
                ordersName.setText(bean.getData().getReceiver());
                ordersPhone.setText(bean.getData().getPhone());
                orderAddress.setText(bean.getData().getShippingAddress());
                orderType.setTextColor(getResources().getColor(R.color.kuf_text_col));
                orderType.setBackgroundColor(getResources().getColor(R.color.kuf_bg_col));
                orderCarnum.setVisibility(View.VISIBLE);
                orderCarnum.setText(bean.getData().getShippingCarNum());
                totalMoney.setVisibility(View.VISIBLE);
                Money.setText(bean.getData().getTotalMoney());

                // In state "1" the clerk section stays hidden and the button reads as pickup
                // finished. In state "3" the clerk details are shown and the commit button is
                // hidden.
                if (whout_state.equals("1")) {
                    porterLayout.setVisibility(View.GONE);
                    buypeopLayout.setVisibility(View.VISIBLE);
                    tvCommit.setText("提货完成");
                } else if (whout_state.equals("3")) {
                    porterLayout.setVisibility(View.VISIBLE);
                    buypeopLayout.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.GONE);
                }
                break;
            // Logistics delivery forces the commit button visible first. In state "3" it also
            // shows the view-logistics button, whose tap runs logistics().
            case "4"://物流配送
                shareLayout.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
                orderType.setText("物流配送");
                ordersName.setText(bean.getData().getReceiver());
                ordersPhone.setText(bean.getData().getPhone());
                orderAddress.setText(bean.getData().getShippingAddress());
                orderType.setTextColor(getResources().getColor(R.color.wuliu_text_col));
                orderType.setBackgroundColor(getResources().getColor(R.color.wuliu_bg_col));
                totalMoney.setVisibility(View.VISIBLE);
                Money.setText(bean.getData().getTotalMoney());
                if (whout_state.equals("1")) {
                    porterLayout.setVisibility(View.GONE);
                    buypeopLayout.setVisibility(View.VISIBLE);
                    tvCommit.setText("发货");
                } else if (whout_state.equals("3")) {
                    porterLayout.setVisibility(View.VISIBLE);
                    buypeopLayout.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.GONE);
                    tvokLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Self pickup shows the pickup title with the creation time and the order code, and
            // fills the recipient block with the customer's own name, phone and address.
            case "1"://自提
                shareLayout.setVisibility(View.VISIBLE);
                zitiTitle.setVisibility(View.VISIBLE);
                //提货时间
                zitiTime.setText(bean.getData().getCreateTime());
                //提货id
                zitiId.setText(bean.getData().getOrderCode());
                imgType.setBackground(getResources().getDrawable(R.mipmap.adress_red_bg));
                orderType.setText("库房自提");

                ordersName.setText(bean.getData().getCustomerName());
                ordersPhone.setText(bean.getData().getCustomerPhone());
                orderAddress.setText(bean.getData().getCustomerAddress());

                orderType.setTextColor(getResources().getColor(R.color.ziti_text_col));
                orderType.setBackgroundColor(getResources().getColor(R.color.ziti_bg_col));

                orderTihuo.setVisibility(View.VISIBLE);

                totalMoney.setVisibility(View.VISIBLE);
                Money.setText(bean.getData().getTotalMoney());
                if (whout_state.equals("1")) {
                    porterLayout.setVisibility(View.GONE);
                    buypeopLayout.setVisibility(View.VISIBLE);
                    tvCommit.setText("提货完成");
                } else if (whout_state.equals("3")) {
                    porterLayout.setVisibility(View.VISIBLE);
                    buypeopLayout.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.GONE);
                }
                break;
            // Mode "0" hides both the recipient block and the buyer block. A mode other than 0, 1,
            // 2 or 4 matches no case and leaves the layout as inflated.
            case "0":
                orderLayout.setVisibility(View.GONE);
                buypeopLayout.setVisibility(View.GONE);
                if (whout_state.equals("1")) {
                    tvCommit.setText("提货完成");
                } else if (whout_state.equals("3")) {
                    porterLayout.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Backing list for the goods adapter while the list can collapse. updateDepotInfo and the
     * arrow listener clear it, refill it and pass it to resetItems each time.
     */
    List<DepotInfoBean.DataBean.OrderGoodsListBean> allData= new ArrayList<>();
    /**
     * 初始化数据
     */
    @Override
    protected void initData() { super.initData();
        //左上角的返回按钮
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.setBackgroundColor(getResources().getColor(R.color.textcolor_0b));
        //获取订单信息接收
        String orderid = getIntent().getStringExtra("order_id");
        // whout_state must be read here, before the detail reply arrives, because every
        // delivery-mode branch in updateDepotInfo compares it.
        whout_state = getIntent().getStringExtra("whout_state");

        recycleGoods.setFocusable(false);
        recycleGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before requestOrederInfo runs, so the reply handler can always
        // reset its items.
        whInfoAda = new WHInfoAda(this);
        recycleGoods.setAdapter(whInfoAda);
        //请求网络数据
        requestOrederInfo(orderid);
        //提货完成 点击事件
        tvCommit.setOnClickListener(v -> goodsClerk());
        //查看物流
        tvOk.setOnClickListener((v) -> {
            // When ClickUtil.isFastClick() returns true the tap is dropped, so a quick double tap
            // sends only one logistics request.
            if (ClickUtil.isFastClick()) {
                return;
            }
            logistics();
        });
        //分享
        shareLayout.setOnClickListener((v) -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            share(ewmimgurl);
        });
    }

    /**
     * Asks /order/goodsClerk, using orderCode, for the clerk's state and code image; the answer
     * arrives in updateGoodsClerk. Each request here is built the same way. The parameter map
     * becomes JSON, DesUtil encodes it with the shared key as the PostParamsClod data,
     * AppUtils.base64Params wraps the whole object, and the result is sent as the single "data"
     * entry.
     */
    private void goodsClerk() {
        PostParamsClod cod = new PostParamsClod();
        cod.setuNo(StringUtils.getuNo());
        cod.setdNo(StringUtils.getdNo());
        cod.setUrl("/order/goodsClerk");
        Map<String, Object> map = new ArrayMap<>();
        map.put("order_code", orderCode);
        //加密 1、接口组合详情的json  2、详情key
        String s1 = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map));
        cod.setData(s1);
        String s = AppUtils.base64Params(cod);
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("data", s);
        mPresenter.getGoodsClerk(requestMap);
    }

    @Override
    public void updateGoodsClerk(String data) {
        //解密
        String decode = DesUtil.decode(StringUtils.getKey(), data);
        Log.e(TAG, "获取收货员二维码和收货员登记状态json:" + decode);
        GoodsClerkBean bean = getGson().fromJson(decode, GoodsClerkBean.class);
        // A reply with no body or no data object ends the flow silently: no popup and no toast.
        if (bean == null || bean.getData() == null) {
            return;
        }
        showdialog(bean);
    }


    /**
     * Shows the clerk popup, creating it on first use and reusing it afterwards. The views are
     * looked up and the listeners attached again on every show. uploadSuccess later reads this
     * same popup to show the uploaded image.
     */
    private void showdialog(GoodsClerkBean bean) {
        if (pp == null) {
            pp = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_clerk, llContent);
        }
        PopWindowHelp.getSingleton().showPop(pp, this);
        TextView text = pp.getView().findViewById(R.id.tv_commit);
        TextView textewm = pp.getView().findViewById(R.id.tv_img_ewm);
        ImageView img = pp.getView().findViewById(R.id.img_ewm);
        ImageView add_img = pp.getView().findViewById(R.id.add_account_img);
        ImageView close_img = pp.getView().findViewById(R.id.close_img);
       //收货员已登记时隐藏二维码
        if((bean.getData().getState()==1)){
            textewm.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        }

        if (!bean.getData().getImgUrl().isEmpty()) {
            img.setImageBitmap(RQcode.getRQcode(bean.getData().getImgUrl()));
        }
        //上传物流凭证
        add_img.setOnClickListener((v) -> {
            // Request code 21 links this picker to the matching case in onActivityResult.
            PictureSelector
                    .create(WareHouseInfoActivity.this, 21)
                    .selectPicture(false, 200, 200, 1, 1);
        });
        text.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // uploadUrl stays empty until an upload succeeds, so a proof must be uploaded before
            // savePerInfo can run.
            if (uploadUrl.isEmpty()) {
                showToast("请上传物流凭证");
                return;
            }
            savePerInfo(uploadUrl);
        });
        close_img.setOnClickListener(v -> pp.dismiss());

    }


    /**
     * Sends the order id and the uploaded proof URL to /order/savePerInfo; the result arrives in
     * updateSavePerInfo.
     */
    private void savePerInfo(String prooy_url) {
        PostParamsClod cod = new PostParamsClod();
        cod.setuNo(StringUtils.getuNo());
        cod.setdNo(StringUtils.getdNo());
        cod.setUrl("/order/savePerInfo");
        Map<String, Object> map = new ArrayMap<>();
        map.put("order_id", isorderID);
        map.put("dl_proof", prooy_url);
        //加密 1、接口组合详情的json  2、详情key
        String s1 = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map));
        cod.setData(s1);
        String s = AppUtils.base64Params(cod);
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("data", s);
        mPresenter.getSavePerInfo(requestMap);
    }

    @Override
    public void updateSavePerInfo(String data) {
        //解密
        String decode = DesUtil.decode(StringUtils.getKey(), data);
        Log.e(TAG, "保存物流信息json:" + decode);
        DefultBean bean = getGson().fromJson(decode, DefultBean.class);
        // Code 0 means the proof was saved: the success message is shown and accomplish() follows,
        // so the order is marked complete only after its proof is stored. Any other code shows the
        // server message and stops the chain.
        if (bean.getCode() == 0) {
            ToastUtils.showToast(bean.getData().getSuccessMsg());
            accomplish();
        } else {
            showToast(bean.getMsg());
        }
    }

//查看物流
    private void logistics() {
        // Requests /depot/logistics for isorderID; updateLogistics shows the reply in a popup.
        PostParamsClod cod = new PostParamsClod();
        cod.setuNo(StringUtils.getuNo());
        cod.setdNo(StringUtils.getdNo());
        cod.setUrl("/depot/logistics");
        Map<String, Object> map = new ArrayMap<>();
        map.put("orderId", isorderID);
        //加密 1、接口组合详情的json  2、详情key
        String s1 = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map));
        cod.setData(s1);
        String s = AppUtils.base64Params(cod);
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("data", s);
        mPresenter.getLogistics(requestMap);
    }

    private void accomplish() {
        // Last step, called only after savePerInfo succeeds: posts the order id to
        // /depot/accomplish, and the reply arrives in updateAccomplish.
        PostParamsClod cod = new PostParamsClod();
        cod.setuNo(StringUtils.getuNo());
        cod.setdNo(StringUtils.getdNo());
        cod.setUrl("/depot/accomplish");
        Map<String, Object> map = new ArrayMap<>();
        map.put("orderId", isorderID);
        //加密 1、接口组合详情的json  2、详情key
        String s1 = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map));
        cod.setData(s1);
        String s = AppUtils.base64Params(cod);
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("data", s);
        mPresenter.getAccomplish(requestMap);
    }

    @Override
    public void updateAccomplish(String data) {
        //解密
        String decode = DesUtil.decode(StringUtils.getKey(), data);
        Log.e(TAG, "提货完成json:" + decode);
        DefultBean bean = getGson().fromJson(decode, DefultBean.class);
        // On code 0 the activity finishes, returning to the previous screen. Otherwise the screen
        // stays open and shows the server message.
        if (bean.getCode() == 0) {
            ToastUtils.showToast(bean.getData().getSuccessMsg());
            finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void updateLogistics(String data) {
        //解密
        String decode = DesUtil.decode(StringUtils.getKey(), data);
        Log.e(TAG, "查看物流json:" + decode);
        LogisticsBean bean = getGson().fromJson(decode, LogisticsBean.class);
        // Only a code-0 reply opens the popup; any other code just shows the message.
        if (bean.getCode() == 0) {
            showLogisticsdialog(bean);
        } else {
            showToast(bean.getMsg());
        }
    }

    private void showLogisticsdialog(LogisticsBean bean) {
        // Like the clerk popup, this one is created once and reused. Each show refills it with the
        // contact name, the phone, the company name and the proof image loaded by GlideLoadUtil
        // from its URL.
        if (Logisticspp == null) {
            Logisticspp = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_logistics, llContent);
        }
        PopWindowHelp.getSingleton().showPop(Logisticspp, this);
        TextView name = Logisticspp.getView().findViewById(R.id.name);
        TextView phone = Logisticspp.getView().findViewById(R.id.phone);
        TextView wuliu_name = Logisticspp.getView().findViewById(R.id.wuliu_name);
        ImageView img = Logisticspp.getView().findViewById(R.id.img);
        ImageView close_img = Logisticspp.getView().findViewById(R.id.close_img);
        name.setText(bean.getData().getRelName());
        phone.setText(bean.getData().getRelPhone());
        wuliu_name.setText(bean.getData().getDlCompany());
        GlideLoadUtil.loadNormalImage(img, bean.getData().getDlProof());
        close_img.setOnClickListener(v -> Logisticspp.dismiss());

    }
    //请求订单详情
    private void requestOrederInfo(String orderId) {
        // Builds the /depot/detail request for the id taken from the intent; updateDepotInfo
        // handles the reply.
        PostParamsClod cod = new PostParamsClod();
        cod.setuNo(StringUtils.getuNo());
        cod.setdNo(StringUtils.getdNo());
        cod.setUrl("/depot/detail");
        Map<String, Object> map = new ArrayMap<>();
        map.put("orderId", orderId);

        //加密 1、接口组合详情的json  2、详情key
        String s1 = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map));
        cod.setData(s1);
        String s = AppUtils.base64Params(cod);
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("data", s);
        mPresenter.getDepotInfo(requestMap);

    }

    @Override
    public BasePresenter initPresenter() {
        return new WareHousePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_ware_house_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21, the picker opened from the clerk popup, is handled; other codes
        // fall through and are ignored.
        switch (requestCode) {
            //拍照上传
            case 21:
                // A null result intent means no picture came back, so nothing is uploaded.
                if (data == null) {
                    return;
                }
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String photoPath = pictureBean.getPath();

                File file = new File(photoPath);
                File actualImage = null;
                try {
                    // Compresses the picture to JPEG at quality 60, scaled to fit within 640 by
                    // 480, and writes it to the public Pictures directory as the original name
                    // plus "-compress". A picture named a.jpg becomes a.jpg-compress.
                    actualImage = new Compressor(mContext)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(
                                    Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(file, file.getName() + "-compress");
                } catch (IOException e) {
                    e.printStackTrace();
                    // If compression throws, the original file is uploaded instead, so a returned
                    // picture is always followed by an upload.
                    actualImage = new File(photoPath);
                }

                uploadFile(actualImage);

                break;
        }
    }



    /**
     * Sends the image as a multipart form with two parts. The "data" part is the base64 of a
     * PostParams carrying only uNo and dNo, with no encoded payload. The "file" part is typed
     * image/jpeg and named after the file.
     */
    private void uploadFile(File image) {
        PostParams p = new PostParams();
        p.setdNo(StringUtils.getdNo());
        p.setuNo(StringUtils.getuNo());
        String together = AppUtils.base64Params(p);

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), image);

        MultipartBody imgbody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data", together)
                .addFormDataPart("file",
                        image.getName(), requestBody)
                .build();
        mPresenter.uploadImg(imgbody);
    }

    @Override
    public void uploadSuccess(String data) {
        //解密
        String decode = DesUtil.decode(data);
        Log.e("json", "json" + decode);
        UploadFileBean bean = getGson().fromJson(decode, UploadFileBean.class);
        String url = bean.getUrl();
        // The uploaded image replaces the picture on the popup's add button, and storing the URL
        // lets the confirm button proceed.
        ImageView imageView = pp.getView().findViewById(R.id.add_account_img);
        GlideLoadUtil.loadNormalImage(imageView, url);
        uploadUrl = url;
    }
    /**
     * 分享
     *
     * @param surl 分享链接
     */
    private void share(String surl) {
        // Shares the order's share link as a web page, with a fixed title and description and the
        // app logo decoded as the thumbnail.
        WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", surl, "订单信息",
                "订单详情信息", BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo));
    }
}
