/*
 * Chooses the EJB archive whose deployment descriptor is imported. The field is typed in or filled
 * by a file chooser. On entry it shows the archive behind the current descriptor URL, or else the
 * one from the last jar import. On a forward exit the archive must exist, open as a zip and hold
 * META-INF/ejb-jar.xml. The descriptor URL is then stored as a jar URL pointing at that entry.
 */
package oracle.jdevimpl.ejb.ejbimport;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.zip.ZipFile;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbImporter;

/**
 * EJB JAR import page: the archive whose META-INF/ejb-jar.xml is imported (kept as the jar URL of
 * that entry under EjbImporter.EJB_DESCRIPTOR_URL); it starts from the last archive imported.
 */
public class ImportJarPanel extends DefaultTraversablePanel
{
  /**
   * The entry path inside the archive; ImportBeansPanel also uses it to keep the descriptor out of
   * its list of other files.
   */
  static final String EJB_JAR_XML = "META-INF/ejb-jar.xml";

  final JTextField jarField = new JTextField(30);

  public ImportJarPanel()
  {
    setLayout(new BorderLayout(8, 0));
    JButton browse = new JButton("Browse...");
    // Only an approved choice replaces the field, so cancelling keeps the typed path.
    browse.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser();
      if (chooser.showOpenDialog(ImportJarPanel.this) == JFileChooser.APPROVE_OPTION)
        jarField.setText(chooser.getSelectedFile().getPath());
    });
    JPanel row = new JPanel(new BorderLayout(8, 0));
    row.add(new JLabel("EJB JAR File:"), BorderLayout.WEST);
    row.add(jarField, BorderLayout.CENTER);
    row.add(browse, BorderLayout.EAST);
    add(row, BorderLayout.NORTH);
  }

  public void onEntry(TraversableContext tc)
  {
    URL descriptor = (URL) tc.find(EjbImporter.EJB_DESCRIPTOR_URL);
    // The archive is derived only from a jar descriptor URL. A descriptor given as a plain file
    // falls back to the last archive imported.
    URL jar = descriptor != null && JarUtil.isJarURL(descriptor) ? JarUtil.getJarFileURL(descriptor) :
              (URL) tc.find(ImportEjbJarWizard.LAST_EJB_JAR_FILE_URL_PREF);
    jarField.setText(jar != null ? URLFileSystem.getPlatformPathName(jar) : "");
  }

  /** The archive must exist and hold an ejb-jar.xml. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    String path = jarField.getText().trim();
    File file = new File(path);
    // Back (direction 2) leaves the page unchecked, keeping an existing archive named
    if (tc.getDirection() == 2)
    {
      // Going back only checks that the file exists, not that it is an archive holding a
      // descriptor, so the stored URL may still be refused on the next forward exit.
      if (path.length() > 0 && file.isFile())
        tc.put(EjbImporter.EJB_DESCRIPTOR_URL, URLFactory.newJarURL(URLFactory.newFileURL(file), EJB_JAR_XML));
      return;
    }
    if (path.length() == 0 || !file.isFile())
      throw new TraversalException("Specify an existing EJB JAR file.");
    // Try-with-resources closes the archive whichever way the check ends. A file that cannot be
    // opened as a zip is reported as not a JAR.
    try (ZipFile zip = new ZipFile(file))
    {
      if (zip.getEntry(EJB_JAR_XML) == null)
        throw new TraversalException(path + " holds no " + EJB_JAR_XML + ".");
    }
    catch (IOException e)
    {
      throw new TraversalException(path + " is not a JAR file: " + e.getMessage());
    }
    // The URL names the entry inside the archive, not the archive itself; onEntry recovers the
    // archive from it with getJarFileURL.
    tc.put(EjbImporter.EJB_DESCRIPTOR_URL, URLFactory.newJarURL(URLFactory.newFileURL(file), EJB_JAR_XML));
  }
}
