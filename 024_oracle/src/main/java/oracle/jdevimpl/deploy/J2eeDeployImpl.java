/*
 * Registers, at add-in start-up, how standard J2EE descriptors and several server-specific runtime
 * descriptors are recognized as XML node types, opened in the XML editor and given descriptor menu
 * items, loads packaged metadata for the standard descriptors, and registers deployer factories
 * under server keys. initialize drives everything; the per-descriptor init methods funnel through
 * init12And13 and the registerDD overloads, which end in a doctype mapping, an editor registration
 * and a descriptor-node registration. Node and profile classes are looked up by name through
 * class$ and cached in static fields that all methods share. initMetadata layers packaged metadata
 * files over the base metadata provider and registers them under an id.
 */
package oracle.jdevimpl.deploy;

import java.net.URL;

import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.ide.Addin;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.xml.DescriptorNode;

/**
 * This extension is responsible for registering support for the various
 * J2EE descriptor specifications.
 */
public class J2eeDeployImpl implements Addin
{
  /**
   * Keys under which initDeployShell registers deployer factories; these strings are the lookup
   * keys, so changing one changes which key a factory answers to.
   */
  private static final String ORACLE_AS_10G_UNIX = "Oracle_AS_10g_UNIX";
  private static final String ORACLE_AS_10G_WIN32 = "Oracle_AS_10g";
  private static final String WEBLOGIC_8 = "WebLogic_8.x";
  private static final String WEBLOGIC_9 = "WebLogic_9.x";
  private static final String TOMCAT_5_LOCAL = "Tomcat_5.x_Local";
  private static final String JBOSS_40_LOCAL = "JBoss_4.0.x_Local";
  private static final String JSR88 = "J2EE_1.4";
  private static final String JSR88_OPMN = "IAS_OPMN";


  /**
   * Add-in entry point that performs every registration in sequence, and keeps no state besides
   * the cached class fields. If a named class is missing, class$ throws NoClassDefFoundError,
   * which ends this method and skips every registration after that point.
   */
  public void initialize()
  {
    // the deploy add-in of the J2EE profile types (started when the profile types are first needed)
    oracle.jdeveloper.deploy.dt.Deployment.loadDeployAddin("oracle.jdevimpl.deploy.J2eeDeferredStartup");
    // Each of these four methods maps its descriptor's schema, namespace or root element and
    // doctypes to a node class, then registers that descriptor's metadata through initMetadata.
    initApplicationXml();
    initEjbJarXml();
    initWebXml();
    initApplicationClientXml();
    initDeployShell();

    // The tag library node is matched three ways: by the taglib element in the J2EE namespace
    // here, and by the two tag library DTD doctypes below.
    XMLRecognizer.mapNamespaceElemToClass("http://java.sun.com/xml/ns/j2ee",
                         "taglib", taglibNodeClass != null ? taglibNodeClass :
                         (taglibNodeClass = class$("oracle.jdeveloper.xml.j2ee.tld.TaglibNode")));

    XMLRecognizer.mapDoctypeToClass("-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN",
                                    "http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd" ,
                         taglibNodeClass != null ? taglibNodeClass :
                         (taglibNodeClass = class$("oracle.jdeveloper.xml.j2ee.tld.TaglibNode")));

    // Unlike the other descriptors, which are registered for ".xml", the tag library editor is
    // bound to the ".tld" extension.
    XMLEditorAddin.register(taglibNodeClass != null ? taglibNodeClass :
                         (taglibNodeClass = class$("oracle.jdeveloper.xml.j2ee.tld.TaglibNode")),
                            ".tld", null, false, null, false);

    XMLRecognizer.mapDoctypeToClass("-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.1//EN",
        "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd",
                         taglibNodeClass != null ? taglibNodeClass :
                         (taglibNodeClass = class$("oracle.jdeveloper.xml.j2ee.tld.TaglibNode")));

    // Together with the editor registration above, this lets ".tld" files be handled as XML
    // documents.
    XMLRecognizer.treatExtensionAsXML(".tld");
    // Properties... on a TLD opens the tag library editor
    DescriptorNode.registerDescriptorNode(taglibNodeClass, DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM), null, null);

    // Loads TaglibMetadata.xml plus its DTD-version file, both from the xml folder beside this
    // class.
    initMetadata("TAG_LIB_METADATA", "TaglibMetadata.xml", "TaglibMetadata_dtd.xml");

    // The explicit ".xml", null arguments select the five-argument overload, so this descriptor
    // gets a null settings text instead of the SETTINGS_MENU_ITEM default that the three-argument
    // overload supplies.
    registerDD("-//Evermind//DTD J2EE Application runtime 1.2//EN",
               "http://xmlns.oracle.com/ias/dtds/orion-application.dtd",
               orionApplicationNodeClass != null ? orionApplicationNodeClass :
               (orionApplicationNodeClass =
                class$("oracle.jdeveloper.xml.oc4j.ear.OrionApplicationNode")), ".xml", null);

    // The same node class is mapped both by the schema location with its root element name and, on
    // the next call, by the root element name alone.
    XMLRecognizer.mapSchemaInstanceToClass("http://xmlns.oracle.com/oracleas/schema/orion-application-10_0.xsd",
            "orion-application", orionApplicationNodeClass != null ? orionApplicationNodeClass :
                (orionApplicationNodeClass = class$("oracle.jdeveloper.xml.oc4j.ear.OrionApplicationNode")));

    XMLRecognizer.mapRootElementToClass("orion-application", orionApplicationNodeClass != null ? orionApplicationNodeClass :
            (orionApplicationNodeClass = class$("oracle.jdeveloper.xml.oc4j.ear.OrionApplicationNode")));


    XMLRecognizer.mapSchemaInstanceToClass("http://xmlns.oracle.com/oracleas/schema/orion-ejb-jar-10_0.xsd",
            "orion-ejb-jar", orionEjbJarNodeClass != null ? orionEjbJarNodeClass :
                (orionEjbJarNodeClass = class$("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode")));

    XMLRecognizer.mapRootElementToClass("orion-ejb-jar", orionEjbJarNodeClass != null ? orionEjbJarNodeClass :
            (orionEjbJarNodeClass = class$("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode")));


    // The three-argument overload supplies ".xml" and the SETTINGS_MENU_ITEM text, and leaves out
    // the create-profile item.
    registerDD("-//Evermind//DTD Enterprise JavaBeans 1.1 runtime//EN",
               "http://xmlns.oracle.com/ias/dtds/orion-ejb-jar.dtd",
               orionEjbJarNodeClass != null ? orionEjbJarNodeClass :
               (orionEjbJarNodeClass =
                class$("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode")));

    registerDD("-//Evermind//DTD Orion Web Application 2.3//EN",
               "http://xmlns.oracle.com/ias/dtds/orion-web.dtd",
               orionWebAppNodeClass != null ? orionWebAppNodeClass :
               (orionWebAppNodeClass =
                class$("oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode")));

    // Only a recognizer mapping is needed for this later doctype: the editor and descriptor-node
    // registrations done by registerDD above take the node class but no doctype, so they already
    // cover it.
    XMLRecognizer.mapDoctypeToClass("-//ORACLE//DTD OC4J Web Application 9.04//EN",
                         "http://xmlns.oracle.com/ias/dtds/orion-web-9_04.dtd",
            orionWebAppNodeClass != null ? orionWebAppNodeClass :
            (orionWebAppNodeClass = class$("oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode")));

    XMLRecognizer.mapSchemaInstanceToClass("http://xmlns.oracle.com/oracleas/schema/orion-web-10_0.xsd",
            "orion-web-app", orionWebAppNodeClass != null ? orionWebAppNodeClass :
                (orionWebAppNodeClass = class$("oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode")));

    registerDD("-//Evermind//DTD J2EE Application-client runtime 1.2//EN",
               "http://xmlns.oracle.com/ias/dtds/orion-application-client.dtd",
               orionApplicationClientNodeClass != null ? orionApplicationClientNodeClass :
               (orionApplicationClientNodeClass = 
                class$("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClientNode")));

    XMLRecognizer.mapSchemaInstanceToClass("http://xmlns.oracle.com/oracleas/schema/orion-application-client-10_0.xsd",
            "orion-application-client", orionApplicationClientNodeClass != null ? orionApplicationClientNodeClass :
                    (orionApplicationClientNodeClass = class$("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClientNode")));

    XMLRecognizer.mapRootElementToClass("orion-application-client", orionApplicationClientNodeClass != null ? orionApplicationClientNodeClass :
                    (orionApplicationClientNodeClass = class$("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClientNode")));


    // The server-vendor runtime descriptors are registered here, between the runtime descriptors
    // above and the ones that follow.
    initWebLogicXml();

    // Like the orion-application call, this passes ".xml", null so the settings text is null.
    registerDD("-//JBoss//DTD JBOSS 3.0//EN",
               "http://www.jboss.org/j2ee/dtd/jboss_3_0.dtd",
               jbossNodeClass != null ? jbossNodeClass :
               (jbossNodeClass = class$("oracle.jdeveloper.xml.jboss.ejb.JbossNode")), ".xml", null);

    // Access-data descriptors are matched by this doctype, by the schema location below and by the
    // jazn-data root element.
    registerDD("JAZN-XML Data",
               "http://xmlns.oracle.com/ias/dtds/jazn-data.dtd",
               jaznDataNodeClass != null ? jaznDataNodeClass :
               (jaznDataNodeClass = class$("oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode")));

    XMLRecognizer.mapSchemaInstanceToClass("http://xmlns.oracle.com/oracleas/schema/jazn-data-10_0.xsd",
            "jazn-data", jaznDataNodeClass != null ? jaznDataNodeClass :
                (jaznDataNodeClass = class$("oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode")));

    XMLRecognizer.mapRootElementToClass("jazn-data", jaznDataNodeClass != null ? jaznDataNodeClass :
                    (jaznDataNodeClass = class$("oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode")));


    registerDD("Orion data-sources",
               "http://xmlns.oracle.com/ias/dtds/data-sources.dtd",
               dataSourcesNodeClass != null ? dataSourcesNodeClass :
               (dataSourcesNodeClass = class$("oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode")));

    // Data-source descriptors are matched by namespace element and by root element, in addition to
    // the doctype registered just above.
    XMLRecognizer.mapNamespaceElemToClass("http://xmlns.oracle.com/oracleas/schema", "data-sources",
            dataSourcesNodeClass != null ? dataSourcesNodeClass :
            (dataSourcesNodeClass = class$("oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode")));
    XMLRecognizer.mapRootElementToClass("data-sources", dataSourcesNodeClass != null ? dataSourcesNodeClass :
            (dataSourcesNodeClass = class$("oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode")));
  }

  /**
   * For each node class the first doctype goes through registerDD, which also registers the editor
   * and the descriptor node; later doctypes for the same class only add recognizer mappings.
   */
  private static void initWebLogicXml() {
    registerDD("-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN",
               "http://www.bea.com/servers/wls510/dtd/weblogic-ejb-jar.dtd",
               weblogicEjbJarNodeClass != null ? weblogicEjbJarNodeClass :
               (weblogicEjbJarNodeClass = class$("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode")));

    XMLRecognizer.mapDoctypeToClass("-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB//EN",
               "http://www.bea.com/servers/wls600/dtd/weblogic-ejb-jar.dtd",
               weblogicEjbJarNodeClass != null ?
               weblogicEjbJarNodeClass :
               (weblogicEjbJarNodeClass =
                class$("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode")));

    XMLRecognizer.mapDoctypeToClass("-//BEA Systems, Inc.//DTD WebLogic 7.0.0 EJB//EN",
               "http://www.bea.com/servers/wls700/dtd/weblogic-ejb-jar.dtd",
               weblogicEjbJarNodeClass != null ?
               weblogicEjbJarNodeClass :
               (weblogicEjbJarNodeClass =
                class$("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode")));

    XMLRecognizer.mapDoctypeToClass("-//BEA Systems, Inc.//DTD WebLogic 8.1.0 EJB//EN",
                                    "http://www.bea.com/servers/wls810/dtd/weblogic-ejb-jar.dtd",
               weblogicEjbJarNodeClass != null ?
               weblogicEjbJarNodeClass :
               (weblogicEjbJarNodeClass =
                class$("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode")));

    XMLEditorAddin.register(weblogicEjbJarNodeClass != null ?
                            weblogicEjbJarNodeClass :
                            (weblogicEjbJarNodeClass =
                             class$("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode")),
                            ".xml", null, false, null, false);

    // The five-argument overload is used with null settings text, the same as for the other
    // runtime descriptors registered with an explicit extension.
    registerDD("-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB RDBMS Persistence//EN",
               "http://www.bea.com/servers/wls600/dtd/weblogic-rdbms20-persistence-600.dtd",
               weblogicRdbmsJarNodeClass != null ?
               weblogicRdbmsJarNodeClass :
               (weblogicRdbmsJarNodeClass =
                class$("oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarNode")), ".xml", null);

    XMLRecognizer.mapDoctypeToClass("-//BEA Systems, Inc.//DTD WebLogic 7.0.0 EJB RDBMS Persistence//EN",
               "http://www.bea.com/servers/wls700/dtd/weblogic-rdbms20-persistence-700.dtd",
               weblogicRdbmsJarNodeClass != null ?
               weblogicRdbmsJarNodeClass :
               (weblogicRdbmsJarNodeClass =
                class$("oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarNode")));

    XMLRecognizer.mapDoctypeToClass("-//BEA Systems, Inc.//DTD WebLogic 8.1.0 EJB RDBMS Persistence//EN",
               "http://www.bea.com/servers/wls810/dtd/weblogic-rdbms20-persistence-810.dtd",
               weblogicRdbmsJarNodeClass != null ?
               weblogicRdbmsJarNodeClass :
               (weblogicRdbmsJarNodeClass =
                class$("oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarNode")));

    XMLEditorAddin.register(weblogicRdbmsJarNodeClass != null ?
                            weblogicRdbmsJarNodeClass :
                            (weblogicRdbmsJarNodeClass =
                             class$("oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarNode")),
                            ".xml", null, false, null, false);

    // Only one doctype is registered for the web application node, again with null settings text.
    registerDD("-//BEA Systems, Inc.//DTD Web Application 8.1//EN",
               "http://www.bea.com/servers/wls810/dtd/weblogic810-web-jar.dtd",
               weblogicWebAppNodeClass != null ?
               weblogicWebAppNodeClass :
               (weblogicWebAppNodeClass =
                class$("oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode")), ".xml", null);

  }


  /**
   * Maps the application descriptor by its schema location and root element, then both older
   * doctypes through init12And13.
   */
  private static void initApplicationXml() {
    XMLRecognizer.mapSchemaInstanceToClass("http://java.sun.com/xml/ns/j2ee/application_1_4.xsd",
              "application",    applicationNodeClass != null ? applicationNodeClass :
                 (applicationNodeClass = class$("oracle.jdeveloper.xml.j2ee.ear.ApplicationNode")));

    XMLRecognizer.mapRootElementToClass("application", applicationNodeClass != null ? applicationNodeClass :
                 (applicationNodeClass = class$("oracle.jdeveloper.xml.j2ee.ear.ApplicationNode")));

    // Passes null settings text and the EAR profile class, so this descriptor offers a
    // create-profile menu item instead of the usual settings item.
    init12And13(applicationNodeClass != null ? applicationNodeClass :
                 (applicationNodeClass = class$("oracle.jdeveloper.xml.j2ee.ear.ApplicationNode")),
                "-//Sun Microsystems, Inc.//DTD J2EE Application 1.2//EN",
                "http://java.sun.com/j2ee/dtds/application_1_2.dtd",
                "-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN",
                "http://java.sun.com/dtd/application_1_3.dtd",
                null, DeployArb.getString(DeployArb.CREATE_EAR_DEPLOYMENT_PROFILE_MENU_ITEM), 
                earProfileClass != null ? earProfileClass :
                (earProfileClass = class$("oracle.jdeveloper.deploy.ear.EarProfile")));

    initMetadata("APPLICATION_METADATA", "ApplicationMetadata.xml", "ApplicationMetadata_dtd.xml");
  }

  /**
   * Maps the EJB deployment descriptor by two schema locations, by namespace element and by root
   * element, then the two older doctypes through init12And13.
   */
  private static void initEjbJarXml() {
    XMLRecognizer.mapSchemaInstanceToClass("http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd", "ejb-jar",
              ejbJarNodeClass != null ? ejbJarNodeClass :
                 (ejbJarNodeClass =
                  class$("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode")));

    XMLRecognizer.mapSchemaInstanceToClass("http://java.sun.com/xml/ns/j2ee/ejb-jar_3_0.xsd", "ejb-jar",
                                           ejbJarNodeClass != null ? ejbJarNodeClass :
                                           (ejbJarNodeClass =
                                            class$("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode")));

    XMLRecognizer.mapNamespaceElemToClass("http://java.sun.com/xml/ns/j2ee", "ejb-jar",
                                          ejbJarNodeClass != null ? ejbJarNodeClass :
                                          (ejbJarNodeClass =
                                           class$("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode")));

        XMLRecognizer.mapNamespaceElemToClass("http://java.sun.com/xml/ns/j2ee", "ejb-jar", ejbJarNodeClass != null ? ejbJarNodeClass :
                                         (ejbJarNodeClass = class$("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode")));
    // The EJB profile class and its menu text are handed on through init12And13 to
    // registerDescriptorNode; the settings text is null.
    init12And13(ejbJarNodeClass != null ? ejbJarNodeClass :
                (ejbJarNodeClass = class$("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode")),
                "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN",
                "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd",
                "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN",
                "http://java.sun.com/dtd/ejb-jar_2_0.dtd",
                null,DeployArb.getString(DeployArb.CREATE_EJB_JAR_DEPLOYMENT_PROFILE_MENU_ITEM),
                ejbProfileClass != null ? ejbProfileClass :
                (ejbProfileClass = class$("oracle.jdeveloper.deploy.ejb.EjbProfile")));

    XMLRecognizer.mapRootElementToClass("ejb-jar", ejbJarNodeClass != null ? ejbJarNodeClass :
        (ejbJarNodeClass = class$("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode")));

    initMetadata("EJB_JAR_METADATA", "EjbJarMetadata.xml", "EjbJarMetadata_dtd.xml");
  }

  /**
   * Here the web application descriptor is matched by namespace element, not by schema location,
   * and its older doctypes go through init12And13 with both the settings text and the WAR profile
   * menu item.
   */
  private static void initWebXml() {
    XMLRecognizer.mapNamespaceElemToClass("http://java.sun.com/xml/ns/j2ee", "web-app", webAppNodeClass != null ? webAppNodeClass :
                (webAppNodeClass = class$("oracle.jdeveloper.xml.j2ee.war.WebAppNode")));

    init12And13(webAppNodeClass != null ?
              webAppNodeClass :
              (webAppNodeClass = class$("oracle.jdeveloper.xml.j2ee.war.WebAppNode")),
      "-//Sun Microsystems, Inc.//DTD Web Application 2.2//EN",
      "http://java.sun.com/j2ee/dtds/web-app_2_2.dtd",
      "-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN",
      "http://java.sun.com/dtd/web-app_2_3.dtd",
      DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM),
      DeployArb.getString(DeployArb.CREATE_WEB_APP_DEPLOYMENT_PROFILE_MENU_ITEM),
      warProfileClass != null ? warProfileClass :
      (warProfileClass = class$("oracle.jdeveloper.deploy.war.WarProfile")));

    initMetadata("WEB_APP_METADATA", "WebAppMetadata.xml", "WebAppMetadata_dtd.xml");
  }

  /**
   * Builds a standalone metadata registry from one packaged file and an optional DTD-version file,
   * wraps it in a provider built over the base metadata provider, and registers that provider
   * under id. For example, id "WEB_APP_METADATA" with "WebAppMetadata.xml" reads
   * oracle/jdevimpl/deploy/xml/WebAppMetadata.xml and xml/WebAppMetadata_dtd.xml in the same
   * package.
   */
  private static void initMetadata(String id, String location, String dtdVersionLocation)
  {
    // Class.getResource treats "xml/..." as relative to this class's package, so the files must be
    // packaged under oracle/jdevimpl/deploy/xml.
    java.net.URL url = 
        (j2eeDeployImplClass != null ? j2eeDeployImplClass :
                (j2eeDeployImplClass = class$("oracle.jdevimpl.deploy.J2eeDeployImpl"))).getResource("xml/" + location);
    // A null dtdVersionLocation yields a null dtdURL, which the check below uses to skip the
    // second file.
    java.net.URL dtdURL = 
        dtdVersionLocation == null ?
        null : (j2eeDeployImplClass != null ? j2eeDeployImplClass :
                (j2eeDeployImplClass = class$("oracle.jdevimpl.deploy.J2eeDeployImpl"))).getResource("xml/" + dtdVersionLocation);

    try {
      StandaloneMetadataFile file =
        OracleStandaloneMetadataFactory.createStandaloneMetadataFile(url);
      StandaloneMetadataFileRegistry registry =
        new StandaloneMetadataFileRegistry();
      registry.addStandaloneMetadataFile(file);
    
      // Application client metadata passes null here, so its registry holds only the main file.
      if (dtdURL != null) {
        file = OracleStandaloneMetadataFactory.createStandaloneMetadataFile(dtdURL);
        registry.addStandaloneMetadataFile(file);
      }

      // The base metadata provider from MetadataRegistry is passed in together with the registry,
      // so the new provider is built on top of it.
      StandaloneMetadataProvider provider =
              new StandaloneMetadataProvider(MetadataRegistry.getInstance().getBaseMetadataProvider(),
                                             registry);

      MetadataRegistry.getInstance().registerMetadataProvider(id, provider);

    } catch (StandaloneMetadataFileException smfe) {
      // A metadata file failure is printed and not rethrown, so this id is left unregistered while
      // initialize carries on with the remaining registrations.
      smfe.printStackTrace();
    }
  }

  /**
   * Maps the application client descriptor by schema location and root element, then the two older
   * doctypes through init12And13.
   */
  private static void initApplicationClientXml() {
    XMLRecognizer.mapSchemaInstanceToClass("http://java.sun.com/xml/ns/j2ee/application-client_1_4.xsd", "application-client",
              applicationClientNodeClass != null ? applicationClientNodeClass :
                 (applicationClientNodeClass =
                        class$("oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode")));

    XMLRecognizer.mapRootElementToClass("application-client", applicationClientNodeClass != null ? applicationClientNodeClass :
                (applicationClientNodeClass =
                        class$("oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode")));
    // Gives the settings text but null profile text and class, the reverse of initApplicationXml.
    init12And13(applicationClientNodeClass != null ? applicationClientNodeClass :
                (applicationClientNodeClass =
                        class$("oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode")),
     "-//Sun Microsystems, Inc.//DTD J2EE Application Client 1.2//EN",
      "http://java.sun.com/j2ee/dtds/application-client_1_2.dtd",
      "-//Sun Microsystems, Inc.//DTD J2EE Application Client 1.3//EN",
      "http://java.sun.com/dtd/application-client_1_3.dtd",
      DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM),
      null, null);

    initMetadata("APPLICATION_CLIENT_METADATA", "ApplicationClientMetadata.xml", null);
  }

  /**
   * Registers a descriptor node class for two doctypes: the first goes through the full registerDD
   * path with the given menu texts and profile class, the second only through a recognizer
   * mapping. The second needs no more because the editor and descriptor-node registrations take
   * the node class but no doctype.
   */
  private static void init12And13(Class nodeClass,
                                  String pub12,
                                  String sys12,
                                  String pub13,
                                  String sys13,
                                  String settingsMenuItemText,
                                  String createDeploymentProfileMenuItemText,
                                  Class createDeploymentProfileDataClass)
  {
    // Calls the seven-argument overload directly so the caller's settings text, which may be null,
    // is passed as given instead of the SETTINGS_MENU_ITEM default.
    registerDD(pub12, sys12, nodeClass, ".xml",
                                   settingsMenuItemText,
                                   createDeploymentProfileMenuItemText,
                                   createDeploymentProfileDataClass);
    XMLRecognizer.mapDoctypeToClass(pub13, sys13, nodeClass);
  }

  /**
   * Shortest overload: defaults the extension to ".xml" and then, through the next overload, the
   * settings text to SETTINGS_MENU_ITEM.
   */
  private static void registerDD(String publicID, String systemID,
                                 Class nodeClass)
  {
    registerDD(publicID, systemID, nodeClass, ".xml");
  }

  /**
   * Adds the default SETTINGS_MENU_ITEM text; callers that want null settings text must use the
   * five-argument overload.
   */
  private static void registerDD(String publicID, String systemID,
                                 Class nodeClass, String ext)
  {
    registerDD(publicID, systemID, nodeClass, ext,
                                   DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM));
  }

  /**
   * Leaves out the create-profile menu text and profile class by passing null for both.
   */
  private static void registerDD(String publicID, String systemID,
                                 Class nodeClass, String ext,
                                 String settingsMenuItemText)
  {
    registerDD(publicID, systemID, nodeClass, ext, settingsMenuItemText, null,
               null);
  }

  /**
   * Every overload and init12And13 end here. It maps the doctype to the node class, registers the
   * class with the XML editor for ext, and registers the descriptor node with its menu texts and
   * profile class.
   */
  private static void registerDD(String publicID, String systemID,
                                 Class nodeClass, String ext,
                                 String settingsMenuItemText,
                                 String createDeploymentProfileMenuItemText,
                                 Class createDeploymentProfileDataClass)
  {
    XMLRecognizer.mapDoctypeToClass(publicID, systemID, nodeClass);
    XMLEditorAddin.register(nodeClass, ext, null, false, null, false);
    DescriptorNode.registerDescriptorNode(nodeClass, settingsMenuItemText,
                                          createDeploymentProfileMenuItemText,
                                          createDeploymentProfileDataClass);
  }

  /**
   * Registers deployer factories under nine keys: "default" plus the eight keys held in the
   * constants.
   */
  private static void initDeployShell() {
    DeployShell.registerFactory("default",
                                new J2eeDeployerFactory());
    // The two keys share a factory class, but each key gets its own factory instance.
    DeployShell.registerFactory(ORACLE_AS_10G_UNIX,
        new IasRemoteDcmDeployerFactory());
    DeployShell.registerFactory(ORACLE_AS_10G_WIN32,
        new IasRemoteDcmDeployerFactory());
    DeployShell.registerFactory(WEBLOGIC_8,
        new Wl8DeployerFactory());
    DeployShell.registerFactory(WEBLOGIC_9,
        new Wl9DeployerFactory());
    DeployShell.registerFactory(TOMCAT_5_LOCAL,
        new TomcatLocalDeployerFactory());
    DeployShell.registerFactory(JBOSS_40_LOCAL,
        new JbossLocalDeployerFactory());

    // JSR88 application server factories
    DeployShell.registerFactory(JSR88, new Jsr88DeployerFactory());
    // Gets a separate Jsr88DeployerFactory instance from the one registered under JSR88.
    DeployShell.registerFactory(JSR88_OPMN, new Jsr88DeployerFactory());
  }

  // Classes resolved by name on first use and cached
  private static Class applicationClientNodeClass;

  /**
   * This very class, resolved by name so initMetadata can call getResource on it.
   */
  private static Class j2eeDeployImplClass;

  private static Class webAppNodeClass;

  private static Class warProfileClass;

  private static Class ejbJarNodeClass;

  private static Class ejbProfileClass;

  private static Class applicationNodeClass;

  private static Class earProfileClass;

  private static Class weblogicEjbJarNodeClass;

  private static Class weblogicRdbmsJarNodeClass;

  private static Class weblogicWebAppNodeClass;

  private static Class taglibNodeClass;

  private static Class orionApplicationNodeClass;

  private static Class orionEjbJarNodeClass;

  private static Class orionWebAppNodeClass;

  private static Class orionApplicationClientNodeClass;

  private static Class jbossNodeClass;

  private static Class jaznDataNodeClass;

  private static Class dataSourcesNodeClass;

  /**
   * Loads a class by name with Class.forName, which uses this class's loader and initializes the
   * class. It turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
   * keeps the message, so callers need no throws clause, and a missing class propagates out of
   * initialize.
   */
  static Class class$(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
