/*
 * Starts the IDE, builds a project whose source path is P/src under a temporary directory, and
 * makes it the active project. It then calls AddinSeven.handleEvent with the greeting command and
 * a context whose element is the project. Finally it takes the project's last child as the
 * generated node and checks its URL and source text.
 */
package oracle.jdeveloper.samples.extension.basic7;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Generate Greeting adds a class to the active project and writes its members through the Java model. */
class AddinSevenTest
{
  @Test
  void greetingClassIsGeneratedIntoTheProject(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    URL src = URLFactory.newDirURL(new File(dir, "P/src").getPath());
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(new URL[] { src }));
    Ide.setActiveProject(project);

    IdeAction action = IdeAction.find(AddinSeven.GREETING_CLASS_CMD_ID);
    Context context = new Context(null, project);
    context.setElement(project);
    // handleEvent must return true, meaning the command was handled.
    assertTrue(new AddinSeven().handleEvent(action, context));

    TextNode node = null;
    // The loop leaves node as the last child, cast to TextNode; the generated file is expected
    // there.
    for (java.util.Iterator i = project.getChildren(); i.hasNext(); )
      node = (TextNode) i.next();
    String path = node.getURL().getPath();
    // The name comes from the project file: P.jpr gives HelloP_jpr.java, with the dot turned into
    // an underscore, under P/src.
    assertTrue(path.contains("/P/src/") && path.endsWith("/HelloP_jpr.java"), path);
    String text = node.getText();
    assertTrue(text.contains("package p;"), text);
    assertTrue(text.contains("import com.analytica.workflow.*;"), text);
    assertTrue(text.contains("public class HelloP_jpr extends WorkflowCore"), text);
    assertTrue(text.contains("public static void main(String[] args)"), text);
    assertTrue(text.contains("work.addEventListener(new EventListener()"), text);
    assertTrue(text.contains("public HelloP_jpr(String sWorkUnit)"), text);
    assertTrue(text.contains("boolean bStatus = true;"), text);
    assertTrue(text.contains("public boolean processWork()"), text);
  }
}
