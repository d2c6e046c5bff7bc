/*
 * Shows a ContainerField's rows in a JTree backed by RowTreeModel and drives a FieldDetailPanel.
 * Each selection change passes the single selected RowField, or null, to the detail panel's
 * setRowField. Whenever a new container is set, the first child of the hidden root is selected, so
 * the detail panel starts on the first row if there is one.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.ContainerField;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.RowField;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.RowTreeModel;

/**
 * Panel for displaying a list of rows to add to a grid container.
 *
 */
public class RowsPanel
  extends JPanel
  implements TreeSelectionListener
{
  /**
   * Tree of rows; its root is hidden, so the rows appear as top-level entries.
   */
  private JTree _tree;
  /**
   * Detail editor that every selection change updates.
   */
  private FieldDetailPanel _fdpanel;
  /**
   * Container whose rows the tree shows. It is compared by identity to decide whether the tree
   * model must be rebuilt.
   */
  private ContainerField _container;

  public RowsPanel(JDevXmlContext ctxt,
                   FieldDetailPanel fieldDetailPanel,
                   ContainerField container)
  {
    super();
    try
    {
      // _fdpanel must be assigned before setContainerField, because selecting the first row fires
      // valueChanged, and valueChanged calls _fdpanel.
      jbInit();
      _fdpanel = fieldDetailPanel;
      setContainerField(container);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  } // RowsPanel()

  /**
   * Exposes the tree as the component a label elsewhere can be tied to.
   */
  public Component getLabelFor()
  {
    return _tree;
  }

  private void jbInit()
  {
    setLayout(new BorderLayout(12, 5));

    JLabel fl = new JLabel();
    add(BorderLayout.NORTH, fl);

    _tree = new JTree();
    ResourceUtils.resLabel(fl, _tree, JsfArb.getString(JsfArb.PANELGRID_ROWS_LABEL));
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    _tree.setCellRenderer(new MyCellRenderer());
    // Five visible rows give the tree its preferred height before the scroll pane clips it.
    _tree.setVisibleRowCount(5);

    JScrollPane treeScroll = new JScrollPane(_tree)
    {
      public Dimension getPreferredSize()
      {
        Dimension d = super.getPreferredSize();
        // Both branches set the width to 100, so the preferred width is always 100 pixels while
        // the height follows the tree.
        if (d.width < 100)
          d = new Dimension(100, d.height);
        else if (d.width > 100)
          d = new Dimension(100, d.height);
        return d;
      }
    };
    add(BorderLayout.CENTER, treeScroll);
    // The listener is added after the tree is built, so later selection changes, including the one
    // made by _selectFirstItem, reach valueChanged.
    _tree.getSelectionModel().addTreeSelectionListener(this);
  } // jbInit()

  /**
   * Sets the container field shown by the panel.
   * @param cf
   */
  public void setContainerField(ContainerField cf)
  {
    _setupContainer(cf);
  }

  /**
   * Changes the container associated with the panel.
   * @param cf
   */
  private void _setupContainer(ContainerField cf)
  {
    // The same container keeps its model and selection; a first row is selected again only if
    // nothing is selected.
    if (_container == cf)
    {
      if (_tree != null && _tree.getSelectionCount() == 0)
        _selectFirstItem(_tree);
      return;
    }
    _container = cf;
    // A fresh RowTreeModel is built for each new container, which clears the old selection before
    // the first row is selected.
    _tree.setModel(new RowTreeModel(_container));
    _selectFirstItem(_tree);
  } // _setupContainer(ContainerField)

  /**
   * Passes the selected row, if exactly one is selected, to the detail panel.
   * @param e
   */
  public void valueChanged(TreeSelectionEvent e)
  {
    // More than one selected node, or a node that is not a RowField, gives null, which disables
    // the detail controls.
    int cnt = _tree.getSelectionCount();
    TreePath path = _tree.getSelectionPath();
    RowField rf = null;
    if (path != null && cnt == 1)
    {
      Object s = path.getLastPathComponent();
      if (s instanceof RowField)
        rf = (RowField) s;
    }
    _fdpanel.setRowField(rf);
  } // valueChanged(TreeSelectionEvent)

  /**
   * Selects the first item if one exists.
   * @param tree
   */
  private void _selectFirstItem(JTree tree)
  {
    TreeModel model = tree.getModel();
    Object root = model.getRoot();
    // With an empty model nothing is selected here, so the detail panel is not called from this
    // method.
    if (model.getChildCount(root) > 0)
    {
      // A path of just the root and its first child is enough because the root is hidden and the
      // rows are its direct children.
      TreePath path = new TreePath(new Object[]{root,
                                                model.getChild(root, 0)});
      tree.setSelectionPath(path);
      tree.scrollPathToVisible(path);
    }
  } // _selectFirstItem(JTree)

  private class MyCellRenderer extends DefaultTreeCellRenderer
  {
    public MyCellRenderer()
    {
      // Leaf, open and closed icons are cleared so each row shows only its text.
      setLeafIcon(null);
      setOpenIcon(null);
      setClosedIcon(null);
    } // MyCellRenderer()
    
    public Component getTreeCellRendererComponent(JTree tree, 
                                                  Object value,
                                                  boolean sel,
                                                  boolean expanded, 
                                                  boolean leaf, 
                                                  int row, 
                                                  boolean hasFocus)
    {
      if (value instanceof RowField)
      {
        RowField rf = (RowField) value;
        // Rows are labeled with their bound name instead of their toString value.
        return super.getTreeCellRendererComponent(tree, rf.getBoundName(), 
          sel, expanded, leaf, row, hasFocus);
      }
      return super.getTreeCellRendererComponent(tree, value,
          sel, expanded, leaf, row, hasFocus);      
    } // getTreeCellRendererComponent(..)
  } // class MyCellRenderer

  /**
   * List cell renderer implementation that shows the container name
   * and not the toString() representation.
   */
  private static class ListCellRendererImpl
    extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus)
    {
      // Container entries show their bound name; any other value gets the default rendering.
      if (value instanceof ContainerField)
      {
        ContainerField cf = (ContainerField) value;
        String v = cf.getBoundName();
        return super.getListCellRendererComponent(list, v, index, isSelected, cellHasFocus);
      }
      return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    } // getListCellRendererComponent(..)
  } // class ListCellRendererImpl
} // class RowsPanel
