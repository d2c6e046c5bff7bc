package oracle.jdevimpl.xml.xdk.util;

import oracle.ide.model.Node;

/**
 * Wraps a Node and shows it by its short label.
 */
public class LongShortFileNode
{
  /**
   * Null after the no-argument constructor, and no setter is shown, so only the Node constructor
   * gives a usable instance.
   */
  Node node;

  public LongShortFileNode()
  {

  } // ctor

  public LongShortFileNode( Node aNode )
  {
    node = aNode;
  } // ctor

  public Node getNode()
  {
    return( node );
  } // getNode

  /**
   * Requires a non-null node; an instance built with the no-argument constructor throws here.
   */
  public String toString()
  {
    return( node.getShortLabel() );
  } // toString

} // LongShortFileNode
