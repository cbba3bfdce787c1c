/*
 * Decodes shape layout from a 4-byte presence mask followed by optional fields, most of them
 * 2-byte shorts. The constructor and readFrom walk the same field order, and readFrom also totals
 * the bytes consumed. The public has* methods test single mask bits, and the getters return
 * decoded values, which stay zero or null when their bit was clear. Some mask bits share one
 * stored field: any of the four low bits yields a single flags short, and any of three shadow bits
 * yields a single ShadowStyle.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.records.color.ColorIndex;
import com.lanrobex.office.powerpoint.core.binary.util.BinaryReader;

public final class ShapeProperties {
    private int presentFlags;
    private short flags;
    private short rotation;
    private short positionX;
    private short positionY;
    private ColorIndex fillStyle;
    private short width;
    private short height;
    private short leftOffset;
    private short topOffset;
    private short anchorX;
    private short anchorY;
    private short scale;
    private GeometryGuides geometryGuides;
    private short zOrder;
    private ShadowStyle shadowStyle;
    private short extraFlags;

    /**
     * Leaves every field at zero or null until readFrom fills them; because the mask is 0, every
     * has* method returns false.
     */
    public ShapeProperties() {
    }

    public ShapeProperties(byte[] data, int offset, int length) {
        int pos = offset;
        // How many bytes follow depends only on which mask bits are set, so the parse is driven by
        // the mask alone.
        this.presentFlags = BinaryReader.readInt(data, offset);
        pos += 4;
        // any of the four low presence bits means a flags word follows
        final boolean hasFlagOne = hasFlag(0x0001);
        final boolean hasFlagTwo = hasFlag(0x0002);
        final boolean hasFlagFour = hasFlag(0x0004);
        final boolean hasFlagEight = hasFlag(0x0008);
        if (hasFlagOne || hasFlagTwo || hasFlagFour || hasFlagEight) {
            flags = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // Rotation is bit 0x80 yet is read right after the flags. The stream order is 0x80, 0x10,
        // 0x40, 0x20, 0x800, 0x1000, 0x2000, 0x4000, 0x100, 0x400, 0x8000, 0x100000, 0x10000, the
        // shadow bits, then 0x200000, and the constructor and readFrom must keep this order
        // identical.
        if (hasRotation()) {
            rotation = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasPositionX()) {
            positionX = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasPositionY()) {
            positionY = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // Bit 0x20 brings 4 raw bytes that are copied out and handed to ColorIndex rather than
        // being read as a number.
        if (hasFlag(0x0020)) {
            byte[] colorIndexBytes = new byte[4];
            System.arraycopy(data, pos, colorIndexBytes, 0,
                    colorIndexBytes.length);
            pos += colorIndexBytes.length;
            fillStyle = new ColorIndex(colorIndexBytes);
        }
        if (hasWidth()) {
            width = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x1000)) {
            height = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x2000)) {
            leftOffset = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x4000)) {
            topOffset = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasAnchorX()) {
            anchorX = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasAnchorY()) {
            anchorY = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasScale()) {
            scale = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // Bit 0x100000 brings a 2-byte count followed by that many pairs of 2-byte type and value.
        // It precedes the z-order field (bit 0x10000) in the stream, and a negative count throws
        // on array allocation.
        if (hasFlag(0x00100000)) {
            short geoEntrySize = BinaryReader.readShort(data, pos);
            pos += 2;
            final ShapeGuide[] guides = new ShapeGuide[geoEntrySize];
            for (int i = 0; i != geoEntrySize; ++i) {
                short type = BinaryReader.readShort(data, pos);
                pos += 2;
                short value = BinaryReader.readShort(data, pos);
                pos += 2;
                guides[i] = new ShapeGuide(type, value);
            }
            geometryGuides = new GeometryGuides(geoEntrySize, guides);
        }
        if (hasZOrder()) {
            zOrder = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // A single 2-byte shadow value is read when any of the three shadow bits is set, not one
        // value per bit.
        final boolean hasShadowOpacity = hasShadowOpacity();
        final boolean hasShadowOffset = hasShadowOffset();
        final boolean hasShadowReference = hasShadowReference();
        if (hasShadowOpacity || hasShadowOffset || hasShadowReference) {
            shadowStyle = new ShadowStyle(BinaryReader.readShort(data, pos));
            pos += 2;
        }
        // This is the last field, so pos is not advanced.
        if (hasExtraFlags()) {
            extraFlags = BinaryReader.readShort(data, pos);
        }
    }

    /**
     * Returns the bytes consumed. For example, mask 0x00110011 (bit 0x1, position X 0x10, z-order
     * 0x10000, and guides 0x100000 with count 1) reads 4 + 2 + 2 + (2 + 4) + 2 = 16.
     */
    public final int readFrom(byte[] data, int offset) {
        int read = 0;
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        pos += 4;
        read += 4;
        // any of the four low presence bits means a flags word follows
        final boolean hasFlagOne = hasFlag(0x0001);
        final boolean hasFlagTwo = hasFlag(0x0002);
        final boolean hasFlagFour = hasFlag(0x0004);
        final boolean hasFlagEight = hasFlag(0x0008);
        if (hasFlagOne || hasFlagTwo || hasFlagFour || hasFlagEight) {
            flags = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasRotation()) {
            rotation = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasPositionX()) {
            positionX = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasPositionY()) {
            positionY = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        // Adds 4 to read for the raw color index bytes, matching the constructor.
        if (hasFlag(0x0020)) {
            byte[] colorIndexBytes = new byte[4];
            System.arraycopy(data, pos, colorIndexBytes, 0,
                    colorIndexBytes.length);
            pos += colorIndexBytes.length;
            read += colorIndexBytes.length;
            fillStyle = new ColorIndex(colorIndexBytes);
        }
        if (hasWidth()) {
            width = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasFlag(0x1000)) {
            height = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasFlag(0x2000)) {
            leftOffset = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasFlag(0x4000)) {
            topOffset = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasAnchorX()) {
            anchorX = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasAnchorY()) {
            anchorY = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasScale()) {
            scale = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasFlag(0x00100000)) {
            short geoEntrySize = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
            // Each guide adds 4 to read (2 for type, 2 for value), on top of the 2-byte count.
            final ShapeGuide[] guides = new ShapeGuide[geoEntrySize];
            for (int i = 0; i != geoEntrySize; ++i) {
                short type = BinaryReader.readShort(data, pos);
                pos += 2;
                read += 2;
                short value = BinaryReader.readShort(data, pos);
                pos += 2;
                read += 2;
                guides[i] = new ShapeGuide(type, value);
            }
            geometryGuides = new GeometryGuides(geoEntrySize, guides);
        }
        if (hasZOrder()) {
            zOrder = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        final boolean hasShadowOpacity = hasShadowOpacity();
        final boolean hasShadowOffset = hasShadowOffset();
        final boolean hasShadowReference = hasShadowReference();
        // Adds 2 once however many shadow bits are set, so all three set still adds only 2.
        if (hasShadowOpacity || hasShadowOffset || hasShadowReference) {
            shadowStyle = new ShadowStyle(BinaryReader.readShort(data, pos));
            pos += 2;
            read += 2;
        }
        // As the final field, only read is advanced, because pos is not used afterwards.
        if (hasExtraFlags()) {
            extraFlags = BinaryReader.readShort(data, pos);
            read += 2;
        }
        return read;
    }

    /**
     * Tests a raw mask bit; bits 0x20, 0x1000, 0x2000, 0x4000 and 0x100000 have no named has*
     * method and are tested through this one.
     */
    public final boolean hasFlag(int flag) {
        return (presentFlags & flag) != 0;
    }

    /**
     * Tests the decoded flags short, not the presence mask, so this and the next three return
     * false whenever no flags short was read and flags stayed 0.
     */
    public final boolean hasFlagOne() {
        return (flags & 0x0001) != 0;
    }

    public final boolean hasFlagTwo() {
        return (flags & 0x0002) != 0;
    }

    public final boolean hasFlagFour() {
        return (flags & 0x0004) != 0;
    }

    public final boolean hasFlagEight() {
        return (flags & 0x0008) != 0;
    }

    public final boolean hasRotation() {
        return hasFlag(0x0080);
    }

    /**
     * Applies the same test the parsers use to decide whether a flags short was present in the
     * stream.
     */
    public final boolean hasAnyLineFlag() {
        return hasFlag(0x0001) || hasFlag(0x0002) || hasFlag(0x0004)
                || hasFlag(0x0008);
    }

    public final boolean hasPositionX() {
        return hasFlag(0x0010);
    }

    public final boolean hasPositionY() {
        return hasFlag(0x0040);
    }

    public final boolean hasWidth() {
        return hasFlag(0x0800);
    }

    public final boolean hasZOrder() {
        return hasFlag(0x00010000);
    }

    public final boolean hasAnchorX() {
        return hasFlag(0x0100);
    }

    public final boolean hasAnchorY() {
        return hasFlag(0x0400);
    }

    public final boolean hasScale() {
        return hasFlag(0x8000);
    }

    public final boolean hasExtraFlags() {
        return hasFlag(0x00200000);
    }

    public final boolean hasShadowOpacity() {
        return hasFlag(0x00020000);
    }

    public final boolean hasShadowOffset() {
        return hasFlag(0x00040000);
    }

    public final boolean hasShadowReference() {
        return hasFlag(0x00080000);
    }

    /**
     * Returns 0 when hasRotation() is false, since the field is only assigned when its bit was
     * set; the other short getters follow the same rule for their bits.
     */
    public final short getRotation() {
        return rotation;
    }

    public final short getPositionX() {
        return positionX;
    }

    public final short getPositionY() {
        return positionY;
    }

    public final short getWidth() {
        return width;
    }

    public final short getHeight() {
        return height;
    }

    public final short getLeftOffset() {
        return leftOffset;
    }

    public final short getTopOffset() {
        return topOffset;
    }

    public final short getAnchorX() {
        return anchorX;
    }

    public final short getAnchorY() {
        return anchorY;
    }

    /**
     * Null unless mask bit 0x100000 was set.
     */
    public final GeometryGuides getGeometryGuides() {
        return geometryGuides;
    }

    public final short getScale() {
        return scale;
    }

    public final short getZOrder() {
        return zOrder;
    }

    /**
     * Null when none of the three shadow mask bits was set.
     */
    public final ShadowStyle getShadowStyle() {
        return shadowStyle;
    }

    /**
     * Returns false when no shadow value was read, and otherwise delegates to ShadowStyle's own
     * bit test; the next two methods follow the same pattern.
     */
    public final boolean hasShadowFlagOne() {
        return shadowStyle != null && shadowStyle.hasFlagOne();
    }

    public final boolean hasShadowFlagTwo() {
        return shadowStyle != null && shadowStyle.hasFlagTwo();
    }

    public final boolean hasShadowFlagFour() {
        return shadowStyle != null && shadowStyle.hasFlagFour();
    }

    /**
     * Zero unless hasExtraFlags() is true.
     */
    public final short getExtraFlags() {
        return extraFlags;
    }
}
