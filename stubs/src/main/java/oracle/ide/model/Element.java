// Stand-in for the IDE host's model element: a displayable item of the model, with its data and children.
package oracle.ide.model;

import java.util.Iterator;

public interface Element extends Displayable
{
  /** The object this element stands for (a node returns itself). */
  Object getData();

  boolean mayHaveChildren();

  Iterator getChildren();

  /** The element's attribute flags; none unless the element keeps them. */
  default Attributes getAttributes()
  {
    return null;
  }
}
