package com.lanrobex.office.powerpoint.cfb;

import com.lanrobex.office.powerpoint.cfb.util.LittleEndian;
import com.lanrobex.office.powerpoint.cfb.util.StringUtil;

/**
 * This class represents the entry of an object store in a Compound File.
 *
 */
public final class DirectoryEntry
{

    protected String name;
    protected int type;
    protected int color;
    // Dir IDs of the left and right siblings
    protected int leftDID;
    protected int rightDID;
    // Dir ID of the root entry below this one
    protected int rootDID;
    /** SID for start of stream container */
    protected int shortStreamContainerSID;
    /** Length of stream container */
    protected int shortStreamContainerSize;
    /** Raw data for this directory entry */
    protected byte[] data;
    /** Whether this object has been modified or not */
    private boolean modified = false;

    /**
     * Constructs a DirectoryEntry from a segment of a directory stream.
     *
     * @param contents the raw bytes of the entry
     */
    DirectoryEntry(final byte[] contents)
    {
        // The stored name length counts bytes of UTF-16 text, so halving gives characters; it is
        // clamped to 0..32 to stay within the 64-byte name field.
        int nameLength = LittleEndian.getShort(contents[64], contents[65]) / 2;
        nameLength = Math.max(0, Math.min(nameLength, 32));
        name = StringUtil.getUnicodeString(contents, nameLength);
        if (name.trim().length() != 0)
        {
            // The stored length includes the terminating null character, so the last character is
            // dropped.
            name = name.substring(0, name.length() - 1);
        }
        else {
            // A blank name ends parsing early, so the other fields stay zero and data stays null.
            return;
        }
        // Type and color are read as signed bytes.
        type = contents[66];
        color = contents[67];
        leftDID = LittleEndian.getInt(contents[68], contents[69], contents[70], contents[71]);
        rightDID = LittleEndian.getInt(contents[72], contents[73], contents[74], contents[75]);
        rootDID = LittleEndian.getInt(contents[76], contents[77], contents[78], contents[79]);
        shortStreamContainerSID = LittleEndian.getInt(contents[116], contents[117], contents[118], contents[119]);
        shortStreamContainerSize = LittleEndian.getInt(contents[120], contents[121], contents[122], contents[123]);
        // The caller's array is kept, not copied, so later changes to it show through data.
        data = contents;
    }


    public DirectoryEntry(){
        // A new entry gets a zeroed 128-byte buffer, one directory slot, and a null name.
        data = new byte[128];
    }

    /**
     * Returns the String representation of this DirectoryEntry
     *
     * @return the name of the object for which this is a directory entry, as well
     *         as other relevant information.
     */

    @Override
	public final String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append("{");
        buffer.append(("name:" + name + ","));
        buffer.append(("type:" + type + ","));
        buffer.append(("color:" + color + ","));
        buffer.append(("leftDID:" + leftDID + ","));
        buffer.append(("rightDID:" + rightDID + ","));
        buffer.append(("rootDID:" + rootDID + ","));
        buffer.append(("shortStreamContainerSID:" + shortStreamContainerSID + ","));
        buffer.append(("shortStreamContainerSize:" + shortStreamContainerSize));
        buffer.append("}");
        return buffer.toString();
    }

    public final void markModified(){
        modified = true;
    }
    public final boolean isModified(){
        return modified;
    }

}
