/*
 * Shows the merchant's QR code, fetched by passing base64-encoded uNo and dNo as a query
 * parameter. A long press opens a bottom popup that saves the image: once both storage permissions
 * are granted, down() fetches the image on a worker thread, writes it as a JPEG, adds it to the
 * gallery and reports each stage through mHandler as a toast. The toolbar share button posts to
 * the share endpoint, decrypts the reply in two layers and sends the returned link to a WeChat
 * chat. Unlike other requests, no encrypted data payload is set here; only the two identifiers
 * travel.
 */
package com.talrator.app.huideduo.android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.ShareCodeBean;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.GlideLoadUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Repayment extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_code)
    ImageView ivCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_repayment;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected void initData() {
        super.initData();


        ToolbarHelper.init(this, R.string.str_title_my_code, R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.mipmap.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        PostParams params = new PostParams();
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());
        String base64Url = AppUtils.base64Params(params);
        String url = "http://app.merchant.example/merchant/stateQrcode?data=" + base64Url;
        GlideLoadUtil.loadNormalImage(ivCode, RetrofitCreateHelper.resolve(url).toString());
        // Returns false, so the long press is reported as not consumed.
        ivCode.setOnLongClickListener(view -> {
            showDownPop();
            return false;
        });
    }

    /**
     * Both storage permissions are requested together. The subscriber then gets a single Boolean
     * that is true only if every permission in the group was granted.
     */
    private static final String[] permissionsGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private void showDownPop() {
        //加载布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_down_code, null);
        TextView down = contentView.findViewById(R.id.tv_save);
        TextView cancel = contentView.findViewById(R.id.tv_dismiss);
        //初始化弹窗
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the whole window to half opacity while the popup shows. The dismiss listener below
        // restores full opacity on every dismissal path: outside touch, cancel or save.
        setBackgroundAlpha(0.5f);
        //设置外部手势可点击
        popupWindow.setOutsideTouchable(true);
        //获取焦点
        popupWindow.setFocusable(true);
        // 关闭时恢复透明度
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        //设置屏幕位置
        popupWindow.showAtLocation(ivCode, Gravity.BOTTOM, 0, 0);

        cancel.setOnClickListener(v -> {
            // isFastClick makes repeated taps in quick succession do nothing.
            if (ClickUtil.isFastClick())
                return;
            popupWindow.dismiss();
        });
        down.setOnClickListener(v -> {
            if (ClickUtil.isFastClick())
                return;
            new RxPermissions(this).request(permissionsGroup).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean granted) {
                    if (granted) {//存储读写权限都已授予
                        down();
                    } else {//提示权限被禁止，引导用户去设置里面打开相应的权限
                        ToastUtils.showToast("您好，您需要去权限设置里打开相应的权限");
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
            // The popup closes right after the permission request starts and does not wait for its
            // result; saving then goes on in the background.
            popupWindow.dismiss();
        });
    }

    /**
     * Created on the thread that builds the activity, so messages from the download thread are
     * handled, and toasts shown, on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtils.showToast("图片保存成功");
                    break;
                case SAVE_FAILURE:
                    ToastUtils.showToast("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    ToastUtils.showToast("开始保存图片...");
                    break;
            }
        }
    };

    /**
     * The fetch and save run on a new thread because network I/O is not allowed on the main
     * thread. SAVE_BEGIN is posted first, then exactly one of SAVE_SUCCESS or SAVE_FAILURE.
     */
    final void down() {

        PostParams params = new PostParams();
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());
        String base64Url = AppUtils.base64Params(params);
        String url = "http://app.merchant.example/merchant/download?data=" + base64Url;
        new Thread(() -> {
            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
            Bitmap bitmap = returnBitMap(RetrofitCreateHelper.resolve(url).toString());
            saveImageToPhotos(mContext, bitmap);
        }).start();
    }

    /**
     * Values for msg.what, matched in mHandler.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;

    /**
     * A null bitmap means the download or decode failed and ends here with SAVE_FAILURE. Otherwise
     * the image is written under a "huideduo" folder in external storage, with the current
     * millisecond time as its file name, then copied into MediaStore and announced to the media
     * scanner.
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 下载失败时提示保存失败
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 首先保存图片

        File appDir = new File(Environment.getExternalStorageDirectory(), "huideduo");

        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // Write errors are only printed, and the method goes on to the gallery insert. That insert
        // reports failure if the file cannot be opened.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 其次把文件插入到系统图库
        try {
            // Copies the written file into the system image store. A FileNotFoundException here
            // posts SAVE_FAILURE and skips the scan broadcast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scanner broadcast names the saved file by its file URI, so the gallery indexes that
        // exact path.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * Opens a plain HTTP connection and decodes the response body. It returns null for a malformed
     * URL, an I/O error or data BitmapFactory cannot decode, and callers treat null as failure.
     */
    public static final Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;

        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha on the window's attributes fades the whole activity window, not a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void share() {
        // Loading is dismissed only in setData, once a response is received.
        Loading.show(this, "分享中...");

        PostParams params = new PostParams();
        params.setdNo(StringUtils.getdNo());
        params.setuNo(StringUtils.getuNo());

        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.merchant.example/").post("merchant/share", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean data) {
                        Loading.dismiss();
                        // The reply is wrapped twice. The outer data field decrypts to another
                        // BaseBean JSON, and only when its state is "0000" is the inner data
                        // decoded again into a ShareCodeBean. Any other state shows the server's
                        // msg.
                        String decrypted = AppUtils.desDatas(data.getData());
                        BaseBean baseBean = new Gson().fromJson(decrypted, BaseBean.class);
                        if (baseBean.getState().equals("0000")) {
                            String json = DesUtil.decode(baseBean.getData());
                            Log.e("json", json);
                            ShareCodeBean shareCodeBean = new Gson().fromJson(json, ShareCodeBean.class);
                            shareCode(shareCodeBean);
                        } else {
                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }
                }, new BaseErrorObserver());
    }

    private void shareCode(ShareCodeBean shareCodeBean) {
        // If WeChat is not installed, only a toast is shown and nothing is sent.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        boolean isInstall = wxApi.isWXAppInstalled();
        if (!isInstall) {
            ToastUtils.showToast("您还没有安装微信");
        } else {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareCodeBean.getUrl();
            WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
            wxMediaMessage.title = shareCodeBean.getTitle();
            wxMediaMessage.description = shareCodeBean.getConcent();
            // The app's launcher icon serves as the link thumbnail.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            wxMediaMessage.setThumbImage(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction string is returned in WeChat's response, where it identifies this
            // request.
            req.transaction = "webpage";
            req.message = wxMediaMessage;
            // WXSceneSession sends to a chat conversation rather than to the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }
    }
}
