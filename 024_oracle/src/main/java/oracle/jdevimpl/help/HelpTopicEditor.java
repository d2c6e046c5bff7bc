package oracle.jdevimpl.help;

import java.awt.Component;

import oracle.help.common.Topic;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.topicDisplay.BrowserTopicDisplay;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Node;

/**
 * The editor of a help topic document: shows the topic's page in a help content pane, in an
 * editor frame or in a help content window (its parent then).
 */
public class HelpTopicEditor
  extends Editor
{
  private HelpContentPanel _contentPanel;
  private boolean _sharable = true;
  private Object _parent;

  public HelpTopicEditor()
  {
  }

  public void open()
  {
    JDevHelpSystemImpl helpSystem = _getHelpSystem();
    Node node = (getContext() == null) ? null : getContext().getNode();
    Topic topic = (node instanceof HelpTopicDocument) ? ((HelpTopicDocument) node).getTopic() : null;
    _contentPanel = new HelpContentPanel(helpSystem == null ? null : helpSystem.getLibrary(),
                                         topic instanceof CueCardSet, true, null);
    if (topic != null)
      displayTopic(topic);
  }

  public void close()
  {
    JDevHelpSystemImpl helpSystem = _getHelpSystem();
    if (helpSystem != null)
      helpSystem.removeEditor(this);
    if (_contentPanel != null)
      _contentPanel.dispose();
  }

  private static JDevHelpSystemImpl _getHelpSystem()
  {
    HelpSystem hs = HelpSystem.getHelpSystem();
    return (hs instanceof JDevHelpSystemImpl) ? (JDevHelpSystemImpl) hs : null;
  }

  public void displayTopic(Topic topic)
  {
    if (_contentPanel == null)
      open();
    _contentPanel.displayTopic(topic);
  }

  public Component getGUI()
  {
    return (_contentPanel == null) ? null : _contentPanel.getGUI();
  }

  public HTMLBrowser getBrowser()
  {
    return _contentPanel.getBrowser();
  }

  public BrowserTopicDisplay getTopicDisplay()
  {
    return _contentPanel.getTopicPanel();
  }

  /** Whether later topics may be shown in this editor instead of a new one. */
  public boolean isSharable()
  {
    return _sharable;
  }

  public void setSharable(boolean sharable)
  {
    _sharable = sharable;
  }

  /** Whether the document is a topic of the help system (not a plain page opened as help). */
  public boolean isHelpSystemDependent()
  {
    Node node = (getContext() == null) ? null : getContext().getNode();
    return (node instanceof HelpTopicDocument) && ((HelpTopicDocument) node).isHelpDependent();
  }

  /** The help content window showing this editor, or null in an editor frame. */
  public Object getParent()
  {
    return _parent;
  }

  void setParent(Object parent)
  {
    _parent = parent;
  }
}
