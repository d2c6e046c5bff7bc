/*
 * Base for query editing panels that follow the selection in a shared query list. When the
 * selection settles, the listener moves this panel's property-change registration from the old
 * query to the new one. It then calls populate() so the subclass can redraw. The current query is
 * held privately and reached through getQuery(), and the holder and owning QueryPanel are kept for
 * subclasses.
 */
package oracle.toplink.workbench.ui.query;

import java.awt.GridBagLayout;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;

/**
 * This class is the abstract base class for the query panels.
 * It keeps the common information between them and provides a few utilities
 * methods.
 */
abstract class AbstractQueryPanel extends JPanel
                                  implements HelpTopicID,
                                             PropertyChangeListener {

    private MWQuery query;
    private PropertyValueModel queryHolder;
    private ObjectListSelectionModel queryListSelectionModel;
    private QueryPanel queryPropertiesPanel;

    protected AbstractQueryPanel(QueryPanel panel,
                                 ObjectListSelectionModel filterListSelectionModel,
                                 PropertyValueModel queryHolder)
    {
        super(new GridBagLayout());
        this.queryHolder                    = queryHolder;
        this.queryPropertiesPanel           = panel;
        this.queryListSelectionModel        = filterListSelectionModel;

        // initialize() runs inside this constructor, so a subclass's initializeResourceBundle runs
        // before that subclass's own fields are assigned.
        initialize();
    }

    void addListeners() {
        // The query is null until a selection arrives, and null again when nothing is selected, so
        // registration is skipped in that case.
        if (getQuery() != null) {
            getQuery().addPropertyChangeListener(this);
        }
    }

    protected MWQuery getQuery() {
        return query;
    }

    PropertyValueModel getQueryHolder() {
        return queryHolder;
    }

    public ObjectListSelectionModel getQueryListSelectionModel() {
        return queryListSelectionModel;
    }

    public QueryPanel getQueryPropertiesPanel() {
        return queryPropertiesPanel;
    }

    protected void initialize() {
        queryListSelectionModel.addListSelectionListener(new QueryListSelectionListener());
        initializeResourceBundle();
    }

    protected abstract void initializeResourceBundle();

    /**
     * This should be subclassed to populate the subpanel with the query
     */
    protected abstract void populate();

    void removeListeners() {
        if (getQuery() != null) {
            getQuery().removePropertyChangeListener(this);
        }
    }

    protected class QueryListSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            // Ignores intermediate events while the selection is still changing, so the swap and
            // repopulate happen once per settled selection.
            if (e.getValueIsAdjusting()) {
                return;
            }
            // The listener must come off the old query before the field is overwritten, or the
            // panel would keep receiving events from a query it no longer shows.
            removeListeners();
            query = (MWQuery) queryListSelectionModel.getSelectedValue();
            addListeners();
            populate();
        }
    }
}
