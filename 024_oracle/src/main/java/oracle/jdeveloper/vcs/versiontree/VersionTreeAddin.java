/*
 * Adds a version tree editor to the IDE and picks, per node, a handler from a static list that
 * plug-ins fill through registerHandler. The editor manager calls getEditorWeight, which offers
 * this editor (weight 0.4) only when some handler reports HANDLED for the node. While that editor
 * is the view, HookController asks the chosen handler to map an IDE action's command id to another
 * command, then creates and runs that command through CommandProcessor. initialize adds this
 * object as a dynamic menu listener on the main window, and deInitialize removes it.
 */
package oracle.jdeveloper.vcs.versiontree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdevimpl.help.HelpTopicDocument;

public class VersionTreeAddin
  extends EditorAddin
  implements DynamicMenuListener, Addin
{
  private MenuSpec m_menuSpec;
  /**
   * Shared by every instance; registration order is lookup order. add does no duplicate check, so
   * one handler can appear twice, and remove takes out only its first occurrence.
   */
  private static List m_registeredHandlers = new ArrayList();
  /**
   * Cache filled by the first getEditorClass call.
   */
  private static Class versionTreeEditorClass;

  public VersionTreeAddin()
  {
  }

  public static void registerHandler(VersionTreeHandler handler)
  {
    m_registeredHandlers.add(handler);
  }

  public static void unregisterHandler(VersionTreeHandler handler)
  {
    m_registeredHandlers.remove(handler);
  }

  static Iterator getHandlers()
  {
    if (m_registeredHandlers == null)
      return Collections.EMPTY_LIST.iterator();
    else
      return m_registeredHandlers.iterator();
  }

  /**
   * Walks the handlers in registration order and returns the first whose answer for the context's
   * node is HANDLED or NOT_HANDLED_BAD_STATE. It returns null when the context has no node or
   * every handler says NOT_HANDLED. Example: with A answering NOT_HANDLED and B answering
   * NOT_HANDLED_BAD_STATE, B is returned.
   */
  static VersionTreeHandler getHandler(Context ctx)
  {
    Node node;

    if ((node = ctx.getNode()) != null)
    {
      Iterator i = getHandlers();
      VersionTreeHandler h;
      int handling;

      while (i.hasNext())
      {
        h = (VersionTreeHandler)i.next();
        
        if ((handling = h.isHandlingContext(node)) == VersionTreeHandler.HANDLED)
          return h;
        // A handler reporting a bad state is still used, so its message can be shown
        else if ( handling == VersionTreeHandler.NOT_HANDLED_BAD_STATE )
          return h;
      }
    }
    
    return null;
  }
  
  public void initialize()
  {
    // Registering as a dynamic editor is what makes the editor manager consult getEditorWeight for
    // each element.
    EditorManager.getEditorManager().registerDynamic(this); // --- Dynamic Editor ---

    Controller c = new HookController();
    
    hook(c, new int[]
    {
    });

    Ide.getMainWindow().addDynamicMenuListener(this); // --- Dynamic Menu and Toolbar ---
  }
  
  private void hook(Controller c, int [] actions)
  {
  }
  
  public Class getEditorClass()
  {
    // Loads VersionTreeEditor by name on first use and reuses it after that; loadClass turns a
    // missing class into NoClassDefFoundError.
    Class c = versionTreeEditorClass;
    if( versionTreeEditorClass == null )
    {
      c = VersionTreeAddin.loadClass("oracle.jdeveloper.vcs.versiontree.VersionTreeEditor");
      versionTreeEditorClass = c;
    }
    return c;
  }

  public boolean isDefault()
  {
    return false;
  }

  public MenuSpec getMenuSpecification()
  {
    // Built once from a VCSArb resource string and reused on later calls.
    if (m_menuSpec == null)
      m_menuSpec = new MenuSpec(VCSArb.getString(23), null, null);

    return m_menuSpec;
  }

  /**
   * Editor weight.
   */
  public float getEditorWeight(Element element)
  {
    // Help topic documents, non-Node elements and an empty handler list all yield Float.NaN
    // instead of a weight. Unlike getHandler, only HANDLED counts here, so a handler reporting
    // NOT_HANDLED_BAD_STATE does not by itself make the editor available.
    if (element instanceof HelpTopicDocument)
    {
      return Float.NaN;
    }
    else
    {
      Iterator i = getHandlers();
      
      if (!i.hasNext())
        return Float.NaN;
      else if (!(element instanceof Node))
        return Float.NaN;
      else
      {
        Node node = (Node)element;
        VersionTreeHandler handler;
        
        while (i.hasNext())
        {
          handler = (VersionTreeHandler)i.next();
          
          if (handler.isHandlingContext(node) == VersionTreeHandler.HANDLED)
            return 0.4f;
        }
        
        return Float.NaN;
      }
    }
  }

  // ------------ Controller section
  private class HookController implements Controller
  {
    public boolean handleEvent (IdeAction action, Context context)
    {
      // Acts only inside a VersionTreeEditor view and only when a handler maps the action's
      // command id to a non-null command.
      if ( context.getView() instanceof VersionTreeEditor )
      {
        VersionTreeHandler handler = getHandler(context);
        
        if (handler != null)
        {
          String commandId = handler.getMappedCommand(action.getCommandId());
          
          if (commandId != null)
          {
            try
            {
              Command command = CommandProcessor.createCommand(commandId, context);
              CommandProcessor.getInstance().invoke(command);
              return true;
            }
            catch (Exception e)
            {
              // True is returned on failure as well, so the action counts as processed once the
              // error dialog has been shown.
              ExceptionDialog.showExceptionDialog(context, e);
              
              // Movin' on...
              return true;
            }
          }
        }
      }
      
      // No view match, no handler or no mapped command: the action is left unprocessed.
      return false;
    }
    
    public boolean update (IdeAction action, Context context)
    {
      // Returns false for every action, so this controller never sets action state.
      return false;
    }
  }

  // ------------- Addin section

  public boolean canInitialize()
  {
    return true;
  }

  public void deInitialize()
  {
    // Undoes the listener registration made in initialize.
    Ide.getMainWindow().removeDynamicMenuListener(this); // --- Dynamic Menu and Toolbar ---
  }

  public boolean canDeInitialize()
  {
    return true;
  }

  // ------------- DynamicMenuListener section

  /**
   * Create the actions for the context.
   */
  public JComponent[] gatherDynamicActions(Context context)
  {
    // Returns null for every context, so no dynamic menu or toolbar components are contributed.
    if (context.getView() instanceof VersionTreeEditor)
    {
      final List actions = new ArrayList();
    
      // No actions are contributed for the version tree yet.
    }
    
    return null;
  }
  /**
   * Wraps Class.forName so that the checked ClassNotFoundException surfaces as
   * NoClassDefFoundError carrying the same message.
   */
  static Class loadClass( String className )
  {
     try
     {
       return Class.forName( className );
     }
     catch( ClassNotFoundException e )
     {
       throw new NoClassDefFoundError( e.getMessage() );
     }
  }
}
