package hq.memFloat.service;

/**
 * Checks once a second whether the app is back in the foreground; once it is, the floating icon
 * (the way back into the app) is stopped. Ends when the service is destroyed.
 */
class MonitorThread extends Thread {
	private final FloatService service;

	MonitorThread(FloatService service) {
		this.service = service;
	}

	@Override
	public void run() {
		while (!service.stopped) {
			try {
				Thread.sleep(service.delayMillis);
			} catch (InterruptedException e) {
				return;
			}
			if (!service.stopped && service.isAppInForeground()) {
				service.stopFloat();
				return;
			}
		}
	}
}
