/*
 * Drives the IDE's windows on a project that has one JSP page whose jsp:forward action is never
 * closed. The project is built, saved and removed from the node cache in code, then opened through
 * the File > Open dialog. After that, the page is opened from the navigator and typed into, and
 * the test waits for the check's message in the Messages tab of the log.
 */
package oracle.jdevimpl.webapp.jsp;

import static oracle.ide.WindowUser.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.model.J2eeSettings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A JSP page with an unterminated action, edited in its editor: the check's message shows in the log's Messages tab. */
class JspErrorCheckWindowTest
{
  @TempDir
  File dir;

  @Test
  void anUnterminatedActionIsReportedInTheLog() throws Exception
  {
    start();
    File jpr = new File(dir, "Checked/Checked.jpr");
    Path html = Files.createDirectories(dir.toPath().resolve("Checked/public_html"));
    String text = "<html><body>\n<jsp:forward page=\"a.jsp\">\n</body></html>\n";
    Files.writeString(html.resolve("go.jsp"), text);
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(html.toFile()));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(html.resolve("go.jsp").toFile())));
    project.save();
    NodeFactory.uncache(project.getURL());
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);

    select("Application1.jws", "Checked.jpr", "go.jsp");
    BasicEditorPane pane = onEdt(() -> all(Ide.getMainWindow(), BasicEditorPane.class).get(0));
    onEdt(() -> {
      pane.requestFocusInWindow();
      // The caret goes just before "</body>", after the unclosed action, so the typing changes the
      // page without closing the action.
      pane.setCaretPosition(text.indexOf("</body>"));
      return null;
    });
    type(pane, "Hi\n");
    // The expected offset is where "<jsp:forward" starts: "<html><body>" is 12 characters, plus
    // the newline, so it is 13. Text typed later in the page does not move it.
    logTab("Messages", "go.jsp (offset " + text.indexOf("<jsp:forward") + "): Error: Unterminated <jsp:forward> tag");
  }
}
