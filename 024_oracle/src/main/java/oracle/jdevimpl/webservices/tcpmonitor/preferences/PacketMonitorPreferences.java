package oracle.jdevimpl.webservices.tcpmonitor.preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The packet monitor definitions kept in the IDE settings under "packet-monitor-prefs": the
 * options of every configured monitor.
 */
public class PacketMonitorPreferences
{
  private List m_packetMonitorOptions = new ArrayList();

  public PacketMonitorPreferences()
  {
  }

  /** With withDefault, the list starts with one monitor of the default options. */
  public PacketMonitorPreferences(boolean withDefault)
  {
    if (withDefault)
    {
      TCPMonitorOptions options = new TCPMonitorOptions();
      options.setIsDefault(Boolean.TRUE);
      m_packetMonitorOptions.add(options);
    }
  }

  public List getPacketMonitorOptions()
  {
    return m_packetMonitorOptions;
  }

  public void setPacketMonitorOptions(List packetMonitorOptions)
  {
    m_packetMonitorOptions = packetMonitorOptions;
  }
}
