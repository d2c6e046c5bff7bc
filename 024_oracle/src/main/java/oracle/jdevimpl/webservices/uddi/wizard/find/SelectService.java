/*
 * Lists the services that implement the tModel chosen on the earlier page and lets the user pick
 * one. The page is built empty; load runs each time the page is shown, replacing the list with a
 * fresh query of the tModel and setting the hint. The page is complete while a service is
 * selected, and save stores it in the wizard model.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.controls.JWrappedLabel;
import oracle.jdevimpl.webservices.uddi.model.UDDIBusinessService;
import oracle.jdevimpl.webservices.uddi.model.UDDIModelException;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.util.DisplayableListRenderer;

/**
 * The page listing the services that implement the chosen tModel; the user picks one.
 */
public final class SelectService extends FWSWPanel
{
  /**
   * Has no text until load sets it.
   */
  private final JWrappedLabel m_hint = new JWrappedLabel();
  private final JLabel m_label = new JLabel();
  private final DefaultListModel m_services = new DefaultListModel();
  private final JList m_list = new JList(m_services);

  public SelectService()
  {
    setLayout(new GridBagLayout());
    m_label.setText(UDDIArb.getString(UDDIArb.FIND_WIZ_SERVICES_BUSINESSES));
    m_label.setDisplayedMnemonic(UDDIArb.getMnemonic(160));
    m_label.setLabelFor(m_list);
    m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_list.setCellRenderer(new DisplayableListRenderer());
    m_list.addListSelectionListener(new SelectServiceListener(this));
    add(m_hint, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL, new Insets(0, 0, 15, 0), 0, 0));
    add(m_label, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.NONE, new Insets(0, 0, 3, 0), 0, 0));
    add(new JScrollPane(m_list), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  /** Lists the implementors of the tModel chosen on the earlier page. */
  public void load(FindWizardModel model)
  {
    // Cleared first so that a changed tModel shows only its own services, and a failed query
    // leaves the list empty.
    m_services.clear();
    try
    {
      // The tModel is the one the earlier page's save put into the model.
      List found = model.getTModel().getImplementors();
      for (Iterator i = found.iterator(); i.hasNext(); )
        m_services.addElement(i.next());
      m_hint.setText(UDDIArb.getString(found.isEmpty() ? 163 : 161));
    }
    catch (UDDIModelException e)
    {
      // On failure the exception's message replaces the hint and the page stays incomplete.
      m_hint.setText(e.getMessage());
    }
    // Clearing dropped any selection, so completeness may have changed; the event always fires
    // because its old value is !isComplete(), e.g. with an empty list old is true and new is
    // false.
    completeValueChanged();
  }

  /** The services found, for selecting one. */
  JList getServiceList()
  {
    return m_list;
  }

  public boolean isComplete()
  {
    return m_list.getSelectedValue() != null;
  }

  public String getHelpTopic()
  {
    return "f1_wsfindwebserviceswizstep5_html";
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
    model.setService((UDDIBusinessService) m_list.getSelectedValue());
  }
}
