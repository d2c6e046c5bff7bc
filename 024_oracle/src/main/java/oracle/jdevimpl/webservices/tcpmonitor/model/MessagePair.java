package oracle.jdevimpl.webservices.tcpmonitor.model;

import java.util.Properties;

/**
 * One row of the packet monitor history: a request with its response, described by properties
 * such as URL (where it went), FROM (the sender's host and port) and VIAMONITOR (the monitor
 * that relayed it).
 */
public class MessagePair
{
  private final Properties m_properties = new Properties();

  public String getProperty(String name)
  {
    return m_properties.getProperty(name);
  }

  public void setProperty(String name, String value)
  {
    m_properties.setProperty(name, value);
  }
}
