package oracle.jdeveloper.ejb;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.FileOpenHistory;
import oracle.ide.cmd.RemoveFromDiskCommand;
import oracle.ide.controls.checkboxlist.CheckBoxListModel;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.SelectFilesPanel;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.IdeArb;
import oracle.ide.util.ModelUtil;
import oracle.ide.vcs.VCSManager;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.util.Helpers;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;

/**
 * Deletes one or more selected EJB node related files.
 *
 * Algorithm:
 * 1.  The user confirms the files to delete (all selected elements, and their related
 *     EJB & generated files).
 * 2.  All the EJB containers are removed as a group.
 * 3.  All the non-EJB files are then removed from the disk and models.
 * 4.  If an EJB jar node was selected, it is closed and removed last.
 */
public class EjbRemoveFromDiskCommand
  extends RemoveFromDiskCommand
{

  public int doit()
    throws Exception
  {
    return doit(false, getContext());
  }

  /**
   * Returns 1 when nothing is to be deleted or the dialog was cancelled. Otherwise it returns 0 at
   * once, before the deletion itself runs later on the event thread, so the caller never sees the
   * removal status.
   */
  public int doit(boolean silent, Context context)
    throws Exception
  {
    Project project = context.getProject();
    Set otherFiles = new HashSet();
    JavaManager javaManager = JavaManager.getJavaManager(project);
    List files = getFiles(context, otherFiles, javaManager, silent);
    if (files == null || files.size() == 0)
    {
      return 1;
    }

    EjbModuleContainer ejbModuleContainer = EjbAppManager.getEjbModuleContainer(project);

    // Delete EJB-related interface files
    List finalEjbContainers = new ArrayList();
    List finalOtherFiles = new ArrayList();

    EjbJarNode ejbJarNode = null;

    // Deletes either an EjbContainer, an EjbJarNode, or one of its Java interfaces
    // The EJB Containers might be removed by an entire ejbJarNode
    for (Iterator iter = files.iterator(); iter.hasNext();)
    {
      Object obj = iter.next();

      // A selected jar node queues every container of the project's module, on top of any
      // container selected on its own.
      if (obj instanceof EjbJarNode)
      {
        ejbJarNode = (EjbJarNode)obj;

        Iterator childIter = ejbModuleContainer.getChildren();
        while (childIter.hasNext())
        {
          finalEjbContainers.add(childIter.next());
        }
      }
      else if (obj instanceof EjbContainer)
      {
        finalEjbContainers.add(obj);
      }
      else
      {
        finalOtherFiles.add(obj);
      }
    }

    // First remove all the EJB files, and then remove other files from the project

    // Execute later frees the AWT thread and gives the frame a chance to redraw.
   final Folder ownerFolder = ejbModuleContainer.getEjbJarNode();
   final EjbJarNode finalEjbJarNode = (ejbJarNode != null) ? ejbJarNode : null;
    SwingUtilities.invokeLater(
      new Runnable()
      {
        public void run()
        {
          int status;
          List vUnremovedFiles = new ArrayList();

          // Delete the container from the prism
          ejbModuleContainer.removeInsideRelationships(finalEjbContainers);

          // Now remove all those EJB containers or their related Java class
          status = remove(finalEjbContainers, ownerFolder, true, vUnremovedFiles);

          // Now remove all the extraneous (non-EJB-related) source files
          if (status == 0 && vUnremovedFiles.size() == 0)
          {
            // Other files are removed only if every EJB container was removed without leaving
            // files behind.
            status = remove(finalOtherFiles, ownerFolder, false, vUnremovedFiles);
          }

          // Now remove the EjbJarNode itself
          if (status == 0 && finalEjbJarNode != null)
          {
            try
            {
              finalEjbJarNode.close();
            }
            catch (Exception ioe)
            {
              // A failure to close the jar node is only printed; the node is still removed.
              ioe.printStackTrace();
            }
            remove( finalEjbJarNode, project );
          }

          // The error dialog lists files that could not be removed, and only when no step returned
          // a non-zero status.
          if (status == 0 && vUnremovedFiles.size() > 0)
          {
            String filesList = buildFileNamesString(vUnremovedFiles);
            String message = IdeArb.format(360,filesList);

            MessageDialog.error(Ide.getMainWindow(), message,
                                IdeArb.getString(361),
                                null);
          }
        }
      }
    );
    return 0;
  }

  /**
   * Overrides RemoveFromDiskCommand:remove()
   * File and EJB objects are both deleted.
   * Handles Java source files and EJB containers differently.
   *
   * @param node Element to be deleted
   * @param owner Owner node to delete from
   *
   * @return <code>true</code> if the deletion was successful, <code>false</code> otherwise
   */
  protected boolean remove(Node node, Folder owner)
  {
    boolean result = false;

    boolean remove = false;

    // A node that was never saved is removed from the model without any disk deletion. A read-only
    // node not under version control is never removed.
    if (node.isNew())
    {
      remove = true;
    }
    else
    {
      URL url = node.getURL();

      if (node.isReadOnly() && !VCSManager.getVCSManager().isVersioned(url))
      {
        remove = false;
      }
      else if (node instanceof JavaSourceNode)
      {
        // Remove the compiled classes before deleting the source
        Helpers.removeClasses(context.getProject(), url);

        remove = URLFileSystem.delete(url);
      }
      else if (node instanceof EjbContainer)
      {
        // Always succeed with EJB container
        remove = true;
      }
      else
      {
        remove = URLFileSystem.delete(url);
      }
    }

    if (remove)
    {
      // A node the owner does not contain counts as removed. History and cache entries are cleared
      // only after a successful removal.
      if (!owner.containsChild(node))
      {
        result = true;
      }
      else
      {
        result = owner.remove(node);
      }

      if (result)
      {
        FileOpenHistory.getInstance().removeHistory(node);
        NodeFactory.uncache(node.getURL());
      }
    }

    return result;
  }

   /**
    * Collects the selected files together with the generated files
    * (Home, Remote, Bean, Pk etc.) related to EJB Containers.
    *
    * @param context The context object
    * @param otherFiles Additional elements to offer for deletion
    * @param javaManager The JavaManager so we can load classes
    * @param silent <code>true</code> if we are not confirming files, otherwise it is <code>false</code>
    * @return the nodes to delete, or <code>null</code> if there are none or the user cancelled
    */
    private List getFiles(Context context, Set otherFiles, JavaManager javaManager, boolean silent)
    {
      CheckBoxListModel listModel = new CheckBoxListModel();
      int status = 1;

      // Build a list of selected nodes
      Element[] elements = context.getSelection();

      // Skipped when the selection is null or holds only nulls; otherFiles alone may still fill
      // the list.
      if (ModelUtil.hasNonNullElement(elements))
      {
        for (int i = 0; i < elements.length; i++)
        {
          addFile(listModel, elements[i]);

          if (elements[i] instanceof EjbContainer)
          {
            addEjbFiles((EjbContainer)elements[i], listModel, javaManager);
          }
          else if (elements[i] instanceof EjbJarNode)
          {
            EjbModuleContainer ejbModuleContainer = EjbAppManager.findOrCreateEjbModuleContainer(context.getProject());

            if(ejbModuleContainer != null)
            {
              Iterator iter = ejbModuleContainer.getChildren();

              if(iter != null)
              {
                while(iter.hasNext())
                {
                  EjbContainer container = (EjbContainer)iter.next();

                  addFile(listModel, container);
                  addEjbFiles(container, listModel, javaManager);
                }
              }
            }
          }
        }
      }

      for (Iterator iter = otherFiles.iterator(); iter.hasNext();)
      {
        Element element = (Element)iter.next();

        addFile(listModel, element);
      }

      int listSize = listModel.getSize();

      if (listSize > 0)
      {
        String helpID = (listSize == 1) ? "f1_idederasefromdisk1_html"
                                        : "f1_idederasefromdisk2_html";

        // In silent mode the dialog is skipped and the list is taken as confirmed, as if OK had
        // been chosen.
        int response = silent
                       ? 0
                       : SelectFilesPanel.showDialog(
                           IdeArb.getString(227),
                           IdeArb.format(218,
                                         listModel.findTextForElement(0)),
                           IdeArb.getString(221),
                           listModel,
                           true,
                           0,
                           helpID);

        switch (response)
        {
          case 0:
          {
            // Build a list of nodes to delete based on the selections
            List vFiles = new ArrayList();

            for (int i = 0; i < listSize; i++)
            {
              if (listModel.isElementSelected(i))
              {
                Object obj = listModel.getUserObjectAt(i);
                Element element = null;

                if (obj instanceof Element)
                {
                  element = (Element)obj;
                }

                // Checked entries that are not Nodes are dropped.
                if (element instanceof Node)
                {
                  ((Node)element).markDirty(false);
                  vFiles.add(element);
                }
              }
            }
            return vFiles;
          }
          default:
            return null;
        }
      }
      else
      {
        // No elements found to delete
        return null;
      }
    }

    private void addEjbFiles(EjbContainer container, CheckBoxListModel listModel, JavaManager javaManager)
    {
      EjbEngine ejbEngine = container.getEjbEngine();

      if (ejbEngine != null)
      {
        addJavaFiles(ejbEngine.getBean(), listModel, javaManager);
        addJavaFiles(ejbEngine.getRemote(), listModel, javaManager);
        addJavaFiles(ejbEngine.getHome(), listModel, javaManager);
        addJavaFiles(ejbEngine.getLocal(), listModel, javaManager);
        addJavaFiles(ejbEngine.getLocalHome(), listModel, javaManager);
        addJavaFiles(ejbEngine.getWebService(), listModel, javaManager);

        EntityEngine entityEngine = ejbEngine.getEntityEngine();

        // The primary key class is offered only when the entity does not use a basic one.
        if (entityEngine != null && !entityEngine.isBasicPkClass())
        {
          addJavaFiles(entityEngine.getPrimKeyClass(), listModel, javaManager);
        }
      }
    }

    private void addJavaFiles(String clzName, CheckBoxListModel listModel, JavaManager javaManager)
    {
      if (ModelUtil.hasLength(clzName))
      {
        try
        {
          // The source class is tried first, then the compiled class. Classes that fail to load
          // are left out of the list without notice.
          JavaClass clz = javaManager.getSourceClass(clzName);

          if (clz == null)
          {
            clz = javaManager.getClass(clzName);
          }
          if (clz != null)
          {
            addFile(listModel, NodeFactory.findOrCreate(clz.getURL()));
          }
        }
        catch (InstantiationException ie)
        {
          // Class could not be loaded; skip it
        }
        catch (IllegalAccessException iae)
        {
        	// Class could not be loaded; skip it
        }
      }
    }

    private void addFile(CheckBoxListModel listModel, Element element)
    {
      listModel.addElement(element, element.getIcon(), true, true,
                           element.getLongLabel());
    }
}
