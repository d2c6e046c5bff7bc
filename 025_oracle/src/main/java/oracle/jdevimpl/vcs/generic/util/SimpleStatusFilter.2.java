package oracle.jdevimpl.vcs.generic.util;

import java.util.HashMap;
import java.util.Map;

import javax.ide.Identifiable;

import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

/**
 * Filters by status ID, using either an accept list or a reject list but never both. With both
 * lists empty, every status is rejected.
 */
public final class SimpleStatusFilter extends AbstractIdentifiable implements VCSStatusFilter {

    private Map _acceptables;
    private Map _rejectables;

    /**
     * Lets a status be referenced by its ID alone, for example from a descriptor, without a real
     * status object.
     */
    public static final class StatusRef extends AbstractIdentifiable {
        
        public void setStatusId(String id) {
            setId(id);
        }
    }

    /**
     * Throws if any reject status was added first. The status must implement Identifiable.
     */
    public void addAcceptStatus(Object status) {
        if (!_rejectables.isEmpty()) {
            throw new IllegalStateException("reject");
        }
        
        _acceptables.put(((Identifiable)status).getID(), null);
    }
    
    /**
     * Throws if any accept status was added first. The status must implement Identifiable.
     */
    public void addRejectStatus(Object status) {
        if (!_acceptables.isEmpty()) {
            throw new IllegalStateException("accept");
        }        
        
        _rejectables.put(((Identifiable)status).getID(), null);
    }
    
    /**
     * A status that does not implement Identifiable is always rejected.
     */
    public boolean accept(VCSStatus status) {
        if (status instanceof Identifiable) {
            String statusId = ((Identifiable)status).getID();
            
            if (_rejectables.isEmpty()) {
                return _acceptables.containsKey(statusId);
            } else if (_acceptables.isEmpty()) {
                return !_rejectables.containsKey(statusId);
            } 
            
            // Reached only when both maps are non-empty, which the add methods prevent.
            throw new IllegalStateException();
        } 
        
        return false;
    }

    {
        _acceptables = new HashMap(10);
        _rejectables = new HashMap(10);
    }
}
