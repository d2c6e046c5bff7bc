package oracle.jdevimpl.webapp.wizards;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The new web application wizard: offered while the project has no web.xml, finishing creates it. */
class WebAppWizardTest
{
  @TempDir
  File dir;

  @Test
  void finishingCreatesTheProjectsWebXml() throws Exception
  {
    // the IDE's coding style (the descriptor is written in it) comes with its start
    oracle.jdevimpl.IdeTestStart.start();
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    Context context = new Context();
    context.setProject(project);
    WebAppWizard wizard = new WebAppWizard();
    assertTrue(wizard.isAvailable(context));

    GenericWizardLauncher ns = new GenericWizardLauncher(context, "Create Web Application");
    wizard.initNamespace(ns);
    wizard.doFinish(ns);
    assertFalse(wizard.isAvailable(context));
    assertTrue(new File(dir, "web/public_html/WEB-INF/web.xml").isFile());
  }
}
