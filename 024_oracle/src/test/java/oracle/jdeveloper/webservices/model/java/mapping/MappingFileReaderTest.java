package oracle.jdeveloper.webservices.model.java.mapping;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

public class MappingFileReaderTest
{
  @Test
  public void readsEndpointAndMethodMappings() throws Exception
  {
    MappingFileReader reader = new MappingFileReader(
      getClass().getResource("/oracle/jdeveloper/webservices/Calc-java-wsdl-mapping.xml"));
    List seis = reader.getSEIMappings();
    assertEquals(2, seis.size());
    SEIMapping calc = (SEIMapping) seis.get(0);
    // the prefix of a qualified port type is dropped; an unqualified one stays whole
    assertEquals("CalcPortType", calc.getPortTypeName());
    assertEquals("EchoPort", ((SEIMapping) seis.get(1)).getPortTypeName());

    List methods = calc.getMethodMappings();
    assertEquals(2, methods.size());
    MethodMapping add = (MethodMapping) methods.get(0);
    assertEquals("addOp", add.getOperationName());
    assertEquals("add", add.getJavaName());
    // parameter types are placed by param-position, not by file order
    assertArrayEquals(new String[] { "int", "long" }, add.getParamTypes());
    assertEquals(0, ((MethodMapping) methods.get(1)).getParamTypes().length);
  }

  @Test
  public void mainRunsWithoutItsFile()
  {
    // the main reads a fixed developer file; without it the failure is printed, not thrown
    MappingFileReader.main(new String[0]);
  }
}
