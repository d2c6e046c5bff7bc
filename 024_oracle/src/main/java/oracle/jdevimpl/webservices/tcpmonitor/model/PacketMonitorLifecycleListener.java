/*
 * Callback contract for packet monitor events: a monitor starting, a monitor stopping, and a
 * change to the stored monitor definitions, which is passed as preferences.
 */
package oracle.jdevimpl.webservices.tcpmonitor.model;

import oracle.jdevimpl.webservices.tcpmonitor.TCPPacketMonitor;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.PacketMonitorPreferences;

/**
 * Listens for packet monitor life cycle changes.
 */
public interface PacketMonitorLifecycleListener {
    public void monitorStarted(TCPPacketMonitor monitor);

    public void monitorStopped(TCPPacketMonitor monitor);
    
    public void monitorDefinitionsChanged(PacketMonitorPreferences monitor);
}
