/*
 * Has no constructor logic, so a new instance holds false, null strings and 0 indexes; the -1 that
 * marks an absent part must be written by whoever fills it.
 */
package model;

/**
 * The parts of one Vietnamese syllable as the telex converter splits it: whether it is valid, its
 * initial consonant, vowel group and ending consonant, and the list indexes of its letters and
 * marks (-1 when absent).
 */
public class ThemeActivityCallback {
    public boolean valid;
    public String initialConsonant;
    public String vowelGroup;
    public String endingConsonant;
    public String endingFinal;
    public int tuneIndex;
    public int aIndex;
    public int eIndex;
    public int oIndex;
    public int uIndex;
    public int circumflexIndex;
    public int breveIndex;
    public int hornIndex;
    public int secondHornIndex;
    public int extraSymbolIndex;
}
