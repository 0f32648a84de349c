/*
 * Returns the text after a label's first comma, or the whole label when it has no comma.
 */
package app.view;

class PlainLabelFormatter implements b.b.b.e {
	final SimpleSplineChartView chartView;
	PlainLabelFormatter(SimpleSplineChartView _chartView) { chartView = _chartView; }

	@Override
	public String a(String label){
		return label.substring(label.indexOf(",") + 1);
	}
}
