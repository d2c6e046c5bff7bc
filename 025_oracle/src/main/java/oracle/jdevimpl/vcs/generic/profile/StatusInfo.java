/*
 * Describes one VCS status read from a profile: whether it is versioned, whether change-list cells
 * are highlighted, and resource keys for a short label and an overlay icon. preInitialize must run
 * first to attach the owning StatusesInfo. The keys become text and an image only through a
 * ResourcePicker, built over the bundle named by the profile's rsbundle class, which is reached
 * through that parent. The overlay is built on first use and then cached.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import oracle.ide.explorer.IconOverlay;
import oracle.javatools.util.ResourcePicker;
import oracle.jdeveloper.vcs.changelist.MultiChangeListStatus;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdevimpl.vcs.generic.util.AbstractIdentifiable;

/**
 *  A Status.
 *
 */
public class StatusInfo
  extends AbstractIdentifiable
  implements MultiChangeListStatus,
             VCSStatus,
             InitializableProfileObject
{
  public void setVersioned(String isVersioned)
  {
    _isVersioned = Boolean.valueOf(isVersioned).booleanValue();
  }


  public void setShortLabelKey(String labelKey)
  {
    _shortLabelKey = labelKey;
  }


  public void setOverlayIconKey(String iconKey)
  {
    _overlayIconKey = iconKey;
  }


  public void setChangeListCellHighlighted(String isHighlighted)
  {
    _isChangeListCellHighlighted = Boolean.valueOf(isHighlighted).booleanValue();
  }


  public void preInitialize(Object parent)
  {
    if (!(parent instanceof StatusesInfo))
    {
      throw new IllegalArgumentException();
    }

    _statusesInfo = (StatusesInfo)parent;
  }


  public void postInitialize()
  {
    // do nothing
  }


  public boolean isVersioned()
  {
    return _isVersioned;
  }


  public boolean isCandidate()
  {
    // A status is a candidate exactly when it is not versioned.
    return !_isVersioned;
  }


  public IconOverlay getOverlay()
  {
    // While no picker can be made the overlay stays null, so each call tries again; once built it
    // is reused, and later key changes are not seen.
    if (_overlay == null)
    {
      ResourcePicker picker = getResourcePicker();
      if (picker != null)
      {
        // A key that was never set passes null for that part instead of being looked up.
        _overlay =
          new IconOverlay(_overlayIconKey != null ? picker.getImage(_overlayIconKey) : null,
                          null,
                          _shortLabelKey != null ? picker.getString(_shortLabelKey) : null);
      }
    }

    return _overlay;
  }


  public String getChangeListLabel()
  {
    IconOverlay overlay = getOverlay();
    if (overlay != null)
    {
      // The label comes from the overlay, so it is null whenever no overlay could be built.
      return overlay.getToolTipText();
    }

    return null;
  }


  public boolean isChangeListCellHighlighted()
  {
    return _isChangeListCellHighlighted;
  }


  private ResourcePicker getResourcePicker()
  {
    try
    {
      // The path runs from StatusesInfo to FileSystemInfo to ProfileInfo. The bundle is looked up
      // under the name of the profile's rsbundle class; a profile that names none gives no picker.
      Class rsClass = _statusesInfo.getFileSystemInfo().getProfileInfo()
        .getRsbundleClass();
      // ResourceBundle.getBundle throws MissingResourceException if no bundle has that name, and
      // only ClassNotFoundException is caught below.
      if (rsClass != null)
        return new ResourcePicker(ResourceBundle.getBundle(rsClass.getName()));
    }
    catch (ClassNotFoundException cnfe)
    {
      sLogger.severe("unable to load resource bundle class. " +
                     cnfe.getMessage());
    }

    return null;
  }


  private StatusesInfo _statusesInfo;
  private boolean _isVersioned;
  private boolean _isChangeListCellHighlighted;
  private String _shortLabelKey;
  private String _overlayIconKey;
  private IconOverlay _overlay;
  private static Class statusInfoClass = null;
  private static final Logger sLogger =
    Logger.getLogger((statusInfoClass != null ? statusInfoClass : (statusInfoClass = classForName("oracle.jdevimpl.vcs.generic.profile.StatusInfo"))).getName());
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
