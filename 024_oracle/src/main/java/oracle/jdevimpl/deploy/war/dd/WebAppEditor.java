/*
 * Builds a multi-page editor for a web application deployment descriptor. getNavigables picks
 * which pages appear from the descriptor version, and scatterData fills a shared Namespace with
 * the WebApp model's element lists, document root, context and project under the string keys
 * declared here. Pages then read and write those entries through the static getters and setters,
 * so a key a page looks up must match the one scatterData or a setter stored. Page classes are
 * resolved by name on first use and kept in static fields for later calls, and a missing class
 * surfaces as NoClassDefFoundError.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.net.URL;
import java.util.ArrayList;

import oracle.ide.Context;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.Filter;
import oracle.jdeveloper.xml.j2ee.war.JspConfig;
import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;
import oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMappingList;
import oracle.jdeveloper.xml.j2ee.war.SecurityConstraint;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdeveloper.xml.j2ee.war.WebResourceCollection;
import oracle.jdeveloper.xml.j2ee.war.WelcomeFileList;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.ModalEditor;
import oracle.jdevimpl.xml.PreviewPanel;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;

/**
 * WebAppEditor is the web.xml editor that extends the general ModalEditor.
 */

public class WebAppEditor extends ModalEditor {
  /**
   * Namespace keys shared by scatterData, the static accessors and the pages; renaming a value
   * breaks every page that still looks it up by the old string.
   */
  static final String CONTEXT_INIT_PARAMS_KEY="webapp-context-init";
  static final String DOCUMENT_ROOT_KEY="webapp-document-root";

  static final String ENV_ENTRY_KEY="webapp-env-entry";
  static final String ENV_ENTRIES_KEY="webapp-env-entries";
  static final String FILTER_KEY="webapp-filter";
  static final String FILTERS_KEY="webapp-filters";
  static final String FILTER_MAPPING_KEY="webapp-filter-mapping";
  static final String FILTER_MAPPINGS_KEY="webapp-filter-mappings";
  static final String JSP_PROPERTY_GROUP_KEY="webapp-jsp-property-group";
  static final String JSP_PROPERTY_GROUP_CODAS_KEY="webapp-jsp-property-group-codas";
  static final String JSP_PROPERTY_GROUP_CODA_KEY="webapp-jsp-property-group-coda";
  static final String JSP_PROPERTY_GROUP_PRELUDES_KEY="webapp-jsp-property-group-preludes";
  static final String JSP_PROPERTY_GROUP_PRELUDE_KEY="webapp-jsp-property-group-prelude";
  static final String JSP_PROPERTY_GROUP_URL_PATTERNS_KEY="webapp-jsp-property-group-url-patterns";
  static final String JSP_PROPERTY_GROUP_URL_PATTERN_KEY="webapp-jsp-property-group-url-pattern";
  static final String LISTENER_KEY="webapp-listener";
  static final String LISTENERS_KEY="webapp-listeners";
  static final String MIME_MAPPING_KEY="webapp-mime-mapping";
  static final String MIME_MAPPINGS_KEY="webapp-mime-mappings";
  static final String PARAM_KEY="webapp-param";
  static final String PARAMS_KEY="webapp-params";
  static final String RESOURCE_REF_KEY="webapp-resource-ref";
  static final String RESOURCE_REFS_KEY="webapp-resource-refs";
  static final String SECURITY_CONSTRAINT_KEY="webapp-security-constraint";
  static final String SECURITY_CONSTRAINTS_KEY="webapp-security-constraints";
  static final String SERVLET_KEY="webapp-servlet";
  static final String SERVLET_MAPPING_KEY="webapp-servlet-mapping";
  static final String SERVLET_MAPPINGS_KEY="webapp-servlet-mappings";
  static final String TAGLIB_KEY="webapp-taglib";
  static final String TAGLIBS_KEY="webapp-taglibs";
  static final String URL_PATTERN_KEY="webapp-url-pattern";
  static final String WEB_APP_DESCRIPTOR_VERSION="webapp-descriptor-version";
  static final String WEB_APP_KEY="web-app";
  static final String WEB_RESOURCE_COLLECTION_KEY="web-resource-collection";
  static final String WELCOME_FILE_LIST_KEY="webapp-welcome-file-list";
  static final String LOCALE_ENCODING_MAPPING_LIST_KEY="webapp-locale-encoding-mapping-list";
  static final String LOCALE_ENCODING_MAPPING_KEY="webapp-locale-encoding-mapping";
  static final String MESSAGE_DESTINATION_KEY="webapp-message-destination";
  static final String MESSAGE_DESTINATIONS_KEY="webapp-message-destinations";

  /**
   * Captured at construction and only read afterwards, by getNavigables and scatterData.
   */
  private final URL _documentRoot;
  private final WebAppNode _node;
  private final Context _context;
  /**
   * Schema or DTD identifier of the descriptor; getNavigables treats null as the newest level it
   * knows.
   */
  private final String _descriptorVersion;

  public WebAppEditor(final URL documentRoot,
                      final WebApp webApp,
                      final WebAppNode node,
                      final Context context,
                      final String descriptorVersion) {
    // webApp becomes the editor's data object, which scatterData later reads back through getData.
    super(webApp, true, false);
    this._documentRoot=documentRoot;
    this._node=node;
    this._context=context;
    this._descriptorVersion=descriptorVersion;
  }

  protected String getTitle() {
    return WarArb.getString(WarArb.WEBAPP_DIALOG_TITLE);
  }

  protected Navigable[] getNavigables() {
    // A null version counts as 2.4, so a descriptor with no declared schema gets every page; any
    // identifier other than the two compared here leaves both flags false and only the pages
    // common to all levels are listed.
    boolean is24 = _descriptorVersion == null || "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd".equals(_descriptorVersion);
    // is23 is true for 2.3 and 2.4 alike, so it gates pages that exist since 2.3, while is24 gates
    // the 2.4-only ones.
    boolean is23 = is24 || "http://java.sun.com/dtd/web-app_2_3.dtd".equals(_descriptorVersion);
    // Pages are appended in display order, and the returned array keeps that order.
    ArrayList navs = new ArrayList();
    String title = WarArb.getString(WarArb.WEBAPP_NAV_GENERAL);
    // Each page class is taken from its static cache and resolved through classForName only while
    // the cache is still null; the same pattern repeats for every page below.
    Class cls = webAppPanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.deploy.war.dd.WebAppPanel");
      webAppPanelClassCache=cls;
    }
    navs.add(new Navigable(title, cls));
    title = WarArb.getString(WarArb.WEBAPP_NAV_CONTEXT_INIT);
    String prompt = WarArb.getString(WarArb.WEBAPP_CONTEXT_INIT_LIST_LABEL);
    // The context-init page is a generic ParamPanel whose list is CONTEXT_INIT_PARAMS_KEY, filled
    // by scatterData from webApp.getContextParams().
    navs.add(getParamNavigable(title, prompt, CONTEXT_INIT_PARAMS_KEY, "f1_ddwebcontextinit_html", "f1_ddwebcontextinitadd_html"));
    // Filter has been added in web.xml 2.3
    if (is23) {
      navs.add(new FilterNavigable());
      title = WarArb.getString(WarArb.WEBAPP_NAV_FILTER_MAPPINGS);
      // Filter mappings and listeners have separate 2.4 and earlier panel classes, each cached in
      // its own field, so switching descriptor versions never hands back the other level's class.
      if (is24) {
        cls = filterMapping24PanelClassCache;
        if (cls == null) {
          cls = classForName("oracle.jdevimpl.deploy.war.dd.FilterMapping24Panel");
          filterMapping24PanelClassCache = cls;
        }
      } else {
        cls = filterMappingPanelClassCache;
        if (cls == null) {
          cls = classForName("oracle.jdevimpl.deploy.war.dd.FilterMappingPanel");
          filterMappingPanelClassCache = cls;
        }
      }
      navs.add(new Navigable(title, cls));

      title = WarArb.getString(WarArb.WEBAPP_NAV_LISTENERS);
      if (is24) {
        cls = listener24PanelClassCache;
        if (cls == null) {
          cls = classForName("oracle.jdevimpl.deploy.war.dd.Listener24Panel");
          listener24PanelClassCache = cls;
        }
      } else {
        cls = listenerPanelClassCache;
        if (cls == null) {
          cls = classForName("oracle.jdevimpl.deploy.war.dd.ListenerPanel");
          listenerPanelClassCache = cls;
        }
      }
      navs.add(new Navigable(title, cls));
    }
    // From here on, pages not wrapped in a version test appear for every descriptor version.
    navs.add(new ServletNavigable());
    title = WarArb.getString(WarArb.WEBAPP_NAV_SERVLET_MAPPINGS);
    cls = servletMappingPanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.deploy.war.dd.ServletMappingPanel");
      servletMappingPanelClassCache = cls;
    }
    navs.add(new Navigable(title, cls));
    title = WarArb.getString(WarArb.WEBAPP_NAV_MIME_MAPPINGS);
    cls = mimeMappingPanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.deploy.war.dd.MimeMappingPanel");
      mimeMappingPanelClassCache = cls;
    }
    navs.add(new Navigable(title, cls));
    title = WarArb.getString(WarArb.WEBAPP_NAV_TAG_LIBRARIES);
    cls = taglibPanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.deploy.war.dd.TaglibPanel");
      taglibPanelClassCache = cls;
    }
    navs.add(new Navigable(title, cls));
    // JSP property groups, welcome files, locale encoding mappings and message destinations with
    // their references are offered for 2.4 only.
    if (is24) {
      navs.add(new JspPropertyGroupNavigable());
      navs.add(new WelcomeFileListNavigable());
      navs.add(new LocaleEncodingMappingListNavigable());
      title = WarArb.getString(WarArb.WEBAPP_NAV_MESSAGE_DESTINATIONS);
      cls = messageDestinationPanelClassCache;
      if (cls == null) {
        cls = classForName("oracle.jdevimpl.deploy.war.dd.MessageDestinationPanel");
        messageDestinationPanelClassCache = cls;
      }
      navs.add(new Navigable(title, cls));
      title = WarArb.getString(WarArb.WEBAPP_NAV_MESSAGE_DESTINATION_REFS);
      cls = messageDestinationRefPanelClassCache;
      if (cls == null) {
        cls = classForName("oracle.jdevimpl.xml.j2ee.MessageDestinationRefPanel");
        messageDestinationRefPanelClassCache = cls;
      }
      navs.add(new Navigable(title, cls));
    }
    // Resource environment references and EJB local references further down are offered for 2.3
    // and 2.4.
    if (is23) {
      title = WarArb.getString(WarArb.WEBAPP_NAV_RESOURCE_ENV_REFS);
      cls = resourceEnvRefPanelClassCache;
      if (cls == null) {
        cls = classForName("oracle.jdevimpl.xml.j2ee.ResourceEnvRefPanel");
        resourceEnvRefPanelClassCache = cls;
      }
      navs.add(new Navigable(title, cls));
    }
    title = WarArb.getString(WarArb.WEBAPP_NAV_RESOURCE_REFS);
    cls = resourceRefPanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.deploy.war.dd.ResourceRefPanel");
      resourceRefPanelClassCache = cls;
    }
    navs.add(new Navigable(title, cls));
    navs.add(new SecurityConstraintsNavigable());
    title = WarArb.getString(WarArb.WEBAPP_NAV_LOGIN_CONFIG);
    cls = loginConfigPanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.deploy.war.dd.LoginConfigPanel");
      loginConfigPanelClassCache = cls;
    }
    navs.add(new Navigable(title, cls));
    title = WarArb.getString(WarArb.WEBAPP_NAV_SECURITY_ROLES);
    cls = securityRolePanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.xml.j2ee.SecurityRolePanel");
      securityRolePanelClassCache = cls;
    }
    navs.add(new Navigable(title, cls));
    title = WarArb.getString(WarArb.WEBAPP_NAV_ENV_ENTRIES);
    cls = envEntryPanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.deploy.war.dd.EnvEntryPanel");
      envEntryPanelClassCache = cls;
    }
    navs.add(new Navigable(title, cls));
    title = WarArb.getString(WarArb.WEBAPP_NAV_EJB_REFS);
    cls = ejbRefPanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.xml.j2ee.EjbRefPanel");
      ejbRefPanelClassCache = cls;
    }
    navs.add(new Navigable(title, cls));
    if (is23) {
      title = WarArb.getString(WarArb.WEBAPP_NAV_EJB_LOCAL_REFS);
      cls = ejbLocalRefPanelClassCache;
      if (cls == null) {
        cls = classForName("oracle.jdevimpl.xml.j2ee.EjbLocalRefPanel");
        ejbLocalRefPanelClassCache = cls;
      }
      navs.add(new Navigable(title, cls));
    }
    // The preview page is added last, after every version-dependent page.
    navs.add(PreviewPanel.createNavigable(WarArb.getString(WarArb.WEBAPP_PREVIEW_LABEL), "f1_ddwebpreview_html"));
    // The list is raw, so the cast is needed to turn the Object-typed toArray result back into
    // Navigable[].
    return (Navigable[])navs.toArray(new Navigable[navs.size()]);
  }

  // The key to the web-app data
  protected String getDataKey() {
    return WEB_APP_KEY;
  }

  /**
   * Seeds the namespace the pages share: each entry is the object returned by the matching WebApp
   * getter, stored under the key its accessor below reads.
   */
  protected void scatterData(final Namespace targetData) {
    // Stored through J2eeProfileEditor so that getWebAppNode reads it back with getDescriptorNode.
    setWebAppNode(_node, targetData);
    // May be null; pages read it through getWebAppDescriptorVersion.
    targetData.put(WEB_APP_DESCRIPTOR_VERSION, _descriptorVersion);
    // scatter the containing structures
    WebApp webApp = (WebApp)getData();
    // The same key is returned by getDataKey and read by getWebApp and getJspConfig.
    targetData.put(WEB_APP_KEY, webApp);
    targetData.put(SERVLET_MAPPINGS_KEY, webApp.getServletMappings());
    targetData.put(MIME_MAPPINGS_KEY, webApp.getMimeMappings());
    targetData.put(CONTEXT_INIT_PARAMS_KEY, webApp.getContextParams());
    targetData.put(FILTERS_KEY, webApp.getFilters());
    targetData.put(FILTER_MAPPINGS_KEY, webApp.getFilterMappings());
    targetData.put(LISTENERS_KEY, webApp.getListeners());
    targetData.put(DOCUMENT_ROOT_KEY, _documentRoot);
    // EJB references, resource environment references, security roles and message-destination
    // references are stored through J2EEEditor helpers, under keys held there rather than in this
    // class.
    J2EEEditor.setEjbRefs(webApp.getEjbRefs(),targetData);
    J2EEEditor.setEjbLocalRefs(webApp.getEjbLocalRefs(),targetData);
    putEnvEntries(webApp.getEnvEntries(), targetData);
    putResourceRefs(webApp.getResourceRefs(), targetData);
    J2EEEditor.setResourceEnvRefs(webApp.getResourceEnvRefs(),targetData);
    J2EEEditor.setSecurityRoles(webApp.getSecurityRoles(),targetData);
    setMessageDestinations(webApp.getMessageDestinations(), targetData);
    J2EEEditor.setMessageDestinationRefs(webApp.getMessageDestinationRefs(), targetData);
    // _context must be non-null here, since getProject is called on it on the next line.
    CommonEditor.putContext(_context, targetData);
    CommonEditor.putProject(_context.getProject(),targetData);
  }

  // Helpers
  public static WebApp getWebApp(Namespace ns) {
    return (WebApp)ns.find(WEB_APP_KEY);
  }

  public static WebAppNode getWebAppNode(Namespace ns) {
    return (WebAppNode)J2eeProfileEditor.getDescriptorNode(ns);
  }

  public static void setWebAppNode(WebAppNode n, Namespace ns) {
    J2eeProfileEditor.setDescriptorNode(n,ns);
  }

  static URL getDocumentRootURL(Namespace ns) {
    return (URL)ns.find(DOCUMENT_ROOT_KEY);
  }

  static String getWebAppDescriptorVersion(Namespace ns) {
    return (String)ns.find(WEB_APP_DESCRIPTOR_VERSION);
  }

  /**
   * Env entries and resource refs are read with get and written with put, whereas most other
   * accessors here use find.
   */
  public static ElementList getEnvEntries(Namespace ns) {
    return (ElementList) ns.get(ENV_ENTRIES_KEY);
  }

  public static void putEnvEntries(ElementList envEntries, Namespace ns) {
    ns.put(ENV_ENTRIES_KEY, envEntries);
  }

  static Filter getFilter(Namespace ns) {
    return (Filter)ns.find(FILTER_KEY);
  }
  /**
   * Holds the single filter being edited; pages write it with findAndReplace and read it back with
   * getFilter.
   */
  static void setFilter(Namespace ns, Filter value) {
    ns.findAndReplace(FILTER_KEY, value);
  }
  static ElementList getFilterMappings(Namespace ns) {
    return (ElementList)ns.find(FILTER_MAPPINGS_KEY);
  }
  static JspPropertyGroup getJspPropertyGroup(Namespace ns) {
    return (JspPropertyGroup)ns.find(JSP_PROPERTY_GROUP_KEY);
  }
  static void setJspPropertyGroup(Namespace ns, JspPropertyGroup value) {
    ns.findAndReplace(JSP_PROPERTY_GROUP_KEY, value);
  }
  static ElementList getFilters(Namespace ns) {
    return (ElementList)ns.find(FILTERS_KEY);
  }

  static ElementList getListeners(Namespace ns) {
    return (ElementList)ns.find(LISTENERS_KEY);
  }

  static ElementList getMimeMappings(Namespace ns) {
    return (ElementList)ns.find(MIME_MAPPINGS_KEY);
  }


  /**
   * scatterData never stores PARAMS_KEY; ParamPanel pages depend on the name link that
   * getParamNavigable sets from PARAMS_KEY to a real list key such as CONTEXT_INIT_PARAMS_KEY.
   */
  static ElementList getParams(Namespace ns) {
    return (ElementList)ns.find(PARAMS_KEY);
  }

  public static ElementList getResourceRefs(Namespace ns) {
    return (ElementList)ns.get(RESOURCE_REFS_KEY);
  }

  public static void putResourceRefs(ElementList resourceRefs, Namespace ns) {
    ns.put(RESOURCE_REFS_KEY,resourceRefs);
  }

  static SecurityConstraint getSecurityConstraint(Namespace ns) {
    return (SecurityConstraint)ns.find(SECURITY_CONSTRAINT_KEY);
  }
  static void setSecurityConstraint(Namespace ns,SecurityConstraint value) {
    ns.findAndReplace(SECURITY_CONSTRAINT_KEY, value);
  }

  static Servlet getServlet(Namespace ns) {
    return (Servlet)ns.find(SERVLET_KEY);
  }

  static void setServlet(Namespace ns,Servlet value) {
    ns.findAndReplace(SERVLET_KEY, value);
  }

  static ElementList getServletMappings(Namespace ns) {
    return (ElementList)ns.find(SERVLET_MAPPINGS_KEY);
  }
  static WebResourceCollection getWebResourceCollection(Namespace ns) {
    return (WebResourceCollection)ns.find(WEB_RESOURCE_COLLECTION_KEY);
  }

  static void setWebResourceCollection(Namespace ns, WebResourceCollection value) {
    ns.findAndReplace(WEB_RESOURCE_COLLECTION_KEY, value);
  }

  static WelcomeFileList getWelcomeFileList(Namespace ns) {
    return (WelcomeFileList)ns.find(WELCOME_FILE_LIST_KEY);
  }
  static LocaleEncodingMappingList getLocaleEncodingMappingList(Namespace ns) {
    return (LocaleEncodingMappingList)ns.find(LOCALE_ENCODING_MAPPING_LIST_KEY);
  }
  static ElementList getMessageDestinations(Namespace ns) {
    return (ElementList)ns.find(MESSAGE_DESTINATIONS_KEY);
  }
  /**
   * Called by scatterData to store the WebApp's message destinations for the message destination
   * page.
   */
  public static void setMessageDestinations(ElementList messageDestinations,Namespace ns) {
    ns.put(MESSAGE_DESTINATIONS_KEY,messageDestinations);
  }

  /**
   * Assumes scatterData has already stored the WebApp. A descriptor without a jsp-config element
   * gets a new one, created and attached to the model, so callers never receive null. A second
   * call then returns that same attached object, not a new one.
   */
  public static JspConfig getJspConfig(Namespace ns) {
    WebApp ear = getWebApp(ns);
    JspConfig jspConfig = ear.getJspConfig();
    if (jspConfig == null) {
      jspConfig = ear.createJspConfig();
      ear.setJspConfig(jspConfig);
    }
    return jspConfig;
  }

  //-----------------------------------------------------------------
  // Navigables
  //-----------------------------------------------------------------
  // Parameter panel navigable, name-linked from the params key to the given data key

  static Navigable getParamNavigable(final String label,
                                     final String string,
                                     final String key,
                                     final String helpid,
                                     final String addid) {
    // Builds a ParamPanel page constructed reflectively from three Strings, in order: the list
    // prompt, the page help id and the add-dialog help id.
    Class stringClass = stringClassCache;
    if (stringClass == null) {
      stringClass= classForName("java.lang.String");
      stringClassCache=stringClass;
    }
    Class cls = paramPanelClassCache;
    if (cls == null) {
      cls = classForName("oracle.jdevimpl.deploy.war.dd.ParamPanel");
      paramPanelClassCache = cls;
    }
    // These types must match a ParamPanel constructor exactly, or the page cannot be built when
    // the navigable creates it.
    final Class[] constructorArgs = {stringClass,
                                     stringClass,
                                     stringClass};
    final Object[] constructorArgValues = {string,helpid,addid};
    Navigable result = new Navigable(label, cls, constructorArgs, constructorArgValues, null);
    // Ties the generic PARAMS_KEY that ParamPanel uses to the caller's key, so one panel class can
    // edit different parameter lists.
    result.setNameLink(PARAMS_KEY,key);
    return result;
  }

  // Lazily resolved classes used by the navigables
  private static Class stringClassCache;
  /**
   * Caches are unsynchronized; concurrent first calls may each resolve a class, and each stores
   * the same Class object.
   */
  private static Class paramPanelClassCache;
  private static Class webAppPanelClassCache;
  private static Class filterMapping24PanelClassCache;
  private static Class filterMappingPanelClassCache;
  private static Class listener24PanelClassCache;
  private static Class listenerPanelClassCache;
  private static Class servletMappingPanelClassCache;
  private static Class mimeMappingPanelClassCache;
  private static Class taglibPanelClassCache;
  private static Class messageDestinationPanelClassCache;
  private static Class messageDestinationRefPanelClassCache;
  private static Class resourceEnvRefPanelClassCache;
  private static Class resourceRefPanelClassCache;
  private static Class loginConfigPanelClassCache;
  private static Class securityRolePanelClassCache;
  private static Class envEntryPanelClassCache;
  private static Class ejbRefPanelClassCache;
  private static Class ejbLocalRefPanelClassCache;

  /**
   * Resolves a class through the caller's class loader and turns the checked
   * ClassNotFoundException into NoClassDefFoundError with the same message. This lets
   * getNavigables and getParamNavigable avoid declaring it, and a missing page class fails as an
   * Error.
   */
  static Class classForName(String className) {
    Class result;
    try {
      result = Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return result;
  }

}
