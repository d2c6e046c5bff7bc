package oracle.jdeveloper.samples.extension.vcsrcs.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The RCS sample's operations on a file, through the rcs programs (ci, co, rlog). */
public class RCSTest
{
  @TempDir
  Path dir;

  /** Job: add a file to RCS, check it out locked, check a change in, check it out, log it. */
  @Test
  public void addCheckInCheckOutAndLog() throws Exception
  {
    File file = dir.resolve("Notes.txt").toFile();
    Files.writeString(file.toPath(), "first\n");
    URL url = URLFactory.newFileURL(file);
    assertFalse(RCS.isFileInRCS(url));

    // add: the RCS folder, the initial revision with its description, and a locked working copy
    assertTrue(RCS.createRCSSubDirectoryForFile(url));
    assertTrue(RCS.existsRCSSubDirectory(url));
    assertTrue(RCS.checkIn(url, ".", "Notes.txt added", false));
    assertTrue(RCS.isFileInRCS(url));
    assertTrue(RCS.checkOut(url, true));

    // check a change in, then check out a read-only copy
    Files.writeString(file.toPath(), "first\nsecond\n");
    assertTrue(RCS.checkIn(url, ".", null, false));
    assertTrue(RCS.checkOut(url, false));
    assertEquals("first\nsecond\n", Files.readString(file.toPath()));

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try
    {
      assertTrue(RCS.rlog(url));
    }
    finally
    {
      System.setOut(out);
    }
    String log = printed.toString();
    assertTrue(log.contains("revision 1.2"), log);
    assertTrue(log.contains("Notes.txt added"), log);
  }

  /** A file RCS does not hold cannot be checked out. */
  @Test
  public void checkOutOfAFileNotInRCSFails() throws Exception
  {
    File file = dir.resolve("Other.txt").toFile();
    Files.writeString(file.toPath(), "x\n");
    assertFalse(RCS.checkOut(URLFactory.newFileURL(file), false));
  }
}
