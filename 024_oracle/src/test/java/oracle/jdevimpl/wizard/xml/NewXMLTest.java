/*
 * Runs the gallery's New XML item headlessly. NewXML builds a FileBuilderModel for a context
 * holding the project, and a FileBuilderPanel is loaded from that model. Its name and directory
 * fields are filled, and validating then committing the state writes data.xml. The test then
 * fetches the node for that URL and checks that the declaration's encoding equals the IDE's IANA
 * encoding.
 */
package oracle.jdevimpl.wizard.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilderPanel;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The gallery's new XML file: an XML document with its declaration. */
class NewXMLTest
{
  @Test
  void aNewXmlFileIsWrittenWithItsDeclaration(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    Context context = new Context();
    context.setProject(project);
    FileBuilderModel model = (FileBuilderModel) new NewXML()._buildModel(context);
    FileBuilderPanel panel = new FileBuilderPanel();
    // After loading from the model, the name and directory fields are set by component index 1 and
    // 3, so the test depends on the panel's child order.
    panel.initializeFromState(model);
    ((JTextField) panel.getComponent(1)).setText("data.xml");
    ((JTextField) panel.getComponent(3)).setText(dir.getPath());
    // The fields reach the model only through validateAndWriteToState, so it runs before
    // commitWizardState. Each call returns true here.
    assertTrue(panel.validateAndWriteToState(model));
    assertTrue(model.commitWizardState());

    // the file is an XML node whose document declares XML 1.0 in the IDE's encoding
    oracle.ide.model.Node node = oracle.ide.model.NodeFactory.find(URLFactory.newFileURL(new File(dir, "data.xml")));
    assertTrue(new File(dir, "data.xml").isFile());
    // The node found by URL is cast to XMLSourceNode to reach its DOM model and read the parsed
    // XML declaration.
    oracle.bali.xml.dom.XmlDeclarationInfo decl =
      ((oracle.bali.xml.addin.XMLSourceNode) node).getModel(null).getDomModel().getXmlDeclarationInfo();
    assertEquals(oracle.ide.util.IdeUtil.getIdeIanaEncoding(), decl.getEncoding());
  }
}
