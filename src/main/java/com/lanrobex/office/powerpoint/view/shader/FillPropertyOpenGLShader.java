/*
 * Resolves a themed fill into the OpenGL ES 1.x color state used to draw a shape. The constructor
 * looks up the fill in the context's theme, swaps in a style-color-aware scheme when the fill has
 * a style color, and picks a strategy: solid fills set the current GL color, and other fill kinds
 * get a shader that does nothing. Callers must check hasFill before calling beforeDraw and
 * afterDraw, because both throw when there is no fill.
 */
package com.lanrobex.office.powerpoint.view.shader;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeStyleColorOverride;
import com.lanrobex.office.powerpoint.model.style.ThemedFillProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;

import javax.microedition.khronos.opengles.GL10;

public class FillPropertyOpenGLShader {

	private FillShader shader;
	private boolean hasFill;

	public FillPropertyOpenGLShader(ThemedFillProperty fill, IChartContext context) {
		FillProperty fillProp = fill.getFillProperty(context.getTheme());
		ColorProperty styleColor = fill.getStyleColor();
		ColorScheme scheme = context.getColorScheme();
		// The wrapped scheme is captured by the solid shader, so the fill color is later resolved
		// against the style color as well as the context scheme.
		if (styleColor != null) {
			scheme = new ColorSchemeStyleColorOverride(scheme, styleColor);
		}
		// A null fill and an explicit NoFill are treated the same way, and shader stays null; the
		// hasFill checks in the draw methods are what keep it from being dereferenced.
		if (fillProp == null || FillProperty.NoFill.class.isInstance(fillProp)) {
			this.hasFill = false;
		}
		else {
			this.hasFill = true;
			if (FillProperty.SolidFill.class.isInstance(fillProp)) {
				this.shader = new SolidFillShader((FillProperty.SolidFill) fillProp, scheme);
			}
			else {
				// Gradient, pattern and any other fill leave the current GL color untouched rather
				// than setting one.
				this.shader = new EmptyFillShader();
			}
		}
	}

	private interface FillShader {
		void beforeDraw(GL10 context);

		void afterDraw(GL10 context);
	}

	private static class SolidFillShader implements FillShader {
		@Override
		public void beforeDraw(GL10 context) {
			// The color is resolved on every call, against the scheme captured at construction;
			// for example, ARGB 0x80FF0000 gives glColor4f(1, 0, 0, 128/255 ≈ 0.502).
			int color = solidFill.getFillColor().getARGB(colorScheme);
			// The ARGB alpha is passed through, so semi-transparent fills keep their transparency.
			context.glColor4f(Color.red(color) / 255.f, Color.green(color) / 255.f,
					Color.blue(color) / 255.f, Color.alpha(color) / 255.f);
		}

		@Override
		public void afterDraw(GL10 context) {
		}

		private SolidFillShader(FillProperty.SolidFill fill, ColorScheme colorScheme) {
			this.solidFill = fill;
			this.colorScheme = colorScheme;
		}

		private FillProperty.SolidFill solidFill;
		private ColorScheme colorScheme;
	}

	private static class EmptyFillShader implements FillShader {
		@Override
		public void beforeDraw(GL10 context) {

		}

		@Override
		public void afterDraw(GL10 context) {
		}
	}

	public boolean hasFill() {
		return hasFill;
	}

	public void beforeDraw(GL10 context) {
		if (hasFill) {
			shader.beforeDraw(context);
		} else {
			// Reaching here means the caller skipped the hasFill check.
			throw new IllegalStateException("No Fill");
		}
	}

	public void afterDraw(GL10 context) {
		if (hasFill) {
			shader.afterDraw(context);
		} else {
			throw new IllegalStateException("No Fill");
		}
	}
}
