/*
 * Checks two class generators against a scratch project: each test builds a model on a project
 * context, sets an empty package and a class name, and commits it. It then reads the written
 * source and compiles it with the platform's Java compiler. projectIn supplies the project whose
 * source path decides where the files land, and assertCompiles runs javac over them. The IDE has
 * to be started once before any model is built, which the BeforeAll hook does.
 */
package oracle.jdeveloper.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.builder.bean.BeanInfoBuilderModel;
import oracle.jdeveloper.builder.cls.GeneratorElement;
import oracle.jdeveloper.builder.ui.frame.FrameBuilderModel;
import oracle.jdeveloper.builder.ui.frame.JFrameAttributePanel;
import oracle.jdeveloper.model.PathsConfiguration;

import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A Swing frame with its menus, status bar and about box; a BeanInfo class. */
class SwingBuildersTest
{
  @BeforeAll
  static void startIde() throws Exception
  {
    IdeTestStart.start();
  }

  /**
   * Makes a context on a project file P/P.jpr whose only source path entry is P/src, so a class
   * committed with package "" is expected at P/src/<Name>.java, as the tests read it back.
   */
  private static Context projectIn(File dir)
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    URL src = URLFactory.newDirURL(new File(dir, "P/src").getPath());
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(new URL[] { src }));
    return new Context(null, project);
  }

  /**
   * Builds the javac argument array as three fixed options followed by the files; for two files
   * that is five entries: -Xlint:none, -d, dir, frame, about. Class files go into the temp
   * directory. Both output streams share one buffer, so any compiler message becomes the failure
   * text when the exit code is not 0.
   */
  private static void assertCompiles(File dir, File... files)
  {
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    String[] args = new String[files.length + 3];
    args[0] = "-Xlint:none";
    args[1] = "-d";
    args[2] = dir.getPath();
    for (int i = 0; i < files.length; i++)
      args[i + 3] = files[i].getPath();
    java.io.ByteArrayOutputStream messages = new java.io.ByteArrayOutputStream();
    assertEquals(0, javac.run(null, messages, messages, args), messages.toString());
  }

  @Test
  void jFrameGetsMenusStatusBarAndAnAboutBoxThatCompile(@TempDir File dir) throws Exception
  {
    FrameBuilderModel model = new FrameBuilderModel(projectIn(dir));
    model.setPackage("");
    model.setClassName("MainFrame");
    model.setBaseClass("javax.swing.JFrame");
    // The attribute panel is driven by component index: 1 is a text field, and 2, 4 and 5 are
    // check boxes switched on. The assertions below expect a menu bar, a status bar and an about
    // box from these choices, so reordering the panel's components breaks this test.
    GeneratorElement elem = (GeneratorElement) model.getModel().getSelectedItem();
    JFrameAttributePanel panel = (JFrameAttributePanel) elem.getAttributes();
    ((JTextField) panel.getComponent(1)).setText("Main");
    ((JCheckBox) panel.getComponent(2)).setSelected(true);
    ((JCheckBox) panel.getComponent(4)).setSelected(true);
    ((JCheckBox) panel.getComponent(5)).setSelected(true);
    // commitWizardState returns true once the sources are written; the reads below depend on that.
    assertTrue(model.commitWizardState());

    File frame = new File(dir, "P/src/MainFrame.java");
    String text = Files.readString(frame.toPath());
    assertTrue(text.contains("public class MainFrame extends JFrame"), text);
    assertTrue(text.contains("JMenuBar menuBar = new JMenuBar();"), text);
    assertTrue(text.contains("JLabel statusBar = new JLabel();"), text);
    // The about box's class name carries a generated suffix after MainFrame_AboutBox, so the file
    // is found by prefix, exactly one match is required, and its name without .java is the class
    // the frame must instantiate.
    File[] abouts = new File(dir, "P/src").listFiles((d, n) -> n.startsWith("MainFrame_AboutBox"));
    assertEquals(1, abouts.length);
    File about = abouts[0];
    String aboutClass = about.getName().replace(".java", "");
    assertTrue(text.contains("JOptionPane.showMessageDialog(this, new " + aboutClass + "()"), text);
    assertTrue(Files.readString(about.toPath()).contains("extends JPanel"));
    // Both files are compiled together because the frame refers to the about box class.
    assertCompiles(dir, frame, about);
  }

  @Test
  void beanInfoExtendsSimpleBeanInfo(@TempDir File dir) throws Exception
  {
    // Same flow with no attribute panel: the class name alone decides the file, and it must extend
    // SimpleBeanInfo and compile.
    BeanInfoBuilderModel model = new BeanInfoBuilderModel(projectIn(dir));
    model.setPackage("");
    model.setClassName("CounterBeanInfo");
    assertTrue(model.commitWizardState());
    File file = new File(dir, "P/src/CounterBeanInfo.java");
    assertTrue(Files.readString(file.toPath()).contains("public class CounterBeanInfo extends SimpleBeanInfo"));
    assertCompiles(dir, file);
  }
}
