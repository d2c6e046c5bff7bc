/*
 * Decides how each accessor called on the Application, Module and Web proxies maps onto the
 * descriptor's DOM. A binding is fixed to one form when it is built, through _is14. The private
 * _getterElem, _setterElem and _createElem helpers then pick the namespaced or plain XMLBinding
 * call, so each branch of getBindingInfo names only the element. elem2intImpl ranks child elements
 * so that they are kept in schema or DTD order.
 */
package oracle.jdeveloper.xml.j2ee.ear;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

/**
 * Maps the accessors of the Application model onto an application.xml descriptor. The J2EE 1.3
 * form uses unqualified names; the 1.4 form qualifies every element with URI14. Accessors not
 * bound to an element (the add*Module helpers) go to ApplicationUtil.
 */
public final class ApplicationBinding extends XMLBinding
{
  static final String URI14 = "http://java.sun.com/xml/ns/j2ee";
  /**
   * The same empty prefix is passed to every namespaced list, setter and creator call, so all 1.4
   * elements this binding makes share one prefix.
   */
  private static final String PFX14 = "";

  private final boolean _is14;

  /**
   * The public constructor gives the 1.3 form; ApplicationIO picks a form through the two static
   * factories.
   */
  public ApplicationBinding()
  {
    this(false);
  }

  private ApplicationBinding(boolean is14)
  {
    _is14 = is14;
  }

  static ApplicationBinding forJ2EE_1_3()
  {
    return new ApplicationBinding(false);
  }

  static ApplicationBinding forJ2EE_1_4()
  {
    return new ApplicationBinding(true);
  }

  protected Class getRootInterface()
  {
    return Application.class;
  }

  protected Class getUtilClass()
  {
    return ApplicationUtil.class;
  }

  /**
   * Names are compared with ==, which matches only when getterName is the same String instance as
   * the literal, such as an interned string. A name not listed for a known interface falls through
   * to utilMethod, and an unknown interface gets null.
   */
  protected XMLBindingInfo getBindingInfo(Class parentIntf, String getterName, Object[] args)
  {
    if (parentIntf == Application.class)
    {
      if (getterName == "getDisplayName")
        return _getterElem("display-name");
      if (getterName == "setDisplayName")
        return _setterElem("display-name");
      if (getterName == "getModules")
        return _is14 ? listElemsNS(URI14, PFX14, "module", Module.class)
                     : listElems("module", Module.class);
      if (getterName == "createModule")
        return _createElem("module");
      return utilMethod(getUtilClass());
    }
    if (parentIntf == Module.class)
    {
      if (getterName == "getEjb")
        return _getterElem("ejb");
      if (getterName == "setEjb")
        return _setterElem("ejb");
      if (getterName == "getJava")
        return _getterElem("java");
      if (getterName == "setJava")
        return _setterElem("java");
      if (getterName == "getConnector")
        return _getterElem("connector");
      if (getterName == "setConnector")
        return _setterElem("connector");
      if (getterName == "getWeb")
        return _getterElem("web");
      if (getterName == "setWeb")
        return _setterElem("web");
      if (getterName == "createWeb")
        return _createElem("web");
      return utilMethod(getUtilClass());
    }
    if (parentIntf == Web.class)
    {
      if (getterName == "getWebUri")
        return _getterElem("web-uri");
      if (getterName == "setWebUri")
        return _setterElem("web-uri");
      // getContextRoot() has null args and binds to the element. getContextRoot(true) carries an
      // argument, so it goes to utilMethod like any unlisted Web method.
      if (getterName == "getContextRoot" && args == null)
        return _getterElem("context-root");
      if (getterName == "setContextRoot")
        return _setterElem("context-root");
      return utilMethod(getUtilClass());
    }
    return null;
  }

  /**
   * Child order of the application element (1.3: icon, display-name, description, module,
   * security-role; 1.4: description, display-name, icon, module, security-role) and of web.
   */
  protected int elem2intImpl(Class parentIntf, String nsURI, String localName)
  {
    if (parentIntf == Application.class)
    {
      if (localName == "icon")
        return _is14 ? 3 : 1;
      if (localName == "display-name")
        return 2;
      if (localName == "description")
        return _is14 ? 1 : 3;
      if (localName == "module")
        return 4;
      if (localName == "security-role")
        return 5;
    }
    else if (parentIntf == Web.class)
    {
      if (localName == "web-uri")
        return 1;
      if (localName == "context-root")
        return 2;
    }
    // Rank 0 covers unlisted names and every other parent, such as Module's children.
    return 0;
  }

  private XMLBindingInfo _getterElem(String element)
  {
    return _is14 ? getterElemNS(URI14, element) : getterElem(element);
  }

  private XMLBindingInfo _setterElem(String element)
  {
    return _is14 ? setterElemNS(URI14, PFX14, element) : setterElem(element);
  }

  private XMLBindingInfo _createElem(String element)
  {
    return _is14 ? createElemNS(URI14, PFX14, element) : createElem(element);
  }
}
