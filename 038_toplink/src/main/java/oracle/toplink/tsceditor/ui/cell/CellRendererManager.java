package oracle.toplink.tsceditor.ui.cell;

import java.util.Hashtable;

import javax.swing.JLabel;

import oracle.toplink.tsceditor.model.Displayable;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.InstanceFactory;

/**
 * <p><b>Description</b>:
 *    Manage the mapping between EditableObjects and CellRendererAdapters in a 
 *    one-to-many relationship.
 *    The EditableObject subtypes are unique.
 *    When registering a cell renderer adapter for an editable object:
 *    1) When an EditableObject has no sub-type, then a cell editor adapter is 
 *       registered using the editable object type.
 *    2) When an EditableObject has a sub-type, then a cell editor adapter is 
 *       registered using the editable object sub-type.
 */
public final class CellRendererManager {
    // The mapping between editable object types and cell renderer adapters
    private Hashtable cellRendererAdapters;
    // A shared instance of the displayable cell renderer
    public final static CellRenderer DISPLAYABLE_RENDERER = new CellRenderer(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
    // The only instance of myself
    private static CellRendererManager INSTANCE;
    
private CellRendererManager() {
    initialize();
}
/**
 * Creates the single shared instance lazily on the first call. Every later call returns that same
 * instance, so all registrations live in one table.
 */
public static CellRendererManager getManager() {
    if (INSTANCE == null) {
        INSTANCE = new CellRendererManager();
    }
    return INSTANCE;
}
/**
 * Format an editable object label.
 */
public void format(Displayable displayable) {
    CellRendererAdapter cellRendererAdapter = getDisplayableCellRendererAdapter();
    cellRendererAdapter.format(displayable);
}
/**
 * Format an editable object label.
 */
public void format(EditableObject editableObject) {
    CellRendererAdapter cellRendererAdapter = getCellRendererAdapter(editableObject);
    cellRendererAdapter.format(editableObject);
}
/**
 * Format a label for an editable object.
 */
public void format(JLabel label, Displayable displayable) {
    // The adapter writes into the static CellRendererAdapter.format fields. The label is filled
    // straight from them, before any other format call can overwrite them.
    CellRendererAdapter cellRendererAdapter = getDisplayableCellRendererAdapter();
    cellRendererAdapter.format(displayable);
    
    label.setText(CellRendererAdapter.format.text);
    label.setIcon(CellRendererAdapter.format.icon);
    label.getAccessibleContext().setAccessibleName(CellRendererAdapter.format.accessibleName);
}
/**
 * Return the cell renderer adapter registered to a specific editable object type.
 */
public CellRendererAdapter getCellRendererAdapter(EditableObject editableObject) {
    // Lookup order is sub-type registration, then type registration, then the shared displayable
    // adapter. This method therefore never returns null.
    String subType = editableObject.getSubType(); 
    CellRendererAdapter cellRendererAdapter = null;
    
    if (subType != null) {
        // Check if a cell renderer adapter was registered for that subType.
        cellRendererAdapter = getCellRendererAdapter(subType);
    }
    if (cellRendererAdapter != null) {
        return cellRendererAdapter;
    }
    // A null type throws NullPointerException, because Hashtable rejects null keys.
    cellRendererAdapter = getCellRendererAdapter(editableObject.getType());
    if (cellRendererAdapter != null) {
        return cellRendererAdapter;
    }
    
    // Return the displayable renderer 
    return getDisplayableCellRendererAdapter(); 
}
/**
 * Return the cell renderer adapter registered to a specific editable object type.
 */
public CellRendererAdapter getCellRendererAdapter(String editableObjectType) {
    // Registrations are stored as InstanceFactory objects, so each lookup hands back whatever
    // getInstance produces. An unregistered type yields null.
    InstanceFactory factory= (InstanceFactory) getCellRendererAdapters().get(editableObjectType);
    
    if (factory != null) {
        return (CellRendererAdapter) factory.getInstance();
    } else {
        return null;
    }
}
/**
 * Return the mapping between editable objects types and cell renderer classes
 * @return Hashtable
 */
protected Hashtable getCellRendererAdapters() {
    return cellRendererAdapters;
}
/**
 * Return the default renderer for a value of editable object
 */
public CellRendererAdapter getDisplayableCellRendererAdapter() {
    // Every fallback gets this one shared instance.
    return DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER;
}
/**
 * Initialize the receiver
 */
protected void initialize() {
    cellRendererAdapters = new Hashtable();
}
/**
 * Register a cell renderer adpater an editable object type.
 * @param editableObjectType java.lang.String
 * @param cellRendererAdapter oracle.toplink.uitools.cell.CellRendererAdapter
 */
public void registerCellRendererAdapter(String editableObjectType, CellRendererAdapter cellRendererAdapter) {
    // Registering a type again replaces the earlier entry. A null type or adapter throws
    // NullPointerException.
    getCellRendererAdapters().put(editableObjectType, new InstanceFactory(cellRendererAdapter));
}
/**
 * Register a cell renderer class for an editable object type.
 * @param editableObjectType java.lang.String
 * @param cellRendererAdapterClass java.lang.Class
 */
public void registerCellRendererAdapter(String editableObjectType, Class cellRendererAdapterClass) {
    // The class is wrapped in an InstanceFactory, so the adapter comes from getInstance at lookup
    // time rather than at registration.
    getCellRendererAdapters().put(editableObjectType, new InstanceFactory(cellRendererAdapterClass));
}
}
