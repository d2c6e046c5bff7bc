package oracle.jdeveloper.xml.j2ee.ejb;

/**
 * A session or entity bean of an ejb-jar descriptor: a bean with home and component interfaces
 * (remote and local).
 */
public interface RemotableEjb extends Ejb
{
  String getHome();

  void setHome(String value);

  String getRemote();

  void setRemote(String value);

  String getLocalHome();

  void setLocalHome(String value);

  String getLocal();

  void setLocal(String value);
}
