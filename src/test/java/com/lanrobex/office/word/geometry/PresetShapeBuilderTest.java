package com.lanrobex.office.word.geometry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
}
