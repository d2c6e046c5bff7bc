package oracle.jdeveloper.cm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.jdevimpl.IdeTestStart;

/** An application server 10g connection (remote DCM): its test checks the settings before it runs the DCM client. */
class IasRemoteDcmConnectionTest
{
    private static final String CONN = "h8dcm";

    @BeforeAll
    static void start() throws Exception
    {
        IdeTestStart.start();
        ConnectionManager.getInstance().addConnectionType(new OracleAS10g10122UnixConnectionType());
    }

    @AfterAll
    static void tearDown() throws Exception
    {
        ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }

    /** Every missing or wrong setting is reported at once, one a line, and no client is started. */
    @Test
    void testReportsEveryMissingSetting() throws Exception
    {
        ConnectionDescriptor d = new ConnectionDescriptor(CONN, "Oracle_AS_10g_UNIX");
        d.put("port", "70000");
        ConnectionManager.getInstance().putConnectionDescriptor(CONN, d);
        ConnectionWrapper w = ConnectionManager.getInstance().getConnection(CONN);
        CMException e = assertThrows(CMException.class, () -> w.testPresentation("IAS_via_REMOTE_DCM"));
        ResourceBundle b = ResourceBundle.getBundle("oracle.jdeveloper.cm.ConnectionRtBundle");
        for (String key : new String[] { "ERROR_NO_EM_HOSTNAME", "ERROR_BAD_EM_PORT_NUMBER", "ERROR_MISSING_HOME",
                                         "ERROR_MISSING_USERNAME", "ERROR_MISSING_PASSWORD" })
            assertTrue(e.getMessage().contains(b.getString(key) + "\n"), key + ": " + e.getMessage());
        assertFalse(e.getMessage().contains(b.getString("ERROR_NO_EM_PORT")));
    }
}
