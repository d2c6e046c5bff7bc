/*
 * Forwards any action event to the panel's performChooserEdit; the event itself is not read.
 */
package oracle.jdevimpl.vcs.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class FilePanelActionListener implements ActionListener {
  final FilePanel panel;

  public void actionPerformed(final ActionEvent e) {
    panel.performChooserEdit();
  }

  public FilePanelActionListener(final FilePanel panel) {
    this.panel = panel;
  }
}
