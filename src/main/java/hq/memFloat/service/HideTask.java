package hq.memFloat.service;

/**
 * Posted after the icon is shown or let go: moves it back against the edge it was left on.
 */
class HideTask implements Runnable {
	private final DemonsService service;

	HideTask(DemonsService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.snapToSide(service.side);
	}
}
