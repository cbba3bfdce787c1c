/*
 * Lays out and paints a category chart grid on an Android Canvas through a BaseDrawer: it collects
 * FunctionBase series, merges their X and Y ranges, picks a Y step, shrinks the plotting rectangle
 * to leave room for axis labels, and sizes each category column. setBounds or calcRanges must run
 * before draw and the coordinate helpers, because they fill m_stepY, m_gridRect, m_page and
 * m_drawStep, which every later step reads. Drawing then paints the background, frame, gridlines,
 * series and labels in that order. Each series is painted by its own FunctionDrawerBase, which is
 * given its band width and x offset here. Horizontal scrolling is kept as a negated pixel offset
 * that shifts X positions and limits which categories are drawn.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;

public class GridBase {

	/**
	 * Palette selectors for initAutocolors; any value other than COLORS_TYPE_BARS selects the line
	 * palette.
	 */
	public static final int COLORS_TYPE_LINES = 0;
	public static final int COLORS_TYPE_BARS = 1;

	/**
	 * Horizontal placement codes for the align argument of drawLegend; an unknown code is placed
	 * like RIGHT.
	 */
	protected static final int LEFT = 0;
	protected static final int RIGHT = 1;
	protected static final int CENTER = 2;

	protected static final int m_autoColorOffset = 20;
	/**
	 * Negated pixel scroll from setScrollX; it is added to the grid's left edge, so a positive
	 * scroll moves the content left.
	 */
	protected double m_scrollX = 0;
	protected double m_scrollY = 0;
	/**
	 * Same six colors as the default branch of initAutocolors; getAutoColor cycles through
	 * whichever palette is current.
	 */
	protected int[] m_autoColors = { 0xFF40699C, 0xFF9E413E, 0xFF7F9A48,
			0xFF695185, 0xFF3C8DA3, 0xFFCC7B38 };
	/**
	 * Selects the larger text size, grid height / 15 instead of / 20, in getGridTextSize and
	 * getLegendTextSize.
	 */
	public boolean m_bRLegend = false;
	/**
	 * When set, the Y axis runs one extra step above the data maximum, but only when that maximum
	 * is above zero.
	 */
	protected boolean m_AddV = true;

	protected boolean m_bReverseDraw = false;
	protected boolean m_bPointedXGrid;
	/**
	 * m_bounds is the whole chart area; m_gridRect is the plotting area left after the label
	 * margins are cut off.
	 */
	protected Rect m_bounds;
	protected Rect m_gridRect;
	protected int m_color;
	protected int m_linesColor;
	protected int m_textColor;
	/**
	 * Y labels sit right-aligned against the grid's left edge while true; getMaxYAxisTextWidth
	 * clears it when the labels would need more than a quarter of the bounds width.
	 */
	protected boolean m_bRightAlignYAx;

	protected double m_maxY;
	protected double m_minY;

	protected double m_maxX;
	protected double m_minX;
	/**
	 * X units between consecutive categories; a value of 0 turns off every grid and label drawing
	 * method.
	 */
	protected double m_step;

	/**
	 * Set by setStepY so that calcStepY keeps the caller's step instead of choosing one.
	 */
	protected boolean m_stepYFixed;
	protected double m_stepY;

	protected ArrayList<FunctionBase> m_functions;
	/**
	 * Y values mapped to the bottom and top of the grid; several methods write them, so the values
	 * of the last call are the ones in use.
	 */
	protected double m_startY;
	protected double m_endY;
	/**
	 * Number of category steps that fit in one grid width; it stays 10 when initPageSize has
	 * nothing to lay out.
	 */
	protected double m_page;

	/**
	 * Pixel width of one category column, set by initPageSize.
	 */
	protected float m_drawStep;
	protected boolean m_bArea3DDraw = false;

	public GridBase() {
		m_stepYFixed = false;
		m_bounds = new Rect(0, 0, 0, 0);
		m_gridRect = new Rect(0, 0, 0, 0);
		m_linesColor = Color.BLACK;
		m_textColor = Color.BLACK;
		m_color = 0xFFE7E7E7;
		m_maxY = 0;
		m_minY = 0;
		m_maxX = 0;
		m_minX = 0;
		m_step = 1;
		m_stepY = 10;
		m_functions = null;
		m_page = 0;
		m_drawStep = 0;
		m_startY = 0;
		m_endY = 0;
		m_bPointedXGrid = false;
		m_bRightAlignYAx = true;
	}

	/**
	 * Null series are ignored. Adding a series does not recompute anything, so calcRanges or
	 * setBounds has to run again afterwards.
	 */
	public void addFunction(FunctionBase fBase) {
		if (fBase != null) {
			if (m_functions == null) {
				m_functions = new ArrayList<FunctionBase>();
			}
			m_functions.add(fBase);
		}
	}

	/**
	 * The first non-null series seeds all four limits and the others only widen them, so the
	 * ranges are the union of all series. If the list holds no series, everything stays 0. The
	 * steps that follow depend on each other in order: label widths need m_stepY, the page size
	 * needs the narrowed grid width, and the drawer widths need m_drawStep.
	 */
	public void calcRanges() {
		m_maxY = 0;
		m_minY = 0;
		m_maxX = 0;
		m_minX = 0;
		if (m_functions != null) {
			int chart_size = m_functions.size();
			boolean bRangeDetected = false;
			for (int i = 0; i < chart_size; i++) {
				FunctionBase fBase = m_functions.get(i);
				if (fBase != null) {
					if (bRangeDetected) {
						if (m_minX > fBase.minX()) {
							m_minX = fBase.minX();
						}
						if (m_maxX < fBase.maxX()) {
							m_maxX = fBase.maxX();
						}
						if (m_minY > fBase.minY()) {
							m_minY = fBase.minY();
						}
						if (m_maxY < fBase.maxY()) {
							m_maxY = fBase.maxY();
						}
					} else {
						bRangeDetected = true;
						m_minX = fBase.minX();
						m_maxX = fBase.maxX();
						m_minY = fBase.minY();
						m_maxY = fBase.maxY();
					}
				}
			}
			calcStepY();
			initBounds();
			minYCorrection();
			initPageSize();
			initDrawersWidths();
		}
	}

	/**
	 * Scales the Y span into the range 1 to 10 by powers of ten, then refines it. Example: span 47
	 * gives res 10 and a scaled range of 4.7, which is kept, so the step is 10. Span 25 gives 2.5,
	 * which is ≤3, so res becomes 2; 25/2 = 12.5 lines is more than 10, so the step ends up as 4.
	 * Span 0.5 gives res 0.1 and a step of 0.1.
	 */
	protected void calcStepY() {
		if (!m_stepYFixed) {
			double range = m_maxY - m_minY;
			double res = 1;
			while (range < 1) {
				res = res * 0.1;
				range = (m_maxY - m_minY) / res;
			}
			while (range > 10) {
				res = res * 10;
				range = (m_maxY - m_minY) / res;
			}
			if (range <= 3.0)
				res = res / 5;
			if ((m_maxY - m_minY) / res > 10)
				res = res * 2;
			m_stepY = res;
			if (m_stepY == 0) {
				m_stepY = 1;
			}
		}

	}

	/**
	 * Gridlines are painted before the series so that the series cover them, and labels are
	 * painted last so that they stay readable over the series.
	 */
	public void draw(Canvas c) {
		BaseDrawer drawer = new BaseDrawer(c);
		drawBack(drawer);
		drawFrame(drawer);
		drawVGrid(drawer);
		drawCategoryGrid(drawer);
		drawFunctions(drawer);
		drawVGridText(drawer);
		drawCategoryGridText(drawer);
	}

	public void drawBack(BaseDrawer drawer) {
		drawer.fillRect(m_gridRect, m_color);
	}

	/**
	 * Draws a short tick below the bottom edge for each category from m_minX. xPos advances for
	 * skipped categories as well, so the visible ticks stay in step with getXCoord.
	 */
	public void drawCategoryGrid(BaseDrawer drawer) {
		if (m_step == 0) {
			return;
		}
		if (m_bPointedXGrid) {
			drawCategoryGridPointed(drawer);
			return;
		}

		// Masking caps the alpha byte, so gridlines come out fainter than the frame drawn in the
		// full m_linesColor.
		int lineColor = 0xAAFFFFFF & m_linesColor;
		drawer.setColor(lineColor);

		double xCoord = m_minX;

		float textSize = getGridTextSize();

		drawer.setNormalTypeface();
		drawer.setTextSize(textSize);

		drawer.setTextColor(m_textColor);

		// The tick length is half the width of a "0" at the grid text size.
		float tW = drawer.getTextWidth("0") / 2.0f;

		float xPos = (float) (m_gridRect.left + m_scrollX);
		double visible = getFirstVisibleX();

		while (xCoord <= m_maxX) {
			if (xCoord >= visible)
				drawer.line(xPos, m_gridRect.bottom, xPos, m_gridRect.bottom
						+ tW);
			xCoord += m_step;
			xPos += m_drawStep;
		}

	}

	/**
	 * Puts ticks in the same places as drawCategoryGrid; the pointed mode differs only in label
	 * placement and in initPageSize.
	 */
	public void drawCategoryGridPointed(BaseDrawer drawer) {
		if (m_step == 0) {
			return;
		}
		int lineColor = 0xAAFFFFFF & m_linesColor;
		drawer.setColor(lineColor);

		double xCoord = m_minX;

		float textSize = getGridTextSize();

		drawer.setNormalTypeface();
		drawer.setTextSize(textSize);

		drawer.setTextColor(m_textColor);

		double tW = drawer.getTextWidth("0") / 2.0f;

		float xPos = (float) (m_gridRect.left + m_scrollX);
		double visible = getFirstVisibleX();

		while (xCoord <= m_maxX) {
			if (xCoord >= visible)
				drawer.line(xPos, m_gridRect.bottom, xPos, (float) (m_gridRect.bottom + tW));
			xCoord += m_step;
			xPos += m_drawStep;
		}
	}

	/**
	 * Each label starts at its tick instead of being centered in a column. The labels are rotated
	 * when there are more than 5 category intervals; for example, minX 0, maxX 12 and step 2 give
	 * 6 intervals, so the labels are drawn at 45 degrees.
	 */
	public void drawCategoryGridPointedText(BaseDrawer drawer) {
		if (m_step == 0) {
			return;
		}
		int lineColor = 0xAAFFFFFF & m_linesColor;
		drawer.setColor(lineColor);

		double xCoord = m_minX;

		float textSize = getGridTextSize();
		drawer.setNormalTypeface();
		drawer.setTextSize(textSize);
		drawer.setTextColor(m_textColor);

		float xPos = (float) (m_gridRect.left + m_scrollX);

		// Height minus descent puts the text's baseline so that its top meets the grid's bottom
		// edge.
		float baseLine = drawer.getTextHeight() - drawer.getTextDescent();

		boolean draw45 = (int) ((m_maxX - m_minX) / m_step) > 5;

		double visible = getFirstVisibleX();

		while (xCoord <= m_maxX) {
			if (xCoord >= visible) {
				String text = getCategory(xCoord);
				if (text != null) {
					if (draw45) {
						drawer.drawText45Up(text, xPos, m_gridRect.bottom
								+ baseLine);
					} else {
						drawer.drawText(text, xPos, m_gridRect.bottom
								+ baseLine);
					}
				}
			}
			xCoord += m_step;
			xPos += m_drawStep;
		}
	}

	/**
	 * Centers each label in its m_drawStep-wide column and truncates it to the column width when
	 * it is wider.
	 */
	public void drawCategoryGridText(BaseDrawer drawer) {
		if (m_step == 0) {
			return;
		}
		if (m_bPointedXGrid) {
			drawCategoryGridPointedText(drawer);
			return;
		}

		int lineColor = 0xAAFFFFFF & m_linesColor;
		drawer.setColor(lineColor);

		double xCoord = m_minX;

		float textSize = getGridTextSize();
		drawer.setNormalTypeface();
		drawer.setTextSize(textSize);
		drawer.setTextColor(m_textColor);

		float xPos = (float) (m_gridRect.left + m_scrollX);

		float baseLine = drawer.getTextHeight();

		float OFFSET = baseLine - drawer.getTextDescent();

		boolean draw45 = (int) ((m_maxX - m_minX) / m_step) > 5;

		double visible = getFirstVisibleX();

		while (xCoord <= m_maxX) {
			if (xCoord >= visible) {
				String text = getCategory(xCoord);
				if (text != null) {
					if (draw45) {
						drawer.drawText45Up(text, xPos, m_gridRect.bottom
								+ OFFSET);
					} else {
						// Example: with a column of 40 and text 30 wide, the offset is 5 and the
						// text is centered. With text 50 wide the offset is -5, which starts left
						// of xPos, so the text is truncated to 40 pixels instead.
						float xCorrected = (m_drawStep - drawer
								.getTextWidth(text)) / 2.0f;
						xCorrected += xPos;
						if (xCorrected < xPos)
							drawer.drawTextTrunc(text, xCorrected, m_gridRect.bottom
									+ OFFSET, m_drawStep);
						else
							drawer.drawText(text, xCorrected, m_gridRect.bottom
									+ OFFSET);
					}
				}
			}
			xCoord += m_step;
			xPos += m_drawStep;
		}
	}

	/**
	 * The frame uses the unmasked line color, unlike the gridlines.
	 */
	public void drawFrame(BaseDrawer drawer) {
		drawer.setColor(m_linesColor);
		// вертикальная левая
		drawer.line(m_gridRect.left, m_gridRect.top, m_gridRect.left,
				m_gridRect.bottom);
		// горизонтальная нижняя
		drawer.line(m_gridRect.left, m_gridRect.bottom, m_gridRect.right,
				m_gridRect.bottom);
		drawer.setColor(m_linesColor);
		// горизонтальная верхняя
		drawer.line(m_gridRect.left, m_gridRect.top, m_gridRect.right,
				m_gridRect.top);
		// вертикальная правая
		drawer.line(m_gridRect.right, m_gridRect.top, m_gridRect.right,
				m_gridRect.bottom);
	}

	protected void drawFunction(FunctionDrawerBase fDrawer, BaseDrawer drawer) {
		if (fDrawer != null) {
			fDrawer.draw(drawer);
		}
	}

	/**
	 * A null drawer fails at once with AssertionError. Null series are skipped. In reverse mode
	 * the first series is painted last, so it ends up on top.
	 */
	protected void drawFunctions(BaseDrawer drawer) {
		if (drawer == null) {
			throw new AssertionError();
		}
		if (m_functions == null) {
			return;
		}
		int chart_size = m_functions.size();
		FunctionBase fBase = null;
		FunctionDrawerBase fDrawer = null;
		if (m_bReverseDraw) {
			for (int i = chart_size - 1; i >= 0; i--) {
				fBase = m_functions.get(i);
				if (fBase != null) {
					fDrawer = fBase.drawer();
					drawFunction(fDrawer, drawer);
				}
			}
		} else {
			for (int i = 0; i < chart_size; i++) {
				fBase = m_functions.get(i);
				if (fBase != null) {
					fDrawer = fBase.drawer();
					drawFunction(fDrawer, drawer);
				}
			}
		}
	}

	/**
	 * Lays out legend entries row by row across as many columns as the entries need, up to the
	 * number of outRectSize-wide columns that fit in r. Each entry is a color square one font
	 * height wide followed by its name, truncated at r.right. A frame is drawn around the whole
	 * legend only when it fits inside r.
	 */
	public void drawLegend(Canvas c, Rect r, int align) {

		int chart_size = 0;
		BaseDrawer drawer = null;
		// height of one legend line
		float rectSize = 0;
		// width of one legend column
		float outRectSize = 0;
		float fontHeight = 0;
		int columns = 0;
		int columnsCount = 0;
		float xPos = 0;
		int elementsInColumn = 0;
		int col = 0;
		int row = 0;
		Rect polyRect = null;
		float textXPos = 0;
		if (m_functions != null) {
			chart_size = m_functions.size();
			if (chart_size > 0) {
				drawer = new BaseDrawer(c);

				fontHeight = getLegendTextSize();

				drawer.setNormalTypeface();
				drawer.setTextSize(fontHeight);
				drawer.setTextColor(m_textColor);

				// From here on, fontHeight is the ascent, which sets the square's side and the
				// padding.
				fontHeight = -drawer.getTextAscent();

				float maxWidth = getMaxLegendWidth(drawer, r);
				// Each column gets room for the square and its padding, three font heights in all,
				// plus the widest name.
				outRectSize = 3 * fontHeight + maxWidth;

				columns = (int) (r.width() / outRectSize);
				rectSize = drawer.getTextHeight();
				if (columns != 0) {
					// One text line per column is held back. Example: r is 100 high with 20-pixel
					// lines, giving 4 entries per column; with 10 series and room for 5 columns,
					// the loop stops at 3 columns because 12 ≥ 10.
					elementsInColumn = (int) (r.height() / rectSize) - 1;
					int delimiter = elementsInColumn;
					columnsCount = 1;
					while ((columnsCount < columns) && (delimiter < chart_size)) {
						delimiter += elementsInColumn;
						columnsCount++;
					}
					switch (align) {
					case LEFT:
						xPos = r.left + fontHeight / 2;
						break;
					case RIGHT:
						xPos = r.left + (r.width() - outRectSize * columnsCount);
						break;
					case CENTER:
						xPos = r.left + ((r.width() - outRectSize * columnsCount) / 2);
						break;

					default:
						xPos = r.left + (r.width() - outRectSize * columnsCount);
						break;
					}
					// When the columns are wider than r, the legend is pinned to the left padding
					// instead of being pushed past the left edge.
					if (xPos < r.left + fontHeight / 2) {
						xPos = r.left + fontHeight / 2;
					}
				} else {
					xPos = r.left + fontHeight / 2;
					columnsCount = 1;
				}
				col = 0;
				row = 1;
				polyRect = new Rect();
			}
		}
		// When there are no series the loop is skipped, and drawLegendFrame is later called with a
		// null drawer, which it ignores.
		for (int i = 0; i < chart_size; i++) {
			FunctionBase fBase = m_functions.get(i);
			if (fBase == null)
				continue;
			String text = fBase.getName();
			if (text == null) {
				// Unnamed series get a 1-based position label, the same one getMaxLegendWidth
				// measures.
				text = "Series " + Integer.toString(i + 1);
			}

			polyRect.left = (int) (xPos + outRectSize * col);
			// Rows start half a line below r.top.
			polyRect.top = (int) (r.top + (rectSize / 2.0f) + rectSize
					* (row - 1));
			polyRect.bottom = (int) (fontHeight + polyRect.top);
			polyRect.right = (int) (fontHeight + polyRect.left);

			drawer.fillRect(polyRect, fBase.getColor());

			textXPos = polyRect.right + fontHeight / 2;

			drawer.drawTextTrunc(text, textXPos, polyRect.bottom,
					r.right - textXPos);

			col++;
			if (col >= columnsCount) {
				col = 0;
				row++;
			}

		}
		// A partly filled last row still counts, so the frame covers it. Example: 5 entries in 3
		// columns leave col 2 and row 2, and row becomes 3.
		if ((col < columnsCount) && (col > 0)) {
			row++;
		}
		Rect frameRect = new Rect();
		frameRect.left = (int) (xPos - fontHeight / 2) - 1;
		frameRect.top = r.top - 1;
		frameRect.right = (int) (frameRect.left + outRectSize * columnsCount) + 1;
		frameRect.bottom = (int) (r.top + rectSize * row) + 1;

		// Both comparisons are strict, so a frame that would touch r's right or bottom edge is not
		// drawn.
		if ((frameRect.bottom < r.bottom) && (frameRect.right < r.right)) {
			drawLegendFrame(drawer, frameRect);
		}

	}

	/**
	 * The frame uses the text color with its alpha byte capped by the mask.
	 */
	protected void drawLegendFrame(BaseDrawer drawer, Rect frame) {
		if (drawer != null) {
			drawer.drawFrame(frame, 0xBBFFFFFF & m_textColor);
		}
	}

	/**
	 * Draws horizontal lines one Y step apart, each reaching half a "0" width left of the grid as
	 * a tick.
	 */
	public void drawVGrid(BaseDrawer drawer) {
		if (m_step == 0) {
			return;
		}
		int lineColor = 0xAAFFFFFF & m_linesColor;
		drawer.setColor(lineColor);
		// Lines start at 0 like the labels, and the range extends one step above when m_AddV
		// is set. m_startY and m_endY
		// are written here and read by getBaseCoord and getYCoord.
		double i = m_minY / m_stepY;
		double j = m_maxY / m_stepY;
		if (m_AddV && (j > 0)) {
			j += 1;
		}

		if (i >= 0) {
			if ((i == 0) && (m_minY < 0)) {
				i -= 1;
			}
		} else {
			i -= 1;
		}
		j *= m_stepY;
		i *= m_stepY;
		i = 0;
		m_startY = i;
		m_endY = j;
		i += m_stepY;

		// This first holds the number of step intervals, then the pixels per interval. Example:
		// maxY 47, step 10 and m_AddV give an m_endY of 57, that is 5.7 intervals, so the lines
		// are height / 5.7 apart. When m_endY is 0 nothing is drawn.
		float clipheight = (float) ((j - m_startY) / m_stepY);
		if (clipheight == 0) {
			return;
		}
		clipheight = m_gridRect.height() / clipheight;
		float yCoord = m_gridRect.bottom - clipheight;
		float textSize = getGridTextSize();

		drawer.setNormalTypeface();
		drawer.setTextSize(textSize);
		drawer.setTextColor(m_textColor);

		float tW = drawer.getTextWidth("0") / 2.0f;

		while (i < j) {
			drawer.line(m_gridRect.left - tW, yCoord, m_gridRect.right,
					yCoord);
			yCoord -= clipheight;
			i += m_stepY;
		}
		drawer.line(m_gridRect.left - tW, yCoord, m_gridRect.right,
				yCoord);

	}

	/**
	 * Repeats drawVGrid's layout so the labels line up with its lines: one label at m_startY on
	 * the bottom edge, one per step, and a last one for m_endY.
	 */
	public void drawVGridText(BaseDrawer drawer) {
		if (m_step == 0) {
			return;
		}
		int lineColor = 0xAAFFFFFF & m_linesColor;
		drawer.setColor(lineColor);
		double i = m_minY / m_stepY;
		double j = m_maxY / m_stepY;
		if (m_AddV && (j > 0)) {
			j += 1;
		}

		if (i >= 0) {
			if ((i == 0) && (m_minY < 0)) {
				i -= 1;
			}
		} else {
			i -= 1;
		}
		j *= m_stepY;
		i *= m_stepY;
		i = 0;
		m_startY = i;
		m_endY = j;

		i += m_stepY;

		float clipheight = (float) ((j - m_startY) / m_stepY);
		if (clipheight == 0) {
			return;
		}
		clipheight = m_gridRect.height() / clipheight;
		float yCoord = m_gridRect.bottom - clipheight;
		float textSize = getGridTextSize();

		// Left-aligned labels start 2 pixels inside the bounds instead of being placed against the
		// grid.
		float xCoord = m_bounds.left + 2;

		drawer.setNormalTypeface();
		drawer.setTextSize(textSize);
		drawer.setTextColor(m_textColor);

		// Half the ascent moves each label down so it is vertically centered on its gridline.
		float OFFSET = -drawer.getTextAscent() / 2.0f;
		float xPos = 0;
		// Right-aligned labels end one and a half "0" widths left of the grid, clear of the tick
		// that drawVGrid draws.
		float tW = drawer.getTextWidth("0") * 3 / 2.0f;
		String text = getValue(m_startY);
		if (m_bRightAlignYAx) {
			xPos = drawer.getTextWidth(text);
			xPos += tW;
			drawer.drawText(text, m_gridRect.left - xPos, m_gridRect.bottom);
		} else {
			drawer.drawText(text, xCoord, m_gridRect.bottom);
		}
		while (i < j) {
			text = getValue(i);
			if (m_bRightAlignYAx) {
				xPos = drawer.getTextWidth(text);
				xPos += tW;
				drawer.drawText(text, m_gridRect.left - xPos, yCoord + OFFSET);
			} else {
				drawer.drawText(text, xCoord, yCoord + OFFSET);
			}
			yCoord -= clipheight;
			i += m_stepY;
		}
		text = getValue(j);
		if (m_bRightAlignYAx) {
			xPos = drawer.getTextWidth(text);
			xPos += tW;
			drawer.drawText(text, m_gridRect.left - xPos, yCoord + OFFSET * 2);
		} else {
			drawer.drawText(text, xCoord, yCoord + OFFSET * 2);
		}
	}

	/**
	 * Darkens each channel to 70% with integer division and forces full alpha; channel 200 becomes
	 * 140. getSideColor (82%, 164) and getTopColor (92%, 184) use the same scheme, so the result
	 * from this method is the darkest of the three.
	 */
	public int get3DColor(int color) {
		int r = (color & 0x00FF0000) >> 16;
		int g = (color & 0x0000FF00) >> 8;
		int b = (color & 0x000000FF);
		r = (r * 70) / 100;
		g = (g * 70) / 100;
		b = (b * 70) / 100;

		r = r & 0x000000FF;
		g = g & 0x000000FF;
		b = b & 0x000000FF;

		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}

	/**
	 * Cycles through the palette, and each full pass through it brightens the colors by one more
	 * via shiftColor. Example with 6 colors: series 7 uses index 1, shifted by 1. A negative index
	 * gets the first color.
	 */
	public int getAutoColor(int nSeria) {
		if (nSeria >= 0) {
			int nColorIndex = nSeria % m_autoColors.length;
			int nShift = nSeria / m_autoColors.length;
			int color = m_autoColors[nColorIndex];
			if (nShift != 0) {
				color = shiftColor(color, nShift);
			}
			return color;
		}
		return m_autoColors[0];
	}

	/**
	 * Returns the pixel row of value 0, which is the bottom edge unless m_startY is below zero.
	 */
	public float getBaseCoord() {
		if (m_startY < 0) {
			double val = -m_startY;

			return (float) (m_gridRect.bottom - val * getGridHeight()
					/ (m_endY - m_startY));
		}

		return m_gridRect.bottom;

	}

	public Rect getBounds() {
		return m_bounds;
	}

	/**
	 * Returns the first non-null category text found among the series, in list order, or null.
	 */
	protected String getCategory(double xCoord) {
		if (m_functions != null) {
			FunctionBase fBase = null;
			String text = null;
			for (int i = 0; i < m_functions.size(); i++) {
				fBase = m_functions.get(i);
				if (fBase != null) {
					text = fBase.getCategory(xCoord);
					if (text != null) {
						return text;
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Converts the pixel scroll into categories, backs off one more step as margin, and never goes
	 * below m_minX. Example: a scroll of 120 with m_drawStep 40 and step 1 gives 0 + 3 - 1 = 2.
	 */
	public double getFirstVisibleX() {
		double lXPos = m_minX;
		lXPos -= ((m_scrollX / m_drawStep) * m_step);
		lXPos -= m_step;
		if (lXPos < m_minX) {
			lXPos = m_minX;
		}
		return lXPos;
	}

	/**
	 * Subtracting 1 maps m_endY one pixel below m_gridRect.top instead of onto it.
	 */
	protected float getGridHeight() {
		return m_gridRect.height() - 1;
	}

	/**
	 * The division is done on ints before the cast, so a height of 210 gives 10, not 10.5.
	 */
	protected float getGridTextSize() {
		float textSize = 0;
		if (!m_bRLegend) {
			textSize = (float) (m_gridRect.height() / 20);
		} else {
			textSize = (float) (m_gridRect.height() / 15);
		}
		return textSize;
	}

	protected float getGridWidth() {
		return m_gridRect.width();
	}

	/**
	 * Mirrors getFirstVisibleX: the first scrolled category plus one page plus one step, capped at
	 * m_maxX.
	 */
	public double getLastVisibleX() {
		double lXPos = m_minX;
		lXPos -= ((m_scrollX / m_drawStep) * m_step);
		lXPos += m_page * m_step;
		lXPos += m_step;
		if (lXPos > m_maxX) {
			lXPos = m_maxX;
		}
		return lXPos;
	}

	protected float getLegendTextSize() {
		float textSize = 0;
		if (!m_bRLegend) {
			textSize = (float) (m_gridRect.height() / 20);
		} else {
			textSize = (float) (m_gridRect.height() / 15);
		}
		return textSize;
	}

	/**
	 * Returns 1 when there is no list. Measuring stops as soon as one name is as wide as the box,
	 * since no wider value can change the layout.
	 */
	public float getMaxLegendWidth(BaseDrawer drawer, Rect max) {
		float max_width = 1;
		if (m_functions != null) {
			max_width = 0;
			int chart_size = m_functions.size();
			for (int i = 0; i < chart_size; i++) {
				FunctionBase fBase = m_functions.get(i);
				if (fBase == null)
					continue;
				String text = fBase.getName();
				if (text == null) {
					text = "Series " + Integer.toString(i + 1);
				}
				float text_ext = drawer.getTextWidth(text);
				if (max_width < text_ext) {
					max_width = text_ext;
				}
				if (max_width >= max.width()) {
					return max_width;
				}
			}
		}
		return max_width;
	}

	/**
	 * Measures the widest Y label from m_startY to m_endY, including the end, and caps the result
	 * at a quarter of the bounds width; at that cap the labels switch to left alignment. Here
	 * m_startY keeps its truncated value, one step lower when it is negative: minY -15 with step
	 * 10 gives -20.
	 */
	protected float getMaxYAxisTextWidth() {
		double i = 0;
		double j = 0;
		m_bRightAlignYAx = true;
		i = (int) (m_minY / m_stepY);
		j = (int) (m_maxY / m_stepY);
		if (m_AddV && (j > 0)) {
			j += 1;
		}

		if (i >= 0) {
			if ((i == 0) && (m_minY < 0)) {
				i -= 1;
			}
		} else {
			i -= 1;
		}
		float visibleSize = 0;
		j *= m_stepY;
		i *= m_stepY;
		m_startY = i;
		m_endY = j;
		i += m_stepY;

		float textSize = getGridTextSize();
		String text = "";

		// A Canvas with no bitmap is enough here, because it is only used to measure text.
		BaseDrawer drawer = new BaseDrawer(new Canvas());

		drawer.setNormalTypeface();
		drawer.setTextSize(textSize);

		float tW = 3 * drawer.getTextWidth("0") / 2.0f;
		text = getValue(m_startY);

		if (text != null) {
			visibleSize = tW + drawer.getTextWidth(text);
		}

		float xPos = 0;

		while (i <= j) {
			text = getValue(i);

			if (text != null) {
				xPos = tW + drawer.getTextWidth(text);
				if (visibleSize < xPos)
					visibleSize = xPos;
			}
			i += m_stepY;
		}

		if (visibleSize > m_bounds.width() / 4) {
			visibleSize = m_bounds.width() / 4;
			m_bRightAlignYAx = false;
		}

		return visibleSize;
	}

	/**
	 * Sums all series defined at each category from m_minX up to but not including m_maxX, and
	 * returns the smallest sum. The result is 0 when no category has a value.
	 */
	protected double getMinY() {
		if (m_functions == null) {
			return 0;
		}
		int chart_size = m_functions.size();
		FunctionBase fBase = null;
		double result = 0;
		double min = 0;
		double tmpY = 0;
		boolean bValueDetected = false;
		boolean bSet = false;
		double iPos = m_minX;
		while (iPos < m_maxX) {
			result = 0;
			bValueDetected = false;
			for (int i = 0; i < chart_size; i++) {
				fBase = m_functions.get(i);
				if (fBase == null)
					continue;
				if (!fBase.isXInD(iPos))
					continue;
				bValueDetected = true;
				tmpY = fBase.getY(iPos);
				result += tmpY;
			}
			if (bValueDetected) {
				if ((min > result) || !bSet) {
					min = result;
					bSet = true;
				}
			}
			iPos += m_step;
		}
		return min;
	}

	/**
	 * For each category, computes the negative values as a percent of the absolute total, and
	 * returns the smallest. Example: values 30 and -10 give -10 * 100 / 40 = -25. The scan stops
	 * and returns the current minimum at the first category whose total is 0.
	 */
	protected double getMinY100() {
		if (m_functions == null) {
			return 0;
		}
		int chart_size = m_functions.size();
		FunctionBase fBase = null;
		double result = 0;
		double resultZ = 0;
		double min = 0;
		double tmpY = 0;
		boolean bValueDetected = false;
		double iPos = m_minX;
		while (iPos < m_maxX) {
			result = 0;
			resultZ = 0;
			for (int i = 0; i < chart_size; i++) {
				fBase = m_functions.get(i);
				if (fBase == null)
					continue;
				if (!fBase.isXInD(iPos))
					continue;
				tmpY = fBase.getY(iPos);
				if (tmpY >= 0) {
					result += tmpY;
				} else {
					result -= tmpY;
					resultZ += tmpY;
				}
			}
			if (result == 0)
				return min;
			resultZ = resultZ * 100;
			resultZ /= result;
			if ((min > resultZ) || !bValueDetected) {
				min = resultZ;
				bValueDetected = true;
			}
			iPos += m_step;
		}
		return min;
	}

	public int getSideColor(int color) {
		int r = (color & 0x00FF0000) >> 16;
		int g = (color & 0x0000FF00) >> 8;
		int b = (color & 0x000000FF);
		r = (r * 82) / 100;
		g = (g * 82) / 100;
		b = (b * 82) / 100;

		r = r & 0x000000FF;
		g = g & 0x000000FF;
		b = b & 0x000000FF;

		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}

	public int getTopColor(int color) {
		int r = (color & 0x00FF0000) >> 16;
		int g = (color & 0x0000FF00) >> 8;
		int b = (color & 0x000000FF);
		r = (r * 92) / 100;
		g = (g * 92) / 100;
		b = (b * 92) / 100;

		r = r & 0x000000FF;
		g = g & 0x000000FF;
		b = b & 0x000000FF;

		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}

	/**
	 * Steps below 1 get values rounded to six decimals, so 0.30000000000000004 prints as "0.3".
	 * Otherwise the value is truncated to an int, so 2.9 prints as "2".
	 */
	public String getValue(double value) {
		String result = "";
		if (m_stepY < 1) {
			int precision = 6;
			result = Double.toString(round(value, precision));
		} else {
			result = Integer.toString((int) value);
		}

		return result;
	}

	/**
	 * Example: with left 50, no scroll, m_minX 0, step 1 and m_drawStep 40, x = 3 maps to 50 + 120
	 * = 170.
	 */
	public float getXCoord(double xCoord) {
		return (float) ((float) m_gridRect.left + (float) m_scrollX
				+ (xCoord - m_minX) / m_step * m_drawStep);
	}

	/**
	 * Maps linearly from 0 up to m_endY. Example: with m_endY 57 and a grid height of 199, a value
	 * of 28.5 lands 99.5 pixels above the bottom.
	 */
	public float getYCoord(double yCoord) {
		m_startY = 0;
		double val = yCoord - m_startY;
		return (float) (m_gridRect.bottom - val * getGridHeight()
				/ (m_endY - m_startY));
	}

	/**
	 * A flat grid has no depth.
	 */
	public float getZ() {
		return 0;
	}

	/**
	 * COLORS_TYPE_BARS loads the bar palette; every other type reloads the palette the field
	 * starts with.
	 */
	public void initAutocolors(int nType) {

		switch (nType) {
		default:
			m_autoColors = new int[6];
			m_autoColors[0] = 0xFF40699C;
			m_autoColors[1] = 0xFF9E413E;
			m_autoColors[2] = 0xFF7F9A48;
			m_autoColors[3] = 0xFF695185;
			m_autoColors[4] = 0xFF3C8DA3;
			m_autoColors[5] = 0xFFCC7B38;
			break;
		case COLORS_TYPE_BARS:
			m_autoColors = new int[6];
			m_autoColors[0] = 0xFF4F81BD;
			m_autoColors[1] = 0xFFC0504D;
			m_autoColors[2] = 0xFF9BBB59;
			m_autoColors[3] = 0xFF71588F;
			m_autoColors[4] = 0xFF4198AF;
			m_autoColors[5] = 0xFFDB843D;
			break;
		}
	}

	/**
	 * The left margin is the wider of "00000" and the widest Y label, the bottom margin is one and
	 * a half text lines for category labels, and the right margin is a fifth of the left. The text
	 * size comes from the bounds, not the grid, so the margins do not shrink each time this runs.
	 */
	public void initBounds() {
		m_gridRect.set(m_bounds);

		float OFFSET = 0;
		float tW = 0;

		BaseDrawer drawer = new BaseDrawer(new Canvas());

		float textSize = m_bounds.height() / 20;

		drawer.setNormalTypeface();
		drawer.setTextSize(textSize);
		tW = 3 * drawer.getTextHeight() / 2.0f;

		OFFSET = drawer.getTextWidth("00000");
		float yMax = getMaxYAxisTextWidth();
		if (yMax > OFFSET)
			OFFSET = yMax;

		m_gridRect.left += OFFSET;
		m_gridRect.bottom -= tW;
		m_gridRect.right -= OFFSET / 5.0f;
	}

	/**
	 * Series share the middle 5/6 of each column, leaving a twelfth on each side. Drawers that
	 * report stepsAdded split that band side by side, with a 1-pixel gap. Example: m_drawStep 60
	 * gives a band of 50 and a shift of 5; two stepped drawers get 24 each at offsets 5 and 30.
	 */
	protected void initDrawersWidths() {
		if (m_functions == null) {
			return;
		}
		int stepedCount = 0;
		FunctionBase fBase = null;
		FunctionDrawerBase fDrawer = null;
		int fSize = m_functions.size();
		for (int i = 0; i < fSize; i++) {
			fBase = m_functions.get(i);
			if (fBase != null) {
				fDrawer = fBase.drawer();
				if (fDrawer != null) {
					if (fDrawer.stepsAdded()) {
						stepedCount++;
					}
				}
			}
		}
		float freeSpace = (5 * m_drawStep) / 6.0f;
		float shift = (m_drawStep - freeSpace) / 2.0f;
		if (stepedCount > 1) {
			freeSpace = freeSpace / stepedCount;
		}
		freeSpace -= 1.0f;
		if (freeSpace < 0) {
			freeSpace = 0;
		}
		float shiftFrom = shift;
		for (int i = 0; i < fSize; i++) {
			fBase = m_functions.get(i);
			if (fBase != null) {
				fDrawer = fBase.drawer();
				if (fDrawer != null) {
					if (!fDrawer.stepsAdded()) {
						fDrawer.setDrawWidth(freeSpace);
						fDrawer.setXOffset(shift);
					} else {
						fDrawer.setDrawWidth(freeSpace);
						fDrawer.setXOffset(shiftFrom);
					}
				}
			}
			// shiftFrom advances after every list entry, whether or not it is stepped.
			shiftFrom += freeSpace + 1.0f;
		}
	}

	/**
	 * The widest minimumStep of all drawers sets the minimum column width. If all category
	 * intervals fit at that width or more, they share the grid width; otherwise each column gets
	 * the minimum and m_page counts how many fit, which leaves room to scroll. Example: width 300,
	 * 20 intervals and a minimum of 20 give 15 ≤ 20, so m_drawStep is 20 and m_page is 15.
	 */
	protected void initPageSize() {
		double grWidth = 0;
		m_page = 10;
		if (m_functions != null) {
			FunctionBase fBase = null;
			FunctionDrawerBase fDrawer = null;
			int fSize = m_functions.size();
			for (int i = 0; i < fSize; i++) {
				fBase = m_functions.get(i);
				if (fBase != null) {
					fDrawer = fBase.drawer();
					if (fDrawer != null) {
						if (grWidth < fDrawer.minimumStep()) {
							grWidth = fDrawer.minimumStep();
						}
					}
				}
			}
		}
		if (m_step != 0) {
			double page = (m_maxX - m_minX) / m_step;
			if (m_bPointedXGrid) {
				// Pointed grids count one interval fewer.
				page--;
			}
			if ((page == 0) || grWidth == 0) {
				// nothing to lay out
			} else if (getGridWidth() / page <= grWidth) {
				m_page = getGridWidth() / grWidth;
				m_drawStep = (float) grWidth;
			} else {
				grWidth = getGridWidth() / page;
				m_page = page;
				m_drawStep = (float) grWidth;
			}
		}

	}

	/**
	 * Lowers minY by up to four steps but never below zero; for example 35 with step 10 becomes 5.
	 * It runs after initBounds, so the label widths are not affected.
	 */
	protected void minYCorrection() {
		for (int i = 0; i <= 3; i++) {
			if ((m_minY - m_stepY >= 0)) {
				m_minY -= m_stepY;
			}
		}
	}

	public void setArea3DDraw(boolean bDraw) {
		m_bArea3DDraw = bDraw;
	}

	/**
	 * Applies the same margins as initBounds, except for the Y label width, then recomputes
	 * everything. When there are no series, calcRanges skips initBounds, so these preliminary
	 * margins remain.
	 */
	public void setBounds(Rect bounds) {
		m_bounds.set(bounds);
		m_gridRect.set(bounds);
		float OFFSET = 0;
		float tW = 0;
		BaseDrawer drawer = new BaseDrawer(new Canvas());

		float textSize = m_bounds.height() / 20;

		drawer.setNormalTypeface();
		drawer.setTextSize(textSize);
		tW = 3 * drawer.getTextHeight() / 2.0f;

		OFFSET = drawer.getTextWidth("00000");
		m_gridRect.left += OFFSET;

		m_gridRect.bottom -= tW;
		m_gridRect.right -= OFFSET / 5.0f;
		calcRanges();
	}

	public void setColor(int color) {
		m_color = color;
	}

	public void setLinesColor(int color) {
		m_linesColor = color;
	}

	public void setPointedXGrid(boolean bPointed) {
		m_bPointedXGrid = bPointed;
	}

	public void setReverseDraw(boolean bReverse) {
		m_bReverseDraw = bReverse;
	}

	public void setScrollX(int scroll) {
		m_scrollX = -scroll;
	}

	/**
	 * Vertical scroll has no effect, which matches getMaxScrollY returning 0.
	 */
	public void setScrollY(int scroll) {

	}

	/**
	 * Nothing is recomputed here; the new step only takes effect at the next calcRanges.
	 */
	public void setStep(double step) {
		m_step = step;
	}

	public void setTextColor(int color) {
		m_textColor = color;
	}

	/**
	 * Adds the offset to each channel and wraps it within a byte, so 250 + 10 becomes 4. Shifting
	 * 0xFF00 left twice puts 0xFF in the alpha byte.
	 */
	protected int shiftColor(int color, int colorOffset) {
		int r = (color & 0x00FF0000) >> 16;
		int g = (color & 0x0000FF00) >> 8;
		int b = (color & 0x000000FF);
		r = r + colorOffset;
		g = g + colorOffset;
		b = b + colorOffset;

		r = r & 0x000000FF;
		g = g & 0x000000FF;
		b = b & 0x000000FF;

		return (((((0xFF00 | r) << 8) | g) << 8) | b);

	}

	/**
	 * Pixel width of the categories beyond one page, never negative. Example: 20 intervals, m_page
	 * 15 and m_drawStep 20 give 5 × 20 = 100.
	 */
	public int getMaxScrollX() {
		int dMaxValue = (int) (((m_maxX - (m_page * m_step) - m_minX) / m_step) * m_drawStep);
		if (dMaxValue < 0)
			dMaxValue = 0;
		return dMaxValue;
	}

	public int getMaxScrollY() {
		return 0;
	}

	/**
	 * Example: 0.1234567 rounded to 6 places scales to 123456.7, rounds to 123457 and gives back
	 * 0.123457.
	 */
	public double round(double val, int to) {
		double before = 0.0;
		double after = 0.0;
		double pow = Math.pow(10.0, (double) to);
		before = (val * pow);
		before = Math.round(before);
		after = before / pow;
		return after;
	}

	/**
	 * Non-positive steps are ignored. A positive step stays fixed through later calcRanges calls.
	 */
	public void setStepY(double stk) {
		if (stk > 0) {
			m_stepY = stk;
			m_stepYFixed = true;
		}
	}

}
