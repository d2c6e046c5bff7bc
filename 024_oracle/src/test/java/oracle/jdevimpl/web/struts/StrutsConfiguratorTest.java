package oracle.jdevimpl.web.struts;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.web.struts.StrutsManager;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Struts configurator on a web project without the action servlet: once the user agrees
 * (yes with no display), the project gets a struts-config.xml, web.xml the action servlet mapped
 * to *.do, and the Struts library; a project whose web.xml has the action servlet is left alone.
 */
class StrutsConfiguratorTest
{
  @TempDir
  Path dir;

  @Test
  void configuresAWebProjectForStrutsOnce() throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop.jpr").toFile()));
    Ide.setActiveProject(project);
    Path webXml = Files.createDirectories(dir.resolve("public_html/WEB-INF")).resolve("web.xml");
    Files.writeString(webXml, "<?xml version=\"1.0\"?>\n<web-app></web-app>\n");

    new StrutsConfigurator().configure(Context.newIdeContext(), project);

    Path config = dir.resolve("public_html/WEB-INF/struts-config.xml");
    assertNotNull(StrutsManager.getInstance().loadFromURL(URLFactory.newFileURL(config.toFile())));
    WebAppNode.findInElement(project).save();
    String web = Files.readString(webXml);
    assertTrue(web.contains("org.apache.struts.action.ActionServlet") && web.contains("*.do")
               && web.contains("/WEB-INF/struts-config.xml"), web);
    assertTrue(Arrays.asList(JProjectLibraries.getInstance(project).getLibraryList()).contains("Struts Runtime"));

    Files.delete(config);
    new StrutsConfigurator().configure(Context.newIdeContext(), project);
    assertFalse(Files.exists(config));
  }

  /** A project with no web.xml yet is offered Struts as well. */
  @Test
  void configuresAProjectWithoutWebXml() throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("plain.jpr").toFile()));
    Ide.setActiveProject(project);

    new StrutsConfigurator().configure(Context.newIdeContext(), project);

    assertTrue(Files.exists(dir.resolve("public_html/WEB-INF/struts-config.xml")));
  }
}
