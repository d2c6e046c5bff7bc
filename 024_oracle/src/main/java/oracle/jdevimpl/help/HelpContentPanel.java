package oracle.jdevimpl.help;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.event.HyperlinkEvent;

import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Topic;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.library.Library;
import oracle.help.topicDisplay.BrowserTopicDisplay;
import oracle.help.topicDisplay.TopicDisplayException;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.view.View;

/**
 * The content pane of a help topic: an HTML browser showing the topic's page, with back and
 * forward buttons. Links followed in the page are shown in the same pane.
 */
public class HelpContentPanel
  extends View
  implements Controller
{
  private final Library _library;
  private final Component _owner;
  private HTMLBrowser _browser;
  private BrowserTopicDisplay _topicDisplay;
  private JPanel _gui;
  private JButton _back;
  private JButton _forward;

  /**
   * @param library     the library topics are mapped in
   * @param cueCards    whether the pane shows cue card sets (their current step)
   * @param showToolbar whether the back and forward buttons are shown
   * @param owner       the window or dialog the pane is shown in
   */
  public HelpContentPanel(Library library, boolean cueCards, boolean showToolbar, Component owner)
  {
    _library = library;
    _owner = owner;
    _browser = createHTMLBrowser();
    _topicDisplay = cueCards ? new BrowserCueCardDisplay(_browser, library)
                             : new BrowserTopicDisplay(_browser, library);
    _gui = new JPanel(new BorderLayout());
    if (showToolbar)
    {
      JToolBar toolbar = new JToolBar();
      toolbar.setFloatable(false);
      _back = new JButton(HelpArb.getString(HelpArb.HELP_EDITOR_BACK_TOOLTIP));
      _back.addActionListener(e -> back());
      _forward = new JButton(HelpArb.getString(HelpArb.HELP_EDITOR_FORWARD_TOOLTIP));
      _forward.addActionListener(e -> forward());
      toolbar.add(_back);
      toolbar.add(_forward);
      _gui.add(toolbar, BorderLayout.NORTH);
    }
    _gui.add(_browser.getComponent(), BorderLayout.CENTER);
    _browser.getEditorPane().addHyperlinkListener(e -> {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null)
        displayTopic(new SimpleTopic(null, new SimpleURLTarget(null, e.getURL().toString()), null));
    });
    _updateButtons();
  }

  /** A pane in a dialog (the tip of the day), without the toolbar. */
  public HelpContentPanel(Component dialog)
  {
    this(null, false, false, dialog);
  }

  public static HTMLBrowser createHTMLBrowser()
  {
    return new HTMLBrowser();
  }

  public Component getGUI()
  {
    return _gui;
  }

  public HTMLBrowser getBrowser()
  {
    return _browser;
  }

  public BrowserTopicDisplay getTopicPanel()
  {
    return _topicDisplay;
  }

  /** Shows the topic; one that can't be shown leaves the pane as it was. */
  public void displayTopic(Topic topic)
  {
    try
    {
      _topicDisplay.displayTopic(topic);
    }
    catch (TopicDisplayException e)
    {
      HelpSystemAddin.showJavadocException(HelpSystemAddin.DOCERROR_URL_FAILED, e.getMessage());
    }
    _updateButtons();
  }

  public void back()
  {
    try
    {
      _topicDisplay.goBack();
    }
    catch (TopicDisplayException e)
    {
    }
    _updateButtons();
  }

  public void forward()
  {
    try
    {
      _topicDisplay.goForward();
    }
    catch (TopicDisplayException e)
    {
    }
    _updateButtons();
  }

  private void _updateButtons()
  {
    if (_back != null)
    {
      _back.setEnabled(_topicDisplay.canGoBack());
      _forward.setEnabled(_topicDisplay.canGoForward());
    }
  }

  public Context getContext()
  {
    Context context = Context.newIdeContext();
    context.setView(this);
    return context;
  }

  public Controller getController()
  {
    return this;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    if (action.getCommandId() == HelpSystemConstants.BACKWARD_CMD_ID)
    {
      back();
      return true;
    }
    if (action.getCommandId() == HelpSystemConstants.FORWARD_CMD_ID)
    {
      forward();
      return true;
    }
    return false;
  }

  public boolean update(IdeAction action, Context context)
  {
    if (action.getCommandId() == HelpSystemConstants.BACKWARD_CMD_ID)
    {
      action.setEnabled(_topicDisplay.canGoBack());
      return true;
    }
    if (action.getCommandId() == HelpSystemConstants.FORWARD_CMD_ID)
    {
      action.setEnabled(_topicDisplay.canGoForward());
      return true;
    }
    return false;
  }

  public void dispose()
  {
    if (_topicDisplay != null)
      _topicDisplay.dispose();
    _topicDisplay = null;
    _browser = null;
  }
}
