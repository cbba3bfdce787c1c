/*
 * Adds one typed value, given at construction or through setValue, to the default flag of
 * OOXMLValue.
 */
package com.lanrobex.office.OOXML.values;

public class OOXMLPrimitiveValue<INTTYPE> extends OOXMLValue {
    protected INTTYPE _value;

    public OOXMLPrimitiveValue() {
        super();
    }

    public OOXMLPrimitiveValue(INTTYPE aValue) {
        super();
        _value = aValue;
    }

    public INTTYPE GetValue() {
        return _value;
    }

    public void setValue(INTTYPE aValue) {
        _value = aValue;
    }
}
