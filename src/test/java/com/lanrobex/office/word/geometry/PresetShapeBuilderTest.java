package com.lanrobex.office.word.geometry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresetShapeBuilderTest {

	/** The x, y pairs of the path's move and line commands, in order; close adds NaN, NaN. */
	static double[] points(CommonPath path) {
		List<Double> xy = new ArrayList<Double>();
		for (Command c : path.getCommands()) {
			if (c instanceof MoveToCommand) {
				xy.add(((MoveToCommand) c).getX());
				xy.add(((MoveToCommand) c).getY());
			} else if (c instanceof LineToCommand) {
				xy.add(((LineToCommand) c).getX());
				xy.add(((LineToCommand) c).getY());
			} else if (c instanceof CloseCommand) {
				xy.add(Double.NaN);
				xy.add(Double.NaN);
			}
		}
		double[] a = new double[xy.size()];
		for (int i = 0; i < a.length; i++) {
			a[i] = xy.get(i);
		}
		return a;
	}

	@Test
	public void compatTrapezoidFromDocName() {
		// a .doc trapezoid reaches the builder under its compat name
		Map<String, Double> adjs = new HashMap<String, Double>();
		adjs.put("adj1", 2700.0);
		Geometry g = PresetShapeBuilder.buildShape("TrapezoidCompat", adjs);
		g.update(480, 240);
		CommonPath path = g.getPaths().get(0);
		// compat paths are drawn in a 21600 by 21600 box
		assertEquals(21600.0, path.getWidth(), 0);
		assertArrayEquals(new double[] {0, 0, 2700, 21600, 18900, 21600, 21600, 0, Double.NaN,
				Double.NaN}, points(path), 1e-9);
		Rectangle text = g.getTextRectangle();
		assertEquals(100, text.getX());
		assertEquals(50, text.getY());
		assertEquals(280, text.getWidth());
		assertEquals(140, text.getHeight());
	}

	@Test
	public void defaultPresetAndNameWithoutClass() {
		Geometry g = PresetShapeBuilder.buildShape("Parallelogram");
		g.update(400, 100);
		// default adjust 25000 of the short side: the slant is 25 wide
		assertArrayEquals(new double[] {0, 100, 25, 0, 400, 0, 375, 100, Double.NaN, Double.NaN},
				points(g.getPaths().get(0)), 1e-9);
		assertNull(PresetShapeBuilder.buildShape("Diamond"));
	}

	@Test
	public void compatArcWithEqualAnglesIsFullCircle() {
		// a .doc arc whose start and end angles are both 90 degrees (16.16 fixed point)
		Map<String, Double> adjs = new HashMap<String, Double>();
		adjs.put("adj1", 90 * 65536.0);
		adjs.put("adj2", 90 * 65536.0);
		Geometry g = PresetShapeBuilder.buildShape("ArcCompat", adjs);
		g.update(200, 200);
		for (CommonPath path : g.getPaths()) {
			// the whole circle of radius 21600 is in the box, and the arc sweeps a full turn
			assertEquals(43200.0, path.getWidth(), 0);
			assertEquals(43200.0, path.getHeight(), 0);
			RectArcToCommand arc = (RectArcToCommand) path.getCommands().get(1);
			assertEquals(43200.0, arc.getwR(), 0);
			assertEquals(21600000.0, arc.getSwAng(), 1);
		}
	}

	@Test
	public void clonedDefaultPresetKeepsItsOwnGeometry() throws Exception {
		// shapes of .doc/.docx files get the unnamed default preset; copying such a shape clones it
		com.lanrobex.office.word.geometry.property.PresetGeometryProperty p =
				com.lanrobex.office.word.geometry.property.PresetGeometryProperty.createDefault();
		p.getGeometry().update(100, 50);
		com.lanrobex.office.word.geometry.property.PresetGeometryProperty c = p.clone();
		c.getGeometry().update(300, 80);
		assertEquals(300.0, c.getGeometry().getWidth(), 0);
		// sizing the copy leaves the original's geometry as it was
		assertEquals(100.0, p.getGeometry().getWidth(), 0);
	}

	@Test
	public void chartXPaintsItsFillBeforeTheCross() {
		// the views paint each path in list order, so the filled square must come before the X
		List<CommonPath> paths = PresetShapeBuilder.buildShape("chartX").getPaths();
		assertEquals(2, paths.size());
		assertFalse(paths.get(0).isStroke());
		assertEquals(CommonPath.Fill.None, paths.get(1).getFill());
	}
}
