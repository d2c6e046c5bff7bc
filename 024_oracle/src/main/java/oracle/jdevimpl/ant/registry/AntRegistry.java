/*
 * Keeps Ant antlib, task, type and property definitions as four lists of hash structures inside
 * one HashStructure. That structure is reached either through a project's properties or through
 * one shared extension-level instance. Each add method copies the given info into a new structure
 * and appends it, while each set method rebuilds a whole list from copies or drops it on null. The
 * get methods wrap the stored structures in new info objects and return them read-only, and
 * getClassPath joins the class paths of the antlib, task and type entries.
 */
package oracle.jdevimpl.ant.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;

public class AntRegistry extends HashStructureAdapter
{
  /**
   * Key under which getInstance finds this registry's structure in a project's properties; the
   * four list constants name the lists kept inside that structure.
   */
  public static final String DATA_KEY = AntRegistry.class.getName();
  public static final String ANTLIB_LIST = "antlibList";
  public static final String TASK_LIST = "taskList";
  public static final String TYPE_LIST = "typeList";
  public static final String PROPERTY_LIST = "propertyList";

  public AntRegistry()
  {
    this(HashStructure.newInstance());
  }

  private AntRegistry(HashStructure hs)
  {
    super(hs);
  }

  public static AntRegistry getInstance(PropertyStorage project)
  {
    // Fetches the structure under DATA_KEY, creating it when absent, so every registry returned
    // for the same project wraps that one structure and edits through any of them act on it.
    HashStructure hs = project.getProperties().getOrCreateHashStructure(DATA_KEY);
    return new AntRegistry(hs);
  }

  private static AntRegistry extensionRegistry;
  
  public static AntRegistry getExtensionAntRegistry()
  {
    // Created on the first call and held in a static field, so later calls return the same
    // instance; unlike getInstance it is backed by no project.
    if (extensionRegistry == null)
    {
      extensionRegistry = new AntRegistry();
    }

    return extensionRegistry;
  }

  public void addAntlib(AntlibInfo pAntlibInfo)
  {
    // The registry stores what copyTo writes into a new structure, not the caller's object. The
    // list is created on the first add, and there is no duplicate check, so adding the same info
    // twice gives two entries.
    HashStructure hs = HashStructure.newInstance();
    AntlibInfo aInfo = new AntlibInfo(hs);
    pAntlibInfo.copyTo(aInfo);

    List listStr = _hash.getOrCreateListStructure(ANTLIB_LIST);
    listStr.add(hs);
  }

  public void addTask(TaskInfo pTaskInfo)
  {
    HashStructure hs = HashStructure.newInstance();
    TaskInfo aInfo = new TaskInfo(hs);
    pTaskInfo.copyTo(aInfo);

    List listStr = _hash.getOrCreateListStructure(TASK_LIST);
    listStr.add(hs);
  }

  public void addType(TypeInfo pTypeInfo)
  {
    HashStructure hs = HashStructure.newInstance();
    TypeInfo aInfo = new TypeInfo(hs);
    pTypeInfo.copyTo(aInfo);

    List listStr = _hash.getOrCreateListStructure(TYPE_LIST);
    listStr.add(hs);
  }

  public void addProperty(PropertyInfo pPropertyInfo)
  {
    HashStructure hs = HashStructure.newInstance();
    PropertyInfo pInfo = new PropertyInfo(hs);
    pPropertyInfo.copyTo(pInfo);

    // Property entries sit in their own list and, unlike antlibs, tasks and types, are not read by
    // getClassPath.
    List listStr = _hash.getOrCreateListStructure(PROPERTY_LIST);
    listStr.add(hs);
  }

  public List getAntlibList()
  {
    // Each stored structure is wrapped in a new AntlibInfo on every call, and a missing list
    // yields an empty list. The result is read-only, so entries change only through addAntlib or
    // setAntlibList.
    ArrayList antlibs = new ArrayList();
    ListStructure listStr = _hash.getListStructure(ANTLIB_LIST);
    if (listStr != null)
    {
      for (Iterator it = listStr.iterator(); it.hasNext();)
      {
        HashStructure hs = (HashStructure)it.next();
        antlibs.add(new AntlibInfo(hs));
      }
    }
    return Collections.unmodifiableList(antlibs);
  }

  public void setAntlibList(List pAntlibList)
  {
    // A null list removes the key, after which getAntlibList returns an empty list; any non-null
    // list, even an empty one, replaces the stored contents. All elements are copied before the
    // stored list is touched, so a non-AntlibInfo element fails with ClassCastException and leaves
    // the registry unchanged.
    if (pAntlibList != null)
    {
      ArrayList hsList = new ArrayList();
      for (Iterator it = pAntlibList.iterator(); it.hasNext();)
      {
        AntlibInfo antlib = (AntlibInfo)it.next();
        HashStructure hs = HashStructure.newInstance();
        AntlibInfo pAntlib = new AntlibInfo(hs);
        antlib.copyTo(pAntlib);
        hsList.add(hs);
      }
      ListStructure listStr = _hash.getOrCreateListStructure(ANTLIB_LIST);
      listStr.mirror(hsList);
    }
    else
    {
      _hash.remove(ANTLIB_LIST);
    }
  }

  public List getTaskList()
  {
    ArrayList tasks = new ArrayList();
    ListStructure listStr = _hash.getListStructure(TASK_LIST);
    if (listStr != null)
    {
      for (Iterator it = listStr.iterator(); it.hasNext();)
      {
        HashStructure hs = (HashStructure)it.next();
        tasks.add(new TaskInfo(hs));
      }
    }
    return Collections.unmodifiableList(tasks);
  }

  public void setTaskList(List pTaskList)
  {
    // Same rules as setAntlibList: null removes the task list, and every element must be a
    // TaskInfo.
    if (pTaskList != null)
    {
      ArrayList hsList = new ArrayList();
      for (Iterator it = pTaskList.iterator(); it.hasNext();)
      {
        TaskInfo task = (TaskInfo)it.next();
        HashStructure hs = HashStructure.newInstance();
        TaskInfo pTask = new TaskInfo(hs);
        task.copyTo(pTask);
        hsList.add(hs);
      }
      ListStructure listStr = _hash.getOrCreateListStructure(TASK_LIST);
      listStr.mirror(hsList);
    }
    else
    {
      _hash.remove(TASK_LIST);
    }
  }

  public List getTypeList()
  {
    ArrayList types = new ArrayList();
    ListStructure listStr = _hash.getListStructure(TYPE_LIST);
    if (listStr != null)
    {
      for (Iterator it = listStr.iterator(); it.hasNext();)
      {
        HashStructure hs = (HashStructure)it.next();
        types.add(new TypeInfo(hs));
      }
    }
    return Collections.unmodifiableList(types);
  }

  public void setTypeList(List pTypeList)
  {
    if (pTypeList != null)
    {
      ArrayList hsList = new ArrayList();
      for (Iterator it = pTypeList.iterator(); it.hasNext();)
      {
        TypeInfo type = (TypeInfo)it.next();
        HashStructure hs = HashStructure.newInstance();
        TypeInfo pType = new TypeInfo(hs);
        type.copyTo(pType);
        hsList.add(hs);
      }
      ListStructure listStr = _hash.getOrCreateListStructure(TYPE_LIST);
      listStr.mirror(hsList);
    }
    else
    {
      _hash.remove(TYPE_LIST);
    }
  }

  public List getPropertyList()
  {
    ArrayList properties = new ArrayList();
    ListStructure listStr = _hash.getListStructure(PROPERTY_LIST);
    if (listStr != null)
    {
      for (Iterator it = listStr.iterator(); it.hasNext();)
      {
        HashStructure hs = (HashStructure)it.next();
        properties.add(new PropertyInfo(hs));
      }
    }
    return Collections.unmodifiableList(properties);
  }

  public void setPropertyList(List pPropertyList)
  {
    if (pPropertyList != null)
    {
      ArrayList hsList = new ArrayList();
      for (Iterator it = pPropertyList.iterator(); it.hasNext();)
      {
        PropertyInfo property = (PropertyInfo)it.next();
        HashStructure hs = HashStructure.newInstance();
        PropertyInfo pProperty = new PropertyInfo(hs);
        property.copyTo(pProperty);
        hsList.add(hs);
      }
      ListStructure listStr = _hash.getOrCreateListStructure(PROPERTY_LIST);
      listStr.mirror(hsList);
    }
    else
    {
      _hash.remove(PROPERTY_LIST);
    }
  }

  /**
   * Joins class paths in a fixed order: all antlib entries first, then tasks, then types, each
   * group in list order. With one antlib and two tasks, the antlib's path comes first, followed by
   * the two task paths.
   */
  public URLPath getClassPath()
  {
    URLPath classPath = new URLPath();

    List antlibList = getAntlibList();
    for (Iterator it = antlibList.iterator(); it.hasNext();)
    {
      AntlibInfo antlibInfo = (AntlibInfo)it.next();
      classPath.add(antlibInfo.getClassPath());
    }

    List taskList = getTaskList();
    for (Iterator it = taskList.iterator(); it.hasNext();)
    {
      TaskInfo taskInfo = (TaskInfo)it.next();
      classPath.add(taskInfo.getClassPath());
    }

    List typeList = getTypeList();
    for (Iterator it = typeList.iterator(); it.hasNext();)
    {
      TypeInfo typeInfo = (TypeInfo)it.next();
      classPath.add(typeInfo.getClassPath());
    }

    return classPath;
  }
}
