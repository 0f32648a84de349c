/*
 * Cancels the toast shared through ToastUtil when the Handler runs this posted task.
 */
package app.util;

final class ToastCanceller implements Runnable {
	@Override
	public void run() {
		ToastUtil.toast.cancel();
	}
}
