/*
 * Severity levels are odd numbers from DEBUG 1 to FATAL 9, and each subclass decides which of them
 * pass through check. Subclasses supply the four abstract methods. Every concrete overload here
 * calls check(level) first and builds its text only when that passes, then hands it to the
 * abstract log with one object, or to the one that also takes a Throwable. The logFormatted
 * overloads fill in % placeholders through format instead of joining the objects.
 */
package com.lanrobex.office.compound.util;

/**
 * A logger: the subclasses say where the messages go and from which level on. The overloads with
 * several objects join them into one message only when the level is logged.
 */
public abstract class OliveLogger {
	public static final int DEBUG = 1;
	public static final int INFO = 3;
	public static final int WARN = 5;
	public static final int ERROR = 7;
	public static final int FATAL = 9;

	protected OliveLogger() {
	}

	/**
	 * Names the class that uses this logger.
	 */
	public abstract void initialize(String cat);

	/**
	 * Every overload without a Throwable ends here, with obj1 already being the built message.
	 */
	public abstract void log(int level, Object obj1);

	/**
	 * Every overload whose last parameter is a Throwable ends here, with the joined text and the
	 * exception.
	 */
	public abstract void log(int level, Object obj1, Throwable exception);

	/**
	 * True when messages of that level are logged.
	 */
	public abstract boolean check(int level);

	public void log(int level, Object obj1, Object obj2) {
		// The objects are joined with no separator, so "size=" and 4 give "size=4", and a null
		// object adds the text "null".
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).toString());
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).toString());
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).toString());
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).append(obj5).toString());
		}
	}

	/**
	 * This is the same pattern as the shorter overloads; only the number of objects joined
	 * differs.
	 */
	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).append(obj5).append(obj6).toString());
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).append(obj5).append(obj6).append(obj7).toString());
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).append(obj5).append(obj6).append(obj7).append(obj8).toString());
		}
	}

	public void log(int level, Object obj1, Object obj2, Throwable exception) {
		// The Throwable is not appended to the text; it is passed on separately to the abstract
		// log.
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).toString(), exception);
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3, Throwable exception) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).toString(), exception);
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4, Throwable exception) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).toString(), exception);
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Throwable exception) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).append(obj5).toString(), exception);
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Throwable exception) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).append(obj5).append(obj6).toString(), exception);
		}
	}

	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Throwable exception) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).append(obj5).append(obj6).append(obj7).toString(), exception);
		}
	}

	/**
	 * Like the other Throwable overloads, the text is built only after check passes, and the
	 * exception goes on unchanged.
	 */
	public void log(int level, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Throwable exception) {
		if (check(level)) {
			log(level, new StringBuilder().append(obj1).append(obj2).append(obj3).append(obj4).append(obj5).append(obj6).append(obj7).append(obj8).toString(), exception);
		}
	}

	public void logFormatted(int level, String msg, Object obj1) {
		// The arguments are wrapped in an array for format, so "a % b %" with 1 and 2 gives "a 1 b
		// 2".
		if (check(level)) {
			log(level, format(msg, new Object[] { obj1 }));
		}
	}

	public void logFormatted(int level, String msg, Object obj1, Object obj2) {
		if (check(level)) {
			log(level, format(msg, new Object[] { obj1, obj2 }));
		}
	}

	public void logFormatted(int level, String msg, Object obj1, Object obj2, Object obj3) {
		if (check(level)) {
			log(level, format(msg, new Object[] { obj1, obj2, obj3 }));
		}
	}

	/**
	 * This is the largest logFormatted overload; messages with more than four placeholders leave
	 * the extra % signs as text.
	 */
	public void logFormatted(int level, String msg, Object obj1, Object obj2, Object obj3, Object obj4) {
		if (check(level)) {
			log(level, format(msg, new Object[] { obj1, obj2, obj3, obj4 }));
		}
	}

	/**
	 * Puts the arguments in place of the % signs of msg, in order.
	 */
	private static String format(String msg, Object[] params) {
		StringBuilder sb = new StringBuilder();
		int next = 0;
		for (int i = 0; i < msg.length(); i++) {
			char ch = msg.charAt(i);
			// Each % takes the next argument. Once the arguments run out, later % signs stay as
			// literal text, and surplus arguments are ignored: "%/%/%" with 1 and 2 gives "1/2/%".
			// There is no escape, so "%%" uses up two arguments.
			if (ch == '%' && next < params.length) {
				// StringBuilder.append writes a null argument as "null".
				sb.append(params[next++]);
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}
}
