// Stand-in for the IDE's deployment framework: a file group packing the files a project holds.
package oracle.jdeveloper.deploy.common;

public class ProjectFileGroup extends FileGroup
{
}
