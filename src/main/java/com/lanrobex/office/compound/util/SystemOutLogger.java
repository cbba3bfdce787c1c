package com.lanrobex.office.compound.util;

/**
 * OliveLogger implementation that prints stack traces of logged
 * exceptions to System.out.
 *
 */
public class SystemOutLogger extends OliveLogger
{
	private String _cat;

    /**
     * Initialize the logger with information about what
     * class is using this logger
     */
	@Override
	public void initialize(String cat)
	{
		_cat = cat;
	}

    /**
     * Log a message to this logger
     *
     * @param level one of OliveLogger.DEBUG, INFO, etc
     *  corresponding to the severity of the message to be logged
     * @param obj1 The object to be logged.
     */
	@Override
	public void log(final int level, final Object obj1)
	{
		// Delegates with a null exception, so a plain message prints nothing here; this class
		// writes only stack traces.
		log(level, obj1, (Throwable)null);
	}

	@Override
	public void log(final int level, final Object obj1, final Throwable exception)
	{
		// If the logger is turned off, don't do anything
		if (check(level))
		{
			if (exception != null)
			{
				exception.printStackTrace(System.out);
			}
		}
	}

    /**
     * Check if a logger is enabled to log at the specified level
     *
     * @param level one of OliveLogger.DEBUG, OliveLogger.INFO, etc
     *  corresponding to the severity being checked.
     *
     * @return true if a logger is enabled for the specified level
     */
	@Override
	public boolean check(final int level)
	{
		int currLevel;
		// The level is read from the olive.log.level property on every call, defaulting to WARN;
		// if the property cannot be read, DEBUG and above are enabled.
		try
		{
			currLevel = Integer.parseInt(System.getProperty(
	 				"olive.log.level", String.valueOf(WARN)));
		}
		catch (SecurityException e)
		{
			// security exception, nothing to worry too much
			currLevel = OliveLogger.DEBUG;
		}

		// Levels at or above the configured threshold are enabled.
		if (level >= currLevel)
		{
			return true;
		}

		return false;
	}

}
