/*
 * Runs a four-target build file through AntProcess, both in the IDE's VM and in a separate VM, and
 * reads the results from the process's AntLogPage. A shared helper writes the file, points Ant
 * home at the temporary directory and asks for a single target. It also passes the property who
 * through a ${prop:name=...} macro and records listener callbacks. In-process runs check the
 * target's echo, that the default target was skipped, the success or failure lines and the order
 * of the callbacks. Out-of-process runs check the exit code and that configured JVM arguments
 * reach the new VM.
 */
package oracle.jdevimpl.ant.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.ant.AntListener;
import oracle.jdeveloper.ant.AntRunConfiguration;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Builds run through the IDE's Ant process, in the IDE's VM and in a VM of their own. */
class AntProcessTest
{
  /**
   * The default target is other, so its echo showing up in a log would mean the named target was
   * ignored.
   */
  private static final String BUILD =
    "<project name='p' default='other'>\n" +
    "  <target name='hello'><echo message='hi ${who}'/></target>\n" +
    "  <target name='other'><echo message='not this one'/></target>\n" +
    "  <target name='broken'><fail message='it broke'/></target>\n" +
    "  <target name='vm'><echo message='vm ${vmarg}'/></target>\n" +
    "</project>\n";

  @BeforeAll
  static void macros()
  {
    // Set once for the class. The who property's value ${prop:name=h23.who} expands to world,
    // which turns the hello echo into 'hi world'.
    System.setProperty("h23.who", "world");
  }

  private static AntProcess process(File dir, String target, boolean inProcess, List events) throws Exception
  {
    File buildfile = new File(dir, "build.xml");
    Files.writeString(buildfile.toPath(), BUILD);
    AntRunConfiguration rc = new AntRunConfiguration();
    rc.setBuildfile(URLFactory.newFileURL(buildfile));
    rc.setAntHome(URLFactory.newDirURL(dir.getPath()));
    rc.setInProcess(inProcess);
    rc.getTargetList().add(target);
    rc.getPropertyNames().add("who");
    rc.getPropertyValues().add("${prop:name=h23.who}");
    AntProcess p = new AntProcess(rc, new Context());
    // Overrides the start and finish callbacks so that each appends to the caller's list, which
    // keeps the order they fired in.
    p.setListeners(List.of(new AntListener()
    {
      public void buildStarted(AntRunConfiguration c) { events.add("started"); }
      public void buildFinished(AntRunConfiguration c) { events.add("finished"); }
    }));
    return p;
  }

  /**
   * Reads the log of a finished in-process run. The empty invokeAndWait returns only after
   * event-thread work already queued has run, so the build's last lines are on the page.
   */
  private static String log(AntProcess p) throws Exception
  {
    // the end of the build is posted to the event thread
    javax.swing.SwingUtilities.invokeAndWait(() -> { });
    return ((AntLogPage) p.getLogPage()).getText();
  }

  @Test
  void runsOneTargetInProcessWithItsLog(@TempDir File dir) throws Exception
  {
    List events = new ArrayList();
    AntProcess p = process(dir, "hello", true, events);
    p.execAndWait();
    String log = log(p);
    assertTrue(log.contains("hello:"), log);
    assertTrue(log.contains("hi world"), log);
    assertFalse(log.contains("not this one"), log);
    assertTrue(log.contains("BUILD SUCCESSFUL"), log);
    // Each callback fired exactly once, with start before finish.
    assertEquals(List.of("started", "finished"), events);
  }

  @Test
  void failingTargetIsReportedInTheLog(@TempDir File dir) throws Exception
  {
    AntProcess p = process(dir, "broken", true, new ArrayList());
    p.execAndWait();
    String log = log(p);
    assertTrue(log.contains("BUILD FAILED"), log);
    assertTrue(log.contains("it broke"), log);
  }

  @Test
  void runsOutOfProcessAndLogsThroughTheHook(@TempDir File dir) throws Exception
  {
    AntProcess p = process(dir, "hello", false, new ArrayList());
    // The out-of-process tests read the log page directly. An exit code of 0 marks the build as
    // successful, and the log is shown if it is not.
    int code = p.execAndWait();
    String log = ((AntLogPage) p.getLogPage()).getText();
    assertTrue(log.contains("[echo] hi world"), log);
    assertEquals(0, code, log);
  }

  @Test
  void separateProcessStartsItsVmWithTheConfiguredArguments(@TempDir File dir) throws Exception
  {
    AntProcess p = process(dir, "vm", false, new ArrayList());
    // The leading, trailing and doubled spaces have to be split away. Only then does -Dvmarg=given
    // reach the new VM, turning the echo into 'vm given'.
    p.getAntRunConfiguration().setJavaArgs(" -Dvmarg=given  -Xmx256m ");
    int code = p.execAndWait();
    String log = ((AntLogPage) p.getLogPage()).getText();
    assertTrue(log.contains("[echo] vm given"), log);
    assertEquals(0, code, log);
  }
}
