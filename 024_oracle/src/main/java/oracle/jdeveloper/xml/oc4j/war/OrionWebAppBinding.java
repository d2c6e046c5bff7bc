/*
 * Describes to the inherited XMLBinding machinery how the interfaces of an OC4J orion web-app
 * configuration map onto XML. Each interface method name, looked up under the interface that
 * declares it, resolves to a child element, a list of child elements or an attribute with a fixed
 * XML name. getRootInterface names the top interface, getBindingInfo answers method-to-XML
 * lookups, and elem2intImpl gives child element names a per-parent ordinal. getChainedBinding and
 * getUtilClass supply a WebAppBinding and the WebAppUtil class for the method names this class
 * does not map itself. Interface classes are loaded by name through loadClass on first need, into
 * static fields shared by all instances.
 */
package oracle.jdeveloper.xml.oc4j.war;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.j2ee.war.WebAppBinding;

/**
 * An XMLBinding implementation for XML documents that start at the OrionWebApp element.
*/
final class OrionWebAppBinding extends XMLBinding
{
    /**
     * Returns the OrionWebApp interface class, loading it on the first call and reusing the static
     * cache after that. getBindingInfo and elem2intImpl fill and read the same field, so whichever
     * of the three runs first does the load and the others find it already set.
     */
    protected Class getRootInterface() 
    {
        // The field is read once into a local, so the null test and the returned value come from
        // the same read of the static field.
        Class cls = orionWebAppClassCache;
        if ( cls==null )
        {
             // loadClass turns a ClassNotFoundException into NoClassDefFoundError, so a missing
             // interface surfaces as an Error thrown from this call rather than as a null root
             // interface.
             cls = loadClass("oracle.jdeveloper.xml.oc4j.war.OrionWebApp");
             orionWebAppClassCache = cls;
        }
        return cls;
    }

    /**
     * Supplies the WebAppUtil class that getBindingInfo hands to utilMethod for any method name it
     * does not map itself. While _utilClass is null, the class is resolved by name on every call
     * and returned directly, without being stored in the field.
     */
    protected Class getUtilClass() 
    {
        if ( _utilClass==null )
        {
            // A successful lookup returns from inside the try, so the final return is reached only
            // when the field is already non-null or when the lookup threw.
            try { return Class.forName("oracle.jdeveloper.xml.j2ee.war.WebAppUtil"); }
            catch(ClassNotFoundException e) { e.printStackTrace(); }
        }
        // Reached with a non-null field, or after a ClassNotFoundException whose stack trace was
        // printed; in the second case the caller gets the field's current value, null while it is
        // unset, and getBindingInfo passes that null on to utilMethod.
        return _utilClass;
    }

    /**
     * Lazily creates one WebAppBinding for this OrionWebAppBinding instance and returns that same
     * object on every later call, so whatever state it keeps is shared across calls on this
     * binding but not with other instances of it.
     */
    protected XMLBinding getChainedBinding()
    {
         if ( _webAppBinding==null )
         {
             // WebAppBinding comes from the j2ee war package, the same package getUtilClass loads
             // WebAppUtil from; it is built with its no-argument constructor and receives nothing
             // from this binding.
             _webAppBinding = new WebAppBinding();
         }
         return _webAppBinding;
    }

    /**
     * Resolves one interface method to its XML mapping in two steps. First parentIntf picks a
     * branch by being tested against each interface in a fixed order, with each interface class
     * loaded into its static cache just before its test. Then propName picks the helper call. A
     * matched interface with an unknown method name falls out to utilMethod at the end; an
     * interface that matches no branch returns null. Example: IpAccess with getNetmask fails the
     * tests for OrionWebApp, Classpath, ContextParamMapping, MimeMappings, VirtualDirectory,
     * AccessMask and HostAccess, then matches and returns getterAttr("netmask").
     */
    protected XMLBindingInfo getBindingInfo(Class parentIntf, String propName, Object[] args)
    {
       // The root interface is tested first, so every call, whatever its parentIntf, makes sure
       // OrionWebApp is loaded; if the class cannot be found, the call ends with
       // NoClassDefFoundError from loadClass.
       Class cls = orionWebAppClassCache;
        if ( cls==null )
        {
             cls = loadClass("oracle.jdeveloper.xml.oc4j.war.OrionWebApp");
             orionWebAppClassCache = cls;
        }
        // This is an identity test on Class objects: only the exact interface matches, so a
        // subinterface or an implementing class passed as parentIntf does not match here and goes
        // on down the chain instead.
        if ( parentIntf==cls ) // ("oracle.jdeveloper.xml.oc4j.war.OrionWebApp")
        {
          // Method names are compared with ==, that is by reference, so a match needs propName to
          // be the same String instance as the literal. String literals and String.intern()
          // results share one instance per value. A new String("getClasspath"), though equal in
          // content, would fail every test and end at utilMethod.
          if ( propName=="getClasspath" ) // ("getClasspath")
              { cls = classpathClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.Classpath");
                     classpathClassCache = cls;
                   }
                    // Collection getters pass the child element name together with its item
                    // interface class, while the create, getter and setter forms pass only the
                    // name. Classpath is loaded here on the first such call and kept in
                    // classpathClassCache, the same field the Classpath branch later tests
                    // against.
                    return listElems("classpath",cls);
               }
              
          // Each repeating child has a create method, mapped through createElem with the same
          // element name its list getter uses, so getClasspath and createClasspath both address
          // classpath elements.
          if ( propName=="createClasspath" ) // ("createClasspath")
               return createElem("classpath");
              
          // cls is now scratch space: the OrionWebApp comparison has already been made, so
          // overwriting it with the ContextParamMapping class changes no later test in this
          // branch.
          if ( propName=="getContextParamMappings" ) // ("getContextParamMappings")
              { cls = contextParamMappingClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ContextParamMapping");
                     contextParamMappingClassCache = cls;
                   }
                    return listElems("context-param-mapping",cls);
               }
              
          if ( propName=="createContextParamMapping" ) // ("createContextParamMapping")
               return createElem("context-param-mapping");
              
          // The list element here is mime-mappings, plural, and so are the getter name and the
          // item interface MimeMappings; the MimeMappings branch maps only a path attribute on
          // those items.
          if ( propName=="getMimeMappings" ) // ("getMimeMappings")
              { cls = mimeMappingsClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.MimeMappings");
                     mimeMappingsClassCache = cls;
                   }
                    return listElems("mime-mappings",cls);
               }
              
          if ( propName=="createMimeMappings" ) // ("createMimeMappings")
               return createElem("mime-mappings");
              
          // virtual-directory is a repeating child; VirtualDirectory is loaded here into
          // virtualDirectoryClassCache, which the VirtualDirectory branch later reads without
          // loading again.
          if ( propName=="getVirtualDirectories" ) // ("getVirtualDirectories")
              { cls = virtualDirectoryClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.VirtualDirectory");
                     virtualDirectoryClassCache = cls;
                   }
                    return listElems("virtual-directory",cls);
               }
              
          if ( propName=="createVirtualDirectory" ) // ("createVirtualDirectory")
               return createElem("virtual-directory");
              
          // access-mask is a single child rather than a list: it gets getter, setter and create
          // mappings through getterElem, setterElem and createElem, and no interface class is
          // passed, unlike the list getters above.
          if ( propName=="getAccessMask" ) // ("getAccessMask")
               return getterElem("access-mask");
              
          if ( propName=="setAccessMask" ) // ("setAccessMask")
               return setterElem("access-mask");
              
          if ( propName=="createAccessMask" ) // ("createAccessMask")
               return createElem("access-mask");
              
          // cluster-config follows the same single-child pattern of getter, setter and create; its
          // host, id and port attributes are mapped in the ClusterConfig branch.
          if ( propName=="getClusterConfig" ) // ("getClusterConfig")
               return getterElem("cluster-config");
              
          if ( propName=="setClusterConfig" ) // ("setClusterConfig")
               return setterElem("cluster-config");
              
          if ( propName=="createClusterConfig" ) // ("createClusterConfig")
               return createElem("cluster-config");
              
          // servlet-chaining, request-tracker and servlet-filter are each repeating children with
          // a list getter and a create method; all three item interfaces map a servlet-name
          // attribute in their own branches.
          if ( propName=="getServletChainings" ) // ("getServletChainings")
              { cls = servletChainingClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ServletChaining");
                     servletChainingClassCache = cls;
                   }
                    return listElems("servlet-chaining",cls);
               }
              
          if ( propName=="createServletChaining" ) // ("createServletChaining")
               return createElem("servlet-chaining");
              
          if ( propName=="getRequestTrackers" ) // ("getRequestTrackers")
              { cls = requestTrackerClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.RequestTracker");
                     requestTrackerClassCache = cls;
                   }
                    return listElems("request-tracker",cls);
               }
              
          if ( propName=="createRequestTracker" ) // ("createRequestTracker")
               return createElem("request-tracker");
              
          if ( propName=="getServletFilters" ) // ("getServletFilters")
              { cls = servletFilterClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ServletFilter");
                     servletFilterClassCache = cls;
                   }
                    return listElems("servlet-filter",cls);
               }
              
          if ( propName=="createServletFilter" ) // ("createServletFilter")
               return createElem("servlet-filter");
              
          // session-tracking is a single child whose own interface in turn holds a repeating
          // session-tracker list, mapped in the SessionTracking branch.
          if ( propName=="getSessionTracking" ) // ("getSessionTracking")
               return getterElem("session-tracking");
              
          if ( propName=="setSessionTracking" ) // ("setSessionTracking")
               return setterElem("session-tracking");
              
          if ( propName=="createSessionTracking" ) // ("createSessionTracking")
               return createElem("session-tracking");
              
          // resource-ref-mapping, env-entry-mapping, security-role-mapping, ejb-ref-mapping and
          // expiration-setting are all repeating children; each list getter loads and caches its
          // item interface on its first use.
          if ( propName=="getResourceRefMappings" ) // ("getResourceRefMappings")
              { cls = resourceRefMappingClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ResourceRefMapping");
                     resourceRefMappingClassCache = cls;
                   }
                    return listElems("resource-ref-mapping",cls);
               }
              
          if ( propName=="createResourceRefMapping" ) // ("createResourceRefMapping")
               return createElem("resource-ref-mapping");
              
          if ( propName=="getEnvEntryMappings" ) // ("getEnvEntryMappings")
              { cls = envEntryMappingClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.EnvEntryMapping");
                     envEntryMappingClassCache = cls;
                   }
                    return listElems("env-entry-mapping",cls);
               }
              
          if ( propName=="createEnvEntryMapping" ) // ("createEnvEntryMapping")
               return createElem("env-entry-mapping");
              
          // security-role-mapping items carry their own nested group and user lists, mapped in the
          // SecurityRoleMapping branch rather than here.
          if ( propName=="getSecurityRoleMappings" ) // ("getSecurityRoleMappings")
              { cls = securityRoleMappingClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.SecurityRoleMapping");
                     securityRoleMappingClassCache = cls;
                   }
                    return listElems("security-role-mapping",cls);
               }
              
          if ( propName=="createSecurityRoleMapping" ) // ("createSecurityRoleMapping")
               return createElem("security-role-mapping");
              
          if ( propName=="getEjbRefMappings" ) // ("getEjbRefMappings")
              { cls = ejbRefMappingClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.EjbRefMapping");
                     ejbRefMappingClassCache = cls;
                   }
                    return listElems("ejb-ref-mapping",cls);
               }
              
          if ( propName=="createEjbRefMapping" ) // ("createEjbRefMapping")
               return createElem("ejb-ref-mapping");
              
          // expiration-setting is the last repeating child of the root; the single children
          // web-app, jazn-web-app and web-app-class-loader come after it.
          if ( propName=="getExpirationSettings" ) // ("getExpirationSettings")
              { cls = expirationSettingClassCache;
                if ( cls==null )
                   { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ExpirationSetting");
                     expirationSettingClassCache = cls;
                   }
                    return listElems("expiration-setting",cls);
               }
              
          if ( propName=="createExpirationSetting" ) // ("createExpirationSetting")
               return createElem("expiration-setting");
              
          // web-app is a single nested child of the orion root; only getter, setter and create are
          // mapped for it, with no getOrCreate form.
          if ( propName=="getWebApp" ) // ("getWebApp")
               return getterElem("web-app");
              
          if ( propName=="setWebApp" ) // ("setWebApp")
               return setterElem("web-app");
              
          if ( propName=="createWebApp" ) // ("createWebApp")
               return createElem("web-app");
              
          if ( propName=="getJaznWebApp" ) // ("getJaznWebApp")
               return getterElem("jazn-web-app");
              
          if ( propName=="setJaznWebApp" ) // ("setJaznWebApp")
               return setterElem("jazn-web-app");
              
          if ( propName=="createJaznWebApp" ) // ("createJaznWebApp")
               return createElem("jazn-web-app");
              
          // Of the root's single children, only jazn-web-app and web-app-class-loader have a
          // getOrCreate method, mapped through getOrCreateElem with the same element name as their
          // getter.
          if ( propName=="getOrCreateJaznWebApp" ) // ("getOrCreateJaznWebApp")
               return getOrCreateElem("jazn-web-app");
              
          if ( propName=="getWebAppClassLoader" ) // ("getWebAppClassLoader")
               return getterElem("web-app-class-loader");
              
          if ( propName=="setWebAppClassLoader" ) // ("setWebAppClassLoader")
               return setterElem("web-app-class-loader");
              
          if ( propName=="createWebAppClassLoader" ) // ("createWebAppClassLoader")
               return createElem("web-app-class-loader");
              
          if ( propName=="getOrCreateWebAppClassLoader" ) // ("getOrCreateWebAppClassLoader")
               return getOrCreateElem("web-app-class-loader");
              
          // The root's remaining methods are attribute accessors: each get/set pair passes one
          // lowercase, hyphenated attribute name to getterAttr or setterAttr, and attributes have
          // no create method.
          if ( propName=="getAutoreloadJspBeans" ) // ("getAutoreloadJspBeans")
               return getterAttr("autoreload-jsp-beans");
              
          if ( propName=="setAutoreloadJspBeans" ) // ("setAutoreloadJspBeans")
               return setterAttr("autoreload-jsp-beans");
              
          if ( propName=="getAutoreloadJspPages" ) // ("getAutoreloadJspPages")
               return getterAttr("autoreload-jsp-pages");
              
          if ( propName=="setAutoreloadJspPages" ) // ("setAutoreloadJspPages")
               return setterAttr("autoreload-jsp-pages");
              
          // Every attribute goes through the same two helpers whatever kind of value it holds;
          // this class passes no type information and does no conversion of its own.
          if ( propName=="getDefaultBufferSize" ) // ("getDefaultBufferSize")
               return getterAttr("default-buffer-size");
              
          if ( propName=="setDefaultBufferSize" ) // ("setDefaultBufferSize")
               return setterAttr("default-buffer-size");
              
          if ( propName=="getDefaultCharset" ) // ("getDefaultCharset")
               return getterAttr("default-charset");
              
          if ( propName=="setDefaultCharset" ) // ("setDefaultCharset")
               return setterAttr("default-charset");
              
          if ( propName=="getDefaultMimeType" ) // ("getDefaultMimeType")
               return getterAttr("default-mime-type");
              
          if ( propName=="setDefaultMimeType" ) // ("setDefaultMimeType")
               return setterAttr("default-mime-type");
              
          if ( propName=="getDeploymentVersion" ) // ("getDeploymentVersion")
               return getterAttr("deployment-version");
              
          if ( propName=="setDeploymentVersion" ) // ("setDeploymentVersion")
               return setterAttr("deployment-version");
              
          if ( propName=="getDevelopment" ) // ("getDevelopment")
               return getterAttr("development");
              
          if ( propName=="setDevelopment" ) // ("setDevelopment")
               return setterAttr("development");
              
          if ( propName=="getDirectoryBrowsing" ) // ("getDirectoryBrowsing")
               return getterAttr("directory-browsing");
              
          if ( propName=="setDirectoryBrowsing" ) // ("setDirectoryBrowsing")
               return setterAttr("directory-browsing");
              
          if ( propName=="getDocumentRoot" ) // ("getDocumentRoot")
               return getterAttr("document-root");
              
          if ( propName=="setDocumentRoot" ) // ("setDocumentRoot")
               return setterAttr("document-root");
              
          if ( propName=="getFileModificationCheckInterval" ) // ("getFileModificationCheckInterval")
               return getterAttr("file-modification-check-interval");
              
          if ( propName=="setFileModificationCheckInterval" ) // ("setFileModificationCheckInterval")
               return setterAttr("file-modification-check-interval");
              
          if ( propName=="getGetLocaleFromUser" ) // ("getGetLocaleFromUser")
               return getterAttr("get-locale-from-user");
              
          if ( propName=="setGetLocaleFromUser" ) // ("setGetLocaleFromUser")
               return setterAttr("get-locale-from-user");
              
          if ( propName=="getInternationalizeResources" ) // ("getInternationalizeResources")
               return getterAttr("internationalize-resources");
              
          if ( propName=="setInternationalizeResources" ) // ("setInternationalizeResources")
               return setterAttr("internationalize-resources");
              
          if ( propName=="getJspCacheDirectory" ) // ("getJspCacheDirectory")
               return getterAttr("jsp-cache-directory");
              
          if ( propName=="setJspCacheDirectory" ) // ("setJspCacheDirectory")
               return setterAttr("jsp-cache-directory");
              
          if ( propName=="getJspCacheTlds" ) // ("getJspCacheTlds")
               return getterAttr("jsp-cache-tlds");
              
          if ( propName=="setJspCacheTlds" ) // ("setJspCacheTlds")
               return setterAttr("jsp-cache-tlds");
              
          if ( propName=="getJspTaglibLocations" ) // ("getJspTaglibLocations")
               return getterAttr("jsp-taglib-locations");
              
          if ( propName=="setJspTaglibLocations" ) // ("setJspTaglibLocations")
               return setterAttr("jsp-taglib-locations");
              
          if ( propName=="getJspPrintNull" ) // ("getJspPrintNull")
               return getterAttr("jsp-print-null");
              
          if ( propName=="setJspPrintNull" ) // ("setJspPrintNull")
               return setterAttr("jsp-print-null");
              
          if ( propName=="getJspTimeout" ) // ("getJspTimeout")
               return getterAttr("jsp-timeout");
              
          if ( propName=="setJspTimeout" ) // ("setJspTimeout")
               return setterAttr("jsp-timeout");
              
          if ( propName=="getAllJspExtensionsMapped" ) // ("getAllJspExtensionsMapped")
               return getterAttr("all-jsp-extensions-mapped");
              
          if ( propName=="setAllJspExtensionsMapped" ) // ("setAllJspExtensionsMapped")
               return setterAttr("all-jsp-extensions-mapped");
              
          if ( propName=="getPersistencePath" ) // ("getPersistencePath")
               return getterAttr("persistence-path");
              
          if ( propName=="setPersistencePath" ) // ("setPersistencePath")
               return setterAttr("persistence-path");
              
          if ( propName=="getServletWebdir" ) // ("getServletWebdir")
               return getterAttr("servlet-webdir");
              
          if ( propName=="setServletWebdir" ) // ("setServletWebdir")
               return setterAttr("servlet-webdir");
              
          if ( propName=="getSourceDirectory" ) // ("getSourceDirectory")
               return getterAttr("source-directory");
              
          if ( propName=="setSourceDirectory" ) // ("setSourceDirectory")
               return setterAttr("source-directory");
              
          // temporary-directory is the last root attribute. A root method name not matched by any
          // test in this branch leaves it and reaches the utilMethod call at the end of the
          // method.
          if ( propName=="getTemporaryDirectory" ) // ("getTemporaryDirectory")
               return getterAttr("temporary-directory");
              
          if ( propName=="setTemporaryDirectory" ) // ("setTemporaryDirectory")
               return setterAttr("temporary-directory");
              
      }
      else
      { cls = classpathClassCache;
        // Each else level loads the next interface just before testing it, so reaching a later
        // interface loads every earlier one in the chain as a side effect; Classpath, second in
        // the chain, is loaded even for calls about SessionTracker or JaznWebApp.
        if ( cls==null )
        { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.Classpath");
          classpathClassCache = cls;
        }
        // Classpath items map only a path attribute; any other method name on Classpath falls
        // through to utilMethod.
        if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.Classpath")
        {
          if ( propName=="getPath" ) // ("getPath")
               return getterAttr("path");
              
          if ( propName=="setPath" ) // ("setPath")
               return setterAttr("path");
              
        }
        else
        { cls = contextParamMappingClassCache;
          if ( cls==null )
          { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ContextParamMapping");
            contextParamMappingClassCache = cls;
          }
          // ContextParamMapping maps only a name attribute here; any other method name on it falls
          // through to utilMethod.
          if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.ContextParamMapping")
          {
            if ( propName=="getName" ) // ("getName")
                 return getterAttr("name");
              
            if ( propName=="setName" ) // ("setName")
                 return setterAttr("name");
              
          }
          else
          { cls = mimeMappingsClassCache;
            if ( cls==null )
            { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.MimeMappings");
              mimeMappingsClassCache = cls;
            }
            // MimeMappings maps the same getPath and setPath names to the same path attribute as
            // Classpath. Because parentIntf is settled before propName is compared, method names
            // shared by different interfaces never collide.
            if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.MimeMappings")
            {
              if ( propName=="getPath" ) // ("getPath")
                   return getterAttr("path");
              
              if ( propName=="setPath" ) // ("setPath")
                   return setterAttr("path");
              
            }
            else
            { cls = virtualDirectoryClassCache;
              if ( cls==null )
              { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.VirtualDirectory");
                virtualDirectoryClassCache = cls;
              }
              // VirtualDirectory maps two path attributes, real-path and virtual-path, each with
              // its own get/set pair.
              if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.VirtualDirectory")
              {
                if ( propName=="getRealPath" ) // ("getRealPath")
                     return getterAttr("real-path");
              
                if ( propName=="setRealPath" ) // ("setRealPath")
                     return setterAttr("real-path");
              
                if ( propName=="getVirtualPath" ) // ("getVirtualPath")
                     return getterAttr("virtual-path");
              
                if ( propName=="setVirtualPath" ) // ("setVirtualPath")
                     return setterAttr("virtual-path");
              
              }
              else
              { cls = accessMaskClassCache;
                if ( cls==null )
                { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.AccessMask");
                  accessMaskClassCache = cls;
                }
                // AccessMask holds two repeating children, host-access and ip-access, plus a
                // default attribute; elem2intImpl numbers the two children 1 and 2, in the same
                // order they appear here.
                if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.AccessMask")
                {
                  if ( propName=="getHostAccesses" ) // ("getHostAccesses")
                      { cls = hostAccessClassCache;
                        if ( cls==null )
                           { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.HostAccess");
                             hostAccessClassCache = cls;
                           }
                            // HostAccess is loaded here into hostAccessClassCache, the same field
                            // the HostAccess branch tests, so either path may do the first load
                            // and the other reuses it.
                            return listElems("host-access",cls);
                       }
              
                  if ( propName=="createHostAccess" ) // ("createHostAccess")
                       return createElem("host-access");
              
                  if ( propName=="getIpAccesses" ) // ("getIpAccesses")
                      { cls = ipAccessClassCache;
                        if ( cls==null )
                           { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.IpAccess");
                             ipAccessClassCache = cls;
                           }
                            return listElems("ip-access",cls);
                       }
              
                  if ( propName=="createIpAccess" ) // ("createIpAccess")
                       return createElem("ip-access");
              
                  if ( propName=="getDefault" ) // ("getDefault")
                       return getterAttr("default");
              
                  if ( propName=="setDefault" ) // ("setDefault")
                       return setterAttr("default");
              
                }
                else
                { cls = hostAccessClassCache;
                  if ( cls==null )
                  { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.HostAccess");
                    hostAccessClassCache = cls;
                  }
                  // HostAccess maps domain and mode. The mode pair is repeated under IpAccess and
                  // resolves to an attribute of the same name there, because the branch is chosen
                  // by parentIntf before propName is compared.
                  if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.HostAccess")
                  {
                    if ( propName=="getDomain" ) // ("getDomain")
                         return getterAttr("domain");
              
                    if ( propName=="setDomain" ) // ("setDomain")
                         return setterAttr("domain");
              
                    if ( propName=="getMode" ) // ("getMode")
                         return getterAttr("mode");
              
                    if ( propName=="setMode" ) // ("setMode")
                         return setterAttr("mode");
              
                  }
                  else
                  { cls = ipAccessClassCache;
                    if ( cls==null )
                    { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.IpAccess");
                      ipAccessClassCache = cls;
                    }
                    // IpAccess maps the ip, mode and netmask attributes, six method names in all;
                    // it is the eighth interface in the chain, so reaching it loads the seven
                    // before it.
                    if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.IpAccess")
                    {
                      if ( propName=="getIp" ) // ("getIp")
                           return getterAttr("ip");
              
                      if ( propName=="setIp" ) // ("setIp")
                           return setterAttr("ip");
              
                      if ( propName=="getMode" ) // ("getMode")
                           return getterAttr("mode");
              
                      if ( propName=="setMode" ) // ("setMode")
                           return setterAttr("mode");
              
                      if ( propName=="getNetmask" ) // ("getNetmask")
                           return getterAttr("netmask");
              
                      if ( propName=="setNetmask" ) // ("setNetmask")
                           return setterAttr("netmask");
              
                    }
                    else
                    { cls = clusterConfigClassCache;
                      if ( cls==null )
                      { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ClusterConfig");
                        clusterConfigClassCache = cls;
                      }
                      // ClusterConfig maps host, id and port attributes, all through the plain
                      // attribute helpers.
                      if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.ClusterConfig")
                      {
                        if ( propName=="getHost" ) // ("getHost")
                             return getterAttr("host");
              
                        if ( propName=="setHost" ) // ("setHost")
                             return setterAttr("host");
              
                        if ( propName=="getId" ) // ("getId")
                             return getterAttr("id");
              
                        if ( propName=="setId" ) // ("setId")
                             return setterAttr("id");
              
                        if ( propName=="getPort" ) // ("getPort")
                             return getterAttr("port");
              
                        if ( propName=="setPort" ) // ("setPort")
                             return setterAttr("port");
              
                      }
                      else
                      { cls = servletChainingClassCache;
                        if ( cls==null )
                        { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ServletChaining");
                          servletChainingClassCache = cls;
                        }
                        // ServletChaining maps mime-type and servlet-name; the servlet-name pair
                        // is mapped identically in RequestTracker, ServletFilter and
                        // SessionTracker.
                        if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.ServletChaining")
                        {
                          if ( propName=="getMimeType" ) // ("getMimeType")
                               return getterAttr("mime-type");
              
                          if ( propName=="setMimeType" ) // ("setMimeType")
                               return setterAttr("mime-type");
              
                          if ( propName=="getServletName" ) // ("getServletName")
                               return getterAttr("servlet-name");
              
                          if ( propName=="setServletName" ) // ("setServletName")
                               return setterAttr("servlet-name");
              
                        }
                        else
                        { cls = requestTrackerClassCache;
                          if ( cls==null )
                          { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.RequestTracker");
                            requestTrackerClassCache = cls;
                          }
                          // RequestTracker maps only servlet-name; other names on it fall through
                          // to utilMethod.
                          if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.RequestTracker")
                          {
                            if ( propName=="getServletName" ) // ("getServletName")
                                 return getterAttr("servlet-name");
              
                            if ( propName=="setServletName" ) // ("setServletName")
                                 return setterAttr("servlet-name");
              
                          }
                          else
                          { cls = servletFilterClassCache;
                            if ( cls==null )
                            { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ServletFilter");
                              servletFilterClassCache = cls;
                            }
                            // ServletFilter pairs servlet-name with url-pattern, the same
                            // url-pattern attribute name that ExpirationSetting maps.
                            if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.ServletFilter")
                            {
                              if ( propName=="getServletName" ) // ("getServletName")
                                   return getterAttr("servlet-name");
              
                              if ( propName=="setServletName" ) // ("setServletName")
                                   return setterAttr("servlet-name");
              
                              if ( propName=="getUrlPattern" ) // ("getUrlPattern")
                                   return getterAttr("url-pattern");
              
                              if ( propName=="setUrlPattern" ) // ("setUrlPattern")
                                   return setterAttr("url-pattern");
              
                            }
                            else
                            { cls = sessionTrackingClassCache;
                              if ( cls==null )
                              { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.SessionTracking");
                                sessionTrackingClassCache = cls;
                              }
                              // SessionTracking combines a repeating session-tracker child with
                              // six attributes: autoencode-absolute-urls, autoencode-urls,
                              // autojoin-session, cookie-domain, cookie-max-age and cookies.
                              if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.SessionTracking")
                              {
                                if ( propName=="getSessionTrackers" ) // ("getSessionTrackers")
                                    { cls = sessionTrackerClassCache;
                                      if ( cls==null )
                                         { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.SessionTracker");
                                           sessionTrackerClassCache = cls;
                                         }
                                          // SessionTracker is cached in sessionTrackerClassCache,
                                          // the field the next branch tests; elem2intImpl numbers
                                          // session-tracker 1 under SessionTracking.
                                          return listElems("session-tracker",cls);
                                     }
              
                                if ( propName=="createSessionTracker" ) // ("createSessionTracker")
                                     return createElem("session-tracker");
              
                                if ( propName=="getAutoencodeAbsoluteUrls" ) // ("getAutoencodeAbsoluteUrls")
                                     return getterAttr("autoencode-absolute-urls");
              
                                if ( propName=="setAutoencodeAbsoluteUrls" ) // ("setAutoencodeAbsoluteUrls")
                                     return setterAttr("autoencode-absolute-urls");
              
                                if ( propName=="getAutoencodeUrls" ) // ("getAutoencodeUrls")
                                     return getterAttr("autoencode-urls");
              
                                if ( propName=="setAutoencodeUrls" ) // ("setAutoencodeUrls")
                                     return setterAttr("autoencode-urls");
              
                                if ( propName=="getAutojoinSession" ) // ("getAutojoinSession")
                                     return getterAttr("autojoin-session");
              
                                if ( propName=="setAutojoinSession" ) // ("setAutojoinSession")
                                     return setterAttr("autojoin-session");
              
                                if ( propName=="getCookieDomain" ) // ("getCookieDomain")
                                     return getterAttr("cookie-domain");
              
                                if ( propName=="setCookieDomain" ) // ("setCookieDomain")
                                     return setterAttr("cookie-domain");
              
                                if ( propName=="getCookieMaxAge" ) // ("getCookieMaxAge")
                                     return getterAttr("cookie-max-age");
              
                                if ( propName=="setCookieMaxAge" ) // ("setCookieMaxAge")
                                     return setterAttr("cookie-max-age");
              
                                if ( propName=="getCookies" ) // ("getCookies")
                                     return getterAttr("cookies");
              
                                if ( propName=="setCookies" ) // ("setCookies")
                                     return setterAttr("cookies");
              
                              }
                              else
                              { cls = sessionTrackerClassCache;
                                if ( cls==null )
                                { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.SessionTracker");
                                  sessionTrackerClassCache = cls;
                                }
                                // SessionTracker itself maps only servlet-name.
                                if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.SessionTracker")
                                {
                                  if ( propName=="getServletName" ) // ("getServletName")
                                       return getterAttr("servlet-name");
              
                                  if ( propName=="setServletName" ) // ("setServletName")
                                       return setterAttr("servlet-name");
              
                                }
                                else
                                { cls = resourceRefMappingClassCache;
                                  if ( cls==null )
                                  { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ResourceRefMapping");
                                    resourceRefMappingClassCache = cls;
                                  }
                                  // ResourceRefMapping has one single child, lookup-context, with
                                  // getter, setter, create and getOrCreate methods, plus location
                                  // and name attributes. LookupContext is not loaded here, since
                                  // no class is passed for a single child; it is loaded in its own
                                  // branch.
                                  if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.ResourceRefMapping")
                                  {
                                    if ( propName=="getLookupContext" ) // ("getLookupContext")
                                         return getterElem("lookup-context");
              
                                    if ( propName=="setLookupContext" ) // ("setLookupContext")
                                         return setterElem("lookup-context");
              
                                    if ( propName=="createLookupContext" ) // ("createLookupContext")
                                         return createElem("lookup-context");
              
                                    if ( propName=="getOrCreateLookupContext" ) // ("getOrCreateLookupContext")
                                         return getOrCreateElem("lookup-context");
              
                                    if ( propName=="getLocation" ) // ("getLocation")
                                         return getterAttr("location");
              
                                    if ( propName=="setLocation" ) // ("setLocation")
                                         return setterAttr("location");
              
                                    if ( propName=="getName" ) // ("getName")
                                         return getterAttr("name");
              
                                    if ( propName=="setName" ) // ("setName")
                                         return setterAttr("name");
              
                                  }
                                  else
                                  { cls = lookupContextClassCache;
                                    if ( cls==null )
                                    { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.LookupContext");
                                      lookupContextClassCache = cls;
                                    }
                                    // LookupContext holds a repeating context-attribute child and
                                    // a location attribute; the location pair is also mapped, to
                                    // the same attribute name, under ResourceRefMapping and
                                    // EjbRefMapping.
                                    if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.LookupContext")
                                    {
                                      if ( propName=="getContextAttributes" ) // ("getContextAttributes")
                                          { cls = contextAttributeClassCache;
                                            if ( cls==null )
                                               { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ContextAttribute");
                                                 contextAttributeClassCache = cls;
                                               }
                                                return listElems("context-attribute",cls);
                                           }
              
                                      if ( propName=="createContextAttribute" ) // ("createContextAttribute")
                                           return createElem("context-attribute");
              
                                      if ( propName=="getLocation" ) // ("getLocation")
                                           return getterAttr("location");
              
                                      if ( propName=="setLocation" ) // ("setLocation")
                                           return setterAttr("location");
              
                                    }
                                    else
                                    { cls = contextAttributeClassCache;
                                      if ( cls==null )
                                      { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ContextAttribute");
                                        contextAttributeClassCache = cls;
                                      }
                                      // ContextAttribute maps name and value attributes.
                                      if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.ContextAttribute")
                                      {
                                        if ( propName=="getName" ) // ("getName")
                                             return getterAttr("name");
              
                                        if ( propName=="setName" ) // ("setName")
                                             return setterAttr("name");
              
                                        if ( propName=="getValue" ) // ("getValue")
                                             return getterAttr("value");
              
                                        if ( propName=="setValue" ) // ("setValue")
                                             return setterAttr("value");
              
                                      }
                                      else
                                      { cls = envEntryMappingClassCache;
                                        if ( cls==null )
                                        { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.EnvEntryMapping");
                                          envEntryMappingClassCache = cls;
                                        }
                                        // EnvEntryMapping maps only a name attribute.
                                        if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.EnvEntryMapping")
                                        {
                                          if ( propName=="getName" ) // ("getName")
                                               return getterAttr("name");
              
                                          if ( propName=="setName" ) // ("setName")
                                               return setterAttr("name");
              
                                        }
                                        else
                                        { cls = securityRoleMappingClassCache;
                                          if ( cls==null )
                                          { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.SecurityRoleMapping");
                                            securityRoleMappingClassCache = cls;
                                          }
                                          // SecurityRoleMapping holds two repeating children,
                                          // group and user, each with its own item interface, plus
                                          // impliesAll and name attributes.
                                          if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.SecurityRoleMapping")
                                          {
                                            if ( propName=="getGroups" ) // ("getGroups")
                                                { cls = groupClassCache;
                                                  if ( cls==null )
                                                     { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.Group");
                                                       groupClassCache = cls;
                                                     }
                                                      // Group is loaded only here, as a list item class.
                                                      // No branch tests parentIntf against Group, so a
                                                      // lookup with parentIntf Group passes every test and
                                                      // returns null.
                                                      return listElems("group",cls);
                                                 }
              
                                            if ( propName=="createGroup" ) // ("createGroup")
                                                 return createElem("group");
              
                                            if ( propName=="getUsers" ) // ("getUsers")
                                                { cls = userClassCache;
                                                  if ( cls==null )
                                                     { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.User");
                                                       userClassCache = cls;
                                                     }
                                                      // User, like Group, is loaded only as a list item
                                                      // class and never tested as a parent, so lookups
                                                      // under User also end in null.
                                                      return listElems("user",cls);
                                                 }
              
                                            if ( propName=="createUser" ) // ("createUser")
                                                 return createElem("user");
              
                                            // The string handed to getterAttr and setterAttr is
                                            // impliesAll exactly as written, in camel case, not
                                            // the hyphenated form used for the other attribute
                                            // names.
                                            if ( propName=="getImpliesAll" ) // ("getImpliesAll")
                                                 return getterAttr("impliesAll");
              
                                            if ( propName=="setImpliesAll" ) // ("setImpliesAll")
                                                 return setterAttr("impliesAll");
              
                                            if ( propName=="getName" ) // ("getName")
                                                 return getterAttr("name");
              
                                            if ( propName=="setName" ) // ("setName")
                                                 return setterAttr("name");
              
                                          }
                                          else
                                          { cls = principalClassCache;
                                            if ( cls==null )
                                            { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.Principal");
                                              principalClassCache = cls;
                                            }
                                            // Principal maps only a name attribute. It is tested
                                            // as a parent here, but it is not among the parents
                                            // numbered by elem2intImpl, and no list getter in this
                                            // class passes Principal as an item class.
                                            if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.Principal")
                                            {
                                              if ( propName=="getName" ) // ("getName")
                                                   return getterAttr("name");
              
                                              if ( propName=="setName" ) // ("setName")
                                                   return setterAttr("name");
              
                                            }
                                            else
                                            { cls = ejbRefMappingClassCache;
                                              if ( cls==null )
                                              { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.EjbRefMapping");
                                                ejbRefMappingClassCache = cls;
                                              }
                                              // EjbRefMapping maps location and name, the same
                                              // attribute names as ResourceRefMapping, but has no
                                              // lookup-context mapping.
                                              if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.EjbRefMapping")
                                              {
                                                if ( propName=="getLocation" ) // ("getLocation")
                                                     return getterAttr("location");
              
                                                if ( propName=="setLocation" ) // ("setLocation")
                                                     return setterAttr("location");
              
                                                if ( propName=="getName" ) // ("getName")
                                                     return getterAttr("name");
              
                                                if ( propName=="setName" ) // ("setName")
                                                     return setterAttr("name");
              
                                              }
                                              else
                                              { cls = expirationSettingClassCache;
                                                if ( cls==null )
                                                { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ExpirationSetting");
                                                  expirationSettingClassCache = cls;
                                                }
                                                // ExpirationSetting maps the expires and url-pattern
                                                // attributes.
                                                if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.ExpirationSetting")
                                                {
                                                  if ( propName=="getExpires" ) // ("getExpires")
                                                       return getterAttr("expires");
              
                                                  if ( propName=="setExpires" ) // ("setExpires")
                                                       return setterAttr("expires");
              
                                                  if ( propName=="getUrlPattern" ) // ("getUrlPattern")
                                                       return getterAttr("url-pattern");
              
                                                  if ( propName=="setUrlPattern" ) // ("setUrlPattern")
                                                       return setterAttr("url-pattern");
              
                                                }
                                                else
                                                { cls = jaznWebAppClassCache;
                                                  if ( cls==null )
                                                  { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.JaznWebApp");
                                                    jaznWebAppClassCache = cls;
                                                  }
                                                  // JaznWebApp maps auth-method, runas-mode and
                                                  // doasprivileged-mode; its element, jazn-web-app, is
                                                  // reached from the root through getJaznWebApp or
                                                  // getOrCreateJaznWebApp.
                                                  if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.JaznWebApp")
                                                  {
                                                    if ( propName=="getAuthMethod" ) // ("getAuthMethod")
                                                         return getterAttr("auth-method");
              
                                                    if ( propName=="setAuthMethod" ) // ("setAuthMethod")
                                                         return setterAttr("auth-method");
              
                                                    if ( propName=="getRunasMode" ) // ("getRunasMode")
                                                         return getterAttr("runas-mode");
              
                                                    if ( propName=="setRunasMode" ) // ("setRunasMode")
                                                         return setterAttr("runas-mode");
              
                                                    if ( propName=="getDoasprivilegedMode" ) // ("getDoasprivilegedMode")
                                                         return getterAttr("doasprivileged-mode");
              
                                                    if ( propName=="setDoasprivilegedMode" ) // ("setDoasprivilegedMode")
                                                         return setterAttr("doasprivileged-mode");
              
                                                  }
                                                  else
                                                  { cls = webAppClassLoaderClassCache;
                                                    if ( cls==null )
                                                    { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.WebAppClassLoader");
                                                      webAppClassLoaderClassCache = cls;
                                                    }
                                                    // WebAppClassLoader is the last interface in the
                                                    // chain; it maps search-local-classes-first and
                                                    // include-war-manifest-class-path.
                                                    if ( parentIntf==cls  ) // ("oracle.jdeveloper.xml.oc4j.war.WebAppClassLoader")
                                                    {
                                                      if ( propName=="getSearchLocalClassesFirst" ) // ("getSearchLocalClassesFirst")
                                                           return getterAttr("search-local-classes-first");
              
                                                      if ( propName=="setSearchLocalClassesFirst" ) // ("setSearchLocalClassesFirst")
                                                           return setterAttr("search-local-classes-first");
              
                                                      if ( propName=="getIncludeWarManifestClassPath" ) // ("getIncludeWarManifestClassPath")
                                                           return getterAttr("include-war-manifest-class-path");
              
                                                      if ( propName=="setIncludeWarManifestClassPath" ) // ("setIncludeWarManifestClassPath")
                                                           return setterAttr("include-war-manifest-class-path");
              
                                                    }
                                                    else
                                                    {   // not an interface bound here
                                                        // Only this innermost else returns null: parentIntf
                                                        // matched none of the tested interfaces, so the call
                                                        // returns without consulting utilMethod, whereas a
                                                        // matched interface with an unknown method name
                                                        // skips this and reaches utilMethod.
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
      // Reached whenever parentIntf matched a branch but propName matched none of its names. The
      // lookup is passed to the inherited utilMethod together with the WebAppUtil class from
      // getUtilClass, which is null if that class could not be found.
      return utilMethod(getUtilClass());
    }
    
    /**
     * Gives each known child element name a positive number within its parent interface, counting
     * from 1 in the order the parent's mappings appear in getBindingInfo; every other combination
     * yields 0. Six parents are tested here, in a fixed order, with the same load-before-test
     * caching as getBindingInfo. Example: SecurityRoleMapping with localName user fails the
     * OrionWebApp, AccessMask, SessionTracking, ResourceRefMapping and LookupContext tests, then
     * returns 2.
     */
    protected int elem2intImpl(Class parentIntf, String nsURI, String localName)
    {
       Class cls = orionWebAppClassCache;
        if ( cls==null )
        {
             cls = loadClass("oracle.jdeveloper.xml.oc4j.war.OrionWebApp");
             orionWebAppClassCache = cls;
        }
        // As in getBindingInfo, the parent is matched by Class identity, and localName is compared
        // with ==, so it must be the same String instance as the literal, for instance an interned
        // string.
        if ( parentIntf==cls ) // ("oracle.jdeveloper.xml.oc4j.war.OrionWebApp") 
        {
          // The root's numbers run from 1 to 18 and follow the child order of the root branch in
          // getBindingInfo: classpath is 1, access-mask 5, web-app 16. Numbers are distinct within
          // one parent but repeat across parents, so a number only identifies a child together
          // with parentIntf.
          if ( localName=="classpath" ) // ("classpath")
               return 1;
              
          if ( localName=="context-param-mapping" ) // ("context-param-mapping")
               return 2;
              
          if ( localName=="mime-mappings" ) // ("mime-mappings")
               return 3;
              
          if ( localName=="virtual-directory" ) // ("virtual-directory")
               return 4;
              
          if ( localName=="access-mask" ) // ("access-mask")
               return 5;
              
          if ( localName=="cluster-config" ) // ("cluster-config")
               return 6;
              
          if ( localName=="servlet-chaining" ) // ("servlet-chaining")
               return 7;
              
          if ( localName=="request-tracker" ) // ("request-tracker")
               return 8;
              
          if ( localName=="servlet-filter" ) // ("servlet-filter")
               return 9;
              
          // session-tracking, a single child in getBindingInfo, is numbered just like the
          // repeating children; this method makes no distinction between list children and single
          // children.
          if ( localName=="session-tracking" ) // ("session-tracking")
               return 10;
              
          if ( localName=="resource-ref-mapping" ) // ("resource-ref-mapping")
               return 11;
              
          if ( localName=="env-entry-mapping" ) // ("env-entry-mapping")
               return 12;
              
          if ( localName=="security-role-mapping" ) // ("security-role-mapping")
               return 13;
              
          if ( localName=="ejb-ref-mapping" ) // ("ejb-ref-mapping")
               return 14;
              
          if ( localName=="expiration-setting" ) // ("expiration-setting")
               return 15;
              
          if ( localName=="web-app" ) // ("web-app")
               return 16;
              
          // jazn-web-app and web-app-class-loader get 17 and 18; an unknown root child name leaves
          // this branch and reaches the final return of 0.
          if ( localName=="jazn-web-app" ) // ("jazn-web-app")
               return 17;
              
          if ( localName=="web-app-class-loader" ) // ("web-app-class-loader")
               return 18;
              
        }
        else
        { cls = accessMaskClassCache;
          if ( cls== null)
          { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.AccessMask");
            accessMaskClassCache = cls;
          }
          // AccessMask numbers host-access 1 and ip-access 2, the same values the root gives
          // classpath and context-param-mapping.
          if ( parentIntf==cls ) // ("oracle.jdeveloper.xml.oc4j.war.AccessMask") 
          {
            if ( localName=="host-access" ) // ("host-access")
                 return 1;
              
            if ( localName=="ip-access" ) // ("ip-access")
                 return 2;
              
          }
          else
          { cls = sessionTrackingClassCache;
            if ( cls== null)
            { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.SessionTracking");
              sessionTrackingClassCache = cls;
            }
            // SessionTracking has one numbered child, session-tracker, which gets 1.
            if ( parentIntf==cls ) // ("oracle.jdeveloper.xml.oc4j.war.SessionTracking") 
            {
              if ( localName=="session-tracker" ) // ("session-tracker")
                   return 1;
              
            }
            else
            { cls = resourceRefMappingClassCache;
              if ( cls== null)
              { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.ResourceRefMapping");
                resourceRefMappingClassCache = cls;
              }
              // ResourceRefMapping numbers its single lookup-context child 1.
              if ( parentIntf==cls ) // ("oracle.jdeveloper.xml.oc4j.war.ResourceRefMapping") 
              {
                if ( localName=="lookup-context" ) // ("lookup-context")
                     return 1;
              
              }
              else
              { cls = lookupContextClassCache;
                if ( cls== null)
                { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.LookupContext");
                  lookupContextClassCache = cls;
                }
                // LookupContext numbers context-attribute 1.
                if ( parentIntf==cls ) // ("oracle.jdeveloper.xml.oc4j.war.LookupContext") 
                {
                  if ( localName=="context-attribute" ) // ("context-attribute")
                       return 1;
              
                }
                else
                { cls = securityRoleMappingClassCache;
                  if ( cls== null)
                  { cls = loadClass("oracle.jdeveloper.xml.oc4j.war.SecurityRoleMapping");
                    securityRoleMappingClassCache = cls;
                  }
                  // SecurityRoleMapping numbers group 1 and user 2, matching the order of their
                  // list getters in getBindingInfo.
                  if ( parentIntf==cls ) // ("oracle.jdeveloper.xml.oc4j.war.SecurityRoleMapping") 
                  {
                    if ( localName=="group" ) // ("group")
                         return 1;
              
                    if ( localName=="user" ) // ("user")
                         return 2;
              
                  }
                  else
                  {   
                      // None of the six parents matched, for example for Classpath or any other
                      // interface that has only attributes, so 0 is returned directly; the
                      // interfaces tested on the way stay loaded in their caches.
                      return 0;
                  }
                }
              }
            }
          }
        }
      // Reached when a parent matched but localName did not, giving the same 0 as an unknown
      // parent.
      return 0;
    }

    /**
     * Resolves an interface by its fully qualified name with Class.forName, which uses the loader
     * of this class and initializes the class. It is package-private and static, so the static
     * caches can be filled without an instance.
     */
    static Class loadClass(String className)
    {
         try { return Class.forName(className); } catch(ClassNotFoundException e) {
              // ClassNotFoundException is checked, and it is rethrown as the unchecked
              // NoClassDefFoundError, which the calling methods, declaring no exceptions, can pass
              // up; only the message is carried over. The cache field the caller meant to fill
              // stays null, so a later call tries the load again.
              throw new NoClassDefFoundError(e.getMessage()); }
    }

    // Instance variables

    private Class _utilClass;

    /**
     * Created by the first getChainedBinding call and kept for the life of this binding instance;
     * unlike the interface caches, it belongs to one instance and is not static.
     */
    private WebAppBinding _webAppBinding;

    // Lazily loaded interface classes

    private static Class orionWebAppClassCache;
    /**
     * The interface class caches, from orionWebAppClassCache onward, are static, so one load
     * serves every instance of this binding. Each starts null, is filled by the first method that
     * needs it, and is never cleared. Concurrent first calls may each load and store a value, but
     * Class.forName with the same name and loader returns the same Class object, so the identity
     * comparisons give the same answer whichever store lands last.
     */
    private static Class accessMaskClassCache;
    private static Class sessionTrackingClassCache;
    private static Class resourceRefMappingClassCache;
    /**
     * lookupContextClassCache is filled only by the LookupContext tests in getBindingInfo and
     * elem2intImpl; no list getter passes LookupContext as an item class.
     */
    private static Class lookupContextClassCache;
    private static Class securityRoleMappingClassCache;
    private static Class classpathClassCache;
    private static Class contextParamMappingClassCache;
    private static Class mimeMappingsClassCache;
    private static Class virtualDirectoryClassCache;
    private static Class servletChainingClassCache ;
    private static Class requestTrackerClassCache ;
    private static Class servletFilterClassCache;
    private static Class envEntryMappingClassCache;
    private static Class ejbRefMappingClassCache;
    private static Class expirationSettingClassCache;
    /**
     * hostAccessClassCache and the ipAccessClassCache field after it are filled either by the
     * AccessMask list getters or by their own parent tests, whichever runs first.
     */
    private static Class hostAccessClassCache;
    private static Class ipAccessClassCache;
    private static Class clusterConfigClassCache;
    private static Class sessionTrackerClassCache;
    private static Class contextAttributeClassCache;
    /**
     * groupClassCache and the userClassCache field after it are filled only by the
     * SecurityRoleMapping list getters, never by a parent test.
     */
    private static Class groupClassCache;
    private static Class userClassCache;
    /**
     * principalClassCache is filled only by the Principal parent test in getBindingInfo.
     */
    private static Class principalClassCache;
    private static Class jaznWebAppClassCache;
    private static Class webAppClassLoaderClassCache;
}
