/*
 * Checks temp-file bookkeeping from two sides: a TempFilesPackage refuses access once killed, and
 * a TempFileManager built over one folder groups files by package, clears a package or the loose
 * files separately, and forgets files it has already deleted. Each test makes its own fresh folder
 * under the system temp directory, so the tests share no files.
 */
package com.lanrobex.tempFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.FileStorageProvider;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.sdk.view.excel.util.TempFilesManager;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TempFilesTest {

	@Test
	public void killedPackageThrowsDeadException() throws Exception {
		File dir = Files.createTempDirectory("pkg").toFile();
		TempFilesPackage pkg = TempFilesManager.createTempFilesPackage(dir.getPath());
		// The file has to exist before kill, so the failure below comes from the killed state and
		// not from a missing file.
		pkg.createTempFile("a.tmp").close();
		pkg.kill();
		try {
			pkg.openTempFile("a.tmp");
			fail();
		} catch (TempFilesManagerDeadException e) {
			// ImporterBase reports this as cancelled
		}
	}

	@Test
	public void sessionTempFilesClearByPackage() throws Exception {
		final File dir = Files.createTempDirectory("tmp").toFile();
		TempFileManager manager = manager(dir);
		// The three-argument form puts the file in a subfolder named after the package; the
		// two-argument form on the next line leaves it directly in dir.
		File inPackage = manager.createTempFile("pics", "pic", ".png");
		File loose = manager.createTempFile("loose", ".bin");
		assertEquals(new File(dir, "pics"), inPackage.getParentFile());
		manager.clearPackage("pics");
		assertFalse(inPackage.exists());
		assertTrue(loose.exists());
		manager.clearTempFiles();
		assertFalse(loose.exists());
	}

	@Test
	public void clearedTempFilesAreNotDeletedAgain() throws Exception {
		TempFileManager manager = manager(Files.createTempDirectory("tmp").toFile());
		File inPackage = manager.createTempFile("pics", "pic", ".png");
		manager.clearPackage("pics");
		// a later file takes the freed name
		assertTrue(inPackage.createNewFile());
		File loose = manager.createTempFile("loose", ".bin");
		manager.clearTempFiles();
		assertTrue(inPackage.exists());
		assertFalse(loose.exists());
		assertTrue(loose.createNewFile());
		manager.clearTempFiles();
		assertTrue(loose.exists());
	}

	/** A temp-file manager whose temp and internal folders are dir. */
	private static TempFileManager manager(final File dir) {
		return new TempFileManager(new FileStorageProvider() {
			public File getTempFileDir() {
				return dir;
			}

			public File getInternalFileDir() {
				return dir;
			}

			// The version code always reads as 0, and the setter drops whatever it is given.
			public int getInternalFileVersionCode() {
				return 0;
			}

			public void setInternalFileVersionCode(int versionCode) {
			}
		});
	}
}
