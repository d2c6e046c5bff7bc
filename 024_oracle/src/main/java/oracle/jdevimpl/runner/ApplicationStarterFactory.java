/*
 * Decides whether a Java source node can be launched as an application and names the class to run.
 * findApplicationTarget resolves the file through the project's JavaManager, orders its classes
 * with reorderClasses, and asks isApplicationTarget about each in turn. The first class that
 * declares or inherits a public static void main(String[]) becomes a one-element target array.
 * Problems found along the way are appended to the caller's errors list as localized messages.
 * createStarter wraps the array in ApplicationStarter.
 */
package oracle.jdevimpl.runner;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarter;
import oracle.jdeveloper.runner.JStarterFactory;

final class ApplicationStarterFactory
  extends AbstractStarterFactory
  implements JStarterFactory
{
  public String getName()
  {
    return RunMgrArb.getString(RunMgrArb.APPLICATION_STARTER_NAME);
  }

  /**
   * A target is returned only when the process is a JRunProcess and it agrees it can run "Java"
   * for the node. findApplicationTarget runs first, so its errors remain even if canRun refuses.
   */
  public Object canStart(RunProcess runProcess, Node node, List errors)
  {
    if (runProcess instanceof JRunProcess)
    {
      Object target = findApplicationTarget(runProcess, node, errors);
      if ((target != null) && (runProcess.canRun("Java", null, node, errors)))
      {
        return target;
      }
    }

    return null;
  }

  public Starter createStarter(RunProcess runProcess, Node node, Object target)
  {
    String[] targets = (String[])target;
    return (new ApplicationStarter((JRunProcess)runProcess, targets));
  }

  public Displayable getDisplayable(final RunProcess runProcess,
                                    final Context context, final Node node, final Object target)
  {
    return new DefaultDisplayable()
      {
        public String getShortLabel()
        {
          return RunMgrArb.getString(RunMgrArb.APPLICATION_STARTER_DISPLAYABLE);
        }

        public Icon getIcon()
        {
          return BuilderArb.getIcon(101);
        }
      };
  }

  /**
   * Non-Java nodes return null with no error. A file that cannot be resolved, or one with no
   * classes, adds one error and returns null. Otherwise the first qualifying class in sorted order
   * wins, and errors reported for classes checked before it stay in the list.
   */
  private static String[] findApplicationTarget(RunProcess runProcess,
                                                Node node, List errors)
  {
    if (node instanceof JavaNode)
    {
      JavaNode javaNode = (JavaNode)node;
      Project jproject = runProcess.getProject();
      JavaManager javaManager = JavaManager.getJavaManager(jproject);
      JavaFile javaFile = javaManager.getFile(javaNode.getURL());
      if (javaFile != null)
      {
        // The signature sought is a single parameter of type String[] (array depth 1) with the
        // primitive void as return type.
        JavaType[] params =
          new JavaType[] {javaManager.getArrayType(javaManager.getClass("java.lang.String"), 1)};
        JavaClass void_type = CommonUtilities.getPrimitiveType("void");

        Collection classes = javaFile.getClasses();
        if (!classes.isEmpty())
        {
          classes = reorderClasses(classes, javaNode.getShortLabel());
          Iterator cit = classes.iterator();
          while (cit.hasNext())
          {
            JavaClass javaClass = (JavaClass)cit.next();
            if (isApplicationTarget(node, javaClass, params, void_type, errors))
            {
              return makeTargetStrings(javaClass.getQualifiedName());
            }
          }
        }
        else
        {
          String error = RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_NO_CLASSES, node.getShortLabel());
          errors.add(error);
        }
      }
      else
      {
        String error = RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_EMPTY, node.getShortLabel());
        errors.add(error);
      }
    }
    return null;
  }

  // If there is a class with the same name as the file, make it the first
  // class when searching for the static main method;
  // Also if some of the classes are public and some are not, make sure to
  // look at the public classes before the non-public classes.
  private static List reorderClasses(Collection c, String filename)
  {
    // Sorts a copy of the collection. Collections.sort is stable, so classes the comparator ranks
    // equal keep their declared order.
    List classes = new ArrayList(c);

    // Only the part of the label before its first dot is kept, so "Foo.java" becomes "Foo"; a
    // label with no dot is used whole.
    int i = filename.indexOf(".");
    if (i != -1)
    {
      filename = filename.substring(0,i);
    }


    final String name = filename;

    Collections.sort(classes, new Comparator()
      {
        public int compare(Object o1, Object o2)
        {
          JavaClass class1 = (JavaClass)o1;
          JavaClass class2 = (JavaClass)o2;

          // Class names are cut after their first dot, so "Outer.Foo" compares as "Foo".
          String name1 = class1.getName();
          int i = name1.indexOf(".");
          if (i != -1)
          {
            name1 = name1.substring(i+1);
          }

          String name2 = class2.getName();
          i = name2.indexOf(".");
          if (i != -1)
          {
            name2 = name2.substring(i+1);
          }

          // A file-name match outranks being public: a non-public Foo in Foo.java sorts before a
          // public Bar. Two public classes, or two non-public ones, that both miss the file name
          // tie at 0.
          if (name1.equals(name) && !name2.equals(name))
          {
            return -1;
          }

          if (!name1.equals(name) && name2.equals(name))
          {
            return 1;
          }

          int mod1 = class1.getModifiers();
          int mod2 = class2.getModifiers();
          if (Modifier.isPublic(mod1) && !Modifier.isPublic(mod2))
          {
            return -1;
          }

          if (!Modifier.isPublic(mod1) && Modifier.isPublic(mod2))
          {
            return 1;
          }

          return 0;
        }
      });

    return classes;
  }

  /**
   * Checks the class itself with errors enabled, then walks its superclasses with errors null, so
   * an inherited main counts but problems found in superclasses are never reported. The walk ends
   * when getSuperclass returns something that is not a JavaClass.
   */
  private static boolean isApplicationTarget(Node node, JavaClass javaClass,
                                             JavaType[] params,
                                             JavaClass void_type,
                                             List errors)

  {
    // Records each class visited; a repeat stops the walk instead of letting it loop forever.
    List classesAlreadyChecked = new ArrayList();
    classesAlreadyChecked.add(javaClass);

    if (findMainMethod(node, javaClass, params, void_type, errors))
    {
      return true;
    }

    JavaType superType = javaClass.getSuperclass();
    while (superType instanceof JavaClass)
    {
      JavaClass superClass = (JavaClass)superType;

      if (classesAlreadyChecked.contains(superClass))
      {
        // In case there is a cycle in the superclasses.
        break;
      }
      classesAlreadyChecked.add(superClass);

      if (findMainMethod(node, superClass, params, void_type, null))
      {
        return true;
      }
      superType = superClass.getSuperclass();
    }

    return false;
  }

  /**
   * Returns true only for a declared main(String[]) that returns void and is public and static. A
   * matching main that fails a check adds two messages for the first failed check, tested in the
   * order void, public, static: the specific fault, then the required form. Without a matching
   * main, only a public class that has methods is examined. If such a class has no method named
   * main, it gets one no-main message. A non-public class adds nothing, and null errors suppresses
   * every message.
   */
  private static boolean findMainMethod(Node node, JavaClass javaClass,
                                        JavaType[] params,
                                        JavaClass void_type,
                                        List errors)
  {
    String className = javaClass.getName();
    int classModifiers = javaClass.getModifiers();
    JavaMethod mainMethod = javaClass.getDeclaredMethod("main", params);
    if (mainMethod != null)
    {
      JavaType returnType = mainMethod.getReturnType();
      if (returnType.equals(void_type))
      {
        int methodModifiers = mainMethod.getModifiers();
        if (Modifier.isPublic(methodModifiers))
        {
          if (Modifier.isStatic(methodModifiers))
          {
            return true;
          }
          else if (errors != null)
          {
             // main() method in the class is not static.
            String error = RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_STATIC, node.getShortLabel(),
                                            className);
            errors.add(error);
            error = RunMgrArb.getString(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_SHOULD_BE);
            errors.add(error);
          }
        }
        else if (errors != null)
        {
           // main() method in the class is not public.
          String error = RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_PUBLIC, node.getShortLabel(),
                                          className);
          errors.add(error);
          error = RunMgrArb.getString(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_SHOULD_BE);
          errors.add(error);
        }

      }
      else if (errors != null)
      {
        // main() method in the class does not define the return type as void.
        String error = RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_VOID, node.getShortLabel(),
                                        className);
        errors.add(error);
        error = RunMgrArb.getString(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_SHOULD_BE);
        errors.add(error);
      }
    }
    else
    {
      if (Modifier.isPublic(classModifiers))
      {
        Collection methods = javaClass.getDeclaredMethods();
        if (!methods.isEmpty())
        {
          // There are methods in the class, but none of them is main(String[]).
          // Need to determine if one of the "main" methods is accidentally
          // declared with the wrong signature.
          boolean foundMain = false;
          Iterator mit = methods.iterator();
          while (mit.hasNext())
          {
            JavaMethod javaMethod = (JavaMethod)mit.next();
            // Any method named main counts here, whatever its parameters, because the
            // exact-signature lookup above already failed.
            if (javaMethod.getName().equals("main"))
            {
              foundMain = true;
              break;
            }
          }

          if (foundMain)
          {
            if (errors != null)
            {
              // The class has a main method, but not a valid one.
              String error = RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_BAD_ARGS, node.getShortLabel(),
                                              className);
              errors.add(error);
              error = RunMgrArb.getString(RunMgrArb.APPLICATION_STARTER_ERROR_MAIN_METHOD_SHOULD_BE);
              errors.add(error);
            }
          }
          else if (errors != null)
           {
             // The public class has no method named main.
            String error = RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_CLASS_NO_MAIN, node.getShortLabel(),
                                            className);
            errors.add(error);
          }
        }
      }
    }

    return false;
  }

  /**
   * Wraps the qualified name, such as "pkg.Foo", as the only element the starter receives.
   */
  private static String[] makeTargetStrings(String target_name)
  {
    return new String[] {target_name};
  }

  /**
   * Adds nothing to JStarter beyond passing the target array through.
   */
  class ApplicationStarter
      extends JStarter
  {
    ApplicationStarter(JRunProcess runProcess, String[] target)
    {
      super(runProcess, target);
    }
  };
}
