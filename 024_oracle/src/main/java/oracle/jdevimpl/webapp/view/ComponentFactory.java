// Plain stand-in for the page view's layout engine: makes the form controls and panes of a medium's view.
package oracle.jdevimpl.webapp.view;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

public interface ComponentFactory
{
  public String getMedia();

  public void init(DisplayManager display);

  public FormControl createFormControl(ONode node);

  public ComponentHandle createPane(short xScrollFlag, short yScrollFlag);
}
