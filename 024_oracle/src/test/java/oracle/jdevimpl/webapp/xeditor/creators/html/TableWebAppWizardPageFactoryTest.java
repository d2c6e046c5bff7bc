package oracle.jdevimpl.webapp.xeditor.creators.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Container;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Ide;
import oracle.jdeveloper.palette.wizard.TablePanel;
import oracle.jdevimpl.webapp.common.VisualOptions;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The table creator's page: a new table gets the rows and columns asked for (the header cells
 * chosen as th) and its width, border and spacing attributes.
 */
class TableWebAppWizardPageFactoryTest
{
  @Test
  void createsATableWithAHeaderRow() throws Exception
  {
    // the visual editor's settings, which the host makes from the add-in's declaration
    Ide.getSettings().setData(VisualOptions.KEY_SETTINGS, new VisualOptions());
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element table = document.createElement("table");
    document.appendChild(table);
    WebAppWizardPage page = createPage(document, table, true);
    TablePanel panel = (TablePanel) ((Container) page.getContent()).getComponent(0);
    page.activate();
    assertEquals("2", panel.getRows());   // the settings' defaults
    panel.setRows("3");
    panel.setColumns("2");
    panel.setHeader(TablePanel.HEADER_TOP);
    panel.selectPixel();
    panel.setWidthNo("400");
    page.deactivate();
    page.handleFinished(null);

    assertEquals(3, table.getElementsByTagName("tr").getLength());
    assertEquals(2, table.getElementsByTagName("th").getLength());
    assertEquals(4, table.getElementsByTagName("td").getLength());
    assertEquals("th", ((Element) table.getFirstChild()).getFirstChild().getNodeName());
    assertEquals("400", table.getAttribute("width"));
    assertEquals("1", table.getAttribute("border"));
    // the shape is kept for the next new table
    assertEquals("3", VisualOptions.getOptions().getTableSettings().getRows());
  }

  @Test
  void fillsAnExistingTableWithoutRowsWithTheColumnsAskedFor() throws Exception
  {
    Ide.getSettings().setData(VisualOptions.KEY_SETTINGS, new VisualOptions());
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element table = document.createElementNS(null, "table");
    document.appendChild(table);
    WebAppWizardPage page = createPage(document, table, false);
    TablePanel panel = (TablePanel) ((Container) page.getContent()).getComponent(0);
    panel.setRows("2");
    panel.setColumns("3");
    page.handleFinished(null);

    assertEquals(2, table.getElementsByTagName("tr").getLength());
    assertEquals(3, table.getFirstChild().getChildNodes().getLength());
  }

  /** The creator's page for the table, as the editor opens it on a table element. */
  private static WebAppWizardPage createPage(Document document, Element table, boolean isNew)
  {
    XmlKey key = new XmlKey()
    {
      public List getElementQNamePath()
      {
        return List.of(QualifiedName.getQualifiedName(null, "table"));
      }

      public QualifiedName getAttributeQName()
      {
        return null;
      }
    };
    return new TableWebAppWizardPageFactory()
      .createWebAppWizardPage(new XmlContext(document), key, table, null, isNew);
  }
}
