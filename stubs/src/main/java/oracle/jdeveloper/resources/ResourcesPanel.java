// Stand-in for the IDE's Resources page of the project content: the folders of the project's resources content set.
package oracle.jdeveloper.resources;

import java.awt.BorderLayout;
import java.io.File;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.model.ContentSet;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;

public class ResourcesPanel extends ProjectSettingsTraversablePanel
{
  /** The key of the resources content set in the project's settings. */
  static final String CONTENT_SET_KEY = "oracle.ide.model.ResourcePaths/resourcesContentSet";

  private final JTextField folders = new JTextField(30);

  public ResourcesPanel()
  {
    setLayout(new BorderLayout());
    javax.swing.JPanel row = new javax.swing.JPanel(new BorderLayout(0, 5));
    JLabel label = new JLabel("Resources:");
    label.setDisplayedMnemonic('R');
    label.setLabelFor(folders);
    row.add(label, BorderLayout.NORTH);
    row.add(folders, BorderLayout.CENTER);
    add(row, BorderLayout.NORTH);
  }

  private ContentSet contentSet(TraversableContext tc)
  {
    return new ContentSet(getPropertyData(tc).getProperties().getOrCreateHashStructure(CONTENT_SET_KEY));
  }

  /** The folders, separated as on the platform's class path. */
  public void onProjectPanelEntry(TraversableContext tc)
  {
    StringBuilder text = new StringBuilder();
    for (URL url : contentSet(tc).getAllRootDirs().asArray())
      text.append(text.length() > 0 ? File.pathSeparator : "").append(URLFileSystem.getPlatformPathName(url));
    folders.setText(text.toString());
  }

  public void onExit(TraversableContext tc)
  {
    oracle.ide.net.URLPath path = new oracle.ide.net.URLPath();
    for (StringTokenizer st = new StringTokenizer(folders.getText(), File.pathSeparator); st.hasMoreTokens(); )
    {
      String dir = st.nextToken().trim();
      if (dir.length() > 0)
        path.add(URLFactory.newDirURL(dir));
    }
    oracle.ide.net.URLPath.setURLPath(contentSet(tc).getHashStructure(), ContentSet.URL_PATH, path);
  }

  public String getDataKey()
  {
    return CONTENT_SET_KEY;
  }

  public String[] getPropertyKeys()
  {
    return new String[] { ContentSet.URL_PATH };
  }
}
