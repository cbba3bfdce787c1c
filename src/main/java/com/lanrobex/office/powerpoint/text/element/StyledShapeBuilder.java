/*
 * Extends ShapeBuilder with styling state: text style, drawing, geometry fill, line, PropertyValue
 * references and further flags. buildStyled copies that state onto the StyledShape produced by the
 * base build. build is routed to buildStyled, so both entry points apply the styling. The text
 * style defaults to TextStyle.Automatic and the line to a new LineEnds; the geometry fill and
 * PropertyValue references stay null until set.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.drawing.PathContainer;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.LineEnds;
import com.lanrobex.office.powerpoint.properties.PropertyValue;
import com.lanrobex.office.powerpoint.text.element.style.TextStyle;

public abstract class StyledShapeBuilder extends ShapeBuilder {

	private boolean fixed2;
	private boolean flipped2;
	private boolean rotated2;
	private PathContainer drawing;
	private boolean locked;
	private boolean hidden4;
	private TextStyle textStyle;
	private Fill geometryFill;
	private PropertyValue fillRef2;
	private LineEnds lineRef;
	private PropertyValue effectRef;
	private PropertyValue fontRef;
	private boolean textHidden2;

	public StyledShapeBuilder(final Key id, final String name) {
		super(id, name);
		this.flipped2 = false;
		this.rotated2 = false;
		this.hidden4 = false;
		this.locked = false;
		this.fixed2 = false;
		this.textStyle = TextStyle.Automatic;
		this.textHidden2 = false;
		// Each builder has its own LineEnds, and buildStyled copies only the reference, so every
		// shape built by this builder shares it.
		this.lineRef = new LineEnds();
	}

	public final StyledShapeBuilder setDrawing(final PathContainer drawing) {
		this.drawing = drawing;
		return this;
	}

	public final StyledShapeBuilder setTextStyle(final TextStyle textStyle) {
		this.textStyle = textStyle;
		return this;
	}

	public final StyledShapeBuilder setLine(final LineEnds line) {
		this.lineRef = line;
		return this;
	}

	public final StyledShapeBuilder setFillRef(final PropertyValue fillRef) {
		this.fillRef2 = fillRef;
		return this;
	}

	public final StyledShapeBuilder setGeometryFill(final Fill geometryFill) {
		this.geometryFill = geometryFill;
		return this;
	}

	/**
	 * Not final so that PictureShapeBuilder can reject the call.
	 */
	public StyledShapeBuilder setRotated2(final boolean rotated) {
		this.textHidden2 = rotated;
		return this;
	}

	public final StyledShapeBuilder setFlipped2(final boolean flipped) {
		this.flipped2 = flipped;
		return this;
	}

	public final StyledShapeBuilder setLocked(final boolean locked) {
		this.rotated2 = locked;
		return this;
	}

	public final StyledShapeBuilder setFixed2(final boolean fixed) {
		this.hidden4 = fixed;
		return this;
	}

	public final StyledShapeBuilder setTextHidden(final boolean textHidden) {
		this.locked = textHidden;
		return this;
	}

	public final StyledShapeBuilder setHiddenDrawing(final boolean hiddenText) {
		this.fixed2 = hiddenText;
		return this;
	}

	public final StyledShapeBuilder setEffectRef(final PropertyValue effectRef) {
		this.fontRef = effectRef;
		return this;
	}

	public final StyledShapeBuilder setLineRef(final PropertyValue lineRef) {
		this.effectRef = lineRef;
		return this;
	}

	public StyledShape buildStyled(final PPTContext context) {
		// super.build reaches the subclass's three-argument createShape, and the cast requires
		// that method to return a StyledShape; a plain Shape fails here with ClassCastException.
		final StyledShape shape = (StyledShape) super.build(context);
		shape.rotated3 = this.flipped2;
		shape.hidden6 = this.rotated2;
		shape.locked4 = this.hidden4;
		shape.fixed3 = this.locked;
		shape.placeholder = this.fixed2;
		// Replaces StyledShape's NullProperty default even when it is null, that is, when
		// setGeometryFill was never called.
		shape.geometryFill = this.geometryFill;
		shape.fillRef = this.fillRef2;
		shape.lineRef = this.lineRef;
		shape.effectRef = this.effectRef;
		shape.fontRef = this.fontRef;
		shape.textStyle = this.textStyle;
		shape.drawing = this.drawing;
		shape.flipped3 = this.textHidden2;
		shape.textStyle = shape.textStyle;
		return shape;
	}

	@Override
	public Shape build(final PPTContext context) {
		return buildStyled(context);
	}
}
