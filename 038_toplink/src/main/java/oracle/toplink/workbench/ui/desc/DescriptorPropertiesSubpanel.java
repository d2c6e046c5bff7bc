/*
 * Base for descriptor property pages: a GridBagLayout panel that builds its widgets by calling
 * initialize from the constructor, while subclasses supply populate and setModelObject and may
 * override propertyChange and the listener install and uninstall hooks, which do nothing here.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.workbench.model.MWModelObject;

public abstract class DescriptorPropertiesSubpanel extends JPanel implements PropertyChangeListener, HelpTopicID
{
	boolean populating;

	DescriptorPropertiesSubpanel()
	{
		super(new GridBagLayout());
		initialize();
	}

	public void propertyChange(PropertyChangeEvent e)
	{}

	protected abstract void initialize();

	public void installListeners()
	{}

	public abstract void populate();

	public abstract void setModelObject(MWModelObject modelObject);

	public void uninstallListeners()
	{}
}
