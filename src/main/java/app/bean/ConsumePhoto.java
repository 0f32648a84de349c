/*
 * Serializable photo entry pairing a slot index, kept as a String, with its image URL, through
 * plain getters and setters.
 */
package app.bean;

import java.io.Serializable;

/**
 * 消费照片 (pIndex is the photo slot, "0" to "2").
 */
public class ConsumePhoto implements Serializable {

	private String pIndex;
	private String url;

	public String getpIndex() {
		return pIndex;
	}

	public void setpIndex(String pIndex) {
		this.pIndex = pIndex;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
