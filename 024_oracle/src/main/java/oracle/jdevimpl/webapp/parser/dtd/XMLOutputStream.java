package oracle.jdevimpl.webapp.parser.dtd;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;

import oracle.jdevimpl.webapp.parser.ParserError;
import oracle.jdevimpl.webapp.parser.XMLReader;

import org.xml.sax.SAXException;

/**
* A heavily-reduced equivalent of java.io.PrintWriter that
* offers just the functionality needed for XML output and also
* supports multiple character encodings.
*
* @see java.io.PrintWriter
* @see XMLReader
*/
public class XMLOutputStream 
{

   // Style constants.
   public static int DEFAULT = 0;
   public static int PRETTY  = 1;
   public static int COMPACT = 2;

   
   // Output encoding states.
   static final int UTF8= 1;
   static final int ASCII= 2;
   static final int UCS2_LE= 3;
   static final int UCS2_BE= 4;
   static final int UCS4_LE= 5;
   static final int UCS4_BE= 6;
   static final int OUTPUTSW= 7;


   // These define how much is buffered at a time.
   // This must never be < 4 but can be any larger value.
   static final int BUFSIZE= 16384;

   /**
    * Set only by the PrintWriter constructor or by setEncoding; while it is non-null, setEncoding
    * does nothing.
    */
   private Writer outWriter;

   private OutputStream outStream;

   // Buffers
   char[] charBuffer;
   int charIndex;
   byte[] byteBuffer;
   int  byteIndex;

   /**
    * True only when this stream created err itself, so close() flushes only the errors it owns.
    */
   private boolean localErr;
   ParserError err;
   private int wrtstate;
   private int  indent;
   int outstyle;
   boolean mixed;
   private char[] nlChars;


   /**
    * Construct a new XMLOutputStream with the given
    * java.io.OutputStream.
    */
   public XMLOutputStream(OutputStream o) 
   {
      outStream=o;

      // Set default out style.
      outstyle=PRETTY;

      // Set initial indent so none of the data is mixed.
      mixed=false;
      indent=0;

      // Newlines in written text are replaced by this platform separator, for example "\r\n" on
      // Windows.
      String s=System.getProperty("line.separator");
      nlChars=s.toCharArray();

      // Default encoding is UTF-8.
      wrtstate=UTF8;

      // Providing a byte array indicates this is not a PrintWriter.
      byteBuffer=new byte[BUFSIZE];
   }

   /**
    * Construct a new XMLOutputStream with the given
    * java.io.PrintWriter.
    */
   public XMLOutputStream(PrintWriter w) 
   {
      outWriter=w;

      // Set default out style.
      outstyle=PRETTY;
      // Set initial indent so none of the data is mixed.
      mixed=false;
      indent=0;

      String s=System.getProperty("line.separator");
      nlChars=s.toCharArray();

      wrtstate=OUTPUTSW;

      // Providing a character array indicates this is a PrintWriter.
      charBuffer=new char[BUFSIZE];
   }

   /**
    * Add to the current indent level.  (A negative value decrements it.)
    */
   public void addIndent(int addvalue)
   {
      indent+=addvalue;
   }

   /**
    * Close this XMLOutputStream.
    * Flushes the buffer and any locally collected parser errors;
    * a SAXException from the latter is rethrown as an IOException.
    */
   public void close() throws IOException
   {
      // The buffer is flushed before the collected errors are reported. The underlying stream or
      // writer is never closed here.
      flush();
      try
      {
         if (localErr) err.flushErrors();
      }
      catch (SAXException e)
      {
         throw new IOException(e.getMessage());
      }
   }
   
   // This flushes the last buffer full.
   void finalFlush() throws IOException {
      
      if(outWriter!=null)
      outWriter.flush();
   }

   /**
    * Flush any buffers to the underlying OutputStream or Writer.
    */
   public void flush() throws IOException 
   {

      // Only one buffer exists per state: charBuffer in the OUTPUTSW state, byteBuffer in all
      // others.
      if(wrtstate==OUTPUTSW) {
         outWriter.write(charBuffer,0,charIndex);
         charIndex=0;
      }
      else {
         outStream.write(byteBuffer,0,byteIndex);
         byteIndex=0;
      }
   }

   /**
    * Get the current style.
    */
   public int getOutputStyle() 
   {
      return outstyle;
   }

   // Removes the last n buffered characters or bytes.
   void pop(int n) throws IOException
   {
      // Only data still in the buffer can be removed. Asking for more than is buffered, including
      // data already flushed, is an error.
      if(wrtstate==OUTPUTSW) {
         if(charIndex >= n)
            charIndex-=n;
         else throw new IOException("Internal error while writing file");

      }
      else {
         if(byteIndex >= n)
            byteIndex-=n;
         else throw new IOException("Internal error while writing file");
      }
   }
   /**
    * Set the character encoding.  If this has been constructed with a
    * Writer, ignore the encoding since it's already been set by
    * the caller.
    */
   public void setEncoding(String encoding, boolean bigEndian,
      boolean writeByteOrderMark) throws IOException
   {
      // The caller's Writer already fixes the encoding. The same holds once an earlier call has
      // switched to a Java writer.
      if(outWriter!=null) return;

      if(encoding.equalsIgnoreCase("ISO-10646-UCS-2") ||
        encoding.equalsIgnoreCase("UCS-2") ||
        encoding.equalsIgnoreCase("UTF-16")) {
         // With bigEndian set, the state chosen makes write() put the high byte first.
         if(bigEndian)
            wrtstate=UCS2_LE;
         else wrtstate=UCS2_BE;

         if(writeByteOrderMark) {
            if(bigEndian) {
               // This byte order mark goes into the buffer without an overflow check, so call this
               // before writing anything.
               byteBuffer[byteIndex]=(byte) 0xfe;
               byteBuffer[byteIndex+1]=(byte) 0xff;
               byteIndex+=2;
            }
            else {
               byteBuffer[byteIndex]=(byte) 0xff;
               byteBuffer[byteIndex+1]=(byte) 0xfe;
               byteIndex+=2;
            }
         }
         return;
      }

      if(encoding.equalsIgnoreCase("ISO-10646-UCS-4") ||
        encoding.equalsIgnoreCase("UCS-4")) {
         if(bigEndian)
            wrtstate=UCS4_BE;
         else wrtstate=UCS4_LE;
         return;
      }

      if(encoding.toUpperCase().equals("ASCII")) {
         wrtstate=ASCII;
         return;
      }

      if(encoding.toUpperCase().equals("UTF-8")) {
         wrtstate=UTF8;
         return;
      }

      // Fallback order: encodingMap, then encodingMap116, then the raw name. ok marks a failed
      // writer constructor so that the next fallback is tried.
      String e;
      boolean ok=false;
      // This will convert an ISO encoding to Java encoding or ...
      e=(String) XMLReader.encodingMap.get(encoding.toUpperCase());
      if(e!=null) {
         try {
            // e is a Java identifier
            outWriter=new OutputStreamWriter(outStream,e);
         }
         catch(Exception ex) {
            ok=true;
         }
      }

      // ... it will convert an IANA (RFC 1340) encoding to a Java encoding.
      if(ok || e==null){
         e=(String) XMLReader.encodingMap116.get(encoding.toUpperCase());
         if(e!=null) {
            try {
               outWriter=new OutputStreamWriter(outStream,e);
            }
            catch(Exception ex) {
               ok=true;
            }
         }
      }

      // If at this point e==null, the user has specified an encoding
      // that we don't recognize so just try to pass it to Java.
      if(ok || e==null) {
         e=encoding;
         try {
            outWriter=new OutputStreamWriter(outStream,e);
         }
         catch(Exception ex) {
            // ParserError is created on first need, and localErr records that this stream owns it.
            if(err==null) {
               localErr=true;
               err=new ParserError();
            }
            throw new IOException(err.getMessage1(231,
            encoding));
         }
      }
      // From here on, output goes through the Java writer. Bytes still in the byte buffer are
      // dropped with it, so switch encodings before writing.
      wrtstate=OUTPUTSW;
      charBuffer=new char[BUFSIZE];
      byteBuffer=null;
   }

   /**
    * Change the current style.
    */
   public void setOutputStyle(int newstyle)
   {
      outstyle=newstyle;
   }

   /**
    * Write a character into the XMLOutputStream s buffer.
    */
   public void write(int ch) throws IOException 
   {

      // A full buffer shows up as ArrayIndexOutOfBoundsException. byteIndex only advances after
      // every byte of a character is stored, so a partly stored character is not flushed and is
      // written again in full. This is why BUFSIZE must be at least 4.
      try {
         int ch1,ch2,ch3,ch4;
   
         switch(wrtstate) {

         case UTF8:
            if(ch<128) {
               byteBuffer[byteIndex]= (byte) ch;
               byteIndex++;
            }
            else writeUTF8Bytes(ch);
            return;
   
         case ASCII:
            byteBuffer[byteIndex]= (byte) ch;
            byteIndex++;
            return;
   
         case UCS2_LE:
            ch1= ch >> 8;
            ch2= ch & 0xff;
            byteBuffer[byteIndex]= (byte) ch1;
            byteBuffer[byteIndex+ 1]= (byte) ch2;
            byteIndex+=2;
            return;
   
         case UCS2_BE:
            ch1= ch >> 8;
            ch2= ch & 0xff;
            byteBuffer[byteIndex]= (byte) ch2;
            byteBuffer[byteIndex+ 1]= (byte) ch1;
            byteIndex+=2;
            return;
   
         case UCS4_LE:
   
            ch4= ch >> 24;
            ch3= (ch >> 16) & 0xff;
            ch2= (ch >> 8) & 0xff;
            ch1= ch & 0xff;
            byteBuffer[byteIndex]= (byte) ch1;
            byteBuffer[byteIndex+1]= (byte) ch2;
            byteBuffer[byteIndex+2]= (byte) ch3;
            byteBuffer[byteIndex+3]= (byte) ch4;
            byteIndex+=4;
            return;
   
         case UCS4_BE:
   
            ch4= ch >> 24;
            ch3= (ch >> 16) & 0xff;
            ch2= (ch >> 8) & 0xff;
            ch1= ch & 0xff;
            byteBuffer[byteIndex]= (byte) ch4;
            byteBuffer[byteIndex+1]= (byte) ch3;
            byteBuffer[byteIndex+2]= (byte) ch2;
            byteBuffer[byteIndex+3]= (byte) ch1;
            byteIndex+=4;
            return;
            
            
            case OUTPUTSW:
            charBuffer[charIndex]= (char) ch;
            charIndex++;
            return;
         } 
      }
      catch(ArrayIndexOutOfBoundsException e) {
         flush(); 
         write(ch);
      }
   }
   
   /**
    * Write a String into the XMLOutputStream s buffer.
    */
   public void writeChars(String str) throws IOException 
   {

      char c,nextc;

      // '\n' and "\r\n" both become the platform separator; a '\r' not followed by '\n' is kept.
      // Example: "a\r\nb" writes 'a', the separator, then 'b'.
      int n=str.length();

      if(n==0) return;

      // Special case to avoid the complexity below.  Also avoids a
      // potential ArrayIndexOutOfBounds error.
      if(n==1) {
         if((c= str.charAt(0))=='\n') writeNewLineChars();
         else write(c);
         return;

      }

      int i=0;
      // Get first char so the top of the loop has a comparison char.
      c= str.charAt(i);
      main:
      do {
         // Get next char for comparison.
            nextc= str.charAt(i+ 1);

         // If this char is a NL, translate to proper.
         // Reset comparison chars.
         while(nextc=='\n') {
            // Write this char since the user probably wants it but don't
            // write CR's through since they come from an escaped NL.
            if(c=='\n') writeNewLineChars();
            else if(c!= '\r') write(c);
            writeNewLineChars();
            // Get next two chars.
            i+=2;
            if(i<n) {
               // If there's only one char left, get it and write it
               // unless it's a NL.
               if(i==(n-1)) {
                  if((c= str.charAt(i))=='\n') writeNewLineChars();
                  else write(c);
                  return;
               }
            // There's more than one char remaining so go around
            // the top to do the nextc comparison.
            else {
               c= str.charAt(i);
               continue main;
            }
         }
         else return;
      }

      // Write the current char.  Reset comparison chars.
      if(c=='\n') writeNewLineChars();
      else write(c);
      c=nextc;
      i++;
      // The last character has no successor to compare with, so it is written directly.
      if((i+1)>=n){
         write(c);
         return;
      }
      nextc= str.charAt(i+1);
   } while(true);
}

   /**
    * Write indentation based on the current state of indent.
    */
   public void writeIndent() throws IOException 
   {

      // At three spaces per level, indent 2 gives six spaces. A zero or negative indent writes
      // nothing.
      if(outstyle!=PRETTY || mixed) return;

      for(int i=0;i<indent;i++) writeChars("   "); 
   }

   /**
    * Write a newline if the pretty style is set and the data is not mixed.
    */
   public void writeNewLine() throws IOException 
   {

      if (outstyle!=PRETTY || mixed) return;

      writeNewLineChars();
   }
   
   // This writes the system-dependent newline characters.
   void writeNewLineChars() throws IOException
   {
      int n=nlChars.length;
         for(int i=0;i<n;i++)
         write(nlChars[i]);
   }
   
   /**
    * Writes s in quotes. Single quotes are used only when s contains '"' and no '\''. Only the
    * chosen quote character is escaped: He said "hi" becomes 'He said "hi"'.
    */
   public void writeQuotedString(String s) throws IOException 
   {

      char c;

      byte quot= '"';
      if(s.indexOf('"')>=0 && s.indexOf('\'')<0) quot= '\'';
      write(quot);

      int n= s.length();
      for (int i=0; i<n; i++)
      {
         c= s.charAt(i);
         if(c==quot)
            if(quot=='"') writeChars("&quot;");
            else writeChars("&apos;");
         else write(c);
      }
      write(quot);
   }

   // Characters greater than 127 are encoded in UTF-8 format.
   void writeUTF8Bytes(int ch) throws IOException 
   {

      int ch1, ch2, ch3, ch4;

      // Two bytes below 2048: 0xE9 gives 0xC3 0xA9. Three bytes below 65536: 0x20AC gives 0xE2
      // 0x82 0xAC.
      if(ch<2048) {
         ch1= 0xc0 | (ch >> 6);
         ch2= 0x80 | (ch & 0x3f);
         byteBuffer[byteIndex]= (byte) ch1;
         byteBuffer[byteIndex+1]= (byte) ch2;
         byteIndex+=2;
         return;
      }
      if(ch<65536) {
         ch1= 0xe0 | (ch >> 12);
         ch2= 0x80 | ((ch >> 6) & 0x3f);
         ch3= 0x80 | (ch & 0x3f);
         byteBuffer[byteIndex]= (byte) ch1;
         byteBuffer[byteIndex+1]= (byte) ch2;
         byteBuffer[byteIndex+2]= (byte) ch3;
         byteIndex+=3;
         return;
      }
      ch1= 0xf0 | (ch >> 18);
      ch2= 0x80 | ((ch >> 12) & 0x3f);
      ch3= 0x80 | ((ch >> 6) & 0x3f);
      ch4= 0x80 | (ch & 0x3f);
      byteBuffer[byteIndex]= (byte) ch1;
      byteBuffer[byteIndex+1]= (byte) ch2;
      byteBuffer[byteIndex+2]= (byte) ch3;
      byteBuffer[byteIndex+3]= (byte) ch4;
      byteIndex+=4;
   }
}
