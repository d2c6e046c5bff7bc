package oracle.jdevimpl.webapp.xeditor.creators;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Node;

/**
 * <p>Subclass of DefaultWebAppNodeWizard which fixes prefixes if required.
 */
public class DefaultJspNodeWizard
  extends DefaultWebAppNodeWizard
{
  protected void
  configureProject(
    XmlContext xmlContext,
    XmlKey xmlKey,
    DomPosition pos,
    Node prototypeNode,
    Node destinationNode)
  {
    // The superclass step runs first; prefixes are then fixed on the fully configured node.
    super.configureProject(
      xmlContext,
      xmlKey,
      pos,
      prototypeNode,
      destinationNode);

    String namespace = xmlKey.getNamespace();
    // Nodes in an HTML namespace keep their prefixes. Others are fixed starting from the document
    // element with a null prefix.
    if (!NamespaceManager.getInstance().isHtmlNamespace(namespace, xmlContext.getGrammarProvider()))
    {
      // -> fix prefixes if the new node is not in an HTML namespace.
      XmlModel xmlModel = xmlContext.getModel();

      Node documentElement = xmlModel.getDocument().getDocumentElement();

      String prefix = null; // Always call from top level
      xmlModel.fixPrefixes(documentElement, destinationNode, prefix);
    }
  }
  
}
