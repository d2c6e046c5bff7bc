package oracle.jdeveloper.webapp.hierarchybar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.common.HierarchyBarNodeFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Node;

/** The page editor's hierarchy bar: the path to the selection, a label pressed selects its node, a committed change shows the new path. */
class HierarchyBarTest
{
  @Test
  void theBarShowsThePathToTheSelectionAndSelectsAPressedLabel(@TempDir Path dir) throws Exception
  {
    Path page = dir.resolve("page.xhtml");
    Files.write(page, "<html><body><div id=\"main\"><p>Hi</p></div></body></html>".getBytes("UTF-8"));
    XmlModel model = new XMLSourceNode(page.toUri().toURL()).getModel(null);
    XmlView view = new XmlView(model);
    Node p = model.getDocument().getElementsByTagName("p").item(0);
    view.getSelection().set(p);

    SwingHierarchyBarGui gui = new SwingHierarchyBarGui(view, new HierarchyBarNodeFilter());
    JPanel bar = (JPanel) gui.getComponent();
    assertEquals(List.of("<html>", "<body>", "<div#main>", "<p>"), texts(bar));
    assertTrue(bold(bar, 3));

    JLabel div = (JLabel) bar.getComponent(2);
    div.dispatchEvent(new MouseEvent(div, MouseEvent.MOUSE_PRESSED, 0L, 0, 1, 1, 1, false));
    Node divNode = p.getParentNode();
    assertSame(divNode, view.getSelection().getFirstSelectedNode());
    // the bar keeps its path and shows the pressed node as the selected one
    assertEquals(4, bar.getComponentCount());
    assertTrue(bold(bar, 2));
    assertTrue(!bold(bar, 3));

    // a committed change of the model shows the path to the selection as it is now
    model.commitTransaction(true);
    assertEquals(List.of("<html>", "<body>", "<div#main>"), texts(bar));
    gui.dispose();
  }

  private static List<String> texts(JPanel bar)
  {
    List<String> texts = new ArrayList<String>();
    for (int i = 0; i < bar.getComponentCount(); i++)
      texts.add(((JLabel) bar.getComponent(i)).getText());
    return texts;
  }

  private static boolean bold(JPanel bar, int i)
  {
    Font f = bar.getComponent(i).getFont();
    return f != null && f.isBold() && ((JLabel) bar.getComponent(i)).isFontSet();
  }
}
