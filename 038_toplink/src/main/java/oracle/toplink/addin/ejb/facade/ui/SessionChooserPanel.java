/*
 * Lets a wizard page pick one of the project's sessions configurations and one session in it,
 * keeping both choices in the wizard's TraversableContext. onEntry and update fill the two combo
 * boxes from the project and reselect what the context already holds, with the updating flag
 * raised so the combos' own listeners stay quiet. Picking a configuration relists its sessions and
 * then records both choices; picking a session records them directly. sessionChosen writes both
 * context keys and notifies the listeners. onExit refuses to leave while no session is stored. The
 * New button runs the session creation wizard and refreshes the lists when it succeeds.
 */
package oracle.toplink.addin.ejb.facade.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.DefaultListCellRenderer;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.ejb.facade.Resources;
import oracle.toplink.addin.ejb.facade.TopLinkSessionFacadeBuilder;
import oracle.toplink.addin.ejb.facade.TopLinkSessionFacadeFactory;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.wizard.sessioncreation.SessionCreationWizard;
import oracle.toplink.tsceditor.model.session.TopLinkMapContainer;
import oracle.toplink.utility.ResourceBundle;

/**
 * The page of the session facade wizard that asks which sessions
 * configuration of the project, and which session (or session broker) of it,
 * the session bean uses. The choice goes into the wizard's namespace (under
 * the keys the facade builder reads) and is told to the session change
 * listeners as a "sessionChangeEvent". New... makes a sessions configuration.
 * On its own the page shows a description; inside another panel it does not.
 */
public class SessionChooserPanel extends JPanel implements Traversable
{
	/**
	 * Holds the project's TopLinkSessionsContext objects; the second box holds the
	 * TopLinkMapContainer sessions of whichever one is selected.
	 */
	private final JComboBox sessionsChooser = new JComboBox();
	private final JComboBox sessionChooser = new JComboBox();
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	/**
	 * Null until onEntry or update; sessionChosen and newSessions check for that.
	 */
	private TraversableContext context;
	/**
	 * True while the code itself replaces models or selections, because setSelectedItem fires
	 * action events that would otherwise write into the context halfway through.
	 */
	private boolean updating;

	public SessionChooserPanel()
	{
		this(false);
	}

	public SessionChooserPanel(boolean embedded)
	{
		// Grid rows: row 0 is the description spanning three columns (only when not embedded), row
		// 1 is label, configuration box and New button, and row 2 is label and session box. Only
		// the combo boxes stretch, through weightx 1.
		super(new GridBagLayout());
		ResourceBundle bundle = Resources.getResourceBundle();
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(0, 0, 5, 5);
		if (!embedded)
		{
			c.gridx = 0;
			c.gridy = 0;
			c.gridwidth = 3;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.weightx = 1;
			add(new JLabel(bundle.getString("TOPLINK_SESSIONS_DESCRIPTION")), c);
			// Back to single cells so the later components do not span the three columns.
			c.gridwidth = 1;
		}
		JLabel sessionsLabel = new JLabel();
		bundle.updateTextAndMnemonic(sessionsLabel, "SESSIONS_LABEL");
		sessionsLabel.setLabelFor(sessionsChooser);
		c.gridx = 0;
		c.gridy = 1;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0;
		add(sessionsLabel, c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		add(sessionsChooser, c);
		JButton newButton = new JButton();
		bundle.updateTextAndMnemonic(newButton, "NEW_SESSIONS_BUTTON");
		c.gridx = 2;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0;
		add(newButton, c);

		JLabel sessionLabel = new JLabel();
		bundle.updateTextAndMnemonic(sessionLabel, "SESSION_LABEL");
		sessionLabel.setLabelFor(sessionChooser);
		c.gridx = 0;
		c.gridy = 2;
		// Reuses fill NONE and weightx 0 left from the New button, so this label does not stretch.
		add(sessionLabel, c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		add(sessionChooser, c);

		sessionsChooser.setRenderer(new DefaultListCellRenderer()
		{
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
			{
				// Shows the configuration's display string; any other value, including null for an
				// empty box, is rendered as is.
				Object text = (value instanceof TopLinkSessionsContext) ? ((TopLinkSessionsContext) value).getEditableObject().getDisplayString() : value;
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
		sessionChooser.setRenderer(new DefaultListCellRenderer()
		{
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
			{
				Object text = (value instanceof TopLinkMapContainer) ? ((TopLinkMapContainer) value).getName() : value;
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
		sessionsChooser.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Ignores events raised while update or sessionsContextChosen is rebuilding the
				// lists.
				if (!updating)
					sessionsContextChosen();
			}
		});
		sessionChooser.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (!updating)
					sessionChosen();
			}
		});
		newButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				newSessions();
			}
		});
	}

	public void addSessionChangeEventListener(PropertyChangeListener listener)
	{
		// Listeners hear only the sessionChangeEvent property, with the previous and the new
		// session as old and new values.
		changeSupport.addPropertyChangeListener("sessionChangeEvent", listener);
	}

	public void removeSessionChangeEventListener(PropertyChangeListener listener)
	{
		changeSupport.removePropertyChangeListener("sessionChangeEvent", listener);
	}

	public void onEntry(TraversableContext dataContext)
	{
		// Keeps the context for later selections and fills both lists from it.
		context = dataContext;
		update(dataContext);
	}

	public void onExit(TraversableContext dataContext) throws TraversalException
	{
		// Only the session key is checked; a configuration with no sessions leaves it null and so
		// blocks the page.
		if (dataContext.get(TopLinkSessionFacadeBuilder.TOPLINK_SESSION_KEY) == null)
			throw new TraversalException(Resources.getResourceBundle().getString("CHOOSE_TOPLINK_SESSIONS"));
	}

	public Component getComponent()
	{
		return this;
	}

	public Object getExitTransition()
	{
		return null;
	}

	public String getHelpID()
	{
		return TopLinkSessionFacadeFactory.TOPLINK_SESSION_BEAN_HELP_KEY;
	}

	/**
	 * Lists the sessions configurations of the project anew, selecting the
	 * configuration and session the namespace holds.
	 */
	public void update(TraversableContext dataContext)
	{
		// Example: with no stored session and one configuration holding sessions A and B, the
		// model's first element is selected when added. listSessions then lists A and B with A
		// selected. After the flag drops, the final check stores the configuration and A and fires
		// the event.
		context = dataContext;
		updating = true;
		try
		{
			DefaultComboBoxModel model = new DefaultComboBoxModel();
			// Without a project both lists end up empty.
			Project project = CmpProperties.getProject(dataContext);
			if (project != null)
				for (Iterator it = MWJDeveloperMediator.instance().getTopLinkSessionsContexts(project).iterator(); it.hasNext();)
					model.addElement(it.next());
			sessionsChooser.setModel(model);
			Object chosen = dataContext.get(TopLinkSessionFacadeBuilder.TOPLINK_SESSIONS_CONTEXT_KEY);
			// On a non-editable box, a stored object that is not in the new list leaves the
			// current selection unchanged.
			if (chosen != null)
				sessionsChooser.setSelectedItem(chosen);
			listSessions((TopLinkSessionsContext) sessionsChooser.getSelectedItem());
			Object session = dataContext.get(TopLinkSessionFacadeBuilder.TOPLINK_SESSION_KEY);
			if (session != null)
				sessionChooser.setSelectedItem(session);
		}
		finally
		{
			// Cleared in finally so an exception while listing cannot leave the listeners muted
			// for good.
			updating = false;
		}
		// Runs after the flag is cleared so a default session is stored and announced when none
		// was stored before; this lets onExit pass without the user touching the boxes.
		if (dataContext.get(TopLinkSessionFacadeBuilder.TOPLINK_SESSION_KEY) == null && sessionChooser.getSelectedItem() != null)
			sessionChosen();
	}

	private void listSessions(TopLinkSessionsContext sessionsContext)
	{
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		// A null configuration, as with an empty first list, gives an empty session list.
		if (sessionsContext != null)
			for (Iterator it = sessionsContext.getTopLinkSessions().topLinkMapContainers(); it.hasNext();)
				model.addElement(it.next());
		sessionChooser.setModel(model);
	}

	private void sessionsContextChosen()
	{
		// The relisting runs muted, and then sessionChosen records the new configuration with its
		// first session, or null when it has none, exactly once.
		updating = true;
		try
		{
			listSessions((TopLinkSessionsContext) sessionsChooser.getSelectedItem());
		}
		finally
		{
			updating = false;
		}
		sessionChosen();
	}

	private void sessionChosen()
	{
		// Before onEntry there is nowhere to store the choice.
		if (context == null)
			return;
		// Read before the puts so the event can carry the previous session.
		Object oldSession = context.get(TopLinkSessionFacadeBuilder.TOPLINK_SESSION_KEY);
		context.put(TopLinkSessionFacadeBuilder.TOPLINK_SESSIONS_CONTEXT_KEY, sessionsChooser.getSelectedItem());
		context.put(TopLinkSessionFacadeBuilder.TOPLINK_SESSION_KEY, sessionChooser.getSelectedItem());
		// PropertyChangeSupport fires nothing when the old and new values are equal and non-null,
		// so reselecting the same session notifies no one.
		changeSupport.firePropertyChange("sessionChangeEvent", oldSession, sessionChooser.getSelectedItem());
	}

	/** Runs the sessions configuration wizard on the project, then lists the configurations anew. */
	private void newSessions()
	{
		// Without a context the wizard runs with no project set.
		Project project = (context == null) ? null : CmpProperties.getProject(context);
		Context ideContext = Context.newIdeContext();
		if (project != null)
			ideContext.setProject(project);
		// The lists are rebuilt only when the wizard reports success and a context exists. update
		// reselects the stored choices, so an earlier pick survives if it is still listed.
		if (new SessionCreationWizard().invoke(ideContext) && context != null)
			update(context);
	}
}
