/*
 * Plain holder for five public String account fields, set one by one or all at once through the
 * full constructor, and printed by toString.
 */
package app.bean;

public class AlipayAccount {

	public String busLicense;
	public String legalPerNo;
	public String name;
	public String no;
	public String openingBank;

	public AlipayAccount() {

	}
	/**
	 * Each argument is stored unchanged in the field of the same name, and nulls are accepted.
	 */
	public AlipayAccount(String busLicense, String legalPerNo, String name,
			String no, String openingBank) {
		super();
		this.busLicense = busLicense;
		this.legalPerNo = legalPerNo;
		this.name = name;
		this.no = no;
		this.openingBank = openingBank;
	}

	@Override
	public String toString() {
		return "AlipayAccount [busLicense=" + busLicense + ", legalPerNo="
				+ legalPerNo + ", name=" + name + ", no=" + no
				+ ", openingBank=" + openingBank + "]";
	}

}
