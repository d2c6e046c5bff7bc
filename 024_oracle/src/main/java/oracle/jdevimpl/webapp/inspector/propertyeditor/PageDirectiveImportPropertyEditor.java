/*
 * Edits a JSP page directive import list through a class and package browser bound to the current
 * project's Java model. The stored value is a comma-separated list. getCustomEditor splits it to
 * preselect entries, and the wrapper's vetoableChange joins the browser's selection back when the
 * dialog closes. Each selected name that the Java manager cannot resolve as a class becomes a
 * package wildcard.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;

/**
 * JSP page attribute import property editor with custom UI.
 */
public class PageDirectiveImportPropertyEditor
  extends StringPropertyEditor
{
  public boolean supportsCustomEditor()
  {
    // The custom dialog is offered only when the context has a project, which getJavaManager later
    // needs.
    Context context = getContext();
    Project project = context.getProject();
    return project != null;
  }

  public Component getCustomEditor()
  {
    ClassPackageBrowserV2 classpackagebrowserv2 = new ClassPackageBrowserV2();
    // browse both classes and packages
    classpackagebrowserv2.setMode(3);
    classpackagebrowserv2.setMultiSelect(true);
    classpackagebrowserv2.setJavaManager(getJavaManager());
    String value = (String)getValue();
    if (value != null)
    {
      ArrayList arraylist = new ArrayList();
      // StringTokenizer skips empty tokens, so "a.B,,c.*" preselects a.B and c.*; spaces next to
      // commas stay part of the names.
      StringTokenizer stringtokenizer =
        new StringTokenizer(value, ",");
      while (stringtokenizer.hasMoreTokens())
      {
        arraylist.add(stringtokenizer.nextToken());
      }
      classpackagebrowserv2.setSelectedItems((String[])arraylist.toArray(new String[arraylist.size()]));
    }
    return new ClassPackageBrowserWrapper(classpackagebrowserv2);
  }

  private JavaManager getJavaManager()
  {
    Context context = getContext();
    Project project = context.getProject();
    return JavaManager.getJavaManager(project);
  }

  private final class ClassPackageBrowserWrapper extends JPanel
    implements VetoableChangeListener
  {
    public ClassPackageBrowserWrapper(ClassPackageBrowserV2 classpackagebrowserv2)
    {
      m_ClassPackageBrowser = classpackagebrowserv2;
      setLayout(new BorderLayout());
      add(classpackagebrowserv2, BorderLayout.CENTER);
    }

    public void vetoableChange(PropertyChangeEvent propertychangeevent)
                          throws PropertyVetoException
    {
      if (JEWTDialog.isDialogClosingEvent(propertychangeevent))
      {
        String selection[] = m_ClassPackageBrowser.getSelectedItems();
        // A null selection leaves the value as it was; an empty array stores a value with no
        // entries.
        if (selection != null)
        {
          JavaManager javamanager = getJavaManager();
          StringBuffer stringbuffer = new StringBuffer();
          for (int i = 0; i < selection.length; i++)
          {
            String name = selection[i];
            JavaClass jtcls = javamanager.getClass(name);
            // For the selection java.util.List and java.io, where only the first resolves as a
            // class, the value becomes java.util.List,java.io.*.
            if (jtcls == null)
            {
              // it is not a class - assume it is a package
              name = (new StringBuffer()).append(name).append(".*").toString();
            }
            stringbuffer.append(name);
            // Commas go only between entries, so none follows the last one.
            if(i != (selection.length-1))
            {
              stringbuffer.append(",");
            }
          }
          setValue(stringbuffer.toString());
        }
      }
    }

    private final ClassPackageBrowserV2 m_ClassPackageBrowser;
  }
}
