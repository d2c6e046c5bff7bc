/*
 * Maps the interfaces of an EJB deployment descriptor model onto XML element names for its
 * XMLBinding base class. getBindingInfo tests the requested interface against classes resolved by
 * name on first use and cached in static fields, then picks a getter, setter, create, list or
 * get-or-create descriptor by method name. elem2intImpl walks the same chain of interfaces to give
 * each child element its 1-based position under its parent. getRootInterface names the top-level
 * interface, getUtilClass supplies the fallback for unmatched accessors, and getChainedBinding
 * hands out one WlBinding per instance.
 */
package oracle.jdeveloper.xml.wl.ejb;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.wl.WlBinding;

/**
 * Package-private and final, so only code in this package can create it and nothing can subclass
 * it to change the tables below.
 */
final class WeblogicEjbJarBinding extends XMLBinding
{
  /**
   * Resolves the top-level descriptor interface by name on the first call and reuses the static
   * cache afterwards. The same field backs the WeblogicEjbJar branches of both lookup tables, so
   * any of the three can be the one that loads it.
   */
  protected Class getRootInterface()
  {
    // Reads the static field once into a local, so the null test and the returned value use the
    // same reference even if another call fills the field in between.
    Class c = weblogicEjbJarCache;
    if (c == null) c = weblogicEjbJarCache = loadClass("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJar");
    return c;
  }

  /**
   * Supplies the class passed to utilMethod at the end of getBindingInfo, resolved and cached the
   * same way as the interface classes.
   */
  protected Class getUtilClass()
  {
    Class c = weblogicEjbJarUtilCache;
    if (c == null) c = weblogicEjbJarUtilCache = loadClass("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarUtil");
    return c;
  }

  /**
   * Creates the WlBinding on the first request and returns that same object on every later call
   * from this instance; separate instances of this binding each get their own.
   */
  protected XMLBinding getChainedBinding()
  {
    if (_chainedBinding == null) _chainedBinding = new WlBinding();
    return _chainedBinding;
  }

  // Maps each accessor of a bound interface to the XML element it reads or writes.
  // Method names are compared by reference, so callers must pass interned names.
  protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName, Object[] params)
  {
    // Interfaces are tried one at a time in a fixed order, and each class is loaded only when
    // every earlier one failed to match. A lookup for Pool therefore resolves c0 through c10 (11
    // classes), while one for WeblogicEnterpriseBean or for an unknown interface resolves all 22.
    Class c0 = ejbLocalReferenceDescriptionCache;
    if (c0 == null) c0 = ejbLocalReferenceDescriptionCache = loadClass("oracle.jdeveloper.xml.wl.ejb.EjbLocalReferenceDescription");
    // A matching interface with an unmatched method name does not return inside this block; it
    // drops out of the nested else blocks to the utilMethod call at the end.
    if (parentIntf == c0)
    {
      // The getter and setter of a property map to the same element name, so both act on the same
      // ejb-ref-name child.
      if (methodName == "getEjbRefName") return getterElem("ejb-ref-name");
      if (methodName == "setEjbRefName") return setterElem("ejb-ref-name");
      if (methodName == "getJndiName") return getterElem("jndi-name");
      if (methodName == "setJndiName") return setterElem("jndi-name");
    }
    else
    {
    Class c1 = entityCacheCache;
    if (c1 == null) c1 = entityCacheCache = loadClass("oracle.jdeveloper.xml.wl.ejb.EntityCache");
    if (parentIntf == c1)
    {
      if (methodName == "getMaxBeansInCache") return getterElem("max-beans-in-cache");
      if (methodName == "setMaxBeansInCache") return setterElem("max-beans-in-cache");
      if (methodName == "getIdleTimeoutSeconds") return getterElem("idle-timeout-seconds");
      if (methodName == "setIdleTimeoutSeconds") return setterElem("idle-timeout-seconds");
      if (methodName == "getReadTimeoutSeconds") return getterElem("read-timeout-seconds");
      if (methodName == "setReadTimeoutSeconds") return setterElem("read-timeout-seconds");
      if (methodName == "getConcurrencyStrategy") return getterElem("concurrency-strategy");
      if (methodName == "setConcurrencyStrategy") return setterElem("concurrency-strategy");
    }
    else
    {
    Class c2 = entityClusteringCache;
    if (c2 == null) c2 = entityClusteringCache = loadClass("oracle.jdeveloper.xml.wl.ejb.EntityClustering");
    if (parentIntf == c2)
    {
      if (methodName == "getHomeIsClusterable") return getterElem("home-is-clusterable");
      if (methodName == "setHomeIsClusterable") return setterElem("home-is-clusterable");
      if (methodName == "getHomeLoadAlgorithm") return getterElem("home-load-algorithm");
      if (methodName == "setHomeLoadAlgorithm") return setterElem("home-load-algorithm");
      if (methodName == "getHomeCallRouterClassName") return getterElem("home-call-router-class-name");
      if (methodName == "setHomeCallRouterClassName") return setterElem("home-call-router-class-name");
    }
    else
    {
    Class c3 = entityDescriptorCache;
    if (c3 == null) c3 = entityDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.EntityDescriptor");
    if (parentIntf == c3)
    {
      if (methodName == "getPool") return getterElem("pool");
      if (methodName == "setPool") return setterElem("pool");
      // Child elements with an interface of their own, such as pool, also get a create descriptor,
      // while value elements such as ejb-name or jndi-name get only get and set.
      if (methodName == "createPool") return createElem("pool");
      if (methodName == "getEntityCache") return getterElem("entity-cache");
      if (methodName == "setEntityCache") return setterElem("entity-cache");
      if (methodName == "createEntityCache") return createElem("entity-cache");
      if (methodName == "getLifecycle") return getterElem("lifecycle");
      if (methodName == "setLifecycle") return setterElem("lifecycle");
      if (methodName == "createLifecycle") return createElem("lifecycle");
      if (methodName == "getPersistence") return getterElem("persistence");
      if (methodName == "setPersistence") return setterElem("persistence");
      if (methodName == "createPersistence") return createElem("persistence");
      if (methodName == "getEntityClustering") return getterElem("entity-clustering");
      if (methodName == "setEntityClustering") return setterElem("entity-clustering");
      if (methodName == "createEntityClustering") return createElem("entity-clustering");
      if (methodName == "getInvalidationTarget") return getterElem("invalidation-target");
      if (methodName == "setInvalidationTarget") return setterElem("invalidation-target");
      if (methodName == "createInvalidationTarget") return createElem("invalidation-target");
    }
    else
    {
    Class c4 = invalidationTargetCache;
    if (c4 == null) c4 = invalidationTargetCache = loadClass("oracle.jdeveloper.xml.wl.ejb.InvalidationTarget");
    if (parentIntf == c4)
    {
      if (methodName == "getEjbName") return getterElem("ejb-name");
      if (methodName == "setEjbName") return setterElem("ejb-name");
    }
    else
    {
    Class c5 = lifecycleCache;
    if (c5 == null) c5 = lifecycleCache = loadClass("oracle.jdeveloper.xml.wl.ejb.Lifecycle");
    if (parentIntf == c5)
    {
      if (methodName == "getPassivationStrategy") return getterElem("passivation-strategy");
      if (methodName == "setPassivationStrategy") return setterElem("passivation-strategy");
    }
    else
    {
    Class c6 = messageDrivenDescriptorCache;
    if (c6 == null) c6 = messageDrivenDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.MessageDrivenDescriptor");
    if (parentIntf == c6)
    {
      // MessageDrivenDescriptor reuses the pool mappings of EntityDescriptor. The element name
      // alone does not identify the parent, which is why dispatch tests the interface first and
      // the method name second.
      if (methodName == "getPool") return getterElem("pool");
      if (methodName == "setPool") return setterElem("pool");
      if (methodName == "createPool") return createElem("pool");
      if (methodName == "getDestinationJndiName") return getterElem("destination-jndi-name");
      if (methodName == "setDestinationJndiName") return setterElem("destination-jndi-name");
      if (methodName == "getInitialContextFactory") return getterElem("initial-context-factory");
      if (methodName == "setInitialContextFactory") return setterElem("initial-context-factory");
      if (methodName == "getProviderUrl") return getterElem("provider-url");
      if (methodName == "setProviderUrl") return setterElem("provider-url");
      if (methodName == "getConnectionFactoryJndiName") return getterElem("connection-factory-jndi-name");
      if (methodName == "setConnectionFactoryJndiName") return setterElem("connection-factory-jndi-name");
      if (methodName == "getJmsPollingIntervalSeconds") return getterElem("jms-polling-interval-seconds");
      if (methodName == "setJmsPollingIntervalSeconds") return setterElem("jms-polling-interval-seconds");
      if (methodName == "getJmsClientId") return getterElem("jms-client-id");
      if (methodName == "setJmsClientId") return setterElem("jms-client-id");
    }
    else
    {
    Class c7 = persistenceCache;
    if (c7 == null) c7 = persistenceCache = loadClass("oracle.jdeveloper.xml.wl.ejb.Persistence");
    if (parentIntf == c7)
    {
      if (methodName == "getIsModifiedMethodName") return getterElem("is-modified-method-name");
      if (methodName == "setIsModifiedMethodName") return setterElem("is-modified-method-name");
      if (methodName == "getDelayUpdatesUntilEndOfTx") return getterElem("delay-updates-until-end-of-tx");
      if (methodName == "setDelayUpdatesUntilEndOfTx") return setterElem("delay-updates-until-end-of-tx");
      if (methodName == "getFindersLoadBean") return getterElem("finders-load-bean");
      if (methodName == "setFindersLoadBean") return setterElem("finders-load-bean");
      // Repeating children return listElems together with the item interface. Here that interface
      // is resolved through the same persistenceTypeCache field used by the PersistenceType branch
      // below, which runs later in the chain, so this line may be the one that loads it.
      if (methodName == "getPersistenceTypes") { Class c = persistenceTypeCache; if (c == null) c = persistenceTypeCache = loadClass("oracle.jdeveloper.xml.wl.ejb.PersistenceType"); return listElems("persistence-type", c); }
      if (methodName == "createPersistenceType") return createElem("persistence-type");
      if (methodName == "getDbIsShared") return getterElem("db-is-shared");
      if (methodName == "setDbIsShared") return setterElem("db-is-shared");
      if (methodName == "getPersistenceUse") return getterElem("persistence-use");
      if (methodName == "setPersistenceUse") return setterElem("persistence-use");
      if (methodName == "createPersistenceUse") return createElem("persistence-use");
    }
    else
    {
    Class c8 = persistenceTypeCache;
    if (c8 == null) c8 = persistenceTypeCache = loadClass("oracle.jdeveloper.xml.wl.ejb.PersistenceType");
    if (parentIntf == c8)
    {
      if (methodName == "getTypeIdentifier") return getterElem("type-identifier");
      if (methodName == "setTypeIdentifier") return setterElem("type-identifier");
      if (methodName == "getTypeVersion") return getterElem("type-version");
      if (methodName == "setTypeVersion") return setterElem("type-version");
      if (methodName == "getTypeStorage") return getterElem("type-storage");
      if (methodName == "setTypeStorage") return setterElem("type-storage");
    }
    else
    {
    Class c9 = persistenceUseCache;
    if (c9 == null) c9 = persistenceUseCache = loadClass("oracle.jdeveloper.xml.wl.ejb.PersistenceUse");
    if (parentIntf == c9)
    {
      if (methodName == "getTypeIdentifier") return getterElem("type-identifier");
      if (methodName == "setTypeIdentifier") return setterElem("type-identifier");
      if (methodName == "getTypeVersion") return getterElem("type-version");
      if (methodName == "setTypeVersion") return setterElem("type-version");
      if (methodName == "getTypeStorage") return getterElem("type-storage");
      if (methodName == "setTypeStorage") return setterElem("type-storage");
    }
    else
    {
    Class c10 = poolCache;
    if (c10 == null) c10 = poolCache = loadClass("oracle.jdeveloper.xml.wl.ejb.Pool");
    if (parentIntf == c10)
    {
      if (methodName == "getMaxBeansInFreePool") return getterElem("max-beans-in-free-pool");
      if (methodName == "setMaxBeansInFreePool") return setterElem("max-beans-in-free-pool");
      if (methodName == "getInitialBeansInFreePool") return getterElem("initial-beans-in-free-pool");
      if (methodName == "setInitialBeansInFreePool") return setterElem("initial-beans-in-free-pool");
    }
    else
    {
    Class c11 = referenceDescriptorCache;
    if (c11 == null) c11 = referenceDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.ReferenceDescriptor");
    if (parentIntf == c11)
    {
      // The ResourceDescription and EjbReferenceDescription item types come from the parent wl
      // package and are loaded only for these list descriptors. Neither has a branch of its own in
      // this chain, so a lookup with either as parentIntf returns null.
      if (methodName == "getResourceDescriptions") { Class c = resourceDescriptionCache; if (c == null) c = resourceDescriptionCache = loadClass("oracle.jdeveloper.xml.wl.ResourceDescription"); return listElems("resource-description", c); }
      if (methodName == "createResourceDescription") return createElem("resource-description");
      if (methodName == "getResourceEnvDescriptions") { Class c = resourceEnvDescriptionCache; if (c == null) c = resourceEnvDescriptionCache = loadClass("oracle.jdeveloper.xml.wl.ejb.ResourceEnvDescription"); return listElems("resource-env-description", c); }
      if (methodName == "createResourceEnvDescription") return createElem("resource-env-description");
      if (methodName == "getEjbReferenceDescriptions") { Class c = ejbReferenceDescriptionCache; if (c == null) c = ejbReferenceDescriptionCache = loadClass("oracle.jdeveloper.xml.wl.EjbReferenceDescription"); return listElems("ejb-reference-description", c); }
      if (methodName == "createEjbReferenceDescription") return createElem("ejb-reference-description");
      // Shares ejbLocalReferenceDescriptionCache with the first branch of this method. Reaching
      // this branch means the first test has already run and loaded it, so the null branch is
      // never taken here.
      if (methodName == "getEjbLocalReferenceDescriptions") { Class c = ejbLocalReferenceDescriptionCache; if (c == null) c = ejbLocalReferenceDescriptionCache = loadClass("oracle.jdeveloper.xml.wl.ejb.EjbLocalReferenceDescription"); return listElems("ejb-local-reference-description", c); }
      if (methodName == "createEjbLocalReferenceDescription") return createElem("ejb-local-reference-description");
    }
    else
    {
    Class c12 = resourceEnvDescriptionCache;
    if (c12 == null) c12 = resourceEnvDescriptionCache = loadClass("oracle.jdeveloper.xml.wl.ejb.ResourceEnvDescription");
    if (parentIntf == c12)
    {
      if (methodName == "getResEnvRefName") return getterElem("res-env-ref-name");
      if (methodName == "setResEnvRefName") return setterElem("res-env-ref-name");
      if (methodName == "getJndiName") return getterElem("jndi-name");
      if (methodName == "setJndiName") return setterElem("jndi-name");
    }
    else
    {
    Class c13 = statefulSessionCacheCache;
    if (c13 == null) c13 = statefulSessionCacheCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatefulSessionCache");
    if (parentIntf == c13)
    {
      // The first four mappings repeat those of EntityCache, and cache-type is added. Which branch
      // applies depends only on parentIntf, so identical method names on the two interfaces
      // resolve independently.
      if (methodName == "getMaxBeansInCache") return getterElem("max-beans-in-cache");
      if (methodName == "setMaxBeansInCache") return setterElem("max-beans-in-cache");
      if (methodName == "getIdleTimeoutSeconds") return getterElem("idle-timeout-seconds");
      if (methodName == "setIdleTimeoutSeconds") return setterElem("idle-timeout-seconds");
      if (methodName == "getCacheType") return getterElem("cache-type");
      if (methodName == "setCacheType") return setterElem("cache-type");
    }
    else
    {
    Class c14 = statefulSessionClusteringCache;
    if (c14 == null) c14 = statefulSessionClusteringCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatefulSessionClustering");
    if (parentIntf == c14)
    {
      // The first three mappings repeat EntityClustering, and replication-type is the one
      // addition; elem2intImpl numbers it 4.
      if (methodName == "getHomeIsClusterable") return getterElem("home-is-clusterable");
      if (methodName == "setHomeIsClusterable") return setterElem("home-is-clusterable");
      if (methodName == "getHomeLoadAlgorithm") return getterElem("home-load-algorithm");
      if (methodName == "setHomeLoadAlgorithm") return setterElem("home-load-algorithm");
      if (methodName == "getHomeCallRouterClassName") return getterElem("home-call-router-class-name");
      if (methodName == "setHomeCallRouterClassName") return setterElem("home-call-router-class-name");
      if (methodName == "getReplicationType") return getterElem("replication-type");
      if (methodName == "setReplicationType") return setterElem("replication-type");
    }
    else
    {
    Class c15 = statefulSessionDescriptorCache;
    if (c15 == null) c15 = statefulSessionDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatefulSessionDescriptor");
    if (parentIntf == c15)
    {
      // The stateful descriptor offers create for its cache, lifecycle and clustering children,
      // but not for the plain persistent-store-dir and allow-concurrent-calls values.
      if (methodName == "getStatefulSessionCache") return getterElem("stateful-session-cache");
      if (methodName == "setStatefulSessionCache") return setterElem("stateful-session-cache");
      if (methodName == "createStatefulSessionCache") return createElem("stateful-session-cache");
      if (methodName == "getLifecycle") return getterElem("lifecycle");
      if (methodName == "setLifecycle") return setterElem("lifecycle");
      if (methodName == "createLifecycle") return createElem("lifecycle");
      if (methodName == "getPersistentStoreDir") return getterElem("persistent-store-dir");
      if (methodName == "setPersistentStoreDir") return setterElem("persistent-store-dir");
      if (methodName == "getStatefulSessionClustering") return getterElem("stateful-session-clustering");
      if (methodName == "setStatefulSessionClustering") return setterElem("stateful-session-clustering");
      if (methodName == "createStatefulSessionClustering") return createElem("stateful-session-clustering");
      if (methodName == "getAllowConcurrentCalls") return getterElem("allow-concurrent-calls");
      if (methodName == "setAllowConcurrentCalls") return setterElem("allow-concurrent-calls");
    }
    else
    {
    Class c16 = statelessClusteringCache;
    if (c16 == null) c16 = statelessClusteringCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatelessClustering");
    if (parentIntf == c16)
    {
      if (methodName == "getStatelessBeanIsClusterable") return getterElem("stateless-bean-is-clusterable");
      if (methodName == "setStatelessBeanIsClusterable") return setterElem("stateless-bean-is-clusterable");
      if (methodName == "getStatelessBeanLoadAlgorithm") return getterElem("stateless-bean-load-algorithm");
      if (methodName == "setStatelessBeanLoadAlgorithm") return setterElem("stateless-bean-load-algorithm");
      if (methodName == "getStatelessBeanCallRouterClassName") return getterElem("stateless-bean-call-router-class-name");
      if (methodName == "setStatelessBeanCallRouterClassName") return setterElem("stateless-bean-call-router-class-name");
      if (methodName == "getStatelessBeanMethodsAreIdempotent") return getterElem("stateless-bean-methods-are-idempotent");
      if (methodName == "setStatelessBeanMethodsAreIdempotent") return setterElem("stateless-bean-methods-are-idempotent");
    }
    else
    {
    Class c17 = statelessSessionDescriptorCache;
    if (c17 == null) c17 = statelessSessionDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatelessSessionDescriptor");
    if (parentIntf == c17)
    {
      if (methodName == "getPool") return getterElem("pool");
      if (methodName == "setPool") return setterElem("pool");
      if (methodName == "createPool") return createElem("pool");
      if (methodName == "getStatelessClustering") return getterElem("stateless-clustering");
      if (methodName == "setStatelessClustering") return setterElem("stateless-clustering");
      if (methodName == "createStatelessClustering") return createElem("stateless-clustering");
    }
    else
    {
    Class c18 = transactionDescriptorCache;
    if (c18 == null) c18 = transactionDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.TransactionDescriptor");
    if (parentIntf == c18)
    {
      if (methodName == "getTransTimeoutSeconds") return getterElem("trans-timeout-seconds");
      if (methodName == "setTransTimeoutSeconds") return setterElem("trans-timeout-seconds");
    }
    else
    {
    Class c19 = transactionIsolationCache;
    if (c19 == null) c19 = transactionIsolationCache = loadClass("oracle.jdeveloper.xml.wl.ejb.TransactionIsolation");
    if (parentIntf == c19)
    {
      if (methodName == "getIsolationLevel") return getterElem("isolation-level");
      if (methodName == "setIsolationLevel") return setterElem("isolation-level");
      // The item type of this list lives in the j2ee ejb package, not in this one. The element it
      // reads is named just method.
      if (methodName == "getMethods") { Class c = methodCache; if (c == null) c = methodCache = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Method"); return listElems("method", c); }
      if (methodName == "createMethod") return createElem("method");
    }
    else
    {
    Class c20 = weblogicEjbJarCache;
    if (c20 == null) c20 = weblogicEjbJarCache = loadClass("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJar");
    if (parentIntf == c20)
    {
      // This is the interface returned by getRootInterface, so these entries describe the
      // document's top-level element.
      if (methodName == "getDescription") return getterElem("description");
      if (methodName == "setDescription") return setterElem("description");
      // Enterprise beans, security role assignments and transaction isolations are all lists; the
      // security role assignment item type comes from the parent wl package.
      if (methodName == "getWeblogicEnterpriseBeans") { Class c = weblogicEnterpriseBeanCache; if (c == null) c = weblogicEnterpriseBeanCache = loadClass("oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean"); return listElems("weblogic-enterprise-bean", c); }
      if (methodName == "createWeblogicEnterpriseBean") return createElem("weblogic-enterprise-bean");
      if (methodName == "getSecurityRoleAssignments") { Class c = securityRoleAssignmentCache; if (c == null) c = securityRoleAssignmentCache = loadClass("oracle.jdeveloper.xml.wl.SecurityRoleAssignment"); return listElems("security-role-assignment", c); }
      if (methodName == "createSecurityRoleAssignment") return createElem("security-role-assignment");
      // The TransactionIsolation test just above has already filled transactionIsolationCache on
      // the way here, so on this path the lazy load never runs.
      if (methodName == "getTransactionIsolations") { Class c = transactionIsolationCache; if (c == null) c = transactionIsolationCache = loadClass("oracle.jdeveloper.xml.wl.ejb.TransactionIsolation"); return listElems("transaction-isolation", c); }
      if (methodName == "createTransactionIsolation") return createElem("transaction-isolation");
    }
    else
    {
    Class c21 = weblogicEnterpriseBeanCache;
    if (c21 == null) c21 = weblogicEnterpriseBeanCache = loadClass("oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean");
    // This is the last interface in the chain. Anything that matched none of the 22 classes
    // returns null here without reaching utilMethod, unlike a known interface with an unknown
    // method name.
    if (parentIntf != c21) return null;
    if (methodName == "getEjbName") return getterElem("ejb-name");
    if (methodName == "setEjbName") return setterElem("ejb-name");
    // The entity, stateless, stateful and message-driven descriptors, along with the transaction
    // and reference descriptors, each have get, set and create entries here.
    if (methodName == "getEntityDescriptor") return getterElem("entity-descriptor");
    if (methodName == "setEntityDescriptor") return setterElem("entity-descriptor");
    if (methodName == "createEntityDescriptor") return createElem("entity-descriptor");
    if (methodName == "getStatelessSessionDescriptor") return getterElem("stateless-session-descriptor");
    if (methodName == "setStatelessSessionDescriptor") return setterElem("stateless-session-descriptor");
    if (methodName == "createStatelessSessionDescriptor") return createElem("stateless-session-descriptor");
    if (methodName == "getStatefulSessionDescriptor") return getterElem("stateful-session-descriptor");
    if (methodName == "setStatefulSessionDescriptor") return setterElem("stateful-session-descriptor");
    if (methodName == "createStatefulSessionDescriptor") return createElem("stateful-session-descriptor");
    if (methodName == "getMessageDrivenDescriptor") return getterElem("message-driven-descriptor");
    if (methodName == "setMessageDrivenDescriptor") return setterElem("message-driven-descriptor");
    if (methodName == "createMessageDrivenDescriptor") return createElem("message-driven-descriptor");
    if (methodName == "getTransactionDescriptor") return getterElem("transaction-descriptor");
    if (methodName == "setTransactionDescriptor") return setterElem("transaction-descriptor");
    if (methodName == "createTransactionDescriptor") return createElem("transaction-descriptor");
    if (methodName == "getReferenceDescriptor") return getterElem("reference-descriptor");
    if (methodName == "setReferenceDescriptor") return setterElem("reference-descriptor");
    if (methodName == "createReferenceDescriptor") return createElem("reference-descriptor");
    // This is the only get-or-create descriptor in the table. It targets the same
    // reference-descriptor element as the getter, setter and create accessors above it.
    if (methodName == "getOrCreateReferenceDescriptor") return getOrCreateElem("reference-descriptor");
    if (methodName == "getEnableCallByReference") return getterElem("enable-call-by-reference");
    if (methodName == "setEnableCallByReference") return setterElem("enable-call-by-reference");
    if (methodName == "getRunAsIdentityPrincipal") return getterElem("run-as-identity-principal");
    if (methodName == "setRunAsIdentityPrincipal") return setterElem("run-as-identity-principal");
    if (methodName == "getJndiName") return getterElem("jndi-name");
    if (methodName == "setJndiName") return setterElem("jndi-name");
    if (methodName == "getLocalJndiName") return getterElem("local-jndi-name");
    if (methodName == "setLocalJndiName") return setterElem("local-jndi-name");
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
    // Reached by every matched interface whose method name has no entry, including
    // WeblogicEnterpriseBean. For example, getEjbName on Pool misses every name in the Pool branch
    // and ends here rather than returning null.
    return utilMethod(getUtilClass());
  }

  // Maps each child element of a bound interface to its 1-based position; 0 if unknown.
  protected int elem2intImpl(Class parentIntf, String elemURI, String elemLocalName)
  {
    // Uses the same interface order and the same lazy loading as getBindingInfo. elemLocalName is
    // compared by reference, so an equal string that is not interned yields 0.
    Class c0 = ejbLocalReferenceDescriptionCache;
    if (c0 == null) c0 = ejbLocalReferenceDescriptionCache = loadClass("oracle.jdeveloper.xml.wl.ejb.EjbLocalReferenceDescription");
    // Positions count from 1 in the order the accessors are listed in getBindingInfo for the same
    // interface; keep the two tables in step when adding an element.
    if (parentIntf == c0)
    {
      if (elemLocalName == "ejb-ref-name") return 1;
      if (elemLocalName == "jndi-name") return 2;
    }
    else
    {
    Class c1 = entityCacheCache;
    if (c1 == null) c1 = entityCacheCache = loadClass("oracle.jdeveloper.xml.wl.ejb.EntityCache");
    if (parentIntf == c1)
    {
      if (elemLocalName == "max-beans-in-cache") return 1;
      if (elemLocalName == "idle-timeout-seconds") return 2;
      if (elemLocalName == "read-timeout-seconds") return 3;
      if (elemLocalName == "concurrency-strategy") return 4;
    }
    else
    {
    Class c2 = entityClusteringCache;
    if (c2 == null) c2 = entityClusteringCache = loadClass("oracle.jdeveloper.xml.wl.ejb.EntityClustering");
    if (parentIntf == c2)
    {
      if (elemLocalName == "home-is-clusterable") return 1;
      if (elemLocalName == "home-load-algorithm") return 2;
      if (elemLocalName == "home-call-router-class-name") return 3;
    }
    else
    {
    Class c3 = entityDescriptorCache;
    if (c3 == null) c3 = entityDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.EntityDescriptor");
    if (parentIntf == c3)
    {
      // A position means something only inside its parent. Pool is 1 here and under both other
      // descriptors that hold a pool, and jndi-name is 2 under the two reference descriptions but
      // 10 under WeblogicEnterpriseBean.
      if (elemLocalName == "pool") return 1;
      if (elemLocalName == "entity-cache") return 2;
      if (elemLocalName == "lifecycle") return 3;
      if (elemLocalName == "persistence") return 4;
      if (elemLocalName == "entity-clustering") return 5;
      if (elemLocalName == "invalidation-target") return 6;
    }
    else
    {
    Class c4 = invalidationTargetCache;
    if (c4 == null) c4 = invalidationTargetCache = loadClass("oracle.jdeveloper.xml.wl.ejb.InvalidationTarget");
    if (parentIntf == c4)
    {
      if (elemLocalName == "ejb-name") return 1;
    }
    else
    {
    Class c5 = lifecycleCache;
    if (c5 == null) c5 = lifecycleCache = loadClass("oracle.jdeveloper.xml.wl.ejb.Lifecycle");
    if (parentIntf == c5)
    {
      if (elemLocalName == "passivation-strategy") return 1;
    }
    else
    {
    Class c6 = messageDrivenDescriptorCache;
    if (c6 == null) c6 = messageDrivenDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.MessageDrivenDescriptor");
    if (parentIntf == c6)
    {
      if (elemLocalName == "pool") return 1;
      if (elemLocalName == "destination-jndi-name") return 2;
      if (elemLocalName == "initial-context-factory") return 3;
      if (elemLocalName == "provider-url") return 4;
      if (elemLocalName == "connection-factory-jndi-name") return 5;
      if (elemLocalName == "jms-polling-interval-seconds") return 6;
      if (elemLocalName == "jms-client-id") return 7;
    }
    else
    {
    Class c7 = persistenceCache;
    if (c7 == null) c7 = persistenceCache = loadClass("oracle.jdeveloper.xml.wl.ejb.Persistence");
    if (parentIntf == c7)
    {
      if (elemLocalName == "is-modified-method-name") return 1;
      if (elemLocalName == "delay-updates-until-end-of-tx") return 2;
      if (elemLocalName == "finders-load-bean") return 3;
      // persistence-type is a repeated child, yet every occurrence of it gets the single position
      // 4.
      if (elemLocalName == "persistence-type") return 4;
      if (elemLocalName == "db-is-shared") return 5;
      if (elemLocalName == "persistence-use") return 6;
    }
    else
    {
    Class c8 = persistenceTypeCache;
    if (c8 == null) c8 = persistenceTypeCache = loadClass("oracle.jdeveloper.xml.wl.ejb.PersistenceType");
    if (parentIntf == c8)
    {
      if (elemLocalName == "type-identifier") return 1;
      if (elemLocalName == "type-version") return 2;
      if (elemLocalName == "type-storage") return 3;
    }
    else
    {
    Class c9 = persistenceUseCache;
    if (c9 == null) c9 = persistenceUseCache = loadClass("oracle.jdeveloper.xml.wl.ejb.PersistenceUse");
    if (parentIntf == c9)
    {
      // PersistenceUse repeats the PersistenceType numbering exactly, matching their identical
      // accessor sets in getBindingInfo.
      if (elemLocalName == "type-identifier") return 1;
      if (elemLocalName == "type-version") return 2;
      if (elemLocalName == "type-storage") return 3;
    }
    else
    {
    Class c10 = poolCache;
    if (c10 == null) c10 = poolCache = loadClass("oracle.jdeveloper.xml.wl.ejb.Pool");
    if (parentIntf == c10)
    {
      if (elemLocalName == "max-beans-in-free-pool") return 1;
      if (elemLocalName == "initial-beans-in-free-pool") return 2;
    }
    else
    {
    Class c11 = referenceDescriptorCache;
    if (c11 == null) c11 = referenceDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.ReferenceDescriptor");
    if (parentIntf == c11)
    {
      if (elemLocalName == "resource-description") return 1;
      if (elemLocalName == "resource-env-description") return 2;
      if (elemLocalName == "ejb-reference-description") return 3;
      if (elemLocalName == "ejb-local-reference-description") return 4;
    }
    else
    {
    Class c12 = resourceEnvDescriptionCache;
    if (c12 == null) c12 = resourceEnvDescriptionCache = loadClass("oracle.jdeveloper.xml.wl.ejb.ResourceEnvDescription");
    if (parentIntf == c12)
    {
      if (elemLocalName == "res-env-ref-name") return 1;
      if (elemLocalName == "jndi-name") return 2;
    }
    else
    {
    Class c13 = statefulSessionCacheCache;
    if (c13 == null) c13 = statefulSessionCacheCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatefulSessionCache");
    if (parentIntf == c13)
    {
      if (elemLocalName == "max-beans-in-cache") return 1;
      if (elemLocalName == "idle-timeout-seconds") return 2;
      if (elemLocalName == "cache-type") return 3;
    }
    else
    {
    Class c14 = statefulSessionClusteringCache;
    if (c14 == null) c14 = statefulSessionClusteringCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatefulSessionClustering");
    if (parentIntf == c14)
    {
      if (elemLocalName == "home-is-clusterable") return 1;
      if (elemLocalName == "home-load-algorithm") return 2;
      if (elemLocalName == "home-call-router-class-name") return 3;
      if (elemLocalName == "replication-type") return 4;
    }
    else
    {
    Class c15 = statefulSessionDescriptorCache;
    if (c15 == null) c15 = statefulSessionDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatefulSessionDescriptor");
    if (parentIntf == c15)
    {
      if (elemLocalName == "stateful-session-cache") return 1;
      if (elemLocalName == "lifecycle") return 2;
      if (elemLocalName == "persistent-store-dir") return 3;
      if (elemLocalName == "stateful-session-clustering") return 4;
      if (elemLocalName == "allow-concurrent-calls") return 5;
    }
    else
    {
    Class c16 = statelessClusteringCache;
    if (c16 == null) c16 = statelessClusteringCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatelessClustering");
    if (parentIntf == c16)
    {
      if (elemLocalName == "stateless-bean-is-clusterable") return 1;
      if (elemLocalName == "stateless-bean-load-algorithm") return 2;
      if (elemLocalName == "stateless-bean-call-router-class-name") return 3;
      if (elemLocalName == "stateless-bean-methods-are-idempotent") return 4;
    }
    else
    {
    Class c17 = statelessSessionDescriptorCache;
    if (c17 == null) c17 = statelessSessionDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.StatelessSessionDescriptor");
    if (parentIntf == c17)
    {
      if (elemLocalName == "pool") return 1;
      if (elemLocalName == "stateless-clustering") return 2;
    }
    else
    {
    Class c18 = transactionDescriptorCache;
    if (c18 == null) c18 = transactionDescriptorCache = loadClass("oracle.jdeveloper.xml.wl.ejb.TransactionDescriptor");
    if (parentIntf == c18)
    {
      // TransactionDescriptor has one known child, so trans-timeout-seconds gets 1 and every other
      // name gets 0.
      if (elemLocalName == "trans-timeout-seconds") return 1;
    }
    else
    {
    Class c19 = transactionIsolationCache;
    if (c19 == null) c19 = transactionIsolationCache = loadClass("oracle.jdeveloper.xml.wl.ejb.TransactionIsolation");
    if (parentIntf == c19)
    {
      if (elemLocalName == "isolation-level") return 1;
      if (elemLocalName == "method") return 2;
    }
    else
    {
    Class c20 = weblogicEjbJarCache;
    if (c20 == null) c20 = weblogicEjbJarCache = loadClass("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJar");
    if (parentIntf == c20)
    {
      if (elemLocalName == "description") return 1;
      if (elemLocalName == "weblogic-enterprise-bean") return 2;
      if (elemLocalName == "security-role-assignment") return 3;
      if (elemLocalName == "transaction-isolation") return 4;
    }
    else
    {
    Class c21 = weblogicEnterpriseBeanCache;
    if (c21 == null) c21 = weblogicEnterpriseBeanCache = loadClass("oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean");
    // Unknown parent interfaces return 0 here. A known parent with an unknown element name falls
    // out of the nested blocks to the final return 0, so the result does not tell the two cases
    // apart.
    if (parentIntf != c21) return 0;
    if (elemLocalName == "ejb-name") return 1;
    if (elemLocalName == "entity-descriptor") return 2;
    if (elemLocalName == "stateless-session-descriptor") return 3;
    if (elemLocalName == "stateful-session-descriptor") return 4;
    if (elemLocalName == "message-driven-descriptor") return 5;
    if (elemLocalName == "transaction-descriptor") return 6;
    if (elemLocalName == "reference-descriptor") return 7;
    if (elemLocalName == "enable-call-by-reference") return 8;
    if (elemLocalName == "run-as-identity-principal") return 9;
    if (elemLocalName == "jndi-name") return 10;
    if (elemLocalName == "local-jndi-name") return 11;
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
    // Worked case: parentIntf EntityDescriptor with the name foo matches c3, misses all six names,
    // skips every remaining else block and returns 0 here. With persistence instead, it would have
    // returned 4.
    return 0;
  }

  /**
   * Owned by this instance and assigned only by getChainedBinding; it stays null until that method
   * is first called.
   */
  private WlBinding _chainedBinding;

  /**
   * Package-private so other code in this package can share it. It loads through Class.forName,
   * which uses this class's defining loader and initializes the loaded class.
   */
  static Class loadClass(String fqcn)
  {
    try
    {
      return Class.forName(fqcn);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked ClassNotFoundException into an Error that carries only the message text.
      // The lookup methods therefore need no throws clause, and a missing class surfaces as
      // NoClassDefFoundError from whichever lookup first needs it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Lazily resolved interface classes.
  private static Class ejbLocalReferenceDescriptionCache;
  /**
   * Each cache starts null, is filled the first time a lookup needs that interface, and is read
   * directly afterwards; no code resets any of them.
   */
  private static Class entityCacheCache;
  private static Class entityClusteringCache;
  private static Class entityDescriptorCache;
  private static Class invalidationTargetCache;
  private static Class lifecycleCache;
  private static Class messageDrivenDescriptorCache;
  private static Class persistenceCache;
  /**
   * Written from two places, the list accessor on Persistence and the PersistenceType branch, both
   * with the same class name.
   */
  private static Class persistenceTypeCache;
  private static Class persistenceUseCache;
  private static Class poolCache;
  private static Class referenceDescriptorCache;
  private static Class resourceEnvDescriptionCache;
  private static Class statefulSessionCacheCache;
  private static Class statefulSessionClusteringCache;
  private static Class statefulSessionDescriptorCache;
  private static Class statelessClusteringCache;
  private static Class statelessSessionDescriptorCache;
  private static Class transactionDescriptorCache;
  /**
   * Written from the TransactionIsolation branches of both tables and from the
   * transaction-isolation list accessor of the top-level interface.
   */
  private static Class transactionIsolationCache;
  private static Class weblogicEjbJarCache;
  private static Class weblogicEnterpriseBeanCache;
  /**
   * This and the next three fields hold item types of list accessors only, and none of them is
   * ever compared against parentIntf.
   */
  private static Class resourceDescriptionCache;
  private static Class ejbReferenceDescriptionCache;
  private static Class methodCache;
  private static Class securityRoleAssignmentCache;
  /**
   * Backs getUtilClass only; it is not one of the interfaces tested in either lookup chain.
   */
  private static Class weblogicEjbJarUtilCache;
}
