package oracle.toplink.uitools.toolbar;

import java.util.Collection;
import java.util.Collections;

import javax.swing.event.ListDataEvent;

public class ToolBarModelDataEvent extends ListDataEvent {
    private Collection removedItems;
    
    public ToolBarModelDataEvent(Object source, int type, int index0, int index1) {
        super(source, type, index0, index1);
    }
    public ToolBarModelDataEvent(Object source, int type, int index0, int index1, Collection removedItems) {
        super(source, type, index0, index1);
        setRemovedItems(removedItems);
    }
    /**
     * @return Collection of items that have been removed from this
     * model group.  The source object may be inspected to determine from 
     * which model the items were removed from.
     */
    public Collection getRemovedItems() {
        // Never returns null: an event built without removed items yields an immutable empty list.
        return removedItems == null ? Collections.EMPTY_LIST : removedItems;
    }
    /**
     * @param removedItems Collection of removed items
     */
    protected void setRemovedItems(Collection removedItems) {
        this.removedItems = removedItems;
    }
    
}
