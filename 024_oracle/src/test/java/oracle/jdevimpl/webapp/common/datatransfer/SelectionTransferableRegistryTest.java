/*
 * Registers selection-transfer providers for a small model hierarchy and checks what the static
 * registry returns. A lookup for a model class lists its own providers before those of its base
 * class. Unregistering removes just that class's entry. Both registrations are removed by the end,
 * so the shared registry is left empty for these classes.
 */
package oracle.jdevimpl.webapp.common.datatransfer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

/** The providers of selection transfer found for a kind of model, its own before its base's. */
class SelectionTransferableRegistryTest
{
  /**
   * PageModel and its subclass JspPageModel give a two-level hierarchy for the lookups.
   */
  static class PageModel extends AbstractModel
  {
  }

  static class JspPageModel extends PageModel
  {
  }

  /**
   * A provider that does nothing; only its identity matters in the lists compared.
   */
  static class Provider implements SelectionTransferableProvider
  {
    public void validateTransferable(Selection selection, AbstractModel owningModel) { }
    public Collection deleteNodes(AbstractModel model, Collection selectedNodes) { return Collections.EMPTY_LIST; }
    public boolean deleteTransferable(Selection selection) { return false; }
    public boolean canReplaceSelection(Selection selection, DataFlavor flavor, Transferable transferable) { return false; }
    public Node replaceSelection(Selection selection, String transactionName, DataFlavor flavor,
                                 Transferable transferable, boolean isCopyPaste) { return null; }
  }

  @Test
  void providersOfAModelAndItsBaseModels()
  {
    Provider pages = new Provider();
    Provider jsp = new Provider();
    SelectionTransferableRegistry.registerSelectionTransferableProvider(PageModel.class, pages);
    SelectionTransferableRegistry.registerSelectionTransferableProvider(JspPageModel.class, jsp);

    // JspPageModel gets its own provider first, then the one registered for its base PageModel.
    assertEquals(List.of(jsp, pages), SelectionTransferableRegistry.getSelectionTransferableProviders(JspPageModel.class));
    // A lookup for the base class does not include providers of its subclasses.
    assertEquals(List.of(pages), SelectionTransferableRegistry.getSelectionTransferableProviders(PageModel.class));

    SelectionTransferableRegistry.unregisterSelectionTransferableProvider(JspPageModel.class, jsp);
    assertEquals(List.of(pages), SelectionTransferableRegistry.getSelectionTransferableProviders(JspPageModel.class));
    SelectionTransferableRegistry.unregisterSelectionTransferableProvider(PageModel.class, pages);
    // With both removed, the subclass lookup comes back empty.
    assertTrue(SelectionTransferableRegistry.getSelectionTransferableProviders(JspPageModel.class).isEmpty());
  }
}
