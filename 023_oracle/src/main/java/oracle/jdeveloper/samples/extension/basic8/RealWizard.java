package oracle.jdeveloper.samples.extension.basic8;

import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.lang.reflect.Modifier;
import java.net.URL;

import javax.swing.JOptionPane;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;

/*
 * Connects all the wizard pages together and provides the code to run
 * when the user click the "Finish" button.
 */
public class RealWizard extends Wizard implements WizardListener {
  // images used in the left panel of the wizard
  private static final String WIZARD_LEFT_IMAGE_01 = "150x300_Generic.gif";
  private static final String WIZARD_LEFT_IMAGE_02 = "150x300_Generic.gif";
  private static final String WIZARD_LEFT_IMAGE_03 = "150x300_Generic.gif";
  private static final String WIZARD_LEFT_IMAGE_04 = "150x300_Generic.gif";

  private Context context = null;
  ImageWizardPage[] wizardPage = null;
  WizardWelcomePage wwp = null;
  ImageWizardPage iwpOne = null;
  ImageWizardPage iwpTwo = null;
  SummaryPage wsp = null;
  private Model model = null;

  /**
   * Builds the pages, wires the listeners and shows the dialog, so the constructor returns only
   * when runDialog returns.
   */
  public RealWizard(Context ctx) {
    super();
    this.context = ctx;
    model = new Model();
    // Preferred size for the wizard, in pixels.
    setPreferredSize(new Dimension(166, 387));
    // Create a WizardPage, add it to the wizard
    wwp = createWelcomePage();
    // Pages are added in the order welcome, one, two, summary, so their indexes are 0 to 3;
    // wizardSelectionChanged relies on that order.
    addPage(wwp.getWizardPage());
    iwpOne = createWizardPageOne(model);
    addPage(iwpOne);
    // The cast holds because createWizardPageOne built this page around a PanelOne; the panel then
    // validates its own page.
    PanelOne panelOne = (PanelOne)iwpOne.getInteractiveArea();
    iwpOne.addWizardValidateListener(panelOne);
    iwpTwo = createWizardPageTwo(model);
    addPage(iwpTwo);
    PanelTwo panelTwo = (PanelTwo)iwpTwo.getInteractiveArea();
    iwpTwo.addWizardValidateListener(panelTwo);
    wsp = createSummaryPage(model);
    addPage(wsp);
    // The listener is registered before the first page is selected so that entering page one
    // past a skipped welcome page fills its defaults, and before runDialog so that the selection
    // and finish events reach this object.
    addWizardListener(this);
    /*
     * Set current item in the wizard.
     */
    if (!wwp.isHidden()) {
      setSelectedPage(wwp.getWizardPage());
    } else {
      setSelectedPage(iwpOne);
    }
    setMustFinish(true);
    // The wizard pages.
    wizardPage =
        new ImageWizardPage[] { wwp.getWizardPage(), iwpOne, iwpTwo, this.wsp };

    WizardDialog wDialog = createWizardDialog();
    wDialog.setTitle("Create a Java Class");
    wDialog.runDialog();
  }

  public void wizardApplyState(WizardEvent event) { /* ne rien faire */
  }

  public void wizardCanceled(WizardEvent event) { /* ne rien faire */
  }

  /*
   * Final method where the user settings in the wizard are actually used
   * and transformed in real code to add to the workspace.
   */
  public void wizardFinished(WizardEvent event) {
    try {
      Project jpr = Ide.getActiveProject();
      JavaSourceNode jsn = null;

      String greeting = model.getHelloWord();
      String greetee = model.getName2Greet();
      // Only spaces are replaced; for example, a greetee of "big world" gives the class name
      // "Hellobig_world".
      String className = "Hello" + greetee.replace(' ', '_');
      String packageName = JavaProject.getInstance(jpr).getDefaultPackage();

      // First, where to put the generated java code ?
      String srcPath = // raw separator
      PathsConfiguration.getInstance(jpr).getSourcePath().toString();
      String srcDir = ""; // default when nothing to find
      // With several source roots, only the first one is used: "/a/src" followed by the path
      // separator and "/b/src" gives "/a/src".
      if (srcPath.indexOf(File.pathSeparatorChar) > -1) { // multi source paths
        // take first one
        srcDir = srcPath.substring(0, srcPath.indexOf(File.pathSeparatorChar));
      } else { // single source path
        srcDir = srcPath;
      }
      // Dots in the package become directory separators, so package "com.x" maps to the "com/x"
      // folder under the source root.
      URL dirURL =
          URLFactory.newDirURL(srcDir + File.separator +
                   packageName.replace('.', File.separatorChar));
      // Once we have the source directory,we want the package name
      // Will create a java class with the old packageName.className.java as name.
      URL classURL =
          URLFactory.newURL(dirURL, className + ".java");
      if (classURL == null) {
        JOptionPane.showMessageDialog(null,
                                      "Cannot create URL for " + className +
                                      ".java", "Ooops",
                                      JOptionPane.ERROR_MESSAGE);
      } else {
        // The JavaSourceNode class is looked up once and cached in javaSourceNodeClass for later
        // calls.
        jsn =
            (JavaSourceNode)NodeFactory.findOrCreate(javaSourceNodeClass != null ?
                                                     javaSourceNodeClass :
                                                     (javaSourceNodeClass =
                                                      classForName("oracle.jdeveloper.model.JavaSourceNode")),
                                                     classURL);
        // The node is added to the project and opened before createContent writes into it.
        jpr.add(jsn, true);
        jsn.open();
        // OK. So much for the context properties. What about the node content ?
        boolean success =
          createContent(jsn, jpr, packageName, className, greeting, greetee);
        // The editor is opened only after the content transaction has succeeded.
        if (success)
          EditorManager.getEditorManager().openDefaultEditorInFrame(jsn.getURL());
        else
          JOptionPane.showMessageDialog(null, "Cannot create node content",
                                        "Ooops", JOptionPane.ERROR_MESSAGE);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, ex.toString(), "Ooops",
                                    JOptionPane.ERROR_MESSAGE);

    }
  }

  /*
   * When the selection changed, initialize the page being entered.
   */
  public void wizardSelectionChanged(WizardEvent wEvent) {
    // Indexes follow the order in which the constructor added the pages. If the index can't be
    // read it stays 0, the welcome page, which needs no setup.
    int pageNo = 0;
    try {
      pageNo = wEvent.getPage().getIndex();
    } catch (Exception ignore) { /* keep 0 default value */
    }
    if (pageNo != 0) {
      // Defaults are reset each time a page is entered, not only the first time.
      if (pageNo == 1) {
        PanelOne p1 = (PanelOne)iwpOne.getInteractiveArea();
        p1.setDefaultValues();
      } else if (pageNo == 2) {
        PanelTwo p2 = (PanelTwo)iwpTwo.getInteractiveArea();
        p2.setDefaultValues();
      } else if (pageNo == 3) {
        // The summary text is rebuilt from the model on every entry, so it shows the latest
        // choices.
        wsp.enterPage();
      }
    }
  }

  private WizardWelcomePage createWelcomePage() {
    // The key passed to WizardWelcomePage for the welcome page.
    String strShowAgainKey = "SAMPLE_EIGHT_REF";
    WizardWelcomePage wp = new WizardWelcomePage(strShowAgainKey);
    Image img =
        GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE_01, getClass());
    // A missing image only hides the picture; the page is still created.
    if (img != null)
      wp.setImage(img);
    else
      System.out.println(WIZARD_LEFT_IMAGE_01 + " not found");
    String welcomeTitle = "Creating a Java Class";
    wp.setTitle(welcomeTitle );
    String welcomeDesc = "This wizard will help you to create a Java Class.\n" +
    "This is a sample from the JDeveloper Extensions SDK demonstrating how to integrate a wizard into the product.\n" +
    "Press Next to continue\n";
    wp.setDescription(welcomeDesc);
    return wp;
  }

  /*
   * First page of the wizard proposing the hello word.
   */
  private ImageWizardPage createWizardPageOne(Model m) {
    PanelOne panel = new PanelOne(m);
    String title = "A dummy title";
    Image img =
      GraphicsUtils.createImageIcon(GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE_02,
                                                                     getClass())).getImage();
    return new ImageWizardPage(panel, img , title);
  }

  /*
   * Second page for name to greet.
   */
  private ImageWizardPage createWizardPageTwo(Model m) {
    PanelTwo panel = new PanelTwo(m);
    String title = "A dummy title";
    Image img =
      GraphicsUtils.createImageIcon(GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE_03,
                                                                     getClass())).getImage();
    return new ImageWizardPage(panel, img , title);
  }

  /*
   * Last page before finish.
   */
  private SummaryPage createSummaryPage(Model m) {
    Image img =
      GraphicsUtils.createImageIcon(GraphicsUtils.loadFromResource(WIZARD_LEFT_IMAGE_04,
                                                                     getClass())).getImage();
    return new SummaryPage(m, img);
  }

  private WizardDialog createWizardDialog() {
    // Create the WizardDialog
    return new WizardDialog(this, Ide.getMainWindow());
  }

  /*
   * User choices in this wizard lead to the creation of a really simple class
   * with a main method containing a simple message.
   * @param node the virtualized java node inside Jdeveloper (JavaSourceNode)
   * @param prj the project where this reside, needed
   * @param packageName to be used in the java file, from project source paths
   * @param className a meaningful class name
   * @param greeting what to say
   * @param greetee the name or another word to use in the welcome text.
   *
   * @return false if it fails somewhere.
   *
   * The code is built through the source model API rather than by
   * concatenating source text.
   */
  private static final boolean createContent( JavaSourceNode node, Project prj,
                                             String packageName, String className,
                                             String greeting, String greetee) {
    // Stays true unless the source file is missing or an edit throws.
    boolean ret = true;
    // The specific way to manage the file itself ...
    JavaManager javaMgr = JavaManager.getJavaManager(prj);
    SourceFile javaFile = javaMgr.getSourceFile( node.getURL() );
    final String QUOTE = "\"";
    // For greeting "Hi" and greetee "all", this gives "Hi" + "  " + "all" + "!", which prints "Hi
    // all!" with two spaces.
    final String greet =
      QUOTE + greeting + QUOTE + " + " + QUOTE + "  " + QUOTE + " + " + QUOTE + greetee + QUOTE + " + " + QUOTE + "!" + QUOTE;
    // Without a SourceFile for the node there is nothing to edit, so the result is false.
    if (javaFile != null) { // we can proceed
      // "- Transactions are mandatory for all modifications of a SourceFile.
      // And at most one active Transaction is allowed per SourceFile at any time -"
      final SourceTransaction st = javaFile.beginTransaction();
      try {
        // from that file, we can get the factory against which we'll operate
        final SourceFactory factory = javaFile.getFactory();
        // this reflect the package declaration first lines in a java source file
        javaFile.setPackageName(packageName);
        SourceClass helloClass = factory.createClass(Modifier.PUBLIC, className);
        helloClass.addSelf(javaFile);
        helloClass.setModifiers(Modifier.PUBLIC);

        // Build a main method which prints our message :
        final SourceBlock block = factory.createBlock();
        // The println statement is built from text and placed in the block that becomes the body
        // of main.
        factory.createExpression("System.out.println(" + greet + ");").addSelf(block);
        // Create the main method of this class :
        SourceMethod meth =
          factory.createMethod(factory.createType((byte) 9),
                               "main",
                               factory.createFormalParameterList(factory.createLocalVariable(factory.createType("String",
                                                                                                                1),
                                                                                             "args")),
                               null, block);
        // Like a standard Java entry point, main is made public and static.
        meth.setModifiers(Modifier.PUBLIC | Modifier.STATIC);
        meth.addSelf(helloClass);
        // Close the transaction
        javaMgr.commitTransaction(st, new TransactionDescriptor("Generate file"));
      } catch (Exception e) {
        // Aborting on any failure means the file is not left with an open transaction, since only
        // one can be active at a time.
        st.abort();
        ret = false;
      }
    } else
      ret = false;
    return ret;
  }

  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String pClassName) {
    try {
      return Class.forName(pClassName);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static Class javaSourceNodeClass;
}
