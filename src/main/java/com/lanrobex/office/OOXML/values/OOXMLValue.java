/*
 * Base of the parsed values, storing only whether a value was defaulted.
 */
package com.lanrobex.office.OOXML.values;

public class OOXMLValue {
    protected boolean m_IsDefault;

    public OOXMLValue() {
    }

    public boolean IsDefault() {
        return m_IsDefault;
    }

    public void setDefault(boolean aDefault) {
        m_IsDefault = aDefault;
    }
}
