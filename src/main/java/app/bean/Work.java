/*
 * Serializable work record holding its designer as a UserTO, the list of its images and a topic,
 * all read through getters only.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作品
 */
public class Work implements Serializable {

	private UserTO designer;
	private List<WorkImage> images;
	private String topic;

	public UserTO getDesigner() {
		return designer;
	}

	public List<WorkImage> getImages() {
		return images;
	}

	public String getTopic() {
		return topic;
	}
}
