/*
 * Settings screen whose rows open other screens: change password, about, user agreement, privacy
 * policy in an H5Activity, and store settings. The screen also signs the user out. initData sends
 * every row's click to the single onClick switch, which, for all rows but "about", returns early
 * on a fast repeat tap. Both sign-out and account deletion go through loginOut. loginOut posts the
 * user's uNo and dNo, decodes the reply and, on success, clears the login and goes to the login
 * screen.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@BindView(R.id.ll_set_psd)
	LinearLayout llSetPsd;
	@BindView(R.id.ll_about)
	LinearLayout llAbout;

	@BindView(R.id.tv_statement_state)
	TextView tvStatementState;

	@BindView(R.id.ll_statement)
	LinearLayout llStatement;
	
	@BindView(R.id.ys_statement)
	LinearLayout ysStatement;

	@BindView(R.id.tv_version)
	TextView tvVersion;
	@BindView(R.id.ll_version)
	LinearLayout llVersion;
	@BindView(R.id.User_Del_out)
	TextView usrDelOut;
	@BindView(R.id.tv_Login_out)
	TextView tvLoginOut;

	@BindView(R.id.tmToolBar)
	TMBlueToolbar tmToolBar;
	@BindView(R.id.ll_mystoresetting)
	LinearLayout llMystoresetting;

	@Override
	protected void initData() {
		super.initData();
		// The back button on the toolbar just closes this screen.
		tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
		tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
		llSetPsd.setOnClickListener(this);
		llAbout.setOnClickListener(this);
		llStatement.setOnClickListener(this);
		ysStatement.setOnClickListener(this);
		// Shows the app's version name with a "V" in front.
		tvVersion.setText("V" + AppUtils.getAppVersionName(this));
		tvLoginOut.setOnClickListener(this);
		usrDelOut.setOnClickListener(this);
		usrDelOut.setTextColor(Color.RED);
		llMystoresetting.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected ViewGroup loadDataViewLayout() {
		return null;
	}

	@Override
	protected void getLoadView(LoadDataView inflate) {

	}

	@Override
	public void onClick(View v) {
		// Rows not listed here, such as the version row, have no click handling even though some
		// are bound.
		switch (v.getId()) {
		case R.id.ll_set_psd:
		    //修改密码
			if (ClickUtil.isFastClick()) {
				return;
			}
			startActivity(new Intent(this, SettingPwdActivity.class));
			break;
		// Unlike the other rows, this one has no fast-click guard, so quick repeat taps can open
		// the page more than once.
		case R.id.ll_about:
		    // 跳转到关于我们
			startActivity(
					new Intent(SettingActivity.this, H5Activity.class)
							.putExtra("url", "http://app.shop-service.example/static/aboutUs.html").putExtra("title", "关于我们"));
			break;
		case R.id.ll_statement:
		    /**
             * 跳转到协议
             * */
			if (ClickUtil.isFastClick()) {
				return;
			}
			startActivity(new Intent(SettingActivity.this, H5Activity.class)
					.putExtra("url", "http://www.company-site.example/merchantInfo.html").putExtra("title", "用户协议"));
			break;
		
		case R.id.ys_statement:
		    /**
             * 跳转到隐私
             * */
			if (ClickUtil.isFastClick()) {
				return;
			}
			startActivity(new Intent(SettingActivity.this, H5Activity.class)
					.putExtra("url", "http://www.company-site.example/privacyPolicy.html").putExtra("title", "隐私政策"));
			break;

		case R.id.tv_Login_out:
		    /**
             * 退出登录
             * */
			if (ClickUtil.isFastClick()) {
				return;
			}
			loginOut();
			break;
		case R.id.User_Del_out:
		    /**
             * 注销账号
             * */
			if (ClickUtil.isFastClick()) {
				return;
			}
			// Shows the deletion message and then runs the same sign-out request as the logout
			// row; no separate request is sent from here.
			Toast.makeText(this, "用户的所有信息已经被删除.如需登录请重新注册！", Toast.LENGTH_LONG).show();
			loginOut();
			break;
		case R.id.ll_mystoresetting:
		    /**
             * 店铺设置
             * */
			if (ClickUtil.isFastClick()) {
				return;
			}
			startActivity(new Intent(SettingActivity.this, MystoreSettingActivity.class));
			break;
		}
	}

	/**
	 * The request body carries only the user's uNo and dNo, base64-encoded and sent under "data"
	 * to login/loginOut. The reply is handled on the schedulers set by RxHelper.rxSchedulerHelper,
	 * and network errors go to BaseErrorObserver.
	 */
	private void loginOut() {
		PostParams postParams = new PostParams();
		postParams.setuNo(StringUtils.getuNo());
		postParams.setdNo(StringUtils.getdNo());

		String s = AppUtils.base64Params(postParams);
		Map<String, String> pdParam = new ArrayMap<>();
		pdParam.put("data", s);
		AppApi api = RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-service.example/");

		api.post("login/loginOut", pdParam).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<BaseBean>() {
			@Override
			public void accept(BaseBean baseBean) throws Exception {
				// The outer bean's data field holds an encoded payload. It is decoded with
				// AppUtils.desDatas and parsed as a second BaseBean, whose state decides success.
				String dd = AppUtils.desDatas(baseBean.getData());
				Gson gson = new Gson();
				BaseBean zz = gson.fromJson(dd, BaseBean.class);
				// State "0000" is success: local login data is cleared, the login screen opens
				// with isLoginOut set, and this screen closes. Any other state keeps the user
				// signed in and shows the outer bean's message.
				if (zz.getState().equals("0000")) {
					AppUtils.loginOut();
					startActivity(new Intent(SettingActivity.this, LoginTActivity.class).putExtra("isLoginOut", true));
					finish();
				} else {
					ToastUtils.showToast(baseBean.getMsg());
				}
			}
		}, new BaseErrorObserver());
	}

}
