/*
 * Wraps a font signature, made of two int arrays, as a Property. Equality compares both arrays
 * element by element rather than by reference.
 */
package com.lanrobex.office.powerpoint.properties;

import java.io.Serializable;
import java.util.Arrays;

public class FontSignatureProperty implements Property {
    private static final long serialVersionUID = 6456109157165957484L;
    private FontSignature value;

    public FontSignatureProperty(FontSignature value) {
        this.value = value;
    }

    public FontSignature getValue() {
        return value;
    }

    public boolean equals(Property tp) {
        if (tp instanceof FontSignatureProperty) {
            FontSignature fontSignature = ((FontSignatureProperty) tp).value;
            // Arrays.equals compares length and each element, so two signatures with the same
            // contents match even when they use distinct array objects.
            if (Arrays.equals(fontSignature.fsCsb, value.fsCsb) && Arrays.equals(fontSignature.fsUsb, value.fsUsb))
                return true;
        }
        return false;
    }

    public static class FontSignature implements Serializable {
        private static final long serialVersionUID = 5405516314340304979L;

        public int[] fsCsb;
        public int[] fsUsb;
        
        /**
         * The no-argument form allocates fsCsb with 2 elements and fsUsb with 4, all zero. The
         * other constructor stores the given arrays as they are.
         */
        public FontSignature(){
        	fsCsb = new int[2];
        	fsUsb = new int[4];
        }

        public FontSignature(int[] fsCsb, int[] fsUsb) {
            this.fsCsb = fsCsb;
            this.fsUsb = fsUsb;
        }

    }

}
