package oracle.jdeveloper.xml.oc4j.ds;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads and writes data-sources.xml, the server's data source definitions, in its two versions:
 * the DTD ("Orion data-sources") and the 10.1 schema, whose elements lie in the schema's
 * namespace and whose root carries version="10.1". A new file gets the 10.1 schema.
 */
public class DataSourcesIO extends BindingIO
{
  public static final String ROOT_ELEMENT = "data-sources";

  public static final String PUBLIC_ID = "Orion data-sources";
  public static final String SYSTEM_ID = "http://xmlns.oracle.com/ias/dtds/data-sources.dtd";

  public static final String TARGET_NAMESPACE_10_1 = DataSourcesBinding.URI10_1;
  public static final String SCHEMA_LOCATION_10_1 =
    "http://xmlns.oracle.com/oracleas/schema/data-sources-10_1.xsd";

  protected XMLBinding getXMLBinding(Document document)
  {
    Element root = document.getDocumentElement();
    if (TARGET_NAMESPACE_10_1.equals(root.getNamespaceURI()))
      return DataSourcesBinding.forOC4J_10_1();
    return DataSourcesBinding.forOC4J();
  }

  /**
   * A null version gives the 10.1 schema; an unknown one warns and gives the same.
   */
  protected DoctypeInfo getDoctypeInfo(String version)
  {
    if (SYSTEM_ID.equals(version))
      return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID, PUBLIC_ID);
    if (version != null && !SCHEMA_LOCATION_10_1.equals(version))
      warnVersionNotRecognized(version, "data-sources.xml");
    return new DoctypeInfo(TARGET_NAMESPACE_10_1, ROOT_ELEMENT, null, null);
  }

  protected void initDocument(Document document, String version)
  {
    if (!SYSTEM_ID.equals(version))
    {
      Element rootElem = document.getDocumentElement();
      rootElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi",
                              "http://www.w3.org/2001/XMLSchema-instance");
      rootElem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:schemaLocation",
                              TARGET_NAMESPACE_10_1 + " " + SCHEMA_LOCATION_10_1);
      rootElem.setAttribute("version", "10.1");
    }
  }

  protected String getMinimumRequiredVersion()
  {
    return SYSTEM_ID;
  }

  /**
   * Ranks the versions: the DTD 1, the schema 2; null or unknown 100.
   */
  protected int mapVersionToInt(String version)
  {
    if (SCHEMA_LOCATION_10_1.equals(version))
      return 2;
    if (SYSTEM_ID.equals(version))
      return 1;
    if (version != null)
      warnVersionNotRecognized(version, "data-sources.xml");
    return 100;
  }

  public DataSources getDataSources()
  {
    return (DataSources) getRootProxy();
  }
}
