// Stand-in for the vendor XML parser's constants: the parser's validation modes.
package oracle.xml.parser.v2;

public interface XMLConstants
{
  int NONVALIDATING = 0;
  int DTD_VALIDATION = 1;
}
