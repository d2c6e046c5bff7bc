/*
 * Describes to the generic XML binding layer how methods of J2EE deployment-descriptor interfaces
 * read or write XML, and numbers each known child element. getBindingInfo tests the caller's
 * interface against a fixed chain of types, caching each Class lazily in shared static fields. It
 * maps a method name to a getter, setter, create or list descriptor for a child element, or to an
 * attribute in the XML namespace. Four private helpers make element descriptors
 * namespace-qualified when built for 1.4 and unqualified otherwise. Unmatched methods of a listed
 * interface fall back to a shared description mapping, then to J2eeUtil; elem2intImpl returns
 * 1-based child positions, or 0.
 */
package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

/**
 * The only instance state is the version flag. Everything else is static Class caches shared by
 * every instance, so a 1.3 binding and a 1.4 binding resolve the same interfaces to the same Class
 * objects. They differ only in how element descriptors are qualified.
 */
public class J2eeBinding extends XMLBinding {
  /**
   * W3C namespace reserved for xml-prefixed names. It is used for the xml:lang and pcdata
   * attributes whatever the version flag says, because those calls bypass the version helpers.
   */
  public static final String XML_URI = "http://www.w3.org/XML/1998/namespace";
  /**
   * Reserved prefix paired with XML_URI in the attribute setters, so a lang attribute is bound
   * under the xml prefix.
   */
  public static final String XML_PREFIX = "xml";
  /**
   * Namespace given to every element descriptor when _is14 is true. In 1.3 mode it is not passed,
   * and elements are described by local name alone.
   */
  public static final String J2EE_URI = "http://java.sun.com/xml/ns/j2ee";
  /**
   * Prefix handed to the namespaced setter, create and list calls in 1.4 mode. The namespaced
   * getter takes only the URI, so this constant plays no part in read descriptors.
   */
  public static final String J2EE_PREFIX = "";
  /**
   * Fixed at construction and read by the four private helpers on every element descriptor
   * request. An existing binding cannot be switched between the 1.3 and 1.4 forms.
   */
  private final boolean _is14;

  /**
   * Defaults to the 1.3 form, as forJ2EE_1_3 does, so element descriptors are unqualified.
   */
  public J2eeBinding()
  {
    this(false);
  }

  /**
   * true selects J2EE-namespace-qualified elements and false selects unqualified ones. Attribute
   * descriptors for xml:lang and pcdata come out the same either way.
   */
  public J2eeBinding(boolean is14)
  {
    _is14 = is14;
  }

  /**
   * Returns a new binding on every call, behaving the same as the no-argument constructor and new
   * J2eeBinding(false).
   */
  public static J2eeBinding forJ2EE_1_3()
  {
    return new J2eeBinding(false);
  }

  /**
   * Returns a new binding on every call whose element descriptors carry J2EE_URI, and J2EE_PREFIX
   * where the write, create and list forms take one.
   */
  public static J2eeBinding forJ2EE_1_4()
  {
    return new J2eeBinding(true);
  }


  /**
   * Returns null, so this binding names no root interface to the base class.
   */
  protected Class getRootInterface()
  {
    return null;
  }

  /**
   * Supplies the class handed to utilMethod when getBindingInfo has no mapping of its own for a
   * method of a listed interface. The class is looked up by name on first use and then served from
   * the static j2eeUtilClass field.
   */
  protected Class getUtilClass()
  {
    // Reads the static cache into a local once, so the null test and the returned value come from
    // the same read even if another thread writes the field in between.
    Class j2eeUtilType = j2eeUtilClass;
    if (j2eeUtilType == null)
    {
      // A missing J2eeUtil class surfaces here as NoClassDefFoundError from classForName, not as a
      // null result.
      j2eeUtilType = classForName(
        "oracle.jdeveloper.xml.j2ee.J2eeUtil");
      j2eeUtilClass = j2eeUtilType;
    }
    return j2eeUtilType;
  }

  /**
   * Maps one interface method to a descriptor. Tests run in a fixed order and the first interface
   * equal to parentIntf wins. Equality is identity, so a subinterface or an implementing class
   * matches none of them. Inside a matched branch an unknown method name drops out of the whole
   * chain to the shared description mapping and then to utilMethod. An interface outside the chain
   * gets null at the innermost else. args is not read here.
   */
  protected XMLBindingInfo getBindingInfo(Class parentIntf,
                                          String methodName,
                                          Object[] args)
  {
    // Every branch repeats this pattern: copy the static field, load by name if it is still null,
    // store it back. A query for an interface deep in the chain therefore loads every type tested
    // before it. If any of those is missing, the call throws even though that type is not the one
    // asked about.
    Class baseEjbRefType = baseEjbRefClass;
    if (baseEjbRefType == null)
    {
      baseEjbRefType = classForName(
        "oracle.jdeveloper.xml.j2ee.BaseEjbRef");
      baseEjbRefClass = baseEjbRefType;
    }
    // BaseEjbRef maps ejb-ref-name, ejb-ref-type and ejb-link. The EjbRef and EjbLocalRef branches
    // below map only home/remote and local-home/local, so name, type and link resolve only when
    // the caller asks with BaseEjbRef itself.
    if (parentIntf == baseEjbRefType)
    {
      // Method names are compared with ==, so they match only when the caller passes the same
      // String instance as the literal, such as an interned name. Equal text held in another
      // String object falls through as if unknown.
      if (methodName == "getEjbRefName")
        return _getterElem("ejb-ref-name");
      if (methodName == "setEjbRefName")
        return _setterElem("ejb-ref-name");
      if (methodName == "getEjbRefType")
        return _getterElem("ejb-ref-type");
      if (methodName == "setEjbRefType")
        return _setterElem("ejb-ref-type");
      if (methodName == "getEjbLink")
        return _getterElem("ejb-link");
      if (methodName == "setEjbLink")
        return _setterElem("ejb-link");
    }
    else
    {
      // Describable13 exposes both a description list and a single-valued accessor pair over the
      // same description element name.
      Class describable13Type = describable13Class;
      if (describable13Type == null)
      {
        describable13Type = classForName(
          "oracle.jdeveloper.xml.j2ee.Describable13");
        describable13Class = describable13Type;
      }
      if (parentIntf == describable13Type)
      {
        // Returns a list descriptor whose items are typed as Description; that class is loaded
        // only when this method is asked for.
        if (methodName == "getDescriptions")
        {
          Class descriptionType = descriptionClass;
          if (descriptionType == null)
          {
            descriptionType = classForName(
              "oracle.jdeveloper.xml.j2ee.Description");
            descriptionClass = descriptionType;
          }
          return _listElems("description", descriptionType);
        }
        // Adds a new description child. In 1.4 mode the descriptor names J2EE_URI and J2EE_PREFIX.
        if (methodName == "createDescription")
          return _createElem("description");
        // The single-valued getter reads the same element name that getDescriptions lists, so both
        // views address description children of one parent.
        if (methodName == "getDescription")
          return _getterElem("description");
        if (methodName == "setDescription")
          return _setterElem("description");
      }
      else
      {
        // DescriptionGroup covers display names and icons, both as repeating children and as
        // single-valued accessors. Here small-icon and large-icon are mapped directly as children
        // of the group rather than through an Icon.
        Class descriptionGroupType = descriptionGroupClass;
        if (descriptionGroupType == null)
        {
          descriptionGroupType = classForName(
            "oracle.jdeveloper.xml.j2ee.DescriptionGroup");
          descriptionGroupClass = descriptionGroupType;
        }
        if (parentIntf == descriptionGroupType)
        {
          if (methodName == "getDisplayNames")
          {
            Class displayNameType = displayNameClass;
            if (displayNameType == null)
            {
              displayNameType = classForName(
                "oracle.jdeveloper.xml.j2ee.DisplayName");
              displayNameClass = displayNameType;
            }
            return _listElems("display-name", displayNameType);
          }
          if (methodName == "createDisplayName")
            return _createElem("display-name");
          // Icons are listed as Icon objects. iconClass is shared with the Icon branch further
          // down, so whichever runs first fills it.
          if (methodName == "getIcons")
          {
            Class iconType = iconClass;
            if (iconType == null)
            {
              iconType = classForName(
                "oracle.jdeveloper.xml.j2ee.Icon");
              iconClass = iconType;
            }
            return _listElems("icon", iconType);
          }
          if (methodName == "createIcon")
            return _createElem("icon");
          // Single-valued display-name accessor over the same element name that getDisplayNames
          // lists.
          if (methodName == "getDisplayName")
            return _getterElem("display-name");
          if (methodName == "setDisplayName")
            return _setterElem("display-name");
          // The group's own small-icon and large-icon pairs map to the same element names the Icon
          // branch uses for its children.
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
          // EjbLocalRef adds only the local and local-home elements; name, type and link sit on
          // BaseEjbRef.
          Class ejbLocalRefType = ejbLocalRefClass;
          if (ejbLocalRefType == null)
          {
            ejbLocalRefType = classForName(
              "oracle.jdeveloper.xml.j2ee.EjbLocalRef");
            ejbLocalRefClass = ejbLocalRefType;
          }
          if (parentIntf == ejbLocalRefType)
          {
            // Example: parentIntf EjbLocalRef with getLocal fails the BaseEjbRef, Describable13
            // and DescriptionGroup tests, matches here and returns the read descriptor for local.
            if (methodName == "getLocal")
              return _getterElem("local");
            if (methodName == "setLocal")
              return _setterElem("local");
            if (methodName == "getLocalHome")
              return _getterElem("local-home");
            if (methodName == "setLocalHome")
              return _setterElem("local-home");
          }
          else
          {
            // EjbRef adds only remote and home; its other children are mapped through BaseEjbRef.
            Class ejbRefType = ejbRefClass;
            if (ejbRefType == null)
            {
              ejbRefType = classForName(
                "oracle.jdeveloper.xml.j2ee.EjbRef");
              ejbRefClass = ejbRefType;
            }
            if (parentIntf == ejbRefType)
            {
              if (methodName == "getRemote")
                return _getterElem("remote");
              if (methodName == "setRemote")
                return _setterElem("remote");
              if (methodName == "getHome")
                return _getterElem("home");
              if (methodName == "setHome")
                return _setterElem("home");
            }
            else
            {
              // Env entries map name, type and value, each as a plain child element through the
              // version helpers.
              Class envEntryType = envEntryClass;
              if (envEntryType == null)
              {
                envEntryType = classForName(
                  "oracle.jdeveloper.xml.j2ee.EnvEntry");
                envEntryClass = envEntryType;
              }
              if (parentIntf == envEntryType)
              {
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
                // Icon branch: xml:lang is an attribute in the XML namespace, and the two icon
                // paths are child elements.
                Class iconType = iconClass;
                if (iconType == null)
                {
                  iconType = classForName(
                    "oracle.jdeveloper.xml.j2ee.Icon");
                  iconClass = iconType;
                }
                if (parentIntf == iconType)
                {
                  // Bypasses the version helpers, so xml:lang is read from XML_URI whether or not
                  // the binding is in 1.4 mode.
                  if (methodName == "getXmlLang")
                    return getterAttrNS(XML_URI, "lang");
                  // The write form adds XML_PREFIX so the attribute is bound as xml:lang.
                  if (methodName == "setXmlLang")
                    return setterAttrNS(XML_URI, XML_PREFIX, "lang");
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
                  // InitParam is loaded from the tld subpackage. Its description pair is mapped
                  // explicitly and yields the same descriptors the trailing fallback would.
                  Class initParamType = initParamClass;
                  if (initParamType == null)
                  {
                    initParamType = classForName(
                      "oracle.jdeveloper.xml.j2ee.tld.InitParam");
                    initParamClass = initParamType;
                  }
                  if (parentIntf == initParamType)
                  {
                    // InitParam and ParamValue map the same param-name and param-value elements
                    // but are separate branches, because matching is by exact interface.
                    if (methodName == "getParamName")
                      return _getterElem("param-name");
                    if (methodName == "setParamName")
                      return _setterElem("param-name");
                    if (methodName == "getParamValue")
                      return _getterElem("param-value");
                    if (methodName == "setParamValue")
                      return _setterElem("param-value");
                    if (methodName == "getDescription")
                      return _getterElem("description");
                    if (methodName == "setDescription")
                      return _setterElem("description");
                  }
                  else
                  {
                    // JndiEnvironmentRefsGroup exposes only repeating reference collections, each
                    // as a list method plus a create method.
                    Class jndiEnvironmentRefsGroupType = jndiEnvironmentRefsGroupClass;
                    if (jndiEnvironmentRefsGroupType == null)
                    {
                      jndiEnvironmentRefsGroupType = classForName(
                        "oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup");
                      jndiEnvironmentRefsGroupClass = jndiEnvironmentRefsGroupType;
                    }
                    if (parentIntf == jndiEnvironmentRefsGroupType)
                    {
                      if (methodName == "getEnvEntries")
                      {
                        // Reassigns the local declared in the EnvEntry test. To get here control
                        // passed through that test, which already filled envEntryClass, so the
                        // null branch is not taken.
                        envEntryType = envEntryClass;
                        if (envEntryType == null)
                        {
                          envEntryType = classForName(
                            "oracle.jdeveloper.xml.j2ee.EnvEntry");
                          envEntryClass = envEntryType;
                        }
                        // Each env-entry child is returned as an EnvEntry.
                        return _listElems("env-entry", envEntryType);
                      }
                      if (methodName == "createEnvEntry")
                        return _createElem("env-entry");
                      if (methodName == "getEjbRefs")
                      {
                        // ejbRefClass and ejbLocalRefClass were also filled by earlier tests in
                        // the chain, so these reloads find the cached classes.
                        ejbRefType = ejbRefClass;
                        if (ejbRefType == null)
                        {
                          ejbRefType = classForName(
                            "oracle.jdeveloper.xml.j2ee.EjbRef");
                          ejbRefClass = ejbRefType;
                        }
                        return _listElems("ejb-ref", ejbRefType);
                      }
                      if (methodName == "createEjbRef")
                        return _createElem("ejb-ref");
                      if (methodName == "getEjbLocalRefs")
                      {
                        ejbLocalRefType = ejbLocalRefClass;
                        if (ejbLocalRefType == null)
                        {
                          ejbLocalRefType = classForName(
                            "oracle.jdeveloper.xml.j2ee.EjbLocalRef");
                          ejbLocalRefClass = ejbLocalRefType;
                        }
                        return _listElems("ejb-local-ref", ejbLocalRefType);
                      }
                      if (methodName == "createEjbLocalRef")
                        return _createElem("ejb-local-ref");
                      if (methodName == "getResourceRefs")
                      {
                        // ResourceRef is tested later in the chain than this branch, so this can
                        // be where resourceRefClass is first loaded.
                        Class resourceRefType = resourceRefClass;
                        if (resourceRefType == null)
                        {
                          resourceRefType = classForName(
                            "oracle.jdeveloper.xml.j2ee.ResourceRef");
                          resourceRefClass = resourceRefType;
                        }
                        return _listElems("resource-ref", resourceRefType);
                      }
                      if (methodName == "createResourceRef")
                        return _createElem("resource-ref");
                      if (methodName == "getResourceEnvRefs")
                      {
                        // Like ResourceRef, ResourceEnvRef may first be loaded here, because its
                        // own test sits further down.
                        Class resourceEnvRefType = resourceEnvRefClass;
                        if (resourceEnvRefType == null)
                        {
                          resourceEnvRefType = classForName(
                            "oracle.jdeveloper.xml.j2ee.ResourceEnvRef");
                          resourceEnvRefClass = resourceEnvRefType;
                        }
                        return _listElems("resource-env-ref", resourceEnvRefType);
                      }
                      if (methodName == "createResourceEnvRef")
                        return _createElem("resource-env-ref");
                      if (methodName == "getMessageDestinationRefs")
                      {
                        // MessageDestinationRef is also tested later, so this list request can be
                        // the first load of its class.
                        Class messageDestinationRefType = messageDestinationRefClass;
                        if (messageDestinationRefType == null)
                        {
                          messageDestinationRefType = classForName(
                            "oracle.jdeveloper.xml.j2ee.MessageDestinationRef");
                          messageDestinationRefClass = messageDestinationRefType;
                        }
                        return _listElems("message-destination-ref", messageDestinationRefType);
                      }
                      if (methodName == "createMessageDestinationRef")
                        return _createElem("message-destination-ref");
                    }
                    else
                    {
                      // Listener maps only listener-class. A getDescription call on a Listener
                      // falls through to the shared description mapping after the chain, and other
                      // names go to utilMethod.
                      Class listenerType = listenerClass;
                      if (listenerType == null)
                      {
                        listenerType = classForName(
                          "oracle.jdeveloper.xml.j2ee.Listener");
                        listenerClass = listenerType;
                      }
                      if (parentIntf == listenerType)
                      {
                        if (methodName == "getListenerClass")
                          return _getterElem("listener-class");
                        if (methodName == "setListenerClass")
                          return _setterElem("listener-class");
                      }
                      else
                      {
                        // MessageDestination maps only message-destination-name; a description
                        // request again reaches the trailing fallback.
                        Class messageDestinationType = messageDestinationClass;
                        if (messageDestinationType == null)
                        {
                          messageDestinationType = classForName(
                            "oracle.jdeveloper.xml.j2ee.MessageDestination");
                          messageDestinationClass = messageDestinationType;
                        }
                        if (parentIntf == messageDestinationType)
                        {
                          if (methodName == "getMessageDestinationName")
                            return _getterElem("message-destination-name");
                          if (methodName == "setMessageDestinationName")
                            return _setterElem("message-destination-name");
                        }
                        else
                        {
                          // MessageDestinationRef maps four accessor pairs: ref name, type, usage
                          // and link.
                          Class messageDestinationRefType = messageDestinationRefClass;
                          if (messageDestinationRefType == null)
                          {
                            messageDestinationRefType = classForName(
                              "oracle.jdeveloper.xml.j2ee.MessageDestinationRef");
                            messageDestinationRefClass = messageDestinationRefType;
                          }
                          if (parentIntf == messageDestinationRefType)
                          {
                            if (methodName == "getMessageDestinationRefName")
                              return _getterElem("message-destination-ref-name");
                            if (methodName == "setMessageDestinationRefName")
                              return _setterElem("message-destination-ref-name");
                            if (methodName == "getMessageDestinationType")
                              return _getterElem("message-destination-type");
                            if (methodName == "setMessageDestinationType")
                              return _setterElem("message-destination-type");
                            if (methodName == "getMessageDestinationUsage")
                              return _getterElem("message-destination-usage");
                            if (methodName == "setMessageDestinationUsage")
                              return _setterElem("message-destination-usage");
                            if (methodName == "getMessageDestinationLink")
                              return _getterElem("message-destination-link");
                            if (methodName == "setMessageDestinationLink")
                              return _setterElem("message-destination-link");
                          }
                          else
                          {
                            // ParamValue combines a typed description list with the param-name and
                            // param-value pairs.
                            Class paramValueType = paramValueClass;
                            if (paramValueType == null)
                            {
                              paramValueType = classForName(
                                "oracle.jdeveloper.xml.j2ee.ParamValue");
                              paramValueClass = paramValueType;
                            }
                            if (parentIntf == paramValueType)
                            {
                              // Same Description list mapping as Describable13, repeated because
                              // the branches are keyed on the exact interface.
                              if (methodName == "getDescriptions")
                              {
                                Class descriptionType = descriptionClass;
                                if (descriptionType == null)
                                {
                                  descriptionType = classForName(
                                    "oracle.jdeveloper.xml.j2ee.Description");
                                  descriptionClass = descriptionType;
                                }
                                return _listElems("description", descriptionType);
                              }
                              if (methodName == "createDescription")
                                return _createElem("description");
                              if (methodName == "getParamName")
                                return _getterElem("param-name");
                              if (methodName == "setParamName")
                                return _setterElem("param-name");
                              if (methodName == "getParamValue")
                                return _getterElem("param-value");
                              if (methodName == "setParamValue")
                                return _setterElem("param-value");
                            }
                            else
                            {
                              // Pcdata comes from the binding library package, not from this one.
                              Class pcdataType = pcdataClass;
                              if (pcdataType == null)
                              {
                                pcdataType = classForName(
                                  "oracle.javatools.xml.bind.Pcdata");
                                pcdataClass = pcdataType;
                              }
                              if (parentIntf == pcdataType)
                              {
                                // Pcdata is bound as an attribute named pcdata in XML_URI rather
                                // than as a child element. It does not go through the version
                                // helpers, so one descriptor serves both modes.
                                if (methodName == "getPcdata")
                                  return getterAttrNS(XML_URI, "pcdata");
                                if (methodName == "setPcdata")
                                  return setterAttrNS(XML_URI, XML_PREFIX, "pcdata");
                              }
                              else
                              {
                                // PortComponentRef maps the endpoint interface and the link to a
                                // port component.
                                Class portComponentRefType = portComponentRefClass;
                                if (portComponentRefType == null)
                                {
                                  portComponentRefType = classForName(
                                    "oracle.jdeveloper.xml.j2ee.PortComponentRef");
                                  portComponentRefClass = portComponentRefType;
                                }
                                if (parentIntf == portComponentRefType)
                                {
                                  if (methodName == "getServiceEndpointInterface")
                                    return _getterElem("service-endpoint-interface");
                                  if (methodName == "setServiceEndpointInterface")
                                    return _setterElem("service-endpoint-interface");
                                  if (methodName == "getPortComponentLink")
                                    return _getterElem("port-component-link");
                                  if (methodName == "setPortComponentLink")
                                    return _setterElem("port-component-link");
                                }
                                else
                                {
                                  // ResourceEnvRef maps its name and type pairs; the class may
                                  // already be cached by the JndiEnvironmentRefsGroup list branch.
                                  Class resourceEnvRefType = resourceEnvRefClass;
                                  if (resourceEnvRefType == null)
                                  {
                                    resourceEnvRefType = classForName(
                                      "oracle.jdeveloper.xml.j2ee.ResourceEnvRef");
                                    resourceEnvRefClass = resourceEnvRefType;
                                  }
                                  if (parentIntf == resourceEnvRefType)
                                  {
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
                                    // ResourceRef maps four accessor pairs: name, type, auth and
                                    // sharing scope.
                                    Class resourceRefType = resourceRefClass;
                                    if (resourceRefType == null)
                                    {
                                      resourceRefType = classForName(
                                        "oracle.jdeveloper.xml.j2ee.ResourceRef");
                                      resourceRefClass = resourceRefType;
                                    }
                                    if (parentIntf == resourceRefType)
                                    {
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
                                    else
                                    {
                                      // RunAs, SecurityRole and SecurityRoleRef all map
                                      // getRoleName and setRoleName to role-name. They need
                                      // separate branches because matching is by exact interface.
                                      Class runAsType = runAsClass;
                                      if (runAsType == null)
                                      {
                                        runAsType = classForName(
                                          "oracle.jdeveloper.xml.j2ee.RunAs");
                                        runAsClass = runAsType;
                                      }
                                      if (parentIntf == runAsType)
                                      {
                                        if (methodName == "getRoleName")
                                          return _getterElem("role-name");
                                        if (methodName == "setRoleName")
                                          return _setterElem("role-name");
                                      }
                                      else
                                      {
                                        Class securityRoleType = securityRoleClass;
                                        if (securityRoleType == null)
                                        {
                                          securityRoleType = classForName(
                                            "oracle.jdeveloper.xml.j2ee.SecurityRole");
                                          securityRoleClass = securityRoleType;
                                        }
                                        if (parentIntf == securityRoleType)
                                        {
                                          if (methodName == "getRoleName")
                                            return _getterElem("role-name");
                                          if (methodName == "setRoleName")
                                            return _setterElem("role-name");
                                        }
                                        else
                                        {
                                          // SecurityRoleRef adds role-link next to role-name.
                                          Class securityRoleRefType = securityRoleRefClass;
                                          if (securityRoleRefType == null)
                                          {
                                            securityRoleRefType = classForName(
                                              "oracle.jdeveloper.xml.j2ee.SecurityRoleRef");
                                            securityRoleRefClass = securityRoleRefType;
                                          }
                                          if (parentIntf == securityRoleRefType)
                                          {
                                            if (methodName == "getRoleName")
                                              return _getterElem("role-name");
                                            if (methodName == "setRoleName")
                                              return _setterElem("role-name");
                                            if (methodName == "getRoleLink")
                                              return _getterElem("role-link");
                                            if (methodName == "setRoleLink")
                                              return _setterElem("role-link");
                                          }
                                          else
                                          {
                                            // ServiceRef maps five single-valued elements plus two
                                            // repeating children.
                                            Class serviceRefType = serviceRefClass;
                                            if (serviceRefType == null)
                                            {
                                              serviceRefType = classForName(
                                                "oracle.jdeveloper.xml.j2ee.ServiceRef");
                                              serviceRefClass = serviceRefType;
                                            }
                                            if (parentIntf == serviceRefType)
                                            {
                                              if (methodName == "getServiceRefName")
                                                return _getterElem("service-ref-name");
                                              if (methodName == "setServiceRefName")
                                                return _setterElem("service-ref-name");
                                              if (methodName == "getServiceInterface")
                                                return _getterElem("service-interface");
                                              if (methodName == "setServiceInterface")
                                                return _setterElem("service-interface");
                                              if (methodName == "getWsdlFile")
                                                return _getterElem("wsdl-file");
                                              if (methodName == "setWsdlFile")
                                                return _setterElem("wsdl-file");
                                              if (methodName == "getJaxrpcMappingFile")
                                                return _getterElem("jaxrpc-mapping-file");
                                              if (methodName == "setJaxrpcMappingFile")
                                                return _setterElem("jaxrpc-mapping-file");
                                              if (methodName == "getServiceQname")
                                                return _getterElem("service-qname");
                                              if (methodName == "setServiceQname")
                                                return _setterElem("service-qname");
                                              // PortComponentRef was tested earlier in the chain,
                                              // so this re-read finds the cached class.
                                              if (methodName == "getPortComponentRefs")
                                              {
                                                portComponentRefType = portComponentRefClass;
                                                if (portComponentRefType == null)
                                                {
                                                  portComponentRefType = classForName(
                                                    "oracle.jdeveloper.xml.j2ee.PortComponentRef");
                                                  portComponentRefClass = portComponentRefType;
                                                }
                                                return _listElems("port-component-ref", portComponentRefType);
                                              }
                                              if (methodName == "createPortComponentRef")
                                                return _createElem("port-component-ref");
                                              // The method is getHandlers but the element is
                                              // service-ref-handler. A rename on either side must
                                              // keep this pair in step with createHandler below.
                                              if (methodName == "getHandlers")
                                              {
                                                Class serviceRefHandlerType = serviceRefHandlerClass;
                                                if (serviceRefHandlerType == null)
                                                {
                                                  serviceRefHandlerType = classForName(
                                                    "oracle.jdeveloper.xml.j2ee.ServiceRefHandler");
                                                  serviceRefHandlerClass = serviceRefHandlerType;
                                                }
                                                return _listElems("service-ref-handler", serviceRefHandlerType);
                                              }
                                              if (methodName == "createHandler")
                                                return _createElem("service-ref-handler");
                                            }
                                            else
                                            {
                                              // ServiceRefGroup exposes only the service-ref list
                                              // and its create method.
                                              Class serviceRefGroupType = serviceRefGroupClass;
                                              if (serviceRefGroupType == null)
                                              {
                                                serviceRefGroupType = classForName(
                                                  "oracle.jdeveloper.xml.j2ee.ServiceRefGroup");
                                                serviceRefGroupClass = serviceRefGroupType;
                                              }
                                              if (parentIntf == serviceRefGroupType)
                                              {
                                                if (methodName == "getServiceRefs")
                                                {
                                                  serviceRefType = serviceRefClass;
                                                  if (serviceRefType == null)
                                                  {
                                                    serviceRefType = classForName(
                                                      "oracle.jdeveloper.xml.j2ee.ServiceRef");
                                                    serviceRefClass = serviceRefType;
                                                  }
                                                  return _listElems("service-ref", serviceRefType);
                                                }
                                                if (methodName == "createServiceRef")
                                                  return _createElem("service-ref");
                                              }
                                              else
                                              {
                                                // ServiceRefHandler maps name and class pairs, a
                                                // typed init-param list, and two String lists.
                                                Class serviceRefHandlerType = serviceRefHandlerClass;
                                                if (serviceRefHandlerType == null)
                                                {
                                                  serviceRefHandlerType = classForName(
                                                    "oracle.jdeveloper.xml.j2ee.ServiceRefHandler");
                                                  serviceRefHandlerClass = serviceRefHandlerType;
                                                }
                                                if (parentIntf == serviceRefHandlerType)
                                                {
                                                  if (methodName == "getHandlerName")
                                                    return _getterElem("handler-name");
                                                  if (methodName == "setHandlerName")
                                                    return _setterElem("handler-name");
                                                  if (methodName == "getHandlerClass")
                                                    return _getterElem("handler-class");
                                                  if (methodName == "setHandlerClass")
                                                    return _setterElem("handler-class");
                                                  // init-param children are typed as the tld
                                                  // InitParam, which the InitParam test earlier in the
                                                  // chain has already loaded.
                                                  if (methodName == "getInitParams")
                                                  {
                                                    initParamType = initParamClass;
                                                    if (initParamType == null)
                                                    {
                                                      initParamType = classForName(
                                                        "oracle.jdeveloper.xml.j2ee.tld.InitParam");
                                                      initParamClass = initParamType;
                                                    }
                                                    return _listElems("init-param", initParamType);
                                                  }
                                                  if (methodName == "createInitParam")
                                                    return _createElem("init-param");
                                                  // soap-role children are listed as plain Strings.
                                                  // java.lang.String is resolved by name and cached
                                                  // like the descriptor types.
                                                  if (methodName == "getSoapRoles")
                                                  {
                                                    Class stringType = stringClass;
                                                    if (stringType == null)
                                                    {
                                                      stringType = classForName(
                                                        "java.lang.String");
                                                      stringClass = stringType;
                                                    }
                                                    return _listElems("soap-role", stringType);
                                                  }
                                                  // port-name children are listed as Strings through
                                                  // the same cached stringClass.
                                                  if (methodName == "getPortNames")
                                                  {
                                                    Class stringType = stringClass;
                                                    if (stringType == null)
                                                    {
                                                      stringType = classForName(
                                                        "java.lang.String");
                                                      stringClass = stringType;
                                                    }
                                                    return _listElems("port-name", stringType);
                                                  }
                                                }
                                                else
                                                {
                                                  // TranslatablePcdata is the last type tested and
                                                  // maps only xml:lang.
                                                  Class translatablePcdataType = translatablePcdataClass;
                                                  if (translatablePcdataType == null)
                                                  {
                                                    translatablePcdataType = classForName(
                                                      "oracle.jdeveloper.xml.j2ee.TranslatablePcdata");
                                                    translatablePcdataClass = translatablePcdataType;
                                                  }
                                                  if (parentIntf == translatablePcdataType)
                                                  {
                                                    // Same XML_URI attribute descriptors as the Icon
                                                    // branch, independent of the version flag.
                                                    if (methodName == "getXmlLang")
                                                      return getterAttrNS(XML_URI, "lang");
                                                    if (methodName == "setXmlLang")
                                                      return setterAttrNS(XML_URI, XML_PREFIX, "lang");
                                                  }
                                                  else
                                                  {
                                                    // Only an interface matching none of the tested
                                                    // types reaches this return. It skips the
                                                    // description fallback and utilMethod, so null means
                                                    // the interface has no binding here at all.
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
    // The elements that declare a description (security roles, resource and environment
    // references ...) keep it in their description child.
    if (methodName == "getDescription")
      return _getterElem("description");
    // Fallback for methods a matched interface did not name. Example: parentIntf is SecurityRole
    // and methodName is getDescription. The SecurityRole branch tests only the role-name pair, so
    // control leaves the chain and the getter above returns _getterElem("description"), which in
    // 1.4 mode is getterElemNS(J2EE_URI, "description").
    if (methodName == "setDescription")
      return _setterElem("description");
    // Any other method of a matched interface is delegated to the inherited utilMethod with the
    // J2eeUtil class, loaded on first need.
    return utilMethod(getUtilClass());
  }

  /**
   * Gives each child element a 1-based position within its parent interface, numbered in the order
   * the children are tested, with 0 for an unknown parent or name. nsURI is not read, so an
   * unqualified 1.3 element and a qualified 1.4 one get the same number. Types such as
   * DescriptionGroup, JndiEnvironmentRefsGroup or Pcdata are not tested and fall through to 0.
   */
  protected int elem2intImpl(Class parentIntf, String nsURI, String localName)
  {
    // Same lazy load-and-cache pattern as getBindingInfo over the same static fields, so a class
    // loaded by either method is reused by the other.
    Class ejbLocalRefType = ejbLocalRefClass;
    if (ejbLocalRefType == null)
    {
      ejbLocalRefType = classForName(
        "oracle.jdeveloper.xml.j2ee.EjbLocalRef");
      ejbLocalRefClass = ejbLocalRefType;
    }
    // EjbLocalRef and EjbRef share positions 1-3 and 6 and differ only at 4 and 5: local-home and
    // local here, home and remote below.
    if (parentIntf == ejbLocalRefType)
    {
      // localName is compared by identity like the method names, so it must be the same String
      // instance as the literal.
      if (localName == "description")
        return 1;
      if (localName == "ejb-ref-name")
        return 2;
      if (localName == "ejb-ref-type")
        return 3;
      if (localName == "local-home")
        return 4;
      if (localName == "local")
        return 5;
      if (localName == "ejb-link")
        return 6;
    }
    else
    {
      Class ejbRefType = ejbRefClass;
      if (ejbRefType == null)
      {
        ejbRefType = classForName(
          "oracle.jdeveloper.xml.j2ee.EjbRef");
        ejbRefClass = ejbRefType;
      }
      if (parentIntf == ejbRefType)
      {
        if (localName == "description")
          return 1;
        if (localName == "ejb-ref-name")
          return 2;
        if (localName == "ejb-ref-type")
          return 3;
        // Example: home under EjbRef fails the description, ejb-ref-name and ejb-ref-type tests
        // and returns 4.
        if (localName == "home")
          return 4;
        if (localName == "remote")
          return 5;
        if (localName == "ejb-link")
          return 6;
      }
      else
      {
        // EnvEntry puts description first, then name, type and value at 2 to 4.
        Class envEntryType = envEntryClass;
        if (envEntryType == null)
        {
          envEntryType = classForName(
            "oracle.jdeveloper.xml.j2ee.EnvEntry");
          envEntryClass = envEntryType;
        }
        if (parentIntf == envEntryType)
        {
          if (localName == "description")
            return 1;
          if (localName == "env-entry-name")
            return 2;
          if (localName == "env-entry-type")
            return 3;
          if (localName == "env-entry-value")
            return 4;
        }
        else
        {
          Class iconType = iconClass;
          if (iconType == null)
          {
            iconType = classForName(
              "oracle.jdeveloper.xml.j2ee.Icon");
            iconClass = iconType;
          }
          // Icon numbers only its two child elements; xml:lang is an attribute here and gets no
          // position.
          if (parentIntf == iconType)
          {
            if (localName == "small-icon")
              return 1;
            if (localName == "large-icon")
              return 2;
          }
          else
          {
            Class initParamType = initParamClass;
            if (initParamType == null)
            {
              initParamType = classForName(
                "oracle.jdeveloper.xml.j2ee.tld.InitParam");
              initParamClass = initParamType;
            }
            // InitParam lists description last, giving it 3 after param-name 1 and param-value 2.
            // ParamValue below puts description first.
            if (parentIntf == initParamType)
            {
              if (localName == "param-name")
                return 1;
              if (localName == "param-value")
                return 2;
              if (localName == "description")
                return 3;
            }
            else
            {
              Class listenerType = listenerClass;
              if (listenerType == null)
              {
                listenerType = classForName(
                  "oracle.jdeveloper.xml.j2ee.Listener");
                listenerClass = listenerType;
              }
              // Listener numbers description, display-name and icon before listener-class at 4,
              // although getBindingInfo maps only listener-class for this interface.
              if (parentIntf == listenerType)
              {
                if (localName == "description")
                  return 1;
                if (localName == "display-name")
                  return 2;
                if (localName == "icon")
                  return 3;
                if (localName == "listener-class")
                  return 4;
              }
              else
              {
                Class messageDestinationType = messageDestinationClass;
                if (messageDestinationType == null)
                {
                  messageDestinationType = classForName(
                    "oracle.jdeveloper.xml.j2ee.MessageDestination");
                  messageDestinationClass = messageDestinationType;
                }
                // MessageDestination uses the same description, display-name, icon layout, ending
                // with message-destination-name at 4.
                if (parentIntf == messageDestinationType)
                {
                  if (localName == "description")
                    return 1;
                  if (localName == "display-name")
                    return 2;
                  if (localName == "icon")
                    return 3;
                  if (localName == "message-destination-name")
                    return 4;
                }
                else
                {
                  Class messageDestinationRefType = messageDestinationRefClass;
                  if (messageDestinationRefType == null)
                  {
                    messageDestinationRefType = classForName(
                      "oracle.jdeveloper.xml.j2ee.MessageDestinationRef");
                    messageDestinationRefClass = messageDestinationRefType;
                  }
                  // MessageDestinationRef numbers description 1 and then the four accessor
                  // elements at 2 to 5.
                  if (parentIntf == messageDestinationRefType)
                  {
                    if (localName == "description")
                      return 1;
                    if (localName == "message-destination-ref-name")
                      return 2;
                    if (localName == "message-destination-type")
                      return 3;
                    if (localName == "message-destination-usage")
                      return 4;
                    if (localName == "message-destination-link")
                      return 5;
                  }
                  else
                  {
                    Class paramValueType = paramValueClass;
                    if (paramValueType == null)
                    {
                      paramValueType = classForName(
                        "oracle.jdeveloper.xml.j2ee.ParamValue");
                      paramValueClass = paramValueType;
                    }
                    // ParamValue: description 1, param-name 2, param-value 3.
                    if (parentIntf == paramValueType)
                    {
                      if (localName == "description")
                        return 1;
                      if (localName == "param-name")
                        return 2;
                      if (localName == "param-value")
                        return 3;
                    }
                    else
                    {
                      Class portComponentRefType = portComponentRefClass;
                      if (portComponentRefType == null)
                      {
                        portComponentRefType = classForName(
                          "oracle.jdeveloper.xml.j2ee.PortComponentRef");
                        portComponentRefClass = portComponentRefType;
                      }
                      // PortComponentRef has no description position, so
                      // service-endpoint-interface is 1.
                      if (parentIntf == portComponentRefType)
                      {
                        if (localName == "service-endpoint-interface")
                          return 1;
                        if (localName == "port-component-link")
                          return 2;
                      }
                      else
                      {
                        Class resourceEnvRefType = resourceEnvRefClass;
                        if (resourceEnvRefType == null)
                        {
                          resourceEnvRefType = classForName(
                            "oracle.jdeveloper.xml.j2ee.ResourceEnvRef");
                          resourceEnvRefClass = resourceEnvRefType;
                        }
                        // ResourceEnvRef: description 1, then name 2 and type 3.
                        if (parentIntf == resourceEnvRefType)
                        {
                          if (localName == "description")
                            return 1;
                          if (localName == "resource-env-ref-name")
                            return 2;
                          if (localName == "resource-env-ref-type")
                            return 3;
                        }
                        else
                        {
                          Class resourceRefType = resourceRefClass;
                          if (resourceRefType == null)
                          {
                            resourceRefType = classForName(
                              "oracle.jdeveloper.xml.j2ee.ResourceRef");
                            resourceRefClass = resourceRefType;
                          }
                          // ResourceRef: description 1, then res-ref-name, res-type, res-auth and
                          // res-sharing-scope at 2 to 5.
                          if (parentIntf == resourceRefType)
                          {
                            if (localName == "description")
                              return 1;
                            if (localName == "res-ref-name")
                              return 2;
                            if (localName == "res-type")
                              return 3;
                            if (localName == "res-auth")
                              return 4;
                            if (localName == "res-sharing-scope")
                              return 5;
                          }
                          else
                          {
                            Class runAsType = runAsClass;
                            if (runAsType == null)
                            {
                              runAsType = classForName(
                                "oracle.jdeveloper.xml.j2ee.RunAs");
                              runAsClass = runAsType;
                            }
                            // RunAs and SecurityRole number their children identically:
                            // description 1, role-name 2.
                            if (parentIntf == runAsType)
                            {
                              if (localName == "description")
                                return 1;
                              if (localName == "role-name")
                                return 2;
                            }
                            else
                            {
                              Class securityRoleType = securityRoleClass;
                              if (securityRoleType == null)
                              {
                                securityRoleType = classForName(
                                  "oracle.jdeveloper.xml.j2ee.SecurityRole");
                                securityRoleClass = securityRoleType;
                              }
                              if (parentIntf == securityRoleType)
                              {
                                if (localName == "description")
                                  return 1;
                                if (localName == "role-name")
                                  return 2;
                              }
                              else
                              {
                                Class securityRoleRefType = securityRoleRefClass;
                                if (securityRoleRefType == null)
                                {
                                  securityRoleRefType = classForName(
                                    "oracle.jdeveloper.xml.j2ee.SecurityRoleRef");
                                  securityRoleRefClass = securityRoleRefType;
                                }
                                // SecurityRoleRef adds role-link at 3 after role-name.
                                if (parentIntf == securityRoleRefType)
                                {
                                  if (localName == "description")
                                    return 1;
                                  if (localName == "role-name")
                                    return 2;
                                  if (localName == "role-link")
                                    return 3;
                                }
                                else
                                {
                                  Class serviceRefType = serviceRefClass;
                                  if (serviceRefType == null)
                                  {
                                    serviceRefType = classForName(
                                      "oracle.jdeveloper.xml.j2ee.ServiceRef");
                                    serviceRefClass = serviceRefType;
                                  }
                                  // ServiceRef has ten positions. Example: service-ref-handler
                                  // fails nine tests before it and returns 10.
                                  if (parentIntf == serviceRefType)
                                  {
                                    if (localName == "description")
                                      return 1;
                                    if (localName == "display-name")
                                      return 2;
                                    if (localName == "icon")
                                      return 3;
                                    if (localName == "service-ref-name")
                                      return 4;
                                    if (localName == "service-interface")
                                      return 5;
                                    if (localName == "wsdl-file")
                                      return 6;
                                    if (localName == "jaxrpc-mapping-file")
                                      return 7;
                                    if (localName == "service-qname")
                                      return 8;
                                    if (localName == "port-component-ref")
                                      return 9;
                                    if (localName == "service-ref-handler")
                                      return 10;
                                  }
                                  else
                                  {
                                    Class serviceRefHandlerType = serviceRefHandlerClass;
                                    if (serviceRefHandlerType == null)
                                    {
                                      serviceRefHandlerType = classForName(
                                        "oracle.jdeveloper.xml.j2ee.ServiceRefHandler");
                                      serviceRefHandlerClass = serviceRefHandlerType;
                                    }
                                    // ServiceRefHandler starts with the description, display-name,
                                    // icon group at 1 to 3, then handler name and class at 4 and 5
                                    // and init-param at 6.
                                    if (parentIntf == serviceRefHandlerType)
                                    {
                                      if (localName == "description")
                                        return 1;
                                      if (localName == "display-name")
                                        return 2;
                                      if (localName == "icon")
                                        return 3;
                                      if (localName == "handler-name")
                                        return 4;
                                      if (localName == "handler-class")
                                        return 5;
                                      if (localName == "init-param")
                                        return 6;
                                      // soap-header gets position 7 although getBindingInfo has no
                                      // soap-header method for this interface; soap-role and
                                      // port-name follow at 8 and 9.
                                      if (localName == "soap-header")
                                        return 7;
                                      if (localName == "soap-role")
                                        return 8;
                                      if (localName == "port-name")
                                        return 9;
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
    // Reached for an untested parent interface, or for a child name its branch does not list.
    return 0;
  }

  /**
   * Read descriptor: J2EE_URI plus the local name in 1.4 mode, the bare local name otherwise.
   */
  private XMLBindingInfo _getterElem(String localName)
  {
    return _is14 ? getterElemNS(J2EE_URI, localName) : getterElem(localName);
  }

  /**
   * Write descriptor; in 1.4 mode it also passes J2EE_PREFIX, which the read form does not take.
   */
  private XMLBindingInfo _setterElem(String localName)
  {
    return _is14 ? setterElemNS(J2EE_URI, J2EE_PREFIX, localName) : setterElem(localName);
  }

  /**
   * Create descriptor used by the create methods, qualified the same way as the setter.
   */
  private XMLBindingInfo _createElem(String localName)
  {
    return _is14 ? createElemNS(J2EE_URI, J2EE_PREFIX, localName) : createElem(localName);
  }

  /**
   * type names the class of each list item, for example Description or String, and is passed
   * unchanged to either form.
   */
  private XMLBindingInfo _listElems(String localName, Class type)
  {
    return _is14 ? listElemsNS(J2EE_URI, J2EE_PREFIX, localName, type) : listElems(localName, type);
  }

  /**
   * Loads the named class, rethrowing a missing class as a
   * {@link NoClassDefFoundError}.
   */
  static Class classForName(String className)
  {
    // Class.forName with one argument uses the defining loader of this class and initializes the
    // loaded class.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turning the checked exception into an Error lets every lazy-load site above call this
      // without a try block; the original exception's message is kept.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Static Class caches, null until first requested and then filled by the dispatch methods. They
   * are shared across all instances and both versions and written without locking, so concurrent
   * first calls may each load and store the class.
   */
  private static Class ejbLocalRefClass;
  private static Class ejbRefClass;
  private static Class envEntryClass;
  private static Class iconClass;
  private static Class initParamClass;
  private static Class listenerClass;
  private static Class messageDestinationClass;
  private static Class messageDestinationRefClass;
  private static Class paramValueClass;
  private static Class portComponentRefClass;
  private static Class resourceEnvRefClass;
  private static Class resourceRefClass;
  private static Class runAsClass;
  private static Class securityRoleClass;
  private static Class securityRoleRefClass;
  private static Class serviceRefClass;
  private static Class serviceRefHandlerClass;
  /**
   * From here down the caches are read only by getBindingInfo and getUtilClass. Every entry above
   * is also read by elem2intImpl.
   */
  private static Class baseEjbRefClass;
  private static Class describable13Class;
  private static Class descriptionClass;
  private static Class descriptionGroupClass;
  private static Class displayNameClass;
  private static Class jndiEnvironmentRefsGroupClass;
  private static Class pcdataClass;
  private static Class serviceRefGroupClass;
  /**
   * Holds java.lang.String, looked up by name like the others, and used only as the item type for
   * the soap-role and port-name lists.
   */
  private static Class stringClass;
  private static Class translatablePcdataClass;
  /**
   * Filled by getUtilClass; getBindingInfo reaches it only through the utilMethod fallback.
   */
  private static Class j2eeUtilClass;
}
