/*
 * Drives the command-line AuditMain over sources written into a temporary directory, then checks
 * the result with the system javac. write and read place and fetch files under demo/. fix creates
 * an empty demo.jpr beside that folder and runs AuditMain with the auditrules profile and -fix,
 * then returns what it printed. compile hands the named files to javac. Each test writes broken
 * sources and asserts that the report names every expected problem. It then checks the rewritten
 * text and requires javac to accept the files.
 */
package oracle.jdevimpl.audit.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import oracle.jdevimpl.audit.core.AuditMain;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** AuditMain -fix on a project's sources: the Java error and unused code rules' default fixes, checked with javac. */
class AuditMainFixesTest
{
  /**
   * JUnit injects a new temporary directory for each test.
   */
  @TempDir
  Path dir;

  /**
   * Gathers AuditMain's standard output; JUnit builds a new instance per test, so each test starts
   * with an empty buffer.
   */
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();

  /** A class not imported, values and arguments needing casts, a method not there, methods not implemented. */
  @Test
  void javaErrorsAreFixedSoTheFilesCompile() throws Exception
  {
    // Orders uses ArrayList without an import, and assigns a long to an int and an Object to a
    // String. It also calls record(String) with an Object, calls a missing audit method, and
    // builds Item with Object and long arguments.
    write("Orders.java", "package demo;\n\npublic class Orders\n{\n  public int total(Object amount, long count)\n  {\n"
      + "    ArrayList<String> names = new ArrayList<String>();\n    int n = count;\n    String s = amount;\n"
      + "    record(amount);\n    audit(s, n);\n    Item item = new Item(amount, count);\n    names.add(s);\n"
      + "    return n + item.size();\n  }\n\n  private void record(String text)\n  {\n    System.out.println(text);\n  }\n}\n");
    write("Item.java", "package demo;\n\npublic class Item\n{\n  private final int size;\n\n  public Item(String name, int size)\n"
      + "  {\n    this.size = size;\n  }\n\n  public int size()\n  {\n    return size;\n  }\n}\n");
    // Job implements two interfaces without any of their methods, so the fix makes it abstract.
    write("Job.java", "package demo;\n\npublic class Job implements Runnable, Comparable<Job>\n{\n}\n");
    String report = fix();
    // Each message is matched as it appears in the report, where the line break inside the two
    // cannot-invoke messages is escaped as &lt;br&gt;.
    for (String message : new String[] { "Type 'ArrayList' not found.", "Type 'int' expected but 'long' found",
                                         "'record(Object)' cannot invoke&lt;br&gt;'record(String)' in 'Orders'",
                                         "Method 'audit' not found.", "'Item(Object, long)' cannot invoke&lt;br&gt;'Item(String, int)'",
                                         "Methods not implemented: run(), compareTo(Object)." })
      assertTrue(report.contains(message), report);
    String orders = read("Orders.java");
    // Each check matches one fix: an added import, the cast of count to int, the casts of amount
    // to String, a created private audit method, and casts of both constructor arguments.
    assertTrue(orders.contains("import java.util.ArrayList;") && orders.contains("int n = (int) count;")
               && orders.contains("String s = (String) amount;") && orders.contains("record((String) amount);")
               && orders.contains("private void audit(") && orders.contains("new Item((String) amount, (int) count)"), orders);
    assertTrue(read("Job.java").contains("public abstract class Job"), read("Job.java"));
    // The three files are compiled together because Orders refers to Item.
    compile("Orders.java", "Item.java", "Job.java");
  }

  /**
   * Sources in three packages: calls of methods a class of another file lacks (made there), a class leaving methods of
   * the sources' abstract class and interface (made abstract), a public class named otherwise than its file (renamed
   * with its constructor).
   */
  @Test
  void projectClassesAreFixedSoTheFilesCompile() throws Exception
  {
    write("model/Animal.java", "package demo.model;\n\npublic abstract class Animal\n{\n  public abstract String name();\n}\n");
    write("model/Feeder.java", "package demo.model;\n\npublic interface Feeder\n{\n  abstract int portions();\n}\n");
    write("app/Lock.java", "package demo.app;\n\npublic class Lock\n{\n}\n");
    // Lock shares Cage's package, so it needs no import. Animal lacks roar, Lock lacks close, and
    // Cage leaves name() from Animal and portions() from Feeder unimplemented.
    write("app/Cage.java", "package demo.app;\n\nimport demo.model.Animal;\nimport demo.model.Feeder;\n\n"
      + "public class Cage extends Animal implements Feeder\n{\n  public void hold(Animal animal, Lock lock)\n  {\n"
      + "    animal.roar();\n    lock.close();\n  }\n}\n");
    // Ticket.java declares a public class Wrongly, so the fix renames the class and its
    // constructor to Ticket.
    write("util/Ticket.java", "package demo.util;\n\npublic class Wrongly\n{\n  public Wrongly()\n  {\n  }\n}\n");
    String report = fix();
    for (String message : new String[] { "Method 'roar' not found.", "Method 'close' not found.",
                                         "Methods not implemented: name(), portions().", "Public type 'Wrongly' should appear in 'Wrongly.java'" })
      assertTrue(report.contains(message), report);
    // Created methods land in the class they are called on (Animal and Lock), not in the calling
    // Cage.
    assertTrue(read("model/Animal.java").contains("public void roar()") && read("app/Lock.java").contains("public void close()")
               && read("app/Cage.java").contains("public abstract class Cage") && read("util/Ticket.java").contains("public Ticket()"), report);
    compile("model/Animal.java", "model/Feeder.java", "app/Lock.java", "app/Cage.java", "util/Ticket.java");
  }

  /** Unused locals go (one of two declared together alone); an unused parameter of a called method is kept. */
  @Test
  void unusedLocalsAreRemoved() throws Exception
  {
    // label and other are declared in one statement and only other is used. scaled is called, but
    // its factor parameter is never read.
    write("Counter.java", "package demo;\n\npublic class Counter\n{\n  private int steps;\n\n  public int next(int limit)\n  {\n"
      + "    int unused = 3;\n    String label = \"count\", other = \"x\";\n    steps = scaled(steps, 2);\n"
      + "    return steps < limit ? steps : limit + other.length();\n  }\n\n  private int scaled(int value, int factor)\n"
      + "  {\n    return value * 2;\n  }\n}\n");
    String report = fix();
    for (String message : new String[] { "Local variable 'unused' not used", "Local variable 'label' not used",
                                         "Parameter 'factor' not used" })
      assertTrue(report.contains(message), report);
    String counter = read("Counter.java");
    assertFalse(counter.contains("unused") || counter.contains("label"), counter);
    // The surviving variable becomes a declaration of its own, and the parameter of the called
    // method is reported but kept.
    assertTrue(counter.contains("String other = \"x\";") && counter.contains("scaled(int value, int factor)"), counter);
    compile("Counter.java");
  }

  /**
   * Creates parent folders, so names with a subfolder such as model/Animal.java land in
   * demo/model.
   */
  private void write(String name, String text) throws Exception
  {
    Files.createDirectories(dir.resolve("demo").resolve(name).getParent());
    Files.writeString(dir.resolve("demo").resolve(name), text);
  }

  private String read(String name) throws Exception
  {
    return Files.readString(dir.resolve("demo").resolve(name));
  }

  // audits the project with the Audit Rules profile and applies the default fixes; returns the report
  private String fix() throws Exception
  {
    // The project file is written empty; the sources audited are the ones written under demo/
    // beside it.
    Path jpr = dir.resolve("demo.jpr");
    Files.writeString(jpr, "");
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // AuditMain must return 0. Both streams autoflush and use UTF-8, so the buffers hold the
    // complete output when decoded.
    assertEquals(0, AuditMain.run(new String[] { "-profile", "auditrules", "-fix", jpr.toString() },
                                  new PrintStream(out, true, StandardCharsets.UTF_8), new PrintStream(err, true, StandardCharsets.UTF_8)));
    // The error stream must state that no exceptions occurred; its text is shown if the check
    // fails.
    assertTrue(err.toString(StandardCharsets.UTF_8).contains("no exceptions"), err.toString(StandardCharsets.UTF_8));
    return out.toString(StandardCharsets.UTF_8);
  }

  private void compile(String... names) throws Exception
  {
    // Two slots go to the -d option and its value, and the files follow. With 3 names, for
    // example, the array has 5 entries and the files sit at indexes 2 to 4.
    String[] args = new String[names.length + 2];
    args[0] = "-d";
    args[1] = dir.resolve("classes").toString();
    for (int i = 0; i < names.length; i++)
      args[i + 2] = dir.resolve("demo").resolve(names[i]).toString();
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    // A null input stream makes javac use the standard input. Its output and errors both go to
    // messages, which is shown if javac returns other than 0.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, messages, messages, args), messages.toString());
  }
}
