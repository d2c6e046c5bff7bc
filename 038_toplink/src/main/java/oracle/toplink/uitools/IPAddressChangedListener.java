package oracle.toplink.uitools;

import java.util.EventListener;

/**
 * This interface is used to be notified of changes that happen to an IP address.
 *
 * @see IPAddressChangedEvent
 */
public interface IPAddressChangedListener extends EventListener {

	/**
	 * Invoked when the specified IP address changed.
	 *
	 * @param  event  Event the generic event that holds the old and new IP address values
	 */
	public void ipAddressChanged(IPAddressChangedEvent event);
}
