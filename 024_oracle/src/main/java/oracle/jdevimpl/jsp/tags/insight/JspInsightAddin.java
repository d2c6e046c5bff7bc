/*
 * IDE add-in with two jobs. On initialize it registers itself as a code editor plugin factory,
 * registers two node classes (looked up by name) with the XML editor for .jnlp and .xml files,
 * adds a Struts context menu listener to the workspace navigator, and registers a snippet palette
 * wizard. After that, the editor calls createPlugins for each context, and this yields a JSP
 * parameter insight only for JSP source nodes that belong to a project.
 */
package oracle.jdevimpl.jsp.tags.insight;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.palette.PaletteManager;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.palette.CodeSnippetWizard;
import oracle.jdevimpl.web.struts.StrutsMenuListener;
import oracle.jdevimpl.webapp.common.addins.CommonAddin;
import oracle.jdevimpl.webapp.jsp.JspParameterInsight;

public class JspInsightAddin
  implements EditorPluginsFactory, Addin
{
  /**
   * Caches for the node classes loaded by name. They are filled on the first initialize, so later
   * calls skip Class.forName.
   */
  private static Class jnlpSourceNodeClass = null;
  private static Class strutsConfigNodeClass = null;

  public void initialize()
  {
    CodeEditor.registerFactory(this);
    // The static field is read into a local and written back only when it was empty, so each class
    // is looked up by name at most once while the cache holds.
    Class jnlpClass = jnlpSourceNodeClass;
    if (jnlpClass == null) 
    {
      jnlpClass = classForName("oracle.jdevimpl.web.webstart.JnlpSourceNode");
      jnlpSourceNodeClass = jnlpClass;
    }
    XMLEditorAddin.register(jnlpClass, ".jnlp", null, false);    
    Class strutsClass = strutsConfigNodeClass;
    if (strutsClass == null) 
    {
      strutsClass = classForName("oracle.jdevimpl.web.struts.StrutsConfigNode");
      strutsConfigNodeClass = strutsClass;
    }
    XMLEditorAddin.register(strutsClass, ".xml", null, false);    
    // struts-config.xml files open as the Struts config node (the menu listener registers
    // its recognizer) and get the navigator menu's Edit Struts-Config item
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(new StrutsMenuListener(), null);
    PaletteManager.getPaletteManager().registerPaletteWizard("snippet", 
                                                             new CodeSnippetWizard());
  }

  public static final String WEB_EDITING_LAYOUT_BASE_NAME = "Web Editing";

  public JspInsightAddin()
  {
  }

  public static PreferredLayoutListener getWebEditingLayoutListener()
  {
    return CommonAddin.getWebEditingLayoutListener();
  }

  /**
   * Returns an empty list for nodes that are not JSP source, or when the context has no project.
   * Callers therefore get no plugins rather than null.
   */
  public List createPlugins(Context ideContext)
  {
    List pluginsList = new ArrayList();
    Node ideNode = ideContext.getNode();
    if (ideNode instanceof JspSourceNode)
    {
      Project project = ideContext.getProject();
      if (project != null)
      {
        pluginsList.add(new JspParameterInsight(ideContext));
      }
    }
    return pluginsList;
  }

  /**
   * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so
   * initialize stops with an error instead of registering a null class.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
