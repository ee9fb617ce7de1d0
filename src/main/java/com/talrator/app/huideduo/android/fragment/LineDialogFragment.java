/*
 * Shows a dialog for picking a product spec, a quantity and a unit price, and hands the result to
 * a NormDialogListener as a CommodityBean. initView reads the arguments and takes the starting
 * unit (weight or pieces) from the first AddGoodsBean entry. It then fetches the specs for that
 * unit and wires the radio group, the spec grid, two text watchers and the commit button.
 * Switching unit fetches specs again, clears both inputs and the chosen spec, and changes the
 * input limits. The watchers trim input through judgeNumber and keep the total equal to quantity
 * times price; commit checks the inputs, builds the bean, calls the listener and dismisses.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LineDialogFragment extends DialogFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.shop_pieces)
    TextView shopPieces;

    @BindView(R.id.norm_price)
    EditText normPrice;
    @BindView(R.id.norm_price_text)
    TextView normPriceText;
    @BindView(R.id.for_name)
    TextView forName;
    @BindView(R.id.norm_money)
    TextView normMoney;
    @BindView(R.id.norm_commit)
    TextView normCommit;


    @BindView(R.id.close_img)
    ImageView closeImg;
    /**
     * Grid adapter for spec items; each spec fetch replaces its data, and its select flags mark
     * the single chosen spec.
     */
    private SoeceListAda soeceListAda;
    @BindView(R.id.norm_gadiogroup)
    RadioGroup normGadiogroup;
    /**
     * Read from the arguments in initView; every use reads getData().get(0) for names, category
     * and starting unit, so the list must hold at least one entry.
     */
    private AddGoodsBean addGoodsBean;


    @BindView(R.id.norm_weight)
    RadioButton normWeight;
    @BindView(R.id.norm_pieces)
    RadioButton normPieces;
    private String TAG = "NormDialogFragment";
    /**
     * 0 for weight and 1 for pieces; it only chooses the digit limits the text watchers apply,
     * while unit carries the same value into the CommodityBean.
     */
    private int priceMode;
    @BindView(R.id.norm_rcy)
    RecyclerView normRcy;
    /**
     * Latest spec list from postSpeceDetail, the same list handed to the adapter, so its size
     * matches the adapter's data list that the click handler walks.
     */
    List<SpeceDetialBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.norm_num_text)
    TextView normNumText;
    @BindView(R.id.norm_num)
    EditText normNum;
    /**
     * -1 until initView sets it to 0 or 1 from the first data entry.
     */
    private int unit = -1;
    /**
     * Empty means no spec is selected; it is cleared on every unit switch and checked before
     * commit.
     */
    private String specsId = "";
    private String sprdNum = "";

    private String categoryId = "";

    /**
     * Packs the arguments into a Bundle so they survive fragment re-creation; categoryId and
     * addGoodsBean are read back in initView.
     */
    public static LineDialogFragment newInstance(String isOverSold, String categoryId, AddGoodsBean addGoodsBean) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("isOverSold", isOverSold);
        args.putSerializable("addgoodsbean", addGoodsBean);
        LineDialogFragment fragment = new LineDialogFragment();
        fragment.setArguments(args);
        return fragment;

    }

    private NormDialogListener listener;

    public NormDialogListener getListener() {
        return listener;
    }

    /**
     * Held only in this field; when it is null, commit and a successful order still dismiss the
     * dialog but notify no one.
     */
    public void setListener(NormDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Transparent window background so only the inflated layout's own drawing shows around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_line, null);
        // Binding must run before initView, which reads and wires every bound view.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }


    /**
     * Copied from the spec last tapped in the grid and passed on unchanged in the CommodityBean.
     */
    private long msrNum;
    private long msrdNum;

    private void initView() {
        categoryId = getArguments().getString("categoryId");
        addGoodsBean = (AddGoodsBean) (getArguments().getSerializable("addgoodsbean"));

        // The first entry decides the starting unit: "0" starts in weight mode with decimal
        // quantities up to 9 characters, anything else starts in pieces mode with whole numbers up
        // to 5 characters. The button is checked before the group's listener is registered below,
        // so no change event fires and the spec fetch is called directly.
        if (addGoodsBean.getData().get(0).getUnitState().equals("0")) {
            normWeight.setChecked(true);
            postSpeceDetail(categoryId + "", "0");
            setValue(0);
            priceMode = 0;
            unit = 0;
            normNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            normNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

            normPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            normPieces.setChecked(true);
            postSpeceDetail(categoryId, "1");
            setValue(1);

            priceMode = 1;
            unit = 1;
            normNum.setInputType(InputType.TYPE_CLASS_NUMBER);

            normPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            normNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        }

        // Each unit button is made visible only if some entry carries its unit state, so a product
        // sold one way offers just that option.
        for (AddGoodsBean.DataBean dataBean : addGoodsBean.getData()) {
            if (dataBean.getUnitState().equals("0")) {
                normWeight.setVisibility(View.VISIBLE);
            }
            if (dataBean.getUnitState().equals("1")) {
                normPieces.setVisibility(View.VISIBLE);
            }

        }

        soeceListAda = new SoeceListAda();
        normRcy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        normRcy.setAdapter(soeceListAda);
        // Single selection: clears every item's flag, marks the tapped one, redraws the grid and
        // copies its spec id, store count and stock numbers into the fields read at commit.
        soeceListAda.setOnItemOnListener((viewId, position) -> {
            for (int i = 0; i < list.size(); i++) {
                soeceListAda.getDataList().get(i).setSelect(false);
            }
            soeceListAda.getDataList().get(position).setSelect(true);
            specsId = soeceListAda.getDataList().get(position).getSpecsId();
            soeceListAda.notifyDataSetChanged();
            shopPieces.setText("店面：" + soeceListAda.getDataList().get(position).getStoryeNum());
            msrNum = soeceListAda.getDataList().get(position).getMsrNum();
            msrdNum = soeceListAda.getDataList().get(position).getMsrdNum();

            sprdNum = soeceListAda.getDataList().get(position).getSprdNum();

        });
        closeImg.setOnClickListener(view -> dismiss());
        // Clearing both inputs first fires the text watchers, which then blank the total; the spec
        // id is reset because the grid is about to show the other unit's specs.
        normGadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                normNum.setText("");
                normPrice.setText("");

                switch (checkedId) {
                    case R.id.norm_pieces:
                        postSpeceDetail(categoryId + "", "1");
                        setValue(1);
                        normNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                        normPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        //数量最多输入5位
                        normNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                        priceMode = 1;
                        unit = 1;
                        specsId = "";
                        break;
                    case R.id.norm_weight:
                        postSpeceDetail(categoryId + "", "0");
                        setValue(0);
                        normNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        normNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        normPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        priceMode = 0;
                        unit = 0;
                        specsId = "";

                        break;
                }

            }
        });


        normNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In weight mode the quantity is held to 5 whole digits and 3 decimals; pieces
                // mode relies on the integer input type and the 5-character length filter instead.
                if (priceMode == 0) {
                    judgeNumber(s, normNum, 5, 3);
                }
                // The total is quantity times price rounded half-up to 2 places, for example 2.5 ×
                // 3.33 = 8.325 shown as 8.33; a parse failure is printed and leaves the previous
                // total in place.
                if (!StringUtils.isEmpty(normNum.getText().toString()) && !StringUtils.isEmpty(normPrice.getText().toString())) {
                    try {
                        BigDecimal b1 = new BigDecimal(normNum.getText().toString().trim());
                        BigDecimal b2 = new BigDecimal(normPrice.getText().toString().trim());
                        BigDecimal b3 = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
                        normMoney.setText(b3.toPlainString());
                    } catch (Exception e) {
                        System.out.println(e);
                    }

                }
                // Either field empty blanks the total, which commit then treats as incomplete
                // input.
                if (StringUtils.isEmpty(normNum.getText().toString()) || StringUtils.isEmpty(normPrice.getText().toString())) {
                    normMoney.setText("");
                }
            }
        });

        normPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Price allows 3 whole digits in weight mode and 4 in pieces mode, with 2 decimals
                // in both.
                if (priceMode == 0) {
                    judgeNumber(s, normPrice, 3, 2);
                } else {
                    judgeNumber(s, normPrice, 4, 2);
                }

                // Same total computation as the quantity watcher, so editing either field keeps
                // the total current.
                if (!StringUtils.isEmpty(normNum.getText().toString()) && !StringUtils.isEmpty(normPrice.getText().toString())) {
                    try {
                        BigDecimal b1 = new BigDecimal(normNum.getText().toString().trim());
                        BigDecimal b2 = new BigDecimal(normPrice.getText().toString().trim());
                        BigDecimal b3 = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
                        normMoney.setText(b3.toPlainString());
                    } catch (Exception e) {
                        System.out.println(e);
                    }

                }
                if (StringUtils.isEmpty(normNum.getText().toString()) || StringUtils.isEmpty(normPrice.getText().toString())) {
                    normMoney.setText("");
                }
            }
        });
        // Checks run in order and stop at the first failure with a toast: repeated tap, empty
        // quantity, quantity over 10000, empty total, no spec chosen.
        normCommit.setOnClickListener(view -> {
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

            if (normMoney.getText().toString().trim().equals("")) {
                ToastUtils.showToast("请补充完整信息");
                return;
            }
            if (specsId.isEmpty()) {
                ToastUtils.showToast("请选择规格");
                return;
            }
            // The bean carries the trimmed strings for price, quantity and total as typed, plus
            // category names from the first data entry.
            CommodityBean commodityBean = new CommodityBean();
            commodityBean.setMsrNum(msrNum);
            commodityBean.setMsrdNum(msrdNum);
            commodityBean.setSprdNum(sprdNum);
            commodityBean.setSpecsId(specsId);
            commodityBean.setCategoryId(categoryId);
            commodityBean.setUnit(unit);
            commodityBean.setPrice(normPrice.getText().toString().trim());
            commodityBean.setQuantity(normNum.getText().toString().trim());
            commodityBean.setMoney(normMoney.getText().toString().trim());
            commodityBean.setCategory(addGoodsBean.getData().get(0).getCategory());
            commodityBean.setSubCategory(addGoodsBean.getData().get(0).getSubCategory());

            // The dialog is dismissed even with no listener set, and the selection is then
            // dropped.
            if (listener != null) {
                listener.confirm(commodityBean);
            }
            dismiss();

        });

    }

    /**
     * Sends the chosen spec, quantity and unit as an order request; on a response code of 0 it
     * notifies the listener and dismisses, otherwise it shows the server's message.
     */
    private void postAddOrder(CommodityBean commodityBean) {
        PostParamsClod clod = new PostParamsClod();
        clod.setuNo(StringUtils.getuNo());
        clod.setdNo(StringUtils.getdNo());
        clod.setUrl("/createOrder/addOrder");
        // The request fields go into a JSON map that is DES-encoded with the app key, wrapped with
        // uNo, dNo and the target path, then base64-encoded into the single "data" form field.
        Map<String, String> map2 = new ArrayMap<>();
        map2.put("categoryId", commodityBean.getCategoryId());
        map2.put("msrNum", commodityBean.getMsrNum() + "");
        map2.put("msrdNum", commodityBean.getMsrdNum() + "");
        map2.put("quantity", commodityBean.getQuantity());
        map2.put("specsId", commodityBean.getSpecsId());
        map2.put("unit", commodityBean.getUnit() + "");

        clod.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map2)));
        String encoded = AppUtils.base64Params(clod);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", encoded);
        AppApi api = RetrofitCreateHelper.createApi(AppApi.class, "http://app.service.example/");
        api.post("coldChain/api", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(payOrderBaseBean -> {
                    // The response is unwrapped in layers: desDatas on the envelope, then a
                    // BaseBean whose state must be "0000" before its data is DES-decoded and
                    // parsed; any other state, an empty decode or a network error ends silently.
                    String jsonStr = AppUtils.desDatas(payOrderBaseBean.getData());
                    BaseBean bean = new GsonUtils().getGson().fromJson(jsonStr, BaseBean.class);
                    if (bean.getState().equals("0000")) {

                        String decodeStr = DesUtil.decode(StringUtils.getKey(), bean.getData());
                        if (StringUtil.isEmpty(decodeStr)) return;
                        Log.e(TAG, "商品规格 decode:" + decodeStr);
                        DefultBean data = new GsonUtils().getGson().fromJson(decodeStr, DefultBean.class);
                        if (data.getCode() == 0) {
                            if (listener != null) {
                                listener.confirm(commodityBean);
                            }
                            dismiss();
                        } else {
                            ToastUtils.showToast(data.getMsg());
                        }

                    }

                }, throwable -> {
                });

    }


    /**
     * Fills the title and subtitle from the first data entry and sets the unit labels to kilograms
     * for 0 and pieces for any other value.
     */
    private void setValue(int unit) {
        name.setText(addGoodsBean.getData().get(0).getSubCategory());
        subject.setText("（" + addGoodsBean.getData().get(0).getCategory() + "）");

        if (unit == 0) {
            normNumText.setText("公斤");
            normPriceText.setText("元/公斤");
        } else {
            normNumText.setText("件");
            normPriceText.setText("元/件");
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;                   //高度自适应
        // Wraps the height to the content and sets the width to 90% of the display, for example
        // 1080 px gives 972 px.
        p.width = (int) (d.getWidth() * 0.9);                     //宽度设置为屏幕的0.9
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);                                     //设置生效
    }

    //获取规格详情
    private void postSpeceDetail(String categoryId, String speceTypeId) {
        // Same encoding as postAddOrder, asking for the specs of one category and unit with state
        // "1"; the reply arrives asynchronously and replaces the grid's contents.
        PostParamsClod clod = new PostParamsClod();
        clod.setuNo(StringUtils.getuNo());
        clod.setdNo(StringUtils.getdNo());
        clod.setUrl("/createOrder/specsDetail");
        Map<String, String> map2 = new ArrayMap<>();
        map2.put("categoryId", categoryId);
        map2.put("unit", speceTypeId);
        map2.put("state", "1");


        clod.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map2)));
        String encoded = AppUtils.base64Params(clod);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", encoded);
        AppApi api = RetrofitCreateHelper.createApi(AppApi.class, "http://app.service.example/");
        api.post("coldChain/api", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(payOrderBaseBean -> {
                    String jsonStr = AppUtils.desDatas(payOrderBaseBean.getData());
                    BaseBean bean = new GsonUtils().getGson().fromJson(jsonStr, BaseBean.class);
                    if (bean.getState().equals("0000")) {

                        String decodeStr = DesUtil.decode(StringUtils.getKey(), bean.getData());
                        if (StringUtil.isEmpty(decodeStr)) return;
                        Log.e(TAG, "商品规格 decode:" + decodeStr);
                        SpeceDetialBean data = new GsonUtils().getGson().fromJson(decodeStr, SpeceDetialBean.class);
                        // Replaces the list reference and hands the same list to the adapter,
                        // keeping the click handler's loop bound equal to the adapter's size.
                        list = data.getData();
                        soeceListAda.resetItems(list);

                    }

                }, throwable -> {
                });

    }

    //判断输入键盘的数字
    public static void judgeNumber(Editable editable, EditText editText, int intDigits, int decDigits) {
        // Undoes a keystroke that breaks a decimal format of at most intDigits whole digits and
        // decDigits decimals by deleting the character before the cursor. Editing the Editable
        // re-enters afterTextChanged, so the check runs again on the corrected text.
        String s = editable.toString();
        int len = s.indexOf(".");//  第一个小数点前面有几个整数
        int start = editText.getSelectionStart(); //光标 开始的位置
        int k = 0;//记录.的个数
        // Counts dots: indexOf from i returns i exactly when character i is a dot.
        for (int i = 0; i < s.length(); i++) {
            if (i == s.indexOf(".", i)) {
                k++;
            }
        }
        // A second dot is removed by deleting the character just before the cursor, which is the
        // one just typed.
        if (k > 1) {//超过一个小数点就不行
            editable.delete(start - 1, start);
            return;
        }
        //第一个是小数点则删除
        if (s.toString().length() >= 1) {
            String q = s.toString();
            // A leading dot is dropped, so the value never starts with a dot.
            if (q.startsWith(".")) {
                editable.replace(0, 1, "");
                return;
            }
        }
        // Without a dot the text is left as it is in both branches, so whole-number length is
        // bounded only by the field's length filter or input type.
        if (len < 0) {//没有小数
            if (s.length() > intDigits) {
            } else {
                return;
            }
        } else {
            // Example with intDigits 3 and decDigits 2: "1234.5" has its dot at index 4 > 3, and
            // "12.345" has 6 - 2 - 1 = 3 decimals > 2; either way the character before the cursor
            // is deleted.
            if (len > intDigits) {//小数点之前超出允许的长度
                editable.delete(start - 1, start);
                return;
            }
            if (s.length() - len - 1 > decDigits) {//小数点后超出允许的长度
                editable.delete(start - 1, start);
                return;
            }
        }
    }

}
