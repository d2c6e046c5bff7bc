package oracle.jdevimpl.webapp.template;

import java.io.IOException;

import javax.swing.Icon;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.resource.IdeIcons;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.template.wizards.TemplateGenerationWorker;

/**
 * Handles jsp template source node.
 *
 */
public class JspTemplateSourceNode
    extends JspSourceNode
    implements TemplateNode
{
  // jsp and jspx template extensions
  public static final String JSP_EXT = ".jjt";
  public static final String JSPX_EXT = ".jxt";
  
  public JspTemplateSourceNode()
  {
    super();
  }

  /**
   * Returns an icon that depicts the one of the template file.
   */
  public Icon getIcon()
  {
    return IdeIcons.getIcon(27);
  }

  /**
   * Return false as template should not be build.
   */
  @Override
  public boolean isBuildable()
  {
    return false;
  }

  /**
   * When template file is saved, it should resolve the dependent files
   * to reflect the changes in the template
   *
   */
  @Override
  protected void saveImpl()
    throws IOException
  {
    // Both flags are read before super.saveImpl(), so the check sees the node's state going into
    // the save.
    boolean templateDirty = isDirty();
    boolean templateIsNew = isNew();
    super.saveImpl();
    // An IOException from super.saveImpl() skips resolution and propagates.
    if (!templateIsNew && templateDirty)
    {
      // resolve dependent file only for updated (not new) templates
      resolveDependentFiles();
    }
  }

  /**
   * Runs synchronously on the saving thread. The project is whichever one is active at save time.
   */
  private void resolveDependentFiles()
  {
    Project project = Ide.getActiveProject();
    TemplateGenerationWorker worker = new TemplateGenerationWorker();
    Context context = JDevXmlContext.createContext(getXmlContext(project));
    // Only dependents of type JspSourceNode are passed as the type filter.
    worker.resolveDependentFiles(context,
                                 project,
                                 this,
                                 new Class[] { JspSourceNode.class });
  }
}
