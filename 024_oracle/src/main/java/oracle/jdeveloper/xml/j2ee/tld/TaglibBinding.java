/*
 * Binds the tag library descriptor interfaces (Taglib, Tag, Attribute, InitParam, Listener,
 * Validator, Variable, TagFile, Function) to XML elements for TLD versions 1.1, 1.2 and 2.0.
 * getBindingInfo maps an interface method name to a getter, setter, creator or list binding for a
 * named child element. elem2intImpl maps a child element's local name to its position number
 * within its parent for the instance's version. Both walk the same chain of parent types and use
 * the same lazily filled static Class caches. An instance fixes its version and element namespace
 * at construction and never changes them.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.j2ee.J2eeBinding;

/**
 * Element names depend on m_Version: 1.1 uses run-together names such as tagclass, shortname and
 * info, while 1.2 and 2.0 use hyphenated names and description; the position numbering differs for
 * all three versions.
 */
final class TaglibBinding extends XMLBinding {
  /**
   * Namespace for every 2.0 instance and for the Taglib version attribute, which is bound in this
   * namespace whatever m_Namespace holds.
   */
  static final String URI20 = "http://java.sun.com/xml/ns/j2ee";

  /**
   * Prefix passed with every setter, creator and list binding built here, for all versions alike.
   */
  private static final String PFX20 = "";

  /**
   * Major version in the high byte and minor in the low byte, so plain int comparison orders
   * versions: 0x101 (257) < 0x102 (258) < 0x200 (512), which is what the m_Version < VERSION_2_0
   * and >= VERSION_2_0 tests depend on.
   */
  private static final int VERSION_1_1 = 0x101;
  private static final int VERSION_1_2 = 0x102;
  private static final int VERSION_2_0 = 0x200;

  /**
   * One of the three VERSION_ constants, chosen by the constructor and used by every name and
   * position lookup.
   */
  private final int m_Version;
  /**
   * Namespace for all child element bindings made by the _getterElem, _setterElem, _createElem and
   * _listElems helpers; callers supply it for 1.1 and 1.2, and 2.0 always uses URI20.
   */
  private final String m_Namespace;

  /**
   * Built on first call to getChainedBinding and reused for the rest of this instance's life.
   */
  private XMLBinding m_ChainedBinding;

  /**
   * Class objects shared by all instances and filled on first use through classForName; each
   * lookup site tests for null, loads, then stores, without locking, so concurrent first callers
   * may each do the lookup and store the Class that Class.forName returns.
   */
  private static Class cachedAttributeClass;
  private static Class cachedInitParamClass;
  private static Class cachedListenerClass;
  private static Class cachedTagClass;
  private static Class cachedTaglibClass;
  private static Class cachedValidatorClass;
  private static Class cachedVariableClass;
  private static Class cachedTagFileClass;
  private static Class cachedFunctionClass;

  /**
   * Supports schema version 2.0 by default.
   */
  public TaglibBinding() {
    // Same result as forTaglib_2_0, so a no-argument instance expects 2.0 element names and the
    // 2.0 numbering.
    this(VERSION_2_0, URI20);
  }

  /**
   * Private so that only the factories below and the public default choose the version and
   * namespace pair.
   */
  private TaglibBinding(int version, String namespace) {
    super();
    m_Version = version;
    m_Namespace = namespace;
  }

  /**
   * 1.1 documents take their namespace from the caller rather than a fixed constant; the instance
   * uses unhyphenated element names and the 1.1 numbering.
   */
  static TaglibBinding forTaglib_1_1(String namespace) {
    return new TaglibBinding(VERSION_1_1, namespace);
  }

  /**
   * 1.2 uses hyphenated names as 2.0 does in getBindingInfo, but its own numbering in elem2intImpl
   * for Tag and Taglib.
   */
  static TaglibBinding forTaglib_1_2(String namespace) {
    return new TaglibBinding(VERSION_1_2, namespace);
  }

  /**
   * No namespace argument: 2.0 element bindings always use URI20.
   */
  static TaglibBinding forTaglib_2_0() {
    return new TaglibBinding(VERSION_2_0, URI20);
  }

  /**
   * Taglib is the top-level interface; the class is loaded once and shared through the same cache
   * that getBindingInfo and elem2intImpl read.
   */
  protected Class getRootInterface() {
    Class taglibClass = cachedTaglibClass;
    if (taglibClass == null) {
      taglibClass = classForName("oracle.jdeveloper.xml.j2ee.tld.Taglib");
      cachedTaglibClass = taglibClass;
    }
    return taglibClass;
  }

  /**
   * Created lazily so the J2eeBinding is only built when first asked for; later calls return the
   * same object.
   */
  protected XMLBinding getChainedBinding() {
    if (m_ChainedBinding == null) {
      // The flag is true only for 2.0; for 1.1 (0x101) and 1.2 (0x102) both are below 0x200, so it
      // is false.
      m_ChainedBinding = new J2eeBinding(m_Version >= VERSION_2_0);
    }
    return m_ChainedBinding;
  }

  /**
   * Dispatches first on parentIntf, loading each candidate interface only after the previous ones
   * failed to match, then on methodName. Names are compared with ==, so a match needs the very
   * String instance equal to these literals, such as an interned name; an equal but distinct
   * String falls through. The version only changes element names for Tag and Taglib. Any unmatched
   * type or method returns null. Example: for a 1.1 instance, Tag with "getTagClass" yields a
   * getter for tagclass; for 1.2 or 2.0 it yields tag-class.
   */
  protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName,
                                          Object[] args) {
    Class attributeClass = cachedAttributeClass;
    if (attributeClass == null) {
      attributeClass =
          classForName("oracle.jdeveloper.xml.j2ee.tld.Attribute");
      cachedAttributeClass = attributeClass;
    }
    // Attribute is tested first, so its class is loaded on every call, even when the parent is
    // another type.
    if (parentIntf == attributeClass) {
      if (methodName == "getName")
        return _getterElem("name");
      if (methodName == "setName")
        return _setterElem("name");
      if (methodName == "getRequired")
        return _getterElem("required");
      if (methodName == "setRequired")
        return _setterElem("required");
      if (methodName == "getRtexprvalue")
        return _getterElem("rtexprvalue");
      if (methodName == "setRtexprvalue")
        return _setterElem("rtexprvalue");
      if (methodName == "getType")
        return _getterElem("type");
      if (methodName == "setType")
        return _setterElem("type");
      if (methodName == "getDescription")
        return _getterElem("description");
      if (methodName == "setDescription")
        return _setterElem("description");
      // The method names are spelled getFragement and setFragement here, while the bound element
      // is fragment; a caller has to use the spelling shown to get a binding.
      if (methodName == "getFragement")
        return _getterElem("fragment");
      if (methodName == "setFragement")
        return _setterElem("fragment");
    } else {
      // Reached only when parentIntf is not Attribute; each later else level loads one more
      // interface before comparing.
      Class initParamClass = cachedInitParamClass;
      if (initParamClass == null) {
        initParamClass =
            classForName("oracle.jdeveloper.xml.j2ee.tld.InitParam");
        cachedInitParamClass = initParamClass;
      }
      if (parentIntf == initParamClass) {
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
      } else {
        // Listener exposes createIcon alongside get and set, so icon can be built as a child
        // element rather than only read or written.
        Class listenerClass = cachedListenerClass;
        if (listenerClass == null) {
          listenerClass =
              classForName("oracle.jdeveloper.xml.j2ee.tld.Listener");
          cachedListenerClass = listenerClass;
        }
        if (parentIntf == listenerClass) {
          if (methodName == "getListenerClass")
            return _getterElem("listener-class");
          if (methodName == "setListenerClass")
            return _setterElem("listener-class");
          if (methodName == "getDescription")
            return _getterElem("description");
          if (methodName == "setDescription")
            return _setterElem("description");
          if (methodName == "getDisplayName")
            return _getterElem("display-name");
          if (methodName == "setDisplayName")
            return _setterElem("display-name");
          if (methodName == "getIcon")
            return _getterElem("icon");
          if (methodName == "setIcon")
            return _setterElem("icon");
          if (methodName == "createIcon")
            return _createElem("icon");
        } else {
          // Tag has the most version-specific names: class, TEI class, body content and
          // description all change spelling between 1.1 and the later versions.
          Class tagClass = cachedTagClass;
          if (tagClass == null) {
            tagClass = classForName("oracle.jdeveloper.xml.j2ee.tld.Tag");
            cachedTagClass = tagClass;
          }
          if (parentIntf == tagClass) {
            if (methodName == "getIcon")
              return _getterElem("icon");
            if (methodName == "setIcon")
              return _setterElem("icon");
            if (methodName == "createIcon")
              return _createElem("icon");
            if (methodName == "getName")
              return _getterElem("name");
            if (methodName == "setName")
              return _setterElem("name");
            // Only 1.1 takes the run-together spellings; 1.2 and 2.0 share the hyphenated else
            // branch.
            if (m_Version == VERSION_1_1) {
              if (methodName == "getTagClass")
                return _getterElem("tagclass");
              if (methodName == "setTagClass")
                return _setterElem("tagclass");
              if (methodName == "getTeiClass")
                return _getterElem("teiclass");
              if (methodName == "setTeiClass")
                return _setterElem("teiclass");
              if (methodName == "getBodyContent")
                return _getterElem("bodycontent");
              if (methodName == "setBodyContent")
                return _setterElem("bodycontent");
            } else {
              if (methodName == "getTagClass")
                return _getterElem("tag-class");
              if (methodName == "setTagClass")
                return _setterElem("tag-class");
              if (methodName == "getTeiClass")
                return _getterElem("tei-class");
              if (methodName == "setTeiClass")
                return _setterElem("tei-class");
              if (methodName == "getBodyContent")
                return _getterElem("body-content");
              if (methodName == "setBodyContent")
                return _setterElem("body-content");
            }
            // These names are the same in every version, so they sit outside the version branches.
            if (methodName == "getDisplayName")
              return _getterElem("display-name");
            if (methodName == "setDisplayName")
              return _setterElem("display-name");
            if (methodName == "getSmallIcon")
              return _getterElem("small-icon");
            if (methodName == "setSmallIcon")
              return _setterElem("small-icon");
            if (methodName == "getLargeIcon")
              return _getterElem("large-icon");
            if (methodName == "setLargeIcon")
              return _setterElem("large-icon");
            // In 1.1 the description accessors are bound to the info element; later versions use
            // description.
            if (m_Version == VERSION_1_1) {
              if (methodName == "getDescription")
                return _getterElem("info");
              if (methodName == "setDescription")
                return _setterElem("info");
            } else {
              if (methodName == "getDescription")
                return _getterElem("description");
              if (methodName == "setDescription")
                return _setterElem("description");
            }
            // List bindings need the element type as well as the name, so Variable is loaded here
            // if no earlier call cached it.
            if (methodName == "getVariables") {
              Class variableClass = cachedVariableClass;
              if (variableClass == null) {
                variableClass =
                    classForName("oracle.jdeveloper.xml.j2ee.tld.Variable");
                cachedVariableClass = variableClass;
              }
              return _listElems("variable", variableClass);
            }
            if (methodName == "createVariable")
              return _createElem("variable");
            // Uses the same Attribute cache that the top of this method fills, so the class is
            // normally already loaded by this point.
            if (methodName == "getAttributes") {
              Class attributeClass2 = cachedAttributeClass;
              if (attributeClass2 == null) {
                attributeClass2 =
                    classForName("oracle.jdeveloper.xml.j2ee.tld.Attribute");
                cachedAttributeClass = attributeClass2;
              }
              return _listElems("attribute", attributeClass2);
            }
            if (methodName == "createAttribute")
              return _createElem("attribute");
            if (methodName == "getExample")
              return _getterElem("example");
            if (methodName == "setExample")
              return _setterElem("example");
            if (methodName == "getDynamicAttributes")
              return _getterElem("dynamic-attributes");
            if (methodName == "setDynamicAttributes")
              return _setterElem("dynamic-attributes");
          } else {
            // Taglib is the root interface, and its class shares the cache filled by
            // getRootInterface.
            Class taglibClass = cachedTaglibClass;
            if (taglibClass == null) {
              taglibClass =
                  classForName("oracle.jdeveloper.xml.j2ee.tld.Taglib");
              cachedTaglibClass = taglibClass;
            }
            if (parentIntf == taglibClass) {
              // Version is the only attribute binding here; it uses the fixed URI20 namespace
              // instead of m_Namespace, so 1.1 and 1.2 instances bind it there too.
              if (methodName == "getVersion")
                return getterAttrNS(URI20, "version");
              if (methodName == "setVersion")
                return setterAttrNS(URI20, PFX20, "version");
              // Library version, JSP version and short name change spelling between 1.1 and the
              // later versions; uri keeps the same name.
              if (m_Version == VERSION_1_1) {
                if (methodName == "getTlibVersion")
                  return _getterElem("tlibversion");
                if (methodName == "setTlibVersion")
                  return _setterElem("tlibversion");
                if (methodName == "getJspVersion")
                  return _getterElem("jspversion");
                if (methodName == "setJspVersion")
                  return _setterElem("jspversion");
                if (methodName == "getShortName")
                  return _getterElem("shortname");
                if (methodName == "setShortName")
                  return _setterElem("shortname");
              } else {
                if (methodName == "getTlibVersion")
                  return _getterElem("tlib-version");
                if (methodName == "setTlibVersion")
                  return _setterElem("tlib-version");
                if (methodName == "getJspVersion")
                  return _getterElem("jsp-version");
                if (methodName == "setJspVersion")
                  return _setterElem("jsp-version");
                if (methodName == "getShortName")
                  return _getterElem("short-name");
                if (methodName == "setShortName")
                  return _setterElem("short-name");
              }
              if (methodName == "getUri")
                return _getterElem("uri");
              if (methodName == "setUri")
                return _setterElem("uri");
              if (methodName == "getDisplayName")
                return _getterElem("display-name");
              if (methodName == "setDisplayName")
                return _setterElem("display-name");
              if (methodName == "getIcon")
                return _getterElem("icon");
              if (methodName == "setIcon")
                return _setterElem("icon");
              if (methodName == "createIcon")
                return _createElem("icon");
              if (methodName == "getSmallIcon")
                return _getterElem("small-icon");
              if (methodName == "setSmallIcon")
                return _setterElem("small-icon");
              if (methodName == "getLargeIcon")
                return _getterElem("large-icon");
              if (methodName == "setLargeIcon")
                return _setterElem("large-icon");
              // Same description and info switch as for Tag.
              if (m_Version == VERSION_1_1) {
                if (methodName == "getDescription")
                  return _getterElem("info");
                if (methodName == "setDescription")
                  return _setterElem("info");
              } else {
                if (methodName == "getDescription")
                  return _getterElem("description");
                if (methodName == "setDescription")
                  return _setterElem("description");
              }
              // Validator has get, set and create bindings for a single element, while listeners,
              // tags, tag files and functions below are bound as lists.
              if (methodName == "getValidator")
                return _getterElem("validator");
              if (methodName == "setValidator")
                return _setterElem("validator");
              if (methodName == "createValidator")
                return _createElem("validator");
              // Each list accessor loads its element interface before binding, so the list binding
              // is given the element's class.
              if (methodName == "getListeners") {
                Class listenerClass2 = cachedListenerClass;
                if (listenerClass2 == null) {
                  listenerClass2 =
                      classForName("oracle.jdeveloper.xml.j2ee.tld.Listener");
                  cachedListenerClass = listenerClass2;
                }
                return _listElems("listener", listenerClass2);
              }
              if (methodName == "createListener")
                return _createElem("listener");
              if (methodName == "getTags") {
                Class tagClass2 = cachedTagClass;
                if (tagClass2 == null) {
                  tagClass2 = classForName("oracle.jdeveloper.xml.j2ee.tld.Tag");
                  cachedTagClass = tagClass2;
                }
                return _listElems("tag", tagClass2);
              }
              if (methodName == "createTag")
                return _createElem("tag");
              // Tag files and functions are bound here for every version, although only the 2.0
              // numbering in elem2intImpl assigns them positions.
              if (methodName == "getTagFiles") {
                Class tagFileClass = cachedTagFileClass;
                if (tagFileClass == null) {
                  tagFileClass =
                      classForName("oracle.jdeveloper.xml.j2ee.tld.TagFile");
                  cachedTagFileClass = tagFileClass;
                }
                return _listElems("tag-file", tagFileClass);
              }
              if (methodName == "createTagFile")
                return _createElem("tag-file");
              if (methodName == "getFunctions") {
                Class functionClass = cachedFunctionClass;
                if (functionClass == null) {
                  functionClass =
                      classForName("oracle.jdeveloper.xml.j2ee.tld.Function");
                  cachedFunctionClass = functionClass;
                }
                return _listElems("function", functionClass);
              }
              if (methodName == "createFunction")
                return _createElem("function");
            } else {
              // Validator is reached only after Attribute, InitParam, Listener, Tag and Taglib
              // have all failed to match.
              Class validatorClass = cachedValidatorClass;
              if (validatorClass == null) {
                validatorClass =
                    classForName("oracle.jdeveloper.xml.j2ee.tld.Validator");
                cachedValidatorClass = validatorClass;
              }
              if (parentIntf == validatorClass) {
                if (methodName == "getValidatorClass")
                  return _getterElem("validator-class");
                if (methodName == "setValidatorClass")
                  return _setterElem("validator-class");
                // Init parameters are bound as a list of InitParam, with createInitParam to add
                // one.
                if (methodName == "getInitParams") {
                  Class initParamClass2 = cachedInitParamClass;
                  if (initParamClass2 == null) {
                    initParamClass2 =
                        classForName("oracle.jdeveloper.xml.j2ee.tld.InitParam");
                    cachedInitParamClass = initParamClass2;
                  }
                  return _listElems("init-param", initParamClass2);
                }
                if (methodName == "createInitParam")
                  return _createElem("init-param");
                if (methodName == "getDescription")
                  return _getterElem("description");
                if (methodName == "setDescription")
                  return _setterElem("description");
              } else {
                Class variableClass = cachedVariableClass;
                if (variableClass == null) {
                  variableClass =
                      classForName("oracle.jdeveloper.xml.j2ee.tld.Variable");
                  cachedVariableClass = variableClass;
                }
                // Variable has the same element names in all versions here; only its numbering in
                // elem2intImpl changes.
                if (parentIntf == variableClass) {
                  if (methodName == "getNameGiven")
                    return _getterElem("name-given");
                  if (methodName == "setNameGiven")
                    return _setterElem("name-given");
                  if (methodName == "getNameFromAttribute")
                    return _getterElem("name-from-attribute");
                  if (methodName == "setNameFromAttribute")
                    return _setterElem("name-from-attribute");
                  if (methodName == "getVariableClass")
                    return _getterElem("variable-class");
                  if (methodName == "setVariableClass")
                    return _setterElem("variable-class");
                  if (methodName == "getDeclare")
                    return _getterElem("declare");
                  if (methodName == "setDeclare")
                    return _setterElem("declare");
                  if (methodName == "getScope")
                    return _getterElem("scope");
                  if (methodName == "setScope")
                    return _setterElem("scope");
                  if (methodName == "getDescription")
                    return _getterElem("description");
                  if (methodName == "setDescription")
                    return _setterElem("description");
                } else {
                  Class tagFileClass = cachedTagFileClass;
                  if (tagFileClass == null) {
                    tagFileClass =
                        classForName("oracle.jdeveloper.xml.j2ee.tld.TagFile");
                    cachedTagFileClass = tagFileClass;
                  }
                  if (parentIntf == tagFileClass) {
                    if (methodName == "getDescription")
                      return _getterElem("description");
                    if (methodName == "setDescription")
                      return _setterElem("description");
                    if (methodName == "getDisplayName")
                      return _getterElem("display-name");
                    if (methodName == "setDisplayName")
                      return _setterElem("display-name");
                    if (methodName == "getIcon")
                      return _getterElem("icon");
                    if (methodName == "setIcon")
                      return _setterElem("icon");
                    if (methodName == "createIcon")
                      return _createElem("icon");
                    if (methodName == "getName")
                      return _getterElem("name");
                    if (methodName == "setName")
                      return _setterElem("name");
                    if (methodName == "getPath")
                      return _getterElem("path");
                    if (methodName == "setPath")
                      return _setterElem("path");
                    if (methodName == "getExample")
                      return _getterElem("example");
                    if (methodName == "setExample")
                      return _setterElem("example");
                  } else {
                    // Function is the last type tried; if parentIntf is none of the nine
                    // interfaces, every class has been loaded and the method falls through to
                    // null.
                    Class functionClass = cachedFunctionClass;
                    if (functionClass == null) {
                      functionClass =
                          classForName("oracle.jdeveloper.xml.j2ee.tld.Function");
                      cachedFunctionClass = functionClass;
                    }
                    if (parentIntf == functionClass) {
                      if (methodName == "getDescription")
                        return _getterElem("description");
                      if (methodName == "setDescription")
                        return _setterElem("description");
                      if (methodName == "getDisplayName")
                        return _getterElem("display-name");
                      if (methodName == "setDisplayName")
                        return _setterElem("display-name");
                      if (methodName == "getIcon")
                        return _getterElem("icon");
                      if (methodName == "setIcon")
                        return _setterElem("icon");
                      if (methodName == "createIcon")
                        return _createElem("icon");
                      if (methodName == "getName")
                        return _getterElem("name");
                      if (methodName == "setName")
                        return _setterElem("name");
                      if (methodName == "getFunctionClass")
                        return _getterElem("function-class");
                      if (methodName == "setFunctionClass")
                        return _setterElem("function-class");
                      if (methodName == "getFunctionSignature")
                        return _getterElem("function-signature");
                      if (methodName == "setFunctionSignature")
                        return _setterElem("function-signature");
                      if (methodName == "getExample")
                        return _getterElem("example");
                      if (methodName == "setExample")
                        return _setterElem("example");
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Null signals no binding for this type and method pair, including unknown types and names not
    // matched by reference.
    return null;
  }

  /**
   * Returns a position number for a child element local name under parentIntf, per version; names
   * are compared with == as in getBindingInfo, and nsURI is not consulted. Unknown parents or
   * names give 0. Example: local name tag under Taglib gives 11 for 1.1 and 1.2, but 9 for 2.0.
   */
  protected int elem2intImpl(Class parentIntf, String nsURI, String localName) {
    Class attributeClass = cachedAttributeClass;
    if (attributeClass == null) {
      attributeClass =
          classForName("oracle.jdeveloper.xml.j2ee.tld.Attribute");
      cachedAttributeClass = attributeClass;
    }
    // For Attribute, description moves from last (5) in 1.1 and 1.2 to first (1) in 2.0, and every
    // other element shifts up by one.
    if (parentIntf == attributeClass) {
      // <attribute>
      if (m_Version < VERSION_2_0) {
        // as defined in DTD v1.1 and v1.2:
        if (localName == "name")
          return 1;
        if (localName == "required")
          return 2;
        if (localName == "rtexprvalue")
          return 3;
        if (localName == "type")
          return 4;
        if (localName == "description")
          return 5;
      } else {
        // TLD 2.0:
        if (localName == "description")
          return 1;
        if (localName == "name")
          return 2;
        if (localName == "required")
          return 3;
        if (localName == "rtexprvalue")
          return 4;
        if (localName == "type")
          return 5;
        // Fragment only has a number for 2.0; under 1.1 and 1.2 it returns 0.
        if (localName == "fragment")
          return 6;
      }
    } else {
      Class initParamClass = cachedInitParamClass;
      if (initParamClass == null) {
        initParamClass =
            classForName("oracle.jdeveloper.xml.j2ee.tld.InitParam");
        cachedInitParamClass = initParamClass;
      }
      // For InitParam, description moves from position 3 to position 1 in 2.0, so param-name goes
      // from 1 to 2.
      if (parentIntf == initParamClass) {
        // <init-param>
        if (m_Version < VERSION_2_0) {
          // as defined in DTD v1.1 and v1.2:
          if (localName == "param-name")
            return 1;
          if (localName == "param-value")
            return 2;
          if (localName == "description")
            return 3;
        } else {
          // TLD 2.0:
          if (localName == "description")
            return 1;
          if (localName == "param-name")
            return 2;
          if (localName == "param-value")
            return 3;
        }
      } else {
        Class listenerClass = cachedListenerClass;
        if (listenerClass == null) {
          listenerClass =
              classForName("oracle.jdeveloper.xml.j2ee.tld.Listener");
          cachedListenerClass = listenerClass;
        }
        // For versions below 2.0, Listener has only listener-class; 2.0 adds description,
        // display-name and icon ahead of it, which pushes listener-class to 4.
        if (parentIntf == listenerClass) {
          // <listener>
          if (m_Version < VERSION_2_0) {
            // as defined in DTD v1.1 and v1.2:
            if (localName == "listener-class")
              return 1;
          } else {
            // TLD 2.0:
            if (localName == "description")
              return 1;
            if (localName == "display-name")
              return 2;
            if (localName == "icon")
              return 3;
            if (localName == "listener-class")
              return 4;
          }
        } else {
          Class tagClass = cachedTagClass;
          if (tagClass == null) {
            tagClass = classForName("oracle.jdeveloper.xml.j2ee.tld.Tag");
            cachedTagClass = tagClass;
          }
          // Tag is the only child type apart from Taglib whose numbering differs between 1.1 and
          // 1.2, so it uses exact version checks instead of < VERSION_2_0.
          if (parentIntf == tagClass) {
            // <tag>
            if (m_Version == VERSION_1_1) {
              // 1.1 numbers match the 1.2 positions of the same elements: info takes description's
              // slot, 5 rather than 8, and attribute keeps 10, leaving 6 to 9 unused.
              if (localName == "name")
                return 1;
              if (localName == "tagclass")
                return 2;
              if (localName == "teiclass")
                return 3;
              if (localName == "bodycontent")
                return 4;
              if (localName == "info")
                return 5;
              if (localName == "attribute")
                return 10;
            } else if (m_Version == VERSION_1_2) {
              // In 1.2 the hyphenated names keep the same slots 1 to 4 as 1.1, followed by the
              // display, icon, description, variable, attribute and example elements.
              if (localName == "name")
                return 1;
              if (localName == "tag-class")
                return 2;
              if (localName == "tei-class")
                return 3;
              if (localName == "body-content")
                return 4;
              if (localName == "display-name")
                return 5;
              if (localName == "small-icon")
                return 6;
              if (localName == "large-icon")
                return 7;
              if (localName == "description")
                return 8;
              if (localName == "variable")
                return 9;
              if (localName == "attribute")
                return 10;
              if (localName == "example")
                return 11;
            } else {
              // TLD 2.0:
              if (localName == "description")
                return 1;
              if (localName == "display-name")
                return 2;
              if (localName == "icon")
                return 3;
              if (localName == "name")
                return 4;
              if (localName == "tag-class")
                return 5;
              if (localName == "tei-class")
                return 6;
              if (localName == "body-content")
                return 7;
              if (localName == "variable")
                return 8;
              if (localName == "attribute")
                return 9;
              if (localName == "dynamic-attributes")
                return 10;
              if (localName == "example")
                return 11;
              // Tag-extension is numbered only for 2.0, so it returns 0 under 1.1 or 1.2.
              if (localName == "tag-extension")
                return 12;
            }
          } else {
            Class taglibClass = cachedTaglibClass;
            if (taglibClass == null) {
              taglibClass =
                  classForName("oracle.jdeveloper.xml.j2ee.tld.Taglib");
              cachedTaglibClass = taglibClass;
            }
            // Taglib numbering, like Tag, uses exact version checks because 1.1 and 1.2 differ.
            if (parentIntf == taglibClass) {
              // <taglib>
              if (m_Version == VERSION_1_1) {
                if (localName == "tlibversion")
                  return 1;
                if (localName == "jspversion")
                  return 2;
                if (localName == "shortname")
                  return 3;
                if (localName == "uri")
                  return 4;
                if (localName == "info")
                  return 5;
                // Tag is numbered 11 in 1.1 to match its 1.2 position; info takes 5, and 6 to 10
                // go unused.
                if (localName == "tag")
                  return 11;
              } else if (m_Version == VERSION_1_2) {
                // In 1.2, validator (9) and listener (10) come between description and tag.
                if (localName == "tlib-version")
                  return 1;
                if (localName == "jsp-version")
                  return 2;
                if (localName == "short-name")
                  return 3;
                if (localName == "uri")
                  return 4;
                if (localName == "display-name")
                  return 5;
                if (localName == "small-icon")
                  return 6;
                if (localName == "large-icon")
                  return 7;
                if (localName == "description")
                  return 8;
                if (localName == "validator")
                  return 9;
                if (localName == "listener")
                  return 10;
                if (localName == "tag")
                  return 11;
              } else {
                // TLD 2.0:
                if (localName == "description")
                  return 1;
                if (localName == "display-name")
                  return 2;
                if (localName == "icon")
                  return 3;
                if (localName == "tlib-version")
                  return 4;
                if (localName == "short-name")
                  return 5;
                if (localName == "uri")
                  return 6;
                if (localName == "validator")
                  return 7;
                if (localName == "listener")
                  return 8;
                if (localName == "tag")
                  return 9;
                if (localName == "tag-file")
                  return 10;
                if (localName == "function")
                  return 11;
                // Taglib-extension is the 2.0-only final position (12).
                if (localName == "taglib-extension")
                  return 12;
              }
            } else {
              Class validatorClass = cachedValidatorClass;
              if (validatorClass == null) {
                validatorClass =
                    classForName("oracle.jdeveloper.xml.j2ee.tld.Validator");
                cachedValidatorClass = validatorClass;
              }
              // Validator: 2.0 moves description to the front, so validator-class goes from 1 to 2
              // and init-param from 2 to 3.
              if (parentIntf == validatorClass) {
                // <validator>
                if (m_Version < VERSION_2_0) {
                  // as defined in DTD v1.1 and v1.2:
                  if (localName == "validator-class")
                    return 1;
                  if (localName == "init-param")
                    return 2;
                  if (localName == "description")
                    return 3;
                } else {
                  // TLD 2.0:
                  if (localName == "description")
                    return 1;
                  if (localName == "validator-class")
                    return 2;
                  if (localName == "init-param")
                    return 3;
                }
              } else {
                Class variableClass = cachedVariableClass;
                if (variableClass == null) {
                  variableClass =
                      classForName("oracle.jdeveloper.xml.j2ee.tld.Variable");
                  cachedVariableClass = variableClass;
                }
                // Variable uses the < VERSION_2_0 split, so 1.1 gets the same numbers as 1.2 here.
                if (parentIntf == variableClass) {
                  if (m_Version < VERSION_2_0) {
                    // as defined in DTD v1.1 and v1.2:
                    if (localName == "name-given")
                      return 1;
                    if (localName == "name-from-attribute")
                      return 2;
                    if (localName == "variable-class")
                      return 3;
                    if (localName == "declare")
                      return 4;
                    if (localName == "scope")
                      return 5;
                    if (localName == "description")
                      return 6;
                  } else {
                    // TLD 2.0:
                    if (localName == "description")
                      return 1;
                    if (localName == "name-given")
                      return 2;
                    if (localName == "name-from-attribute")
                      return 3;
                    if (localName == "variable-class")
                      return 4;
                    if (localName == "declare")
                      return 5;
                    if (localName == "scope")
                      return 6;
                  }
                } else {
                  Class tagFileClass = cachedTagFileClass;
                  if (tagFileClass == null) {
                    tagFileClass =
                        classForName("oracle.jdeveloper.xml.j2ee.tld.TagFile");
                    cachedTagFileClass = tagFileClass;
                  }
                  // TagFile and Function have one numbering for every version, since no version
                  // check guards them.
                  if (parentIntf == tagFileClass) {
                    // <tag-file>
                    if (localName == "description")
                      return 1;
                    if (localName == "display-name")
                      return 2;
                    if (localName == "icon")
                      return 3;
                    if (localName == "name")
                      return 4;
                    if (localName == "path")
                      return 5;
                    if (localName == "example")
                      return 6;
                  } else {
                    Class functionClass = cachedFunctionClass;
                    if (functionClass == null) {
                      functionClass =
                          classForName("oracle.jdeveloper.xml.j2ee.tld.Function");
                      cachedFunctionClass = functionClass;
                    }
                    // Function is the last type checked; any other parentIntf falls through to the
                    // final 0.
                    if (parentIntf == functionClass) {
                      // <function>
                      if (localName == "description")
                        return 1;
                      if (localName == "display-name")
                        return 2;
                      if (localName == "icon")
                        return 3;
                      if (localName == "name")
                        return 4;
                      if (localName == "function-class")
                        return 5;
                      if (localName == "function-signature")
                        return 6;
                      if (localName == "example")
                        return 7;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Zero means no known position for this parent and name, covering unknown parents, unknown
    // names, version-only elements and names not matched by reference.
    return 0;
  }

  /**
   * Getter bindings always use the instance namespace, the namespace argument for 1.1 and 1.2 and
   * URI20 for 2.0.
   */
  private XMLBindingInfo _getterElem(String name) {
    return getterElemNS(m_Namespace, name);
  }

  /**
   * Setter, creator and list helpers pass the PFX20 prefix with m_Namespace, whatever the version.
   */
  private XMLBindingInfo _setterElem(String name) {
    return setterElemNS(m_Namespace, PFX20, name);
  }

  private XMLBindingInfo _createElem(String name) {
    return createElemNS(m_Namespace, PFX20, name);
  }

  /**
   * The type is the element interface each list item is bound to, such as Tag for the tag list.
   */
  private XMLBindingInfo _listElems(String name, Class type) {
    return listElemsNS(m_Namespace, PFX20, name, type);
  }

  /**
   * Package-private and static so callers outside the instance methods can share it; it loads
   * through Class.forName and its single-argument default loader.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      // ClassNotFoundException is checked, so it is rethrown as the unchecked
      // NoClassDefFoundError, keeping the message; this lets the binding methods, which declare no
      // exceptions, call this helper.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
