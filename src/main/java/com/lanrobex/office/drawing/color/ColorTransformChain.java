/*
 * Applies an ordered list of color transforms to a packed ARGB int, passing each transform's
 * output to the next one.
 */
package com.lanrobex.office.drawing.color;

import java.util.LinkedList;
import java.util.List;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public class ColorTransformChain implements ColorTransform {

	public static class ColorTransformChainBuilder {
		private ColorTransformChain chain = new ColorTransformChain();

		public ColorTransformChain build() {
			return chain;
		}
	}

	public static ColorTransformChainBuilder builder() {
		return new ColorTransformChainBuilder();
	}

	private static final long serialVersionUID = 800573015683008944L;
	private List<ColorTransform> transforms = new LinkedList<>();

	@Override
	public int transform(int argb) {
		// Transforms run in list order, so each sees the result of those before it; with an empty
		// list the input is returned unchanged.
		for (ColorTransform childTransform : transforms) {
			argb = childTransform.transform(argb);
		}
		return argb;
	}

	@Nonnull
	public ImmutableList<ColorTransform> getChildTransforms() {
		// Returns a copy, so callers cannot alter the chain through the returned list.
		return ImmutableList.copyOf(transforms);
	}
}
