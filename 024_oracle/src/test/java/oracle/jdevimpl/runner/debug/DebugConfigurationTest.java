/*
 * Tests how run-configuration debug settings become JVM arguments, and that a JVM started with
 * them can be attached. The first test starts a real JVM with the default agent arguments, reads
 * the port the agent prints, and connects through the JDI attach connector. The second checks the
 * <port> substitution, the default template, tracing lists and the factory number for a protocol
 * name.
 */
package oracle.jdevimpl.runner.debug;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdevimpl.debugger.jdi.DebugJDIConnectorAttach;
import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

class DebugConfigurationTest
{
    private static DebugConnectArg arg(DebugConnectArg[] args, String name)
    {
        for (DebugConnectArg a : args)
            if (a.getName().equals(name))
                return a;
        // The name goes into the exception, so a missing connector argument is named in the
        // failure.
        throw new IllegalArgumentException(name);
    }

    /**
     * Job: a program started with the debug agent arguments of its run configuration waits for
     * the debugger, which attaches through the JDI back-end and sees its main thread.
     */
    @Test
    void debuggeeStartedWithTheConfiguredAgentIsAttached() throws Exception
    {
        // An empty HashStructure gives a configuration on its default settings.
        DebugConfiguration dc = DebugConfiguration.getInstance(new RunConfiguration(HashStructure.newInstance()));
        // Port "0" is passed on as address=0, so the agent chooses its own port and prints it.
        String[] agent = dc.getJPDADebugArguments("0");
        assertEquals(Arrays.asList("-Xdebug", "-Xrunjdwp:transport=dt_socket,server=y,address=0"), Arrays.asList(agent));

        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.addAll(Arrays.asList(agent));
        // The child JVM gets this test's class path, so the Debuggee class is found.
        cmd.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), "oracle.jdevimpl.debugger.jdi.Debuggee"));
        // Error output is merged into standard output, so the agent's message is read from the
        // same stream.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            Matcher m = null;
            String line;
            // Stops at the first matching line, or at end of stream if the process ends first,
            // leaving m null.
            while (m == null && (line = in.readLine()) != null)
            {
                Matcher found = Pattern.compile("address: (?:[^:]*:)?(\\d+)").matcher(line);
                if (found.find())
                    m = found;
            }
            assertNotNull(m, "the debug agent prints its port");
            DebugJDIConnectorAttach connector = new DebugJDIConnectorAttach();
            DebugConnectArg[] args = connector.getConnectArgs();
            arg(args, "hostname").setValue("127.0.0.1");
            arg(args, "port").setValue(m.group(1));
            DebugVirtualMachine vm = connector.connect(args);
            List<String> threads = new ArrayList<>();
            for (DebugThreadInfo t : vm.listThreads())
                threads.add(t.getName());
            assertTrue(threads.contains("main"), threads.toString());
            // No worker thread yet, because the default arguments start the program suspended.
            assertFalse(threads.contains("debuggee-worker"), "suspended at start: the program has not run yet");
            vm.disconnect(true);
            // After the disconnect the program must end within 20 seconds.
            assertTrue(p.waitFor(20, TimeUnit.SECONDS));
        }
        finally
        {
            // Runs even after a failed assertion, so no child JVM is left running.
            p.destroyForcibly();
        }
    }

    /** The port goes in place of the first <port>; arguments with no <port> give none; lists keep their entries. */
    @Test
    void portAndListSettings()
    {
        DebugConfiguration dc = DebugConfiguration.getInstance(new RunConfiguration(HashStructure.newInstance()));
        // Only the first <port> is replaced. The quoted "a b" stays one argument with the quotes
        // removed, as the next assertion shows.
        dc.setJPDADebugArguments("-agentlib:jdwp=transport=dt_socket,address=<port> -Dx=\"a b\"");
        assertEquals(Arrays.asList("-agentlib:jdwp=transport=dt_socket,address=4000", "-Dx=a b"),
                     Arrays.asList(dc.getJPDADebugArguments("4000")));
        dc.setJPDADebugArguments("-Xdebug");
        // Arguments without <port> give null, not the arguments unchanged.
        assertNull(dc.getJPDADebugArguments("4000"));
        // Null restores the default template, which the getter without a port returns with <port>
        // still in it.
        dc.setJPDADebugArguments(null);
        assertEquals("-Xdebug -Xrunjdwp:transport=dt_socket,server=y,address=<port>", dc.getJPDADebugArguments());

        assertTrue(dc.getTracingExcludeList().contains("java"));
        dc.setTracingIncludeList(Arrays.asList("com.example", "org.demo"));
        assertEquals(Arrays.asList("com.example", "org.demo"), dc.getTracingIncludeList());
        // "jpda" maps to 1; a name not known gives 0.
        assertEquals(1, DebugConfiguration.getDebuggerFactory("jpda"));
        assertEquals(0, DebugConfiguration.getDebuggerFactory("unknown"));
    }
}
