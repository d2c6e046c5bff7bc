/*
 * Starts the IDE once and gives each test a bare Project whose source path is a temporary P/src
 * directory. Builder models for a class, an applet, a frame, a dialog, a SQLJ class and an
 * interface are driven through setPackage, setClassName, setBaseClass and commitWizardState. The
 * test then reads the file written into the source path and compiles it with the system Java
 * compiler. The setters reject bad or taken names by throwing, and a successful commit returns
 * true. The last test checks SourceModel's URL joining on its own.
 */
package oracle.jdeveloper.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.builder.applet.AppletBuilderModel;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.model.PathsConfiguration;

import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The class builder's model writes a new Java class into the project's source path. */
class ClassBuilderModelTest
{
  /**
   * Runs once, before any test in the class.
   */
  @BeforeAll
  static void startIde() throws Exception
  {
    IdeTestStart.start();
  }

  /**
   * The same directory always gives the same project file and source path, so a later model on
   * that directory sees the classes committed earlier.
   */
  private static Context projectIn(File dir)
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    URL src = URLFactory.newDirURL(new File(dir, "P/src").getPath());
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(new URL[] { src }));
    return new Context(null, project);
  }

  private static void assertCompiles(File... files)
  {
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // There are three fixed options plus one entry per file; for two files that makes 5 entries,
    // with the files at indices 3 and 4.
    String[] args = new String[files.length + 3];
    args[0] = "-Xlint:none";
    args[1] = "-d";
    // The class files go into the first file's own directory.
    args[2] = files[0].getParentFile().getPath();
    for (int i = 0; i < files.length; i++)
      args[i + 3] = files[i].getPath();
    java.io.ByteArrayOutputStream messages = new java.io.ByteArrayOutputStream();
    // javac.run returns 0 on success; both output streams feed one buffer, so any compiler message
    // becomes the failure text.
    assertEquals(0, javac.run(null, messages, messages, args), messages.toString());
  }

  @Test
  void newClassIsWrittenIntoThePackageAndCompiles(@TempDir File dir) throws Exception
  {
    ClassBuilderModel model = new ClassBuilderModel(projectIn(dir));
    // (a package's directory is looked up through the main window's selection, which a headless run lacks)
    model.setPackage("");
    model.setClassName("Greeter");
    model.setBaseClass("java.util.ArrayList");
    // A true result from commitWizardState is the signal that the file was generated.
    assertTrue(model.commitWizardState());

    File file = new File(dir, "P/src/Greeter.java");
    String text = Files.readString(file.toPath());
    assertTrue(text.contains("import java.util.ArrayList;"));
    assertTrue(text.contains("public class Greeter extends ArrayList"));
    assertTrue(text.contains("public Greeter()"));
    assertCompiles(file);
  }

  @Test
  void badNamesAndExistingClassesAreRefused(@TempDir File dir) throws Exception
  {
    ClassBuilderModel model = new ClassBuilderModel(projectIn(dir));
    // "1Bad" starts with a digit and "class" is a reserved word; both are refused as class names.
    assertThrows(ClassBuilderModel.IllegalClassNameException.class, () -> model.setClassName("1Bad"));
    assertThrows(ClassBuilderModel.IllegalClassNameException.class, () -> model.setClassName("class"));
    // The empty segment between the two dots makes the package name illegal.
    assertThrows(ClassBuilderModel.IllegalPackageNameException.class, () -> model.setPackage("com..acme"));
    model.setPackage("");
    model.setClassName("Twice");
    assertTrue(model.commitWizardState());
    // Once Twice.java exists in the source path, the same name is refused as a duplicate.
    assertThrows(ClassBuilderModel.DuplicateClassException.class, () -> model.setClassName("Twice"));
    // the default name skips names taken
    assertEquals("Class1", new ClassBuilderModel(projectIn(dir)).getClassName());
  }

  @Test
  void appletGetsInitCallingJbInitAndCompiles(@TempDir File dir) throws Exception
  {
    AppletBuilderModel model = new AppletBuilderModel(projectIn(dir));
    model.setPackage("");
    model.setClassName("MyApplet");
    // No base class is set, so JApplet is the applet builder's default.
    assertEquals("javax.swing.JApplet", model.getBaseClass());
    assertTrue(model.commitWizardState());

    File file = new File(dir, "P/src/MyApplet.java");
    String text = Files.readString(file.toPath());
    assertTrue(text.contains("public void init()"), text);
    assertTrue(text.contains("jbInit();"), text);
    assertTrue(text.contains("private void jbInit() throws java.lang.Exception"), text);
    assertCompiles(file);
  }

  @Test
  void frameAndDialogAreGeneratedAndCompile(@TempDir File dir) throws Exception
  {
    Context context = projectIn(dir);
    oracle.jdeveloper.builder.ui.frame.FrameBuilderModel frame = new oracle.jdeveloper.builder.ui.frame.FrameBuilderModel(context);
    frame.setPackage("");
    frame.setClassName("MainFrame");
    assertEquals("javax.swing.JFrame", frame.getBaseClass());
    assertTrue(frame.commitWizardState());
    // The dialog model shares the frame's context, so both files land in the same P/src.
    oracle.jdeveloper.builder.ui.dialog.DialogBuilderModel dialog = new oracle.jdeveloper.builder.ui.dialog.DialogBuilderModel(context);
    dialog.setPackage("");
    dialog.setClassName("AskDialog");
    assertTrue(dialog.commitWizardState());

    File frameFile = new File(dir, "P/src/MainFrame.java");
    File dialogFile = new File(dir, "P/src/AskDialog.java");
    String text = Files.readString(dialogFile.toPath());
    assertTrue(text.contains("public AskDialog(Frame parent, String title, boolean modal)"), text);
    // Both files go to the compiler in one run, so a failure in either fails the test.
    assertCompiles(frameFile, dialogFile);
  }

  @Test
  void sqljClassGetsItsImportsAndTheProjectItsLibrariesOnce(@TempDir File dir) throws Exception
  {
    Context context = projectIn(dir);
    // Two SQLJ classes are committed to the same project to check that the library references are
    // not added twice.
    for (String name : new String[] { "Orders", "Customers" })
    {
      oracle.jdeveloper.builder.sqlj.SqljBuilderModel model = new oracle.jdeveloper.builder.sqlj.SqljBuilderModel(context);
      model.setPackage("");
      model.setClassName(name);
      assertTrue(model.commitWizardState());
    }
    String text = Files.readString(new File(dir, "P/src/Orders.sqlj").toPath());
    assertTrue(text.contains("import sqlj.runtime.ref.*;") && text.contains("public class Orders"), text);
    oracle.javatools.data.ListStructure refs = context.getProject().getProperties()
      .getHashStructure(oracle.jdeveloper.model.JProjectLibraries.DATA_KEY).getListStructure("libraryReferences");
    // After two commits the project holds 2 library references, so the second commit added none.
    assertEquals(2, refs.size());
  }

  @Test
  void interfaceExtendsOnlyInterfacesAndCompiles(@TempDir File dir) throws Exception
  {
    ClassBuilderModel model = new oracle.jdeveloper.builder.iface.InterfaceBuilder.InterfaceBuilderModel(projectIn(dir));
    // Runnable is an interface and Object is accepted, but the class ArrayList is refused as the
    // type an interface extends.
    assertTrue(model.validateClassType("java.lang.Runnable", ""));
    assertTrue(!model.validateClassType("java.util.ArrayList", ""));
    assertTrue(model.validateClassType("java.lang.Object", ""));
    model.setPackage("");
    model.setClassName("Task");
    model.setBaseClass("java.lang.Runnable");
    assertTrue(model.commitWizardState());
    File file = new File(dir, "P/src/Task.java");
    String text = Files.readString(file.toPath());
    // An interface gets an extends clause and no constructor.
    assertTrue(text.contains("public interface Task extends Runnable") && !text.contains("Task()"), text);
    assertCompiles(file);
  }

  @Test
  void fileGoesIntoItsDirectoryWhateverTheDirectoryURLsEnding() throws Exception
  {
    // SourceModel needs no project; it joins a directory URL and a file name.
    SourceModel model = new SourceModel();
    model.setDirectory(new URL("file:/work/src/com/acme"));
    model.setFileName("Greeter");
    // The directory URL has no trailing slash, yet the file name is added as a new path segment
    // instead of replacing "acme".
    assertEquals(new URL("file:/work/src/com/acme/Greeter"), model.getURL());
    model.setRelativeDirectory("sub");
    // The relative directory is inserted between the directory and the file name.
    assertEquals(new URL("file:/work/src/com/acme/sub/Greeter"), model.getURL());
  }
}
