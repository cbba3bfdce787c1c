/*
 * Samples two ellipses into vertex rings of the same size. Each ellipse lies in the X-Z plane at
 * its centre's Y, and point i of the top ring pairs with point i of the bottom ring. The public
 * getVertex derives an angle step from each ellipse's radii and passes both to the private
 * overload, which uses Oval to split each outline by perimeter.
 */
package com.lanrobex.office.powerpoint.view.opengl;

/** 将两个椭圆分成相同份数 ，并按顺序返回分割的顶点坐标 */
public class DivideOval {
	private Vertex[][] getVertex(double topX, double topY, double topZ,
			double topA, double topB, double topStep, double bottomX,
			double bottomY, double bottomZ, double bottomA, double bottomB,
			double bottomStep) {
		final int n = 10;
		Vertex[][] re = new Vertex[2][n];
		double[][] ps;
		// When both radii are zero the ellipse collapses to its centre, so the ring is ten copies
		// of that point; n also fixes the ring size for real ellipses.
		if (topA == 0 && topB == 0) {

			ps = new double[n][2];
			for (int i = 0; i < n; i++) {
				ps[i][0] = topX;
				ps[i][1] = topZ;
			}

		} else {
			Oval oval = new Oval(topA, topB, topX, topZ);
			ps = oval.getPoints(n, 0.0, topStep);
		}
		re[0] = new Vertex[ps.length];
		for (int i = 0; i < ps.length; i++) {
			// The ellipse's second coordinate becomes Z, and the ring height comes from the
			// centre's Y.
			Vertex ve = new Vertex((float)ps[i][0],(float) topY,(float) ps[i][1]);
			re[0][i] = ve;
		}
		
		if (bottomA == 0 && bottomB == 0) {
			
			ps = new double[n][2];
			for (int i = 0; i < n; i++) {
				ps[i][0] = bottomX;
				ps[i][1] = bottomZ;
			}
			
		} else {
			Oval oval2 = new Oval(bottomA, bottomB, bottomX, bottomZ);
			ps = (oval2).getPoints(n, 0.0, bottomStep);
		}
		re[1] = new Vertex[ps.length];
		for (int i = 0; i < ps.length; i++) {
			Vertex ve = new Vertex((float)ps[i][0], (float)bottomY, (float)ps[i][1]);
			re[1][i] = ve;
		}

		return re;
	}
	
	/**
	 * 获取顶点坐标
	 * @param topCentre 顶圆中心
	 * @param topA 顶圆a半径
	 * @param topB 顶圆b半径
	 * @param bottomCentre 底圆中心
	 * @param bottomA 底圆a半径
	 * @param bottomB 底圆b半径
	 */
	public Vertex[][] getVertex(Vertex topCentre, double topA, double topB, Vertex bottomCentre, double bottomA, double bottomB) {
		return getVertex(topCentre.x, topCentre.y, topCentre.z, topA, topB, getStep(topA, topB),
				bottomCentre.x, bottomCentre.y, bottomCentre.z, bottomA, bottomB, getStep(bottomA, bottomB));
	}

	/** 按较大半径的数量级缩小步长 */
	private double getStep(double a, double b) {
		// Divides 0.05 by 10 for each decimal digit past the first in the larger radius, which
		// keeps each length increment in Oval well under its 0.01 match tolerance. A radius of 250
		// gives 0.0005; a radius of 5 keeps 0.05.
		if (a == 0 && b == 0)
			return 0.05;
		double maxSize = Math.max(a, b);
		int sizeCnt = 1;
		while (maxSize / 10 >= 1) {
			maxSize = maxSize / 10;
			sizeCnt *= 10;
		}

		return 0.05 / sizeCnt;

	}

}
