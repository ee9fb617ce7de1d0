/*
 * Collects a pork stock entry (origin region, supplier, supplier name, vehicle number, weight,
 * unit price and two certificate photos), validates it and submits it through the AddInventory
 * presenter. Tapping a photo frame opens PictureSelector, and onActivityResult compresses the
 * picked image, uploads it as a multipart form and keeps the returned URL in phototUrl1 or
 * phototUrl2; commit refuses to run until both are set. The origin field opens a three-level
 * picker built from an assets JSON file, and the chosen positions set provinceCode, cityCode and
 * areaCode. When created with an InventoryCopyInfoBean, the fragment prefills supplier, vehicle
 * and region from it, and the presence of that bean also decides which event is posted after a
 * successful submit.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.InventoryManageActivity;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostAddInventoryBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CitysListBean;
import com.talrator.app.huideduo.android.bean.InventoryCopyInfoBean;
import com.talrator.app.huideduo.android.bean.UploadFileBean;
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
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import id.zelory.compressor.Compressor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * The view half of the AddInventory contract: commit hands the encoded form to mPresenter, which
 * reports back through updataAddInventoryUi on success or updateAddError on failure.
 */
public class PorkStorageFragment extends BaseMVPFragment<AddInventoryContract.IAddInventoryPresenter, AddInventoryContract.IAddInventoryModel> implements AddInventoryContract.IAddInventoryView {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_store)
    EditText etStore;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_car)
    EditText etCar;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.iv_photo1)
    ImageView ivPhoto1;
    @BindView(R.id.fl_photo1)
    FrameLayout flPhoto1;
    @BindView(R.id.iv_photo2)
    ImageView ivPhoto2;
    @BindView(R.id.fl_photo2)
    FrameLayout flPhoto2;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_price)
    EditText etPrice;
    /**
     * Each URL stays empty until the upload for its certificate slot returns state "0000"; a
     * failed or cancelled upload leaves the previous value unchanged.
     */
    private String phototUrl1 = "";
    private String phototUrl2 = "";
    /**
     * onActivityResult matches these codes to tell which photo slot a result belongs to, so the
     * two values must stay different.
     */
    private int PHOTO1_REQUEST_CODE = 1000;
    private int PHOTO2_REQUEST_CODE = 2000;

    /**
     * These are filled either from the copied bean in initUI or by the region picker, and commit
     * sends them as they are; if neither source has set them they are null in the request.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * Non-null only when the fragment was created through newInstance(InventoryCopyInfoBean). The
     * local variable named bean in commit is a different object and does not change this field.
     */
    private InventoryCopyInfoBean bean;


    /**
     * Still attaches an empty Bundle so that getArguments() in initUI returns a bundle, and
     * reading "bean" from it yields null.
     */
    public static PorkStorageFragment newInstance() {
        Bundle bundle = new Bundle();
        PorkStorageFragment fragment = new PorkStorageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the bean under the key "bean", which initUI reads back.
     */
    public static PorkStorageFragment newInstance(InventoryCopyInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        PorkStorageFragment fragment = new PorkStorageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pork_storage;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the weight passes through StringUtils.setDispose with the
                // arguments 10 and 3; the price watcher uses the same call with 2 as its last
                // argument.
                StringUtils.setDispose(etWeight, s, 10, 3);
            }
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                StringUtils.setDispose(etPrice, s, 10, 2);
            }
        });

        // Every click handler returns early when ClickUtil.isFastClick() reports true, which
        // filters out taps that come in quick succession.
        flPhoto1.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // The selected picture comes back in onActivityResult under PHOTO1_REQUEST_CODE; the
            // second frame uses PHOTO2_REQUEST_CODE in the same way.
            PictureSelector.create(PorkStorageFragment.this, PHOTO1_REQUEST_CODE)
                    .selectPicture(false, 200, 200, 1, 1);
        });
        flPhoto2.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            PictureSelector.create(PorkStorageFragment.this, PHOTO2_REQUEST_CODE)
                    .selectPicture(false, 200, 200, 1, 1);
        });
        tvAddress.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            getDistrictBean();
        });
        tvCommit.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            commit();
        });

        // Only the vehicle number, supplier fields, origin text and region codes are copied from
        // the bean. Weight, price and both photos must be entered and uploaded again before commit
        // will submit.
        bean = (InventoryCopyInfoBean) getArguments().getSerializable("bean");
        if (bean != null) {
            etCar.setText(bean.getCarNumber());
            etStore.setText(bean.getSupplierShopName());
            etStoreName.setText(bean.getSupplierName());
            tvAddress.setText(bean.getGoodsPlace());
            provinceCode = bean.getProvinceCode();
            cityCode = bean.getCityCode();
            areaCode = bean.getAreaCode();
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast. Weight and price
     * are checked first for emptiness and then against a minimum: a weight of "0.0005" parses
     * below 0.001 and is rejected while "0.001" passes, and a price of "0.009" is rejected while
     * "0.01" passes. The photo checks come last.
     */
    private void commit() {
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
        if (etWeight.getText().toString().trim().isEmpty()) {
            showToast("请输入重量");
            return;
        }
        if (Double.parseDouble(etWeight.getText().toString().trim()) < 0.001) {
            showToast("重量必须大于0.001kg");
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
        if (phototUrl1.isEmpty()) {
            showToast("请上传动物检验合格证");
            return;
        }
        if (phototUrl2.isEmpty()) {
            showToast("请上传肉品检验合格证");
            return;
        }
        // The button stays disabled until updataAddInventoryUi or updateAddError enables it again,
        // so a second submit cannot start while one is pending.
        tvCommit.setEnabled(false);
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostAddInventoryBean bean = new PostAddInventoryBean();
        // This form always sends stock type 1.
        bean.setStock_type(1);
        bean.setGoods_place(tvAddress.getText().toString());
        bean.setArea_code(areaCode);
        bean.setProvince_code(provinceCode);
        bean.setCity_code(cityCode);
        bean.setSupplierShopName(etStore.getText().toString());
        bean.setSupplier_name(etStoreName.getText().toString());
        bean.setCar_number(etCar.getText().toString());
        bean.setStock_product_weight(etWeight.getText().toString());
        bean.setStock_goods_price(etPrice.getText().toString());
        bean.setAnimal_check_url(phototUrl1);
        bean.setQuality_check_url(phototUrl2);
        // The form is turned into JSON, encoded with DesUtil and the key from
        // StringUtils.getKey(), and placed in PostParams next to uNo and dNo.
        // AppUtils.base64Params then turns the whole PostParams into one string, which is the only
        // value in the "data" map sent to the presenter.
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String data = AppUtils.base64Params(params);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        Loading.show(getActivity(), "提交中...");
        mPresenter.addInventory(map);
    }

    /**
     * Success path: enable the button again, show a toast and finish the host activity. A new
     * entry (bean null) posts "addStock" and opens InventoryManageActivity, while a copied entry
     * posts only "editStock".
     */
    @Override
    public void updataAddInventoryUi() {
        // tvCommit is checked for null because unbind() sets the bound views to null, and the
        // callback can arrive after that.
        if (tvCommit != null) {
            tvCommit.setEnabled(true);
        }
        showToast("添加成功");
        getActivity().finish();
        if (bean == null) {
            EventBus.getDefault().post(new MessageEvent("addStock"));
            startActivity(new Intent(getActivity(), InventoryManageActivity.class));
        } else {
            EventBus.getDefault().post(new MessageEvent("editStock"));
        }

    }

    /**
     * On failure only the button is enabled again, and all entered data and uploaded URLs stay in
     * place so the user can retry.
     */
    @Override
    public void updateAddError() {
        if (tvCommit != null) {
            tvCommit.setEnabled(true);
        }

    }

    @Override
    public void updataweightorunitUi(WeightOrUnitBean bean) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new AddInventoryPresenter();
    }

    @Override
    public void getLoadView(LoadDataView view) {

    }

    /**
     * Ignores any other request code. A null Intent, as when the picker returns no picture, ends
     * the method without uploading.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHOTO1_REQUEST_CODE || requestCode == PHOTO2_REQUEST_CODE) {
            if (data == null) return;
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String image = pictureBean.getPath();
            File mOutPutFile = new File(image);
            try {
                // Compresses to at most 640x480 JPEG at quality 60 in the public Pictures
                // directory, writing to the original file name plus "-compress". If that throws
                // IOException, the original uncompressed file is uploaded instead.
                mOutPutFile = new Compressor(mContext)
                        .setMaxWidth(640).setMaxHeight(480)
                        .setQuality(60).setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(mOutPutFile, mOutPutFile.getName() + "-compress");
            } catch (IOException e) {
                e.printStackTrace();
                mOutPutFile = new File(image);
            }
            // The upload's "data" part carries only the base64-encoded uNo and dNo, with no DES
            // payload, and the image goes in a separate "file" part.
            PostParams params = new PostParams();
            params.setdNo(StringUtils.getdNo());
            params.setuNo(StringUtils.getuNo());
            String data0 = AppUtils.base64Params(params);
            //创建RequestBody
            RequestBody body0 = RequestBody.create(MediaType.parse("image/jpeg"), mOutPutFile);
            //创建 MultipartBody
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("data", data0).addFormDataPart("file", mOutPutFile.getName(), body0)
                    .build();

            // The response is decoded in two steps. AppUtils.desDatas turns the outer data into
            // JSON for an inner BaseBean. If that inner state is "0000", its data is decoded with
            // DesUtil into an UploadFileBean, whose URL is stored and shown in the slot chosen by
            // the captured requestCode. Any other state shows the inner message and leaves the URL
            // as it was.
            RetrofitCreateHelper.createApi(AppApi.class, "http://api.example/").singlePart(body)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            String data = AppUtils.desDatas(bean.getData());
                            Log.e("upload", "data" + data);
                            BaseBean bean0 = new Gson().fromJson(data, BaseBean.class);
                            if (bean0.getState().equals("0000")) {
                                String json = DesUtil.decode(bean0.getData());
                                Log.e("upload", "json" + json);
                                UploadFileBean bean1 = new Gson().fromJson(json, UploadFileBean.class);
                                if (requestCode == PHOTO1_REQUEST_CODE) {
                                    phototUrl1 = bean1.getUrl();
                                    GlideLoadUtil.loadNormalImage(ivPhoto1, phototUrl1);

                                } else if (requestCode == PHOTO2_REQUEST_CODE) {
                                    phototUrl2 = bean1.getUrl();
                                    GlideLoadUtil.loadNormalImage(ivPhoto2, phototUrl2);
                                }

                            } else {
                                ToastUtils.showToast(bean0.getMsg());
                            }
                        }
                    }, new BaseErrorObserver());

        }
    }

    /**
     * Parallel tables indexed [province][city][area]. The name lists provinces, citys and areas
     * feed the picker wheels, and cityBeans and areaBeans give the codes at the same positions.
     * They are filled once, on the first call to getDistrictBean.
     */
    List<List<CitysListBean.ListBean.CityBean>> cityBeans = new ArrayList<>();
    List<List<List<CitysListBean.ListBean.CityBean.AreaBean>>> areaBeans = new ArrayList<>();
    List<String> provinces = new ArrayList<>();
    List<List<String>> citys = new ArrayList<>();
    List<List<List<String>>> areas = new ArrayList<>();
    private CitysListBean citysListBean;


    /**
     * The first call reads and parses the assets file, fills the tables and caches citysListBean.
     * Later calls skip straight to showCityChoose, so the lists are never appended twice.
     */
    public void getDistrictBean() {
        AppUtils.hideSoftInput(etStore);
        if (citysListBean != null) {
            showCityChoose();
        } else {
            String json = getJson("city_code.json");
            CitysListBean citysListBean = new Gson().fromJson(json, CitysListBean.class);
            this.citysListBean = citysListBean;
            if (citysListBean != null) {
                if (citysListBean != null) {
                    for (int i = 0; i < citysListBean.getList().size(); i++) {
                        provinces.add(citysListBean.getList().get(i).getName());
                        List<String> cityNameList = new ArrayList<>();
                        List<CitysListBean.ListBean.CityBean> cityBeanList = new ArrayList<>();
                        List<List<String>> areaNameList = new ArrayList<>();
                        List<List<CitysListBean.ListBean.CityBean.AreaBean>> areaBeanList = new ArrayList<>();
                        for (int j = 0; j < citysListBean.getList().get(i).getCity().size(); j++) {
                            cityNameList.add(citysListBean.getList().get(i).getCity().get(j).getName());
                            cityBeanList.add(citysListBean.getList().get(i).getCity().get(j));
                            List<String> areaNameList1 = new ArrayList<>();
                            List<CitysListBean.ListBean.CityBean.AreaBean> areaBeans1 = new ArrayList<>();
                            // A city without an area list gets one placeholder: an empty name and
                            // a blank AreaBean. This keeps index 0 valid for the third wheel, and
                            // showCityChoose treats the empty name as "no area" and uses the
                            // city's code instead.
                            if (citysListBean.getList().get(i).getCity().get(j).getArea() != null) {
                                for (int k = 0; k < citysListBean.getList().get(i).getCity().get(j).getArea().size(); k++) {
                                    areaNameList1.add(citysListBean.getList().get(i).getCity().get(j).getArea().get(k).getName());
                                    areaBeans1.add(citysListBean.getList().get(i).getCity().get(j).getArea().get(k));
                                }
                            } else {
                                areaNameList1.add("");
                                areaBeans1.add(new CitysListBean.ListBean.CityBean.AreaBean());
                            }
                            areaNameList.add(areaNameList1);
                            areaBeanList.add(areaBeans1);
                        }
                        areas.add(areaNameList);
                        citys.add(cityNameList);
                        cityBeans.add(cityBeanList);
                        areaBeans.add(areaBeanList);
                    }
                    showCityChoose();
                }
            }

        }
    }


    /**
     * 从assets读取省市区json数据
     *
     * @param fileName json文件名
     * @return String JSON
     */
    public String getJson(String fileName) {
        // Lines are joined with no separator, which does not change the meaning of JSON. On
        // IOException the method returns whatever was read before the error.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager am = getActivity().getAssets();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void showCityChoose() {
        // The three positions index the parallel tables. Example: province 0, city 2 with the
        // placeholder area means the area name is empty, so the text becomes "province city" and
        // areaCode takes cityBeans[0][2]'s code. With a real area at position 1, the text adds
        // that area's name and areaCode comes from areaBeans[0][2][1]. provinceCode and cityCode
        // are set from the same positions in both cases.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (areas.get(options1).get(options2).size() == 0 || areas.get(options1).get(options2).get(options3) == null
                    || areas.get(options1).get(options2).get(options3).isEmpty()) {
                tvAddress.setText(provinces.get(options1) + " " + citys.get(options1).get(options2));
                areaCode = cityBeans.get(options1).get(options2).getCode();

            } else {
                String tx = provinces.get(options1)
                        + " " + citys.get(options1).get(options2)
                        + " " + areas.get(options1).get(options2).get(options3);
                tvAddress.setText(tx);
                areaCode = areaBeans.get(options1).get(options2).get(options3).getCode();
            }
            provinceCode = citysListBean.getList().get(options1).getCode();
            cityCode = cityBeans.get(options1).get(options2).getCode();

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
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)//设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The three name lists must have the same shape as cityBeans and areaBeans, or the
        // positions in the callback would point to the wrong codes.
        pvOptions.setPicker(provinces, citys, areas);
        pvOptions.show();


    }

}
