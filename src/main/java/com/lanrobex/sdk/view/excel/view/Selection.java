package com.lanrobex.sdk.view.excel.view;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

/**
 * This class holds the selection for a particular sheet view

 */
public class Selection implements Cloneable, Serializable {


    // region Constants

    private static final long serialVersionUID = 1L;

    // endregion

    public boolean bColSelected;

    /**
     * bRowSelected marks whole rows (left 0, right Integer.MAX_VALUE), bColSelected whole columns;
     * both set means everything is selected.
     */
    public boolean bRowSelected;

    public int bottom;
    public int left;
    public int right;

    /**
     * The active cell within the selected area.
     */
    public int selCol;
    public int selRow;

    public int top;

    // region Constructors

    public Selection() {
        this.bColSelected = false;
        this.bRowSelected = false;
        this.top = 0;
        this.left = 0;
        this.right = 0;
        this.bottom = 0;
        this.selCol = 0;
        this.selRow = 0;
    }

    // endregion

    /**
     * Check whether the given cell or cell area should be highlighted.
     *
     * @param column
     *            The column of the cell
     * @param row
     *            The row of the cell
     * @return A boolean value
     */
    public boolean isCellSelected(int column, int row) {
        return column >= left && column <= right && row >= top && row <= bottom;
    }

    public boolean isHeaderSelectedCol(int col) {
        return col >= left && col <= right;
    }

    public boolean isHeaderSelectedRow(int row) {
        return row <= bottom && row >= top;
    }

    /**
     * Check whether this selection intersects with a cell range
     *
     * @param range
     *            The cell range
     * @return A boolean value
     */
    public boolean isVisible(TableRange range) {
        // A null range never intersects. A selection that is not a column selection is tested on
        // rows only, a column selection on columns only, and a full selection always intersects.
        if (range != null) {
            if (!bColSelected) {
                if (range.firstRow > bottom) {
                    return false;
                }

                if (range.lastRow < top) {
                    return false;
                }
            } else if (!bRowSelected) {
                if (range.firstColumn > right) {
                    return false;
                }

                if (range.lastColumn < left) {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }

        return true;
    }


    public void set(int rowIndex, int columnIndex) {
        // -1 for an index means the whole line: a row alone selects that row, a column alone that
        // column, and both -1 select all.
        if (rowIndex != -1)
            if (columnIndex != -1) {
                this.top = rowIndex;
                this.bottom = rowIndex;
                this.left = columnIndex;
                this.right = columnIndex;
                this.bRowSelected = false;
                this.bColSelected = false;
            } else {
                setRowSelected(rowIndex);
            }
        else if (columnIndex != -1)
            setColSelected(columnIndex);
        else
            selectAll();
        // Set after the branches, these replace the values chosen by setRowSelected,
        // setColSelected or selectAll, so they may end up -1.
        this.selRow = rowIndex;
        this.selCol = columnIndex;
    }


    public void set(int top, int left, int bottom, int right,
                    int selRow, int selCol) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        // -1 for either column bound widens the selection to all columns; the same holds for rows
        // below.
        if ((this.left == -1) || (this.right == -1)) {
            this.left = 0;
            this.right = Integer.MAX_VALUE;
        }
        if ((this.top == -1) || (this.bottom == -1)) {
            this.top = 0;
            this.bottom = Integer.MAX_VALUE;
        }
        this.selRow = selRow;
        this.selCol = selCol;
        this.bRowSelected = (this.right == Integer.MAX_VALUE);
        this.bColSelected = (this.bottom == Integer.MAX_VALUE);
    }

    public void setColSelected(int col) {
        bColSelected = true;
        bRowSelected = false;
        left = col;
        right = col;
        top = 0;
        bottom = Integer.MAX_VALUE;
        selRow = 0;
        selCol = col;
    }

    public void setColSelected(int col1, int col2, int activeCol) {
        bColSelected = true;
        bRowSelected = false;
        top = 0;
        left = col1;
        right = col2;
        bottom = Integer.MAX_VALUE;
        selCol = activeCol;
    }


    public void setRowSelected(int row) {
        this.bRowSelected = true;
        this.bColSelected = false;
        this.top = row;
        this.bottom = row;
        this.left = 0;
        this.right = Integer.MAX_VALUE;
        this.selRow = row;
        this.selCol = 0;
    }

    public void setRowsSelected(int top, int bottom, int activeRow) {
        bRowSelected = true;
        bColSelected = false;
        this.top = top;
        this.bottom = bottom;
        left = 0;
        right = Integer.MAX_VALUE;
        selRow = activeRow;
        selCol = 0;
    }

    /**
     * Clone the object.
     *
     * @return The cloned object
     */
    @Override
    public Object clone() {
        // Built with new rather than super.clone(), so no CloneNotSupportedException can occur;
        // all fields are primitives, so the copy is complete.
        Selection select = new Selection();
        select.bColSelected = bColSelected;
        select.bRowSelected = bRowSelected;
        select.bottom = bottom;
        select.left = left;
        select.right = right;
        select.selCol = selCol;
        select.selRow = selRow;
        select.top = top;
        return select;
    }

    /**
     * Extend the selection area.
     *
     * @param startRow
     *            The start row
     * @param startCol
     *            The start column
     * @param endRow
     *            The end row
     * @param endCol
     *            The end column
     */
    public void extend(int startRow, int startCol, int endRow, int endCol) {
        // Whole-row and whole-column selections are never extended.
        if (bRowSelected || bColSelected)
            return;

        if (startRow < top) {
            top = startRow;
        }
        if (startCol < left) {
            left = startCol;
        }
        if (endRow > bottom) {
            bottom = endRow;
        }
        if (endCol > right) {
            right = endCol;
        }
    }

    /**
     * Check whether there is only one cell selected or not.Can be either column/row selection or a range
     *
     * @return A boolean value
     */
    public boolean isOneCell() {
        // Row and column selections reach Integer.MAX_VALUE, so they never count as one cell.
        if (left == right && top == bottom)
            return true;
        else
            return false;
    }

    /*
     * Read information of the object
     * @param file The Random access file
     * @throws IOException Throws if IO error occurs
     */

    public void read(RandomAccessFile file) throws IOException {
        // Field order must match write(): six ints, then two booleans.
        top = file.readInt();
        bottom = file.readInt();
        left = file.readInt();
        right = file.readInt();
        selRow = file.readInt();
        selCol = file.readInt();
        bRowSelected = file.readBoolean();
        bColSelected = file.readBoolean();
    }

    public void selectAll() {
        bRowSelected = true;
        bColSelected = true;
        left = 0;
        right = Integer.MAX_VALUE;
        top = 0;
        bottom = Integer.MAX_VALUE;
        selRow = 0;
        selCol = 0;
    }

    /**
     * Write information of the object
     *
     * @param file
     *            The Random access file
     * @throws IOException
     *            Throws if IO error occurs
     */
    public void write(RandomAccessFile file) throws IOException {
        // Layout is six 4-byte ints plus two 1-byte booleans, 26 bytes in all; read() expects the
        // same order.
        file.writeInt(top);
        file.writeInt(bottom);
        file.writeInt(left);
        file.writeInt(right);
        file.writeInt(selRow);
        file.writeInt(selCol);
        file.writeBoolean(bRowSelected);
        file.writeBoolean(bColSelected);
    }
}
