package oracle.jdevimpl.webapp.wizards;

import java.net.URL;

import javax.swing.SwingUtilities;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.webapp.J2eeSourceModel;

//
// class AbstractWebAppFileBuilderModel
//
public abstract class AbstractWebAppFileBuilderModel extends FileBuilderModel
{
  // --------------------------------------------------------------------------
  // ***                         Constructors                               ***  
  // --------------------------------------------------------------------------
    
  /**
   * Constructor
   *
   * @param context a Context (which has been filled appropriately by caller)
   * @param fileExtension the file extension, e.g., ".jsp"
   * @param namespace the Namespace that may be needed to retrieve property  
   *                  values used while building source content for the file.
   *                  Null if not needed.
   */
  public AbstractWebAppFileBuilderModel(Context context, String fileExtension, 
                                        Namespace namespace)
  {
    // With no default URL, the source model's file name and directory are left as they are.
    this(context, fileExtension, null, namespace);
  }

  /**
   * Constructor
   *
   * @param context a Context (which has been filled appropriately by caller)
   * @param fileExt the file extension, e.g., ".jsp"
   * @param defaultURL A URL for the default path. This is often a node or
   *                   folder currently selected in the UI. Null if not needed.
   * @param namespace the Namespace that may be needed to retrieve property  
   *                  values used while building source content for the file.
   *                  Null if not needed.
   */
  public AbstractWebAppFileBuilderModel(Context context, String fileExt,
                                        URL defaultURL,
                                        Namespace namespace)
  {
    super(context, fileExt);

    m_Context = context;
    m_Namespace = namespace;

    // Preset the SourceModel's file name and directory from the default URL.
    if (defaultURL != null)
    {
      // getSourceModel is usable here only because the base constructor has already run. The name
      // and directory are both taken from the default URL.
      SourceModel sourceModel = getSourceModel();
      sourceModel.setFileName(URLFileSystem.getName(defaultURL));
      sourceModel.setDirectory(URLFileSystem.getParent(defaultURL));
    }
  }
  
  // --------------------------------------------------------------------------
  // ***                         Protected Methods                          ***  
  // --------------------------------------------------------------------------

  /**
   * Hook called to create the appropriate SourceModel subclass, 
   * which is used to retrieve values in the wizard (e.g., by the preview panel)
   * and to help build the file.
   * @return the newly created SourceModel
   */
  protected SourceModel createSourceModel()
  {
    // The source model is built for this wizard's file extension.
    return new J2eeSourceModel(getFileExtension());
  }

  /**
   * This method is called by the framework to build the file. Here we call our
   * hook method getDefaultTags() to write the default tags.
   *
   * @param node the node corresponding to the file
   */
  protected final boolean buildFile(Node node)
  {
    // Default tags are written only when the base build succeeds. Otherwise the buffer is left
    // untouched and false is returned.
    boolean success = super.buildFile(node);
    if (success)
    {
      // The IDE's IANA encoding is passed to the subclass hook that produces the default tags.
      String iana = IdeUtil.getIdeIanaEncoding();
      writeFileContent((TextNode) node, iana);
      return true;
    }
    return false;
  }

  private void writeFileContent(TextNode node, String ianaCharSet)
  {
    // A null or empty result leaves the file content unchanged.
    String src = getDefaultTags(node, ianaCharSet);
    if (src != null && src.length() > 0)
    {
      TextBuffer textBuffer = null;
      try
      {
        textBuffer = node.acquireTextBuffer();
        // The tags go in at offset 0, ahead of anything already in the buffer.
        textBuffer.insert(0, src.toCharArray());
      }
      finally
      {
        // The buffer is released only if it was acquired, so a failing acquire never triggers a
        // release.
        if (textBuffer != null)
          node.releaseTextBuffer();
      }
    }
  }

  /**
   * Hook called to write the initial tags for the file being created.
   * This hook method must be implemented by each subclass in order to 
   * get the appropriate file-type-specific default tags written for that type.
   * Note, the writing of the file content is done for you, this method is 
   * only responsible for providing the content.
   *
   * @return the default tags string for this file type
   */
  protected abstract String getDefaultTags(TextNode node, String ianaCharSet);
  
  /**
   * This method is automatically called by the framework immediately after the 
   * file has been built and saved. Here we open the editor on the new file, and
   * post-process the file.  These tasks are done for you by finishPostProcessNode(),
   * however you may need to do some model-specific post processing, which you
   * should do in the hook method postProcessNode().
   *
   * @param node the node corresponding to the file
   */
  protected final void postProcess(Node node)
  {
    // The subclass hook runs first, so its changes are included in the reformat, save and editor
    // open that follow.
    postProcessNode((TextNode)node);
    finishPostProcessNode((TextNode)node);
  }

  /**
   * Hook method called to do model-specific processing after the file has been 
   * built and saved, but before the file has been opened in the editor.
   * This method should be overridden by anyone who has needs some processing
   * or actions to take place at this point in the life cycle.
   *
   * @param node the node corresponding to the file
   */
  protected void postProcessNode(TextNode node)
  {
    // nop
  }
  
  // do the final processing.  This is called after the hook method
  // postProcessNode() is called, so the XML document should have
  // all of the children nodes added to it.  We need to reformat
  // the document, save it, open it in the default editor, and
  // callback to the abstract class to do any other processing.
  private void finishPostProcessNode(TextNode node)
  {
    // For a null node nothing happens, and postWizardCreatedNode is not called.
    if (node != null)
    {
      if (node instanceof XMLSourceNode)
      {
        // A failed reformat or save is reported rather than thrown. The node is still flushed and
        // opened.
        try
        {
          ((XMLSourceNode)node).getModel(getProject()).getDomModel()
              .reformatSubtree("Initial Reformat", null);

          node.save();
        }
        catch (Exception e)
        {
          reportError(e.getMessage());
        }
      }
      
      CommandProcessor.getInstance().flush(node);
      
      // The editor is opened on the event dispatch thread. Off that thread the work is queued, so
      // postWizardCreatedNode may run after postProcess returns.
      if (SwingUtilities.isEventDispatchThread())
      {
        EditorUtil.openExplicitDefaultEditorInFrame(node);
        postWizardCreatedNode(node);
      }
      else
      {
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            EditorUtil.openExplicitDefaultEditorInFrame(node);
            postWizardCreatedNode(node);
          }
        });
      }
    }
  }
  
  /**
   * Hook method called to do model-specific processing after the file has been 
   * built, saved and opened in the editor.  This method should be overridden by
   * subclassers that need custom code at this point of the life cycle.
   *
   * @param node the node corresponding to the file
   */
  protected void postWizardCreatedNode(TextNode node)
  {
  }

  protected final Context getContext()
  {
    return m_Context;
  }

  protected final Namespace getNamespace()
  {
    return m_Namespace;
  }
  
  // --------------------------------------------------------------------------
  // ***                         Private Instance Variables                 ***  
  // --------------------------------------------------------------------------

  // We need to hold on to our Context for later processing
  private final Context     m_Context;
  private final Namespace   m_Namespace;
}
