/*
 * Models an ellipse with semi-axes a along X and b along the second axis, centred on (x, y), and
 * splits its outline into points spaced by length. getCircleLength estimates the perimeter by
 * stepwise summation. getAngles walks the outline to find where each equal share of that length
 * ends, and getPoints turns those angles into coordinates.
 */
package com.lanrobex.office.powerpoint.view.opengl;

class Oval {
	private double a;
	private double b;
	private double x;
	private double y;

	final double PI = 3.141592653589793;

	/** dblA是沿X轴的轴长 */
	public Oval(double dblA, double dblB, double dblX, double dblY) {
		a = dblA;
		b = dblB;
		x = dblX;
		y = dblY;
	}

	public double getA() {
		return a;
	}

	public double getB() {
		return b;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/**
	 * 根据角度计算弧长
	 */
	public double getArkLength(double start, double end, double step) {
		double re = 0;
		double sign = 1;
		// Adds r·step (in radians) for each degree value s from start up to end, where r =
		// sqrt(a²cos²s + b²sin²s); an empty range returns 0.
		while (start < end) {
			double s = start * PI / 180;
			double r = Math.sqrt(a * a * Math.cos(s) * Math.cos(s) + b * b
					* Math.sin(s) * Math.sin(s));
			re += r * step * PI / 180;

			start += step * sign;
		}

		return re;
	}

	/**
	 * 求椭圆周长
	 */
	public double getCircleLength() {
		double step = 0.05;
		double c1 = 4 * getArkLength(0, 90, step);
		double c2 = 2 * getArkLength(0, 180, step);
		double c3 = getArkLength(0, 360, step);
		// Averages four quarter sums, two half sums and one full sum; for a unit circle each is
		// close to 2π, so the result is about 6.283.
		return (c1 + c2 + c3) / 3;
	}

	/**
	 * 按周长均分椭圆，返回n个分割点的角度（度）
	 * 
	 * @param n
	 *            点个数
	 * @param start
	 *            开始角度
	 * @param step
	 *            角度步长
	 */
	public double[] getAngles(int n, double start, double step) {
		double curLen = 0;
		double[] ray = new double[n];
		double l = getCircleLength();
		int idx = 0;
		ray[idx] = start;
		double angle = start;
		
		double s;
		double r;
		for (double i = angle; i < 360 + angle; i += step) {
			s = i * PI / 180;
			r = Math.sqrt(a * a * Math.cos(s) * Math.cos(s) + b * b
					* Math.sin(s) * Math.sin(s));
			curLen += r * step * PI / 180;
			// Target length for the next point. With n = 10, point k is sought where the running
			// length reaches k tenths of the perimeter; ray[0] is start itself.
			double larkLen = l * (idx + 1) / (n );
			//效果有点粗糙
			if(Math.abs(curLen - larkLen) < 0.01){
				// A match within 0.01 is accepted only when it overshoots for even idx and
				// undershoots for odd idx; any entry never matched keeps its default of 0.
				if(idx % 2 == 0 && curLen > larkLen || idx % 2 == 1 && curLen < larkLen ){
					idx ++;
					ray[idx] = i;
					if (idx + 1 == n) {
						break;
					}
				}
			}
		}
		return ray;
	}

	public double[][] getPoints(int n, double start, double step) {
		double[][ ] ret = new double[n][2];
		double[] angles = getAngles(n, start, step);
		for(int i = 0 ; i < n ; ++i){
			// Angles are in degrees and are converted to radians for the parametric point.
			ret[i][0] = x + a * Math.cos((angles[i]) * PI / 180);
			ret[i][1] = y + b * Math.sin((angles[i]) * PI / 180);
		}		
		return ret;
	}
}
