package oracle.jdeveloper.xml.oc4j.server;

import oracle.javatools.xml.bind.Pcdata;

/**
 * A library the server loads (element init-library of server.xml), named by its path; its text
 * content marks the entries the IDE wrote.
 */
public interface InitLibrary extends Pcdata
{
  String getPath();
  void setPath(String value);
}
