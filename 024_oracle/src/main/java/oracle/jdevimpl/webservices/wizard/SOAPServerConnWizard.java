/*
 * Builds and runs a three-step dialog that gathers a SOAP server connection's name, servlet URL
 * and authentication details into one shared SOAPServerConnectionModel, then stores the
 * connection. The constructor builds the panels and pages, registers help topics and validation
 * listeners on the supplied BaseWizard, and wraps it in a TitledWizardDialog. runWizard shows that
 * dialog once and then clears the dialog and wizard references, so each instance runs only once.
 * On finish, wizardFinished probes the server type, then either saves and refreshes an edited
 * connection or adds a new one. Passing an existing model puts the wizard in edit mode, which
 * drops the welcome page and changes the title.
 */
package oracle.jdevimpl.webservices.wizard;

import HTTPClient.https.Handler;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.TitledWizardDialog;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdevimpl.webservices.WebServicesAddin;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.ide.SOAPConnectionNode;
import oracle.jdevimpl.webservices.ide.SOAPServerConnectionsNode;
import oracle.jdevimpl.webservices.util.JDevServiceManager;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.connection.AuthenticationPanel;
import oracle.jdevimpl.webservices.wizard.connection.GetConnDetailsPanel;
import oracle.jdevimpl.webservices.wizard.connection.SOAPServerConnectionModel;
import oracle.jdevimpl.webservices.wizard.connection.TestConnectionPanel;

/**
 * This class represents the base wizard class for creating a new connection to a 
 * SOAP server application (Apache SOAP or Oracle Application Server)
 */
public final class SOAPServerConnWizard implements WizardListener
{
  private BaseWizard                    m_baseWiz               = null;
  private AuthenticationPanel           m_authenPanel           = null;
  private GetConnDetailsPanel           m_connDetailsPanel      = null;
  private TestConnectionPanel           m_testConnPanel         = null;
  private WizardWelcomePage             m_welcomePage           = null;
  private ImageWizardPage               m_wizWelcomePage        = null;
  private ImageWizardPage               m_wizPageOne            = null;
  private ImageWizardPage               m_wizPageTwo            = null;
  private ImageWizardPage               m_wizPageThree          = null;
  /**
   * One icon instance supplies the image for the welcome page and all three step pages.
   */
  private ImageIcon                     icon                    =
    (ImageIcon)WebServicesArb.getIcon( 8);
  private SOAPServerConnectionModel     m_connDetailsModel      = null;
  private SOAPServerConnectionsNode     m_soapConnNode          = null;
  /**
   * True only when an existing model was passed in; it selects the edit title, hides the welcome
   * page and makes wizardFinished save and refresh rather than add.
   */
  private boolean                       m_reentrant             = false;
  /**
   * Cleared by runWizard after the dialog closes, so runWizard cannot be called a second time.
   */
  private TitledWizardDialog            m_wizDialog             = null;

  /**
   * Creates a new instance of the SOAP server connection wizard
   * <p>
   * @param baseWiz    the BaseWizard instance that this object will use to display
   * @param connDetailsModel a Connection model instance to show the existing connection
   *                   details; may be null to create a new connection
   */
  public SOAPServerConnWizard( BaseWizard baseWiz,
                               SOAPServerConnectionModel  connDetailsModel)
  {
    m_baseWiz = baseWiz;
    m_soapConnNode = SOAPServerConnectionsNode.getInstance();
    AddinManager am = AddinManager.getAddinManager();
    WebServicesAddin wsAddin = (WebServicesAddin)am.getAddin( 
                                 "oracle.jdevimpl.webservices.WebServicesAddin");
    if( connDetailsModel == null)
      m_connDetailsModel = new SOAPServerConnectionModel();
    else
    {
      m_connDetailsModel = connDetailsModel;
      m_reentrant = true;
    }
    // Find the first numbered default connection name that is not yet in use
    StringBuffer defaultConnName = 
      new StringBuffer( WebServicesArb.getString(WebServicesArb.DEFAULT_SOAP_CONN));
    // Counts up from 1 until the base name plus suffix is unused: if suffixes 1 and 2 are taken,
    // the loop stops at 3. The result is only a suggested name passed to the details panel.
    int suffix = 1;
    while( m_soapConnNode.existsConnection( (defaultConnName.toString() +
                                             Integer.toString( suffix))))
      suffix++;
    defaultConnName.append( Integer.toString( suffix));
  
    // All three panels receive the same model object, so values written on one page are what the
    // later pages and wizardFinished read.
    m_authenPanel = new AuthenticationPanel( m_connDetailsModel);
    m_connDetailsPanel = new GetConnDetailsPanel( m_connDetailsModel, 
                                                  defaultConnName.toString());
   
    m_testConnPanel    = new TestConnectionPanel( m_connDetailsModel,
                                                  m_baseWiz);

    m_welcomePage = new WizardWelcomePage( "SOAP_SERVER_CONNECTION_WIZARD");
    m_welcomePage.setTitle( WebServicesArb.getString(WebServicesArb.SOAP_SERVER_WELC_TITLE));
    m_welcomePage.setDescription( "\n" + 
                                  WebServicesArb.getString(WebServicesArb.SOAP_SERVER_WELC_DESC));
    m_wizWelcomePage = 
      (ImageWizardPage)m_welcomePage.getWizardPage();
    m_wizWelcomePage.setImage( icon.getImage());
    m_wizWelcomePage.setLabel( WebServicesArb.getString(WebServicesArb.WELCOME));
  
    m_wizPageOne = new ImageWizardPage( m_connDetailsPanel,
                                        icon.getImage(),
                                        WebServicesArb.getString(WebServicesArb.SOAP_CONN_WIZARD_STEP_1_3));
    m_wizPageOne.setInitialFocus( m_connDetailsPanel.getDefaultComponent());
    m_connDetailsPanel.setWizardPage( m_wizPageOne);
    
    m_wizPageTwo = new ImageWizardPage( m_authenPanel,
                                        icon.getImage(),
                                        WebServicesArb.getString(WebServicesArb.SOAP_CONN_WIZARD_STEP_2_3));
    m_wizPageTwo.setInitialFocus( m_authenPanel.getDefaultComponent());

    m_wizPageThree = new ImageWizardPage( m_testConnPanel,
                                          icon.getImage(),
                                          WebServicesArb.getString(WebServicesArb.SOAP_CONN_WIZARD_STEP_3_3));
    m_wizPageThree.setInitialFocus( m_testConnPanel.getDefaultComponent());
    
    // Attach online help topics to the first four pages
    HelpSystem.getHelpSystem().registerTopic( (JComponent)m_wizWelcomePage.getContent(),
                               "f1_wscreatesoapconnwizard1_html");
    HelpSystem.getHelpSystem().registerTopic( (JComponent)m_wizPageOne.getContent(), 
                               "f1_wscreatesoapconnwizard2_html");
    HelpSystem.getHelpSystem().registerTopic( (JComponent)m_wizPageTwo.getContent(), 
                               "f1_wscreatesoapconnwizard3_html");
    HelpSystem.getHelpSystem().registerTopic( (JComponent)m_wizPageThree.getContent(), 
                               "f1_wscreatesoapconnwizard4_html");
    m_baseWiz.addPage( m_wizPageOne);
    m_baseWiz.addPage( m_wizPageTwo);
    m_baseWiz.addPage( m_wizPageThree);
    // The dialog is built only after the three pages are added, since it wraps the already
    // populated wizard.
    m_wizDialog = new TitledWizardDialog(m_baseWiz, Ide.getMainWindow());
    if( m_reentrant)
      m_wizDialog.setWizardTitle( WebServicesArb.getString(WebServicesArb.SOAP_SERVER_WIZARD_TITLE_EDIT));
    else
      m_wizDialog.setWizardTitle( WebServicesArb.getString(WebServicesArb.SOAP_SERVER_WIZARD_TITLE_CREATE));

    // Only a new connection gets the welcome page; editing opens straight on the details page.
    if( !m_reentrant)
    {
      m_wizDialog.setWelcomePage( m_welcomePage);
      m_wizDialog.setWelcomeWizardPage( m_welcomePage);
    }
    m_wizPageOne.addWizardValidateListener(
      new WizardValidateListener() {
        public void wizardValidatePage( WizardEvent event)
        {
          // Runs when page one is validated; each failure shows a message and cancels the event so
          // the page is not left, and the model is only written once every check passes.
          String connName = m_connDetailsPanel.getConnectionName();
          String servletURL = m_connDetailsPanel.getSoapServletURL();
          if( (connName == null) ||
              (servletURL == null) ||
              connName.equals( "") ||
              servletURL.equals( ""))
          {
            MessageDialog.showMessageDialog( m_connDetailsPanel,
                                     WebServicesArb.getString(WebServicesArb.ENTER_SOAP_DETAILS_SHORT),
                                     WebServicesArb.getString(WebServicesArb.ENTER_SOAP_DETAILS));
            Cancelable cancelable = (Cancelable)event;
            cancelable.cancel();
            return;
          }
          if( !servletURL.startsWith( "http:") && !servletURL.startsWith( "https:"))
          {
            MessageDialog.showMessageDialog( m_connDetailsPanel,
                                     WebServicesArb.getString(WebServicesArb.PLEASE_USE_HTTP_SHORT),
                                     WebServicesArb.getString(WebServicesArb.PLEASE_USE_HTTP));
            Cancelable cancelable = (Cancelable)event;
            cancelable.cancel();
            return;
          }
          // True when the model has no name yet or the entered name differs from it. This lets an
          // edited connection keep its own name without tripping the duplicate check.
          if( ((m_connDetailsModel.getConnectionName() != null) &&
               !m_connDetailsModel.getConnectionName().equals( connName)) ||
              (m_connDetailsModel.getConnectionName() == null))
          {
            if( m_soapConnNode.existsConnection( connName))
            {
              MessageDialog.showMessageDialog( m_connDetailsPanel,
                                       WebServicesArb.getString(WebServicesArb.CONN_NAME_EXISTS_SHORT),
                                       WebServicesArb.getString(WebServicesArb.CONN_NAME_EXISTS));
              Cancelable cancelable = (Cancelable)event;
              cancelable.cancel();
              return;
            }
          }
          m_connDetailsModel.setConnectionName( connName);
          m_connDetailsModel.setSoapServletURL( servletURL);
        }
      });
    m_wizPageTwo.addWizardValidateListener(
      new WizardValidateListener(){
            public void wizardValidatePage( WizardEvent event)
            {
              // Copies the authentication panel's values into the shared model when page two is
              // validated.
              m_authenPanel.flushModel();
            }
          });

    m_baseWiz.addWizardListener(this);
    // Page one starts able to advance only when the wizard is a ReentrantWizard.
    m_wizPageOne.setCanAdvance( m_baseWiz instanceof ReentrantWizard);
    // With a plain Wizard the user is required to finish the wizard.
    if(m_baseWiz instanceof Wizard)
      ((Wizard)m_baseWiz).setMustFinish( true);
  } // end of constructor

  /**
   * No work is needed here because the page validation listeners have already written user input
   * into the model.
   */
  public void wizardApplyState( WizardEvent event)
  {
  }

  public void wizardCanceled( WizardEvent event)
  {
  }

  /**
   * Turns the model's servlet URL into a service manager, detects the server type by probing it,
   * and then registers or refreshes the connection in the connections node.
   */
  public void wizardFinished( WizardEvent event)
  {
    JDevServiceManager jdevSM = null;
    try
    {
      URL url = URLFactory.newURL(m_connDetailsModel.getSoapServletURL());
      if (url.getProtocol().equals("https"))
      {
        // For https, the URL is rebuilt against itself with an empty spec so that the HTTPClient
        // https Handler serves its connections.
        url = new URL(url, "", new Handler());
      }
      // If any step above throws, the exception is swallowed and jdevSM stays null. The next block
      // then throws on the null reference, which its catch handles, so the type becomes APACHE_2X.
      jdevSM = new JDevServiceManager( url, m_connDetailsModel);
    }
    catch( Exception ex)
    {}
    // Probe the server as Oracle iAS; fall back to Apache SOAP if that fails
    try
    {
      // A successful version() call under the iAS platform marks the server as Oracle iAS. Any
      // exception, including a failed connection, selects the Apache type instead.
      jdevSM.setDeploymentPlatform( SOAPServerConnectionModel.ORACLE_IAS_20);
      jdevSM.version();
      m_connDetailsModel.setSOAPServerType( SOAPServerConnectionModel.ORACLE_IAS_20);
    }
    catch( Exception e)
    {
      m_connDetailsModel.setSOAPServerType( SOAPServerConnectionModel.APACHE_2X);
    }
    if( m_reentrant)
    {
      // In edit mode the model is already registered, so all connections are saved and the node
      // whose servlet URL matches is refreshed. If no node matches that URL, nothing is refreshed.
      m_soapConnNode.saveConnections();
      SOAPConnectionNode soapConnNode = m_soapConnNode.getSOAPConnectionNode(
                                           m_connDetailsModel.getSoapServletURL());
      if( soapConnNode != null)
        m_soapConnNode.refreshConnection( soapConnNode);
    }
    else
      m_soapConnNode.addConnection( m_connDetailsModel, true);
  } // end of wizardFinished

  public void wizardSelectionChanged( WizardEvent event)
  {
    // Fires whenever the current page changes. A null page is ignored.
    ImageWizardPage ip = (ImageWizardPage)event.getPage();
    if (ip == null)
    {
      return;
    }
    // The test panel is re-initialised each time its page is shown, so it uses the name, URL and
    // credentials committed on the earlier pages.
    if (ip.getInteractiveArea() instanceof TestConnectionPanel)
    {
      ((TestConnectionPanel)ip.getInteractiveArea()).initialize();
    }
  } // end of wizardSelectionChanged()

  public boolean runWizard()
  {
    // The boolean reported by the dialog is returned unchanged after the dialog is disposed.
    boolean result = m_wizDialog.runDialog();
    m_wizDialog.dispose();
    m_wizDialog = null;
    m_baseWiz = null;
    return result;
  }


  public SOAPServerConnectionModel getModel()
  {
    // Returns the model the wizard edits: the one passed to the constructor, or the fresh one
    // created there when null was passed.
    return m_connDetailsModel;
  }

}
