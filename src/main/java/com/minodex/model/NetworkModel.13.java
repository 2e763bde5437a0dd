package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.minodex.bean.requst.ReqeustCompanycate_new;
import com.minodex.bean.requst.RequestGetOrderBean;
import com.minodex.bean.requst.RequestOrderDetailForB02Bean;
import com.minodex.bean.requst.RequestOrderDiscontBean;
import com.minodex.bean.requst.RequestSetDiscount;
import com.minodex.bean.requst.RequestUpdateOrder;
import com.minodex.bean.requst.Request_company_get_type_v2;
import com.minodex.bean.requst.Request_companyg_et_type_v2;
import com.minodex.bean.requst.Request_get_oil_list;
import com.minodex.bean.requst.Request_is_referee;
import com.minodex.bean.result.ReqeustCompanycate_newResult;
import com.minodex.bean.result.ResultGetOrder;
import com.minodex.bean.result.ResultGetPendingPayment;
import com.minodex.bean.result.ResultHomeImages;
import com.minodex.bean.result.ResultOrderDetailForB02Bean;
import com.minodex.bean.result.ResultOrderDiscontBean;
import com.minodex.bean.result.ResultSetDiscount;
import com.minodex.bean.result.ResultUpdateOrder;
import com.minodex.bean.result.Result_get_kind_code;
import com.minodex.bean.result.Result_get_oil_list;
import com.minodex.bean.result.Result_is_referee;
import com.minodex.bean.result.Result_order_getTwoclass;
import com.minodex.bean.result.Resultt_companyg_et_type_v2;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetworkModel implements INetworkModel {

    @Override
    public void getRequest_get_kind_code(final ICallBack<Result_get_kind_code> callBack) {
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/get_kind_code.do");

        x.http().post(request, new SoleUtils.OnStringLodeOk() {
            @Override
            public void on_ok(String result) {
                if (!LoLUtils.isEmpty(result)) {

                    callBack.onResult(JSON.parseObject(result, Result_get_kind_code.class), "");
                }
            }
        });
    }

    @Override
    public void get_home_images(final ICallBack<ResultHomeImages> iCallBack) {
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/get_home_images.do");
        x.http().get(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoLUtils.L.e("getRequest_order0 - - - > " + result);
                try {
                    ResultHomeImages result1 = JSON.parseObject(result, ResultHomeImages.class);
                    if (result1.code == 0) {
                        iCallBack.onResult(result1, "操作成功");
                    } else {
                        iCallBack.onResult(null, result1.msg);
                    }
                } catch (Exception e) {
                    iCallBack.onResult(null, "查询失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
    public void getRequest_set_discount(final RequestSetDiscount bean, final ICallBack<ResultSetDiscount>
            iCallBack) {
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/set_discount.do");
        request.setConnectTimeout(1000 * 22);
        request.addBodyParameter("discount", bean.discount + "");
        request.addBodyParameter("us_id", bean.us_id + "");
        request.addBodyParameter("order_sn", bean.order_sn + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoLUtils.L.e("getRequest_order0 - - - > " + result);
                try {
                    ResultSetDiscount result1 = JSON.parseObject(result, ResultSetDiscount.class);
                    if (result1.equals("0")) {
                        iCallBack.onResult(result1, "操作成功");
                    } else {
                        iCallBack.onResult(null, result1.msg);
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
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void getRequest_company_get_type_v2(final Request_company_get_type_v2 bean, final
    ICallBack<Result_order_getTwoclass> iCallBack) {
        RequestParams request = new RequestParams("http://203.0.113.10/api.php/homev2/company/get_type_v2");
        request.addBodyParameter("catgory", bean.catgory + "");

        request.addBodyParameter("key", "123");
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_company_get_type_v2 - - - > " + result);
                    Result_order_getTwoclass result0 = JSON.parseObject(result, Result_order_getTwoclass.class);
                    if (result0.status == 0) {
                        iCallBack.onResult(result0, "操作成功");
                    } else {
                        iCallBack.onResult(null, result0.msg);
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
    public void getRequest_is_referee(final Request_is_referee bean, final ICallBack<Result_is_referee>
            iCallBack) {
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/is_referee.do");
        request.setConnectTimeout(1000 * 4);
        request.addBodyParameter("referee_phone", bean.referee_phone + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoLUtils.L.e("getRequest_is_referee - - - > " + result);
                try {
                    Result_is_referee result0 = JSON.parseObject(result, Result_is_referee.class);
                    if (result0.code == 0) {
                        iCallBack.onResult(result0, "操作成功");
                    } else {
                        iCallBack.onResult(null, result0.msg);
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
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void getRequest_companyg_et_type_v2(final Request_companyg_et_type_v2 bean, final
    ICallBack<Resultt_companyg_et_type_v2> iCallBack) {
        RequestParams request = new RequestParams("http://203.0.113.10/api.php/homev2/company/get_type_v2");
        request.addBodyParameter("catgory", bean.catgory + "");

        request.addBodyParameter("key", "123");
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_company_get_type_v2 - - - > " + result);
                    Resultt_companyg_et_type_v2 result0 = JSON.parseObject(result, Resultt_companyg_et_type_v2.class);
                    if (result0.status == 0) {
                        iCallBack.onResult(result0, "操作成功");
                    } else {
                        iCallBack.onResult(null, result0.msg);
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
    public void getReqeustCompanyCompanycate(final ReqeustCompanycate_new bean, final
    ICallBack<ReqeustCompanycate_newResult> iCallBack) {
        RequestParams request = new RequestParams("http://203.0.113.10/api.php/homev2/company/companycate");
        request.setConnectTimeout(1000 * 8);


        request.addBodyParameter("city", bean.city + "");
        request.addBodyParameter("town", bean.town + "");
        request.addBodyParameter("km", bean.km + "");

        request.addBodyParameter("lat", bean.lat + "");
        request.addBodyParameter("lng", bean.lng + "");
        request.addBodyParameter("page", bean.page + "");

        request.addBodyParameter("pagenum", bean.pagenum + "");
        request.addBodyParameter("catgory", bean.catgory + "");
        request.addBodyParameter("sort", bean.sort + "");

        // signature: MD5 of the request bean's JSON
        request.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getReqeustCompanyCompanycate - - - > " + result);
                    ReqeustCompanycate_newResult result0 = JSON.parseObject(result, ReqeustCompanycate_newResult.class);
                    if (result0.status == 0) {
                        iCallBack.onResult(result0, "操作成功");
                    } else {
                        iCallBack.onResult(null, result0.msg);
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
    public void get_Request_get_oil_list(final Request_get_oil_list bean, final
    ICallBack<Result_get_oil_list> iCallBack) {
        String dir = "get_oil_list.do";
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/" + dir);
        request.setConnectTimeout(1000 * 8);
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "get_Request_get_oil_list - - - > " + result);
                    Result_get_oil_list result0 = JSON.parseObject(result, Result_get_oil_list.class);
                    iCallBack.onResult(result0, "操作成功");
                } catch (Exception e) {
                    iCallBack.onResult(null, "请重试");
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
    public void getRequest_order0(RequestGetOrderBean bean, final ICallBack<ResultGetOrder> iCallBack) {
        String dir = "get_order.do";
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/" + dir);
        request.setConnectTimeout(1000 * 22);
        request.addBodyParameter("page", bean.page + "");
        request.addBodyParameter("us_id", bean.us_id + "");
        request.addBodyParameter("type", bean.type + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoLUtils.L.e("getRequest_order0 - - - > " + result);
                try {
                    ResultGetOrder result1 = JSON.parseObject(result, ResultGetOrder.class);
                    if (result1.code == 0) {
                        iCallBack.onResult(result1, "操作成功");
                    } else {
                        iCallBack.onResult(null, result1.msg);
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
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequest_order1(RequestGetOrderBean bean, final ICallBack<ResultGetPendingPayment> iCallBack) {
        String dir = "get_order.do";
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/" + dir);
        request.setConnectTimeout(1000 * 22);

        request.addBodyParameter("page", bean.page + "");
        request.addBodyParameter("us_id", bean.us_id + "");
        request.addBodyParameter("type", bean.type + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LoLUtils.L.e("getRequest_order1 - - - > " + result);
                try {
                    ResultGetPendingPayment result1 = JSON.parseObject(result, ResultGetPendingPayment.class);
                    if (result1.code == 0) {
                        iCallBack.onResult(result1, "操作成功");
                    } else {
                        iCallBack.onResult(null, result1.msg);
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
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequest_order2(RequestGetOrderBean bean, final ICallBack<ResultGetPendingPayment> iCallBack) {
        String dir = "get_order.do";
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/" + dir);
        request.setConnectTimeout(1000 * 22);

        request.addBodyParameter("page", bean.page + "");
        request.addBodyParameter("us_id", bean.us_id + "");
        request.addBodyParameter("type", bean.type + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LoLUtils.L.e("getRequest_order2 - - - > " + result);
                try {
                    ResultGetPendingPayment result1 = JSON.parseObject(result, ResultGetPendingPayment.class);
                    if (result1.code == 0) {
                        iCallBack.onResult(result1, "操作成功");
                    } else {
                        iCallBack.onResult(null, result1.msg);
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
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequsetOrderdetailForB02(RequestOrderDetailForB02Bean bean, final
    ICallBack<ResultOrderDetailForB02Bean> iCallBack) {
        //B02
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/B02.do");
        request.setConnectTimeout(1000 * 22);
        request.addBodyParameter("us_id", bean.us_id + "");
        request.addBodyParameter("msgId", bean.msgId + "");
        request.addBodyParameter("platformId", bean.platformId + "");
        request.addBodyParameter("sendTime", bean.sendTime + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LoLUtils.L.e("B02 - - - > " + result);
                try {
                    ResultOrderDetailForB02Bean result1 = JSON.parseObject(result, ResultOrderDetailForB02Bean.class);
                    if (result1.code == 0) {
                        iCallBack.onResult(result1, "操作成功");
                    } else {
                        iCallBack.onResult(null, result1.msg);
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
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void get_order_discount(RequestOrderDiscontBean bean, final ICallBack<ResultOrderDiscontBean> iCallBack) {
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/get_order_discount.do");
        request.setConnectTimeout(1000 * 22);

        request.addBodyParameter("us_id", bean.us_id + "");
        request.addBodyParameter("ordersn", bean.ordersn + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LoLUtils.L.e("get_order_discount - - - > " + result);
                try {
                    ResultOrderDiscontBean result1 = JSON.parseObject(result, ResultOrderDiscontBean.class);
                    if (result1.code == 0) {
                        iCallBack.onResult(result1, "操作成功");
                    } else {
                        iCallBack.onResult(null, result1.msg);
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
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void update_order(RequestUpdateOrder bean, final ICallBack<ResultUpdateOrder> iCallBack) {
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/update_order.do");
        request.setConnectTimeout(1000 * 22);

        request.addBodyParameter("us_id", bean.us_id + "");
        request.addBodyParameter("ordersn", bean.ordersn + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LoLUtils.L.e("update_order - - - > " + result);
                try {
                    ResultUpdateOrder result1 = JSON.parseObject(result, ResultUpdateOrder.class);
                    if (result1.code == 0) {
                        iCallBack.onResult(result1, "操作成功");
                    } else {
                        iCallBack.onResult(null, result1.msg);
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
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
