/*
 * Holds app-wide settings as public static fields that callers read directly, with nothing
 * computed here: a shared Bitmap slot for a captured photo, three base URLs, and a long list of
 * request path strings, each tagged by a comment naming the server action. The Bitmap slot starts
 * as null and keeps whatever image was last stored until it is replaced, so every screen reading
 * it sees the same object. Fields up to JGPUSH_salesman are not final, so a write anywhere changes
 * the value for every later reader in the process. Fields from addAddress onward are final
 * literals, so the compiler copies their values into the classes that use them, and changing one
 * means recompiling those callers too. Apart from the three base URLs and JGPUSH_salesman, every
 * entry is a path with no scheme or host.
 */
package com.weldetec.FiscalTaxBusiness;

import android.graphics.Bitmap;

/**
 * @描述： 配置类
 **/

public class AppConfig {

    // 拍照得到的图片
    public static Bitmap BITMAP_TAKEPICTURE;

    /**
     * Plain http base with no trailing slash; the path fields below mostly begin with a slash.
     */
    public static String BASE_URL = "http://service.example";
    /**
     * Unlike BASE_URL, this one names an explicit port, and per its comment it serves files that
     * are fetched directly rather than through an API path.
     */
    public static String BASE_URL_FILE = "http://www.service.example:8024";//一般文件url，直接取文件
    /**
     * A separate third-party host, distinct from both app-server bases above; the two ECIV4 paths
     * are the only entries outside the cyy-app and cyy-salesman prefixes.
     */
    public static String BASE_URL_QCC = "http://api.qichacha.com";

    // app版本升级url
    public static String APP_UPDATE_URL = "/cyy-salesman/app_update.txt";

    // 用户登录
    public static String login = "/cyy-app/oauth/token";

    // 用户注册
    public static String userRegister = "/cyy-app/api/salesmanRegister";

    // 获取用户信息
    public static String getUserInfo = "/cyy-app/salesman/getAppUserInfo";

    // 获取注册验证码
    public static String getRegisterSmsCode = "/cyy-app/api/getSalesmanRegSmsCode";

    // 获取忘记密码时验证码
    public static String getForgetPwdSmsCode = "/cyy-app/api/getSalesmanForgetPwdSmsCode";

    // 忘记密码
    public static String forgetPwd = "/cyy-app/api/salesmanForgetPwd";

    //签到
    public static String SignIn = "/cyy-app/integration/SignInByUserId";

    //消息获取
    public static String getMessageList = "/cyy-app/salesman/getMessageList";

    //修改消息状态为已读
    public static String updateMessageState = "/cyy-app/salesman/updateMessageById";

    // 获取多个月账单
    public static String getMoreMonthMoney = "/cyy-app/billandbank/getMoreMonthMoney";

    // 获取详细账单
    public static String getBillDetail = "/cyy-app/billandbank/getPayDetail";

    // 获取当前月账单详情
    public static String getCurrentMonthMoney = "/cyy-app/billandbank/getCurrentMonthMoney";

    // 个人数字证书申请
    public static String applyForCa = "/cyy-app/salesman/applyForReplenishment";

    // 个人数字证书支付
    public static String personCertPay = "/cyy-app/revise/orderPayReplenishment";

    //支付成功后调用
    public static String paySuccess = "/cyy-app/salesman/paySuccess";

    // 证件OCR识别
    public static String ocrPick = "/cyy-app/wx/idcOcrRecognition";

    // 提交证件信息
    public static String submitDetailForAuthentication = "/cyy-app/salesman/submitDsubmitDetails";

    // 上传生物活体相关图片
    public static String UploadBioAssayImage = "/cyy-app/salesman/invokeChangeRecord";

    // 上传身份证图片信息
    public static String uploadIdcard = "/cyy-app/salesman/uploadIdcard";

    //完善企业信息
    public static String updateUserCompanyInfer = "/cyy-app/salesman/updateUserInfo";

    //企业模糊查询
    public static String getCompanyDimMessage = "/ECIV4/Search";

    //企业精确查询
    public static String getCompanyExactMessage = "/ECIV4/GetBasicDetailsByName";

    //通过模糊地址获取省市区
    public static String getPCDByDimAddress = "/cyy-app/courier/getAddress";

    //获取客服电话
    public static String getServiceTelephone = "/cyy-app/helper/getServiceTelephone";

    //获取卡券列表
    public static String getcouponList = "/cyy-app/salesman/getCoupon";

    //上传登报企业信息
    public static String uploadCompanyInfoForNewspaper = "/cyy-app/newspaper/saveCorporateInfo";

    //上传报纸内容，并获取订单编号
    public static String uploadNewspaperContentAndGetOrder = "/cyy-app/newspaper/saveNewspaperUser";

    //获取合并订单信息
    public static String getNewspaperMergeOrder = "/cyy-app/newspaper/getIsCoalescing";

    //支付报纸信息
    public static String newspaperPay = "/cyy-app/salesman/newsOrderPay";

    //报纸折扣
    public static String getNewspaperDiscount = "/cyy-app/newspaper/getNewspaperDis";

    //获取支付报纸的二维码
    public static String getNewsPaperQRCode = "/cyy-app/wx/getNewsPaperQr";

    //更新报纸订单信息
    public static String updateNewsOrderInfo = "/cyy-app/wx/newsOrderPay";

    // 上传营业执照
    public static String uploadBusinessLicenseForContract = "/cyy-app/salesman/uploadBusinessLicense";

    // 上传印章图片
    public static String uploadChapterPicForContract = "/cyy-app/salesman/uploadChapterPic";

    // 上传透明章印章
    public static String uploadSealForTransparent = "/cyy-app/salesman/handleChapterPic";

    // 活体识别
    public static String livenessRecognition = "/cyy-app/salesman/livenessRecognition";

    // 合同预览
    public static String contractPreview = "/cyy-app/salesman/contractPreview";

    // 确认合同信息
    public static String confirmContract = "/cyy-app/salesman/confirmContract";

    // 合同当前进度信息
    public static String getContractProcessInfo = "/cyy-app/salesman/getProcessInfo";

    // 会员信息
    public static String getMemberInfo = "/cyy-app/salesman/getMemberInfo";

    // 钱包充值配置信息
    public static String findSysRechargeConfig = "/cyy-app/sysRecharge/findSysRechargeConfig";

    // 订单列表
    public static String getAppOrderLists = "/cyy-app/revise/getAppOrderLists";

    // 订单或账单详情
    public static String getOrderDetailById = "/cyy-app/revise/getOrderDetailById";

    // 充值支付
    public static String payRecharge = "cyy-app/salesman/payRecharge";

    // 充值账单列表
    public static String billDetailListForRecharge = "cyy-app/sysRecharge/billDetailList";

    // 申领成功后用户的操作
    public static String operatorDeal = "/cyy-app/apc/operatorDeal";

    // 获取印章图片
    public static String getChapterPic = "/cyy-app/apc/getChapterPic";

    // 修改印章
    public static String uploadChapterPicForCompanyCert = "/cyy-app/apc/uploadChapterPic";

    // 生成证书请求文件
    public static String getCertifiFormFile = "/cyy-app/apc/uploadCertifiFormFileXcx";

    // 企业/单位数字证书订单支付
    public static String CompanyCertorderPay = "/cyy-app/apc/orderPayApp";

    // 企业/单位数字证书修改证件类型
    public static String CompanyCertChange = "/cyy-app/apc/corporationDealChange";

    // 获取用户二维码
    public static String getQrCode = "/cyy-app/revise/getQrCode";

    /**
     * Holds a bare string ending in an underscore rather than a request path, and marks the
     * boundary of mutability: this field and everything above it can be reassigned at runtime,
     * while every field after it is final.
     */
    public static String JGPUSH_salesman = "salesman_";

    // 新增收货地址
    public static final String addAddress = "/cyy-app/userShippingAddress/addShippingAddress";

    // 确认绑定
    public static final String checkBindingExpert = "/cyy-app/salesman/confirmLink";

    // 确认后台登录
    public static final String checkLoginBackstage = "/cyy-app/oauth/confirmLogin";

    // 删除收货地址
    public static final String deleteAddress = "/cyy-app/userShippingAddress/updateIsFlag";

    // 删除全部消息
    public static final String deleteAllMessage = "/cyy-app/salesman/deleteMessageList";

    // 删除单条消息
    public static final String deleteOneMessage = "/cyy-app/salesman/deleteMessageOne";

    // 查询收货地址
    public static final String findAddress = "/cyy-app/userShippingAddress/findShippingAddress";

    // 获取余额
    public static final String getBalance = "/cyy-app/billandbank/getRebateMoney";

    // 获取默认收货地址
    public static final String getDefaultAddress = "/cyy-app/userShippingAddress/searchByUserId";

    // 获取积分应用列表
    public static final String getIntegrationAppList = "/cyy-app/integration/getIntegrationAppList";

    // 获取我的二维码
    public static final String getMyQrCode = "/cyy-app/salesman/getLinkQrCode";

    // 获取返利金额
    public static final String getRebateMoney = "/cyy-app/billandbank/getRebateMoney";

    // 获取签到数据
    public static final String getSignInData = "/cyy-app/revise/getIntegrationDetail";

    // 获取提现次数
    public static final String getWithdrawCount = "/cyy-app/billandbank/getWithdrawCount";

    // 拒绝后台登录
    public static final String refuseLoginBackstage = "/cyy-app/oauth/refuseLogin";

    // 修改收货地址
    public static final String updateAddress = "/cyy-app/userShippingAddress/updateShippingAddress";

    // 上传头像
    public static final String uploadHeadImg = "/cyy-app/salesman/uploadExpertPortrait";

    // 提现
    public static final String withdraw = "/cyy-app/billandbank/getAppWithdraw";
}
