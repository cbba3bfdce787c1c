/*
 * Parses a workbook comments part from SAX events and turns each comment into a CellComment
 * holding a row, a column and its text. The tag field is a small state machine that follows the
 * nesting commentList, comment, text, r, t: start events move it inward and matching end events
 * move it back out. newComment builds the pending comment from the ref attribute, the end of text
 * stores the gathered runs in it, and the end of comment appends it to the list. After parsing,
 * addComments copies the list onto an HSSFSheet and getComment looks up one cell.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFComment;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class XlsxCommentParser extends XlsxBaseHandler {
	private ArrayList<CellComment> comments;
	private String zipEntryName;

	// State Machine
	private static final int TAG_LIST = 1;
	private static final int TAG_COMMENT = 2;
	private static final int TAG_R = 3;
	private static final int TAG_TEXT = 4;
	/**
	 * Starts at 0, which matches no TAG_ value, so the first start element of any name only moves
	 * it to TAG_LIST; the end of commentList sets it back to 0.
	 */
	private int tag;
	/**
	 * Pending comment; null when its ref was missing or invalid, so its text is not stored and add
	 * skips it.
	 */
	private CellComment comment;

	public XlsxCommentParser(String entryName) {
		zipEntryName = entryName;
	}

	@Override
	protected boolean openZipEntry() {
		boolean bRet = false;
		if (null != m_zip) {
			if (null != zipEntryName) {
				bRet = m_zip.openStream(zipEntryName);
			}
		}
		return bRet;
	}

	protected void add() {
		if (null != comment) {
			if (null == comments) {
				comments = new ArrayList<CellComment>();
			}
			comments.add(comment);
		}
	}

	public void addComments(HSSFSheet sheet) {
		int nSize = 0;
		if (null != sheet && null != comments) {
			nSize = comments.size();
		}

		// With a null sheet or no comments, nSize stays 0 and nothing is written.
		for (int i = 0; i < nSize; i++) {
			CellComment comment = comments.get(i);
			if (null != comment && null != comment.text) {
				// Stored coordinates are treated as one-based: a comment at row 3, col 2 lands on
				// row index 2, cell index 1, and a missing row or cell is created for it.
				HSSFRow row = sheet.getRow(comment.row - 1);
				if (null == row) {
					row = sheet.createRow(comment.row - 1);
				}
				if (null != row) {
					HSSFCell cell = row.getCell(comment.col - 1);
					if (null == cell) {
						cell = row.createCell(comment.col - 1);
					}
					if (null != cell) {
						cell.setCellComment(new HSSFComment(comment.text));
					}
				}
			}
		}
	}

	public String getComment(int row, int col) {
		String commentReturn = null;
		if (null != comments) {
			int nSize = comments.size();
			// The loop does not stop at a match, so when several comments share a cell the last
			// one wins; row and col are compared as stored, without the minus one used in
			// addComments.
			for (int i = 0; i < nSize; i++) {
				CellComment comment = comments.get(i);
				if (null != comment && comment.row == row && comment.col == col
						&& null != comment.text) {
					commentReturn = new String(comment.text);
				}
			}
		}
		return commentReturn;
	}

	@Override
	protected boolean HandleElementStart(String uri, String localName,
			Attributes attr) {

		if (this.tag == this.TAG_LIST) {
			this.handleElementStartList(uri, localName, attr);
		} else if (this.tag == this.TAG_COMMENT) {
			this.handleElementStartComment(uri, localName, attr);
		} else if (this.tag == this.TAG_R) {
			this.handleElementStartR(uri, localName, attr);
		} else if (this.tag == this.TAG_TEXT) {
			this.handleElementStartText(uri, localName, attr);
		} else {
			this.tag = TAG_LIST;
		}
		return true;
	}

	protected boolean handleElementStartList(String uri, String localName,
			Attributes attr) {
		if (localName.compareTo("comment") == 0) {
			this.tag = TAG_COMMENT;
			this.newComment(attr);
		}

		return true;
	}

	protected boolean handleElementStartComment(String uri, String localName,
			Attributes attr) {
		if (localName.compareTo("text") == 0) {
			this.tag = TAG_TEXT;
		}
		return true;
	}

	protected boolean handleElementStartR(String uri, String localName,
			Attributes attr) {
		// m_addValue is switched on only for a t inside an r run, so text outside such runs is not
		// gathered.
		if (localName.compareTo("t") == 0) {
			this.m_addValue = true;
		}
		return true;
	}

	protected boolean handleElementStartText(String uri, String localName,
			Attributes attr) {
		if (localName.compareTo("r") == 0) {
			this.tag = TAG_R;
		}
		return true;
	}

	@Override
	protected boolean HandleElementEnd(String uri, String localName) {
		if (this.tag == this.TAG_LIST) {
			this.handleElementEndList(uri, localName);
		} else if (this.tag == this.TAG_COMMENT) {
			this.handleElementEndComment(uri, localName);
		} else if (this.tag == this.TAG_R) {
			this.handleElementEndR(uri, localName);
		} else if (this.tag == this.TAG_TEXT) {
			this.handleElementEndText(uri, localName);
		}

		return true;
	}

	protected boolean handleElementEndList(String uri, String localName) {
		if (localName.compareTo("commentList") == 0) {
			this.tag = 0;
		}
		return true;
	}

	protected boolean handleElementEndComment(String uri, String localName) {
		if (localName.compareTo("comment") == 0) {
			this.tag = TAG_LIST;
			this.add();
		}
		return true;
	}

	protected boolean handleElementEndR(String uri, String localName) {
		if (localName.compareTo("r") == 0) {
			this.tag = TAG_TEXT;
			// Each run ends with a newline, so runs Ab and cd give Ab, newline, cd, newline.
			this.m_value += '\n';
		} else if (localName.compareTo("t") == 0) {
			this.m_addValue = false;
		}
		return true;
	}

	protected boolean handleElementEndText(String uri, String localName) {
		if (localName.compareTo("text") == 0) {
			this.tag = TAG_COMMENT;
			if (null != this.comment) {
				this.comment.setText(this.m_value);
			}
			// Clearing here keeps one comment's text from running into the next.
			this.resetValue();
		}
		return true;
	}

	protected void newComment(Attributes attr) {
		this.comment = null;
		int index = attr.getIndex("ref");
		if (-1 != index) {
			String strRef = attr.getValue(index);
			if (null != strRef) {
				CellCoord coord = new CellCoord(strRef);
				if (coord.valid) {
					this.comment = new CellComment();
					this.comment.setCol(coord.left);
					this.comment.setRow(coord.top);
				}
			}
		}
	}
}
