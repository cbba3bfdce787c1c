package com.lanrobex.office.drawing.oliveart.type;

import com.lanrobex.office.drawing.util.LittleEndian;

/**
 * Adjust-handle record. The fah* constants are independent bits within the masks word, and the
 * other eight fields hold the handle's position and range values.
 */
public class OliveArtADJH {
	
	/**
	 * This bit controls interpretation of the x position of the first adjustable value of a connection point. It is
	 *only used for connection points coming from the connection-site list. If the bit is 0, the x value is taken as
	 *a fixed distance from the left edge of the shape; if the bit is 1, it is taken as a fixed distance from the right
	 * edge.
	 */
	public static final int fahInverseX = 0x1;
	
	/**
	 * This bit controls interpretation of the y position of the first adjustable value of a connection point. It is
	 * only used for connection points coming from the connection-site list. If the bit is 0, the y value is taken as a
	 * fixed distance from the top edge of the shape; if the bit is 1, it is taken as a fixed distance from the bottom
	 *edge.
	 */
	public static final int fahInverseY = 0x2;
    
	/**
     * This bit indicates that the positions of the two adjustable values of a connection point should be exchanged
     * before they are interpreted, as a patch for a deficient geometry definition.
     */
    public static final int fahSwitchPosition = 0x4;
    
    /**
     * This bit indicates that the two adjustable values of a connection point should be interpreted as polar, real-length
     * coordinates. The first value is then understood as an angle, expressed in degrees, counterclockwise from
     * the positive x axis, and the second as a length. The angle is like a geometry angle (not subject to rotation of the
     * shape), but the length is like an x or y length and is proportional to the normalized shape width for all angles.
     * Also, for connection points from the adjust-handle list, unlike other uses of adjustments, the length will not be
     * scaled down as the shape is scaled down. Therefore, if the first value is 0, the resulting y value will always be
     * the same, no matter how large the shape gets.
     * */
    public static final int fahPolar = 0x8;
    
    
	/**
	 * This bit indicates that an adjustable or a connection-point coordinate is one whose legal range of values is
	 *bounded by other coordinates. It is used to indicate that a dependent range must be recalculated because a
	 *bound has changed.
	 */
	public static final int fahMap = 0x10;
	
	/**
	 * This bit indicates that a coordinate pair, adjustable-value pair, or an adjustable value is one whose values are
	 * being restricted by the listed minimum and maximum values. It is used to indicate that the actual value must be
     * changed because it exceed an absolute minimum or maximum.
	 */
	public static final int fahPin = 0x20;
	
	/**
	 * This bit indicates that the minimum legal value of the x-coordinate of the adjustable-value pair is given. It is
	 *valid only for geometry-based handles.
	 */
	public static final int fahxMin = 0x80;
	
	/**
	 * This bit indicates that the maximum legal value of the x-coordinate of the adjustable-value pair is given. It is
	 *valid only for geometry-based handles.
	 */
	public static final int fahxMax = 0x100;
	
	/**
	 * This bit indicates that the minimum legal value of the y-coordinate of the adjustable-value pair is given. It is
	 *valid only for geometry-based handles.
	 */
	public static final int fahyMin = 0x200;
	
	/**
	 * This bit indicates that the maximum legal value of the y-coordinate of the adjustable-value pair is given. It is
	 * valid only for geometry-based handles.
	 */
	public static final int fahyMax = 0x400;
	
    /**
     * This bit indicates that both adjustable values in a pair should be handled together as a single range for
     * purposes of comparing with previous adjustable values in layout processing. It is used for certain linear
     * handles.
     */
	public static final int fahxRange = 0x800;
	
	/**
	 * This bit indicates that, when the handle is dragged past the pole, the radius (r) should be increased to include
	 *the pole.
	 */
	public static final int fahyRange = 0x1000;
    
	/**
     * This bit indicates that, when the handle is dragged past the pole, the angle (t) should be set to the angle from
     * the center of the pole to the intersection of the line from the center of the shape and angle t.
     */
    public static final int fahPolarPin = 0x2000;
	
	/**
	 * Bit set tested by the fah* constants. Bits outside those constants are kept as read and left
	 * alone by setFlag.
	 */
	private int m_masks;
	private int m_apX;
	private int m_apY;
	private int m_xRange;
	private int m_yRange;
	private int m_xMin;
	private int m_xMax;
	private int m_yMin;
	private int m_yMax;
	
	/**
	 * Needs at least 36 bytes: nine little-endian ints at offsets 0, 4, 8 and so on up to 32. A
	 * shorter array makes LittleEndian.getInt read past the end. The array is only read here and
	 * is not kept.
	 */
	public OliveArtADJH(byte[] adjhData) {
		this.m_masks = LittleEndian.getInt(adjhData, 0);
		this.m_apX = LittleEndian.getInt(adjhData, 4);
		this.m_apY = LittleEndian.getInt(adjhData, 8);
		this.m_xRange = LittleEndian.getInt(adjhData, 12);
		this.m_yRange = LittleEndian.getInt(adjhData, 16);
		this.m_xMin = LittleEndian.getInt(adjhData, 20);
		this.m_xMax = LittleEndian.getInt(adjhData, 24);
		this.m_yMin = LittleEndian.getInt(adjhData, 28);
		this.m_yMax = LittleEndian.getInt(adjhData, 32);
	}

	public int getMasks() {
		return m_masks;
	}

	public void setMasks(int masks) {
		this.m_masks = masks;
	}

	/**
	 * <code>fahInverseX</code>
	 */
	public boolean isAhInverseX() {
		return this.getFlag(fahInverseX);
	}
	
	/**
     * <code>fahInverseY</code>
     */
    public boolean isAhInverseY() {
        return this.getFlag(fahInverseY);
    }
    
    /**
     * <code>fahSwitchPosition</code>
     */
    public boolean isAhSwitchPosition() {
        return this.getFlag(fahSwitchPosition);
    }
    
    /**
     * <code>fahPolar</code>
     */
    public boolean isAhPolar() {
        return this.getFlag(fahPolar);
    }
	
	/**
     * <code>fahMap</code>
     */
    public boolean isAhMap() {
        return this.getFlag(fahMap);
    }
    
    /**
     * <code>fahPin</code>
     */
    public boolean isAhPin() {
        return this.getFlag(fahPin);
    }
	
	/**
     * <code>fahxMin</code>
     */
    public boolean isAhxMin() {
        return this.getFlag(fahxMin);
    }
    
    /**
     * <code>fahxMax</code>
     */
    public boolean isAhxMax() {
        return this.getFlag(fahxMax);
    }
    
    /**
     * <code>fahyMin</code>
     */
    public boolean isAhyMin() {
        return this.getFlag(fahyMin);
    }
    
    /**
     * <code>fahyMax</code>
     */
    public boolean isAhyMax() {
        return this.getFlag(fahyMax);
    }
	
	/**
     * <code>fahxRange</code>
     */
    public boolean isAhxRange() {
        return this.getFlag(fahxRange);
    }
	
	/**
     * <code>fahPolarPin</code>
     */
    public boolean isAhPolarPin() {
        return this.getFlag(fahPolarPin);
    }
	
	/**
	 * True when any bit of the flag is set. If two constants are ORed together, one bit alone is
	 * enough for true.
	 */
	public boolean getFlag(int flag) {
		if ((this.getMasks() & flag) != 0) return true;
		return false;
	}
	
	/**
	 * Changes only the given bits and leaves every other bit in the masks word as it was. With an
	 * ORed flag, all of its bits are set or cleared together.
	 */
	public void setFlag(int flag, boolean value) {
		int masks = this.getMasks();
		if (value == true) {
			masks |= flag;
		} else {
			masks &= ~flag;
		}
		this.setMasks(masks);
	}

	public int getApX() {
		return m_apX;
	}

	public void setApX(int apX) {
		this.m_apX = apX;
	}

	public int getApY() {
		return m_apY;
	}

	public void setApY(int apY) {
		this.m_apY = apY;
	}

	public int getXRange() {
		return m_xRange;
	}

	public void setXRange(int range) {
		this.m_xRange = range;
	}

	public int getYRange() {
		return m_yRange;
	}

	public void setYRange(int range) {
		this.m_yRange = range;
	}

	public int getXMin() {
		return m_xMin;
	}

	public void setXMin(int min) {
		this.m_xMin = min;
	}

	public int getXMax() {
		return m_xMax;
	}

	public void setXMax(int max) {
		this.m_xMax = max;
	}

	public int getYMin() {
		return m_yMin;
	}

	public void setYMin(int min) {
		this.m_yMin = min;
	}

	public int getYMax() {
		return m_yMax;
	}

	public void setYMax(int max) {
		this.m_yMax = max;
	}
}
