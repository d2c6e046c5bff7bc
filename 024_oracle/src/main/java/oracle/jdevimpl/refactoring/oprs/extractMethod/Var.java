/*
 * Tracks one source variable during method extraction, pairing the parsed variable with a bitmask
 * of role flags and an optional replacement name. Flags are added with setAttr, tested with isAttr
 * and removed with clearAttr. Name, offset, type and final status are read straight from the
 * wrapped variable.
 */
package oracle.jdevimpl.refactoring.oprs.extractMethod;

import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;

/**
 * Supporting class used while performing extract method operation to manage variables.
 * <br>
 */
class Var {
        /**
         * Each flag is a distinct bit, so any set of them fits in _flags; for example,
         * setAttr(ARG) then setAttr(NEEDED) leaves 0x5.
         */
        public static final int ARG           = 0x1; /* source is arguments in */
        public static final int USED_INSIDE   = 0x2; /* used in extracted method */
        public static final int NEEDED        = 0x4; /* Needed by extracted method */
        public static final int RETURNED      = 0x8; /* Returned from extracted method */
        public static final int PASSED        = 0x10; /* Passed to extracted method */

        int _flags;
        private SourceVariable _var;
        private String _newName;

        public Var(SourceVariable var) {
            _var=var;
        }
        void setAttr(int attr) {
            _flags|=attr;
        }

        /**
         * True when any bit of attr is set, so a combined mask such as ARG|RETURNED matches either
         * flag, not only both.
         */
        boolean isAttr(int attr) {
            return (_flags & attr) != 0;
        }


        public String getName() {
            return _var.getName();
        }

        public void setNewName(String s) {
            _newName=s;
        }

        /**
         * Falls back to the variable's own name until setNewName supplies a non-null one.
         */
        public String getNewName() {
            if (_newName==null)
                return _var.getName();
            else
                return _newName;
        }

        public int getOffset() {
            return _var.getStartOffset();
        }

        public JavaHasType getJavaType() {
            return _var.getSourceType();
        }

        public boolean isFinal() {
            return _var.isFinal();
        }

        public String getType() {
            SourceTypeReference tp = _var.getSourceType();
            return tp.getText();
        }

        /**
         * Lists set flags as letters, e.g. "count (AN)" for ARG and NEEDED; PASSED gets no letter.
         */
        public String toString() {
            String res= _var.getName()+" (";
            if (isAttr(ARG))
              res+='A';
            if (isAttr(USED_INSIDE))
              res+='U';
            if (isAttr(NEEDED))
              res+='N';
            if (isAttr(RETURNED))
              res+='R';
            res+=')';
            return res;
        }

        void clearAttr(int attr) {
            _flags &=~attr;
        }
    }
