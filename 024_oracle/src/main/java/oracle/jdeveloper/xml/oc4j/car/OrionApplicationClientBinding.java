/*
 * Describes how the OrionApplicationClient descriptor and its nested types map onto XML elements
 * and attributes. getBindingInfo tests intf against each type's class in turn and, for a matching
 * accessor name, returns a getter, setter, create or list binding built by one of the underscore
 * helpers. elem2intImpl gives each type's child elements small ordinals. Whether the helpers bind
 * names in the URI namespace is fixed at construction, so an instance serves either the
 * non-namespaced 1.2 form or the schema-based 10.0 form. Each type class is loaded by name on
 * first use and cached in a static field that both lookups share.
 */
package oracle.jdeveloper.xml.oc4j.car;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

final class OrionApplicationClientBinding extends XMLBinding { 
  
  /**
   * Namespace URI that is passed to every namespaced binding helper when _isSchemaBased is set.
   */
  final static String URI = "http://www.oracle.com/technology/oracleas/schema";
  /**
   * Empty prefix that is passed to the namespaced setter, create and list helpers.
   */
  final static String NS_PREFIX = "";
  // When set, elements and attributes are bound in the URI namespace
  private final boolean _isSchemaBased;

  /**
   * Defaults to the schema-based form, which is the same configuration as
   * forOrionApplicationClient_10_0.
   */
  public OrionApplicationClientBinding() { 
      this(true);
  }

  /**
   * Reached only through the public constructor and the two version factories.
   */
  private OrionApplicationClientBinding(boolean schemaBased) { 
      _isSchemaBased = schemaBased;
  }

  /**
   * Binding for 1.2 documents: every helper uses the plain, non-namespaced getterAttr, listElems
   * and similar calls.
   */
  static OrionApplicationClientBinding forOrionApplicationClient_1_2() { 
      return new OrionApplicationClientBinding(false);
  }

  static OrionApplicationClientBinding forOrionApplicationClient_10_0() { 
      return new OrionApplicationClientBinding(true);
  }
  
  /**
   * Returns the OrionApplicationClient interface, loading it once and reusing the cached class on
   * later calls.
   */
  protected Class getRootInterface() { 
    Class cls = _$orionapplicationclientcls;
    if (cls == null)
      { 
      cls = classForName("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClient"); 
      _$orionapplicationclientcls = cls;
      }
    return cls;
    }
  
  /**
   * Each branch resolves its type class before comparing, so the first lookup for the last type,
   * ResourceRefMapping, may load all nine type classes. An intf that matches none of them, or a
   * method name not listed for its type, reaches the final null.
   */
  protected XMLBindingInfo getBindingInfo(Class intf, String mname, Object params[]) { 
    Class cls;
    cls = _$contextattributecls;
    if (cls == null)
    {
      cls = classForName("oracle.jdeveloper.xml.oc4j.car.ContextAttribute"); 
      _$contextattributecls = cls;
    }
    if (intf == cls)
    { 
      // Method names are compared with ==, so only interned strings equal to these literals match;
      // an equal string built at runtime returns null.
      if (mname == "getName") return _getterAttr("name");
      if (mname == "setName") return _setterAttr("name");
      if (mname == "getValue") return _getterAttr("value");
      if (mname == "setValue") return _setterAttr("value");
    }
    else 
    { 
      // EjbRefMapping and ResourceEnvRefMapping bind the same location and name attributes, but
      // each is a separate branch keyed by its interface class.
      cls = _$ejbrefmappingcls;
      if (cls == null)
      {
        cls = classForName("oracle.jdeveloper.xml.oc4j.car.EjbRefMapping"); 
        _$ejbrefmappingcls = cls;
      }
      if (intf == cls)
      { 
        if (mname == "getLocation") return _getterAttr("location");
        if (mname == "setLocation") return _setterAttr("location");
        if (mname == "getName") return _getterAttr("name");
        if (mname == "setName") return _setterAttr("name");
      }
      else 
      { 
        cls = _$enventrymappingcls;
        if (cls == null)
        {
          cls = classForName("oracle.jdeveloper.xml.oc4j.car.EnvEntryMapping");
          _$enventrymappingcls = cls;
        }
        if (intf == cls)
        { 
          if (mname == "getName") return _getterAttr("name");
          if (mname == "setName") return _setterAttr("name");
        }
        else 
        { 
          cls = _$lookupcontextcls;
          if (cls == null)
          {
            cls = classForName("oracle.jdeveloper.xml.oc4j.car.LookupContext");
            _$lookupcontextcls = cls;
          }
          if (intf == cls)
          { 
            // A list getter passes the item interface class along with the element name; here that
            // is ContextAttribute for context-attribute.
            if (mname == "getContextAttributes") { 
              cls = _$contextattributecls;
              if (cls == null)
              {
                cls = classForName("oracle.jdeveloper.xml.oc4j.car.ContextAttribute");
                _$contextattributecls = cls;
              }
              return _listElems("context-attribute", cls);
            }
            if (mname == "createContextAttribute") return _createElem("context-attribute");
            if (mname == "getLocation") return _getterAttr("location");
            if (mname == "setLocation") return _setterAttr("location");
          }
          else 
          { 
            cls = _$mailsessioncls;
            if (cls == null)
            {
              cls = classForName("oracle.jdeveloper.xml.oc4j.car.MailSession");
              _$mailsessioncls = cls;
            }
            if (intf == cls)
            { 
              // Description is bound with the element helpers, unlike location and smtp-host,
              // which are attributes.
              if (mname == "getDescription") return _getterElem("description");
              if (mname == "setDescription") return _setterElem("description");
              // With the 10.0 binding this returns listElemsNS(URI, "", "property", the Property
              // class); with the 1.2 binding it returns listElems("property", the Property class).
              if (mname == "getProperties") { 
                cls = _$propertycls;
                if (cls == null)
                {
                  cls = classForName("oracle.jdeveloper.xml.oc4j.car.Property");
                  _$propertycls = cls;
                }
                return _listElems("property", cls);
              }
              if (mname == "createProperty") return _createElem("property");
              if (mname == "getLocation") return _getterAttr("location");
              if (mname == "setLocation") return _setterAttr("location");
              if (mname == "getSmtpHost") return _getterAttr("smtp-host");
              if (mname == "setSmtpHost") return _setterAttr("smtp-host");
            }
            else 
            { 
              // The root type exposes only list and create bindings for its five repeating
              // children and binds no attributes.
              cls = _$orionapplicationclientcls;
              if (cls == null)
              {
                cls = classForName("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClient");
                _$orionapplicationclientcls = cls;
              }
              if (intf == cls)
              { 
                // Each repeating child gets a list getter that carries its item class and a create
                // binding with the same element name.
                if (mname == "getEnvEntryMappings") { 
                  cls = _$enventrymappingcls;
                  if (cls == null)
                  {
                    cls = classForName("oracle.jdeveloper.xml.oc4j.car.EnvEntryMapping");
                    _$enventrymappingcls = cls;
                  }
                  return _listElems("env-entry-mapping", cls);
                }
                if (mname == "createEnvEntryMapping") return _createElem("env-entry-mapping");
                if (mname == "getEjbRefMappings") { 
                  cls = _$ejbrefmappingcls;
                  if (cls == null)
                  {
                    cls = classForName("oracle.jdeveloper.xml.oc4j.car.EjbRefMapping");
                    _$ejbrefmappingcls = cls;
                  }
                  return _listElems("ejb-ref-mapping", cls);
                }
                if (mname == "createEjbRefMapping") return _createElem("ejb-ref-mapping");
                if (mname == "getResourceRefMappings") { 
                  cls = _$resourcerefmappingcls;
                  if (cls == null)
                  {
                    cls = classForName("oracle.jdeveloper.xml.oc4j.car.ResourceRefMapping");
                    _$resourcerefmappingcls = cls;
                  }
                  return _listElems("resource-ref-mapping", cls);
                }
                if (mname == "createResourceRefMapping") return _createElem("resource-ref-mapping");
                if (mname == "getResourceEnvRefMappings") { 
                  cls = _$resourceenvrefmappingcls;
                  if (cls == null)
                  {
                    cls = classForName("oracle.jdeveloper.xml.oc4j.car.ResourceEnvRefMapping");
                    _$resourceenvrefmappingcls = cls;
                  }
                  return _listElems("resource-env-ref-mapping", cls);
                }
                if (mname == "createResourceEnvRefMapping") return _createElem("resource-env-ref-mapping");
                if (mname == "getMailSessions") { 
                  cls = _$mailsessioncls;
                  if (cls == null)
                  {
                    cls = classForName("oracle.jdeveloper.xml.oc4j.car.MailSession");
                    _$mailsessioncls = cls;
                  }
                  return _listElems("mail-session", cls);
                }
                if (mname == "createMailSession") return _createElem("mail-session");
              }
              else 
              { 
                // Property binds the name and value attributes, the same pair that
                // ContextAttribute binds.
                cls = _$propertycls;
                if (cls == null)
                {
                  cls = classForName("oracle.jdeveloper.xml.oc4j.car.Property");
                  _$propertycls = cls;
                }
                if (intf == cls)
                { 
                  if (mname == "getName") return _getterAttr("name");
                  if (mname == "setName") return _setterAttr("name");
                  if (mname == "getValue") return _getterAttr("value");
                  if (mname == "setValue") return _setterAttr("value");
                }
                else 
                { 
                  cls = _$resourceenvrefmappingcls;
                  if (cls == null)
                  {
                    cls = classForName("oracle.jdeveloper.xml.oc4j.car.ResourceEnvRefMapping");
                    _$resourceenvrefmappingcls = cls;
                  }
                  if (intf == cls)
                  { 
                    if (mname == "getLocation") return _getterAttr("location");
                    if (mname == "setLocation") return _setterAttr("location");
                    if (mname == "getName") return _getterAttr("name");
                    if (mname == "setName") return _setterAttr("name");
                  }
                  else 
                  { 
                    cls = _$resourcerefmappingcls;
                    if (cls == null)
                    {
                      cls = classForName("oracle.jdeveloper.xml.oc4j.car.ResourceRefMapping");
                      _$resourcerefmappingcls = cls;
                    }
                    if (intf == cls)
                    { 
                      // lookup-context is a single child element with get, set and create bindings
                      // but no list binding.
                      if (mname == "getLookupContext") return _getterElem("lookup-context");
                      if (mname == "setLookupContext") return _setterElem("lookup-context");
                      if (mname == "createLookupContext") return _createElem("lookup-context");
                      if (mname == "getLocation") return _getterAttr("location");
                      if (mname == "setLocation") return _setterAttr("location");
                      if (mname == "getName") return _getterAttr("name");
                      if (mname == "setName") return _setterAttr("name");
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return null;
    }
  
  /**
   * Only intf and elem decide the ordinal, and uri is not consulted; elements are compared by
   * reference, like the method names above. Ordinals start at 1 within each type and follow the
   * order in which its children appear in getBindingInfo.
   */
  protected int elem2intImpl(Class intf, String uri, String elem) { 
    Class cls;
    cls = _$lookupcontextcls;
    if (cls == null)
    {
      cls = classForName("oracle.jdeveloper.xml.oc4j.car.LookupContext");
      _$lookupcontextcls = cls;
    }
    if (intf == cls)
    { 
      // context-attribute is the only element numbered for LookupContext, so its location
      // attribute gives 0.
      if (elem == "context-attribute") return 1;
    }
    else 
    { 
      cls = _$mailsessioncls;
      if (cls == null)
      {
        cls = classForName("oracle.jdeveloper.xml.oc4j.car.MailSession");
        _$mailsessioncls = cls;
      }
      if (intf == cls)
      { 
        // For MailSession, property gives 2, while smtp-host, which is an attribute, falls through
        // to 0.
        if (elem == "description") return 1;
        if (elem == "property") return 2;
      }
      else 
      { 
        cls = _$orionapplicationclientcls;
        if (cls == null)
        {
          cls = classForName("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClient");
          _$orionapplicationclientcls = cls;
        }
        if (intf == cls)
        { 
          // For OrionApplicationClient, mail-session gives 5 and env-entry-mapping gives 1.
          if (elem == "env-entry-mapping") return 1;
          if (elem == "ejb-ref-mapping") return 2;
          if (elem == "resource-ref-mapping") return 3;
          if (elem == "resource-env-ref-mapping") return 4;
          if (elem == "mail-session") return 5;
        }
        else 
        { 
          cls = _$resourcerefmappingcls;
          if (cls == null)
          {
            cls = classForName("oracle.jdeveloper.xml.oc4j.car.ResourceRefMapping");
            _$resourcerefmappingcls = cls;
          }
          if (intf == cls)
          { 
            if (elem == "lookup-context") return 1;
          }
        }
      }
    }
    // Types with only attributes, such as Property or EjbRefMapping, and unknown elements give 0.
    return 0;
    }

  /**
   * Each helper picks the namespaced variant when _isSchemaBased is set and the plain variant
   * otherwise. For example, _getterElem("description") becomes getterElemNS(URI, "description")
   * for 10.0 and getterElem("description") for 1.2.
   */
  private XMLBindingInfo _getterElem(String name) {
      return _isSchemaBased ? getterElemNS(URI,name) : getterElem(name);
  }

  private XMLBindingInfo _setterElem(String name) {
      return _isSchemaBased ? setterElemNS(URI,NS_PREFIX,name) : setterElem(name);
  }

  private XMLBindingInfo _getterAttr(String name) { 
      return _isSchemaBased ? getterAttrNS(URI,name) : getterAttr(name);
  }

  private XMLBindingInfo _setterAttr(String name) { 
      return _isSchemaBased ? setterAttrNS(URI,NS_PREFIX,name) : setterAttr(name); 
  }

  private XMLBindingInfo _createElem(String name) {
      return _isSchemaBased ? createElemNS(URI,NS_PREFIX,name) : createElem(name);
  }

  private XMLBindingInfo _listElems(String name, Class cls) {
      return _isSchemaBased ? listElemsNS(URI,NS_PREFIX,name,cls) : listElems(name,cls); 
  }
  
  // Loads a class by name, reporting a missing class as a linkage error
  static Class classForName(String name)
    { 
    try
      {
      return Class.forName(name);
      }
    catch (ClassNotFoundException e)
      {
      throw new NoClassDefFoundError(e.getMessage());
      }
    }

  /**
   * Class cache that is filled lazily and shared by getBindingInfo and elem2intImpl. The fields
   * are neither volatile nor synchronized, so concurrent first calls may each load the class by
   * name.
   */
  private static Class _$orionapplicationclientcls;
  private static Class _$contextattributecls;
  private static Class _$ejbrefmappingcls;
  private static Class _$enventrymappingcls;
  private static Class _$lookupcontextcls;
  private static Class _$mailsessioncls;
  private static Class _$propertycls;
  private static Class _$resourceenvrefmappingcls;
  private static Class _$resourcerefmappingcls;
  }
