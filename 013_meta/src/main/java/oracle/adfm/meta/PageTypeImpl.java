/*
 * Binds a page element in the uimodel namespace to typed accessors over the XML DOM, with nested
 * classes for its parameters child and the parameter entries inside it. Attributes are stored
 * through setJaxbAttr after conversion by JaxbDatatypeConverter and parsed back on read.
 * populateNodeArray files matching children into numbered slots, and the getters and setters use
 * the same slot numbers, so element name, namespace and slot index must agree in all three places.
 */
package oracle.adfm.meta;

/**
 * class definition for PageType
 */
public class PageTypeImpl extends ExecutableTypeImpl implements oracle.adfm.meta.PageType
{
  /**
   * Creates a new element named PageType in the uimodel namespace; the three-argument form lets a
   * caller choose the name and namespace instead.
   */
  public PageTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("PageType", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
  }

  public PageTypeImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public PageTypeImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

  /**
   * Stores path under the attribute name "path" with an empty namespace argument, converted with
   * printAnySimpleType; getPath reads the same name back with parseAnySimpleType.
   */
  public void setPath(String path)
  {
    super.setJaxbAttr("path", "", oracle.xml.jaxb.JaxbDatatypeConverter.printAnySimpleType(path));
  }

  public String getPath()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("path", ""));
  }

  /**
   * Writes into element slot 0, the slot that populateNodeArray fills from parsed children and
   * getParameters reads, so the index must change in all three together.
   */
  public void setParameters(oracle.adfm.meta.PageType.ParametersType value)
  {
    super.setElement("parameters", "http://xmlns.oracle.com/adfm/uimodel", (oracle.xml.jaxb.JaxbNode)value, 0);
  }

  public oracle.adfm.meta.PageType.ParametersType getParameters()
  {
    // Passes a fresh ParametersTypeImpl on this node's owner document together with slot 0, and
    // casts the result to the ParametersType interface.
    return (oracle.adfm.meta.PageType.ParametersType)super.getElement("parameters", "http://xmlns.oracle.com/adfm/uimodel", 
                                                                      (oracle.xml.jaxb.JaxbNode)new oracle.adfm.meta.PageTypeImpl.ParametersTypeImpl(getOwnerDocument()), 
                                                                      0);
  }

  /**
   * Returns null for any node, so this factory turns no child into a typed object; the parameters
   * child is reached through slot 0 instead.
   */
  public Object createJaxbNode(oracle.xml.parser.v2.XMLNode node)
  {
    String localName = node.getLocalName();
    String namespaceURI = node.getNamespaceURI();
    if (namespaceURI == null)
    {
      namespaceURI = "";
    }

    return null;
  }

  /**
   * Scans the direct children of node in document order, hands each parameters element from the
   * uimodel namespace to slot 0, then passes the node to the ExecutableTypeImpl version.
   */
  public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
  {
    int i = 0;
    String namespaceURI = "";
    String localName = "";
    for (oracle.xml.parser.v2.XMLNode child = (oracle.xml.parser.v2.XMLNode)node.getFirstChild();
                                      child != null;
                                      child = (oracle.xml.parser.v2.XMLNode)child.getNextSibling(), 
                                          i++)
    {
      localName = child.getLocalName();
      namespaceURI = child.getNamespaceURI();

      // Under DOM rules, text, comment and other non-element children report a null local name, so
      // they are skipped.
      if (localName == null)
        continue;

      // A child with no namespace gets the empty string so the equals check cannot meet null; such
      // a child never matches the uimodel namespace.
      if (namespaceURI == null)
      {
        namespaceURI = "";
      }
      if (localName != null && localName.equals("parameters") && namespaceURI.equals("http://xmlns.oracle.com/adfm/uimodel"))
      {
        super.setNodeArrayValue(0, child);
      }
      else
        continue;
    }


    super.populateNodeArray(node);
  }

  /**
   * Container for the parameters element, exposing its repeated parameter children as a list.
   */
  public static class ParametersTypeImpl extends oracle.xml.jaxb.JaxbNode implements oracle.adfm.meta.PageType.ParametersType
  {
    public ParametersTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
    {
      super("parameters", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
    }

    public ParametersTypeImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
    {
      super(name, namespace, ownerDoc);
    }

    public ParametersTypeImpl(oracle.xml.parser.v2.XMLElement element)
    {
      super(element);
    }

    /**
     * Returns the list kept in vector slot 0 for parameter elements in the uimodel namespace, with
     * this node as owner; populateNodeArray adds parsed children to the same slot.
     */
    public java.util.List getParameter()
    {
      return super.getList("parameter", "http://xmlns.oracle.com/adfm/uimodel", this, 0);
    }

    /**
     * Builds a ParameterTypeImpl for an element named parameter in the uimodel namespace; any
     * other node, such as a parameter element with no namespace, gives null.
     */
    public Object createJaxbNode(oracle.xml.parser.v2.XMLNode node)
    {
      Object result = null;
      String localName = node.getLocalName();
      String namespaceURI = node.getNamespaceURI();
      if (namespaceURI == null)
      {
        namespaceURI = "";
      }
      boolean matchesns = namespaceURI.equals("http://xmlns.oracle.com/adfm/uimodel");
      if ((result == null) && localName.equals("parameter") && matchesns == true)
      {
        result = new ParameterTypeImpl((oracle.xml.parser.v2.XMLElement)node);
      }
      return result;
    }

    /**
     * Passes each parameter child in the uimodel namespace to setNodeVectorValue for slot 0, in
     * document order, and ignores other children.
     */
    public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
    {
      int i = 0;
      String namespaceURI = "";
      String localName = "";
      for (oracle.xml.parser.v2.XMLNode child = (oracle.xml.parser.v2.XMLNode)node.getFirstChild();
                                        child != null;
                                        child = (oracle.xml.parser.v2.XMLNode)child.getNextSibling(), 
                                            i++)
      {
        localName = child.getLocalName();
        namespaceURI = child.getNamespaceURI();

        if (localName == null)
          continue;

        if (namespaceURI == null)
        {
          namespaceURI = "";
        }
        if (localName != null && localName.equals("parameter") && namespaceURI.equals("http://xmlns.oracle.com/adfm/uimodel"))
        {
          super.setNodeVectorValue("parameter", "http://xmlns.oracle.com/adfm/uimodel", this, 0, child);
        }
        else
          continue;
      }


      super.populateNodeArray(node);
    }

    public static class ParameterTypeImpl extends oracle.xml.jaxb.JaxbNode implements oracle.adfm.meta.PageType.ParametersType.ParameterType
    {
      public ParameterTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
      {
        super("parameter", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
      }

      public ParameterTypeImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
      {
        super(name, namespace, ownerDoc);
      }

      public ParameterTypeImpl(oracle.xml.parser.v2.XMLElement element)
      {
        super(element);
      }

      public void setValue(String value)
      {
        super.setJaxbAttr("value", "", oracle.xml.jaxb.JaxbDatatypeConverter.printString(value));
      }

      public String getValue()
      {
        return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(super.getJaxbAttr("value", ""));
      }

      public void setName(String name)
      {
        super.setJaxbAttr("name", "", oracle.xml.jaxb.JaxbDatatypeConverter.printAnySimpleType(name));
      }

      public String getName()
      {
        return oracle.xml.jaxb.JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("name", ""));
      }

      /**
       * This type defines only attribute accessors and its schema array is empty, so the JaxbNode
       * call at the end is the step that acts on the node.
       */
      public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
      {
        int i = 0;
        String namespaceURI = "";
        String localName = "";
        for (oracle.xml.parser.v2.XMLNode child = (oracle.xml.parser.v2.XMLNode)node.getFirstChild();
                                          child != null;
                                          child = (oracle.xml.parser.v2.XMLNode)child.getNextSibling(), 
                                              i++)
        {
          localName = child.getLocalName();
          namespaceURI = child.getNamespaceURI();

          if (localName == null)
            continue;

          if (namespaceURI == null)
          {
            namespaceURI = "";
          }
        }



        super.populateNodeArray(node);
      }


      protected Object[] getSchemaObject()
      {
        return _ParameterType;
      }

      static final Object[] _ParameterType = { };
    }


    protected Object[] getSchemaObject()
    {
      return _ParametersType;
    }

    /**
     * _ParametersType holds the empty _Parameter array as its single entry, while _PageType holds
     * the name "parameters"; each class returns its own array from getSchemaObject.
     */
    static final Object[] _Parameter = new Object[] { };
    static final Object[] _ParametersType = new Object[] { _Parameter };
  }

  static final Object[] _PageType = new Object[] { "parameters" };


  protected Object[] getSchemaObject()
  {
    return _PageType;
  }
}
