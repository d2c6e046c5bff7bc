package oracle.jdeveloper.webservices.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.controls.checkboxlist.CheckBoxListModel;
import oracle.ide.dialogs.SelectFilesPanel;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.usage.keyword.KeywordIndex;
import oracle.jdeveloper.usage.keyword.KeywordQueryTask;

/**
 * Removes a web service or proxy node with the files generated for it. The
 * files are listed for the user first (getFilesToRemove, getFileText,
 * getListText) and then removed.
 */
public abstract class BaseRemover
{
  /** The node of the service or proxy being removed. */
  protected Node m_node;

  /** The nodes removed with it, built by getFilesToRemove. */
  protected List m_toRemove;

  /**
   * The nodes that remove() deletes.
   */
  public abstract List getFilesToRemove();

  public abstract void remove() throws GenerationException, WebServiceException;

  /**
   * The question put to the user about the removal.
   */
  protected abstract String getFileText();

  /**
   * The heading of the list of files to remove.
   */
  protected String getListText()
  {
    return null;
  }

  protected String getHelpID()
  {
    return null;
  }

  /**
   * Keeps in classesToRemove (JavaClass) only the classes no source file of
   * the project names, apart from the files being removed and the files of
   * the classes to remove.
   */
  protected void findClassesSafeToRemove(Set classesToRemove, Project project, JavaManager jm)
  {
    List removedURLs = new ArrayList();
    List toRemove = getFilesToRemove();
    for (int i = 0; i < toRemove.size(); i++)
      if (toRemove.get(i) instanceof Node)
        removedURLs.add(((Node) toRemove.get(i)).getURL());
    for (Iterator it = classesToRemove.iterator(); it.hasNext(); )
      removedURLs.add(((JavaClass) it.next()).getURL());
    URL[] srcPath = PathsConfiguration.getInstance(project).getProjectSourcePath().getEntries();
    for (Iterator it = classesToRemove.iterator(); it.hasNext(); )
    {
      JavaClass jc = (JavaClass) it.next();
      boolean used = false;
      for (int i = 0; !used && i < srcPath.length; i++)
      {
        KeywordQueryTask task = KeywordIndex.getKeywordIndex(srcPath[i]).getQueryTask(jc.getQualifiedName());
        task.waitUntilFinished();
        URL[] found = task.getQueryResult();
        for (int j = 0; !used && j < found.length; j++)
          used = !removedURLs.contains(found[j]) && !URLFileSystem.equals(found[j], jc.getURL());
      }
      if (used)
        it.remove();
    }
  }

  /**
   * The title of the removal dialog.
   */
  protected abstract String getTitle();

  /**
   * Lists the files to remove for the user (getFileText asks, getListText heads the list); true
   * when the user agrees.
   */
  public boolean confirmRemove()
  {
    List files = getFilesToRemove();
    CheckBoxListModel cblm = new CheckBoxListModel();
    for (int i = 0; i < files.size(); i++)
    {
      if (files.get(i) instanceof Node)
      {
        Node n = (Node) files.get(i);
        cblm.addElement(n, n.getIcon(), false, false, n.getLongLabel());
      }
    }
    int res = SelectFilesPanel.showDialog(getTitle(), getFileText(), getListText(), cblm, false,
                                          cblm.getSize() == 1 ? 0 : 1, getHelpID());
    return res == 0;
  }
}
