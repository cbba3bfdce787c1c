/*
 * Builds PathGradientSpec fills. The setters store an origin and four offsets. buildShape runs the
 * shared StyleBuilder.build, which calls createResult here for a new PathGradientSpec and fills in
 * items, codes and kind. It then copies these five fields onto that object. build is routed
 * through buildShape, so either entry point gives the same fully filled result.
 */
package com.lanrobex.office.powerpoint.style;

public final class ShapeBuilder extends StyleBuilder {

	private EnumValue2 origin;
	private GradientOffset startX;
	private GradientOffset startY;
	private GradientOffset endX;
	private GradientOffset endY;

	public final ShapeBuilder setOrigin(EnumValue2 origin) {
		this.origin = origin;
		return this;
	}

	public final ShapeBuilder setStartX(GradientOffset value) {
		this.startX = value;
		return this;
	}

	public final ShapeBuilder setEndX(GradientOffset value) {
		this.endX = value;
		return this;
	}

	public final ShapeBuilder setStartY(GradientOffset value) {
		this.startY = value;
		return this;
	}

	public final ShapeBuilder setEndY(GradientOffset value) {
		this.endY = value;
		return this;
	}

	public final PathGradientSpec buildShape() {
		// The cast holds because createResult in this class always returns a PathGradientSpec.
		PathGradientSpec result = (PathGradientSpec) super.build();
		// Each setter is optional; a setter never called leaves its field null on the result.
		result.origin = this.origin;
		result.startX = this.startX;
		result.endX = this.endX;
		result.startY = this.startY;
		result.endY = this.endY;
		return result;
	}

	@Override
	protected final ShapeFill createResult() {
		return new PathGradientSpec();
	}

	@Override
	public final ShapeFill build() {
		return buildShape();
	}
}
