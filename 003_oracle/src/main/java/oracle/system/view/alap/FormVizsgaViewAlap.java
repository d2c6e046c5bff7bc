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
 * The FormVizsgaViewAlap form: a frame bound to its application module through a panel binding, with a
 * status bar and navigation bar. On closing it asks what to do with pending changes, then releases
 * its binding and status bar.
 * Its other close listeners (FormVizsgaViewAlap$14, FormVizsgaViewAlap$16) are not registered: each would ask the question
 * again on the same close.
 */
public class FormVizsgaViewAlap extends JFrame
{
  private JUPanelBinding panelBinding;
  private JUStatusBar statusBar = new JUStatusBar();
  private JUNavigationBar navBar = new FormVizsgaViewAlap$13(this);
  private JUNavigationBar navBar2 = new FormVizsgaViewAlap$15(this);
  JMenuItem menuFirst = new JMenuItem("Első");
  JMenuItem menuPrevious = new JMenuItem("Előző");
  JMenuItem menuFileExit = new JMenuItem("Kilépés");

  public FormVizsgaViewAlap(JUPanelBinding panelBinding)
  {
    this.panelBinding = panelBinding;
    setTitle("FormVizsgaViewAlap");
    statusBar.bindToPanelBinding(panelBinding);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    getContentPane().add(navBar, BorderLayout.NORTH);
    getContentPane().add(navBar2, BorderLayout.CENTER);
    JMenu menuFile = new JMenu("Fájl");
    menuFirst.addActionListener(new FormVizsgaViewAlap$11(this));
    menuFile.add(menuFirst);
    menuPrevious.addActionListener(new FormVizsgaViewAlap$10(this));
    menuFile.add(menuPrevious);
    menuFileExit.addActionListener(new FormVizsgaViewAlap$12(this));
    menuFile.add(menuFileExit);
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(menuFile);
    setJMenuBar(menuBar);
    addWindowListener(new FormVizsgaViewAlap$9(this));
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
    menuPrevious.setEnabled(navBar.getPrevButton().isEnabled());
  }

  private void first_action(ActionEvent e)
  {
    navBar.getFirstButton().doClick();
  }

  private void previous_action(ActionEvent e)
  {
    navBar.getPrevButton().doClick();
  }

  /** File / Exit closes the form the way its window does. */
  private void file_exit_action(ActionEvent e)
  {
    processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
  }

  static int _popupTransactionDialog(FormVizsgaViewAlap form)
  {
    return form._popupTransactionDialog();
  }

  static JUPanelBinding getPanelBinding(FormVizsgaViewAlap form)
  {
    return form.panelBinding;
  }

  static JUStatusBar getStatusBar(FormVizsgaViewAlap form)
  {
    return form.statusBar;
  }

  static void menuItemsUpdate(FormVizsgaViewAlap form)
  {
    form.menuItemsUpdate();
  }

  static void first_action(FormVizsgaViewAlap form, ActionEvent e)
  {
    form.first_action(e);
  }

  static void previous_action(FormVizsgaViewAlap form, ActionEvent e)
  {
    form.previous_action(e);
  }

  static void file_exit_action(FormVizsgaViewAlap form, ActionEvent e)
  {
    form.file_exit_action(e);
  }
}
