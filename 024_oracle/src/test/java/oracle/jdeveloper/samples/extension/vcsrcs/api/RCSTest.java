/*
 * Exercises the RCS sample from two sides. One test starts the IDE and runs the extension's add,
 * check in, check out and rlog commands on a temporary file through IdeActions, checking the
 * status cache, writability and contents after each. The other calls RCS.checkOut directly on a
 * file never added. Commands run through perform, which turns a disabled action into false.
 */
package oracle.jdeveloper.samples.extension.vcsrcs.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.samples.extension.vcsrcs.RCSExtension;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.spi.VCSStatusConstants;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The RCS sample's extension and operations on a file, through the rcs programs (ci, co, rlog). */
public class RCSTest
{
  @TempDir
  Path dir;

  /**
   * The command is found by name, and updateAction lets the action decide whether it is enabled
   * for this context. A disabled action returns false without running. Otherwise performAction
   * must succeed, and the empty invokeAndWait lets events already queued on the EDT finish before
   * the status is checked.
   */
  private static boolean perform(String command, Context context) throws Exception
  {
    IdeAction action = IdeAction.find(Ide.findCmdID(command).intValue());
    action.updateAction(context);
    if (!action.isEnabled())
      return false;
    assertTrue(action.performAction(context));
    SwingUtilities.invokeAndWait(() -> { });
    return true;
  }

  /**
   * Job: from the IDE start, the RCS extension's commands on a selected file: add it (a locked
   * working copy), check a change in (read-only), check it out (writable again), log it.
   */
  @Test
  public void addCheckInCheckOutAndLogFromTheContextMenuCommands() throws Exception
  {
    // Start failures are keyed by class name, so no entry means the extension loaded.
    assertNull(IdeTestStart.start().getFailures().get(RCSExtension.class.getName()));
    File file = dir.resolve("Notes.txt").toFile();
    Files.writeString(file.toPath(), "first\n");
    URL url = URLFactory.newFileURL(file);
    Context context = Context.newIdeContext(NodeFactory.findOrCreate(url));
    VCSStatusCache status = RCSExtension.getInstance().getStatusCache();
    assertEquals(VCSStatusConstants.STATUS_UNVERSIONED, status.get(url));
    // Check in is disabled for an unversioned file.
    assertFalse(perform("RCSExtension.CHECKIN", context));

    assertTrue(perform("RCSExtension.ADD", context));
    assertTrue(RCS.isFileInRCS(url));
    assertEquals(VCSStatusConstants.STATUS_CHECKED_OUT, status.get(url));
    // A second add is disabled once the file is held by RCS.
    assertFalse(perform("RCSExtension.ADD", context));

    Files.writeString(file.toPath(), "first\nsecond\n");
    assertTrue(perform("RCSExtension.CHECKIN", context));
    // After check in, the working file is read-only and checked in; check out makes it writable
    // with the same text.
    assertFalse(URLFileSystem.canWrite(url));
    assertEquals(VCSStatusConstants.STATUS_CHECKED_IN, status.get(url));
    assertTrue(perform("RCSExtension.CHECKOUT", context));
    assertTrue(URLFileSystem.canWrite(url));
    assertEquals("first\nsecond\n", Files.readString(file.toPath()));

    // rlog prints to System.out, so output is captured in a buffer; the finally block restores the
    // stream even if the action fails.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try
    {
      assertTrue(perform("RCSExtension.RLOG", context));
    }
    finally
    {
      System.setOut(out);
    }
    String log = printed.toString();
    // The add and one check in make two revisions, so the log shows 1.2 along with the add's
    // message.
    assertTrue(log.contains("revision 1.2"), log);
    assertTrue(log.contains("Notes.txt added by JDeveloper"), log);
  }

  /** A file RCS does not hold cannot be checked out. */
  @Test
  public void checkOutOfAFileNotInRCSFails() throws Exception
  {
    File file = dir.resolve("Other.txt").toFile();
    Files.writeString(file.toPath(), "x\n");
    // checkOut reports the failure as false rather than throwing.
    assertFalse(RCS.checkOut(URLFactory.newFileURL(file), false));
  }
}
