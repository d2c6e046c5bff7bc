package oracle.toplink.workbench.model;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

/**
 * The map follows the IDE's refactorings of the Java source it describes (the add-in's Java
 * coordinator hands them to every open map).
 */
class JavaRefactoringSyncTest {

	@Test
	void renamedFieldKeepsItsMappingAndARemovedClassLosesItsDescriptor() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Refactored");
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWClass employeeClass = employee.getMWClass();
		MWClassAttribute name = employeeClass.attributeNamed("name");
		MWMapping mapping = employee.mappingFor(name);

		project.fieldRenamed(SampleProjects.EMPLOYEE, "name", "fullName");
		assertNull(employeeClass.attributeNamed("name"));
		assertSame(name, employeeClass.attributeNamed("fullName"));
		assertSame(mapping, employee.mappingFor(name));

		// a class the map does not know is left alone
		project.fieldRenamed("no.such.Type", "a", "b");
		project.classRemoved("no.such.Type");

		project.classRemoved(SampleProjects.ADDRESS);
		assertNull(project.getDescriptorForClassNamed(SampleProjects.ADDRESS));
		assertNotNull(project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE));
	}
}
