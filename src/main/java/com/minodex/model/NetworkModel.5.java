package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.minodex.bean.requst.RequestAd;
import com.minodex.bean.requst.RequestFindcity;
import com.minodex.bean.requst.RequestFindprovince;
import com.minodex.bean.requst.RequestFindtarea;
import com.minodex.bean.requst.RequestFindtown;
import com.minodex.bean.requst.RequestGoodsdetails;
import com.minodex.bean.requst.RequestGoodseva;
import com.minodex.bean.requst.RequestGoodsrecommend;
import com.minodex.bean.requst.RequestVoinfo;
import com.minodex.bean.requst.RequestVolreceive;
import com.minodex.bean.requst.RequestVolreceiveResult;
import com.minodex.bean.requst.RequestVonearby;
import com.minodex.bean.result.RequestAdResult;
import com.minodex.bean.result.RequestFindcityResult;
import com.minodex.bean.result.RequestFindprovinceResult;
import com.minodex.bean.result.RequestFindtareaResult;
import com.minodex.bean.result.RequestFindtownResult;
import com.minodex.bean.result.RequestGoodsdetailsResult;
import com.minodex.bean.result.RequestGoodsevaResult;
import com.minodex.bean.result.RequestGoodsrecommendResult;
import com.minodex.bean.result.RequestVoinfoResult;
import com.minodex.bean.result.RequestVonearbyResult;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * HTTP request methods for vouchers, advertisements, goods and regional address lookups.
 * Each method builds the parameters, posts them and passes the parsed result to a callback.
 */
public class NetworkModel implements INetworkModel {

    @Override
    public void getRequestVonearby(RequestVonearby requestVonearby, final ICallBack<RequestVonearbyResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/home/voucher/vonearby");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("lat",""+requestVonearby.lat);
				loginParam.addBodyParameter("lng",""+requestVonearby.lng);
				loginParam.addBodyParameter("km",""+requestVonearby.km);
			 loginParam.addBodyParameter("key",""+ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestVonearby)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestVonearby));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestVonearby - - - > " + result);
                    RequestVonearbyResult requestVonearbyResult = JSON.parseObject(result, RequestVonearbyResult.class);
                    if (requestVonearbyResult.status == 0) {
                        iCallBack.onResult(requestVonearbyResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestVonearbyResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestVoinfo(RequestVoinfo requestVoinfo, final ICallBack<RequestVoinfoResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/home/voucher/voinfo");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("vo_id",""+requestVoinfo.vo_id);
			 loginParam.addBodyParameter("key",""+ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestVoinfo)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestVoinfo));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestVoinfo - - - > " + result);
                    RequestVoinfoResult requestVoinfoResult = JSON.parseObject(result, RequestVoinfoResult.class);
                    if (requestVoinfoResult.status == 0) {
                        iCallBack.onResult(requestVoinfoResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestVoinfoResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestVolreceive(RequestVolreceive requestVolreceive, final ICallBack<RequestVolreceiveResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/home/voucher/volreceive");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("vo_id",""+requestVolreceive.vo_id);
				loginParam.addBodyParameter("us_id",""+requestVolreceive.us_id);
			 loginParam.addBodyParameter("key",""+ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestVolreceive)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestVolreceive));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestVolreceive - - - > " + result);
                    RequestVolreceiveResult requestVolreceiveResult = JSON.parseObject(result, RequestVolreceiveResult.class);
                    if (requestVolreceiveResult.status == 0) {
                        iCallBack.onResult(requestVolreceiveResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestVolreceiveResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestAd(RequestAd requestAd, final ICallBack<RequestAdResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/home/index/ad_new");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("city",""+requestAd.city);
			 loginParam.addBodyParameter("key",""+ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestAd)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestAd));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestAd - - - > " + result);
                    RequestAdResult requestAdResult = JSON.parseObject(result, RequestAdResult.class);
                    if (requestAdResult.status == 0) {
                        iCallBack.onResult(requestAdResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestAdResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestGoodsdetails(RequestGoodsdetails requestGoodsdetails, final ICallBack<RequestGoodsdetailsResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/home/goods/goodsdetails");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("go_id",""+requestGoodsdetails.go_id);
				loginParam.addBodyParameter("city",""+requestGoodsdetails.city);
				loginParam.addBodyParameter("lat",""+requestGoodsdetails.lat);
				loginParam.addBodyParameter("lng",""+requestGoodsdetails.lng);
				loginParam.addBodyParameter("km",""+requestGoodsdetails.km);
			 loginParam.addBodyParameter("key",""+ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestGoodsdetails)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestGoodsdetails));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    result = ProjectUtil.resetJson(result,"recommend");
                    ProjectFactroy.PrintE("model_imp : ", "getRequestGoodsdetails - - - > " + result);
                    RequestGoodsdetailsResult requestGoodsdetailsResult = JSON.parseObject(result, RequestGoodsdetailsResult.class);
                    if (requestGoodsdetailsResult.status == 0) {
                        iCallBack.onResult(requestGoodsdetailsResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestGoodsdetailsResult.msg);
                    }
                } catch (Exception e) {
										e.printStackTrace();
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestFindprovince(RequestFindprovince requestFindprovince, final ICallBack<RequestFindprovinceResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/homev2/address/getprovince");
        loginParam.setConnectTimeout(8000);
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestFindprovince));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestFindprovince - - - > " + result);
                    RequestFindprovinceResult requestFindprovinceResult = JSON.parseObject(result, RequestFindprovinceResult.class);
                    if (requestFindprovinceResult.status == 0) {
                        iCallBack.onResult(requestFindprovinceResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestFindprovinceResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestFindcity(RequestFindcity requestFindcity, final ICallBack<RequestFindcityResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/homev2/address/getcity_id");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("provinceid",""+requestFindcity.pid);
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestFindcity));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestFindcity - - - > " + result);
                    RequestFindcityResult requestFindcityResult = JSON.parseObject(result, RequestFindcityResult.class);
                    if (requestFindcityResult.status == 0) {
                        iCallBack.onResult(requestFindcityResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestFindcityResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestFindtown(RequestFindtown requestFindtown, final ICallBack<RequestFindtownResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/homev2/address/getcounty_id");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("cityid",""+requestFindtown.pid);
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestFindtown));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestFindtown - - - > " + result);
                    RequestFindtownResult requestFindtownResult = JSON.parseObject(result, RequestFindtownResult.class);
                    if (requestFindtownResult.status == 0) {
                        iCallBack.onResult(requestFindtownResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestFindtownResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestFindtarea(RequestFindtarea requestFindtarea, final ICallBack<RequestFindtareaResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/home/address/findtarea");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("pid",""+requestFindtarea.pid);
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestFindtarea));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestFindtarea - - - > " + result);
                    RequestFindtareaResult requestFindtareaResult = JSON.parseObject(result, RequestFindtareaResult.class);
                    if (requestFindtareaResult.status == 0) {
                        iCallBack.onResult(requestFindtareaResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestFindtareaResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestGoodseva(RequestGoodseva requestGoodseva, final ICallBack<RequestGoodsevaResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/home/company/companyeva");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("ev_company",""+requestGoodseva.go_id);
				loginParam.addBodyParameter("page",""+requestGoodseva.page);
				loginParam.addBodyParameter("pagenum",""+requestGoodseva.pagenum);
			 loginParam.addBodyParameter("key",""+ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestGoodseva)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestGoodseva));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestGoodseva - - - > " + result);
                    RequestGoodsevaResult requestGoodsevaResult = JSON.parseObject(result, RequestGoodsevaResult.class);
                    if (requestGoodsevaResult.status == 0) {
                        iCallBack.onResult(requestGoodsevaResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestGoodsevaResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequestGoodsrecommend(RequestGoodsrecommend requestGoodsrecommend, final ICallBack<RequestGoodsrecommendResult> iCallBack) {
        RequestParams loginParam = new RequestParams("http://203.0.113.10/api.php/home/goods/goodsrecommend");
        loginParam.setConnectTimeout(8000);
				loginParam.addBodyParameter("co_id",""+requestGoodsrecommend.co_id);
				loginParam.addBodyParameter("page",""+requestGoodsrecommend.page);
				loginParam.addBodyParameter("pagenum",""+requestGoodsrecommend.pagenum);
				loginParam.addBodyParameter("type",""+requestGoodsrecommend.type);
			 loginParam.addBodyParameter("key",""+ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestGoodsrecommend)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestGoodsrecommend));
        x.http().post(loginParam, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    result = ProjectUtil.resetJson(result,"recommend");
                    ProjectFactroy.PrintE("model_imp : ", "getRequestGoodsrecommend - - - > " + result);
                    RequestGoodsrecommendResult requestGoodsrecommendResult = JSON.parseObject(result, RequestGoodsrecommendResult.class);
                    if (requestGoodsrecommendResult.status == 0) {
                        iCallBack.onResult(requestGoodsrecommendResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestGoodsrecommendResult.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success")) {
                        iCallBack.onResult(null, "没有更多啦");
                    }else {
                        iCallBack.onResult(null, "请重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
