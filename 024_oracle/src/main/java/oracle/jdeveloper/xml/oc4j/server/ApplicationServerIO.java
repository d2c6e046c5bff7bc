package oracle.jdeveloper.xml.oc4j.server;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;

/**
 * Represents the embedded server's configuration descriptor (server.xml).
 */
public class ApplicationServerIO extends BindingIO
{
  /** The document element of a server configuration. */
  public static final String ROOT_ELEMENT = "application-server";

  /** The public ID of a server configuration. */
  public static final String PUBLIC_ID = "Orion Application Server";

  /** The system ID of a server configuration. */
  public static final String SYSTEM_ID = "http://xmlns.oracle.com/ias/dtds/application-server.dtd";

  protected XMLBinding getXMLBinding(Document d)
  {
    return new ApplicationServerBinding();
  }

  protected DoctypeInfo getDoctypeInfo(String descriptorVersion)
  {
    return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID, PUBLIC_ID);
  }

  /** The model of the configuration. */
  public ApplicationServer getApplicationServer()
  {
    return (ApplicationServer) getRootProxy();
  }
}
