// Stand-in for the XML editing library's paste action: pastes the clipboard's text at the cursor of the model it is set to.
package oracle.bali.xml.model.action;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.util.logging.Level;

import javax.swing.AbstractAction;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModelEvent;

public class PasteAction extends AbstractAction
{
  private AbstractModel _model;

  public PasteAction(String nameAndMnemonic)
  {
    super(nameAndMnemonic);
  }

  public void setModel(AbstractModel model)
  {
    _model = model;
  }

  public AbstractModel getModel()
  {
    return _model;
  }

  /** Inserts the clipboard's text at the model's cursor, in one transaction. */
  public void actionPerformed(ActionEvent event)
  {
    AbstractModel model = getModel();
    String text = model == null ? null : getClipboardText(model);
    DomPosition cursor = model == null ? null : model.getSelection().getCursorLocation();
    if (text == null || cursor == null || model.isReadOnly())
      return;
    model.startTransaction("Paste");
    try
    {
      model.insertNode(model.getDocument().createTextNode(text), cursor, true);
      model.commitTransaction();
    }
    catch (Exception e)
    {
      model.getLogger().log(Level.SEVERE, "paste", e);
      model.rollbackTransaction();
    }
  }

  /** Enabled for a writable model with a cursor and text on the clipboard. */
  public boolean isEnabledImpl()
  {
    AbstractModel model = getModel();
    return model != null && !model.isReadOnly() &&
           model.getSelection().getCursorLocation() != null && getClipboardText(model) != null;
  }

  public boolean isEnabled()
  {
    return super.isEnabled() && isEnabledImpl();
  }

  /** Whether a change of the model may change whether the action is enabled (a change of its nodes). */
  protected boolean needToUpdateEnabled(XmlModelEvent event)
  {
    return event.isDomStructureChanged() || event.isDomDocumentChanged();
  }

  private static String getClipboardText(AbstractModel model)
  {
    if (model.getContext() == null)
      return null;
    Transferable contents = model.getContext().getClipboardManager().getContents();
    try
    {
      return contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor) ?
        (String) contents.getTransferData(DataFlavor.stringFlavor) : null;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
