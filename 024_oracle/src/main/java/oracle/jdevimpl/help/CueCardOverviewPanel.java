/*
 * Shows the lessons of a cue card set as a heading label above a scrollable list of topics drawn
 * as underlined links. A left click, the space key or the context menu's go-to item each turn a
 * list row into a Topic and pass it to _fireEventForTopic. That method wraps the topic's URL in a
 * TopicDisplayEvent and sends it to every registered TopicDisplayListener. The panel is also the
 * Controller for the two context-menu actions: update stores the triggering mouse event on the
 * go-to action and handleEvent reads it back, so update must run first. setCueCardSet must be
 * called before selectMatchingURL, which reads the stored set.
 */
package oracle.jdevimpl.help;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.event.MouseInputAdapter;

import oracle.bali.share.event.ListenerManager;
import oracle.bali.share.nls.StringUtils;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Topic;
import oracle.help.topicDisplay.TopicDisplayEvent;
import oracle.help.topicDisplay.TopicDisplayListener;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.layout.ViewId;

/**
 * This class represents the Tutorial Overview Panel to
 * show the lessons.
 */
public class CueCardOverviewPanel
            extends JPanel
            implements ContextMenuListener,Controller
{
    /**
     * The list's model is replaced by each setCueCardSet call, and its rows follow the order of
     * the set's step list.
     */
    private  JList _list;
    private  DefaultListModel _listModel;
    private  CueCardSet _cueCardSet;
    /**
     * Holds the TopicDisplayListeners that receive the events built by _fireEventForTopic; dispose
     * sets it to null.
     */
    private      ListenerManager  _listeners = new ListenerManager();
    private      JLabel           _cueCardSetLabel;
    /**
     * Foreground used by the renderer for every row; it stays null until setLinkFG is called.
     */
    private      Color            _linkFG;
    /**
     * The context menu and its two items are created together on the first popup trigger, so all
     * three are null until then.
     */
    private      ContextMenu      _contextMenu;
    private      JMenuItem        _closeMenuItem;
    private      JMenuItem        _gotoMenuItem;

    /**
     * handleEvent and update tell the two menu actions apart by comparing their command ids with
     * these values, which are obtained from Ide by string key.
     */
    private static final int CLOSE_PANEL_CMD_ID  = Ide.findOrCreateCmdID(
           "oracle.jdevimpl.help.CueCardOverviewPanel.CloseOverviewPanelCmd");
    private static final int GOTO_TOPIC_CMD_ID   = Ide.findOrCreateCmdID(
           "oracle.jdevimpl.help.CueCardOverviewPanel.GoToTopicCmd");
     /**
      * Key under which update stores the context's mouse event on the go-to action and handleEvent
      * reads it back.
      */
     private static final String MOUSE_EVENT = "mouseEvent";


    public CueCardOverviewPanel()
    {
        super();

        setLayout( new GridBagLayout() );

        _cueCardSetLabel = new JLabel();
        // The heading takes row 0, stretches across the width and gets no vertical weight, so all
        // extra height goes to the list.
        add( _cueCardSetLabel, new GridBagConstraints(
                      0 , 0
                    , 1 , 1
                    , 1.0, 0.0
                    , GridBagConstraints.WEST
                    , GridBagConstraints.HORIZONTAL
                    , new Insets( 10, 5, 0, 0 )
                    , 0, 0 ) );

        _listModel = new DefaultListModel();

        _list = new JList(_listModel);
        JScrollPane scrollPane = new JScrollPane(_list);
        scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The scroll pane starts at row 1 and has weight 1.0 in both directions, so it absorbs all
        // resizing.
        add( scrollPane, new GridBagConstraints(
                      0 , 1
                    , 1 , 4
                    , 1.0, 1.0
                    , GridBagConstraints.WEST
                    , GridBagConstraints.BOTH
                    , new Insets( 10, 5, 0, 0 )
                    , 0, 0 ) );

        _list.setCellRenderer(new CueCardListCellRenderer());
        // need to change the look of when the mouse is hovering over the list
        CueCardMouseAdapter mouseAdapter = new CueCardMouseAdapter();
        // One adapter serves both listener kinds: motion events drive the hand cursor, and button
        // events drive clicks and the popup menu.
        _list.addMouseMotionListener(mouseAdapter);
        _list.addMouseListener(mouseAdapter);


        // Binds SPACE to the action key "pressed", so the keyboard opens the selected row the same
        // way a click does.
        _list.getInputMap().put(KeyStroke.getKeyStroke("SPACE"), "pressed");
        _list.getActionMap().put("pressed", new PressAction());
    }


    /**
     * Copies the step list into a fresh model in order, so list row i is step i; for three steps,
     * rows 0 to 2 hold them. An empty step list gives an empty list, and a null set throws at
     * getLabel.
     */
    public void setCueCardSet( CueCardSet cueCardSet )
    {
        _cueCardSet = cueCardSet;
        _cueCardSetLabel.setText(_cueCardSet.getLabel());
        List dataList = _cueCardSet.getStepList();
        DefaultListModel listModel = new DefaultListModel();
        int listLen = dataList.size();
        for (int i = 0; i < listLen; i++)
        {
           listModel.addElement(dataList.get(i));
        }
        _list.setModel(listModel);
        _listModel = listModel;
    }

    /**
     * Scans the steps in order, selects the first one whose target URL equals url, and returns at
     * once. If no step matches, the current selection is left as it is; the row index is valid
     * because setCueCardSet copied the steps in the same order.
     */
    public void selectMatchingURL(URL url)
    {
        List list = _cueCardSet.getStepList();
        int listLen = list.size();
        for (int i = 0 ; i < listLen; i++)
        {
           Topic topic = (Topic) list.get(i);
           // A step whose target or URL cannot be read is printed and skipped, and the scan goes
           // on to the next step.
           try
           {
           URL topicURL = topic.getTarget().getURL();
           if (url.equals(topicURL))
           {
             _list.setSelectedIndex(i);
             return;
           }
           }
           catch (Exception ex)
           {
             ex.printStackTrace();
           }
        }

    }
/**
  obtain a reference to the list component
 */
    public JList getList()
    {
        return _list;
    }

    /**
     * The renderer reads this color each time it paints a cell, so a new color shows up on the
     * next repaint.
     */
    public void setLinkFG(Color color)
    {
      _linkFG = color;
    }

    /**
     * After this call the listener methods and event firing must not be used, because they all
     * dereference the manager.
     */
    public void dispose()
    {
      _listeners = null;

    }

    /**
     * Add a topic display listener.
     *
     * @param listener This listener will be notified of events.
     */
    public void addTopicDisplayListener(TopicDisplayListener listener)
    {
      // A null listener is ignored rather than stored.
      if (listener != null)
        _listeners.addListener(listener);
    }

    /**
     * Remove a topic display listener.
     *
     */
    public void removeTopicDisplayListener(TopicDisplayListener listener)
    {
      if (listener != null)
        _listeners.removeListener(listener);
    }

    /**
     * The close command finds the HelpWindow dockable by its view id and closes its overview
     * window if there is one. The go-to command opens the topic under the mouse event that update
     * stored. Both commands report themselves as handled; any other id returns false so another
     * controller can take it.
     */
    public boolean handleEvent(IdeAction action, Context context)
    {
      int cmdId = action.getCommandId();
      if ( cmdId == CLOSE_PANEL_CMD_ID )
      {
        HelpWindow helpWindow = (HelpWindow)
                                  DockStation.getDockStation().
                                  getDockable(new ViewId(
                                        "HelpSystemAddin.HelpWindow") );
        CueCardOverviewWindow overviewWindow =
                            helpWindow.getCueCardOverviewWindow(false);
        if (overviewWindow != null)
          overviewWindow.close();
       return true;
      }
      else if (cmdId == GOTO_TOPIC_CMD_ID)
      {
        // If no mouse event was stored, nothing is opened, but the command still counts as
        // handled.
        if (action.getValue(MOUSE_EVENT) != null)
        {
          Topic topic = _getTopic((MouseEvent)action.getValue(MOUSE_EVENT));
          _fireEventForTopic(topic);
        }
        return true;
      }
      return false;
    }

    /**
     * Both actions are always enabled. For go-to, the context's event is the popup mouse event set
     * in _showContextMenu, so the menu item opens the row that was right-clicked, not the selected
     * row.
     */
    public boolean update(IdeAction action,Context context)
    {
      int cmdId = action.getCommandId();
      if ( cmdId == CLOSE_PANEL_CMD_ID )
      {
        action.setEnabled( true );
        return true;
      }
      else if (cmdId == GOTO_TOPIC_CMD_ID)
      {
        action.setEnabled( true );
        action.putValue(MOUSE_EVENT, context.getEvent());
        return true;
      }
      return false;
    }

    /**
     * The panel claims no default action, so the caller's fallback applies.
     */
    public boolean handleDefaultAction(Context context)
    {
     return false;
    }
    /**
     * Called before the ContextMenu is shown so that the
     * listener can add or modify the menu before it is shown.
     */
    public void menuWillShow(ContextMenu popup)
    {
       // Runs each time the menu is about to show and adds go-to, a separator, then close. The
       // items already exist here because _getContextMenu creates them before it registers this
       // listener.
       popup.add(_gotoMenuItem);
       popup.addSeparator();
       popup.add(_closeMenuItem);
    }

    /**
     * Called before the ContextMenu is hidden.
     */
    public void menuWillHide(ContextMenu popup){}

     /**
     * Handle processing for topic display changed event.
     */
    private void _fireTopicDisplayEvent(TopicDisplayEvent event)
    {
      // A null enumeration counts as having no listeners. Otherwise each listener gets the same
      // event object in the order the manager enumerates them.
      Enumeration listenEnum = _listeners.getListeners();
      if (listenEnum == null)
        return;
      while (listenEnum.hasMoreElements())
      {
        TopicDisplayListener listener = (TopicDisplayListener)listenEnum.nextElement();
        listener.topicDisplayChanged(event);
      }
    }

    /**
     * Builds the menu on the first call. Each action's text comes from a resource string with its
     * mnemonic marker removed, the mnemonic key code is passed separately, and this panel is the
     * action's controller. Later calls return the same menu.
     */
    private  ContextMenu _getContextMenu()
    {
       if (_contextMenu == null)
       {
        _contextMenu = new ContextMenu();
         // create action
        String label = HelpArb.getString(HelpArb.OVERVIEW_CONTEXT_CLOSE_MENU_ITEM );

        IdeAction action = IdeAction.get(CLOSE_PANEL_CMD_ID, null,
                 StringUtils.stripMnemonic( label ), null,
                 new Integer(  StringUtils.getMnemonicKeyCode( label)), null, null,
                 null, true);
        action.addController(this);
        _closeMenuItem = _contextMenu.createMenuItem( action );

            label = HelpArb.getString(HelpArb.OVERVIEW_CONTEXT_GOTO_MENU_ITEM );

        action  =  IdeAction.get(GOTO_TOPIC_CMD_ID, null,
                StringUtils.stripMnemonic( label ), null,
                new Integer(  StringUtils.getMnemonicKeyCode( label)), null, null,
                null, true);
        action.addController(this);
        _gotoMenuItem = _contextMenu.createMenuItem( action );

        // The listener is registered only after both items exist, so menuWillShow never adds a
        // null item.
        _contextMenu.addContextMenuListener( this );
      }
      return _contextMenu;
    }

     /**
      * A null topic, for example from a click below the last row, fires nothing. If the topic's
      * URL cannot be read, the error is printed and no event is sent. The list is the event's
      * source.
      */
     private void _fireEventForTopic(Topic topic)
     {
       if (topic != null)
       {
         URL url = null;
         try
         {
           url = topic.getTarget().getURL();
           TopicDisplayEvent displayEvent = new TopicDisplayEvent(_list,
                                   2000,
                                   0,
                                   url, null);
          _fireTopicDisplayEvent(displayEvent);

         }
         catch (Exception ex)
         {
           ex.printStackTrace();
         }
       }
     }


    private Topic _getTopic(MouseEvent e)
    {
      Topic topic = null;
      JList list = (JList)e.getComponent();
      // locationToIndex returns -1 only for an empty list. For any other point it returns the
      // nearest row, so the row bounds are checked to ignore points outside every row.
      int idx = list.locationToIndex(new Point(e.getX(), e.getY()));
      // For three rows 20 pixels high, a click at y=70 maps to row 2, but row 2 spans y 40 to 60,
      // so the method returns null.
      if (idx != -1 && list.getCellBounds(idx, idx).contains(e.getX(), e.getY()))
      {
        ListModel listModel = list.getModel();
        // The model holds the step list's elements, so each row is expected to be a Topic.
        topic = (Topic)listModel.getElementAt(idx);
      }
      return topic;
    }


    private class CueCardMouseAdapter
                  extends MouseInputAdapter
    {


      /**
       * The popup trigger is checked on both press and release because platforms differ on which
       * of these events carries it.
       */
      public void mousePressed(MouseEvent e)
      {
        if (e.isPopupTrigger())
        {
          _showContextMenu(e);
        }
      }

      public void mouseReleased(MouseEvent e)
      {
        if (e.isPopupTrigger())
        {
          _showContextMenu(e);
        }
      }

       /**
       * shows the context menu
       */
      private void _showContextMenu(MouseEvent e)
      {
        // The mouse event goes into the context, where update copies it onto the go-to action.
        Context context = Context.newIdeContext();
        context.setEvent(e);
        _getContextMenu().show(context);

      }

      /**
       * Shows the hand cursor only while the pointer is inside an actual row, using the same hit
       * test as clicks.
       */
      public void mouseMoved(MouseEvent e)
      {
        Topic topic = _getTopic(e);
        if (topic != null)
          (e.getComponent()).setCursor(Cursor.getPredefinedCursor(
                                               Cursor.HAND_CURSOR));
        else
          (e.getComponent()).setCursor(Cursor.getPredefinedCursor(
                                               Cursor.DEFAULT_CURSOR));
      }

     /**
      * Only a single left click fires. On a double click the first click (count 1) fires and the
      * second (count 2) is ignored, so the topic opens once.
      */
     public void mouseClicked(MouseEvent e)
     {
        if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1)
        {
          Topic topic = _getTopic(e);
          _fireEventForTopic(topic);

        }
      }
    };
    // Cue Card list cell renderer for list
    private class CueCardListCellRenderer
                  extends JLabel
                  implements ListCellRenderer
    {

      // This is the only method defined by ListCellRenderer
      // We just reconfigure the JLabel each time we're called.
      public Component getListCellRendererComponent(
        JList list,
        Object value,            // value to display
        int index,               // cell index
        boolean isSelected,      // is the cell selected
        boolean cellHasFocus)    // does the cell have focus
       {
         // The same label is reconfigured and returned for every cell. A null value leaves the
         // text of the previously painted cell, and a non-null value must be a SimpleTopic.
         if (value != null)
         {
             SimpleTopic topic = (SimpleTopic)value;
             String label = topic.getLabel();
            // All rows use the link color; a selected row also gets bold text and the selection
            // background.
            setForeground(_linkFG);
            if (isSelected)
            {
                setText("<html><u><b>" + label + "</u></b></html>");
                setBackground(list.getSelectionBackground());
            }
            else
            {
                setText("<html><u>" + label + "</u></html>");
                setBackground(list.getBackground());
            }
             setToolTipText(label);
         }
             return this;
       }
    }

    private class PressAction
                  extends AbstractAction
    {
      /**
       * The event source is the list the key binding was installed on. With no selection the value
       * is null, and _fireEventForTopic ignores it.
       */
      public void actionPerformed(ActionEvent e)
      {
        JList list = (JList)e.getSource();
        Topic topic = (Topic)list.getSelectedValue();
        _fireEventForTopic(topic);
      }

    }



}
