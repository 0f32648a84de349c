/*
 * Formats a Double with no decimal places for BarChartView. DecimalFormat rounds half-even, so 2.5
 * gives "2" and 3.5 gives "4".
 */
package app.view;

import java.text.DecimalFormat;

class DoubleFormatter implements b.b.b.d {
		
		final BarChartView owner;
		
		DoubleFormatter(BarChartView owner){
			this.owner = owner;
		}
		
		@Override
		public String a(Double val) {
			DecimalFormat df = new DecimalFormat("#0"); 
			return df.format(val).toString();
		}
		
	}
