/*
 * Wraps a container element in the uimodel namespace whose repeated sort children each describe
 * one sort criterion. getSort exposes them as a list kept in vector slot 0. populateNodeArray
 * fills that slot from the parsed children in document order, and createJaxbNode turns each
 * matching element into a SortCriteriaTypeImpl. The name sort, the uimodel namespace and slot 0
 * appear in all three methods and must change together.
 */
package oracle.adfm.meta;

/**
 * class definition for SortCriteriaCollectionType
 */
public class SortCriteriaCollectionTypeImpl extends oracle.xml.jaxb.JaxbNode implements oracle.adfm.meta.SortCriteriaCollectionType
{
  public SortCriteriaCollectionTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("SortCriteriaCollectionType", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
  }

  public SortCriteriaCollectionTypeImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public SortCriteriaCollectionTypeImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

  public java.util.List getSort()
  {
    return super.getList("sort", "http://xmlns.oracle.com/adfm/uimodel", this, 0);
  }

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
    // Only an element named sort in the uimodel namespace gives an object; a sort element with no
    // namespace, or any other name, gives null.
    if ((result == null) && localName.equals("sort") && matchesns == true)
    {
      result = new oracle.adfm.meta.SortCriteriaTypeImpl((oracle.xml.parser.v2.XMLElement)node);
    }
    return result;
  }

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

      // Under DOM rules, non-element children such as whitespace text have a null local name and
      // are skipped.
      if (localName == null)
        continue;

      if (namespaceURI == null)
      {
        namespaceURI = "";
      }
      if (localName != null && localName.equals("sort") && namespaceURI.equals("http://xmlns.oracle.com/adfm/uimodel"))
      {
        super.setNodeVectorValue("sort", "http://xmlns.oracle.com/adfm/uimodel", this, 0, child);
      }
      else
        continue;
    }


    super.populateNodeArray(node);
  }


  protected Object[] getSchemaObject()
  {
    return _SortCriteriaCollectionType;
  }

  static final Object[] _Sort = new Object[] { };
  /**
   * Its single entry is the empty _Sort array, nested in the same way as _Parameter in
   * PageTypeImpl.
   */
  static final Object[] _SortCriteriaCollectionType = new Object[] { _Sort };
}
