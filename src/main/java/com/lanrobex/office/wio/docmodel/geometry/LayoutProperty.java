/*
 * Describes how a shape is placed and how text flows around it: an around type, a wrapping side,
 * four wrap distances, and horizontal and vertical positions, each optional. The nested Builder
 * collects these parts, and build copies them into a new instance; the property itself has no
 * setters. equals compares all eight parts pairwise, and clone copies each non-null part through
 * its own clone before rebuilding with the Builder.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.TextWrappingSide;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

public class LayoutProperty extends Property {

	private static final long serialVersionUID = -8143806386360231512L;
	/**
	 * Mutable collector for the eight parts. Each setter stores a reference, returns this for
	 * chaining and accepts null, which leaves that part unset.
	 */
	public static class Builder {

        private EnumProperty<ShapeAroundType> aroundType;
        private EnumProperty<TextWrappingSide> textWrappingSide;
        private WidthProperty wrapDistanceTop;
        private WidthProperty wrapDistanceBottom;
        private WidthProperty wrapDistanceLeft;
        private WidthProperty wrapDistanceRight;
        private HorizontalPositionProperty positionH;
        private VerticalPositionProperty positionV;

        /**
         * Package-private factory called by build, which gives an instance with every part null.
         */
        LayoutProperty createLayoutProperty() {
            return new LayoutProperty();
        }
        /**
         * The enum parts are wrapped in EnumProperty, so equality on them is by constant identity.
         */
        public Builder setAroundType(EnumProperty<ShapeAroundType> aroundType) {
            this.aroundType = aroundType;
            return this;
        }
        
        public Builder setTextWrappingSide(EnumProperty<TextWrappingSide> textWrappingSide) {
            this.textWrappingSide = textWrappingSide;
            return this;
        }
        
        /**
         * The four distance setters are independent, and any that are not called leave their
         * distance null rather than zero.
         */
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
        
        /**
         * The given positions are stored by reference, and build does not copy them, so the built
         * property shares those objects with the caller.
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
         * Copies every builder field into a new instance. Calling build twice gives two distinct
         * properties that share the same part objects, and setting a part afterwards affects only
         * later builds.
         */
        public LayoutProperty build() {
            LayoutProperty layoutProperty = createLayoutProperty();
            layoutProperty.aroundType = this.aroundType;
            layoutProperty.textWrappingSide = this.textWrappingSide;
            layoutProperty.wrapDistanceTop = this.wrapDistanceTop;
            layoutProperty.wrapDistanceBottom = this.wrapDistanceBottom;
            layoutProperty.wrapDistanceLeft = this.wrapDistanceLeft;
            layoutProperty.wrapDistanceRight = this.wrapDistanceRight;
            layoutProperty.positionH = this.positionH;
            layoutProperty.positionV = this.positionV;

            return layoutProperty;
        }
    }

    /**
     * All eight fields are written only by Builder.build and are null when the Builder never
     * received a value for them.
     */
    private EnumProperty<ShapeAroundType> aroundType;
    
    private EnumProperty<TextWrappingSide> textWrappingSide;

    private WidthProperty wrapDistanceTop;
    
    private WidthProperty wrapDistanceBottom;
    
    private WidthProperty wrapDistanceLeft;
    
    private WidthProperty wrapDistanceRight;

    /**
     * Nested position properties; equals and clone both recurse into them.
     */
    private HorizontalPositionProperty positionH;

    private VerticalPositionProperty positionV;

    /**
     * Getters return the stored objects themselves, so a caller that holds one shares it with this
     * property.
     */
    public EnumProperty<ShapeAroundType> getAroundType() {
        return aroundType;
    }

    public EnumProperty<TextWrappingSide> getTextWrappingSide() {
        return textWrappingSide;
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

    public HorizontalPositionProperty getPositionH() {
        return positionH;
    }

    public VerticalPositionProperty getPositionV() {
        return positionV;
    }

    @Override
    public boolean equals(Property property) {
        // A null argument fails instanceof, so it returns false, and so does any Property of
        // another type.
        if (property instanceof LayoutProperty) {
            LayoutProperty other = (LayoutProperty) property;

            // A part that is null on either side matches only a null part on the other side.
            // HorizontalPositionProperty and VerticalPositionProperty compare by value through
            // their own equals.
            if ((this.aroundType == null || other.aroundType == null ? this.aroundType == other.aroundType : this.aroundType.equals(other.aroundType)) && 
                (this.textWrappingSide == null || other.textWrappingSide == null ? this.textWrappingSide == other.textWrappingSide : this.textWrappingSide.equals(other.textWrappingSide)) &&
                (this.wrapDistanceTop == null || other.wrapDistanceTop == null ? this.wrapDistanceTop == other.wrapDistanceTop : this.wrapDistanceTop.equals(other.wrapDistanceTop)) &&
                (this.wrapDistanceBottom == null || other.wrapDistanceBottom == null ? this.wrapDistanceBottom == other.wrapDistanceBottom : this.wrapDistanceBottom.equals(other.wrapDistanceBottom)) &&
                (this.wrapDistanceLeft == null || other.wrapDistanceLeft == null ? this.wrapDistanceLeft == other.wrapDistanceLeft : this.wrapDistanceLeft.equals(other.wrapDistanceLeft)) &&
                (this.wrapDistanceRight == null || other.wrapDistanceRight == null ? this.wrapDistanceRight == other.wrapDistanceRight : this.wrapDistanceRight.equals(other.wrapDistanceRight)) &&
                (this.positionH == null || other.positionH == null ? this.positionH == other.positionH : this.positionH.equals(other.positionH)) &&
                (this.positionV == null || other.positionV == null ? this.positionV == other.positionV : this.positionV.equals(other.positionV))) {
                // Reached only when all eight comparisons hold. Because && short-circuits, two
                // layouts that differ only in wrapDistanceLeft stop at the fifth test.
                return true;
            }

            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public LayoutProperty clone() throws CloneNotSupportedException {
    	// The copy is assembled part by part; only non-null parts are cloned and set, so null
    	// parts stay null in the copy.
    	Builder builder = new Builder();
        if (this.aroundType != null) {
            builder.setAroundType(this.aroundType.clone());
        }
        if (this.textWrappingSide != null) {
            builder.setTextWrappingSide(this.textWrappingSide.clone());
        }
        if (this.wrapDistanceTop != null) {
            builder.setWrapDistanceTop(this.wrapDistanceTop.clone());
        }
        if (this.wrapDistanceBottom != null) {
            builder.setWrapDistanceBottom(this.wrapDistanceBottom.clone());
        }
        if (this.wrapDistanceLeft != null) {
            builder.setWrapDistanceLeft(this.wrapDistanceLeft.clone());
        }
        if (this.wrapDistanceRight != null) {
            builder.setWrapDistanceRight(this.wrapDistanceRight.clone());
        }
        // HorizontalPositionProperty.clone in turn clones its own non-null parts through a fresh
        // Builder, so the copied horizontal position is a new object rather than a shared
        // reference.
        if (this.positionH != null) {
            builder.setPositionH(this.positionH.clone());
        }
        if (this.positionV != null) {
            builder.setPositionV(this.positionV.clone());
        }
        return builder.build();
    }

    @Override
    public String toString() {
        // Each part prints through its own toString, and absent parts appear as null.
        return "LayoutProperty: [" +
        		"aroundType=" + aroundType +
        		", textWrappingSide=" + textWrappingSide +
        		", wrapDistanceTop=" + wrapDistanceTop +
        		", wrapDistanceBottom=" + wrapDistanceBottom +
        		", wrapDistanceLeft=" + wrapDistanceLeft +
        		", wrapDistanceRight=" + wrapDistanceRight +
        		", positionH=" + positionH +
        		", positionV=" + positionV + 
        		"]";
    }

}
