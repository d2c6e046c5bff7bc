package oracle.jdeveloper.library;

import java.net.URL;

import oracle.ide.util.VersionNumber;

/**
 * A J2SE library: its paths plus the java executable, the VMs it offers and its version.
 */
public interface JDK extends Library
{
  /** The property that marks a library definition as a JDK. */
  String IS_JDK = "isJDK";

  URL getJavaExecutable();

  void setJavaExecutable(URL url);

  String[] getInstalledVMs();

  void setInstalledVMs(String[] vms);

  URL getSDKBinDir();

  void setSDKBinDir(URL url);

  VersionNumber getJavaVersion();

  void setJavaVersion(VersionNumber version);

  /** The file path of the java executable that opens no console window (javaw where there is one). */
  String getJavaExecutableNoConsole();
}
