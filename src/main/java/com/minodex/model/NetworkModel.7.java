package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.minodex.bean.requst.ReqeustDefalutAddress;
import com.minodex.bean.requst.ReqeustOpenRedenvelope;
import com.minodex.bean.requst.ReqeustRandred;
import com.minodex.bean.requst.RequestDeladdress;
import com.minodex.bean.requst.RequestDistance_limit_company;
import com.minodex.bean.requst.RequestModifycar;
import com.minodex.bean.requst.RequestNoEvaluate;
import com.minodex.bean.requst.RequestOnegoodsorder;
import com.minodex.bean.requst.RequestOrderdetail;
import com.minodex.bean.requst.Requestopenredenvelope;
import com.minodex.bean.result.ReqeustDefalutAddressResult;
import com.minodex.bean.result.ReqeustOpenRedenvelopeResult;
import com.minodex.bean.result.ReqeustRandredResult;
import com.minodex.bean.result.RequestDeladdressResult;
import com.minodex.bean.result.RequestDistance_limit_companyResult;
import com.minodex.bean.result.RequestModifycarResult;
import com.minodex.bean.result.RequestNoEvaluateResult;
import com.minodex.bean.result.RequestOnegoodsorderResult;
import com.minodex.bean.result.RequestOrderdetailResult;
import com.minodex.bean.result.RequestopenredenvelopeResult;
import com.minodex.utils.OrderStateUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetworkModel implements INetworkModel {

	@Override
	public void getRequestModifycar(RequestModifycar bean,
			final ICallBack<RequestModifycarResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/car/modifycar");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("ca_number", "" + bean.ca_number);
		entity.addBodyParameter("ca_brand", "" + bean.ca_brand);
		entity.addBodyParameter("ca_model", "" + bean.ca_model);
		entity.addBodyParameter("ca_inspect", "" + bean.ca_inspect);
		entity.addBodyParameter("ca_buy", "" + bean.ca_buy);
		entity.addBodyParameter("ca_lube", "" + bean.ca_lube);
		entity.addBodyParameter("ca_km", "" + bean.ca_km);
		entity.addBodyParameter("ca_id", "" + bean.ca_id);
		entity.addBodyParameter("ca_realname", "" + bean.ca_realname);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestModifycar - - - > " + result);
					RequestModifycarResult json = JSON.parseObject(result,
							RequestModifycarResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json, "操作成功");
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
		});
	}

	@Override
	public void getRequestopenredenvelope(Requestopenredenvelope bean,
			final ICallBack<RequestopenredenvelopeResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/voucher/openredenvelope");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("company", "" + bean.company);
		entity.addBodyParameter("num", "" + bean.num);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestopenredenvelope - - - > " + result);
					RequestopenredenvelopeResult json = JSON.parseObject(result,
							RequestopenredenvelopeResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json, "操作成功");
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
		});
	}

	@Override
	public void getReqeustRandred(ReqeustRandred bean,
			final ICallBack<ReqeustRandredResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/voucher/randred");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("lat", "" + bean.lat);
		entity.addBodyParameter("lng", "" + bean.lng);
		entity.addBodyParameter("km", "" + bean.km);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getReqeustRandred - - - > " + result);
					ReqeustRandredResult json = JSON.parseObject(result,
							ReqeustRandredResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json, "操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}
				} catch (Exception e) {
					if (result.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "");
					}

				}
			}
		});
	}

	@Override
	public void getReqeustOpenRedenvelope(ReqeustOpenRedenvelope bean,
			final ICallBack<ReqeustOpenRedenvelopeResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/voucher/openredenvelope");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("company", "" + bean.company);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("re_id", "" + bean.re_id);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getReqeustOpenRedenvelope - - - > "
							+ result);
					ReqeustOpenRedenvelopeResult json = JSON.parseObject(result,
							ReqeustOpenRedenvelopeResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json, "操作成功");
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
		});
	}

	@Override
	public void getRequsetOrderdetail(RequestOrderdetail bean,
			final ICallBack<RequestOrderdetailResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/order/orderdetail");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("entity", "" + bean.entity);
		entity.addBodyParameter("order", "" + bean.order);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ProjectFactroy.PrintE("model_imp : ", "getRequsetOrderdetail - - - ex> "
						+ ex.getMessage());

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				String rst = result.replaceAll("null", "\"\"");
				rst = OrderStateUtil.resetJSONObject(rst, "pay");
				rst = OrderStateUtil.resetJSONObject(rst, "eva");
				rst = OrderStateUtil.resetJSONObject(rst, "goods");
				rst = OrderStateUtil.resetJSONObject(rst, "requestaliPay");
				rst = OrderStateUtil.resetJSONObject(rst, "order");
				rst = OrderStateUtil.resetJSONObject(rst, "redeem");
				ProjectFactroy.PrintE("model_imp : ", "getRequsetOrderdetail - - - > " + rst);
				iCallBack.onResult(new Gson().fromJson(rst,
						RequestOrderdetailResult.class), "操作成功");
			}
		});
	}

	@Override
	public void getRequsetOrderNoEvaluatedetail(RequestNoEvaluate bean,
			final ICallBack<RequestNoEvaluateResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/order/orderevastate");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("state", "" + bean.state);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequsetOrderNoEvaluatedetail - - - > "
							+ result);
					RequestNoEvaluateResult json = JSON.parseObject(result,
							RequestNoEvaluateResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json, "操作成功");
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
		});
	}

	@Override
	public void getRequestDistance_limit_company(
			RequestDistance_limit_company bean,
			final ICallBack<RequestDistance_limit_companyResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/index/distance_limit_company");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("city", "" + bean.city);
		entity.addBodyParameter("lat", "" + bean.lat);
		entity.addBodyParameter("lng", "" + bean.lng);
		entity.addBodyParameter("km", "" + bean.km);
		entity.addBodyParameter("page", "" + bean.page);
		entity.addBodyParameter("pagenum", "" + bean.pagenum);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestDistance_limit_company - - - > "
							+ result);
					RequestDistance_limit_companyResult json = JSON.parseObject(
							result, RequestDistance_limit_companyResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json, "操作成功");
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
		});

	}

	@Override
	public void getRequestDeladdress(RequestDeladdress bean,
			final ICallBack<RequestDeladdressResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/address/deladdress");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("ar_id", "" + bean.ar_id);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestDeladdress - - - > " + result);
					RequestDeladdressResult json = JSON.parseObject(result,
							RequestDeladdressResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json, "操作成功");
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
		});
	}

	@Override
	public void getReqeustDefalutAddress(ReqeustDefalutAddress bean,
			final ICallBack<ReqeustDefalutAddressResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/address/defalut_address");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("ar_id", "" + bean.ar_id);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "系统繁忙，请重试");

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getReqeustDefalutAddress - - - > "
							+ result);
					ReqeustDefalutAddressResult json = JSON.parseObject(result,
							ReqeustDefalutAddressResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json, "操作成功");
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
		});
	}

	@Override
	public void getRequestOnegoodsorder(RequestOnegoodsorder bean,
			final ICallBack<RequestOnegoodsorderResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/order/onegoodsorder");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("goods", "" + bean.goods);
		entity.addBodyParameter("nums", "" + bean.nums);
		entity.addBodyParameter("key",
				""
						+ ProjectUtil.getMd5Password(ProjectUtil
								.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				RequestOnegoodsorderResult json = null;
				try {
					if (result.contains("[]")) {
						result = ProjectUtil.resetJSONArray(result, "address", "{}");
					}
					ProjectFactroy.PrintE("model_imp : ", "getRequestOnegoodsorder - - - > "
							+ result);
					json = JSON.parseObject(result,
							RequestOnegoodsorderResult.class);
					if (json.status != 0) {
						iCallBack.onResult(null, json.msg);
					}
				} catch (Exception e) {
					if (result.contains("success")&&json!=null) {
						iCallBack.onResult(json, "操作成功");
						return;
					}
					iCallBack.onResult(null, "请重试");
					return;
				} catch (Throwable e) {
					if (result.contains("success")&&json!=null) {
						iCallBack.onResult(json, "操作成功");
					} else {
						iCallBack.onResult(null, "请重试");
					}
					throw e;
				}
				if (result.contains("success")&&json!=null) {
					iCallBack.onResult(json, "操作成功");
				} else {
					iCallBack.onResult(null, "请重试");
				}
			}
		});

	}

}
