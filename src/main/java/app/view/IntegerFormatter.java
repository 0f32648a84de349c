/*
 * Parses a numeric string and re-formats it with no decimals, so "12.7" becomes "13". A
 * non-numeric string makes Double.parseDouble throw NumberFormatException.
 */
package app.view;

import java.text.DecimalFormat;

class IntegerFormatter implements b.b.b.e {
		
		final BarChartView owner;
		
		IntegerFormatter(BarChartView owner){
			this.owner = owner;
		}
		
		@Override
		public String a(String val) {
			Double doubleVal = Double.parseDouble(val);
			DecimalFormat df = new DecimalFormat("#0"); 
			return df.format(doubleVal).toString();
		}
		
	}
