/*
 * Read-only system notice made of id, title, content and url strings, with getters but no setters.
 */
package app.bean;

import java.io.Serializable;

/**
 * 系统公告
 */
public class Notice implements Serializable {

	private String id;
	private String title;
	private String content;
	private String url;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}
}
