/*
 * Lets a user file property repair requests and view their own repair records. initData wires the
 * form, then loads the record list through getList. submit validates the form and sends it with
 * cRepairsOrder; cRepairsOrderSuccess clears the form and reloads the list. Picking a photo starts
 * a multipart upload in onActivityResult, and uploadSuccess keeps the returned URL in imgUrl for
 * the next submit. Tapping a record requests its details and shows them in a dialog. Every
 * response is decoded with DesUtil and parsed with Gson before use.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.RepairsInfo;
import com.talrator.app.huideduo.android.bean.UploadFileBean;
import com.talrator.app.huideduo.android.contract.PropertyContract;
import com.talrator.app.huideduo.android.presenter.PropertyPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.SP;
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
 * 我的资产 - 物业报修：提交报修单（可附一张现场照片，先上传得到地址），下面是报修记录，点一条看详情。
 */
public class PropertyActivity extends BaseMVPActivity<PropertyContract.IPropertyPresenter, PropertyContract.IPropertyModel> implements PropertyContract.IPropertyView {

    /**
     * Request code that onActivityResult uses to recognise the picture selector's result.
     */
    private static final int REQUEST_PHOTO = 21;

    private EditText etType;
    private EditText etPhone;
    private EditText etRemark;
    private ImageView ivPhoto;
    private TextView tvEmpty;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the records in the same order as the adapter rows, so a clicked row position indexes
     * straight into this list.
     */
    private final List<RepairsInfo> repairs = new ArrayList<>();
    /**
     * URL from the last successful upload; an empty string means no photo. It is sent unchanged in
     * the submit payload and reset after a successful submit.
     */
    private String imgUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property;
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
        return new PropertyPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        etType = findViewById(R.id.et_type);
        etPhone = findViewById(R.id.et_phone);
        etRemark = findViewById(R.id.et_remark);
        ivPhoto = findViewById(R.id.iv_photo);
        tvEmpty = findViewById(R.id.tv_empty);
        ListView lvRepairs = findViewById(R.id.lv_repairs);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        // Prefills the stored phone number; appending "" turns the stored value into text for the
        // field.
        etPhone.setText(SP.get("phone", "") + "");
        // Opens the picture selector; the chosen image comes back to onActivityResult under
        // REQUEST_PHOTO.
        ivPhoto.setOnClickListener(v -> PictureSelector.create(this, REQUEST_PHOTO).selectPicture(false, 200, 200, 1, 1));
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Ignores rapid repeat taps, so one tap sends one order.
            if (ClickUtil.isFastClick()) {
                return;
            }
            submit();
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvRepairs.setAdapter(adapter);
        lvRepairs.setOnItemClickListener((parent, view, position, id) -> {
            // The detail request carries only the record id. Its response arrives in
            // uploadRepairsInfotUI.
            Map<String, String> map = new ArrayMap<>();
            map.put("id", repairs.get(position).getId() + "");
            Loading.show(this);
            mPresenter.getRepairsInfo(AppUtils.postData(getGson().toJson(map)));
        });
        getList();
    }

    private void getList() {
        // The list request has no business payload; postData(null) builds the envelope by itself.
        mPresenter.getRepairsOrderList(AppUtils.postData(null));
    }

    private void submit() {
        // Only the repair item and the phone are required; the remark and the photo may be left
        // empty.
        if (StringUtils.isEmpty(etType.getText().toString())) {
            showToast("请填写报修项目");
            return;
        }
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请填写联系电话");
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("repairsType", etType.getText().toString().trim());
        map.put("linkmanPhoneMobile", etPhone.getText().toString().trim());
        map.put("remark", etRemark.getText().toString().trim());
        // Sent as an empty string when no photo was uploaded.
        map.put("imgUrl", imgUrl);
        Loading.show(this, "提交中...");
        mPresenter.cRepairsOrder(AppUtils.postData(getGson().toJson(map)));
    }

    @Override
    public void cRepairsOrderSuccess(String data) {
        showToast("报修已提交");
        etType.setText("");
        etRemark.setText("");
        imgUrl = "";
        ivPhoto.setImageResource(R.mipmap.icon_addgoods);
        getList();
    }

    @Override
    public void uploadRepairsOrderListUI(String data) {
        // Decodes the response, then parses a list; a null result is treated as no records.
        List<RepairsInfo> list = getGson().fromJson(DesUtil.decode(data), new TypeToken<List<RepairsInfo>>() {
        }.getType());
        repairs.clear();
        if (list != null) {
            repairs.addAll(list);
        }
        // Rebuilds every row as item, creation time and state, each separated by four spaces, for
        // example "水管    <time>    待受理".
        adapter.clear();
        for (RepairsInfo info : repairs) {
            adapter.add(info.getRepairsType() + "    " + text(info.getCTime()) + "    " + state(info));
        }
        // The empty hint shows only when there are no records.
        tvEmpty.setVisibility(repairs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void uploadRepairsInfotUI(String data) {
        // Builds the detail dialog text. Null fields print as empty. The fee line reads 免费 when
        // isFree is 1; otherwise it shows the amount formatted by StringUtils.df followed by 元.
        RepairsInfo info = getGson().fromJson(DesUtil.decode(data), RepairsInfo.class);
        String message = "商户：" + text(info.getMerchantName())
                + "\n摊位号：" + text(info.getStallNumber())
                + "\n联系电话：" + text(info.getLinkmanPhoneMobile())
                + "\n报修项目：" + text(info.getRepairsType())
                + "\n维修人员：" + text(info.getUserName())
                + "\n费用：" + (info.getIsFree() == 1 ? "免费" : StringUtils.df(info.getMoney()) + "元")
                + "\n报修时间：" + text(info.getCTime())
                + "\n受理时间：" + text(info.getATime())
                + "\n开始维修：" + text(info.getSTime())
                + "\n完成时间：" + text(info.getOTime());
        new AlertDialog.Builder(this).setTitle("报修详情").setMessage(message).setPositiveButton("确定", null).show();
    }

    /**
     * 报修单进度：有完成时间为已完成，有开始时间为维修中，有受理时间为已受理，否则待受理。
     */
    private static String state(RepairsInfo info) {
        // The latest stage is checked first, so it wins. For example, a record with acceptance and
        // start times but no finish time shows 维修中.
        if (!StringUtils.isEmpty(info.getOTime())) {
            return "已完成";
        } else if (!StringUtils.isEmpty(info.getSTime())) {
            return "维修中";
        } else if (!StringUtils.isEmpty(info.getATime())) {
            return "已受理";
        }
        return "待受理";
    }

    private static String text(String s) {
        // Turns null into an empty string, so string concatenation never prints "null".
        return s == null ? "" : s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the photo request, and only when the result carries data.
        if (requestCode == REQUEST_PHOTO && data != null) {
            PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
            File file = new File(pictureBean.getPath());
            // The "data" part holds the same envelope postData(null) builds. The "file" part sends
            // the image as image/jpeg under its own file name.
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
        // If the URL is empty, the previous imgUrl and preview are kept.
        String url = getGson().fromJson(DesUtil.decode(data), UploadFileBean.class).getUrl();
        if (!StringUtils.isEmpty(url)) {
            imgUrl = url;
            GlideLoadUtil.loadNormalImage(ivPhoto, url);
        }
    }
}
