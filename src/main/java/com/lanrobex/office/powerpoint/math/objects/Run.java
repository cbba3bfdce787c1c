/*
 * Wraps a single MathRun so it can stand among other MathElem objects; the no-argument constructor
 * leaves run null.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathRun;

/**
 * A run of math text.
 */
public class Run extends MathElem {
	private MathRun run;

	public Run() {
	}

	public Run(MathRun run) {
		this.run = run;
	}

	public MathRun getRun() {
		return run;
	}

	public void setRun(MathRun run) {
		this.run = run;
	}
}
