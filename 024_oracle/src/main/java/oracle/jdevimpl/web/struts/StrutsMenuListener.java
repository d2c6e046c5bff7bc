/*
 * Adds an "Edit Struts-Config..." item to IDE context menus for files named struts-config.xml, and
 * runs that command by checking the file's XML and opening its settings dialog. On first display,
 * menuWillShow builds the action and menu item once in static fields, then resolves the clicked
 * document to a StrutsConfigNode and stores it in _configNode. handleEvent later reads that stored
 * node, so a popup must have been shown for it before the command runs. _showSettings parses the
 * node's content, reports parse errors in a dialog, shows the editor, and then refreshes the
 * explorer node and writes any changes back.
 */
package oracle.jdevimpl.web.struts;

import java.net.URL;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.explorer.ExplorerContext;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.web.struts.model.StrutsConfig;
import oracle.jdevimpl.deploy.res.CommonArb;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLParseException;

public final class StrutsMenuListener implements Controller, ContextMenuListener
{
  // Main Struts Menu Options
  public static final int SHOW_SETTINGS_COMMAND =
    Ide.findOrCreateCmdID ("oracle.jdevimpl.web.struts.showsettings");

  /**
   * Shared by all instances; buildMenus assigns both, and handleEvent matches actions against
   * _showSettingsAction by identity.
   */
  private static IdeAction _showSettingsAction;
  private static JMenuItem SHOW_SETTINGS_MENU;

  /**
   * Keeps buildMenus to a single run, on the first menuWillShow.
   */
  private static boolean   menusBuilt = false;
  /**
   * Node from the latest popup that added the menu item; it stays null until then and is read by
   * _showSettings, _isValid and checkError.
   */
  private StrutsConfigNode _configNode;
  /**
   * Caches the class loaded by name so later popups skip the lookup.
   */
  private static Class configNodeClass;

  void initFields ()
  {
    _configNode = null;
  }

  public StrutsMenuListener ()
  {
    initFields ();
    Recognizer.registerRecognizer (".xml", new StrutsConfigRecognizer ());
  }

  private void addMnemonics (IdeAction action, String mnemonic)
  {
    // Uses the character after the first '&'. For "Edit Struts-Config..." there is no '&', so
    // mindex is -1 and charAt(0) gives 'E'. The name must not end with '&', or charAt goes past
    // the end.
    int mindex = mnemonic.indexOf ("&");
    action.putValue ("MnemonicKey", new Integer (mnemonic.charAt (mindex+1)));
  }

  private IdeAction getAction (int commandID, String cmdClass, String name)
  {
    IdeAction action = IdeAction.get (commandID, cmdClass, name);
    // Registers this listener, so the IDE calls its update and handleEvent for this action.
    action.addController (this);
    addMnemonics (action, name);
    return action;
  }

  private void buildMenus ()
  {
    MenuManager mgr = Ide.getMenubar ();

    // Menu items
    _showSettingsAction
      = getAction (SHOW_SETTINGS_COMMAND, null, "Edit Struts-Config...");

    // Toolbars and Menus
    SHOW_SETTINGS_MENU
      = mgr.createMenuItem (_showSettingsAction);
  }

  public void menuWillShow (ContextMenu popup)
  {
    if (!menusBuilt)
    {
      buildMenus ();
      menusBuilt = true;
    }
    boolean addedSeparator = false;

    // Check whether this context menu should be displayed based on context
    Context context = popup.getContext ();
    if (context == null)
    {
      return;
    }
    Element element = context.getElement ();
    if (element == null)
    {
      return;
    }
    context.getProject ();
    {
      // add the 'Edit Struts-Config' item for struts-config.xml nodes
      Node document = context.getNode ();
      if (document != null)
      {
        URL documentURL = document.getURL ();
        if (documentURL != null)
        {
          String filename = URLFileSystem.getFileName (documentURL);
          // Compares only the file name, case-sensitively, so a file with another name or case
          // gets no menu item.
          if (filename.equals ("struts-config.xml"))
          {
            Node node = null;
            try {
              Class c = configNodeClass;
              if (c == null)
              {
                c = loadClass("oracle.jdevimpl.web.struts.StrutsConfigNode");
                  configNodeClass = c;
              }
              // Returns the node already held for this URL, or creates one of class c.
              node = NodeFactory.findOrCreate (c, documentURL);
            } catch (Exception ex) {
                // After a failure node stays null, the instanceof test below fails, and no item is
                // added.
                ex.printStackTrace();
            }
            if (node instanceof StrutsConfigNode)
            {
              // Stores the node for handleEvent. Nothing clears it, so it keeps the last matching
              // document.
              _configNode = (StrutsConfigNode )node;
              popup.add (SHOW_SETTINGS_MENU,
                  JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);
            }
          }
        }
      }
    }
  }

  public void menuWillHide (ContextMenu contextMenu)
  {
  }

  public boolean handleDefaultAction (Context cntx)
  {
    return false;
  }

  public boolean handleEvent (IdeAction action, Context context)
  {
    if (context == null)
    {
      return false;
    }

    Element element = context.getElement ();
    if (element == null)
    {
      return false;
    }

    // Only the shared show-settings action is handled; any other action is left to other
    // controllers.
    if (action == _showSettingsAction)
    {
      // Display the property dialog
      _showSettings (context);

      return true;
    }

    return false;
  }

  public boolean update (IdeAction action, Context context)
  {
    int cmdId = action.getCommandId ();

    if (cmdId == SHOW_SETTINGS_COMMAND)
    {
      // The command is enabled in every context; handleEvent performs the real checks.
      action.setEnabled (true);
      return true;
    }
    return false;
  }

  /**
   * Show the dialog to edit the struts-config settings
   */
  private boolean _showSettings (Context ctx)
  {
    try
    {
      // When parsing fails, checkError has already reported XMLParseException problems, so no
      // editor opens.
      if (!_isValid ())
      {
        return false;
      }

      StrutsConfig descriptor = _configNode.getStrutsConfig ();
      boolean changesMade = _configNode.showDialog (Ide.getMainWindow (),
                                                 descriptor, ctx);
      // The tree refresh and the buffer write happen only when the dialog reports changes.
      if (changesMade)
      {
        TNode node = ExplorerContext.getSingleTNode (ctx);
        if (node != null)
        {
          TreeExplorer explorer = node.getOwner ();
          if (explorer != null)
          {
            // refresh the node in its explorer
            explorer.refresh (node);
          }
        }

        _configNode.writeToBuffer (descriptor);
      }
      return true;
    }
    catch (Exception ex)
    {
      ex.printStackTrace ();
    }
    return false;
  }

  public final void checkError (Exception ex)
  {
    // Exceptions other than XMLParseException produce no dialog and are dropped.
    if (ex instanceof XMLParseException)
    {
      XMLParseException xpe = (XMLParseException) ex;
      int n = xpe.getNumMessages ();
      StringBuffer errMsgs = new StringBuffer ();
      for (int i = 0; i < n; i++)
      {
        int line = xpe.getLineNumber (i);
        String mesg = xpe.getMessage (i);
        // Adds one formatted line for each parser message, pairing its line number with its text.
        errMsgs.append (CommonArb.format (16,
                            Integer.toString (line), mesg) + "\n");
      }
      MessageDialog.error (Ide.getMainWindow (),
       CommonArb.format (
                 18,
                 _configNode.getShortLabel (), "\n\n" + errMsgs.toString () + "\n"),
       CommonArb.format (
                 17, _configNode.getShortLabel ()),
                 null);
    }
    else
    {
      return;
    }
  }

  private boolean _isValid ()
  {
    DOMParser domParser = new DOMParser ();
    // Parses against an empty DTD and keeps whitespace, so the whole document is read as written.
    domParser.setDoctype (new DTD ());
    domParser.setPreserveWhitespace (true);
    try
    {
      domParser.parse (_configNode.getReader ());
      domParser.getDocument ();
      return true;
    } 
    catch (Exception e)
    {
      checkError (e);
      return false;
    } 
  }

  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    } 
    catch(ClassNotFoundException e)
    {
      // Rethrown as an Error, which passes through the catch (Exception) in menuWillShow instead
      // of being printed there.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
