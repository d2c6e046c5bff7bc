package oracle.toplink.addin.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.toplink.sessions.DatabaseSession;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.ui.WorkbenchSession;

/**
 * The add-in keeps a mapping project in the IDE project's folder through its
 * own accessor: documents go through the IDE's file system in the IDE's
 * encoding, and the project file's name is made safe for any file system.
 */
class JDeveloperPersistenceToolsTest {

	@Test
	void aProjectSavedInTheIdeFolderReadsBackWithItsDescriptors(@TempDir Path dir) throws Exception {
		DatabaseSession session = JDeveloperPersistenceTools.jdeveloperPersistenceInstance().buildSessionForDirectory(dir.toFile());
		assertTrue(((oracle.toplink.publicinterface.Session) session).getAccessor() instanceof MWJDevAccessor);
		MWProject working = WorkbenchSession.instance().addProject(session, SampleProjects.buildEmployeeProject("Map:One"));
		WorkbenchSession.instance().saveProject(working);
		WorkbenchSession.instance().releaseProjectFromTopLink(working);

		// ':' can't stand in a file name on every system: the project file gets '_' instead
		assertTrue(new File(dir.toFile(), "Map_One.mwp").isFile());
		assertTrue(new File(dir.toFile(), "descriptor/" + SampleProjects.EMPLOYEE + ".ClassDescriptor.xml").isFile());

		DatabaseSession reading = JDeveloperPersistenceTools.jdeveloperPersistenceInstance().buildSessionForDirectory(dir.toFile());
		MWProject read = WorkbenchSession.instance().registerProject(WorkbenchSession.instance().getMWProjectNamed("Map:One", reading), reading);
		read.finishProjectBuild();
		assertNotNull(read.getDescriptorForClassNamed(SampleProjects.EMPLOYEE));
		assertEquals("ADDRESS", ((oracle.toplink.workbench.model.desc.MWClassDescriptor) read.getDescriptorForClassNamed(SampleProjects.ADDRESS)).getPrimaryTable().getName());
		WorkbenchSession.instance().releaseProjectFromTopLink(read);
	}
}
