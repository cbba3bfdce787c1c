/*
 * Describes a horizontal placement built from three optional parts: an alignment enum, a width
 * offset and an enum naming what the position is measured from. The nested Builder collects these
 * parts, and build copies them into a fresh object, so later setter calls on the same Builder
 * leave objects already built unchanged. equals compares the parts pairwise with null handling,
 * and clone copies each non-null part through that same Builder.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalRelativePositioning;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

public class HorizontalPositionProperty extends Property {

	private static final long serialVersionUID = -679925455462068488L;
	/**
	 * Setters only store references and return this for chaining; a part that is never set stays
	 * null in the built property.
	 */
	public static class Builder{
        
        private EnumProperty<HorizontalAlignment> align;
        private WidthProperty posOffset;
        private EnumProperty<HorizontalRelativePositioning> relativeFrom;
        
        /**
         * Package-private factory called by build, which returns an empty instance for build to
         * fill.
         */
        HorizontalPositionProperty createHorizontalPositionProperty(){
            return new HorizontalPositionProperty();
        }
        public Builder setAlign(EnumProperty<HorizontalAlignment> align) {
             this.align=align;
             return this;
        }
         public Builder setPosOffset(WidthProperty posOffset) {
             this.posOffset=posOffset;
             return this;
        }
        public Builder setRelativeFrom(EnumProperty<HorizontalRelativePositioning> relativeFrom) {
            this.relativeFrom=relativeFrom;
            return this;
        }
        /**
         * Each call creates a new instance, so one Builder can produce several properties that
         * share the same part objects.
         */
        public HorizontalPositionProperty build(){
            HorizontalPositionProperty horizontalPositionProperty=createHorizontalPositionProperty();
            horizontalPositionProperty.align=this.align;
            horizontalPositionProperty.posOffset=this.posOffset;
            horizontalPositionProperty.relativeFrom=this.relativeFrom;
            return horizontalPositionProperty;            
        }
    }

    /**
     * The class has no setters; these fields are written only by Builder.build.
     */
    private EnumProperty<HorizontalAlignment> align;
    private WidthProperty posOffset;
    private EnumProperty<HorizontalRelativePositioning> relativeFrom;
    
    public EnumProperty<HorizontalAlignment> getAlign() {
        return align;
    }
    public WidthProperty getPosOffset() {
        return posOffset;
    }
    public EnumProperty<HorizontalRelativePositioning> getRelativeFrom() {
        return relativeFrom;
    }
    @Override
    public boolean equals(Property property) {

        if (property instanceof HorizontalPositionProperty) {
            HorizontalPositionProperty other = (HorizontalPositionProperty) property;
            // Each part is compared with its own equals. Two null parts are equal, and a null
            // part never equals a non-null one, since clone and Builder accept nulls.
            if (partEquals(this.align, other.align) && 
                partEquals(this.posOffset, other.posOffset) &&
                partEquals(this.relativeFrom, other.relativeFrom)) {
                return true;
            } else
                return false;

        } else {
            return false;
        }
    }
    /**
     * Because both arguments are typed as Property, a.equals(b) selects the equals(Property)
     * overload, so each part's own comparison runs.
     */
    private static boolean partEquals(Property a, Property b) {
        if (a == null) {
            return b == null;
        }
        return b != null && a.equals(b);
    }
    @Override
    public HorizontalPositionProperty clone() throws CloneNotSupportedException {
        // Null parts are skipped and the Builder's field stays null, so the copy keeps the same
        // nulls.
        Builder builder = new Builder();
        if (this.align != null) {
            builder.setAlign(this.align.clone());
        }
        if (this.posOffset != null) {
            builder.setPosOffset(this.posOffset.clone());
        }
        if (this.relativeFrom != null) {
            builder.setRelativeFrom(this.relativeFrom.clone());
        }
        return builder.build();
    }
    @Override
    public String toString() {
        // Null parts print as null through string concatenation.
        return "HorizontalPositionProperty: [align=" + this.align + ", posOffset=" + this.posOffset + ", relativeFrom="
                + this.relativeFrom + "]";
    }
    
    
}
