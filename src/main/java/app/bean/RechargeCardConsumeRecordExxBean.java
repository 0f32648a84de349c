/*
 * Extends RechargeCardConsumeRecordExBean with data tied to one consume record: the card it drew
 * on, the employees involved, its financial flow entries and the member. The lists are stored and
 * returned as the same instances, so edits made through the getters change this bean.
 */
package app.bean;

import java.util.List;

public class RechargeCardConsumeRecordExxBean extends RechargeCardConsumeRecordExBean{
	
	private RechargeCardRecordBean  card;
	
	private List<EmployeeInfoEx>    emps;
	
	private List<FinancialFlowBean> financialFlowBeans;
	
	private LeaguerBean leaguer;
	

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

	public RechargeCardRecordBean getCard() {
		return card;
	}

	public void setCard(RechargeCardRecordBean card) {
		this.card = card;
	}

	public LeaguerBean getLeaguer() {
		return leaguer;
	}

	public void setLeaguer(LeaguerBean leaguer) {
		this.leaguer = leaguer;
	}

	
	
	
	
	
	
	
}
