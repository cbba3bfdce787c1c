package com.lanrobex.office.powerpoint.view.textrender;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.elements.TableShape;
import com.lanrobex.office.powerpoint.elements.TextPropertySource;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.SolidFill;
import com.lanrobex.office.powerpoint.style.properties.CellBorderResolver;
import com.lanrobex.office.powerpoint.properties.ParagraphGetter;
import com.lanrobex.office.powerpoint.properties.ParagraphResolver;
import com.lanrobex.office.powerpoint.properties.ShapeFlagsGetter;
import com.lanrobex.office.powerpoint.properties.SpanGetter;
import com.lanrobex.office.powerpoint.properties.TextStyles;
import com.lanrobex.office.powerpoint.styles.values.UnderlinePattern;
import com.lanrobex.office.powerpoint.styles.values.UnderlineStyle;
import com.lanrobex.office.powerpoint.styles.values.XmlPropertyTag;
import com.lanrobex.office.powerpoint.util.BulletUtils;
import com.lanrobex.office.powerpoint.util.IndexRange;
import com.lanrobex.office.powerpoint.util.SurrogateInfo;
import com.lanrobex.office.powerpoint.view.text.TextDrawer;
import com.lanrobex.office.powerpoint.view.text.TextHost;
import com.lanrobex.office.powerpoint.view.paging.BlockIterator;
import com.lanrobex.office.powerpoint.view.paging.CellMetrics;
import com.lanrobex.office.powerpoint.view.paging.ListItemInfo;
import com.lanrobex.office.powerpoint.view.paging.TableCell;
import com.lanrobex.office.powerpoint.view.paging.TableCursor;
import com.lanrobex.office.powerpoint.view.paging.TableExtent;
import com.lanrobex.office.powerpoint.view.paging.TableGrid;

/**
 * Draws laid-out text lines and table cells onto a canvas.
 */
public final class TextLayoutRenderer
{
    private final static float[] dashMedium;

    private final static float[] dashLong;

    private final static float[] dotted;

    private final static float[] dashDot;

    private final static float[] dashDotDot;

    private TabLayout lineBuilder;
    private SpanGetter spanIterator;
    private ParagraphGetter paragraphFormat;
    
    private TextDrawer textPainter;
    private Paint paint;

    private int[] intBuffer = new int[256];
    private float[] floatBuffer = new float[256];

    private ColorScheme colorContext;

    protected TextPropertySource textSource;
    protected TextHost canvasView;
    
    private CellMetrics cachedLine;

    /** Ascent of the cached line. */
    private float ascent;

    /** Descent of the cached line. */
    private float descent;
    
    private int indent;
    private TableExtent paragraphList;
    
    private Rect2 bounds;
    
    private Canvas canvas;

    /*
     * Constructor(s)
     */
    public TextLayoutRenderer(Rect2 layoutRect, 
    						  TextHost canvasView, 
    						  TableExtent paragraphList, 
    						  TextPropertySource textSource, 
    						  ColorScheme colorCtx,
                              ParagraphResolver paragraphStyle)
    {
        this.bounds = layoutRect;
        this.paragraphList = paragraphList;
        this.colorContext = colorCtx;
        this.textSource = textSource;

        this.canvasView = canvasView;
        // The drawer shares the host's measurer, so formatting applied through canvasView affects
        // what it draws.
        this.textPainter = new TextDrawer(canvasView.getMeasurer());
        this.paint = new Paint();
        this.lineBuilder = new TabLayout();
        this.paragraphFormat = new ParagraphGetter(paragraphStyle);
        this.spanIterator = new SpanGetter(paragraphStyle);
    }

    /**
     * Makes the paragrph format for {@code index} the active one.
     * 
     * @param index the paragrph index to use.
     */
    private void applyParagraphFormat(int index)
    {
        this.paragraphFormat.bindParagraph(this.textSource, index);
    }

    /*
     * Implementation
     */
    /**
     * Actually draws line by line. Nothing more. Nothing less.
     * @param originX left starting point
     * @param offsetY top starting point
     * @param paraIndex text offset added to the start of each line.
     * @param canvas the canvas on which should be drawn.
     */
    public final void drawLines(int originX, int offsetY, int paraIndex, Canvas canvas)
    {
        this.canvas = canvas;
        this.textPainter.setCanvas(canvas);
        
        float x;

        BlockIterator iterator = (BlockIterator) this.paragraphList.cursorAt(0);
        CellMetrics line;

        int arrayB = 0;
        while (iterator.hasNext()) {
            line = (CellMetrics) iterator.nextSegment();

            // start is the text offset of this line: the caller's base offset plus the line's
            // offset within its block.
            int start = paraIndex + iterator.lastHeightValue();

            // arrayB accumulates the heights of earlier lines, so each line starts just below the
            // previous one.
            int yLine = offsetY + arrayB;

            this.lineBuilder.reset();

            this.textSource.countAfter(start, XmlPropertyTag.ParagraphProperties);
            this.applyParagraphFormat(start);

            // isRightToLeft() decides right-to-left placement in this method and in processTab.
            boolean isRTL = this.paragraphFormat.isRightToLeft();

            IndentHolder holder = new IndentHolder();

            // Horizontal placement of the line: margins, first-line indent, bullet and alignment.
            this.applyParagraphFormat(start);
            float paragraphStart = this.paragraphFormat.getParagraphStart();
            boolean isRTLLine = this.paragraphFormat.isRightToLeft();

            int costToAdd = this.paragraphFormat.getLeftMargin();
            float bulletDisplacement = 0;
            // The first-line indent and the bullet width apply only to the line that starts its
            // paragraph.
            if (paragraphStart == start) {
                costToAdd += this.paragraphFormat.getFirstLineIndent();
                ListItemInfo item = line.getListItemInfo();
                if (item != null) {
                    bulletDisplacement = BulletUtils.getBulletWidth(item, this.canvasView, this.paragraphFormat);
                }
            }
            // Adding 0.5 before truncating rounds non-negative pixel values to the nearest
            // integer, so 12.6 becomes 13.
            int left = (int)(0.5 + this.canvasView.emuToPixels(costToAdd));

            int right = (int)(0.5 + this.canvasView.emuToPixels(this.paragraphFormat.getRightMargin()));

            int width = this.bounds.getWidth() - (left + right);

            // Right-to-left lines mirror the left margin within the available width.
            if (isRTLLine) {
                left = width - left;
            }

            float offset = 0;
            switch (this.paragraphFormat.getAlignment()) {
                case Center:
                    // For width 400, line width 300 and bullet width 20, the centered offset is
                    // (400 - 300 - 20) / 2 = 40.
                    offset += (width - line.getWidth() - bulletDisplacement) / 2.0f;
                    break;
                case Right:
                    offset += (width - line.getWidth() - bulletDisplacement);
                    break;
                case Justified:
                    this.lineBuilder.enableSpaceExpansion();
                    this.lineBuilder.setAvailableWidth(width - line.getWidth() - bulletDisplacement);
                    break;
                default:
                    break;
            }

            holder.offset = bulletDisplacement;
            // The bullet width is added so text starts after the bullet. The extra 0.5 rounds when
            // lineLeft truncates.
            offset = (float)(offset + (0.5 + bulletDisplacement));
            int lineLeft;
            if (!isRTLLine) {
                lineLeft = (int)(offset + left);
            }
            else {
                lineLeft = (int)(left - offset);
            }
            x = originX + lineLeft;

            int end = start + line.getLengthWithoutSpaces();

            if (!isRTL) {
                // The bullet is drawn before the spans, shifted back by its own width from where
                // the text starts.
                this.drawParagraphText(x - holder.offset, yLine, line);
            }
            else {
                this.drawParagraphText(x + holder.offset, yLine, line);
            }

            // Tab stops are collected for exactly [start, end), so nextTabPosition can be compared
            // against index in the span loop.
            this.lineBuilder.collectTabStops(start, end - start, this.textSource);

            /* 
            Text will be drawn one span at a time. In each loop we:
                a) draw the text contained in the span.
                b) collect the span's underline style and color.
                c) if the underline style of the previous and current spans match, they are drawn together
                   as a single underline run with colored sections.
             */
            UnderlinePattern underlineStyle = UnderlinePattern.NONE;
            int underlineY = 0;
            float uHeight = 0;
            int weight = 0;

            // At most one color section is recorded per drawn piece, and a piece is at least one
            // character. The line length therefore bounds both buffers. The shared 256-entry
            // buffers are reused unless the line is longer.
            int uColorsLength = end - start;
            int[] underlineColors = uColorsLength > this.intBuffer.length ? new int[uColorsLength]
                : this.intBuffer;

            // Maximium number of colored sections is line length.
            int uLocsLength = end - start;
            float[] underlineLocations = uLocsLength > this.floatBuffer.length ? new float[uLocsLength]
                : this.floatBuffer;

            int uColorCount = 0;
            int spanTextLeft = 0;
            int index = start;
            int tabIndex = this.lineBuilder.nextTabPosition();
            boolean nextSpan = true;

            /*
             * A span is a maximally stretching string of characters that have the same attributes and non-empty
             * content.
             */
            this.spanIterator.load(this.textSource, this.paragraphFormat, start);
            SurrogateInfo shiftInfo = new SurrogateInfo();
            while (index < end) {

                if (nextSpan) {
                    this.spanIterator.load(this.textSource, this.paragraphFormat, index);

                    // getEndIndex is inclusive, hence the + 1.
                    spanTextLeft = this.spanIterator.getEndIndex() - index + 1;
                }

                int drawn;
                float xShift;
                boolean forward;

                /* The tab positions have been pre-computed. If the next tab position is not at index, whatever 
                comes next is treated as a span of text, cut short at the next tab position. */
                if (tabIndex != index) {
                    drawn = spanTextLeft;
                    if (index + drawn > end) {
                        drawn = end - index;
                    }

                    // A tab inside the span cuts the piece short. nextSpan stays false so the rest
                    // of the span continues after the tab without reloading.
                    if (tabIndex < index + drawn && tabIndex > index) {
                        drawn = tabIndex - index;
                        nextSpan = false;
                    }

                    float baseline = yLine + line.getBaselineOffset();
                    CharSequence text = this.textSource.getText(index, drawn);
                    // The span's formatting must be applied before measuring, or the width comes
                    // from the previous span's font.
                    this.spanIterator.applyTo(this.canvasView, this.colorContext);
                    xShift = this.canvasView.getMeasurer().measureText(text);
                    this.fillBackground(line, start, x, baseline, xShift);
                    this.textPainter.drawText(text, text.length(), x, baseline);
                    forward = true;
                }
                else {
                    // A tab or expanded space always consumes one character.
                    drawn = 1;
                    LineSpan tabSpan = this.lineBuilder.nextTabStop();

                    xShift = this.processTab(line, start, x, yLine, shiftInfo, originX + lineLeft, tabSpan);
                    forward = shiftInfo.forward;

                    // After the tab is drawn, we compute the position of the next tab stop.
                    tabIndex = this.lineBuilder.nextTabPosition();
                }
                
                //2. Underline
                UnderlinePattern newUnderlineStyle = this.spanIterator.getUnderlinePattern();
                int newUnderlineWidth = this.spanIterator.getUnderlineWidth();
                int sysUnderlineColor = this.spanIterator.resolveColor(this.colorContext, Color2.BLACK);

                // If we have a "pending" underline image, draw it.
                if ((underlineStyle != UnderlinePattern.NONE) && ((underlineStyle != newUnderlineStyle) || (newUnderlineWidth > 0))) {
                    // Draw it immediately.
                    this.drawUnderlineRun(x,
	                                      underlineStyle,
	                                      yLine + underlineY,
	                                      uHeight / weight,
	                                      underlineColors,
	                                      underlineLocations,
	                                      uColorCount);
	                underlineStyle = UnderlinePattern.NONE;
                }

                // Counters reset only when the style changes, so consecutive spans with the same
                // style keep accumulating into one run.
                if (underlineStyle != newUnderlineStyle) {
                    underlineStyle = newUnderlineStyle;
                    uHeight = 0;
                    weight = 0;
                    underlineY = 0;
                    uColorCount = 0;
                }
                
                if (underlineStyle != UnderlinePattern.NONE) {
	                /*
	                 * The underline sits half a font descent below the baseline. Its thickness is a quarter
	                 * of the font descent, averaged over the characters of the run.
	                 */
	            	float descent = this.canvasView.getMeasurer().getDescent();
	                
					int underlineOffset = (int)(line.getBaselineOffset() + descent / 2.0f);
	                if (underlineY < underlineOffset) {
	                    underlineY = underlineOffset;
	                }
	                // uHeight / weight is the character-weighted average thickness. Three
	                // characters with descent 8 (2 each) plus one with descent 16 (4) give (6 + 4)
	                // / 4 = 2.5.
	                uHeight += descent / 4.0f * drawn;
	
	                weight += drawn;
	
	                // Update the color buffer as needed.
	                if ((uColorCount == 0) || (underlineColors[uColorCount - 1] != sysUnderlineColor)) {
	                    // The current underline color differs from the previous one. We need to save
	                    // the new color for the underline.
	                    underlineColors[uColorCount] = sysUnderlineColor;
	                    underlineLocations[uColorCount] = x;
	                    uColorCount++;
	                }
                }
                	
	            // Update the screen position
                if (forward) {
                	x += xShift;
                }
                else {
                	x -= xShift;
                }

                index += drawn;
                spanTextLeft -= drawn;

				if (spanTextLeft <= 0) {
					nextSpan = true;
				}
            }
            
            // If we have a pending "image" for the underline, flush it to the screen.
            if (underlineStyle != UnderlinePattern.NONE) {
                this.drawUnderlineRun(x,
					                  underlineStyle,
                					  yLine + underlineY,
                					  uHeight / weight,
                					  underlineColors,
                					  underlineLocations,
                					  uColorCount);
            }
            
            // Update the vertical position
            arrayB += line.getHeight();
        }
    }

    /**
     * Renders the content of the table.
     * 
     * @param grid
     *            the grid to use
     * @param canvas
     *            the canvas to render the text to
     * @param shapeFlags
     *            passed to the cell border resolver
     * @param textStyles
     *            passed to the cell border resolver
     */
    public final void drawContent(TableGrid grid, Canvas canvas, ShapeFlagsGetter shapeFlags,
                                  TextStyles textStyles)
    {
        this.canvas = canvas;
        TableCursor iterator = grid.cursorContaining(0);
        IndexRange from = new IndexRange();
        IndexRange to = new IndexRange();

        int x = 0;
        int y = 0;

        TableCell cell;
        int r;
        CellBorderResolver border = new CellBorderResolver(shapeFlags, textStyles);
        while (iterator.hasNext()) {
            grid.getCellBounds(iterator, from, to);

            int col = iterator.nextIndex();
            r = grid.rowIndexOf(iterator);

            while (col <= to.last) {
                cell = (TableCell) iterator.nextCell();
                // The border must be bound to this cell's offset before getBorder is read. This
                // cast requires textSource to be a TableShape.
                border.bind((TableShape) this.textSource, iterator.getOffset());

                // Draw the background
                this.paragraphList = cell;

                if (!cell.isMerged()) {
                    // drawBox also replaces this.bounds with the cell rectangle. drawLines then
                    // takes margins and alignment from the cell's width.
                    this.drawBox(x, y, cell.getWidth(), grid.getRowHeight(r), border.getBorder());
                    this.drawLines(x, y, iterator.getOffset(), canvas);
                    x += cell.getWidth();
                }
                else if (cell.getMergeFirst() == col) {
                    int i = grid.rowOfCell(cell.getMergeFirst());
                    int lower = grid.rowOfCell(cell.getMergeLast());
                    int h = 0;
                    while (i <= lower) {
                        h += grid.getRowHeight(i);
                        i++;
                    }

                    this.drawBox(x, y, cell.getWidth(), h, border.getBorder());
                    this.drawLines(x, y, iterator.getOffset(), canvas);
                    x += cell.getWidth();
                }
                else {
                    // Covered cells of a merge draw nothing but still move x by the width of the
                    // merge's first cell.
                    x += grid.cellAt(cell.getMergeFirst()).getWidth();
                }

                col = iterator.nextIndex();
            }
            x = 0;
            // getRowHeight(r) supplies the vertical step between rows here.
            y += grid.getRowHeight(r);
        }

    }

    /*
     * Helper functions
     */
    private void drawBox(int x, int y, int width, int height, BaseProperty border)
    {
        Paint p = new Paint();
        Rect r = new Rect(x, y, x + width, y + height);
        // Only a SolidFill border fills the cell; every cell still gets a black outline.
        if (border instanceof SolidFill) {
            p.setStyle(Paint.Style.FILL);
            p.setColor(((SolidFill)border).getColor().toArgb(this.colorContext));
            this.canvas.drawRect(r, p);
        }
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.BLACK);
        this.canvas.drawRect(r, p);
        this.bounds = new Rect2(x, y, x + width, y + height);
        
    }

    /**
     * Draws the text decoration across a tab or space when the measurer's current font has an underline style.
     * 
     * @param x
     * @param y
     * @param width
     */
    private void drawSelection(float x, float y, float width)
    {
        UnderlineStyle curr = this.canvasView.getMeasurer().getUnderlineStyle(); 
        // Tabs and spaces get a decoration only when the current font has an underline style.
        if (curr != UnderlineStyle.None) {
            this.textPainter.drawDecorationAt(x, y, width);
        }
    }

    /**
     * Processes a tab or an expanded space of the line.
     * @param line
     * @param start
     * @param x
     * @param yLine
     * @param shiftInfo receives whether the pen moves forward
     * @param lineLeft
     * @param tabSpan
     * @return width of the part, containing tabulations.
     */
    private float processTab(CellMetrics line, int start, float x, float yLine, SurrogateInfo shiftInfo,
                             float lineLeft, LineSpan tabSpan)
    {
        boolean isRTLParagraph = this.paragraphFormat.isRightToLeft();
        float y = yLine + line.getBaselineOffset();
        shiftInfo.forward = true;
        float measured = 0;

        // Kind 0 is an expanded space and kind 1 is a tab. Any other kind draws nothing and
        // returns 0.
        if (tabSpan.kind != 0) {
            if (tabSpan.kind == 1) {
                this.applyParagraphFormat(start);

                // Left indent of the line in pixels
                this.applyParagraphFormat(start);
                int paragraphStart = this.paragraphFormat.getParagraphStart();
                int leftMargin = this.paragraphFormat.getLeftMargin();
                if (paragraphStart == start) {
                    leftMargin += this.paragraphFormat.getFirstLineIndent();
                }
                // The left indent is computed the same way as in drawLines, so tab offsets are
                // measured from the same margin.
                float leftIndent = (int)(0.5 + this.canvasView.emuToPixels(leftMargin));

                measured = this.paragraphFormat.computeTabOffset(x + this.indent - lineLeft + leftIndent, this.canvasView);

                // For right-to-left paragraphs the tab occupies the space to the left of the pen,
                // and the caller is told to move backward.
                if (isRTLParagraph) {
                    x -= measured;
                    shiftInfo.forward = false;
                }

                this.fillBackground(line, start, x, y, measured);
                this.drawSelection(x, y, measured);
            }
        }
        else {
            String text = " ";
            // The measured space grows by the justification spacing from the line builder.
            measured = this.canvasView.getMeasurer().measureText((CharSequence) text) + this.lineBuilder.spaceAdvance;
            this.fillBackground(line, start, x, y, measured);
            this.drawSelection(x, y, measured);
            this.textPainter.drawText(text, text.length(), x, y);
        }

        return measured;
    }

    /**
     * Fills the area behind a run with a transparent rectangle sized by the ascent and descent
     * of the largest font on the line.
     * @param line
     * @param start
     * @param x
     * @param y
     * @param measured
     */
    private void fillBackground(CellMetrics line, int start, float x, float y, float measured)
    {
        // Ascent and descent are cached per line object, so the span scan runs once per line
        // rather than once per run.
        if (this.cachedLine != line) {
            int currIndex = this.spanIterator.getStartIndex();
            int max = start + line.getLength();
            int maxSize = -1;
            int maxAt = start;
            int localY = start;
            int sz;
            // The do-while loads at least one span even for an empty line. With the strict '>',
            // the first span with the largest font size wins ties.
            do {
                this.spanIterator.load(this.textSource, this.paragraphFormat, localY);

                sz = 1 + (this.spanIterator.getEndIndex() - localY);

                int fontSize = this.spanIterator.getFontSize();
                if (fontSize > maxSize) {
                    maxSize = fontSize;
                    maxAt = localY;
                }
            } while ((localY += sz) < max);

            // The largest font is applied only to read its metrics from the measurer. The lines
            // that follow undo it.
            this.spanIterator.load(this.textSource, this.paragraphFormat, maxAt);
            this.spanIterator.applyTo(this.canvasView, this.colorContext);

            this.ascent = this.canvasView.getMeasurer().getAscent();
            this.descent = this.canvasView.getMeasurer().getDescent();

            // The span that was active on entry is reloaded and reapplied. drawLines keeps reading
            // underline pattern, width and color from spanIterator after this call.
            this.spanIterator.load(this.textSource, this.paragraphFormat, currIndex);
            this.spanIterator.applyTo(this.canvasView, this.colorContext);
            this.cachedLine = line;
        }

        Rect r = new Rect();
        r.left = (int)x;
        r.top = (int)(y - this.ascent - 0.5f);
        r.right = (int)(x + measured);
        r.bottom = (int)(y + this.descent + 0.5f);

        Paint p = new Paint();
        p.setFlags(0);
        p.setShader(null);
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.TRANSPARENT);

        this.canvas.drawRect(r, p);
    }

    private void drawUnderlineRun(float endX,
            UnderlinePattern underlineStyle,
            int underlineY,
            float underlineHeight,
            int[] underlineColourBuffer,
            float[] underlineColourBoundaries,
            int colourBufferCount)
    {
        // Set the brush width
        this.paint.setStrokeWidth(underlineHeight);

        /*
         * The whole underline is divided into colored sections.
         */
        for (int colourCounter = 0; colourCounter < colourBufferCount; ++colourCounter) {
            int currentColor = underlineColourBuffer[colourCounter];

            this.paint.setColor(currentColor);

            // Section i runs from its own boundary to the next section's boundary. The last
            // section ends at endX, the pen position where the run is flushed.
            float right = endX;
            if (colourCounter < (colourBufferCount - 1)) {
                right = underlineColourBoundaries[colourCounter + 1];
            }

            float left = underlineColourBoundaries[colourCounter];
            float py = underlineY;
            // The cases depend on the declaration order of UnderlinePattern. Reordering that enum
            // changes which style each pattern draws. Ordinal 1, and any ordinal above 16, falls
            // through to a single solid line.
            switch (underlineStyle.ordinal()) {
                case 0:
                    // No underline
                    break;

                case 2: {
                    // Two thin parallel lines
                    float lastWidth = this.paint.getStrokeWidth();

                    // Calculate the new width.
                    float lineWidth = lastWidth * 0.66f;
                    if (lineWidth < 1.0f) {
                        lineWidth = 1.0f;
                    }

                    // Only the first two elements receive the normal.
                    float[] direction = new float[6];

                    // The lines are shifted perpendicular to the underline.
                    computeDirection(left, py, right, py, direction);
                    direction[0] = lineWidth * direction[0];
                    direction[1] = lineWidth * direction[1];

                    this.paint.setStrokeWidth(lineWidth);

                    // The two lines sit lineWidth above and below py. With stroke 3, lineWidth is
                    // 1.98 and the lines are at py + 1.98 and py - 1.98.
                    this.drawStrokeLine(left + direction[0], py + direction[1], right + direction[0], py + direction[1]);
                    this.drawStrokeLine(left - direction[0], py - direction[1], right - direction[0], py - direction[1]);

                    // Restore the old width
                    this.paint.setStrokeWidth(lastWidth);
                } break;

                case 3: {
                    // Thicker solid line
                    float lastWidth = this.paint.getStrokeWidth();
                    // Stroke 3 becomes ceil(4.5) = 5. The original width is restored so later
                    // sections keep the averaged thickness.
                    this.paint.setStrokeWidth((float)Math.ceil(1.5f * lastWidth));
                    this.drawStrokeLine(left, py, right, py);
                    this.paint.setStrokeWidth(lastWidth);
                } break;

                case 4: {
                	this.drawDashedLine(left, py, right, py, dotted);
                } break;

                case 5: {
                	this.drawDashedLine(left, py, right, py, dashMedium);
                } break;

                case 6: {
                	this.drawDashedLine(left, py, right, py, dashDot);
                } break;

                case 7: {
                	this.drawDashedLine(left, py, right, py, dashDotDot);
                } break;

                case 8: {
                	this.drawDashedLine(left, py, right, py, dashLong);
                } break;

                case 9: {
                    // Wavy line
                	float lastWidth = this.paint.getStrokeWidth();
	                // The clamp affects only the wave size; the paint keeps its stroke width.
	                if (lastWidth < 1.0f) {
	                	lastWidth = 1.0f;
	                }
	                Path wave = createWavePath(left, py, right, py, lastWidth);
	                if (wave != null) {
	                	this.paint.setStyle(Paint.Style.STROKE);
	                	this.canvas.drawPath(wave, this.paint);
	                }
                } break;

                case 10: {
                    // Double wavy line
	                float lastWidth = this.paint.getStrokeWidth();
	                
	                float newLineWidth = lastWidth / 2.0f;
	                if (newLineWidth < 1.0f) {
	                	newLineWidth = 1.0f;
	                }
	                
	                Path shape = createWavePath(left, py, right, py, newLineWidth);
	                if (shape != null) {
	                	float[] direction = new float[6];
	                	
	                	computeDirection(left, py, right, py, direction);
	                	direction[0] = newLineWidth * direction[0];
	                	direction[1] = newLineWidth * direction[1];
	                	
	                	this.paint.setStyle(Paint.Style.STROKE);
	                	this.paint.setStrokeWidth(newLineWidth);
	                	
	                	shape.offset(direction[0], direction[1]);
	                	this.canvas.drawPath(shape, this.paint);

	                	// Moving by -2 * direction after +direction places the second wave the
	                	// same distance on the other side of py.
	                	shape.offset(-2.0f * direction[0], -2.0f * direction[1]);
	                	this.canvas.drawPath(shape, this.paint);

	                	this.paint.setStrokeWidth(lastWidth);
	                }
                } break;

                case 11: {
                    // Heavy wavy line
	                float lastWidth = this.paint.getStrokeWidth();
	                // The wave shape uses half the stroke, with a minimum of 1, while the stroke
	                // is widened to 1.5 times. Stroke 4 gives a wave built for thickness 2, drawn
	                // at width 6.
	                float newLineWidth = lastWidth >= 2.0f ? (lastWidth / 2.0f) : 1.0f;
	                
	                Path wave = createWavePath(left, py, right, py, newLineWidth);
	                if (wave != null) {
	                	this.paint.setStyle(Paint.Style.STROKE);
	                	this.paint.setStrokeWidth(1.5f * lastWidth);
	                	
	                	this.canvas.drawPath(wave, this.paint);
	                	this.paint.setStrokeWidth(lastWidth);
	                }
                } break;

                case 12: {
                	this.drawHeavyDashedLine(left, py, right, py, dashDotDot);
                } break;

                case 13: {
                	this.drawHeavyDashedLine(left, py, right, py, dashDot);
                } break;

                case 14: {
                	this.drawHeavyDashedLine(left, py, right, py, dashMedium);
                } break;

                case 15: {
                	this.drawHeavyDashedLine(left, py, right, py, dashLong);
                } break;

                case 16: {
                	this.drawHeavyDashedLine(left, py, right, py, dotted);
                } break;

                default :
                    this.drawStrokeLine(left, py, right, py);
                    break;
            }
        }
    }

    private void drawParagraphText(float x, float y, CellMetrics line)
    {
        ListItemInfo item = line.getListItemInfo();
        // Lines without list item info have no bullet.
        if (item == null) {
            return;
        }

        CharSequence bullet = BulletUtils.getBulletText(item, this.paragraphFormat);
        float yLine = y + line.getBaselineOffset();

        // The bullet uses the paragraph's formatting. Later spans reapply their own formatting
        // before they draw.
        this.paragraphFormat.applyTo(this.canvasView, this.colorContext);

        if (bullet != null) {
            int length = bullet.length();
            this.textPainter.drawText(bullet, length, x, yLine);
        }
    }

    /**
     * Draws a line segment using the brush associated with the receiver.
     * 
     * @param start
     *            starting x coord
     * @param at
     *            starting y coord
     * @param end
     *            ending x coord
     * @param to
     *            ending y coord
     */
    private void drawStrokeLine(float start, float at, float end, float to)
    {
        // Get the current brush style, and set it to Pen.
        this.paint.setStyle(Paint.Style.STROKE);

        // Draw the line
        this.canvas.drawLine(start, at, end, to, this.paint);
    }

    /**
     * Creates a wavy path along the line from (xOrigin, yOrigin) to (xEnd, yEnd).
     * Returns {@code null} when both points are the same.
     * 
     * @param xOrigin
     *            The x-coordinate of the origin of the line.
     * @param yOrigin
     *            The y-coordinate of the origin of the line.
     * @param xEnd
     *            The x-coordinate of the end of the line.
     * @param yEnd
     *            The y-coordinate of the end of the line.
     * @param thickness
     *            Determines the length of a wavelet, and the amplitude.
     */
    private static Path createWavePath(float xOrigin, float yOrigin, float xEnd, float yEnd, 
    		                           float thickness)
    {
        // Find the length of the path to render.
        float scaledX = xEnd - xOrigin;
        float scaledY = yEnd - yOrigin;
        float pathLength;

        if (scaledX != 0) {
            if (scaledY != 0) {
                // 2D line
                pathLength = (float)Math.hypot(scaledX, scaledY);
            }
            else {
                // X-axis line
                pathLength = Math.abs(scaledX);
            }
        }
        else {
            if (scaledY == 0) {
                // Both points are the same
                return null;
            }
            // Y-axis line
            pathLength = Math.abs(scaledY);
        }

        float amplitude = thickness * 1.8f;
        // amplitude = 1.8 * thickness, and each wave is about 5.4 * thickness long. For thickness
        // 1 and length 54: count = round(54 / 5.4) = 10 waves, waveletLength = 2.7.
        int count = Math.round(pathLength / (2.0f * (amplitude * 1.5f)));
        if (count == 0) {
            // The line is too short. Still, we want to have one full wave
            count = 1;
        }

        // Each wave consists of two half-wavelets
        float waveletLength = pathLength / (count * 2);

        // One wave as a cubic Bezier curve: two control points and the end point, relative to the start.
        float[] waveDelta = new float[6];
        // Control points are (waveletLength, amplitude) and (waveletLength, -amplitude). The end
        // point is (2 * waveletLength, 0), so each wave ends on the line.
        waveDelta[0] = waveletLength;
        waveDelta[1] = amplitude;
        waveDelta[2] = waveletLength;
        waveDelta[3] = -amplitude;
        waveDelta[4] = waveletLength + waveletLength;
        waveDelta[5] = 0;

        if (scaledX != 0) {
            if (scaledY != 0) {
                // 2D line: rotate the wave onto the line's direction
                Matrix rotation = new Matrix();
                // sin = dy / length and cos = dx / length rotate the horizontal wave onto the line
                // direction. mapPoints maps all three points of the curve.
                rotation.setSinCos(scaledY / pathLength, scaledX / pathLength);
                rotation.mapPoints(waveDelta);
            }
        }
        else {
            // Y-axis line: swap the coordinates
            float swap;
            // Swapping x and y makes each wave advance along the y axis by waveDelta[5] = 2 *
            // waveletLength.
            swap = waveDelta[0];
            waveDelta[0] = waveDelta[1];
            waveDelta[1] = swap;

            swap = waveDelta[2];
            waveDelta[2] = waveDelta[3];
            waveDelta[3] = swap;

            swap = waveDelta[4];
            waveDelta[4] = waveDelta[5];
            waveDelta[5] = swap;
        }

        Path waveletPath = new Path();
        // A new Path starts at (0, 0), so the curve is relative to the origin. addPath below
        // translates each copy to its own start.
        waveletPath.cubicTo(waveDelta[0], waveDelta[1], waveDelta[2], waveDelta[3], waveDelta[4], waveDelta[5]);

        Path drawablePath = new Path();
        float[] offset = {
                xOrigin,
                yOrigin
        };
        
        // count is at least 1 here, so at least one wave is always added.
        do {
        	drawablePath.addPath(waveletPath, offset[0], offset[1]);
        	
        	//Set the new offset
            offset[0] += waveDelta[4];
            offset[1] += waveDelta[5];
            count--;
        } while (count > 0);

        return drawablePath;
    }

    private void drawDashedLine(float originX, float originY, float terminusX, float terminusY, 
    		                    float[] dash)
    {
        int currentIx;

        // Scratch arrays for the scaled dash pattern, indexed by the pattern length.
        float[][] keys = new float[7][];
        keys[1] = null;
        keys[2] = new float[2];
        keys[3] = null;
        keys[4] = new float[4];
        keys[5] = null;
        keys[6] = new float[6];

        // Only pattern lengths 2, 4 and 6 have a scratch array, matching the static dash patterns.
        // Any other length yields null and fails here.
        float[] curVec = keys[dash.length];
        float curBrushWidth = this.paint.getStrokeWidth();
        currentIx = curVec.length;
        // Each dash and gap is scaled by the brush width and rounded up, so thick lines get
        // proportionally longer dashes. With stroke 2, dashMedium {5, 2} becomes {10, 4}. The
        // do-while fills from the last entry down to index 0.
        do {
	            currentIx--;
	            curVec[currentIx] = (float)Math.ceil(curBrushWidth * dash[currentIx]);
        } while (currentIx > 0);

        // Create a dash array scaled by the brush width.
        PathEffect dashArray = new DashPathEffect(curVec, 0.0f);

        // Store the old dash array
        PathEffect eff = this.paint.getPathEffect();
        
        // Draw the line
        this.paint.setPathEffect(dashArray);
        this.drawStrokeLine(originX, originY, terminusX, terminusY);

        // Restore the old dash array
        this.paint.setPathEffect(eff);
    }

    private void drawHeavyDashedLine(float start, float at, float end, float to, float[] dashes)
    {
        // Get the brush original width
        float height = this.paint.getStrokeWidth();

        // Calculate the new width
        float newHeight = (float)Math.ceil(1.5f * height);

        this.paint.setStrokeWidth(newHeight);
        this.drawDashedLine(start, at, end, to, dashes);

        // Revert to the old width
        this.paint.setStrokeWidth(height);
    }

    /***
     * Computes the unit normal of the line from (topLeftX, topLeftY) to (destX, destY).
     *
     * @param topLeftX The x-coordinate of the start.
     * @param topLeftY The y-coordinate of the start.
     * @param destX The x-coordinate of the end.
     * @param destY The y-coordinate of the end.
     * @param direction Receives the normal in its first two elements.
     */
    private static void computeDirection(float topLeftX, float topLeftY, float destX, float destY, 
    		                             float[] direction)
    {

        // Compute the difference between the coordinates.
        float dX = topLeftY - destY;
        float dY = destX - topLeftX;

        // Normalize the vector
        if (dX != 0) {
            if (dY != 0) {
                // 2D line
                float denominator = (float)Math.hypot(dX, dY);
                dX = dX / denominator;
                dY = dY / denominator;
            }
            else {
                dX = Math.signum(dX);
            }
        }
        else {
            dY = Math.signum(dY);
        }

        direction[0] = dX;
        direction[1] = dY;
    }

    /*
     * Static initializer
     */
    static {
        // Initalize the arrays used for dashes.
    	dashMedium = new float[] { 5.0f, 2.0f };
    	dashLong = new float[] { 10.0f, 4.0f };
    	dashDot = new float[] { 1.0f, 1.0f, 4.0f, 1.0f };
    	dashDotDot = new float[] { 1.0f, 1.0f, 1.0f, 1.0f, 3.0f, 1.0f };
    	dotted = new float[] { 1.0f, 1.0f };
    }

    /**
     * Simple holder for an indent value.
     */
    private class IndentHolder
    {
        float offset;
    }
}
