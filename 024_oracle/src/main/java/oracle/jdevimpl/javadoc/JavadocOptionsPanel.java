package oracle.jdevimpl.javadoc;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.javadoc.TagManager;

/**
 * The Javadoc settings page (under the Java page): it lists the custom doc tags the IDE knows,
 * as the tag manager keeps them.
 */
public final class JavadocOptionsPanel extends DefaultTraversablePanel
{
  private final DefaultListModel tags = new DefaultListModel();

  public JavadocOptionsPanel()
  {
    setLayout(new BorderLayout());
    add(new JScrollPane(new JList(tags)), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    tags.clear();
    for (Iterator i = TagManager.getInstance().getSettings().iterator(); i.hasNext(); )
      tags.addElement(i.next());
  }
}
