package oracle.adfdtinternal.model.adapter.url;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import oracle.ide.Ide;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The 011 IDE start's main window: File > New > URL Data Control writes the data control (its parameter too) into Project1's
 * DataControls.dcx; at the next start the file, opened from the tree, shows its connection's URL under the mouse.
 * Each start is the IDE start in a JVM of its own on a work directory of the test's, doing one step of Step.
 */
class URLDCWindowTest
{
  @TempDir
  File dir;

  @Test
  void wizardsDataControlIsWrittenToTheDcxAndShowsItsUrlAfterARestart() throws Exception
  {
    Files.writeString(new File(dir, "feed.csv").toPath(), "id,name\n1,a\n");
    start("create");
    String dcx = Files.readString(new File(dir, "src/DataControls.dcx").toPath());
    assertTrue(dcx.contains("<AdapterDataControl ConnectionName=\"feedConn\" DefClass=\"oracle.adfinternal.model.adapter.url.csv.CSVDCDef\" Name=\"Feed\" Query=\"?id={id}\""), dcx);
    assertTrue(dcx.contains("<Parameter Name=\"id\" Value=\"7\"/>"), dcx);
    start("hover");
  }

  /** Starts the IDE on the work directory in a JVM of its own, which does step and ends. */
  private void start(String step) throws Exception
  {
    assumeFalse(java.awt.GraphicsEnvironment.isHeadless(), "the main window needs a display");
    ProcessBuilder java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-Djava.awt.headless=false", "-Dide.work.dir=" + dir, "-Dide.system.dir=" + new File(dir, "system"),
      "-cp", System.getProperty("java.class.path"), Step.class.getName(), step);
    java.redirectErrorStream(true);
    java.redirectOutput(new File(dir, step + ".log"));
    Process process = java.start();
    if (!process.waitFor(3, TimeUnit.MINUTES))
      process.destroyForcibly();
    assertEquals(0, process.waitFor(), step + ": " + Files.readString(new File(dir, step + ".log").toPath()));
  }

  static final class Step
  {
    public static void main(String[] args)
    {
      try
      {
        oracle.ide.WindowUser.start();
        String url = new File(Ide.getWorkDirectory(), "feed.csv").toURI().toURL().toExternalForm();
        if (args[0].equals("create"))
        {
          // a CSV data control on a new connection to the file, with a query parameter; Project1 (listing the file) saved
          menu("File", "New", "URL Data Control");
          Window wizard = dialog("Create URL Data Control");
          type(field(wizard, "Data control name:"), "Feed");
          press(wizard, "Next >");
          type(field(wizard, "Connection Name"), "feedConn");
          type(field(wizard, "URL End Point"), url);
          type(field(wizard, "Query:"), "?id={id}");
          press(wizard, "Next >");
          editCell(wizard, 0, 1, "7"); // the query's parameter
          press(wizard, "Next >");
          press(wizard, "Next >");
          press(wizard, "Finish");
          closed(wizard);
          select("Application1.jws", "Project1.jpr");
          menu("File", "Save");
        }
        else
        {
          doubleClick("Application1.jws", "Project1.jpr", "DataControls.dcx");
          BasicEditorPane pane = onEdt(() -> all(Ide.getMainWindow(), BasicEditorPane.class).get(0));
          Rectangle source = onEdt(() -> pane.modelToView2D(pane.getText().indexOf("<Source") + 2).getBounds());
          assertEquals(url, hover(pane, source.x, source.y + source.height / 2));
        }
        System.exit(0);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        System.exit(1);
      }
    }
  }
}
