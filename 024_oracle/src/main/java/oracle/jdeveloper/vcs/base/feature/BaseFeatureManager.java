package oracle.jdeveloper.vcs.base.feature;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jdeveloper.vcs.base.BaseVCSExtension;

/**
 * The features of one version control extension, by id.
 */
public final class BaseFeatureManager
{
  private final BaseVCSExtension _extension;
  private final Map _features = new LinkedHashMap();

  public BaseFeatureManager(BaseVCSExtension extension)
  {
    _extension = extension;
  }

  /** Starts the feature for the extension; one of the same id started before is stopped first. */
  public void initializeFeature(BaseFeature feature)
  {
    BaseFeature old = (BaseFeature) _features.put(feature.getID(), feature);
    if (old != null && old != feature)
      old.deinitialize(_extension);
    feature.initialize(_extension);
  }

  public BaseFeature getFeature(String id)
  {
    return (BaseFeature) _features.get(id);
  }

  /** Stops every feature. */
  public void deinitialize()
  {
    for (Iterator i = _features.values().iterator(); i.hasNext();)
      ((BaseFeature) i.next()).deinitialize(_extension);
    _features.clear();
  }

  public void propertiesChanged(String propertySetKey)
  {
    for (Iterator i = _features.values().iterator(); i.hasNext();)
      ((BaseFeature) i.next()).propertiesChanged(propertySetKey);
  }
}
