package oracle.jdevimpl.vcs.util;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.view.View;

/////////////////////////////////////////////////////////////////////////
//
//  A Mouse Listener for popup menus
//
/////////////////////////////////////////////////////////////////////////

public class PopupMenuListener extends MouseAdapter
{

/*
    PUBLIC FUNCTIONS
*/

	//
	// Listen for popup triggers and default actions on the given view
	//
	public PopupMenuListener(View view)
	{
		super();

		m_view = view;
	}	

	//
	// If the mouse went down, check if the event
	// is a popup trigger and display the appropriate menu.
	//
	public final void mousePressed(MouseEvent e)
	{
		// Popups are checked on press, release and click because platforms differ in which of
		// these events reports the popup trigger.
		checkPopup(e);

		if(e.getSource() instanceof Component)
		{
			((Component)e.getSource()).requestFocus();
		}
	}

	//
	// On clicks, check if the event is a popup trigger or
	// do the default action.
	//
	public final void mouseClicked(MouseEvent e)
	{
		// The default action is tried before any popup.
		checkDefault(e);
		checkPopup(e);
	}

	//
	// If a mouse release occurs, check if the event
	// is a popup trigger and display the appropriate menu.
	//
	public final void mouseReleased(MouseEvent e)
	{
		checkPopup(e);
	}

	//
	// Allow a button to set the default action different than the double click
	//
	protected boolean isDefaultAction(MouseEvent me)
	{
		// Double click by default; subclasses may choose another gesture.
		return me.getClickCount() == 2;
	}


/*
    PRIVATE FUNCTIONS
*/

	//
	// Check if the click is the default action and, if so fire event, do default
	//
	private final void checkDefault(MouseEvent e)
	{
		if (isDefaultAction(e))
		{
			Context context = m_view.getContext(e);
			if (context == null)
			{
				return;
			}
			ContextMenu menu = m_view.getContextMenu();

			menu.fireDefaultAction(context);
		}
	}

	//
	// If the event is a popup trigger,
	// display the appropriate menu.
	//
	private final void checkPopup(MouseEvent e) 
	{
		if (!e.isPopupTrigger())
		{
			return;
		}
		
		final Context context = m_view.getContext(e);
		if (context == null)
		{
			return;
		}

		// If the source component does not have focus, request focus first
		// and display the popup menu later on the event queue.
		if (e.getSource() instanceof JComponent)
		{
			final JComponent jc = (JComponent)e.getSource();
	
		    if (jc.hasFocus() == false)
			{
				jc.requestFocus();
				// The context was captured before the focus request and is passed on, so the
				// deferred popup uses it unchanged.
				java.awt.EventQueue.invokeLater(
					new Runnable()
					{
						public void run()
						{
		                    showPopup(e, context);
						}
			
					});
					// Returns so the popup is not shown a second time below.
					return;
			}
		}

        showPopup(e, context);	

	}

	private void showPopup(MouseEvent e, Context context)
	{
	     ContextMenu menu = m_view.getContextMenu();
	     
	     menu.show(context);
	}

/*
    DATA MEMBERS
*/

	private final View m_view;

}
