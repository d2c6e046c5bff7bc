/*
 * Searches the chosen registry for tModels each time the page is shown and lets the user pick one.
 * load turns the wizard model's criteria into either a name or a list of categories, queries the
 * registry with the match flags, refills the list and sets the hint. The page is complete while a
 * tModel is selected; save stores it in the model, where the next page's load reads it to list its
 * implementors.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.controls.JWrappedLabel;
import oracle.jdevimpl.webservices.uddi.model.UDDIModelException;
import oracle.jdevimpl.webservices.uddi.model.UDDITModel;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.taxonomy.TaxonomyEntry;

/**
 * The page that searches the chosen registry for the tModels (web service interfaces) matching the
 * criteria, by name or by the chosen categories, and lets the user pick one.
 */
public final class SelectTModel extends FWSWPanel
{
  private final JWrappedLabel m_hint = new JWrappedLabel();
  private final JLabel m_label = new JLabel();
  private final DefaultListModel m_tmodels = new DefaultListModel();
  private final JList m_list = new JList(m_tmodels);

  public SelectTModel()
  {
    setLayout(new GridBagLayout());
    m_label.setText(UDDIArb.getString(UDDIArb.FIND_WIZ_TMODEL_RESULTS));
    m_label.setDisplayedMnemonic(UDDIArb.getMnemonic(157));
    m_label.setLabelFor(m_list);
    m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // The plain renderer shows each tModel by its toString, not by a displayable's label and icon
    // as the other pages do.
    m_list.setCellRenderer(new DefaultListCellRenderer());
    m_list.addListSelectionListener(new SelectTModelListener(this));
    add(m_hint, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL, new Insets(0, 0, 15, 0), 0, 0));
    add(m_label, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.NONE, new Insets(0, 0, 3, 0), 0, 0));
    add(new JScrollPane(m_list), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  /** Searches the registry with the criteria of the earlier pages. */
  public void load(FindWizardModel model)
  {
    m_tmodels.clear();
    // For a name search categories stays empty; for a category search name stays null, so only one
    // criterion reaches the registry.
    String name = null;
    List categories = new ArrayList();
    if (model.getSearchType() == FindWizardModel.ST_NAME)
      name = model.getSearchFor();
    else
      for (Iterator i = model.getTaxonomyCategories().iterator(); i.hasNext(); )
      {
        TaxonomyEntry entry = (TaxonomyEntry) i.next();
        // Each category is passed as a three-element array: taxonomy model key, taxonomy name,
        // identifier, in that order.
        categories.add(new String[] { entry.getTaxonomyModelKey(), entry.getTaxonomyName(), entry.getIdentifier() });
      }
    try
    {
      // The exact-match and case-sensitive flags are passed for both kinds of search.
      List found = model.getRegistry().findTModels(name, model.isExactMatch(), model.isCaseSensitive(), categories);
      for (Iterator i = found.iterator(); i.hasNext(); )
        m_tmodels.addElement(i.next());
      m_hint.setText(UDDIArb.getString(found.isEmpty() ? 152 : 153));
    }
    catch (UDDIModelException e)
    {
      // The failure hint text is followed by a space and the exception's message.
      m_hint.setText(UDDIArb.getString(UDDIArb.FIND_WIZ_FAIL_HINT) + " " + e.getMessage());
    }
    // Fires a "complete" change so the wizard rechecks the page after the list was replaced.
    completeValueChanged();
  }

  /** The tModels found, for selecting one. */
  JList getTModelList()
  {
    return m_list;
  }

  public boolean isComplete()
  {
    return m_list.getSelectedValue() != null;
  }

  public String getHelpTopic()
  {
    return "f1_wsfindwebserviceswizstep4_html";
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
    model.setTModel((UDDITModel) m_list.getSelectedValue());
  }
}
