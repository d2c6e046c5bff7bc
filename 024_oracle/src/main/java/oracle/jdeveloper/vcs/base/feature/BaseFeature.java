package oracle.jdeveloper.vcs.base.feature;

import oracle.jdeveloper.vcs.base.BaseVCSExtension;

/**
 * A ready-made part of a version control extension (its context menu, its file system), started
 * and stopped with the extension by its feature manager.
 */
public abstract class BaseFeature
{
  /** The feature's id; an extension has one feature of an id. */
  abstract String getID();

  abstract void initialize(BaseVCSExtension extension);

  abstract void deinitialize(BaseVCSExtension extension);

  /** The extension's property set of that key changed. */
  protected void propertiesChanged(String propertySetKey)
  {
  }
}
