/*
 * A starter factory that runs a local .jar file whose manifest names a main class, passing the
 * Java arguments -jar followed by the path. canStart accepts only JRunProcess instances and checks
 * the node through isJarTarget, which records each rejection in the errors list. It then asks the
 * run process whether Java can run the node. The String array it returns is what createStarter
 * later receives as targetInfo and passes on to JarStarter.
 */
package oracle.jdevimpl.runner;

import java.net.URL;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.IdeIcons;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarter;
import oracle.jdeveloper.runner.JStarterFactory;

final class JarStarterFactory extends AbstractStarterFactory
  implements JStarterFactory
{
  public String getName()
  {
    return RunMgrArb.getString(RunMgrArb.JAR_STARTER_NAME);
  }

  /**
   * Returns the argument array on success and null otherwise, with reasons added to errors.
   */
  public Object canStart(RunProcess   runProcess,
			 Node         node,
                         List         errors)
  {
    if (!(runProcess instanceof JRunProcess))
      return null;

    Object target = isJarTarget(node, errors);
    if (target == null)
      return null;

    if ( runProcess.canRun("Java", null, node, errors))
      return target;

    return null;
  }

  public Starter createStarter(RunProcess   runProcess,
                               Node         node,
                               Object       targetInfo)
  {
    // targetInfo must be the array returned by canStart.
    String[] target = (String[])targetInfo;
    return new JarStarter((JRunProcess)runProcess, target);
  }

  public Displayable   getDisplayable(RunProcess runProcess, Context targetContext,
				      Node targetNode, Object targetInfo)
  {
    return new DefaultDisplayable()
    {
      public String getShortLabel()
      {
	return RunMgrArb.getString(RunMgrArb.JAR_STARTER_DISPLAYABLE);
      }

      public Icon getIcon()
      {
	return IdeIcons.getIcon(25);
      }
    };
  }

  /**
   * A file URL without a .jar suffix, a jar with no or an empty main class, a URL inside an
   * archive, and any other URL that is not a file each add one error and return null. Only a local
   * .jar with a main class returns arguments. An exception returns null without adding an error.
   */
  private static String[] isJarTarget(Node node, List errors)
  {
    try
    {
      URL url = node.getURL();

      if (url.getProtocol().equalsIgnoreCase("file")) {

        // The suffix check ignores case, so app.JAR and app.jar both pass.
        if (!URLFileSystem.getSuffix(url).toUpperCase().equals(".JAR") ) { // check for .jar file extension
          String error = RunMgrArb.format(RunMgrArb.JAR_STARTER_ERROR_NOT_JAR, node.getShortLabel());
          errors.add(error);
        } else {
          String mainClass = JarUtil.getMainClass(url);
          if (( mainClass != null ) && ( mainClass.length() > 0 )) {
            return makeTargetStrings(URLFileSystem.getPlatformPathName(url));
          } else {
            String error = RunMgrArb.format(RunMgrArb.JAR_STARTER_ERROR_NO_MAIN_CLASS, node.getShortLabel());
            errors.add(error);
          }
        }
      } else {

        if (JarUtil.isJarURL(url)) {
          String error = RunMgrArb.format(RunMgrArb.JAR_STARTER_ERROR_IN_ARCHIVE, node.getShortLabel());
          errors.add(error);
        } else {
          String error = RunMgrArb.format(RunMgrArb.JAR_STARTER_ERROR_NOT_FILE, node.getShortLabel());
          errors.add(error);
        }
      }
    }
    catch (Exception e)
    {
    }
    return null;
  }

  /**
   * Example: /work/app.jar becomes the two arguments -jar and /work/app.jar.
   */
  private static String[] makeTargetStrings(String jarName)
  {
    String[] s = new String[2];
    s[0] = "-jar";
    s[1] = jarName;
    return s;
  }

  /**
   * Adds nothing to JStarter; it only passes the argument array through.
   */
  class JarStarter extends JStarter {

    JarStarter(JRunProcess jrunProcess, String[] target)
    {
      super(jrunProcess, target);
    }
  }
}
