/*
 * Fills a class list from the .class files under the project's output directory, loads the
 * selected class through a class loader built from that directory and the project class path, and
 * fills a method list with its declared methods. Selecting a method runs whyNotPublishable and
 * shows its reason, or a blank, in the status label. onExit repeats that check before it stores a
 * signature. onEntry must run before any class is selected, because it creates the loader that
 * valueChanged uses; showDialog calls it before showing the panel.
 */
package oracle.jdevimpl.deploy.sp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.sp.MethodSignature;
import oracle.jdeveloper.deploy.sp.OracleDatatypeMappings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.deploy.res.SpArb;

/**
 * Chooses the Java method a stored procedure publishes: the classes compiled into the project's
 * output directory, and the methods of the chosen class. Only a public static, non-native method
 * whose parameter and return types map to PL/SQL can be published; for any other the reason is
 * shown. On exit the chosen method's signature is put in the context under "result".
 */
public class MethodSelectionPanel extends DefaultTraversablePanel
  implements ListSelectionListener
{
  /**
   * Holds fully qualified class names as Strings, in the sorted order onEntry gives them.
   */
  private final DefaultListModel _classes = new DefaultListModel();
  /**
   * Holds java.lang.reflect.Method objects, so the method list shows each one through
   * Method.toString and selections cast straight back to Method.
   */
  private final DefaultListModel _methods = new DefaultListModel();
  private final JList _classList = new JList(_classes);
  private final JList _methodList = new JList(_methods);
  /**
   * Shows either the text of the last class-load failure or the reason the selected method cannot
   * be published.
   */
  private final JLabel _status = new JLabel(" ");
  /**
   * Replaced on each onEntry, and the previous one is closed first.
   */
  private ClassLoader _loader;

  /** @param multipleSelection whether more than one method may be chosen at a time */
  public MethodSelectionPanel(boolean multipleSelection)
  {
    setLayout(new BorderLayout(0, 5));
    JPanel lists = new JPanel(new GridLayout(1, 2, 5, 0));
    JPanel classPanel = new JPanel(new BorderLayout());
    JLabel classLabel = new JLabel();
    ResourceUtils.resLabel(classLabel, _classList, SpArb.getString(SpArb.LABEL_JAVA_CLASS));
    classPanel.add(classLabel, BorderLayout.NORTH);
    classPanel.add(new JScrollPane(_classList), BorderLayout.CENTER);
    JPanel methodPanel = new JPanel(new BorderLayout());
    JLabel methodLabel = new JLabel();
    ResourceUtils.resLabel(methodLabel, _methodList, SpArb.getString(SpArb.LABEL_JAVA_METHOD));
    methodPanel.add(methodLabel, BorderLayout.NORTH);
    methodPanel.add(new JScrollPane(_methodList), BorderLayout.CENTER);
    lists.add(classPanel);
    lists.add(methodPanel);
    add(lists, BorderLayout.CENTER);
    add(_status, BorderLayout.SOUTH);
    _classList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // With multiple selection, onExit still reads only getSelectedValue, which is the lowest
    // selected index.
    _methodList.setSelectionMode(multipleSelection
      ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    _classList.addListSelectionListener(this);
    _methodList.addListSelectionListener(this);
  }

  /** Shows the panel in a dialog; 0 when confirmed with OK, 2 otherwise. */
  public int showDialog(Component parent, TraversableContext tc, String title, String helpID)
  {
    JEWTDialog dialog = new JEWTDialog(IdeUtil.findFrame(parent), title, 7);
    // Called before setContent, so the lists are filled from the context before the dialog opens.
    onEntry(tc);
    dialog.setContent(this);
    HelpUtils.setHelpID(this, helpID);
    return WizardLauncher.runDialog(dialog) ? 0 : 2;
  }

  /** Lists the classes of the project ("ide.context.project") found in its output directory. */
  public void onEntry(TraversableContext tc)
  {
    // Both lists are cleared first, so a context without a project leaves them empty.
    _classes.clear();
    _methods.clear();
    Project project = (Project) tc.find("ide.context.project");
    if (project == null)
      return;
    URL output = JavaProject.getInstance(project).getOutputDirectory();
    List urls = new ArrayList();
    // The output directory comes first among the loader's URLs, so its classes are found ahead of
    // same-named classes on the project class path, after the usual delegation to the parent
    // loader.
    if (output != null)
      urls.add(output);
    URL[] classPath = PathsConfiguration.getInstance(project).getClassPath().asArray();
    for (int i = 0; i < classPath.length; i++)
      urls.add(classPath[i]);
    // Closing the old loader releases the files it opened; an IOException on close is ignored and
    // the new loader is built regardless.
    if (_loader instanceof URLClassLoader)
    {
      try
      {
        ((URLClassLoader) _loader).close();
      }
      catch (IOException e)
      {
      }
    }
    _loader = new URLClassLoader((URL[]) urls.toArray(new URL[urls.size()]),
                                 getClass().getClassLoader());
    List names = new ArrayList();
    // Only the output directory is scanned for names; class-path entries are never listed and are
    // only searched when a class is loaded.
    if (output != null)
      collectClassNames(new File(URLFileSystem.getPlatformPathName(output)), "", names);
    // Plain String order, so names sharing a package prefix group together.
    Collections.sort(names);
    for (int i = 0; i < names.size(); i++)
      _classes.addElement(names.get(i));
  }

  /** Puts the signature of the chosen method under "result" (nothing when none can be published). */
  public void onExit(TraversableContext tc)
  {
    Method method = (Method) _methodList.getSelectedValue();
    // The check runs again here because a method can stay selected while the status shows a
    // reason. An unpublishable or absent choice leaves the context's result untouched, not
    // cleared.
    if (method != null && whyNotPublishable(method) == null)
      tc.put("result", new MethodSignature(method));
  }

  public void valueChanged(ListSelectionEvent e)
  {
    // Skips the intermediate events fired while a selection is still changing; only the final one
    // is handled.
    if (e.getValueIsAdjusting())
      return;
    if (e.getSource() == _classList)
    {
      _methods.clear();
      String name = (String) _classList.getSelectedValue();
      // A cleared class selection leaves the method list empty.
      if (name == null)
        return;
      try
      {
        // Passing false keeps the class uninitialized, so its static initializers do not run just
        // to list its methods. getDeclaredMethods gives the class's own methods of every access
        // level, not inherited ones, so non-public methods appear here and are rejected only when
        // selected.
        Method[] methods = Class.forName(name, false, _loader).getDeclaredMethods();
        for (int i = 0; i < methods.length; i++)
          _methods.addElement(methods[i]);
      }
      catch (Throwable t)
      {
        // Throwable is caught, so errors such as NoClassDefFoundError for a missing dependency
        // also become status text instead of escaping the listener; the method list then stays
        // empty.
        _status.setText(t.toString());
      }
    }
    else
    {
      Method method = (Method) _methodList.getSelectedValue();
      // With no method selected, the status goes back to a blank.
      String reason = method != null ? whyNotPublishable(method) : null;
      _status.setText(reason != null ? reason : " ");
    }
  }

  /** Why the method cannot be published as a stored procedure; null when it can. */
  static String whyNotPublishable(Method method)
  {
    // Checks run in a fixed order and the first failure wins: native, then public, then static,
    // then each parameter, then the return type. A private native method therefore reports the
    // native reason. For static int f(String s, Object o), where String maps and Object does not,
    // the report is parameter 2 with java.lang.Object.
    int modifiers = method.getModifiers();
    if (Modifier.isNative(modifiers))
      return SpArb.getString(SpArb.METHOD_IS_NATIVE);
    if (!Modifier.isPublic(modifiers))
      return SpArb.getString(SpArb.METHOD_IS_NOT_PUBLIC);
    if (!Modifier.isStatic(modifiers))
      return SpArb.getString(SpArb.METHOD_IS_NOT_STATIC);
    Class[] params = method.getParameterTypes();
    for (int i = 0; i < params.length; i++)
      if (!OracleDatatypeMappings.hasPlsqlMapping(params[i]))
        return SpArb.format(SpArb.METHOD_NO_MAPPING_FOR_PARAMETER, Integer.toString(i + 1), params[i].getName());
    Class returnType = method.getReturnType();
    // A void return needs no mapping; any other return type must have one.
    if (returnType != void.class && !OracleDatatypeMappings.hasPlsqlMapping(returnType))
      return SpArb.format(SpArb.METHOD_NO_MAPPING_FOR_RETURN_TYPE, returnType.getName());
    return null;
  }

  private static void collectClassNames(File dir, String pkg, List names)
  {
    // listFiles gives null for a missing or unreadable directory, and the loop guard treats that
    // as empty.
    File[] files = dir.listFiles();
    for (int i = 0; files != null && i < files.length; i++)
    {
      String name = files[i].getName();
      if (files[i].isDirectory())
        collectClassNames(files[i], pkg + name + ".", names);
      else if (name.endsWith(".class") && name.indexOf('$') < 0)
        names.add(pkg + name.substring(0, name.length() - ".class".length()));
    }
  }
}
