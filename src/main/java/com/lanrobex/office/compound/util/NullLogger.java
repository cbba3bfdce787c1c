package com.lanrobex.office.compound.util;

/**
 * An OliveLogger which does nothing
 *
 */
public class NullLogger extends OliveLogger
{
	
    /**
     * Initialize the logger with information about what
     * class is using this logger
     */
	@Override
	public void initialize(String cat)
	{
	}
	
    /**
     * Log a message to this logger; does nothing here.
     *
     * @param level one of OliveLogger.DEBUG, INFO, etc
     *  corresponding to the severity of the message to be logged
     * @param obj1 The object to be logged.
     */
	@Override
	public void log(final int level, final Object obj1)
	{
	}

    /**
     * Check if a logger is enabled to log at the specified level
     *
     * @param level one of OliveLogger.DEBUG, OliveLogger.INFO, etc
     *  corresponding to the severity being checked.
     *
     * @return always false, this logger never logs
     */
	@Override
	public boolean check(final int level)
	{
		// Always false, so callers that check the level first can skip building the message.
		return false;
	}

	/**
	 * Every overload below discards all its arguments, so this logger has no output and no side
	 * effects.
	 */
	@Override
	public void log(int level, Object obj1, Object obj2) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4, Object obj5) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4, Object obj5, Object obj6) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4, Object obj5, Object obj6, Object obj7) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
	}

	/**
	 * Exceptions are dropped too, whereas SystemOutLogger prints their stack traces.
	 */
	@Override
	public void log(int level, Object obj1, Throwable exception) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Throwable exception) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Throwable exception) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4, Throwable exception) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4, Object obj5, Throwable exception) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4, Object obj5, Object obj6, Throwable exception) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4, Object obj5, Object obj6, Object obj7,
			Throwable exception) {
	}

	@Override
	public void log(int level, Object obj1, Object obj2, Object obj3,
			Object obj4, Object obj5, Object obj6, Object obj7, Object obj8,
			Throwable exception) {
	}

	/**
	 * The formatted variants never format msg, so the arguments are never turned into strings.
	 */
	@Override
	public void logFormatted(int level, String msg, Object obj1) {
	}

	@Override
	public void logFormatted(int level, String msg, Object obj1, Object obj2) {
	}

	@Override
	public void logFormatted(int level, String msg, Object obj1, Object obj2,
			Object obj3) {
	}

	@Override
	public void logFormatted(int level, String msg, Object obj1, Object obj2,
			Object obj3, Object obj4) {
	}

}
