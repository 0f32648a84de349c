package app.bean;

/**
 * 注册类型: sent as UserTO.regType when a shop is registered, claimed or appealed.
 */
public enum RegTypeEnum {

	REGSHOP(1), // 注册门店
	BINDSHOP(2), // 认领门店
	COMPLAINSHOP(3); // 申诉门店

	private final Integer value;

	RegTypeEnum(Integer value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}
}
