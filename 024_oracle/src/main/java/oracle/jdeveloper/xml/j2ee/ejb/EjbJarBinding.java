/*
 * Maps the interfaces of an EJB deployment descriptor model onto XML elements, in two ways.
 * getBindingInfo takes a parent interface and an accessor name and returns the binding info for
 * the child element that the accessor reads, writes, creates or lists. elem2intImpl takes a parent
 * interface and a child element's local name and returns that child's ordinal within the parent.
 * Both methods resolve the model interfaces by name through loadClass and keep them in static
 * fields that every instance shares. The per-instance schema flag decides whether the private
 * helpers build namespaced or plain bindings, and it also picks between two ordinal tables for
 * some parents. Anything not matched goes either to the util class or to a J2eeBinding chained
 * behind this one.
 */
package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.j2ee.J2eeBinding;

/**
 * Supplies the hooks that XMLBinding declares: the root and util classes, the chained binding,
 * per-accessor binding info and per-element ordinals. The class is final and its state is one flag
 * plus one lazily built chained binding, so each instance keeps a single mode for its whole life.
 */
public final class EjbJarBinding extends XMLBinding
{
  /**
   * Namespace URI passed as the first argument to every namespaced helper call, but only when
   * _isSchemaBased is true. In plain mode it is never used. It is package-private, so other
   * classes in this package can read it.
   */
  static final String URI = "http://java.sun.com/xml/ns/j2ee";  
  /**
   * Prefix argument passed to setterElemNS, createElemNS, listElemsNS and getOrCreateElemNS.
   * getterElemNS and listItemNS are called without a prefix, so this value does not reach those
   * two.
   */
  private static final String PFX = "";  

  /**
   * Fixed at construction. It picks the namespaced or plain variant in every private helper below.
   * It also selects between the alternative ordinal tables for AssemblyDescriptor and
   * MessageDriven in elem2intImpl.
   */
  private final boolean _isSchemaBased;
  /**
   * Built on first demand by getChainedBinding and then kept for the life of this instance. It is
   * not static, so two EjbJarBinding objects each get their own J2eeBinding.
   */
  private J2eeBinding _chainedBinding;

  /**
   * Each cachedXxxClass field starts null and is filled the first time loadClass resolves the
   * matching interface. Because the fields are static, a class resolved through one instance is
   * reused by every other instance, whatever its schema flag. None of these reads or writes is
   * synchronized, so two threads may both load a class before either stores it; each still stores
   * the result of Class.forName for the same name.
   */
  private static Class cachedActivationConfigClass=null;
  private static Class cachedActivationConfigPropertyClass=null;
  private static Class cachedAssemblyDescriptorClass=null;
  private static Class cachedCmpFieldClass=null;
  private static Class cachedCmrFieldClass=null;
  private static Class cachedContainerTransactionClass=null;
  private static Class cachedEjbJarClass=null;
  private static Class cachedEjbRelationClass=null;
  private static Class cachedEjbRelationshipRoleClass=null;
  private static Class cachedEnterpriseBeansClass=null;
  private static Class cachedEntityClass=null;
  private static Class cachedExcludeListClass=null;
  private static Class cachedMessageDrivenClass=null;
  private static Class cachedMessageDrivenDestinationClass=null;
  private static Class cachedMethodClass=null;
  private static Class cachedMethodParamsClass=null;
  private static Class cachedMethodPermissionClass=null;
  private static Class cachedQueryClass=null;
  private static Class cachedQueryMethodClass=null;
  private static Class cachedRelationshipRoleSourceClass=null;
  private static Class cachedRelationshipsClass=null;
  private static Class cachedSecurityIdentityClass=null;
  private static Class cachedSessionClass=null;
  private static Class cachedDescriptionClass=null;
  private static Class cachedSecurityRoleClass=null;
  private static Class cachedMessageDestinationClass=null;
  private static Class cachedEjbClass=null;
  private static Class cachedSecurityRoleRefClass=null;
  /**
   * Filled by loadClass("java.lang.String") the first time getBindingInfo lists method-param or
   * role-name children. This gives those lists String as their element type.
   */
  private static Class cachedStringClass=null;
  private static Class cachedRemotableEjbClass=null;
  /**
   * Holds the class that getUtilClass returns. getBindingInfo passes that class to utilMethod
   * whenever a matched parent interface has no mapping for the requested accessor name.
   */
  private static Class cachedEjbJarUtilClass=null;

  /**
   * The public no-argument form always builds a schema-based binding, the same result as
   * forEJB_2_1 and forEJB_3_0.
   */
  public EjbJarBinding()
  {
    this(true);
  }

  /**
   * The only place _isSchemaBased is assigned. Every public or package entry point funnels into
   * this constructor with a literal true or false.
   */
  private EjbJarBinding(boolean isSchemaBased)
  {
    this._isSchemaBased = isSchemaBased;
  }
  
  /**
   * The only factory that yields a non-schema binding. Its helpers call the plain getterElem,
   * setterElem and similar methods, and elem2intImpl uses the alternative AssemblyDescriptor and
   * MessageDriven ordinals.
   */
  static EjbJarBinding forEJB_2_0()
  {
    return new EjbJarBinding(false);
  }
  
  /**
   * Produces a binding identical to the public constructor: schema-based, with namespaced helper
   * calls.
   */
  static EjbJarBinding forEJB_2_1()
  {
    return new EjbJarBinding(true);
  }
  
  /**
   * Builds exactly the same object as forEJB_2_1. Nothing in this class behaves differently
   * between the two, because the only stored state is the true flag.
   */
  static EjbJarBinding forEJB_3_0()
  {
    return new EjbJarBinding(true);
  }
   
  
  /**
   * Resolves the root model interface lazily and caches it in the same static field that the
   * EjbJar branches of getBindingInfo and elem2intImpl check. Whichever of these three paths runs
   * first performs the load, and the others reuse it.
   */
  protected Class getRootInterface()
  {
    // The field is read once into a local, so the null test and the value returned refer to the
    // same read even if another thread stores the field in between.
    Class ejbJarClass = cachedEjbJarClass;
    if (ejbJarClass == null) 
    {
      ejbJarClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJar");
      cachedEjbJarClass = ejbJarClass;
    }
    
    return ejbJarClass;
  }

  /**
   * Returns the util class, loaded once and cached statically. getBindingInfo relies on it as the
   * fallback target for every accessor that a matched parent interface does not list.
   */
  protected Class getUtilClass()
  {
    Class ejbJarUtilClass = cachedEjbJarUtilClass;
    if (ejbJarUtilClass == null) 
    {
      ejbJarUtilClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarUtil");
      cachedEjbJarUtilClass = ejbJarUtilClass;
    }
    
    return ejbJarUtilClass;
  }

  /**
   * Lazily creates the chained J2eeBinding with this instance's schema flag. The chained binding
   * therefore always runs in the same namespaced or plain mode as this one. Repeated calls return
   * the same object.
   */
  protected XMLBinding getChainedBinding()
  {
    if (_chainedBinding == null) 
    {
      // Runs at most once per instance, unless two threads race on the null check. In that case
      // each may construct a J2eeBinding and the later store wins.
      _chainedBinding = new J2eeBinding(_isSchemaBased);
    }
    
    return _chainedBinding;
  }

  /**
   * Dispatch is a chain of if/else tests on parentIntf. Each level first loads and caches the next
   * model interface, then compares it by reference with parentIntf. Only when parentIntf matches
   * none of the tested interfaces does control reach the innermost else, which returns null. A
   * matched parent with an unmatched accessor instead leaves the chain and reaches the util
   * fallback at the end. For example, CmrField with getCmrFieldType yields
   * _getterElem("cmr-field-type"), while CmrField with getDescription goes to the util class. The
   * args array is never read.
   */
  protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName,
                                          Object[] args)
  {
    // Maps each interface method to the XML element it binds; unknown
    // methods fall through to the util class.

    Class activationConfigClass = cachedActivationConfigClass; 
    // The interfaces are loaded only when the chain reaches them. A first call whose parentIntf is
    // near the end of the chain, such as Session, loads every interface tested before it on the
    // way.
    if (activationConfigClass == null) 
    {
      activationConfigClass = 
          loadClass("oracle.jdeveloper.xml.j2ee.ejb.ActivationConfig");
      cachedActivationConfigClass = activationConfigClass;
   }
    
    // Reference comparison of Class objects. parentIntf must be the very Class instance that
    // loadClass resolves, so an interface with the same name loaded by a different class loader
    // would not match.
    if (parentIntf == activationConfigClass) 
    {
      // The method name is compared with ==, so a match needs the identical String object as the
      // literal here, for example an interned name. An equal but distinct String matches nothing
      // in this branch and falls through to the util class.
      if (methodName == "getDescriptions") 
      {
        Class descriptionClass = cachedDescriptionClass;
        if (descriptionClass == null) 
        {
          descriptionClass = loadClass("oracle.jdeveloper.xml.j2ee.Description");
          cachedDescriptionClass = descriptionClass;
        }
        
        // List bindings take the element type as a Class. For description children that type is
        // the shared Description interface from the parent package, loaded and cached on first
        // use.
        return _listElems("description", descriptionClass);
      }
      if (methodName == "createDescription") 
      {
        // Creation bindings take only the element name. Whether it is namespaced depends on
        // _isSchemaBased inside _createElem.
        return _createElem("description");
      }
      if (methodName == "getActivationConfigProperties") 
      {
        // Loads and caches ActivationConfigProperty in the same static field that the next branch
        // of the chain checks. A later ActivationConfigProperty lookup then skips its own load.
        Class activationConfigPropertyClass = cachedActivationConfigPropertyClass;
        if (activationConfigPropertyClass == null) 
        {
          activationConfigPropertyClass = 
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.ActivationConfigProperty");
          cachedActivationConfigPropertyClass = activationConfigPropertyClass;
        }
        
        return _listElems("activation-config-property", activationConfigPropertyClass);
      }
      if (methodName == "createActivationConfigProperty") 
      {
        return _createElem("activation-config-property");
      }
    }
    else {

      // Each else level repeats the same pattern: read the cached class, load it if absent, then
      // compare. The nesting order fixes which interfaces get loaded before a match is found, but
      // not the result, because each parentIntf can equal only one loaded class.
      Class activationConfigPropertyClass = cachedActivationConfigPropertyClass; 
      if (activationConfigPropertyClass == null) 
      {
        activationConfigPropertyClass = 
            loadClass("oracle.jdeveloper.xml.j2ee.ejb.ActivationConfigProperty");
        cachedActivationConfigPropertyClass = activationConfigPropertyClass;
      }
      
      if (parentIntf == activationConfigPropertyClass) 
      {
        if (methodName == "getActivationConfigPropertyName") 
        {
          return _getterElem("activation-config-property-name");
        }
        if (methodName == "setActivationConfigPropertyName") 
        {
          return _setterElem("activation-config-property-name");
        }
        // The Type accessor pair is bound to the activation-config-property-value element. There
        // is no accessor name that maps to a -type element under this parent.
        if (methodName == "getActivationConfigPropertyType") 
        {
          return _getterElem("activation-config-property-value");
        }
        if (methodName == "setActivationConfigPropertyType") 
        {
          return _setterElem("activation-config-property-value");
        }
      }
      else {

        Class assemblyDescriptorClass = cachedAssemblyDescriptorClass; 
        if (assemblyDescriptorClass == null) 
        {
          assemblyDescriptorClass = 
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.AssemblyDescriptor");
          cachedAssemblyDescriptorClass = assemblyDescriptorClass;
        }
        
        // AssemblyDescriptor gets the same bindings in both modes, including message-destination.
        // elem2intImpl assigns message-destination an ordinal only in schema mode; in plain mode
        // that name returns 0.
        if (parentIntf == assemblyDescriptorClass) 
        {
          if (methodName == "getSecurityRoles") 
          {
            Class securityRoleClass = cachedSecurityRoleClass;
            if (securityRoleClass == null) 
            {
              securityRoleClass = loadClass("oracle.jdeveloper.xml.j2ee.SecurityRole");
              cachedSecurityRoleClass = securityRoleClass;
            }
            
            return _listElems("security-role", securityRoleClass);
          }
          if (methodName == "createSecurityRole") 
          {
            return _createElem("security-role");
          }
          // Method permissions are bound as a repeatable list typed by MethodPermission. The same
          // cached class is reused later when parentIntf itself is MethodPermission.
          if (methodName == "getMethodPermissions") 
          {
            Class methodPermissionClass = cachedMethodPermissionClass;
            if (methodPermissionClass == null) 
            {
              methodPermissionClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.MethodPermission");
              cachedMethodPermissionClass = methodPermissionClass;
            }
            
            return _listElems("method-permission", methodPermissionClass);
          }
          if (methodName == "createMethodPermission") 
          {
            return _createElem("method-permission");
          }
          if (methodName == "getContainerTransactions") 
          {
            Class containerTransactionClass = cachedContainerTransactionClass;
            if (containerTransactionClass == null) 
            {
              containerTransactionClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.ContainerTransaction");
              cachedContainerTransactionClass = containerTransactionClass;
            }
            
            return _listElems("container-transaction", containerTransactionClass);
          }
          if (methodName == "createContainerTransaction") 
          {
            return _createElem("container-transaction");
          }
          if (methodName == "getMessageDestinations") 
          {
            Class messageDestinationClass = cachedMessageDestinationClass;
            if (messageDestinationClass == null) 
            {
              messageDestinationClass = loadClass("oracle.jdeveloper.xml.j2ee.MessageDestination");
              cachedMessageDestinationClass = messageDestinationClass;
            }
            
            return _listElems("message-destination", messageDestinationClass);
          }
          if (methodName == "createMessageDestination") 
          {
            return _createElem("message-destination");
          }
          // exclude-list is the only child of this parent bound in all four forms: get, set,
          // create and get-or-create. The other children here are lists, which only get a list
          // binding and a create binding.
          if (methodName == "getExcludeList") 
          {
            return _getterElem("exclude-list");
          }
          if (methodName == "setExcludeList") 
          {
            return _setterElem("exclude-list");
          }
          if (methodName == "createExcludeList") 
          {
            return _createElem("exclude-list");
          }
          if (methodName == "getOrCreateExcludeList") 
          {
            return _getOrCreateElem("exclude-list");
          }
        }
        else {

          Class cmpFieldClass = cachedCmpFieldClass; 
          if (cmpFieldClass == null) 
          {
            cmpFieldClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.CmpField");
            cachedCmpFieldClass = cmpFieldClass;
          }
          
          // Only field-name is bound for CmpField. elem2intImpl also gives description an ordinal
          // under this parent, but a description accessor on CmpField falls through to the util
          // class.
          if (parentIntf == cmpFieldClass) 
          {
            if (methodName == "getFieldName") 
            {
              return _getterElem("field-name");
            }
            if (methodName == "setFieldName") 
            {
              return _setterElem("field-name");
            }
          }
          else {

            Class cmrFieldClass = cachedCmrFieldClass; 
            if (cmrFieldClass == null) 
            {
              cmrFieldClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.CmrField");
              cachedCmrFieldClass = cmrFieldClass;
            }
            
            // CmrField binds its name and type elements with get/set pairs only. No create or
            // get-or-create form exists for either of them.
            if (parentIntf == cmrFieldClass) 
            {
              if (methodName == "getCmrFieldName") 
              {
                return _getterElem("cmr-field-name");
              }
              if (methodName == "setCmrFieldName") 
              {
                return _setterElem("cmr-field-name");
              }
              if (methodName == "getCmrFieldType") 
              {
                return _getterElem("cmr-field-type");
              }
              if (methodName == "setCmrFieldType") 
              {
                return _setterElem("cmr-field-type");
              }
            }
            else {

              Class containerTransactionClass = cachedContainerTransactionClass; 
              if (containerTransactionClass == null) 
              {
                containerTransactionClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.ContainerTransaction");
                cachedContainerTransactionClass = containerTransactionClass;
              }
              
              // ContainerTransaction, ExcludeList and MethodPermission all accept getMethods and
              // createMethod. The accessor names are identical across the three, so only the
              // parentIntf test tells them apart; each list is typed by the Method interface.
              if (parentIntf == containerTransactionClass) 
              {
                if (methodName == "getMethods") 
                {
                  Class methodClass = cachedMethodClass;
                  if (methodClass == null) 
                  {
                    methodClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Method");
                    cachedMethodClass = methodClass;
                  }
                  
                  return _listElems("method", methodClass);
                }
                if (methodName == "createMethod") 
                {
                  return _createElem("method");
                }
                if (methodName == "getTransAttribute") 
                {
                  return _getterElem("trans-attribute");
                }
                if (methodName == "setTransAttribute") 
                {
                  return _setterElem("trans-attribute");
                }
              }
              else {

                // Ejb is tested before EjbJar. The Ejb class therefore gets loaded even on a
                // lookup that goes on to match EjbJar further down.
                Class ejbClass = cachedEjbClass; 
                if (ejbClass == null) 
                {
                  ejbClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Ejb");
                  cachedEjbClass = ejbClass;
                }
                
                // Binds the name, class and security-identity children shared through the Ejb
                // interface. elem2intImpl has no Ejb branch, so under this parent it returns 0 for
                // every element.
                if (parentIntf == ejbClass) 
                {
                  if (methodName == "getEjbName") 
                  {
                    return _getterElem("ejb-name");
                  }
                  if (methodName == "setEjbName") 
                  {
                    return _setterElem("ejb-name");
                  }
                  if (methodName == "getEjbClass") 
                  {
                    return _getterElem("ejb-class");
                  }
                  if (methodName == "setEjbClass") 
                  {
                    return _setterElem("ejb-class");
                  }
                  if (methodName == "getSecurityIdentity") 
                  {
                    return _getterElem("security-identity");
                  }
                  if (methodName == "setSecurityIdentity") 
                  {
                    return _setterElem("security-identity");
                  }
                  if (methodName == "createSecurityIdentity") 
                  {
                    return _createElem("security-identity");
                  }
                  if (methodName == "getOrCreateSecurityIdentity") 
                  {
                    return _getOrCreateElem("security-identity");
                  }
                }
                else {

                  Class ejbJarClass = cachedEjbJarClass; 
                  if (ejbJarClass == null) 
                  {
                    ejbJarClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJar");
                    cachedEjbJarClass = ejbJarClass;
                  }
                  
                  // Under EjbJar the enterprise-beans, relationships and assembly-descriptor
                  // children each have four forms. ejb-client-jar has only get and set.
                  if (parentIntf == ejbJarClass) 
                  {
                    // Reuses the cached EjbJar class that getRootInterface may already have
                    // loaded, since both read and write cachedEjbJarClass.
                    if (methodName == "getEnterpriseBeans") 
                    {
                      return _getterElem("enterprise-beans");
                    }
                    if (methodName == "setEnterpriseBeans") 
                    {
                      return _setterElem("enterprise-beans");
                    }
                    if (methodName == "createEnterpriseBeans") 
                    {
                      return _createElem("enterprise-beans");
                    }
                    if (methodName == "getOrCreateEnterpriseBeans") 
                    {
                      return _getOrCreateElem("enterprise-beans");
                    }
                    if (methodName == "getRelationships") 
                    {
                      return _getterElem("relationships");
                    }
                    if (methodName == "setRelationships") 
                    {
                      return _setterElem("relationships");
                    }
                    if (methodName == "createRelationships") 
                    {
                      return _createElem("relationships");
                    }
                    if (methodName == "getOrCreateRelationships") 
                    {
                      return _getOrCreateElem("relationships");
                    }
                    if (methodName == "getAssemblyDescriptor") 
                    {
                      return _getterElem("assembly-descriptor");
                    }
                    if (methodName == "setAssemblyDescriptor") 
                    {
                      return _setterElem("assembly-descriptor");
                    }
                    if (methodName == "createAssemblyDescriptor") 
                    {
                      return _createElem("assembly-descriptor");
                    }
                    if (methodName == "getOrCreateAssemblyDescriptor") 
                    {
                      return _getOrCreateElem("assembly-descriptor");
                    }
                    // ejb-client-jar has get/set bindings but no create or get-or-create form, so
                    // it is handled like a simple value element.
                    if (methodName == "getEjbClientJar") 
                    {
                      return _getterElem("ejb-client-jar");
                    }
                    if (methodName == "setEjbClientJar") 
                    {
                      return _setterElem("ejb-client-jar");
                    }
                  }
                  else {

                    Class ejbRelationClass = cachedEjbRelationClass; 
                    if (ejbRelationClass == null) 
                    {
                      ejbRelationClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbRelation");
                      cachedEjbRelationClass = ejbRelationClass;
                    }
                    
                    // EjbRelation lists its ejb-relationship-role children typed by the
                    // EjbRelationshipRole class. That same class is reused by the next branch when
                    // the role itself is the parent.
                    if (parentIntf == ejbRelationClass) 
                    {
                      if (methodName == "getEjbRelationName") 
                      {
                        return _getterElem("ejb-relation-name");
                      }
                      if (methodName == "setEjbRelationName") 
                      {
                        return _setterElem("ejb-relation-name");
                      }
                      if (methodName == "getEjbRelationshipRoles") 
                      {
                        // Loading the role class here also fills the cache checked by the next
                        // else level, so a later lookup with an EjbRelationshipRole parent skips
                        // that load.
                        Class ejbRelationshipRoleClass = cachedEjbRelationshipRoleClass;
                        if (ejbRelationshipRoleClass == null) 
                        {
                          ejbRelationshipRoleClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole");
                          cachedEjbRelationshipRoleClass = ejbRelationshipRoleClass;
                        }
                        
                        return _listElems("ejb-relationship-role", ejbRelationshipRoleClass);
                      }
                      if (methodName == "createEjbRelationshipRole") 
                      {
                        return _createElem("ejb-relationship-role");
                      }
                    }
                    else {

                      Class ejbRelationshipRoleClass = cachedEjbRelationshipRoleClass; 
                      if (ejbRelationshipRoleClass == null) 
                      {
                        ejbRelationshipRoleClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole");
                        cachedEjbRelationshipRoleClass = ejbRelationshipRoleClass;
                      }
                      
                      // Every child of a relationship role except the multiplicity and name values
                      // also has a create form. None of them has a get-or-create form.
                      if (parentIntf == ejbRelationshipRoleClass) 
                      {
                        if (methodName == "getEjbRelationshipRoleName") 
                        {
                          return _getterElem("ejb-relationship-role-name");
                        }
                        if (methodName == "setEjbRelationshipRoleName") 
                        {
                          return _setterElem("ejb-relationship-role-name");
                        }
                        if (methodName == "getMultiplicity") 
                        {
                          return _getterElem("multiplicity");
                        }
                        if (methodName == "setMultiplicity") 
                        {
                          return _setterElem("multiplicity");
                        }
                        // cascade-delete has get, set and create bindings only, while cmr-field
                        // and relationship-role-source follow the same three-form pattern.
                        if (methodName == "getCascadeDelete") 
                        {
                          return _getterElem("cascade-delete");
                        }
                        if (methodName == "setCascadeDelete") 
                        {
                          return _setterElem("cascade-delete");
                        }
                        if (methodName == "createCascadeDelete") 
                        {
                          return _createElem("cascade-delete");
                        }
                        if (methodName == "getRelationshipRoleSource") 
                        {
                          return _getterElem("relationship-role-source");
                        }
                        if (methodName == "setRelationshipRoleSource") 
                        {
                          return _setterElem("relationship-role-source");
                        }
                        if (methodName == "createRelationshipRoleSource") 
                        {
                          return _createElem("relationship-role-source");
                        }
                        if (methodName == "getCmrField") 
                        {
                          return _getterElem("cmr-field");
                        }
                        if (methodName == "setCmrField") 
                        {
                          return _setterElem("cmr-field");
                        }
                        if (methodName == "createCmrField") 
                        {
                          return _createElem("cmr-field");
                        }
                      }
                      else {

                        Class enterpriseBeansClass = cachedEnterpriseBeansClass; 
                        if (enterpriseBeansClass == null) 
                        {
                          enterpriseBeansClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans");
                          cachedEnterpriseBeansClass = enterpriseBeansClass;
                        }
                        
                        // EnterpriseBeans has one accessor that lists three different element
                        // kinds. It also has one create accessor per kind.
                        if (parentIntf == enterpriseBeansClass) 
                        {
                          // Builds a mixed list of session, entity and message-driven children.
                          // The list reports each element as the interface matching its name.
                          if (methodName == "getEjbs") 
                          {
                            // The array size matches the three kinds filled below. Adding a kind
                            // means growing this array and adding one more _listItem slot.
                            final XMLBindingInfo[] infos = new XMLBindingInfo[3];
                            Class sessionClass = cachedSessionClass;
                            if (sessionClass == null) 
                            {
                              sessionClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Session");
                              cachedSessionClass = sessionClass;
                            }
                            
                            // Each _listItem call gets a local name, an element type and an
                            // integer id. Here the ids are 1, 2 and 4.
                            infos[0] = _listItem("session", sessionClass, 1);

                            Class entityClass = cachedEntityClass;
                            if (entityClass == null) 
                            {
                              entityClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Entity");
                              cachedEntityClass = entityClass;
                            }
                            
                            infos[1] = _listItem("entity", entityClass, 2);

                            Class messageDrivenClass = cachedMessageDrivenClass;
                            if (messageDrivenClass == null) 
                            {
                              messageDrivenClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.MessageDriven");
                              cachedMessageDrivenClass = messageDrivenClass;
                            }
                            
                            // These ids differ from the ordinals elem2intImpl returns for the same
                            // names under EnterpriseBeans. message-driven is 4 here but 3 there,
                            // so the two numbering schemes are separate.
                            infos[2] = _listItem("message-driven", messageDrivenClass, 4);
                            // The plain listElems overload is called whether or not the binding is
                            // schema-based. Any namespace handling therefore has to come from the
                            // items that _listItem built.
                            return listElems(infos);
                          }
                          if (methodName == "createSession") 
                          {
                            return _createElem("session");
                          }
                          if (methodName == "createEntity") 
                          {
                            return _createElem("entity");
                          }
                          if (methodName == "createMessageDriven") 
                          {
                            return _createElem("message-driven");
                          }
                        }
                        else {

                          Class entityClass = cachedEntityClass; 
                          if (entityClass == null) 
                          {
                            entityClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Entity");
                            cachedEntityClass = entityClass;
                          }
                          
                          // Entity binds persistence, key, CMP, security-role-ref and query
                          // children. Children such as env-entry or ejb-ref have ordinals in
                          // elem2intImpl but no accessor binding here, so accessors for them fall
                          // through to the util class.
                          if (parentIntf == entityClass) 
                          {
                            if (methodName == "getPersistenceType") 
                            {
                              return _getterElem("persistence-type");
                            }
                            if (methodName == "setPersistenceType") 
                            {
                              return _setterElem("persistence-type");
                            }
                            if (methodName == "getPrimKeyClass") 
                            {
                              return _getterElem("prim-key-class");
                            }
                            if (methodName == "setPrimKeyClass") 
                            {
                              return _setterElem("prim-key-class");
                            }
                            if (methodName == "getReentrant") 
                            {
                              return _getterElem("reentrant");
                            }
                            if (methodName == "setReentrant") 
                            {
                              return _setterElem("reentrant");
                            }
                            if (methodName == "getCmpVersion") 
                            {
                              return _getterElem("cmp-version");
                            }
                            if (methodName == "setCmpVersion") 
                            {
                              return _setterElem("cmp-version");
                            }
                            if (methodName == "getAbstractSchemaName") 
                            {
                              return _getterElem("abstract-schema-name");
                            }
                            if (methodName == "setAbstractSchemaName") 
                            {
                              return _setterElem("abstract-schema-name");
                            }
                            // cmpFieldClass is the variable declared at the CmpField level of the
                            // chain, still in scope in this nested branch. It is refreshed from
                            // the static cache before use.
                            if (methodName == "getCmpFields") 
                            {
                              cmpFieldClass = cachedCmpFieldClass;
                              if (cmpFieldClass == null) 
                              {
                                cmpFieldClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.CmpField");
                                cachedCmpFieldClass = cmpFieldClass;
                              }
                              
                              return _listElems("cmp-field", cmpFieldClass);
                            }
                            if (methodName == "createCmpField") 
                            {
                              return _createElem("cmp-field");
                            }
                            if (methodName == "getPrimkeyField") 
                            {
                              return _getterElem("primkey-field");
                            }
                            if (methodName == "setPrimkeyField") 
                            {
                              return _setterElem("primkey-field");
                            }
                            // Entity and Session both list security-role-ref children typed by
                            // SecurityRoleRef from the parent package, and both read and write the
                            // same cache field.
                            if (methodName == "getSecurityRoleRefs") 
                            {
                              Class securityRoleRefClass = cachedSecurityRoleRefClass;
                              if (securityRoleRefClass == null) 
                              {
                                securityRoleRefClass = loadClass("oracle.jdeveloper.xml.j2ee.SecurityRoleRef");
                                cachedSecurityRoleRefClass = securityRoleRefClass;
                              }
                              
                              return _listElems("security-role-ref", securityRoleRefClass);
                            }
                            if (methodName == "createSecurityRoleRef") 
                            {
                              return _createElem("security-role-ref");
                            }
                            // Queries are listed with the Query interface, whose own branch
                            // further down binds the query-method, result-type-mapping and ejb-ql
                            // children.
                            if (methodName == "getQueries") 
                            {
                              Class queryClass = cachedQueryClass;
                              if (queryClass == null) 
                              {
                                queryClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Query");
                                cachedQueryClass = queryClass;
                              }
                              
                              return _listElems("query", queryClass);
                            }
                            if (methodName == "createQuery") 
                            {
                              return _createElem("query");
                            }
                          }
                          else {

                            Class excludeListClass = cachedExcludeListClass; 
                            if (excludeListClass == null) 
                            {
                              excludeListClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.ExcludeList");
                              cachedExcludeListClass = excludeListClass;
                            }
                            
                            // Reached only for ExcludeList parents. Its getMethods and
                            // createMethod behave the same as the ContainerTransaction ones,
                            // listing method elements typed by Method.
                            if (parentIntf == excludeListClass) 
                            {
                              if (methodName == "getMethods") 
                              {
                                Class methodClass = cachedMethodClass;
                                if (methodClass == null) 
                                {
                                  methodClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Method");
                                  cachedMethodClass = methodClass;
                                }
                                
                                return _listElems("method", methodClass);
                              }
                              if (methodName == "createMethod") 
                              {
                                return _createElem("method");
                              }
                            }
                            else {

                              Class messageDrivenClass = cachedMessageDrivenClass; 
                              if (messageDrivenClass == null) 
                              {
                                messageDrivenClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.MessageDriven");
                                cachedMessageDrivenClass = messageDrivenClass;
                              }
                              
                              // MessageDriven binds two groups of accessors whatever the schema
                              // flag: messaging-type, message-destination-type,
                              // message-destination-link and activation-config, and also
                              // message-selector, acknowledge-mode and message-driven-destination.
                              // Either group can be used on either kind of binding.
                              if (parentIntf == messageDrivenClass) 
                              {
                                if (methodName == "getMessagingType") 
                                {
                                  return _getterElem("messaging-type");
                                }
                                if (methodName == "setMessagingType") 
                                {
                                  return _setterElem("messaging-type");
                                }
                                if (methodName == "getTransactionType") 
                                {
                                  return _getterElem("transaction-type");
                                }
                                if (methodName == "setTransactionType") 
                                {
                                  return _setterElem("transaction-type");
                                }
                                if (methodName == "getMessageDestinationType") 
                                {
                                  return _getterElem("message-destination-type");
                                }
                                if (methodName == "setMessageDestinationType") 
                                {
                                  return _setterElem("message-destination-type");
                                }
                                if (methodName == "getMessageDestinationLink") 
                                {
                                  return _getterElem("message-destination-link");
                                }
                                if (methodName == "setMessageDestinationLink") 
                                {
                                  return _setterElem("message-destination-link");
                                }
                                // activation-config and message-driven-destination are the two
                                // single children here with get-or-create forms. Their element
                                // types are bound by the ActivationConfig and
                                // MessageDrivenDestination branches elsewhere in the chain.
                                if (methodName == "getActivationConfig") 
                                {
                                  return _getterElem("activation-config");
                                }
                                if (methodName == "setActivationConfig") 
                                {
                                  return _setterElem("activation-config");
                                }
                                if (methodName == "createActivationConfig") 
                                {
                                  return _createElem("activation-config");
                                }
                                if (methodName == "getOrCreateActivationConfig") 
                                {
                                  return _getOrCreateElem("activation-config");
                                }
                                if (methodName == "getMessageSelector") 
                                {
                                  return _getterElem("message-selector");
                                }
                                if (methodName == "setMessageSelector") 
                                {
                                  return _setterElem("message-selector");
                                }
                                if (methodName == "getAcknowledgeMode") 
                                {
                                  return _getterElem("acknowledge-mode");
                                }
                                if (methodName == "setAcknowledgeMode") 
                                {
                                  return _setterElem("acknowledge-mode");
                                }
                                if (methodName == "getMessageDrivenDestination") 
                                {
                                  return _getterElem("message-driven-destination");
                                }
                                if (methodName == "setMessageDrivenDestination") 
                                {
                                  return _setterElem("message-driven-destination");
                                }
                                if (methodName == "createMessageDrivenDestination") 
                                {
                                  return _createElem("message-driven-destination");
                                }
                                if (methodName == "getOrCreateMessageDrivenDestination") 
                                {
                                  return _getOrCreateElem("message-driven-destination");
                                }
                              }
                              else {

                                Class messageDrivenDestinationClass = cachedMessageDrivenDestinationClass; 
                                if (messageDrivenDestinationClass == null) 
                                {
                                  messageDrivenDestinationClass = 
                                      loadClass("oracle.jdeveloper.xml.j2ee.ejb.MessageDrivenDestination");
                                  cachedMessageDrivenDestinationClass = messageDrivenDestinationClass;
                                }
                                
                                // MessageDrivenDestination binds two value elements with get/set
                                // pairs only. elem2intImpl gives them ordinals 1 and 2 under the
                                // same parent.
                                if (parentIntf == messageDrivenDestinationClass) 
                                {
                                  if (methodName == "getDestinationType") 
                                  {
                                    return _getterElem("destination-type");
                                  }
                                  if (methodName == "setDestinationType") 
                                  {
                                    return _setterElem("destination-type");
                                  }
                                  if (methodName == "getSubscriptionDurability") 
                                  {
                                    return _getterElem("subscription-durability");
                                  }
                                  if (methodName == "setSubscriptionDurability") 
                                  {
                                    return _setterElem("subscription-durability");
                                  }
                                }
                                else {

                                  Class methodClass = cachedMethodClass; 
                                  if (methodClass == null) 
                                  {
                                    methodClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Method");
                                    cachedMethodClass = methodClass;
                                  }
                                  
                                  // Method binds ejb-name, method-intf and method-name as values.
                                  // method-params is a single child element with get, set, create
                                  // and get-or-create forms.
                                  if (parentIntf == methodClass) 
                                  {
                                    if (methodName == "getEjbName") 
                                    {
                                      return _getterElem("ejb-name");
                                    }
                                    if (methodName == "setEjbName") 
                                    {
                                      return _setterElem("ejb-name");
                                    }
                                    if (methodName == "getMethodIntf") 
                                    {
                                      return _getterElem("method-intf");
                                    }
                                    if (methodName == "setMethodIntf") 
                                    {
                                      return _setterElem("method-intf");
                                    }
                                    if (methodName == "getMethodName") 
                                    {
                                      return _getterElem("method-name");
                                    }
                                    if (methodName == "setMethodName") 
                                    {
                                      return _setterElem("method-name");
                                    }
                                    // Under Method, getMethodParams returns a getter for the
                                    // single method-params element. The same accessor name under
                                    // MethodParams returns a list of method-param strings instead,
                                    // so the result depends entirely on parentIntf.
                                    if (methodName == "getMethodParams") 
                                    {
                                      return _getterElem("method-params");
                                    }
                                    if (methodName == "setMethodParams") 
                                    {
                                      return _setterElem("method-params");
                                    }
                                    if (methodName == "createMethodParams") 
                                    {
                                      return _createElem("method-params");
                                    }
                                    if (methodName == "getOrCreateMethodParams") 
                                    {
                                      return _getOrCreateElem("method-params");
                                    }
                                  }
                                  else {

                                    Class methodParamsClass = cachedMethodParamsClass; 
                                    if (methodParamsClass == null) 
                                    {
                                      methodParamsClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.MethodParams");
                                      cachedMethodParamsClass = methodParamsClass;
                                    }
                                    
                                    if (parentIntf == methodParamsClass) 
                                    {
                                      // Lists method-param children as String values rather than a
                                      // model interface, so each item is read as text.
                                      if (methodName == "getMethodParams") 
                                      {
                                        // This String class comes from loadClass instead of a
                                        // class literal. It is cached in the field shared with the
                                        // role-name list below.
                                        Class stringClass = cachedStringClass;
                                        if (stringClass == null) 
                                        {
                                          stringClass = loadClass("java.lang.String");
                                          cachedStringClass = stringClass;
                                        }
                                        
                                        return _listElems("method-param", stringClass);
                                      }
                                    }
                                    else {

                                      Class methodPermissionClass = cachedMethodPermissionClass; 
                                      if (methodPermissionClass == null) 
                                      {
                                        methodPermissionClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.MethodPermission");
                                        cachedMethodPermissionClass = methodPermissionClass;
                                      }
                                      
                                      if (parentIntf == methodPermissionClass) 
                                      {
                                        // Role names are a repeatable list of String values. This
                                        // is the second of the two places that use the cached
                                        // String class.
                                        if (methodName == "getRoleNames") 
                                        {
                                          Class stringClass = cachedStringClass;
                                          if (stringClass == null) 
                                          {
                                            stringClass = loadClass("java.lang.String");
                                            cachedStringClass = stringClass;
                                          }
                                          
                                          return _listElems("role-name", stringClass);
                                        }
                                        // unchecked has get, set and create forms but no
                                        // get-or-create form.
                                        if (methodName == "getUnchecked") 
                                        {
                                          return _getterElem("unchecked");
                                        }
                                        if (methodName == "setUnchecked") 
                                        {
                                          return _setterElem("unchecked");
                                        }
                                        if (methodName == "createUnchecked") 
                                        {
                                          return _createElem("unchecked");
                                        }
                                        // methodClass is the variable declared at the Method level
                                        // of the chain, refreshed from the static cache before the
                                        // list binding is built.
                                        if (methodName == "getMethods") 
                                        {
                                          methodClass = cachedMethodClass;
                                          if (methodClass == null) 
                                          {
                                            methodClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Method");
                                            cachedMethodClass = methodClass;
                                          }
                                          
                                          return _listElems("method", methodClass);
                                        }
                                        if (methodName == "createMethod") 
                                        {
                                          return _createElem("method");
                                        }
                                      }
                                      else {

                                        Class queryClass = cachedQueryClass; 
                                        if (queryClass == null) 
                                        {
                                          queryClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Query");
                                          cachedQueryClass = queryClass;
                                        }
                                        
                                        // Query binds a single description through get/set. This
                                        // differs from ActivationConfig, where descriptions are a
                                        // list, so the accessor names getDescription and
                                        // getDescriptions are distinct.
                                        if (parentIntf == queryClass) 
                                        {
                                          if (methodName == "getDescription") 
                                          {
                                            return _getterElem("description");
                                          }
                                          if (methodName == "setDescription") 
                                          {
                                            return _setterElem("description");
                                          }
                                          if (methodName == "getQueryMethod") 
                                          {
                                            return _getterElem("query-method");
                                          }
                                          if (methodName == "setQueryMethod") 
                                          {
                                            return _setterElem("query-method");
                                          }
                                          if (methodName == "createQueryMethod") 
                                          {
                                            return _createElem("query-method");
                                          }
                                          if (methodName == "getOrCreateQueryMethod") 
                                          {
                                            return _getOrCreateElem("query-method");
                                          }
                                          if (methodName == "getResultTypeMapping") 
                                          {
                                            return _getterElem("result-type-mapping");
                                          }
                                          if (methodName == "setResultTypeMapping") 
                                          {
                                            return _setterElem("result-type-mapping");
                                          }
                                          if (methodName == "getEjbQl") 
                                          {
                                            return _getterElem("ejb-ql");
                                          }
                                          if (methodName == "setEjbQl") 
                                          {
                                            return _setterElem("ejb-ql");
                                          }
                                        }
                                        else {

                                          Class queryMethodClass = cachedQueryMethodClass; 
                                          if (queryMethodClass == null) 
                                          {
                                            queryMethodClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.QueryMethod");
                                            cachedQueryMethodClass = queryMethodClass;
                                          }
                                          
                                          // QueryMethod binds the same method-name and
                                          // method-params element names as Method, but under its
                                          // own parent. The parentIntf test keeps the two apart.
                                          if (parentIntf == queryMethodClass) 
                                          {
                                            if (methodName == "getMethodName") 
                                            {
                                              return _getterElem("method-name");
                                            }
                                            if (methodName == "setMethodName") 
                                            {
                                              return _setterElem("method-name");
                                            }
                                            if (methodName == "getMethodParams") 
                                            {
                                              return _getterElem("method-params");
                                            }
                                            if (methodName == "setMethodParams") 
                                            {
                                              return _setterElem("method-params");
                                            }
                                            if (methodName == "createMethodParams") 
                                            {
                                              return _createElem("method-params");
                                            }
                                            if (methodName == "getOrCreateMethodParams") 
                                            {
                                              return _getOrCreateElem("method-params");
                                            }
                                          }
                                          else {

                                            Class relationshipRoleSourceClass = cachedRelationshipRoleSourceClass; 
                                            if (relationshipRoleSourceClass == null) 
                                            {
                                              relationshipRoleSourceClass = 
                                                  loadClass("oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource");
                                              cachedRelationshipRoleSourceClass = relationshipRoleSourceClass;
                                            }
                                            
                                            // RelationshipRoleSource binds only ejb-name.
                                            // elem2intImpl also assigns description an ordinal
                                            // under this parent.
                                            if (parentIntf == relationshipRoleSourceClass) 
                                            {
                                              if (methodName == "getEjbName") 
                                              {
                                                return _getterElem("ejb-name");
                                              }
                                              if (methodName == "setEjbName") 
                                              {
                                                return _setterElem("ejb-name");
                                              }
                                            }
                                            else {

                                              Class relationshipsClass = cachedRelationshipsClass; 
                                              if (relationshipsClass == null) 
                                              {
                                                relationshipsClass = 
                                                    loadClass("oracle.jdeveloper.xml.j2ee.ejb.Relationships");
                                                cachedRelationshipsClass = relationshipsClass;
                                              }
                                              
                                              if (parentIntf == relationshipsClass) 
                                              {
                                                if (methodName == "getEjbRelations") 
                                                {
                                                  // Reuses the ejbRelationClass variable declared at
                                                  // the EjbRelation level. A preceding lookup may
                                                  // already have filled the cache, in which case
                                                  // nothing is loaded here.
                                                  ejbRelationClass = cachedEjbRelationClass;
                                                  if (ejbRelationClass == null) 
                                                  {
                                                    ejbRelationClass = 
                                                        loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbRelation");
                                                    cachedEjbRelationClass = ejbRelationClass;
                                                  }
                                                  
                                                  return _listElems("ejb-relation", ejbRelationClass);
                                                }
                                                if (methodName == "createEjbRelation") 
                                                {
                                                  return _createElem("ejb-relation");
                                                }
                                              }
                                              else {

                                                Class remotableEjbClass = cachedRemotableEjbClass; 
                                                if (remotableEjbClass == null) 
                                                {
                                                  remotableEjbClass = 
                                                      loadClass("oracle.jdeveloper.xml.j2ee.ejb.RemotableEjb");
                                                  cachedRemotableEjbClass = remotableEjbClass;
                                                }
                                                
                                                // RemotableEjb binds the four interface-name
                                                // elements with get/set pairs. elem2intImpl has no
                                                // RemotableEjb branch, so for this parent it returns
                                                // 0.
                                                if (parentIntf == remotableEjbClass) 
                                                {
                                                  if (methodName == "getHome") 
                                                  {
                                                    return _getterElem("home");
                                                  }
                                                  if (methodName == "setHome") 
                                                  {
                                                    return _setterElem("home");
                                                  }
                                                  if (methodName == "getRemote") 
                                                  {
                                                    return _getterElem("remote");
                                                  }
                                                  if (methodName == "setRemote") 
                                                  {
                                                    return _setterElem("remote");
                                                  }
                                                  if (methodName == "getLocalHome") 
                                                  {
                                                    return _getterElem("local-home");
                                                  }
                                                  if (methodName == "setLocalHome") 
                                                  {
                                                    return _setterElem("local-home");
                                                  }
                                                  if (methodName == "getLocal") 
                                                  {
                                                    return _getterElem("local");
                                                  }
                                                  if (methodName == "setLocal") 
                                                  {
                                                    return _setterElem("local");
                                                  }
                                                }
                                                else {

                                                  Class securityIdentityClass = cachedSecurityIdentityClass; 
                                                  if (securityIdentityClass == null) 
                                                  {
                                                    securityIdentityClass = 
                                                        loadClass("oracle.jdeveloper.xml.j2ee.ejb.SecurityIdentity");
                                                    cachedSecurityIdentityClass = securityIdentityClass;
                                                  }
                                                  
                                                  // use-caller-identity has get, set and create forms.
                                                  // run-as also has get-or-create.
                                                  if (parentIntf == securityIdentityClass) 
                                                  {
                                                    if (methodName == "getUseCallerIdentity") 
                                                    {
                                                      return _getterElem("use-caller-identity");
                                                    }
                                                    if (methodName == "setUseCallerIdentity") 
                                                    {
                                                      return _setterElem("use-caller-identity");
                                                    }
                                                    if (methodName == "createUseCallerIdentity") 
                                                    {
                                                      return _createElem("use-caller-identity");
                                                    }
                                                    if (methodName == "getRunAs") 
                                                    {
                                                      return _getterElem("run-as");
                                                    }
                                                    if (methodName == "setRunAs") 
                                                    {
                                                      return _setterElem("run-as");
                                                    }
                                                    if (methodName == "createRunAs") 
                                                    {
                                                      return _createElem("run-as");
                                                    }
                                                    if (methodName == "getOrCreateRunAs") 
                                                    {
                                                      return _getOrCreateElem("run-as");
                                                    }
                                                  }
                                                  else {

                                                    Class sessionClass = cachedSessionClass; 
                                                    if (sessionClass == null) 
                                                    {
                                                      sessionClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Session");
                                                      cachedSessionClass = sessionClass;
                                                    }
                                                    
                                                    // Session is the last interface tested. Its
                                                    // accessors cover session-type, transaction-type,
                                                    // security-role-ref and service-endpoint.
                                                    if (parentIntf == sessionClass) 
                                                    {
                                                      if (methodName == "getSessionType") 
                                                      {
                                                        return _getterElem("session-type");
                                                      }
                                                      if (methodName == "setSessionType") 
                                                      {
                                                        return _setterElem("session-type");
                                                      }
                                                      // transaction-type is bound under both MessageDriven
                                                      // and Session, but each binding is reached only
                                                      // through its own parent's branch.
                                                      if (methodName == "getTransactionType") 
                                                      {
                                                        return _getterElem("transaction-type");
                                                      }
                                                      if (methodName == "setTransactionType") 
                                                      {
                                                        return _setterElem("transaction-type");
                                                      }
                                                      if (methodName == "getSecurityRoleRefs") 
                                                      {
                                                        Class securityRoleRefClass = cachedSecurityRoleRefClass;
                                                        if (securityRoleRefClass == null) 
                                                        {
                                                          securityRoleRefClass = 
                                                              loadClass("oracle.jdeveloper.xml.j2ee.SecurityRoleRef");
                                                          cachedSecurityRoleRefClass = securityRoleRefClass;
                                                        }
                                                        
                                                        return _listElems("security-role-ref", securityRoleRefClass);
                                                      }
                                                      if (methodName == "createSecurityRoleRef") 
                                                      {
                                                        return _createElem("security-role-ref");
                                                      }
                                                      if (methodName == "getServiceEndpoint") 
                                                      {
                                                        return _getterElem("service-endpoint");
                                                      }
                                                      if (methodName == "setServiceEndpoint") 
                                                      {
                                                        return _setterElem("service-endpoint");
                                                      }
                                                    }
                                                    else {

                                                      // Reached only when parentIntf equals none of the
                                                      // interfaces tested in the chain. Callers see null
                                                      // rather than the util fallback used for a known
                                                      // parent with an unknown accessor.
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
    
    // Every matched parent whose accessor name had no entry ends up here. The util class is loaded
    // on first need and cached by getUtilClass.
    return utilMethod(getUtilClass());
  }  
  
  // Maps a child element name to its ordinal within the parent; 0 if unknown.
  protected int elem2intImpl(Class parentIntf, String nsURI, String localName)
  {
    // Same chained structure as getBindingInfo: load and cache each interface, compare by
    // reference, then compare localName with ==. A matched parent with an unmatched name and an
    // unmatched parent both end at the final return 0. nsURI does not affect the result.
    Class activationConfigClass = cachedActivationConfigClass; 
    if (activationConfigClass == null) 
    {
      activationConfigClass = 
          loadClass("oracle.jdeveloper.xml.j2ee.ejb.ActivationConfig");
      cachedActivationConfigClass = activationConfigClass;
    }
    
    if (parentIntf == activationConfigClass) 
    {
      // Like the accessor names above, localName must be the identical String object as the
      // literal to match, so an equal but distinct String gives 0.
      if (localName == "description") 
      {
        return 1;
      }
      if (localName == "activation-config-property") 
      {
        return 2;
      }
    }
    else {

      Class activationConfigPropertyClass = cachedActivationConfigPropertyClass; 
      if (activationConfigPropertyClass == null) 
      {
        activationConfigPropertyClass = 
            loadClass("oracle.jdeveloper.xml.j2ee.ejb.ActivationConfigProperty");
        cachedActivationConfigPropertyClass = activationConfigPropertyClass;
      }
      
      if (parentIntf == activationConfigPropertyClass) 
      {
        if (localName == "activation-config-property-name") 
        {
          return 1;
        }
        if (localName == "activation-config-property-value") 
        {
          return 2;
        }
      }
      else {

        Class assemblyDescriptorClass = cachedAssemblyDescriptorClass; 
        if (assemblyDescriptorClass == null) 
        {
          assemblyDescriptorClass = 
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.AssemblyDescriptor");
          cachedAssemblyDescriptorClass = assemblyDescriptorClass;
        }
        
        // The first three ordinals are the same in both modes. Only the tail differs, depending on
        // the schema flag.
        if (parentIntf == assemblyDescriptorClass) 
        {
          if (localName == "security-role") 
          {
            return 1;
          }
          if (localName == "method-permission") 
          {
            return 2;
          }
          if (localName == "container-transaction") 
          {
            return 3;
          }
          // In schema mode, message-destination takes 4 and exclude-list moves to 5. In plain
          // mode, exclude-list is 4 and message-destination falls through to 0. For example,
          // exclude-list yields 5 from a forEJB_2_1 binding and 4 from a forEJB_2_0 binding.
          if (_isSchemaBased)
          {
            if (localName == "message-destination") 
            {
              return 4;
            }
            if (localName == "exclude-list") 
            {
              return 5;
            }
          }
          else
          {
            // Plain mode has no slot for message-destination under AssemblyDescriptor, even though
            // getBindingInfo still binds its accessors for both modes.
            if (localName == "exclude-list") 
            {
              return 4;
            }
          }
        }
        else {

          Class cmpFieldClass = cachedCmpFieldClass; 
          if (cmpFieldClass == null) 
          {
            cmpFieldClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.CmpField");
            cachedCmpFieldClass = cmpFieldClass;
          }
          
          // description ranks before field-name, so field-name gets 2 here even though description
          // has no accessor binding under CmpField.
          if (parentIntf == cmpFieldClass) 
          {
            if (localName == "description") 
            {
              return 1;
            }
            if (localName == "field-name") 
            {
              return 2;
            }
          }
          else {

            Class cmrFieldClass = cachedCmrFieldClass; 
            if (cmrFieldClass == null) 
            {
              cmrFieldClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.CmrField");
              cachedCmrFieldClass = cmrFieldClass;
            }
            
            if (parentIntf == cmrFieldClass) 
            {
              if (localName == "description") 
              {
                return 1;
              }
              if (localName == "cmr-field-name") 
              {
                return 2;
              }
              if (localName == "cmr-field-type") 
              {
                return 3;
              }
            }
            else {

              Class containerTransactionClass = cachedContainerTransactionClass; 
              if (containerTransactionClass == null) 
              {
                containerTransactionClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.ContainerTransaction");
                cachedContainerTransactionClass = containerTransactionClass;
              }
              
              if (parentIntf == containerTransactionClass) 
              {
                if (localName == "description") 
                {
                  return 1;
                }
                if (localName == "method") 
                {
                  return 2;
                }
                if (localName == "trans-attribute") 
                {
                  return 3;
                }
              }
              else {

                Class ejbJarClass = cachedEjbJarClass; 
                if (ejbJarClass == null) 
                {
                  ejbJarClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJar");
                  cachedEjbJarClass = ejbJarClass;
                }
                
                // EjbJar's ordinals run from 1 to 8 across its nine names. The icon names share
                // slot 3, and enterprise-beans, relationships, assembly-descriptor and
                // ejb-client-jar follow in that order.
                if (parentIntf == ejbJarClass) 
                {
                  if (localName == "description") 
                  {
                    return 1;
                  }
                  if (localName == "display-name") 
                  {
                    return 2;
                  }
                  // small-icon and icon both return 3, so either form occupies the same position,
                  // and large-icon follows at 4.
                  if (localName == "small-icon") 
                  {
                    return 3;
                  }
                  if (localName == "icon") 
                  {
                    return 3;
                  }
                  if (localName == "large-icon") 
                  {
                    return 4;
                  }
                  if (localName == "enterprise-beans") 
                  {
                    return 5;
                  }
                  if (localName == "relationships") 
                  {
                    return 6;
                  }
                  if (localName == "assembly-descriptor") 
                  {
                    return 7;
                  }
                  if (localName == "ejb-client-jar") 
                  {
                    return 8;
                  }
                }
                else {

                  Class ejbRelationClass = cachedEjbRelationClass; 
                  if (ejbRelationClass == null) 
                  {
                    ejbRelationClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbRelation");
                    cachedEjbRelationClass = ejbRelationClass;
                  }
                  
                  if (parentIntf == ejbRelationClass) 
                  {
                    if (localName == "description") 
                    {
                      return 1;
                    }
                    if (localName == "ejb-relation-name") 
                    {
                      return 2;
                    }
                    if (localName == "ejb-relationship-role") 
                    {
                      return 3;
                    }
                  }
                  else {

                    Class ejbRelationshipRoleClass = cachedEjbRelationshipRoleClass; 
                    if (ejbRelationshipRoleClass == null) 
                    {
                      ejbRelationshipRoleClass = 
                          loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole");
                      cachedEjbRelationshipRoleClass = ejbRelationshipRoleClass;
                    }
                    
                    // EjbRelationshipRole orders description, role name, multiplicity,
                    // cascade-delete, relationship-role-source and cmr-field as 1 to 6.
                    if (parentIntf == ejbRelationshipRoleClass) 
                    {
                      if (localName == "description") 
                      {
                        return 1;
                      }
                      if (localName == "ejb-relationship-role-name") 
                      {
                        return 2;
                      }
                      if (localName == "multiplicity") 
                      {
                        return 3;
                      }
                      if (localName == "cascade-delete") 
                      {
                        return 4;
                      }
                      if (localName == "relationship-role-source") 
                      {
                        return 5;
                      }
                      if (localName == "cmr-field") 
                      {
                        return 6;
                      }
                    }
                    else {

                      Class enterpriseBeansClass = cachedEnterpriseBeansClass; 
                      if (enterpriseBeansClass == null) 
                      {
                        enterpriseBeansClass = 
                            loadClass("oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans");
                        cachedEnterpriseBeansClass = enterpriseBeansClass;
                      }
                      
                      // session, entity and message-driven get 1, 2 and 3 here. These are not the
                      // ids 1, 2 and 4 that getBindingInfo gives the same names in its getEjbs
                      // item list.
                      if (parentIntf == enterpriseBeansClass) 
                      {
                        if (localName == "session") 
                        {
                          return 1;
                        }
                        if (localName == "entity") 
                        {
                          return 2;
                        }
                        if (localName == "message-driven") 
                        {
                          return 3;
                        }
                        if (localName == "") 
                        {
                          return 4;
                        }
                      }
                      else {

                        Class entityClass = cachedEntityClass; 
                        if (entityClass == null) 
                        {
                          entityClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Entity");
                          cachedEntityClass = entityClass;
                        }
                        
                        // Entity ordinals run from 1 to 27 with one repeat: small-icon and icon
                        // both give 3. For example, query yields 27 and cmp-field yields 16.
                        if (parentIntf == entityClass) 
                        {
                          if (localName == "description") 
                          {
                            return 1;
                          }
                          if (localName == "display-name") 
                          {
                            return 2;
                          }
                          if (localName == "small-icon") 
                          {
                            return 3;
                          }
                          if (localName == "icon") 
                          {
                            return 3;
                          }
                          if (localName == "large-icon") 
                          {
                            return 4;
                          }
                          if (localName == "ejb-name") 
                          {
                            return 5;
                          }
                          if (localName == "home") 
                          {
                            return 6;
                          }
                          if (localName == "remote") 
                          {
                            return 7;
                          }
                          if (localName == "local-home") 
                          {
                            return 8;
                          }
                          if (localName == "local") 
                          {
                            return 9;
                          }
                          if (localName == "ejb-class") 
                          {
                            return 10;
                          }
                          if (localName == "persistence-type") 
                          {
                            return 11;
                          }
                          if (localName == "prim-key-class") 
                          {
                            return 12;
                          }
                          if (localName == "reentrant") 
                          {
                            return 13;
                          }
                          if (localName == "cmp-version") 
                          {
                            return 14;
                          }
                          if (localName == "abstract-schema-name") 
                          {
                            return 15;
                          }
                          if (localName == "cmp-field") 
                          {
                            return 16;
                          }
                          if (localName == "primkey-field") 
                          {
                            return 17;
                          }
                          // The reference names from env-entry through service-ref take 18 to 21
                          // under Entity. None of them has an accessor binding in getBindingInfo.
                          if (localName == "env-entry") 
                          {
                            return 18;
                          }
                          if (localName == "ejb-ref") 
                          {
                            return 19;
                          }
                          if (localName == "ejb-local-ref") 
                          {
                            return 20;
                          }
                          if (localName == "service-ref") 
                          {
                            return 21;
                          }
                          // Under Entity, security-role-ref is 22 and security-identity is 23. The
                          // same two names give 18 and 19 under Session, because ordinals are
                          // counted per parent.
                          if (localName == "security-role-ref") 
                          {
                            return 22;
                          }
                          if (localName == "security-identity") 
                          {
                            return 23;
                          }
                          if (localName == "resource-ref") 
                          {
                            return 24;
                          }
                          if (localName == "resource-env-ref") 
                          {
                            return 25;
                          }
                          if (localName == "message-destination-ref") 
                          {
                            return 26;
                          }
                          if (localName == "query") 
                          {
                            return 27;
                          }
                        }
                        else {

                          Class excludeListClass = cachedExcludeListClass; 
                          if (excludeListClass == null) 
                          {
                            excludeListClass = 
                                loadClass("oracle.jdeveloper.xml.j2ee.ejb.ExcludeList");
                            cachedExcludeListClass = excludeListClass;
                          }
                          
                          if (parentIntf == excludeListClass) 
                          {
                            if (localName == "description") 
                            {
                              return 1;
                            }
                            if (localName == "method") 
                            {
                              return 2;
                            }
                          }
                          else {

                            Class messageDrivenClass = cachedMessageDrivenClass; 
                            if (messageDrivenClass == null) 
                            {
                              messageDrivenClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.MessageDriven");
                              cachedMessageDrivenClass = messageDrivenClass;
                            }
                            
                            if (parentIntf == messageDrivenClass) 
                            {
                              // Only the MessageDriven ordinals depend on the schema flag;
                              // getBindingInfo maps both sets of MessageDriven accessors whatever
                              // the flag is. In this mode the values are not consecutive: 4, 7 to
                              // 10, 16 and 17 are never returned under this branch.
                              if (_isSchemaBased) 
                              {
                                if (localName == "description") 
                                {
                                  return 1;
                                }
                                if (localName == "display-name") 
                                {
                                  return 2;
                                }
                                if (localName == "icon") 
                                {
                                  return 3;
                                }
                                if (localName == "ejb-name") 
                                {
                                  return 5;
                                }
                                if (localName == "ejb-class") 
                                {
                                  return 6;
                                }
                                if (localName == "messaging-type") 
                                {
                                  return 11;
                                }
                                if (localName == "transaction-type") 
                                {
                                  return 12;
                                }
                                if (localName == "message-destination-type") 
                                {
                                  return 13;
                                }
                                if (localName == "message-destination-link") 
                                {
                                  return 14;
                                }
                                if (localName == "activation-config") 
                                {
                                  return 15;
                                }
                                if (localName == "env-entry") 
                                {
                                  return 18;
                                }
                                if (localName == "ejb-ref") 
                                {
                                  return 19;
                                }
                                if (localName == "ejb-local-ref") 
                                {
                                  return 20;
                                }
                                if (localName == "service-ref") 
                                {
                                  return 21;
                                }
                                // In schema mode, security-identity is 22 under MessageDriven,
                                // directly after service-ref at 21. There is no security-role-ref
                                // entry for this parent.
                                if (localName == "security-identity") 
                                {
                                  return 22;
                                }
                                if (localName == "resource-ref") 
                                {
                                  return 23;
                                }
                                if (localName == "resource-env-ref") 
                                {
                                  return 24;
                                }
                                if (localName == "message-destination-ref") 
                                {
                                  return 25;
                                }
                              }
                              else
                              {
                                // In plain mode, MessageDriven returns 1 to 5, then 10 to 14, then
                                // 18 to 20 and 22 to 24. So 6 to 9, 15 to 17 and 21 never come
                                // back from this branch. icon and service-ref are not recognised
                                // here and yield 0.
                                if (localName == "description") 
                                {
                                  return 1;
                                }
                                if (localName == "display-name") 
                                {
                                  return 2;
                                }
                                if (localName == "small-icon") 
                                {
                                  return 3;
                                }
                                if (localName == "large-icon") 
                                {
                                  return 4;
                                }
                                if (localName == "ejb-name") 
                                {
                                  return 5;
                                }
                                // ejb-class is 10 in plain mode but 6 in schema mode. A stored
                                // ordinal for the same element is not portable between the two
                                // kinds of binding.
                                if (localName == "ejb-class") 
                                {
                                  return 10;
                                }
                                if (localName == "transaction-type") 
                                {
                                  return 11;
                                }
                                if (localName == "message-selector") 
                                {
                                  return 12;
                                }
                                if (localName == "acknowledge-mode") 
                                {
                                  return 13;
                                }
                                if (localName == "message-driven-destination") 
                                {
                                  return 14;
                                }
                                if (localName == "env-entry") 
                                {
                                  return 18;
                                }
                                if (localName == "ejb-ref") 
                                {
                                  return 19;
                                }
                                if (localName == "ejb-local-ref") 
                                {
                                  return 20;
                                }
                                if (localName == "security-identity") 
                                {
                                  return 22;
                                }
                                if (localName == "resource-ref") 
                                {
                                  return 23;
                                }
                                if (localName == "resource-env-ref") 
                                {
                                  return 24;
                                }
                              }
                            }
                            else {

                              Class messageDrivenDestinationClass = cachedMessageDrivenDestinationClass; 
                              if (messageDrivenDestinationClass == null) 
                              {
                                messageDrivenDestinationClass = 
                                    loadClass("oracle.jdeveloper.xml.j2ee.ejb.MessageDrivenDestination");
                                cachedMessageDrivenDestinationClass = messageDrivenDestinationClass;
                              }
                              
                              // MessageDrivenDestination has two ordinals in both modes, even
                              // though its parent element appears only in the plain-mode
                              // MessageDriven table.
                              if (parentIntf == messageDrivenDestinationClass) 
                              {
                                if (localName == "destination-type") 
                                {
                                  return 1;
                                }
                                if (localName == "subscription-durability") 
                                {
                                  return 2;
                                }
                              }
                              else {

                                Class methodClass = cachedMethodClass; 
                                if (methodClass == null) 
                                {
                                  methodClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Method");
                                  cachedMethodClass = methodClass;
                                }
                                
                                // Method orders description, ejb-name, method-intf, method-name
                                // and method-params as 1 to 5. ejb-name therefore gets 2 here,
                                // while it gets 5 under Entity and Session.
                                if (parentIntf == methodClass) 
                                {
                                  if (localName == "description") 
                                  {
                                    return 1;
                                  }
                                  if (localName == "ejb-name") 
                                  {
                                    return 2;
                                  }
                                  if (localName == "method-intf") 
                                  {
                                    return 3;
                                  }
                                  if (localName == "method-name") 
                                  {
                                    return 4;
                                  }
                                  if (localName == "method-params") 
                                  {
                                    return 5;
                                  }
                                }
                                else {

                                  Class methodParamsClass = cachedMethodParamsClass; 
                                  if (methodParamsClass == null) 
                                  {
                                    methodParamsClass = 
                                        loadClass("oracle.jdeveloper.xml.j2ee.ejb.MethodParams");
                                    cachedMethodParamsClass = methodParamsClass;
                                  }
                                  
                                  // method-param is the only child recognised under MethodParams,
                                  // so every other name gives 0.
                                  if (parentIntf == methodParamsClass) 
                                  {
                                    if (localName == "method-param") 
                                    {
                                      return 1;
                                    }
                                  }
                                  else {

                                    Class methodPermissionClass = cachedMethodPermissionClass; 
                                    if (methodPermissionClass == null) 
                                    {
                                      methodPermissionClass = 
                                          loadClass("oracle.jdeveloper.xml.j2ee.ejb.MethodPermission");
                                      cachedMethodPermissionClass = methodPermissionClass;
                                    }
                                    
                                    // MethodPermission orders description, role-name, unchecked
                                    // and method as 1 to 4, in both modes.
                                    if (parentIntf == methodPermissionClass) 
                                    {
                                      if (localName == "description") 
                                      {
                                        return 1;
                                      }
                                      if (localName == "role-name") 
                                      {
                                        return 2;
                                      }
                                      if (localName == "unchecked") 
                                      {
                                        return 3;
                                      }
                                      if (localName == "method") 
                                      {
                                        return 4;
                                      }
                                    }
                                    else {

                                      Class queryClass = cachedQueryClass; 
                                      if (queryClass == null) 
                                      {
                                        queryClass = loadClass("oracle.jdeveloper.xml.j2ee.ejb.Query");
                                        cachedQueryClass = queryClass;
                                      }
                                      
                                      // Query orders description, query-method,
                                      // result-type-mapping and ejb-ql as 1 to 4.
                                      if (parentIntf == queryClass) 
                                      {
                                        if (localName == "description") 
                                        {
                                          return 1;
                                        }
                                        if (localName == "query-method") 
                                        {
                                          return 2;
                                        }
                                        if (localName == "result-type-mapping") 
                                        {
                                          return 3;
                                        }
                                        if (localName == "ejb-ql") 
                                        {
                                          return 4;
                                        }
                                      }
                                      else {

                                        Class queryMethodClass = cachedQueryMethodClass; 
                                        if (queryMethodClass == null) 
                                        {
                                          queryMethodClass = 
                                              loadClass("oracle.jdeveloper.xml.j2ee.ejb.QueryMethod");
                                          cachedQueryMethodClass = queryMethodClass;
                                        }
                                        
                                        // QueryMethod has no description slot, so method-name is 1
                                        // here but 4 under Method.
                                        if (parentIntf == queryMethodClass) 
                                        {
                                          if (localName == "method-name") 
                                          {
                                            return 1;
                                          }
                                          if (localName == "method-params") 
                                          {
                                            return 2;
                                          }
                                        }
                                        else {

                                          Class relationshipRoleSourceClass = cachedRelationshipRoleSourceClass; 
                                          if (relationshipRoleSourceClass == null) 
                                          {
                                            relationshipRoleSourceClass = 
                                                loadClass("oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource");
                                            cachedRelationshipRoleSourceClass = relationshipRoleSourceClass;
                                          }
                                          
                                          // RelationshipRoleSource recognises only description at
                                          // 1 and ejb-name at 2.
                                          if (parentIntf == relationshipRoleSourceClass) 
                                          {
                                            if (localName == "description") 
                                            {
                                              return 1;
                                            }
                                            if (localName == "ejb-name") 
                                            {
                                              return 2;
                                            }
                                          }
                                          else {

                                            Class relationshipsClass = cachedRelationshipsClass; 
                                            if (relationshipsClass == null) 
                                            {
                                              relationshipsClass = 
                                                  loadClass("oracle.jdeveloper.xml.j2ee.ejb.Relationships");
                                              cachedRelationshipsClass = relationshipsClass;
                                            }
                                            
                                            // Relationships recognises description and
                                            // ejb-relation. The ejb-relation list itself is bound
                                            // in getBindingInfo with the EjbRelation type.
                                            if (parentIntf == relationshipsClass) 
                                            {
                                              if (localName == "description") 
                                              {
                                                return 1;
                                              }
                                              if (localName == "ejb-relation") 
                                              {
                                                return 2;
                                              }
                                            }
                                            else {

                                              Class securityIdentityClass = cachedSecurityIdentityClass; 
                                              if (securityIdentityClass == null) 
                                              {
                                                securityIdentityClass = 
                                                    loadClass("oracle.jdeveloper.xml.j2ee.ejb.SecurityIdentity");
                                                cachedSecurityIdentityClass = securityIdentityClass;
                                              }
                                              
                                              // SecurityIdentity orders description,
                                              // use-caller-identity and run-as as 1 to 3.
                                              if (parentIntf == securityIdentityClass) 
                                              {
                                                if (localName == "description") 
                                                {
                                                  return 1;
                                                }
                                                if (localName == "use-caller-identity") 
                                                {
                                                  return 2;
                                                }
                                                if (localName == "run-as") 
                                                {
                                                  return 3;
                                                }
                                              }
                                              else {

                                                Class sessionClass = cachedSessionClass; 
                                                if (sessionClass == null) 
                                                {
                                                  sessionClass = 
                                                      loadClass("oracle.jdeveloper.xml.j2ee.ejb.Session");
                                                  cachedSessionClass = sessionClass;
                                                }
                                                
                                                // Session ordinals run from 1 to 22, with small-icon
                                                // and icon sharing 3. service-endpoint takes 10,
                                                // which pushes ejb-class to 11 and the rest
                                                // accordingly. For example, message-destination-ref
                                                // yields 22.
                                                if (parentIntf == sessionClass) 
                                                {
                                                  if (localName == "description") 
                                                  {
                                                    return 1;
                                                  }
                                                  if (localName == "display-name") 
                                                  {
                                                    return 2;
                                                  }
                                                  if (localName == "small-icon") 
                                                  {
                                                    return 3;
                                                  }
                                                  if (localName == "icon") 
                                                  {
                                                    return 3;
                                                  }
                                                  if (localName == "large-icon") 
                                                  {
                                                    return 4;
                                                  }
                                                  if (localName == "ejb-name") 
                                                  {
                                                    return 5;
                                                  }
                                                  if (localName == "home") 
                                                  {
                                                    return 6;
                                                  }
                                                  if (localName == "remote") 
                                                  {
                                                    return 7;
                                                  }
                                                  if (localName == "local-home") 
                                                  {
                                                    return 8;
                                                  }
                                                  if (localName == "local") 
                                                  {
                                                    return 9;
                                                  }
                                                  // service-endpoint sits between local and ejb-class
                                                  // under Session. This is why ejb-class is 11 here
                                                  // but 10 under Entity.
                                                  if (localName == "service-endpoint") 
                                                  {
                                                    return 10;
                                                  }
                                                  if (localName == "ejb-class") 
                                                  {
                                                    return 11;
                                                  }
                                                  if (localName == "session-type") 
                                                  {
                                                    return 12;
                                                  }
                                                  if (localName == "transaction-type") 
                                                  {
                                                    return 13;
                                                  }
                                                  if (localName == "env-entry") 
                                                  {
                                                    return 14;
                                                  }
                                                  if (localName == "ejb-ref") 
                                                  {
                                                    return 15;
                                                  }
                                                  if (localName == "ejb-local-ref") 
                                                  {
                                                    return 16;
                                                  }
                                                  if (localName == "service-ref") 
                                                  {
                                                    return 17;
                                                  }
                                                  if (localName == "security-role-ref") 
                                                  {
                                                    return 18;
                                                  }
                                                  if (localName == "security-identity") 
                                                  {
                                                    return 19;
                                                  }
                                                  if (localName == "resource-ref") 
                                                  {
                                                    return 20;
                                                  }
                                                  if (localName == "resource-env-ref") 
                                                  {
                                                    return 21;
                                                  }
                                                  if (localName == "message-destination-ref") 
                                                  {
                                                    return 22;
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
    
    // Shared result for any parent outside the chain and for any unmatched name under a matched
    // parent. No distinct value separates those two cases.
    return 0;
  }
  
  /**
   * Getter bindings in schema mode receive the namespace URI and the name but no prefix. In plain
   * mode they receive only the name.
   */
  private XMLBindingInfo _getterElem(final String name)
  {
    return _isSchemaBased ?
        getterElemNS(URI, name) : getterElem(name);
  }
  
  /**
   * Setter bindings in schema mode pass the URI and PFX along with the name, so elements written
   * through them carry that namespace and prefix.
   */
  private XMLBindingInfo _setterElem(final String name)
  {
    return _isSchemaBased ?
        setterElemNS(URI, PFX, name) : setterElem(name);
  }
  
  /**
   * Create bindings follow the same rule as setters: namespace and prefix in schema mode, name
   * only otherwise.
   */
  private XMLBindingInfo _createElem(final String name)
  {
    return _isSchemaBased ?
        createElemNS(URI, PFX, name) : createElem(name);
  }
  
  /**
   * List bindings pass the element type in both modes. Schema mode adds the namespace URI and PFX
   * before the name.
   */
  private XMLBindingInfo _listElems(final String name, final Class type)
  {
    return _isSchemaBased ?
        listElemsNS(URI, PFX, name, type) :
        listElems(name, type);
  }
  
  /**
   * Used only by getEjbs to build the items of a mixed list. Schema mode passes the URI without a
   * prefix, like the getter helper.
   */
  private XMLBindingInfo _listItem(final String localName, final Class type, 
                                   final int id)
  {
    return _isSchemaBased ?
        listItemNS(URI, localName, type, id) :
        listItem(localName, type, id);
  }

  /**
   * Get-or-create bindings pass namespace and prefix in schema mode. They are used only for single
   * child elements that may be absent.
   */
  private XMLBindingInfo _getOrCreateElem(final String name)
  {
    return _isSchemaBased ?
        getOrCreateElemNS(URI, PFX, name) :
        getOrCreateElem(name);
  }
  
  /**
   * Shared by every lazy cache above, and package-private, so other classes in this package may
   * call it too. It uses the single-argument Class.forName, which resolves through the class
   * loader of this class and initializes the class it finds.
   */
  static Class loadClass(final String className)
  {
    try 
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) 
    {
      // Turns the checked ClassNotFoundException into an unchecked Error carrying the same
      // message. The caching accessors therefore declare no exceptions, and a missing interface
      // surfaces as NoClassDefFoundError from whichever lookup first needs it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
