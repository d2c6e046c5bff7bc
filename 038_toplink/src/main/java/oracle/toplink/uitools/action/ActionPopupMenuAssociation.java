/*
 * Works like the component association, but for a PopupMenu and a PopupMenuAction. The menu is
 * held through a weak reference, so getPopupMenu returns null after it is collected. This class
 * keeps its own static ReferenceQueue, separate from the one for components, and creates it on the
 * first setTarget call.
 */
package oracle.toplink.uitools.action;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import oracle.toplink.uitools.PopupMenu;

public abstract class ActionPopupMenuAssociation
{
    public class OwnedWeakReference extends WeakReference {
        private Object owner;

        public OwnedWeakReference(Object          target,
								  ReferenceQueue  queue,
                                  Object          owner)        {
            super(target, queue);
            this.owner = owner;
        }

        /**
         * Lets code that polls this class's queue find the association whose popup menu was
         * collected.
         */
        public Object getOwner() {

            return owner;
        }
    }

    private static	ReferenceQueue	    queue;
    private			WeakReference	    target;
    private			PopupMenuAction	    action;

public ActionPopupMenuAssociation(	PopupMenu			component,
									PopupMenuAction		action) {

	super();
	setAction(action);
	setTarget(component);
}


protected PopupMenuAction getAction() {

	return action;
}


protected ReferenceQueue getQueue() {

	return queue;
}


protected PopupMenu getPopupMenu() {

	return (PopupMenu)target.get();
}


protected void setAction(PopupMenuAction action) {

	this.action = action;
}


protected void setTarget(PopupMenu component) {
	if (getQueue() == null) {
		queue = new ReferenceQueue();
	}
	target = new OwnedWeakReference(component, getQueue(), this);
}
}
