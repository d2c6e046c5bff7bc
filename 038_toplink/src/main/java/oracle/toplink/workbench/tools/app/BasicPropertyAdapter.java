/*
 * Exposes one named property of a Model as a read-only value model whose single property is called
 * value. The subject is listened to only while this adapter has value listeners. Adding the first
 * such listener engages the subject, and removing the last one disengages it. Each change of the
 * subject's property is fired again as a value change with the same old and new values.
 */
package oracle.toplink.workbench.tools.app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.toplink.workbench.tools.Model;

public abstract class BasicPropertyAdapter
	extends PropertyAdapter
	implements PropertyValueModel
{
	protected PropertyChangeListener propertyChangeListener;
	
	public BasicPropertyAdapter(Model subject, String propertyName) {
		super(subject, propertyName);
	}
	
	public BasicPropertyAdapter(PropertyValueModel subjectHolder, String propertyName) {
		super(subjectHolder, propertyName);
	}
	
	/**
	 * Initialize the new instance.
	 */
	protected void initialize() {
		super.initialize();
		// Built after the superclass initialization; overriding buildPropertyChangeListener
		// changes how subject events are forwarded.
		this.propertyChangeListener = this.buildPropertyChangeListener();
	}
	
	protected PropertyChangeListener buildPropertyChangeListener() {
		return new PropertyAdapterPropertyChangeListener();
	}
	
	/**
	 * The value is read only.
	 */
	public void setValue(Object value) {
		// Both setters reject writes, so the property can only be changed on the subject itself.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * The value is read only.
	 */
	public void setValueInternal(Object value) {
		throw new UnsupportedOperationException();
	}

	protected void disengageSubject() {
		this.subject.removePropertyChangeListener(this.propertyName, this.propertyChangeListener);
	}

	protected void engageSubject() {
		this.subject.addPropertyChangeListener(this.propertyName, this.propertyChangeListener);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// Checked before the add: while no value listener exists yet, the subject is engaged first
		// so the new listener receives forwarded events.
		if ( ! this.hasAnyPropertyChangeListeners("value")) {
			this.engageSubjectInternal();
		}
		super.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		if ( ! this.hasAnyPropertyChangeListeners("value")) {
			this.engageSubjectInternal();
		}
		super.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		// Removal comes first so the check sees only the listeners that remain; once none listen
		// to value, the subject is disengaged.
		super.removePropertyChangeListener(listener);
		if ( ! this.hasAnyPropertyChangeListeners("value")) {
			this.disengageSubjectInternal();
		}
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		super.removePropertyChangeListener(propertyName, listener);
		if ( ! this.hasAnyPropertyChangeListeners("value")) {
			this.disengageSubjectInternal();
		}
	}
	
	protected class PropertyAdapterPropertyChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			// Only the property name is rewritten to value; a subject change from A to B fires
			// value with old A and new B.
			BasicPropertyAdapter.this.firePropertyChange("value", e.getOldValue(), e.getNewValue());
		}
	}
}
