/*
 * Gives document viewers two shared behaviours. The first copies a document stream into a
 * temporary file and hands that file to checkEncrypted(File). The second renders chosen pages into
 * numbered image files for printing. Printing checks its arguments and sizes one reusable bitmap
 * for the rotated paper. A PaperDivider then places one, two or four pages on each sheet by
 * translating the canvas, and printPage draws each page; a sheet is written out when it is full or
 * the last page has been drawn.
 */
package com.lanrobex.sdk.beta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.lanrobex.sdk.DocumentViewController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public abstract class AbstractDocumentViewController implements DocumentViewController, DocumentViewBetaController {

	/**
	 * Copies the stream to its end into a temp file in the default temp directory, named with
	 * prefix docq and the getSuffix suffix, then asks checkEncrypted(File). The file stream is
	 * closed in finally even if a read fails; the input stream is left open.
	 */
	@Override
	public boolean checkEncrypted(InputStream inputStream, boolean isNew) throws IOException {
		String suffix = getSuffix(isNew);
		
		File tmp = File.createTempFile("docq", suffix);
		
		byte[] buffer = new byte[1024];
		int readed = -1;
		
		FileOutputStream fos = new FileOutputStream(tmp);
		try {
			while((readed = inputStream.read(buffer)) != -1){
				fos.write(buffer, 0, readed);
			}
		} finally {
			fos.close();
		}
		
		return checkEncrypted(tmp);
	}
	
	/**
	 * Same copy as above, but the temp file goes into a cxoffice folder under the app cache
	 * directory, which is created if it is missing.
	 */
	@Override
	public boolean checkEncrypted(InputStream inputStream, boolean isNew, Context context) throws IOException {
		String suffix = getSuffix(isNew);
		
		File cacheDir = context.getCacheDir();
		File cxofficeDir = new File(cacheDir, "cxoffice");
		
		if(!cxofficeDir.exists()){
			cxofficeDir.mkdir();
		}
		
		File tmp = File.createTempFile("docq", suffix, cxofficeDir);
		
		byte[] buffer = new byte[1024];
		int readed = -1;
		
		FileOutputStream fos = new FileOutputStream(tmp);
		try {
			while((readed = inputStream.read(buffer)) != -1){
				fos.write(buffer, 0, readed);
			}
		} finally {
			fos.close();
		}
		
		return checkEncrypted(tmp);
	}
	
	/**
	 * Chooses the temp-file suffix from isNew; File.createTempFile uses ".tmp" when the suffix is
	 * null.
	 */
	protected abstract String getSuffix(boolean isNew);

	/**
	 * Output files are named 0.jpg, 1.jpg and so on. For example, five pages at two per sheet
	 * close sheets after the second, fourth and fifth page, giving three files. The listener first
	 * gets 0 and then one more per page, ending at pages.size().
	 */
	@Override
	public void printPageAsImages(List<Integer> pages, int paperWidth, int paperHeight, int pagesPerPaper, boolean verticalFirst,
			int rotateDegree, File outputDir, String format, PrintListener listener) throws IOException {
        
        if(paperWidth <= 0 || paperHeight <= 0) {
            throw new IllegalArgumentException("invalid paper width/height: " + paperWidth + "/" + paperHeight);
        }
        if(pagesPerPaper != 1 && pagesPerPaper != 2 && pagesPerPaper != 4) {
            throw new IllegalArgumentException("multiPages must be one of: 1, 2, 4");
        }
        if(rotateDegree != 0 && rotateDegree != 90 && rotateDegree != 180 && rotateDegree != 270) {
            throw new IllegalArgumentException("rotateDegree must be one of: 0, 90, 180, 270");
        }
        
        // Lowercasing lets "JPG" pass the check and also sets the extension of the written files.
        format = format.toLowerCase();
        if(!format.equals("jpg") && !format.equals("png") && !format.equals("bmp")) {
            throw new IllegalArgumentException("image format must be one of: jpg, png, bmp");
        }

        if(!outputDir.exists()) {
            outputDir.mkdirs();
        }
        // Deletes everything already in the folder so that old images don't sit beside the new
        // numbered files.
        File[] files = outputDir.listFiles();
        if(files != null) {
            for(File f : files) {
                f.delete();
            }
        }
        int progress = 0;
        if(listener != null) {
            listener.onProgressChanged(progress);
        }

        int w, h;
        // For 90 or 270 degrees the bitmap swaps its sides, so 600x800 paper becomes an 800x600
        // bitmap.
        if((rotateDegree / 90) % 2 == 0) {
            w = paperWidth;
            h = paperHeight;
        } else {
            w = paperHeight;
            h = paperWidth;
        }
        Bitmap paper = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(paper);
        // The rotation sits under every later save/restore pair, so it applies to every page on
        // every sheet.
        rotateCanvas(canvas, paperWidth, paperHeight, rotateDegree);
        
        PaperDivider paperDivider = new PaperDivider(pagesPerPaper, verticalFirst, paperWidth, paperHeight);        

        paper.eraseColor(Color.WHITE);
        int paperIndex = 0;
        int totalPages = pages.size(); 
        for(int i = 0; i < totalPages; i++) {
            int pageIndex = pages.get(i);
            
            // save/restore undoes each slot translation, so every page's offset starts from the
            // rotated origin instead of piling onto the last one.
            canvas.save();
            paperDivider.moveToNextPage(canvas);
            int pw = paperDivider.pageWidth();
            int ph = paperDivider.pageHeight();
            printPage(canvas, pageIndex, pw, ph);
            canvas.restore();
            
            // new paper?
            boolean isLastPage = (i == totalPages - 1);
            // A partly filled final sheet is still written, with its unused slots left white.
            if(paperDivider.noMorePageDivision() || isLastPage) {
                try {
                    File file = new File(outputDir, (paperIndex++) + "." + format);
                    OutputStream os = new FileOutputStream(file);
                    boolean success;
                    if(format.equals("jpg")) {
                        success = paper.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    } else if(format.equals("bmp")) {
                        success = paper.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    } else {
                        success = paper.compress(Bitmap.CompressFormat.PNG, 100, os);
                    }
                    os.close();
                    if(!success) {
                        throw new IOException("failed to compress image");
                    }
                } catch(Throwable t) {
                    // Any failure while writing becomes an IOException: an IOException cause is
                    // rethrown, and anything else is wrapped with its text.
                    Throwable cause = t.getCause();
                    if(cause instanceof IOException) {
                        throw (IOException)cause;
                    } else {
                        throw new IOException("Error saving image file: " + t);
                    }
                }

                // Resets the slot counter and whitens the bitmap so that the next page starts a
                // fresh sheet in slot 0.
                paperDivider.newPaper();
                paper.eraseColor(Color.WHITE);
            }
            
            progress++;
            if(listener != null) {
                listener.onProgressChanged(progress);
            }
        }
        paper.recycle();
        System.gc();
	}

    /**
     * For 90 degrees a paper point (x, y) lands at (paperHeight - y, x), for 180 at (paperWidth -
     * x, paperHeight - y), and for 270 at (y, paperWidth - x). This lets pages draw in unrotated
     * paper coordinates.
     */
    private void rotateCanvas(Canvas canvas, int paperWidth, int paperHeight, int rotateDegree) {
        switch(rotateDegree) {
        case 90:
            canvas.translate(paperHeight, 0);
            canvas.rotate(90);
            break;
        case 180:
            canvas.translate(paperWidth, paperHeight);
            canvas.rotate(180);
            break;
        case 270:
            canvas.translate(0, paperWidth);
            canvas.rotate(-90);
            break;
        default:
        }
    }

    /**
     * mCurrPage is -1 before a sheet's first page. moveToNextPage advances it, and
     * noMorePageDivision is true once it reaches pagesPerPaper - 1.
     */
    private static class PaperDivider {
        int mMultiPlages = 1;
        boolean mVerticalFirst;
        int mPaperWidth, mPaperHeight;
        int mCurrPage = -1;
        
        PaperDivider(int multiPlages, boolean verticalFirst, int paperWidth, int paperHeight) {
            mMultiPlages = multiPlages;
            mVerticalFirst = verticalFirst;
            mPaperWidth = paperWidth;
            mPaperHeight = paperHeight;
        }
        
        boolean noMorePageDivision() {
            if(mCurrPage == mMultiPlages - 1) {
                return true;
            }
            return false;
        }
        
        void newPaper() {
            mCurrPage = -1;
        }
        
        /**
         * With two pages per sheet, vertical-first stacks them at full width and half height;
         * otherwise they sit side by side at half width. With four pages each slot halves both
         * sides. Integer halving drops an odd pixel, so a width of 595 gives slots 297 wide.
         */
        int pageWidth() {
            if(mMultiPlages == 1) {
                return mPaperWidth;
            } else if(mMultiPlages == 2) {
                if(mVerticalFirst) {
                    return mPaperWidth;
                } else {
                    return mPaperWidth / 2;
                }
            } else { // 4
                return mPaperWidth / 2;
            }
        }
        int pageHeight() {
            if(mMultiPlages == 4) {
                return mPaperHeight / 2;
            } else if(mMultiPlages == 2) {
                if(mVerticalFirst) {
                    return mPaperHeight / 2;
                } else {
                    return mPaperHeight;
                }
            } else { // 1
                return mPaperHeight;
            }
        }
        
        /**
         * Four pages on 600x800 paper: vertical-first fills the sheet column by column, so the
         * third page moves by (300, 0); otherwise it fills row by row and the third page moves by
         * (0, 400).
         */
        void moveToNextPage(Canvas canvas) {
            mCurrPage++;
            if(mMultiPlages == 1) {
                ;
            } else if(mMultiPlages == 2) {  // pair
                if(mVerticalFirst) {
                    canvas.translate(0, mCurrPage == 1 ? mPaperHeight/2 : 0);
                } else {
                    canvas.translate(mCurrPage == 1 ? mPaperWidth/2 : 0, 0);
                }
            } else { // 4
                int[] x, y;
                if(mVerticalFirst) {
                    x = new int[] {
                            0,
                            0,
                            mPaperWidth/2,
                            mPaperWidth/2
                    };
                    y = new int[] {
                            0,
                            mPaperHeight/2,
                            0,
                            mPaperHeight/2
                    };
                } else {
                    x = new int[] {
                            0,
                            mPaperWidth/2,
                            0,
                            mPaperWidth/2
                    };
                    y = new int[] {
                            0,
                            0,
                            mPaperHeight/2,
                            mPaperHeight/2
                    };
                }
                canvas.translate(x[mCurrPage], y[mCurrPage]);
            }
        }
    }
}
