/*
 * Reads and writes application-client deployment descriptors through ApplicationClientBinding and
 * chooses the descriptor form by version. initDocument and getDoctypeInfo set up a new document
 * for a version string, and a null version defaults to the 1.4 schema form. getXMLBinding picks
 * the binding from the root namespace of a loaded document, while getMinimumRequiredVersion and
 * mapVersionToInt rank the versions.
 */
package oracle.jdeveloper.xml.j2ee.car;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.j2ee.J2eeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class capable of reading/writing j2ee application-client deployment
 * descriptors (e.g. "application-client.xml") using a more streamlined API.
 **/
public class ApplicationClientIO extends BindingIO
{
  public ApplicationClientIO()
  {
    super();
  }

  public static final String ROOT_ELEMENT = "application-client";

  public static final String PUBLIC_ID_1_2 =
    "-//Sun Microsystems, Inc.//DTD J2EE Application Client 1.2//EN";

  public static final String SYSTEM_ID_1_2 =
    "http://java.sun.com/j2ee/dtds/application-client_1_2.dtd";

  public static final String PUBLIC_ID_1_3 =
    "-//Sun Microsystems, Inc.//DTD J2EE Application Client 1.3//EN";

  public static final String SYSTEM_ID_1_3 =
    "http://java.sun.com/dtd/application-client_1_3.dtd";

  public static final String TARGET_NAMESPACE_1_4 =
    "http://java.sun.com/xml/ns/j2ee";

  public static final String SCHEMA_LOCATION_1_4 =
    "http://java.sun.com/xml/ns/j2ee/" +
    "application-client_1_4.xsd";

  private static final String ROOT_QNAME = ROOT_ELEMENT;

  /**
   * {@inheritDoc }
   */
  protected void initDocument(Document document, String descriptorVersion)
  {
    // A null version also gets the 1.4 schema form; the xmlns:xsi declaration is added before
    // xsi:schemaLocation, whose value pairs the target namespace with the schema location,
    // separated by a space.
    if (descriptorVersion == null ||
      SCHEMA_LOCATION_1_4.equals(descriptorVersion))
    {
      Element rootElem = document.getDocumentElement();
      rootElem.setAttributeNS("http://www.w3.org/2000/xmlns/",
        "xmlns:xsi",
        "http://www.w3.org/2001/XMLSchema-instance");
      rootElem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
        "xsi:schemaLocation",
        TARGET_NAMESPACE_1_4 + " " + SCHEMA_LOCATION_1_4);
      rootElem.setAttribute("version", "1.4");
    }
  }

  /**
   * {@inheritDoc }
   */
  protected XMLBinding getXMLBinding(Document xmldoc)
  {
    Element root = xmldoc.getDocumentElement();
    // Any root outside the 1.4 namespace, including one with no namespace, gets the non-schema 1.3
    // binding, which is built the same way as the 1.2 one.
    if (TARGET_NAMESPACE_1_4.equals(root.getNamespaceURI()))
    {
      return ApplicationClientBinding.forApplicationClient_1_4();
    }
    return ApplicationClientBinding.forApplicationClient_1_3();
  }

  /**
   * {@inheritDoc }
   */
  protected DoctypeInfo getDoctypeInfo(String descriptorVersion)
  {
    if (SCHEMA_LOCATION_1_4.equals(descriptorVersion))
    {
      return new DoctypeInfo(TARGET_NAMESPACE_1_4, ROOT_ELEMENT, null, null);
    }
    else if (SYSTEM_ID_1_2.equals(descriptorVersion))
    {
      return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID_1_2, PUBLIC_ID_1_2);
    }
    else if (SYSTEM_ID_1_3.equals(descriptorVersion))
    {
      return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID_1_3, PUBLIC_ID_1_3);
    }
    // A null version falls through silently and an unrecognized one warns first; both then get the
    // 1.4 doctype.
    if (descriptorVersion != null)
      warnVersionNotRecognized(descriptorVersion, "application-client.xml");
    return new DoctypeInfo(TARGET_NAMESPACE_1_4, ROOT_ELEMENT, null, null);
  }

  /**
   * {@inheritDoc }
   */
  protected String getMinimumRequiredVersion()
  {
    // A callback handler with length, any resource-env-ref, or a resource-ref that J2eeUtil finds
    // needs 1.3 raises the minimum to 1.3; otherwise, or with no root, the minimum is 1.2, and 1.4
    // is never returned.
    ApplicationClient appClient = getApplicationClient();
    if (appClient != null &&
      (ModelUtil.hasLength(appClient.getCallbackHandler()) ||
      !appClient.getResourceEnvRefs().isEmpty() ||
      J2eeUtil.resourceRefRequires13(appClient.getResourceRefs())))
    {
      return SYSTEM_ID_1_3;
    }
    return SYSTEM_ID_1_2;
  }

  /**
   * {@inheritDoc }
   */
  protected int mapVersionToInt(final String versionStr)
  {
    // Ranks 1.2, 1.3 and 1.4 as 1, 2 and 3; null and unknown strings get 100, above every known
    // version, and only unknown non-null strings warn.
    if (SCHEMA_LOCATION_1_4.equals(versionStr))
    {
      return 3;
    }
    if (SYSTEM_ID_1_3.equals(versionStr))
    {
      return 2;
    }
    if (SYSTEM_ID_1_2.equals(versionStr))
    {
      return 1;
    }
    if (versionStr != null)
    {
      warnVersionNotRecognized(versionStr, "application-client.xml");
    }
    return 100;
  }

  /**
   * Casts the root proxy to ApplicationClient, the interface that ApplicationClientBinding names
   * as its root.
   */
  public ApplicationClient getApplicationClient()
  {
    return (ApplicationClient)getRootProxy();
  }
}
