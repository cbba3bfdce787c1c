package com.lanrobex.office.powerpoint.ink;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InkTraceTest {

	/** An InkML trace as Office writes it: an absolute point, then differences with marks and packed signs. */
	@Test
	public void traceBecomesPointsAndBound() {
		InkTrace trace = new InkTrace("10 5, '2 1, \"3-2");
		trace.traceToPoints();
		List<InkPoint> points = trace.Points();
		assertEquals(3, points.size());
		assertEquals(12, points.get(1).getX());
		assertEquals(6, points.get(1).getY());
		// Second differences add to the running step: x 12 + (2 + 3), y 6 + (1 - 2).
		assertEquals(17, points.get(2).getX());
		assertEquals(5, points.get(2).getY());
		assertEquals(10, (int) trace.Bound().Left());
		assertEquals(17, (int) trace.Bound().Right());
		assertEquals(5, (int) trace.Bound().Top());
		assertEquals(6, (int) trace.Bound().Bottom());
	}
}
