/*
 * Background timer task that scans the project's JSP sources under the HTML root for page
 * directives with isErrorPage set to true. For each JSP it reads the XML model under a read lock
 * and walks its nodes. Each hit is handed to the event thread for sorted insertion, and a
 * completion step is posted after the loop. The panel, the alias list and the model are shared
 * with those runnables through static getters, and every list change is made on the event thread.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TimerTask;

import javax.swing.DefaultListModel;
import javax.swing.SwingUtilities;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Task which uses TreeTraversal to walk the project's JSP documents
 * looking for error pages.
 */
public final class UseErrorPageTraversablePanel$1 extends TimerTask
{

  public void run()
  {
    try
    {
      final NamespaceManager manager =
        NamespaceManager.getInstance();

      final Project project =
        UseErrorPageTraversablePanel.getContext(panel).getProject();
      // Scan just our HTML directory, not the lib folder, etc.
      final URL htmlRoot =
        J2eeSettings.getInstance(project).getHtmlRootDirectory();
      // Orders nodes by their string form. The insertion runnable uses this comparator both to
      // search and to insert, so the list stays sorted by it.
      final Comparator
        jspSourceNodeComparator =
          new Comparator()
          {
            public int compare(
              final Object left, 
              final Object right)
            {
              return left.toString().compareTo(right.toString());
            }
          };

      // The cast below relies on findChildren yielding JspSourceNode instances.
      final Iterator iterator =
        project.findChildren(JspSourceNode.class);
      while (iterator.hasNext())
      {
        // Retrieve the jspSourceNode and its xml model.
        final JspSourceNode jspSourceNode =
          (JspSourceNode) iterator.next();
        // isBaseURLFor keeps only nodes whose URL lies under htmlRoot.
        if (URLFileSystem.isBaseURLFor(
          htmlRoot, jspSourceNode.getURL()))
        {
          try
          {
          final XmlModel xmlModel =
            jspSourceNode.getXmlContext(project)
                         .getModel();
          // The read lock is held for the whole walk and released in finally even if the traversal
          // throws.
          xmlModel.acquireReadLock();
          try
          {
            final TreeTraversal treeTraversal =
              xmlModel.getTreeTraversal();
            // The walk starts at the document element's first child and follows getNextNode until
            // null, so the document element itself is never tested.
            for (
              Node node =
                treeTraversal.getFirstChild(
                  xmlModel.getDocument()
                  .getDocumentElement());
              node != null;
              node = treeTraversal.getNextNode(node))
            {
              // Page directives are matched in the JSP core namespace under either name, "page" or
              // the XML-syntax "directive.page".
              if (manager.isJspCoreSyntax(node.getNamespaceURI()))
              {
                String localName = node.getLocalName();
                if (localName!=null &&
                     (localName.equals("page") ||
                     localName.equals("directive.page")))
                {
                  Element pageDirectiveElement = (Element)node;
                  // The match ignores case, so "TRUE" or "True" also counts.
                  if(pageDirectiveElement.
                    getAttributeNS(null, "isErrorPage").
                      equalsIgnoreCase(Boolean.TRUE.toString()))
                  {
                    // Lists are changed only on the event thread, so the hit is posted rather than
                    // added here.
                    SwingUtilities.invokeLater(
                      new UseErrorPageTraversablePanel$1$2(this,
                        jspSourceNode, jspSourceNodeComparator));
                    // One matching directive is enough for a page, so the walk of that document
                    // stops here.
                    break;
                  }
                }
              }
            }
          }
          finally
          {
            xmlModel.releaseReadLock();
          }
          }
          catch (final java.lang.Exception exception)
          {
            // A page that cannot be read is printed and skipped, so later pages are still checked.
            exception.printStackTrace();
          }
        }
      }

      // Posted after every hit, so invokeLater's first-in, first-out order runs it after all
      // insertions, and it sees the final list size.
      SwingUtilities.invokeLater(new UseErrorPageTraversablePanel$1$1(this));
    }
    catch (final java.lang.Error error)
    {
      // Errors are printed and rethrown to the Timer, while ordinary exceptions are only printed.
      // In either case the completion step above is not posted.
      error.printStackTrace();
      throw error;
    }
    catch (final java.lang.Exception exception)
    {
      exception.printStackTrace();
    }
  }

    /**
     * The alias list and the model are kept for the runnables, which reach them through the static
     * getters below.
     */
    public UseErrorPageTraversablePanel$1(UseErrorPageTraversablePanel panel, ArrayList listModelCollectionAlias, DefaultListModel defaultListModel)
  {
        super();
        this.panel = panel;
        this.listModelCollectionAlias = listModelCollectionAlias;
        this.defaultListModel = defaultListModel;
    }

  /**
   * Static getters let the separate runnable classes read this task's private fields.
   */
  static ArrayList getV$listModelCollectionAlias(UseErrorPageTraversablePanel$1 task)
  {
    return task.listModelCollectionAlias;
  }

  static DefaultListModel getV$defaultListModel(UseErrorPageTraversablePanel$1 task)
  {
    return task.defaultListModel;
  }

 /**
     * Alias for the list demanded by the panel's list model.
     */
    private final ArrayList listModelCollectionAlias;

  /**
   * The Swing model shown in the panel, kept element for element in step with the alias list.
   */
  private final DefaultListModel defaultListModel;

    final UseErrorPageTraversablePanel panel;

}
