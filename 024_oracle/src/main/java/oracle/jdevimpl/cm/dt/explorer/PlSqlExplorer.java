package oracle.jdevimpl.cm.dt.explorer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.model.Node;
import oracle.ide.model.TextNode;

/**
 * The structure of a PL/SQL source: the unit the text declares, with the procedures, functions,
 * cursors and types declared in it, in the order they appear.
 */
public class PlSqlExplorer extends BaseCMExplorer
{
  private static final Pattern DECLARATION = Pattern.compile(
    "(?im)^\\s*(?:CREATE\\s+(?:OR\\s+REPLACE\\s+)?)?(PACKAGE\\s+BODY|TYPE\\s+BODY|PACKAGE|PROCEDURE|FUNCTION|CURSOR|TYPE|TRIGGER)\\s+\"?([\\w$#.]+)\"?");

  public PlSqlExplorer()
  {
  }

  protected DefaultMutableTreeNode buildTree()
  {
    Node node = getNode();
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(node.getShortLabel());
    String text = ((TextNode) node).getText();
    Matcher m = DECLARATION.matcher(text == null ? "" : text);
    boolean first = true;
    while (m.find())
    {
      String label = m.group(1).toUpperCase().replaceAll("\\s+", " ") + " " + m.group(2);
      // the first declaration is the unit itself; the others are declared in it
      if (first)
        root.setUserObject(label);
      else
        root.add(new DefaultMutableTreeNode(label));
      first = false;
    }
    return root;
  }

  protected boolean isValidNode(Node node)
  {
    return node instanceof TextNode;
  }

  protected TreeCellRenderer getCellRenderer()
  {
    return new DBObjectExplorerCellRenderer();
  }
}
