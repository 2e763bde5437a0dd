package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.bean.requst.RequestAllgaslog;
import com.minodex.bean.requst.RequestConvertlist;
import com.minodex.bean.requst.RequestConvertlistdetail;
import com.minodex.bean.requst.RequestDistance_limit_company_New;
import com.minodex.bean.requst.RequestFindtown_new;
import com.minodex.bean.requst.RequestGetgasorder_WX;
import com.minodex.bean.requst.Request_order_getTwoclass;
import com.minodex.bean.requst.Request_order_maidanorder;
import com.minodex.bean.requst.Request_order_setevaluate;
import com.minodex.bean.requst.Request_user_setimg;
import com.minodex.bean.result.RequestAllgaslogResult;
import com.minodex.bean.result.RequestConvertlistResult;
import com.minodex.bean.result.RequestConvertlistdetailResult;
import com.minodex.bean.result.RequestDistance_limit_companyResult;
import com.minodex.bean.result.RequestFindtown_newResult;
import com.minodex.bean.result.RequestGetgasorder_WXResult;
import com.minodex.bean.result.Result_order_getTwoclass;
import com.minodex.bean.result.Result_order_maidanorder;
import com.minodex.bean.result.Result_order_setevaluate;
import com.minodex.bean.result.Result_user_setimg;
import java.io.File;
import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @function 网络请求处理
 */
public class NetworkModel implements INetworkModel {

	@Override
		public void getRequestExchange_WX(RequestGetgasorder_WX bean,
				final ICallBack<RequestGetgasorder_WXResult> iCallBack) {
			RequestParams entity = new RequestParams(
					"http://203.0.113.10/api.php/home/pay/getgasorder");
			entity.setConnectTimeout(8 * 1000);

			entity.addBodyParameter("us_id", "" + bean.us_id);
			entity.addBodyParameter("paytype", "" + bean.paytype);
			entity.addBodyParameter("gas_no", "" + bean.gas_no);
			entity.addBodyParameter("moneyid", "" + bean.moneyid);
			entity.addBodyParameter("key", "sdfsdf" + bean.key);
			ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
			x.http().post(entity, new Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					try {
						ProjectFactroy.PrintE("model_imp : ", "getRequestGetgasorder - - - > " + result);
						Gson gson = new Gson();
						TypeToken<RequestGetgasorder_WXResult> typeToken = new TypeToken< RequestGetgasorder_WXResult >() {};
						Type type = typeToken.getType();
						RequestGetgasorder_WXResult json = gson.fromJson(result, type);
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
	public void getRequestDistance_limit_company_New(RequestDistance_limit_company_New bean_new, final ICallBack<RequestDistance_limit_companyResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/index/distance_limit_company_new");
		entity.setConnectTimeout(8 * 1000);

		entity.addBodyParameter("city", "" + bean_new.city);
		entity.addBodyParameter("lat", "" + bean_new.lat);
		entity.addBodyParameter("lng", "" + bean_new.lng);
		entity.addBodyParameter("km", "" + bean_new.km);
		entity.addBodyParameter("page", "" + bean_new.page);
		entity.addBodyParameter("pagenum", "" + bean_new.pagenum);
		entity.addBodyParameter("town", "" + bean_new.town);
		entity.addBodyParameter("key", ""
				+ ProjectUtil.getMd5Password(ProjectUtil
						.getJsonFromEntity(bean_new)));
		ProjectFactroy.PrintE("model_imp : ",
				ProjectUtil.getJsonFromEntity(bean_new));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ",
							"getRequestDistance_limit_company_New - - - > "
									+ result);
					RequestDistance_limit_companyResult json = JSON
							.parseObject(result,
									RequestDistance_limit_companyResult.class);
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
	public void getRequestConvertlist(RequestConvertlist bean,final ICallBack<RequestConvertlistResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/voucher/convertlist");
		entity.setConnectTimeout(8 * 1000);

		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("state", "" + bean.state);
		entity.addBodyParameter("page", "" + bean.page);
		entity.addBodyParameter("pagenum", ""+bean.pagenum);
		entity.addBodyParameter("key", ""+ProjectUtil
				.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestConvertlist - - - > " + result);
					RequestConvertlistResult json = JSON.parseObject(result,RequestConvertlistResult.class);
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
	public void getRequestFindtown_new(RequestFindtown_new bean, final ICallBack<RequestFindtown_newResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/city/findtown_new");
		entity.setConnectTimeout(8 * 1000);

		entity.addBodyParameter("city", "" + bean.city);

		ProjectFactroy.PrintE("model_imp : ",
				ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ",
							"getRequestFindtown_new - - - > " + result);
					RequestFindtown_newResult json = JSON
							.parseObject(result, RequestFindtown_newResult.class);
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
	public void getRequestAllgaslog(RequestAllgaslog bean, final ICallBack<RequestAllgaslogResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/gas/allgaslog");
		entity.setConnectTimeout(8 * 1000);

		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("page", "" + bean.page);
		entity.addBodyParameter("pagenum", "" + bean.pagenum);
		entity.addBodyParameter("key", ""+ProjectUtil
				.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));

		ProjectFactroy.PrintE("model_imp : ",
				ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ",
							"getRequestAllgaslog - - - > " + result);
					RequestAllgaslogResult json = JSON
							.parseObject(result, RequestAllgaslogResult.class);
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
	public void getRequestConvertlistdetail(RequestConvertlistdetail bean, final ICallBack<RequestConvertlistdetailResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/voucher/convertlistdetail");
		entity.setConnectTimeout(8 * 1000);

		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("id", "" + bean.id);
		entity.addBodyParameter("key", ""+ProjectUtil
				.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));

		ProjectFactroy.PrintE("model_imp : ",
				ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ",
							"getRequestConvertlistdetail - - - > " + result);
					RequestConvertlistdetailResult json = JSON
							.parseObject(result, RequestConvertlistdetailResult.class);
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
	public void getRequest_order_maidanorder(Request_order_maidanorder bean,
			final ICallBack<Result_order_maidanorder> iCallBack) {

		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/homev2/order/maidanorder");

		entity.addBodyParameter("us_id", bean.us_id);
		entity.addBodyParameter("entity", bean.entity);
		entity.addBodyParameter("page", bean.page);
		entity.addBodyParameter("pagenum", bean.pagenum);
		entity.addBodyParameter("key", "123");

		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ",
							"getRequest_order_maidanorder - - > " + result);
					Result_order_maidanorder json = JSON
							.parseObject(result, Result_order_maidanorder.class);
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
	public void getRequest_order_getTwoclass(Request_order_getTwoclass bean,
			final ICallBack<Result_order_getTwoclass> iCallBack) {

		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/homev2/order/getTwoclass");

		entity.addBodyParameter("co_id", "" + bean.co_id);
		entity.addBodyParameter("key", "123");
		ProjectFactroy.PrintE("model_imp : ", "getRequest_order_getTwoclass - - - > "+ JSON.toJSONString(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequest_order_getTwoclass - - - > "+ result);
					Result_order_getTwoclass json = JSON.parseObject(result, Result_order_getTwoclass.class);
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
	public void getRequest_user_setimg(Request_user_setimg bean,
			final ICallBack<Result_user_setimg> iCallBack) {

		RequestParams params = new RequestParams(
				"http://203.0.113.10/api.php/sellerv2/user/setimg");
		params.setMultipart(true);
		params.setConnectTimeout(8 * 1000);

		for(int i=0;i<bean.imagefile.length;i++){
			params.addBodyParameter("file"+i, new File(bean.imagefile[i]));
		}


		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ", "getRequestSetImg - - - > "
						+ result);
				try {
					Result_user_setimg json = JSON.parseObject(result,
							Result_user_setimg.class);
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

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				iCallBack.onResult(null, "网络异常，请重试");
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
	public void getRequest_order_setevaluate(final Request_order_setevaluate bean,
												final ICallBack<Result_order_setevaluate> iCallBack) {

		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/homev2/order/setevaluate");
		entity.setConnectTimeout(8 * 1000);

		entity.addBodyParameter("ev_goodsid", "" + bean.ev_goodsid);
		entity.addBodyParameter("ev_company", "" + bean.ev_company);
		entity.addBodyParameter("ev_orderid", "" + bean.ev_orderid);
		entity.addBodyParameter("state", "" + bean.state);
		entity.addBodyParameter("type", "" + bean.type);
		entity.addBodyParameter("ev_text", "" + bean.ev_text);
		entity.addBodyParameter("ev_mark", "" + bean.ev_mark);
		entity.addBodyParameter("ev_img1", "" + bean.ev_img1);
		entity.addBodyParameter("ev_img2", "" + bean.ev_img2);
		entity.addBodyParameter("ev_img3", "" + bean.ev_img3);
		entity.addBodyParameter("ev_img4", "" + bean.ev_img4);
		entity.addBodyParameter("ev_img5", "" + bean.ev_img5);
		entity.addBodyParameter("ev_service_type", "" + bean.ev_service_type);

		entity.addBodyParameter("key", "123");

		ProjectFactroy.PrintE("model_imp : ",
				ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getReqeustOnegoodsorder - - - > "
							+ result);
					Result_order_setevaluate json = JSON.parseObject(result, Result_order_setevaluate.class);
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
