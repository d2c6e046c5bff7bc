package oracle.jdeveloper.xml.oc4j.rmi;

import oracle.jdeveloper.xml.oc4j.Log;

/**
 * The server's RMI configuration (rmi.xml, element rmi-server): the host and port the RMI server
 * listens on; bound to the DOM by RmiServerBinding.
 */
public interface RmiServer
{
  /** The RMI server's log (its file elements). */
  Log getLog();

  void setLog(Log log);

  String getHost();

  void setHost(String host);

  String getPort();

  void setPort(String port);
}
