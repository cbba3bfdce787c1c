/*
 * Streams XML markup into one entry of a zip archive, holding output in an 8192-byte buffer that
 * is sent to the ZipOutputStream whenever it fills and on close. Byte-array writes copy raw bytes.
 * CharSequence writes escape the five XML special characters and encode them as UTF-8 through a
 * 1024-char CharBuffer before they reach the same byte buffer. Elements are built by call order: a
 * start method opens the tag, attribute and namespace methods append inside it, and
 * endAttributedStartTag or endAttributesOnlyTag closes it. Many methods put a default namespace
 * prefix before names, and a stack of prefix maps pushed by writeNamespaces serves prefix lookups;
 * stored markup can also be replayed from a RandomAccessFile.
 */
package com.lanrobex.office.OOXML.writers;

import android.text.TextUtils;

import com.lanrobex.office.OOXML.OOXMLParser.ISaver;
import com.lanrobex.office.OOXML.OOXMLStrings;
import com.lanrobex.office.OOXML.XMLRelationship;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class OOXMLStreamWriter {
    /**
     * Escapes the text with Android's TextUtils.htmlEncode and returns UTF-8 bytes, ready for
     * write(byte[]), which copies bytes without escaping them.
     */
    public static byte[] encode(String input) throws UnsupportedEncodingException {
        return TextUtils.htmlEncode(input).getBytes("UTF-8");
    }

    protected ZipEntry _zipEntry;
    protected ZipOutputStream _zipOut;

    protected XMLNamespace _defaultNamespace;
    /**
     * Holds one map per writeNamespaces call, from namespace name to prefix bytes; popNamespaces
     * removes the most recent map.
     */
    protected Stack<HashMap<String, byte[]>> _namespacesStack;
    /**
     * Pending output bytes, with _bufferPos as the count filled. After each write call _bufferPos
     * is below _buffer.length, because a full buffer is sent at once.
     */
    protected byte[] _buffer;
    protected int _bufferPos;

    protected Charset _utf8;
    /**
     * Staging area for characters before UTF-8 encoding; it holds at most 1024 chars before being
     * flushed into _buffer.
     */
    protected CharBuffer _charBuffer;

    /**
     * Opens the zip entry at once, so all output goes to it until close().
     * ZipOutputStream.putNextEntry closes any entry still active, so writers on the same archive
     * must be used one after another.
     */
    public OOXMLStreamWriter(ZipOutputStream zipOut, String name) throws IOException {
        _zipEntry = new ZipEntry(name);
        _buffer = new byte[8192];
        _zipOut = zipOut;
        _bufferPos = 0;
        _zipOut.putNextEntry(_zipEntry);

        _utf8 = Charset.forName("UTF-8");
        _charBuffer = CharBuffer.allocate(1024);

        _namespacesStack = new Stack<HashMap<String, byte[]>>();
    }

    /**
     * Writes a complete empty element: default prefix w and name b give <w:b/>. xmlObj is copied
     * as raw bytes.
     */
    public void addTag(byte[] xmlObj) throws IOException {
        this.writeASCII('<');
        this.writeDefaultShortcut();

        this.write(xmlObj);

        this.writeASCII('/');
        this.writeASCII('>');
    }

    /**
     * If a high surrogate would take the last free slot, the buffer is flushed first, so the
     * surrogate pair is encoded in one call and not split across two. A full buffer of 1024 chars
     * is flushed right after the put.
     */
    protected void appendChar(char aChar) throws IOException {
        if (Character.isHighSurrogate(aChar) && _charBuffer.remaining() == 1) {
            flushCharBuffer();
        }
        _charBuffer.put(aChar);
        if (_charBuffer.position() == _charBuffer.limit()) {
            flushCharBuffer();
        }
    }

    /**
     * Sends the remaining buffered bytes before closing the entry; the ZipOutputStream itself
     * stays open for further entries.
     */
    public void close() throws IOException {
        flush();
        _zipOut.closeEntry();
    }

    /**
     *  Restore saved data from a file.
     * 
     * @param codedData
     *            File containing the data.
     * @param start
     *            Starting point.
     * @param size
     *            End position of the data.
     * @throws IOException
     */
    public void dumpSavedData(RandomAccessFile codedData, int start, int size) throws IOException {
        // start and size are both absolute file offsets, and reading stops once the pointer
        // reaches size. Each record begins with one flag byte that selects how the following
        // fields are read.
        codedData.seek(start);

        while (codedData.getFilePointer() < size) {
            if (codedData.getFilePointer() >= size)
                break;

            byte flags = (byte) (0xFF & codedData.read());

            // Tag and attribute names are written as stored, through getBytes with the platform
            // default charset, unescaped and without the default prefix.
            if (flags == ISaver.START_TAG) // open xml tag
            {
                String name = codedData.readUTF();

                writeASCII('<');
                write(name.getBytes());

                // get attributes..

                int attCount = codedData.readInt();
                // Each attribute value arrives as a run of UTF chunks, each flagged ATT_VALUE. The
                // first other flag byte ends the run and is consumed. Chunks are escaped by
                // write(CharSequence).
                for (int i = 0; i < attCount; i++) {
                    writeASCII(' ');
                    String str = codedData.readUTF();
                    write(str.getBytes());
                    writeASCII('=');
                    writeASCII('\"');

                    byte attFlag = (byte) (0xFF & codedData.read());
                    while (attFlag == ISaver.ATT_VALUE) {
                        str = codedData.readUTF();
                        write(str);
                        attFlag = (byte) (0xFF & codedData.read());
                    }

                    writeASCII('\"');
                }
                writeASCII('>');
            }

            if (flags == ISaver.END_TAG) // close xml tag
            {
                String name = codedData.readUTF();

                writeASCII('<');
                writeASCII('/');
                write(name.getBytes());
                writeASCII('>');
            }

            // Text goes through write(CharSequence), so it is escaped the same way as attribute
            // values.
            if (flags == ISaver.TEXT) // text
            {
                String str = codedData.readUTF();
                write(str);
            }
        }

    }

    /**
     * Replace notes id and restore saved data from a file
     * 
     * @param codedData
     *            File containing the data.
     * @param start
     *            Starting point.
     * @param size
     *            End position of the data.
     * @throws IOException
     */
    public void dumpSavedData(RandomAccessFile codedData, int start, int size, IDataReplacer replacer) throws IOException {
        // once a note id of -1 is seen, this and all following note ids are shifted by one
        boolean isReplacementAtt = false, isFirst = false;
        // Reads the same record format as the method above but writes nothing itself. Each record
        // becomes a callback on replacer, which writes through this stream.
        codedData.seek(start);
        while (codedData.getFilePointer() < size) {
            byte flags = (byte) (0xFF & codedData.read());

            if (flags == ISaver.START_TAG) // open xml tag
            {
                String tagName = codedData.readUTF();

                int attCount = codedData.readInt();
                SavedAttributes[] attributes = new SavedAttributes[attCount];

                for (int i = 0; i < attCount; i++) {
                    attributes[i] = new SavedAttributes();
                    attributes[i]._name = codedData.readUTF();
                    attributes[i]._value = "";

                    // Only w:id on w:footnote or w:endnote is renumbered. Example: ids -1, 0, 1 in
                    // that order come out as 0, 1, 2, because the -1 sets isFirst and is itself
                    // shifted; ids before the first -1 stay unchanged. isFirst is never reset
                    // within a call. Integer.valueOf throws NumberFormatException on a non-numeric
                    // id.
                    isReplacementAtt = (tagName.equals("w:footnote") || tagName.equals("w:endnote")) && attributes[i]._name.equals("w:id");

                    byte attFlag = (byte) (0xFF & codedData.read());

                    while (attFlag == ISaver.ATT_VALUE) {
                        String str = codedData.readUTF();
                        attributes[i]._value += str;

                        if (isReplacementAtt && attributes[i]._value.equals("-1"))
                            isFirst = true;

                        if (isReplacementAtt && isFirst)
                            attributes[i]._value = String.valueOf(Integer.valueOf(attributes[i]._value) + 1);

                        attFlag = (byte) (0xFF & codedData.read());
                    }

                    // The assert runs only when assertions are enabled; otherwise any terminating
                    // flag is accepted.
                    assert (attFlag == ISaver.END_ATT_VALUE);
                }

                replacer.startTag(this, tagName, attributes);
            }

            if (flags == ISaver.END_TAG) // close xml tag
            {
                String name = codedData.readUTF();
                replacer.endTag(this, name);
            }

            if (flags == ISaver.TEXT) // text
            {
                String str = codedData.readUTF();
                replacer.text(this, str);
            }
        }
    }

    /**
     * Closes a start tag begun with startAttributedTag, leaving the element open for content and a
     * later endTag.
     */
    public void endAttributedStartTag() throws IOException {
        this.writeASCII('>');
    }

    /**
     * Closes a start tag as an empty element, so no endTag follows.
     */
    public void endAttributesOnlyTag() throws IOException {
        this.writeASCII('/');
        this.writeASCII('>');
    }

    /**
     * The prefix is read again from _defaultNamespace, so the default namespace must match the one
     * used when the tag was opened.
     */
    public void endTag(byte[] tagName) throws IOException {
        this.writeASCII('<');
        this.writeASCII('/');
        this.writeDefaultShortcut();
        this.write(tagName);
        this.writeASCII('>');
    }

    /**
     * Does nothing when the buffer is empty; it does not flush the ZipOutputStream itself.
     */
    protected void flush() throws IOException {
        if (_bufferPos <= 0) {
            return;
        }
        _zipOut.write(_buffer, 0, _bufferPos);
        _bufferPos = 0;
    }

    /**
     * flip switches the CharBuffer from filling to reading, so encode sees exactly the chars put.
     * The encoded ByteBuffer starts at position 0, so its limit equals its byte count; clear then
     * readies the CharBuffer for more chars.
     */
    protected void flushCharBuffer() throws IOException {
        _charBuffer.flip();
        if (_charBuffer.limit() > 0) {
            ByteBuffer bb = _utf8.encode(_charBuffer);
            write(bb.array(), bb.position(), bb.limit());
        }
        _charBuffer.clear();
    }

    /**
     * Stack's iterator runs from the first pushed map upward, so the earliest scope that binds the
     * namespace supplies the prefix. Returns null when no pushed map holds it.
     */
    public byte[] getNamespaceShortcut(String namespace) {
        byte[] res = null;

        Iterator<HashMap<String, byte[]>> iterator = _namespacesStack.iterator();

        while (iterator.hasNext()) {
            HashMap<String, byte[]> table = iterator.next();
            res = table.get(namespace);
            if(res!=null)
            {
                break;
            }
        }

        return res;
    }

    /**
     * Drops the map pushed by the latest writeNamespaces and throws EmptyStackException when none
     * is left. A null list pushes nothing, so such a call must not be paired with a pop.
     */
    public void popNamespaces() {
        _namespacesStack.pop();
    }

    /**
     * Returns the previous default so the caller can restore it later; null turns the prefix off.
     */
    public XMLNamespace setDefaultNamespace(XMLNamespace aNamespace) {
        XMLNamespace oldValue = _defaultNamespace;
        _defaultNamespace = aNamespace;
        return (oldValue);
    }

    public void startAttributedTag(byte[] tagName) throws IOException {
        this.writeASCII('<');
        this.writeDefaultShortcut();

        this.write(tagName);
    }

    /**
     * Uses the given prefix instead of the default one; a null or empty prefix writes the bare tag
     * name. Attributes and an end method must follow.
     */
    public void startAttributedTag(byte[] nsShortcut, byte[] tagName) throws IOException {
        this.writeASCII('<');

        if ((nsShortcut != null) && (nsShortcut.length != 0)) {
            this.write(nsShortcut);
            this.write(OOXMLStrings.COLON);
        }

        this.write(tagName);
    }

    /**
     * Writes a finished start tag with one escaped attribute, both names taking the default
     * prefix; content and endTag must follow.
     */
    public void startSingleAttributeTag(byte[] tagName, byte[] attName, String attValue)
            throws IOException {
        writeASCII('<');
        writeDefaultShortcut();
        write(tagName);
        writeASCII(' ');
        writeDefaultShortcut();
        write(attName);
        writeASCII('=');
        writeASCII('\"');
        write(attValue);
        writeASCII('\"');
        writeASCII('>');
    }

    /**
     * Same output as the String overload, but the value bytes are copied unescaped.
     */
    public void startSingleAttributeTag(byte[] tagName, byte[] attName, byte[] attValue)
            throws IOException {
        writeASCII('<');
        writeDefaultShortcut();
        write(tagName);
        writeASCII(' ');
        writeDefaultShortcut();
        write(attName);
        writeASCII('=');
        writeASCII('\"');
        write(attValue);
        writeASCII('\"');
        writeASCII('>');
    }

    public void startTag(byte[] tagName) throws IOException {
        this.writeASCII('<');
        this.writeDefaultShortcut();
        this.write(tagName);
        this.writeASCII('>');
    }

    /**
     * Append escaped text to data.
     * 
     * @param charSequence
     *            Text to append
     */
    public void write(CharSequence charSequence) throws IOException {
        write(charSequence, 0, charSequence.length());
    }

    /**
     * start is inclusive and end exclusive. The five XML special characters are replaced by
     * entities, so "a<b" is written as "a&lt;b".
     */
    public void write(CharSequence charSequence, int start, int end) throws IOException {
        // Discards any chars left in _charBuffer; each call fills it only here and ends with
        // flushCharBuffer.
        _charBuffer.clear();

        // Escaping turns one char into up to six, so appendChar may flush the CharBuffer several
        // times in one call.
        for (int i = start; i < end; ++i) {
            char c = charSequence.charAt(i);

            switch (c) {

            case '\"':
                appendChar('&');
                appendChar('q');
                appendChar('u');
                appendChar('o');
                appendChar('t');
                appendChar(';');
                break;

            case '\'':
                appendChar('&');
                appendChar('a');
                appendChar('p');
                appendChar('o');
                appendChar('s');
                appendChar(';');
                break;

            case '<':
                appendChar('&');
                appendChar('l');
                appendChar('t');
                appendChar(';');
                break;

            case '>':
                appendChar('&');
                appendChar('g');
                appendChar('t');
                appendChar(';');
                break;

            case '&':
                appendChar('&');
                appendChar('a');
                appendChar('m');
                appendChar('p');
                appendChar(';');
                break;

            default:
                appendChar(c);
                break;
            }
        }

        flushCharBuffer();
    }

    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    /**
     * Copies in pieces no larger than the free space in _buffer and sends the buffer each time it
     * fills. Example: 10000 bytes into an empty buffer send 8192 and leave 1808 pending.
     */
    public void write(byte[] inBuffer, int start, int byteCount) throws IOException {
        int bCount = byteCount;
        int inPos = start;
        while (bCount > 0) {
            int available = Math.min(bCount, _buffer.length - _bufferPos);
            System.arraycopy(inBuffer, inPos, _buffer, _bufferPos, available);
            bCount -= available;
            _bufferPos += available;
            inPos += available;
            if (_bufferPos == _buffer.length) {
                _zipOut.write(_buffer);
                _bufferPos = 0;
            }
        }
    }

    /**
     * Used to write ASCII characters to the stream.
     * 
     * @param c
     *            Character to write to data. If the character's value is greater than 0x7F, an
     *            AssertionError is thrown.
     */
    public void writeASCII(char c) throws IOException {
        // Bypasses the CharBuffer and UTF-8 encoding. A full buffer is sent and replaced by a new
        // 8192-byte array.
        if (c <= 127) {
            _buffer[_bufferPos] = (byte) (c & 0xFF);
            _bufferPos++;
            if (_bufferPos == _buffer.length) {
                _zipOut.write(_buffer);
                _buffer = new byte[8192];
                _bufferPos = 0;
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Escapes the value, unlike the byte[] overload below, which copies value bytes as given.
     */
    public void writeAttribute(byte[] attName, String attValue) throws IOException {
        this.writeASCII(' ');
        this.writeDefaultShortcut();
        this.write(attName);
        this.writeASCII('=');
        this.writeASCII('\"');
        this.write(attValue);
        this.writeASCII('\"');
    }

    public void writeAttribute(byte[] attName, byte[] attValue) throws IOException {
        this.writeASCII(' ');
        this.writeDefaultShortcut();
        this.write(attName);
        this.writeASCII('=');
        this.writeASCII('\"');
        this.write(attValue);
        this.writeASCII('\"');
    }

    /**
     * Takes the prefix explicitly; a null or empty prefix writes the bare attribute name.
     */
    public void writeAttribute(byte[] attNsShortcut, byte[] attName, byte[] attValue)
            throws IOException {
        this.writeASCII(' ');

        if ((attNsShortcut != null) && (attNsShortcut.length != 0)) {
            write(attNsShortcut);
            write(OOXMLStrings.COLON);
        }
        this.write(attName);
        this.writeASCII('=');
        this.writeASCII('\"');
        this.write(attValue);
        this.writeASCII('\"');
    }

    /**
     * Writes the ON or OFF bytes from OOXMLStrings as the value.
     */
    public void writeBooleanAttribute(byte[] attName, boolean attValue) throws IOException {
        writeASCII(' ');
        writeDefaultShortcut();
        write(attName);
        writeASCII('=');
        writeASCII('\"');
        if (attValue) {
            write(OOXMLStrings.ON);
        } else {
            write(OOXMLStrings.OFF);
        }
        writeASCII('\"');
    }

    /**
     * Writes a whole empty element whose VAL attribute is ON or OFF; the tag and attribute names
     * both take the default prefix.
     */
    public void writeBooleanValue(byte[] tagName, boolean b) throws IOException {
        writeASCII('<');
        writeDefaultShortcut();
        write(tagName);
        writeASCII(' ');
        writeDefaultShortcut();
        write(OOXMLStrings.VAL);
        writeASCII('=');
        writeASCII('\"');
        if (b) {
            write(OOXMLStrings.ON);
        } else {
            write(OOXMLStrings.OFF);
        }
        writeASCII('\"');
        writeASCII('/');
        writeASCII('>');
    }

    /**
     * When defaultValue is true, the value is left empty, giving VAL="", and b is ignored.
     */
    public void writeBooleanValue(byte[] xmlShortcut, boolean b, boolean defaultValue)
            throws IOException {
        writeASCII('<');
        writeDefaultShortcut();
        write(xmlShortcut);
        writeASCII(' ');
        writeDefaultShortcut();
        write(OOXMLStrings.VAL);
        writeASCII('=');
        writeASCII('\"');
        if (defaultValue) {
            // nothing
        } else {
            if (b) {
                write(OOXMLStrings.ON);
            } else {
                write(OOXMLStrings.OFF);
            }
        }
        writeASCII('\"');
        writeASCII('/');
        writeASCII('>');
    }

    /**
     * Writes nothing when there is no default namespace or its prefix is null or empty, so names
     * are then unqualified.
     */
    public void writeDefaultShortcut() throws IOException {
        if ((_defaultNamespace != null) && (_defaultNamespace._nsShortcut != null)) {
            if (_defaultNamespace._nsShortcut.length != 0) {
                write(_defaultNamespace._nsShortcut);
                this.write(OOXMLStrings.COLON);
            }
        }
    }

    /**
     * Formats the int in decimal, so -5 becomes "-5".
     */
    public void writeIntAttribute(byte[] attName, int value) throws IOException {
        this.writeASCII(' ');
        this.writeDefaultShortcut();
        this.write(attName);
        this.writeASCII('=');
        this.writeASCII('\"');
        this.write(((Integer) value).toString().getBytes());
        this.writeASCII('\"');
    }

    /**
     * Writes a whole empty element with one int attribute: xmlShortcut sz, attName val, value 24
     * and default prefix w give <w:sz w:val="24"/>.
     */
    public void writeIntAttribute(byte[] xmlShortcut, byte[] attName, int value) throws IOException {
        writeASCII('<');
        writeDefaultShortcut();
        write(xmlShortcut);

        writeASCII(' ');
        writeDefaultShortcut();
        this.write(attName);
        this.writeASCII('=');
        this.writeASCII('\"');

        this.write(((Integer) value).toString().getBytes());
        this.writeASCII('\"');
        writeASCII('/');
        writeASCII('>');
    }

    public void writeIntValue(byte[] xmlShortcut, int value) throws IOException {
        this.writeIntAttribute(xmlShortcut, OOXMLStrings.VAL, value);
    }

    /**
     * Pushes a new prefix map even for an empty list, so each non-null call needs one
     * popNamespaces. A repeated name replaces the earlier prefix in the map, yet both declarations
     * are written. An empty prefix yields a plain xmlns declaration.
     */
    public void writeNamespaces(LinkedList<XMLNamespace> namespaces) throws IOException {
        if (namespaces != null) {
        	HashMap<String, byte[]> tagNs = new HashMap<String, byte[]>();
        	_namespacesStack.push(tagNs);
        	
        	
            Iterator<XMLNamespace> iterator = namespaces.iterator();

            while (iterator.hasNext()) {
                XMLNamespace aNamespace = iterator.next();
                tagNs.put(new String(aNamespace._name), aNamespace._nsShortcut);
                
                this.writeASCII(' ');
                this.write(OOXMLStrings.XMLNS);
                if ((aNamespace._nsShortcut != null) && (aNamespace._nsShortcut.length > 0)) {
                    this.write(OOXMLStrings.COLON);
                    this.write(aNamespace._nsShortcut);
                }
                this.writeASCII('=');
                this.writeASCII('\"');
                this.write(aNamespace._name);
                this.writeASCII('\"');
            }
        }
    }

    /**
     * Writes one Relationship element whose tag has no prefix, while each attribute takes the
     * default prefix if one is set. Type and Target are escaped. Id and TargetMode are copied as
     * bytes, and TargetMode is left out when null or empty.
     */
    public void writeRelation(XMLRelationship xmlRelationship) throws IOException {
        this.writeASCII('<');

        this.write(OOXMLStrings.XMLB_Relationship);

        this.writeAttribute(OOXMLStrings.XMLB_Id, xmlRelationship._Id.getBytes());
        this.writeTextAttribute(OOXMLStrings.XMLB_Type, xmlRelationship._Type.getFullString());
        this.writeTextAttribute(OOXMLStrings.XMLB_Target, xmlRelationship._Target);

        if ((xmlRelationship._TargetMode != null) && (xmlRelationship._TargetMode.length() != 0))
            this.writeAttribute(OOXMLStrings.XMLB_TargetMode, xmlRelationship._TargetMode
                    .getBytes());

        this.writeASCII('/');
        this.writeASCII('>');
    }

    /**
     * Escapes the String value; the byte[] overload below copies value bytes unescaped.
     */
    public void writeStringValue(byte[] xmlObj, String value) throws IOException {
        writeASCII('<');
        writeDefaultShortcut();
        write(xmlObj);
        writeASCII(' ');
        writeDefaultShortcut();
        write(OOXMLStrings.VAL);
        writeASCII('=');
        writeASCII('\"');
        write(value);
        writeASCII('\"');
        writeASCII('/');
        writeASCII('>');
    }

    public void writeStringValue(byte[] xmlObj, byte[] value) throws IOException {
        writeASCII('<');
        writeDefaultShortcut();
        write(xmlObj);
        writeASCII(' ');
        writeDefaultShortcut();
        write(OOXMLStrings.VAL);
        writeASCII('=');
        writeASCII('\"');
        write(value);
        writeASCII('\"');
        writeASCII('/');
        writeASCII('>');
    }

    /**
     * Gives the same output as writeAttribute(byte[], String).
     */
    public void writeTextAttribute(byte[] attName, String attValue) throws IOException {
        this.writeASCII(' ');
        this.writeDefaultShortcut();
        this.write(attName);
        this.writeASCII('=');
        this.writeASCII('\"');
        this.write(attValue);
        this.writeASCII('\"');
    }

    /**
     * Receives each decoded record from the replacer form of dumpSavedData in file order, and does
     * all writing to the stream it is given.
     */
    public interface IDataReplacer {
        /**
         *  Open xml tag event.
         *
         * @param stream
         * @param tag Tag identifier
         * @param attributes Tag attributes list
         */
        void startTag(OOXMLStreamWriter stream, String tag, SavedAttributes[] attributes) throws IOException;
        /**
         * Close xml tag event.
         *
         * @param stream
         * @param tag
         */
        void endTag(OOXMLStreamWriter stream, String tag) throws IOException;

        /**
         * Text event
         *
         * @param stream
         * @param text
         */
        void text(OOXMLStreamWriter stream, String text) throws IOException;
    }

    /**
     * One stored attribute: its name and its value, with all chunks joined and, for footnote or
     * endnote ids, possibly renumbered.
     */
    public static class SavedAttributes {
        public String _name;
        public String _value;
    }

}
