package com.lanrobex.office.powerpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.FileStorageProvider;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.convert.DocumentConvertor;
import com.lanrobex.office.powerpoint.extract.ExtractStatusListener;
import com.lanrobex.office.powerpoint.extract.PPT2003Extractor;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.model.objects.Slide;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.olereader.OleReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ListIterator;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A .ppt (one slide: a title and a rectangle with text, made by LibreOffice, kept gzipped) read
 * by PPT2003Extractor and turned into slides by PPT2003Convertor.
 */
@RunWith(RobolectricTestRunner.class)
public class PPT2003ConvertorTest {

	@Test
	public void convertsSlideWithText() throws Exception {
		File file = File.createTempFile("tiny", ".ppt");
		try (InputStream in = new GZIPInputStream(getClass().getResourceAsStream("/ppt/tiny.ppt.gz"));
				OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		}
		PPTContext context = new PPTContext(file, RuntimeEnvironment.getApplication());
		final File dir = file.getParentFile();
		// as the session builder sets it up
		context.setTempFileManager(new TempFileManager(new FileStorageProvider() {
			public File getTempFileDir() {
				return dir;
			}

			public File getInternalFileDir() {
				return dir;
			}

			public int getInternalFileVersionCode() {
				return 0;
			}

			public void setInternalFileVersionCode(int versionCode) {
			}
		}));
		ResourceEntityContainer res = new ResourceEntityContainer(context);
		PPT2003Extractor extractor = new PPT2003Extractor();
		extractor.setSource(OleReader.open(file));
		final Exception[] failure = new Exception[1];
		extractor.setExtractStatusListener(new ExtractStatusListener() {
			public void onExtractStart() {
			}

			public void onExtractProgressChanged(int progress) {
			}

			public void onExtractCanceled() {
			}

			public void onExtractException(Exception e) {
				failure[0] = e;
			}

			public void onExtractFinish() {
			}
		});
		extractor.extractContent(context, res);
		if (failure[0] != null) {
			throw failure[0];
		}
		DocumentConvertor convertor = extractor.createConvertor();
		convertor.setConvertStatusListener(new DocumentConvertor.ConvertStatusListener() {
			public void onConvertStart() {
			}

			public void onConvertProgressChanged(int progress) {
			}

			public void onConvertCanceled() {
			}

			public void onConvertException(Exception e) {
				failure[0] = e;
			}

			public void onConvertFinish() {
			}
		});
		// as the document session runs it
		convertor.change(PPTContextAccessor.getInstance(context), res);
		if (failure[0] != null) {
			throw failure[0];
		}

		assertEquals(1, context.getSlideCount());
		Slide slide = context.getSlide(context.getPresentationProperties().getFirstSlideNumber());
		assertNotNull(slide);
		StringBuilder text = new StringBuilder();
		ListIterator<Shape> it = slide.getRootShape().getChildIterator();
		while (it.hasNext()) {
			Shape shape = it.next();
			if (shape instanceof TextShape) {
				TextShape ts = (TextShape) shape;
				text.append(ts.getContentTree().getText(0, ts.getContentTree().getTextLength())).append('|');
			}
		}
		System.out.println("slide text: " + text);
		assertTrue(text.toString(), text.toString().contains("Hello PPT"));
		assertTrue(text.toString(), text.toString().contains("Box text"));
	}
}
