/*
 * Shows a centred dialog where the user picks a unit (kilograms or pieces), picks a spec from a
 * three-column grid and types a quantity for one goods category. initView reads the category id,
 * the oversold flag and the AddGoodsBean from the arguments, wires every listener, and requests
 * the spec list for the starting unit; the reply fills the adapter. Tapping a spec copies its id
 * and counts into fields that the commit handler packs into a CommodityBean. With the oversold
 * flag "1" the bean goes straight to the listener; otherwise postAddOrder sends it to the server,
 * and the listener runs only after a successful reply.
 */
package com.talrator.app.huideduo.android.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.SoeceListAda;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.AddGoodsBean;
import com.talrator.app.huideduo.android.bean.CommodityBean;
import com.talrator.app.huideduo.android.bean.DefultBean;
import com.talrator.app.huideduo.android.bean.SpeceDetialBean;
import com.talrator.app.huideduo.android.presenter.NormDialogListener;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GsonUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReplenDialogFragment extends DialogFragment {
    private String TAG = "NormDialogFragment";
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.shop_pieces)
    TextView shopPieces;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.norm_weight)
    RadioButton normWeight;
    @BindView(R.id.norm_pieces)
    RadioButton normPieces;
    @BindView(R.id.norm_gadiogroup)
    RadioGroup normGadiogroup;
    @BindView(R.id.norm_rcy)
    RecyclerView normRcy;
    @BindView(R.id.norm_num)
    EditText normNum;
    @BindView(R.id.norm_num_text)
    TextView normNumText;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.tv_isoversold)
    TextView tv_isoversold;
    private SoeceListAda soeceListAda;
    List<SpeceDetialBean.DataBean> list = new ArrayList<>();
    /**
     * Empty means no spec is selected, and commit refuses to proceed; it is reset whenever the
     * unit changes so a spec from the other unit's list cannot be submitted.
     */
    private String specsId="";
    private long msrNum;
    private long msrdNum;
    private String sprdNum = "";
    private NormDialogListener listener;
    private AddGoodsBean addGoodsBean;
    /**
     * 0 turns on the weight input check in the text watcher; unit holds the same value and is what
     * gets sent with the order.
     */
    private int unitFlag;
    private String categoryId="";
    private String isOverSold="";
    private int unit;

    /**
     * The bundle keys here must match the ones initView reads back; the listener is not stored in
     * the bundle and must be set separately with setListener.
     */
    public static ReplenDialogFragment newInstance(String isOverSold, String categoryId, AddGoodsBean addGoodsBean) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("isOverSold", isOverSold);
        bundle.putSerializable("addgoodsbean", addGoodsBean);
        ReplenDialogFragment fragment = new ReplenDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public NormDialogListener getListener() {
        return listener;
    }

    public void setListener(NormDialogListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window background is made transparent so that only the inflated layout's own drawing
        // shows around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View viewContent = inflater.inflate(R.layout.dialog_replen, null);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this, viewContent);
        initView();
        return viewContent;
    }

    private void initView() {
        categoryId= getArguments().getString("categoryId");
        isOverSold= getArguments().getString("isOverSold");
        if(isOverSold.equals("1")){
            tv_isoversold.setVisibility(View.VISIBLE);
        }
        addGoodsBean= (AddGoodsBean) getArguments().getSerializable("addgoodsbean");
        // The first data entry decides the starting unit. setChecked here runs before the radio
        // group listener is attached further down, so it does not fire that listener and request
        // the spec list a second time.
        if(addGoodsBean.getData().get(0).getUnitState().equals("0")){
            normWeight.setChecked(true);
            postSpeceList(categoryId,"0");
            setValue(0);
            unitFlag=0;
            unit=0;
            // Nine characters fits the widest value judgeNumber allows in weight mode, e.g.
            // "12345.678" (five integer digits, the point, three decimals).
            normNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            normNum.setFilters(new InputFilter[] {new InputFilter.LengthFilter(9)});
        }else{
            normPieces.setChecked(true);
            postSpeceList(categoryId,"1");
            setValue(1);
            unitFlag=1;
            unit=1;
            // Pieces accept whole numbers only, up to five digits.
            normNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            normNum.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
        }

        // A radio button is made visible only when some entry carries its unit state; a state that
        // never occurs leaves its button at its layout visibility.
        for(AddGoodsBean.DataBean dataBean:addGoodsBean.getData()){
            if(dataBean.getUnitState().equals("0")){
                normWeight.setVisibility(View.VISIBLE);
            }
            if(dataBean.getUnitState().equals("1")){
                normPieces.setVisibility(View.VISIBLE);
            }
        }

        soeceListAda=new SoeceListAda();

        normRcy.setLayoutManager(new GridLayoutManager(getActivity(),3));
        normRcy.setAdapter(soeceListAda);

        // Single selection: every item is cleared, then the tapped one is marked, and its spec id,
        // stock counts and the three msr/msrd/sprd values are kept for the commit.
        soeceListAda.setOnItemOnListener((view, position) -> {
                for (int i = 0; i < list.size(); i++) {
                    soeceListAda.getDataList().get(i).setSelect(false);
                }
                soeceListAda.getDataList().get(position).setSelect(true);
                specsId=soeceListAda.getDataList().get(position).getSpecsId();
                soeceListAda.notifyDataSetChanged();
                shopPieces.setText("库房：" + soeceListAda.getDataList().get(position).getRepertoryNum());
                num.setText("已售待出库：" + soeceListAda.getDataList().get(position).getDeliveryNum());
                msrNum = soeceListAda.getDataList().get(position).getMsrNum();
                msrdNum = soeceListAda.getDataList().get(position).getMsrdNum();
                sprdNum = soeceListAda.getDataList().get(position).getSprdNum();
        });
        closeImg.setOnClickListener(view -> {
            dismiss();
        });

        // Switching unit reloads the spec list for that unit, swaps the input type and length
        // limit, and clears specsId; the stock labels and msr values from the old selection are
        // left as they were.
        normGadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.norm_weight:
                        postSpeceList(categoryId,"0");
                        setValue(0);
                        normNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        normNum.setFilters(new InputFilter[] {new InputFilter.LengthFilter(9)});
                        unitFlag=0;
                        unit=0;
                        specsId="";
                        break;
                    case R.id.norm_pieces:
                        postSpeceList(categoryId,"1");
                        setValue(1);
                        unitFlag=1;
                        unit=1;
                        specsId="";
                        normNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                        normNum.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
                        break;

                }
            }
        });
        normNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only weight mode needs the decimal check; pieces mode already allows digits only
                // through its input type.
                if(unitFlag==0){
                    judgeNumber(s, normNum, 5, 3);
                }
            }
        });

        // The checks run in this order: double-tap guard, empty quantity, a limit of 10000 (e.g.
        // "10000.5" parses to 10000.5 and is rejected), then a chosen spec.
        tvCommit.setOnClickListener(v -> {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (normNum.getText().toString().trim().equals("")) {
                        ToastUtils.showToast("请输入购买数量");
                        return;
                    }

                    if (Float.parseFloat(normNum.getText().toString().trim()) > 10000) {
                        ToastUtils.showToast("购买数量不能超出10000公斤");
                        return;
                    }
                    if (specsId.isEmpty()) {
                        ToastUtils.showToast("请选择规格");
                        return;
                    }
                    // Money and price are always "0" here; category and sub-category come from the
                    // first data entry, as in setValue.
                    CommodityBean commodityBean = new CommodityBean();
                    commodityBean.setMsrNum(msrNum);
                    commodityBean.setMsrdNum(msrdNum);
                    commodityBean.setSprdNum(sprdNum);
                    commodityBean.setSpecsId(specsId);
                    commodityBean.setCategoryId(categoryId);
                    commodityBean.setUnit(unit);
                    commodityBean.setQuantity(normNum.getText().toString().trim());
                    commodityBean.setMoney("0");
                    commodityBean.setPrice("0");
                    commodityBean.setCategory(addGoodsBean.getData().get(0).getCategory());
                    commodityBean.setSubCategory(addGoodsBean.getData().get(0).getSubCategory());
                    // With the oversold flag the bean skips the server call and is handed straight
                    // to the listener.
                    if(isOverSold.equals("1")){
                        if (listener != null) {
                            listener.confirm(commodityBean);
                        }
                        dismiss();
                    }else{
                        postAddOrder(commodityBean);
                    }
                }
                );
    }

    /**
     * Builds a JSON map of the order fields and encodes it with DesUtil under
     * StringUtils.getKey(). The result is wrapped by AppUtils.base64Params and posted as the
     * single "data" field. The reply is unwrapped in the same layers in reverse. Only a state of
     * "0000" followed by a decoded code of 0 notifies the listener and closes the dialog; a
     * non-zero code shows the server message, and any other outcome leaves the dialog open.
     */
    private void postAddOrder(CommodityBean bean) {
        PostParamsClod paramsClod = new PostParamsClod();
        paramsClod.setuNo(StringUtils.getuNo());
        paramsClod.setdNo(StringUtils.getdNo());
        paramsClod.setUrl("/createOrder/addOrder");
        Map<String, String> defult = new ArrayMap<>();
        defult.put("categoryId",bean.getCategoryId());
        defult.put("msrNum",bean.getMsrNum()+"");
        defult.put("msrdNum",bean.getMsrdNum()+"");
        defult.put("quantity",bean.getQuantity());
        defult.put("specsId",bean.getSpecsId());
        defult.put("unit",bean.getUnit()+"");
        String js = new Gson().toJson(defult);
        paramsClod.setData(DesUtil.encode(StringUtils.getKey(), js));
        String j = AppUtils.base64Params(paramsClod);
        Map<String, String> data = new ArrayMap<>();
        data.put("data", j);
        RetrofitCreateHelper.createApi(AppApi.class, "http://api.example/").post("coldChain/api", data)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(baseBean -> {
                    String de = AppUtils.desDatas(baseBean.getData());
                    BaseBean base = new GsonUtils().getGson().fromJson(de, BaseBean.class);
                    if (base.getState().equals("0000")) {
                        String ba = base.getData();
                        String decode = DesUtil.decode(StringUtils.getKey(), ba);
                        if (StringUtil.isEmpty(decode)) {
                            return;
                        }
                        Log.e(TAG, "商品规格 decode:" + decode);
                        DefultBean defultBean = new GsonUtils().getGson().fromJson(decode, DefultBean.class);
                        if (defultBean.getCode() == 0) {
                            if (listener != null) {
                                listener.confirm(bean);
                            }
                            dismiss();
                        }else{
                            ToastUtils.showToast(defultBean.getMsg());
                        }
                    }

                }, throwable -> {

                });
    }

    /**
     * The header shows the sub-category, then the category in full-width brackets; the unit label
     * is 公斤 for weight (0) and 件 for anything else.
     */
    private void setValue(int i) {
        name.setText(addGoodsBean.getData().get(0).getSubCategory());
        subject.setText("（" + addGoodsBean.getData().get(0).getCategory() + "）");
        if (i == 0) {
            normNumText.setText("公斤");
        } else {
            normNumText.setText("件");
        }

    }


    /**
     * 获取商品规格
     */
    private void postSpeceList(String id,String unit) {
        PostParamsClod paramsClod = new PostParamsClod();
        paramsClod.setuNo(StringUtils.getuNo());
        paramsClod.setdNo(StringUtils.getdNo());
        paramsClod.setUrl("/createOrder/specsDetail");
        Map<String, String> defult = new ArrayMap<>();
        defult.put("categoryId", id);
        defult.put("unit", unit);
        defult.put("state", "0");
        String js = new Gson().toJson(defult);
        paramsClod.setData(DesUtil.encode(StringUtils.getKey(), js));
        String j = AppUtils.base64Params(paramsClod);
        Map<String, String> data = new ArrayMap<>();
        data.put("data", j);
        RetrofitCreateHelper.createApi(AppApi.class, "http://api.example/").post("coldChain/api", data)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(baseBean -> {
                    String de = AppUtils.desDatas(baseBean.getData());
                    BaseBean base = new GsonUtils().getGson().fromJson(de, BaseBean.class);
                    if (base.getState().equals("0000")) {
                        String ba = base.getData();
                        String decode = DesUtil.decode(StringUtils.getKey(), ba);
                        if (StringUtil.isEmpty(decode)) {
                            return;
                        }
                        Log.e(TAG, "decode:" + decode);
                        SpeceDetialBean speceDetialBean = new GsonUtils().getGson().fromJson(decode, SpeceDetialBean.class);
                        // The reply replaces both the field list and the adapter contents, so a
                        // selection made before the reply arrives points into the old list.
                        list = speceDetialBean.getData();
                        soeceListAda.resetItems(list);
                    }

                }, throwable -> {

                });
    }

    /**
     * The dialog window exists by now, so its size can be set: the width is 90% of the display
     * width (e.g. 1080 px gives 972 px), the height wraps the content, and the window is centred.
     */
    @Override
    public void onResume() {
        super.onResume();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (display.getWidth() * 0.9);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    /**
     * Limits a decimal entry to contendNumber integer digits and floatNumber decimals by undoing
     * the keystroke that broke a rule. Each edit to s re-enters afterTextChanged, which then
     * checks the shortened text again.
     */
    public static void judgeNumber(Editable s, EditText number,
                                   int contendNumber, int floatNumber) {


        String a = s.toString();

        int i = a.indexOf(".");
        int selectionStart = number.getSelectionStart();
        int k = 0;
        // Counts the dots: a.indexOf(".", j) equals j only when the character at j is a dot, so k
        // ends as the number of dots.
        for (int j = 0; j < a.length(); j++) {

            if (j == a.indexOf(".", j)) {
                k++;
            }
        }

        if (k > 1) {
            // The offending character is taken to be the one just before the cursor, i.e. the one
            // just typed; e.g. typing a second dot into "1.2" removes that dot.
            s.delete(selectionStart - 1, selectionStart);
            return;
        }
        if (a.toString().length() >= 1) {
            // A leading dot is removed, so the text always starts with a digit.
            if (a.startsWith(".")) {

                s.replace(0, 1, "");
                return;
            }
        }
        if (i < 0) {
            if (a.length() <= contendNumber) {

                return;
            } else {

                return;
            }
        } else {
            // The index of the dot equals the number of integer digits; e.g. with 5 allowed,
            // "123456.1" has the dot at index 6 and the last keystroke is undone.
            if (i > contendNumber) {
                s.delete(selectionStart - 1, selectionStart);
                return;
            } else {
                // The digits after the dot number a.length() - i - 1; e.g. "12.3456" gives 7 - 2 -
                // 1 = 4, which is more than 3, so the last keystroke is undone.
                if (a.length() - i - 1 > floatNumber) {

                    s.delete(selectionStart - 1, selectionStart);
                    return;
                } else {

                    return;
                }
            }
        }
    }
}
