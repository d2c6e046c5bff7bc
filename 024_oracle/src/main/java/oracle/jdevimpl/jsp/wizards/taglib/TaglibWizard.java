/*
 * Runs the dialog that gathers settings for a new tag library descriptor and writes the file on
 * finish. The constructor adds pages in a fixed order: an optional welcome page, then the library
 * type, details, options, validator, listener and summary pages. It registers this object as both
 * page validator and wizard listener. Validating the details page checks the short name and fills
 * defaults into the options and listener panels. finish then creates the .tld node at the
 * TaglibUtils URL, fills its Taglib model, copies icon files, adds a deployment profile for shared
 * libraries and commits.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.util.ModelUtil;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.xml.j2ee.Icon;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.jsp.wizards.taglib12.Taglib12OptionsPnl;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Create a new *.tld file.
 */
final class TaglibWizard extends Wizard
                         implements WizardValidateListener,
                                    WizardListener
{

    /**
     * Details page panel; finish reads the short name, URI, versions and description from it.
     */
    private final TaglibPnl         _taglibPanel;
    private final Taglib12OptionsPnl _taglibOptionsPanel;

    private WizardWelcomePage _welPage;
    private ImageIcon _icon;

    private final ImageWizardPage _taglibPage;
    private final ImageWizardPage _taglibOptionsPage;
    private final Context         _context;

    /**
     * Its isProjectBased answer picks WEB-INF or META-INF in every URL lookup here, and decides
     * whether finish makes a deployment profile.
     */
    private final WhichTypeOfTaglibPanel m_WhichTypeOfTaglibPanel;
    private final ImageWizardPage        m_WhichTypeOfTaglibImageWizardPage;

    private final IncludeValidatorPanel  m_IncludeValidatorPanel;
    private final ImageWizardPage        m_IncludeValidatorImageWizardPage;

    private final IncludeListenerPanel   m_IncludeListenerPanel;
    private final ImageWizardPage        m_IncludeListenerImageWizardPage;

  /**
   * Must run before any page is built, because each page uses _icon and addWelcomePage reads
   * _welPage.
   */
  void initialize()
  {
    _welPage = new WizardWelcomePage("oracle.jdevimpl.jsp.wizards.taglib.TaglibWizard");
    _icon = (ImageIcon)WizardsArb.getIcon(107);
  }

  /**
   * Constructor for the Taglib Wizard. Initialize the Panels,
   * @param context
   */
  public TaglibWizard(Context context)
  {
    initialize();

    _context = context;
    
    // Starts false; addWelcomePage turns it on when the welcome page is shown.
    setMustFinish(false);

    // Should we do a Project-specific (Web Library) or a Shared (Enterprise
    // Library) taglib?
    m_WhichTypeOfTaglibPanel = new WhichTypeOfTaglibPanel();
    m_WhichTypeOfTaglibImageWizardPage =
      new ImageWizardPage(m_WhichTypeOfTaglibPanel, _icon.getImage(),
                          WizardsArb.getString(391));

    // include validator JSP
    m_IncludeValidatorPanel = new IncludeValidatorPanel(_context);
    m_IncludeValidatorImageWizardPage =
      new ImageWizardPage(m_IncludeValidatorPanel, _icon.getImage(),
                          WizardsArb.getString(394));

    // include Listener JSP
    m_IncludeListenerPanel = new IncludeListenerPanel(_context);
    m_IncludeListenerImageWizardPage =
      new ImageWizardPage(m_IncludeListenerPanel, _icon.getImage(),
                          WizardsArb.getString(395));

    // main page for specifying the shortname, etc.
    _taglibPanel = new TaglibPnl(context.getProject());
    _taglibPage = new ImageWizardPage(_taglibPanel, _icon.getImage(),
                                      WizardsArb.getString(392));
    _taglibPanel.setWizardPage(_taglibPage);

    _taglibOptionsPanel = new Taglib12OptionsPnl(_context);
    _taglibOptionsPage = new ImageWizardPage(_taglibOptionsPanel, _icon.getImage(),
                                             WizardsArb.getString(393));

    /** Register the WizardValidateListener for this wizard **/
    _taglibPage.addWizardValidateListener(this);
    // Only the details, validator and listener pages get this validator, so the type and options
    // pages move on without checks.
    m_IncludeValidatorImageWizardPage.addWizardValidateListener(this);
    m_IncludeListenerImageWizardPage.addWizardValidateListener(this);

    // Called before the other addPage calls so that the welcome page, when shown, comes first.
    addWelcomePage();

    addPage(m_WhichTypeOfTaglibImageWizardPage);

    addPage(_taglibPage);
    addPage(_taglibOptionsPage);
    addPage(m_IncludeValidatorImageWizardPage);
    addPage(m_IncludeListenerImageWizardPage);

    // addPage requires a WizardPage, ImageWizardPage extends WizardPage
    ImageWizardPage finishPage = new ImageWizardPage(getFinishPage(), _icon.getImage(),
                                                     WizardsArb.getString(396));
    addPage(finishPage);
    _taglibOptionsPage.setEnabled(true);

    // register help topics for the wizard pages
    HelpSystem helpSystem = HelpSystem.getHelpSystem();
    helpSystem.registerTopic((JComponent)_taglibOptionsPage.getContent(),
                             "f1_jsptaglibraryoptions_html");
    helpSystem.registerTopic((JComponent)_taglibPage.getContent(),
                             "f1_jsptaglibrarydetails_html");
    helpSystem.registerTopic((JComponent)finishPage.getContent(),
                             "f1_jsptaglibraryfinish_html");
    helpSystem.registerTopic((JComponent)m_WhichTypeOfTaglibImageWizardPage.getContent(),
                             "f1_jsptaglibrarytype_html");
    helpSystem.registerTopic((JComponent)m_IncludeValidatorImageWizardPage.getContent(),
                             "f1_jsptaglibraryvalidator_html");
    helpSystem.registerTopic((JComponent)m_IncludeListenerImageWizardPage.getContent(),
                             "f1_jsptaglibrarylistener_html");

    // Needed so that wizardSelectionChanged can refresh the details panel whenever it is shown.
    addWizardListener(this);
  }

  /**
   * Create a default tag descriptor in the project.
   * @throws DeployException 
   */
  protected void createDefaultDescriptor() throws DeployException
  {
    String baseName = "taglib";
    String temp = baseName;

    Project project = _context.getProject();

    // Example: if taglib.tld and taglib1.tld already exist, the loop tries taglib, then taglib1,
    // then taglib2, and keeps the first free name.
    int i = 0;
    while( TaglibUtils.exists(project, temp,
             m_WhichTypeOfTaglibPanel.isProjectBased()) )
    {
      temp = baseName + ++i;
    }

    // makeDirs is true, so the target WEB-INF or META-INF folder is created before the node.
    TaglibNode.findOrCreateIn(project, 
                              TaglibUtils.getTaglibURL(project,
                                                       temp,
                                                       m_WhichTypeOfTaglibPanel.isProjectBased(),
                                                       true), true, true);
    
    // Add JSP Libraries
    JProjectUtil.addLibraries(project, new String[] {"JSP Runtime"});
  }

  /**
   * Finish() lets us create the taglib *.tld file.
   */
  public void finish()
  {
    try
    {
      Project project = _context.getProject();
      // The version string is passed to node creation and is also compared with the two DTD
      // identifiers below.
      String descriptorVersion = _taglibPanel.getDescriptorVersion();

      TaglibNode taglibNode =
        TaglibNode.findOrCreateIn(
          project,
          TaglibUtils.getTaglibURL(
            project,
            _taglibPanel.getShortName(),
            m_WhichTypeOfTaglibPanel.isProjectBased(),
            true),
          descriptorVersion,
          true,
          true);
          
      Taglib taglib = taglibNode.getTaglib();

      // True only for the 1.1 and 1.2 DTDs. Those get a jsp-version and direct small and large
      // icon values; any other version gets a nested Icon object.
      boolean oneOneorOneTwo = (
        descriptorVersion.equals(
          "http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd") ||
        descriptorVersion.equals(
          "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd"));

      // Optional text fields pass through nullifyIfEmpty; the short name and URI below are set as
      // returned.
      taglib.setTlibVersion(ModelUtil.nullifyIfEmpty(
        _taglibPanel.getLibraryVersion()));
      if (oneOneorOneTwo)
        taglib.setJspVersion(_taglibPanel.getTLDVersion());

      taglib.setShortName(_taglibPanel.getShortName());
      taglib.setUri(_taglibPanel.getUri());

      taglib.setDisplayName(
        ModelUtil.nullifyIfEmpty(_taglibOptionsPanel.getDisplayName()));
      
      String smallIcon =
        ModelUtil.nullifyIfEmpty(_taglibOptionsPanel.getSmallIcon());
      String largeIcon =
        ModelUtil.nullifyIfEmpty(_taglibOptionsPanel.getLargeIcon());

      // The icon element is written only when at least one icon is given; if only one is given,
      // the other setter gets null.
      if (smallIcon != null || largeIcon != null)
      {
        if (oneOneorOneTwo)
        {
            taglib.setSmallIcon(smallIcon);
            taglib.setLargeIcon(largeIcon);
        }
        else
        {
          Icon icon = taglib.createIcon();
          taglib.setIcon(icon);
          icon.setSmallIcon(smallIcon);
          icon.setLargeIcon(largeIcon);
        }
      }

      taglib.setDescription(
        ModelUtil.nullifyIfEmpty(_taglibPanel.getInfo()));

      // The listener panel also gets the layout flag because its output depends on the descriptor
      // format; the validator panel does not.
      m_IncludeListenerPanel.finish(taglib, oneOneorOneTwo);
      m_IncludeValidatorPanel.finish(taglib);

      // Shared (non-project) libraries also get a deployment profile. The short name is passed,
      // but the utility always uses taglib as the base name.
      if (!m_WhichTypeOfTaglibPanel.isProjectBased())
      {
        TaglibUtilities.createDeploymentProfile(_context,
                                                _taglibPanel.getShortName());
      }

      // Add JSP Libraries
      JProjectUtil.addLibraries(project, new String[] {"JSP Runtime"});

      // Set by the first icon block that runs and reused by the second: the images folder beside
      // the .tld.
      URL imageDir = null;

      if (_taglibOptionsPanel.getSmallIconURL() != null)
      {
        URL directoryURL =
            URLFileSystem.getParent(taglibNode.getURL());
        imageDir =
            URLFactory.newDirURL(directoryURL, "images");
        // The icon path is resolved against the .tld folder, so an entered value such as
        // images/small.gif lands inside imageDir.
        URL imageURL =
          URLFactory.newURL(directoryURL, _taglibOptionsPanel.getSmallIcon());

        // The file is copied only if the source exists and the target name has an image extension.
        // Otherwise the descriptor still names the icon, but no file is copied.
        if (URLFileSystem.exists(_taglibOptionsPanel.getSmallIconURL()) &&
                URLFileSystem.hasSuffix(imageURL, GraphicsUtils.getImageExtensions()))
        {
          URLFileSystem.mkdirs(imageDir);
          URLFileSystem.copy(_taglibOptionsPanel.getSmallIconURL(), imageURL);
        }
      }

      if (_taglibOptionsPanel.getLargeIconURL() != null)
      {
        URL directoryURL =
            URLFileSystem.getParent(taglibNode.getURL());
        // Reuses the folder from the small icon block if that block ran; otherwise it works out
        // the same images folder.
        if (imageDir == null)
        {
          imageDir =
              URLFactory.newDirURL(directoryURL, "images");
        }
        URL imageURL =
          URLFactory.newURL(directoryURL, _taglibOptionsPanel.getLargeIcon());

        if (URLFileSystem.exists(_taglibOptionsPanel.getLargeIconURL()) &&
                URLFileSystem.hasSuffix(imageURL, GraphicsUtils.getImageExtensions()))
        {
          URLFileSystem.mkdirs(imageDir);
          URLFileSystem.copy(_taglibOptionsPanel.getLargeIconURL(), imageURL);
        }
      }
      
      // changes to tld taken care of when taglibNode is saved.
      taglibNode.commit();
    }
    catch (Exception e)
    {
      // Any exception, including deployment or copy errors, is shown in a dialog and not rethrown.
      ExceptionDialog.showExceptionDialog(_context, e);
    }
  }

  /**
   * True only on the welcome page or the type page; on every later page this returns false.
   */
  public boolean getMustFinish()
  {
    WizardPage selectedPage = getSelectedPage();

    return (selectedPage == _welPage) ||
      (selectedPage == m_WhichTypeOfTaglibImageWizardPage);
  }

  public void wizardApplyState(WizardEvent event)
  {
  }

  public void wizardCanceled(WizardEvent event) 
  {
  }

  public void wizardFinished(WizardEvent event)
  {
  }

  /**
   * When we advance to the general page, update it depending on whether
   * the taglib is project based or shared.
   * @param event
   */
  public void wizardSelectionChanged(WizardEvent event)
  {
    // Runs on every page change, so if the user goes back and changes the library type, the
    // details panel is updated the next time it is shown.
    WizardPage wizardPage = event.getPage();

    if(wizardPage != null)
    {
      if(wizardPage == _taglibPage)
      {
        _taglibPanel.selectionChanged(m_WhichTypeOfTaglibPanel.isProjectBased());
      }
    }
  }

  /**
   * Only the three pages registered in the constructor reach this method. For each one, a false
   * result cancels the event and keeps the user on that page.
   */
  public void wizardValidatePage(WizardEvent event)
  {
    boolean canContinue = false;
    WizardPage wizardPage = event.getPage();
    if (wizardPage == _taglibPage)
    {
      canContinue = validateGeneralPage();
      if(canContinue)
      {
        // setup defaults for taglib options page with a short name.
        _taglibOptionsPanel.setDisplayName(
          _taglibPanel.getShortName());
        m_IncludeListenerPanel.setTLDVersion(
          _taglibPanel.getTLDVersion());
      }
    }
    else if (wizardPage == m_IncludeValidatorImageWizardPage)
    {
      canContinue = m_IncludeValidatorPanel.validatePage();
    }
    else if (wizardPage == m_IncludeListenerImageWizardPage)
    {
      canContinue = m_IncludeListenerPanel.validatePage();
    }
    
    if( !canContinue )
    {
        // The cast relies on validation events being Cancelable; the cancel stops the move to the
        // next page.
        Cancelable cancelable = (Cancelable) event;
        cancelable.cancel();
    }
  }

  /**
   * Configure our Welcome page and add it into the Wizard.
   */
  public void addWelcomePage()
  {
    // When the welcome page is hidden, it is not configured or added, and must-finish keeps the
    // false value set in the constructor.
    if(!_welPage.isHidden())
    {
      _welPage.setTitle(WizardsArb.getString(397));
      _welPage.setDescription(WizardsArb.getString(398));
      _welPage.setImage(_icon.getImage());

      ImageWizardPage welImgPage = _welPage.getWizardPage();
      welImgPage.setLabel(WizardsArb.getString(399));

      // set help topic
      HelpSystem.getHelpSystem().registerTopic((JComponent)welImgPage.getContent(),
                               "f1_jsptaglibrarywelcome_html");
      addPage(welImgPage);
      setMustFinish(true);
    }
  }

  /**
   * Build our final page, a label describing what will be created.
   * @return a JPanel instance
   */
  public final JPanel getFinishPage()
  {
    // A plain panel with one label at the top; the constructor wraps it in an image page to make
    // the summary page.
    JPanel finishPanel = new JPanel();

    finishPanel.setLayout(new BorderLayout());
    finishPanel.add(new JLabel(WizardsArb.getString(401)),
                     BorderLayout.NORTH);

    return finishPanel;
  }

  /**
   * Shows whether the welcome page is hidden; the invoker uses this to choose the dialog title.
   */
  public boolean isHidden()
  {
    return _welPage.isHidden();
  }

  boolean validateGeneralPage()
  {
    // isComplete returns the literal valid on success; any other string is an error message, shown
    // as is in the else branch.
    String message = _taglibPanel.isComplete();

    if( message.equals( "valid" ) )
    {
        // ok is true when a .tld with this short name already exists at the chosen location; that
        // case shows an error and moves focus back to the short name field.
        boolean ok =
          TaglibUtils.exists(
            _context,
            _taglibPanel.getShortName(),
            m_WhichTypeOfTaglibPanel.isProjectBased());
        if( !ok )
        {
          return true;
        }

        MessageDialog.error(
          this,
          WizardsArb.getString(402),
          WizardsArb.getString(403),
          null);
        
        _taglibPanel.getShortNameFld().requestFocus();
        return false;
    }
    else
    {
        MessageDialog.error(this,
                            message,
                            WizardsArb.getString(403),
                            null);
        return false;
    }
  }
}
