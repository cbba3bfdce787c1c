/*
 * Lays out the text of a text box or of a table by handing each paragraph to one shared
 * ParagraphLayouter, so list numbering carries from paragraph to paragraph and from cell to cell.
 * The width, measurer and both scale setters must be called first; an unset scale stays 0.0 and
 * makes every scaled table size 0. layoutTable first builds the cell grid with fixed widths and
 * one placeholder line per cell. It then lays out each row's cells and sets the row's height and
 * width.
 */
package com.lanrobex.office.powerpoint.textlayout;

import com.lanrobex.office.powerpoint.text.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.types.ElementPropertiesType;
import com.lanrobex.office.powerpoint.layout.RangeInfo;
import com.lanrobex.office.powerpoint.tablestyle.CellBorders;
import com.lanrobex.office.powerpoint.tablestyle.LevelStyleChain;
import com.lanrobex.office.powerpoint.tablestyle.TableCellStyle;
import com.lanrobex.office.powerpoint.tablestyle.TableRowStyle;
import com.lanrobex.office.powerpoint.tablestyle.TableStyleFlags;
import com.lanrobex.office.powerpoint.text.element.RecordReader;
import com.lanrobex.office.powerpoint.text.element.TableStyleModel;
import com.lanrobex.office.powerpoint.text.element.TextContentCache;
import com.lanrobex.office.powerpoint.view.text.ViewContext;
import com.lanrobex.office.powerpoint.view.layout2.CellIterator;
import com.lanrobex.office.powerpoint.view.layout2.LayoutCursor2;
import com.lanrobex.office.powerpoint.view.layout2.LayoutNode;
import com.lanrobex.office.powerpoint.view.layout2.LineMetrics;
import com.lanrobex.office.powerpoint.view.layout2.TableCell;
import com.lanrobex.office.powerpoint.view.layout2.TableLayout;

public final class TextLayout extends ParagraphLayoutBase {
	private ViewContext measurer;
	private int width;
	private double heightScale;
	private double widthScale;
	/**
	 * Shared across all paragraphs and cells because it keeps the previous bullet for numbering.
	 */
	ParagraphLayouter layouter = new ParagraphLayouter();

	/**
	 * Lays out the paragraphs touching text offsets span_offs to span_lastIndex inclusive.
	 * span_offs is also passed as the container's base offset, so line positions are relative to
	 * it.
	 */
	private void layoutParagraphs(LayoutNode container, ParagraphProperties paragraphProperties, LevelStyleChain textStyles, int span_offs, int span_lastIndex,
			int availableWidth) {
       int index  = span_offs;
       while(index <= span_lastIndex){
       // Starts from the paragraph holding index and advances by that paragraph's length.
       int paragraphIndex = this.getTextAccessor().getElementStart(index, ElementPropertiesType.ParagraphProperties);
       int paragraphLength = this.getTextAccessor().getElementLength(paragraphIndex, ElementPropertiesType.ParagraphProperties);
       this.layouter.layout(container, paragraphProperties, textStyles, this.getTextAccessor(), span_offs, paragraphIndex, paragraphLength, availableWidth,
				this.measurer);
       index += paragraphLength;
       }
	}

	/**
	 * Set scale factor used for x width layout
	 * 
	 * @param scale
	 *            new scale factor
	 */
	public final void setWidthScale(double scale) {
		this.widthScale = scale;
	}

	/**
	 * Define the width used in the process of layout
	 * 
	 * @param width
	 *            the available line width
	 */
	public final void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Define the measurer used to measure text during layout process
	 */
	public final void setMeasurer(ViewContext measurer) {
		this.measurer = measurer;
	}

	/**
	 * Fully layout the text storage content using current text styles, paragraph styles and width
	 */
	public final void layoutAll(LayoutNode container, ParagraphProperties paragraphProperties, LevelStyleChain textStyles) {
		// Covers the whole text store, from 0 to its last character; the text accessor must be a
		// TextContentCache.
		layoutParagraphs(container, paragraphProperties, textStyles, 0, ((TextContentCache) getTextAccessor()).getTextStore().length() - 1, width);
	}

	public final void layoutTable(TableLayout tbl, ParagraphProperties paragraphProperties, LevelStyleChain textStyles, TableStyleFlags tf, CellBorders customStyles) {

		// Total text length of the table; rows and cells are walked as consecutive text ranges
		// within it.
		int count = this.textAccessor.getElementLength(0, ElementPropertiesType.TableProperties);

		boolean mergedTable = false;

		TableCellStyle tst = new TableCellStyle(tf, customStyles);
       
		int i = 0;
		while(i < count){
			// i and y are text offsets: a row covers rowCount characters, and each cell covers the
			// length of its cell element.
			int rowCount = this.textAccessor.getElementLength(i, ElementPropertiesType.TableRowProperties);
			int y = i;
			while(y < i + rowCount){
			   final TableCell tcell = new TableCell();
			   int cellRowCount = this.textAccessor.getElementLength(y, ElementPropertiesType.TableCellProperties);
			   if (!mergedTable) {
				  // Becomes true once any cell has property 503 set, which makes the table apply
				  // merge properties after the grid is built.
				  mergedTable = ((TableStyleModel) this.textAccessor).getProperty(y, ElementPropertiesType.TableCellProperties).get(503) != null;
			   }
                  
			  tst.bind((TableStyleModel) this.textAccessor, y);
			  // Cell width comes from the bound cell style, converted to pixels and scaled by
			  // widthScale.
			  int cellWidth = (int) (measurer.toPixels(tst.getCellWidth()) * this.widthScale);
			  tcell.setFixedWidth(cellWidth);
			  LayoutCursor2 lc = tcell.getLineCursor(0);
			  // A single placeholder line spans the cell's whole text until the cell is laid out
			  // below.
			  LineMetrics lm = new LineMetrics();
			  lm.setLength(cellRowCount);
			  lc.addLine(lm);
			  tbl.addCell(tcell);
			  y+=cellRowCount;
			}
			tbl.removeCell();
			i = y;
		}
		if (mergedTable) {
			tbl.applyMergeProperties((TableStyleModel) this.getTextAccessor());
		}
        
		count = this.textAccessor.getElementLength(0, ElementPropertiesType.TableProperties);
		int maxi = count;
		tbl.getWidth();
		tbl.getHeight();
		
		RangeInfo inf = new RangeInfo();
		RangeInfo inf1 = new RangeInfo();
		TableRowStyle trow = new TableRowStyle();
		// beginRow and row are text offsets, not row numbers, and each pass handles one table row.
		for (int beginRow = 0; beginRow < maxi;) {
            trow.bind((RecordReader) this.textAccessor, beginRow);
            // Row height comes from the row style scaled by heightScale, and it is applied to the
            // row after its cells are laid out.
            int rowHeight = (int) (measurer.toPixels(trow.getRowHeight()) * heightScale);
            tbl.getRowBounds(tbl.iteratorAt(beginRow), inf, inf1);
            // Iteration starts at the cell that inf.first gives for this row.
            CellIterator cellIterator = tbl.listIterator(inf.first);
            cellIterator.currentCell();
            int rowIndex = tbl.getRowIndex(cellIterator);
            int row = beginRow;
            int idx;
            do{
            	int cellIndex = cellIterator.nextIndex();
                TableCell tableCell = (TableCell) cellIterator.currentCell();
            	int mCount = this.textAccessor.getElementLength(row, ElementPropertiesType.TableCellProperties);
                // Cells covered by a merge are not laid out, but their text length still advances
                // row so that offsets stay in step.
                if(!tableCell.isMerged() || tableCell.getMergeStart() == cellIndex){
                TableCellStyle tcells = new TableCellStyle(tf,customStyles);
                tcells.bind((TableStyleModel) this.textAccessor, row);
                tableCell.setLeftMargin((float)(measurer.toPixels(tcells.getCellMarginLeft()) * this.widthScale));
                tableCell.setRightMargin((float)(measurer.toPixels(tcells.getCellMarginRight()) * this.widthScale));
                tableCell.setTopMargin((float)(measurer.toPixels(tcells.getCellMarginTop()) * this.heightScale));
                tableCell.setBottomMargin((float)(measurer.toPixels(tcells.getCellMarginBottom()) * this.heightScale));
                int wWidth =(int) (measurer.toPixels(tcells.getCellWidth()) * this.widthScale);
                // Removes the placeholder line before the real lines are added.
                LayoutCursor2 cursor = tableCell.getLineCursor(0);
                cursor.nextLine();
                cursor.remove();
        		// The cell's text is laid out at the full cell width; margins are stored on the
        		// cell but not subtracted here.
        		this.layoutParagraphs(tableCell,paragraphProperties, textStyles, row, row+mCount - 1,wWidth);
                }
                
            	row += mCount;
                cellIterator.moveToNext();
                // The loop stops at the last cell or at the first cell of another row.
                idx = cellIterator.hasNext() ? tbl.getRowIndex(cellIterator) : -1;
            }while(idx == rowIndex);
		    // Row height and width are updated only after every cell in the row has its lines.
		    tbl.updateRowLength(rowIndex,rowHeight);
		    tbl.updateRowWidth(rowIndex);
			beginRow = row;
		}
	}

	/**
	 * Set scale factor used for y height layout
	 * 
	 * @param scale
	 *            new scale factor
	 */
	public final void setHeightScale(double scale) {
		this.heightScale = scale;
	}
}
