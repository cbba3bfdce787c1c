/*
 * Builds LinearGradientSpec fills. build goes through buildVisual, which runs the shared
 * StyleBuilder.build on a new LinearGradientSpec from createResult and then sets the index and
 * mode kept here.
 */
package com.lanrobex.office.powerpoint.style;

public final class VisualBuilder extends StyleBuilder {

	private IndexValue index;
	private BooleanProperty mode;

	public final VisualBuilder setIndex(IndexValue value) {
		this.index = value;
		return this;
	}

	public final VisualBuilder setMode(BooleanProperty mode) {
		this.mode = mode;
		return this;
	}

	public final LinearGradientSpec buildVisual() {
		// The cast holds because createResult in this class always returns a LinearGradientSpec;
		// an index or mode never set stays null on the result.
		LinearGradientSpec result = (LinearGradientSpec) super.build();
		result.index = this.index;
		result.mode = this.mode;
		return result;
	}

	@Override
	protected final ShapeFill createResult() {
		return new LinearGradientSpec();
	}

	@Override
	public final ShapeFill build() {
		return buildVisual();
	}
}
