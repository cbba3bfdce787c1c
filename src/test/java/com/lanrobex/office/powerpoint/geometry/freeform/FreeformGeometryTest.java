/*
 * Checks that a freeform geometry built from adjust values, guide formulas and one path works out
 * its guides again on each update(width, height) call. It then checks the path and text rectangle
 * coordinates for that size. A second test shows that a guide naming a guide defined after it
 * makes update throw.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.powerpoint.geometry.PresetShapeBuilderTest;
import com.lanrobex.office.powerpoint.model.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeformGeometryTest {

	/**
	 * Short builders for the three kinds of leaf expression: a named size constant, a guide or
	 * adjust name, and a literal.
	 */
	private static Expression c(Const07Enum name) {
		return new Const07Expression(name);
	}

	private static Expression v(String name) {
		return new VariableExpression(name);
	}

	private static Expression n(double value) {
		return new LiteralValueExpression(value);
	}

	@Test
	public void hexagonFromGuides() {
		// x1 = w * adj / 100000, x2 = r + 0 - x1, y1 = (t + b) / 2, y2 = pin(0, y1 + hd4, x1)
		FreeformGeometry g = new FreeformGeometry.Builder()
				.setTextRetangle(v("x1"), c(Const07Enum._t), v("x2"), v("y2"))
				.addAdjust("adj", new LiteralValueExpression(25000))
				.addFmla("x1", new MultiplyDivideExpression(c(Const07Enum._w), v("adj"), n(100000)))
				.addFmla("x2", new AddSubtractExpression(c(Const07Enum._r), n(0), v("x1")))
				.addFmla("y1", new AddDivideExpression(c(Const07Enum._t), c(Const07Enum._b), n(2)))
				.addFmla("y2", new PinToExpression(n(0),
						new AddSubtractExpression(v("y1"), c(Const07Enum._hd4), n(0)), v("x1")))
				.addPath()
				.addMoveCommand(v("x1"), c(Const07Enum._t))
				.addLineCommand(v("x2"), c(Const07Enum._t))
				.addLineCommand(c(Const07Enum._r), v("y1"))
				.addLineCommand(v("x2"), c(Const07Enum._b))
				.addLineCommand(v("x1"), c(Const07Enum._b))
				.addLineCommand(c(Const07Enum._l), v("y1"))
				.addCloseCommand()
				.build();
		// At 200 by 100: x1 = 200 * 25000 / 100000 = 50, x2 = 200 - 50 = 150, y1 = (0 + 100) / 2 =
		// 50.
		g.update(200, 100);
		assertEquals(1, g.getPaths().size());
		// The close command adds a NaN pair after the six vertices.
		assertArrayEquals(new double[] {50, 0, 150, 0, 200, 50, 150, 100, 50, 100, 0, 50,
				Double.NaN, Double.NaN}, PresetShapeBuilderTest.points(g.getPaths().get(0)), 1e-9);
		// The text rectangle spans x1 to x2 across and t to y2 down, so its width is 150 - 50 =
		// 100.
		Rectangle text = g.getTextRectangle();
		assertEquals(50, text.getX());
		assertEquals(100, text.getWidth());
		// y1 + hd4 = 75 is pinned to x1 = 50
		assertEquals(50, text.getHeight());

		// a new size computes every guide again
		g.update(400, 100);
		// At 400 wide, x1 becomes 100 and x2 300, giving a text width of 200, while the hexagon
		// still fills the whole box.
		assertArrayEquals(new double[] {0, 0, 400, 100},
				PresetShapeBuilderTest.bounds(PresetShapeBuilderTest.points(g.getPaths().get(0))), 1e-9);
		assertEquals(100, g.getTextRectangle().getX());
		assertEquals(200, g.getTextRectangle().getWidth());
	}

	@Test
	public void guideReadBeforeItIsComputed() {
		// Formulas run in the order they were added, so a reads b before b has a value.
		FreeformGeometry g = new FreeformGeometry.Builder()
				.addFmla("a", new AddSubtractExpression(v("b"), n(0), n(0)))
				.addFmla("b", new AddSubtractExpression(n(1), n(0), n(0)))
				.build();
		try {
			g.update(10, 10);
			fail();
		} catch (RuntimeException e) {
			// the message lists the size and the formulas
			assertTrue(e.getMessage(), e.getMessage().startsWith("[10.0,10.0][][a=b+0.0-0.0;"));
		}
	}
}
