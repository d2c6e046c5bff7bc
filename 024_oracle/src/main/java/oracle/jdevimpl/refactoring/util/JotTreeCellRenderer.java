/*
 * Swaps a tree node's Jot model object for a short label and a matching icon, then hands the label
 * to the default renderer, so those objects' own toString is not used. Any other user object
 * passes through unchanged and keeps the default icon.
 */
package oracle.jdevimpl.refactoring.util;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.jdeveloper.icons.JavaIcons;

/**
 * A TreeCellRenderer which displays the Jot elements held by tree nodes as a simple text with an icon:
 * a class by its name, a method by its name with its parameters, a field or variable as "name:type".
 */
public class JotTreeCellRenderer extends DefaultTreeCellRenderer
{
  public JotTreeCellRenderer() {
  }

  public Component getTreeCellRendererComponent( JTree tree,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean expanded,
                                                 boolean leaf,
                                                 int row,
                                                 boolean hasFocus )
  {
    // Values that are not tree nodes are rendered as they are.
    Object object = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
    Icon icon = null;
    if( object instanceof JavaClass )
    {
      JavaClass jc = (JavaClass) object;
      // Interfaces and classes get different icon indexes.
      icon = JavaIcons.getIcon( jc.isInterface() ? 1 : 0 );
      object = jc.getName();
    }
    else if( object instanceof JavaMethod )
    {
      JavaMethod jm = (JavaMethod) object;
      // Only the name is shown, e.g. a method run appears as run().
      object = jm.getName() + "()";
      icon = JavaIcons.getIcon(JavaIcons.METHOD_ICON);
    }
    else if( object instanceof JavaField )
    {
      JavaField jf = (JavaField) object;
      // E.g. a field count of type int shows as count:int.
      object = jf.getName() + ":" + jf.getResolvedType().getName();
      icon = JavaIcons.getIcon(JavaIcons.FIELD_ICON);
    }
    else if( object instanceof JavaVariable )
    {
      JavaVariable jv = (JavaVariable) object;
      // Variables get the same form but keep the default icon.
      object = jv.getName() + ":" + jv.getResolvedType().getName();
    }
    Component c = super.getTreeCellRendererComponent( tree, object, isSelected, expanded, leaf, row, hasFocus );
    // The icon is set after super because the default renderer assigns its own leaf or folder icon
    // during that call.
    if( icon != null )
      setIcon( icon );
    return c;
  }
}
