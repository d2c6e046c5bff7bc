/*
 * Runs a file wizard built on AbstractWebAppFileWizard without a screen. It adds an HTML options
 * step, declares the HTML technology scope and appends a finish task. Invoking it fails but makes
 * the web root. The options page's default title comes from a file builder model placed in the
 * wizard's namespace. doFinish writes the file, runs the extra task after it and adds HTML to the
 * project's technology scope.
 */
package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.net.URLFactory;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.webapp.html.wizards.panels.HtmlOptionsPanel;
import oracle.jdevimpl.webapp.javascript.JavaScriptFileBuilder;
import oracle.jdevimpl.webapp.jsp.wizards.panels.TraversableCachingStep;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A new web file from a file wizard: pages from its steps, then the file, the project's technologies and the wizard's own tasks on finish. */
class AbstractWebAppFileWizardTest
{
  @TempDir
  File dir;

  @Test
  void finishBuildsTheFileThenConfiguresTheProjectAndRunsTheWizardsTasks() throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    Context context = new Context();
    context.setProject(project);
    // Registers the "HTML" technology so the scope name returned by getTechnologyScopes can be
    // resolved and checked at the end.
    TechId html = TechnologyRegistry.getInstance().registerTechnology("HTML", "HTML", "", (TechId) null);
    final File page = new File(dir, "web/public_html/menu.js");
    final List<String> done = new ArrayList<String>();

    // The subclass adds an HTML options step and the "HTML" scope, and appends a finish task that
    // records whether the file already exists when it runs; "true" proves the file is written
    // before the wizard's own tasks.
    AbstractWebAppFileWizard wizard = new AbstractWebAppFileWizard()
    {
      protected void getContentSteps(Namespace ns, List steps)
      {
        super.getContentSteps(ns, steps);
        steps.add(new TraversableCachingStep("HTML Options", HtmlOptionsPanel.class, null));
      }

      protected String[] getTechnologyScopes(Namespace ns)
      {
        return new String[] { "HTML" };
      }

      protected List getFinishTasks(Namespace ns)
      {
        List tasks = super.getFinishTasks(ns);
        tasks.add(new FinishTask(null, null, () -> done.add("file there: " + page.isFile())));
        return tasks;
      }

      protected String getTitle()
      {
        return "New";
      }

      public String getLongLabel()
      {
        return "New";
      }

      public Icon getIcon()
      {
        return null;
      }
    };

    // headless: the wizard's pages are made but no dialog shows, so it does not finish
    assertFalse(wizard.invoke(context));
    // Even though invoke returns false, it creates the project's public_html directory.
    assertTrue(new File(dir, "web/public_html").isDirectory());

    Namespace ns = new Namespace();
    ns.put("Context", context);
    // The anonymous subclass only exposes the protected _buildModel, giving a JavaScript file
    // builder model for this context.
    FileBuilderModel model = (FileBuilderModel) new JavaScriptFileBuilder()
    {
      FileBuilderModel model(Context c)
      {
        return (FileBuilderModel) _buildModel(c);
      }
    }.model(context);
    // The model's directory and base name "menu" decide the file written on finish,
    // public_html/menu.js.
    model.getSourceModel().setDirectory(URLFactory.newDirURL(page.getParentFile()));
    model.getSourceModel().setFileName("menu");
    // The options panel reads the builder model from the namespace under this exact key string.
    ns.put("AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY", model);
    // the options page's default title is the new file's name
    assertEquals("menu", HtmlOptionsPanel.getTitle(ns));

    // doFinish runs straight on the prepared namespace, without the dialog.
    wizard.doFinish(ns);
    assertTrue(page.isFile());
    assertEquals(List.of("file there: true"), done);
    assertTrue(TechnologyScopeConfiguration.getInstance(project).getTechnologyScope().contains(html));
  }
}
