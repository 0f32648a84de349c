package hq.memFloat.service;

/**
 * The screen edge DemonsService snaps its icon to.
 */
enum Direction {
	laft, right
}
