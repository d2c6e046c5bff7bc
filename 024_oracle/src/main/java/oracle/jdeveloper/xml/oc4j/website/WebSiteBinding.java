/*
 * Maps the methods of a family of website configuration interfaces onto the elements and
 * attributes of an XML document, for use by the XMLBinding base class. getRootInterface names the
 * top-level interface, and getBindingInfo resolves each interface method to an element getter,
 * setter, creator or list, or to an attribute getter or setter. elem2intImpl turns the child
 * element names of the two interfaces that have children into small integer codes. Every interface
 * Class object is loaded by name on first use and then cached in a static field that all three
 * methods share.
 */
package oracle.jdeveloper.xml.oc4j.website;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

/**
 * Holds no instance state; every lookup reads and fills the static class caches at the end of the
 * class.
 */
final class WebSiteBinding extends XMLBinding {

  /**
   * Lazily resolves the root interface so the class is loaded only when the binding is first asked
   * for it.
   */
  protected Class getRootInterface() {
    // Copies the cache into a local first, so the returned value is the one just checked or loaded
    // even if the field is written again meanwhile.
    Class space_class_ = webSiteClass;
    if (space_class_ == null)
      webSiteClass = space_class_ = loadClass("oracle.jdeveloper.xml.oc4j.website.WebSite");
    return space_class_;
  } //-- getRootInterface

  /**
   * Walks a chain of class checks in a fixed order (WebSite, Frontend, DefaultWebApp, WebApp,
   * UserWebApps, AccessLog, SslConfig, Property), loading each interface only when all earlier
   * checks have failed. A class with no matching method, or a class outside the chain, yields
   * null. For example, (Frontend, "getPort") fails the WebSite check, loads Frontend, and returns
   * getterAttr("port").
   */
  protected XMLBindingInfo getBindingInfo(Class class_, String method_, Object[] args_) {
    // The same lazy load as in getRootInterface; the WebSite check always runs first, so this
    // class is always resolved.
    Class space_class_ = webSiteClass;
    if (space_class_ == null)
      webSiteClass = space_class_ = loadClass("oracle.jdeveloper.xml.oc4j.website.WebSite");
    // Class objects are compared by identity, which works because each cached field holds the
    // single Class that Class.forName returned for that name.
    if (class_ == space_class_) {
      // Method names are compared with == rather than equals, so a match needs method_ to be the
      // same interned instance as the literal; an equal but separately built string falls through
      // and ends in null.
      if (method_ == "getDescription")
        return getterElem("description");
      if (method_ == "setDescription")
        return setterElem("description");
      if (method_ == "getFrontend")
        return getterElem("frontend");
      if (method_ == "setFrontend")
        return setterElem("frontend");
      if (method_ == "createFrontend")
        return createElem("frontend");
      if (method_ == "getDefaultWebApp")
        return getterElem("default-web-app");
      if (method_ == "setDefaultWebApp")
        return setterElem("default-web-app");
      if (method_ == "createDefaultWebApp")
        return createElem("default-web-app");
      // A repeated child element is exposed as a list, so listElems also needs the element
      // interface to type the entries; WebApp is loaded here because no earlier check has needed
      // it.
      if (method_ == "getWebApps") {
        Class space_class_1_ = webAppClass;
        if (space_class_1_ == null)
          webAppClass = space_class_1_ = loadClass("oracle.jdeveloper.xml.oc4j.website.WebApp");
        return listElems("web-app", space_class_1_);
      }
      if (method_ == "createWebApp")
        return createElem("web-app");
      if (method_ == "getUserWebApps")
        return getterElem("user-web-apps");
      if (method_ == "setUserWebApps")
        return setterElem("user-web-apps");
      if (method_ == "createUserWebApps")
        return createElem("user-web-apps");
      if (method_ == "getAccessLog")
        return getterElem("access-log");
      if (method_ == "setAccessLog")
        return setterElem("access-log");
      if (method_ == "createAccessLog")
        return createElem("access-log");
      if (method_ == "getSslConfig")
        return getterElem("ssl-config");
      if (method_ == "setSslConfig")
        return setterElem("ssl-config");
      if (method_ == "createSslConfig")
        return createElem("ssl-config");
      // From here on, the WebSite values are attributes of the element itself rather than child
      // elements, so the attribute helpers are used.
      if (method_ == "getClusterIsland")
        return getterAttr("cluster-island");
      if (method_ == "setClusterIsland")
        return setterAttr("cluster-island");
      if (method_ == "getDisplayName")
        return getterAttr("display-name");
      if (method_ == "setDisplayName")
        return setterAttr("display-name");
      if (method_ == "getProtocol")
        return getterAttr("protocol");
      if (method_ == "setProtocol")
        return setterAttr("protocol");
      if (method_ == "getHost")
        return getterAttr("host");
      if (method_ == "setHost")
        return setterAttr("host");
      if (method_ == "getLogRequestInfo")
        return getterAttr("log-request-info");
      if (method_ == "setLogRequestInfo")
        return setterAttr("log-request-info");
      if (method_ == "getMaxRequestSize")
        return getterAttr("max-request-size");
      if (method_ == "setMaxRequestSize")
        return setterAttr("max-request-size");
      if (method_ == "getPort")
        return getterAttr("port");
      if (method_ == "setPort")
        return setterAttr("port");
      if (method_ == "getSecure")
        return getterAttr("secure");
      if (method_ == "setSecure")
        return setterAttr("secure");
      if (method_ == "getUseKeepAlives")
        return getterAttr("use-keep-alives");
      if (method_ == "setUseKeepAlives")
        return setterAttr("use-keep-alives");
      if (method_ == "getVirtualHosts")
        return getterAttr("virtual-hosts");
      if (method_ == "setVirtualHosts")
        return setterAttr("virtual-hosts");
    }
    else {
      // WebSite and Frontend both declare getHost and getPort, so which attribute is meant depends
      // only on which class branch matched first.
      Class space_class_1_ = frontendClass;
      if (space_class_1_ == null)
        frontendClass = space_class_1_ = loadClass("oracle.jdeveloper.xml.oc4j.website.Frontend");
      if (class_ == space_class_1_) {
        if (method_ == "getHost")
          return getterAttr("host");
        if (method_ == "setHost")
          return setterAttr("host");
        if (method_ == "getPort")
          return getterAttr("port");
        if (method_ == "setPort")
          return setterAttr("port");
      }
      else {
        // Reached only when the class is neither WebSite nor Frontend; each later branch narrows
        // the chain by one interface.
        space_class_1_ = defaultWebAppClass;
        if (space_class_1_ == null)
          defaultWebAppClass = space_class_1_ = loadClass("oracle.jdeveloper.xml.oc4j.website.DefaultWebApp");
        if (class_ == space_class_1_) {
          if (method_ == "getApplication")
            return getterAttr("application");
          if (method_ == "setApplication")
            return setterAttr("application");
          if (method_ == "getLoadOnStartup")
            return getterAttr("load-on-startup");
          if (method_ == "setLoadOnStartup")
            return setterAttr("load-on-startup");
          if (method_ == "getMaxInactivityTime")
            return getterAttr("max-inactivity-time");
          if (method_ == "setMaxInactivityTime")
            return setterAttr("max-inactivity-time");
          if (method_ == "getName")
            return getterAttr("name");
          if (method_ == "setName")
            return setterAttr("name");
          if (method_ == "getShared")
            return getterAttr("shared");
          if (method_ == "setShared")
            return setterAttr("shared");
        }
        else {
          // WebApp may already be cached by the getWebApps branch above; if it is not, it is
          // loaded here.
          space_class_1_ = webAppClass;
          if (space_class_1_ == null)
            webAppClass = space_class_1_ = loadClass("oracle.jdeveloper.xml.oc4j.website.WebApp");
          if (class_ == space_class_1_) {
            if (method_ == "getApplication")
              return getterAttr("application");
            if (method_ == "setApplication")
              return setterAttr("application");
            if (method_ == "getLoadOnStartup")
              return getterAttr("load-on-startup");
            if (method_ == "setLoadOnStartup")
              return setterAttr("load-on-startup");
            if (method_ == "getMaxInactivityTime")
              return getterAttr("max-inactivity-time");
            if (method_ == "setMaxInactivityTime")
              return setterAttr("max-inactivity-time");
            if (method_ == "getName")
              return getterAttr("name");
            if (method_ == "setName")
              return setterAttr("name");
            if (method_ == "getRoot")
              return getterAttr("root");
            if (method_ == "setRoot")
              return setterAttr("root");
            if (method_ == "getShared")
              return getterAttr("shared");
            if (method_ == "setShared")
              return setterAttr("shared");
          }
          else {
            // UserWebApps and AccessLog both declare getPath and setPath, and each maps to its own
            // element's path attribute.
            space_class_1_ = userWebAppsClass;
            if (space_class_1_ == null)
              userWebAppsClass = space_class_1_ = loadClass("oracle.jdeveloper.xml.oc4j.website.UserWebApps");
            if (class_ == space_class_1_) {
              if (method_ == "getMaxInactivityTime")
                return getterAttr("max-inactivity-time");
              if (method_ == "setMaxInactivityTime")
                return setterAttr("max-inactivity-time");
              if (method_ == "getPath")
                return getterAttr("path");
              if (method_ == "setPath")
                return setterAttr("path");
            }
            else {
              // Loaded only after the five earlier class checks have all failed.
              space_class_1_ = accessLogClass;
              if (space_class_1_ == null)
                accessLogClass = space_class_1_ = loadClass("oracle.jdeveloper.xml.oc4j.website.AccessLog");
              if (class_ == space_class_1_) {
                if (method_ == "getFormat")
                  return getterAttr("format");
                if (method_ == "setFormat")
                  return setterAttr("format");
                if (method_ == "getPath")
                  return getterAttr("path");
                if (method_ == "setPath")
                  return setterAttr("path");
                if (method_ == "getSplit")
                  return getterAttr("split");
                if (method_ == "setSplit")
                  return setterAttr("split");
                if (method_ == "getSuffix")
                  return getterAttr("suffix");
                if (method_ == "setSuffix")
                  return setterAttr("suffix");
              }
              else {
                // SslConfig is the only interface besides WebSite that has child elements, namely
                // a list of property entries.
                space_class_1_ = sslConfigClass;
                if (space_class_1_ == null)
                  sslConfigClass = space_class_1_ = loadClass("oracle.jdeveloper.xml.oc4j.website.SslConfig");
                if (class_ == space_class_1_) {
                  // Property may already be cached by this branch or by the later Property check;
                  // either way the same Class is passed to listElems.
                  if (method_ == "getProperties") {
                    Class space_class_2_ = propertyClass;
                    if (space_class_2_ == null)
                      propertyClass = space_class_2_ = loadClass("oracle.jdeveloper.xml.oc4j.website.Property");
                    return listElems("property", space_class_2_);
                  }
                  if (method_ == "createProperty")
                    return createElem("property");
                  if (method_ == "getFactory")
                    return getterAttr("factory");
                  if (method_ == "setFactory")
                    return setterAttr("factory");
                  if (method_ == "getKeystore")
                    return getterAttr("keystore");
                  if (method_ == "setKeystore")
                    return setterAttr("keystore");
                  if (method_ == "getKeystorePassword")
                    return getterAttr("keystore-password");
                  if (method_ == "setKeystorePassword")
                    return setterAttr("keystore-password");
                  if (method_ == "getNeedsClientAuth")
                    return getterAttr("needs-client-auth");
                  if (method_ == "setNeedsClientAuth")
                    return setterAttr("needs-client-auth");
                  if (method_ == "getProvider")
                    return getterAttr("provider");
                  if (method_ == "setProvider")
                    return setterAttr("provider");
                }
                else {
                  // Last link of the chain; an unknown class falls past this check and ends in the
                  // null below.
                  space_class_1_ = propertyClass;
                  if (space_class_1_ == null)
                    propertyClass = space_class_1_ = loadClass("oracle.jdeveloper.xml.oc4j.website.Property");
                  if (class_ == space_class_1_) {
                    if (method_ == "getName")
                      return getterAttr("name");
                    if (method_ == "setName")
                      return setterAttr("name");
                    if (method_ == "getValue")
                      return getterAttr("value");
                    if (method_ == "setValue")
                      return setterAttr("value");
                  }
                }
              }
            }
          }
        }
      }
    }
    // Null signals that the method has no XML mapping in this binding.
    return null;
  } //-- getBindingInfo

  /**
   * Gives the child elements of a parent interface fixed codes starting at 1, in the same order as
   * their accessors in getBindingInfo. For example, (WebSite, "access-log") returns 6. The
   * namespace is ignored for matching and is passed on only when reporting an unrecognized
   * element.
   */
  protected int elem2intImpl(Class class_, String nsURI_, String name_) {
    Class space_class_ = webSiteClass;
    if (space_class_ == null)
      webSiteClass = space_class_ = loadClass("oracle.jdeveloper.xml.oc4j.website.WebSite");
    // Only WebSite and SslConfig are checked, because they are the only interfaces whose bindings
    // use child elements.
    if (class_ == space_class_) {
      // As in getBindingInfo, element names are matched by reference, so name_ must be the
      // interned literal.
      if (name_ == "description")
        return 1;
      if (name_ == "frontend")
        return 2;
      if (name_ == "default-web-app")
        return 3;
      if (name_ == "web-app")
        return 4;
      if (name_ == "user-web-apps")
        return 5;
      if (name_ == "access-log")
        return 6;
      if (name_ == "ssl-config")
        return 7;
    }
    else {
      // Loaded only when the class is not WebSite.
      Class space_class_1_ = sslConfigClass;
      if (space_class_1_ == null)
        sslConfigClass = space_class_1_ = loadClass("oracle.jdeveloper.xml.oc4j.website.SslConfig");
      if (class_ == space_class_1_) {
        if (name_ == "property")
          return 1;
      }
      else {
        // Any other class is handed to the base class's unrecognized-element handler, together
        // with the namespace and name.
        throwUnrecognizedElem(class_, nsURI_, name_);
      }
    }
    // Zero is returned when a known parent has an unknown child name, or when control comes back
    // from throwUnrecognizedElem.
    return 0;
  } //-- elem2intImpl

  // Loads a binding interface by name, turning a missing class into a linkage error.
  static Class loadClass(String name_) {
    try {
      // Resolves the name with Class.forName, which uses the calling class's loader, so the
      // interfaces must be visible to the loader of this binding.
      return Class.forName(name_);
    }
    catch (ClassNotFoundException e) {
      // NoClassDefFoundError is unchecked, so the overridden methods can call loadClass without
      // declaring ClassNotFoundException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  } //-- loadClass

  /**
   * Each of these fields is null until the first lookup that needs it and is never cleared
   * afterwards; they are static, so all instances share one set.
   */
  private static Class webSiteClass;
  private static Class sslConfigClass;
  private static Class webAppClass;
  private static Class frontendClass;
  private static Class defaultWebAppClass;
  private static Class userWebAppsClass;
  private static Class accessLogClass;
  private static Class propertyClass;
} //-- WebSiteBinding
