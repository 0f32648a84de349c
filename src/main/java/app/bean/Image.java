/*
 * Wraps one image URL string, which can be read through its getter only.
 */
package app.bean;

import java.io.Serializable;

/**
 * 图片
 */
public class Image implements Serializable {

	private String url;

	public String getUrl() {
		return url;
	}
}
