/*
 * Writes a small null-layout form where jButton1 is added first but sits to the right of jButton2,
 * loads it through the project's component manager, and finds the panel node among the source's
 * models. It then checks that preparing a change to a flow layout reorders the panel by position
 * in three places: the live JPanel's children, the model node's children and the add calls in the
 * source text. It also checks that every setBounds call is removed. The ComponentFactory annotate
 * call runs before any live instance or subcomponent is read.
 */
package oracle.jdevimpl.uieditor.assistant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JPanel;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.cmt.CmtComponentManager;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdevimpl.uieditor.uicanvas.ComponentFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A panel's layout changed to a flow layout: its children take the z-order of their places
 * (reading order) in the live panel, the model and the add calls of jbInit, and lose their bounds.
 */
class FlowLayoutAssistantTest
{
  /**
   * Both buttons share y = 10, but jButton1 has x = 100 and jButton2 has x = 10. Reading order is
   * therefore jButton2 then jButton1, the reverse of the add order.
   */
  private static final String FORM =
    "package demo;\n\n" +
    "import java.awt.Rectangle;\n" +
    "import javax.swing.JButton;\n" +
    "import javax.swing.JPanel;\n\n" +
    "public class Form2 extends JPanel\n{\n" +
    "  private JButton jButton1 = new JButton();\n" +
    "  private JButton jButton2 = new JButton();\n\n" +
    "  private void jbInit() throws Exception\n  {\n" +
    "    this.setLayout(null);\n" +
    "    jButton1.setBounds(new Rectangle(100, 10, 80, 25));\n" +
    "    jButton2.setBounds(new Rectangle(10, 10, 80, 25));\n" +
    "    this.add(jButton1, null);\n" +
    "    this.add(jButton2, null);\n" +
    "  }\n}\n";

  @Test
  void theChildrenTakeTheirReadingOrderAndLoseTheirBounds(@TempDir Path dir) throws Exception
  {
    File f = dir.resolve("Form2.java").toFile();
    // The form is written under the temporary directory so that the component manager can load it
    // by its file URL.
    Files.write(f.toPath(), FORM.getBytes(StandardCharsets.UTF_8));
    Project project = new Project(new File(dir.toFile(), "P.jpr").toURI().toURL());
    CmtComponents mgr = CmtComponentManager.getCmtComponents(project);
    CmtComponentSource source = (CmtComponentSource) mgr.getComponent(URLFactory.newFileURL(f));
    new ComponentFactory().annotate(source, mgr);
    CmtModelNode panel = null;
    // Keeps the last model with a non-null root as the panel node.
    for (CmtModel m : source.getModels())
    {
      if (m.getRoot() != null)
        panel = m.getRoot();
    }
    JPanel live = (JPanel) panel.getSubcomponent().getLiveInstance();
    Object button1 = source.getSubcomponent("jButton1").getLiveInstance();
    Object button2 = source.getSubcomponent("jButton2").getLiveInstance();
    // This is the baseline before the change: add order puts jButton1 at index 0, so the later
    // checks show a real reorder.
    assertSame(button1, live.getComponent(0));

    new FlowLayoutAssistant().prepareChangeLayout(panel);

    // jButton2, at x = 10, now comes first in the live panel.
    assertSame(button2, live.getComponent(0));
    assertSame(button1, live.getComponent(1));
    assertEquals("jButton2", ((CmtModelNode) panel.getChildAt(0)).getName());
    String src = ((SourceFile) source.getFile()).getText();
    // The two add calls are swapped in place, keeping their four-space indentation and their null
    // constraints.
    assertTrue(src.contains("    this.add(jButton2, null);\n    this.add(jButton1, null);\n"), src);
    // Both setBounds calls are gone, not only the one for the moved button.
    assertFalse(src.contains("setBounds"), src);
  }
}
