package oracle.jdeveloper.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.net.URLFileSystem;
import oracle.ide.util.PatternFilter;

/**
 * A folder under a source root, with PatternFilters whose patterns are relative to the root and
 * start with RELATIVE_PATH.
 */
public class ContentFolder {
  private final URL ROOT_URL;         //Holds the root folder URL.
  private final URL CONTENT_FOLDER_URL;    //Holds the content folder URL.
  private final String RELATIVE_PATH;  //Holds the relative path.
  /**
   * Null means no filters have been set yet, while an empty list means everything is excluded.
   */
  private ArrayList _filters;   //Holds a list of filters.
  private boolean _includeSubfolders;   //Holds a flag.

  private static final int INCLUDE_FILTERS = 0;
  private static final int EXCLUDE_FILTERS = 1;

  /**
   * Constructs a ContentFolder object.
   * 
   * @param contentFolderURL The URL of the folder, also used as the
   * root folder URL.
   */

  public ContentFolder(URL contentFolderURL) {
    // A null content folder makes the root itself the content folder, giving an empty relative
    // path.
    this(null, contentFolderURL, null);
  }
  
  /**
   * Constructs a ContentFolder object.
   * 
   * @param contentFolderURL The URL of the folder.
   * @param filters A list of PatternFilters.
   */
  public ContentFolder(URL contentFolderURL, PatternFilter[] filters) {
     this(null, contentFolderURL, filters);
  }
  
  /**
   * Constructs a ContentFolder object.
   * 
   * @param contentFolderURL the URL of the folder.
   * @param srcRootURL Content folder root URL.
   */
  public ContentFolder(URL contentFolderURL, URL srcRootURL) {
    this(contentFolderURL, srcRootURL, null);
  }
  
  /**
   * Constructs a ContentFolder object.
   * If the content folder URL is null the root URL is used in its place.
   * 
   * @param contentFolderURL The URL of the folder.
   * @param srcRootURL the URL of the root folder.
   * @param filters A list of PatternFilters.
   *
   */
  public ContentFolder(URL contentFolderURL, URL srcRootURL, 
                       PatternFilter[] filters) {  
    // The root is required, and a given content folder must lie under it.
    if (srcRootURL == null)
      throw new IllegalArgumentException("The srcRootURL cannot be null.");

    if (contentFolderURL != null) {
      String relPath =
        URLFileSystem.toRelativeSpec(contentFolderURL, srcRootURL, true);
      if (relPath == null)
        throw new IllegalArgumentException("The content folder is not under " +
                                           "the specified source root.");
    }

    // Subfolders are included by default; setFilters may turn this off.
    _includeSubfolders = true;

    ROOT_URL = srcRootURL;

    CONTENT_FOLDER_URL =
      contentFolderURL == null ? ROOT_URL : contentFolderURL;

    //Initializes the contentFolder object's relative path attribute. 
    String relPath =
      URLFileSystem.toRelativeSpec(contentFolderURL, srcRootURL, true);
    // The relative path always ends with "/" unless it is empty, e.g. "src/model" becomes
    // "src/model/", so patterns can be appended directly.
    if (relPath == null || "".equals(relPath))
      RELATIVE_PATH = "";
    else if (relPath.endsWith("/"))
      RELATIVE_PATH = relPath;
    else
      RELATIVE_PATH = relPath + "/";

    //Sets the filters.
    setFilters(filters);
  }
  
  public PatternFilter getPrimaryIncludeFilter() {
    if(isIncludeSubfolders()) 
      return PatternFilter.newInclude(recursivePattern());
    else
      return PatternFilter.newInclude(nonRecursivePattern());
  }
  
  private String recursivePattern() {
    return RELATIVE_PATH.length() == 0 ? "**" :
      RELATIVE_PATH;
  }
  
  private String nonRecursivePattern() {
    return RELATIVE_PATH.length() == 0 ? "*" :
    RELATIVE_PATH+"*";
  }
  
  /**
   * Patterns given relative to the content folder are prefixed with RELATIVE_PATH.
   */
  void addRelativeExcludeFilter(String excludePattern) {
    PatternFilter excludeFilter =
      PatternFilter.newExclude(RELATIVE_PATH+excludePattern);
    addFilter(excludeFilter);
  }
  
  void removeRelativeExcludeFilter(String pattern) {
    if(_filters!=null) {
      String resolvedPattern = RELATIVE_PATH+pattern;
      PatternFilter resolvedFilter = PatternFilter.newExclude(resolvedPattern);
      // Removal relies on PatternFilter equality with a newly built filter.
      _filters.remove(resolvedFilter);
    }     
  }
  
  /**
   * Adds the specified filter (either include or exclude).  Also removes recursive include pattern
   * and normal non-recursive include pattern if either are present.
   *
   * @param patternFilter
   */
  void addFilter(PatternFilter patternFilter) {
    // Null is rejected and duplicates are ignored. An include replaces the default "**" or
    // RELATIVE_PATH include and is appended.
    if(patternFilter == null)
      throw new IllegalArgumentException();
    if(_filters == null)
      _filters = new ArrayList();
    if(!_filters.contains(patternFilter)) {
      if(patternFilter.isInclude()) {
        _filters.remove(PatternFilter.newInclude("**"));
        _filters.remove(PatternFilter.newInclude(RELATIVE_PATH));
        _filters.add(patternFilter);
      }
      else {
        // Excludes go to the front of the list.
        _filters.add(0, patternFilter);
      }    
    }    
  }
  
  void addRelativeIncludeFilter(String includePattern) {
    PatternFilter includeFilter =
      PatternFilter.newInclude(RELATIVE_PATH+includePattern);
    addFilter(includeFilter);
  }
  
  void removeRelativeIncludeFilter(String pattern) {
    if(_filters!=null) {
      String resolvedPattern = RELATIVE_PATH+pattern;
      PatternFilter resolvedFilter = PatternFilter.newInclude(resolvedPattern);
      _filters.remove(resolvedFilter);
      // Removing the last filter restores the primary include, so the folder does not become
      // exclude-all.
      if(_filters.size()==0)
        _filters.add(getPrimaryIncludeFilter());
    }                    
  }  
  
  /**
   * Gets the URL of the root folder.
   * 
   * @return The URL of the root folder.
   */
  public URL getRootURL() {
    return ROOT_URL;
  }

  /**
   * Gets the URL of the content folder.
   * 
   * @return The URL of the content folder.
   */
  public URL getContentFolderURL() {
    return CONTENT_FOLDER_URL;
  }
  
  /**
   * Determines whether or not subfolders should be included.
   * 
   * @return True if all subfolders are to be included.
   */
  boolean isIncludeSubfolders(){
    return _includeSubfolders;
  }
  
  /**
   * Sets a flag to indicate if subfolders should be included.
   * @param include True if subfolders are to be included recursively
   * 
   */
  void setIncludeSubfolders(boolean include){
    _includeSubfolders = include;
  }

  
  /**
   * Gets the include filters for display, with patterns relative to
   * this content folder.
   * 
   * @return List of filters.
   */
  ArrayList getIncludeFilters() {
    return getDisplayedFilters(INCLUDE_FILTERS);  
  }  
  
  ArrayList getExcludeFilters() {
    return getDisplayedFilters(EXCLUDE_FILTERS); 
  }  
  
  /**
   * Only an explicitly emptied list counts as exclude-all, never a null one.
   */
  boolean isExcludeAll() {
    return _filters != null && _filters.size() == 0;
  }
  
  /**
   * Returns an empty array for exclude-all, and a null list is first filled with the primary
   * include. This also changes _filters: the "*"-style and "**" includes are dropped, and the
   * primary include is re-appended if no include remains.
   */
  public PatternFilter[] getAllFilters() {
    if(_filters == null) {
      _filters = new ArrayList();
      _filters.add(getPrimaryIncludeFilter());
    }
    if(_filters.size()==0) {
      return new PatternFilter[0];
    }
    else {
      //remove the non-recursive and include-all patterns
      PatternFilter nonRecursiveFilter = PatternFilter.newInclude(nonRecursivePattern());
      if(_filters.contains(nonRecursiveFilter))
       _filters.remove(nonRecursiveFilter);
      PatternFilter includeAllFilter = PatternFilter.newInclude("**");
      if(_filters.contains(includeAllFilter))
       _filters.remove(includeAllFilter);
      
      //Ensure there is always at least one include filter:
      //if there is no include filter in the filter list then we add 
      //  the primary include filter
      boolean hasIncludeFilter = false;
      int i,listSize;
      PatternFilter pf;
      listSize = _filters.size();
      //search from the end of the list since most modification go on there
      for (i = listSize - 1; i >= 0; i--){
            pf = (PatternFilter) _filters.get(i);
            if (pf.isInclude()){
                hasIncludeFilter = true;
                break;
            }
      }
      if (!hasIncludeFilter){
          // we are missing the primary include filter
          _filters.add(getPrimaryIncludeFilter());
      }
      
      PatternFilter[] filterArray = new PatternFilter[_filters.size()];
      _filters.toArray(filterArray);
      PatternFilter[] adjustedFilters;
      //if the list does not begin with an include filter and is a single
      //filter or ends with an exclude filter, append the primary include filter
      if(!filterArray[0].isInclude()) {
        if(filterArray.length == 1 || filterArray[filterArray.length -1].isExclude()) {
          adjustedFilters = new PatternFilter[filterArray.length + 1];
          System.arraycopy(filterArray, 0, adjustedFilters, 0, filterArray.length);
          //make the last filter the right filter for the content folder.
          adjustedFilters[filterArray.length] = getPrimaryIncludeFilter();
          return adjustedFilters;
        }
        else  
          return filterArray;
      }
      else
        return filterArray;
    }
  }
  
  /**
   * Compares the specified object with this object.

   * @param object Object to compare.
   * @return True if the objects are equal.
   */
  public boolean equals(Object object) {
    // Filters are compared in list order, and a null list never equals an empty one.
    if(this == object)
      return true;

    if(!(object instanceof ContentFolder))
      return false;

    ContentFolder that = (ContentFolder)object;

    boolean includeSubfolders = _includeSubfolders == that._includeSubfolders;
    boolean areUrlEqual =
      URLFileSystem.equals(ROOT_URL, that.ROOT_URL) &&
      URLFileSystem.equals(CONTENT_FOLDER_URL, that.CONTENT_FOLDER_URL);
    boolean areFiltersEqual =
      (_filters != null && that._filters != null) &&
      _filters.equals(that._filters) ||
      (_filters == null && that._filters == null);

    return includeSubfolders && areUrlEqual && areFiltersEqual;
  }
  
  /**
   * Gets a string representation of this ContentFolder object.

   * @return A string.
   */
  public String toString() { 
    return URLFileSystem.getPlatformPathName(CONTENT_FOLDER_URL);
  }

  /**
   * Sets the filters.
   * 
   * @param patternFilters A list of PatternFilters.
   */
  private void setFilters(PatternFilter[] patternFilters) {
    
    // Null leaves _filters null and subfolders included.
    if(patternFilters == null)
      return;
    
    if(_filters == null)
      _filters = new ArrayList();
    
    for(int i = 0; i< patternFilters.length; i++)
      _filters.add(patternFilters[i]);

    //A non-recursive include pattern means subfolders are not included.
    _includeSubfolders = 
      !_filters.contains(PatternFilter.newInclude(nonRecursivePattern()));
  }  
  
  /**
   * This method is selectively called from
   * getIncludeFilters() or getExcludeFilters
   * It returns the include or exclude filters that are to be displayed,
   * with patterns relative to this content folder.
   * 
   * Filters whose pattern equals the relative path, is empty after
   * stripping the relative path, or ends with "*" are skipped.
   
   * @return Filtered list that may be empty.
   */
  private ArrayList getDisplayedFilters(int weightFilterType) {
    // With RELATIVE_PATH "src/", "src/a/b.java" is shown as "a/b.java". Patterns outside the
    // relative path are shown as they are. Patterns equal to the relative path, patterns left
    // empty, and patterns ending in "*" are skipped.
    ArrayList displayedFilters = new ArrayList();
    if(_filters!=null) {
      Iterator iter = _filters.iterator();
      while(iter.hasNext()) {
        
        PatternFilter filter = (PatternFilter)iter.next();
        String pattern = filter.getPattern();

        String newPattern;
        if (pattern.startsWith(RELATIVE_PATH)){
            
            if(pattern.equals(RELATIVE_PATH)){              
              continue;            
            }
            newPattern = pattern.substring(RELATIVE_PATH.length());
            
        }else{
            newPattern = pattern;
        }       
          
        if(newPattern.length()>0 && !newPattern.endsWith("*") ) {
          PatternFilter displayedFilter ;
          if(filter.isInclude() && weightFilterType ==INCLUDE_FILTERS ) {
            displayedFilter = PatternFilter.newInclude(newPattern); 
            displayedFilters.add(displayedFilter);
          }
          else if(filter.isExclude() && weightFilterType ==EXCLUDE_FILTERS) {
            displayedFilter = PatternFilter.newExclude(newPattern);
            displayedFilters.add(displayedFilter);
          }            
          
        }
        
      }
    }
    return displayedFilters ;
   }
  

}
