/*
 * Writes a concrete public class and an abstract one under a temporary source root. It builds a
 * project with that root and both files, then gives the publish page a JAXRPCJavaModel that
 * targets the project. The test checks which classes the page offers and that choosing one fills
 * in the model's class name and URI.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The 9.0.x publish wizard's first page offers the project's public classes that can be made
 * (not an abstract one) and sets the chosen class and the URI on the service's model.
 */
public class SpecifyURIPanelTest
{
  @Test
  public void offersThePublishableClassesAndSetsTheChosenOne(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File src = new File(dir, "src/calc");
    src.mkdirs();
    Files.writeString(new File(src, "Calc.java").toPath(), "package calc;\n\npublic class Calc\n{\n  public int twice(int x) { return 2 * x; }\n}\n");
    Files.writeString(new File(src, "Base.java").toPath(), "package calc;\n\npublic abstract class Base\n{\n}\n");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "calc.jpr")));
    // The source root is what lets the file under src/calc be named calc.Calc.
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(new File(dir, "src").getPath()));
    for (String name : new String[] { "Calc.java", "Base.java" })
      project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(new File(src, name))), false);
    JAXRPCJavaModel model = new JAXRPCJavaModel(true);
    model.setTargetProject(project);

    SpecifyURIPanel panel = new SpecifyURIPanel(model);
    JComboBox classes = (JComboBox) panel.getDefaultComponent();
    List<Object> offered = new ArrayList<Object>();
    for (int i = 0; i < classes.getItemCount(); i++)
      offered.add(classes.getItemAt(i));
    // Only calc.Calc is offered as a class: the abstract Base is left out.
    assertEquals(List.of("", "calc.Calc"), offered);

    // Picking the class and updating the model must store its name and a non-empty URI. The URI's
    // exact text is not fixed by the test.
    classes.setSelectedItem("calc.Calc");
    assertTrue(panel.updateModel());
    assertEquals("calc.Calc", model.getClassName());
    assertTrue(model.getURIString().length() > 0);
  }
}
