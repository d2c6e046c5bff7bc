/*
 * Fills its fields from a library's J2SE data and reads them back for the caller. setLibrary turns
 * the executable URL, the VM array and the version into text. The getters parse that text again,
 * giving null where a field is blank. The browse button only writes the chosen file's path into
 * the executable field.
 */
package oracle.jdevimpl.library;

import java.io.File;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import java.awt.BorderLayout;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.VersionNumber;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.Library;

/**
 * Edits a J2SE definition: the library fields plus the java executable (with a browse button),
 * the VMs it offers (names separated by blanks) and its version. The SDK bin directory is the
 * executable's directory.
 */
class JDKEditPanel extends LibraryEditPanel
{
  private final JTextField _exe = new JTextField(30);
  private final JTextField _vms = new JTextField(30);
  private final JTextField _version = new JTextField(10);
  final JButton btnExe = new JButton(LibraryArb.getString(LibraryArb.JDK_PANEL_EXEC_BROWSE));

  JDKEditPanel()
  {
    super(LibraryArb.JDK_PANEL_JDK_NAME);
    JPanel exeRow = new JPanel(new BorderLayout());
    exeRow.add(_exe, BorderLayout.CENTER);
    exeRow.add(btnExe, BorderLayout.EAST);
    addRow(new JLabel(LibraryArb.getString(LibraryArb.JDK_PANEL_EXEC)), exeRow);
    addRow(new JLabel("VMs"), _vms);
    addRow(new JLabel("Version"), _version);
    // The chooser opens at whatever path is typed, and Cancel leaves the field unchanged.
    btnExe.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser(_exe.getText());
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        _exe.setText(chooser.getSelectedFile().getPath());
    });
  }

  void setLibrary(Library library)
  {
    super.setLibrary(library);
    // A library that is not a JDK still gets its base fields set, but all three J2SE fields are
    // cleared.
    JDK jdk = library instanceof JDK ? (JDK) library : null;
    URL exe = jdk != null ? jdk.getJavaExecutable() : null;
    _exe.setText(exe != null ? URLFileSystem.getPlatformPathName(exe) : "");
    String[] vms = jdk != null ? jdk.getInstalledVMs() : null;
    // VMs {"client", "server"} show as "client server", which getVMs splits back into the same two
    // names.
    _vms.setText(vms != null ? String.join(" ", vms) : "");
    VersionNumber v = jdk != null ? jdk.getJavaVersion() : null;
    _version.setText(v != null ? v.toString() : "");
  }

  URL getExecutable()
  {
    String path = _exe.getText().trim();
    return path.length() > 0 ? URLFactory.newFileURL(path) : null;
  }

  String[] getVMs()
  {
    // Tokens split on any whitespace, and blank text gives null rather than an empty array.
    StringTokenizer st = new StringTokenizer(_vms.getText());
    if (!st.hasMoreTokens())
      return null;
    String[] vms = new String[st.countTokens()];
    for (int i = 0; i < vms.length; i++)
      vms[i] = st.nextToken();
    return vms;
  }

  URL getSDKDir()
  {
    String path = _exe.getText().trim();
    // getAbsoluteFile makes a bare name such as "java" resolve against the working directory, so
    // its parent is not null; "/opt/jdk/bin/java" gives "/opt/jdk/bin".
    return path.length() > 0 ? URLFactory.newDirURL(new File(path).getAbsoluteFile().getParentFile()) : null;
  }

  VersionNumber getJavaVersion()
  {
    String v = _version.getText().trim();
    return v.length() > 0 ? new VersionNumber(v) : null;
  }
}
