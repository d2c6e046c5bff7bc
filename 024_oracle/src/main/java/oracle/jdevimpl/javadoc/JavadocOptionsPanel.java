package oracle.jdevimpl.javadoc;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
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
    JList list = new JList(tags);
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, list, JavadocArb.getString(JavadocArb.CUSTOM_TAGS_LABEL));
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(list), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    tags.clear();
    for (Iterator i = TagManager.getInstance().getSettings().iterator(); i.hasNext(); )
      tags.addElement(i.next());
  }
}
