package oracle.system.view.alap;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Answers the next option dialog that shows up, as a user would. */
final class Dialogs {
  private Dialogs() {
  }

  /** Starts a thread that waits for a showing option dialog and answers it with option; returns its title holder. */
  static Thread answer(int option, String[] message) {
    Thread t = new Thread(() -> {
      long end = System.currentTimeMillis() + 60000;
      while (System.currentTimeMillis() < end) {
        for (Window w : Window.getWindows()) {
          if (w instanceof JDialog && w.isShowing()) {
            JOptionPane pane = find(((JDialog) w).getContentPane());
            if (pane != null) {
              message[0] = String.valueOf(pane.getMessage());
              // a moment to read it: the dialog's shown event, which resets the pane's value, is handled first
              try {
                Thread.sleep(200);
              } catch (InterruptedException e) {
                return;
              }
              SwingUtilities.invokeLater(() -> pane.setValue(Integer.valueOf(option)));
              return;
            }
          }
        }
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
          return;
        }
      }
    });
    t.setDaemon(true);
    t.start();
    return t;
  }

  private static JOptionPane find(Container c) {
    for (Component child : c.getComponents()) {
      if (child instanceof JOptionPane) return (JOptionPane) child;
      if (child instanceof Container) {
        JOptionPane p = find((Container) child);
        if (p != null) return p;
      }
    }
    return null;
  }
}
