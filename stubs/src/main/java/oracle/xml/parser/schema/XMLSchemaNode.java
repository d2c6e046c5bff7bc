// Stand-in for the vendor XML parser's schema of one target namespace: its global elements, attributes and types (over Xerces' XSModel).
package oracle.xml.parser.schema;

import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSTypeDefinition;

public class XMLSchemaNode
{
  private final XSModel _model;
  private final String _namespace;

  XMLSchemaNode(XSModel model, String namespace)
  {
    _model = model;
    _namespace = namespace;
  }

  public XSDNode[] getElementSet()
  {
    return nodes(_model.getComponentsByNamespace(XSConstants.ELEMENT_DECLARATION, _namespace));
  }

  public XSDNode[] getAttributeDeclarations()
  {
    return nodes(_model.getComponentsByNamespace(XSConstants.ATTRIBUTE_DECLARATION, _namespace));
  }

  public XSDNode[] getComplexTypeSet()
  {
    return types(XSTypeDefinition.COMPLEX_TYPE);
  }

  public XSDNode[] getSimpleTypeSet()
  {
    return types(XSTypeDefinition.SIMPLE_TYPE);
  }

  private XSDNode[] types(short category)
  {
    XSNamedMap all = _model.getComponentsByNamespace(XSConstants.TYPE_DEFINITION, _namespace);
    java.util.List<XSDNode> list = new java.util.ArrayList<XSDNode>();
    for (int i = 0; i < all.getLength(); i++)
      if (((XSTypeDefinition) all.item(i)).getTypeCategory() == category)
        list.add(new XSDNode(all.item(i)));
    return list.toArray(new XSDNode[list.size()]);
  }

  private static XSDNode[] nodes(XSNamedMap map)
  {
    XSDNode[] nodes = new XSDNode[map.getLength()];
    for (int i = 0; i < nodes.length; i++)
      nodes[i] = new XSDNode(map.item(i));
    return nodes;
  }
}
