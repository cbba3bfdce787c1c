package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Five-point star with one point at top centre. hf and vf stretch it in units of 1/100000 so that
 * its side and bottom points reach the box edges.
 */
public class Star5 extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final String NAME_HF = "hf";
	public static final String NAME_VF = "vf";

	public static final double ADJ = 19098.0;
	public static final double HF = 105146.0;
	public static final double VF = 110557.0;

	private double adj = ADJ;
	private double hf = HF;
	private double vf = VF;
	private double yAdj;

	private double x1, y1, x2, y2, x3;
	private double x4;

	private double sx1, sy1, sx4, sy3, sx2, sx3, sy2;

	/**
	 * Constructs a Star5 shape using default values.
	 */
	public Star5() {
	}

	/**
	 * Constructs a Star5 shape with the given adjustment values.
	 *
	 * @param adj
	 *            Adjustment value for Star5 shape. Specifies how much pointed
	 *            the star is.
	 * @param hf
	 *            Horizontal scale factor of the star.
	 * @param vf
	 *            Vertical scale factor of the star.
	 */
	public Star5(double adj, double hf, double vf) {
		this();
		this.adj = adj;
		this.hf = hf;
		this.vf = vf;
	}

	/**
	 * This setup constructor uses a list of adjustment names and values. If an
	 * adjustment name is recognized it is assigned to the matching
	 * attribute.
	 *
	 * @param adjs
	 *            A collection of adjustment name/value pairs used to initialize
	 *            this object.
	 */
	public Star5(Map<String, Double> adjs) {
		// Missing keys or null values keep the defaults, and nothing is clamped here.
		this();
		Double value = null;

		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
		value = adjs.get(NAME_HF);
		if (value != null) {
			hf = value;
		}
		value = adjs.get(NAME_VF);
		if (value != null) {
			vf = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = new XYAdjustHandle(w / 2f, yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0f);
		xyah.setMaxY(50000f);

		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(1.62E07, w / 2f, 0f));

		// The sites are the five outer points, starting with the top one.
		sites.add(new ConnectionSite(1.08E07, x1, y1));

		sites.add(new ConnectionSite(5.4E06, x2, y2));

		sites.add(new ConnectionSite(5.4E06, x3, y2));

		sites.add(new ConnectionSite(0f, x4, y1));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate. The example sizes give 61, 38, 138, 76.
		return new Rectangle((int)sx1, (int)sy1, (int)sx4, (int)sy3);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		path = new CommonPath();

		// Ten vertices alternate outer and inner, running from the left arm over the top point.
		path.addCommand((new MoveToCommand(x1, y1)));
		path.addCommand((new LineToCommand(sx2, sy1)));
		path.addCommand((new LineToCommand(w/2f, 0f)));
		path.addCommand((new LineToCommand(sx3, sy1)));
		path.addCommand((new LineToCommand(x4, y1)));
		path.addCommand((new LineToCommand(sx4, sy2)));
		path.addCommand((new LineToCommand(x3, y2)));
		path.addCommand((new LineToCommand(w/2f, sy3)));
		path.addCommand((new LineToCommand(x2, y2)));
		path.addCommand((new LineToCommand(sx1, sy2)));
		path.addCommand((new CloseCommand()));

		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// >> geometry formula
		double a = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
		// With the default hf and w=200, swd2 = 105.146. Then dx1 = swd2 * cos 18 ≈ 100, so x1 ≈ 0
		// and x4 ≈ 200.
		double swd2 = w / 2f * hf / 100000f;
		double shd2 = h / 2f * vf / 100000f;
		// The vertical centre svc equals shd2, so the top point (svc - shd2) sits at y=0 and the
		// centre lies below h/2. With h=100, svc ≈ 55.28.
		double svc = h / 2f * vf / 100000f;

		// At 18 degree:
		double dx1 = swd2 * Math.cos(Math.toRadians(18f));
		double dy1 = shd2 * Math.sin(Math.toRadians(18f));
		// At 306 degree
		double dx2 = swd2 * Math.cos(Math.toRadians(306f));
		// sin 306 is negative, so y2 = svc - dy2 lands below the centre. With h=100 it comes to
		// about 100, the bottom edge.
		double dy2 = shd2 * Math.sin(Math.toRadians(306f));

		x1 = w / 2f + 0 - dx1;
		x2 = w / 2f + 0 - dx2;
		x3 = w / 2f + dx2 - 0;
		x4 = w / 2f + dx1 - 0;

		y1 = svc + 0 - dy1;
		y2 = svc + 0 - dy2;

		double iwd2 = swd2 * a / 50000;
		// Inner half-axes scale with a/50000. The default 19098 with w=200 and h=100 gives iwd2 ≈
		// 40.16 and ihd2 ≈ 21.11.
		double ihd2 = shd2 * a / 50000;

		// At 342 degree
		double sdx1 = iwd2 * Math.cos(Math.toRadians(342f));
		// sin 342 is negative too, so sy2 lies below the centre, about 61.8 in the example.
		double sdy2 = ihd2 * Math.sin(Math.toRadians(342f));
		// At 54 degree
		double sdx2 = iwd2 * Math.cos(Math.toRadians(54f));
		double sdy1 = ihd2 * Math.sin(Math.toRadians(54f));

		sx1 = w / 2f + 0 - sdx1;
		sx2 = w / 2f + 0 - sdx2;
		sx3 = w / 2f + sdx2 - 0;
		sx4 = w / 2f + sdx1 - 0;

		sy1 = svc + 0 - sdy1;
		sy2 = svc + 0 - sdy2;
		// The inner point straight below the centre. It serves as a path vertex and as the text
		// box's fourth value.
		sy3 = svc + ihd2 - 0;

		yAdj = svc + 0 - ihd2;
	}
}
