/*
 * Edits the type of the query held by the query holder and hosts a panel for that query's
 * parameters. The layout stacks three rows: a chooser offering two query classes, a titled label,
 * and the parameters panel under that title. Model values reach the chooser through populate and
 * propertyChange, and user choices go back to the query through the chooser's action listener and
 * setQueryType. A populating flag is raised while populate sets the chooser, so setQueryType does
 * not write that selection back into the query.
 */
package oracle.toplink.workbench.ui.query;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import oracle.toplink.uitools.AccessibleTitledPanel;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.TitledLabel;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.tools.ClassTools;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;

/**
 * This class provides the UI to edit the "general" attributes of a query:
 * <ul>
 * <li>query type
 * <li>query parameters
 * </ul>
 * 
 * @see QueryPanel
 */
final class QueryGeneralPanel extends AbstractQueryPanel {

    // ********** instance ivars **********
    
    private boolean populating;
    /**
     * Called from the constructor after super(...) returns, leaving the guard flag false.
     */
    private void initializeFields() {
        this.populating = false;
    }
    
    private ListChooser queryTypeChooser;
    /**
     * Static, so every instance shares it; initializeLayout reads label text and mnemonics from
     * it, so it must be loaded before initializeLayout runs.
     */
    private static ResourceBundle resourceBundle;


    // ********** constructors **********

    protected QueryGeneralPanel(QueryPanel queryPropertiesPanel, ObjectListSelectionModel listSelectionModel, PropertyValueModel queryHolder) {
        super(queryPropertiesPanel, listSelectionModel, queryHolder);
        this.initializeFields();
    }


    // ********** actions **********

    private ActionListener buildQueryTypeAction() {
        // Any action fired by the chooser is passed to setQueryType, which decides whether to
        // write it to the query.
        return new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                setQueryType();
            }
        };
    }


    // ********** help **********

    public String getTopicID() {
        return "descriptor.queryManager.general";
    }


    // ********** initialization **********
    
    protected void initialize() {
        super.initialize();
        this.initializeLayout();
    }
    
    private void initializeLayout() {
        GridBagConstraints constraints = new GridBagConstraints();

        // Query type combo box and label
        this.queryTypeChooser = new ListChooser();
        // The items are Class objects, which the cell renderer below casts to Class.
        this.queryTypeChooser.addItem(MWQuery.READ_ALL_QUERY);
        this.queryTypeChooser.addItem(MWQuery.READ_OBJECT_QUERY);
        // Stays disabled until populate checks the current query.
        this.queryTypeChooser.setChoosable(false);
        this.queryTypeChooser.setSelectedIndex(0);
        this.queryTypeChooser.setNoneSelectionAllowed(false);
        this.queryTypeChooser.setCellRendererAdapter(new CellRendererAdapter() {
            public void format(Object value) {
                // Displays each class by its short name rather than its fully qualified name.
                format.text = ClassTools.shortNameFor((Class) value);
            }
        });
        this.queryTypeChooser.addActionListener(this.buildQueryTypeAction());
        SwingUtility.updateTextAndMnemonic(resourceBundle, this.queryTypeChooser, "QUERY_TYPE_COMBO_BOX_LABEL");
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        // A weightx of 1.0 with HORIZONTAL fill stretches the chooser across the width, and a
        // weighty of 0.0 keeps its row at its preferred height.
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 5, 0, 5);

        this.add(this.queryTypeChooser, constraints);

        // Query parameters label and table:
        // Title label
        TitledLabel label = new TitledLabel(resourceBundle.getString("QUERY_PARAMETERS_TABLE_TITLE"));

        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;
        constraints.insets = new Insets(5, 5, 0, 5);

        this.add(label, constraints);

        // Query parameters panel
        AccessibleTitledPanel panel = new AccessibleTitledPanel(new BorderLayout());
        // The label row above also serves as this panel's title.
        panel.setTitle(label);

        // Receives the same properties panel, selection model and query holder as this panel, so
        // both panels work on the same selected query.
        QueryParametersPanel queryParametersPanel = new QueryParametersPanel(
            this.getQueryPropertiesPanel(),
            this.getQueryListSelectionModel(),
            this.getQueryHolder());
        panel.add(queryParametersPanel, BorderLayout.CENTER);

        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        // This is the only row with weighty 1.0 and BOTH fill, so it takes all extra vertical
        // space.
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;
        constraints.insets = new Insets(5, 5, 0, 0);

        this.add(panel, constraints);
    }

    protected void initializeResourceBundle() {
        resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.query.UiQueryBundle");
    }
    
    
    // ********** populating **********
    
    protected void populate() {
        // Raised around the update so the chooser's action listener does not write the selection
        // back into the query.
        this.populating = true;
        this.populatequeryTypeChooser();
        this.populating = false;
    }
    
    private void populatequeryTypeChooser() {
        MWQuery query = getQuery();
        if (query != null) {
            queryTypeChooser.setSelectedItem(query.getQueryType());
            // The type stays fixed for TopLink reserved finders, finders and EJB selects, and is
            // editable for every other query.
            queryTypeChooser.setChoosable(!(query.isTopLinkReservedFinder() || query.isFinder() ||query.isEjbSelect()));
        } else {
            // With no query, the chooser shows the first entry and cannot be changed.
            queryTypeChooser.setSelectedIndex(0);
            queryTypeChooser.setChoosable(false);
        }
    }
    
    public void propertyChange(PropertyChangeEvent pce) {
        // Only queryType events refresh the chooser; events for any other property are ignored.
        if (pce.getPropertyName() == "queryType") {
            populatequeryTypeChooser();
        }
    }
    
    
    // ********** queryType stuff **********

    private void setQueryType() {
        // Skipped while populate is running, so a selection made from the model is not written
        // back to the model.
        if (! populating) {
            getQuery().setQueryType((Class) queryTypeChooser.getSelectedItem());
        }
    }

}
