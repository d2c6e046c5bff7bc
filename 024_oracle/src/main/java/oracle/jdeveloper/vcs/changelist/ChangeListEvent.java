/*
 * Carries a kind code and an optional argument from a ChangeList to its listeners, and renders
 * both as text for debugging. The seven KIND constants are the codes toString recognizes, and
 * instances cannot be changed after construction.
 */
package oracle.jdeveloper.vcs.changelist;

/**
 * An instance of a ChangeListEvent is posted to the ChangeList's 
 * ChangeListEventListeners when the ChangeList status changes, membership
 * changes, a status request for the ChangeList is completed, etc.
 */
public final class ChangeListEvent
{
    public static final int KIND_STATUS_DIRTIED = 1;
    public static final int KIND_REQUERY = 2;
    public static final int KIND_REMOVED_FROM_PROJECT = 3;
    public static final int KIND_ADDED_TO_PROJECT = 4;
    public static final int KIND_BUSY_STATE_CHANGED = 5;
    public static final int KIND_OVERLAYS_CHANGED = 6;
    public static final int KIND_REFILTER = 7;
    
    /**
     * Expected to be one of the KIND constants, though the constructor does not check the value.
     */
    private final int    _kind;
    private final Object _argument;
    
    public ChangeListEvent(int kind, Object argument)
    {
        _kind = kind;
        _argument = argument;
    }
    
    public int getKind()
    {
        return _kind;
    }
    
    public Object getArgument()
    {
        return _argument;
    }
    
    /**
     * An unrecognized kind adds nothing after kind=, so kind 9 with a null argument prints
     * ChangeListEvent: kind=, argument=null. String.valueOf keeps a null argument from failing.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("ChangeListEvent: kind=");
        switch (getKind())
        {
        case KIND_STATUS_DIRTIED:
            buf.append("KIND_STATUS_DIRTIED");
            break;
        case KIND_REQUERY:
            buf.append("KIND_REQUERY");
            break;
        case KIND_REMOVED_FROM_PROJECT:
            buf.append("KIND_REMOVED_FROM_PROJECT"); 
            break;
        case KIND_ADDED_TO_PROJECT:
            buf.append("KIND_ADDED_TO_PROJECT");
            break;
        case KIND_BUSY_STATE_CHANGED:
            buf.append("KIND_BUSY_STATE_CHANGED");
            break;
        case KIND_OVERLAYS_CHANGED:
            buf.append("KIND_OVERLAYS_CHANGED");
            break;
        case KIND_REFILTER:
            buf.append("KIND_REFILTER");
            break;
        }
        buf.append(", argument=");
        buf.append(String.valueOf(getArgument()));
        return buf.toString();
    }
}
