/*
 * Builds a settings page of two equal rows stacked in one column: a labelled, scrolling list of
 * XDoclet modules above a scrolling two-column table whose headers are the localized property and
 * value labels.
 */
package oracle.jdevimpl.xdoclet.config;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.ide.panels.DefaultTraversablePanel;

/**
 * The XDoclet Configuration page: the XDoclet modules, and the properties (name and value) of the
 * module chosen.
 */
public class XDocletConfigPanel extends DefaultTraversablePanel
{
  public XDocletConfigPanel()
  {
    // GridLayout(0, 1) allows any number of rows in a single column, and each added component gets
    // an equal share of the height.
    setLayout(new GridLayout(0, 1));
    JPanel modulePanel = new JPanel(new BorderLayout());
    modulePanel.add(new JLabel(XDocletArb.getString(XDocletArb.XDOC_CONFIG_PANEL_XDOCLET_MODULES_LABEL)),
                    BorderLayout.NORTH);
    modulePanel.add(new JScrollPane(modules), BorderLayout.CENTER);
    add(modulePanel);
    properties.setColumnIdentifiers(new Object[] {
      XDocletArb.getString(XDocletArb.XDOC_CONFIG_PANEL_PROPERTY_LABEL),
      XDocletArb.getString(XDocletArb.XDOC_CONFIG_PANEL_VALUE_LABEL) });
    add(new JScrollPane(new JTable(properties)));
  }

  /**
   * Field initializers run before the constructor body, so both models already exist when the
   * constructor wraps them in views.
   */
  private final JList modules = new JList(new DefaultListModel());
  private final DefaultTableModel properties = new DefaultTableModel();
}
