/*
 * Builds and drives a Swing properties tab that edits the cache synchronization manager of the
 * selected Session: clustering service, multicast port, group address and packet time to live, two
 * tri-state flags, JMS topic names, naming service settings and an optional JNDI login.
 * initializeLayout creates the widgets once. populate binds each bound widget to the current
 * manager, copies its values in, and then works out from the clustering service which widgets are
 * enabled; unpopulate drops those bindings. User actions on the clustering service combo and the
 * JNDI login box run inner action handlers, and model events reach PropertyChangeHandler, which
 * refreshes the matching widget. A shared populating flag is raised around each of these passes,
 * and each handler returns early while it is up, so one refresh cannot set off another.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigInteger;
import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import oracle.toplink.tsceditor.model.session.CacheSynchronizationManager;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.ui.UIDefaults;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.utility.widget.CheckBox;
import oracle.toplink.tsceditor.ui.utility.widget.SEComboBox;
import oracle.toplink.tsceditor.ui.utility.widget.SEIPAddressField;
import oracle.toplink.tsceditor.ui.utility.widget.SESpinner;
import oracle.toplink.tsceditor.ui.utility.widget.TextField;
import oracle.toplink.tsceditor.ui.utility.widget.TriStateComboBox;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.IPAddress;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.TitledLabel;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.TriStateBoolean;

/**
 * <ul>
 * <li>Asynchronous
 * <li>Clustering service
 * <li>Multicast port
 * <li>Multicast group address
 * <li>Packet time to live
 * <li>Remove connection on error
 * <li>Topic
 * <ul>
 * <li>JMS topic name
 * <li>JMS topic connection factory name
 * </ul>
 * </ul>
 *
 */
public class CacheSynchronizationManagerPage extends AbstractPropertiesPage {

    /**
     * Created on the first call to getPropertyChangeListener and then kept, so installListeners
     * and uninstallListeners hand the manager the same instance.
     */
    private PropertyChangeListener propertyChangeListener;

    /**
     * Editable combo whose list comes from the UI defaults. Its text is compared against the JMS
     * and WLS clustering service class names to decide which other widgets are enabled.
     */
    private SEComboBox clusteringServiceComboBox;

    /**
     * Each CheckBox below is placed beside the editor declared after it and given that editor as
     * its related component. The check box writes a use flag through one model setter, and the
     * editor writes the value through another.
     */
    private CheckBox multicastPortCheckBox;
    private SESpinner multicastPortSpinButton;

    private CheckBox multicastGroupAddressCheckBox;
    private SEIPAddressField multicastGroupAddressField;

    private CheckBox packetTimeToLiveCheckBox;
    private SESpinner packetTimeToLiveSpinButton;

    /**
     * The tri-state combos show TriStateBoolean values and have no paired check box. This page
     * only ever disables the asynchronous one.
     */
    private TriStateComboBox asynchronousComboBox;
    private TriStateComboBox removeConnectionOnErrorComboBox;

    /**
     * The JMS topic pairs are enabled only while the JMS clustering service is selected, as
     * updateJMSTopicEnabledState decides.
     */
    private CheckBox jmsTopicNameCheckBox;
    private TextField jmsTopicNameField;

    private CheckBox jmsTopicConnectionFactoryNameCheckBox;
    private TextField jmsTopicConnectionFactoryNameField;

    /**
     * The naming service pairs are disabled under the JMS or WLS clustering service, as
     * updateNamingServiceEnabledState decides.
     */
    private CheckBox namingServiceURLCheckBox;
    private TextField namingServiceURLField;

    private CheckBox namingServiceInitialContextFactoryNameCheckBox;
    private TextField namingServiceInitialContextFactoryNameField;

    /**
     * A plain JCheckBox rather than a CheckBox, so it is not bound to the manager.
     * UseJNDILoginAction copies its state into the model, and populateUseJNDILogin copies it back.
     */
    private JCheckBox useJNDILoginCheckBox;
    /**
     * These labels are kept as fields, unlike the other labels, because their enabled state
     * follows the JNDI login check box along with the username and password fields.
     */
    private JLabel usernameLabel;
    private TextField usernameField;
    private JLabel passwordLabel;
    private TextField passwordField;

    /**
     * Constructor.
     */
    public CacheSynchronizationManagerPage() {
        super();
    }

    /**
     * Return the cache synchronization manager property value from the session.
     * @return CacheSynchronizationManager
     */
    protected CacheSynchronizationManager getCacheSynchronizationManager() {
        // Reads the manager from the session on every call instead of caching it, so each populate
        // and update method sees the manager the session holds at that moment. The editable object
        // must wrap a Session, or the cast throws ClassCastException.
        Session session = (Session) getEditableObject().getObject();
        return session.getCacheSynchronizationManager();
    }

    protected SEComboBox getClusteringServiceComboBox() {
        return clusteringServiceComboBox;
    }

    protected CheckBox getJMSTopicConnectionFactoryNameCheckBox() {
        return jmsTopicConnectionFactoryNameCheckBox;
    }

    protected TextField getJMSTopicConnectionFactoryNameField() {
        return jmsTopicConnectionFactoryNameField;
    }

    protected CheckBox getJMSTopicNameCheckBox() {
        return jmsTopicNameCheckBox;
    }

    protected TextField getJMSTopicNameField() {
        return jmsTopicNameField;
    }

    protected CheckBox getMulticastPortCheckBox() {
        return multicastPortCheckBox;
    }

    protected SESpinner getMulticastPortSpinButton() {
        return multicastPortSpinButton;
    }

    protected CheckBox getMulticastGroupAddressCheckBox() {
        return multicastGroupAddressCheckBox;
    }

    protected SEIPAddressField getMulticastGroupAddressField() {
        return multicastGroupAddressField;
    }

    protected CheckBox getNamingServiceInitialContextFactoryNameCheckBox() {
        return namingServiceInitialContextFactoryNameCheckBox;
    }

    protected TextField getNamingServiceInitialContextFactoryNameField() {
        return namingServiceInitialContextFactoryNameField;
    }

    protected CheckBox getNamingServiceURLCheckBox() {
        return namingServiceURLCheckBox;
    }

    protected TextField getNamingServiceURLField() {
        return namingServiceURLField;
    }

    protected CheckBox getPacketTimeToLiveCheckBox() {
        return packetTimeToLiveCheckBox;
    }

    protected SESpinner getPacketTimeToLiveSpinButton() {
        return packetTimeToLiveSpinButton;
    }

    protected TextField getPasswordField() {
        return passwordField;
    }

    protected JLabel getPasswordLabel() {
        return passwordLabel;
    }

    protected PropertyChangeListener getPropertyChangeListener() {

        // Lazy creation means each page has one handler. removePropertyChangeListener in
        // uninstallListeners needs that same object to find the registration.
        if (propertyChangeListener == null) {
            propertyChangeListener = new PropertyChangeHandler();
        }

        return propertyChangeListener;
    }

    protected TriStateComboBox getRemoveConnectionOnErrorComboBox() {
        return removeConnectionOnErrorComboBox;
    }

    protected TriStateComboBox getAsynchronousComboBox() {
        return asynchronousComboBox;
    }

    protected JCheckBox getUseJNDILoginCheckBox() {
        return useJNDILoginCheckBox;
    }

    protected TextField getUsernameField() {
        return usernameField;
    }

    protected JLabel getUsernameLabel() {
        return usernameLabel;
    }

    /**
     * @see AbstractPropertiesPage#initialize()
     */
    protected void initialize() {

        // The superclass sets up first. The tab text is localized from the resource bundle, while
        // the topic ID and component name use the key string itself.
        super.initialize();

        // Initialize properties page info.
        setTabName(Resources.getResourceBundle().getString("session.cacheSynchronizationManager"));
        setTopicID("session.cacheSynchronizationManager");
        setName("session.cacheSynchronizationManager");
        getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("cacheSynchronizationManager"));
    }

    /**
     * @see AbstractPropertiesPage#initializeLayout()
     */
    protected void initializeLayout() {

        // Lays the page out as a two-column GridBagLayout grid. Column 0 holds labels and check
        // boxes and column 1 holds the editors. Rows 0 to 14 hold the settings, two section titles
        // and the JNDI login line, and row 15 is filler. One GridBagConstraints object serves
        // every add: GridBagLayout copies the constraints at add time, and each block sets all
        // nine fields it uses, so no block inherits values from the one before.
        super.initializeLayout();

        // Initialize properties page layout.
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        JComponent panel = getComponent();

        // Used as the left inset of the plain labels in column 0, so their text starts where the
        // text of the nearby check boxes starts, after the box icon.
        int space = SwingUtility.checkBoxIconWidth();

        // Clustering service combo box
        JLabel clusteringServiceLabel = new JLabel();
        clusteringServiceLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("clusteringService"));// NLS-DSP
        clusteringServiceLabel.setText(resourceBundle.getString("clusteringService"));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, space, 0, 0);
        panel.add(clusteringServiceLabel, gridBagConstraints);

        clusteringServiceComboBox = new SEComboBox(this);
        // Choosing an entry fires ClusteringServiceAction, which resets dependent flags in the
        // model and enables or disables the JMS, naming service and JNDI widgets.
        clusteringServiceComboBox.addActionListener(new ClusteringServiceAction());
        clusteringServiceComboBox.setClassType(String.class);
        clusteringServiceComboBox.setEditable(true); // Users can enter custom service
        clusteringServiceComboBox.setGetMethodName("getClusteringService");
        clusteringServiceComboBox.setName("cacheSynchronizationManager.clusteringService");// NLS-DSP
        clusteringServiceComboBox.setNeedinessStateKey("cacheSynchronizationManager.clusteringService");// NLS-DSP
        clusteringServiceComboBox.setRegularExpression(3);
        clusteringServiceComboBox.setSetMethodName("setClusteringService");
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        // Editors in column 1 carry weightx 1.0 in this row and most later ones, so extra width
        // goes to the editors while column 0 stays at its preferred width.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        panel.add(clusteringServiceComboBox, gridBagConstraints);

        // Runs once during layout. populate only changes the selection, so the preset list is the
        // same for every session shown.
        populateClusteringServiceComboBox();

        // Multicast port check box
        multicastPortCheckBox = new CheckBox(this);
        multicastPortCheckBox.setMnemonic(resourceBundle.getMnemonic("multicastPort"));// NLS-DSP
        multicastPortCheckBox.setText(resourceBundle.getString("multicastPort"));// NLS-DSP
        multicastPortCheckBox.setSetMethodName("setUseMulticastPort");
        multicastPortCheckBox.setNeedinessStateKey("cacheSynchronizationManager.multicastPort");// NLS-DSP
        // The check box name carries a use prefix, while its neediness key names the property
        // itself, and the spinner shares that key.
        multicastPortCheckBox.setName("cacheSynchronizationManager.useMulticastPort");// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        panel.add(multicastPortCheckBox, gridBagConstraints);

        // Multicast port spin button
        multicastPortSpinButton = new SESpinner(this);
        // Allowed port values run from 0 to Short.MAX_VALUE, that is 0 through 32767.
        multicastPortSpinButton.setMinimumValue(0);
        multicastPortSpinButton.setMaximumValue(Short.MAX_VALUE);
        multicastPortSpinButton.setSetMethodName("setMulticastPort");
        multicastPortSpinButton.setNeedinessStateKey("cacheSynchronizationManager.multicastPort");// NLS-DSP
        multicastPortSpinButton.setName("cacheSynchronizationManager.useMulticastPort");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        // Fill NONE keeps the spinner at its preferred width, anchored to the left of column 1
        // instead of stretching like the text fields.
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(multicastPortSpinButton, gridBagConstraints);
        // Runs once both widgets exist and hands the spinner to its check box as related
        // component.
        multicastPortCheckBox.setRelatedComponent(multicastPortSpinButton);

        // Multicast group address check box
        multicastGroupAddressCheckBox = new CheckBox(this);
        multicastGroupAddressCheckBox.setMnemonic(resourceBundle.getMnemonic("multicastGroupAddress"));// NLS-DSP
        multicastGroupAddressCheckBox.setText(resourceBundle.getString("multicastGroupAddress"));// NLS-DSP
        multicastGroupAddressCheckBox.setSetMethodName("setUseMulticastGroupAddress");
        multicastGroupAddressCheckBox.setName("cacheSynchronizationManager.useMulticastGroupAddress");// NLS-DSP
        multicastGroupAddressCheckBox.setNeedinessStateKey("cacheSynchronizationManager.multicastGroupAddress");// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        panel.add(multicastGroupAddressCheckBox, gridBagConstraints);

        // Multicast group address field
        multicastGroupAddressField = new SEIPAddressField(this);
        // The field writes through setMulticastGroupAddress. populateMulticastGroupAddress fills
        // it with an IPAddress object from the model rather than with text.
        multicastGroupAddressField.setSetMethodName("setMulticastGroupAddress");
        multicastGroupAddressField.setNeedinessStateKey("cacheSynchronizationManager.multicastGroupAddress");// NLS-DSP
        multicastGroupAddressField.setName("cacheSynchronizationManager.multicastGroupAddress");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        // Fill HORIZONTAL with weightx 0 lets the address field stretch to the column width that
        // the editors with weightx 1.0 claim.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(multicastGroupAddressField, gridBagConstraints);
        multicastGroupAddressCheckBox.setRelatedComponent(multicastGroupAddressField);

        // Packet time to live check box
        packetTimeToLiveCheckBox = new CheckBox(this);
        packetTimeToLiveCheckBox.setMnemonic(resourceBundle.getMnemonic("packetTimeToLive"));// NLS-DSP
        packetTimeToLiveCheckBox.setText(resourceBundle.getString("packetTimeToLive"));// NLS-DSP
        packetTimeToLiveCheckBox.setName("cacheSynchronizationManager.usePacketTimeToLive");// NLS-DSP
        packetTimeToLiveCheckBox.setSetMethodName("setUsePacketTimeToLive");
        packetTimeToLiveCheckBox.setNeedinessStateKey("cacheSynchronizationManager.packetTimeToLive");// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        panel.add(packetTimeToLiveCheckBox, gridBagConstraints);

        // Packet time to live spin button
        packetTimeToLiveSpinButton = new SESpinner(this);
        // No minimum or maximum is set here, unlike the port spinner, so this spinner keeps
        // whatever bounds SESpinner starts with.
        packetTimeToLiveSpinButton.setSetMethodName("setPacketTimeToLive");
        packetTimeToLiveSpinButton.setName("cacheSynchronizationManager.packetTimeToLive");// NLS-DSP
        packetTimeToLiveSpinButton.setNeedinessStateKey("cacheSynchronizationManager.packetTimeToLive");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(packetTimeToLiveSpinButton, gridBagConstraints);
        packetTimeToLiveCheckBox.setRelatedComponent(packetTimeToLiveSpinButton);

        // Asynchronous tri-state combo box
        JLabel asynchronousLabel = new JLabel();
        asynchronousLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("asynchronous"));// NLS-DSP
        asynchronousLabel.setText(resourceBundle.getString("asynchronous"));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        // Uses the same checkbox-width indent as the clustering service label, so its text lines
        // up with the check box text above it.
        gridBagConstraints.insets = new Insets(5, space, 0, 0);
        panel.add(asynchronousLabel, gridBagConstraints);

        asynchronousComboBox = new TriStateComboBox(this);
        // The combo writes through setAsynchronousState and is told to query isAsynchronous on the
        // model. Neither tri-state combo is given a neediness key.
        asynchronousComboBox.setSetMethodName("setAsynchronousState");
        asynchronousComboBox.setTopLinkObjectMethodName("isAsynchronous");
        asynchronousComboBox.setName("cacheSynchronizationManager.asynchronous");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(asynchronousComboBox, gridBagConstraints);
        // setLabelFor lets the label's mnemonic move focus to the combo.
        asynchronousLabel.setLabelFor(asynchronousComboBox);

        // Remove connection on error tri-state combo box
        JLabel removeConnectionOnErrorLabel = new JLabel();
        removeConnectionOnErrorLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("removeConnectionOnError"));// NLS-DSP
        removeConnectionOnErrorLabel.setText(resourceBundle.getString("removeConnectionOnError"));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, space, 0, 0);
        panel.add(removeConnectionOnErrorLabel, gridBagConstraints);

        removeConnectionOnErrorComboBox = new TriStateComboBox(this);
        removeConnectionOnErrorComboBox.setSetMethodName("setRemoveConnectionOnErrorState");
        removeConnectionOnErrorComboBox.setTopLinkObjectMethodName("shouldRemoveConnectionOnError");
        removeConnectionOnErrorComboBox.setName("cacheSynchronizationManager.removeConnectionOnError");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(removeConnectionOnErrorComboBox, gridBagConstraints);
        removeConnectionOnErrorLabel.setLabelFor(removeConnectionOnErrorComboBox);

        // JMS topic group
        TitledLabel jmsTopicTitledLabel = new TitledLabel(resourceBundle.getString("jmsTopic"));
        // Section titles span both columns and have a top inset of 10 to separate the group. The
        // rows under them are indented 10 pixels.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        panel.add(jmsTopicTitledLabel, gridBagConstraints);

        // JMS topic name check box
        jmsTopicNameCheckBox = new CheckBox(this);
        jmsTopicNameCheckBox.setMnemonic(resourceBundle.getMnemonic("jmsTopicName"));// NLS-DSP
        jmsTopicNameCheckBox.setText(resourceBundle.getString("jmsTopicName"));// NLS-DSP
        jmsTopicNameCheckBox.setSetMethodName("setUseJmsTopicName");
        jmsTopicNameCheckBox.setName("cacheSynchronizationManager.useJmsTopicName");// NLS-DSP
        jmsTopicNameCheckBox.setNeedinessStateKey("cacheSynchronizationManager.jmsTopicName");// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        // The indent of 10 places the JMS rows under their section title; the naming service rows
        // use the same indent.
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        panel.add(jmsTopicNameCheckBox, gridBagConstraints);

        // JMS topic name field
        jmsTopicNameField = new TextField(this);
        jmsTopicNameField.setSetMethodName("setJMSTopicName");
        jmsTopicNameField.setNeedinessStateKey("cacheSynchronizationManager.jmsTopicName");// NLS-DSP
        jmsTopicNameField.setName("cacheSynchronizationManager.jmsTopicName");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(jmsTopicNameField, gridBagConstraints);
        // The field's enabled state is also driven by updateJMSTopicEnabledState, which keeps it
        // disabled outside JMS even when the check box is selected.
        jmsTopicNameCheckBox.setRelatedComponent(jmsTopicNameField);

        // JMS topic connection factory name
        jmsTopicConnectionFactoryNameCheckBox = new CheckBox(this);
        jmsTopicConnectionFactoryNameCheckBox.setMnemonic(resourceBundle.getMnemonic("jmsTopicConnectionFactoryName"));// NLS-DSP
        jmsTopicConnectionFactoryNameCheckBox.setText(resourceBundle.getString("jmsTopicConnectionFactoryName"));// NLS-DSP
        jmsTopicConnectionFactoryNameCheckBox.setSetMethodName("setUseJmsTopicConnectionFactoryName");
        jmsTopicConnectionFactoryNameCheckBox.setName("cacheSynchronizationManager.useJmsTopicConnectionFactoryName");// NLS-DSP
        jmsTopicConnectionFactoryNameCheckBox.setNeedinessStateKey("cacheSynchronizationManager.jmsTopicConnectionFactoryName");// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        panel.add(jmsTopicConnectionFactoryNameCheckBox, gridBagConstraints);

        // JMS topic connection factory name
        jmsTopicConnectionFactoryNameField = new TextField(this);
        jmsTopicConnectionFactoryNameField.setSetMethodName("setJMSTopicConnectionFactoryName");
        jmsTopicConnectionFactoryNameField.setNeedinessStateKey("cacheSynchronizationManager.jmsTopicConnectionFactoryName");// NLS-DSP
        jmsTopicConnectionFactoryNameField.setName("cacheSynchronizationManager.jmsTopicConnectionFactoryName");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(jmsTopicConnectionFactoryNameField, gridBagConstraints);
        jmsTopicConnectionFactoryNameCheckBox.setRelatedComponent(jmsTopicConnectionFactoryNameField);

        // Naming service group
        TitledLabel namingServiceTitledLabel = new TitledLabel(resourceBundle.getString("namingService"));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        panel.add(namingServiceTitledLabel, gridBagConstraints);

        // Naming service URL check box
        namingServiceURLCheckBox = new CheckBox(this);
        namingServiceURLCheckBox.setMnemonic(resourceBundle.getMnemonic("namingServiceURL"));// NLS-DSP
        namingServiceURLCheckBox.setText(resourceBundle.getString("namingServiceURL"));// NLS-DSP
        namingServiceURLCheckBox.setSetMethodName("setUseNamingServiceURL");
        namingServiceURLCheckBox.setName("cacheSynchronizationManager.useNamingServiceUrl");// NLS-DSP
        namingServiceURLCheckBox.setNeedinessStateKey("cacheSynchronizationManager.namingServiceUrl");// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        panel.add(namingServiceURLCheckBox, gridBagConstraints);

        // Naming service URL field
        namingServiceURLField = new TextField(this);
        // Writes through setNamingServiceURL. Its key spells Url in mixed case, and
        // PropertyChangeHandler tests for that same spelling.
        namingServiceURLField.setSetMethodName("setNamingServiceURL");
        namingServiceURLField.setNeedinessStateKey("cacheSynchronizationManager.namingServiceUrl");// NLS-DSP
        namingServiceURLField.setName("cacheSynchronizationManager.namingServiceUrl");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(namingServiceURLField, gridBagConstraints);
        namingServiceURLCheckBox.setRelatedComponent(namingServiceURLField);

        // Naming service initial context factory name check box
        namingServiceInitialContextFactoryNameCheckBox = new CheckBox(this);
        namingServiceInitialContextFactoryNameCheckBox.setMnemonic(resourceBundle.getMnemonic("namingServiceInitialContextFactoryName"));// NLS-DSP
        namingServiceInitialContextFactoryNameCheckBox.setText(resourceBundle.getString("namingServiceInitialContextFactoryName"));// NLS-DSP
        namingServiceInitialContextFactoryNameCheckBox.setSetMethodName("setUseNamingServiceInitialContextFactoryName");
        namingServiceInitialContextFactoryNameCheckBox.setName("cacheSynchronizationManager.useNamingServiceInitialContextFactoryName");// NLS-DSP
        namingServiceInitialContextFactoryNameCheckBox.setNeedinessStateKey("cacheSynchronizationManager.namingServiceInitialContextFactoryName");// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        panel.add(namingServiceInitialContextFactoryNameCheckBox, gridBagConstraints);

        // Naming service initial context factory name field
        namingServiceInitialContextFactoryNameField = new TextField(this);
        namingServiceInitialContextFactoryNameField.setSetMethodName("setNamingServiceInitialContextFactoryName");
        namingServiceInitialContextFactoryNameField.setNeedinessStateKey("cacheSynchronizationManager.namingServiceInitialContextFactoryName");// NLS-DSP
        namingServiceInitialContextFactoryNameField.setName("cacheSynchronizationManager.namingServiceInitialContextFactoryName");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(namingServiceInitialContextFactoryNameField, gridBagConstraints);
        namingServiceInitialContextFactoryNameCheckBox.setRelatedComponent(namingServiceInitialContextFactoryNameField);

        // Use JNDI login check box
        useJNDILoginCheckBox = new JCheckBox();
        // Gets an action listener but no model object, so its state reaches the model only through
        // UseJNDILoginAction.
        useJNDILoginCheckBox.setMnemonic(resourceBundle.getMnemonic("useJNDILogin"));// NLS-DSP
        useJNDILoginCheckBox.setText(resourceBundle.getString("useJNDILogin"));// NLS-DSP
        useJNDILoginCheckBox.addActionListener(new UseJNDILoginAction());
        useJNDILoginCheckBox.setName("cacheSynchronizationManager.useJndiLogin");// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        panel.add(useJNDILoginCheckBox, gridBagConstraints);

        // Use JNDI login separator
        JSeparator useJNDILoginSeparator = new JSeparator(JSeparator.HORIZONTAL);
        // Row 12 holds both the check box and this separator in the same two cells. The
        // separator's left inset equals the check box's preferred width, read after the text is
        // set, so the line begins just past the check box text and stretches to the right edge.
        int left = useJNDILoginCheckBox.getPreferredSize().width;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(6, left, 0, 0);
        panel.add(useJNDILoginSeparator, gridBagConstraints);

        // Username label
        usernameLabel = new JLabel(resourceBundle.getString("username"));
        usernameLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("username"));// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        // The login labels are indented 15, under the JNDI check box at 0, which marks them as
        // part of the login.
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        panel.add(usernameLabel, gridBagConstraints);

        // Username field
        usernameField = new TextField(this);
        // Bound through setJNDIUsername. updateUseJNDILoginEnabledState enables it when the JNDI
        // login box is selected and the service is neither JMS nor WLS.
        usernameField.setSetMethodName("setJNDIUsername");
        usernameField.setNeedinessStateKey("cacheSynchronizationManager.jndiUsername");// NLS-DSP
        usernameField.setName("cacheSynchronizationManager.jndiUsername");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        panel.add(usernameField, gridBagConstraints);
        usernameLabel.setLabelFor(usernameField);

        // Password label
        passwordLabel = new JLabel(resourceBundle.getString("password"));
        passwordLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("password"));// NLS-DSP
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 15, 0, 0);
        panel.add(passwordLabel, gridBagConstraints);

        // Password field
        passwordField = new TextField(this);
        // Set up the same way as the username field, through setJNDIPassword and its own neediness
        // key.
        passwordField.setSetMethodName("setJNDIPassword");
        passwordField.setNeedinessStateKey("cacheSynchronizationManager.jndiPassword");// NLS-DSP
        passwordField.setName("cacheSynchronizationManager.jndiPassword");// NLS-DSP
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        panel.add(passwordField, gridBagConstraints);
        passwordLabel.setLabelFor(passwordField);

        // Blank panel
        Panel blankPanel = new Panel();
        // The only component with weighty 1.0 and fill BOTH, so it takes all extra height and
        // keeps rows 0 to 14 packed at the top of the page.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        panel.add(blankPanel, gridBagConstraints);
    }

    /**
     * @see AbstractPropertiesPage#installListeners()
     */
    public void installListeners() {

        // Listens to the manager the session holds now. A session without a manager makes this
        // call throw NullPointerException, so one must exist before listeners are installed.
        super.installListeners();

        CacheSynchronizationManager cacheSynchronizationManager = getCacheSynchronizationManager();
        cacheSynchronizationManager.addPropertyChangeListener(getPropertyChangeListener());
    }

    /**
     * @see AbstractPropertiesPage#populate()
     */
    public void populate() {

        // After the superclass runs, the populating flag is raised. Combo selections set below
        // fire action events, and ClusteringServiceAction, UseJNDILoginAction and
        // PropertyChangeHandler all return at once while the flag is up, so loading does not write
        // back into the model.
        super.populate();

        // Set a flag so following operations are not performed.
        setPopulating(true);

        // Populate properties page values.
        CacheSynchronizationManager cacheSynchronizationManager = getCacheSynchronizationManager();

        // Set model object.
        getAsynchronousComboBox().setModelObject(cacheSynchronizationManager);
        // Every bound widget receives the manager before any value is copied in by the populate
        // calls below.
        getClusteringServiceComboBox().setModelObject(cacheSynchronizationManager);
        getJMSTopicConnectionFactoryNameCheckBox().setModelObject(cacheSynchronizationManager);
        getJMSTopicConnectionFactoryNameField().setModelObject(cacheSynchronizationManager);
        getJMSTopicNameCheckBox().setModelObject(cacheSynchronizationManager);
        getJMSTopicNameField().setModelObject(cacheSynchronizationManager);
        getMulticastGroupAddressCheckBox().setModelObject(cacheSynchronizationManager);
        getMulticastGroupAddressField().setModelObject(cacheSynchronizationManager);
        getMulticastPortCheckBox().setModelObject(cacheSynchronizationManager);
        getMulticastPortCheckBox().setModelObject(cacheSynchronizationManager);
        getMulticastPortSpinButton().setModelObject(cacheSynchronizationManager);
        getNamingServiceInitialContextFactoryNameCheckBox().setModelObject(cacheSynchronizationManager);
        getNamingServiceInitialContextFactoryNameField().setModelObject(cacheSynchronizationManager);
        getNamingServiceURLCheckBox().setModelObject(cacheSynchronizationManager);
        getNamingServiceURLField().setModelObject(cacheSynchronizationManager);
        getPacketTimeToLiveCheckBox().setModelObject(cacheSynchronizationManager);
        getPacketTimeToLiveSpinButton().setModelObject(cacheSynchronizationManager);
        getPasswordField().setModelObject(cacheSynchronizationManager);
        getRemoveConnectionOnErrorComboBox().setModelObject(cacheSynchronizationManager);
        getUsernameField().setModelObject(cacheSynchronizationManager);
        getUsernameField().setModelObject(cacheSynchronizationManager);

        // Populate properties.
        populateAsynchronous(cacheSynchronizationManager);
        // Values are loaded first. The populateUse calls then set each editor's enabled state from
        // its model flag alone, and the clustering service rules are applied only afterwards.
        populateClusteringService(cacheSynchronizationManager);
        populateJmsTopicConnectionFactoryName(cacheSynchronizationManager);
        populateJmsTopicName(cacheSynchronizationManager);
        populateMulticastGroupAddress(cacheSynchronizationManager);
        populateMulticastPort(cacheSynchronizationManager);
        populateNamingServiceInitialContextFactoryName(cacheSynchronizationManager);
        populateNamingServiceURL(cacheSynchronizationManager);
        populatePacketTimeToLive(cacheSynchronizationManager);
        populateRemoveConnectionOnErrorState(cacheSynchronizationManager);
        populateJndiPassword(cacheSynchronizationManager);
        populateJndiUsername(cacheSynchronizationManager);
        populateUseJmsTopicConnectionFactoryName(cacheSynchronizationManager);
        populateUseJmsTopicName(cacheSynchronizationManager);
        populateUseJNDILogin(cacheSynchronizationManager);
        populateUseMulticastGroupAddress(cacheSynchronizationManager);
        populateUseMulticastPort(cacheSynchronizationManager);
        populateUseNamingServiceInitialContextFactoryName(cacheSynchronizationManager);
        populateUseNamingServiceUrl(cacheSynchronizationManager);
        populateUsePacketTimeToLive(cacheSynchronizationManager);
        // These three run last so they override the states set from the flags. Example: with
        // useJmsTopicName true and a non-JMS service, populateUseJmsTopicName enables the topic
        // name field and updateJMSTopicEnabledState disables it again.
        // updateUseJNDILoginEnabledState reads the JNDI box, which populateUseJNDILogin has
        // already set.
        updateJMSTopicEnabledState();
        updateUseJNDILoginEnabledState();
        updateNamingServiceEnabledState();

        // Allow the following operations to be performed.
        setPopulating(false);
    }

    protected void populateAsynchronous(CacheSynchronizationManager cacheSynchronizationManager) {

        // Calls updateAsynchronousComboBoxEnabledState itself, so every route that repopulates
        // this combo, from populate or from a model event, also reapplies the JMS rule.
        TriStateBoolean asynchronous = cacheSynchronizationManager.getAsynchronousState();
        getAsynchronousComboBox().setSelectedItem(asynchronous);
        updateAsynchronousComboBoxEnabledState();
    }

    protected void populateClusteringService(CacheSynchronizationManager cacheSynchronizationManager) {

        String clusteringService = cacheSynchronizationManager.getClusteringService();
        // On an editable combo, JComboBox.setSelectedItem shows the value even when it is not in
        // the preset list, so a custom service name read from the model still appears. A null
        // value clears the selection.
        getClusteringServiceComboBox().setSelectedItem(clusteringService);
    }

    /**
     * Populate the clustering service combo box with the values registered
     * in the UI defaults under "clustering.service".
     */
    protected void populateClusteringServiceComboBox() {

        // Casts whatever UIDefaults maps to clustering.service to a Collection and appends every
        // element to the combo's model. Called once, from initializeLayout.
        UIDefaults uiDefaults = UIDefaults.getUIDefaults();
        Collection clusteringServices = (Collection) uiDefaults.get("clustering.service");
        getClusteringServiceComboBox().getModel().addAll(clusteringServices);
    }

    protected void populateJmsTopicConnectionFactoryName(CacheSynchronizationManager cacheSynchronizationManager) {

        String jmsTopicConnectionFactoryName = cacheSynchronizationManager.getJMSTopicConnectionFactoryName();
        getJMSTopicConnectionFactoryNameField().setText(jmsTopicConnectionFactoryName);
    }

    protected void populateJmsTopicName(CacheSynchronizationManager cacheSynchronizationManager) {

        String jmsTopicName = cacheSynchronizationManager.getJMSTopicName();
        getJMSTopicNameField().setText(jmsTopicName);
    }

    protected void populateMulticastGroupAddress(CacheSynchronizationManager cacheSynchronizationManager) {

        IPAddress multicastGroupAddress = cacheSynchronizationManager.getMulticastGroupAddress();
        getMulticastGroupAddressField().setIPAddress(multicastGroupAddress);
    }

    protected void populateMulticastPort(CacheSynchronizationManager cacheSynchronizationManager) {

        // A null port shows as 0 in the spinner; a port that is set goes in as the BigInteger read
        // from the model.
        BigInteger governingProperty = cacheSynchronizationManager.getMulticastPort();
        SESpinner spinButton = getMulticastPortSpinButton();

        if (governingProperty != null) {
            spinButton.setValue(governingProperty);
        }
        else {
            spinButton.setValue(0.0d);
        }
    }

    protected void populateNamingServiceInitialContextFactoryName(CacheSynchronizationManager cacheSynchronizationManager) {

        String namingServiceInitialContext = cacheSynchronizationManager.getNamingServiceInitialContextFactoryName();
        getNamingServiceInitialContextFactoryNameField().setText(namingServiceInitialContext);
    }

    protected void populateNamingServiceURL(CacheSynchronizationManager cacheSynchronizationManager) {

        String namingServiceURL = cacheSynchronizationManager.getNamingServiceURL();
        TextField textField = getNamingServiceURLField();

        if (namingServiceURL != null) {
            textField.setText(namingServiceURL);
        }
        else {
            textField.setText(null);
        }
    }

    protected void populatePacketTimeToLive(CacheSynchronizationManager cacheSynchronizationManager) {

        // The BigInteger read from the model goes to the spinner as is, without the zero
        // substitute that populateMulticastPort applies.
        BigInteger governingProperty = cacheSynchronizationManager.getPacketTimeToLive();
        SESpinner spinButton = getPacketTimeToLiveSpinButton();
        spinButton.setValue(governingProperty);
    }

    protected void populateRemoveConnectionOnErrorState(CacheSynchronizationManager cacheSynchronizationManager) {

        // Unlike populateAsynchronous, no enabled state is recomputed here, and this page never
        // disables this combo.
        TriStateBoolean removeConnectionOnError = cacheSynchronizationManager.getRemoveConnectionOnErrorState();
        getRemoveConnectionOnErrorComboBox().setSelectedItem(removeConnectionOnError);
    }

    protected void populateUseJmsTopicConnectionFactoryName(CacheSynchronizationManager cacheSynchronizationManager) {

        // The field's enabled state and the check box selection both follow the model flag. When
        // called from populate, updateJMSTopicEnabledState runs later and disables both outside
        // JMS.
        boolean useJmsTopicConnectionFactoryName = cacheSynchronizationManager.useJmsTopicConnectionFactoryName();
        getJMSTopicConnectionFactoryNameField().setEnabled(useJmsTopicConnectionFactoryName);
        getJMSTopicConnectionFactoryNameCheckBox().setSelected(useJmsTopicConnectionFactoryName);
    }

    protected void populateUseJmsTopicName(CacheSynchronizationManager cacheSynchronizationManager) {

        // Same pattern as populateUseJmsTopicConnectionFactoryName, for the topic name pair.
        boolean useJMSTopicName = cacheSynchronizationManager.useJmsTopicName();
        getJMSTopicNameField().setEnabled(useJMSTopicName);
        getJMSTopicNameCheckBox().setSelected(useJMSTopicName);
    }

    protected void populateUseJNDILogin(CacheSynchronizationManager cacheSynchronizationManager) {

        // Enables the labels and fields from the model flag alone. The clustering service rule is
        // applied afterwards by updateUseJNDILoginEnabledState, which reads this check box's
        // selection rather than the model.
        boolean useJNDILogin = cacheSynchronizationManager.useJndiLogin();
        JCheckBox checkBox = getUseJNDILoginCheckBox();
        checkBox.setSelected(useJNDILogin);
        getUsernameField().setEnabled(useJNDILogin);
        getUsernameLabel().setEnabled(useJNDILogin);
        getPasswordField().setEnabled(useJNDILogin);
        getPasswordLabel().setEnabled(useJNDILogin);
    }

    protected void populateUseMulticastGroupAddress(CacheSynchronizationManager cacheSynchronizationManager) {

        // The field is enabled and the check box selected from the flag. Nothing on this page
        // changes the multicast widgets' enabled state afterwards.
        boolean useMulticastGroupAddress = cacheSynchronizationManager.useMulticastGroupAddress();
        getMulticastGroupAddressField().setEnabled(useMulticastGroupAddress);
        getMulticastGroupAddressCheckBox().setSelected(useMulticastGroupAddress);
    }

    protected void populateUseMulticastPort(CacheSynchronizationManager cacheSynchronizationManager) {

        // Same pattern for the port spinner and its check box.
        boolean useMulticastPort = cacheSynchronizationManager.useMulticastPort();
        getMulticastPortSpinButton().setEnabled(useMulticastPort);
        getMulticastPortCheckBox().setSelected(useMulticastPort);
    }

    protected void populateUseNamingServiceInitialContextFactoryName(CacheSynchronizationManager cacheSynchronizationManager) {

        // Sets the naming service pair from its flag. updateNamingServiceEnabledState can disable
        // both under JMS or WLS.
        boolean useNamingServiceInitialContextFactoryName = cacheSynchronizationManager.useNamingServiceInitialContextFactoryName();
        getNamingServiceInitialContextFactoryNameField().setEnabled(useNamingServiceInitialContextFactoryName);
        getNamingServiceInitialContextFactoryNameCheckBox().setSelected(useNamingServiceInitialContextFactoryName);
    }

    protected void populateUseNamingServiceUrl(CacheSynchronizationManager cacheSynchronizationManager) {

        // Same pattern for the naming service URL pair, with the same later override under JMS or
        // WLS.
        boolean useNamingServiceURL = cacheSynchronizationManager.useNamingServiceURL();
        getNamingServiceURLField().setEnabled(useNamingServiceURL);
        getNamingServiceURLCheckBox().setSelected(useNamingServiceURL);
    }

    protected void populateUsePacketTimeToLive(CacheSynchronizationManager cacheSynchronizationManager) {

        // Sets the packet time to live pair from its flag. The clustering service rules do not
        // touch it.
        boolean usePacketTimeToLive = cacheSynchronizationManager.usePacketTimeToLive();
        getPacketTimeToLiveCheckBox().setSelected(usePacketTimeToLive);
        getPacketTimeToLiveSpinButton().setEnabled(usePacketTimeToLive);
    }

    protected void populateJndiPassword(CacheSynchronizationManager cacheSynchronizationManager) {

        // Copies the stored JNDI password into its TextField as plain text.
        String jndiPassword = cacheSynchronizationManager.getJNDIPassword();
        getPasswordField().setText(jndiPassword);
    }

    protected void populateJndiUsername(CacheSynchronizationManager cacheSynchronizationManager) {

        String jndiUsername = cacheSynchronizationManager.getJNDIUsername();
        getUsernameField().setText(jndiUsername);
    }

    /**
     * @see AbstractPropertiesPage#uninstallListeners()
     */
    public void uninstallListeners() {

        // The null check lets the page detach even when the session no longer has a manager.
        // Removal uses the single handler that getPropertyChangeListener keeps.
        super.uninstallListeners();

        CacheSynchronizationManager cacheSynchronizationManager = getCacheSynchronizationManager();

        if (cacheSynchronizationManager != null) {
            cacheSynchronizationManager.removePropertyChangeListener(getPropertyChangeListener());
        }
    }

    /**
     * @see AbstractPropertiesPage#unpopulate()
     */
    public void unpopulate() {

        // Only the bindings are dropped; widget contents and enabled states stay as they were
        // until the next populate. The populating flag is raised around the clearing for the same
        // reason as in populate.
        super.unpopulate();

        // Set a flag so following operations are not performed.
        setPopulating(true);

        // Clear all the model objects.
        getAsynchronousComboBox().setModelObject(null);
        getClusteringServiceComboBox().setModelObject(null);
        getJMSTopicConnectionFactoryNameCheckBox().setModelObject(null);
        getJMSTopicConnectionFactoryNameField().setModelObject(null);
        getJMSTopicNameCheckBox().setModelObject(null);
        getJMSTopicNameField().setModelObject(null);
        getMulticastGroupAddressCheckBox().setModelObject(null);
        getMulticastGroupAddressField().setModelObject(null);
        getMulticastPortCheckBox().setModelObject(null);
        getMulticastPortCheckBox().setModelObject(null);
        getMulticastPortSpinButton().setModelObject(null);
        getNamingServiceInitialContextFactoryNameCheckBox().setModelObject(null);
        getNamingServiceInitialContextFactoryNameField().setModelObject(null);
        getNamingServiceURLCheckBox().setModelObject(null);
        getNamingServiceURLField().setModelObject(null);
        getPacketTimeToLiveCheckBox().setModelObject(null);
        getPacketTimeToLiveSpinButton().setModelObject(null);
        getPasswordField().setModelObject(null);
        getRemoveConnectionOnErrorComboBox().setModelObject(null);
        getUsernameField().setModelObject(null);
        getUsernameField().setModelObject(null);

        // Allow following operations to be performed.
        setPopulating(false);
    }

    /**
     * Update the enabled state of the asynchronous combo box: it is disabled
     * while the JMS clustering service is selected and enabled otherwise.
     */
    protected void updateAsynchronousComboBoxEnabledState() {
        // Calling equals on the literal means a null service simply yields false. Example: the JMS
        // class name gives disable true and a disabled combo, while null or the WLS name leaves it
        // enabled.
        CacheSynchronizationManager cacheSynchronizationManager = getCacheSynchronizationManager();
        String clusteringService = cacheSynchronizationManager.getClusteringService();

        // Disable the asynchronous combobox if the JMS clustering service is selected
        boolean disable = "oracle.toplink.remote.jms.JMSClusteringService".equals(clusteringService);
        getAsynchronousComboBox().setEnabled(!disable);
    }

    /**
     * Update the enabled state of the JMS topic widgets depending on whether the
     * clustering service is set to the JMS clustering service.
     */
    protected void updateJMSTopicEnabledState() {
        // The check boxes follow the JMS test alone; each field also needs its model flag.
        // Example: JMS selected, useJmsTopicName false and useJmsTopicConnectionFactoryName true
        // leaves both boxes enabled, the name field disabled and the factory name field enabled.
        // Any other service disables all four.
        CacheSynchronizationManager cacheSynchronizationManager = getCacheSynchronizationManager();
        String clusteringService = cacheSynchronizationManager.getClusteringService();

        // JMS-based cluster service will enable/disable JMS related UI fields
        boolean usingJMS = "oracle.toplink.remote.jms.JMSClusteringService".equals(clusteringService);

        // Enable/disable JMS Topic Connection Factory Name check box
        getJMSTopicConnectionFactoryNameCheckBox().setEnabled(usingJMS);
        getJMSTopicConnectionFactoryNameField().setEnabled(usingJMS && cacheSynchronizationManager.useJmsTopicConnectionFactoryName());

        // Enable/disable JMS Topic Name check box
        getJMSTopicNameCheckBox().setEnabled(usingJMS);
        getJMSTopicNameField().setEnabled(usingJMS && cacheSynchronizationManager.useJmsTopicName());
    }

    /**
     * Update widgets in the properties page that are related to naming services based on the
     * current clustering service.
     */
    private void updateNamingServiceEnabledState() {
        // Example: a null service with useNamingServiceURL true and the initial context flag false
        // enables both check boxes and the URL field but not the factory name field. JMS or WLS
        // disables all four whatever the flags say.
        CacheSynchronizationManager cacheSynchronizationManager = getCacheSynchronizationManager();
        String clusteringService = cacheSynchronizationManager.getClusteringService();

        // The JMS and WLS clustering services do not use the naming service
        boolean usingJMS = "oracle.toplink.remote.jms.JMSClusteringService".equals(clusteringService);
        boolean usingWLS = "oracle.toplink.remote.rmi.wls.WLSClusteringService".equals(clusteringService);
        boolean enabled = !usingJMS && !usingWLS;

        // Enable/disable naming service initial context factory name
        getNamingServiceInitialContextFactoryNameCheckBox().setEnabled(enabled);
        getNamingServiceInitialContextFactoryNameField().setEnabled(enabled && cacheSynchronizationManager.useNamingServiceInitialContextFactoryName());

        // Enable/disable naming service URL
        getNamingServiceURLCheckBox().setEnabled(enabled);
        getNamingServiceURLField().setEnabled(enabled && cacheSynchronizationManager.useNamingServiceURL());
    }

    /**
     * Update widgets on the properties page that are associated with the Use JNDI Login
     * option based on the current clustering service.
     * 
     */
    private void updateUseJNDILoginEnabledState() {
        // Takes the selection from the check box, not from the model, so callers must set the box
        // first: populate does this through populateUseJNDILogin, and ClusteringServiceAction
        // clears the box under JMS or WLS.
        CacheSynchronizationManager cacheSynchronizationManager = getCacheSynchronizationManager();
        String clusteringService = cacheSynchronizationManager.getClusteringService();

        // The JMS and WLS clustering services do not use JNDI Login
        boolean usingJMS = "oracle.toplink.remote.jms.JMSClusteringService".equals(clusteringService);
        boolean usingWLS = "oracle.toplink.remote.rmi.wls.WLSClusteringService".equals(clusteringService);
        // Example: under WLS, enabled is false, so the box, both labels and both fields are
        // disabled even when the box is selected. With a null service and the box selected, all
        // five are enabled.
        boolean enabled = !usingJMS && !usingWLS;

        // Enable/disable JNDI Login
        getUseJNDILoginCheckBox().setEnabled(enabled);

        // Username and password are only enabled when JNDI Login is enabled and selected
        boolean useJNDILogin = enabled && getUseJNDILoginCheckBox().isSelected();
        // The fields are used directly here while other methods go through their getters; both
        // reach the same widgets.
        usernameLabel.setEnabled(useJNDILogin);
        usernameField.setEnabled(useJNDILogin);
        passwordLabel.setEnabled(useJNDILogin);
        passwordField.setEnabled(useJNDILogin);
    }

    /**
     * This class handles actions associated with the clustering service combo box.
     */
    protected class ClusteringServiceAction extends ActionHandler {

        /**
         * @see ActionHandler#execute()
         */
        public void execute() throws Exception {

            // Do not perform these operations while the widgets are being populated.
            if (isPopulating()) {
                // Returning here keeps the setSelectedItem in populateClusteringService, which
                // fires this action, from rewriting dependent flags during a load.
                return;
            }

            // Until the flag is lowered, model setter calls and combo selections made below cannot
            // re-enter this handler, UseJNDILoginAction or PropertyChangeHandler.
            setPopulating(true);

            CacheSynchronizationManager cacheSynchronizationManager = getCacheSynchronizationManager();
            SEComboBox asynchronousComboBox = getAsynchronousComboBox();
            // The selected item is turned into text with toString, so a typed entry and a preset
            // compare the same way. No selection gives null, which matches neither service name.
            Object obj = getClusteringServiceComboBox().getSelectedItem();

            String clusteringService = obj != null ? obj.toString() : null;

            // JMS-based cluster service will enable/disable JMS related UI fields
            boolean usingJMS = "oracle.toplink.remote.jms.JMSClusteringService".equals(clusteringService);
            // Choosing JMS resets asynchronous to UNDEFINED, which matches the combo being
            // disabled under JMS. Choosing anything else clears both JMS topic flags. Example:
            // picking WLS clears the JMS topic flags, then the naming service and JNDI flags
            // below, and leaves asynchronous as it was.
            boolean usingWLS = "oracle.toplink.remote.rmi.wls.WLSClusteringService".equals(clusteringService);

            // Handle UI state changes (disable/enable) that are JMS-centric
            if (usingJMS) {
                // Unset the asynchronous property
                asynchronousComboBox.setSelectedItem(TriStateBoolean.UNDEFINED);
            }
            else {
                // Unset the jms topic name and JMS topic connection factory name
                getJMSTopicNameCheckBox().setSelected(false);
                getJMSTopicConnectionFactoryNameCheckBox().setSelected(false);
                // With both model flags false, a later switch back to JMS starts with both topic
                // fields disabled until their boxes are ticked again.
                cacheSynchronizationManager.setUseJmsTopicConnectionFactoryName(false);
                cacheSynchronizationManager.setUseJmsTopicName(false);
            }

            // The model flags and their check boxes are cleared here. updateNamingServiceEnabledState
            // reads the flags back, so the naming service fields end up disabled.
            if (usingJMS || usingWLS) {
                // Unset naming service fields
                getNamingServiceInitialContextFactoryNameCheckBox().setSelected(false);
                getNamingServiceURLCheckBox().setSelected(false);
                // The JNDI box is cleared along with the model flag because
                // updateUseJNDILoginEnabledState reads the box, not the model.
                getUseJNDILoginCheckBox().setSelected(false);
                cacheSynchronizationManager.setUseNamingServiceInitialContextFactoryName(false);
                cacheSynchronizationManager.setUseNamingServiceURL(false);
                cacheSynchronizationManager.setUseJndiLogin(false);
            }

            // Update UI fields (enable/disable) dependent on the clustering service
            updateAsynchronousComboBoxEnabledState();
            // These run after the flags are reset, so they see the cleared values. Each reads the
            // service from the model through getCacheSynchronizationManager, not from the combo
            // item read above.
            updateJMSTopicEnabledState();
            updateNamingServiceEnabledState();
            updateUseJNDILoginEnabledState();

            // Lowered at the end so that later user actions and model events are handled again.
            setPopulating(false);
        }
    }

    /**
     * This class handles changes to the cache synchronization manager properties.
     */
    protected class PropertyChangeHandler implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {

            // Model events raised while the page itself is writing, during populate or an action
            // handler, are dropped here because that pass is already setting the widgets.
            if (isPopulating()) {
                return;
            }

            setPopulating(true);

            // The branches compare names with ==, that is, by reference. String literals and
            // constants are interned, so a branch matches only when the event carries an interned
            // name. A name matching no branch changes nothing.
            String propertyName = propertyChangeEvent.getPropertyName();
            CacheSynchronizationManager cacheSynchronizationManager = getCacheSynchronizationManager();

            // Each branch repopulates one widget or one pair from the manager and leaves the rest
            // of the page alone.
            if (propertyName == "cacheSynchronizationManager.asynchronous") {
                populateAsynchronous(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.clusteringService") {
                populateClusteringService(cacheSynchronizationManager);
                // A clustering service change from the model refreshes the asynchronous, JMS
                // topic, naming service and JNDI login states here.
                updateAsynchronousComboBoxEnabledState();
                updateJMSTopicEnabledState();
                updateNamingServiceEnabledState();
                updateUseJNDILoginEnabledState();
            }
            else if (propertyName == "cacheSynchronizationManager.jmsTopicConnectionFactoryName") {
                populateJmsTopicConnectionFactoryName(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.jmsTopicName") {
                populateJmsTopicName(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.jndiPassword") {
                populateJndiPassword(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.jndiUsername") {
                populateJndiUsername(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.multicastGroupAddress") {
                populateMulticastGroupAddress(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.multicastPort") {
                populateMulticastPort(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.namingServiceInitialContextFactoryName") {
                populateNamingServiceInitialContextFactoryName(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.namingServiceUrl") {
                populateNamingServiceURL(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.packetTimeToLive") {
                populatePacketTimeToLive(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.removeConnectionOnError") {
                populateRemoveConnectionOnErrorState(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.useJmsTopicConnectionFactoryName") {
                // Use-flag events set the field's enabled state from the flag only. The clustering
                // service rule is reapplied only on a clustering service event.
                populateUseJmsTopicConnectionFactoryName(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.useJmsTopicName") {
                populateUseJmsTopicName(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.useJndiLogin") {
                // Through populateUseJNDILogin, this sets the box and enables or disables the
                // login labels and fields from the model flag.
                populateUseJNDILogin(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.useMulticastGroupAddress") {
                populateUseMulticastGroupAddress(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.useMulticastPort") {
                populateUseMulticastPort(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.useNamingServiceInitialContextFactoryName") {
                populateUseNamingServiceInitialContextFactoryName(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.useNamingServiceUrl") {
                populateUseNamingServiceUrl(cacheSynchronizationManager);
            }
            else if (propertyName == "cacheSynchronizationManager.usePacketTimeToLive") {
                populateUsePacketTimeToLive(cacheSynchronizationManager);
            }

            // Lowered after the branch so that later model events are handled again.
            setPopulating(false);
        }
    }

    /**
     * This class handles actions associated with the use JNDI login check box.
     */
    protected class UseJNDILoginAction extends ActionHandler {

        /**
         * @see ActionHandler#execute()
         */
        public void execute() {

            // Do not perform these operations while the widgets are being populated.
            if (isPopulating()) {
                // Returns at once while another pass holds the populating flag.
                return;
            }

            setPopulating(true);

            // By the time the action fires the box has already toggled, so isSelected gives the
            // new state. This call is the only way that state reaches the model, since the box is
            // unbound.
            boolean selected = getUseJNDILoginCheckBox().isSelected();
            getCacheSynchronizationManager().setUseJndiLogin(selected);

            // Synchronize enabled states.
            getUsernameLabel().setEnabled(selected);
            // The clustering service is not checked here. updateUseJNDILoginEnabledState disables
            // the box itself under JMS or WLS, and a disabled JCheckBox fires no actions from
            // clicks.
            getUsernameField().setEnabled(selected);
            // Each field's neediness message is refreshed right after its enabled state changes.
            getUsernameField().updateNeedinessMessage();
            getPasswordLabel().setEnabled(selected);
            getPasswordField().setEnabled(selected);
            getPasswordField().updateNeedinessMessage();

            // Lowered on the way out so that PropertyChangeHandler reacts to later model events
            // again.
            setPopulating(false);
        }
    }

}
