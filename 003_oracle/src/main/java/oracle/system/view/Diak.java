package oracle.system.view;

import java.awt.BorderLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import oracle.jbo.Transaction;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jbo.uicli.jui.JUStatusBar;

/**
 * The Diak form: a frame bound to its application module through a panel binding, with a
 * status bar. On closing it asks what to do with pending changes, then releases
 * its binding and status bar.
 */
public class Diak extends JFrame
{
  private JUPanelBinding panelBinding;
  private JUStatusBar statusBar = new JUStatusBar();

  public Diak(JUPanelBinding panelBinding)
  {
    this.panelBinding = panelBinding;
    setTitle("Diak");
    statusBar.bindToPanelBinding(panelBinding);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    addWindowListener(new DiakCloseListener(this));
    pack();
  }

  /**
   * Asks whether to save pending changes: Yes commits, No rolls back, Cancel (or closing the
   * dialog) returns -1 and keeps the frame open. Without pending changes nothing is asked and
   * NO_OPTION is returned.
   */
  private int _popupTransactionDialog()
  {
    ApplicationModuleImpl am = panelBinding.getDataControl();
    setDefaultCloseOperation(HIDE_ON_CLOSE);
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
    {
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      return -1;
    }
    return answer;
  }

  static int _popupTransactionDialog(Diak form)
  {
    return form._popupTransactionDialog();
  }

  static JUPanelBinding getPanelBinding(Diak form)
  {
    return form.panelBinding;
  }

  static JUStatusBar getStatusBar(Diak form)
  {
    return form.statusBar;
  }
}
