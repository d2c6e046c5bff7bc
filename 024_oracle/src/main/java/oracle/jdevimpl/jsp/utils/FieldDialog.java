/*
 * Builds a tree with the class name at the root, one branch per field and two check-box leaves
 * under each field (getter, then setter), and shows it in a modal OK/Cancel dialog. A leaf's
 * checked state lives only in its CheckNode: the mouse listener flips it, and CheckRenderer draws
 * it. After OK, a depth-first walk of the tree collects the checked leaves, and these are what
 * invoke returns.
 */
package oracle.jdevimpl.jsp.utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * The dialog of the generate-accessors command: each field of the class with the getter and
 * setter that can be made for it, to check (the selected field's are checked to begin with).
 */
class FieldDialog
{
  /**
   * Shows the fields' accessors; the checked ones (CheckNodes) once the dialog is closed with OK,
   * none otherwise.
   */
  Iterator invoke(List fields, SourceClass cls, String selectedField, String title, String className)
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(className);
    for (Iterator it = fields.iterator(); it.hasNext();)
    {
      JavaField field = (JavaField) it.next();
      String name = field.getName();
      boolean selected = name.equals(selectedField);
      // Derives the accessor stem: one leading underscore is dropped and the first letter is
      // upper-cased, so "_count" of type int gives "getCount()" and "setCount(int)". A field named
      // "_" leaves an empty stem, and the length check keeps charAt(0) from failing; the labels
      // are then "get()" and "set(...)".
      String accessor = name.startsWith("_") ? name.substring(1) : name;
      accessor = accessor.length() == 0 ? accessor : Character.toUpperCase(accessor.charAt(0)) + accessor.substring(1);
      DefaultMutableTreeNode fieldNode = new DefaultMutableTreeNode(name);
      fieldNode.add(new CheckNode("get" + accessor + "()", field, selected));
      fieldNode.add(new CheckNode("set" + accessor + "(" + field.getResolvedType().getName() + ")", field, selected));
      root.add(fieldNode);
    }

    final JTree tree = new JTree(root);
    tree.setRootVisible(true);
    // The bound is read again on each pass, so rows revealed by an expansion are visited too and
    // every field node ends up open.
    for (int row = 0; row < tree.getRowCount(); row++)
      tree.expandRow(row);
    tree.setCellRenderer(new CheckRenderer());
    tree.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        // getPathForLocation gives null for a click outside any row. Only CheckNode leaves toggle;
        // clicks on the root or a field node do nothing.
        if (path != null && path.getLastPathComponent() instanceof CheckNode)
        {
          CheckNode node = (CheckNode) path.getLastPathComponent();
          node.setSelected(!node.isSelected());
          // The flag change raises no model event, so the tree has to be repainted to show the new
          // check state.
          tree.repaint();
        }
      }
    });
    JScrollPane scroller = new JScrollPane(tree);
    scroller.setPreferredSize(new Dimension(350, 300));

    JEWTDialog dialog = JEWTDialog.createDialog(Ide.getMainWindow(), title,
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(scroller);
    // Cancel or closing the dialog gives an empty iterator, even when boxes were checked.
    if (!dialog.runDialog())
      return Collections.EMPTY_LIST.iterator();

    List checked = new ArrayList();
    // The enumeration visits children before their parent, so the checked nodes come in field
    // order, with the getter before the setter.
    for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();)
    {
      Object node = e.nextElement();
      if (node instanceof CheckNode && ((CheckNode) node).isSelected())
        checked.add(node);
    }
    return checked.iterator();
  }

  /** Shows an accessor as a check box. */
  private static final class CheckRenderer extends DefaultTreeCellRenderer
  {
    /**
     * A single check box draws every leaf, so text and state are set again on each call.
     * Non-opaque lets the tree's background and selection show through.
     */
    private final JCheckBox _box = new JCheckBox();

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                  boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
      if (!(value instanceof CheckNode))
        return super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
      _box.setText(value.toString());
      _box.setSelected(((CheckNode) value).isSelected());
      _box.setOpaque(false);
      return _box;
    }
  }
}
