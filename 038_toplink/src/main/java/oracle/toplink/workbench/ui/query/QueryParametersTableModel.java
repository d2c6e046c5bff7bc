/*
 * Table model whose rows are the parameters of the query held in a shared holder, one row per
 * MWQueryParameter. The row collection comes from an adapter that reads the current query's
 * parameters and is bound to its "parameters" property. Each row gets three cell holders, indexed
 * by the column constants. They are an empty selection cell shown with a parameter icon, the
 * parameter type, and the parameter name. Only the name column is editable, and edits go through
 * the name adapter to setName. The header model fixes each column's renderer, caption and width
 * limits.
 */
package oracle.toplink.workbench.ui.query;

import java.util.Arrays;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.TextFieldCellEditor;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryParameter;
import oracle.toplink.workbench.tools.app.BasicPropertyAdapter;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.CollectionValueModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.app.ValueModel;
import oracle.toplink.workbench.ui.tools.MWAbstractTableModel;
import oracle.toplink.workbench.ui.tools.MWTableColumn;
import oracle.toplink.workbench.ui.tools.SelectionColumnCellRenderer;
import oracle.toplink.workbench.ui.tools.SortedTableHeaderLabel;

final class QueryParametersTableModel extends MWAbstractTableModel {
	/**
	 * Static, so every instance shares the one bundle; each initialize call reloads it from
	 * UiQueryBundle.
	 */
	private static ResourceBundle resourceBundle;

	// column constants
	public static final int SELECTION_COLUMN = 0;
	public static final int QUERY_PARAMETER_TYPE_COLUMN = 1;
	public static final int QUERY_PARAMETER_NAME_COLUMN = 2;
	/**
	 * Must equal the number of cell holders built per row and the number of columns added to the
	 * header model.
	 */
	public static final int COLUMN_COUNT = 3;

	// ********** constructor/initialization **********
	public QueryParametersTableModel(PropertyValueModel queryHolder) {
		super(buildCollectionHolder(queryHolder));
	}

	private static CollectionValueModel buildCollectionHolder(PropertyValueModel queryHolder) {
		// Reads from whatever query the holder currently contains, so replacing the query changes
		// the whole row set.
		return new CollectionPropertyAdapter(queryHolder, "parameters") {
			public Object getValueInternal() {
				// subject is the holder's current value and must be an MWQuery for this cast to
				// succeed.
				return ((MWQuery)subject).parameters();
			}
		};
	}


	protected void initialize() {
		super.initialize();
		this.initializeResourceBundle();
	}

	protected void initializeResourceBundle() {
		resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.query.UiQueryBundle");
	}

	protected DefaultTableColumnModel buildHeaderModel() {

		DefaultTableColumnModel headerModel = new DefaultTableColumnModel();

		SortedTableHeaderLabel headerRenderer = new SortedTableHeaderLabel();

		MWTableColumn selectionColumn = new MWTableColumn(SELECTION_COLUMN);
		selectionColumn.setHeaderRenderer(headerRenderer);
		// The selection column shows the "method.parameter" icon and has an empty header caption.
		selectionColumn.setCellRenderer(new SelectionColumnCellRenderer(IconLibrary.getIconLibrary().getIcon("method.parameter")));
		selectionColumn.setHeaderValue("");
		// Minimum, preferred and maximum are all 20 and resizing is off, so this column stays
		// exactly 20 pixels wide.
		selectionColumn.setMinWidth(20);
		selectionColumn.setPreferredWidth(20);
		selectionColumn.setMaxWidth(20);
		selectionColumn.setResizable(false);
		headerModel.addColumn(selectionColumn);

		// query parameter type column
		MWTableColumn paramTypeColumn = new MWTableColumn(QUERY_PARAMETER_TYPE_COLUMN);
		paramTypeColumn.setHeaderRenderer(headerRenderer);
		paramTypeColumn.setHeaderValue(resourceBundle.getString("TYPE_COLUMN"));
		paramTypeColumn.setOrderAllowed(false);
		paramTypeColumn.setMinWidth(150);
		headerModel.addColumn(paramTypeColumn);

		// query parameter name column
		MWTableColumn paramNameColumn = new MWTableColumn(QUERY_PARAMETER_NAME_COLUMN);
		// Only the name column gets an editor, matching isColumnEditable.
		paramNameColumn.setCellEditor(new TextFieldCellEditor());
		paramNameColumn.setHeaderRenderer(headerRenderer);
		paramNameColumn.setHeaderValue(resourceBundle.getString("NAME_COLUMN"));
		paramNameColumn.setOrderAllowed(false);
		paramNameColumn.setMinWidth(130);
		headerModel.addColumn(paramNameColumn);

		return headerModel;
	}

	// ********** MWAbstractTableModel implementation **********
	/*
	 * @see AbstractTableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return COLUMN_COUNT;
	}

	/*
	* @see MWAbstractTableModel#isColumnEditable(int)
	*/
	public boolean isColumnEditable(int columnIndex) {
		// Columns 0 (selection) and 1 (type) are read-only; any other index, including 2 (name),
		// is reported as editable.
		if( columnIndex == SELECTION_COLUMN || columnIndex == QUERY_PARAMETER_TYPE_COLUMN) {
			return false;
		}
		return true;
	}

	//************** MWAbstractTableModel implementation *******************
	protected List buildCellHolders(Object subject) {
		// Each slot is filled at its column constant, so element i serves column i; e.g. index 2
		// holds the name adapter.
		ValueModel[] result = new ValueModel[COLUMN_COUNT];
		// Holds null; this column's look comes entirely from its renderer's icon.
		result[SELECTION_COLUMN] = new SimplePropertyValueModel(null);
		result[QUERY_PARAMETER_TYPE_COLUMN] = this.buildParmTypeAdapter((MWQueryParameter)subject);
		result[QUERY_PARAMETER_NAME_COLUMN] = this.buildParmNameAdapter((MWQueryParameter)subject);

		// Arrays.asList gives a fixed-size list backed by the array, so the three holders cannot
		// be added or removed later.
		return Arrays.asList(result);
	}

	private PropertyValueModel buildParmTypeAdapter(MWQueryParameter parm) {
		return new BasicPropertyAdapter(parm, "type") {
			public Object getValueInternal() {
				return ((MWQueryParameter)subject).getType();
			}

			// Values are cast to String, so anything else passed in throws ClassCastException.
			public void setValue(Object value) {
				((MWQueryParameter)subject).setType((String)value);
			}};

	}

	private PropertyValueModel buildParmNameAdapter(MWQueryParameter parm) {
		// Bound to the parameter's "name" property; text committed in the name column's cell
		// editor reaches setName through this adapter.
		return new BasicPropertyAdapter(parm, "name") {
			public Object getValueInternal() {
				return ((MWQueryParameter)subject).getName();
			}

			public void setValue(Object value) {
				((MWQueryParameter)subject).setName((String)value);
			}};
	}
}
