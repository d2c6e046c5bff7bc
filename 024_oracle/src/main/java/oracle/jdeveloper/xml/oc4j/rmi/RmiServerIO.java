package oracle.jdeveloper.xml.oc4j.rmi;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;

/**
 * Reads and writes the server's RMI configuration (rmi.xml).
 */
public class RmiServerIO extends BindingIO
{
  /** The document element of the RMI configuration. */
  public static final String ROOT_ELEMENT = "rmi-server";

  protected XMLBinding getXMLBinding(Document d)
  {
    return new RmiServerBinding();
  }

  protected DoctypeInfo getDoctypeInfo(String descriptorVersion)
  {
    return new DoctypeInfo(ROOT_ELEMENT, null, null);
  }

  /** The model of the configuration. */
  public RmiServer getRmiServer()
  {
    return (RmiServer) getRootProxy();
  }
}
