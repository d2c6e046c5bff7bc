package oracle.toplink.uitools;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.toplink.workbench.tools.app.ValueModel;

/**
 * Keeps components enabled while a boolean value model holds true, and disabled while it holds
 * false (or nothing): the components follow the model's "value" changes.
 */
public class ComponentEnabler implements PropertyChangeListener
{
	private final ValueModel booleanHolder;
	private final Component[] components;

	public ComponentEnabler(ValueModel booleanHolder, Component[] components)
	{
		super();
		this.booleanHolder = booleanHolder;
		this.components = components;
		booleanHolder.addPropertyChangeListener(ValueModel.VALUE, this);
		this.updateComponents();
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		this.updateComponents();
	}

	private void updateComponents()
	{
		boolean enabled = Boolean.TRUE.equals(this.booleanHolder.getValue());
		for (int i = 0; i < this.components.length; i++) {
			this.components[i].setEnabled(enabled);
		}
	}
}
