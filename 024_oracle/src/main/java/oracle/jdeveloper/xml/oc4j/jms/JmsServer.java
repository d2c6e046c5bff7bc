package oracle.jdeveloper.xml.oc4j.jms;

/**
 * The jms-server element of the server's JMS configuration: the host and port the JMS server
 * listens on.
 */
public interface JmsServer
{
  String getHost();

  void setHost(String host);

  String getPort();

  void setPort(String port);
}
