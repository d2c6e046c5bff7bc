/*
 * Groups the facet children of JSF UI components into a pseudo slots folder in a JSP explorer
 * tree. isSlotParent picks the components that can own slots, and getFakeSlotKey builds a key for
 * each facet that isSlot then recognises. The inner resolver keeps the pseudo folder out of
 * editing: it has no insertion positions or creatable children and cannot be moved or deleted. It
 * also gives the folder and its slots their names, help topic and icon. Node filtering and the
 * metadata evaluator come from the source JspExplorerView.
 */
package oracle.jdevimpl.webapp.jsp;

import java.util.Collection;
import java.util.Collections;

import javax.swing.Icon;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.view.AbstractSlotsFolderView;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

public class JspDesignExplorerView
  extends AbstractSlotsFolderView
{
  public JspDesignExplorerView(JspExplorerView sourceView)
  {
    _sourceView = sourceView;
  }
  
  @Override
  public boolean requiresValidModel()
  {
    return false;
  }

  @Override
  protected boolean isSlot(XmlKey key)
  {
    // Only element keys can be slots, so attribute, text and other node kinds are rejected before
    // the qualified name is read.
    if ( key.getNodeType() != Node.ELEMENT_NODE )
    {
      return false;
    }
    
    QualifiedName name = key.getElementQName();

    // A slot key must carry an attribute value in its qualified name, which getFakeSlotKey
    // supplies; a plain f:facet element key without that value is not a slot. Example: a facet
    // named header in the JSF core namespace gives a key whose value is header, so this returns
    // true.
    return name.getAttributeValue() != null && 
          "facet".equals(name.getName()) &&
          "http://java.sun.com/jsf/core".equals(name.getNamespace());
  }
  
  @Override
  protected boolean isSlotParent(XmlKey key)
  {
    // The cast holds because createXmlMetadataResolver returns an ExplorerMetadataResolver, which
    // extends JspMetadataResolver.
    return ((JspMetadataResolver) getXmlMetadataResolver()).isFacesUIComponent(key);
  }
  
  @Override
  protected XmlKey getFakeSlotKey(XmlKey parentKey, Node slotNode)
  {
    // The derived key records the facet's name attribute as the QName's attribute value. For a
    // facet named footer, isSlot accepts the key and the short display name becomes footer.
    return DerivedXmlKey.createElementKey(
              getContext().getGrammarResolver(),
              parentKey,
              QualifiedName.getQualifiedName(
                  slotNode.getNamespaceURI(), 
                  DomUtils.getLocalName(slotNode),
                  null,
                  "name", ((Element)slotNode).getAttributeNS(null, "name")));
  }
  
  @Override
  protected boolean validatesTransactions()
  {
    return false;
  }
  
  @Override
  protected MetadataEvaluator createMetadataEvaluator()
  {
    // Reusing the source view's evaluator makes metadata for the same nodes evaluate identically
    // in both views.
    return _sourceView.getXmlMetadataResolver().getMetadataEvaluator();  
  }
  
  @Override
  protected short acceptNode(Node node)
  {
    // Pseudo folder nodes are not known to the source view's filter, so they are accepted here;
    // every other node follows the source view's decision.
    if ( isSlotsFolderNode(node) )
    {
      return NodeFilter.FILTER_ACCEPT;
    }
    else
    {
      return _sourceView.acceptNode(node);
    }
  }
  
  @Override
  protected XmlMetadataResolver createXmlMetadataResolver(MetadataEvaluator eval)
  {
    // custom XmlMetadataResolver that handles the facet slots folder
    return new ExplorerMetadataResolver(this, eval);
  }

  private final JspExplorerView _sourceView;
  
  /**
   * Built by createXmlMetadataResolver, this resolver lets isSlotsFolderNode and isSlotsFolderKey
   * decide which nodes get the folder-specific behaviour.
   */
  private class ExplorerMetadataResolver extends JspMetadataResolver
  {
    public ExplorerMetadataResolver(AbstractModel model, MetadataEvaluator eval)
    {
      super(eval, model);
    }
    
    @Override
    public Collection getPotentialInsertionPositions(DomPosition position)
    {
      Node targetNode = position.getTargetNode();

      if ( isSlotsFolderNode(targetNode) )
      {
        return Collections.EMPTY_LIST;
      }

      return super.getPotentialInsertionPositions(position);
    }

    @Override
    protected Collection getCreateableChildrenXmlKeysImpl (DomPosition position, XmlKey parentKey)
    {
      // disallow all creatables for the pseudo facetSlots folder
      if ( isSlotsFolderKey(parentKey) )
      {
        return Collections.EMPTY_LIST;
      }

      return super.getCreateableChildrenXmlKeysImpl(position, parentKey);
    }

    @Override
    protected String getShortDisplayNameImpl (Node node, XmlKey nodeKey)
    {
      // provide a name for the pseudo facetSlots folder or for
      // a facetSlots entry
      if ( node != null && isSlotsFolderKey(nodeKey) )
      {
        // name of the parent, e.g h:whatever or moo:bar
        String parentDesc = getShortDisplayName(node.getParentNode());
        // For a parent displayed as moo:bar, the folder is shown as moo:bar facets.
        return parentDesc + " facets";
      }
      else if ( isSlot(nodeKey) )
      {
        // display the facet name
        return nodeKey.getElementQName().getAttributeValue();
      }
      else
      {
        return super.getShortDisplayNameImpl(node, nodeKey);
      }
    }
    
    @Override
    protected String getMediumDisplayNameImpl (Node node, XmlKey nodeKey)
    {
      if ( isSlotsFolderKey(nodeKey) || isSlot(nodeKey) )
      {
        // use the same name as short
        return getShortDisplayNameImpl(node, nodeKey);
      }
      else
      {
        return super.getMediumDisplayNameImpl(node, nodeKey);
      }
    }

    @Override
    protected boolean isImmutableImpl (XmlKey key, Node sourceNode)
    {
      // disallow moving or deleting the pseudo folder
      if ( isSlotsFolderKey(key) )
      {
        return true;
      }

      return super.isImmutableImpl(key, sourceNode);
    }

    @Override
    protected String getHelpTopicImpl (Node node, XmlKey nodeKey)
    {
      // use the parent's help topic for the pseudo folder                           
      if ( node != null && isSlotsFolderKey(nodeKey) )
      {
        return getHelpTopic(node.getParentNode());
      }
      else
      {
        return super.getHelpTopicImpl(node, nodeKey);
      }
    }
    
    @Override
    public Icon getSmallIconImpl(Node node, XmlKey nodeKey)
    {
      Icon icon = super.getSmallIconImpl(node, nodeKey);
      // The icon from the standard lookup is passed through processIconForSlots so that folder and
      // slot entries can be adjusted.
      return processIconForSlots(node, nodeKey, icon);
    }

    @Override
    protected String getSmallIconLocationImpl (Node node, XmlKey nodeKey)
    {
      if ( isSlotsFolderKey(nodeKey) || isSlot(nodeKey) )
      {
        // The folder and each individual slot share one icon location.
        return SLOTS_FOLDER_ICON_LOCATION;
      }
      else
      {
        return super.getSmallIconLocationImpl(node, nodeKey);
      }
    }
  }
}
