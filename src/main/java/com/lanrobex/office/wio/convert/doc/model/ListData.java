package com.lanrobex.office.wio.convert.doc.model;

import android.util.SparseIntArray;

import com.lanrobex.office.compound.util.BitField;
import com.lanrobex.office.compound.util.BitFieldFactory;
import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.Arrays;

import junit.framework.Assert;

public class ListData {

	private int listIdentifier;

    private int listFormat;

    private short[] _rgistd;

    private byte _info;

    private static BitField _fSimpleList = BitFieldFactory.getInstance(0x1);

    private byte _reserved;

    /** List of ListLevels if any. */
    ListLevel[] _levels;

    public ListData(OLEStream stream)
            throws IOException {
        listIdentifier = stream.getInt();
        listFormat = stream.getInt();
        _rgistd = new short[9];
        for (int x = 0; x < 9; x++) {
            short style = stream.getShort();
            _rgistd[x] = style;
        }
        _info = stream.getByte();
        _reserved = stream.getByte();

        if (_fSimpleList.getValue(_info) > 0) {
            _levels = new ListLevel[1];
        } else {
            _levels = new ListLevel[9];
        }
    }

    /**
     * Constructor called while importing.
     *
     * @param listID
     * @param listProps
     * @param stylesMap
     *            - map from imported style numbers to styleIDs in the document.
     * @param styles
     */
    public ListData(int listID, ElementProperties listProps,
                    SparseIntArray stylesMap, Styles styles) {
        listIdentifier = listID;
        listFormat = listID;

        _rgistd = new short[9];
        _info = 0;
        _reserved = 0;
        _levels = new ListLevel[9];

        IntProperty multilevelType = (IntProperty) listProps
                .getProperty(801);

        if (multilevelType != null && multilevelType.getValue() == 0)
            _info = _fSimpleList.setByteBoolean(_info, true);

        for (int x = 0; x < numLevels(); x++) {
            _rgistd[x] = 4095;

            LvlDefinitionProperty lvl = (LvlDefinitionProperty) listProps
                    .getProperty(ListProperties.Lvl[x]);
            if (lvl == null) {
                _levels[x] = new ListLevel(x, new LvlProperties(), stylesMap,
                        styles);
            } else {
                IntProperty styleIDProp = (IntProperty)lvl.getProperties()
                        .getProperty(904);
                if (styleIDProp != null) {
                    // Make sure we update our reference for the linked
                    // style.
                    int msStyleID = styleIDProp.getValue();
                    int docStyleID = stylesMap.get(msStyleID, 4095);
                    Assert.assertTrue(docStyleID != 4095);
                    _rgistd[x] = (short)docStyleID;
                }
                _levels[x] = new ListLevel(x, lvl.getProperties(), stylesMap,
                        styles);
            }
        }
    }

    public boolean equals(Object obj) {
        if (obj != null) {
            ListData lst = (ListData) obj;
            if (lst.listIdentifier == listIdentifier
                    && lst.listFormat == listFormat
                    && Arrays.equals(lst._levels, _levels)
                    && Arrays.equals(lst._rgistd, _rgistd)
                    && lst._reserved == _reserved && lst._info == _info) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Fetches the <code>ListLevel</code> at a given level. Presumably this is
     * so you can get the properties of that level.
     *
     * @param index
     *            - int - One based; produce level 1 to get the first level.
     * @return ListLevel - The encapsulation of the level definition
     */
    public ListLevel getLevel(int index) {
        return (index - 1) < _levels.length ? _levels[index - 1] : _levels[0];
    }

    public ListLevel[] getLevels() {
        return _levels;
    }

    public int getLevelStyle(int index) {
        return _rgistd[index];
    }

    /**
     * Returns the list identifier
     *
     * @return int - The id for this list.
     */
    public int getLsid() {
        return listIdentifier;
    }

    /**
     * @return True if there is only a single list level; false otherwise
     */
    public boolean isSingleLevel() {
        if (_fSimpleList.getValue(_info) > 0)
            return true;
        return false;
    }

    /**
     * Returns the number levels in this list. If this is a simple list, then
     * this method will return 1.
     *
     * @return int - The number of list levels in this list data
     */
    public int numLevels() {
        if (_fSimpleList.getValue(_info) > 0)
            return 1;
        return 9;
    }

    /**
     * Changes the list identifier for this list
     *
     * @return int
     */
    int resetListID() {
        double x = Math.random();
        listIdentifier = (int) (x * Integer.MAX_VALUE);
        return listIdentifier;
    }

    /**
     * Replaces the <code>ListLevel</code> at a given index with another
     * <code>ListLevel</code>.
     *
     * @param index
     *            -The zero based index of the level to replace
     * @param lvl
     *            - ListLevel - The level to write at that index
     */
    public void setLevel(int index, ListLevel lvl) {
        _levels[index] = lvl;
    }

    public void setLevelStyle(int index, int istd) {
        _rgistd[index] = (short) istd;
    }

    public byte[] toByteArray() {
        byte[] buf = new byte[28];
        int offset = 0;
        LittleEndian.putInt(buf, offset, listIdentifier);
        offset += 4;
        LittleEndian.putInt(buf, offset, listFormat);
        offset += 4;
        for (int x = 0; x < 9; x++) {
            LittleEndian.putShort(buf, offset, _rgistd[x]);
            offset += 2;
        }
        buf[offset] = _info;
        buf[offset + 1] = _reserved;

        // i don't write the actual list levels to buf because
        // they will come later in the table stream
        return buf;
    }

    public int write(OLEOutputStream2 stream) throws IOException {
        stream.putInt(listIdentifier);
        stream.putInt(listFormat);
        for (int x = 0; x < 9; x++) {
            stream.putShort(_rgistd[x]);
        }
        stream.putByte(_info);
        stream.putByte(_reserved);

        int size = 28;

        return size;
    }

    public void writeLevels(OLEOutputStream2 stream) throws IOException {
        int levels = numLevels();
        for (int i = 0; i < levels; i++) {
            _levels[i].write(stream);
        }
    }
}
