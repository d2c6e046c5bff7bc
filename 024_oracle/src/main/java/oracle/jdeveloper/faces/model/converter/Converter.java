package oracle.jdeveloper.faces.model.converter;


/**
 * The Converter element of the faces-config model (implemented by ConverterImpl).
 */
public interface Converter
{
  String getConverterID();
  void setConverterID(String id);
  String getConverterForClass();
  void setConverterForClass(String forClass);
  String getConverterClass();
  void setConverterClass(String converterClass);
}
