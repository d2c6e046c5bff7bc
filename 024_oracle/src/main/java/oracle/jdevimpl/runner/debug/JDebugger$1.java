/*
 * Adds a column-visibility popup to a debugger table when the user right-clicks (or uses the
 * platform's popup gesture). The popup is built each time it opens and has one check box per entry
 * in allColumns. A box is checked when its column is currently in the table's column model.
 * Toggling a box calls showColumn or hideColumn on the supplied listener with that column's
 * position in allColumns.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;

	/**
	 * Create a menu item for each table column allowing the user to toggle its
	 * visibility
	 */
	public final class JDebugger$1 extends MouseAdapter {
		/**
		 * Every column that can be shown, in menu order; a column's list index is the number
		 * passed to showColumn/hideColumn.
		 */
		private final List allColumns;
		/**
		 * When true, the first menu entry is shown disabled, so column 0 cannot be toggled.
		 */
		private final boolean disableColumn0;
		private final ColumnMenuListener columnMenuListener;
		private final JTable table;

		public JDebugger$1(List allColumns, boolean disableColumn0,
				ColumnMenuListener columnMenuListener, JTable table) {
			this.table = table;
			this.columnMenuListener = columnMenuListener;
			this.disableColumn0 = disableColumn0;
			this.allColumns = allColumns;
		}
		
		/**
		 * Both press and release are checked because platforms differ on which of the two events
		 * is the popup trigger.
		 */
		public void mousePressed(MouseEvent e) {
			if (e.isPopupTrigger())
				showPopup(e);
		}
		public void mouseReleased(MouseEvent e) {
			if (e.isPopupTrigger())
				showPopup(e);
		}

		private void showPopup(MouseEvent e) {
			// The context comes from the main window's last active view and is what the menu is
			// shown against.
			Context context = Ide.getMainWindow().getLastActiveView().getContext(e);
			ContextMenu contextMenu = new ContextMenu();
			contextMenu.addContextMenuListener(new ContextMenuListener() {
				public void menuWillShow(ContextMenu contextMenu) {
					List menuItems = new ArrayList();
					// Items are created in menuWillShow, so every opening reflects the current
					// column list.
					for (int i = 0, n = allColumns.size(); i < n; i++) {
						// Copied into a final local so each listener keeps its own loop value; for
						// example, the third item always reports 2.
						final int index = i;
						TableColumn tableColumn = (TableColumn)allColumns.get(i);
						final JCheckBoxMenuItem menuItem =
							new JCheckBoxMenuItem(tableColumn.getHeaderValue().toString());
						// Don't allow the user to change the first column
						if (disableColumn0 && i == 0)
							menuItem.setEnabled(false);
						menuItem.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								// The check box has already toggled when this runs, so a checked
								// state means the user just turned the column on.
								if (menuItem.getState())
									columnMenuListener.showColumn(index);
								else
									columnMenuListener.hideColumn(index);
							}
						});
						// menuItems runs parallel to allColumns, which lets the model scan below
						// turn an allColumns index into the matching item.
						menuItems.add(menuItem);
						contextMenu.add(menuItem);
					}

					// Update checkmarks for all of the visible columns
					TableColumnModel tableColumnModel = table.getColumnModel();
					// Columns missing from the model stay unchecked, and model columns that
					// indexOf cannot find in allColumns (-1) are skipped.
					Enumeration e = tableColumnModel.getColumns();
					while (e.hasMoreElements()) {
						TableColumn tableColumn = (TableColumn)e.nextElement();
						int i = allColumns.indexOf(tableColumn);
						if (i != -1) {
							JCheckBoxMenuItem menuItem =
								(JCheckBoxMenuItem)menuItems.get(i);
							menuItem.setState(true);
						}
					}
				}
				public void menuWillHide(ContextMenu contextMenu) {
				}
				public boolean handleDefaultAction(Context context) {
					return false;
				}
			});
			contextMenu.show(context);
		}
	}
