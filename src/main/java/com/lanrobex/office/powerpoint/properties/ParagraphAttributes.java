/*
 * Resolves paragraph values by property id from a ShapeRegistry, falling back through a chain of
 * parent ParagraphAttributes on a miss. Boolean flags cast to BooleanProperty, while indent level
 * and margins cast to Width and require its type to be 2.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.ShapeRegistry;
import com.lanrobex.office.powerpoint.style.Width;

/**
 * Reading paragraph properties.
 */
public final class ParagraphAttributes {

    private ShapeRegistry defaults;
    private ParagraphAttributes parent;

    public ParagraphAttributes(ShapeRegistry defaults) {
        this.defaults = defaults;
        this.parent = ShapeRegistry.PROPERTY_CODEC;
    }

    public final void setParent(ParagraphAttributes parent) {
        this.parent = parent;
    }

    public final void clearParent() {
        // Restores the same parent the constructor assigns, undoing any setParent.
        parent = ShapeRegistry.PROPERTY_CODEC;
    }

    // Looks up a property, falling back to the parent attributes.
    private PropertyValue findProperty(int id) {
        PropertyValue x = defaults.lookup(id);
        // Recursion stops at the first registry in the chain that holds the id or at a null
        // parent; in the latter case null is returned and the getters fail with
        // NullPointerException.
        if ( x == null && parent != null ) {
            x = parent.findProperty(id);
        }

        return x;
    }

    /**
     * @return Hanging punctuation
     */
    public final boolean isHangingPunctuation() {
        return ((BooleanProperty) findProperty(0x076E)).getValue();
    }

    /**
     * @return True if paragraph is right-to-left
     */
    public final boolean isRightToLeft() {
        return ((BooleanProperty) findProperty(0x0772)).getValue();
    }

    public final int getIndentLevel() {
        final Width lvlProp = (Width) findProperty(0x0773);
        // checkState signals a wrong type with IllegalStateException, unlike readInt in
        // CharacterAttributes, which throws IllegalArgumentException.
        com.google.common.base.Preconditions.checkState(lvlProp.getType() == 2);
        return lvlProp.getValue();
    }

    public final int getLeftMargin() {
        final Width lvlProp = (Width) findProperty(0x0774);
        com.google.common.base.Preconditions.checkState(lvlProp.getType() == 2);
        return lvlProp.getValue();
    }

    public final int getRightMargin() {
        final Width lvlProp = (Width) findProperty(0x0775);
        com.google.common.base.Preconditions.checkState(lvlProp.getType() == 2);
        return lvlProp.getValue();
    }
}
