/*
 * Maps calls on a family of data-source configuration interfaces onto XML attributes and child
 * elements, as a subclass of the javatools XMLBinding class. getRootInterface names DataSources as
 * the root type. getBindingInfo turns a parent interface and a method name into one binding info.
 * elem2intImpl turns a child element's local name under a parent into a small integer. Interface
 * classes are found by name through loadClass and kept in static fields that every instance
 * shares. A flag fixed per instance decides whether element bindings carry the URI10_1 namespace;
 * attribute bindings are built the same way in both modes.
 */
package oracle.jdeveloper.xml.oc4j.ds;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

/**
 * Two configurations exist. The public no-argument constructor and forOC4J_10_1 both turn the
 * namespaced element form on, and forOC4J turns it off. The choice cannot change afterwards
 * because the flag is final.
 */
final class DataSourcesBinding extends XMLBinding {
    /**
     * True when element bindings go through the ...NS helper variants with URI10_1. Every
     * underscore-prefixed helper at the bottom of the class reads it. Attribute bindings never
     * consult it.
     */
    private final boolean _is10_1;
    /**
     * Namespace URI given to every namespaced element helper in 10.1 mode. It is package-private,
     * so other classes in this package can refer to the same value.
     */
    static final String URI10_1 = "http://xmlns.oracle.com/oracleas/schema";
    /**
     * Passed as the prefix argument to the NS helpers that take one: _setterElem, _createElem,
     * _listElems and _getOrCreateElem. _getterElem and _listItem call NS variants with no prefix
     * argument.
     */
    private static final String PFX10_1 = "";
    // Interface classes, resolved lazily on first use.
    private static Class cachedConnectionFactory;
    private static Class cachedConnectionPool;
    private static Class cachedDataSources;
    private static Class cachedDataSource;
    private static Class cachedNativeDataSource;
    private static Class cachedPasswordCredential;
    private static Class cachedXaRecoveryConfig;
    /**
     * Only getBindingInfo uses this field; elem2intImpl has no BaseDataSource case.
     */
    private static Class cachedBaseDataSource;
    /**
     * Item type of the "property" entry in a ConnectionFactory's getProperties list. It is kept
     * apart from cachedProperty, which types "property" under DataSource and NativeDataSource.
     */
    private static Class cachedConnectionFactoryProperty;
    private static Class cachedProxyInterface;
    private static Class cachedProperty;
    private static Class cachedManagedDataSource;

    /**
     * Uses the 10.1 mode, so new DataSourcesBinding() behaves the same as forOC4J_10_1().
     */
    public DataSourcesBinding() {
        this(true);
    }

    /**
     * Only the public constructor and the two factory methods reach this constructor, and the mode
     * is set once here.
     */
    private DataSourcesBinding(boolean is10_1) {
        _is10_1 = is10_1;
    }

    /**
     * Non-namespaced mode: each element helper falls back to its plain variant, such as getterElem
     * or createElem, with no URI or prefix.
     */
    static DataSourcesBinding forOC4J() {
        return new DataSourcesBinding(false);
    }

    /**
     * Same result as the public no-argument constructor.
     */
    static DataSourcesBinding forOC4J_10_1() {
        return new DataSourcesBinding(true);
    }

    /**
     * Returns the DataSources interface as the root, loading it on the first call. If the class
     * cannot be found, loadClass raises NoClassDefFoundError here.
     */
    protected Class getRootInterface() {
        Class dataSourcesClass = cachedDataSources;
        if (dataSourcesClass == null) {
            dataSourcesClass = loadClass("oracle.jdeveloper.xml.oc4j.ds.DataSources");
            cachedDataSources = dataSourcesClass;
        }
        return dataSourcesClass;
    }

    /**
     * Resolves one interface method to a binding by walking a fixed chain of interface tests. Each
     * interface is loaded only when the chain reaches it. The first parent that matches decides
     * the branch, and inside it the first matching method name returns. The result is null when
     * the parent is not in the chain, or when it is but the name is not listed; for example,
     * parentIntf = Property with methodName "getDescription" gives null. Each getter/setter pair
     * maps to one attribute or element name.
     */
    protected XMLBindingInfo getBindingInfo(Class parentIntf,
                                            String methodName,
                                            Object[] args) {
        // BaseDataSource is tested on its own, ahead of the main chain. If it matches but the
        // method is neither getName nor setName, control continues into the chain below. Every
        // test there fails, every interface in the chain is loaded on the way, and the method
        // returns null.
        Class baseDataSourceClass = cachedBaseDataSource;
        if (baseDataSourceClass == null) {
            baseDataSourceClass =
                    loadClass("oracle.jdeveloper.xml.oc4j.ds.BaseDataSource");
            cachedBaseDataSource = baseDataSourceClass;
        }
        if (parentIntf == baseDataSourceClass) {
            // Method names are compared with ==, which is by reference. A match needs the same
            // String instance as the literal. Literals are interned, so a name that is a literal
            // or comes from String.intern() matches. An equal name built at runtime without
            // interning does not match and falls through.
            if (methodName == "getName")
                return getterAttr("name");
            if (methodName == "setName")
                return setterAttr("name");

        }
        Class connectionFactoryClass = cachedConnectionFactory;
        if (connectionFactoryClass == null) {
            connectionFactoryClass =
                    loadClass("oracle.jdeveloper.xml.oc4j.ds.ConnectionFactory");
            cachedConnectionFactory = connectionFactoryClass;
        }
        if (parentIntf == connectionFactoryClass) {
            // Builds one list binding that covers three kinds of child under a ConnectionFactory.
            // Each _listItem pairs an element name with its interface and an id. The ids 1, 2 and
            // 4 are distinct powers of two, so no two of them share a bit.
            if (methodName == "getProperties") {
                XMLBindingInfo[] infos = new XMLBindingInfo[3];
                Class connectionFactoryPropertyClass =
                    cachedConnectionFactoryProperty;
                if (connectionFactoryPropertyClass == null) {
                    connectionFactoryPropertyClass =
                            loadClass("oracle.jdeveloper.xml.oc4j.ds.ConnectionFactoryProperty");
                    cachedConnectionFactoryProperty =
                            connectionFactoryPropertyClass;
                }
                // Under a ConnectionFactory, "property" is typed as ConnectionFactoryProperty.
                // Under DataSource and NativeDataSource the same element name is typed as
                // Property.
                infos[0] =
                        _listItem("property", connectionFactoryPropertyClass,
                                  1);
                Class proxyInterfaceClass = cachedProxyInterface;
                if (proxyInterfaceClass == null) {
                    proxyInterfaceClass =
                            loadClass("oracle.jdeveloper.xml.oc4j.ds.ProxyInterface");
                    cachedProxyInterface = proxyInterfaceClass;
                }
                infos[1] = _listItem("proxy-interface", proxyInterfaceClass, 2);
                Class xaRecoveryConfigClass = cachedXaRecoveryConfig;
                if (xaRecoveryConfigClass == null) {
                    xaRecoveryConfigClass =
                            loadClass("oracle.jdeveloper.xml.oc4j.ds.XaRecoveryConfig");
                    cachedXaRecoveryConfig = xaRecoveryConfigClass;
                }
                infos[2] = _listItem("xa-recovery-config", xaRecoveryConfigClass,
                                     4);
                // The combined list goes through listElems directly, with no namespace branch at
                // this level. The namespace choice has already been made inside each _listItem
                // call above.
                return listElems(infos);
            }
            // Each create method uses the same element name as its entry in the getProperties
            // list.
            if (methodName == "createConnectionFactoryProperty")
                return _createElem("property");
            if (methodName == "createProxyInterface")
                return _createElem("proxy-interface");
            if (methodName == "createXaRecoveryConfig")
                return _createElem("xa-recovery-config");
            // The remaining ConnectionFactory members are attributes, for example getFactoryClass
            // and setFactoryClass with "factory-class". Their bindings are the same whatever
            // _is10_1 holds.
            if (methodName == "getFactoryClass")
                return getterAttr("factory-class");
            if (methodName == "setFactoryClass")
                return setterAttr("factory-class");
            if (methodName == "getUser")
                return getterAttr("user");
            if (methodName == "setUser")
                return setterAttr("user");
            if (methodName == "getPassword")
                return getterAttr("password");
            if (methodName == "setPassword")
                return setterAttr("password");
            if (methodName == "getLoginTimeout")
                return getterAttr("login-timeout");
            if (methodName == "setLoginTimeout")
                return setterAttr("login-timeout");
            if (methodName == "getUrl")
                return getterAttr("url");
            if (methodName == "setUrl")
                return setterAttr("url");
        } else {
            // Loaded only after ConnectionFactory has failed to match. Every else level below
            // repeats this pattern. A lookup for a late interface such as XaRecoveryConfig
            // therefore first loads every earlier interface in the chain.
            Class connectionPoolClass = cachedConnectionPool;
            if (connectionPoolClass == null) {
                connectionPoolClass =
                        loadClass("oracle.jdeveloper.xml.oc4j.ds.ConnectionPool");
                cachedConnectionPool = connectionPoolClass;
            }
            if (parentIntf == connectionPoolClass) {
                // connection-factory is a child element, so it goes through the mode-aware
                // helpers. That includes _getOrCreateElem, which is used in this branch and
                // nowhere else.
                if (methodName == "getConnectionFactory")
                    return _getterElem("connection-factory");
                if (methodName == "setConnectionFactory")
                    return _setterElem("connection-factory");
                if (methodName == "createConnectionFactory")
                    return _createElem("connection-factory");
                if (methodName == "getOrCreateConnectionFactory")
                    return _getOrCreateElem("connection-factory");
                // The pool settings are attributes. login-timeout and connection-retry-interval
                // also appear under other parents, and each branch binds them separately with the
                // same attribute name.
                if (methodName == "getAbandonedConnectionTimeout")
                    return getterAttr("abandoned-connection-timeout");
                if (methodName == "setAbandonedConnectionTimeout")
                    return setterAttr("abandoned-connection-timeout");
                if (methodName == "getConnectionRetryInterval")
                    return getterAttr("connection-retry-interval");
                if (methodName == "setConnectionRetryInterval")
                    return setterAttr("connection-retry-interval");
                if (methodName == "getDisableServerConnectionPooling")
                    return getterAttr("disable-server-connection-pooling");
                if (methodName == "setDisableServerConnectionPooling")
                    return setterAttr("disable-server-connection-pooling");
                if (methodName == "getInactivityTimeout")
                    return getterAttr("inactivity-timeout");
                if (methodName == "setInactivityTimeout")
                    return setterAttr("inactivity-timeout");
                if (methodName == "getInitialLimit")
                    return getterAttr("initial-limit");
                if (methodName == "setInitialLimit")
                    return setterAttr("initial-limit");
                if (methodName == "getLoginTimeout")
                    return getterAttr("login-timeout");
                if (methodName == "setLoginTimeout")
                    return setterAttr("login-timeout");
                if (methodName == "getMaxConnectAttempts")
                    return getterAttr("max-connect-attempts");
                if (methodName == "setMaxConnectAttempts")
                    return setterAttr("max-connect-attempts");
                if (methodName == "getMaxConnections")
                    return getterAttr("max-connections");
                if (methodName == "setMaxConnections")
                    return setterAttr("max-connections");
                if (methodName == "getMinConnections")
                    return getterAttr("min-connections");
                if (methodName == "setMinConnections")
                    return setterAttr("min-connections");
                if (methodName == "getNumCachedStatements")
                    return getterAttr("num-cached-statements");
                if (methodName == "setNumCachedStatements")
                    return setterAttr("num-cached-statements");
                if (methodName == "getPropertyCheckInterval")
                    return getterAttr("property-check-interval");
                if (methodName == "setPropertyCheckInterval")
                    return setterAttr("property-check-interval");
                if (methodName == "getTimeToLiveTimeout")
                    return getterAttr("time-to-live-timeout");
                if (methodName == "setTimeToLiveTimeout")
                    return setterAttr("time-to-live-timeout");
                if (methodName == "getUsedConnectionWaitTimeout")
                    return getterAttr("used-connection-wait-timeout");
                if (methodName == "setUsedConnectionWaitTimeout")
                    return setterAttr("used-connection-wait-timeout");
                if (methodName == "getValidateConnection")
                    return getterAttr("validate-connection");
                if (methodName == "setValidateConnection")
                    return setterAttr("validate-connection");
                if (methodName == "getValidateConnectionStatement")
                    return getterAttr("validate-connection-statement");
                if (methodName == "setValidateConnectionStatement")
                    return setterAttr("validate-connection-statement");
            } else {
                // Reached only for parents that are neither ConnectionFactory nor ConnectionPool.
                // Loading DataSource here fills cachedDataSource before the DataSources test
                // further down.
                Class dataSourceClass = cachedDataSource;
                if (dataSourceClass == null) {
                    dataSourceClass =
                            loadClass("oracle.jdeveloper.xml.oc4j.ds.DataSource");
                    cachedDataSource = dataSourceClass;
                }
                if (parentIntf == dataSourceClass) {
                    // description is a child element, so it follows the namespace mode. Every
                    // other DataSource member except the property list is an attribute.
                    if (methodName == "getDescription")
                        return _getterElem("description");
                    if (methodName == "setDescription")
                        return _setterElem("description");
                    // A DataSource's properties form a single-type list of "property" elements
                    // typed as Property. Under ConnectionFactory the property list mixes three
                    // element kinds instead.
                    if (methodName == "getProperties") {
                        Class propertyClass = cachedProperty;
                        if (propertyClass == null) {
                            propertyClass =
                                    loadClass("oracle.jdeveloper.xml.oc4j.ds.Property");
                            cachedProperty = propertyClass;
                        }
                        return _listElems("property", propertyClass);
                    }
                    if (methodName == "createProperty")
                        return _createElem("property");
                    if (methodName == "getClassName")
                        return getterAttr("class");
                    if (methodName == "setClassName")
                        return setterAttr("class");
                    if (methodName == "getConnectionDriver")
                        return getterAttr("connection-driver");
                    if (methodName == "setConnectionDriver")
                        return setterAttr("connection-driver");
                    if (methodName == "getConnectionRetryInterval")
                        return getterAttr("connection-retry-interval");
                    if (methodName == "setConnectionRetryInterval")
                        return setterAttr("connection-retry-interval");
                    if (methodName == "getEjbLocation")
                        return getterAttr("ejb-location");
                    if (methodName == "setEjbLocation")
                        return setterAttr("ejb-location");
                    if (methodName == "getInactivityTimeout")
                        return getterAttr("inactivity-timeout");
                    if (methodName == "setInactivityTimeout")
                        return setterAttr("inactivity-timeout");
                    if (methodName == "getLocation")
                        return getterAttr("location");
                    if (methodName == "setLocation")
                        return setterAttr("location");
                    if (methodName == "getMaxConnectAttempts")
                        return getterAttr("max-connect-attempts");
                    if (methodName == "setMaxConnectAttempts")
                        return setterAttr("max-connect-attempts");
                    if (methodName == "getMaxConnections")
                        return getterAttr("max-connections");
                    if (methodName == "setMaxConnections")
                        return setterAttr("max-connections");
                    if (methodName == "getMinConnections")
                        return getterAttr("min-connections");
                    if (methodName == "setMinConnections")
                        return setterAttr("min-connections");
                    if (methodName == "getPassword")
                        return getterAttr("password");
                    if (methodName == "setPassword")
                        return setterAttr("password");
                    if (methodName == "getPooledLocation")
                        return getterAttr("pooled-location");
                    if (methodName == "setPooledLocation")
                        return setterAttr("pooled-location");
                    if (methodName == "getSchema")
                        return getterAttr("schema");
                    if (methodName == "setSchema")
                        return setterAttr("schema");
                    if (methodName == "getSourceLocation")
                        return getterAttr("source-location");
                    if (methodName == "setSourceLocation")
                        return setterAttr("source-location");
                    if (methodName == "getUrl")
                        return getterAttr("url");
                    if (methodName == "setUrl")
                        return setterAttr("url");
                    // Here "username" is an attribute. Under PasswordCredential the same name is
                    // bound as a child element.
                    if (methodName == "getUsername")
                        return getterAttr("username");
                    if (methodName == "setUsername")
                        return setterAttr("username");
                    if (methodName == "getWaitTimeout")
                        return getterAttr("wait-timeout");
                    if (methodName == "setWaitTimeout")
                        return setterAttr("wait-timeout");
                    if (methodName == "getXaLocation")
                        return getterAttr("xa-location");
                    if (methodName == "setXaLocation")
                        return setterAttr("xa-location");
                    if (methodName == "getXaSourceLocation")
                        return getterAttr("xa-source-location");
                    if (methodName == "setXaSourceLocation")
                        return setterAttr("xa-source-location");
                } else {
                    // getRootInterface may already have cached DataSources; in that case no load
                    // happens here.
                    Class dataSourcesClass = cachedDataSources;
                    if (dataSourcesClass == null) {
                        dataSourcesClass =
                                loadClass("oracle.jdeveloper.xml.oc4j.ds.DataSources");
                        cachedDataSources = dataSourcesClass;
                    }
                    if (parentIntf == dataSourcesClass) {
                        // Four kinds of top-level entry share one list, with ids 1, 2, 4 and 8. On
                        // this path the DataSource and ConnectionPool tests above have already
                        // stored their classes, so the null checks for those two find cached
                        // values. NativeDataSource and ManagedDataSource may still be loaded here
                        // for the first time.
                        if (methodName == "getDataSources") {
                            XMLBindingInfo[] infos = new XMLBindingInfo[4];
                            Class dataSourceItemClass = cachedDataSource;
                            if (dataSourceItemClass == null) {
                                dataSourceItemClass =
                                        loadClass("oracle.jdeveloper.xml.oc4j.ds.DataSource");
                                cachedDataSource = dataSourceItemClass;
                            }
                            infos[0] = _listItem("data-source", dataSourceItemClass, 1);
                            Class nativeDataSourceClass = cachedNativeDataSource;
                            if (nativeDataSourceClass == null) {
                                nativeDataSourceClass =
                                        loadClass("oracle.jdeveloper.xml.oc4j.ds.NativeDataSource");
                                cachedNativeDataSource = nativeDataSourceClass;
                            }
                            infos[1] =
                                    _listItem("native-data-source", nativeDataSourceClass, 2);
                            Class managedDataSourceClass =
                                cachedManagedDataSource;
                            if (managedDataSourceClass == null) {
                                managedDataSourceClass =
                                        loadClass("oracle.jdeveloper.xml.oc4j.ds.ManagedDataSource");
                                cachedManagedDataSource =
                                        managedDataSourceClass;
                            }
                            infos[2] =
                                    _listItem("managed-data-source", managedDataSourceClass,
                                              4);
                            Class connectionPoolItemClass = cachedConnectionPool;
                            if (connectionPoolItemClass == null) {
                                connectionPoolItemClass =
                                        loadClass("oracle.jdeveloper.xml.oc4j.ds.ConnectionPool");
                                cachedConnectionPool = connectionPoolItemClass;
                            }
                            infos[3] =
                                    _listItem("connection-pool", connectionPoolItemClass,
                                              8);
                            return listElems(infos);
                        }
                        // The four create methods mirror the four list items and use the same
                        // element names.
                        if (methodName == "createDataSource")
                            return _createElem("data-source");
                        if (methodName == "createNativeDataSource")
                            return _createElem("native-data-source");
                        if (methodName == "createManagedDataSource")
                            return _createElem("managed-data-source");
                        if (methodName == "createConnectionPool")
                            return _createElem("connection-pool");
                    } else {
                        // Every ManagedDataSource member maps to an attribute, and elem2intImpl
                        // has no case for this interface.
                        Class managedDataSourceClass =
                            cachedManagedDataSource;
                        if (managedDataSourceClass == null) {
                            managedDataSourceClass =
                                    loadClass("oracle.jdeveloper.xml.oc4j.ds.ManagedDataSource");
                            cachedManagedDataSource =
                                    managedDataSourceClass;
                        }
                        if (parentIntf == managedDataSourceClass) {
                            if (methodName == "getConnectionPoolName")
                                return getterAttr("connection-pool-name");
                            if (methodName == "setConnectionPoolName")
                                return setterAttr("connection-pool-name");
                            if (methodName == "getJndiName")
                                return getterAttr("jndi-name");
                            if (methodName == "setJndiName")
                                return setterAttr("jndi-name");
                            if (methodName == "getUser")
                                return getterAttr("user");
                            if (methodName == "setUser")
                                return setterAttr("user");
                            if (methodName == "getPassword")
                                return getterAttr("password");
                            if (methodName == "setPassword")
                                return setterAttr("password");
                            if (methodName == "getLoginTimeout")
                                return getterAttr("login-timeout");
                            if (methodName == "setLoginTimeout")
                                return setterAttr("login-timeout");
                            if (methodName == "getTxLevel")
                                return getterAttr("tx-level");
                            if (methodName == "setTxLevel")
                                return setterAttr("tx-level");
                        } else {
                            Class nativeDataSourceClass =
                                cachedNativeDataSource;
                            if (nativeDataSourceClass == null) {
                                nativeDataSourceClass =
                                        loadClass("oracle.jdeveloper.xml.oc4j.ds.NativeDataSource");
                                cachedNativeDataSource =
                                        nativeDataSourceClass;
                            }
                            if (parentIntf == nativeDataSourceClass) {
                                // NativeDataSource has the same single-type "property" list as
                                // DataSource and shares the cachedProperty entry with it.
                                if (methodName == "getProperties") {
                                    Class propertyClass = cachedProperty;
                                    if (propertyClass == null) {
                                        propertyClass =
                                                loadClass("oracle.jdeveloper.xml.oc4j.ds.Property");
                                        cachedProperty = propertyClass;
                                    }
                                    return _listElems("property", propertyClass);
                                }
                                if (methodName == "createProperty")
                                    return _createElem("property");
                                // Apart from the property list, NativeDataSource members are
                                // attributes, including data-source-class and jndi-name.
                                if (methodName == "getDataSourceClass")
                                    return getterAttr("data-source-class");
                                if (methodName == "setDataSourceClass")
                                    return setterAttr("data-source-class");
                                if (methodName == "getJndiName")
                                    return getterAttr("jndi-name");
                                if (methodName == "setJndiName")
                                    return setterAttr("jndi-name");
                                if (methodName == "getUser")
                                    return getterAttr("user");
                                if (methodName == "setUser")
                                    return setterAttr("user");
                                if (methodName == "getPassword")
                                    return getterAttr("password");
                                if (methodName == "setPassword")
                                    return setterAttr("password");
                                if (methodName == "getLoginTimeout")
                                    return getterAttr("login-timeout");
                                if (methodName == "setLoginTimeout")
                                    return setterAttr("login-timeout");
                                if (methodName == "getUrl")
                                    return getterAttr("url");
                                if (methodName == "setUrl")
                                    return setterAttr("url");
                            } else {
                                Class passwordCredentialClass =
                                    cachedPasswordCredential;
                                if (passwordCredentialClass == null) {
                                    passwordCredentialClass =
                                            loadClass("oracle.jdeveloper.xml.oc4j.ds.PasswordCredential");
                                    cachedPasswordCredential =
                                            passwordCredentialClass;
                                }
                                // All PasswordCredential members are child elements, so both
                                // namespace modes apply to them. password is an element here,
                                // while ConnectionFactory, DataSource, ManagedDataSource and
                                // NativeDataSource bind password as an attribute.
                                if (parentIntf == passwordCredentialClass) {
                                    if (methodName == "getUsername")
                                        return _getterElem("username");
                                    if (methodName == "setUsername")
                                        return _setterElem("username");
                                    if (methodName == "getPassword")
                                        return _getterElem("password");
                                    if (methodName == "setPassword")
                                        return _setterElem("password");
                                } else {
                                    Class propertyItemClass =
                                        cachedProperty;
                                    if (propertyItemClass == null) {
                                        propertyItemClass =
                                                loadClass("oracle.jdeveloper.xml.oc4j.ds.Property");
                                        cachedProperty =
                                                propertyItemClass;
                                    }
                                    // A Property holds its name and value as two attributes.
                                    if (parentIntf == propertyItemClass) {
                                        if (methodName == "getName")
                                            return getterAttr("name");
                                        if (methodName == "setName")
                                            return setterAttr("name");
                                        if (methodName == "getValue")
                                            return getterAttr("value");
                                        if (methodName == "setValue")
                                            return setterAttr("value");
                                    } else {
                                        Class proxyInterfaceClass =
                                            cachedProxyInterface;
                                        if (proxyInterfaceClass ==
                                            null) {
                                            proxyInterfaceClass =
                                                    loadClass("oracle.jdeveloper.xml.oc4j.ds.ProxyInterface");
                                            cachedProxyInterface =
                                                    proxyInterfaceClass;
                                        }
                                        if (parentIntf ==
                                            proxyInterfaceClass) {
                                            // ProxyInterface members map to the sql-object and
                                            // interface attributes. Only ConnectionFactory lists
                                            // proxy-interface children.
                                            if (methodName ==
                                                "getSqlObject")
                                                return getterAttr("sql-object");
                                            if (methodName ==
                                                "setSqlObject")
                                                return setterAttr("sql-object");
                                            if (methodName ==
                                                "getInterface")
                                                return getterAttr("interface");
                                            if (methodName ==
                                                "setInterface")
                                                return setterAttr("interface");
                                        } else {
                                            Class xaRecoveryConfigClass =
                                                cachedXaRecoveryConfig;
                                            if (xaRecoveryConfigClass ==
                                                null) {
                                                xaRecoveryConfigClass =
                                                        loadClass("oracle.jdeveloper.xml.oc4j.ds.XaRecoveryConfig");
                                                cachedXaRecoveryConfig =
                                                        xaRecoveryConfigClass;
                                            }
                                            // XaRecoveryConfig is the last interface in the chain.
                                            // Its only member is the password-credential child
                                            // element. A parent that matches none of the tests
                                            // leaves the chain here and reaches the final return.
                                            if (parentIntf ==
                                                xaRecoveryConfigClass) {
                                                if (methodName ==
                                                    "getPasswordCredential")
                                                    return _getterElem("password-credential");
                                                if (methodName ==
                                                    "setPasswordCredential")
                                                    return _setterElem("password-credential");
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
        // Reached for a parent outside the chain or a method name not listed. No exception is
        // raised here, unlike the unrecognized-parent case in elem2intImpl.
        return null;
    }

    /**
     * Maps a child element's local name under a parent to an int, using a chain of interface tests
     * that covers only parents with child elements. A known parent with an unknown name returns 0.
     * A parent outside the chain goes to throwUnrecognizedElem. nsURI never chooses the result; it
     * is only passed to throwUnrecognizedElem, so the same local name gives the same number in
     * both modes.
     */
    protected int elem2intImpl(Class parentIntf, String nsURI,
                               String localName) {
        Class connectionFactoryClass = cachedConnectionFactory;
        if (connectionFactoryClass == null) {
            connectionFactoryClass =
                    loadClass("oracle.jdeveloper.xml.oc4j.ds.ConnectionFactory");
            cachedConnectionFactory = connectionFactoryClass;
        }
        // All three ConnectionFactory children give 1 here. These values are separate from the
        // list ids 1, 2 and 4 used in getBindingInfo.
        if (parentIntf == connectionFactoryClass) {
            // localName is compared by reference, as method names are in getBindingInfo. Only
            // interned names match; an equal non-interned name under a known parent returns 0.
            if (localName == "property")
                return 1;
            if (localName == "proxy-interface")
                return 1;
            if (localName == "xa-recovery-config")
                return 1;
        } else {
            Class connectionPoolClass = cachedConnectionPool;
            if (connectionPoolClass == null) {
                connectionPoolClass =
                        loadClass("oracle.jdeveloper.xml.oc4j.ds.ConnectionPool");
                cachedConnectionPool = connectionPoolClass;
            }
            if (parentIntf == connectionPoolClass) {
                if (localName == "connection-factory")
                    return 1;
            } else {
                Class dataSourcesClass = cachedDataSources;
                if (dataSourcesClass == null) {
                    dataSourcesClass =
                            loadClass("oracle.jdeveloper.xml.oc4j.ds.DataSources");
                    cachedDataSources = dataSourcesClass;
                }
                // All four top-level entry kinds give 1, whatever their list id in getBindingInfo.
                if (parentIntf == dataSourcesClass) {
                    if (localName == "data-source")
                        return 1;
                    if (localName == "native-data-source")
                        return 1;
                    if (localName == "managed-data-source")
                        return 1;
                    if (localName == "connection-pool")
                        return 1;
                } else {
                    Class dataSourceClass = cachedDataSource;
                    if (dataSourceClass == null) {
                        dataSourceClass =
                                loadClass("oracle.jdeveloper.xml.oc4j.ds.DataSource");
                        cachedDataSource = dataSourceClass;
                    }
                    // The two DataSource children get different numbers: description gives 1 and
                    // property gives 2. Any other name under DataSource gives 0.
                    if (parentIntf == dataSourceClass) {
                        if (localName == "description")
                            return 1;
                        if (localName == "property")
                            return 2;
                    } else {
                        Class nativeDataSourceClass = cachedNativeDataSource;
                        if (nativeDataSourceClass == null) {
                            nativeDataSourceClass =
                                    loadClass("oracle.jdeveloper.xml.oc4j.ds.NativeDataSource");
                            cachedNativeDataSource = nativeDataSourceClass;
                        }
                        if (parentIntf == nativeDataSourceClass) {
                            if (localName == "property")
                                return 1;
                        } else {
                            Class passwordCredentialClass =
                                cachedPasswordCredential;
                            if (passwordCredentialClass == null) {
                                passwordCredentialClass =
                                        loadClass("oracle.jdeveloper.xml.oc4j.ds.PasswordCredential");
                                cachedPasswordCredential =
                                        passwordCredentialClass;
                            }
                            // For example, (PasswordCredential, "password") returns 2, while
                            // (PasswordCredential, "user") matches no case and returns 0.
                            if (parentIntf == passwordCredentialClass) {
                                if (localName == "username")
                                    return 1;
                                if (localName == "password")
                                    return 2;
                            } else {
                                Class xaRecoveryConfigClass =
                                    cachedXaRecoveryConfig;
                                if (xaRecoveryConfigClass == null) {
                                    xaRecoveryConfigClass =
                                            loadClass("oracle.jdeveloper.xml.oc4j.ds.XaRecoveryConfig");
                                    cachedXaRecoveryConfig =
                                            xaRecoveryConfigClass;
                                }
                                if (parentIntf == xaRecoveryConfigClass) {
                                    if (localName == "password-credential")
                                        return 1;
                                } else {
                                    // Parents with no case above end up here, such as
                                    // BaseDataSource, ManagedDataSource, Property, ProxyInterface
                                    // or an unrelated interface. Every interface tested in this
                                    // chain has been loaded by this point. If
                                    // throwUnrecognizedElem returns rather than throwing, the
                                    // method returns 0.
                                    throwUnrecognizedElem(parentIntf, nsURI,
                                                          localName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared result for a recognized parent whose localName matched none of its cases.
        return 0;
    }

    // Element helpers: 10.1 documents bind their elements in the URI10_1 namespace.
    private XMLBindingInfo _getterElem(String name) {
        // For example, _getterElem("description") with _is10_1 true becomes getterElemNS(URI10_1,
        // "description"). With _is10_1 false it becomes getterElem("description"), with no URI
        // given.
        return _is10_1 ? getterElemNS(URI10_1, name) : getterElem(name);
    }


    private XMLBindingInfo _setterElem(String name) {
        // Unlike _getterElem, the namespaced setter also passes PFX10_1 as the prefix argument.
        return _is10_1 ? setterElemNS(URI10_1, PFX10_1, name) : setterElem(name);
    }

    private XMLBindingInfo _createElem(String name) {
        // Used for every create method in getBindingInfo, so in 10.1 mode new children are created
        // through createElemNS with URI10_1 and PFX10_1.
        return _is10_1 ? createElemNS(URI10_1, PFX10_1, name) : createElem(name);
    }

    private XMLBindingInfo _listElems(String name, Class type) {
        // Used for the single-type property lists under DataSource and NativeDataSource; the item
        // interface passes through unchanged in both modes.
        return _is10_1 ? listElemsNS(URI10_1, PFX10_1, name, type) :
               listElems(name, type);
    }

    private XMLBindingInfo _listItem(String localName, Class type, int id) {
        // The element name, interface and id pass through unchanged in both modes; only the choice
        // between the NS and plain variant depends on the flag.
        return _is10_1 ? listItemNS(URI10_1, localName, type, id) :
               listItem(localName, type, id);
    }

    private XMLBindingInfo _getOrCreateElem(String name) {
        // Only the connection-factory child of ConnectionPool uses this helper.
        return _is10_1 ? getOrCreateElemNS(URI10_1, PFX10_1, name) :
               getOrCreateElem(name);
    }

    /**
     * Loads and initializes the named class with Class.forName, which uses the class loader that
     * defined DataSourcesBinding. A ClassNotFoundException becomes a NoClassDefFoundError that
     * carries only the exception's message, not the exception itself as its cause. Because the
     * result is an Error, callers such as getBindingInfo do not have to declare or catch it. The
     * method is package-private and static, so other classes in the package can call it.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
