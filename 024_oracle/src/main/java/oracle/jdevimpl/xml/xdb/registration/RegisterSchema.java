/*
 * Adds a Tools menu action that registers an XML schema with a database by running
 * dbms_xmlschema.registerSchema over JDBC. initialize builds the menu item and attaches this
 * controller. update enables the action only when the selection or the current editor's node is an
 * XmlSchemaNode. handleEvent fills a ConnectionPanel with the schema URL, source mode and a list
 * of databases, then shows it as a one-page wizard dialog. On OK it builds a PL/SQL block, opens a
 * connection and hands both to a Registrator runnable driven by a progress bar. The panel and its
 * combo box are created once and reused, so each run resets their contents.
 */
package oracle.jdevimpl.xml.xdb.registration;

import java.awt.Dimension;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpSystem;
import oracle.ide.log.LogManager;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.cm.dt.DatabaseConnectionNode;
import oracle.jdevimpl.xml.schema.XmlSchemaNode;
import oracle.jdevimpl.xml.xdb.registration.ui.ConnectionPanel;
import oracle.jdevimpl.xml.xdb.registration.ui.RegistrationProgress;
import oracle.jdevimpl.xml.xdk.XdkExtensionsArb;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * RegisterSchema
 * <P>
 * RegisterSchema adds a Tools menu item that registers the selected
 * XML Schema with an XML DB database.
 */
public final class RegisterSchema
    implements Controller, Addin
{

  /**
   * A command id looked up or created by name; it ties the menu action to both update and
   * handleEvent.
   */
  public static final int REGISTER_SCHEMA_CMD_ID =
    Ide.findOrCreateCmdID( "IdeMenu.REGISTER_SCHEMA_CMD_ID");


  public RegisterSchema()
  {
    initFields();
  }

  public Controller supervisor()
  {
    return null;
  }


  /**
   * Leaves the panel and combo box null so that handleEvent creates them the first time it runs.
   */
  void initFields()
  {
    dbComboBox = null;
    connectionPanel = null;
  }


  /**
   * Returns true for the register command whether the command completes, is cancelled or ends with
   * a status message, and false for every other command id.
   */
  public boolean handleEvent(IdeAction action,
                             Context context)
  {
    String msg = null;
    int cmdId = action.getCommandId();

    if (cmdId == REGISTER_SCHEMA_CMD_ID)
    {
      XmlSchemaNode element = null;
      // The context's selected element is tried first; if it is absent or not a schema, the node
      // of the current editor is used instead.
      if (context.getElement() != null)
      {
        if (context.getElement() instanceof XmlSchemaNode)
        {
          element = (XmlSchemaNode)context.getElement();
        }
      }

      if ( element == null)
      {
        Editor editor =
          EditorManager.getEditorManager().getCurrentEditor();
        if (editor != null)
        {
          if ( editor.getContext().getNode() instanceof XmlSchemaNode)
          {
            element = (XmlSchemaNode)editor.getContext().getNode();
          }
        }
      }
      if (element != null)
      {
        // Compares the exact runtime class name, so a subclass of XmlSchemaNode takes the else
        // branch and only gets a status-bar message.
        if ( element.getClass().getName().
             equals("oracle.jdevimpl.xml.schema.XmlSchemaNode"))
        {


          // Created on first use and kept afterwards, so values from the previous run stay in the
          // panel unless they are overwritten below.
          if (connectionPanel == null)
          {
            connectionPanel = new ConnectionPanel(context);
          }

          if (dbComboBox == null)
          {
            dbComboBox = connectionPanel.getConnectionBox();
          }


          XmlSchemaNode schemaNode = element;

          /** use the xdb:schemaURL attribute of the root if there is one,
              otherwise "http://" plus the node's short label
          **/

          String enforcedSchemaName = getXDBSchemaName(schemaNode);

          // A non-blank xdb:schemaURL on the root is used trimmed and its field is locked;
          // otherwise the URL defaults to the http scheme prefix plus the node's short label, and
          // the user may edit it.
          if (enforcedSchemaName.trim().length() >0)
          {
            connectionPanel.setSchemaURL(enforcedSchemaName.trim());
            connectionPanel.getSchemaLocationTextField().setEnabled(false);

          }
          else
          {
            connectionPanel.setSchemaURL("http://"+schemaNode.getShortLabel());
            connectionPanel.getSchemaLocationTextField().setEnabled(true);
          }



          //disable the URL option if the schema isn't loaded from an HTTP URL
          if (schemaNode.getLongLabel().toUpperCase().startsWith("HTTP://"))
          {
            // The URL field gets only the path part of the node's URL, without the scheme or host,
            // and URL mode becomes the default choice.
            connectionPanel.getUrlRB().setEnabled(true);
            connectionPanel.getURLTextField().setEnabled(true);
            connectionPanel.getURLTextField().setText(schemaNode.getURL().getPath());
            connectionPanel.getUrlRB().setSelected(true);

          }
          else
          {
            // Content mode is forced so that the script below binds the document text rather than
            // asking the database to fetch it.
            connectionPanel.getUrlRB().setEnabled(false);
            connectionPanel.getURLTextField().setEnabled(false);
            connectionPanel.getURLTextField().setText("");
            connectionPanel.getContentRB().setSelected(true);
            connectionPanel.getUrlRB().setSelected(false);
          }

          // Rebuilt on every run. The leading empty string is the "no choice" entry, which the OK
          // branch rejects; it is followed by one wrapper per database connection.
          dbComboBox.removeAllItems();
          dbComboBox.addItem("");


          IdeSystem system = Ide.getSystem();

          Element systemChild = system.getChild(Connections.class);

          Connections connections =
            (Connections)systemChild;
          dbComboBox.setPreferredSize(new Dimension(150, 20));
          dbComboBox.setMinimumSize(new Dimension(100, 20));

          /* builds selectable list of databases for the user */

          if (connections != null)
          {

            // Only children whose runtime class name is exactly the DatabaseConnections
            // implementation are searched, and inside them only DatabaseConnectionNode entries are
            // taken, each wrapped so the combo box shows its connection name.
            Iterator children = connections.getChildren();
            while (children.hasNext())
            {
              Object child = children.next();
              if ( child.getClass().getName().equals("oracle.jdevimpl.cm.dt.DatabaseConnections"))
              {
                Element dbConns = (Element)child;
                Iterator it = dbConns.getChildren();
                while (it.hasNext())
                {
                  Object dbChild = it.next();
                  if (dbChild instanceof DatabaseConnectionNode)
                  {
                    DatabaseConnectionNode dcn =
                      (DatabaseConnectionNode)dbChild;
                    dbComboBox.addItem(new EnhancedDatabaseConnectionNode(dcn));
                  }
                }
              }
            }
          }
          else
          {
            // If there is no Connections node the error is shown, but the dialog below still opens
            // with only the empty entry to pick.
            JOptionPane.showMessageDialog(null,
                XdkExtensionsArb.getString(19),
                XdkExtensionsArb.getString(20),
                JOptionPane.ERROR_MESSAGE);
          }

          /* this shows the registration dialog, which is styled like a wizard */
          JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(
              connectionPanel, null, XdkExtensionsArb.getString(21));

          dlg.setDefaultButton(1);
          dlg.setOKButtonEnabled(true);

          String topic = "xml_xdb_register_html";
          // Binds the help topic to the dialog's content component so that help for the dialog
          // opens the registration page.
          HelpSystem.getHelpSystem().registerTopic((JComponent)dlg.getContent(), topic);

          boolean yes = WizardLauncher.runDialog(dlg);


          if (yes)
          {
            /* ok hit. start to assemble the registration script */

            String plsqlScript = "";
            Object selected = dbComboBox.getSelectedItem();

            // the blank first entry means no database was chosen
            if (selected instanceof EnhancedDatabaseConnectionNode
                && selected.toString().trim().length() > 0)
            {
              EnhancedDatabaseConnectionNode userChoice =
                (EnhancedDatabaseConnectionNode)selected;
              // The whole buffer is copied into a string and released at once, before any database
              // work; in URL mode this text is read but never sent.
              TextBuffer tb = schemaNode.acquireTextBuffer();
              char charContent[] = tb.getChars(0, tb.getLength());
              String strContent = new String(charContent);
              schemaNode.releaseTextBuffer();

              // URL mode lets the database fetch the document through xdbUriType; content mode
              // binds the whole text as a CLOB, since a PL/SQL literal holds at most 32767 bytes.
              // Every user string in the script goes through escapeLiteral; booleans print as true
              // or false.
              if (connectionPanel.getUrlRB().isSelected())
              {
                // For example, with local and genTables checked and genTypes unchecked, this
                // yields local => true, genTypes => false and genTables => true; genBean is false
                // in both modes.
                plsqlScript = "begin\n  dbms_xmlschema.registerSchema(\n    " +
                    "schemaURL => '" +
                    escapeLiteral(connectionPanel.getSchemaURL()) + "',\n" +
                    "    schemaDoc => xdbUriType('" +
                    escapeLiteral(connectionPanel.getUrlText())+ "').getClob(),\n" +
                    "    local     => " +
                    Boolean.toString(connectionPanel.getLocal()) + ",\n" +
                    "    genTypes  => " +
                    Boolean.toString(connectionPanel.getGenTypes()) + ",\n" +
                    "    genBean   => false,\n" +
                    "    genTables => " +
                    Boolean.toString(connectionPanel.getGenTab()) + " );\n" +
                    "end;"
                    ;
              }
              else
              {
                // Same block, except that schemaDoc is the statement's single parameter marker,
                // which Registrator binds as a CLOB from its doc field.
                plsqlScript = "begin\n  dbms_xmlschema.registerSchema(\n    " +
                    "schemaURL => '" +
                    escapeLiteral(connectionPanel.getSchemaURL()) + "',\n" +
                    "    schemaDoc => ?,\n" +
                    "    local     => " +
                    Boolean.toString(connectionPanel.getLocal()) + ",\n" +
                    "    genTypes  => " +
                    Boolean.toString(connectionPanel.getGenTypes()) + ",\n" +
                    "    genBean   => false,\n" +
                    "    genTables => " +
                    Boolean.toString(connectionPanel.getGenTab()) + " );\n" +
                    "end;"
                    ;
              }


              Connection conn = null;
              try
              {

                // Loads the connection's JDBC driver class by name so DriverManager can find it,
                // then connects with the wrapper's URL and the descriptor's user name and
                // password.
                Class.forName(
                    userChoice.getDatabaseConnectionNode().
                    getConnectionDescriptor().getJdbcDriver());

                conn = DriverManager.getConnection(
                    userChoice.getDBUrl(),
                    userChoice.getDatabaseConnectionNode().
                    getConnectionDescriptor().getUsername(),
                    userChoice.getDatabaseConnectionNode().
                    getConnectionDescriptor().getPassword());

                // The script, the connection and, in content mode only, the document text are all
                // set before the runnable executes; leaving doc null tells run that there is no
                // parameter to bind.
                Registrator registration = new Registrator();

                registration.setScript(plsqlScript);
                registration.setConn(conn);
                if (!connectionPanel.getUrlRB().isSelected())
                  registration.doc = strContent;
                RegistrationProgress registrationProgress =
                  new RegistrationProgress(registration);

                String LABEL = XdkExtensionsArb.getString(22);

                ProgressBar progress = new ProgressBar(Ide.getMainWindow(),
                                                       LABEL,
                                                       registrationProgress,
                                                       true);
                // Gives the progress task a reference back to the bar before the bar is started.
                registrationProgress.setProgressBar(progress);
                progress.start(XdkExtensionsArb.getString(23), null);
                registrationProgress = null;
                progress = null;

                // Success is reported only when the runnable did not set failed; a SQL error has
                // already shown its own dialog from run.
                if (!registration.failed)
                JOptionPane.showMessageDialog(null,
                                              XdkExtensionsArb.getString(24),
                                              XdkExtensionsArb.getString(22),
                                              JOptionPane.INFORMATION_MESSAGE);
              }

              catch (Exception exception)
              {
                // something really bad happened

                System.err.println(XdkExtensionsArb.getString(26) +
                    exception.toString());
                // Failures in driver loading, connecting or running the progress land here and are
                // reported both on standard error and in a dialog.
                JOptionPane.showMessageDialog(null, exception.toString(), XdkExtensionsArb.getString(26),
                                              JOptionPane.ERROR_MESSAGE);
              }
              finally
              {
                // Once a connection is open it is closed in every outcome, and a failure while
                // closing is ignored so that it cannot replace the earlier result.
                if (conn != null)
                  try { conn.close(); } catch (SQLException ignored) { }
              }
            }
          }
        }
        else
        {
          msg = "Not a Project";
        }
      }
      else
      {
        msg = "Context returned NULL";
      }
    }

    // msg is set only when the register command cannot run; other command IDs are left unhandled.
    if (msg != null)
    {
      logMessage(msg);
      Ide.getStatusBar().setText(msg);
      return true;
    }
    else return cmdId == REGISTER_SCHEMA_CMD_ID;
  }

  /**
   * Doubles single quotes so the value can sit inside a PL/SQL string literal.
   */
  private static String escapeLiteral(String value)
  {
    // Doubling the quotes keeps user text inside the literal; for example O'Brien becomes O''Brien
    // and appears in the script as 'O''Brien'.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Parses the node's current text with a new DOMParser and reads the root's schemaURL attribute
   * in the xdb namespace. Any parse or read error is printed and the empty string is returned,
   * which makes handleEvent fall back to the default URL.
   */
  private String getXDBSchemaName(XmlSchemaNode schemaNode)
  {
    String schemaURL = ""; // returned if there is no schemaURL
    try{
      DOMParser parser = new DOMParser();
      java.io.Reader reader = schemaNode.getReader();
      try
      {
        parser.parse(reader);
      }
      finally
      {
        // The reader is closed even when parsing throws.
        reader.close();
      }
      XMLDocument doc = parser.getDocument();
      XMLElement root = (XMLElement)doc.getDocumentElement();

      // Get the value of xdb:schemaURL of the root
      schemaURL = root.getAttributeNS("http://xmlns.oracle.com/xdb","schemaURL");
            }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return schemaURL;

  }

  /**
   * logMessage(msg)
   * <p>
   * logs messages to Log window in GUI
   * @param msg
   */
  private static final void logMessage(String msg)
  {
    // The log window is brought up before the message is appended, with a newline added after each
    // message.
    LogManager.getLogManager().showLog();
    LogManager.getLogManager().getMsgPage().log(msg + "\n");
  }

  /**
     * enableXSDReg checks whether the selected element, or the node of the
     * current editor, is an XML Schema.
     *
     * @param context The Context at the time this menu item is opened.
     * @return boolean true if enabled
     */
    static boolean enableXSDReg(Context context)
    {
      // A null context counts as no selection, so only the editor check below can enable the
      // action.
      Element element = context != null ? context.getElement() : null;
      boolean bEnable = (element != null);

      if (bEnable)
      {
        if (element instanceof XmlSchemaNode)
        {
          bEnable = true;
        }
        else
        {
          bEnable = false;
        }
      }

      // Like handleEvent, this falls back to the current editor's node; unlike handleEvent, it
      // tests instanceof only, not the exact class name.
      if (bEnable == false)
      {
        Editor editor =
          EditorManager.getEditorManager().getCurrentEditor();
        if (editor != null)
        {
          if ( editor.getContext().getNode() instanceof XmlSchemaNode)
          {
            bEnable = true;
          }
        }
      }
      return bEnable;
    }

    /**
     * Handles only the register command, setting its enabled state from enableXSDReg; for any
     * other command it returns false and changes nothing.
     */
    public boolean update(IdeAction action, Context context)
  { boolean handled = false;
    int cmdId = action.getCommandId();
    if(cmdId == REGISTER_SCHEMA_CMD_ID)
    {
      boolean enable=false;
      enable= enableXSDReg(context);
      action.setEnabled(enable);
      handled = true;
    }
    return handled;
  }

  private static JMenuItem createRegisterMenuItem(Controller ctrlr)
  {
    Icon mi = null;

    IdeAction eiAction = IdeAction.get(REGISTER_SCHEMA_CMD_ID, null, XdkExtensionsArb.getString(27) , null,
                                       new Integer('R'), mi, null, true);
    // Attaching this controller to the action is what routes the action's update and handleEvent
    // calls here.
    eiAction.addController(ctrlr);
    return Ide.getMenubar().createMenuItem(eiAction);
  }

  public void initialize()
  {
    Controller ctrlr = this;
    JMenuItem mi = createRegisterMenuItem(ctrlr);
    // Places the item in the add-ins section of the Tools menu.
    Ide.getMenubar().add(mi, MenuManager.getJMenu("Tools"), MenuConstants.SECTION_TOOLS_ADDINS);

  }

  /**
   * Both are shared across handleEvent runs; they are created lazily and reset only by initFields.
   */
  JComboBox dbComboBox;
  ConnectionPanel connectionPanel;

  /**
   * Runnable that prepares the script on the given connection, binds doc as a CLOB to parameter 1
   * when it is present, and executes the statement. An SQLException sets failed and shows a dialog
   * instead of propagating.
   */
  private final class Registrator
      implements Runnable
  {
    Connection conn;
    String script;
    /** The schema text bound to the script's one parameter; null when it has none. */
    String doc;
    /**
     * Stays false unless run catches an SQLException; handleEvent reads it after progress.start
     * returns.
     */
    boolean failed;

    private Registrator()
    {
      initFields();
    }

    /**
     * Leaves doc and failed at their defaults, null and false.
     */
    void initFields()
    {
      conn = null;
      script = "";
    }

    public void setScript(String scriptText)
    {
      script = scriptText;
    }

    public void setConn(Connection connection)
    {
      conn = connection;
    }

    public void run()
    {
      Statement stmt = null;
      try
      {
        // The URL-mode block has no markers but still goes through prepareStatement; doc is null
        // in that case, so nothing is bound.
        PreparedStatement ps = conn.prepareStatement(script);
        stmt = ps;
        if (doc != null)
          ps.setClob(1, new StringReader(doc));
         ps.execute();
      }
      catch (SQLException se)
      {
         failed = true;
         JOptionPane.showMessageDialog(null, se.toString(), "Oops", JOptionPane.ERROR_MESSAGE);
      }
      finally
      {
        // The statement is closed whether execution succeeded or failed, and a close error is
        // ignored.
        if (stmt != null)
          try { stmt.close(); } catch (SQLException ignored) { }
      }
    }
  }

}
