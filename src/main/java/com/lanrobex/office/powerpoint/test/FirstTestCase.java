/*
 * Instrumentation test whose setUp builds a TextBodyProperties and reads three keys, assigning
 * each result without a cast since getProperty takes the type from the key; no assertions are
 * made.
 */
package com.lanrobex.office.powerpoint.test;

import android.test.InstrumentationTestCase;

import com.lanrobex.office.powerpoint.component.TextBodyProperties;
import com.lanrobex.office.powerpoint.component.enumeration.TextHorizentalOverflow;

public class FirstTestCase extends InstrumentationTestCase {

	/**
	 * Sets up the test fixture. (Called before every test case method.)
	 * 
	 * @throws Exception
	 */
	@Override
	protected void setUp() throws Exception {
		TextBodyProperties tbp = new TextBodyProperties();
		TextHorizentalOverflow value = tbp
				.getProperty(TextBodyProperties.HorizentalOverflow);
		Integer p = tbp
				.getProperty(TextBodyProperties.Rotation);
		tbp.getProperty(TextBodyProperties.VerticalOverflow);
	}

}
