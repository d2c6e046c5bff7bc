package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads and writes orion-ejb-jar.xml, the application server's EJB deployment descriptor, through
 * the binding of the OrionEjbJar interfaces. Three versions are known: the first DTD, the 9.04 DTD
 * and the 10.0 schema (a root without namespace carrying version="10.0").
 */
public class OrionEjbJarIO
  extends BindingIO
{
  public static final String ROOT_ELEMENT = "orion-ejb-jar";

  public static final String PUBLIC_ID =
    "-//Evermind//DTD Enterprise JavaBeans 1.1 runtime//EN";
  public static final String SYSTEM_ID =
    "http://xmlns.oracle.com/ias/dtds/orion-ejb-jar.dtd";

  public static final String SYSTEM_ID_9_04 =
    "http://xmlns.oracle.com/ias/dtds/orion-ejb-jar-9_04.dtd";

  public static final String SCHEMA_LOCATION_10_0 =
    "http://xmlns.oracle.com/oracleas/schema/orion-ejb-jar-10_0.xsd";

  public OrionEjbJarIO()
  {
  }

  protected XMLBinding getXMLBinding(Document document)
  {
    Element root = document.getDocumentElement();
    if (root != null && "10.0".equals(root.getAttribute("version")))
      return OrionEjbJarBinding.forOC4J_10_0();
    if (document.getDoctype() != null && SYSTEM_ID_9_04.equals(document.getDoctype().getSystemId()))
      return OrionEjbJarBinding.forOC4J_9_04();
    return OrionEjbJarBinding.forOC4J();
  }

  /**
   * A null version gives the 10.0 schema; an unknown one warns and gives the same.
   */
  protected DoctypeInfo getDoctypeInfo(String version)
  {
    if (SYSTEM_ID.equals(version))
      return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID, PUBLIC_ID);
    if (SYSTEM_ID_9_04.equals(version))
      return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID_9_04, null);
    if (version != null && !SCHEMA_LOCATION_10_0.equals(version))
      warnVersionNotRecognized(version, "orion-ejb-jar.xml");
    return new DoctypeInfo(ROOT_ELEMENT, null, null);
  }

  /**
   * The schema version (also for a null version) gets the schema location and version="10.0" on
   * its root; the DTD versions get neither.
   */
  protected void initDocument(Document document, String version)
  {
    if (version == null || SCHEMA_LOCATION_10_0.equals(version))
    {
      Element rootElem = document.getDocumentElement();
      rootElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi",
                              "http://www.w3.org/2001/XMLSchema-instance");
      rootElem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
                              "xsi:noNamespaceSchemaLocation", SCHEMA_LOCATION_10_0);
      rootElem.setAttribute("version", "10.0");
    }
  }

  protected String getMinimumRequiredVersion()
  {
    return SYSTEM_ID;
  }

  /**
   * Ranks the versions: the first DTD 1, the 9.04 DTD 2, the schema 3; null or unknown 100.
   */
  protected int mapVersionToInt(String version)
  {
    if (SCHEMA_LOCATION_10_0.equals(version))
      return 3;
    if (SYSTEM_ID_9_04.equals(version))
      return 2;
    if (SYSTEM_ID.equals(version))
      return 1;
    if (version != null)
      warnVersionNotRecognized(version, "orion-ejb-jar.xml");
    return 100;
  }

  public OrionEjbJar getOrionEjbJar()
  {
    return (OrionEjbJar) getRootProxy();
  }
}
