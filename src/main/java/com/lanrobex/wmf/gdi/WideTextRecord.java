/*
 * Treats each unit as two bytes and, when no name was set, builds the name by decoding the unit
 * bytes as UTF-16LE text.
 */
package com.lanrobex.wmf.gdi;

import com.lanrobex.wmf.gdi.dib.DibData;

import java.io.UnsupportedEncodingException;

public final class WideTextRecord extends DibData {
    @Override
    protected int unitSize() {
        return 2;
    }

    @Override
    public String getName(){
        if (super.getName()==null) {
            try {
                return new String(getPixelData(),"UTF-16LE");
            } catch (UnsupportedEncodingException e) {
                // Falls back to the platform default charset if UTF-16LE is unavailable.
                return new String(getPixelData());
            }
        }
        else
            return super.getName();
    }
}
