/*
 * Tests the IDMGCConfig command-line tool end to end. Each test copies the bundled sample home
 * into a fresh temp directory and launches the tool as a separate java process on the test class
 * path. It then checks the exit code, the combined output and the log the tool writes under
 * ldap/log. Before any test, the idmgcconfig database and its idmgc owner role are dropped and
 * made again, so every run starts from an empty database. The tests vary the arguments and whether
 * the SQL script is copied, to reach the help, missing-argument, missing-script, good and
 * failed-login paths.
 */
package oracle.ldap.idmgcconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs IDMGCConfig's main in a child JVM (it ends with System.exit) against PostgreSQL on this
 * machine, with a home copied from the sample home the part ships (orahome/).
 */
class IDMGCConfigTest
{
  /**
   * Filled once from the test resource in createDatabase, then read by url and args.
   */
  static final Properties DB = new Properties();
  /**
   * Script path relative to the home; copySampleHome can leave the file out to reach the
   * file-not-found path.
   */
  static final String SCRIPT = "sysman/admin/emdrep/sql/oimcontrol/latest/imgcplgi.sql";

  @TempDir
  Path home;

  @BeforeAll
  static void createDatabase() throws Exception
  {
    try (InputStream in = IDMGCConfigTest.class.getResourceAsStream("/idmgcconfig-test.properties"))
    {
      DB.load(in);
    }
    try (Connection c = DriverManager.getConnection(url("postgres"), DB.getProperty("admin.user"),
                                                    DB.getProperty("admin.password"));
         Statement s = c.createStatement())
    {
      // The database is dropped before the role and made after it, because the role owns it and
      // PostgreSQL refuses to drop a role that still owns a database.
      s.execute("DROP DATABASE IF EXISTS idmgcconfig");
      s.execute("DROP ROLE IF EXISTS idmgc");
      s.execute("CREATE ROLE idmgc LOGIN PASSWORD 'idmgc'");
      s.execute("CREATE DATABASE idmgcconfig OWNER idmgc");
    }
  }

  static String url(String db)
  {
    return "jdbc:postgresql://" + DB.getProperty("host") + ":" + DB.getProperty("port") + "/" + db;
  }

  /** Copies the shipped sample home (built into target/classes) into the temp dir. */
  void copySampleHome(boolean withScript) throws Exception
  {
    // Turning the resource URL into a Path needs the classes on disk rather than in a jar.
    Path src = Path.of(IDMGCConfig.class.getResource("/orahome").toURI());
    try (Stream<Path> files = Files.walk(src))
    {
      // Files.walk yields each directory before its contents, so a directory always exists before
      // files are copied into it.
      for (Path p : (Iterable<Path>) files::iterator)
      {
        Path dst = home.resolve(src.relativize(p).toString());
        if (Files.isDirectory(p))
          Files.createDirectories(dst);
        else if (withScript || !p.endsWith("imgcplgi.sql"))
          Files.copy(p, dst);
      }
    }
    // Files.copy without options need not keep the executable bit, and the tool must be able to
    // start this launcher.
    home.resolve("bin/sqlplus").toFile().setExecutable(true);
  }

  List<String> args(String user, String pswd, String... more)
  {
    // Every run names the database, user, password and temp home; tests add flags through more, or
    // remove pairs from the returned list, which is mutable for that reason.
    List<String> a = new ArrayList<>(Arrays.asList(
      "-dbhost", DB.getProperty("host"), "-dbport", DB.getProperty("port"),
      "-dbsrvname", "idmgcconfig", "-dbuser", user, "-dbpswd", pswd, "-orahome", home.toString()));
    a.addAll(Arrays.asList(more));
    return a;
  }

  static String[] run(List<String> args) throws Exception
  {
    List<String> cmd = new ArrayList<>();
    // The child runs on the same Java runtime as the tests.
    cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    cmd.add(IDMGCConfig.class.getName());
    cmd.addAll(args);
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    // on CLASSPATH, so the SQL client launcher the tool starts finds its classes too
    pb.environment().put("CLASSPATH", System.getProperty("java.class.path"));
    Process p = pb.start();
    // Standard input is closed at once, so the tool cannot block waiting for input.
    p.getOutputStream().close();
    // Output is read fully before waiting, so a full pipe cannot stall the child; waitFor then
    // only confirms it exits within two minutes.
    String out = new String(p.getInputStream().readAllBytes());
    assertTrue(p.waitFor(120, TimeUnit.SECONDS));
    // The exit code as text first, then the merged stdout and stderr.
    return new String[] {String.valueOf(p.exitValue()), out};
  }

  String log() throws Exception
  {
    return Files.readString(home.resolve("ldap/log/idmgcconfig.log"));
  }

  @Test
  void helpPrintsUsageAndExitsZero() throws Exception
  {
    copySampleHome(true);
    String[] r = run(args("idmgc", "idmgc", "-help"));
    assertEquals("0", r[0], r[1]);
    assertTrue(r[1].contains("usage:IDMGCConfig -dbhost <HOST>"), r[1]);
    // help ends the run before the log is opened
    assertFalse(Files.exists(home.resolve("ldap/log/idmgcconfig.log")));
  }

  @Test
  void missingArgumentPrintsUsageAndExitsOne() throws Exception
  {
    copySampleHome(true);
    List<String> a = args("idmgc", "idmgc");
    // Clears two entries starting at the flag, the -dbpswd flag and its value, so only the
    // password argument is missing.
    a.subList(a.indexOf("-dbpswd"), a.indexOf("-dbpswd") + 2).clear();
    String[] r = run(a);
    assertEquals("1", r[0], r[1]);
    assertTrue(r[1].contains("dbpswd"), r[1]);
    assertTrue(r[1].contains("usage:IDMGCConfig"), r[1]);
  }

  @Test
  void missingScriptExitsOneWithItsMessage() throws Exception
  {
    copySampleHome(false);
    String[] r = run(args("idmgc", "idmgc", "-debug"));
    assertEquals("1", r[0], r[1]);
    // Without the script the run exits 1, and the log names the full path it looked for.
    assertTrue(log().contains(" * ERROR * File not found: " + home.resolve(SCRIPT)), log());
  }

  @Test
  void goodRunLogsAndRunsTheScriptAgainstPostgres() throws Exception
  {
    copySampleHome(true);
    String[] r = run(args("idmgc", "idmgc", "-debug"));
    assertEquals("0", r[0], r[1]);
    String log = log();
    assertTrue(log.contains("dbconnstr = //" + DB.getProperty("host") + ":" + DB.getProperty("port")
                            + "/idmgcconfig; dbuser = idmgc;"), log);
    // a clear-text password does not pass the checksum, so it is used as given
    assertTrue(log.contains("Decryption failed, clear text password assumed."), log);
    assertTrue(log.contains(" * INFO * Connect to DB successfully."), log);
    assertTrue(log.contains(" * INFO * Execute SQL Script successfully."), log);
    // Neither a user/password connect string nor any text like it may appear in the log.
    assertFalse(log.contains("idmgc/idmgc@"), "the password stays out of the log");
    // Connects as the role made in createDatabase to see what the script did.
    try (Connection c = DriverManager.getConnection(url("idmgcconfig"), "idmgc", "idmgc");
         Statement s = c.createStatement();
         ResultSet rs = s.executeQuery("SELECT plugin_version FROM mgmt_plugin_registry"
                                       + " WHERE plugin_name = 'oimcontrol'"))
    {
      assertTrue(rs.next());
      assertEquals("1.0", rs.getString(1));
    }
  }

  @Test
  void failedLoginExitsOneBeforeTheScriptRuns() throws Exception
  {
    copySampleHome(true);
    // A wrong password for idmgc makes the login fail.
    String[] r = run(args("idmgc", "wrong", "-debug"));
    assertEquals("1", r[0], r[1]);
    String log = log();
    assertTrue(log.contains(" * ERROR * Connection to DB failed."), log);
    // After the failed connection the log shows no sign of the script being run.
    assertFalse(log.contains("Executing SQL Script"), log);
  }
}
