/*
 * Smooth-scrolls a WheelView down by step item heights; step 3 with itemHeight 40 scrolls to y
 * 120.
 */
package app.view;

class ScrollByStep implements Runnable{
		
		final WheelView view;
		final int step;
		
		ScrollByStep(WheelView view, int step){
			this.view = view;
			this.step = step;
		}
		
		public void run() {
			view.smoothScrollTo(0, step * view.itemHeight);
		}
		
	}
