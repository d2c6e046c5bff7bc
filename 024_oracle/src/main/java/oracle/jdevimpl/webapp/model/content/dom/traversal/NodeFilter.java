/*
 * A filter answers one of these codes for each node; NodeIteratorImpl shows only the nodes
 * answered FILTER_ACCEPT.
 */
package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Decides which nodes a traversal shows.
 */
public interface NodeFilter
{
  public static final short FILTER_ACCEPT = 1;
  /**
   * NodeIteratorImpl still visits the children of a rejected node, just as it does for a skipped
   * one.
   */
  public static final short FILTER_REJECT = 2;
  public static final short FILTER_SKIP = 3;

  public short acceptNode(ONode node);
}
