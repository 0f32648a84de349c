/*
 * Central set of HTTP endpoint strings for the booking, customer, staff, shop and order back ends.
 * Some are complete addresses, some are prefixes ending in "/", and some are templates with %s
 * slots. Because they are public static final Strings, they are compile-time constants and are
 * copied into the classes that use them, so a caller must be rebuilt to see a change.
 */
package app.util;

/**
 * Templates are filled with String.format, and the arguments go into the %s slots in order.
 * RESERVE_DATE_URL, CUSTOMER_CONSUME_BY_SHOP_URL, SHOP_PAGE_URL and SYNC_EMPLOYEE_COUNT_URL take
 * two arguments, and the other templates take one. For example, String.format(EMPLOYEE_GET_URL,
 * "42") ends in "/employee/get/42". String.format does no URL encoding, so PENNY_SHAMPOO_CHECK_URL
 * puts its argument into the shopSerial query value exactly as given. PAY_TYPE_DEDUCTION_URL and
 * PAY_TYPE_DEDUCTION_LIST_URL hold the same string, so both names reach the same endpoint.
 */
public class UrlConstants {
	// 获取员工数量
	public static final String SHOP_EMPLOYEE_COUNT_URL = "http://api.salon-booking.example/reserve/desktop/shop/emp/count/get";

	// 添加预约
	public static final String ADD_RESERVE_URL = "http://api.salon-booking.example/reserve/desktop/add/reserve";

	// 获取预约标签
	public static final String RESERVE_TAG_URL = "http://api.salon-booking.example/reserve/tag/s/1/d/-1";

	// 获取预约列表
	public static final String RESERVE_DATE_URL = "http://api.salon-booking.example/reserve/date/s/%s/d/%s";

	// 获取预约列表
	public static final String RESERVE_GET_URL = "http://api.salon-booking.example/reserve/desktop/reserve/get";
	// 根据店铺查询预约信息
	public static final String SHOP_RESERVE_GET_URL = "http://api.salon-booking.example/reserve/desktop/%s/reserve/get";

	// 批准预约
	public static final String ACCEPT_RESERVE_URL = "http://api.salon-booking.example/reserve/accept";

	// 取消预约
	public static final String CANCEL_RESERVE_URL = "http://api.salon-booking.example/reserve/cancel";

	// 更新预约
	public static final String UPDATE_RESERVE_URL = "http://api.salon-booking.example/reserve/desktop/reserve/update";

	// 添加消费
	public static final String ADD_CONSUME_URL = "http://api.salon-booking.example/reserve/consume/add";

	// 会员预约历史
	public static final String CUSTOMER_RESERVE_GET_URL = "http://api.salon-booking.example/reserve/customer/resere/get";

	// 会员消费历史
	public static final String CUSTOMER_CONSUME_GET_URL = "http://api.salon-booking.example/reserve/customer/consume/get";

	// 更新顾客到店状态
	public static final String UPDATE_VISIT_STATUS_URL = "http://api.salon-booking.example/reserve/consume/visit/status/update";

	// 会员消费历史
	public static final String CUSTOMER_CONSUME_BY_SHOP_URL = "http://api.salon-booking.example/reserve/%s/%s/customer/consume/get";

	// 会员预约数量
	public static final String CUSTOMER_RESERVE_COUNT_URL = "http://api.salon-booking.example/reserve/customer/resere/count/get";

	// 更新消费
	public static final String UPDATE_CONSUME_URL = "http://api.salon-booking.example/reserve/consume/update";

	// 获取会员列表
	public static final String QUERY_CUSTOMER_URL = "http://api.salon-booking.example/customer/customer/query";

	// 更新会员信息
	public static final String UPDATE_CUSTOMER_URL = "http://api.salon-booking.example/customer/customer/update";

	// 会员数量
	public static final String QUERY_CUSTOMER_COUNT_URL = "http://api.salon-booking.example/customer/customer/count/query";

	// 经理工作
	public static final String MANAGER_WORK_URL = "http://api.salon-booking.example/designer/manager/%s/work";

	// 员工业绩
	public static final String STAFF_PRODUCTION_URL = "http://api.salon-booking.example/designer/shop/%s/work/getStaffProduction";

	// 获取设计师店铺信息
	public static final String DESIGNER_SHOP_URL = "http://api.salon-booking.example/designer/shop/%s/get";

	// 基础地址
	public static final String CUSTOMER_BASE_URL = "http://api.salon-booking.example/customer/";

	// 基础地址
	public static final String USER_BASE_URL = "http://api.salon-booking.example/user/";

	// 待批准店铺
	public static final String SHOP_ACCEPT_LIST_URL = "http://api.salon-booking.example/user/desktop/shop/%s/accept/0/get";

	// 获取店铺
	public static final String SHOP_PAGE_URL = "http://api.salon-booking.example/user/desktop/shop/%s/get/p/%s";

	// 获取离职员工列表
	public static final String SHOP_LEAVE_LIST_URL = "http://api.salon-booking.example/user/desktop/shop/%s/employee/leave/list/get";

	// 获取员工离职信息
	public static final String EMPLOYEE_LEAVE_URL = "http://api.salon-booking.example/user/desktop/employee/%s/leave/get";

	// 获取员工信息
	public static final String EMPLOYEE_GET_URL = "http://api.salon-booking.example/user/desktop/employee/get/%s";

	// 添加员工
	public static final String ADD_EMPLOYEE_URL = "http://api.salon-booking.example/user/desktop/employee/add";

	// 修改员工
	public static final String EDIT_EMPLOYEE_URL = "http://api.salon-booking.example/user/desktop/employee/edit";

	// 员工离职
	public static final String EMPLOYEE_LEAVE_ACTION_URL = "http://api.salon-booking.example/user/desktop/employee/%s/leave";

	// 批准店铺
	public static final String ACCEPT_SHOP_URL = "http://api.salon-booking.example/user/desktop/shop/accept/%s";

	// 获取店铺经理
	public static final String SHOP_MANAGER_URL = "http://api.salon-booking.example/user/desktop/shop/%s/manager/get";

	// 同步员工数量
	public static final String SYNC_EMPLOYEE_COUNT_URL = "http://desktop.order-desk.example/sync/shop/%s/employee/%s/count/get";

	// 商品列表
	public static final String ORDER_GOOD_LIST_URL = "http://desktop.order-desk.example/get/orderGoodList/mt";

	// 项目列表
	public static final String ORDER_PROJECT_LIST_URL = "http://desktop.order-desk.example/get/orderProjList/mt";

	// 添加订单
	public static final String ADD_SHOP_ORDER_URL = "http://desktop.order-desk.example/newAdd/shopOrder/mt";

	// 支付订单
	public static final String PAY_ORDER_URL = "http://desktop.order-desk.example/newPay/Order/mt";

	// 支付类型
	public static final String PAY_TYPE_DEDUCTION_URL = "http://desktop.order-desk.example/get/payTypeDed/mt";

	// 获取历史订单列表
	public static final String OLD_SHOP_ORDER_LIST_URL = "http://desktop.order-desk.example/get/OldShopOrderList/mt";

	// 更新订单
	public static final String UPDATE_SHOP_ORDER_URL = "http://desktop.order-desk.example/newUpdate/ShopOrder/mt";

	// 检查订单
	public static final String CHECK_ORDER_URL = "http://desktop.order-desk.example/checkOrder/mt";

	// 支付类型折扣列表
	public static final String PAY_TYPE_DEDUCTION_LIST_URL = "http://desktop.order-desk.example/get/payTypeDed/mt";

	// 更新支付类型折扣
	public static final String UPDATE_PAY_TYPE_DEDUCTION_URL = "http://desktop.order-desk.example/update/payTypeDed/mt";

	// 更新刷卡模板
	public static final String UPDATE_RECARD_TEMPLATE_URL = "http://desktop.order-desk.example/leaguer/recardtemplet/update";

	// 注销刷卡模板
	public static final String LOGOFF_RECARD_TEMPLATE_URL = "http://desktop.order-desk.example/leaguer/recardtemplet/logoff";

	// 洗头活动店铺核对页
	public static final String PENNY_SHAMPOO_CHECK_URL = "http://m.salon-booking.example/html/activity/pennyShampooCheck/index.html?shopSerial=%s";
	
	// 预约地址
	public static final String RESERVE_BASE_URL = "http://api.salon-booking.example/reserve/";

}
