package oracle.toplink.uitools.dialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.WindowManager;

/**
 * The base of the toolkit's dialog panes: the content of a modal dialog with
 * a main panel above a row of buttons. The buttons are made from an action
 * combination ("ok space cancel": the action types separated by "space").
 * Pressing a button records its action type as the response; the closing
 * dialog listeners are asked whether the dialog may close (all must agree),
 * and are told once it closed. The help button only records its response.
 */
public abstract class AbstractDialogPane extends JPanel
{
	/** Separates two buttons in an action combination. */
	public static final String SPACE = "space";

	private String title;
	private String topicID;
	private JDialog dialog;
	private JPanel mainPanel;
	private JPanel buttonPanel;
	private final Hashtable actions = new Hashtable();
	private final Hashtable buttons = new Hashtable();
	private final Vector closingDialogListeners = new Vector();
	private String response;
	private Action defaultConfirmedAction;
	private Action defaultCancelAction;
	private Action defaultFocus;
	private JComponent focus;
	private boolean helpButtonVisible;
	private boolean resizable = true;
	private Dimension minimumSize;
	private Dimension preferredSize;
	private Dimension maximumSize;
	private int minimumWidth;
	private int maximumWidth;

public AbstractDialogPane()
{
	super(new BorderLayout());
	initialize();
}

public AbstractDialogPane(String title)
{
	this();
	this.title = title;
}

public void addClosingDialogListener(ClosingDialogListener listener)
{
	closingDialogListeners.add(listener);
}

/**
 * Returns the given type when it is one this pane knows ("ok", "cancel",
 * "help" and their combinations), and null otherwise. Subclasses add theirs.
 */
protected String checkActionType(String actionType)
{
	if ("ok".equalsIgnoreCase(actionType))
		return "ok";
	if ("cancel".equalsIgnoreCase(actionType))
		return "cancel";
	if ("help".equalsIgnoreCase(actionType))
		return "help";
	if ("ok space cancel".equalsIgnoreCase(actionType))
		return "ok space cancel";
	if ("ok space cancel space help".equalsIgnoreCase(actionType))
		return "ok space cancel space help";
	return null;
}

/**
 * The actions of a combination, in order; a null entry stands for a space.
 * An action already made for a type is reused.
 */
protected Action[] constructActions(String actionType)
{
	String[] types = actionType.split(" ");
	Action[] result = new Action[types.length];
	for (int index = 0; index < types.length; index++)
	{
		String type = types[index].intern();
		if (type == SPACE)
			continue;
		Action action = getAction(type);
		if (action == null)
		{
			action = new DialogAction(type);
			updateAction(type, action);
			actions.put(type, action);
		}
		result[index] = action;
	}
	return result;
}

protected JButton createButton(Action action)
{
	JButton button = new JButton(action);
	button.setText((String) action.getValue("text"));
	Integer mnemonic = (Integer) action.getValue("mnemonic");
	if (mnemonic != null)
		button.setMnemonic(mnemonic.intValue());
	return button;
}

/**
 * Presses the button of the given action type.
 */
public void doClick(String actionType)
{
	AbstractButton button = (AbstractButton) buttons.get(actionType);
	if (button != null)
		button.doClick();
	else
	{
		Action action = getAction(actionType);
		if ((action != null) && action.isEnabled())
			action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionType));
	}
}

/**
 * Ends the dialog with the given response, if every closing dialog listener
 * agrees.
 */
protected void fireResponse(String response)
{
	this.response = response;
	if (response == "help")
		return;
	boolean close = true;
	Vector listeners = new Vector(closingDialogListeners);
	for (Iterator iter = listeners.iterator(); iter.hasNext(); )
		close &= ((ClosingDialogListener) iter.next()).preClosingDialog();
	if (!close)
		return;
	if (dialog != null)
		dialog.setVisible(false);
	for (Iterator iter = listeners.iterator(); iter.hasNext(); )
		((ClosingDialogListener) iter.next()).postClosingDialog();
}

public Action getAction(String actionType)
{
	return (Action) actions.get(actionType);
}

public String getAccessibleDescription()
{
	return getAccessibleContext().getAccessibleDescription();
}

public Action getDefaultConfirmedAction()
{
	return defaultConfirmedAction;
}

/**
 * The button of the given action, or null.
 */
public AbstractButton getButton(Action action)
{
	return (action == null) ? null : (AbstractButton) buttons.get(action.getValue("action"));
}

public JDialog getDialog()
{
	return dialog;
}

public JPanel getMainPanel()
{
	return mainPanel;
}

/**
 * The action type of the button that ended the dialog (one of the constants,
 * so it can be compared by identity), or null.
 */
public String getResponse()
{
	return response;
}

public String getTitle()
{
	return title;
}

public String getTopicID()
{
	return topicID;
}

protected void initialize()
{
	mainPanel = new JPanel(new GridBagLayout());
	add(mainPanel, BorderLayout.CENTER);
	buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
	add(buttonPanel, BorderLayout.PAGE_END);
}

public boolean isCanceled()
{
	return response == "cancel";
}

public boolean isConfirmed()
{
	return response == "ok";
}

/**
 * Sets up the dialog before it is shown: its title, content, default
 * button, cancel key, size and focus.
 */
protected void prepareDialog(JDialog dialog)
{
	dialog.setTitle(title);
	dialog.setContentPane(this);
	dialog.setResizable(resizable);
	dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	dialog.addWindowListener(new WindowAdapter()
	{
		public void windowClosing(WindowEvent e)
		{
			cancelDialog();
		}
	});
	dialog.getRootPane().registerKeyboardAction(new java.awt.event.ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			cancelDialog();
		}
	}, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	if (defaultFocus != null)
	{
		JButton button = (JButton) buttons.get(defaultFocus.getValue("action"));
		if (button != null)
			dialog.getRootPane().setDefaultButton(button);
	}
	dialog.pack();
	Dimension size = dialog.getSize();
	if (preferredSize != null)
		size = new Dimension(preferredSize);
	if (maximumSize != null)
		size = new Dimension(Math.min(size.width, maximumSize.width), Math.min(size.height, maximumSize.height));
	if (minimumSize != null)
		size = new Dimension(Math.max(size.width, minimumSize.width), Math.max(size.height, minimumSize.height));
	if (preferredWidth > 0)
		size.width = preferredWidth;
	size.width = Math.max(size.width, minimumWidth);
	if (maximumWidth > 0)
		size.width = Math.min(size.width, Math.max(maximumWidth, minimumWidth));
	dialog.setSize(size);
	dialog.setLocationRelativeTo(dialog.getOwner());
	if (focus != null)
	{
		final JComponent component = focus;
		dialog.addWindowListener(new WindowAdapter()
		{
			public void windowOpened(WindowEvent e)
			{
				component.requestFocusInWindow();
			}
		});
	}
}

/**
 * Closing the window or pressing Escape presses the default cancel action.
 */
private void cancelDialog()
{
	Action action = (defaultCancelAction != null) ? defaultCancelAction : getAction("cancel");
	if (action != null)
		doClick((String) action.getValue("action"));
	else
		fireResponse("cancel");
}

public void removeClosingDialogListener(ClosingDialogListener listener)
{
	closingDialogListeners.remove(listener);
}

public void setAction(String actionType)
{
	setAction(actionType, SwingConstants.RIGHT);
}

/**
 * Shows the buttons of an action combination at the given location
 * (SwingConstants LEFT, CENTER or RIGHT).
 */
public void setAction(String actionType, int location)
{
	String checkedActionType = checkActionType(actionType);
	if (checkedActionType == null)
		throw new IllegalArgumentException("The action type is unknown: " + actionType);
	setActions(constructActions(checkedActionType), location);
}

/**
 * Shows the given actions as buttons (a null entry is a space), in order,
 * at the given location. The "ok" action becomes the default confirmed
 * action and the "cancel" action the default cancel action.
 */
public void setActions(Action[] actions, int location)
{
	buttonPanel.removeAll();
	buttons.clear();
	int alignment = (location == SwingConstants.LEFT) ? FlowLayout.LEFT : (location == SwingConstants.CENTER) ? FlowLayout.CENTER : FlowLayout.RIGHT;
	buttonPanel.setLayout(new FlowLayout(alignment));
	if (helpButtonVisible)
	{
		Action help = constructActions("help")[0];
		JButton button = createButton(help);
		buttons.put("help", button);
		buttonPanel.add(button);
		buttonPanel.add(Box.createHorizontalStrut(10));
	}
	for (int index = 0; index < actions.length; index++)
	{
		Action action = actions[index];
		if (action == null)
		{
			buttonPanel.add(Box.createHorizontalStrut(5));
			continue;
		}
		String type = (String) action.getValue("action");
		if (type != null)
			this.actions.put(type, action);
		JButton button = createButton(action);
		if (type != null)
			buttons.put(type, button);
		buttonPanel.add(button);
		if (type == "ok")
			defaultConfirmedAction = action;
		else if (type == "cancel")
			defaultCancelAction = action;
	}
	buttonPanel.revalidate();
	buttonPanel.repaint();
}

public void setDefaultCancelAction(Action action)
{
	defaultCancelAction = action;
}

public void setDefaultConfirmedAction(Action action)
{
	defaultConfirmedAction = action;
}

/**
 * The action whose button is the dialog's default button.
 */
public void setDefaultFocus(Action action)
{
	defaultFocus = action;
}

public void setDefaultFocus(String actionType)
{
	setDefaultFocus(getAction(actionType));
}

/**
 * The component that has the focus when the dialog opens.
 */
public void setFocus(JComponent component)
{
	focus = component;
}

public void setHelpButtonVisible(boolean helpButtonVisible)
{
	this.helpButtonVisible = helpButtonVisible;
}

public void setMaximumWidth(int maximumWidth)
{
	this.maximumWidth = maximumWidth;
}

public void setMaximumSize(int width, int height)
{
	maximumSize = new Dimension(width, height);
}

public void setMinimumSize(int width, int height)
{
	minimumSize = new Dimension(width, height);
}

public void setMinimumWidth(int minimumWidth)
{
	this.minimumWidth = minimumWidth;
}

public void setPreferredSize(int width, int height)
{
	preferredSize = new Dimension(width, height);
}

public void setResizable(boolean resizable)
{
	this.resizable = resizable;
}

public void setTitle(String title)
{
	this.title = title;
	if (dialog != null)
		dialog.setTitle(title);
}

public void setTopicID(String topicID)
{
	this.topicID = topicID;
}

/**
 * Shows the pane in a modal dialog owned by the active window and returns
 * when the dialog closed.
 */
public void showDialog()
{
	response = null;
	Window owner = WindowManager.getManager().getActiveWindow();
	dialog = new JDialog(owner, Dialog.ModalityType.APPLICATION_MODAL);
	try
	{
		prepareDialog(dialog);
		WindowManager.getManager().showDialog(dialog);
	}
	finally
	{
		dialog.dispose();
		dialog = null;
	}
}

/**
 * Gives the action of an action type its text, mnemonic and type.
 */
protected void updateAction(String actionType, Action action)
{
	ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();
	if ("ok".equalsIgnoreCase(actionType) || "cancel".equalsIgnoreCase(actionType) || "help".equalsIgnoreCase(actionType))
	{
		String type = actionType.toLowerCase().intern();
		action.putValue("text", resourceBundle.getString(type).trim());
		action.putValue("mnemonic", resourceBundle.getMnemonicAsInteger(type));
		action.putValue("action", type);
	}
}

/**
 * Gives the dialog the pane's accessible description.
 */
protected void updateAccessibleDescription()
{
	if (dialog != null)
		dialog.getAccessibleContext().setAccessibleDescription(getAccessibleDescription());
}

/**
 * The action of a button: its action type is the response.
 */
private class DialogAction extends AbstractAction
{
	DialogAction(String actionType)
	{
		super();
		putValue("action", actionType);
		putValue("text", actionType);
	}

	public void actionPerformed(ActionEvent e)
	{
		fireResponse((String) getValue("action"));
	}
}

/**
 * Shows the items as buttons at the right, in order: a String names the
 * action of that type (made when there is none yet), SPACE is a space and an
 * Action is shown as it is.
 */
public void setActions(Object[] items)
{
	Action[] result = new Action[items.length];
	for (int index = 0; index < items.length; index++)
	{
		Object item = items[index];
		if (item instanceof Action)
			result[index] = (Action) item;
		else if (item != SPACE && ! SPACE.equals(item))
			result[index] = constructActions((String) item)[0];
	}
	setActions(result, SwingConstants.RIGHT);
}

/**
 * Records the response without closing the dialog.
 */
protected void setResponse(String response)
{
	this.response = response;
}

/**
 * Tells the closing dialog listeners that the dialog is about to close
 * (preClosing true), answering whether all of them agree, or that it closed
 * (preClosing false), answering true.
 */
protected boolean fireClosingDialogEvent(boolean preClosing)
{
	boolean close = true;
	Vector listeners = new Vector(closingDialogListeners);
	for (Iterator iter = listeners.iterator(); iter.hasNext(); )
	{
		ClosingDialogListener listener = (ClosingDialogListener) iter.next();
		if (preClosing)
			close &= listener.preClosingDialog();
		else
			listener.postClosingDialog();
	}
	return close;
}

	private int preferredWidth;

/**
 * The width the dialog opens with (within its minimum and maximum widths).
 */
public void setPreferredWidth(int preferredWidth)
{
	this.preferredWidth = preferredWidth;
}
}
