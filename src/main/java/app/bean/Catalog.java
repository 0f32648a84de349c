/*
 * Serializable id and name pair, built empty or from both values, and read through getters only.
 */
package app.bean;

import java.io.Serializable;

/**
 * 门店行业类别
 */
public class Catalog implements Serializable {

	private String id;
	private String name;

	public Catalog() {
	}

	public Catalog(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
