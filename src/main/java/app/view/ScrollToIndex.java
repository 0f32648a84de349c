/*
 * Scrolls a WheelHolder's wheel to initialY minus a pixel offset, then stores index plus the
 * wheel's own offset as the selection. The callback fires last so it sees the new index; index 2
 * with wheel offset 1 selects 3.
 */
package app.view;

class ScrollToIndex implements Runnable{
		
		final WheelHolder owner;
		final int offset;
		final int index;
		
		ScrollToIndex(WheelHolder owner, int offset, int index){
			this.owner = owner;
			this.offset = offset;
			this.index = index;
		}

		public void run() {
			owner.wheelView.smoothScrollTo(0, owner.wheelView.initialY - offset);
			owner.wheelView.selectedIndex = index + owner.wheelView.offset;
			owner.wheelView.onSelectedCallBack();
		}
		
		
	}
