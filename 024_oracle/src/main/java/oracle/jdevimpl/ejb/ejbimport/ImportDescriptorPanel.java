/*
 * Collects three things for the descriptor import: the ejb-jar.xml file, the directory holding its
 * beans' files, and whether those files are referenced where they are. onEntry fills the fields
 * from the wizard context, falling back to the last import's preferences. onExit writes the
 * results back as file and directory URLs. Going forward, the descriptor and directory are checked
 * before anything is stored. Going back, whatever already names an existing file or directory is
 * stored without any error.
 */
package oracle.jdevimpl.ejb.ejbimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbImporter;

/**
 * EJB descriptor import page: the ejb-jar.xml imported (EjbImporter.EJB_DESCRIPTOR_URL), the
 * directory its beans' files are found in (EjbImporter.DESCRIPTOR_SOURCEDIR; by default the one
 * holding the descriptor's META-INF) and whether the project refers to the files where they are
 * rather than copying them (EjbImporter.REFERENCE_SOURCES_DIRECTLY). Both start from the last import.
 */
public class ImportDescriptorPanel extends DefaultTraversablePanel
{
  final JTextField descriptorField = new JTextField(30);
  final JTextField sourceDirField = new JTextField(30);
  final JCheckBox referenceCheck = new JCheckBox("Reference Existing Files Directly");

  public ImportDescriptorPanel()
  {
    setLayout(new GridBagLayout());
    add(new JLabel("EJB Descriptor File:"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    add(descriptorField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    add(new JLabel("Source Directory:"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                         GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    add(sourceDirField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    add(referenceCheck, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * A missing URL shows as an empty field rather than failing.
   */
  private static String path(URL url)
  {
    return url != null ? URLFileSystem.getPlatformPathName(url) : "";
  }

  public void onEntry(TraversableContext tc)
  {
    // A value already in the context, for example after going back, wins over the preference from
    // the last import.
    URL descriptor = (URL) tc.find(EjbImporter.EJB_DESCRIPTOR_URL);
    if (descriptor == null)
      descriptor = (URL) tc.find(ImportEjbDescriptorWizard.LAST_EJB_DESC_FILE_URL_PREF);
    URL sourceDir = (URL) tc.find(EjbImporter.DESCRIPTOR_SOURCEDIR);
    if (sourceDir == null)
      sourceDir = (URL) tc.find(ImportEjbDescriptorWizard.LAST_DESC_SOURCEDIR_URL_PREF);
    descriptorField.setText(path(descriptor));
    sourceDirField.setText(path(sourceDir));
    // The comparison with Boolean.TRUE leaves the box unchecked when the context holds no value.
    referenceCheck.setSelected(Boolean.TRUE.equals(tc.find(EjbImporter.REFERENCE_SOURCES_DIRECTLY)));
  }

  /** The descriptor must exist; the source directory, when none is given, is the one above its META-INF. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    // The File is built before the direction check because both branches use it.
    File descriptor = new File(descriptorField.getText().trim());
    // Back (direction 2) leaves the page unchecked, keeping the existing files named
    if (tc.getDirection() == 2)
    {
      // Text that names no existing file stores nothing, so any earlier context value stays in
      // place.
      if (descriptorField.getText().trim().length() > 0 && descriptor.isFile())
        tc.put(EjbImporter.EJB_DESCRIPTOR_URL, URLFactory.newFileURL(descriptor));
      if (sourceDirField.getText().trim().length() > 0 && new File(sourceDirField.getText().trim()).isDirectory())
        tc.put(EjbImporter.DESCRIPTOR_SOURCEDIR, URLFactory.newDirURL(new File(sourceDirField.getText().trim())));
      // The checkbox always has a valid state, so it is stored whatever the fields hold.
      tc.put(EjbImporter.REFERENCE_SOURCES_DIRECTLY, Boolean.valueOf(referenceCheck.isSelected()));
      return;
    }
    if (descriptorField.getText().trim().length() == 0 || !descriptor.isFile())
      throw new TraversalException("Specify an existing EJB descriptor (ejb-jar.xml).");
    String dir = sourceDirField.getText().trim();
    // With no directory typed, the default is two levels above the descriptor. For example,
    // /work/app/META-INF/ejb-jar.xml gives /work/app. For a descriptor directly under the root,
    // the second getParentFile returns null, and the check below turns that into an error.
    File sourceDir = dir.length() > 0 ? new File(dir) : descriptor.getAbsoluteFile().getParentFile().getParentFile();
    if (sourceDir == null || !sourceDir.isDirectory())
      throw new TraversalException("Specify the directory holding the beans' files.");
    // Nothing is put until every check has passed, so a refused Next leaves the context as it was.
    tc.put(EjbImporter.EJB_DESCRIPTOR_URL, URLFactory.newFileURL(descriptor));
    tc.put(EjbImporter.DESCRIPTOR_SOURCEDIR, URLFactory.newDirURL(sourceDir));
    tc.put(EjbImporter.REFERENCE_SOURCES_DIRECTLY, Boolean.valueOf(referenceCheck.isSelected()));
  }
}
