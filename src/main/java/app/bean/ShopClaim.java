/*
 * Serializable request that bundles registration info with user shop info for a shop claim; the
 * two parts are set independently and either may be null.
 */
package app.bean;

import java.io.Serializable;

public class ShopClaim implements Serializable {
	
    private ReqRegisterInfo reqRegisterInfo;
	
    private UserShopInfo userShopInfo;

	public UserShopInfo getUserShopInfo() {
		return userShopInfo;
	}

	public void setUserShopInfo(UserShopInfo userShopInfo) {
		this.userShopInfo = userShopInfo;
	}

	public ReqRegisterInfo getReqRegisterInfo() {
		return reqRegisterInfo;
	}

	public void setReqRegisterInfo(ReqRegisterInfo reqRegisterInfo) {
		this.reqRegisterInfo = reqRegisterInfo;
	}
    
    

}
