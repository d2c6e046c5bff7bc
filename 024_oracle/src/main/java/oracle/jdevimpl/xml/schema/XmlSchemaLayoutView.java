/*
 * Shows a filtered view of an XmlSchemaModel. The model's schema traversal decides which nodes
 * appear, and namespace, global, listener, selection and reference queries go to the model's
 * ModelManager. viewToModel maps view nodes back to model nodes: ReferenceNode and ProxyNode
 * become their referee, and an external proxy becomes null. The traversal is captured when the
 * base model is attached, so acceptNode and getTreeTraversalImpl depend on that having happened.
 */
package oracle.jdevimpl.xml.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.view.FilteredView;

import org.w3c.dom.Node;

public class XmlSchemaLayoutView extends FilteredView
{

  protected void baseModelAttached()
  {
    super.baseModelAttached();
    // The base model must be an XmlSchemaModel, or this cast fails. Before this runs, traversal is
    // null.
    this.traversal = ((XmlSchemaModel)this.getBaseModel()).getSchemaTraversal();
  }

  private ModelManager getModelManager()
  {
    // The model manager is fetched again on every call instead of being cached.
    XmlSchemaModel model = (XmlSchemaModel)this.getBaseModel();
    return model.getModelManager();
  }

  public String getNamespace(Node referrer, String name)
  {
    return this.getModelManager().getNamespace(referrer, name);
  }

  public java.util.List getGlobals(Node referrer, int nodeType)
  {
    return this.getModelManager().getGlobals(referrer, nodeType);
  }

  public void addNodeListener(NodeListener listener)
  {
    this.getModelManager().addNodeListener(listener);
  }

  public void removeNodeListener(NodeListener listener)
  {
    this.getModelManager().removeNodeListener(listener);
  }

  public void addNodeListener(Node node, NodeListener listener)
  {
      // A proxy is unwrapped so the listener is attached to, or removed from, the node it refers
      // to, which keeps add and remove working on the same node.
      if (node instanceof ProxyNode)
          node = ((ProxyNode)node).getReferee();

    this.getModelManager().addNodeListener(node, listener);
  }

  public void removeNodeListener(Node node, NodeListener listener)
  {
      if (node instanceof ProxyNode)
          node = ((ProxyNode)node).getReferee();

    this.getModelManager().removeNodeListener(node, listener);
  }

  public void addSelectionListener(SelectionListener listener)
  {
    this.getModelManager().addSelectionListener(listener);
  }

  public void removeSelectionListener(SelectionListener listener)
  {
    this.getModelManager().removeSelectionListener(listener);
  }

  public Node resolveReference(GlobalReference reference)
  {
    return this.getModelManager().resolveReference(reference);
  }

  public DomPosition viewToModel(DomPosition position)
  {
    // Returns null when the position is null or its target node maps to null. Otherwise the new
    // position keeps the original relative position against the model node.
    if (position != null)
    {
      Node source = viewToModel(position.getTargetNode());
      if (source != null)
      {
        return DomPositionFactory.createDomPosition(source,
                                                    position.getRelativePosition());
      }
    }

    return null;
  }

  public Node viewToModel(Node node)
  {
    // Example: a ReferenceNode maps to its referee, an external ProxyNode maps to null, and a
    // plain DOM node maps to itself.
    if (node instanceof ReferenceNode)
    {
      return ((ReferenceNode)node).getReferee();
    }
    else if (node instanceof ProxyNode)
    {
      ProxyNode proxy = (ProxyNode)node;
      // External proxies have no model node in this view, so they map to null.
      if (proxy.isExternal())
        return null;

      return ((ProxyNode)node).getReferee();
    }
    return node;
  }

  protected TreeTraversal getTreeTraversalImpl()
  {
    return this.traversal;
  }

  public short acceptNode(Node node)
  {
    return this.traversal.acceptNode(node);
  }

  public boolean requiresValidModel()
  {
    return true;
  }
  
  /**
   * Remove the node conversion action.
   */
  protected List initContextActions()
  {
    // The inherited list is copied into a mutable list, the "convertNode" action is removed, and
    // the copy is returned read-only. If that action is not present, remove changes nothing.
    List actions = super.initContextActions();
    List actions2 = new ArrayList(actions.size());
    actions2.addAll(actions);
    actions2.remove(this.getAction("convertNode"));
    
    return Collections.unmodifiableList(actions2);
  }

  private XmlSchemaTreeTraversal traversal;

}
