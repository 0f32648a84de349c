package hq.memFloat.service;

/**
 * Posted after the icon is shown or let go: moves it back against the edge it was left on.
 */
class FloatHideTask implements Runnable {
	private final FloatService service;

	FloatHideTask(FloatService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.snapToSide(service.side);
	}
}
