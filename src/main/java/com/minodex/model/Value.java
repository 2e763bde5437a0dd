/*
 * Holds constants shared across the app: server endpoint URLs, string keys, Chinese category
 * labels, a phone string and pay-type codes. As interface fields they are implicitly public,
 * static and final, and any class implementing Value can use them unqualified. Insurance endpoints
 * are built by concatenating InsuranceHome with a file name, while the api.php endpoints spell out
 * their whole address as one literal. Every initializer is a constant expression, so the compiler
 * copies these values into the classes that use them, and a change here only reaches callers that
 * are recompiled.
 */
package com.minodex.model;

/**
 * 字段信息
 */

public interface Value {
    /**
     * A complete literal under the homev2 path that builds on neither url_home nor InsuranceHome,
     * so changing either base leaves it as it is.
     */
    String address_findcity = "http://203.0.113.10/api.php/homev2/address/getcity_id";//查询城市列表

    /**
     * Base prefix ending in a slash; the A and B series and every *.do endpoint below append a
     * bare file name to it, so dropping the slash would run base and file name together.
     */
    String InsuranceHome = "http://203.0.113.10:8080/hcwy_bx/";//汽车保险总接口地址

    //A01 : 获取供应商列表
    String A01 = InsuranceHome + "A01.do";
    //A02 : 询价
    String A02 = InsuranceHome + "A02.do";
    //A03 : 获取支付方式和 UU 密钥
    String A03 = InsuranceHome + "A03.do";
    //A04 : 下单初始化
    String A04 = InsuranceHome + "A04.do";
    //A05 : 身份证识别接口
    String A05 = InsuranceHome + "A05.do";
    //A06 : 行驶证识别接口
    String A06 = InsuranceHome + "A06.do";
    //A07 : 获取所有投保单的投保状态
    String A07 = InsuranceHome + "A07.do";
    //A08 : 获取投保单/电子保单保单信息接口
    String A08 = InsuranceHome + "A08.do";
    //A09 : 查询所有的订单
    String A09 = InsuranceHome + "A09.do";
    //B01 : 获取车辆类型
    String B01 = InsuranceHome + "B01.do";
    //B02 : 根据车型名称搜索车型
    String B02 = InsuranceHome + "B02.do";
    //B03 : 获取车牌省份简写
    String B03 = InsuranceHome + "B03.do";

    /**
     * The join is folded at compile time: InsuranceHome plus "is_show.do" becomes one literal
     * ending in /is_show.do, with no concatenation at run time.
     */
    String is_show_insurance = InsuranceHome + "is_show.do";//查询有无保险

    String get_home_images = InsuranceHome + "get_home_images.do";//查询轮播图

    /**
     * Built on the same insurance base as its neighbours; only the appended file name tells these
     * endpoints apart.
     */
    String get_oil_list = InsuranceHome + "get_oil_list.do";//查询汽车保险有限公司

    String get_share_url = InsuranceHome + "get_share_url.do";//获取分享图片链接


    String is_referee = InsuranceHome + "is_referee.do";//来源id 判断推荐人

    /**
     * get_order, update_order and delet_order share the insurance base and differ only in the
     * appended file name, which matches each field name.
     */
    String get_order = InsuranceHome + "get_order.do";

    String update_order = InsuranceHome + "update_order.do";

    String delet_order = InsuranceHome + "delet_order.do";

    /**
     * The numbered labels on this and the next two constants are part of the comments only and
     * appear nowhere in the URLs.
     */
    String get_car_status = InsuranceHome + "get_car_status.do";//18：车辆信息验证 --！多用于判断电子保险单状态（即发放电子保单是否成功）

    String set_car_status = InsuranceHome + "set_car_status.do"; //19：根据车牌获取车辆信息验证所需参数

    /**
     * The only insurance endpoint whose field carries a url_ prefix; its file name, get_car_id.do,
     * does not.
     */
    String url_get_car_id = InsuranceHome + "get_car_id.do"; //20：根据车牌获取车辆信息

    String get_kind_code = InsuranceHome + "get_kind_code.do";//代理人简碼的接口

    String get_citycode = InsuranceHome + "get_citycode.do";//根据车牌获取市级代码

    /**
     * The four discount endpoints (send, set, get, get_order_discount) all sit on the insurance
     * base and differ only in the file name.
     */
    String send_discount = InsuranceHome + "send_discount.do";//批量发放卡劵

    String set_discount = InsuranceHome + "set_discount.do";//会员抵用卡劵接口

    String get_discount = InsuranceHome + "get_discount.do";//获取个人会员当前的卡券

    String get_order_discount = InsuranceHome + "get_order_discount.do";//根据投保单获取订单抵用券信息

    String get_repair_dex = InsuranceHome + "get_repair_dex.do";//获取车辆维修网点信息

    /**
     * Plain names whose string value equals the field name, letter for letter; none of these five
     * holds an address.
     */
    String order_money = "order_money";                                             //金额
    String msg_order = "msg_order";                                                 //订单消息
    String msg_car = "msg_car";                                                     //车辆消息
    String msg_address = "msg_address";                                             //地址消息
    String msg_collections = "msg_collections";                                     //收藏消息
    /**
     * From here on, api.php endpoints are written out in full instead of being built from
     * url_home, so moving that server means editing each literal.
     */
    String user_register = "http://203.0.113.10/api.php/home/user/register";      //用户注册
    String user_login = "http://203.0.113.10/api.php/home/user/login";            //用户手机号登录
    String user_forget = "http://203.0.113.10/api.php/home/user/forget";          //用户找回或者修改密码
    String user_upuserinfo = "http://203.0.113.10/api.php/home/user/upuserinfo";  //用户修改用户基本资料
    String home_city_uppassword = "http://203.0.113.10/api.php/home/user/uppassword";      //修改用户密码
    String user_verify = "http://203.0.113.10/api.php/home/user/verify";          //验证用户手机是否已注册请求。
    String user_setheaderimg = "http://203.0.113.10/api.php/home/user/setheaderimg";          // 设置上传个人头像
    /**
     * Address endpoints under home/address: alladdress here, with add_address, upaddress,
     * editaddress, deladdress and defalut_address defined as separate literals.
     */
    String home_address_alladdress = "http://203.0.113.10/api.php/home/address/alladdress";
    String home_address_add_address = "http://203.0.113.10/api.php/home/address/add_address";   //添加位置
    String home_address_upaddress = "http://203.0.113.10/api.php/home/address/upaddress";
    /**
     * Shares its label with address_findtown_new, but this one calls homev2/address/getcounty_id
     * while the other calls home/city/findtown_new.
     */
    String address_findtown = "http://203.0.113.10/api.php/homev2/address/getcounty_id";   //县级城市列表
    String home_city_getcity = "http://203.0.113.10/api.php/home/city/getcity";   //国内城市数据库
    String address_findtown_new = "http://203.0.113.10/api.php/home/city/findtown_new";   //县级城市列表
    String address_findtarea = "http://203.0.113.10/api.php/home/address/findtarea";   //热门商圈
    String home_user_contact = "http://203.0.113.10/api.php/home/user/contact";   //联系我们
    String address_findprovince = "http://203.0.113.10/api.php/homev2/address/getprovince";   //省级城市列表
    String home_company_companycate = "http://203.0.113.10/api.php/homev2/company/companycate";   //商家列表
    /**
     * The path ends in companyinfo_new although the field name carries no suffix.
     */
    String home_company_companyinfo = "http://203.0.113.10/api.php/home/company/companyinfo_new";   //商家详情
    String user_goodsrecommend = "http://203.0.113.10/api.php/home/goods/goodsrecommend"; //特惠商品。
    String home_index_goods = "http://203.0.113.10/api.php/home/index/distance_limit_goods";   //更多好店
    /**
     * Same label as home_company_companycate but a different path: home/company/companycate_new
     * rather than homev2/company/companycate.
     */
    String home_company_companycate_new = "http://203.0.113.10/api.php/home/company/companycate_new";   //商家列表
    String home_order_myorder = "http://203.0.113.10/api.php/home/order/myorder";   //商家消费记录
    String home_collect_mycollect = "http://203.0.113.10/api.php/home/collect/mycollect";   //我的收藏
    String home_upointmall_upoint = "http://203.0.113.10/api.php/home/upointmall/getupointgoodslist_cate";   //M币商城商品
    String home_upointmall_pgoods = "http://203.0.113.10/api.php/home/upointmall/pgoods";   //M币商城兑换
    String home_order_exp = "http://203.0.113.10/api.php/home/order/exp";   //拆红包
    String home_user_upoint = "http://203.0.113.10/api.php/home/user/get_user_upoint";   //查询M币
    /**
     * Both this and home_pay_getgoodsorder22 carry the single-payment label, yet they call
     * different paths, getgoodsorderne_new and getorder.
     */
    String home_pay_getgoodsorder = "http://203.0.113.10/api.php/home/pay/getgoodsorderne_new";   //单个支付
    String home_pay_getgoodsorder22 = "http://203.0.113.10/api.php/home/pay/getorder";   //单个支付
    String home_pay_gasamountlist = "http://203.0.113.10/api.php/home/gas/gasamountlist_new";   //加油面额列表
    String home_pay_getgasorder = "http://203.0.113.10/api.php/home/pay/getgasorder";   //加油支付
    String home_pay_allgaslog = "http://203.0.113.10/api.php/home/gas/allgaslog";   //加油记录
    String home_pay_convertlistdetail = "http://203.0.113.10/api.php/home/voucher/convertlistdetail";   //团购券详情
    String home_pay_shopcarorder = "http://203.0.113.10/api.php/home/order/shopcarorder";   //多个支付
    String home_user_shopcar = "http://203.0.113.10/api.php/home/upointmall/shopcar";   //购物车
    /**
     * Sits on home/pay like its neighbours but has no label; its path ends in getcolcompanyuser.
     */
    String home_pay_getcolcompanyuser = "http://203.0.113.10/api.php/home/pay/getcolcompanyuser";
    String home_partner_allpartner = "http://203.0.113.10/api.php/home/partner/allpartner";   //合伙人信息页面
    String home_user_setmobile = "http://203.0.113.10/api.php/home/user/setmobile";   //修改绑定手机号
    String home_partner_addpartner = "http://203.0.113.10/api.php/home/partner/applypartner";   //申请合伙人/修改资料（type=2）
    String home_pay_getusercollect = "http://203.0.113.10/api.php/home/collect/getusercollect";   //评价收藏
    String home_user_addshopcar = "http://203.0.113.10/api.php/home/upointmall/addshopcar";   //添加购物车
    String sellerv2_user_setimg = "http://203.0.113.10/api.php/sellerv2/user/setimg";   //改头像
    String home_voucher_convertlist = "http://203.0.113.10/api.php/home/voucher/convertlist";   //优惠券列表
    /**
     * Unlabelled voucher endpoint whose path ends in vol, next to convertlist, voinfo and
     * volreceive.
     */
    String home_voucher_vol = "http://203.0.113.10/api.php/home/voucher/vol";
    String home_city_addcityhistory = "http://203.0.113.10/api.php/home/city/addcityhistory";   //保存本地城市搜索的信息
    String home_city_delcityhistory = "http://203.0.113.10/api.php/home/city/delcityhistory";   //删除本地城市搜索的信息
    String home_gas_checkgas = "http://203.0.113.10/api.php/home/gas/checkgas";   //验证加油卡（加油站账号密码）是否有效。
    String home_upointmall_upshopcar = "http://203.0.113.10/api.php/home/upointmall/upshopcar";   //购物车商品数量加减
    String home_voucher_voinfo = "http://203.0.113.10/api.php/home/voucher/voinfo";   //优惠劵详情
    String home_voucher_volreceive = "http://203.0.113.10/api.php/home/voucher/volreceive";   //领取优惠券
    String homev2_order_getTwoclass = "http://203.0.113.10/api.php/homev2/order/getTwoclass";   //查评价分类
    String home_order_ordernoevaluate = "http://203.0.113.10/api.php/home/order/orderevastate";   //查看是否评价
    /**
     * The name maidanorder occurs twice: here under homev2/order and, in home_pay_maidanorder,
     * under home/pay.
     */
    String homev2_order_maidanorder = "http://203.0.113.10/api.php/homev2/order/maidanorder";
    String home_index_ad = "http://203.0.113.10/api.php/home/index/ad_new";   //收到轮播图
    String home_order_use = "http://203.0.113.10/api.php/home/order/orderuse";   //使用券
    String home_voucher_randred = "http://203.0.113.10/api.php/home/voucher/randred";   //红包
    String home_partner_commissionlist = "http://203.0.113.10/api.php/home/partner/commissionlist";   //合伙人首页提现申请
    String home_pay_maidanorder = "http://203.0.113.10/api.php/home/pay/maidanorder";
    String homev2_order_setevaluate = "http://203.0.113.10/api.php/homev2/order/setevaluate";   //评价
    String home_order_makeorder = "http://203.0.113.10/api.php/home/order/makeorder";   //生成得到订单
    String home_upointmall_delshopcar = "http://203.0.113.10/api.php/home/upointmall/delshopcar";   //删除购物车
    /**
     * Despite the order prefix in the field name, the path is home/index, the same controller as
     * home_order_distance_limit_company without _new.
     */
    String home_order_distance_limit_company_new = "http://203.0.113.10/api.php/home/index/distance_limit_company_new";   //大牌
    /**
     * This and home_user_cashorder carry the same label but call onegoodsorder and cashorder
     * respectively.
     */
    String home_order_onegoodsorder = "http://203.0.113.10/api.php/home/order/onegoodsorder";   //生成支付订单
    String home_user_cashorder = "http://203.0.113.10/api.php/home/order/cashorder";   //生成支付订单
    String home_order_cancelorder = "http://203.0.113.10/api.php/home/order/cancelorder";   //取消订单
    String home_order_orderdetail = "http://203.0.113.10/api.php/home/order/orderdetail";   //订单详情
    String home_order_distance_limit_company = "http://203.0.113.10/api.php/home/index/distance_limit_company";   //热门商圈
    /**
     * Field prefix says pay, but the request goes to home/index/search.
     */
    String home_pay_search = "http://203.0.113.10/api.php/home/index/search";   //搜索
    String home_order_delorder = "http://203.0.113.10/api.php/home/order/delorder";   //删除订单
    String home_pay_allcompanytype = "http://203.0.113.10/api.php/home/company/allcompanytype";   //服务介绍
    String home_user_addcar = "http://203.0.113.10/api.php/home/car/addcar";   //添加车辆信息
    /**
     * Three homev2 car lookups that differ only in the last segment: getcarbrand, getcarname and
     * getcartype.
     */
    String homev2_car_getcarbrand = "http://203.0.113.10/api.php/homev2/car/getcarbrand";
    String homev2_car_getcarname = "http://203.0.113.10/api.php/homev2/car/getcarname";
    String homev2_car_getcartype = "http://203.0.113.10/api.php/homev2/car/getcartype";
    String home_car_allcar = "http://203.0.113.10/api.php/home/car/allcar";   //车辆信息
    String home_car_onecar = "http://203.0.113.10/api.php/home/car/onecar";   //车辆信息
    /**
     * Holds the same text as home_car_onecar; equal compile-time constant strings are interned, so
     * the two fields refer to one String object and == between them is true.
     */
    String home_user_onecar = "http://203.0.113.10/api.php/home/car/onecar";   //车辆信息
    String home_address_add_editaddress = "http://203.0.113.10/api.php/home/address/editaddress";   //编辑收货地址
    String home_address_deladdress = "http://203.0.113.10/api.php/home/address/deladdress";   //删除收货地址
    String home_address_defalut_address = "http://203.0.113.10/api.php/home/address/defalut_address";   //设置默认收货地址
    String home_user_sysmessage = "http://203.0.113.10/api.php/home/user/sysmessage";   //系统消息
    /**
     * homev2 city and province lookups by findcity and findprovince, distinct from getcity_id and
     * getprovince used by address_findcity and address_findprovince.
     */
    String homev2_address_findcity = "http://203.0.113.10/api.php/homev2/address/findcity";
    String homev2_address_findprovince = "http://203.0.113.10/api.php/homev2/address/findprovince";
    String home_insurance_applyins = "http://203.0.113.10/api.php/home/insurance/applyins";   //申请保险
    String home_insurance_allassurer = "http://203.0.113.10/api.php/home/insurance/allassurer";   //保险公司
    String home_car_delcar = "http://203.0.113.10/api.php/home/car/delcar";   //删除车辆信息
    String home_user_modifycar = "http://203.0.113.10/api.php/home/car/modifycar";   //修改车辆信息
    String home_user_messagestatee = "http://203.0.113.10/api.php/home/user/messagestatee";   //读单个消息状态
    String homev2_company_get_type_v2 = "http://203.0.113.10/api.php/homev2/company/get_type_v2";   //汽车美容分类
    String home_upointmall_upointgoodsdetail = "http://203.0.113.10/api.php/home/upointmall/upointgoodsdetail";   //M币商城详情
    String home_collect_addcollect = "http://203.0.113.10/api.php/home/collect/addcollect";   //添加收藏
    String home_collect_delcollect = "http://203.0.113.10/api.php/home/collect/delcollect";   //取消收藏
    String home_evaluate_setevaluate = "http://203.0.113.10/api.php/home/evaluate/setevaluate";   //商品评价
    String home_evaluate_myevaluate = "http://203.0.113.10/api.php/home/evaluate/myevaluate";   //我的评价
    /**
     * Field name says goods, but the path is home/company/companyeva.
     */
    String home_goods_goodseva = "http://203.0.113.10/api.php/home/company/companyeva";   //评价列表
    String home_goods_goods_main = "http://203.0.113.10/api.php/home/goods/goods";   //商品列表
    String home_goods_goodsdetails = "http://203.0.113.10/api.php/home/goods/goodsdetails";   //商品详情
    String home_suggestion_addsuggestion = "http://203.0.113.10/api.php/home/suggestion/addsuggestion";   //意见反馈
    String home_user_user_safe = "http://203.0.113.10/api.php/home/user/user_safe";
    String home_user_shoplog = "http://203.0.113.10/api.php/home/user/user_shoplog";//消费记录
    String home_voucher_vonearby = "http://203.0.113.10/api.php/home/voucher/vonearby";//获取附近红包
    String home_voucher_openredenvelope = "http://203.0.113.10/api.php/home/voucher/openredenvelope";//抢红包

    /**
     * Same text as home_voucher_openredenvelope, so both fields refer to one interned String.
     */
    String home_user_openredenvelope = "http://203.0.113.10/api.php/home/voucher/openredenvelope";//抢红包
    /**
     * Exchange request sent to the upointmall controller although the field prefix says pay.
     */
    String home_pay_exchange  = "http://203.0.113.10/api.php/home/upointmall/exchange"; //M币兑换
    String home_user_pvcs  = "http://203.0.113.10/api.php/home/user/pvcs";
    /**
     * Fixed homev2/user/isupdate literal; like every constant here it is inlined into callers at
     * compile time.
     */
    String isupdate = "http://203.0.113.10/api.php/homev2/user/isupdate"; //判断是否需要升级

    /**
     * Same label as home_order_ordernoevaluate, which calls home/order/orderevastate, but this one
     * targets maidanorderevastate under homev2.
     */
    String homev2_order_maidanorderevastate = "http://203.0.113.10/api.php/homev2/order/maidanorderevastate";   //查看是否评价

    //入口区分类型
    String zhao_ping_model = "招聘";
    /**
     * Two card kinds end in _type and the rest in _model; all are plain Chinese literals, and the
     * Chinese text, not the field name, is the value callers receive.
     */
    String quan_e_juan_type = "通用卡券";
    String di_kou_juan_type = "抵扣卡券";
    String jing_rong_model = "金融街";
    String jiu_dian_model = "酒店";
    String yu_le_model = "娱乐";
    String mei_rong_model = "汽车美容";
    String jian_shen_model = "健身美容";
    String mei_shi_model = "美食";
    //当前界面
    String CurrentIntent = "CurrentIntent";
    /**
     * Key strings whose value repeats the field name exactly, including letter case.
     */
    String CurrentTitle = "CurrentTitle";
    String isFirstSubmitOrder = "isFirstSubmitOrder";

    /**
     * Consecutive int constants from 0 in province, city, district order; being compile-time
     * constants, they are valid as switch case labels.
     */
    int select_province = 0;
    int select_citys = 1;
    int select_district = 2;

    /**
     * Short identifier strings rather than URLs; the field names differ only in the case of one
     * letter, while the values differ entirely.
     */
    String cityLoadText = "cityjson";
    String cityloadSP = "locdcity";//本地城市

    /**
     * Each value is the field name itself; go_id and goods_id are two different strings, as are
     * card_id and co_id.
     */
    String order_title = "order_title";
    String order_number = "order_number";
    String card_id = "card_id";
    String co_id = "co_id";
    String go_id = "go_id";
    String goods_id = "goods_id";
    String co_name = "co_name";
    String card_type = "card_type";
    String card_name = "card_name";
    /**
     * Common prefix of the api.php endpoints above, yet none of them concatenates it, so editing
     * url_home changes only code that reads url_home directly.
     */
    String url_home = "http://203.0.113.10/api.php";

    /**
     * Kept as a String: its ten digits exceed the int maximum of 2147483647, so Integer.parseInt
     * on it would throw NumberFormatException.
     */
    String hcwy_phone = "4000000000";

    /**
     * Pay-type codes stored as text, not ints, so they must be compared with equals; "20" and "10"
     * are distinct strings.
     */
    String paytype_alipay = "20";
    String paytype_WXpay = "10";
}
