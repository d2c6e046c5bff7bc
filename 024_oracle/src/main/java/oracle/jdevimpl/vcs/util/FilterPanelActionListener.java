/*
 * On an action, creates a new filter-creation panel from the panel's stored class, runs its
 * dialog, and adds any non-null filter it returns to the selected list's model. Any exception,
 * such as a failed instantiation or a failed cast, is logged as a warning and nothing is added.
 */
package oracle.jdevimpl.vcs.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;

import oracle.ide.net.URLFilter;

public final class FilterPanelActionListener implements ActionListener {
  final FilterPanel panel;

  public void actionPerformed(final ActionEvent ae) {
    try {
      CreateFilterPanel pan = (CreateFilterPanel)panel._filterPanelClass.newInstance();
      URLFilter filter = pan.runDialog(panel);
      if (filter != null) {
        ((DefaultListModel)panel.m_selectedList.getModel()).addElement(filter);
      }
    } catch (Exception e) {
      Logger.getLogger(FilterPanelActionListener.class.getName()).log(Level.WARNING, "Unable to create filter", e);
    }
  }

  public FilterPanelActionListener(final FilterPanel panel) {
    this.panel = panel;
  }
}
