/*
 * Edits, for each port, the key store location and password and the alias and password of the
 * encryption and signing keys. The subclass supplies the ports, the current port's security
 * settings and the file chooser, and decides how the path is read and written. This class lays out
 * the fields and fills them from a port's settings. It also refills the alias lists when the key
 * store changes, and on exit checks the key store before writing the fields back into the current
 * port.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.security;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.net.URL;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdeveloper.webservices.model.security.KeyConfigType;
import oracle.jdeveloper.webservices.model.security.KeyStoreConfigType;
import oracle.jdeveloper.webservices.model.security.ObjectFactory;
import oracle.jdeveloper.webservices.model.security.PortSecurityModel;
import oracle.jdeveloper.webservices.model.security.SecurityModel;
import oracle.jdevimpl.webservices.WebServicesArb;

/**
 * The Key Store page of the security wizards: per port, the key store (path and password) and the
 * aliases and passwords of the keys that encrypt and sign. The subclass says where the ports and
 * their security settings come from.
 */
public abstract class ServerKeyStorePanel extends DefaultTraversablePanel
{
  protected WizardCallbacks m_wizardCallbacks;
  protected final DefaultListModel m_portListModel = new DefaultListModel();
  protected final JList m_portList = new JList(m_portListModel);
  protected final JTextField m_keyStorePath = new JTextField();
  protected final JPasswordField m_keyStorePasswd = new JPasswordField();
  protected final JButton m_browseButton = new JButton("...");
  protected final JComboBox m_encryptKeyAlias = new JComboBox();
  protected final JPasswordField m_encryptKeyPasswd = new JPasswordField();
  protected final JComboBox m_signKeyAlias = new JComboBox();
  protected final JPasswordField m_signKeyPasswd = new JPasswordField();

  /**
   * Creates the key store and key settings objects that are written into a port.
   */
  private static final ObjectFactory s_factory = new ObjectFactory();

  public ServerKeyStorePanel()
  {
    super();
    setLayout(new BorderLayout(12, 0));
    add(new JScrollPane(m_portList), BorderLayout.WEST);
    // Two columns, so each label added is followed by its field on the same row. The grid sits at
    // the top of a wrapper so its rows keep their preferred height instead of stretching.
    JPanel fields = new JPanel(new GridLayout(0, 2, 6, 4));
    fields.add(label(805, m_keyStorePath));
    JPanel path = new JPanel(new BorderLayout());
    path.add(m_keyStorePath, BorderLayout.CENTER);
    path.add(m_browseButton, BorderLayout.EAST);
    fields.add(path);
    fields.add(label(812, m_keyStorePasswd));
    fields.add(m_keyStorePasswd);
    fields.add(label(810, m_encryptKeyAlias));
    fields.add(m_encryptKeyAlias);
    fields.add(label(809, m_encryptKeyPasswd));
    fields.add(m_encryptKeyPasswd);
    fields.add(label(807, m_signKeyAlias));
    fields.add(m_signKeyAlias);
    fields.add(label(808, m_signKeyPasswd));
    fields.add(m_signKeyPasswd);
    JPanel north = new JPanel(new BorderLayout());
    north.add(fields, BorderLayout.NORTH);
    add(north, BorderLayout.CENTER);
    // Runs the subclass's listener setup from this constructor, before the subclass's own field
    // initializers have run, so an implementation must not rely on them.
    doActionListeners();
  }

  private static JLabel label(int key, java.awt.Component component)
  {
    JLabel label = new JLabel();
    // Binds the label to the component so that its mnemonic moves focus there.
    ResourceUtils.resLabel(label, component, WebServicesArb.getString(key));
    return label;
  }

  protected abstract void doActionListeners();

  protected abstract void populatePortList();

  protected abstract void setKeyStorePath(KeyStoreConfigType keystoreConfig);

  protected abstract void populateAliasCombos();

  protected abstract SecurityModel getSecurityModel();

  protected abstract PortSecurityModel getPortModel();

  protected abstract String getKeyStorePath(URLChooser chooser);

  protected abstract URLChooser createChooser(Context ideContext);

  protected abstract void validateKeyStoreLocation() throws Exception;

  /** Browse picks the key store file; a new path or password fills the alias lists again. */
  protected void addPanelListeners()
  {
    m_browseButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        URLChooser chooser = createChooser(new Context());
        // Only an approved choice changes the path and refills the alias lists; cancelling leaves
        // both alone.
        if (chooser.showOpenDialog(ServerKeyStorePanel.this, WebServicesArb.getString(WebServicesArb.KEYSTORE_NAME)) == JFileChooser.APPROVE_OPTION)
        {
          m_keyStorePath.setText(getKeyStorePath(chooser));
          populateAliasCombos();
        }
      }
    });
    // Leaving the path or password field refills the alias lists, so they follow a key store that
    // was typed in rather than browsed to.
    FocusAdapter refill = new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        populateAliasCombos();
      }
    };
    m_keyStorePath.addFocusListener(refill);
    m_keyStorePasswd.addFocusListener(refill);
  }

  /** The key store opens with the password given; otherwise the exception says why. */
  protected void validateKeyStorePassword() throws Exception
  {
    URL url = URLFactory.newURL(m_keyStorePath.getText());
    try
    {
      KeyStoreUtils.loadKeyStore(url, new String(m_keyStorePasswd.getPassword()));
    }
    catch (Exception e)
    {
      // Any failure to open the store becomes the one key store data message, whether the password
      // is wrong, the file cannot be read or none of the types KeyStoreUtils tries reads it; the
      // original exception is dropped.
      throw new Exception(WebServicesArb.getString(WebServicesArb.KEYSTORE_DATA_PROBLEM));
    }
  }

  /** Shows the port's key store and keys; a null model clears the page. */
  protected void populateValuesFromModel(PortSecurityModel model)
  {
    // A null model or missing values give empty fields. The path and password are set before the
    // alias lists are refilled, and the refill comes before the saved aliases are selected.
    KeyStoreConfigType ks = model == null ? null : model.getKeyStoreConfig();
    m_keyStorePath.setText(ks == null || ks.getPath() == null ? "" : ks.getPath());
    m_keyStorePasswd.setText(ks == null || ks.getStorePass() == null ? "" : ks.getStorePass());
    populateAliasCombos();
    populateEncryptionValues(model);
    populateSignatureValues(model);
  }

  protected void populateEncryptionValues(PortSecurityModel model)
  {
    KeyConfigType key = model == null ? null : model.getEncryptionKey();
    // Without a saved key, the alias choice is cleared and the password is emptied.
    m_encryptKeyAlias.setSelectedItem(key == null ? null : key.getAlias());
    m_encryptKeyPasswd.setText(key == null || key.getKeyPass() == null ? "" : key.getKeyPass());
  }

  protected void populateSignatureValues(PortSecurityModel model)
  {
    KeyConfigType key = model == null ? null : model.getSignatureKey();
    m_signKeyAlias.setSelectedItem(key == null ? null : key.getAlias());
    m_signKeyPasswd.setText(key == null || key.getKeyPass() == null ? "" : key.getKeyPass());
  }

  /** Writes the page into the current port's security settings. */
  protected void populateModelFromPanel()
  {
    PortSecurityModel model = getPortModel();
    // Without a current port, nothing is written.
    if (model == null)
      return;
    // Each call creates a new settings object that replaces the port's key store settings rather
    // than editing the existing ones.
    KeyStoreConfigType ks = s_factory.createKeyStoreConfigType();
    setKeyStorePath(ks);
    ks.setStorePass(new String(m_keyStorePasswd.getPassword()));
    model.setKeyStoreConfig(ks);
    model.setEncryptionKey(key(m_encryptKeyAlias, m_encryptKeyPasswd));
    model.setSignatureKey(key(m_signKeyAlias, m_signKeyPasswd));
  }

  private static KeyConfigType key(JComboBox alias, JPasswordField password)
  {
    // With no alias chosen the port gets no key of that kind, whatever the password field holds.
    if (alias.getSelectedItem() == null)
      return null;
    KeyConfigType key = s_factory.createKeyConfigType();
    key.setAlias((String) alias.getSelectedItem());
    key.setKeyPass(new String(password.getPassword()));
    return key;
  }

  /** The key store must be there and open with its password; the page's values go into the current port. */
  public void onExit(TraversableContext ctx) throws TraversalException
  {
    try
    {
      // The location is checked before the password. The first failure's message stops the exit,
      // and the port is written only after both checks pass.
      validateKeyStoreLocation();
      validateKeyStorePassword();
    }
    catch (Exception e)
    {
      throw new TraversalException(e.getMessage());
    }
    populateModelFromPanel();
    super.onExit(ctx);
  }
}
