/*
 * Builds a panel with a hint, a label and a scrolling list over a caller-supplied List, and shows
 * it in a modal dialog. Callers set the texts, help topic and selection mode first, then call
 * runDialog, then read the selection with getSelectedItem or getSelectedItems. While the dialog is
 * open, m_dialog is shared with the list's selection listener so that each selection change can
 * update the OK button.
 */
package oracle.jdevimpl.webservices.uddi.util;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.help.HelpSystem;

/**
 * This class is a convenience class around a JEWTDialog.
 * It implements change listeners so that the OK button
 * will be disabled/enabled based on whether an item is
 * selected.
 */
public final class DisplayableSelector {

  /**
   * The list model reads this list directly on every size or element query; it is not copied here.
   */
  private final List m_displayables;

  private JMultiLineLabel m_hint;
  private JLabel m_listLabel;
  private JList m_list;
  private JPanel m_panel;

  /**
   * The constructor calls this before anything else, because the rest of the constructor
   * configures these components.
   */
  void initFields() {
    m_hint = new JMultiLineLabel();
    m_listLabel = new JLabel();
    m_list = new JList();
    m_panel = new JPanel();
  }

  public DisplayableSelector(List displayables) {
    initFields();
    m_displayables = displayables;

    m_list.setModel(new DisplayableListModel());
    m_list.setCellRenderer(new DisplayableListRenderer());
    m_list.addListSelectionListener(
      new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent lse) {
          // m_dialog is null outside runDialog, so selection changes made before or after the
          // dialog touch no button.
          if (m_dialog != null) {
            m_dialog.setOKButtonEnabled(isValid());
          }
        }
      });

    // Single selection is the default; callers can switch to multiple-interval selection before
    // running the dialog.
    setMultiSelectionAllowed(false);

    m_listLabel.setLabelFor(m_list);

    m_panel.setLayout(new GridBagLayout());
    // The hint (row 0) stretches horizontally with a 15-pixel gap below it. The label (row 1)
    // keeps its natural size. The scroll pane (row 2) takes all spare width and height.
    m_panel.add(m_hint,
      new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                             GridBagConstraints.HORIZONTAL,
                             new Insets(0, 0, 15, 0), 0, 0));
    m_panel.add(m_listLabel,
      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 0, 5, 0), 0, 0));
    JScrollPane sp = new JScrollPane(m_list);
    m_panel.add(sp,
      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                             GridBagConstraints.BOTH,
                             new Insets(0, 0, 0, 0), 0, 0));
  }

  public void setHintText(String hintText) {
    m_hint.setText(hintText);
  }

  public void setListLabelText(String listLabel) {
    m_listLabel.setText(listLabel);
  }

  public void setListLabelMnemonic(char listLabelMnemonic) {
    m_listLabel.setDisplayedMnemonic(listLabelMnemonic);
  }

  public void setMultiSelectionAllowed(boolean isAllowed) {
    if (isAllowed) {
      m_list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    } else {
      m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
  }

  public Object getSelectedItem() {
    return (m_list.getSelectedValue());
  }

  public Object[] getSelectedItems() {
    return (m_list.getSelectedValues());
  }

  private String m_helpTopic;

  public void setHelpTopicID(String topic) {
    m_helpTopic = topic;
  }

  private JEWTDialog m_dialog;

  public boolean runDialog(Component parent, String title) {
    // 3 = OK and Cancel buttons, 7 = OK, Cancel and Help buttons
    int buttonMask = (m_helpTopic == null ? 3 : 7);
    m_dialog = JEWTDialog.createDialog(parent, title, buttonMask);
    m_dialog.setContent(m_panel);
    // Opening the dialog fires no selection event, so the OK button's initial state is set here;
    // with nothing selected, OK starts disabled.
    m_dialog.setOKButtonEnabled(isValid());
    if (m_helpTopic != null) {
      HelpSystem.getHelpSystem().registerTopic(m_panel, m_helpTopic);
    }
    // This blocks until the dialog closes. Its result is returned unchanged after the dialog is
    // disposed.
    boolean result = m_dialog.runDialog();
    m_dialog.dispose();
    // Clearing the field stops the selection listener from reaching the disposed dialog.
    m_dialog = null;
    return result;
  }

  protected boolean isValid() {
    // In multiple-selection mode, getSelectedValue returns the first selected item, so any
    // non-empty selection counts as valid.
    return getSelectedItem() != null;
  }

  /**
   * The model fires no change events, so the JList sees the backing list's contents only when it
   * queries the model.
   */
  private class DisplayableListModel
    extends AbstractListModel {
    public int getSize() {
      return m_displayables.size();
    }

    public Object getElementAt(int i) {
      return m_displayables.get(i);
    }
  }
}
