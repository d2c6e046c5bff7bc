package oracle.jdevimpl.webdav.tool.upload;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.jdevimpl.webdav.tool.WizardSummary;

public class UploadSummary extends WizardSummary
{
  /**
   * Constructs a new UploadSummary object.
   */
  public UploadSummary()
  {
    super();
  }
  
  /**
   * Initialize all the static text 
   */
  protected void initRes()
  {
    // String 37 also titles the summary step in UploadWizard.
    ResourceUtils.resLabel(getHeaderLabel(), null, WebDAVArb.getString(WebDAVArb.UPLOAD_SUMMARY_TITLE));
    ResourceUtils.resLabel(getHintText(), null, WebDAVArb.getString(WebDAVArb.UPLOAD_SUMMARY_HINT_TEXT));
  }

  /**
   * Build the treemodel added to the Jtree. We will 
   * populate the data from the TraversableContext
   */
  protected DefaultTreeModel buildTree(TraversableContext dataContext)
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("ROOT");
    DefaultTreeModel model = new DefaultTreeModel(root);

    // Create the upload location child's paths   
    DefaultMutableTreeNode node = newNode(WebDAVArb.getString(WebDAVArb.UPLOAD_SUMMARY_LOCATION_FOLDER));
    // The cast requires a URL under "uploadSystemFolder".
    URL url = (URL)dataContext.get("uploadSystemFolder");
    node.add(newNode(URLFileSystem.getPlatformPathName(url)));
    root.add(node);

    // Add overwrite boolean value
    node = newNode(WebDAVArb.getString(WebDAVArb.UPLOAD_SUMMARY_OVERWRITE));
    // Must be present or toString fails; UploadWizard seeds it with TRUE.
    Boolean overwrite = (Boolean)dataContext.get("overwrite");
    node.add(newNode(overwrite.toString()));
    root.add(node);
    
    // Get the upload files values as object
    List upfiles = (List)dataContext.get("uploadSelectionFiles");
    // Traverse the files 
    node = newNode(WebDAVArb.getString(WebDAVArb.UPLOAD_SUMMARY_UPLOAD_FILES));
    // Elements that are not Locatable are skipped; if none are, the files group is never attached
    // to the root.
    for (Iterator it = upfiles.iterator(); it.hasNext();)
    {
      // Get each file object
      Element elm = (Element)it.next();
      if (elm instanceof Locatable)
      {
        node.add(newNode(URLFileSystem.getPlatformPathName(((Locatable)elm).getURL())));        
        // Runs once per file, but adding a child to its current parent moves it rather than
        // duplicating it, so the group appears once.
        root.add(node);
      }
    }            
    return model;
  }
}
