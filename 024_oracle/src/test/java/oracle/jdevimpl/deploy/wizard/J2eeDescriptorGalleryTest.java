/*
 * Starts the IDE and requires that no add-in failed. It then reads the descriptor maps of the J2EE
 * wizard and the OC4J wizard, and checks that each offers its own descriptors. DescriptorListPanel
 * and DescriptorVersionPanel are run with onEntry and onExit on one shared TraversableContext, as
 * the wizard's pages are. The version panel leaves an XmlVersionInfo under VERSION_KEY, and its
 * node class and descriptor version are used to create application.xml in the project's source
 * root.
 */
package oracle.jdevimpl.deploy.wizard;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.ear.ApplicationNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.xml.XmlVersionInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The descriptor galleries, filled by the declarative XML add-in from the IDE start: the J2EE
 * gallery offers the J2EE descriptors and the server's gallery its own; choosing application.xml
 * and its newest version creates it in the project, as the wizard's finish does.
 */
class J2eeDescriptorGalleryTest
{
  @TempDir
  Path dir;

  @Test
  void j2eeGalleryCreatesApplicationXmlInItsNewestVersion() throws Exception
  {
    // The start's failure map must print as "{}", that is be empty, before the galleries are read.
    assertEquals("{}", IdeTestStart.start().getFailures().toString());
    Map j2ee = new J2EEWizard().getDescriptorList();
    assertTrue(j2ee.containsKey("application.xml") && j2ee.containsKey("web.xml")
               && j2ee.containsKey("ejb-jar.xml"), j2ee.keySet().toString());
    Map server = new OC4JWizard().getDescriptorList();
    assertTrue(server.containsKey("data-sources.xml") && server.containsKey("orion-application.xml"),
               server.keySet().toString());

    // The descriptor list and the chosen entry go into the context first. The panels then work
    // only through it, and VERSION_KEY is found there after the version panel's onExit.
    TraversableContext tc = new TraversableContext();
    tc.put(DescriptorWizardLauncher.DESCRIPTOR_LIST_KEY, j2ee);
    tc.put(DescriptorWizardLauncher.DESCRIPTOR_KEY, j2ee.get("application.xml"));
    DescriptorListPanel list = new DescriptorListPanel();
    list.onEntry(tc);
    list.onExit(tc);
    // The version panel is left on its default selection. The check below expects the 1.4 schema,
    // the newest J2EE application version.
    DescriptorVersionPanel versions = new DescriptorVersionPanel();
    versions.onEntry(tc);
    versions.onExit(tc);
    XmlVersionInfo version = (XmlVersionInfo) tc.find(DescriptorWizardLauncher.VERSION_KEY);
    assertEquals("http://java.sun.com/xml/ns/j2ee/application_1_4.xsd", version.getDescriptorVersion());

    Path src = Files.createDirectories(dir.resolve("app/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(dir.resolve("app/app.jpr").toFile()));
    // The source root is added to the project's Java content set before creation, so
    // application.xml is written under its META-INF directory.
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.toFile()));
    assertSame(ApplicationNode.class, version.getNodeClass());
    ApplicationNode node = ApplicationNode.findOrCreateIn(project, version.getDescriptorVersion(), true, false);
    assertNotNull(node);
    String text = Files.readString(src.resolve("META-INF/application.xml"));
    assertTrue(text.contains("application_1_4.xsd") && text.contains("<application"), text);
  }
}
