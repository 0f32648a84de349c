package hq.memFloat.service;

/**
 * The screen edge FloatService snaps its icon to.
 */
enum Side {
	laft, right
}
