/*
 * Holds the app's fixed string settings: two plain identifiers, a small set of base addresses, and
 * a long list of endpoint strings that other code reads statically when it sends requests. Most
 * endpoints are built by appending a relative path to one of four base fields: SERVER_API,
 * SERVER_API_IAPP, SERVER_API_STORE or SERVER_API2. A few are written out in full and do not
 * follow any base. There are no methods and no mutable state. Each field is a constant expression,
 * so Java copies its value into every class that reads it, and a change here takes effect only
 * after those classes are rebuilt too.
 */
package cn.velnorex.mobile.owner.config;

/**
 * Only static final strings are declared here, so the class is never instantiated for state. Any
 * new endpoint must be placed below the base field it uses, because Java rejects a static
 * initializer that names a field declared further down.
 */
public class ConfigApp {
    /**
     * HC_APPNAME and PACKAGE are plain values rather than addresses, and no endpoint below is
     * built from them.
     */
    public static final String HC_APPNAME = "ECar";
    public static final String PACKAGE = "cn.velnorex.ecar";
    /**
     * SERVER_API_IAPP and SERVER_API_STORE currently hold the identical string, so an endpoint on
     * either base reaches the same host. Giving one of them a new value would split the two groups
     * apart.
     */
    public static final String SERVER_API_IAPP = "https://app.svc-a.example";
    public static final String SERVER_API_STORE = "https://app.svc-a.example";
    /**
     * SERVER_API prefixes the largest group of constants, most of which end in ".do". Changing it
     * moves all of those at once, but not the constants further down that spell out a full address
     * themselves.
     */
    public static final String SERVER_API = "http://203.0.113.75";
    /**
     * Within this class SERVER_API2 prefixes just two constants, HC_SERVICE_MAINTENANCE and
     * HC_GET_SERVICECARLIST.
     */
    public static final String SERVER_API2 = "http://api.svc-b.example";
    //登录与注册
    public static final String HC_AXWY_LOGIN = SERVER_API + "/appLogin.do";
    public static final String HC_REGISTER = SERVER_API + "/registerUser.do";
    public static final String HC_FORGOT_PWD = SERVER_API + "/appForgetPwd.do";
    public static final String HC_SMSVALDATE = SERVER_API + "/smsValdate.do";//获取验证码

    /**
     * These three advertisement endpoints use SERVER_API. The HC_GET_AD and HC_CLICK_AD pair
     * further down uses SERVER_API_STORE, so the two groups are separate services.
     */
    public static final String HC_ADVERTISEM = SERVER_API + "/appQAd.do";
    public static final String HC_ADVERTISEM2 = SERVER_API + "/appQAdFirst.do";
    public static final String HC_ADVERTISEM_DETAIL = SERVER_API + "/appReadAd.do";

    public static final String HC_VERITYTELEPHONE = SERVER_API + "/checkUser.do"; // 验证手机号是否存在
    public static final String HC_RESET_PWD = SERVER_API + "/appResetPwd.do";
    public static final String HC_IS_BIND_PHONE = SERVER_API + "/appIsBandPhone.do";
    public static final String HC_BIND_PHONE = SERVER_API + "/appBindPhone.do";

    public static final String HC_LOGOUT = SERVER_API + "/appLogout.do";
    public static final String HC_CHOOSE_CAR = SERVER_API + "/appChooseCar.do";
    /**
     * HC_EXIT and HC_CARMANAGER below both append "/appGPSCarInfo.do" to SERVER_API, so the two
     * hold the same value, and a change to one path leaves the other unchanged.
     */
    public static final String HC_EXIT = SERVER_API + "/appGPSCarInfo.do";

    /**
     * 车险
     */
    public static final String HC_GET_INSURANCE_RECORDS = SERVER_API_IAPP + "/insureapp/order/getByAllOfordList";// 获取保险记录
    /**
     * The insurance paths on SERVER_API_IAPP often carry no file extension, while others end in
     * ".json". Each path is used exactly as written, and nothing here appends an extension.
     */
    public static final String HC_GET_INSURANCE_PRICE_LIST = SERVER_API_IAPP + "/insureapp/order/getByOfordInco";  //对于此订单参与竞价保险比价
    public static final String HC_INSURANCE_TYPE = SERVER_API_IAPP + "/insureapp/insuranceKind/list";
    public static final String HC_CARRETRACE = SERVER_API + "/appDriverRecord.do"; // 获取车辆数据

    public static final String HC_CARMANAGER = SERVER_API + "/appGPSCarInfo.do"; // 用户实时车辆数据
    /**
     * HC_CARMANAGERLISTEN further down is built from the same base and path as this field, so both
     * send to one endpoint.
     */
    public static final String HC_SEND_COMMAND = SERVER_API + "/appSendCommand.do";//设置远程监听
    //条形码扫码应用
    public static final String HC_GET_QUCODE = SERVER_API + "/appOEMDetail.do";
    public static final String HC_KEY_SCAN = SERVER_API + "/appKeyScan.do";
    /**
     * Like the other SERVER_API entries, this is a fixed path. Any request parameters have to be
     * supplied by the caller, because no placeholders appear in it.
     */
    public static final String HC_KEY_SCAN_FAULT_CODES = SERVER_API + "/loadAppCarObdDtcData.do";

    /**
     * 地图信息
     */
    public static final String HC_CARMANAGERGUIJI = SERVER_API + "/appLonAndLat.do";//车行轨迹
    /**
     * The track endpoint above and the car list here share SERVER_API, so they move together if
     * that base changes.
     */
    public static final String HC_ALLCARMANAGER = SERVER_API + "/appGPSCar.do";//我的车辆列表

    /**
     * 用户信息
     */
    public static final String HC_SAVESHOPORDERS = SERVER_API + "/appSaveOrders.do";//增值服务提交
    /**
     * This produces the same string as HC_AXWY_LOGIN. HC_LOGIN_AGENT, which appears later, is a
     * different login endpoint on SERVER_API_IAPP.
     */
    public static final String HC_LOGIN_CAR_USER = SERVER_API + "/appLogin.do";// 登录
    public static final String HC_RELEASEMOOD = SERVER_API + "/appPalSendFriendsCircle.do"; //发布车友圈内容
    /**
     * The picture upload path is separate from the post path above, so it is a distinct endpoint.
     */
    public static final String HC_MOODUPLOADIMAGE = SERVER_API + "/appFCUploadPic.do"; //车友圈上传图片

    /**
     * 车友圈
     */
    public static final String HC_DISPLAYMOODLIST = SERVER_API + "/appFCMsgList.do"; //车友圈列表

    /**
     * 消息推送
     */
    public static final String HC_MESSAGE_NOTICE = SERVER_API + "/appMsgSend.do"; //消息列表
    /**
     * The messages grouped here all sit on SERVER_API, each with its own ".do" path.
     */
    public static final String HC_MAINTAIN_NOTICE = SERVER_API + "/appMaintenWarnList.do"; //保养信息
    public static final String HC_MESSAGE_NOTICE_DELETE = SERVER_API + "/appDeleteMsg.do";//删除消息
    public static final String HC_MESSAGE_NOTICE_DELETE_ALL = SERVER_API + "/appDeleteAllMsg.do";//删除全部

    /**
     * 常见问题
     */
    public static final String HC_FEED_BACK = SERVER_API + "/appFeedBack.do";
    /**
     * 维修预约
     **/
    public static final String HC_REPAIR_QUERY = SERVER_API + "/appQOrders.do";

    /**
     * 设置
     */
    public static final String HC_LIST_CAR = SERVER_API + "/appCarList.do"; // 获取用户车辆列表
    /**
     * The profile edit and profile load paths share the "appFC" prefix with the friend-circle
     * endpoints, but they are separate paths.
     */
    public static final String HC_SETTING_EDIT_USER = SERVER_API + "/appFCChangePersonInfo.do";
    public static final String HC_SETTING_USER_INFO = SERVER_API + "/appFCLoadPersonInfo.do";
    public static final String HC_SETTING_ALARM_TYPE = SERVER_API + "/appLoadWarn.do";  //设置报警（加载服务）
    public static final String HC_SETTING_ALARM = SERVER_API + "/appSetWarn.do";  //设置报警
    /**
     * HC_SETTING_PASSWORD2 further down is also a password endpoint, but it sits on
     * SERVER_API_IAPP with a ".json" path. The two strings therefore never match.
     */
    public static final String HC_SETTING_PASSWORD = SERVER_API + "/appEditPwd.do"; // 修改密码
    public static final String HC_SETTING_PRIVACYINIT = SERVER_API + "/appGetPersonPrivacyDetail.do";
    public static final String HC_SETTING_OTHER = SERVER_API + "/appOtherSet.do";  //设置中的其他设置
    public static final String HC_SETTING_CLOSE_GPS = SERVER_API + "/appColseGPS.do";  //设置中的关闭GPS设置
    public static final String HC_SETTING_CLEARWAY = SERVER_API + "/appClearWay.do";  //清除行程
    public static final String HC_SETTING_CAR_INFO = SERVER_API + "/appLoadCarInfo.do";  //获取车辆信息
    public static final String HC_SETTING_EDIT_CAR = SERVER_API + "/appEditCarInfo.do";  //编辑车辆信息
    /**
     * This is the only field in the settings group that is built on SERVER_API_IAPP rather than
     * SERVER_API.
     */
    public static final String HC_SETTING_PASSWORD2 = SERVER_API_IAPP + "/insureapp/usr/appModifyPassword.json";  //修改密码
    /**
     * 数据收集
     */
    public static final String HC_BEHAVIOR_DAY = SERVER_API + "/appDayData.do";
    /**
     * The three report endpoints (day, per-time and month) each have their own path on SERVER_API.
     */
    public static final String HC_BEHAVIOR_DAY_EACH = SERVER_API + "/appCurrentData.do";//分时报表
    public static final String HC_BEHAVIOR_MONTH = SERVER_API + "/appMonthData.do";
    public static final String HC_UPLOADROADIMG = SERVER_API + "/appUploadRoadImg.do";

    /**
     * 车辆报警
     */
    public static final String HC_ALARM_NOTICE = SERVER_API + "/appSendWarnTx.do"; //发送车辆报警
    public static final String HC_ALARM_NOTICE_LOAD = SERVER_API + "/appLoadSetWarn.do"; //查询报警设置
    public static final String HC_ALARM_NOTICE_SETTING = SERVER_API + "/appSetWarnTx.do"; //设置预警
    public static final String HC_ALARM_MAINTEN = SERVER_API + "/appMaintenWarn.do";
    /**
     * HC_INSTALL_LOAD_CAR_TYPE below appends the same "/carBSMList.do" to SERVER_API, so both
     * fields hold one value.
     */
    public static final String HC_BSMLIST = SERVER_API + "/carBSMList.do";
    public static final String HC_SHOPLIST = SERVER_API + "/appSearchBusi.do";//商铺信息列表
    /**
     * OBD设备管理
     */
    public static final String HC_INSTALL_BIND_CAR = SERVER_API + "/appCarBind.do";
    /**
     * This value is the same as HC_BSMLIST above.
     */
    public static final String HC_INSTALL_LOAD_CAR_TYPE = SERVER_API + "/carBSMList.do";
    public static final String HC_INSTALL_STANDARD_MODEL = SERVER_API + "/loadCarType.do";
    public static final String HC_INSTALL_TEST_OBD = SERVER_API + "/appQObd.do";
    public static final String HC_INSTALL_TEST_GPS = SERVER_API + "/appQGps.do"; // GPS
    public static final String HC_INSTALL_TEST_SENSOR = SERVER_API + "/appQGsensor.do";
    public static final String HC_INSTALL_TEST_SENSOR_HISTORY = SERVER_API + "/appQGsensorList.do";//历史信息
    public static final String HC_INSTALL_TEST_GSM = SERVER_API + "/appQGsm.do";
    public static final String HC_INSTALL_TEST_CLEAR = SERVER_API + "/appEditDeviceTest.do"; // 删除测试信息
    public static final String HC_INSTALL_TEST_DEVICES = SERVER_API + "/appOnlineOBDList.do"; // 获取设备列表
    public static final String HC_INSTALL_BIND_OBD = SERVER_API + "/bindOBD.do"; // 绑定OBD
    public static final String HC_INSTALL_ALL_OBD = SERVER_API + "/queryAllOBD.do";// 查询所有OBD
    public static final String HC_INSTALL_ONLINE_OBD = SERVER_API + "/onlineOBD.do";// 上线OBD
    public static final String HC_INSTALL_OFFLINE_OBD = SERVER_API + "/unOnlineOBD.do";// OBD下线
    public static final String HC_INSTALL_OBD_COMMAND = SERVER_API + "/obdSendCommand.do";// OBD发送指令
    /**
     * Tourist binding has its own path, separate from HC_INSTALL_BIND_OBD.
     */
    public static final String HC_TOURISTSBINDOBD = SERVER_API + "/touristsBindObd.do";// 游客OBD绑定
    /**
     * 我的车辆
     */
    public static final String HC_SETTING_CAR_POSITION = SERVER_API + "/appVirtualGPS.do";//虚拟GPS
    /**
     * Unlike its neighbours, this path names an ".html" page under SERVER_API rather than a ".do"
     * endpoint.
     */
    public static final String HC_DEVICEBUY = SERVER_API + "/pages/buy/buy.html";
    /**
     * 地图信息
     */
    public static final String HC_VIOLATIONCARILLEGAL = SERVER_API + "/appGetIllegal.do";

    /**
     * 违章查询
     */
    public static final String HC_VIOLATION = SERVER_API + "/ViolationQuery.do";
    public static final String HC_VIOLATIONCAPTCHA = SERVER_API + "/getViolationCaptcha.do";
    public static final String HC_VIOLATIONCAPTCHAATTACH = SERVER_API + "/getCaptchaAttach.do";
    public static final String HC_VIOLATIONCITY = SERVER_API + "/getViolationCity.do";
    public static final String HC_VIOLATION_QUERYCONDITION = SERVER_API + "/getViolationQueryCondition.do";
    /**
     * This path is not the same string as HC_VIOLATION's, even though the names are alike.
     */
    public static final String HC_VIOLATION_QUERY = SERVER_API + "/vilationQuery.do";
    public static final String HC_ADD_VIOLATION_CAR = SERVER_API + "/addViolationCar.do";
    public static final String HC_GET_VIOLATION_CARS_AND_VOILTION = SERVER_API + "/getViolationCarsAndVoiltion.do";
    public static final String HC_UPDATE_VIOLATION_CAR = SERVER_API + "/updateViolation.do";
    /**
     * The update and delete paths for violation cars do not repeat the word "Car" that appears in
     * the add path. Each path is used exactly as written.
     */
    public static final String HC_DELETE_VIOLATION_CAR = SERVER_API + "/deleteViolation.do";

    /**
     * 异常提醒
     */

    public static final String HC_WARN_INFO = SERVER_API + "/appCarWarn.do";

    /**
     * 车币系统
     */
    public static final String CAR_USER_SCORE = SERVER_API + "/carplus/score/getScore.do";

    /**
     * 保养提醒
     */
    public static final String HC_NOTICE = SERVER_API + "/appLoadNewMaintain.do";
    public static final String HC_NOTICE_CHANGE = SERVER_API + "/appChange.do";
    public static final String HC_NOTICE_SETTING = SERVER_API + "/appSetMaintain.do";
    public static final String HC_NOTICE_SERVICE = SERVER_API + "/appQService.do";
    /**
     * This maintenance history endpoint uses SERVER_API_IAPP, unlike the rest of this block, which
     * uses SERVER_API.
     */
    public static final String HC_MAINTENANCE_HISTORY_LIST = SERVER_API_IAPP + "/insureapp/service/getserviceByCID.do";

    /**
     * OBD拍照
     */
    public static final String HC_UPLOAD_FILE = SERVER_API + "/appTakePhoto.do";
    public static final String HC_LOAD_REFUEL = SERVER_API + "/appLoadOilData.do"; // 加载燃油数据
    public static final String HC_UPDATE_OIL = SERVER_API + "/appEditOil.do"; // 更新燃油数据
    public static final String HC_MANAGE_REFUEL = SERVER_API + "/appOilManage.do"; // 新增燃油数据
    public static final String HC_UPLOAD_BILL = SERVER_API + "/appSavePhoto.do"; // 上传发票
    /**
     * The invoice upload and invoice list endpoints sit on SERVER_API next to the fuel endpoints
     * and use separate paths.
     */
    public static final String HC_BILL_LIST = SERVER_API + "/appFindPhoto.do"; // 获取发票列表

    /**
     * 手机套餐
     */
    public static final String HC_MY_TELEPHONE_CARD = "http://m.10039.cc/html/index.html"; //手机卡
    public static final String HC_GETACCSTATUS = SERVER_API + "/getObdStatus.do";//ACC的状态


    /**
     * 车币系统2.0
     */
    public static final String HC_GET_SCORE = SERVER_API_IAPP + "/insureapp/score/appGetScore.json";//获取车币余额
    /**
     * Both balance and history use ".json" paths under SERVER_API_IAPP.
     */
    public static final String HC_GET_SCORE_HISTORY = SERVER_API_IAPP + "/insureapp/scoreHis/appGetScoreDetail.json";//获取车币历史记录

    /**
     * 车辆状态
     */
    public static final String HC_CAR_LOCK_STATUS = SERVER_API + "/appQDstatus.do";    //获取车辆状态

    //在线充值
    public static final String HC_ALIPAY_NOTIFY_URL_CZ = SERVER_API + "/alipayY.do";
    //车币积分详情
    public static final String HC_GET_SCORE_HISTORY_DETAIL = SERVER_API + "/carplus/score/getScoreHistoryDetail.do";
    //车币认证
    public static final String HC_ACTIVIT_ACCOUNT = "http://203.0.113.75/appIsValdate.do"  ;
    public static final String HC_PULL_SETTING = SERVER_API + "/appSetWarnTxMsg.do";
    public static final String HC_PULL_SETTING_INFO = SERVER_API + "/appLoadSetWarnMsg.do";
    /**
     * This is equal to HC_SEND_COMMAND, since both append "/appSendCommand.do" to SERVER_API.
     */
    public static final String HC_CARMANAGERLISTEN = SERVER_API + "/appSendCommand.do";
    //车辆使用统计
    public static final String HC_REQUESTBROADCAST = SERVER_API + "/appOutInRoad.do";
    //实时扫描
    public static final String HC_REALTIMESCAN = SERVER_API + "/sendCommand.do";
    //app升级
    public static final String HC_VERSION_CHECK = "http://files.svc-b.example:8787/oem/ecar/appversions.json";
    public static final String HC_DOWNLOAD_APK = "http://files.svc-b.example:8787/oem/ecar/ECar.apk";
    public static final String HC_DOWNLOAD_APP = "http://files.svc-a.example/downapp.html";

    // 广告
    public static final String HC_GET_AD = SERVER_API_STORE + "/shopapp/adPosition/getAdPosition.json";
    public static final String HC_CLICK_AD = SERVER_API_STORE + "/shopapp/adPosition/addAdHits.json";
    /**
     * This is one of the two SERVER_API2 endpoints.
     */
    public static final String HC_SERVICE_MAINTENANCE = SERVER_API2 + "/baoxian/service/APPlist.do";
    public static final String HC_GET_ACCOUNT_CAR_LIST = SERVER_API_IAPP + "/insureapp/offerOrder/appGetUsrSheet.json";
    public static final String HC_GET_ORG_ROLE = SERVER_API_IAPP + "/insureapp/role/appGetStoreRoleList.json";
    public static final String HC_GET_ACCOUNT_PRICE_LIST = SERVER_API_IAPP + "/insureapp/offerOrder/appGetShopSheet.json";// 门店报价列表
    public static final String HC_GET_DEALERS_LIST = SERVER_API_IAPP + "/insureapp/offerOrder/appGetOrgSheet.json";// 经销商报价列表
    /**
     * This is a format template rather than a finished address. It carries four "%s" slots, filled
     * in order as longitude, latitude, origin and phone. For example,
     * String.format(HC_ESUBSTITUTING, lng, lat, from, phone) substitutes them left to right.
     * Passing fewer than four arguments makes String.format throw MissingFormatArgumentException.
     */
    public static final String HC_ESUBSTITUTING = "http://h5.edaijia.cn/newapp/index.html?os=android&lng=%s&lat=%s&from=%s&phone=%s";
    public static final String HC_APPOPLIST = SERVER_API + "/appOPList.do";//工单列表
    /**
     * The paths ending in "APPgetImgList" and the similar ones below have no extension and mix
     * letter case. The server path is matched exactly as written.
     */
    public static final String HC_GET_CAR_IMGLIST = SERVER_API_IAPP + "/insureapp/order/APPgetImgList";//获取车辆图片列表
    public static final String HC_APPLOADORDERINFO = SERVER_API + "/appLoadOrderInfo.do";
    public static final String HC_LIFT_PRODUCT_LIST = SERVER_API + "/laodAppProductList.do";// 获取产品列表
    public static final String HC_LIFT_PRODUCT_DETAIL = SERVER_API + "/loadAppProductInfo.do";// 产品详情
    public static final String HC_LIFT_CAR_INFO = SERVER_API + "/loadCustCarInfo.do";
    public static final String HC_LIFT_ADD_ORDER = SERVER_API + "/addCustProductOrder.do";
    public static final String HC_LIFT_ORDER_CODE = SERVER_API + "/getOrderCode.do";
    public static final String HC_LIFT_ORDER_LIST = SERVER_API + "/loadCustOrderList.do";
    public static final String HC_LIFT_ORDER_DETAIL = SERVER_API + "/laodCustOrderDetail.do";
    public static final String HC_LIFT_NEWS_MARKET = SERVER_API + "/appQBandMarket.do";
    public static final String HC_LIFT_NEWS_SALE = SERVER_API + "/appQBusiness.do";
    /**
     * This is the login endpoint on SERVER_API_IAPP, separate from the SERVER_API login at the top
     * of the class.
     */
    public static final String HC_LOGIN_AGENT = SERVER_API_IAPP + "/insureapp/usr/appLogin.json";
    public static final String HC_GET_MYDOOR = SERVER_API_IAPP + "/insureapp/org/appGetOrg.json";// 获取门店
    public static final String HC_GET_DOOR_LIST = SERVER_API_IAPP + "/insureapp/org/appGetOrgList.json";
    public static final String HC_SAVE_ORG = SERVER_API_IAPP + "/insureapp/org/appSetOrg.json";// 保存门店
    public static final String HC_GET_POLICY_LIST = SERVER_API_IAPP + "/insureapp/order/APPgetCarList";//我的保单列表
    public static final String HC_GET_POLICY_DETAIL = SERVER_API_IAPP + "/insureapp/order/APPgetOrderandIns";//我的保单详情
    public static final String HC_GET_ORG_ACCOUNT_LIST = SERVER_API_IAPP + "/insureapp/usr/appGetUserList.json";//保险门店人员管理
    public static final String HC_SAVE_ORG_ACCOUNT = SERVER_API_IAPP + "/insureapp/usr/appAddUser.json";//保险门店添加人员
    public static final String HC_UPDATE_ORG_ACCOUNT = SERVER_API_IAPP + "/insureapp/usr/appUpdateUser.json";//保险门店人员修改
    public static final String HC_APPMEND_EDIT = SERVER_API_IAPP + "/insureapp/order/appmendEdit";//发布保单
    public static final String HC_MY_INSURANCE = SERVER_API_IAPP + "/insureapp/order/appGoEdit";//保险小助手
    public static final String HC_INSURANCE_SAVE = SERVER_API_IAPP + "/insureapp/order/appSave";//保险小助手保存
    public static final String HC_INSURANCE_EDIT = SERVER_API_IAPP + "/insureapp/order/appEdit";
    public static final String HC_UPLOAD_IMG = SERVER_API_IAPP + "/insureapp/org/appUploadImg.json";//我的门店logo上传
    public static final String HC_DELETE_IMG = SERVER_API_IAPP + "/insureapp/org/appDeleteImg.json";//我的门店删除logo
    /**
     * The car list and car detail paths omit an extension, while the save path ends in ".json".
     * Each is used exactly as written.
     */
    public static final String HC_GET_CARLIST = SERVER_API_IAPP + "/insureapp/carInf/getMyCarList";// 获取车辆列表
    public static final String HC_GET_CAR = SERVER_API_IAPP + "/insureapp/carInf/appDetail";//获取车辆信息（保险）
    public static final String HC_SAVE_CAR = SERVER_API_IAPP + "/insureapp/carInf/appSetCarInf.json";//设置车辆信息（保险）
    /**
     * The edit, add and delete car endpoints return to SERVER_API with ".do" paths.
     */
    public static final String HC_EDIT_CAR = SERVER_API + "/appEditCar.do";// 编辑车辆信息
    public static final String HC_ADD_CAR = SERVER_API + "/appAddCar.do";// 添加车辆信息
    public static final String HC_DEL_CAR = SERVER_API + "/appDelCar.do";// 删除车辆信息
    public static final String HC_UPLOAD_USER_AVATAR = SERVER_API + "/appFCUploadPersonImg.do";//上传个人头像
    /**
     * This value is a version string, not an address, and no base field is involved.
     */
    public static final String HC_MESSAGE_PUSH_VERSION = "2";

    /**
     * HC_GET_INSURANCE_AXWY and HC_GET_INSURANCE_ESWY both live under
     * "/insureapp/insuranceCompany" on SERVER_API_IAPP but use different paths.
     */
    public static final String HC_GET_INSURANCE_AXWY = SERVER_API_IAPP + "/insureapp/insuranceCompany/appGetListByPrefix.json";// 当点击左上角工具栏的“快速保险”时，请求此接口获取保险公司列表( 此接口非保险列表接口)
    public static final String HC_GET_INSURANCE_ESWY = SERVER_API_IAPP + "/insureapp/insuranceCompany/appGetListByOrg" ;//获取所有保险公司(保险小助手)
    /**
     * HC_POST_ORDER and HC_GET_ORDER have "/shopapp" paths yet are built on SERVER_API_IAPP, while
     * HC_APPORDERLIST uses SERVER_API_STORE. They reach the same host only while those two bases
     * stay equal.
     */
    public static final String HC_POST_ORDER = SERVER_API_IAPP + "/shopapp/appOrder/insert.json";// 创建并提交订单
    public static final String HC_GET_ORDER = SERVER_API_IAPP + "/shopapp/appOrder/getOrder";// 获取订单
    public static final String HC_APPORDERLIST = SERVER_API_STORE + "/shopapp/appOrder/getMemberOrderList";
    public static final String HC_GET_ADDRESSLIST = SERVER_API_IAPP + "/insureapp/address/getlist.json";// 获取当前保险的地址
    public static final String HC_PUBLISH_GOODS_CATE_LIST = SERVER_API_IAPP + "/shopapp/goGoodSell/goodSellByCateList";// 获取可以发布的商品列表

    /**
     * The insurance address endpoints here on SERVER_API_IAPP mirror the "_AXWY" address set on
     * SERVER_API_STORE further down. The operation names are the same, but the path roots differ
     * ("/insureapp" versus "/shopapp").
     */
    public static final String HC_SAVE_ADDRESS = SERVER_API_IAPP + "/insureapp/address/insert.json";// 保存保险地址
    public static final String HC_UPDATE_ADDRESS = SERVER_API_IAPP + "/insureapp/address/update.json";// 修改保险地址
    public static final String HC_DELETE_ADDRESS = SERVER_API_IAPP + "/insureapp/address/delete.json"; // 删除保险地址
    public static final String HC_SAVE_ISDEFADDRESS = SERVER_API_IAPP + "/insureapp/address/updateIsdef.json"; //设置默认地址
    public static final String HC_GET_DEFAULT_ADDRESS_INSURE = SERVER_API_IAPP + "/insureapp/address/appGetIsdef.json";//获取默认地址
    /**
     * The three voip paths share one prefix on SERVER_API_IAPP and have no extension.
     */
    public static final String HC_GET_CLIENT = SERVER_API_IAPP + "/insureapp/voip/getClient";
    public static final String HC_NET_CALL_YZX = SERVER_API_IAPP + "/insureapp/voip/getMaxallowtime";
    public static final String HC_NET_CALL_YZX_BACK = SERVER_API_IAPP + "/insureapp/voip/callsBack";// 呼叫坐席
    //地址管理
    public static final String HC_GET_ADDRESSLIST_AXWY = SERVER_API_STORE + "/shopapp/address/getlist.json";// 获取地址列表
    public static final String HC_UPDATE_ADDRESS_AXWY = SERVER_API_STORE + "/shopapp/address/update.json";// 修改地址
    public static final String HC_DELETE_ADDRESS_AXWY = SERVER_API_STORE + "/shopapp/address/delete.json"; // 删除地址
    public static final String HC_SAVE_ADDRESS_AXWY = SERVER_API_STORE + "/shopapp/address/insert.json";// 保存地址
    public static final String HC_GET_DEFAULT_ADDRESS_AXWY = SERVER_API_STORE + "/shopapp/address/appGetIsdef.json";//获取默认地址
    public static final String HC_SAVE_ISDEFADDRESS_AXWY = SERVER_API_STORE + "/shopapp/address/updateIsdef.json"; //设置默认地址
    /**
     * The city and province lists and the store endpoints below all use SERVER_API_STORE.
     */
    public static final String HC_GET_CITY = SERVER_API_STORE + "/shopapp/area/cityList.json";// 获取门店城市
    public static final String HC_GET_PROVINCE = SERVER_API_STORE + "/shopapp/area/provinceList.json"; //获取省
    public static final String HC_GET_STORE_LIST = SERVER_API_STORE + "/shopapp/Apporg/listPage.json";// 获取商铺列表
    public static final String HC_GET_STORE_DETAILS = SERVER_API_STORE + "/shopapp/Apporg/getOrgById.json";// 获取商铺详情
    public static final String HC_GET_COUPONS_LIST = SERVER_API_STORE + "/shopapp/coupon/getCouponList.json";// 获取优惠券列表
    /**
     * HC_GET_STORE_GOODS and HC_GET_STORE_MEMBER are under "/shopapp/login" and carry no
     * extension, unlike most store endpoints.
     */
    public static final String HC_GET_STORE_GOODS = SERVER_API_STORE + "/shopapp/login/index";// 获取商铺商品默认列表
    public static final String HC_GET_STORE_MEMBER = SERVER_API_STORE + "/shopapp/login/getMember";
    public static final String HC_GET_STORE_PRODUCTS = SERVER_API_STORE + "/shopapp/goGoodSell/getGoodSellByOrgId.json";// 通过商铺ID获取商品列表
    public static final String HC_GET_STORE_GOODS_DETAILS = SERVER_API_STORE + "/shopapp/goGoodSell/getGoodSell.json";
    public static final String HC_GET_GOODS_CATEGORY_LIST = SERVER_API_STORE + "/shopapp/category/categoryList";

    /**
     * The rescue image and rescue submit paths sit on SERVER_API_IAPP with no extension.
     */
    public static final String HC_RESCUE_IMG_UPLOAD = SERVER_API_IAPP + "/insureapp/rescueImg/insert"; // 救援图片保存
    public static final String HC_RESCUE_SUBMIT = SERVER_API_IAPP + "/insureapp/rescue/insert";
    /**
     * The repair and review endpoints use a "/carapp" root on SERVER_API_STORE, which sets them
     * apart from the "/shopapp" endpoints.
     */
    public static final String HC_INVOICE_REPAIR_LIST = SERVER_API_STORE + "/carapp/repair/listPageByTime.json";// 维修记录列表
    public static final String HC_INVOICE_REPAIR_DETAILS = SERVER_API_STORE + "/carapp/repair/toPrice.json";// 维修记录详情
    public static final String HC_INVOICE_REPAIR = SERVER_API_STORE + "/carapp/repair/updateStatus.json";
    public static final String HC_GET_REPAIR_COMMENT = SERVER_API_STORE + "/carapp/review/listPage.json";
    public static final String HC_INVOICE_REPAIR_ACCEPT = SERVER_API_STORE + "/carapp/repair/updateAccept.json";
    //支付
    public static final String HC_GET_RSA = SERVER_API_IAPP + "/insureapp/insureAlipay/getPayAccount";//获取RSA私钥
    public static final String HC_ALIPAY_NOTIFY_URL = SERVER_API_IAPP + "/insureapp/insureAlipay/notifyInsure"; //支付宝充值RUL
    public static final String HC_PAY_SUCCESS = SERVER_API_IAPP + "/insureapp/insureAlipay/alipayInsure";	//验证支付
    public static final String HC_GET_RSA_STORE = SERVER_API_STORE + "/shopapp/alipay/getPayAccount";//获取RSA私钥
    public static final String HC_ALIPAY_NOTIFY_URL_STORE = SERVER_API_STORE + "/shopapp/alipay/notify";	//支付宝充值RUL
    public static final String HC_PAY_SUCCESS_STORE = SERVER_API_STORE + "/shopapp/alipay/alipayS";	//验证支付
    /**
     * The verification and the HC_HELI_PAY endpoints belong only to the store set and have no
     * insurance counterpart here.
     */
    public static final String HC_VERIFY_PAY_ORDER = SERVER_API_STORE + "/shopapp/alipay/valdatePay";//服务器验证支付结果
    public static final String HC_HELI_PAY = SERVER_API_STORE + "/shopapp/alipay/hlipay";
    public static final String HC_SAVE_ORDER_ADDRESS = SERVER_API_IAPP + "/insureapp/order/appAdreesEdit";//编辑订单地址
    /**
     * HC_POST_PUBLISH_ORDER_STATUS and HC_CONFIRM_TAKE are built from the same base and path, so
     * both hold one value.
     */
    public static final String HC_POST_PUBLISH_ORDER_STATUS = SERVER_API_STORE + "/shopapp/appOrder/update"; // 订单确认接单
    public static final String HC_CONFIRM_TAKE = SERVER_API_STORE + "/shopapp/appOrder/update";
    public static final String HC_GET_PUBLISH_ORDERLIST = SERVER_API_STORE + "/shopapp/appOrder/getOrgOrderList"; // 获取发布商品订单列表
    public static final String HC_DELETE_ORDER = SERVER_API_STORE + "/shopapp/appOrder/delete";
    public static final String HC_ORDER_COMMENT = SERVER_API_STORE + "/shopapp/Appreview/insert";

    /**
     * The goods publishing endpoints all share the "/shopapp/goGoodSell" prefix on
     * SERVER_API_STORE and differ only in the final segment.
     */
    public static final String HC_PUBLISH_GOODS_UP = SERVER_API_STORE + "/shopapp/goGoodSell/upGoodSellList";
    public static final String HC_PUBLISH_GOODS_DOWN = SERVER_API_STORE + "/shopapp/goGoodSell/downGoodSellList";
    public static final String HC_PUBLISH_GOODS_DETAILS = SERVER_API_STORE + "/shopapp/goGoodSell/loadToEditGoodSell";
    public static final String HC_PUBLISH_GOODS_DELETE = SERVER_API_STORE + "/shopapp/goGoodSell/delete";
    public static final String HC_PUBLISH_GOODS_DELETE_TYPE = SERVER_API_STORE + "/shopapp/goGoodSell/deletegsg";
    public static final String HC_PUBLISH_GOODS_MODIFY = SERVER_API_STORE + "/shopapp/goGoodSell/appEditGoodsSell";
    public static final String HC_PUBLISH_GOODS_SET_STATUS = SERVER_API_STORE + "/shopapp/goGoodSell/setGoodSellStatus";
    public static final String HC_PUBLISH_DELETE_IMG = SERVER_API_STORE + "/shopapp/goGoodSell/appDelImg"; // 删除商品图片
    public static final String HC_POST_PUBLISH_ORDER_EMAIL = SERVER_API_STORE + "/shopapp/appOrder/expressConsignment"; // 更新配送信息(给用户)
    /**
     * Car image save and delete sit on SERVER_API_IAPP under "/insureapp/carInfImg", even though
     * they are mixed in with store goods endpoints.
     */
    public static final String HC_UPLOAD_CAR_IMG = SERVER_API_IAPP + "/insureapp/carInfImg/APPsave";//保存车辆图片
    public static final String HC_PUBLISH_GOODS_ADD = SERVER_API_STORE + "/shopapp/goGoodSell/appSaveGoodsSell";
    public static final String HC_DELETE_CAR_IMG = SERVER_API_IAPP + "/insureapp/carInfImg/delete";//删除车辆图片
    public static final String HC_PUBLISH_UPLOAD_IMG = SERVER_API_STORE + "/shopapp/goGoodSell/appUploadImg";
    /**
     * This unified order endpoint is on SERVER_API_STORE under "/shopapp/wechat".
     */
    public static final String HC_GET_WXPAY_STORE = SERVER_API_STORE + "/shopapp/wechat/unifiedorder";
    public static final String HC_GET_STORE_GOODS_COMMENTS = SERVER_API_STORE + "/shopapp/Appreview/listPage.json";//获取门店商品评论列表
    public static final String HC_GET_BUY_DETAIL = SERVER_API_IAPP + "/insureapp/order/APPfindOrderById";//获取保单详情
    public static final String HC_SEARCH_CHEPAI = SERVER_API_IAPP + "/insureapp/carInf/appGetList.json";
    /**
     * This sits on SERVER_API with a ".do" path, unlike the SERVER_API_IAPP entries around it.
     */
    public static final String HC_LOAD_SERVER_IMG = SERVER_API + "/loadAppGuideOrStartImgs.do"; // 加载服务器图片
    public static final String HC_GET_SERVICE = SERVER_API_IAPP + "/insureapp/service/CarSerlist"; // 车辆绑定-获取车辆服务信息
    public static final String HC_SAVE_SERVICE = SERVER_API_IAPP + "/insureapp/service/saveCarSer"; // 车辆绑定-新增收藏
    /**
     * This is the second SERVER_API2 endpoint. Its path repeats the "/baoxian" segment twice.
     */
    public static final String HC_GET_SERVICECARLIST = SERVER_API2 + "/baoxian/baoxian/car/appMyServiceList.json"; // 已购列表
    public static final String HC_UNBIND_DEVICE = SERVER_API + "/appUnBindObdCar.do"; //  解除OBD设备绑定
    //用户提现
    public static final String HC_GET_VALICODE = SERVER_API_STORE + "/shopapp/usrWithdrawal/verificationCode.json";// 获取验证码 用户提现
    public static final String HC_ACQUIRE = SERVER_API_STORE + "/shopapp/usrWithdrawal/insert.json";// 保存提现申请 用户提现
    //公里数
    public static final String HC_CURRENT_MILEAGE = SERVER_API + "/appQCurentMile.do"; // 查询当前里程
    public static final String HC_CHEPAIPREFIX = SERVER_API + "/loadChePaiCodeList.do";//获取省份缩写列表
}
