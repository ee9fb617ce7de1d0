/*
 * Lets the user replace the shop's picture and save the new one. initData shows the image at the
 * "imgUrl" extra and wires three buttons: the toolbar back button, the change button, which opens
 * a picture selector with request code 21, and the save button. A picked image is compressed to a
 * JPEG and uploaded as a multipart request through the presenter. uploadSuccess then replaces
 * imgurl with the returned URL and displays it. save sends imgurl through saveShopInfo, and
 * saveShopInfoSuccess closes the screen. If save is pressed before any successful upload, the URL
 * that came in the intent is sent back unchanged.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSaveShopInfoBean;
import com.talrator.app.huideduo.android.bean.UploadFileBean;
import com.talrator.app.huideduo.android.contract.ShopInfoContract;
import com.talrator.app.huideduo.android.presenter.ShopInfoPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChangePhotoActivity extends BaseMVPActivity<ShopInfoContract.IShopInfoPresenter, ShopInfoContract.IShopInfoModel> implements ShopInfoContract.IShopInfoView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * The URL that save will submit. initData overwrites it with the intent extra, which is null
     * if the extra is absent; only a non-empty upload result changes it afterwards.
     */
    private String imgurl = "";

    @Override
    protected void initData() {
        super.initData();

        imgurl=getIntent().getStringExtra("imgUrl");
         GlideLoadUtil.loadNormalImage(ivPhoto, imgurl);

        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        tmToolBar.getBtnLeft().setOnClickListener(v -> {
            finish();
        });

        tvChange.setOnClickListener(v -> {
            // Request code 21 must match the check in onActivityResult, which is where the chosen
            // picture comes back.
            PictureSelector.create(this, 21).selectPicture(false, 200, 200, 1, 1);
        });
        tvSave.setOnClickListener(v -> {
            save();
        });

    }

    private void save() {
        // Only merchantUrl is filled. The bean becomes JSON and is encoded with DesUtil under
        // StringUtils.getKey(). It is then set as the data of a PostParams that also carries uNo
        // and dNo. AppUtils.base64Params turns the whole request into the single form value
        // "data".
        PostParams req = new PostParams();
        req.setuNo(StringUtils.getuNo());
        req.setdNo(StringUtils.getdNo());
        PostSaveShopInfoBean data = new PostSaveShopInfoBean();
        data.setMerchantUrl(imgurl);
        req.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(data)));
        String json = AppUtils.base64Params(req);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", json);
        Loading.show(this, "提交中...");
        mPresenter.saveShopInfo(params);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_changephoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ChangePhotoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void updateShopInfoUi(String json) {

    }

    @Override
    public void saveShopInfoSuccess() {
        showToast("保存成功");
        finish();
    }

    @Override
    protected void getLoadView(LoadDataView iLoadDataView) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 21 is processed whatever the resultCode is. A null Intent is the
        // only case that is skipped.
        if (requestCode == 21) {
            if (data == null) {
                return;
            }
            // The picked image's file path, read from the selector's picture_result extra.
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String imgStr = pictureBean.getPath();
            File imgFile = new File(imgStr);
            File file = null;
            try {
                // Scales the picture to fit within 640x480 and re-encodes it as JPEG at quality
                // 60. The result is written to the public Pictures directory under the original
                // name plus "-compress", so photo.png becomes photo.png-compress.
                file = new Compressor(mContext)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(imgFile, imgFile.getName() + "-compress");
            } catch (IOException e) {
                e.printStackTrace();
                // If compression fails, the original uncompressed file is uploaded instead, so
                // every picked image leads to an upload.
                file = new File(imgStr);
            }
            uploadFile(file);
        }
    }


    private void uploadFile(File file) {
        PostParams params = new PostParams();
        // The upload's data field carries only dNo and uNo, passed through base64Params without
        // the DesUtil step that save applies.
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());

        String json = AppUtils.base64Params(params);

        // The file part is labelled image/jpeg even when the compression step fell back to the
        // original file.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data", json)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();


        //请求访问
        mPresenter.uploadImg(requestBody);
    }

    @Override
    public void uploadSuccess(String response) {
        // The response is DesUtil-decoded and read as an UploadFileBean. An empty URL leaves both
        // imgurl and the shown image as they were, so a later save still sends the earlier URL.
        String json = DesUtil.decode(response);
        Log.e("json", "json" + json);
        String url = getGson().fromJson(json, UploadFileBean.class).getUrl();
        if (!StringUtils.isEmpty(url)) {
            imgurl = url;
            GlideLoadUtil.loadNormalImage(ivPhoto, url);
        }
    }
}
