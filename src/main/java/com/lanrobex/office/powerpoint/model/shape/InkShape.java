/*
 * Models an ink shape that carries an InkType next to the common shape data; its builder creates
 * the instance through createShape, lets Shape.Builder copy the shared fields, then stores the
 * ink.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extractor.pptx.ink.InkType;
import com.lanrobex.office.powerpoint.util.Key;

public class InkShape extends Shape {

	public static class Builder extends Shape.Builder<InkShape> {

		private InkType ink;

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		public Builder setInk(InkType ink) {
			this.ink = ink;
			return this;
		}

		@Override
		public InkShape build(PPTContext context) {
			InkShape s = super.build(context);
			s.ink = this.ink;
			return s;
		}

		@Override
		protected InkShape createShape(PPTContext context, Key ID, String name) {
			return new InkShape(context, ID, name);
		}
	}

	/**
	 * Stays null unless Builder.setInk was called before build.
	 */
	protected InkType ink;

	protected InkShape(PPTContext context, Key ID, String name) {
		super(context, ID, name);
	}

	public InkType getInk() {
		return ink;
	}
}
