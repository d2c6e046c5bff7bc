package oracle.jdevimpl.webapp.model.content.dom.view.proxy;

import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Makes the view node that stands for a source node: an element proxy (with its own view
 * children) for an element, a leaf proxy for any other node (text, comment).
 */
public class NodeProxyFactory
{
  public static ONode createProxy(ONode sourceNode)
  {
    if (sourceNode instanceof OElement)
      return new OElementProxy((OElement) sourceNode);
    return new LeafProxy(sourceNode);
  }

  private static final class LeafProxy extends ONodeProxy
  {
    LeafProxy(ONode content)
    {
      super(content);
    }
  }

  private NodeProxyFactory()
  {
  }
}
