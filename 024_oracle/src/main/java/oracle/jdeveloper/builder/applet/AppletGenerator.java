/*
 * Generates applet-specific source on top of UIGenerator. Two flags, set through the setters or
 * the option panel's checkboxes, must be set before generation. They control the start, stop and
 * destroy methods and a standalone main method. addMethods, addImports and setProperties each
 * choose Swing or AWT code using _isJApplet, which is worked out once from the generated class and
 * then reused. For JApplet it also adds a static initializer that holds two look-and-feel lines as
 * comments.
 */
package oracle.jdeveloper.builder.applet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Modifier;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;

public class AppletGenerator extends UIGenerator implements ItemListener
{
  public AppletGenerator()
  {
  }


  /**
   * The setters change only the flags; the checkboxes, if already built, keep their own state.
   */
  public void setStandalone(boolean standalone)
  {
    _isStandalone = standalone;
  }


  public boolean isStandalone()
  {
    return _isStandalone;
  }


  public void setStandardMethods(boolean standardMethods)
  {
    _hasStandardMethods = standardMethods;
  }


  public boolean isStandardMethods()
  {
    return _hasStandardMethods;
  }


  /**
   * baseType is ignored. The panel is built once and reused, so its listeners are registered only
   * once.
   */
  public JComponent getAttributes(String baseType)
  {
    if (_attrPanel == null)
      _attrPanel = _createPanel();

    return _attrPanel;
  }


  protected void addMethods()
  {
    SourceFile file = getSourceFile();
    SourceClass cls = getSourceClass();

    boolean isJApplet = _isJApplet();

    // The no-argument init method added by AppletBuilderModel.generate is used as the position
    // anchor for the new methods.
    SourceMethod existingMethod = cls.getSourceMethod(AppletBuilderModel.INIT_METHOD_NAME,
                                                      new JavaType[0]);

    if (_hasStandardMethods)
    {
      // Each new method is anchored on the one added just before it, so the chain starts at init
      // and goes start, stop, destroy.
      SourceMember sibling = existingMethod;
      SourceMethod method =
        SourceUtils.addMethod(cls, "void", START_METHOD_NAME,
                              Modifier.PUBLIC, sibling, false);

      sibling = method;
      method = SourceUtils.addMethod(cls, "void", STOP_METHOD_NAME,
                                     Modifier.PUBLIC, sibling, false);

      sibling = method;
      method = SourceUtils.addMethod(cls, "void", DESTROY_METHOD_NAME,
                                     Modifier.PUBLIC, sibling, false);
    }

    if (_isStandalone)
    {
      // main is anchored on init, just like the standard methods.
      SourceMethod mainMethod = SourceUtils.createMainMethod(cls);

      SourceUtils.addMember(cls, mainMethod, existingMethod, false);

      SourceBlock mainBlock = mainMethod.getBlock();
      // The short name is enough because main is written inside the applet's own class.
      String clsName = JotNames.getShortClassName(cls.getName());

      SourceUtils.addLocalVariableDeclaration(mainBlock, clsName, "applet",
                                              "new " + clsName + "()");

      // JFrame supports EXIT_ON_CLOSE and takes children through its content pane. The AWT Frame
      // branch instead needs a window listener that exits, and it adds the applet directly.
      if (isJApplet)
      {
        SourceUtils.addLocalVariableDeclaration(mainBlock,
                                                "JFrame", "frame",
                                                "new JFrame()");

        SourceUtils.addExpressionStatement(mainBlock,
          "frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE )");

        SourceUtils.addExpressionStatement(mainBlock,
          "frame.getContentPane().add(applet, BorderLayout.CENTER)");
      }
      else
      {
        SourceUtils.addLocalVariableDeclaration(mainBlock,
                                                "Frame", "frame",
                                                "new Frame()");

        SourceUtils.addExpressionStatement(mainBlock,
          "frame.addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e) { System.exit(0); } } )");

        SourceUtils.addExpressionStatement(mainBlock,
          "frame.add(applet, BorderLayout.CENTER)");
      }

      SourceUtils.addExpressionStatement(mainBlock,
        "frame.setTitle( \"Applet Frame\" )");

      // No browser drives the applet when it runs standalone, so main calls init and start itself
      // before the frame is shown.
      SourceUtils.addExpressionStatement(mainBlock, "applet.init()");
      SourceUtils.addExpressionStatement(mainBlock, "applet.start()");

      SourceUtils.addExpressionStatement(mainBlock, "frame.setSize(300, 300)");

      SourceUtils.addLocalVariableDeclaration(mainBlock,
                                              "Dimension", "d",
                                              "Toolkit.getDefaultToolkit().getScreenSize();");

      SourceUtils.addLocalVariableDeclaration(mainBlock,
                                              "Dimension", "frameSize",
                                              "frame.getSize();");

      // This centres the frame on the screen. For a 1280x1024 screen and the 300x300 frame, the
      // location is ((1280-300)/2, (1024-300)/2) = (490, 362).
      SourceUtils.addExpressionStatement(mainBlock,
        "frame.setLocation((d.width-frameSize.width)/2, (d.height-frameSize.height)/2)");

      SourceUtils.addExpressionStatement(mainBlock,
        "frame.setVisible(true);");
    }

    // The try block holds only line comments, so neither look and feel is set until a user
    // uncomments one of them.
    if (isJApplet)
    {
      SourceFactory factory = file.getFactory();

      SourceBlock clsInitBlock = factory.createBlock();

      SourceUtils.addStaticClassInitializer(cls, clsInitBlock);

      SourceBlock tryBlock = factory.createBlock();

      SourceBlock catchBlock = factory.createBlock();

      SourceUtils.addTryCatchStatement(clsInitBlock, tryBlock,
                                       "Exception", "e", catchBlock);

      SourceUtils.addLineComment(tryBlock,
        "UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());");

      SourceUtils.addLineComment(tryBlock,
        "UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());");
    }
  }


  protected void addImports()
  {
    // These names match what addMethods writes. Dimension, Toolkit and BorderLayout appear in both
    // variants, while the Swing or AWT frame classes depend on the base type.
    addImport("java.awt.Dimension");
    addImport("java.awt.Toolkit");
    addImport("java.awt.BorderLayout");

    if (_isJApplet())
    {
      addImport("javax.swing.JFrame");
      addImport("javax.swing.UIManager");
    }
    else
    {
      addImport("java.awt.Frame");
      addImport("java.awt.event.WindowAdapter");
      addImport("java.awt.event.WindowEvent");
    }
  }


  protected void setProperties()
  {
    // A Swing root pane container lays out its children in the content pane, so the null layout
    // goes there; an AWT Applet takes the layout directly.
    if (_isJApplet())
      addProperty("this.getContentPane().setLayout", "null");
    else
      addProperty("this.setLayout", "null");
  }


  private boolean _isJApplet()
  {
    // Null means the check has not run yet. The first result is kept for the life of this
    // generator.
    if (_isJApplet == null)
    {
      SourceClass myClass = getSourceClass();
      JavaManager mgr = getJavaManager();
      JavaClass rootPaneContainer =
        mgr.getClass("javax.swing.RootPaneContainer");

      // JApplet implements RootPaneContainer and Applet does not. If that interface cannot be
      // resolved, the class counts as AWT.
      _isJApplet = ((rootPaneContainer != null) &&
                    rootPaneContainer.isAssignableFrom(myClass)) ?
                    Boolean.TRUE : Boolean.FALSE;
    }

    return _isJApplet.booleanValue();
  }


  public void itemStateChanged(ItemEvent ie)
  {
    Object source = ie.getSource();

    if (source instanceof JCheckBox)
    {
      JCheckBox chk = (JCheckBox)source;
      String cmd = chk.getActionCommand();

      // The action command tells the two checkboxes apart; events from other sources are ignored.
      if (ACTION_STANDALONE.equals(cmd))
        _isStandalone = chk.isSelected();
      else if (ACTION_STANDARD_METHODS.equals(cmd))
        _hasStandardMethods = chk.isSelected();
    }
  }


  private JPanel _createPanel()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());

    // Both checkboxes start unselected, which matches the default false flags.
    JCheckBox chkStandalone = new JCheckBox();
    chkStandalone.setActionCommand(ACTION_STANDALONE);
    chkStandalone.addItemListener(this);
    ResourceUtils.resButton(chkStandalone,
                            BuilderArb.getString(90));

    JCheckBox chkStandard = new JCheckBox();
    chkStandard.setActionCommand(ACTION_STANDARD_METHODS);
    chkStandard.addItemListener(this);
    ResourceUtils.resButton(chkStandard,
                            BuilderArb.getString(91));

    // The checkboxes sit in one column on rows 0 and 1, anchored northwest with 2-pixel insets.
    panel.add(chkStandalone,
              new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE,
                                     new Insets(2, 2, 2, 2), 0, 0));
    panel.add(chkStandard,
              new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE,
                                     new Insets(2, 2, 2, 2), 0, 0));
    return panel;
  }


  /**
   * These commands link each checkbox to the flag it toggles in itemStateChanged.
   */
  public static final String ACTION_STANDALONE = "standalone";
  public static final String ACTION_STANDARD_METHODS = "standard";

  public static final String START_METHOD_NAME = "start";
  public static final String STOP_METHOD_NAME = "stop";
  public static final String DESTROY_METHOD_NAME = "destroy";

  private boolean _isStandalone;
  private boolean _hasStandardMethods;

  private Boolean _isJApplet;

  private JPanel _attrPanel;
}
