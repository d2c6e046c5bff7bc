/*
 * Tests the data-control drop on the Struts diagram. It checks that the diagram resource bundle
 * loads in Japanese and in root, and that DataControlDropHandler accepts only transferables
 * offering the data-control palette flavor, wrapping their data in element references of
 * DATA_CONTROL_TYPE. It also checks that ADFStrutsEditor picks an F1 help topic by node class;
 * paletteItem builds such a transferable around any object.
 */
package oracle.adfdt.controller.struts.diagram.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.adf.dt.dbpanel.DataTransfer;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataActionNode;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataForwardActionNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;

import org.junit.jupiter.api.Test;

/** The data-control drop on the Struts diagram: its bundles, handler and help topics. */
class ADFStrutsEditorTest
{
  /** A palette item as the data-control palette drags it. */
  static Transferable paletteItem(Object data)
  {
    // The empty StringSelection is only a base: the overrides below make it offer the palette
    // flavor alone and hand back the given data for whatever flavor is asked.
    return new StringSelection("")
    {
      public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors()
      {
        return new java.awt.datatransfer.DataFlavor[] { DataTransfer.getDbPanelDataFlavor() };
      }

      public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor f)
      {
        return DataTransfer.getDbPanelDataFlavor().equals(f);
      }

      public Object getTransferData(java.awt.datatransfer.DataFlavor f)
      {
        return data;
      }
    };
  }

  @Test
  void diagramBundlesLoad()
  {
    String name = "oracle.adfdt.controller.struts.diagram.db.res.DiagramResource";
    assertEquals(Locale.JAPANESE, ResourceBundle.getBundle(name, Locale.JAPANESE).getLocale());
    assertTrue(ResourceBundle.getBundle(name, Locale.ROOT).getKeys().hasMoreElements());
  }

  @Test
  void dropHandlerTakesOnlyPaletteItemsAndWrapsThemAsDataControlReferences() throws Exception
  {
    DataControlDropHandler handler = new DataControlDropHandler();
    DiagramView view = new DiagramView(new Diagram());
    assertTrue(handler.interested(view, paletteItem("DeptView")));
    // A plain StringSelection offers only string flavors, so the handler declines it, and a null
    // object is declined as well.
    assertFalse(handler.interested(view, new StringSelection("text")));
    assertFalse(handler.interested(view, null));

    // The reference's element is the transferable's data itself, here the string "DeptView", and
    // its type is the handler's data-control type.
    List refs = handler.processObjects(view, new Object[] { paletteItem("DeptView") });
    ElementReference ref = (ElementReference) refs.get(0);
    assertEquals("DeptView", ref.getElement());
    assertEquals(DataControlDropHandler.DATA_CONTROL_TYPE, ref.getType());
    // A null object array yields null, not an empty list.
    assertNull(handler.processObjects(view, null));
  }

  @Test
  void helpTopicFollowsTheNodeType()
  {
    ADFStrutsEditor editor = new ADFStrutsEditor();
    // StrutsDataForwardActionNode extends StrutsDataActionNode, so the subclass must be tested
    // first, or data pages would get the data-action topic; a null element gets no topic.
    assertEquals("f1_pfm_cpdatapage_html", editor.getHelpTopic(new StrutsDataForwardActionNode()));
    assertEquals("f1_pfm_cpdataaction_html", editor.getHelpTopic(new StrutsDataActionNode()));
    assertNull(editor.getHelpTopic(null));
  }
}
