package oracle.jdeveloper.xml.j2ee.ear;

/**
 * A module element of application.xml: one of an EJB JAR, a web module, an application client
 * JAR or a connector archive, named by its URI within the EAR.
 */
public interface Module
{
  String getEjb();

  void setEjb(String ejbUri);

  String getJava();

  void setJava(String javaUri);

  String getConnector();

  void setConnector(String connectorUri);

  Web getWeb();

  void setWeb(Web web);

  /** A new web element, not yet set on this module. */
  Web createWeb();
}
