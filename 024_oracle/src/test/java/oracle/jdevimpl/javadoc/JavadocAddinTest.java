/*
 * Runs the Generate Javadoc command end to end on a one-class project. The test writes a source
 * file, sets the project's source path, adds the node, and sets the project's javadoc options and
 * compiler source level. It then performs the action found by its command id. A JDGenListener
 * registered on the add-in supplies a helper that asks to wait and records the start and
 * completion calls, so the pages under p/javadoc can be read as soon as performAction returns. The
 * listener is removed in finally so no later code sees the hook.
 */
package oracle.jdevimpl.javadoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.javadoc.JProjectJavadoc;
import oracle.jdeveloper.javadoc.gen.JDGenHelper;
import oracle.jdeveloper.javadoc.gen.JDGenListener;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Generate Javadoc (Run menu): javadoc runs on the project's packages, as the options page set them. */
class JavadocAddinTest
{
  @Test
  void projectJavadocIsGeneratedWithTheProjectOptions(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File src = new File(dir, "p/src");
    File java = new File(src, "com/acme/Job.java");
    java.getParentFile().mkdirs();
    // The class has an author tag, a documented public method and a package-private method, one
    // for each check at the end.
    Files.writeString(java.toPath(), "package com.acme;\n\n/** A job.\n * @author Ann */\npublic class Job\n{\n"
                                     + "  /** Runs it. */\n  public void run()\n  {\n  }\n\n  void hidden()\n  {\n  }\n}\n");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    // Javadoc is run on the packages under this source root, here com.acme.
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(new URL[] { URLFactory.newDirURL(src.getPath()) }));
    project.add((JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java)), true);
    JProjectJavadoc config = JProjectJavadoc.getInstance(project, project.getURL());
    config.setGenerateAuthor(true);
    // These options are passed on to javadoc. The window title shows up in index.html, which is
    // checked last.
    config.setMiscOptions("-windowtitle \"Acme jobs\"");
    // the compiler's source level, which javadoc is given too
    oracle.jdeveloper.compiler.OjcConfiguration.getInstance(project).setSource("1.8");

    // a generation hook asks to wait for javadoc, so the action returns when javadoc is done
    final List<String> events = new ArrayList<String>();
    // The command is looked up by its id and its controller is cast to JavadocAddin, so the
    // listener is added to the same instance the action runs.
    IdeAction action = IdeAction.find(Ide.findOrCreateCmdID("JavadocAddin.GenerateJavadoc"));
    JavadocAddin addin = (JavadocAddin) action.getController();
    JDGenListener listener = new JDGenListener()
    {
      public JDGenHelper createJDGenHelperObject(Context context, JProjectJavadoc options, PrintWriter log)
      {
        return new JDGenHelper()
        {
          public boolean waitForFinish()
          {
            // Returning true makes performAction block until javadoc is done. Without it, the
            // pages read below might not have been written yet.
            return true;
          }

          public void generationStarting()
          {
            events.add("starting");
          }

          public void generationComplete()
          {
            events.add("complete");
          }
        };
      }
    };
    addin.addJDGenListener(listener);
    try
    {
      assertTrue(action.performAction(new Context(null, project, project)));
    }
    finally
    {
      addin.removeJDGenListener(listener);
    }

    // The hook was asked for exactly one helper and called once for the start and once at the end,
    // in that order.
    assertEquals(List.of("starting", "complete"), events);
    // The output is expected in a javadoc folder inside the project directory p, with one page per
    // class under its package path.
    File page = new File(dir, "p/javadoc/com/acme/Job.html");
    assertTrue(new File(dir, "p/javadoc/index.html").isFile());
    String html = Files.readString(page.toPath());
    assertTrue(html.contains("Runs it."), html);
    assertTrue(html.contains("Ann"), "the author option was passed");
    assertTrue(!html.contains("hidden()"), "package-private members are out of the default (protected) scope");
    assertTrue(Files.readString(new File(dir, "p/javadoc/index.html").toPath()).contains("Acme jobs"));
  }
}
