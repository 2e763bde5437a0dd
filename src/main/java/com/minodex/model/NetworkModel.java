package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.minodex.bean.requst.RequestAddaddress;
import com.minodex.bean.requst.RequestAddpartner;
import com.minodex.bean.requst.RequestAllpartner;
import com.minodex.bean.requst.RequestCommissionlist;
import com.minodex.bean.requst.RequestDelcityhistory;
import com.minodex.bean.requst.RequestGetcity;
import com.minodex.bean.requst.RequestSetmobile;
import com.minodex.bean.requst.RequestUppassword;
import com.minodex.bean.requst.RequestUser_safe;
import com.minodex.bean.requst.RequestVol;
import com.minodex.bean.result.AddAddressResult;
import com.minodex.bean.result.AddpartnerResult;
import com.minodex.bean.result.AllpartnerResult;
import com.minodex.bean.result.DelcityhistoryResult;
import com.minodex.bean.result.GetcityResult;
import com.minodex.bean.result.ReqeustCommissionlistResult;
import com.minodex.bean.result.RequestVolResult;
import com.minodex.bean.result.SetmobileResult;
import com.minodex.bean.result.UppasswordResult;
import com.minodex.bean.result.User_safeResult;
import com.minodex.lib.lib.Utils.LocationUtils;
import com.minodex.lib.lib.base.BaseApplication;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Class Summary : 网络数据处理类
 */
public class NetworkModel implements INetworkModel {


    @Override
    public String getStatusMsg() {
        return null;
    }

    @Override
    public void getRequestVolResult(RequestVol bean, final ICallBack<RequestVolResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/voucher/vol");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("state", bean.state + "");
        entity.addBodyParameter("page", bean.page + "");
        entity.addBodyParameter("pagenum", bean.pagenum + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestVolResult - - - > " + result);

                try {

                    result = ProjectUtil.resetJson(result, "vol");
                    RequestVolResult json = JSON.parseObject(result, RequestVolResult.class);
                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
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
    public void getRequestAddAddressResult(RequestAddaddress bean, final ICallBack<AddAddressResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/address/add_address");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("mobile", bean.mobile + "");
        entity.addBodyParameter("province", bean.province + "");
        entity.addBodyParameter("realname", bean.realname + "");
        entity.addBodyParameter("sex", bean.sex + "");
        entity.addBodyParameter("town", bean.town + "");
        entity.addBodyParameter("address", bean.address + "");
        entity.addBodyParameter("city", bean.city + "");
        entity.addBodyParameter("defalut", bean.defalut + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestAddAddressResult - - - > " + result);

                try {

                    AddAddressResult json = JSON.parseObject(result, AddAddressResult.class);

                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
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
    public void getRequestAddpartnerResult(RequestAddpartner bean, final ICallBack<AddpartnerResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/partner/applypartner");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("mobile", bean.mobile + "");
        entity.addBodyParameter("alipay", bean.alipay + "");
        entity.addBodyParameter("realname", bean.realname + "");
        entity.addBodyParameter("province", bean.province + "");
        entity.addBodyParameter("city", bean.city + "");
        entity.addBodyParameter("town", bean.town + "");
        entity.addBodyParameter("street", bean.street + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestAddpartnerResult - - - > " + result);

                try {

                    AddpartnerResult json = JSON.parseObject(result, AddpartnerResult.class);

                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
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
    public void getRequestCommissionlistResult(RequestCommissionlist bean, final ICallBack<ReqeustCommissionlistResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/partner/commissionlist");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("page", bean.page + "");
        entity.addBodyParameter("pagenum", bean.pagenums + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestCommissionlistResult - - - > " + result);

                try {
                    result = ProjectUtil.resetJson(result, "commission");
                    ReqeustCommissionlistResult json = JSON.parseObject(result, ReqeustCommissionlistResult.class);

                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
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
    public void getRequestAllpartnerResult(RequestAllpartner bean, final ICallBack<AllpartnerResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/partner/allpartner");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("lat", bean.lat + "");
        entity.addBodyParameter("lng", bean.lng + "");
        entity.addBodyParameter("page", bean.page + "");
        entity.addBodyParameter("pagenum", bean.pagenum + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestAllpartnerResult - - - > " + result);

                try {

                    AllpartnerResult json = JSON.parseObject(result, AllpartnerResult.class);

                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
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
    public void getRequestGetcityResult(RequestGetcity bean, final ICallBack<GetcityResult> iCallBack) {

        boolean isfrist = LocationUtils.getIsFristLoadCity(BaseApplication.context);

        ProjectFactroy.PrintE("model_imp : ", "getRequestGetcityResult - - - isfrist> " + isfrist);

        // Use the locally stored city list when there is one, otherwise fetch it again
        if (!isfrist) requestCity(bean, iCallBack);
        else {
            String json = LocationUtils.loadCityJSON();
            if (json != null) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestGetcityResult - - - local> " + json);

                iCallBack.onResult(new Gson().fromJson(json, GetcityResult.class), "操作成功");

            } else {
                LocationUtils.loadCitySharedPre(false);
                requestCity(bean, iCallBack);
            }
        }
    }

    private void requestCity(RequestGetcity bean, final ICallBack<GetcityResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/city/getcity");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("imei", bean.imei + "");
        entity.addBodyParameter("city", bean.city + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestGetcityResult - - - > " + result);

                try {

                    result = ProjectUtil.resetJson(result, "hotcity", "citylist");
                    GetcityResult getcityResult = new Gson().fromJson(result, GetcityResult.class);

                    if (getcityResult.status == 0) {

                        if (LocationUtils.loadCityJSON(result))
                            LocationUtils.loadCitySharedPre(true);

                        iCallBack.onResult(getcityResult, "操作成功");
                    } else iCallBack.onResult(null, getcityResult.msg);

                } catch (JsonSyntaxException e) {

                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                iCallBack.onResult(null, "");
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
    public void getRequestUppassword(RequestUppassword bean, final ICallBack<UppasswordResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/uppassword");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("newpass", bean.newpass + "");
        entity.addBodyParameter("oldpass", bean.oldpass + "");
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestUppassword - - - > " + result);

                try {

                    UppasswordResult json = JSON.parseObject(result, UppasswordResult.class);

                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {

                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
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
    public void getRequestUser_safeResult(RequestUser_safe bean, final ICallBack<User_safeResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/user_safe");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestUser_safeResult - - - > " + result);

                try {

                    User_safeResult json = JSON.parseObject(result, User_safeResult.class);
                    if (json.status == 0) {
                        iCallBack.onResult(json, "操作成功");
                    } else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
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
    public void getRequestSetmodelResult(RequestSetmobile bean, final ICallBack<SetmobileResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/setmobile");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("mobile", bean.mobile + "");
        entity.addBodyParameter("code", bean.code + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestSetmodelResult - - - > " + result);

                try {

                    SetmobileResult json = JSON.parseObject(result, SetmobileResult.class);

                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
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
    public void getRequestDelcityhistoryResult(RequestDelcityhistory bean, final ICallBack<DelcityhistoryResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/city/delcityhistory");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("city", bean.city + "");
        entity.addBodyParameter("imei", bean.imei + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestDelcityhistoryResult - - - > " + result);

                try {

                    DelcityhistoryResult json = JSON.parseObject(result, DelcityhistoryResult.class);

                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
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
