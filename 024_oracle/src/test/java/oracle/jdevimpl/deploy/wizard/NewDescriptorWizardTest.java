/*
 * Registers a jms-server.xml document with two schema versions and a web.xml document in the
 * declarative XML registry, then checks the wizard against them. The context is filled with the
 * OC4J wizard's descriptor list and jms-server.xml as the chosen entry. DescriptorListPanel and
 * DescriptorVersionPanel then run their onEntry and onExit on it, and VERSION_KEY must end up
 * holding the 10.1 registration. That version is created in a project with a source root, and the
 * node's URL, its ownership by the project and the written text are checked.
 */
package oracle.jdevimpl.deploy.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.xml.DeclarativeXMLSourceNode;
import oracle.jdevimpl.xml.DeclarativeXmlRegistry;
import oracle.jdevimpl.xml.SchemaLocator;
import oracle.jdevimpl.xml.XmlDocumentInfo;
import oracle.jdevimpl.xml.XmlVersionInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The descriptor wizard: the server's gallery item offers the server's registered descriptors, the
 * pages choose one and its newest grammar version, and the descriptor is created in the project
 * with the root element of that version.
 */
class NewDescriptorWizardTest
{
  @TempDir
  Path dir;

  @Test
  void createsTheChosenDescriptorInItsNewestVersion() throws Exception
  {
    DeclarativeXmlRegistry reg = DeclarativeXmlRegistry.getDeclarativeXmlRegistry();
    // Registered with the group "OC4J". The web.xml registered below uses "J2EE", and the OC4J
    // wizard's list is expected not to contain it.
    XmlDocumentInfo jms = reg.registerXmlDocumentInfo("jms-server.xml", "jms-server", "OC4J", false, "JMS Server");
    reg.registerXsd(jms, "http://www.oracle.com/oracleas/schema/jms-server-10_0.xsd", new SchemaLocator(),
                    "http://www.oracle.com/oracleas/schema/", "10.0", "OC4J 10.0", "OC4J 10.0 <jms-server> tags", "", null,
                    DeclarativeXMLSourceNode.class);
    // The later, higher 10.1 registration is kept so the version panel's choice can be compared by
    // identity.
    XmlVersionInfo newest = reg.registerXsd(jms, "http://www.oracle.com/oracleas/schema/jms-server-10_1.xsd", new SchemaLocator(),
                    "http://www.oracle.com/oracleas/schema/", "10.1", "OC4J 10.1", "OC4J 10.1 <jms-server> tags", "", null,
                    DeclarativeXMLSourceNode.class);
    reg.registerXmlDocumentInfo("web.xml", "web-app", "J2EE", true, "Web Application");

    TraversableContext tc = new TraversableContext();
    // The list comes from one OC4JWizard; the check below asks a fresh instance, so the result
    // does not depend on one object's state.
    tc.put(DescriptorWizardLauncher.DESCRIPTOR_LIST_KEY, new OC4JWizard().getDescriptorList());
    assertFalse(new OC4JWizard().getDescriptorList().containsKey("web.xml"));
    tc.put(DescriptorWizardLauncher.DESCRIPTOR_KEY, jms);
    DescriptorListPanel list = new DescriptorListPanel();
    list.onEntry(tc);
    list.onExit(tc);
    // Leaving the list panel keeps jms-server.xml as the chosen descriptor.
    assertSame(jms, tc.find(DescriptorWizardLauncher.DESCRIPTOR_KEY));
    DescriptorVersionPanel versions = new DescriptorVersionPanel();
    versions.onEntry(tc);
    versions.onExit(tc);
    // Without any selection made, the version panel picks the 10.1 registration over 10.0.
    assertSame(newest, tc.find(DescriptorWizardLauncher.VERSION_KEY));

    Path src = Files.createDirectories(dir.resolve("app/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(dir.resolve("app/app.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.toFile()));
    DeclarativeXMLSourceNode node = DeclarativeXMLSourceNode.findOrCreateIn(newest, project, false);
    // The file is placed under META-INF of the source root added to the Java content set just
    // above.
    assertEquals(URLFactory.newFileURL(src.resolve("META-INF/jms-server.xml").toFile()), node.getURL());
    assertTrue(project.containsOwnedChild(node));
    String text = Files.readString(src.resolve("META-INF/jms-server.xml"));
    // The root element carries the registered namespace, the 10.1 schema and version="10.1", and
    // is self-closed because it is empty.
    assertTrue(text.contains("<jms-server xmlns=\"http://www.oracle.com/oracleas/schema/\"")
               && text.contains("jms-server-10_1.xsd\" version=\"10.1\"/>"), text);
  }
}
