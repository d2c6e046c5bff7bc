/*
 * Shows a list in which each item is drawn as a check box whose tick mirrors that item's selection
 * in a shared selection model. The list takes its items and selection from that model. Its own
 * mouse and key handlers turn a press or the space bar into a toggle of one index, which adds or
 * removes it without touching the others. A nested adapter turns a list value model into a Swing
 * list model by reloading every item on each change.
 */
package oracle.toplink.uitools;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.workbench.tools.app.ListValueModel;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.events.ListChangeEvent;
import oracle.toplink.workbench.tools.events.ListChangeListener;

/**
 * A list whose items each carry a check box. An item is checked while it is
 * selected in the selection model; clicking an item (or pressing space)
 * toggles it.
 */
public class CheckList extends JPanel {

	private final JList list;
	private final ObjectListSelectionModel selectionModel;

	public CheckList(ListValueModel itemsHolder, ObjectListSelectionModel selectionModel, CellRendererAdapter adapter) {
		super(new BorderLayout());
		this.selectionModel = selectionModel;
		// The list shows the selection model's list model, and the same selection model holds the
		// checked items.
		this.list = new JList(selectionModel.getListModel());
		this.list.setSelectionModel(selectionModel);
		this.list.setCellRenderer(new CheckBoxRenderer(adapter));
		// the selection is the set of checked items: clicks toggle, they never replace it
		selectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Mouse and motion listeners whose class name contains "Handler" are removed, so presses
		// and drags no longer reach them; the toggling listener added below acts on presses
		// instead.
		for (java.awt.event.MouseListener l : this.list.getMouseListeners()) {
			if (l.getClass().getName().indexOf("Handler") != -1) {
				this.list.removeMouseListener(l);
			}
		}
		for (java.awt.event.MouseMotionListener l : this.list.getMouseMotionListeners()) {
			if (l.getClass().getName().indexOf("Handler") != -1) {
				this.list.removeMouseMotionListener(l);
			}
		}
		// arrow keys move the lead only, leaving the checked items alone
		this.list.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "selectPreviousRowChangeLead");
		this.list.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "selectNextRowChangeLead");
		this.list.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// locationToIndex returns the nearest row even for a press below the last one, so
				// the bounds check keeps such presses from toggling; a disabled list ignores
				// presses.
				int index = CheckList.this.list.locationToIndex(e.getPoint());
				if (index != -1 && CheckList.this.list.isEnabled()
						&& CheckList.this.list.getCellBounds(index, index).contains(e.getPoint())) {
					CheckList.this.toggle(index);
				}
			}
		});
		this.list.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_SPACE) {
					// Space toggles the lead row, which the arrow keys move.
					int index = CheckList.this.list.getLeadSelectionIndex();
					if (index != -1) {
						CheckList.this.toggle(index);
					}
					// The key is consumed even when there is no lead row, so space does nothing
					// else in this list.
					e.consume();
				}
			}
		});
		this.add(new JScrollPane(this.list), BorderLayout.CENTER);
	}

	/** Checks or unchecks the item at the given index. */
	public void toggle(int index) {
		// Example: with rows 1 and 3 checked, toggle(3) leaves only 1, and toggle(2) instead gives
		// 1, 2 and 3.
		if (this.selectionModel.isSelectedIndex(index)) {
			this.selectionModel.removeSelectionInterval(index, index);
		} else {
			this.selectionModel.addSelectionInterval(index, index);
		}
	}

	public JList getList() {
		return this.list;
	}

	public void setEnabled(boolean enabled) {
		// The list must follow, since the renderer and the press handler read the list's enabled
		// state.
		super.setEnabled(enabled);
		this.list.setEnabled(enabled);
	}

	/**
	 * One check box, reused to paint every row.
	 */
	private static class CheckBoxRenderer extends JCheckBox implements ListCellRenderer {
		private final CellRendererAdapter adapter;
		CheckBoxRenderer(CellRendererAdapter adapter) {
			super();
			this.adapter = adapter;
		}
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
			// The format holder is static and shared, so its text, icon and name are cleared
			// first; a field the adapter leaves unset would otherwise keep the previous row's
			// value.
			CellRendererAdapter.format.text = null;
			CellRendererAdapter.format.icon = null;
			CellRendererAdapter.format.accessibleName = null;
			this.adapter.format(value);
			this.setText(CellRendererAdapter.format.text);
			// The tick is the row's selection state, i.e. whether the item is checked.
			this.setSelected(selected);
			this.setEnabled(list.isEnabled());
			this.setBackground(list.getBackground());
			this.setForeground(list.getForeground());
			this.getAccessibleContext().setAccessibleName(CellRendererAdapter.format.accessibleName);
			return this;
		}
	}

	/**
	 * Shows the items of a list value model (whose value is an iterator or a
	 * collection) as a Swing list model, reloading them when the holder changes.
	 */
	public static class ListModelAdapter extends AbstractListModel {
		private final ListValueModel itemsHolder;
		/**
		 * Replaced by a new list on each reload and never changed in place.
		 */
		private List items = new ArrayList();

		public ListModelAdapter(ListValueModel itemsHolder) {
			super();
			this.itemsHolder = itemsHolder;
			this.reload();
			// A new value and any list change both lead to a full reload.
			itemsHolder.addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					ListModelAdapter.this.reload();
				}
			});
			itemsHolder.addListChangeListener(new ListChangeListener() {
				public void itemInserted(ListChangeEvent e) { ListModelAdapter.this.reload(); }
				public void itemRemoved(ListChangeEvent e) { ListModelAdapter.this.reload(); }
				public void itemReplaced(ListChangeEvent e) { ListModelAdapter.this.reload(); }
				public void itemMoved(ListChangeEvent e) { ListModelAdapter.this.reload(); }
				public void listContentsChanged(ListChangeEvent e) { ListModelAdapter.this.reload(); }
			});
		}

		public void reload() {
			int oldSize = this.items.size();
			List newItems = new ArrayList();
			Object value = this.itemsHolder.getValue();
			// A Collection is iterated; any other value is taken as an Iterator, and null yields
			// no items.
			Iterator stream = (value instanceof Collection) ? ((Collection) value).iterator() : (Iterator) value;
			while (stream != null && stream.hasNext()) {
				newItems.add(stream.next());
			}
			this.items = newItems;
			// The whole old range is reported removed and the whole new range added; e.g. 3 old
			// and 2 new items give removed 0..2, then added 0..1, and an empty side fires nothing.
			if (oldSize > 0) {
				this.fireIntervalRemoved(this, 0, oldSize - 1);
			}
			if ( ! newItems.isEmpty()) {
				this.fireIntervalAdded(this, 0, newItems.size() - 1);
			}
		}

		public int getSize() {
			return this.items.size();
		}

		public Object getElementAt(int index) {
			return this.items.get(index);
		}
	}
}
