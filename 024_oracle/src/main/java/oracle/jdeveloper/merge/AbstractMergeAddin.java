package oracle.jdeveloper.merge;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.IdeActions;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.MenuSpec;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.view.EditorPaneView;
import oracle.jdeveloper.resource.MergeArb;
import oracle.jdevimpl.merge.MergeCloseNodeCommand;
import oracle.jdevimpl.merge.MergeExitCommand;

/**
 * An extension which opens a visual tool used for resolving difference between
 * 3 documents (a common base, and the differing mine and theirs).
 * 
 * There is a default closing mechanism built into this class.
 * 
 * Subclasses decide which files are mergable by overriding
 * isEditorAvailable(URL).
 */
public abstract class AbstractMergeAddin extends EditorAddin
{

  /**
   * Constructor for the merge addin for the specified editor class instances.
   * @param editorClass The class of editors which will be instantiated by this
   *                    addin. This must be equal to or a subclass of
   *                    AbstractMergeEditor.
   * @throws IllegalArgumentException if the editorClass is not
   *         AbstractMergeEditor.
   */
  public AbstractMergeAddin(Class editorClass)
  {
    // The class object is cached in a static field. A race here only repeats the lookup.
    Class abstractMergeEditorClass = _abstractMergeEditorClass;

    if (abstractMergeEditorClass == null)
    {
      abstractMergeEditorClass = 
        classForName("oracle.jdeveloper.merge.AbstractMergeEditor");
      _abstractMergeEditorClass = abstractMergeEditorClass;
    }

    // A null editorClass makes isAssignableFrom throw NullPointerException.
    if (!abstractMergeEditorClass.isAssignableFrom(editorClass))
    {
      throw new IllegalArgumentException();
    }
    else
    {
      _editorClass = editorClass;
      // _editorClass is set before the shared setup. init() registers listeners once for all
      // addins, however many are built.
      init();
    }
  }

  /**
   * Attaches listeners and registers key strokes.
   */
  private static final synchronized void init()
  {
    // Synchronized on the class, so concurrent constructors register the helper, listeners and
    // actions only once.
    if (_initialized)
    {
      return;
    }

    // The flag is set before the work starts, so if a later step throws, setup is not retried.
    _initialized = true;

    URLFileSystem.registerHelper("ide.merge", new MergeURLFileSystemHelper());

    // Manage dynamic menu on the main menubar.
    Ide.getMainWindow().addDynamicMenuListener(new DynamicMenuListener()
    {
      public JComponent[] gatherDynamicActions(Context context)
      {
        JComponent results[];

        // If the view is not a merge editor there is nothing to
        // represent on the menubar. Otherwise add the merge menubar items.
        if (context.getView() instanceof AbstractMergeEditor)
        {
          // Eight slots: four navigation items, a separator, save, a separator, restart. The size
          // must match the indices used.
          results = new JComponent[8];
          
          results[0] = Ide.getMenubar().createMenuItem(
            IdeAction.find(Ide.findOrCreateCmdID(
            "compare.navigateFirst")), 0.0f);
          results[1] = Ide.getMenubar().createMenuItem(
            IdeAction.find(Ide.findOrCreateCmdID(
            "compare.navigatePrevious")), 0.0f);
          results[2] = Ide.getMenubar().createMenuItem(
            IdeAction.find(Ide.findOrCreateCmdID(
            "compare.navigateNext")), 0.0f);
          results[3] = Ide.getMenubar().createMenuItem(
            IdeAction.find(Ide.findOrCreateCmdID(
            "compare.navigateLast")), 0.0f);
          results[4] = new JSeparator();
          results[5] = Ide.getMenubar().createMenuItem(
            IdeAction.find(Ide.findOrCreateCmdID(
            SaveMergeCommand.SAVE_MERGE_CMD)), 0.0f);
          results[6] = new JSeparator();
          results[7] = Ide.getMenubar().createMenuItem(
            IdeAction.find(Ide.findOrCreateCmdID(
            RestartMergeCommand.RESTART_MERGE_CMD)), 0.0f);
        }
        else
        {
          // Returns an empty array rather than null when the view is not a merge editor.
          results = new JComponent[0];
        }

        return results;
      }
    });

    EditorManager.getEditorManager().getContextMenu().addContextMenuListener(
      new ContextMenuListener()
    {
      public void menuWillShow(ContextMenu menu)
      {
        if (menu.getContext().getView() instanceof AbstractMergeEditor)
        {
          CompareView compareView =
            ((AbstractMergeEditor)menu.getContext().getView()).
            getCompareView();
            
          // edition is the menu weight. Each null entry in the edit actions moves later items up
          // by 0.01. For example, actions [a, null, b] put a at 1.00 and b at 1.01. Navigation
          // then goes at 1.02, save at 1.03 and restart at 1.04.
          float edition = 1.0f;
          // Only an EditorPaneView contributes edit actions. Other views get just navigation, save
          // and restart.
          Action[] editorActions = 
            compareView instanceof EditorPaneView ? 
            ((EditorPaneView)compareView).getEditActions() : 
            null;
          
          if (editorActions != null)
          {
            for (int ctr = 0; ctr < editorActions.length; ctr++)
            {
              if (editorActions[ctr] == null)
              {
                edition += 0.01f; 
              }
              else
              {
                menu.add(new JMenuItem(editorActions[ctr]), edition, false);
              }
            }          
          }

          // Navigation items share one weight, one step after the last edit action.
          edition += 0.01f;
          menu.add(
            menu.createMenuItem(
              IdeAction.find(
                Ide.findOrCreateCmdID("compare.navigateFirst"))),
              edition);
          menu.add(
            menu.createMenuItem(
              IdeAction.find(
                Ide.findOrCreateCmdID("compare.navigatePrevious"))),
              edition);
          menu.add(
            menu.createMenuItem(
              IdeAction.find(
                Ide.findOrCreateCmdID("compare.navigateNext"))),
              edition);
          menu.add(
            menu.createMenuItem(
              IdeAction.find(
                Ide.findOrCreateCmdID("compare.navigateLast"))),
                edition);
          edition += 0.01f;
          menu.add(
            menu.createMenuItem(
              IdeAction.find(Ide.findOrCreateCmdID(
              SaveMergeCommand.SAVE_MERGE_CMD))),
            edition);

          edition += 0.01f;
          menu.add(
            menu.createMenuItem(
              IdeAction.find(
                Ide.findOrCreateCmdID(RestartMergeCommand.RESTART_MERGE_CMD))),
              edition);
        }
      }

      public void menuWillHide(ContextMenu menu)
      {
        // Nothing to do here.      
      }

      public boolean handleDefaultAction(Context context)
      {
        return false;
      }
    });

    KeyStrokeContextRegistry keyStrokeContextRegistry =
      Ide.getKeyStrokeContextRegistry();

    // The class loader of this class is used to resolve the accelerator file path.
    Class abstractMergeAddinClass = _abstractMergeAddinClass;

    if (abstractMergeAddinClass == null)
    {
      abstractMergeAddinClass =
        classForName("oracle.jdeveloper.merge.AbstractMergeAddin");
      _abstractMergeAddinClass = abstractMergeAddinClass;
    }
    
    keyStrokeContextRegistry.addAcceleratorDefinitionFile(
        abstractMergeAddinClass.getClassLoader(),
        "oracle/jdeveloper/merge/" + "accelerators.xml");

    // The menu listeners above look these actions up with IdeAction.find when menus are built,
    // which happens after this registration.
    IdeAction.get(
      Ide.findOrCreateCmdID(RestartMergeCommand.RESTART_MERGE_CMD),
      RestartMergeCommand.RESTART_MERGE_CMD,
      StringUtils.stripMnemonic(MergeArb.getString(MergeArb.RESTART_MERGE_TEXT)),
      MergeArb.getString(MergeArb.MERGE_CATEGORY),
      new Integer(StringUtils.getMnemonicKeyCode(MergeArb.getString(MergeArb.RESTART_MERGE_TEXT))), null,
      -1, null, false);

    IdeAction.get(
      Ide.findOrCreateCmdID(SaveMergeCommand.SAVE_MERGE_CMD),
      SaveMergeCommand.SAVE_MERGE_CMD,
      StringUtils.stripMnemonic(MergeArb.getString(MergeArb.SAVE_MERGE_TEXT)),
      MergeArb.getString(MergeArb.MERGE_CATEGORY),
      new Integer(StringUtils.getMnemonicKeyCode(MergeArb.getString(MergeArb.SAVE_MERGE_TEXT))),
      MergeArb.getInstance(), 5, null, false);
      
    // Route close and exit through the merge commands, which delegate
    // to the original commands.
    IdeAction fileCloseAction = IdeActions.getFileCloseAction(); 
    // The current command is read before it is replaced. Reading it afterwards would make the
    // merge command delegate to itself.
    String fileCloseCommand = fileCloseAction.getCommand();
    fileCloseAction.setCommand("oracle.jdevimpl.merge.MergeCloseNodeCommand");
    MergeCloseNodeCommand.setDelegateCommand(fileCloseCommand);
      
    IdeAction fileExitAction = IdeActions.getFileExitAction();
    String exitCommand = fileExitAction.getCommand();
    fileExitAction.setCommand("oracle.jdevimpl.merge.MergeExitCommand");
    MergeExitCommand.setDelegateCommand(exitCommand);
  }

  /**
   * Gets the class of the editor.
   * @return the editor class
   */
  public Class getEditorClass()
  {
    return _editorClass;
  }

  /**
   * Indicates whether an editor is available for the specified context.
   * Defers all of the work to isEditorAvailable(Element)
   */
  public boolean isEditorAvailable(Context context)
  {
    // Elements that are not Locatable are handled by isEditorAvailable(Element).
    return isEditorAvailable(context.getElement());
  }

  /**
   * Closes all the open editors.
   */
  public void closeEditors()
  {
    // Matching editors are collected first and then closed in one call, so the editor list is not
    // changed while it is being iterated.
    ArrayList editors = new ArrayList();
    Iterator itr = EditorManager.getEditorManager().getAllEditors().iterator();

    while (itr.hasNext())
    {
      Editor editor = (Editor)itr.next();

      // Instances of subclasses of _editorClass are closed as well.
      if (_editorClass.isInstance(editor))
      {
        editors.add(editor);
      }
    }

    EditorManager.getEditorManager().closeEditors(editors);
  }

  /**
   * Gets the weight of the editor for the specified element. Defers all of the 
   * work to isEditorAvailable(Element).
   * 
   * @return -1 if the editor is available, and NaN if not.
   */
  public float getEditorWeight(Element element)
  {
    // Both weights come only from isEditorAvailable(Element), so subclasses change availability
    // there or through the URL hook.
    return isEditorAvailable(element) ? -1.0f : Float.NaN;
  }

  /**
   * Indicates whether this merge editor is supposed to be the default
   * open mechanism for the element.
   *
   * @return false
   */
  public boolean isDefault()
  {
    return false;
  }

  /**
   * Merge editors cannot be duplicated.
   */
  public boolean isDuplicable()
  {
    return false;
  }

  /**
   * Merge editors are not restored at startup.
   */
  public boolean restoreAtStartup()
  {
    return false;
  }

  /**
   * Returns the menu specification for this addin.
   */
  public MenuSpec getMenuSpecification()
  {
    return new MenuSpec(MergeArb.getString(MergeArb.MERGE_TAB), 
                        null, 
                        null,
                        null);
  }

  /**
   * This adds protection around the isEditorAvailable(URL) method.
   * 
   * @return true if the element has a URL for which the editor is
   *         available, false otherwise.
   */
  protected boolean isEditorAvailable(Element element)
  {
    // A null element, a non-Locatable element or a null URL gives false, and the URL hook is not
    // called.
    URL url = (element instanceof Locatable) ?
      ((Locatable)element).getURL() : 
      null;
    return url != null ? isEditorAvailable(url) : false;      
  }

  /**
   * Checks to see if the extension is available for the element
   * specified by the url.
   * 
   * Subclasses override this; the default returns false.
   */
  protected boolean isEditorAvailable(URL url)
  {
    return false;
  }

  /**
   * Converts a name into a class object
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // The checked exception becomes an Error so this can be used from constructors and static
      // initializers.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private final Class _editorClass;
  private static boolean _initialized;
  private static Class _abstractMergeAddinClass;
  private static Class _abstractMergeEditorClass;
}
