package oracle.jdeveloper.ejb;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodEngine;

public class EjbMethodEngine implements EjbConstants
{
  /**
   * Adds an ejb method to component
   *
   * @param componentEngine   Component Engine.
   * @param mi  EjbMethodInfo
   */
  static void
  addEjbMethod(
            EjbComponentEngine componentEngine,
            EjbMethodInfo mi)
  throws oracle.jdeveloper.engine.EngineException
  {
    // Builds a fresh EjbMethodInfo so mi itself is never altered. Nothing is added when the
    // component has no source file.
    SourceFile srcFile = componentEngine.getSourceFile();
    if (srcFile == null)
    {
      return;
    }

    EjbMethodInfo imi = new EjbMethodInfo();

    // Get correct name. Name of ejbCreate is create.
    imi.name = getEjbMethodName(mi.name);

    // Create and finder methods get their return type from the bean.
    boolean isCreator = imi.name.startsWith("create");
    boolean isFinder = (componentEngine.getEjbEngine().getEjbType() ==
           2 && imi.name.startsWith("find"));
    imi.type = (isCreator || isFinder) ? getEjbMethodType (
       componentEngine.getEjbEngine(), mi) : mi.type ;

    // The clones keep the caller's collections unchanged while exceptions are added below. thrown
    // must be a TreeSet and parameters an ArrayList, or the casts fail. A null thrown set becomes
    // empty, while null parameters stay null.
    imi.thrown = mi.thrown != null ? (Set)
          ((TreeSet) mi.thrown).clone() : new TreeSet();
    imi.parameters = mi.parameters != null ? (List)
          ((ArrayList)mi.parameters).clone() : null;

    // public abstract
    imi.modifiers = 1025;

    if ((componentEngine.getClassType() == 2) ||
        (componentEngine.getClassType() == 32))
    {
      EngineUtils.addImport("java.rmi.RemoteException", srcFile);
      imi.thrown.add("java.rmi.RemoteException");
      // Any short-name entry is dropped so the sorted throws set lists each exception once, fully
      // qualified, with its import added.
      imi.thrown.remove("RemoteException");
    }

    if (isCreator)
    {
      EngineUtils.addImport("javax.ejb.CreateException", srcFile);
      imi.thrown.add("javax.ejb.CreateException");
      imi.thrown.remove("CreateException");
    }
    else if (isFinder)
    {
      EngineUtils.addImport("javax.ejb.FinderException", srcFile);
      imi.thrown.add("javax.ejb.FinderException");
      imi.thrown.remove("FinderException");
    }

    MethodEngine.addMethod(componentEngine, imi);
  }

  /**
   * Remove a EJB method definition to ejb component class (home, remote,
   * local, and so on). <BR>
   *
   * @param classEngine   Class Engine.
   * @param mi     method information
   * @param params parameter types of the method to remove
   */
  public static void
  removeEjbMethod(
            EjbClassEngine classEngine,
            EjbMethodInfo mi,
            JavaType[] params)
  {
    if (classEngine == null || mi == null)
    {
      return;
    }

    SourceFile srcFile = classEngine.getSourceFile();
    if (srcFile == null)
    {
      return;
    }

    SourceClass srcClass = classEngine.getSourceClass();
    if (srcClass == null)
    {
      return;
    }

    // The lookup uses the mapped name, so an "ejbCreateX" entry removes "createX". Any missing
    // piece makes this a silent no-op.
    SourceMethod srcMethod = srcClass.getSourceMethod(
      getEjbMethodName(mi.name), params);
    if (srcMethod == null)
    {
      return;
    }

    srcMethod.removeSelf();
  }

  /**
   *  Maps ejbCreate and ejbFind names to create and find.
   */
  static String
  getEjbMethodName(
            String methodName)
  {
    if(methodName.startsWith("ejbCreate"))
    {
      return "create" + methodName.substring("ejbCreate".length());
    }
    else if(methodName.startsWith("ejbFind"))
    {
      return "find" + methodName.substring("ejbFind".length());
    }
    else
    {
      return methodName;
    }
  }

  /**
   *  Create and finder methods not returning a collection or iterator
   *  return the remote interface type.
   */
  static String
  getEjbMethodType(
            EjbEngine ejbEngine,
            EjbMethodInfo mi)
  {
    String type = mi.type;

    if ((mi.name.startsWith("create") || mi.name.startsWith("ejbCreate") ||
         mi.name.startsWith("find") || mi.name.startsWith("ejbFind")) &&
        !(type.equals("java.util.Collection") || type.equals("Collection") ||
          type.equals("java.util.Iterator") || type.equals("Iterator")))
    {
      type = ejbEngine.getRemote();
    }
    return type;
  }
}
