package com.lanrobex.office.compound.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * A fixed length field in a record, with specific rules for reading and writing
 * to/from within a record.
 * 
 */
public interface FixedField {
    /**
     * Initialise the value, by reading it from the supplied data.
     *
     * @param data the source to read the field value from
     *
     * @throws ArrayIndexOutOfBoundsException if there is not enough data to read the field value
     * from
     */
    public void readFromBytes(byte[] data)
          throws ArrayIndexOutOfBoundsException;
    
    /**
     * Initialise the value, by reading it from the supplied stream.
     *
     * @param in the source to read the field value from
     *
     * @throws IOException if there is a problem reading the value
     * @throws LittleEndian.BufferUnderrunException if there is not enough data to read the field value
     * from
     */
    public void readFromStream(InputStream in)
        throws IOException, LittleEndian.BufferUnderrunException;

    /**
     * Write the current value of the field to the supplied byte array.
     *
     * @param data the array to write the field value to
     *
     * @throws ArrayIndexOutOfBoundsException if there is not enough room to write the field value
     * to
     */
    public void writeToBytes(byte[] data)
          throws ArrayIndexOutOfBoundsException;
    
    /**
     * @return a string representation of the current field value
     */
    public String toString();
}
