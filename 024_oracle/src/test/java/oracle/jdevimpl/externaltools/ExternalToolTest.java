/*
 * Runs a defined program tool through the IDE's external tool manager and checks how its argument
 * string is expanded. runSh configures sh with the given arguments, runs it in a temporary
 * directory and polls for out.txt. Each run is judged by what sh wrote to that file. A separate
 * test calls the macro registry's expand directly: it covers registered and unknown references,
 * parameters, environment variables and a null input.
 */
package oracle.jdevimpl.externaltools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.jdeveloper.externaltools.ExternalToolManager;
import oracle.jdevimpl.externaltools.macro.MacroRegistryImpl;
import oracle.jdevimpl.externaltools.program.ExternalProgramTool;
import oracle.jdevimpl.externaltools.program.ExternalProgramType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExternalToolTest
{
  /** The IDE's manager, with the macros the part lists. */
  private static ExternalToolManager manager()
  {
    return ExternalToolManager.getExternalToolManager();
  }

  @Test
  void definedProgramToolRunsWithItsMacrosExpanded(@TempDir Path dir) throws Exception
  {
    // The system property is set before the run, so the prop macro has a value to expand to.
    System.setProperty("h23.word", "expanded");
    assertEquals("expanded", runSh(dir, "-c \"echo ${prop:name=h23.word} > out.txt\""));
  }

  @Test
  void quotedPartJoinsTheWordBeforeIt(@TempDir Path dir) throws Exception
  {
    // Inside sh -c, $0 is the first word after the command. The quotes keep x="a b" as the single
    // word x=a b.
    assertEquals("x=a b", runSh(dir, "-c \"echo $0 > out.txt\" x=\"a b\""));
  }

  /** Runs sh with the arguments through a defined program tool; gives what it wrote to out.txt. */
  private static String runSh(Path dir, String arguments) throws Exception
  {
    ExternalProgramTool tool =
      (ExternalProgramTool) new ExternalProgramType().createExternalTool();
    tool.setCaption("&Echo");
    tool.setExecutable("sh");
    tool.setArguments(arguments);
    tool.setRunDirectory(dir.toString());

    tool.run(manager(), new Context());

    Path out = dir.resolve("out.txt");
    // The loop polls up to 100 times at 50 ms, about five seconds, until out.txt exists and is not
    // empty. If the file never appears, readString throws NoSuchFileException.
    for (int i = 0; i < 100 && (!Files.exists(out) || Files.size(out) == 0); i++)
      Thread.sleep(50);
    return Files.readString(out).trim();
  }

  @Test
  void referencesExpandOnlyWhenRegisteredAndWellFormed()
  {
    MacroRegistryImpl r = (MacroRegistryImpl) manager().getMacroRegistry();
    System.setProperty("h23.a", "A");
    // The prop reference is replaced by the property's value, and the text around it stays as it
    // was.
    assertEquals("x A y", r.expand("x ${prop:name=h23.a} y", null, false));
    // unknown names, a lone '$', an empty body and an unclosed reference stay as written
    assertEquals("${nope} $ ${} ${prop", r.expand("${nope} $ ${} ${prop", null, false));
    // parameters are reset for every reference that names them
    assertEquals("A|", r.expand("${prop:name=h23.a}|${prop:other=1}", null, false));
    // ide.user.dir expands to a directory path that ends with the separator. The env macro gives
    // the same value as System.getenv.
    assertTrue(r.expand("${ide.user.dir}", null, false).endsWith(File.separator));
    assertEquals(System.getenv("PATH"), r.expand("${env:var=PATH}", null, false));
    // A null input expands to the empty string, not null.
    assertEquals("", r.expand(null, null, false));
  }
}
