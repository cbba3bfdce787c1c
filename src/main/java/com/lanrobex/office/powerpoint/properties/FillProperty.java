/*
 * Defines the fills a shape property can hold, as nested subclasses of one abstract base: a
 * follow-text marker, no fill, solid color, linear and path gradients, image (blip), pattern,
 * reference and group fills. Gradients are made through two levels of builder. The generic
 * GradientFill.Builder collects stops and tiling, gets a fresh instance from the subclass's
 * createFill and copies its fields in. The subclass builder then adds its own fields after
 * super.build returns. The marker, NoFill and GroupFill are shared instances matched by identity,
 * while the other kinds compare chosen fields in equals(Property).
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.powerpoint.properties.ext.PathShadeType;
import com.lanrobex.office.powerpoint.properties.ext.RectangleAlignment;
import com.lanrobex.office.powerpoint.properties.ext.ShaderTileMode;
import com.lanrobex.office.powerpoint.properties.ext.TileFlipEnum;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Base of every fill kind. Fills compare through equals(Property); of the shown fills, only
 * PatternFill also overrides hashCode. isFollowText is false for every fill except AUTO_FILL.
 */
public abstract class FillProperty implements Property, FollowTextProperty {
    private static final long serialVersionUID = 1999922639769596346L;

    /**
     * Default shared by every nested fill below, since only the AUTO_FILL anonymous subclass
     * overrides it.
     */
    @Override
    public boolean isFollowText() {
        return false;
    }

    /**
     * Marker fill meaning the fill follows the text. It is equal only to itself, by identity.
     */
    public static final FillProperty AUTO_FILL = new FillProperty() {
        private static final long serialVersionUID = 1L;

        // The only override that returns true, so callers can tell the marker apart without
        // comparing references.
        @Override
        public boolean isFollowText() {
            return true;
        }

        @Override
        public boolean equals(Property tp) {
            // AUTO_FILL is a single static instance of an anonymous class, so reference equality
            // is the only way another value can match it.
            if (tp == this)
                return true;
            return false;
        }
    };

    /**
     * Singleton with a private constructor, so the identity check in equals covers every NoFill.
     */
    public static class NoFill extends FillProperty {
        private static final long serialVersionUID = -8991612450331158339L;
        
        /**
         * Created once when NoFill is first initialized and handed out by getInstance for the life
         * of the class loader.
         */
        private static final NoFill instance = new NoFill();

        /**
         * Private so no second NoFill can exist; that makes the identity check in equals behave as
         * a type check.
         */
        private NoFill() {
        }
        
        public final static NoFill getInstance() {
            return instance;
        }
        
        @Override
        public boolean equals(Property p) {
            if(this == p){
                return true;
            }
            return false;
        }
        
    }

    public static final class SolidFill extends FillProperty {
        private static final long serialVersionUID = 6597187571073587178L;
        /**
         * Set once in the constructor and never reassigned; no setter exists.
         */
        private ColorProperty fillColor;

        public SolidFill(ColorProperty fillColor) {
            this.fillColor = fillColor;
        }

        public ColorProperty getFillColor() {
            return fillColor;
        }

        @Override
        public boolean equals(Property p) {
            // Two solid fills are equal when their colors are equal. Any other fill type is never
            // equal.
            if ((p instanceof SolidFill) && ((SolidFill) p).fillColor.equals(fillColor)) {
                return true;
            }
            return false;
        }

    }

    /**
     * Stop colors and stop positions are parallel lists: entry i of each describes the same stop.
     */
    public static abstract class GradientFill extends FillProperty {
        private static final long serialVersionUID = 1L;

        /**
         * Filled by the builder with addStopColor, one entry per stop, in the order the calls were
         * made.
         */
        protected List<ColorProperty> stopColors;
        /**
         * Must hold exactly as many entries as stopColors; the builder only logs a warning when it
         * does not.
         */
        protected List<Integer> stopPositions;
        /**
         * Tiling settings are optional; each stays null unless its builder setter was called.
         */
        protected EnumProperty<ShaderTileMode> tileMode;
        protected PercentageProperty leftTile;
        protected PercentageProperty topTile;
        protected PercentageProperty rightTile;
        protected PercentageProperty bottomTile;

        /**
         * Protected, so instances come only from a subclass's createFill, which the builder then
         * fills in.
         */
        protected GradientFill() {
        }

        /**
         * Subclasses supply createFill, and may override build to set their own fields after
         * super.build.
         */
        public abstract static class Builder<T extends GradientFill> {
            /**
             * Both lists start empty, so a build with no stops gives 0 colors and 0 positions,
             * passes the size check, and logs "Gradient entry size : 0".
             */
            protected List<ColorProperty> stopColors = new ArrayList<ColorProperty>();
            protected List<Integer> stopPositions = new ArrayList<Integer>();
            protected EnumProperty<ShaderTileMode> tileMode;
            protected PercentageProperty leftTile;
            protected PercentageProperty topTile;
            protected PercentageProperty rightTile;
            protected PercentageProperty bottomTile;

            /**
             * Must return a new, unfilled instance on every call, because build writes the
             * builder's state straight into whatever comes back.
             */
            protected abstract T createFill();

            /**
             * Call this and addStopPosition in matching order, since stop i is formed from the
             * i-th entry of each list.
             */
            public Builder<T> addStopColor(ColorProperty colorProperty) {
                this.stopColors.add(colorProperty);
                return this;
            }

            /**
             * The int is auto-boxed to Integer on the way into the list.
             */
            public Builder<T> addStopPosition(int position) {
                this.stopPositions.add(position);
                return this;
            }

            /**
             * Each setter returns this so calls can be chained before build; the static type is
             * Builder<T>, so subclass-only setters must come first.
             */
            public Builder<T> setTileMode(EnumProperty<ShaderTileMode> tileMode) {
                this.tileMode = tileMode;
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

            /**
             * The builder's own lists are handed to the fill, not copied. Adding stops to this
             * builder after build also changes the built fill.
             */
            public T build() {
                // The builder, as a nested class, writes the fill's protected fields directly;
                // there are no setters on the fill itself.
                T g = this.createFill();

                g.stopColors = this.stopColors;
                g.stopPositions = this.stopPositions;
                g.tileMode = this.tileMode;
                g.leftTile = this.leftTile;
                g.topTile = this.topTile;
                g.rightTile = this.rightTile;
                g.bottomTile = this.bottomTile;

                // Bad stop lists are only logged, and the fill is returned anyway. The size check
                // comes first, so 3 colors with 2 positions logs only the size mismatch.
                if (g.stopColors.size() != g.stopPositions.size()) {
                    DebugConfig.w("Gradient Different Size : " + "C " + g.stopColors.size() + " P " + g.stopPositions.size());
                } else if (g.stopColors.size() < 2) {
                    // Example: one color with one position has equal sizes, so it reaches this
                    // branch and logs "Gradient entry size : 1".
                    DebugConfig.w("Gradient entry size : " + g.stopColors.size());
                }
                return g;
            }
        }

        /**
         * Returns the list held by the fill, which is also the builder's list, so changes to it
         * are seen by both.
         */
        public List<ColorProperty> getStopColors() {
            return stopColors;
        }

        public List<Integer> getStopPositions() {
            return stopPositions;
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
    }

    public static final class LinearGradientFill extends GradientFill {
        private static final long serialVersionUID = 1L;

        /**
         * Both stay null unless setDegree or setScaled was called on the builder.
         */
        private DegreeProperty degree;
        private BooleanProperty scaled;

        /**
         * Protected, so LinearGradientFill.Builder.createFill is the usual way in.
         */
        protected LinearGradientFill() {
        }

        /**
         * Adds degree and scaled to the shared gradient builder; its own setters return this
         * Builder type, so they chain with each other.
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

            @Override
            public LinearGradientFill build() {
                // super.build creates the instance through createFill and sets the shared gradient
                // fields. The linear fields are added afterwards.
                LinearGradientFill g = super.build();

                g.degree = this.degree;
                g.scaled = this.scaled;
                return g;
            }

            @Override
            protected LinearGradientFill createFill() {
                // Returns an empty fill; super.build then copies the shared gradient fields into
                // it.
                return new LinearGradientFill();
            }
            
        }

        public DegreeProperty getDegree() {
            return degree;
        }

        public BooleanProperty isScaled() {
            return scaled;
        }

        @Override
        public boolean equals(Property p) {
            // Always false, so a linear gradient never matches any property, itself included.
            return false;
        }

    }

    public static final class PathGradientFill extends GradientFill {
        private static final long serialVersionUID = 1L;

        /**
         * Null when the builder's setShadeType was never called, despite the getter's nonnull
         * annotation.
         */
        private EnumProperty<PathShadeType> shadeType;

        /**
         * The four offsets are independent and each may be null, matching the nullable getters.
         */
        private PercentageProperty leftOffset;
        private PercentageProperty topOffset;
        private PercentageProperty rightOffset;
        private PercentageProperty bottomOffset;

        protected PathGradientFill() {
        }

        public static class Builder extends GradientFill.Builder<PathGradientFill> {
            private EnumProperty<PathShadeType> shadeType;

            private PercentageProperty leftOffset;
            private PercentageProperty topOffset;
            private PercentageProperty rightOffset;
            private PercentageProperty bottomOffset;

            public Builder setShadeType(EnumProperty<PathShadeType> shadeType) {
                this.shadeType = shadeType;
                return this;
            }

            public Builder setLeftOffset(PercentageProperty leftOffset) {
                this.leftOffset = leftOffset;
                return this;
            }

            public Builder setRightOffset(PercentageProperty rightOffset) {
                this.rightOffset = rightOffset;
                return this;
            }

            public Builder setTopOffset(PercentageProperty topOffset) {
                this.topOffset = topOffset;
                return this;
            }

            public Builder setBottomOffset(PercentageProperty bottomOffset) {
                this.bottomOffset = bottomOffset;
                return this;
            }

            @Override
            public PathGradientFill build() {
                // super.build sets the shared stops and tiling first. Only the path-specific
                // fields are set here.
                PathGradientFill g = super.build();

                // These read the builder's own private fields, not the inherited tile fields,
                // which super.build has already copied.
                g.shadeType = shadeType;
                g.leftOffset = leftOffset;
                g.rightOffset = rightOffset;
                g.topOffset = topOffset;
                g.bottomOffset = bottomOffset;
                return g;
            }

            @Override
            protected PathGradientFill createFill() {
                // A fresh instance per build, so two builds from the same builder give two fills
                // sharing the same stop lists.
                return new PathGradientFill();
            }
            
        }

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
        public boolean equals(Property p) {
            // Always false, so a path gradient never matches any property, itself included.
            return false;
        }

    }

    /**
     * Image fill referenced by key. It is drawn stretched or tiled, depending on which of stretch
     * or tile the constructor set.
     */
    public static final class BlipFill extends FillProperty {
        private static final long serialVersionUID = -3259568313407555210L;

        /**
         * Key of the referenced image; every constructor sets it and nothing changes it later.
         */
        private Key ID;

        private TileProperty tile;

        /**
         * True only when the five-argument constructor is passed true.
         */
        private boolean isTexture = false;

        private PercentageBoundProperty srcRect;

        private PercentageBoundProperty stretch;

        // fillOpacity 忽略

        public BlipFill(@Nonnull Key blipRef, @Nonnull PercentageBoundProperty srcRect, @Nonnull PercentageBoundProperty stretch) {
            // The stretch form leaves tile null, so equals takes the stretch branch when this fill
            // is the argument.
            this.ID = blipRef;
            this.srcRect = srcRect;
            this.stretch = stretch;
        }

        public BlipFill(@Nonnull Key blipRef, @Nonnull PercentageBoundProperty srcRect, @Nonnull TileProperty tile) {
            // The tile form leaves stretch null; getStrech then returns null.
            this.ID = blipRef;
            this.srcRect = srcRect;
            this.tile = tile;
        }

        public BlipFill(@Nonnull Key blipRef, @Nonnull PercentageBoundProperty srcRect, @Nonnull PercentageBoundProperty stretch,
                PercentageProperty fillOpacity) {
            // Stores the same three fields as the three-argument stretch constructor; the opacity
            // argument is not kept.
            this.ID = blipRef;
            this.srcRect = srcRect;
            this.stretch = stretch;
        }

        /**
         * A texture keeps the stretch and also gets a default tile: TopLeft alignment, no flip,
         * ratios of 100000 on both axes, and zero offsets.
         */
        public BlipFill(@Nonnull Key blipRef, @Nonnull PercentageBoundProperty srcRect, @Nonnull PercentageBoundProperty stretch,
                PercentageProperty fillOpacity, boolean isTexture) {
            this.ID = blipRef;
            this.srcRect = srcRect;
            this.stretch = stretch;
            // Unlike the other stretch constructors, this one always builds a tile, whether
            // isTexture is true or false.
            this.isTexture = isTexture;
            EnumProperty<RectangleAlignment> alignment = EnumProperty.create(RectangleAlignment.TopLeft);
            EnumProperty<TileFlipEnum> tileFlip = EnumProperty.create(TileFlipEnum.None);
            PercentageProperty horizontalRatio = PercentageProperty.create(100000);
            PercentageProperty verticalRatio = PercentageProperty.create(100000);
            WidthProperty horizontalOffset = WidthProperty.create(WidthProperty.EMUS, 0);
            WidthProperty verticalOffset = WidthProperty.create(WidthProperty.EMUS, 0);
            TileProperty tile = new TileProperty(alignment, tileFlip, horizontalRatio, verticalRatio, horizontalOffset, verticalOffset);
            this.tile = tile;
        }

        public Key getBlipRef() {
            return ID;
        }

        public PercentageBoundProperty getSrcRect() {
            return srcRect;
        }

        /**
         * Null for fills built with the tile constructor.
         */
        public PercentageBoundProperty getStrech() {
            return stretch;
        }

        /**
         * Null for the two stretch-only constructors; set for the tile and five-argument
         * constructors.
         */
        public TileProperty getTile() {
            return tile;
        }

        public boolean isTexture() {
            return isTexture;
        }

        @Override
        public boolean equals(Property p) {
            // Which fields are compared depends on the other fill. If it has a tile, ID, source
            // rectangle and tile are compared; otherwise, if it has a stretch, the stretch is
            // compared instead. A texture has both, so only its tile counts. A fill with neither
            // is never equal.
            if (p instanceof BlipFill) {
                BlipFill bf = (BlipFill) p;
                if (bf.tile != null) {
                    // Example: comparing a stretch-only fill against a tiled one fails here,
                    // because this fill's tile is null.
                    if (ID.equals(bf.ID) && srcRect.equals(bf.srcRect) && tile != null && tile.equals(bf.tile)) {
                        return true;
                    }
                    return false;
                } else if (bf.stretch != null) {
                    // Example: two stretch-only fills with equal key, source rectangle and stretch
                    // are equal; a texture on either side makes the tile branch run instead.
                    if (ID.equals(bf.ID) && srcRect.equals(bf.srcRect) && stretch != null && stretch.equals(bf.stretch)) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
    }

    public static final class PatternFill extends FillProperty {
        private static final long serialVersionUID = 1L;

        /**
         * Any of these three may be null; both equals and hashCode treat null as a distinct value.
         */
        private PresetPattern patternEnum;
        private ColorProperty bgColor;
        private ColorProperty fgColor;

        // fillOpacity 忽略
        public PatternFill(PresetPattern pattern, ColorProperty bgColor, ColorProperty fgColor) {
            // The colors are stored as given, with no copying and no null check.
            this.patternEnum = pattern;
            this.bgColor = bgColor;
            this.fgColor = fgColor;
        }

        public PatternFill(PresetPattern pattern, ColorProperty bgColor, ColorProperty fgColor, PercentageProperty fillOpacity) {
            this.patternEnum = pattern;
            this.bgColor = bgColor;
            this.fgColor = fgColor;
        }

        public PresetPattern getPatternEnum() {
            return patternEnum;
        }

        public ColorProperty getBgColor() {
            return bgColor;
        }

        public ColorProperty getFgColor() {
            return fgColor;
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, with null counted as 0, so fills that are
            // equal also hash the same.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((bgColor == null) ? 0 : bgColor.hashCode());
            result = prime * result + ((fgColor == null) ? 0 : fgColor.hashCode());
            // Example: all three null gives 31*1 = 31, then 31*31 = 961, then 961*31 = 29791.
            result = prime * result + ((patternEnum == null) ? 0 : patternEnum.hashCode());
            return result;
        }

        @Override
        public boolean equals(Property p) {
            if (!(p instanceof PatternFill))
                return false;
        	PatternFill pf = (PatternFill)p;
            // Null-safe comparison of the background color: two nulls match, and a null against a
            // non-null never matches.
            if (bgColor == null) {
				if (pf.bgColor != null)
					return false;
			} else if (!bgColor.equals(pf.bgColor))
				return false;
			// Same null handling as the background color, applied to the foreground color.
			if (fgColor == null) {
				if (pf.fgColor != null)
					return false;
			} else if (!fgColor.equals(pf.fgColor))
				return false;
			// The pattern values are compared by reference, not by equals.
			if (patternEnum != pf.patternEnum)
				return false;
			return true;
        }
    }

    /**
     * Fill that points to another fill by key, with an optional color.
     */
    public static final class RefferenceFill extends FillProperty {
        private static final long serialVersionUID = 1955104315336091737L;

        /**
         * Key of the fill being referred to, set by both constructors.
         */
        private Key ID;
        
        private ColorProperty colorProperty;

        /**
         * Leaves colorProperty null, and null matches only another null color in equals.
         */
        public RefferenceFill(Key refId) {
            this.ID = refId;
        }

        public RefferenceFill(Key refId, ColorProperty colorProperty) {
            this.ID = refId;
            this.colorProperty = colorProperty;
        }
        
        public Key getID() {
            return ID;
        }
        
        public ColorProperty getColorProperty() {
            return colorProperty;
        }
        

        @Override
        public boolean equals(Property p) {
            if (p instanceof RefferenceFill) {
                RefferenceFill rf = (RefferenceFill) p;
                // A null color matches only a null color, and the keys must always be equal.
                if (ID.equals(rf.ID) && (colorProperty == null ? rf.colorProperty == null : colorProperty.equals(rf.colorProperty))) {
                    return true;
                }
            }
            return false;
        }

    }
    
    /**
     * Shared instance returned by getInstance. equals matches by identity only.
     */
    public static final class GroupFill extends FillProperty {
	  /**
	   * Serialized like the other fills; the shared instance is not restored by identity on
	   * reading.
	   */
	  private static final long serialVersionUID = 512821416470143049L;
	  
	  /**
	   * GroupFill declares no constructor, so Java gives it an implicit public one; instances made
	   * that way never equal this one, because equals checks identity.
	   */
	  private static final GroupFill instance = new GroupFill();
	  
	  public final static GroupFill getInstance() {
		return instance;
	}

	@Override
	  public boolean equals(Property p) {
        // Same identity rule as NoFill and AUTO_FILL: only the very same object matches.
        if(this == p){
            return true;
        }
        return false;
	  }
    }
}
