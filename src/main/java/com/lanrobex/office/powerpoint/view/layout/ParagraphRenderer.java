/*
 * Draws the laid-out text lines of a LayoutNode onto an Android Canvas, and draws the cells of a
 * table layout through drawParagraphs. For each line, drawText reads the paragraph properties at
 * the line start into the ParagraphPropertiesGetter and derives the indents, alignment and bullet
 * offset. It then walks the line span by span with the SpanPropertiesGetter, splitting at the tab
 * and space stops that TabLayout collects. Along the way it draws text and highlight rectangles
 * and gathers underline segments for drawUnderlines. drawParagraphs makes each cell the line
 * source and sets the bounds through drawShapeBackground before calling drawText.
 */
package com.lanrobex.office.powerpoint.view.layout;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;

import com.lanrobex.office.powerpoint.layout.BulletFormatter;
import com.lanrobex.office.powerpoint.layout.MatchState;
import com.lanrobex.office.powerpoint.layout.RangeInfo;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.ObjectRef;
import com.lanrobex.office.powerpoint.tablestyle.CellBorders;
import com.lanrobex.office.powerpoint.tablestyle.LevelStyleChain;
import com.lanrobex.office.powerpoint.tablestyle.ParagraphPropertiesGetter;
import com.lanrobex.office.powerpoint.tablestyle.SpanPropertiesGetter;
import com.lanrobex.office.powerpoint.tablestyle.TableCellStyle;
import com.lanrobex.office.powerpoint.tablestyle.TableStyleFlags;
import com.lanrobex.office.powerpoint.properties.types.ArrowType;
import com.lanrobex.office.powerpoint.properties.types.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.types.EmphasisStyle;
import com.lanrobex.office.powerpoint.text.ParagraphProperties;
import com.lanrobex.office.powerpoint.text.Rect2;
import com.lanrobex.office.powerpoint.text.element.TableStyleModel;
import com.lanrobex.office.powerpoint.text.element.TextAccessor;
import com.lanrobex.office.powerpoint.view.layout2.Bullet;
import com.lanrobex.office.powerpoint.view.layout2.CellIterator;
import com.lanrobex.office.powerpoint.view.layout2.LayoutCursor2;
import com.lanrobex.office.powerpoint.view.layout2.LayoutNode;
import com.lanrobex.office.powerpoint.view.layout2.LineMetrics;
import com.lanrobex.office.powerpoint.view.layout2.TableCell;
import com.lanrobex.office.powerpoint.view.layout2.TableLayout;
import com.lanrobex.office.powerpoint.view.text.TextRenderer;
import com.lanrobex.office.powerpoint.view.text.ViewContext;

public final class ParagraphRenderer {
	/**
	 * Start positions of the underline segments drawn in one text run;
	 * if the array is too small, a larger one is allocated for that run
	 */
	private float[] widthBuffer = new float[256];
	/**
	 * Array of colors for all emphasis drawn in one text run;
	 * if the array is too small, a larger one is allocated for that run
	 */
	private int[] colorBuffer = new int[256];

	protected TextAccessor textSource;
	protected ViewContext viewContext;
	private Paint paint;
	private TextRenderer textPainter;
	private Canvas canvas;

	private ParagraphPropertiesGetter measurer;
	private SpanPropertiesGetter lineIterator;

	private LayoutNode lines;
	private ParagraphProperties styleSheet;
	private Rect2 bounds;
	private int indent;
	private TabLayout tabLayout;

	/**
	 * Line for which drawHighlightRect last measured the tallest span; while the same line is
	 * passed again, the ascent and descent below are reused instead of rescanning its spans.
	 */
	private LineMetrics cachedLine;
	private float descent;
	private float ascent;
	
	/**
	 * Dash patterns in multiples of the stroke width: drawDashedLine multiplies each entry by the
	 * current width and rounds up, so DASH_SMALL at width 2 becomes 10 on, 4 off.
	 */
	private static final float[] DOT_PATTERN = new float[] { 1, 1 };
	private static final float[] DASH_SMALL = new float[] { 5, 2 };
	private static final float[] DASH_LARGE = new float[] { 10, 4 };
	private static final float[] DASH_DOT_PATTERN = new float[] {1, 1, 4, 1 };
	private static final float[] DASH_DOT_DOT_PATTERN = new float[] { 1, 1, 1, 1, 3, 1 };

	/**
	 * Builds a wavy path from (x1,y1) toward (x2,y2) out of repeated cubic segments, returning
	 * null for a zero-length line. The half height is 1.8 times height and one wave nominally
	 * spans 5.4 times height; the repeat count is rounded and kept at least one. For height 1 and
	 * a horizontal length of 54 this gives 10 repeats and curvePartLength 2.7, so each segment
	 * ends at (5.4, 0) with control points (2.7, 1.8) and (2.7, -1.8).
	 */
	private static Path createWavePath(float x1, float y1, float x2, float y2, float height) {
		//calculate length of line
		float width = x2 - x1;
		float pointLength = y2 - y1;
		float pathLength;
		if ((width != 0) && (pointLength != 0))
			// general case
			pathLength = (float)Math.hypot(width, pointLength);
		else if (width != 0)
			// horizontal line
			pathLength = Math.abs(width);
		else if (pointLength != 0)
			// vertical line
			pathLength = Math.abs(pointLength);
		else
			// zero length lines
			return null;

		// calculate the sine wave width according to the line height
		float halfWaveHeight = 1.8f*height;
		
		float waveHeight = 2*(1.5f*halfWaveHeight);
		// calculate the number of the repetition of the sine wave in path length
		int repeatCounter = Math.round(pathLength/waveHeight);
		// the sine wave must be repeated at least once
		if (repeatCounter == 0) {
			repeatCounter = 1; 
		}
		
		// Each cubic segment covers 2 * curvePartLength, so the repeats together cover exactly the
		// line length.
		float curvePartLength = pathLength / (2*repeatCounter);
		
		// curve itself and extra points
		float[] testPoints = new float[]{curvePartLength, halfWaveHeight, // curve control point 1
										 curvePartLength, -halfWaveHeight, // curve control point 2
										 curvePartLength + curvePartLength, 0}; // end point

		if ((width != 0) && (pointLength != 0)) {
			// for general case
			Matrix transform = new Matrix();
			// Rotates the three points onto the line direction, using the sine and cosine taken
			// from the line's deltas and length.
			transform.setSinCos(pointLength / pathLength, width / pathLength);
			transform.mapPoints(testPoints);
		}
		else if (width == 0) {
			// for vertical line
			float temp = testPoints[0];
			// Swapping x and y in each of the three points turns the horizontal segment into a
			// vertical one.
			testPoints[0] = testPoints[1];
			testPoints[1] = temp;
			
			temp = testPoints[2];
			testPoints[2] = testPoints[3];
			testPoints[3] = temp;
			
			temp = testPoints[4];
			testPoints[4] = testPoints[5];
			testPoints[5] = temp;
		}
		// A new Path starts at the origin, so the cubic is relative and can be stamped at any
		// start point through addPath's offset.
		Path tempPath = new Path();
		tempPath.cubicTo(testPoints[0], testPoints[1], testPoints[2], testPoints[3], testPoints[4], testPoints[5]);
		Path resultPath = new Path();
		// Stamps the segment repeatCounter times, each copy starting where the previous one ended.
		do {
			resultPath.addPath(tempPath, x1, y1);
			x1 += testPoints[4];
			y1 += testPoints[5];
		} while (--repeatCounter > 0);
		return resultPath;
	}

	/**
	 * Draws the decoration for a run or stop only when the measurer reports a line end other than
	 * ArrowType.None.
	 */
	private void drawTextEffect(float x1, float y1, float startX) {
		ArrowType lineEnd = viewContext.getMeasurer().getLineEnd();
		if (lineEnd != ArrowType.None) {
			textPainter.drawDecoration(x1, y1, startX);
		}
	}

	private void strokeLine(float x0, float y0, float x1, float y1)
	{
		// Sets stroke style on the shared paint, where it stays set for later draws.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawLine(x0, y0, x1, y1, paint);
	}

	/**
	 * Strokes a dashed line with the pattern scaled to the stroke width; the four coordinates go
	 * in order to strokeLine as start x, start y, end x, end y, which is the order every caller
	 * uses.
	 */
	private void drawDashedLine(float x1, float x2, float y1, float y2,  float[] intervals)
	{
		// Scratch arrays indexed by pattern length; only lengths 2, 4 and 6 have one. The table is
		// rebuilt on each call, so scaled values never carry over between calls.
		float[][] dashInt = 
		{
			null, null, 
			new float[]{ 1, 1 }, null,
			new float[]{ 1, 1, 1, 1 }, null, 
			new float[]{ 1, 1, 1, 1, 1, 1 }
		};

		float[] dashIntTemp = dashInt[intervals.length];
		float width = paint.getStrokeWidth();
		// Scales each interval by the stroke width and rounds up, so DASH_DOT_PATTERN at width 1.5
		// gives 2, 2, 6, 2.
		for (int i = dashIntTemp.length; --i >= 0; )
			dashIntTemp[i] = (float)Math.ceil(intervals[i] * width);

		// The previous path effect is restored after stroking so later solid lines are not dashed.
		PathEffect pathEffect = paint.getPathEffect();

		paint.setPathEffect( new DashPathEffect(dashIntTemp, 0));
		strokeLine(x1, x2, y1, y2);

		paint.setPathEffect(pathEffect);
	}

	/**
	 * Draws the line's bullet text at buloffset on the baseline, which is the line's baseline
	 * offset added to the top y passed as ascent. Nothing is drawn when the line has no list item
	 * info or the formatter returns no text. The paragraph style is applied before drawing instead
	 * of the last applied span style.
	 */
	private void drawBullet(float buloffset, float ascent, LineMetrics line) {
		Bullet listItemInfo = line.getListItemInfo();
		if (listItemInfo != null) {
			CharSequence text = BulletFormatter.getBulletText(listItemInfo, measurer);
			float baselineOffset = line.getBaselineOffset();
			measurer.applyStyle(viewContext, styleSheet);
			if (text != null) {
				textPainter.drawText(text, text.length(), buloffset, baselineOffset + ascent);
			}
		}
	}
	
	/**
	 * Strokes one underline segment per entry of currentColor at y ascent: segment i runs from
	 * position[i] to position[i+1], and the last one runs to finalWidth. The style is chosen by
	 * EmphasisStyle ordinal: ordinal 0 draws nothing, and any ordinal without its own case, such
	 * as 1 or anything above 16, draws a plain line.
	 */
	private void drawUnderlines(float finalWidth, EmphasisStyle underlineStyle, int ascent, float maxWidth,
			int[] currentColor, float[] position, int colorsSize)
	{
		float wavemax, wavemaxHalf;
		// The base width for every style; the double, thick and wave cases scale it and restore it
		// afterwards.
		paint.setStrokeWidth(maxWidth);
		
		for (int i = 0; i < colorsSize; i++)
		{
			int Color= currentColor[i];
			paint.setColor(Color);
			
			// Each segment ends where the next color begins, so adjacent colors join without a
			// gap.
			float finalx0 = i < (colorsSize - 1)
					? position[i + 1]
					: finalWidth;
							
			float finalx = position[i];
			float finaly = ascent;
	
			switch (underlineStyle.ordinal())
			{
				case 0:
					// no underline
					break;
	
				case 2:
				{
					// Double lined underline
					float doublewidth = paint.getStrokeWidth();
		
					// make sure that the distance between lines is not zero
					float distance = 0.66f * doublewidth;
					// Example: a base width of 3 gives a gap of 1.98, and each line is also 1.98
					// wide; below a base width of about 1.52 the gap is clamped to 1.
					if (distance < 1)
						distance = 1;
		
					float[] normal = new float[6];
		
					// For a left-to-right horizontal segment the unit normal is (0, 1), so the two
					// lines sit distance below and above the baseline.
					ParagraphRenderer.computeNormal(finalx, finaly, finalx0, finaly, normal);
		
					normal[0] *= distance;
					normal[1] *= distance;
		
					paint.setStrokeWidth(distance);
	
					strokeLine(finalx + normal[0], finaly + normal[1], finalx0 + normal[0], finaly + normal[1]);
					strokeLine(finalx - normal[0], finaly - normal[1], finalx0 - normal[0], finaly - normal[1]);
	
					paint.setStrokeWidth(doublewidth);
					break;
				}
	
				case 3:
				{
					// normal thick underline
					float width1 = 1.5f * paint.getStrokeWidth();
					// Rounded up, so a base width of 1 gives 1.5 and then 2.
					width1 = (float)Math.ceil(width1);
					float width2 = paint.getStrokeWidth();
					paint.setStrokeWidth(width1);
					strokeLine(finalx, finaly, finalx0, finaly);
					paint.setStrokeWidth(width2);
		
					break;
				}
	
				case 4:
					// dotted underline
					drawDashedLine(finalx, finaly, finalx0, finaly, DOT_PATTERN);
					break;
	
				case 5:
					// Short dash underlines
					drawDashedLine(finalx, finaly, finalx0, finaly, DASH_SMALL);
					break;
	
				case 6:
					// A dot dash pattern
					drawDashedLine(finalx, finaly, finalx0, finaly, DASH_DOT_PATTERN);
					break;
	
				case 7:
					// Two dots following a dash underline
					drawDashedLine(finalx, finaly, finalx0, finaly, DASH_DOT_DOT_PATTERN);
					break;
	
				case 8:
					// Long dash underlines
					drawDashedLine(finalx, finaly, finalx0, finaly, DASH_LARGE);
					break;
	
				case 9:
				{
					// single wave
					wavemax = paint.getStrokeWidth();
					if (wavemax < 1)
						wavemax = 1;
					
					Path path = createWavePath(finalx, finaly, finalx0, finaly, wavemax);
					
					if (path != null)
					{
						paint.setStyle(Paint.Style.STROKE);
						canvas.drawPath(path, paint);
					}
					break;
				}
				case 10:
				{
					// two waves, offset along the normal
					wavemax = paint.getStrokeWidth();
					// Both waves are built with half the base width, at least 1, as their height.
					// They are stroked at that width and shifted by that amount to either side
					// along the normal.
					wavemaxHalf = 0.5f*wavemax;
					
					if (wavemaxHalf < 1)
						wavemaxHalf = 1;
					
					Path wavePath = createWavePath(finalx, finaly, finalx0, finaly, wavemaxHalf);
					
					if (wavePath != null)
					{
						float[] normal2 = new float[6];
						computeNormal(finalx, finaly, finalx0, finaly, normal2);
						normal2[0] *= wavemaxHalf;
						normal2[1] *= wavemaxHalf;
		
						paint.setStyle(Paint.Style.STROKE);
						paint.setStrokeWidth(wavemaxHalf);
						
						wavePath.offset(normal2[0], normal2[1]);
						canvas.drawPath(wavePath, paint);
						// The path already sits at +normal, so shifting it by -2 * normal puts the
						// second wave the same distance on the other side.
						wavePath.offset(-2*normal2[0], -2*normal2[1]);
						canvas.drawPath(wavePath, paint);
						
						paint.setStrokeWidth(wavemax);
					}
					break;
				}
				case 11:
				{
					// thick wave
					wavemax = paint.getStrokeWidth();
					// Half the base width, at least 1, sets the wave height, while the stroke is
					// 1.5 times the base width.
					if (wavemax < 2)
					{
						wavemaxHalf = 1;
					}
					else
					{
						wavemaxHalf = wavemax/2;
					}

					Path wavePath = createWavePath(finalx, finaly, finalx0, finaly, wavemaxHalf);
					if (wavePath != null)
					{
						paint.setStyle(Paint.Style.STROKE);
						paint.setStrokeWidth(1.5f*wavemax);
						canvas.drawPath(wavePath, paint);
						paint.setStrokeWidth(wavemax);
					}
					break;
				}
	
				case 12:
					drawThickDashedLine(finalx, finaly, finalx0, finaly, DASH_DOT_DOT_PATTERN);
					break;
	
				case 13:
					drawThickDashedLine(finalx, finaly, finalx0, finaly, DASH_DOT_PATTERN);
					break;
	
				case 14:
					drawThickDashedLine(finalx, finaly, finalx0, finaly, DASH_SMALL);
					break;
	
				case 15:
					drawThickDashedLine(finalx, finaly, finalx0, finaly, DASH_LARGE);
					break;
	
				case 16:
					drawThickDashedLine(finalx, finaly, finalx0, finaly, DOT_PATTERN);
					break;
	
				default:
					// normal underline
					strokeLine(finalx, finaly, finalx0, finaly);
					break;
			}
		}
	}

	/**
	 * Writes the unit vector perpendicular to the segment into out[0] and out[1], computed as (py0
	 * - py1, px1 - px0) and normalized. An axis-aligned segment takes the sign directly, and a
	 * zero-length segment yields (0, 0). Only the first two entries of out are written.
	 */
	private static void computeNormal(float px0, float py0, float px1, float py1, float[] out)
	{
		float x, y, length;

		x = py0 - py1;
		y = px1 - px0;
		
		if (x == 0) {
			y = Math.signum(y);
		}
		else if (y == 0) {
			x = Math.signum(x);
		}
		else {
			length = (float)Math.hypot(x, y);
			
			x /= length;
			y /= length;
		}
		out[0] = x;
		out[1] = y;
	}

	/**
	 * Reloads the paragraph properties at pos into the measurer, which the later indent, alignment
	 * and tab queries read.
	 */
	private void applyParagraph(int pos)
	{
		measurer.readProperties(textSource, pos);
	}
	
    /**
     * Strokes a black outline around the cell rectangle, filling it first with the resolved color
     * only when the fill is an ObjectRef. It then makes that rectangle the bounds, so the
     * following drawText measures line width against this cell. A local Paint keeps the shared
     * paint's style, color and width unchanged.
     */
    private void drawShapeBackground( int xPos, int yPos, int width, int height, Fill fill)
	{
		Paint paint = new Paint();
		Rect testRect = new Rect(xPos, yPos, xPos + width, yPos + height);
		if (fill instanceof ObjectRef)
		{
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(((ObjectRef)fill).getValue().resolve(styleSheet));
			canvas.drawRect(testRect, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFF000000);
		canvas.drawRect(testRect, paint);
		this.bounds = new Rect2(xPos, yPos, xPos + width, yPos + height);
	}

	/**
	 * Both property getters share the same level style chain, and the text painter draws with the
	 * view context's measurer; no canvas is held until drawText or drawParagraphs supplies one.
	 */
	public ParagraphRenderer(
            Rect2 bounds,
            ViewContext viewContext,
			LayoutNode lines,
			TextAccessor textSource,
			ParagraphProperties styleSheet,
			LevelStyleChain styles)
	{
		this.bounds = bounds;
		this.lines = lines;
		this.styleSheet = styleSheet;
		this.textSource = textSource;

		this.viewContext = viewContext;
		this.textPainter = new TextRenderer(this.viewContext.getMeasurer());
		this.paint = new Paint();
		this.tabLayout = new TabLayout();

		this.measurer = new ParagraphPropertiesGetter(styles);
		this.lineIterator = new SpanPropertiesGetter(styles);
	}
	
	/**
	 * Draws a filled rectangle behind a run starting at posX with the given width; the ascent
	 * argument is the run's baseline y. The rectangle spans the ascent and descent of the tallest
	 * span on the line, found once per line by scanning its spans. For example, baseline 100 with
	 * ascent 12 and descent 4 gives top 87 and bottom 104 after truncation.
	 */
	private void drawHighlightRect(LineMetrics line, int linePos, float posX, float ascent, float width)
	{
		// add highlight

		SpanPropertiesGetter lit = this.lineIterator;

		if (this.cachedLine != line)
		{
			// find the span with the highest font on the line to get its ascent and descent
			int highestPos = linePos;
			int highest = -1;

			int pos = linePos;
			// The span the iterator stood on before the scan; it is read and applied again
			// afterwards so drawText continues with its own span's properties and style.
			int saveConst = lit.getStartOffset();
			int lineEnd = linePos + line.getLength();

			do {
				lit.readProperties(this.textSource, this.measurer, pos);

				int p1 = lit.getEndOffset();
				int highestFont = lit.getHighest();

				if (highestFont > highest) {
					highest = highestFont;
					highestPos = pos;
				}

				// Moves to the character after the current span's end offset; the do-while reads
				// at least one span.
				pos = pos+ (p1 - pos + 1);
			} while (pos < lineEnd);

			// Applying the tallest span's style makes the measurer report that font's ascent and
			// descent.
			lit.readProperties(this.textSource, this.measurer, highestPos);
			lit.applyStyle(this.viewContext, this.styleSheet);

			this.ascent = this.viewContext.getMeasurer().getAscent();
			this.descent = this.viewContext.getMeasurer().getDescent();

			lit.readProperties(this.textSource, this.measurer, saveConst);
			lit.applyStyle(this.viewContext, this.styleSheet);

			this.cachedLine = line;
		}

		Rect rect = new Rect();
		rect.left = (int)posX;
		// Adds a 0.5 margin on each side before truncating to int.
		rect.top = (int)(ascent - this.ascent - 0.5f);
		rect.right = (int)(posX + width);
		rect.bottom = (int)(ascent + this.descent + 0.5f);

		Paint rectPaint = new Paint();
		rectPaint.setFlags(0);
		rectPaint.setShader(null);
		rectPaint.setStyle(Paint.Style.FILL);
		rectPaint.setColor(0x00000000);
		canvas.drawRect(rect, rectPaint);
	}

	private void drawThickDashedLine(
		float x0,
		float finaly,
		float finalx0,
		float finaly0,
		float[] arr)
	{
		float width2 = paint.getStrokeWidth();
		paint.setStrokeWidth( (float)Math.ceil(1.5f * width2) );
		drawDashedLine(x0, finaly, finalx0, finaly0, arr);
		paint.setStrokeWidth( width2 );
	}

	/**
	 * Draws every line of the current line source with x0 as the left edge and ascent as the first
	 * line's top y. start is the text offset to which the cursor's offsets are relative. Each
	 * later line's top is ascent plus the heights of the lines before it.
	 */
	public final void drawText(
		final int x0,
		int ascent,
		final int start,
		final Canvas canvas)
	{
		TabLayout tabLayout = this.tabLayout;

		this.canvas = canvas;
		this.textPainter.setCanvas(canvas);
		LineMetrics line;
		LayoutCursor2 cur = (LayoutCursor2)lines.getCursor(0);

		int accuAscent = 0;
		while(cur.hasNext())
		{
			line = (LineMetrics) cur.nextRun();
			int finalAscent = ascent + accuAscent;
			// lastPos is the line's first text offset; bline_pos below is one past its last.
			int lastPos = start + cur.getLastOffset();
			// Stops hold for one line only, so the layout is cleared before justify and stops are
			// set up again.
			tabLayout.reset();

			this.textSource.selectParagraphProperties(
				lastPos,
				ElementPropertiesType.ParagraphProperties);

			applyParagraph(lastPos);

			boolean rtl = measurer.isRightToLeft();

			BulletBox bullet = new BulletBox(this, (byte) 0);

			applyParagraph(lastPos);

			float dot2 = 0.0f;

			// Only when the value from getIndentLevel equals the line start are the hanging indent
			// added and the bullet offset computed; other lines use the left indent alone and
			// reserve no bullet space.
			boolean bInitial2 = measurer.getIndentLevel() == lastPos;

			boolean rightToLeft = this.measurer.isRightToLeft();
			int offset2 = this.measurer.getLeftIndent();

			if (bInitial2)
			{
				offset2 += this.measurer.getHangingIndent();

				Bullet info = line.getListItemInfo();

				if (info != null)
					dot2 = BulletFormatter.computeBulletOffset(info, this.viewContext, this.measurer);
			}

			// left offset
			int loff = (int) (0.5 + this.viewContext.toPixels(offset2));
			// Indents convert to pixels and round half up by adding 0.5 before truncating; the
			// width left for text is the bounds width minus both margins.
			int roff = (int) (0.5 + this.viewContext.toPixels(this.measurer.getRightMargin()));

			int lineWidth2 = this.bounds.width() - (roff + loff);

			int xOffset = loff;

			// For right-to-left text the start x is measured from the right, as lineWidth2 minus
			// the left indent.
			if (rightToLeft)
			{
				xOffset = lineWidth2 - xOffset;
			}

			float adjx = 0.0f;

			// Free space is the line width minus the text width and the bullet width. With
			// lineWidth2 400, text 300 and bullet 20 it is 80, so Center shifts by 40, Right by
			// 80, and Justified hands the 80 to TabLayout to spread over the spaces.
			switch (this.measurer.getAlignment())
			{
				case Center :
				{
					float xpos = (lineWidth2 - line.getWidth() - dot2);
					adjx += xpos / 2;

					break;
				}
				case Right :
				{
					float xpos = (lineWidth2 - line.getWidth() - dot2);
					adjx += xpos;

					break;
				}
				case Justified :
				{
					// Must come before collectJustifyStops, since spaces become stops only while
					// justify is on.
					tabLayout.enableJustify();
					float space = (lineWidth2 - line.getWidth() - dot2);
					tabLayout.setAvailableWidth(space);

					break;
				}
				default :
				{
					break;
				}
			}

			bullet.width = dot2;
			// Adds the bullet width so the text starts after the bullet, plus 0.5 for rounding: a
			// centered shift of 40 with bullet 20 gives 60.5, which is truncated when xOffset is
			// added.
			adjx = (float)(adjx + (0.5 + dot2));

			int left;
			if (rightToLeft == false)
			{
				left = (int)(adjx + xOffset);
			}
			else
			{
				left = (int)(xOffset - adjx);
			}

			float lineLeft = x0 + left;

			int bline_pos = lastPos + line.getCharCount();

			// draw bullet for the current line
			if (rtl == false)
			{
				// ltr
				drawBullet(lineLeft - bullet.width, finalAscent, line);
			}
			else
			{
				// rtl
				drawBullet(bullet.width + lineLeft, finalAscent, line);
			}
			// collect justify stops
			tabLayout.collectJustifyStops(lastPos, bline_pos - lastPos, this.textSource);

			EmphasisStyle underlineStyle = EmphasisStyle.NONE;
			int underlineOffset = 0;
			float finaly0 = 0.0f;
			int emphasisCounter = 0;
			// The buffers need at most one entry per character of the line; a longer line gets
			// fresh arrays for that line only, and the shared buffers keep their size.
			int colorsSize = bline_pos - lastPos;

			int[] currentColor;

			if (colorsSize > this.colorBuffer.length)
			{
				currentColor = new int[colorsSize];
			}
			else
			{
				currentColor = this.colorBuffer;
			}

			colorsSize = bline_pos - lastPos;
			float[] startLineX;

			if (colorsSize > this.widthBuffer.length)
			{
				startLineX = new float[colorsSize];
			}
			else
			{
				startLineX = this.widthBuffer;
			}

			colorsSize = 0;
			// characters left in the current span
			int fragRemaining = 0;
			// Position of the next tab or space stop, or -1 when none is left.
			int lo = tabLayout.nextStopPosition();
			boolean initial = true;

			this.lineIterator.readProperties(this.textSource, this.measurer, lastPos);
			MatchState matchState = new MatchState();

			int fragLength;
			for (int pos = lastPos; pos < bline_pos; pos += fragLength)
			{
				boolean htlResult;
				boolean nextInitial;
				float lineWidth;

				// At a span boundary the span is read again, and fragRemaining counts its
				// characters from pos; stop characters inside a span also count against it.
				if (initial) {
					this.lineIterator.readProperties(this.textSource, this.measurer, pos);
					fragRemaining = this.lineIterator.getEndOffset() - pos + 1;
				}

				// Draws the rest of the span, clipped to the line end and cut short before the
				// next stop. When it is cut short, nextInitial stays false, so the same span
				// continues after the stop without being read again.
				if (lo != pos)
				{
					fragLength = fragRemaining;
					if (pos + fragLength > bline_pos)
					{
						fragLength = bline_pos - pos;
					}

					if (lo < pos + fragLength && lo > pos)
					{
						fragLength = lo - pos;
						nextInitial = false;
					}
					else
					{
						nextInitial = initial;
					}

					// Text and highlights are drawn on the baseline, which is the line top plus
					// the line's baseline offset.
					float right0 = line.getBaselineOffset() + finalAscent;
					CharSequence str = this.textSource.getText(pos, fragLength);
					this.lineIterator.applyStyle(this.viewContext, this.styleSheet);

					lineWidth = this.viewContext.getMeasurer().measureText(str);
					this.drawHighlightRect(line, lastPos, lineLeft, right0, lineWidth);
					this.textPainter.drawText(str, str.length(), lineLeft, right0);
					htlResult = true;
				}
				else
				{
					// A stop is one character wide: a space is the measured space width plus the
					// justify share, and a tab is the measurer's tab offset.
					TabStop tab = tabLayout.nextStop();
					float lineTop = finalAscent;
					float leftPos = left;
					
					boolean zz = this.measurer.isRightToLeft();
					float right0 = lineTop + line.getBaselineOffset();
					
					matchState.forward = true;
					float dx3 = 0;
					
					if (tab.kind == TabStop.SPACE)
					{
						// justified space: space width plus the justify extra
						dx3 = this.viewContext.getMeasurer().measureText((CharSequence) " ") + tabLayout.spaceWidth;
						drawHighlightRect(line, lastPos, lineLeft, right0, dx3);
						drawTextEffect(lineLeft, right0, dx3);
						textPainter.drawText(" ", 1, lineLeft, right0);
					}
					else if (tab.kind == TabStop.TAB)
					{
						// The hanging indent is worked out again because the tab offset is
						// measured from the same indent that placed the line.
						applyParagraph(lastPos);
						applyParagraph(lastPos);
						int offset1 = this.measurer.getIndentLevel();
						int leftIndent = this.measurer.getLeftIndent();
						int offset4 = leftIndent;
						if (offset1 == lastPos)
						{
							offset4 = leftIndent + this.measurer.getHangingIndent();
						}

						float xPos = (int)(0.5 + viewContext.toPixels(offset4));
						// The position passed is the pixel indent plus indent plus lineLeft minus
						// the line's left offset, which is x0 plus how far the pen has moved along
						// this line.
						dx3 = this.measurer.getTabOffset(xPos + (indent + lineLeft - leftPos), this.viewContext);
						
						float tabX;
						// In right-to-left paragraphs the tab area lies left of the pen, and
						// forward is cleared so the pen moves left by the tab width.
						if (zz)
						{
							tabX = lineLeft - dx3;
							matchState.forward = false;
						}
						else
						{
							tabX = lineLeft;
						}
						drawHighlightRect(line, lastPos, tabX, right0, dx3);

						drawTextEffect(tabX, right0, dx3);
					}
					
					htlResult = matchState.forward;

					lo = tabLayout.nextStopPosition();
					fragLength = 1;
					lineWidth = dx3;
					nextInitial = initial;
				}

				// The current span's emphasis, underline count and color feed the underline
				// collection below; a pending underline ends at the pen x before this fragment
				// moves it.
				EmphasisStyle emphasis = this.lineIterator.getEmphasis();
				int wintDepth = lineIterator.getUnderlineCount();

				int color = this.lineIterator.getColor(this.styleSheet, ColorValue.opaqueBlack);

				// flush the pending underline when the style changes or a new underline starts
				if (underlineStyle != EmphasisStyle.NONE && (underlineStyle != emphasis || wintDepth > 0))
				{
					// The thickness is the character-weighted mean of a quarter of each fragment's
					// descent: 3 characters with descent 8 and 1 with descent 4 give 7 / 4 = 1.75.
					this.drawUnderlines(lineLeft, underlineStyle, finalAscent + underlineOffset, finaly0 / emphasisCounter,
						currentColor, startLineX, colorsSize);
					underlineStyle = EmphasisStyle.NONE;
				}

				if (emphasis != underlineStyle)
				{
					underlineOffset = 0;
					colorsSize = 0;
					emphasisCounter = 0;
					underlineStyle = emphasis;
					finaly0 = 0;
				}

				if (underlineStyle != EmphasisStyle.NONE)
				{
					float mulconst = viewContext.getMeasurer().getDescent();
					// The underline's y offset from the line top is the largest value, over the
					// run, of the baseline offset plus half the descent, truncated to int.
					int width2 = (int)(line.getBaselineOffset() + mulconst / 2.0f);

					if (underlineOffset < width2)
					{
						underlineOffset = width2;
					}

					float floatvar5 = (mulconst / 4.0f * (float)fragLength);
					int tempHeight = fragLength;

					finaly0 = finaly0 + floatvar5;
					emphasisCounter += tempHeight;

					// A new color segment starts only when the color changes, recording the pen x
					// where it begins.
					if (colorsSize == 0 || currentColor[colorsSize - 1] != color)
					{
						currentColor[colorsSize] = color;
						startLineX[colorsSize] = lineLeft;
						colorsSize++;
					}
				}

				// Right-to-left tabs move the pen leftward; every other fragment moves it right.
				if (htlResult)
				{
					lineLeft += lineWidth;
				}
				else
				{
					lineLeft -= lineWidth;
				}

				fragRemaining -= fragLength;
				// Once the span's characters are used up, the next pass reads the span at the new
				// position.
				if (fragRemaining <= 0)
				{
					nextInitial = true;
				}
				initial = nextInitial;
			}

			// Strokes the underline still pending at the line end, ending at the final pen x.
			if (underlineStyle != EmphasisStyle.NONE)
			{
				drawUnderlines(lineLeft, underlineStyle, finalAscent + underlineOffset, finaly0 / emphasisCounter, currentColor,
					startLineX, colorsSize);
			}
			
			// Moves the top down by this line's height for the next line.
			accuAscent += line.getHeight();
		}
	}

	/**
	 * Draws a table row by row: each cell not covered by a merge gets its background and outline,
	 * then its lines through drawText at the cell's top-left. x advances by cell width and y by
	 * row length. textSource must be a TableStyleModel, since each cell's style is bound through
	 * that cast.
	 */
	public final void drawParagraphs(TableLayout layout, Canvas canvas, TableStyleFlags specialFlags, CellBorders borders) {
		// Set here because drawShapeBackground draws before drawText sets the canvas.
		this.canvas = canvas;

		CellIterator it = layout.iteratorAt(0);
        int y0 = 0, x;

        RangeInfo start = new RangeInfo();
        RangeInfo end = new RangeInfo();
        TableCellStyle style = new TableCellStyle(specialFlags, borders);

            while (it.hasNext())
            {
                x = 0;
                layout.getRowBounds(it, start, end);
                int columnIndex = it.nextIndex();
                int rowIndex = layout.getRowIndex(it);

                while (columnIndex <= end.index)
                {
                    TableCell cell = (TableCell) it.nextCell();
                    style.bind((TableStyleModel) textSource, it.getOffset());
                    // Makes the cell the line source that drawText reads.
                    this.lines = cell;

                    if (!cell.isMerged())
                    {
                        // drawShapeBackground also sets the bounds to this cell, so drawText lays
                        // out lines within the cell's width.
                        drawShapeBackground(x, y0, cell.getFixedWidth(), layout.getRowLength(rowIndex), style.getFillStyle());

                    	drawText(x, y0, it.getOffset(), this.canvas);
                        x += cell.getWidth();
                    }
                    else if( cell.getMergeStart() == columnIndex )
                    {
                        // A merged cell is drawn at its merge-start column; its height is the sum
                        // of the row lengths from the row holding its merge start through the row
                        // holding its merge end.
                        int startY = layout.findRow( cell.getMergeStart() );
                        int endY = layout.findRow( cell.getMergeEnd() );
                        int lineHeight = 0;

                        // sum the lengths of the rows that
                        // the merged cell spans

                        while( startY <= endY )
                        {
                            lineHeight += layout.getRowLength( startY );
                            startY++;
                        }

                        drawShapeBackground(x, y0, cell.getWidth(), lineHeight, style.getFillStyle());
                        drawText(x, y0, it.getOffset(), this.canvas);

                        x += cell.getWidth();
                    }
                    else
                    {
                    	// Cells covered by a merge draw nothing but advance x by the merge-start
                    	// cell's width.
                    	x += layout.getCell(cell.getMergeStart()).getWidth();
                    }

                    columnIndex = it.nextIndex();
                }

                y0 += layout.getRowLength(rowIndex);
            }
	}
}
