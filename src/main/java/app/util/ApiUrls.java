/*
 * Holds the app's fixed configuration as static fields: flag and step codes, platform and app
 * identifiers, local image paths, image thumbnail suffixes, and the HTTP endpoint addresses on
 * several backend hosts. Nothing here is computed except cameraImageFullPath, which is built once
 * when the class is initialized. The static final String fields are compile-time constants that
 * Java copies into every class reading them, so a changed value only reaches those classes when
 * they are recompiled. The non-final fields are read at run time and any code can reassign them.
 * Every field whose name ends in Format carries %s placeholders to be filled in order, for example
 * with String.format.
 */
package app.util;

import android.os.Environment;

public class ApiUrls {

    /**
     * All of these are boxed Integer and not final, so any code can reassign them; compare them
     * with equals or by unboxing, because == between two Integer objects compares identity.
     */
    public static class ApiCodes {
        /**
         * The four On flags all hold 1 and the two Off flags below hold 0, so an On flag and an
         * Off flag never compare equal while the values stay as set here.
         */
        public static Integer firstOnFlag = 1;

        public static Integer secondOnFlag = 1;
        public static Integer thirdOnFlag = 1;
        public static Integer fourthOnFlag = 1;
        public static Integer firstOffFlag = 0;
        public static Integer secondOffFlag = 0;
        /**
         * stepOne to stepFour hold 1 to 4 in order, so each step is exactly one more than the step
         * before it.
         */
        public static Integer stepOne = 1;
        public static Integer stepTwo = 2;
        public static Integer stepThree = 3;
        public static Integer stepFour = 4;
    }

    /** Who made a change: the shop (its operatorId is the shopId), as in shop/accept/2. */
    public static class OperatorType {
        public static Integer operatorTypeCode = 2;
    }

    public static final String platformName = "desktop";
    public static final String platformOs = "Android";
    /**
     * platformCode is a String, not a number, so it must be compared as text.
     */
    public static final String platformCode = "402";

    /**
     * TokenStore uses appName as the name of its SharedPreferences file, so renaming it points the
     * app at a new, empty file and any saved access token is no longer found.
     */
    public static final String appName = "beautyorder";
    /**
     * Starts and ends with a slash, so joining it to a root that already ends in a slash gives a
     * double slash.
     */
    public static final String imageDirectory = "/beautyorder/imgs/";

    public static final int statusOk = 1;
    public static final int statusFail = 0;

    /**
     * Relative path with no leading slash. It is not final and is separate from
     * cameraImageFullPath, so changing one does not update the other.
     */
    public static String cameraImagePath = "DCIM/Camera/image.jpg";
    /**
     * Joins the external storage root, a slash and the same relative path as cameraImagePath. It
     * is evaluated once when the class is initialized, so it keeps that root even if storage
     * changes later.
     */
    public static String cameraImageFullPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/image.jpg";
    /**
     * Each suffix starts with "?", so it can only be appended to an image address that has no
     * query string yet; appending it to one that does gives a second "?". The 100 and 200 variants
     * differ only in the width and height numbers.
     */
    public static String thumbnail100Suffix = "?imageView2/1/w/100/h/100";
    public static String thumbnail200Suffix = "?imageView2/1/w/200/h/200";
    /**
     * Same 100 by 100 size as thumbnail100Suffix, but with a different processing segment name.
     */
    public static String imageView3Thumbnail100Suffix = "?imageView3/1/w/100/h/100";

    /**
     * Ends with a slash. The endpoint constants below spell out the host in full instead of
     * concatenating this field, so editing it does not move any of them.
     */
    public static final String baseDesktopUrl = "http://desktop.salonpro.example/";

    /**
     * Has an explicit port and no trailing slash, so any path appended to it needs its own leading
     * slash.
     */
    public static final String dnsUrl = "http://dns.salonsoft.example:22002";


    /**
     * Most desktop-host endpoints from here on end in "/mt". Their path segments mix upper and
     * lower case (for example update/ShopProj next to add/shopProj), so keep each one character
     * for character, because a server may match paths case-sensitively.
     */
    public static final String pwdSmsCheckUrl = "http://desktop.salonpro.example/user/pwdSmsCheck/mt";

    public static final String empCancelApplyUrl = "http://desktop.salonpro.example/emp/CancelApply/mt";

    public static final String resetPwdUrl = "http://desktop.salonpro.example/reset/pwd/mt";

    public static final String updatePwdUrl = "http://desktop.salonpro.example/update/pwd/mt";

    public static final String registShopUrl = "http://desktop.salonpro.example/regist/shop/mt";

    /**
     * Unlike its neighbours, this path has no "/mt" ending.
     */
    public static final String claimShopUrl = "http://desktop.salonpro.example/claim/shop";

    public static final String searchShopUrl = "http://desktop.salonpro.example/search/shop/mt";

    public static final String registEmpUrl = "http://desktop.salonpro.example/regist/emp/mt";

    public static final String joinShopUrl = "http://desktop.salonpro.example/join/shop/mt";

    public static final String getSysSubUrl = "http://desktop.salonpro.example/get/sysSub/mt";

    public static final String getShopInfoUrl = "http://desktop.salonpro.example/get/shopInfo/mt";

    public static final String addOrUpdateNoticeUrl = "http://desktop.salonpro.example/addOrUpdate/notice/mt";

    public static final String getUserTopUrl = "http://desktop.salonpro.example/get/userTop/mt";

    public static final String getUserCentreUrl = "http://desktop.salonpro.example/get/UserCentre/mt";

    public static final String updateShopInfoUrl = "http://desktop.salonpro.example/update/shopInfo/mt";

    public static final String addShopBusinessUrl = "http://desktop.salonpro.example/add/shopBusiness/mt";

    public static final String uploadShopImgUrl = "http://desktop.salonpro.example/upload/shopImg/mt";

    public static final String loginUrl = "http://desktop.salonpro.example/login/mt";

    /**
     * Holds the same text as loginUrl but is a separate constant, so editing one leaves the other
     * unchanged.
     */
    public static final String altLoginUrl = "http://desktop.salonpro.example/login/mt";

    public static final String empGetUrl = "http://desktop.salonpro.example/emp/get/mt";

    public static final String searchEmpUrl = "http://desktop.salonpro.example/search/emp/mt";

    public static final String addEmpUrl = "http://desktop.salonpro.example/add/emp/mt";

    public static final String empLeaveUrl = "http://desktop.salonpro.example//emp/Leave/mt";

    public static final String updateEmpUrl = "http://desktop.salonpro.example/update/emp/mt";

    public static final String getEmpDetailUrl = "http://desktop.salonpro.example/get/empDetail/mt";

    /**
     * The auth endpoints follow an auth/<name>/get pattern, with the action at the end of the path
     * instead of at the start as in the "/mt" group.
     */
    public static final String sysAuthUrl = "http://desktop.salonpro.example/auth/sysauth/get";


    public static final String userAuthUrl = "http://desktop.salonpro.example/auth/userauth/get";

    public static final String shopAuthUrl = "http://desktop.salonpro.example/auth/shopauth/get";

    /**
     * The leaguer endpoints likewise end with their action (add or get) after the resource name.
     */
    public static final String addRecardTempletUrl = "http://desktop.salonpro.example/leaguer/recardtemplet/add";

    public static final String addGiftTicketTempletUrl = "http://desktop.salonpro.example/leaguer/gifttickettemplet/add";

    public static final String getLeaguerExUrl = "http://desktop.salonpro.example/leaguer/leaguerex/get";

    public static final String getLeaguerExByIdUrl = "http://desktop.salonpro.example/leaguer/leaguerexbyid/get";

    /**
     * The same address also appears as leaguerByMobileUrl and memberByMobileUrl, so moving this
     * endpoint means editing all three constants.
     */
    public static final String getLeaguerExByMobileUrl = "http://desktop.salonpro.example/leaguer/leaguerexbyMobile/get";

    public static final String getRecardTempletExUrl = "http://desktop.salonpro.example/leaguer/recardtempletex/get";

    public static final String getGiftTicketTempletExUrl = "http://desktop.salonpro.example/leaguer/gifttickettempletex/get";

    public static final String getShopProjListUrl = "http://desktop.salonpro.example/get/shopProjList/mt";

    public static final String getShopGoodListUrl = "http://desktop.salonpro.example/get/shopGoodList/mt";

    public static final String getShopProjByIdUrl = "http://desktop.salonpro.example/get/shopProjById/mt";

    public static final String updateShopProjUrl = "http://desktop.salonpro.example/update/ShopProj/mt";

    public static final String uploadShopProjImgUrl = "http://desktop.salonpro.example/upload/ShopProjImg/mt";

    public static final String getShopGoodByIdUrl = "http://desktop.salonpro.example/get/ShopGoodById/mt";

    public static final String updateShopGoodUrl = "http://desktop.salonpro.example/update/ShopGood/mt";

    public static final String addShopProjUrl = "http://desktop.salonpro.example/add/shopProj/mt";

    public static final String addShopGoodUrl = "http://desktop.salonpro.example/add/shopGood/mt";

    /**
     * 获取项目类别列表（项目）
     */
    public static final String getShopProjTypeListUrl = "http://desktop.salonpro.example/get/ShopProjTypeList/mt";
    /**
     * getShopGoodTypeListUrl, the type-list constant above it and the matching constants further
     * down (projTypeListUrl, goodTypeListUrl, shopProjTypesUrl) repeat two addresses as separate
     * literals, so all copies have to be edited together.
     */
    public static final String addShopGoodTypeUrl = "http://desktop.salonpro.example/add/shopGoodType/mt";
    public static final String getShopGoodTypeListUrl = "http://desktop.salonpro.example/get/ShopGoodTypeList/mt";

    public static final String getApptListUrl = "http://desktop.salonpro.example/get/apptList/mt";

    public static final String addAppointUrl = "http://desktop.salonpro.example/add/appoint/mt";

    public static final String updateApptStatusUrl = "http://desktop.salonpro.example/update/apptStatus/mt";
    public static final String addShopOrderUrl = "http://desktop.salonpro.example/add/shopOrder/mt";
    public static final String getApptDetailUrl = "http://desktop.salonpro.example/get/apptDetail/mt";


    public static final String projTypeListUrl = "http://desktop.salonpro.example/get/ShopProjTypeList/mt";
    public static final String getEmpJobsListUrl = "http://desktop.salonpro.example/get/empjobsList/mt";
    public static final String goodTypeListUrl = "http://desktop.salonpro.example/get/ShopGoodTypeList/mt";

    public static final String shopProjTypesUrl = "http://desktop.salonpro.example/get/ShopProjTypeList/mt";
    public static final String getEmpTemUrl = "http://desktop.salonpro.example/get/empTem/mt";

    /**
     * Same text as empAcceptUrl below; each is its own literal.
     */
    public static final String acceptEmpUrl = "http://desktop.salonpro.example/accept/emp/mt";

    public static final String getOrderServiceUrl = "http://desktop.salonpro.example/get/orderService/mt";
    public static final String getShopOrderListUrl = "http://desktop.salonpro.example/get/shopOrderList/mt";
    public static final String getShopOrderDetailUrl = "http://desktop.salonpro.example/get/ShopOrderDetail/mt";
    public static final String updateShopOrderUrl = "http://desktop.salonpro.example/update/ShopOrder/mt";
    public static final String updateShopOrderStatusUrl = "http://desktop.salonpro.example/update/ShopOrderStatus/mt";
    public static final String addMemberUrl = "http://desktop.salonpro.example/leaguer/member/add";
    public static final String updateMemberUrl = "http://desktop.salonpro.example/leaguer/member/update";
    public static final String leaguerByMobileUrl = "http://desktop.salonpro.example/leaguer/leaguerexbyMobile/get";
    public static final String payOrderUrl = "http://desktop.salonpro.example/pay/Order/mt";
    public static final String buyCardUrl = "http://desktop.salonpro.example/leaguer/buycard/add";
    public static final String rechargeCreditPayByCardUrl = "http://desktop.salonpro.example/leaguer/rechargecreditpaybycard/add";
    public static final String rechargeCreditPayUrl = "http://desktop.salonpro.example/leaguer/rechargecreditpay/add";
    public static final String getLeaguerExBySerialUrl = "http://desktop.salonpro.example/leaguer/leaguerexbySerial/get";
    public static final String getCardRecordListUrl = "http://desktop.salonpro.example/leaguer/cardrecordlist/get";
    public static final String addCardRechargeUrl = "http://desktop.salonpro.example/leaguer/cardrecharge/add";
    public static final String memberByMobileUrl = "http://desktop.salonpro.example/leaguer/leaguerexbyMobile/get";
    public static final String getEmpApptDateUrl = "http://desktop.salonpro.example/get/empApptDate/mt";
    public static final String getEmpOrShopApptDateUrl = "http://desktop.salonpro.example/get/empOrShopApptDate/mt";
    /**
     * Both feedback addresses end in "?", so query parameters are appended directly as name=value
     * pairs joined by "&", with no extra "?".
     */
    public static final String feedbackReplyUrl = "http://api.salonbook.example/message/feedback/reply?";
    public static final String feedbackGetUrl = "http://api.salonbook.example/message/feedback/get?";

    public static final String getShopProjDedUrl = "http://desktop.salonpro.example/get/ShopProjDed/mt";
    public static final String getSignEmpInfoUrl = "http://desktop.salonpro.example/get/signEmpInfo/mt";

    public static final String updateApptUrl = "http://desktop.salonpro.example/update/appt/mt";
    /**
     * This one sits on the api host, not the desktop host its neighbours use.
     */
    public static final String imageUploadTokenUrl = "http://api.salonbook.example/message/image/uploadtoken";
    public static final String getImgUrlInfoUrl = "http://desktop.salonpro.example/get/imgUrlInfo/mt";
    public static final String getCardRechargeListUrl = "http://desktop.salonpro.example/leaguer/cardrechargelist/get";
    public static final String getCardConsumeRecordExByIdUrl = "http://desktop.salonpro.example/leaguer/cardconsumerecordexbyid/get";

    public static final String uploadShopGoodImgUrl = "http://desktop.salonpro.example/upload/ShopGoodImg/mt";
    /**
     * Points at yet another host, separate from both the desktop and api hosts.
     */
    public static final String addReportUrl = "http://m.salonpro.example/report/add";
    public static final String getShopJobUrl = "http://desktop.salonpro.example/auth/shopjob/get";
    public static final String getShopJobAuthTreeUrl = "http://desktop.salonpro.example/auth/shopjobauthtree/get";
    public static final String rebindShopJobAuthUrl = "http://desktop.salonpro.example/auth/shopjobauth/rebind";
    public static final String empAcceptUrl = "http://desktop.salonpro.example/accept/emp/mt";
    public static final String syncLoginUrl = "http://desktop.salonpro.example/sync/login";

    /**
     * The statistical endpoints come in pairs: the "forhtml" variants sit beside list or plain
     * variants of the same summary under separate paths.
     */
    public static final String salesSummaryHtmlUrl = "http://desktop.salonpro.example/statistical/salessummaryforhtml/get";
    public static final String serviceSalesSummaryHtmlUrl = "http://desktop.salonpro.example/statistical/servicesalesexsummarylistforhtml/get";
    public static final String serviceSalesSummaryListUrl = "http://desktop.salonpro.example/statistical/servicesalesexsummarylist/get";
    public static final String productSalesSummaryHtmlUrl = "http://desktop.salonpro.example/statistical/productsalesexsummarylistforhtml/get";
    public static final String productSalesSummaryListUrl = "http://desktop.salonpro.example/statistical/productsalesexsummarylist/get";
    public static final String empSalesSummaryHtmlUrl = "http://desktop.salonpro.example/statistical/empsalesexsummarylistforhtml/get";
    public static final String empSalesSummaryUrl = "http://desktop.salonpro.example/statistical/empsalessummary/get";
    public static final String serviceSummaryEmpDetailUrl = "http://desktop.salonpro.example/statistical/servicesummaryempdetail/get";

    /**
     * These prefixes all end in a slash, so the path appended to them should not start with one.
     * Example: userApiUrl + "desktop/login" gives exactly the text of userLoginUrl.
     */
    public static final String apiBaseUrl = "http://api.salonbook.example/";
    public static final String userApiUrl = "http://api.salonbook.example/user/";
    public static final String reserveApiUrl = "http://api.salonbook.example/reserve/";
    public static final String customerApiUrl = "http://api.salonbook.example/customer/";
    public static final String deviceMessageUrl = "http://api.salonbook.example/message/device";
    /**
     * Has three placeholders, filled in order after push/, app/ and token/. For example,
     * String.format(pushTokenUrlFormat, "a", "b", "c") ends in "/push/a/app/b/token/c". Passing
     * fewer than three arguments throws MissingFormatArgumentException.
     */
    public static final String pushTokenUrlFormat = "http://api.salonbook.example/message/push/%s/app/%s/token/%s";

    /**
     * 统计
     */
    public static final String analyticsLogUrl = "http://api.salonbook.example/analytics/log";//统计接口地址

    /**
     * Ends in "shopSerial=", so the serial is concatenated straight on. A value that may contain
     * reserved URL characters has to be percent-encoded first.
     */
    public static final String shopSaleroomUrl = "http://m.salonbook.example/html/desktop/shopSaleroom.html?shopSerial=";

    public static final String registPhoneAuthUrl = "http://desktop.salonpro.example/regist/phoneAuth/mt";

    public static final String registShopPhoneAuthUrl = "http://desktop.salonpro.example/regist/phoneAuth/shop/mt";

    public static final String checkPhoneAuthUrl = "http://desktop.salonpro.example/regist/checkPhone/Auth";

    public static final String pwdSmsUrl = "http://desktop.salonpro.example/user/pwdSms/mt";

    public static final String activateUrl = "http://api.salonbook.example/user/desktop/activate";

    /**
     * The trailing 2 is written literally and equals OperatorType.operatorTypeCode, but it is not
     * built from that field, so changing the field leaves this address as it is.
     */
    public static final String shopAcceptUrl = "http://api.salonbook.example/user/desktop/shop/accept/2";

    public static final String regUrl = "http://api.salonbook.example/user/desktop/reg";

    public static final String userLoginUrl = "http://api.salonbook.example/user/desktop/login";

    public static final String forgetPwdUrl = "http://api.salonbook.example/user/desktop/forgetpwd";

    public static final String resetPasswordUrl = "http://api.salonbook.example/user/desktop/reset/password";

    public static final String sendSmsUrl = "http://api.salonbook.example/message/sendSms";

    public static final String checkCodeUrl = "http://api.salonbook.example/user/desktop/checkcode";

    /**
     * The placeholder sits in the path before the fixed "?sync=1" query. For example,
     * String.format(shopSyncUrlFormat, "42") ends in "/shop/e/42?sync=1", so the inserted value
     * must not carry its own query string.
     */
    public static final String shopSyncUrlFormat = "http://api.salonbook.example/shop/e/%s?sync=1";

    public static final String getShopUrlFormat = "http://api.salonbook.example/shop/get/%s";

    /**
     * In both shop entries the single placeholder sits mid-path, between shop/ and the action
     * name.
     */
    public static final String getShopSetInfoUrlFormat = "http://api.salonbook.example/shop/%s/getShopSetInfo";
    public static final String saveShopInfoUrlFormat = "http://api.salonbook.example/shop/%s/saveShopInfo";

    /**
     * Each of these trend, count and analyse formats takes one value. Only reserveTrendUrlFormat
     * and shopHourAnalyseUrlFormat have "desktop/" before the placeholder.
     */
    public static final String reserveTrendUrlFormat = "http://api.salonbook.example/reserve/desktop/%s/reserve/trend/get";

    public static final String businessTrendUrlFormat = "http://api.salonbook.example/reserve/%s/bussiness/trend/get";

    public static final String monthCountUrlFormat = "http://api.salonbook.example/reserve/%s/month/count/get";

    public static final String shopHourAnalyseUrlFormat = "http://api.salonbook.example/reserve/desktop/%s/shop/hour/analyse/get";
    /**
     * Unlike the Format entries, empRankingUrl and waitAcceptedUrl have no placeholder, so no
     * value is inserted into their paths.
     */
    public static final String empRankingUrl = "http://api.salonbook.example/reserve/desktop/emp/ranking/get";

    public static final String waitAcceptedUrl = "http://api.salonbook.example/reserve/desktop/wait/accepted/get";

}
