/*
 * A wizard page that places a hint label above a taxonomy shuttle and records the chosen entries
 * as the category search criteria. The constructor creates the widgets, lays them out, and then
 * registers a listener. That listener calls the inherited completeValueChanged whenever shuttle
 * items are moved or removed. save hands the shuttle's selected entries to
 * FindWizardModel.setTaxonomyCategories.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.ide.controls.JWrappedLabel;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.taxonomy.TaxonomyChooser;

/**
 * Wizard page that allows the user to define a category search by choosing
 * taxonomy entries in a shuttle.
 */
public final class ChooseCategories extends FWSWPanel
{
    private GridBagLayout gridBagLayout1;
    private JWrappedLabel    m_hint;
    private TaxonomyChooser  m_shuttle;

    void initFields()
    {
        gridBagLayout1 = new GridBagLayout();
        m_hint    = new JWrappedLabel();
        m_shuttle = new TaxonomyChooser();
    }
    
    public ChooseCategories()
    {
        // initFields must run first, because both jbInit and the listener registration dereference
        // the fields it creates and would otherwise throw NullPointerException.
        initFields();
        jbInit();
        m_shuttle.addShuttleListener(new CategoriesShuttleListener());
    }

    private void jbInit()
    {
        setLayout(gridBagLayout1);
        m_hint.setText(UDDIArb.getString(UDDIArb.FIND_WIZ_CAT_HINT));
        add(m_hint, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 15, 0), 0, 0));
        add(m_shuttle,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // A zero preferred size stops the shuttle from inflating the panel's preferred size. It
        // then takes the leftover space through its 1.0 weights and BOTH fill.
        m_shuttle.setPreferredSize(new Dimension(0, 0));
    }

    /**
     * True if at least one category is selected.
     */
    public boolean isComplete()
    {
        return m_shuttle.getSelectedEntries().size() != 0;
    }

    public String getHelpTopic()
    {
        return "f1_wsfindwebserviceswizstep3a_html";
    }

    public Component getInitialFocus()
    {
        return null;
    }

    public boolean doValidation()
    {
        return true;
    }

    public void save(FindWizardModel criteria)
    {
        // Stores whatever list getSelectedEntries returns. Because isComplete requires a non-empty
        // selection, this normally receives at least one entry.
        criteria.setTaxonomyCategories(m_shuttle.getSelectedEntries());
    }

    /**
     * Updates the page's completeness whenever the selected values in the
     * shuttle change.
     */
    public class CategoriesShuttleListener implements ShuttleListener
    {
        public void shuttleItemsMoved(ShuttleEvent event)
        {
            completeValueChanged();
        }

        public void shuttleItemsRemoved(ShuttleEvent event)
        {
            completeValueChanged();
        }

        /**
         * Reordering does not change which entries are selected, so completeness is not
         * re-evaluated here.
         */
        public void shuttleItemsReordered(ShuttleEvent event)
        {
        }
    }
}
