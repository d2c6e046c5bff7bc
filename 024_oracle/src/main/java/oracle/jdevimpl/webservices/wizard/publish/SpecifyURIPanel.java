package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.ide.AddinManager;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdeveloper.webservices.WebServiceManager;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.ComboBoxTooltipUpdater;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.WebServiceWizardPage;

/**
 * This panel allows the user to specify a class name and a URI.
 * <p>
 * The user may enter a specific class name in a text field, or choose
 * the class from a Class Browser by pushing the Browse button.
 * <p>
 * The user may also enter specific path in the URI text field.
 * <p>
 * The state of the wizard advance button is tied explicitly to
 * this wizard page.
 */

public final class SpecifyURIPanel extends WebServiceWizardPage
                                   implements ActionListener
{

  // member variables
  private JAXRPCJavaModel  m_model          = null;
  private JComponent       m_classField     = null;
  private JButton          m_browseButton   = null;
  private JTextField       m_serviceURIField= new JTextField();
  private ImageWizardPage  m_wizPage        = null;

  /**
   * Names for deployment options.
   */
  private String m_oracleJ2eeWS     = WebServicesArb.getString(WebServicesArb.ORACLE_J2EE_WS );
  private String m_soapWS           = WebServicesArb.getString(WebServicesArb.NINEIAS_SOAP_SERVER );
  private String m_jaxrpcWS         = WebServicesArb.getString(WebServicesArb.JAX_RPC_WS );


  /**
   * Creates a Specify URI panel.
   *
   *   @param    jaxrpcModel   JAXRPCJavaModel for this web service.
   */
  public SpecifyURIPanel( JAXRPCJavaModel jaxrpcModel )
  {
    super();

    m_model          = jaxrpcModel;

    /**
     * If this is an existing model, use a non-editable field to
     * display the classname.
     */
    if ( ! m_model.isNewModel() )
    {
      // Existing models keep their class, so it is shown read-only alongside the stored URI.
      JTextField classText = new JTextField();
      m_classField = classText;
      classText.setEditable( false );
      classText.setText( m_model.getClassName() );

      m_serviceURIField.setText( m_model.getURIString() );
    }
    else
    {
      // Use a combobox for selecting the classname
      // (editable for a user to type there)
      JComboBox classCombo = new JComboBox();
      classCombo.setEditable(true);
      final Vector comboContents = new Vector();
      classCombo.setModel( new DefaultComboBoxModel(comboContents) );
      final Comparator comp = new ComboComparator();
      classCombo.getModel().addListDataListener(new ListDataListener()
      {
         public void contentsChanged(ListDataEvent e){}
         public void intervalRemoved(ListDataEvent e){}

         public void intervalAdded(ListDataEvent e){
            // The Vector is the live backing list of the combo model, so sorting it in place after
            // every add keeps entries alphabetical. The reorder itself fires no list event.
            Collections.sort(comboContents, comp);}
      });

      ComboBoxTooltipUpdater.addToComboBox(classCombo);
      m_classField = classCombo;

      //add the data to the combo
      populateClassCombo();

       //Set the default service name
      m_serviceURIField.setText( WebServiceManager.
                                 getDefaultServiceName( m_model.getTargetProject() ) );
      // A URI already on the model takes precedence over the project's default service name.
      if( m_model.getURI() != null )
      {
        m_serviceURIField.setText( m_model.getURIString() );
      }

      // A null class name becomes "", which selects the blank entry; a known name is added so it
      // can be selected.
      String className = m_model.getClassName();
      if( className == null )
      {
        className = "";
      }
      else
      {
        classCombo.addItem( className );
      }
      classCombo.setSelectedItem(className);

      //Enable the advance button only when the combo box has a value
      JTextField editor = (JTextField)(classCombo).getEditor().getEditorComponent();
      // The advance button follows the editor text: it is enabled only while the text is
      // non-empty.
      editor.getDocument().addDocumentListener(new DocumentListener() {

          public void changedUpdate(DocumentEvent e)
          {
            // The page is not attached until setWizardPage, so edits made during construction are
            // ignored here.
            if( m_wizPage != null )
            {
              m_wizPage.setCanAdvance(  (e.getDocument().getLength() > 0) );
            }
          }

          public void insertUpdate(DocumentEvent e)
          {
            changedUpdate(e);
          }

          public void removeUpdate(DocumentEvent e)
          {
            changedUpdate(e);
          }
      }
      );

      ((JComboBox)m_classField).setRequestFocusEnabled(true);

      ((JComboBox)m_classField).addFocusListener(new FocusAdapter() {
        public void focusGained(FocusEvent e)
        {// The focus listener has been added to the combobox so
          //we request the focus to the editor
          ((JComboBox) m_classField).getEditor().getEditorComponent().requestFocus();
        }
      });

      // Setup the browse button
      m_browseButton = new JButton();
      ResourceUtils.resButton( m_browseButton, WebServicesArb.getString(WebServicesArb.BROWSE_BUTTON_TEXT ) );
      m_browseButton.addActionListener(this);

    }

    // Set up labels
    String deployValue = m_oracleJ2eeWS;

    JLabel serviceClassLabel = new JLabel();
    ResourceUtils.resLabel( serviceClassLabel,
                            m_classField,
                            WebServicesArb.getString(WebServicesArb.WEB_SERVICE_CLASS ) );

    JLabel serviceURILabel = new JLabel();
    ResourceUtils.resLabel( serviceURILabel,
                            m_serviceURIField,
                            WebServicesArb.getString(WebServicesArb.WEB_SERVICE_URI ) );

    setHintText( WebServicesArb.getString(WebServicesArb.PUBLISH_WIZARD_PAGE1_LABEL ) );

    //
    // Now layout the page.
    //
    LayoutBuilder lb = new LayoutBuilder();

    // Hint line
    lb.add( getHintComponent(),
            LayoutBuilder.GROUP_INSETS,
            1,
            false,
            true );

    lb.nl();

    // Service class
    lb.add( serviceClassLabel,
            LayoutBuilder.ZERO_INSETS,
            1,
            false,
            true );

    lb.nl();

    // Only new models create a browse button, so its presence selects which layout is used.
    if ( m_browseButton != null )
    {
      JPanel classPanel = new JPanel();
      LayoutBuilder lb2 = new LayoutBuilder();

      lb2.add( m_classField,
               LayoutBuilder.LABEL_INSETS,
               1,
               false,
               true );

      lb2.add( m_browseButton,
               LayoutBuilder.CONTROL_INSETS,
               1,
               false,
               false );

      lb2.nl();

      lb2.addToPanel( classPanel );

      lb.add( classPanel,
              LayoutBuilder.CONTROL_INSETS,
              1,
              false,
              true );
    }
    else
    {
      lb.add( m_classField,
              LayoutBuilder.CONTROL_INSETS,
              1,
              false,
              true );
    }

    lb.nl();

    // Service URI
    lb.add( serviceURILabel,
            LayoutBuilder.CONTROL_INSETS,
            1,
            false,
            false );

    lb.nl();

    lb.add( m_serviceURIField,
            LayoutBuilder.CONTROL_INSETS,
            1,
            false,
            true );

    lb.nl();

    lb.addVFiller();

    lb.addToPanel( this );
  }


  /**
   * Set the ImageWizardPage associated with this panel.
   *
   *   @param  wizPage  ImageWizardPage for this JPanel.
   */
  public void setWizardPage( ImageWizardPage wizPage )
  {
    m_wizPage = wizPage;
  }


  protected void pageSelected()
  {
  }


  /**
   * Updates the model based on the user input in the panel.
   *
   *   @return  true if model successfully updated, false otherwise.
   */
  public boolean updateModel()
  {
    // The class field is a combo only for new models, so the cast is valid only inside this
    // branch.
    if( m_model.isNewModel() )
    {
      if( m_model.getClassName() == null ||
          ! m_model.getClassName().equals(
              ((JComboBox) m_classField).getSelectedItem() ) )
      {
        m_model.setClassName( (String) ((JComboBox) m_classField).getSelectedItem() );
      }
    }

    try
    {
      // An empty field parses without error. Only malformed text reaches the catch, which leaves
      // the model's URI unchanged.
      URI endPointURI = new URI( m_serviceURIField.getText() );
      m_model.setURI( endPointURI );
    }
    catch ( URISyntaxException uex )
    {
      MessageDialog.showMessageDialog( (Component)this,
                                       WebServicesArb.getString(WebServicesArb.INVALID_URI_SHORT ),
                                       WebServicesArb.getString(WebServicesArb.INVALID_URI ) );
      return false;
    }

    // This is reached only after a successful URI update.
    m_model.setServicePlatform( 4 );

    return true;
  }

  protected boolean doValidate()
  {
    // Just call validate on the model and let it throw the exception.
    try
    {
      // Only the CLASS and URI parts are checked. Any exception's message is shown and blocks the
      // page.
      m_model.validate(new String[] { "CLASS",
                                      "URI" } );
      return true;
    }
    catch ( Exception ex )
    {
      MessageDialog.showMessageDialog( (Component)this,
                                       WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT ),
                                       ex.getMessage() );
      return false;
    }
  }


  public Component getDefaultComponent()
  {
    // For an existing model the class is read-only, so focus starts on the URI.
    if ( !m_model.isNewModel() )
    {
      return m_serviceURIField;
    }
    else
    {
      return m_classField;
    }
  }

  public void actionPerformed (ActionEvent e)
  {
    ClassPackageBrowserFilterV2 filter = new ClassPackageBrowserFilterV2()
    {
      public boolean acceptPackage(String packageName)
      {
        return true;
      }

      public boolean acceptClass(JavaClass jc)
      {
        // Only public classes may be picked.
        return Modifier.isPublic( jc.getModifiers() );
      }
    };
    final String[] names =
    ClassPackageBrowserV2.browseClassOrPackage(this, m_model.getTargetProject(), 2, false, filter);

    // A null result means the browser was dismissed; only the first returned name is used.
    if (names != null)
    {
      if (names.length > 0 && names[0] != null)
      {
        boolean containsClass = false;
        JComboBox classCombo = (JComboBox)m_classField;
        Object selection = names[0];
        // The selection is added only if no equal item exists, so picking the same class twice
        // leaves one entry.
        for (int i = 0; i < classCombo.getItemCount(); i++)
        {
          if (classCombo.getItemAt(i).equals(selection))
          {
            containsClass = true;
            break;
          }
        }
        if (!containsClass) classCombo.addItem(selection);
        classCombo.setSelectedItem(selection);
      }
    }
  }

  private void populateClassCombo()
  {
    JComboBox classCombo = (JComboBox) m_classField;
    // The blank entry sorts ahead of every class name, so an unset class shows as an empty first
    // choice.
    classCombo.addItem("");

    // Find all publishable classes in the project
    Project targetProject = m_model.getTargetProject();

    // The JavaNode class is looked up once and cached in a static field. A lookup failure surfaces
    // as NoClassDefFoundError.
    for (Iterator i= targetProject.findChildren(javaNodeClass != null ? javaNodeClass : (javaNodeClass= classForName("oracle.jdeveloper.model.JavaNode")));
         i.hasNext();)
    {
      JavaNode java = (JavaNode) i.next();

      // SQLJ sources are never offered as publishable classes.
      if (java instanceof JavaSourceNode && ((JavaSourceNode)java).isSqlj())
        continue;

      // Look up the primary class of the file
      JavaFile jotFile     = m_model.getJavaManager().getFile( java.getURL() );
      JavaClass jc = jotFile.getPrimaryClass();

      // Files without a primary class contribute nothing.
      if ( jc != null )
      {
        if ( m_model.isPublishable(jc) )
        {
          classCombo.addItem( jc.getQualifiedName() );
        }
      }
    }
  }


  private boolean isJAXRPCAvailable()
  {
    return (AddinManager.getAddinManager().getAddin( "oracle.jdevimpl.webservices.jaxrpc.JAXRPCExtension" ) != null);
  }

  private class ComboComparator implements Comparator
  {
    //compare the combo items alphabetically
    public int compare(Object a, Object b){
      // Ordering is case-insensitive, so "abc" sorts before "Abd". Items must be non-null.
      return a.toString().compareToIgnoreCase(b.toString());
    }

    public boolean equals (Object obj){
      return false;
    }
  }

  /**
   * A checked lookup failure is rethrown as an error so callers need no try block.
   */
  static private Class classForName( String name )
  {
    try
    {
      return Class.forName( name );
    }
    catch ( ClassNotFoundException e)
    {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  private static Class javaNodeClass ;


}
