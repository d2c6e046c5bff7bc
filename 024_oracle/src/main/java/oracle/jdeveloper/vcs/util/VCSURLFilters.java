package oracle.jdeveloper.vcs.util;

import java.net.URL;
import java.util.Arrays;
import java.util.Collection;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;

/**
 * Utility with a collection of URL <code>Filter</code>s.
 */
public final class VCSURLFilters
{
  private VCSURLFilters()
  {
  }

  /**
   * Create a VCS URL Filter that allows URLs with the input protocol.
   */
  public static final URLFilter createProtocolFilter(String protocol)
  {
    return new ProtocolFilter(protocol);
  }

  /**
   * Create a VCS URL Filter that allows URLs with the "file" protocol.
   */
  public static final URLFilter createFileProtocolFilter()
  {
    return new ProtocolFilter("file");
  }

  /**
   * Create a VCS URL Filter that allows URLs with the "http" protocol.
   */
  public static final URLFilter createHttpProtocolFilter()
  {
    return new ProtocolFilter("http");
  }

  /**
   * Create a VCS URL filter that only allows files.  It
   * does not allow directories.
   */
  public static final URLFilter createFilesFilter()
  {
    return
      new URLFilter() {
      public boolean accept(URL url) {
        // A URL that does not exist is rejected, unlike the path-based filters below.
        return (URLFileSystem.exists(url) && !URLFileSystem.isDirectory(url));
      }
    };
  }

  /**
   * Create a VCS URL Filter that only allows directories.
   */
  public static final URLFilter createDirectoriesFilter()
  {
    return
      new URLFilter() {
      public boolean accept(URL url) {
        return URLFileSystem.isDirectory(url);
      }
    };
  }

  /**
   * Create a VCS URL Filter that only allows paths that refer to a file.
   * This allows paths for files that don't exist.
   */
  public static final URLFilter createFilePathFilter()
  {
    return
      new URLFilter() {
      public boolean accept(URL url) {
        // This is decided from the path alone, so URLs that do not exist can still pass.
        return !URLFileSystem.isDirectoryPath(url);
      }
    };
  }

  /**
   * Create a VCS URL Filter that only allows paths that refer to a directory.
   * This allows paths for files that don't exist.
   */
  public static final URLFilter createDirectoryPathFilter()
  {
    return
      new URLFilter() {
      public boolean accept(URL url) {
        return URLFileSystem.isDirectoryPath(url);
      }
    };
  }

  /**
   * Create a VCS URL Filter to allow specific URLs.
   */
  public static final URLFilter createSpecificURLFilter(URL[] urls)
  {
    // Remove parts so that subtle equals fails don't occur:
    urls = VCSFileSystemUtils.removeRefAndQueryParts(urls);
    // Only the given URLs are cleaned; the candidate passed to accept is compared as it comes,
    // using URL.equals.
    final Collection urlList = Arrays.asList(urls);
    return
      new URLFilter()
      {
        public boolean accept(URL url)
        {
          return(urlList.contains(url));
        }
    };
  }

  /**
   * Create a URLFilter to allow the direct contents of the given
   * directories.
   */
  public static final URLFilter createDirectoryContentsFilter(
    URL[] directoryUrls)
  {
    final URL[] cleanedDirectoryUrls =
      VCSFileSystemUtils.removeRefAndQueryParts(directoryUrls);
    return
      new URLFilter()
      {
        public boolean accept(URL url)
        {
          // Accepts only direct children. The parent is compared with URLFileSystem.equals rather
          // than URL.equals, and an empty directory list accepts nothing.
          URL parent = URLFileSystem.getParent(url);
          for(int i=0; i<cleanedDirectoryUrls.length; i++)
          {
            if (URLFileSystem.equals(cleanedDirectoryUrls[i], parent))
              return(true);
            }
          return(false);
        };
    };
  }

  /**
   * Create a URLFilter to allow the contents of any URL that is a within
   * (recursively) a list of urls.
   * @see VCSFileSystemUtils#isBaseURLFor
   */
  public static final URLFilter createBaseURLContentsFilter(URL[] baseUrls)
  {
    final URL[] cleanedBaseUrls =
      VCSFileSystemUtils.removeRefAndQueryParts(baseUrls);
    return
      new URLFilter()
      {
        public boolean accept(URL url)
        {
          for(int i=0; i<cleanedBaseUrls.length; i++)
          {
            // The first base that contains the URL accepts it, and an empty base list accepts
            // nothing.
            if (VCSFileSystemUtils.isBaseURLFor(cleanedBaseUrls[i], url))
              return(true);
          }
          return(false);
        };
    };
  }

  /**
   * Null filter always passes.
   */
  public static final URLFilter createNullFilter()
  {
    return
      new URLFilter() {
      public boolean accept(URL url)
      {
        return(true);
      }
    };
  }

  /**
   * Create a VCS URL Filter that provides an AND operation across
   * multiple URL Filters.
   */
  public static final URLFilter createChainedANDFilter(final URLFilter filters[])
  {
    return
      new URLFilter()
      {
        public boolean accept(URL url)
        {
          // Stops at the first filter that rejects, so later filters are not called. An empty
          // array accepts every URL.
          for(int i=0; i<filters.length; i++)
          {
            if (!filters[i].accept(url))
              return(false);
          }
          return(true);
        }
    };
  }

  /**
   * Create a VCS URL Filter that provides an OR operation across
   * multiple URL Filters.
   */
  public static final URLFilter createChainedORFilter(final URLFilter filters[])
  {
    return
      new URLFilter()
      {
        public boolean accept(URL url)
        {
          // Stops at the first filter that accepts. An empty array rejects every URL.
          for(int i=0; i<filters.length; i++)
          {
            if (filters[i].accept(url))
              return(true);
          }
          return(false);
        }
    };
  }

  private static final class ProtocolFilter implements URLFilter
  {
    // member vars
    private String _protocol;

    /**
     * Convenience filter constructor.
     */
    private ProtocolFilter(String protocol) 
    {
      _protocol = protocol;
    }
  
    /**
     * Interface method to allow only URLs with a specified protocol.
     * 
     * @param url a URL
     * @return true if the URL is accepted
     */
    public boolean accept(URL url)
    {
      String protocol = url.getProtocol();
      if (protocol == null)
        return false;
    
      // This is an exact, case-sensitive match. A filter built with a null protocol accepts
      // nothing.
      return protocol.equals(_protocol);
    }
  }
}
