package oracle.jdevimpl.refactoring.util;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;

import javax.swing.text.Segment;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.ReadOnlyException;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;

// TextBuffer over a fixed string; every modifying operation throws ReadOnlyException.
public class ReadOnlyTextBuffer implements TextBuffer {

    /**
     * The characters are copied once here, so the buffer's content never changes after
     * construction; a null text fails at this point.
     */
    public ReadOnlyTextBuffer(String text){
        _text = text.toCharArray();
    }

    public void beginEdit()throws ReadOnlyException{
        throw new ReadOnlyException();
    }

    /**
     * Returns null because beginEdit always throws, so there is never an edit to close.
     */
    public UndoableEdit endEdit(){
        return null;
    }

    public UndoableEdit insert(int offset, char[] data)throws java.lang.IndexOutOfBoundsException, ReadOnlyException{
        throw new ReadOnlyException();
    }

    public UndoableEdit append(char[] data)throws java.lang.IndexOutOfBoundsException, ReadOnlyException{
        throw new ReadOnlyException();
    }

    public UndoableEdit removeToEnd(int offset)throws java.lang.IndexOutOfBoundsException, ReadOnlyException{
        throw new ReadOnlyException();
    }

    public UndoableEdit remove(int offset, int count)throws java.lang.IndexOutOfBoundsException, ReadOnlyException{
        throw new ReadOnlyException();
    }

    /**
     * Built on the first call and then reused; this stays valid because the text never changes.
     */
    public LineMap getLineMap(){
        if( _lineMap == null )
            _lineMap = new MyLineMap();
        return _lineMap;
    }

    public void addTextBufferListener(TextBufferListener listener){
    }

    public void removeTextBufferListener(TextBufferListener listener){
    }

    public void setReadOnly(boolean readOnly){
    }

    public boolean isReadOnly(){
        return true;
    }

    /**
     * Writers are refused outright, while readLock and readUnlock do nothing because no write can
     * ever happen.
     */
    public void writeLock()throws ReadOnlyException{
        throw new ReadOnlyException();
    }

    public boolean tryWriteLock()throws ReadOnlyException{
        throw new ReadOnlyException();
    }

    public void writeUnlock(){
    }

    /**
     * Offset marks are not tracked, so callers always get null.
     */
    public OffsetMark addOffsetMark(int offset){
        return null;
    }

    public OffsetMark addOffsetMark(int offset,
                                    boolean bias){
      return null;
    }

    public void removeOffsetMark(OffsetMark offsetMark){
    }

    public boolean isModified(){
        return false;
    }

    public void clearModified(){
    }

    public int getChangeId(){
        return 0;
    }

    public void read(Reader reader)throws IOException{
        throw new ReadOnlyException();
    }

    public UndoableEdit insert(int offset, Reader reader)throws java.lang.IndexOutOfBoundsException, java.io.IOException, ReadOnlyException{
        throw new ReadOnlyException();
    }

    public void write(Writer writer) throws IOException {
    }

    public void write(Writer writer, boolean clearModified) throws IOException {
    }

    public String getPlatformEOLType(){
        return "\r\n";
    }

    /**
     * The line map splits lines only on '\n', which matches this value rather than the platform's
     * "\r\n".
     */
    public String getEOLType(){
        return "\n";
    }

    public void setEOLType(String eolType)throws ReadOnlyException{
        throw new ReadOnlyException();
    }

    public int getLength(){
        return _text.length;
    }

    public char getChar(int offset)throws java.lang.IndexOutOfBoundsException{
        return _text[offset];
    }

    public char[] getChars(int offset, int length)throws java.lang.IndexOutOfBoundsException{
        char[] ret = new char[length];
        System.arraycopy(_text,offset,ret,0,length);
        return ret;
    }

    public String getString(int offset, int length)throws java.lang.IndexOutOfBoundsException{
        return new String(_text,offset,length);
    }

    /**
     * The segment shares this buffer's own array instead of a copy, and the bounds are not checked
     * here. Callers must not write into segment.array.
     */
    public void getText(int offset, int length, Segment segment)throws java.lang.IndexOutOfBoundsException{
        segment.array = _text;
        segment.offset = offset;
        segment.count = length;
    }

    public void readLock(){
    }

    public boolean tryReadLock(){
        return true;
    }

    public void readUnlock(){
    }

    public int getLockStatus(){
        return 0;
    }

    private char[] _text;
    private LineMap _lineMap;

    private class MyLineMap implements LineMap {
        private int[] _offsets;

        public MyLineMap() {
            // One more slot than characters: the first line always starts at 0
            int[] offsets = new int[_text.length + 1];
            int line = 0;
            offsets[line++] = 0;
            for (int i = 0; i < _text.length; i++) {
                char c = _text[i];
                if (c == '\n') {
                    // The next line starts just after the newline. For "ab\ncd" the starts are 0
                    // and 3, and a trailing '\n' records a start equal to the text length.
                    offsets[line++] = i + 1;
                }
            }

            _offsets = new int[offsets.length];
            System.arraycopy(offsets, 0, _offsets, 0, offsets.length);
        }

        public TextBuffer getTextBuffer() {
            return ReadOnlyTextBuffer.this;
        }

        public int getLineCount() {
            return _offsets.length;
        }

        public int getLineFromOffset(int offset) {
            int pos = Arrays.binarySearch(_offsets, offset);
            if (pos > 0)
                return pos;
            return 1 - pos;
        }

        public int getLineStartOffset(int line) {
            return _offsets[line];
        }

        /**
         * The end is the next line's start, so it includes the newline. For "ab\ncd", line 0 ends
         * at 3.
         */
        public int getLineEndOffset(int line) {
            return _offsets[line + 1];
        }
    }
}
