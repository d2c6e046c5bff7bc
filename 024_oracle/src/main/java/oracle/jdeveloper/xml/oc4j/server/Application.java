package oracle.jdeveloper.xml.oc4j.server;

import oracle.javatools.xml.bind.Pcdata;

/**
 * An application the server deploys (element application of server.xml): its name, the path of
 * its archive or directory, the directory it is deployed into, its parent application; its text
 * content (Pcdata).
 */
public interface Application extends Pcdata
{
  String getName();
  void setName(String value);
  String getPath();
  void setPath(String value);
  Boolean getAutoStart();
  void setAutoStart(Boolean value);
  String getDeploymentDirectory();
  void setDeploymentDirectory(String value);
  String getParent();
  void setParent(String value);
}
