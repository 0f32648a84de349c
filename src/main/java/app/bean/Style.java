/*
 * Serializable style option pairing an int index with its display text, set through the
 * two-argument constructor and then only read.
 */
package app.bean;

import java.io.Serializable;

/**
 * 顾客风格选项
 */
public class Style implements Serializable {

	private int index;
	private String value;

	public Style() {
	}

	public Style(int index, String value) {
		this.index = index;
		this.value = value;
	}

	public int getIndex() {
		return index;
	}

	public String getValue() {
		return value;
	}
}
