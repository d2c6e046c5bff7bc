/*
 * A settings page for editing the sqlplus executable path stored in a SqlPlusOptions object.
 * onEntry and onExit find that object under the key "SqlPlusOptions" in the traversal context.
 * They pass it to load, which copies the stored path into the text field, and to commit, which
 * checks the field's text and writes it back. A Browse button opens a URL chooser at the user's
 * home directory and puts the chosen file's platform path into the field. The constructor must
 * call initFields before jbInit, because jbInit configures and lays out the components that
 * initFields creates.
 */
package oracle.jdevimpl.cm.dt.sqlplus;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.FileField;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public final class SqlPlusOptionsPanel extends DefaultTraversablePanel {

    private JLabel          lblSqlPlusPath;
    private JTextField      tfSqlPlusPath;
    private JButton         btnBrowse;
    private MultiLineLabel  hintText;
    private GridBagLayout   layMain;

    /**
     * Creates every component before jbInit touches them; the path field is a FileField but is
     * held through its JTextField type.
     */
    void initFields() {
        lblSqlPlusPath = new JLabel();
        tfSqlPlusPath = new FileField();
        btnBrowse  = new JButton();
        hintText   = new MultiLineLabel();
        layMain    = new GridBagLayout();
    }


    public SqlPlusOptionsPanel() {
        initFields();
        // A failure while building the layout is only printed, so the panel is still constructed,
        // possibly without its controls or help ID.
        try {
            jbInit();
            setHelpID("f1_sqlplusidesettingsp_html");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    public void onEntry(TraversableContext tc) {
        SqlPlusOptions p = (SqlPlusOptions)tc.find("SqlPlusOptions");
        load(p);
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        SqlPlusOptions p = (SqlPlusOptions)tc.find("SqlPlusOptions");
        commit(p);
    }


    public void load(SqlPlusOptions options) {
        tfSqlPlusPath.setText(options.getSqlPlusPath());
    }


    public void commit(SqlPlusOptions options) throws TraversalException {
        String sqlPlusPath = tfSqlPlusPath.getText();
        // The path is checked only when it is non-empty and has no space, so "sqlplus -s" or a
        // quoted path with spaces is saved unchecked. A space-free path that validateSQLPlus
        // rejects throws, which stops traversal and leaves the options unchanged.
        if (sqlPlusPath != null &&
            sqlPlusPath.length() > 0 &&
            sqlPlusPath.indexOf(' ') == -1 &&
            !SqlPlusOptions.validateSQLPlus(sqlPlusPath)) {
            throw new TraversalException(ConnectionArb.getString(ConnectionArb.SQLPLUS_BAD_PATH));
        }
        // An empty field is stored as an empty string, not as null.
        options.setSqlPlusPath(sqlPlusPath);
    }

    /**
     * SqlPlusRunner uses this field as the dialog's focus component and listens to its document to
     * enable the OK button.
     */
    public JTextField getPathField() {
        return tfSqlPlusPath;
    }

    //--------------------------------------------------------------------
    //  GUI initialization
    //--------------------------------------------------------------------

    private void jbInit() throws Exception {

	    String text;

	    text = ConnectionArb.getString(ConnectionArb.SQLPLUS_HINT_TEXT);
        
        hintText.setTextWrapper(oracle.bali.ewt.text.WordWrapper.getTextWrapper());
        hintText.setText(text);

	    text = ConnectionArb.getString(ConnectionArb.SQLPLUS_EXECUTABLE);
        ResourceUtils.resLabel(lblSqlPlusPath, tfSqlPlusPath, text);

	    text = ConnectionArb.getString(ConnectionArb.SQLPLUS_BROWSE_TEXT);
        ResourceUtils.resButton(btnBrowse, text);
        btnBrowse.setMnemonic('w');
        btnBrowse.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    btnBrowse_actionPerformed(ae);
                } 
            }
        );

        // Grid: the label is in row 0, and the field is in row 1 with horizontal weight 1.0 so it
        // takes the extra width. Browse sits beside the field in column 1. The hint is in row 2
        // with vertical weight 1.0 so it takes the extra height.
        setLayout(layMain);

        // add controls to panel
        add(hintText,         
            new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0, 
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
                new Insets(0, 0, 0, 0), 0, 0));
        add(btnBrowse,
            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, 
                GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                new Insets(0, 12, 0, 0), 0, 0));
        add(tfSqlPlusPath,    
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, 
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                new Insets(5, 0, 5, 0), 0, 0));
        add(lblSqlPlusPath,   
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, 
                new Insets(0, 0, 0, 0), 0, 0));
    }

    //--------------------------------------------------------------------
    //  button handlers
    //--------------------------------------------------------------------

    void btnBrowse_actionPerformed(ActionEvent e) {
        // get home directory
        URL homeURL = URLFactory.newDirURL(Ide.getUserHomeDirectory());
        URLChooser chooser = DialogUtil.newURLChooser(homeURL);
        int result = chooser.showOpenDialog(this);
        // Only a result of 0 takes the selection; any other result leaves the field as it was.
        if (result == 0) {
            URL selFile = chooser.getSelectedURL();
            if (selFile != null)
                tfSqlPlusPath.setText(URLFileSystem.getPlatformPathName(selFile));
        }
    }

}
