/*
 * Maps the methods of the application-client binding interfaces onto XML element names and element
 * positions, so the generic XMLBinding machinery can read and write application-client
 * descriptors. getBindingInfo turns a parent interface and method name into getter, setter, create
 * or list binding info. elem2intImpl turns a parent interface and element name into a 1-based
 * position, and both walk the same chain of six interfaces in the same order. The _isSchemaBased
 * flag, fixed at construction, picks namespaced or plain helpers for every entry, and
 * getChainedBinding hands other lookups to a lazily built J2eeBinding with the same flag.
 */
package oracle.jdeveloper.xml.j2ee.car;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.j2ee.J2eeBinding;

final class ApplicationClientBinding extends XMLBinding
{
  /**
   * Namespace passed to every namespaced helper when the binding is schema-based; it equals
   * ApplicationClientIO.TARGET_NAMESPACE_1_4, which getXMLBinding tests to choose the schema-based
   * binding.
   */
  static final String URI = "http://java.sun.com/xml/ns/j2ee";
  
  /**
   * Prefix handed to the namespaced setter, create and list helpers; the namespaced getter helper
   * takes no prefix.
   */
  static final String NS_PREFIX = "";
  
  /**
   * True selects the NS helpers with URI; false selects the plain helpers that take only the
   * element name; it never changes after construction.
   */
  private final boolean _isSchemaBased;
  /**
   * Built on the first call to getChainedBinding and then reused, carrying the same schema flag as
   * this binding.
   */
  private J2eeBinding _chainedBinding;
  
  /**
   * The public constructor defaults to the schema-based (1.4) form.
   */
  public ApplicationClientBinding()
  {
    this(true);
  }
  
  private ApplicationClientBinding(boolean isSchemaBased)
  {
    _isSchemaBased = isSchemaBased;
  }
  
  /**
   * The 1.2 and 1.3 factories build identical non-schema bindings; only the 1.4 factory sets the
   * schema flag.
   */
  static ApplicationClientBinding forApplicationClient_1_2()
  {
    return new ApplicationClientBinding(false);
  }
  
  static ApplicationClientBinding forApplicationClient_1_3()
  {
    return new ApplicationClientBinding(false);
  }
  
  static ApplicationClientBinding forApplicationClient_1_4()
  {
    return new ApplicationClientBinding(true);
  }
  
  /**
   * Loads the root interface once and keeps it in the shared static cache, the same cache that
   * getBindingInfo and elem2intImpl read.
   */
  protected Class getRootInterface()
  {
    Class xcls = cachedApplicationClient;
    if (xcls == null)
    {
      xcls = loadClass("oracle.jdeveloper.xml.j2ee.car.ApplicationClient");
      cachedApplicationClient = xcls;
    }
    return xcls;
  }
  
  protected XMLBinding getChainedBinding()
  {
    if (_chainedBinding == null)
    {
      _chainedBinding = new J2eeBinding(_isSchemaBased);
    }
    return _chainedBinding;
  }
  
  /**
   * Resolves a binding-interface method to the binding info for its element. The parent interface
   * is tested against ApplicationClient, EjbRef, EnvEntry, Icon, ResourceEnvRef and ResourceRef in
   * that order, and each class is loaded only when every earlier test has failed. The result is
   * null when the interface or the method name is not known here.
   */
  protected XMLBindingInfo getBindingInfo(
    Class parentIntf, String methodName, Object[] methodArgs)
  {
    Class intf2, elemClass;
    intf2 = cachedApplicationClient;
    if (intf2 == null)
    {
      intf2 = loadClass("oracle.jdeveloper.xml.j2ee.car.ApplicationClient");
      cachedApplicationClient = intf2;
    }
    if (parentIntf == intf2)
    {
      // Method names are compared with ==, so a match needs the same String object as these
      // literals, that is, an interned name; an equal but distinct String skips every branch and
      // the method returns null.
      if (methodName == "getIcon")
        return _getterElem("icon");
      if (methodName == "setIcon")
        return _setterElem("icon");
      if (methodName == "createIcon")
        return _createElem("icon");
      if (methodName == "getDisplayName")
        return _getterElem("display-name");
      if (methodName == "setDisplayName")
        return _setterElem("display-name");
      if (methodName == "getDescription")
        return _getterElem("description");
      if (methodName == "setDescription")
        return _setterElem("description");
      // List getters also need the element class, so the interface is fetched through the same
      // cache before the list info is built; the paired create method needs only the element name.
      if (methodName == "getEnvEntries")
      {
        elemClass = cachedEnvEntry;
        if (elemClass == null)
        {
          elemClass = loadClass("oracle.jdeveloper.xml.j2ee.EnvEntry");
          cachedEnvEntry = elemClass;
        }
        return _listElems("env-entry", elemClass);
      }
      if (methodName == "createEnvEntry")
        return _createElem("env-entry");
      if (methodName == "getEjbRefs")
      {
        elemClass = cachedEjbRef;
        if (elemClass == null)
        {
          elemClass = loadClass("oracle.jdeveloper.xml.j2ee.EjbRef");
          cachedEjbRef = elemClass;
        }
        return _listElems("ejb-ref", elemClass);
      }
      if (methodName == "createEjbRef")
        return _createElem("ejb-ref");
      if (methodName == "getResourceRefs")
      {
        elemClass = cachedResourceRef;
        if (elemClass == null)
        {
          elemClass = loadClass("oracle.jdeveloper.xml.j2ee.ResourceRef");
          cachedResourceRef = elemClass;
        }
        return _listElems("resource-ref", elemClass);
      }
      if (methodName == "createResourceRef")
        return _createElem("resource-ref");
      if (methodName == "getResourceEnvRefs")
      {
        elemClass = cachedResourceEnvRef;
        if (elemClass == null)
        {
          elemClass = loadClass("oracle.jdeveloper.xml.j2ee.ResourceEnvRef");
          cachedResourceEnvRef = elemClass;
        }
        return _listElems("resource-env-ref", elemClass);
      }
      if (methodName == "createResourceEnvRef")
        return _createElem("resource-env-ref");
      // callback-handler is a single element with only a getter and a setter, with no create
      // entry, unlike icon.
      if (methodName == "getCallbackHandler")
        return _getterElem("callback-handler");
      if (methodName == "setCallbackHandler")
        return _setterElem("callback-handler");
    }
    else
    {
      // Reached only when the parent is not ApplicationClient; each later else block likewise
      // loads the next interface only after the previous test fails.
      intf2 = cachedEjbRef;
      if (intf2 == null)
      {
        intf2 = loadClass("oracle.jdeveloper.xml.j2ee.EjbRef");
        cachedEjbRef = intf2;
      }
      if (parentIntf == intf2)
      {
        // Several interfaces share the description element, so the parent interface, not the
        // method name, decides which block answers.
        if (methodName == "getDescription")
          return _getterElem("description");
        if (methodName == "setDescription")
          return _setterElem("description");
        if (methodName == "getEjbRefName")
          return _getterElem("ejb-ref-name");
        if (methodName == "setEjbRefName")
          return _setterElem("ejb-ref-name");
        if (methodName == "getEjbRefType")
          return _getterElem("ejb-ref-type");
        if (methodName == "setEjbRefType")
          return _setterElem("ejb-ref-type");
        if (methodName == "getHome")
          return _getterElem("home");
        if (methodName == "setHome")
          return _setterElem("home");
        if (methodName == "getRemote")
          return _getterElem("remote");
        if (methodName == "setRemote")
          return _setterElem("remote");
        if (methodName == "getEjbLink")
          return _getterElem("ejb-link");
        if (methodName == "setEjbLink")
          return _setterElem("ejb-link");
      }
      else
      {
        intf2 = cachedEnvEntry;
        if (intf2 == null)
        {
          intf2 = loadClass("oracle.jdeveloper.xml.j2ee.EnvEntry");
          cachedEnvEntry = intf2;
        }
        if (parentIntf == intf2)
        {
          if (methodName == "getDescription")
            return _getterElem("description");
          if (methodName == "setDescription")
            return _setterElem("description");
          if (methodName == "getEnvEntryName")
            return _getterElem("env-entry-name");
          if (methodName == "setEnvEntryName")
            return _setterElem("env-entry-name");
          if (methodName == "getEnvEntryType")
            return _getterElem("env-entry-type");
          if (methodName == "setEnvEntryType")
            return _setterElem("env-entry-type");
          if (methodName == "getEnvEntryValue")
            return _getterElem("env-entry-value");
          if (methodName == "setEnvEntryValue")
            return _setterElem("env-entry-value");
        }
        else
        {
          // Icon is the one interface in this chain with no description entry.
          intf2 = cachedIcon;
          if (intf2 == null)
          {
            intf2 = loadClass("oracle.jdeveloper.xml.j2ee.Icon");
            cachedIcon = intf2;
          }
          if (parentIntf == intf2)
          {
            if (methodName == "getSmallIcon")
              return _getterElem("small-icon");
            if (methodName == "setSmallIcon")
              return _setterElem("small-icon");
            if (methodName == "getLargeIcon")
              return _getterElem("large-icon");
            if (methodName == "setLargeIcon")
              return _setterElem("large-icon");
          }
          else
          {
            intf2 = cachedResourceEnvRef;
            if (intf2 == null)
            {
              intf2 = loadClass("oracle.jdeveloper.xml.j2ee.ResourceEnvRef");
              cachedResourceEnvRef = intf2;
            }
            if (parentIntf == intf2)
            {
              if (methodName == "getDescription")
                return _getterElem("description");
              if (methodName == "setDescription")
                return _setterElem("description");
              if (methodName == "getResourceEnvRefName")
                return _getterElem("resource-env-ref-name");
              if (methodName == "setResourceEnvRefName")
                return _setterElem("resource-env-ref-name");
              if (methodName == "getResourceEnvRefType")
                return _getterElem("resource-env-ref-type");
              if (methodName == "setResourceEnvRefType")
                return _setterElem("resource-env-ref-type");
            }
            else
            {
              intf2 = cachedResourceRef;
              if (intf2 == null)
              {
                intf2 = loadClass("oracle.jdeveloper.xml.j2ee.ResourceRef");
                cachedResourceRef = intf2;
              }
              if (parentIntf == intf2)
              {
                if (methodName == "getDescription")
                  return _getterElem("description");
                if (methodName == "setDescription")
                  return _setterElem("description");
                if (methodName == "getResRefName")
                  return _getterElem("res-ref-name");
                if (methodName == "setResRefName")
                  return _setterElem("res-ref-name");
                if (methodName == "getResType")
                  return _getterElem("res-type");
                if (methodName == "setResType")
                  return _setterElem("res-type");
                if (methodName == "getResAuth")
                  return _getterElem("res-auth");
                if (methodName == "setResAuth")
                  return _setterElem("res-auth");
                if (methodName == "getResSharingScope")
                  return _getterElem("res-sharing-scope");
                if (methodName == "setResSharingScope")
                  return _setterElem("res-sharing-scope");
              }
            }
          }
        }
      }
    }
    // Reached for an unknown parent interface, or for a method name with no entry under a known
    // one.
    return null;
  }
  
  /**
   * Returns the 1-based position of a child element within its parent, following the order the
   * blocks list them, or 0 when the pair is unknown. Example: with parent EjbRef and qname "home",
   * the ApplicationClient test fails, EjbRef matches, and the method returns 4, after description,
   * ejb-ref-name and ejb-ref-type. Element names are compared by reference, like the method names
   * in getBindingInfo.
   */
  protected int elem2intImpl(Class parentIntf, String nsuri, String qname)
  {
    Class intf2 = cachedApplicationClient;
    if (intf2 == null)
    {
      intf2 = loadClass("oracle.jdeveloper.xml.j2ee.car.ApplicationClient");
      cachedApplicationClient = intf2;
    }
    if (parentIntf == intf2)
    {
      // These positions follow the order of the element entries in getBindingInfo for the same
      // interface: icon, display-name, description, then the four lists and callback-handler.
      if (qname == "icon")
        return 1;
      if (qname == "display-name")
        return 2;
      if (qname == "description")
        return 3;
      if (qname == "env-entry")
        return 4;
      if (qname == "ejb-ref")
        return 5;
      if (qname == "resource-ref")
        return 6;
      if (qname == "resource-env-ref")
        return 7;
      if (qname == "callback-handler")
        return 8;
    }
    else
    {
      intf2 = cachedEjbRef;
      if (intf2 == null)
      {
        intf2 = loadClass("oracle.jdeveloper.xml.j2ee.EjbRef");
        cachedEjbRef = intf2;
      }
      if (parentIntf == intf2)
      {
        if (qname == "description")
          return 1;
        if (qname == "ejb-ref-name")
          return 2;
        if (qname == "ejb-ref-type")
          return 3;
        if (qname == "home")
          return 4;
        if (qname == "remote")
          return 5;
        if (qname == "ejb-link")
          return 6;
      }
      else
      {
        intf2 = cachedEnvEntry;
        if (intf2 == null)
        {
          intf2 = loadClass("oracle.jdeveloper.xml.j2ee.EnvEntry");
          cachedEnvEntry = intf2;
        }
        if (parentIntf == intf2)
        {
          if (qname == "description")
            return 1;
          if (qname == "env-entry-name")
            return 2;
          if (qname == "env-entry-type")
            return 3;
          if (qname == "env-entry-value")
            return 4;
        }
        else
        {
          intf2 = cachedIcon;
          if (intf2 == null)
          {
            intf2 = loadClass("oracle.jdeveloper.xml.j2ee.Icon");
            cachedIcon = intf2;
          }
          if (parentIntf == intf2)
          {
            if (qname == "small-icon")
              return 1;
            if (qname == "large-icon")
              return 2;
          }
          else
          {
            intf2 = cachedResourceEnvRef;
            if (intf2 == null)
            {
              intf2 = loadClass("oracle.jdeveloper.xml.j2ee.ResourceEnvRef");
              cachedResourceEnvRef = intf2;
            }
            if (parentIntf == intf2)
            {
              if (qname == "description")
                return 1;
              if (qname == "resource-env-ref-name")
                return 2;
              if (qname == "resource-env-ref-type")
                return 3;
            }
            else
            {
              intf2 = cachedResourceRef;
              if (intf2 == null)
              {
                intf2 = loadClass("oracle.jdeveloper.xml.j2ee.ResourceRef");
                cachedResourceRef = intf2;
              }
              if (parentIntf == intf2)
              {
                if (qname == "description")
                  return 1;
                if (qname == "res-ref-name")
                  return 2;
                if (qname == "res-type")
                  return 3;
                if (qname == "res-auth")
                  return 4;
                if (qname == "res-sharing-scope")
                  return 5;
              }
            }
          }
        }
      }
    }
    // 0 means no known position, whether the parent or the element name is unknown.
    return 0;
  }
  
  /**
   * The four helpers below choose the namespaced or plain XMLBinding factory by the schema flag,
   * so every element entry above comes out in the form that matches the descriptor version.
   */
  private XMLBindingInfo _getterElem(String name)
  {
    return _isSchemaBased ?
      getterElemNS(URI, name) : getterElem(name);
  }
  
  private XMLBindingInfo _setterElem(String name)
  {
    return _isSchemaBased ?
      setterElemNS(URI, NS_PREFIX, name) :
      setterElem(name);
  }
  
  private XMLBindingInfo _createElem(String name)
  {
    return _isSchemaBased ?
      createElemNS(URI, NS_PREFIX, name) :
      createElem(name);
  }
  
  private XMLBindingInfo _listElems(String name, Class elemClass)
  {
    return _isSchemaBased ?
      listElemsNS(URI, NS_PREFIX, name, elemClass) : listElems(name, elemClass);
  }
  
  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, so callers of the
   * lookup methods need no catch; only the message is carried over, not the original exception.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  /**
   * Static, so one loaded Class per interface is shared by every instance, whichever version the
   * instance was built for.
   */
  private static Class cachedApplicationClient;
  private static Class cachedEjbRef;
  private static Class cachedEnvEntry;
  private static Class cachedIcon;
  private static Class cachedResourceEnvRef;
  private static Class cachedResourceRef;
}
