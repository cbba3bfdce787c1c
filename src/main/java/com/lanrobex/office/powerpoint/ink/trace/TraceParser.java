package com.lanrobex.office.powerpoint.ink.trace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the text of an InkML trace: samples separated by ",", each a list of values. Integers
 * give TraceIntValue, decimals TraceDoubleValue, T/F TraceBoolValue, and "#" followed by hex
 * digits an integer. A sign also starts a new value ("5-3" is 5 and -3). The difference-order
 * marks (' " !) and wildcards (* ?) are skipped: the caller decides which samples are differences.
 */
public class TraceParser implements TraceParserConstants {

	private InputStream in;

	public TraceParser(InputStream in) {
		this.in = in;
	}

	public List<List<TraceValue<?>>> parse() throws ParseException {
		String text;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			text = new String(out.toByteArray(), "UTF-8");
		} catch (IOException e) {
			throw new ParseException(e.toString());
		}
		List<List<TraceValue<?>>> samples = new ArrayList<List<TraceValue<?>>>();
		for (String sample : text.split(",")) {
			List<TraceValue<?>> values = parseSample(sample);
			// An empty piece (text with no samples, or a trailing comma) adds nothing.
			if (!values.isEmpty()) {
				samples.add(values);
			}
		}
		return samples;
	}

	private List<TraceValue<?>> parseSample(String sample) throws ParseException {
		List<TraceValue<?>> values = new ArrayList<TraceValue<?>>();
		int i = 0;
		int len = sample.length();
		while (i < len) {
			char c = sample.charAt(i);
			if (Character.isWhitespace(c) || c == '\'' || c == '"' || c == '!' || c == '*' || c == '?') {
				i++;
			} else if (c == 'T' || c == 'F') {
				values.add(new TraceBoolValue(c == 'T'));
				i++;
			} else if (c == '#') {
				int start = ++i;
				while (i < len && Character.digit(sample.charAt(i), 16) >= 0) {
					i++;
				}
				if (start == i) {
					throw new ParseException("No hex digits at " + start + " in: " + sample);
				}
				values.add(new TraceIntValue((int) Long.parseLong(sample.substring(start, i), 16)));
			} else if (c == '-' || c == '+' || c == '.' || Character.isDigit(c)) {
				int start = i;
				if (c == '-' || c == '+') {
					i++;
				}
				boolean decimal = false;
				while (i < len && (Character.isDigit(sample.charAt(i)) || sample.charAt(i) == '.'
						|| sample.charAt(i) == 'e' || sample.charAt(i) == 'E'
						|| ((sample.charAt(i) == '-' || sample.charAt(i) == '+')
								&& (sample.charAt(i - 1) == 'e' || sample.charAt(i - 1) == 'E')))) {
					if (!Character.isDigit(sample.charAt(i))) {
						decimal = true;
					}
					i++;
				}
				String number = sample.substring(start, i);
				try {
					if (decimal) {
						values.add(new TraceDoubleValue(Double.parseDouble(number)));
					} else {
						values.add(new TraceIntValue(Integer.parseInt(number)));
					}
				} catch (NumberFormatException e) {
					throw new ParseException("Bad number " + number + " in: " + sample);
				}
			} else {
				throw new ParseException("Unexpected '" + c + "' in: " + sample);
			}
		}
		return values;
	}
}
