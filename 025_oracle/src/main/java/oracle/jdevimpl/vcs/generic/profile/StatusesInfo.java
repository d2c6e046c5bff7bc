/*
 * Holds a file system's statuses and status filters, each in a map keyed by id, plus resolver and
 * overlay-producer classes named by string. preInitialize attaches the owning FileSystemInfo,
 * which StatusInfo objects then reach through getFileSystemInfo to find the profile. The class
 * getters return null when no name was set.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.HashMap;
import java.util.Map;

import javax.ide.Identifiable;
import javax.ide.util.MetaClass;

import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

/**
 *  Status container.
 *
 *
 */
public final class StatusesInfo
  implements InitializableProfileObject
{
  public void setResolverClass(String className)
  {
    _resolverClass = new MetaClass(Thread.currentThread().
                                   getContextClassLoader(), className);
  }


  public void setOverlayProducerClass(String className)
  {
    _overlayClass = new MetaClass(Thread.currentThread().
                                  getContextClassLoader(), className);
  }


  public Class getResolverClass()
    throws ClassNotFoundException
  {
    return _resolverClass != null ? _resolverClass.toClass() : null;
  }


  public Class getOverlayProducerClass()
    throws ClassNotFoundException
  {
    return _overlayClass != null ? _overlayClass.toClass() : null;
  }


  public void addStatus(Object status)
  {
    if (!(status instanceof StatusInfo))
    {
      throw new IllegalArgumentException();
    }

    // Statuses are keyed by getID, so a later status with the same id replaces the earlier one.
    _statuses.put(((StatusInfo)status).getID(), status);
  }


  public StatusInfo getStatus(String id)
  {
    return (StatusInfo)_statuses.get(id);
  }


  public void addStatusFilter(Object status)
  {
    if (!(status instanceof VCSStatusFilter))
    {
      throw new IllegalArgumentException();
    }

    // A filter that is Identifiable is keyed by its ID; any other filter is keyed by its class
    // name, so of two such filters of one class only the last is kept.
    _statusFilters.put(status instanceof Identifiable ?
                       ((Identifiable)status).getID() :
                       status.getClass().getName(), status);
  }


  public VCSStatusFilter getStatusFilter(String id)
  {
    return (VCSStatusFilter)_statusFilters.get(id);
  }


  public void preInitialize(Object parent)
  {
    if (!(parent instanceof FileSystemInfo))
    {
      throw new IllegalArgumentException();
    }

    _fsInfo = (FileSystemInfo)parent;
  }


  public void postInitialize()
  {
    // do nothing
  }


  protected FileSystemInfo getFileSystemInfo()
  {
    return _fsInfo;
  }


  void initialize()
  {
    // Both maps are created by the constructor through initialize, so adds work before
    // preInitialize has run.
    _statuses = new HashMap(20);
    _statusFilters = new HashMap(20);
  }


  public StatusesInfo()
  {
    initialize();
  }


  private Map _statuses;
  private Map _statusFilters;
  private FileSystemInfo _fsInfo;
  private MetaClass _resolverClass;
  private MetaClass _overlayClass;
}
