package com.lanrobex.office.powerpoint.geometry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.powerpoint.model.Rectangle;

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
	public static double[] points(CommonPath path) {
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

	/** left, top, right, bottom of the points. */
	public static double[] bounds(double[] xy) {
		double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
		for (int i = 0; i < xy.length; i += 2) {
			if (!Double.isNaN(xy[i])) {
				b[0] = Math.min(b[0], xy[i]);
				b[1] = Math.min(b[1], xy[i + 1]);
				b[2] = Math.max(b[2], xy[i]);
				b[3] = Math.max(b[3], xy[i + 1]);
			}
		}
		return b;
	}

	@Test
	public void rightArrowWithDefaultAdjusts() {
		Geometry g = PresetShapeBuilder.buildShape("RightArrow");
		g.update(200, 100);
		List<CommonPath> paths = g.getPaths();
		assertEquals(1, paths.size());
		double[] xy = points(paths.get(0));
		// shaft half as high as the shape, head as long as the short side's half
		assertArrayEquals(new double[] {0, 25, 150, 25, 150, 0, 200, 50, 150, 100, 150, 75, 0, 75,
				Double.NaN, Double.NaN}, xy, 1e-9);
		assertArrayEquals(new double[] {0, 0, 200, 100}, bounds(xy), 1e-9);
		Rectangle text = g.getTextRectangle();
		assertEquals(0, text.getX());
		assertEquals(25, text.getY());
		assertEquals(175, text.getWidth());
		assertEquals(50, text.getHeight());
	}

	@Test
	public void rightArrowWithGivenAdjustsAndFileName() {
		Map<String, Double> adjs = new HashMap<String, Double>();
		adjs.put("adj1", 20000.0);
		adjs.put("adj2", 100000.0);
		// the name as it stands in a file
		Geometry g = PresetShapeBuilder.buildShape("rightArrow", adjs);
		g.update(200, 100);
		double[] xy = points(g.getPaths().get(0));
		assertArrayEquals(new double[] {0, 40, 100, 40, 100, 0, 200, 50, 100, 100, 100, 60, 0, 60,
				Double.NaN, Double.NaN}, xy, 1e-9);
		assertEquals(180, g.getTextRectangle().getWidth());
	}

	@Test
	public void adjustsOutOfRangeArePinned() {
		Map<String, Double> adjs = new HashMap<String, Double>();
		adjs.put("adj", 90000.0);
		Geometry g = PresetShapeBuilder.buildShape("RoundRect", adjs);
		g.update(200, 100);
		// the corner radius stops at half the short side (50), not at 90% of it
		assertArrayEquals(new double[] {0, 50, 150, 0, 200, 50, 50, 100, Double.NaN, Double.NaN},
				points(g.getPaths().get(0)), 1e-9);
	}

	@Test
	public void presetWithoutAdjustsAndUnknownNames() {
		Map<String, Double> adjs = new HashMap<String, Double>();
		adjs.put("adj", 1.0);
		Geometry rect = PresetShapeBuilder.buildShape("Rect", adjs);
		rect.update(30, 20);
		assertArrayEquals(new double[] {0, 0, 30, 0, 30, 20, 0, 20, Double.NaN, Double.NaN},
				points(rect.getPaths().get(0)), 1e-9);
		assertNull(PresetShapeBuilder.buildShape("Sun"));
		assertNull(PresetShapeBuilder.buildShape(""));
		assertTrue(PresetShapeBuilder.buildShape("TextWave1") != null);
	}

	@Test
	public void ringWarpsKeepTheFrameWidth() {
		for (String name : new String[] {"TextRingInside", "TextRingOutside"}) {
			Geometry g = PresetShapeBuilder.buildShape(name);
			g.update(200, 100);
			assertEquals(name, 200, g.getWidth(), 1e-9);
			// each ring is as wide as the frame and, with the default 60000, 30 high
			for (CommonPath path : g.getPaths()) {
				ArcToCommand arc = (ArcToCommand) path.getCommands().get(1);
				assertEquals(name, 100, arc.getwR(), 1e-9);
				assertEquals(name, 30, arc.gethR(), 1e-9);
			}
		}
	}

	@Test
	public void archDownPourInnerArcIsHalfTheSizeByDefault() {
		Geometry g = PresetShapeBuilder.buildShape("TextArchDownPour");
		g.update(200, 100);
		// the preset's default adj2 of 50000 is half the half-width
		assertEquals(50, ((ArcToCommand) g.getPaths().get(0).getCommands().get(1)).getwR(), 1e-9);
	}

	@Test
	public void verticalScrollTextStopsBeforeTheRightCurl() {
		Geometry g = PresetShapeBuilder.buildShape("verticalScroll");
		g.update(200, 100);
		// curl ch = 12.5: the text runs from ch to x5 = 200 - 1.5 * ch = 181.25
		Rectangle text = g.getTextRectangle();
		assertEquals(12, text.getX());
		assertEquals(181 - 12, text.getWidth());
	}

	@Test
	public void quadArrowWithoutShaftKeepsTextWidth() {
		Map<String, Double> adjs = new HashMap<String, Double>();
		adjs.put("adj2", 0.0);
		Geometry g = PresetShapeBuilder.buildShape("quadArrow", adjs);
		g.update(200, 100);
		Rectangle text = g.getTextRectangle();
		assertEquals(0, text.getX());
		assertEquals(200, text.getWidth());
	}

	@Test
	public void chartXPaintsItsFillBeforeTheCross() {
		// the views paint each path in list order, so the filled square must come before the X
		List<CommonPath> paths = PresetShapeBuilder.buildShape("chartX").getPaths();
		assertEquals(2, paths.size());
		assertFalse(paths.get(0).isStroke());
		assertEquals(CommonPath.Fill.None, paths.get(1).getFill());
	}

	@Test
	public void cylindersHaveTheFourConnectionSitesOfTheirPreset() {
		// top, left, bottom, right, so a connector's site index 1 is the left side
		Geometry can = PresetShapeBuilder.buildShape("can");
		can.update(100, 200);
		assertEquals(4, can.getConnectionSites().size());
		Geometry disk = PresetShapeBuilder.buildShape("flowChartMagneticDisk");
		disk.update(100, 200);
		assertEquals(4, disk.getConnectionSites().size());
	}
}
