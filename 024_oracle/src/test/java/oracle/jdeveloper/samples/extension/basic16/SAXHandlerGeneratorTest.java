/*
 * Three checks of the SAX handler sample. The first starts the IDE and searches the wizards it
 * loaded for the SAX generator and the Java class builder. It checks that the SAX wizard is
 * available only when the context holds a project, that the gallery size equals the count of real
 * lines in every gallery list on the class path, and that both items appear under File > New. The
 * second calls the private generateHandler by reflection and checks where the new node lands. The
 * third compiles what generateContent produces and runs its main on a small XML document.
 */
package oracle.jdeveloper.samples.extension.basic16;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.wizard.Wizard;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The gallery items load with the IDE start; the SAX handler the sample generates parses a document. */
class SAXHandlerGeneratorTest
{
  @Test
  void galleryItemsAreRegisteredWithTheWizardManager() throws Exception
  {
    AddinLoader loader = IdeTestStart.start();
    Wizard sax = null;
    Wizard cls = null;
    // The SAX wizard is matched with instanceof, the class builder only by its exact class.
    for (Wizard w : loader.getGallery())
      if (w instanceof SAXHandlerGenerator)
        sax = w;
      else if (w.getClass() == ClassBuilder.class)
        cls = w;
    assertTrue(sax != null, loader.getGallery().toString());
    // Context(null, new Project()) carries a project; the empty Context does not, and there the
    // wizard is unavailable.
    assertTrue(sax.isAvailable(new Context(null, new Project())));
    assertTrue(!sax.isAvailable(new Context()));
    assertTrue(cls != null);
    // every item the gallery lists (counted from the lists)
    int listed = 0;
    // getResources returns every copy of the list on the class path, and each non-blank line not
    // starting with # counts, e.g. three entries, a blank line and a comment count 3.
    for (java.util.Enumeration<java.net.URL> e = getClass().getClassLoader().getResources(AddinLoader.GALLERY_LIST); e.hasMoreElements(); )
      for (String line : new String(e.nextElement().openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\\R"))
        if (!line.trim().isEmpty() && !line.trim().startsWith("#"))
          listed++;
    // Each listed line is expected to yield exactly one gallery item.
    assertEquals(listed, loader.getGallery().size());
    // offered under File > New
    javax.swing.JMenu file = oracle.ide.controller.MenuManager.getJMenu("File");
    java.util.List<String> labels = new java.util.ArrayList<String>();
    // Finds the New submenu of File and collects the label of each of its entries.
    for (java.awt.Component c : file.getMenuComponents())
      if (c instanceof javax.swing.JMenu && "New".equals(((javax.swing.JMenu) c).getText()))
        for (java.awt.Component item : ((javax.swing.JMenu) c).getMenuComponents())
          labels.add(((javax.swing.JMenuItem) item).getText());
    assertTrue(labels.contains("Java Class") && labels.contains(sax.getShortLabel()), labels.toString());
  }

  @Test
  void handlerIsGeneratedUnderTheSourceDirectory(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    // A directory URL under the temp dir, set as the project's only source path, so the generated
    // file has one possible root.
    URL src = URLFactory.newDirURL(new File(dir, "P/src").getPath());
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(new URL[] { src }));
    Ide.setActiveProject(project);
    // generateHandler is private, so it is reached by reflection with setAccessible, and called
    // with a class name, a package name and the handler methods to generate.
    Method generate = SAXHandlerGenerator.class.getDeclaredMethod("generateHandler", String.class, String.class, String[].class);
    generate.setAccessible(true);
    generate.invoke(new SAXHandlerGenerator(), "MyHandler", "a.b", new String[] { "startDocument" });

    // The generated file is the project's first child; its platform path must start with the
    // source directory plus a separator and end in MyHandler.java.
    String path = URLFileSystem.getPlatformPathName(((Node) project.getChildren().next()).getURL());
    assertTrue(path.startsWith(new File(dir, "P/src").getPath() + File.separator) && path.endsWith("MyHandler.java"), path);
  }

  @Test
  void generatedHandlerReportsTheEventsOfADocument(@TempDir File dir) throws Exception
  {
    Method generate = SAXHandlerGenerator.class.getDeclaredMethod("generateContent", String.class, String.class, String[].class);
    generate.setAccessible(true);
    // An empty package and the file name MyHandler.java; the class is later loaded as MyHandler in
    // the default package.
    String source = (String) generate.invoke(new SAXHandlerGenerator(), "", "MyHandler.java",
                                             new String[] { "startDocument", "endDocument" });
    File java = new File(dir, "MyHandler.java");
    Files.writeString(java.toPath(), source);
    // run returns 0 on success; the test's class path is passed so the generated code's imports
    // resolve, and the classes go into the temp dir.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
      "-cp", System.getProperty("java.class.path"), "-d", dir.getPath(), java.getPath()));
    File xml = new File(dir, "doc.xml");
    Files.writeString(xml.toPath(), "<a><b/></a>");

    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The parent is the test's loader, so the handler sees the same library classes;
    // try-with-resources closes the loader after the call.
    try (URLClassLoader cl = new URLClassLoader(new URL[] { dir.toURI().toURL() }, getClass().getClassLoader()))
    {
      System.setOut(new PrintStream(bytes, true));
      // main is static, so the target is null; the String array is cast to Object so invoke takes
      // it as the one argument instead of spreading it as varargs.
      cl.loadClass("MyHandler").getMethod("main", String[].class).invoke(null, (Object) new String[] { xml.getPath() });
    }
    finally
    {
      System.setOut(out);
    }
    String printed = bytes.toString();
    // The handler prints each generated event, then a closing End of Main line.
    assertTrue(printed.contains("startDocument") && printed.contains("endDocument") && printed.contains("End of Main"), printed);
  }
}
