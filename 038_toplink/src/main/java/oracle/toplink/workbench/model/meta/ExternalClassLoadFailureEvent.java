package oracle.toplink.workbench.model.meta;

import java.util.EventObject;

/**
 * Tells that the external class of a model object could not be loaded.
 */
public class ExternalClassLoadFailureEvent extends EventObject
{
	private final String className;
	private final Throwable cause;

	public ExternalClassLoadFailureEvent(Object source, String className, Throwable cause)
	{
		super(source);
		this.className = className;
		this.cause = cause;
	}

	public String getClassName()
	{
		return this.className;
	}

	public Throwable getCause()
	{
		return this.cause;
	}
}
