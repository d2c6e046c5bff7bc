package oracle.jdevimpl.cm.dt.wizards.sequence;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.cm.dt.ui.SequencePanel;

/** The create-sequence dialog, against the tests' PostgreSQL database. */
class SequenceWizardTest
{
    private static Connection conn;
    private static OracleDatabase db;

    @BeforeAll
    static void setUp() throws Exception
    {
        TestDb.exec("DROP SCHEMA IF EXISTS h56seq CASCADE", "CREATE SCHEMA h56seq");
        conn = TestDb.connect();
        conn.setSchema("h56seq");
        db = new OracleDatabase("h56seq", conn);
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        conn.close();
    }

    /** Job: name a sequence, give it a start and an increment; OK creates it in the schema. */
    @Test
    void dialogCreatesSequence() throws Exception
    {
        OracleSequenceWizardLauncher launcher = new OracleSequenceWizardLauncher(new Context(), db);
        assertFalse(launcher.runWizard()); // no dialog without a display: its page is driven here
        SequencePanel panel = new SequencePanel();
        panel.onEntry(launcher);
        assertEquals("\"SEQUENCE1\"", panel.getNameField().getText());
        panel.getNameField().setText("order_no");
        panel.getStartField().setText("100");
        panel.getIncrementField().setText("5");
        panel.onExit(launcher);
        assertTrue(new DBObjectOnePageDialog().create(launcher));
        Sequence seq = (Sequence) db.getObject("SEQUENCE", db.getSchema("h56seq"), "order_no");
        assertEquals(Long.valueOf(100), seq.getStartWith());
        assertEquals(Long.valueOf(5), seq.getIncrementBy());
    }

    /** The page refuses an illegal name and a number that is not one; the database refuses a name in use. */
    @Test
    void badValuesAreRefused() throws Exception
    {
        TestDb.exec("CREATE SEQUENCE h56seq.taken");
        OracleSequenceWizardLauncher launcher = new OracleSequenceWizardLauncher(new Context(), db);
        SequencePanel panel = new SequencePanel();
        panel.onEntry(launcher);
        panel.getNameField().setText("1st");
        assertThrows(TraversalException.class, () -> panel.onExit(launcher));
        panel.getNameField().setText("ok");
        panel.getIncrementField().setText("five");
        assertThrows(TraversalException.class, () -> panel.onExit(launcher));
        panel.getNameField().setText("taken");
        panel.getIncrementField().setText("");
        panel.onExit(launcher);
        assertFalse(new DBObjectOnePageDialog().create(launcher));
    }
}
