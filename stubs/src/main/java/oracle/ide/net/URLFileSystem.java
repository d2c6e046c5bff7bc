// Stand-in for the IDE's URL file system: file operations on URLs; file: URLs go to java.io.File, others to URL streams.
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class URLFileSystem
{
  private URLFileSystem()
  {
  }

  /** The local file of a file: URL, or null for other URLs. */
  private static File toFile(URL url)
  {
    if (url == null || !"file".equals(url.getProtocol()))
      return null;
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
      return new File(url.getPath());
    }
  }

  /** The path as the platform writes it for file: URLs; the URL text otherwise. */
  public static String getPlatformPathName(URL url)
  {
    if (url == null)
      return null;
    File f = toFile(url);
    return f != null ? f.getPath() : url.toExternalForm();
  }

  public static String getPath(URL url)
  {
    return url == null ? null : url.getPath();
  }

  public static boolean exists(URL url)
  {
    URLFileSystemHelper h = helperFor(url);
    if (h != null)
      return h.exists(url);
    File f = toFile(url);
    if (f != null)
      return f.exists();
    try (InputStream in = url.openStream())
    {
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  public static boolean isDirectory(URL url)
  {
    URLFileSystemHelper h = helperFor(url);
    if (h != null)
      return h.isDirectory(url);
    File f = toFile(url);
    return f != null && f.isDirectory();
  }

  /** True when the URL's text ends with '/'. */
  public static boolean isDirectoryPath(URL url)
  {
    return url != null && url.getPath().endsWith("/");
  }

  public static boolean isReadOnly(URL url)
  {
    URLFileSystemHelper h = helperFor(url);
    if (h != null)
      return h.isReadOnly(url);
    File f = toFile(url);
    return f == null || (f.exists() && !writable(f));
  }

  public static long lastModified(URL url)
  {
    URLFileSystemHelper h = helperFor(url);
    if (h != null)
      return h.lastModified(url);
    File f = toFile(url);
    return f == null ? 0L : f.lastModified();
  }

  /** The last name in the path, with its suffix ("Foo.java"); "" for a root. */
  public static String getFileName(URL url)
  {
    if (url == null)
      return null;
    String path = url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /** The last name in the path without its suffix ("Foo"). */
  public static String getName(URL url)
  {
    String name = getFileName(url);
    if (name == null)
      return null;
    int dot = name.lastIndexOf('.');
    return dot > 0 ? name.substring(0, dot) : name;
  }

  /** The suffix of the last name, with its dot (".java"); "" when there is none. */
  public static String getSuffix(URL url)
  {
    String name = getFileName(url);
    if (name == null)
      return null;
    int dot = name.lastIndexOf('.');
    return dot >= 0 ? name.substring(dot) : "";
  }

  public static boolean hasSuffix(URL url, String suffix)
  {
    String name = getFileName(url);
    return name != null && suffix != null && name.endsWith(suffix);
  }

  /** The URL of the enclosing directory (ending with '/'), or null at the root. */
  public static URL getParent(URL url)
  {
    if (url == null)
      return null;
    String path = url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    int slash = path.lastIndexOf('/');
    if (slash < 0 || path.length() == 0)
      return null;
    return URLFactory.newURL(url, path.substring(0, slash + 1));
  }

  public static boolean equals(URL a, URL b)
  {
    if (a == null || b == null)
      return a == b;
    return a.toExternalForm().equals(b.toExternalForm());
  }

  /**
   * The path of url relative to base, or null when base's folder does not contain url. A base
   * naming a file (a project's .jpr) stands for its folder, as in resolving a spec against it.
   */
  public static String toRelativeSpec(URL url, URL base)
  {
    if (url == null || base == null)
      return null;
    String b = asFolder(base).toExternalForm();
    if (!b.endsWith("/"))
      b = b + "/";
    String u = url.toExternalForm();
    return u.startsWith(b) ? u.substring(b.length()) : null;
  }

  /** base, or its folder where base names a file (one on disk, or a name with a suffix not yet made). */
  private static URL asFolder(URL base)
  {
    File f = toFile(base);
    boolean file = !base.getPath().endsWith("/") && f != null
      && (f.isFile() || !f.exists() && getFileName(base).indexOf('.') > 0);
    return file ? getParent(base) : base;
  }

  public static InputStream openInputStream(URL url) throws IOException
  {
    URLFileSystemHelper h = helperFor(url);
    if (h != null)
      return h.openInputStream(url);
    File f = toFile(url);
    return f != null ? new FileInputStream(f) : url.openStream();
  }

  /** Opens the file for writing, creating its directories; file: URLs only. */
  public static OutputStream openOutputStream(URL url) throws IOException
  {
    URLFileSystemHelper h = helperFor(url);
    if (h != null)
      return h.openOutputStream(url);
    File f = toFile(url);
    if (f == null)
      throw new IOException("Cannot write " + url);
    File dir = f.getAbsoluteFile().getParentFile();
    if (dir != null)
      dir.mkdirs();
    return new FileOutputStream(f);
  }

  public static boolean delete(URL url)
  {
    URLFileSystemHelper h = helperFor(url);
    if (h != null)
    {
      try
      {
        h.delete(url);
        return true;
      }
      catch (IOException e)
      {
        return false;
      }
    }
    File f = toFile(url);
    return f != null && f.delete();
  }

  public static boolean mkdirs(URL url)
  {
    URLFileSystemHelper h = helperFor(url);
    if (h != null)
      return h.mkdirs(url);
    File f = toFile(url);
    return f != null && (f.isDirectory() || f.mkdirs());
  }

  public static boolean renameTo(URL from, URL to)
  {
    File a = toFile(from);
    File b = toFile(to);
    if (a != null && b != null && a.exists() && b.getParentFile() != null)
      b.getParentFile().mkdirs(); // a file moves into a folder made for it (a class into its new package)
    boolean renamed = a != null && b != null && a.renameTo(b);
    // an open node of the file follows it (its unsaved text with it)
    oracle.ide.model.Node node = renamed ? oracle.ide.model.NodeFactory.find(from) : null;
    if (node != null)
      node.setURL(to);
    return renamed;
  }

  /** Copies the content of from to to, replacing it. */
  public static void copy(URL from, URL to) throws IOException
  {
    try (InputStream in = openInputStream(from); OutputStream out = openOutputStream(to))
    {
      in.transferTo(out);
    }
  }

  /** The entries of a directory (directories end with '/'); an empty array for a non-directory. */
  public static URL[] list(URL dir)
  {
    URLFileSystemHelper h = helperFor(dir);
    if (h != null)
    {
      URL[] l = h.list(dir);
      return l == null ? new URL[0] : l;
    }
    File f = toFile(dir);
    File[] files = f == null ? null : f.listFiles();
    if (files == null)
      return new URL[0];
    URL[] urls = new URL[files.length];
    for (int i = 0; i < files.length; i++)
      urls[i] = files[i].isDirectory() ? URLFactory.newDirURL(files[i]) : URLFactory.newFileURL(files[i]);
    return urls;
  }

  public static boolean canWrite(URL url)
  {
    File f = toFile(url);
    return f != null && writable(f);
  }

  /** True when the file could be made: it exists as a writable file, or its nearest existing folder is writable. */
  public static boolean canCreate(URL url)
  {
    java.io.File f = new java.io.File(getPath(url));
    if (f.exists())
      return f.isFile() && f.canWrite();
    java.io.File dir = f.getAbsoluteFile().getParentFile();
    while (dir != null && !dir.exists())
      dir = dir.getParentFile();
    return dir != null && dir.canWrite();
  }

  private static final java.util.Map<String, URLFileSystemHelper> helpers = new java.util.HashMap<String, URLFileSystemHelper>();

  /** The canonical form of a file: URL (links and ".." resolved); other URLs as they are. */
  public static URL canonicalize(URL url)
  {
    File f = toFile(url);
    if (f == null)
      return url;
    try
    {
      boolean dir = url.getPath().endsWith("/");
      File c = f.getCanonicalFile();
      return dir ? URLFactory.newDirURL(c) : URLFactory.newFileURL(c);
    }
    catch (IOException e)
    {
      return url;
    }
  }

  /** True when target lies under base (base read as a directory) or equals it. */
  public static boolean isBaseURLFor(URL base, URL target)
  {
    if (base == null || target == null)
      return false;
    if (!base.getProtocol().equals(target.getProtocol()))
      return false;
    String b = base.toExternalForm();
    String t = target.toExternalForm();
    if (t.equals(b))
      return true;
    if (!b.endsWith("/"))
      b = b + "/";
    return t.startsWith(b);
  }

  public static synchronized URLFileSystemHelper findHelper(String protocol)
  {
    return helpers.get(protocol);
  }

  public static synchronized void registerHelper(String protocol, URLFileSystemHelper helper)
  {
    helpers.put(protocol, helper);
  }

  public static void copy(URL from, File to) throws IOException
  {
    copy(from, URLFactory.newFileURL(to));
  }

  /** The URL as shown to the user: the platform path of a file, else the URL text. */
  public static String toDisplayString(URL url)
  {
    return getPlatformPathName(url);
  }

  /** The helper registered for url's protocol when it is not file:, else null (file: URLs are handled here). */
  private static URLFileSystemHelper helperFor(URL url)
  {
    if (url == null || "file".equals(url.getProtocol()))
      return null;
    // an IDE protocol wrapping another ("ide.merge.file") is served by the helper of its IDE part
    String protocol = url.getProtocol();
    URLFileSystemHelper h = findHelper(protocol);
    while (h == null && protocol.lastIndexOf('.') > 0)
      h = findHelper(protocol = protocol.substring(0, protocol.lastIndexOf('.')));
    return h;
  }

  /** True when url names an existing file that is not a directory. */
  public static boolean isRegularFile(URL url)
  {
    File f = toFile(url);
    return f != null && f.isFile();
  }

  /**
   * Like toRelativeSpec(url, base); with mustBeBelow false a URL outside base is given with "../"
   * steps when both are of one protocol and host, else its path is returned whole.
   */
  public static String toRelativeSpec(URL url, URL base, boolean mustBeBelow)
  {
    String rel = toRelativeSpec(url, base);
    if (rel != null || mustBeBelow)
      return rel;
    base = asFolder(base);
    if (!url.getProtocol().equals(base.getProtocol()) || !String.valueOf(url.getHost()).equals(String.valueOf(base.getHost())))
      return url.getPath();
    String[] u = url.getPath().split("/", -1);
    String[] b = base.getPath().split("/", -1);
    int n = b.length - 1; // the last part of a directory path is empty
    if (base.getPath().endsWith("/") == false)
      n = b.length;
    int i = 0;
    while (i < n && i < u.length - 1 && u[i].equals(b[i]))
      i++;
    StringBuilder sb = new StringBuilder();
    for (int k = i; k < n; k++)
      sb.append("../");
    for (int k = i; k < u.length; k++)
      sb.append(u[k]).append(k < u.length - 1 ? "/" : "");
    return sb.toString();
  }

  /** The size of the file in bytes; 0 when it does not exist. */
  public static long getLength(URL url)
  {
    File f = toFile(url);
    return f == null ? 0 : f.length();
  }

  /** A new empty file in dir (null: the system's temporary folder), named from prefix's last name and suffix. */
  public static URL createTempFile(String prefix, String suffix, URL dir) throws IOException
  {
    String name = prefix.substring(prefix.lastIndexOf('/') + 1);
    while (name.length() < 3)
      name += "_";
    File f = File.createTempFile(name, suffix, dir == null ? null : toFile(dir));
    f.deleteOnExit();
    return URLFactory.newFileURL(f);
  }

  /** Sets or clears the read-only flag of the file at url; false if it can't be changed. */
  public static boolean setReadOnly(URL url, boolean readOnly)
  {
    File f = toFile(url);
    return f != null && f.exists() && f.setWritable(!readOnly);
  }

  /** True for a URL this file system can handle (file: and jar: URLs). */
  public static boolean isValid(URL url)
  {
    return url != null && ("file".equals(url.getProtocol()) || "jar".equals(url.getProtocol()));
  }

  public static boolean hasSuffix(URL url, String[] suffixes)
  {
    for (int i = 0; suffixes != null && i < suffixes.length; i++)
      if (hasSuffix(url, suffixes[i]))
        return true;
    return false;
  }

  /** url with its suffix oldSuffix replaced by newSuffix (newSuffix appended when it lacks oldSuffix). */
  public static URL convertSuffix(URL url, String oldSuffix, String newSuffix)
  {
    String spec = url.toString();
    if (oldSuffix != null && spec.endsWith(oldSuffix))
      spec = spec.substring(0, spec.length() - oldSuffix.length());
    try
    {
      return new URL(spec + newSuffix);
    }
    catch (java.net.MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  /** url, with suffix appended when its name does not end with it. */
  public static URL ensureSuffix(URL url, String suffix)
  {
    return hasSuffix(url, suffix) ? url : convertSuffix(url, null, suffix);
  }

  /** The path of url without the suffix of its last name. */
  public static String getPathNoExt(URL url)
  {
    String path = url.getPath();
    String suffix = getSuffix(url);
    return path.substring(0, path.length() - suffix.length());
  }

  /** What a folder listing says of one of its files. */
  public static final class FileInfo
  {
    private final URL url;
    private final java.io.File file;

    FileInfo(URL url, java.io.File file)
    {
      this.url = url;
      this.file = file;
    }

    public URL getURL()
    {
      return url;
    }

    public boolean isDirectory()
    {
      return file.isDirectory();
    }

    public boolean isHidden()
    {
      return file.isHidden();
    }

    public long lastModified()
    {
      return file.lastModified();
    }

    /** The file's length in bytes. */
    public long length()
    {
      return file.length();
  }

    public boolean isFile()
    {
      return file.isFile();
    }
  }

  /** The files of a folder with what the listing tells of each; null if it is not a readable folder. */
  public static FileInfo[] ls(URL dir)
  {
    URL[] children = list(dir);
    if (children == null)
      return null;
    FileInfo[] infos = new FileInfo[children.length];
    for (int i = 0; i < children.length; i++)
      infos[i] = new FileInfo(children[i], new java.io.File(getPlatformPathName(children[i])));
    return infos;
  }

  public static boolean setLastModified(URL url, long millis)
  {
    File f = toFile(url);
    return f != null && f.exists() && f.setLastModified(millis);
  }

  /** Writable, and not marked read-only (the owner's write permission), which counts even for a superuser. */
  private static boolean writable(File f)
  {
    if (!f.canWrite())
      return false;
    try
    {
      return java.nio.file.Files.getPosixFilePermissions(f.toPath())
        .contains(java.nio.file.attribute.PosixFilePermission.OWNER_WRITE);
    }
    catch (UnsupportedOperationException | java.io.IOException e)
    {
      return true;
    }
  }

  /** The URL as text, its characters escaped as a URL's must be (non-ASCII ones in the encoding's bytes: UTF-8 here). */
  public static String toEncodedString(URL url, String encoding)
  {
    return toEncodedString(url);
  }

  /** The URL as text, its characters escaped as a URL's must be. */
  public static String toEncodedString(URL url)
  {
    try
    {
      return url.toURI().toASCIIString();
    }
    catch (java.net.URISyntaxException e)
    {
      return url.toExternalForm();
    }
  }

  // the entries of the directory that the filter accepts
  public static URL[] list(URL dir, URLFilter filter)
  {
    URL[] all = list(dir);
    if (all == null)
      return null;
    java.util.List<URL> accepted = new java.util.ArrayList<URL>();
    for (URL u : all)
      if (filter == null || filter.accept(u))
        accepted.add(u);
    return accepted.toArray(new URL[accepted.size()]);
  }

  /** Whether url's protocol is served: file: always, any other when a helper is registered for it. */
  public static boolean isBound(URL url)
  {
    return url != null && ("file".equals(url.getProtocol()) || helperFor(url) != null);
  }

  /** The helper serving url: the one registered for its protocol, else the plain file helper. */
  public static URLFileSystemHelper findHelper(URL url)
  {
    URLFileSystemHelper h = helperFor(url);
    return h != null ? h : new URLFileSystemHelper();
  }

  /** relativePath resolved against the directory URL base (a leading '/' is taken as relative). */
  public static URL getBaseParent(URL base, String relativePath)
  {
    if (base == null || relativePath == null)
      return null;
    String rel = relativePath.startsWith("/") ? relativePath.substring(1) : relativePath;
    return URLFactory.newURL(base, rel);
  }

  /** The URL as the system shows it to users (a local file's platform path). */
  public static String getSystemDisplayName(URL url)
  {
    return toDisplayString(url);
  }

  /** The files of a folder the filter accepts; null if it is not a readable folder. */
  public static FileInfo[] ls(URL dir, URLFilter filter)
  {
    FileInfo[] all = ls(dir);
    if (all == null)
      return null;
    java.util.List<FileInfo> accepted = new java.util.ArrayList<FileInfo>();
    for (FileInfo info : all)
      if (filter == null || filter.accept(info.getURL()))
        accepted.add(info);
    return accepted.toArray(new FileInfo[accepted.size()]);
  }

  // makes the directory at url (its parent must exist); false when it can't
  public static boolean mkdir(URL url)
  {
    java.io.File f = toFile(url);
    return f != null && f.mkdir();
  }
}
