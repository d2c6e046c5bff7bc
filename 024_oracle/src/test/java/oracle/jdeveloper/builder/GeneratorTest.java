/*
 * Builds a bare project whose source path is a temporary P/src and runs two builder models on it:
 * a frame builder set to an AWT base class, and an application builder. Each test takes the
 * GeneratorElement selected in the model's combo model and sets its attribute panel's components
 * directly. It then commits and checks the generated text, including the order of some statements.
 * Finally it compiles the output with the system Java compiler.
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
import oracle.jdeveloper.builder.cls.GeneratorElement;
import oracle.jdeveloper.builder.ui.frame.FrameAttributePanel;
import oracle.jdeveloper.builder.ui.frame.FrameBuilderModel;
import oracle.jdeveloper.model.PathsConfiguration;

import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A builder's base class brings its code generator: an AWT frame with a menu bar and an About box. */
class GeneratorTest
{
  /**
   * Runs once, before any test in the class.
   */
  @BeforeAll
  static void startIde() throws Exception
  {
    IdeTestStart.start();
  }

  @Test
  void frameGeneratorAddsMenusTitleAndAboutBoxThatCompile(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    URL src = URLFactory.newDirURL(new File(dir, "P/src").getPath());
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(new URL[] { src }));
    FrameBuilderModel model = new FrameBuilderModel(new Context(null, project));
    model.setPackage("");
    model.setClassName("Editor");
    model.setBaseClass("java.awt.Frame");
    // The selected generator is read after setBaseClass, so it belongs to the java.awt.Frame base
    // class.
    GeneratorElement elem = (GeneratorElement) model.getModel().getSelectedItem();
    // The panel's components are taken by index: component 1 is cast to the title text field and
    // components 2 and 3 to check boxes. The title contains quotes so that their escaping can be
    // checked.
    FrameAttributePanel panel = (FrameAttributePanel) elem.getAttributes();
    ((JTextField) panel.getComponent(1)).setText("My \"Editor\"");
    ((JCheckBox) panel.getComponent(2)).setSelected(true);
    ((JCheckBox) panel.getComponent(3)).setSelected(true);
    assertTrue(model.commitWizardState());

    File frame = new File(dir, "P/src/Editor.java");
    String text = Files.readString(frame.toPath());
    assertTrue(text.contains("MenuBar menuBar = new MenuBar();"), text);
    // Each quote in the title appears as \" inside the generated string literal.
    assertTrue(text.contains("this.setTitle(\"My \\\"Editor\\\"\");"), text);
    assertTrue(text.contains("menuHelpAbout.addActionListener("), text);
    assertTrue(text.contains("void helpAbout_ActionPerformed(ActionEvent e)"), text);
    // setProperties runs before addComponents: the menu bar is set before items are added to it
    assertTrue(text.indexOf("this.setMenuBar(menuBar)") < text.indexOf("menuFile.add(menuFileExit)"), text);

    // The About box is written as a separate source file; it is found as the only .java file other
    // than Editor.java.
    File[] about = new File(dir, "P/src").listFiles((d, n) -> n.endsWith(".java") && !n.equals("Editor.java"));
    assertEquals(1, about.length);
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    java.io.ByteArrayOutputStream messages = new java.io.ByteArrayOutputStream();
    // The frame and its About box are compiled in one run, and the generated text is added to any
    // failure message.
    assertEquals(0, javac.run(null, messages, messages, "-Xlint:none", "-d", dir.getPath(),
                              frame.getPath(), about[0].getPath()), messages.toString() + text);
  }

  @Test
  void applicationOpensAnExistingFrameCenteredAndCompiles(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    URL src = URLFactory.newDirURL(new File(dir, "P/src").getPath());
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(new URL[] { src }));
    oracle.jdeveloper.builder.application.ApplicationBuilderModel model =
      new oracle.jdeveloper.builder.application.ApplicationBuilderModel(new Context(null, project));
    model.setPackage("");
    model.setClassName("App");
    GeneratorElement elem = (GeneratorElement) model.getModel().getSelectedItem();
    oracle.jdeveloper.builder.application.FrameTypePanel panel =
      (oracle.jdeveloper.builder.application.FrameTypePanel) elem.getAttributes();
    // The "Existing" choice needs a frame class name, so validation fails until component 3 holds
    // one.
    panel.setSelectedChoice("Existing");
    assertTrue(!panel.doValidation());
    ((JTextField) panel.getComponent(3)).setText("javax.swing.JFrame");
    // Once javax.swing.JFrame is entered, validation passes and the commit can go ahead.
    assertTrue(panel.doValidation());
    assertTrue(model.commitWizardState());

    File app = new File(dir, "P/src/App.java");
    String text = Files.readString(app.toPath());
    assertTrue(text.contains("UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())"), text);
    assertTrue(text.contains("JFrame frame = new JFrame();"), text);
    assertTrue(text.contains("frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE)"), text);
    // The frame is centered by halving the difference between the screen and frame sizes; for a
    // 1920-wide screen and an 800-wide frame the left edge is at 560.
    assertTrue(text.contains("(screenSize.width - frameSize.width) / 2"), text);
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    java.io.ByteArrayOutputStream messages = new java.io.ByteArrayOutputStream();
    // The output directory is the test's temporary directory, and the generated text is added to
    // any failure message.
    assertEquals(0, javac.run(null, messages, messages, "-Xlint:none", "-d", dir.getPath(), app.getPath()),
                 messages.toString() + text);
  }
}
