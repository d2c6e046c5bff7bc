/*
 * Builds a dialog panel that collects the settings for generating a sample Java client for an EJB,
 * then runs that generation through the EJB engine. The constructor fills the application-name
 * combo from the project's deployment profiles and the connection combo from the connection
 * manager. It then lays out the controls and starts in embedded mode. The embedded and remote
 * radio buttons drive selectEmbedded, which swaps placeholder entries into the two combos and
 * back, saving and restoring the user's earlier choices. Edits to the client name field enable or
 * disable the OK button through the callbacks captured in onEntry. invoke shows the dialog and, on
 * confirmation, reads the current choices back out of the controls.
 */
package oracle.jdevimpl.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.DialogCallbacks;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.resource.EJBArb;

public final class EjbClientPanel extends DefaultTraversablePanel
                                  implements DocumentListener, EjbConstants,
                                             ActionListener
{
  private JRadioButton    _rbEmbedded;
  private JRadioButton    _rbRemote;
  private ButtonGroup     _bgDeploymentLocation;
  private JComboBox       _cbJ2eeApplicationNames;
  private JComboBox       _cbConnections;

  private JTextField      _tfAppClient;

  /**
   * Derived once from the engine's EJB version. The value 4 turns on the extra factory options
   * both in the constructor and in selectEmbedded.
   */
  private final int       _ejbVersionId;

  // EJB 3.0 only
  private JRadioButton    _rbUseAppClientFactory;
  /**
   * Both factory buttons stay null unless the version id is 4, so every use of them either checks
   * the version first or tests for null.
   */
  private JRadioButton    _rbUseRMIFactory;

  /**
   * Supplies the project that is scanned for deployment profiles and the context passed to client
   * generation.
   */
  private Context         _context;

  private EjbEngine       _ejbEngine;

  /**
   * Creates the controls that the constructor configures next, so it must run before any of them
   * is touched. It also clears the saved selections that selectEmbedded restores.
   */
  void initFields()
  {
    _rbEmbedded             = new JRadioButton();
    _rbRemote               = new JRadioButton();
    _bgDeploymentLocation   = new ButtonGroup();
    _cbJ2eeApplicationNames = new JComboBox();
    _cbConnections          = new JComboBox();

    _tfAppClient            = new JTextField();

    // NULL Values
    //
    _prevAppName            = null;
    _prevConnName           = null;
  }

  /**
   * Placeholder entries shown in the combos while embedded mode is on. selectEmbedded adds and
   * later removes exactly these string objects.
   */
  private final static String _embeddedAppName   = EJBArb.getString(110);
  private final static String _embeddedConnName  = EJBArb.getString(111);
  /**
   * Combo selections remembered when switching to embedded and restored when switching back to
   * remote. Null means there is nothing to restore.
   */
  private String              _prevAppName;
  private String              _prevConnName;
  /**
   * Stays null until onEntry runs; before that, updateOKButton does nothing.
   */
  private DialogCallbacks     _dialogCallbacks;

  // context-sensitive help id
  public static String HELP_ID = "f1_ejb_sampleclientdialog_html";   //NOI18N

    public EjbClientPanel(Context context,
                          EjbContainer container)
    {
        // Delegates to the engine-based constructor using the container's engine.
        this(context,container.getEjbEngine());
    }

    public EjbClientPanel(Context context, EjbEngine engine)
    {
        super();

        initFields();

        // set the context
        _context   = context;

        _ejbEngine = engine;

        // set the ejb Version
        _ejbVersionId   = EjbUtils.getEjbVersionId(engine.getEjbVersion());


        // Layout the panel....

        setLayout (new GridBagLayout());

        // Buttons need to be localized
        ResourceUtils.resButton(_rbEmbedded, EJBArb.getString(805));
        ResourceUtils.resButton(_rbRemote, EJBArb.getString(806));

        // group these together
        _bgDeploymentLocation.add(_rbEmbedded);
        _bgDeploymentLocation.add(_rbRemote);

      // create labels and associate mnemonics
      JLabel lblJ2eeApplicationName = new JLabel();

      // The label targets the combo's editor component rather than the combo itself, the text part
      // that is in use once the combo is made editable below.
      ResourceUtils.resLabel(lblJ2eeApplicationName, _cbJ2eeApplicationNames.getEditor().getEditorComponent(), EJBArb.getString(807));

      JLabel lblConnection = new JLabel();
      ResourceUtils.resLabel(lblConnection, _cbConnections, EJBArb.getString(808));

      JLabel lblAppClient = new JLabel();
      ResourceUtils.resLabel(lblAppClient, _tfAppClient, EJBArb.getString(813));

      // Intialize these
      initJ2eeApplicationNames();
      // Made editable after it is filled, so the user can type an application name that no
      // deployment profile lists.
      _cbJ2eeApplicationNames.setEditable(true);
      // Connections are read only here, so the list reflects the connection manager's state when
      // the panel is built.
      initConnDescs();

      Insets insets = new Insets(5, 5, 5, 5);

      JPanel ejb30Panel = null;
      // Only version id 4 builds the nested factory panel; it is added as the last row further
      // down when non-null.
      if(_ejbVersionId == 4) // EJB 3.0
      {
        // EJB30 options
        ejb30Panel = new  JPanel(new GridBagLayout());
        ejb30Panel.setBorder(BorderFactory.createTitledBorder(EJBArb.getString(810)));

        _rbUseAppClientFactory = new JRadioButton();
        _rbUseRMIFactory = new JRadioButton();

        ButtonGroup bgFactoryOption = new ButtonGroup();
        bgFactoryOption.add(_rbUseAppClientFactory);
        bgFactoryOption.add(_rbUseRMIFactory);

        // arb these
        ResourceUtils.resButton(_rbUseAppClientFactory, EJBArb.getString(811));
        ResourceUtils.resButton(_rbUseRMIFactory, EJBArb.getString(812));


        // This default is overridden straight away by selectEmbedded(true) at the end of the
        // constructor, which forces the RMI button on.
        _rbUseAppClientFactory.setSelected(true);

        int y = 0;
        ejb30Panel.add(_rbUseAppClientFactory, gbc(0,y,1,1,0.0,0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   insets,
                                                   0,0));

        y = 1;
        ejb30Panel.add(_rbUseRMIFactory, gbc(0,y,1,1,0.0,0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   insets,
                                                   0,0));

      }

      // Add the components to the View
      int y = 0;
      // Rows run top to bottom: client name at 0, the two mode buttons at 1 and 2, application
      // name at 3, connection at 4, and the optional factory panel at 5.
      add(lblAppClient,    gbc(0,y,1,1,0.0,0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            insets,
            0,0));

      add(_tfAppClient,    gbc(1,y,3,1,0.0,0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            insets,
            0,0));

      y++;
      add(_rbEmbedded,     gbc(0,y,2,1,0.0,0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            insets,
            0,0));

      y++;
      add(_rbRemote,       gbc(0,y,2,1,0.0,0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            insets,
            0,0));

      y++;
      add(lblJ2eeApplicationName, gbc(0,y,1,1,0.0,0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            insets,
            0,0));

      // Horizontal weight 1.0 on the combos makes column 1 take up any extra width when the dialog
      // is resized.
      add(_cbJ2eeApplicationNames,              gbc(1,y,1,1,
            1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            insets, 0, 0));

      y++;
      add(lblConnection,                     gbc(0,y,1,1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            insets, 0,0));

      add(_cbConnections,                     gbc(1,y,1,1, 1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            insets, 0, 0));

      if(ejb30Panel != null)
      {
        y++;
        add(ejb30Panel,                     gbc(0,y,2,1, 1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            insets, 0, 0));
      }

      _rbEmbedded.addActionListener(this);
      _rbRemote.addActionListener(this);
      _tfAppClient.getDocument().addDocumentListener(this);

      // setSelected does not fire an ActionEvent, so the embedded placeholders are installed by
      // the explicit selectEmbedded call that follows.
      _rbEmbedded.setSelected(true);
      selectEmbedded(true);

      // The remote interface name is split into its package and short name to build the default
      // client class name.
      final String remoteIfName = engine.getRemote();

      // more user friendly default name
      _tfAppClient.setText
        (EjbUtils.generateDefaultName(_context.getProject(), EngineUtils.getPackage(remoteIfName),
                                      EngineUtils.getShortName(remoteIfName), EJBArb.getString(454),
                                      true));

      setHelpID(HELP_ID);
    }

    /**
     * Keeps the dialog callbacks so the OK button can be enabled or disabled.
     * @param context
     */
    public void onEntry(TraversableContext context)
    {
         // Captured on entry because the document listeners need it to toggle the OK button.
         _dialogCallbacks = context.getDialogCallbacks();    
    }

    private void updateOKButton(boolean isEnabled)
    {
         // Guards against edits made before onEntry, such as the default text set in the
         // constructor.
         if (_dialogCallbacks != null)
              _dialogCallbacks.enableOKButton(isEnabled);
    }


  public void insertUpdate(DocumentEvent e)
  {
      String text = _tfAppClient.getText();
      // OK is enabled only for a non-blank, valid class name. For example, "   " trims to length 0
      // and disables OK without reaching isValidClassName.
      if(text.trim().length() > 0 && EngineUtils.isValidClassName(text))
          updateOKButton(true);
      else
          updateOKButton(false);
  }

  public void removeUpdate(DocumentEvent e)
  {
      // Uses the same rule as insertUpdate, so deleting all the text disables OK.
      String text = _tfAppClient.getText();
      if(text.trim().length() > 0 && EngineUtils.isValidClassName(text))
          updateOKButton(true);
      else
          updateOKButton(false);
  }

  /**
   * Attribute changes do not alter the text, so the OK state cannot change here.
   */
  public void changedUpdate(DocumentEvent e)
  {
    // do nothing
  }

  /**
   * Shows the dialog and generates the sample client when it is confirmed.
   */
  public void invoke()
  {
      TDialogLauncher td = new TDialogLauncher(Ide.getMainWindow(),
                                               getDialogTitle(),
                                               this, null/*userData*/);

      // pack before showing
      td.setPackDialog(true);

      // True when the dialog is confirmed. Generation then reads the controls' final state after
      // the dialog closes.
      boolean b  = td.showDialog();
      if(b)
      {
          // In embedded mode the application name and connection passed here are null. The factory
          // flag is false unless version id 4 applies with the app-client button selected.
          _ejbEngine.generateSampleJavaClient(_context,
                                       getJ2eeApplicationName(),
                                       getConnectionDescriptor(),
                                       _tfAppClient.getText(),
                                         getUseAppClientFactory()
                                       );
      }
  }


  /**
   * Returns the title of this dialog.
   *
   * @return
   */
  private String getDialogTitle()
  {
      return EJBArb.getString(809);
  }


    private void initJ2eeApplicationNames()
    {
        // The scan starts at the current project's children.
        Project project = _context.getProject();
        _doInitJ2eeApplicationNames(project);
    }
    private void _doInitJ2eeApplicationNames(Element elem)
    {
        // An element with no children iterator contributes nothing.
        Iterator iter = elem.getChildren();
        if (iter == null)
            return;
        while (iter.hasNext())
        {
            Object obj = iter.next();
            // Only deployment-profile nodes are examined. Other children, and their subtrees, are
            // skipped.
            if (obj instanceof Node &&
                Deployment.isDeploymentProfile((Node)obj))
            {
                Node deploymentNode = (Node)obj;
                Object data = deploymentNode.getData();
                // A packaging profile adds its enterprise application name, and duplicate names
                // are added again. Any other profile that may have children is searched
                // recursively.
                if(data instanceof J2eePackaging)
                {
                    // get the name of the enterprise app
                    String appName  = ((J2eePackaging)data).getEnterpriseAppName();
                    if(appName != null)
                    {
                        _cbJ2eeApplicationNames.addItem(appName);
                    }
                }
                else if (deploymentNode.mayHaveChildren())
                {
                    _doInitJ2eeApplicationNames(deploymentNode);
                }
            }
        }
    }


  /**
   * Only connections of the listed server types are offered. Names with no descriptor are skipped.
   * If the list is empty, the combo model is empty. A failure reading the connections leaves the combo's existing
   * model in place.
   */
  private void initConnDescs()
  {
      try
      {
          ConnectionManager connMgr = ConnectionManager.getInstance();
          String[] connNames = connMgr.getConnectionNames();
          ArrayList list = new ArrayList();
          if(ModelUtil.hasNonNullElement(connNames))
          {
              for (int i = 0; i < connNames.length; i++)
              {
                  ConnectionDescriptor desc =
                      connMgr.getConnectionDescriptor(connNames[i]);
                  if (desc != null)
                  {
                      String connType = desc.getConnectionType();
                      // A descriptor whose type is null throws here. The catch below then absorbs
                      // it, and the combo keeps its previous model.
                      if (connType.equals("IAS_via_LOCAL_DCM") ||
                          connType.equals("IAS_via_REMOTE_DCM") ||
                          connType.equals("Oracle_AS_10g") ||
                          connType.equals("OC4J") ||
                          connType.equals("J2EE_1.4") ||
                          connType.equals("IAS_OPMN") ||
                          connType.equals("WebLogic_9.x") ||
                          connType.equals("WebLogic_8.x") ||
                          connType.equals("WebLogic_7.x") ||
                          connType.equals("WEBLOGIC"))
                      {
                          list.add(connNames[i]);
                      }
                  }
              }
          }

          // The model is replaced even when no connection matched, leaving the combo empty.
          _cbConnections.setModel(new DefaultComboBoxModel(list.toArray()));
      }
      catch (Exception ioe)
      {
          // action: ignore
      }
  }



    //----------------------------------------
    // Various Helper Methods
    //----------------------------------------

    private String getJ2eeApplicationName()
    {
        // Embedded mode never targets a named application.
        if (_rbEmbedded.isSelected())
            return null;

        // The editor's item is checked first because the combo is editable and typed text may not
        // be in the list.
        ComboBoxEditor ce = _cbJ2eeApplicationNames.getEditor();
        if (ce != null)
        {
            String val = (String)ce.getItem();
            if (val != null)
                return val;
        }

        // Falls back to the selected list entry, or null when nothing is selected.
        int index = _cbJ2eeApplicationNames.getSelectedIndex();
        return (index == -1) ? null : (String)_cbJ2eeApplicationNames.getItemAt(index);
    }

    private ConnectionDescriptor getConnectionDescriptor()
    {
        // Embedded mode never uses a connection. In remote mode this returns null when nothing is
        // selected or when the lookup fails.
        if (_rbEmbedded.isSelected())
            return null;

        // The items are the connection names added in initConnDescs.
        String connDescName = (String)_cbConnections.getSelectedItem();

        if (connDescName != null && connDescName.length() > 0)
        {
            try
            {
                // The name is looked up again at generation time, so a connection removed since
                // the panel was built yields null.
                return ConnectionManager.getInstance().getConnectionDescriptor(connDescName);
            }
            catch (Exception ioe)
            {
            }
        }

        return null;
    }

    private boolean getUseAppClientFactory()
    {
        // False whenever the factory buttons were never created, and also in embedded mode, where
        // the app-client button is forced off.
        return _rbUseAppClientFactory != null && _rbUseAppClientFactory.isSelected();
    }


    public void actionPerformed(ActionEvent e)
    {
        // Only the two mode buttons register this listener.
        Object src = e.getSource();

        // radio button
        if(src.equals(_rbEmbedded))
            selectEmbedded(true);
        else if(src.equals(_rbRemote))
        {

            selectEmbedded(false);
        }
    }


    /**
     * true saves the current selections and installs disabled placeholders; false removes the
     * placeholders and restores the saved selections. A disabled application combo marks embedded
     * mode as already active, so clicking embedded twice does not add a second placeholder.
     */
    private void selectEmbedded(boolean b)
    {
        if (b)
        {
            // already in embedded mode: placeholders are present
            if (!_cbJ2eeApplicationNames.isEnabled())
                return;
            // user selected "embedded"
            _prevAppName = (String)_cbJ2eeApplicationNames.getSelectedItem();
            _cbJ2eeApplicationNames.addItem(_embeddedAppName);
            _cbJ2eeApplicationNames.setSelectedItem(_embeddedAppName);
            _cbJ2eeApplicationNames.setEnabled(false);

            _prevConnName = (String)_cbConnections.getSelectedItem();
            _cbConnections.addItem(_embeddedConnName);
            _cbConnections.setSelectedItem(_embeddedConnName);
            _cbConnections.setEnabled(false);


            // With the version id 4 options in embedded mode, only the RMI factory is allowed, so
            // both buttons are locked with RMI on.
            if(_ejbVersionId == 4)
            {
              //since this is the embedde container , we can only
              // support gnerating sample client that uses EJB30Helper
              // turn off the radio button for AppClient
              _rbUseRMIFactory.setSelected(true);
              _rbUseRMIFactory.setEnabled(false);
              _rbUseAppClientFactory.setSelected(false);
              _rbUseAppClientFactory.setEnabled(false);
            }
        }
        else
        {
            // deployt to local server..
            _cbJ2eeApplicationNames.removeItem(_embeddedAppName);
            // If nothing was selected before embedded mode, the combo keeps whatever selection
            // remains after the placeholder is removed.
            if (_prevAppName != null)
                _cbJ2eeApplicationNames.setSelectedItem(_prevAppName);
            _cbJ2eeApplicationNames.setEnabled(true);

            _cbConnections.removeItem(_embeddedConnName);
            if (_prevConnName != null)
                _cbConnections.setSelectedItem(_prevConnName);
            _cbConnections.setEnabled(true);

            // Both factory buttons are re-enabled, but RMI stays selected from embedded mode until
            // the user changes it.
            if(_ejbVersionId == 4)
            {
              _rbUseRMIFactory.setEnabled(true);
              _rbUseAppClientFactory.setEnabled(true);
            }
        }
    }

}
