/*
 * Style property that ties a Key reference to a start SourceRect and then either an end SourceRect
 * or an ArrowStyle shadow, with an optional scale inherited from BaseProperty. The constructor
 * that is used decides whether end, shadow or both are set. The five-argument form also attaches a
 * default ArrowStyle. matches compares reference and start, then compares shadows if the other
 * side has a shadow, and otherwise compares ends.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.styles.values.GridDirection;
import com.lanrobex.office.powerpoint.styles.values.PositionAlign;
import com.lanrobex.office.powerpoint.util.Key;

public final class ShapeStyleProperty extends BaseProperty {

	private Key reference;
	private SourceRect start;
	private boolean enabled = false;

	public final com.lanrobex.office.powerpoint.util.Key getReference() {
		return reference;
	}

	public final SourceRect getStart() {
		return start;
	}

	private SourceRect end;

	private ArrowStyle shadow;

	public final ArrowStyle getShadow() {
		return shadow;
	}

	public ShapeStyleProperty(Key reference, SourceRect start, SourceRect end) {
		this.reference = reference;
		this.start = start;
		this.end = end;
	}

	/**
	 * Arrow form: end stays null, so in matches only the shadow branch can succeed against such an
	 * object.
	 */
	public ShapeStyleProperty(Key key, SourceRect arrowLength,
			ArrowStyle value) {
		this.reference = key;
		this.start = arrowLength;
		this.shadow = value;
	}

	public ShapeStyleProperty(Key reference, SourceRect start, SourceRect end,
			GradientOffset scale) {
		this.reference = reference;
		this.start = start;
		this.end = end;
		this.scale = scale;
	}

	/**
	 * Chains to the four-argument constructor and then always attaches a default shadow. Objects
	 * built this way have both end and shadow set, and because the shadow branch is tested first,
	 * matches compares their shadows and not their ends.
	 */
	public ShapeStyleProperty(Key reference, SourceRect start, SourceRect end,
			GradientOffset scale, boolean enabled) {
		this(reference, start, end, scale);
		this.enabled = enabled;

		EnumValue2 headType = EnumValue2.of(PositionAlign.TopLeft);
		EnumValue2 tailType = EnumValue2.of(GridDirection.None);
		GradientOffset headLength = GradientOffset.of(100000);
		GradientOffset tailLength = GradientOffset.of(100000);
		Width headWidth = Width.of(2, 0);
		Width tailWidth = Width.of(2, 0);

		this.shadow = new ArrowStyle(headType, tailType, headLength, tailLength,
				headWidth, tailWidth);
	}

	@Override
	public final boolean matches(StyleValue value) {
		// A value that is not a ShapeStyleProperty gives false, as does one whose shadow and end
		// are both null.
		if (value instanceof ShapeStyleProperty) {
			ShapeStyleProperty other = (ShapeStyleProperty) value;
			// The other object's fields choose the branch. This object's reference and start are
			// dereferenced directly, so they must be non-null once a branch is reached.
			if (other.shadow != null) {
				return reference.equals(other.reference)
						&& start.matches(other.start)
						&& shadow != null && shadow.matches(other.shadow);
			} else if (other.end != null) {
				return reference.equals(other.reference)
						&& start.matches(other.start)
						&& end != null && end.matches(other.end);

			}
		}
		return false;
	}
}
