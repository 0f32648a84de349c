/* Stand-in for the chart renderer's style constants (b.b.d.h): only the nested enums and constants the app code names. */
package b.b.d;

public class h {
	/** Slice label style. */
	public enum ab { HIDE, BROKENLINE }
	/** Vertical place of a line label. */
	public enum ag { MIDDLE }
	/** Axis tick style. */
	public enum e { TICKMARKS }
	/** Grid fill. */
	public enum f { FILL }
	/** Line shape. */
	public enum i { BEELINE }
	/** Dot shape. */
	public enum l { PRISMATIC, RECT, TRIANGLE, RING }
	/** Tooltip box shape. */
	public enum m_2 { CAPROUNDRECT }
	/** Label box shape. */
	public enum p { CAPRECT }
	/** Label line end. */
	public enum q { END }
	/** Inner fill extent. */
	public enum r { ALL }
	/** Line dash style. */
	public enum t { DOT, DASH }
	/** Place of a label in the donut. */
	public enum u { TOP, BOTTOM }
}
