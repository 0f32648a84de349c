/*
 * Turns a label into a whole-number string parsed from the text after its first comma, or from the
 * whole label when it has no comma.
 */
package app.view;

import app.util.DataUtils;

class ChartLabelFormatter implements b.b.b.e {
	final SubscribeChartView chartView;
	ChartLabelFormatter(SubscribeChartView _chartView) { chartView = _chartView; }

	@Override
	public String a(String label){
		return DataUtils.formatNoDecimal(Double.valueOf(label.substring(label.indexOf(",") + 1)));
	}
}
