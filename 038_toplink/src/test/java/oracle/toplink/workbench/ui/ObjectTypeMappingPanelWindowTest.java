/*
 * Drives a real ObjectTypeMappingPanel shown in a JFrame to check how its Edit dialog changes an
 * MWObjectTypeMapping's conversion values. Each test builds an integer-keyed mapping with
 * integerKeyedMapping, fills its values and shows it with show. Buttons are then pressed and
 * fields filled through WindowUser, which runs Swing work on the event thread with onEdt and waits
 * for dialogs by title. Each test is skipped when there is no display, and its frame is disposed
 * on the event thread in a finally block. The assertions read the mapping afterwards, so they
 * check the model and not the table.
 */
package oracle.toplink.workbench.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JTable;

import oracle.ide.WindowUser;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWObjectTypeMapping;
import oracle.toplink.workbench.ui.mappings.ObjectTypeMappingPanel;

import org.junit.jupiter.api.Test;

/** The object type mapping panel edits a conversion value through its dialog. */
class ObjectTypeMappingPanelWindowTest {

	@Test
	void editingTheDatabaseValueMovesTheEntryAndItsDefault() throws Exception {
		// On a headless environment a JFrame cannot be shown, so assumeFalse marks the test
		// skipped rather than failed.
		assumeFalse(GraphicsEnvironment.isHeadless(), "the dialog needs a display");
		MWObjectTypeMapping mapping = integerKeyedMapping();
		mapping.setObjectType(mapping.typeFor(Long.class));
		mapping.setObjectValue(Integer.valueOf(1), Long.valueOf(1000));
		mapping.setObjectValue(Integer.valueOf(2), Long.valueOf(2000));
		// The default is taken from the mapping's values before the edit, and the last assertion
		// checks that it is still the same object after its entry moves to a new key.
		mapping.setDefaultAttributeValue(mapping.getObjectValue(0));

		JFrame frame = show(mapping);
		try {
			// Selecting a row touches Swing state, so it runs through onEdt; the lambda returns
			// null because onEdt yields a value.
			WindowUser.onEdt(() -> {
				((JTable) WindowUser.all(frame, JTable.class).get(0)).setRowSelectionInterval(0, 0);
				return null;
			});
			WindowUser.press(frame, "Edit");
			Window dialog = WindowUser.dialog("Conversion Value");
			// Typing "3" into the dialog's "Value:" field replaces the database value of the
			// selected row.
			WindowUser.fill(dialog, "Value:", "3");
			WindowUser.press(dialog, "OK");
			// Waiting for the dialog to close makes sure that OK has been applied before the
			// mapping is read.
			WindowUser.closed(dialog);

			// Worked example: before the edit the values are {1→1000, 2→2000}, and after OK they
			// are {3→1000, 2→2000}. The size stays 2, key 1 is gone, key 3 holds 1000, and the
			// default is still that same object.
			assertEquals(2, mapping.getObjectValuesDictionarySize());
			assertNull(mapping.getObjectValue(Integer.valueOf(1)));
			assertEquals(Long.valueOf(1000), mapping.getObjectValue(Integer.valueOf(3)));
			assertSame(mapping.getObjectValue(Integer.valueOf(3)), mapping.getDefaultAttributeValue());
		} finally {
			// Disposing in finally, on the event thread, closes the frame even when an assertion
			// fails.
			WindowUser.onEdt(() -> {
				frame.dispose();
				return null;
			});
		}
	}

	@Test
	void editingToAnotherRowsDatabaseOrObjectValueIsRefused() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "the dialog needs a display");
		MWObjectTypeMapping mapping = integerKeyedMapping();
		mapping.setObjectType(mapping.typeFor(String.class));
		mapping.setObjectValue(Integer.valueOf(1), "full");
		mapping.setObjectValue(Integer.valueOf(2), "part");

		JFrame frame = show(mapping);
		try {
			WindowUser.onEdt(() -> {
				((JTable) WindowUser.all(frame, JTable.class).get(0)).setRowSelectionInterval(0, 0);
				return null;
			});
			WindowUser.press(frame, "Edit");
			Window dialog = WindowUser.dialog("Conversion Value");
			// The other row already uses value 2, so OK brings up "Repeated Database Value" and
			// does not close the dialog; pressing OK on that message returns to the open edit
			// dialog.
			WindowUser.fill(dialog, "Value:", "2");
			WindowUser.press(dialog, "OK");
			Window repeated = WindowUser.dialog("Repeated Database Value");
			WindowUser.press(repeated, "OK");
			WindowUser.closed(repeated);
			// a new database value with the other row's object value
			WindowUser.fill(dialog, "Value:", "3");
			WindowUser.onEdt(() -> {
				// The second OTextField in the dialog is taken as the object value field, and
				// "part" is the other row's object value, so the next OK is refused with "Repeated
				// Object Value".
				WindowUser.all(dialog, OTextField.class).get(1).setText("part");
				return null;
			});
			WindowUser.press(dialog, "OK");
			repeated = WindowUser.dialog("Repeated Object Value");
			WindowUser.press(repeated, "OK");
			WindowUser.closed(repeated);
			// Cancel after both refusals must leave the mapping untouched: two entries, 1→"full"
			// and 2→"part".
			WindowUser.press(dialog, "Cancel");
			WindowUser.closed(dialog);

			assertEquals(2, mapping.getObjectValuesDictionarySize());
			assertEquals("full", mapping.getObjectValue(Integer.valueOf(1)));
			assertEquals("part", mapping.getObjectValue(Integer.valueOf(2)));
		} finally {
			WindowUser.onEdt(() -> {
				frame.dispose();
				return null;
			});
		}
	}

	@Test
	void editOpensOnTheSelectedRowOfASortedTable() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "the dialog needs a display");
		MWObjectTypeMapping mapping = integerKeyedMapping();
		mapping.setObjectType(mapping.typeFor(String.class));
		mapping.setObjectValue(Integer.valueOf(1), "full");
		mapping.setObjectValue(Integer.valueOf(2), "part");

		JFrame frame = show(mapping);
		try {
			// the database value column sorted descending: the first row shows 2
			WindowUser.onEdt(() -> {
				JTable table = (JTable) WindowUser.all(frame, JTable.class).get(0);
				java.awt.Rectangle header = table.getTableHeader().getHeaderRect(1);
				// The centre of column 1's header cell is clicked twice, and the assertion that
				// row 0 now shows "2" confirms the sort took effect before that row is selected.
				WindowUser.mouse(table.getTableHeader(), header.x + header.width / 2, header.y + header.height / 2, 1, false);
				WindowUser.mouse(table.getTableHeader(), header.x + header.width / 2, header.y + header.height / 2, 1, false);
				assertEquals("2", table.getValueAt(0, 1));
				table.setRowSelectionInterval(0, 0);
				return null;
			});
			WindowUser.press(frame, "Edit");
			Window dialog = WindowUser.dialog("Conversion Value");
			// The dialog must open on the entry behind the selected view row, key 2, not on the
			// first entry in model order; the field is read on the event thread.
			assertEquals("2", WindowUser.onEdt(() -> WindowUser.field(dialog, "Value:").getText()));
			WindowUser.press(dialog, "Cancel");
			WindowUser.closed(dialog);
		} finally {
			WindowUser.onEdt(() -> {
				frame.dispose();
				return null;
			});
		}
	}

	/** The sample employee's name mapping, with integer database values. */
	private static MWObjectTypeMapping integerKeyedMapping() throws Exception {
		// Turns the sample name mapping into an object type mapping with Integer as its database
		// type, so a database value typed in the dialog, such as "3", is stored under the key
		// Integer 3.
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWObjectTypeMapping mapping = descriptor.getMappingNamed("name").asMWObjectTypeMapping();
		mapping.setDatabaseType(mapping.typeFor(Integer.class));
		return mapping;
	}

	private static JFrame show(MWObjectTypeMapping mapping) throws Exception {
		// The panel and frame are built, packed and shown entirely on the event thread, and the
		// frame comes back through onEdt for the caller to drive and dispose.
		return WindowUser.onEdt(() -> {
			ObjectTypeMappingPanel panel = new ObjectTypeMappingPanel();
			panel.setMapping(mapping);
			JFrame f = new JFrame("Object Type Mapping");
			f.getContentPane().add(panel);
			f.pack();
			f.setVisible(true);
			return f;
		});
	}
}
