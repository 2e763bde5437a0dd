package com.minodex.model;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.minodex.bean.requst.RequestAddaddress;
import com.minodex.bean.requst.RequestEditaddress;
import com.minodex.bean.requst.RequestForget;
import com.minodex.bean.requst.RequestGoods;
import com.minodex.bean.requst.RequestLogin;
import com.minodex.bean.requst.RequestRegister;
import com.minodex.bean.requst.RequestSetheaderimg;
import com.minodex.bean.requst.RequestUpaddress;
import com.minodex.bean.requst.RequestUpuserInfo;
import com.minodex.bean.requst.RequestVerify;
import com.minodex.bean.result.RequestAddaddressResult;
import com.minodex.bean.result.RequestEditaddressResult;
import com.minodex.bean.result.RequestForgetResult;
import com.minodex.bean.result.RequestGoodsResult;
import com.minodex.bean.result.RequestLoginResult;
import com.minodex.bean.result.RequestRegisterResult;
import com.minodex.bean.result.RequestSetheaderimgResult;
import com.minodex.bean.result.RequestUpaddressResult;
import com.minodex.bean.result.RequestUpuserInfoResult;
import com.minodex.bean.result.RequestVerifyResult;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.utils.LoLUtils;
import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 负责获取数据的实现
 */
public class NetworkModel implements INetworkModel {

	@Override
	public void getRequestUpaddressResult(RequestUpaddress bean, final ICallBack<RequestUpaddressResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/address/upaddress");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", ""+bean.us_id);
		entity.addBodyParameter("address", ""+bean.address);
		entity.addBodyParameter("ar_id", ""+bean.ar_id);
		entity.addBodyParameter("city", ""+bean.city);
		entity.addBodyParameter("mobile", ""+bean.mobile);
		entity.addBodyParameter("province", ""+bean.province);
		entity.addBodyParameter("realname", ""+bean.realname);
		entity.addBodyParameter("sex", ""+bean.sex);
		entity.addBodyParameter("town", ""+bean.town);
		entity.addBodyParameter("defalut", ""+bean.defalut);
		entity.addBodyParameter("street", ""+bean.street);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestUpaddressResult - - - > " + result);
				try {
					RequestUpaddressResult json = JSON.parseObject(result, RequestUpaddressResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}

	@Override
	public void getRequestAddaddressResult(RequestAddaddress bean, final ICallBack<RequestAddaddressResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/address/add_address");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", ""+bean.us_id);
		entity.addBodyParameter("address", ""+bean.address);
		entity.addBodyParameter("city", ""+bean.city);
		entity.addBodyParameter("mobile", ""+bean.mobile);
		entity.addBodyParameter("province", ""+bean.province);
		entity.addBodyParameter("realname", ""+bean.realname);
		entity.addBodyParameter("sex", ""+bean.sex);
		entity.addBodyParameter("town", ""+bean.town);
		entity.addBodyParameter("defalut", ""+bean.defalut);
		entity.addBodyParameter("street", ""+bean.street);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestAddaddressResult - - - > " + result);
				try {
					RequestAddaddressResult json = JSON.parseObject(result, RequestAddaddressResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}

	@Override
	public void getRequestEditaddress(RequestEditaddress bean, final ICallBack<RequestEditaddressResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/address/editaddress");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", ""+bean.us_id);
		entity.addBodyParameter("ar_id", ""+bean.ar_id);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestEditaddress - - - > " + result);
				try {
					RequestEditaddressResult json = JSON.parseObject(result, RequestEditaddressResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}



	@Override
	public void getRequestGoods(RequestGoods bean, final ICallBack<RequestGoodsResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/index/distance_limit_goods");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("city", ""+bean.city);
		entity.addBodyParameter("lat", ""+bean.lat);
		entity.addBodyParameter("lng", ""+bean.lng);
		entity.addBodyParameter("km", ""+bean.km);
		entity.addBodyParameter("page", ""+bean.page);
		entity.addBodyParameter("pagenum", ""+bean.pagenum);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestGoods - - - > " + result);
				try {
					RequestGoodsResult json = JSON.parseObject(result, RequestGoodsResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}



	@Override
	public void getRequestRegister(RequestRegister bean, final ICallBack<RequestRegisterResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/register");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("user", ""+bean.user);
		entity.addBodyParameter("code", ""+bean.code);
		entity.addBodyParameter("pass", ""+bean.pass);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestRegister - - - > " + result);
				try {
					RequestRegisterResult json = JSON.parseObject(result, RequestRegisterResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "操作成功");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}



	@Override
	public void getRequestLogin(RequestLogin bean, final ICallBack<RequestLoginResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/login");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("user", ""+bean.user);
		entity.addBodyParameter("pass", ""+bean.pass);
		String registrationID = JPushInterface.getRegistrationID(BaseApplication.getInstance());
		ProjectFactroy.PrintE("model_imp : ","getRequestLogin - - - > " + registrationID);
		entity.addBodyParameter("registration_id", registrationID);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		LoLUtils.SP.putString("current_mobile", bean.user);
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {

					result = ProjectUtil.resetJSONObject(result, "data");

					ProjectFactroy.PrintE("model_imp : ","getRequestLogin - - - > " + result);


					RequestLoginResult json = JSON.parseObject(result, RequestLoginResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}



	@Override
	public void getRequestVerify(RequestVerify bean, final ICallBack<RequestVerifyResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/verify");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("user", ""+bean.user);
		entity.addBodyParameter("type", ""+bean.type);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					RequestVerifyResult json = JSON.parseObject(result, RequestVerifyResult.class);
					ProjectFactroy.PrintE("model_imp : ","getRequestVerify - - - > " + result);

					if (json.status.equals("0")) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}



	@Override
	public void getRequestForget(RequestForget bean, final ICallBack<RequestForgetResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/forget");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("user", ""+bean.user);
		entity.addBodyParameter("pass", ""+bean.pass);
		entity.addBodyParameter("code", ""+bean.code);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {

				try {
					RequestForgetResult json = JSON.parseObject(result, RequestForgetResult.class);
					ProjectFactroy.PrintE("model_imp : ","getRequestForget - - - > " + result);

					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}



	@Override
	public void getRequestUpuserInfo(RequestUpuserInfo bean, final ICallBack<RequestUpuserInfoResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/upuserinfo");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("id", ""+bean.id);
		entity.addBodyParameter("nickname", ""+bean.nickname);
		entity.addBodyParameter("headerimg", ""+bean.headerimg);
		entity.addBodyParameter("sex", ""+bean.sex);
		entity.addBodyParameter("birthday", ""+bean.birthday);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					RequestUpuserInfoResult json = JSON.parseObject(result, RequestUpuserInfoResult.class);
					ProjectFactroy.PrintE("model_imp : ","getRequestUpuserInfo - - - > " + result);

					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}



	@Override
	public void getRequestSetheaderimg(RequestSetheaderimg bean, final ICallBack<RequestSetheaderimgResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/setheaderimg");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", ""+bean.us_id);
		entity.addBodyParameter(bean.file ,new File(LoLUtils.SP.getString("path", "")));
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequestSetheaderimg - - - > " + result);
					RequestSetheaderimgResult json = JSON.parseObject(result, RequestSetheaderimgResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onFinished() {
			}
        });
	}

}
