/*
 * Exercises project persistence in a temporary directory. One test saves the sample project and
 * compares the schema version read back from its file with the current one. The other test adds a
 * project to WorkbenchSession, removes a descriptor, saves, and checks that the descriptor's
 * document is deleted and that the project no longer needs saving. That test then releases the
 * project from the session.
 */
package oracle.toplink.workbench.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.ui.WorkbenchSession;

class ProjectStoreTest {

	@Test
	void theProjectFileCarriesTheSchemaVersion(@TempDir Path dir) throws Exception {
		File projectFile = SampleProjects.save(SampleProjects.buildEmployeeProject("Versioned"), dir.toFile());

		assertEquals(PersistenceTools.getSchemaVersion(), PersistenceTools.schemaVersionFor(projectFile));
		File renamed = new File(dir.toFile(), "Versioned.xml");
		assertTrue(projectFile.renameTo(renamed));
		// The rename leaves the file's content unchanged, so the empty string shows that the
		// version lookup depends on the file's name.
		assertEquals("", PersistenceTools.schemaVersionFor(renamed));
	}

	@Test
	void savingARemovedDescriptorDeletesItsDocumentAndKeepsCoreClassesOut(@TempDir Path dir) throws Exception {
		MWProject working = WorkbenchSession.instance().addNewProject(SampleProjects.buildEmployeeProject("Removing"), dir.toFile());
		File employeeDocument = new File(dir.toFile(), "descriptor/" + SampleProjects.EMPLOYEE + ".ClassDescriptor.xml");
		assertTrue(employeeDocument.isFile());
		// A core class such as java.lang.String is not written as a class document in the project
		// directory, even though the sample's attributes use it.
		assertFalse(new File(dir.toFile(), "class/java.lang.String.xml").exists());

		// nothing refers to the employee descriptor, so nothing writes it any more
		MWDescriptor employee = working.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		employee.getPackage().removeDescriptor(employee);
		// Removing the descriptor marks the project as needing a save. The save must then delete
		// the old document and clear that state.
		assertTrue(WorkbenchSession.instance().projectNeedsToBeSaved(working));
		WorkbenchSession.instance().saveProject(working);

		assertFalse(employeeDocument.exists());
		assertFalse(WorkbenchSession.instance().projectNeedsToBeSaved(working));
		// Releases the project so that the session no longer holds it after the test.
		WorkbenchSession.instance().releaseProjectFromTopLink(working);
	}
}
