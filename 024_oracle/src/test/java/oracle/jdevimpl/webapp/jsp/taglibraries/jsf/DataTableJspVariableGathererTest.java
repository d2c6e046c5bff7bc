package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdeveloper.webapp.metadata.types.DefaultJspVariable;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.DataTableWizard;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A faces dataTable's var is a variable scoped to the table, typed by the row class the data-table
 * wizard noted in the table; a table without a var declares nothing, and none is seen outside it.
 */
class DataTableJspVariableGathererTest
{
  @Test
  void varIsScopedToTheTableWithTheWizardsRowClass() throws Exception
  {
    Document page = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element table = page.createElementNS("http://java.sun.com/jsf/html", "h:dataTable");
    page.appendChild(table);
    table.appendChild(page.createElementNS("http://java.sun.com/jsf/html", "h:column"));
    table.setAttributeNS(null, "var", "row");
    DataTableWizard.setDataTableClassName(table, "shop.Order");

    DataTableJspVariableGatherer gatherer = new DataTableJspVariableGatherer();
    List variables = gatherer.gatherScopedVariables(null, table);
    assertEquals(1, variables.size());
    DefaultJspVariable row = (DefaultJspVariable) variables.get(0);
    assertEquals("row", row.getProperty().getShortLabel());
    assertEquals("shop.Order", row.getProperty().getType());
    assertEquals(1, row.getScope());
    assertTrue(gatherer.gatherUnscopedVariables(null, table).isEmpty());

    table.removeAttributeNS(null, "var");
    assertTrue(gatherer.gatherScopedVariables(null, table).isEmpty());
  }
}
