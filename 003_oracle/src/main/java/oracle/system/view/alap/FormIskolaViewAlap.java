package oracle.system.view.alap;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import oracle.jbo.Transaction;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.uicli.controls.JUNavigationBar;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jbo.uicli.jui.JUStatusBar;

/**
 * The FormIskolaViewAlap form: a frame bound to its application module through a panel binding, with a
 * status bar and navigation bar. On closing it asks what to do with pending changes, then releases
 * its binding and status bar.
 * Its other close listeners (FormIskolaViewAlap$10, FormIskolaViewAlap$12, FormIskolaViewAlap$16) are not registered: each would ask the question
 * again on the same close.
 */
public class FormIskolaViewAlap extends JFrame
{
  private JUPanelBinding panelBinding;
  private JUStatusBar statusBar = new JUStatusBar();
  private JUNavigationBar navBar = new FormIskolaViewAlap$11(this);
  private JUNavigationBar navBar2 = new FormIskolaViewAlap$15(this);
  JMenuItem menuFirst = new JMenuItem("Első");
  JMenuItem menuFileExit = new JMenuItem("Kilépés");

  public FormIskolaViewAlap(JUPanelBinding panelBinding)
  {
    this.panelBinding = panelBinding;
    setTitle("FormIskolaViewAlap");
    statusBar.bindToPanelBinding(panelBinding);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    getContentPane().add(navBar, BorderLayout.NORTH);
    getContentPane().add(navBar2, BorderLayout.CENTER);
    JMenu menuFile = new JMenu("Fájl");
    menuFirst.addActionListener(new FormIskolaViewAlap$13(this));
    menuFile.add(menuFirst);
    menuFileExit.addActionListener(new FormIskolaViewAlap$14(this));
    menuFile.add(menuFileExit);
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(menuFile);
    setJMenuBar(menuBar);
    addWindowListener(new FormIskolaViewAlap$9(this));
    navBar.setModel(panelBinding.getIteratorBinding());
    navBar2.setModel(panelBinding.getIteratorBinding());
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

  /** The menu items follow the navigation bar's buttons. */
  private void menuItemsUpdate()
  {
    menuFirst.setEnabled(navBar.getFirstButton().isEnabled());
  }

  private void first_action(ActionEvent e)
  {
    navBar.getFirstButton().doClick();
  }

  /** File / Exit closes the form the way its window does. */
  private void file_exit_action(ActionEvent e)
  {
    processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
  }

  static int _popupTransactionDialog(FormIskolaViewAlap form)
  {
    return form._popupTransactionDialog();
  }

  static JUPanelBinding getPanelBinding(FormIskolaViewAlap form)
  {
    return form.panelBinding;
  }

  static JUStatusBar getStatusBar(FormIskolaViewAlap form)
  {
    return form.statusBar;
  }

  static void menuItemsUpdate(FormIskolaViewAlap form)
  {
    form.menuItemsUpdate();
  }

  static void first_action(FormIskolaViewAlap form, ActionEvent e)
  {
    form.first_action(e);
  }

  static void file_exit_action(FormIskolaViewAlap form, ActionEvent e)
  {
    form.file_exit_action(e);
  }
}
