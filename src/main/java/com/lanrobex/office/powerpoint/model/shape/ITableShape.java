/*
 * Declares table shapes as text shapes that also report an int style value per cell, with bit
 * flags for first and last rows and columns and for banding.
 */
package com.lanrobex.office.powerpoint.model.shape;

public interface ITableShape extends ITextShape {

	public static final int CNF_FirstRow = 0x01;
	public static final int CNF_LastRow = 0x02;
	public static final int CNF_FirstColumn = 0x04;
	public static final int CNF_LastColumn = 0x08;
	public static final int CNF_BandedRows = 0x10;
	public static final int CNF_BandedColumn = 0x20;

	/**
	 * Each corner sets one row bit and one column bit, e.g. SouthEast = 0x02 | 0x08 = 0x0A.
	 */
	public static final int CNF_SouthEast = CNF_LastRow | CNF_LastColumn;
	public static final int CNF_SouthWest = CNF_LastRow | CNF_FirstColumn;
	public static final int CNF_NorthEast = CNF_FirstRow | CNF_LastColumn;
	public static final int CNF_NorthWest = CNF_FirstRow | CNF_FirstColumn;

	int getCNFStyle(int row, int col);
}
