package oracle.jdevimpl.cm.dt.impexp;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.DefaultConnectionStore;
import oracle.jdeveloper.cm.TestDb;

class ImportExportWizardTest
{
    @TempDir
    Path dir;

    /** What the dialog runs once the user has chosen the file and the connections. */
    private static void importExport(URL file, Object[] names, String mode) throws Exception
    {
        Method m = ImportExportWizard.class.getDeclaredMethod("_importExport", URL.class, Object[].class, String.class);
        m.setAccessible(true);
        assertEquals(Boolean.TRUE, m.invoke(null, file, names, mode));
    }

    /** Job: export the chosen connections to a file and import them back into the IDE's list. */
    @Test
    void exportThenImportConnections() throws Exception
    {
        ConnectionManager cm = ConnectionManager.getInstance();
        cm.setConnectionStore(new DefaultConnectionStore(dir.resolve("IDEConnections.xml").toString(), true));
        cm.putConnectionDescriptor("h17exp", TestDb.descriptor("h17exp"));
        cm.putConnectionDescriptor("h17other", TestDb.descriptor("h17other"));
        URL file = URLFactory.newFileURL(dir.resolve("export.xml").toFile());

        importExport(file, new Object[] { "h17exp" }, ImportExportWizard.EXPORT);
        String xml = Files.readString(dir.resolve("export.xml"));
        assertTrue(xml.contains("h17exp"));
        assertFalse(xml.contains("h17other"), "only the chosen connections are exported");

        cm.removeConnectionDescriptor("h17exp");
        assertNull(cm.getConnectionDescriptor("h17exp"));
        importExport(file, new Object[] { "h17exp" }, ImportExportWizard.IMPORT);
        assertEquals(TestDb.url(), cm.getConnectionDescriptor("h17exp").getURL());
        cm.getConnection("h17exp").testPresentation("JDBC");

        cm.removeConnectionDescriptor("h17exp");
        cm.removeConnectionDescriptor("h17other");
    }

    @Test
    void emptySelectionAndUnwritableTargetWriteNothing() throws Exception
    {
        ConnectionManager cm = ConnectionManager.getInstance();
        cm.setConnectionStore(new DefaultConnectionStore(dir.resolve("IDEConnections.xml").toString(), true));
        cm.putConnectionDescriptor("h17exp", TestDb.descriptor("h17exp"));
        importExport(URLFactory.newFileURL(dir.resolve("none.xml").toFile()), new Object[0], ImportExportWizard.EXPORT);
        assertFalse(Files.exists(dir.resolve("none.xml")));
        Files.writeString(dir.resolve("afile"), "x");
        // a failure is shown to the user, not thrown
        importExport(URLFactory.newFileURL(dir.resolve("afile/sub/out.xml").toFile()), new Object[] { "h17exp" },
                     ImportExportWizard.EXPORT);
        assertFalse(Files.exists(dir.resolve("afile/sub/out.xml")));
        cm.removeConnectionDescriptor("h17exp");
    }
}
