// Stand-in for the IDE's XML editing library: one value offered for an attribute in the property inspector.
package oracle.bali.xml.util;

public interface AttributeValueItem
{
  String getDisplayText();

  /** The value the attribute gets when the item is picked; a veto refuses the pick. */
  String selectValue() throws java.beans.PropertyVetoException;

  // the icon shown beside the item's text
  /** The icon shown beside the item's text; none by default. */
  default javax.swing.Icon getIcon()
  {
    return null;
  }
}
