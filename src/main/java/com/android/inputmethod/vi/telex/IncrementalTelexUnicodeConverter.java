/*
 * Turns the word typed so far plus one Telex key into the next Vietnamese word.
 * changeCurrentStringFromKey decomposes the word to NFD, with each combining mark as its own list
 * entry. checkValidAndHasTune then splits the list into initial consonant, vowel group and ending
 * consonant and records where the a/e/o/u letters and the marks sit. One processLetter* handler,
 * changeTune or processUWOAddConsonants edits the list at those positions, and the list is
 * recomposed to NFC. Words judged invalid and keys outside specialCharSet just get the key
 * appended. One lazily created instance is shared by all callers, along with its useOldTuneSystem
 * and allowInvalidCase fields.
 */
package com.android.inputmethod.vi.telex;

import app.IntentFilters;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import model.ThemeActivityCallback;

import util.AnimatorValues;

/**
 * Instances hold lookup tables filled once by the constructor, plus two flags read on every
 * conversion.
 */
public class IncrementalTelexUnicodeConverter {

  /**
   * In the NFD list these marks are stored right after the vowel they modify, so the handlers
   * insert them at a vowel index plus one.
   */
  private static final char CIRCUMFLEX = (char) 770;
  private static final char BREVE = (char) 774;
  private static final char HORN = (char) 795;
  /**
   * The lower and upper pair that processLetterD swaps with plain d and D.
   */
  private static final char VAR_D = (char) 273;
  private static final char VAR_D_CAP = (char) 272;

  /**
   * Created on first use by getInstance and never replaced afterwards.
   */
  private static IncrementalTelexUnicodeConverter INSTANCE = null;

  /**
   * Only matters for vowel groups in differentVowelsInNewTuneRule, where addTune puts the tone one
   * place after the vowel start when true and two places after when false.
   */
  private boolean useOldTuneSystem;

  /**
   * Maps the Telex tone keys s, f, r, x, j to five combining chars, paired by position.
   */
  private Map<Character, Character> tuneTelexUnicodeMapping;

  /**
   * Inverse of tuneTelexUnicodeMapping, used to detect a repeated tone key and to replay an
   * existing tone as its key.
   */
  private Map<Character, Character> tuneUnicodeTelexMapping;

  private Set<Character> tuneSet;

  private Set<Character> baseVowelSet;

  /**
   * After one of these keys is handled on a word that already has a tone, the tone is taken out
   * and placed again, because the vowel group it depends on has changed.
   */
  private Set<Character> impactTunePositionCharSet;

  /**
   * The three modifier marks count as vowels here, so appendConsonants stops at them and the vowel
   * scan keeps them in the vowel group; tone chars are not in this set.
   */
  private Set<Character> vowelSet;

  private Set<Character> extraSymbolSet;

  /**
   * Only keys whose lowercase form is in this set are parsed; any other key is appended to the
   * word unchanged.
   */
  private Set<Character> specialCharSet;

  private Set<String> initialConsonantGroupValidCases;

  private Set<String> endingConsonantGroupValidCases;

  /**
   * Allowed vowel-group-plus-ending-consonant pairs, checked only when an ending consonant is
   * present.
   */
  private Set<String> endingFinalValidCases;

  private Set<String> differentVowelsInNewTuneRule;

  private Set<String> vowelGroupValidCases;

  /**
   * True only during the recursive call that re-places a tone; it lifts the vowel group check and
   * the invalid-word shortcut.
   */
  private boolean allowInvalidCase = false;

  private IncrementalTelexUnicodeConverter(boolean useOldTuneSystem) {

    this.useOldTuneSystem = useOldTuneSystem;

    tuneSet = AnimatorValues.toCharSet("" + (char) 769 + (char) 768 + (char) 777 + (char) 771 + (char) 803);

    // Both arrays have five entries, so index i of one maps to index i of the other; for example
    // 's' maps to the first combining char.
    tuneTelexUnicodeMapping = AnimatorValues.toCharMap("sfrxj".toCharArray(), ("" + (char) 769 + (char) 768 + (char) 777 + (char) 771 + (char) 803).toCharArray());
    tuneUnicodeTelexMapping = AnimatorValues.toCharMap(("" + (char) 769 + (char) 768 + (char) 777 + (char) 771 + (char) 803).toCharArray(), "sfrxj".toCharArray());

    baseVowelSet = AnimatorValues.toCharSet("aeiouy");

    impactTunePositionCharSet = AnimatorValues.toCharSet("aeiouyw");

    vowelSet = AnimatorValues.toCharSet("aeiouy" + CIRCUMFLEX + HORN + BREVE);

    extraSymbolSet = AnimatorValues.toCharSet("" + (char) 769 + (char) 768 + (char) 777 + (char) 771 + (char) 803 + CIRCUMFLEX + HORN + BREVE);

    specialCharSet = AnimatorValues.toCharSet("frxjszaeowdiuycptmn");

    initialConsonantGroupValidCases = AnimatorValues.toStringSet("b", "c", "ch", "d", "" + VAR_D, "g", "gh", "h", "k", "kh",
        "l", "m", "n", "ng", "ngh", "nh", "p", "ph", "q", "r", "s", "t", "th", "tr", "v", "x");

    endingConsonantGroupValidCases = AnimatorValues.toStringSet("c", "ch", "p", "t", "m", "n", "ng", "nh");

    endingFinalValidCases = buildValidEndingFinals();

    differentVowelsInNewTuneRule = AnimatorValues.toStringSet("oa", "oe", "oo", "uy", "oai", "oay", "oeo");

    // Vowel groups are spelled as they appear in the lowercased NFD list, with each mark after its
    // base letter, for example "u" + HORN + "o" + HORN.
    vowelGroupValidCases = AnimatorValues.toStringSet("a", "e", "i", "o", "u", "y", "a" + CIRCUMFLEX, "e" + CIRCUMFLEX, "o" + CIRCUMFLEX,
        "a" + BREVE, "o" + HORN, "u" + HORN, "ia",
        "ua", "ai", "oi", "ui", "ao", "eo", "au", "iu", "ay", "oa", "oe", "oo", "uy", "uo" + HORN, "uya", "u" + HORN + "a", "oai",
        "o" + CIRCUMFLEX + "i", "o" + HORN + "i", "u" + HORN + "i", "oeo", "oao", "a" + CIRCUMFLEX + "u", "e" + CIRCUMFLEX + "u",
        "uyu", "u" + HORN + "u", "a" + CIRCUMFLEX + "y", "oa" + BREVE, "ua" + CIRCUMFLEX, "ie" + CIRCUMFLEX, "ue" + CIRCUMFLEX,
        "uo" + CIRCUMFLEX, "uo" + CIRCUMFLEX + "i", "u" + HORN + "o" + HORN, "ye" + CIRCUMFLEX + "u", "uye" + CIRCUMFLEX,
        "ie" + CIRCUMFLEX + "u", "u" + HORN + "o" + HORN + "u", "u" + HORN + "o" + HORN + "i", "oay", "eu", "uo", "ye", "ie", "ue",
        "uu", "ieu", "ye" + CIRCUMFLEX, "uye", "uo" + CIRCUMFLEX, "u" + HORN + "o", "uoi", "ua" + BREVE, "yeu", "u" + HORN + "o"
        + CIRCUMFLEX, "uou", "a" + BREVE + "u", "a" + BREVE + "y", "o" + CIRCUMFLEX + "e", "o" + HORN + "a", "u" + HORN + "oi", "u" + HORN + "ou");
  }

  /**
   * Adds every concatenation of one string from s1 with one from s2; {"a"} with {"c", "ng"} adds
   * "ac" and "ang".
   */
  private void addComposedStringFromTwoArrays(HashSet<String> set, String[] s1, String[] s2) {
    for (String s1i : s1) {
      for (String s2i : s2) {
        set.add(s1i + s2i);
      }
    }
  }

  /**
   * Inserts a tone when the word has none. A bare "gi" takes it at index 2, right after the i.
   * Otherwise it goes after a breve or circumflex, then after the second or first horn. If there
   * is no mark, the vowel group decides: for most groups it goes at start + (length + 1) / 2, so
   * "mua" gets it at 1 + 1 = 2, after u. For "hoa" the result is index 2 with the old system and
   * index 3 with the new one.
   */
  private void addTune(ArrayList<Character> charList, ThemeActivityCallback validCheckResult, char tune) {
    String vowelGroup = validCheckResult.vowelGroup;
    String initialConsonant = validCheckResult.initialConsonant;
    int breveIndex = validCheckResult.breveIndex;
    int circumflexIndex = validCheckResult.circumflexIndex;
    int hornIndex = validCheckResult.hornIndex;
    int secondHornIndex = validCheckResult.secondHornIndex;
    if (vowelGroup.length() == 0 && initialConsonant.equals("gi")) {
      charList.add(2, tune);
    } else {
      // The breve and circumflex pair is tried first, then secondHornIndex before hornIndex, so in
      // a doubled horn group the tone follows the second horn.
      if (!addTuneToExtraSymbol(charList, tune, breveIndex, circumflexIndex)
          && !addTuneToExtraSymbol(charList, tune, secondHornIndex, hornIndex)) {
        int startIndexOfVowel = initialConsonant.length();
        if (differentVowelsInNewTuneRule.contains(vowelGroup)) {
          if (useOldTuneSystem) {
            charList.add(startIndexOfVowel + 1, tune);
          } else {
            charList.add(startIndexOfVowel + 2, tune);
          }
        } else {
          // The vowel group length includes any marks, so for "ieu" with no initial consonant this
          // gives (3 + 1) / 2 = 2, after the e.
          charList.add(((vowelGroup.length() + 1) / 2) + startIndexOfVowel, tune);
        }
      }
    }
  }

  /**
   * Puts the tone right after the first index that is set, trying the first argument before the
   * second. It returns false when both are -1 so addTune can fall back to the vowel-group rule.
   */
  private boolean addTuneToExtraSymbol(ArrayList<Character> charList, char tune, int firstExtraSymbolIndex, int secondExtraSymbolIndex) {
    if (firstExtraSymbolIndex != -1) {
      charList.add(firstExtraSymbolIndex + 1, tune);
    } else if (secondExtraSymbolIndex != -1) {
      charList.add(secondExtraSymbolIndex + 1, tune);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Appends lowercased chars from currentIndex until it reaches a vowel or modifier mark, and
   * returns that index, or the list size if there is none.
   */
  private int appendConsonants(ArrayList<Character> charList, int currentIndex, StringBuilder resultCache) {
    while (currentIndex < charList.size() && !vowelSet.contains(lower(charList.get(currentIndex)))) {
      resultCache.append(lower(charList.get(currentIndex)));
      currentIndex++;
    }
    return currentIndex;
  }

  /**
   * Builds every allowed rhyme, meaning a vowel group followed by an ending consonant, as plain
   * concatenations that endingFinal is compared against.
   */
  private HashSet<String> buildValidEndingFinals() {
    HashSet<String> set = new HashSet<>();

    addComposedStringFromTwoArrays(set, new String[] {"a"}, new String[] {"c", "ng", "t", "n", "nh", "ch",  "p", "m"});

    addComposedStringFromTwoArrays(set, new String[] {"a" + CIRCUMFLEX, "a" + BREVE, "e", "u" + HORN + "o" + HORN, "uo" + HORN, "uo" + CIRCUMFLEX, "u" + HORN + "o" + CIRCUMFLEX,
        "uo", "u" + HORN + "o", "u", "e" + CIRCUMFLEX, "ie", "ie" + CIRCUMFLEX, "o", "o" + CIRCUMFLEX, "o" + HORN},
        new String[] {"c", "ng", "t", "n", "p", "m"});

    addComposedStringFromTwoArrays(set, new String[] {"e" + CIRCUMFLEX, "e", "i"}, new String[] {"t", "n", "nh", "ch", "p", "m"});

    addComposedStringFromTwoArrays(set, new String[] {"uo" + CIRCUMFLEX, "oa" + BREVE, "oa", "o" + HORN + "a" + BREVE, "o" + HORN + "a", "o" + CIRCUMFLEX + "a" + BREVE,
        "o" + CIRCUMFLEX + "a", "u" + HORN + "o" + CIRCUMFLEX, "uo", "u" + HORN + "o", "uo" + HORN, "u" + HORN + "o" + HORN},
        new String[] {"c", "ng", "t", "n"});

    addComposedStringFromTwoArrays(set, new String[] {"oa" + BREVE, "oa", "o" + HORN + "a" + BREVE, "o" + HORN + "a", "o" + CIRCUMFLEX + "a" + (char) 939,
        "o" + CIRCUMFLEX + "a"}, new String[] {"ch", "nh"});

    addComposedStringFromTwoArrays(set, new String[] {"oo", "u" + HORN, "u"}, new String[] {"c", "ng"});

    set.add("u" + HORN + "t");
    set.add("ut");
    set.add("yp");

    addComposedStringFromTwoArrays(set, new String[] {"o" + HORN, "oe", "o" + CIRCUMFLEX + "e", "o" + HORN + "e", "uye", "uye" + CIRCUMFLEX, "u" + HORN + "ye",
        "u" + HORN + "ye" + CIRCUMFLEX, "ua" + CIRCUMFLEX, "ua", "u" + HORN + "a" + BREVE, "u" + HORN + "a", "u" + HORN + "a" + CIRCUMFLEX}, new String[] {"t", "n"});

    set.add("o" + HORN + "p");
    set.add("o" + CIRCUMFLEX + "p");
    set.add("op");
    set.add("o" + HORN + "m");
    set.add("o" + CIRCUMFLEX + "m");
    set.add("om");

    addComposedStringFromTwoArrays(set, new String[] {"ua" + CIRCUMFLEX, "ua", "u" + HORN + "a" + BREVE, "u" + HORN + "a", "u" + HORN + "a" + CIRCUMFLEX}, new String[] {"ng"});

    addComposedStringFromTwoArrays(set, new String[] {"uy", "ue" + CIRCUMFLEX, "ue", "u" + HORN + "y", "u" + HORN + "e" + CIRCUMFLEX, "u" + HORN + "e"}, new String[] {"nh", "ch"});

    set.add("uyt");
    set.add("u" + HORN + "yt");

    return set;
  }

  /**
   * Replaces an existing tone in place, otherwise inserts one through addTune. The key must be one
   * of s, f, r, x, j, and the caller only routes those keys here.
   */
  private void changeTune(ArrayList<Character> charList, ThemeActivityCallback validCheckResult, char key) {
    char tune = tuneTelexUnicodeMapping.get(lower(key));
    int tuneIndex = validCheckResult.tuneIndex;
    if (tuneIndex != -1) {
      charList.set(tuneIndex, tune);
    } else {
      addTune(charList, validCheckResult, tune);
    }
  }

  /**
   * Parses the NFD list in three stages: initial consonant, then vowels with their marks and
   * tones, then ending consonant. It stops at the first invalid stage and leaves the later fields
   * at their defaults. Index fields are -1 when the letter or mark is absent. A second a, e or o
   * sets its index to charList.size(), which the handlers read as "just append the key", so "boo"
   * gives oIndex 3 for a 3-char list.
   */
  private ThemeActivityCallback checkValidAndHasTune(ArrayList<Character> charList) {
    ThemeActivityCallback result = new ThemeActivityCallback();
    result.valid = true;
    result.tuneIndex = -1;
    result.aIndex = -1;
    result.eIndex = -1;
    result.oIndex = -1;
    result.uIndex = -1;
    result.extraSymbolIndex = -1;
    result.breveIndex = -1;
    result.circumflexIndex = -1;
    result.hornIndex = -1;
    result.secondHornIndex = -1;
    result.initialConsonant = "";
    result.vowelGroup = "";
    result.endingConsonant = "";
    result.endingFinal = "";
    // An empty list is valid, with every part empty and every index -1.
    if (charList.size() == 0) {
      return result;
    }
    // A q must be followed by u, so parsing stops early with the word invalid.
    if ((charList.size() >= 2) && (charList.get(0) == 'q') && (charList.get(1) != 'u')) {
      result.valid = false;
      return result;
    }
    StringBuilder createStringBuilder = new StringBuilder();
    int startIndexOfVowel = appendConsonants(charList, 0, createStringBuilder);
    String initialConsonant = createStringBuilder.toString();
    // An empty initial consonant is allowed, for words that begin with a vowel.
    if (initialConsonant.length() == 0 || initialConsonantGroupValidCases.contains(initialConsonant)) {
      result.initialConsonant = initialConsonant;
    } else {
      result.valid = false;
      return result;
    }
    StringBuilder vowelGroupStringBuilder = new StringBuilder();
    // Tone chars continue the vowel scan but are only recorded in tuneIndex, never added to
    // vowelGroup.
    while (startIndexOfVowel < charList.size() && (vowelSet.contains(lower(charList.get(startIndexOfVowel))) || tuneSet.contains(charList.get(startIndexOfVowel)))) {
      char lowerChar = lower(charList.get(startIndexOfVowel));
      // extraSymbolSet also holds the tone chars, so extraSymbolIndex ends up as the last mark or
      // tone in the group.
      if (extraSymbolSet.contains(lowerChar)) {
        if (lowerChar == BREVE) {
          result.breveIndex = startIndexOfVowel;
        } else if (lowerChar == HORN) {
          // The first horn goes to hornIndex and any later one to secondHornIndex; for u, HORN, o,
          // HORN they are 1 and 3.
          if (result.hornIndex == -1) {
            result.hornIndex = startIndexOfVowel;
          } else {
            result.secondHornIndex = startIndexOfVowel;
          }
        } else if (lowerChar == CIRCUMFLEX) {
          result.circumflexIndex = startIndexOfVowel;
        }
        result.extraSymbolIndex = startIndexOfVowel;
      }
      if (tuneSet.contains(lowerChar)) {
        result.tuneIndex = startIndexOfVowel;
      } else {
        switch (lowerChar) {
          case 'e':
            if (result.eIndex == -1) {
              result.eIndex = startIndexOfVowel;
            } else {
              // A repeated e makes the index equal the list size, the same rule as a and o.
              result.eIndex = charList.size();
            }
            break;
          case 'o':
            if (result.oIndex == -1) {
              result.oIndex = startIndexOfVowel;
            } else {
              result.oIndex = charList.size();
            }
            break;
          case 'i':
            // An i directly after a lone g joins the initial consonant and is left out of the
            // vowel group, so "gia" parses as "gi" + "a" and "gi" alone has an empty vowel group.
            if (initialConsonant.equals("g") && startIndexOfVowel == 1) {
              result.initialConsonant = initialConsonant + 'i';
              startIndexOfVowel++;
              continue;
            }
            break;
          case 'a':
            if (result.aIndex == -1) {
              result.aIndex = startIndexOfVowel;
            } else {
              result.aIndex = charList.size();
            }
            break;
          case 'u':
            // Same absorption for qu: "qua" parses as initial "qu" and vowel group "a".
            if (initialConsonant.equals("q") && startIndexOfVowel == 1) {
              result.initialConsonant = initialConsonant + 'u';
              startIndexOfVowel++;
              continue;
            } else {
              // Only the first u is kept, and there is no sentinel for a second u as there is for
              // a, e and o.
              if (result.uIndex == -1) {
                result.uIndex = startIndexOfVowel;
              }
            }
            break;
          default:
            break;
        }
        vowelGroupStringBuilder.append(lower(charList.get(startIndexOfVowel)));
      }
      startIndexOfVowel++;
    }
    String vowelGroup = vowelGroupStringBuilder.toString();
    // An empty vowel group passes, and allowInvalidCase skips the group check altogether.
    if (allowInvalidCase || vowelGroup.length() <= 0 || vowelGroupValidCases.contains(vowelGroup)) {
      result.vowelGroup = vowelGroup;
    } else {
      result.valid = false;
      return result;
    }
    StringBuilder endingCongsonantStringBuilder = new StringBuilder();
    startIndexOfVowel = appendConsonants(charList, startIndexOfVowel, endingCongsonantStringBuilder);
    // If consonants end before the list does, a vowel follows the ending consonant, as in "ana",
    // and the word is invalid.
    if (startIndexOfVowel != charList.size()) {
      result.valid = false;
      return result;
    }
    String endingConsonant = endingCongsonantStringBuilder.toString();
    // endingFinal is compared with sets built by plain concatenation, such as "ang".
    String endingFinal = result.endingFinal = IntentFilters.join(vowelGroup, endingConsonant);
    if (endingConsonant.length() > 0) {
      if (endingConsonantGroupValidCases.contains(endingConsonant)) {
        result.endingConsonant = endingConsonant;
        // There is no early return here, so the qu rule below can still change the result.
        result.valid = endingFinalValidCases.contains(endingFinal);
      } else {
        result.valid = false;
        return result;
      }
    }
    // For qu the rhyme check is overridden in both directions by specialJudgeFinalPartForQu.
    if (result.initialConsonant.equals("qu")) {
      specialJudgeFinalPartForQu(result);
    }
    return result;
  }

  /**
   * The flag only takes effect when the first instance is created; later calls return that
   * instance unchanged, so use setUseOldTuneSystem to change it.
   */
  public static IncrementalTelexUnicodeConverter getInstance(boolean useOldTuneSystem) {
    if (INSTANCE == null) {   // Check for the first time
      synchronized (IncrementalTelexUnicodeConverter.class) {   // Check for the second time.
        //if there is no instance available... create new one
        if (INSTANCE == null) {
          INSTANCE = new IncrementalTelexUnicodeConverter(useOldTuneSystem);
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Ending consonants after which typing o turns a uo-type group into the circumflex form.
   */
  private boolean isValidEndingConsonantGroupOfUOO(String endingConsonant) {
    switch (endingConsonant) {
      case "c":
      case "m":
      case "n":
      case "t":
      case "ng":
        return true;
    }
    return false;
  }

  private char lower(char ch) {
    return Character.toLowerCase(ch);
  }

  /**
   * Handles 'a', which adds a circumflex to the a, moves a breve to a circumflex, or undoes a
   * circumflex. "ba" becomes b, a, CIRCUMFLEX, and typing a again on that removes the circumflex
   * and appends, giving "baa".
   */
  private void processLetterA(ArrayList<Character> charList, ThemeActivityCallback validCheckResult, char key) {
    String vowelGroup = validCheckResult.vowelGroup;
    int aIdx = validCheckResult.aIndex;
    String endingConsonant = validCheckResult.endingConsonant;
    int breveIndex = validCheckResult.breveIndex;
    int circumflexIndex = validCheckResult.circumflexIndex;
    int hornIndex = validCheckResult.hornIndex;
    // The word has no a or has more than one, so the key is just a letter.
    if (aIdx == -1 || aIdx == charList.size()) {
      charList.add(key);
    } else if (circumflexIndex != -1) {
      charList.remove(circumflexIndex);
      charList.add(key);
    } else {
      if (endingConsonant.length() > 0) {
        // "uan", "uat" and "uang" take the circumflex on the a.
        if (vowelGroup.equals("ua") && (endingConsonant.equals("ng") || endingConsonant.equals("t") || endingConsonant.equals("n"))) {
          charList.add(aIdx + 1, CIRCUMFLEX);
        } else if (breveIndex != -1) {
          charList.set(breveIndex, CIRCUMFLEX);
        } else if (vowelGroup.length() == 1 && !endingConsonant.equals("ch") && !endingConsonant.equals("nh")) {
          charList.add(aIdx + 1, CIRCUMFLEX);
        } else {
          charList.add(key);
        }
      } else {
        switch (vowelGroup) {
          case "a":
          case "ay":
          case "au":
            charList.add(aIdx + 1, CIRCUMFLEX);
            break;
          // With no ending consonant the a is last, so appending the mark places it right after
          // the a.
          case "ua":
            charList.add(CIRCUMFLEX);
            break;
          // The circumflex is appended after the a, then the horn on u is dropped, giving "uâ"
          // from "ưa".
          case "u" + HORN + "a":
            charList.add(CIRCUMFLEX);
            charList.remove(hornIndex);
            break;
          case "a" + BREVE:
            charList.set(breveIndex, CIRCUMFLEX);
            break;
          case "a" + BREVE + "u":
          case "a" + BREVE + "y":
            charList.set(breveIndex, CIRCUMFLEX);
            break;
          default:
            charList.add(key);
            break;
        }
      }
    }
  }

  /**
   * Handles 'd', which turns a leading d into the barred form or back. For a one-letter word, d
   * becomes the barred form, and the barred form reverts to d with the key appended, so typing d
   * twice and then once more gives "dd".
   */
  private void processLetterD(ArrayList<Character> charList, ThemeActivityCallback validCheckResult, char key) {
    String initialConsonant = validCheckResult.initialConsonant;
    int charListSize = charList.size();
    if (charListSize == 1) {
      char ic = charList.get(0);
      switch (ic) {
        case 'd':
          charList.set(0, VAR_D);
          break;
        case 'D':
          charList.set(0, VAR_D_CAP);
          break;
        case VAR_D:
          charList.set(0, 'd');
          charList.add(key);
          break;
        case VAR_D_CAP:
          charList.set(0, 'D');
          charList.add(key);
          break;
        default:
          charList.add(key);
      }
    } else {
      // In longer words only a one-letter initial d or D is converted, so "di" plus d gives the
      // barred d; initials like "gi" or "ch" just get the key.
      if (initialConsonant.length() == 1) {
        if (charList.get(0) == 'd') {
          charList.set(0, VAR_D);
        } else if (charList.get(0) == 'D') {
          charList.set(0, VAR_D_CAP);
        } else {
          charList.add(key);
        }
      } else {
        charList.add(key);
      }
    }
  }

  /**
   * Handles 'e' in the same way as 'a': it adds a circumflex after the e when the rhyme allows it,
   * undoes an existing one, or appends the key.
   */
  private void processLetterE(ArrayList<Character> charList, ThemeActivityCallback validCheckResult, char key) {
    int eIdx = validCheckResult.eIndex;
    String initialConsonant = validCheckResult.initialConsonant;
    String endingConsonant = validCheckResult.endingConsonant;
    String vowelGroup = validCheckResult.vowelGroup;
    int circumflexIndex = validCheckResult.circumflexIndex;
    if (eIdx == -1 || eIdx == charList.size()) {
      charList.add(key);
    } else if (eIdx != (charList.size() - 1)
            && charList.get(eIdx + 1) == CIRCUMFLEX) {
      charList.remove(circumflexIndex);
      charList.add(key);
    } else if (endingConsonant.length() > 0) {
      // With an ending consonant, the circumflex is added only for accepted rhymes. For example,
      // "en" becomes "ên", "ien" becomes "iên" and "uenh" becomes "uênh", while "ec" and "eng"
      // just get the key.
      if (
              ((vowelGroup.equals("e") && !endingConsonant.equals("c") && !endingConsonant.equals("ng"))
                      || (vowelGroup.equals("oe") || vowelGroup.equals("uye"))
                      && (endingConsonant.equals("t") || endingConsonant.equals("n"))
                      || (initialConsonant.equals("qu") && vowelGroup.equals("ye")
                      && (endingConsonant.equals("t") || endingConsonant.equals("n"))))
                      || (vowelGroup.equals("ie") && !endingConsonant.equals("ch") && !endingConsonant.equals("nh"))
                      || (vowelGroup.equals("ue") && (endingConsonant.equals("ch") || endingConsonant.equals("nh")))
              ) {
        charList.add(eIdx + 1, CIRCUMFLEX);
      } else {
        charList.add(key);
      }
    } else {
      switch (vowelGroup) {
        case "e":
        case "eu":
        case "ieu":
        case "yeu":
          charList.add(eIdx + 1, CIRCUMFLEX);
          break;
        case "ie":
        case "ue":
        case "ye":
        case "uye":
          charList.add(eIdx + 1, CIRCUMFLEX);
          break;
        default:
          charList.add(key);
      }
    }
  }

  /**
   * Typing i or u after "ưo" with no ending consonant first adds the horn after the o, so "ưo"
   * plus i becomes "ươi".
   */
  private void processLetterIAndU(ArrayList<Character> charList, ThemeActivityCallback validCheckResult, char key) {
    String endingConsonant = validCheckResult.endingConsonant;
    String vowelGroup = validCheckResult.vowelGroup;
    int oIdx = validCheckResult.oIndex;
    if (endingConsonant.length() == 0) {
      if (vowelGroup.equals("u" + HORN + "o")) {
        oIdx++;
        charList.add(oIdx, HORN);
      }
    }
    charList.add(key);
  }

  /**
   * Handles 'o', which adds or removes a circumflex on the o, or moves a horn on it to a
   * circumflex.
   */
  private void processLetterO(ArrayList<Character> charList, ThemeActivityCallback validCheckResult, char key) {
    int oIdx = validCheckResult.oIndex;
    int circumflexIndex = validCheckResult.circumflexIndex;
    int hornIndex = validCheckResult.hornIndex;
    int secondHornIndex = validCheckResult.secondHornIndex;
    String vowelGroup = validCheckResult.vowelGroup;
    String endingConsonant = validCheckResult.endingConsonant;
    if (oIdx == -1 || oIdx == charList.size()) {
      charList.add(key);
    } else if (circumflexIndex != -1
            && !vowelGroup.equals("o" + CIRCUMFLEX + "a")
            && !vowelGroup.equals("o" + CIRCUMFLEX + "e")) {
      charList.remove(circumflexIndex);
      charList.add(key);
    } else if (endingConsonant.length() > 0) {
      if (vowelGroup.equals("o")) {
        oIdx++;
        charList.add(oIdx, CIRCUMFLEX);
      } else if (vowelGroup.equals("o" + HORN)) {
        oIdx++;
        charList.set(oIdx, CIRCUMFLEX);
      } else if (isValidEndingConsonantGroupOfUOO(endingConsonant)) {
        switch (vowelGroup) {
          case "uo":
            oIdx++;
            charList.add(oIdx, CIRCUMFLEX);
            break;
          case "uo" + HORN:
            charList.set(hornIndex, CIRCUMFLEX);
            break;
          case "u" + HORN + "o":
            oIdx++;
            charList.add(oIdx, CIRCUMFLEX);
            charList.remove(hornIndex);
            break;
          // The later horn is replaced before the earlier one is removed, since removing first
          // would shift secondHornIndex; "ươn" becomes "uôn".
          case "u" + HORN + "o" + HORN:
            charList.set(secondHornIndex, CIRCUMFLEX);
            charList.remove(hornIndex);
            break;
        }
      } else {
        charList.add(key);
      }
    } else {
      switch (vowelGroup) {
        case "o":
        case "oi":
        case "uo":
        case "uoi":
          oIdx++;
          charList.add(oIdx, CIRCUMFLEX);
          break;
        case "o" + HORN:
        case "uo" + HORN:
        case "o" + HORN + "i":
        case "uo" + HORN + "i":
          charList.set(hornIndex, CIRCUMFLEX);
          break;
        // The key is appended and the circumflex dropped, so "ôa" plus o becomes "oao"; the
        // removal is at an earlier index than the append, so the order of the two calls doesn't
        // matter.
        case "o" + CIRCUMFLEX + "a":
        case "o" + CIRCUMFLEX + "e":
          charList.add(key);
          charList.remove(circumflexIndex);
          break;
        // The circumflex is inserted after the o before the earlier horn is removed, so hornIndex
        // still points at the horn when it is removed.
        case "u" + HORN + "o":
        case "u" + HORN + "oi":
          oIdx++;
          charList.add(oIdx, CIRCUMFLEX);
          charList.remove(hornIndex);
          break;
        case "u" + HORN + "o" + HORN:
        case "u" + HORN + "o" + HORN + "i":
          charList.set(secondHornIndex, CIRCUMFLEX);
          charList.remove(hornIndex);
          break;
        default:
          charList.add(key);
      }
    }
  }

  /**
   * Handles 'w', which adds a horn or breve, undoes one, or on its own adds "u" with a horn. The
   * result argument is only read in the "ư" case.
   */
  private void processLetterW(ArrayList<Character> charList, ThemeActivityCallback validCheckResult, char key, String result) {
    String vowelGroup = validCheckResult.vowelGroup;
    String initialConsonant = validCheckResult.initialConsonant;
    String endingConsonant = validCheckResult.endingConsonant;
    int breveIndex = validCheckResult.breveIndex;
    int circumflexIndex = validCheckResult.circumflexIndex;
    int hornIndex = validCheckResult.hornIndex;
    int secondHornIndex = validCheckResult.secondHornIndex;
    int tuneIndex = validCheckResult.tuneIndex;
    int oIdx = validCheckResult.oIndex;
    int aIdx = validCheckResult.aIndex;
    int uIdx = validCheckResult.uIndex;
    // With no vowel yet, w adds a u with a horn, matching the case of the key, so "tr" plus w
    // gives "trư"; the word is non-blank here, so index 0 exists.
    if (vowelGroup.length() == 0 && lower(charList.get(0)) != 'q') {
      if (key == 'w') {
        charList.add('u');
      } else {
        charList.add('U');
      }
      charList.add(HORN);
    } else {
      // An existing breve is undone: "ăn" plus w gives "anw".
      if (breveIndex != -1) {
        charList.remove(breveIndex);
        charList.add(key);
      } else {
        switch (vowelGroup) {
          // horn already present: undo it
          case "o" + HORN:
          case "o" + HORN + "i":
          case "u" + HORN + "i":
          case "u" + HORN + "u":
            charList.remove(hornIndex);
            charList.add(key);
            break;
          case "u" + HORN:
            charList.remove(hornIndex);
            // If result contains a u or the word has a tone, the key is appended after the horn is
            // removed. Otherwise the u itself is replaced by w, keeping its case.
            if (result.toLowerCase().contains("u") || tuneIndex != -1) {
              charList.add(key);
            } else {
              if (charList.get(uIdx) == 'u') {
                charList.set(uIdx, 'w');
              } else {
                charList.set(uIdx, 'W');
              }
            }
            break;
          case "u" + HORN + "o" + HORN:
          case "u" + HORN + "o" + HORN + "i":
          case "u" + HORN + "o" + HORN + "u":
            // secondHornIndex is removed first because it is the larger index, so hornIndex stays
            // correct.
            charList.remove(secondHornIndex);
            charList.remove(hornIndex);
            charList.add(key);
            break;
          default:
            if (vowelGroup.equals("a" + CIRCUMFLEX)) {
              charList.set(circumflexIndex, BREVE);
            } else if (endingConsonant.length() != 0) {
              if (vowelGroup.equals("u") && (endingConsonant.equals("c") || endingConsonant.equals("ng") || endingConsonant.equals("t"))) {
                charList.add(uIdx + 1, HORN);
              } else if (!endingConsonant.equals("c") && !endingConsonant.equals("ng") && vowelGroup.equals("o")) {
                charList.add(oIdx + 1, HORN);
              } else if (!endingConsonant.equals("c") && !endingConsonant.equals("ng") && vowelGroup.equals("o" + CIRCUMFLEX)) {
                charList.set(circumflexIndex, HORN);
              } else if (!endingConsonant.equals("ch") && !endingConsonant.equals("nh")) {
                switch (vowelGroup) {
                  case "a":
                  case "oa":
                    charList.add(aIdx + 1, BREVE);
                    break;
                  // The insert after o is done first, then the insert at oIdx, which is right
                  // after the u: b, u, o, n becomes b, u, HORN, o, HORN, n.
                  case "uo":
                    charList.add(oIdx + 1, HORN);
                    charList.add(oIdx, HORN);
                    break;
                  case "uo" + CIRCUMFLEX:
                    // The circumflex is overwritten before inserting after u, because that insert
                    // shifts circumflexIndex.
                    charList.set(circumflexIndex, HORN);
                    charList.add(uIdx + 1, HORN);
                    break;
                  case "uo" + HORN:
                    charList.add(uIdx + 1, HORN);
                    break;
                  case "o" + HORN + "a":
                    charList.add(aIdx + 1, BREVE);
                    charList.remove(hornIndex);
                    break;
                  case "u" + HORN + "o":
                    charList.add(oIdx + 1, HORN);
                    break;
                  default:
                    charList.add(key);
                }
              } else {
                charList.add(key);
              }
            } else {
              switch (vowelGroup) {
                case "a":
                case "oa":
                  charList.add(aIdx + 1, BREVE);
                  break;
                case "o":
                case "oi":
                case "u" + HORN + "o":
                case "u" + HORN + "oi":
                case "u" + HORN + "ou":
                  charList.add(oIdx + 1, HORN);
                  break;
                case "u":
                case "ua":
                case "uu":
                case "uo" + HORN:
                case "uo" + HORN + "i":
                case "uo" + HORN + "u":
                  charList.add(uIdx + 1, HORN);
                  break;
                case "uo":
                  // After h, q and th only the o gets a horn; after other initials both u and o
                  // do, with the later index inserted first so uIdx stays valid.
                  if (!initialConsonant.equals("h") && !initialConsonant.equals("q") && !initialConsonant.equals("th")) {
                    charList.add(oIdx + 1, HORN);
                    charList.add(uIdx + 1, HORN);
                  } else {
                    charList.add(oIdx + 1, HORN);
                  }
                  break;
                case "uoi":
                case "uou":
                  charList.add(oIdx + 1, HORN);
                  charList.add(oIdx, HORN);
                  break;
                case "uo" + CIRCUMFLEX:
                case "uo" + CIRCUMFLEX + "i":
                case "uo" + CIRCUMFLEX + "u":
                  charList.set(circumflexIndex, HORN);
                  charList.add(uIdx + 1, HORN);
                  break;
                case "o" + CIRCUMFLEX + "i":
                  charList.set(circumflexIndex, HORN);
                  break;
                case "o" + HORN + "a":
                  charList.add(aIdx + 1, BREVE);
                  charList.remove(hornIndex);
                  break;
                default:
                  charList.add(key);
              }
            }
        }
      }
    }
  }

  /**
   * Typing c, m, n, p or t after "ưo" with no ending consonant completes the horn on the o first.
   * A tone at tuneIndex is copied to the end and then removed, so u, HORN, o, tone becomes u,
   * HORN, o, HORN, tone before the key is appended.
   */
  private void processUWOAddConsonants(ArrayList<Character> charList, ThemeActivityCallback validCheckResult, char key) {
    String vowelGroup = validCheckResult.vowelGroup;
    String endingConsonant = validCheckResult.endingConsonant;
    int tuneIndex = validCheckResult.tuneIndex;
    if (vowelGroup.equals("u" + HORN + "o") && endingConsonant.length() == 0) {
      charList.add(HORN);
      if (tuneIndex != -1) {
        charList.add(charList.get(tuneIndex));
        charList.remove(tuneIndex);
      }
    }
    charList.add(key);
  }

  /**
   * After qu, a valid result is rejected for the rhymes listed first, and an invalid result is
   * accepted for the "ye" and "ynh" rhymes listed second.
   */
  private void specialJudgeFinalPartForQu(ThemeActivityCallback validCheckResult) {
    boolean valid = validCheckResult.valid;
    if (valid) {
      String endingFinal = validCheckResult.endingFinal;
      switch (endingFinal) {
        case "a" + CIRCUMFLEX + "c":
        case "a" + CIRCUMFLEX + "p":
        case "a" + CIRCUMFLEX + "m":
        case "e" + CIRCUMFLEX + "m":
        case "e" + CIRCUMFLEX + "n":
        case "e" + CIRCUMFLEX + "p":
        case "e" + CIRCUMFLEX + "t":
        case "yp":
          validCheckResult.valid = false;
          break;
      }
    } else {
      String endingFinal = validCheckResult.endingFinal;
      switch (endingFinal) {
        case "yen":
        case "yet":
        case "ynh":
        case "ye" + CIRCUMFLEX + "n":
        case "ye" + CIRCUMFLEX + "t":
          validCheckResult.valid = true;
          break;
      }
    }
  }

  /**
   * Main entry: returns the new word for currentString followed by key. A blank currentString
   * gives a single char, with w and W mapped to fixed characters.
   */
  public String changeCurrentStringFromKey(String currentString, char key, String result) {
    if (currentString == null || currentString.trim().length() == 0) {
      if (key == 'w') {
        return "" + (char) 432;
      } else if (key == 'W') {
        return "" + (char) 431;
      } else {
        return "" + key;
      }
    } else if (!specialCharSet.contains(lower(key))) {
      return currentString + key;
    } else {
      // NFD splits each precomposed letter into its base letter and separate marks, so every mark
      // can be addressed by a list index.
      char[] charArr = Normalizer.normalize(currentString, Normalizer.Form.NFD).toCharArray();
      ArrayList<Character> charList = new ArrayList<>(charArr.length);
      for (char ch : charArr) {
        charList.add(ch);
      }
      ThemeActivityCallback validCheckResult = checkValidAndHasTune(charList);
      // Invalid words are never edited; the key is appended as typed.
      if (!allowInvalidCase && !validCheckResult.valid) {
        return currentString + key;
      } else {
        // reorder tune
        int tuneIndex = validCheckResult.tuneIndex;
        if (tuneIndex != -1) {
          // When tone char 803 is directly followed by a breve or circumflex, the two swap so the
          // mark sits next to its vowel and the tone follows it. This matches where
          // addTuneToExtraSymbol puts tones, and the stored indexes are adjusted to fit.
          if (charList.get(tuneIndex) == (char) 803 && tuneIndex != charList.size() - 1) {
            if (charList.get(tuneIndex + 1) == BREVE || charList.get(tuneIndex + 1) == CIRCUMFLEX) {
              char tmp = charList.get(tuneIndex);
              charList.set(tuneIndex, charList.get(tuneIndex + 1));
              charList.set(tuneIndex + 1, tmp);
              validCheckResult.tuneIndex++;
              // the mark moved one place to the left
              switch (charList.get(tuneIndex)) {
                case 774:
                  validCheckResult.breveIndex--;
                  break;
                case 770:
                  validCheckResult.circumflexIndex--;
                  break;
              }
              tuneIndex++;
            }
          }
        }
        // add special case 
        if (validCheckResult.initialConsonant.equals("gi") && tuneIndex == 2) {
          if (lower(key) == 'a' || lower(key) == 'e' || lower(key) == 'u') {
            char tone = charList.get(tuneIndex);
            charList.set(tuneIndex, key);
            charList.add(tone);
            return Normalizer.normalize(AnimatorValues.joinChars(charList).toString(), Normalizer.Form.NFC);
          } else {
            return currentString + key;
          }
        }
        // end special case
        switch (lower(key)) {
          case 'a':
            processLetterA(charList, validCheckResult, key);
            break;
          case 'd':
            processLetterD(charList, validCheckResult, key);
            break;
          case 'e':
            processLetterE(charList, validCheckResult, key);
            break;
          case 'o':
            processLetterO(charList, validCheckResult, key);
            break;
          case 'u':
          case 'i':
            processLetterIAndU(charList, validCheckResult, key);
            break;
          case 'w':
            processLetterW(charList, validCheckResult, key, result);
            break;
          case 'c':
          case 'n':
          case 'm':
          case 'p':
          case 't':
            processUWOAddConsonants(charList, validCheckResult, key);
            break;
          case 'f':
          case 'r':
          case 'x':
            // The tone keys f, r and x are refused after the endings c, ch, p and t, and the key
            // is appended; s and j are still allowed.
            if (validCheckResult.endingConsonant.equals("c")
                    || validCheckResult.endingConsonant.equals("ch")
                    || validCheckResult.endingConsonant.equals("p")
                    || validCheckResult.endingConsonant.equals("t")) {
              return currentString + key;
            }
            // fall through
          case 's':
          case 'j':
            // A tone needs a vowel, except for a bare "gi".
            if (validCheckResult.vowelGroup.length() == 0 && !validCheckResult.initialConsonant.equals("gi")) {
              return currentString + key;
            }
            // typing the same tune key again removes the tune and keeps the key
            if (tuneIndex != -1 && tuneUnicodeTelexMapping.get(charList.get(tuneIndex)) == lower(key)) {
              // For example, a word with an s tone followed by s loses the tone and ends with a
              // literal s.
              charList.remove(tuneIndex);
              return Normalizer.normalize(AnimatorValues.joinChars(charList).append(key).toString(), Normalizer.Form.NFC);
            }
            changeTune(charList, validCheckResult, key);
            break;
          case 'y':
            charList.add(key);
            break;
          case 'z':
            // z removes the tone if there is one, otherwise the last modifier mark; with neither,
            // the key is appended.
            if (validCheckResult.tuneIndex != -1) {
              charList.remove(validCheckResult.tuneIndex);
            } else if (validCheckResult.extraSymbolIndex != -1) {
              charList.remove(validCheckResult.extraSymbolIndex);
            } else {
              return currentString + key;
            }
            break;
          default:
            break;
        }

        // special for key impact tune position
        if (tuneIndex != -1) {
          // The tone is found by scanning from the start, because the edit has moved indexes. It
          // is removed, turned back into its key and replayed through a recursive call on the new
          // word. For example, m, u, tone plus a gives m, u, tone, a; the tone is stripped, and
          // replaying its key on "mua" makes addTune place it at (2 + 1) / 2 + 1 = 2, after the u.
          if (impactTunePositionCharSet.contains(lower(key))) {
            int tunePosition = 0;
            // The scan expects the handler for these keys to have left the tone in the list.
            while (!tuneSet.contains(charList.get(tunePosition))) {
              tunePosition++;
            }
            key = tuneUnicodeTelexMapping.get(charList.remove(tunePosition));
            // The flag lets the recursive call accept the intermediate word even if it is not a
            // valid group yet, and it is reset right after.
            allowInvalidCase = true;
            String ret = changeCurrentStringFromKey(Normalizer.normalize(AnimatorValues.joinChars(charList).toString(), Normalizer.Form.NFC), key, result);
            allowInvalidCase = false;
            return ret;
          }
        }
        // NFC recombines each base letter with its marks into single characters where possible.
        return Normalizer.normalize(AnimatorValues.joinChars(charList).toString(), Normalizer.Form.NFC);
      }
    }
  }

  public boolean isUseOldTuneSystem() {
    return useOldTuneSystem;
  }

  /**
   * This changes tone placement for every later call on the shared instance.
   */
  public void setUseOldTuneSystem(boolean useOldTuneSystem) {
    this.useOldTuneSystem = useOldTuneSystem;
  }

}
