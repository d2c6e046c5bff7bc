/*
 * Edits a list of packet monitor option sets one entry at a time, copying the selected
 * TCPMonitorOptions into Swing fields (load) and writing the fields back into it (commit). The
 * inherited list panel and list model hold the entries. The selection listener validates and saves
 * the previous entry before loading the next one, and puts the old selection back with a message
 * dialog when validation fails. panelEntry loads the current selection and panelExit validates and
 * saves it. When the list panel reports the selection as running, the entry is loaded read-only
 * and enableUI disables its editing controls.
 */
package oracle.jdevimpl.webservices.tcpmonitor.preferences;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ide.Ide;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.controls.WholeNumberField;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.resource.ProxySettingsArb;
import oracle.ide.util.ResourceUtils;
import oracle.ide.webbrowser.ProxyOptions;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;
import oracle.jdevimpl.webservices.util.MessageDialog;

/*
   DESCRIPTION: Packet monitor preferences panel

   PUBLIC CLASSES:
   ---------------
   TCPMonitorPanel


   PRIVATE CLASSES:
   ----------------
      n/a
*/

public final class TCPMonitorPanel
    extends PacketMonitorPreferencesPanel
{
    public static final String TCP_MONITOR_SETTINGS =
      "tcp-monitor-options";

  ProxyListActionListener      m_proxyListActionListener;
  ProxyListSelectionListener   m_proxyListSelectionListener;
  PortFocusListener            m_focusListener;
  private WholeNumberField     m_port;
  private JLabel               m_portLabel;
  private JCheckBox            m_prettyPrintXML;
  private JLabel               m_hostNameLabel;
  private JTextField           m_hostName;
  private JLabel               m_targetURLLabel;
  private JTextField           m_targetURL;
  private JCheckBox            m_forwardRequests;
  private JCheckBox            m_useConfiguredProxy;
  private JCheckBox            m_isDefault;
  private JPanel               m_contentPanel;
  private JTextField           m_proxyHost;
  private WholeNumberField     m_proxyPort;
  private JTextField           m_proxyExceptions;
  JLabel                       label_proxyHost;
  JLabel                       label_proxyPort;
  JLabel                       label_proxyExceptions;
  JMultiLineLabel              label_exceptionsHint;
  /**
   * Set by panelExit and cleared by panelEntry, so that the port focus listener does not show its
   * own dialog or save again while the page is being left.
   */
  private boolean              m_bExitFlag;

    /**
     * Builds the components and listeners that the layout, resource and listener methods
     * dereference. The proxy host, port and exception fields are not built here but in
     * getProxyDetailsUI, and label_exceptionsHint stays null until that method runs, so
     * enableUseProxyUI must not be called before it.
     */
    void initFields ()
    {
        m_proxyListActionListener    = new ProxyListActionListener();
        m_proxyListSelectionListener = new ProxyListSelectionListener();
        m_focusListener              = new PortFocusListener();
        m_port                       = new WholeNumberField(5);
        m_portLabel                  = new JLabel();
        m_prettyPrintXML             = new JCheckBox();
        m_hostNameLabel              = new JLabel();
        m_hostName                   = new JTextField();
        m_targetURLLabel             = new JLabel();
        m_targetURL                  = new JTextField();
        m_forwardRequests            = new JCheckBox();
        m_useConfiguredProxy         = new JCheckBox();
        m_isDefault                  = new JCheckBox();
        m_contentPanel               = new JPanel();
        label_proxyHost              = new JLabel();
        label_proxyPort              = new JLabel();
        label_proxyExceptions        = new JLabel();
        label_exceptionsHint         = null;
    }

    public TCPMonitorPanel()
    {
        super();
        // Fields are created before initUI because getContentPanel, registerListeners and
        // doResources all use them.
        initFields();
        initUI();
        setHelpID( "f1_tcppacketmonitorpreferences_html");
    }                                                                                                                  

    protected void panelEntry( TraversableContext tc)
    {
        // Clears the exit flag so that port focus checks work again while the page is showing.
        m_bExitFlag = false;
        load( m_listPanel.getSelectedOptions(),
              m_listPanel.isSelectionRunning());
    }

    protected void panelExit( TraversableContext tc)
        throws TraversalException
    {
        // The flag is raised before validation, so a focus loss on the port field during exit does
        // not show a second dialog or commit by itself.
        m_bExitFlag = true;
        // Throws TraversalException on the first invalid field, which blocks leaving the page and
        // skips the save below.
        validatePanel();
        savePanel();
    }

    protected void setComponentDefaults() throws TraversalException
    {
    }

    protected Component getPanelComponent()
    {
        return( this);
    }

    protected void savePanel()
    {
        commit( m_listPanel.getSelectedOptions(),
                m_listPanel.isSelectionRunning());
    }

  /**
   * Wires the list add/remove and selection listeners, the port focus check and the three
   * checkboxes. Each checkbox handler acts on its own selected state at the moment it fires.
   */
  protected void registerListeners()
  {
      this.m_listPanel.addListActionListener(m_proxyListActionListener);
      this.m_listPanel.addListSelectionListener(m_proxyListSelectionListener);
      this.m_port.addFocusListener(m_focusListener);

      this.m_isDefault.addActionListener( new ActionListener()
      {
          public void actionPerformed( ActionEvent e)
          {
              // Only checking the box moves the default flag. Unchecking changes nothing until
              // commit writes false into the current entry.
              if( m_isDefault.isSelected())
              {
                  TCPMonitorOptions currentOptions =
                      m_listPanel.getSelectedOptions();
                  for( int i = 0; i < m_listModel.getSize(); i++)
                  {
                      TCPMonitorOptions options =
                          (TCPMonitorOptions)m_listModel.getElementAt( i);
                      if( options.getIsDefault())
                      {
                          // Any other entry marked as default loses the flag and the current entry
                          // gains it at once, so at most one default is left after the loop. If no
                          // other entry was default, the current entry is only marked when commit
                          // runs.
                          if( !options.equals( currentOptions))
                          {
                              // set it to not default
                              options.setIsDefault( Boolean.FALSE);
                              // set this one to default
                              currentOptions.setIsDefault( Boolean.TRUE);
                          }
                      }
                  }
              }
          }
       });

      this.m_useConfiguredProxy.addActionListener( new ActionListener()
      {
          public void actionPerformed( ActionEvent e)
          {
              TCPMonitorPanel.this.enableUseProxyUI(
                  m_useConfiguredProxy.isSelected());
          }
       });

       this.m_forwardRequests.addActionListener( new ActionListener()
       {
           public void actionPerformed( ActionEvent e)
           {
               TCPMonitorPanel.this.enableForwardUI(
                   m_forwardRequests.isSelected());
           }
        });
  }

  protected void doResources()
  {
      ResourceUtils.resLabel(
          m_portLabel,        m_port,               WebServicesArb.getString(WebServicesArb.TCPPM_PORT_NO_LABEL));
      ResourceUtils.resButton(
          m_prettyPrintXML,                         WebServicesArb.getString(WebServicesArb.TCPPM_FORMAT_XML));
      ResourceUtils.resLabel(
          m_targetURLLabel,   m_targetURL,          WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_TARGET_URL));
      ResourceUtils.resLabel(
          m_hostNameLabel,    m_hostName,           WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_HOST));
      ResourceUtils.resButton(
          m_useConfiguredProxy,                     WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_USE_IDE_PROXY));
      ResourceUtils.resButton(
          m_isDefault,                              WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_SET_AS_DEFAULT_PROXY));
     ResourceUtils.resButton(
          m_forwardRequests,                        WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_FORWARD_ALL_REQUESTS));

      // The hint text goes into the label inherited from the superclass.
      m_hintTextLabel.setText( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_HINT));
  }

    private boolean validatePanel() throws TraversalException
    {
        if( m_hostName.getText() == null ||
          ( m_hostName.getText() != null &&
            m_hostName.getText().length() == 0))
        {
            throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_EMPTY_HOST));
        }

        // need to check port is an integer
        String portNo = m_port.getText();

        int portNumber;
        // Examples: "8080" passes, "0" and "70000" parse but fail the range test, and "abc" or ""
        // throw NumberFormatException. Every failure ends in the same invalid-port message,
        // because the TraversalException thrown inside the try is not caught by the
        // NumberFormatException handler.
        try
        {
            portNumber = Integer.parseInt( portNo);
            // and also between 1 and 65535
            if( portNumber < 1 || portNumber > 65535)
            {
                throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_INVALID_PORT_NO));
            }
        }
        catch( NumberFormatException nfe)
        {
            throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_INVALID_PORT_NO));
        }

        if( m_forwardRequests.isSelected())
        {
            String url = m_targetURL.getText();
            if( url == null || url.length() == 0)
            {
                throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_EMPTY_FORWARD_URL));
            }
            else
            {
                if( !url.startsWith( "http://") && !url.startsWith( "https://"))
                {
                    throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_INVALID_FORWARD_URL));
                }
            }
        }

        if( m_useConfiguredProxy.isSelected())
        {
            if( m_proxyHost.getText() == null ||
              ( m_proxyHost.getText() != null &&
                m_proxyHost.getText().length() == 0))
            {
                throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_EMPTY_PROXY_HOST));
            }

            // need to check that the proxyport is an ineger
            int proxyPortNumber;
            // Runs only when the proxy checkbox is on, so an empty or invalid proxy port is
            // accepted while the proxy option is off.
            try
            {
                portNo = m_proxyPort.getText();
                proxyPortNumber = Integer.parseInt( portNo);
                // and also between 1 and 65535
                if( proxyPortNumber < 1 || proxyPortNumber > 65535)
                {
                    throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_INVALID_PROXY_PORT_NO));
                }
            }
            catch( NumberFormatException nfe)
            {
                throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_INVALID_PROXY_PORT_NO));
            }
        }

        // check that port is different
        int match = 0;
        for ( int i = 0; i < m_listModel.getSize(); i++)
        {
            TCPMonitorOptions options = (TCPMonitorOptions)m_listModel.getElementAt( i);
            TCPMonitorOptions currOptions = m_listPanel.getSelectedOptions();

            String currentPortNo = m_port.getText();
            // The ports are compared as strings and the current entry is skipped by equals. For
            // example, two entries that both hold "8080" are rejected, so each entry keeps its own
            // tunnel port.
            if( options.getTunnelPort().equals( currentPortNo) &&
              !options.equals( currOptions))
            {
                throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_DUPLICATE_PORT));
            }
        }

        return( true);
    }

    /**
     * Stacks the rows top to bottom: the default checkbox, the host and port labels, the host and
     * port fields, the forward checkbox, a nested panel with the target URL label and field, and
     * the proxy panel from getProxyDetailsUI. A vertical filler follows so that the rows stay at
     * the top.
     */
    protected JPanel getContentPanel()
    {
        JPanel contentPanel = new JPanel();
        LayoutBuilder lb = new LayoutBuilder();

        // is Default
        lb.add( m_isDefault, LayoutBuilder.CONTROL_INSETS, 3, false, true);
        lb.nl();

        // host name port
        lb.add( m_hostNameLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
        lb.addHGap();
        lb.add( m_portLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
        lb.nl();
        lb.add( m_hostName, LayoutBuilder.CONTROL_INSETS, 1, false, true);
        lb.addHGap();
        lb.add( m_port, LayoutBuilder.CONTROL_INSETS, 1, false, false);
        lb.nl();

        lb.add( m_forwardRequests, LayoutBuilder.CONTROL_INSETS, 1, false, false);
        lb.nl();

        // add forwarding panel
        LayoutBuilder lb2 = new LayoutBuilder();
        JPanel forwardToPanel = new JPanel();

        lb2.add(m_targetURLLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
        lb2.addHGap();
        lb2.add(m_targetURL, LayoutBuilder.CONTROL_INSETS, 1, false, true);

        lb2.addToPanel( forwardToPanel);
        lb.add(forwardToPanel, LayoutBuilder.CONTROL_INSETS, 1, false, true);
        lb.nl();

        // proxy
        lb.add( getProxyDetailsUI(), LayoutBuilder.CONTROL_INSETS, 3, false, true);
        lb.nl();

        lb.addVFiller();
        lb.addToPanel( contentPanel);

        return( contentPanel);
    }

    /**
     * Builds the proxy sub-panel and creates the proxy fields and the hint label, replacing any
     * created before. The index-based resource strings supply the checkbox and label texts.
     */
    private JPanel getProxyDetailsUI()
    {
        String proxyHostText;

        String useProxyText = ProxySettingsArb.getString( 0);

        ResourceUtils.resButton(m_useConfiguredProxy, useProxyText);

        proxyHostText = ProxySettingsArb.getString( 1);

        String proxyPortText = ProxySettingsArb.getString( 2);

        String proxyExceptionsText = ProxySettingsArb.getString( 3);

        String exceptionsHintText = ProxySettingsArb.getString( 4);

        label_exceptionsHint = new JMultiLineLabel( exceptionsHintText);

        // The hint label asks for at least four rows so that its wrapped text keeps its room in
        // the grid.
        label_exceptionsHint.setMinimumRows( 4);
        m_proxyHost = new JTextField();
        m_proxyPort = new WholeNumberField( 8);
        m_proxyExceptions = new JTextField();

        ResourceUtils.resLabel( label_proxyHost, m_proxyHost, proxyHostText);
        ResourceUtils.resLabel( label_proxyPort, m_proxyPort, proxyPortText);
        ResourceUtils.resLabel( label_proxyExceptions, m_proxyExceptions, proxyExceptionsText);

        // do the layout
        Component[] dependents = {
                    label_proxyHost, m_proxyHost,
                    label_proxyPort, m_proxyPort,
                    label_proxyExceptions, m_proxyExceptions,
                    label_exceptionsHint
        };

        // Two-column GridBagLayout: the checkbox spans both columns on row 0, the labels sit in
        // column 0 indented 20 pixels on the left, and the fields sit in column 1. Host and
        // exceptions fill horizontally, while the port keeps its preferred width.
        Insets emptyInsets = new Insets( 0, 0, 0, 0);
        Insets defaultInsets = new Insets( 2, 5, 2, 5);
        Insets indentedInsets = new Insets( 2, 20, 2, 5);
        JPanel panel_proxy = new JPanel( new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints( 0, 0, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, emptyInsets, 0, 0);
        panel_proxy.add( m_useConfiguredProxy, constraints);

        constraints = new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
        panel_proxy.add( label_proxyHost, constraints);

        constraints = new GridBagConstraints( 1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, defaultInsets, 0, 0);
        panel_proxy.add( m_proxyHost, constraints);

        constraints = new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
        panel_proxy.add( label_proxyPort, constraints);

        constraints = new GridBagConstraints( 1, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0);
        panel_proxy.add( m_proxyPort, constraints);

        constraints = new GridBagConstraints( 0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
        panel_proxy.add( label_proxyExceptions, constraints);

        constraints = new GridBagConstraints( 1, 3, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, defaultInsets, 0, 0);
        panel_proxy.add( m_proxyExceptions, constraints);

        // The hint occupies only column 1 on row 4, under the exceptions field, and fills its cell
        // in both directions.
        constraints = new GridBagConstraints( 1, 4, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, defaultInsets, 0, 0);
        panel_proxy.add( label_exceptionsHint, constraints);

        return( panel_proxy);
    }

    /**
     * Copies every property of the given entry into the fields. isReadOnly then decides, through
     * enableUI at the end, which controls can be edited. Because enableUI runs last, its enabled
     * states for the proxy and forward controls are the ones that remain.
     */
    private void load( TCPMonitorOptions options, boolean isReadOnly)
    {
        this.m_hostName.setText( options.getHost());
        this.m_port.setText( options.getTunnelPort());
        this.m_targetURL.setText( options.getForwardedURL());
        // if there is only one in the list it is the default
        if ( this.m_listModel.getSize() == 1)
        {
            this.m_isDefault.setSelected( true);
        }
        else
        {
            this.m_isDefault.setSelected( options.getIsDefault());
        }
        this.m_prettyPrintXML.setSelected( options.getFormatXML());
        this.m_forwardRequests.setSelected( options.getIsForwardProxy());

        // Proxy stuff
        this.m_useConfiguredProxy.setSelected( options.getUseConfiguredProxy());
        this.m_proxyHost.setText( options.getCustomProxyHost());
        this.m_proxyPort.setText( options.getCustomProxyPort());
        this.m_proxyExceptions.setText( options.getCustomNoProxyFor());

        enableUseProxyUI( options.getUseConfiguredProxy() && isReadOnly);
        enableForwardUI( options.getIsForwardProxy() && isReadOnly);

        // Removing needs at least two entries and an editable selection, so the list can never be
        // emptied from this panel.
        m_listPanel.m_removeButton.setEnabled( m_listModel.getSize() > 1 &&
            !isReadOnly);
        enableUI( isReadOnly);
    }

    /**
     * Writes every field back into the given entry without validation. Callers that need valid
     * data call validatePanel first, as panelExit and the selection listener do.
     */
    private void commit( TCPMonitorOptions options, boolean isReadOnly)
    {
        options.setHost(this.m_hostName.getText());
        options.setTunnelPort(this.m_port.getText());
        options.setForwardedURL( this.m_targetURL.getText());
        options.setIsDefault( new Boolean( this.m_isDefault.isSelected()));
        options.setFormatXML( new Boolean( this.m_prettyPrintXML.isSelected()));
        options.setIsForwardProxy(
            new Boolean( this.m_forwardRequests.isSelected()));
        options.setUseConfiguredProxy( 
            new Boolean( this.m_useConfiguredProxy.isSelected()));
        options.setCustomProxyHost( this.m_proxyHost.getText());
        options.setCustomProxyPort( this.m_proxyPort.getText());
        options.setCustomNoProxyFor( this.m_proxyExceptions.getText());

        enableUI( isReadOnly);
    }

  /**
   * Sets the grid position and size on the caller's constraints object and adds the component with
   * it. The object is changed in place, so those four values carry over to later uses of it.
   */
  void addUsingGBL( JPanel container, Component component, GridBagConstraints gbc, int x, int y, int w, int h)
  {
      gbc.gridx      = x;
      gbc.gridy      = y;
      gbc.gridwidth  = w;
      gbc.gridheight = h;
      container.add(component, gbc);
  }

  /**
   * Gives the new entry a port from the list model before adding it, then selects and scrolls to
   * the last row. The selection change goes through ProxyListSelectionListener, which saves the
   * old entry and loads the new one.
   */
  private void addItemToList( TCPMonitorOptions tcpMonitorOptions)
  {
      assignPortNumber( tcpMonitorOptions);
      m_listModel.add( tcpMonitorOptions);
      int size = m_listModel.getSize();

      // Make the new item selected.
      m_listPanel.getList().setSelectedIndex(size - 1);

        //Scroll so it is visible
      m_listPanel.getList().ensureIndexIsVisible(size - 1);
  }

  /**
   * Removes the selected row and picks the row to select next. For example, with three rows and
   * index 2 removed, two rows remain and index equals the size, so it moves back to 1. With index
   * 0 removed it stays at 0. When one row is left the index is 0 and the remove button is
   * disabled.
   */
  private void removeItemFromList()
  {
     int index = m_listPanel.getList().getSelectedIndex();
     m_listModel.remove( index);
     int size = m_listModel.getSize();

     if( size == 1)
     {
         // Only one left, disable removing.
         m_listPanel.m_removeButton.setEnabled(false);
         index = 0;
     }
     else
     {
         // Adjust the selection.
         // Keep the same index, or the one before if the last one was removed.
         if( index == m_listModel.getSize())
         {
             index--;
         }
     }

     m_listPanel.getList().setSelectedIndex(index);
     // Both the JList and the list panel's own stored index are updated, so the selection listener
     // sees no change of entry and does not save the removed one.
     m_listPanel.setSelectedIndex( index);
     m_listPanel.getList().ensureIndexIsVisible(index);
  }

  class ProxyListActionListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Any source other than the add button is treated as the remove button.
      if( e.getSource() == m_listPanel.m_addButton)
      {
        try
        {
          // The entry being edited must be valid before a new one is added. Otherwise the dialog
          // is shown and nothing is added.
          validatePanel();
          TCPMonitorOptions tempOptions = new TCPMonitorOptions();
          tempOptions.setHost( "localhost");
          addItemToList( tempOptions);
        }
        catch( TraversalException te)
        {
            MessageDialog.showMessageDialog( Ide.getMainWindow(),
                te.getMessage());
        }
      }
      else
      {
        removeItemFromList();
      }
    }
  }

  class ProxyListSelectionListener implements ListSelectionListener
  {
    /**
     * The list panel's stored index still points at the previous entry when the event arrives, so
     * it is read first. That lets the previous entry be saved before the stored index moves to the
     * new one.
     */
    public void valueChanged( ListSelectionEvent e)
    {
        boolean isReadOnly = false;

        if( e != null)
        {
            int currentSelection = TCPMonitorPanel.this.m_listPanel.getSelectedIndex();
            try
            {
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();

                // An empty selection loads nothing and only refreshes the remove button.
                if( !lsm.isSelectionEmpty())
               {
                    // Find out which indexes are selected
                    int newIndex = lsm.getMaxSelectionIndex();

                    if( currentSelection != newIndex)
                    {
                        // only validate and save if the previous selection still exists
                        if( TCPMonitorPanel.this.m_listPanel.getSelectedIndex() < TCPMonitorPanel.this.m_listModel.getSize())
                        {
                            // A validation failure skips both the save and the move of the stored
                            // index and goes straight to the catch, so the new row is never
                            // loaded.
                            TCPMonitorPanel.this.validatePanel();
                            // set the read mode based on the previous list
                            isReadOnly = TCPMonitorPanel.this.m_listPanel.isSelectionRunning();
                            TCPMonitorPanel.this.savePanel();
                        }

                        TCPMonitorPanel.this.m_listPanel.setSelectedIndex( newIndex);
                    }
                    // The read-only flag is read again for the newly selected entry, replacing the
                    // value taken from the previous one.
                    isReadOnly = TCPMonitorPanel.this.m_listPanel.isSelectionRunning();
                    TCPMonitorPanel.this.load( TCPMonitorPanel.this.m_listPanel.getSelectedOptions(), isReadOnly);
                }
                TCPMonitorPanel.this.m_listPanel.m_removeButton.setEnabled( TCPMonitorPanel.this.m_listModel.getSize() > 1 && !isReadOnly);
            }
            catch( TraversalException te)
            {
                // set it back to the old one
                TCPMonitorPanel.this.m_listPanel.getList().setSelectedIndex(currentSelection);

                MessageDialog.showMessageDialog( Ide.getMainWindow(),
                    te.getMessage());
            }
        }
    }
  }

  /**
   * Turns the proxy fields and labels on or off together. When they are being turned on and all
   * three fields are empty, they are filled from the IDE's "proxy-options" setting, if that is a
   * ProxyOptions object. Entries that already hold any proxy text keep it.
   */
  public void enableUseProxyUI( boolean is)
  {
      m_proxyHost.setEnabled( is);
      m_proxyPort.setEnabled( is);
      m_proxyExceptions.setEnabled( is);
      label_proxyHost.setEnabled( is);
      label_proxyPort.setEnabled( is);
      label_proxyExceptions.setEnabled( is);
      label_exceptionsHint.setEnabled( is);


     if( is && (m_proxyHost.getText().length() == 0) &&
       (m_proxyPort.getText().length() == 0) &&
       (m_proxyExceptions.getText().length() == 0))
      {
        Object data = Ide.getSettings().getData( "proxy-options");

         if( data instanceof ProxyOptions)
         {
            ProxyOptions proxyOptions = (ProxyOptions)data;
            m_proxyHost.setText( proxyOptions.getProxyHost());
            m_proxyPort.setText( proxyOptions.getProxyPort());
            m_proxyExceptions.setText( proxyOptions.getProxyExceptions());
         }
      }
    }

    /**
     * Returns true if any entry flagged as default has a monitor thread in the monitor window's
     * model, looked up by the entry's toString value. It scans every entry and does not stop at
     * the first match.
     */
    private boolean currentDefaultIsRunning()
    {
        boolean currentDefaultIsRunning = false;
        TCPMonitorWindow tcpMonWindow = TCPMonitorWindow.getInstance();
        PacketMonitorModel model = tcpMonWindow.getModel();

        // only check if there is already a current default in the list
        for ( int i = 0; i < m_listModel.getSize(); i++)
        {
            TCPMonitorOptions tcpOpt = (TCPMonitorOptions)m_listModel.getElementAt( i);
            if( tcpOpt.getIsDefault().equals( Boolean.TRUE))
            {
                if( model.getMonitorThread( tcpOpt.toString()) != null)
                {
                    currentDefaultIsRunning = true;
                }
            }
        }

        return currentDefaultIsRunning;
    }

    public void enableForwardUI( boolean is)
    {
        this.m_targetURL.setEnabled( is);
        this.m_targetURLLabel.setEnabled( is);
    }

    /**
     * Enables the editable fields only when the entry is not read-only. The URL and proxy field
     * groups also need their checkbox to be selected. The default checkbox further needs more than
     * one entry and no running default entry, so the default cannot change while it is being
     * monitored.
     */
    private void enableUI( boolean isReadOnly)
    {
        this.m_hostName.setEnabled( !isReadOnly);
        this.m_hostNameLabel.setEnabled( !isReadOnly);
        this.m_isDefault.setEnabled( (m_listModel.getSize() > 1) &&
                                     !isReadOnly && !currentDefaultIsRunning());
        this.m_port.setEnabled( !isReadOnly);
        this.m_portLabel.setEnabled( !isReadOnly);
        this.m_forwardRequests.setEnabled( !isReadOnly);

         this.m_useConfiguredProxy.setEnabled( !isReadOnly);
       this.enableForwardUI( !isReadOnly && this.m_forwardRequests.isSelected());
       this.enableUseProxyUI( !isReadOnly && this.m_useConfiguredProxy.isSelected());
    }

    /**
     * The number comes from the list model's getNewPortNumber and is stored on the entry as a
     * string.
     */
    private void assignPortNumber( TCPMonitorOptions options)
    {
        // assign a new port number
        int newPort = m_listModel.getNewPortNumber();
        try
        {
            options.setTunnelPort( Integer.toString( newPort));
        }
        catch( NumberFormatException e)
        {
            // this wont happen but just in case
            options.setTunnelPort( "0");
        }
    }

    /**
     * Checks the port field as soon as it loses focus, so a bad value is reported at once rather
     * than only when the entry is switched or the page is left. A valid port is committed to the
     * current entry straight away.
     */
    class PortFocusListener implements FocusListener
  {
    public void focusGained( FocusEvent e) { }

    public void focusLost( FocusEvent e) 
    {
      Component opposite = e.getOppositeComponent();

      // if this is happening on exit there's no need to do setting any more
      if( TCPMonitorPanel.this.m_bExitFlag)
      {
          return;
      }

        try
        {
            // need to check port is an integer
            String portNo = m_port.getText();
            int portNumber;
            try
            {
                // The same range rule as validatePanel: "443" is saved, while "0" or "99999" shows
                // the invalid-port dialog and the entry is not updated.
                portNumber = Integer.parseInt( portNo);
                // and also between 1 and 65535
                if( portNumber < 1 || portNumber > 65535)
                {
                    throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_INVALID_PORT_NO));
                }
                // validation passed so set this options
                savePanel();
            }
            catch( NumberFormatException nfe)
            {
                throw new TraversalException( WebServicesArb.getString(WebServicesArb.TCPPM_PREFS_INVALID_PORT_NO));
            }
        }
        catch( TraversalException te)
        {
            // Only a dialog is shown. Focus is not returned to the field, and the invalid text
            // remains until validatePanel rejects it.
            MessageDialog.showMessageDialog( Ide.getMainWindow(),
                te.getMessage());
        }
    }
  }
}
