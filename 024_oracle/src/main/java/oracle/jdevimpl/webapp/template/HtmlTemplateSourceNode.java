package oracle.jdevimpl.webapp.template;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.resource.IdeIcons;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import oracle.jdevimpl.webapp.template.wizards.TemplateGenerationWorker;

/**
 *   Template source node for html templates.
 *
 */
public class HtmlTemplateSourceNode
    extends HtmlSourceNode
    implements TemplateNode
{
  /**
   * File extension for HTML templates, leading dot included.
   */
  public static final String EXT = ".jht";

  public HtmlTemplateSourceNode()
  {
    // Delegates with a null URL, so a node built this way has no URL until one is assigned.
    this(null);    
  }

  public HtmlTemplateSourceNode(URL url)
  {
    super(url);
  }

  /**
   * Returns an icon that depicts the one of the template file.
   */
  public Icon getIcon()
  {
    // The icon is fixed by the index passed to IdeIcons, not by the file's contents or extension.
    return IdeIcons.getIcon(28);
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
    // Both flags are read before super.saveImpl(), so the check below sees the state the node had
    // going into the save, whatever the save does to them.
    boolean templateDirty = isDirty();
    boolean templateIsNew = isNew();
    super.saveImpl();
    // If super.saveImpl() throws, resolution is skipped and the IOException reaches the caller.
    if (!templateIsNew && templateDirty)
    {
      // resolve dependent file only for updated (not new) templates
      resolveDependentFiles(this);
    }
  }
  
  /**
   * Trigger dependent file resolution
   * @param templateNode the saved template node
   */
  private void resolveDependentFiles(final XMLSourceNode templateNode)
  {
    // Dependent file resolution runs later on the event dispatch thread.
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          // The active project is read when the runnable runs, not at save time.
          Project project = Ide.getActiveProject();
          TemplateGenerationWorker worker = new TemplateGenerationWorker();
          Context context = JDevXmlContext.createContext(getXmlContext(project));
          // Only dependents of type HtmlSourceNode are passed as the type filter.
          worker.resolveDependentFiles(context, 
                                       project,
                                       templateNode,
                                       new Class[]{HtmlSourceNode.class});
        }
      });
  }
}
