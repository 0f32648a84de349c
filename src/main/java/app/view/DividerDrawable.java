/*
 * Draws the two horizontal lines that bound a WheelView's selected area, at the two y values from
 * obtainSelectedAreaBorder, using the view's paint.
 */
package app.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable{
		
		final WheelView view;
		
		DividerDrawable(WheelView view){
			this.view = view;
		}

		@Override
		public void draw(Canvas canvas){
			// Each line spans from one sixth to five sixths of viewWidth; a width of 600 gives x
			// from 100 to 500.
			canvas.drawLine(view.viewWidth * 1 / 6, view.obtainSelectedAreaBorder()[0], view.viewWidth * 5 / 6, view.obtainSelectedAreaBorder()[0], view.paint);
			canvas.drawLine(view.viewWidth * 1 / 6, view.obtainSelectedAreaBorder()[1], view.viewWidth * 5 / 6, view.obtainSelectedAreaBorder()[1], view.paint);
		}

		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
		}

		@Override
		public int getOpacity() {
			return 0;
		}
		
	}
