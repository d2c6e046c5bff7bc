package oracle.jdeveloper.model;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.resource.JProjectArb;

/**
 * The Libraries page of the project settings: the project's J2SE version and the libraries on
 * its class path.
 */
public final class JProjectLibrariesPanel extends ProjectSettingsTraversablePanel
{
  private final JLabel _jdk = new JLabel();
  private final DefaultListModel _libraries = new DefaultListModel();

  public JProjectLibrariesPanel()
  {
    setLayout(new BorderLayout());
    add(_jdk, BorderLayout.NORTH);
    add(new JScrollPane(new JList(_libraries)), BorderLayout.CENTER);
  }

  public void onProjectPanelEntry(TraversableContext tc)
  {
    PropertyStorage project = getPropertyData(tc);
    JProjectLibraries libs = JProjectLibraries.getInstance(project);
    JDK jdk = libs.getJDK();
    _jdk.setText(jdk != null ? jdk.getName() : "");
    _libraries.clear();
    for (JLibrary lib : libs.getLibraries())
      _libraries.addElement(lib.getName());
  }

  /** The page offers no share button (the libraries are the project's own): nothing to hide. */
  public void hideShareButton()
  {
  }

  public String getDataKey()
  {
    return JProjectLibraries.DATA_KEY;
  }

  public String[] getPropertyKeys()
  {
    return new String[] { "jdkReference", "libraryReferences" };
  }

  String getJdkName()
  {
    return _jdk.getText();
  }

  DefaultListModel getLibraryNames()
  {
    return _libraries;
  }
}
