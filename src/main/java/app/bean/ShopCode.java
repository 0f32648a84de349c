/*
 * Read-only shop category with an id and a name.
 */
package app.bean;

import java.io.Serializable;

/**
 * 门店分类
 */
public class ShopCode implements Serializable {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
