// Stand-in for the vendor XML parser's constants: the parser's validation modes, the markup and keywords of a DTD.
package oracle.xml.parser.v2;

public interface XMLConstants
{
  int NONVALIDATING = 0;
  int DTD_VALIDATION = 1;

  // the markup and keywords of a DTD, as the DTD parsers match them
  char[] cDECLSTART = {'<', '!'};
  char[] cCOMMENTSTART = {'<', '!', '-', '-'};
  char[] cCDATASTART = {'<', '!', '[', 'C', 'D', 'A', 'T', 'A', '['};
  char[] cPISTART = {'<', '?'};
  char[] cELEMENT = {'E', 'L', 'E', 'M', 'E', 'N', 'T'};
  char[] cATTLIST = {'A', 'T', 'T', 'L', 'I', 'S', 'T'};
  char[] cENTITY = {'E', 'N', 'T', 'I', 'T', 'Y'};
  char[] cNOTATION = {'N', 'O', 'T', 'A', 'T', 'I', 'O', 'N'};
  char[] cINCLUDE = {'I', 'N', 'C', 'L', 'U', 'D', 'E'};
  char[] cIGNORE = {'I', 'G', 'N', 'O', 'R', 'E'};
  char[] cPUBLIC = {'P', 'U', 'B', 'L', 'I', 'C'};
  char[] cSYSTEM = {'S', 'Y', 'S', 'T', 'E', 'M'};
  char[] cNDATA = {'N', 'D', 'A', 'T', 'A'};
  char[] cEMPTY = {'E', 'M', 'P', 'T', 'Y'};
  char[] cANY = {'A', 'N', 'Y'};
  char[] cCDATA = {'C', 'D', 'A', 'T', 'A'};
  char[] cID = {'I', 'D'};
  char[] cIDREF = {'I', 'D', 'R', 'E', 'F'};
  char[] cIDREFS = {'I', 'D', 'R', 'E', 'F', 'S'};
  char[] cENTITIES = {'E', 'N', 'T', 'I', 'T', 'I', 'E', 'S'};
  char[] cNMTOKEN = {'N', 'M', 'T', 'O', 'K', 'E', 'N'};
  char[] cNMTOKENS = {'N', 'M', 'T', 'O', 'K', 'E', 'N', 'S'};
  char[] cFIXED = {'F', 'I', 'X', 'E', 'D'};
  char[] cREQUIRED = {'R', 'E', 'Q', 'U', 'I', 'R', 'E', 'D'};
  char[] cIMPLIED = {'I', 'M', 'P', 'L', 'I', 'E', 'D'};
}
