/*
 * Translates other path notations into this package's path commands and prints a geometry as a
 * compact text path. Several static helpers map one input form (a quarter arc between two points,
 * a relative line, an arc given by a box and two points) to a command, with angles in 60000ths of
 * a degree. generateCustom updates a geometry to a size, then walks each path's commands in order,
 * carrying the current point from one command to the next. It scales and rounds the coordinates
 * and prints each arc as cubic beziers.
 */
package com.lanrobex.office.word.geometry;

import java.util.HashMap;
import java.util.Map;

/**
 * The compatibility translator of {@link Geometry}
 */
public abstract class GeometryCompat extends Geometry {

	/**
	 * Builds a quarter-ellipse arc from the last point to (x, y), with the radii taken from the
	 * two deltas; 5400000 is 90 degrees in these units.
	 */
	protected static ArcToCommand computeEllipicalQaudrant2ArcTo(
			boolean leftUp, double lastX, double lastY, double x, double y) {
		double wR = Math.abs(x - lastX);
		double hR = Math.abs(y - lastY);

		boolean addX = x > lastX;
		boolean addY = y > lastY;

		double stAng;
		double swAng;
		// When leftUp is true the arc starts at the top or bottom of its ellipse and so leaves the
		// last point horizontally; otherwise it starts at the left or right and leaves vertically.
		// Example: leftUp, (0,0) to (10,5) gives wR 10, hR 5, start 270 degrees, sweep +90, which
		// generateCustom draws with its centre at (0,5), ending at (10,5).
		if (leftUp) {
			if (addY) {
				stAng = 16200000d;
				if (addX) {
					swAng = 5400000d;
				} else {
					swAng = -5400000d;
				}
			} else {
				stAng = 5400000d;
				if (addX) {
					swAng = -5400000d;
				} else {
					swAng = 5400000d;
				}
			}
		} else {
			if (addX) {
				stAng = 10800000d;
				if (addY) {
					swAng = -5400000d;
				} else {
					swAng = 5400000d;
				}
			} else {
				stAng = 0d;
				if (addY) {
					swAng = 5400000d;
				} else {
					swAng = -5400000d;
				}
			}
		}

		return new ArcToCommand(wR, hR, stAng, swAng);
	}

	/**
	 * Return a {@link LineToCommand}.
	 */
	protected static LineToCommand computeRLineTo2LineTo(double lastX,
			double lastY, double x, double y) {

		// The offset is relative to the last point, so (3,4) after (10,10) becomes a line to
		// (13,14).
		return new LineToCommand(lastX + x, lastY + y);
	}

	/**
	 * Return a {@link ArcToCommand}.
	 */
	protected static ArcToCommand computeArcTo2ArcTo(boolean clockwise,
			double left, double top, double right, double bottom,

			double startX, double startY, double endX, double endY) {
		double width = right - left;
		double height = bottom - top;
		double wR = Math.abs(width / 2);
		double hR = Math.abs(height / 2);

		// Angles are the directions of the start and end points from the box centre, in degrees,
		// then moved from (-180, 180] into [0, 360).
		double sA = Math.atan2(startY - (top + height / 2), startX - (left + width / 2));
		sA = Math.toDegrees(sA);

		double eA = Math.atan2(endY - (top + height / 2), endX - (left + width / 2));
		eA = Math.toDegrees(eA);

		if (sA < 0) {
			sA += 360;
		}

		if (eA < 0) {
			eA += 360;
		}

		// A clockwise arc sweeps from sA toward larger angles, wrapping past 360: sA 350 and eA 10
		// give a sweep of 20.
		if (clockwise == true) {

			double s;
			if (eA < sA) {
				s = eA - sA + 360;
			} else {
				s = eA - sA;
			}

			return new ArcToCommand(wR, hR, sA * 60000, s * 60000);

		} else {

			// The counter-clockwise case records the same span as a positive sweep that starts at
			// eA: sA 10 and eA 350 give start 350 and sweep 20.
			double s;
			if (sA >= eA) {
				s = sA - eA;
			} else {
				s = (sA - eA) + 360;
			}

			// Both branches scale their angles to 60000ths of a degree.
			return new ArcToCommand(wR, hR, eA * 60000, s * 60000);
		}

	}

	/**
	 * Return a two elements array[L,M] to describe the point on the given
	 * element process the given angle.
	 * <ul>
	 * <li>L : The distance between this point and center point on the x-axis.
	 * <li>M : The distance between this point and center point on the y-axis.
	 * </ul>
	 * 
	 * @param wR
	 *            x-axis radius
	 * @param hR
	 *            y-radius
	 * @param angle
	 *            given angle in degree, unit.
	 * @return two elements array
	 */
	protected static double[] computeEllipseAngle(double wR, double hR,
			double angle) {

		// Lambda is the parametric angle of the ellipse point lying in the given direction.
		// Example: wR 2, hR 1, 45 degrees gives lambda atan(2), about 63.4 degrees, and L = M,
		// about 0.894, a point on the 45-degree line.
		double radian = Math.toRadians(angle);

		// compute lambda
		double lambda = Math.atan2(wR * Math.sin(radian), hR * Math.cos(radian));

		// compute L and M
		double L = wR * Math.cos(lambda);
		double M = hR * Math.sin(lambda);

		return new double[] { L, M };
	}

	/**
	 * Converts an arc given by its bounding box (l, t, r, b) and two points into a box-based arc
	 * command; sw chooses the clockwise direction on screen.
	 */
	protected static RectArcToCommand arcto(double l, double t, double r,
			double b, double x1, double y1, double x2, double y2, boolean sw) {

		double centreX = (l + r) / 2;
		double centreY = (t + b) / 2;
		x1 -= centreX;
		y1 -= centreY;
		x2 -= centreX;
		y2 -= centreY;
		double Alfa, Beta;
		// Alfa and Beta are the point angles with y flipped, so they grow counter-clockwise on
		// screen, in [0, 2*PI); a point straight above or below the centre is handled apart to
		// avoid dividing by zero.
		if (x1 > 0) {
			Alfa = Math.atan(-y1 / x1);
			if (Alfa < 0)
				Alfa += 2 * Math.PI;
		} else if (x1 == 0) {
			if (y1 > 0)
				Alfa = 1.5 * Math.PI;
			else
				Alfa = 0.5 * Math.PI;
		} else
			Alfa = Math.PI - Math.atan(-y1 / -x1);
		if (x2 > 0) {
			Beta = Math.atan(-y2 / x2);
			if (Beta < 0)
				Beta += 2 * Math.PI;
			// An end point on the positive x axis counts as 2*PI, not 0, so a sweep that ends
			// there is measured against 360 degrees.
			if (Beta == 0)
				Beta += 2 * Math.PI;
		} else if (x2 == 0) {
			if (y2 > 0)
				Beta = 1.5 * Math.PI;
			else
				Beta = 0.5 * Math.PI;
		} else
			Beta = Math.PI - Math.atan(-y2 / -x2);
		Alfa *= 180 / Math.PI;
		Beta *= 180 / Math.PI;
		double swAngle = 0;
		// The sweep is the gap between the two angles, taken the short or long way round by
		// direction. Example: sw true, start at the top (90) and end at the right (360) gives 360
		// - 270 = 90.
		if (Beta > Alfa) {
			if (sw == true)
				swAngle = 360 - (Beta - Alfa);
			else
				swAngle = Beta - Alfa;
		} else {
			if (sw == true)
				swAngle = Alfa - Beta;
			else
				swAngle = 360 - (Alfa - Beta);
		}
		// Flips the start back to clockwise screen degrees, so the example above becomes start 270
		// with sweep +90, and a false sw negates the sweep.
		Alfa = 360 - Alfa;
		if (!sw)
			swAngle = -swAngle;
		return new RectArcToCommand(l, t, r - l, b - t, Alfa * 60000,
				swAngle * 60000);
	}

	public static Map<String, Double> wr(double Alfa, double Beta) {

		Map<String, Double> argMap = new HashMap<String, Double>();

		Alfa *= Math.PI / 180;
		Beta *= Math.PI / 180;

		double x1 = Math.cos(Alfa);
		double y1 = Math.sin(Alfa);
		double x2 = Math.cos(Beta);
		double y2 = Math.sin(Beta);
		// Local Bounds
		double lBx1, lBy1, lBx2, lBy2;
		if (x1 >= 0) {
			if (y1 >= 0) {
				if (x2 >= 0) {
					if (y2 >= y1) {
						lBx1 = 0;
						lBy1 = 0;
						lBx2 = x1;
						lBy2 = y2;
					} else {
						lBx1 = -1;
						lBy1 = -1;
						lBx2 = y2 >= 0 ? 1 : Math.max(x1, x2);
						lBy2 = 1;
					}
				} else {
					lBx1 = y2 >= 0 ? x2 : -1;
					lBy1 = y2 >= 0 ? 0 : y2;
					lBx2 = x1;
					lBy2 = 1;
				}
			} else {
				if (x2 >= 0) {
					if (y2 >= y1) {
						lBx1 = 0;
						lBy1 = y1;
						lBx2 = y2 >= 0 ? 1 : x2;
						lBy2 = y2 >= 0 ? y2 : 0;
					} else {
						lBx1 = -1;
						lBy1 = -1;
						lBx2 = 1;
						lBy2 = 1;
					}
				} else {
					lBx1 = y2 >= 0 ? x2 : -1;
					lBy1 = Math.min(y1, y2);
					lBx2 = 1;
					lBy2 = 1;
				}
			}
		} else {
			if (y1 >= 0) {
				if (x2 >= 0) {
					lBx1 = -1;
					lBy1 = -1;
					lBx2 = y2 >= 0 ? 1 : x2;
					lBy2 = Math.max(y1, y2);
				} else {
					if (y2 <= y1) {
						lBx1 = y2 >= 0 ? x2 : -1;
						lBy1 = y2 >= 0 ? 0 : y2;
						lBx2 = 0;
						lBy2 = y1;
					} else {
						lBx1 = -1;
						lBy1 = -1;
						lBx2 = 1;
						lBy2 = 1;
					}
				}
			} else {
				if (x2 >= 0) {
					lBx1 = x1;
					lBy1 = -1;
					lBx2 = y2 >= 0 ? 1 : x2;
					lBy2 = y2 >= 0 ? y2 : 0;
				} else {
					if (y2 >= y1) {
						lBx1 = y2 >= 0 ? Math.min(x1, x2) : -1;
						lBy1 = -1;
						lBx2 = 1;
						lBy2 = 1;
					} else {
						lBx1 = x1;
						lBy1 = y2;
						lBx2 = 0;
						lBy2 = 0;
					}
				}
			}
		}

		// Scales the above Bounding box to adjust to Linear units and vertical
		// offsets
		double Bx1 = (lBx2 - lBx1) * 21600;
		double By1 = (lBy2 - lBy1) * 21600;
		double Bx2 = -lBx1 * 21600;
		double By2 = -lBy1 * 21600;
		// ObjectBounds
		double L1 = Bx2 - 21600;
		double T1 = By2 - 21600;
		double R1 = Bx2 + 21600;
		double W1 = By2 + 21600;
		// Start Point
		double X1 = Bx2 + x1 * 21600;
		double Y1 = By2 + y1 * 21600;
		// End Point
		double X2 = Bx2 + x2 * 21600;
		double Y2 = By2 + y2 * 21600;

		return argMap;

	}

	/**
	 * Converts the paths of a formula {@link Geometry} and prints them as a
	 * path string on standard output.
	 * <ul>
	 * <li>m - moveTo</li>
	 * <li>l - lineTo</li>
	 * <li>x - close</li>
	 * <li>qb - quadratic bezier</li>
	 * <li>c - cubic bezier</li>
	 * <li>ns - no stroke</li>
	 * <li>nf - no fill</li>
	 * <li>e - end of path</li>
	 * </ul>
	 * 
	 * @param width
	 *            [w].
	 * @param height
	 *            [h].
	 */
	public static void generateCustom(//
			double width, // 
			double height, //
			Geometry currGeom //
	) throws Exception {

		// The geometry must be updated to this size before its paths are read.
		currGeom.update(width, height);

		double x1, y1, x2, y2, x3, y3, lambda;

		for (CommonPath path : currGeom.getPaths()) {

			// Scales each path from its own coordinate space to the given size; a path without a
			// width or height keeps a scale of 1 on that axis.
			Double width_ = path.getWidth();
			Double height_ = path.getHeight();
			// scale from the path's coordinate space to the given size
			double pw = width_ == null ? 1d : width / width_.doubleValue();
			double ph = height_ == null ? 1d : height / height_.doubleValue();
			double curX = 0, curY = 0;

			for (Command cmd : path.getCommands()) {
				if (MoveToCommand.class.isInstance(cmd)) {
					MoveToCommand _c = MoveToCommand.class.cast(cmd);

					curX = _c.getX() * pw;
					curY = _c.getY() * ph;
					System.out.print("m" + Math.round(curX) + "," + Math.round(curY));

				} else if (LineToCommand.class.isInstance(cmd)) {
					LineToCommand _c = LineToCommand.class.cast(cmd);

					curX = _c.getX() * pw;
					curY = _c.getY() * ph;
					System.out.print("l" + Math.round(curX) + "," + Math.round(curY));

				} else if (CloseCommand.class.isInstance(cmd)) {

					// A close leaves no current point, since the next arc's centre is found from
					// this point.
					curX = Double.NaN;
					curY = Double.NaN;
					System.out.print("x");

				} else if (QuadBezToCommand.class.isInstance(cmd)) {
					QuadBezToCommand _c = QuadBezToCommand.class.cast(cmd);

					x1 = _c.getX1() * pw;
					y1 = _c.getY1() * ph;
					x2 = _c.getX2() * pw;
					y2 = _c.getY2() * ph;

					curX = x2;
					curY = y2;

					System.out.print("qb" + Math.round(x1) + "," + Math.round(y1) + ","
							+ Math.round(x2) + "," + Math.round(y2));

				} else if (CubicBezToCommand.class.isInstance(cmd)) {
					CubicBezToCommand _c = CubicBezToCommand.class.cast(cmd);

					x1 = _c.getX1() * pw;
					y1 = _c.getY1() * ph;
					x2 = _c.getX2() * pw;
					y2 = _c.getY2() * ph;
					x3 = _c.getX3() * pw;
					y3 = _c.getY3() * ph;

					curX = x3;
					curY = y3;

					System.out.print("c" + Math.round(x1) + "," + Math.round(y1) + ","
							+ Math.round(x2) + "," + Math.round(y2) + "," + Math.round(x3)
							+ "," + Math.round(y3));

				} else if (ArcToCommand.class.isInstance(cmd)) {
					ArcToCommand _c = ArcToCommand.class.cast(cmd);

					double hR = _c.gethR() * ph;
					double wR = _c.getwR() * pw;
					double start = _c.getStAng() / 60000;
					double sweep = _c.getSwAng() / 60000;
					// Angles arrive in 60000ths of a degree, and a zero sweep counts as clockwise.
					boolean sweepClockwise = sweep >= 0;

					double Alfa = Math.toRadians(start);
					double Beta = Math.toRadians(start + sweep);
					double sin_Alfa = Math.sin(Alfa);
					double cos_Alfa = Math.cos(Alfa);
					double sin_Betta = Math.sin(Beta);
					double cos_Betta = Math.cos(Beta);

					// correct the angles for unequal horizontal and vertical scaling
					if (pw != ph) {
						// Stretching x by pw and y by ph changes the visible direction of a point,
						// so both angles are recomputed in the stretched space.
						Alfa = Math.atan2(ph / pw * sin_Alfa, cos_Alfa);
						Beta = Math.atan2(ph / pw * sin_Betta, cos_Betta);
						sin_Alfa = Math.sin(Alfa);
						cos_Alfa = Math.cos(Alfa);
						sin_Betta = Math.sin(Beta);
						cos_Betta = Math.cos(Beta);
					}
					// calculate center of ellipse
					lambda = Math.atan2(wR * sin_Alfa, hR * cos_Alfa);
					// The centre is the current point minus the ellipse point at the start's
					// parametric angle, so the arc begins exactly where the path currently is.
					double cX = curX - wR * Math.cos(lambda);
					double cY = curY - hR * Math.sin(lambda);

					// Arc Bounds <Local Bounds>
					double Alfa0 = Math.atan2(wR * sin_Alfa, hR * cos_Alfa);
					double Beta0 = Math.atan2(wR * sin_Betta, hR * cos_Betta);
					double T0 = Beta0 - Alfa0;

					// A clockwise sweep keeps T0 in [0, 2*PI), any other in [-2*PI, 0).
					if (sweepClockwise) {
						if (T0 < 0)
							T0 += 2 * Math.PI;
					} else {
						if (T0 >= 0)
							T0 -= 2 * Math.PI;
					}

					// divide large arc to serials
					int partCount = // partCount
					(int) (2 * Math.abs(T0) / Math.PI) + 1;

					// partial arc
					double T0_T = T0 / partCount;

					// Each part spans less than a quarter turn: a T0 of 3*PI/2 gives 4 parts of
					// 3*PI/8.
					for (int i = 0; i < partCount; i++) {

						// Arc points
						double Alfa1 = Alfa0 + i * T0_T;
						double Beta1 = Alfa0 + (i + 1) * T0_T;
						double Mid1 = (Alfa1 + Beta1) / 2;
						// Rotating by minus the part's middle angle places the part symmetrically
						// about the x axis before its control points are found.
						double T = -(Alfa1 + Beta1) / 2;
						double sin_Alfa1 = Math.sin(Alfa1);
						double cos_Alfa1 = Math.cos(Alfa1);
						double sin_Beta1 = Math.sin(Beta1);
						double cos_Beta1 = Math.cos(Beta1);
						double sin_Mid1 = Math.sin(Mid1);
						double cos_Mid1 = Math.cos(Mid1);
						double sin_T = Math.sin(T);
						double cos_T = Math.cos(T);

						// start, end and middle points of the part
						double s_x = wR * cos_T * cos_Alfa1 - hR * sin_T * sin_Alfa1;
						double s_y = wR * sin_T * cos_Alfa1 + hR * cos_T * sin_Alfa1;
						double L_x = wR * cos_T * cos_Beta1 - hR * sin_T * sin_Beta1;
						double L_y = wR * sin_T * cos_Beta1 + hR * cos_T * sin_Beta1;
			
						double M_x = wR * cos_T * cos_Mid1 - hR * sin_T * sin_Mid1;
						double M_y = wR * sin_T * cos_Mid1 + hR * cos_T * sin_Mid1;

						// tangents at the start and end points
						double ds_x = -wR * cos_T * sin_Alfa1 - hR * sin_T * cos_Alfa1;
						double ds_y = -wR * sin_T * sin_Alfa1 + hR * cos_T * cos_Alfa1;
						double de_x = -wR * cos_T * sin_Beta1 - hR * sin_T * cos_Beta1;
						double de_y = -wR * sin_T * sin_Beta1 + hR * cos_T * cos_Beta1;

						// compute the bezier control points
						double Cc_x = (8 * M_x - s_x - L_x) / 3;
						double Cc_y = (8 * M_y - s_y - L_y) / 3;
						// A cubic's point at t = 0.5 is (s + 3*m1 + 3*m2 + L)/8, so making it hit
						// the arc's middle point M requires m1 + m2 = Cc; m1 and m2 are then
						// solved to lie on the start and end tangent lines.
						double m_x2 = ((Cc_y - s_y - L_y) * de_x * ds_x + L_x * de_y * ds_x + (s_x - Cc_x) * ds_y * de_x)
							/ (de_y * ds_x - ds_y * de_x);
						double m_x1 = Cc_x - m_x2;
						double m_y1 = ds_y * (m_x1 - s_x) / ds_x + s_y;
						double m_y2 = Cc_y - m_y1;

						// rotate the points back
						double tmp = s_x;
						// Rotates every computed point back by the part's middle angle before the
						// centre is added.
						s_x = s_x * cos_T + s_y * sin_T;
						s_y = -tmp * sin_T + s_y * cos_T;
						tmp = m_x1;
						m_x1 = m_x1 * cos_T + m_y1 * sin_T;
						m_y1 = -tmp * sin_T + m_y1 * cos_T;
						tmp = m_x2;
						m_x2 = m_x2 * cos_T + m_y2 * sin_T;
						m_y2 = -tmp * sin_T + m_y2 * cos_T;
						tmp = L_x;
						L_x = L_x * cos_T + L_y * sin_T;
						L_y = -tmp * sin_T + L_y * cos_T;
						// The part's end becomes the current point, so the next part or command
						// continues from it.
						curX = L_x + cX;
						curY = L_y + cY;

						System.out.print("c" + Math.round(m_x1 + cX) + ","
								+ Math.round(m_y1 + cY) + "," + Math.round(m_x2 + cX)
								+ "," + Math.round(m_y2 + cY) + ","
								+ Math.round(L_x + cX) + "," + Math.round(L_y + cY));
					}

				} else {
					// Any command class not matched above stops the conversion, after earlier
					// output has already been printed.
					throw new IllegalStateException();
				}

			}

			if (path.isStroke() == false) {
				System.out.print("ns");
			}

			// Every fill other than Norm, the lightened and darkened ones included, is printed as
			// no fill.
			if (path.getFill() != CommonPath.Fill.Norm) {
				System.out.print("nf");
			}

			System.out.print("e");
		}

	}

}
