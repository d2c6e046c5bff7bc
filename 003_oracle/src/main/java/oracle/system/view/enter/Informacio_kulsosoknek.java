package oracle.system.view.enter;

import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import oracle.jbo.Transaction;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jbo.uicli.jui.JUStatusBar;

/**
 * The Informacio_kulsosoknek form: a frame bound to its application module through a panel binding, with a
 * status bar. On closing it asks what to do with pending changes, then releases
 * its binding and status bar.
 * Its other close listeners (Informacio_kulsosoknek$3) are not registered: each would ask the question
 * again on the same close.
 */
public class Informacio_kulsosoknek extends JFrame
{
  private JUPanelBinding panelBinding;
  private JUStatusBar statusBar = new JUStatusBar();
  private JButton okButton = new JButton("OK");
  private JOptionPane optionPane = new JOptionPane("Információ külsősöknek", JOptionPane.INFORMATION_MESSAGE,
                                                   JOptionPane.DEFAULT_OPTION, null, new Object[] { okButton });

  public Informacio_kulsosoknek(JUPanelBinding panelBinding)
  {
    this.panelBinding = panelBinding;
    setTitle("Informacio_kulsosoknek");
    statusBar.bindToPanelBinding(panelBinding);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    okButton.addActionListener(new Informacio_kulsosoknek$2(this, optionPane));
    getContentPane().add(optionPane, BorderLayout.CENTER);
    addWindowListener(new Informacio_kulsosoknek$1(this));
    pack();
  }

  /**
   * Asks whether to save pending changes: Yes commits, No rolls back, Cancel (or closing the
   * dialog) returns -1. Without pending changes nothing is asked and NO_OPTION is returned.
   */
  private int _popupTransactionDialog()
  {
    ApplicationModuleImpl am = panelBinding.getDataControl();
    if (am == null || !am.getTransaction().isDirty())
      return JOptionPane.NO_OPTION;
    Transaction tx = am.getTransaction();
    int answer = JOptionPane.showConfirmDialog(this, "Menti a módosításokat?", getTitle(),
                                               JOptionPane.YES_NO_CANCEL_OPTION);
    if (answer == JOptionPane.YES_OPTION)
      tx.commit();
    else if (answer == JOptionPane.NO_OPTION)
      tx.rollback();
    else
      return -1;
    return answer;
  }

  static int _popupTransactionDialog(Informacio_kulsosoknek form)
  {
    return form._popupTransactionDialog();
  }

  static JUPanelBinding getPanelBinding(Informacio_kulsosoknek form)
  {
    return form.panelBinding;
  }

  static JUStatusBar getStatusBar(Informacio_kulsosoknek form)
  {
    return form.statusBar;
  }
}
