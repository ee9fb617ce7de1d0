/*
 * Edits the merchant's store profile. initData asks ShopInfoPresenter for the current info, and
 * updateShopInfoUi fills the fields and the shopUrls list. Photos are picked with PictureSelector,
 * uploaded as multipart, and the returned URL is appended. Tapping a thumbnail offers to remove
 * it. save() packs the fields and up to six photo URLs into fixed slots for the save request.
 * shopUrls is the single source for both the thumbnail row and the saved slots.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostSaveShopInfoBean;
import com.talrator.app.huideduo.android.bean.StoreInfoBean;
import com.talrator.app.huideduo.android.bean.UploadFileBean;
import com.talrator.app.huideduo.android.contract.ShopInfoContract;
import com.talrator.app.huideduo.android.presenter.ShopInfoPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的店铺：显示店铺资料（名称、联系人、市场、摊位号、介绍、最多 6 张店铺照片），修改后保存。
 */
public class MyStoreActivity extends BaseMVPActivity<ShopInfoContract.IShopInfoPresenter, ShopInfoContract.IShopInfoModel> implements ShopInfoContract.IShopInfoView {

    /**
     * Matched in onActivityResult to tell this picker's result apart from other activity results.
     */
    private static final int REQUEST_PHOTO = 21;
    /**
     * Caps shopUrls and matches the six ShopUrl slots that save() fills.
     */
    private static final int MAX_PHOTOS = 6;

    private EditText etName;
    private EditText etLinkman;
    private TextView tvMarket;
    private EditText etStall;
    private EditText etRemark;
    private LinearLayout llPhotos;
    private TextView tvAddPhoto;
    /**
     * Taken from the loaded info and sent back unchanged. This screen never edits it.
     */
    private String merchantUrl;
    /**
     * List order is slot order: index 0 becomes ShopUrl1, and so on.
     */
    private final List<String> shopUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_store;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public BasePresenter initPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        etName = findViewById(R.id.et_name);
        etLinkman = findViewById(R.id.et_linkman);
        tvMarket = findViewById(R.id.tv_market);
        etStall = findViewById(R.id.et_stall);
        etRemark = findViewById(R.id.et_remark);
        llPhotos = findViewById(R.id.ll_photos);
        tvAddPhoto = findViewById(R.id.tv_add_photo);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tvAddPhoto.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            PictureSelector.create(this, REQUEST_PHOTO).selectPicture(false, 200, 200, 1, 1);
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            save();
        });
        Loading.show(this);
        mPresenter.getShopInfo(AppUtils.postData(null));
    }

    @Override
    public void updateShopInfoUi(String data) {
        // The whole reply is decrypted before parsing. The store info holds shopInfo and shopUrl
        // as separate parts, and either may be null.
        StoreInfoBean storeInfo = getGson().fromJson(DesUtil.decode(data), StoreInfoBean.class);
        StoreInfoBean.ShopInfoBean shopInfo = storeInfo.getShopInfo();
        if (shopInfo != null) {
            etName.setText(shopInfo.getMerchantName());
            etLinkman.setText(shopInfo.getLinkman_name());
            tvMarket.setText(shopInfo.getMarketName());
            etStall.setText(shopInfo.getStallNumber());
            etRemark.setText(shopInfo.getRemark());
            merchantUrl = shopInfo.getMerchantUrl();
        }
        // Clears first, so a reload replaces the photos rather than adding to them.
        shopUrls.clear();
        if (storeInfo.getShopUrl() != null) {
            shopUrls.addAll(storeInfo.getShopUrl());
        }
        // The thumbnail row is rebuilt even when shopInfo is null, so the add-photo state always
        // matches the list.
        showPhotos();
    }

    private void showPhotos() {
        llPhotos.removeAllViews();
        // Converts 72 dp to pixels. At density 2.0 this gives 144 px thumbnails with an 18 px
        // right margin (size / 8).
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (String url : shopUrls) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size / 8;
            iv.setLayoutParams(lp);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoadUtil.loadNormalImage(iv, url);
            // Each listener captures its own url. remove(url) drops the first equal string, and
            // the row is then rebuilt from the list.
            iv.setOnClickListener(v -> new AlertDialog.Builder(this)
                    .setMessage("删除这张照片？")
                    .setPositiveButton("删除", (dialog, which) -> {
                        shopUrls.remove(url);
                        showPhotos();
                    })
                    .setNegativeButton("取消", null)
                    .show());
            llPhotos.addView(iv);
        }
        // At six photos the add button is disabled and its text tells the user the limit has been
        // reached.
        tvAddPhoto.setEnabled(shopUrls.size() < MAX_PHOTOS);
        tvAddPhoto.setText(shopUrls.size() < MAX_PHOTOS ? "添加照片" : "最多6张照片");
    }

    private void save() {
        // Only the store name is required. The other fields are sent trimmed, even when empty.
        if (StringUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入店铺名称");
            return;
        }
        PostSaveShopInfoBean bean = new PostSaveShopInfoBean();
        bean.setMerchant_name(etName.getText().toString().trim());
        bean.setLinkman_name(etLinkman.getText().toString().trim());
        bean.setStall_number(etStall.getText().toString().trim());
        bean.setRemark(etRemark.getText().toString().trim());
        bean.setMerchantUrl(merchantUrl);
        // 没有照片的位置传空串，删掉的照片才会清掉
        String[] urls = {"", "", "", "", "", ""};
        // With two photos, slots 1–2 hold their URLs and slots 3–6 stay "". uploadSuccess never
        // grows the list past six, so the loop stays within the array.
        for (int i = 0; i < shopUrls.size(); i++) {
            urls[i] = shopUrls.get(i);
        }
        bean.setShopUrl1(urls[0]);
        bean.setShopUrl2(urls[1]);
        bean.setShopUrl3(urls[2]);
        bean.setShopUrl4(urls[3]);
        bean.setShopUrl5(urls[4]);
        bean.setShopUrl6(urls[5]);
        Loading.show(this, "提交中...");
        // Success arrives in saveShopInfoSuccess, which closes the screen.
        mPresenter.saveShopInfo(AppUtils.postData(new Gson().toJson(bean)));
    }

    @Override
    public void saveShopInfoSuccess() {
        showToast("保存成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked before the picked file's path is
        // read.
        if (requestCode == REQUEST_PHOTO && data != null) {
            PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
            File file = new File(pictureBean.getPath());
            // The multipart body carries the usual encrypted "data" field with no payload and the
            // picked file declared as image/jpeg.
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("data", AppUtils.postData(null).get("data"))
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                    .build();
            Loading.show(this, "上传中...");
            mPresenter.uploadImg(body);
        }
    }

    @Override
    public void uploadSuccess(String data) {
        String url = getGson().fromJson(DesUtil.decode(data), UploadFileBean.class).getUrl();
        // The cap is checked again because several uploads can be in flight before the list
        // reaches six. An empty URL is ignored.
        if (!StringUtils.isEmpty(url) && shopUrls.size() < MAX_PHOTOS) {
            shopUrls.add(url);
            showPhotos();
        }
    }
}
