package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.bean.requst.RequestExchange;
import com.minodex.bean.requst.RequestGasamountlist;
import com.minodex.bean.requst.RequestGetgasorder;
import com.minodex.bean.requst.RequestGetgoodsorder_WX;
import com.minodex.bean.requst.RequestGetusercollect;
import com.minodex.bean.requst.RequestMaidanorder_WX;
import com.minodex.bean.requst.RequestSearch;
import com.minodex.bean.requst.RequstAllcompanytype;
import com.minodex.bean.result.RequestExchangeResult;
import com.minodex.bean.result.RequestGasamountlistResult;
import com.minodex.bean.result.RequestGetgasorderResult;
import com.minodex.bean.result.RequestGetgoodsorder_WXResult;
import com.minodex.bean.result.RequestGetusercollectResult;
import com.minodex.bean.result.RequestMaidanorder_WXResult;
import com.minodex.bean.result.RequestSearchResult;
import com.minodex.bean.result.RequstAllcompanytypeResult;
import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// Network request methods that build a POST request for each API call, send it, and pass
// the parsed result or an error message to a callback.
public class NetworkModel implements INetworkModel {

	@Override
	public void getRequestExchange(RequestExchange bean, final ICallBack<RequestExchangeResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/upointmall/exchange");
		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("address", bean.address + "");
		entity.addBodyParameter("price", bean.price + "");
		entity.addBodyParameter("order_id", bean.order_id + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onFinished() {		}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {	}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestExchange - - - > " + result);
					result =  ProjectUtil.resetJSONObject(result,"data");
					Gson gson = new Gson();
					TypeToken<RequestExchangeResult> typeToken = new TypeToken<RequestExchangeResult>() {};
					Type type = typeToken.getType();
					RequestExchangeResult json = gson.fromJson(result, type);
					if (json.status == 0){
						iCallBack.onResult(json, "操作成功");
					}else{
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
	public void getRequestGasamountlist(RequestGasamountlist bean, final ICallBack<RequestGasamountlistResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/gas/gasamountlist_new");
		entity.setConnectTimeout(8 * 1000);
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onFinished() {		}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {	}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestGasamountlist - - - > " + result);
					Gson gson = new Gson();
					TypeToken<RequestGasamountlistResult> typeToken = new TypeToken<RequestGasamountlistResult>() {};
					Type type = typeToken.getType();
					RequestGasamountlistResult json = gson.fromJson(result, type);
					if (json.status == 0){
						iCallBack.onResult(json, "操作成功");
					}else{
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
	public void getRequestGetgasorder(RequestGetgasorder bean, final ICallBack<RequestGetgasorderResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/pay/getgasorder");
		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("paytype", bean.paytype + "");
		entity.addBodyParameter("gas_no", bean.gas_no + "");
		entity.addBodyParameter("moneyid", bean.moneyid + "");
		entity.addBodyParameter("key", bean.key + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onFinished() {		}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {	}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestGetgasorder - - - > " + result);
					Gson gson = new Gson();
					TypeToken<RequestGetgasorderResult> typeToken = new TypeToken<RequestGetgasorderResult>() {};
					Type type = typeToken.getType();
					RequestGetgasorderResult json = gson.fromJson(result, type);
					if (json.status == 0){
						iCallBack.onResult(json, "操作成功");
					}else{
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
	public void getRequestGetusercollect(RequestGetusercollect bean, final ICallBack<RequestGetusercollectResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/collect/getusercollect");
		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("type", bean.type + "");
		entity.addBodyParameter("key", bean.key + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onFinished() {		}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {	}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestGetusercollect - - - > " + result);
					Gson gson = new Gson();
					TypeToken<RequestGetusercollectResult> typeToken = new TypeToken<RequestGetusercollectResult>() {};
					Type type = typeToken.getType();
					RequestGetusercollectResult json = gson.fromJson(result, type);
					if (json.status == 0){
						iCallBack.onResult(json, "操作成功");
					}else{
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
	public void getRequestSearch(RequestSearch bean, final ICallBack<RequestSearchResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/index/search");
		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("city", bean.city + "");
		entity.addBodyParameter("keyword", bean.keyword + "");
		entity.addBodyParameter("page", bean.page + "");
		entity.addBodyParameter("pagenum", bean.pagenum + "");
		entity.addBodyParameter("key", "sdfsdfsdf");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onFinished() {		}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {	}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestSearch - - - > " + result);
					Gson gson = new Gson();
					TypeToken<RequestSearchResult> typeToken = new TypeToken<RequestSearchResult>() {};
					Type type = typeToken.getType();
					RequestSearchResult json = gson.fromJson(result, type);
					if (json.status == 0){
						iCallBack.onResult(json, "操作成功");
					}else{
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

	// 企业类型请求
	@Override
	public void getRequstAllcompanytype(RequstAllcompanytype req, final ICallBack<RequstAllcompanytypeResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/company/allcompanytype");
		entity.setConnectTimeout(8 * 1000);
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onFinished() {
			}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequstAllcompanytype - - - > " + result);
					result =  ProjectUtil.resetJSONArray(result,"child");
					RequstAllcompanytypeResult bean = JSON.parseObject(result, RequstAllcompanytypeResult.class);
					if (bean.status == 0){
						iCallBack.onResult(bean, "操作成功");
					}else{
						iCallBack.onResult(null, bean.msg);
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
	public void getRequestMaidanorder_WX(RequestMaidanorder_WX bean,
										 final ICallBack<RequestMaidanorder_WXResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/pay/maidanorder");
		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("vo_money", bean.vo_money + "");
		entity.addBodyParameter("vol_id", bean.vol_id + "");
		entity.addBodyParameter("vo_id", bean.vo_id + "");
		entity.addBodyParameter("paytype", bean.paytype + "");
		entity.addBodyParameter("company", bean.company + "");
		entity.addBodyParameter("money", bean.money + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onFinished() {
			}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestMaidanorder - - - > " + result);
					RequestMaidanorder_WXResult bean = JSON.parseObject(result,
							RequestMaidanorder_WXResult.class);
					if (bean.status == 0){
						iCallBack.onResult(bean, "操作成功");
					}else{
						iCallBack.onResult(null, bean.msg);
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
	public void getRequestGetgoodsorder_WX(RequestGetgoodsorder_WX bean, final ICallBack<RequestGetgoodsorder_WXResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/pay/getgoodsorderne_new");
		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("go_id", bean.go_id + "");
		entity.addBodyParameter("nums", bean.nums + "");
		entity.addBodyParameter("paytype", bean.paytype + "");
		entity.addBodyParameter("vol_id", bean.vol_id + "");
		entity.addBodyParameter("points", bean.points + "");
		entity.addBodyParameter("referee_id", bean.referee_id + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onFinished() {		}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {	}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestGetgoodsorder - - - > " + result);
					Gson gson = new Gson();
					TypeToken<RequestGetgoodsorder_WXResult> typeToken = new TypeToken<RequestGetgoodsorder_WXResult>() {};
					Type type = typeToken.getType();
					RequestGetgoodsorder_WXResult json = gson.fromJson(result, type);
					if (json.status == 0){
						iCallBack.onResult(json, "操作成功");
					}else{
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
	public void getRequestGetgoodsorder_WX_2(RequestGetgoodsorder_WX bean,
											 final ICallBack<RequestGetgoodsorder_WXResult> iCallBack) {
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/pay/getorder");
		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("go_id", bean.go_id + "");
		entity.addBodyParameter("nums", bean.nums + "");
		entity.addBodyParameter("paytype", bean.paytype + "");
		entity.addBodyParameter("vol_id", bean.vol_id + "");
		entity.addBodyParameter("order_sn", bean.order_sn + "");
		entity.addBodyParameter("points", bean.points + "");
		entity.addBodyParameter("referee_id", bean.referee_id + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onFinished() {		}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {	}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestGetgoodsorder_WX_2 - - - > " + result);
					Gson gson = new Gson();
					TypeToken<RequestGetgoodsorder_WXResult> typeToken = new TypeToken<RequestGetgoodsorder_WXResult>() {};
					Type type = typeToken.getType();
					RequestGetgoodsorder_WXResult json = gson.fromJson(result, type);
					if (json.status == 0){
						iCallBack.onResult(json, "操作成功");
					}else{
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

}
