package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.minodex.bean.requst.ReqeustAddcar;
import com.minodex.bean.requst.RequestAddshopcar;
import com.minodex.bean.requst.RequestCashorder;
import com.minodex.bean.requst.RequestCompanyinfo;
import com.minodex.bean.requst.RequestGoodsMain;
import com.minodex.bean.requst.RequestPvcs;
import com.minodex.bean.requst.RequestShopcar;
import com.minodex.bean.requst.RequestSysmessage;
import com.minodex.bean.requst.Requestmessagestate;
import com.minodex.bean.requst.RequsetMyorder;
import com.minodex.bean.result.ReqeustAddcarResult;
import com.minodex.bean.result.RequestAddshopcarResult;
import com.minodex.bean.result.RequestCashorderResult;
import com.minodex.bean.result.RequestCompanyinfoResult;
import com.minodex.bean.result.RequestGoodsMainResult;
import com.minodex.bean.result.RequestPvcsResult;
import com.minodex.bean.result.RequestShopcarResult;
import com.minodex.bean.result.RequestSysmessageResult;
import com.minodex.bean.result.RequestmessagestateResult;
import com.minodex.bean.result.RequsetMyorderResult;
import com.minodex.lib.lib.base.BaseApplication;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// Network request methods that post form parameters to the server and pass the parsed
// response, or an error message, back through a callback.
public class NetworkModel implements INetworkModel {

    @Override
    public void getRequestGoodsMain(RequestGoodsMain requestBean, final ICallBack<RequestGoodsMainResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/goods/goods");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("city", "" + requestBean.city);
        entity.addBodyParameter("lat", "" + requestBean.lat);
        entity.addBodyParameter("lng", "" + requestBean.lng);
        entity.addBodyParameter("catgory", "" + requestBean.catgory);
        entity.addBodyParameter("sort", "" + requestBean.sort);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestGoodsMain - - - > " + result);
                    RequestGoodsMainResult t = JSON.parseObject(result, RequestGoodsMainResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
    public void getRequestCompanyinfo(RequestCompanyinfo requestBean, final ICallBack<RequestCompanyinfoResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/company/companyinfo_new");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("co_id", "" + requestBean.co_id);
        entity.addBodyParameter("us_id", "" + requestBean.us_id);
        entity.addBodyParameter("lat", "" + BaseApplication.bdLocation.x);
        entity.addBodyParameter("lng", "" + BaseApplication.bdLocation.y);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestCompanyinfo - - - > " + result);
                    result = ProjectUtil.resetJson(result, "recommend", "eva");
                    RequestCompanyinfoResult t = JSON.parseObject(result, RequestCompanyinfoResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
    public void getRequsetMyorder(RequsetMyorder requestBean, final ICallBack<RequsetMyorderResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/order/myorder");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", "" + requestBean.us_id);
        entity.addBodyParameter("entity", "" + requestBean.entity);
        entity.addBodyParameter("page", "" + requestBean.page);
        entity.addBodyParameter("pagenum", "" + requestBean.pagenum);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    result = ProjectUtil.resetJson(result, "order");
                    ProjectFactroy.PrintE("model_imp : ", "getRequsetMyorder - - - > " + result);
                    RequsetMyorderResult t = JSON.parseObject(result, RequsetMyorderResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
    public void getRequestPvcs(RequestPvcs requestBean, final ICallBack<RequestPvcsResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/user/pvcs");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("user", "" + requestBean.user);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestPvcs - - - > " + result);
                    RequestPvcsResult t = JSON.parseObject(result, RequestPvcsResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
    public void getRequestSysmessage(RequestSysmessage requestBean, final ICallBack<RequestSysmessageResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/user/sysmessage");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("user", "" + requestBean.user);
        entity.addBodyParameter("page", "" + requestBean.page);
        entity.addBodyParameter("pagenum", "" + requestBean.pagenum);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    result = ProjectUtil.resetJson(result, "message");
                    ProjectFactroy.PrintE("model_imp : ", "getRequestSysmessage - - - > " + result);
                    RequestSysmessageResult t = JSON.parseObject(result, RequestSysmessageResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
    public void getRequestmessagestate(Requestmessagestate requestBean, final ICallBack<RequestmessagestateResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/user/messagestatee");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("sy_id", "" + requestBean.sy_id);
        entity.addBodyParameter("us_id", "" + requestBean.us_id);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestmessagestate - - - > " + result);
                    RequestmessagestateResult t = JSON.parseObject(result, RequestmessagestateResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
    public void getRequestCashorder(RequestCashorder requestBean, final ICallBack<RequestCashorderResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/order/cashorder");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", "" + requestBean.us_id);
        entity.addBodyParameter("goods", "" + requestBean.goods);
        entity.addBodyParameter("nums", "" + requestBean.nums);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestCashorder - - - > " + result);
                    RequestCashorderResult t = JSON.parseObject(result, RequestCashorderResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
    public void getRequestAddshopcar(RequestAddshopcar requestBean, final ICallBack<RequestAddshopcarResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/upointmall/addshopcar");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", "" + requestBean.us_id);
        entity.addBodyParameter("goods", "" + requestBean.goods);
        entity.addBodyParameter("nums", "" + requestBean.nums);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestAddshopcar - - - > " + result);
                    RequestAddshopcarResult t = JSON.parseObject(result, RequestAddshopcarResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
    public void getRequestShopcar(RequestShopcar requestBean, final ICallBack<RequestShopcarResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/upointmall/shopcar");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", "" + requestBean.us_id);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestShopcar - - - > " + result);
                    RequestShopcarResult t = JSON.parseObject(result, RequestShopcarResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
    public void getReqeustAddcar(ReqeustAddcar requestBean, final ICallBack<ReqeustAddcarResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/car/addcar");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", "" + requestBean.us_id);
        entity.addBodyParameter("ca_number", "" + requestBean.ca_number);
        entity.addBodyParameter("ca_brand", "" + requestBean.ca_brand);
        entity.addBodyParameter("ca_model", "" + requestBean.ca_model);
        entity.addBodyParameter("ca_inspect", "" + requestBean.ca_inspect);
        entity.addBodyParameter("ca_buy", "" + requestBean.ca_buy);
        entity.addBodyParameter("ca_lube", "" + requestBean.ca_lube);
        entity.addBodyParameter("ca_km", "" + requestBean.ca_km);
        entity.addBodyParameter("ca_realname", "" + requestBean.ca_realname);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getReqeustAddcar - - - > " + result);
                    ReqeustAddcarResult t = JSON.parseObject(result, ReqeustAddcarResult.class);
                    if (t.status == 0) {
                        iCallBack.onResult(t, "操作成功");
                    } else {
                        iCallBack.onResult(null, t.msg);
                    }
                } catch (Exception e) {
                    if (result.contains("success"))
                        iCallBack.onResult(null, "没有更多啦");
                    else
                        iCallBack.onResult(null, "请重试");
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
