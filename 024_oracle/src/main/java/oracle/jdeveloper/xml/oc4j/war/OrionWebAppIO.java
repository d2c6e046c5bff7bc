package oracle.jdeveloper.xml.oc4j.war;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The OrionWebAppIO class inherits from the BindingIO class and is
 * responsible for reading in and writing out a Orion Web Application
 * XML document. It handles the document type information as well as
 * providing an XMLBinding for converting the XML document to and from
 * an XMLElement model.
 */
public class OrionWebAppIO extends BindingIO
{
  public static final String ROOT_ELEMENT = "orion-web-app";
  /**
   * The 9.0.2 and 9.0.3 ids are identical. getDoctypeInfo does not test either pair, so such
   * descriptors get a warning and the schema-based doctype.
   */
  public static final String PUBLIC_ID_9_0_2 =
                                          "-//Evermind//DTD Orion Web Application 2.3//EN";
  public static final String SYSTEM_ID_9_0_2 =
                                    "http://xmlns.oracle.com/ias/dtds/orion-web.dtd";
  public static final String PUBLIC_ID_9_0_3 = "-//Evermind//DTD Orion Web Application 2.3//EN";
  public static final String SYSTEM_ID_9_0_3 = "http://xmlns.oracle.com/ias/dtds/orion-web.dtd";
  public static final String PUBLIC_ID_9_0_4 =
                                    "-//ORACLE//DTD OC4J Web Application 9.04//EN";
  public static final String SYSTEM_ID_9_0_4 =
                         "http://xmlns.oracle.com/ias/dtds/orion-web-9_04.dtd";
  public static final String SCHEMA_LOCATION_10_0 =
                                    "http://xmlns.oracle.com/oracleas/schema/orion-web-10_0.xsd";

  public OrionWebAppIO()
  {
  }

  protected XMLBinding getXMLBinding(Document document)
  {
    // The document is not inspected; every version uses the same binding.
    return new OrionWebAppBinding();
  }

  /**
   * The order is schema location, then no doctype; 9.0.4, then the DTD ids; any other non-null
   * value logs a warning. Everything except 9.0.4 ends with no public or system id.
   */
  protected DoctypeInfo getDoctypeInfo(String descriptorVersion)
  {
    if (SCHEMA_LOCATION_10_0.equals(descriptorVersion))
      return new DoctypeInfo(ROOT_ELEMENT, null, null);

    if (SYSTEM_ID_9_0_4.equals(descriptorVersion)){
      return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID_9_0_4, PUBLIC_ID_9_0_4);
    }

    if (descriptorVersion != null)
      warnVersionNotRecognized(descriptorVersion, "orion-web.xml");
    return new DoctypeInfo(ROOT_ELEMENT, null, null);
  }

  protected void initDocument(Document document, String descriptorVersion)
  {
    // Any version other than 9.0.4, including null, is written as a 10.0 schema document.
    if (!SYSTEM_ID_9_0_4.equals(descriptorVersion)) {
      // Add the xml schema instance stuff
      Element rootElem = document.getDocumentElement();
      rootElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi",
                              "http://www.w3.org/2001/XMLSchema-instance");
      rootElem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
                              "xsi:noNamespaceSchemaLocation",
                              SCHEMA_LOCATION_10_0);
      // 10 and 0 match the orion-web-10_0 schema named in SCHEMA_LOCATION_10_0.
      rootElem.setAttribute("schema-major-version", "10");
      rootElem.setAttribute("schema-minor-version", "0");
    }
  }

  public OrionWebApp getOrionWebApp()
  {
    return (OrionWebApp)getRootProxy();
  }
}
