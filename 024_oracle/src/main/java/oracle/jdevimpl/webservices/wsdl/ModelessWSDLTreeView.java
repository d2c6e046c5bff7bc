package oracle.jdevimpl.webservices.wsdl;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * View of one section of a WSDL document: the top-level elements of the
 * section's key (the services, bindings, port types or messages) with
 * everything inside them.
 */
public class ModelessWSDLTreeView extends XmlView
{
  public ModelessWSDLTreeView(XmlKey sectionKey)
  {
    _sectionKey = sectionKey;
  }

  /**
   * The section's elements, in document order: the children of the
   * definitions root with the namespace and name of the section's key.
   */
  List getSectionNodes()
  {
    List nodes = new ArrayList();
    Document document = getBaseModel() == null ? null : getBaseModel().getDocument();
    Node root = document == null ? null : document.getDocumentElement();
    if (root == null)
    {
      return nodes;
    }
    String namespace = _sectionKey.getElementQName().getNamespace();
    String name = _sectionKey.getElementQName().getName();
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE &&
          name.equals(n.getLocalName()) &&
          namespace.equals(n.getNamespaceURI()))
      {
        nodes.add(n);
      }
    }
    return nodes;
  }

  private final XmlKey _sectionKey;
}
