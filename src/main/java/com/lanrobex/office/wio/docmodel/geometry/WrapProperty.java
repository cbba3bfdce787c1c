/*
 * Models how a shape sits against surrounding text: an abstract wrap property holding a
 * ShapeAroundType, with seven final nested variants, one per wrap mode, each passing its own fixed
 * ShapeAroundType constant to the base constructor. Every variant except WrapInline carries
 * optional positions and, depending on the mode, wrap distances and a text wrapping side. These
 * fields are filled only through a nested Builder, whose build() makes an empty instance and
 * copies the builder's references straight into its private fields. Equality checks the concrete
 * class first, then the shared aroundType through the base equals, then each optional field, with
 * null matching only null. Cloning clones each non-null field and rebuilds the variant through its
 * Builder.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.TextWrappingSide;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

public abstract class WrapProperty extends Property {

	/**
	 * Set by the one-argument constructor, where every nested variant passes its own mode
	 * constant, and no setter exists to replace it; it stays null after the no-argument
	 * constructor.
	 */
	protected EnumProperty<ShapeAroundType> aroundType;

	/**
	 * Stores the given reference as is; the base equals calls equals on it, so it must be non-null
	 * for any comparison to work.
	 */
	public WrapProperty(EnumProperty<ShapeAroundType> aroundType) {
		super();
		this.aroundType = aroundType;
	}

	/**
	 * Leaves aroundType null, so getAroundType returns null, toString prints "aroundType=null",
	 * and equals throws a NullPointerException because it calls aroundType.equals.
	 */
	public WrapProperty() {
		super();
	}

	/**
	 * Returns the stored reference itself, not a copy.
	 */
	public EnumProperty<ShapeAroundType> getAroundType() {
		return aroundType;
	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof WrapProperty) {
			WrapProperty other = (WrapProperty) property;
			return aroundType.equals(other.aroundType);
		}
		return false;
	}

	@Override
	public String toString() {
		// Yields only the aroundType part; each variant wraps it in its class name and its own
		// fields.
		return new StringBuilder("aroundType=").append(aroundType).toString();
	}

	/**
	 * Each variant builds a fresh instance instead of calling Object.clone, so the copy's
	 * aroundType comes from its constructor and its other fields from clones of the non-null
	 * originals.
	 */
	abstract public WrapProperty clone() throws CloneNotSupportedException;

	/**
	 * The three variants that store a side (square, through, tight) return Both when it is unset;
	 * the others return the constant Nil.
	 */
	public abstract TextWrappingSide getTextWrappingSide();

	/**
	 * Returns null when no position was given to the variant's Builder; WrapInline holds no
	 * position and always returns null.
	 */
	public abstract HorizontalPositionProperty getPositionH();

	public abstract VerticalPositionProperty getPositionV();

	/**
	 * Java serialization compares this value with the one in a stream when restoring an instance,
	 * so it changes only with an incompatible change to the fields.
	 */
	private static final long serialVersionUID = -4340628924176120026L;

	/**
	 * Mode LineInTextBelow, holding only the two optional positions; its text wrapping side is
	 * always Nil.
	 */
	public static final class WrapLineInTextBelow extends WrapProperty {
		private HorizontalPositionProperty positionH;
		private VerticalPositionProperty positionV;

		/**
		 * The positions stay null until set through the Builder. getPositionH and getPositionV
		 * then return null.
		 */
		public WrapLineInTextBelow() {
			super(EnumProperty.create(ShapeAroundType.LineInTextBelow));
		}

		/**
		 * Holds values until build(). A builder can be reused, and each build() returns a new
		 * instance that shares the same position references, since nothing is copied.
		 */
		public static class Builder {
			private HorizontalPositionProperty positionH;
			private VerticalPositionProperty positionV;

			/**
			 * Package-private factory for the empty instance that build() fills; the no-argument
			 * constructor it calls fixes the mode.
			 */
			WrapLineInTextBelow createWrapLineInTextBelow() {
				return new WrapLineInTextBelow();
			}

			/**
			 * Returns this so calls can chain; null is accepted and leaves the position unset.
			 */
			public Builder setPositionH(HorizontalPositionProperty positionH) {
				this.positionH = positionH;
				return this;
			}

			public Builder setPositionV(VerticalPositionProperty positionV) {
				this.positionV = positionV;
				return this;
			}

			/**
			 * Assigns straight into the new instance's private fields, which a nested class may
			 * reach; the objects passed to the setters are stored, not copied.
			 */
			public WrapLineInTextBelow build() {
				WrapLineInTextBelow lineInTextBelow = createWrapLineInTextBelow();
				lineInTextBelow.positionH = positionH;
				lineInTextBelow.positionV = positionV;
				return lineInTextBelow;
			}

		}

		@Override
		public HorizontalPositionProperty getPositionH() {
			return positionH;
		}

		@Override
		public VerticalPositionProperty getPositionV() {
			return positionV;
		}

		/**
		 * instanceof rejects other variants and null and guards the cast below; every mismatch
		 * falls through to the final false.
		 */
		@Override
		public boolean equals(Property property) {
			if (property instanceof WrapLineInTextBelow) {
				if (super.equals(property)) {
					WrapLineInTextBelow other = (WrapLineInTextBelow) property;
					// Either position may be unset on either side, and two unset positions
					// match.
					if ((positionH == null ? other.positionH == null : positionH.equals(other.positionH))
							&& (positionV == null ? other.positionV == null : positionV.equals(other.positionV))
							) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public WrapProperty clone() throws CloneNotSupportedException {
			// Clones each non-null position so the copy shares no position object with this one;
			// an unset position is simply never handed to the builder and stays null.
			Builder builder = new Builder();
			if (positionH != null) {
				builder.setPositionH(positionH.clone());
			}
			if (positionV != null) {
				builder.setPositionV(positionV.clone());
			}
			return builder.build();
		}

		@Override
		public String toString() {
			// Prefixes the class name, then appends the base aroundType text and both positions;
			// StringBuilder prints an unset position as null.
			return new StringBuilder("WrapLineInTextBelow: [")
					.append(super.toString()).append("positionH=")
					.append(positionH).append("positionV=")
					.append(positionV).append("]").toString();
		}

		private static final long serialVersionUID = -5634964678037356464L;

		/**
		 * Nil regardless of which positions are set.
		 */
		@Override
		public TextWrappingSide getTextWrappingSide() {
			return TextWrappingSide.Nil;
		}

	}

	/**
	 * Mode TopAndBottom, adding optional top and bottom wrap distances to the positions. No left
	 * or right distance or side is held, and the reported side is Nil.
	 */
	public static final class WrapTopAndBottom extends WrapProperty {
		private WidthProperty wrapDistanceTop;
		private WidthProperty wrapDistanceBottom;
		private HorizontalPositionProperty positionH;
		private VerticalPositionProperty positionV;

		/**
		 * All four fields stay null on this constructor; the Builder fills them.
		 */
		public WrapTopAndBottom() {
			super(EnumProperty.create(ShapeAroundType.TopAndBottom));
		}

		/**
		 * Same pattern as the other builders: every setter is optional, and build() hands over all
		 * four references as they are.
		 */
		public static class Builder {
			private WidthProperty wrapDistanceTop;
			private WidthProperty wrapDistanceBottom;
			private HorizontalPositionProperty positionH;
			private VerticalPositionProperty positionV;

			WrapTopAndBottom createWrapTopAndBottom() {
				return new WrapTopAndBottom();
			}

			public Builder setWrapDistanceTop(WidthProperty wrapDistanceTop) {
				this.wrapDistanceTop = wrapDistanceTop;
				return this;
			}

			public Builder setWrapDistanceBottom(WidthProperty wrapDistanceBottom) {
				this.wrapDistanceBottom = wrapDistanceBottom;
				return this;
			}

			public Builder setPositionH(HorizontalPositionProperty positionH) {
				this.positionH = positionH;
				return this;
			}

			public Builder setPositionV(VerticalPositionProperty positionV) {
				this.positionV = positionV;
				return this;
			}

			/**
			 * A builder used twice yields two instances that share the same distance and position
			 * objects.
			 */
			public WrapTopAndBottom build() {
				WrapTopAndBottom topAndBottom = createWrapTopAndBottom();
				topAndBottom.wrapDistanceTop = wrapDistanceTop;
				topAndBottom.wrapDistanceBottom = wrapDistanceBottom;
				topAndBottom.positionH = positionH;
				topAndBottom.positionV = positionV;
				return topAndBottom;
			}

		}

		/**
		 * Null when the builder was never given a top distance.
		 */
		public WidthProperty getWrapDistanceTop() {
			return wrapDistanceTop;
		}

		public WidthProperty getWrapDistanceBottom() {
			return wrapDistanceBottom;
		}

		@Override
		public HorizontalPositionProperty getPositionH() {
			return positionH;
		}

		@Override
		public VerticalPositionProperty getPositionV() {
			return positionV;
		}

		/**
		 * A WrapTopAndBottom with a top distance never equals one without, because a null field
		 * matches only another null. Fields are checked in declaration order, and the && chain
		 * stops at the first mismatch.
		 */
		@Override
		public boolean equals(Property property) {
			if (property instanceof WrapTopAndBottom) {
				if (super.equals(property)) {
					WrapTopAndBottom other = (WrapTopAndBottom) property;
					// Any of the four fields may be unset on either side, and two unset fields
					// match.
					if ((wrapDistanceTop == null ? other.wrapDistanceTop == null : wrapDistanceTop.equals(other.wrapDistanceTop))
							&& (wrapDistanceBottom == null ? other.wrapDistanceBottom == null : wrapDistanceBottom.equals(other.wrapDistanceBottom))
							&& (positionH == null ? other.positionH == null : positionH.equals(other.positionH))
							&& (positionV == null ? other.positionV == null : positionV.equals(other.positionV))
							) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public WrapProperty clone() throws CloneNotSupportedException {
			// Clones all four fields separately, so the copy shares no WidthProperty or position
			// object with this one.
			Builder builder = new Builder();
			if (wrapDistanceTop != null) {
				builder.setWrapDistanceTop(wrapDistanceTop.clone());
			}
			if (wrapDistanceBottom != null) {
				builder.setWrapDistanceBottom(wrapDistanceBottom.clone());
			}
			if (positionH != null) {
				builder.setPositionH(positionH.clone());
			}
			if (positionV != null) {
				builder.setPositionV(positionV.clone());
			}
			return builder.build();
		}

		@Override
		public String toString() {
			// Fields are separated by commas, and unset fields print as null.
			return new StringBuilder("WrapTopAndBottom: [")
					.append(super.toString()).append(", wrapDistanceTop=")
					.append(wrapDistanceTop).append(", wrapDistanceBottom=")
					.append(wrapDistanceBottom).append(", positionH=")
					.append(positionH).append(", positionV=").append(positionV)
					.append("]").toString();
		}

		private static final long serialVersionUID = 4897150745675365244L;

		@Override
		public TextWrappingSide getTextWrappingSide() {
			return TextWrappingSide.Nil;
		}

	}

	/**
	 * Mode Square, the richest variant: a text wrapping side, distances on all four edges and the
	 * two positions, all optional.
	 */
	public static final class WrapSquare extends WrapProperty {
		private EnumProperty<TextWrappingSide> textWrappingSide;
		private WidthProperty wrapDistanceTop;
		private WidthProperty wrapDistanceBottom;
		private WidthProperty wrapDistanceLeft;
		private WidthProperty wrapDistanceRight;
		private HorizontalPositionProperty positionH;
		private VerticalPositionProperty positionV;

		public WrapSquare() {
			super(EnumProperty.create(ShapeAroundType.Square));
		}

		/**
		 * Seven optional values; build() copies each reference into the new WrapSquare, so an
		 * object set here is shared with every instance this builder makes.
		 */
		public static class Builder {
			private EnumProperty<TextWrappingSide> textWrappingSide;
			private WidthProperty wrapDistanceTop;
			private WidthProperty wrapDistanceBottom;
			private WidthProperty wrapDistanceLeft;
			private WidthProperty wrapDistanceRight;
			private HorizontalPositionProperty positionH;
			private VerticalPositionProperty positionV;

			WrapSquare createWrapSquare() {
				return new WrapSquare();
			}

			public Builder setTextWrappingSide(
					EnumProperty<TextWrappingSide> textWrappingSide) {
				this.textWrappingSide = textWrappingSide;
				return this;
			}

			public Builder setWrapDistanceTop(WidthProperty wrapDistanceTop) {
				this.wrapDistanceTop = wrapDistanceTop;
				return this;
			}

			public Builder setWrapDistanceBottom(WidthProperty wrapDistanceBottom) {
				this.wrapDistanceBottom = wrapDistanceBottom;
				return this;
			}

			public Builder setWrapDistanceLeft(WidthProperty wrapDistanceLeft) {
				this.wrapDistanceLeft = wrapDistanceLeft;
				return this;
			}

			public Builder setWrapDistanceRight(WidthProperty wrapDistanceRight) {
				this.wrapDistanceRight = wrapDistanceRight;
				return this;
			}

			public Builder setPositionH(HorizontalPositionProperty positionH) {
				this.positionH = positionH;
				return this;
			}

			public Builder setPositionV(VerticalPositionProperty positionV) {
				this.positionV = positionV;
				return this;
			}

			public WrapSquare build() {
				WrapSquare square = createWrapSquare();
				square.textWrappingSide = textWrappingSide;
				square.wrapDistanceTop = wrapDistanceTop;
				square.wrapDistanceBottom = wrapDistanceBottom;
				square.wrapDistanceLeft = wrapDistanceLeft;
				square.wrapDistanceRight = wrapDistanceRight;
				square.positionH = positionH;
				square.positionV = positionV;
				return square;
			}

		}

		/**
		 * Unwraps the stored EnumProperty when one was set, and otherwise returns Both. For
		 * example, built with setTextWrappingSide(EnumProperty.create(TextWrappingSide.Nil)) it
		 * returns that stored value, and built without the call it returns Both.
		 */
		@Override
		public TextWrappingSide getTextWrappingSide() {
			if (textWrappingSide != null) {
				return textWrappingSide.getValue();
			}
			return TextWrappingSide.Both;
		}

		public WidthProperty getWrapDistanceTop() {
			return wrapDistanceTop;
		}

		public WidthProperty getWrapDistanceBottom() {
			return wrapDistanceBottom;
		}

		public WidthProperty getWrapDistanceLeft() {
			return wrapDistanceLeft;
		}

		public WidthProperty getWrapDistanceRight() {
			return wrapDistanceRight;
		}

		@Override
		public HorizontalPositionProperty getPositionH() {
			return positionH;
		}

		@Override
		public VerticalPositionProperty getPositionV() {
			return positionV;
		}

		/**
		 * Compares the raw textWrappingSide field, not the result of getTextWrappingSide. A square
		 * built without a side and one built with an explicit Both side report the same side, yet
		 * they are not equal, because null matches only null.
		 */
		@Override
		public boolean equals(Property property) {
			if (property instanceof WrapSquare) {
				if (super.equals(property)) {
					WrapSquare other = (WrapSquare) property;
					// Any of the seven fields may be unset on either side, and two unset fields
					// match. The other side's fields go in as arguments and may be
					// null. What a null argument yields depends on that field type's equals.
					if ((textWrappingSide == null ? other.textWrappingSide == null : textWrappingSide.equals(other.textWrappingSide))
							&& (wrapDistanceTop == null ? other.wrapDistanceTop == null : wrapDistanceTop.equals(other.wrapDistanceTop))
							&& (wrapDistanceBottom == null ? other.wrapDistanceBottom == null : wrapDistanceBottom.equals(other.wrapDistanceBottom))
							&& (wrapDistanceLeft == null ? other.wrapDistanceLeft == null : wrapDistanceLeft.equals(other.wrapDistanceLeft))
							&& (wrapDistanceRight == null ? other.wrapDistanceRight == null : wrapDistanceRight.equals(other.wrapDistanceRight))
							&& (positionH == null ? other.positionH == null : positionH.equals(other.positionH))
							&& (positionV == null ? other.positionV == null : positionV.equals(other.positionV))) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public WrapProperty clone() throws CloneNotSupportedException {
			Builder builder = new Builder();
			// Cloning the side only when set keeps an unset side unset in the copy, so the copy
			// still falls back to Both instead of holding an explicit value.
			if (textWrappingSide != null) {
				builder.setTextWrappingSide(textWrappingSide.clone());
			}
			if (wrapDistanceTop != null) {
				builder.setWrapDistanceTop(wrapDistanceTop.clone());
			}
			if (wrapDistanceBottom != null) {
				builder.setWrapDistanceBottom(wrapDistanceBottom.clone());
			}
			if (wrapDistanceLeft != null) {
				builder.setWrapDistanceLeft(wrapDistanceLeft.clone());
			}
			if (wrapDistanceRight != null) {
				builder.setWrapDistanceRight(wrapDistanceRight.clone());
			}
			if (positionH != null) {
				builder.setPositionH(positionH.clone());
			}
			if (positionV != null) {
				builder.setPositionV(positionV.clone());
			}
			return builder.build();
		}

		@Override
		public String toString() {
			// Prints the raw side field, so an unset side shows as null even though
			// getTextWrappingSide reports Both.
			return new StringBuilder("WrapSquare: [").append(super.toString())
					.append(", textWrappingSide=").append(textWrappingSide)
					.append(", wrapDistanceTop=")
					.append(wrapDistanceTop).append(", wrapDistanceBottom=")
					.append(wrapDistanceBottom)
					.append(", wrapDistanceLeft=")
					.append(wrapDistanceLeft)
					.append(", wrapDistanceRight=")
					.append(wrapDistanceRight)
					.append(", positionH=").append(positionH)
					.append(", positionV=").append(positionV).append("]")
					.toString();
		}

		private static final long serialVersionUID = -714463132424385384L;

	}

	/**
	 * Mode Inline with no fields of its own: no positions, no distances and side Nil, so equality
	 * rests entirely on the base aroundType check.
	 */
	public static final class WrapInline extends WrapProperty {

		public WrapInline() {
			super(EnumProperty.create(ShapeAroundType.Inline));
		}

		@Override
		public boolean equals(Property property) {
			// A WrapInline never equals any other variant, even though none of them has more than
			// positions and a side to compare.
			if (property instanceof WrapInline) {
				return super.equals(property);
			}
			return false;
		}

		@Override
		public WrapProperty clone() throws CloneNotSupportedException {
			// There is nothing to copy, so a fresh instance, whose constructor sets the mode
			// again, is the whole clone.
			return new WrapInline();
		}

		@Override
		public String toString() {
			return new StringBuilder("WrapInline: [").append(super.toString())
					.append("]").toString();
		}

		private static final long serialVersionUID = 8264401146593836288L;

		@Override
		public TextWrappingSide getTextWrappingSide() {
			return TextWrappingSide.Nil;
		}

		@Override
		public HorizontalPositionProperty getPositionH() {
			// An inline shape holds no position, so both position getters return null.
			return null;
		}

		@Override
		public VerticalPositionProperty getPositionV() {
			return null;
		}
	}

	/**
	 * Mode Through: a text wrapping side, left and right distances only, and the two positions,
	 * all optional. Its fields and logic match WrapTight and differ only in the mode constant.
	 */
	public static final class WrapThrough extends WrapProperty {
		private EnumProperty<TextWrappingSide> textWrappingSide;
		private WidthProperty wrapDistanceLeft;
		private WidthProperty wrapDistanceRight;
		private HorizontalPositionProperty positionH;
		private VerticalPositionProperty positionV;

		public WrapThrough() {
			super(EnumProperty.create(ShapeAroundType.Through));
		}

		/**
		 * Five optional values; build() stores the references unchanged in a new WrapThrough.
		 */
		public static class Builder {
			private EnumProperty<TextWrappingSide> textWrappingSide;
			private WidthProperty wrapDistanceLeft;
			private WidthProperty wrapDistanceRight;
			private HorizontalPositionProperty positionH;
			private VerticalPositionProperty positionV;

			WrapThrough createWrapThrough() {
				return new WrapThrough();
			}

			public Builder setTextWrappingSide(
					EnumProperty<TextWrappingSide> textWrappingSide) {
				this.textWrappingSide = textWrappingSide;
				return this;
			}

			public Builder setWrapDistanceLeft(WidthProperty wrapDistanceLeft) {
				this.wrapDistanceLeft = wrapDistanceLeft;
				return this;
			}

			public Builder setWrapDistanceRight(WidthProperty wrapDistanceRight) {
				this.wrapDistanceRight = wrapDistanceRight;
				return this;
			}

			public Builder setPositionH(HorizontalPositionProperty positionH) {
				this.positionH = positionH;
				return this;
			}

			public Builder setPositionV(VerticalPositionProperty positionV) {
				this.positionV = positionV;
				return this;
			}

			public WrapThrough build() {
				WrapThrough through = createWrapThrough();
				through.textWrappingSide = textWrappingSide;
				through.wrapDistanceLeft = wrapDistanceLeft;
				through.wrapDistanceRight = wrapDistanceRight;
				through.positionH = positionH;
				through.positionV = positionV;
				return through;
			}

		}

		/**
		 * Same fallback as in WrapSquare: Both when no side was set.
		 */
		@Override
		public TextWrappingSide getTextWrappingSide() {
			if (textWrappingSide != null) {
				return textWrappingSide.getValue();
			}
			return TextWrappingSide.Both;
		}

		public WidthProperty getWrapDistanceLeft() {
			return wrapDistanceLeft;
		}

		public WidthProperty getWrapDistanceRight() {
			return wrapDistanceRight;
		}

		@Override
		public HorizontalPositionProperty getPositionH() {
			return positionH;
		}

		@Override
		public VerticalPositionProperty getPositionV() {
			return positionV;
		}

		@Override
		public boolean equals(Property property) {
			// instanceof WrapThrough comes first, so a WrapTight with identical fields is rejected
			// before any field is read.
			if (property instanceof WrapThrough) {
				if (super.equals(property)) {
					WrapThrough other = (WrapThrough) property;
					// Any of the five fields may be unset on either side, and two unset fields
					// match.
					if ((textWrappingSide == null ? other.textWrappingSide == null : textWrappingSide.equals(other.textWrappingSide))
							&& (wrapDistanceLeft == null ? other.wrapDistanceLeft == null : wrapDistanceLeft.equals(other.wrapDistanceLeft))
							&& (wrapDistanceRight == null ? other.wrapDistanceRight == null : wrapDistanceRight.equals(other.wrapDistanceRight))
							&& (positionH == null ? other.positionH == null : positionH.equals(other.positionH))
							&& (positionV == null ? other.positionV == null : positionV.equals(other.positionV))
							) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public WrapProperty clone() throws CloneNotSupportedException {
			// Each non-null field is cloned on its own; the mode is not copied but set again by
			// the constructor that build() calls.
			Builder builder = new Builder();
			if (textWrappingSide != null) {
				builder.setTextWrappingSide(textWrappingSide.clone());
			}
			if (wrapDistanceLeft != null) {
				builder.setWrapDistanceLeft(wrapDistanceLeft.clone());
			}
			if (wrapDistanceRight != null) {
				builder.setWrapDistanceRight(wrapDistanceRight.clone());
			}
			if (positionH != null) {
				builder.setPositionH(positionH.clone());
			}
			if (positionV != null) {
				builder.setPositionV(positionV.clone());
			}
			return builder.build();
		}

		@Override
		public String toString() {
			// Unset fields, including the side, print as null.
			return new StringBuilder("WrapThrough: [").append(super.toString())
					.append(", textWrappingSide=").append(textWrappingSide)
					.append(", wrapDistanceLeft=")
					.append(wrapDistanceLeft).append(", wrapDistanceRight=")
					.append(wrapDistanceRight).append(", positionH=")
					.append(positionH).append(", positionV=").append(positionV)
					.append("]").toString();
		}

		private static final long serialVersionUID = -893552332134729301L;

	}

	/**
	 * Mode Tight, with the same optional side, left and right distances and positions as
	 * WrapThrough.
	 */
	public static final class WrapTight extends WrapProperty {
		private EnumProperty<TextWrappingSide> textWrappingSide;
		private WidthProperty wrapDistanceLeft;
		private WidthProperty wrapDistanceRight;
		private HorizontalPositionProperty positionH;
		private VerticalPositionProperty positionV;

		public WrapTight() {
			super(EnumProperty.create(ShapeAroundType.Tight));
		}

		/**
		 * Five optional values; build() stores the references unchanged in a new WrapTight.
		 */
		public static class Builder {
			private EnumProperty<TextWrappingSide> textWrappingSide;
			private WidthProperty wrapDistanceLeft;
			private WidthProperty wrapDistanceRight;
			private HorizontalPositionProperty positionH;
			private VerticalPositionProperty positionV;

			WrapTight createWrapTight() {
				return new WrapTight();
			}

			public Builder setTextWrappingSide(
					EnumProperty<TextWrappingSide> textWrappingSide) {
				this.textWrappingSide = textWrappingSide;
				return this;
			}

			public Builder setWrapDistanceLeft(WidthProperty wrapDistanceLeft) {
				this.wrapDistanceLeft = wrapDistanceLeft;
				return this;
			}

			public Builder setWrapDistanceRight(WidthProperty wrapDistanceRight) {
				this.wrapDistanceRight = wrapDistanceRight;
				return this;
			}

			public Builder setPositionH(HorizontalPositionProperty positionH) {
				this.positionH = positionH;
				return this;
			}

			public Builder setPositionV(VerticalPositionProperty positionV) {
				this.positionV = positionV;
				return this;
			}

			public WrapTight build() {
				WrapTight tight = createWrapTight();
				tight.textWrappingSide = textWrappingSide;
				tight.wrapDistanceLeft = wrapDistanceLeft;
				tight.wrapDistanceRight = wrapDistanceRight;
				tight.positionH = positionH;
				tight.positionV = positionV;
				return tight;
			}

		}

		/**
		 * Both when the builder was never given a side, otherwise the stored property's value.
		 */
		@Override
		public TextWrappingSide getTextWrappingSide() {
			if (textWrappingSide != null) {
				return textWrappingSide.getValue();
			}
			return TextWrappingSide.Both;
		}

		public WidthProperty getWrapDistanceLeft() {
			return wrapDistanceLeft;
		}

		public WidthProperty getWrapDistanceRight() {
			return wrapDistanceRight;
		}

		@Override
		public HorizontalPositionProperty getPositionH() {
			return positionH;
		}

		@Override
		public VerticalPositionProperty getPositionV() {
			return positionV;
		}

		@Override
		public boolean equals(Property property) {
			// instanceof WrapTight rejects a WrapThrough even when every field matches.
			if (property instanceof WrapTight) {
				if (super.equals(property)) {
					WrapTight other = (WrapTight) property;
					// As in WrapThrough, any of the five fields may be unset on either side, and
					// two unset fields match.
					if ((textWrappingSide == null ? other.textWrappingSide == null : textWrappingSide.equals(other.textWrappingSide))
							&& (wrapDistanceLeft == null ? other.wrapDistanceLeft == null : wrapDistanceLeft.equals(other.wrapDistanceLeft))
							&& (wrapDistanceRight == null ? other.wrapDistanceRight == null : wrapDistanceRight.equals(other.wrapDistanceRight))
							&& (positionH == null ? other.positionH == null : positionH.equals(other.positionH))
							&& (positionV == null ? other.positionV == null : positionV.equals(other.positionV))
							) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public WrapProperty clone() throws CloneNotSupportedException {
			// The copy gets clones of every set field and keeps unset ones null, so the
			// null-matches-null rule in equals treats them the same way as in the original.
			Builder builder = new Builder();
			if (textWrappingSide != null) {
				builder.setTextWrappingSide(textWrappingSide.clone());
			}
			if (wrapDistanceLeft != null) {
				builder.setWrapDistanceLeft(wrapDistanceLeft.clone());
			}
			if (wrapDistanceRight != null) {
				builder.setWrapDistanceRight(wrapDistanceRight.clone());
			}
			if (positionH != null) {
				builder.setPositionH(positionH.clone());
			}
			if (positionV != null) {
				builder.setPositionV(positionV.clone());
			}
			return builder.build();
		}

		@Override
		public String toString() {
			// Unset fields print as null.
			return new StringBuilder("WrapTight: [").append(super.toString())
					.append(", textWrappingSide=").append(textWrappingSide)
					.append(", wrapDistanceLeft=")
					.append(wrapDistanceLeft).append(", wrapDistanceRight=")
					.append(wrapDistanceRight).append(", positionH=")
					.append(positionH).append(", positionV=").append(positionV)
					.append("]").toString();
		}

		private static final long serialVersionUID = 783824454227522508L;

	}

	/**
	 * Mode FloatOverText, holding only the two optional positions. It has the same fields as
	 * WrapLineInTextBelow but is a distinct class, so the two never compare equal.
	 */
	public static final class WrapFloatOverText extends WrapProperty {
		private HorizontalPositionProperty positionH;
		private VerticalPositionProperty positionV;

		public WrapFloatOverText() {
			super(EnumProperty.create(ShapeAroundType.FloatOverText));
		}

		/**
		 * Two optional positions; build() stores the references unchanged in a new
		 * WrapFloatOverText.
		 */
		public static class Builder {
			private HorizontalPositionProperty positionH;
			private VerticalPositionProperty positionV;

			WrapFloatOverText createWrapFloatOverText() {
				return new WrapFloatOverText();
			}

			public Builder setPositionH(HorizontalPositionProperty positionH) {
				this.positionH = positionH;
				return this;
			}

			public Builder setPositionV(VerticalPositionProperty positionV) {
				this.positionV = positionV;
				return this;
			}

			public WrapFloatOverText build() {
				WrapFloatOverText overText = createWrapFloatOverText();
				overText.positionH = positionH;
				overText.positionV = positionV;
				return overText;
			}

		}

		@Override
		public TextWrappingSide getTextWrappingSide() {
			// Nil regardless of which positions are set.
			return TextWrappingSide.Nil;
		}

		@Override
		public HorizontalPositionProperty getPositionH() {
			return positionH;
		}

		@Override
		public VerticalPositionProperty getPositionV() {
			return positionV;
		}

		@Override
		public boolean equals(Property property) {
			// instanceof guards the cast and rejects null and every other variant before the mode
			// is compared.
			if (property instanceof WrapFloatOverText) {
				if (super.equals(property)) {
					WrapFloatOverText other = (WrapFloatOverText) property;
					// Either position may be unset on either side, and two unset positions
					// match.
					if ((positionH == null ? other.positionH == null : positionH.equals(other.positionH))
							&& (positionV == null ? other.positionV == null : positionV.equals(other.positionV))
							) {					
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public WrapProperty clone() throws CloneNotSupportedException {
			// Clones each set position so the copy can be changed without touching this instance's
			// position objects.
			Builder builder = new Builder();
			if (positionH != null) {
				builder.setPositionH(positionH.clone());
			}
			if (positionV != null) {
				builder.setPositionV(positionV.clone());
			}
			return builder.build();
		}

		@Override
		public String toString() {
			// Fields are separated by commas, and unset positions print as null.
			return new StringBuilder("WrapFloatOverText: [")
					.append(super.toString()).append(", positionH=")
					.append(positionH).append(", positionV=").append(positionV)
					.append("]").toString();
		}

		private static final long serialVersionUID = -102371539324779184L;

	}
}
