/*
 * Bundles a RechargeCardRecordBean with its RechargeCardConsumeRecordBean, the LeaguerBean, the
 * RechargeCardTempletBean, and lists of FinancialFlowBean and EmployeeInfoEx. It holds no logic:
 * each getter and setter reads or replaces one reference as given.
 */
package app.bean;

import java.util.List;

public class BuyReCardRecordBean {

	private RechargeCardRecordBean rechargeCardRecord;
	private RechargeCardConsumeRecordBean consumeRecordBean;
	private LeaguerBean leaguer;

	/**
	 * The accessor names follow this field's spelling, getRechargeCareTemplet and
	 * setRechargeCareTemplet.
	 */
	private RechargeCardTempletBean rechargeCareTemplet;

	public RechargeCardTempletBean getRechargeCareTemplet() {
		return rechargeCareTemplet;
	}

	public void setRechargeCareTemplet(RechargeCardTempletBean rechargeCareTemplet) {
		this.rechargeCareTemplet = rechargeCareTemplet;
	}

	public LeaguerBean getLeaguer() {
		return leaguer;
	}

	public void setLeaguer(LeaguerBean leaguer) {
		this.leaguer = leaguer;
	}

	public RechargeCardRecordBean getRechargeCardRecord() {
		return rechargeCardRecord;
	}

	public void setRechargeCardRecord(RechargeCardRecordBean rechargeCardRecord) {
		this.rechargeCardRecord = rechargeCardRecord;
	}

	public RechargeCardConsumeRecordBean getConsumeRecordBean() {
		return consumeRecordBean;
	}

	public void setConsumeRecordBean(RechargeCardConsumeRecordBean consumeRecordBean) {
		this.consumeRecordBean = consumeRecordBean;
	}

	public List<FinancialFlowBean> getFinancialFlowBeans() {
		return financialFlowBeans;
	}

	public void setFinancialFlowBeans(List<FinancialFlowBean> financialFlowBeans) {
		this.financialFlowBeans = financialFlowBeans;
	}

	public List<EmployeeInfoEx> getEmps() {
		return emps;
	}

	public void setEmps(List<EmployeeInfoEx> emps) {
		this.emps = emps;
	}

	/**
	 * Both list fields are declared here, after their accessors, which has no effect on behaviour;
	 * each stays null until its setter is called.
	 */
	private List<FinancialFlowBean> financialFlowBeans;
	private List<EmployeeInfoEx> emps;
}
