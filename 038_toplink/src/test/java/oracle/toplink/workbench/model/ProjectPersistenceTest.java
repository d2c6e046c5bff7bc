/*
 * Round-trips the sample project: saves it as a project folder, then reads it back by name through
 * a session built for that folder. The test then checks that the primary table and key, the
 * direct-to-field and one-to-one mappings and the descriptor count come back intact.
 */
package oracle.toplink.workbench.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.persistence.PersistenceTools;
import oracle.toplink.workbench.ui.WorkbenchSession;

class ProjectPersistenceTest {

	@Test
	void aProjectSavedAsAFolderReadsBackEqual(@TempDir Path dir) throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		// The answered path is the .mwp file inside the folder, so checking it is a regular file
		// shows the save wrote it.
		File projectFile = SampleProjects.save(project, dir.toFile());
		assertTrue(projectFile.isFile());

		// The project is found by its name within the directory's session, not by opening the file
		// path.
		MWProject read = WorkbenchSession.instance().getMWProjectNamed("Employees",
				PersistenceTools.instance().buildSessionForDirectory(dir.toFile()));
		// Finishes building the read project before any descriptor or mapping is queried.
		read.finishProjectBuild();

		MWClassDescriptor employee = (MWClassDescriptor) read.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWClassDescriptor address = (MWClassDescriptor) read.getDescriptorForClassNamed(SampleProjects.ADDRESS);
		assertEquals("EMPLOYEE", employee.getPrimaryTable().getName());
		// primaryKeyFields answers an iterator; the first and only key field of EMPLOYEE is ID.
		assertEquals("ID", ((oracle.toplink.workbench.model.db.MWDatabaseField) employee.primaryKeyFields().next()).getName());
		MWDirectToFieldMapping name = (MWDirectToFieldMapping) employee.getMappingNamed("name");
		assertEquals("EMPLOYEE.NAME", name.getField().getQualifiedName());
		MWOneToOneMapping addressMapping = (MWOneToOneMapping) employee.getMappingNamed("address");
		// assertSame shows the mapping points at the read Address descriptor itself, not at a
		// separate copy.
		assertSame(address, addressMapping.getReferenceDescriptor());
		assertEquals("EMPLOYEE_ADDRESS", addressMapping.getReference().getName());
		// Exactly the two sample descriptors come back, with none added or duplicated by the round
		// trip.
		assertEquals(2, read.getAllDescriptors().size());
	}
}
