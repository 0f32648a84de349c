/*
 * Serializable request payload that submits a list of financial flow entries for one consume
 * record and one card, each named by its id. No field is checked, and the list is kept as the same
 * instance the caller passed in.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

public class ReqFinanciaFlowCommit implements Serializable {
	
	private String consumeId;
	
	private String cardId;
	
	private List<FinancialFlowBean> financialFlows;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	
	public String getConsumeId() {
		return consumeId;
	}

	public void setConsumeId(String consumeId) {
		this.consumeId = consumeId;
	}

	public List<FinancialFlowBean> getFinancialFlows() {
		return financialFlows;
	}

	public void setFinancialFlows(List<FinancialFlowBean> financialFlows) {
		this.financialFlows = financialFlows;
	}
	
	
	
}
