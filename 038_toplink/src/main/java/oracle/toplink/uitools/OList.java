package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;

/**
 * A JList with its own double-click listeners, a replaceable adapter for rendering non-string
 * items, and helpers to read and set the selection as items.
 */
public class OList extends JList {

	private CellRendererAdapter cellRendererAdapter;

	private static Class doubleClickMouseListenerClass;

	// *********** Constructors ***********

	public OList() {
		this(new DefaultListModel());
	}
	public OList(Collection data) {
		this(new DefaultListModel(data));
	}
	public OList(Iterator data) {
		this(new DefaultListModel(data));
	}
	public OList(javax.swing.ListModel model) {
		super(model);
		this.initialize();
	}
	public OList(Object[] data) {
		this(new DefaultListModel(data));
	}

	// *********** public Methods ***********

	/**
	 * Registers the DoubleClickMouseListener to receive events from the OList.
	 *
	 * @param	listener			the new DoubleClickMouseListener to add
	 */
	public synchronized void addDoubleClickMouseListener(DoubleClickMouseListener listener) {
		if (listener != null) {
			// The listener class is looked up by name once and cached in a static field. Adding,
			// removing and firing must all use this same key, or listeners will not be found. Null
			// listeners are ignored.
			this.listenerList.add((doubleClickMouseListenerClass == null) ?
				(doubleClickMouseListenerClass = OList.loadClass("oracle.toplink.uitools.DoubleClickMouseListener")) :
				doubleClickMouseListenerClass,
				listener);
		}
	}

	/**
	 * Notifies the registered DoubleClickMouseListeners, last registered first.
	 */
	protected void fireMouseDoucleClicked(MouseEvent event) {
		// getListeners builds its array with the requested listener type, so the cast to
		// DoubleClickMouseListener[] holds.
		DoubleClickMouseListener[] listeners = (DoubleClickMouseListener[]) this.getListeners((doubleClickMouseListenerClass == null) ?
			(doubleClickMouseListenerClass = OList.loadClass("oracle.toplink.uitools.DoubleClickMouseListener")) :
			doubleClickMouseListenerClass);

		// Walks from the end, so the most recently added listener is called first.
		for (int index = listeners.length; --index >= 0; ) {
			listeners[index].mouseDoubleClicked(event);
		}
	}

	/**
	 * Returns the adapter used to render the non-string items of the list.
	 */
	public CellRendererAdapter getCellRendererAdapter() {
		return this.cellRendererAdapter;
	}

	/**
	 * Returns the number of selected items within the list.
	 * @see #getSelectedValues()
	 */
	public int getSelectedItemCount() {
		return this.getSelectedIndices().length;
	}

	/**
	 *  Returns a collection of the selected items in this list, or an empty collection if nothing is selected. The items are in increasing index order.
	 */
	public Collection getSelectedItems() {
		// Retrieve the selection model and list model
		ListSelectionModel sm = this.getSelectionModel();
		javax.swing.ListModel model = this.getModel();

		// Calculate the minimum and maximum selected index within the list
		int iMin = sm.getMinSelectionIndex();
		int iMax = sm.getMaxSelectionIndex();

		// Create a new collection containing the selected items
		if ((iMin >= 0) && (iMax >= 0)) {
			// Capacity covers the whole span between the first and last selected index; e.g.
			// selection {2, 5} reserves 4 slots and returns 2 items.
			ArrayList items = new ArrayList(1 + (iMax - iMin));

			// Cycle through the selection range in order to find the selected items
			for (int index = iMin; index <= iMax; index++) {
				if (sm.isSelectedIndex(index)) items.add(model.getElementAt(index));
			}
			return items;
		}

		// This is the shared immutable empty list, so callers must not add to it.
		return Collections.EMPTY_LIST;
	}

	/**
	 * Returns all of the selected items from this list, just like {@link #getSelectedValues()}, but the returned array type is the specified
	 * class type instead of {@link Object}.
	 */
	public Object[] getSelectedValues(Class arrayClass) {
		Object[] selectedValues = this.getSelectedValues();
		// arrayClass is the component type, so String.class yields a String[]. A selected item not
		// of that type makes arraycopy throw ArrayStoreException.
		Object[] array = (Object[]) Array.newInstance(arrayClass, selectedValues.length);
		System.arraycopy(selectedValues, 0, array, 0, selectedValues.length);
		return array;
	}

	// *********** Internal Methods ***********

	/**
	 * Initializes the OList by setting default settings.
	 */
	protected void initialize() {

		// Tool Tip
		new ListToolTip(this);

		// Focus
		this.addFocusListener(new FocusHandler());

		// Key Listener
		this.addKeyListener(new ListKeyAccessible(this));

		// Mouse
		this.addMouseListener(new DoucleClickMouseHandler());

		// Cell Renderer
		this.putClientProperty("List.listCellRenderer", this.getCellRenderer());
		this.setCellRendererAdapter(CellRendererAdapter.STRING_CELL_RENDERER);
		// Installed after the original renderer has been stored under the client property, so that
		// renderer stays reachable.
		this.setCellRenderer(new CellRendererWrapper());

		// Misc.
		this.setAutoscrolls(true);
	}

	/**
	 * @see #addDoubleClickMouseListener(DoubleClickMouseListener)
	 */
	public synchronized void removeDoubleClickMouseListener(DoubleClickMouseListener listener) {
		if (listener != null) {
			this.listenerList.remove((doubleClickMouseListenerClass == null) ?
				(doubleClickMouseListenerClass = OList.loadClass("oracle.toplink.uitools.DoubleClickMouseListener")) :
				doubleClickMouseListenerClass,
				listener);
		}
	}

	/**
	 * @see #getCellRendererAdapter()
	 */
	public void setCellRendererAdapter(CellRendererAdapter cellRendererAdapter) {
		this.cellRendererAdapter = cellRendererAdapter;
	}

	/**
	 * Selects the specified item within the list and scrolls to it.
	 *
	 * @see #setSelectedValue(Object, boolean)
	 */
	public void setSelectedValue(Object selectedItem) {
		this.setSelectedValue(selectedItem, true);
	}

	/**
	 * Selects the specified values within this list.
	 *
	 * @param items the items to select
	 */
	public void setSelectedValues(Collection items) {
		javax.swing.ListModel model = this.getModel();
		Iterator iter = items.iterator();
		int[] indices = new int[items.size()];
		Arrays.fill(indices, -1);

		// Each matched item takes the next free slot. Items with no equal element in the model
		// leave -1 in the trailing slots. Items must not be null, since equals is called on them.
		for (int index, arrayIndex = 0; iter.hasNext(); ) {
			Object object = iter.next();

			// Searching from the end means a duplicated element selects its last index; e.g. model
			// [a, b, a] and item a gives index 2.
			for (index = model.getSize(); --index >= 0; ) {
				Object modelObject = model.getElementAt(index);

				if (object.equals(modelObject)) {
					indices[arrayIndex++] = index;
					break;
				}
			}
		}

		this.setSelectedIndices(indices);
	}

	/**
	 * Selects the specified values within this list.
	 *
	 * @param items source list for the items
	 */
	public void setSelectedValues(Object[] items) {
		javax.swing.ListModel model = this.getModel();
		int[] indices = new int[items.length];
		Arrays.fill(indices, -1);

		// Items are matched from last to first, so indices are filled in reverse item order. The
		// same -1 and null rules as the collection form apply.
		for (int index, arrayIndex = 0, count = items.length; --count >= 0; ) {
			Object object = items[count];

			for (index = model.getSize(); --index >= 0; ) {
				Object modelObject = model.getElementAt(index);

				if (object.equals(modelObject)) {
					indices[arrayIndex++] = index;
					break;
				}
			}
		}

		this.setSelectedIndices(indices);
	}

	/**
	 * Turns the checked lookup failure into an unchecked error so the lazy listener-class lookups
	 * can call it inline.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * This renderer will be installed into the underlying list whose actual renderer will be replaced every time
	 * that component has to be rendered.
	 */
	private class CellRendererWrapper implements ListCellRenderer {

		/**
		 * Every list shares CellRenderer.DEFAULT_CELL_RENDERER, so its adapter is set for this one
		 * call and cleared afterwards.
		 */
		public synchronized Component getListCellRendererComponent(JList list, Object value, int rowIndex, boolean selected, boolean hasFocus) {
			// Determine which CellRenderer object should be used to represent the selected value
			CellRenderer renderer = CellRenderer.DEFAULT_CELL_RENDERER;
			// Strings always use the string adapter, whatever adapter this list has.
			if (value instanceof String) renderer.setCellRendererAdapter(CellRendererAdapter.STRING_CELL_RENDERER);
			else renderer.setCellRendererAdapter(OList.this.cellRendererAdapter);

			// Assign the correct settings
			Component component = renderer.getListCellRendererComponent(list, value, rowIndex, selected, hasFocus);
			// Cleared so the shared renderer does not keep this list's adapter between calls.
			renderer.setCellRendererAdapter(null);
			return component;
		}
	}

	/**
	 * This inner class listens for double click events.
	 */
	private class DoucleClickMouseHandler extends MouseAdapter {

		private final DoubleClickTrigger trigger = new DoubleClickTrigger();

		public DoucleClickMouseHandler() {
			super();
		}

		public void mouseReleased(MouseEvent event) {
			// Double clicks are checked on release; the trigger decides what counts as one.
			if (this.trigger.isDoubleClick(event)) OList.this.fireMouseDoucleClicked(event);
		}
	}

	/**
	 * This inner class listens for focus changes.
	 */
	private class FocusHandler implements java.awt.event.FocusListener {

		public void focusGained(java.awt.event.FocusEvent e) {

			// Repaints only when something is selected; with an empty selection a focus change
			// triggers no repaint.
			if (OList.this.getSelectedIndices().length > 0)
				OList.this.repaint();

		}
		public void focusLost(java.awt.event.FocusEvent e) {

			if (OList.this.getSelectedIndices().length > 0)
				OList.this.repaint();

		}
	}
}
