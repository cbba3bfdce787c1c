/*
 * Decodes a fixed-layout font record after an 8-byte header: 64 bytes of UTF-16LE name, then one
 * byte each for character set, flags, italic flags and pitch-and-family. The name is decoded once
 * in the constructor, and the getters pull bit fields out of the stored bytes.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.binary.ppt.records.base.Atom;

import java.io.UnsupportedEncodingException;

public class FontEntityAtom extends Atom {
    
    public static final int TYPE = 4023;
    
    private byte[] nameBytes;
    private byte charSet;
    private byte flags;
    private byte italicFlags;
    private byte pitchAndFamily;
    
    private String fontName;
    
    public FontEntityAtom(byte[] bytes, int offset, int length) {
        
        readHeader(bytes, offset);
        
        nameBytes = new byte[64];
        System.arraycopy(bytes, offset + 0 + 8, nameBytes, 0, nameBytes.length);
        charSet = bytes[offset + 64 + 8];
        flags = bytes[offset + 65 + 8];
        italicFlags = bytes[offset + 66 + 8];
        pitchAndFamily = bytes[offset + 67 + 8];
        
        fontName = readFontName();
    }
    
    /**
     * Steps two bytes at a time to the first 0x0000 code unit and decodes the name up to it, so
     * bytes 41 00 00 00 give "A"; if none of the 32 units is zero the name is null.
     */
    private String readFontName(){
        try {
            String result = null;
            for (int i = 0; i < nameBytes.length; i += 2){
                if (nameBytes[i] == 0 && nameBytes[i + 1] == 0){
                    result = new String(nameBytes, 0, i, "UTF-16LE");
                    break;
                }
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    public final short getFontIndex(){
        return getInstance();
    }
    
    public final byte getCharSet(){
        return charSet;
    }
    
    public final boolean isEmbedded(){
        return (flags & 0x01) != 0 ? true : false;
    }
    
    public final boolean isItalic(){
        return (italicFlags & 0x04) != 0 ? true : false;
    }
    
    public final short getPitch(){
        return (short) (pitchAndFamily & 0x03);
    }
    
    public final short getFamily(){
        // Keeps the high nibble unshifted, so the family comes back as a multiple of 16, e.g. 0x22
        // gives 0x20.
        return (short) (pitchAndFamily & 0xf0);
    }
    
    public final String getFontName(){
        return fontName;
    }
}
