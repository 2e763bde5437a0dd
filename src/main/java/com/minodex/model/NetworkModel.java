/*
 * Implements INetworkModel as a set of independent HTTP calls. Most methods copy a request bean's
 * fields into xUtils form parameters, POST them to one endpoint, and later answer through
 * ICallBack.onResult: the parsed reply with 操作成功 (operation succeeded), or null with a message.
 * Success usually means status 0 in the parsed reply; the .do service calls test a code field
 * instead, and a few calls pass the reply on unchecked. Most requests carry a key that ProjectUtil
 * computes from the bean's JSON, but some send a fixed literal, a key already held in the bean, or
 * none. Replies are parsed with fastjson or Gson, often after ProjectUtil or OrderStateUtil
 * rewrite named members, and parse failures fall back to fixed messages chosen by whether the raw
 * text contains the word success.
 */
package com.minodex.model;

import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.minodex.bean.requst.ReqeustAddcar;
import com.minodex.bean.requst.ReqeustCompanycate_new;
import com.minodex.bean.requst.ReqeustDefalutAddress;
import com.minodex.bean.requst.ReqeustOpenRedenvelope;
import com.minodex.bean.requst.ReqeustRandred;
import com.minodex.bean.requst.RequestA01;
import com.minodex.bean.requst.RequestA02;
import com.minodex.bean.requst.RequestA03;
import com.minodex.bean.requst.RequestA04;
import com.minodex.bean.requst.RequestA05;
import com.minodex.bean.requst.RequestAd;
import com.minodex.bean.requst.RequestAddaddress;
import com.minodex.bean.requst.RequestAddcityhistory;
import com.minodex.bean.requst.RequestAddcollect;
import com.minodex.bean.requst.RequestAddpartner;
import com.minodex.bean.requst.RequestAddress_findcity;
import com.minodex.bean.requst.RequestAddress_findprovince;
import com.minodex.bean.requst.RequestAddshopcar;
import com.minodex.bean.requst.RequestAddsuggestion;
import com.minodex.bean.requst.RequestAlladdress;
import com.minodex.bean.requst.RequestAllassurer;
import com.minodex.bean.requst.RequestAllcar;
import com.minodex.bean.requst.RequestAllgaslog;
import com.minodex.bean.requst.RequestAllpartner;
import com.minodex.bean.requst.RequestApplyins;
import com.minodex.bean.requst.RequestB01;
import com.minodex.bean.requst.RequestB02;
import com.minodex.bean.requst.RequestCancelorder;
import com.minodex.bean.requst.RequestCashorder;
import com.minodex.bean.requst.RequestCheckgas;
import com.minodex.bean.requst.RequestCommissionlist;
import com.minodex.bean.requst.RequestCompanyinfo;
import com.minodex.bean.requst.RequestContact;
import com.minodex.bean.requst.RequestContactResult;
import com.minodex.bean.requst.RequestConvertlist;
import com.minodex.bean.requst.RequestConvertlistdetail;
import com.minodex.bean.requst.RequestDeladdress;
import com.minodex.bean.requst.RequestDelcar;
import com.minodex.bean.requst.RequestDelcityhistory;
import com.minodex.bean.requst.RequestDelcollect;
import com.minodex.bean.requst.RequestDeletOrderBean;
import com.minodex.bean.requst.RequestDelorder;
import com.minodex.bean.requst.RequestDelshopcar;
import com.minodex.bean.requst.RequestDistance_limit_company;
import com.minodex.bean.requst.RequestDistance_limit_company_New;
import com.minodex.bean.requst.RequestEditaddress;
import com.minodex.bean.requst.RequestExchange;
import com.minodex.bean.requst.RequestExp;
import com.minodex.bean.requst.RequestFindcity;
import com.minodex.bean.requst.RequestFindprovince;
import com.minodex.bean.requst.RequestFindtarea;
import com.minodex.bean.requst.RequestFindtown;
import com.minodex.bean.requst.RequestFindtown_new;
import com.minodex.bean.requst.RequestForget;
import com.minodex.bean.requst.RequestGasamountlist;
import com.minodex.bean.requst.RequestGetOrderBean;
import com.minodex.bean.requst.RequestGet_user_upoint;
import com.minodex.bean.requst.RequestGetcity;
import com.minodex.bean.requst.RequestGetcolcompanyuser;
import com.minodex.bean.requst.RequestGetgasorder;
import com.minodex.bean.requst.RequestGetgasorder_WX;
import com.minodex.bean.requst.RequestGetgoodsorder;
import com.minodex.bean.requst.RequestGetgoodsorder_WX;
import com.minodex.bean.requst.RequestGetusercollect;
import com.minodex.bean.requst.RequestGoods;
import com.minodex.bean.requst.RequestGoodsMain;
import com.minodex.bean.requst.RequestGoodsdetails;
import com.minodex.bean.requst.RequestGoodseva;
import com.minodex.bean.requst.RequestGoodsrecommend;
import com.minodex.bean.requst.RequestLogin;
import com.minodex.bean.requst.RequestMaidanorder;
import com.minodex.bean.requst.RequestMaidanorder_WX;
import com.minodex.bean.requst.RequestModifycar;
import com.minodex.bean.requst.RequestMycollect;
import com.minodex.bean.requst.RequestMyevaluate;
import com.minodex.bean.requst.RequestNoEvaluate;
import com.minodex.bean.requst.RequestOnecar;
import com.minodex.bean.requst.RequestOnegoodsorder;
import com.minodex.bean.requst.RequestOrderDetailForB02Bean;
import com.minodex.bean.requst.RequestOrderDiscontBean;
import com.minodex.bean.requst.RequestOrderdetail;
import com.minodex.bean.requst.RequestOrderuse;
import com.minodex.bean.requst.RequestPgoods;
import com.minodex.bean.requst.RequestPvcs;
import com.minodex.bean.requst.RequestRegister;
import com.minodex.bean.requst.RequestSearch;
import com.minodex.bean.requst.RequestSetDiscount;
import com.minodex.bean.requst.RequestSetevaluate;
import com.minodex.bean.requst.RequestSetheaderimg;
import com.minodex.bean.requst.RequestSetmobile;
import com.minodex.bean.requst.RequestShopcar;
import com.minodex.bean.requst.RequestShopcarorder;
import com.minodex.bean.requst.RequestSysmessage;
import com.minodex.bean.requst.RequestUpaddress;
import com.minodex.bean.requst.RequestUpdateOrder;
import com.minodex.bean.requst.RequestUpoint;
import com.minodex.bean.requst.RequestUpointGoodsDetail;
import com.minodex.bean.requst.RequestUppassword;
import com.minodex.bean.requst.RequestUpshopcar;
import com.minodex.bean.requst.RequestUpuserInfo;
import com.minodex.bean.requst.RequestUser_safe;
import com.minodex.bean.requst.RequestUser_shoplog;
import com.minodex.bean.requst.RequestVerify;
import com.minodex.bean.requst.RequestVoinfo;
import com.minodex.bean.requst.RequestVol;
import com.minodex.bean.requst.RequestVolreceive;
import com.minodex.bean.requst.RequestVolreceiveResult;
import com.minodex.bean.requst.RequestVonearby;
import com.minodex.bean.requst.Request_car_getcarbrand;
import com.minodex.bean.requst.Request_car_getcartype;
import com.minodex.bean.requst.Request_cargetcarname;
import com.minodex.bean.requst.Request_company_get_type_v2;
import com.minodex.bean.requst.Request_companyg_et_type_v2;
import com.minodex.bean.requst.Request_getCity;
import com.minodex.bean.requst.Request_get_car_id;
import com.minodex.bean.requst.Request_get_discount;
import com.minodex.bean.requst.Request_get_oil_list;
import com.minodex.bean.requst.Request_is_referee;
import com.minodex.bean.requst.Request_isupdate;
import com.minodex.bean.requst.Request_order_getTwoclass;
import com.minodex.bean.requst.Request_order_maidanorder;
import com.minodex.bean.requst.Request_order_maidanorderevastate;
import com.minodex.bean.requst.Request_order_setevaluate;
import com.minodex.bean.requst.Request_user_setimg;
import com.minodex.bean.requst.Requestmessagestate;
import com.minodex.bean.requst.Requestopenredenvelope;
import com.minodex.bean.requst.RequsetMyorder;
import com.minodex.bean.requst.RequstAllcompanytype;
import com.minodex.bean.result.AddAddressResult;
import com.minodex.bean.result.AddcityhistoryResult;
import com.minodex.bean.result.AddpartnerResult;
import com.minodex.bean.result.AddsuggestionResult;
import com.minodex.bean.result.AllpartnerResult;
import com.minodex.bean.result.DelcityhistoryResult;
import com.minodex.bean.result.GetCityResult_;
import com.minodex.bean.result.GetcityResult;
import com.minodex.bean.result.ReqeustAddcarResult;
import com.minodex.bean.result.ReqeustAddshopcar;
import com.minodex.bean.result.ReqeustAddshopcarResult;
import com.minodex.bean.result.ReqeustCommissionlistResult;
import com.minodex.bean.result.ReqeustCompanycate_newResult;
import com.minodex.bean.result.ReqeustDefalutAddressResult;
import com.minodex.bean.result.ReqeustOpenRedenvelopeResult;
import com.minodex.bean.result.ReqeustRandredResult;
import com.minodex.bean.result.RequestAdResult;
import com.minodex.bean.result.RequestAddaddressResult;
import com.minodex.bean.result.RequestAddcollectResult;
import com.minodex.bean.result.RequestAddshopcarResult;
import com.minodex.bean.result.RequestAlladdressResult;
import com.minodex.bean.result.RequestAllassurerResult;
import com.minodex.bean.result.RequestAllcarResult;
import com.minodex.bean.result.RequestAllgaslogResult;
import com.minodex.bean.result.RequestApplyinsResult;
import com.minodex.bean.result.RequestCancelorderResult;
import com.minodex.bean.result.RequestCashorderResult;
import com.minodex.bean.result.RequestCheckgasResult;
import com.minodex.bean.result.RequestCompanyinfoResult;
import com.minodex.bean.result.RequestConvertlistResult;
import com.minodex.bean.result.RequestConvertlistdetailResult;
import com.minodex.bean.result.RequestDeladdressResult;
import com.minodex.bean.result.RequestDelcarResult;
import com.minodex.bean.result.RequestDelcollectResult;
import com.minodex.bean.result.RequestDelorderResult;
import com.minodex.bean.result.RequestDelshopcarResult;
import com.minodex.bean.result.RequestDistance_limit_companyResult;
import com.minodex.bean.result.RequestEditaddressResult;
import com.minodex.bean.result.RequestExchangeResult;
import com.minodex.bean.result.RequestExpResult;
import com.minodex.bean.result.RequestFindcityResult;
import com.minodex.bean.result.RequestFindprovinceResult;
import com.minodex.bean.result.RequestFindtareaResult;
import com.minodex.bean.result.RequestFindtownResult;
import com.minodex.bean.result.RequestFindtown_newResult;
import com.minodex.bean.result.RequestForgetResult;
import com.minodex.bean.result.RequestGasamountlistResult;
import com.minodex.bean.result.RequestGet_user_upointResult;
import com.minodex.bean.result.RequestGetcolcompanyuserResult;
import com.minodex.bean.result.RequestGetgasorderResult;
import com.minodex.bean.result.RequestGetgasorder_WXResult;
import com.minodex.bean.result.RequestGetgoodsorderResult;
import com.minodex.bean.result.RequestGetgoodsorder_WXResult;
import com.minodex.bean.result.RequestGetusercollectResult;
import com.minodex.bean.result.RequestGoodsMainResult;
import com.minodex.bean.result.RequestGoodsResult;
import com.minodex.bean.result.RequestGoodsdetailsResult;
import com.minodex.bean.result.RequestGoodsevaResult;
import com.minodex.bean.result.RequestGoodsrecommendResult;
import com.minodex.bean.result.RequestLoginResult;
import com.minodex.bean.result.RequestMaidanorderResult;
import com.minodex.bean.result.RequestMaidanorder_WXResult;
import com.minodex.bean.result.RequestModifycarResult;
import com.minodex.bean.result.RequestMycollectResult;
import com.minodex.bean.result.RequestMyevaluateResult;
import com.minodex.bean.result.RequestNoEvaluateResult;
import com.minodex.bean.result.RequestOnecarResult;
import com.minodex.bean.result.RequestOnegoodsorderResult;
import com.minodex.bean.result.RequestOrderUseResult;
import com.minodex.bean.result.RequestOrderdetailResult;
import com.minodex.bean.result.RequestPgoodsResult;
import com.minodex.bean.result.RequestPvcsResult;
import com.minodex.bean.result.RequestRegisterResult;
import com.minodex.bean.result.RequestSearchResult;
import com.minodex.bean.result.RequestSetevaluateResult;
import com.minodex.bean.result.RequestSetheaderimgResult;
import com.minodex.bean.result.RequestShopcarResult;
import com.minodex.bean.result.RequestShopcarorderResult;
import com.minodex.bean.result.RequestSysmessageResult;
import com.minodex.bean.result.RequestUpaddressResult;
import com.minodex.bean.result.RequestUpointGoodsDetailResult;
import com.minodex.bean.result.RequestUpointResult;
import com.minodex.bean.result.RequestUpshopcarResult;
import com.minodex.bean.result.RequestUpuserInfoResult;
import com.minodex.bean.result.RequestUser_shoplogResult;
import com.minodex.bean.result.RequestVerifyResult;
import com.minodex.bean.result.RequestVoinfoResult;
import com.minodex.bean.result.RequestVolResult;
import com.minodex.bean.result.RequestVonearbyResult;
import com.minodex.bean.result.RequestmessagestateResult;
import com.minodex.bean.result.RequestopenredenvelopeResult;
import com.minodex.bean.result.RequsetMyorderResult;
import com.minodex.bean.result.RequstAllcompanytypeResult;
import com.minodex.bean.result.ResultA01;
import com.minodex.bean.result.ResultA02;
import com.minodex.bean.result.ResultA03;
import com.minodex.bean.result.ResultA04;
import com.minodex.bean.result.ResultA05;
import com.minodex.bean.result.ResultAreaBean;
import com.minodex.bean.result.ResultB01;
import com.minodex.bean.result.ResultB02;
import com.minodex.bean.result.ResultDeletOrderBean;
import com.minodex.bean.result.ResultGetOrder;
import com.minodex.bean.result.ResultGetPendingPayment;
import com.minodex.bean.result.ResultHomeImages;
import com.minodex.bean.result.ResultOrderDetailForB02Bean;
import com.minodex.bean.result.ResultOrderDiscontBean;
import com.minodex.bean.result.ResultSetDiscount;
import com.minodex.bean.result.ResultUpdateOrder;
import com.minodex.bean.result.Result_GetCity;
import com.minodex.bean.result.Result_car_getcarbrand;
import com.minodex.bean.result.Result_car_getcarname;
import com.minodex.bean.result.Result_car_getcartype;
import com.minodex.bean.result.Result_get_car_id;
import com.minodex.bean.result.Result_get_discount;
import com.minodex.bean.result.Result_get_kind_code;
import com.minodex.bean.result.Result_get_oil_list;
import com.minodex.bean.result.Result_is_referee;
import com.minodex.bean.result.Result_isupdate;
import com.minodex.bean.result.Result_order_getTwoclass;
import com.minodex.bean.result.Result_order_maidanorder;
import com.minodex.bean.result.Result_order_maidanorderevastate;
import com.minodex.bean.result.Result_order_setevaluate;
import com.minodex.bean.result.Result_user_setimg;
import com.minodex.bean.result.Resultt_companyg_et_type_v2;
import com.minodex.bean.result.SetmobileResult;
import com.minodex.bean.result.UppasswordResult;
import com.minodex.bean.result.User_safeResult;
import com.minodex.lib.lib.Utils.LocationUtils;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.OrderStateUtil;
import com.minodex.utils.SoleUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Class Summary : 网络数据处理类
 */
public class NetworkModel implements INetworkModel {


    /**
     * Always returns null. The class declares no fields, so there is no status message to report.
     */
    @Override
    public String getStatusMsg() {
        return null;
    }

    /**
     * Posts one page of the user's voucher list query (us_id, state filter, page and page size) to
     * the voucher vol endpoint and reports a RequestVolResult. The method returns at once;
     * iCallBack fires later, when xUtils delivers the response.
     */
    @Override
    public void getRequestVolResult(RequestVol bean, final ICallBack<RequestVolResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/voucher/vol");
        // xUtils takes this timeout in milliseconds, so 8000 allows eight seconds to connect. The
        // same value, sometimes written 8 * 1000, recurs in most of the API calls below.
        entity.setConnectTimeout(8000);
        // Each value is concatenated with an empty string, so a number is posted as its decimal
        // text and a null field is posted as the four letters null rather than being left out.
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("state", bean.state + "");
        entity.addBodyParameter("page", bean.page + "");
        entity.addBodyParameter("pagenum", bean.pagenum + "");
        // The key is not built from the four values posted above but from the bean object:
        // getJsonFromEntity turns it into JSON and getMd5Password turns that text into the key.
        // Any other field the bean holds therefore also affects the key.
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        // The request runs asynchronously. This method returns before any of the callback methods
        // below has run, so callers must wait for onResult rather than read anything after the
        // call.
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestVolResult - - - > " + result);

                try {

                    // resetJson is given the vol member name before parsing. Because result is
                    // reassigned, the success-word check in the catch inspects the rewritten text,
                    // not the raw reply.
                    result = ProjectUtil.resetJson(result, "vol");
                    // Status 0 is the only success value. Any other status passes null together
                    // with the server's own msg text.
                    RequestVolResult json = JSON.parseObject(result, RequestVolResult.class);
                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    // Parsing throws, for example, on a blank body: fastjson returns null and
                    // reading status then fails. A failed body that still contains success is
                    // reported as 没有更多啦 (no more data); anything else is reported as 请重试 (please
                    // retry). Because onResult is also called inside the try, an exception thrown
                    // by the caller's handler lands here too and causes a second onResult with
                    // null.
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Connection failures, timeouts and error HTTP statuses end up in onError. They
                // are reported with a null result and the fixed 系统繁忙，请重试 (system busy, please
                // retry) text.
                iCallBack.onResult(null, "系统繁忙，请重试");
            }

            // Cancellation calls nothing, so a caller whose request is cancelled never receives
            // onResult. The same holds for every empty onCancelled in this class.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts an address record (us_id, mobile, province, realname, sex, town, address, city and the
     * defalut flag) to the address add_address endpoint and reports AddAddressResult.
     * getRequestAddaddressResult further down posts to the same endpoint with street added and a
     * different result class.
     */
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
        // The parameter is named defalut, exactly like the bean field. The other address calls
        // post it under the same spelling.
        entity.addBodyParameter("defalut", bean.defalut + "");
        // As elsewhere, the key covers the bean's JSON, so it changes with any bean field,
        // including ones not posted here.
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestAddAddressResult - - - > " + result);

                try {

                    // Unlike getRequestVolResult, the body is parsed exactly as received, with no
                    // resetJson step in between.
                    AddAddressResult json = JSON.parseObject(result, AddAddressResult.class);

                    if (json.status == 0) iCallBack.onResult(json, "操作成功");
                    else iCallBack.onResult(null, json.msg);

                } catch (Exception e) {
                    // This is the same fallback as the other calls: the word success in an
                    // unparsable body maps to the no-more text, and anything else maps to the
                    // retry text, always with a null result.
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

    /**
     * Submits a partner application to the partner applypartner endpoint: us_id, mobile, the
     * alipay field, realname and a province, city, town and street location.
     */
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
        // The key again comes from the whole bean. Changing the bean class changes the key even if
        // the posted fields stay the same.
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestAddpartnerResult - - - > " + result);

                try {

                    // The reply is parsed straight into AddpartnerResult; no member rewriting is
                    // needed for this endpoint.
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

    /**
     * Requests one page of commission records for us_id from the partner commissionlist endpoint.
     */
    @Override
    public void getRequestCommissionlistResult(RequestCommissionlist bean, final ICallBack<ReqeustCommissionlistResult> iCallBack) {
        RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/partner/commissionlist");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("page", bean.page + "");
        // The bean names this field pagenums, but it is posted as pagenum, the name the other
        // paged calls use.
        entity.addBodyParameter("pagenum", bean.pagenums + "");
        entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestCommissionlistResult - - - > " + result);

                try {
                    // The commission member name is passed to resetJson first. The returned text
                    // replaces result for both the parse and the fallback check.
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

    /**
     * Fetches a page of partners for us_id, posting the lat and lng position together with page
     * and pagenum to the partner allpartner endpoint.
     */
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

                    // The body is parsed as received into AllpartnerResult.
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

    /**
     * Answers the city list either from the copy kept through LocationUtils or from the server. A
     * stored copy is parsed with Gson and delivered synchronously, before this method returns,
     * without any status check. If the stored copy is missing, the flag is reset and the method
     * falls back to requestCity.
     */
    @Override
    public void getRequestGetcityResult(RequestGetcity bean, final ICallBack<GetcityResult> iCallBack) {

        // The flag is read through LocationUtils with the application context. requestCity sets it
        // to true only after it has handed a fresh reply to LocationUtils.
        boolean isfrist = LocationUtils.getIsFristLoadCity(BaseApplication.context);

        ProjectFactroy.PrintE("model_imp : ", "getRequestGetcityResult - - - isfrist> " + isfrist);

        // Use the locally stored city list when there is one, otherwise fetch it again
        if (!isfrist) requestCity(bean, iCallBack);
        else {
            String json = LocationUtils.loadCityJSON();
            if (json != null) {

                ProjectFactroy.PrintE("model_imp : ", "getRequestGetcityResult - - - local> " + json);

                // Whatever Gson makes of the stored text is passed on with 操作成功. A
                // JsonSyntaxException from this parse is not caught in this method, so it
                // propagates to the caller.
                iCallBack.onResult(new Gson().fromJson(json, GetcityResult.class), "操作成功");

            } else {
                // Clearing the flag before refetching stops getIsFristLoadCity from pointing at a
                // stored list that could not be read.
                LocationUtils.loadCitySharedPre(false);
                requestCity(bean, iCallBack);
            }
        }
    }

    /**
     * Fetches the city list from the city getcity endpoint, posting imei and city. On a status 0
     * reply it hands the body to LocationUtils, so that later getRequestGetcityResult calls can
     * answer without the network.
     */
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

                    // resetJson is given two member names here, hotcity and citylist. The
                    // rewritten text is both what Gson parses and what is later handed to
                    // LocationUtils.
                    result = ProjectUtil.resetJson(result, "hotcity", "citylist");
                    GetcityResult getcityResult = new Gson().fromJson(result, GetcityResult.class);

                    if (getcityResult.status == 0) {

                        // The one-argument loadCityJSON receives the body and returns a boolean.
                        // The flag is set only when it returns true, so if that call reports false
                        // the next request fetches from the network again.
                        if (LocationUtils.loadCityJSON(result))
                            LocationUtils.loadCitySharedPre(true);

                        iCallBack.onResult(getcityResult, "操作成功");
                    } else iCallBack.onResult(null, getcityResult.msg);

                } catch (JsonSyntaxException e) {

                    // Only JsonSyntaxException is caught here. A null from Gson, as for a blank
                    // body, makes reading status throw a NullPointerException that leaves
                    // onSuccess with no callback at all.
                    if (result.contains("success")) iCallBack.onResult(null, "没有更多啦");
                    else iCallBack.onResult(null, "请重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure this call passes an empty message, not the system-busy text
                // the other calls use.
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

    /**
     * Posts newpass, oldpass and us_id to the user uppassword endpoint. The request bean is not
     * printed before sending; only the reply is.
     */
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

                    // The reply is parsed as received; status 0 counts as success and any other
                    // status returns the server msg.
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

    /**
     * Posts only us_id, plus the key, to the user user_safe endpoint and reports User_safeResult.
     */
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

                    // No member rewriting is done; the fallbacks below match the rest of the
                    // class.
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

    /**
     * Posts us_id, the new mobile and the code from the bean to the user setmobile endpoint. The
     * method name says Setmodel, while the bean and result types say setmobile.
     */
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

                    // On status 0 the parsed SetmobileResult is passed on; otherwise msg is passed
                    // with null.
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

    /**
     * Removes one city from a device's city history, posting city and imei to the city
     * delcityhistory endpoint.
     */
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

                    // The reply is parsed as received; there is nothing stored locally to update
                    // here.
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

	/**
	 * A second city-list call that returns GetCityResult_ instead of GetcityResult. It posts only
	 * imei, parses with fastjson rather than Gson, never touches the LocationUtils copy, and uses
	 * a different base host from requestCity.
	 */
	@Override
	public void getRequestGetCityResult(RequestGetcity bean, final ICallBack<GetCityResult_> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/city/getcity");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("imei", bean.imei + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestGetCityResult - - - > " + result);

				try
				{
					// The same hotcity and citylist member names as in requestCity go to resetJson
					// before parsing.
					result = ProjectUtil.resetJson(result, "hotcity","citylist");
					// The local variable bean shadows the method's request parameter inside this
					// callback; it holds the parsed reply.
					GetCityResult_ bean = JSON.parseObject(result, GetCityResult_.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	/**
	 * Adds a city to the imei's city history. It posts the same two fields as
	 * getRequestDelcityhistoryResult but to addcityhistory.
	 */
	@Override
	public void getRequestAddcityhistoryResult(RequestAddcityhistory bean, final ICallBack<AddcityhistoryResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/city/addcityhistory");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("imei", bean.imei + "");
		entity.addBodyParameter("city", bean.city + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestAddcityhistoryResult - - - > " + result);

				try
				{
					// The reply is parsed as received; status 0 passes the parsed object and any
					// other status passes msg.
					AddcityhistoryResult bean = JSON.parseObject(result, AddcityhistoryResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	/**
	 * Submits feedback: us_id, su_content, su_title and su_mobile go to the suggestion
	 * addsuggestion endpoint with the computed key.
	 */
	@Override
	public void getRequestAddsuggestionResult(RequestAddsuggestion bean, final ICallBack<AddsuggestionResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/suggestion/addsuggestion");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("su_content", bean.su_content + "");
		entity.addBodyParameter("su_title", bean.su_title + "");
		entity.addBodyParameter("su_mobile", bean.su_mobile + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestAddsuggestionResult - - - > " + result);

				try
				{
					// The reply is parsed into AddsuggestionResult without any member rewriting.
					AddsuggestionResult bean = JSON.parseObject(result, AddsuggestionResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});
	}

	/**
	 * Posts us_id, type and item to collect delcollect. getRequestAddcollectResult posts the same
	 * three fields to collect addcollect, so only the endpoint distinguishes them.
	 */
	@Override
	public void getRequestDelcollectResult(RequestDelcollect bean, final ICallBack<RequestDelcollectResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/collect/delcollect");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("type", bean.type + "");
		entity.addBodyParameter("item", bean.item + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestDelcollectResult - - - > " + result);

				try
				{
					// The reply is parsed as received, with the usual status and fallback
					// handling.
					RequestDelcollectResult bean = JSON.parseObject(result, RequestDelcollectResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	/**
	 * Fetches one page of the user's collection entries of the given type from collect mycollect.
	 */
	@Override
	public void getRequestMycollectResult(RequestMycollect bean, final ICallBack<RequestMycollectResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/collect/mycollect");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("page", bean.page + "");
		entity.addBodyParameter("pagenum", bean.pagenum + "");
		entity.addBodyParameter("type", bean.type + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestMycollectResult - - - > " + result);

				try
				{
					// The collect member name goes to resetJson before fastjson parses the reply,
					// and the catch then tests the rewritten text.
					result = ProjectUtil.resetJson(result, "collect");
					RequestMycollectResult bean = JSON.parseObject(result, RequestMycollectResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	/**
	 * Posts us_id, type and item to collect addcollect and reports RequestAddcollectResult.
	 */
	@Override
	public void getRequestAddcollectResult(RequestAddcollect bean, final ICallBack<RequestAddcollectResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/collect/addcollect");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("type", bean.type + "");
		entity.addBodyParameter("item", bean.item + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestAddcollectResult - - - > " + result);

				try
				{
					RequestAddcollectResult bean = JSON.parseObject(result, RequestAddcollectResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});
	}

	/**
	 * Sends only us_id and the computed key to the gas checkgas endpoint and reports
	 * RequestCheckgasResult.
	 */
	@Override
	public void getRequestCheckgasResult(RequestCheckgas bean, final ICallBack<RequestCheckgasResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/gas/checkgas");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestCheckgasResult - - - > " + result);

				try
				{
					RequestCheckgasResult bean = JSON.parseObject(result, RequestCheckgasResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	/**
	 * Posts a review: ev_company, ev_goodsid, ev_mark, ev_shoplog and ev_text go to the evaluate
	 * setevaluate endpoint.
	 */
	@Override
	public void getRequestSetevaluateResult(RequestSetevaluate bean, final ICallBack<RequestSetevaluateResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/evaluate/setevaluate");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("ev_company", bean.ev_company + "");
		entity.addBodyParameter("ev_goodsid", bean.ev_goodsid + "");
		entity.addBodyParameter("ev_mark", bean.ev_mark + "");
		entity.addBodyParameter("ev_shoplog", bean.ev_shoplog + "");
		entity.addBodyParameter("ev_text", bean.ev_text + "");
		// this endpoint is sent a fixed key instead of the signed one
		entity.addBodyParameter("key", "jkklkjl");

		// The bean is still turned into JSON here, but only for PrintE; it plays no part in the
		// key.
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestSetevaluateResult - - - > " + result);

				try
				{
					// resetJSONObject is given the data member name. Both the parse and the
					// fallback check see the rewritten text.
					result = ProjectUtil.resetJSONObject(result, "data");
					RequestSetevaluateResult bean = JSON.parseObject(result, RequestSetevaluateResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	/**
	 * Reads result_exp.json from the app's assets on the calling thread, parses it with fastjson
	 * and calls iCallBack before returning. The bean argument is never read.
	 */
	@Override
	public void getRequestExpResult(RequestExp bean, final ICallBack<RequestExpResult> iCallBack)
	{
		// served from a bundled asset instead of the network
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(new InputStreamReader(BaseApplication.getInstance().getResources().getAssets()
					.open("result_exp.json")));
			StringBuffer stringBuffer = new StringBuffer();
			String line = "";
			// readLine drops the line breaks, so the lines are joined end to end. That leaves
			// valid JSON intact, because line breaks there only separate tokens.
			while ((line = reader.readLine()) != null)
			{
				stringBuffer.append(line);
			}
			ProjectFactroy.PrintE("model_imp : ", stringBuffer.toString());
			RequestExpResult bean_result = JSON.parseObject(stringBuffer.toString(), RequestExpResult.class);
			// Only IOException is caught. If parseObject returns null, as for an empty asset,
			// reading status throws a NullPointerException that reaches the caller.
			if (bean_result.status == 0)
				iCallBack.onResult(bean_result, "操作成功");
			else
				iCallBack.onResult(null, bean_result.msg);
			ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean_result));
		} catch (IOException e)
		{
			// A missing or unreadable asset only prints the stack trace; in that case the callback
			// is never invoked.
			e.printStackTrace();
		} finally
		{
			// The reader is closed in finally whether or not reading succeeded. It is null only
			// when opening the asset itself failed.
			if (reader != null)
			{
				try
				{
					reader.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Pages through the reviews for us_id from the evaluate myevaluate endpoint.
	 */
	@Override
	public void getRequestMyevaluateResult(RequestMyevaluate bean, final ICallBack<RequestMyevaluateResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/evaluate/myevaluate");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("page", bean.page + "");
		entity.addBodyParameter("pagenum", bean.pagenum + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestMyevaluateResult - - - > " + result);

				try
				{
					// The evaluate member name goes to resetJson before parsing; the fallback
					// check sees the rewritten text.
					result = ProjectUtil.resetJson(result, "evaluate");
					RequestMyevaluateResult bean = JSON.parseObject(result, RequestMyevaluateResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	/**
	 * Fetches one page of the user's saved addresses from address alladdress.
	 */
	@Override
	public void getRequestAlladdressResult(RequestAlladdress bean, final ICallBack<RequestAlladdressResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/address/alladdress");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("page", bean.page + "");
		entity.addBodyParameter("pagenum", bean.pagenum + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestAlladdressResult - - - > " + result);

				try
				{
					// The address member name goes to resetJson before fastjson parses the reply.
					result = ProjectUtil.resetJson(result, "address");
					RequestAlladdressResult bean = JSON.parseObject(result, RequestAlladdressResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});
	}

    /**
     * 负责获取数据的实现
     */
	@Override
	public void getRequestUpaddressResult(RequestUpaddress bean, final ICallBack<RequestUpaddressResult> iCallBack) {

		// Posts a full address record to address upaddress. ar_id names which of the user's
		// records the other fields, street included, are sent for.
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/address/upaddress");

		// 8 * 1000 is the same eight seconds, in milliseconds, as the 8000 used elsewhere.
		entity.setConnectTimeout(8 * 1000);
		// Here the empty string comes first; the effect is the same, and a null field is posted as
		// the text null.
		entity.addBodyParameter("us_id", ""+bean.us_id);
		entity.addBodyParameter("address", ""+bean.address);
		entity.addBodyParameter("ar_id", ""+bean.ar_id);
		entity.addBodyParameter("city", ""+bean.city);
		entity.addBodyParameter("mobile", ""+bean.mobile);
		entity.addBodyParameter("province", ""+bean.province);
		entity.addBodyParameter("realname", ""+bean.realname);
		entity.addBodyParameter("sex", ""+bean.sex);
		entity.addBodyParameter("town", ""+bean.town);
		entity.addBodyParameter("defalut", ""+bean.defalut);
		entity.addBodyParameter("street", ""+bean.street);
		// The key comes from the whole bean, ar_id included, exactly as for the calls that add an
		// address.
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestUpaddressResult - - - > " + result);
				try {
					RequestUpaddressResult json = JSON.parseObject(result, RequestUpaddressResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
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

	/**
	 * Same add_address endpoint as getRequestAddAddressResult, but this version also posts street
	 * and reports RequestAddaddressResult. The two are separate methods, and the caller picks one
	 * by the result type it expects.
	 */
	@Override
	public void getRequestAddaddressResult(RequestAddaddress bean, final ICallBack<RequestAddaddressResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/address/add_address");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", ""+bean.us_id);
		entity.addBodyParameter("address", ""+bean.address);
		entity.addBodyParameter("city", ""+bean.city);
		entity.addBodyParameter("mobile", ""+bean.mobile);
		entity.addBodyParameter("province", ""+bean.province);
		entity.addBodyParameter("realname", ""+bean.realname);
		entity.addBodyParameter("sex", ""+bean.sex);
		entity.addBodyParameter("town", ""+bean.town);
		entity.addBodyParameter("defalut", ""+bean.defalut);
		entity.addBodyParameter("street", ""+bean.street);
		// The key covers the bean, so the street value sent here is part of it whenever the bean
		// holds it.
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestAddaddressResult - - - > " + result);
				try {
					RequestAddaddressResult json = JSON.parseObject(result, RequestAddaddressResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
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

	/**
	 * Posts only us_id and ar_id to address editaddress and reports RequestEditaddressResult.
	 */
	@Override
	public void getRequestEditaddress(RequestEditaddress bean, final ICallBack<RequestEditaddressResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/address/editaddress");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", ""+bean.us_id);
		entity.addBodyParameter("ar_id", ""+bean.ar_id);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestEditaddress - - - > " + result);
				try {
					// The reply is parsed as received with the usual status test.
					RequestEditaddressResult json = JSON.parseObject(result, RequestEditaddressResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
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



	/**
	 * Pages through goods within km of lat and lng in a city, posting to index
	 * distance_limit_goods.
	 */
	@Override
	public void getRequestGoods(RequestGoods bean, final ICallBack<RequestGoodsResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/index/distance_limit_goods");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("city", ""+bean.city);
		entity.addBodyParameter("lat", ""+bean.lat);
		entity.addBodyParameter("lng", ""+bean.lng);
		entity.addBodyParameter("km", ""+bean.km);
		entity.addBodyParameter("page", ""+bean.page);
		entity.addBodyParameter("pagenum", ""+bean.pagenum);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestGoods - - - > " + result);
				try {
					// The reply is parsed as received into RequestGoodsResult, with no member
					// rewriting.
					RequestGoodsResult json = JSON.parseObject(result, RequestGoodsResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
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



	/**
	 * Registers an account from the user, code and pass fields. The request is not printed before
	 * sending, only the reply.
	 */
	@Override
	public void getRequestRegister(RequestRegister bean, final ICallBack<RequestRegisterResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/register");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("user", ""+bean.user);
		entity.addBodyParameter("code", ""+bean.code);
		entity.addBodyParameter("pass", ""+bean.pass);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ","getRequestRegister - - - > " + result);
				try {
					RequestRegisterResult json = JSON.parseObject(result, RequestRegisterResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}

				} catch (Exception e) {
					// In this method, a body that fails to parse but contains success is reported
					// with the success text 操作成功, still with a null result. The other methods use
					// the no-more text in this case.
					if (result.contains("success")) {
						iCallBack.onResult(null, "操作成功");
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



	/**
	 * Logs in with user and pass, also posting the push registration id that JPushInterface
	 * reports for this app instance. The user name is stored under current_mobile before the
	 * request is even sent.
	 */
	@Override
	public void getRequestLogin(RequestLogin bean, final ICallBack<RequestLoginResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/login");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("user", ""+bean.user);
		entity.addBodyParameter("pass", ""+bean.pass);
		// The registration id is read here and posted outside the bean. Since the key is computed
		// from the bean, the id plays no part in it.
		String registrationID = JPushInterface.getRegistrationID(BaseApplication.getInstance());
		ProjectFactroy.PrintE("model_imp : ","getRequestLogin - - - > " + registrationID);
		entity.addBodyParameter("registration_id", registrationID);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		// This write happens before the reply arrives, so current_mobile holds the attempted user
		// name even if the login fails.
		LoLUtils.SP.putString("current_mobile", bean.user);
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {

					// The data member is passed to resetJSONObject first. The print that follows
					// shows the rewritten body, not the raw reply.
					result = ProjectUtil.resetJSONObject(result, "data");

					ProjectFactroy.PrintE("model_imp : ","getRequestLogin - - - > " + result);


					// On status 0 the parsed login result is passed on; otherwise the server msg
					// is passed with null.
					RequestLoginResult json = JSON.parseObject(result, RequestLoginResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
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



	/**
	 * Posts user and type to the user verify endpoint with the computed key and reports
	 * RequestVerifyResult.
	 */
	@Override
	public void getRequestVerify(RequestVerify bean, final ICallBack<RequestVerifyResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/verify");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("user", ""+bean.user);
		entity.addBodyParameter("type", ""+bean.type);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					RequestVerifyResult json = JSON.parseObject(result, RequestVerifyResult.class);
					ProjectFactroy.PrintE("model_imp : ","getRequestVerify - - - > " + result);

					// Here status is compared as the text 0 with equals, not as an int. A missing
					// status is null, and the equals call then throws into the catch below.
					if (json.status.equals("0")) {
						iCallBack.onResult(json,"操作成功");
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



	/**
	 * Posts user, new pass and code to the user forget endpoint. As in register, the request bean
	 * is not printed before sending.
	 */
	@Override
	public void getRequestForget(RequestForget bean, final ICallBack<RequestForgetResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/forget");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("user", ""+bean.user);
		entity.addBodyParameter("pass", ""+bean.pass);
		entity.addBodyParameter("code", ""+bean.code);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {

				try {
					// The parse comes before the print, so an unparsable reply is never printed on
					// this path.
					RequestForgetResult json = JSON.parseObject(result, RequestForgetResult.class);
					ProjectFactroy.PrintE("model_imp : ","getRequestForget - - - > " + result);

					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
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



	/**
	 * Posts id, nickname, headerimg, sex and birthday to user upuserinfo. This call identifies the
	 * user as id where most others use us_id.
	 */
	@Override
	public void getRequestUpuserInfo(RequestUpuserInfo bean, final ICallBack<RequestUpuserInfoResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/upuserinfo");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("id", ""+bean.id);
		entity.addBodyParameter("nickname", ""+bean.nickname);
		entity.addBodyParameter("headerimg", ""+bean.headerimg);
		entity.addBodyParameter("sex", ""+bean.sex);
		entity.addBodyParameter("birthday", ""+bean.birthday);
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					// The reply is parsed before it is printed; parse failures go straight to the
					// fallback messages.
					RequestUpuserInfoResult json = JSON.parseObject(result, RequestUpuserInfoResult.class);
					ProjectFactroy.PrintE("model_imp : ","getRequestUpuserInfo - - - > " + result);

					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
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



	/**
	 * Uploads a header image to user setheaderimg. The file comes from the path stored in
	 * LoLUtils.SP under path, not from the bean.
	 */
	@Override
	public void getRequestSetheaderimg(RequestSetheaderimg bean, final ICallBack<RequestSetheaderimgResult> iCallBack) {

		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/user/setheaderimg");

		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", ""+bean.us_id);
		// The first argument is the parameter name, so the value of bean.file is the form field
		// the file is sent under. The path is read from preferences at call time and is not part
		// of the key computed below.
		entity.addBodyParameter(bean.file ,new File(LoLUtils.SP.getString("path", "")));
		entity.addBodyParameter("key", ""+ ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)));
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequestSetheaderimg - - - > " + result);
					RequestSetheaderimgResult json = JSON.parseObject(result, RequestSetheaderimgResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json,"操作成功");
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

	/**
	 * Fetches one page of the shop log for id from user user_shoplog.
	 */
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
							// The upoint member name goes to resetJson first. The rewritten body
							// is what is printed, parsed and checked in the fallback.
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

	/**
	 * Posts only id to user get_user_upoint and parses the reply as received.
	 */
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

	/**
	 * Posts goods, lat, lng and us_id to upointmall pgoods. The eva member of the reply is passed
	 * through OrderStateUtil.resetJSONObject, and that copy is what gets parsed.
	 */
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
						// Unlike most calls, this one also prints the exception message after the
						// caller has been told.
						ProjectFactroy.PrintE("model_imp : ", "getRequestPgoods - - - >ex " + ex.getMessage());
					}

					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(String result) {
						try { 
							// The rewritten text is kept in eva while result stays untouched, so
							// the catch below checks the original reply for success.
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

	/**
	 * Pages through points-mall goods of category cate within km of lat and lng for the city and
	 * us_id, via upointmall getupointgoodslist_cate.
	 */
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
							// RequestUpointResult is read through getStatus and getMsg accessors
							// rather than public fields. A zero status means success, as
							// elsewhere.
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

	/**
	 * Posts to user contact with no body parameters and no key; the request bean is only printed.
	 */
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

	/**
	 * Fetches the assurer list from insurance allassurer. Nothing is posted, not even a key, and
	 * the bean is only printed.
	 */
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

	/**
	 * Submits to insurance applyins the fields us_id, assurer, vol, call, partner, policy, price,
	 * realname and type, with a computed key.
	 */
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
							// The reply is parsed as received; status 0 passes the parsed object
							// on.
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

	/**
	 * Posts ca_id and us_id to car delcar with a computed key.
	 */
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

	/**
	 * Posts only ca_id to car onecar. No user id is sent, so the key comes from the bean alone.
	 */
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

	/**
	 * Pages through the user's cars from car allcar.
	 */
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
							// The car member name goes to resetJson before printing and parsing.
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

    /**
     * HTTP request methods for vouchers, advertisements, goods and regional address lookups.
     * Each method builds the parameters, posts them and passes the parsed result to a callback.
     */
    @Override
    public void getRequestVonearby(RequestVonearby requestVonearby, final ICallBack<RequestVonearbyResult> iCallBack) {
        // Posts lat, lng and km to voucher vonearby. The RequestParams is named loginParam here
        // and in the methods down to getRequestGoodsrecommend, though none of them is a login.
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
                    // The reply is parsed as received into RequestVonearbyResult.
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
        // Posts only vo_id, plus the key, to voucher voinfo.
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
        // Posts vo_id and us_id to voucher volreceive and reports RequestVolreceiveResult.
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
        // Posts only city, plus the key, to index ad_new and reports RequestAdResult.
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
        // Posts go_id with city, lat, lng and km to goods goodsdetails.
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
                    // The recommend member name goes to resetJson before the reply is printed and
                    // parsed.
                    result = ProjectUtil.resetJson(result,"recommend");
                    ProjectFactroy.PrintE("model_imp : ", "getRequestGoodsdetails - - - > " + result);
                    RequestGoodsdetailsResult requestGoodsdetailsResult = JSON.parseObject(result, RequestGoodsdetailsResult.class);
                    if (requestGoodsdetailsResult.status == 0) {
                        iCallBack.onResult(requestGoodsdetailsResult,"操作成功");
                    } else {
                        iCallBack.onResult(null, requestGoodsdetailsResult.msg);
                    }
                } catch (Exception e) {
										// The stack trace is printed before the fallback message
										// is chosen; the caller still receives null.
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
        // Loads the province list from the homev2 address getprovince endpoint. Nothing is posted,
        // not even a key.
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
				// The bean's pid is posted under the name provinceid. No key accompanies it.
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
        // pid is posted as cityid to homev2 address getcounty_id. The same bean field name goes
        // out under a different parameter in each of these lookups.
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
        // pid is posted unchanged to home address findtarea, with no key.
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
        // Pages through reviews from company companyeva. The bean's go_id is posted under the name
        // ev_company.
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
        // Posts co_id, page, pagenum and type to goods goodsrecommend with the computed key.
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
                    // The recommend member name goes to resetJson, as in getRequestGoodsdetails.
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

    // Network request methods that post form parameters to the server and pass the parsed
    // response, or an error message, back through a callback.
    @Override
    public void getRequestGoodsMain(RequestGoodsMain requestBean, final ICallBack<RequestGoodsMainResult> iCallBack) {
        // Posts city, lat, lng, catgory and sort to goods goods. Unlike the other goods calls, no
        // page or radius is sent.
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
        // Posts co_id and us_id to company companyinfo_new. The position is not taken from the
        // bean: lat and lng come from BaseApplication.bdLocation at call time, so the key does not
        // reflect them.
        RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/company/companyinfo_new");
        entity.setConnectTimeout(8000);
        entity.addBodyParameter("co_id", "" + requestBean.co_id);
        entity.addBodyParameter("us_id", "" + requestBean.us_id);
        // x is posted as lat and y as lng. bdLocation must already be set, because a null there
        // throws before the request is made.
        entity.addBodyParameter("lat", "" + BaseApplication.bdLocation.x);
        entity.addBodyParameter("lng", "" + BaseApplication.bdLocation.y);
        entity.addBodyParameter("key", "" + ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(requestBean)));
        ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(requestBean));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequestCompanyinfo - - - > " + result);
                    // resetJson is given two member names, recommend and eva. The print just above
                    // shows the body before that rewrite.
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
        // Pages through the user's orders for the given entity from order myorder.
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
                    // The order member name goes to resetJson before printing and parsing.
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
        // Posts user, plus the key, to user pvcs and reports RequestPvcsResult.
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
        // Pages through system messages from user sysmessage. The account is identified by user
        // rather than us_id.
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
                    // The message member name goes to resetJson before the reply is parsed.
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
        // Posts sy_id and us_id to the user messagestatee endpoint; the path is spelled with a
        // double e.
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
        // Posts us_id, goods and nums to order cashorder with the computed key.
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
        // Posts us_id, goods and nums to upointmall addshopcar with the computed key.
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
        // Posts only us_id to upointmall shopcar and reports RequestShopcarResult.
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
        // Posts us_id with ca_number, ca_brand, ca_model, ca_inspect, ca_buy, ca_lube, ca_km and
        // ca_realname to car addcar.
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

	/**
	 * Posts the same car fields as getReqeustAddcar plus ca_id to car modifycar; ca_id picks the
	 * record.
	 */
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
					// Callbacks here are declared in the order cancelled, error, finished,
					// success. The order has no effect, since xUtils calls them by name.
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

	/**
	 * Posts us_id, company and num to voucher openredenvelope. getReqeustOpenRedenvelope posts to
	 * the same endpoint with re_id in place of num and returns a different result class.
	 */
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

	/**
	 * Posts lat, lng and km to voucher randred. No user id is sent.
	 */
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
						// A body that neither parses nor contains success yields an empty message
						// here, not the retry text.
						iCallBack.onResult(null, "");
					}

				}
			}
		});
	}

	/**
	 * Posts company, us_id and re_id to voucher openredenvelope and reports
	 * ReqeustOpenRedenvelopeResult.
	 */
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

	/**
	 * Fetches one order's details for us_id, entity and order. The reply is normalised before Gson
	 * sees it: JSON null values become empty strings, and six named members pass through
	 * OrderStateUtil.resetJSONObject.
	 */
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
				// This call prints the exception message before telling the caller; the caller
				// still gets the system-busy text.
				ProjectFactroy.PrintE("model_imp : ", "getRequsetOrderdetail - - - ex> "
						+ ex.getMessage());
				iCallBack.onResult(null, "系统繁忙，请重试");

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				// A null that follows a colon and precedes a comma or closing brace becomes an
				// empty string: {"pay": null, "id":3} turns into {"pay":"", "id":3}. The lookahead
				// leaves the comma or brace in place. Nulls inside arrays have no colon before
				// them and are left alone.
				String rst = result.replaceAll(":\\s*null(?=\\s*[,}])", ":\"\"");
				// Each resetJSONObject call feeds the next, in the order pay, eva, goods,
				// requestaliPay, order, redeem. These run outside the try, so an exception from
				// any of them leaves onSuccess with no callback.
				rst = OrderStateUtil.resetJSONObject(rst, "pay");
				rst = OrderStateUtil.resetJSONObject(rst, "eva");
				rst = OrderStateUtil.resetJSONObject(rst, "goods");
				rst = OrderStateUtil.resetJSONObject(rst, "requestaliPay");
				rst = OrderStateUtil.resetJSONObject(rst, "order");
				rst = OrderStateUtil.resetJSONObject(rst, "redeem");
				ProjectFactroy.PrintE("model_imp : ", "getRequsetOrderdetail - - - > " + rst);
				try {
					// Gson, not fastjson, parses this reply.
					RequestOrderdetailResult json = new Gson().fromJson(rst,
							RequestOrderdetailResult.class);
					if (json.status == 0) {
						iCallBack.onResult(json, "操作成功");
					} else {
						iCallBack.onResult(null, json.msg);
					}
				} catch (Exception e) {
					// Any parse failure here gives the retry text; this call has no success-word
					// fallback.
					iCallBack.onResult(null, "请重试");
				}
			}
		});
	}

	/**
	 * Posts us_id and state to order orderevastate and reports RequestNoEvaluateResult.
	 */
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
		// Pages through companies within km of lat and lng in city from index
		// distance_limit_company. getRequestDistance_limit_company_New adds town and uses the _new
		// endpoint but returns this same result class.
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
					// The reply is parsed as received; the bean was printed twice before sending.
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
		// Posts us_id and ar_id to address deladdress with the computed key.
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
		// Posts the same us_id and ar_id as getRequestDeladdress, but to address defalut_address,
		// so only the endpoint tells the two apart.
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
		// Posts us_id, goods and nums to order onegoodsorder. Success here needs three things: a
		// parsed reply, status 0, and the word success somewhere in the body.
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
					// contains checks the whole body, so an empty array in any member, not only
					// address, triggers the call. resetJSONArray is then given address and {} as
					// its other arguments.
					if (result.contains("[]")) {
						result = ProjectUtil.resetJSONArray(result, "address", "{}");
					}
					ProjectFactroy.PrintE("model_imp : ", "getRequestOnegoodsorder - - - > "
							+ result);
					json = JSON.parseObject(result,
							RequestOnegoodsorderResult.class);
					// A non-zero status returns at once with the server message, skipping the
					// success-word test at the end.
					if (json.status != 0) {
						iCallBack.onResult(null, json.msg);
						return;
					}
				} catch (Exception e) {
					// json is non-null here only if parsing finished and something later threw,
					// for instance the caller's own onResult in the non-zero branch. In that case
					// the parsed object is sent again, now with the success text, if the body
					// contains success.
					if (result.contains("success")&&json!=null) {
						iCallBack.onResult(json, "操作成功");
						return;
					}
					iCallBack.onResult(null, "请重试");
					return;
				} catch (Throwable e) {
					// Errors that are not Exceptions, such as an OutOfMemoryError, are reported to
					// the caller the same way and then rethrown to xUtils.
					if (result.contains("success")&&json!=null) {
						iCallBack.onResult(json, "操作成功");
					} else {
						iCallBack.onResult(null, "请重试");
					}
					throw e;
				}
				// Reached only when status was 0. A body without the word success is still
				// reported as a retry: {"status":0} alone gives null with 请重试.
				if (result.contains("success")&&json!=null) {
					iCallBack.onResult(json, "操作成功");
				} else {
					iCallBack.onResult(null, "请重试");
				}
			}
		});

	}

    /*
     * Network methods that send company, order, cart, and payment requests to the
     * server and pass the parsed results back through a callback.
     */
	public void getReqeustCompanycate_new(ReqeustCompanycate_new bean, final ICallBack<ReqeustCompanycate_newResult> iCallBack) {
		// Pages through companies for city and town within km of lat and lng, filtered by catgory
		// and ordered by sort, via company companycate_new. The methods in this group carry no
		// @Override, and neither do their callbacks.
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
					// The reply is parsed as received into ReqeustCompanycate_newResult.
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

	/**
	 * Posts us_id and order to order cancelorder with the computed key.
	 */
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
				try {
					// Whenever Gson returns without throwing, the reply goes to the caller with
					// 操作成功. Status is not checked, and a blank body, which Gson turns into null,
					// is also reported as success with a null result.
					iCallBack.onResult(new Gson().fromJson(result,  RequestCancelorderResult.class),"操作成功");
				} catch (Exception e) {
					iCallBack.onResult(null, "请重试");
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	/**
	 * Delegates unchanged to getReqeustUpointGoodsDetail, so both spellings share one
	 * implementation.
	 */
	public void getRequestUpointGoodsDetail(RequestUpointGoodsDetail bean, final ICallBack<RequestUpointGoodsDetailResult> iCallBack) {
		getReqeustUpointGoodsDetail(bean, iCallBack);
	}

	/**
	 * Posts goods to upointmall upointgoodsdetail and parses the reply with Gson.
	 */
	public void getReqeustUpointGoodsDetail(RequestUpointGoodsDetail bean,	final ICallBack<RequestUpointGoodsDetailResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/upointmall/upointgoodsdetail");
		entity.setConnectTimeout(8 * 1000); // 超时时间
		entity.addBodyParameter("goods", bean.goods + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");
		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				ProjectFactroy.PrintE("model_imp : ", "getReqeustUpointGoodsDetail - - - > "+ result);
				try {
					RequestUpointGoodsDetailResult json = new Gson().fromJson(result,  RequestUpointGoodsDetailResult.class);
					if (json.status == 0) iCallBack.onResult(json,"操作成功");
					else iCallBack.onResult(null, json.msg);
				} catch (Exception e) {
					// Any parse failure gives 请重试, without the success-word fallback.
					iCallBack.onResult(null, "请重试");
				}
			}
			public void onCancelled(CancelledException cex) {}
			public void onError(Throwable ex, boolean isOnCallback) {iCallBack.onResult(null, "系统繁忙，请重试");}
			public void onFinished() {}
		});
	}

	public void getRequestGetcolcompanyuser(RequestGetcolcompanyuser bean, final ICallBack<RequestGetcolcompanyuserResult> iCallBack) {
		// Posts us_id, company and money to pay getcolcompanyuser with the computed key.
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

	/**
	 * Posts us_id and a one-element goods list to upointmall delshopcar.
	 */
	public void getRequestDelshopcar(RequestDelshopcar bean, final ICallBack<RequestDelshopcarResult> iCallBack) {
		RequestParams entity = new RequestParams("http://203.0.113.10/api.php/home/upointmall/delshopcar");
		entity.setConnectTimeout(8 * 1000); // 超时时间
		entity.addBodyParameter("us_id", bean.us_id + "");
		// goods is wrapped into JSON array text: goods 12 gives [{"go_id":12}]. The value is
		// inserted without quotes, so a non-numeric value produces invalid JSON. The key is still
		// taken from the bean, not from this wrapped text.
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

	/**
	 * Posts us_id and goods unchanged to upointmall upshopcar. Unlike getRequestDelshopcar, goods
	 * is not wrapped.
	 */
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

	/**
	 * Posts us_id, vo_money, vol_id, vo_id, paytype, company and money to pay maidanorder.
	 * getRequestMaidanorder_WX posts the same fields to the same endpoint but parses into its own
	 * result class.
	 */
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
					// The reply is parsed as received; status 0 passes it on.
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
		// Posts us_id and goods to order shopcarorder and parses the reply with Gson.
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
						// As in getRequestOnegoodsorder, the test covers the whole body, so any
						// empty array causes this rewrite of address.
						result = ProjectUtil.resetJSONArray(result, "address", "{}");
					}
					ProjectFactroy.PrintE("model_imp : ", "getRequestShopcarorder - - - > "+ result);
					// A TypeToken for a plain class yields the same Type as the class itself. Gson
					// would parse identically given RequestShopcarorderResult.class.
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
		// Posts us_id, go_id, nums, paytype, vol_id, points and referee_id to pay
		// getgoodsorderne_new with the computed key.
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
					// Gson parses into RequestGetgoodsorderResult; status 0 is success.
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
	/**
	 * Same fields as getRequestGetgoodsorder plus order_sn, posted to pay getorder and parsed into
	 * the same result class.
	 */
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

    // Network request methods that build a POST request for each API call, send it, and pass
    // the parsed result or an error message to a callback.
	@Override
	public void getRequestExchange(RequestExchange bean, final ICallBack<RequestExchangeResult> iCallBack) {
		// Posts us_id, address, price and order_id to upointmall exchange with the computed key.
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
					// The data member goes through resetJSONObject before Gson parses it; the
					// print above shows the body before the rewrite.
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
		// Posts nothing to gas gasamountlist_new: no fields and no key. The bean is only printed.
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
		// Posts us_id, paytype, gas_no and moneyid to pay getgasorder.
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/pay/getgasorder");
		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("paytype", bean.paytype + "");
		entity.addBodyParameter("gas_no", bean.gas_no + "");
		entity.addBodyParameter("moneyid", bean.moneyid + "");
		// The key is not computed here: whatever bean.key already holds is sent, so filling it is
		// up to the caller.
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
		// Posts us_id and type to collect getusercollect. As in getRequestGetgasorder, the key is
		// taken ready-made from bean.key.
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
		// Pages through search results for keyword within city from index search.
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/home/index/search");
		entity.setConnectTimeout(8 * 1000);
		entity.addBodyParameter("city", bean.city + "");
		entity.addBodyParameter("keyword", bean.keyword + "");
		entity.addBodyParameter("page", bean.page + "");
		entity.addBodyParameter("pagenum", bean.pagenum + "");
		// The key here is a literal string, not a digest of the bean.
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
		// Fetches the company types from company allcompanytype. Nothing is posted, and the req
		// argument is never read.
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
					// The two-argument resetJSONArray is applied for child before fastjson parses;
					// the print just above shows the original body.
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
		// Same request and endpoint as getRequestMaidanorder, differing only in the bean and
		// result classes. Its printed label still reads getRequestMaidanorder.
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
		// Same fields and endpoint as getRequestGetgoodsorder, parsed with Gson into
		// RequestGetgoodsorder_WXResult.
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
		// Same as getRequestGetgoodsorder_2, order_sn included, but typed for the _WX bean and
		// result.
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

    /**
     * @function 网络请求处理
     */
	@Override
		public void getRequestExchange_WX(RequestGetgasorder_WX bean,
				final ICallBack<RequestGetgasorder_WXResult> iCallBack) {
			// Despite its name, this posts to pay getgasorder, the endpoint of
			// getRequestGetgasorder, with us_id, paytype, gas_no and moneyid.
			RequestParams entity = new RequestParams(
					"http://203.0.113.10/api.php/home/pay/getgasorder");
			entity.setConnectTimeout(8 * 1000);

			entity.addBodyParameter("us_id", "" + bean.us_id);
			entity.addBodyParameter("paytype", "" + bean.paytype);
			entity.addBodyParameter("gas_no", "" + bean.gas_no);
			entity.addBodyParameter("moneyid", "" + bean.moneyid);
			// The key is a fixed literal with bean.key appended; a null bean.key appends the text
			// null.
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
						// Gson parses into RequestGetgasorder_WXResult; status 0 is success.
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
		// Like getRequestDistance_limit_company, but also posts town and uses index
		// distance_limit_company_new. The reply parses into the same result class.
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
		// Pages through voucher convertlist for us_id filtered by state.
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
		// Posts only city to city findtown_new, with no key.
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
		// Pages through gas allgaslog for us_id with the computed key.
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
		// Posts us_id and id to voucher convertlistdetail.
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

		// Pages through homev2 order maidanorder for us_id and entity. No timeout is set, so the
		// xUtils default applies, and the key is a fixed literal.
		RequestParams entity = new RequestParams(
				"http://203.0.113.10/api.php/homev2/order/maidanorder");

		// These values are passed as they are, without the empty-string concatenation used
		// elsewhere.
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

		// Posts co_id to homev2 order getTwoclass with a fixed literal key. The bean is printed
		// through fastjson's toJSONString rather than getJsonFromEntity.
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

		// Uploads images as a multipart request with no key or other fields. Parts are named by
		// array position: three paths give file0, file1 and file2. An empty array sends no file
		// parts, and a null array throws before anything is posted.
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
				// This call alone reports a network failure as 网络异常，请重试 (network error, please
				// retry).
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

		// Posts a review for an order: ev_goodsid, ev_company, ev_orderid, state, type, ev_text,
		// ev_mark, five image fields and ev_service_type. An unset image field is posted as the
		// text null.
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

		// A fixed literal key; the bean is printed afterwards but not digested.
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

    @Override
    public void getRequest_A01(RequestA01 bean, final ICallBack<ResultA01> iCallBack) {
        // Posts to the A01 .do service: sendTime, msgId, platformId, platSource, insuranceCode,
        // ownerName, licenseNo, cityCode, accountNo, agentCode, mobile and us_id, with no key.
        RequestParams entity = new RequestParams("http://203.0.113.10:8080/hcwy_bx/A01.do");
        // 999999 ms is about 16.7 minutes, compared with the eight seconds used for the API calls.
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

                    // Success is judged by the string field code equalling 0, not by status. A
                    // null code throws into the catch.
                    if (resultBean.code.equals("0")) {

                        // A header status of F is shown as a toast with header.errMsg, yet the
                        // result is still passed on with 操作成功. The caller sees the same success
                        // text either way.
                        if (resultBean.header.status.equals( "F" )){
                            BaseApplication.getToast(resultBean.header.errMsg).show();

                        }
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
                        // The server message is shown as a toast after the callback has received
                        // it.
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
                // A network failure shows a 获取数据失败 (failed to get data) toast before the callback.
                BaseApplication.getToast("获取数据失败").show();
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
    public void getRequest_A03(RequestA03 bean, final ICallBack<ResultA03> iCallBack) {
        // Posts to A03 the identity fields, us_id, insuranceCode and parityIdentifier, plus the
        // insurance, person and kind objects as fastjson JSON text. No key is sent.
        RequestParams entity = new RequestParams("http://203.0.113.10:8080/hcwy_bx/A03.do");
        entity.setConnectTimeout(999999);
        entity.addBodyParameter("platSource", bean.platSource + "");
        entity.addBodyParameter("msgId", bean.msgId + "");
        entity.addBodyParameter("sendTime", bean.sendTime + "");
        entity.addBodyParameter("platformId", bean.platformId + "");
        entity.addBodyParameter("us_id", bean.us_id + "");
        entity.addBodyParameter("insuranceCode", bean.insuranceCode + "");
        entity.addBodyParameter("parityIdentifier", bean.parityIdentifier + "");
        // JSON.toJSONString turns a null object into the text null, so a missing part is still
        // posted under its name.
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
                        // A non-zero code is shown as a short Toast built on
                        // BaseApplication.context, after the caller has been told.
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
        // Posts the identity fields and insuranceCode to A04. The raw ICallBack lets any object
        // pass through.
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

                        // On this branch header is read without a null check. If it is missing,
                        // the exception goes to the catch and the caller gets null; the else
                        // branch below checks header first.
                        if (resultBean.header.status .equals( "F" )){
                            BaseApplication.getToast(resultBean.header.errMsg).show();

                        }
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
                        if (resultBean.header != null)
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
    public void getRequest_B01(RequestB01 bean, final ICallBack<ResultB01> iCallBack) {
        // Searches A01's sibling service B01 by vehicleModelName and vehicleFrameNo, paging with
        // curPage and curCount, along with us_id and the identity fields.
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
                            // errMsg is concatenated with an empty string, so a null message shows
                            // as the text null.
                            BaseApplication.getToast(resultBean.header.errMsg +"").show();
                        }
                        iCallBack.onResult(resultBean, "操作成功");
                    } else {
                        iCallBack.onResult(null, resultBean.msg);
                        // A non-zero code shows msg as a short Toast once the callback has it.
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
    public void getRequsetOrderUse(RequestOrderuse bean, final ICallBack<RequestOrderUseResult> iCallBack) {
        // Posts us_id and order to order orderuse with the computed key.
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
        // Posts us_id, entity and order to order delorder with the computed key.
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
        // Posts the same three fields to the same onegoodsorder endpoint as
        // getRequestOnegoodsorder, but with the plain status check: no [] rewrite and no need for
        // the word success.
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
        // Loads provinces from homev2 address findprovince with no fields or key. The reply shares
        // ResultAreaBean with getRequest_address_findcity.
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
                // The exception itself is printed before the caller hears of the failure.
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
        // Posts pid to homev2 address findcity with no key, parsing into ResultAreaBean.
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
    public void getRequest_order_maidanorderevastate(Request_order_maidanorderevastate bean, final ICallBack<Result_order_maidanorderevastate> iCallBack) {
        // Pages through homev2 order maidanorderevastate for us_id and state. No timeout is set,
        // and the key is a fixed literal.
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

	@Override
	public void getRequest_B02(RequestB02 bean, final ICallBack<ResultB02> iCallBack) {
		// Posts sendTime, msgId, platformId, platSource, us_id and operateType to B02 on the .do
		// host, with the long connect timeout.
		String BASE = "http://203.0.113.1:8080/hcwy_bx/B02.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(999999);
		entity.addBodyParameter("sendTime", "" + bean.sendTime);
		entity.addBodyParameter("msgId", "" + bean.msgId);
		entity.addBodyParameter("platformId", "" + bean.platformId);
		entity.addBodyParameter("platSource", "" + bean.platSource);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("operateType", "" + bean.operateType);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_B02 - - - > " + s);
					ResultB02 resultB02 = JSON.parseObject(s, ResultB02.class);
					if(resultB02.code.equals("0")) {
						iCallBack.onResult(resultB02, "操作成功");
					} else {
						iCallBack.onResult(null, resultB02.msg);
						// A non-zero code is passed on and also shown as a Toast.
						Toast.makeText(BaseApplication.context,resultB02.msg,Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {

			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_A02(RequestA02 bean, final ICallBack<ResultA02> iCallBack) {
		// Posts an owner and vehicle record to A02, from the invoice, seat, frame, engine and
		// registration fields through to referee_user_id and referee_compary_id as spelled. No key
		// is sent.
		String BASE = "http://203.0.113.1:8080/hcwy_bx/A02.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(999999);
		entity.addBodyParameter("platSource", "" + bean.platSource);
		entity.addBodyParameter("platformId", "" + bean.platformId);
		entity.addBodyParameter("msgId", "" + bean.msgId);
		entity.addBodyParameter("sendTime", "" + bean.sendTime);
		entity.addBodyParameter("invoiceDate", "" + bean.invoiceDate);
		entity.addBodyParameter("seatCount", "" + bean.seatCount);
		entity.addBodyParameter("ownerName", "" + bean.ownerName);
		entity.addBodyParameter("vehicleFrameNo", "" + bean.vehicleFrameNo);
		entity.addBodyParameter("registerDate", "" + bean.registerDate);
		entity.addBodyParameter("firstBenefitPeople", "" + bean.firstBenefitPeople);
		entity.addBodyParameter("invoiceNo", "" + bean.invoiceNo);
		entity.addBodyParameter("specialCarFlag", "" + bean.specialCarFlag);
		entity.addBodyParameter("ownerIdNo", "" + bean.ownerIdNo);
		entity.addBodyParameter("engineNo", "" + bean.engineNo);
		entity.addBodyParameter("isLoanCar", "" + bean.isLoanCar);
		entity.addBodyParameter("vehicleModelName", "" + bean.vehicleModelName);
		entity.addBodyParameter("specialCarDate", "" + bean.specialCarDate);
		entity.addBodyParameter("vehicleModelNameDetail", "" + bean.vehicleModelNameDetail);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("licenseNo", "" + bean.licenseNo);
		entity.addBodyParameter("referee_user_id", "" + bean.referee_user_id);
		entity.addBodyParameter("referee_compary_id", "" + bean.referee_compary_id);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_A02 - - - > " + s);
					ResultA02 resultA02 = JSON.parseObject(s, ResultA02.class);
					// code equal to the text 0 is success; otherwise msg is passed on, without a
					// toast here.
					if(resultA02.code.equals("0")) {
						iCallBack.onResult(resultA02, "操作成功");
					} else {
						iCallBack.onResult(null, resultA02.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {

			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getcity(Request_getCity bean, final ICallBack<Result_GetCity> iCallBack) {
		// Looks up city codes from get_citycode. body is posted only when the bean holds one, so a
		// null body sends a request with no fields.
		String BASE = "http://203.0.113.1:8080/hcwy_bx/get_citycode.do";
		RequestParams entity = new RequestParams(BASE);
		if(bean.body != null) {
			entity.addBodyParameter("body", "" + bean.body);
		}
		entity.setConnectTimeout(8000);
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				ProjectFactroy.PrintE("model_imp : ","getcity - - - > " + s);
				try {
					Result_GetCity result_getCity = JSON.parseObject(s, Result_GetCity.class);
					// Success is decided by msg equalling 处理成功 (processed successfully), not by a
					// code. A null msg throws into the catch.
					if(result_getCity.msg.equals("处理成功")) {
						iCallBack.onResult(result_getCity, "操作成功");
					} else {
						iCallBack.onResult(null, result_getCity.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						// Parse failures report 服务器忙 (server busy) when the body contains success,
						// and 兑换码不存在 (code does not exist) otherwise.
						iCallBack.onResult(null, "服务器忙");
					} else {
						iCallBack.onResult(null, "兑换码不存在");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				// A network failure reports 验证失败,请重试 (verification failed, please retry).
				iCallBack.onResult(null, "验证失败,请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void get_car_getcarbrand(Request_car_getcarbrand bean, final ICallBack<Result_car_getcarbrand> iCallBack) {
		// Fetches brands from homev2 car getcarbrand. Only a fixed literal key is posted, and the
		// bean is never read.
		String BASE = "http://203.0.113.1/api.php/homev2/car/getcarbrand";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("key", "123");
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				// The car lookups print through LoLUtils.L.e rather than ProjectFactroy.PrintE.
				LoLUtils.L.e("get_car_getcarbrand - - - > " + s);
				try {
					Result_car_getcarbrand result_car_getcarbrand = JSON.parseObject(s, Result_car_getcarbrand.class);
					if(result_car_getcarbrand.status == 0) {
						iCallBack.onResult(result_car_getcarbrand, "操作成功");
					} else {
						iCallBack.onResult(null, result_car_getcarbrand.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "服务器忙");
					} else {
						iCallBack.onResult(null, "兑换码不存在");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "验证失败,请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_car_getcartype(Request_car_getcartype bean, final ICallBack<Result_car_getcartype> iCallBack) {
		// Posts brandid with the fixed key to homev2 car getcartype, using the same fallback texts
		// as get_car_getcarbrand.
		String BASE = "http://203.0.113.1/api.php/homev2/car/getcartype";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("brandid", "" + bean.brandid);
		entity.addBodyParameter("key", "123");
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_car_getcartype - - - > " + s);
				try {
					Result_car_getcartype result_car_getcartype = JSON.parseObject(s, Result_car_getcartype.class);
					if(result_car_getcartype.status == 0) {
						iCallBack.onResult(result_car_getcartype, "操作成功");
					} else {
						iCallBack.onResult(null, result_car_getcartype.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "服务器忙");
					} else {
						iCallBack.onResult(null, "兑换码不存在");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "验证失败,请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_car_getcarname(Request_cargetcarname bean, final ICallBack<Result_car_getcarname> iCallBack) {
		// Posts cartype_id with the fixed key to homev2 car getcarname and parses into
		// Result_car_getcarname.
		String BASE = "http://203.0.113.1/api.php/homev2/car/getcarname";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("cartype_id", "" + bean.cartype_id);
		entity.addBodyParameter("key", "123");
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_car_getcarname - - - > " + s);
				try {
					Result_car_getcarname result_car_getcarname = JSON.parseObject(s, Result_car_getcarname.class);
					if(result_car_getcarname.status == 0) {
						iCallBack.onResult(result_car_getcarname, "操作成功");
					} else {
						iCallBack.onResult(null, result_car_getcarname.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "服务器忙");
					} else {
						iCallBack.onResult(null, "兑换码不存在");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "验证失败,请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_A05(RequestA05 bean, final ICallBack<ResultA05> iCallBack) {
		// Posts to A05 the identity fields, paySuccessUrl, us_id, the person object as fastjson
		// JSON text, and discount.
		String BASE = "http://203.0.113.1:8080/hcwy_bx/A05.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(999999);
		entity.addBodyParameter("platSource", "" + bean.platSource);
		entity.addBodyParameter("platformId", ""+bean.platformId);
		entity.addBodyParameter("msgId", "" + bean.msgId);
		entity.addBodyParameter("sendTime", "" + bean.sendTime);
		entity.addBodyParameter("paySuccessUrl", "" + bean.paySuccessUrl);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("person", "" + JSON.toJSONString(bean.person));
		entity.addBodyParameter("discount", "" + bean.discount);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_A05 - - - > " + s);
					ResultA05 resultA05 = JSON.parseObject(s, ResultA05.class);
					if(resultA05.code.equals("0")) {
						iCallBack.onResult(resultA05, "操作成功");
					} else {
						iCallBack.onResult(null, resultA05.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				// A network failure here gives the plain retry text, not the system-busy one.
				iCallBack.onResult(null, "请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_get_discount(Request_get_discount bean, final ICallBack<Result_get_discount> iCallBack) {
		// Posts car_id, us_id, sumPremium, bs_price, bz_price and platformId to get_discount. The
		// parsed variable is named resultA02 but holds a Result_get_discount.
		String BASE = "http://203.0.113.1:8080/hcwy_bx/get_discount.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(999999);
		entity.addBodyParameter("car_id", "" + bean.car_id);
		entity.addBodyParameter("us_id", "" + bean.us_id);
		entity.addBodyParameter("sumPremium", "" + bean.sumPremium);
		entity.addBodyParameter("bs_price", "" + bean.bs_price);
		entity.addBodyParameter("bz_price", "" + bean.bz_price);
		entity.addBodyParameter("platformId", ""+bean.platformId);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_get_discount - - - > " + s);
					Result_get_discount resultA02 = JSON.parseObject(s, Result_get_discount.class);
					if(resultA02.code.equals("0")) {
						iCallBack.onResult(resultA02, "操作成功");
					} else {
						iCallBack.onResult(null, resultA02.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_isupdate(Request_isupdate bean, final ICallBack<Result_isupdate> iCallBack) {
		// Posts version, key and type to homev2 user isupdate. Here the key comes from the bean,
		// and version is added without conversion.
		String BASE = "http://203.0.113.1/api.php/homev2/user/isupdate";
		RequestParams entity = new RequestParams(BASE);
		// 9999 ms is just under ten seconds.
		entity.setConnectTimeout(9999);
		entity.addBodyParameter("version", bean.version);
		entity.addBodyParameter("key", ""+bean.key);
		entity.addBodyParameter("type", ""+bean.type);
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					ProjectFactroy.PrintE("model_imp : ","getRequest_isupdate - - - > " + s);
					Result_isupdate result_isupdate = JSON.parseObject(s, Result_isupdate.class);
					// status is compared as the text 0; a null status throws into the catch.
					if(result_isupdate.status.equals("0")) {
						iCallBack.onResult(result_isupdate, "操作成功");
					} else {
						iCallBack.onResult(null, result_isupdate.msg);
					}
				} catch (Exception e) {
					if(s.contains("success")) {
						iCallBack.onResult(null, "没有更多啦");
					} else {
						iCallBack.onResult(null, "请重试");
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "请重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_order(RequestGetOrderBean bean, ICallBack iCallBack) {

	}

	@Override
	public void getRequest_get_car_id(Request_get_car_id bean, final ICallBack<Result_get_car_id> iCallBack) {
		// Posts vin_number to get_car_id with no key.
		String BASE = "http://203.0.113.1:8080/hcwy_bx/get_car_id.do";
		RequestParams entity = new RequestParams(BASE);
		// 22000 ms gives twenty-two seconds to connect.
		entity.setConnectTimeout(22000);
		entity.addBodyParameter("vin_number", ""+bean.vin_number);
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_get_car_id - - - > " + s);
				try {
					Result_get_car_id result_get_car_id = JSON.parseObject(s, Result_get_car_id.class);
					// code is compared with == 0. Both parse failures and network failures report
					// 查询失败 (query failed).
					if(result_get_car_id.code == 0) {
						iCallBack.onResult(result_get_car_id, "操作成功");
					} else {
						iCallBack.onResult(null, result_get_car_id.msg);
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
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void getRequest_send_discount(String bean, final ICallBack<String> iCallBack) {
		// Posts the discount text as it is and passes the reply's msg member to the caller as the
		// result, always with 操作成功.
		String BASE = "http://203.0.113.1:8080/hcwy_bx/send_discount.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(22000);
		entity.addBodyParameter("discount", ""+bean);
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_send_discount - - - > " + s);
				// There is no try here. A body fastjson cannot parse throws out of onSuccess and
				// no callback follows; a JSON body without msg gives a null result.
				iCallBack.onResult(JSON.parseObject(s).getString("msg") , "操作成功");

			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				iCallBack.onResult(null, "查询失败");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void delet_order(RequestDeletOrderBean bean, final ICallBack<ResultDeletOrderBean> iCallBack) {
		// Posts us_id and carinfoid to delet_order. The parsed variable's name was carried over
		// from the car brand call.
		String BASE = "http://203.0.113.1:8080/hcwy_bx/delet_order.do";
		RequestParams entity = new RequestParams(BASE);
		entity.setConnectTimeout(22000);
		entity.addBodyParameter("us_id", ""+bean.us_id);
		entity.addBodyParameter("carinfoid", ""+bean.carinfoid);
		ProjectFactroy.PrintE("model_imp : ",ProjectUtil.getJsonFromEntity(bean));
		x.http().post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LoLUtils.L.e("getRequest_order0 - - - > " + s);
				try {
					ResultDeletOrderBean result_car_getcarbrand = JSON.parseObject(s, ResultDeletOrderBean.class);
					if(result_car_getcarbrand.code == 0) {
						iCallBack.onResult(result_car_getcarbrand, "操作成功");
					} else {
						iCallBack.onResult(null, result_car_getcarbrand.msg);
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
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

    @Override
    public void getRequest_get_kind_code(final ICallBack<Result_get_kind_code> callBack) {
        // Fetches kind codes with a bare POST, no fields or timeout, through a
        // SoleUtils.OnStringLodeOk callback whose on_ok receives the body.
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/get_kind_code.do");

        x.http().post(request, new SoleUtils.OnStringLodeOk() {
            @Override
            public void on_ok(String result) {
                // When LoLUtils.isEmpty reports the reply empty, callBack is never called.
                if (!LoLUtils.isEmpty(result)) {

                    // The parsed object goes to the caller without a status check and with an
                    // empty message. A parse exception here is not caught.
                    callBack.onResult(JSON.parseObject(result, Result_get_kind_code.class), "");
                }
            }
        });
    }

    @Override
    public void get_home_images(final ICallBack<ResultHomeImages> iCallBack) {
        // Fetches the home images with an HTTP GET, the only GET in this class, with no
        // parameters. code 0 means success.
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
                    // A parse failure reports 查询失败 (query failed) with null.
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
        // Posts discount, us_id and order_sn to set_discount with a twenty-two second connect
        // timeout.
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
                    // Writing "0".equals(code) gives false instead of throwing when code is null,
                    // so a missing code falls to the server-message branch.
                    if ("0".equals(result1.code)) {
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
        // Posts catgory with a fixed key to homev2 company get_type_v2 and parses into
        // Result_order_getTwoclass. getRequest_companyg_et_type_v2 calls the same endpoint with
        // another result class.
        RequestParams request = new RequestParams("http://203.0.113.10/api.php/homev2/company/get_type_v2");
        request.addBodyParameter("catgory", bean.catgory + "");

        request.addBodyParameter("key", "123");
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "getRequest_company_get_type_v2 - - - > " + result);
                    // status 0 is success; other values pass msg.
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
        // Posts referee_phone to is_referee with a four second connect timeout.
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
                    // code is compared with == 0; both failure paths report 查询失败.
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
        // Same endpoint and fields as getRequest_company_get_type_v2, parsed into
        // Resultt_companyg_et_type_v2. Its printed label matches that method's.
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
        // Same bean and fields as getReqeustCompanycate_new, but posted to homev2 company
        // companycate.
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
                    // The reply is parsed as received into the shared companycate result class.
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
        // Fetches the oil list with no fields or key; the bean is never read.
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/" + dir);
        request.setConnectTimeout(1000 * 8);
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ProjectFactroy.PrintE("model_imp : ", "get_Request_get_oil_list - - - > " + result);
                    Result_get_oil_list result0 = JSON.parseObject(result, Result_get_oil_list.class);
                    // The reply goes on with 操作成功 without any status check, including a null from
                    // a blank body.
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
        // Posts page, us_id and type to get_order.do and parses into ResultGetOrder.
        // getRequest_order1 and getRequest_order2 post the same fields to the same service but
        // parse into ResultGetPendingPayment.
        RequestParams request = new RequestParams("http://203.0.113.10:8080/app_bx/" + dir);
        // 1000 * 22 is twenty-two seconds.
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
        // Identical to getRequest_order2 apart from the printed label.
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
                    // code == 0 passes the result on; anything else passes msg.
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
        // Same request as getRequest_order1, with a different printed label.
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

    /**
     * Posts us_id, msgId, platformId and sendTime to the B02 service on the app_bx path. Unlike
     * getRequest_B02, it compares code with == 0 and reports every failure as 查询失败.
     */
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
        // Posts us_id and ordersn to get_order_discount with a twenty-two second connect timeout.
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
                    // code == 0 passes ResultOrderDiscontBean on; otherwise msg.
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
        // Posts us_id and ordersn to update_order. code 0 is success, and both parse and network
        // failures read 查询失败.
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
