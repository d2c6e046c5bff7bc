package oracle.jdevimpl.refactoring.preview;

import java.awt.Component;
import java.net.URL;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.IdeIcons;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdeveloper.sourcecolors.CodeTreeCellRenderer;
import oracle.jdevimpl.refactoring.preview.model.TreeBuilder;
import oracle.jdevimpl.refactoring.preview.model.UsageNode;
import oracle.jdevimpl.refactoring.preview.model.UsagesLeaf;

/**
 * Renderer used when displaying the Preview  content panel.
 */
public class UsageCellRenderer extends CodeTreeCellRenderer 
{
  private static int _level = 0;
  /**
   * Holds the value as passed in, before cases 3 and 4 replace it, so the tooltip reports the node
   * and not the substituted text.
   */
  private Object _value;

  /**
   * This is the hook through which all cell renderers are configured.
   * <p>
   * This uses the existing mechanism from the CodeTreeCellRenderer to get the
   * tree cell rendering if the value is not a UsageNode. If it is a UsageNode
   * then it has special handling based upon the UsageNode type.  For a package
   * node we get the default component and then set the icon to be a standard
   * package icon. For a file node the icon is also set to be a  standard icon
   * for file. For a leaf node we get the attributed string from the
   * underlying user object and then let the CodeTreeCellRenderer do its work.
   * 
   */
  public Component getTreeCellRendererComponent(JTree tree,
                                                Object value,
                                                boolean sel,
                                                boolean expanded,
                                                boolean leaf,
                                                int row, boolean hasFocus)
  {
    try {
      _value = value;
      if (_value instanceof UsageNode) {
          UsageNode node = (UsageNode)value;
          int nodeType = node.getNodeType();
          switch (nodeType) {
          // Type 1 keeps the node's own text and only swaps the icon.
          case 1:
              return getMyCellRenderer(tree, 
                                       value, 
                                       sel, 
                                       expanded, 
                                       leaf, 
                                       row, hasFocus, 
                                       JavaIcons.getIcon(JavaIcons.PACKAGE_ICON));
          // Type 2 shows the file's full platform path instead of the node's text.
          case 2: {
              TreeBuilder.FileEntry fileEntry = (TreeBuilder.FileEntry)node.getUserObject();
             URL url = fileEntry.getUrl();
             // show the platform path name of the file
             String fileName = URLFileSystem.getPlatformPathName(url);
              return getMyCellRenderer(tree, 
                                       fileName, 
                                       sel,
                                       expanded, 
                                       leaf,
                                       row,
                                       hasFocus,
                                       IdeIcons.getIcon(4));
          }
          // Type 3 shows only the file name. It takes its icon from the IDE node for that URL. If
          // no node is found, or the lookup throws, the super class's icon stays and rendering
          // goes on.
          case 3: {
              // use filename as leaf, with the icon of the file's node
              TreeBuilder.FileEntry fileEntry = (TreeBuilder.FileEntry)node.getUserObject();
             URL url = fileEntry.getUrl();
             String fileName = URLFileSystem.getFileName(url);
             value = fileName;
              Component component = 
                  super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);   
              try {
                  Node jvsNode = NodeFactory.findOrCreate(url);
                  if (jvsNode != null)
                  {
                      Icon icon = jvsNode.getIcon();                      
                      setIcon(icon);
                      AccessibleContext ac = getAccessibleContext();                      
                      if (ac != null)
                      {
                         ac.setAccessibleName(fileName);
                      }  
                  }
                  
              } catch (IllegalAccessException e) {
                  e.printStackTrace();
              } catch (InstantiationException e) {
                  e.printStackTrace();
              }
              return component;   
          }
          // Type 4 falls through to the final super call below. It renders the attributed string
          // with the icon cleared.
          case 4: {
            UsagesLeaf ul = (UsagesLeaf)node.getUserObject();
              value = ul.getAttributedString();
              setIcon(null);
          }
          }
      }
      // Values that are not UsageNodes, and node types other than 1 to 4, are rendered unchanged.
      return super.getTreeCellRendererComponent(tree, value, sel, expanded,
                                                leaf, row, hasFocus);
    } finally {
        UsageCellRenderer._level--;
    }
  }

  /**
   * Utility to handle common rendering tasks. Call the super method to do
   * the default handling. Then sets the icon. This also sets the accessible
   * name in the accessible context of the renderer.
   */
  private Component getMyCellRenderer(JTree tree, Object value, boolean sel,
                                      boolean expanded, boolean leaf,
                                      int row, boolean hasFocus, Icon icon)
  {
    try {
      Component comp =
          super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                                             row, hasFocus);
      setIcon(icon);
      AccessibleContext ac = getAccessibleContext();
      // The accessible name is set from the label text only when the super class returned a
      // JLabel.
      if (ac != null && comp instanceof JLabel) {
          JLabel label = (JLabel)comp;
          ac.setAccessibleName(label.getText());
      }
      return comp;
    } finally {
        UsageCellRenderer._level--;
    }
  }

  /**
   * Returns the tool tip for the value last rendered. The string returned
   * is the UsageNode's toString(). If the value in the cell renderer is not
   * a UsageNode, the method returns null.
   */
  public String getToolTipText()
  {
    // Null means no tooltip for cells whose last rendered value was not a UsageNode.
    String ret = null;
    if (_value instanceof UsageNode) {
        UsageNode node = (UsageNode)_value;
        ret = node.toString();
    }
    return ret;
  }
}
