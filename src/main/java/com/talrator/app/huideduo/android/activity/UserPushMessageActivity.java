/*
 * Lets a user compose a push message with a title, a body, at least one picture and a set of
 * recipients, then send it or save it as a draft. On start it fetches a message template to fill
 * the body, and the change-template button asks for another one by the current modelId. Picked
 * pictures are compressed, uploaded, and the returned URLs are added to allPic, which the grid
 * adapter shows. Recipients come back from ChooseCustomerActivity. Submitting validates the form,
 * shows a rule popup, and the popup's send button posts everything through the presenter, whose
 * callbacks update this screen.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.ada.PictureSelectorAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.MsgModelBean;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.bean.PushMessageModelBean;
import com.talrator.app.huideduo.android.bean.UploadFileBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.SolveEditTextScrollClash;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.EditTextWithScrollView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户端-发送消息
 */
public class UserPushMessageActivity extends BaseMVPActivity<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_info)
    EditTextWithScrollView etInfo;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.etSendContent)
    TextView etSendContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tvSaveFile)
    TextView tvSaveFile;
    @BindView(R.id.tvChangMessageModel)
    ImageView tvChangMessageModel;
    @BindView(R.id.ivSelectorCustomer)
    ImageView ivSelectorCustomer;
    @BindView(R.id.tvPreview)
    TextView tvPreview;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    /**
     * Becomes true once any picture upload succeeds.
     */
    private boolean isEdit = false;
    /**
     * Filled from the chooser's "sb1" extra; it is sent only when group_flag is "0".
     */
    private String groupId;
    /**
     * Read from the launching intent, with -1 when the extra is absent.
     */
    private int messageid;//消息记录id
    private String group_flag;//0群组，1用户
    private PictureSelectorAdapter adapter;
    /**
     * Uploaded picture URLs in upload order; the adapter is built on this same list, so adding a
     * URL and notifying the adapter shows it.
     */
    private ArrayList<String> allPic = new ArrayList<>();
    /**
     * Created on the first showDialog call and reused afterwards.
     */
    private MyPopupWindow pp;
    private String unionId;//顾客id
    /**
     * Set to "1" by the commit button and "0" by the save button before validation;
     * submitmsgSuccess uses it to pick result code 120 or 130.
     */
    private String draftState;//1已发送
    /**
     * Id of the template last received, stored as a string; it stays null until the first template
     * response arrives.
     */
    private String modelId;//模板id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userpushmessage;
    }

    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        messageid = getIntent().getIntExtra("messageid", -1);
        tmToolBar.getBtnLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share isSubmit, so a draft needs the same complete form as a
                // message that is sent.
                draftState = "1";
                isSubmit();
            }
        });
        tvSaveFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draftState = "0";
                isSubmit();
            }
        });
        ivSelectorCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 110 is handled in onActivityResult only when the chooser returns
                // result code 120.
                startActivityForResult(new Intent(UserPushMessageActivity.this, ChooseCustomerActivity.class), 110);//选择群发顾客或单独顾客选择界面
            }
        });
        tvChangMessageModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMessage();
            }
        });
        etInfo.setOnTouchListener(new SolveEditTextScrollClash(etInfo));
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview needs only a title and body; pictures and recipients are passed as they
                // are, even if empty.
                if (StringUtil.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.showToast("请输入消息标题");
                    return;
                }
                if (StringUtil.isEmpty(etInfo.getText().toString())) {
                    ToastUtils.showToast("请输入消息内容");
                    return;
                }
                startActivity(new Intent(UserPushMessageActivity.this, PreviewMessageActivity.class)
                        .putExtra("title", etTitle.getText().toString())
                        .putExtra("infocontent", etInfo.getText().toString())
                        .putStringArrayListExtra("picList", allPic)
                        .putExtra("sendUser", etSendContent.getText().toString()));
            }
        });
        etSendContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(UserPushMessageActivity.this, ChooseCustomerActivity.class), 110);//选择群发顾客或单独顾客选择界面
            }
        });
        // Creates the adapter before any upload result can call notifyDataSetChanged on it.
        setPic();//设置图片上传样式
        // The reply arrives in querymsgmodelSuccess, which sets modelId and may prefill the body.
        getmsgmodel();

    }

    /**
     * Ignores fast repeated taps through ClickUtil. Views and listeners are looked up again on
     * each show, because the popup is reused. The rule page loads with JavaScript enabled, and
     * only its send button starts submitdata.
     */
    private void showDialog() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (pp == null) {
            pp = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.dialog_push_tip, llTop);
        }

        PopWindowHelp.getSingleton().showPop(pp, this);
        LinearLayout ivClose = pp.getView().findViewById(R.id.ivClose);
        TextView tv_send = pp.getView().findViewById(R.id.tv_send);
        WebView web = pp.getView().findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(RetrofitCreateHelper.resolve("http://app.example/msgrule.html").toString());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pp.dismiss();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitdata();
            }
        });
    }

    /**
     * Sends only the user and device numbers, base64-encoded by AppUtils under the key "data";
     * unlike the other requests, it shows no loading indicator.
     */
    private void getmsgmodel() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        String post = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", post);
        mPresenter.querymsgmodel(params);
    }

    /**
     * 更换消息
     */
    private void changeMessage() {
        // The template id goes in as Gson JSON of the form {"id": modelId}, DES-encoded with
        // StringUtils.getKey(), and the whole PostParams is then base64-encoded. Loading is shown
        // before the request, and the reply is handled in changemsgmodelSuccess.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", modelId);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String post = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", post);
        Loading.show(UserPushMessageActivity.this);
        mPresenter.changemsgmodel(params);
    }

    /**
     * Checks run in order (title, body, at least one picture, recipients), and the first failure
     * shows a toast and stops. Only a fully valid form opens the rule popup; nothing is posted
     * from here.
     */
    private void isSubmit() {
        if (StringUtil.isEmpty(etTitle.getText().toString())) {
            ToastUtils.showToast("请输入标题");
            return;
        }
        if (StringUtil.isEmpty(etInfo.getText().toString())) {
            ToastUtils.showToast("请输入消息内容");
            return;
        }
        if (allPic.size() == 0) {
            ToastUtils.showToast("请上传消息照片");
            return;
        }
        if (StringUtil.isEmpty(etSendContent.getText().toString())) {
            ToastUtils.showToast("请选择要发送的顾客或群组");
            return;
        }
        showDialog();
    }

    private void submitdata() {
        StringBuilder sb = new StringBuilder();

        // Adds a comma before each URL except the first, so the list ["a","b"] becomes "a,b", and
        // an empty list gives "".
        if (allPic != null && allPic.size() > 0) {
            for (int i = 0; i < allPic.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(allPic.get(i));
            }
        }
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, Object> map = new ArrayMap<>();

        map.put("draftState", draftState);
        map.put("group_flag", group_flag);

        // groupId is added only in group mode ("0"); in user mode only unionId identifies the
        // recipients. A plain Gson instance leaves out map entries whose value is null.
        if (!StringUtil.isEmpty(group_flag) && group_flag.equals("0")) {
            map.put("groupId", groupId + "");
        }
        map.put("pictureUrl", sb.toString());
        map.put("content", etInfo.getText().toString().trim());
        map.put("title", etTitle.getText().toString().trim());
        map.put("unionId", unionId);
        // Uses the same DES-then-base64 wrapping as changeMessage, so the server decodes every
        // request the same way.
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String post = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", post);
        Loading.show(UserPushMessageActivity.this);
        mPresenter.submitmsg(params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated UserPushMessageActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * 设置图片上传样式
     */
    private void setPic() {
        // The grid has two columns; the adapter receives allPic itself, so it shows the same list
        // that submitdata later joins.
        adapter = new PictureSelectorAdapter(this, allPic, 3);
        mRcy.setLayoutManager(new GridLayoutManager(this, 2));
        mRcy.setItemAnimator(new DefaultItemAnimator());
        mRcy.setAdapter(adapter);
        adapter.setOnItemClickListeners(new PictureSelectorAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners() {
                // Request code 21 routes the selected picture to the compress-and-upload branch of
                // onActivityResult.
                com.wildma.pictureselector.PictureSelector.create(UserPushMessageActivity.this, 21)
                        .selectPicture(false, 200, 200, 1, 1);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照或相册
        if (requestCode == 21) {
            // resultCode is not checked here; only a missing result intent stops the upload.
            if (data == null) {
                return;
            }
            //图片路径
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String imagePath = pictureBean.getPath();
            File newImageFile = new File(imagePath);
            File newFile;

            try {
                // Shrinks the picture to at most 640x480 as JPEG at quality 60, in the public
                // Pictures directory, under the original name with "-compress" appended. On
                // IOException the original file is uploaded instead.
                newFile = new Compressor(mContext)
                        .setMaxWidth(640)//width
                        .setMaxHeight(480)//height
                        .setQuality(60)//quality of compression
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)//compress format
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(newImageFile, newImageFile.getName() + "-compress");//设置生成文件

            } catch (IOException e) {
                e.printStackTrace();
                newFile = new File(imagePath);
            }
            uploadFile(newFile);
        }

        // Recipient display text: with sb "A" and sb3 "B" the field shows "A,B". With only sb3 it
        // shows "B", and otherwise it shows sb.
        if (requestCode == 110 && resultCode == 120) {
            String sb = data.getStringExtra("sb");
            String sb3 = data.getStringExtra("sb3");
            if (!StringUtil.isEmpty(sb3) && sb3.length() > 0) {
                if (!StringUtil.isEmpty(sb) && sb.length() > 0) {
                    etSendContent.setText(sb + "," + sb3);
                } else {
                    etSendContent.setText(sb3);
                }
            } else {
                etSendContent.setText(sb);
            }
            groupId = data.getStringExtra("sb1");
            unionId = data.getStringExtra("sb4");
            group_flag = data.getStringExtra("groupflag");//0群组，1用户
        }
    }

    /**
     * 上传到服务器格式
     */
    private void uploadFile(File file) {
        // Builds a multipart form: the base64 params go in the "data" part and the file goes,
        // unencrypted, in the "file" part as image/jpeg under its own name.
        PostParams postParams = new PostParams();
        postParams.setdNo(StringUtils.getdNo());
        postParams.setuNo(StringUtils.getuNo());
        String post = AppUtils.base64Params(postParams);
        RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data", post)
                .addFormDataPart("file", file.getName(), image)
                .build();
        mPresenter.uploadImg(requestBody);
    }

    @Override
    public void uploadSuccess(String json) {
        // The upload reply is DES-decoded before parsing, and only a non-empty URL is added to the
        // picture list.
        String s = DesUtil.decode(json);
        Log.e("json", "json" + s);
        UploadFileBean uploadFileBean = getGson().fromJson(s, UploadFileBean.class);
        String url = uploadFileBean.getUrl();
        if (!StringUtils.isEmpty(url)) {
            allPic.add(url);
            adapter.notifyDataSetChanged();
        }
        isEdit = true;
    }

    @Override
    public void submitmsgSuccess(String json) {
        // An empty reply leaves the screen open. Otherwise result 120 tells the caller the message
        // was sent and 130 that it was saved as a draft.
        if (StringUtil.isEmpty(json)) {
            return;
        }

        if (draftState.equals("1")) {
            setResult(120);
        } else {
            setResult(130);
        }
        ToastUtils.showToast("提交成功");
        finish();
    }

    @Override
    public void changemsgmodelSuccess(String json) {
        if (StringUtil.isEmpty(json)) {
            return;
        }
        // This reply is parsed as plain JSON without decoding. Storing the new id lets the next
        // change request move on from this template.
        MsgModelBean msgModelBean = getGson().fromJson(json, MsgModelBean.class);
        modelId = msgModelBean.id + "";

        etInfo.setText(msgModelBean.content);
        // Moves the cursor to the end of the new text.
        etInfo.setSelection(etInfo.getText().length());
    }

    @Override
    public void querymsgmodelSuccess(String json) {
        if (StringUtil.isEmpty(json)) {
            return;
        }
        PushMessageModelBean pushMsgModelBean = getGson().fromJson(json, PushMessageModelBean.class);

        // modelId is updated even when the template has no content, but the body is replaced only
        // when the content is non-empty, so typed text is kept.
        modelId = pushMsgModelBean.id + "";
        if (!StringUtil.isEmpty(pushMsgModelBean.content)) {
            etInfo.setText(pushMsgModelBean.content);
        }
    }

    /**
     * Returning null gives this screen no load-state container.
     */
    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }


    /**
     * This and the following MessageContract view callbacks are empty; this screen uses only the
     * upload, submit and template callbacks.
     */
    @Override
    public void updataGroupCustomerData(String json) {

    }

    @Override
    public void updataUserCustomerData(String json) {

    }

    @Override
    public void customerMessageDetail(String json) {

    }

    @Override
    public void updataDraftDataData(String json) {

    }

    @Override
    public void updateSystemMsgUi(String json) {

    }

    @Override
    public void updateCollMsgUi(String result) {

    }

    @Override
    public void updateMsgDetailUi(String result) {

    }


    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean result) {

    }

    @Override
    public void updatePushMsgListUi(PushMessageBean result) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void changeReadState(String read) {

    }
}
