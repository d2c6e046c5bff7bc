/*
 * Binds the principals interfaces to XML elements and attributes: Principals at the root holds
 * Groups and Users wrappers, which list Group and User items, and those carry Permission and
 * GroupMembership items. getBindingInfo turns each proxy method call into an element or attribute
 * getter, setter, creator or list, and elem2intImpl numbers child element names within each
 * parent. A method with no mapping on a known interface goes to PrincipalsUtil. Each Class
 * compared against is loaded by name on first use and cached in a static field.
 */
package oracle.jdeveloper.xml.oc4j.principals;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

final class PrincipalsBinding extends XMLBinding {
  
  protected Class getRootInterface() {
    return principals();
  }

  /**
   * Supplies PrincipalsUtil as the class that utilMethod in getBindingInfo hands unmapped calls
   * to.
   */
  protected Class getUtilClass() {
    return principalsUtil();
  }
  
  /**
   * Maps a child element name to an index within its parent interface, counted from 1 in the order
   * listed; for example group-membership under User gives 4, and description gives 1 under both
   * Group and User because indices are per interface.
   */
  protected int elem2intImpl( Class iface, String uri, String elemName ) {
    Class c = principals();
    if ( iface == c ) {
      if ( elemName == "groups" ) return 1;
      if ( elemName == "users" ) return 2;
    }
    else if ( iface == groups() ) {
      if ( elemName == "group" ) return 1;
    }
    else if ( iface == group() ) {
      if ( elemName == "description" ) return 1;
      if ( elemName == "permission" ) return 2; 
    }
    else if ( iface == users() ) {
      if ( elemName == "user" ) return 1;
    }
    else if ( iface == user() ) {
      if ( elemName == "description" ) return 1;
      if ( elemName == "certificate-issuer" ) return 2;
      if ( elemName == "certificate-serial-id" ) return 3;
      if ( elemName == "group-membership" ) return 4;
    }
    else {
      // Permission, GroupMembership and any other interface take this branch, so an element lookup
      // on them goes to throwUnrecognizedElem.
      throwUnrecognizedElem( iface, uri, elemName );
    }
    // An unlisted element name under a listed interface ends here with 0.
    return 0;
  }
  
  /**
   * Resolves by interface first and then by method name: get and set pairs become element or
   * attribute accessors, create methods build a new child element, and list getters yield a list
   * of child elements typed by the given interface.
   */
  protected XMLBindingInfo getBindingInfo( Class iface, String methodName, Object[] args ) {
    Class c = principals();
    XMLBindingInfo i = null;
    if ( iface == c ) {
      // Groups and Users are single wrapper elements, so they get a plain getter, setter and
      // creator rather than a list.
      if ( methodName == "getGroups") i = getterElem("groups");
      else if ( methodName == "setGroups") i = setterElem("groups");
      else if ( methodName == "createGroups") i = createElem("groups");
      else if ( methodName == "getUsers") i = getterElem("users");
      else if ( methodName == "setUsers") i = setterElem("users");
      else if ( methodName == "createUsers") i = createElem("users");
    }
    else if ( iface == groups() ) {
      // The Groups wrapper exposes its repeated group children as one list whose items are Group
      // proxies.
      if ( methodName == "getGroups") i = listElems("group", group());
      else if ( methodName == "createGroup") i = createElem("group");
    }
    else if ( iface == group() ) {
      if ( methodName == "getDescription") i = getterElem("description");
      else if ( methodName == "setDescription") i = setterElem("description");
      else if ( methodName == "getPermissions") i = listElems("permission", permission());
      else if ( methodName == "createPermission") i = createElem("permission");
      else if ( methodName == "getName") i = getterAttr("name");
      else if ( methodName == "setName") i = setterAttr("name");
    }
    else if ( iface == permission() ) {
      if ( methodName == "getName") i = getterAttr("name");
      else if ( methodName == "setName") i = setterAttr("name");
    }
    else if ( iface == users() ) {
      if ( methodName == "getUsers") i = listElems("user", user());
      else if ( methodName == "createUser") i = createElem("user");
    }
    else if ( iface == user() ) {
      if ( methodName == "getDescription") i = getterElem("description");
      else if ( methodName == "setDescription") i = setterElem("description");
      else if ( methodName == "getCertificateIssuer") i = getterElem("certificate-issuer");
      else if ( methodName == "setCertificateIssuer") i=  setterElem("certificate-issuer");
      else if ( methodName == "getCertificateSerialId") i = getterElem("certificate-serial-id");
      else if ( methodName == "setCertificateSerialId") i = setterElem("certificate-serial-id");
      else if ( methodName == "getGroupMemberships") i = listElems("group-membership", groupMembership());
      else if ( methodName == "createGroupMembership") i = createElem("group-membership");
      else if ( methodName == "getDeactivated") i = getterAttr("deactivated");
      else if ( methodName == "setDeactivated") i = setterAttr("deactivated");
      else if ( methodName == "getLocked") i = getterAttr("locked");
      else if ( methodName == "setLocked") i = setterAttr("locked");
      else if ( methodName == "getPassword") i = getterAttr("password");
      else if ( methodName == "setPassword") i = setterAttr("password");
      else if ( methodName == "getRealname") i = getterAttr("realname");
      else if ( methodName == "setRealname") i = setterAttr("realname");
      else if ( methodName == "getUsername") i = getterAttr("username");
      else if ( methodName == "setUsername") i = setterAttr("username");
      else if ( methodName == "getSensitive") i = getterAttr("sensitive");
      else if ( methodName == "setSensitive") i = setterAttr("sensitive");
    }
    else if ( iface == groupMembership() ) {
      if ( methodName == "getGroup") i = getterAttr("group");
      else if ( methodName == "setGroup") i = setterAttr("group");
    }
    else {
      // An interface outside this tree gets null at once, without the util fallback.
      return null;
    }
    // Unmapped methods of a known interface are delegated to the util class.
    return i == null ? utilMethod( principalsUtil() ) : i;
  }

  //---------------------------------------------------------------------------
  // Accessors for java.lang.Class objects we care about, loaded lazily
  // by name and cached.
  //---------------------------------------------------------------------------
  
  private static Class principalsClass;
    
  /**
   * Each accessor below loads its interface by name on the first call, stores it in its static
   * field and returns the stored Class on later calls.
   */
  private static Class principals() {
    Class cls = principalsClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.principals.Principals" );    
      principalsClass = cls;
    }
    return cls;
  }

  private static Class groupsClass;
  private static Class groups() {
    Class cls = groupsClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.principals.Groups" );    
      groupsClass = cls;
    }
    return cls;
  }

  private static Class groupClass;
  
  private static Class group() {
    Class cls = groupClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.principals.Group" );    
      groupClass = cls;
    }
    return cls;
  }

  private static Class usersClass;
  private static Class users() {
    Class cls = usersClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.principals.Users" );    
      usersClass = cls;
    }
    return cls;
  }

  private static Class userClass;
  private static Class user() {
    Class cls = userClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.principals.User" );    
      userClass = cls;
    }
    return cls;
  }

  private static Class permissionClass;
  private static Class permission() {
    Class cls = permissionClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.principals.Permission" );    
      permissionClass = cls;
    }
    return cls;
  }
  
  private static Class groupMembershipClass;
  private static Class groupMembership() {
    Class cls = groupMembershipClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.principals.GroupMembership" );    
      groupMembershipClass = cls;
    }
    return cls;
  }

  private static Class principalsUtilClass;
  /**
   * getUtilClass and the fallback in getBindingInfo both reach PrincipalsUtil through this
   * accessor.
   */
  private static Class principalsUtil() {
    Class cls = principalsUtilClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.principals.PrincipalsUtil" );    
      principalsUtilClass = cls;
    }
    return cls;
  }
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so a missing interface surfaces as an
   * unchecked Error at first use.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
