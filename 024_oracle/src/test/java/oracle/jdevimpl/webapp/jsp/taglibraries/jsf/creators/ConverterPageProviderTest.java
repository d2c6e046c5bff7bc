/*
 * Runs ConverterPageProvider against a page node that has no file on disk and finds its combo box
 * among the wizard panel's direct children. It checks that the reported converter follows the
 * selection. Index 0 is the "None" string and gives null; the later items are elements, and index
 * 2 is convertDateTime.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.w3c.dom.Element;

/**
 * The panel grid wizard's converter page: "None" and the two standard JSF converters (as elements
 * of the page's document) to choose from; choosing one makes it the page's converter.
 */
class ConverterPageProviderTest
{
  @Test
  void offersNoneAndTheStandardConverters(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("faces.jpr").toFile()));
    XMLSourceNode page = new XMLSourceNode(URLFactory.newFileURL(dir.resolve("grid.jsp").toFile()));
    ConverterPageProvider provider = new ConverterPageProvider();
    provider.setContext(new JDevXmlContext(page, project));

    JPanel panel = (JPanel) provider.getWizardPage().getContent();
    JComboBox converters = null;
    // Only the panel's direct children are scanned. If there were several combo boxes, the last
    // one found would be kept.
    for (java.awt.Component c : panel.getComponents())
      if (c instanceof JComboBox)
        converters = (JComboBox) c;
    assertEquals(3, converters.getItemCount());
    assertEquals("None", converters.getItemAt(0));
    assertNull(provider.getCurrentConverter());

    // Selecting the third item makes that item the current converter.
    converters.setSelectedIndex(2);
    Element dateTime = (Element) provider.getCurrentConverter();
    // assertSame: the provider returns the very element held in the combo box, not an equal copy.
    assertSame(converters.getItemAt(2), dateTime);
    assertEquals("convertDateTime", dateTime.getLocalName());
    // Going back to "None" gives null, not the "None" string.
    converters.setSelectedIndex(0);
    assertNull(provider.getCurrentConverter());
  }
}
