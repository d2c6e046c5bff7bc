/*
 * Finds the Java2HTML addin among those the IDE start loaded and sets a temp directory as the
 * project's HTML root. It sends the addin its command with a context holding the project and a
 * Java source node for a small file. It then finds the page node created in the HTML root and
 * checks that keywords are colored, HTML characters escaped and lines anchored.
 */
package oracle.jdeveloper.samples.extension.basic19;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Java to HTML: the selected Java file becomes a numbered, colored HTML page in the project's HTML root. */
class Java2HTMLTest
{
  @Test
  void javaFileBecomesAColoredHtmlPage(@TempDir File dir) throws Exception
  {
    Java2HTML addin = null;
    for (Addin a : IdeTestStart.start().getAddins())
      if (a instanceof Java2HTML)
        addin = (Java2HTML) a;
    assertTrue(addin != null);

    File src = new File(dir, "Hello.java");
    // Three lines, with a string holding < and > and a trailing comment, so escaping shows in the
    // page.
    Files.writeString(src.toPath(), "public class Hello {\n  String s = \"<hi>\"; // greet\n}\n");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    File html = new File(dir, "public_html");
    html.mkdirs();
    // The HTML root decides where the page goes; the directory is created beforehand.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(html.getPath()));
    Ide.setActiveProject(project);
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, URLFactory.newFileURL(src));
    Context context = new Context(null, project, node);

    // handleEvent is called directly with the command's action rather than through performAction.
    addin.handleEvent(IdeAction.get(Java2HTML.JAVA_2_HTML_CMD_ID), context);

    // the page is opened in the editor, not saved yet
    oracle.ide.model.TextNode pageNode = (oracle.ide.model.TextNode) NodeFactory.find(
      URLFactory.newFileURL(new File(html, node.getShortLabel() + "0.html")));
    // The page node is found by the source node's short label plus 0.html, e.g. Hello.java0.html
    // for a short label Hello.java, and its text is read without saving.
    String page = pageNode.getText();
    assertTrue(page.contains("<span style=\"color:#000080;font-weight:bold\">public</span>"), page);
    // <hi> in the string must appear escaped, and the third source line gets an anchor named
    // line_3.
    assertTrue(page.contains("&lt;hi&gt;") && page.contains("name='line_3'"), page);
  }
}
