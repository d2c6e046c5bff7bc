/*
 * Drives the IDE window through the WindowUser helpers. A project is prepared on disk with its
 * content sets, HTML root and struts-config.xml, saved and dropped from the node cache, then
 * opened through File > Open as a user would. Double-clicking the /hello action in the navigator
 * must make the main window's context node the forwarded page and show its text in the first
 * BasicEditorPane, with Swing reads done through onEdt.
 */
package oracle.jdevimpl.web.struts;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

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

/** struts-config.xml's action forwarding to /hello.jsp, double-clicked: the page under the project's HTML root opens. */
class StrutsConfigWindowTest
{
  @TempDir
  File dir;

  @Test
  void anActionsForwardOpensThePageUnderTheHtmlRoot() throws Exception
  {
    start();
    File jpr = new File(dir, "Flow/Flow.jpr");
    // getParent turns the created WEB-INF path back into public_html, the folder later set as HTML
    // root.
    Path html = Files.createDirectories(dir.toPath().resolve("Flow/public_html/WEB-INF")).getParent();
    Path config = html.resolve("WEB-INF/struts-config.xml");
    Files.writeString(config, "<?xml version='1.0'?>\n<struts-config><action-mappings>"
      + "<action path='/hello' forward='/hello.jsp'/></action-mappings></struts-config>\n");
    Files.writeString(html.resolve("hello.jsp"), "<html><body>Hello</body></html>\n");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(html.toFile()));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(config.toFile())));
    project.save();
    // Dropping the cached project after save makes File > Open load it from disk rather than reuse
    // the in-memory node.
    NodeFactory.uncache(project.getURL());
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);

    select("Application1.jws", "Flow.jpr");
    doubleClick("Application1.jws", "Flow.jpr", "struts-config.xml", "/hello");
    // Waits, under the given label, until the context node has the page's URL, so the forward
    // '/hello.jsp' is resolved against the HTML root rather than WEB-INF.
    waitFor(() -> Ide.getMainWindow().getContext().getNode() != null
      && Ide.getMainWindow().getContext().getNode().getURL().equals(URLFactory.newFileURL(html.resolve("hello.jsp").toFile())), "the page's editor");
    // Component lookup and getText run on the event thread through onEdt.
    BasicEditorPane pane = onEdt(() -> all(Ide.getMainWindow(), BasicEditorPane.class).get(0));
    assertEquals("<html><body>Hello</body></html>\n", onEdt(pane::getText));
  }
}
