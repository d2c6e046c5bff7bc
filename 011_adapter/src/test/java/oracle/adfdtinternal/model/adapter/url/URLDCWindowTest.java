package oracle.adfdtinternal.model.adapter.url;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import oracle.ide.IdeMainWindow;
import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The 011 IDE start's main window: the URL data-control wizard's connection, whose URL a data-control definitions file shows. */
class URLDCWindowTest
{
  private static final String DEFINITIONS = "<?xml version=\"1.0\"?>\n<DataControlConfigs>\n"
    + "  <AdapterDataControl Name=\"Feed\" ConnectionName=\"feedConn\""
    + " DefClass=\"oracle.adfinternal.model.adapter.url.xml.XMLDCDef\">\n"
    + "    <Source/>\n  </AdapterDataControl>\n</DataControlConfigs>\n";

  @Test
  void wizardsConnectionUrlShowsOverItsDataControlsSource(@TempDir File dir) throws Exception
  {
    IdeMainWindow window = WindowUser.start();
    // File > New > URL Data Control: a data control on a new connection to a CSV file
    File data = new File(dir, "feed.csv");
    Files.writeString(data.toPath(), "id,name\n1,a\n");
    String url = data.toURI().toURL().toExternalForm();
    WindowUser.menu("File", "New", "URL Data Control");
    Window wizard = WindowUser.dialog("Create URL Data Control");
    WindowUser.fill(wizard, "Data control name:", "Feed");
    WindowUser.press(wizard, "Next >");
    WindowUser.fill(wizard, "Connection Name", "feedConn");
    WindowUser.fill(wizard, "URL End Point", url);
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);

    File file = new File(dir, "Model/src/DataControls.dcx");
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), DEFINITIONS);
    File jpr = new File(dir, "Model/Model.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(file)));
    project.save();
    NodeFactory.uncache(project.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);

    WindowUser.doubleClick("Application1.jws", "Model.jpr", "DataControls.dcx");
    BasicEditorPane pane = WindowUser.onEdt(() -> WindowUser.all(window, BasicEditorPane.class).get(0));
    Rectangle source = WindowUser.onEdt(() -> pane.modelToView2D(DEFINITIONS.indexOf("Source") + 2).getBounds());
    assertEquals(url, WindowUser.hover(pane, source.x, source.y + source.height / 2));
  }
}
