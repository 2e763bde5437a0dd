/*
 * Declares the contract through which callers ask for server-side operations. Nearly every member
 * takes one typed request bean from the requst package and an ICallBack whose type argument names
 * the result bean the caller expects back. Every member except getStatusMsg returns void, so an
 * operation's outcome reaches the caller only through the callback passed in, never through a
 * return value. A few members break the pattern: getRequest_get_kind_code and get_home_images take
 * only a callback, getRequest_send_discount works with plain strings on both sides, and
 * getRequest_order and getRequest_A04 declare a raw ICallBack. Callers depend only on this type,
 * so an implementation can be swapped without touching them.
 */
package com.minodex.model;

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

/**
 * Any class implementing this interface must supply every member below, including the pairs whose
 * signatures are identical. Adding a declaration here therefore breaks each existing
 * implementation until it provides a body. Callers choose a member by the request type they can
 * build and the result type their callback is written for. Where two members share both types,
 * only the method name tells them apart.
 */
public interface INetworkModel {
	
	
	
	/**
	 * The callback's type argument, here ReqeustAddshopcarResult, fixes the type of object the
	 * caller's handler receives. Parameter names vary across the interface (ra, request, requset,
	 * who) and carry no meaning for callers. Method prefixes mix the spellings Request, Reqeust,
	 * Requset and Requst, so callers and implementers must match each name exactly. A misspelt
	 * call fails to compile, and a misspelt implementation method is an extra method rather than
	 * an override.
	 */
	void getReqeustAddshopcar(ReqeustAddshopcar ra,ICallBack<ReqeustAddshopcarResult> callback);
	/**
	 * Has the same request type and the same callback result type as getReqeustCompanycate_new two
	 * lines below. The two are indistinguishable by signature, so a caller must pick by name, and
	 * anything that separates their behaviour lives only in the implementation.
	 */
	void getReqeustCompanyCompanycate(ReqeustCompanycate_new ra,ICallBack<ReqeustCompanycate_newResult> reqeustCompanycateResult);
	void getReqeustAddcar(ReqeustAddcar ra,ICallBack<ReqeustAddcarResult> reqeustAddcarResult);
	void getReqeustCompanycate_new(ReqeustCompanycate_new ra,ICallBack<ReqeustCompanycate_newResult> reqeustCompanycateResult);
	/**
	 * The callback here is typed with a Reqeust-prefixed result class even though the request
	 * class is spelt Request. Both names must be used exactly as declared when building the call.
	 */
	void getRequestCommissionlistResult(RequestCommissionlist request, ICallBack<ReqeustCommissionlistResult> callBack);
	void getRequestAddpartnerResult(RequestAddpartner request, ICallBack<AddpartnerResult> callBack);
	void getRequestAllpartnerResult(RequestAllpartner request, ICallBack<AllpartnerResult> callBack);
	/**
	 * Register, login and forget each have their own request and result bean. A caller wanting to
	 * chain them, for example logging in after registering, has to start the second call from
	 * inside the first call's callback, because these methods return nothing the caller could wait
	 * on.
	 */
	void getRequestRegister(RequestRegister request, ICallBack<RequestRegisterResult> callBack);
	void getRequestLogin(RequestLogin request, ICallBack<RequestLoginResult> callBack);
	void getRequestForget(RequestForget request, ICallBack<RequestForgetResult> callBack);
	void getReqeustRandred(ReqeustRandred request, ICallBack<ReqeustRandredResult> callBack);
	void getRequestUppassword(RequestUppassword request, ICallBack<UppasswordResult> callBack);
	void getRequestUpuserInfo(RequestUpuserInfo request, ICallBack<RequestUpuserInfoResult> callBack);
	void getRequestUser_safeResult(RequestUser_safe request, ICallBack<User_safeResult> callBack);
	void getRequsetMyorder(RequsetMyorder request, ICallBack<RequsetMyorderResult> callBack);
	void getRequestAd(RequestAd requset, ICallBack<RequestAdResult> callBack);
	/**
	 * getRequsetOrderUse takes a RequestOrderuse but delivers a RequestOrderUseResult, with a
	 * capital U. The two bean names differ in case, so they cannot be derived from each other
	 * mechanically when adding a new call.
	 */
	void getRequsetOrderUse(RequestOrderuse request, ICallBack<RequestOrderUseResult> callBack);
	void getRequsetOrderNoEvaluatedetail(RequestNoEvaluate request, ICallBack<RequestNoEvaluateResult> callBack);
	void getRequestSetevaluateResult(RequestSetevaluate request, ICallBack<RequestSetevaluateResult> callBack);
	void getRequestMyevaluateResult(RequestMyevaluate request, ICallBack<RequestMyevaluateResult> callBack);
	void getRequestGoodsrecommend(RequestGoodsrecommend request, ICallBack<RequestGoodsrecommendResult> callBack);
	/**
	 * getRequestAddaddressResult and getRequestAddAddressResult on the next line differ only in
	 * the case of one letter and both take RequestAddaddress. They are separate methods, not
	 * overloads, because their callbacks expect different result types: RequestAddaddressResult
	 * here and AddAddressResult next. Choosing the wrong one changes what type the handler
	 * receives.
	 */
	void getRequestAddaddressResult(RequestAddaddress request, ICallBack<RequestAddaddressResult> callBack);
	void getRequestAddAddressResult(RequestAddaddress request, ICallBack<AddAddressResult> callBack);
	void getRequestAlladdressResult(RequestAlladdress request, ICallBack<RequestAlladdressResult> callBack);
	void getRequestGasamountlist(RequestGasamountlist request, ICallBack<RequestGasamountlistResult> callBack);
	void getRequestCheckgasResult(RequestCheckgas request, ICallBack<RequestCheckgasResult> callBack);
	void getRequestAllgaslog(RequestAllgaslog request, ICallBack<RequestAllgaslogResult> callBack);
	void getRequestConvertlist(RequestConvertlist request, ICallBack<RequestConvertlistResult> callBack);
	void getRequestCashorder(RequestCashorder request, ICallBack<RequestCashorderResult> callBack);
	void getRequestAllassurer(RequestAllassurer request, ICallBack<RequestAllassurerResult> callBack);
	void getRequestApplyins(RequestApplyins request, ICallBack<RequestApplyinsResult> callBack);
	void getRequestVerify(RequestVerify request, ICallBack<RequestVerifyResult> callBack);
	void getRequestDelcar(RequestDelcar request, ICallBack<RequestDelcarResult> callBack);
	void getRequestAllcar(RequestAllcar request, ICallBack<RequestAllcarResult> callBack);
	void getRequestOnecar(RequestOnecar request, ICallBack<RequestOnecarResult> callBack);
	void getRequestModifycar(RequestModifycar request, ICallBack<RequestModifycarResult> callBack);
	void getRequestConvertlistdetail(RequestConvertlistdetail request, ICallBack<RequestConvertlistdetailResult> callBack);
	/**
	 * Deleting, defaulting, updating and editing an address each use a distinct request and result
	 * pair. A caller that refreshes its address list afterwards must issue
	 * getRequestAlladdressResult separately once the callback arrives.
	 */
	void getRequestDeladdress(RequestDeladdress request, ICallBack<RequestDeladdressResult> callBack);
	void getReqeustDefalutAddress(ReqeustDefalutAddress request, ICallBack<ReqeustDefalutAddressResult> callBack);
	void getRequestUpaddressResult(RequestUpaddress request, ICallBack<RequestUpaddressResult> callBack);
	void getRequestEditaddress(RequestEditaddress request, ICallBack<RequestEditaddressResult> callBack);
	/**
	 * Takes a RequestSetmobile and delivers a SetmobileResult even though the method name reads
	 * Setmodel. Callers must locate it by this exact name.
	 */
	void getRequestSetmodelResult(RequestSetmobile request, ICallBack<SetmobileResult> callBack);
	void getRequestSysmessage(RequestSysmessage request, ICallBack<RequestSysmessageResult> callBack);
	void getRequestContact(RequestContact request, ICallBack<RequestContactResult> callBack);
	void getRequestExpResult(RequestExp request, ICallBack<RequestExpResult> callBack);
	
	void getRequestMaidanorder(RequestMaidanorder request, ICallBack<RequestMaidanorderResult> callBack);
	void getRequestGoodsdetails(RequestGoodsdetails request, ICallBack<RequestGoodsdetailsResult> callBack);
	/**
	 * Identical in signature to getRequestOnegoodsorder on the next line: both take
	 * RequestOnegoodsorder and report a RequestOnegoodsorderResult. They differ only in the
	 * spelling of the prefix, and whether they behave differently is decided by the
	 * implementation.
	 */
	void getReqeustOnegoodsorder(RequestOnegoodsorder who, ICallBack<RequestOnegoodsorderResult> callBack);
	void getRequestOnegoodsorder(RequestOnegoodsorder who, ICallBack<RequestOnegoodsorderResult> callBack);
	void getRequsetOrderdetail(RequestOrderdetail who, ICallBack<RequestOrderdetailResult> callBack);
	void getRequestGoodseva(RequestGoodseva who, ICallBack<RequestGoodsevaResult> callBack);
	void getRequstAllcompanytype(RequstAllcompanytype request, ICallBack<RequstAllcompanytypeResult> callBack);
	void getRequestGoods(RequestGoods who, ICallBack<RequestGoodsResult> callBack);
	void getRequestSearch(RequestSearch who, ICallBack<RequestSearchResult> callBack);
	void getRequestPvcs(RequestPvcs who, ICallBack<RequestPvcsResult> callBack);
	void getRequestCompanyinfo(RequestCompanyinfo who, ICallBack<RequestCompanyinfoResult> callBack);
	void getRequestPgoods(RequestPgoods who, ICallBack<RequestPgoodsResult> callBack);
	/**
	 * The province, city, area and town lookups each return their own result bean.
	 * getRequest_address_findProvince and getRequest_address_findcity further down share one
	 * ResultAreaBean type instead. A handler written for one of these families cannot be reused
	 * for the other.
	 */
	void getRequestFindprovince(RequestFindprovince who, ICallBack<RequestFindprovinceResult> callBack);
	void getRequestFindcity(RequestFindcity who, ICallBack<RequestFindcityResult> callBack);
	void getRequestFindtarea(RequestFindtarea who, ICallBack<RequestFindtareaResult> callBack);
	void getRequestFindtown(RequestFindtown who, ICallBack<RequestFindtownResult> callBack);
	/**
	 * The _new variant takes its own request bean and result bean, unrelated by type to
	 * getRequestFindtown above. Switching between the two means changing both the request object
	 * built and the callback's type argument.
	 */
	void getRequestFindtown_new(RequestFindtown_new who, ICallBack<RequestFindtown_newResult> callBack);
	void getRequestVonearby(RequestVonearby who, ICallBack<RequestVonearbyResult> callBack);
	void getRequestVoinfo(RequestVoinfo who, ICallBack<RequestVoinfoResult> callBack);
	/**
	 * Takes RequestDelorder and reports RequestDelorderResult. delet_order further down uses a
	 * different pair, RequestDeletOrderBean and ResultDeletOrderBean, so the two cannot be
	 * substituted for each other at a call site.
	 */
	void getRequsetOrderDeleteorderdetail(RequestDelorder who, ICallBack<RequestDelorderResult> callBack);
	void getRequestGoodsMain(RequestGoodsMain who, ICallBack<RequestGoodsMainResult> callBack);
	void getRequestUpshopcar(RequestUpshopcar who, ICallBack<RequestUpshopcarResult> callBack);
	void getRequestShopcar(RequestShopcar who, ICallBack<RequestShopcarResult> callBack);
	/**
	 * Shares its name, apart from prefix spelling, with getReqeustAddshopcar at the top of the
	 * interface, but takes a RequestAddshopcar and a RequestAddshopcarResult callback. The two are
	 * not interchangeable at any call site.
	 */
	void getRequestAddshopcar(RequestAddshopcar who, ICallBack<RequestAddshopcarResult> callBack);
	void getRequestDelshopcar(RequestDelshopcar who, ICallBack<RequestDelshopcarResult> callBack);
	void getRequestShopcarorder(RequestShopcarorder who, ICallBack<RequestShopcarorderResult> callBack);
	void getRequestUpoint(RequestUpoint who, ICallBack<RequestUpointResult> callBack);
	void getRequestUser_shoplog(RequestUser_shoplog who, ICallBack<RequestUser_shoplogResult> callBack);
	void getRequestSetheaderimg(RequestSetheaderimg who, ICallBack<RequestSetheaderimgResult> callBack);
	
	void getReqeustOpenRedenvelope(ReqeustOpenRedenvelope who, ICallBack<ReqeustOpenRedenvelopeResult> callBack);
	/**
	 * Has exactly the same signature as getRequestGetgoodsorder_2 below. Code calling one cannot
	 * be pointed at the other through the type system alone, and any difference between them
	 * exists only in the implementation.
	 */
	void getRequestGetgoodsorder(RequestGetgoodsorder who, ICallBack<RequestGetgoodsorderResult> callBack);
	void getRequestAddcollectResult(RequestAddcollect who, ICallBack<RequestAddcollectResult> callBack);
	void getRequestDelcollectResult(RequestDelcollect who, ICallBack<RequestDelcollectResult> callBack);
	void getRequestGetusercollect(RequestGetusercollect who, ICallBack<RequestGetusercollectResult> callBack);
	
	/**
	 * The collect-related members (add, delete, list per user, list per company user, my collect)
	 * each have separate result beans. Code that updates a collection view after a change must
	 * start a separate list request once the change's callback has fired.
	 */
	void getRequestGetcolcompanyuser(RequestGetcolcompanyuser who, ICallBack<RequestGetcolcompanyuserResult> callBack);
	void getRequestGetgoodsorder_2(RequestGetgoodsorder who, ICallBack<RequestGetgoodsorderResult> callBack);
	void getRequestGetgasorder(RequestGetgasorder who, ICallBack<RequestGetgasorderResult> callBack);
	void getRequsetOrderdetailForB02(RequestOrderDetailForB02Bean who, ICallBack<ResultOrderDetailForB02Bean> callBack);
	
	void getRequestMycollectResult(RequestMycollect who, ICallBack<RequestMycollectResult> callBack);
	void getRequestAddcityhistoryResult(RequestAddcityhistory who, ICallBack<AddcityhistoryResult> callBack);
	void getRequestDelcityhistoryResult(RequestDelcityhistory who, ICallBack<DelcityhistoryResult> callBack);
	/**
	 * The _WX members form a parallel set beside their plain counterparts: Maidanorder,
	 * Getgoodsorder and Getgasorder each pair with a _WX request and a _WX result bean of their
	 * own. A caller switches variant by changing both the request object it builds and its
	 * callback type.
	 */
	void getRequestMaidanorder_WX(RequestMaidanorder_WX who, ICallBack<RequestMaidanorder_WXResult> callBack);
	void getRequestGetgoodsorder_WX(RequestGetgoodsorder_WX who, ICallBack<RequestGetgoodsorder_WXResult> callBack);
	
	/**
	 * Identical in signature to getReqeustUpointGoodsDetail further down, which differs only in
	 * the spelling of its prefix. Both take RequestUpointGoodsDetail and report
	 * RequestUpointGoodsDetailResult.
	 */
	void getRequestUpointGoodsDetail(RequestUpointGoodsDetail who, ICallBack<RequestUpointGoodsDetailResult> callBack);
	void getRequestExchange(RequestExchange who, ICallBack<RequestExchangeResult> callBack);
	/**
	 * Same signature as getRequestGetgoodsorder_WX above; the _2 suffix is the only distinction.
	 */
	void getRequestGetgoodsorder_WX_2(RequestGetgoodsorder_WX who, ICallBack<RequestGetgoodsorder_WXResult> callBack);
	/**
	 * Despite the Exchange in its name, takes a RequestGetgasorder_WX and reports a
	 * RequestGetgasorder_WXResult. No other member in this interface uses that pair of types.
	 */
	void getRequestExchange_WX(RequestGetgasorder_WX who, ICallBack<RequestGetgasorder_WXResult> callBack);
	/**
	 * Declared with a raw ICallBack, so the compiler does not tie the callback to any result type.
	 * The caller must know which type the implementation delivers and handle it accordingly.
	 * getRequest_order0, getRequest_order1 and getRequest_order2 take the same RequestGetOrderBean
	 * but with typed callbacks.
	 */
	void getRequest_order(RequestGetOrderBean who, ICallBack callBack);
	void getRequestAddsuggestionResult(RequestAddsuggestion who, ICallBack<AddsuggestionResult> callBack);
	
	/**
	 * getRequestGetCityResult and getRequestGetcityResult differ only in the case of the c. Both
	 * take RequestGetcity, but their callbacks expect GetCityResult_ and GetcityResult
	 * respectively. getcity near the end is a third city lookup with its own Request_getCity and
	 * Result_GetCity beans.
	 */
	void getRequestGetCityResult(RequestGetcity who, ICallBack<GetCityResult_> callBack);
	void getRequestGetcityResult(RequestGetcity who, ICallBack<GetcityResult> callBack);
	/**
	 * In the A and B series each request bean is paired with the result bean of the same suffix,
	 * for example RequestA01 with ResultA01. The exception is getRequest_A04, whose callback is
	 * raw and carries no result type.
	 */
	void getRequest_A01(RequestA01 who, ICallBack<ResultA01> callBack);
	void getRequest_A02(RequestA02 who, ICallBack<ResultA02> callBack);
	void getRequest_B02(RequestB02 who, ICallBack<ResultB02> callBack);
	void getRequest_B01(RequestB01 who, ICallBack<ResultB01> callBack);
	void getRequest_A03(RequestA03 who, ICallBack<ResultA03> callBack);
	void getRequest_A05(RequestA05 who, ICallBack<ResultA05> callBack);
	/**
	 * Four members take RequestGetOrderBean: getRequest_order with a raw callback,
	 * getRequest_order0 with ResultGetOrder, and getRequest_order1 and getRequest_order2. The last
	 * two share the ResultGetPendingPayment callback type and so have identical signatures. A
	 * caller must choose among them by name.
	 */
	void getRequest_order0(RequestGetOrderBean who, ICallBack<ResultGetOrder> callBack);
	/**
	 * The raw ICallBack means the compiler accepts a callback typed for any result. A mismatch
	 * with what the implementation actually delivers is not caught at compile time.
	 */
	void getRequest_A04(RequestA04 who, ICallBack callBack);
	void getRequest_order1(RequestGetOrderBean who, ICallBack<ResultGetPendingPayment> callBack);
	void getRequest_order2(RequestGetOrderBean who, ICallBack<ResultGetPendingPayment> callBack);
	/**
	 * update_order, get_order_discount and delet_order drop the getRequest prefix used elsewhere
	 * but follow the same shape: one request bean, one typed callback, no return value.
	 */
	void update_order(RequestUpdateOrder who, ICallBack<ResultUpdateOrder> callBack);
	void get_order_discount(RequestOrderDiscontBean who, ICallBack<ResultOrderDiscontBean> callBack);
	void delet_order(RequestDeletOrderBean who, ICallBack<ResultDeletOrderBean> callBack);
	
	void getReqeustOrdercancelorder(RequestCancelorder who, ICallBack<RequestCancelorderResult> callBack);
	
	
	/**
	 * Takes only a callback, so no caller-supplied data reaches this operation. Any parameters the
	 * implementation sends cannot come from a request argument.
	 */
	void getRequest_get_kind_code(ICallBack<Result_get_kind_code> callBack);
	
	
	
	
	
	
	void getRequestVolResult(RequestVol who, ICallBack<RequestVolResult> callBack);
	void getRequestVolreceive(RequestVolreceive who, ICallBack<RequestVolreceiveResult> callBack);
	void getRequestGet_user_upoint(RequestGet_user_upoint who, ICallBack<RequestGet_user_upointResult> callBack);
	void getRequest_car_getcartype(Request_car_getcartype who, ICallBack<Result_car_getcartype> callBack);
	void getRequest_car_getcarname(Request_cargetcarname who, ICallBack<Result_car_getcarname> callBack);
	/**
	 * Both this member and getRequest_address_findcity report a ResultAreaBean. A single handler
	 * type can therefore serve the province and city steps, unlike getRequestFindprovince and
	 * getRequestFindcity, which use distinct result types.
	 */
	void getRequest_address_findProvince(RequestAddress_findprovince who, ICallBack<ResultAreaBean> callBack);
	void getRequest_address_findcity(RequestAddress_findcity who, ICallBack<ResultAreaBean> callBack);
	/**
	 * The _New variant on the next line takes RequestDistance_limit_company_New but delivers the
	 * same RequestDistance_limit_companyResult. Callers can keep one result handler while
	 * switching request type.
	 */
	void getRequestDistance_limit_company(RequestDistance_limit_company who, ICallBack<RequestDistance_limit_companyResult> callBack);
	void getRequestDistance_limit_company_New(RequestDistance_limit_company_New who, ICallBack<RequestDistance_limit_companyResult> callBack);
	/**
	 * The underscore-named maidanorder members take beans distinct from getRequestMaidanorder and
	 * getRequestMaidanorder_WX above. Their results arrive as Result_order_maidanorderevastate,
	 * Result_order_maidanorder and Result_order_setevaluate respectively.
	 */
	void getRequest_order_maidanorderevastate(Request_order_maidanorderevastate who, ICallBack<Result_order_maidanorderevastate> callBack);
	void getRequest_order_maidanorder(Request_order_maidanorder who, ICallBack<Result_order_maidanorder> callBack);
	void getRequest_order_setevaluate(Request_order_setevaluate who, ICallBack<Result_order_setevaluate> callBack);
	void getRequest_user_setimg(Request_user_setimg who, ICallBack<Result_user_setimg> callBack);
	/**
	 * getRequest_company_get_type_v2 below also reports a Result_order_getTwoclass. One callback
	 * type can therefore handle results from either member even though their request beans differ.
	 */
	void getRequest_order_getTwoclass(Request_order_getTwoclass who, ICallBack<Result_order_getTwoclass> callBack);
	void getRequest_isupdate(Request_isupdate who, ICallBack<Result_isupdate> callBack);
	void getRequest_set_discount(RequestSetDiscount who, ICallBack<ResultSetDiscount> callBack);
	void getRequest_is_referee(Request_is_referee who, ICallBack<Result_is_referee> callBack);
	void getRequest_get_discount(Request_get_discount who, ICallBack<Result_get_discount> callBack);
	/**
	 * Unlike its neighbours, takes a plain String and delivers a String to the callback, so no
	 * request or result bean shapes the data. The caller must build the string in whatever form
	 * the implementation expects and parse the returned string itself.
	 */
	void getRequest_send_discount(String who, ICallBack<String> callBack);
	void get_Request_get_oil_list(Request_get_oil_list who, ICallBack<Result_get_oil_list> callBack);
	void getRequest_company_get_type_v2(Request_company_get_type_v2 who, ICallBack<Result_order_getTwoclass> callBack);
	/**
	 * Its name differs from getRequest_company_get_type_v2 one line up only in where the
	 * underscore falls. It takes Request_companyg_et_type_v2 and reports
	 * Resultt_companyg_et_type_v2, not Result_order_getTwoclass, so the two members need different
	 * handlers.
	 */
	void getRequest_companyg_et_type_v2(Request_companyg_et_type_v2 who, ICallBack<Resultt_companyg_et_type_v2> callBack);
	void get_car_getcarbrand(Request_car_getcarbrand who, ICallBack<Result_car_getcarbrand> callBack);
	
	
	/**
	 * Like getRequest_get_kind_code, takes only a callback. Everything needed for the operation
	 * must come from the implementation itself, not from the caller.
	 */
	void get_home_images(ICallBack<ResultHomeImages> callBack);
	void getReqeustUpointGoodsDetail(RequestUpointGoodsDetail who, ICallBack<RequestUpointGoodsDetailResult> callBack);
	void getRequest_get_car_id(Request_get_car_id who, ICallBack<Result_get_car_id> callBack);
	void getcity(Request_getCity who, ICallBack<Result_GetCity> callBack);
	/**
	 * Differs from getReqeustOpenRedenvelope above in prefix spelling and letter case. It takes
	 * its own Requestopenredenvelope bean and reports RequestopenredenvelopeResult, so the two
	 * members are not interchangeable.
	 */
	void getRequestopenredenvelope(Requestopenredenvelope who,
			ICallBack<RequestopenredenvelopeResult> callBack);
	void getRequestmessagestate(Requestmessagestate who,
			ICallBack<RequestmessagestateResult> callBack);
	/**
	 * The only member that returns a value directly rather than through a callback. Which
	 * operation's status the returned string reflects, and whether it is set before or after a
	 * callback runs, is left to the implementation.
	 */
	String getStatusMsg();
	
	
	
	
}
