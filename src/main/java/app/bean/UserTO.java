/*
 * Serializable transfer object for the signed-in user or one shop employee: ids and token, names,
 * sex, contact, salary, nested profession, booking info and shop, identity and licence images,
 * registration data and status flags. Profile fields shown on screens have both getters and
 * setters. The identity, image, registration-type and invite-code fields have only setters. The
 * ids, token, creation time and status flags have only getters. Boxed types let each number be
 * absent as null.
 */
package app.bean;

import java.io.Serializable;

/**
 * 用户/员工信息 (the signed-in user, or one employee of the shop).
 */
public class UserTO implements Serializable {

	private String id;
	/**
	 * The only field named with an underscore; its getter keeps the same spelling,
	 * getAccess_token.
	 */
	private String access_token;
	private String empSerial; // 员工序号
	private String empId; // 工号
	private String name; // 昵称
	private String realName;
	private Integer sex; // 1 男 2 女
	private String mobile;
	private String avatar;
	/**
	 * Boxed Double, so an absent salary stays null rather than 0.0.
	 */
	private Double salary;
	/**
	 * Profession and shop may be null; EmployeeSuccessListener tests both before reading their
	 * names.
	 */
	private Profession profession;
	private ReserveInfo reserveInfo;
	private Shop shop;
	private String idcard;
	private String idcardImage;
	private String businessImage;
	private Integer regType; // RegTypeEnum value
	private String inviteCode;
	/**
	 * Boxed Long with a getter only, null when not present.
	 */
	private Long createDate;
	private Integer adminStatus; // 1 店主
	private Integer activatedStatus; // 0 待审核
	private Integer resetStatus; // 1 须重置密码

	public String getId() {
		return id;
	}

	public String getAccess_token() {
		return access_token;
	}

	public String getEmpSerial() {
		return empSerial;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public Double getSalary() {
		return salary;
	}

	public void setSalary(Double salary) {
		this.salary = salary;
	}

	public Profession getProfession() {
		return profession;
	}

	public void setProfession(Profession profession) {
		this.profession = profession;
	}

	public ReserveInfo getReserveInfo() {
		return reserveInfo;
	}

	public void setReserveInfo(ReserveInfo reserveInfo) {
		this.reserveInfo = reserveInfo;
	}

	public Shop getShop() {
		return shop;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setIdcardImage(String idcardImage) {
		this.idcardImage = idcardImage;
	}

	public void setBusinessImage(String businessImage) {
		this.businessImage = businessImage;
	}

	public void setRegType(Integer regType) {
		this.regType = regType;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public Integer getAdminStatus() {
		return adminStatus;
	}

	public Integer getActivatedStatus() {
		return activatedStatus;
	}

	public Integer getResetStatus() {
		return resetStatus;
	}
}
