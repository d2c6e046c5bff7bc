/*
 * Shows which kind of query is selected in a list and hosts the tabbed editors for it. The panel
 * listens to the shared list selection model. When a selection settles, it stores the selected
 * query in queryHolder and rewrites the read-only type field. The General, Format and Options
 * panels all receive that same queryHolder, so one selection change reaches every tab. The layout
 * puts the caption and type field in row 0 and the tabbed pane, spanning both columns, in row 1.
 */
package oracle.toplink.workbench.ui.query;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.uitools.TabbedPane;
import oracle.toplink.uitools.TabbedPaneTab;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesQueriesPage;

public final class QueryPanel extends JPanel {

	/**
	 * Selection model supplied by the caller; this panel only listens to it and reads its selected
	 * value.
	 */
	private ObjectListSelectionModel queryListSelectionModel;
	/**
	 * Holds the currently selected query and is shared with all three tab panels, so it must exist
	 * before they are built.
	 */
	private PropertyValueModel queryHolder;
	/**
	 * Read-only field that shows the query kind, not a label, despite its name.
	 */
	private JTextField queryTypeLabel;

	public QueryPanel(DescriptorPropertiesQueriesPage queriesPage, ObjectListSelectionModel listSelectionModel) {
		super(new GridBagLayout());
		queryListSelectionModel = listSelectionModel;
		this.initialize();
	}

	private void initialize() {
		// Starts empty; the type field's initial text matches this null query.
		queryHolder = new SimplePropertyValueModel(null);
		queryListSelectionModel.addListSelectionListener(new QueryListSelectionListener());

		ResourceBundle resourceBundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();

		// query type label
		//-----------------------
		JLabel queryTypeLabelLabel = new JLabel();
		resourceBundle.updateTextAndMnemonic(queryTypeLabelLabel, "QUERY_TYPE");
		// Caption in column 0 with zero weight, so it keeps its preferred width.
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(queryTypeLabelLabel, constraints);

		// query type text box
		queryTypeLabel = new JTextField();
		queryTypeLabel.setEditable(false);
		queryTypeLabel.setText(resourceBundle.getString("NO_QUERY_SELECTED"));
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// Weight 1.0 in column 1 gives the type field all extra horizontal space.
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 5, 0, 0);
		this.add(queryTypeLabel, constraints);

		// make the query type text box the label's labelFor
		queryTypeLabelLabel.setLabelFor(queryTypeLabel);


		// QueryPropertiesPane
		//-----------------------
		TabbedPane queryPropertiesPane = new TabbedPane();

		// include the tabbed pane page and associated panel
		QueryGeneralPanel queryGeneralPanel = new QueryGeneralPanel(this, queryListSelectionModel, queryHolder);
		QueryFormatPanel queryFormatPanel = new QueryFormatPanel(this, queryListSelectionModel, queryHolder);
		QueryOptionsPanel queryOptionsPanel = new QueryOptionsPanel(this, queryListSelectionModel, queryHolder);

		TabbedPaneTab tab = queryPropertiesPane.addTab(resourceBundle.getString("GENERAL_TAB"), queryGeneralPanel);
		tab.setTopicID(queryGeneralPanel.getTopicID());
		tab = queryPropertiesPane.addTab(resourceBundle.getString("FORMAT_TAB"), queryFormatPanel);
		tab.setTopicID(queryFormatPanel.getTopicID());
		tab = queryPropertiesPane.addTab(resourceBundle.getString("OPTIONS_TAB"), queryOptionsPanel);
		tab.setTopicID(queryOptionsPanel.getTopicID());

		constraints.gridx = 0;
		constraints.gridy = 1;
		// Spans both columns of row 0 and takes all spare width and height, with a 5-pixel gap
		// above.
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(5, 0, 0, 0);
		this.add(queryPropertiesPane, constraints);
	}

	/**
	 * Checks run in a fixed order, so an ejb-jar.xml entry wins over the reserved-finder flag. For
	 * example, a query with such an entry that is not an EJB select shows EJB_FINDER even if it is
	 * also a reserved finder. A query with neither shows TOPLINK_NAMED_QUERY.
	 */
	private void updateQueryLabel(MWQuery query) {
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		if (query == null) {
			queryTypeLabel.setText(resourceBundle.getString("NO_QUERY_SELECTED"));
		} else if (query.hasEntryInEjbJarXML()) {
			if (query.isEjbSelect()) {
				queryTypeLabel.setText(resourceBundle.getString("EJB_SELECT"));
			} else {
				queryTypeLabel.setText(resourceBundle.getString("EJB_FINDER"));
			}

		} else if (query.isTopLinkReservedFinder()) {
			queryTypeLabel.setText(resourceBundle.getString("TOPLINK_RESERVED_FINDER"));
		} else {
			queryTypeLabel.setText(resourceBundle.getString("TOPLINK_NAMED_QUERY"));
		}
	}


	// ********** QueryListSelectionListener **********

	private class QueryListSelectionListener implements ListSelectionListener {
		QueryListSelectionListener() {
			super();
		}

		public void valueChanged(ListSelectionEvent e) {
			// Ignores intermediate events while the user is still dragging or extending the
			// selection, so the tabs update once per settled choice.
			if (e.getValueIsAdjusting()) {
				return;
			}

			// The list is expected to hold MWQuery objects; a null selected value falls through to
			// the NO_QUERY_SELECTED text.
			MWQuery query = (MWQuery) queryListSelectionModel.getSelectedValue();
			// The holder is updated before the type text so the tab panels switch to the new query
			// as part of the same event.
			queryHolder.setValue(query);
			updateQueryLabel(query);
		}
	}
}
