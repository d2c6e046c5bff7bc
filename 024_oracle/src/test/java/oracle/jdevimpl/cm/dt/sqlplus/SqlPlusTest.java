/*
 * Registers a descriptor with username, host, port and SID, and sets the SQL*Plus path to a shell
 * script that writes its arguments to a file. It then invokes SQL*Plus on a schema node of that
 * connection and reads the login string back from the file. A schema node of a connection with no
 * descriptor can be neither offered nor started.
 */
package oracle.jdevimpl.cm.dt.sqlplus;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.CmUtil;

class SqlPlusTest
{
    @TempDir
    Path dir;

    /** Job: start SQL*Plus on a connection's node; it gets the connection's login as user@host:port/SID. */
    @Test
    void startsSqlPlusWithTheConnectionsLogin() throws Exception
    {
        ConnectionDescriptor d = new ConnectionDescriptor("h56plus", "JDBC");
        d.setProperty("username", "scott");
        d.setProperty("HOSTNAME", "dbhost");
        d.setProperty("port", "1521");
        d.setProperty("SID", "orcl");
        ConnectionManager.getInstance().putConnectionDescriptor("h56plus", d);

        Path out = dir.resolve("args.txt");
        Path plus = dir.resolve("plus.sh");
        // The script writes all its arguments to args.txt; it needs /bin/sh.
        Files.writeString(plus, "#!/bin/sh\necho \"$@\" > " + out + "\n");
        // setExecutable returns false when the permission cannot be set, so the test stops here
        // rather than failing later.
        assertTrue(plus.toFile().setExecutable(true));
        SqlPlusOptions opts = new SqlPlusOptions();
        opts.setSqlPlusPath(plus.toString());
        // The options holding the script path are stored under this key before SQL*Plus is
        // invoked.
        Ide.getSettings().setData("SqlPlusOptions", opts);

        Context ctx = new Context(new Node(CmUtil.getSchemaURL("h56plus", null, "scott")));
        assertTrue(SqlPlusUtils.canInvokeSqlPlus(ctx));
        assertTrue(SqlPlusUtils.invokeSqlPlus(ctx));
        // The script runs as a separate process, so the test polls up to 100 times 50 ms, about 5
        // seconds, for the file to appear.
        for (int i = 0; i < 100 && !Files.exists(out); i++)
            Thread.sleep(50);
        // The file can exist before echo has finished writing, hence the extra 100 ms.
        Thread.sleep(100);
        // trim drops echo's newline; the expected login is built from username, HOSTNAME, port and
        // SID as scott@dbhost:1521/orcl.
        assertEquals("scott@dbhost:1521/orcl", Files.readString(out).trim());

        // No descriptor named h56none is registered.
        Context unknown = new Context(new Node(CmUtil.getSchemaURL("h56none", null, "scott")));
        assertFalse(SqlPlusUtils.canInvokeSqlPlus(unknown));
        assertFalse(SqlPlusUtils.invokeSqlPlus(unknown));
    }
}
