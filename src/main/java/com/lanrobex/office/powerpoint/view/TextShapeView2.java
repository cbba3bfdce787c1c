/*
 * Draws a shape's text by building a style chain from the model's list style and, for
 * placeholders, parenting it to the shape's title, body or other style. Layout is lazy: the
 * constructor, update and merge only set a flag, and the next draw rebuilds the LayoutTree before
 * painting paragraphs through ParagraphRenderer. Merging takes the other view's body properties
 * and makes its style chain this one's parent.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.util.Log;

import com.base.util.debug.Assert;
import com.lanrobex.office.powerpoint.text.element.TextContentCache;
import com.lanrobex.office.powerpoint.text.element.TextAccessor;
import com.lanrobex.office.powerpoint.f.a.BulletColor;
import com.lanrobex.office.powerpoint.tablestyle.LevelStyleChain;
import com.lanrobex.office.powerpoint.tablestyle.ParagraphPropertiesGetter;
import com.lanrobex.office.powerpoint.tablestyle.StyleLevel;
import com.lanrobex.office.powerpoint.textlayout.TextLayout;
import com.lanrobex.office.powerpoint.view.layout.ParagraphRenderer;
import com.lanrobex.office.powerpoint.view.text.ViewContext;
import com.lanrobex.office.powerpoint.view.layout2.LayoutTree;
import com.lanrobex.office.powerpoint.picture.ShapeBase;

public class TextShapeView2 extends ShapeView2 {

	/**
	 * Stays null until the first draw, then is replaced with a new tree on each rebuild.
	 */
	LayoutTree textLayout = null;

	private StyleLevel bodyProps;

	private LevelStyleChain textStyle;

	/**
	 * Cleared at the start of a rebuild, so each change causes at most one relayout.
	 */
	private boolean needsLayout;

	public TextShapeView2(ViewContext context,
			ShapeBase shape, TextContentCache t, ShapeParent p) {
		super(context, shape, t, p);
		bodyProps = new StyleLevel(t.getBodyProperties());
		textStyle = new LevelStyleChain(t.getListStyle());

		// Only placeholders get a parent style; other shapes resolve styles from their own list
		// style alone.
		if (t.isPlaceholder()) {
			if (t.getPlaceholder().getType()==
					BulletColor.Title) {
				textStyle
						.setParent(new LevelStyleChain(shape.getTitleStyle()));
				
			} else if (t.getPlaceholder().getType() == BulletColor.Body) // body
				textStyle.setParent(new LevelStyleChain(
						shape.getBodyStyle()));
			else
				textStyle.setParent(new LevelStyleChain(
						shape.getOtherStyle()));
		}

		needsLayout = true;
	}

	@Override
	public final void update() {
		super.update();
		needsLayout = true;
	}

	@Override
	public final void draw(Canvas c) {
		super.draw(c);
		if (needsLayout) {
			needsLayout = false;
			textLayout = new LayoutTree();
			ViewContext context = getViewContext();
			TextLayout layout = new TextLayout();
			layout.setText((TextAccessor) getModel());

			layout.setContext(context);
			// For example, a 500 px box with 10 px and 15 px insets gives a wrap width of 475;
			// without wrapping, Integer.MAX_VALUE keeps lines from breaking for width.
			if (this.bodyProps.isWrap()) {
				// wrap width is the text box width minus the left and right insets
				layout.setWidth((int) (this.getTextBox().getWidth() - context.toPixels(this.bodyProps.getLeftInset()) - context.toPixels(this.bodyProps.getRightInset())));
				layout.layout(textLayout, getOwner().getDocument(), this.textStyle);
			} else {
				layout.setWidth(Integer.MAX_VALUE);
				layout.layout(textLayout, getOwner().getDocument(), this.textStyle);

			}
		}
		Log.e("textbox is null:", ""+(getTextBox() == null));
		Log.e("textshape id:", ""+((TextContentCache)this.getModel()).getId()+" : "+((TextContentCache)this.getModel()).getIndex());
		int left = this.getTextBox().getLeft();
		int l = (int) getViewContext().toPixels(this.bodyProps.getLeftInset());
		int top = this.getTextBox().getTop();
		int t = top;
		// When spacing type of the first paragraph is not 1, the start y moves up by that spacing
		// converted to pixels.
		if (this.bodyProps.isLineAligned()) {

			ParagraphPropertiesGetter getter = new ParagraphPropertiesGetter(this.textStyle);

			getter.moveTo((TextAccessor) getModel(), 0);
			int n = getter.getSpacingType();
			int size = getter.getSpacingValue();
			if (n != 1) {
				t = (int) (top - getViewContext().sizeToPixels(size));
			}

			getter.moveTo((TextAccessor) getModel(), ((TextContentCache) getModel()).getParagraphCount() - 1);

			getter.getSpaceBefore();
			getter.getSpaceAfter();
		}
		ParagraphRenderer render = new ParagraphRenderer(this.getTextBox(), this.getViewContext(),
				this.textLayout, (TextAccessor) getModel(), getOwner().getDocument(), this.textStyle);
		// The x position adds the left inset to the box left, while y is only the top, possibly
		// shifted.
		render.draw(left + l, t, 0, c);

	}

	@Override
	public final void merge(BaseShapeView other) {
		super.merge(other);
		// The cast below needs the other view to be this same class.
		Assert.isTrue(TextShapeView2.class.isInstance(other));
		TextShapeView2 textShapeView = (TextShapeView2) other;
		// Clearing first makes these body properties a copy of the other's rather than a mix of
		// old and new values.
		this.bodyProps.clear();
		this.bodyProps.merge(textShapeView.bodyProps);
		textStyle.setParent(textShapeView.textStyle);
		needsLayout = true;
		invalidate();

	}
}
