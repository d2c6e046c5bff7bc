package oracle.jdeveloper.vcs.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.config.GlobalIgnoreList;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Pair;
import oracle.ide.util.PatternFilter;
import oracle.ide.util.PatternFilters;

/**
 * A collection of utility methods for retrieving configuration properties and ignore settings.
 */
public final class VCSConfigUtils
{
  /**
   * The single constructor of this class is hidden to prevent instantiation
   * or subclassing.
   */
  private VCSConfigUtils() {}

  /**
   * Retrieves the desired property value from the IDE properties
   * (ide.properties in the product's system directory).  If not present in the file or
   * there was an error reading the file, the method returns
   * <code>null</code>.
   *
   * @param key the name of the property to look up
   */
  public final static String getIdeProperty(String key)
  {
    // The file is read again on every call, and nothing is cached.
    BufferedInputStream in = null;

    try
    {
      Properties ideProps = new Properties();

      ExtensionRegistry er = ExtensionRegistry.getOracleRegistry();

      URL  url       = er.getSystemDirectory(Ide.getProductID());
      // The file name is appended directly with no separator, so the directory path is expected to
      // end with one.
      File propsFile = new File(URLFileSystem.getPath(url) + "ide.properties");
      in = new BufferedInputStream(new FileInputStream(propsFile));
      ideProps.load(in);

      // A key that is not in the file yields null.
      return ideProps.getProperty(key, null);
    }
    catch (IOException ex)
    {
      // Any read error is printed and swallowed, and the method then returns null. A missing file
      // lands here too, because FileNotFoundException is an IOException.
      ex.printStackTrace();
    }
    finally
    {
      if (in != null)
      {
        try
        {
          // The stream is closed on both the success and failure paths. A failure to close is
          // ignored.
          in.close();
        }
        catch (IOException ex)
        {}
      }
    }

    return null;
  }

  /**
   * Returns true if the file is globally ignored and therefore should never be
   * versioned
   * 
   * @param url the file to determine if it is globally ignored
   * 
   * @return true if the file is globally ignored and therefore should never be
   * versioned
   */
  public static final boolean isGloballyIgnored(URL url)
  {
    // Only the URL's path part is matched. The result is true both when no filter matches and when
    // the matching filter excludes; only an include match returns false.
    PatternFilter matchingFilter = getPatternFilters().findMatchingFilter(url.getPath());

    return ((matchingFilter == null) || !matchingFilter.isInclude());
  }

  /**
   * Removes the ignore filter pattern from the global ignore list
   * @param ignoreFilterPattern the pattern to remove
   */
  public static final void removeGlobalIgnoreFilter(String ignoreFilterPattern)
  {
    // The list is edited as a copy and then stored back with setList. Every pair whose first value
    // equals the pattern is removed, not just the first one.
    GlobalIgnoreList ignoreList = (GlobalIgnoreList) Ide.getSettings().getData("global-ignore-list");

    ArrayList pairList = new ArrayList(ignoreList.getList());
    Iterator  itr      = pairList.iterator();

    while (itr.hasNext())
    {
      Pair p = (Pair) itr.next();

      if (p.getFirst().equals(ignoreFilterPattern))
      {
        itr.remove();
      }
    }

    ignoreList.setList(pairList);
  }

  /**
   * Adds the ignore filter pair to the global ignore list
   * @param ignoreFilterPair the pair to add
   */
  public static final void addGlobalIgnoreFilter(Pair ignoreFilterPair)
  {
    GlobalIgnoreList ignoreList = (GlobalIgnoreList) Ide.getSettings().getData("global-ignore-list");

    ArrayList pairList = new ArrayList(ignoreList.getList());
    // Nothing is checked for duplicates here. registerGlobalIgnoreFilter looks the pattern up
    // before adding it.
    pairList.add(ignoreFilterPair);
    ignoreList.setList(pairList);
  }

  /**
   * Finds a specific ignore filter pattern in the global ignore list
   * @return the ignore filter pair, or <code>null</code> if not found
   */
  public static final Pair findGlobalIgnoreFilter(String ignoreFilterPattern)
  {
    GlobalIgnoreList ignoreList = (GlobalIgnoreList) Ide.getSettings().getData("global-ignore-list");

    // Returns the first pair whose first value equals the pattern.
    Iterator itr = ignoreList.getList().iterator();
    Pair ignoreFilter;
    while (itr.hasNext())
    {
      ignoreFilter = (Pair)itr.next();
      if (ignoreFilter.getFirst().equals(ignoreFilterPattern))
      {
        return ignoreFilter;
      }
    }

    return null;
  }

  /**
   * Fires change event for global ignore settings
   */
  public static final void fireGlobalIgnoreSettingsChanged()
  {
    GlobalIgnoreList ignoreList = (GlobalIgnoreList) Ide.getSettings().getData("global-ignore-list");
    ignoreList.fireChangeEvent();

    // Project structures are not refreshed while the IDE is still starting.
    if (!Ide.isStarting())
    {
      VCSModelUtils.fireProjectStructuresChanged();
    }
  }

  /**
   * Adds the pattern to the global ignore list if it is not already there,
   * and registers it as an exclude filter.
   * @param ignoreFilterPattern the pattern to register
   */
  public static final void registerGlobalIgnoreFilter(String ignoreFilterPattern)
  {
    // Only a pattern not already in the list is added, with Boolean.TRUE, and only then is the
    // change event fired. The exclude filter below is registered in every case.
    if (findGlobalIgnoreFilter(ignoreFilterPattern) == null)
    {
      addGlobalIgnoreFilter(new Pair(ignoreFilterPattern, Boolean.TRUE));
      fireGlobalIgnoreSettingsChanged();
    }

    GlobalIgnoreList.registerExcludeFilter(ignoreFilterPattern);
  }

  private static PatternFilters _patternFilters;

  /**
   * The lock is the class object. The change listener clears the cache under the same lock, so the
   * cache is rebuilt on the next call after any list change.
   */
  private static final synchronized PatternFilters getPatternFilters()
  {
    if (_patternFilters == null)
    {
      _patternFilters = GlobalIgnoreList.getPatternFilters();
    }

    return _patternFilters;
  }

  // Drop the cached pattern filters whenever the global ignore list changes.
  static
  {
    // This runs when the class is first used, so the IDE settings must already hold the global
    // ignore list at that point.
    GlobalIgnoreList ignoreList = (GlobalIgnoreList)Ide.getSettings().getData("global-ignore-list");
    ignoreList.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent ce)
        {
          // This is the same monitor that the static synchronized getPatternFilters holds, so
          // clearing the cache never interleaves with rebuilding it.
          Class clazz = VCSConfigUtils.class;
          synchronized(clazz)
          {
            _patternFilters = null;
          }
        }
      }
    );
  }
}
