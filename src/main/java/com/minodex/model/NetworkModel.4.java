package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.minodex.bean.requst.RequestAllassurer;
import com.minodex.bean.requst.RequestAllcar;
import com.minodex.bean.requst.RequestApplyins;
import com.minodex.bean.requst.RequestContact;
import com.minodex.bean.requst.RequestContactResult;
import com.minodex.bean.requst.RequestDelcar;
import com.minodex.bean.requst.RequestGet_user_upoint;
import com.minodex.bean.requst.RequestOnecar;
import com.minodex.bean.requst.RequestPgoods;
import com.minodex.bean.requst.RequestUpoint;
import com.minodex.bean.requst.RequestUser_shoplog;
import com.minodex.bean.result.RequestAllassurerResult;
import com.minodex.bean.result.RequestAllcarResult;
import com.minodex.bean.result.RequestApplyinsResult;
import com.minodex.bean.result.RequestDelcarResult;
import com.minodex.bean.result.RequestGet_user_upointResult;
import com.minodex.bean.result.RequestOnecarResult;
import com.minodex.bean.result.RequestPgoodsResult;
import com.minodex.bean.result.RequestUpointResult;
import com.minodex.bean.result.RequestUser_shoplogResult;
import com.minodex.utils.OrderStateUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetworkModel implements INetworkModel {
	@Override
	public void getRequestUser_shoplog(final RequestUser_shoplog request, final ICallBack<RequestUser_shoplogResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/user/user_shoplog");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("id", request.id+ "");
		entity.addBodyParameter("page", request.page+ "");
		entity.addBodyParameter("pagenum", request.pagenum+ "");
		// request signature: MD5 of the request serialized as JSON
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(request)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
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
							result = ProjectUtil.resetJson(result, "upoint");
							ProjectFactroy.PrintE("model_imp : ", "getRequestUser_shoplog - - - > " + result);
							RequestUser_shoplogResult json = JSON.parseObject(result, RequestUser_shoplogResult.class);
							if (json.status == 0) {
								iCallBack.onResult(json, "操作成功");
							} else {
								iCallBack.onResult(null, json.msg);
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}

	@Override
	public void getRequestGet_user_upoint(final RequestGet_user_upoint request, final ICallBack<RequestGet_user_upointResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/user/get_user_upoint");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("id", request.id+ "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(request)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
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
							ProjectFactroy.PrintE("model_imp : ", "getRequestGet_user_upoint - - - > " + result);
							RequestGet_user_upointResult json = JSON.parseObject(result, RequestGet_user_upointResult.class);
							if (json.status == 0) {
								iCallBack.onResult(json, "操作成功");
							} else {
								iCallBack.onResult(null, json.msg);
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}

	@Override
	public void getRequestPgoods(final RequestPgoods request, final ICallBack<RequestPgoodsResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/upointmall/pgoods");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("goods", request.goods+ "");
		entity.addBodyParameter("lat", request.lat+ "");
		entity.addBodyParameter("lng", request.lng+ "");
		entity.addBodyParameter("us_id", request.us_id+ "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(request)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						iCallBack.onResult(null, "系统繁忙，请重试");
						ProjectFactroy.PrintE("model_imp : ", "getRequestPgoods - - - >ex " + ex.getMessage());
					}

					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(String result) {
						try { 
							String eva = OrderStateUtil.resetJSONObject(result, "eva");
							ProjectFactroy.PrintE("model_imp : ", "getRequestPgoods - - - > " + eva);
							RequestPgoodsResult json = JSON.parseObject(eva, RequestPgoodsResult.class);
							if (json.status == 0) {
								iCallBack.onResult(json, "操作成功");
							} else { 
								iCallBack.onResult(null, json.msg);
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}

	@Override
	public void getRequestUpoint(final RequestUpoint request, final ICallBack<RequestUpointResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/upointmall/getupointgoodslist_cate");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("city", request.city+ "");
		entity.addBodyParameter("lat", request.lat+ "");
		entity.addBodyParameter("lng", request.lng+ "");
		entity.addBodyParameter("us_id", request.us_id+ "");
		entity.addBodyParameter("km", request.km+ "");
		entity.addBodyParameter("cate", request.cate+ "");
		entity.addBodyParameter("page", request.page+ "");
		entity.addBodyParameter("pagenum", request.pagenum+ "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(request)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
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
							ProjectFactroy.PrintE("model_imp : ", "getRequestUpoint - - - > " + result);
							RequestUpointResult json = JSON.parseObject(result, RequestUpointResult.class);
							if (json.getStatus() == 0) {
								iCallBack.onResult(json, "操作成功");
							} else {
								iCallBack.onResult(null, json.getMsg());
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}

	@Override
	public void getRequestContact(final RequestContact request, final ICallBack<RequestContactResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/user/contact");
		entity.setConnectTimeout(8000);
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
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
							ProjectFactroy.PrintE("model_imp : ", "getRequestContact - - - > " + result);
							RequestContactResult json = JSON.parseObject(result, RequestContactResult.class);
							if (json.status == 0) {
								iCallBack.onResult(json, "操作成功");
							} else {
								iCallBack.onResult(null, json.msg);
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}

	@Override
	public void getRequestAllassurer(final RequestAllassurer request, final ICallBack<RequestAllassurerResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/insurance/allassurer");
		entity.setConnectTimeout(8000);
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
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
							ProjectFactroy.PrintE("model_imp : ", "getRequestAllassurer - - - > " + result);
							RequestAllassurerResult json = JSON.parseObject(result, RequestAllassurerResult.class);
							if (json.status == 0) {
								iCallBack.onResult(json, "操作成功");
							} else {
								iCallBack.onResult(null, json.msg);
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}

	@Override
	public void getRequestApplyins(final RequestApplyins request, final ICallBack<RequestApplyinsResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/insurance/applyins");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", request.us_id+ "");
		entity.addBodyParameter("assurer", request.assurer+ "");
		entity.addBodyParameter("vol", request.vol+ "");
		entity.addBodyParameter("call", request.call+ "");
		entity.addBodyParameter("partner", request.partner+ "");
		entity.addBodyParameter("policy", request.policy+ "");
		entity.addBodyParameter("price", request.price+ "");
		entity.addBodyParameter("realname", request.realname+ "");
		entity.addBodyParameter("type", request.type+ "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(request)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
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
							ProjectFactroy.PrintE("model_imp : ", "getRequestApplyins - - - > " + result);
							RequestApplyinsResult json = JSON.parseObject(result, RequestApplyinsResult.class);
							if (json.status == 0) {
								iCallBack.onResult(json, "操作成功");
							} else {
								iCallBack.onResult(null, json.msg);
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}

	@Override
	public void getRequestDelcar(final RequestDelcar request, final ICallBack<RequestDelcarResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/car/delcar");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("ca_id", request.ca_id+ "");
		entity.addBodyParameter("us_id", request.us_id+ "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(request)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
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
							ProjectFactroy.PrintE("model_imp : ", "getRequestDelcar - - - > " + result);
							RequestDelcarResult json = JSON.parseObject(result, RequestDelcarResult.class);
							if (json.status == 0) {
								iCallBack.onResult(json, "操作成功");
							} else {
								iCallBack.onResult(null, json.msg);
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}

	@Override
	public void getRequestOnecar(final RequestOnecar request, final ICallBack<RequestOnecarResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/car/onecar");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("ca_id", request.ca_id+ "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(request)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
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
							ProjectFactroy.PrintE("model_imp : ", "getRequestOnecar - - - > " + result);
							RequestOnecarResult json = JSON.parseObject(result, RequestOnecarResult.class);
							if (json.status == 0) {
								iCallBack.onResult(json, "操作成功");
							} else {  
								iCallBack.onResult(null, json.msg);
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}

	@Override
	public void getRequestAllcar(final RequestAllcar request, final ICallBack<RequestAllcarResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php"
				+ "/home/car/allcar");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", request.us_id+ "");
		entity.addBodyParameter("page", request.page+ "");
		entity.addBodyParameter("pagenum", request.pagenum+ "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(request)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(request));
		x.http().post(entity,
				new Callback.CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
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
							result = ProjectUtil.resetJson(result, "car");
							ProjectFactroy.PrintE("model_imp : ", "getRequestAllcar - - - > " + result);
							RequestAllcarResult json = JSON.parseObject(result, RequestAllcarResult.class);
							if (json.status == 0) {
								iCallBack.onResult(json, "操作成功");
							} else {
								iCallBack.onResult(null, json.msg);
							}
						} catch (Exception e) {
							if (result.contains("success"))
								iCallBack.onResult(null, "没有更多啦");
							else
								iCallBack.onResult(null, "请重试");
						}
					}

				});
	}
}
