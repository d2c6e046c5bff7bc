/*
 * Adds an item to the context menu of a FacesConfigNode that opens the menu's context in the
 * FacesConfigEditor, in a frame; for any other context the menu is left unchanged.
 */
package oracle.jdevimpl.webapp.faces.config;

import javax.swing.JMenuItem;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.editor.EditorManager;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;

/**
 * The navigator's context menu of a faces-config file: opens the file in the faces-config
 * overview editor.
 */
class FacesConfigMenuListener implements ContextMenuListener
{
  public void menuWillShow(ContextMenu popup)
  {
    final Context context = popup.getContext();
    // A null context, or a node that is not a FacesConfigNode, gets no item.
    if (context == null || !(context.getNode() instanceof FacesConfigNode))
      return;
    String label = FacesConfigAddin.getTranslatedString("FACES_CONFIG_EDITOR_MENU");
    // The label's mnemonic marker is stripped from the shown text and used as the item's mnemonic
    // key instead.
    JMenuItem item = new JMenuItem(StringUtils.stripMnemonic(label));
    item.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    // The listener captures the final context, so the editor opens on the node the menu was shown
    // for.
    item.addActionListener(e -> EditorManager.getEditorManager().openEditorInFrame(FacesConfigEditor.class, context));
    popup.add(item);
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    // Returning false claims no default action for any context.
    return false;
  }
}
