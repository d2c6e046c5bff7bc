/*
 * Sets up, reads and writes application.xml in its schema form or its DTD forms. A version string
 * is one of the SYSTEM_ID or SCHEMA_LOCATION constants, with null standing for 1.4. initDocument
 * and getDoctypeInfo shape a new document from that string and mapVersionToInt ranks it.
 * getXMLBinding picks a binding from a parsed document's root namespace.
 */
package oracle.jdeveloper.xml.j2ee.ear;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads and writes enterprise application descriptors (META-INF/application.xml): J2EE 1.4
 * <code>application_1_4.xsd</code>, and J2EE 1.3 and 1.2 by their DTDs.
 */
public class ApplicationIO extends BindingIO
{
  public static final String PUBLIC_ID_1_2 = "-//Sun Microsystems, Inc.//DTD J2EE Application 1.2//EN";
  public static final String SYSTEM_ID_1_2 = "http://java.sun.com/j2ee/dtds/application_1_2.dtd";
  public static final String PUBLIC_ID_1_3 = "-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN";
  public static final String SYSTEM_ID_1_3 = "http://java.sun.com/dtd/application_1_3.dtd";
  public static final String TARGET_NAMESPACE_1_4 = "http://java.sun.com/xml/ns/j2ee";
  public static final String SCHEMA_LOCATION_1_4 = TARGET_NAMESPACE_1_4 + "/application_1_4.xsd";
  public static final String ROOT_ELEMENT = "application";

  protected void initDocument(Document document, String descriptorVersion)
  {
    if (descriptorVersion == null || SCHEMA_LOCATION_1_4.equals(descriptorVersion))
    {
      Element rootElem = document.getDocumentElement();
      // The xsi prefix is declared before xsi:schemaLocation uses it, and the location value pairs
      // the namespace with the schema file, separated by a space. DTD versions get nothing here.
      rootElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
      rootElem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:schemaLocation", TARGET_NAMESPACE_1_4 + " " + SCHEMA_LOCATION_1_4);
      rootElem.setAttribute("version", "1.4");
    }
  }

  protected XMLBinding getXMLBinding(Document document)
  {
    Element rootElem = document.getDocumentElement();
    // A root with no namespace, as in a 1.2 or 1.3 document, gets the 1.3 binding.
    if (rootElem == null || TARGET_NAMESPACE_1_4.equals(rootElem.getNamespaceURI()))
      return ApplicationBinding.forJ2EE_1_4();
    return ApplicationBinding.forJ2EE_1_3();
  }

  protected DoctypeInfo getDoctypeInfo(String descriptorVersion)
  {
    if (SYSTEM_ID_1_3.equals(descriptorVersion))
      return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID_1_3, PUBLIC_ID_1_3);
    if (SYSTEM_ID_1_2.equals(descriptorVersion))
      return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID_1_2, PUBLIC_ID_1_2);
    // Any other string, say "x", is warned about and then falls through to the namespaced 1.4 root
    // with no public or system ID. Null and the 1.4 schema location reach the same result without
    // a warning.
    if (descriptorVersion != null && !SCHEMA_LOCATION_1_4.equals(descriptorVersion))
      warnVersionNotRecognized(descriptorVersion, "application.xml");
    return new DoctypeInfo(TARGET_NAMESPACE_1_4, ROOT_ELEMENT, null, null);
  }

  /** 1 for J2EE 1.2, 2 for 1.3, 3 for 1.4, 100 for an unknown version. */
  protected int mapVersionToInt(String versionStr)
  {
    if (SCHEMA_LOCATION_1_4.equals(versionStr))
      return 3;
    if (SYSTEM_ID_1_3.equals(versionStr))
      return 2;
    if (SYSTEM_ID_1_2.equals(versionStr))
      return 1;
    // Null returns 100 without a warning.
    if (versionStr != null)
      warnVersionNotRecognized(versionStr, "application.xml");
    return 100;
  }

  public Application getApplication()
  {
    return (Application) getRootProxy();
  }
}
