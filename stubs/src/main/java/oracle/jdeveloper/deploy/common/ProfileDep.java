// Stand-in for the IDE's deployment framework: a dependency on the deployment profile at profileURL of the project at projectURL.
package oracle.jdeveloper.deploy.common;

import java.net.URL;

public class ProfileDep
{
  private URL _projectURL;
  private URL _profileURL;

  public ProfileDep()
  {
  }

  public ProfileDep(URL projectURL, URL profileURL)
  {
    _projectURL = projectURL;
    _profileURL = profileURL;
  }

  public URL getProjectURL()
  {
    return _projectURL;
  }

  public void setProjectURL(URL projectURL)
  {
    _projectURL = projectURL;
  }

  public URL getProfileURL()
  {
    return _profileURL;
  }

  public void setProfileURL(URL profileURL)
  {
    _profileURL = profileURL;
  }

  /** Two dependencies are equal when they name the same project and profile. */
  public boolean equals(Object o)
  {
    if (!(o instanceof ProfileDep))
      return false;
    ProfileDep other = (ProfileDep) o;
    return String.valueOf(_projectURL).equals(String.valueOf(other._projectURL))
      && String.valueOf(_profileURL).equals(String.valueOf(other._profileURL));
  }

  public int hashCode()
  {
    return String.valueOf(_projectURL).hashCode() * 31 + String.valueOf(_profileURL).hashCode();
  }

  public String toString()
  {
    return _projectURL + " " + _profileURL;
  }
}
