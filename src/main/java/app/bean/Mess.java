/*
 * Read-only message bean with id, title, content, cover and url strings, each exposed by a getter
 * and none by a setter.
 */
package app.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class Mess implements Serializable {

	private String id;
	private String title;
	private String content;
	private String cover;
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

	public String getCover() {
		return cover;
	}

	public String getUrl() {
		return url;
	}
}
