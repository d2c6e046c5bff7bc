// Stand-in for the IDE's deployment framework: the profile of an enterprise archive (EAR), the application's modules packed together.
package oracle.jdeveloper.deploy.ear;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class EarProfile extends J2eeProfile
{
  public int getPackagingType()
  {
    return 1;
  }
}
