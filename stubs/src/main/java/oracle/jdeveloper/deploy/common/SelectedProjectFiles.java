// Stand-in for the deployment framework's selection of a project's files (URLs of files in the project's output directory).
package oracle.jdeveloper.deploy.common;

public class SelectedProjectFiles extends java.util.ArrayList
{
}
