/*
 * Answers, for each method of the OC4J EJB descriptor interfaces, which XMLBindingInfo describes
 * it. A method can be a child element getter, setter, creator or get-or-create, an attribute
 * getter or setter, or a list of repeated elements. getBindingInfo walks a fixed chain of
 * interface classes and, inside the block whose class equals the parent interface, compares the
 * method name with string literals. A name that block does not list is handed to utilMethod with
 * the OrionEjbJarUtil class, and an interface outside the chain yields null. elem2intImpl uses the
 * same resolve-then-compare chain to give each known child element of a parent interface a small
 * number, or 0. Interface classes are resolved by name on first use and kept in static fields
 * shared by every instance, while each instance lazily creates its own EjbJarBinding as the
 * chained binding.
 */
package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarBinding;

/**
 * Package-private and final. Apart from the lazily created chained binding, the fields declared
 * here are all static, so every instance answers lookups the same way from the shared class
 * caches.
 */
final class OrionEjbJarBinding extends XMLBinding
{
  /**
   * The namespace URI held in URI10_0, visible to the rest of the package.
   */
  static final String URI10_0 = "http://xmlns.oracle.com/oracleas/schema";

  private static final String PFX10_0 = "";

  /**
   * Per-instance chained binding, null until getChainedBinding first runs. After that, the same
   * EjbJarBinding object is returned on every call for this instance.
   */
  private EjbJarBinding _chainedBinding;

  /**
   * Static caches of the descriptor interface classes, one per interface name, shared by all
   * instances. Each starts null and is filled the first time any method here needs it, through
   * classForName; after that the field is read directly, and nothing resets it. A field is filled
   * by whichever code path reaches it first. For example, callerClass may be set by the CalledBy
   * getCallers branch or by the Caller test that follows it.
   */
  private static Class asContextClass;
  private static Class assemblyDescriptorClass;
  private static Class cacheSynchronizationClass;
  private static Class calledByClass;
  private static Class cmpFieldMappingClass;
  private static Class collectionMappingClass;
  private static Class defaultMappingClass;
  private static Class defaultMethodAccessClass;
  private static Class enterpriseBeansClass;
  private static Class entityDeploymentClass;
  private static Class entityRefClass;
  private static Class fieldPersistenceManagerClass;
  private static Class fieldsClass;
  private static Class finderMethodClass;
  private static Class iorSecurityConfigClass;
  private static Class jemDeploymentClass;
  private static Class jemServerExtensionClass;
  private static Class listMappingClass;
  private static Class lookupContextClass;
  private static Class mapKeyMappingClass;
  private static Class mapMappingClass;
  private static Class messageDrivenDeploymentClass;
  /**
   * Cache for the OrionEjbJar root interface. It is shared by getRootInterface and by the
   * OrionEjbJar blocks in getBindingInfo and elem2intImpl, so whichever runs first loads it.
   */
  private static Class orionEjbJarClass;
  private static Class persistenceManagerClass;
  private static Class pmPropertiesClass;
  private static Class primkeyMappingClass;
  private static Class propertiesClass;
  private static Class resourceRefMappingClass;
  private static Class runAsSpecifiedIdentityClass;
  private static Class sasContextClass;
  private static Class securityIdentityClass;
  private static Class securityRoleMappingClass;
  private static Class sessionDeploymentClass;
  private static Class setMappingClass;
  private static Class transportConfigClass;
  private static Class valueMappingClass;
  private static Class messageDestinationMappingClass;
  private static Class callerClass;
  private static Class configPropertyClass;
  private static Class contextAttributeClass;
  private static Class dataBusClass;
  private static Class ejbDeploymentClass;
  private static Class envEntryMappingClass;
  private static Class ejbRefMappingClass;
  private static Class resourceEnvRefMappingClass;
  private static Class messageDestinationRefMappingClass;
  private static Class orchestrationPackageClass;
  private static Class principalClass;
  private static Class propertyClass;
  private static Class groupClass;
  private static Class userClass;
  /**
   * Cache for OrionEjbJarUtil, filled by getUtilClass. Every fallback branch in getBindingInfo
   * goes through that method and so reads this field.
   */
  private static Class orionEjbJarUtilClass;

    /**
     * Public no-argument constructor that does no work, since the interface classes and the
     * chained binding are all resolved on demand.
     */
    public OrionEjbJarBinding()
    {
    }

    /**
     * Factory returning a new default instance. It is built exactly like the ones from
     * forOC4J_9_04 and forOC4J_10_0, and nothing in the object records which factory produced it,
     * so all three give bindings that behave the same.
     */
    static OrionEjbJarBinding forOC4J()
    {
        return new OrionEjbJarBinding();
    }

    /**
     * Same construction as forOC4J: a fresh instance with no distinguishing state.
     */
    static OrionEjbJarBinding forOC4J_9_04()
    {
        return new OrionEjbJarBinding();
    }

    /**
     * Also a plain new instance; the suffix in the method name changes no state or behaviour here.
     */
    static OrionEjbJarBinding forOC4J_10_0()
    {
        return new OrionEjbJarBinding();
    }

    /**
     * Reports OrionEjbJar as the root interface. The class is resolved through classForName on the
     * first call and cached in orionEjbJarClass; if it cannot be found, the failure surfaces as
     * NoClassDefFoundError from classForName.
     */
    protected Class getRootInterface()
    {
        // The static field is read into a local once, so the null test and the returned value come
        // from the same read.
        Class ret = orionEjbJarClass;
        if (ret == null)
        {
            ret = classForName( "oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar" );
            orionEjbJarClass = ret;
        }
        return ret;
    }

    /**
     * Returns the OrionEjbJarUtil class, loaded once and cached. getBindingInfo passes it to
     * utilMethod for every method name that a matched interface block does not list explicitly.
     */
    protected Class getUtilClass()
    {
        Class ret = orionEjbJarUtilClass;
        if (ret == null)
        {
            ret = classForName( "oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil" );
            orionEjbJarUtilClass = ret;
        }
        return ret;
    }

    /**
     * Creates the EjbJarBinding on the first call and keeps it in _chainedBinding. Repeated calls
     * on one instance return the same object, while different instances each build their own.
     */
    protected XMLBinding getChainedBinding()
    {
        if (_chainedBinding == null)
        {
            _chainedBinding = new EjbJarBinding();
        }
        return _chainedBinding;
    }

    /**
     * Maps a method of a bound interface to its XMLBindingInfo: parentIntf picks the block and
     * nombre picks the entry within it. Each class appears in one block only, so the first
     * matching block is the only one, and block order affects only which classes are loaded on the
     * way. In a matched block an unlisted nombre goes to utilMethod(getUtilClass()) rather than
     * null. For example, parentIntf AsContext with nombre getRealm returns getterElem("realm"),
     * while AsContext with an unlisted name goes to the util class.
     */
    protected XMLBindingInfo getBindingInfo(Class parentIntf, String nombre, Object[] args)
    {
        // One scratch variable is reused for every block. It first holds the block's interface
        // class; in list branches it is then overwritten with the list's item class before
        // listElems is called.
        Class tmp;

        // Each block reads its cache, resolves the class on a miss, then compares. Because
        // resolution comes before the comparison, asking about an interface late in the chain
        // loads every interface class tested before it. A class name there that cannot be resolved
        // throws NoClassDefFoundError even though it is not the interface asked about.
        tmp = asContextClass;
        if (tmp == null)
        {
            tmp = asContextClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.AsContext" );
        }
        if (parentIntf == tmp)
        {
            // Names are compared with ==, so a match needs the same String instance as the
            // literal. Literals are interned by the JVM, so an interned name matches, while an
            // equal string built separately does not and drops to the util fallback.
            if (nombre == "getAuthMethod") { return getterElem( "auth-method" ); }
            if (nombre == "setAuthMethod") { return setterElem( "auth-method" ); }
            if (nombre == "getRealm") { return getterElem( "realm" ); }
            if (nombre == "setRealm") { return setterElem( "realm" ); }
            if (nombre == "getRequired") { return getterElem( "required" ); }
            if (nombre == "setRequired") { return setterElem( "required" ); }
            // Any other AsContext method name is handed to utilMethod with the OrionEjbJarUtil
            // class instead of returning null.
            return utilMethod (getUtilClass());
        }

        tmp = assemblyDescriptorClass;
        if (tmp == null)
        {
            tmp = assemblyDescriptorClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.AssemblyDescriptor" );
        }
        if (parentIntf == tmp)
        {
            // List getter: the item class SecurityRoleMapping comes from its own cache, resolved
            // here on a miss, and is passed with the element name security-role-mapping to
            // listElems. createSecurityRoleMapping pairs with it through createElem for the same
            // element name.
            if (nombre == "getSecurityRoleMappings") { tmp = securityRoleMappingClass; if (tmp == null) tmp = securityRoleMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping" ); return listElems( "security-role-mapping", tmp ); }
            if (nombre == "createSecurityRoleMapping") { return createElem( "security-role-mapping" ); }
            if (nombre == "getMessageDestinationMappings") { tmp = messageDestinationMappingClass; if (tmp == null) tmp = messageDestinationMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.MessageDestinationMapping" ); return listElems( "message-destination-mapping", tmp ); }
            if (nombre == "createMessageDestinationMapping") { return createElem( "message-destination-mapping" ); }
            // default-method-access is a single child element, so it gets the four single-element
            // forms (get, set, create and get-or-create), all keyed on the same element name.
            if (nombre == "getDefaultMethodAccess") { return getterElem( "default-method-access" ); }
            if (nombre == "setDefaultMethodAccess") { return setterElem( "default-method-access" ); }
            if (nombre == "createDefaultMethodAccess") { return createElem( "default-method-access" ); }
            if (nombre == "getOrCreateDefaultMethodAccess") { return getOrCreateElem( "default-method-access" ); }
            return utilMethod (getUtilClass());
        }

        tmp = cacheSynchronizationClass;
        if (tmp == null)
        {
            tmp = cacheSynchronizationClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CacheSynchronization" );
        }
        if (parentIntf == tmp)
        {
            // CacheSynchronization exposes only attributes: mode, server-url and server-user, each
            // as a getter and setter pair through getterAttr and setterAttr. Camel-case method
            // names map to the hyphenated XML names, for example getServerUrl to server-url.
            if (nombre == "getMode") { return getterAttr( "mode" ); }
            if (nombre == "setMode") { return setterAttr( "mode" ); }
            if (nombre == "getServerUrl") { return getterAttr( "server-url" ); }
            if (nombre == "setServerUrl") { return setterAttr( "server-url" ); }
            if (nombre == "getServerUser") { return getterAttr( "server-user" ); }
            if (nombre == "setServerUser") { return setterAttr( "server-user" ); }
            return utilMethod (getUtilClass());
        }

        tmp = calledByClass;
        if (tmp == null)
        {
            tmp = calledByClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CalledBy" );
        }
        if (parentIntf == tmp)
        {
            // Resolving Caller here fills callerClass, so a later lookup reaching the Caller block
            // below finds it already cached.
            if (nombre == "getCallers") { tmp = callerClass; if (tmp == null) tmp = callerClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.Caller" ); return listElems( "caller", tmp ); }
            if (nombre == "createCaller") { return createElem( "caller" ); }
            return utilMethod (getUtilClass());
        }

        tmp = callerClass;
        if (tmp == null)
        {
            tmp = callerClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.Caller" );
        }
        if (parentIntf == tmp)
        {
            // Caller's only listed pair maps to the caller-identity attribute.
            if (nombre == "getCallerIdentity") { return getterAttr( "caller-identity" ); }
            if (nombre == "setCallerIdentity") { return setterAttr( "caller-identity" ); }
            return utilMethod (getUtilClass());
        }

        tmp = cmpFieldMappingClass;
        if (tmp == null)
        {
            tmp = cmpFieldMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping" );
        }
        if (parentIntf == tmp)
        {
            // CmpFieldMapping is the largest element block. fields, properties, entity-ref and the
            // list, collection, set and map mapping children each get get, set, create and
            // get-or-create forms keyed on one element name.
            if (nombre == "getFields") { return getterElem( "fields" ); }
            if (nombre == "setFields") { return setterElem( "fields" ); }
            if (nombre == "createFields") { return createElem( "fields" ); }
            if (nombre == "getOrCreateFields") { return getOrCreateElem( "fields" ); }
            if (nombre == "getProperties") { return getterElem( "properties" ); }
            if (nombre == "setProperties") { return setterElem( "properties" ); }
            if (nombre == "createProperties") { return createElem( "properties" ); }
            if (nombre == "getOrCreateProperties") { return getOrCreateElem( "properties" ); }
            if (nombre == "getEntityRef") { return getterElem( "entity-ref" ); }
            if (nombre == "setEntityRef") { return setterElem( "entity-ref" ); }
            if (nombre == "createEntityRef") { return createElem( "entity-ref" ); }
            if (nombre == "getOrCreateEntityRef") { return getOrCreateElem( "entity-ref" ); }
            if (nombre == "getListMapping") { return getterElem( "list-mapping" ); }
            if (nombre == "setListMapping") { return setterElem( "list-mapping" ); }
            if (nombre == "createListMapping") { return createElem( "list-mapping" ); }
            if (nombre == "getOrCreateListMapping") { return getOrCreateElem( "list-mapping" ); }
            if (nombre == "getCollectionMapping") { return getterElem( "collection-mapping" ); }
            if (nombre == "setCollectionMapping") { return setterElem( "collection-mapping" ); }
            if (nombre == "createCollectionMapping") { return createElem( "collection-mapping" ); }
            if (nombre == "getOrCreateCollectionMapping") { return getOrCreateElem( "collection-mapping" ); }
            if (nombre == "getSetMapping") { return getterElem( "set-mapping" ); }
            if (nombre == "setSetMapping") { return setterElem( "set-mapping" ); }
            if (nombre == "createSetMapping") { return createElem( "set-mapping" ); }
            if (nombre == "getOrCreateSetMapping") { return getOrCreateElem( "set-mapping" ); }
            if (nombre == "getMapMapping") { return getterElem( "map-mapping" ); }
            if (nombre == "setMapMapping") { return setterElem( "map-mapping" ); }
            if (nombre == "createMapMapping") { return createElem( "map-mapping" ); }
            if (nombre == "getOrCreateMapMapping") { return getOrCreateElem( "map-mapping" ); }
            // field-persistence-manager gets get, set and create but no get-or-create entry, so a
            // getOrCreateFieldPersistenceManager name would reach the util fallback.
            if (nombre == "getFieldPersistenceManager") { return getterElem( "field-persistence-manager" ); }
            if (nombre == "setFieldPersistenceManager") { return setterElem( "field-persistence-manager" ); }
            if (nombre == "createFieldPersistenceManager") { return createElem( "field-persistence-manager" ); }
            // The remaining CmpFieldMapping entries are attributes: ejb-reference-home, name,
            // persistence-name and persistence-type, each read and written through getterAttr and
            // setterAttr.
            if (nombre == "getEjbReferenceHome") { return getterAttr( "ejb-reference-home" ); }
            if (nombre == "setEjbReferenceHome") { return setterAttr( "ejb-reference-home" ); }
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            if (nombre == "getPersistenceName") { return getterAttr( "persistence-name" ); }
            if (nombre == "setPersistenceName") { return setterAttr( "persistence-name" ); }
            if (nombre == "getPersistenceType") { return getterAttr( "persistence-type" ); }
            if (nombre == "setPersistenceType") { return setterAttr( "persistence-type" ); }
            return utilMethod (getUtilClass());
        }

        tmp = collectionMappingClass;
        if (tmp == null)
        {
            tmp = collectionMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CollectionMapping" );
        }
        if (parentIntf == tmp)
        {
            // CollectionMapping has two single child elements, primkey-mapping and value-mapping,
            // each in all four forms, plus the table attribute.
            if (nombre == "getPrimkeyMapping") { return getterElem( "primkey-mapping" ); }
            if (nombre == "setPrimkeyMapping") { return setterElem( "primkey-mapping" ); }
            if (nombre == "createPrimkeyMapping") { return createElem( "primkey-mapping" ); }
            if (nombre == "getOrCreatePrimkeyMapping") { return getOrCreateElem( "primkey-mapping" ); }
            if (nombre == "getValueMapping") { return getterElem( "value-mapping" ); }
            if (nombre == "setValueMapping") { return setterElem( "value-mapping" ); }
            if (nombre == "createValueMapping") { return createElem( "value-mapping" ); }
            if (nombre == "getOrCreateValueMapping") { return getOrCreateElem( "value-mapping" ); }
            if (nombre == "getTable") { return getterAttr( "table" ); }
            if (nombre == "setTable") { return setterAttr( "table" ); }
            return utilMethod (getUtilClass());
        }

        tmp = configPropertyClass;
        if (tmp == null)
        {
            tmp = configPropertyClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ConfigProperty" );
        }
        if (parentIntf == tmp)
        {
            // ConfigProperty, ContextAttribute and Property each map their name and value methods
            // to the name and value attributes. The same method names recur in many blocks, and
            // parentIntf decides which block answers.
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            if (nombre == "getValue") { return getterAttr( "value" ); }
            if (nombre == "setValue") { return setterAttr( "value" ); }
            return utilMethod (getUtilClass());
        }

        tmp = contextAttributeClass;
        if (tmp == null)
        {
            tmp = contextAttributeClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ContextAttribute" );
        }
        if (parentIntf == tmp)
        {
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            if (nombre == "getValue") { return getterAttr( "value" ); }
            if (nombre == "setValue") { return setterAttr( "value" ); }
            return utilMethod (getUtilClass());
        }

        tmp = dataBusClass;
        if (tmp == null)
        {
            tmp = dataBusClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.DataBus" );
        }
        if (parentIntf == tmp)
        {
            // DataBus maps the two attributes data-bus-name and url.
            if (nombre == "getDataBusName") { return getterAttr( "data-bus-name" ); }
            if (nombre == "setDataBusName") { return setterAttr( "data-bus-name" ); }
            if (nombre == "getUrl") { return getterAttr( "url" ); }
            if (nombre == "setUrl") { return setterAttr( "url" ); }
            return utilMethod (getUtilClass());
        }

        tmp = defaultMappingClass;
        if (tmp == null)
        {
            tmp = defaultMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.DefaultMapping" );
        }
        if (parentIntf == tmp)
        {
            // DefaultMapping maps the two attributes db-table-gen and extended-table-names.
            if (nombre == "getDbTableGen") { return getterAttr( "db-table-gen" ); }
            if (nombre == "setDbTableGen") { return setterAttr( "db-table-gen" ); }
            if (nombre == "getExtendedTableNames") { return getterAttr( "extended-table-names" ); }
            if (nombre == "setExtendedTableNames") { return setterAttr( "extended-table-names" ); }
            return utilMethod (getUtilClass());
        }

        tmp = defaultMethodAccessClass;
        if (tmp == null)
        {
            tmp = defaultMethodAccessClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.DefaultMethodAccess" );
        }
        if (parentIntf == tmp)
        {
            // DefaultMethodAccess binds security-role-mapping as one single child element, whereas
            // AssemblyDescriptor binds the same element name as a list. The parentIntf decides
            // which form is returned.
            if (nombre == "getSecurityRoleMapping") { return getterElem( "security-role-mapping" ); }
            if (nombre == "setSecurityRoleMapping") { return setterElem( "security-role-mapping" ); }
            if (nombre == "createSecurityRoleMapping") { return createElem( "security-role-mapping" ); }
            if (nombre == "getOrCreateSecurityRoleMapping") { return getOrCreateElem( "security-role-mapping" ); }
            return utilMethod (getUtilClass());
        }

        tmp = ejbDeploymentClass;
        if (tmp == null)
        {
            tmp = ejbDeploymentClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment" );
        }
        if (parentIntf == tmp)
        {
            // EjbDeployment binds five reference-mapping lists, each with its own lazily resolved
            // item class and a matching create entry, plus the name attribute.
            if (nombre == "getEnvEntryMappings") { tmp = envEntryMappingClass; if (tmp == null) tmp = envEntryMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EnvEntryMapping" ); return listElems( "env-entry-mapping", tmp ); }
            if (nombre == "createEnvEntryMapping") { return createElem( "env-entry-mapping" ); }
            if (nombre == "getEjbRefMappings") { tmp = ejbRefMappingClass; if (tmp == null) tmp = ejbRefMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EjbRefMapping" ); return listElems( "ejb-ref-mapping", tmp ); }
            if (nombre == "createEjbRefMapping") { return createElem( "ejb-ref-mapping" ); }
            if (nombre == "getResourceRefMappings") { tmp = resourceRefMappingClass; if (tmp == null) tmp = resourceRefMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ResourceRefMapping" ); return listElems( "resource-ref-mapping", tmp ); }
            if (nombre == "createResourceRefMapping") { return createElem( "resource-ref-mapping" ); }
            if (nombre == "getResourceEnvRefMappings") { tmp = resourceEnvRefMappingClass; if (tmp == null) tmp = resourceEnvRefMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ResourceEnvRefMapping" ); return listElems( "resource-env-ref-mapping", tmp ); }
            if (nombre == "createResourceEnvRefMapping") { return createElem( "resource-env-ref-mapping" ); }
            if (nombre == "getMessageDestinationRefMappings") { tmp = messageDestinationRefMappingClass; if (tmp == null) tmp = messageDestinationRefMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.MessageDestinationRefMapping" ); return listElems( "message-destination-ref-mapping", tmp ); }
            if (nombre == "createMessageDestinationRefMapping") { return createElem( "message-destination-ref-mapping" ); }
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = ejbRefMappingClass;
        if (tmp == null)
        {
            tmp = ejbRefMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EjbRefMapping" );
        }
        if (parentIntf == tmp)
        {
            // EjbRefMapping maps only the location and name attributes;
            // MessageDestinationRefMapping and ResourceEnvRefMapping below use the same pair.
            if (nombre == "getLocation") { return getterAttr( "location" ); }
            if (nombre == "setLocation") { return setterAttr( "location" ); }
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = enterpriseBeansClass;
        if (tmp == null)
        {
            tmp = enterpriseBeansClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans" );
        }
        if (parentIntf == tmp)
        {
            // persistence-manager is a single child element offered in all four forms.
            if (nombre == "getPersistenceManager") { return getterElem( "persistence-manager" ); }
            if (nombre == "setPersistenceManager") { return setterElem( "persistence-manager" ); }
            if (nombre == "createPersistenceManager") { return createElem( "persistence-manager" ); }
            if (nombre == "getOrCreatePersistenceManager") { return getOrCreateElem( "persistence-manager" ); }
            // One list holds four different element kinds. Each listItem pairs an element name
            // with its item class and a number, 1 to 4 in array order. listElems receives the
            // whole array, so one call describes a mixed list of session, entity, message-driven
            // and jem deployments.
            if (nombre == "getEjbDeployments")
            {
                // The array and its entries are built anew on each getEjbDeployments lookup; only
                // the item classes are cached.
                XMLBindingInfo ejbDeployments [] = new XMLBindingInfo[4];
                // The conditional expression reuses the cached class when present. Otherwise it
                // assigns the freshly resolved class to the static field inside the expression,
                // the same caching that the separate if statements do elsewhere.
                ejbDeployments[0] = listItem( "session-deployment", sessionDeploymentClass != null ? sessionDeploymentClass : (sessionDeploymentClass=classForName( "oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment" )), 1 );
                ejbDeployments[1] = listItem( "entity-deployment", entityDeploymentClass != null ? entityDeploymentClass : (entityDeploymentClass=classForName( "oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment" )), 2 );
                ejbDeployments[2] = listItem( "message-driven-deployment", messageDrivenDeploymentClass != null ? messageDrivenDeploymentClass : (messageDrivenDeploymentClass=classForName( "oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment" )), 3 );
                ejbDeployments[3] = listItem( "jem-deployment", jemDeploymentClass != null ? jemDeploymentClass : (jemDeploymentClass=classForName( "oracle.jdeveloper.xml.oc4j.ejb.JemDeployment" )), 4 );
                return listElems (ejbDeployments);
            }
            
            // Each deployment kind has its own create entry keyed on its element name; there is no
            // single create for the mixed list.
            if (nombre == "createSessionDeployment") { return createElem( "session-deployment" ); }
            if (nombre == "createEntityDeployment") { return createElem( "entity-deployment" ); }
            if (nombre == "createMessageDrivenDeployment") { return createElem( "message-driven-deployment" ); }
            if (nombre == "createJemDeployment") { return createElem( "jem-deployment" ); }
            // jem-server-extension and orchestration-package are single child elements offered in
            // all four forms.
            if (nombre == "getJemServerExtension") { return getterElem( "jem-server-extension" ); }
            if (nombre == "setJemServerExtension") { return setterElem( "jem-server-extension" ); }
            if (nombre == "createJemServerExtension") { return createElem( "jem-server-extension" ); }
            if (nombre == "getOrCreateJemServerExtension") { return getOrCreateElem( "jem-server-extension" ); }
            if (nombre == "getOrchestrationPackage") { return getterElem( "orchestration-package" ); }
            if (nombre == "setOrchestrationPackage") { return setterElem( "orchestration-package" ); }
            if (nombre == "createOrchestrationPackage") { return createElem( "orchestration-package" ); }
            if (nombre == "getOrCreateOrchestrationPackage") { return getOrCreateElem( "orchestration-package" ); }
            return utilMethod (getUtilClass());
        }

        tmp = entityDeploymentClass;
        if (tmp == null)
        {
            tmp = entityDeploymentClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment" );
        }
        if (parentIntf == tmp)
        {
            // EntityDeployment binds three lists, ior-security-config, cmp-field-mapping and
            // finder-method, each with its item class resolved on demand, plus primkey-mapping as
            // a single element in all four forms.
            if (nombre == "getIorSecurityConfigs") { tmp = iorSecurityConfigClass; if (tmp == null) tmp = iorSecurityConfigClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.IorSecurityConfig" ); return listElems( "ior-security-config", tmp ); }
            if (nombre == "createIorSecurityConfig") { return createElem( "ior-security-config" ); }
            if (nombre == "getPrimkeyMapping") { return getterElem( "primkey-mapping" ); }
            if (nombre == "setPrimkeyMapping") { return setterElem( "primkey-mapping" ); }
            if (nombre == "createPrimkeyMapping") { return createElem( "primkey-mapping" ); }
            if (nombre == "getOrCreatePrimkeyMapping") { return getOrCreateElem( "primkey-mapping" ); }
            if (nombre == "getCmpFieldMappings") { tmp = cmpFieldMappingClass; if (tmp == null) tmp = cmpFieldMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping" ); return listElems( "cmp-field-mapping", tmp ); }
            if (nombre == "createCmpFieldMapping") { return createElem( "cmp-field-mapping" ); }
            if (nombre == "getFinderMethods") { tmp = finderMethodClass; if (tmp == null) tmp = finderMethodClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.FinderMethod" ); return listElems( "finder-method", tmp ); }
            if (nombre == "createFinderMethod") { return createElem( "finder-method" ); }
            // Everything from pm-name onward is an attribute pair. The method name is the
            // camel-case form of the hyphenated attribute name; for example, getMaxInstancesPerPk
            // maps to max-instances-per-pk.
            if (nombre == "getPmName") { return getterAttr( "pm-name" ); }
            if (nombre == "setPmName") { return setterAttr( "pm-name" ); }
            if (nombre == "getCallTimeout") { return getterAttr( "call-timeout" ); }
            if (nombre == "setCallTimeout") { return setterAttr( "call-timeout" ); }
            if (nombre == "getClusteringSchema") { return getterAttr( "clustering-schema" ); }
            if (nombre == "setClusteringSchema") { return setterAttr( "clustering-schema" ); }
            if (nombre == "getCopyByValue") { return getterAttr( "copy-by-value" ); }
            if (nombre == "setCopyByValue") { return setterAttr( "copy-by-value" ); }
            if (nombre == "getDataSource") { return getterAttr( "data-source" ); }
            if (nombre == "setDataSource") { return setterAttr( "data-source" ); }
            if (nombre == "getExclusiveWriteAccess") { return getterAttr( "exclusive-write-access" ); }
            if (nombre == "setExclusiveWriteAccess") { return setterAttr( "exclusive-write-access" ); }
            if (nombre == "getDoSelectBeforeInsert") { return getterAttr( "do-select-before-insert" ); }
            if (nombre == "setDoSelectBeforeInsert") { return setterAttr( "do-select-before-insert" ); }
            if (nombre == "getInstanceCacheTimeout") { return getterAttr( "instance-cache-timeout" ); }
            if (nombre == "setInstanceCacheTimeout") { return setterAttr( "instance-cache-timeout" ); }
            if (nombre == "getLocation") { return getterAttr( "location" ); }
            if (nombre == "setLocation") { return setterAttr( "location" ); }
            if (nombre == "getIsolation") { return getterAttr( "isolation" ); }
            if (nombre == "setIsolation") { return setterAttr( "isolation" ); }
            if (nombre == "getLockingMode") { return getterAttr( "locking-mode" ); }
            if (nombre == "setLockingMode") { return setterAttr( "locking-mode" ); }
            if (nombre == "getMaxInstances") { return getterAttr( "max-instances" ); }
            if (nombre == "setMaxInstances") { return setterAttr( "max-instances" ); }
            if (nombre == "getMinInstances") { return getterAttr( "min-instances" ); }
            if (nombre == "setMinInstances") { return setterAttr( "min-instances" ); }
            if (nombre == "getMaxInstancesPerPk") { return getterAttr( "max-instances-per-pk" ); }
            if (nombre == "setMaxInstancesPerPk") { return setterAttr( "max-instances-per-pk" ); }
            if (nombre == "getMinInstancesPerPk") { return getterAttr( "min-instances-per-pk" ); }
            if (nombre == "setMinInstancesPerPk") { return setterAttr( "min-instances-per-pk" ); }
            if (nombre == "getMaxTxRetries") { return getterAttr( "max-tx-retries" ); }
            if (nombre == "setMaxTxRetries") { return setterAttr( "max-tx-retries" ); }
            if (nombre == "getUpdateChangedFieldsOnly") { return getterAttr( "update-changed-fields-only" ); }
            if (nombre == "setUpdateChangedFieldsOnly") { return setterAttr( "update-changed-fields-only" ); }
            if (nombre == "getDisableWrapperCache") { return getterAttr( "disable-wrapper-cache" ); }
            if (nombre == "setDisableWrapperCache") { return setterAttr( "disable-wrapper-cache" ); }
            if (nombre == "getPoolCacheTimeout") { return getterAttr( "pool-cache-timeout" ); }
            if (nombre == "setPoolCacheTimeout") { return setterAttr( "pool-cache-timeout" ); }
            if (nombre == "getTable") { return getterAttr( "table" ); }
            if (nombre == "setTable") { return setterAttr( "table" ); }
            if (nombre == "getValidityTimeout") { return getterAttr( "validity-timeout" ); }
            if (nombre == "setValidityTimeout") { return setterAttr( "validity-timeout" ); }
            if (nombre == "getForceUpdate") { return getterAttr( "force-update" ); }
            if (nombre == "setForceUpdate") { return setterAttr( "force-update" ); }
            if (nombre == "getWrapper") { return getterAttr( "wrapper" ); }
            if (nombre == "setWrapper") { return setterAttr( "wrapper" ); }
            if (nombre == "getLocalWrapper") { return getterAttr( "local-wrapper" ); }
            if (nombre == "setLocalWrapper") { return setterAttr( "local-wrapper" ); }
            if (nombre == "getDelayUpdatesUntilCommit") { return getterAttr( "delay-updates-until-commit" ); }
            if (nombre == "setDelayUpdatesUntilCommit") { return setterAttr( "delay-updates-until-commit" ); }
            // Here the attribute name keeps mixed case, findByPrimaryKey-lazy-loading, so the XML
            // name is not a simple lower-case hyphenation of the method name.
            if (nombre == "getFindByPrimaryKeyLazyLoading") { return getterAttr( "findByPrimaryKey-lazy-loading" ); }
            if (nombre == "setFindByPrimaryKeyLazyLoading") { return setterAttr( "findByPrimaryKey-lazy-loading" ); }
            return utilMethod (getUtilClass());
        }

        tmp = entityRefClass;
        if (tmp == null)
        {
            tmp = entityRefClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EntityRef" );
        }
        if (parentIntf == tmp)
        {
            // EntityRef holds a single cmp-field-mapping child in all four forms and a home
            // attribute.
            if (nombre == "getCmpFieldMapping") { return getterElem( "cmp-field-mapping" ); }
            if (nombre == "setCmpFieldMapping") { return setterElem( "cmp-field-mapping" ); }
            if (nombre == "createCmpFieldMapping") { return createElem( "cmp-field-mapping" ); }
            if (nombre == "getOrCreateCmpFieldMapping") { return getOrCreateElem( "cmp-field-mapping" ); }
            if (nombre == "getHome") { return getterAttr( "home" ); }
            if (nombre == "setHome") { return setterAttr( "home" ); }
            return utilMethod (getUtilClass());
        }

        tmp = envEntryMappingClass;
        if (tmp == null)
        {
            tmp = envEntryMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EnvEntryMapping" );
        }
        if (parentIntf == tmp)
        {
            // EnvEntryMapping exposes only the name attribute; any other method name goes to the
            // util fallback.
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = fieldPersistenceManagerClass;
        if (tmp == null)
        {
            tmp = fieldPersistenceManagerClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.FieldPersistenceManager" );
        }
        if (parentIntf == tmp)
        {
            // In FieldPersistenceManager, property is a single child with get, set and create
            // entries only.
            if (nombre == "getProperty") { return getterElem( "property" ); }
            if (nombre == "setProperty") { return setterElem( "property" ); }
            if (nombre == "createProperty") { return createElem( "property" ); }
            // getClassName and setClassName map to the attribute named class, so the Java name and
            // the XML name differ here. PersistenceManager below does the same.
            if (nombre == "getClassName") { return getterAttr( "class" ); }
            if (nombre == "setClassName") { return setterAttr( "class" ); }
            return utilMethod (getUtilClass());
        }

        tmp = fieldsClass;
        if (tmp == null)
        {
            tmp = fieldsClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.Fields" );
        }
        if (parentIntf == tmp)
        {
            // Fields and Properties both bind cmp-field-mapping as a list of CmpFieldMapping
            // items, sharing the cmpFieldMappingClass cache with EntityDeployment and the
            // CmpFieldMapping block.
            if (nombre == "getCmpFieldMappings") { tmp = cmpFieldMappingClass; if (tmp == null) tmp = cmpFieldMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping" ); return listElems( "cmp-field-mapping", tmp ); }
            if (nombre == "createCmpFieldMapping") { return createElem( "cmp-field-mapping" ); }
            return utilMethod (getUtilClass());
        }

        tmp = finderMethodClass;
        if (tmp == null)
        {
            tmp = finderMethodClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.FinderMethod" );
        }
        if (parentIntf == tmp)
        {
            // In FinderMethod, method is a single child element in all four forms, while partial,
            // query, lazy-loading and prefetch-size are attributes.
            if (nombre == "getMethod") { return getterElem( "method" ); }
            if (nombre == "setMethod") { return setterElem( "method" ); }
            if (nombre == "createMethod") { return createElem( "method" ); }
            if (nombre == "getOrCreateMethod") { return getOrCreateElem( "method" ); }
            if (nombre == "getPartial") { return getterAttr( "partial" ); }
            if (nombre == "setPartial") { return setterAttr( "partial" ); }
            if (nombre == "getQuery") { return getterAttr( "query" ); }
            if (nombre == "setQuery") { return setterAttr( "query" ); }
            if (nombre == "getLazyLoading") { return getterAttr( "lazy-loading" ); }
            if (nombre == "setLazyLoading") { return setterAttr( "lazy-loading" ); }
            if (nombre == "getPrefetchSize") { return getterAttr( "prefetch-size" ); }
            if (nombre == "setPrefetchSize") { return setterAttr( "prefetch-size" ); }
            return utilMethod (getUtilClass());
        }

        tmp = iorSecurityConfigClass;
        if (tmp == null)
        {
            tmp = iorSecurityConfigClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.IorSecurityConfig" );
        }
        if (parentIntf == tmp)
        {
            // IorSecurityConfig holds three single child elements, transport-config, as-context
            // and sas-context, each with get, set, create and get-or-create.
            if (nombre == "getTransportConfig") { return getterElem( "transport-config" ); }
            if (nombre == "setTransportConfig") { return setterElem( "transport-config" ); }
            if (nombre == "createTransportConfig") { return createElem( "transport-config" ); }
            if (nombre == "getOrCreateTransportConfig") { return getOrCreateElem( "transport-config" ); }
            if (nombre == "getAsContext") { return getterElem( "as-context" ); }
            if (nombre == "setAsContext") { return setterElem( "as-context" ); }
            if (nombre == "createAsContext") { return createElem( "as-context" ); }
            if (nombre == "getOrCreateAsContext") { return getOrCreateElem( "as-context" ); }
            if (nombre == "getSasContext") { return getterElem( "sas-context" ); }
            if (nombre == "setSasContext") { return setterElem( "sas-context" ); }
            if (nombre == "createSasContext") { return createElem( "sas-context" ); }
            if (nombre == "getOrCreateSasContext") { return getOrCreateElem( "sas-context" ); }
            return utilMethod (getUtilClass());
        }

        tmp = jemDeploymentClass;
        if (tmp == null)
        {
            tmp = jemDeploymentClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.JemDeployment" );
        }
        if (parentIntf == tmp)
        {
            // In JemDeployment, description is a single element with get and set only. data-bus,
            // called-by and security-identity add create but no get-or-create, and jem-name and
            // ejb-name are attributes.
            if (nombre == "getDescription") { return getterElem( "description" ); }
            if (nombre == "setDescription") { return setterElem( "description" ); }
            if (nombre == "getDataBus") { return getterElem( "data-bus" ); }
            if (nombre == "setDataBus") { return setterElem( "data-bus" ); }
            if (nombre == "createDataBus") { return createElem( "data-bus" ); }
            if (nombre == "getCalledBy") { return getterElem( "called-by" ); }
            if (nombre == "setCalledBy") { return setterElem( "called-by" ); }
            if (nombre == "createCalledBy") { return createElem( "called-by" ); }
            if (nombre == "getSecurityIdentity") { return getterElem( "security-identity" ); }
            if (nombre == "setSecurityIdentity") { return setterElem( "security-identity" ); }
            if (nombre == "createSecurityIdentity") { return createElem( "security-identity" ); }
            if (nombre == "getJemName") { return getterAttr( "jem-name" ); }
            if (nombre == "setJemName") { return setterAttr( "jem-name" ); }
            if (nombre == "getEjbName") { return getterAttr( "ejb-name" ); }
            if (nombre == "setEjbName") { return setterAttr( "ejb-name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = jemServerExtensionClass;
        if (tmp == null)
        {
            tmp = jemServerExtensionClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.JemServerExtension" );
        }
        if (parentIntf == tmp)
        {
            // JemServerExtension repeats the description and data-bus entries of JemDeployment and
            // adds the data-source-location and scheduling-threads attributes.
            if (nombre == "getDescription") { return getterElem( "description" ); }
            if (nombre == "setDescription") { return setterElem( "description" ); }
            if (nombre == "getDataBus") { return getterElem( "data-bus" ); }
            if (nombre == "setDataBus") { return setterElem( "data-bus" ); }
            if (nombre == "createDataBus") { return createElem( "data-bus" ); }
            if (nombre == "getDataSourceLocation") { return getterAttr( "data-source-location" ); }
            if (nombre == "setDataSourceLocation") { return setterAttr( "data-source-location" ); }
            if (nombre == "getSchedulingThreads") { return getterAttr( "scheduling-threads" ); }
            if (nombre == "setSchedulingThreads") { return setterAttr( "scheduling-threads" ); }
            return utilMethod (getUtilClass());
        }

        tmp = lookupContextClass;
        if (tmp == null)
        {
            tmp = lookupContextClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.LookupContext" );
        }
        if (parentIntf == tmp)
        {
            // LookupContext binds context-attribute as a list of ContextAttribute items, plus the
            // location attribute.
            if (nombre == "getContextAttributes") { tmp = contextAttributeClass; if (tmp == null) tmp = contextAttributeClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ContextAttribute" ); return listElems( "context-attribute", tmp ); }
            if (nombre == "createContextAttribute") { return createElem( "context-attribute" ); }
            if (nombre == "getLocation") { return getterAttr( "location" ); }
            if (nombre == "setLocation") { return setterAttr( "location" ); }
            return utilMethod (getUtilClass());
        }

        tmp = mapKeyMappingClass;
        if (tmp == null)
        {
            tmp = mapKeyMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.MapKeyMapping" );
        }
        if (parentIntf == tmp)
        {
            // MapKeyMapping has a single cmp-field-mapping child and a type attribute.
            if (nombre == "getCmpFieldMapping") { return getterElem( "cmp-field-mapping" ); }
            if (nombre == "setCmpFieldMapping") { return setterElem( "cmp-field-mapping" ); }
            if (nombre == "createCmpFieldMapping") { return createElem( "cmp-field-mapping" ); }
            if (nombre == "getOrCreateCmpFieldMapping") { return getOrCreateElem( "cmp-field-mapping" ); }
            if (nombre == "getType") { return getterAttr( "type" ); }
            if (nombre == "setType") { return setterAttr( "type" ); }
            return utilMethod (getUtilClass());
        }

        tmp = mapMappingClass;
        if (tmp == null)
        {
            tmp = mapMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.MapMapping" );
        }
        if (parentIntf == tmp)
        {
            // MapMapping has only the map-key-mapping child in its four forms; all other method
            // names reach the util fallback.
            if (nombre == "getMapKeyMapping") { return getterElem( "map-key-mapping" ); }
            if (nombre == "setMapKeyMapping") { return setterElem( "map-key-mapping" ); }
            if (nombre == "createMapKeyMapping") { return createElem( "map-key-mapping" ); }
            if (nombre == "getOrCreateMapKeyMapping") { return getOrCreateElem( "map-key-mapping" ); }
            return utilMethod (getUtilClass());
        }

        tmp = messageDestinationRefMappingClass;
        if (tmp == null)
        {
            tmp = messageDestinationRefMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.MessageDestinationRefMapping" );
        }
        if (parentIntf == tmp)
        {
            // MessageDestinationRefMapping maps the location and name attributes.
            if (nombre == "getLocation") { return getterAttr( "location" ); }
            if (nombre == "setLocation") { return setterAttr( "location" ); }
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = messageDrivenDeploymentClass;
        if (tmp == null)
        {
            tmp = messageDrivenDeploymentClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment" );
        }
        if (parentIntf == tmp)
        {
            // MessageDrivenDeployment binds one list, config-property, whose item class shares its
            // cache with the ConfigProperty block. It also has a run of attribute pairs for
            // timeouts, locations, instance limits, threads and dequeue retries.
            if (nombre == "getConfigProperties") { tmp = configPropertyClass; if (tmp == null) tmp = configPropertyClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ConfigProperty" ); return listElems( "config-property", tmp ); }
            if (nombre == "createConfigProperty") { return createElem( "config-property" ); }
            if (nombre == "getCacheTimeout") { return getterAttr( "cache-timeout" ); }
            if (nombre == "setCacheTimeout") { return setterAttr( "cache-timeout" ); }
            if (nombre == "getConnectionFactoryLocation") { return getterAttr( "connection-factory-location" ); }
            if (nombre == "setConnectionFactoryLocation") { return setterAttr( "connection-factory-location" ); }
            if (nombre == "getDestinationLocation") { return getterAttr( "destination-location" ); }
            if (nombre == "setDestinationLocation") { return setterAttr( "destination-location" ); }
            if (nombre == "getResourceAdapter") { return getterAttr( "resource-adapter" ); }
            if (nombre == "setResourceAdapter") { return setterAttr( "resource-adapter" ); }
            if (nombre == "getMaxInstances") { return getterAttr( "max-instances" ); }
            if (nombre == "setMaxInstances") { return setterAttr( "max-instances" ); }
            if (nombre == "getMinInstances") { return getterAttr( "min-instances" ); }
            if (nombre == "setMinInstances") { return setterAttr( "min-instances" ); }
            if (nombre == "getSubscriptionName") { return getterAttr( "subscription-name" ); }
            if (nombre == "setSubscriptionName") { return setterAttr( "subscription-name" ); }
            if (nombre == "getListenerThreads") { return getterAttr( "listener-threads" ); }
            if (nombre == "setListenerThreads") { return setterAttr( "listener-threads" ); }
            if (nombre == "getTransactionTimeout") { return getterAttr( "transaction-timeout" ); }
            if (nombre == "setTransactionTimeout") { return setterAttr( "transaction-timeout" ); }
            if (nombre == "getDequeueRetryCount") { return getterAttr( "dequeue-retry-count" ); }
            if (nombre == "setDequeueRetryCount") { return setterAttr( "dequeue-retry-count" ); }
            if (nombre == "getDequeueRetryInterval") { return getterAttr( "dequeue-retry-interval" ); }
            if (nombre == "setDequeueRetryInterval") { return setterAttr( "dequeue-retry-interval" ); }
            return utilMethod (getUtilClass());
        }

        tmp = orchestrationPackageClass;
        if (tmp == null)
        {
            tmp = orchestrationPackageClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.OrchestrationPackage" );
        }
        if (parentIntf == tmp)
        {
            // OrchestrationPackage maps only the name attribute.
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = orionEjbJarClass;
        if (tmp == null)
        {
            tmp = orionEjbJarClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar" );
        }
        if (parentIntf == tmp)
        {
            // OrionEjbJar is the root interface reported by getRootInterface. It has two single
            // child elements in all four forms and two deployment attributes.
            if (nombre == "getEnterpriseBeans") { return getterElem( "enterprise-beans" ); }
            if (nombre == "setEnterpriseBeans") { return setterElem( "enterprise-beans" ); }
            if (nombre == "createEnterpriseBeans") { return createElem( "enterprise-beans" ); }
            if (nombre == "getOrCreateEnterpriseBeans") { return getOrCreateElem( "enterprise-beans" ); }
            if (nombre == "getAssemblyDescriptor") { return getterElem( "assembly-descriptor" ); }
            if (nombre == "setAssemblyDescriptor") { return setterElem( "assembly-descriptor" ); }
            if (nombre == "createAssemblyDescriptor") { return createElem( "assembly-descriptor" ); }
            if (nombre == "getOrCreateAssemblyDescriptor") { return getOrCreateElem( "assembly-descriptor" ); }
            if (nombre == "getDeploymentTime") { return getterAttr( "deployment-time" ); }
            if (nombre == "setDeploymentTime") { return setterAttr( "deployment-time" ); }
            if (nombre == "getDeploymentVersion") { return getterAttr( "deployment-version" ); }
            if (nombre == "setDeploymentVersion") { return setterAttr( "deployment-version" ); }
            return utilMethod (getUtilClass());
        }

        tmp = persistenceManagerClass;
        if (tmp == null)
        {
            tmp = persistenceManagerClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.PersistenceManager" );
        }
        if (parentIntf == tmp)
        {
            // In PersistenceManager, name, class and descriptor are attributes, and pm-properties
            // is a single child element in all four forms.
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            if (nombre == "getClassName") { return getterAttr( "class" ); }
            if (nombre == "setClassName") { return setterAttr( "class" ); }
            if (nombre == "getDescriptor") { return getterAttr( "descriptor" ); }
            if (nombre == "setDescriptor") { return setterAttr( "descriptor" ); }
            if (nombre == "getPmProperties") { return getterElem( "pm-properties" ); }
            if (nombre == "setPmProperties") { return setterElem( "pm-properties" ); }
            if (nombre == "createPmProperties") { return createElem( "pm-properties" ); }
            if (nombre == "getOrCreatePmProperties") { return getOrCreateElem( "pm-properties" ); }
            return utilMethod (getUtilClass());
        }

        tmp = pmPropertiesClass;
        if (tmp == null)
        {
            tmp = pmPropertiesClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.PmProperties" );
        }
        if (parentIntf == tmp)
        {
            // PmProperties children session-name, project-class, db-platform-class,
            // remote-relationships and customization-class have get and set only, while
            // cache-synchronization and default-mapping also have create and get-or-create.
            if (nombre == "getSessionName") { return getterElem( "session-name" ); }
            if (nombre == "setSessionName") { return setterElem( "session-name" ); }
            if (nombre == "getProjectClass") { return getterElem( "project-class" ); }
            if (nombre == "setProjectClass") { return setterElem( "project-class" ); }
            if (nombre == "getDbPlatformClass") { return getterElem( "db-platform-class" ); }
            if (nombre == "setDbPlatformClass") { return setterElem( "db-platform-class" ); }
            if (nombre == "getRemoteRelationships") { return getterElem( "remote-relationships" ); }
            if (nombre == "setRemoteRelationships") { return setterElem( "remote-relationships" ); }
            if (nombre == "getCacheSynchronization") { return getterElem( "cache-synchronization" ); }
            if (nombre == "setCacheSynchronization") { return setterElem( "cache-synchronization" ); }
            if (nombre == "createCacheSynchronization") { return createElem( "cache-synchronization" ); }
            if (nombre == "getOrCreateCacheSynchronization") { return getOrCreateElem( "cache-synchronization" ); }
            if (nombre == "getDefaultMapping") { return getterElem( "default-mapping" ); }
            if (nombre == "setDefaultMapping") { return setterElem( "default-mapping" ); }
            if (nombre == "createDefaultMapping") { return createElem( "default-mapping" ); }
            if (nombre == "getOrCreateDefaultMapping") { return getOrCreateElem( "default-mapping" ); }
            if (nombre == "getCustomizationClass") { return getterElem( "customization-class" ); }
            if (nombre == "setCustomizationClass") { return setterElem( "customization-class" ); }
            return utilMethod (getUtilClass());
        }

        tmp = primkeyMappingClass;
        if (tmp == null)
        {
            tmp = primkeyMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.PrimkeyMapping" );
        }
        if (parentIntf == tmp)
        {
            // PrimkeyMapping, like ValueMapping further down, holds a single cmp-field-mapping
            // child in all four forms.
            if (nombre == "getCmpFieldMapping") { return getterElem( "cmp-field-mapping" ); }
            if (nombre == "setCmpFieldMapping") { return setterElem( "cmp-field-mapping" ); }
            if (nombre == "createCmpFieldMapping") { return createElem( "cmp-field-mapping" ); }
            if (nombre == "getOrCreateCmpFieldMapping") { return getOrCreateElem( "cmp-field-mapping" ); }
            return utilMethod (getUtilClass());
        }

        tmp = principalClass;
        if (tmp == null)
        {
            tmp = principalClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.Principal" );
        }
        if (parentIntf == tmp)
        {
            // Principal maps only the name attribute.
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = propertiesClass;
        if (tmp == null)
        {
            tmp = propertiesClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.Properties" );
        }
        if (parentIntf == tmp)
        {
            // Properties binds cmp-field-mapping as a list, as Fields does.
            if (nombre == "getCmpFieldMappings") { tmp = cmpFieldMappingClass; if (tmp == null) tmp = cmpFieldMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping" ); return listElems( "cmp-field-mapping", tmp ); }
            if (nombre == "createCmpFieldMapping") { return createElem( "cmp-field-mapping" ); }
            return utilMethod (getUtilClass());
        }

        tmp = propertyClass;
        if (tmp == null)
        {
            tmp = propertyClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.Property" );
        }
        if (parentIntf == tmp)
        {
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            if (nombre == "getValue") { return getterAttr( "value" ); }
            if (nombre == "setValue") { return setterAttr( "value" ); }
            return utilMethod (getUtilClass());
        }

        tmp = resourceEnvRefMappingClass;
        if (tmp == null)
        {
            tmp = resourceEnvRefMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ResourceEnvRefMapping" );
        }
        if (parentIntf == tmp)
        {
            // ResourceEnvRefMapping maps the location and name attributes.
            if (nombre == "getLocation") { return getterAttr( "location" ); }
            if (nombre == "setLocation") { return setterAttr( "location" ); }
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = resourceRefMappingClass;
        if (tmp == null)
        {
            tmp = resourceRefMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ResourceRefMapping" );
        }
        if (parentIntf == tmp)
        {
            // ResourceRefMapping adds a single lookup-context child, in four forms, to the
            // location and name attributes.
            if (nombre == "getLookupContext") { return getterElem( "lookup-context" ); }
            if (nombre == "setLookupContext") { return setterElem( "lookup-context" ); }
            if (nombre == "createLookupContext") { return createElem( "lookup-context" ); }
            if (nombre == "getOrCreateLookupContext") { return getOrCreateElem( "lookup-context" ); }
            if (nombre == "getLocation") { return getterAttr( "location" ); }
            if (nombre == "setLocation") { return setterAttr( "location" ); }
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = runAsSpecifiedIdentityClass;
        if (tmp == null)
        {
            tmp = runAsSpecifiedIdentityClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.RunAsSpecifiedIdentity" );
        }
        if (parentIntf == tmp)
        {
            // In RunAsSpecifiedIdentity, description and role-name are single child elements with
            // get and set only.
            if (nombre == "getDescription") { return getterElem( "description" ); }
            if (nombre == "setDescription") { return setterElem( "description" ); }
            if (nombre == "getRoleName") { return getterElem( "role-name" ); }
            if (nombre == "setRoleName") { return setterElem( "role-name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = sasContextClass;
        if (tmp == null)
        {
            tmp = sasContextClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SasContext" );
        }
        if (parentIntf == tmp)
        {
            // SasContext has the caller-propagation child with get and set only.
            if (nombre == "getCallerPropagation") { return getterElem( "caller-propagation" ); }
            if (nombre == "setCallerPropagation") { return setterElem( "caller-propagation" ); }
            return utilMethod (getUtilClass());
        }

        tmp = securityIdentityClass;
        if (tmp == null)
        {
            tmp = securityIdentityClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SecurityIdentity" );
        }
        if (parentIntf == tmp)
        {
            // SecurityIdentity has get and set for description; use-caller-identity and
            // run-as-specified-identity also have create.
            if (nombre == "getDescription") { return getterElem( "description" ); }
            if (nombre == "setDescription") { return setterElem( "description" ); }
            if (nombre == "getUseCallerIdentity") { return getterElem( "use-caller-identity" ); }
            if (nombre == "setUseCallerIdentity") { return setterElem( "use-caller-identity" ); }
            if (nombre == "createUseCallerIdentity") { return createElem( "use-caller-identity" ); }
            if (nombre == "getRunAsSpecifiedIdentity") { return getterElem( "run-as-specified-identity" ); }
            if (nombre == "setRunAsSpecifiedIdentity") { return setterElem( "run-as-specified-identity" ); }
            if (nombre == "createRunAsSpecifiedIdentity") { return createElem( "run-as-specified-identity" ); }
            return utilMethod (getUtilClass());
        }

        tmp = securityRoleMappingClass;
        if (tmp == null)
        {
            tmp = securityRoleMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping" );
        }
        if (parentIntf == tmp)
        {
            // SecurityRoleMapping binds two lists, group and user, with item classes Group and
            // User resolved on first use, plus the impliesAll and name attributes.
            if (nombre == "getGroups") { tmp = groupClass; if (tmp == null) tmp = groupClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.Group" ); return listElems( "group", tmp ); }
            if (nombre == "createGroup") { return createElem( "group" ); }
            if (nombre == "getUsers") { tmp = userClass; if (tmp == null) tmp = userClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.User" ); return listElems( "user", tmp ); }
            if (nombre == "createUser") { return createElem( "user" ); }
            // The attribute name impliesAll keeps camel case rather than hyphenation, so its XML
            // spelling comes only from this literal.
            if (nombre == "getImpliesAll") { return getterAttr( "impliesAll" ); }
            if (nombre == "setImpliesAll") { return setterAttr( "impliesAll" ); }
            if (nombre == "getName") { return getterAttr( "name" ); }
            if (nombre == "setName") { return setterAttr( "name" ); }
            return utilMethod (getUtilClass());
        }

        tmp = sessionDeploymentClass;
        if (tmp == null)
        {
            tmp = sessionDeploymentClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment" );
        }
        if (parentIntf == tmp)
        {
            // SessionDeployment binds the ior-security-config list, sharing iorSecurityConfigClass
            // with EntityDeployment, and a run of attribute pairs covering pooling, timeouts,
            // instance thresholds, passivation and wrappers.
            if (nombre == "getIorSecurityConfigs") { tmp = iorSecurityConfigClass; if (tmp == null) tmp = iorSecurityConfigClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.IorSecurityConfig" ); return listElems( "ior-security-config", tmp ); }
            if (nombre == "createIorSecurityConfig") { return createElem( "ior-security-config" ); }
            if (nombre == "getPoolCacheTimeout") { return getterAttr( "pool-cache-timeout" ); }
            if (nombre == "setPoolCacheTimeout") { return setterAttr( "pool-cache-timeout" ); }
            if (nombre == "getCallTimeout") { return getterAttr( "call-timeout" ); }
            if (nombre == "setCallTimeout") { return setterAttr( "call-timeout" ); }
            if (nombre == "getCopyByValue") { return getterAttr( "copy-by-value" ); }
            if (nombre == "setCopyByValue") { return setterAttr( "copy-by-value" ); }
            if (nombre == "getLocation") { return getterAttr( "location" ); }
            if (nombre == "setLocation") { return setterAttr( "location" ); }
            if (nombre == "getMaxInstances") { return getterAttr( "max-instances" ); }
            if (nombre == "setMaxInstances") { return setterAttr( "max-instances" ); }
            if (nombre == "getMinInstances") { return getterAttr( "min-instances" ); }
            if (nombre == "setMinInstances") { return setterAttr( "min-instances" ); }
            if (nombre == "getMaxTxRetries") { return getterAttr( "max-tx-retries" ); }
            if (nombre == "setMaxTxRetries") { return setterAttr( "max-tx-retries" ); }
            if (nombre == "getPersistenceFilename") { return getterAttr( "persistence-filename" ); }
            if (nombre == "setPersistenceFilename") { return setterAttr( "persistence-filename" ); }
            if (nombre == "getTimeout") { return getterAttr( "timeout" ); }
            if (nombre == "setTimeout") { return setterAttr( "timeout" ); }
            if (nombre == "getIdletime") { return getterAttr( "idletime" ); }
            if (nombre == "setIdletime") { return setterAttr( "idletime" ); }
            if (nombre == "getMemoryThreshold") { return getterAttr( "memory-threshold" ); }
            if (nombre == "setMemoryThreshold") { return setterAttr( "memory-threshold" ); }
            if (nombre == "getMaxInstancesThreshold") { return getterAttr( "max-instances-threshold" ); }
            if (nombre == "setMaxInstancesThreshold") { return setterAttr( "max-instances-threshold" ); }
            if (nombre == "getResourceCheckInterval") { return getterAttr( "resource-check-interval" ); }
            if (nombre == "setResourceCheckInterval") { return setterAttr( "resource-check-interval" ); }
            if (nombre == "getPassivateCount") { return getterAttr( "passivate-count" ); }
            if (nombre == "setPassivateCount") { return setterAttr( "passivate-count" ); }
            if (nombre == "getWrapper") { return getterAttr( "wrapper" ); }
            if (nombre == "setWrapper") { return setterAttr( "wrapper" ); }
            if (nombre == "getLocalWrapper") { return getterAttr( "local-wrapper" ); }
            if (nombre == "setLocalWrapper") { return setterAttr( "local-wrapper" ); }
            return utilMethod (getUtilClass());
        }

        tmp = transportConfigClass;
        if (tmp == null)
        {
            tmp = transportConfigClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.TransportConfig" );
        }
        if (parentIntf == tmp)
        {
            // TransportConfig has four single child elements with get and set only.
            if (nombre == "getIntegrity") { return getterElem( "integrity" ); }
            if (nombre == "setIntegrity") { return setterElem( "integrity" ); }
            if (nombre == "getConfidentiality") { return getterElem( "confidentiality" ); }
            if (nombre == "setConfidentiality") { return setterElem( "confidentiality" ); }
            if (nombre == "getEstablishTrustInTarget") { return getterElem( "establish-trust-in-target" ); }
            if (nombre == "setEstablishTrustInTarget") { return setterElem( "establish-trust-in-target" ); }
            if (nombre == "getEstablishTrustInClient") { return getterElem( "establish-trust-in-client" ); }
            if (nombre == "setEstablishTrustInClient") { return setterElem( "establish-trust-in-client" ); }
            return utilMethod (getUtilClass());
        }

        tmp = valueMappingClass;
        if (tmp == null)
        {
            tmp = valueMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ValueMapping" );
        }
        if (parentIntf == tmp)
        {
            // ValueMapping has a single cmp-field-mapping child plus the immutable and type
            // attributes. It is the last block tested.
            if (nombre == "getCmpFieldMapping") { return getterElem( "cmp-field-mapping" ); }
            if (nombre == "setCmpFieldMapping") { return setterElem( "cmp-field-mapping" ); }
            if (nombre == "createCmpFieldMapping") { return createElem( "cmp-field-mapping" ); }
            if (nombre == "getOrCreateCmpFieldMapping") { return getOrCreateElem( "cmp-field-mapping" ); }
            if (nombre == "getImmutable") { return getterAttr( "immutable" ); }
            if (nombre == "setImmutable") { return setterAttr( "immutable" ); }
            if (nombre == "getType") { return getterAttr( "type" ); }
            if (nombre == "setType") { return setterAttr( "type" ); }
            return utilMethod (getUtilClass());
        }

        // the interface is not one bound by this class
        return null;

    }

    /**
     * Gives a child element of parentIntf a number by its local name, or 0 when the pair is
     * unknown. Numbers count from 1 within each parent. Unlike getBindingInfo, an unlisted name
     * inside a matched block does not return; it falls through the remaining blocks, which resolve
     * their classes but cannot match, and ends at 0. For example, PmProperties with
     * customization-class returns 7.
     */
    protected int elem2intImpl(Class parentIntf, String nsURI, String localName)
    {
        // The same single scratch variable as in getBindingInfo, holding each block's interface
        // class in turn.
        Class tmp;
        tmp = asContextClass;
        if (tmp == null)
        {
            tmp = asContextClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.AsContext" );
        }
        if (parentIntf == tmp)
        {
            // localName is compared by reference, like nombre in getBindingInfo, so only the
            // interned instance of each literal matches.
            if (localName == "auth-method") { return 1; }
            if (localName == "realm") { return 2; }
            if (localName == "required") { return 3; }
        }

        tmp = assemblyDescriptorClass;
        if (tmp == null)
        {
            tmp = assemblyDescriptorClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.AssemblyDescriptor" );
        }
        if (parentIntf == tmp)
        {
            // AssemblyDescriptor: security-role-mapping is 1, message-destination-mapping 2 and
            // default-method-access 3, in the order of its getBindingInfo entries.
            if (localName == "security-role-mapping") { return 1; }
            if (localName == "message-destination-mapping") { return 2; }
            if (localName == "default-method-access") { return 3; }
        }

        tmp = cacheSynchronizationClass;
        if (tmp == null)
        {
            tmp = cacheSynchronizationClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CacheSynchronization" );
        }
        if (parentIntf == tmp)
        {
            // CacheSynchronization numbers mode, server-url and server-user 1 to 3, names that
            // getBindingInfo binds as attributes.
            if (localName == "mode") { return 1; }
            if (localName == "server-url") { return 2; }
            if (localName == "server-user") { return 3; }
        }

        tmp = calledByClass;
        if (tmp == null)
        {
            tmp = calledByClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CalledBy" );
        }
        if (parentIntf == tmp)
        {
            // CalledBy has one numbered child, caller, which is 1.
            if (localName == "caller") { return 1; }
        }

        tmp = cmpFieldMappingClass;
        if (tmp == null)
        {
            tmp = cmpFieldMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping" );
        }
        if (parentIntf == tmp)
        {
            // CmpFieldMapping numbers its eight child elements 1 to 8 in the same order that
            // getBindingInfo lists them.
            if (localName == "fields") { return 1; }
            if (localName == "properties") { return 2; }
            if (localName == "entity-ref") { return 3; }
            if (localName == "list-mapping") { return 4; }
            if (localName == "collection-mapping") { return 5; }
            if (localName == "set-mapping") { return 6; }
            if (localName == "map-mapping") { return 7; }
            if (localName == "field-persistence-manager") { return 8; }
        }

        tmp = collectionMappingClass;
        if (tmp == null)
        {
            tmp = collectionMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.CollectionMapping" );
        }
        if (parentIntf == tmp)
        {
            // CollectionMapping skips 2: primkey-mapping is 1 and value-mapping is 3. So a
            // value-mapping lookup returns 3, and any other name, such as map-key-mapping, falls
            // through to 0.
            if (localName == "primkey-mapping") { return 1; }
            if (localName == "value-mapping") { return 3; }
        }

        tmp = defaultMappingClass;
        if (tmp == null)
        {
            tmp = defaultMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.DefaultMapping" );
        }
        if (parentIntf == tmp)
        {
            // DefaultMapping numbers db-table-gen 1 and extended-table-names 2, names that
            // getBindingInfo treats as attributes.
            if (localName == "db-table-gen") { return 1; }
            if (localName == "extended-table-names") { return 2; }
        }

        tmp = defaultMethodAccessClass;
        if (tmp == null)
        {
            tmp = defaultMethodAccessClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.DefaultMethodAccess" );
        }
        if (parentIntf == tmp)
        {
            // DefaultMethodAccess has one numbered child, security-role-mapping, which is 1.
            if (localName == "security-role-mapping") { return 1; }
        }

        tmp = enterpriseBeansClass;
        if (tmp == null)
        {
            tmp = enterpriseBeansClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans" );
        }
        if (parentIntf == tmp)
        {
            // In EnterpriseBeans, persistence-manager takes 1, so the four deployment kinds run 2
            // to 5, followed by jem-server-extension at 6 and orchestration-package at 7.
            if (localName == "persistence-manager") { return 1; }
            if (localName == "session-deployment") { return 2; }
            if (localName == "entity-deployment") { return 3; }
            if (localName == "message-driven-deployment") { return 4; }
            if (localName == "jem-deployment") { return 5; }
            if (localName == "jem-server-extension") { return 6; }
            if (localName == "orchestration-package") { return 7; }
        }

        tmp = entityDeploymentClass;
        if (tmp == null)
        {
            tmp = entityDeploymentClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment" );
        }
        if (parentIntf == tmp)
        {
            // EntityDeployment numbers ten names 1 to 10, including the five reference-mapping
            // names, with service-ref-mapping placed between ejb-ref-mapping and
            // resource-ref-mapping.
            if (localName == "ior-security-config") { return 1; }
            if (localName == "primkey-mapping") { return 2; }
            if (localName == "cmp-field-mapping") { return 3; }
            if (localName == "finder-method") { return 4; }
            if (localName == "env-entry-mapping") { return 5; }
            if (localName == "ejb-ref-mapping") { return 6; }
            if (localName == "service-ref-mapping") { return 7; }
            if (localName == "resource-ref-mapping") { return 8; }
            if (localName == "resource-env-ref-mapping") { return 9; }
            if (localName == "message-destination-ref-mapping") { return 10; }
        }

        tmp = entityRefClass;
        if (tmp == null)
        {
            tmp = entityRefClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.EntityRef" );
        }
        if (parentIntf == tmp)
        {
            // EntityRef, FieldPersistenceManager, Fields and FinderMethod each have a single
            // numbered child, and it is 1 in each case.
            if (localName == "cmp-field-mapping") { return 1; }
        }

        tmp = fieldPersistenceManagerClass;
        if (tmp == null)
        {
            tmp = fieldPersistenceManagerClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.FieldPersistenceManager" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "property") { return 1; }
        }

        tmp = fieldsClass;
        if (tmp == null)
        {
            tmp = fieldsClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.Fields" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "cmp-field-mapping") { return 1; }
        }

        tmp = finderMethodClass;
        if (tmp == null)
        {
            tmp = finderMethodClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.FinderMethod" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "method") { return 1; }
        }

        tmp = iorSecurityConfigClass;
        if (tmp == null)
        {
            tmp = iorSecurityConfigClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.IorSecurityConfig" );
        }
        if (parentIntf == tmp)
        {
            // IorSecurityConfig: transport-config is 1, as-context 2 and sas-context 3.
            if (localName == "transport-config") { return 1; }
            if (localName == "as-context") { return 2; }
            if (localName == "sas-context") { return 3; }
        }

        tmp = jemDeploymentClass;
        if (tmp == null)
        {
            tmp = jemDeploymentClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.JemDeployment" );
        }
        if (parentIntf == tmp)
        {
            // JemDeployment: description is 1, data-bus 2, called-by 3 and security-identity 4.
            // JemServerExtension below reuses 1 and 2 for the same two names.
            if (localName == "description") { return 1; }
            if (localName == "data-bus") { return 2; }
            if (localName == "called-by") { return 3; }
            if (localName == "security-identity") { return 4; }
        }

        tmp = jemServerExtensionClass;
        if (tmp == null)
        {
            tmp = jemServerExtensionClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.JemServerExtension" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "description") { return 1; }
            if (localName == "data-bus") { return 2; }
        }

        // ListMapping uses the same numbering as CollectionMapping and SetMapping, primkey-mapping
        // 1 and value-mapping 3. Its class cache is filled only by this method.
        tmp = listMappingClass;
        if (tmp == null)
        {
            tmp = listMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ListMapping" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "primkey-mapping") { return 1; }
            if (localName == "value-mapping") { return 3; }
        }

        tmp = lookupContextClass;
        if (tmp == null)
        {
            tmp = lookupContextClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.LookupContext" );
        }
        if (parentIntf == tmp)
        {
            // LookupContext has one numbered child, context-attribute, which is 1.
            if (localName == "context-attribute") { return 1; }
        }

        tmp = mapKeyMappingClass;
        if (tmp == null)
        {
            tmp = mapKeyMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.MapKeyMapping" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "cmp-field-mapping") { return 1; }
        }

        tmp = mapMappingClass;
        if (tmp == null)
        {
            tmp = mapMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.MapMapping" );
        }
        if (parentIntf == tmp)
        {
            // MapMapping fills the slot that CollectionMapping, ListMapping and SetMapping leave
            // empty: map-key-mapping is 2, between primkey-mapping at 1 and value-mapping at 3.
            if (localName == "primkey-mapping") { return 1; }
            if (localName == "map-key-mapping") { return 2; }
            if (localName == "value-mapping") { return 3; }
        }

        tmp = messageDrivenDeploymentClass;
        if (tmp == null)
        {
            tmp = messageDrivenDeploymentClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment" );
        }
        if (parentIntf == tmp)
        {
            // MessageDrivenDeployment: the five reference-mapping names take 1 to 5 and
            // config-property is 6.
            if (localName == "env-entry-mapping") { return 1; }
            if (localName == "ejb-ref-mapping") { return 2; }
            if (localName == "resource-ref-mapping") { return 3; }
            if (localName == "resource-env-ref-mapping") { return 4; }
            if (localName == "message-destination-ref-mapping") { return 5; }
            if (localName == "config-property") { return 6; }
        }

        tmp = orionEjbJarClass;
        if (tmp == null)
        {
            tmp = orionEjbJarClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar" );
        }
        if (parentIntf == tmp)
        {
            // The root OrionEjbJar children: enterprise-beans is 1 and assembly-descriptor 2.
            if (localName == "enterprise-beans") { return 1; }
            if (localName == "assembly-descriptor") { return 2; }
        }

        tmp = persistenceManagerClass;
        if (tmp == null)
        {
            tmp = persistenceManagerClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.PersistenceManager" );
        }
        if (parentIntf == tmp)
        {
            // PersistenceManager has one numbered child, pm-properties, which is 1.
            if (localName == "pm-properties") { return 1; }
        }

        tmp = pmPropertiesClass;
        if (tmp == null)
        {
            tmp = pmPropertiesClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.PmProperties" );
        }
        if (parentIntf == tmp)
        {
            // PmProperties numbers all seven children 1 to 7 in the order of its getBindingInfo
            // entries.
            if (localName == "session-name") { return 1; }
            if (localName == "project-class") { return 2; }
            if (localName == "db-platform-class") { return 3; }
            if (localName == "remote-relationships") { return 4; }
            if (localName == "cache-synchronization") { return 5; }
            if (localName == "default-mapping") { return 6; }
            if (localName == "customization-class") { return 7; }
        }

        tmp = primkeyMappingClass;
        if (tmp == null)
        {
            tmp = primkeyMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.PrimkeyMapping" );
        }
        if (parentIntf == tmp)
        {
            // PrimkeyMapping, Properties, ValueMapping and MapKeyMapping each number
            // cmp-field-mapping as 1, and ResourceRefMapping does the same for lookup-context.
            if (localName == "cmp-field-mapping") { return 1; }
        }

        tmp = propertiesClass;
        if (tmp == null)
        {
            tmp = propertiesClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.Properties" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "cmp-field-mapping") { return 1; }
        }

        tmp = resourceRefMappingClass;
        if (tmp == null)
        {
            tmp = resourceRefMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ResourceRefMapping" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "lookup-context") { return 1; }
        }

        tmp = runAsSpecifiedIdentityClass;
        if (tmp == null)
        {
            tmp = runAsSpecifiedIdentityClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.RunAsSpecifiedIdentity" );
        }
        if (parentIntf == tmp)
        {
            // RunAsSpecifiedIdentity: description is 1 and role-name 2.
            if (localName == "description") { return 1; }
            if (localName == "role-name") { return 2; }
        }

        tmp = sasContextClass;
        if (tmp == null)
        {
            tmp = sasContextClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SasContext" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "caller-propagation") { return 1; }
        }

        tmp = securityIdentityClass;
        if (tmp == null)
        {
            tmp = securityIdentityClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SecurityIdentity" );
        }
        if (parentIntf == tmp)
        {
            // SecurityIdentity: description is 1, use-caller-identity 2 and
            // run-as-specified-identity 3.
            if (localName == "description") { return 1; }
            if (localName == "use-caller-identity") { return 2; }
            if (localName == "run-as-specified-identity") { return 3; }
        }

        tmp = securityRoleMappingClass;
        if (tmp == null)
        {
            tmp = securityRoleMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping" );
        }
        if (parentIntf == tmp)
        {
            // SecurityRoleMapping: group is 1 and user 2.
            if (localName == "group") { return 1; }
            if (localName == "user") { return 2; }
        }

        tmp = sessionDeploymentClass;
        if (tmp == null)
        {
            tmp = sessionDeploymentClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment" );
        }
        if (parentIntf == tmp)
        {
            // SessionDeployment: ior-security-config is 1, then the five reference-mapping names
            // take 2 to 6.
            if (localName == "ior-security-config") { return 1; }
            if (localName == "env-entry-mapping") { return 2; }
            if (localName == "ejb-ref-mapping") { return 3; }
            if (localName == "resource-ref-mapping") { return 4; }
            if (localName == "resource-env-ref-mapping") { return 5; }
            if (localName == "message-destination-ref-mapping") { return 6; }
        }

        // setMappingClass is filled only here. SetMapping uses the 1-and-3 numbering of
        // CollectionMapping.
        tmp = setMappingClass;
        if (tmp == null)
        {
            tmp = setMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.SetMapping" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "primkey-mapping") { return 1; }
            if (localName == "value-mapping") { return 3; }
        }

        tmp = transportConfigClass;
        if (tmp == null)
        {
            tmp = transportConfigClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.TransportConfig" );
        }
        if (parentIntf == tmp)
        {
            // TransportConfig: integrity, confidentiality and the two establish-trust names take 1
            // to 4.
            if (localName == "integrity") { return 1; }
            if (localName == "confidentiality") { return 2; }
            if (localName == "establish-trust-in-target") { return 3; }
            if (localName == "establish-trust-in-client") { return 4; }
        }

        tmp = valueMappingClass;
        if (tmp == null)
        {
            tmp = valueMappingClass = classForName( "oracle.jdeveloper.xml.oc4j.ejb.ValueMapping" );
        }
        if (parentIntf == tmp)
        {
            if (localName == "cmp-field-mapping") { return 1; }
        }

        // Reached when parentIntf is none of the tested interfaces, or when localName is not
        // listed under the matching one; 0 is the result meaning no number.
        return 0;
    }

    /**
     * Resolves a class by name through Class.forName, which uses the class loader that defined
     * this class and initializes the class on load. The checked ClassNotFoundException becomes an
     * unchecked NoClassDefFoundError with the same message. That lets the cache assignments above
     * call this method inline without try blocks.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // The new error carries only the message text; the ClassNotFoundException itself is
            // not attached as its cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
