/*
 * Carries device details (app version, device id, OS version and source) as write-only fields.
 * There are setters but no getters in this class.
 */
package app.bean;

import java.io.Serializable;

/**
 * 设备信息
 */
public class RecordBean implements Serializable {

	private String appVersion;
	private String deviceId;
	private String osversion;
	private String source;

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setOsversion(String osversion) {
		this.osversion = osversion;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
