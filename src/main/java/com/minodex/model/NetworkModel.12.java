package com.minodex.model;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.minodex.bean.requst.RequestA02;
import com.minodex.bean.requst.RequestA05;
import com.minodex.bean.requst.RequestB02;
import com.minodex.bean.requst.RequestDeletOrderBean;
import com.minodex.bean.requst.RequestGetOrderBean;
import com.minodex.bean.requst.Request_car_getcarbrand;
import com.minodex.bean.requst.Request_car_getcartype;
import com.minodex.bean.requst.Request_cargetcarname;
import com.minodex.bean.requst.Request_getCity;
import com.minodex.bean.requst.Request_get_car_id;
import com.minodex.bean.requst.Request_get_discount;
import com.minodex.bean.requst.Request_isupdate;
import com.minodex.bean.result.ResultA02;
import com.minodex.bean.result.ResultA05;
import com.minodex.bean.result.ResultB02;
import com.minodex.bean.result.ResultDeletOrderBean;
import com.minodex.bean.result.Result_GetCity;
import com.minodex.bean.result.Result_car_getcarbrand;
import com.minodex.bean.result.Result_car_getcarname;
import com.minodex.bean.result.Result_car_getcartype;
import com.minodex.bean.result.Result_get_car_id;
import com.minodex.bean.result.Result_get_discount;
import com.minodex.bean.result.Result_isupdate;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.utils.LoLUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetworkModel implements INetworkModel {

	@Override
	public void getRequest_B02(RequestB02 bean, final ICallBack<ResultB02> iCallBack) {
		String BASE = "http://203.0.113.1:8080/hcwy_bx/B02.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(999999);
		entity.addBodyParameter("sendTime", "" + bean.sendTime);
		entity.addBodyParameter("msgId", "" + bean.msgId);
		entity.addBodyParameter("platformId", "" + bean.platformId);
		entity.addBodyParameter("platSource", "" + bean.platSource);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("operateType", "" + bean.operateType);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_B02 - - - > " + s);
					ResultB02 resultB02 = JSON.parseObject(s, ResultB02.class);
					if(resultB02.code.equals("0")) {
						iCallBack.onResult(resultB02, "操作成功");
					} else {
						iCallBack.onResult(null, resultB02.msg);
						Toast.makeText(BaseApplication.context,resultB02.msg,Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {

			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_A02(RequestA02 bean, final ICallBack<ResultA02> iCallBack) {
		String BASE = "http://203.0.113.1:8080/hcwy_bx/A02.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(999999);
		entity.addBodyParameter("platSource", "" + bean.platSource);
		entity.addBodyParameter("platformId", "" + bean.platformId);
		entity.addBodyParameter("msgId", "" + bean.msgId);
		entity.addBodyParameter("sendTime", "" + bean.sendTime);
		entity.addBodyParameter("invoiceDate", "" + bean.invoiceDate);
		entity.addBodyParameter("seatCount", "" + bean.seatCount);
		entity.addBodyParameter("ownerName", "" + bean.ownerName);
		entity.addBodyParameter("vehicleFrameNo", "" + bean.vehicleFrameNo);
		entity.addBodyParameter("registerDate", "" + bean.registerDate);
		entity.addBodyParameter("firstBenefitPeople", "" + bean.firstBenefitPeople);
		entity.addBodyParameter("invoiceNo", "" + bean.invoiceNo);
		entity.addBodyParameter("specialCarFlag", "" + bean.specialCarFlag);
		entity.addBodyParameter("ownerIdNo", "" + bean.ownerIdNo);
		entity.addBodyParameter("engineNo", "" + bean.engineNo);
		entity.addBodyParameter("isLoanCar", "" + bean.isLoanCar);
		entity.addBodyParameter("vehicleModelName", "" + bean.vehicleModelName);
		entity.addBodyParameter("specialCarDate", "" + bean.specialCarDate);
		entity.addBodyParameter("vehicleModelNameDetail", "" + bean.vehicleModelNameDetail);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("licenseNo", "" + bean.licenseNo);
		entity.addBodyParameter("referee_user_id", "" + bean.referee_user_id);
		entity.addBodyParameter("referee_compary_id", "" + bean.referee_compary_id);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_A02 - - - > " + s);
					ResultA02 resultA02 = JSON.parseObject(s, ResultA02.class);
					if(resultA02.code.equals("0")) {
						iCallBack.onResult(resultA02, "操作成功");
					} else {
						iCallBack.onResult(null, resultA02.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {

			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getcity(Request_getCity bean, final ICallBack<Result_GetCity> iCallBack) {
		String BASE = "http://203.0.113.1:8080/hcwy_bx/get_citycode.do";
		RequestParams entity = new RequestParams(BASE);
		if(bean.body != null) {
			entity.addBodyParameter("body", "" + bean.body);
		}
		entity.setConnectTimeout(8000);
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				ProjectFactroy.PrintE("model_imp : ","getcity - - - > " + s);
				try {
					Result_GetCity result_getCity = JSON.parseObject(s, Result_GetCity.class);
					if(result_getCity.msg.equals("处理成功")) {
						iCallBack.onResult(result_getCity, "操作成功");
					} else {
						iCallBack.onResult(null, result_getCity.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "服务器忙");
					} else {
						iCallBack.onResult(null, "兑换码不存在");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "验证失败,请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void get_car_getcarbrand(Request_car_getcarbrand bean, final ICallBack<Result_car_getcarbrand> iCallBack) {
		String BASE = "http://203.0.113.1/api.php/homev2/car/getcarbrand";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("key", "123");
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("get_car_getcarbrand - - - > " + s);
				try {
					Result_car_getcarbrand result_car_getcarbrand = JSON.parseObject(s, Result_car_getcarbrand.class);
					if(result_car_getcarbrand.status == 0) {
						iCallBack.onResult(result_car_getcarbrand, "操作成功");
					} else {
						iCallBack.onResult(null, result_car_getcarbrand.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "服务器忙");
					} else {
						iCallBack.onResult(null, "兑换码不存在");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "验证失败,请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_car_getcartype(Request_car_getcartype bean, final ICallBack<Result_car_getcartype> iCallBack) {
		String BASE = "http://203.0.113.1/api.php/homev2/car/getcartype";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("brandid", "" + bean.brandid);
		entity.addBodyParameter("key", "123");
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_car_getcartype - - - > " + s);
				try {
					Result_car_getcartype result_car_getcartype = JSON.parseObject(s, Result_car_getcartype.class);
					if(result_car_getcartype.status == 0) {
						iCallBack.onResult(result_car_getcartype, "操作成功");
					} else {
						iCallBack.onResult(null, result_car_getcartype.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "服务器忙");
					} else {
						iCallBack.onResult(null, "兑换码不存在");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "验证失败,请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_car_getcarname(Request_cargetcarname bean, final ICallBack<Result_car_getcarname> iCallBack) {
		String BASE = "http://203.0.113.1/api.php/homev2/car/getcarname";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("cartype_id", "" + bean.cartype_id);
		entity.addBodyParameter("key", "123");
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_car_getcarname - - - > " + s);
				try {
					Result_car_getcarname result_car_getcarname = JSON.parseObject(s, Result_car_getcarname.class);
					if(result_car_getcarname.status == 0) {
						iCallBack.onResult(result_car_getcarname, "操作成功");
					} else {
						iCallBack.onResult(null, result_car_getcarname.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "服务器忙");
					} else {
						iCallBack.onResult(null, "兑换码不存在");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "验证失败,请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_A05(RequestA05 bean, final ICallBack<ResultA05> iCallBack) {
		String BASE = "http://203.0.113.1:8080/hcwy_bx/A05.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(999999);
		entity.addBodyParameter("platSource", "" + bean.platSource);
		entity.addBodyParameter("platformId", ""+bean.platformId);
		entity.addBodyParameter("msgId", "" + bean.msgId);
		entity.addBodyParameter("sendTime", "" + bean.sendTime);
		entity.addBodyParameter("paySuccessUrl", "" + bean.paySuccessUrl);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("person", "" + JSON.toJSONString(bean.person));
		entity.addBodyParameter("discount", "" + bean.discount);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_A05 - - - > " + s);
					ResultA05 resultA05 = JSON.parseObject(s, ResultA05.class);
					if(resultA05.code.equals("0")) {
						iCallBack.onResult(resultA05, "操作成功");
					} else {
						iCallBack.onResult(null, resultA05.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_get_discount(Request_get_discount bean, final ICallBack<Result_get_discount> iCallBack) {
		String BASE = "http://203.0.113.1:8080/hcwy_bx/get_discount.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(999999);
		entity.addBodyParameter("car_id", "" + bean.car_id);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("sumPremium", "" + bean.sumPremium);
		entity.addBodyParameter("bs_price", "" + bean.bs_price);
		entity.addBodyParameter("bz_price", "" + bean.bz_price);
		entity.addBodyParameter("platformId", ""+bean.platformId);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_get_discount - - - > " + s);
					Result_get_discount resultA02 = JSON.parseObject(s, Result_get_discount.class);
					if(resultA02.code.equals("0")) {
						iCallBack.onResult(resultA02, "操作成功");
					} else {
						iCallBack.onResult(null, resultA02.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_isupdate(Request_isupdate bean, final ICallBack<Result_isupdate> iCallBack) {
		String BASE = "http://203.0.113.1/api.php/homev2/user/isupdate";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(9999);
		entity.addBodyParameter("version", bean.version);
		entity.addBodyParameter("key", ""+bean.key);
		entity.addBodyParameter("type", ""+bean.type);
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_isupdate - - - > " + s);
					Result_isupdate result_isupdate = JSON.parseObject(s, Result_isupdate.class);
					if(result_isupdate.status.equals("0")) {
						iCallBack.onResult(result_isupdate, "操作成功");
					} else {
						iCallBack.onResult(null, result_isupdate.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_order(RequestGetOrderBean bean, ICallBack iCallBack) {

	}

	@Override
	public void getRequest_get_car_id(Request_get_car_id bean, final ICallBack<Result_get_car_id> iCallBack) {
		String BASE = "http://203.0.113.1:8080/hcwy_bx/get_car_id.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(22000);
		entity.addBodyParameter("vin_number", ""+bean.vin_number);
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_get_car_id - - - > " + s);
				try {
					Result_get_car_id result_get_car_id = JSON.parseObject(s, Result_get_car_id.class);
					if(result_get_car_id.code == 0) {
						iCallBack.onResult(result_get_car_id, "操作成功");
					} else {
						iCallBack.onResult(null, result_get_car_id.msg);
					}
				} catch (Exception e) {
					iCallBack.onResult(null, "查询失败");
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "查询失败");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_send_discount(String bean, final ICallBack<String> iCallBack) {
		String BASE = "http://203.0.113.1:8080/hcwy_bx/send_discount.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(22000);
		entity.addBodyParameter("discount", ""+bean);
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_send_discount - - - > " + s);
				iCallBack.onResult(JSON.parseObject(s).getString("msg") , "操作成功");

			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "查询失败");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void delet_order(RequestDeletOrderBean bean, final ICallBack<ResultDeletOrderBean> iCallBack) {
		String BASE = "http://203.0.113.1:8080/hcwy_bx/delet_order.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(22000);
		entity.addBodyParameter("us_id", ""+bean.us_id);
		entity.addBodyParameter("carinfoid", ""+bean.carinfoid);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_order0 - - - > " + s);
				try {
					ResultDeletOrderBean result_car_getcarbrand = JSON.parseObject(s, ResultDeletOrderBean.class);
					if(result_car_getcarbrand.code == 0) {
						iCallBack.onResult(result_car_getcarbrand, "操作成功");
					} else {
						iCallBack.onResult(null, result_car_getcarbrand.msg);
					}
				} catch (Exception e) {
					iCallBack.onResult(null, "查询失败");
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "查询失败");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
}
