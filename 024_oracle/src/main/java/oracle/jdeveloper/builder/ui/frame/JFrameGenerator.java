/*
 * Generates the source of a frame class whose optional menu bar, About box, status bar and toolbar
 * are chosen on a JFrameAttributePanel. Each protected hook (imports, fields, property statements,
 * component additions, methods and extra work) uses the same four option checks, so every name
 * declared in one hook matches the names referenced in the others. The panel is created lazily in
 * getAttributes; until then every check is false, and only a 400 by 300 frame with a null
 * content-pane layout is produced. When the toolbar is chosen, three icon images are copied next
 * to the generated source and registered as project resources.
 */
package oracle.jdeveloper.builder.ui.frame;

import java.io.IOException;
import java.net.URL;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.builder.ui.panel.PanelBuilderModel;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Generator class for JFrame.
 *
 */
public class JFrameGenerator extends UIGenerator
{
  /**
   * Created on the first getAttributes call and read by every option check; while it is null, no
   * option counts as selected.
   */
  private JFrameAttributePanel _panel;

  /**
   * These names are used both in the generated getResource calls and as the names of the copied
   * files, so the generated class finds each image in its own directory.
   */
  static final String OPEN_GIF_FILE = "openfile.gif";
  static final String CLOSE_GIF_FILE = "closefile.gif";
  static final String HELP_GIF_FILE = "help.gif";

  // Cached class
  private static Class builderArbClass = null;

  /**
   * Imports follow the fields and statements emitted below: the status bar and the toolbar share
   * the BorderLayout and center JPanel, and the action classes are needed whenever menu listeners
   * or the About handler are produced.
   */
  protected void addImports()
  {
    if (_isStatusBar() || _isButtonBar())
    {
      addImport("java.awt.BorderLayout");
      addImport("javax.swing.JPanel");
    }
    if (_isStatusBar())
    {
      addImport("javax.swing.JLabel");
    }
    if (_isButtonBar())
    {
      addImport("javax.swing.ImageIcon");
      addImport("javax.swing.JButton");
      addImport("javax.swing.JToolBar");
    }
    if (_isMenuBar())
    {
      addImport("javax.swing.JMenu");
      addImport("javax.swing.JMenuBar");
      addImport("javax.swing.JMenuItem");
    }
    // Imported unconditionally because setProperties always emits a setSize call that builds a new
    // Dimension.
    addImport("java.awt.Dimension");
    if (_isAboutBox() || _isMenuBar())
    {
      addImport("java.awt.event.ActionEvent");
      addImport("java.awt.event.ActionListener");
    }
    if (_isAboutBox())
    {
      addImport("javax.swing.JOptionPane");
    }
  }

  protected void addFields()
  {
    if (_isStatusBar() || _isButtonBar())
    {
      addField("BorderLayout", "layoutMain", true);
      addField("JPanel", "panelCenter", true);
    }
    // The Help menu fields are nested under the menu bar check, so selecting an About box without
    // a menu bar declares no Help menu.
    if (_isMenuBar())
    {
      addField("JMenuBar", "menuBar", true);
      addField("JMenu", "menuFile", true);
      addField("JMenuItem", "menuFileExit", true);
      if (_isAboutBox())
      {
        addField("JMenu", "menuHelp", true);
        addField("JMenuItem", "menuHelpAbout", true);
      }
    }
    if (_isStatusBar())
    {
      addField("JLabel", "statusBar", true);
    }
    if (_isButtonBar())
    {
      addField("JToolBar", "toolBar", true);
      addField("JButton", "buttonOpen", true);
      addField("JButton", "buttonClose", true);
      addField("JButton", "buttonHelp", true);
      // For a class named Frame1, the initializer becomes new
      // ImageIcon(Frame1.class.getResource("openfile.gif")), which resolves relative to the
      // class's package directory, where addOther copies the file.
      addField("ImageIcon", "imageOpen", new StringBuffer().append("new ImageIcon(").append(getClassName()).append(".class.getResource(\"").append(OPEN_GIF_FILE).append("\"))").toString());
      addField("ImageIcon", "imageClose", new StringBuffer().append("new ImageIcon(").append(getClassName()).append(".class.getResource(\"").append(CLOSE_GIF_FILE).append("\"))").toString());
      addField("ImageIcon", "imageHelp", new StringBuffer().append("new ImageIcon(").append(getClassName()).append(".class.getResource(\"").append(HELP_GIF_FILE).append("\"))").toString());
    }
  }

  protected void setProperties()
  {
    if (_isMenuBar())
    {
      addProperty("this.setJMenuBar", "menuBar");
    }
    // Either the status bar or the toolbar needs the BorderLayout so that its components can be
    // added with NORTH, SOUTH and CENTER constraints; otherwise the content pane gets a null
    // layout.
    if (_isButtonBar() || _isStatusBar())
    {
      addProperty("this.getContentPane().setLayout", "layoutMain");
      addProperty("panelCenter.setLayout", "null");
    }
    else
    {
      addProperty("this.getContentPane().setLayout", "null");
    }
    addProperty("this.setSize", "new Dimension(400, 300)");
    // When no panel exists the title is empty, and an empty result emits no setTitle call.
    String title = _getTitleString();
    if (title.length() > 0)
    {
      addProperty("this.setTitle", title);
    }
    if (_isMenuBar())
    {
      // Menu captions come from the resource bundle and are wrapped in quotes so that they become
      // string literals in the generated source.
      addProperty("menuFile.setText", new StringBuffer().append("\"").append(BuilderArb.getString(59)).append("\"").toString());
      addProperty("menuFileExit.setText", new StringBuffer().append("\"").append(BuilderArb.getString(60)).append("\"").toString());
      // addMethods adds the fileExit and helpAbout handler methods under the same menu bar and
      // About box conditions used here.
      addProperty("menuFileExit.addActionListener", generateActionListener("fileExit"));
      if (_isAboutBox())
      {
        addProperty("menuHelp.setText", new StringBuffer().append("\"").append(BuilderArb.getString(61)).append("\"").toString());
        addProperty("menuHelpAbout.setText", new StringBuffer().append("\"").append(BuilderArb.getString(62)).append("\"").toString());
        addProperty("menuHelpAbout.addActionListener", generateActionListener("helpAbout"));
      }
    }
    if (_isStatusBar())
    {
      // The status label starts as an empty string literal.
      addProperty("statusBar.setText", "\"\"");
    }
    if (_isButtonBar())
    {
      addProperty("buttonOpen.setToolTipText", "\"Open File\"");
      addProperty("buttonOpen.setIcon", "imageOpen");
      addProperty("buttonClose.setToolTipText", "\"Close File\"");
      addProperty("buttonClose.setIcon", "imageClose");
      addProperty("buttonHelp.setToolTipText", "\"About\"");
      addProperty("buttonHelp.setIcon", "imageHelp");
    }
  }

  protected void addComponents()
  {
    if (_isMenuBar())
    {
      addComponent("menuFile.add", "menuFileExit");
      addComponent("menuBar.add", "menuFile");
      if (_isAboutBox())
      {
        addComponent("menuHelp.add", "menuHelpAbout");
        addComponent("menuBar.add", "menuHelp");
      }
    }
    if (_isStatusBar())
    {
      // These placements rely on the BorderLayout that setProperties installs whenever the status
      // bar or the toolbar is selected.
      addComponent("this.getContentPane().add", "statusBar, BorderLayout.SOUTH");
    }
    if (_isButtonBar())
    {
      addComponent("toolBar.add", "buttonOpen");
      addComponent("toolBar.add", "buttonClose");
      addComponent("toolBar.add", "buttonHelp");
      addComponent("this.getContentPane().add", "toolBar, BorderLayout.NORTH");
    }
    // The center panel fills the remaining BorderLayout region and exists only when that layout is
    // in use.
    if (_isButtonBar() || _isStatusBar())
    {
      addComponent("this.getContentPane().add", "panelCenter, BorderLayout.CENTER");
    }
  }

  protected void addMethods()
  {
    // The About panel class is generated whenever the About box is selected, even without a menu
    // bar, but it is only invoked from the Help menu handler, which needs the menu bar.
    String aboutBoxClass = _isAboutBox() ? generateAboutBox() : null;

    if (_isMenuBar())
    {
      SourceClass cls = getSourceClass();
      SourceMethod exitMthd = SourceUtils.addMethod(cls, "void", "fileExit_ActionPerformed", 0);
      SourceUtils.addMethodParameter(exitMthd, "ActionEvent", "e");
      SourceBlock exitBlock = exitMthd.getBlock();
      // The generated exit handler ends the whole JVM with status 0.
      SourceUtils.addExpressionStatement(exitBlock, "System.exit(0)");
      if (aboutBoxClass != null)
      {
        SourceMethod helpMthd = SourceUtils.addMethod(cls, "void", "helpAbout_ActionPerformed", 0);
        SourceUtils.addMethodParameter(helpMthd, "ActionEvent", "e");
        SourceBlock helpBlock = helpMthd.getBlock();
        _addAboutBoxInvocationCode(helpBlock, aboutBoxClass);
      }
    }
  }

  /**
   * The images go into the directory that holds the generated source file, matching the
   * class-relative getResource lookups in the field initializers.
   */
  protected void addOther()
  {
    if (_isButtonBar())
    {
      SourceFile file = getSourceFile();
      URL url = file.getURL();
      URL dir = URLFileSystem.getParent(url);
      copyImage(CLOSE_GIF_FILE, dir);
      copyImage(OPEN_GIF_FILE, dir);
      copyImage(HELP_GIF_FILE, dir);
    }
  }

  /**
   * The short class name is what the generated Name.class expressions use.
   */
  private String getClassName()
  {
    SourceClass cls = getSourceClass();
    String clsName = cls.getName();
    return JotNames.getShortClassName(clsName);
  }

  /**
   * Builds and commits a separate panel class in the frame's package, named from the frame's class
   * name, and returns its class name for the generated new expression.
   */
  private String generateAboutBox()
  {
    SourceFile file = getSourceFile();
    AboutBoxJPanelModel model = new AboutBoxJPanelModel(getContext());
    model.initializeModel(file.getPackageName(), getClassName());
    model.commitWizardState();
    return model.getClassName();
  }

  /**
   * The generated statement is JOptionPane.showMessageDialog(this, new X(), "...",
   * JOptionPane.PLAIN_MESSAGE), where X is the About panel class: the frame is the dialog's parent
   * and an instance of the panel is its message content.
   */
  private void _addAboutBoxInvocationCode(SourceBlock block, String abName)
  {
    String[] args = new String[]
    {
      "this",
      new StringBuffer().append("new ").append(abName).append("()").toString(),
      new StringBuffer().append("\"").append(BuilderArb.getString(62)).append("\"").toString(),
      "JOptionPane.PLAIN_MESSAGE"
    };
    SourceUtils.addMethodCallStatement(block, "JOptionPane", "showMessageDialog", args);
  }

  /**
   * baseType is ignored; the same panel is returned on every call, so the user's selections
   * persist and the option checks can read them.
   */
  public JComponent getAttributes(String baseType)
  {
    if (_panel == null)
      _panel = new JFrameAttributePanel(); 
    return _panel;
  }

  /**
   * Before the panel exists there is nothing to enable or disable.
   */
  public void setEnabled(boolean isEnabled)
  {
    if (_panel != null)
    {
      enableTree(_panel, isEnabled);
    }
  }

  private boolean _isMenuBar()
  {
    return _panel != null && _panel.isMenuBarSelected();
  }

  private boolean _isAboutBox()
  {
    return _panel != null && _panel.isAboutBoxSelected();
  }

  private boolean _isStatusBar()
  {
    return _panel != null && _panel.isStatusBarSelected();
  }

  private boolean _isButtonBar()
  {
    return _panel != null && _panel.isButtonBarSelected();
  }

  private String _getTitleString()
  {
    String title = "";
    if (_panel != null)
      title = escapeString(_panel.getTitle());

    return title;
  }

  /**
   * The image is read from the image folder beside the BuilderArb class. It is copied only if that
   * source exists and the destination does not exist yet, so files already in place are never
   * overwritten. The copy is then registered in the project's resource content set, and exceptions
   * raised while copying or registering are caught so that generation carries on.
   */
  private void copyImage(String name, URL destDir)
  {
    Class c = builderArbClass;
    if (c == null)
    {
      c = classForName("oracle.jdeveloper.builder.resource.BuilderArb");
      builderArbClass = c;
    }
    Class cls = c;
    URL srcURL = cls.getResource(new StringBuffer().append("image/").append(name).toString());
    
    if (srcURL != null)
    {
      URL destURL = URLFactory.newURL(destDir, name);
      if (destURL != null && !URLFileSystem.exists(destURL))
      {
        try
        {
          URLFileSystem.copy(srcURL, destURL);
          Node node = NodeFactory.findOrCreate(destURL);
          if (node != null)
          {
            Project proj = getProject();
            proj.add(node, "oracle.ide.model.ResourcePaths/resourcesContentSet");
          }
        }
        catch (IOException ioe)
        {
          // ignore
        }
        catch (IllegalAccessException iae)
        {
          // ignore
        }
        catch (InstantiationException ie)
        {
          // ignore
        }
      }
    }
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError so that callers need no
   * try block.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  // Inner class
  /**
   * Builder model for AboutBox generation.
   */
  private static class AboutBoxJPanelModel extends PanelBuilderModel
  {
    public AboutBoxJPanelModel(Context ctx)
    {
      super(ctx);
    }

    /**
     * The About box is generated as a JPanel subclass.
     */
    protected String getDefaultBaseClass()
    {
      return "javax.swing.JPanel";
    }

    public String getBuilderType()
    {
      return "jframeaboutbox";
    }

    /**
     * This must run before commitWizardState, as it does in generateAboutBox. It puts the panel
     * into the frame's package and derives the default file name from a resource message formatted
     * with the frame's class name.
     */
    public void initializeModel(String pkgName, String frameClass)
    {
      setPackage(pkgName);

      String baseName = BuilderArb.format(71 , frameClass);

      SourceModel srcModel = getSourceModel();
      srcModel.generateDefaultFileName(baseName);
    }
  }
}
