/*
 * Models the ways a shape area can be filled: no fill, automatic fill, solid colour, group,
 * reference, picture or texture, linear and path gradients, and pattern. Every variant inherits
 * two optional values from the abstract base, an opacity and a rotate flag. Each variant also
 * overrides equals(Property), toString and clone. Equality checks the base fields through
 * super.equals and then compares the variant's own fields. Cloning builds a new instance from
 * copies of each non-null field. The two gradient variants are built through a shared generic
 * Builder, which fills the common gradient fields and logs a warning when the colour and position
 * lists disagree.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import android.util.Log;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.util.GradientColorType;
import com.lanrobex.office.wio.docmodel.geometry.util.PathShadeType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShaderTileMode;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Common parent of all fill variants. It holds the optional opacity and rotate flag, and only
 * subclasses can create instances.
 */
public abstract class FillProperty extends Property implements FollowTextProperty {
	private static final long serialVersionUID = 45891089899633244L;
	/**
	 * Optional opacity shared by every variant. Null means none was given; equals treats two nulls
	 * as equal.
	 */
	protected PercentageProperty fillOpacity;
	/**
	 * Optional flag for whether the fill rotates with the shape. It is null when unset and is
	 * copied by each variant's clone.
	 */
	protected BooleanProperty isRotate;

	protected FillProperty() {
		super();
	}

	/**
	 * Used by variants that take their opacity at construction. The rotate flag stays null until
	 * setRotate is called.
	 */
	protected FillProperty(PercentageProperty fillOpacity) {
		super();
		this.fillOpacity = fillOpacity;
	}

	public void setRotate(BooleanProperty isRotate) {
		this.isRotate = isRotate;
	}

	public BooleanProperty isRotate() {
		return isRotate;
	}

	public PercentageProperty getFillOpacity() {
		return fillOpacity;
	}

	public void setFillOpacity(PercentageProperty fillOpacity) {
		this.fillOpacity = fillOpacity;
	}

	/**
	 * Returns false by default. The AUTO_FILL constant overrides it to true, and its equals uses
	 * this value to tell it apart from other fills.
	 */
	@Override
	public boolean isFollowText() {
		return false;
	}

	/**
	 * Base equality compares only fillOpacity and isRotate, treating two nulls as a match. It
	 * accepts any FillProperty, so subclasses first narrow the type and then call this to check
	 * the shared fields.
	 */
	@Override
	public boolean equals(Property obj) {
		if (obj instanceof FillProperty) {
			if ((this.fillOpacity == null ? ((FillProperty) obj).fillOpacity == null
					: this.fillOpacity.equals(((FillProperty) obj).fillOpacity))
					&& (this.isRotate == null ? ((FillProperty) obj).isRotate == null
							: this.isRotate.equals(((FillProperty) obj).isRotate)))
				return true;
			else
				return false;
		}

		return false;
	}

	/**
	 * Produces the shared prefix that subclasses embed in their own output, for example
	 * "fillOpacity=null, isRotate=null" when neither value is set.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("fillOpacity=").append(fillOpacity).append(", ");
		sb.append("isRotate=").append(isRotate);
		return sb.toString();
	}

	/**
	 * Redeclared abstract so that each variant must supply its own copy logic and return a
	 * FillProperty.
	 */
	@Override
	public abstract FillProperty clone() throws CloneNotSupportedException;

	/**
	 * Fill that paints nothing. The private constructor means the single shared instance from
	 * getInstance is the only one.
	 */
	public static class NoFill extends FillProperty {
		private static final long serialVersionUID = -6498522908687478180L;
		/**
		 * Created when the class loads; getInstance and clone both hand out this object.
		 */
		private static final NoFill instance = new NoFill();

		private NoFill() {
			super();
		}

		public static final NoFill getInstance() {
			return instance;
		}

		@Override
		public String toString() {
			return "NoFill";
		}

		/**
		 * Equal only to the very same object. Because there is one instance, every NoFill compares
		 * equal to every other, and any other fill compares unequal.
		 */
		@Override
		public boolean equals(Property obj) {
			// singleton pattern (flyweight pattern)
			if (this == obj) {
				return true;
			}
			return false;
		}

		/**
		 * Returns the shared instance instead of a copy, which keeps identity-based equals working
		 * for cloned values.
		 */
		@Override
		public FillProperty clone() throws CloneNotSupportedException {
			return NoFill.getInstance();
		}
	}

	/**
	 * Shared fill marked to follow the text, as isFollowText returns true. It holds no colour of
	 * its own, only the inherited opacity and rotate values.
	 */
	public static final FillProperty AUTO_FILL = new FillProperty() {
		private static final long serialVersionUID = 7064672003430261708L;

		@Override
		public boolean isFollowText() {
			return true;
		}

		// Requires matching base fields and a matching isFollowText result. A SolidFill with the
		// same opacity and rotate still differs, because its isFollowText is false.
		@Override
		public boolean equals(Property obj) {
			if (obj instanceof FillProperty) {
				if (super.equals(obj) && ((FillProperty) obj).isFollowText() == this.isFollowText()) {
					return true;
				} else
					return false;
			}
			return false;
		}

		@Override
		public String toString() {
			return new StringBuilder("AUTO_FILL: [").append(super.toString()).append(", isFollowText=true]").toString();
		}

		// Returns the shared AUTO_FILL object itself, after setting its rotate and opacity to
		// copies of its current values. Callers receive the same reference they started from.
		@Override
		public FillProperty clone() throws CloneNotSupportedException {
			FillProperty property = AUTO_FILL;
			if (this.isRotate != null)
				property.setRotate(this.isRotate.clone());
			if (this.fillOpacity != null)
				property.setFillOpacity(this.fillOpacity.clone());
			return property;
		}
	};

	/**
	 * Single-colour fill. Its colour is an extended colour property, with optional opacity from
	 * the base.
	 */
	public static final class SolidFill extends FillProperty {
		private static final long serialVersionUID = 7300152194034158537L;

		protected ColorPropertyExt fillColor;

		public SolidFill(ColorPropertyExt fillColor) {
			super();
			this.fillColor = fillColor;
		}

		public SolidFill(ColorPropertyExt fillColor, PercentageProperty fillOpacity) {
			super(fillOpacity);
			this.fillColor = fillColor;
		}

		public ColorPropertyExt getFillColor() {
			return fillColor;
		}

		@Override
		public String toString() {
			return new StringBuilder("SolidFill: [").append(super.toString()).append(", fillColor=").append(fillColor)
					.append("]").toString();
		}

		/**
		 * Matches only another SolidFill whose base fields are equal and whose colour equals this
		 * one. The other fill's colour is called directly, so the colour field is used without a
		 * null check.
		 */
		@Override
		public boolean equals(Property obj) {
			if ((obj instanceof SolidFill)) {
				if (super.equals(obj) && ((SolidFill) obj).fillColor.equals(this.fillColor))
					return true;
			}
			return false;
		}

		/**
		 * Deep copy: the colour, opacity and rotate values are each cloned, so changing the copy
		 * leaves the source untouched. The copy is built only inside the fillColor branch.
		 */
		@Override
		public FillProperty clone() throws CloneNotSupportedException {
			SolidFill clone = null;
			if (this.fillColor != null) {
				clone = new SolidFill(this.fillColor.clone());
				if (this.fillOpacity != null)
					clone.setFillOpacity(this.fillOpacity.clone());
				if (this.isRotate != null)
					clone.setRotate(this.isRotate.clone());
			}
			return clone;
		}
	}

	/**
	 * Fill that pairs a picture fill with a back fill used alongside it. Both parts are optional
	 * references.
	 */
	public static final class GroupFill extends FillProperty {
		private static final long serialVersionUID = -2126305604366046893L;

		/**
		 * Shared instance made with the no-argument constructor, so both its blip fill and back
		 * fill are null.
		 */
		private static final GroupFill instance = new GroupFill();

		private BlipFill blipFill;
		private FillProperty backFill;

		public GroupFill() {
			super();
		}

		public GroupFill(BlipFill blipFill, FillProperty backFill) {
			super();
			this.blipFill = blipFill;
			this.backFill = backFill;
		}

		public BlipFill getBlipFill() {
			return blipFill;
		}

		public FillProperty getBackFill() {
			return backFill;
		}

		public static final GroupFill getInstance() {
			return instance;
		}

		/**
		 * Needs base fields, blip fill and back fill to be equal. The nested equals calls run on
		 * this object's parts.
		 */
		@Override
		public boolean equals(Property obj) {
			if (obj instanceof GroupFill) {
				GroupFill groupFill = (GroupFill) obj;
				if (super.equals(groupFill) && this.blipFill.equals(groupFill.blipFill)
						&& this.backFill.equals(groupFill.backFill))
					return true;
			}
			return false;
		}

		/**
		 * Clones each non-null part, including the back fill through its own variant's clone. It
		 * then copies opacity and rotate, so the result shares no property objects with the
		 * source.
		 */
		@Override
		public FillProperty.GroupFill clone() throws CloneNotSupportedException {
			BlipFill blipFill = null;
			FillProperty backFill = null;
			if (this.blipFill != null) {
				blipFill = this.blipFill.clone();
			}
			if (this.backFill != null) {
				backFill = this.backFill.clone();
			}
			GroupFill result = new GroupFill(blipFill, backFill);
			if (this.fillOpacity != null)
				result.setFillOpacity(this.fillOpacity.clone());
			if (this.isRotate != null)
				result.setRotate(this.isRotate.clone());
			return result;
		}

		/**
		 * Prints only the two parts, each wrapped in braces. Unlike the other variants, it leaves
		 * out the base opacity and rotate values.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("GroupFill: [");
			sb.append(new StringBuilder("{blipFill=").append(blipFill).append("}").toString());
			sb.append(new StringBuilder("{backFill=").append(backFill).append("}").toString());
			sb.append("]");
			return sb.toString();
		}
	}

	/**
	 * Fill that refers to another definition by a string id, with an optional colour to apply.
	 */
	public static final class RefferenceFill extends FillProperty {
		private static final long serialVersionUID = -3146501974254264067L;

		private StringProperty ID;
		private ColorPropertyExt color;

		public RefferenceFill(StringProperty refId) {
			super();
			this.ID = refId;
		}

		public RefferenceFill(StringProperty refId, ColorPropertyExt color) {
			super();
			this.ID = refId;
			this.color = color;
		}

		/**
		 * Unwraps the id to its plain string, so the id property must be set before this is
		 * called.
		 */
		public String getID() {
			return ID.getValue();
		}

		public ColorPropertyExt getColor() {
			return color;
		}

		@Override
		public String toString() {
			return new StringBuilder("RefferenceFill: [").append(super.toString()).append(", refId=").append(ID)
					.append(", color=").append(color).append("]").toString();
		}

		/**
		 * Compares base fields and ids directly. The colour is compared null-safely, so two
		 * references without a colour match when their ids are equal.
		 */
		@Override
		public boolean equals(Property obj) {
			if (obj instanceof RefferenceFill) {
				RefferenceFill fill = (RefferenceFill) obj;
				if (super.equals(fill) && this.ID.equals(fill.ID)
						&& (this.color == null ? fill.color == null : this.color.equals(fill.color)))
					return true;
			}
			return false;
		}

		/**
		 * Clones the id and colour when present, then copies opacity and rotate onto the new
		 * instance.
		 */
		@Override
		public RefferenceFill clone() throws CloneNotSupportedException {
			StringProperty refId = null;
			ColorPropertyExt color = null;
			if (this.ID != null) {
				refId = this.ID.clone();
			}
			if (this.color != null) {
				color = this.color.clone();
			}
			RefferenceFill clone = new RefferenceFill(refId, color);
			if (this.fillOpacity != null) {
				clone.setFillOpacity(this.fillOpacity.clone());
			}
			if (this.isRotate != null) {
				clone.setRotate(this.isRotate.clone());
			}
			return clone;
		}
	}

	/**
	 * Image-backed fill in one of two modes: tiled (texture) or stretched (picture). The
	 * constructor chosen sets exactly one of tile or stretch, and the methods below branch on
	 * which is non-null.
	 */
	public static final class BlipFill extends FillProperty {
		private static final long serialVersionUID = 5828275895993875318L;
		private IntProperty ID;
		private PercentageBoundProperty srcRect;
		private PercentageBoundProperty stretch;
		private TileProperty tile;
		private ColorPropertyExt fillColor;

		/**
		 * Texture mode. The tile settings are stored and stretch stays null.
		 */
		public BlipFill(@Nonnull IntProperty ref, @Nonnull PercentageBoundProperty srcRect,
				@Nonnull TileProperty tile, PercentageProperty fillOpacity, ColorPropertyExt fillColor) {
			super(fillOpacity);
			this.ID = ref;
			this.srcRect = srcRect;
			this.tile = tile;
			this.fillColor = fillColor;
		}

		/**
		 * Picture mode. The stretch bounds are stored and tile stays null.
		 */
		public BlipFill(@Nonnull IntProperty ref, @Nonnull PercentageBoundProperty srcRect,
				@Nonnull PercentageBoundProperty strech, PercentageProperty fillOpacity, ColorPropertyExt fillColor) {
			super(fillOpacity);
			this.ID = ref;
			this.srcRect = srcRect;
			this.stretch = strech;
			this.fillColor = fillColor;
		}

		public IntProperty getBlipRef() {
			return this.ID;
		}

		public PercentageBoundProperty getSrcRect() {
			return this.srcRect;
		}

		public PercentageBoundProperty getStrech() {
			return this.stretch;
		}

		public TileProperty getTile() {
			return tile;
		}

		public ColorPropertyExt getFillColor() {
			return fillColor;
		}

		/**
		 * Labels the output "Texture" when tile is set, checked first, and "Picture" when only
		 * stretch is set. With neither set, it returns an empty string.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			if (this.tile != null) {
				sb.append("Texture: [");
				sb.append(new StringBuilder(super.toString()).append(", ").toString());
				sb.append(new StringBuilder("ID=").append(this.ID).append(", ").toString());
				sb.append(new StringBuilder("srcRect=").append(this.srcRect).append(", ").toString());
				sb.append(new StringBuilder("tile=").append(this.tile).append(", ").toString());
				sb.append(new StringBuilder("fillColor=").append(this.fillColor).toString());
				sb.append("]");
			} else if (this.stretch != null) {
				sb.append("Picture: [");
				sb.append(new StringBuilder(super.toString()).append(", ").toString());
				sb.append(new StringBuilder("ID=").append(this.ID).append(", ").toString());
				sb.append(new StringBuilder("srcRect=").append(this.srcRect).append(", ").toString());
				sb.append(new StringBuilder("stretch=").append(this.stretch).append(", ").toString());
				sb.append(new StringBuilder("fillColor=").append(this.fillColor).toString());
				sb.append("]");
			}
			return sb.toString();
		}

		/**
		 * Branches on the other fill's mode and requires this fill to be in the same mode, through
		 * the tile != null or stretch != null checks. Id, source rectangle and the mode value must
		 * match; fill colour is compared null-safely.
		 */
		@Override
		public boolean equals(Property obj) {
			if (obj instanceof BlipFill) {
				BlipFill blipFill = (BlipFill) obj;
				if (blipFill.tile != null) {
					if (super.equals(obj) && this.ID.equals(blipFill.ID) && this.srcRect.equals(blipFill.srcRect)
							&& this.tile != null && this.tile.equals(blipFill.tile)
							&& (this.fillColor == null ? blipFill.fillColor == null
									: this.fillColor.equals(blipFill.fillColor))) {
						return true;
					}
				} else if (blipFill.stretch != null) {
					if (super.equals(obj) && this.ID.equals(blipFill.ID) && this.srcRect.equals(blipFill.srcRect)
							&& this.stretch != null && this.stretch.equals(blipFill.stretch)
							&& (this.fillColor == null ? blipFill.fillColor == null
									: this.fillColor.equals(blipFill.fillColor))) {
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Rebuilds through the constructor that matches the current mode, giving each mode the
		 * same layout it started with. Tile and stretch are cloned without a null check because
		 * each branch has already tested them.
		 */
		@Override
		public BlipFill clone() throws CloneNotSupportedException {
			if (this.tile != null) {
				IntProperty ID = null;
				PercentageBoundProperty srcRect = null;
				TileProperty tile = null;
				PercentageProperty fillOpacity = null;
				ColorPropertyExt fillColor = null;
				if (this.ID != null)
					ID = this.ID.clone();
				if (this.srcRect != null)
					srcRect = this.srcRect.clone();
				tile = this.tile.clone();
				if (this.fillOpacity != null)
					fillOpacity = this.fillOpacity.clone();
				if (this.fillColor != null)
					fillColor = this.fillColor.clone();
				BlipFill texture = new BlipFill(ID, srcRect, tile, fillOpacity, fillColor);
				if (this.isRotate != null)
					texture.setRotate(this.isRotate.clone());
				return texture;
			} else if (this.stretch != null) {
				IntProperty ID = null;
				PercentageBoundProperty srcRect = null;
				PercentageBoundProperty stretch = null;
				PercentageProperty fillOpacity = null;
				ColorPropertyExt fillColor = null;
				if (this.ID != null)
					ID = this.ID.clone();
				if (this.srcRect != null)
					srcRect = this.srcRect.clone();
				stretch = this.stretch.clone();
				if (this.fillOpacity != null)
					fillOpacity = this.fillOpacity.clone();
				if (this.fillColor != null)
					fillColor = this.fillColor.clone();
				BlipFill blip = new BlipFill(ID, srcRect, stretch, fillOpacity, fillColor);
				if (this.isRotate != null)
					blip.setRotate(this.isRotate.clone());
				return blip;
			}
			return null;
		}
	}

	/**
	 * Shared state for multi-stop gradients. Stop colours and stop positions are parallel lists
	 * matched by index, alongside colour type, focus, tile mode and four tile insets. Instances
	 * are made only through a subclass Builder.
	 */
	public abstract static class GradientFill extends FillProperty {
		private static final long serialVersionUID = -3007997436041283883L;

		/** 渐变停止位颜色集合 **/
		protected List<ColorPropertyExt> stopColors;
		/** 渐变停止位置集合 **/
		protected List<Float> stopPositions;
		/**
		 * Kind of colour blending used across the stops; set through the builder and compared in
		 * equals.
		 */
		protected EnumProperty<GradientColorType> gradientColorType;
		/** 渐变补色旋转焦点 **/
		protected IntProperty focus;
		/** 渐变图形重复方式 **/
		protected EnumProperty<ShaderTileMode> tileMode;

		/**
		 * Four tile insets, left, top, right and bottom, stored as percentages. All four are
		 * compared in equals.
		 */
		protected PercentageProperty leftTile;
		protected PercentageProperty topTile;
		protected PercentageProperty rightTile;
		protected PercentageProperty bottomTile;

		protected GradientFill() {
			super();
		}

		public List<ColorPropertyExt> getStopColors() {
			return stopColors;
		}

		public List<Float> getStopPositions() {
			return stopPositions;
		}

		public EnumProperty<GradientColorType> getGradientColorType() {
			return gradientColorType;
		}

		public IntProperty getFocus() {
			return focus;
		}

		public EnumProperty<ShaderTileMode> getTileMode() {
			return tileMode;
		}

		public PercentageProperty getLeftTile() {
			return leftTile;
		}

		public PercentageProperty getTopTile() {
			return topTile;
		}

		public PercentageProperty getRightTile() {
			return rightTile;
		}

		public PercentageProperty getBottomTile() {
			return bottomTile;
		}

		/**
		 * Lists the stop colours and positions only when those lists exist, each joined with ", ".
		 * It then appends every scalar field, printing "null" for unset ones.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			if (this.stopColors != null) {
				sb.append("StopColors: [");
				for (int i = 0; i != this.stopColors.size(); i++) {
					sb.append(this.stopColors.get(i).toString());
					if (i != this.stopColors.size() - 1) {
						sb.append(", ");
					}
				}
				sb.append("], ");
			}

			if (stopPositions != null) {
				sb.append("StopPositions: [");
				for (int i = 0; i != this.stopPositions.size(); i++) {
					sb.append(this.stopPositions.get(i).toString());
					if (i != this.stopPositions.size() - 1) {
						sb.append(", ");
					}
				}
				sb.append("], ");
			}
			sb.append(new StringBuilder("gradientColorType=").append(gradientColorType).append(", ").toString());
			sb.append(new StringBuilder("focus=").append(focus).append(", ").toString());
			sb.append(new StringBuilder("tileMode=").append(tileMode).append(", ").toString());
			sb.append(new StringBuilder("leftTile=").append(leftTile).append(", ").toString());
			sb.append(new StringBuilder("topTile=").append(topTile).append(", ").toString());
			sb.append(new StringBuilder("rightTile=").append(rightTile).append(", ").toString());
			sb.append(new StringBuilder("bottomTile=").append(bottomTile).append(", ").toString());
			sb.append(new StringBuilder("isRotate=").append(isRotate).toString());
			return sb.toString();
		}

		/**
		 * Stops are compared pairwise by index, so order matters. With colours [red, blue] and
		 * positions [0.0, 1.0] against [red, blue] and [0.0, 0.5], the position loop sets its flag
		 * to false and the result is false.
		 */
		@Override
		public boolean equals(Property obj) {
			// Both flags start true and only fall to false on a size mismatch or a differing
			// element.
			boolean stopColors = true;
			boolean stopPositions = true;
			if (obj instanceof GradientFill) {
				// When either list length differs, both flags are set to false at once and no
				// elements are compared.
				if (this.stopColors.size() == ((GradientFill) obj).stopColors.size()
						&& this.stopPositions.size() == ((GradientFill) obj).stopPositions.size()) {
					for (int i = 0; i < this.stopColors.size(); i++) {
						if (!this.stopColors.get(i).equals(((GradientFill) obj).stopColors.get(i))) {
							stopColors = false;
							break;
						}
					}
					for (int i = 0; i < this.stopPositions.size(); i++) {
						if (!this.stopPositions.get(i).equals(((GradientFill) obj).stopPositions.get(i))) {
							stopPositions = false;
							break;
						}
					}
				} else {
					stopColors = false;
					stopPositions = false;
				}

				// After the stop checks, every scalar field must also match. Each is compared by
				// calling equals on this object's value.
				if (super.equals(obj) && stopColors && stopPositions && this.tileMode.equals(((GradientFill) obj).tileMode)
						&& this.leftTile.equals(((GradientFill) obj).leftTile)
						&& this.gradientColorType.equals(((GradientFill) obj).gradientColorType)
						&& this.focus.equals(((GradientFill) obj).focus) && this.topTile.equals(((GradientFill) obj).topTile)
						&& this.rightTile.equals(((GradientFill) obj).rightTile)
						&& this.bottomTile.equals(((GradientFill) obj).bottomTile)) {
					if (stopPositions)
						return true;
				}
			}
			return false;
		}

		/**
		 * Generic builder shared by both gradient variants. Subclasses supply the concrete
		 * instance through createFill and add their own fields by overriding build.
		 */
		public abstract static class Builder<T extends GradientFill> {
			/**
			 * Start as empty lists, so build always hands the fill non-null lists even when no
			 * stop is added.
			 */
			protected List<ColorPropertyExt> stopColors = new ArrayList<>();
			protected List<Float> stopPositions = new ArrayList<>();
			protected EnumProperty<GradientColorType> gradientColorType;
			protected IntProperty focus;
			protected EnumProperty<ShaderTileMode> tileMode;
			protected PercentageProperty leftTile;
			protected PercentageProperty topTile;
			protected PercentageProperty rightTile;
			protected PercentageProperty bottomTile;
			protected PercentageProperty fillOpacity;
			protected BooleanProperty isRotate;

			/**
			 * Appends to the end. The position at the same index must be added separately to keep
			 * the two lists aligned.
			 */
			public Builder<T> addStopColor(ColorPropertyExt colorProperty) {
				stopColors.add(colorProperty);
				return this;
			}

			/**
			 * The primitive value is boxed into a Float and stored in call order.
			 */
			public Builder<T> addStopPosition(float position) {
				stopPositions.add(position);
				return this;
			}

			public Builder<T> setGradientColorType(EnumProperty<GradientColorType> prop) {
				gradientColorType = prop;
				return this;
			}

			public Builder<T> setFocus(IntProperty focus) {
				this.focus = focus;
				return this;
			}

			public Builder<T> setTileMode(EnumProperty<ShaderTileMode> property) {
				this.tileMode = property;
				return this;
			}

			public Builder<T> setLeftTile(PercentageProperty leftTile) {
				this.leftTile = leftTile;
				return this;
			}

			public Builder<T> setTopTile(PercentageProperty topTile) {
				this.topTile = topTile;
				return this;
			}

			public Builder<T> setRightTile(PercentageProperty rightTile) {
				this.rightTile = rightTile;
				return this;
			}

			public Builder<T> setBottomTile(PercentageProperty bottomTile) {
				this.bottomTile = bottomTile;
				return this;
			}

			public Builder<T> setFillOpacity(PercentageProperty fillOpacity) {
				this.fillOpacity = fillOpacity;
				return this;
			}

			public Builder<T> setIsRotate(BooleanProperty isRotate) {
				this.isRotate = isRotate;
				return this;
			}

			/**
			 * Creates the instance through createFill and copies every common field onto it. It
			 * logs a warning for inconsistent stops but still returns the fill.
			 */
			public T build() {
				T fill = createFill();
				// The builder's own lists are assigned, not copied. Adding stops through this
				// builder after build would change the lists of the fill already built.
				fill.stopColors = stopColors;
				fill.stopPositions = stopPositions;
				fill.focus = focus;
				fill.tileMode = tileMode;
				fill.leftTile = leftTile;
				fill.topTile = topTile;
				fill.rightTile = rightTile;
				fill.bottomTile = bottomTile;
				fill.fillOpacity = fillOpacity;
				fill.isRotate = isRotate;
				fill.gradientColorType = gradientColorType;

				// Size mismatch is checked first. For example, 3 colours and 2 positions produce
				// the message text "Colors 3 Positions 2".
				if (fill.stopColors.size() != fill.stopPositions.size()) {
					DebugConfig.w(new StringBuilder("Olive Word: Gradient Different Size : Colors ")
							.append(fill.stopColors.size()).append(" Positions ").append(fill.stopPositions.size())
							.toString());
				} else if (fill.stopColors.size() < 2 || fill.stopPositions.size() < 2) {
					DebugConfig.w(new StringBuilder("Olive Word: Gradient entry size : ").append(fill.stopColors.size())
							.toString());
				}
				return fill;
			}

			/**
			 * Copies a source gradient's common fields into this builder, cloning each property; a
			 * null source leaves the builder as it was. Stops are appended, so it is meant to run
			 * on a fresh builder before the variant's own setters and build.
			 */
			protected void clone(GradientFill fill) throws CloneNotSupportedException {
				if (fill != null) {
					if (fill.stopColors != null)
						for (ColorPropertyExt clr : fill.stopColors) {
							this.addStopColor(clr.clone());
						}
					if (fill.stopPositions != null)
						for (Float pos : fill.stopPositions) {
							// Float values are added by value, so no clone call is needed for
							// positions.
							this.addStopPosition(pos);
						}
					if (fill.focus != null)
						this.setFocus(fill.focus.clone());
					if (fill.tileMode != null)
						this.setTileMode(fill.tileMode.clone());
					if (fill.leftTile != null)
						this.setLeftTile(fill.leftTile.clone());
					if (fill.topTile != null)
						this.setTopTile(fill.topTile.clone());
					if (fill.rightTile != null)
						this.setRightTile(fill.rightTile.clone());
					if (fill.bottomTile != null)
						this.setBottomTile(fill.bottomTile.clone());
					if (fill.fillOpacity != null)
						this.setFillOpacity(fill.fillOpacity.clone());
					if (fill.isRotate != null)
						this.setIsRotate(fill.isRotate.clone());
					if (fill.gradientColorType != null)
						this.setGradientColorType(fill.gradientColorType.clone());

					// Repeats the stop-count checks used in build. This time it writes through
					// Log.i and the counts gathered in the builder.
					if (stopColors.size() != stopPositions.size()) {
						Log.i("Olive Word", new StringBuilder("Gradient Different Size : Colors ")
								.append(stopColors.size()).append(" Positions ").append(stopPositions.size())
								.toString());
						// The Throwable is printed but never thrown, so the call path of the
						// inconsistent gradient is recorded and cloning continues.
						Throwable ex = new Throwable();
						ex.printStackTrace();
					} else if (stopColors.size() < 2 || stopPositions.size() < 2) {
						Log.i("Olive Word", new StringBuilder("Gradient color size : ").append(stopColors.size())
								.append("Gradient position size : ").append(stopPositions.size()).toString());
						Throwable ex = new Throwable();
						ex.printStackTrace();
					}

				}
			}

			/**
			 * Factory hook that build calls first. It must return a new, empty instance of the
			 * concrete gradient type.
			 */
			protected abstract T createFill();
		}

	}

	/**
	 * Gradient along a straight line, adding an angle and a scaled flag to the common stop data.
	 */
	public static final class LinearGradientFill extends GradientFill {
		private static final long serialVersionUID = 6136043482362752733L;

		/** 线性渐变填充方向,此属性只在渐变填充的类型为Linear Gradient Fill时有效 **/
		private DegreeProperty degree;
		/** 渐变是否根据填充区域的大小自动缩放,此属性只在渐变填充的类型为Linear Gradient Fill时有效 **/
		private BooleanProperty scaled;

		/**
		 * Kept non-public so that instances come from the nested Builder, which fills the
		 * inherited fields.
		 */
		protected LinearGradientFill() {

		}

		public DegreeProperty getDegree() {
			return degree;
		}

		public BooleanProperty isScaled() {
			return scaled;
		}

		@Override
		public String toString() {
			return new StringBuilder("LinearGradientFill: [").append(super.toString()).append(", degree=").append(degree)
					.append(", scaled=").append(scaled).append("]").toString();
		}

		/**
		 * Adds degree and scaled to the common gradient comparison. Both are compared by calling
		 * equals on this object's values.
		 */
		@Override
		public boolean equals(Property obj) {
			if (obj instanceof LinearGradientFill) {
				if (super.equals(obj) && this.degree.equals(((LinearGradientFill) obj).degree)
						&& this.scaled.equals(((LinearGradientFill) obj).scaled))
					return true;
			}
			return false;
		}

		/**
		 * Copies the common fields into a fresh builder first, then the angle and scaled flag, and
		 * builds a new instance from them.
		 */
		@Override
		public LinearGradientFill clone() throws CloneNotSupportedException {
			Builder builder = new Builder();
			builder.clone(this);
			if (degree != null)
				builder.setDegree(this.degree.clone());
			if (scaled != null)
				builder.setScaled(this.scaled.clone());
			return builder.build();
		}

		/**
		 * Adds the angle and scaled flag on top of the shared gradient builder.
		 */
		public static class Builder extends GradientFill.Builder<LinearGradientFill> {
			private DegreeProperty degree;
			private BooleanProperty scaled;

			public Builder setDegree(DegreeProperty degree) {
				this.degree = degree;
				return this;
			}

			public Builder setScaled(BooleanProperty scaled) {
				this.scaled = scaled;
				return this;
			}

			/**
			 * Lets the parent set up the common fields, then sets the two linear-only fields on
			 * the same instance.
			 */
			@Override
			public LinearGradientFill build() {
				LinearGradientFill fill = super.build();
				fill.degree = degree;
				fill.scaled = scaled;
				return fill;
			}

			@Override
			protected LinearGradientFill createFill() {
				return new LinearGradientFill();
			}
		}
	}

	/**
	 * Gradient that follows a path, with a shade type and four offsets for the path's edges.
	 */
	public static final class PathGradientFill extends GradientFill {
		private static final long serialVersionUID = -4245690048907258520L;

		/** 渐变填充路径的填充方式 **/
		private EnumProperty<PathShadeType> shadeType;
		/** 渐变填充的路径的左侧偏移量 **/
		private PercentageProperty leftOffset;
		/** 渐变填充的路径的顶部偏移量 **/
		private PercentageProperty topOffset;
		/** 渐变填充的路径的右侧偏移量 **/
		private PercentageProperty rightOffset;
		/** 渐变填充的路径的底部偏移量 **/
		private PercentageProperty bottomOffset;

		protected PathGradientFill() {

		}

		/**
		 * Annotated non-null, but the value is whatever the builder was given, because build
		 * assigns shadeType without a check.
		 */
		@Nonnull
		public EnumProperty<PathShadeType> getShadeType() {
			return shadeType;
		}

		@Nullable
		public PercentageProperty getLeftOffset() {
			return leftOffset;
		}

		@Nullable
		public PercentageProperty getTopOffset() {
			return topOffset;
		}

		@Nullable
		public PercentageProperty getRightOffset() {
			return rightOffset;
		}

		@Nullable
		public PercentageProperty getBottomOffset() {
			return bottomOffset;
		}

		@Override
		public String toString() {
			return new StringBuilder("PathGradientFill: [").append(super.toString()).append(", shadeType=")
					.append(shadeType).append(", leftOffset=").append(leftOffset).append(", topOffset=")
					.append(topOffset).append(", rightOffset=").append(rightOffset).append(", bottomOffset=")
					.append(bottomOffset).append("]").toString();
		}

		/**
		 * Adds shade type and all four offsets to the common gradient comparison, each compared
		 * through this object's value.
		 */
		@Override
		public boolean equals(Property obj) {
			if (obj instanceof PathGradientFill) {
				if (super.equals(obj) && this.shadeType.equals(((PathGradientFill) obj).shadeType)
						&& this.leftOffset.equals(((PathGradientFill) obj).leftOffset)
						&& this.topOffset.equals(((PathGradientFill) obj).topOffset)
						&& this.rightOffset.equals(((PathGradientFill) obj).rightOffset)
						&& this.bottomOffset.equals(((PathGradientFill) obj).bottomOffset))
					return true;
			}
			return false;
		}

		/**
		 * Uses the same builder route as the linear variant, copying the common fields first and
		 * then each non-null path field.
		 */
		@Override
		public PathGradientFill clone() throws CloneNotSupportedException {
			Builder builder = new Builder();
			builder.clone(this);
			if (shadeType != null)
				builder.setShadeType(this.shadeType.clone());
			if (leftOffset != null)
				builder.setLeftOffset(this.leftOffset.clone());
			if (topOffset != null)
				builder.setTopOffset(this.topOffset.clone());
			if (rightOffset != null)
				builder.setRightOffset(this.rightOffset.clone());
			if (bottomOffset != null)
				builder.setBottomOffset(this.bottomOffset.clone());
			return builder.build();
		}

		public static class Builder extends GradientFill.Builder<PathGradientFill> {
			private EnumProperty<PathShadeType> shadeType;
			private PercentageProperty leftOffset;
			private PercentageProperty topOffset;
			private PercentageProperty rightOffset;
			private PercentageProperty bottomOffset;

			public Builder setShadeType(EnumProperty<PathShadeType> type) {
				shadeType = type;
				return this;
			}

			public Builder setLeftOffset(PercentageProperty offset) {
				leftOffset = offset;
				return this;
			}

			public Builder setRightOffset(PercentageProperty offset) {
				rightOffset = offset;
				return this;
			}

			public Builder setTopOffset(PercentageProperty offset) {
				topOffset = offset;
				return this;
			}

			public Builder setBottomOffset(PercentageProperty offset) {
				bottomOffset = offset;
				return this;
			}

			/**
			 * Sets the five path fields after the parent has filled the common ones. Offsets left
			 * unset on the builder stay null.
			 */
			@Override
			public PathGradientFill build() {

				PathGradientFill fill = super.build();
				fill.shadeType = shadeType;
				fill.leftOffset = leftOffset;
				fill.rightOffset = rightOffset;
				fill.topOffset = topOffset;
				fill.bottomOffset = bottomOffset;

				return fill;
			}

			@Override
			protected PathGradientFill createFill() {
				return new PathGradientFill();
			}
		}
	}

	/**
	 * Two-colour pattern fill. The pattern is named either by a numeric id or by a preset value,
	 * depending on the constructor used.
	 */
	public static final class PatternFill extends FillProperty {
		private static final long serialVersionUID = -8612423883885976937L;

		private IntProperty patternId;
		private ColorPropertyExt bgColor;
		private ColorPropertyExt fgColor;

		/**
		 * Set only by the preset constructors; the numeric-id constructors leave it null.
		 */
		private PresetPattern patternEnum;

		/**
		 * Numeric-id form without opacity; the preset reference stays null.
		 */
		public PatternFill(IntProperty patternId, ColorPropertyExt bgColor, ColorPropertyExt fgColor) {
			super();
			this.patternId = patternId;
			this.bgColor = bgColor;
			this.fgColor = fgColor;
		}

		public PatternFill(IntProperty patternId, ColorPropertyExt bgColor, ColorPropertyExt fgColor,
				PercentageProperty fillOpacity) {
			super(fillOpacity);
			this.patternId = patternId;
			this.bgColor = bgColor;
			this.fgColor = fgColor;
		}

		/**
		 * Preset form without opacity; the numeric pattern id stays null.
		 */
		public PatternFill(PresetPattern refId, ColorPropertyExt bgColor, ColorPropertyExt fgColor) {
			super();
			this.patternEnum = refId;
			this.bgColor = bgColor;
			this.fgColor = fgColor;
		}

		public PatternFill(PresetPattern refId, ColorPropertyExt bgColor, ColorPropertyExt fgColor,
				PercentageProperty fillOpacity) {
			super(fillOpacity);
			this.patternEnum = refId;
			this.bgColor = bgColor;
			this.fgColor = fgColor;
		}

		public IntProperty getPatternId() {
			return patternId;
		}

		public PresetPattern getPatternEnum() {
			return patternEnum;
		}

		public ColorPropertyExt getBgColor() {
			return bgColor;
		}

		public ColorPropertyExt getFgColor() {
			return fgColor;
		}

		@Override
		public String toString() {
			return new StringBuilder("PatternFill: [").append(super.toString()).append(", patternId=")
					.append(patternId).append(", patternEnum=").append(patternEnum).append(", bgColor=")
					.append(bgColor).append(", fgColor=").append(fgColor).append("]").toString();
		}

		/**
		 * Standard 31-multiplier hash over the two colours and both pattern keys, with 0 for each
		 * null field. With all four null, the result is 31 to the fourth power, 923521.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((bgColor == null) ? 0 : bgColor.hashCode());
			result = prime * result + ((fgColor == null) ? 0 : fgColor.hashCode());
			result = prime * result + ((patternId == null) ? 0 : patternId.hashCode());
			result = prime * result + ((patternEnum == null) ? 0 : patternEnum.hashCode());
			return result;
		}

		/**
		 * Requires matching base fields and null-safe matching of both colours before the pattern
		 * key is checked.
		 */
		@Override
		public boolean equals(Property obj) {
			if (obj instanceof PatternFill) {
				if (super.equals(obj)) {
					PatternFill other = (PatternFill) obj;
					if (bgColor == null) {
						if (other.bgColor != null)
							return false;
					} else if (!bgColor.equals(other.bgColor))
						return false;
					if (fgColor == null) {
						if (other.fgColor != null)
							return false;
					} else if (!fgColor.equals(other.fgColor))
						return false;
					// When this fill has a numeric id, only the ids are compared. The preset is
					// compared only when the id is null, and when both are null any pattern key on
					// the other side is accepted.
					if (patternId != null) {
						if (!patternId.equals(other.patternId))
							return false;
					} else if (patternEnum != null) {
						if (!patternEnum.equals(other.patternEnum))
							return false;
					}
					return true;
				}
			}
			return false;
		}

		/**
		 * Clones the id, colours and opacity when present. The preset value is reused as the same
		 * reference rather than cloned.
		 */
		@Override
		public PatternFill clone() throws CloneNotSupportedException {
			IntProperty id = null;
			PresetPattern preset = null;
			ColorPropertyExt bgClr = null;
			ColorPropertyExt fgClr = null;
			PercentageProperty opacity = null;
			if (this.patternId != null)
				id = this.patternId.clone();
			if (this.patternEnum != null)
				preset = this.patternEnum;
			if (this.bgColor != null)
				bgClr = this.bgColor.clone();
			if (this.fgColor != null)
				fgClr = this.fgColor.clone();
			if (this.fillOpacity != null)
				opacity = this.fillOpacity.clone();
			// Picks the constructor by key, preferring the numeric id when both are set, so the
			// copy keeps the same pattern form as the source.
			PatternFill clone = null;
			if (id != null)
				clone = new PatternFill(id, bgClr, fgClr, opacity);
			else if (preset != null)
				clone = new PatternFill(preset, bgClr, fgClr, opacity);
			if (this.isRotate != null)
				clone.setRotate(this.isRotate.clone());
			return clone;
		}
	}
}
