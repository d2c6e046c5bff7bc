/*
 * Maps the methods of three WebLogic descriptor interfaces to XML elements, and anything it does
 * not know is left to a chained EjbJarBinding. getBindingInfo turns an interface and method name
 * into a getter, setter or list binding. elem2intImpl turns an interface and element local name
 * into a small per-interface number. Both methods resolve the interface classes by name on first
 * use and cache them in static fields, then match the incoming interface by identity.
 */
package oracle.jdeveloper.xml.wl;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarBinding;

/**
 * The binding for the WebLogic deployment descriptor elements, chained to
 * the {@link EjbJarBinding}.
 */
public class WlBinding extends XMLBinding {
  public WlBinding() {}
                    
  /**
   * Overrides method from {@link XMLBinding}
   */
  protected Class getRootInterface() {
      // No root interface is provided by this binding.
      return null;
    }

  /**
   * Holds the chained binding, which getChainedBinding creates on its first call and reuses
   * afterwards.
   */
  private XMLBinding _chainedBinding;
  
  /**
   * Overrides method from {@link XMLBinding}
   */
  protected XMLBinding getChainedBinding() {
    // Creating the binding on first request means every later call returns the same EjbJarBinding
    // instance.
    if(_chainedBinding == null)
    _chainedBinding = new EjbJarBinding();
    return _chainedBinding;
}


  /**
   * Overrides method from {@link XMLBinding}
   */
  protected XMLBindingInfo getBindingInfo(Class parentIntf, 
                                          String methodName, 
                                          Object[] arguments) {
  
    // Method names are compared with ==, so a branch matches only when the caller passes the same
    // String instance, such as an interned literal. Each getter and setter pair binds to the same
    // element. For example, both getJndiName and setJndiName use jndi-name.
    if(parentIntf == (ejbReferenceDescriptionClass != null ? ejbReferenceDescriptionClass : (ejbReferenceDescriptionClass = loadClass("oracle.jdeveloper.xml.wl.EjbReferenceDescription")))) {
         if(methodName == "getEjbRefName")
            return getterElem("ejb-ref-name");
        if(methodName == "setEjbRefName")
            return setterElem("ejb-ref-name");
        if(methodName == "getJndiName")
            return getterElem("jndi-name");
        if(methodName == "setJndiName")
            return setterElem("jndi-name");

    }
    else 
    if(parentIntf == (resourceDescriptionClass != null ? resourceDescriptionClass : (resourceDescriptionClass = loadClass("oracle.jdeveloper.xml.wl.ResourceDescription")))) {
         if(methodName == "getResRefName")
            return getterElem("res-ref-name");
        if(methodName == "setResRefName")
            return setterElem("res-ref-name");
        if(methodName == "getJndiName")
            return getterElem("jndi-name");
        if(methodName == "setJndiName")
            return setterElem("jndi-name");

    }
    else 
    if(parentIntf == (securityRoleAssignmentClass != null ? securityRoleAssignmentClass : (securityRoleAssignmentClass = loadClass("oracle.jdeveloper.xml.wl.SecurityRoleAssignment")))) {
         if(methodName == "getRoleName")
            return getterElem("role-name");
        if(methodName == "setRoleName")
            return setterElem("role-name");
        // Only a getter is bound here, and it maps to the repeated principal-name elements, each
        // typed as String.
        if(methodName == "getPrincipalNames")
            return listElems("principal-name", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));

    }
    
    // Reached for any interface not listed above, and for any unlisted method of a listed
    // interface.
    return null;
  }
  
  /**
   * Overrides method from {@link XMLBinding}
   */
  protected int elem2intImpl(Class parentIntf, String nsURI, String localName) {
    // Numbers restart at 1 for each interface, so the same number can stand for different
    // elements. For example, ejb-ref-name on EjbReferenceDescription and role-name on
    // SecurityRoleAssignment both give 1, and jndi-name on ResourceDescription gives 2.
    if(parentIntf == (ejbReferenceDescriptionClass != null ? ejbReferenceDescriptionClass : (ejbReferenceDescriptionClass = loadClass("oracle.jdeveloper.xml.wl.EjbReferenceDescription")))) {
         if(localName == "ejb-ref-name")
            return 1;
        if(localName == "jndi-name")
            return 2;

    }
    else 
    if(parentIntf == (resourceDescriptionClass != null ? resourceDescriptionClass : (resourceDescriptionClass = loadClass("oracle.jdeveloper.xml.wl.ResourceDescription")))) {
         if(localName == "res-ref-name")
            return 1;
        if(localName == "jndi-name")
            return 2;

    }
    else 
    if(parentIntf == (securityRoleAssignmentClass != null ? securityRoleAssignmentClass : (securityRoleAssignmentClass = loadClass("oracle.jdeveloper.xml.wl.SecurityRoleAssignment")))) {
         if(localName == "role-name")
            return 1;
        if(localName == "principal-name")
            return 2;

    }
    
    // Returned for any unlisted interface or element name.
    return 0;
  }
  
  /**
   * Static caches shared by all instances, each filled on first use by loadClass.
   */
  private static Class
        ejbReferenceDescriptionClass,
    resourceDescriptionClass,
    securityRoleAssignmentClass,
    stringClass;

  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup
   * expressions above need no throws clause.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
