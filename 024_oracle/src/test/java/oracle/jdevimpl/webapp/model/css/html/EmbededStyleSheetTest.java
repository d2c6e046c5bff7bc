package oracle.jdevimpl.webapp.model.css.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * A page's style element read as a style sheet: its text and comment children are its rules, read
 * when first asked for and again after the element changed and the sheet was invalidated.
 */
class EmbededStyleSheetTest
{
  private static List<String> rules(EmbededStyleSheet sheet)
  {
    List<String> list = new ArrayList<>();
    for (Iterator i = sheet.getRules(); i.hasNext(); )
      list.add(i.next().toString().replaceAll("\\s+", " ").trim());
    return list;
  }

  @Test
  void styleElementsRulesReadAndReadAgainAfterAChange() throws Exception
  {
    Document page = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
      "<html><head><style media='screen, print'>h1 { color: red }</style></head><body/></html>")));
    Element style = (Element)page.getElementsByTagName("style").item(0);
    EmbededStyleSheet sheet = new EmbededStyleSheet(style, null, "file:/site/index.html");
    assertEquals(1, rules(sheet).size());
    assertEquals(2, sheet.getMedia().getLength());
    assertEquals("file:/site/index.html", sheet.getHref());

    style.appendChild(page.createTextNode(" p { margin: 0 }"));
    assertEquals(1, rules(sheet).size());
    sheet.invalidate();
    assertEquals(2, rules(sheet).size());
  }
}
