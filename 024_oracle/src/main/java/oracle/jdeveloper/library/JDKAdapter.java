/*
 * Keeps a JDK's java executable, VM names, bin directory and version in the same hash structure
 * that the LibraryAdapter base keeps the paths in. Because of that, initFromLibrary can copy a
 * whole JDK, settings and paths alike. The constructor marks the wrapped hash as a JDK.
 */
package oracle.jdeveloper.library;

import java.net.URL;

import oracle.ide.util.VersionNumber;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

/**
 * A JDK kept in a HashStructure: the library keys plus "javaExecutable", "installedVMs",
 * "sdkBinDir" and "javaVersion".
 */
public class JDKAdapter extends LibraryAdapter implements JDK
{
  public JDKAdapter(HashStructure hash)
  {
    super(hash);
    // Sets IS_JDK on whatever hash is wrapped, so wrapping a hash always marks it as a JDK
    // definition.
    hash.putBoolean(IS_JDK, true);
  }

  public void initFromLibrary(Library other)
  {
    super.initFromLibrary(other);
    // Only a JDK source has executable settings; from a plain library only the paths copied by
    // super are taken.
    if (other instanceof JDK)
    {
      JDK jdk = (JDK) other;
      setJavaExecutable(jdk.getJavaExecutable());
      setInstalledVMs(jdk.getInstalledVMs());
      setSDKBinDir(jdk.getSDKBinDir());
      setJavaVersion(jdk.getJavaVersion());
    }
  }

  public URL getJavaExecutable()
  {
    return _hash.getURL("javaExecutable");
  }

  public void setJavaExecutable(URL url)
  {
    _hash.putURL("javaExecutable", url);
  }

  public String[] getInstalledVMs()
  {
    ListStructure list = _hash.getListStructure("installedVMs");
    // Null when no list was stored; otherwise the names are copied into a new array of the list's
    // size.
    return list == null ? null : (String[]) list.toArray(new String[list.size()]);
  }

  public void setInstalledVMs(String[] vms)
  {
    // A null array removes the key, so getInstalledVMs gives null again rather than an empty
    // array.
    if (vms == null)
    {
      _hash.remove("installedVMs");
      return;
    }
    ListStructure list = _hash.getOrCreateListStructure("installedVMs");
    // Cleared first so the new names replace the old ones instead of being appended to them.
    list.clear();
    for (String vm : vms)
      list.add(vm);
  }

  public URL getSDKBinDir()
  {
    return _hash.getURL("sdkBinDir");
  }

  public void setSDKBinDir(URL url)
  {
    _hash.putURL("sdkBinDir", url);
  }

  public VersionNumber getJavaVersion()
  {
    String v = _hash.getString("javaVersion");
    // The version is stored in its string form and parsed again on each read.
    return v == null ? null : new VersionNumber(v);
  }

  public void setJavaVersion(VersionNumber version)
  {
    if (version == null)
      _hash.remove("javaVersion");
    else
      _hash.putString("javaVersion", version.toString());
  }

  public String getJavaExecutableNoConsole()
  {
    URL exe = getJavaExecutable();
    if (exe == null)
      return null;
    // For an executable at .../bin/java, looks for javaw.exe in the same bin folder and returns
    // its path when it is a file; otherwise it returns the path of java itself.
    java.io.File java = new java.io.File(oracle.ide.net.URLFileSystem.getPlatformPathName(exe));
    java.io.File javaw = new java.io.File(java.getParentFile(), "javaw.exe");
    return (javaw.isFile() ? javaw : java).getPath();
  }
}
