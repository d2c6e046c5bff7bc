/*
 * Checks that the direct-to-field mapping panel keeps its column chooser and its null-value
 * widgets in step with an MWDirectToFieldMapping, in both directions. Each test builds the sample
 * employee project and binds a new panel to the employee's "name" mapping with setMapping. It then
 * finds widgets by type through PanelTestSupport.find, which walks the component tree depth first.
 * Edits made through the widgets are read back from the mapping, and edits made on the mapping are
 * read back from the widgets.
 */
package oracle.toplink.workbench.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.text.JTextComponent;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.ui.mappings.DirectToFieldMappingPanel;

import org.junit.jupiter.api.Test;

/** The direct-to-field mapping panel picks the mapping's column. */
class DirectToFieldMappingPanelTest {

	@Test
	void panelPicksTheColumnOfTheMapping() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWDirectToFieldMapping mapping = (MWDirectToFieldMapping) descriptor.getMappingNamed("name");
		MWTable table = project.getDatabase().getTableNamed("EMPLOYEE");

		DirectToFieldMappingPanel panel = new DirectToFieldMappingPanel();
		panel.setMapping(mapping);

		ListChooser fieldChooser = null;
		// The loop keeps the last ListChooser whose component name is exactly
		// "databaseFieldChooser", so the test depends on that name and not on the chooser's
		// position.
		for (Object chooser : PanelTestSupport.find(panel, ListChooser.class)) {
			if ("databaseFieldChooser".equals(((ListChooser) chooser).getName())) {
				fieldChooser = (ListChooser) chooser;
			}
		}
		// the chooser offers the descriptor's fields with the mapped one selected
		assertSame(table.getFieldNamed("NAME"), fieldChooser.getSelectedItem());

		// The pick goes through the chooser's first inner ComboBox, and the mapping's field is
		// expected to follow at once, with no commit step.
		ComboBox comboBox = (ComboBox) PanelTestSupport.find(fieldChooser, ComboBox.class).get(0);
		comboBox.setSelectedItem(table.getFieldNamed("ADDR_ID"));
		assertSame(table.getFieldNamed("ADDR_ID"), mapping.getField());

		// a change made in the model shows in the chooser
		mapping.setField(table.getFieldNamed("ID"));
		assertEquals(table.getFieldNamed("ID"), fieldChooser.getSelectedItem());
	}

	@Test
	void nullValueFieldShowsTheValueTheMappingKeeps() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWDirectToFieldMapping mapping = (MWDirectToFieldMapping) descriptor.getMappingNamed("name");

		DirectToFieldMappingPanel panel = new DirectToFieldMappingPanel();
		panel.setMapping(mapping);
		JCheckBox useNullValue = null;
		for (Iterator stream = PanelTestSupport.find(panel, JCheckBox.class).iterator(); stream.hasNext(); ) {
			JCheckBox box = (JCheckBox) stream.next();
			// Any '&' in the label is removed before the prefix check, so a label that carries
			// that character inside "Use Default Value" still matches.
			if (box.getText().replace("&", "").startsWith("Use Default Value")) {
				useNullValue = box;
			}
		}
		// The first OTextField in component order is taken as the null-value field.
		JTextComponent nullValue = (JTextComponent) PanelTestSupport.find(panel, OTextField.class).get(0);

		// The first click turns the default on, so the text typed next is stored as the value the
		// mapping keeps for null.
		useNullValue.doClick();
		nullValue.setText("unknown");
		assertEquals("unknown", mapping.getUseWhenNull());
		// turning the default off and on again starts it over empty
		useNullValue.doClick();
		useNullValue.doClick();
		assertEquals("", mapping.getUseWhenNull());
		// The field must read back what the mapping now holds, "", and not the "unknown" typed
		// before the two clicks.
		assertEquals(mapping.getUseWhenNull(), nullValue.getText());
	}
}
