/*
 * Read-only bean for an employee's work, holding a topic string and its list of Image entries.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 员工作品
 */
public class EmployeeSeeProduct implements Serializable {

	private String topic;
	private List<Image> images;

	public String getTopic() {
		return topic;
	}

	public List<Image> getImages() {
		return images;
	}
}
