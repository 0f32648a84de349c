/*
 * Serializable work image that holds only a URL, read through its getter.
 */
package app.bean;

import java.io.Serializable;

/**
 * 作品图片
 */
public class WorkImage implements Serializable {

	private String url;

	public String getUrl() {
		return url;
	}
}
