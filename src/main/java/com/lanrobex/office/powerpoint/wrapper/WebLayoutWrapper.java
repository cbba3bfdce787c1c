/*
 * Lays out a text shape's content as boxes for display. Plain text is split into paragraphs that a
 * shared ParagraphWrapper appends to a root box at a given width. Tables are first built as cell
 * boxes and then filled cell by cell, and each row's height and width are recalculated afterwards.
 * Sizes read from the shape's properties are converted to pixels through the GraphicsContext and
 * then multiplied by scaleX or scaleY, so the scale and view-width setters must be called before
 * wrapping.
 */
package com.lanrobex.office.powerpoint.wrapper;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.ITableShape;
import com.lanrobex.office.powerpoint.model.shape.ITextShape;
import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.properties.TableCellProperties;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.getter.ListPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TableCellPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TablePropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TableRowPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TableStyleGetter;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.screenbox.BaseBox;
import com.lanrobex.office.powerpoint.view.screenbox.RowBox;
import com.lanrobex.office.powerpoint.view.screenbox.TableBox;
import com.lanrobex.office.powerpoint.view.screenbox.TableCellBox;
import com.lanrobex.office.powerpoint.view.screenbox.VerticalLayoutBox;
import com.lanrobex.office.util.ref.IntRef;
import com.lanrobex.office.util.ref.TypeRef;

public class WebLayoutWrapper extends DocumentWrapper
{
	private	GraphicsContext graphicsContext;
	private ParagraphWrapper paragraphWrapper;
	
    public WebLayoutWrapper(GraphicsContext graphicsContext, ITextShape textShape)
    {
        super(textShape);
        this.graphicsContext = graphicsContext;
        // One paragraph wrapper, sharing this graphics context, is reused for every paragraph,
        // including those inside table cells.
        this.paragraphWrapper = new ParagraphWrapper(this.graphicsContext);
    }
    
    @Override
    public void wrapTextShape(BaseBox root, ColorScheme cs, ListPropertiesGetter listPropGetter) 
    {
    	// Wraps positions 0 through length-1 inclusive at the view width; for empty text, end is
    	// -1 and nothing is appended.
    	wrapTextShapeAtPosition(root, cs, listPropGetter, 0, ((TextShape)getTextShape()).getContentTree().getTextLength()-1, _viewWidth);
    }

		
    private void wrapTextShapeAtPosition(BaseBox root, ColorScheme cs, ListPropertiesGetter listPropGetter, int rootStart, int end, int viewWidth)
    {
    	int beginningOfPara = 0;
    	int lengthOfPara = 0;
    	
    	// i steps by the length of the paragraph just found, so when rootStart is a paragraph
    	// start each pass lands on the next paragraph; rootStart is passed on to the paragraph
    	// wrapper, and for a table cell it is the cell's start offset.
    	for (int i = rootStart; i <= end; i = i + lengthOfPara)
    	{    	
	        beginningOfPara = getTextShape().getBeginingOfElementAt(i, ElementPropertiesType.ParagraphProperties);
	        lengthOfPara = getTextShape().howLongIsElementAt(beginningOfPara, ElementPropertiesType.ParagraphProperties);
	        paragraphWrapper.appendParagraph(root, cs, listPropGetter, getTextShape(), rootStart, beginningOfPara, lengthOfPara, viewWidth);
    	}
    }
    
    public void wrapTableShape(TableBox root, ColorScheme cs, ListPropertiesGetter listPropGetter, TablePropertiesGetter tpg, TableStyleGetter tableStyle) 
    {
		// The cell boxes must exist before the loop below, which reaches them through row
		// iterators on root.
		addCellsToTable(root, tpg, tableStyle);
		int tableLen = getTextShape().howLongIsElementAt(0, ElementPropertiesType.TableProperties);
		int cp = 0;
		
		root.Width();
		root.Height();

		IntRef firstCellPositionInRow = TypeRef.of(0);
		IntRef lastCellPositionInRow = TypeRef.of(0);

		TableBox.TableBoxIterator childIt = null; 
		TableBox.TableBoxIterator cellIt = null;

		int nextCellIndex;
		TableRowPropertiesGetter trpg = new TableRowPropertiesGetter();
		// Each pass handles one row: cp starts at the row's first cell text and advances by each
		// cell's length until the iterator reaches a cell in another row or the end.
		while (cp < tableLen) 
		{
			trpg.init((ITableShape)getTextShape(), cp);
			// The row height becomes pixels times scaleY, truncated by the cast; for example, 40.6
			// px at scale 1.5 gives 60.9, stored as 60.
			int minRowHeight = (int)(graphicsContext.getPixelInEMUSExtract(trpg.getHeight())*scaleY);

			childIt = root.GetChild(cp);
			root.getWholeRow(childIt, firstCellPositionInRow, lastCellPositionInRow);
			cellIt = root.getIterator(firstCellPositionInRow.value);

			cellIt.getNext();
			int rowIndex = root.GetRowIndex(cellIt);
			int curRowIndex = 0;
			
			do
			{
				nextCellIndex = cellIt.nextIndex();
				TableCellBox tableCellBox = (TableCellBox) cellIt.getNext();
				int cellLen = getTextShape().howLongIsElementAt(cp, ElementPropertiesType.TableCellProperties);
				int cellEnd = cp+cellLen-1;
				// Only an unmerged cell, or the first cell of its merge, gets its text wrapped; cp
				// still advances past the text of the other merged cells.
				if ( (!tableCellBox.IsMerged()) || (tableCellBox.getFirstMergeCellIndex() == nextCellIndex) )
				{
					TableCellPropertiesGetter tcpg = new TableCellPropertiesGetter(tpg, tableStyle);
					tcpg.init((TableShape)getTextShape(), cp);
					tableCellBox.setLeftMargin((float) (graphicsContext.getPixelInEMUSExtract(tcpg.getLeftMargin())*scaleX));
					tableCellBox.setRightMargin((float) (graphicsContext.getPixelInEMUSExtract(tcpg.getRightMargin())*scaleX));
					tableCellBox.setTopMargin((float) (graphicsContext.getPixelInEMUSExtract(tcpg.getTopMargin())*scaleY));
					tableCellBox.setBottomMargin((float) (graphicsContext.getPixelInEMUSExtract(tcpg.getBottomMargin())*scaleY));
					// Horizontal sizes use scaleX and vertical ones scaleY; this width bounds line
					// wrapping inside the cell.
					int cellWidth = (int)(graphicsContext.getPixelInEMUSExtract(tcpg.getWidth())*scaleX);
					
					wrapCell(tableCellBox, cp, cellEnd, cellWidth, cs, listPropGetter);
				}

				cp+=cellLen;
				cellIt.next();
				// Past the last cell, -1 ends the do-while because it never equals a real row
				// index.
				if (cellIt.hasNext() == false)
				{
					curRowIndex = -1; 
				}
				else
				{
					curRowIndex = root.GetRowIndex(cellIt);
				}
			}
			while(curRowIndex == rowIndex);


	    //correct row height
			root.RecalculateRowHeight(rowIndex, minRowHeight);
			// This runs only after every cell of the row has been wrapped, so the recalculation
			// sees the row's final content.
			root.RecalculateRowWidth(rowIndex);
		}
	}

	/**
	 * Removes the cell's first child, the RowBox placeholder that addCellsToTable added, then
	 * wraps the inclusive range start..end into the cell at cellWidth.
	 */
	private void wrapCell(TableCellBox tableCellBox, int start, int end, int cellWidth, ColorScheme cs, ListPropertiesGetter listPropGetter) {
		VerticalLayoutBox.VerticalLayoutIterator childIt = tableCellBox.GetChild(0);
		childIt.getNext();
		childIt.remove();
		wrapTextShapeAtPosition(tableCellBox,  cs, listPropGetter,  start,  end,  cellWidth);
	}

	/**
	 * Creates one TableCellBox per cell in text order and calls endRow after each row's cells.
	 * Each cell gets a fixed width and a RowBox holding the cell's text length. If any cell has a
	 * VMerge property, RecreateMerges runs once after all rows exist.
	 */
	private void addCellsToTable(TableBox root, TablePropertiesGetter tpg, TableStyleGetter tableStyle)
	{
		boolean needRecreateMerges = false;
	
		int tablelen = getTextShape().howLongIsElementAt(0, ElementPropertiesType.TableProperties);
		int textOffset = 0;
		TableCellPropertiesGetter tcpg = new TableCellPropertiesGetter(tpg, tableStyle);
		
		while ( textOffset < tablelen ) 
		{
			int tableRowEnd = textOffset + getTextShape().howLongIsElementAt(textOffset, ElementPropertiesType.TableRowProperties);
			while( textOffset < tableRowEnd) 
			{
				TableCellBox tablecellbox = new TableCellBox();                                                                 
				int tableCelllen = getTextShape().howLongIsElementAt(textOffset, ElementPropertiesType.TableCellProperties);
				// Once a vertical merge has been found, the flag test skips this property lookup.
				if ( (needRecreateMerges == false) && (((TableShape)getTextShape()).getPropertiesAt(textOffset, ElementPropertiesType.TableCellProperties).getProperty(TableCellProperties.VMerge) != null) )
					needRecreateMerges = true;
				tcpg.init((TableShape)getTextShape(), textOffset);
				tablecellbox.setFixedWidth((int) (graphicsContext.getPixelInEMUSExtract(tcpg.getWidth())*scaleX));
				textOffset += tableCelllen;

				VerticalLayoutBox.VerticalLayoutIterator tcIt = tablecellbox.GetChild(0);
				RowBox rowbox = new RowBox();

				rowbox.setLength(tableCelllen);
				tcIt.add(rowbox);

				root.addCell(tablecellbox);
			}
			root.endRow();		
		}
		if (needRecreateMerges == true)
		{
			root.RecreateMerges(0, 1, (TableShape)getTextShape());
		}
	}
	

	/**
	 * These default to 0, so every scaled size is 0 until the setters are called.
	 */
	private double scaleX;
	private double scaleY;
	private int _viewWidth;
	public void setViewWidth(int width)
	{
		_viewWidth = width;
	}
	
	public int getViewWidth()
	{
		return _viewWidth;
	}
	
	public void setScaleX(double scale)
	{
		scaleX = scale;
	}
	
	public void setScaleY(double scale)
	{
		scaleY = scale;
	}

	}
