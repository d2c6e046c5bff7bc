package oracle.jdeveloper.vcs.changelist;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.layout.ViewId;
import oracle.jdeveloper.vcs.spi.VCSDockableViewRegistry;

/**
 * 
 * <p>This factory is used to create a dockable for change lists.
 * Extensions that use a variant of the ChangeListWindow can reuse this class
 * and provide a className to the constructor.</p>
 * 
 * <p>Note that this factory is responsible for registering itself with
 * the dock station.</p>
 */
public class ChangeListDockableFactory implements DockableFactory
{
    private final ChangeList _changeList;
    private ChangeListWindow _changeListWindow;
    private final String _windowID;
    private final String _windowClassName;
    
    /**
     * <p>Create a ChangeListDockableFactory.
     * Also registers this as DockableFactory with the provided windowId.
     * @param windowID window id
     * @param changeList the change list associated with this window
     */
    public ChangeListDockableFactory(String windowID, ChangeList changeList)
    {
      this(windowID, changeList, null);
    }
    
    /**
     * <p>Create a ChangeListDockableFactory.
     * Also registers this as DockableFactory with the provided windowId.
     * @param windowID window id
     * @param changeList the change list associated with this window
     * @param className the name of a subclass of ChangeListWindow
     */
    public ChangeListDockableFactory(String windowID, ChangeList changeList, String className)
    {
      _windowID = ViewId.validate(windowID);
      _changeList = changeList;
      _windowClassName = className;
      // Unregistering first lets this factory replace any earlier one registered under the same
      // window id.
      DockStation.getDockStation().unregisterDockableFactory(_windowID); 
      DockStation.getDockStation().registerDockableFactory(_windowID, this);
    }
    
    public Dockable getDockable(ViewId viewId)
    {
        return getChangeListWindow();
    }
    
    public void install(){}
    
    /**
     * The window is created on the first request and reused after that. The view registry is told
     * about the id in the same step.
     */
    private ChangeListWindow getChangeListWindow()
    {
        if (_changeListWindow == null )
        {
            _changeListWindow = createChangeListWindow(_changeList);
            VCSDockableViewRegistry.registerDockableView(_windowID, 2);
        }
        return _changeListWindow;
    }
    
    /**
     * With no class name, a plain ChangeListWindow is built. Otherwise the named class must have a
     * public constructor taking (ChangeList, String). Any reflective failure is printed and null
     * is returned, so the next getDockable call tries again.
     */
    protected ChangeListWindow createChangeListWindow(ChangeList changeList)
    {
        if(_windowClassName == null)
            return new ChangeListWindow(changeList, _windowID);
        
        // create and invoke the constructor using reflection
        try
        {
            Class windowClass = Class.forName(_windowClassName);
            // The parameter classes are looked up once and kept in static fields for later calls.
            Constructor ctor = windowClass.getConstructor(new Class[]{changeListClass = changeListClass == null ?
                                                                loadClass("oracle.jdeveloper.vcs.changelist.ChangeList") :
                                                                changeListClass,
                                                                stringClass = stringClass == null ?
                                                                loadClass("java.lang.String") :
                                                                stringClass});
            return ((ChangeListWindow)ctor.newInstance(new Object[]{_changeList, _windowID}));
        }
        catch(java.lang.InstantiationException ie)
        {
            ie.printStackTrace();
        }
        catch(InvocationTargetException ite)
        {
            ite.printStackTrace();
            // The target exception carries the failure thrown inside the constructor itself.
            ite.getTargetException().printStackTrace();
        }
        catch(java.lang.NoSuchMethodException nsme)
        {
            nsme.printStackTrace();
        }
        catch(java.lang.IllegalAccessException iae)
        {
            iae.printStackTrace();
        }
        catch(java.lang.ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }

        return null;
    }
    
    protected String getWindowClassName()
    {
        return _windowClassName;
    }
    
    protected String getWindowId()
    {
        return _windowID;
    }
    
    /**
     * Hack for class loading ...
     */
     private static Class stringClass;
     private static Class changeListClass;
    
    /**
     * Turns a missing class into an unchecked NoClassDefFoundError, so the lookup can be used
     * inside an expression.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
