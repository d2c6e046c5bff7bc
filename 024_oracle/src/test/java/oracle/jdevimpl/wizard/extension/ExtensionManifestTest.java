/*
 * Tests the extension wizard's manifest and its minimal-extension gallery item against a project
 * made through the IDE's NodeFactory. The first test fills a Model, turns it into an
 * ExtensionElement, serialises that DOM with a plain Transformer, writes the text to
 * META-INF/extension.xml under the project and reads it back through ExtensionManifestTranslator.
 * The second runs the Java generator and then the manifest generator on disk and checks both
 * files. The third checks when the gallery item is offered and what its panel shows by default.
 */
package oracle.jdevimpl.wizard.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionElement;
import oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionManifestTranslator;
import oracle.jdevimpl.wizard.extension.model.Model;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The extension wizard's manifest: made from its model, written as XML and read back from the project's META-INF/extension.xml. */
class ExtensionManifestTest
{
  // the IDE's background work may still write into the project when a test ends: the folder is left
  @TempDir(cleanup = org.junit.jupiter.api.io.CleanupMode.NEVER)
  Path dir;

  @Test
  void manifestOfAModelIsWrittenAndReadBack() throws Exception
  {
    // Done first so the IDE is up before NodeFactory is asked for a project.
    oracle.jdevimpl.IdeTestStart.start();
    // The folder dir/ext is created before ext.jpr is placed in it. The manifest later goes under
    // ext/src in the same folder.
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(Files.createDirectories(dir.resolve("ext")).resolve("ext.jpr").toFile()));
    // The model's context carries the project. Package demo and class HelloAddin combine into the
    // id demo.HelloAddin that the checks below look for.
    Model model = new Model();
    model.setContext(new Context(null, project));
    model.setPackageName("demo");
    model.setClassName("HelloAddin");

    ExtensionElement manifest = new ExtensionElement();
    manifest.populateManifest(model);
    StringWriter xml = new StringWriter();
    // An identity transform with default settings writes the DOM as text into the StringWriter, so
    // the checks see the XML as the file will hold it.
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(manifest.toDocument()), new StreamResult(xml));
    String text = xml.toString();
    // These are substring checks, each with the whole text as its failure message. The prefixed
    // element name, the joined id and the namespace URI must each appear.
    assertTrue(text.contains("ex:extension"), text);
    assertTrue(text.contains("demo.HelloAddin"), text);
    assertTrue(text.contains("http://jcp.org/jsr/198/extension-manifest"), text);

    // The text is written under ext/src/META-INF, and its node is added to the project so that the
    // translator finds it there.
    Path file = Files.createDirectories(dir.resolve("ext/src/META-INF")).resolve("extension.xml");
    Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    Node node = (Node) NodeFactory.findOrCreate(Node.class, URLFactory.newFileURL(file.toFile()));
    project.add(node, true);
    ExtensionManifestTranslator translator = new ExtensionManifestTranslator();
    translator.setProject(project);
    // Values the test never set come back here: version and ESDK version 1.0, and the name taken
    // from the bare class name.
    ExtensionElement read = translator.getExtensionManifest();
    assertEquals("demo.HelloAddin", read.getId());
    assertEquals("HelloAddin", read.getName());
    assertEquals("1.0", read.getVersion());
    assertEquals("1.0", read.getEsdkVersion());
    // the extension imports the host's own, at its version
    assertEquals(1, read.getDependencies().getImport().length);
    assertEquals("oracle.jdeveloper", read.getDependencies().getImport()[0].getName());
    assertEquals("10.1.3", read.getDependencies().getImport()[0].getVersion());
  }

  /**
   * Generation on disk. The add-in source lands at min/demo/HelloAddin.java and the manifest at
   * min/META-INF/extension.xml.
   */
  @Test
  void minimalExtensionGeneratesItsAddinAndManifest() throws Exception
  {
    oracle.jdevimpl.IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("min"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(projectDir.resolve("min.jpr").toFile()));
    // The content sets are initialised before anything is generated into the project.
    oracle.ide.model.ProjectContent.initializeContentSets(project);
    Model model = new Model();
    model.setContext(new Context(null, project));
    model.setPackageName("demo");
    model.setClassName("HelloAddin");

    // as MinimalExtension does: the add-in class, then the manifest from the same model
    oracle.jdevimpl.wizard.extension.generate.code.ExtensionJavaGenerator javaGen = new oracle.jdevimpl.wizard.extension.generate.code.ExtensionJavaGenerator();
    javaGen.setModel(model);
    // generate must report true before the manifest step runs.
    assertTrue(javaGen.generate());
    ExtensionManifestTranslator translator = new ExtensionManifestTranslator();
    translator.setProject(project);
    // The translator is asked for a manifest before one exists in the project. The element it
    // returns is filled from the model and handed to the generator. After generation, the same
    // translator call returns the written id.
    ExtensionElement manifest = translator.getExtensionManifest();
    manifest.populateManifest(model);
    oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionManifestGenerator manifestGen = new oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionManifestGenerator();
    manifestGen.setModel(manifest);
    assertTrue(manifestGen.generate());

    // The Java text must name the package and the class, implement Addin and contain initialize().
    String java = new String(Files.readAllBytes(projectDir.resolve("demo/HelloAddin.java")), StandardCharsets.UTF_8);
    assertTrue(java.contains("package demo;"), java);
    assertTrue(java.contains("class HelloAddin"), java);
    assertTrue(java.contains("implements oracle.ide.Addin"), java);
    assertTrue(java.contains("initialize()"), java);
    String xml = new String(Files.readAllBytes(projectDir.resolve("META-INF/extension.xml")), StandardCharsets.UTF_8);
    assertTrue(xml.contains("demo.HelloAddin"), xml);
    // the manifest is now found in the project and read back
    assertEquals("demo.HelloAddin", translator.getExtensionManifest().getId());
  }

  /**
   * Availability, label, icon and the panel's defaults, with no generation.
   */
  @Test
  void minimalExtensionIsOfferedForAProject() throws Exception
  {
    oracle.jdevimpl.IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(Files.createDirectories(dir.resolve("gal")).resolve("gal.jpr").toFile()));
    MinimalExtension wizard = new MinimalExtension();
    // The item is offered only when the context has a project. A context whose project is null
    // gives false.
    assertTrue(wizard.isAvailable(new Context(null, project)));
    assertTrue(!wizard.isAvailable(new Context(null, null)));
    assertEquals("Extension", wizard.getShortLabel());
    // The icon must really load, which means a width above zero.
    assertTrue(wizard.getIcon().getIconWidth() > 0);
    Model model = new Model();
    oracle.jdevimpl.wizard.extension.ui.minimal.MinimalExtensionPanel panel = new oracle.jdevimpl.wizard.extension.ui.minimal.MinimalExtensionPanel(model);
    // A panel on a fresh model proposes class Addin1 and an empty package.
    assertEquals("Addin1", panel.getClassName());
    assertEquals("", panel.getPackage());
  }
}
