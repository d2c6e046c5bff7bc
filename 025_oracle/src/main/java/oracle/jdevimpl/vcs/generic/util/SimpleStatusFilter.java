/*
 * Filters VCS statuses by ID in one of two exclusive modes: an accept list, where only listed IDs
 * pass, or a reject list, where every ID except the listed ones passes. Adding to one list while
 * the other already has entries throws IllegalStateException. A status that is not Identifiable
 * never passes.
 */
package oracle.jdevimpl.vcs.generic.util;

import java.util.HashMap;
import java.util.Map;

import javax.ide.Identifiable;

import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

public final class SimpleStatusFilter
  extends AbstractIdentifiable
  implements VCSStatusFilter
{
  /**
   * Used as sets of status IDs: only the keys matter, and every stored value is null.
   */
  private Map _acceptables;
  private Map _rejectables;
  
  void initialize()
  {
    this._acceptables = new HashMap(10);
    this._rejectables = new HashMap(10);
  }
  
  public void addAcceptStatus(Object status)
  {
    if (!this._rejectables.isEmpty()) {
      throw new IllegalStateException("reject");
    }
    // The cast throws ClassCastException if the status is not Identifiable.
    this._acceptables.put(((Identifiable)status).getID(), null);
  }
  
  public void addRejectStatus(Object status)
  {
    if (!this._acceptables.isEmpty()) {
      throw new IllegalStateException("accept");
    }
    this._rejectables.put(((Identifiable)status).getID(), null);
  }
  
  public boolean accept(VCSStatus status)
  {
    if ((status instanceof Identifiable))
    {
      String statusId = ((Identifiable)status).getID();
      // With both maps empty this branch is taken and the lookup fails, so an empty filter rejects
      // every status.
      if (this._rejectables.isEmpty()) {
        return this._acceptables.containsKey(statusId);
      }
      if (this._acceptables.isEmpty()) {
        return !this._rejectables.containsKey(statusId);
      }
      throw new IllegalStateException();
    }
    return false;
  }
  
  public SimpleStatusFilter()
  {
    initialize();
  }
  
  public static final class StatusRef
    extends AbstractIdentifiable
  {
    public void setStatusId(String id)
    {
      setId(id);
    }
  }
}
