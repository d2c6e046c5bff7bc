/*
 * Adapts the server key store page to a web service proxy and keeps its own current port and model
 * fields. On entry it loads the WebServiceProxy from the context, fills the port list and selects
 * the first port. The selection listener saves the panel's values into the outgoing port before
 * loading the new port's values, so each port keeps its own settings. Key aliases are read from
 * the key store once both a path and a password are filled in.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.security.proxy;

import java.net.URL;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.IPort;
import oracle.jdeveloper.webservices.model.Model;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdeveloper.webservices.model.security.KeyStoreConfigType;
import oracle.jdeveloper.webservices.model.security.PortSecurityModel;
import oracle.jdeveloper.webservices.model.security.SecurityModel;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.jaxrpc.security.KeyStoreUtils;
import oracle.jdevimpl.webservices.wizard.jaxrpc.security.ServerKeyStorePanel;

/**
 * The Key Store Configuration page allows the user to specify general key store
 * information.
 *
 * Additionally, per port protection configuration information is set up
 * on this page.
 *
 */
public class ProxyKeyStorePanel  extends ServerKeyStorePanel{
    public ProxyKeyStorePanel() {
       super();
    }

    public IPort getCurrentPort() {
        return( m_currentPort );
    }

    public void setCurrentPort ( IPort currentport ) {
        this.m_currentPort = currentport;
    }

    public Model getModel() {
        return( m_model );
    }

  public void setModel(Model model) {
        this.m_model = model;
    }

    /* (non-Javadoc)
     * @see oracle.ide.panels.Traversable#onEntry(oracle.ide.panels.TraversableContext)
     */
    public void onEntry( TraversableContext ctx ) {
        // The proxy model set here is what populatePortList and createChooser read.
        setModel( (Model)ctx.get(WebServiceProxy.class.getName()) );
        m_wizardCallbacks = ctx.getWizardCallbacks();
        if (m_wizardCallbacks != null) {
          m_wizardCallbacks.wizardEnableButtons (null, null, Boolean.TRUE);
        }
        populatePortList();

        // The list was just cleared and refilled, so this selection counts as a change and the
        // listener sets the current port and loads its values.
        m_portList.setSelectedIndex( 0 );
        // Force initial focus on the keystore path.
        if (ctx.getWizardCallbacks() != null)
          ctx.getWizardCallbacks().wizardSetInitialFocus(m_keyStorePath);
    }

    /* (non-Javadoc)
     * @see oracle.jdevimpl.webservices.wizard.jaxrpc.security.ServerKeyStorePanel#doActionListeners()
     */
    protected void doActionListeners() {
        addPanelListeners();
        m_portList.addListSelectionListener(
          new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              // Events fired while a selection is still adjusting are skipped, so saving and
              // loading happen once per final selection.
              if (e.getValueIsAdjusting()) return;

              ProxyPort newPort = (ProxyPort)m_portList.getSelectedValue();

              // Values are saved while the old port is still current, before setCurrentPort
              // switches ports. Reselecting the same port, or the first selection when no port is
              // current, skips the save.
              if (getCurrentPort() != null &&
                  getCurrentPort() != newPort) {
                  populateModelFromPanel();
              }
              setCurrentPort(newPort);
              // When the selection is cleared, newPort is null, so getPortModel returns null and
              // that null is passed on.
              populateValuesFromModel(getPortModel());
            }
          }
        );
      }

    protected void populatePortList() {
        // Clearing first keeps repeated entries into the page from duplicating ports.
        m_portListModel.clear();
        List ports = getModel().getPorts();

        for (int i = 0; i < ports.size(); i++) {
            m_portListModel.addElement(ports.get(i));
        }

    }

    protected void setKeyStorePath(KeyStoreConfigType keystoreConfig) {
        keystoreConfig.setPath(m_keyStorePath.getText());
    }

    protected void populateAliasCombos() {
      // If there is a keystore location and password, populate the
      // alias comboboxes.
      if( (m_keyStorePath.getText() != null && m_keyStorePath.getText().length() > 0) &&
          (m_keyStorePasswd.getPassword() != null && m_keyStorePasswd.getPassword().length > 0)) {
        try {
          validateKeyStorePassword();
        } catch (Exception e) {
          // A failed password check is only reported in a dialog, and alias loading still goes
          // ahead.
          MessageDialog.showMessageDialog(Ide.getMainWindow(), e.getMessage());
        }
        URL keyStoreURL = URLFactory.newURL(m_keyStorePath.getText());
        try {
          List keys = KeyStoreUtils.getKeyAliases(keyStoreURL, new String(m_keyStorePasswd.getPassword()));
          DefaultComboBoxModel keyModel = new DefaultComboBoxModel(keys.toArray());
          // The same aliases back two separate combo models, so choosing an encryption alias
          // leaves the signature selection alone.
          DefaultComboBoxModel signModel = new DefaultComboBoxModel(keys.toArray());
          m_encryptKeyAlias.setModel(keyModel);
          m_signKeyAlias.setModel(signModel);
          PortSecurityModel model = getPortModel();
          // The port's saved encryption and signature values are applied again because a new
          // DefaultComboBoxModel selects its first item.
          populateEncryptionValues(model);
          populateSignatureValues(model);
         
        } catch (Exception e) {
          // Any failure while reading aliases or applying values ends the method with no message
          // shown.
          return;
        }
      }
    }
    protected SecurityModel getSecurityModel() {
        if ( getCurrentPort() != null ) {
            return (SecurityModel)getCurrentPort().getPropertyGroup("SECURITY");
        }
        return null;
    }

    protected PortSecurityModel getPortModel() {
        if (getCurrentPort() == null)
        return null;
        return getSecurityModel().getPortSecurityModel();
    }
    protected String getKeyStorePath(URLChooser chooser){
         return URLFileSystem.getPlatformPathName (chooser.getSelectedURL());
    }

    protected URLChooser createChooser( Context ideContext ){
        // The chooser starts at the first entry of the target project's source path.
        URLChooser chooser = DialogUtil.newURLChooser(ideContext,
                         PathsConfiguration.getInstance(getModel().getTargetProject()).getSourcePath().getFirstEntry());
        return (chooser);
    }

    protected void validateKeyStoreLocation() throws Exception {
      // An empty path fails with one resource message and a path whose file does not exist fails
      // with another; both messages are looked up by number.
      if(m_keyStorePath.getText() == null ||
         m_keyStorePath.getText().length()==0) {
          throw new Exception (WebServicesArb.getString
                               (815));
      }

      URL keyStoreFileURL = URLFactory.newURL(m_keyStorePath.getText());
      if(!URLFileSystem.exists(keyStoreFileURL)) {
          throw new Exception (WebServicesArb.getString
                               (817));
      }
    }

    private IPort   m_currentPort;
    private Model   m_model;
    public String getHelpID() {
      return "f1_wssecurewsproxywizard7_html";
    }

}
