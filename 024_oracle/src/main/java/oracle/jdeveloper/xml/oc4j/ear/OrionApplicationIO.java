/*
 * Chooses the XML binding and initial document setup for orion-application descriptors, which come
 * in two forms. One is DTD-based and identified by a public and a system id; the other is
 * schema-based, in a target namespace and carrying version 10.0. The version string passed in is
 * either the schema location or the system id, and mapVersionToInt ranks them 2 and 1.
 * getDoctypeInfo falls back to the schema form for null or unknown versions, while initDocument
 * adds schema attributes only for null or the schema location. When reading, getXMLBinding picks
 * the binding from the root element's namespace.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class to provide appropriate XML binding for the orion-application element.
 */
public class OrionApplicationIO
  extends BindingIO
{
  public static final String ROOT_ELEMENT =
    "orion-application";

  public static final String PUBLIC_ID =
    "-//Evermind//DTD J2EE Application runtime 1.2//EN";
  public static final String SYSTEM_ID =
    "http://xmlns.oracle.com/ias/dtds/orion-application.dtd";

  public final static String TARGET_NAMESPACE_10_0 =
    "http://www.oracle.com/technology/oracleas/schema";
  public final static String SCHEMA_LOCATION_10_0 =
    "http://xmlns.oracle.com/oracleas/schema/orion-application-10_0.xsd";

  private static final String ROOT_QNAME = ROOT_ELEMENT;

  public OrionApplicationIO()
  {
  }

  /**
   * Runs only for the schema form or a null version. It declares the xsi prefix, sets
   * xsi:schemaLocation to the namespace and location joined by one space, and stamps version 10.0.
   * DTD-form documents are left untouched.
   */
  protected void initDocument(Document doc, String version)
  {
    if (version == null || 
        SCHEMA_LOCATION_10_0.equals(version))
    {
      Element rootElem = doc.getDocumentElement();
      // The xsi prefix is declared in the XMLNS namespace before the next attribute uses it.
      rootElem.setAttributeNS("http://www.w3.org/2000/xmlns/",
                              "xmlns:xsi",
                              "http://www.w3.org/2001/XMLSchema-instance");
      rootElem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
                              "xsi:schemaLocation",
                              TARGET_NAMESPACE_10_0 + " " + SCHEMA_LOCATION_10_0);
      rootElem.setAttribute("version", "10.0");
    }
  }

  protected XMLBinding getXMLBinding(Document doc)
  {
    Element root = doc.getDocumentElement();
    // A root outside the target namespace gets the DTD-era binding, including a root with no
    // namespace.
    if (TARGET_NAMESPACE_10_0.equals(root.getNamespaceURI()))
      return OrionApplicationBinding.forOrionApplication_10_0();
    else
      return OrionApplicationBinding.forOrionApplication_1_2();
  }

  /**
   * A known version picks its own form: the DTD form carries the system and public ids instead of
   * a namespace. A non-null unknown version logs a warning and, like null, falls back to the
   * schema form.
   */
  protected DoctypeInfo getDoctypeInfo(String version)
  {
    if (SCHEMA_LOCATION_10_0.equals(version))
      return new DoctypeInfo(TARGET_NAMESPACE_10_0, ROOT_QNAME, null, null);
    if (SYSTEM_ID.equals(version))
      return new DoctypeInfo(ROOT_QNAME, SYSTEM_ID, PUBLIC_ID);
    if (version != null)
      warnVersionNotRecognized(version, "orion-application.xml");
    return new DoctypeInfo(TARGET_NAMESPACE_10_0, ROOT_QNAME, null, null);
  }

  /**
   * The DTD system id is the lowest version, matching its rank of 1 in mapVersionToInt.
   */
  protected String getMinimumRequiredVersion()
  {
    return SYSTEM_ID;
  }

  /**
   * Ranks are schema 2, DTD 1, and null or unknown 100, so a missing version ranks above both
   * known ones. Only a non-null unknown version logs a warning.
   */
  protected int mapVersionToInt(String version)
  {
    if (SCHEMA_LOCATION_10_0.equals(version))
      return 2;
    if (SYSTEM_ID.equals(version))
      return 1;
    if (version != null)
      warnVersionNotRecognized(version, "orion-application.xml");
    return 100;
  }

  /**
   * Casts the base class's root proxy, so the bindings getXMLBinding returns must produce an
   * OrionApplication root.
   */
  public OrionApplication getOrionApplication()
  {
    return (OrionApplication)getRootProxy();
  }
}
