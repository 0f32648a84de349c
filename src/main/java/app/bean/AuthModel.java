/*
 * Models a permission node as a tree: each AuthModel adds a list of child AuthModels and two
 * nullable Boolean flags to the fields inherited from AuthBean. Being Serializable, a node
 * serializes together with its whole subtree.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 模块(权限)实体类
 */
public class AuthModel extends AuthBean implements Serializable {
	private static final long serialVersionUID = 9064429208982364380L;

	/**
	 * Child nodes of the same type; toString prints them by calling each child's own toString in
	 * turn.
	 */
	private List<AuthModel> authModels;
	private Boolean leaf;

	private Boolean isHave;

	public AuthModel() {

	}

	public AuthModel(List<AuthModel> authModels, Boolean leaf, Boolean isHave) {
		super();
		this.authModels = authModels;
		this.leaf = leaf;
		this.isHave = isHave;
	}

	public List<AuthModel> getAuthModels() {
		return authModels;
	}

	public void setAuthModels(List<AuthModel> authModels) {
		this.authModels = authModels;
	}

	public Boolean getLeaf() {
		return leaf;
	}

	public void setLeaf(Boolean leaf) {
		this.leaf = leaf;
	}

	public Boolean getIsHave() {
		return isHave;
	}

	public void setIsHave(Boolean isHave) {
		this.isHave = isHave;
	}

	@Override
	public String toString() {
		// Appends the AuthBean string after this node's own fields, so every nested child also
		// prints its parent-class part.
		return "AuthModel [authModels=" + authModels + ", leaf=" + leaf + ", isHave=" + isHave + ", toString()="
				+ super.toString() + "]";
	}

}
