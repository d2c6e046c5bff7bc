// Stand-in for the IDE's code tree cell renderer (oracle.jdeveloper.sourcecolors.CodeTreeCellRenderer): a tree cell showing a value's text; an attributed string (a line of code) shows its characters.
package oracle.jdeveloper.sourcecolors;

import java.awt.Component;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class CodeTreeCellRenderer extends DefaultTreeCellRenderer
{
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
                                                int row, boolean hasFocus)
  {
    if (value instanceof AttributedString)
    {
      StringBuilder text = new StringBuilder();
      AttributedCharacterIterator it = ((AttributedString) value).getIterator();
      for (char c = it.first(); c != AttributedCharacterIterator.DONE; c = it.next())
        text.append(c);
      value = text.toString();
    }
    return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
  }
}
