/*
 * Tests the oiddiag tool by running Main as a separate java process and checking its exit code,
 * console output and the files it writes. Before the tests, two SQL resources run against
 * PostgreSQL: the first as admin sets up the oiddiag database, and the second as ods loads the
 * schema. Two class paths are also built, one led by the packaged jar and one by the classes
 * directory, each followed by the rest of the test class path. run feeds canned answers to the
 * tool's prompts on standard input. It also sets the home system property to a fresh temp
 * directory, under which the logs and reports appear.
 */
package oracle.ldap.oiddiag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs oiddiag's Main in a child JVM from the part's jar (listdiags scans the jar it runs from,
 * and a parse error ends with System.exit), answering its prompts on standard input, against the
 * schema the part ships, loaded into PostgreSQL on this machine.
 */
class OidDiagTest
{
  /**
   * Host, port and admin credentials, loaded once in setUp and then read by url, answers and the
   * tests.
   */
  static final Properties DB = new Properties();
  /**
   * Jar first and then the rest, for runs that must come from the jar; dirClassPath puts the
   * classes directory there instead.
   */
  static String jarClassPath;
  static String dirClassPath;

  @TempDir
  Path home;

  @BeforeAll
  static void setUp() throws Exception
  {
    try (InputStream in = OidDiagTest.class.getResourceAsStream("/oiddiag-test.properties"))
    {
      DB.load(in);
    }
    runScript(url("postgres"), DB.getProperty("admin.user"), DB.getProperty("admin.password"),
              "/oiddiag-db.sql");
    runScript(url("oiddiag"), "ods", "ods", "/oiddiag-schema.sql");

    // Main's classes directory; its parent is the build output directory, where the packaged jar
    // is looked for.
    Path classes = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    Path target = classes.getParent();
    Path jar;
    try (Stream<Path> s = Files.list(target))
    {
      // Takes the first file whose name matches the jar pattern; get throws if no such jar has
      // been built.
      jar = s.filter(p -> p.getFileName().toString().matches("030_oiddiag-.*\\.jar")).findFirst().get();
    }
    // Drops every class path entry under the build output directory, so the child sees Main only
    // through the one entry chosen, jar or directory.
    String rest = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
      .filter(e -> !Path.of(e).toAbsolutePath().startsWith(target))
      .collect(Collectors.joining(File.pathSeparator));
    jarClassPath = jar + File.pathSeparator + rest;
    dirClassPath = classes + File.pathSeparator + rest;
  }

  static String url(String db)
  {
    return "jdbc:postgresql://" + DB.getProperty("host") + ":" + DB.getProperty("port") + "/" + db;
  }

  static void runScript(String url, String user, String pw, String resource) throws Exception
  {
    String sql;
    try (InputStream in = OidDiagTest.class.getResourceAsStream(resource))
    {
      sql = new String(in.readAllBytes());
    }
    try (Connection c = DriverManager.getConnection(url, user, pw);
         Statement s = c.createStatement())
    {
      // Splits only on a semicolon that ends a line, so semicolons inside a line stay in their
      // statement; pieces left empty are skipped.
      for (String stmt : sql.split(";\\s*\\n"))
      {
        // (?m) makes ^ and $ match at each line, so every line that starts with -- is blanked, not
        // just the first.
        String body = stmt.replaceAll("(?m)^--.*$", "").trim();
        if (!body.isEmpty())
          s.execute(body);
      }
    }
  }

  /** The answers to the host, port, service name and password prompts. */
  static String answers(String password)
  {
    return DB.getProperty("host") + "\n" + DB.getProperty("port") + "\noiddiag\n" + password + "\n";
  }

  String[] run(String classPath, String stdin, String... args) throws Exception
  {
    // The home goes in as a system property pointing at this test's temp directory.
    List<String> cmd = new ArrayList<>(Arrays.asList(
      System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
      "-cp", classPath, "-DORACLE_HOME=" + home, Main.class.getName()));
    cmd.addAll(Arrays.asList(args));
    // The log directory is made beforehand, because the tests later list it to find the reports.
    Files.createDirectories(home.resolve("ldap/log"));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All answers are written up front and input is then closed, so a prompt beyond the given
    // answers meets end of input instead of hanging.
    p.getOutputStream().write(stdin.getBytes());
    p.getOutputStream().close();
    // Output is read to the end before waitFor, so the child cannot stall on a full pipe.
    String out = new String(p.getInputStream().readAllBytes());
    assertTrue(p.waitFor(120, TimeUnit.SECONDS));
    return new String[] {String.valueOf(p.exitValue()), out};
  }

  String read(String name) throws Exception
  {
    return Files.readString(home.resolve(name));
  }

  @Test
  void listsTheDiagnosticsOfItsJar() throws Exception
  {
    // Listing asks nothing, so standard input is empty, and it runs from the jar because it scans
    // the jar.
    String[] r = run(jarClassPath, "", "listdiags=true", "targetfile=" + home.resolve("list.txt"));
    assertEquals("0", r[0], r[1]);
    String list = read("list.txt");
    assertTrue(list.contains("oracle.ldap.oiddiag.dc.OidDiagDC01     {Entries present in ct_dn but"
                             + " with no corresponding 'orclentrydn' value in ds_attrstore}"), list);
    assertTrue(list.contains("oracle.ldap.oiddiag.dit.OidDiagDIT03     {The DIT size}"), list);
    assertTrue(list.contains("oracle.ldap.oiddiag.sm.OidDiagSMPort     {"), list);
    // the audit reports are not public
    assertFalse(list.contains("OidDiagEvtRept"), list);
    // One line per listed diagnostic: 39 in all.
    assertEquals(39, list.lines().count());
  }

  @Test
  void listingOutsideAJarFails() throws Exception
  {
    String[] r = run(dirClassPath, "", "listdiags=true", "targetfile=" + home.resolve("list.txt"));
    // Run from the classes directory, the listing is refused and the target file is left empty.
    assertTrue(r[1].contains("The class is not loaded from oiddiag.jar!"), r[1]);
    assertEquals("", read("list.txt"));
  }

  @Test
  void collectsAll() throws Exception
  {
    // ods is the password of the schema owner that setUp loads into.
    String[] r = run(jarClassPath, answers("ods"), "collect_all=true",
                     "outfile=" + home.resolve("all.log"));
    assertEquals("0", r[0], r[1]);
    assertTrue(r[1].contains("Enter database service name"), r[1]);
    String log = read("all.log");
    assertTrue(log.contains("It took "), log);
    // plain-SQL checks find the inconsistent entry and read the schema
    assertTrue(log.contains("Inconsistent entry:  entryid=1005  rdn=cn=orphan  pdn=dc=com,dc=example,"), log);
    assertTrue(log.contains("Inconsistent Entry: entryid=1005  rdn=cn=orphan"), log);
    assertTrue(log.contains("ct_orclnormdn is cataloged."), log);
    assertTrue(log.contains("The number of entries in the DIT = 10"), log);
    assertTrue(log.contains("1000 : orclserverprocs=1"), log);
    assertTrue(log.contains("instance=1, pid=4711, serverid=1"), log);
    // vendor-only SQL fails, is logged, and the run goes on
    assertTrue(log.contains("Diagnostic Exception: org.postgresql.util.PSQLException: ERROR: relation \"all_indexes\" does not exist"), log);
    // After a vendor SQL failure, later diagnostics still run and report they are done.
    assertTrue(log.contains("Done Executing: [oracle.ldap.oiddiag.dit.OidDiagDIT01"), log);
    assertTrue(log.contains("Done! the output file is " + home.resolve("all.log")), log);
  }

  @Test
  void collectsAChosenSubset() throws Exception
  {
    // The input mixes a class name followed by its braced description, a blank line and a
    // tab-indented bare class name; both classes are expected to run and nothing else.
    Files.writeString(home.resolve("in.txt"),
                      "oracle.ldap.oiddiag.dc.OidDiagDC03     {Entries that have no row in ct_orclnormdn}\n"
                      + "\n\toracle.ldap.oiddiag.dit.OidDiagDIT05\n");
    String[] r = run(jarClassPath, answers("ods"), "collect_sub=true",
                     "infile=" + home.resolve("in.txt"), "outfile=" + home.resolve("sub.log"));
    assertEquals("0", r[0], r[1]);
    String log = read("sub.log");
    assertTrue(log.contains("Inconsistent Entry: entryid=1005  rdn=cn=orphan"), log);
    assertTrue(log.contains("\norclnormdn\n") && log.contains("\norclguid\n"), log);
    assertFalse(log.contains("OidDiagDC01"), log);
    // Splitting on the marker gives one more piece than there are matches, so subtracting one
    // counts the diagnostics run: exactly two.
    assertEquals(2, log.split("OIDDIAG Executing: ").length - 1, log);
  }

  @Test
  void writesTheAuditReportAsText() throws Exception
  {
    // report_num=2 picks one report; with no output_format the report is plain text.
    String[] r = run(jarClassPath, answers("ods"), "audit_report=true", "report_num=2");
    assertEquals("0", r[0], r[1]);
    Path report;
    try (Stream<Path> s = Files.list(home.resolve("ldap/log")))
    {
      // The report name is the prefix, fourteen digits and .log; the first match is taken.
      report = s.filter(p -> p.getFileName().toString().matches("oid_audit_report\\d{14}\\.log"))
                .findFirst().get();
    }
    String text = Files.readString(report);
    assertTrue(text.contains("Event Tracking Report II for LDAP BIND Operations:"), text);
    // Rows are space-separated with a trailing space, and the second Success row starts with
    // spaces instead of repeating the status.
    assertTrue(text.contains("Failure 2 1 192.0.2.10 \nSuccess 12 1 192.0.2.10 \n        3 1 192.0.2.11 "), text);
    assertTrue(text.contains("Event Tracking Report II for LDAP COMPARE Operations:"), text);
    assertFalse(text.contains("<table"), text);
  }

  @Test
  void writesTheAuditReportAsHtml() throws Exception
  {
    // output_format=html writes an .html report whose rows are table cells.
    String[] r = run(jarClassPath, answers("ods"), "audit_report=true", "output_format=html");
    assertEquals("0", r[0], r[1]);
    Path report;
    try (Stream<Path> s = Files.list(home.resolve("ldap/log")))
    {
      report = s.filter(p -> p.getFileName().toString().matches("oid_audit_report\\d{14}\\.html"))
                .findFirst().get();
    }
    String html = Files.readString(report);
    assertTrue(html.contains("<HTML><BODY>"), html);
    assertTrue(html.contains("<tr><td>Failure</td><td>2</td><td>1</td><td>192.0.2.10</td></tr>"), html);
    // all five reports run; those in vendor-only SQL log their error
    assertTrue(html.contains("Event Tracking Report V for LDAP COMPARE Operations:"), html);
    assertTrue(html.contains("Diagnostic Exception: org.postgresql.util.PSQLException"), html);
    assertTrue(html.trim().endsWith("</BODY></HTML>"), html);
  }

  @Test
  void printsUsageOnBadArguments() throws Exception
  {
    // No arguments print the usage but exit zero.
    String[] none = run(jarClassPath, "");
    assertEquals("0", none[0]);
    assertTrue(none[1].startsWith("Usage:  oiddiag [options]"), none[1]);

    // Two operations at once print the usage and exit zero, whereas an unknown option or a bad
    // value exits one.
    String[] two = run(jarClassPath, "", "listdiags=true", "collect_all=true");
    assertEquals("0", two[0]);
    assertTrue(two[1].startsWith("Usage:  oiddiag [options]"), two[1]);

    String[] unknown = run(jarClassPath, "", "collect=true");
    assertEquals("1", unknown[0]);
    assertTrue(unknown[1].contains("collect=true") && unknown[1].contains("Usage:  oiddiag"), unknown[1]);

    String[] badValue = run(jarClassPath, "", "listdiags=yes");
    assertEquals("1", badValue[0]);
    assertTrue(badValue[1].contains("Usage:  oiddiag"), badValue[1]);

    // An output file alone names no operation, so the run exits one.
    String[] noOperation = run(jarClassPath, "", "outfile=x.log");
    assertEquals("1", noOperation[0]);
    assertTrue(noOperation[1].contains("Error: Not a valid command line parameter!"), noOperation[1]);

    // An out-of-range report number prints its own message before the usage, and the exit code is
    // zero.
    String[] badReport = run(jarClassPath, "", "audit_report=true", "report_num=6");
    assertEquals("0", badReport[0]);
    assertTrue(badReport[1].startsWith("Wrong input with report number!\nUsage:"), badReport[1]);
  }

  @Test
  void anOperationGivenAsFalseAsksForNoDatabase() throws Exception
  {
    // An operation set to false runs nothing, so the run exits zero without asking for the
    // database host.
    String[] r = run(jarClassPath, "", "collect_all=false");
    assertEquals("0", r[0], r[1]);
    assertFalse(r[1].contains("Enter fully domain-qualified database host name"), r[1]);
  }

  @Test
  void aRefusedLoginEndsTheRunWithItsError() throws Exception
  {
    // With a wrong password the error reaches the console, and the log stops after the connecting
    // message with no diagnostic run.
    String[] r = run(jarClassPath, answers("wrong"), "collect_all=true",
                     "outfile=" + home.resolve("all.log"));
    assertTrue(r[1].contains("Error: org.postgresql.util.PSQLException"), r[1]);
    String log = read("all.log");
    assertTrue(log.contains("Now connecting to the Database"), log);
    assertFalse(log.contains("OIDDIAG Executing"), log);
  }
}
