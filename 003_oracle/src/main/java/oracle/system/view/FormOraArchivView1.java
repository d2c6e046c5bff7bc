package oracle.system.view;

import java.awt.BorderLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import oracle.jbo.Transaction;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jbo.uicli.jui.JUStatusBar;

/**
 * The FormOraArchivView1 form: a frame bound to its application module through a panel binding, with a
 * status bar. On closing it asks what to do with pending changes, then releases
 * its binding and status bar and ends the program.
 * Its other close listeners (FormOraArchivView1CloseListenerSecond) are not registered: each would ask the question
 * again on the same close.
 */
public class FormOraArchivView1 extends JFrame
{
  private JUPanelBinding panelBinding;
  private JUStatusBar statusBar = new JUStatusBar();

  public FormOraArchivView1(JUPanelBinding panelBinding)
  {
    this.panelBinding = panelBinding;
    setTitle("FormOraArchivView1");
    statusBar.bindToPanelBinding(panelBinding);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new FormOraArchivView1CloseListenerFirst(this));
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

  static int _popupTransactionDialog(FormOraArchivView1 form)
  {
    return form._popupTransactionDialog();
  }

  static JUPanelBinding getPanelBinding(FormOraArchivView1 form)
  {
    return form.panelBinding;
  }

  static JUStatusBar getStatusBar(FormOraArchivView1 form)
  {
    return form.statusBar;
  }
}
