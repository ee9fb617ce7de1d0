/*
 * Holds the server endpoint paths the app calls, as string constants grouped by feature area under
 * the existing Chinese section notes. Most values are relative paths such as
 * "merchant/getShopInfo". Some start with a slash, and one is a complete http URL. AppApi.post
 * takes a path through its @Url parameter, and Retrofit resolves that string against the client's
 * base URL, so the three forms can land at different places. Two of these paths are also written
 * directly into AppApi's annotations. The class has no state and no methods, only values.
 */
package com.talrator.app.huideduo.android.api;

/**
 * Each field is a public static final String set from a literal, which makes it a compile-time
 * constant. Java copies such constants into every class that reads them. After a value changes
 * here, those classes must be recompiled as well, or they keep sending the old string.
 */
public class ApiUrl {
    public static final String LOGIN_OUT = "login/loginOut";//退出登录
    public static final String GET_BUSINESS_TYPE_LIST = "merchant/queryBusinessCategoryList";//业务类型
    public static final String SAVE_MERCHANT_INFO = "merchant/saveMerchantInfo";//注册
    public static final String SCAN_CODE = "merchant/stateQrcode";//扫码
    //首页交易
    public static final String SCANNED_CARD = "screenCard/scannedCard";//扫码
    public static final String GET_SMS_CODE = "login/sendCode";//获取验证码
    public static final String SMS_LOGIN = "login/lo";//登录
    public static final String CARD_HEAD_INFO = "screenCard/getCardHeadInfo";//刷卡，获取消费者信息
    public static final String WXLOGIN = "login/wxLo";//扫码后，开启微信授权
    public static final String CAR_OUT_STOCK = "screenCard/outStock";//提交交易数据
    public static final String FOOD_TRADE = "screenCard/foodTrade";//微信支付
    public static final String STOCK_RECORD = "screenCard/stockRecord";//查询消费者消费详情
    public static final String MENU_LIST = "login/menuList_classify";//获取主页模块
    /**
     * NEW_MENU_LIST and MENU_LIST share a description but point at different routes. The same
     * holds for NEW_SHOP_INFO and SHOP_INFO below. Switching between the old and new constant
     * changes which server handler answers.
     */
    public static final String NEW_MENU_LIST = "login/menuListOptimized";//获取主页模块
    public static final String DOWN_CODE = "merchant/download";//二维码扫码下载资源，修改经度和纬度
    public static final String SET_PWD = "sys/passWordSetting";//设置密码
    //认证信息
    public static final String SELECTAGREEMENTTYPE = "contract/selectAgreementType";//获取合同类型
    public static final String GETCONTRACTINFO = "contract/getContractInfo";//获取合同信息
    public static final String GETCONTRACTLIST = "contract/getContractList";//查询合同列表
    public static final String SHOP_INFO = "merchant/getShopInfo";//查询商户店铺资料
    public static final String NEW_SHOP_INFO = "merchant/getShopInfoOptimized";//查询商户店铺资料
    public static final String SAVE_SHOP_INFO = "merchant/saveShopInfo";//保存商户店铺资料
    public static final String ACCOUNT_LIST = "account/selectSubAccountList";//查询子账号
    public static final String ADD_ACCOUNT = "account/saveSubAccount";//新增子账号
    public static final String DEL_ACCOUNT = "account/deleteSubAccount";//删除子账号
    public static final String GET_ACCOUNT_ID = "account/getSubAccount";//查询子账号
    public static final String DEVICE_KEY_LIST = "device/deviceKeyList";//查询设备列表
    public static final String DEVICE_LIST = "device/deviceList";
    public static final String COPY_DEVICE_KEY = "device/copyDeviceBindkey";//复制设备列表
    public static final String SAVE_DEVICE_KEY = "device/saveDeviceKey";
    public static final String BINDING_DEVICE = "device/bindingDevice";//绑定设备
    public static final String SAVE_DEVICE_DATA = "device/saveDeviceData";
    //子账号设备授权
    public static final String AUTH_DEVICE_LIST = "account/deviceList";
    public static final String UPDATE_AUTH_DEVICE = "account/updateShareDeviceV2";

    public static final String DEVICE_RELATION_LIST = "device/relationList";//绑定设备
    public static final String UPDATE_RELATION = "device/updateRelation";//绑定设备

    /**
     * Unlike the other entries, this one carries a fixed query string. Sent through AppApi.post,
     * the query stays in the URL and the form map goes into the request body. Any extra query
     * parameter added to this string by hand must start with '&', not a second '?'.
     */
    public static final String VERSIONUPGRADELIST = "versionUpgrade/versionUpgradeList?app_category=2";
    //我的账单
    public static final String DATA_TODAY = "report/selectTodaySaleData";//查询今日统计数据
    public static final String DATA_TOTAL = "report/selectStatisticsSaleData";//查询交易汇总
    public static final String SELECTNEWSTATISTICSDATA = "report/selectNewStatisticsData";//查询(新)本月交易汇总
    public static final String DATA_SALE_LIST = "report/selectTradeAmountList";//销售额图表统计
    /**
     * SALE_ORDER_LIST and BUY_ORDER_LIST use the o/ prefix, while the purchase and shipping lists
     * below use /order/. These are separate route families.
     */
    public static final String SALE_ORDER_LIST = "o/selectSalesOrderList";//卖出订单列表
    public static final String BUY_ORDER_LIST = "o/selectOrderList";//买入订单列表
    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop the base URL's
     * own path. With a base URL ending in /api/, "/order/shopList" becomes /order/shopList on that
     * host, while "o/selectOrderList" becomes /api/o/selectOrderList. If the base URL has no path,
     * both forms end up directly under the host.
     */
    public static final String ORDER_SHOPLIST = "/order/shopList";//进货订单列表
    public static final String ORDER_SHOPDETAIL = "/order/shopDetail";//进货订单详情
    public static final String ORDER_SHIPPING_LIST = "/order/shippingList";//出货订单列表
    public static final String ORDER_SHIPPING_DETAIL = "/order/shippingDetail";//出货订单详情
    /**
     * This is the same string as SALE_ORDER_LIST, so both names reach one route. Editing one
     * constant does not change the other.
     */
    public static final String DATA_SALE_ORDER = "o/selectSalesOrderList";//销售订单列表
    public static final String ORDER_CHECK_LIST = "o/selectMerchantSpotCheckList";//抽检订单列表
    public static final String ORDER_PHOTO_LIST = "o/selectMrchantPhotoList";//商户订单订单列表
    //订单详情
    public static final String ORDER_PRODUCT_INFO = "o/getZhuiSuInfo_v2";//单子产品追溯列表
    public static final String ORDER_DETAIL = "o/getOrderInfo";//有些单子没有追溯列表，获取详情
    //商品分类
    public static final String CATE_LIST = "st/queryCategoryList";
    //客户管理----------------------------------------------------------------------------
    public static final String CONSUMPION_NOTE = "customer/quertCustomerMarketList";//消费记录
    public static final String CONSUMPION_TOTAL = "customer/getCustomerMarletTotal";//消费记录汇总
    /**
     * CUSTOMER_TOTAL, CUSTOMER_LIST and UPDATE_CUSTOMER use the customer/ prefix. The same action
     * names appear further down under customerVersion/. Those are distinct routes and cannot be
     * swapped for these.
     */
    public static final String CUSTOMER_TOTAL = "customer/getCustomerCountAndNew";//消费者汇总统计
    public static final String CUSTOMER_LIST = "customer/queryCustomerListByParam";//客户管理列表--分页
    public static final String UPDATE_CUSTOMER = "customer/updateCustomerInfo";//修改客户信息
    //消息中心
    public static final String COLL_MESSAGE = "merchant/messageNotification";//消息通知

    public static final String DEL_SUBACCOUNTMENU = "account/delSubAccountMenu";

    //库存
    public static final String INVENTORY_INFO = "st/queryProductReplenisStockByGoodClassId";//补货编辑信息
    public static final String ADD_INVENTORY = "st/addMerchantProductStockDt";//新增商品库存
    public static final String SAVE_INVENTORY = "st/saveInventory";//保存
    public static final String SAVE_INVENTORY_APP = "st/saveInventoryApp_v2";//补货（新）
    public static final String INVENTORY_INFO_LIST = "st/stockInfoAndInventoryListApp_v2";//切换供应商获取剩余库存信息列表（新）
    public static final String INVENTORY_COPY_INFO = "st/reuseInformation";//复用供应商获取剩余库存信息列表
    public static final String UPLOAD_FILE = "st/uploadFile";//上传图片
    public static final String INVENTORY_SALE_LIST = "st/queryProductStocksalesList_v2";//库存销售列表（新）
    public static final String PRODUCT_INVENTORY_LIST = "st/queryProductStocksalesListBycategory";//商品库存筛选
    public static final String PRODUCT_INVENTORY_LIST_APP = "st/queryProductStocksalesListBycategoryApp";//商品库存筛选新版
    /**
     * This path starts with a slash, unlike the st/ entries around it. It therefore resolves from
     * the host root, as described for ORDER_SHOPLIST.
     */
    public static final String SUB_ACCOUNT_LIST = "/branchedAccount/subAccountList";//获取商户子账号列表
    /**
     * This shares the account/ controller with ADD_SUBACCOUNTMENU and DEL_SUBACCOUNTMENU but has a
     * leading slash. Under a base URL that has a path, it resolves to a different location than
     * those two.
     */
    public static final String SAVE_REMARK = "/account/saveRemark";//设置客户备注
    public static final String UPDATE_ACCOUNTINFO = "/branchedAccount/updateAccountInfo";//修改子账号信息
    public static final String ADD_SUBACCOUNTMENU = "account/addSubAccountMenu";//为子账户重新分配权限

    public static final String GETPOWERSTATE = "sys/getPowerState";//查询开关状态
    public static final String SETPOWER = "sys/setPower";//设置开关状态
    public static final String PASSWORDVERIFY = "sys/passWordVerify";//登录密码验证
    public static final String DECIDEPASSWORD = "sys/decidePassWord";
    public static final String QUERYVEGETABLEINFO = "prices/queryVegetableInfo";
    public static final String ADDVEGETABLEINFO = "prices/addVegetableInfo";
    public static final String UPDATEVEGETABLEINFO = "prices/updateVegetableInfo";
    public static final String DELETEVEGETABLEINFO = "prices/deleteVegetableInfo";
    public static final String UPDATEVEPRICESTOGOODSTABLE = "prices/updateVePricesToGoodsTable";

    public static final String PRODUCT_CATE = "device/commodityCollectionList";
    public static final String PRODUCT_CATENEW = "declaration/commodityCollectionList";
    public static final String CARTYPEINFO = "declaration/carTypeInfo";
    public static final String ISARREARAGE = "declaration/isArrearage";
    public static final String QUERYMERCHANTHEADINFO = "declaration/queryMerchantHeadInfo";
    public static final String GETDECLAREXCEPTION = "declaration/getDeclarException";
    public static final String GETTRANSACTIONFEE = "declaration/getTransactionFee";
    public static final String GETTRANFEEINFO = "declaration/getTranFeeInfo";
    /**
     * PAYMENTGETGOODSCATEGORYFEESTANDARDS further down uses the same action name under payment/
     * instead of declaration/.
     */
    public static final String GETGOODSCATEGORYFEESTANDARDS = "declaration/getGoodsCategoryFeeStandards";
    public static final String SAVEENTRYDECLARATIONINFO = "declaration/saveEntryDeclarationInfo";
    public static final String GETDECLARATIONRECORDINFO = "declarationrecord/getDeclarationRecordInfo";
    public static final String UPDATEDECLARATION = "declarationrecord/updateDeclaration";
    public static final String DELETEDECLARATIONRECORD = "declarationrecord/deleteDeclarationRecord";
    public static final String GETDECLARATIONINFORMATIONINFO = "declarationrecord/getDeclarationInformationInfo";
    /**
     * This uses the same action name as GETTRANSACTIONFEE, but under declarationrecord/ rather
     * than declaration/. The two constant names differ only by the trailing lower-case s, so check
     * which one a caller uses.
     */
    public static final String GETTRANSACTIONFEEs = "declarationrecord/getTransactionFee";
    public static final String GETPROPERTYFLOW = "declarationrecord/getPropertyFlow";
    public static final String GETDECLARATIONPAYMENTDETAILS = "declarationrecord/getDeclarationPaymentDetails";
    //异常单
    public static final String EXCEPTION_ORDER = "exceptionOrder/queryExceptionOrder";//异常单查询
    public static final String DELETE_TRAN = "tranRecord/deleteTran";//刷卡交易异常单删除
    public static final String TAN_RECORD = "tranRecord/tanRecord";//刷卡记录列表
    public static final String ELEPAY = "payment/eleFeePayment";//支付电费
    public static final String WATERELEPAYMENT = "payment/waterElePayment";//支付水电费
    public static final String WATERPAY = "payment/waterFeePayment";//支付水费
    public static final String WATERELECHARGE = "payment/waterEleCharge";//充水电费
    public static final String RECHAGEHISTORYLIST = "payment/rechageHistoryList";//充值记录
    public static final String QUERYSURPLUS = "payment/querySurplus";//查询余额
    public static final String PAYMENTGETGOODSCATEGORYFEESTANDARDS = "payment/getGoodsCategoryFeeStandards";

    /**
     * Every createOrder/ and repertory/ entry from here down starts with a slash and resolves from
     * the host root.
     */
    public static final String ADD_GOODS = "/createOrder/addGoods";//新增订货商品
    public static final String MY_COODS = "/createOrder/myGoods";//我订的货商品
    public static final String DEL_GOODS = "/createOrder/delGoods";//删除订货商品
    public static final String CREATE_ORDER = "/createOrder/creatOrder";//生成订单
    public static final String ADD_ORDER = "/createOrder/addOrder";
    public static final String REPLENISH_HISTORY = "/createOrder/replenishHistory";//补货记录列表
    public static final String REPLENISH_DETAIL = "/createOrder/replenishDetail";//补货记录详情
    public static final String SPECS_DETAIL = "/createOrder/specsDetail";//规格记录详情
    public static final String IS_OVERSOLD = "/createOrder/isOverSold";//超卖
    public static final String SPECS_LIST = "/repertory/specsList";//规格列表
    //商品库
    public static final String REPERTORY_ADDSPECS = "/repertory/addSpecs";
    public static final String REPERTORY_BATCHDETAILS = "/repertory/batchDetails";
    public static final String REPERTORY_BATCHLIST = "/repertory/batchList";
    public static final String REPERTORY_CATEGORY_LIST = "/repertory/categoryList";
    public static final String REPERTORY_DELSPECS = "/repertory/delSpecs";
    public static final String REPERTORY_SAVEGOODS = "/repertory/saveGoods";
    /**
     * This is identical to SPECS_LIST, so both names send to the same route.
     */
    public static final String REPERTORY_SPECSLIST = "/repertory/specsList";
    public static final String REPERTORY_SUBCATEGORY_LIST = "/repertory/subCategoryList";

    public static final String SAVE_PUSH_TOKEN = "login/saveToken";//保存推送token

    public static final String C_REPAIRORDER = "/repairs/cRepairsOrder";//创建维修订单
    public static final String REPAIRS_ORDERLIST = "/repairs/repairsOrderList";//维修订单列表
    public static final String REPAIRS_ORDERINFO = "/repairs/repairsOrderDetail";//维修订单详情

    public static final String SELECT_SUBACCOUNT_MENULIST = "account/selectSubAccountMenuListV2";//查询子账号拥有的菜单权限（新）
    public static final String MSGRULE = "http://msg.example/msgrule.html";

    public static final String BIND_PHONE = "login/phoneCorrelation";//绑定手机号
    public static final String SYSTEM_MESSAGE = "sendMessage/customerMessageList";//系统消息列表
    public static final String MESSAGE_DETAIL = "h5/details";//消息h5详情


    public static final String ANDGROUPCUSTOMER = "customerVersion/andGroupCustomer";//分类添加客户
    public static final String ANDGROUP = "customerVersion/andGroup";//编辑客户分类
    public static final String DELGROUP = "customerVersion/delGroup";//删除客户分类
    public static final String QUERTCUSTOMERGROUPLIST = "customerVersion/quertCustomerGroupList";//查询客户分类
    public static final String QUERTCUSTOMERMARKETLISTUPDATE = "customerVersion/quertCustomerMarketListUpdate";//客户账本修改
    public static final String QUERTCUSTOMERLISTBYGROUPID = "customerVersion/quertCustomerListByGroupId";//查询根据客户分类查询客户
    public static final String GETCUSTOMERCOUNTANDNEW = "customerVersion/getCustomerCountAndNew";
    public static final String QUERYCUSTOMERLISTBYPARAM = "customerVersion/queryCustomerListByParam";
    public static final String QUERYCUSTOMERTRADINGSTATEMENTS = "customerVersion/queryCustomerTradingStatements";
    public static final String UPDATECUSTOMERINFO = "customerVersion/updateCustomerInfo";
    /**
     * The depot/ and order/ entries in this block also begin with a slash, unlike the
     * customerVersion/ paths just above.
     */
    public static final String DEPOT_LIST = "/depot/list"; //销售单
    public static final String DEPOT_DETAIL = "/depot/detail"; //销售单详情
    public static final String DEPOT_ACCOMPLISH = "/depot/accomplish"; //完结销售单
    public static final String DEPOT_LOGISTICS = "/depot/logistics"; //物流信息
    public static final String OEDER_GOODSCLERK = "/order/goodsClerk";//营业员
    public static final String OEDER_SAVEPERINFO = "/order/savePerInfo";
    public static final String SHAREH5URL = "declaration/shareH5Url";//ID读卡无页面
    //营销信息
    public static final String QUERYMESSAGE = "sendMessage/queryMessage";
    public static final String QUERYGROUP = "sendMessage/queryGroup";
    public static final String SAVEMESSAGE = "sendMessage/saveMessage";//发送短信官方
    public static final String QUERYDRAFTS = "sendMessage/queryDrafts";//草稿箱列表
    public static final String QUERYDRAFTSDETAIL= "sendMessage/queryDraftsDetail";//草稿详情
    public static final String DELDRAFTS = "sendMessage/delDrafts";//删除草稿
    public static final String UPDATECUSTOMERDISCOUNT = "customerVersion/updateCustomerDiscount";//修改单个客户折扣
    /**
     * This is the same string as UPDATECUSTOMERDISCOUNT. The single and batch names share one
     * route.
     */
    public static final String UPDATECUSTOMERDISCOUNTS = "customerVersion/updateCustomerDiscount";//修改批量客户折扣
    public static final String UPDATEGROUPDISCOUNT = "customerVersion/updateGroupDiscount";//修改单个组折扣
    /**
     * This is the same string as UPDATEGROUPDISCOUNT. As with the customer discount pair, the
     * single and batch names share one route.
     */
    public static final String UPDATEGROUPDISCOUNTS = "customerVersion/updateGroupDiscount";//修改批量组折扣
    public static final String UPDATECUSTOMERGROUPDISCOUNT = "customerVersion/updateCustomerGroupDiscount";//修改单个客户所在组折扣
    public static final String QUERYGROUPCUSTOMERLIST = "customerVersion/queryGroupCustomerList";//根据组找客户
    public static final String BOND_QUOTA_INFO = "lqAccount/selectBondQuotaInfo";//查看保证金额度
    public static final String DELCUSTOMER = "customerVersion/delCustomer";//删除客户
    public static final String UPDATEGROUPNAME = "customerVersion/updateGroupName";//修改组名
    /**
     * Retrofit sends path segments unchanged, so the capitalised ShoppingCenterOrder segment
     * reaches the server exactly as written here.
     */
    public static final String SHOPPINGCENTERORDERLIST = "ShoppingCenterOrder/shoppingCenterOrderList";//交易中心列表
    public static final String SHOPPINGCENTERORDERDETAILS = "ShoppingCenterOrder/shoppingCenterOrderDetails";//交易中心详情
    public static final String SELECTORDERLIST = "accountBook/selectOrderList";//账本订单列表
    public static final String SELECTMYLIST = "accountBook/selectMyCredit";//我的赊账
    public static final String QUERYCREDITMESSAGE = "creditMessage/queryCreditMessage";//授信消息
    public static final String QUERYCREDITMESSAGEDT = "creditMessage/queryCreditMessageDt";//授信消息点击跳转
    public static final String QUERYCUSTOMER = "sendMessage/queryCustomer";
    public static final String QUERYMESSAGETEMP = "sendMessage/queryMessageTemp";
    public static final String CHANGEMESSAGETEMP = "sendMessage/changeMessageTemp";
    public static final String QUERYCUSTOMERUNIONID= "sendMessage/queryCustomerUnionid";
    public static final String CHANGEREADSTATE = "sendMessage/changeReadState";
    public static final String QUERYCUSTOMERISREAD = "sendMessage/queryCustomerIsRead";
    public static final String CUSTOMERMESSAGEDETAIL = "sendMessage/customerMessageDetail";
    public static final String COLD_CHAIN = "coldChain/api";

    public static final String QUERY_MERCHANT_CACHE = "merchant/queryMerchantCache";//读取下单缓存  新
    public static final String SAVE_MERCHANT_CACHE = "merchant/saveMerchantCache";//保存下单缓存  新
    public static final String QUERY_MERCHANT_INFO = "merchant/queryMarketInfo";//获取市场信息

    public static final String SHARE_CODE= "merchant/share";//供应商二维码
    public static final String SELECTOVERSOLDRECORDLIST= "st/selectOversoldRecordList";//买入超卖记录
    public static final String QUERYSWITCHSTATUS= "st/querySwitchStatus";
    public static final String QUERYORDERTOBEWAREHOUSEDLIST= "st/queryOrderToBeWarehousedList";
    public static final String GETLASTSTOCKINFO= "st/getLastStockInfo";
    public static final String SAVEORDERTOBEWAREHOUSED= "st/saveOrderToBeWarehoused";
    public static final String STOCKBATCHINFO= "st/getProductStockBatchInfo";

    //保证金
    public static final String GET_SECRER_KEY= "login/getSecretKey";//获取密钥
    /**
     * BOND_QUOTA_RECORD and BOND_SETTLEMENT_RECORDS sit under the same lqAccount/ controller as
     * BOND_QUOTA_INFO further up.
     */
    public static final String BOND_QUOTA_RECORD= "lqAccount/selectBondQuotaRecord";//今日保证金交易流水
    public static final String BOND_SETTLEMENT_RECORDS= "lqAccount/selectSettlementRecords";//保证金结算日志
}
