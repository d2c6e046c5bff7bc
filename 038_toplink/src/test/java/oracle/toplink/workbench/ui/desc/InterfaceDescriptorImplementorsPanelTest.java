/*
 * Builds two interface descriptors over the sample project's employee and address descriptors,
 * both listing employee and address as implementing classes, and gives each a single implementor.
 * Both are then handed to one implementors panel in turn, with listeners installed only after the
 * last one is set. The checks run from the panel's check list back into the model, and they
 * compare the two descriptors' implementor counts to show which one the toggle changed.
 */
package oracle.toplink.workbench.ui.desc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.toplink.uitools.CheckList;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;

import org.junit.jupiter.api.Test;

/**
 * The implementors panel: the shown descriptor's implementors are checked, also after another
 * interface descriptor was shown, and checking one more adds it without dropping the others.
 */
class InterfaceDescriptorImplementorsPanelTest {

	@Test
	void checkingAnImplementorKeepsTheExistingOnes() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWClassDescriptor address = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.ADDRESS);
		MWInterfaceDescriptor party = addInterface(project, "Party", employee, address);
		MWInterfaceDescriptor place = addInterface(project, "Place", employee, address);
		// Party starts with only employee and place with only address, so a count of 2 on place
		// and 1 on party later shows where the toggle landed.
		party.addImplementor(employee);
		place.addImplementor(address);

		InterfaceDescriptorImplementorsPanel panel = new InterfaceDescriptorImplementorsPanel();
		// The check list is taken as the panel's child at index 2, so a change to the panel's
		// layout order breaks this cast.
		CheckList checkList = (CheckList) panel.getComponent(2);
		panel.setInterfaceDescriptor(party);
		panel.setInterfaceDescriptor(place);
		panel.installListeners();
		// The list order is not assumed: the address row is found by identity, and with two rows
		// the other is 1 - addressRow (address at row 1 gives row 0 to toggle).
		int addressRow = (checkList.getList().getModel().getElementAt(0) == address) ? 0 : 1;
		assertTrue(checkList.getList().isSelectedIndex(addressRow));

		checkList.toggle(1 - addressRow);
		assertEquals(2, place.getImplementorsCount());
		assertTrue(place.hasImplementor(address));
		assertEquals(1, party.getImplementorsCount());
		panel.uninstallListeners();
	}

	/**
	 * The type is flagged as an interface and added to each implementor's class before its
	 * descriptor is created, and the returned descriptor is cast to an interface descriptor.
	 */
	private static MWInterfaceDescriptor addInterface(MWProject project, String name, MWClassDescriptor... implementors) {
		MWClass type = project.typeNamed("oracle.toplink.workbench.model.sample." + name);
		type.setInterface(true);
		for (MWClassDescriptor implementor : implementors) {
			implementor.getMWClass().addInterface(type);
		}
		return (MWInterfaceDescriptor) project.addDescriptorForType(type);
	}
}
