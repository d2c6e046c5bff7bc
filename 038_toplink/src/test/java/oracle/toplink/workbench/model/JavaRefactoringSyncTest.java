/*
 * Checks that a project follows Java refactorings reported by class and member name. A renamed
 * field keeps its attribute object and mapping, a removed class loses its descriptor, and names
 * the project does not know are ignored without error. A project read back from disk can also have
 * a class moved to another package.
 */
package oracle.toplink.workbench.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.persistence.PersistenceTools;
import oracle.toplink.workbench.ui.WorkbenchSession;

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
		// The attribute and mapping are held before the rename so their identity can be compared
		// afterwards.
		MWMapping mapping = employee.mappingFor(name);

		// The rename changes the attribute in place: the old name then answers null, the new name
		// answers the same object, and the mapping is still found through it.
		project.fieldRenamed(SampleProjects.EMPLOYEE, "name", "fullName");
		assertNull(employeeClass.attributeNamed("name"));
		assertSame(name, employeeClass.attributeNamed("fullName"));
		assertSame(mapping, employee.mappingFor(name));

		// a class the map does not know is left alone
		project.fieldRenamed("no.such.Type", "a", "b");
		project.classRemoved("no.such.Type");

		// Removing Address drops only its own descriptor; Employee's descriptor stays even though
		// its address mapping referred to Address.
		project.classRemoved(SampleProjects.ADDRESS);
		assertNull(project.getDescriptorForClassNamed(SampleProjects.ADDRESS));
		assertNotNull(project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE));
	}

	@Test
	void aMapReadBackFollowsAMovedClass(@TempDir Path dir) throws Exception {
		// Saved straight into the temporary directory, so the session built for that directory
		// finds Moved.mwp.
		SampleProjects.save(SampleProjects.buildEmployeeProject("Moved"), dir.toFile());
		MWProject read = WorkbenchSession.instance().getMWProjectNamed("Moved",
				PersistenceTools.instance().buildSessionForDirectory(dir.toFile()));
		// Completes the read project before it is changed, in the same order the persistence test
		// uses.
		read.finishProjectBuild();

		// After the move, the descriptor is looked up under the new fully qualified name.
		read.classMoved(SampleProjects.EMPLOYEE, "oracle.toplink.workbench.model.staff.Employee");
		MWClassDescriptor employee = (MWClassDescriptor) read.getDescriptorForClassNamed("oracle.toplink.workbench.model.staff.Employee");
		// the class name the descriptor is stored under follows the move
		assertEquals("oracle.toplink.workbench.model.staff", employee.getPackageNameFromTypeName());
	}
}
