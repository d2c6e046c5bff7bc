/*
 * Sets up the to-do extension and keeps its options in step with the IDE settings. The constructor
 * creates the manager and binds it under a JNDI name. `initialize` then seeds default options if
 * none exist, registers the preference pages, starts the manager, subscribes to option changes and
 * keeps a private copy in `_options`. It also registers the dockable factory and the shutdown
 * hook. `stateChanged` compares that copy with the live options and reports removed tags to the
 * manager, so `initialize` must run before any change event arrives. The static helpers read the
 * live options from the client setting on every call.
 */
package oracle.jdevimpl.todo;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.Addin;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.config.ClientSetting;
import oracle.ide.docking.DockStation;
import oracle.ide.panels.Navigable;
import oracle.ide.todo.ToDoManager;
import oracle.javatools.jndi.Names;
import oracle.jdevimpl.resource.ToDoArb;

/**
 * ToDoAddin is the public access point to the ToDo Manager ide extension.
 */
public final class ToDoAddin
  implements ChangeListener, ShutdownHook, Addin
{
  /**
   * Creates this ide extension and registers the ToDoManager.
   */
  public ToDoAddin()
  {
    // create ToDoManager and register via JNDI
    ToDoManager toDoManager = ToDoManagerImpl.createInstance();
    Names.bind(Names.newInitialContext(), "jdevimpl/ToDoManagerImpl", toDoManager);
  }

  /**
   * Initialize this ide extension.
   */
  public void initialize()
  {
    // register Ide Preferences panels
    _initIdePreferencesPanels();

    // start up ToDoManager
    ((ToDoManagerImpl) ToDoManager.getToDoManager()).startup();

    // set and save the ToDoOptions object
    ClientSetting setting = ClientSetting.findOrCreate("oracle.jdeveloper");
    // The options object is present here because `_initIdePreferencesPanels`, called above, stores
    // a default one when the setting has none; reversing these steps would make `options` null.
    ToDoOptions options = (ToDoOptions) setting.getData("ToDoOptions");
    options.addChangeListener(this);
    // A detached copy rather than a reference is kept, so `stateChanged` can compare the state
    // before an edit with the live object after it.
    _options = (ToDoOptions) options.copyTo(null);

    // register the ToDoDockableFactory
    DockStation.getDockStation().registerDockableFactory(ToDoDockableFactory.VIEW_TYPE,
                                                         new ToDoDockableFactory());

    // register shutdown hook
    ExitCommand.addShutdownHook(this);
  }

  /**
   * Shutdown this ide extension.
   */
  public void shutdown()
  {
    // shutdown ToDoManager
    ((ToDoManagerImpl) ToDoManager.getToDoManager()).shutdown();
  }

  // ShutdownHook implementation
  public boolean canShutdown()
  {
    // always allow IDE to shutdown
    return true;
  }

  /**
   * Runs when the live options object fires a change; nothing happens unless the live options
   * differ from the snapshot.
   */
  public void stateChanged(ChangeEvent ce)
  {
    ClientSetting setting = ClientSetting.findOrCreate("oracle.jdeveloper");
    ToDoOptions ideOptions = (ToDoOptions) setting.getData("ToDoOptions");
    if (!_options.equals(ideOptions))
    {
      // see if there were any removed tags
      List removedTagList = _createRemovedTagList(_options.getTagList(), ideOptions.getTagList());

      // call ToDoManager to inform listeners that the options have changed
      ToDoManagerImpl mgrImpl = (ToDoManagerImpl) ToDoManager.getToDoManager();
      // `removedTagList` is null when no tag was removed, so the manager must accept a null
      // argument.
      mgrImpl.optionsChanged(removedTagList);
      // Refreshing the snapshot makes the next change compare against these options, not the ones
      // from startup.
      _options = (ToDoOptions) ideOptions.copyTo(null);
    }
  }

  /**
   * Returns null instead of an empty array when no tags are configured, so callers must check for
   * null; otherwise each list element is cast into a typed array.
   */
  static ToDoTag[] getTags()
  {
    List tagList = _getOptions().getTagList();
    int listLen = tagList.size();
    if (listLen > 0)
    {
      ToDoTag[] tags = new ToDoTag[listLen];
      for (int i = 0; i < listLen; i++)
      {
        tags[i] = (ToDoTag) tagList.get(i);
      }
      return tags;
    }
    return null;
  }

  static List getFilterList()
  {
    return _getOptions().getFilterList();
  }

  /**
   * Linear search over the configured priorities; returns null when no priority has this id.
   */
  static ToDoPriority getPriorityObjForId(int priorityId)
  {
    ToDoPriority[] priorities = getPriorities();
    ToDoPriority priority = null;

    for (int i = 0; i < priorities.length; i++)
    {
      priority = priorities[i];
      if (priority.getId() == priorityId)
      {
        return priority;
      }
    }
    return null;
  }

  static ToDoPriority[] getPriorities()
  {
    return _getOptions().getPriorityDataModel();
  }

  /**
   * Locks the shared options object so concurrent callers of this method are serialized while the
   * id is produced.
   */
  static int getUniquePriorityId()
  {
    ToDoOptions opts = _getOptions();
    synchronized(opts)
    {
      return opts.getUniquePriorityId();
    }
  }

  /**
   * A new formatter is built on each call, so it always uses the current pattern and callers never
   * share a `SimpleDateFormat`, which is not thread-safe.
   */
  static SimpleDateFormat getSimpleDateFormat()
  {
    return new SimpleDateFormat(_getOptions().getDateFormatString());
  }

  // create and register the TODO Manager Preferences panel
  private final void _initIdePreferencesPanels()
  {

    // create ToDoOptions object with default priorities and tags
    ClientSetting setting = ClientSetting.findOrCreate("oracle.jdeveloper");
    // Defaults are seeded only the first time; after that the stored options are left untouched.
    if (!setting.hasData("ToDoOptions"))
    {
      ToDoOptions options = new ToDoOptions();
      setting.putData("ToDoOptions", options);

      List dataList = options.getPriorityList();
      ToDoPriority priority = null;

      String iconPath = ToDoArb.getInstance().getStringImpl(56);
      // The resource class is loaded once and cached in a static field; the icon path is resolved
      // relative to that class.
      Class arbClass = (_toDoArbClass != null) ? _toDoArbClass :
                       (_toDoArbClass = _loadClass("oracle.jdevimpl.resource.ToDoArb"));
      URL iconUrl = arbClass.getResource(iconPath);
      priority = new ToDoPriority(ToDoArb.getString(ToDoArb.DEFAULT_HIGH_PRIORITY), 3, iconUrl.toString(), 1);
      dataList.add(priority);

      iconPath = ToDoArb.getInstance().getStringImpl(58);
      Class arbClass2 = (_toDoArbClass != null) ? _toDoArbClass :
                       (_toDoArbClass = _loadClass("oracle.jdevimpl.resource.ToDoArb"));
      iconUrl = arbClass2.getResource(iconPath);
      priority = new ToDoPriority(ToDoArb.getString(ToDoArb.DEFAULT_MEDIUM_PRIORITY), 2, iconUrl.toString(), 2);
      dataList.add(priority);

      // The low and null priorities are created without an icon.
      priority = new ToDoPriority(ToDoArb.getString(ToDoArb.DEFAULT_LOW_PRIORITY), 1, null, 3);
      dataList.add(priority);

      priority = new ToDoPriority(ToDoArb.getString(ToDoArb.DEFAULT_NULL_PRIORITY), 0, null, 0);
      dataList.add(priority);

      // add the default tags
      dataList = options.getTagList();
      // Three default tags are added, each with the same second argument.
      dataList.add(new ToDoTag(ToDoArb.getString(ToDoArb.DEFAULT_TAG), 3));
      dataList.add(new ToDoTag(ToDoArb.getString(ToDoArb.DEFAULT_TAG2), 3));
      dataList.add(new ToDoTag(ToDoArb.getString(ToDoArb.DEFAULT_TAG3), 3));
    }

    Navigable firstPage;

    // ToDo Page
    String pageName = ToDoArb.getString(ToDoArb.TODO_TODOS);

    // Each panel class is loaded on first use and cached, like the resource class above.
    Class optionsPanelClass = (_toDoOptionsPanelClass != null) ? _toDoOptionsPanelClass :
                 (_toDoOptionsPanelClass = _loadClass("oracle.jdevimpl.todo.ToDoOptionsPanel"));
    firstPage = new Navigable(pageName, optionsPanelClass);

    // ToDo Filters page
    String filterPageName = ToDoArb.getString(ToDoArb.TODO_FILTERS);
    Class filterPanelClass = (_toDoFilterPanelClass != null) ? _toDoFilterPanelClass :
                 (_toDoFilterPanelClass = _loadClass("oracle.jdevimpl.todo.ToDoFilterPanel"));
    firstPage.addChildNavigable(new Navigable(filterPageName, filterPanelClass));

    // Registers the to-do page with the filter page nested under it as a child.
    ClientSetting.registerUI(firstPage);

  }

  /**
   * Reads the live options on each call, so the static helpers see edits at once, unlike the
   * `_options` snapshot.
   */
  private final static ToDoOptions _getOptions()
  {
    ClientSetting setting = ClientSetting.findOrCreate("oracle.jdeveloper");
    return (ToDoOptions) setting.getData("ToDoOptions");
  }

  private final static List _createRemovedTagList(List oldTagList, List newTagList)
  {
    List removedTagList = new ArrayList();
    int oldTagListLen = oldTagList.size();

    // iterate through oldTagList
    for (int i = 0; i < oldTagListLen; i++)
    {
      ToDoTag tag = (ToDoTag) oldTagList.get(i);
      if (!newTagList.contains(tag))
      {
        removedTagList.add(tag);
      }
    }

    if (removedTagList.size() == 0)
    {
      return null;
    }
    else
    {
      return removedTagList;
    }
  }

  /**
   * Load the class with the provided name.
   * @param classNameStr The fully qualified name of the class to load.
   * @return Class object representing specified class.
   */
  static Class _loadClass(String classNameStr)
  {
    try
    {
      return Class.forName(classNameStr);
    }
    catch (final ClassNotFoundException e)
    {
      // Turns the checked exception into an unchecked error, so the lazy class-loading expressions
      // above need no try/catch.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Snapshot of the options as of the last `initialize` or change event; it is compared with the
   * live options in `stateChanged`.
   */
  private static ToDoOptions _options;
  private static Class _toDoArbClass;
  private static Class _toDoOptionsPanelClass;
  private static Class _toDoFilterPanelClass;
}
