/*
 * Fills a single-selection list with the registry connections once, when the page is built, so
 * connections added later show only on a new page. The page is complete while a connection is
 * selected, and save hands that connection to the wizard model, where the tModel search page reads
 * it. SelectRegistryListener is told of each selection change.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.controls.JWrappedLabel;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.util.DisplayableListRenderer;

/**
 * First page of the find wizard: the user picks the UDDI registry connection to search, from the
 * connections of the UDDI browser.
 */
public final class SelectRegistry extends FWSWPanel
{
  private final JWrappedLabel m_hint = new JWrappedLabel();
  private final JLabel m_label = new JLabel();
  private final DefaultListModel m_registries = new DefaultListModel();
  private final JList m_list = new JList(m_registries);

  public SelectRegistry()
  {
    // With no registry folder the list stays empty, so the page can never become complete.
    UDDIRegistryFolder folder = UDDIRegistryFolder.getInstance();
    if (folder != null)
      for (Iterator i = folder.getChildren(); i.hasNext(); )
        m_registries.addElement(i.next());

    setLayout(new GridBagLayout());
    // Set after the list is filled: the hint text is picked by whether any connection was found.
    m_hint.setText(UDDIArb.getString(m_registries.isEmpty() ? 110 : 105));
    m_label.setText(UDDIArb.getString(UDDIArb.FIND_WIZ_REG_REG_LABEL));
    m_label.setDisplayedMnemonic(UDDIArb.getMnemonic(107));
    m_label.setLabelFor(m_list);
    m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_list.setCellRenderer(new DisplayableListRenderer());
    m_list.addListSelectionListener(new SelectRegistryListener(this));
    // The hint on row 0 spans the width with a 15-pixel gap below, the label sits on row 1, and
    // the list on row 2 takes all extra space in both directions.
    add(m_hint, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL, new Insets(0, 0, 15, 0), 0, 0));
    add(m_label, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.NONE, new Insets(0, 0, 3, 0), 0, 0));
    add(new JScrollPane(m_list), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  /** The registry list, for selecting a connection. */
  JList getRegistryList()
  {
    return m_list;
  }

  public boolean isComplete()
  {
    return m_list.getSelectedValue() != null;
  }

  public String getHelpTopic()
  {
    return "f1_wsfindwebserviceswizstep1_html";
  }

  public Component getInitialFocus()
  {
    return m_list;
  }

  public boolean doValidation()
  {
    return true;
  }

  public void save(FindWizardModel model)
  {
    // The cast holds as long as every child of the folder is a UDDIRegistry.
    model.setRegistry((UDDIRegistry) m_list.getSelectedValue());
  }
}
