package com.lanrobex.office.wio.convert.docx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.wio.docmodel.DocumentLoaderListenerAdapter;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.sdk.view.excel.util.TempFilesManager;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A .docx (made by LibreOffice from an HTML page: a heading, bold/italic/underlined runs, a
 * bulleted list, a 2x2 table, a bookmark and a hyperlink) read the way the Word view's loader
 * reads it: the importer binds the file, then fills a WordDocument through its loader.
 */
@RunWith(RobolectricTestRunner.class)
public class DocxImporterTest {

	private static File resource(String name) throws Exception {
		File file = File.createTempFile("docx", ".docx");
		InputStream in = DocxImporterTest.class.getResourceAsStream("/word/" + name);
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
			out.write(buffer, 0, n);
		out.close();
		in.close();
		return file;
	}

	private static WordDoc load(File file, boolean encrypted, final String password) throws Exception {
		TempFilesPackage temp = TempFilesManager
				.createTempFilesPackage(Files.createTempDirectory("word").toFile().getAbsolutePath());
		DocxImporter importer = new DocxImporter();
		assertEquals(encrypted, importer.checkEncryption(file));
		WordDocument document = new WordDocument(temp, true);
		importer.importFile(temp, document.getDocumentLoader(), new DocumentLoaderListenerAdapter() {
			@Override
			public String providePassword() {
				return password;
			}
		});
		return WordDoc.wrap(document);
	}

	@Test
	public void readsTextRunsListTableBookmarkAndHyperlink() throws Exception {
		WordDoc doc = load(resource("sample.docx"), false, null);
		String text = doc.getText(0, doc.end()).toString();
		assertTrue(text, text.startsWith("Heading One\nPlain bold italic underline end.\nfirst item\nsecond item\n"));
		assertTrue(text, text.contains("A1"));
		assertTrue(text, text.contains("B2"));

		int bold = text.indexOf("bold");
		assertTrue(doc.getSpan(bold).bold());
		assertFalse(doc.getSpan(bold).italic());
		assertTrue(doc.getSpan(text.indexOf("italic")).italic());
		assertTrue(doc.getSpan(text.indexOf("underline")).underline());
		assertFalse(doc.getSpan(text.indexOf("Plain")).bold());

		assertTrue(doc.getParagraph(text.indexOf("first item")).hasListItem());
		assertFalse(doc.getParagraph(text.indexOf("Plain")).hasListItem());
		assertEquals(1, doc.nestingLevel(text.indexOf("A1")));
		assertEquals(0, doc.nestingLevel(text.indexOf("Plain")));

		assertTrue(doc.getBookmarkNames().toString(), doc.getBookmarkNames().contains("mark1"));
		assertEquals("http://example.com/", doc.getHyperlink(text.indexOf("example")));
	}

	/**
	 * The same document encrypted (agile, password "secret"): a wrong password fails with
	 * PasswordInvalidException as the cause, which the view reports as a wrong password.
	 */
	@Test
	public void readsEncryptedPackageWithItsPasswordOnly() throws Exception {
		File file = resource("secret.docx");
		try {
			load(file, true, "wrong");
			fail("a wrong password must not load");
		} catch (RuntimeException e) {
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof PasswordInvalidException);
		}
		WordDoc doc = load(file, true, "secret");
		assertTrue(doc.getText(0, doc.end()).toString().startsWith("Heading One\n"));
	}
}
