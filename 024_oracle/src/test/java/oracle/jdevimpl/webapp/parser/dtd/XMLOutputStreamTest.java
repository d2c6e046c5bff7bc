package oracle.jdevimpl.webapp.parser.dtd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The DTD writer's encodings: a declared name (an IANA or an older one) writes in its Java
 * encoding; a name no map and no Java encoding knows is refused.
 */
class XMLOutputStreamTest
{
  @Test
  void writesInTheDeclaredEncodingAndRefusesAnUnknownOne() throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    XMLOutputStream out = new XMLOutputStream(bytes);
    out.setEncoding("latin1", false, false);
    out.writeChars("caf\u00e9");
    out.flush();
    out.finalFlush();   // the Java writer's own buffer
    assertArrayEquals("caf\u00e9".getBytes(StandardCharsets.ISO_8859_1), bytes.toByteArray());

    IOException refused = assertThrows(IOException.class,
      () -> new XMLOutputStream(new ByteArrayOutputStream()).setEncoding("no-such-code", false, false));
    assertTrue(refused.getMessage().contains("no-such-code"), refused.getMessage());
  }

  @Test
  void ucs4BigEndianWritesTheHighByteFirst() throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    XMLOutputStream out = new XMLOutputStream(bytes);
    out.setEncoding("UCS-4", true, false);
    out.writeChars("A");
    out.flush();
    assertArrayEquals(new byte[] {0, 0, 0, 'A'}, bytes.toByteArray());
  }
}
