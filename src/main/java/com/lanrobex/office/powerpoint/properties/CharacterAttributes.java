/*
 * Resolves character formatting values by property id from a TextRegistry, walking up a chain of
 * parent CharacterAttributes when an id is not stored locally. Italic and bold cast the result to
 * BooleanProperty, font size to IndexValue, and the other integer getters go through readInt,
 * which casts to Width and requires its type to be 2.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.IndexValue;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.TextRegistry;
import com.lanrobex.office.powerpoint.style.Width;

/**
 * Read character attributes.
 */
public final class CharacterAttributes {

    private TextRegistry properties;
    /**
     * Next link in the lookup chain, replaced by setParent; a null parent ends the search.
     */
    private CharacterAttributes parent;

    public CharacterAttributes(TextRegistry properties) {
        this.properties = properties;
        this.parent = TextRegistry.PROPERTY_CODEC;
    }

    public final void setParent(CharacterAttributes parent) {
        this.parent = parent;
    }

    // Looks up a property, falling back to the parent attributes.
    private PropertyValue findProperty(int id) {
        PropertyValue x = properties.lookup(id);

        // The local registry wins, and the parent chain is consulted only on a miss, recursively,
        // so the nearest ancestor holding the id supplies the value.
        if (x == null && parent != null ) {
            x = parent.findProperty(id);
        }

        return x;
    }

    public final int getFontSize() {
        // Throws NullPointerException if no registry in the chain holds the id, and
        // ClassCastException if the stored value is not an IndexValue.
        return ((IndexValue) findProperty(0x07D1)).getValue();
    }

    /**
     * @return True if italic style, false otherwise
     */
    public final boolean isItalic() {
        return ((BooleanProperty) findProperty(0x07D2)).getValue(BooleanProperty.DEFAULT);
    }

    /**
     * @return True if bold style, false otherwise
     */
    public final boolean isBold() {
        return ((BooleanProperty) findProperty(0x07D3)).getValue(BooleanProperty.DEFAULT);
    }

    // Reads an integer-typed property.
    private int readInt(int code) {
        final Width lvlProp = (Width) findProperty(code);
        // Fails with IllegalArgumentException when the type is anything other than 2, before the
        // value is read.
        com.google.common.base.Preconditions.checkArgument(lvlProp.getType() == 2);
        return lvlProp.getValue();
    }

    public final int getLeftIndent() {
        return readInt(0x07D4);
    }

    public final int getRightIndent() {
        return readInt(0x07D5);
    }

    public final int getBaselineOffset() {
        return readInt(0x07D6);
    }

    public final int getCharSpacing() {
        return readInt(0x07D7);
    }

    public final int getUnderlineStyle() {
        return readInt(0x07D8);
    }

    public final int getStrikeStyle() {
        return readInt(0x07D9);
    }

    public final int getCapStyle() {
        return readInt(0x07DA);
    }

    public final int getLanguageId() {
        return readInt(0x07DB);
    }
}
