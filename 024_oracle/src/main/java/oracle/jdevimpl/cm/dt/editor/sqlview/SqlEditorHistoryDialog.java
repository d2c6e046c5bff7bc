/*
 * Shows previously executed statements in a list inside a modal dialog and returns the one the
 * user picks. The static runDialog builds a panel, and init lays out a filter field, a filter
 * button and the list. The private runDialog then wraps the panel in a HistoryDlg and reads the
 * selection once the dialog run returns true. The list's listeners enable the OK button only while
 * a row is selected, and a double-click on a row accepts the dialog. These listeners work only
 * while _dlg is set.
 */
package oracle.jdevimpl.cm.dt.editor.sqlview;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * This dialog contains the list of previously executed statements
 */
final class SqlEditorHistoryDialog
    extends JPanel {

    /**
     * _list shows the current, possibly filtered, view, while _data keeps the full array, so each
     * filter starts again from every statement rather than from the last result.
     */
    private JList    _list;
    private String[] _data;
    /**
     * Set only for the span of runDialog; the list listeners test it for null so they do nothing
     * before the dialog exists or after it closes.
     */
    private HistoryDlg _dlg;

    /**
     * Initialize the member fields.
     */
    void initializeFields() {
        _list = new JList();
        _data = null;
    }

    /** Creates the history panel for the given statements */
    SqlEditorHistoryDialog(String[] data) {
        // Initialize all member field.
        initializeFields();
        // Must be assigned before init, which loads the list from _data and reads its length.
        _data = data;
        init();
    }

    private String runDialog() {
        HelpSystem.getHelpSystem().registerTopic(this, "f1_bdbsqlhistory_html");
        _dlg = new HistoryDlg();
        _dlg.setInitialFocus(_list);
        _dlg.setContent(this);
        // The selection listener fired during init while _dlg was still null, so the OK state is
        // set here: enabled when init preselected the first row, disabled for an empty history.
        _dlg.setOKButtonEnabled( _list.getSelectedIndex() >= 0 );

        String stmt = null;

        // The selection is read only when the dialog run returns true; otherwise null is returned.
        // The value comes from the filtered list, so it is always one of the rows the user could
        // see.
        if ( WizardLauncher.runDialog(_dlg) ) {
            Object sel = _list.getSelectedValue();
            stmt = sel instanceof String ? (String)sel : null;
        }
         // Clearing the reference leaves the listeners inert once the dialog is gone.
         _dlg = null;
        return stmt;
    }

    /**
     * Each call builds a fresh panel and dialog, so no filter or selection carries over between
     * calls.
     */
    public static String runDialog(String[] data) {
        SqlEditorHistoryDialog panel = new SqlEditorHistoryDialog(data);
        return panel.runDialog();
    }

    private void init() {
        JButton btnFilter = new JButton();
        JLabel lblFilter = new JLabel();
        JLabel lblPrevious = new JLabel();
        final JTextField tfFilter = new JTextField();
        final JScrollPane spList = new JScrollPane(_list);

        try {
            setLayout(new GridBagLayout());

            GridBagConstraints c = new GridBagConstraints();
            
            // Row 0 holds the label, a stretching filter field and the button; row 1 holds a label
            // spanning the three columns; row 2 holds the list, which takes the extra height.
            c.gridy      = 0;
            c.anchor     = GridBagConstraints.WEST;
            c.insets     = new Insets(5,0,5,10);
            ResourceUtils.resLabel(lblFilter, tfFilter, ConnectionArb.getString(ConnectionArb.HISTORY_DIALOG_LABEL));
            add(lblFilter, c);
            tfFilter.setText("");
            c.weightx = 1.0;
            c.fill    = GridBagConstraints.HORIZONTAL;
            add(tfFilter, c);

            c.weightx = 0.0;
            c.insets  = new Insets(5,0,5,0);
            c.fill    = GridBagConstraints.NONE;
            ResourceUtils.resButton(btnFilter, ConnectionArb.getString(ConnectionArb.HISTORY_DIALOG_BUTTON));
            add(btnFilter, c); 

            btnFilter.addActionListener( new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                   // Filtering happens only when the button is pressed, not on each keystroke.
                   _filterList(tfFilter.getText());
               }
            });

            c.gridwidth  = 3;
            c.weightx = 1.0;
            c.fill    = GridBagConstraints.HORIZONTAL;
            c.gridx = 0;
            c.gridy = 1;
            ResourceUtils.resLabel(lblPrevious, _list, ConnectionArb.getString(ConnectionArb.HISTORY_PREVIOUS_STMTS));
            add(lblPrevious, c);

            c.weighty = 1.0;
            c.gridy = 2;
            add(spList, c);

            _list.setListData(_data);
            _list.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (_dlg != null) {
                        _dlg.setOKButtonEnabled(_list
                            .getSelectedIndex() >= 0);
                    }
                }
            });
            // Preselecting the first row lets an immediate OK pick the first entry in the history
            // array.
            if ( _data.length > 0 )
               _list.setSelectedIndex(0);
           _list.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (_dlg != null) {
                        _dlg.setOKButtonEnabled(_list
                                .getSelectedIndex() >= 0);
                    }
                }
            });
            _list.setCellRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList list,
                                                              Object value,
                                                              int index,
                                                              boolean isSelected,
                                                              boolean cellHasFocus) {

                   if ( value instanceof String ) {
                      // Line breaks become spaces only for display, so a multi-line statement fits
                      // one row while the returned value keeps its breaks.
                      value = ((String )value).replace('\n', ' ');
                   }
                   return super.getListCellRendererComponent(
                           list, value, index, isSelected, cellHasFocus);
                }
            });
            _list.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    if (_dlg != null) {
                        // locationToIndex gives -1 on an empty list, so a double-click there does
                        // not accept the dialog.
                        if (e.getClickCount() == 2 && !e.isControlDown()) {
                            int sel = _list.locationToIndex(e.getPoint());

                            if (sel != -1) {
                                _dlg.ok();
                            }
                        }
                    }
                }
            });

            spList.setMaximumSize(new Dimension( 400, 200));
            spList.setPreferredSize(new Dimension( 400, 200));
        } catch (Exception ex) {
        }
    }

    /**
     * Case-insensitive substring match, e.g. text "SEL" with data {"select 1", "UPDATE t", null}
     * keeps only "select 1". Null entries are skipped, and empty or null text restores the full
     * list.
     */
    private void _filterList(String text) {
        if ( text == null || text.length() == 0 ) {
           _list.setListData(_data);
           return;
        }

        int dl = _data.length;
        ArrayList nData = new ArrayList(dl);
        String testText = text.toLowerCase();
        for (int i = 0; i < dl; i++) {
           String current = _data[i];
           if ( current != null ) {
             if ( current.toLowerCase().indexOf(testText) != -1 ) {
               nData.add(current);
             }
           }
        }
        String[] newArray = (String[]) nData.toArray(new String[0]);
        _list.setListData(newArray);
    }

    /** The Dialog
     */
    private static class HistoryDlg extends JEWTDialog {

        private HistoryDlg() {
            super( IdeUtil.getMainWindow(),
                   ConnectionArb.getString(ConnectionArb.HISTORY_DIALOG_TITLE),
                   7
                   );
        }

        /**
         * Gives the double-click handler in the enclosing panel a way to close the dialog.
         */
        private void ok() {
            dismissDialog(false);
        }
    }
}
