/*
 * Request body carrying a list of LeaguerBean members, which is set through its only setter.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员请求
 */
public class ReqLeaguer implements Serializable {

	private List<LeaguerBean> leaguers;

	public void setLeaguers(List<LeaguerBean> leaguers) {
		this.leaguers = leaguers;
	}
}
