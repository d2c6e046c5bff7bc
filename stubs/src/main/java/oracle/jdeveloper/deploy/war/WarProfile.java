// Stand-in for the IDE's deployment framework: a web module (WAR) deployment profile.
package oracle.jdeveloper.deploy.war;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class WarProfile extends J2eeProfile
{
}
