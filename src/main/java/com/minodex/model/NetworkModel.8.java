package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.bean.requst.ReqeustCompanycate_new;
import com.minodex.bean.requst.RequestCancelorder;
import com.minodex.bean.requst.RequestDelshopcar;
import com.minodex.bean.requst.RequestGetcolcompanyuser;
import com.minodex.bean.requst.RequestGetgoodsorder;
import com.minodex.bean.requst.RequestMaidanorder;
import com.minodex.bean.requst.RequestShopcarorder;
import com.minodex.bean.requst.RequestUpointGoodsDetail;
import com.minodex.bean.requst.RequestUpshopcar;
import com.minodex.bean.result.ReqeustAddshopcar;
import com.minodex.bean.result.ReqeustAddshopcarResult;
import com.minodex.bean.result.ReqeustCompanycate_newResult;
import com.minodex.bean.result.RequestCancelorderResult;
import com.minodex.bean.result.RequestDelshopcarResult;
import com.minodex.bean.result.RequestGetcolcompanyuserResult;
import com.minodex.bean.result.RequestGetgoodsorderResult;
import com.minodex.bean.result.RequestMaidanorderResult;
import com.minodex.bean.result.RequestShopcarorderResult;
import com.minodex.bean.result.RequestUpointGoodsDetailResult;
import com.minodex.bean.result.RequestUpshopcarResult;
import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
 * Network methods that send company, order, cart, and payment requests to the
 * server and pass the parsed results back through a callback.
 */
public class NetworkModel implements INetworkModel {
	public void getReqeustCompanycate_new(ReqeustCompanycate_new bean, final ICallBack<ReqeustCompanycate_newResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/company/companycate_new");
		entity.setConnectTimeout(8 * 1000); // 超时时间
		entity.addBodyParameter("city", bean.city + "");
		entity.addBodyParameter("town", bean.town + "");
		entity.addBodyParameter("km", bean.km + "");
		entity.addBodyParameter("lat", bean.lat + "");
		entity.addBodyParameter("lng", bean.lng + "");
		entity.addBodyParameter("page", bean.page + "");
		entity.addBodyParameter("pagenum", bean.pagenum + "");
		entity.addBodyParameter("catgory", bean.catgory + "");
		entity.addBodyParameter("sort", bean.sort + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getReqeustCompanycate_new - - - > "+ result);
					ReqeustCompanycate_newResult json = JSON.parseObject(result,  ReqeustCompanycate_newResult.class);
					if(json.status==0){
						iCallBack.onResult(json,"操作成功");
					}else{
						iCallBack.onResult(null,json.msg);
					}
				} catch (Exception e) {
					if(result.contains("success")){
						iCallBack.onResult(null, "没有更多啦");
					}else{
						iCallBack.onResult(null, "请重试");	
					}
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	public void getReqeustOrdercancelorder(RequestCancelorder bean, final ICallBack<RequestCancelorderResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/order/cancelorder");
		entity.setConnectTimeout(8 * 1000); // 超时时间
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("order", bean.order + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ", "getReqeustOrdercancelorder - - - > "+ result);
				iCallBack.onResult(new Gson().fromJson(result,  RequestCancelorderResult.class),"操作成功");
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	public void getReqeustUpointGoodsDetail(RequestUpointGoodsDetail bean,	final ICallBack<RequestUpointGoodsDetailResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/upointmall/upointgoodsdetail");
		entity.setConnectTimeout(8 * 1000); // 超时时间
		entity.addBodyParameter("goods", bean.goods + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ", "getReqeustUpointGoodsDetail - - - > "+ result);
				iCallBack.onResult(new Gson().fromJson(result,  RequestUpointGoodsDetailResult.class),"操作成功");
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	public void getRequestGetcolcompanyuser(RequestGetcolcompanyuser bean, final ICallBack<RequestGetcolcompanyuserResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/pay/getcolcompanyuser");
		entity.setConnectTimeout(8 * 1000); // 超时时间
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("company", bean.company + "");
		entity.addBodyParameter("money", bean.money + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestGetcolcompanyuser - - - > "+ result);
					RequestGetcolcompanyuserResult json = JSON.parseObject(result,  RequestGetcolcompanyuserResult.class);
					if(json.status==0){
						iCallBack.onResult(json,"操作成功");
					}else{
						iCallBack.onResult(null,json.msg);
					}
				} catch (Exception e) {
					if(result.contains("success")){
						iCallBack.onResult(null, "没有更多啦");
					}else{
						iCallBack.onResult(null, "请重试");	
					}
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	public void getRequestDelshopcar(RequestDelshopcar bean, final ICallBack<RequestDelshopcarResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/upointmall/delshopcar");
		entity.setConnectTimeout(8 * 1000); // 超时时间
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("goods", "[{\"go_id\":"+ bean.goods + "}]");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestDelshopcar - - - > "+ result);
					RequestDelshopcarResult json = JSON.parseObject(result,  RequestDelshopcarResult.class);
					if(json.status==0){
						iCallBack.onResult(json,"操作成功");
					}else{
						iCallBack.onResult(null,json.msg);
					}
				} catch (Exception e) {
					if(result.contains("success")){
						iCallBack.onResult(null, "没有更多啦");
					}else{
						iCallBack.onResult(null, "请重试");	
					}
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	public void getReqeustAddshopcar(ReqeustAddshopcar bean, final ICallBack<ReqeustAddshopcarResult> iCallBack) {
	}

	public void getRequestUpshopcar(RequestUpshopcar bean, final ICallBack<RequestUpshopcarResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/upointmall/upshopcar");
		entity.setConnectTimeout(8 * 1000); // 超时时间
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("goods", bean.goods + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestUpshopcar - - - > "+ result);
					RequestUpshopcarResult json = JSON.parseObject(result,  RequestUpshopcarResult.class);
					if(json.status==0){
						iCallBack.onResult(json,"操作成功");
					}else{
						iCallBack.onResult(null,json.msg);
					}
				} catch (Exception e) {
					if(result.contains("success")){
						iCallBack.onResult(null, "没有更多啦");
					}else{
						iCallBack.onResult(null, "请重试");	
					}
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	public void getRequestMaidanorder(RequestMaidanorder bean, final ICallBack<RequestMaidanorderResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/pay/maidanorder");
		entity.setConnectTimeout(8 * 1000); // 超时时间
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
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestMaidanorder - - - > "+ result);
					RequestMaidanorderResult json = JSON.parseObject(result,  RequestMaidanorderResult.class);
					if(json.status==0){
						iCallBack.onResult(json,"操作成功");
					}else{
						iCallBack.onResult(null,json.msg);
					}
				} catch (Exception e) {
					if(result.contains("success")){
						iCallBack.onResult(null, "没有更多啦");
					}else{
						iCallBack.onResult(null, "请重试");	
					}
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	public void getRequestShopcarorder(RequestShopcarorder bean, final ICallBack<RequestShopcarorderResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/order/shopcarorder");
		entity.setConnectTimeout(8 * 1000); // 超时时间
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("goods", bean.goods + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					Gson gson= new Gson();
					// An empty "address" array is replaced by an empty object so it parses
					if(result.contains("[]")){
						result = ProjectUtil.resetJSONArray(result, "address", "{}");
					}
					ProjectFactroy.PrintE("model_imp : ", "getRequestShopcarorder - - - > "+ result);
					Type type = new TypeToken<RequestShopcarorderResult>(){}.getType();
					RequestShopcarorderResult json= gson.fromJson(result, type);
					if(json.status==0){
						iCallBack.onResult(json,"操作成功");
					}else{
						iCallBack.onResult(null,json.msg);
					}
				} catch (Exception e) {
					if(result.contains("success")){
						iCallBack.onResult(null, "没有更多啦");
					}else{
						iCallBack.onResult(null, "请重试");	
					}
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	public void getRequestGetgoodsorder(RequestGetgoodsorder bean, final ICallBack<RequestGetgoodsorderResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/pay/getgoodsorderne_new");
		entity.setConnectTimeout(8 * 1000); // 超时时间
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
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestGetgoodsorder - - - > "+ result);
					Gson gson= new Gson();
					Type type = new TypeToken<RequestGetgoodsorderResult>(){}.getType();
					RequestGetgoodsorderResult json= gson.fromJson(result, type);
					if(json.status==0){
						iCallBack.onResult(json,"操作成功");
					}else{
						iCallBack.onResult(null,json.msg);
					}
				} catch (Exception e) {
					if(result.contains("success")){
						iCallBack.onResult(null, "没有更多啦");
					}else{
						iCallBack.onResult(null, "请重试");	
					}
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}
	public void getRequestGetgoodsorder_2(RequestGetgoodsorder bean, final ICallBack<RequestGetgoodsorderResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/pay/getorder");
		entity.setConnectTimeout(8 * 1000); // 超时时间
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
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ", "getRequestGetgoodsorder_2 - - - > "+ result);
					Gson gson= new Gson();
					Type type = new TypeToken<RequestGetgoodsorderResult>(){}.getType();
					RequestGetgoodsorderResult json= gson.fromJson(result, type);
					if(json.status==0){
						iCallBack.onResult(json,"操作成功");
					}else{
						iCallBack.onResult(null,json.msg);
					}
				} catch (Exception e) {
					if(result.contains("success")){
						iCallBack.onResult(null, "没有更多啦");
					}else{
						iCallBack.onResult(null, "请重试");	
					}
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}
}
