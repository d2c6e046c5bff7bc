package oracle.jdevimpl.style.profile;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.XMLUtil;

/** This class manages a repository of CodingStyleProfiles.
 **/
public class ProfileRepository
{
  private static final String DEFAULT_PROFILES_FILE = "default_profiles.xml";
  private static final String DEFAULT_PROFILES_NAMESPACE_URI = XMLUtil.toNamespaceURI("default-coding-style-profiles");
  private static final String DEFAULT_PROFILES_ROOT_TAG = "profiles";
  private static final String DEFAULT_PROFILE_NAME = "Java Code Conventions";
  
  private static ProfileRepository instance = null;
  private static Object lock = new Object();

  private Map profileMap;
  private Map defaultProfileMap;
  
  private ProfileRepository()
  {
  }
  
  public static ProfileRepository getProfileRepository()
  {
    if (instance == null)
    {
      synchronized(lock)
      {
        if (instance == null)
        {
          instance = new ProfileRepository();
        }
      }
    }
    
    return instance;
  }
  
  public CodingStyleProfile getProfile(String name)
  {
    loadProfiles();
    
    return (CodingStyleProfile)profileMap.get(name);
  }
  
  public boolean contains(String name)
  {
    loadProfiles();
    
    return profileMap.containsKey(name);
  }
  
  public List getProfiles()
  {
    loadProfiles();
    
    // A snapshot taken at call time, so later adds and removes do not show in the returned list.
    return Collections.unmodifiableList(new ArrayList(profileMap.values()));
  }
    
  public void addProfile(CodingStyleProfile profile)
  {
    String name = profile.getName();
    
    // loadProfiles is not called here, so getProfile, contains, getProfiles or getDefaultProfile
    // must run first. Until then profileMap is null and this throws NullPointerException.
    if (profileMap.containsKey(name))    {
      CodingStyleProfile existingProfile = (CodingStyleProfile)profileMap.get(name);
      // For an existing name the stored object is kept and updated in place, so anyone already
      // holding it sees the new values.
      profile.copyTo(existingProfile);
    }    else    {
      profileMap.put(name, profile);
    }
  }
  
  public void removeProfile(CodingStyleProfile profile)
  {
    profileMap.remove(profile.getName());
  }

  public CodingStyleProfile getDefaultProfile(String name)
  {
    loadProfiles();
    
    return (CodingStyleProfile)defaultProfileMap.get(name);
  }

  public CodingStyleProfile getDefaultProfile()
  {
    // Returns null unless the defaults file holds a profile with exactly this name.
    return getDefaultProfile(DEFAULT_PROFILE_NAME);
  }

  // ==================== Helper methods ====================
  
  /**
   * Loads both the defaults profiles and the user profiles, placing them in defaultProfileMap and profileMap
   * respectively.
   */
  private void loadProfiles()
  {   
    if (profileMap == null)
    {
      synchronized(lock)
      {
        if (profileMap == null)
        {
          CodingStyleProfiles defaultProfiles = loadDefaultProfiles();
          
          defaultProfileMap = defaultProfiles.getProfileMap();
          
          CodingStyleProfiles profiles = null;
          
          DTCache dtCache = Ide.getDTCache();
          
          profiles = (CodingStyleProfiles)dtCache.getData("CodingStyleProfiles");
          
          // No stored user profiles yet: start from a copy of the defaults.
          if (profiles == null)
          {
            profiles = new CodingStyleProfiles();
          
            defaultProfiles.copyTo(profiles);
          
            dtCache.putData("CodingStyleProfiles", profiles);
          }
            
          // Assigned last because a non-null profileMap is the test made outside the lock.
          // defaultProfileMap is set before it, so the defaults are always present once this is
          // visible.
          profileMap = profiles.getProfileMap();
        }
      }
    }
  }
  
  /**
   * Load the default profiles from an XML file.
   */
  private CodingStyleProfiles loadDefaultProfiles()
  {
    CodingStyleProfiles profiles = new CodingStyleProfiles();
    
    try
    {
      Class repositoryClass = profileRepositoryClass != null ? profileRepositoryClass : (profileRepositoryClass = loadClass("oracle.jdevimpl.style.profile.ProfileRepository"));
        
      // The file name is resolved relative to this class's package.
      InputStream is = repositoryClass.getResourceAsStream(DEFAULT_PROFILES_FILE);
    
      Object2Dom object2Dom = Object2Dom.newInstance();
  
      Class profilesClass = codingStyleProfilesClass != null ? codingStyleProfilesClass : (codingStyleProfilesClass = loadClass("oracle.jdevimpl.style.profile.CodingStyleProfiles"));

      // If the resource is missing or cannot be read, the exception is printed and an empty set is
      // returned. getDefaultProfile then returns null.
      CodingStyleProfiles defaultProfiles = (CodingStyleProfiles)object2Dom.toObject(is, profilesClass);
      
      defaultProfiles.copyTo(profiles);
        
      is.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    return profiles;
  }
  
  private static Class profileRepositoryClass;
  private static Class codingStyleProfilesClass;
      
  /**
   * Saves the given profiles as the default profiles to an XML file.
  **/
  public static void saveDefaultProfiles(CodingStyleProfiles profiles)
  {
    try
    {
      // A relative File resolves against the current working directory, not against the resource
      // location that loadDefaultProfiles reads.
      File file = new File(DEFAULT_PROFILES_FILE);
      URL url = URLFactory.newFileURL(file);
      
      Object2Dom object2Dom = Object2Dom.newInstance();
      object2Dom.setNamespaceURI(DEFAULT_PROFILES_NAMESPACE_URI);
      object2Dom.toDocument(profiles, DEFAULT_PROFILES_ROOT_TAG, url);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  static Class loadClass(String name)
  {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
   }
}
