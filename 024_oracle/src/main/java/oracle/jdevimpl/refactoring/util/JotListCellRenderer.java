/*
 * Renders list values from the Java parse tree, and Pairs holding them, as a name with an icon. A
 * Pair is unwrapped to its first element. Classes, fields and methods get their own text and icon,
 * and other values are handled only by DefaultListCellRenderer.
 */
package oracle.jdevimpl.refactoring.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

import oracle.ide.util.Pair;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdeveloper.refactoring.util.Util;

/**
 * A ListCellRenderer which displays Jot Source Elements as a simple text with an icon.
 * Values wrapped in a Pair are rendered by their first element.
 */
public class JotListCellRenderer extends DefaultListCellRenderer
{
  public JotListCellRenderer() {
  }
  
  /**
   * A Pair recurses on its first element, so nested pairs unwrap until a non-Pair value is
   * reached.
   */
  public Component getListCellRendererComponent( JList list,
                                                 Object object,
                                                 int i,
                                                 boolean isSelected,
                                                 boolean hasFocus )

  {
    if( object instanceof Pair )
    {
      Pair pair= (Pair) object;
      return getListCellRendererComponent( list, pair.first, i, isSelected, hasFocus );
    }
    // Values that are not a class, field or method keep a null icon, which clears any icon left on
    // the shared renderer component by an earlier cell.
    Icon icon = null;
    if( object instanceof SourceElement )
    {
      SourceElement se= (SourceElement) object;
      
      int nodeID= se.getSymbolKind();
      switch( nodeID )
      {
        case 3: // class
        {
          SourceClass sc= (SourceClass) se;
          // The text becomes getName, and isInterface chooses between the interface and class
          // icons.
          object = sc.getName();
          if (sc.isInterface()) {
            icon = JavaIcons.getIcon(JavaIcons.INTERFACE_ICON);
          } else {
            icon = JavaIcons.getIcon(JavaIcons.CLASS_ICON);
          }
          break;
        }
        case 9: // field
        {
          SourceFieldVariable sfv= (SourceFieldVariable) se;
          SourceTypeReference sourceType = sfv.getSourceType();
          String typeName = sourceType.getName();
          // Example: a field named count declared as int is shown as "count:int".
          object = sfv.getName()+":"+typeName;
          icon = JavaIcons.getIcon(JavaIcons.FIELD_ICON);
          break;
        }
        case 19: // method
        {
          SourceMethod sm= (SourceMethod) se;
          // The three false flags are passed unchanged to Util.getFullMethodName to produce the
          // method's displayed name.
          object = Util.getFullMethodName(sm,false,false,false);
          icon = JavaIcons.getIcon(JavaIcons.METHOD_ICON);
          break;
        }  
        default:
          break;
      }
    }
    
    // setIcon runs after the superclass call because DefaultListCellRenderer resets the icon for
    // non-Icon values.
    Component c= super.getListCellRendererComponent( list, object, i, isSelected, hasFocus );
    setIcon(icon);
    return c;
  }
}
