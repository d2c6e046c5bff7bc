/*
 * Lets the user pick a taxonomy in a combo box and browse it as a tree below. Each added
 * TaxonomyModel gets its own JTree in a scroll pane. The panes are kept in a list in the same
 * order as the combo items, so one index picks both. Choosing an item swaps that pane into the
 * panel, loads the model on first use and reports a selection change through TreeItemPicker.
 * Selection events from every tree are forwarded in the same way.
 */
package oracle.jdevimpl.webservices.uddi.taxonomy;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.ide.dialogs.MessageDialog;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.util.TreeItemPicker;

final class TaxonomyPicker extends TreeItemPicker
{

  private JPanel                m_panel;
  private JComboBox             m_combo;
  private JLabel                m_comboLabel;
  private JTree                 m_tree;
  private JScrollPane           m_scrollPane;
  private IconlessTreeCellRenderer         m_treeRenderer;
  /**
   * Index i holds the scroll pane for combo item i.
   */
  private List                  m_scrollPanes;
  private TreeListener          m_treeListener;
  /**
   * Starts at -1 so that the first selection of index 0 is not skipped as unchanged.
   */
  private int                   m_currentSelection;


  void initialize()
  {
    m_panel            = new JPanel();
    m_combo            = new JComboBox();
    m_comboLabel       = new JLabel();
    m_treeRenderer     = new IconlessTreeCellRenderer();
    m_scrollPanes      = new ArrayList();
    m_currentSelection = -1;
    m_treeListener     = new TreeListener();
  }


  TaxonomyPicker()
  {
    initialize();

    m_panel.setLayout(new GridBagLayout());
    m_comboLabel.setText("Taxonomy:");
    m_comboLabel.setDisplayedMnemonic('T');
    m_comboLabel.setLabelFor(m_combo);
    m_panel.add(m_comboLabel,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 15), 0, 0));
    m_panel.add(m_combo,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 0, 0, 0), 0, 0));

    // Any RuntimeException from switching trees, such as an index of -1 when nothing is selected,
    // is shown in a dialog instead of escaping the event handler.
    m_combo.addActionListener(  new ActionListener()
                                {
                                  public void actionPerformed(ActionEvent ae)
                                  {
                                    try
                                    {
                                      selectModel(m_combo.getSelectedIndex());
                                      fireTreeSelectionChanged();
                                    }
                                    catch (RuntimeException re)
                                    {
                                      ExceptionDialog.showExceptionDialog (m_panel, re);
                                    }
                                  }
                                });
  }


  // add a taxonomy
  void addTaxonomyModel(final TaxonomyModel model)
  {
    final JTree tree = new JTree();
    // An unloaded model keeps the JTree's default model until selectModel loads it.
    if( model.isLoaded())
      tree.setModel(model.createTreeModel() );
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.setCellRenderer(m_treeRenderer);
    tree.addTreeSelectionListener(m_treeListener);
    // The pane is added before the combo item so that its index already exists if adding the item
    // fires a selection event.
    m_scrollPanes.add(new JScrollPane(tree));
    m_combo.addItem(model);
  }


  private void selectModel(final int pos)
  {
    // Reselecting the current index does nothing, so a failed load is only retried after switching
    // to another taxonomy and back.
    if (pos == m_currentSelection)
    {
      return;
    }
    if (m_scrollPane != null)
    {
      m_panel.remove(m_scrollPane);
    }
    m_scrollPane = (JScrollPane) m_scrollPanes.get(pos);
    if (m_tree != null)
    {
        
      // Tooltips are moved from the old tree to the new one so that the renderer's getToolTipText
      // is used for the visible tree.
      ToolTipManager.sharedInstance().unregisterComponent(m_tree);
    }
    m_tree = (JTree) m_scrollPane.getViewport().getView();
    if (m_tree != null)
    {
        
      ToolTipManager.sharedInstance().registerComponent(m_tree);
    }

    final TaxonomyModel tm = getModel(pos);
    // If loading fails, an error is shown and the tree keeps its earlier model, but the pane is
    // still shown and the index is still recorded.
    if (!tm.isLoaded())
    {
      try
      {
        tm.load();
        m_tree.setModel(tm.createTreeModel());
      }
      catch (IOException ioe)
      {
        MessageDialog.error(m_panel, UDDIArb.getString(UDDIArb.FAILED_TO_LOAD_TAXONOMY), UDDIArb.getString(UDDIArb.FAILED_TO_LOAD_TAXONOMY_TITLE), null);
      }
    }

    // Row 1 spans both columns and takes all the extra space. The old pane was removed above, so
    // only one tree is ever shown.
    m_panel.add(m_scrollPane,
                new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                       new Insets(5, 0, 0, 0), 0, 0));
    m_panel.invalidate();
    // Relays out and repaints the panel after the child swap, which is needed because the
    // component changed after layout.
    m_panel.validate();
    m_panel.repaint();

    m_currentSelection = pos;
  }


  private TaxonomyModel getModel(final int pos)
  {
    return (TaxonomyModel) m_combo.getItemAt(pos);
  }


  private class TreeListener implements TreeSelectionListener
  {

    /**
     * Every tree shares this listener, so a selection in any of them is reported the same way.
     */
    public void valueChanged(final TreeSelectionEvent tse)
    {
      fireTreeSelectionChanged();
    }
  }


  /**
   * One instance is shared as the cell renderer of every tree.
   */
  private class IconlessTreeCellRenderer extends DefaultTreeCellRenderer
  {

    public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean sel,
                                                  final boolean expanded, final boolean leaf, final int row,
                                                  final boolean hasFocus)
    {
      Component component = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

      // render cells without an icon
      setIcon(null);

      return component;
    }


    /**
     * Uses the cell's text as its tooltip, so the full label can be seen when it is cut off.
     */
    public String getToolTipText()
    {
      return getText();
    }
  }


  /* (non-Javadoc)
   * @see oracle.jdevimpl.webservices.uddi.util.TreeItemPicker#getComponent()
   */
  public Component getComponent()
  {
    return m_panel;
  }


  /* (non-Javadoc)
   * @see oracle.jdevimpl.webservices.uddi.util.TreeItemPicker#getTree()
   */
  protected JTree getTree()
  {
    return m_tree;
  }


  /* (non-Javadoc)
   * @see oracle.jdevimpl.webservices.uddi.util.TreeItemPicker#getFlavor()
   */
  protected DataFlavor getFlavor()
  {
    return TaxonomyEntry.FLAVOR;
  }
}
