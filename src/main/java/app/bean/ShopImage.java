/*
 * Serializable record of one shop picture, holding an index string and an image URL, each with a
 * getter and setter.
 */
package app.bean;

import java.io.Serializable;

/**
 * 门店图片
 */
public class ShopImage implements Serializable {

	private String index;
	private String url;

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
