package oracle.toplink.uitools;

import java.util.EventObject;

/**
 * <p><b>Purpose</b>: This event is used to wrap the old and new values of an IP address.
 *
 * @see IPAddressChangedListener
 */
public class IPAddressChangedEvent extends EventObject {

  /** The previous value of the IP address */
  private final IPAddress oldIPAddress;

  /** The new value of the IP address */
  private final IPAddress newIPAddress;

/**
 * Create a new IP address change event that wraps the old and new IP address values.
 *
 * @param  source  The object on which the Event initially occurred
 * @param  oldIPAddress  The original IP address value
 * @param  newIPAddress  The new IP address value
 */
public IPAddressChangedEvent(Object source, IPAddress oldIPAddress, IPAddress newIPAddress) {
  // EventObject rejects a null source with IllegalArgumentException. The old and new addresses are
  // stored as given, with no null check.
  super(source);
  this.oldIPAddress = oldIPAddress;
  this.newIPAddress = newIPAddress;
}

/**
 * Return the new IP address.
 *
 * @return  IPAddress An updated IP address that replaced the old one
 */
public IPAddress getNewIPAddress() {
  return newIPAddress;
}

/**
 * Return the old IP address.
 *
 * @return  IPAddress The old IP address that was replaced
 */
public IPAddress getOldIPAddress() {
  return oldIPAddress;
}
}
