package oracle.toplink.workbench.model.meta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collects the load failures of a refresh of many classes, so that the
 * refresh can carry on and report them at the end.
 */
public class ExternalClassLoadFailureContainer
	implements ExternalClassLoadFailureListener
{
	private final Collection failureEvents = new ArrayList();

	public void externalClassLoadFailure(ExternalClassLoadFailureEvent event)
	{
		this.failureEvents.add(event);
	}

	public Iterator failureEvents()
	{
		return this.failureEvents.iterator();
	}

	public boolean containsFailures()
	{
		return ! this.failureEvents.isEmpty();
	}
}
