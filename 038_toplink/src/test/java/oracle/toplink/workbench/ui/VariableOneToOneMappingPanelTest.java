/*
 * Checks which columns the variable one-to-one mapping panel offers as the class indicator field.
 * The test adds a KIND column to the sample EMPLOYEE table, with the platform's type for Integer.
 * It binds the panel to the employee's "address" mapping viewed as a variable one-to-one mapping.
 * It then finds the nested Variable1to1ClassIndicatorPolicyPanel and collects every entry of its
 * field chooser's model.
 */
package oracle.toplink.workbench.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.ui.mappings.VariableOneToOneMappingPanel;

import org.junit.jupiter.api.Test;

/** The variable one-to-one panel offers the class indicator fields of the primary table. */
class VariableOneToOneMappingPanelTest {

	@Test
	void numericColumnIsOfferedAsClassIndicatorField() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWTable table = project.getDatabase().getTableNamed("EMPLOYEE");
		MWDatabaseField kind = table.addField("KIND");
		// The column's type is whatever the project's database platform maps Integer to, so the
		// test does not name a platform-specific type.
		kind.setType(project.getDatabase().getPlatform().databaseTypeFor(Integer.class));
		kind.setSize(new Integer(5));
		kind.setSubSize(new Integer(0));
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWVariableOneToOneMapping mapping = descriptor.getMappingNamed("address").asMWVariableOneToOneMapping();

		VariableOneToOneMappingPanel panel = new VariableOneToOneMappingPanel();
		panel.setMapping(mapping);
		Variable1to1ClassIndicatorPolicyPanel policyPanel = (Variable1to1ClassIndicatorPolicyPanel)
			PanelTestSupport.find(panel, Variable1to1ClassIndicatorPolicyPanel.class).get(0);
		ListChooser fieldChooser = policyPanel.getClassIndicatorFieldComboBox();
		List offered = new ArrayList();
		// Entries are copied from the chooser's model by index into a plain list, so that contains
		// can be checked against the field objects themselves.
		for (int i = 0; i < fieldChooser.getItemCount(); i++) {
			offered.add(fieldChooser.getModel().getElementAt(i));
		}

		// a NUMBER(5,0) column reads as Integer and can hold the indicator; the primary key cannot
		assertTrue(offered.contains(kind), offered.toString());
		assertTrue(offered.contains(table.getFieldNamed("NAME")));
		assertFalse(offered.contains(table.getFieldNamed("ID")));
	}
}
