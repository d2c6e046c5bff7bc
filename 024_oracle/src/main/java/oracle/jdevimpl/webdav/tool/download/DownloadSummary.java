/*
 * Renders the download wizard's choices as a tree for the summary page. It reads the folder, the
 * overwrite flag and the selected files that DownloadLocation and DownloadFiles stored in the
 * context.
 */
package oracle.jdevimpl.webdav.tool.download;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.model.Locatable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.jdevimpl.webdav.tool.WizardSummary;

/**
 * Download wizard's summary: the folder, the overwrite choice and the files to download.
 */
public class DownloadSummary extends WizardSummary
{
  protected void initRes()
  {
    ResourceUtils.resLabel(getHeaderLabel(), null, WebDAVArb.getString(WebDAVArb.DOWNLOAD_SUMMARY_TITLE));
    ResourceUtils.resLabel(getHintText(), null, WebDAVArb.getString(WebDAVArb.DOWNLOAD_SUMMARY_HINT_TEXT));
  }

  /**
   * Builds three branches under a root labelled ROOT. The first holds the folder's path, the
   * second the overwrite flag as text (a Boolean prints as true or false), and the third one child
   * per selected element showing its URL. The folder key must hold a File and every listed element
   * must be a Locatable.
   */
  protected DefaultTreeModel buildTree(TraversableContext dataContext)
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("ROOT");
    DefaultMutableTreeNode node = newNode(WebDAVArb.getString(WebDAVArb.DOWNLOAD_SUMMARY_LOCATION_FOLDER));
    node.add(newNode(((File) dataContext.get(DownloadWizard.KEY_SELECTION_DOWN_FOLDER)).getPath()));
    root.add(node);
    node = newNode(WebDAVArb.getString(WebDAVArb.DOWNLOAD_SUMMARY_OVERWRITE));
    node.add(newNode(String.valueOf(dataContext.get(DownloadWizard.KEY_LOCATION_OVERWRITE))));
    root.add(node);
    node = newNode(WebDAVArb.getString(WebDAVArb.DOWNLOAD_SUMMARY_DOWNLOAD_FILES));
    for (Iterator it = ((List) dataContext.get(DownloadWizard.KEY_SELECTION_DOWN_LIST)).iterator(); it.hasNext(); )
      node.add(newNode(((Locatable) it.next()).getURL().toString()));
    root.add(node);
    return new DefaultTreeModel(root);
  }
}
