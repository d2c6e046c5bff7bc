/*
 * Merges the class repositories of several MWProjects into one view of type names. Its own
 * listeners see "typeCollection" events only when a name first enters, or finally leaves, the
 * union of all registered projects. It listens to each project's repository and turns per-class
 * events into singleton name collections. Whole projects joining or leaving produce batched name
 * collections. Refactoring notifications from the IDE are relayed to every registered project in
 * turn. Loops run over snapshot copies of the project list, so a project added or removed
 * meanwhile does not disturb a loop already running.
 */
package oracle.toplink.addin.coordinator.java;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import oracle.toplink.addin.refactoring.TopLinkRefactoringHandler;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.ClassTools;
import oracle.toplink.workbench.tools.events.ChangeSupport;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

// Not associated with a specific Project
class MWClassMetaDataAdapter extends ChangeSupport
    implements TopLinkRefactoringHandler, CollectionChangeListener
{
    /**
     * Registered MWProjects, in the order they were added.
     */
    private Collection mwProjects;

    MWClassMetaDataAdapter()
    {
        initialize();
    }

    private void initialize()
    {
        mwProjects = new Vector();
    }

    /**
     * The project is added to the list before addUniqueTypes runs, so that method sees a size of
     * one for the first project and excludes the new project itself when checking the others.
     */
    public void addMWProject(MWProject mwProject)
    {
        mwProjects.add(mwProject);
        mwProject.getRepository().addCollectionChangeListener(this);
        addUniqueTypes(mwProject);
    }

    /**
     * The project leaves the list first, so removeUniqueTypes counts only the projects that
     * remain.
     */
    public void removeMWProject(MWProject mwProject)
    {
        mwProjects.remove(mwProject);
        mwProject.getRepository().removeCollectionChangeListener(this);
        removeUniqueTypes(mwProject);
    }

    /**
     * Names held by more than one project collapse into one entry in the HashSet.
     */
    public Set getJavaClassNames()
    {
        Set names = new HashSet();

        for(Iterator mwps = mwProjects.iterator(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
            names.addAll(mwp.getRepository().getTypeNames());
        }

        return names;
    }

    /**
     * Returns true as soon as any registered project's repository holds the name, checking a
     * snapshot of the list.
     */
    public boolean containsType(String typeName)
    {
        for(Iterator mwps = this.mwProjects(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();

            if(mwp.getRepository().containsTypeNamed(typeName))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Fires a removal only for names no remaining project still holds. Example: with A{x,y} and
     * B{y}, removing B fires nothing, because A still has y. Removing A instead fires a removal of
     * [x].
     */
    private void removeUniqueTypes(MWProject removedProject)
    {
        Collection typesToRemove = null;
        Collection typeNames = removedProject.getRepository().getTypeNames();

        // With no projects left, every name of the removed project disappears, so its whole name
        // collection is fired without checking.
        if(mwProjects.size() != 0)
        {
            typesToRemove = new ArrayList(typeNames.size());
            Iterator nameIter = typeNames.iterator();

            while(nameIter.hasNext())
            {
                String typeName = (String) nameIter.next();

                if(!containsType(typeName, removedProject))
                {
                    typesToRemove.add(typeName);
                }
            }

        }
        else
        {
            typesToRemove = typeNames;
        }

        // An empty batch fires no event.
        if(typesToRemove.size() > 0)
        {
            fireItemRemoved("typeCollection", typesToRemove);
        }
    }

    /**
     * Fires an addition only for names no other project already holds. Example: with A{x,y}
     * registered, adding B{y,z} fires an addition of [z].
     */
    private void addUniqueTypes(MWProject addedProject)
    {
        Collection typesToAdd = null;
        Collection typeNames = addedProject.getRepository().getTypeNames();

        // A size of one means the added project is the only one, so all of its names are new.
        if(mwProjects.size() != 1)
        {
            typesToAdd = new ArrayList(typeNames.size());
            Iterator nameIter = typeNames.iterator();

            while(nameIter.hasNext())
            {
                String typeName = (String) nameIter.next();

                if(!containsType(typeName, addedProject))
                {
                    typesToAdd.add(typeName);
                }
            }
        }
        else
        {
            typesToAdd = typeNames;
        }

        if(typesToAdd.size() > 0)
        {
            fireItemAdded("typeCollection", typesToAdd);
        }
    }

    /**
     * Copies the list under the instance lock and iterates the copy, so changes to mwProjects
     * during a loop do not reach that loop.
     */
    private synchronized Iterator mwProjects()
    {
        return new ArrayList(mwProjects).iterator();
    }

    /**
     * Skips the given project by identity, not by equals.
     */
    private Iterator mwProjects(final MWProject skipProject)
    {
        return new
            FilteringIterator(mwProjects())
            {
                protected boolean accept(Object next)
                {
                    return next != skipProject;
                }
             };
    }

    /**
     * The loop condition stops at the first other project that holds the name.
     */
    private boolean containsType(String className, MWProject excludedProject)
    {
        boolean contains = false;
        for(Iterator mwps = mwProjects(excludedProject); mwps.hasNext() && !contains;)
        {
            MWProject mwp = (MWProject) mwps.next();
            if(mwp.getRepository().containsTypeNamed(className))
            {
                contains = true;
            }
        }

        return contains;
    }

    /**
     * Bulk content changes are ignored. Only single add and remove events are relayed.
     */
    public void collectionContentsChanged(CollectionChangeEvent e)
    {}

    /**
     * For "typeCollection" the item is one MWClass. Its name is forwarded as a singleton
     * collection, matching the batches from addUniqueTypes, and only if no other project already
     * has that name.
     */
    public void itemAdded(CollectionChangeEvent e)
    {
        if(e.getCollectionName() == "typeCollection")
        {
            MWClass addedClass = (MWClass) e.getItem();
            MWProject parentProject = addedClass.getProject();

            if(!containsType(addedClass.getName(), parentProject))
            {
                fireItemAdded("typeCollection",
                              Collections.singleton(addedClass.getName()));
            }
        }
        else if(e.getCollectionName() == "typeCollectionFinalized")
        {
            MWClass finalizedClass = (MWClass) e.getItem();
            fireItemAdded("typeCollectionFinalized",
                          Collections.singleton(finalizedClass.getName()));
        }
    }

    public void itemRemoved(CollectionChangeEvent e)
    {
        if(e.getCollectionName() == "typeCollection")
        {
            MWClass removedClass = (MWClass) e.getItem();
            MWProject parentProject = removedClass.getProject();

            // Relayed only when the class's own project was its last holder among the registered
            // projects.
            if(!containsType(removedClass.getName(), parentProject))
            {
                fireItemRemoved("typeCollection",
                                Collections.singleton(removedClass.getName()));
            }
        }
    }

    // Refactoring notifications

    public void classHierarchyChanged(String className)
    {
        // A hierarchy change is handled the same way as any other modification of the class.
        classModified(className);
    }

    /**
     * This and the notifications below pass the call to every registered project in a snapshot of
     * the list.
     */
    public void classModified(String fullyQualifiedClassName)
    {
        for(Iterator mwps = this.mwProjects(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
            mwp.classModified(fullyQualifiedClassName);
        }
    }

    public void classMoved(String oldClassName, String newClassName)
    {
        for(Iterator mwps = this.mwProjects(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
            mwp.classMoved(oldClassName, newClassName);
        }
    }

    public void classRemoved(String className)
    {
        for(Iterator mwps = this.mwProjects(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
            mwp.classRemoved(className);

            // After each project drops the class, its package is removed as well if it now has no
            // descriptors.
            MWPackage mwPackage = mwp.getPackageNamed(ClassTools.packageNameForClassNamed(className));
            if (mwPackage != null && mwPackage.getDescriptorCount() == 0)
                    mwp.removePackage(mwPackage);
        }
    }

    public void fieldRemoved(String declaringClassName, String fieldName )
    {
        for(Iterator mwps = this.mwProjects(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
            mwp.fieldRemoved(declaringClassName, fieldName);
        }
    }

    public void fieldRenamed(String declaringClassName, String oldFieldName, String newFieldName)
    {
        for(Iterator mwps = this.mwProjects(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
            mwp.fieldRenamed(declaringClassName, oldFieldName, newFieldName);
        }
    }

    public void methodChanged(String declaringClassName,
                              String oldMethodName,
                              String newMethodName,
                              String oldReturnType,
                              String newReturnType,
                              String[] oldParameterTypes,
                              String[] newParameterTypes,
                              int oldModifier,
                              int newModifier)
    {
        for(Iterator mwps = this.mwProjects(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
            mwp.methodChanged(declaringClassName, oldMethodName, newMethodName, oldReturnType,
                                      newReturnType, oldParameterTypes, newParameterTypes, oldModifier, newModifier);
        }
    }

    public void methodRenamed(String declaringClassName, String oldMethodName,
                              String newMethodName, String[] parameterTypes)
    {
        for(Iterator mwps = this.mwProjects(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
            // MWProject.methodRenamed takes the parameter types before the new method name, so the
            // order differs from this method's parameters.
            mwp.methodRenamed(declaringClassName, oldMethodName, parameterTypes, newMethodName);
        }
    }

    public void methodRemoved(String declaringClassName, String methodName,
                              String[] parameterTypes)
    {
        for(Iterator mwps = this.mwProjects(); mwps.hasNext();)
        {
            MWProject mwp = (MWProject) mwps.next();
            mwp.methodRemoved(declaringClassName, methodName, parameterTypes);
        }
    }
}
