/*
 * Extends RechargeCardTempletBean with totals for one template: a summed amount, a member count
 * and the member list. memberSum is not computed from leaguers, so the count and the list size can
 * differ.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

public class RechargeCardTempletExBean  extends RechargeCardTempletBean implements Serializable {
	
	private Double countSum;
	
	private Integer memberSum;
	
	private List<LeaguerBean> leaguers;

	public List<LeaguerBean> getLeaguers() {
		return leaguers;
	}

	public void setLeaguers(List<LeaguerBean> leaguers) {
		this.leaguers = leaguers;
	}

	public Integer getMemberSum() {
		return memberSum;
	}

	public void setMemberSum(Integer memberSum) {
		this.memberSum = memberSum;
	}

	public Double getCountSum() {
		return countSum;
	}

	public void setCountSum(Double countSum) {
		this.countSum = countSum;
	}
	
	
	
	


}
