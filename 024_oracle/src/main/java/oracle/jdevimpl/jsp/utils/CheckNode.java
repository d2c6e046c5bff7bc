package oracle.jdevimpl.jsp.utils;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.javatools.parser.java.v2.model.JavaField;

/**
 * An accessor the field dialog offers for a field, to check: its text is the method as shown,
 * e.g. "getCount()" or "setCount(int)".
 */
class CheckNode extends DefaultMutableTreeNode
{
  private final JavaField _field;
  private boolean _selected;

  CheckNode(String method, JavaField field, boolean selected)
  {
    super(method, false);
    _field = field;
    _selected = selected;
  }

  /** The field the accessor reads or writes. */
  JavaField getField()
  {
    return _field;
  }

  boolean isSelected()
  {
    return _selected;
  }

  void setSelected(boolean selected)
  {
    _selected = selected;
  }
}
