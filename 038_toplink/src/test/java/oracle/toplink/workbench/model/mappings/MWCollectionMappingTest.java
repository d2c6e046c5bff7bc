/*
 * Checks on the sample employee project that a one-to-many mapping keeps its key method when it is
 * switched to the Map container type again, and loses the key method once it is switched to a
 * plain collection type.
 */
package oracle.toplink.workbench.model.mappings;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.meta.MWMethod;

import org.junit.jupiter.api.Test;

/** The key method of a collection mapping belongs to its Map container type. */
class MWCollectionMappingTest {

	@Test
	void keyMethodStaysWithMapAndGoesWithCollection() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor address = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.ADDRESS);
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWOneToManyMapping mapping = employee.getMappingNamed("address").asMWOneToManyMapping();
		// getCity is a method of Address's class, so Address becomes the reference descriptor
		// before that method is set as the key.
		mapping.setReferenceDescriptor(address);
		MWMethod getCity = address.getMWClass().methodWithSignature("getCity()");

		mapping.useMapContainerType();
		mapping.setKeyMethod(getCity);
		// The second switch to the Map type comes after the key method is set, and it must leave
		// the key method as it is. The assertSame below depends on that.
		mapping.useMapContainerType();
		assertSame(getCity, mapping.getKeyMethod());

		mapping.useCollectionContainerType();
		assertNull(mapping.getKeyMethod());
	}
}
