package oracle.jdeveloper.webservices.model;

import java.util.List;

/**
 * Reads and writes property groups of some classes from and to the metadata (descriptors) of
 * their services.
 */
public interface PropertyGroupIO
{
  /**
   * The classes of the property groups this IO reads and writes.
   */
  Class[] getSupportedGroups();

  /**
   * Loads the groups from the metadata; the groups the metadata no longer holds are added to
   * deadGroups.
   */
  void load(List groups, List deadGroups);

  /**
   * Saves the groups to the metadata.
   */
  void save(List groups);
}
