package oracle.toplink.uitools.toolbar;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JToolBar;

import oracle.toplink.uitools.ButtonFactory;
import oracle.toplink.uitools.action.LazyAction;

/**
 * The toolkit's tool bar. It shows the items of its active
 * {@link ToolBarModel}: actions and lazy actions become buttons (through the
 * {@link ButtonFactory}), action names are turned into buttons by the model's
 * component factory, components, separators and spaces are shown as they are.
 * The tool bar follows the changes of the active model.
 */
public class ToolBar extends JToolBar implements IToolBar
{
	private final Vector models = new Vector();
	private ToolBarModel activeModel;
	private int buttonMode = IToolBarButton.ICON_ONLY;
	private boolean editable;
	private boolean gradientEnabled;
	private boolean personalizedButtonAllowed;
	private boolean popupMenuAllowed;
	private JLabel titleLabel;
	private final ToolBarModelDataListener modelHandler = new ModelHandler();

public ToolBar()
{
	super();
	titleLabel = new JLabel();
	titleLabel.setVisible(false);
}

/**
 * A separator of the default size.
 */
public static Component separator()
{
	return new JToolBar.Separator();
}

/**
 * A separator of the given size.
 */
public static Component separator(Dimension size)
{
	return new JToolBar.Separator(size);
}

/**
 * Adds a model; the first one added becomes the active model.
 */
public void addModel(ToolBarModel model)
{
	models.add(model);
	if (activeModel == null)
		setActiveModel(model);
}

public ToolBarModel getActiveModel()
{
	return activeModel;
}

public int getButtonMode()
{
	return buttonMode;
}

public JLabel getTitleLabel()
{
	return titleLabel;
}

/**
 * Rebuilds the components of the tool bar from the active model.
 */
protected void rebuild()
{
	removeAll();
	buttonCache.clear();
	if (titleLabel.isVisible())
		add(titleLabel);
	if (activeModel != null)
	{
		ButtonFactory factory = ButtonFactory.getFactory();
		for (Iterator iter = activeModel.iterator(); iter.hasNext(); )
		{
			Object item = iter.next();
			Object key = item;
			if (item instanceof String)
			{
				ComponentFactory componentFactory = activeModel.getComponentFactory();
				item = (componentFactory == null) ? null : componentFactory.create((String) item);
			}
			Component component = null;
			if (item instanceof Component)
				component = (Component) item;
			else if (item instanceof LazyAction)
				component = factory.createButton((LazyAction) item);
			else if (item instanceof Action)
				component = factory.createButton((Action) item);
			if (component == null)
				continue;
			if (component instanceof IToolBarButton)
				((IToolBarButton) component).setButtonMode(buttonMode);
			buttonCache.put(key, component);
			if (item != key)
				buttonCache.put(item, component);
			add(component);
		}
	}
	revalidate();
	repaint();
}

public void setActiveModel(ToolBarModel model)
{
	if (activeModel != null)
		activeModel.removeToolBarModelDataListener(modelHandler);
	activeModel = model;
	if (model != null)
	{
		model.addToolBarModelDataListener(modelHandler);
		titleLabel.setText(model.getName());
	}
	else
		titleLabel.setText(null);
	rebuild();
}

public void setButtonMode(int buttonMode)
{
	this.buttonMode = buttonMode;
	rebuild();
}

public void setEditabled(boolean editable)
{
	this.editable = editable;
}

public void setGradientEnabled(boolean gradientEnabled)
{
	this.gradientEnabled = gradientEnabled;
}

public void setPersonalizedButtonAllowed(boolean personalizedButtonAllowed)
{
	this.personalizedButtonAllowed = personalizedButtonAllowed;
}

public void setPopupMenuAllowed(boolean popupMenuAllowed)
{
	this.popupMenuAllowed = popupMenuAllowed;
}

public void setTitleVisible(boolean titleVisible)
{
	titleLabel.setVisible(titleVisible);
	rebuild();
}

/**
 * An empty space between the items of a tool bar.
 */
public static class ToolBarSpace extends javax.swing.JComponent
{
	public ToolBarSpace()
	{
		this(new Dimension(8, 8));
	}

	public ToolBarSpace(Dimension size)
	{
		super();
		setPreferredSize(size);
		setMaximumSize(size);
		setMinimumSize(size);
	}

}

private class ModelHandler implements ToolBarModelDataListener
{
	public void intervalAdded(ToolBarModelDataEvent event)
	{
		rebuild();
	}

	public void intervalRemoved(ToolBarModelDataEvent event)
	{
		rebuild();
	}
}

	private final java.util.Hashtable buttonCache = new java.util.Hashtable();

/**
 * The components the tool bar made, by the model entry (a key or an action)
 * each was made for.
 */
public java.util.Hashtable getButtonCache()
{
	return buttonCache;
}
}
