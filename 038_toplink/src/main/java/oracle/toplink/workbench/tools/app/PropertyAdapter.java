package oracle.toplink.workbench.tools.app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.toplink.workbench.tools.AbstractModel;
import oracle.toplink.workbench.tools.Model;

/**
 * A PropertyAdapter adapts a property of a subject Model, held by a
 * subject holder, and exposes its current value via the ValueModel interface.
 * When the subject holder's value changes, the adapter switches to the new subject.
 */
public abstract class PropertyAdapter
	extends AbstractModel
	implements ValueModel {

	/** The subject whose property is adapted. */
	protected Model subject;

	/** The name of the subject's property that is adapted. */
	protected String propertyName;

	/** we listen to the subject Holder to listen to the subject itself */
	protected ValueModel subjectHolder;
	/** listens to the subject holder for changes of the subject */
	protected PropertyChangeListener subjectChangeListener;


	// ********** constructors/initialization **********

	/**
	 * Constructor - the subject and property name are required.
	 */
	public PropertyAdapter(Model subject, String propertyName) {
		// The subject is wrapped in a holder, so both constructors share one setup path.
		this(new SimplePropertyValueModel(subject), propertyName);
	}

	public PropertyAdapter(ValueModel subjectHolder, String propertyName) {
		super();
		this.initialize(subjectHolder, propertyName);
	}

	protected void initialize(ValueModel subjectHolder, String propertyName) {
		// The listener is built before it is registered. Registration comes before setAspect, so a
		// later change of subject in the holder re-targets this adapter.
		this.subjectChangeListener = this.buildSubjectChangeListener();
		this.subjectHolder = subjectHolder;
		this.subjectHolder.addPropertyChangeListener(ValueModel.VALUE, this.subjectChangeListener);
		// should update the subject and property name
		// and fire a property change to notify listeners of all (potential)
		// changes to the state of this ValueModel...
		this.setAspect((Model) this.subjectHolder.getValue(), propertyName);
	}

	protected PropertyChangeListener buildSubjectChangeListener() {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				// The holder's value must be a Model or null, or this cast fails.
				PropertyAdapter.this.setSubject((Model) e.getNewValue());
			}
		};
	}

	// ********** ValueModel implementation **********

	/**
	 * Return null when there is no subject;
	 * otherwise return the value computed by the subclass.
	 */
	public Object getValue() {
		// With no subject the value is null, so getValueInternal is only called with a subject
		// present.
		if (this.subject == null) {
			return null;
		}
		return this.getValueInternal();
	}

	/**
	 * Called only while subject is non-null.
	 */
	public abstract Object getValueInternal();

	// ********** behaviour **********

	/**
	 * Answer the subject whose property is adapted.
	 */
	public Model getSubject() {
		return this.subject;
	}

	/**
	 * The subject holder is changing;
	 * we want to change the listeners to get notifications from the new subject.
	 */
	public void setSubject(Model subject) {
		// The old value is captured before anything changes, so the event carries both values.
		// hasListeners is read once, so the engage below always pairs with the disengage above.
		Object oldValue = this.getValue();
		// The subject is listened to only while this adapter has VALUE listeners.
		boolean hasListeners = this.hasAnyPropertyChangeListeners(ValueModel.VALUE);
		if (hasListeners) {
			this.disengageSubjectInternal();
		}
		this.subject = subject;
		if (hasListeners) {
			this.engageSubjectInternal();
		}
		this.firePropertyChange(ValueModel.VALUE, oldValue, this.getValue());
	}

	/**
	 * Answer the name of the adapted property.
	 */
	public String getPropertyName() {
		return this.propertyName;
	}

	/**
	 * Set the property name;
	 * We need to change our subject listener to listen to the new property name.
	 */
	public void setPropertyName(String propertyName) {

		// Same pattern as setSubject: capture, disengage, change, re-engage, fire.
		Object oldValue = this.getValue();
		boolean hasListeners = this.hasAnyPropertyChangeListeners(ValueModel.VALUE);
		if (hasListeners) {
			this.disengageSubjectInternal();
		}
		this.propertyName = propertyName;
		if (hasListeners) {
			this.engageSubjectInternal();
		}
		this.firePropertyChange(ValueModel.VALUE, oldValue, this.getValue());
	}

	/**
	 * The subject and/or property name is changing;
	 * We need to change our subject listener to listen to the new
	 * subject and property name.
	 */
	public void setAspect(Model subject, String propertyName) {
		Object oldValue = this.getValue();
		boolean hasListeners = this.hasAnyPropertyChangeListeners(ValueModel.VALUE);
		if (hasListeners) {
			this.disengageSubjectInternal();
		}
		this.subject = subject;
		this.propertyName = propertyName;
		if (hasListeners) {
			this.engageSubjectInternal();
		}
		this.firePropertyChange(ValueModel.VALUE, oldValue, this.getValue());
	}

	/**
	 * @see #engageSubject()
	 */
	protected void disengageSubjectInternal() {
		// A null subject is never engaged or disengaged, so subclasses may assume subject is
		// non-null in those methods.
		if (this.subject != null) {
			this.disengageSubject();
		}
	}

	protected abstract void disengageSubject();

	/**
	 * @see #disengageSubject()
	 */
	protected void engageSubjectInternal() {
		if (this.subject != null) {
			this.engageSubject();
		}
	}

	protected abstract void engageSubject();

	protected void toString(StringBuffer sb) {
		sb.append(this.propertyName);
	}
}
