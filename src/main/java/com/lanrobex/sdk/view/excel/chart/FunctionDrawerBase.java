/*
 * Base for series drawers. It holds the drawn series, the grid, a color, a line width and x/z
 * offsets, and its draw methods do nothing here. The protected helpers compute stacked positions
 * across an ordered series list: running totals up to or before a series, the same as percentages
 * of the absolute total, and whether a series is topmost within its sign. FunctionBase.setDrawer
 * sets the series and color.
 */
package com.lanrobex.sdk.view.excel.chart;

import java.util.ArrayList;

public class FunctionDrawerBase {
	protected boolean m_bStepsAdded = false;
	protected int m_color = 0xFF000000; // opaque black
	protected float m_drawWidth = 1.f;
	protected FunctionBase m_function = null;
	protected GridBase m_grid = null;
	protected float m_xOffset = 0.f;
	protected float m_zOffset = 0.f;
	protected float m_zWidth = 0.f;

	public void draw(BaseDrawer baseDrawer) { 
	}

	public void draw(BaseDrawer baseDrawer, ArrayList<FunctionBase> functions) {
	 
	}

	public void draw100(BaseDrawer baseDrawer, ArrayList<FunctionBase> functions) {
	}

	/**
	 * Sums the y of every series listed before the given one, matched by identity. For 2, -3, 5
	 * with the third series, the result is -1. If the series is absent, every series is summed.
	 */
	protected double getPrevY(double x, ArrayList<FunctionBase> functions, FunctionBase function) {
		double y = 0;
		if (functions != null) {
			int size = functions.size();
			for (int i = 0; i < size; i++) {
				FunctionBase fb = functions.get(i);
				if (fb == function) {
					break;
				} else {
					if (fb != null) {
						y += fb.getY(x);
					}
				}
			}
		}
		return y;
	}

	/**
	 * The same base as a percentage of the sum of absolute values. For 2, -3, 5 with function
	 * third: 100*(2-3)/10 = -10. If all series are 0, the result is 0.
	 */
	protected double getPrevY100(double x, ArrayList<FunctionBase> functions, FunctionBase function) {
		double y = 0;
		if (functions != null) {
			int size = functions.size();
			double r, r100 = 0.f;
			boolean c;
			c = false;
			for (int i = 0; i < size; i++) {
				FunctionBase fb = functions.get(i);
				if (fb == function) {
					// The flag is raised before adding, so the series itself is left out of y but
					// still counts toward the absolute total.
					c = true;
				}
				if (fb != null) {
					r = fb.getY(x);
					if (!c) {
						y += r;
					}
					if (r < 0) {
						r = -r;
					}
					r100 += r;
				}
			}
			if (r100 != 0) {
				y = 100 * y / r100;
			}
		}
		return y;
	}

	/**
	 * Running total that includes the given series: for 2, -3, 5 with the third, the result is 4.
	 */
	protected double getY(double x, ArrayList<FunctionBase> functions, FunctionBase function) {
		double y = 0;
		if (functions != null) {
			int size = functions.size();
			double r = 0.f;
			for (int i = 0; i < size; i++) {
				FunctionBase fb = functions.get(i);
				if (fb != null) {
					r = fb.getY(x);
					y += r;
				}
				// The check comes after the addition so that the matched series is counted.
				if (fb == function) {
					break;
				}
			}
		}
		return y;
	}

	/**
	 * Includes the series itself. For 2, -3, 5, the second gives 100*(2-3)/10 = -10 and the third
	 * gives 100*4/10 = 40.
	 */
	protected double getY100(double x, ArrayList<FunctionBase> functions, FunctionBase function) {
		double y = 0.f;
		if (functions != null) {
			int size = functions.size();
			double r, r100 = 0.f;
			boolean c;
			c = false;
			for (int i = 0; i < size; i++) {
				FunctionBase fb = functions.get(i);
				if (fb != null) {
					r = fb.getY(x);
					if (!c) {
						y += r;
					}
					if (r < 0) {
						r = -r;
					}
					r100 += r;
				}
				if (fb == function) {
					c = true;
				}
			}
			if (r100 != 0) {
				y = 100 * y / r100;
			}
		}
		return y;
	}

	/**
	 * True when the series is the last one defined at x whose y has the same sign, with zero
	 * counted as positive. For 2, -3, 5, the first gives false and the second and third give true.
	 * The function argument must be non-null.
	 */
	protected boolean isEndPointFunction(double x, ArrayList<FunctionBase> functions, FunctionBase function) {
		if (functions != null) {
			int size = functions.size();
			if (function.isXInD(x)) {
				double yF = function.getY(x);
				double y;
				FunctionBase lastP, lastN, fb;
				lastP = null;
				lastN = null;
				for (int i = 0; i < size; i++) {
					FunctionBase fb2 = functions.get(i);
					if (fb2 != null) {
						if (fb2.isXInD(x)) {
							y = fb2.getY(x);
							if (yF >= 0 && y >= 0) {
								lastP = fb2;
							}
							if (yF < 0 && y < 0) {
								lastN = fb2;
							}
						}
					}
				}
				fb = null;
				if (lastP != function) {
					if (lastN != function) {
						return false;
					} else {
						fb = lastN;
					}
				} else {
					fb = lastP;
				}
				if (fb == function) {
					return true;
				}
				return false;
			}
			return false;
		}
		return false;
	}

	/**
	 * Identity check against the final element. A null list counts as true, and an empty list
	 * throws IndexOutOfBoundsException.
	 */
	protected boolean isLastFunction(ArrayList<FunctionBase> functions, FunctionBase function) {
		if (functions != null) {
			int size = functions.size();
			FunctionBase fb = functions.get(size - 1);
			if (fb != function) {
				return false;
			}
			return true;
		}
		return true;
	}

	public boolean isZMoved() {
		return false;
	}

	public float minimumStep() { 
		return 5.f;
	}

	public void setColor(int color) {
		m_color = color;
	}

	public void setDrawWidth(float drawWidth) {
		m_drawWidth = drawWidth;
	}

	public void setFunction(FunctionBase functionBase) {
		m_function = functionBase;
	}

	public void setGrid(GridBase gridBase) {
		m_grid = gridBase;
	}

	public void setXOffset(float i) {
		m_xOffset = i;
	}

	public void setZOffset(float zOffset) {
		m_zOffset = zOffset;
	}

	public void setZWidth(float zWidth) {
		m_zWidth = zWidth;
	}

	public boolean stepsAdded() {
		return m_bStepsAdded;
	}
}
