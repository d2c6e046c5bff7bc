/*
 * Reads and writes orion-application-client descriptors, choosing between an older DTD-based
 * format and a namespace-based 10.0 schema format. The version string passed around is either the
 * 10.0 schema location or the 9.0.2 DTD system id. getDoctypeInfo, initDocument and
 * mapVersionToInt all treat null or an unrecognised string as 10.0, and warn only when the string
 * is non-null. getXMLBinding ignores the version string and decides from the loaded document's
 * root namespace, so a parsed file gets its binding from its content.
 */
package oracle.jdeveloper.xml.oc4j.car;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OrionApplicationClientIO
  extends BindingIO
{
  public static final String ROOT_ELEMENT = "orion-application-client";

  public static final String PUBLIC_ID_9_0_2 = "-//Evermind//DTD J2EE Application-client runtime 1.2//EN";
  public static final String SYSTEM_ID_9_0_2 = "http://xmlns.oracle.com/ias/dtds/orion-application-client.dtd";
  public static final String PUBLIC_ID_9_0_3 = "-//Evermind//DTD J2EE Application-client runtime 1.2//EN";
  public static final String SYSTEM_ID_9_0_3 = "http://xmlns.oracle.com/ias/dtds/orion-application-client.dtd";

  // 10.0 version
  public static final String TARGET_NAMESPACE_10_0 =
    "http://www.oracle.com/technology/oracleas/schema";

  public static final String SCHEMA_LOCATION_10_0 =
    "http://xmlns.oracle.com/oracleas/schema/orion-application-client-10_0.xsd";

  private static final String ROOT_QNAME = ROOT_ELEMENT;


  /**
   * Only a null or 10.0 version gets the xsi namespace declaration, a schemaLocation pairing the
   * target namespace with the schema file, and version="10.0"; DTD-based documents are left
   * unchanged.
   */
  protected void initDocument(Document doc, String version)
  {
    // if we are creating a version 10.0 descriptor, then try to set schema location and other attributes
    if (version == null || SCHEMA_LOCATION_10_0.equals(version))
    {
      Element rootElem = doc.getDocumentElement();
      rootElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
      rootElem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:schemaLocation", 
                              TARGET_NAMESPACE_10_0 + " " + SCHEMA_LOCATION_10_0);
      rootElem.setAttribute("version", "10.0");
    }
  }


  protected XMLBinding getXMLBinding(Document doc)
  {
    // assume 10_0 if the root element is in the 10_0 namespace
    Element rootElem = doc.getDocumentElement();
    // Any root outside the 10.0 namespace, including a root with no namespace at all, is read with
    // the 1.2 binding.
    if (TARGET_NAMESPACE_10_0.equals(rootElem.getNamespaceURI()))
    {
      return OrionApplicationClientBinding.forOrionApplicationClient_10_0();
    } else
    {
      return OrionApplicationClientBinding.forOrionApplicationClient_1_2();
    } 
  }


  protected DoctypeInfo getDoctypeInfo(String version)
  {
    if (SCHEMA_LOCATION_10_0.equals(version))
    {
      return new DoctypeInfo(TARGET_NAMESPACE_10_0, ROOT_QNAME, null, null);
    } else if (SYSTEM_ID_9_0_2.equals(version))
    {
      return new DoctypeInfo(ROOT_QNAME, SYSTEM_ID_9_0_2, PUBLIC_ID_9_0_2);
    } else
    {
      if (version != null) warnVersionNotRecognized(version, "orion-application-client.xml");
      // default to 10_0
      return new DoctypeInfo(TARGET_NAMESPACE_10_0, ROOT_QNAME, null, null);
    } 
  }


  protected String getMinimumRequiredVersion() { return SYSTEM_ID_9_0_2; }


  /**
   * Ranks versions for comparison: 9.0.2 gives 1, 10.0 gives 2, and null or anything else gives
   * 100, so an unknown version ranks above both known ones.
   */
  protected int mapVersionToInt(String version)
  {
    if (SCHEMA_LOCATION_10_0.equals(version))
    {
      return 2;
    } else if (SYSTEM_ID_9_0_2.equals(version))
    {
      return 1;
    } else {
      if (version != null) warnVersionNotRecognized(version, "orion-application-client.xml");
      // default to 10_0
      return 100;
    } 
  }


  public OrionApplicationClient getOrionApplicationClient() { return (OrionApplicationClient)getRootProxy(); }
}
