package com.lanrobex.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewController;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.PageViewController;
import com.lanrobex.sdk.PresentationController;
import com.lanrobex.sdk.WorkBookViewController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What an app writes to show a document: the file path (and a password) come in the Intent, the view is
 * made by the file's type, checked for encryption, loaded and shown. For a run here it also prints what
 * it loaded and writes the screen and the printed pages as PNG files into the output folder.
 */
public class DocumentActivity extends Activity {

	public static final String EXTRA_PATH = "path";
	public static final String EXTRA_PASSWORD = "password";
	public static final String EXTRA_OUT_DIR = "outDir";

	private DocumentView documentView;
	private File outDir;
	private volatile boolean finished;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra(EXTRA_PATH);
		String password = getIntent().getStringExtra(EXTRA_PASSWORD);
		String dir = getIntent().getStringExtra(EXTRA_OUT_DIR);
		outDir = dir == null ? getFilesDir() : new File(dir);

		File file = new File(path == null ? "" : path);
		if (!file.isFile()) {
			fail("no such file: " + path, null);
			return;
		}
		documentView = newView(file.getName().toLowerCase(Locale.ROOT));
		if (documentView == null) {
			fail("no view for this type of file: " + file.getName(), null);
			return;
		}
		setContentView(documentView.asView());
		DocumentViewController controller = documentView.getController();
		try {
			boolean encrypted = controller.checkEncrypted(file);
			System.out.println("encrypted: " + encrypted);
		} catch (IOException | RuntimeException e) {
			fail("cannot open " + file, e);
			return;
		}
		controller.loadFile(password, new LoadListener() {
			@Override
			public void onProgressChanged(int loadProgress) {
				System.out.println("progress: " + loadProgress);
			}

			@Override
			public void onDocumentLoaded() {
				System.out.println("loaded: " + file.getName());
				// The view lays its pages out in the background; report once the screen has settled.
				documentView.asView().postDelayed(DocumentActivity.this::report, 2000);
			}

			@Override
			public void onWrongPassword(String file, Throwable e) {
				fail("wrong password for " + file, e);
			}

			@Override
			public void onError(String error, Throwable throwable) {
				fail("error: " + error, throwable);
			}
		});
	}

	private DocumentView newView(String name) {
		if (name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".txt")) {
			return DocumentViewFactory.newWordView(this);
		} else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
			return DocumentViewFactory.newSpreadsheetView(this);
		} else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
			return DocumentViewFactory.newPresentationView(this);
		}
		return null;
	}

	private void report() {
		DocumentViewController controller = documentView.getController();
		try {
			if (controller instanceof WorkBookViewController) {
				System.out.println("sheets: " + ((WorkBookViewController) controller).getSheetsName());
			}
			if (controller instanceof PageViewController) {
				System.out.println("pages: " + ((PageViewController) controller).getPageCount());
			}
			outDir.mkdirs();
			View view = documentView.asView();
			if (view.getWidth() > 0 && view.getHeight() > 0) {
				Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				view.draw(new Canvas(screen));
				File png = new File(outDir, "screen.png");
				try (OutputStream out = new FileOutputStream(png)) {
					screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("wrote " + png);
			}
			int count = controller.getPrintPageCount();
			System.out.println("print pages: " + count);
			// The spreadsheet and the presentation number their print pages from 1, Word from 0.
			int first = controller instanceof WorkBookViewController || controller instanceof PresentationController ? 1 : 0;
			List<Integer> pages = new ArrayList<>();
			for (int i = first; i < first + count; i++) {
				pages.add(i);
			}
			if (count > 0) {
				int width = 1240;
				int height = Math.round(width / controller.getPrintPageAspectRatio(first));
				// One page a sheet, upright, as PNG files 0.png, 1.png, ... in a folder of their own
				// (the controller empties it first).
				File pagesDir = new File(outDir, "pages");
				controller.printPageAsImages(pages, width, height, 1, false, 0, pagesDir, "png",
						progress -> System.out.println("print progress: " + progress));
				System.out.println("wrote " + count + " page(s) to " + pagesDir);
			}
		} catch (Exception e) {
			fail("cannot report the document", e);
			return;
		}
		finished = true;
	}

	private void fail(String message, Throwable e) {
		System.out.println(message + (e == null ? "" : ": " + e));
		finished = true;
	}

	public boolean isFinished() {
		return finished;
	}

	@Override
	protected void onDestroy() {
		if (documentView != null) {
			documentView.destroy();
		}
		super.onDestroy();
	}
}
