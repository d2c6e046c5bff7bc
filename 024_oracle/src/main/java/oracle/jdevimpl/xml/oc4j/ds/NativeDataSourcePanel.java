/*
 * Builds the form for editing one native data source: name, data source class, JNDI name, user,
 * password, a whole-number login timeout and a URL. onEntry takes the current NativeDataSource
 * from the traversal context and loads each field from it. onExit writes every field back, with
 * the password passed through JaznDataUtil.GetIndirectPassword, and then calls super.onExit. The
 * name field is tied to the tree node from entry until exit.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.ds.NativeDataSource;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataUtil;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;
import oracle.jdevimpl.xml.WholeNumberTextField;

public class NativeDataSourcePanel extends NDRPanel implements DeleteSupport {
    public NativeDataSourcePanel() {
        super();

        // Create the components.
        _tfName = addLabeledTextField(DsArb.getString(DsArb.NATIVE_DS_PANEL_NAME_FIELD));
        // Unlike the managed panel, this form asks for a data source class and a URL, and it has
        // no transaction level choice.
        _tfDataSourceClass =
          addLabeledTextField(DsArb.getString(DsArb.NATIVE_DS_PANEL_DATA_SOURCE_CLASS_FIELD));
        _tfJndiName = addLabeledTextField(DsArb.getString(DsArb.NATIVE_DS_PANEL_JNDI_NAME_FIELD));
        _tfUser = addLabeledTextField(DsArb.getString(DsArb.NATIVE_DS_PANEL_USER_FIELD));
        _tfPassword = addLabeledPasswordField(DsArb.getString(DsArb.NATIVE_DS_PANEL_PASSWORD_FIELD));
        _tfLoginTimeout =
          addLabeledWholeNumberTextField(DsArb.getString(DsArb.NATIVE_DS_PANEL_LOGIN_TIMEOUT_FIELD));
        _tfUrl = addLabeledTextField(DsArb.getString(DsArb.NATIVE_DS_PANEL_URL_FIELD));
        
        // Prevent the components from being stretched.
        addFill();
        
        setHelpID("f1_eos_ds_nativeds_html");
    }

    /**
     * super.onEntry runs before the tie and the loading steps, in the same order as the managed
     * panel.
     */
    public void onEntry(TraversableContext tc) {
        super.onEntry(tc);
        tieTextComponentToTreeNode(_tfName, tc);
        setElementList(DataSourcesEditor.getDataSources(tc).getDataSources());

        // The cast requires the context's current data source to be a NativeDataSource, or
        // ClassCastException is thrown.
        NativeDataSource ds =
            (NativeDataSource)DataSourcesEditor.getDataSource(tc);
        _tfName.setText(ds.getName());
        _tfDataSourceClass.setText(ds.getDataSourceClass());
        _tfJndiName.setText(ds.getJndiName());
        _tfUser.setText(ds.getUser());
        _tfPassword.setText(ds.getPassword());
        // The timeout goes into the whole-number field with setNumber and comes back with
        // getInteger in onExit.
        _tfLoginTimeout.setNumber(ds.getLoginTimeout());
        _tfUrl.setText(ds.getUrl());
    }

    /**
     * The name field is untied first, and super.onExit is called only after all setters have run.
     */
    public void onExit(TraversableContext tc) throws TraversalException {
        untieTextComponentFromTreeNode(_tfName);

        NativeDataSource ds =
            (NativeDataSource)DataSourcesEditor.getDataSource(tc);
        ds.setName(getText(_tfName));
        ds.setDataSourceClass(getText(_tfDataSourceClass));
        ds.setJndiName(getText(_tfJndiName));
        ds.setUser(getText(_tfUser));
        // The typed password is converted by JaznDataUtil.GetIndirectPassword before it is stored
        // on the data source.
        ds.setPassword(JaznDataUtil.GetIndirectPassword(getText(_tfPassword)));
        ds.setLoginTimeout(_tfLoginTimeout.getInteger());
        ds.setUrl(getText(_tfUrl));

        super.onExit(tc);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Bean methods                                                          //
    ///////////////////////////////////////////////////////////////////////////

    protected String getNavLabel(String node) {
        // The node text is formatted into the NATIVE_DS_NAV_TYPE pattern to build the label.
        return DsArb.format(DsArb.NATIVE_DS_NAV_TYPE, node);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Member variables                                                      //
    ///////////////////////////////////////////////////////////////////////////

    private final JTextField          _tfName;
    private final JTextField          _tfDataSourceClass;
    private final JTextField          _tfJndiName;
    private final JTextField          _tfUser;
    private final JPasswordField      _tfPassword;
    private final WholeNumberTextField _tfLoginTimeout;
    private final JTextField          _tfUrl;
}
