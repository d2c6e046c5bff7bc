/*
 * Lets the user choose the WebDAV target from the known connection URLs and set the overwrite
 * flag. onEntry fills the combo box once from the URLNodes under KEY_UPLOAD_DAV_LOCATIONS and
 * preselects the URL stored under KEY_SELECTION_UP_FOLDER. onExit writes the chosen URL and the
 * flag back under those same keys.
 */
package oracle.jdevimpl.webdav.tool.upload;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.URLNodes;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * Upload wizard page: the WebDAV location (one of the connections) the files go to, and whether
 * files there are overwritten.
 */
public class UploadLocation extends JPanel implements Traversable
{
  private final JComboBox m_location = new JComboBox();
  private final JCheckBox m_overwrite = new JCheckBox();

  public UploadLocation()
  {
    super(new BorderLayout(0, 6));
    add(new JLabel(WebDAVArb.getString(WebDAVArb.UPLOAD_LOCATION_HINT_TEXT)), BorderLayout.NORTH);
    add(m_location, BorderLayout.CENTER);
    ResourceUtils.resButton(m_overwrite, WebDAVArb.getString(WebDAVArb.UPLOAD_LOCATION_OVERWRITE));
    add(m_overwrite, BorderLayout.SOUTH);
  }

  public JComboBox getLocations()
  {
    return m_location;
  }

  public JCheckBox getOverwrite()
  {
    return m_overwrite;
  }

  public void onEntry(TraversableContext tc)
  {
    // An empty combo box marks the first visit; later visits keep both the items and the user's
    // selection.
    if (m_location.getItemCount() == 0)
    {
      try
      {
        for (Iterator it = ((URLNodes) tc.get(UploadWizard.KEY_UPLOAD_DAV_LOCATIONS)).getURLs(); it.hasNext(); )
          m_location.addItem(it.next());
      }
      catch (JDevWebDAVException e)
      {
        // A listing error is reported, and the page stays usable with whatever URLs were added
        // before the error.
        oracle.jdevimpl.webdav.api.DAVErrorHandler.reportError(e);
      }
      URL chosen = (URL) tc.get(UploadWizard.KEY_SELECTION_UP_FOLDER);
      if (chosen != null)
        m_location.setSelectedItem(chosen);
    }
    m_overwrite.setSelected(((Boolean) tc.get(UploadWizard.KEY_LOCATION_OVERWRITE)).booleanValue());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // The selection is null only when no locations were listed, because adding the first item
    // selects it.
    URL location = (URL) m_location.getSelectedItem();
    // Back (direction 2) keeps the page's values unchecked
    if (location == null && tc.getDirection() != 2)
      throw new TraversalException(WebDAVArb.getString(WebDAVArb.UPLOAD_NO_LOCATION));
    if (location != null)
      tc.put(UploadWizard.KEY_SELECTION_UP_FOLDER, location);
    tc.put(UploadWizard.KEY_LOCATION_OVERWRITE, Boolean.valueOf(m_overwrite.isSelected()));
  }
}
