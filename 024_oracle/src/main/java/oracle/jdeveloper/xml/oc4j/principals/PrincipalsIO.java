package oracle.jdeveloper.xml.oc4j.principals;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;

/**
 * Reads and writes a principals file (the server's users and groups), bound by PrincipalsBinding.
 */
public class PrincipalsIO extends BindingIO
{
  public static final String ROOT_ELEMENT = "principals";

  public static final String PUBLIC_ID = "Orion Principals";
  public static final String SYSTEM_ID = "http://xmlns.oracle.com/ias/dtds/principals.dtd";

  protected XMLBinding getXMLBinding(Document document)
  {
    return new PrincipalsBinding();
  }

  /** The DTD is the one version; another non-null version warns and gives the same. */
  protected DoctypeInfo getDoctypeInfo(String version)
  {
    if (version != null && !SYSTEM_ID.equals(version))
      warnVersionNotRecognized(version, "principals.xml");
    return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID, PUBLIC_ID);
  }

  public Principals getPrincipals()
  {
    return (Principals) getRootProxy();
  }
}
