package oracle.toplink.addin.migration;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project opened from an older version has its mappings file moved into the project's TopLink
 * folder.
 */
class TopLinkProjectMigratorTest {

    @Test
    void theMappingsFileStaysWhenItCannotBeCopiedToTheNewFolder(@TempDir File dir) throws Exception {
        Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
        Project project = NewEmptyProjectCommand.createProjectInWorkspace(
            URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
        // a folder stands where the copy would be written
        assertTrue(new File(dir, "Model/toplink/toplink_mappings/toplink_mappings.mwp").mkdirs());
        File mwp = new File(dir, "Model/toplink_mappings.mwp");
        byte[] content = "<project/>".getBytes(StandardCharsets.UTF_8);
        Files.write(mwp.toPath(), content);

        try {
            new TopLinkProjectMigrator().migrate(new MigrationInfo[] { new MigrationInfo(project, "9051") }, null);
        } catch (RuntimeException e) {
            // the map is not in the new folder, so opening it there fails
        }

        assertArrayEquals(content, Files.readAllBytes(mwp.toPath()));
    }
}
