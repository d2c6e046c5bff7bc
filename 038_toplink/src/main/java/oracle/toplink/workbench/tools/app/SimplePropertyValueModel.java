package oracle.toplink.workbench.tools.app;

import oracle.toplink.workbench.tools.AbstractModel;

/**
 * A value model that holds its value itself; setting a new value tells the
 * listeners of "value".
 */
public class SimplePropertyValueModel
	extends AbstractModel
	implements PropertyValueModel
{
	protected Object value;

	public SimplePropertyValueModel() {
		this(null);
	}

	public SimplePropertyValueModel(Object value) {
		super();
		this.value = value;
	}

	public Object getValue() {
		return this.value;
	}

	public void setValue(Object value) {
		Object old = this.value;
		this.value = value;
		this.firePropertyChange(VALUE, old, value);
	}

	public void setValueInternal(Object value) {
		this.value = value;
	}

	public String toString() {
		return "SimplePropertyValueModel(" + this.value + ')';
	}
}
