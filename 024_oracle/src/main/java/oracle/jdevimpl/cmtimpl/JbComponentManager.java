package oracle.jdevimpl.cmtimpl;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.util.TimedCache;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtComponentManager;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtPackages;

/**
 * Component manager for one project. It creates JbComponents and caches the reflected public
 * methods of each class.
 */
public final class JbComponentManager extends CmtComponentManager
{
    JbPackages packages;
    TimedCache methodsMap;

    void initFields() { methodsMap = new TimedCache(15); }

    public JbComponentManager(Project project)
    {
        initFields();
        packages = new JbPackages(project);
        // Attached so that update receives close and path-change notifications from the packages.
        packages.attach(this);
    }

    public CmtPackages getPackages()
    {
        return packages;
    }

    protected CmtComponent createComponent(JavaClass jotClass)
    {
        JbComponent result = new JbComponent(this, jotClass);
        // Failures in setupClazz are ignored, and the component is returned anyway.
        try { result.setupClazz(); }
        catch (Exception e) {}
        return result;
    }

    protected CmtComponent createComponent(JavaFile jotFile)
    {
        JbComponent result = new JbComponent(this, jotFile);
        try { result.setupClazz(); }
        catch (Exception e) {}
        return result;
    }

    /**
     * Returns null for a null class. Class.getMethods never returns null, so every looked-up class
     * ends up cached.
     */
    public Method[] getClassMethods(Class cls)
    {
        if (cls == null) return null;

        // Look up the method's information by class
        Method[] methods = (Method[])methodsMap.get(cls);
        if (methods == null)
        {
            methods = cls.getMethods();
            if (methods != null)
                methodsMap.put(cls, methods);
        }

        return methods;
    }

    /** Drops the component from the map and releases its subcomponents. */
    public synchronized void release(CmtComponentSource component)
    {
        super.release(component);
        ((JbComponent)component).release();
    }

    public void update(Object observed, UpdateMessage change)
    {
        int id = change.getMessageID();
        // Shut down the manager when the node's closed
        if (id == UpdateMessage.OBJECT_CLOSED)
        {
            try
            {
                // Copy the component map so that components can rerequest themselves if needed
                Iterator i = componentMap.values().iterator();
                // Must run before packages is set to null below.
                CmtComponentManager.MANAGER_MAP.remove(packages.getProject());
                // The old map is still iterated, while components that request themselves again go
                // into the new map.
                componentMap = new HashMap();
                methodsMap.clear();

                while (i.hasNext())
                {
                    // Close the component
                    JbComponent component = (JbComponent)i.next();
                    // Exceptions in shutdown are reported and do not stop the other components.
                    // After it, packages is null and getPackages returns null.
                    try
                    {
                        UpdateMessage.fireObjectClosed(component);

                        // Release the component's subcomponents
                        component.release();
                    }
                    catch (Exception e) { e.printStackTrace(); }
                }

                // Remove this as a dependent
                packages.detach(this);
                packages = null;
            }
            catch (Exception e) { e.printStackTrace(); }
        }
        else if (id == CmtPackages.CLASSPATH_CHANGED || id == CmtPackages.SOURCEPATH_CHANGED)
        {
            // Each component gets a closed message with this manager as source. The manager itself
            // stays registered and attached, and the method cache is cleared.
            UpdateMessage msg = new UpdateMessage(UpdateMessage.OBJECT_CLOSED, this);

            // Copy the component map so that components can rerequest themselves if needed
            Iterator i = componentMap.values().iterator();
            componentMap = new HashMap();
            methodsMap.clear();

            while (i.hasNext())
            {
                // Close the component
                JbComponent jbComp = (JbComponent)i.next();
                jbComp.update(jbComp.getFile(), msg);
            }
        }
    }
}
