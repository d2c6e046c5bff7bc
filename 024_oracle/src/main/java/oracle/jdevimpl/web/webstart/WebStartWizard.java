package oracle.jdevimpl.web.webstart;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Context;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.editor.EditorUtil;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.PackageClassChooser;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.jsp.JspArb;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;

/**
 * Three-page wizard that generates a Java Web Start launch file (.jnlp) and, optionally, a sample
 * HTML page. It copies the chosen jar under the project's HTML root and registers the jnlp MIME
 * type in web.xml.
 */
final class WebStartWizard extends Wizard
  implements KeyListener,
             ActionListener,
             WizardValidateListener
{
  private final WebStartIntroPanel _introPanel;
  private final WebStartFinishPanel _finishPanel;

  /** The ID for the Wizard component that will appear in the preferences.  */
  private String _key;
  
  /** 
   * The Welcome page.  
   * This is cached, so that we can hide or show the page as needed, based
   * on user preferences.
   */
  private WizardWelcomePage _welPage;

  /** True if the Wizard actually contains a Welcome page. */
  private boolean _hasWelcomePage;
  
  private final ImageWizardPage _introPage;
  private final ImageWizardPage _finishPage;

  /** The icon we use for this Wizard. */
  private ImageIcon _icon;

  /** The Context in which we're invoked. */
  private Context _context;

  private boolean _isReentrant;

  private URLChooser _urlChooser;

  /**
   * Initializes the default field values.
   */
  void init()
  {
    // The same key names the welcome page and is used to look up whether the user chose to show
    // it, so both must stay identical.
    _key = "oracle.jdevimpl.web.webstart.WebStartWizard";
    _welPage = new WizardWelcomePage(_key); 
    _hasWelcomePage = false;
    _icon = (ImageIcon) WizardsArb.getIcon(107);
    _isReentrant = false;
  }
  
  public WebStartWizard( Context context )
  {
    init();
    setContext(context);
    _urlChooser = DialogUtil.newURLChooser(context);
    setMustFinish(true);

    _introPanel = new WebStartIntroPanel();
    _finishPanel = new WebStartFinishPanel();

    // getIcon() depends on init() having set _icon, so init() must run before the pages are built.
    _introPage = new ImageWizardPage(_introPanel, getIcon().getImage(), JspArb.getString(JspArb.APPLICATION_INFO ));
    _finishPage = new ImageWizardPage( _finishPanel, getIcon().getImage(), JspArb.getString(JspArb.WEBSTART_INFO) );

    // The welcome page is always added first, at index 0, even when it is hidden. The flag only
    // records the user's preference.
    _hasWelcomePage = addWelcomePage();
    addPage( _introPage );
    addPage( _finishPage );
    // With the welcome page hidden, the wizard opens on the intro page, which is always at index
    // 1.
    if (!_hasWelcomePage)
    {
      // Skip the welcome page.
      setCurrentPageIndex( 1 );
    }

    _introPage.addWizardValidateListener( this );
    _finishPage.addWizardValidateListener(this);

    HelpSystem.getHelpSystem().registerTopic( (JComponent)_finishPage.getContent(), "f1_jwswwebstartinfo_html" );
    HelpSystem.getHelpSystem().registerTopic( (JComponent)_introPage.getContent(), "f1_jwswappinfo_html" );

    // Every keystroke in these fields re-checks whether Next can be enabled.
    _introPanel.getJarFld().addKeyListener( this );
    _introPanel.getNameFld().addKeyListener( this );
    _introPanel.getMainClassFld().addKeyListener( this );

    _introPanel.getBrowseBtn().addActionListener(this);
    _introPanel.getBrowseBtn2().addActionListener(this);
  }
  
  /** Does the actual work for finishing this Wizard.
   *
   *  This method creates the JNLP file, and the sample HTML file.
   *  this method also adds the Web application mime mapping for the JNLP file.
   */
  public void finish()
  {
    // Create the .jnlp file.
    JNLPFile jnlp = new JNLPFile();
    // The name becomes the file name of both the .jnlp and the .html file, for example "MyApp"
    // gives MyApp.jnlp and MyApp.html.
    jnlp.setName( getIntroPanel().getNameFld().getText() );

  // Must get the jar name w/o the full path, since it is copied
  // into the directory "/apps/" under htmlRoot.
    String jarName = "/apps/"+URLFileSystem.getFileName(getIntroPanel().getJarFld().getURL());

    // This relative path must match the copy destination in createAndWriteToNode, for example
    // C:/lib/app.jar becomes /apps/app.jar.
    jnlp.setJarFile(jarName );
    jnlp.setMainClass( getIntroPanel().getMainClassFld().getText() );

    jnlp.setTitle( getFinishPanel().getTitleFld().getText() );
    jnlp.setVendor( getFinishPanel().getVendorFld().getText() );
    jnlp.setDescription( getFinishPanel().getDescriptionFld().getText() );

    jnlp.setAllowOffline( getIntroPanel().getOfflineBox().isSelected() );
    jnlp.setGenerateSampleHTML( getIntroPanel().getHomePageBtn().isSelected() );
    jnlp.setGrantAllPermissions( getIntroPanel().getPermissionsBox().isSelected() );
    
    // The MIME mapping below is added only if the files were written.
    if( !createAndWriteToNode( jnlp ) )
    {
      return;
    }

  // Add mime type to web.xml
    try
    {
      // This creates web.xml if the project has none. Failures are only printed, and finish still
      // completes.
      WebAppNode node = WebAppNode.findOrCreateIn(getContext().getProject());
      WebApp webApp = node.getWebApp();
      // This MIME type must be the one the generated page's script looks up in
      // navigator.mimeTypes.
      webApp.addMimeMapping("jnlp", "application/x-java-jnlp-file");
      node.commit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public boolean mimeTypeExists(WebApp webapp)
  {
    return webapp.findMimeMapping("jnlp") != null;
  }

  public ImageIcon getIcon()
  {
    return _icon;
  }

  public void setContext( Context context )
  {
    _context = context;
  }
  public Context getContext()
  {
    return _context;
  }

  /**
   * This method contains the bulk of the finish() logic.  It's broken into
   * a separate method so we can return whether or not the
   * creation was successful to the calling method.
   */
  private boolean createAndWriteToNode( JNLPFile file )
  {
    try
    {
      Project project = getContext().getProject();
      if( project != null )
      {
      // First, make the ".jnlp" file.
        URL htmlRoot = J2eeSettings.getInstance( project ).getHtmlRootDirectory();
// If the htmlRoot directory doesn't exist, then create it.
        URLFileSystem.mkdirs( htmlRoot );
        URL jnlp = URLFactory.newURL(htmlRoot, file.getName() + ".jnlp");
        // An existing .jnlp is never overwritten. The HTML page, the jar copy and the editor
        // opening are then skipped as well.
        if( !URLFileSystem.exists( jnlp ) )
        {
          final JnlpSourceNode jnlpNode = (JnlpSourceNode)NodeFactory.findOrCreate( JnlpSourceNode.class, jnlp );

// Add the newly created JnlpSourceNode to the Project Navigator
          project.add( jnlpNode, J2eeSettings.WEB_CONTENT_SET_KEY );
// Open the node so its contents can be accessed.
          jnlpNode.open();

// Now write the .jnlp file to its location in the project.
          _writeToBuffer( jnlpNode, file.createJNLP(getContext(), htmlRoot) );

          if( file.getGenerateSampleHTML() )
          {
            URL html = URLFactory.newURL(htmlRoot, file.getName() + ".html");
            final HtmlSourceNode htmlNode = (HtmlSourceNode)NodeFactory.findOrCreate(HtmlSourceNode.class, html);

            _writeDefaultTags( htmlNode, IdeUtil.getIdeIanaEncoding(), file.getName() );

            project.add( htmlNode, J2eeSettings.WEB_CONTENT_SET_KEY );
            htmlNode.open();
          }
          
          // Only the JNLP node is saved here.
          jnlpNode.save();

          String jarName = URLFileSystem.getFileName(getIntroPanel().getJarFld().getURL());
          // The destination must match the jar path written into the JNLP by finish().
          URL newJarLocation = URLFactory.newURL(htmlRoot, "apps/"+jarName);
          URLFileSystem.copy( getIntroPanel().getJarFld().getURL(), newJarLocation );

          // Deferred so the editor opens after the current finish handling has returned.
          SwingUtilities.invokeLater
          (
            new Runnable()
            {
              public void run()
              {
                EditorUtil.openExplicitDefaultEditorInFrame(jnlpNode);   
              }
            }
          );

        }
      }
      return true;
    }
    catch( Throwable t )
    {
      // Rethrown so a thread stop is not swallowed along with ordinary failures.
      if( t instanceof ThreadDeath )
      {
        throw ((ThreadDeath) t);
      }
      JOptionPane.showMessageDialog(this, t.toString(), JspArb.getString(JspArb.WEBSTART_ERROR ), JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  /**
   * Formats the XML and inserts it at offset 0, ahead of any text already in the buffer.
   * Exceptions are printed and rethrown.
   */
  private void _writeToBuffer( TextNode node, StringBuffer buf )
  {
    TextBuffer textBuffer = null;
    try
    {
      textBuffer = node.acquireTextBuffer();

      // Pre-format the XML text before inserting it.
      String outputString = JSPTagUtils.formatXMLString( buf.toString() );
      char[] outputChars = outputString.toCharArray();

      textBuffer.insert( 0, outputChars );

    }
    catch( Exception ex ) 
    { 
      ex.printStackTrace();
      throw new RuntimeException( ex );
    }
    finally
    {
      if( textBuffer != null )
        node.releaseTextBuffer();
    }
  }


  public WebStartIntroPanel getIntroPanel()
  {
    return _introPanel;
  }
  public WebStartFinishPanel getFinishPanel()
  {
    return _finishPanel;
  }
  public ImageWizardPage getIntroPage()
  {
    return _introPage;
  }
  public ImageWizardPage getFinishPage()
  {
    return _finishPage;
  }
  
  /**
   * Builds the sample page. jnlpName arrives without its extension. The link is relative, so it
   * only works because the page and the .jnlp are both created directly in the HTML root.
   */
  private final void _writeDefaultTags(HtmlSourceNode node, String ianaCharsetName, String jnlpName)
  {
    StringBuffer output = new StringBuffer(512);

 // We must append ".jnlp" to the name, so the link references the right file.
    jnlpName = jnlpName + ".jnlp";

 // Append it to the buffer here.  This method is called after
 // the wizard is finished, so the buffer is not pre-populated.
     output.append( "<HTML>\n" );
     output.append( "<HEAD>\n" );
     // The declared charset is the IDE encoding passed in, for example "UTF-8" gives
     // charset=UTF-8.
     String charsetTag = MessageFormat.format("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset={0}\">", new String[] { ianaCharsetName });
    output.append( charsetTag ).append( "</META>\n" );

     output.append( "<TITLE>");
     output.append(HtmlArb.getString(HtmlArb.TITLE ) ).append( "" );
    output.append( "</TITLE>\n" );

    createJavaScript(output);

    output.append( "</HEAD>\n" );
    output.append( "<BODY>\n" );
    output.append( "<SCRIPT LANGUAGE=\"Javascript\">\n"  );
    // insertLink is defined by the head script, which must be emitted before this call.
    output.append( "insertLink(\"" + jnlpName + "\", \"Click here to start your Web Start Application\")\n" );
    output.append( "</SCRIPT>\n"  );
    output.append( "</BODY>\n" );
    output.append( "</HTML>" );

  // Now write it out to the text buffer.
    TextBuffer textBuffer = null;
    try
    {
      textBuffer = node.acquireTextBuffer();

      String outputString = output.toString();
      char[] outputChars = outputString.toCharArray();

      textBuffer.insert( 0, outputChars );
    }
    finally
    {
      // Release only what was acquired. Exceptions still propagate, and createAndWriteToNode turns
      // them into false.
      if( textBuffer != null )
        node.releaseTextBuffer();
    }
  }

  /**
   *  This method writes out JavaScript to the HTML file in order to 
   *  detect whether or not the user has installed Java Web Start on
   *  his/her machine.
   *
   *  @param buf The buffer that we're appending this to.
   */
  private void createJavaScript( StringBuffer buf )
  {

    buf.append( "<SCRIPT LANGUAGE=\"Javascript\">\n"  );
    buf.append( "  var javawsInstalled = 0;\n");
    buf.append ("  isIE = \"false\";\n");
    // Browsers exposing navigator.mimeTypes are checked for the jnlp type. Others are flagged as
    // IE and left to the VBScript block.
    buf.append( "  if (navigator.mimeTypes && navigator.mimeTypes.length)\n  {\n");
    buf.append( "    x = navigator.mimeTypes['application/x-java-jnlp-file']; \n");
    buf.append( "    if (x) javawsInstalled = 1;");
    buf.append( "  \n  }\n  else\n  {\n");
    buf.append( "    isIE = \"true\";");
    buf.append( "  \n  }\n");
    buf.append( "  function insertLink(url, name) \n  {\n");
    buf.append( "    if (javawsInstalled) \n    {\n");
    buf.append( "      document.write(\"<a href=\" + url + \">\"  + name + \"</a>\");");
    buf.append( "    \n    }\n    else\n    {\n      document.write(\"Need to install Java Web Start\"); \n");
    buf.append( "    }\n  }\n</SCRIPT>\n");

    // This runs in IE only. It sets javawsInstalled before the body calls insertLink. "on error
    // resume next" keeps a failed CreateObject from stopping the script.
    buf.append( "<SCRIPT LANGUAGE=\"VBScript\">\n");
    buf.append( "on error resume next \n" );
    buf.append( "If isIE = \"true\" Then \n" );
    buf.append( "  If Not(IsObject(CreateObject(\"JavaWebStart.IsInstalled\"))) Then\n" );
    buf.append( "    javawsInstalled = 0 \n" );
    buf.append( "  Else \n" );
    buf.append( "    javawsInstalled = 1 \n" );
    buf.append( "End If \n" );
    buf.append( "  If Not(IsObject(CreateObject(\"JavaWebStart.isInstalled.2\"))) Then\n" );
    buf.append( "     javaws12Installed = 0\n" );
    buf.append( "  Else\n" );
    buf.append( "     javaws12Installed = 1\n" );
    buf.append( "  End If\n" );
    buf.append( "  If Not(IsObject(CreateObject(\"JavaWebStart.isInstalled.1.4.2.0\"))) Then\n" );
    buf.append( "     javaws142Installed = 0\n" );
    buf.append( "  Else\n" );
    buf.append( "     javaws142Installed = 1\n" );
    buf.append( "  End If  \n" );
    buf.append( "End If \n" );
    buf.append( "</SCRIPT>\n" );
  }

  /**
   * An empty message from canContinue means the page is valid. A non-empty one is shown and
   * cancels navigation.
   */
  public void wizardValidatePage(WizardEvent event)
  {
    Object obj = event.getPage();
    String canContinue = "";

    if ( obj == _introPage )
    {
      canContinue =  getIntroPanel().canContinue();
    }
    else if ( obj == _finishPage )
    {
      canContinue =  getFinishPanel().canContinue();
    }
    else
    {
      // Leaving the welcome page disables Next on the intro page until tryToContinue re-enables
      // it. The welcome page itself is never blocked.
      _introPage.setCanAdvance(false);
    }
    if ( canContinue.length() > 0)
    {
      // 0 is JOptionPane.ERROR_MESSAGE.
      JOptionPane.showMessageDialog(this, canContinue, JspArb.getString(JspArb.WEBSTART_ERROR ) , 0);
      // Assumes the validate event implements Cancelable.
      Cancelable cancelable = (Cancelable)event;
      cancelable.cancel();
    }
  }

  /**
   * Adds the Wizard component's welcome page.
   *
   * @return true if the user preferences specify that the welcome page
   *         should be shown.
   */
  public boolean addWelcomePage()
  {
    _welPage.setTitle(JspArb.getString(JspArb.WEBSTART_WELCOME_TITLE));
    _welPage.setDescription(JspArb.getString(JspArb.WEBSTART_WELCOME_TEXT));
    // add the app icon to the welcome page
    _welPage.setImage( _icon.getImage() );

    ImageWizardPage welImgPage = _welPage.getWizardPage();
    welImgPage.addWizardValidateListener(this);
    HelpSystem.getHelpSystem().registerTopic( (JComponent)welImgPage.getContent(), "f1_jwswwelcome_html" );

    addPage(welImgPage);
    return WizardWelcomePage.isWelcomeShown(_key);
  }

  public boolean hasWelcomePage()
  {
    return _hasWelcomePage;
  }
  /**
   * The text field is updated after keyPressed, so keyReleased is the event that sees the new
   * text.
   */
  public void keyReleased(KeyEvent e)
  {
    tryToContinue();
  }

  public void keyPressed(KeyEvent e)
  {
    tryToContinue();
  }

  public void keyTyped(KeyEvent e)
  {
    tryToContinue();
  }
  
  /** Enables/disables the Next button, depending on if the user has entered
   *  all the required information.
   */
  public void tryToContinue()
  {
    if( getIntroPanel().canContinue().length()> 0 )
    {
      _introPage.setCanAdvance( false );
    }
    else
    {
      _introPage.setCanAdvance( true );
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    getContext().getProject();
    final JButton btn = (JButton)e.getSource();
    // Any source other than the jar browse button is treated as the main-class browse button.
    if( btn == _introPanel.getBrowseBtn() )
    {
      _urlChooser.setURLFilter( new DefaultURLFilter(JspArb.getString(JspArb.JAR_FILTER ), new String[] { ".jar" }) );

      // Set the various behaviors of the URLChooser.
      _urlChooser.setSelectionScope( 0 );
      _urlChooser.setShowJarsAsDirs( false );

      _urlChooser.showOpenDialog( this, JspArb.getString(JspArb.SELECT_ARCHIVE ) );

      URL[] selectedURLs = _urlChooser.getSelectedURLs();

      // A cancelled dialog leaves no selection, and the jar field stays unchanged.
      if( selectedURLs.length > 0 )
      {
        URL selectedURL = _urlChooser.getSelectedURL();
        _introPanel.getJarFld().setURL( selectedURL );
      }
    }
    else
    {
      if( _introPanel.getJarFld().getURL() != null )
      {
        URLPath path = new URLPath();
        // An empty entry path points at the jar's root, so the chooser lists only classes inside
        // that jar.
        path.add(URLFactory.newJarURL(_introPanel.getJarFld().getURL(), ""));
        PackageClassChooser pcc = new PackageClassChooser(1, path);
        pcc.setPreferredSize(new Dimension(250, 200));
        pcc.setHelpID("f1_idedclasspkgbrowser_html");
        int show = pcc.showDialog(this);

        if (show == 0)
        if (pcc.getSelection() != null)
        _introPanel.getMainClassFld().setText(pcc.getSelection());
      }
      else
      {
        // Browsing for a main class needs a jar first, so focus returns to the jar field.
        JOptionPane.showMessageDialog(this, JspArb.getString(JspArb.NO_ARCHIVE_SPECIFIED ), JspArb.getString(JspArb.WEBSTART_ERROR ) , 0);
        _introPanel.getJarFld().requestFocus();
      }
    }
    // setURL and setText fire no key events, so the Next state is refreshed here.
    tryToContinue();
  }
}
