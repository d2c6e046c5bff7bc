/*
 * Turns the selected Java source file into a new HTML page in the active project, with one table
 * row per source line, syntax coloring and line numbers that a checkbox in the page can hide.
 * initialize registers a workspace navigator context menu listener and a View menu item, both
 * backed by one shared IdeAction. update and the context menu use enableExt, so the action is
 * offered only for JavaSourceNode elements. handleEvent then picks an unused file name under the
 * project's HTML root, creates and opens an HtmlSourceNode, fills it through createContent, and
 * opens it in an editor.
 */
package oracle.jdeveloper.samples.extension.basic19;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.editor.EditorManager;
import oracle.ide.log.LogManager;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.samples.extension.basic19.util.Utils;
import oracle.jdeveloper.sourcecolors.SourceColorizer;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;

/*
 *  Class Java2HTML
 *
 *  Converts the selected Java source file into a new HTML document
 *  with line numbers and syntax coloring.
*/

public final class Java2HTML implements Controller, Addin
{
  /**
   * Looked up by name through findOrCreateCmdID, so every lookup of this name yields the same id,
   * which handleEvent and update compare against.
   */
  public static final int JAVA_2_HTML_CMD_ID = Ide.findOrCreateCmdID("IdeMenu.JAVA_2_HTML_CMD_ID");
  /**
   * Created once by createMenuItem and shared by the View menu item and every context menu item.
   */
  protected static IdeAction eiAction;
  /**
   * Both class fields start null and are filled on first use by loadClass, then reused.
   */
  private static Class javaSourceNodeClass = null;
  private static Class htmlSourceNodeClass = null;

  public Java2HTML()
  {
  }

  /**
   * Returns true only after logging a message, which happens when the element is null. A completed
   * conversion, or one whose error was shown in a dialog, returns false.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    String msg = "";
  
    if (cmdId == JAVA_2_HTML_CMD_ID) 
    {
      Element element = context == null ? null : context.getElement();
      if (element != null) 
      {
        // Any JavaSourceNode, including a subclass that enableExt accepts through instanceof, is
        // converted here.
        if (element instanceof JavaSourceNode)   // We are on a Java file
        {
          Project jpr = Ide.getActiveProject();
          
          JavaSourceNode jsn = (JavaSourceNode)element;
          String prefix = jsn.getShortLabel();
          URL htmlRoot = J2eeSettings.getInstance(jpr).getHtmlRootDirectory();
          
          // Find the first <prefix><n>.html name that does not exist yet
          boolean go = true;
          int iter = 0;
          URL newDoc = null;
          // Tries prefix + "0.html", then "1.html" and so on. For example, if prefix0.html and
          // prefix1.html already exist on disk, newDoc becomes prefix2.html.
          while (go)
          {
            URL htmlDoc = URLFactory.newURL(htmlRoot, prefix + Integer.toString(iter) + ".html");
            String fileName = htmlDoc.getFile();
            File f = new File(fileName);
            if (!f.exists())
            {
              go = false;
              newDoc = htmlDoc;
            }
            else
              iter++;
          }
          if (newDoc != null)
          {
            try
            {
              // The node class is loaded by name on first use and cached in htmlSourceNodeClass.
              // The node is added to the project and opened before createContent fills its text
              // buffer.
              HtmlSourceNode hsn = (HtmlSourceNode)NodeFactory.findOrCreate((htmlSourceNodeClass != null) ? htmlSourceNodeClass : (htmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode")), newDoc);
              jpr.add(hsn, true);
              hsn.open();
            
              // Fill the content with the Java: here
              createContent(jsn, hsn);
            
              EditorManager.getEditorManager().
                          openDefaultEditorInFrame(hsn.getURL());
            }
            catch (Exception ex)
            {
              // Exceptions from createContent arrive here wrapped in a RuntimeException, and their
              // text is shown in this dialog.
              JOptionPane.showMessageDialog(null,
                                            "Error:\n" + ex.toString(),
                                            "Ooops",
                                            JOptionPane.ERROR_MESSAGE);
            }
          }
        } 
      }
      else
        msg = "Context returned NULL";
    }
    if (msg != null && msg.trim().length() > 0)
    {
      logMessage(msg);
      Ide.getStatusBar().setText(msg);
      return true;
    }
    return false;
  }

  /**
   * Writes the head (title, CSS, the script from generateJS), then the checkbox form, then one
   * table row per line read from the Java node. Exceptions are printed and rethrown as
   * RuntimeException.
   */
  private static void createContent(JavaSourceNode jsn, HtmlSourceNode hsn)
  {
    BufferedReader br = null;
    TextBuffer tb = null;
    boolean editing = false;
    try 
    {
      br = new BufferedReader(jsn.getReader());      
      tb = hsn.acquireTextBuffer();    
      tb.beginEdit();
      // Set only after beginEdit succeeds, so the finally block ends an edit only if one was
      // begun. It releases the buffer only if it was acquired and closes the reader only if it was
      // opened.
      editing = true;

      tb.append(("<html><head><title>" + jsn.getShortLabel() + "</title>\n").toCharArray());
      tb.append("<style type=\"text/css\">\n".toCharArray());
      tb.append("TD.codeFmtLineNumber {width : 5%; padding-right: 2px; background-color: #cfcfcf; ".toCharArray());
      tb.append("\ttext-align : right; vertical-align : top; font-family : \"Courier New\", \"Courier\", \"monospace\"; font-size : small;}\n".toCharArray());
      tb.append("TD.codeFmt {padding-left: 6px; text-align : left; vertical-align : top;}\n".toCharArray());
      tb.append("</style>\n".toCharArray());
      tb.append(generateJS().toCharArray());

      tb.append("</head><body>\n".toCharArray());
      
      tb.append("<form>\n".toCharArray());
      // setCheck writes the checkbox while the page loads, checked or not according to the ln
      // parameter.
      tb.append("  <script language=\"JavaScript\">setCheck();</script>\n".toCharArray());
      tb.append("</form>\n".toCharArray());
      
      tb.append("<table width='98%' cellspacing='0' cellpadding='0'>\n".toCharArray());
    
      String line = "";
      int nbl = 0;
      while ((line = br.readLine()) != null)
      {
        nbl++;
        line = line + " ";
        // Each row gets an anchor named line_<n>. The number itself is written by
        // displayLineNo(n), so it appears only while showLines is true.
        tb.append(("<tr><td class='codeFmtLineNumber'><a name='line_" + Integer.toString(nbl) + "'>" +
                             "<script language=\"JavaScript\">displayLineNo(" + Integer.toString(nbl) + ");</script>" +
                            "</a></td>").toCharArray());
        String display = SourceColorizer.toHTML("java", false, line, null);
        
        // Super trim - remove leading and trailing white spaces
        display = Utils.superTrim(display);                    
        // Repeats until no "__NBSP__ " sequence remains, turning each one into an &nbsp; entity.
        while (display.indexOf("__NBSP__ ") > -1) // replace internal spaces - EXPERIMENTAL
          display = Utils.replaceString(display, "__NBSP__ ", "&nbsp;");
          
        tb.append(("  <td class='codeFmt'>" + display + "</td>").toCharArray());
        tb.append("</tr>\n".toCharArray());
      }
      tb.append("</table>\n".toCharArray());      
      tb.append("</body></html>\n".toCharArray());
    
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    finally
    {
      if (editing)
        tb.endEdit();
      if (tb != null)
        hsn.releaseTextBuffer();
      if (br != null)
      {
        try
        {
          br.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }

  }

  /**
   * Builds the page script. getLn reads the single character after "ln=" in the parent URL and
   * defaults to 'Y'. For example, ...?ln=N gives "N", so showLines is false and row numbers are
   * not written.
   */
  private static final String generateJS()
  {
    String js = "";
    js += ("<script language=\"JavaScript\">\n");
    // Runs at load time before the functions below in the text, which works because JavaScript
    // hoists function declarations.
    js += ("  showLines = (getLn() == \"Y\");\n");
    js += ("\tfunction getLn()\n");
    js += ("\t{\n");
    js += ("\t  var i = parent.location.toString().indexOf(\"ln=\");\n");
    js += ("\t  if (i > -1)\n");
    js += ("\t    str = parent.location.toString().substr(3+i, 1);\n");
    js += ("\t  else\n");
    js += ("\t    str = 'Y';\n");
    js += ("\t  return str;\n");
    js += ("\t} \n");
    js += ("\t\n");
    js += ("\tfunction setCheck()\n");
    js += ("\t{\n");
    js += ("\t  if (getLn() == 'Y')\n");
    js += ("\t  {\n");
    js += ("\t    document.write('<input type=\"checkbox\" checked=\"yes\" onClick=\"javascript:toggleLN();\">Show Line Numbers</input>');\n");
    js += ("\t  }\n");
    js += ("\t  else\n");
    js += ("\t  {\n");
    js += ("\t    document.write('<input type=\"checkbox\" onClick=\"javascript:toggleLN();\">Show Line Numbers</input>');\n");
    js += ("\t  }\n");
    js += ("\t}\n");
    js += ("\n");
    // Flips showLines, strips any query from the parent URL and navigates to it with ?ln=Y or
    // ?ln=N, so getLn sees the new choice after the page loads again.
    js += ("  function toggleLN()\n");
    js += ("  {\n");
    js += ("    showLines = !showLines;\n");
    js += ("\t  var noPrm = parent.location.toString();\n");
    js += ("\t  if (noPrm.indexOf(\"?\") > -1)\n");
    js += ("\t    noPrm = noPrm.substr(0, noPrm.indexOf(\"?\"));\n");
    js += ("\t  newLoc = noPrm + \"?ln=\" + (showLines?\"Y\":\"N\");\n");
    js += ("\t  document.location = newLoc;\n");
    js += ("    alert((showLines?\"Displaying\":\"Hiding\") + \" line numbers\");\n");
    js += ("    document.location.reload();\n");
    js += ("  }\n");
    js += ("  \n");
    js += ("  function displayLineNo(ln)\n");
    js += ("  {\n");
    js += ("    if (showLines)\n");
    js += ("      document.write(ln);\n");
    js += ("  }\n");
    js += ("</script>\n");
    return js;
  }
  
  /**
   * Brings the log window forward, then appends the message as its own line.
   */
  private static final void logMessage( String msg ) {
    LogManager.getLogManager().showLog();
    LogManager.getLogManager().getMsgPage().log(msg + "\n");
  }

  /**
   * True only for a non-null JavaSourceNode element. A null context counts as false.
   */
  static boolean enableExt(Context context)
  {
    Element element = (context != null) ? context.getElement() : null;
    return (element != null && (element instanceof JavaSourceNode));
  }

  /**
   * Handles only this command, enabling it per enableExt. Returns false for any other command id.
   */
  public boolean update(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    if (cmdId == JAVA_2_HTML_CMD_ID) 
    {
      action.setEnabled(enableExt(context));
      return true;
    }
    return false;
  }

  /**
   * The action is built on the first call with the label "Java to HTML" and the J key as mnemonic.
   * Every call adds ctrlr to the shared action and makes a new menu item from it.
   */
  private static  JMenuItem createMenuItem(Controller ctrlr)
  {
    if (eiAction == null)
    {
      Icon icon = null;
      eiAction = IdeAction.get(JAVA_2_HTML_CMD_ID, null, "Java to HTML",
                               (String)null, new Integer(KeyEvent.VK_J), icon,
                               null, true);
    }
    eiAction.addController(ctrlr);
    return Ide.getMenubar().createMenuItem(eiAction);
  }

  public void initialize()
  {
    Controller ctrlr = this;
    
    // The only entry has a null menu, so the loop registers its listener with the workspace
    // navigator for JavaSourceNode nodes, not on a given ContextMenu.
    NamedContextMenu[] cMenus = { new NamedContextMenu("Table Navigator", null) };
    for (int i = 0; i < cMenus.length; i++)
    {
      NamedContextMenu nmcm = cMenus[i];
      ContextMenu menu = nmcm.getMenu();
      String menuName = nmcm.getName();
      ContextMenuListener cml = new ctxMenuListener(ctrlr, menuName);
      if (menu == null)
      {
        Class nodeClass = ((javaSourceNodeClass != null) ? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")));
        NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(cml, nodeClass);
      }
      else
        menu.addContextMenuListener(cml);

    }
    
    // The View menu item uses the same action as the context menu item, so update governs both.
    MenuManager.getJMenu("View").add(createMenuItem(ctrlr));
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error carrying the same
   * message, so callers need no checked handling.
   */
  static Class loadClass(String className)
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

  /**
   * One listener per NamedContextMenu. It adds the conversion item to a popup only when enableExt
   * accepts the popup's context.
   */
  private static final class ctxMenuListener implements ContextMenuListener
  {
    private Controller ctrlr;
    private String     clsName;
    private static JSeparator miSeparator = null;
    private JMenuItem  miTableInfo;
    
    void initFields()
    {
      miTableInfo = null;
    }
    
    ctxMenuListener(Controller controller, String className)
    {
      initFields();
      this.ctrlr = controller;
      this.clsName = className;
    }

    public void menuWillShow(ContextMenu popup)
    {
      Context context = ((popup == null) ? null : popup.getContext());
      if (context == null) return;
      if (miSeparator == null)
        miSeparator = new JSeparator();
      if (enableExt(context))
      {
        // The item is built on the first popup that qualifies, then reused by this listener on
        // later popups.
        if (miTableInfo == null)
          miTableInfo = createMenuItem(this.ctrlr);
        popup.add(miTableInfo);
      }
    }

    /**
     * Returning false means this listener does not claim the default action for any context.
     */
    public boolean handleDefaultAction(Context context)
    {
      return false;
    }
    
    public void menuWillHide(ContextMenu popup){}

  }
  
  /**
   * Pairs a name with an optional ContextMenu. A null menu makes initialize register with the
   * workspace navigator.
   */
  private static final class NamedContextMenu
  {
    private String nm;
    private ContextMenu cm;
    NamedContextMenu(String nm, ContextMenu cm)
    {
      this.nm = nm; this.cm = cm;
    }
    String getName(){return nm;}
    ContextMenu getMenu(){return cm;}
  }


}
