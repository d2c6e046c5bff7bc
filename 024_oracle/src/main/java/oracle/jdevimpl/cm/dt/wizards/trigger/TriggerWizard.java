/*
 * Gallery entry for the trigger wizard: its labels come from GalleryArb resource indices, its
 * object type is "TRIGGER", and its icon is loaded lazily.
 */
package oracle.jdevimpl.cm.dt.wizards.trigger;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.wizards.DBWizard;

public class TriggerWizard extends DBWizard
{
  private Icon _icon;

  public String getShortLabel()
  {
    return GalleryArb.getString(182);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(183);
  }

  public Icon getIcon()
  {
    if(_icon == null)
    {
      // Loaded on first request and cached for later calls.
      _icon = ConnectionArb.getIcon(ConnectionArb.TRIGGER_GIF);
    }
    return _icon;
  }

  public String getDBObjectType()
  {
    return "TRIGGER";
  }
}
