/*
 * Collects Oracle JDBC connection settings on a wizard page and moves them between the form and
 * the shared ConnectionDescriptor. onEntry fills the fields from the descriptor, falling back to
 * localhost, port 1521, IIOP port 2481, SID ORCL and the thin driver, then calls enableControls.
 * While the page is shown, the document listener and the radio and checkbox actions keep field
 * enablement and the wizard buttons in step with the input. onExit validates through exitInit and
 * validatePanel before writing host, ports, driver type, one of SID or service name, and an
 * optional raw URL back. A connection type of ORACLE_JSERVER swaps the raw URL controls for an
 * IIOP port field.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.controls.WholeNumberField;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * Panel to collect Oracle connection details
 *
 * @see ConnectionPanel
 */
final class OraclePanel extends ConnectionPanel
    implements ActionListener
{

    //---------------------------------------------------------------------------
    //--------------------------------DATA---------------------------------------
    //---------------------------------------------------------------------------

    private JComboBox cmbDriver;
    private JTextField fldHost;
    private WholeNumberField fldPort;
    private JTextField fldSid;
    private NumberTextField fldIiopPort;
    private JLabel lblIIOPport;
    private JTextField fldServiceName;
    private JRadioButton rdbSidSelector;
    private JRadioButton rdbServiceNameSelector;
    private ButtonGroup rbgSelectorGroup;

    /**
     * Order must match the combo model built in the constructor, because onExit and validatePanel
     * turn the selected index into a type through this array; index 0 (thin) is also the fallback.
     */
    private String ORA_DRIVER_TYPES[] = {"thin","oci8"};

    // Constants
    private static final String ORACLE_URL_PREFIX = "jdbc:oracle:";

    private JCheckBox chkAdv;
    private JTextArea taURL;
    private JScrollPane spURL;

    // Layout vars
    private static final int POS_LABEL = 0;
    private static final int POS_FIELD = 1;

    /**
     * Set from the connection type in onEntry; read by enableControls and validatePanel to decide
     * whether the IIOP port matters and whether the URL option applies.
     */
    private boolean _isJServer = false;

    /**
     * Null until onEntry runs, so text changes made while the constructor fills in defaults do not
     * touch the wizard buttons.
     */
    private WizardCallbacks     _callbacks;

    /**
     * Attached to the host, port, SID and service-name documents, so every insert, removal or
     * attribute change re-evaluates the wizard buttons.
     */
    private DocumentListener DL =
    (DocumentListener) new DocumentListener() {
            public void insertUpdate(final DocumentEvent e) {
                _updateButtons();
            }

            public void removeUpdate(final DocumentEvent e) {
                _updateButtons();
            }

            public void changedUpdate(final DocumentEvent e) {
                _updateButtons();
            }
        };

    /**
     * Creates every control up front; the constructor calls this first because the listener wiring
     * and layout below dereference these fields.
     */
    private void initComponents() {
    cmbDriver = new JComboBox();
    fldHost = new JTextField();
    fldPort = new WholeNumberField(4);
    fldSid = new JTextField();
    fldIiopPort = new NumberTextField();
    lblIIOPport = new JLabel();
    fldServiceName = new JTextField();
    rdbSidSelector = new JRadioButton();
    rdbServiceNameSelector = new JRadioButton();
    rbgSelectorGroup = new ButtonGroup();
    chkAdv = new JCheckBox();
    taURL = new JTextArea();
    spURL = new JScrollPane();
    }

    OraclePanel()
    {
        initComponents();

        JLabel lblDriver = new JLabel();
        ResourceUtils.resLabel(lblDriver,cmbDriver, ConnectionArb.getString(ConnectionArb.OTP_SELDRIVER));
        JLabel lblHost = new JLabel();
        ResourceUtils.resLabel(lblHost,fldHost,ConnectionArb.getString(ConnectionArb.OTP_HOSTNAME));
        JLabel lblJdbcPort = new JLabel();
        ResourceUtils.resLabel(lblJdbcPort,fldPort,ConnectionArb.getString(ConnectionArb.OTP_JDBCPORT));
        ResourceUtils.resLabel(lblIIOPport,fldIiopPort,ConnectionArb.getString(ConnectionArb.OTP_IIOPPORT));
        ResourceUtils.resButton(chkAdv,ConnectionArb.getString(ConnectionArb.OTP_ADV_CHK));

        //add doc listener to update buttons as the user types 
        fldHost.getDocument().addDocumentListener(DL);
        fldPort.getDocument().addDocumentListener(DL);
        fldSid.getDocument().addDocumentListener(DL);
        fldServiceName.getDocument().addDocumentListener(DL);
        
        // Defaults are set after the listener is attached; with _callbacks still null, the
        // resulting _updateButtons calls do nothing.
        fldHost.setText("localhost");
        fldPort.setNumber(1521);

        fldSid.setText("ORCL");
        fldServiceName.setText("ORCL");
        rdbSidSelector.addActionListener(this);
        rdbSidSelector.setText(ConnectionArb.getString(ConnectionArb.OTP_SID));
        rdbSidSelector.setMnemonic('S');
        // SID starts selected, and adding both radios to one group keeps exactly one of them
        // selected from then on.
        rdbSidSelector.setSelected(true);
        rdbServiceNameSelector.setText(ConnectionArb.getString(ConnectionArb.OTP_SERVICENAME));
        rdbServiceNameSelector.setMnemonic('v');

        rdbServiceNameSelector.addActionListener(this);
        rbgSelectorGroup.add(rdbSidSelector);
        rbgSelectorGroup.add(rdbServiceNameSelector);


        fldIiopPort.setDataType(Integer.class);
        fldIiopPort.setDecimal(false,5);
        // Default IIOP port; the field is set up to hold whole Integer values.
        fldIiopPort.setNumber(2481);

        // Set up text area for hint info
        MultiLineLabel hintText = new MultiLineLabel();
        hintText.setTextWrapper(WordWrapper.getTextWrapper());
        hintText.setText(ConnectionArb.getString(ConnectionArb.OTP_HINT_TEXT));
        hintText.setPreferredAspectRatio(0.0F);

        // Set up text area for advanced URL to register, intially unchecked
        chkAdv.addActionListener(this);
        taURL.setLineWrap(true);
        taURL.setText("");
        taURL.setRows(3);
        // With line wrap on, the URL never needs a horizontal bar; the vertical bar stays visible
        // even for short text.
        spURL.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        spURL.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        spURL.getViewport().add(taURL);

        DefaultComboBoxModel driverModel = new DefaultComboBoxModel();
        driverModel.addElement(ORA_DRIVER_TYPES[0]);
        driverModel.addElement(ORA_DRIVER_TYPES[1]);
        cmbDriver.setModel(driverModel);

        // Layout
        setLayout(new GridBagLayout());

        Insets in5555 = new Insets(5, 5, 5, 5);

        // Arguments follow the same gbc order as ConnectionPanel.cell; the hint spans all three
        // columns and gets extra space below it.
        add(hintText       ,gbc(0,0,3,1, 1.0,0.0,18,2, new Insets(5,5,15,5)  ) );

        add(lblDriver      ,gbc(0,1,2,1, 0.0,0.0,17,0, in5555                ) );
        add(cmbDriver      ,gbc(2,1,1,1, 1.0,0.0,10,2, in5555                ) );
        add(lblHost        ,gbc(0,2,2,1, 0.0,0.0,17,0, in5555                ) );
        add(fldHost        ,gbc(2,2,1,1, 1.0,0.0,10,2, in5555                ) );
        add(lblJdbcPort    ,gbc(0,3,2,1, 0.0,0.0,17,0, in5555                ) );
        add(fldPort        ,gbc(2,3,1,1, 1.0,0.0,10,2, in5555                ) );
        add(rdbSidSelector ,gbc(0,4,1,1, 0.0,0.0,17,0, in5555                ) );
        add(fldSid         ,gbc(2,4,1,1, 1.0,0.0,10,2, in5555                ) );
        add(rdbServiceNameSelector   ,gbc(0,5,1,1, 0.0,0.0,17,0, in5555                ) );
        add(fldServiceName   ,gbc(2,5,1,1, 1.0,0.0,10,2, in5555                ) );
        add(lblIIOPport    ,gbc(0,6,1,1, 0.0,0.0,17,0, in5555                ) );
        // The IIOP row puts its field in column 1, whereas every other row puts its field in
        // column 2.
        add(fldIiopPort    ,gbc(1,6,1,1, 1.0,0.0,10,2, in5555                ) );
        add(chkAdv         ,gbc(0,7,3,1, 0.0,0.0,17,0, new Insets(10,5,0,5)  ) );
        // Only the URL pane has vertical weight, so it absorbs any extra page height.
        add(spURL          ,gbc(0,8,3,1, 1.0,1.0,10,1, in5555                ) );

        setHelpID( "f1_idewcxnconnection_html");

    }

    /**
     * The page may finish at once and focus starts on the host field; the callbacks are kept so
     * that later _updateButtons calls can reach the wizard.
     */
    public void onEntry( final TraversableContext tc)
    {
        entryInit(tc, Boolean.TRUE, fldHost);

        _callbacks = tc.getWizardCallbacks();       // get wizard callbacks from context

        ConnectionDescriptor desc = getConnectionDescriptor(tc);

        String url = desc.getProperty("URL");
        // JServer connections show the IIOP port and hide the raw URL controls. Other types do the
        // opposite, and they tick the checkbox when the descriptor already has a URL, so the
        // stored URL appears for editing.
        if(desc.getConnectionType().equals("ORACLE_JSERVER"))
        {
            _isJServer = true;
            fldIiopPort.setVisible(true);
            lblIIOPport.setVisible(true);
            chkAdv.setVisible(false);
            spURL.setVisible(false);
        }
        else
        {
            fldIiopPort.setVisible(false);
            lblIIOPport.setVisible(false);
            chkAdv.setVisible(true);
            spURL.setVisible(true);
            if(url != null && url.length() > 0)
            {
                // selected the check box so the URL text area appears
                chkAdv.setSelected(true);
                taURL.setText(url);
            }
        }

        String host = desc.getHostname( );
        if (host == null)
        {
            host = "localhost";
        }
        String jdbc_port = desc.getJdbcPort( );
        String iiop_port = desc.getIiopPort( );
        String sid = desc.getSid( );
        String dt  = desc.getOracleJdbcType( );

        String serviceName = desc.getProperty("ServiceName");

        fldHost.setText(host);
        if(jdbc_port != null)
        {
            // The stored port string is parsed by new Integer, so a non-numeric value throws
            // NumberFormatException out of onEntry; a missing one restores 1521.
            fldPort.setNumber(new Integer(jdbc_port));
        }
        else
            fldPort.setNumber(1521);

        if(iiop_port != null)
        {
            fldIiopPort.setNumber(new Integer(iiop_port));
        }
        else
            fldIiopPort.setNumber(2481);
        
        // The service-name radio is chosen only when the descriptor has a service name and no SID;
        // with both stored, SID wins. Example: ServiceName=XE with no SID selects the service-name
        // radio.
        if(serviceName != null && sid == null) 
        {
            rdbServiceNameSelector.setSelected(true);
            
        }
        else
            rdbSidSelector.setSelected(true);
            
        // Both fields get ORCL only when both values are absent; if just one is stored, the other
        // field is set to null, which empties it.
        if(sid == null && serviceName == null)
        {
            sid = "ORCL";
            serviceName = "ORCL";
        }

        fldSid.setText(sid);
        fldServiceName.setText(serviceName);

        if (dt == null)
        {
            dt = ORA_DRIVER_TYPES[0];
        }

        // A type that is not in the model leaves the combo's current selection unchanged.
        cmbDriver.setSelectedItem(dt);

        // Runs last so that enablement and the wizard buttons reflect the loaded values rather
        // than the constructor defaults.
        enableControls();
    }

    public void onExit( final TraversableContext tc)
        throws TraversalException
    {
        // Validation comes first, so a TraversalException here leaves the descriptor untouched.
        exitInit(tc);

        ConnectionDescriptor desc = getConnectionDescriptor(tc);

        String driver;
        driver = findDriver();
        // The driver class name is resolved again through findDriver on every exit.
        desc.put("JdbcDriver",driver);

        int driverIndex = cmbDriver.getSelectedIndex();

        // No selection falls back to index 0, the thin driver.
        if ( driverIndex < 0)
            driverIndex = 0;

        String dt = ORA_DRIVER_TYPES[driverIndex];

        String host;
        host = fldHost.getText();
        Number portNum = (Number) fldPort.getNumber();
        // An empty port field yields null, which is passed to put unchanged.
        String port = (portNum != null) ? portNum.toString() : null;
        String sid = fldSid.getText();
        String serviceName = fldServiceName.getText();

        desc.put("HOSTNAME",host);

        // Only JServer connections write the IIOP port; an empty field removes any earlier value
        // instead of storing null.
        if(desc.getConnectionType().equals("ORACLE_JSERVER"))
        {
            Number iiopNum = (Number) fldIiopPort.getNumber();
            if (iiopNum != null)
                desc.put("IIOP_PORT",iiopNum.toString());
            else
                desc.remove("IIOP_PORT");
        }

        desc.put("JDBC_PORT",port);
        desc.put("ORACLE_JDBC_TYPE", dt);

        // Exactly one of SID and ServiceName is kept, so the next onEntry selects the same radio.
        if(rdbSidSelector.isSelected()) 
        {
            desc.put("SID",sid);
            desc.remove("ServiceName");
        } else {
            desc.put("ServiceName",serviceName);
            desc.remove("SID");
        }

        // The URL is kept only when the checkbox is both visible and ticked; JServer pages hide
        // it, so their URL is always removed.
        if (chkAdv.isVisible() && chkAdv.isSelected())
            desc.put("URL", taURL.getText());
        else
            desc.remove("URL");

    }

    /**
     * Checks run in order and the first failure is reported: host, JDBC port, IIOP port for
     * JServer, then the identifier chosen by the radios. A port of 0 fails just like an empty
     * field.
     */
    protected void validatePanel( final TraversableContext tc)
       throws ConnectionPanelException
    {
        int driverIndex = cmbDriver.getSelectedIndex();

        if ( driverIndex < 0)
            driverIndex = 0;

        String dt = ORA_DRIVER_TYPES[driverIndex];

        String host = fldHost.getText();
        Number portNum = (Number) fldPort.getNumber();
        String port = (portNum != null) ? portNum.toString() : null;
        String sid = fldSid.getText();
        String serviceName = fldServiceName.getText();

        if (!ModelUtil.hasLength(host))
            throw new ConnectionPanelException(ConnectionArb.getString(ConnectionArb.OTP_ERROR_HOSTNAME));

        if (!ModelUtil.hasLength(port) || port.equals("0"))
            throw new ConnectionPanelException(ConnectionArb.getString(ConnectionArb.OTP_ERROR_PORT));

        Number iiopNum = (Number) fldIiopPort.getNumber();
        // The IIOP port is checked only on JServer pages; on other pages the hidden field's value
        // is ignored.
        if (_isJServer && (iiopNum == null || iiopNum.intValue() == 0))
            throw new ConnectionPanelException(ConnectionArb.getString(ConnectionArb.OTP_ERROR_PORT));

        // Whitespace-only identifiers fail here because of trim, even though _updateButtons, which
        // does not trim, counts them as present.
        if(rdbSidSelector.isSelected() && !ModelUtil.hasLength(sid.trim())) {
            throw new ConnectionPanelException(ConnectionArb.getString(ConnectionArb.OTP_ERROR_SID));
        } else if(rdbServiceNameSelector.isSelected() && !ModelUtil.hasLength(serviceName.trim())) {
            throw new ConnectionPanelException(ConnectionArb.getString(ConnectionArb.OTP_ERROR_SERVICENAME));
        }
    }

    // listener used to enable/disable controls
    public void actionPerformed(ActionEvent e) {
        // Shared by both radios and the checkbox, so enablement is refreshed for any of them
        // before focus moves.
        enableControls();
        // A button's action command defaults to its text, so comparing with the localized labels
        // tells the radios apart; the checkbox matches neither label and moves no focus.
        if (e.getActionCommand().equals(ConnectionArb.getString(ConnectionArb.OTP_SERVICENAME)))
            fldServiceName.requestFocus();
        else if (e.getActionCommand().equals(ConnectionArb.getString(ConnectionArb.OTP_SID)))
            fldSid.requestFocus();
    }   

    // used to enable/disable controls
    private void enableControls() {

        // JServer connections have no URL option, so only the identifier fields follow the radio
        // selection and the buttons are rechecked.
        if (_isJServer) {
            fldSid.setEnabled(rdbSidSelector.isSelected());
            fldServiceName.setEnabled(!rdbSidSelector.isSelected());
            _updateButtons();
            return;
        }
        
        // user has selected "Register With This JDBC URL"
        if (chkAdv.isSelected()) {
            // With the raw URL option ticked, every structured field and both radios are disabled
            // and only the URL area can be edited; the window background marks it as editable.
            fldHost.setEnabled(false);
            fldPort.setEnabled(false);
            fldSid.setEnabled(false);
            fldServiceName.setEnabled(false);
            rdbSidSelector.setEnabled(false);
            rdbServiceNameSelector.setEnabled(false);

            taURL.setEnabled(true);
            taURL.setBackground(SystemColor.window);

        }
        // user has deslected "Register With This JDBC URL"
        else {
            // Otherwise the structured fields come back and the radio choice decides which
            // identifier field is editable, while the control background greys out the URL area.
            fldHost.setEnabled(true);
            fldPort.setEnabled(true);
            rdbSidSelector.setEnabled(true);
            rdbServiceNameSelector.setEnabled(true);

            taURL.setEnabled(false);
            taURL.setBackground(SystemColor.control);

            if(rdbSidSelector.isSelected()) {
                fldSid.setEnabled(true);
                fldServiceName.setEnabled(false);
            }
            else {
                fldSid.setEnabled(false);
                fldServiceName.setEnabled(true);
            }
        }

            // The non-JServer branches end by re-evaluating the wizard buttons.
            _updateButtons();
    }

    // used to enable/disable the wizard buttons
    private void _updateButtons() {
        // Before onEntry there are no callbacks, so nothing happens. Buttons are enabled only with
        // a host, a positive port and text in the identifier field that the selected radio names.
        // For example, host db, port 1521 and the SID radio with ORCL give true, while port 0
        // gives false. The same value goes to the second and third button arguments.
        if (_callbacks != null)  {
            String host = fldHost.getText();
            String sid = fldSid.getText();
            Number port = (Number)fldPort.getNumber();
            String serviceName = fldServiceName.getText();

            Boolean enabled = Boolean.valueOf(ModelUtil.hasLength(host) && 
                                                (((rdbSidSelector.isSelected() && ModelUtil.hasLength(sid)) ||
                                                (rdbServiceNameSelector.isSelected() && ModelUtil.hasLength(serviceName)) )
                                                && 
                                                port != null && 
                                                port.intValue() > 0) );
            _callbacks.wizardEnableButtons(null, enabled, enabled);
        }
    }

    // Use the newer driver class if it can be loaded, otherwise the legacy one
    private String findDriver()
    {
        String driver;
        try
        {
            // Any Exception, such as ClassNotFoundException, selects the older class name; Errors
            // thrown while loading the class are not caught.
            driver = "oracle.jdbc.OracleDriver";
            Class.forName(driver);
        }
        catch (Exception ex)
        {
            driver = "oracle.jdbc.driver.OracleDriver";
        }
        return driver;
    }
}
