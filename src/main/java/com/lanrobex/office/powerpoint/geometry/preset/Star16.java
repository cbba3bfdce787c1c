/*
 * Builds a sixteen-point star as one closed 32-vertex path. It alternates outer vertices, on the
 * ellipse touching the middle of each box edge, with inner vertices on a smaller concentric
 * ellipse sized by adj. It also returns a text box whose corners lie on the inner ellipse. Fixed
 * five-digit factors times the half-width and half-height place the vertices. onSizeChanged
 * computes all of them from the inherited width and height, so it must run before buildCommands or
 * createShape read the fields.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Star16 extends PathBase {

	private double adj = 37500.0;

	public Star16(double adj) {
		this();
		this.adj = adj;
	}

	public Star16() {
	}

	/**
	 * Absent or null keys keep the default; a value that is not a Double throws
	 * ClassCastException.
	 */
	public Star16(Map map) {
		this();
		Double result;
		if ((result = ((Double) map.get("adj"))) != null) {
			this.adj = result;
		}
	}

	@Override
	public final Rect2 createShape() {
		// The int casts truncate toward zero, so 46.97 becomes 46.
		return new Rect2((int) textLeft, (int) textTop, (int) textRight,
				(int) textBottom);
	}

	@Override
	public final List buildCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Goes from the left-centre outer point over the top to the right-centre point and back
		// along the bottom, so each x/y pair below must keep its order. Every outer vertex is
		// followed by an inner one.
		path.addCommand(new MoveTo(0, height / 2.0));
		path.addCommand(new LineTo(x10Left, y10Upper));
		path.addCommand(new LineTo(x9Left, y4Lower));
		path.addCommand(new LineTo(x11Left, y11Upper));
		path.addCommand(new LineTo(x8Right, y3Lower));
		path.addCommand(new LineTo(x12Left, y12Upper));
		path.addCommand(new LineTo(x7Left, y8Upper));
		path.addCommand(new LineTo(x13Left, y13Upper));
		path.addCommand(new LineTo(width / 2, 0));
		path.addCommand(new LineTo(x14Right, y13Upper));
		path.addCommand(new LineTo(x6Left, y8Upper));
		path.addCommand(new LineTo(x15Right, y12Upper));
		path.addCommand(new LineTo(x3Right, y3Lower));
		path.addCommand(new LineTo(x16Right, y11Upper));
		path.addCommand(new LineTo(x4Right, y4Lower));
		path.addCommand(new LineTo(x17Right, y10Upper));
		path.addCommand(new LineTo(width, height / 2));
		path.addCommand(new LineTo(x17Right, y17Lower));
		path.addCommand(new LineTo(x4Right, y5Upper));
		path.addCommand(new LineTo(x16Right, y16Lower));
		path.addCommand(new LineTo(x3Right, y6Lower));
		path.addCommand(new LineTo(x15Right, y15Lower));
		path.addCommand(new LineTo(x6Left, y7Lower));
		path.addCommand(new LineTo(x14Right, y14Lower));
		path.addCommand(new LineTo(width / 2, height));
		path.addCommand(new LineTo(x13Left, y14Lower));
		path.addCommand(new LineTo(x7Left, y7Lower));
		path.addCommand(new LineTo(x12Left, y15Lower));
		path.addCommand(new LineTo(x8Right, y6Lower));
		path.addCommand(new LineTo(x11Left, y16Lower));
		path.addCommand(new LineTo(x9Left, y5Upper));
		path.addCommand(new LineTo(x10Left, y17Lower));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	/**
	 * The suffixes do not give positions: x8Right and x7Left lie left of centre, x6Left lies right
	 * of it, y3Lower and y4Lower lie above centre, and y5Upper lies below it.
	 */
	private double x9Left;
	private double x8Right;
	private double x7Left;
	private double x6Left;
	private double x3Right;
	private double x4Right;
	private double y8Upper;
	private double y3Lower;
	private double y4Lower;
	private double y5Upper;
	private double y6Lower;
	private double y7Lower;
	private double bottomY;
	private double textLeft;
	private double textTop;
	private double textRight;
	private double textBottom;
	private double x10Left;
	private double y10Upper;
	private double x11Left;
	private double y11Upper;
	private double x12Left;
	private double y12Upper;
	private double x13Left;
	private double y13Upper;
	private double x14Right;
	private double x15Right;
	private double x16Right;
	private double x17Right;
	private double y17Lower;
	private double y16Lower;
	private double y15Lower;
	private double y14Lower;

	@Override
	public final void onSizeChanged() {
		// adj is clamped to 0..50000, so no inner vertex can reach past the outer ellipse.
		double adjValue = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
		// With width 200, l4, l3 and l2 are 92.388, 70.711 and 38.268, which gives x9Left 7.612,
		// x8Right 29.289 and x7Left 61.732.
		double l4 = width / 2.0 * 92388 / 100000;
		double l3 = width / 2.0 * 70711 / 100000;
		double l2 = width / 2.0 * 38268 / 100000;
		double t4 = height / 2.0 * 92388 / 100000;
		double t3 = height / 2.0 * 70711 / 100000;
		double t2 = height / 2.0 * 38268 / 100000;

		x9Left = width / 2.0 + 0 - l4;
		x8Right = width / 2.0 + 0 - l3;
		x7Left = width / 2.0 + 0 - l2;
		x6Left = width / 2.0 + l2 - 0;
		x3Right = width / 2.0 + l3 - 0;
		x4Right = width / 2.0 + l4 - 0;
		y8Upper = height / 2.0 + 0 - t4;
		y3Lower = height / 2.0 + 0 - t3;
		y4Lower = height / 2.0 + 0 - t2;
		y5Upper = height / 2.0 + t2 - 0;
		y6Lower = height / 2.0 + t3 - 0;
		y7Lower = height / 2.0 + t4 - 0;

		// adjValue / 50000 sizes the inner ellipse as a fraction of the outer one: 50000 makes
		// them equal, and 0 puts every inner vertex at the centre. The default 37500 with width
		// 200 and height 100 gives dx4 75 and dy4 37.5.
		double dx4 = width / 2.0 * adjValue / 50000;
		double dy4 = height / 2.0 * adjValue / 50000;
		// Each dx and dy pair shares one factor, so the inner vertices keep the box's aspect
		// ratio. dx3 and dy3 use the largest factor, for the inner vertices nearest the left,
		// right, top and bottom.
		double dx3 = dx4 * 98079 / 100000;
		double dx2 = dx4 * 83147 / 100000;
		double dx5 = dx4 * 55557 / 100000;
		double dx6 = dx4 * 19509 / 100000;
		double dy3 = dy4 * 98079 / 100000;
		double dy2 = dy4 * 83147 / 100000;
		double dy5 = dy4 * 55557 / 100000;
		double dy6 = dy4 * 19509 / 100000;
		x10Left = width / 2.0 + 0 - dx3;
		x11Left = width / 2.0 + 0 - dx2;
		x12Left = width / 2.0 + 0 - dx5;
		x13Left = width / 2.0 + 0 - dx6;
		x14Right = width / 2.0 + dx6 - 0;
		x15Right = width / 2.0 + dx5 - 0;
		x16Right = width / 2.0 + dx2 - 0;
		x17Right = width / 2.0 + dx3 - 0;
		y13Upper = height / 2.0 + 0 - dy3;
		y12Upper = height / 2.0 + 0 - dy2;
		y11Upper = height / 2.0 + 0 - dy5;
		y10Upper = height / 2.0 + 0 - dy6;
		y17Lower = height / 2.0 + dy6 - 0;
		y16Lower = height / 2.0 + dy5 - 0;
		y15Lower = height / 2.0 + dy2 - 0;
		y14Lower = height / 2.0 + dy3 - 0;
		// The text corners are inner-ellipse points at 45 degrees, not path vertices. With the
		// default adj and a 200 by 100 box they are 46.97, 23.48, 153.03 and 76.52.
		double dx8 = dx4 * Math.cos(Math.toRadians(45));
		double dy8 = dy4 * Math.sin(Math.toRadians(45));
		textLeft = width / 2.0 + 0 - dx8;
		textTop = height / 2.0 + 0 - dy8;
		textRight = width / 2.0 + dx8 - 0;
		textBottom = height / 2.0 + dy8 - 0;
		bottomY = height / 2.0 + 0 - dy4;
	}

}
