/*
 * Lists the held query's parameters in a table and keeps three buttons beside it in step with the
 * kind of query and the table selection. The table model is built from the query holder, and the
 * buttons act on the query directly. Add creates a parameter typed by String and selects the last
 * row, remove drops every selected parameter, and edit opens a type chooser for the single
 * selected parameter. Button states are worked out again on each selection change, on populate and
 * on each change to the parameter collection.
 */
package oracle.toplink.workbench.ui.query;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryParameter;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.ui.tools.MWTableView;

/**
 * The parameters of the selected query: a table of their types and (editable) names, with
 * buttons to add a parameter (of type String, named "arg..."), choose the type of the selected
 * one and remove the selected ones.
 */
final class QueryParametersPanel extends AbstractQueryPanel {

    private MWTableView parametersTableView;
    private JButton addButton;
    private JButton editButton;
    private JButton removeButton;

    QueryParametersPanel(QueryPanel queryPropertiesPanel, ObjectListSelectionModel listSelectionModel, PropertyValueModel queryHolder) {
        super(queryPropertiesPanel, listSelectionModel, queryHolder);
    }

    public String getTopicID() {
        return "descriptor.queryManager.general";
    }

    protected void initialize() {
        super.initialize();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        GridBagConstraints constraints = new GridBagConstraints();

        // A selection change updates the buttons, because edit needs exactly one selected row and
        // remove needs at least one.
        this.parametersTableView = new MWTableView();
        QueryParametersTableModel tableModel = new QueryParametersTableModel(this.getQueryHolder());
        this.parametersTableView.setModel(tableModel);
        this.parametersTableView.setColumnModel(tableModel.buildHeaderModel());
        this.parametersTableView.getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                updateButtons();
            }
        });
        // The table fills column 0 and takes all spare width and height.
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        this.add(this.parametersTableView, constraints);

        JPanel buttonPanel = new JPanel(new GridBagLayout());
        this.addButton = this.buildButton(resourceBundle, "ADD_PARAMETER_BUTTON", buttonPanel, 0);
        this.editButton = this.buildButton(resourceBundle, "EDIT_PARAMETER_BUTTON", buttonPanel, 1);
        this.removeButton = this.buildButton(resourceBundle, "REMOVE_PARAMETER_BUTTON", buttonPanel, 2);
        this.addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addParameter();
            }
        });
        this.editButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editSelectedParameterType();
            }
        });
        this.removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeSelectedParameters();
            }
        });
        // The button panel sits in column 1, is not stretched, and is anchored to the top, so the
        // buttons stay stacked beside the first rows.
        constraints.gridx = 1;
        constraints.weightx = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(0, 5, 0, 0);
        this.add(buttonPanel, constraints);
        // Sets the starting state: with no selection, edit and remove begin disabled.
        this.updateButtons();
    }

    private JButton buildButton(ResourceBundle resourceBundle, String key, JPanel panel, int row) {
        JButton button = new JButton();
        resourceBundle.updateTextAndMnemonic(button, key);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = row;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // A top inset only after the first row, so there is a 5-pixel gap between buttons but none
        // above the first.
        constraints.insets = new Insets((row == 0) ? 0 : 5, 0, 0, 0);
        panel.add(button, constraints);
        return button;
    }

    protected void initializeResourceBundle() {
        // the labels come from Resources
    }

    protected void populate() {
        this.updateButtons();
    }

    public void propertyChange(PropertyChangeEvent e) {
        // Only changes to the parameter collection can alter the row count and selection that the
        // button states depend on.
        if (e.getPropertyName() == MWQuery.PARAMETER_COLLECTION) {
            this.updateButtons();
        }
    }

    /** Only named queries (not finders) take parameters from the user. */
    private boolean parametersEditable() {
        MWQuery query = this.getQuery();
        // False when there is no query, and for any reserved finder, finder or ejb select, so all
        // three buttons are disabled for those queries.
        return (query != null) && ! (query.isTopLinkReservedFinder() || query.isFinder() || query.isEjbSelect());
    }

    private void updateButtons() {
        // Does nothing until initialize has built the buttons, so an earlier call is harmless.
        if (this.addButton == null) {
            return;
        }
        boolean editable = this.parametersEditable();
        int selected = this.parametersTableView.getTable().getSelectedRowCount();
        this.addButton.setEnabled(editable);
        // Edit requires exactly one selected row because editSelectedParameterType reads
        // getSelectedRow; remove accepts any positive count.
        this.editButton.setEnabled(editable && selected == 1);
        this.removeButton.setEnabled(editable && selected > 0);
    }

    void addParameter() {
        MWQuery query = this.getQuery();
        // The new parameter's type is the query's type for String.
        MWQueryParameter parameter = query.addParameter(query.typeFor(String.class));
        // Selects the last row as the new parameter. Example: with two parameters before the add,
        // parametersSize() is 3 and row 2 is selected.
        int row = query.parametersSize() - 1;
        this.parametersTableView.getTable().getSelectionModel().setSelectionInterval(row, row);
    }

    private void removeSelectedParameters() {
        MWQuery query = this.getQuery();
        // Every parameter is looked up before any is removed, because each removal moves later
        // rows up. Example: with rows {1, 3} selected, removing row 1 first would turn the old row
        // 3 into row 2, so looking up row 3 afterwards would give the wrong parameter or none.
        int[] rows = this.parametersTableView.getTable().getSelectedRows();
        MWQueryParameter[] parameters = new MWQueryParameter[rows.length];
        for (int i = 0; i < rows.length; i++) {
            parameters[i] = query.getParameter(rows[i]);
        }
        for (int i = 0; i < parameters.length; i++) {
            query.removeParameter(parameters[i]);
        }
    }

    /** Choose the type of the selected parameter among the project's types. */
    private void editSelectedParameterType() {
        MWQuery query = this.getQuery();
        // The edit button is enabled only when exactly one row is selected, so getSelectedRow
        // names that row.
        MWQueryParameter parameter = query.getParameter(this.parametersTableView.getTable().getSelectedRow());
        ResourceBundle resourceBundle = Resources.getResourceBundle();

        final ListChooser typeChooser = new ListChooser();
        typeChooser.setLabelText(resourceBundle.getString("TYPE_LABEL:"));
        typeChooser.setLabelMnemonic(resourceBundle.getMnemonic("TYPE_LABEL:"));
        typeChooser.setTitle(resourceBundle.getTitle("CHOOSE_TYPE_LIST_CHOOSER_TITLE"));
        typeChooser.setInputLabelText(resourceBundle.getString("TYPE_NAME_LIST_CHOOSER_INPUT_LABEL:"));
        typeChooser.setListLabelText(resourceBundle.getString("TYPES_LIST_CHOOSER_LIST_LABEL:"));
        typeChooser.setCellRendererAdapter(new CellRendererAdapter() {
            public void format(Object value) {
                format.text = ((MWClass) value).displayStringWithPackage();
            }
        });
        // The chooser lists the repository's types in sorted order and starts on the type that
        // typeNamed returns for the parameter's current type.
        typeChooser.setData(CollectionTools.sortedSet(query.getProject().getRepository().types()), query.typeNamed(parameter.getType()));

        OptionDialogPane dialog = new OptionDialogPane(resourceBundle.getTitle("CHOOSE_TYPE_LIST_CHOOSER_TITLE"));
        dialog.setAction("ok space cancel", 4);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(typeChooser, BorderLayout.CENTER);
        dialog.setOptionPanel(panel);
        dialog.showDialog();
        // The parameter keeps its type unless the dialog is confirmed with a type chosen.
        if (dialog.isConfirmed() && typeChooser.getSelectedItem() != null) {
            parameter.setType((MWClass) typeChooser.getSelectedItem());
        }
    }
}
