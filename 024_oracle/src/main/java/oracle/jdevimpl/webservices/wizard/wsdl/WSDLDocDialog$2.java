/*
 * Keeps a dialog's target namespace field in step with its service name field: every document
 * event runs updateTargetNamespace, which writes "urn:" plus the service name, such as "urn:Foo"
 * for "Foo".
 */
package oracle.jdevimpl.webservices.wizard.wsdl;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public final class WSDLDocDialog$2 implements DocumentListener

{
  final WSDLDocDialog dialog;

  public void changedUpdate(DocumentEvent e)
  {
    updateTargetNamespace();
  }

  public void insertUpdate(DocumentEvent e)
  {
    updateTargetNamespace();
  }

  public void removeUpdate(DocumentEvent e)
  {
    updateTargetNamespace();
  }

  private void updateTargetNamespace()
  {
    // Stops deriving once the namespace has been flagged as changed.
    if( ! WSDLDocDialog.isTargetNamespaceChanged(dialog) )
    {
      // Derive the target namespace from the service name
      String serviceText = WSDLDocDialog.getServiceNameField(dialog).getText();
      // An empty service name leaves the namespace text as it was.
      if( serviceText.length() > 0 )
      {
        WSDLDocDialog.getTnsField(dialog).setText( "urn:" + serviceText );
      }
      // Leaves the flag false, so later service name edits keep deriving the namespace.
      WSDLDocDialog.setTargetNamespaceChanged(dialog, false);
    }
  }

  public WSDLDocDialog$2 (WSDLDocDialog dialog)
  {
    this.dialog = dialog;
  }
}
