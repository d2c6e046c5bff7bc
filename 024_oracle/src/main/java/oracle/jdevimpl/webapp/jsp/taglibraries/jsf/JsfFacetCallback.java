/*
 * Lets dragged JSF UI components go into a JSF core facet element while the facet keeps a single
 * child, by gathering them under an h:panelGroup. willMakeInsertValid checks the drop by XmlKeys:
 * it accepts only a facet whose children are comments plus at most one component, and it needs at
 * least two components in total. When the facet already holds one component,
 * updateInsertionPosition reuses it if it is a panelGroup or wraps it in a new one, then returns a
 * position inside that group. When more than one component is dropped, updateNodes wraps the new
 * nodes in a fresh panelGroup. countFacesComponents is the shared test, returning -1 for any node
 * that is neither a comment nor a faces UI component.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.ArrayNodeList;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.common.ImportDataCallback;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A callback implementation that checks if a drag and drop set of UI components represented by a set
 * of {@link XmlKey}'s can be inserted into a <tt>facet</tt> element to provide a single child. A new
 * panelGroup component is created and the set of UI components are inserted as children
 * of this panelGroup.
 */
public class JsfFacetCallback
  extends ImportDataCallback
{
  public JsfFacetCallback()
  {
    super();
  }

  /**
   * {@inheritDoc}
   */
  public boolean willMakeInsertValid(XmlModel model,
                                  List insertedNodeKeys,
                                  Node parentNode)
  {
     // No panel group component in library,
     // insertion not allowed in facet.
    XmlKey panelGroupKey = ImmutableXmlKey.createElementKey("http://java.sun.com/jsf/html","panelGroup"); //NOI18N
    // Wrapping depends on creating a panelGroup, so if the metadata says that element cannot be
    // created from the palette, every drop returns false here before the facet is even examined.
    if ( !(model.getXmlMetadataResolver().isXmlKeyCreatableInPalette(panelGroupKey)))
    {
      return false;
    }
    
    WebAppXmlModel webAppModel = (WebAppXmlModel) model;
    if (isFacetNode(parentNode))
    {
      // Inserted nodes (other than comments) must all be faces UI components.
      int newComponents = countFacesComponents(webAppModel, insertedNodeKeys);
      // A count of -1, meaning some inserted key is neither a comment nor a faces UI component,
      // fails this test just as zero components does.
      if (newComponents < 1)
      {
        return false;
      }

      int existingComponents = countFacesComponents(webAppModel, parentNode.getChildNodes());
      // Existing children are counted from the DOM, so a whitespace text node or any other
      // non-component child also yields -1 and rejects the drop; a facet already holding two
      // components is rejected as well.
      if ( (existingComponents == -1) || (existingComponents > 1))
      {
        return false;
      }
      else if (existingComponents == 0 && newComponents == 1)
      {
        // An empty facet receiving one component needs no wrapper, so this returns false; the
        // accepted cases are an empty facet with two or more new components, or one existing
        // component with one or more new ones.
        return false;
      }

      return isValidInsertion(parentNode, insertedNodeKeys, webAppModel);
    }

    return false;
  }

  /**
   * {@inheritDoc}
   */
  public DomPosition updateInsertionPosition(XmlModel model,
                                             NodeList insertedNodes,
                                             DomPosition location)
  {
    WebAppXmlModel webAppModel = (WebAppXmlModel) model;
    
    Node targetNode = location.getContainerNode();
    if (isFacetNode(targetNode) && countFacesComponents(webAppModel, insertedNodes) > 0)
    {
      int existingCompenents = countFacesComponents(webAppModel, targetNode.getChildNodes());
      // With an empty facet, a drop of two or more components is wrapped by updateNodes instead.
      if (existingCompenents != 1)
      {
        // Insertion should have been vetoed.
        return null;
      }

      // Find existing component.
      Node panelGroup = null;
      boolean prepend = false;    
      Node uiComponent = null;
      NodeList nodes = targetNode.getChildNodes();
      for (int i=0; i<nodes.getLength(); i++)
      {
        Node node = nodes.item(i);
        
        if (node.getNodeType() == Node.COMMENT_NODE)
        {
          continue;
        }
        else if (node.getNodeType() == Node.ELEMENT_NODE && 
            webAppModel.getMetadataResolver().isFacesUIComponent(node))
        {
          uiComponent = node;
          break;  // found one.
        }
      }
      
      if(uiComponent == null)
      {
        return null;
      }
      
      DomPosition insideExistingComp = DomPositionFactory.inside(uiComponent);
      // Compares the position just inside the existing component with the drop location in tree
      // order: a negative result puts the location after it, so the new nodes go behind it;
      // otherwise, for example when dropping before it, they are placed first.
      int comp = insideExistingComp.compare(model.getTreeTraversal(), location);
      if (comp < 0)
      {
        prepend = false;
      }
      else
      {
        prepend = true;
      }
      
      if ("panelGroup".equals(uiComponent.getLocalName()) && //NOI18N
           "http://java.sun.com/jsf/html".equals(uiComponent.getNamespaceURI()))
      {
        // Use existing panelGroup component.
        panelGroup = uiComponent;
      }
      else 
      {
        //The current uiComponent is not a panelGroup Node.
        //So create a new "panelGroup" component as the parent for the existing
        //ui comp.
        panelGroup = model.getDocument().createElementNS("http://java.sun.com/jsf/html","panelGroup");//NOI18N
        webAppModel.fixPrefixes(DomUtils.getOwnerDocument(panelGroup).getDocumentElement(), panelGroup);
        // Replacing first puts the group into the component's slot and detaches the component;
        // appending it afterwards makes it the group's only child, so the facet still has one
        // child in the same place.
        targetNode.replaceChild(panelGroup, uiComponent);
        panelGroup.appendChild(uiComponent);
      }
    
      // insert panel group into facet's single child and append 
      // requested components to its children.
      if (panelGroup != null )
      {
        // A newly made group always holds the old component, so only a reused, empty panelGroup
        // reaches the inside branch.
        if(prepend && ((panelGroup.getFirstChild() != null)))
        {
          return DomPositionFactory.before(panelGroup.getFirstChild());
        }
        else if (panelGroup.getLastChild() != null)
        {
          return DomPositionFactory.after(panelGroup.getLastChild());
        }
        else
        {
            return DomPositionFactory.inside(panelGroup);
        }
      }    
    }
    
    return null;  // inserting into different containing node
    
  }

  /**
   * {@inheritDoc}
   */
  public NodeList updateNodes(XmlModel model,
                              NodeList insertedNodes,
                              DomPosition location)
  {
    WebAppXmlModel webAppModel = (WebAppXmlModel) model;
    
    Node targetNode = location.getContainerNode();
    // Only drops of two or more components are wrapped; a count of 1, or -1, leaves the nodes
    // unchanged and returns null.
    if (isFacetNode(targetNode) && countFacesComponents(webAppModel, insertedNodes) > 1)
    {
      // Wrap inserted nodes in panel group.
      Node panelGroup = model.getDocument().createElementNS("http://java.sun.com/jsf/html","panelGroup"); //NOI18N
      for (int i=0; i<insertedNodes.getLength(); i++)
      {
        Node node = insertedNodes.item(i);
        
        panelGroup.appendChild(node);
      }
            
      return new ArrayNodeList(new Node[] {panelGroup});
    }
    
    return null;  // inserting into different containing node
    
  }

  /**
   * True only for an element named facet in the JSF core namespace; null or any other node gives
   * false.
   */
  private static boolean isFacetNode(Node node)
  {
    return (node != null &&
            (node.getNodeType() == Node.ELEMENT_NODE) && ("facet".equals(node.getLocalName())) //NOI18N
             && ("http://java.sun.com/jsf/core".equals(node.getNamespaceURI())));
  }

  /**
   * Counts the faces UI component elements, skipping comments, and returns -1 as soon as any other
   * node appears; an empty list gives 0.
   */
  private static int countFacesComponents(WebAppXmlModel model,
                                          NodeList nodes)
  {
    int facesComponents = 0;
    
    for (int i=0; i<nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      
      if (node.getNodeType() == Node.COMMENT_NODE)
      {
        continue;
      }

      if (node.getNodeType() != Node.ELEMENT_NODE ||
          !model.getMetadataResolver().isFacesUIComponent(node))
      {
        return -1;
      }

      ++facesComponents;
    }
    
    return facesComponents;
  }

  /**
   * Applies the same count to the XmlKeys of nodes that are not yet in the DOM, testing each key's
   * node type and its component metadata.
   */
  private static int countFacesComponents(WebAppXmlModel model,
                                          List nodeXmlKeys)
  {
    int facesComponents = 0;
    
    for (int i=0; i<nodeXmlKeys.size(); i++)
    {
      XmlKey nodeKey = (XmlKey) nodeXmlKeys.get(i);
      
      if (nodeKey.getNodeType() == Node.COMMENT_NODE)
      {
        continue;
      }

      if (nodeKey.getNodeType() != Node.ELEMENT_NODE ||
          !model.getMetadataResolver().isFacesUIComponent(nodeKey))
      {
        return -1;
      }

      ++facesComponents;
    }
    
    return facesComponents;
  }

  /**
   * Returns the node on the chosen side of a position: for inside, the target's last child or
   * null; for after, the target itself or its next sibling; for before, its previous sibling or
   * the target; any other position gives null.
   */
  private static Node getRelativeNode(DomPosition position, 
                                      boolean before)
  {
    if (position.isInside())
    {
      return (before ? position.getTargetNode().getLastChild() : null);
    }
    else if (position.isAfter())
    {
      return (before ? position.getTargetNode() : position.getTargetNode().getNextSibling());
    }
    else if (position.isBefore())
    {
      return (before ? position.getTargetNode().getPreviousSibling() : position.getTargetNode());
    }

    return null;
  }

  /**
   * Checks against a panelGroup that is created but never attached, keyed as a child of the facet.
   * An empty allowed-children or required-parents list imposes no limit; otherwise each inserted
   * key, and each current facet child including comments, must be an allowed child and must accept
   * panelGroup among any required parents.
   */
  private boolean isValidInsertion(Node targetNode,
                                   List insertedNodeKeys,
                                   WebAppXmlModel model)
  {
    // Create temporary panel group node and node key.
    Node panelGroup = model.getDocument().createElementNS("http://java.sun.com/jsf/html","panelGroup");//NOI18N
    XmlKey panelGroupKey = model.getChildNodeXmlKey(targetNode, panelGroup);
    List allowedChildren =
        model.getMetadataResolver().getAllowableChildrenKeys(panelGroupKey);

    for (int i=0; i<insertedNodeKeys.size(); i++)
    {
      XmlKey keyToInsert = (XmlKey) insertedNodeKeys.get(i);
      
      if (!allowedChildren.isEmpty() && !allowedChildren.contains(keyToInsert))
      {
        return false;
      }

      List requiredParents =
          model.getMetadataResolver().getRequiredParentKeys(keyToInsert);
          
      if (!requiredParents.isEmpty() && !requiredParents.contains(panelGroupKey))
      {
        return false;
      }
    }

    // Validate any existing components.
    NodeList currentChildren = targetNode.getChildNodes();
    int size = (currentChildren == null ? 0 : currentChildren.getLength());
    for (int i=0; i<size; i++)
    {
      Node currentChild = currentChildren.item(i);
   
      XmlKey currentChildKey = model.getNodeXmlKey(currentChild);
      
      if (!allowedChildren.isEmpty() && !allowedChildren.contains(currentChildKey))
      {
        return false;
      }
      List requiredParents =
          model.getMetadataResolver().getRequiredParentKeys(currentChildKey);
          
      if (!requiredParents.isEmpty() && !requiredParents.contains(panelGroupKey))
      {
        return false;
      }
    }

    // All existing nodes valid under panel group, and inserted nodes
    // are too.
    return true;
  }

 
}
