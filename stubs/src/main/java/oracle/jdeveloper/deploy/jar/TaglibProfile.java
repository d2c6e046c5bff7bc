// Stand-in for the IDE's deployment framework: the deployment profile of a shared tag library (a JAR with its descriptors in META-INF).
package oracle.jdeveloper.deploy.jar;

public class TaglibProfile extends ArchiveProfile
{
}
