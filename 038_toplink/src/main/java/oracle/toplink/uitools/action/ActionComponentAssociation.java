/*
 * Pairs a Swing Action with a Component that is held only through a weak reference, so the
 * association does not keep the component alive, and getTarget returns null once the component is
 * collected. Each reference is registered on one static ReferenceQueue, which the first setTarget
 * call creates.
 */
package oracle.toplink.uitools.action;

import java.awt.Component;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import javax.swing.Action;

public abstract class ActionComponentAssociation
{
    public class OwnedWeakReference extends WeakReference
    {
        /**
         * The association that made this reference, so code polling the shared queue can get from
         * a cleared reference back to the association that lost its component.
         */
        private Object owner;

        public OwnedWeakReference(Object target, ReferenceQueue queue, Object owner)
        {
            super(target, queue);
            this.owner = owner;
        }
        public Object getOwner()
        {
            return owner;
        }
    }

    private static ReferenceQueue   queue;
    private WeakReference          target;
    private Action                  action;

public ActionComponentAssociation(Component component, javax.swing.Action action) {
	super();
	setAction(action);
	setTarget(component);
}


protected javax.swing.Action getAction() {
	return action;
}


protected ReferenceQueue getQueue() {
	return queue;
}


protected Component getTarget() {
	return (Component)target.get();
}


protected void setAction(Action action) {
	this.action = action;
}


protected void setTarget(Component component) {

	if (getQueue() == null) {
		queue = new ReferenceQueue();
	}
	target = new OwnedWeakReference(component, getQueue(), this);
}
}
