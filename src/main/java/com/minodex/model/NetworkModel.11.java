package com.minodex.model;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.minodex.bean.requst.RequestA01;
import com.minodex.bean.requst.RequestA03;
import com.minodex.bean.requst.RequestA04;
import com.minodex.bean.requst.RequestAddress_findcity;
import com.minodex.bean.requst.RequestAddress_findprovince;
import com.minodex.bean.requst.RequestB01;
import com.minodex.bean.requst.RequestDelorder;
import com.minodex.bean.requst.RequestOnegoodsorder;
import com.minodex.bean.requst.RequestOrderuse;
import com.minodex.bean.requst.Request_order_maidanorderevastate;
import com.minodex.bean.result.RequestDelorderResult;
import com.minodex.bean.result.RequestOnegoodsorderResult;
import com.minodex.bean.result.RequestOrderUseResult;
import com.minodex.bean.result.ResultA01;
import com.minodex.bean.result.ResultA03;
import com.minodex.bean.result.ResultA04;
import com.minodex.bean.result.ResultAreaBean;
import com.minodex.bean.result.ResultB01;
import com.minodex.bean.result.Result_order_maidanorderevastate;
import com.minodex.lib.lib.base.BaseApplication;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetworkModel implements INetworkModel {

    @Override
    public void getRequest_A01(RequestA01 bean, final ICallBack<ResultA01> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10:8080/hcwy_bx/A01.do");
        entity.setConnectTimeout(999999);

        entity.addBodyParameter("sendTime", bean.sendTime + "");
        entity.addBodyParameter("msgId", bean.msgId + "");
        entity.addBodyParameter("platformId", bean.platformId + "");
        entity.addBodyParameter("platSource", bean.platSource + "");
        entity.addBodyParameter("insuranceCode", bean.insuranceCode + "");
        entity.addBodyParameter("ownerName", bean.ownerName + "");
        entity.addBodyParameter("licenseNo", bean.licenseNo + "");
        entity.addBodyParameter("cityCode", bean.cityCode + "");
        entity.addBodyParameter("accountNo", bean.accountNo + "");
        entity.addBodyParameter("agentCode", bean.agentCode + "");
        entity.addBodyParameter("mobile", bean.mobile + "");
        entity.addBodyParameter("us_id", bean.us_id + "");

        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_A01 - - - > " + result);
                    ResultA01 resultBean = JSON.parseObject(result, ResultA01.class);

                    if (resultBean.code.equals("0")) {

                        if (resultBean.header.status.equals( "F" )){
                            BaseApplication.getToast(resultBean.header.errMsg).show();

                        }
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
                        BaseApplication.getToast(resultBean.msg).show();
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
                BaseApplication.getToast("获取数据失败").show();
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
    public void getRequest_A03(RequestA03 bean, final ICallBack<ResultA03> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10:8080/hcwy_bx/A03.do");
        entity.setConnectTimeout(999999);
        entity.addBodyParameter("platSource", bean.platSource + "");
        entity.addBodyParameter("msgId", bean.msgId + "");
        entity.addBodyParameter("sendTime", bean.sendTime + "");
        entity.addBodyParameter("platformId", bean.platformId + "");
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("insuranceCode", bean.insuranceCode + "");
        entity.addBodyParameter("parityIdentifier", bean.parityIdentifier + "");
        entity.addBodyParameter("insurance", JSON.toJSONString(bean.insurance) + "");
        entity.addBodyParameter("person", JSON.toJSONString(bean.person) + "");
        entity.addBodyParameter("kind", JSON.toJSONString(bean.kind) + "");


        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_A03 - - - > " + result);
                    ResultA03 resultBean = JSON.parseObject(result, ResultA03.class);

                    if (resultBean.code.equals("0")) {

                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
                        Toast.makeText( BaseApplication.context,resultBean.msg,Toast.LENGTH_SHORT ).show();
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
    public void getRequest_A04(RequestA04 bean, final ICallBack iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10:8080/hcwy_bx/A04.do");
        entity.setConnectTimeout(999999);
        entity.addBodyParameter("platSource", bean.platSource + "");
        entity.addBodyParameter("msgId", bean.msgId + "");
        entity.addBodyParameter("sendTime", bean.sendTime + "");
        entity.addBodyParameter("platformId", bean.platformId + "");
        entity.addBodyParameter("insuranceCode", bean.insuranceCode + "");

        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_A04 - - - > " + result);
                    ResultA04 resultBean = JSON.parseObject(result, ResultA04.class);

                    if (resultBean.code.equals("0")) {

                        if (resultBean.header.status .equals( "F" )){
                            BaseApplication.getToast(resultBean.header.errMsg).show();

                        }
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
                        BaseApplication.getToast(resultBean.header.errMsg).show();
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
    public void getRequest_B01(RequestB01 bean, final ICallBack<ResultB01> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10:8080/hcwy_bx/B01.do");
        entity.setConnectTimeout(999999);
        entity.addBodyParameter("vehicleModelName", bean.vehicleModelName + "");
        entity.addBodyParameter("vehicleFrameNo", bean.vehicleFrameNo + "");
        entity.addBodyParameter("curPage", bean.curPage + "");
        entity.addBodyParameter("curCount", bean.curCount + "");//每页显示的条数
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("platSource", bean.platSource + "");
        entity.addBodyParameter("msgId", bean.msgId + "");
        entity.addBodyParameter("sendTime", bean.sendTime + "");
        entity.addBodyParameter("platformId", bean.platformId + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_B01 - - - > " + result);
                    ResultB01 resultBean = JSON.parseObject(result, ResultB01.class);

                    if (resultBean.code.equals("0")) {

                        if (resultBean.header.status.equals( "F" )){
                            BaseApplication.getToast(resultBean.header.errMsg +"").show();
                        }
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
                        Toast.makeText(BaseApplication.context,resultBean.msg,Toast.LENGTH_SHORT).show();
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
    public void getRequsetOrderUse(RequestOrderuse bean, final ICallBack<RequestOrderUseResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/order/orderuse");
        entity.setConnectTimeout(8000);

        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("order", bean.order + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequsetOrderUse - - - > " + result);
                    RequestOrderUseResult resultBean = JSON.parseObject(result, RequestOrderUseResult.class);

                    if (resultBean.status == 0) {
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getRequsetOrderDeleteorderdetail(RequestDelorder bean, final ICallBack<RequestDelorderResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/order/delorder");
        entity.setConnectTimeout(8000);

        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("entity", bean.entity + "");
        entity.addBodyParameter("order", bean.order + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");




        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequsetOrderDeleteorderdetail - - - > " + result);
                    RequestDelorderResult resultBean = JSON.parseObject(result, RequestDelorderResult.class);

                    if (resultBean.status == 0) {
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getReqeustOnegoodsorder(RequestOnegoodsorder bean, final ICallBack<RequestOnegoodsorderResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/order/onegoodsorder");
        entity.setConnectTimeout(8000);

        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("goods", bean.goods + "");
        entity.addBodyParameter("nums", bean.nums + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");


        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getReqeustOnegoodsorder - - - > " + result);
                    RequestOnegoodsorderResult resultBean = JSON.parseObject(result, RequestOnegoodsorderResult.class);

                    if (resultBean.status == 0) {
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void getRequest_address_findProvince(RequestAddress_findprovince bean, final ICallBack<ResultAreaBean> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/homev2/address/findprovince");
        entity.setConnectTimeout(8000);

        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_address_findProvince - - - > " + result);
                    ResultAreaBean resultBean = JSON.parseObject(result, ResultAreaBean.class);

                    if (resultBean.status == 0) {
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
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
                ProjectFactroy.PrintE("model_imp : ", "getRequest_address_findProvince error----------------"+"->" + ex);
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
    public void getRequest_address_findcity(RequestAddress_findcity bean, final ICallBack<ResultAreaBean> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/homev2/address/findcity");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("pid", bean.pid + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_address_findcity - - - > " + result);
                    ResultAreaBean resultBean = JSON.parseObject(result, ResultAreaBean.class);

                    if (resultBean.status == 0) {
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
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
    public void getRequest_order_maidanorderevastate(Request_order_maidanorderevastate bean, final ICallBack<Result_order_maidanorderevastate> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/homev2/order/maidanorderevastate");

        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("state", bean.state + "");
        entity.addBodyParameter("page", bean.page + "");
        entity.addBodyParameter("pagenum", bean.pagenum + "");
        entity.addBodyParameter("key", "123");


        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_order_maidanorderevastate - - - > " + result);
                    Result_order_maidanorderevastate resultBean = JSON.parseObject(result, Result_order_maidanorderevastate.class);

                    if (resultBean.status == 0) {
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
