/*
 * Holds a chart AI record both as its raw body bytes and as decoded fields, so that serialize
 * writes the body back byte for byte behind a 4-byte header. One constructor builds the body from
 * given fields and the other decodes a body read from a stream. No setters exist, so the raw bytes
 * and the decoded fields stay matched after construction.
 */
package com.lanrobex.sdk.view.poi.hssf.record;

import com.lanrobex.office.compound.util.HexDump;
import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.sdk.view.excel.util.BufferUtils;

import java.util.Arrays;

/**
 * BIFF AI record.
 */
public final class AIRecord extends Record {
    public final static short sid = 0x1051;

    public final static short clTitle = 0;
    public final static short clValues = 1;
    public final static short clCategories = 2;

    public final static short crDefaultCat = 0;
    public final static short crText = 1;
    public final static short crLinked = 2;
    public final static short crNotUsed = 3;
    public final static short crError = 4;

    private short m_linkType;
    private short m_refType;
    private int m_rpnLen;
    private byte[] m_rpn;
    private byte[] _rawData;

    /**
     * Builds an 8+rpnLen body: link type at byte 0, ref type at byte 1, zeros at bytes 2 to 5, the
     * length at bytes 6 and 7, then the tokens. rpn must hold at least rpnLen bytes, and it may be
     * null when rpnLen is 0.
     */
    public AIRecord(byte type, byte refType, int rpnLen, byte[] rpn) {
        m_linkType = type;
        m_refType = refType;
        m_rpnLen = rpnLen;
        if (m_rpnLen > 0) {
            m_rpn = new byte[m_rpnLen];
            System.arraycopy(rpn, 0, m_rpn, 0, m_rpnLen);
        }
        _rawData = new byte[8 + m_rpnLen];
        Arrays.fill(_rawData, (byte) 0);
        _rawData[0] = (byte) m_linkType;
        _rawData[1] = (byte) m_refType;
        int offset = 6;
        BufferUtils.putShort(_rawData, offset, (short) m_rpnLen);

        offset += 2;
        if (m_rpnLen > 0) {
            System.arraycopy(m_rpn, 0, _rawData, offset, m_rpnLen);
        }
    }

    /** Constructs an AIRecord record and sets its fields appropriately. */
    public AIRecord(RecordInputStream in) {
        int offset = 0;
        _rawData = in.readRemainder();
        // Bodies shorter than the header are tolerated, with missing fields read as 0; bytes
        // sign-extend, so 0x80 reads as -128.
        m_linkType = _rawData.length > 0 ? _rawData[0] : 0;
        m_refType = _rawData.length > 1 ? _rawData[1] : 0;
        offset = 6;
        // little-endian unsigned 16-bit length of the RPN tokens
        if (_rawData.length >= offset + 2) {
            m_rpnLen = _rawData[offset] & 0xFF;
            m_rpnLen |= (_rawData[offset + 1] & 0xFF) << 8;
        } else {
            m_rpnLen = 0;
        }
        offset += 2;

        m_rpn = null;
        if (m_rpnLen > 0) {
            m_rpn = new byte[m_rpnLen];
        }

        // Copies only what the body holds: a 10-byte body that declares 5 tokens yields 2 copied
        // bytes and 3 zeros.
        for (int i = 0; (i + offset < _rawData.length) && (i < m_rpnLen); i++) {
            m_rpn[i] = _rawData[i + offset];
        }
    }

    public short LinkType() {
        return m_linkType;
    }

    public byte[] RPN() {
        return m_rpn;
    }

    public short RefType() {
        return m_refType;
    }

    public int RpnLen() {
        return m_rpnLen;
    }

    public short getSid() {
        return sid;
    }

    public final AIRecord clone() {
        return this;

    }

    public final int getRecordSize() {
        // The 4 extra bytes are the sid and length header that serialize writes ahead of the body.
        return 4 + _rawData.length;
    }

    public final int serialize(int offset, byte[] data) {
        LittleEndian.putUShort(data, offset + 0, sid);

        int dataSize = _rawData.length;
        LittleEndian.putUShort(data, offset + 2, dataSize);

        System.arraycopy(_rawData, 0, data, offset + 4, dataSize);
        return dataSize + 4;
    }

    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[").append("AIRecord").append("] (0x");

        String strSid = Integer.toHexString(AIRecord.sid).toUpperCase();
        buffer.append(strSid + ")\n");

        // An empty body prints only the opening and closing tags.
        if (_rawData.length > 0) {

            buffer.append("  rawData=").append(HexDump.toHex(_rawData))
                    .append("\n");
        }
        buffer.append("[/").append("AIRecord").append("]\n");
        return buffer.toString();
    }
}
