/*
 * Maps the element interfaces of a JAZN XML document to their XML element names, so the inherited
 * XMLBinding machinery can turn calls on those interfaces into reads and writes of child elements.
 * getRootInterface names JaznData as the single root type. getBindingInfo turns a (type, method
 * name) pair into a getter, setter, list, create or get-or-create binding for one child element.
 * elem2intImpl turns a (parent type, child local name) pair into a small positive index. Each
 * instance is fixed at construction as namespace-qualified or unqualified, the private underscore
 * helpers pick the matching base-class call, and all instances share static Class caches that
 * loadClass fills by name on first use.
 */
package oracle.jdeveloper.xml.oc4j.jazn;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

/**
 * An XML data-binding for the JAZN XML document type.
 */
final class JaznDataBinding extends XMLBinding
{
  //
  // URI and prefix, for namespace-aware constructs
  //
  static final String URI = "http://www.oracle.com/technology/oracleas/schema";
  /**
   * Passed as the prefix argument to the qualified setter, list, create and get-or-create calls;
   * getterElemNS takes only the URI and the local name, so reads never use it.
   */
  static final String NS_PREFIX = "";

  //
  // True for namespace-qualified (schema based) bindings, false for
  // unqualified bindings.
  //
  private final boolean _isSchemaBased;

  //
  // Lazily-initialized cached class constants.
  //
  private static Class actionDescriptorClass;
  /**
   * These caches are static, so every instance, qualified or not, shares them, which is sound
   * because a Class does not depend on the namespace mode. Each starts null and is set the first
   * time a lookup reaches its check. That happens either in one of the dispatch chains below or in
   * the inline loads that supply the element type of a list binding. There is no locking: two
   * threads racing on a null cache both run the same Class.forName lookup and store the result.
   */
  private static Class actionDescriptorsClass;
  private static Class applicationClass;
  private static Class codesourceClass;
  private static Class grantClass;
  private static Class granteeClass;
  /**
   * Read and filled by getRootInterface and by both dispatch methods, so whichever of them runs
   * first loads JaznData and the others reuse the stored Class.
   */
  private static Class jaznDataClass;
  private static Class jaznLoginconfigClass;
  private static Class jaznPermissionClassesClass;
  private static Class jaznPolicyClass;
  private static Class jaznPrincipalClassesClass;
  private static Class jaznRealmClass;
  private static Class loginModuleClass;
  private static Class loginModulesClass;
  private static Class memberClass;
  private static Class membersClass;
  private static Class nameDescriptionMapClass;
  private static Class nameDescriptionPairClass;
  private static Class optionClass;
  private static Class optionsClass;
  private static Class permissionClass;
  private static Class permissionClassClass;
  private static Class permissionsClass;
  private static Class principalClass;
  private static Class principalClassClass;
  private static Class principalsClass;
  private static Class realmClass;
  private static Class roleClass;
  private static Class rolesClass;
  private static Class targetDescriptorClass;
  private static Class targetDescriptorsClass;
  private static Class userClass;
  private static Class usersClass;
  /**
   * Read and filled only by getBindingInfo; elem2intImpl has no test that touches this cache.
   */
  private static Class identityClass;


  /**
   * Create a new schema-based (namespace-qualified) binding instance.
   */
  public JaznDataBinding()
  {
    // Delegates with true, so an instance made this way behaves exactly like one from
    // forJaznData_10_0 and sends the namespace URI on every binding call.
    this(true);
  }

  /**
   * The only place the mode is set; the flag is final, so one instance never mixes qualified and
   * unqualified bindings across its lifetime.
   */
  private JaznDataBinding(boolean isSchemaBased)
  {
    _isSchemaBased = isSchemaBased;
  }

  /**
   * Builds an unqualified binding. Every underscore helper on it then calls the plain getterElem,
   * setterElem, listElems, createElem or getOrCreateElem variant, which takes the local name and
   * no URI or prefix.
   */
  static JaznDataBinding forJaznData_1_0()
  {
    return new JaznDataBinding(false);
  }

  /**
   * Builds a qualified binding, identical in behaviour to the public no-argument constructor.
   * Every underscore helper on it passes URI, and NS_PREFIX where the base-class call takes a
   * prefix.
   */
  static JaznDataBinding forJaznData_10_0()
  {
    return new JaznDataBinding(true);
  }


  /**
   * Get the root element type for this document type.
   * <p>
   * This method returns the single legal element type for an XML document
   * of the type represented by this data-binding.
   *
   * @return an interface type, representing an XML document element type
   */
  protected Class getRootInterface()
  {
    // Copies the static cache into a local first, so the null test and the return use one value
    // even if another thread writes the field in between. On a null cache the class is loaded by
    // name and stored for all instances. Because loadClass either returns a Class or throws
    // NoClassDefFoundError, this method never returns null.
    Class type = jaznDataClass;
    if ( type == null )
      jaznDataClass = type = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznData");
    return type;
  }


  /**
   * Get the binding information for a given getter or setter method.
   * <p>
   * This method returns a binding instance encapsulating information about
   * the content model construct represented by a specified type's getter or
   * setter method, or <code>null</code> if the method specified is not
   * bound.
   *
   * @param type    an interface type, representing an XML document element
   *                type
   * @param method  an (interned) getter or setter method name
   * @param args    the parameter values, as necessary
   * @return a binding object encapsulating the mapping from XML document
   *          content model to the Java language construct
   */
  protected XMLBindingInfo getBindingInfo( Class type, String method, Object[] args )
  {
    // The whole method is one chain of if/else tests on type, one per element interface, and each
    // interface is loaded only when the chain reaches it. Inside a matched type, the method name
    // is compared with ==, which relies on the interned names the Javadoc asks for; an equal but
    // separate String instance matches nothing. A matched type whose method name fails every test
    // falls out of its block and reaches the final return null without testing any other type. The
    // args parameter is never read.
    Class t0;
    // First test in the chain, so every call loads ActionDescriptor if it is not yet cached, even
    // when type turns out to be some other interface. The same holds for each later test that the
    // chain passes through.
    if ( (t0 = actionDescriptorClass) == null )
      actionDescriptorClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.ActionDescriptor");
    // Reference comparison of Class objects: only the exact interface matches. A subinterface or
    // an implementing class of ActionDescriptor takes the else path and ends in null unless it
    // equals some later interface.
    if ( type == t0 )
    {
      // ActionDescriptor binds two simple children, name and description, each with a getter and a
      // setter but no create or get-or-create form.
      if ( method == "getName" )
        return _getterElem("name");
      if ( method == "setName" )
        return _setterElem("name");
      if ( method == "getDescription" )
        return _getterElem("description");
      if ( method == "setDescription" )
        return _setterElem("description");
    }
    else
    {
      if ( (t0 = actionDescriptorsClass) == null )
        actionDescriptorsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.ActionDescriptors");
      if ( type == t0 )
      {
        // A list binding needs the element interface as well as the element name. On this path the
        // test at the top of the chain has already filled the ActionDescriptor cache, so the
        // inline conditional normally just reads it. It still guards against null so the list
        // binding always receives a real Class.
        if ( method == "getActionDescriptors" )
          return _listElems("action-descriptor",actionDescriptorClass == null ? (actionDescriptorClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.ActionDescriptor")) : actionDescriptorClass);
        // The create binding names the same action-descriptor element as the list, so new elements
        // and listed elements share one local name; what the base class does with the new element
        // is not decided here.
        if ( method == "createActionDescriptor" )
          return _createElem("action-descriptor");
      }
      else
      {
        // Application binds name as a simple child and login-modules as a single container child
        // with get, set and create. The content of login-modules is bound separately in the
        // LoginModules branch further down the chain.
        if ( (t0 = applicationClass) == null )
          applicationClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Application");
        if ( type == t0 )
        {
          if ( method == "getName" )
            return _getterElem("name");
          if ( method == "setName" )
            return _setterElem("name");
          if ( method == "getLoginModules" )
            return _getterElem("login-modules");
          if ( method == "setLoginModules" )
            return _setterElem("login-modules");
          if ( method == "createLoginModules" )
            return _createElem("login-modules");
        }
        else
        {
          // Codesource has one bound child, url, with get and set only. Example:
          // getBindingInfo(Codesource, "setUrl") fails the ActionDescriptor, ActionDescriptors and
          // Application tests, matches here and returns _setterElem("url"). On a qualified
          // instance that becomes setterElemNS(URI, NS_PREFIX, "url"); on an unqualified one it
          // becomes setterElem("url").
          if ( (t0 = codesourceClass) == null )
            codesourceClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Codesource");
          if ( type == t0 )
          {
            if ( method == "getUrl" )
              return _getterElem("url");
            if ( method == "setUrl" )
              return _setterElem("url");
          }
          else
          {
            // Grant holds two container children, grantee and permissions, each with get, set and
            // create. No list binding appears at this level; the repeated elements sit one level
            // down, in the Principals and Permissions branches.
            if ( (t0 = grantClass) == null )
              grantClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Grant");
            if ( type == t0 )
            {
              if ( method == "getGrantee" )
                return _getterElem("grantee");
              if ( method == "setGrantee" )
                return _setterElem("grantee");
              if ( method == "createGrantee" )
                return _createElem("grantee");
              if ( method == "getPermissions" )
                return _getterElem("permissions");
              if ( method == "setPermissions" )
                return _setterElem("permissions");
              if ( method == "createPermissions" )
                return _createElem("permissions");
            }
            else
            {
              // Grantee binds display-name as a simple get/set child, and principals and
              // codesource as containers that can also be created. The same codesource element
              // name is bound on its own type in the Codesource branch above.
              if ( (t0 = granteeClass) == null )
                granteeClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Grantee");
              if ( type == t0 )
              {
                if ( method == "getDisplayName" )
                  return _getterElem("display-name");
                if ( method == "setDisplayName" )
                  return _setterElem("display-name");
                if ( method == "getPrincipals" )
                  return _getterElem("principals");
                if ( method == "setPrincipals" )
                  return _setterElem("principals");
                if ( method == "createPrincipals" )
                  return _createElem("principals");
                if ( method == "getCodesource" )
                  return _getterElem("codesource");
                if ( method == "setCodesource" )
                  return _setterElem("codesource");
                if ( method == "createCodesource" )
                  return _createElem("codesource");
              }
              else
              {
                // Identity binds name, display-name and description, each as a simple child with a
                // getter and a setter; none of them has a create binding.
                if ( (t0 = identityClass) == null )
                  identityClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Identity");
                if ( type == t0 )
                {
                  if ( method == "getName" )
                    return _getterElem("name");
                  if ( method == "setName" )
                    return _setterElem("name");
                  if ( method == "getDisplayName" )
                    return _getterElem("display-name");
                  if ( method == "setDisplayName" )
                    return _setterElem("display-name");
                  if ( method == "getDescription" )
                    return _getterElem("description");
                  if ( method == "setDescription" )
                    return _setterElem("description");
                }
                else
                {
                  // The root type. Each of its five children, jazn-realm, jazn-policy,
                  // jazn-permission-classes, jazn-principal-classes and jazn-loginconfig, has get,
                  // set, create and getOrCreate bindings, and all four methods of one child point
                  // at the same element name.
                  if ( (t0 = jaznDataClass) == null )
                    jaznDataClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznData");
                  if ( type == t0 )
                  {
                    if ( method == "getJaznRealm" )
                      return _getterElem("jazn-realm");
                    if ( method == "setJaznRealm" )
                      return _setterElem("jazn-realm");
                    if ( method == "createJaznRealm" )
                      return _createElem("jazn-realm");
                    // Unlike createJaznRealm, this goes through _getOrCreateElem, so the choice
                    // between reusing an existing jazn-realm and making a new one is left to the
                    // base-class getOrCreate call rather than to this class.
                    if ( method == "getOrCreateJaznRealm" )
                      return _getOrCreateElem("jazn-realm");
                    if ( method == "getJaznPolicy" )
                      return _getterElem("jazn-policy");
                    if ( method == "setJaznPolicy" )
                      return _setterElem("jazn-policy");
                    if ( method == "createJaznPolicy" )
                      return _createElem("jazn-policy");
                    if ( method == "getOrCreateJaznPolicy" )
                      return _getOrCreateElem("jazn-policy");
                    if ( method == "getJaznPermissionClasses" )
                      return _getterElem("jazn-permission-classes");
                    if ( method == "setJaznPermissionClasses" )
                      return _setterElem("jazn-permission-classes");
                    if ( method == "createJaznPermissionClasses" )
                      return _createElem("jazn-permission-classes");
                    if ( method == "getOrCreateJaznPermissionClasses" )
                      return _getOrCreateElem("jazn-permission-classes");
                    if ( method == "getJaznPrincipalClasses" )
                      return _getterElem("jazn-principal-classes");
                    if ( method == "setJaznPrincipalClasses" )
                      return _setterElem("jazn-principal-classes");
                    if ( method == "createJaznPrincipalClasses" )
                      return _createElem("jazn-principal-classes");
                    if ( method == "getOrCreateJaznPrincipalClasses" )
                      return _getOrCreateElem("jazn-principal-classes");
                    if ( method == "getJaznLoginconfig" )
                      return _getterElem("jazn-loginconfig");
                    if ( method == "setJaznLoginconfig" )
                      return _setterElem("jazn-loginconfig");
                    if ( method == "createJaznLoginconfig" )
                      return _createElem("jazn-loginconfig");
                    if ( method == "createJaznLoginconfig" )
                      return _createElem("jazn-loginconfig");
                    if ( method == "getOrCreateJaznLoginconfig" )
                      return _getOrCreateElem("jazn-loginconfig");
                  }
                  else
                  {
                    // JaznLoginconfig holds a repeated application child: getApplications gives a
                    // list typed by Application, and createApplication makes one element of that
                    // name.
                    if ( (t0 = jaznLoginconfigClass) == null )
                      jaznLoginconfigClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznLoginconfig");
                    if ( type == t0 )
                    {
                      // Application was tested earlier in this chain, so on this path its cache is
                      // already filled and the inline conditional normally just reads it.
                      if ( method == "getApplications" )
                        return _listElems("application",applicationClass == null ? (applicationClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Application")) : applicationClass);
                      if ( method == "createApplication" )
                        return _createElem("application");
                    }
                    else
                    {
                      // JaznPermissionClasses holds a repeated permission-class child, exposed as
                      // a list plus a create binding.
                      if ( (t0 = jaznPermissionClassesClass) == null )
                        jaznPermissionClassesClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznPermissionClasses");
                      if ( type == t0 )
                      {
                        // PermissionClass is tested later in the chain than this branch, so on a
                        // fresh start this inline conditional is what loads it. Without the guard,
                        // null would be passed as the element interface of the list.
                        if ( method == "getPermissionClasses" )
                          return _listElems("permission-class",permissionClassClass == null ? (permissionClassClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.PermissionClass")) : permissionClassClass);
                        if ( method == "createPermissionClass" )
                          return _createElem("permission-class");
                      }
                      else
                      {
                        // JaznPolicy holds a repeated grant child. Grant was tested earlier in the
                        // chain, so its cache is normally filled by the time this branch runs.
                        if ( (t0 = jaznPolicyClass) == null )
                          jaznPolicyClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznPolicy");
                        if ( type == t0 )
                        {
                          if ( method == "getGrants" )
                            return _listElems("grant",grantClass == null ? (grantClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Grant")) : grantClass);
                          if ( method == "createGrant" )
                            return _createElem("grant");
                        }
                        else
                        {
                          // JaznPrincipalClasses holds a repeated principal-class child.
                          // PrincipalClass comes later in the chain, so the inline load in
                          // getPrincipalClasses may be the first to fill its cache.
                          if ( (t0 = jaznPrincipalClassesClass) == null )
                            jaznPrincipalClassesClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznPrincipalClasses");
                          if ( type == t0 )
                          {
                            if ( method == "getPrincipalClasses" )
                              return _listElems("principal-class",principalClassClass == null ? (principalClassClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.PrincipalClass")) : principalClassClass);
                            if ( method == "createPrincipalClass" )
                              return _createElem("principal-class");
                          }
                          else
                          {
                            // JaznRealm holds a repeated realm child. Realm is tested near the end
                            // of the chain, so on a fresh start the inline conditional in
                            // getRealms loads it first.
                            if ( (t0 = jaznRealmClass) == null )
                              jaznRealmClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznRealm");
                            if ( type == t0 )
                            {
                              if ( method == "getRealms" )
                                return _listElems("realm",realmClass == null ? (realmClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Realm")) : realmClass);
                              if ( method == "createRealm" )
                                return _createElem("realm");
                            }
                            else
                            {
                              // A getClass accessor would clash with the final Object.getClass
                              // method, so the element named class is reached through getClassName
                              // and setClassName. The same renaming appears in the Permission,
                              // PermissionClass, Principal and PrincipalClass branches.
                              // LoginModule also binds control-flag as a simple child and options
                              // as a container with create.
                              if ( (t0 = loginModuleClass) == null )
                                loginModuleClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.LoginModule");
                              if ( type == t0 )
                              {
                                if ( method == "getClassName" )
                                  return _getterElem("class");
                                if ( method == "setClassName" )
                                  return _setterElem("class");
                                if ( method == "getControlFlag" )
                                  return _getterElem("control-flag");
                                if ( method == "setControlFlag" )
                                  return _setterElem("control-flag");
                                if ( method == "getOptions" )
                                  return _getterElem("options");
                                if ( method == "setOptions" )
                                  return _setterElem("options");
                                if ( method == "createOptions" )
                                  return _createElem("options");
                              }
                              else
                              {
                                // LoginModules holds a repeated login-module child. LoginModule
                                // was tested just above, so the inline load usually only reads the
                                // cache.
                                if ( (t0 = loginModulesClass) == null )
                                  loginModulesClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.LoginModules");
                                if ( type == t0 )
                                {
                                  if ( method == "getLoginModules" )
                                    return _listElems("login-module",loginModuleClass == null ? (loginModuleClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.LoginModule")) : loginModuleClass);
                                  if ( method == "createLoginModule" )
                                    return _createElem("login-module");
                                }
                                else
                                {
                                  // Member binds type and name as simple get/set children; no
                                  // create bindings exist for either.
                                  if ( (t0 = memberClass) == null )
                                    memberClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Member");
                                  if ( type == t0 )
                                  {
                                    if ( method == "getType" )
                                      return _getterElem("type");
                                    if ( method == "setType" )
                                      return _setterElem("type");
                                    if ( method == "getName" )
                                      return _getterElem("name");
                                    if ( method == "setName" )
                                      return _setterElem("name");
                                  }
                                  else
                                  {
                                    // Members holds a repeated member child, and Member was tested
                                    // just before this branch, so its cache is usually already
                                    // set.
                                    if ( (t0 = membersClass) == null )
                                      membersClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Members");
                                    if ( type == t0 )
                                    {
                                      if ( method == "getMembers" )
                                        return _listElems("member",memberClass == null ? (memberClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Member")) : memberClass);
                                      if ( method == "createMember" )
                                        return _createElem("member");
                                    }
                                    else
                                    {
                                      // NameDescriptionMap holds a repeated name-description-pair
                                      // child. NameDescriptionPair is tested in the next branch,
                                      // after this one, so the inline conditional may be its first
                                      // load.
                                      if ( (t0 = nameDescriptionMapClass) == null )
                                        nameDescriptionMapClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.NameDescriptionMap");
                                      if ( type == t0 )
                                      {
                                        if ( method == "getNameDescriptionPairs" )
                                          return _listElems("name-description-pair",nameDescriptionPairClass == null ? (nameDescriptionPairClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.NameDescriptionPair")) : nameDescriptionPairClass);
                                        if ( method == "createNameDescriptionPair" )
                                          return _createElem("name-description-pair");
                                      }
                                      else
                                      {
                                        // NameDescriptionPair binds name and description as simple
                                        // children, the same pair of names bound on
                                        // ActionDescriptor and TargetDescriptor, but each on its
                                        // own type.
                                        if ( (t0 = nameDescriptionPairClass) == null )
                                          nameDescriptionPairClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.NameDescriptionPair");
                                        if ( type == t0 )
                                        {
                                          if ( method == "getName" )
                                            return _getterElem("name");
                                          if ( method == "setName" )
                                            return _setterElem("name");
                                          if ( method == "getDescription" )
                                            return _getterElem("description");
                                          if ( method == "setDescription" )
                                            return _setterElem("description");
                                        }
                                        else
                                        {
                                          // Option binds name and value as simple get/set
                                          // children.
                                          if ( (t0 = optionClass) == null )
                                            optionClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Option");
                                          if ( type == t0 )
                                          {
                                            if ( method == "getName" )
                                              return _getterElem("name");
                                            if ( method == "setName" )
                                              return _setterElem("name");
                                            if ( method == "getValue" )
                                              return _getterElem("value");
                                            if ( method == "setValue" )
                                              return _setterElem("value");
                                          }
                                          else
                                          {
                                            // Options holds a repeated option child. Option was
                                            // tested just above, so its cache is normally filled
                                            // already.
                                            if ( (t0 = optionsClass) == null )
                                              optionsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Options");
                                            if ( type == t0 )
                                            {
                                              if ( method == "getOptions" )
                                                return _listElems("option",optionClass == null ? (optionClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Option")) : optionClass);
                                              if ( method == "createOption" )
                                                return _createElem("option");
                                            }
                                            else
                                            {
                                              // Permission binds class (through getClassName),
                                              // name and actions as simple get/set children, with
                                              // no create forms.
                                              if ( (t0 = permissionClass) == null )
                                                permissionClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Permission");
                                              if ( type == t0 )
                                              {
                                                if ( method == "getClassName" )
                                                  return _getterElem("class");
                                                if ( method == "setClassName" )
                                                  return _setterElem("class");
                                                if ( method == "getName" )
                                                  return _getterElem("name");
                                                if ( method == "setName" )
                                                  return _setterElem("name");
                                                if ( method == "getActions" )
                                                  return _getterElem("actions");
                                                if ( method == "setActions" )
                                                  return _setterElem("actions");
                                              }
                                              else
                                              {
                                                // PermissionClass has the most bound children of any
                                                // type here. name, description, type and class are
                                                // simple children. target-descriptors and
                                                // action-descriptors are containers with get, set
                                                // and create, whose content is bound in the
                                                // TargetDescriptors and ActionDescriptors branches.
                                                if ( (t0 = permissionClassClass) == null )
                                                  permissionClassClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.PermissionClass");
                                                if ( type == t0 )
                                                {
                                                  if ( method == "getName" )
                                                    return _getterElem("name");
                                                  if ( method == "setName" )
                                                    return _setterElem("name");
                                                  if ( method == "getDescription" )
                                                    return _getterElem("description");
                                                  if ( method == "setDescription" )
                                                    return _setterElem("description");
                                                  if ( method == "getType" )
                                                    return _getterElem("type");
                                                  if ( method == "setType" )
                                                    return _setterElem("type");
                                                  if ( method == "getClassName" )
                                                    return _getterElem("class");
                                                  if ( method == "setClassName" )
                                                    return _setterElem("class");
                                                  if ( method == "getTargetDescriptors" )
                                                    return _getterElem("target-descriptors");
                                                  if ( method == "setTargetDescriptors" )
                                                    return _setterElem("target-descriptors");
                                                  if ( method == "createTargetDescriptors" )
                                                    return _createElem("target-descriptors");
                                                  if ( method == "getActionDescriptors" )
                                                    return _getterElem("action-descriptors");
                                                  if ( method == "setActionDescriptors" )
                                                    return _setterElem("action-descriptors");
                                                  if ( method == "createActionDescriptors" )
                                                    return _createElem("action-descriptors");
                                                }
                                                else
                                                {
                                                  // Permissions holds a repeated permission child.
                                                  // Permission was tested earlier in the chain, so its
                                                  // cache is normally set when this branch runs.
                                                  if ( (t0 = permissionsClass) == null )
                                                    permissionsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Permissions");
                                                  if ( type == t0 )
                                                  {
                                                    if ( method == "getPermissions" )
                                                      return _listElems("permission",permissionClass == null ? (permissionClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Permission")) : permissionClass);
                                                    if ( method == "createPermission" )
                                                      return _createElem("permission");
                                                  }
                                                  else
                                                  {
                                                    // Principal binds realm-name, type, class (through
                                                    // getClassName) and name as simple get/set children.
                                                    if ( (t0 = principalClass) == null )
                                                      principalClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Principal");
                                                    if ( type == t0 )
                                                    {
                                                      if ( method == "getRealmName" )
                                                        return _getterElem("realm-name");
                                                      if ( method == "setRealmName" )
                                                        return _setterElem("realm-name");
                                                      if ( method == "getType" )
                                                        return _getterElem("type");
                                                      if ( method == "setType" )
                                                        return _setterElem("type");
                                                      if ( method == "getClassName" )
                                                        return _getterElem("class");
                                                      if ( method == "setClassName" )
                                                        return _setterElem("class");
                                                      if ( method == "getName" )
                                                        return _getterElem("name");
                                                      if ( method == "setName" )
                                                        return _setterElem("name");
                                                    }
                                                    else
                                                    {
                                                      // PrincipalClass binds name, description, type and
                                                      // class as simple children, and name-description-map
                                                      // as a container that can be created. The content of
                                                      // that map is bound in the NameDescriptionMap branch
                                                      // above.
                                                      if ( (t0 = principalClassClass) == null )
                                                        principalClassClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.PrincipalClass");
                                                      if ( type == t0 )
                                                      {
                                                        if ( method == "getName" )
                                                          return _getterElem("name");
                                                        if ( method == "setName" )
                                                          return _setterElem("name");
                                                        if ( method == "getDescription" )
                                                          return _getterElem("description");
                                                        if ( method == "setDescription" )
                                                          return _setterElem("description");
                                                        if ( method == "getType" )
                                                          return _getterElem("type");
                                                        if ( method == "setType" )
                                                          return _setterElem("type");
                                                        if ( method == "getClassName" )
                                                          return _getterElem("class");
                                                        if ( method == "setClassName" )
                                                          return _setterElem("class");
                                                        if ( method == "getNameDescriptionMap" )
                                                          return _getterElem("name-description-map");
                                                        if ( method == "setNameDescriptionMap" )
                                                          return _setterElem("name-description-map");
                                                        if ( method == "createNameDescriptionMap" )
                                                          return _createElem("name-description-map");
                                                      }
                                                      else
                                                      {
                                                        // Principals holds a repeated principal child.
                                                        // Principal was tested earlier in the chain, so its
                                                        // cache is normally already filled.
                                                        if ( (t0 = principalsClass) == null )
                                                          principalsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Principals");
                                                        if ( type == t0 )
                                                        {
                                                          if ( method == "getPrincipals" )
                                                            return _listElems("principal",principalClass == null ? (principalClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Principal")) : principalClass);
                                                          if ( method == "createPrincipal" )
                                                            return _createElem("principal");
                                                        }
                                                        else
                                                        {
                                                          // Realm binds name as a simple child, users and
                                                          // roles as containers with get, set, create and
                                                          // getOrCreate, and jazn-policy with get, set and
                                                          // create only. The element name jazn-policy is also
                                                          // bound on JaznData, but lookups are keyed by type
                                                          // first, so the two never collide.
                                                          if ( (t0 = realmClass) == null )
                                                            realmClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Realm");
                                                          if ( type == t0 )
                                                          {
                                                            if ( method == "getName" )
                                                              return _getterElem("name");
                                                            if ( method == "setName" )
                                                              return _setterElem("name");
                                                            if ( method == "getUsers" )
                                                              return _getterElem("users");
                                                            if ( method == "setUsers" )
                                                              return _setterElem("users");
                                                            if ( method == "createUsers" )
                                                              return _createElem("users");
                                                            if ( method == "getOrCreateUsers" )
                                                              return _getOrCreateElem("users");
                                                            if ( method == "getRoles" )
                                                              return _getterElem("roles");
                                                            if ( method == "setRoles" )
                                                              return _setterElem("roles");
                                                            if ( method == "createRoles" )
                                                              return _createElem("roles");
                                                            if ( method == "getOrCreateRoles" )
                                                              return _getOrCreateElem("roles");
                                                            if ( method == "getJaznPolicy" )
                                                              return _getterElem("jazn-policy");
                                                            if ( method == "setJaznPolicy" )
                                                              return _setterElem("jazn-policy");
                                                            if ( method == "createJaznPolicy" )
                                                              return _createElem("jazn-policy");
                                                          }
                                                          else
                                                          {
                                                            // Role binds only members here, with get, set and
                                                            // create; its content is bound in the Members
                                                            // branch.
                                                            if ( (t0 = roleClass) == null )
                                                              roleClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Role");
                                                            if ( type == t0 )
                                                            {
                                                              if ( method == "getMembers" )
                                                                return _getterElem("members");
                                                              if ( method == "setMembers" )
                                                                return _setterElem("members");
                                                              if ( method == "createMembers" )
                                                                return _createElem("members");
                                                            }
                                                            else
                                                            {
                                                              // Roles holds a repeated role child. Role was tested
                                                              // just above, so the inline conditional normally
                                                              // only reads the cache.
                                                              if ( (t0 = rolesClass) == null )
                                                                rolesClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Roles");
                                                              if ( type == t0 )
                                                              {
                                                                if ( method == "getRoles" )
                                                                  return _listElems("role",roleClass == null ? (roleClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Role")) : roleClass);
                                                                if ( method == "createRole" )
                                                                  return _createElem("role");
                                                              }
                                                              else
                                                              {
                                                                // TargetDescriptor binds name and description as
                                                                // simple get/set children.
                                                                if ( (t0 = targetDescriptorClass) == null )
                                                                  targetDescriptorClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.TargetDescriptor");
                                                                if ( type == t0 )
                                                                {
                                                                  if ( method == "getName" )
                                                                    return _getterElem("name");
                                                                  if ( method == "setName" )
                                                                    return _setterElem("name");
                                                                  if ( method == "getDescription" )
                                                                    return _getterElem("description");
                                                                  if ( method == "setDescription" )
                                                                    return _setterElem("description");
                                                                }
                                                                else
                                                                {
                                                                  // TargetDescriptors holds a repeated
                                                                  // target-descriptor child. TargetDescriptor was
                                                                  // tested just before this branch.
                                                                  if ( (t0 = targetDescriptorsClass) == null )
                                                                    targetDescriptorsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.TargetDescriptors");
                                                                  if ( type == t0 )
                                                                  {
                                                                    if ( method == "getTargetDescriptors" )
                                                                      return _listElems("target-descriptor",targetDescriptorClass == null ? (targetDescriptorClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.TargetDescriptor")) : targetDescriptorClass);
                                                                    if ( method == "createTargetDescriptor" )
                                                                      return _createElem("target-descriptor");
                                                                  }
                                                                  else
                                                                  {
                                                                    // User binds only credentials in this method, with a
                                                                    // getter and a setter.
                                                                    if ( (t0 = userClass) == null )
                                                                      userClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.User");
                                                                    if ( type == t0 )
                                                                    {
                                                                      if ( method == "getCredentials" )
                                                                        return _getterElem("credentials");
                                                                      if ( method == "setCredentials" )
                                                                        return _setterElem("credentials");
                                                                    }
                                                                    else
                                                                    {
                                                                      // Last test in the chain, and no else follows it. A
                                                                      // type that is none of the tested interfaces passes
                                                                      // every test and reaches the final return null.
                                                                      if ( (t0 = usersClass) == null )
                                                                        usersClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Users");
                                                                      if ( type == t0 )
                                                                      {
                                                                        if ( method == "getUsers" )
                                                                          return _listElems("user",userClass == null ? (userClass = loadClass("oracle.jdeveloper.xml.oc4j.jazn.User")) : userClass);
                                                                        if ( method == "createUser" )
                                                                          return _createElem("user");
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
      }
    }
    // Reached for an unknown type, or for a known type whose method name matched none of its
    // tests. Per the Javadoc, null tells the base class that the method is unbound.
    return null;
  }


  /**
   * Map a child element to its index within the parent element type.
   * An unknown parent type is reported through throwUnrecognizedElem.
   *
   * @param type        the parent document type
   * @param namespace   the element namespace URI
   * @param local       the element local name
   * @return the child element's index, or 0 if it is not recognized
   */
  protected int elem2intImpl( Class type, String namespace, String local )
  {
    // Uses the same chain of type tests and the same lazy loads as getBindingInfo, but matches the
    // child's local name and returns a 1-based index that is unique within one parent type. The
    // namespace argument is never compared, so a child with the right local name matches whether
    // it is qualified or not; namespace only reaches throwUnrecognizedElem. Local names are
    // compared with ==, so only the same String instance as the literal, such as an interned one,
    // can match.
    Class t0;
    if ( (t0 = actionDescriptorClass) == null )
      actionDescriptorClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.ActionDescriptor");
    // A known parent with an unknown child leaves this block without returning and ends at return
    // 0. It skips every remaining type test and never reaches throwUnrecognizedElem.
    if ( type == t0 )
    {
      // ActionDescriptor maps name to 1 and description to 2.
      if ( local == "name" )
        return 1;
      if ( local == "description" )
        return 2;
      }
    else
    {
      if ( (t0 = actionDescriptorsClass) == null )
        actionDescriptorsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.ActionDescriptors");
      if ( type == t0 )
      {
        // Only one child kind is bound under ActionDescriptors, so 1 is the only non-zero result
        // for this parent.
        if ( local == "action-descriptor" )
          return 1;
        }
      else
      {
        if ( (t0 = applicationClass) == null )
          applicationClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Application");
        if ( type == t0 )
        {
          // Application maps name to 1 and login-modules to 2.
          if ( local == "name" )
            return 1;
          if ( local == "login-modules" )
            return 2;
          }
        else
        {
          if ( (t0 = codesourceClass) == null )
            codesourceClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Codesource");
          if ( type == t0 )
          {
            // Codesource recognises only url, as 1.
            if ( local == "url" )
              return 1;
            }
          else
          {
            if ( (t0 = grantClass) == null )
              grantClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Grant");
            if ( type == t0 )
            {
              // Grant maps grantee to 1 and permissions to 2.
              if ( local == "grantee" )
                return 1;
              if ( local == "permissions" )
                return 2;
            }
            else
            {
              if ( (t0 = granteeClass) == null )
                granteeClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Grantee");
              if ( type == t0 )
              {
                // Grantee maps display-name to 1, principals to 2 and codesource to 3.
                if ( local == "display-name" )
                  return 1;
                if ( local == "principals" )
                  return 2;
                if ( local == "codesource" )
                  return 3;
              }
              else
              {
                if ( (t0 = jaznDataClass) == null )
                  jaznDataClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznData");
                if ( type == t0 )
                {
                  // Example: elem2intImpl(JaznData, ns, "jazn-principal-classes") fails the six
                  // type tests before this one, then fails the jazn-realm, jazn-policy and
                  // jazn-permission-classes compares, and returns 4. jazn-loginconfig is the
                  // highest index here, 5.
                  if ( local == "jazn-realm" )
                    return 1;
                  if ( local == "jazn-policy" )
                    return 2;
                  if ( local == "jazn-permission-classes" )
                    return 3;
                  if ( local == "jazn-principal-classes" )
                    return 4;
                  if ( local == "jazn-loginconfig" )
                    return 5;
                    }
                else
                {
                  if ( (t0 = jaznLoginconfigClass) == null )
                    jaznLoginconfigClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznLoginconfig");
                  if ( type == t0 )
                  {
                    // JaznLoginconfig has a single child kind, application, as 1.
                    if ( local == "application" )
                      return 1;
                    }
                  else
                  {
                    if ( (t0 = jaznPermissionClassesClass) == null )
                      jaznPermissionClassesClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznPermissionClasses");
                    if ( type == t0 )
                    {
                      // permission-class is the only child of JaznPermissionClasses, as 1.
                      if ( local == "permission-class" )
                        return 1;
                      }
                    else
                    {
                      if ( (t0 = jaznPolicyClass) == null )
                        jaznPolicyClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznPolicy");
                      if ( type == t0 )
                      {
                        // grant is the only child of JaznPolicy, as 1.
                        if ( local == "grant" )
                          return 1;
                        }
                      else
                      {
                        if ( (t0 = jaznPrincipalClassesClass) == null )
                          jaznPrincipalClassesClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznPrincipalClasses");
                        if ( type == t0 )
                        {
                          // principal-class is the only child of JaznPrincipalClasses, as 1.
                          if ( local == "principal-class" )
                            return 1;
                          }
                        else
                        {
                          if ( (t0 = jaznRealmClass) == null )
                            jaznRealmClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.JaznRealm");
                          if ( type == t0 )
                          {
                            // realm is the only child of JaznRealm, as 1.
                            if ( local == "realm" )
                              return 1;
                            }
                          else
                          {
                            if ( (t0 = loginModuleClass) == null )
                              loginModuleClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.LoginModule");
                            if ( type == t0 )
                            {
                              // LoginModule maps class to 1, control-flag to 2 and options to 3.
                              if ( local == "class" )
                                return 1;
                              if ( local == "control-flag" )
                                return 2;
                              if ( local == "options" )
                                return 3;
                              }
                            else
                            {
                              if ( (t0 = loginModulesClass) == null )
                                loginModulesClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.LoginModules");
                              if ( type == t0 )
                              {
                                // login-module is the only child of LoginModules, as 1.
                                if ( local == "login-module" )
                                  return 1;
                                }
                              else
                              {
                                if ( (t0 = memberClass) == null )
                                  memberClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Member");
                                if ( type == t0 )
                                {
                                  // Member puts type first: type is 1 and name is 2, the reverse
                                  // of the name-first order in most other branches.
                                  if ( local == "type" )
                                    return 1;
                                  if ( local == "name" )
                                    return 2;
                                  }
                                else
                                {
                                  if ( (t0 = membersClass) == null )
                                    membersClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Members");
                                  if ( type == t0 )
                                  {
                                    // member is the only child of Members, as 1.
                                    if ( local == "member" )
                                      return 1;
                                    }
                                  else
                                  {
                                    if ( (t0 = nameDescriptionMapClass) == null )
                                      nameDescriptionMapClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.NameDescriptionMap");
                                    if ( type == t0 )
                                    {
                                      // name-description-pair is the only child of
                                      // NameDescriptionMap, as 1.
                                      if ( local == "name-description-pair" )
                                        return 1;
                                      }
                                    else
                                    {
                                      if ( (t0 = nameDescriptionPairClass) == null )
                                        nameDescriptionPairClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.NameDescriptionPair");
                                      if ( type == t0 )
                                      {
                                        // NameDescriptionPair maps name to 1 and description to 2.
                                        if ( local == "name" )
                                          return 1;
                                        if ( local == "description" )
                                          return 2;
                                        }
                                      else
                                      {
                                        if ( (t0 = optionClass) == null )
                                          optionClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Option");
                                        if ( type == t0 )
                                        {
                                          // Option maps name to 1 and value to 2.
                                          if ( local == "name" )
                                            return 1;
                                          if ( local == "value" )
                                            return 2;
                                          }
                                        else
                                        {
                                          if ( (t0 = optionsClass) == null )
                                            optionsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Options");
                                          if ( type == t0 )
                                          {
                                            // option is the only child of Options, as 1.
                                            if ( local == "option" )
                                              return 1;
                                            }
                                          else
                                          {
                                            if ( (t0 = permissionClass) == null )
                                              permissionClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Permission");
                                            if ( type == t0 )
                                            {
                                              // Permission maps class to 1, name to 2 and actions
                                              // to 3, so the same local name gets a different
                                              // index under a different parent.
                                              if ( local == "class" )
                                                return 1;
                                              if ( local == "name" )
                                                return 2;
                                              if ( local == "actions" )
                                                return 3;
                                              }
                                            else
                                            {
                                              if ( (t0 = permissionClassClass) == null )
                                                permissionClassClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.PermissionClass");
                                              if ( type == t0 )
                                              {
                                                // PermissionClass indexes six children from 1 to 6.
                                                // Example: "action-descriptors" fails the five
                                                // compares above it and returns 6, while "class"
                                                // returns 4.
                                                if ( local == "name" )
                                                  return 1;
                                                if ( local == "description" )
                                                  return 2;
                                                if ( local == "type" )
                                                  return 3;
                                                if ( local == "class" )
                                                  return 4;
                                                if ( local == "target-descriptors" )
                                                  return 5;
                                                if ( local == "action-descriptors" )
                                                  return 6;
                                                }
                                              else
                                              {
                                                if ( (t0 = permissionsClass) == null )
                                                  permissionsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Permissions");
                                                if ( type == t0 )
                                                {
                                                  // permission is the only child of Permissions, as 1.
                                                  if ( local == "permission" )
                                                    return 1;
                                                  }
                                                else
                                                {
                                                  if ( (t0 = principalClass) == null )
                                                    principalClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Principal");
                                                  if ( type == t0 )
                                                  {
                                                    // Principal maps realm-name to 1, type to 2, class
                                                    // to 3 and name to 4; under PrincipalClass, name is
                                                    // 1 instead.
                                                    if ( local == "realm-name" )
                                                      return 1;
                                                    if ( local == "type" )
                                                      return 2;
                                                    if ( local == "class" )
                                                      return 3;
                                                    if ( local == "name" )
                                                      return 4;
                                                    }
                                                  else
                                                  {
                                                    if ( (t0 = principalClassClass) == null )
                                                      principalClassClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.PrincipalClass");
                                                    if ( type == t0 )
                                                    {
                                                      // PrincipalClass indexes name, description, type,
                                                      // class and name-description-map as 1 to 5.
                                                      if ( local == "name" )
                                                        return 1;
                                                      if ( local == "description" )
                                                        return 2;
                                                      if ( local == "type" )
                                                        return 3;
                                                      if ( local == "class" )
                                                        return 4;
                                                      if ( local == "name-description-map" )
                                                        return 5;
                                                      }
                                                    else
                                                    {
                                                      if ( (t0 = principalsClass) == null )
                                                        principalsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Principals");
                                                      if ( type == t0 )
                                                      {
                                                        // principal is the only child of Principals, as 1.
                                                        if ( local == "principal" )
                                                          return 1;
                                                        }
                                                      else
                                                      {
                                                        if ( (t0 = realmClass) == null )
                                                          realmClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Realm");
                                                        if ( type == t0 )
                                                        {
                                                          // Realm maps name to 1, users to 2, roles to 3 and
                                                          // jazn-policy to 4. The same local name jazn-policy
                                                          // gives 2 under JaznData, so an index is only
                                                          // meaningful together with its parent type.
                                                          if ( local == "name" )
                                                            return 1;
                                                          if ( local == "users" )
                                                            return 2;
                                                          if ( local == "roles" )
                                                            return 3;
                                                          if ( local == "jazn-policy" )
                                                            return 4;
                                                          }
                                                        else
                                                        {
                                                          if ( (t0 = roleClass) == null )
                                                            roleClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Role");
                                                          if ( type == t0 )
                                                          {
                                                            // Role indexes name, display-name, description and
                                                            // members as 1 to 4.
                                                            if ( local == "name" )
                                                              return 1;
                                                            if ( local == "display-name" )
                                                              return 2;
                                                            if ( local == "description" )
                                                              return 3;
                                                            if ( local == "members" )
                                                              return 4;
                                                            }
                                                          else
                                                          {
                                                            if ( (t0 = rolesClass) == null )
                                                              rolesClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Roles");
                                                            if ( type == t0 )
                                                            {
                                                              // role is the only child of Roles, as 1.
                                                              if ( local == "role" )
                                                                return 1;
                                                              }
                                                            else
                                                            {
                                                              if ( (t0 = targetDescriptorClass) == null )
                                                                targetDescriptorClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.TargetDescriptor");
                                                              if ( type == t0 )
                                                              {
                                                                // TargetDescriptor maps name to 1 and description to
                                                                // 2.
                                                                if ( local == "name" )
                                                                  return 1;
                                                                if ( local == "description" )
                                                                  return 2;
                                                                }
                                                              else
                                                              {
                                                                if ( (t0 = targetDescriptorsClass) == null )
                                                                  targetDescriptorsClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.TargetDescriptors");
                                                                if ( type == t0 )
                                                                {
                                                                  // target-descriptor is the only child of
                                                                  // TargetDescriptors, as 1.
                                                                  if ( local == "target-descriptor" )
                                                                    return 1;
                                                                  }
                                                                else
                                                                {
                                                                  if ( (t0 = userClass) == null )
                                                                    userClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.User");
                                                                  if ( type == t0 )
                                                                  {
                                                                    // User indexes name, display-name, description and
                                                                    // credentials as 1 to 4.
                                                                    if ( local == "name" )
                                                                      return 1;
                                                                    if ( local == "display-name" )
                                                                      return 2;
                                                                    if ( local == "description" )
                                                                      return 3;
                                                                    if ( local == "credentials" )
                                                                      return 4;
                                                                    }
                                                                  else
                                                                  {
                                                                    if ( (t0 = usersClass) == null )
                                                                      usersClass = t0 = loadClass("oracle.jdeveloper.xml.oc4j.jazn.Users");
                                                                    if ( type == t0 )
                                                                    {
                                                                      // user is the only child of Users, as 1.
                                                                      if ( local == "user" )
                                                                        return 1;
                                                                      }
                                                                    else
                                                                    {
                                                                      // Reached only when type equals none of the tested
                                                                      // interfaces. If throwUnrecognizedElem returns
                                                                      // instead of throwing, control falls through to
                                                                      // return 0.
                                                                      throwUnrecognizedElem(type, namespace, local);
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
    }
    // Shared exit for a known parent with an unrecognised child, and for the unknown-type path if
    // the report above returns; 0 is never used as a real child index.
    return 0;
  }


  //
  // Utilities to switch on qualified/unqualified API
  //

  private XMLBindingInfo _getterElem( String name )
  {
    // The choice rests on the per-instance flag alone. A qualified read passes URI and the local
    // name; an unqualified read passes the local name only. No prefix argument exists on the read
    // side.
    return _isSchemaBased
           ? getterElemNS(URI,name)
           : getterElem(name);
  }

  /**
   * A qualified write passes URI, NS_PREFIX and the local name to setterElemNS; an unqualified
   * write passes the local name alone to setterElem.
   */
  private XMLBindingInfo _setterElem( String name )
  {
    return _isSchemaBased
           ? setterElemNS(URI,NS_PREFIX,name)
           : setterElem(name);
  }

  /**
   * elementIntf is passed unchanged in both modes. Every call site in getBindingInfo loads that
   * class inline before the call, so it is never null here.
   */
  private XMLBindingInfo _listElems( String name, Class elementIntf )
  {
    return _isSchemaBased
           ? listElemsNS(URI,NS_PREFIX,name,elementIntf)
           : listElems(name,elementIntf);
  }

  /**
   * Used only for the five children of JaznData and for users and roles under Realm; no other
   * branch asks for a get-or-create binding.
   */
  private XMLBindingInfo _getOrCreateElem( String name )
  {
    return _isSchemaBased
           ? getOrCreateElemNS(URI,NS_PREFIX,name)
           : getOrCreateElem(name);
  }

  /**
   * Same split as the other helpers: createElemNS with URI, NS_PREFIX and the name when qualified,
   * createElem with the name alone otherwise.
   */
  private XMLBindingInfo _createElem( String name )
  {
    return _isSchemaBased
           ? createElemNS(URI,NS_PREFIX,name)
           : createElem(name);
  }


  /**
   * Load a class by name, failing with a NoClassDefFoundError if it is
   * not found.
   */
  static Class loadClass( String name )
  {
    try
    {
      // Class.forName with one argument uses the loader that defined JaznDataBinding and
      // initialises the class, so every interface named in the chains must be visible to that
      // loader.
      return Class.forName(name);
    }
    catch ( ClassNotFoundException e )
    {
      // Rethrows as an Error, so none of the binding methods has to declare a checked exception.
      // Only the message of the ClassNotFoundException is carried over; it is not attached as the
      // cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
