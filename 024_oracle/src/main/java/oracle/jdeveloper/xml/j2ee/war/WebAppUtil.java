/*
 * Static helpers that edit a web-application deployment model (WebApp, Servlet, Filter,
 * JspPropertyGroup), mostly grouped as create, find and add methods for each kind of element. A
 * create method gets a new element from the owner's factory and fills its fields but does not
 * insert it; a find method scans the owner's ElementList in order and returns the first element
 * whose key matches under ModelUtil.areEqual, or null. Most add methods call find first and either
 * update the match or create and append a new element, so repeated calls with the same key update
 * one element in place. Reference and role groups pass the owner's list to J2eeUtil instead, and
 * the boolean helpers convert between marker elements or string attributes and Java booleans.
 */
package oracle.jdeveloper.xml.j2ee.war;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.EjbLocalRef;
import oracle.jdeveloper.xml.j2ee.EjbRef;
import oracle.jdeveloper.xml.j2ee.EnvEntry;
import oracle.jdeveloper.xml.j2ee.J2eeUtil;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.ResourceEnvRef;
import oracle.jdeveloper.xml.j2ee.ResourceRef;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.jdeveloper.xml.j2ee.SecurityRoleRef;
import oracle.jdeveloper.xml.j2ee.ejb.RemotableEjb;

/**
 * Holds no state and cannot be instantiated; every method is static and, apart from the private
 * helpers, package-private.
 */
final class WebAppUtil {

    // ============== Context and init parameters ============================
    // Context parameter
    static Param createContextParam(WebApp webApp, String paramName,
                                    String paramValue) {
        // The new param comes from the WebApp's own factory and is filled by initParam, but it is
        // not added to the context-param list; the caller must insert it.
        return WebAppUtil.initParam(webApp.createContextParam(), paramName, paramValue);
    }
    
    /**
     * Matches on param name only and returns the first match, so a duplicate name later in the
     * list is never returned.
     */
    static Param findContextParam(WebApp webApp, String paramName) {
        return WebAppUtil.findParam(webApp.getContextParams(), paramName);
    }
    
    static Param addContextParam(WebApp webApp, String paramName,
                                 String paramValue) {
        // Upsert by name: adding ("a","1") and then ("a","2") leaves one context param named a
        // with value 2, not two params.
        return WebAppUtil.addParam(webApp.getContextParams(), paramName, paramValue);
    }

    // Servlet init param
    static Param createInitParam(Servlet servlet, String paramName,
                                 String paramValue) {
        // Same pattern as the context-param helpers, but scoped to a single servlet's init-param
        // list, so equal names in different servlets do not collide.
        return WebAppUtil.initParam(servlet.createInitParam(), paramName,
                                    paramValue);
    }
    
    static Param findInitParam(Servlet servlet, String paramName) {
        return WebAppUtil.findParam(servlet.getInitParams(), paramName);
    }
    
    static Param addInitParam(Servlet servlet, String paramName,
                              String paramValue) {
        // Keyed on param name within this servlet only; an existing param keeps its position and
        // only its value changes.
        return WebAppUtil.addParam(servlet.getInitParams(), paramName, paramValue);
    }

    // Filter init param
    static Param createInitParam(Filter filter, String paramName, String paramValue) {
        // Filter init params follow the same create, find and add pattern as servlet init params,
        // applied to the filter's own list.
        return WebAppUtil.initParam(filter.createInitParam(), paramName, paramValue);
    }

    static Param findInitParam(Filter filter, String paramName) {
        return WebAppUtil.findParam(filter.getInitParams(), paramName);
    }

    static Param addInitParam(Filter filter, String paramName, String paramValue) {
        // Upsert by name within this filter's list, handled by the shared addParam.
        return WebAppUtil.addParam(filter.getInitParams(), paramName, paramValue);
    }

    // ============== Replacements for WebApp attributes as numbers, booleans ===
    static boolean isDistributable(WebApp webApp) {
        // The distributable element carries no value; its presence alone means true, and null
        // means false.
        return webApp.getDistributable() != null;
    }
    
    static void setDistributableAsBoolean(WebApp webApp, boolean value) {
        // Acts only when the requested state differs, so an existing distributable element is kept
        // rather than replaced when already true, and asking for false when none exists does
        // nothing.
        if (value != WebAppUtil.isDistributable(webApp)) {
            // Passing null removes the marker element, which is how false is stored.
            webApp.setDistributable(value ? webApp.createDistributable() : null);
        }
    }

    // ============== Filters and mappings ===================================
    static Filter createFilter(WebApp webApp, String filterName,
                               String filterClass) {
        // Builds a detached filter; it is not added to the WebApp's filter list.
        Filter filter = webApp.createFilter();
        filter.setFilterName(filterName);
        filter.setFilterClass(filterClass);
        return filter;
    }
    
    static Filter findFilter(WebApp webApp, String filterName) {
        // Linear scan by filter name; with duplicate names the earliest filter in document order
        // wins.
        ElementList filters = webApp.getFilters();
        for (Iterator iter = filters.iterator(); iter.hasNext();) {
            Filter filter = (Filter)iter.next();
            if (ModelUtil.areEqual(filterName, filter.getFilterName())) {
                return filter;
            }
        }
        return null;
    }
    
    static Filter addFilter(WebApp webApp, String filterName,
                            String filterClass) {
        // Upsert keyed by filter name: an existing filter keeps its name, position and any init
        // params, and only its class is replaced.
        Filter filter = WebAppUtil.findFilter(webApp, filterName);
        if (filter == null) {
            filter = WebAppUtil.createFilter(webApp, filterName, filterClass);
            // Appended only when no filter of that name exists yet, so a filter name never gains a
            // second entry through this method.
            webApp.getFilters().add(filter);
        } else {
            filter.setFilterClass(filterClass);
        }
        return filter;
    }

    // Filter mappings

    static FilterMapping createFilterMappingUrlPattern(WebApp webApp,
                                                       String filterName,
                                                       String urlPattern) {
        // Only the URL pattern is set; the servlet-name target is left untouched on the new,
        // detached mapping.
        FilterMapping mapping = WebAppUtil.createFilterMappingImpl(webApp, filterName);
        mapping.setUrlPattern(urlPattern);
        return mapping;
    }

    static FilterMapping createFilterMappingServletName(WebApp webApp,
                                                        String filterName,
                                                        String servletName) {
        FilterMapping mapping = WebAppUtil.createFilterMappingImpl(webApp, filterName);
        // Only the servlet-name target is set on this detached mapping; the URL pattern is left as
        // the factory produced it.
        mapping.setServletName(servletName);
        return mapping;
    }

    /**
     * Keyed by filter name only; since the add methods below append without checking, one filter
     * can have several mappings, and only the first one is reachable here.
     */
    static FilterMapping findFilterMapping(WebApp webApp, String filterName) {
        ElementList mappings = webApp.getFilterMappings();
        for (Iterator iter = mappings.iterator(); iter.hasNext();) {
            FilterMapping mapping = (FilterMapping)iter.next();
            if (ModelUtil.areEqual(filterName, mapping.getFilterName())) {
                return mapping;
            }
        }
        return null;
    }

    static FilterMapping addFilterMappingUrlPattern(WebApp webApp,
                                                    String filterName,
                                                    String urlPattern) {
        // Does not look for an existing mapping: two calls with the same filter name and pattern
        // append two identical mappings.
        return WebAppUtil.addFilterMappingImpl(webApp, filterName, urlPattern, null);
    }

    static FilterMapping addFilterMappingServletName(WebApp webApp,
                                                     String filterName,
                                                     String servletName) {
        // Mirror of the URL-pattern variant, passing null for the pattern so only the servlet-name
        // target is set.
        return WebAppUtil.addFilterMappingImpl(webApp, filterName, null, servletName);
    }

    private static FilterMapping createFilterMappingImpl(WebApp webApp,
                                                         String filterName) {
        FilterMapping mapping = webApp.createFilterMapping();
        mapping.setFilterName(filterName);
        return mapping;
    }
    
    /**
     * Sets all three fields so the target that was not chosen is explicitly null, then appends the
     * mapping at the end of the list, which keeps mappings in call order.
     */
    private static FilterMapping addFilterMappingImpl(WebApp webApp,
                                                      String filterName,
                                                      String urlPattern,
                                                      String servletName) {
        FilterMapping mapping = webApp.createFilterMapping();
        mapping.setFilterName(filterName);
        mapping.setUrlPattern(urlPattern);
        mapping.setServletName(servletName);
        webApp.getFilterMappings().add(mapping);
        return mapping;
    }

    // ============== Listeners ==============================================
    static Listener createListener(WebApp webApp, String listenerClass) {
        // Detached listener; the class name is the only field set.
        Listener listener = webApp.createListener();
        listener.setListenerClass(listenerClass);
        return listener;
    }
    
    /**
     * Listeners are keyed by class name, since they have no separate name.
     */
    static Listener findListener(WebApp webApp, String listenerClass) {
        ElementList listeners = webApp.getListeners();
        for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            Listener listener = (Listener)iter.next();
            if (ModelUtil.areEqual(listenerClass, listener.getListenerClass())) {
                return listener;
            }
        }
        return null;
    }
    
    /**
     * Insert-if-absent only: because the key is the only field, a matching listener is returned
     * unchanged and no duplicate is added.
     */
    static Listener addListener(WebApp webApp, String listenerClass) {
        Listener listener = WebAppUtil.findListener(webApp, listenerClass);
        if (listener == null) {
            listener = WebAppUtil.createListener(webApp, listenerClass);
            webApp.getListeners().add(listener);
        }
        return listener;
    }

    // ============== Servlets and mappings ==================================
    static Servlet createServletClass(WebApp webApp, String servletName,
                                      String servletClass) {
        // A servlet is defined either by a class or by a JSP file; this variant sets only the
        // class.
        Servlet servlet = WebAppUtil.createServletImpl(webApp, servletName);
        servlet.setServletClass(servletClass);
        return servlet;
    }

    static Servlet createJspFile(WebApp webApp, String servletName,
                                 String jspFile) {
        // Shares createServletImpl with the class variant and sets the JSP file instead of a
        // class.
        Servlet servlet = WebAppUtil.createServletImpl(webApp, servletName);
        servlet.setJspFile(jspFile);
        return servlet;
    }

    static Servlet findServlet(WebApp webApp, String servletName) {
        // Keyed by servlet name, first match wins.
        ElementList servlets = webApp.getServlets();
        for (Iterator iter = servlets.iterator(); iter.hasNext();) {
            Servlet servlet = (Servlet)iter.next();
            if (ModelUtil.areEqual(servletName, servlet.getServletName())) {
                return servlet;
            }
        }
        return null;
    }

    static Servlet addServlet(WebApp webApp, String servletName,
                              String servletClass, boolean loadOnStartup) {

        // Upsert by servlet name: an existing servlet has its class replaced in place; its other
        // content, such as a JSP file or init params, is not cleared here.
        Servlet servlet = WebAppUtil.findServlet(webApp, servletName);
        if (servlet == null) {
            servlet = WebAppUtil.createServletClass(webApp, servletName, servletClass);
            webApp.getServlets().add(servlet);
        } else {
            servlet.setServletClass(servletClass);
        }
        // Start-up ordering is reduced to a flag: true stores load-on-startup 1, false stores
        // null; this runs for existing servlets too, so a previous value such as 5 becomes 1 or is
        // cleared.
        servlet.setLoadOnStartup(loadOnStartup ? new Integer(1) : null);
        return servlet;
    }

    private static Servlet createServletImpl(WebApp webApp,
                                             String servletName) {
        // Common step for both servlet kinds: get a servlet from the WebApp factory and give it a
        // name, leaving the class or JSP choice to the caller.
        Servlet servlet = webApp.createServlet();
        servlet.setServletName(servletName);
        return servlet;
    }
    
    static ServletMapping createServletMapping(WebApp webApp,
                                               String servletName,
                                               String urlPattern) {
        // Detached mapping from URL pattern to servlet name; not added to the WebApp.
        ServletMapping mapping = webApp.createServletMapping();
        mapping.setServletName(servletName);
        mapping.setUrlPattern(urlPattern);
        return mapping;
    }
    
    /**
     * Keyed by URL pattern, not by servlet name, because one servlet can have many patterns while
     * each pattern here points to one servlet.
     */
    static ServletMapping findServletMapping(WebApp webApp, String urlPattern) {
        ElementList mappings = webApp.getServletMappings();
        for (Iterator iter = mappings.iterator(); iter.hasNext();) {
            ServletMapping mapping = (ServletMapping)iter.next();
            if (ModelUtil.areEqual(urlPattern, mapping.getUrlPattern())) {
                return mapping;
            }
        }
        return null;
    }
    
    static ServletMapping addServletMapping(WebApp webApp,
                                            String newServletName,
                                            String newUrlPattern) {
        // Upsert by pattern: adding ("/x","A") then ("/x","B") leaves a single mapping /x pointing
        // to B, so the pattern is moved, not duplicated.
        ServletMapping mapping = WebAppUtil.findServletMapping(webApp, newUrlPattern);
        if (mapping == null) {
            mapping = WebAppUtil.createServletMapping(webApp, newServletName, newUrlPattern);
            webApp.getServletMappings().add(mapping);
        } else {
            mapping.setServletName(newServletName);
        }
        return mapping;
    }
    
    // ============== Session config =========================================
    static void setSessionTimeout(WebApp webApp, Integer sessionTimeout) {
        // A null timeout removes the whole session-config element, along with anything else it
        // held, rather than clearing just the timeout.
        if (sessionTimeout == null) {
            webApp.setSessionConfig(null);
        } else {
            SessionConfig config = webApp.getSessionConfig();
            // The session-config element is created on demand, so the first timeout set on a
            // WebApp without one creates it and later calls reuse it.
            if (config == null) {
                config = webApp.createSessionConfig();
                webApp.setSessionConfig(config);
            }
            config.setSessionTimeout(sessionTimeout);
        }
    }

    // ============== Welcome files ==========================================
    static void addWelcomeFile(WebApp webApp, String welcomeFile) {
        WelcomeFileList list = webApp.getWelcomeFileList();
        // A missing welcome-file list is created and attached first; a new list is empty, so the
        // file is added without a duplicate scan.
        if (list == null) {
            list = webApp.createWelcomeFileList();
            webApp.setWelcomeFileList(list);
            list.getWelcomeFiles().add(welcomeFile);
        } else {
            ElementList welcomeFiles = list.getWelcomeFiles();
            // Welcome files are stored as plain values in the list and are compared directly with
            // each item, so adding an existing entry returns without changing anything.
            for (Iterator iter = welcomeFiles.iterator(); iter.hasNext();) {
                if (ModelUtil.areEqual(welcomeFile, iter.next())) {
                    return;
                }
            }
            welcomeFiles.add(welcomeFile);
        }
    }
    
    // ============== Error pages ============================================
    static ErrorPage createErrorPageErrorCode(WebApp webApp,
                                              Integer errorCode,
                                              String location) {
        // Detached error page keyed by location, with only the error code set; the exception type
        // stays unset.
        ErrorPage errorPage = createErrorPageImpl(webApp, location);
        errorPage.setErrorCode(errorCode);
        return errorPage;
    }
    
    static ErrorPage createErrorPageExceptionType(WebApp webApp,
                                                  String exceptionType,
                                                  String location) {
        // Same as the error-code variant but triggered by an exception type.
        ErrorPage errorPage = createErrorPageImpl(webApp, location);
        errorPage.setExceptionType(exceptionType);
        return errorPage;
    }

    private static ErrorPage createErrorPageImpl(WebApp webApp,
                                                 String location) {
        // Shared step: error pages are identified by their location, so that field is set first
        // for both variants.
        ErrorPage errorPage = webApp.createErrorPage();
        errorPage.setLocation(location);
        return errorPage;
    }

    static ErrorPage findErrorPage(WebApp webApp, String location) {
        // Lookup by location only; a page registered for a code and one for an exception type with
        // the same location are indistinguishable here.
        ElementList errorPages = webApp.getErrorPages();
        for (Iterator iter = errorPages.iterator(); iter.hasNext();) {
            ErrorPage errorPage = (ErrorPage)iter.next();
            if (ModelUtil.areEqual(location, errorPage.getLocation())) {
                return errorPage;
            }
        }
        return null;
    }
    
    static ErrorPage addErrorPageErrorCode(WebApp webApp, Integer errorCode,
                                           String location) {
        // The exception type is passed as null so that addErrorPageImpl clears any trigger set by
        // an earlier call.
        return WebAppUtil.addErrorPageImpl(webApp, errorCode, null, location);
    }
    
    static ErrorPage addErrorPageExceptionType(WebApp webApp,
                                               String exceptionType,
                                               String location) {
        // The error code is passed as null, so this page ends up triggered by the exception type
        // alone.
        return WebAppUtil.addErrorPageImpl(webApp, null, exceptionType, location);
    }

    private static ErrorPage addErrorPageImpl(WebApp webApp,
                                              Integer errorCode,
                                              String exceptionType,
                                              String location) {
        // Upsert by location: one error page per location is kept, and its trigger is rewritten on
        // each call.
        ErrorPage errorPage = WebAppUtil.findErrorPage(webApp, location);
        if (errorPage == null) {
            errorPage = WebAppUtil.createErrorPageImpl(webApp, location);
            webApp.getErrorPages().add(errorPage);
        }
        // Both triggers are always written, one of them null, so re-adding location /err.jsp with
        // an exception type replaces an earlier error code such as 404 instead of keeping both.
        errorPage.setErrorCode(errorCode);
        errorPage.setExceptionType(exceptionType);
        return errorPage;
    }

    // ============== Mime mappings ==========================================
    static MimeMapping createMimeMapping(WebApp webApp, String extension,
                                         String mimeType) {
        // Detached mime mapping from file extension to MIME type.
        MimeMapping mapping = webApp.createMimeMapping();
        mapping.setExtension(extension);
        mapping.setMimeType(mimeType);
        return mapping;
    }
    
    static MimeMapping findMimeMapping(WebApp webApp, String extension) {
        // Keyed by extension only, first match wins.
        ElementList mappings = webApp.getMimeMappings();
        for (Iterator iter = mappings.iterator(); iter.hasNext();) {
            MimeMapping mapping = (MimeMapping)iter.next();
            if (ModelUtil.areEqual(extension, mapping.getExtension())) {
                return mapping;
            }
        }
        return null;
    }
    
    static MimeMapping addMimeMapping(WebApp webApp, String extension,
                                      String mimeType) {
        // Upsert by extension: an existing mapping keeps its extension and only its MIME type is
        // replaced.
        MimeMapping mapping = WebAppUtil.findMimeMapping(webApp, extension);
        if (mapping == null) {
            mapping = WebAppUtil.createMimeMapping(webApp, extension, mimeType);
            webApp.getMimeMappings().add(mapping);
        } else {
            mapping.setMimeType(mimeType);
        }
        return mapping;
    }

    // ============== JSP property groups ====================================
    
    static boolean getElIgnoredAsBoolean(JspPropertyGroup jspPropertyGroup) {
        // Boolean.valueOf(String) yields true only for "true" in any letter case; null, empty or
        // other text reads as false, and the result is unboxed.
        return Boolean.valueOf(jspPropertyGroup.getElIgnored());
    }
    
    static void setElIgnoredAsBoolean(JspPropertyGroup jspPropertyGroup,
                                      boolean elIgnored) {
        // Always writes "true" or "false", so false is stored as an explicit value rather than by
        // removing the attribute.
        jspPropertyGroup.setElIgnored(Boolean.toString(elIgnored));
    }
    
    static boolean getScriptingInvalidAsBoolean(JspPropertyGroup jspPropertyGroup) {
        // Same string-to-boolean rule as the EL flag: anything other than "true", ignoring case,
        // including null, reads as false.
        return Boolean.valueOf(jspPropertyGroup.getScriptingInvalid());
    }
    
    static void setScriptingInvalidAsBoolean(JspPropertyGroup jspPropertyGroup,
                                             boolean scriptingInvalid) {
        // Writes the literal text "true" or "false" into the scripting-invalid attribute.
        jspPropertyGroup.setScriptingInvalid(Boolean.toString(scriptingInvalid));
    }
    
    static boolean getIsXmlAsBoolean(JspPropertyGroup jspPropertyGroup) {
        // Only "true", ignoring case, reads as true; a missing attribute reads as false.
        return Boolean.valueOf(jspPropertyGroup.getIsXml());
    }

    static void setIsXmlAsBoolean(JspPropertyGroup jspPropertyGroup,
                                             boolean isXml) {
        // Writes the literal text "true" or "false" into the is-xml attribute.
        jspPropertyGroup.setIsXml(Boolean.toString(isXml));
    }

    // ============== Taglibs ================================================
    
    static Taglib createTaglib(WebApp webApp, String taglibUri,
                               String taglibLocation) {
        // Detached taglib mapping a URI to a location; not added to the WebApp.
        Taglib taglib = webApp.createTaglib();
        taglib.setTaglibUri(taglibUri);
        taglib.setTaglibLocation(taglibLocation);
        return taglib;
    }
    
    static Taglib findTaglib(WebApp webApp, String taglibUri) {
        // Keyed by taglib URI, first match wins.
        ElementList taglibs = webApp.getTaglibs();
        for (Iterator iter = taglibs.iterator(); iter.hasNext();) {
            Taglib taglib = (Taglib)iter.next();
            if (ModelUtil.areEqual(taglibUri, taglib.getTaglibUri())) {
                return taglib;
            }
        }
        return null;
    }
    
    static Taglib addTaglib(WebApp webApp, String taglibUri,
                            String taglibLocation) {
        // Upsert by URI: an existing taglib keeps its URI and only its location changes.
        Taglib taglib = WebAppUtil.findTaglib(webApp, taglibUri);
        if (taglib == null) {
            taglib = WebAppUtil.createTaglib(webApp, taglibUri, taglibLocation);
            webApp.getTaglibs().add(taglib);
        } else {
            taglib.setTaglibLocation(taglibLocation);
        }
        return taglib;
    }

    static Taglib removeTaglib(WebApp webApp, String taglibUri) {
        // A null URI returns null without scanning, so null is never matched against a taglib.
        if (taglibUri != null) {
            ElementList taglibs = webApp.getTaglibs();
            for (Iterator iter = taglibs.iterator(); iter.hasNext();) {
                Taglib taglib = (Taglib)iter.next();
                if (ModelUtil.areEqual(taglibUri, taglib.getTaglibUri())) {
                    // Removing through the iterator avoids changing the list outside the loop;
                    // only the first matching taglib is removed, and it is returned to the caller.
                    iter.remove();
                    return taglib;
                }
            }
        }
        return null;
    }

    // ============== Resource environment references ========================
    
    static ResourceEnvRef createResourceEnvRef(WebApp webApp,
                                               String resourceEnvRefName,
                                               String resourceEnvRefType) {
        // The new element comes from the WebApp factory and is filled by J2eeUtil; this layer adds
        // no insertion of its own.
        return J2eeUtil.initResourceEnvRef(webApp.createResourceEnvRef(),
                                           resourceEnvRefName, resourceEnvRefType);
    }
    
    static ResourceEnvRef findResourceEnvRef(WebApp webApp,
                                             String resourceEnvRefName) {
        // Passes the WebApp's list so the shared J2eeUtil lookup works on this module's
        // resource-env refs.
        return J2eeUtil.findResourceEnvRef(webApp.getResourceEnvRefs(), resourceEnvRefName);
    }

    static ResourceEnvRef addResourceEnvRef(WebApp webApp,
                                            String resourceEnvRefName,
                                            String resourceEnvRefType) {
        // Insertion and any matching are left to J2eeUtil; this method only picks the WebApp's
        // list.
        return J2eeUtil.addResourceEnvRef(webApp.getResourceEnvRefs(),
                                          resourceEnvRefName, resourceEnvRefType);
    }

    // ============= Resource references =====================================
    static ResourceRef createResourceRef(WebApp webApp, String resRefName,
                                         String resType, String resAuth) {
        // Factory element from the WebApp, filled by J2eeUtil with name, type and auth.
        return J2eeUtil.initResourceRef(webApp.createResourceRef(),
                                        resRefName, resType, resAuth);
    }
    
    static ResourceRef findResourceRef(WebApp webApp, String resRefName) {
        // Delegates lookup by reference name to J2eeUtil over the WebApp's resource refs.
        return J2eeUtil.findResourceRef(webApp.getResourceRefs(), resRefName);
    }

    static ResourceRef addResourceRef(WebApp webApp, String resRefName,
                                      String resType, String resAuth) {
        // Delegates the add to J2eeUtil on the WebApp's resource-ref list.
        return J2eeUtil.addResourceRef(webApp.getResourceRefs(), resRefName,
                                       resType, resAuth);
    }

    // ============== Security roles =========================================
    static SecurityRole createSecurityRole(WebApp webApp, String roleName) {
        // Security roles are declared on the WebApp, unlike role references, which belong to a
        // servlet.
        return J2eeUtil.initSecurityRole(webApp.createSecurityRole(), roleName);
    }
    
    static SecurityRole findSecurityRole(WebApp webApp, String roleName) {
        return J2eeUtil.findSecurityRole(webApp.getSecurityRoles(), roleName);
    }
    
    static SecurityRole addSecurityRole(WebApp webApp, String roleName) {
        // Delegates the add to J2eeUtil on the WebApp's security-role list.
        return J2eeUtil.addSecurityRole(webApp.getSecurityRoles(), roleName);
    }
    
    // ============== Security role references ================================
    static SecurityRoleRef createSecurityRoleRef(Servlet servlet,
                                                 String roleName,
                                                 String roleLink) {
        // Role references live in a servlet's own list and pair a role name with a role link.
        return J2eeUtil.initSecurityRoleRef(servlet.createSecurityRoleRef(), roleName, roleLink);
    }

    static SecurityRoleRef findSecurityRoleRef(Servlet servlet,
                                               String roleName) {
        return J2eeUtil.findSecurityRoleRef(servlet.getSecurityRoleRefs(), roleName);
    }

    static SecurityRoleRef addSecurityRoleRef(Servlet servlet,
                                              String roleName,
                                              String roleLink) {
        // Works on the given servlet's list, so the same role name can be referenced independently
        // by different servlets.
        return J2eeUtil.addSecurityRoleRef(servlet.getSecurityRoleRefs(),
                                           roleName, roleLink);
    }

    // ============== Environment entries =====================================
    static EnvEntry createEnvEntry(WebApp webApp, String envEntryName,
                                   String envEntryType, String envEntryValue) {
        // Factory env entry from the WebApp, filled by J2eeUtil with name, type and value.
        return J2eeUtil.initEnvEntry(webApp.createEnvEntry(),
                                     envEntryName, envEntryType, envEntryValue);
    }
    
    static EnvEntry findEnvEntry(WebApp webApp, String envEntryName) {
        return J2eeUtil.findEnvEntry(webApp.getEnvEntries(), envEntryName);
    }
    
    static EnvEntry addEnvEntry(WebApp webApp, String envEntryName,
                                String envEntryType, String envEntryValue) {
        // Delegates the add to J2eeUtil on the WebApp's env-entry list.
        return J2eeUtil.addEnvEntry(webApp.getEnvEntries(),
                                    envEntryName, envEntryType, envEntryValue);
    }
    
    // ============== EJB references ===========================================
    static EjbRef createEjbRef(WebApp webApp, String ejbRefName,
                               String ejbRefType, String home, String remote,
                               String ejbLink) {
        // Remote EJB reference from the WebApp factory, filled by J2eeUtil with name, type, home,
        // remote and link.
        return J2eeUtil.initEjbRef(webApp.createEjbRef(), ejbRefName, ejbRefType,
                                   home, remote, ejbLink);
    }

    static EjbRef findEjbRef(WebApp webApp, String ejbRefName) {
        return J2eeUtil.findEjbRef(webApp.getEjbRefs(), ejbRefName);
    }

    static EjbRef addEjbRef(WebApp webApp, String ejbRefName,
                            String ejbRefType, String home, String remote,
                            String ejbLink) {
        // Delegates the add to J2eeUtil on the WebApp's EJB-ref list with every field given by the
        // caller.
        return J2eeUtil.addEjbRef(webApp.getEjbRefs(), ejbRefName, ejbRefType,
                                  home, remote, ejbLink);
    }

    static EjbRef addEjbRefByLink(WebApp webApp, String ejbRefName,
                                  RemotableEjb ejb) {
        // All values except the reference name come from the given EJB: its type string, home and
        // remote interfaces, and its EJB name in the link position.
        return J2eeUtil.addEjbRefByLink(webApp.getEjbRefs(), ejbRefName,
                                        ejb.getEjbTypeAsString(), ejb.getHome(),
                                        ejb.getRemote(), ejb.getEjbName());
    }

    // ============== EJB local references =====================================
    static EjbLocalRef createEjbLocalRef(WebApp webApp, String ejbRefName,
                                         String ejbRefType, String localHome,
                                         String local, String ejbLink) {
        // Local EJB reference from the WebApp factory, filled by J2eeUtil with local home and
        // local interfaces instead of home and remote.
        return J2eeUtil.initEjbLocalRef(webApp.createEjbLocalRef(),
                                        ejbRefName, ejbRefType,
                                        localHome, local, ejbLink);
    }

    static EjbLocalRef findEjbLocalRef(WebApp webApp, String ejbRefName) {
        return J2eeUtil.findEjbLocalRef(webApp.getEjbLocalRefs(), ejbRefName);
    }

    static EjbLocalRef addEjbLocalRef(WebApp webApp, String ejbRefName,
                                      String ejbRefType, String localHome,
                                      String local, String ejbLink) {
        // Delegates the add to J2eeUtil on the WebApp's local EJB-ref list.
        return J2eeUtil.addEjbLocalRef(webApp.getEjbLocalRefs(), ejbRefName, ejbRefType,
                                       localHome, local, ejbLink);
    }

    static EjbLocalRef addEjbLocalRefByLink(WebApp webApp, String ejbRefName,
                                            RemotableEjb ejb) {
        // Same as addEjbRefByLink, but takes the EJB's local home and local interfaces and works
        // on the WebApp's local-ref list.
        return J2eeUtil.addEjbLocalRefByLink(webApp.getEjbLocalRefs(), ejbRefName,
                                             ejb.getEjbTypeAsString(), ejb.getLocalHome(),
                                             ejb.getLocal(), ejb.getEjbName());
    }


    static Param removeInitParam(Servlet servlet, String paramName) {
        // Same removal scheme as removeTaglib: a null name returns null, otherwise only the first
        // init param with that name is removed and returned.
        if (paramName != null) {
            ElementList params = servlet.getInitParams();
            for (Iterator iter = params.iterator(); iter.hasNext();) {
                Param param = (Param)iter.next();
                if (ModelUtil.areEqual(paramName, param.getParamName())) {
                    iter.remove();
                    return param;
                }
            }
        }
        return null;
    }

    
    /**
     * Sets name and value and returns the same object, so factory results can be filled and
     * returned in one expression.
     */
    private static Param initParam(Param param, String paramName,
                                   String paramValue) {
        param.setParamName(paramName);
        param.setParamValue(paramValue);
        return param;
    }
    
    /**
     * Shared by the context, servlet and filter lookups; the caller chooses the list, and the
     * first param with a matching name wins.
     */
    private static Param findParam(ElementList params, String paramName) {
        for (Iterator iter = params.iterator(); iter.hasNext();) {
            Param param = (Param)iter.next();
            if (ModelUtil.areEqual(paramName, param.getParamName())) {
                return param;
            }
        }
        return null;
    }
    
    private static Param addParam(ElementList params, String paramName,
                                  String paramValue) {
        // Upsert within whichever list is passed: a match gets only its value replaced, keeping
        // its position in the list.
        Param param = WebAppUtil.findParam(params, paramName);
        if (param == null) {
            // The element is made by the list itself, so this works for context, servlet and
            // filter params alike; the cast expects that list to produce Param elements.
            param = WebAppUtil.initParam((Param)params.createElement(), paramName, paramValue);
            params.add(param);
        } else {
            param.setParamValue(paramValue);
        }
        return param;
    }

    /**
     * Private constructor so the class is used only through its static methods.
     */
    private WebAppUtil() {
    }
}
