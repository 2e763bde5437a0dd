/*
 * Runs the change-password screen, which has an old-password field, a new-password field and a
 * confirmation field. Text watchers show a clear icon beside each field once it holds more than
 * two characters. The confirm button checks the three inputs in a fixed order and stops at the
 * first failure. If all pass, it sends both passwords through CipherUtils.md5L with the current
 * user id. On status 0 it wipes the session and stored credentials, opens LoginActivity and closes
 * this screen.
 */
package com.minodex.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.service.MainConstant;

import com.minodex.R;
import com.minodex.bean.requst.RequestUppassword;
import com.minodex.bean.result.UppasswordResult;
import com.minodex.lib.lib.Utils.CipherUtils;
import com.minodex.lib.lib.Utils.DButils;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;

public class SecurityCenterActivity extends BaseActivity implements
		View.OnClickListener {

	private Button btn_confirm;
	private ImageView tvLeft;
	private TextView tvTitle, tvRight;
	/**
	 * edit_newt is the confirmation field: confirm requires it to equal edit_newf.
	 */
	private EditText edit_old, edit_newf, edit_newt;// 新密码旧密码
	/**
	 * Clear icons paired by onClick: delete_number empties edit_old, delete_new1 empties
	 * edit_newf, delete_new2 empties edit_newt.
	 */
	private ImageView delete_new1, delete_new2, delete_number;
	/**
	 * Shared by the watcher and the confirm handler. The watcher stores untrimmed text; confirm
	 * overwrites it with trimmed text before validating.
	 */
	private String pwd_old, pwd_newf, pwd_newt;
	@Override
	protected void onLCreate() {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_security_center_helen;
	}

	@Override
	protected void initView() {
		// Sets the title and the back button before the form views are looked up; listener() later
		// needs every field assigned here to be non-null.
		findViews();
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		edit_old = (EditText) findViewById(R.id.edit_old);
		edit_newf = (EditText) findViewById(R.id.edit_newf);
		edit_newt = (EditText) findViewById(R.id.edit_newt);
		delete_new1 = (ImageView) findViewById(R.id.delete_new1);
		delete_new2 = (ImageView) findViewById(R.id.delete_new2);
		delete_number = (ImageView) findViewById(R.id.delete_number);
	}

	@Override
	public void initData() {

	}

	@Override
	protected void listener() {
		delete_new1.setOnClickListener(this);
		delete_new2.setOnClickListener(this);
		delete_number.setOnClickListener(this);
		// Each field gets its own watcher, but any of them refreshes all three icons, so editing
		// one field also brings the others' icons into line.
		MyTextWatch watch = new MyTextWatch();
		edit_newt.addTextChangedListener(watch);
		edit_old.addTextChangedListener(new MyTextWatch());
		edit_newf.addTextChangedListener(new MyTextWatch());
		btn_confirm.setOnClickListener(this);
	}
	
	
	class MyTextWatch implements TextWatcher{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {// edittext内容的变化
			// All three fields are re-read rather than just s, so every icon reflects the current
			// text.
			pwd_old = edit_old.getText().toString();
			pwd_newf = edit_newf.getText().toString();
			pwd_newt = edit_newt.getText().toString();
			// The icon shows only for more than two characters: "ab" keeps it INVISIBLE, "abc"
			// makes it VISIBLE. INVISIBLE keeps the icon's layout space, so the field does not
			// shift.
			if (!LoLUtils.isEmpty(pwd_old) && pwd_old.length() > 2) {
				delete_number.setVisibility(View.VISIBLE);
			} else {
				delete_number.setVisibility(View.INVISIBLE);
			}

			if (!LoLUtils.isEmpty(pwd_newf) && pwd_newf.length() > 2) {
				delete_new1.setVisibility(View.VISIBLE);
			} else {
				delete_new1.setVisibility(View.INVISIBLE);
			}
			if (!LoLUtils.isEmpty(pwd_newt) && pwd_newt.length() > 2) {
				delete_new2.setVisibility(View.VISIBLE);
			} else {
				delete_new2.setVisibility(View.INVISIBLE);
			}
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_number:
			// Setting empty text fires the watcher, which hides this clear icon again.
			edit_old.setText("");
			break;
		case R.id.delete_new1:
			edit_newf.setText("");
			break;
		case R.id.delete_new2:
			edit_newt.setText("");
			break;
		case R.id.btn_confirm:
			// Input is trimmed, so a field of only spaces counts as empty. Each failed check
			// breaks out of the switch, so only the first problem is reported.
			pwd_old = edit_old.getText().toString().trim();
			if (TextUtils.isEmpty(pwd_old)) {
				ProjectUtil.shakeAimation(edit_old);
				showToast("旧密码不能为空");
				break;
			}

			pwd_newf = edit_newf.getText().toString().trim();
			if (TextUtils.isEmpty(pwd_newf)) {
				ProjectUtil.shakeAimation(edit_newf);
				showToast("新密码不能为空");
				break;
			}

			pwd_newt = edit_newt.getText().toString().trim();
			if (TextUtils.isEmpty(pwd_newt)) {
				ProjectUtil.shakeAimation(edit_newt);
				showToast("确认密码不能为空");
				break;
			}

			// Compared after trimming, so "abc " as the old password and "abc" as the new one are
			// rejected as equal.
			if (pwd_old.equals(pwd_newf)) {
				ProjectUtil.shakeAimation(edit_old);
				ProjectUtil.shakeAimation(edit_newf);
				showToast("旧密码不能和新密码一样");
				break;
			}

			if (!pwd_newf.equals(pwd_newt)) {
				ProjectUtil.shakeAimation(edit_newf);
				ProjectUtil.shakeAimation(edit_newt);
				showToast("新密码和确认密码不一致");
				break;
			}

			// With no user id, nothing is sent and no message is shown.
			if (BaseApplication.currentUser.data.id != null) {
				RequestUppassword bean = new RequestUppassword();
				// Only the md5L results leave the device; the plain new and old passwords are
				// never put in the request.
				bean.newpass = CipherUtils.md5L(pwd_newf);
				bean.oldpass = CipherUtils.md5L(pwd_old);
				bean.us_id = BaseApplication.currentUser.data.id;
				getModel().getRequestUppassword(bean,
						new ICallBack<UppasswordResult>() {

							@Override
							public void onResult(UppasswordResult bean,
									String msg) {
								// A null result shows the callback's message. A non-null result
								// with a status other than 0 shows nothing and leaves the form as
								// it is.
								if (bean == null) {
									showToast(msg);
								} else if (bean.getStatus() == 0) {
									// Session state is cleared before LoginActivity opens, and
									// finish() removes this screen afterwards.
									cancelAccount();
									goToActivityByClass(
											BaseActivity
													.getActivity(),
											LoginActivity.class);
									finish();
								}
							}
						});
			}

			break;

		default:
			break;
		}

	}

	private void findViews() {
		tvLeft = (ImageView) findViewById(R.id.tv_left);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvRight = (TextView) findViewById(R.id.tv_right);
		tvTitle.setText("修改密码");
		tvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}
	
	/**
	 * Logs the user out locally: clears the static session on BaseApplication, removes the saved
	 * "user"/"pass" and "username"/"password" entries, then calls MainConstant's logout.
	 */
	private void cancelAccount() {
		BaseApplication.currentUser = null;
		BaseApplication.phone = null;
		BaseApplication.isLoging = false;

		// The cached header bitmap is recycled only when present, and the reference is then
		// dropped so the recycled bitmap is not reused.
		if (BaseApplication.mHeardImage != null) {
			BaseApplication.mHeardImage.recycle();
		}
		BaseApplication.mHeardImage = null;

		DButils.lougOut("user");
		DButils.lougOut("pass");

		LoLUtils.SP.louginOut("username");
		LoLUtils.SP.louginOut("password");

		MainConstant.getInstance(BaseApplication.context).logout();
	}

}
