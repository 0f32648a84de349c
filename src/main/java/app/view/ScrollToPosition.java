/*
 * Same as ScrollToIndex but one item further down: the target y adds itemHeight and the selected
 * index adds one. With initialY 200, offset 50, itemHeight 40, position 2 and wheel offset 1, it
 * scrolls to 190 and selects 4.
 */
package app.view;

class ScrollToPosition implements Runnable{
		
		final WheelHolder owner;
		final int offset;
		final int position;
		
		ScrollToPosition(WheelHolder owner, int offset, int position){
			this.owner = owner;
			this.offset = offset;
			this.position = position;
		}

		public void run() {
			owner.wheelView.smoothScrollTo(0, owner.wheelView.initialY - offset + owner.wheelView.itemHeight);
			owner.wheelView.selectedIndex = position + owner.wheelView.offset + 1;
			owner.wheelView.onSelectedCallBack();
		}
		
		
	}
