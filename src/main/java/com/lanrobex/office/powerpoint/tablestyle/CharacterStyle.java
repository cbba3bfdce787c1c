/*
 * Reads character and paragraph settings through a chain of styles. lookup tries this style's
 * GeometryPropertyTable, then the parent style, and so on until some table has the id or a style
 * has no parent. Integer values go through readInt, which casts to WidthValue and checks type 2.
 * getIndent casts to IntegerValue instead, and the boolean getters compare a BoolValue with
 * BoolValue.TRUE.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.GeometryPropertyTable;
import com.lanrobex.office.powerpoint.properties.IntegerValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.WidthValue;

public final class CharacterStyle {

    private CharacterStyle parent;
    private GeometryPropertyTable props;

    public CharacterStyle(GeometryPropertyTable props) {
        this.props = props;
        // A new style starts chained to the shared GeometryPropertyTable.defaultValue, which
        // answers the ids missing here.
        this.parent = GeometryPropertyTable.defaultValue;
    }

    private Property lookup(int id) {
        Property result = props.lookup(id);

        if (result == null && parent != null) {
            result = parent.lookup(id);
        }

        return result;
    }

    private int readInt(int id) {
        final WidthValue result = (WidthValue) lookup(id);
        com.base.util.debug.Assert.check(result.getType() == 2);
        return result.getValue();
    }

    public int getIndent() {
        return ((IntegerValue) lookup(2001)).getValue();
    }

    /**
     * Replaces the default parent, so unless the new parent chains back to the defaults, a missing
     * id resolves to null and the getter throws. A cycle of parents makes lookup recurse without
     * end.
     */
    public void setParent(CharacterStyle parent) {
        this.parent = parent;
    }

    public boolean isItalic() {
        return ((BoolValue) lookup(2002)).equalTo(BoolValue.TRUE);
    }

    public boolean isStrike() {
        return ((BoolValue) lookup(2003)).equalTo(BoolValue.TRUE);
    }

    public int getAlignment() {
        return readInt(2004);
    }

    public int getLineSpacing() {
        return readInt(2005);
    }

    public int getSpaceBefore() {
        return readInt(2006);
    }

    public int getSpaceAfter() {
        return readInt(2007);
    }

    public int getLeftMargin() {
        return readInt(2008);
    }

    public int getIndentLevel() {
        return readInt(2009);
    }

    public int getBulletSize() {
        return readInt(2010);
    }

    public int getBulletFont() {
        return readInt(2011);
    }

}
