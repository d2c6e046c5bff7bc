/*
 * Builds the form for editing one managed data source: labeled text fields, a password field, a
 * whole-number login timeout field and a three-choice transaction level radio group. onEntry
 * fetches the current ManagedDataSource from the traversal context and copies its values into the
 * widgets. onExit writes them back, with the password passed through
 * JaznDataUtil.GetIndirectPassword, and only then calls super.onExit. The name field is tied to
 * the tree node between these two calls, and the element list is refreshed from the editor's full
 * data source list on each entry.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ds.ManagedDataSource;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataUtil;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;
import oracle.jdevimpl.xml.WholeNumberTextField;

public class ManagedDataSourcePanel extends NDRPanel implements DeleteSupport {
    public ManagedDataSourcePanel() {
        super();

        // Create the components.
        _tfName = addLabeledTextField(DsArb.getString(DsArb.MANAGED_DS_PANEL_NAME_FIELD));
        _tfConnectionPoolName =
          addLabeledTextField(DsArb.getString(DsArb.MANAGED_DS_PANEL_CONN_POOL_NAME_FIELD));
        _tfJndiName = addLabeledTextField(DsArb.getString(DsArb.MANAGED_DS_PANEL_JNDI_NAME_FIELD));
        _tfUser = addLabeledTextField(DsArb.getString(DsArb.MANAGED_DS_PANEL_USER_FIELD));
        _tfPassword = addLabeledPasswordField(DsArb.getString(DsArb.MANAGED_DS_PANEL_PASSWORD_FIELD));
        _tfLoginTimeout =
          addLabeledWholeNumberTextField(DsArb.getString(DsArb.MANAGED_DS_PANEL_LOGIN_TIMEOUT_FIELD));

        // The three radio buttons share this sub-panel and are then handed to
        // addLabeledButtonGroup together, so they appear under one transaction level label.
        JPanel ttxlevelPanel = new JPanel();
        _rbTxLevelGlobal =
            addRadioButton(ttxlevelPanel,
                           DsArb.getString(DsArb.MANAGED_DS_PANEL_TX_LEVEL_GLOBAL_BTN));
        _rbTxLevelLocal =
            addRadioButton(ttxlevelPanel,
                           DsArb.getString(DsArb.MANAGED_DS_PANEL_TX_LEVEL_LOCAL_BTN));
        _rbTxLevelUndefined =
            addRadioButton(ttxlevelPanel,
                           DsArb.getString(DsArb.MANAGED_DS_PANEL_TX_LEVEL_UNDEFINED_BTN));
        addLabeledButtonGroup(ttxlevelPanel,
                              DsArb.getString(DsArb.MANAGED_DS_PANEL_TX_LEVEL_LABEL),
                              new JRadioButton[]{_rbTxLevelGlobal, 
                                                 _rbTxLevelLocal, 
                                                 _rbTxLevelUndefined});
        
        // Prevent the components from being stretched.
        addFill();
        
        // This help topic ID is bound to the panel once, at construction.
        setHelpID("f1_eos_ds_managedds_html");
    }

    /**
     * The order matters: super.onEntry runs first, then the name field is tied and the element
     * list set, and only then are the current values loaded.
     */
    public void onEntry(TraversableContext tc) {
        super.onEntry(tc);
        tieTextComponentToTreeNode(_tfName, tc);
        // The element list is the whole data source collection from the editor, not just the entry
        // being edited.
        setElementList(DataSourcesEditor.getDataSources(tc).getDataSources());

        // The cast assumes the context's current data source is a ManagedDataSource; any other
        // type throws ClassCastException here.
        ManagedDataSource ds =
            (ManagedDataSource)DataSourcesEditor.getDataSource(tc);
        _tfName.setText(ds.getName());
        _tfConnectionPoolName.setText(ds.getConnectionPoolName());
        _tfJndiName.setText(ds.getJndiName());
        _tfUser.setText(ds.getUser());
        _tfPassword.setText(ds.getPassword());
        _tfLoginTimeout.setNumber(ds.getLoginTimeout());

        // The stored level is matched case-sensitively: "global" and "local" select their buttons,
        // while null, empty or any other value (for example "Global") selects Undefined.
        String txLevel = ds.getTxLevel();
        if (ModelUtil.hasLength(txLevel)) {
            if ("global".equals(txLevel)) {
                _rbTxLevelGlobal.setSelected(true);
            } else if ("local".equals(txLevel)) {
                _rbTxLevelLocal.setSelected(true);
            } else {
                _rbTxLevelUndefined.setSelected(true);
            }
        } else {
            _rbTxLevelUndefined.setSelected(true);
        }
    }

    /**
     * The name field is untied before the values are read back, and super.onExit runs last, so the
     * model is already updated if it throws TraversalException.
     */
    public void onExit(TraversableContext tc) throws TraversalException {
        untieTextComponentFromTreeNode(_tfName);

        ManagedDataSource ds =
            (ManagedDataSource)DataSourcesEditor.getDataSource(tc);
        ds.setName(getText(_tfName));
        ds.setConnectionPoolName(getText(_tfConnectionPoolName));
        ds.setJndiName(getText(_tfJndiName));
        ds.setUser(getText(_tfUser));
        // The password is not stored as typed; the field text is passed through
        // JaznDataUtil.GetIndirectPassword first.
        ds.setPassword(JaznDataUtil.GetIndirectPassword(getText(_tfPassword)));
        ds.setLoginTimeout(_tfLoginTimeout.getInteger());
        // Undefined is saved as null rather than a string, so on the next onEntry hasLength fails
        // and Undefined is selected again, which keeps the round trip stable.
        if (_rbTxLevelGlobal.isSelected()) {
            ds.setTxLevel("global");
        } else if (_rbTxLevelLocal.isSelected()) {
            ds.setTxLevel("local");
        } else {
            ds.setTxLevel(null);
        }

        super.onExit(tc);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Bean methods                                                          //
    ///////////////////////////////////////////////////////////////////////////

    protected String getNavLabel(String node) {
        // The node text is inserted into the MANAGED_DS_NAV_TYPE pattern to build the navigation
        // label.
        return DsArb.format(DsArb.MANAGED_DS_NAV_TYPE, node);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Member variables                                                      //
    ///////////////////////////////////////////////////////////////////////////

    private final JTextField _tfName;
    private final JTextField _tfConnectionPoolName;
    private final JTextField _tfJndiName;
    private final JTextField _tfUser;
    /**
     * This is a password field, so onEntry fills it from getPassword and onExit reads it back
     * through getText.
     */
    private final JPasswordField _tfPassword;
    /**
     * Holds the login timeout as a number, set with setNumber and read back with getInteger.
     */
    private final WholeNumberTextField _tfLoginTimeout;
    /**
     * onExit stores "global" or "local" only for these two buttons; anything else stores null.
     */
    private final JRadioButton _rbTxLevelGlobal;
    private final JRadioButton _rbTxLevelLocal;
    private final JRadioButton _rbTxLevelUndefined;
}
