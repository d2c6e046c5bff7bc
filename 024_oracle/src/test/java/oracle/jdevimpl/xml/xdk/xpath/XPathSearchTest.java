/*
 * Starts the IDE once for the class and finds the XPath search action among the Search menu's
 * items by its command id. It checks that updating the action enables it for an XML source node
 * and disables it for a text node. It also checks that invoking the action's controller on a text
 * node prints an explanation to standard output.
 */
package oracle.jdevimpl.xml.xdk.xpath;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class XPathSearchTest
{
  @TempDir
  static Path dir;

  private static IdeAction action;

  @BeforeAll
  static void start() throws Exception
  {
    IdeTestStart.start();
    JMenu search = MenuManager.getJMenu("Search");
    // getItem gives null for entries that are not menu items, hence the null check. If several
    // items match, the last one is kept; if none does, action stays null.
    for (int i = 0; i < search.getItemCount(); i++)
    {
      JMenuItem item = search.getItem(i);
      if (item != null && item.getAction() instanceof IdeAction
          && ((IdeAction) item.getAction()).getCommandId() == XPath.XML_GREP_CMD_ID)
        action = (IdeAction) item.getAction();
    }
  }

  /**
   * From the IDE start the Search menu holds the XPath search; it is enabled for an XML document
   * and not for another file.
   */
  @Test
  public void searchOffersItselfForXmlDocuments() throws Exception
  {
    assertNotNull(action);
    Path xml = dir.resolve("books.xml");
    Files.writeString(xml, "<books><book/></books>");
    XMLSourceNode node = new XMLSourceNode(URLFactory.newFileURL(xml.toString()));
    action.updateAction(new Context(node));
    assertTrue(action.isEnabled());

    // The file behind this TextNode is never created; the action is updated from the node alone.
    TextNode text = new TextNode(URLFactory.newFileURL(dir.resolve("notes.txt").toString()));
    action.updateAction(new Context(text));
    assertFalse(action.isEnabled());
  }

  /** Searching with no XML document selected logs why nothing was searched. */
  @Test
  public void searchWithoutXmlDocumentSaysSo() throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    // The stream flushes automatically, so the controller's output is in the buffer before the
    // assertions run. The finally block restores System.out even if handleEvent throws.
    System.setOut(new PrintStream(log, true));
    try
    {
      TextNode text = new TextNode(URLFactory.newFileURL(dir.resolve("notes.txt").toString()));
      action.getController().handleEvent(action, new Context(text));
    }
    finally
    {
      System.setOut(out);
    }
    assertTrue(log.toString().contains("No xml document currently selected"), log.toString());
    assertTrue(log.toString().contains(TextNode.class.getName()), log.toString());
  }
}
