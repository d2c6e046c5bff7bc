// Stand-in for the IDE's XML binding library: a bound element whose value is its character data.
package oracle.javatools.xml.bind;

public interface Pcdata
{
  String getPcdata();

  void setPcdata(String value);
}
