/*
 * Maps calls on a family of generated interfaces, one per element of an OC4J server configuration
 * document, onto XML elements and attributes by returning an XMLBindingInfo chosen from the
 * interface and method name. getBindingInfo is the dispatcher: it first tests the root interface,
 * then walks a nested chain of the child interfaces. When it finds the method, it returns an
 * element or attribute descriptor built by the inherited factory helpers. The interface Class
 * objects are loaded by name on first use and cached in static fields that every instance shares.
 * elem2intImpl gives each child element name of the root a small integer code, and anything this
 * class does not handle is delegated to a chained Oc4jBinding or to a utility class.
 */
package oracle.jdeveloper.xml.oc4j.server;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.oc4j.Oc4jBinding;

/**
 * Package-private and final, so it is only reached through code in this package and cannot be
 * specialised; all lookup state lives in the static Class caches plus one per-instance chained
 * binding.
 */
final class ApplicationServerBinding
  extends XMLBinding {
  /**
   * Created lazily by getChainedBinding and then reused, so each instance holds at most one
   * Oc4jBinding.
   */
  private Oc4jBinding _chainedBinding;
  /**
   * This and the following Class fields are static caches filled on demand by loadClass, starting
   * null. They have no synchronization, so two threads may both load the same name; the last write
   * wins and both see a Class for that name.
   */
  private static Class applicationServerClass;
  /**
   * Several of these fields serve twice: once as the element type passed to listElems for a list
   * getter on the root, and again as the interface tested in the else chain of getBindingInfo.
   */
  private static Class initLibraryClass;
  private static Class libraryClass;
  private static Class applicationClass;
  private static Class webSiteClass;
  private static Class rmiConfigClass;
  private static Class sepConfigClass;
  private static Class jmsConfigClass;
  private static Class javacacheConfigClass;
  private static Class principalsClass;
  private static Class javaCompilerClass;
  private static Class transactionConfigClass;
  private static Class globalApplicationClass;
  private static Class globalWebAppConfigClass;
  private static Class maxHttpConnectionsClass;
  private static Class globalThreadPoolClass;
  private static Class clusterClass;
  /**
   * Cached separately from the interface classes because getBindingInfo's fallback and
   * getUtilClass both need it on every unmatched lookup.
   */
  private static Class applicationServerUtilClass;

  /**
   * Returns the root interface of this binding, loading it on the first call and reusing the
   * cached Class after that; getBindingInfo and elem2intImpl refresh the same field.
   */
  protected Class getRootInterface() {
    Class result = applicationServerClass;
    if (result == null) {
      // Writes the cache and the local in one step, so later calls skip Class.forName; a missing
      // class surfaces as NoClassDefFoundError from loadClass.
      applicationServerClass = result = loadClass("oracle.jdeveloper.xml.oc4j.server.ApplicationServer");
    }
    return result;
  }

  /**
   * Supplies the class whose static helpers getBindingInfo falls back to through utilMethod when a
   * known interface's method is not mapped here.
   */
  protected Class getUtilClass() {
    Class result = applicationServerUtilClass;
    if (result == null) {
      applicationServerUtilClass = result = loadClass("oracle.jdeveloper.xml.oc4j.server.ApplicationServerUtil");
    }
    return result;
  }

  /**
   * Hands lookups this binding does not own to an Oc4jBinding, built on first request and kept in
   * _chainedBinding for the life of this instance.
   */
  protected XMLBinding getChainedBinding() {
    if (_chainedBinding == null) {
      _chainedBinding = new Oc4jBinding();
    }
    return _chainedBinding;
  }

  /**
   * Resolves one interface method to an XMLBindingInfo by testing parentIntf against each known
   * interface in a fixed order, then methodName against that interface's mapped names. There are
   * three outcomes: a matched name returns an element or attribute descriptor; a known interface
   * with an unmatched name falls through to utilMethod; an interface outside the chain returns
   * null. Only the interface and method name drive the choice here.
   */
  protected XMLBindingInfo getBindingInfo(Class parentIntf,
                                          String methodName,
                                          Object[] args) {
    // The root interface is always resolved first, because the outer if tests it before any child
    // interface is loaded.
    Class clazz = applicationServerClass;
    if (clazz == null) {
      clazz = applicationServerClass = loadClass("oracle.jdeveloper.xml.oc4j.server.ApplicationServer");
    }
    // Class identity comparison: a Class loaded by a different class loader under the same name
    // would not match and would go down the else chain.
    if (parentIntf == clazz) {
      // Names are compared with ==, so a branch matches only when methodName is the very String
      // instance of the literal, as with another literal or an interned string. An equal but
      // distinct String skips every branch and reaches utilMethod.
      if (methodName == "getInitLibraries") {
        clazz = initLibraryClass;
        if (clazz == null) {
          // The element type is loaded here rather than up front so the list descriptor gets the
          // Class it needs; the same cache is later reused when InitLibrary is tested as a parent
          // interface.
          clazz = initLibraryClass = loadClass("oracle.jdeveloper.xml.oc4j.server.InitLibrary");
        }
        // List getters pair the XML element name with its element interface: getInitLibraries
        // yields listElems("init-library", InitLibrary), and getLibraries further down yields
        // listElems("library", Library).
        return listElems("init-library", clazz);
      }
      if (methodName == "createInitLibrary") {
        // Create methods need only the element name, since no Class is passed for single elements
        // or for list items.
        return createElem("init-library");
      }
      if (methodName == "getLibraries") {
        clazz = libraryClass;
        if (clazz == null) {
          clazz = libraryClass = loadClass("oracle.jdeveloper.xml.oc4j.server.Library");
        }
        return listElems("library", clazz);
      }
      if (methodName == "createLibrary") {
        return createElem("library");
      }
      if (methodName == "getRmiConfig") {
        // Single child elements follow a get/set/create triple per element name; each triple names
        // the same element, for example rmi-config for getRmiConfig, setRmiConfig and
        // createRmiConfig.
        return getterElem("rmi-config");
      }
      if (methodName == "setRmiConfig") {
        return setterElem("rmi-config");
      }
      if (methodName == "createRmiConfig") {
        return createElem("rmi-config");
      }
      if (methodName == "getSepConfig") {
        return getterElem("sep-config");
      }
      if (methodName == "setSepConfig") {
        return setterElem("sep-config");
      }
      if (methodName == "createSepConfig") {
        return createElem("sep-config");
      }
      if (methodName == "getJmsConfig") {
        return getterElem("jms-config");
      }
      if (methodName == "setJmsConfig") {
        return setterElem("jms-config");
      }
      if (methodName == "createJmsConfig") {
        return createElem("jms-config");
      }
      if (methodName == "getJavacacheConfig") {
        return getterElem("javacache-config");
      }
      if (methodName == "setJavacacheConfig") {
        return setterElem("javacache-config");
      }
      if (methodName == "createJavacacheConfig") {
        return createElem("javacache-config");
      }
      if (methodName == "getPrincipals") {
        return getterElem("principals");
      }
      if (methodName == "setPrincipals") {
        return setterElem("principals");
      }
      if (methodName == "createPrincipals") {
        return createElem("principals");
      }
      if (methodName == "getLog") {
        return getterElem("log");
      }
      if (methodName == "setLog") {
        return setterElem("log");
      }
      if (methodName == "createLog") {
        return createElem("log");
      }
      if (methodName == "getJavaCompiler") {
        return getterElem("java-compiler");
      }
      if (methodName == "setJavaCompiler") {
        return setterElem("java-compiler");
      }
      if (methodName == "createJavaCompiler") {
        return createElem("java-compiler");
      }
      // java-compiler is the one element that also maps a getOrCreate method, using
      // getOrCreateElem with the same element name as its getter.
      if (methodName == "getOrCreateJavaCompiler") {
        return getOrCreateElem("java-compiler");
      }
      if (methodName == "getTransactionConfig") {
        return getterElem("transaction-config");
      }
      if (methodName == "setTransactionConfig") {
        return setterElem("transaction-config");
      }
      if (methodName == "createTransactionConfig") {
        return createElem("transaction-config");
      }
      if (methodName == "getGlobalApplication") {
        return getterElem("global-application");
      }
      if (methodName == "setGlobalApplication") {
        return setterElem("global-application");
      }
      if (methodName == "createGlobalApplication") {
        return createElem("global-application");
      }
      // Application is loaded here for the list descriptor; if it was not yet cached, this call
      // fills the same static that the else chain checks when Application is the parent interface.
      if (methodName == "getApplications") {
        clazz = applicationClass;
        if (clazz == null) {
          clazz = applicationClass = loadClass("oracle.jdeveloper.xml.oc4j.server.Application");
        }
        return listElems("application", clazz);
      }
      if (methodName == "createApplication") {
        return createElem("application");
      }
      if (methodName == "getGlobalWebAppConfig") {
        return getterElem("global-web-app-config");
      }
      if (methodName == "setGlobalWebAppConfig") {
        return setterElem("global-web-app-config");
      }
      if (methodName == "createGlobalWebAppConfig") {
        return createElem("global-web-app-config");
      }
      if (methodName == "getMaxHttpConnections") {
        return getterElem("max-http-connections");
      }
      if (methodName == "setMaxHttpConnections") {
        return setterElem("max-http-connections");
      }
      if (methodName == "createMaxHttpConnections") {
        return createElem("max-http-connections");
      }
      // web-site list entries are typed by the WebSite interface, loaded on the first getWebSites
      // lookup.
      if (methodName == "getWebSites") {
        clazz = webSiteClass;
        if (clazz == null) {
          clazz = webSiteClass = loadClass("oracle.jdeveloper.xml.oc4j.server.WebSite");
        }
        return listElems("web-site", clazz);
      }
      if (methodName == "createWebSite") {
        return createElem("web-site");
      }
      if (methodName == "getGlobalThreadPool") {
        return getterElem("global-thread-pool");
      }
      if (methodName == "setGlobalThreadPool") {
        return setterElem("global-thread-pool");
      }
      if (methodName == "createGlobalThreadPool") {
        return createElem("global-thread-pool");
      }
      if (methodName == "getCluster") {
        return getterElem("cluster");
      }
      if (methodName == "setCluster") {
        return setterElem("cluster");
      }
      if (methodName == "createCluster") {
        return createElem("cluster");
      }
      // From here the root's remaining methods map to attributes on its own element rather than
      // child elements, using getterAttr and setterAttr with the attribute name.
      if (methodName == "getApplicationAutoDeployDirectory") {
        return getterAttr("application-auto-deploy-directory");
      }
      if (methodName == "setApplicationAutoDeployDirectory") {
        return setterAttr("application-auto-deploy-directory");
      }
      if (methodName == "getAutoStartApplications") {
        return getterAttr("auto-start-applications");
      }
      if (methodName == "setAutoStartApplications") {
        return setterAttr("auto-start-applications");
      }
      if (methodName == "getAutoUnpackApplications") {
        return getterAttr("auto-unpack-applications");
      }
      if (methodName == "setAutoUnpackApplications") {
        return setterAttr("auto-unpack-applications");
      }
      if (methodName == "getApplicationDirectory") {
        return getterAttr("application-directory");
      }
      if (methodName == "setApplicationDirectory") {
        return setterAttr("application-directory");
      }
      if (methodName == "getDeploymentDirectory") {
        return getterAttr("deployment-directory");
      }
      if (methodName == "setDeploymentDirectory") {
        return setterAttr("deployment-directory");
      }
      if (methodName == "getConnectorDirectory") {
        return getterAttr("connector-directory");
      }
      if (methodName == "setConnectorDirectory") {
        return setterAttr("connector-directory");
      }
      if (methodName == "getRecoveryProcedure") {
        return getterAttr("recovery-procedure");
      }
      if (methodName == "setRecoveryProcedure") {
        return setterAttr("recovery-procedure");
      }
      // The attribute name is passed exactly as written, including its mixed case, so it must
      // match the XML document byte for byte.
      if (methodName == "getLocalhostIsAdmin") {
        return getterAttr("localhostIsAdmin");
      }
      if (methodName == "setLocalhostIsAdmin") {
        return setterAttr("localhostIsAdmin");
      }
      if (methodName == "getTaskmanagerGranularity") {
        return getterAttr("taskmanager-granularity");
      }
      if (methodName == "setTaskmanagerGranularity") {
        return setterAttr("taskmanager-granularity");
      }
      if (methodName == "getTaskmanagerInterval") {
        return getterAttr("taskmanager-interval");
      }
      if (methodName == "setTaskmanagerInterval") {
        return setterAttr("taskmanager-interval");
      }
      if (methodName == "getTransactionLog") {
        return getterAttr("transaction-log");
      }
      if (methodName == "setTransactionLog") {
        return setterAttr("transaction-log");
      }
    }
    else {
      // Every miss on the root descends one level and loads the next interface only if earlier
      // tests failed. A lookup on Cluster therefore first loads all twelve other child interfaces
      // in this order.
      clazz = initLibraryClass;
      if (clazz == null) {
        clazz = initLibraryClass = loadClass("oracle.jdeveloper.xml.oc4j.server.InitLibrary");
      }
      if (parentIntf == clazz) {
        // getPath and setPath map to a path attribute here, and the same names repeat for Library,
        // RmiConfig, SepConfig, JmsConfig, JavacacheConfig, Principals, GlobalApplication,
        // Application, GlobalWebAppConfig and WebSite. parentIntf is what keeps those cases apart.
        if (methodName == "getPath") {
          return getterAttr("path");
        }
        if (methodName == "setPath") {
          return setterAttr("path");
        }
      }
      else {
        clazz = libraryClass;
        if (clazz == null) {
          clazz = libraryClass = loadClass("oracle.jdeveloper.xml.oc4j.server.Library");
        }
        if (parentIntf == clazz) {
          if (methodName == "getPath") {
            return getterAttr("path");
          }
          if (methodName == "setPath") {
            return setterAttr("path");
          }
        }
        else {
          clazz = rmiConfigClass;
          if (clazz == null) {
            clazz = rmiConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.server.RmiConfig");
          }
          if (parentIntf == clazz) {
            if (methodName == "getPath") {
              return getterAttr("path");
            }
            if (methodName == "setPath") {
              return setterAttr("path");
            }
          }
          else {
            clazz = sepConfigClass;
            if (clazz == null) {
              clazz = sepConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.server.SepConfig");
            }
            if (parentIntf == clazz) {
              if (methodName == "getPath") {
                return getterAttr("path");
              }
              if (methodName == "setPath") {
                return setterAttr("path");
              }
            }
            else {
              clazz = jmsConfigClass;
              if (clazz == null) {
                clazz = jmsConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.server.JmsConfig");
              }
              if (parentIntf == clazz) {
                if (methodName == "getPath") {
                  return getterAttr("path");
                }
                if (methodName == "setPath") {
                  return setterAttr("path");
                }
              }
              else {
                clazz = javacacheConfigClass;
                if (clazz == null) {
                  clazz = javacacheConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.server.JavacacheConfig");
                }
                if (parentIntf == clazz) {
                  if (methodName == "getPath") {
                    return getterAttr("path");
                  }
                  if (methodName == "setPath") {
                    return setterAttr("path");
                  }
                }
                else {
                  clazz = principalsClass;
                  if (clazz == null) {
                    clazz = principalsClass = loadClass("oracle.jdeveloper.xml.oc4j.server.Principals");
                  }
                  if (parentIntf == clazz) {
                    if (methodName == "getPath") {
                      return getterAttr("path");
                    }
                    if (methodName == "setPath") {
                      return setterAttr("path");
                    }
                  }
                  else {
                    clazz = javaCompilerClass;
                    if (clazz == null) {
                      clazz = javaCompilerClass = loadClass("oracle.jdeveloper.xml.oc4j.server.JavaCompiler");
                    }
                    if (parentIntf == clazz) {
                      // JavaCompiler maps six attribute pairs (name, in-process, encoding, bindir,
                      // extdirs, options) and no child elements.
                      if (methodName == "getName") {
                        return getterAttr("name");
                      }
                      if (methodName == "setName") {
                        return setterAttr("name");
                      }
                      if (methodName == "getInProcess") {
                        return getterAttr("in-process");
                      }
                      if (methodName == "setInProcess") {
                        return setterAttr("in-process");
                      }
                      if (methodName == "getEncoding") {
                        return getterAttr("encoding");
                      }
                      if (methodName == "setEncoding") {
                        return setterAttr("encoding");
                      }
                      if (methodName == "getBindir") {
                        return getterAttr("bindir");
                      }
                      if (methodName == "setBindir") {
                        return setterAttr("bindir");
                      }
                      if (methodName == "getExtdirs") {
                        return getterAttr("extdirs");
                      }
                      if (methodName == "setExtdirs") {
                        return setterAttr("extdirs");
                      }
                      if (methodName == "getOptions") {
                        return getterAttr("options");
                      }
                      if (methodName == "setOptions") {
                        return setterAttr("options");
                      }
                    }
                    else {
                      clazz = transactionConfigClass;
                      if (clazz == null) {
                        clazz = transactionConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.server.TransactionConfig");
                      }
                      if (parentIntf == clazz) {
                        // TransactionConfig maps only a timeout attribute; any other method on it
                        // goes to utilMethod.
                        if (methodName == "getTimeout") {
                          return getterAttr("timeout");
                        }
                        if (methodName == "setTimeout") {
                          return setterAttr("timeout");
                        }
                      }
                      else {
                        clazz = globalApplicationClass;
                        if (clazz == null) {
                          clazz = globalApplicationClass = loadClass("oracle.jdeveloper.xml.oc4j.server.GlobalApplication");
                        }
                        if (parentIntf == clazz) {
                          // GlobalApplication exposes both name and path attributes.
                          if (methodName == "getName") {
                            return getterAttr("name");
                          }
                          if (methodName == "setName") {
                            return setterAttr("name");
                          }
                          if (methodName == "getPath") {
                            return getterAttr("path");
                          }
                          if (methodName == "setPath") {
                            return setterAttr("path");
                          }
                        }
                        else {
                          clazz = applicationClass;
                          if (clazz == null) {
                            clazz = applicationClass = loadClass("oracle.jdeveloper.xml.oc4j.server.Application");
                          }
                          if (parentIntf == clazz) {
                            // Application has its own deployment-directory attribute, separate
                            // from the root's attribute of the same name; the interface test
                            // decides which element's attribute is bound.
                            if (methodName == "getAutoStart") {
                              return getterAttr("auto-start");
                            }
                            if (methodName == "setAutoStart") {
                              return setterAttr("auto-start");
                            }
                            if (methodName == "getDeploymentDirectory") {
                              return getterAttr("deployment-directory");
                            }
                            if (methodName == "setDeploymentDirectory") {
                              return setterAttr("deployment-directory");
                            }
                            if (methodName == "getName") {
                              return getterAttr("name");
                            }
                            if (methodName == "setName") {
                              return setterAttr("name");
                            }
                            if (methodName == "getParent") {
                              return getterAttr("parent");
                            }
                            if (methodName == "setParent") {
                              return setterAttr("parent");
                            }
                            if (methodName == "getPath") {
                              return getterAttr("path");
                            }
                            if (methodName == "setPath") {
                              return setterAttr("path");
                            }
                          }
                          else {
                            clazz = globalWebAppConfigClass;
                            if (clazz == null) {
                              clazz = globalWebAppConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.server.GlobalWebAppConfig");
                            }
                            if (parentIntf == clazz) {
                              if (methodName == "getPath") {
                                return getterAttr("path");
                              }
                              if (methodName == "setPath") {
                                return setterAttr("path");
                              }
                            }
                            else {
                              clazz = maxHttpConnectionsClass;
                              if (clazz == null) {
                                clazz = maxHttpConnectionsClass = loadClass("oracle.jdeveloper.xml.oc4j.server.MaxHttpConnections");
                              }
                              if (parentIntf == clazz) {
                                // MaxHttpConnections carries its numeric settings, including one
                                // named value, as attributes of its element.
                                if (methodName == "getMaxConnectionsQueueTimeout") {
                                  return getterAttr("max-connections-queue-timeout");
                                }
                                if (methodName == "setMaxConnectionsQueueTimeout") {
                                  return setterAttr("max-connections-queue-timeout");
                                }
                                if (methodName == "getSocketBacklog") {
                                  return getterAttr("socket-backlog");
                                }
                                if (methodName == "setSocketBacklog") {
                                  return setterAttr("socket-backlog");
                                }
                                if (methodName == "getValue") {
                                  return getterAttr("value");
                                }
                                if (methodName == "setValue") {
                                  return setterAttr("value");
                                }
                              }
                              else {
                                clazz = webSiteClass;
                                if (clazz == null) {
                                  clazz = webSiteClass = loadClass("oracle.jdeveloper.xml.oc4j.server.WebSite");
                                }
                                if (parentIntf == clazz) {
                                  if (methodName == "getPath") {
                                    return getterAttr("path");
                                  }
                                  if (methodName == "setPath") {
                                    return setterAttr("path");
                                  }
                                  // WebSite maps path and default attributes; getDefault reads the
                                  // attribute literally named default.
                                  if (methodName == "getDefault") {
                                    return getterAttr("default");
                                  }
                                  if (methodName == "setDefault") {
                                    return setterAttr("default");
                                  }
                                }
                                else {
                                  clazz = globalThreadPoolClass;
                                  if (clazz == null) {
                                    clazz = globalThreadPoolClass = loadClass("oracle.jdeveloper.xml.oc4j.server.GlobalThreadPool");
                                  }
                                  // GlobalThreadPool binds ten attribute pairs. The cx- prefixed
                                  // names are kept distinct from their plain counterparts, so
                                  // getMin reads min while getCxMin reads cx-min.
                                  if (parentIntf == clazz) {
                                    if (methodName == "getMin") {
                                      return getterAttr("min");
                                    }
                                    if (methodName == "setMin") {
                                      return setterAttr("min");
                                    }
                                    if (methodName == "getMax") {
                                      return getterAttr("max");
                                    }
                                    if (methodName == "setMax") {
                                      return setterAttr("max");
                                    }
                                    if (methodName == "getQueue") {
                                      return getterAttr("queue");
                                    }
                                    if (methodName == "setQueue") {
                                      return setterAttr("queue");
                                    }
                                    if (methodName == "getKeepAlive") {
                                      // keepAlive and cx-keepAlive keep their mixed case, unlike
                                      // the hyphenated lower-case names around them.
                                      return getterAttr("keepAlive");
                                    }
                                    if (methodName == "setKeepAlive") {
                                      return setterAttr("keepAlive");
                                    }
                                    if (methodName == "getCxMin") {
                                      return getterAttr("cx-min");
                                    }
                                    if (methodName == "setCxMin") {
                                      return setterAttr("cx-min");
                                    }
                                    if (methodName == "getCxMax") {
                                      return getterAttr("cx-max");
                                    }
                                    if (methodName == "setCxMax") {
                                      return setterAttr("cx-max");
                                    }
                                    if (methodName == "getCxQueue") {
                                      return getterAttr("cx-queue");
                                    }
                                    if (methodName == "setCxQueue") {
                                      return setterAttr("cx-queue");
                                    }
                                    if (methodName == "getCxKeepAlive") {
                                      return getterAttr("cx-keepAlive");
                                    }
                                    if (methodName == "setCxKeepAlive") {
                                      return setterAttr("cx-keepAlive");
                                    }
                                    if (methodName == "getDebug") {
                                      return getterAttr("debug");
                                    }
                                    if (methodName == "setDebug") {
                                      return setterAttr("debug");
                                    }
                                  }
                                  else {
                                    clazz = clusterClass;
                                    if (clazz == null) {
                                      clazz = clusterClass = loadClass("oracle.jdeveloper.xml.oc4j.server.Cluster");
                                    }
                                    // Cluster is the last interface in the chain and maps only an
                                    // id attribute.
                                    if (parentIntf == clazz) {
                                      if (methodName == "getId") {
                                        return getterAttr("id");
                                      }
                                      if (methodName == "setId") {
                                        return setterAttr("id");
                                      }
                                    }
                                    else {
                                      // Reached only when parentIntf matched none of the known
                                      // interfaces. This is the single path that returns null;
                                      // every known interface with an unmatched method name exits
                                      // through utilMethod below.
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
    // Fallback for a known interface whose method name matched no branch: the descriptor comes
    // from the utility class, which getUtilClass loads once and caches.
    return utilMethod(getUtilClass());
  }

  /**
   * Returns a code for a child element name under the root interface, with 0 for any other
   * interface or any unlisted name; namespace plays no part in the result. Names are compared with
   * ==, so an equal but non-identical String also yields 0.
   */
  protected int elem2intImpl(Class intf, String namespace, String name) {
    Class clazz = applicationServerClass;

    if (clazz == null) {
      // Loaded here as well because elem2intImpl may run before getRootInterface or getBindingInfo
      // has filled the cache.
      clazz = applicationServerClass = loadClass("oracle.jdeveloper.xml.oc4j.server.ApplicationServer");
    }

    // Codes are assigned only for the root interface; child interfaces such as WebSite always get
    // 0 here.
    if (intf == clazz) {
      // Codes run 1 to 21 in the order the names are tested, with no gaps; for example "web-site"
      // yields 18 and "cluster" yields 21.
      if (name == "library") {
        return 1;
      }
      if (name == "init-library") {
        return 2;
      }
      // shared-library, transaction-manager-config, j2ee-logging-config and compiler receive codes
      // here although getBindingInfo maps no methods to them.
      if (name == "shared-library") {
        return 3;
      }
      if (name == "rmi-config") {
        return 4;
      }
      if (name == "sep-config") {
        return 5;
      }
      if (name == "jms-config") {
        return 6;
      }
      if (name == "transaction-manager-config") {
        return 7;
      }
      if (name == "javacache-config") {
        return 8;
      }
      if (name == "j2ee-logging-config") {
        return 9;
      }
      if (name == "principals") {
        return 10;
      }
      if (name == "log") {
        return 11;
      }
      if (name == "java-compiler") {
        return 12;
      }
      if (name == "transaction-config") {
        return 13;
      }
      if (name == "global-application") {
        return 14;
      }
      if (name == "application") {
        return 15;
      }
      if (name == "global-web-app-config") {
        return 16;
      }
      if (name == "max-http-connections") {
        return 17;
      }
      if (name == "web-site") {
        return 18;
      }
      if (name == "global-thread-pool") {
        return 19;
      }
      if (name == "compiler") {
        return 20;
      }
      if (name == "cluster") {
        return 21;
      }
    }
    // Zero is the shared result for every unmatched case, so callers cannot tell an unknown name
    // apart from an unknown interface.
    return 0;
  }

  /**
   * Shared by every lazy cache in the class; package-private and static, so other classes in the
   * package can call it too.
   */
  static Class loadClass(String name) {
    try {
      // Class.forName uses the caller's class loader and initializes the class, so an error thrown
      // by a static initializer propagates unchanged.
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      // Converts the checked ClassNotFoundException into an unchecked Error that keeps only the
      // message, letting the lazy getters keep their plain signatures; the cache field stays null,
      // so the next call tries again.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
