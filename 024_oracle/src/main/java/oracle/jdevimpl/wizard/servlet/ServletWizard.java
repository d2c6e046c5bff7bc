/*
 * Runs a multi-page wizard that creates a servlet class in the context's project and registers it
 * in the web application descriptor. The constructor wraps a details panel, a mapping panel and a
 * parameter panel in pages, adds an intro page and possibly a web app version page ahead of them,
 * and listens to page validation. Validating the details page checks the target file and the names
 * and may record an existing source node to overwrite. finish empties that node, fills the shared
 * model from the panels, has the builder write the class, adds the result to the project and then
 * updates the descriptor.
 */
package oracle.jdevimpl.wizard.servlet;

import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.wizard.common.WizardFile;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewWebAppTraversablePanelClassicWizardHelper;

final class ServletWizard extends Wizard implements WizardValidateListener
{
  /**
   * The page fields are final and set once in the constructor; validation and setSelectedPage tell
   * pages apart by comparing against them by identity.
   */
  private final ServletWelcomePanel _welcomePanel;
  private ServletParamPanel _paramPanel;
  private ServletMappingPanel _mappingPanel;
  private String _key;
  private WizardWelcomePage _welPage;
  private ImageIcon _icon;
  private final ImageWizardPage _welcomePage;
  private final ImageWizardPage _paramPage;
  private final ImageWizardPage _mappingPage;
  /**
   * The builder is given this same object in the constructor, and finish fills it just before
   * createServlet runs.
   */
  private ServletModel _model;
  private ServletBuilder _builder;
  private Context _context;
  private Project _prj;
  /**
   * Existing source node chosen for overwrite on the details page; null when the file is new or
   * the user declined.
   */
  private Node _overwriteNode;

  
  /**
   * May add a web app version page, and is told to finish before anything else happens in finish.
   */
  private final NewWebAppTraversablePanelClassicWizardHelper m_NewWebAppTraversablePanelClassicWizardHelper;
  
  
  public ServletWizard(Context context)
  {
    // Must run first: the pages below wrap the parameter and mapping panels and the icon that
    // initFields creates.
    initFields();
    _context = context;

    _prj = _context.getProject(); 
    _welcomePanel = new ServletWelcomePanel(_context);

    _welcomePage  = new ImageWizardPage(_welcomePanel, _icon.getImage(), 
                      WizardsArb.getString(109));
    _mappingPage  = new ImageWizardPage(_mappingPanel, _icon.getImage(), 
                      WizardsArb.getString(143));
    _paramPage    = new ImageWizardPage(_paramPanel, _icon.getImage(), 
                      WizardsArb.getString(110));
                      
    // Add ourselves as a listener for the validation of our pages
    _welcomePage.addWizardValidateListener(this);
    _mappingPage.addWizardValidateListener(this);
    _paramPage.addWizardValidateListener(this);

    HelpSystem.getHelpSystem().registerTopic((JComponent)_welcomePage.getContent(), "f1_httpservletdetails_html");
    HelpSystem.getHelpSystem().registerTopic((JComponent)_paramPage.getContent(), "f1_httpservletparams_html");
    HelpSystem.getHelpSystem().registerTopic((JComponent)_mappingPage.getContent(), "f1_httpservletmap_html");

    // Page order follows the add calls: intro page, then the helper's page when it adds one, then
    // details, mapping and parameters.
    addWelcomePage();

    // If the project has no webapp, allow the user to select which version to use
    m_NewWebAppTraversablePanelClassicWizardHelper = new NewWebAppTraversablePanelClassicWizardHelper(this);
    m_NewWebAppTraversablePanelClassicWizardHelper.addPageIfNecessary(_prj,_icon.getImage(),"f1_httpservletwebappversion_html");

    // Add all our wizard pages
    addPage(_welcomePage);
    addPage(_mappingPage);
    addPage(_paramPage);
    
    _builder = new ServletBuilder(context,_model);
  }

  public void finish()
  {
    m_NewWebAppTraversablePanelClassicWizardHelper.finish(_prj);
             
    // When overwriting, the existing file's text is removed and a structure change fired before
    // the builder writes the new class; an exception here is ignored, and the buffer is released
    // only if it was acquired.
    if (this.getOverWriteNode() != null)
    {
      JavaSourceNode srcNode = this.getOverWriteNode();
 
      TextBuffer textBuffer = null;
 
      try
      {
        textBuffer = srcNode.acquireTextBuffer();
 
        int textBufferLength = textBuffer.getLength();
      
        if (textBufferLength > 0)
        {
          textBuffer.remove(0, textBufferLength);
 
          UpdateMessage.fireStructureChanged(srcNode);
        }
      } 
      catch (Exception ex)
      {
        
      }
      finally
      {
        if (textBuffer != null)
          srcNode.releaseTextBuffer();
      }
    }
     
    // Must come before createServlet and addToWebXml, which read class, package and methods from
    // the model; it also replaces the slash-separated package that validation stored with the
    // dotted form.
    populateServletModel();

    URL createdServlet = _builder.createServlet();

    // let's add the Servlet as library automatically
    Project prj = _context.getProject();
    // Adds a library named by a fixed string on every finish, whether or not a file was created.
    JProjectLibraries.getInstance(prj).addLibrary("Servlet Runtime");

    // If the wizard created a servlet, then add the servlet to the project.
    if (createdServlet != null)
    {
      Node node = null;
      
      try
      {
        // A failed lookup leaves node null, which skips adding it to the project.
        node = NodeFactory.findOrCreate(createdServlet);
      }
      catch (InstantiationException e)
      { 
      }
      catch (IllegalAccessException e)
      {
      }
      if (node != null)
      {
        // Adds the node under the Java content set, saves it, showing any I/O error in a dialog,
        // and flushes pending commands for it.
        _prj.add(node, PathsConfiguration.JAVA_CONTENT_SET_KEY);
        try 
        {
          node.save();
        }
        catch (IOException e)
        {
          ExceptionDialog.showExceptionDialog(_context, e);
        }
        CommandProcessor.getInstance().flush(node);
      }
    }

    // add the servlet entry to the web.xml file
    addToWebXml();
  }

  protected void setSelectedPage(WizardPage page) 
  {
    super.setSelectedPage(page);
    // Passes false to setMustFinish on the mapping and parameter pages and true on every other
    // page.
    setMustFinish(page != _mappingPage && page != _paramPage);
  }

  private void populateServletModel()
  { 
    // Copies every panel choice into the model; addMethodsToUse sets header comments again from
    // the same checkbox.
    _model.setHeaderComments(_welcomePanel.useHeaderComments());
    _model.setSingleThreadModel(_welcomePanel.useSingleThreadModel());
    _welcomePanel.addMethodsToUse(_model);
    _model.setContentType(_welcomePanel.getContentType());
    _model.setParameterList(_paramPanel.getParameters());
    _model.setClassName(_welcomePanel.getClassName());
    _model.setPackageName(_welcomePanel.getPackageName());
  }

  boolean packageAndClassAreOk()
  {
    // On failure shows an error, focuses the class field where noted, and returns false. The class
    // name must be a valid identifier of at most 250 characters; a blank name gets its own
    // message, and names over 250 characters are cut to 20 for display, so a 300-character name
    // shows only its first 20.
    String className = _welcomePanel.getClassName();
    String packageName = _welcomePanel.getPackageName();    
    
    if(className == null || !JotNames.isValidIdentifier(className) || className.length() > 250)
    {
      if(className.trim().length() == 0)
      {
        MessageDialog.error( this, 
                             "Specify a class name.", 
                             "Class Name Required", 
                             "f1_httpservletdetailserror_html");
                             
         _welcomePanel.getClassField().requestFocus();                    
        
        
      } 
      else if(className.length() <= 250)
      {
        String message = new StringBuffer().append("\"")
                                   .append(className)
                                   .append("\" is an invalid class name.")
                                   .toString();
        MessageDialog.error( this, 
                             message, 
                             "Invalid Class Name", 
                             "f1_httpservletdetailserror_html");
                             
        _welcomePanel.getClassField().requestFocus();                    
        
        
      } else
      {
        /* Limit the message to a comprehensible length */
        if(className.length() > 250)
          className = className.substring(0,20);
          
        String message = new StringBuffer()
                            .append("\"")
                            .append(className)
                            .append("\"")
                            .append(" is an invalid class name.")
                            .toString();
                                     
        MessageDialog.error( this, 
                             message, 
                             "Invalid Class Name", 
                             "f1_httpservletdetailserror_html");
                             
        _welcomePanel.getClassField().requestFocus();        
      }
    
      return false;          
    }
    
    // A blank package passes; otherwise it must pass isPackageNameValid and be at most 250
    // characters, with the same 20-character cut in the message.
    if(packageName != null && packageName.trim().length() != 0)    
    {
        if(!(WizardFile.isPackageNameValid(packageName) && packageName.length() <= 250))      
        {
          /* Limit the message to a comprehensible length */
          if(packageName.length() > 250)
            packageName = packageName.substring(0,20);
          
          String message = new StringBuffer()
                            .append("\"")
                            .append(packageName)
                            .append("\"")
                            .append(" is an invalid package name.")
                            .toString();        
        
          MessageDialog.error( this, 
                               message, 
                               "Invalid Package Name", 
                               "");
            
          return false;
        }
    }

    return true;
  }    
      
  private final void addToWebXml()
  {
    // Example: package "a.b" and class "S" give "a.b.S", an empty package gives just "S"; the
    // servlet is registered under its simple class name, a mapping is added only when the mapping
    // panel asks for one, commit writes the changes, and any error is printed.
    String packageName = _model.getPackageName();
    String fullName = "";

    if (packageName.length() > 0)
      fullName = packageName + "."+_model.getClassName();
    else
      fullName = _model.getClassName();

    try
    {
      WebAppNode node = WebAppNode.findOrCreateIn(_context.getProject());
      WebApp webApp = node.getWebApp();
      webApp.addServlet(_model.getClassName(), fullName, false);
     
      if(_mappingPanel.useMapping())
      {
        webApp.addServletMapping(_mappingPanel.getNameValue(), 
                                 _mappingPanel.getMapping());
      }
      node.commit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void wizardValidatePage(WizardEvent event)
  {
    // Vetoes leaving a page by cancelling the event, which this listener casts to Cancelable.
    boolean canContinue = true;
    
    if (event.getPage() == _welcomePage)
    {
      String className = _welcomePanel.getClassName();

      String packageName = _welcomePanel.getPackageName().replace('.', '/');

      String fullName ;
      // For package "a.b" and class "S" this is "a/b/S.java", and an empty package gives
      // "/S.java"; it is appended to the first source root's string form.
      fullName = packageName + "/" + className + ".java";

      URL servletURL = URLFactory.newURL(PathsConfiguration.getInstance(
                                                       _prj)
                                                 .getProjectSourcePath()
                                                 .getFirstEntry() + fullName);

      String fileName  = URLFileSystem.getFileName(servletURL); 
      Node   node      = NodeFactory.find(servletURL); 

      // An existing node skips the name checks and asks to overwrite instead; a Yes answer passes
      // because YES_OPTION and OK_OPTION are both 0 in Swing.
      if (node != null)
      {
        String message = "The file " + fileName + 
                         " already exists.\n Would you like to overwrite?";

        final String title ="Servlet Wizard Error Message";

        int ok = JOptionPane.showConfirmDialog(this, message, title,JOptionPane.YES_NO_OPTION);
        
        if (ok == JOptionPane.OK_OPTION)
        {
          setOverWriteNode(node);
          canContinue = true;
        }
        else
        {
          setOverWriteNode(null);
          _welcomePanel.getClassField().requestFocus();                    
          canContinue = false;
        }
      }
      else
      {
        setOverWriteNode(null);
        canContinue = packageAndClassAreOk();
      }
      
      // Stored even when validation fails; the package is in slash form here until
      // populateServletModel overwrites it.
      _model.setClassName(className);
      _model.setPackageName(packageName);     
    }
    else if ( event.getPage() == _paramPage)
    { 
       // To make sure there are no exceptions if user does not hit enter before 
       // validation
       if (_paramPanel.getTable().getCellEditor()!=null)
         _paramPanel.getTable().getCellEditor().stopCellEditing();
       // The parameter page may be left only when its table validates; the mapping page always
       // passes here.
       canContinue = _paramPanel.validateTable();     
    }
    if(!canContinue)
    {
      Cancelable cancelable = (Cancelable)event;
      cancelable.cancel();
    }
  }

  /**
   * Fills the mapping panel from the details page: the name is the class name and the pattern is a
   * slash plus the lowercased class name, so "MyServlet" maps to "/myservlet".
   */
  final void setMapping()
  {
    String packageName = _welcomePanel.getPackageName();
    String classname = _welcomePanel.getClassName();
    String fullName = "";
    
    if (packageName.length() > 0)
      fullName = packageName + "."+classname;
    else
      fullName = classname;
    
    String mapping = "/"+classname.toLowerCase();
    _mappingPanel.setNameValue(_welcomePanel.getClassName());
    _mappingPanel.setMapping(mapping);

  }

  /**
   * Configures the intro page from resources and adds it; the constructor calls this before any
   * other addPage, so it comes first.
   */
  public void addWelcomePage()
  {
    _welPage.setTitle(WizardsArb.getString(139));
    _welPage.setDescription(
      WizardsArb.getString(140));
    _welPage.setImage(_icon.getImage());
    ImageWizardPage welImgPage = _welPage.getWizardPage();
    welImgPage.setLabel(WizardsArb.getString(139));
    HelpSystem.getHelpSystem().registerTopic((JComponent)welImgPage.getContent(), "f1_httpservletwelcome_html");
    addPage(welImgPage);
  }

  /**
   * Reports the hidden state of the intro page object.
   */
  public boolean isHidden()
  {
    return _welPage.isHidden();
  }
  
  public final void setOverWriteNode(Node overwriteNode)
  {
    _overwriteNode = overwriteNode;
  }

  /**
   * Cast to the source node type that finish needs in order to reach the file's text buffer.
   */
  public final JavaSourceNode getOverWriteNode()
  {
   return (JavaSourceNode)_overwriteNode;
  } 

  ImageWizardPage getMappingPage()
  {
    return _mappingPage;
  }

  /**
   * Runs before the constructor body uses the panels, icon and model; _prj is cleared here and
   * then assigned from the context.
   */
  void initFields()
  {
    _paramPanel = new ServletParamPanel();
    _mappingPanel = new ServletMappingPanel();
    _key = "oracle.jdevimpl.wizard.servlet.ServletWizard";
    _welPage = new WizardWelcomePage("oracle.jdevimpl.wizard.servlet.ServletWizard");
    _icon = (ImageIcon)WizardsArb.getIcon(107);
    _model = new ServletModel();  
    _prj = null;
    _overwriteNode = null;
  }  
}
