package oracle.jdevimpl.webdav.dialog;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.listdialog.ListDialog;
import oracle.jdevimpl.webdav.listdialog.ListDialogCancellation;
import oracle.jdevimpl.webdav.util.DAVCollector;

/**
 * Generic class for handling the dialog presentation to the user.
 *
 */

public class DialogBuilder {

  public DialogBuilder() {
    super();
  }

  /**
   * [ENTRYPOINT] Show a dialog to the user for the provided elements.  Obtain
   * the list of elements to be used in the dialog by 'walking' the
   * hierachy.
   *
   * @param parent  The parent component for any dialogs to be displayed.
   * @param did  The specification of the required dialog.  The validation of
   *             elements to be shown is obtained from this.
   * @param elements  The elements to be shown.
   */
  public void showDialog(Component parent, BaseDialog did, Element[] elements) {
    // Duplicates are dropped first so the same element is not walked twice. A null array fails
    // here.
    elements= removeDups(elements);

    try {
      List l =
          DAVCollector.getDescendents(did.getElementValidator(), Arrays.asList(elements));
      if (l.size() > 0) {
        ListDialog dlg = buildDialog(parent, did);
        // Cancelling the list dialog is a normal outcome, so it is swallowed and not reported.
        try {
          dlg.showDialog(l, did.getCommitter());
        } catch (ListDialogCancellation ldc) {
        }
        parent.repaint();
      } else {
        // When nothing qualifies, the spec's message is shown instead of an empty list dialog.
        JOptionPane.showMessageDialog(Ide.getMainWindow(), did.getMessageText());
      }
    } catch (Exception e) {
      // Any failure while collecting or showing is reported, not thrown to the caller.
      DAVErrorHandler.reportError(e);
    }
  }

  private ListDialog buildDialog(Component parent,  BaseDialog did) {
    did.getOptionsCustomizer();

    ListDialog eld = new ListDialog(did);
    eld.setValidator(did.getNodeValidator());
    return eld;
  }

  /**
   * Keeps the first occurrence of each element, in order, using equals(). The cost is quadratic in
   * the array length.
   */
  private Element[] removeDups(Element[] el) {
    ArrayList l= new ArrayList(el.length);
    for (int i= 0; i<el.length; i++) {
      Element e= el[i];
      if (!l.contains(e)) l.add(e);
    }

    Element[] newArray= new Element[l.size()];
    newArray= (Element[])l.toArray(newArray);
    return newArray;
  }
}
