/*
 * Holds the same five public String fields as AlipayAccount, with the same empty and full
 * constructors, and a toString that labels its output CardAccount.
 */
package app.bean;

public class CardAccount {

	public String busLicense;
	public String legalPerNo;
	public String name;
	public String no;
	public String openingBank;

	public CardAccount() {

	}
	/**
	 * Every argument is stored unchanged, and nulls are accepted.
	 */
	public CardAccount(String busLicense, String legalPerNo, String name,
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
		return "CardAccount [busLicense=" + busLicense + ", legalPerNo="
				+ legalPerNo + ", name=" + name + ", no=" + no
				+ ", openingBank=" + openingBank + "]";
	}

}
