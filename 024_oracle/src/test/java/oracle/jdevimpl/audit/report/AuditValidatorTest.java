package oracle.jdevimpl.audit.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class AuditValidatorTest
{
  @TempDir
  Path dir;

  /** Runs AuditValidator.main on the report text; returns what it printed on System.err. */
  private String validate(String report) throws Exception
  {
    Path file = dir.resolve("report.xml");
    Files.writeString(file, report);
    PrintStream err = System.err;
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    System.setErr(new PrintStream(messages, true, StandardCharsets.UTF_8));
    try
    {
      AuditValidator.main(new String[] { file.toString() });
    }
    finally
    {
      System.setErr(err);
    }
    return messages.toString(StandardCharsets.UTF_8);
  }

  /** Job: a report that follows audit.dtd and audit.xsd passes both checks without a message. */
  @Test
  public void goodReportPassesBothChecks() throws Exception
  {
    String messages = validate("<?xml version=\"1.0\"?>\n<audit title=\"Test\" profile=\"Audit Rules\">"
      + "<violation rule=\"unused-import\" severity=\"warning\" file=\"A.java\" line=\"3\" column=\"1\">"
      + "<message>Import java.util.List is not used.</message></violation></audit>");
    assertEquals("", messages);
  }

  /** Job: a broken report (unknown severity, missing file, stray element) is reported by both checks. */
  @Test
  public void brokenReportIsReported() throws Exception
  {
    String messages = validate("<?xml version=\"1.0\"?>\n<audit>"
      + "<violation rule=\"unused-import\" severity=\"fatal\" line=\"x\"><message>m</message><extra/></violation></audit>");
    assertTrue(messages.contains("fatal"), messages);
    assertTrue(messages.contains("file"), messages);
    assertTrue(messages.contains("extra"), messages);
    assertTrue(messages.lines().count() >= 4, messages);
  }

  /** A report that is not well-formed stops the check with the parse error. */
  @Test
  public void malformedReportStops()
  {
    assertThrows(Exception.class, () -> validate("<audit><violation></audit>"));
  }
}
