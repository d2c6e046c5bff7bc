package oracle.jdeveloper.offlinedb.browser;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.offlinedb.SchemaObjectRegistry;

/**
 * Accepts the files of offline database objects: of the given types (every registered type when
 * types is null), and when a base name is given only the files named after it ("NAME.ext" or,
 * for a name taken already, "NAME.n.ext").
 */
public class DBObjectFileFilter implements URLFilter
{
  private final List m_types;
  private final String m_baseName;

  public DBObjectFileFilter(String[] types, String baseName)
  {
    m_types = types == null ? null : Arrays.asList(types);
    m_baseName = baseName;
  }

  public boolean accept(URL url)
  {
    String ext = URLFileSystem.getSuffix(url);
    String type = ext == null ? null : SchemaObjectRegistry.getInstance().getTypeForExtension(ext);
    if (type == null || (m_types != null && !m_types.contains(type)))
      return false;
    if (m_baseName == null)
      return true;
    String name = URLFileSystem.getFileName(url);
    String stem = name.substring(0, name.length() - ext.length());
    return stem.equalsIgnoreCase(m_baseName) ||
      (stem.regionMatches(true, 0, m_baseName + ".", 0, m_baseName.length() + 1) &&
       stem.substring(m_baseName.length() + 1).matches("\\d+"));
  }
}
