/*
 * Setters return the RiseNumberTextView, so value calls can be chained before start(); setOnEnd
 * takes the end listener.
 */
package app.view;

public interface RiseNumberController
{

	RiseNumberTextView setFloatValue(float value);

	RiseNumberTextView setIntValue(int value);

	RiseNumberTextView setLongValue(long value);

	void start();

	void setOnEnd(RiseNumberTextView.OnEndListener onEndListener);

}
