/*
 * Models a movie shape as a picture shape whose builder reuses the parent's blip check:
 * createShape builds a temporary PictureShape, which throws without a blip fill, and passes its
 * blip fill on.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.util.Key;

public class MovieShape extends PictureShape {

	public static class  Builder extends PictureShape.Builder {

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		@Override
		protected PictureShape createShape(PPTContext context, Key ID, String name) {
			return new MovieShape(context, ID, name, super.createShape(context, ID, name).getBlipFill());
		}

	}

	protected MovieShape(PPTContext context, Key ID, String name, FillProperty.BlipFill blipFill) {
		super(context, ID, name, blipFill);
	}


}
