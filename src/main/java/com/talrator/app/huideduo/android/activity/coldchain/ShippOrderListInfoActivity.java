/*
 * Shows the shipping details of one order and lets the user act on it: ship it by sending a proof
 * image, or view its logistics, depending on the presence_state passed in the launching Intent.
 * Every request takes the same path: parameters become JSON, are encoded by DesUtil with
 * StringUtils.getKey(), are wrapped in a PostParamsClod with the endpoint path, are Base64-packed
 * under "data" and are handed to the presenter. The reply comes back through an update callback
 * and is decoded with the same key. The details reply must arrive first, because it supplies the
 * order code that the shipping request sends. Shipping then runs: popup, picture pick,
 * compression, upload, and a save call that closes the screen.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
import android.graphics.Bitmap;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.ShippOrderDetailsAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.DefultBean;
import com.talrator.app.huideduo.android.bean.GoodsClerkBean;
import com.talrator.app.huideduo.android.bean.LogisticsBean;
import com.talrator.app.huideduo.android.bean.OrderListClodBean;
import com.talrator.app.huideduo.android.bean.ShippDetailsBean;
import com.talrator.app.huideduo.android.bean.UploadFileBean;
import com.talrator.app.huideduo.android.contract.OrderListContract;
import com.talrator.app.huideduo.android.presenter.OrderListPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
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
 * The MVP view for OrderListContract; the presenter from initPresenter sends every request and
 * calls back into the update methods here.
 */
public class ShippOrderListInfoActivity extends BaseMVPActivity<OrderListContract.IOrderPresenter, OrderListContract.IOrderModel>
        implements OrderListContract.IOrderView {
    private final static String TAG = "SOLInfoActivity";
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.ll_store_info)
    ConstraintLayout llStoreInfo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.ivGoodsArrow)
    ImageView ivGoodsArrow;
    @BindView(R.id.llArrow)
    LinearLayout llArrow;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_discount_fee)
    TextView tvDiscountFee;
    @BindView(R.id.total_fee)
    TextView totalFee;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_paytype_layout)
    LinearLayout tvPaytypeLayout;
    @BindView(R.id.tv_paytime_layout)
    LinearLayout tvPaytimeLayout;
    @BindView(R.id.tv_paytype2)
    TextView tvPaytype2;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_order_contact)
    TextView tvOrderContact;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvMerchantname)
    TextView tvMerchantname;
    @BindView(R.id.tvMarketName)
    TextView tvMarketName;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tvok_layout)
    RelativeLayout tvokLayout;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Address of the uploaded proof image; it stays empty until uploadSuccess runs, and the commit
     * button does nothing while it is empty.
     */
    private String uploadUrl="";
    /**
     * Order id read from the Intent extra "order_id"; the details, logistics and save requests use
     * it.
     */
    private String isorderID;
    /**
     * Order code, known only after updataOrderListDetailsUi succeeds; until then goodsClerk sends
     * a null order_code.
     */
    private String isorderCode;
    /**
     * Backing list of the adapter, which is changed in place so that notifyDataSetChanged shows
     * the current contents.
     */
    private List<ShippDetailsBean.DataBean.OrderGoodsListBean> allData = new ArrayList<>();
    private ShippOrderDetailsAdapter ada;
    /**
     * Shipping popup, built on first use and then reused; uploadSuccess reads its image view.
     */
    private MyPopupWindow pp;
    /**
     * Logistics popup, built once and reused like pp.
     */
    private MyPopupWindow Logisticspp;

    @Override
    protected void initData() {
        // Any state outside 1, 2 and 4, including the default -1 when the extra is missing, leaves
        // the layout as inflated, and tapping tvOk then does nothing.
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> {
            this.finish();
        });
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        isorderID = getIntent().getStringExtra("order_id");
        int state = getIntent().getIntExtra("presence_state", -1);
        // State 1 hides the action button and the payment rows; state 2 labels the button for
        // shipping; state 4 labels it for viewing logistics.
        switch (state) {
            case 1:
                tvokLayout.setVisibility(View.GONE);
                tvPaytypeLayout.setVisibility(View.GONE);
                tvPaytimeLayout.setVisibility(View.GONE);
                break;
            case 2:
                tvOk.setText("发货");
                tvokLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvOk.setText("查看物流");
                tvokLayout.setVisibility(View.VISIBLE);
                break;
        }
        ada = new ShippOrderDetailsAdapter(this, allData);
        recycleGoods.setLayoutManager(new LinearLayoutManager(this));
        recycleGoods.setAdapter(ada);
        //网络获取
        getdata(isorderID, state);
        // The handler captures the same state that set the label, so the label and the action
        // always agree; fast repeat taps are dropped by ClickUtil.
        tvOk.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (state == 2) {
                goodsClerk();
            } else if (state == 4) {
                logistics();
            }

        });
    }

    /**
     * Asks the server for the shipping popup data for this order; the reply arrives in
     * updateGoodsClerk.
     */
    private void goodsClerk() {
        PostParamsClod data = new PostParamsClod();
        data.setuNo(StringUtils.getuNo());
        data.setdNo(StringUtils.getdNo());
        data.setUrl("/order/goodsClerk");
        // A raw Map is used, so Gson serialises it as a plain JSON object such as
        // {"order_code":"..."}.
        Map params = new ArrayMap<String, String>();

        params.put("order_code", isorderCode);

        data.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(params)));

        String json = AppUtils.base64Params(data);
        Map<String, String> maplist = new ArrayMap<String, String>();
        maplist.put("data", json);
        mPresenter.getGoodsClerk(maplist);
    }

    /**
     * Requests the logistics record by order id; the reply arrives in updateLogistics.
     */
    private void logistics() {
        PostParamsClod data = new PostParamsClod();
        data.setuNo(StringUtils.getuNo());
        data.setdNo(StringUtils.getdNo());
        data.setUrl("/depot/logistics");
        Map params = new ArrayMap<String, String>();

        params.put("orderId", isorderID);

        data.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(params)));

        String json = AppUtils.base64Params(data);
        Map<String, String> maplist = new ArrayMap<String, String>();
        maplist.put("data", json);
        mPresenter.getLogistics(maplist);
    }

    @Override
    public void updateLogistics(String json) {
        // A nonzero code shows the server message and skips the popup; only code 0 reaches
        // showLogisticsdialog.
        json = DesUtil.decode(StringUtils.getKey(), json);
        Log.e(TAG, "查看物流 json:" + json);
        LogisticsBean bean = getGson().fromJson(json, LogisticsBean.class);
        if (bean.getCode() != 0) {
            showToast(bean.getMsg());
            return;
        }
        showLogisticsdialog(bean);

    }

    /**
     * Fills the cached logistics popup with the contact name, phone, carrier and proof image from
     * the reply.
     */
    private void showLogisticsdialog(LogisticsBean bean) {
        if (Logisticspp == null) {
            Logisticspp = PopWindowHelp.getSingleton().getMyPopWindow(ShippOrderListInfoActivity.this, R.layout.dialog_logistics, llContent);
        }
        PopWindowHelp.getSingleton().showPop(Logisticspp, ShippOrderListInfoActivity.this);
        TextView name = Logisticspp.getView().findViewById(R.id.name);
        TextView phone = Logisticspp.getView().findViewById(R.id.phone);
        TextView wuliu_name = Logisticspp.getView().findViewById(R.id.wuliu_name);
        ImageView img = Logisticspp.getView().findViewById(R.id.img);
        ImageView close_img = Logisticspp.getView().findViewById(R.id.close_img);

        name.setText(bean.getData().getRelName());
        phone.setText(bean.getData().getRelPhone());
        wuliu_name.setText(bean.getData().getDlCompany());
        GlideLoadUtil.loadNormalImage(img, bean.getData().getDlProof());
        // Setting the listener again on each show replaces the old one, so repeat shows do not
        // stack handlers.
        close_img.setOnClickListener(v -> {
            Logisticspp.dismiss();
        });


    }

    @Override
    public void updateGoodsClerk(String json) {
        json = DesUtil.decode(StringUtils.getKey(), json);
        Log.e(TAG, "json:" + json);
        GoodsClerkBean bean = getGson().fromJson(json, GoodsClerkBean.class);
        // A missing body or data ends the call silently, with no toast.
        if (bean == null || bean.getData() == null) {
            return;
        }
        showdialog(bean);
    }

    /**
     * Loads the order details; presence_state is accepted but not sent, since only orderId goes
     * into the request.
     */
    private void getdata(String order_id, int presence_state) {

        PostParamsClod data = new PostParamsClod();
        data.setuNo(StringUtils.getuNo());
        data.setdNo(StringUtils.getdNo());
        data.setUrl("/order/shippingDetail");
        Map params = new ArrayMap<String, String>();

        params.put("orderId", order_id);

        data.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(params)));

        String json = AppUtils.base64Params(data);
        Map<String, String> maplist = new ArrayMap<String, String>();
        maplist.put("data", json);
        mPresenter.getOrderListDetails(maplist);
    }

    @Override
    public void updataOrderListDetailsUi(String json) {
        json = DesUtil.decode(StringUtils.getKey(), json);

        Log.e(TAG, "json:" + json);
        ShippDetailsBean bean = getGson().fromJson(json, ShippDetailsBean.class);
        if (bean.getCode() != 0) {
            showToast(bean.getMsg());
            return;
        }
        // Kept for goodsClerk, which sends the code rather than the id.
        isorderCode = bean.getData().getOrderCode();
        tvOrderContact.setText(bean.getData().getReceiver());
        tvPhone.setText(bean.getData().getPhone());
        tvAddress.setText(bean.getData().getShippingAddress());
        // Only the total amount and the discount get the currency prefix; the total fee is shown
        // as the server sends it.
        totalAmount.setText("￥" + bean.getData().getTotalAmount());
        tvDiscountFee.setText("￥" + bean.getData().getDiscountFee());
        totalFee.setText(bean.getData().getTotalFee());
        // The first payment label is fixed text; the real pay type goes to tvPaytype2.
        tvPaytype.setText("线上支付");
        tvPaytype2.setText(bean.getData().getPayType());

        tvNumber.setText(bean.getData().getOrderCode());
        tvTime.setText(bean.getData().getCreateTime());
        tvPaytime.setText(bean.getData().getPayTime());

        List<ShippDetailsBean.DataBean.OrderGoodsListBean> temlist = bean.getData().getOrderGoodsList();
        // Lists longer than two start collapsed with a toggle. For example, with 5 goods the view
        // shows 2 and a down arrow, one tap shows all 5 with an up arrow, and the next tap goes
        // back to 2.
        if (temlist != null && temlist.size() > 2) {
            // collapsed by default: only the first two goods are shown
            llArrow.setVisibility(View.VISIBLE);
            allData.add(temlist.get(0));
            allData.add(temlist.get(1));
            ada.notifyDataSetChanged();

            llArrow.setOnClickListener(v -> {
                // The displayed count decides the direction: more than two means expanded, so it
                // collapses, otherwise it expands. The listener closes over temlist, so the toggle
                // always uses the first reply's goods.
                if (allData.size() > 2) {
                    if (allData.size() > 0)
                        allData.clear();
                    allData.add(temlist.get(0));
                    allData.add(temlist.get(1));
                    ada.notifyDataSetChanged();
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);

                } else {
                    if (allData.size() > 0)
                        allData.clear();
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                    allData.addAll(temlist);
                    ada.notifyDataSetChanged();
                }

            });

        } else {
            // Two or fewer goods, or a null list, show everything with no toggle; null adds
            // nothing and leaves the list empty.
            if (temlist != null)
                allData.addAll(temlist);
            ada.notifyDataSetChanged();
            llArrow.setVisibility(View.GONE);
        }

        tvMerchantname.setText(bean.getData().getMerchantName());
        tvMarketName.setText(bean.getData().getMarketName());
    }


    @Override
    public void updateSavePerInfo(String json) {
        // Code 0 shows the success message, sets result code 120 for the caller and closes the
        // screen; any other code only shows the server message.
        json = DesUtil.decode(StringUtils.getKey(), json);
        Log.e(TAG, "保存物流信息json:" + json);
        DefultBean bean = getGson().fromJson(json, DefultBean.class);
        if (bean.getCode() == 0) {
            ToastUtils.showToast(bean.getData().getSuccessMsg());
            setResult(120);
            finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }

    }

    @Override
    public BasePresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipporderdetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void getLoadView(LoadDataView view) {
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public void updataOrderDetailUi(String json) {
    }

    @Override
    public void updataOrderUi(String json) {
    }

    @Override
    public void updataShopDetailUi(String json) {
    }

    @Override
    public void updataShopListUi(OrderListClodBean orderInfo) {
    }

    @Override
    public void updateOrderProductInfo(String orderProductInfo) {
    }

    @Override
    public void uploadSuccess(String url) {
        url = DesUtil.decode(url);
        Log.e("json", "json" + url);
        UploadFileBean bean = getGson().fromJson(url, UploadFileBean.class);

        // pp is already built here, because an upload starts only from the image tap inside the
        // shipping popup.
        GlideLoadUtil.loadNormalImage((ImageView) pp.getView().findViewById(R.id.add_account_img), bean.getUrl());
        uploadUrl=bean.getUrl();
    }

    /**
     * Fills the cached shipping popup. State 1 in the reply hides the QR section; a non-empty
     * imgUrl is drawn as a QR bitmap. Tapping the image opens the picture picker, whose result
     * comes back to onActivityResult under request code 21.
     */
    private void showdialog(GoodsClerkBean bean) {
        if (pp == null) {
            pp = PopWindowHelp.getSingleton().getMyPopWindow(ShippOrderListInfoActivity.this, R.layout.dialog_clerk, llContent);
        }
        PopWindowHelp.getSingleton().showPop(pp, ShippOrderListInfoActivity.this);
        TextView tv_commit = pp.getView().findViewById(R.id.tv_commit);
        TextView tv_img_ewm = pp.getView().findViewById(R.id.tv_img_ewm);
        ImageView img_ewm = pp.getView().findViewById(R.id.img_ewm);
        ImageView add_account_img = pp.getView().findViewById(R.id.add_account_img);
        ImageView close_img = pp.getView().findViewById(R.id.close_img);
        if (bean.getData().getState() == 1) {
            tv_img_ewm.setVisibility(View.GONE);
            img_ewm.setVisibility(View.GONE);
        }

        // getImgUrl must not be null here, because isEmpty is called on it directly.
        if (!bean.getData().getImgUrl().isEmpty()) {
            Bitmap bitmap = RQcode.getRQcode(bean.getData().getImgUrl());
            img_ewm.setImageBitmap(bitmap);
        }

        add_account_img.setOnClickListener(v -> {


            PictureSelector.create(ShippOrderListInfoActivity.this, 21)
                    .selectPicture(false, 200, 200, 1, 1);

        });

        // Commit sends the uploaded image address to savePerInfo; before any upload finishes the
        // tap is ignored.
        tv_commit.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            if(uploadUrl.isEmpty()){
                return;
            }else {
                savePerInfo(uploadUrl);
            }
        });

        close_img.setOnClickListener(v -> {
            pp.dismiss();
        });
    }

    /**
     * Saves the proof image address against the order id; the reply arrives in updateSavePerInfo.
     */
    private void savePerInfo(String dl_proof) {
        PostParamsClod data = new PostParamsClod();
        data.setuNo(StringUtils.getuNo());
        data.setdNo(StringUtils.getdNo());
        data.setUrl("/order/savePerInfo");
        Map params = new ArrayMap<String, String>();

        params.put("order_id", isorderID);
        params.put("dl_proof", dl_proof);

        data.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(params)));

        String json = AppUtils.base64Params(data);
        Map<String, String> maplist = new ArrayMap<String, String>();
        maplist.put("data", json);
        mPresenter.getSavePerInfo(maplist);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 结果回调
        if (requestCode == 21) {
            if (data == null) {
                return;
            }
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            File targetfile;
            File file = new File(pictureBean.getPath());

            // Shrinks the picked image to at most 640x480, JPEG quality 60, written to the public
            // Pictures folder under the original name plus "-compress".
            try {
                targetfile = new Compressor(mContext)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(file, file.getName() + "-compress");

            } catch (IOException e) {
                e.printStackTrace();
                // If compression fails, the uncompressed original is uploaded instead, so a pick
                // always leads to an upload.
                targetfile = new File(pictureBean.getPath());
            }

          uploadFile(targetfile);


        }
    }

    /**
     * Sends the image as multipart form data: a "data" part with Base64-packed PostParams, which
     * carry only device and user numbers and no DesUtil encoding, and a "file" part typed
     * image/jpeg. The presenter reports the result through uploadSuccess.
     */
    private void uploadFile(File targetfile) {
        PostParams p = new PostParams();
        p.setdNo(StringUtils.getdNo());
        p.setuNo(StringUtils.getuNo());
        String json = AppUtils.base64Params(p);

        RequestBody typeBody = RequestBody.create(MediaType.parse("image/jpeg"), targetfile);
        MultipartBody multipartbody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data", json)
                .addFormDataPart("file", targetfile.getName(), typeBody)
                .build();

        mPresenter.uploadImg(multipartbody);

    }
}
