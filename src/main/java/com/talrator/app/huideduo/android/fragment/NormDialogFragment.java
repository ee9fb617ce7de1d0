/*
 * Shows a dialog for picking a category's specification, unit, quantity and unit price, then
 * either hands the order line back to the caller or submits it to the server first. The arguments
 * from newInstance set the category, the oversold flag and the goods data. initView wires every
 * widget, and the unit radio group drives postSpeceDetail, which refills the spec grid. Tapping a
 * grid item stores the spec id and counts in fields that the commit handler copies into a
 * CommodityBean. The two text watchers keep the total equal to quantity times price, while
 * judgeNumber removes digits past the allowed lengths.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class NormDialogFragment extends DialogFragment {
    /**
     * Receives the finished CommodityBean on commit. It may stay null, and every call site checks
     * for that before using it.
     */
    private NormDialogListener listener;
    private static String TAG = "NormDialogFragment";

    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.for_name)
    TextView forName;

    @BindView(R.id.tv_isoversold)
    TextView tv_isoversold;
    @BindView(R.id.norm_gadiogroup)
    RadioGroup normGadiogroup;
    @BindView(R.id.norm_weight)
    RadioButton normWeight;
    @BindView(R.id.norm_pieces)
    RadioButton normPieces;

    @BindView(R.id.norm_rcy)
    RecyclerView normRcy;

    @BindView(R.id.norm_num)
    EditText normNum;
    @BindView(R.id.norm_num_text)
    TextView normNumText;
    @BindView(R.id.norm_price)
    EditText normPrice;
    @BindView(R.id.norm_price_text)
    TextView normPriceText;
    @BindView(R.id.norm_money)
    TextView normMoney;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.storeroom_pieces)
    TextView storeroomPieces;
    @BindView(R.id.norm_commit)
    TextView normCommit;

    private SoeceListAda soeceListAda;
    /**
     * Holds the spec rows from the last specsDetail response. The grid click handler uses its size
     * to clear selections, so it has to match the adapter's rows.
     */
    List<SpeceDetialBean.DataBean> list = new ArrayList<>();
    /**
     * Sets the input validation mode: the price and quantity watchers pick their judgeNumber
     * limits from this value.
     */
    private int worj;//0为公斤
    /**
     * Gives the unit sent to the server and stored in the bean. It always changes together with
     * worj and stays -1 until initView picks a mode.
     */
    private int unit = -1;
    /**
     * Stays empty until a grid item is tapped and is reset on every unit switch. While it is
     * empty, commit refuses and prompts the user to choose a spec.
     */
    private String specsId = "";//规格ID
    /**
     * msrNum and msrdNum are copied from the selected spec row and passed unchanged to the bean
     * and to the addOrder request.
     */
    private long msrNum;
    private long msrdNum;
    private String sprdNum = "";  //件装量


    /**
     * Holds the goods data from the arguments. Entry 0 supplies the header names, the starting
     * unit and the category fields of the bean.
     */
    private AddGoodsBean addGoodsBean;
    /**
     * Both are read from the arguments in initView. When isOverSold equals "1", the oversold
     * notice is shown and commit skips the server call.
     */
    private String categoryId = "",isOverSold="";


    public NormDialogFragment() {
    }

    /**
     * Packs the three inputs into the arguments bundle so they are still there when the fragment
     * is recreated. addGoodsBean needs at least one data entry, because initView reads entry 0.
     */
    public static NormDialogFragment newInstance(String isOverSold,String categoryid,AddGoodsBean addGoodsBean) {
        NormDialogFragment fragment = new NormDialogFragment();
        Bundle args = new Bundle();
        args.putString("categoryId",categoryid);
        args.putString("isOverSold",isOverSold);
        args.putSerializable("addgoodsbean",addGoodsBean);
        fragment.setArguments(args);
        return fragment;
    }

    public NormDialogListener getListener() {
        return listener;
    }

    public void setListener(NormDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the dialog window background so that only the inflated layout's own drawing
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_norm, null);

        // Binding has to happen before initView, because initView touches the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        categoryId = getArguments().getString("categoryId");
        isOverSold = getArguments().getString("isOverSold");
        // Any value other than "1" leaves the notice as the layout defines it, and commit then
        // goes through postAddOrder.
        if (isOverSold.equals("1")){
            tv_isoversold.setVisibility(View.VISIBLE);
        }
        addGoodsBean = (AddGoodsBean) getArguments().getSerializable("addgoodsbean");

        Log.e(TAG,"addGoodsBean:"+addGoodsBean.getData().get(0).getUnitState());
        // The first data entry's unit state picks the starting mode. The radio listener is
        // attached further down, so setChecked here does not fire it; the spec fetch, labels and
        // input types are set directly instead. Weight mode allows decimals up to 9 characters,
        // and pieces mode allows whole numbers up to 5 characters.
        if (addGoodsBean.getData().get(0).getUnitState().equals("0")) {
            normWeight.setChecked(true);
            postSpeceDetail(categoryId + "", "0");
            setValue(0);
            worj = 0;
            unit = 0;
            Log.e(TAG, "worj:" + worj);
            normNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            normNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            normPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            normPieces.setChecked(true);
            postSpeceDetail(categoryId, "1");
            setValue(1);
            worj = 1;
            unit = 1;
            Log.e(TAG, "worj:" + worj);
            normNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            normPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            normNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        }
        // Shows a unit button for each unit state found in any entry, so a category that offers
        // both units shows both choices.
        for (AddGoodsBean.DataBean d : addGoodsBean.getData()) {
            if (d.getUnitState().equals("0")) {
                normWeight.setVisibility(View.VISIBLE);
            }
            if (d.getUnitState().equals("1")) {
                normPieces. setVisibility(View.VISIBLE);
            }


        }
        soeceListAda = new SoeceListAda();
        normRcy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        normRcy.setAdapter(soeceListAda);
        // Deselects every row, marks the tapped one and copies its spec id, counts and per-package
        // amount into the fields read at commit. The two text views show the row's
        // sold-awaiting-dispatch figure and its storeroom figure.
        soeceListAda.setOnItemOnListener((view, postion) -> {
            for (int i = 0; i < list.size(); i++) {
                soeceListAda.getDataList().get(i).setSelect(false);
            }
            soeceListAda.getDataList().get(postion).setSelect(true);
            specsId = soeceListAda.getDataList().get(postion).getSpecsId();
            soeceListAda.notifyDataSetChanged();
            num.setText("已售待出库：" + soeceListAda.getDataList().get(postion).getDeliveryNum());
            storeroomPieces.setText("库房：" + soeceListAda.getDataList().get(postion).getRepertoryNum());
            msrNum = soeceListAda.getDataList().get(postion).getMsrNum();
            msrdNum = soeceListAda.getDataList().get(postion).getMsrdNum();
            sprdNum = soeceListAda.getDataList().get(postion).getSprdNum();
        });
        closeImg.setOnClickListener(view -> {
            dismiss();
        });
        normGadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing both inputs first makes the watchers blank the total before the new
                // unit's limits apply.
                normNum.setText("");
                normPrice.setText("");
                switch (checkedId) {
                    case R.id.norm_weight:
                        postSpeceDetail(categoryId + "", "0");
                        setValue(0);

                        normNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        normNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        normPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        worj = 0;
                        unit = 0;
                        // Dropping the spec id forces the user to make a new pick from the
                        // refreshed grid.
                        specsId = "";
                        break;
                    case R.id.norm_pieces:
                        postSpeceDetail(categoryId + "", "1");
                        setValue(1);
                        normNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                        normPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        normNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

                        worj = 1;
                        unit = 1;
                        specsId = "";
                        break;
                    default:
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

                // Only weight mode limits quantity in the watcher, to 5 integer digits and 3
                // decimals. For example, typing a fourth decimal after 12.345 removes it again. In
                // pieces mode the numeric input type and the 5-character filter do the limiting.
                if (worj == 0) {
                    judgeNumber(s, normNum, 5, 3);
                }
                // Recomputes the total with BigDecimal and rounds half up to cents. For example,
                // 2.5 at 3.333 gives 8.3325, which is shown as 8.33. If the text does not parse,
                // the exception is printed and the old total stays.
                if (!StringUtils.isEmpty(normNum.getText().toString()) && !StringUtils.isEmpty(normPrice.getText().toString())) {
                    try {
                        BigDecimal number1 = new BigDecimal(normNum.getText().toString().trim());
                        BigDecimal percent1 = new BigDecimal(normPrice.getText().toString().trim());
                        BigDecimal num2 = number1.multiply(percent1).setScale(2, BigDecimal.ROUND_HALF_UP);
                        normMoney.setText(num2.toPlainString());
                    } catch (Exception e) {
                        System.out.println(e);
                    }
                }
                // An empty field blanks the total, and commit treats a blank total as incomplete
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

                // Price always keeps 2 decimals, with 3 integer digits in weight mode or 4 in
                // pieces mode. For example, a digit typed after 100 is removed in weight mode but
                // kept in pieces mode.
                if (worj == 0) {
                    judgeNumber(s, normPrice, 3, 2);
                } else {
                    judgeNumber(s, normPrice, 4, 2);
                }
                if (!StringUtils.isEmpty(normNum.getText().toString()) && !StringUtils.isEmpty(normPrice.getText().toString())) {
                    try {
                        BigDecimal number1 = new BigDecimal(normNum.getText().toString().trim());
                        BigDecimal percent1 = new BigDecimal(normPrice.getText().toString().trim());
                        BigDecimal num2 = number1.multiply(percent1).setScale(2, BigDecimal.ROUND_HALF_UP);
                        normMoney.setText(num2.toPlainString());
                    } catch (Exception e) {
                        System.out.println(e);
                    }
                }
                if (StringUtils.isEmpty(normNum.getText().toString()) || StringUtils.isEmpty(normPrice.getText().toString())) {
                    normMoney.setText("");
                }

            }
        });

        normCommit.setOnClickListener(view -> {
            // Taps that ClickUtil reports as too fast are dropped, so rapid repeated taps do not
            // each submit.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Checks run in this order: quantity present, quantity at most 10000, total present,
            // spec chosen. The first failure shows a toast and stops the commit.
            if (normNum.getText().toString().trim().equals("")) {
                ToastUtils.showToast("请输入购买数量");
                return;
            } else if (Float.parseFloat(normNum.getText().toString().trim()) > 10000) {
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
            // Builds the order line from the selected spec fields, the current unit and the
            // trimmed text of the three input views. The category names come from the first goods
            // entry.
            CommodityBean bean = new CommodityBean();
            bean.setMsrNum(msrNum);
            bean.setMsrdNum(msrdNum);
            bean.setSprdNum(sprdNum);
            bean.setSpecsId(specsId);
            bean.setCategoryId(categoryId);
            bean.setUnit(unit);
            bean.setPrice(normPrice.getText().toString().trim());
            bean.setQuantity(normNum.getText().toString().trim());
            bean.setMoney(normMoney.getText().toString().trim());
            bean.setCategory(addGoodsBean.getData().get(0).getCategory());
            bean.setSubCategory(addGoodsBean.getData().get(0).getSubCategory());

            // Oversold mode hands the bean straight to the listener and closes the dialog.
            // Otherwise the dialog stays open until postAddOrder gets a success code.
            if (isOverSold.equals("1")){
                if (listener != null) {
                    listener.confirm(bean);
                }
                dismiss();
            }else {
                postAddOrder(bean);
            }
        });

    }

    /**
     * Sends the order line to /createOrder/addOrder. The field map is serialized with Gson,
     * encoded by DesUtil with StringUtils.getKey() and wrapped in PostParamsClod with the uNo and
     * dNo values. It is then base64-packed and posted as the single data form field. The reply is
     * unwrapped in the reverse order. Only state 0000 together with a DefultBean code of 0
     * confirms and dismisses; any other code shows its message as a toast.
     */
    private void postAddOrder(CommodityBean bean){
        PostParamsClod data = new PostParamsClod();
        data.setuNo(StringUtils.getuNo());
        data.setdNo(StringUtils.getdNo());
        data.setUrl("/createOrder/addOrder");

        // Numeric fields are sent as strings by appending an empty string, so unit 1 becomes "1".
        Map map = new ArrayMap();
        map.put("categoryId",bean.getCategoryId());
        map.put("msrNum",bean.getMsrNum()+"");
        map.put("msrdNum",bean.getMsrdNum()+"");
        map.put("quantity",bean.getQuantity());
        map.put("specsId",bean.getSpecsId());
        map.put("unit",bean.getUnit()+"");

        String encode2 = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map));
        data.setData(encode2);
        String base64Params = AppUtils.base64Params(data);
        Map<String, String> m = new ArrayMap<>();

        m.put("data", base64Params);
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/")
                .post("coldChain/api", m).compose(RxHelper.rxSchedulerHelper())
                .subscribe(resp -> {
                    // Decodes the outer envelope first; the inner data field is decoded again with
                    // the same key before it is parsed.
                    String decrypt = AppUtils.desDatas(resp.getData());

                    BaseBean baseBean = new GsonUtils().getGson().fromJson(decrypt, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        String data1 = baseBean.getData();
                        String decrypt1 = DesUtil.decode(StringUtils.getKey(), data1);
                        // An empty inner payload ends handling with no message, and the dialog
                        // stays open.
                        if (StringUtil.isEmpty(decrypt1)) {
                            return;
                        }
                        Log.e(TAG, "商品规格 decode:" + decrypt1);
                        DefultBean defultBean = new GsonUtils().getGson().fromJson(decrypt1, DefultBean.class);
                        if (defultBean.getCode()==0){
                            if (listener != null) {
                                listener.confirm(bean);
                            }
                            dismiss();
                        }else {
                            ToastUtils.showToast(defultBean.getMsg());
                        }
                    }
                }, throwable ->
                {
                });

    }


    /**
     * Fills the header from the first goods entry and switches the unit labels. A value of 0 shows
     * kilograms and yuan per kilogram; any other value shows pieces and yuan per piece.
     */
    private void setValue(int types) {
        name.setText(addGoodsBean.getData().get(0).getSubCategory());
        subject.setText("（" + addGoodsBean.getData().get(0).getCategory() + "）");
        if (types == 0) {
            normNumText.setText("公斤");
            normPriceText.setText("元/公斤");
        } else {
            normNumText.setText("件");
            normPriceText.setText("元/件");
        }
    }


    /**
     * Asks /createOrder/specsDetail for the category's specs in the given unit with state 0, using
     * the same envelope as postAddOrder. Only on state 0000 with a non-empty payload do the rows
     * replace both list and the adapter's items; otherwise the grid keeps its current rows.
     */
    private void postSpeceDetail(String category, String type) {
        PostParamsClod data = new PostParamsClod();
        data.setuNo(StringUtils.getuNo());
        data.setdNo(StringUtils.getdNo());
        data.setUrl("/createOrder/specsDetail");

        Map map = new ArrayMap();
        map.put("categoryId", category);
        map.put("unit", type);
        map.put("state", "0");
        String encode2 = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map));
        data.setData(encode2);
        String base64Params = AppUtils.base64Params(data);
        Map<String, String> m = new ArrayMap<>();

        m.put("data", base64Params);
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/")
                .post("coldChain/api", m).compose(RxHelper.rxSchedulerHelper())
                .subscribe(resp -> {
                    String decrypt = AppUtils.desDatas(resp.getData());

                    BaseBean baseBean = new GsonUtils().getGson().fromJson(decrypt, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        String data1 = baseBean.getData();
                        String decrypt1 = DesUtil.decode(StringUtils.getKey(), data1);
                        if (StringUtil.isEmpty(decrypt1)) {
                            return;
                        }
                        Log.e(TAG, "商品规格 decode:" + decrypt1);
                        SpeceDetialBean speceDetialBean = new GsonUtils().getGson().fromJson(decrypt1, SpeceDetialBean.class);
                        // Replaces the list reference rather than its contents, so the click
                        // handler's loop bound follows the newest response.
                        list = speceDetialBean.getData();
                        soeceListAda.resetItems(list);


                    }
                }, throwable ->
                {
                });
    }

    @Override

    public void onResume() {

        // Sizing is done here because the dialog window exists by onResume. The width is set to 90
        // percent of the screen width, so a 1080-pixel screen gives 972, and the height wraps the
        // content.
        super.onResume();

        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值

        p.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度

        p.width = (int) (d.getWidth() * 0.9);


        window.setGravity(Gravity.CENTER);

        window.setAttributes(p);

    }


    /**
     * Keeps number text within interr integer digits and deci decimals. Whenever an edit breaks a
     * rule, it deletes the character just before the cursor, or a leading dot. editText is used
     * only for the cursor position, and each deletion fires the watcher again, so trimming repeats
     * until the text passes.
     */
    public static void judgeNumber(Editable s, EditText editText, int interr, int deci) {


        String temp = s.toString();

        Log.e(TAG, "temp:" + temp);
        // 找到小数点的位置
        int posDot = temp.indexOf(".");
        Log.e(TAG, "posDot:" + posDot);

        // 获取输入框的当前光标
        int index = editText.getSelectionStart();
        Log.e(TAG, "index:" + index);
        // 计算小数点出现的次数
        int count = 0;
        // Counts every position that holds a dot, because indexOf from i returns i exactly when
        // that character is a dot. For example, "1.2.3" counts 2.
        for (int i = 0; i < temp.length(); i++) {
            if (i == temp.indexOf(".", i)) {
                count++;
            }
        }
        //如果输入的"."的大于1，即当前输入的小数点是非法的
        if (count > 1) {
            // 删除非法的小数点
            s.delete(index - 1, index);
            return;
        }

        int len = temp.toString().length();
        Log.e(TAG, "len:" + len);
        if (len >= 1) {
            // A leading dot is removed instead of the character at the cursor, so ".5" becomes
            // "5".
            if (temp.startsWith(".")) {
                //如果开头是"."则将其去除
                s.replace(0, 1, "");
                return;
            }
        }

        // 如果没有小数点
        if (posDot < 0) {
            // Without a dot, only the total length matters. For example, with interr 5, "123456"
            // loses the digit just typed.
            if (temp.length() <= interr) {
                // 不需要做处理
                return;
            } else {
                // 删除当前输入的内容
                s.delete(index - 1, index);
                return;
            }
        }

        // A dot placed right after interr digits is allowed, as in "123." with interr 3. A dot
        // placed later is rejected: "1234.5" has posDot 4, which is more than 3.
        if (posDot > interr) {
            s.delete(index - 1, index);
            return;
        }

        // The number of digits after the dot is the length minus the dot position minus one. For
        // example, "12.3456" gives 7 - 2 - 1 = 4, which is more than deci 3, so the digit before
        // the cursor is removed.
        if (temp.length() - posDot - 1 > deci) {
            // 删除超出长度的部分
            s.delete(index - 1, index);
        }
    }
}
