/*
 * Copies OC4J EJB deployment descriptor object trees from one instance to another of the same
 * type, and converts a few string-valued flags to and from booleans. Each public copyTo overload
 * returns its target unchanged when source and target are equal. Otherwise it copies scalar
 * properties with setter calls and recurses into single child objects through the matching
 * overload, creating target children with getOrCreate methods or nulling them when the source
 * child is absent. Repeated child lists go to J2eeUtil.copyTo together with a getter, a factory
 * method and a per-element copyTo overload, all found by reflection; the Class objects are loaded
 * lazily through loadClass and cached in static fields shared by every method. Reflection failures
 * are printed and swallowed, so a copy can end partly done.
 */
package oracle.jdeveloper.xml.oc4j.ejb;

import java.lang.reflect.Method;

import oracle.jdeveloper.xml.j2ee.J2eeUtil;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarUtil;

/**
 * A collection of useful methods and fields related to OrionEjbJar.
 */
public final class OrionEjbJarUtil
{
    /**
     * Returns the type of substructure present in CmpFieldMapping,
     * or 0 if there is none.
     */
    static int getMappingType( CmpFieldMapping mapping )
    {
        // Checks run in a fixed priority order and the first non-null substructure wins. A mapping
        // with both fields and properties set yields 1, never 2. Codes 1 to 7 follow the same
        // order in which copyTo(CmpFieldMapping) tests the source, so the code returned for a
        // source names the only substructure that copy carries over.
        if ( mapping.getFields() != null )
          return 1;

        if ( mapping.getProperties() != null )
          return 2;

        if ( mapping.getEntityRef() != null )
          return 3;

        if (mapping.getListMapping() != null)
            return 4;

        if (mapping.getCollectionMapping() != null)
            return 5;

        if (mapping.getSetMapping() != null)
            return 6;
        
        if (mapping.getMapMapping() != null)
            return 7;

        // Zero means none of the seven substructures is set, which is exactly the state
        // clearSubstructure leaves a mapping in.
        return 0;
    }

    /**
     * Clear substructure of CmpFieldMapping.
     */
    static void clearSubstructure( CmpFieldMapping mapping )
    {
        // Nulls all seven substructures so the mapping holds none and getMappingType returns 0.
        // copyTo(CmpFieldMapping) depends on this to drop whatever the target held before, for
        // example turning a target with Properties into one holding only an EntityRef.
        mapping.setFields( null );
        mapping.setProperties( null );
        mapping.setEntityRef( null );
        mapping.setListMapping( null );
        mapping.setCollectionMapping( null );
        mapping.setSetMapping( null );
        mapping.setMapMapping( null );
    }

    // not to be instantiated
    private OrionEjbJarUtil()
    {
    }


    //--------------------------- H E L P E R S -------------------------------

    /**
     * Retrieves value of ExtendedTableNames value
     * of DefaultMapping as boolean.
     */
    static boolean isExtendedTableNames( DefaultMapping defaultMapping )
    {
        // Comparison is case-sensitive and null-safe: null, "TRUE" or any text other than exactly
        // "true" reads as false.
        return "true".equals( defaultMapping.getExtendedTableNames() );
    }

    /**
     * Sets value of ExtendedTableNames value of
     * DefaultMapping to specified boolean value.
     */
    static void setExtendedTableNamesAsBoolean( DefaultMapping defaultMapping,
                                                boolean flag )
    {
        // Writes the lowercase strings, so isExtendedTableNames reads back the flag that was set.
        defaultMapping.setExtendedTableNames( flag ? "true" : "false" );
    }

    /**
     * Retrieves value of Immutable value
     * of ValueMapping as boolean.
     */
    static boolean isImmutable( ValueMapping valueMapping )
    {
        // Same rule as isExtendedTableNames: only the exact string "true" gives true, and null
        // gives false.
        return "true".equals( valueMapping.getImmutable() );
    }

    /**
     * Sets value of Immutable value of
     * ValueMapping to specified boolean value.
     */
    static void setImmutableAsBoolean( ValueMapping valueMapping,
                                       boolean flag )
    {
        // Writes "true" or "false", which isImmutable reads back unchanged.
        valueMapping.setImmutable( flag ? "true" : "false" );
    }

    /**
     * Retrieves value of DelayUpdatesUntilCommit value
     * of EntityDeployment as boolean.
     */
    static boolean isDelayUpdatesUntilCommit( EntityDeployment entityDeployment )
    {
        // Defaults the opposite way from isExtendedTableNames: only the exact string "false" gives
        // false, so a null attribute, "FALSE" or any other text reads as true.
        return !"false".equals( entityDeployment.getDelayUpdatesUntilCommit() );
    }

    /**
     * Sets value of DelayUpdatesUntilCommit value of
     * EntityDeployment to specified boolean value.
     */
    static void setDelayUpdatesUntilCommitAsBoolean( EntityDeployment entityDeployment,
                                                     boolean flag )
    {
        // Writes "true" or "false"; writing false is the only way to make
        // isDelayUpdatesUntilCommit return false.
        entityDeployment.setDelayUpdatesUntilCommit( flag ? "true" : "false" );
    }

    /**
     * Retrieves value of FindByPrimaryKeyLazyLoading value
     * of EntityDeployment as boolean.
     */
    static boolean isFindByPrimaryKeyLazyLoading( EntityDeployment entityDeployment )
    {
        // Only the exact string "false" gives false; null or any other text reads as true.
        return !"false".equals( entityDeployment.getFindByPrimaryKeyLazyLoading() );
    }

    /**
     * Sets value of FindByPrimaryKeyLazyLoading value of
     * EntityDeployment to specified boolean value.
     */
    static void setFindByPrimaryKeyLazyLoadingAsBoolean( EntityDeployment entityDeployment,
                                                         boolean flag )
    {
        // Writes "true" or "false", matching what isFindByPrimaryKeyLazyLoading tests for.
        entityDeployment.setFindByPrimaryKeyLazyLoading( flag ? "true" : "false" );
    }

    /**
     * Retrieves value of LazyLoading value
     * of FinderMethod as boolean.
     */
	static boolean isLazyLoading( FinderMethod finderMethod )
	{
		// Same default-true rule: a finder with no lazy-loading value reads as true, and only
		// "false" turns it off.
		return !"false".equals( finderMethod.getLazyLoading() );
	}

    /**
     * Sets value of LazyLoading value of
     * FinderMethod to specified boolean value.
     */
    static void setLazyLoadingAsBoolean( FinderMethod finderMethod, boolean flag )
    {
		// Writes "true" or "false", matching what isLazyLoading tests for.
		finderMethod.setLazyLoading( flag ? "true" : "false" );
    }

    //--------------------------- A B S T R A C T ----------------------------

    /**
     * Copies EjbDeployment to another instance of EjbDeployment.
     */
    private static EjbDeployment copyToEjbDeployment(
      EjbDeployment from,
      EjbDeployment to )
    {
        // Copies the name and the five reference-mapping lists that entity, session and
        // message-driven deployments share. It does no equals check of its own; each subtype's
        // copyTo makes that check and then calls this before copying its own properties.
        to.setName(
          from.getName() );

        try
        {
            // Each J2eeUtil.copyTo call gets the source, the target, the no-argument list getter
            // and the no-argument factory method of EjbDeployment, and this class's copyTo
            // overload whose two parameters are both the element type. A null parameter-type array
            // in getDeclaredMethod means a method with no parameters. Each Class is loaded on
            // first use and then read from its static cache field.
            J2eeUtil.copyTo(from, to,
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("getEnvEntryMappings", null) :
                 ejbDeploymentClass.getDeclaredMethod("getEnvEntryMappings", null),
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("createEnvEntryMapping", null) :
                 ejbDeploymentClass.getDeclaredMethod("createEnvEntryMapping", null),
              (orionEjbJarUtilClass == null ?
                       (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                       orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                new Class[] { envEntryMappingClass == null ? (envEntryMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EnvEntryMapping")) : envEntryMappingClass,
                              envEntryMappingClass == null ? (envEntryMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EnvEntryMapping")) : envEntryMappingClass }) );
            // Same pattern for the EJB reference mappings. Because all five list copies share one
            // try block, an exception in an earlier call skips every list after it.
            J2eeUtil.copyTo(from, to,
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("getEjbRefMappings", null) :
                 ejbDeploymentClass.getDeclaredMethod("getEjbRefMappings", null),
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("createEjbRefMapping", null) :
                 ejbDeploymentClass.getDeclaredMethod("createEjbRefMapping", null),
              (orionEjbJarUtilClass == null ?
                       (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                       orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                new Class[] { ejbRefMappingClass == null ? (ejbRefMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbRefMapping")) : ejbRefMappingClass,
                              ejbRefMappingClass == null ? (ejbRefMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbRefMapping")) : ejbRefMappingClass }) );
            // Resource reference mappings, with copyTo(ResourceRefMapping) as the element copy,
            // which also carries over each element's lookup context.
            J2eeUtil.copyTo(from, to,
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("getResourceRefMappings", null) :
                 ejbDeploymentClass.getDeclaredMethod("getResourceRefMappings", null),
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("createResourceRefMapping", null) :
                 ejbDeploymentClass.getDeclaredMethod("createResourceRefMapping", null),
              (orionEjbJarUtilClass == null ?
                       (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                       orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                new Class[] { resourceRefMappingClass == null ? (resourceRefMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.ResourceRefMapping")) : resourceRefMappingClass,
                              resourceRefMappingClass == null ? (resourceRefMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.ResourceRefMapping")) : resourceRefMappingClass }) );
            // Resource environment reference mappings, copied element by element through
            // copyTo(ResourceEnvRefMapping).
            J2eeUtil.copyTo(from, to,
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("getResourceEnvRefMappings", null) :
                 ejbDeploymentClass.getDeclaredMethod("getResourceEnvRefMappings", null),
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("createResourceEnvRefMapping", null) :
                 ejbDeploymentClass.getDeclaredMethod("createResourceEnvRefMapping", null),
              (orionEjbJarUtilClass == null ?
                       (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                       orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                new Class[] { resourceEnvRefMappingClass == null ? (resourceEnvRefMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.ResourceEnvRefMapping")) : resourceEnvRefMappingClass,
                              resourceEnvRefMappingClass == null ? (resourceEnvRefMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.ResourceEnvRefMapping")) : resourceEnvRefMappingClass }) );
            // Message destination reference mappings, the last list, copied through
            // copyTo(MessageDestinationRefMapping).
            J2eeUtil.copyTo(from, to,
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("getMessageDestinationRefMappings", null) :
                 ejbDeploymentClass.getDeclaredMethod("getMessageDestinationRefMappings", null),
              ejbDeploymentClass == null ?
                 (ejbDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment")).getDeclaredMethod("createMessageDestinationRefMapping", null) :
                 ejbDeploymentClass.getDeclaredMethod("createMessageDestinationRefMapping", null),
              (orionEjbJarUtilClass == null ?
                       (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                       orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                new Class[] { messageDestinationRefMappingClass == null ? (messageDestinationRefMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.MessageDestinationRefMapping")) : messageDestinationRefMappingClass,
                              messageDestinationRefMappingClass == null ? (messageDestinationRefMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.MessageDestinationRefMapping")) : messageDestinationRefMappingClass }) );
        } catch (Exception e)
        {
            // Reflection failures such as a missing method are printed and swallowed, so the name
            // and any lists copied before the failure stay in the target. NoClassDefFoundError
            // from loadClass is an Error, not an Exception, so it is not caught here and
            // propagates to the caller.
            e.printStackTrace();
        }
        
        return to;
    }
    
    //-------------------------- C O M M O N ----------------------------------

    /**
     * Copies EntityDeployment to another instance of EntityDeployment.
     */
    public static EntityDeployment copyTo(EntityDeployment from, EntityDeployment to)
    {
        // When source and target are equal by equals, nothing is copied and the target is returned
        // as it is.
        if (!from.equals(to))
        {
            // The shared EjbDeployment parts come first; every later step touches only
            // EntityDeployment properties.
            copyToEjbDeployment(from, to);

            // A present primary-key mapping is copied into the target's existing or newly created
            // one; an absent one clears the target's, so the target keeps no mapping the source
            // lacks.
            if (from.getPrimkeyMapping() != null)
                copyTo(from.getPrimkeyMapping(), to.getOrCreatePrimkeyMapping());
            else
                to.setPrimkeyMapping(null);
            
            // Plain scalar copies: each value is passed through as the getter returns it, so null
            // attributes stay null on the target.
            to.setPmName(from.getPmName());
            to.setCallTimeout(from.getCallTimeout());
            to.setClusteringSchema(from.getClusteringSchema());
            to.setCopyByValue( from.getCopyByValue() );
            to.setDataSource(from.getDataSource());
            to.setExclusiveWriteAccess(from.getExclusiveWriteAccess());
            to.setDoSelectBeforeInsert(from.getDoSelectBeforeInsert());
            to.setInstanceCacheTimeout( from.getInstanceCacheTimeout() );
            to.setLocation( from.getLocation() );
            to.setIsolation( from.getIsolation() );
            to.setLockingMode( from.getLockingMode() );
            to.setMaxInstances( from.getMaxInstances() );
            to.setMinInstances( from.getMinInstances() );
            to.setMaxInstancesPerPk( from.getMaxInstancesPerPk() );
            to.setMinInstancesPerPk( from.getMinInstancesPerPk() );
            to.setMaxTxRetries( from.getMaxTxRetries() );
            to.setUpdateChangedFieldsOnly( from.getUpdateChangedFieldsOnly() );
            to.setDisableWrapperCache( from.getDisableWrapperCache() );
            to.setPoolCacheTimeout(from.getPoolCacheTimeout());
            to.setTable( from.getTable() );
            to.setValidityTimeout( from.getValidityTimeout() );
            to.setForceUpdate( from.getForceUpdate() );
            to.setWrapper( from.getWrapper() );
            to.setLocalWrapper( from.getLocalWrapper() );
            // These two are copied as raw strings, so an unset value stays unset on the target and
            // the boolean readers report the same default true for both objects.
            to.setDelayUpdatesUntilCommit(from.getDelayUpdatesUntilCommit());
            to.setFindByPrimaryKeyLazyLoading(from.getFindByPrimaryKeyLazyLoading());
            
            try
            {
                // IOR security configs, CMP field mappings and finder methods are copied as lists
                // through the same reflective pattern, with getters and factories looked up on
                // EntityDeployment. The CMP field mapping element copy goes through
                // copyTo(CmpFieldMapping), which can recurse into nested Fields and Properties.
                J2eeUtil.copyTo(from, to,
                  entityDeploymentClass == null ?
                     (entityDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment")).getDeclaredMethod("getIorSecurityConfigs", null) :
                     entityDeploymentClass.getDeclaredMethod("getIorSecurityConfigs", null),
                  entityDeploymentClass == null ?
                     (entityDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment")).getDeclaredMethod("createIorSecurityConfig", null) :
                     entityDeploymentClass.getDeclaredMethod("createIorSecurityConfig", null),
                  (orionEjbJarUtilClass == null ?
                          (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                           orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                   new Class[] { iorSecurityConfigClass == null ? (iorSecurityConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.IorSecurityConfig")) : iorSecurityConfigClass,
                                 iorSecurityConfigClass == null ? (iorSecurityConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.IorSecurityConfig")) : iorSecurityConfigClass }) );
                J2eeUtil.copyTo(from, to,
                  entityDeploymentClass == null ?
                     (entityDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment")).getDeclaredMethod("getCmpFieldMappings", null) :
                     entityDeploymentClass.getDeclaredMethod("getCmpFieldMappings", null),
                  entityDeploymentClass == null ?
                     (entityDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment")).getDeclaredMethod("createCmpFieldMapping", null) :
                     entityDeploymentClass.getDeclaredMethod("createCmpFieldMapping", null),
                  (orionEjbJarUtilClass == null ?
                          (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                           orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                   new Class[] { cmpFieldMappingClass == null ? (cmpFieldMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping")) : cmpFieldMappingClass,
                                 cmpFieldMappingClass == null ? (cmpFieldMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping")) : cmpFieldMappingClass }) );
                J2eeUtil.copyTo(from, to,
                  entityDeploymentClass == null ?
                     (entityDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment")).getDeclaredMethod("getFinderMethods", null) :
                     entityDeploymentClass.getDeclaredMethod("getFinderMethods", null),
                  entityDeploymentClass == null ?
                     (entityDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment")).getDeclaredMethod("createFinderMethod", null) :
                     entityDeploymentClass.getDeclaredMethod("createFinderMethod", null),
                  (orionEjbJarUtilClass == null ?
                          (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                           orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                   new Class[] { finderMethodClass == null ? (finderMethodClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.FinderMethod")) : finderMethodClass,
                                 finderMethodClass == null ? (finderMethodClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.FinderMethod")) : finderMethodClass }) );
            } catch (Exception e)
            {
                // As in copyToEjbDeployment, a failure here leaves the scalar properties copied
                // but skips every list after the failing one.
                e.printStackTrace();
            }
        }
        return to;
    }

    /**
     * Copies SessionDeployment to another instance of SessionDeployment.
     */
    public static SessionDeployment copyTo(SessionDeployment from, SessionDeployment to)
    {
        // Same equality guard as the entity copy; an equal target is returned untouched.
        if (!from.equals(to))
        {
            // Shared name and reference lists are copied before the session-specific settings.
            copyToEjbDeployment(from, to);
            
            // Session-specific scalars are passed straight through, nulls included.
            to.setPoolCacheTimeout( from.getPoolCacheTimeout() );
            to.setCallTimeout( from.getCallTimeout() );
            to.setCopyByValue( from.getCopyByValue() );
            to.setLocation( from.getLocation() );
            to.setMaxInstances( from.getMaxInstances() );
            to.setMinInstances( from.getMinInstances() );
            to.setMaxTxRetries( from.getMaxTxRetries() );
            to.setPersistenceFilename( from.getPersistenceFilename() );
            to.setTimeout( from.getTimeout() );
            to.setIdletime( from.getIdletime() );
            to.setMemoryThreshold( from.getMemoryThreshold() );
            to.setMaxInstancesThreshold( from.getMaxInstancesThreshold() );
            to.setResourceCheckInterval( from.getResourceCheckInterval() );
            to.setPassivateCount( from.getPassivateCount() );
            to.setWrapper( from.getWrapper() );
            to.setLocalWrapper( from.getLocalWrapper() );
            
            try
            {
                // Sessions need only one reflective list copy, the IOR security configs, with
                // getter and factory looked up on SessionDeployment.
                J2eeUtil.copyTo(from, to,
                  sessionDeploymentClass == null ?
                     (sessionDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment")).getDeclaredMethod("getIorSecurityConfigs", null) :
                     sessionDeploymentClass.getDeclaredMethod("getIorSecurityConfigs", null),
                  sessionDeploymentClass == null ?
                     (sessionDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment")).getDeclaredMethod("createIorSecurityConfig", null) :
                     sessionDeploymentClass.getDeclaredMethod("createIorSecurityConfig", null),
                  (orionEjbJarUtilClass == null ?
                          (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                           orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                   new Class[] { iorSecurityConfigClass == null ? (iorSecurityConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.IorSecurityConfig")) : iorSecurityConfigClass,
                                 iorSecurityConfigClass == null ? (iorSecurityConfigClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.IorSecurityConfig")) : iorSecurityConfigClass }) );
            } catch (Exception e)
            {
                // A failure here leaves every scalar setting already copied; only the IOR security
                // config list may be incomplete.
                e.printStackTrace();
            }
        }
        return to;
    }

    /**
     * Copies MessageDrivenDeployment to another instance of MessageDrivenDeployment.
     */
    public static MessageDrivenDeployment copyTo(MessageDrivenDeployment from, MessageDrivenDeployment to)
    {
        // Same equality guard; an equal target is returned untouched.
        if (!from.equals(to))
        {
            // Shared name and reference lists are copied before the message-driven settings.
            copyToEjbDeployment(from, to);
            
            // Connection, destination, subscription, threading, retry, timeout and pool settings
            // are passed straight through.
            to.setConnectionFactoryLocation( from.getConnectionFactoryLocation() );
            to.setDestinationLocation( from.getDestinationLocation() );
            to.setResourceAdapter( from.getResourceAdapter() );
            to.setSubscriptionName( from.getSubscriptionName() );
            to.setListenerThreads( from.getListenerThreads() );
            to.setTransactionTimeout( from.getTransactionTimeout() );
            to.setDequeueRetryCount( from.getDequeueRetryCount() );
            to.setDequeueRetryInterval( from.getDequeueRetryInterval() );
            to.setCacheTimeout( from.getCacheTimeout() );
            to.setMaxInstances( from.getMaxInstances() );
            to.setMinInstances( from.getMinInstances() );
                        
            try
            {
                // Configuration properties are the one list here, with getter and factory looked
                // up on MessageDrivenDeployment and copyTo(ConfigProperty) as the element copy.
                J2eeUtil.copyTo(from, to,
                  messageDrivenDeploymentClass == null ?
                     (messageDrivenDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment")).getDeclaredMethod("getConfigProperties", null) :
                     messageDrivenDeploymentClass.getDeclaredMethod("getConfigProperties", null),
                  messageDrivenDeploymentClass == null ?
                     (messageDrivenDeploymentClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment")).getDeclaredMethod("createConfigProperty", null) :
                     messageDrivenDeploymentClass.getDeclaredMethod("createConfigProperty", null),
                  (orionEjbJarUtilClass == null ?
                          (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                           orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                   new Class[] { configPropertyClass == null ? (configPropertyClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.ConfigProperty")) : configPropertyClass,
                                 configPropertyClass == null ? (configPropertyClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.ConfigProperty")) : configPropertyClass }) );
            } catch (Exception e)
            {
                // The scalar settings are already in place by the time any failure here is
                // printed.
                e.printStackTrace();
            }
        }
        return to;
    }
    
    /**
     * Copies CmpFieldMapping to another instance of CmpFieldMapping.
     */
    public static CmpFieldMapping copyTo(CmpFieldMapping from, CmpFieldMapping to)
    {
        // The four identifying attributes are copied before the substructure, so they reach the
        // target even when the source has none.
        if (!from.equals(to)) {
            to.setName(from.getName());
            to.setPersistenceName(from.getPersistenceName());
            to.setPersistenceType(from.getPersistenceType());
            to.setEjbReferenceHome(from.getEjbReferenceHome());

            // Clearing first makes the target end up with at most the source's single
            // substructure; without it a target that held Fields could keep them next to a newly
            // copied EntityRef.
            clearSubstructure(to);

            // Same priority order as getMappingType: only the first non-null substructure of the
            // source is copied, so a source holding both Fields and Properties yields a target
            // with Fields only. If the source has none, the target stays cleared.
            if ( from.getFields() != null ) {
                copyTo( from.getFields(), to.getOrCreateFields() );
            } else if ( from.getProperties() != null ) {
                copyTo( from.getProperties(), to.getOrCreateProperties() );
            } else if ( from.getEntityRef() != null ) {
                copyTo( from.getEntityRef(), to.getOrCreateEntityRef() );
            } else if ( from.getListMapping() != null ) {
                copyTo( from.getListMapping(), to.getOrCreateListMapping() );
            } else if ( from.getCollectionMapping() != null ) {
                copyTo( from.getCollectionMapping(), to.getOrCreateCollectionMapping() );
            } else if ( from.getSetMapping() != null ) {
                copyTo( from.getSetMapping(), to.getOrCreateSetMapping() );
            } else if ( from.getMapMapping() != null ) {
                copyTo( from.getMapMapping(), to.getOrCreateMapMapping() );
            }
        }
        return to;
    }

    /**
     * Copies Fields to another instance of Fields.
     */
    public static Fields copyTo(Fields from, Fields to)
    {
        if (!from.equals(to))
        {
            try
            {
                // Fields holds nested CMP field mappings, so each element copy goes back into
                // copyTo(CmpFieldMapping); the nesting continues until a mapping with no
                // substructure is reached.
                J2eeUtil.copyTo( from, to,
                  fieldsClass == null ?
                     (fieldsClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.Fields")).getDeclaredMethod("getCmpFieldMappings", null) :
                     fieldsClass.getDeclaredMethod("getCmpFieldMappings", null),
                  fieldsClass == null ?
                     (fieldsClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.Fields")).getDeclaredMethod("createCmpFieldMapping", null) :
                     fieldsClass.getDeclaredMethod("createCmpFieldMapping", null),
                  (orionEjbJarUtilClass == null ?
                          (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                           orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                   new Class[] { cmpFieldMappingClass == null ? (cmpFieldMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping")) : cmpFieldMappingClass,
                                 cmpFieldMappingClass == null ? (cmpFieldMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping")) : cmpFieldMappingClass }) );
            } catch (Exception e)
            {
                // A failure leaves the target's nested mapping list copied only up to the point of
                // failure.
                e.printStackTrace();
            }
        }
        return to;
    }

    /**
     * Copies Properties to another instance of Properties.
     */
    public static Properties copyTo(Properties from, Properties to)
    {
        if (!from.equals(to))
        {
            try
            {
                // Same as copyTo(Fields), but the list getter and factory are looked up on
                // Properties.
                J2eeUtil.copyTo(from, to,
                  propertiesClass == null ?
                     (propertiesClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.Properties")).getDeclaredMethod("getCmpFieldMappings", null) :
                     propertiesClass.getDeclaredMethod("getCmpFieldMappings", null),
                  propertiesClass == null ?
                     (propertiesClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.Properties")).getDeclaredMethod("createCmpFieldMapping", null) :
                     propertiesClass.getDeclaredMethod("createCmpFieldMapping", null),
                  (orionEjbJarUtilClass == null ?
                          (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                           orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                   new Class[] { cmpFieldMappingClass == null ? (cmpFieldMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping")) : cmpFieldMappingClass,
                                 cmpFieldMappingClass == null ? (cmpFieldMappingClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping")) : cmpFieldMappingClass}) );
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return to;
    }

    /**
     * Copies EntityRef to another instance of EntityRef.
     */
    public static EntityRef copyTo(EntityRef from, EntityRef to)
    {
        if (!from.equals(to))
        {
            // The nested CMP field mapping is copied into the target's existing or newly created
            // one, or cleared when the source has none; the home reference is copied after it.
            if ( from.getCmpFieldMapping() != null ) {
                copyTo( from.getCmpFieldMapping(), to.getOrCreateCmpFieldMapping() );
            } else {
                to.setCmpFieldMapping( null );
            }
            to.setHome( from.getHome() );
        }
        return to;
    }
    
    /**
     * Copies CollectionMapping to another instance of CollectionMapping.
     */
    public static CollectionMapping copyTo( CollectionMapping from, CollectionMapping to )
    {
        if ( !from.equals( to ) )
        {
            // Primary-key and value mappings each follow the copy-if-present, clear-if-absent
            // rule, then the table name is copied.
            if (from.getPrimkeyMapping() != null)
                copyTo(from.getPrimkeyMapping(), to.getOrCreatePrimkeyMapping());
            else
                to.setPrimkeyMapping(null);

            if (from.getValueMapping() != null)
                copyTo(from.getValueMapping(), to.getOrCreateValueMapping());
            else
                to.setValueMapping(null);

            to.setTable( from.getTable() );
        }
        return to;
    }
    
    /**
     * Copies MapMapping to another instance of MapMapping.
     */
    public static MapMapping copyTo(MapMapping from, MapMapping to)
    {
        if (!from.equals(to))
        {
            // The cast selects the CollectionMapping overload to copy the primary key, value
            // mapping and table; without it overload resolution would pick this method again and
            // recurse without end.
            copyTo((CollectionMapping)from, (CollectionMapping)to);

            // Only the map key mapping is specific to maps, and it follows the same
            // copy-if-present, clear-if-absent rule.
            if (from.getMapKeyMapping() != null)
                copyTo(from.getMapKeyMapping(), to.getOrCreateMapKeyMapping());
            else
                to.setMapKeyMapping(null);
        }
        return to;
    }
    
    /**
     * Copies PrimkeyMapping to another instance of PrimkeyMapping.
     */
    public static PrimkeyMapping copyTo( PrimkeyMapping from, PrimkeyMapping to )
    {
        if ( !from.equals( to ) )
        {
            // A primary-key mapping carries only its nested CMP field mapping, copied or cleared
            // to match the source.
            if ( from.getCmpFieldMapping() != null ) {
                copyTo( from.getCmpFieldMapping(), to.getOrCreateCmpFieldMapping() );
            } else {
                to.setCmpFieldMapping( null );
            }
        }
        return to;
    }
    
    /**
     * Copies MapKeyMapping to another instance of MapKeyMapping.
     */
    public static MapKeyMapping copyTo( MapKeyMapping from, MapKeyMapping to )
    {
        if ( !from.equals( to ) )
        {
            // The nested CMP field mapping is copied or cleared first, then the key type.
            if ( from.getCmpFieldMapping() != null ) {
                copyTo( from.getCmpFieldMapping(), to.getOrCreateCmpFieldMapping() );
            } else {
                to.setCmpFieldMapping( null );
            }
            to.setType( from.getType() );
        }
        return to;
    }
    
    /**
     * Copies ValueMapping to another instance of ValueMapping.
     */
    public static ValueMapping copyTo( ValueMapping from, ValueMapping to )
    {
        if ( !from.equals( to ) )
        {
            // Immutable is copied as its raw string, so isImmutable gives the same result on
            // target and source.
            if ( from.getCmpFieldMapping() != null ) {
                copyTo( from.getCmpFieldMapping(), to.getOrCreateCmpFieldMapping() );
            } else {
                to.setCmpFieldMapping( null );
            }
            to.setImmutable( from.getImmutable() );
            to.setType( from.getType() );
        }
        return to;
    }
    
    /**
     * Copies EnvEntryMapping to another instance of EnvEntryMapping.
     */
    public static EnvEntryMapping copyTo( EnvEntryMapping from, EnvEntryMapping to )
    {
        // Casting to Object makes the compiler bind to equals(Object) rather than to any overload
        // of equals taking this type; at run time the class's equals(Object) still runs.
        if ( !((Object) from).equals( to ) ) {
            // Name and element text are the only data copied; there are no nested objects.
            to.setName(
              from.getName() );
            to.setPcdata(
              from.getPcdata() );
        }
        return to;
    }

    /**
     * Copies EjbRefMapping to another instance of EjbRefMapping.
     */
    public static EjbRefMapping copyTo( EjbRefMapping from, EjbRefMapping to )
    {
        // Same Object cast for equals; location, name and element text are copied.
        if ( !((Object) from).equals( to ) ) {
            to.setLocation(
              from.getLocation() );
            to.setName(
              from.getName() );
            to.setPcdata(
              from.getPcdata() );
        }
        return to;
    }

    /**
     * Copies ResourceRefMapping to another instance of ResourceRefMapping.
     */
    public static ResourceRefMapping copyTo( ResourceRefMapping from, ResourceRefMapping to )
    {
        if ( !from.equals( to ) ) {
            // The lookup context is copied into the target's existing or newly created one, or
            // cleared when the source has none; location and name follow.
            if ( from.getLookupContext() != null ) {
                copyTo( from.getLookupContext(), to.getOrCreateLookupContext() );
            } else {
                to.setLookupContext( null );
            }
            to.setLocation(
              from.getLocation() );
            to.setName(
              from.getName() );
        }
        return to;
    }
    
    /**
     * Copies ResourceEnvRefMapping to another instance of ResourceEnvRefMapping.
     */
    public static ResourceEnvRefMapping copyTo( ResourceEnvRefMapping from, ResourceEnvRefMapping to )
    {
        // Same Object cast for equals; location, name and element text are copied.
        if ( !((Object) from).equals( to ) ) {
            to.setLocation(
              from.getLocation() );
            to.setName(
              from.getName() );
            to.setPcdata(
              from.getPcdata() );
        }
        return to;
    }
        
    /**
     * Copies MessageDestinationRefMapping to another instance of MessageDestinationRefMapping.
     */
    public static MessageDestinationRefMapping copyTo( MessageDestinationRefMapping from, MessageDestinationRefMapping to )
    {
        // Same Object cast for equals; location, name and element text are copied.
        if ( !((Object) from).equals( to ) ) {
            to.setLocation(
              from.getLocation() );
            to.setName(
              from.getName() );
            to.setPcdata(
              from.getPcdata() );
        }
        return to;
    }
            
    /**
     * Copies LookupContext to another instance of LookupContext.
     */
    public static LookupContext copyTo(LookupContext from, LookupContext to)
    {
        if (!from.equals(to))
        {
            try
            {
                // Context attributes are copied as a list, with getter and factory looked up on
                // LookupContext and copyTo(ContextAttribute) as the element copy.
                J2eeUtil.copyTo(from, to,
                  lookupContextClass == null ?
                     (lookupContextClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.LookupContext")).getDeclaredMethod("getContextAttributes", null) :
                     lookupContextClass.getDeclaredMethod("getContextAttributes", null),
                  lookupContextClass == null ?
                     (lookupContextClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.LookupContext")).getDeclaredMethod("createContextAttribute", null) :
                     lookupContextClass.getDeclaredMethod("createContextAttribute", null),
                  (orionEjbJarUtilClass == null ?
                          (orionEjbJarUtilClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil")) :
                           orionEjbJarUtilClass).getDeclaredMethod("copyTo",
                   new Class[] { contextAttributeClass == null ? (contextAttributeClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.ContextAttribute")) : contextAttributeClass,
                                 contextAttributeClass == null ? (contextAttributeClass = loadClass("oracle.jdeveloper.xml.oc4j.ejb.ContextAttribute")) : contextAttributeClass }) );
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // Location is set outside the try block, so it is copied even when the reflective list
            // copy fails.
            to.setLocation(from.getLocation());
        }
        return to;
    }

    /**
     * Copies ContextAttribute to another instance of ContextAttribute.
     */
    public static ContextAttribute copyTo( ContextAttribute from, ContextAttribute to )
    {
        // Same Object cast for equals; an attribute is only a name and a value.
        if ( !((Object) from).equals( to ) ) {
            to.setName(
              from.getName() );
            to.setValue(
              from.getValue() );
        }
        return to;
    }
    
    /**
     * Copies FinderMethod to another instance of FinderMethod.
     */
    public static FinderMethod copyTo(FinderMethod from, FinderMethod to)
    {
        if (!from.equals(to))
        {
            // The finder's method descriptor is copied with EjbJarUtil.copyTo into the target's
            // existing or newly created one; an absent source method clears the target's.
            if (from.getMethod() != null)
                EjbJarUtil.copyTo(from.getMethod(), to.getOrCreateMethod());
            else
                to.setMethod(null);
            // Partial, query, lazy-loading and prefetch size are copied as returned, so
            // isLazyLoading reads the same on both objects.
            to.setPartial(from.getPartial());
            to.setQuery(from.getQuery());
            to.setLazyLoading(from.getLazyLoading());
            to.setPrefetchSize(from.getPrefetchSize());
        }
        return to;
    }

    /**
     * Class caches for the reflective lookups: each starts null, is filled by loadClass the first
     * time a copy method needs it, and is reused after that. They are shared across methods, for
     * example cmpFieldMappingClass serves copyTo(EntityDeployment), copyTo(Fields) and
     * copyTo(Properties).
     */
    private static Class lookupContextClass;
    private static Class orionEjbJarUtilClass;
    private static Class contextAttributeClass;
    private static Class propertiesClass;
    private static Class cmpFieldMappingClass;
    private static Class fieldsClass;
    private static Class messageDrivenDeploymentClass;
    private static Class configPropertyClass;
    private static Class sessionDeploymentClass;
    private static Class iorSecurityConfigClass;
    private static Class entityDeploymentClass;
    private static Class finderMethodClass;
    private static Class ejbDeploymentClass;
    
    /**
     * Element classes of the five reference lists copied by copyToEjbDeployment, cached the same
     * way.
     */
    private static Class envEntryMappingClass;
    private static Class ejbRefMappingClass;
    private static Class resourceRefMappingClass;
    private static Class resourceEnvRefMappingClass;
    private static Class messageDestinationRefMappingClass;

    /**
     * Copies IorSecurityConfig to another instance of IorSecurityConfig.
     */
    public static IorSecurityConfig copyTo(IorSecurityConfig from, IorSecurityConfig to)
    {
        if (!from.equals(to))
        {
            // Each of the three child contexts is copied into the target's existing or newly
            // created child when the source has it, and cleared on the target when it does not.
            if (from.getTransportConfig() != null)
                copyTo(from.getTransportConfig(), to.getOrCreateTransportConfig());
            else
                to.setTransportConfig(null);
            if (from.getAsContext() != null)
                copyTo(from.getAsContext(), to.getOrCreateAsContext());
            else
                to.setAsContext(null);
            if (from.getSasContext() != null)
                copyTo(from.getSasContext(), to.getOrCreateSasContext());
            else
                to.setSasContext(null);
        }
        return to;
    }

    /**
     * Copies TransportConfig to another instance of TransportConfig.
     */
    public static TransportConfig copyTo(TransportConfig from, TransportConfig to)
    {
        if (!from.equals(to))
        {
            // Transport settings are copied value for value; there are no children.
            to.setIntegrity(from.getIntegrity());
            to.setConfidentiality(from.getConfidentiality());
            to.setEstablishTrustInTarget(from.getEstablishTrustInTarget());
            to.setEstablishTrustInClient(from.getEstablishTrustInClient());
        }
        return to;
    }

    /**
     * Copies AsContext to another instance of AsContext.
     */
    public static AsContext copyTo(AsContext from, AsContext to)
    {
        if (!from.equals(to))
        {
            // Authentication method, realm and required flag are copied as returned.
            to.setAuthMethod(from.getAuthMethod());
            to.setRealm(from.getRealm());
            to.setRequired(from.getRequired());
        }
        return to;
    }

    /**
     * Copies SasContext to another instance of SasContext.
     */
    public static SasContext copyTo(SasContext from, SasContext to)
    {
        if (!from.equals(to))
        {
            // Caller propagation is the only setting of this context.
            to.setCallerPropagation(from.getCallerPropagation());
        }
        return to;
    }
    
    
    // Loads the named class, turning a missing class into NoClassDefFoundError.
    static Class loadClass( String source )
    {
        try
        {
            // Class.forName with one argument initializes the class and uses the class loader of
            // this class.
            return Class.forName(source);
        } catch (ClassNotFoundException e)
        {
            // Rethrowing as an Error means callers need no throws clause, and the catch
            // (Exception) blocks in the copy methods do not intercept it; only the message of the
            // original exception is carried over.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
