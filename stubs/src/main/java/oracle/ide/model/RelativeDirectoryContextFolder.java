// Stand-in for the IDE host's package folder: a directory of a project's content, named relative to its source root.
package oracle.ide.model;

public abstract class RelativeDirectoryContextFolder implements Folder
{
}
