package oracle.toplink.uitools;

import java.io.Serializable;

/**
 *  Constraints describing how a component fills its area in a grid.
 */

public class GridConstraints implements Serializable, Cloneable {

  /** How the component fills its area */
  public int fill;
  /**
   * The fill values are plain ints. setFill stores any int without checking it against these four.
   */
  public static final int BOTH = 1;
  public static final int HORIZONTAL = 2;
  public static final int VERTICAL = 3;
  public static final int NONE = 0;

/**
 *  Create a default grid constraint.  This constructs a grid constraint where
 *  the fill property is set to <code>BOTH</code>.
 */
public GridConstraints() {
  this(BOTH);
}

/**
 *  Create a new grid constraint.
 *
 *  @param fill  The fill policy: <code>NONE</code>, <code>HORIZONTAL</code>,
 *  				<code>VERTICAL</code> or <code>BOTH</code>
 */
public GridConstraints(int fill) {
  super();

  setFill(fill);
}

/**
 *  Creates and returns a copy of this object.
 *
 *  @return  A clone of this object
 */
public Object clone() {
  try {
    // super.clone copies the fill field, which is all of this object's state.
    return (GridConstraints)super.clone();
  }
  catch (CloneNotSupportedException e) {
    throw new InternalError();		// must already implement cloneable
  }
}

/**
 *  Get how a component will fill the container (<code>NONE</code>,
 *  <code>HORIZONTAL</code>, <code>VERTICAL</code> or <code>BOTH</code>).
 *  The default is both.
 *
 *  @return  The fill value
 */
public int getFill() {
  return fill;
}

/**
 *  Set how a component will fill the container (<code>NONE</code>,
 *  <code>HORIZONTAL</code>, <code>VERTICAL</code> or <code>BOTH</code>).
 *
 *  @param gridFill  The fill value
 */
public void setFill(int gridFill) {
  fill = gridFill;
}
}
