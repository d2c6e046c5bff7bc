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

	/** The names of the classes that failed to load, in the order reported (a name may repeat). */
	public Iterator failureClassNames()
	{
		Collection names = new ArrayList(this.failureEvents.size());
		for (Iterator stream = this.failureEvents.iterator(); stream.hasNext(); ) {
			names.add(((ExternalClassLoadFailureEvent) stream.next()).getClassName());
		}
		return names.iterator();
	}

	/** The cause of the first failure reported for the class, or null. */
	public Throwable failureForClassNamed(String className)
	{
		for (Iterator stream = this.failureEvents.iterator(); stream.hasNext(); ) {
			ExternalClassLoadFailureEvent event = (ExternalClassLoadFailureEvent) stream.next();
			if (event.getClassName().equals(className)) {
				return event.getCause();
			}
		}
		return null;
	}

	/** Whether a failure was reported for the class. */
	public boolean containsFailureForClassNamed(String className)
	{
		for (Iterator stream = this.failureEvents.iterator(); stream.hasNext(); ) {
			if (((ExternalClassLoadFailureEvent) stream.next()).getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}
}
