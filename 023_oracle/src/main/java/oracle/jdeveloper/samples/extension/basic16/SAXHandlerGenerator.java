/*
 * An IDE action that shows a one-page dialog where the user picks a class name, a package and a
 * subset of SAX callback names. It then writes a DefaultHandler subclass into the active project's
 * first source root and opens it in an editor. invoke fills the dialog panel from the static name
 * list and the project's recent packages, and on OK passes the panel's values to generateHandler.
 * generateHandler resolves the target URL, finds or creates a JavaSourceNode, adds it to the
 * project and appends the text built by generateContent. The icon and the JavaSourceNode class
 * object are cached in static fields shared by every instance.
 */
package oracle.jdeveloper.samples.extension.basic16;

import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.wizard.Wizard;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.samples.extension.basic16.ui.SAXDataPanel;

/**
 * This class implements  the "Generate SAX Handler" action.
 * It invokes a  Wizard so the user can select relevant data to generate the class.
 */

public final class SAXHandlerGenerator extends Wizard implements Controller 
{

  /**
   * Callback names offered in the dialog. generateContent emits a stub only for names it tests
   * with an exact string match, so an entry here must equal one of those tested strings to have
   * any effect.
   */
  private static String[] mList = {  "characters"
                                   , "endDocument"
                                   , "endElement"
                                   , "endPrefixMapping"
                                   , "error"
                                   , "fatalError"
                                   , "ignorableWhiteSpace"
                                   , "notationDecl"
                                   , "processingInstruction"
                                   , "resolveEntity"
                                   , "setDocumentLocator"
                                   , "skippedEntity"
                                   , "startDocument"
                                   , "startElement"
                                   , "startPrefixMapping"
                                   , "unparsedEntityDecl"
                                   , "warning"
                                   };

  /**
   * Label of this action.
   */
  public String getShortLabel() 
  {
    return "Generate a new SAX Handler";
  }

  /**
   * The current context's project determines if this action is enabled.
   */
  public boolean isAvailable(Context context) 
  {
    // A null context short-circuits to false. invoke itself reads Ide.getActiveProject rather than
    // this context's project.
    return (context != null) && (context.getProject() != null);
  }

  /**
   * Loaded lazily on the first getIcon call and shared by all instances. If the resource is
   * missing it stays null, so every later call tries the load again and prints the message again.
   */
  static Icon icon = null;
  public Icon getIcon() 
  {
    if (icon == null) 
    {
      // The resource name is resolved relative to this class, so sax.gif must sit beside it on the
      // classpath.
      Image img = GraphicsUtils.loadFromResource("sax.gif", this.getClass());
      if (img != null) 
      {
        icon = GraphicsUtils.createImageIcon(img);
      } else 
      {
        System.err.println("sax.gif not found in resource...");
      }
    }
    return icon;
  }

  /**
   * Builds the dialog, runs it, and generates the handler only when the dialog is accepted. It
   * returns true on every path, including cancel and a caught exception.
   */
  public boolean invoke(Context context) 
  {
    try
    {
      SAXDataPanel shuttle = new SAXDataPanel();
      // The panel offers the full mList. Whatever subset the user keeps comes back later from
      // getMethods.
      shuttle.setMethods(mList);
      Project prj = Ide.getActiveProject();
      List packLst = JavaProject.getInstance(prj).getRecentPackages();
      JComboBox packCombo = shuttle.getComboBox();
      // The combo is cleared before it is refilled, so it holds only the project's recent
      // packages. Each entry is cast to String, and a non-String entry would throw into the catch
      // below.
      packCombo.removeAllItems();
      for (Iterator iterator = packLst.iterator(); iterator.hasNext();) 
      {
        packCombo.addItem((String)iterator.next());
      }
      JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(shuttle, null, "New Java SAX Handler");
      dlg.setDefaultButton(1);
      dlg.setOKButtonEnabled(true);
      String topic = "sample_16_html";
      // Binds the help topic to the dialog's content component so help requests from this dialog
      // open that topic.
      HelpSystem.getHelpSystem().registerTopic((JComponent)dlg.getContent(), topic);
      // When runDialog returns false, nothing is generated and the method still returns true.
      boolean go = WizardLauncher.runDialog(dlg);
      String msg = "";
      if (go) 
      {
        String[] ml = shuttle.getMethods();
        String className = shuttle.getClassName();
        String packName = shuttle.getPackageName();
        // The class name may arrive with or without the .java suffix. generateHandler adds the
        // suffix when it is absent.
        generateHandler(className, packName, ml);
      } 
      return true;
    } 
    catch (Exception e) 
    {
      // Every failure in building or running the dialog is printed here and then swallowed.
      e.printStackTrace();
    }
    return true;
  }


  @Override
  public boolean handleEvent(IdeAction action, Context context)
  {
    System.out.println("handleEvent is invoked...");
    // Returns false without acting on the action.
    return false;
  }

  @Override
  public boolean update(IdeAction action, Context context)
  {
    // Returns false without acting on the action or context.
    return false;
  }
  
  /**
   * Writes the generated source into the first source root of the active project under the
   * package's directory, then opens it. Failures are printed, not rethrown, so the caller cannot
   * tell success from failure.
   */
  private void generateHandler(String cName, String pName, String[] methodList) 
  {
    Project prj = Ide.getActiveProject();
    String className = cName;
    String packName = pName;
    // The source path may list several roots joined by File.pathSeparatorChar, and only the first
    // is used. For example, "/a/src:/b/src" on Unix gives srcDir "/a/src".
    String srcPath = PathsConfiguration.getInstance(prj).getSourcePath().toString();
    String srcDir = "";
    if (srcPath.indexOf(File.pathSeparatorChar) > -1) 
    {
      srcDir = srcPath.substring(0, srcPath.indexOf(File.pathSeparatorChar));
    } 
    else 
    {
      srcDir = srcPath;
    }
    try 
    {
      // Backslashes become '/', and a leading '/' is added when missing. For example, srcDir
      // "C:\p\src" with package "com.acme" gives "file:/C:/p/src/com/acme". An empty package
      // leaves a trailing '/' after the root.
      URL          dirURL = new URL("file:" + (srcDir.startsWith("/") ? "" : "/") + srcDir.replace(File.separatorChar, '/') + '/' + packName.replace('.', '/'));
      // The suffix must be present, because generateContent cuts the class name at the first
      // ".java".
      if (!className.endsWith(".java")) 
      {
        className += ".java";
      }
      URL   classURL = URLFactory.newURL(dirURL, className);
      // With no URL, the user sees an error dialog and no file or node is created.
      if (classURL == null) 
      {
        JOptionPane.showMessageDialog(null, "Cannot create URL for " + className, "Ooops", JOptionPane.ERROR_MESSAGE);
      } 
      else 
      {
        // The class object is looked up once by name and then cached in the static field. A lookup
        // failure surfaces as NoClassDefFoundError, which the catch below also absorbs because it
        // catches only Exception.
        Class cls = javaSourceNodeClass;
        if (cls == null) 
        {
          javaSourceNodeClass = cls = classForName("oracle.jdeveloper.model.JavaSourceNode");
        }
        // If a node already exists for this URL it is reused, and the append below then adds the
        // generated text after its existing content.
        JavaSourceNode  jsn = (JavaSourceNode)NodeFactory.findOrCreate(cls, classURL);
        prj.add(jsn, true);
        jsn.open();

        String output = generateContent(packName, className, methodList);
        // The buffer must be released once it has been acquired. The nested finally blocks close
        // the edit first and then release the buffer, even if append throws.
        TextBuffer tb = jsn.acquireTextBuffer();
        try
        {
          tb.beginEdit();
          try
          {
            tb.append(output.toCharArray());
          }
          finally
          {
            tb.endEdit();
          }
        }
        finally
        {
          jsn.releaseTextBuffer();
        }
        // The editor is opened from the node's URL after the buffer has been released.
        EditorManager.getEditorManager().openDefaultEditorInFrame(jsn.getURL());
      }
    } 
    catch (Exception e) 
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Linear, case-sensitive equals over the array. An empty array gives false, and a null element
   * would throw NullPointerException. A match returns at once, so ret is only ever returned as
   * false.
   */
  private boolean contains(String[] array, String value) 
  {
    boolean ret = false;
    for (int i = 0; i < array.length; i++) 
    {
      if (array[i].equals(value)) 
        return true;
    }
    return ret;
  }
  
  /**
   * Returns the full source text of the handler class. cls must contain ".java": for
   * "MyHandler.java", clsName is "MyHandler", and without the suffix indexOf gives -1 and
   * substring throws.
   */
  private String generateContent(String pack, String cls, String[] methodList) 
  {
    String clsName = cls.substring(0, cls.indexOf(".java"));
    String content = "";
    // A blank or whitespace-only package produces no package statement. The usage line below then
    // shows the bare class name.
    if (pack.trim().length() > 0) 
    {
      content += "package " + pack + ";\n";
      content += "\n";
    }
    
    content += "import java.io.IOException;\n";
    content += "\n";
    content += "import javax.xml.parsers.FactoryConfigurationError;\n";
    content += "\n";
    content += "import oracle.xml.parser.v2.SAXParser;\n";
    content += "import oracle.xml.parser.v2.XMLConstants;\n";
    content += "import oracle.xml.parser.v2.XMLParseException;\n";
    content += "\n";
    content += "import org.xml.sax.Attributes;\n";
    content += "import org.xml.sax.InputSource;\n";
    content += "import org.xml.sax.Locator;\n";
    content += "import org.xml.sax.SAXException;\n";
    content += "import org.xml.sax.SAXParseException;\n";
    content += "import org.xml.sax.helpers.DefaultHandler;\n";
    content += "\n";
    content += "public final class " + clsName + " extends DefaultHandler\n";
    content += "{\n";
    // The generated class keeps a single static parser, which its main method configures and uses.
    content += "  static SAXParser parser = new SAXParser();\n";
    content += "  \n";
    content += "  /**\n";
    content += "   * This main method is just a sample!\n";
    content += "   * You might have to modify it!\n";
    content += "   * @param argv\n";
    content += "   */\n";
    content += "  public static void main(String[] argv) \n";
    content += "  {\n";
    content += "    if (argv.length != 1) \n";
    content += "    {\n";
    // For pack "com.acme" and clsName "H", the emitted line prints "Usage: java com.acme.H [URI]".
    content += "      System.out.println(\"Usage: java " + (((pack.trim().length() > 0) ? pack + "." : "")) + clsName + " [URI]\");\n";
    content += "      System.exit(0);\n";
    content += "    }\n";
    content += "    String uri = argv[0];\n";
    content += "    try \n";
    content += "    {\n";
    content += "      " + clsName + " handler = new " + clsName + "();\n";
    content += "      parser.setContentHandler(handler);\n";
    // The same handler instance serves as content handler, entity resolver and error handler.
    // Callbacks that were not selected fall back to DefaultHandler's inherited versions.
    content += "      parser.setEntityResolver(handler);\n";
    content += "      parser.setValidationMode(XMLConstants.NONVALIDATING);\n";
    content += "      parser.setErrorHandler(handler);\n";
    content += "\n";
    content += "      // Nonvalidating, NamespacePrefix = false\n";
    content += "      parser.setFeature(\"http://xml.org/sax/features/validation\", false);\n";
    content += "      parser.setFeature(\"http://xml.org/sax/features/namespace-prefixes\", false);\n";
    content += "      try\n";
    content += "      {\n";
    content += "        parser.parse(uri);\n";
    content += "      }\n";
    content += "      catch (XMLParseException e)\n";
    content += "      {\n";
    content += "        System.out.println();\n";
    content += "        System.out.println(e);\n";
    content += "      }\n";
    content += "    }\n";
    content += "    catch(IOException ex) \n";
    content += "    {\n";
    content += "      ex.printStackTrace();\n";
    content += "    }\n";
    content += "    catch(SAXException ex) \n";
    content += "    {\n";
    content += "      ex.printStackTrace();\n";
    content += "    }\n";
    content += "    catch(FactoryConfigurationError ex) \n";
    content += "    {\n";
    content += "      ex.printStackTrace();\n";
    content += "    }\n";
    content += "    System.out.println(\"End of Main\");\n";
    content += "  }\n";

    // Stubs are emitted in this fixed order whatever the order of methodList, and a name listed
    // twice still yields only one stub.
    if (contains(methodList, "startDocument")) 
    {
      content += "\n";
      content += "  public void startDocument ()\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "    System.out.println(\"startDocument\");\n";
      content += "  }\n";
    }
    if (contains(methodList, "endDocument")) 
    {
      content += "\n";
      content += "  public void endDocument ()\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "    System.out.println(\"endDocument\");\n";
      content += "  }\n";
    }
    if (contains(methodList, "resolveEntity")) 
    {
      content += "\n";
      content += "  public InputSource resolveEntity (String publicId, \n";
      content += "                                    String systemId)\n";
      content += "              throws SAXException\n";
      content += "  {\n";
      content += "    System.out.println(\"resolveEntity called with:\" + publicId + \" and \" + systemId);\n";
      content += "    return null;\n";
      content += "  }\n";
    }
    if (contains(methodList, "notationDecl")) 
    {
      content += "\n";
      content += "  public void notationDecl (String name, \n";
      content += "                            String publicId, \n";
      content += "                            String systemId)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"notationDecl called with:\" + name + \", \" + publicId + \" and \" + systemId);\n";
      content += "  }\n";
    }
    if (contains(methodList, "unparsedEntityDecl")) 
    {
      content += "\n";
      content += "  public void unparsedEntityDecl (String name, \n";
      content += "                                  String publicId,\n";
      content += "\t\t\t\t                          String systemId, \n";
      content += "                                  String notationName)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"unparsedEntityDecl called with:\" + name + \", \" + publicId + \", \" + systemId + \" and \" + notationName);\n";
      content += "  }\n";
    }
    if (contains(methodList, "setDocumentLocator")) 
    {
      content += "\n";
      content += "  public void setDocumentLocator (Locator locator)\n";
      content += "  {\n";
      content += "\t  System.out.println(\"setDocumentLocator called with:\" + locator.toString());\n";
      content += "  }\n";
    }
    if (contains(methodList, "startPrefixMapping")) 
    {
      content += "\n";
      content += "  public void startPrefixMapping (String prefix, String uri)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"startPrefixMapping called with:\" + prefix + \" and \" + uri);\n";
      content += "  }\n";
    }
    if (contains(methodList, "endPrefixMapping")) 
    {
      content += "\n";
      content += "  public void endPrefixMapping (String prefix)\n";
      content += "       throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"endPrefixMapping called with:\" + prefix);\n";
      content += "  }\n";
    }
    if (contains(methodList, "startElement")) 
    {
      content += "\n";
      content += "  public void startElement (String uri, \n";
      content += "                            String localName,\n";
      content += "\t\t\t                      String qName, \n";
      content += "                            Attributes attributes)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"startElement called for:\" + uri + \", \" + localName + \", \" + qName + \" with Attributes\");\n";
      content += "  }\n";
    }
    if (contains(methodList, "endElement")) 
    {
      content += "\n";
      content += "  public void endElement (String uri, \n";
      content += "                          String localName,\n";
      content += "                          String qName)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"endElement called for:\" + uri + \", \" + localName + \", \" + qName);\n";
      content += "  }\n";
    }
    if (contains(methodList, "characters")) 
    {
      content += "\n";
      content += "  public void characters (char ch[], \n";
      content += "                          int start, \n";
      content += "                          int length)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      // The generated code builds a String from the whole array, takes the slice from start to
      // start+length and trims it. Only slices that are not blank are printed, so chunks holding
      // only whitespace produce no output.
      content += "    String str = new String(ch).substring(start, start + length).trim();\n";
      content += "    if (str.length() > 0)\n";
      content += "      System.out.println(\"characters:[\" + str + \"], \" + start + \", \" + length);\n";
      content += "  }\n";
    }
    if (contains(methodList, "ignorableWhiteSpace")) 
    {
      content += "\n";
      // The emitted method is spelled ignorableWhitespace, while the selection key tested just
      // above is "ignorableWhiteSpace".
      content += "  public void ignorableWhitespace (char ch[], \n";
      content += "                                   int start, \n";
      content += "                                   int length)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"ignorableWhitespace:\" + new String(ch) + \", \" + start + \", \" + length);\n";
      content += "  }\n";
    }
    if (contains(methodList, "processingInstruction")) 
    {
      content += "\n";
      content += "  public void processingInstruction (String target, \n";
      content += "                                     String data)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"processingInstruction with:\" + target + \", \" + data);\n";
      content += "  }\n";
    }
    if (contains(methodList, "skippedEntity")) 
    {
      content += "\n";
      content += "  public void skippedEntity (String name)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"skippedEntity for:\" + name);\n";
      content += "  }\n";
    }
    if (contains(methodList, "warning")) 
    {
      content += "\n";
      content += "  public void warning (SAXParseException e)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"Warning:\" + e.toString());\n";
      content += "  }\n";
    }
    if (contains(methodList, "error")) 
    {
      content += "\n";
      content += "  public void error (SAXParseException e)\n";
      content += "       throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"Error:\" + e.toString());\n";
      content += "  }\n";
    }
    if (contains(methodList, "fatalError")) 
    {
      content += "\n";
      content += "  public void fatalError (SAXParseException e)\n";
      content += "\t     throws SAXException\n";
      content += "  {\n";
      content += "\t  System.out.println(\"FatalError:\" + e.toString());\n";
      content += "  }\n";
    }
    // Closes the class body after the optional stubs, so a selection with no callbacks still
    // yields a compilable class containing only main.
    content += "}\n";
    return content;
  }
    /**
     * Set by generateHandler on its first run and reused afterwards. It is static, so one lookup
     * serves every instance.
     */
    private static Class javaSourceNodeClass;


    /**
     * Converts a checked ClassNotFoundException into an unchecked NoClassDefFoundError that
     * carries the same message, so callers need no throws clause.
     */
    static Class classForName(final String className) 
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
}
