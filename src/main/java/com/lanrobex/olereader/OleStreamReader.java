/*
 * Supplies OleReader's I/O primitives from a PositionInputStream and parses the header in the
 * constructor, so the stream field must be assigned before initWithHeader runs.
 */
package com.lanrobex.olereader;

import com.lanrobex.office.io.PositionInputStream;

import java.io.IOException;
import java.nio.ByteBuffer;

public class OleStreamReader extends OleReader {

    private PositionInputStream in;

    public OleStreamReader(PositionInputStream in) throws IOException {
        this.in = in;
        initWithHeader();
    }

    @Override
    protected long length() throws IOException {
        return in.size();
    }

    @Override
    protected long position() throws IOException {
        return in.position();
    }

    @Override
    protected void position(long position) throws IOException {
        in.position(position);
    }

    @Override
    protected int read(ByteBuffer buf) throws IOException {
        return in.read(buf);
    }
}
