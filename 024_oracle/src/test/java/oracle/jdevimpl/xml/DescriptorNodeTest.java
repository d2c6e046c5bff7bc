/*
 * Exercises ApplicationNode and JbossNode as descriptor nodes of a project. newProject starts the
 * IDE, makes a project under the temporary folder and adds src as a root of its Java content set;
 * findOrCreateIn then places application.xml under META-INF with an initial document. Edits go to
 * the descriptor model first, commit() copies them into the node's text, and save() writes that
 * text to disk, while rollback() drops uncommitted model edits. Reading a malformed file fails
 * with an IOException wrapping the XML parser's error, and jboss.xml is written with its public
 * and system identifiers.
 */
package oracle.jdevimpl.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.jboss.ejb.JbossIO;
import oracle.jdeveloper.xml.jboss.ejb.JbossNode;
import oracle.jdeveloper.xml.j2ee.ear.Application;
import oracle.jdeveloper.xml.j2ee.ear.ApplicationNode;
import oracle.jdeveloper.xml.j2ee.ear.Module;
import oracle.jdevimpl.IdeTestStart;
import oracle.xml.parser.v2.XMLParseException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project's application.xml through its descriptor node: created by the node factory, edited
 * through the descriptor model, committed into the node's text by the node's DOM I/O and saved.
 */
class DescriptorNodeTest
{
  @TempDir
  Path dir;

  /**
   * Each test passes its own name, so its project and descriptors sit in a separate subfolder of
   * the shared temporary directory.
   */
  private Project newProject(String name) throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve(name));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(projectDir.resolve("src").toFile()));
    return project;
  }

  @Test
  void applicationXmlIsCreatedEditedAndSavedThroughItsNode() throws Exception
  {
    Project project = newProject("hr");
    ApplicationNode node = ApplicationNode.findOrCreateIn(project, true, false);
    URL url = node.getURL();
    assertTrue(url.getPath().endsWith("META-INF/application.xml"), url.toString());
    String created = Files.readString(Path.of(url.getPath()));
    assertTrue(created.contains("<display-name>"), created);
    // The node made by findOrCreateIn is the same instance found among the project's elements
    // afterwards.
    assertSame(node, ApplicationNode.findInElement(project));

    Application app = node.getApplication();
    app.addWebModule("hr.war", "hr");
    // Until commit, the added web module lives only in the Application model; commit writes it
    // into the node's text, which the next assertion checks.
    node.commit();
    assertTrue(node.getText().contains("hr.war"), node.getText());
    node.save();

    // Dropping the cached node makes findOrCreate build a new node from the saved file, so the
    // checks below read what save() wrote rather than the in-memory model.
    NodeFactory.uncache(url);
    ApplicationNode again = (ApplicationNode) NodeFactory.findOrCreate(ApplicationNode.class, url);
    // The first module read back from disk carries the web URI hr.war added above.
    Module module = (Module) again.getApplication().getModules().get(0);
    assertEquals("hr.war", module.getWeb().getWebUri());
    assertEquals(app.getDisplayName(), again.getApplication().getDisplayName());
  }

  /** Edits dropped by rollback do not reach the node's text; the descriptor is read again. */
  @Test
  void rollbackDropsUncommittedEdits() throws Exception
  {
    Project project = newProject("crm");
    ApplicationNode node = ApplicationNode.findOrCreateIn(project, true, false);
    node.getApplication().addEjbModule("crm-ejb.jar");
    // rollback runs without a prior commit, so the module never reached the text and the reread
    // model has no modules.
    node.rollback();
    assertFalse(node.getText().contains("crm-ejb.jar"), node.getText());
    assertEquals(0, node.getApplication().getModules().size());
  }

  /** A descriptor that is not well-formed fails to read with the parse error as the cause. */
  @Test
  void malformedDescriptorReportsTheParseError() throws Exception
  {
    Path file = Files.createDirectories(dir.resolve("bad/META-INF")).resolve("application.xml");
    // The module element is never closed, so the document is not well-formed.
    Files.writeString(file, "<application><module></application>");
    ApplicationNode node = (ApplicationNode) NodeFactory.findOrCreate(ApplicationNode.class,
      URLFactory.newFileURL(file.toFile()));
    // findOrCreate returns without error; the parse failure appears only when getApplication reads
    // the file.
    IOException e = assertThrows(IOException.class, node::getApplication);
    assertTrue(e.getCause() instanceof XMLParseException, String.valueOf(e.getCause()));
  }

  /** A DTD-based descriptor is created with its doctype, and found again rather than re-created. */
  @Test
  void jbossXmlIsCreatedWithItsDoctypeOnce() throws Exception
  {
    Project project = newProject("ejbs");
    JbossNode node = JbossNode.findOrCreateIn(project, true, false);
    String xml = Files.readString(Path.of(node.getURL().getPath()));
    // The identifiers come from JbossIO's constants, so the check follows whatever doctype that
    // class declares.
    assertTrue(xml.contains(JbossIO.PUBLIC_ID) && xml.contains(JbossIO.SYSTEM_ID), xml);
    assertTrue(xml.contains("<jboss"), xml);

    // Replaces the empty root with one holding a comment; if the second findOrCreateIn rewrote the
    // file, the comment would be gone.
    Files.writeString(Path.of(node.getURL().getPath()), xml.replace("<jboss/>", "<jboss><!-- kept --></jboss>"));
    NodeFactory.uncache(node.getURL());
    JbossNode again = JbossNode.findOrCreateIn(project, true, false);
    assertTrue(Files.readString(Path.of(again.getURL().getPath())).contains("kept"));
  }
}
