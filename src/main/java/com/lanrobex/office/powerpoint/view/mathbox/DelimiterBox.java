/*
 * Lays out and paints a math delimiter: a row of argument boxes between an optional opening and
 * closing bracket, with an optional separator between neighbouring arguments. The font's normal
 * descent, read after the operator's span properties are applied, is the spacing unit: two units
 * of room before the first argument, one between arguments and two after the last. size() measures
 * the children and sums their widths, position() places them left to right on a shared baseline,
 * and draw() repeats the same offset walk to paint children and separators. Brackets are stroked
 * as shapes in drawBracket, not drawn as text.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lanrobex.office.powerpoint.math.EquationElem;
import com.lanrobex.office.powerpoint.math.objects.Delimiter;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class DelimiterBox extends MathElemBox {

	/**
	 * Source model: its operator supplies the span properties and the begin, end and separator
	 * characters, and its arguments become the child boxes.
	 */
	private Delimiter delimiter;

	public DelimiterBox(Delimiter delimiter, GraphicsContext gc,
						ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
		super(gc, colorScheme, depth, fontSizeScaleType);
		this.delimiter = delimiter;
		// The child boxes are built before layout() is called, so they already exist when it runs.
		generateChildrenBox();
		layout();
	}

	/**
	 * Paints at absolute left/top: brackets hug the box edges, children go at their positioned
	 * offsets, and separators sit in the middle of each one-gap space between neighbouring
	 * children.
	 */
	@Override
	public void draw(float left, float top, Canvas canvas) {
		// Font and paint are re-applied from the operator's span properties so the gap below
		// matches the one size() and position() computed; without a span property the box keeps
		// the font and paint it already holds.
		if ((delimiter.getOptr() != null) && (delimiter.getOptr().getSpanProp() != null)) {
			setFont(delimiter.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
			setPaint(delimiter.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}

		// gap is the font's normal descent, the same spacing unit size() and position() use.
		float gap = font.getTextDescentNormal();

		//Draw delimiter begin character
		if ((delimiter.getOptr() != null) && (delimiter.BeginCharacter() != null)) {

			// The opening rectangle starts half a gap in and is 1.75 gaps wide, so it ends 2.25
			// gaps in; it runs from a quarter gap below the top to top + height, since rectBottom
			// = rectTop + height - 0.25 gap.
			float rectLeft = left + gap * 0.5f;
			float rectTop = top + gap * 0.25f;
			float rectRight = rectLeft + gap * 1.75f;
			float rectBottom = rectTop + height - gap * 0.25f;

			// getUnicode gives the escaped code text that drawBracket matches on.
			String begChrUnicode = getUnicode(delimiter.BeginCharacter().getValue());
			drawBracket(rectLeft, rectTop, rectRight, rectBottom, begChrUnicode, BracketPosition.Left, canvas);
		}

		// offsetLeft retraces position()'s walk, ending each step one gap past child i's right
		// edge, so separators land between the children position() placed.
		float offsetLeft = 0.0f;
		int size = getChildrenCount();
		for (int i = 0; i != size; ++i) {
			MathElemBox localBox = getChild(i);

			//Draw children
			localBox.draw(left + localBox.left, top + localBox.top, canvas);

			//calculate offset between children
			if (0 == i) {
				offsetLeft += gap * 2.0f + localBox.getWidth() + gap;
			} else {
				offsetLeft += localBox.getWidth() + gap;
			}

			//Draw separate character
			if ((i != size - 1) && (delimiter.getOptr() != null) && (delimiter.SeparatorCharacter() != null)) {
				// No separator follows the last child, so n children get n - 1 separators; the
				// processed value is the text drawn, while the getUnicode form decides whether it
				// is a bar.
				String sepChr = mathAlphaSymbolsHandler.process(delimiter.SeparatorCharacter().getValue());
				String sepChrUnicode = getUnicode(delimiter.SeparatorCharacter().getValue());
				// A vertical-bar separator is stroked at offsetLeft - gap/2, the middle of the gap
				// after this child: with gap 4 and a first child 10 wide it is x = 20, between 18
				// and 22; it runs from a quarter gap below the top to the bottom.
				if (sepChrUnicode.equals("\\u007c")) {
					canvas.drawLine(left + offsetLeft - gap / 2.0f, top + gap * 0.25f, left + offsetLeft - gap / 2.0f, top + height, paint);
				} else {
					float sepChrLeft = offsetLeft - gap / 2.0f;
					// Text separators start at the middle of the gap and put their baseline 1.75
					// descents below the box's vertical middle.
					float sepChrTop = this.height / 2.0f + font.getTextDescentNormal() * 1.75f;
					canvas.drawText(sepChr, left + sepChrLeft, top + sepChrTop, font.getTextPaint());
				}
			}
		}//end of for loop

		//draw delimiter end character
		if ((delimiter.getOptr() != null) && (delimiter.EndCharacter() != null)) {

			// Mirrors the opening rectangle: it starts 2.25 gaps from the right edge and, being
			// 1.75 gaps wide, ends half a gap short of it; with width 84 and gap 4 it spans x = 75
			// to 82 from left.
			float rectLeft = left + this.width - gap * 2.0f - gap * 0.25f;
			float rectTop = top + gap * 0.25f;
			float rectRight = rectLeft + gap * 1.75f;
			float rectBottom = rectTop + height - gap * 0.25f;

			String endChrUnicode = getUnicode(delimiter.EndCharacter().getValue());
			drawBracket(rectLeft, rectTop, rectRight, rectBottom, endChrUnicode, BracketPosition.Right, canvas);
		}
	}

	/**
	 * Measures the row: ascent and descent are the largest among the children, and width is the
	 * sum of child widths plus gap * (2 + (n - 1) + 2). With gap 4 and widths 10, 20, 30 that is
	 * 60 + 8 + 8 + 8 = 84; with no children the extra term comes to 3 gaps. The fields grow from
	 * whatever values they hold on entry.
	 */
	@Override
	public void size() {
		if ((delimiter.getOptr() != null) && (delimiter.getOptr().getSpanProp() != null)) {
			setFont(delimiter.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}

		float gap = font.getTextDescentNormal();

		int size = getChildrenCount();
		for (int i = 0; i != size; ++i) {
			MathElemBox localBox = getChild(i);
			// Each child is laid out before its ascent, descent and width are read.
			localBox.layout();
			if (ascent < localBox.getAscent()) {
				ascent = localBox.getAscent();
			}
			if (descent < localBox.getDescent()) {
				descent = localBox.getDescent();
			}
			this.width += localBox.getWidth();
		}
		// Two gaps for the opening bracket, one between each pair of neighbouring children, and
		// two for the closing bracket.
		this.width += gap * 2.0f + gap * (size - 1) + gap * 2.0f;

		// Children share a baseline, so height is the tallest ascent plus the deepest descent,
		// even when these come from different children.
		this.height = ascent + descent;
	}

	/**
	 * Places children left to right with the spacing size() counted and aligns their baselines at
	 * this box's ascent.
	 */
	@Override
	public void position() {
		if ((delimiter.getOptr() != null) && (delimiter.getOptr().getSpanProp() != null)) {
			setFont(delimiter.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
		}

		float gap = font.getTextDescentNormal();

		float curLeft = 0;

		int size = getChildrenCount();
		for (int i = 0; i != size; ++i) {
			MathElemBox localBox = getChild(i);
			if (0 == i) {
				// The first child starts after the two-gap bracket slot; each later one starts one
				// gap past the previous child's right edge, giving lefts 8, 22 and 46 for gap 4
				// and widths 10, 20, 30.
				localBox.setLeft(gap * 2.0f);
				curLeft += gap * 2.0f + localBox.getWidth() + gap;
			} else {
				localBox.setLeft(curLeft);
				curLeft += localBox.getWidth() + gap;
			}
			// A child with ascent 12 in a row whose ascent is 20 gets top 8, putting every
			// baseline 20 below the box top.
			localBox.setTop(ascent - localBox.getAscent());
		}
	}

	public Delimiter getDelimiter() {
		return delimiter;
	}

	/**
	 * Replaces only the model; the child boxes built from the previous delimiter stay in place.
	 */
	public void setDelimiter(Delimiter delimiter) {
		this.delimiter = delimiter;
	}

	/**
	 * Children follow argument order, so separators are drawn between the children that were
	 * built, not between the original argument slots.
	 */
	@Override
	public void generateChildrenBox() {
		EquationElemBox equationElemBox = null;
		EquationElem equationElem = null;
		// Arguments without an equation element get no child, so the child count can be lower
		// than the argument count.
		if (!delimiter.getArgs().isEmpty()) {
			int size = delimiter.getArgs().size();
			for (int i = 0; i != size; ++i) {
				equationElem = delimiter.getArgs().get(i).getEquationElem();
				if (equationElem != null) {
					equationElemBox = new EquationElemBox(equationElem, graphicsContext, colorScheme, depth, fontSizeScaleType);
					addChild(equationElemBox);
				}
			}
		} else {
			return;
		}
	}


	/**
	 * Tells drawBracket which side the bracket is on; only the double-bar shape reads it, the
	 * other shapes get their mirror image from the character itself.
	 */
	private enum BracketPosition {
		Left,//represent that current bracket is located at the left of expression.
		Right//represent that current bracket is located at the Right of expression.
	}
	
	/**
	 * Strokes the bracket inside the given rectangle with the shared paint, choosing the shape by
	 * matching the escaped code text against a fixed set; a character not in the set draws
	 * nothing. Shapes that set a stroke cap leave it on the paint, so later strokes, including
	 * separators and shapes that set no cap, inherit it.
	 */
	private void drawBracket(float rectLeft, float rectTop, float rectRight, float rectBottom, String bracketUnicode, DelimiterBox.BracketPosition pos, Canvas canvas) 
	{
		if ("\\u0028".equals(bracketUnicode)){ //(
			// The oval is twice the rectangle's width and reaches past rectRight, so its left half
			// bulges out to rectLeft; the arc is centred on 180 degrees and spans 2 * atan(h /
			// 2w). A rectangle 7 wide and 40 tall gives atan(40 / 14), about 70.7, so the arc runs
			// from about 109.3 to 250.7 degrees.
			float rectWidth = rectRight - rectLeft;
			RectF ovalRect = new RectF(rectLeft, rectTop, rectRight + rectWidth, rectBottom);
			float startangle = 180f;
			float sweepangle = 0;
			
			sweepangle = (float) (Math.atan((rectBottom - rectTop) / (2.0 * (rectRight - rectLeft))) * 180 / Math.PI);
			paint.setStrokeCap(Paint.Cap.ROUND);
			canvas.drawArc(ovalRect, startangle - sweepangle, sweepangle * 2, false, paint);
		}
		else if ("\\u0029".equals(bracketUnicode)) { //)
			// Mirror of the opening parenthesis: the oval extends left past rectLeft and the arc
			// is centred on 0 degrees at rectRight; adding 360 keeps the start angle positive.
			float rectWidth = rectRight - rectLeft;
			RectF ovalRect = new RectF(rectLeft - rectWidth, rectTop, rectRight, rectBottom);
			float startangle = 0f;
			float sweepangle = 0;
			
			sweepangle = (float) (Math.atan((rectBottom - rectTop) / (2.0 * (rectRight - rectLeft))) * 180 / Math.PI);
			paint.setStrokeCap(Paint.Cap.ROUND);
			canvas.drawArc(ovalRect, startangle - sweepangle + 360, sweepangle * 2, false, paint);
		}
		else if ("\\u005b".equals(bracketUnicode))
		{
			// A stem down the middle with serifs a third of the width pointing right; the pBottom
			// points lie on rectTop and the pTop points on rectBottom.
			float rectWidth = rectRight - rectLeft;
			PointF pBottomUp = new PointF(rectLeft + rectWidth / 2.0f, rectTop);//up
			PointF pBottomMiddle = new PointF(pBottomUp.x + rectWidth / 3.0f, rectTop);
			PointF pTopMiddle = new PointF(rectLeft + rectWidth / 2.0f, rectBottom);
			PointF pTopUp = new PointF(pTopMiddle.x + rectWidth / 3, rectBottom);
			
			paint.setStrokeCap(Paint.Cap.SQUARE);
			canvas.drawLine(pBottomMiddle.x, pBottomMiddle.y, pBottomUp.x, pBottomUp.y, paint); 
			canvas.drawLine(pBottomUp.x, pBottomUp.y, pTopMiddle.x, pTopMiddle.y, paint); 
			canvas.drawLine(pTopMiddle.x, pTopMiddle.y, pTopUp.x, pTopUp.y, paint); 
		}
		else if ("\\u005d".equals(bracketUnicode))
		{
			// Same as the opening square bracket with the serifs pointing left.
			float rectWidth = rectRight - rectLeft;
			PointF pBottomUp = new PointF(rectLeft + rectWidth / 2.0f, rectTop);//up
			PointF pBottomMiddle = new PointF(pBottomUp.x - rectWidth / 3.0f, rectTop);
			PointF pTopMiddle = new PointF(rectLeft + rectWidth / 2.0f, rectBottom);
			PointF pTopUp = new PointF(pTopMiddle.x - rectWidth / 3, rectBottom);
			
			paint.setStrokeCap(Paint.Cap.SQUARE);
			canvas.drawLine(pBottomMiddle.x, pBottomMiddle.y, pBottomUp.x, pBottomUp.y, paint); 
			canvas.drawLine(pBottomUp.x, pBottomUp.y, pTopMiddle.x, pTopMiddle.y, paint); 
			canvas.drawLine(pTopMiddle.x, pTopMiddle.y, pTopUp.x, pTopUp.y, paint); 
		}
		else if ("\\u007b".equals(bracketUnicode)) //{
		{
			// The brace is inset by a fifth of the descent at top and bottom and built from
			// quarter arcs of diameter rectWidth joined by a centred stem; the ends curl right to
			// rectRight and the two middle arcs meet in a point on rectLeft halfway down.
			float descent = font.getTextDescentNormal();
			float topCur = rectTop + descent * 0.2f;
			float bottomCur = rectBottom - descent * 0.2f;
			
			float rectWidth = rectRight - rectLeft;
			float rectHeight = bottomCur - topCur;
			RectF ovalRect = new RectF(rectLeft + rectWidth / 2.0f, topCur, rectLeft + rectWidth / 2.0f + rectWidth, topCur + rectWidth);
			float startangle = 180f;
			float sweepangle = 90f;
			canvas.drawArc(ovalRect, startangle, sweepangle, false, paint); 
			
			// Upper stem from the end of the top arc down to the start of the middle arcs.
			canvas.drawLine(rectLeft + rectWidth / 2.0f, topCur + rectWidth / 2.0f, rectLeft + rectWidth / 2.0f, topCur + rectHeight / 2.0f - rectWidth / 2.0f, paint); 
			
			RectF ovalRectRightDown1 = new RectF(rectLeft - rectWidth / 2.0f, topCur + rectHeight / 2.0f - rectWidth, rectLeft + rectWidth / 2.0f, topCur + rectHeight / 2.0f);
			startangle = 0f;
			sweepangle = 90f;
			canvas.drawArc(ovalRectRightDown1, startangle, sweepangle, false, paint); 
			RectF ovalRectRightDown2 = new RectF(rectLeft - rectWidth / 2.0f, topCur + rectHeight / 2.0f, rectLeft + rectWidth / 2.0f, topCur + rectHeight / 2.0f + rectWidth);
			startangle = 270f;
			sweepangle = 90f;
			canvas.drawArc(ovalRectRightDown2, startangle, sweepangle, false, paint); 
			
			canvas.drawLine(rectLeft + rectWidth / 2.0f, topCur + rectHeight / 2.0f + rectWidth / 2.0f, rectLeft + rectWidth / 2.0f, bottomCur - rectWidth / 2.0f, paint); 
			
			RectF ovalRectRightTop = new RectF(rectLeft + rectWidth / 2.0f, bottomCur - rectWidth, rectLeft + rectWidth + rectWidth / 2.0f, bottomCur);
			startangle = 90f;
			sweepangle = 90f;
			canvas.drawArc(ovalRectRightTop, startangle, sweepangle, false, paint);
		}
		else if ("\\u007d".equals(bracketUnicode)) //}
		{
			// Mirror of the opening brace: the ends curl left to rectLeft and the middle point
			// sits on rectRight.
			float descent = font.getTextDescentNormal();
			float topCur = rectTop + descent * 0.2f;
			float bottomCur = rectBottom - descent * 0.2f;
			
			float rectWidth = rectRight - rectLeft;
			float rectHeight = bottomCur - topCur;
			RectF ovalRect = new RectF(rectLeft - rectWidth / 2.0f, topCur, rectLeft + rectWidth / 2.0f, topCur + rectWidth);
			float startangle = 270f;
			float sweepangle = 90f;
			canvas.drawArc(ovalRect, startangle, sweepangle, false, paint); 
			
			canvas.drawLine(rectLeft + rectWidth / 2.0f, topCur + rectWidth / 2.0f, rectLeft + rectWidth / 2.0f, topCur + rectHeight / 2.0f - rectWidth / 2.0f, paint); 
			
			RectF ovalRectRightDown1 = new RectF(rectLeft + rectWidth / 2.0f, topCur + rectHeight / 2.0f - rectWidth, rectLeft + rectWidth + rectWidth / 2.0f, topCur + rectHeight / 2.0f);
			startangle = 90f;
			sweepangle = 90f;
			canvas.drawArc(ovalRectRightDown1, startangle, sweepangle, false, paint); 
			RectF ovalRectRightDown2 = new RectF(rectLeft + rectWidth / 2.0f, topCur + rectHeight / 2.0f, rectLeft + rectWidth + rectWidth / 2.0f, topCur + rectHeight / 2.0f + rectWidth);
			startangle = 180f;
			sweepangle = 90f;
			canvas.drawArc(ovalRectRightDown2, startangle, sweepangle, false, paint); 
			
			canvas.drawLine(rectLeft + rectWidth / 2.0f, topCur + rectHeight / 2.0f + rectWidth / 2.0f, rectLeft + rectWidth / 2.0f, bottomCur - rectWidth / 2.0f, paint); 
			
			RectF ovalRectRightTop = new RectF(rectLeft - rectWidth / 2.0f, bottomCur - rectWidth, rectLeft + rectWidth / 2.0f, bottomCur);
			startangle = 0f;
			sweepangle = 90f;
			canvas.drawArc(ovalRectRightTop, startangle, sweepangle, false, paint);
		}
		else if ("\\u27e8".equals(bracketUnicode)) //angle bracket
		{
			// The strokes meet in a point a quarter width in from rectLeft at mid-height and end a
			// quarter width in from rectRight at top and bottom.
			float rectWidth = rectRight - rectLeft;
			PointF pBottomUp = new PointF(rectRight - rectWidth/4.0f, rectTop);//up
			PointF pBottomMiddle = new PointF(rectLeft + rectWidth/4.0f, rectTop + (rectBottom - rectTop)/2.0f);//middle
			PointF pTopMiddle = new PointF(rectRight - rectWidth/4.0f, rectBottom);
			
			canvas.drawLine(pBottomUp.x, pBottomUp.y, pBottomMiddle.x, pBottomMiddle.y, paint); 
			canvas.drawLine(pBottomMiddle.x, pBottomMiddle.y, pTopMiddle.x, pTopMiddle.y, paint); 
		}
		else if ("\\u27e9".equals(bracketUnicode)) //angle bracket
		{
			// Mirror image, with the point a quarter width in from rectRight.
			float rectWidth = rectRight - rectLeft;
			PointF pBottomUp = new PointF(rectLeft + rectWidth/4.0f, rectTop);//up
			PointF pBottomMiddle = new PointF(rectRight - rectWidth/4.0f, rectTop + (rectBottom - rectTop)/2.0f);//middle
			PointF pTopMiddle = new PointF(rectLeft + rectWidth/4.0f, rectBottom);
			
			canvas.drawLine(pBottomUp.x, pBottomUp.y, pBottomMiddle.x, pBottomMiddle.y, paint); 
			canvas.drawLine(pBottomMiddle.x, pBottomMiddle.y, pTopMiddle.x, pTopMiddle.y, paint); 
		}
		else if ("\\u230a".equals(bracketUnicode)) //left floor
		{
			// A centred stem with a foot a third of the width long on rectBottom, pointing right
			// here and left for the closing floor.
			float rectWidth = rectRight - rectLeft;
			PointF pLeftTop = new PointF(rectLeft + rectWidth/2.0f, rectTop);
			PointF pLeftBottom = new PointF(rectLeft + rectWidth/2.0f, rectBottom);
			PointF pRight = new PointF(pLeftBottom.x + rectWidth/3.0f, rectBottom);
			
			paint.setStrokeCap(Paint.Cap.SQUARE);
			canvas.drawLine(pLeftTop.x, pLeftTop.y, pLeftBottom.x, pLeftBottom.y, paint); 
			canvas.drawLine(pLeftBottom.x, pLeftBottom.y, pRight.x, pRight.y, paint); 
		}
		else if ("\\u230b".equals(bracketUnicode)) //right floor
		{
			float rectWidth = rectRight - rectLeft;
			PointF pLeftTop = new PointF(rectLeft + rectWidth/2.0f, rectTop);
			PointF pLeftBottom = new PointF(rectLeft + rectWidth/2.0f, rectBottom);
			PointF pRight = new PointF(pLeftBottom.x - rectWidth/3.0f, rectBottom);
			
			paint.setStrokeCap(Paint.Cap.SQUARE);
			canvas.drawLine(pLeftTop.x, pLeftTop.y, pLeftBottom.x, pLeftBottom.y, paint); 
			canvas.drawLine(pLeftBottom.x, pLeftBottom.y, pRight.x, pRight.y, paint);  
		}
		else if ("\\u2308".equals(bracketUnicode)) //left ceil
		{
			// The ceiling shapes put that bar on rectTop instead of rectBottom.
			float rectWidth = rectRight - rectLeft;
			PointF pLeftTop = new PointF(rectLeft + rectWidth/2.0f, rectTop);
			PointF pRight = new PointF(pLeftTop.x + rectWidth/3.0f, rectTop);
			PointF pLeftBottom = new PointF(rectLeft + rectWidth/2.0f, rectBottom);
			
			paint.setStrokeCap(Paint.Cap.SQUARE);
			canvas.drawLine(pRight.x, pRight.y, pLeftTop.x, pLeftTop.y, paint); 
			canvas.drawLine(pLeftTop.x, pLeftTop.y, pLeftBottom.x, pLeftBottom.y, paint);  
		}
		else if ("\\u2309".equals(bracketUnicode)) //right ceil
		{
			float rectWidth = rectRight - rectLeft;
			PointF pLeftTop = new PointF(rectLeft + rectWidth/2.0f, rectTop);
			PointF pRight = new PointF(pLeftTop.x - rectWidth/3.0f, rectTop);
			PointF pLeftBottom = new PointF(rectLeft + rectWidth/2.0f, rectBottom);
			
			paint.setStrokeCap(Paint.Cap.SQUARE);
			canvas.drawLine(pRight.x, pRight.y, pLeftTop.x, pLeftTop.y, paint); 
			canvas.drawLine(pLeftTop.x, pLeftTop.y, pLeftBottom.x, pLeftBottom.y, paint);  
		}
		else if ("\\u007c".equals(bracketUnicode)) //line
		{
			// A single stroke down the centre of the rectangle.
			PointF pLeftTop = new PointF(rectLeft + (rectRight - rectLeft)/2.0f, rectTop);
			PointF pLeftBottom = new PointF(rectLeft + (rectRight - rectLeft)/2.0f, rectBottom); 
			
			canvas.drawLine(pLeftTop.x, pLeftTop.y, pLeftBottom.x, pLeftBottom.y, paint); 
		}
		else if ("\\u2016".equals(bracketUnicode)) { //line line
			// Two full-height strokes a third of the width apart; the outer one sits on rectLeft
			// for an opening bar and on rectRight for a closing one.
			float rectWidth = rectRight - rectLeft;
			if (DelimiterBox.BracketPosition.Left == pos) { //left
				PointF pLeftTop1 = new PointF(rectLeft, rectTop);
				PointF pLeftBottom1 = new PointF(rectLeft, rectBottom);
				PointF pLeftTop2 = new PointF(pLeftTop1.x + rectWidth * 1.0f / 3.0f, rectTop);
				PointF pLeftBottom2 = new PointF(pLeftBottom1.x + rectWidth * 1.0f / 3.0f, rectBottom);

				canvas.drawLine(pLeftTop1.x, pLeftTop1.y, pLeftBottom1.x, pLeftBottom1.y, paint);
				canvas.drawLine(pLeftTop2.x, pLeftTop2.y, pLeftBottom2.x, pLeftBottom2.y, paint);
			} else if (DelimiterBox.BracketPosition.Right == pos) { //right
				PointF pRightTop1 = new PointF(rectRight, rectTop);
				PointF pRightBottom1 = new PointF(rectRight, rectBottom);
				PointF pRightTop2 = new PointF(pRightTop1.x - rectWidth * 1.0f / 3.0f, rectTop);
				PointF pRightBottom2 = new PointF(pRightBottom1.x - rectWidth * 1.0f / 3.0f, rectBottom);

				canvas.drawLine(pRightTop1.x, pRightTop1.y, pRightBottom1.x, pRightBottom1.y, paint);
				canvas.drawLine(pRightTop2.x, pRightTop2.y, pRightBottom2.x, pRightBottom2.y, paint);
			}
		}
		else if ("\\u27e6".equals(bracketUnicode)) //left white square bracket
		{
			// A stem a quarter width in, bars from it to rectRight at top and bottom, and a second
			// stem at five eighths of the width.
			float rectWidth = rectRight - rectLeft;
			PointF pBottomRight1 = new PointF(rectLeft + rectWidth/4.0f, rectTop);
			PointF pBottomLeft1 = new PointF(pBottomRight1.x + rectWidth*3.0f/4.0f, rectTop);
			PointF pLeftBottom1 = new PointF(rectLeft + rectWidth/4.0f, rectBottom);
			PointF pRightBottom1 = new PointF(pLeftBottom1.x + rectWidth*3.0f/4.0f, rectBottom);
			PointF pLeftBottom2 = new PointF(pBottomRight1.x + rectWidth*3.0f/8.0f, rectTop);
			PointF pRightBottom2 = new PointF(pLeftBottom1.x + rectWidth*3.0f/8.0f, rectBottom);
			
			paint.setStrokeCap(Paint.Cap.SQUARE);
			canvas.drawLine(pBottomLeft1.x, pBottomLeft1.y, pBottomRight1.x, pBottomRight1.y, paint);  
			canvas.drawLine(pBottomRight1.x, pBottomRight1.y, pLeftBottom1.x, pLeftBottom1.y, paint); 
			canvas.drawLine(pLeftBottom1.x, pLeftBottom1.y, pRightBottom1.x, pRightBottom1.y, paint);  
			canvas.drawLine(pLeftBottom2.x, pLeftBottom2.y, pRightBottom2.x, pRightBottom2.y, paint);
		}
		else if ("\\u27e7".equals(bracketUnicode)) //right white square bracket
		{
			// Mirror image: the stem sits three quarters in, the bars run back to rectLeft, and
			// the inner stem is at three eighths of the width.
			float rectWidth = rectRight - rectLeft;
			PointF pBottomLeft1 = new PointF(rectLeft + rectWidth*3.0f/4.0f, rectTop);
			PointF pBottomRight1 = new PointF(pBottomLeft1.x - rectWidth*3.0f/4.0f, rectTop);
			PointF pLeftBottom1 = new PointF(rectLeft + rectWidth*3.0f/4.0f, rectBottom);
			PointF pRightBottom1 = new PointF(pLeftBottom1.x - rectWidth*3.0f/4.0f, rectBottom);
			PointF pLeftBottom2 = new PointF(pBottomLeft1.x - rectWidth*3.0f/8.0f, rectTop);
			PointF pRightBottom2 = new PointF(pLeftBottom1.x - rectWidth*3.0f/8.0f, rectBottom);
			
			paint.setStrokeCap(Paint.Cap.SQUARE);
			canvas.drawLine(pBottomRight1.x, pBottomRight1.y, pBottomLeft1.x, pBottomLeft1.y, paint);  
			canvas.drawLine(pBottomLeft1.x, pBottomLeft1.y, pLeftBottom1.x, pLeftBottom1.y, paint); 
			canvas.drawLine(pLeftBottom1.x, pLeftBottom1.y, pRightBottom1.x, pRightBottom1.y, paint);  
			canvas.drawLine(pLeftBottom2.x, pLeftBottom2.y, pRightBottom2.x, pRightBottom2.y, paint); 
		}
	}
}
