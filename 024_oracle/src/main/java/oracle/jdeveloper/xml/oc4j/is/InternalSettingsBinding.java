/*
 * Maps the internal-settings interfaces onto XML for the binding framework. For each interface and
 * method name it returns a descriptor naming the element list, element creation or attribute
 * access that backs the call. Any other method on a known interface falls back to the static
 * helpers in InternalSettingsUtil. elem2intImpl gives the recognised child element names a numeric
 * code.
 */
package oracle.jdeveloper.xml.oc4j.is;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

final class InternalSettingsBinding extends XMLBinding
{
  protected Class getRootInterface()
  {
    return InternalSettings.class;
  }

  protected Class getUtilClass()
  {
    return InternalSettingsUtil.class;
  }

  protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName, Object[] params)
  {
    // Names are compared by identity with ==, so this relies on the caller passing interned
    // strings.
    if (parentIntf == InternalSettings.class)
    {
      if (methodName == "getServerExtensionProviders")
      {
        // Repeated server-extension-provider children surface as a list typed as
        // ServerExtensionProvider.
        return listElems("server-extension-provider", ServerExtensionProvider.class);
      }
      if (methodName == "createServerExtensionProvider")
      {
        return createElem("server-extension-provider");
      }
    }
    else if (parentIntf == ServerExtensionProvider.class)
    {
      if (methodName == "getSepProperties")
      {
        return listElems("sep-property", SepProperty.class);
      }
      if (methodName == "createSepProperty")
      {
        return createElem("sep-property");
      }
      if (methodName == "getOrCreateSepProperty")
      {
        return getOrCreateElem("sep-property");
      }
      if (methodName == "getName")
      {
        return getterAttr("name");
      }
      if (methodName == "setName")
      {
        return setterAttr("name");
      }
      if (methodName == "getClassName")
      {
        // The Java ClassName property is stored in the XML attribute named class.
        return getterAttr("class");
      }
      if (methodName == "setClassName")
      {
        return setterAttr("class");
      }
    }
    else if (parentIntf == SepProperty.class)
    {
      if (methodName == "getName")
      {
        return getterAttr("name");
      }
      if (methodName == "setName")
      {
        return setterAttr("name");
      }
      if (methodName == "getValue")
      {
        return getterAttr("value");
      }
      if (methodName == "setValue")
      {
        return setterAttr("value");
      }
    }
    else
    {
      // Interfaces other than these three get no binding at all.
      return null;
    }
    // Reached for a known interface whose method matched none of the names above, so such calls
    // resolve to the util class.
    return utilMethod(getUtilClass());
  }

  /**
   * Returns 1 for the one child element each container interface knows, and 0 for other names
   * under those two interfaces. SepProperty and any other interface go to throwUnrecognizedElem,
   * because they have no child elements here.
   */
  protected int elem2intImpl(Class parentIntf, String namespaceURI, String elementName)
  {
    if (parentIntf == InternalSettings.class)
    {
      if (elementName == "server-extension-provider")
      {
        return 1;
      }
    }
    else if (parentIntf == ServerExtensionProvider.class)
    {
      if (elementName == "sep-property")
      {
        return 1;
      }
    }
    else
    {
      throwUnrecognizedElem(parentIntf, namespaceURI, elementName);
    }
    return 0;
  }

}
