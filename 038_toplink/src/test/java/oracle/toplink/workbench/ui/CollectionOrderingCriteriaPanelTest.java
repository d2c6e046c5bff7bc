/*
 * Gives Address a city query key and makes Address the reference descriptor of Employee's address
 * mapping. It then drives the ordering criteria panel through its check box, query key chooser and
 * descending radio button, checking the criteria after each click. The widgets are found by
 * position, and the descending button is the second radio button.
 */
package oracle.toplink.workbench.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWCollectionOrderingCriteria;
import oracle.toplink.workbench.model.mappings.MWOneToManyMapping;
import oracle.toplink.workbench.ui.mappings.CollectionOrderingCriteriaPanel;

import org.junit.jupiter.api.Test;

/**
 * The ordering criteria of a collection mapping: the query keys offered are the reference
 * descriptor's; the choices go to the criteria and the widgets follow ordering on and off.
 */
class CollectionOrderingCriteriaPanelTest {

	@Test
	void panelOrdersByAQueryKeyOfTheReferenceDescriptor() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor address = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.ADDRESS);
		MWTable addressTable = project.getDatabase().getTableNamed("ADDRESS");
		// Without this key, the chooser would have no key named city to select once Address is the
		// reference descriptor.
		address.addQueryKey("city", addressTable.getFieldNamed("CITY"));
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWOneToManyMapping mapping = employee.getMappingNamed("address").asMWOneToManyMapping();
		mapping.setReferenceDescriptor(address);
		MWCollectionOrderingCriteria criteria = mapping.getOrderingCriteria();

		CollectionOrderingCriteriaPanel panel = new CollectionOrderingCriteriaPanel();
		panel.setOrderingCriteria(criteria);
		JCheckBox order = (JCheckBox) PanelTestSupport.find(panel, JCheckBox.class).get(0);
		ListChooser queryKeys = (ListChooser) PanelTestSupport.find(panel, ListChooser.class).get(0);
		JRadioButton descending = (JRadioButton) PanelTestSupport.find(panel, JRadioButton.class).get(1);

		// no ordering yet: its widgets are off
		assertFalse(queryKeys.isEnabled());
		// The chooser already holds one item while it is disabled.
		assertEquals(1, queryKeys.getItemCount());

		order.doClick();
		assertTrue(criteria.usesOrdering());
		assertTrue(queryKeys.isEnabled());
		((ComboBox) PanelTestSupport.find(queryKeys, ComboBox.class).get(0)).setSelectedItem("city");
		assertEquals("city", criteria.getQueryKeyName());
		descending.doClick();
		assertFalse(criteria.isAscending());

		// a change made in the model shows once the mapping panel asks for it
		criteria.setUseOrdering(false);
		// The panel reflects the turned-off ordering only after populate. Then the check box is
		// clear and the direction buttons are disabled.
		panel.populate();
		assertFalse(order.isSelected());
		assertFalse(descending.isEnabled());
	}
}
