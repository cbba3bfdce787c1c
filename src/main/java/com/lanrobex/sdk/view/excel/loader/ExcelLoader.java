/*
 * Drives a TableView-based spreadsheet viewer. checkEncrypted sniffs the file to choose between
 * the OLE workbook path and the XML-package path, and loadFile starts the matching background
 * loader. On success the parsed workbook is handed to the main thread, stored, and its sheet shown
 * before the LoadListener is told. Navigation, scrolling and zoom are forwarded to the TableView,
 * with "pages" meaning sheets. Printing slices the shown sheet into cell blocks that fit the cut's
 * type area, then scales and centres each block on the paper.
 */
package com.lanrobex.sdk.view.excel.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.PageClickListener;
import com.lanrobex.office.compound.olivefs.filesystem.OliveFSFileSystem;
import com.lanrobex.office.crypto.ooxml.OOXMLSimpleDecrypter;
import com.lanrobex.office.view.ViewScrollListener;
import com.lanrobex.olereader.OleReader;
import com.lanrobex.sdk.DocumentViewController;
import com.lanrobex.sdk.InternalCopyListener;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.PageViewController;
import com.lanrobex.sdk.WorkBookViewController;
import com.lanrobex.sdk.beta.AbstractDocumentViewController;
import com.lanrobex.sdk.beta.PrintListener;
import com.lanrobex.sdk.view.excel.document.ExcelDocumentLoader;
import com.lanrobex.sdk.view.excel.document.XlsxDocumentLoader;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;
import com.lanrobex.sdk.view.excel.view.TableView;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ExcelLoader extends AbstractDocumentViewController implements WorkBookViewController
{
	/**
	 * Set only from the main-thread load callback; changeSheet and getSheetsName throw
	 * ExcelIlegalStateException while it is still null.
	 */
	private HSSFWorkbook workbook = null;
	private TableView tableview = null;
	/**
	 * Recorded by checkEncrypted and read again by loadFile, so checkEncrypted must run first.
	 */
	private File excelFile = null;
	private TempFilesPackage tempFiles;
	ExcelDocumentLoader xlsLoader;
	XlsxDocumentLoader xlsxLoader;
	/**
	 * True selects XlsxDocumentLoader and the OOXML encryption check, false the OLE path;
	 * stopLoading also uses it to pick the thread to interrupt.
	 */
	private boolean isExcel2007;
	/**
	 * Never reassigned in this class, so loading always opens sheet 0.
	 */
	private int lastActiveSheetNum = 0;
	private PageViewController.PageChangedListener listener;

    public ExcelLoader(final Context context, final TableView view)
	{
		tableview = view;
        // Temporary files live under the app cache directory and are shared by the encryption
        // probe and both loaders.
        tempFiles = new TempFilesPackage(context.getCacheDir());
		isExcel2007 = false;
    }

	/**
	 * Any OLE compound file lacking a "Workbook" entry, and any file OLE cannot open, is classed
	 * as the XML format and then checked by OOXMLSimpleDecrypter.
	 */
	@Override
	public boolean checkEncrypted(File file) throws IOException {
		excelFile = file;
		String filePath = excelFile.getAbsolutePath();

		isExcel2007 = false;
		try
		{
			OleReader oleReader = OleReader.open(filePath);
			if (oleReader.listFiles().containsKey("Workbook"))
			{
				isExcel2007 = false; //excel 2003
			}
			else
			{
				isExcel2007 = true; // excel 2007
			}
			oleReader.close();
		}
		catch(IOException exception) {
			// not an OLE compound file, so treat it as excel 2007
			isExcel2007 = true; //excel 2007
		}

		boolean encrypted = false;

		if(filePath!=null){
            if(!isExcel2007){
                try {
                    InputStream in = new FileInputStream(file);
                    // A whole HSSFWorkbook is built only to ask whether it is encrypted; any
                    // Throwable, including out-of-memory errors, is logged and reported as not
                    // encrypted after a GC hint.
                    HSSFWorkbook wb = new HSSFWorkbook(new OliveFSFileSystem(in).getRoot(),true, tempFiles, true);
                    encrypted = wb.checkEncrypted();
                } catch (Throwable t) {
                    DebugConfig.w(t);
                    System.gc();
                    encrypted = false;
                }

            }else{
                encrypted = OOXMLSimpleDecrypter.isEncrypted(file);
            }
		}
		return encrypted;
	}

	@Override
	public void loadFile(final String password, final LoadListener listener) {
		IOnLoadSuccessListener loadSuccessListener = new IOnLoadSuccessListener() {

			@Override
			public void onLoadSuccess(final HSSFWorkbook workbook) {
				// Loaders call back off the UI thread, so the workbook is stored and the sheet
				// shown through a post to the main looper.
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable(){
					@Override
					public void run() {
						// A null workbook leaves the LoadListener without any callback.
						if (workbook != null) {
							setWorkbook(workbook);
							changeSheet(lastActiveSheetNum);
							// parsing file success.
							if (listener != null && workbook != null) {
								listener.onDocumentLoaded();
							} else if (listener != null) {
								listener.onError("parse workbook null. schema type didnot match", null);
							}
						}
						
					}
				});
				
			}

			@Override
			public void onLoadFail() {
				// Reported directly on the calling thread, without a post to the main looper.
				if(listener!=null){
					listener.onError("load cancel", null);
				}
			}
		};
		
		// Depends on excelFile set by checkEncrypted.
		String filePath = excelFile.getAbsolutePath();
		if (filePath == null) return;
		if (!isExcel2007) //this is excel 2003
		{
			// Both loaders also receive the LoadListener, are started with start() and are
			// cancelled through interrupt() in stopLoading.
			xlsLoader = new ExcelDocumentLoader(filePath, password, listener, loadSuccessListener, tempFiles);
			xlsLoader.start();
		}
		else
		{
			xlsxLoader = new XlsxDocumentLoader(filePath, password, listener, loadSuccessListener, tempFiles);
			xlsxLoader.start();
		}
	}
	
	@Override
	public void stopLoading()
	{
		// The loader picked here follows the current isExcel2007, so checking another file in
		// between changes which loader is interrupted.
		if (!isExcel2007)
		{
			if(xlsLoader!=null){
				xlsLoader.interrupt();
			}
		}
		else
		{
			if(xlsxLoader!=null){
				xlsxLoader.interrupt();
			}
		}
	}

	/**
	 * Turns selection mode off after switching so a selection does not carry over to the new
	 * sheet.
	 */
	@Override
  	public void changeSheet(int index)
	{
		if (workbook != null)
		{
			tableview.setSheet(index, workbook);
			tableview.setSelectionMode(false);
		}
		else
			throw new ExcelIlegalStateException("Method \"openExcelFile\" not called before or failed");
	}

	@Override
	public boolean isSheetHidden(int index) {
		// Counts "very hidden" sheets as hidden; before loading it answers false instead of
		// throwing.
		if (workbook != null) {
			if(workbook
					.isSheetHidden(index)
					|| workbook.isSheetVeryHidden(index))
				return true;
			else
				return false;
		}
		return false;
	}

	@Override
	public ArrayList<String> getSheetsName() {
		ArrayList<String> list = null;
		if (workbook != null) {
			list = workbook.getSheetsName();
		}
		else
			throw new ExcelIlegalStateException("Method \"loadExcelFile\" not called before or failed");

		return list;
	}

	@Override
	public void setPinchZoomEnabled(boolean enabled) {

	}

    @Override
    public void goToBottom() {
        // Keeps the horizontal offset and moves only vertically.
        tableview.scrollTo(tableview.scrollX, tableview.getMaxScrollY());
    }

    @Override
    public void goToTop() {
        tableview.scrollTo(tableview.scrollX, 0);
    }

    @Override
    public int getScrollX() {
        return tableview.scrollX;
    }

    @Override
    public int getScrollY() {
        return tableview.scrollY;
    }

    @Override
    public int getMaxScrollX() {
        return tableview.getMaxScrollX();
    }

    @Override
    public int getMaxScrollY() {
        return tableview.getMaxScrollY();
    }

    /**
     * The animate flag is not passed on.
     */
    @Override
    public void scrollTo(int x, int y, boolean animate) {
        tableview.scrollTo(x, y);
    }

    @Override
    public void zoomIn() {
        tableview.zoomIn();
    }

    @Override
    public void zoomOut() {
        tableview.zoomOut();
    }

    @Override
    public void scrollBy(int x, int y) {
        tableview.scrollBy(x, y);
    }

    /**
     * Page geometry for printing: the type area holds the cells, and width, height and aspectRatio
     * include the margins.
     */
    private static class CutParams {
		final int typeAreaWidth;
		final int typeAreaHeight;
		final Rect margins;
        final int width;
        final int height;
        final float aspectRatio;

		CutParams(int typeAreaWidth, int typeAreaHeight, Rect margins) {
			this.typeAreaWidth = typeAreaWidth;
			this.typeAreaHeight = typeAreaHeight;
			if (margins == null) {
				margins = new Rect();
			}
			this.margins = margins;
			width = typeAreaWidth + margins.left + margins.right;
			height = typeAreaHeight + margins.top + margins.bottom;
			aspectRatio = 1f * width / height;
		}

		/**
		 * Rect arguments are left, top, right, bottom: width 721+75+75=871, height
		 * 1073+80+80=1233, ratio about 0.706.
		 */
		private static final CutParams A4 = new CutParams(721, 1073, new Rect(75, 80, 75, 80));
	}

	/**
	 * Implemented inside loadFile and given to the loader threads.
	 */
	public interface IOnLoadSuccessListener{
		void onLoadSuccess(HSSFWorkbook workbook);
		void onLoadFail();
	}

	/**
	 * Inclusive row and column range of one printed page.
	 */
	private static class PrintPageInfo {
		final int firstRowIndex;
		final int firstColIndex;
		final int lastRowIndex;
		final int lastColIndex;
		PrintPageInfo(int firstRowIndex, int firstColIndex, int lastRowIndex, int lastColIndex) {
			this.firstRowIndex = firstRowIndex;
			this.firstColIndex = firstColIndex;
			this.lastRowIndex = lastRowIndex;
			this.lastColIndex = lastColIndex;
		}
	}
	private CutParams mCutParams = CutParams.A4;

	/**
	 * Null margins become zero margins; a non-positive type area size is rejected with
	 * IllegalArgumentException.
	 */
	@Override
	public void setPrintCut(int typeAreaWidth, int typeAreaHeight, Rect margins) {
		if (typeAreaWidth > 0 && typeAreaHeight > 0) {
			if (margins == null) {
				margins = new Rect();
			}
			mCutParams = new CutParams(typeAreaWidth, typeAreaHeight, margins);
		} else {
			throw new IllegalArgumentException("type area size must > 0");
		}
	}

    @Override
    public void printPageAsImages(List<Integer> pageNumbers, int paperWidth, int paperHeight, int multiPages, boolean verticalFirst, int rotateDegrees, File imageOutputDir, String format, PrintListener listener) throws IOException {

        super.printPageAsImages(pageNumbers, paperWidth, paperHeight, multiPages, verticalFirst, rotateDegrees, imageOutputDir, format, listener);
    }

    /**
     * Column bands form the outer loop and row bands the inner, so pages run down a column band
     * before moving across. Each band grows while the span from its first index to index last+2
     * fits the type area, so it ends at the last index whose successor would overflow. Example: if
     * getColumnX gave k*300 for index k and the width is 721, last=0 tests 600 and grows, last=1
     * tests 900 and stops, giving columns 0 to 1. A single oversized column still forms its own
     * band, so the loops always advance.
     */
    private List<PrintPageInfo> cutSheetIntoPrintPages() {
		// Index 0 holds the last non-blank row and index 1 the last non-blank column; nothing
		// beyond them is printed.
		int[] maxRowCol = tableview.getMaxNonBlankRowColIndexes(true);
		final int maxRowIndex = maxRowCol[0];
		final int maxColIndex = maxRowCol[1];
		final int[] cwArr = tableview.computeDefaultCWArr();
		final int[] rhArr = tableview.computeDefaultRHArr();
		final int typeAreaWidth = mCutParams.typeAreaWidth;
		final int typeAreaHeight = mCutParams.typeAreaHeight;
		List<PrintPageInfo> pages = new ArrayList<ExcelLoader.PrintPageInfo>();
		for (int firstColIndex = 0; firstColIndex <= maxColIndex;) {
			int startX = tableview.getColumnX(firstColIndex, cwArr);
			int lastColIndex = firstColIndex;
			for (; lastColIndex < maxColIndex; ++lastColIndex) {
				int endX = tableview.getColumnX(lastColIndex+2, cwArr);
				int w = endX - startX;
				if (w > typeAreaWidth) {// exceed type area width
					break;
				}
			}
			// [firstColIndex, lastColIndex] is a page column range
			for (int firstRowIndex = 0; firstRowIndex <= maxRowIndex;) {
				int startY = tableview.getRowY(firstRowIndex, rhArr);
				int lastRowIndex = firstRowIndex;
				for (; lastRowIndex < maxRowIndex; ++lastRowIndex) {
					int endY = tableview.getRowY(lastRowIndex+2, rhArr);
					int h = endY - startY;
					if (h > typeAreaHeight) {// exceed type area height
						break;
					}
				}

				// [firstRowIndex, lastRowIndex] is a page row range
				// It is still a page range even if it's blank, so here is a check of all cells blank or not
				boolean allBlank = true;
				for (int r = firstRowIndex; r <= lastRowIndex; ++r) {
					for (int c = firstColIndex; c <= lastColIndex; ++c) {
						if (!tableview.isCellBlank(r, c)) {
							allBlank = false;
							break;
						}
					}
				}

				// Blocks with no non-blank cell are dropped, so page numbers count only blocks
				// with content.
				if (allBlank) {
					// this is a blank page, skip it
				} else {
					PrintPageInfo pageInfo = new PrintPageInfo(firstRowIndex, firstColIndex, lastRowIndex, lastColIndex);
					pages.add(pageInfo);
				}
				// Next band starts right after this one; bands never overlap.
				firstRowIndex = lastRowIndex+1;
			}
			firstColIndex = lastColIndex + 1;
		}
		return pages;
	}

	/**
	 * Recomputes the cut on every call, for whichever sheet the TableView currently shows.
	 */
	@Override
	public int getPrintPageCount() {
		List<PrintPageInfo> pages = cutSheetIntoPrintPages();
		return pages.size();
	}

	@Override
	public float getPrintPageAspectRatio(int pageNumber) {
		// Every page shares the cut's ratio, so pageNumber is ignored.
		return mCutParams.aspectRatio;
	}

	/**
	 * pageNumber is 1-based. The page is fitted inside the paper and centred along the spare axis.
	 * Example: a 1000x1000 paper with the A4 cut gives paperRatio 1 > 0.706, scale 1000/1233 ≈
	 * 0.811 and tx ≈ (1000 − 706.4)/2 ≈ 146.8.
	 */
	@Override
	public void printPage(Canvas canvas, int pageNumber, int pageWidth, int pageHeight) {
		List<PrintPageInfo> pages = cutSheetIntoPrintPages();
		PrintPageInfo pageInfo = pages.get(pageNumber - 1);
		float paperRatio = 1f * pageWidth / pageHeight;
		float pageRatio = 1f * mCutParams.width / mCutParams.height;
		float scaleFactor = 1f;
		float tx = 0f;
		float ty = 0f;
		if (paperRatio > pageRatio) {
			// paper has empty left & right area
			scaleFactor = (float) pageHeight / mCutParams.height;
			tx = (pageWidth - (mCutParams.width * scaleFactor)) / 2;
		} else {
			// paper has empty top & bottom area
			scaleFactor = (float) pageWidth / mCutParams.width;
			ty = (pageHeight - (mCutParams.height * scaleFactor)) / 2;
		}
		canvas.translate(tx, ty);
		canvas.scale(scaleFactor, scaleFactor);
		// Margins are applied after scaling, so they are in page units rather than paper pixels.
		canvas.translate(mCutParams.margins.left, mCutParams.margins.top);
		// The clip covers the type area plus one unit on each side.
		canvas.clipRect(-1, -1, mCutParams.typeAreaWidth + 1, mCutParams.typeAreaHeight + 1);
		tableview.drawCellsAtOrigin(canvas, pageInfo.firstRowIndex, pageInfo.firstColIndex,
									pageInfo.lastRowIndex, pageInfo.lastColIndex);
	}

	private void setWorkbook(HSSFWorkbook workbook){
		this.workbook = workbook;
	}
	
	@Override
	public void setBackgroundColor(int color) {
		tableview.setBackgroundColor(color);
	}

	@Override
	public String getSelectionText() {
		return tableview.getCopyText().toString();
	}

	@Override
	public InternalCopyListener setInternalCopyListener(
			InternalCopyListener copyListener) {
		return tableview.setInternalCopyListener(copyListener);
	}

	/**
	 * Every sheet counts as a page, hidden ones included.
	 */
	@Override
	public int getPageCount() {
		return workbook.get_sheets().size();
	}

	@Override
	public int getCurrentPage() {
		// Sheet indexes are 0-based; page numbers are 1-based.
		return tableview.getSheetIndex() + 1; 
	}

	/**
	 * Steps one sheet back without skipping hidden sheets.
	 */
	@Override
	public boolean prevPage() {
		int index = tableview.getSheetIndex() ;
		if(index > 0){
			--index;
			changeSheet(index);
			return true;
		}

		return false;
	}

	@Override
	public boolean nextPage() {
		int index = tableview.getSheetIndex();
		int size = workbook.get_sheets().size();
		// Stops at the last sheet and returns false rather than wrapping.
		if(index < size - 1){
			++index;
			changeSheet(index);
			return true;
		}
		return false;
	}

	@Override
	public boolean gotoPage(int pageNumber) {
		// Out-of-range numbers return false instead of throwing.
		int index = pageNumber - 1;
		int size = workbook.get_sheets().size();
		if(index >= 0 && index < size){
			changeSheet(index);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the previous listener. The bridge reads the field at callback time, so replacing a
	 * non-null listener needs no new bridge, while null detaches it from the TableView.
	 */
	@Override
	public PageViewController.PageChangedListener setPageChangedListener(
			final PageViewController.PageChangedListener listener) {
		PageViewController.PageChangedListener oldListener = this.listener;
		this.listener = listener;
		if(this.listener == null){
			tableview.setTableViewListener(null);
		}else{
			tableview.setTableViewListener(new TableView.TableViewListener(){

				@Override
				public void sheetChanged(int index) {
					if(ExcelLoader.this.listener!=null){
						// Exceptions from the client listener are swallowed so they cannot disturb
						// the TableView's sheet switch.
						try{
							ExcelLoader.this.listener.onPageChanged(index + 1);
						}catch(Exception e){

						}
					}
				
				}

				// The remaining TableView events are ignored by this viewer.
				@Override
				public void onModified() {
					
				}

				@Override
				public void handleError(Throwable e) {
					
				}

				@Override
				public void chartInserted(int index) {
					
				}

				@Override
				public void activeChartDeleted() {
					
				}

				@Override
				public void sheetDeleted(int sheetIndex) {
					
				}

				@Override
				public void sheetRenamed(String name) {
					
				}
				
			});
		}
		return oldListener;
	}
	
	@Override
	public void setPageScrollListener(final DocumentViewController.PageScrollListener scrollListener) {
		if(scrollListener == null){
			tableview.setScrollListener(null);
		}else{
			tableview.setScrollListener(new ViewScrollListener(){

				@Override
				public void postViewScrolled(final boolean scrollFinished) {
					// The client is called from a posted Runnable rather than inside the TableView
					// scroll callback.
					tableview.post(new Runnable(){

						@Override
						public void run() {
							scrollListener.onPageScolled(scrollFinished);
						}
						
					});
					
				}
				
			});
		}
	}

	@Override
	public void setPageScaleListener(DocumentViewController.PageScaleListener scaleListener) {
		tableview.setPageScaleListener(scaleListener);
	}

	@Override
	public void setPageClickListener(PageClickListener clickListener) {
		tableview.setPageClickListener(clickListener);
	}

	@Override
	protected String getSuffix(boolean isXFormat) {
		// Chooses the file extension from the format flag: ".xlsx" for the XML format, ".xls"
		// otherwise.
		return isXFormat ? ".xlsx" : ".xls";
	}
}
