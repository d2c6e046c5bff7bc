package oracle.jdeveloper.cm.dt.browser;

import oracle.ide.model.Node;

/**
 * Common code for all Connection Browser nodes.
 */
public class CBBaseNode extends Node implements Comparable {

  private String _name;

  //----------------------------------------------------------------------------
  /**
   * Standard Constructor, callers must call the following at some point:
   * <pre>
   * setName()
   * </pre>
   */
  public CBBaseNode() {
    super();
  }

  //----------------------------------------------------------------------------
  public String getName() {
    // A null name reads as "", so labels and comparisons never see null.
    return _name != null ? _name : "";
  }

  /**
   * Sets the name of this node.
   */
  public void setName(String name) {
    _name = name;
  }

  /**
   * Returns true - nodes in the Connection Browser are read-only
   */
  public boolean isReadOnly() {
    return true;
  }

  /**
   * Nodes which appear in the Connection Browser are not saved in the
   * incremental node cache.
   */
  protected boolean isTrackedInNodeCache() {
    return false;
  }

  /**
   * The short label is the node's name.
   */
  public String getShortLabel()
  {
	return getName();
  }

  public int compareTo(Object o)
  {
	// Throws ClassCastException if o is not a CBBaseNode. Nodes sort by short label using
	// case-sensitive String order.
	CBBaseNode other = (CBBaseNode) o;
    return this.getShortLabel().compareTo(other.getShortLabel());
  }
}
