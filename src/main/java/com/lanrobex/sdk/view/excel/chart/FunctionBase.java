/*
 * A chart series that stores one FValue per integer step of x from minX to maxX, with optional
 * category labels and per-point colors. An x maps to a slot by its offset from minX, truncated for
 * values and colors and rounded for categories. setValue updates the stored point and the Y range.
 * Colors come from m_colors, falling back to the series color or the grid's auto color. setDrawer
 * links a drawer back to this series.
 */
package com.lanrobex.sdk.view.excel.chart;

import java.util.ArrayList;

public class FunctionBase {
	static public final int AUTO_COLOR = -1;

	public FunctionBase() {

		// Five default points valued 1 to 5 are already marked set. With the range at 0..0 until
		// setRange, only the first is reachable.
		m_values.add(new FValue(1));
		m_values.add(new FValue(2));
		m_values.add(new FValue(3));

		m_values.add(new FValue(4));
		m_values.add(new FValue(5));
	}

	protected ArrayList<String> m_categories = null;
	protected int m_color = AUTO_COLOR;
	protected int[] m_colors = null;
	protected FunctionDrawerBase m_drawer;

	/**
	 * Fills the list with nulls so that setCategory can replace slots by index.
	 */
	protected void createCategoriesArray(int valuesNum) {
		m_categories = new ArrayList<String>();
		for (int i = 0; i < valuesNum; ++i) {
			m_categories.add(null);
		}
	}

	/**
	 * Replaces all points with unset ones, so isXInD reports false until setValue fills a slot.
	 */
	protected void createValuesArray(int valuesNum) {
		m_values = new ArrayList<FValue>();
		for (int i = 0; i < valuesNum; ++i) {
			FValue value = new FValue();
			m_values.add(value);
		}
	}

	public FunctionDrawerBase drawer() {
		return m_drawer;
	}

	public String getCategory(double x) { 
		String str = null;
		if(x >= m_minX && x <= m_maxX) {
			if(m_categories != null) {
				// Rounds to the nearest slot: with minX 0, x 1.6 reads category 2, while getY
				// reads value 1.
				int i = (int)(0.5+(x-m_minX)); 
				if(i < m_categories.size()) {
					str = m_categories.get(i);
					 
				}
			} 
		}
		return str;
	} 
	public int getColor() {
		return m_color;
	}

	/**
	 * Uses the per-point color when x has a set value and the entry is nonzero. Otherwise it
	 * returns the series color.
	 */
	public int getColor(double x) {
		int color = 0;
		int i;
		if (m_colors != null) {
			if (isXInD(x)) {
				x -= m_minX;
				i = (int) x;
				if (i >= 0) {
					if (i < m_colors.length) {
						color = m_colors[i];
					}
				} else {
					color = m_color;
				}
			} else {
				color = m_color;
			}
			// a zero entry falls back to the function's own color
			if (color == 0) {
				color = m_color;
			}
		} else {
			color = m_color;
		}
		return color;
	}

	/**
	 * Same lookup, but the fallback is the grid's auto color for the offset x - minX. A null grid
	 * gives 0.
	 */
	public int getColor(double dIndex, GridBase gridBase) {
		int c = 0;
		if (gridBase != null) {
			double ix = dIndex - m_minX;
			if (m_colors != null) {
				if (isXInD(dIndex)) {
					int i = (int) ix;
					if (i >= 0) {
						if (i < m_colors.length) {
							c = m_colors[i];
						}
						if (c == 0) {
							c = gridBase.getAutoColor((int) ix);
						}
					} else {
						c = gridBase.getAutoColor((int) ix);
					}
				} else {
					c = gridBase.getAutoColor((int) ix);
				}
			} else {
				c = gridBase.getAutoColor((int) ix);
			}
		}
		return c;
	}

	String m_name = null;

	public String getName() {
		return m_name;
	}

	public double getY(double x) {
		double y = 0.f;
		if(x >= m_minX && x <= m_maxX) { 
			if(m_values != null) {
				// Truncates the offset, so with minX 0, x 2.9 reads slot 2. Unset slots still
				// return their stored 0.
				int i = (int)(x-m_minX); 
				if(i < m_values.size()) {
					FValue fValue = m_values.get(i);
					if(fValue != null) {
						y = fValue.value; 
					}
				}
			} 
		} 
		return y;
	}

	public void init() {
		 
	}

	/**
	 * True only inside [minX, maxX] when the slot's FValue has been set.
	 */
	public boolean isXInD(double currentX) {
		int i;
		if (currentX >= m_minX && currentX <= m_maxX) {
			if (m_values != null) {
				i = (int) (currentX - m_minX);
				if (i < m_values.size()) {
					FValue fValue = m_values.get(i);
					if (fValue != null) {
						return fValue.set;
					}
				}
			}
		}
		return false;
	}
	protected double m_maxX = 0.f;
	protected double m_maxY = 0.f;
	protected double m_minX = 0.f;
	protected double m_minY = 0.f;

	public double maxX() {
		return m_maxX;
	}

	public double maxY() {
		return m_maxY;
	}

	public double minX() {
		return m_minX;
	}

	public double minY() {
		return m_minY;
	}

	/**
	 * Out-of-range indexes, or a call before createCategoriesArray, are silently ignored.
	 */
	protected void setCategory(int index, String category) {
		if (index >= 0) {
			if(m_categories != null) {
				if(index < m_categories.size()) {
					String str = null;
					if(category != null) {
						str = new String(category);
					}
					m_categories.set(index, str);
				}
			} 
		}
	}

	public void setColor(int color) {
		m_color = color;
	}

	/**
	 * Passes the current color to the drawer once. A later setColor on the series does not reach
	 * it. A null drawer throws AssertionError.
	 */
	public void setDrawer(FunctionDrawerBase functionDrawerBase) {
		if (functionDrawerBase != null) {
			m_drawer = functionDrawerBase;
			m_drawer.setFunction(this);
			m_drawer.setColor(m_color);
		} else {
			throw new AssertionError();
		}
	}

	public void setName(String name) {
		if(name != null) {
			m_name = name;
		}
	}

	public void setRange(double x1, double x2) {
		m_minX = x1;
		m_maxX = x2;
	}

	protected boolean m_vSet;

	protected ArrayList<FValue> m_values = new ArrayList<FValue>();
	/**
	 * Example: setting 250 gives min=max=250, then min becomes 0 and max rounds to 250. A later
	 * 1234 raises max to 1234, which rounds to 1200. Later comparisons use the rounded max.
	 */
	protected void setValue(int index, double v)
	{
		if(index >= 0) {
			if(m_values != null) {
				if(index < m_values.size()) {
					FValue fv = m_values.get(index);
					fv.Set(v);
					if(m_vSet) {
						if(v < m_minY) {
							m_minY = v;
						}
						if(v > m_maxY) {
							m_maxY = v;
						}
					} else {
						m_vSet = true;
						m_maxY = v;
						m_minY = v;
					} 
					// Overwritten on every update, so minY() is 0 once any value is set, even for
					// negative data.
					m_minY = 0;
					m_maxY = getValueCateInteger(m_maxY); 
				}
			}
		}
	}
	// rounds large values down to a multiple of 100 (above 1000) or 10 (above 100)
	private double getValueCateInteger(double value) {
		// Example: 1234 → (int)1234/100 = 12 → 1200, and 345.7 → 34 → 340. Values of 100 or less,
		// including negatives, pass through unchanged.
		double res = 0;
		if(value > 1000) {
			int v = (int)value/100;
			res = v * 100;
		} else if(value <= 1000 && value > 100) {
			int v = (int)value/10;
			res = v * 10;
		} else {
			res = value;
		}
		return res;
		
	}
}
