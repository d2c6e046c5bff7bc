// Stand-in for the IDE's deployment framework: the profile of an EJB JAR, the project's beans and their descriptors.
package oracle.jdeveloper.deploy.ejb;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class EjbProfile extends J2eeProfile
{
}
