/*
 * Adds an XPath query command to the IDE's Search menu and runs it against an XML document.
 * initialize builds the command's action, attaches this controller to it and adds its menu item.
 * update enables the action when the selected element, or else the current editor's node, is an
 * XMLSourceNode. handleEvent gets that document's DOM, either from its XML model under a read lock
 * or by parsing the node's text. It then takes an XPath and namespace bindings from a one-page
 * dialog, runs the query, and writes the matches, match count and timing, or any error, to the IDE
 * log. The same panel instance is reused across runs.
 */
package oracle.jdevimpl.xml.xdk.xpath;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpSystem;
import oracle.ide.log.LogManager;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdevimpl.xml.xdk.NameSpaceResolver;
import oracle.jdevimpl.xml.xdk.XdkExtensionsArb;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.NodeList;

public final class XPath
  implements Controller, Addin
{
  /**
   * Looked up or created once, when the class loads; the same id builds the action and filters
   * events in handleEvent and update.
   */
  public static final int XML_GREP_CMD_ID = Ide.findOrCreateCmdID("xml.XML_GREP_CMD_ID");

  /**
   * Created on the first query and kept for later ones; initFields sets it back to null.
   */
  XPathPanel xpathPanel;

  //-------------------------------------------------------------------------
  void initFields() {
    xpathPanel = null;
  }

  //-------------------------------------------------------------------------
  public XPath()
  {
    initFields();
  }

  //-------------------------------------------------------------------------
  public Controller supervisor()
  {
    return null;
  }

  //-------------------------------------------------------------------------
  public boolean handleEvent(IdeAction action, Context context)
  {
    // Only XML_GREP_CMD_ID is handled; any other command leaves msg empty, so nothing is logged
    // and true is still returned.
    int cmdId = action.getCommandId();
    String msg = "";

    if (cmdId == XML_GREP_CMD_ID)
    {
      // The context's element is preferred; when it is null or not an XML source node, the node of
      // the current editor is used instead.
      Element element = (context==null ? null : context.getElement());
      if (element==null || !(element instanceof XMLSourceNode))
      {
        Editor editor = EditorManager.getEditorManager().getCurrentEditor();
        if (editor!=null && editor.getContext().getNode() instanceof XMLSourceNode)
          element = (XMLSourceNode) editor.getContext().getNode();
      }
      if (element!=null && element instanceof XMLSourceNode)
      {
        XMLSourceNode node = (XMLSourceNode) element;

        try
        {
          Project project = context.getProject();
          JDevXmlContext  xmlContext = node.getXmlContext(project);
          XmlModel model = xmlContext.getSourceModel();
          XMLDocument doc = null;

          // With a model, its live document is queried under a read lock, which the inner finally
          // releases. Without one, the node's text is parsed into a separate document.
          if ( model!=null )
          {
            model.acquireReadLock();
            doc = (XMLDocument) model.getDocument();
          }
          else
          {
            Reader nr = null;

            nr = node.getReader();
            DOMParser parser = new DOMParser();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintWriter pw = new PrintWriter( baos );

            parser.setDoctype( new DTD() );
            // The reader is closed in finally, so it is released even when parsing throws.
            try
            {
              parser.parse( nr );
            }
            finally
            {
              if (nr != null)
                nr.close();
            }
            doc = parser.getDocument();
          }

          try
          {
            if (xpathPanel==null)
              xpathPanel= new XPathPanel();

            // The title is a resource string followed by the node's short label.
            JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(xpathPanel, null, XdkExtensionsArb.getString(61)+element.getShortLabel());
            dlg.setDefaultButton(1);
            dlg.setOKButtonEnabled(true);

            // register F1 help
            String topic = "f1_xmlxpathexpression_html";
            HelpSystem.getHelpSystem().registerTopic( (JComponent)dlg.getContent() , topic);

            // When go is false, msg is set back to empty, so nothing is logged.
            boolean go = WizardLauncher.runDialog(dlg);

            if ( go )
            {
              // This buffer collects printed output; each matched node is printed into it after a
              // reset, so only that node's text is appended.
              ByteArrayOutputStream baos = new ByteArrayOutputStream();
              PrintWriter pw = new PrintWriter( baos );
              String xpath = xpathPanel.getXpathFld().getText();

              String[] nsuri = xpathPanel.getNsURI();
              String[] nsprefix = xpathPanel.getNsPrefix();

              msg += XdkExtensionsArb.getString(62);
              String str = XdkExtensionsArb.getString(63);
              MessageFormat mf = new MessageFormat( str );
              Object[] args = { xpath , node.getLongLabel() };
              msg += " " + mf.format( args );

              // Each namespace row with a non-blank URI adds a line to the message. nsprefix is
              // indexed in step with nsuri, so the two arrays must be at least as long as each
              // other.
              if (nsuri != null) {
                mf = new MessageFormat(XdkExtensionsArb.getString(64));
                for (int i = 0; i < nsuri.length; i++)
                  if (nsuri[i].trim().length() > 0) {
                    args = new String[] { nsuri[i], nsprefix[i] };
                    msg += " " + mf.format(args);
                  }
              }

              try
              {
                // The path "/" skips the query and prints the whole document instead.
                if ( xpath.equals("/") )
                {
                  doc.print( pw );
                  msg += baos.toString();
                }
                else
                {
                  NameSpaceResolver nsr = null;
                  NodeList nodeList = null;
                  // Only the selectNodes call is timed, in milliseconds.
                  long before = System.currentTimeMillis();

                  // A resolver is built whenever there is at least one namespace row, even if
                  // every row is blank; with none, the query runs without prefixes.
                  if (nsuri != null && nsuri.length > 0) {
                    nsr = new NameSpaceResolver();
                    nsr.addNamespacePrefix( nsprefix , nsuri );
                    nodeList = doc.selectNodes( xpath, nsr);
                  }
                  else
                    nodeList = doc.selectNodes( xpath );

                  long after = System.currentTimeMillis();

                  mf = new MessageFormat( XdkExtensionsArb.getString(65) );
                  args = new String[] { Integer.toString(nodeList.getLength()) ,
                                        Long.toString(after-before) };
                  String elapsed = mf.format( args );
                  // When there are no matches, only the count and the elapsed-time line are
                  // logged.
                  if ( nodeList.getLength() > 0 )
                  {
                    for( int i = 0 ; i < nodeList.getLength() ; i++ )
                    {
                      XMLNode elmt = (XMLNode) nodeList.item(i);
                      baos.reset();
                      elmt.print( pw );
                      short nodeType = elmt.getNodeType();
                      String eol = "";
                           // Attribute, text and CDATA matches get an explicit newline after their
                           // printed form; other node types are appended exactly as printed.
                           if (  (nodeType == org.w3c.dom.Node.ATTRIBUTE_NODE) ||
                                 (nodeType == org.w3c.dom.Node.TEXT_NODE) ||
                                 (nodeType == org.w3c.dom.Node.CDATA_SECTION_NODE)
                         )
                      {
                        eol = "\n";
                      } // end if

                      msg += "  " + baos.toString() + eol;
                    }
                  } // end if
                  msg += " " + elapsed;
                }
              }
              catch( XSLException xsle )
              {
                // A bad XPath is shown in an error dialog and also appended to the log message.
                JOptionPane.showMessageDialog(null,
                      xsle.toString(), "XPath Exception",
                      JOptionPane.ERROR_MESSAGE);
                msg += " " + xsle.toString();
              }
            }
            else
              msg = "";
          }
          catch (Exception exc)
          {
            // Any other failure in the dialog or the query lands here; the finally still releases
            // the model's read lock.
            JOptionPane.showMessageDialog(null,
                  exc.toString(), "Exception - 1",
                  JOptionPane.ERROR_MESSAGE);
            msg += " " + exc.toString();
          } finally {
            if (model!=null)
              model.releaseReadLock();
          }
        }
        catch (Exception e) {
          // Failures before the dialog, such as getting the XML context or parsing the text, are
          // reported here with a different title.
          JOptionPane.showMessageDialog(null,
                e.toString(), "Exception - 2",
                JOptionPane.ERROR_MESSAGE);
          msg += " " + e.toString();
        }
      }
      else {
        // With no XML node found, the log says so and names the class of whatever element was
        // selected.
        msg = "No xml document currently selected";
        if (element!=null)
          msg += "\nCurrently selected Element is a " + element.getClass().getName();
        else
          msg += "\nElement is null";
      }
    }

    // Only a non-blank message reaches the log.
    if (msg.trim().length()>0)
      logMessage(msg);

    return true;
  }

  //-------------------------------------------------------------------------
  private static final void logMessage(String msg) {
    // The log window is shown first, then the message is appended with a trailing newline.
    LogManager.getLogManager().showLog();
    LogManager.getLogManager().getMsgPage().log(msg+"\n");
  }

  //-------------------------------------------------------------------------
  static boolean enableXPath(Context context) {
    // Uses the same lookup order as handleEvent: an XML source element in the context enables the
    // action, otherwise the current editor's node decides.
    Element element = (context!=null? context.getElement() : null);
    boolean bEnable = (element != null);

    if (bEnable)
    {
      if (element instanceof XMLSourceNode)
      {
            bEnable = true;
      }
      else
        bEnable = false;
    }
    if (!bEnable) {
      Editor editor = EditorManager.getEditorManager().getCurrentEditor();
      if (editor!=null && editor.getContext().getNode() instanceof XMLSourceNode)
        bEnable = true;
    }

    return bEnable;
  }

  //-------------------------------------------------------------------------
  public boolean update(IdeAction action, Context context)
  {
    // Can be true only if context node is xml or an editor with an xml node
    int cmdId = action.getCommandId();
    // Sets the enabled state only for this command; any other command returns false.
    if (cmdId == XML_GREP_CMD_ID) {
      action.setEnabled(enableXPath(context));
      return true;
    }
    return false;
  }

  //-------------------------------------------------------------------------
  public void initialize()
  {
    Controller ctrlr = this;

    // The label comes from resources and the mnemonic is 'X'. The item is appended to the existing
    // "Search" menu.
    JMenuItem mi = doCreateMenuItem(ctrlr, XdkExtensionsArb.getString(60), new Integer( 'X' ));

    //  Attach the menu item
    JMenu mainMenu = MenuManager.getJMenu( "Search" );
    mainMenu.add( mi );
}

  //-------------------------------------------------------------------------
  protected static IdeAction eiAction;

  //-------------------------------------------------------------------------
  private static JMenuItem doCreateMenuItem(Controller ctrlr,
                                String menuLabel, Integer mnemonic) {

    // eiAction is static and is replaced each time this runs. Adding ctrlr routes the action's
    // update and handleEvent calls to this controller.
    eiAction = IdeAction.get(XML_GREP_CMD_ID, null, menuLabel, null,
                             mnemonic, null, null, true);
    eiAction.addController(ctrlr);
    return Ide.getMenubar().createMenuItem(eiAction);
  }

}
