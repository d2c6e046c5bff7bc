package oracle.jdevimpl.xml.schema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Node;

/**
 * Metadata resolver of a schema document: gives the key an element named by a palette item or a
 * dropped qualified name takes under its container, and checks such keys against the grammar.
 */
public class XmlSchemaMetadataResolver extends XmlMetadataResolver
{
  public XmlSchemaMetadataResolver(XmlModel model)
  {
    super(model);
  }

  /**
   * The key of an element named qname inserted under the element keyed parent (null: as the
   * document's root).
   */
  public XmlKey getXmlKeyForInsertion(XmlKey parent, QualifiedName qname)
  {
    List path = new ArrayList();
    if (parent != null && parent.getNodeType() == Node.ELEMENT_NODE)
      path.addAll(parent.getElementQNamePath());
    path.add(qname);
    return ImmutableXmlKey.createElementKey(path);
  }

  /**
   * Children given as nodes are checked as by any resolver; children given as keys are valid where
   * the container may take a child and its grammar, if it has one, defines an element of that name.
   */
  public boolean isValidInsertion(DomPosition position, List children)
  {
    List nodes = new ArrayList();
    Node container = position.getContainerNode();
    GrammarComponent def = getGrammarComponent(getNodeXmlKey(container));
    for (Iterator it = children.iterator(); it.hasNext();)
    {
      Object child = it.next();
      if (!(child instanceof XmlKey))
        nodes.add(child);
      else if (def instanceof ElementDef &&
               ((ElementDef) def).getElementDefByName(((XmlKey) child).getElementQName()) == null)
        return false;
    }
    return super.isValidInsertion(position, nodes);
  }
}
