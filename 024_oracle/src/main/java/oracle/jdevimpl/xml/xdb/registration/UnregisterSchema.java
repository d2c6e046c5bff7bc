/*
 * Adds an IDE command that deletes an XML schema from the XML DB behind a database connection
 * node. The command connects over JDBC with the node's driver, URL and credentials, and counts the
 * rows of user_xml_schemas. It then lists their URLs in a lazily created panel shown as a one-page
 * dialog, and runs dbms_xmlschema.deleteSchema for the chosen URL and delete option. initialize
 * adds a context-menu item on connection nodes of the connection navigator, update enables the
 * action for such nodes, and handleEvent does the work. The deletion runs in a Runnable driven by
 * a progress bar, and a shared one-element array tells the caller whether it failed.
 */
package oracle.jdevimpl.xml.xdb.registration;

import java.awt.event.KeyEvent;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.log.LogManager;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.jdeveloper.cm.dt.DatabaseConnectionNode;
import oracle.jdevimpl.xml.xdb.registration.ui.RegistrationProgress;
import oracle.jdevimpl.xml.xdb.registration.ui.RegistredSchemasPanel;
import oracle.jdevimpl.xml.xdk.XdkExtensionsArb;

/**
 * Unregisters an XML schema registered in the XML DB of a database connection.
 */
public final class UnregisterSchema implements Controller,
                                               Addin
{
  /**
   * Command ID shared by handleEvent, update and the action built in createUnregMenuItem, so all
   * three react to the same command.
   */
  public static final int UNREGISTER_SCHEMA_CMD_ID =
    Ide.findOrCreateCmdID("IdeMenu.UNREGISTER_SCHEMA_CMD_ID");

  /**
   * Created on the first handleEvent and reused afterwards; its combo box is emptied and refilled
   * on every invocation.
   */
  RegistredSchemasPanel schemaPanel;

  public UnregisterSchema()
  {
    super();
    initFields();
  }

  public Controller supervisor()
  {
    return null;
  }

  void initFields ()
  {
   schemaPanel = null;
  }

  /**
   * For the unregister command every path returns true, whether the deletion ran, was cancelled or
   * failed; any other command returns false.
   */
  public boolean handleEvent(IdeAction action, Context ide)
  {
    String msg = null;
    int cmdId = action.getCommandId();
    if (cmdId == UNREGISTER_SCHEMA_CMD_ID)
      {

          // Both a null context and a context without an element end in the "Context returned
          // NULL" status message.
          Element element = ide == null ? null : ide.getElement();
          if (element != null)  {
           // The runtime class name must match exactly, so a subclass instance is not handled here
           // and takes the "Not a Project" path instead.
           if (element.getClass().getName().equals("oracle.jdeveloper.cm.dt.DatabaseConnectionNode"))
           {
             DatabaseConnectionNode dbcn = (DatabaseConnectionNode) element;
             EnhancedDatabaseConnectionNode edbcn =
              new EnhancedDatabaseConnectionNode(dbcn);
             int nbRec = 0;
             Connection conn = null;
             Statement stmt = null;
             try
               {
                 // Loads the driver class named by the connection descriptor so that DriverManager
                 // can find it for the URL built by EnhancedDatabaseConnectionNode.
                 Class.forName(edbcn.getDatabaseConnectionNode().getConnectionDescriptor().getJdbcDriver());
                 conn = DriverManager.getConnection(edbcn.getDBUrl(),
                   edbcn.getDatabaseConnectionNode().getConnectionDescriptor().getUsername(),
                   edbcn.getDatabaseConnectionNode().getConnectionDescriptor().getPassword());
// instantiate schemaPanel on first call
                 if (schemaPanel==null) schemaPanel=new RegistredSchemasPanel();
                 stmt = conn.createStatement();
                 ResultSet rSet = stmt.
                   executeQuery("select count(*) from user_xml_schemas");
                 // Only the first row of the count query is read; if no row comes back, nbRec
                 // stays 0 and the warning branch runs.
                 q2 : while (rSet.next())
                   {
                     nbRec = rSet.getInt(1);
                     break q2;
                   }

                 // With zero registered schemas no dialog is shown; the else branch shows a
                 // warning instead.
                 if (nbRec > 0)
                   {
                     rSet = stmt.
                       executeQuery("select schema_url from user_xml_schemas");
                     schemaPanel.getTopLabel().
                       setText(XdkExtensionsArb.getString(28) +
                               dbcn.getShortLabel());
                     JComboBox box = schemaPanel.getSchemaList();
                     box.removeAllItems();
                     // A blank first entry keeps the initial selection empty; a blank selection
                     // means nothing is deleted even when the dialog is confirmed.
                     box.addItem("");
                     while (rSet.next())
                       {
                         box.addItem(rSet.getString(1));
                       }

                     // Closed early once the list is filled; the outer finally closes it again,
                     // and closing an already closed JDBC statement has no effect.
                     stmt.close();
                     JEWTDialog dlg =
                       OnePageWizardDialogFactory.createJEWTDialog(
                         schemaPanel,
                         null,
                         XdkExtensionsArb.getString(30));
                     dlg.setDefaultButton(1);
                     dlg.setOKButtonEnabled(true);
                     String topic = "xml_xdb_unregister_html";
                     HelpSystem.getHelpSystem().
                       registerTopic((JComponent) dlg.getContent(),
                                     topic);
                     boolean yes = WizardLauncher.runDialog(dlg);
                     String schemaName = (String) box.getSelectedItem();
                     // A PL/SQL block is built only on confirmation with a non-blank URL; for
                     // example, URL a'b.xsd with delete option 2 gives schemaURL => 'a''b.xsd' and
                     // delete_option => dbms_xmlschema.DELETE_CASCADE.
                     if (yes && schemaName.trim().length() > 0)
                       {
                         // quotes in the schema URL are doubled for the PL/SQL string literal
                         String plsqlScript =
                           "begin\n  dbms_xmlschema.deleteSchema(\n    schemaURL => '" +
                           schemaName.trim().replace("'", "''") + "',\n" +
                           "    delete_option => dbms_xmlschema." +
                           translateOption(schemaPanel.
                                           getDeleteOption()) + ");\n" +
                           "end;";
                         try
                           {
                            
      // The anonymous Runnable can capture only final locals, so the connection is copied into a
      // final variable and the failure flag lives in an array whose element the Runnable can set.
      final java.sql.Connection conn_main = conn; 
      // Set by the Runnable on an SQLException and read after progress.start returns, to decide
      // whether the success message appears.
      final boolean[] failed = new boolean[1];
      Runnable unregistration = new Runnable() {
          public void run() {
                             Statement stmt2 = null;
                             try {
                                stmt2 = conn_main.createStatement();
                                // Runs on the same connection used for the queries, which the
                                // outer finally closes afterwards.
                                stmt2.execute(plsqlScript);  }
                             catch(SQLException se) {
                               // The SQL error is reported from inside the Runnable, and the flag
                               // suppresses the success dialog below.
                               failed[0] = true;
                               JOptionPane.showMessageDialog(null,
                                                             se.
                                                             toString(),
                                                             "Oops",
                                                             JOptionPane.ERROR_MESSAGE);
                             }
                             finally {
                               // The statement is closed on success and failure alike, and close
                               // errors are ignored.
                               if (stmt2 != null)
                                 try { stmt2.close(); } catch (SQLException ignored) { }
                             }}
                           };
                               // RegistrationProgress wraps the Runnable; setProgressBar links it
                               // back to the ProgressBar before start runs it.
                               RegistrationProgress registrationProgress = new RegistrationProgress(unregistration);
                               final String LABEL = XdkExtensionsArb.getString(31);
                               ProgressBar   progress = new ProgressBar(Ide.getMainWindow(), LABEL, 
                                                                                                                  registrationProgress,
                                                                                                                  true);
                               registrationProgress.setProgressBar(progress);
                                   progress.start(XdkExtensionsArb.getString(32), null);
                                   registrationProgress=null;
                                   progress=null;           
                               // Shown only when the Runnable recorded no SQLException.
                               if (!failed[0])
                               JOptionPane.showMessageDialog(null,
                                                             XdkExtensionsArb.getString(33),
                                                             XdkExtensionsArb.getString(25),
                                                             JOptionPane.
                                                             INFORMATION_MESSAGE);
                               

                           }
                        catch (Exception exception)
                           {
                             // Other exceptions raised while building or starting the progress are
                             // printed to standard error and shown in a dialog.
                             System.err.
                               println(XdkExtensionsArb.getString(26) +
                                       exception.toString());
                             JOptionPane.showMessageDialog(null,
                                                           exception.
                                                           toString(),
                                                           XdkExtensionsArb.getString(26),
                                                           JOptionPane.
                                                           ERROR_MESSAGE);
                           }
                       }
                   }
                 else
                   {
                     // Reached when the count query reports zero schemas.
                     JOptionPane.showMessageDialog(null,
                                                   XdkExtensionsArb.getString(35),
                                                   XdkExtensionsArb.getString(31),
                                                   JOptionPane.
                                                   WARNING_MESSAGE);
                   }

               }
             catch (Exception ex)
               {
                 // Failures in loading the driver, connecting, creating the panel or running the
                 // queries all end here as an error dialog.
                 JOptionPane.showMessageDialog(null, ex.
                   toString(), "Oops", JOptionPane.ERROR_MESSAGE);
               }
             finally
               {
                 // Runs on every path, including a cancelled dialog, so the connection is always
                 // released; close errors are ignored.
                 if (stmt != null)
                   try { stmt.close(); } catch (SQLException ignored) { }
                 if (conn != null)
                   try { conn.close(); } catch (SQLException ignored) { }
               }

           }
           else
             msg= "Not a Project";
         }
         else
          msg= "Context returned NULL";
      }
      // msg is set only when the context has no element or the element's class does not match; it
      // goes to the log and the status bar.
      if (msg != null )
      {
          logMessage( msg );
          Ide.getStatusBar().setText( msg );
          return true;
      }
    return cmdId == UNREGISTER_SCHEMA_CMD_ID; 
  }

  private String getOraDBURL( Connection c, String hostName )
  {
    String str = "http://" + hostName;

    String sqlQuery = "select extractValue(DBMS_XDB.CFG_Get, '/xdbconfig/sysconfig/protocolconfig/httpconfig/http-port/text()'), extractValue(DBMS_XDB.CFG_Get, '/xdbconfig/sysconfig/protocolconfig/httpconfig//servlet-mapping[servlet-name=''DBURIServlet'']/servlet-pattern/text()') from dual ";
    try
    {
      java.sql.Statement stmt = c.createStatement();
      java.sql.ResultSet rSet = stmt.executeQuery(sqlQuery);
      while (rSet.next())
      {
        str += ":" + rSet.getString(1);
        str += rSet.getString(2);
        // Strips a single trailing wildcard so the pattern becomes a path prefix.
        if ( str.endsWith("*") )
          str = str.substring(0, str.length()-1);
      }
      stmt.close();
    }
    catch (Exception e) { e.printStackTrace(); }    

    return str;
  }
  
  /**
   * Maps the panel's delete option index to the dbms_xmlschema constant name; 0 to 3 map in order,
   * and any other value falls back to DELETE_RESTRICT, the same as 0.
   */
  private String translateOption( int deleteOption )
   {switch(deleteOption)
      {case 0:
         return "DELETE_RESTRICT";
       case 1:
         return "DELETE_INVALIDATE";
       case 2:
         return "DELETE_CASCADE";
       case 3:
         return "DELETE_CASCADE_FORCE";
       default:
       return "DELETE_RESTRICT";
  }}

  /**
   * Brings the log window up before appending, so the message is visible; a newline ends each
   * entry.
   */
  private static final void logMessage(String msg)
  {
      LogManager.getLogManager().showLog();
      LogManager.getLogManager().getMsgPage().log(msg +"\n");
  }

  /**
   * Uses instanceof, so subclasses of DatabaseConnectionNode also qualify; a null context or
   * element gives false.
   */
  static boolean enableXSDUnreg (Context ide)
  {
    
    Element element = ide != null?ide.getElement():null;
    return element !=null && element  instanceof DatabaseConnectionNode;
  }

  /**
   * Returning true claims the command for this controller even when the action is disabled; other
   * commands are left to other controllers.
   */
  public boolean update(IdeAction action, Context ide)
  {
    int     cmdId  = action.getCommandId();
    
    if (cmdId == UNREGISTER_SCHEMA_CMD_ID)
      {
        action.setEnabled(enableXSDUnreg(ide));
        return true;
      }

    return false;
  }

  /**
   * Gets the action for the command with label resource 34, mnemonic X and no icon. This
   * controller is registered on it so that update and handleEvent are called for it.
   */
  private static JMenuItem createUnregMenuItem (Controller ctrlr)
  {
     Icon mi = null;

     IdeAction eiAction = IdeAction.get(UNREGISTER_SCHEMA_CMD_ID, null,
                                        XdkExtensionsArb.getString(34),
                                        null,
                                        new Integer(KeyEvent.VK_X),
                                        mi, null, true);

     // register the given controller with the action
     eiAction.addController(ctrlr);
     return Ide.getMenubar().createMenuItem(eiAction);
 }

  /**
   * rclickMi is handed to the listener and stored there, but menuWillShow adds its own lazily
   * created item.
   */
  public void initialize()
  {
    Controller ctrlr =(Controller) this ;

    final JMenuItem rclickMi = createUnregMenuItem (ctrlr);


    // Local listener that holds one menu item per listener instance, created on the first
    // qualifying popup and reused for later ones.
    final class ctxMenuListener implements ContextMenuListener
    {
      private JMenuItem miUnreg;

      void initFields ()
      {
        miUnreg = null;
      }
      ctxMenuListener(JMenuItem ctxMenuItem , Controller ctrlr)
      {
        initFields ();
        menuItem = ctxMenuItem;
        this.ctrlr= ctrlr;
      }

      public void menuWillShow(ContextMenu popup)
      {
        Context context = popup == null? null : popup.getContext();

        if (context == null)
          return;                // do nothing

        // The item is added only when the popup's context element is a DatabaseConnectionNode.
        if (enableXSDUnreg(context))
          {
                           
            if (miUnreg == null)
              miUnreg = createUnregMenuItem (ctrlr);
            popup.add(miUnreg);
           }
      }

      public void menuWillHide(ContextMenu menu)
      { }// do nothing

      /**
       * Returns false, so this listener does not handle default actions.
       */
      public boolean handleDefaultAction(Context context)
      {
        return false;               // do nothing
      }
      private JMenuItem menuItem;
      private Controller ctrlr;
    }


    ContextMenuListener ctxMenuLstnr = new ctxMenuListener(rclickMi, ctrlr);

    // The Class object is cached in a static field, so the name lookup runs only on the first
    // initialize.
    Class nodeClass = databaseConnectionNodeClass;
    if (nodeClass == null)
      nodeClass =databaseConnectionNodeClass =
          loadClass("oracle.jdeveloper.cm.dt.DatabaseConnectionNode");
    // The listener is registered only for this node type on the connection navigator.
    Class matchingNodeType = nodeClass;

    // just for Connection nodes
    NavigatorManager.getConnectionNavigatorManager().
      addContextMenuListener(ctxMenuLstnr,
                             matchingNodeType);

  }

  /**
   * A missing class is rethrown as NoClassDefFoundError, an Error that callers catching Exception
   * do not catch.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Cache filled by initialize through loadClass.
   */
  private static Class databaseConnectionNodeClass;
}
