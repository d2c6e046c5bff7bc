/*
 * Lists the container-transaction entries of the EJB descriptor and edits each entry through a
 * detail panel that has a transaction-attribute combo box and a method list. onEntryImpl binds the
 * master list to the editor's container transactions and puts this page's hint into the context.
 * The same Details class serves both the create dialog and the in-page detail view, told apart by
 * its constructor flag. An entry can't be saved with an empty method list.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.ejb.ContainerTransaction;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * The container transactions of ejb-jar.xml's assembly descriptor: each entry gives its methods
 * a transaction attribute.
 */
public class ContainerTransactionPanel extends MasterPanel
{
  /** The trans-attribute values of the EJB specification. */
  static final String[] TRANS_ATTRIBUTES =
    { "NotSupported", "Supports", "Required", "RequiresNew", "Mandatory", "Never" };

  public ContainerTransactionPanel()
  {
    super(EjbArb.getString(EjbArb.EJB_CONT_TRANS_PANEL_TITLE), "f1_ejbddcontainertransactions_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    // The list is re-read from the editor on every entry, so the page shows the descriptor's
    // current entries.
    setElementList(EjbJarEditor.getContainerTransactions(tc));
    // The hint is put into the context under this key each time the page is entered.
    tc.put("MDDPanel.CURRENT_TRAVERSABLE_HINT_TEXT",
           EjbArb.getString(EjbArb.EJB_CONT_TRANS_PANEL_HINT));
  }

  protected DetailPanel newCreatePanel()
  {
    // true marks the instance that is used in the create dialog.
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  protected String getElementListItemKey()
  {
    return EjbJarEditor.CONTAINER_TRANSACTION_KEY;
  }

  /** The entry's attribute and its methods. */
  protected String getDisplayName(Object data)
  {
    // For example, an entry with attribute Required shows as "Required: " followed by
    // MethodsPanel's display string for its methods.
    ContainerTransaction ct = (ContainerTransaction) data;
    return ct.getTransAttribute() + ": " + MethodsPanel.toDisplayString(ct.getMethods());
  }

  /** One container transaction: its attribute and its methods. */
  private static class Details extends DetailPanel
  {
    private final JComboBox cbTransAttribute = addLabeledComponent(
      EjbArb.getString(EjbArb.EJB_CONT_TRANS_PANEL_TRANS_ATTR_LABEL), new JComboBox(TRANS_ATTRIBUTES));
    private final MethodsPanel methodsPanel = new MethodsPanel();

    /**
     * isForDialog is true for the create dialog and false for the detail view.
     */
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_ejbddcontainertransaction_html");
      JPanel methods = new JPanel(new BorderLayout());
      methods.add(new JLabel(EjbArb.getString(EjbArb.EJB_CONT_TRANS_PANEL_METHODS_LABEL)),
                  BorderLayout.NORTH);
      methods.add(methodsPanel, BorderLayout.CENTER);
      addFullRow(methods, 1);
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      ContainerTransaction ct = (ContainerTransaction) data;
      // A new entry starts as Required, the container's usual default.
      cbTransAttribute.setSelectedItem(ct.getTransAttribute() != null ? ct.getTransAttribute() : "Required");
      // The method list is handed the entry, its current methods and the editor's enterprise
      // beans.
      methodsPanel.setMethods(ct, ct.getMethods(), EjbJarEditor.getEnterpriseBeans(tc));
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException
    {
      ContainerTransaction ct = (ContainerTransaction) data;
      ArrayList errors = new ArrayList();
      // Errors are gathered into a list and passed with the dialog title to
      // maybeThrowTraversalException. The attribute is set only after that call returns, so an
      // entry rejected for having no methods keeps its old attribute.
      if (methodsPanel.getMethodCount() == 0)
        errors.add(EjbArb.getString(EjbArb.EJB_CONT_TRANS_PANEL_NO_METHODS_ALERT));
      maybeThrowTraversalException(errors, EjbArb.getString(EjbArb.EJB_CONT_TRANS_PANEL_DETAIL_DLG_TITLE));
      ct.setTransAttribute((String) cbTransAttribute.getSelectedItem());
    }

    protected String getDialogTitle()
    {
      return EjbArb.getString(EjbArb.EJB_CONT_TRANS_PANEL_DETAIL_DLG_TITLE);
    }
  }
}
