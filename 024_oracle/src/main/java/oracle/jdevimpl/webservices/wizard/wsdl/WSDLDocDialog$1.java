/*
 * Listens to a text document and, on any insert, removal or attribute change, flags the owning
 * WSDLDocDialog's target namespace as changed.
 */
package oracle.jdevimpl.webservices.wizard.wsdl;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public final class WSDLDocDialog$1 implements DocumentListener

{
  /**
   * Dialog whose flag is set, supplied once by the constructor.
   */
  final WSDLDocDialog dialog;

  public void changedUpdate(DocumentEvent e)
  {
    WSDLDocDialog.setTargetNamespaceChanged(dialog, true);
  }

  public void insertUpdate(DocumentEvent e)
  {
    WSDLDocDialog.setTargetNamespaceChanged(dialog, true);
  }

  public void removeUpdate(DocumentEvent e)
  {
    WSDLDocDialog.setTargetNamespaceChanged(dialog, true);
  }

  public WSDLDocDialog$1 (WSDLDocDialog dialog)
  {
    this.dialog = dialog;
  }
}
