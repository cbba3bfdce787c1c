/*
 * Sets arbitrary licence bytes and applies them through the license helper. Refusal is checked on
 * several outputs: the licence does not validate, every feature mask is 0, Word is read-only and
 * the middle watermark text is not empty.
 */
package com.lanrobex.office.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.word.WordConfig;
import com.lanrobex.sdk.LicenseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseHelperTest {

	@Test
	public void anyLicenceIsRefusedAndGrantsNothing() {
		// Eight arbitrary bytes; the test expects such a value to be refused.
		LicenseData.setLicense(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 });
		LicenseHelper.INSTANCE.applyTo(RuntimeEnvironment.getApplication());
		assertFalse(LicenseHelper.INSTANCE.isValidateLicense());
		assertEquals(0L, LicenseHelper.INSTANCE.getWordFeatures());
		assertEquals(0L, LicenseHelper.INSTANCE.getExcelFeature());
		assertEquals(0L, LicenseHelper.INSTANCE.getPPTFeature());
		assertEquals(0L, LicenseHelper.INSTANCE.getTradeMarkStyle());
		assertTrue(WordConfig.isReadOnly());
		assertFalse(WatermarkHelper.INSTANCE.getMiddle().isEmpty());
	}
}
