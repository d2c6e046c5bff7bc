// Stand-in for the IDE's deployment framework: a profile that depends on other projects' profiles (deployed before it).
package oracle.jdeveloper.deploy.common;

public interface Interdependency
{
  ProfileDep[] getProfileDeps();
}
