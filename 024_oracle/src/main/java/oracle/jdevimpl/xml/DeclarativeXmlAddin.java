/*
 * Registers deployment descriptor document types and their grammar versions with the shared
 * DeclarativeXmlRegistry when the IDE initializes this add-in. initialize fetches the registry and
 * runs two passes, one for documents tagged with source OC4J and one for documents tagged J2EE.
 * Each pass first registers a document entry (file name, root element, source, WEB-INF flag,
 * description) and sets its label ids. It then attaches one or more DTD or XSD versions to that
 * entry and, for most of them, records a descriptor version. Node classes are loaded by name
 * through loadClass and cached in static fields, and the two schema locators are created on first
 * use and kept per instance.
 */
package oracle.jdevimpl.xml;

import java.net.URL;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.net.URLFactory;

/**
 * Register document types for J2EE and OC4J descriptors.
 * 
 */
public class DeclarativeXmlAddin implements Addin {

  /**
   * Application ids passed with each J2EE grammar version; one id can cover several grammars, as
   * the connector 1_5 schema and the 1_4 schemas both use J2EE_1_4.
   */
  static final String J2EE_1_2 = "J2EE 1.2";
  static final String J2EE_1_3 = "J2EE 1.3";
  static final String J2EE_1_4 = "J2EE 1.4";
  static final String J2EE_5_0 = "J2EE 5.0";

  /**
   * Application ids for OC4J-sourced grammar versions; DTD versions such as orion-ejb-jar 9_0_4
   * and orion-application-client 1_25 are still filed under OC4J_10_0.
   */
  static final String OC4J_10_0 = "OC4J 10.0";
  static final String OC4J_10_1 = "OC4J 10.1";

  /**
   * Each is created on first request by getOc4jSchemaLocator or getJ2eeSchemaLocator and reused
   * afterwards, so every OC4J version this instance registers shares one locator and every J2EE
   * version shares the other.
   */
  private SchemaLocator oc4jSchemaLocator;
  private SchemaLocator j2eeSchemaLocator;

  /**
   * Generic node class used when a version is registered without an explicit node class; the four
   * defaulting overloads load it on first need and all share this cached value.
   */
  private static Class declarativeXmlSourceNodeClass = null;

  /**
   * Per-document node classes, static so that a later lookup reuses the loaded Class instead of
   * calling Class.forName again; each is filled on first use by the null-check-then-loadClass
   * pattern in the register methods.
   */
  private static Class applicationNodeClass = null;
  private static Class applicationClientNodeClass = null;
  private static Class ejbJarNodeClass = null;
  private static Class webAppNodeClass = null;
  private static Class dataSourcesNodeClass = null;
  private static Class jaznDataNodeClass = null;
  private static Class oracleWebservicesNodeClass = null;
  private static Class orionApplicationClientNodeClass = null;
  private static Class orionApplicationNodeClass = null;
  private static Class orionEjbJarNodeClass = null;
  private static Class orionWebAppNodeClass = null;

  public DeclarativeXmlAddin()
  {
    super();
  }


  /**
   * All registration happens here, so the document types exist in the registry only after this has
   * run. A node class that cannot be found surfaces as NoClassDefFoundError from loadClass and
   * stops every registration after it.
   */
  public void initialize()
  {
    // Both passes write into this single registry obtained from its static accessor; apart from it
    // they share only the cached generic node class.
    DeclarativeXmlRegistry reg = DeclarativeXmlRegistry.getDeclarativeXmlRegistry();

    registerOc4jDescriptors(reg);
    registerJ2eeDescriptors(reg);
  }


  /**
   * Registers twelve OC4J-sourced documents. Six of them (data-sources, jazn-data and the four
   * orion descriptors) keep their XmlDocumentInfo in a named local so a DTD and an XSD version
   * both attach to the same entry, and jms-server gets two XSD versions.
   */
  private void registerOc4jDescriptors(DeclarativeXmlRegistry reg)
  {
    XmlDocumentInfo xdi, dataSourcesInfo;
    XmlVersionInfo xvi;

    // register data-sources.xml and data-sources.xsd
    xdi = registerOc4jDoc(reg, "data-sources", "Data Sources");
    // Label ids are stored on the entry as given; every document here gets a consecutive short and
    // long pair.
    xdi.setShortLabel(66);
    xdi.setLongLabel(67);

    // Kept under its own name because xdi is reassigned for the next document, while both versions
    // below must attach to this entry.
    dataSourcesInfo = xdi;

    // Loads the node class by name only while the static field is still null, then stores it so
    // later checks skip the lookup.
    Class clazz = dataSourcesNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode");
      dataSourcesNodeClass = clazz;
    }
    // Version "1_0" is recorded as "1.0" and the system id becomes the OC4J prefix plus
    // "data-sources-1_0.dtd"; the descriptor version set next is a separate value stored on the
    // returned version info.
    xvi = registerOc4jDtd(reg, dataSourcesInfo, "1_0", OC4J_10_0,
                          "OC4J 10.0 <data-sources> tags", "", clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/ias/dtds/data-sources.dtd");

    // The cache was filled just above, so this check finds it set and the XSD version reuses the
    // same Class.
    clazz = dataSourcesNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode");
      dataSourcesNodeClass = clazz;
    }

    // Passes a null metadata file and the data-sources node class explicitly, which bypasses the
    // defaulting overload; "10_1" becomes version "10.1" under application id OC4J_10_1.
    xvi = registerOc4jXsd(reg, dataSourcesInfo, "10_1", OC4J_10_1,
                          "OC4J 10.1 <data-sources> tags", "", null, clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/oracleas/schema/data-sources-10_1.xsd");


    // register jazn-data.xml and jazn-data.xsd
    xdi = registerOc4jDoc(reg, "jazn-data", "JAZN Data");
    xdi.setShortLabel(72);
    xdi.setLongLabel(73);

    XmlDocumentInfo jaznDataInfo = xdi;

    clazz = jaznDataNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode");
      jaznDataNodeClass = clazz;
    }
    // The DTD here is "1_0" and the XSD below is "10_0", yet both use OC4J_10_0, so one
    // application id can hold both grammar kinds for a document.
    xvi = registerOc4jDtd(reg, jaznDataInfo, "1_0", OC4J_10_0,
                          "OC4J 10.0 <jazn-data> tags", "", clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/ias/dtds/jazn-data.dtd");

    clazz = jaznDataNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode");
      jaznDataNodeClass = clazz;
    }

    xvi = registerOc4jXsd(reg, jaznDataInfo, "10_0", OC4J_10_0,
                          "OC4J 10.0 <jazn-data> tags", "", null, clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/oracleas/schema/jazn-data-10_0.xsd");


    // register jazn.xsd
    xdi = registerOc4jDoc(reg, "jazn", "JAZN");
    xdi.setShortLabel(74);
    xdi.setLongLabel(75);

    // No node class is given, so the seven-argument overload substitutes the generic declarative
    // source node; this entry gets no descriptor version.
    xvi = registerOc4jXsd(reg, xdi, "10_0", OC4J_10_0,
                          "OC4J 10.0 <jazn> tags", "", null);


    // register jms-server.xsd
    xdi = registerOc4jDoc(reg, "jms-server", "JMS Server");
    xdi.setShortLabel(76);
    xdi.setLongLabel(77);

    // Two XSD versions on one entry, differing only in version string, application id and display
    // name; neither sets a descriptor version.
    xvi = registerOc4jXsd(reg, xdi, "10_0", OC4J_10_0,
                          "OC4J 10.0 <jms-server> tags", "", null);
    xvi = registerOc4jXsd(reg, xdi, "10_1", OC4J_10_1,
                          "OC4J 10.1 <jms-server> tags", "", null);

    // register oc4j-connectors.xsd
    xdi = registerOc4jDoc(reg, "oc4j-connectors", "oc4j-connectors", "OC4J Connectors");
    xdi.setShortLabel(78);
    xdi.setLongLabel(79);

    xvi = registerOc4jXsd(reg, xdi, "10_0", OC4J_10_0,
                          "OC4J 10.0 <oc4j-connectors> tags", "", null);


    // register oc4j-jndi-bindings.xsd
    xdi = registerOc4jDoc(reg, "oc4j-jndi-bindings", "OC4J JNDI Bindings");
    xdi.setShortLabel(80);
    xdi.setLongLabel(81);

    xvi = registerOc4jXsd(reg, xdi, "10_0", OC4J_10_0,
                          "OC4J 10.0 <oc4j-jndi-bindings> tags", "", null);


    // register oc4j-ra.xsd
    xdi = registerOc4jDoc(reg, "oc4j-connector-factories", "oc4j-ra", "OC4J Connector Factories");
    // The call above separates root element oc4j-connector-factories from file base name oc4j-ra,
    // so the registered file is oc4j-ra.xml, while the schema system id below is built from the
    // root element, ending in oc4j-connector-factories-10_0.xsd.
    xdi.setShortLabel(82);
    xdi.setLongLabel(83);

    xvi = registerOc4jXsd(reg, xdi, "10_0", OC4J_10_0,
                          "OC4J 10.0 <oc4j-connector-factories> tags", "", null);


    // register oracle-webservices.xsd
    xdi = registerOc4jDoc(reg, "oracle-webservices", "Oracle Webservices");
    xdi.setShortLabel(84);
    xdi.setLongLabel(85);

    XmlDocumentInfo webservicesInfo = xdi;

    // Only an XSD is registered for this document, and it uses its own node class rather than the
    // generic one.
    clazz = oracleWebservicesNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdevimpl.webservices.ide.OracleWebservicesNode");
      oracleWebservicesNodeClass = clazz;
    }

    xvi = registerOc4jXsd(reg, webservicesInfo, "10_0", OC4J_10_0,
                          "OC4J 10.0 <oracle-webservices> tags", "", null, clazz);

    
    // register orion-application-client.xml and orion-application-client.xsd
    xdi = registerOc4jDoc(reg, "orion-application-client", "Orion Application Client");
    xdi.setShortLabel(88);
    xdi.setLongLabel(89);

    XmlDocumentInfo orionClientInfo = xdi;

    clazz = orionApplicationClientNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClientNode");
      orionApplicationClientNodeClass = clazz;
    }
    // Version "1_25" is recorded as "1.25"; replace swaps every underscore, so "9_0_4" further
    // down becomes "9.0.4".
    xvi = registerOc4jDtd(reg, orionClientInfo, "1_25", OC4J_10_0,
                          "OC4J 10.0 <orion-application-client> tags", "", clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/ias/dtds/orion-application-client.dtd");

    clazz = orionApplicationClientNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClientNode");
      orionApplicationClientNodeClass = clazz;
    }
    xvi = registerOc4jXsd(reg, orionClientInfo, "10_0", OC4J_10_0,
                          "OC4J 10.0 <orion-application-client> tags", "", null, clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/oracleas/schema/orion-application-client-10_0.xsd");


    // register orion-application.xml and orion-application.xsd
    xdi = registerOc4jDoc(reg, "orion-application", "Orion Application");
    xdi.setShortLabel(90);
    xdi.setLongLabel(91);

    XmlDocumentInfo orionAppInfo = xdi;

    clazz = orionApplicationNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.ear.OrionApplicationNode");
      orionApplicationNodeClass = clazz;
    }
    // DTD "1_2" becomes version "1.2" with a system id ending in orion-application-1_2.dtd.
    xvi = registerOc4jDtd(reg, orionAppInfo, "1_2", OC4J_10_0,
                          "OC4J 10.0 <orion-application> tags", "", clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/ias/dtds/orion-application.dtd");

    clazz = orionApplicationNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.ear.OrionApplicationNode");
      orionApplicationNodeClass = clazz;
    }
    xvi = registerOc4jXsd(reg, orionAppInfo, "10_0", OC4J_10_0,
                          "OC4J 10.0 <orion-application> tags", "", null, clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/oracleas/schema/orion-application-10_0.xsd");


    // register orion-ejb-jar.xml and orion-ejb-jar.xsd
    xdi = registerOc4jDoc(reg, "orion-ejb-jar", "Orion EJB Jar");
    xdi.setShortLabel(92);
    xdi.setLongLabel(93);

    XmlDocumentInfo orionEjbInfo = xdi;

    clazz = orionEjbJarNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode");
      orionEjbJarNodeClass = clazz;
    }
    // The registered version here is "9.0.4" and the system id ends in orion-ejb-jar-9_0_4.dtd;
    // the descriptor version stored next is an independent value.
    xvi = registerOc4jDtd(reg, orionEjbInfo, "9_0_4", OC4J_10_0,
                          "OC4J 10.0 <orion-ejb-jar> tags", "", clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/ias/dtds/orion-ejb-jar-9_04.dtd");

    clazz = orionEjbJarNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode");
      orionEjbJarNodeClass = clazz;
    }
    xvi = registerOc4jXsd(reg, orionEjbInfo, "10_0", OC4J_10_0,
                          "OC4J 10.0 <orion-ejb-jar> tags", "", null, clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/oracleas/schema/orion-ejb-jar-10_0.xsd");


    // register orion-web.xml and orion-web.xsd
    xdi = registerOc4jDoc(reg, "orion-web-app", "orion-web", ".xml", true,
                          "Orion Web Application");
    // The six-argument call above is the only OC4J registration that passes true for the WEB-INF
    // flag; its root element orion-web-app differs from the file base name orion-web, giving file
    // orion-web.xml.
    xdi.setShortLabel(94);
    xdi.setLongLabel(95);

    XmlDocumentInfo orionWebInfo = xdi;

    clazz = orionWebAppNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode");
      orionWebAppNodeClass = clazz;
    }
    xvi = registerOc4jDtd(reg, orionWebInfo, "9_0_4", OC4J_10_0,
                          "OC4J 10.0 <orion-web> tags", "", clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/ias/dtds/orion-web-9_04.dtd");

    clazz = orionWebAppNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode");
      orionWebAppNodeClass = clazz;
    }
    xvi = registerOc4jXsd(reg, orionWebInfo, "10_0", OC4J_10_0,
                          "OC4J 10.0 <orion-web> tags", "", null, clazz);
    xvi.setDescriptorVersion("http://xmlns.oracle.com/oracleas/schema/orion-web-10_0.xsd");
  }

  /**
   * Shortest overload: uses the root element as file base name and delegates down the chain, which
   * adds ".xml" and false for the WEB-INF flag. Example: ("jazn", "JAZN") ends as file jazn.xml,
   * root jazn, source OC4J, not in WEB-INF.
   */
  private XmlDocumentInfo registerOc4jDoc(DeclarativeXmlRegistry reg, 
                                          String rootElem, 
                                          String description)
  {
    return registerOc4jDoc(reg, rootElem, rootElem, description);
  }

  /**
   * Adds the default ".xml" extension.
   */
  private XmlDocumentInfo registerOc4jDoc(DeclarativeXmlRegistry reg,
                                          String rootElem, 
                                          String docName, 
                                          String description)
  {
    return registerOc4jDoc(reg, rootElem, docName, ".xml", description);
  }

  /**
   * Adds false for the WEB-INF flag.
   */
  private XmlDocumentInfo registerOc4jDoc(DeclarativeXmlRegistry reg,
                                          String rootElem, 
                                          String docName, 
                                          String extension, 
                                          String description)
  {
    return registerOc4jDoc(reg, rootElem, docName, extension, false, description);
  }

  /**
   * Terminal overload: joins base name and extension into the file name and tags the entry with
   * source OC4J. Callers dereference the returned entry at once to set labels, so a null return
   * from the registry would fail there.
   */
  private XmlDocumentInfo registerOc4jDoc(DeclarativeXmlRegistry reg,
                                          String rootElem, 
                                          String docName, 
                                          String extension, 
                                          boolean isInWebInf, 
                                          String description)
  {
    final String source = "OC4J";
    return
      reg.registerXmlDocumentInfo(docName + extension, rootElem, source,
                                  isInWebInf, description);
  }

  /**
   * Defaulting overload: fills in the generic node class, loading and caching it on the first
   * call, then delegates to the full form.
   */
  private XsdVersionInfo registerOc4jXsd(DeclarativeXmlRegistry reg, 
                                         XmlDocumentInfo xdi, 
                                         String ver,
                                         String appId, 
                                         String grammarDisplayName, 
                                         String metadataId,
                                         String metadataFile)
  {
    // default to the generic declarative XML source node
    Class c = declarativeXmlSourceNodeClass;
    if (c == null)
    {
      c = loadClass("oracle.jdevimpl.xml.DeclarativeXMLSourceNode");
      declarativeXmlSourceNodeClass = c;
    }
    return registerOc4jXsd(reg, xdi, ver, appId, grammarDisplayName,
                           metadataId, metadataFile, c);
  }

  /**
   * Builds the system id from the OC4J schema prefix, the root element, a hyphen, the raw version
   * and ".xsd". For example, root jms-server with ver 10_1 gives a name ending jms-server-10_1.xsd
   * and passes the dotted form 10.1 as the version. The namespace argument is that same prefix for
   * every OC4J XSD.
   */
  private XsdVersionInfo registerOc4jXsd(DeclarativeXmlRegistry reg, 
                                         XmlDocumentInfo xdi, 
                                         String ver,
                                         String appId, 
                                         String grammarDisplayName, 
                                         String metadataId,
                                         String metadataFile,
                                         Class nodeClass)
  {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("http://www.oracle.com/oracleas/schema/");
    strBuf.append(xdi.rootElem);
    strBuf.append('-');
    strBuf.append(ver);
    strBuf.append(".xsd");
    // getOc4jSchemaLocator creates the locator on its first call, so the first registration
    // through here also reads the IDE home directory.
    return reg.registerXsd(xdi, strBuf.toString(), 
                           getOc4jSchemaLocator(), "http://www.oracle.com/oracleas/schema/",
                           ver.replace('_', '.'), appId, grammarDisplayName,
                           metadataId, metadataFile, nodeClass);
  }

  /**
   * Defaulting DTD overload; same lazy generic node class lookup as the XSD form.
   */
  private DtdVersionInfo registerOc4jDtd(DeclarativeXmlRegistry reg, 
                                         XmlDocumentInfo xdi, 
                                         String ver,
                                         String appId, 
                                         String grammarDisplayName, 
                                         String metadataId)
  {
    // default to the generic declarative XML source node
    Class c = declarativeXmlSourceNodeClass;
    if (c == null)
    {
      c = loadClass("oracle.jdevimpl.xml.DeclarativeXMLSourceNode");
      declarativeXmlSourceNodeClass = c;
    }
    return registerOc4jDtd(reg, xdi, ver, appId, grammarDisplayName,
                           metadataId, c);
  }

  /**
   * Same system id pattern as the XSD form but ending in .dtd, e.g. orion-application with 1_2
   * gives orion-application-1_2.dtd and version 1.2. Passes null in the slot where the XSD form
   * passes a namespace, and takes no metadata file.
   */
  private DtdVersionInfo registerOc4jDtd(DeclarativeXmlRegistry reg, 
                                         XmlDocumentInfo xdi, 
                                         String ver,
                                         String appId, 
                                         String grammarDisplayName, 
                                         String metadataId,
                                         Class nodeClass)
  {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("http://www.oracle.com/oracleas/schema/");
    strBuf.append(xdi.rootElem);
    strBuf.append('-');
    strBuf.append(ver);
    strBuf.append(".dtd");
    return reg.registerDtd(xdi, strBuf.toString(), 
                           getOc4jSchemaLocator(), null,
                           ver.replace('_', '.'), appId, grammarDisplayName, 
                           metadataId, nodeClass);
  }

  /**
   * Creates one locator on the first call, pointing at oc4j-schemas.jar under the IDE home
   * directory, and returns that same instance afterwards. Only the URL is built here; nothing in
   * this method opens or checks the file.
   */
  private SchemaLocator getOc4jSchemaLocator()
  {
    if (oc4jSchemaLocator == null)
    {
      // The relative jar path is appended with forward slashes to the home directory string
      // exactly as returned.
      String ohome = Ide.getOracleHomeDirectory();
      URL oc4jSchemasJarUrl =
        URLFactory.newFileURL(ohome + "/j2ee/home/lib/oc4j-schemas.jar");
      oc4jSchemaLocator = new Oc4jSchemaLocator(oc4jSchemasJarUrl);
    }
    return oc4jSchemaLocator;
  }

  /**
   * Registers five J2EE documents: application, application-client, connector, ejb-jar and
   * web-app. The first two and ejb-jar each get two DTD versions followed by one XSD, web-app gets
   * one DTD and one XSD, and connector gets a single XSD.
   */
  private void registerJ2eeDescriptors(DeclarativeXmlRegistry reg)
  {
    XmlDocumentInfo xdi;
    XmlVersionInfo xvi;

    // register application.xml and application.xsd/dtd
    xdi = registerJ2eeDoc(reg, "application", "Application");
    xdi.setShortLabel(58);
    xdi.setLongLabel(59);

    XmlDocumentInfo applicationInfo = xdi;

    Class clazz = applicationNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.ear.ApplicationNode");
      applicationNodeClass = clazz;
    }
    // The system id built here is the J2EE dtd prefix plus application_1_2.dtd; the descriptor
    // version set next is stored separately and is not derived from it.
    xvi = registerJ2eeDtd(reg, applicationInfo, "1_2", J2EE_1_2,
                          "J2EE 1.2 <application> tags", "", clazz);
    xvi.setDescriptorVersion("http://java.sun.com/j2ee/dtds/application_1_2.dtd");

    clazz = applicationNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.ear.ApplicationNode");
      applicationNodeClass = clazz;
    }
    xvi = registerJ2eeDtd(reg, applicationInfo, "1_3", J2EE_1_3, 
                          "J2EE 1.3 <application> tags", "", clazz);
    xvi.setDescriptorVersion("http://java.sun.com/dtd/application_1_3.dtd");

    clazz = applicationNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.ear.ApplicationNode");
      applicationNodeClass = clazz;
    }
    // The 1_4 grammar is an XSD, so it goes through registerJ2eeXsd and the application id moves
    // to J2EE_1_4.
    xvi = registerJ2eeXsd(reg, applicationInfo, "1_4", J2EE_1_4,
                          "J2EE 1.4 <application> tags", "", null, clazz);
    xvi.setDescriptorVersion("http://java.sun.com/xml/ns/j2ee/application_1_4.xsd");


    // register application-client.xml and application-client.xsd/dtd
    xdi = registerJ2eeDoc(reg, "application-client", "Application Client");
    xdi.setShortLabel(56);
    xdi.setLongLabel(57);

    XmlDocumentInfo clientInfo = xdi;

    clazz = applicationClientNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode");
      applicationClientNodeClass = clazz;
    }
    xvi = registerJ2eeDtd(reg, clientInfo, "1_2", J2EE_1_2,
                          "J2EE 1.2 <application-client> tags", "", clazz);
    xvi.setDescriptorVersion("http://java.sun.com/j2ee/dtds/application-client_1_2.dtd");

    clazz = applicationClientNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode");
      applicationClientNodeClass = clazz;
    }
    xvi = registerJ2eeDtd(reg, clientInfo, "1_3", J2EE_1_3,
                          "J2EE 1.3 <application-client> tags", "", clazz);
    xvi.setDescriptorVersion("http://java.sun.com/dtd/application-client_1_3.dtd");

    clazz = applicationClientNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode");
      applicationClientNodeClass = clazz;
    }
    xvi = registerJ2eeXsd(reg, clientInfo, "1_4", J2EE_1_4,
                          "J2EE 1.4 <application-client> tags", "", null, clazz);
    xvi.setDescriptorVersion("http://java.sun.com/xml/ns/j2ee/application-client_1_4.xsd");


    // register connector 1.5 type id/icon stuff
    xdi = registerJ2eeDoc(reg, "connector", "ra", "Connector");
    // The call above maps root element connector to file ra.xml through the four-argument
    // overload.
    xdi.setShortLabel(62);
    xdi.setLongLabel(63);

    // The only registration here with a non-empty metadata id and a metadata file; it uses the
    // generic node class and sets no descriptor version, and version 1_5 is filed under J2EE_1_4.
    xvi = registerJ2eeXsd(reg, xdi, "1_5", J2EE_1_4,
                          "J2EE 1.4 <connector> tags", "CONNECTOR_METADATA", 
                          "ConnectorMetadata.xml");


    // register ejb-jar.xml and ejb-jar.xsd/dtd
    xdi = registerJ2eeDoc(reg, "ejb-jar", "EJB Jar");
    xdi.setShortLabel(60);
    xdi.setLongLabel(61);

    XmlDocumentInfo ejbInfo = xdi;

    clazz = ejbJarNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode");
      ejbJarNodeClass = clazz;
    }
    // EJB versions 1_1 and 2_0 map to application ids J2EE_1_2 and J2EE_1_3, so the grammar
    // version string and the application id vary independently.
    xvi = registerJ2eeDtd(reg, ejbInfo, "1_1", J2EE_1_2, 
                          "EJB 1.1 tags", "", clazz);
    xvi.setDescriptorVersion("http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd");

    clazz = ejbJarNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode");
      ejbJarNodeClass = clazz;
    }
    xvi = registerJ2eeDtd(reg, ejbInfo, "2_0", J2EE_1_3, 
                          "EJB 2.0 tags", "", clazz);
    xvi.setDescriptorVersion("http://java.sun.com/dtd/ejb-jar_2_0.dtd");

    clazz = ejbJarNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode");
      ejbJarNodeClass = clazz;
    }
    xvi = registerJ2eeXsd(reg, ejbInfo, "2_1", J2EE_1_4,
                          "EJB 2.1 tags", "", null, clazz);
    xvi.setDescriptorVersion("http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd");


    // register web.xml and web-app_2_3.dtd and web-app_2_4.xsd
    xdi = registerJ2eeDoc(reg,"web-app", "web", ".xml", true, 
                          "Web Application");
    // web.xml is the only J2EE document flagged true for WEB-INF; its root element is web-app and
    // its base name is web.
    xdi.setShortLabel(64);
    xdi.setLongLabel(65);

    XmlDocumentInfo webInfo = xdi;

    clazz = webAppNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.war.WebAppNode");
      webAppNodeClass = clazz;
    }
    xvi = registerJ2eeDtd(reg, webInfo, "2_3", J2EE_1_3, 
                          "WEB-APP 2.3 tags", "", clazz);
    xvi.setDescriptorVersion("http://java.sun.com/dtd/web-app_2_3.dtd");

    clazz = webAppNodeClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.xml.j2ee.war.WebAppNode");
      webAppNodeClass = clazz;
    }
    xvi = registerJ2eeXsd(reg, webInfo, "2_4", J2EE_1_4,
                          "WEB-APP 2.4 tags", "", null, clazz);
    xvi.setDescriptorVersion("http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd");
  }

  /**
   * Same overload chain as the OC4J one but ending with source J2EE; e.g. ("ejb-jar", "EJB Jar")
   * yields file ejb-jar.xml, root ejb-jar, not in WEB-INF.
   */
  private XmlDocumentInfo registerJ2eeDoc(DeclarativeXmlRegistry reg, 
                                          String rootElem, 
                                          String description)
  {
    return registerJ2eeDoc(reg, rootElem, rootElem, description);
  }

  /**
   * Adds the default ".xml" extension.
   */
  private XmlDocumentInfo registerJ2eeDoc(DeclarativeXmlRegistry reg, 
                                          String rootElem, 
                                          String docName, 
                                          String description)
  {
    return registerJ2eeDoc(reg, rootElem, docName, ".xml", description);
  }

  /**
   * Adds false for the WEB-INF flag.
   */
  private XmlDocumentInfo registerJ2eeDoc(DeclarativeXmlRegistry reg, 
                                          String rootElem, 
                                          String docName, 
                                          String extension, 
                                          String description)
  {
    return registerJ2eeDoc(reg, rootElem, docName, extension, false, description);
  }

  /**
   * Terminal overload: file name is base name plus extension, and the entry is tagged with source
   * J2EE.
   */
  private XmlDocumentInfo registerJ2eeDoc(DeclarativeXmlRegistry reg, 
                                          String rootElem, 
                                          String docName, 
                                          String extension, 
                                          boolean isInWebInf, 
                                          String description)
  {
    final String source = "J2EE";
    return reg.registerXmlDocumentInfo(docName + extension, rootElem, source,
                                       isInWebInf, description);
  }

  /**
   * Defaulting overload: supplies the shared generic node class, loading it on first need.
   */
  private XsdVersionInfo registerJ2eeXsd(DeclarativeXmlRegistry reg, 
                                         XmlDocumentInfo xdi, 
                                         String ver, 
                                         String appId,
                                         String grammarDisplayName, 
                                         String metadataId,
                                         String metadataFile)
  {
    // default to the generic declarative XML source node
    Class c = declarativeXmlSourceNodeClass;
    if (c == null)
    {
      c = loadClass("oracle.jdevimpl.xml.DeclarativeXMLSourceNode");
      declarativeXmlSourceNodeClass = c;
    }
    return registerJ2eeXsd(reg, xdi, ver, appId, grammarDisplayName,
                           metadataId, metadataFile, c);
  }

  /**
   * The system id joins root element and version with an underscore, unlike the hyphen used for
   * OC4J: ejb-jar with 2_1 gives ejb-jar_2_1.xsd and version 2.1. The namespace passed is the J2EE
   * namespace string, which has no trailing slash.
   */
  private XsdVersionInfo registerJ2eeXsd(DeclarativeXmlRegistry reg, 
                                         XmlDocumentInfo xdi, 
                                         String ver, 
                                         String appId,
                                         String grammarDisplayName, 
                                         String metadataId,
                                         String metadataFile, 
                                         Class nodeClass)
  {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("http://java.sun.com/xml/ns/j2ee/");
    strBuf.append(xdi.rootElem);
    strBuf.append('_');
    strBuf.append(ver);
    strBuf.append(".xsd");
    return reg.registerXsd(xdi, strBuf.toString(), 
                           getJ2eeSchemaLocator(), "http://java.sun.com/xml/ns/j2ee",
                           ver.replace('_', '.'), appId, grammarDisplayName,
                           metadataId, metadataFile, nodeClass);
  }

  /**
   * Defaulting DTD overload; same lazy generic node class lookup.
   */
  private DtdVersionInfo registerJ2eeDtd(DeclarativeXmlRegistry reg, 
                                         XmlDocumentInfo xdi, 
                                         String ver, 
                                         String appId,
                                         String grammarDisplayName, 
                                         String metadataId)
  {
    // default to the generic declarative XML source node
    Class c = declarativeXmlSourceNodeClass;
    if (c == null)
    {
      c = loadClass("oracle.jdevimpl.xml.DeclarativeXMLSourceNode");
      declarativeXmlSourceNodeClass = c;
    }
    return registerJ2eeDtd(reg, xdi, ver, appId, grammarDisplayName,
                           metadataId, c);
  }

  /**
   * web-app with 2_3 gives web-app_2_3.dtd under the J2EE dtd prefix and version 2.3; as in the
   * OC4J DTD form, the namespace slot is null.
   */
  private DtdVersionInfo registerJ2eeDtd(DeclarativeXmlRegistry reg, 
                                         XmlDocumentInfo xdi, 
                                         String ver, 
                                         String appId,
                                         String grammarDisplayName, 
                                         String metadataId, 
                                         Class nodeClass)
  {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("http://java.sun.com/dtd/");
    strBuf.append(xdi.rootElem);
    strBuf.append('_');
    strBuf.append(ver);
    strBuf.append(".dtd");
    return reg.registerDtd(xdi, strBuf.toString(), 
                           getJ2eeSchemaLocator(), null,
                           ver.replace('_', '.'), appId, grammarDisplayName, 
                           metadataId, nodeClass);
  }

  /**
   * Created on the first call and reused afterwards; unlike the OC4J locator it takes no jar
   * location.
   */
  private SchemaLocator getJ2eeSchemaLocator()
  {
    if (j2eeSchemaLocator == null)
      j2eeSchemaLocator = new J2eeSchemaLocator();

    return j2eeSchemaLocator;
  }

  /**
   * Package-private helper that resolves a class by name with Class.forName, which also
   * initializes it. A missing class becomes NoClassDefFoundError, an unchecked Error, so none of
   * the register methods need a throws clause, and initialize aborts at the first missing class.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Only the message is carried over; the original exception is not attached as the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
