/*
 * Supplies the XML binding rules for a web application deployment descriptor in one of two forms,
 * chosen once per instance: plain element names, or names qualified by the URI24 namespace.
 * getBindingInfo takes an interface Class and an accessor name and returns the XMLBindingInfo that
 * tells the XMLBinding base class how that accessor reads, writes, creates or lists a child
 * element or attribute. elem2intImpl takes a child's local name under an interface and returns an
 * ordinal, and the ordering differs between the two forms. Both methods find interfaces by loading
 * them by name through classForName and caching each Class in static fields that all instances
 * share. Accessors that are not mapped fall back to utilMethod on the WebAppUtil class, and
 * getChainedBinding supplies a J2eeBinding built with the same version flag.
 */
package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.BindingUtil;
import oracle.javatools.xml.bind.ElementFilter;
import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.j2ee.J2eeBinding;

import org.w3c.dom.Element;

/**
 * Final subclass of XMLBinding. Its only per-instance state is the version flag and the lazily
 * built chained binding. The static Class caches at the end are shared by every instance, whether
 * 2.3 or 2.4, so whichever instance looks up an interface first fills the cache for all the
 * others.
 */
public final class WebAppBinding extends XMLBinding
{
  /**
   * Namespace URI passed to every namespaced helper when _is24 is set. It is also used for the
   * version attribute under both flags. It is package-private, so other classes in this package
   * can read it.
   */
  static final String URI24 = "http://java.sun.com/xml/ns/j2ee";
  /**
   * Prefix handed along with URI24 to the namespaced setter, create, list and get-or-create
   * helpers. The namespaced getters, including the version getter, take the URI alone.
   */
  private static final String PFX24 = "";
  /**
   * Set in the constructor and final afterwards. It selects the element form in every underscore
   * helper and the ordering tables in elem2intImpl, so one instance never mixes the 2.3 and 2.4
   * rules.
   */
  private final boolean          _is24;
  /**
   * Null until the first getChainedBinding call. After that it is reused for the life of this
   * instance.
   */
  private J2eeBinding    _chainedBinding;

  /** Constructs for version 2.3 */
  public
  WebAppBinding()
  { this (false); }
  /**
   * Every constructor path ends here. The public no-argument constructor and forServlet_2_3 pass
   * false, and forServlet_2_4 passes true, which is the only way to get a namespaced binding.
   */
  private
  WebAppBinding(boolean is24)
  { _is24 = is24; }
  
  /** For internal use */
  static WebAppBinding forServlet_2_3()
  { return new WebAppBinding(false); }
  
  /** For internal use */
  static WebAppBinding forServlet_2_4()
  { return new WebAppBinding(true); }

  /**
   * Returns the WebApp interface as the binding's root. It shares cachedWebAppClass with
   * getBindingInfo and elem2intImpl, so whichever of the three runs first does the name lookup for
   * all of them.
   */
  protected Class 
  getRootInterface()
  {
    // A null cache means the class has not been loaded yet. Once it is set, later calls skip
    // classForName entirely.
    Class c = WebAppBinding.cachedWebAppClass;
    if (c == null)
    {
      // If the class cannot be found, classForName throws NoClassDefFoundError and the cache stays
      // null, so the next call tries the load again.
      c = classForName("oracle.jdeveloper.xml.j2ee.war.WebApp");
      WebAppBinding.cachedWebAppClass = c;
    }
    return c;
  }

  /**
   * Resolves WebAppUtil by name with the same lazy caching. getBindingInfo passes the result to
   * utilMethod as the fallback for every accessor it does not map itself.
   */
  protected Class 
  getUtilClass()
  {
    Class c = WebAppBinding.cachedWebAppUtilClass;
    if (c == null)
    {
      // Its cache field is used only here, unlike the interface caches, which both lookup methods
      // share.
      c = classForName("oracle.jdeveloper.xml.j2ee.war.WebAppUtil");
      WebAppBinding.cachedWebAppUtilClass = c;
    }
    return c;
  }

  /**
   * Builds the J2eeBinding only when it is first asked for, so an instance that never needs it
   * never creates one.
   */
  protected XMLBinding 
  getChainedBinding()
  { 
    // No locking guards this check, so two threads calling for the first time at once may each
    // construct a J2eeBinding, and the last assignment wins.
    if (_chainedBinding == null)
    {
      // Passes the same flag so the chained binding works with the same descriptor version as this
      // one.
      _chainedBinding = new J2eeBinding(_is24);
    }
    return _chainedBinding;
  }

  /**
   * Walks a fixed chain of interface checks. Each check compares parentIntf by identity with a
   * lazily loaded Class, and inside the matching block getterName is compared with literal
   * accessor names. The parameter carries set, create and find names as well as get names. There
   * are three outcomes: a mapped rule, null when parentIntf matches none of the listed interfaces,
   * or utilMethod(getUtilClass()) when the interface matched but the name did not. Both
   * comparisons use ==, so getterName must be the same String instance as the literal, as an
   * interned string is.
   */
  protected XMLBindingInfo
  getBindingInfo(Class parentIntf,
                 String getterName,
                 Object[] args)
  {
    // Each interface Class is loaded just before it is compared. The first call that walks deep
    // into the chain therefore loads every interface it passes, and later calls only read the
    // static caches.
    Class c0 = WebAppBinding.cachedWebAppClass;
    if (c0 == null)
    {
      c0 = classForName("oracle.jdeveloper.xml.j2ee.war.WebApp");
      WebAppBinding.cachedWebAppClass = c0;
    }
    // This is an identity test, not isAssignableFrom, so a subinterface of WebApp passed as
    // parentIntf does not enter this block and goes on down the chain.
    if (parentIntf == c0)
    {
      // The version attribute is bound under URI24 whatever _is24 holds, so a 2.3 binding also
      // reads it in that namespace. It is the only attribute rule in the file and the only rule
      // that ignores the flag.
      if (getterName == "getVersion")
        return getterAttrNS(WebAppBinding.URI24, "version");
      // The setter passes PFX24 as well, and the getter above does not.
      if (getterName == "setVersion")
        return setterAttrNS(WebAppBinding.URI24, WebAppBinding.PFX24, "version");
      // For WebApp, icon, display-name, description and distributable each get their own branches.
      // Only icon and distributable also have a create rule, so a name like createDisplayName
      // finds no branch and reaches the utilMethod fallback.
      if (getterName == "getIcon")
        return _getterElem("icon");
      if (getterName == "setIcon")
        return _setterElem("icon");
      // A create rule names only the element. The underscore helper adds the namespace and prefix
      // when _is24 is set.
      if (getterName == "createIcon")
        return _createElem("icon");
      if (getterName == "getDisplayName")
        return _getterElem("display-name");
      if (getterName == "setDisplayName")
        return _setterElem("display-name");
      if (getterName == "getDescription")
        return _getterElem("description");
      if (getterName == "setDescription")
        return _setterElem("description");
      // distributable is a child of WebApp with get, set and create rules. Its own interface,
      // Distributable, maps nothing further down the chain.
      if (getterName == "getDistributable")
        return _getterElem("distributable");
      if (getterName == "setDistributable")
        return _setterElem("distributable");
      if (getterName == "createDistributable")
        return _createElem("distributable");
      // A list rule also needs the Class of the list entries, so the entry type is loaded and
      // cached before the rule is built. Param comes from the shared j2ee package, while most
      // other entry types come from the war package.
      if (getterName == "getContextParams")
      {
        Class c = WebAppBinding.cachedParamClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.Param");
          WebAppBinding.cachedParamClass = c;
        }
        
        // context-param entries are listed as Param objects. The same cached Param class also
        // types the init-param lists under Filter and Servlet.
        return _listElems("context-param", c);
      }
      // Each list in WebApp is paired with a create rule for one new entry. There is no set rule
      // for lists.
      if (getterName == "createContextParam")
        return _createElem("context-param");
      // Filters follow the same pattern of a typed list plus a create rule, with Filter's own
      // accessors matched later in the chain.
      if (getterName == "getFilters")
      {
        Class c = WebAppBinding.cachedFilterClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.Filter");
          WebAppBinding.cachedFilterClass = c;
        }
        
        return _listElems("filter", c);
      }
      if (getterName == "createFilter")
        return _createElem("filter");
      // getFilterMappings lists every filter-mapping child. findFilterMappings below lists the
      // same elements narrowed by filter name.
      if (getterName == "getFilterMappings")
      {
        Class c = WebAppBinding.cachedFilterMappingClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.FilterMapping");
          WebAppBinding.cachedFilterMappingClass = c;
        }
        
        return _listElems("filter-mapping", c);
      }
      if (getterName == "createFilterMapping")
        return _createElem("filter-mapping");
      // Builds the same filter-mapping list rule as getFilterMappings but attaches an
      // ElementFilter keyed on the first accessor argument. For example, args of {"auth"} keeps
      // only mappings whose filter-name child is checked against "auth".
      if (getterName == "findFilterMappings")
      {
        // Reads and fills the same cache as getFilterMappings, so whichever of the two runs first
        // does the load.
        Class c = WebAppBinding.cachedFilterMappingClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.FilterMapping");
          WebAppBinding.cachedFilterMappingClass = c;
        }
        
        // A new filter object is built on every call and captures this call's args array. Because
        // the name is read in the instance initializer, later changes to args[0] do not affect a
        // filter that has already been built.
        return _listElems("filter-mapping", c, new ElementFilter() {
          // The name that each candidate mapping is tested against. It stays null when no argument
          // was supplied.
          private String _filterName;
          { initFilterName(); }

          // Called once from the instance initializer, before any accept call.
          void initFilterName()
          {
            // Null args and a zero-length array both leave _filterName null. A non-String args[0]
            // throws ClassCastException here, so the failure happens while the rule is being
            // built, not later during filtering.
            _filterName = (args != null && args.length > 0) ?
                                (String)args[0] : null;
          }
          
          // Called for each filter-mapping element being considered. The test is handed to
          // BindingUtil with the child name filter-name, and what a null _filterName matches is
          // decided there.
          public boolean accept(Element elem)
          {
            // Only the filter-name child is examined. url-pattern, servlet-name and dispatcher
            // take no part in the match.
            return BindingUtil.hasChildElementValue(elem, "filter-name", 
                                                    _filterName);
          }
        });
      }
      // Listener entries are typed by their own interface. display-name and icon for a listener
      // are matched in the Listener block further down the chain.
      if (getterName == "getListeners")
      {
        Class c = WebAppBinding.cachedListenerClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.Listener");
          WebAppBinding.cachedListenerClass = c;
        }
        
        return _listElems("listener", c);
      }
      if (getterName == "createListener")
        return _createElem("listener");
      // servlet entries are listed as Servlet objects, whose many accessors are mapped in the
      // Servlet block below.
      if (getterName == "getServlets")
      {
        Class c = WebAppBinding.cachedServletClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.Servlet");
          WebAppBinding.cachedServletClass = c;
        }
        
        // For 2.4, this produces a namespaced list of servlet elements. For 2.3, it produces a
        // plain list of the same local name.
        return _listElems("servlet", c);
      }
      if (getterName == "createServlet")
        return _createElem("servlet");
      // servlet-mapping and filter-mapping are separate lists with separate entry types, even
      // though both carry servlet-name and url-pattern children.
      if (getterName == "getServletMappings")
      {
        Class c = WebAppBinding.cachedServletMappingClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.ServletMapping");
          WebAppBinding.cachedServletMappingClass = c;
        }
        
        return _listElems("servlet-mapping", c);
      }
      if (getterName == "createServletMapping")
        return _createElem("servlet-mapping");
      // session-config is a single child with get, set and create rules. Its one mapped field,
      // session-timeout, is matched in the SessionConfig block.
      if (getterName == "getSessionConfig")
        return _getterElem("session-config");
      if (getterName == "setSessionConfig")
        return _setterElem("session-config");
      if (getterName == "createSessionConfig")
        return _createElem("session-config");
      if (getterName == "getMimeMappings")
      {
        Class c = WebAppBinding.cachedMimeMappingClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.MimeMapping");
          WebAppBinding.cachedMimeMappingClass = c;
        }
        
        return _listElems("mime-mapping", c);
      }
      if (getterName == "createMimeMapping")
        return _createElem("mime-mapping");
      // welcome-file-list is bound both as a single child here and as a typed list through
      // getWelcomeFileLists. Both rules name the same local element.
      if (getterName == "getWelcomeFileList")
        return _getterElem("welcome-file-list");
      if (getterName == "setWelcomeFileList")
        return _setterElem("welcome-file-list");
      if (getterName == "createWelcomeFileList")
        return _createElem("welcome-file-list");
      // The list form has no create rule of its own. Creation goes through createWelcomeFileList,
      // which works on the same element name.
      if (getterName == "getWelcomeFileLists")
      {
        Class c = WebAppBinding.cachedWelcomeFileListClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.WelcomeFileList");
          WebAppBinding.cachedWelcomeFileListClass = c;
        }
        
        // The entries are typed as WelcomeFileList. Its only mapped accessor, getWelcomeFiles,
        // returns Strings.
        return _listElems("welcome-file-list", c);
      }
      // error-page entries are listed as ErrorPage objects. Their code, exception type and
      // location are matched in the ErrorPage block.
      if (getterName == "getErrorPages")
      {
        Class c = WebAppBinding.cachedErrorPageClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.ErrorPage");
          WebAppBinding.cachedErrorPageClass = c;
        }
        
        return _listElems("error-page", c);
      }
      if (getterName == "createErrorPage")
        return _createElem("error-page");
      // jsp-config gets get, set and create rules under both flags. No check on _is24 limits it to
      // 2.4.
      if (getterName == "getJspConfig")
        return _getterElem("jsp-config");
      if (getterName == "setJspConfig")
        return _setterElem("jsp-config");
      if (getterName == "createJspConfig")
        return _createElem("jsp-config");
      // taglib is offered directly under WebApp as well as under JspConfig. Both rules are
      // returned whatever _is24 holds, even though elem2intImpl ranks taglib under WebApp only for
      // 2.3.
      if (getterName == "getTaglibs")
      {
        Class c = WebAppBinding.cachedTaglibClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.Taglib");
          WebAppBinding.cachedTaglibClass = c;
        }
        
        return _listElems("taglib", c);
      }
      if (getterName == "createTaglib")
        return _createElem("taglib");
      // resource-env-ref and resource-ref are separate lists in the shared j2ee package. Their
      // children are mapped in the ResourceEnvRef and ResourceRef blocks.
      if (getterName == "getResourceEnvRefs")
      {
        Class c = WebAppBinding.cachedResourceEnvRefClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.ResourceEnvRef");
          WebAppBinding.cachedResourceEnvRefClass = c;
        }
        
        return _listElems("resource-env-ref", c);
      }
      if (getterName == "createResourceEnvRef")
        return _createElem("resource-env-ref");
      // The create rules for these references name only the element, like every other create rule
      // in this block.
      if (getterName == "getResourceRefs")
      {
        Class c = WebAppBinding.cachedResourceRefClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.ResourceRef");
          WebAppBinding.cachedResourceRefClass = c;
        }
        
        return _listElems("resource-ref", c);
      }
      if (getterName == "createResourceRef")
        return _createElem("resource-ref");
      // security-constraint entries are the only ones whose interface, SecurityConstraint, later
      // uses get-or-create rules for its children.
      if (getterName == "getSecurityConstraints")
      {
        Class c = WebAppBinding.cachedSecurityConstraintClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.SecurityConstraint");
          WebAppBinding.cachedSecurityConstraintClass = c;
        }
        
        return _listElems("security-constraint", c);
      }
      if (getterName == "createSecurityConstraint")
        return _createElem("security-constraint");
      // login-config is a single child. Its own form-login-config child is matched in the
      // LoginConfig block.
      if (getterName == "getLoginConfig")
        return _getterElem("login-config");
      if (getterName == "setLoginConfig")
        return _setterElem("login-config");
      if (getterName == "createLoginConfig")
        return _createElem("login-config");
      // security-role entries are listed by their shared j2ee type, and their role-name is a
      // single value.
      if (getterName == "getSecurityRoles")
      {
        Class c = WebAppBinding.cachedSecurityRoleClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.SecurityRole");
          WebAppBinding.cachedSecurityRoleClass = c;
        }
        
        return _listElems("security-role", c);
      }
      if (getterName == "createSecurityRole")
        return _createElem("security-role");
      // env-entry entries carry a name, value and type. In elem2intImpl, the ordering of value and
      // type differs between the two flags.
      if (getterName == "getEnvEntries")
      {
        Class c = WebAppBinding.cachedEnvEntryClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.EnvEntry");
          WebAppBinding.cachedEnvEntryClass = c;
        }
        
        return _listElems("env-entry", c);
      }
      if (getterName == "createEnvEntry")
        return _createElem("env-entry");
      // ejb-ref and ejb-local-ref are listed by their specific classes. Their common children are
      // mapped under BaseEjbRef further down the chain.
      if (getterName == "getEjbRefs")
      {
        Class c = WebAppBinding.cachedEjbRefClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.EjbRef");
          WebAppBinding.cachedEjbRefClass = c;
        }
        
        return _listElems("ejb-ref", c);
      }
      if (getterName == "createEjbRef")
        return _createElem("ejb-ref");
      // EjbLocalRef is cached separately from EjbRef, and each has its own block for its
      // interface-specific children.
      if (getterName == "getEjbLocalRefs")
      {
        Class c = WebAppBinding.cachedEjbLocalRefClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.EjbLocalRef");
          WebAppBinding.cachedEjbLocalRefClass = c;
        }
        
        return _listElems("ejb-local-ref", c);
      }
      if (getterName == "createEjbLocalRef")
        return _createElem("ejb-local-ref");
      // The message destination lists and the locale encoding mapping list are mapped for WebApp
      // under either flag. elem2intImpl ranks these elements only under 2.4.
      if (getterName == "getMessageDestinationRefs")
      {
        Class c = WebAppBinding.cachedMessageDestinationRefClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.MessageDestinationRef");
          WebAppBinding.cachedMessageDestinationRefClass = c;
        }
        
        return _listElems("message-destination-ref", c);
      }
      if (getterName == "createMessageDestinationRef")
        return _createElem("message-destination-ref");
      // MessageDestination is loaded only in this branch. Neither lookup chain has a block for its
      // own accessors, so calls on it fall through the whole chain to null.
      if (getterName == "getMessageDestinations")
      {
        Class c = WebAppBinding.cachedMessageDestinationClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.MessageDestination");
          WebAppBinding.cachedMessageDestinationClass = c;
        }
        
        return _listElems("message-destination", c);
      }
      if (getterName == "createMessageDestination")
        return _createElem("message-destination");
      // Entries are typed as LocaleEncodingMappingList, whose block lists locale-encoding-mapping
      // children in turn.
      if (getterName == "getLocaleEncodingMappingLists")
      {
        Class c = WebAppBinding.cachedLocaleEncodingMappingListClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMappingList");
          WebAppBinding.cachedLocaleEncodingMappingListClass = c;
        }
        
        return _listElems("locale-encoding-mapping-list", c);
      }
      // This is the last WebApp accessor. Any other name leaves the block and reaches the
      // utilMethod fallback at the end of the method.
      if (getterName == "createLocaleEncodingMappingList")
        return _createElem("locale-encoding-mapping-list");
    }
    else
    {
      // From here on, each else branch loads the next interface before comparing, which forms one
      // long chain. Every step compares a distinct Class, so the order does not change which block
      // matches, but it does decide how many classes a first lookup loads.
      Class c1 = WebAppBinding.cachedDistributableClass;
      if (c1 == null)
      {
        c1 = classForName("oracle.jdeveloper.xml.j2ee.war.Distributable");
        WebAppBinding.cachedDistributableClass = c1;
      }
      // Distributable has no mapped accessors. Every call for it therefore goes to the utilMethod
      // fallback, not to null.
      if (parentIntf == c1)
      {
      }
      else
      {
        // The Param cache read here is the same one the context-param and init-param list rules
        // fill.
        Class c2 = WebAppBinding.cachedParamClass;
        if (c2 == null)
        {
          c2 = classForName("oracle.jdeveloper.xml.j2ee.Param");
          WebAppBinding.cachedParamClass = c2;
        }
        // Param backs both context-param and init-param entries, so these six rules serve both
        // lists.
        if (parentIntf == c2)
        {
          if (getterName == "getParamName")
            return _getterElem("param-name");
          if (getterName == "setParamName")
            return _setterElem("param-name");
          if (getterName == "getParamValue")
            return _getterElem("param-value");
          if (getterName == "setParamValue")
            return _setterElem("param-value");
          // description is mapped under both flags, even though its place among Param's children
          // moves between the two forms in elem2intImpl.
          if (getterName == "getDescription")
            return _getterElem("description");
          if (getterName == "setDescription")
            return _setterElem("description");
        }
        else
        {
          // Filter is also the entry type of the WebApp filter list, so both branches share one
          // cache.
          Class c3 = WebAppBinding.cachedFilterClass;
          if (c3 == null)
          {
            c3 = classForName("oracle.jdeveloper.xml.j2ee.war.Filter");
            WebAppBinding.cachedFilterClass = c3;
          }
          // A filter gets display elements, a name, a class and init params. Only icon and the
          // init-param list have create rules.
          if (parentIntf == c3)
          {
            if (getterName == "getIcon")
              return _getterElem("icon");
            if (getterName == "setIcon")
              return _setterElem("icon");
            if (getterName == "createIcon")
              return _createElem("icon");
            if (getterName == "getFilterName")
              return _getterElem("filter-name");
            if (getterName == "setFilterName")
              return _setterElem("filter-name");
            if (getterName == "getDisplayName")
              return _getterElem("display-name");
            if (getterName == "setDisplayName")
              return _setterElem("display-name");
            if (getterName == "getDescription")
              return _getterElem("description");
            if (getterName == "setDescription")
              return _setterElem("description");
            if (getterName == "getFilterClass")
              return _getterElem("filter-class");
            if (getterName == "setFilterClass")
              return _setterElem("filter-class");
            // Filter init params reuse the cached Param class, so an earlier context-param lookup
            // may already have loaded it.
            if (getterName == "getInitParams")
            {
              Class c = WebAppBinding.cachedParamClass;
              if (c == null)
              {
                c = classForName("oracle.jdeveloper.xml.j2ee.Param");
                WebAppBinding.cachedParamClass = c;
              }
              
              // The element is init-param rather than context-param, but the entry type is the
              // same Param interface.
              return _listElems("init-param", c);
            }
            // A create rule is offered for a single init-param. There is no set rule for the list.
            if (getterName == "createInitParam")
              return _createElem("init-param");
          }
          else
          {
            // FilterMapping is also the type of both the plain and the filtered WebApp lists.
            Class c4 = WebAppBinding.cachedFilterMappingClass;
            if (c4 == null)
            {
              c4 = classForName("oracle.jdeveloper.xml.j2ee.war.FilterMapping");
              WebAppBinding.cachedFilterMappingClass = c4;
            }
            // A filter mapping binds filter-name, url-pattern and servlet-name as single values
            // and dispatcher as a list. None of them has a create rule.
            if (parentIntf == c4)
            {
              if (getterName == "getFilterName")
                return _getterElem("filter-name");
              if (getterName == "setFilterName")
                return _setterElem("filter-name");
              if (getterName == "getUrlPattern")
                return _getterElem("url-pattern");
              if (getterName == "setUrlPattern")
                return _setterElem("url-pattern");
              if (getterName == "getServletName")
                return _getterElem("servlet-name");
              if (getterName == "setServletName")
                return _setterElem("servlet-name");
              // dispatcher is the only list inside FilterMapping, and its entries are plain
              // Strings rather than an interface.
              if (getterName == "getDispatchers")
              {
                // String-typed lists still go through classForName and a cache, loading
                // java.lang.String by name just like the descriptor interfaces. This cache is
                // shared by every String list in the file.
                Class c = WebAppBinding.cachedStringClass;
                if (c == null)
                {
                  c = classForName("java.lang.String");
                  WebAppBinding.cachedStringClass = c;
                }
                
                // Under 2.4 this list is namespaced like every other rule, even though its entry
                // type is String.
                return _listElems("dispatcher", c);
              }
            }
            else
            {
              Class c5 = WebAppBinding.cachedListenerClass;
              if (c5 == null)
              {
                c5 = classForName("oracle.jdeveloper.xml.j2ee.war.Listener");
                WebAppBinding.cachedListenerClass = c5;
              }
              // Listener maps description, display-name and icon under both flags, although
              // elem2intImpl ranks them only under 2.4.
              if (parentIntf == c5)
              {
                if (getterName == "getListenerClass")
                  return _getterElem("listener-class");
                if (getterName == "setListenerClass")
                  return _setterElem("listener-class");
                // These display rules match the ones for Filter and Servlet, with icon as the only
                // one that has a create rule.
                if (getterName == "getDescription")
                  return _getterElem("description");
                if (getterName == "setDescription")
                  return _setterElem("description");
                if (getterName == "getDisplayName")
                  return _getterElem("display-name");
                if (getterName == "setDisplayName")
                  return _setterElem("display-name");
                if (getterName == "getIcon")
                  return _getterElem("icon");
                if (getterName == "setIcon")
                  return _setterElem("icon");
                if (getterName == "createIcon")
                  return _createElem("icon");
              }
              else
              {
                // Servlet shares its cache with the WebApp servlet list.
                Class c6 = WebAppBinding.cachedServletClass;
                if (c6 == null)
                {
                  c6 = classForName("oracle.jdeveloper.xml.j2ee.war.Servlet");
                  WebAppBinding.cachedServletClass = c6;
                }
                // Servlet has the largest set here: display elements, servlet-class or jsp-file,
                // init params, load-on-startup, run-as and security role refs.
                if (parentIntf == c6)
                {
                  if (getterName == "getIcon")
                    return _getterElem("icon");
                  if (getterName == "setIcon")
                    return _setterElem("icon");
                  if (getterName == "createIcon")
                    return _createElem("icon");
                  if (getterName == "getServletName")
                    return _getterElem("servlet-name");
                  if (getterName == "setServletName")
                    return _setterElem("servlet-name");
                  if (getterName == "getDisplayName")
                    return _getterElem("display-name");
                  if (getterName == "setDisplayName")
                    return _setterElem("display-name");
                  if (getterName == "getDescription")
                    return _getterElem("description");
                  if (getterName == "setDescription")
                    return _setterElem("description");
                  if (getterName == "getServletClass")
                    return _getterElem("servlet-class");
                  if (getterName == "setServletClass")
                    return _setterElem("servlet-class");
                  // servlet-class and jsp-file are mapped as independent single values. Nothing
                  // here keeps the two from both being set.
                  if (getterName == "getJspFile")
                    return _getterElem("jsp-file");
                  if (getterName == "setJspFile")
                    return _setterElem("jsp-file");
                  // This is the same Param-typed init-param list as in Filter, filled from the
                  // same cache.
                  if (getterName == "getInitParams")
                  {
                    Class c = WebAppBinding.cachedParamClass;
                    if (c == null)
                    {
                      c = classForName("oracle.jdeveloper.xml.j2ee.Param");
                      WebAppBinding.cachedParamClass = c;
                    }
                    
                    return _listElems("init-param", c);
                  }
                  if (getterName == "createInitParam")
                    return _createElem("init-param");
                  // load-on-startup is a plain element value with get and set rules only.
                  if (getterName == "getLoadOnStartup")
                    return _getterElem("load-on-startup");
                  if (getterName == "setLoadOnStartup")
                    return _setterElem("load-on-startup");
                  // run-as gets get, set and create rules. The accessors of RunAs itself are
                  // matched in the next block of the chain.
                  if (getterName == "getRunAs")
                    return _getterElem("run-as");
                  if (getterName == "setRunAs")
                    return _setterElem("run-as");
                  if (getterName == "createRunAs")
                    return _createElem("run-as");
                  // security-role-ref entries are listed by their shared j2ee type. Their
                  // role-link is mapped only in the SecurityRoleRef block.
                  if (getterName == "getSecurityRoleRefs")
                  {
                    Class c = WebAppBinding.cachedSecurityRoleRefClass;
                    if (c == null)
                    {
                      c = classForName("oracle.jdeveloper.xml.j2ee.SecurityRoleRef");
                      WebAppBinding.cachedSecurityRoleRefClass = c;
                    }
                    
                    return _listElems("security-role-ref", c);
                  }
                  if (getterName == "createSecurityRoleRef")
                    return _createElem("security-role-ref");
                }
                else
                {
                  // RunAs comes from the shared j2ee package and is loaded only once the chain
                  // gets past Servlet.
                  Class c7 = WebAppBinding.cachedRunAsClass;
                  if (c7 == null)
                  {
                    c7 = classForName("oracle.jdeveloper.xml.j2ee.RunAs");
                    WebAppBinding.cachedRunAsClass = c7;
                  }
                  // RunAs maps description and a single role-name, with get and set rules only.
                  if (parentIntf == c7)
                  {
                    if (getterName == "getDescription")
                      return _getterElem("description");
                    if (getterName == "setDescription")
                      return _setterElem("description");
                    if (getterName == "getRoleName")
                      return _getterElem("role-name");
                    if (getterName == "setRoleName")
                      return _setterElem("role-name");
                  }
                  else
                  {
                    Class c8 = WebAppBinding.cachedSecurityRoleRefClass;
                    if (c8 == null)
                    {
                      c8 = classForName("oracle.jdeveloper.xml.j2ee.SecurityRoleRef");
                      WebAppBinding.cachedSecurityRoleRefClass = c8;
                    }
                    // SecurityRoleRef adds role-link to the description and role-name that RunAs
                    // also has.
                    if (parentIntf == c8)
                    {
                      if (getterName == "getDescription")
                        return _getterElem("description");
                      if (getterName == "setDescription")
                        return _setterElem("description");
                      if (getterName == "getRoleName")
                        return _getterElem("role-name");
                      if (getterName == "setRoleName")
                        return _setterElem("role-name");
                      if (getterName == "getRoleLink")
                        return _getterElem("role-link");
                      if (getterName == "setRoleLink")
                        return _setterElem("role-link");
                    }
                    else
                    {
                      Class c9 = WebAppBinding.cachedServletMappingClass;
                      if (c9 == null)
                      {
                        c9 = classForName("oracle.jdeveloper.xml.j2ee.war.ServletMapping");
                        WebAppBinding.cachedServletMappingClass = c9;
                      }
                      // url-pattern is a single value here, as in FilterMapping, while
                      // JspPropertyGroup and WebResourceCollection list it as Strings.
                      if (parentIntf == c9)
                      {
                        if (getterName == "getServletName")
                          return _getterElem("servlet-name");
                        if (getterName == "setServletName")
                          return _setterElem("servlet-name");
                        if (getterName == "getUrlPattern")
                          return _getterElem("url-pattern");
                        if (getterName == "setUrlPattern")
                          return _setterElem("url-pattern");
                      }
                      else
                      {
                        Class c10 = WebAppBinding.cachedSessionConfigClass;
                        if (c10 == null)
                        {
                          c10 = classForName("oracle.jdeveloper.xml.j2ee.war.SessionConfig");
                          WebAppBinding.cachedSessionConfigClass = c10;
                        }
                        // Only session-timeout is mapped here, with get and set rules and no
                        // create rule.
                        if (parentIntf == c10)
                        {
                          if (getterName == "getSessionTimeout")
                            return _getterElem("session-timeout");
                          if (getterName == "setSessionTimeout")
                            return _setterElem("session-timeout");
                        }
                        else
                        {
                          Class c11 = WebAppBinding.cachedMimeMappingClass;
                          if (c11 == null)
                          {
                            c11 = classForName("oracle.jdeveloper.xml.j2ee.war.MimeMapping");
                            WebAppBinding.cachedMimeMappingClass = c11;
                          }
                          // A mime mapping has two single values, extension and mime-type. Neither
                          // has a create rule.
                          if (parentIntf == c11)
                          {
                            if (getterName == "getExtension")
                              return _getterElem("extension");
                            if (getterName == "setExtension")
                              return _setterElem("extension");
                            if (getterName == "getMimeType")
                              return _getterElem("mime-type");
                            if (getterName == "setMimeType")
                              return _setterElem("mime-type");
                          }
                          else
                          {
                            Class c12 = WebAppBinding.cachedWelcomeFileListClass;
                            if (c12 == null)
                            {
                              c12 = classForName("oracle.jdeveloper.xml.j2ee.war.WelcomeFileList");
                              WebAppBinding.cachedWelcomeFileListClass = c12;
                            }
                            // Inside a welcome-file-list, the welcome-file children are exposed
                            // only as a String list, with no create rule.
                            if (parentIntf == c12)
                            {
                              if (getterName == "getWelcomeFiles")
                              {
                                Class c = WebAppBinding.cachedStringClass;
                                if (c == null)
                                {
                                  c = classForName("java.lang.String");
                                  WebAppBinding.cachedStringClass = c;
                                }
                                
                                // The String cache read just above is shared with every other
                                // String list in the file.
                                return _listElems("welcome-file", c);
                              }
                            }
                            else
                            {
                              Class c13 = WebAppBinding.cachedErrorPageClass;
                              if (c13 == null)
                              {
                                c13 = classForName("oracle.jdeveloper.xml.j2ee.war.ErrorPage");
                                WebAppBinding.cachedErrorPageClass = c13;
                              }
                              // error-code and exception-type get separate rules. Nothing here
                              // enforces which one a page carries.
                              if (parentIntf == c13)
                              {
                                if (getterName == "getErrorCode")
                                  return _getterElem("error-code");
                                if (getterName == "setErrorCode")
                                  return _setterElem("error-code");
                                if (getterName == "getExceptionType")
                                  return _getterElem("exception-type");
                                if (getterName == "setExceptionType")
                                  return _setterElem("exception-type");
                                if (getterName == "getLocation")
                                  return _getterElem("location");
                                if (getterName == "setLocation")
                                  return _setterElem("location");
                              }
                              else
                              {
                                Class c14 = WebAppBinding.cachedJspConfigClass;
                                if (c14 == null)
                                {
                                  c14 = classForName("oracle.jdeveloper.xml.j2ee.war.JspConfig");
                                  WebAppBinding.cachedJspConfigClass = c14;
                                }
                                // JspConfig lists taglib and jsp-property-group children, each
                                // with a create rule.
                                if (parentIntf == c14)
                                {
                                  if (getterName == "getTaglibs")
                                  {
                                    Class c = WebAppBinding.cachedTaglibClass;
                                    if (c == null)
                                    {
                                      c = classForName("oracle.jdeveloper.xml.j2ee.war.Taglib");
                                      WebAppBinding.cachedTaglibClass = c;
                                    }
                                    
                                    return _listElems("taglib", c);
                                  }
                                  if (getterName == "createTaglib")
                                    return _createElem("taglib");
                                  // JspPropertyGroup is cached here and reused when the chain
                                  // reaches its own block.
                                  if (getterName == "getJspPropertyGroups")
                                  {
                                    Class c = WebAppBinding.cachedJspPropertyGroupClass;
                                    if (c == null)
                                    {
                                      c = classForName("oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup");
                                      WebAppBinding.cachedJspPropertyGroupClass = c;
                                    }
                                    
                                    return _listElems("jsp-property-group", c);
                                  }
                                  if (getterName == "createJspPropertyGroup")
                                    return _createElem("jsp-property-group");
                                }
                                else
                                {
                                  Class c15 = WebAppBinding.cachedTaglibClass;
                                  if (c15 == null)
                                  {
                                    c15 = classForName("oracle.jdeveloper.xml.j2ee.war.Taglib");
                                    WebAppBinding.cachedTaglibClass = c15;
                                  }
                                  // Taglib maps taglib-uri and taglib-location as single values.
                                  // The same block serves taglibs found under WebApp and under
                                  // JspConfig, since both lists use this type.
                                  if (parentIntf == c15)
                                  {
                                    if (getterName == "getTaglibUri")
                                      return _getterElem("taglib-uri");
                                    if (getterName == "setTaglibUri")
                                      return _setterElem("taglib-uri");
                                    if (getterName == "getTaglibLocation")
                                      return _getterElem("taglib-location");
                                    if (getterName == "setTaglibLocation")
                                      return _setterElem("taglib-location");
                                  }
                                  else
                                  {
                                    Class c16 = WebAppBinding.cachedJspPropertyGroupClass;
                                    if (c16 == null)
                                    {
                                      c16 = classForName("oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup");
                                      WebAppBinding.cachedJspPropertyGroupClass = c16;
                                    }
                                    // JspPropertyGroup mixes single values, such as el-ignored,
                                    // page-encoding, scripting-invalid and is-xml, with String
                                    // lists for url-pattern, include-prelude and include-coda.
                                    if (parentIntf == c16)
                                    {
                                      if (getterName == "getDescription")
                                        return _getterElem("description");
                                      if (getterName == "setDescription")
                                        return _setterElem("description");
                                      if (getterName == "getDisplayName")
                                        return _getterElem("display-name");
                                      if (getterName == "setDisplayName")
                                        return _setterElem("display-name");
                                      if (getterName == "getIcon")
                                        return _getterElem("icon");
                                      if (getterName == "setIcon")
                                        return _setterElem("icon");
                                      if (getterName == "createIcon")
                                        return _createElem("icon");
                                      // url-pattern is a list here, unlike the single url-pattern
                                      // in FilterMapping and ServletMapping.
                                      if (getterName == "getUrlPatterns")
                                      {
                                        Class c = WebAppBinding.cachedStringClass;
                                        if (c == null)
                                        {
                                          c = classForName("java.lang.String");
                                          WebAppBinding.cachedStringClass = c;
                                        }
                                        
                                        return _listElems("url-pattern", c);
                                      }
                                      // These flags are bound as element text with get and set
                                      // rules. Reading them as booleans, if anything does so,
                                      // happens outside this method.
                                      if (getterName == "getElIgnored")
                                        return _getterElem("el-ignored");
                                      if (getterName == "setElIgnored")
                                        return _setterElem("el-ignored");
                                      if (getterName == "getPageEncoding")
                                        return _getterElem("page-encoding");
                                      if (getterName == "setPageEncoding")
                                        return _setterElem("page-encoding");
                                      if (getterName == "getScriptingInvalid")
                                        return _getterElem("scripting-invalid");
                                      if (getterName == "setScriptingInvalid")
                                        return _setterElem("scripting-invalid");
                                      if (getterName == "getIsXml")
                                        return _getterElem("is-xml");
                                      if (getterName == "setIsXml")
                                        return _setterElem("is-xml");
                                      // include-prelude and include-coda are String lists with no
                                      // create rule.
                                      if (getterName == "getIncludePreludes")
                                      {
                                        Class c = WebAppBinding.cachedStringClass;
                                        if (c == null)
                                        {
                                          c = classForName("java.lang.String");
                                          WebAppBinding.cachedStringClass = c;
                                        }
                                        
                                        return _listElems("include-prelude", c);
                                      }
                                      if (getterName == "getIncludeCodas")
                                      {
                                        Class c = WebAppBinding.cachedStringClass;
                                        if (c == null)
                                        {
                                          c = classForName("java.lang.String");
                                          WebAppBinding.cachedStringClass = c;
                                        }
                                        
                                        return _listElems("include-coda", c);
                                      }
                                    }
                                    else
                                    {
                                      Class c17 = WebAppBinding.cachedResourceEnvRefClass;
                                      if (c17 == null)
                                      {
                                        c17 = classForName("oracle.jdeveloper.xml.j2ee.ResourceEnvRef");
                                        WebAppBinding.cachedResourceEnvRefClass = c17;
                                      }
                                      // ResourceEnvRef maps a description, a name and a type, all
                                      // as single values.
                                      if (parentIntf == c17)
                                      {
                                        if (getterName == "getDescription")
                                          return _getterElem("description");
                                        if (getterName == "setDescription")
                                          return _setterElem("description");
                                        if (getterName == "getResourceEnvRefName")
                                          return _getterElem("resource-env-ref-name");
                                        if (getterName == "setResourceEnvRefName")
                                          return _setterElem("resource-env-ref-name");
                                        if (getterName == "getResourceEnvRefType")
                                          return _getterElem("resource-env-ref-type");
                                        if (getterName == "setResourceEnvRefType")
                                          return _setterElem("resource-env-ref-type");
                                      }
                                      else
                                      {
                                        Class c18 = WebAppBinding.cachedResourceRefClass;
                                        if (c18 == null)
                                        {
                                          c18 = classForName("oracle.jdeveloper.xml.j2ee.ResourceRef");
                                          WebAppBinding.cachedResourceRefClass = c18;
                                        }
                                        // ResourceRef maps five single values, from description to
                                        // res-sharing-scope, all with get and set rules only.
                                        if (parentIntf == c18)
                                        {
                                          if (getterName == "getDescription")
                                            return _getterElem("description");
                                          if (getterName == "setDescription")
                                            return _setterElem("description");
                                          if (getterName == "getResRefName")
                                            return _getterElem("res-ref-name");
                                          if (getterName == "setResRefName")
                                            return _setterElem("res-ref-name");
                                          if (getterName == "getResType")
                                            return _getterElem("res-type");
                                          if (getterName == "setResType")
                                            return _setterElem("res-type");
                                          if (getterName == "getResAuth")
                                            return _getterElem("res-auth");
                                          if (getterName == "setResAuth")
                                            return _setterElem("res-auth");
                                          // res-sharing-scope is mapped under both flags, like the
                                          // other ResourceRef fields.
                                          if (getterName == "getResSharingScope")
                                            return _getterElem("res-sharing-scope");
                                          if (getterName == "setResSharingScope")
                                            return _setterElem("res-sharing-scope");
                                        }
                                        else
                                        {
                                          Class c19 = WebAppBinding.cachedSecurityConstraintClass;
                                          if (c19 == null)
                                          {
                                            c19 = classForName("oracle.jdeveloper.xml.j2ee.war.SecurityConstraint");
                                            WebAppBinding.cachedSecurityConstraintClass = c19;
                                          }
                                          // SecurityConstraint is the only interface that uses
                                          // _getOrCreateElem. It does so for auth-constraint and
                                          // user-data-constraint, next to the plain get, set and
                                          // create rules for the same elements.
                                          if (parentIntf == c19)
                                          {
                                            if (getterName == "getDisplayName")
                                              return _getterElem("display-name");
                                            if (getterName == "setDisplayName")
                                              return _setterElem("display-name");
                                            // web-resource-collection is the only list in this
                                            // block. Its entries are typed as
                                            // WebResourceCollection.
                                            if (getterName == "getWebResourceCollections")
                                            {
                                              Class c = WebAppBinding.cachedWebResourceCollectionClass;
                                              if (c == null)
                                              {
                                                c = classForName("oracle.jdeveloper.xml.j2ee.war.WebResourceCollection");
                                                WebAppBinding.cachedWebResourceCollectionClass = c;
                                              }
                                              
                                              return _listElems("web-resource-collection", c);
                                            }
                                            if (getterName == "createWebResourceCollection")
                                              return _createElem("web-resource-collection");
                                            if (getterName == "getAuthConstraint")
                                              return _getterElem("auth-constraint");
                                            if (getterName == "setAuthConstraint")
                                              return _setterElem("auth-constraint");
                                            if (getterName == "createAuthConstraint")
                                              return _createElem("auth-constraint");
                                            // A get-or-create rule is offered alongside create for
                                            // each constraint child. How the two behave
                                            // differently is decided by the XMLBinding helper,
                                            // which this code only selects.
                                            if (getterName == "getOrCreateAuthConstraint")
                                              return _getOrCreateElem("auth-constraint");
                                            if (getterName == "getUserDataConstraint")
                                              return _getterElem("user-data-constraint");
                                            if (getterName == "setUserDataConstraint")
                                              return _setterElem("user-data-constraint");
                                            if (getterName == "createUserDataConstraint")
                                              return _createElem("user-data-constraint");
                                            if (getterName == "getOrCreateUserDataConstraint")
                                              return _getOrCreateElem("user-data-constraint");
                                          }
                                          else
                                          {
                                            Class c20 = WebAppBinding.cachedWebResourceCollectionClass;
                                            if (c20 == null)
                                            {
                                              c20 = classForName("oracle.jdeveloper.xml.j2ee.war.WebResourceCollection");
                                              WebAppBinding.cachedWebResourceCollectionClass = c20;
                                            }
                                            // WebResourceCollection maps two single values plus
                                            // url-pattern and http-method as String lists.
                                            if (parentIntf == c20)
                                            {
                                              if (getterName == "getWebResourceName")
                                                return _getterElem("web-resource-name");
                                              if (getterName == "setWebResourceName")
                                                return _setterElem("web-resource-name");
                                              if (getterName == "getDescription")
                                                return _getterElem("description");
                                              if (getterName == "setDescription")
                                                return _setterElem("description");
                                              if (getterName == "getUrlPatterns")
                                              {
                                                Class c = WebAppBinding.cachedStringClass;
                                                if (c == null)
                                                {
                                                  c = classForName("java.lang.String");
                                                  WebAppBinding.cachedStringClass = c;
                                                }
                                                
                                                return _listElems("url-pattern", c);
                                              }
                                              // http-method entries are plain Strings from the
                                              // shared String cache.
                                              if (getterName == "getHttpMethods")
                                              {
                                                Class c = WebAppBinding.cachedStringClass;
                                                if (c == null)
                                                {
                                                  c = classForName("java.lang.String");
                                                  WebAppBinding.cachedStringClass = c;
                                                }
                                                
                                                return _listElems("http-method", c);
                                              }
                                            }
                                            else
                                            {
                                              Class c21 = WebAppBinding.cachedAuthConstraintClass;
                                              if (c21 == null)
                                              {
                                                c21 = classForName("oracle.jdeveloper.xml.j2ee.war.AuthConstraint");
                                                WebAppBinding.cachedAuthConstraintClass = c21;
                                              }
                                              // AuthConstraint lists role-name as Strings, unlike
                                              // RunAs and SecurityRole, where role-name is a
                                              // single value.
                                              if (parentIntf == c21)
                                              {
                                                if (getterName == "getDescription")
                                                  return _getterElem("description");
                                                if (getterName == "setDescription")
                                                  return _setterElem("description");
                                                // Because of this list rule, an AuthConstraint can
                                                // hold any number of role-name children, each read
                                                // as a String.
                                                if (getterName == "getRoleNames")
                                                {
                                                  Class c = WebAppBinding.cachedStringClass;
                                                  if (c == null)
                                                  {
                                                    c = classForName("java.lang.String");
                                                    WebAppBinding.cachedStringClass = c;
                                                  }
                                                  
                                                  return _listElems("role-name", c);
                                                }
                                              }
                                              else
                                              {
                                                Class c22 = WebAppBinding.cachedUserDataConstraintClass;
                                                if (c22 == null)
                                                {
                                                  c22 = classForName("oracle.jdeveloper.xml.j2ee.war.UserDataConstraint");
                                                  WebAppBinding.cachedUserDataConstraintClass = c22;
                                                }
                                                // UserDataConstraint maps description and
                                                // transport-guarantee as single values.
                                                if (parentIntf == c22)
                                                {
                                                  if (getterName == "getDescription")
                                                    return _getterElem("description");
                                                  if (getterName == "setDescription")
                                                    return _setterElem("description");
                                                  if (getterName == "getTransportGuarantee")
                                                    return _getterElem("transport-guarantee");
                                                  if (getterName == "setTransportGuarantee")
                                                    return _setterElem("transport-guarantee");
                                                }
                                                else
                                                {
                                                  Class c23 = WebAppBinding.cachedLoginConfigClass;
                                                  if (c23 == null)
                                                  {
                                                    c23 = classForName("oracle.jdeveloper.xml.j2ee.war.LoginConfig");
                                                    WebAppBinding.cachedLoginConfigClass = c23;
                                                  }
                                                  // LoginConfig maps auth-method and realm-name as
                                                  // values, and form-login-config as a child with a
                                                  // create rule.
                                                  if (parentIntf == c23)
                                                  {
                                                    if (getterName == "getAuthMethod")
                                                      return _getterElem("auth-method");
                                                    if (getterName == "setAuthMethod")
                                                      return _setterElem("auth-method");
                                                    if (getterName == "getRealmName")
                                                      return _getterElem("realm-name");
                                                    if (getterName == "setRealmName")
                                                      return _setterElem("realm-name");
                                                    if (getterName == "getFormLoginConfig")
                                                      return _getterElem("form-login-config");
                                                    if (getterName == "setFormLoginConfig")
                                                      return _setterElem("form-login-config");
                                                    // form-login-config is the only LoginConfig child
                                                    // that can be created through a rule.
                                                    if (getterName == "createFormLoginConfig")
                                                      return _createElem("form-login-config");
                                                  }
                                                  else
                                                  {
                                                    Class c24 = WebAppBinding.cachedFormLoginConfigClass;
                                                    if (c24 == null)
                                                    {
                                                      c24 = classForName("oracle.jdeveloper.xml.j2ee.war.FormLoginConfig");
                                                      WebAppBinding.cachedFormLoginConfigClass = c24;
                                                    }
                                                    // FormLoginConfig maps the two page locations as
                                                    // single values.
                                                    if (parentIntf == c24)
                                                    {
                                                      if (getterName == "getFormLoginPage")
                                                        return _getterElem("form-login-page");
                                                      if (getterName == "setFormLoginPage")
                                                        return _setterElem("form-login-page");
                                                      if (getterName == "getFormErrorPage")
                                                        return _getterElem("form-error-page");
                                                      if (getterName == "setFormErrorPage")
                                                        return _setterElem("form-error-page");
                                                    }
                                                    else
                                                    {
                                                      Class c25 = WebAppBinding.cachedSecurityRoleClass;
                                                      if (c25 == null)
                                                      {
                                                        c25 = classForName("oracle.jdeveloper.xml.j2ee.SecurityRole");
                                                        WebAppBinding.cachedSecurityRoleClass = c25;
                                                      }
                                                      // SecurityRole has the same description and
                                                      // role-name rules as RunAs.
                                                      if (parentIntf == c25)
                                                      {
                                                        if (getterName == "getDescription")
                                                          return _getterElem("description");
                                                        if (getterName == "setDescription")
                                                          return _setterElem("description");
                                                        if (getterName == "getRoleName")
                                                          return _getterElem("role-name");
                                                        if (getterName == "setRoleName")
                                                          return _setterElem("role-name");
                                                      }
                                                      else
                                                      {
                                                        Class c26 = WebAppBinding.cachedEnvEntryClass;
                                                        if (c26 == null)
                                                        {
                                                          c26 = classForName("oracle.jdeveloper.xml.j2ee.EnvEntry");
                                                          WebAppBinding.cachedEnvEntryClass = c26;
                                                        }
                                                        // EnvEntry maps name, value and type as single
                                                        // values under both flags. Only their ordering in
                                                        // elem2intImpl depends on _is24.
                                                        if (parentIntf == c26)
                                                        {
                                                          if (getterName == "getDescription")
                                                            return _getterElem("description");
                                                          if (getterName == "setDescription")
                                                            return _setterElem("description");
                                                          if (getterName == "getEnvEntryName")
                                                            return _getterElem("env-entry-name");
                                                          if (getterName == "setEnvEntryName")
                                                            return _setterElem("env-entry-name");
                                                          if (getterName == "getEnvEntryValue")
                                                            return _getterElem("env-entry-value");
                                                          if (getterName == "setEnvEntryValue")
                                                            return _setterElem("env-entry-value");
                                                          if (getterName == "getEnvEntryType")
                                                            return _getterElem("env-entry-type");
                                                          if (getterName == "setEnvEntryType")
                                                            return _setterElem("env-entry-type");
                                                        }
                                                        else
                                                        {
                                                          Class c27 = WebAppBinding.cachedBaseEjbRefClass;
                                                          if (c27 == null)
                                                          {
                                                            c27 = classForName("oracle.jdeveloper.xml.j2ee.BaseEjbRef");
                                                            WebAppBinding.cachedBaseEjbRefClass = c27;
                                                          }
                                                          // The fields common to ejb-ref and ejb-local-ref are
                                                          // mapped once, against BaseEjbRef. Because the test
                                                          // is identity, a call with parentIntf EjbRef and
                                                          // getterName getEjbLink finds no branch in the
                                                          // EjbRef block and goes to the fallback. These rules
                                                          // apply only when parentIntf is BaseEjbRef itself.
                                                          if (parentIntf == c27)
                                                          {
                                                            if (getterName == "getDescription")
                                                              return _getterElem("description");
                                                            if (getterName == "setDescription")
                                                              return _setterElem("description");
                                                            if (getterName == "getEjbRefName")
                                                              return _getterElem("ejb-ref-name");
                                                            if (getterName == "setEjbRefName")
                                                              return _setterElem("ejb-ref-name");
                                                            if (getterName == "getEjbRefType")
                                                              return _getterElem("ejb-ref-type");
                                                            if (getterName == "setEjbRefType")
                                                              return _setterElem("ejb-ref-type");
                                                            if (getterName == "getEjbLink")
                                                              return _getterElem("ejb-link");
                                                            if (getterName == "setEjbLink")
                                                              return _setterElem("ejb-link");
                                                          }
                                                          else
                                                          {
                                                            Class c28 = WebAppBinding.cachedEjbRefClass;
                                                            if (c28 == null)
                                                            {
                                                              c28 = classForName("oracle.jdeveloper.xml.j2ee.EjbRef");
                                                              WebAppBinding.cachedEjbRefClass = c28;
                                                            }
                                                            // EjbRef adds only home and remote. Every other
                                                            // accessor name here reaches the fallback.
                                                            if (parentIntf == c28)
                                                            {
                                                              if (getterName == "getHome")
                                                                return _getterElem("home");
                                                              if (getterName == "setHome")
                                                                return _setterElem("home");
                                                              if (getterName == "getRemote")
                                                                return _getterElem("remote");
                                                              if (getterName == "setRemote")
                                                                return _setterElem("remote");
                                                            }
                                                            else
                                                            {
                                                              Class c29 = WebAppBinding.cachedEjbLocalRefClass;
                                                              if (c29 == null)
                                                              {
                                                                c29 = classForName("oracle.jdeveloper.xml.j2ee.EjbLocalRef");
                                                                WebAppBinding.cachedEjbLocalRefClass = c29;
                                                              }
                                                              // EjbLocalRef adds only local-home and local, which
                                                              // parallel the EjbRef pair.
                                                              if (parentIntf == c29)
                                                              {
                                                                if (getterName == "getLocalHome")
                                                                  return _getterElem("local-home");
                                                                if (getterName == "setLocalHome")
                                                                  return _setterElem("local-home");
                                                                if (getterName == "getLocal")
                                                                  return _getterElem("local");
                                                                if (getterName == "setLocal")
                                                                  return _setterElem("local");
                                                              }
                                                              else
                                                              {
                                                                Class c30 = WebAppBinding.cachedLocaleEncodingMappingListClass;
                                                                if (c30 == null)
                                                                {
                                                                  c30 = classForName("oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMappingList");
                                                                  WebAppBinding.cachedLocaleEncodingMappingListClass = c30;
                                                                }
                                                                // LocaleEncodingMappingList lists its entries and
                                                                // can create one more.
                                                                if (parentIntf == c30)
                                                                {
                                                                  if (getterName == "getLocaleEncodingMappings")
                                                                  {
                                                                    Class c = WebAppBinding.cachedLocaleEncodingMappingClass;
                                                                    if (c == null)
                                                                    {
                                                                      c = classForName("oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMapping");
                                                                      WebAppBinding.cachedLocaleEncodingMappingClass = c;
                                                                    }
                                                                    
                                                                    return _listElems("locale-encoding-mapping", c);
                                                                  }
                                                                  if (getterName == "createLocaleEncodingMapping")
                                                                    return _createElem("locale-encoding-mapping");
                                                                }
                                                                else
                                                                {
                                                                  // This is the last interface in the chain. If it
                                                                  // does not match, the method returns null and never
                                                                  // reaches the fallback.
                                                                  Class c31 = WebAppBinding.cachedLocaleEncodingMappingClass;
                                                                  if (c31 == null)
                                                                  {
                                                                    c31 = classForName("oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMapping");
                                                                    WebAppBinding.cachedLocaleEncodingMappingClass = c31;
                                                                  }
                                                                  // LocaleEncodingMapping maps locale and encoding as
                                                                  // single values.
                                                                  if (parentIntf == c31)
                                                                  {
                                                                    if (getterName == "getLocale")
                                                                      return _getterElem("locale");
                                                                    if (getterName == "setLocale")
                                                                      return _setterElem("locale");
                                                                    if (getterName == "getEncoding")
                                                                      return _getterElem("encoding");
                                                                    if (getterName == "setEncoding")
                                                                      return _setterElem("encoding");
                                                                  }
                                                                  else
                                                                  {
                                                                    // Interfaces not bound here get no binding info
                                                                    return null;
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when parentIntf matched a known interface but getterName did not, and for every
    // Distributable call. The WebAppUtil class is handed to the base class's utilMethod, which
    // resolves the accessor there.
    return utilMethod(getUtilClass());
  }

  /**
   * Maps a child's local name under parentIntf to a rank counted from 1 in the listed order, or to
   * 0 when the interface or the name is not listed. Where 2.3 and 2.4 order children differently,
   * _is24 picks the table. Both the Class and localName are compared by identity, so localName
   * must be the interned literal. nsURI takes no part in the choice.
   */
  protected int
  elem2intImpl(Class parentIntf,
               String nsURI,
               String localName)
  {
    // This reads the same WebApp cache as getRootInterface and getBindingInfo.
    Class c32 = WebAppBinding.cachedWebAppClass;
    if (c32 == null)
    {
      c32 = classForName("oracle.jdeveloper.xml.j2ee.war.WebApp");
      WebAppBinding.cachedWebAppClass = c32;
    }
    // Only an exact WebApp Class enters here, as in getBindingInfo.
    if (parentIntf == c32)
    {
      // Under 2.4, description comes first and icon third. Under 2.3, the order is icon,
      // display-name, description, so "icon" gives 3 with the flag set and 1 without it. From
      // distributable at 4 to error-page at 14, both tables agree.
      if (_is24)
      {
        // Each test returns on its first match, so the order of the tests does not change the
        // result; only the returned numbers matter.
        if (localName == "description")
          return 1;
        if (localName == "display-name")
          return 2;
        if (localName == "icon")
          return 3;
        if (localName == "distributable")
          return 4;
        if (localName == "context-param")
          return 5;
        if (localName == "filter")
          return 6;
        if (localName == "filter-mapping")
          return 7;
        if (localName == "listener")
          return 8;
        if (localName == "servlet")
          return 9;
        if (localName == "servlet-mapping")
          return 10;
        if (localName == "session-config")
          return 11;
        if (localName == "mime-mapping")
          return 12;
        if (localName == "welcome-file-list")
          return 13;
        if (localName == "error-page")
          return 14;
        // After error-page, the tables diverge. Under 2.4, jsp-config is 15 and
        // security-constraint is 16, while under 2.3 taglib is 15 and resource-env-ref is 16. A
        // 2.3 lookup of jsp-config, or a 2.4 lookup of taglib, returns 0.
        if (localName == "jsp-config")
          return 15;
        if (localName == "security-constraint")
          return 16;
        if (localName == "login-config")
          return 17;
        if (localName == "security-role")
          return 18;
        if (localName == "env-entry")
          return 19;
        if (localName == "ejb-ref")
          return 20;
        if (localName == "ejb-local-ref")
          return 21;
        // service-ref gets rank 22 here even though getBindingInfo maps no accessor for it. The
        // ranks and the accessor rules are separate tables.
        if (localName == "service-ref")
          return 22;
        // Under 2.4, resource-ref at 23 comes before resource-env-ref at 24. Under 2.3 the order
        // is reversed, with resource-env-ref at 16 and resource-ref at 17.
        if (localName == "resource-ref")
          return 23;
        if (localName == "resource-env-ref")
          return 24;
        if (localName == "message-destination-ref")
          return 25;
        if (localName == "message-destination")
          return 26;
        if (localName == "locale-encoding-mapping-list")
          return 27;
      }
      else
      {
        // The 2.3 table is used whenever _is24 is false. This includes instances made with the
        // public constructor.
        if (localName == "icon")
          return 1;
        if (localName == "display-name")
          return 2;
        if (localName == "description")
          return 3;
        if (localName == "distributable")
          return 4;
        if (localName == "context-param")
          return 5;
        if (localName == "filter")
          return 6;
        if (localName == "filter-mapping")
          return 7;
        if (localName == "listener")
          return 8;
        if (localName == "servlet")
          return 9;
        if (localName == "servlet-mapping")
          return 10;
        if (localName == "session-config")
          return 11;
        if (localName == "mime-mapping")
          return 12;
        if (localName == "welcome-file-list")
          return 13;
        if (localName == "error-page")
          return 14;
        // Under 2.3, taglib sits directly after error-page, between welcome content and the
        // resource references.
        if (localName == "taglib")
          return 15;
        if (localName == "resource-env-ref")
          return 16;
        if (localName == "resource-ref")
          return 17;
        if (localName == "security-constraint")
          return 18;
        if (localName == "login-config")
          return 19;
        if (localName == "security-role")
          return 20;
        if (localName == "env-entry")
          return 21;
        if (localName == "ejb-ref")
          return 22;
        // The 2.3 table stops at ejb-local-ref with 23. Message destinations, service-ref and the
        // locale encoding list all return 0 under it.
        if (localName == "ejb-local-ref")
          return 23;
      }
    }
    else
    {
      // The else chain here mirrors the one in getBindingInfo and reads and fills the same caches.
      Class c33 = WebAppBinding.cachedDistributableClass;
      if (c33 == null)
      {
        c33 = classForName("oracle.jdeveloper.xml.j2ee.war.Distributable");
        WebAppBinding.cachedDistributableClass = c33;
      }
      // Distributable has no ranked children, so every name under it returns 0.
      if (parentIntf == c33)
      {
      }
      else
      {
        Class c34 = WebAppBinding.cachedParamClass;
        if (c34 == null)
        {
          c34 = classForName("oracle.jdeveloper.xml.j2ee.Param");
          WebAppBinding.cachedParamClass = c34;
        }
        // Param ranks apply to both context-param and init-param entries.
        if (parentIntf == c34)
        {
          // Under 2.4, description moves to the front: description 1, param-name 2, param-value 3.
          // Under 2.3, the order is param-name 1, param-value 2, description 3.
          if (_is24)
          {
            if (localName == "description")
              return 1;
            if (localName == "param-name")
              return 2;
            if (localName == "param-value")
              return 3;
          }
          else
          {
            if (localName == "param-name")
              return 1;
            if (localName == "param-value")
              return 2;
            if (localName == "description")
              return 3;
          }
        }
        else
        {
          Class c35 = WebAppBinding.cachedFilterClass;
          if (c35 == null)
          {
            c35 = classForName("oracle.jdeveloper.xml.j2ee.war.Filter");
            WebAppBinding.cachedFilterClass = c35;
          }
          // The Filter table differs only in its first four ranks.
          if (parentIntf == c35)
          {
            // Under 2.4, the order is description, display-name, icon, filter-name. filter-class
            // at 5 and init-param at 6 are the same in both tables.
            if (_is24)
            {
              if (localName == "description")
                return 1;
              if (localName == "display-name")
                return 2;
              if (localName == "icon")
                return 3;
              if (localName == "filter-name")
                return 4;
              if (localName == "filter-class")
                return 5;
              if (localName == "init-param")
                return 6;
            }
            else
            {
              // Under 2.3, the order is icon, filter-name, display-name, description. For example,
              // filter-name gives 2 here and 4 under 2.4.
              if (localName == "icon")
                return 1;
              if (localName == "filter-name")
                return 2;
              if (localName == "display-name")
                return 3;
              if (localName == "description")
                return 4;
              if (localName == "filter-class")
                return 5;
              if (localName == "init-param")
                return 6;
            }
          }
          else
          {
            Class c36 = WebAppBinding.cachedFilterMappingClass;
            if (c36 == null)
            {
              c36 = classForName("oracle.jdeveloper.xml.j2ee.war.FilterMapping");
              WebAppBinding.cachedFilterMappingClass = c36;
            }
            // The same four ranks serve both flags, so dispatcher ranks 4 even for a 2.3 binding.
            if (parentIntf == c36)
            {
              if (localName == "filter-name")
                return 1;
              if (localName == "url-pattern")
                return 2;
              if (localName == "servlet-name")
                return 3;
              // The ranks follow the order filter-name, url-pattern, servlet-name, dispatcher.
              if (localName == "dispatcher")
                return 4;
            }
            else
            {
              Class c37 = WebAppBinding.cachedListenerClass;
              if (c37 == null)
              {
                c37 = classForName("oracle.jdeveloper.xml.j2ee.war.Listener");
                WebAppBinding.cachedListenerClass = c37;
              }
              // Listener's table depends on the flag more than most.
              if (parentIntf == c37)
              {
                // Under 2.4, listener-class moves to 4, behind the three display elements.
                if (_is24)
                {
                  if (localName == "description")
                    return 1;
                  if (localName == "display-name")
                    return 2;
                  if (localName == "icon")
                    return 3;
                  if (localName == "listener-class")
                    return 4;
                }
                else 
                {
                  // Under 2.3 only listener-class is ranked, at 1. description, display-name and
                  // icon all return 0.
                  if (localName == "listener-class")
                    return 1;
                }
              }
              else
              {
                Class c38 = WebAppBinding.cachedServletClass;
                if (c38 == null)
                {
                  c38 = classForName("oracle.jdeveloper.xml.j2ee.war.Servlet");
                  WebAppBinding.cachedServletClass = c38;
                }
                // Servlet is the only table with a shared tail that follows the flag-dependent
                // part.
                if (parentIntf == c38)
                {
                  // Only the first four ranks depend on the flag. Names not matched inside either
                  // table drop through to the shared tail below.
                  if (_is24)
                  {
                    if (localName == "description")
                      return 1;
                    if (localName == "display-name")
                      return 2;
                    if (localName == "icon")
                      return 3;
                    if (localName == "servlet-name")
                      return 4;
                  }
                  else
                  {
                    // Under 2.3, servlet-name ranks 2, while under 2.4 it ranks 4 because the
                    // three display elements come first.
                    if (localName == "icon")
                      return 1;
                    if (localName == "servlet-name")
                      return 2;
                    if (localName == "display-name")
                      return 3;
                    if (localName == "description")
                      return 4;
                  }
                  // The shared tail is reached under both flags, so, for example, init-param gives
                  // 7 and security-role-ref gives 10 either way.
                  if (localName == "servlet-class")
                    return 5;
                  if (localName == "jsp-file")
                    return 6;
                  if (localName == "init-param")
                    return 7;
                  if (localName == "load-on-startup")
                    return 8;
                  if (localName == "run-as")
                    return 9;
                  if (localName == "security-role-ref")
                    return 10;
                }
                else
                {
                  Class c39 = WebAppBinding.cachedRunAsClass;
                  if (c39 == null)
                  {
                    c39 = classForName("oracle.jdeveloper.xml.j2ee.RunAs");
                    WebAppBinding.cachedRunAsClass = c39;
                  }
                  // RunAs ranks description 1 and role-name 2 under both flags.
                  if (parentIntf == c39)
                  {
                    if (localName == "description")
                      return 1;
                    if (localName == "role-name")
                      return 2;
                  }
                  else
                  {
                    Class c40 = WebAppBinding.cachedSecurityRoleRefClass;
                    if (c40 == null)
                    {
                      c40 = classForName("oracle.jdeveloper.xml.j2ee.SecurityRoleRef");
                      WebAppBinding.cachedSecurityRoleRefClass = c40;
                    }
                    // SecurityRoleRef extends the RunAs pattern with role-link at 3.
                    if (parentIntf == c40)
                    {
                      if (localName == "description")
                        return 1;
                      if (localName == "role-name")
                        return 2;
                      if (localName == "role-link")
                        return 3;
                    }
                    else
                    {
                      Class c41 = WebAppBinding.cachedServletMappingClass;
                      if (c41 == null)
                      {
                        c41 = classForName("oracle.jdeveloper.xml.j2ee.war.ServletMapping");
                        WebAppBinding.cachedServletMappingClass = c41;
                      }
                      // ServletMapping ranks servlet-name before url-pattern. FilterMapping
                      // instead puts filter-name first and has servlet-name at 3.
                      if (parentIntf == c41)
                      {
                        if (localName == "servlet-name")
                          return 1;
                        if (localName == "url-pattern")
                          return 2;
                      }
                      else
                      {
                        Class c42 = WebAppBinding.cachedSessionConfigClass;
                        if (c42 == null)
                        {
                          c42 = classForName("oracle.jdeveloper.xml.j2ee.war.SessionConfig");
                          WebAppBinding.cachedSessionConfigClass = c42;
                        }
                        // session-timeout is the only ranked SessionConfig child, so every other
                        // name returns 0.
                        if (parentIntf == c42)
                        {
                          if (localName == "session-timeout")
                            return 1;
                        }
                        else
                        {
                          Class c43 = WebAppBinding.cachedMimeMappingClass;
                          if (c43 == null)
                          {
                            c43 = classForName("oracle.jdeveloper.xml.j2ee.war.MimeMapping");
                            WebAppBinding.cachedMimeMappingClass = c43;
                          }
                          if (parentIntf == c43)
                          {
                            if (localName == "extension")
                              return 1;
                            if (localName == "mime-type")
                              return 2;
                          }
                          else
                          {
                            Class c44 = WebAppBinding.cachedWelcomeFileListClass;
                            if (c44 == null)
                            {
                              c44 = classForName("oracle.jdeveloper.xml.j2ee.war.WelcomeFileList");
                              WebAppBinding.cachedWelcomeFileListClass = c44;
                            }
                            // welcome-file is the only ranked name. Every entry in the list gets
                            // the same rank, 1.
                            if (parentIntf == c44)
                            {
                              if (localName == "welcome-file")
                                return 1;
                            }
                            else
                            {
                              Class c45 = WebAppBinding.cachedErrorPageClass;
                              if (c45 == null)
                              {
                                c45 = classForName("oracle.jdeveloper.xml.j2ee.war.ErrorPage");
                                WebAppBinding.cachedErrorPageClass = c45;
                              }
                              // ErrorPage ranks error-code, exception-type and location as 1 to 3
                              // under both flags.
                              if (parentIntf == c45)
                              {
                                if (localName == "error-code")
                                  return 1;
                                if (localName == "exception-type")
                                  return 2;
                                if (localName == "location")
                                  return 3;
                              }
                              else
                              {
                                Class c46 = WebAppBinding.cachedJspConfigClass;
                                if (c46 == null)
                                {
                                  c46 = classForName("oracle.jdeveloper.xml.j2ee.war.JspConfig");
                                  WebAppBinding.cachedJspConfigClass = c46;
                                }
                                // taglib ranks 1 here even though under a 2.4 WebApp it returns 0,
                                // because ranks are looked up per parent interface.
                                if (parentIntf == c46)
                                {
                                  if (localName == "taglib")
                                    return 1;
                                  if (localName == "jsp-property-group")
                                    return 2;
                                }
                                else
                                {
                                  Class c47 = WebAppBinding.cachedTaglibClass;
                                  if (c47 == null)
                                  {
                                    c47 = classForName("oracle.jdeveloper.xml.j2ee.war.Taglib");
                                    WebAppBinding.cachedTaglibClass = c47;
                                  }
                                  // Taglib ranks taglib-uri before taglib-location.
                                  if (parentIntf == c47)
                                  {
                                    if (localName == "taglib-uri")
                                      return 1;
                                    if (localName == "taglib-location")
                                      return 2;
                                  }
                                  else
                                  {
                                    Class c48 = WebAppBinding.cachedJspPropertyGroupClass;
                                    if (c48 == null)
                                    {
                                      c48 = classForName("oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup");
                                      WebAppBinding.cachedJspPropertyGroupClass = c48;
                                    }
                                    // Ranks 1 to 10 here are the same for both flags. Repeated
                                    // children such as url-pattern, include-prelude and
                                    // include-coda each share a single rank.
                                    if (parentIntf == c48)
                                    {
                                      if (localName == "description")
                                        return 1;
                                      if (localName == "display-name")
                                        return 2;
                                      if (localName == "icon")
                                        return 3;
                                      if (localName == "url-pattern")
                                        return 4;
                                      if (localName == "el-ignored")
                                        return 5;
                                      if (localName == "page-encoding")
                                        return 6;
                                      if (localName == "scripting-invalid")
                                        return 7;
                                      if (localName == "is-xml")
                                        return 8;
                                      if (localName == "include-prelude")
                                        return 9;
                                      if (localName == "include-coda")
                                        return 10;
                                    }
                                    else
                                    {
                                      Class c49 = WebAppBinding.cachedResourceEnvRefClass;
                                      if (c49 == null)
                                      {
                                        c49 = classForName("oracle.jdeveloper.xml.j2ee.ResourceEnvRef");
                                        WebAppBinding.cachedResourceEnvRefClass = c49;
                                      }
                                      // ResourceEnvRef ranks description, then name, then type.
                                      if (parentIntf == c49)
                                      {
                                        if (localName == "description")
                                          return 1;
                                        if (localName == "resource-env-ref-name")
                                          return 2;
                                        if (localName == "resource-env-ref-type")
                                          return 3;
                                      }
                                      else
                                      {
                                        Class c50 = WebAppBinding.cachedResourceRefClass;
                                        if (c50 == null)
                                        {
                                          c50 = classForName("oracle.jdeveloper.xml.j2ee.ResourceRef");
                                          WebAppBinding.cachedResourceRefClass = c50;
                                        }
                                        // ResourceRef ranks five children from description at 1 to
                                        // res-sharing-scope at 5.
                                        if (parentIntf == c50)
                                        {
                                          if (localName == "description")
                                            return 1;
                                          if (localName == "res-ref-name")
                                            return 2;
                                          if (localName == "res-type")
                                            return 3;
                                          if (localName == "res-auth")
                                            return 4;
                                          if (localName == "res-sharing-scope")
                                            return 5;
                                        }
                                        else
                                        {
                                          Class c51 = WebAppBinding.cachedSecurityConstraintClass;
                                          if (c51 == null)
                                          {
                                            c51 = classForName("oracle.jdeveloper.xml.j2ee.war.SecurityConstraint");
                                            WebAppBinding.cachedSecurityConstraintClass = c51;
                                          }
                                          // SecurityConstraint ranks display-name first and
                                          // user-data-constraint last, at 4.
                                          if (parentIntf == c51)
                                          {
                                            if (localName == "display-name")
                                              return 1;
                                            if (localName == "web-resource-collection")
                                              return 2;
                                            if (localName == "auth-constraint")
                                              return 3;
                                            if (localName == "user-data-constraint")
                                              return 4;
                                          }
                                          else
                                          {
                                            Class c52 = WebAppBinding.cachedWebResourceCollectionClass;
                                            if (c52 == null)
                                            {
                                              c52 = classForName("oracle.jdeveloper.xml.j2ee.war.WebResourceCollection");
                                              WebAppBinding.cachedWebResourceCollectionClass = c52;
                                            }
                                            // WebResourceCollection puts web-resource-name ahead
                                            // of description, unlike most tables here, where
                                            // description comes first.
                                            if (parentIntf == c52)
                                            {
                                              if (localName == "web-resource-name")
                                                return 1;
                                              if (localName == "description")
                                                return 2;
                                              if (localName == "url-pattern")
                                                return 3;
                                              if (localName == "http-method")
                                                return 4;
                                            }
                                            else
                                            {
                                              Class c53 = WebAppBinding.cachedAuthConstraintClass;
                                              if (c53 == null)
                                              {
                                                c53 = classForName("oracle.jdeveloper.xml.j2ee.war.AuthConstraint");
                                                WebAppBinding.cachedAuthConstraintClass = c53;
                                              }
                                              // Every role-name entry in an AuthConstraint shares
                                              // rank 2.
                                              if (parentIntf == c53)
                                              {
                                                if (localName == "description")
                                                  return 1;
                                                if (localName == "role-name")
                                                  return 2;
                                              }
                                              else
                                              {
                                                Class c54 = WebAppBinding.cachedUserDataConstraintClass;
                                                if (c54 == null)
                                                {
                                                  c54 = classForName("oracle.jdeveloper.xml.j2ee.war.UserDataConstraint");
                                                  WebAppBinding.cachedUserDataConstraintClass = c54;
                                                }
                                                // UserDataConstraint ranks description 1 and
                                                // transport-guarantee 2.
                                                if (parentIntf == c54)
                                                {
                                                  if (localName == "description")
                                                    return 1;
                                                  if (localName == "transport-guarantee")
                                                    return 2;
                                                }
                                                else
                                                {
                                                  Class c55 = WebAppBinding.cachedLoginConfigClass;
                                                  if (c55 == null)
                                                  {
                                                    c55 = classForName("oracle.jdeveloper.xml.j2ee.war.LoginConfig");
                                                    WebAppBinding.cachedLoginConfigClass = c55;
                                                  }
                                                  // LoginConfig ranks form-login-config last, at 3.
                                                  if (parentIntf == c55)
                                                  {
                                                    if (localName == "auth-method")
                                                      return 1;
                                                    if (localName == "realm-name")
                                                      return 2;
                                                    if (localName == "form-login-config")
                                                      return 3;
                                                  }
                                                  else
                                                  {
                                                    Class c56 = WebAppBinding.cachedFormLoginConfigClass;
                                                    if (c56 == null)
                                                    {
                                                      c56 = classForName("oracle.jdeveloper.xml.j2ee.war.FormLoginConfig");
                                                      WebAppBinding.cachedFormLoginConfigClass = c56;
                                                    }
                                                    // FormLoginConfig ranks the login page before the
                                                    // error page.
                                                    if (parentIntf == c56)
                                                    {
                                                      if (localName == "form-login-page")
                                                        return 1;
                                                      if (localName == "form-error-page")
                                                        return 2;
                                                    }
                                                    else
                                                    {
                                                      Class c57 = WebAppBinding.cachedSecurityRoleClass;
                                                      if (c57 == null)
                                                      {
                                                        c57 = classForName("oracle.jdeveloper.xml.j2ee.SecurityRole");
                                                        WebAppBinding.cachedSecurityRoleClass = c57;
                                                      }
                                                      // SecurityRole has the same two ranks as RunAs.
                                                      if (parentIntf == c57)
                                                      {
                                                        if (localName == "description")
                                                          return 1;
                                                        if (localName == "role-name")
                                                          return 2;
                                                      }
                                                      else
                                                      {
                                                        Class c58 = WebAppBinding.cachedEnvEntryClass;
                                                        if (c58 == null)
                                                        {
                                                          c58 = classForName("oracle.jdeveloper.xml.j2ee.EnvEntry");
                                                          WebAppBinding.cachedEnvEntryClass = c58;
                                                        }
                                                        // description and env-entry-name rank 1 and 2 under
                                                        // both flags. Only the ranks of value and type
                                                        // depend on _is24.
                                                        if (parentIntf == c58)
                                                        {
                                                          if (localName == "description")
                                                            return 1;
                                                          if (localName == "env-entry-name")
                                                            return 2;
                                                          // Under 2.4, type comes before value: env-entry-type
                                                          // 3 and env-entry-value 4. Under 2.3 they swap,
                                                          // giving value 3 and type 4.
                                                          if (_is24)
                                                          {
                                                            if (localName == "env-entry-type")
                                                              return 3;
                                                            if (localName == "env-entry-value")
                                                              return 4;
                                                          }
                                                          else
                                                          {
                                                            if (localName == "env-entry-value")
                                                              return 3;
                                                            if (localName == "env-entry-type")
                                                              return 4;
                                                          }
                                                        }
                                                        else
                                                        {
                                                          Class c59 = WebAppBinding.cachedBaseEjbRefClass;
                                                          if (c59 == null)
                                                          {
                                                            c59 = classForName("oracle.jdeveloper.xml.j2ee.BaseEjbRef");
                                                            WebAppBinding.cachedBaseEjbRefClass = c59;
                                                          }
                                                          // These ranks leave a gap, with ejb-link at 6. The
                                                          // ranks 4 and 5 that EjbRef gives to home and
                                                          // remote, or that EjbLocalRef gives to local-home
                                                          // and local, fall between ejb-ref-type at 3 and
                                                          // ejb-link at 6.
                                                          if (parentIntf == c59)
                                                          {
                                                            if (localName == "description")
                                                              return 1;
                                                            if (localName == "ejb-ref-name")
                                                              return 2;
                                                            if (localName == "ejb-ref-type")
                                                              return 3;
                                                            // ejb-link ranks 6 under both flags, and there is no
                                                            // entry for 4 or 5 in this table.
                                                            if (localName == "ejb-link")
                                                              return 6;
                                                          }
                                                          else
                                                          {
                                                            Class c60 = WebAppBinding.cachedEjbRefClass;
                                                            if (c60 == null)
                                                            {
                                                              c60 = classForName("oracle.jdeveloper.xml.j2ee.EjbRef");
                                                              WebAppBinding.cachedEjbRefClass = c60;
                                                            }
                                                            // home and remote are ranked only when parentIntf is
                                                            // EjbRef itself. Under BaseEjbRef they return 0.
                                                            if (parentIntf == c60)
                                                            {
                                                              if (localName == "home")
                                                                return 4;
                                                              if (localName == "remote")
                                                                return 5;
                                                            }
                                                            else
                                                            {
                                                              Class c61 = WebAppBinding.cachedEjbLocalRefClass;
                                                              if (c61 == null)
                                                              {
                                                                c61 = classForName("oracle.jdeveloper.xml.j2ee.EjbLocalRef");
                                                                WebAppBinding.cachedEjbLocalRefClass = c61;
                                                              }
                                                              // local-home and local take the same 4 and 5 as home
                                                              // and remote, so both reference kinds fit into the
                                                              // same BaseEjbRef sequence.
                                                              if (parentIntf == c61)
                                                              {
                                                                if (localName == "local-home")
                                                                  return 4;
                                                                if (localName == "local")
                                                                  return 5;
                                                              }
                                                              else
                                                              {
                                                                Class c62 = WebAppBinding.cachedLocaleEncodingMappingListClass;
                                                                if (c62 == null)
                                                                {
                                                                  c62 = classForName("oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMappingList");
                                                                  WebAppBinding.cachedLocaleEncodingMappingListClass = c62;
                                                                }
                                                                // Every locale-encoding-mapping entry ranks 1.
                                                                if (parentIntf == c62)
                                                                {
                                                                  if (localName == "locale-encoding-mapping")
                                                                    return 1;
                                                                }
                                                                else
                                                                {
                                                                  Class c63 = WebAppBinding.cachedLocaleEncodingMappingClass;
                                                                  if (c63 == null)
                                                                  {
                                                                    c63 = classForName("oracle.jdeveloper.xml.j2ee.war.LocaleEncodingMapping");
                                                                    WebAppBinding.cachedLocaleEncodingMappingClass = c63;
                                                                  }
                                                                  // This is the last table. If parentIntf is none of
                                                                  // the listed interfaces, the method ends with 0.
                                                                  if (parentIntf == c63)
                                                                  {
                                                                    if (localName == "locale")
                                                                      return 1;
                                                                    if (localName == "encoding")
                                                                      return 2;
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached for an unlisted interface, for Distributable, and for any name that is not listed
    // under a matched parent. Every listed rank is at least 1, so 0 is distinct from all of them.
    return 0;
  }

/** In 2.4, elements are namespace-qualified */
  private XMLBindingInfo _getterElem(String element)
  {
    // A getter passes only the namespace and local name, with no prefix. The plain form passes
    // just the name.
    return (_is24 ? getterElemNS(URI24, element) : getterElem(element));
  }
  /**
   * Setters pass PFX24 as well as URI24 under 2.4, as do the create, list and get-or-create
   * helpers below.
   */
  private XMLBindingInfo _setterElem(String element)
  {
    // The choice depends only on the final flag, so every rule from one instance uses the same
    // form.
    return (_is24 ? setterElemNS(URI24, PFX24, element) : setterElem(element));
  }
  /**
   * A create rule follows the same split as a setter, using the namespace and prefix under 2.4 and
   * the bare name otherwise.
   */
  private XMLBindingInfo _createElem(String element)
  {
    return (_is24 ? createElemNS(URI24, PFX24, element) : createElem(element));
  }
  /**
   * type is the Class of each list entry, taken from one of the static caches. The 2.4 form passes
   * it together with the namespace and prefix.
   */
  private XMLBindingInfo _listElems(String element, Class type)
  {
    return (_is24 ? listElemsNS(URI24, PFX24, element, type)
                  : listElems(element, type));
  }
  /**
   * Works like the two-argument form but hands filter to the base helper unchanged.
   * findFilterMappings is its only caller here.
   */
  private XMLBindingInfo _listElems(String element, Class type,
                                    ElementFilter filter)
  {
    return (_is24 ? listElemsNS(URI24, PFX24, element, type, filter)
                  : listElems(element, type, filter));
  }
  /**
   * Used only by the SecurityConstraint block, for auth-constraint and user-data-constraint.
   */
  private XMLBindingInfo _getOrCreateElem(String element)
  {
    return (_is24 ? getOrCreateElemNS(URI24, PFX24, element)
                  : getOrCreateElem(element));
  }

  /**
   * Loads a class with Class.forName(String), which resolves through the class loader that defined
   * WebAppBinding and runs the class's static initialisation. This method is package-private, so
   * other classes in the package can use it too.
   */
  static Class classForName(String name)
  {
    try
    {
      // Every name passed to this method is a literal in this file, so a failure here means the
      // named class is not available to this loader.
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      // A missing bound class is reported as a class-loading error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Each cache starts as null and is filled on first use by whichever method needs it. Because the
   * fields are static, one lookup by any instance, 2.3 or 2.4, serves all others. The writes are
   * plain assignments with no locking.
   */
  private static Class cachedWebAppClass;
/**
 * Loaded by both chains only so the lookup can step past Distributable, which has no mapped
 * accessors or ranked children.
 */
private static Class cachedDistributableClass;
/**
 * Shared by the context-param and both init-param list rules, and by the Param blocks in both
 * methods.
 */
private static Class cachedParamClass;
private static Class cachedFilterClass;
private static Class cachedFilterMappingClass;
private static Class cachedListenerClass;
private static Class cachedServletClass;
private static Class cachedRunAsClass;
private static Class cachedSecurityRoleRefClass;
private static Class cachedServletMappingClass;
private static Class cachedSessionConfigClass;
private static Class cachedMimeMappingClass;
private static Class cachedWelcomeFileListClass;
private static Class cachedErrorPageClass;
private static Class cachedJspConfigClass;
/**
 * Used for the taglib lists under WebApp and JspConfig and for the Taglib blocks.
 */
private static Class cachedTaglibClass;
private static Class cachedJspPropertyGroupClass;
private static Class cachedResourceEnvRefClass;
private static Class cachedResourceRefClass;
private static Class cachedSecurityConstraintClass;
private static Class cachedWebResourceCollectionClass;
private static Class cachedAuthConstraintClass;
private static Class cachedUserDataConstraintClass;
private static Class cachedLoginConfigClass;
private static Class cachedFormLoginConfigClass;
private static Class cachedSecurityRoleClass;
private static Class cachedEnvEntryClass;
/**
 * Filled only while walking the chains. No list rule is typed as BaseEjbRef.
 */
private static Class cachedBaseEjbRefClass;
private static Class cachedEjbRefClass;
private static Class cachedEjbLocalRefClass;
private static Class cachedLocaleEncodingMappingListClass;
private static Class cachedLocaleEncodingMappingClass;
/**
 * This cache and the next are filled only by the WebApp list rules in getBindingInfo, since
 * elem2intImpl has no block for either interface.
 */
private static Class cachedMessageDestinationRefClass;
private static Class cachedMessageDestinationClass;
/**
 * Holds java.lang.String for the String-typed lists: dispatcher, welcome-file, url-pattern,
 * include-prelude, include-coda, http-method and role-name.
 */
private static Class cachedStringClass;
/**
 * Filled only by getUtilClass. The interface caches above are shared by getBindingInfo and
 * elem2intImpl.
 */
private static Class cachedWebAppUtilClass;
}
