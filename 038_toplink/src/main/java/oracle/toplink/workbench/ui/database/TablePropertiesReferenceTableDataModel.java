package oracle.toplink.workbench.ui.database;

import java.util.Arrays;
import java.util.List;

import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.tools.app.BasicPropertyAdapter;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.CollectionValueModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.app.ValueModel;
import oracle.toplink.workbench.ui.tools.MWAbstractTableModel;

/**
 * One row per reference of the table in the holder. Each cell is backed by its own value model.
 */
public class TablePropertiesReferenceTableDataModel extends MWAbstractTableModel {

    /**
    * The index of the column which shows whether a reference is on-database or not.
    */
    public static final int ON_DATABASE_COLUMN = 3;
    /**
    * The total number of columns.
    */
    public static final int COLUMN_COUNT = 4;
    /**
    * The index of the selection column.
    */
    public static final int SELECTION_COLUMN = 0;
    /**
    * The index of the column which shows the MWReference name.
    */
    public static final int REFERENCE_NAME_COLUMN = 1;
    /**
    * The index of the column which shows the target table of the reference.
    */
    public static final int TARGET_TABLE_COLUMN = 2;
    /**
    * Create a new model.
    */
    public TablePropertiesReferenceTableDataModel(PropertyValueModel tableHolder) {
        super(buildCollectionHolder(tableHolder));
    }
    /**
    * Build a collection value model based on the specified property value model.
    */
    private static CollectionValueModel buildCollectionHolder(PropertyValueModel tableHolder) {
        return new CollectionPropertyAdapter(tableHolder, MWTable.REFERENCES_PROPERTY) {
            public Object getValueInternal() {
                return ((MWTable) subject).references();
            }
        };
    }
    /* (non-Javadoc)
    * @see javax.swing.table.TableModel#getColumnCount()
    */
    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    protected List buildCellHolders(Object subject) {
        // The array is indexed by the column constants, so its size and slot order must match
        // COLUMN_COUNT and those indices.
        ValueModel[] result = new ValueModel[COLUMN_COUNT];

        // The selection column has no data. The placeholder keeps every slot filled so the list
        // lines up with the columns.
        result[SELECTION_COLUMN] = new SimplePropertyValueModel(null);
        result[REFERENCE_NAME_COLUMN] = buildNameAdapter((MWReference) subject);
        result[TARGET_TABLE_COLUMN] = buildTargetTableAdapter((MWReference) subject);
        result[ON_DATABASE_COLUMN] = buildOnDatabaseAdapter((MWReference) subject);

        // Arrays.asList gives a fixed-size list backed by the array.
        return Arrays.asList(result);
    }
    /**
    * Build a value adapter for this column based on the specified reference.
    */
    private ValueModel buildNameAdapter(MWReference reference) {
        return new BasicPropertyAdapter(reference, "name") {
            public Object getValueInternal() {
                return ((MWReference) subject).getName();
            }

            public void setValue(Object value) {
                ((MWReference) subject).setName((String) value);
            }
        };
    }
    /**
    * Build a value adapter for this column based on the specified reference.
    */
    private ValueModel buildTargetTableAdapter(MWReference reference) {
        return new BasicPropertyAdapter(reference, MWReference.TARGET_TABLE_PROPERTY) {
            public Object getValueInternal() {
                return ((MWReference) subject).getTargetTable();
            }

            public void setValue(Object value) {
                ((MWReference) subject).setTargetTable((MWTable) value);
            }
        };
    }
    /**
    * Build a value adapter for this column based on the specified reference.
    */
    private ValueModel buildOnDatabaseAdapter(MWReference reference) {
        return new BasicPropertyAdapter(reference, MWReference.ON_DATABASE_PROPERTY) {
            public Object getValueInternal() {
                // Converts the primitive flag to Boolean.TRUE or Boolean.FALSE for the checkbox
                // cell.
                return ((MWReference) subject).isOnDatabase() ? Boolean.TRUE : Boolean.FALSE;
            }

            // The value must be a non-null Boolean, because it is unboxed without a check.
            public void setValue(Object value) {
                ((MWReference) subject).setOnDatabase(((Boolean) value).booleanValue());
            }
        };
    }
    /**
     * Only the target table and on-database columns can be edited. The name column stays read-only
     * even though its adapter has a setter.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return (columnIndex == ON_DATABASE_COLUMN || columnIndex == TARGET_TABLE_COLUMN);
    }
}
