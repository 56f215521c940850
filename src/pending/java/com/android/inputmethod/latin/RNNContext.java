/*
 * Wraps an RNN next-word model with input cleanup and last-call caching. Both public entry points
 * take the text before the cursor and the word being typed, give up on a word over 30 characters
 * or low available memory, clean the text largely with per-language character classes picked by
 * regexOfCurrentLocale, and pass it to private implementations. Those split the context into
 * tokens, run predict then getScore into three 20-slot instance buffers, and check the language
 * only when a word is present. getRNNContext returns an NgramContext and getRNNResults an
 * RnnSuggestionResults, each keeping its own single cached result keyed by context, word and
 * locale.
 */
package com.android.inputmethod.latin;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.android.inputmethod.core.dictionary.DictionaryFacilitator;
import com.android.inputmethod.segmenter.ThaiTokenizer;
import com.nordara.inputmethod.NgramContext;
import com.nordara.inputmethod.core.engine.rnn.RnnSuggestionResults;
import com.bralerix.application.ApplicationHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class RNNContext {

    /**
     * Each character here becomes an element of NO_PREDICTION_ENDINGS: digits, ASCII punctuation
     * and further symbols written as escapes.
     */
    private static final String NO_PREDICTION_CHARS = "0123456789*\"':;!?@#$%&-+()/_,.<>[]{}~`|\u2022\u221a\u03a0\u00f7\u00d7\u00b6\u2206\u00a3\u20ac\u00a5\u00a2^\u00b0=\\\u00a9\u00ae\u2122\u2105";
    /**
     * Also the upper bound of the trailing space run in the BAD_SUFFIX_CONTEXT patterns.
     */
    public static final int NUM_CHARS_TO_GET_BEFORE_CURSOR = 40;
    /**
     * Minimum ActivityManager availMem in bytes for prediction to run; 78643200 bytes is 75 MiB.
     */
    private static final long RNN_PREDICT_MEM_REQUIREMENT = 78643200L;

    /**
     * The unescaped dot matches any character, so both "-12abc" and "3 apples" fully match.
     */
    public static final Pattern NUM_REGEX = Pattern.compile("[+-]*[0-9]+.*[0-9]*\\w*");
    /**
     * Start-anchored word patterns: a letter, then letters, digits, apostrophes or hyphens;
     * "default" is the key regexOfCurrentLocale falls back to.
     */
    public static final HashMap<String, Pattern> WORD_REGEX_MAP;

    static {
        WORD_REGEX_MAP = new HashMap<>();
        WORD_REGEX_MAP.put("en", Pattern.compile("^[A-Za-z][A-Za-z0-9'-]*"));
        WORD_REGEX_MAP.put("ru", Pattern.compile("^[а-яА-ЯёЁ][а-яА-ЯёЁ0-9'-]*"));
        WORD_REGEX_MAP.put("default", Pattern.compile("^[a-zA-Zà-żÀ-Ż][a-zA-Zà-żÀ-Ż0-9'-]*"));
    }

    /**
     * getScore refills these on each call, sized to the count of 20 passed to predict, and the
     * same arrays are passed to every NgramContext and RnnSuggestionResults built here.
     */
    private String[] mWords = new String[20];
    private int[] mScores = new int[20];
    private double[] mProb = new double[20];
    /**
     * Body of a character class, not a pattern on its own: ( ) " ~ . ? ! , ; & : * - $, each
     * escaped for use inside brackets.
     */
    public static final String PUNS = "\\(\\)\\\"~.?!,;&:*\\-\\$";
    public static final Pattern PUN_REGEX = Pattern.compile("[" + PUNS + "]+");
    /**
     * Pattern.split drops trailing empty strings, so "a  b " becomes ["a", "b"].
     */
    private static final Pattern SPACE_REGEX = Pattern.compile("\\s+");

    /**
     * Matches a word glued after one of & # % @ $ and captures it: "a@home" captures "home"; the
     * word needs at least two characters.
     */
    public static final HashMap<String, Pattern> BAD_SUFFIX_WORD_REGEX_MAP;

    static {
        BAD_SUFFIX_WORD_REGEX_MAP = new HashMap<>();
        BAD_SUFFIX_WORD_REGEX_MAP.put("en", Pattern.compile("^.*[&#%@\\$]+([A-Za-z][A-Za-z0-9'-]+)$"));
        BAD_SUFFIX_WORD_REGEX_MAP.put("ru", Pattern.compile("^.*[&#%@\\$]+([а-яА-ЯёЁ][а-яА-ЯёЁ0-9'-]+)$"));
        BAD_SUFFIX_WORD_REGEX_MAP.put("default", Pattern.compile("^.*[&#%@\\$]+([a-zA-Zà-żÀ-Ż][a-zA-Zà-żÀ-Ż0-9'-]+)$"));
    }

    /**
     * Matches text ending in a non-letter followed by 2 to 40 spaces; that non-letter may itself
     * be a space, so "ok   " matches while "ok  " does not.
     */
    public static final HashMap<String, Pattern> BAD_SUFFIX_CONTEXT_MAP;

    static {
        BAD_SUFFIX_CONTEXT_MAP = new HashMap<>();
        BAD_SUFFIX_CONTEXT_MAP.put("en", Pattern.compile(
                "^.*[^a-zA-Z] {2," + NUM_CHARS_TO_GET_BEFORE_CURSOR + "}$"));
        BAD_SUFFIX_CONTEXT_MAP.put("ru", Pattern.compile(
                "^.*[^а-яА-ЯёЁ] {2," + NUM_CHARS_TO_GET_BEFORE_CURSOR + "}$"));
        BAD_SUFFIX_CONTEXT_MAP.put("default", Pattern.compile(
                "^.*[^a-zA-Zà-żÀ-Ż] {2," + NUM_CHARS_TO_GET_BEFORE_CURSOR + "}$"));
    }

    /**
     * Classes of what the context may keep (whitespace, the language's letters, digits, PUNS,
     * apostrophe); every other character is replaced by a space.
     */
    public static final HashMap<String, String> CONTEXT_REPLACE_STR_MAP;

    static {
        CONTEXT_REPLACE_STR_MAP = new HashMap<>();
        CONTEXT_REPLACE_STR_MAP.put("en", "[^\\sa-zA-Z0-9" + PUNS + "']");
        CONTEXT_REPLACE_STR_MAP.put("ar", "[^\\s\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0630\u0621\u0624\u0631\u0649\u0629\u0648\u0632\u0638\u062f\u0626\u0625\u0623\u0622\u06a8\u06ad\u067e\u06a2\u06a4\u0686"
                + "0-9" + PUNS + "']");
        CONTEXT_REPLACE_STR_MAP.put("de", "[^\\sqwertzuiop\u00fcasdfghjkl\u00f6\u00e4yxcvbnm\u00dfQWERTZUIOP\u00dcASDFGHJKL\u00d6\u00c4YXC"
                + "VBNM\u1e9e0-9" + PUNS + "']");
        CONTEXT_REPLACE_STR_MAP.put("fa", "[^\\s\u0621\u0627\u0622\u0623\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u062f\u0630\u0631\u0632\u0698\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642\u0643\u06a9\u06af\u0644\u0644\u0627\u0645\u0646\u0648\u0624\u0647\u064a\u06cc\u0649\u0626"
                + "0-9" + PUNS + "']");
        CONTEXT_REPLACE_STR_MAP.put("kk", "[^\\s\u0410\u0430\u04d8\u04d9\u0411\u0431\u0412\u0432\u0413\u0433\u0492\u0493\u0414\u0434Ee\u0401\u0451\u0416\u0436\u0417\u0437\u0418\u0438\u0419\u0439\u041a\u043a\u0408\u0458\u041a\u043a\u049a\u049b\u041b\u043b\u041c\u043c\u041d\u043d\u04a2\u04a3\u041e\u043e\u04e8\u04e9\u041f\u043f\u0420\u0440\u0421\u0441\u0422\u0442\u0423\u0443\u04b0\u04b1\u04ae\u04af\u0424\u0444\u0425\u0445\u04ba\u04bb\u0426\u0446\u0427\u0447\u0428\u0448\u0429\u0449\u042a\u044a\u042b\u044b\u0406\u0456\u042c\u044c\u042d\u044d\u042e\u044e\u042f\u044f"
                + "0-9" + PUNS + "']");
        CONTEXT_REPLACE_STR_MAP.put("ru", "[^\\sа-яА-ЯёЁ0-9" + PUNS + "']");
        CONTEXT_REPLACE_STR_MAP.put("uk", "[^\\s\u0410\u0430\u0411\u0431\u0412\u0432\u0413\u0433\u0490\u0491\u0414\u0434\u0415\u0435\u0404\u0454\u0416\u0436\u0417\u0437\u0418\u0438\u0406\u0456\u0407\u0457\u0419\u0439\u041a\u043a\u041b\u043b\u041c\u043c\u041d\u043d\u041e\u043e\u041f\u043f\u0420\u0440\u0421\u0441\u0422\u0442\u0423\u0443\u0424\u0444\u0425\u0445\u0426\u0446\u0427\u0447\u0428\u0448\u0429\u0449\u042c\u044c\u042e\u044e\u042f\u044f"
                + "0-9" + PUNS + "']");
        CONTEXT_REPLACE_STR_MAP.put("ur", "[^\\s\u06d2\u06cc\u0621\u06be\u06c1\u0648\u0646\u0645\u0644\u06af\u06a9\u0642\u0641\u063a\u0639\u0638\u0637\u0636\u0635\u0634\u0633\u0698\u0691\u0631\u0630\u0688\u062f\u062e\u062d\u0686\u062c\u062b\u0679\u062a\u067e\u0628\u0627\u0622"
                + "0-9" + PUNS + "']");
        CONTEXT_REPLACE_STR_MAP.put("default", "[^\\sa-zA-Zà-żÀ-Ż0-9" + PUNS + "']");
    }

    /**
     * Classes matching runs outside the language's letters, digits and apostrophe; such runs are
     * deleted, so with "en" "can't!!" becomes "can't" and "a-b" becomes "ab".
     */
    public static final HashMap<String, String> CURRENT_WORD_REPLACE_STR_MAP;

    static {
        CURRENT_WORD_REPLACE_STR_MAP = new HashMap<>();
        CURRENT_WORD_REPLACE_STR_MAP.put("en", "[^a-zA-Z0-9']+");
        CURRENT_WORD_REPLACE_STR_MAP.put("ar", "[^\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0630\u0621\u0624\u0631\u0649\u0629\u0648\u0632\u0638\u062f\u0626\u0625\u0623\u0622\u06a8\u06ad\u067e\u06a2\u06a4\u0686"
                + "0-9']+");
        CURRENT_WORD_REPLACE_STR_MAP.put("de", "[^qwertzuiop\u00fcasdfghjkl\u00f6\u00e4yxcvbnm\u00dfQWERTZUIOP\u00dcASDFGHJKL\u00d6"
                + "\u00c4YXCVBNM\u1e9e0-9']+");
        CURRENT_WORD_REPLACE_STR_MAP.put("fa", "[^\u0621\u0627\u0622\u0623\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u062f\u0630\u0631\u0632\u0698\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642\u0643\u06a9\u06af\u0644\u0644\u0627\u0645\u0646\u0648\u0624\u0647\u064a\u06cc\u0649\u0626"
                + "0-9']+");
        CURRENT_WORD_REPLACE_STR_MAP.put("kk", "[^\u0410\u0430\u04d8\u04d9\u0411\u0431\u0412\u0432\u0413\u0433\u0492\u0493\u0414\u0434Ee\u0401\u0451\u0416\u0436\u0417\u0437\u0418\u0438\u0419\u0439\u041a\u043a\u0408\u0458\u041a\u043a\u049a\u049b\u041b\u043b\u041c\u043c\u041d\u043d\u04a2\u04a3\u041e\u043e\u04e8\u04e9\u041f\u043f\u0420\u0440\u0421"
                + "\u0441\u0422\u0442\u0423\u0443\u04b0\u04b1\u04ae\u04af\u0424\u0444\u0425\u0445\u04ba\u04bb\u0426\u0446\u0427\u0447\u0428\u0448\u0429\u0449\u042a\u044a\u042b\u044b\u0406\u0456\u042c\u044c\u042d\u044d\u042e\u044e\u042f\u044f0-9']+");
        CURRENT_WORD_REPLACE_STR_MAP.put("ru", "[^а-яА-ЯёЁ0-9']+");
        CURRENT_WORD_REPLACE_STR_MAP.put("uk", "[^\u0410\u0430\u0411\u0431\u0412\u0432\u0413\u0433\u0490\u0491\u0414\u0434\u0415\u0435\u0404\u0454\u0416\u0436\u0417\u0437\u0418\u0438\u0406\u0456\u0407\u0457\u0419\u0439\u041a\u043a\u041b\u043b\u041c\u043c\u041d\u043d\u041e\u043e\u041f\u043f\u0420\u0440\u0421\u0441\u0422\u0442\u0423\u0443\u0424\u0444\u0425\u0445\u0426\u0446\u0427\u0447\u0428\u0448\u0429\u0449\u042c\u044c"
                + "\u042e\u044e\u042f\u044f0-9']+");
        CURRENT_WORD_REPLACE_STR_MAP.put("ur", "[^\u06d2\u06cc\u0621\u06be\u06c1\u0648\u0646\u0645\u0644\u06af\u06a9\u0642\u0641\u063a\u0639\u0638\u0637\u0636\u0635\u0634\u0633\u0698\u0691\u0631\u0630\u0688\u062f\u062e\u062d\u0686\u062c\u062b\u0679\u062a\u067e\u0628\u0627\u06220-9']+");
        CURRENT_WORD_REPLACE_STR_MAP.put("default", "[^a-zA-Zà-żÀ-Ż0-9']+");
    }

    /**
     * Same as the "en" entries of BAD_SUFFIX_WORD_REGEX_MAP and BAD_SUFFIX_CONTEXT_MAP, as single
     * patterns.
     */
    public static final Pattern BAD_SUFFIX_WORD_REGEX = Pattern.compile("^.*[&#%@\\$]+([A-Za-z][A-Za-z0-9'-]+)$");
    public static final Pattern BAD_SUFFIX_CONTEXT = Pattern.compile(
            "^.*[^a-zA-Z] {2," + NUM_CHARS_TO_GET_BEFORE_CURSOR + "}$");

    /**
     * Runs the model on already-cleaned text, returning EMPTY_RNN_INFO for no model, for both
     * strings empty, or when the model throws a RuntimeException.
     */
    private NgramContext getRNNContextImpl(RNNModel rnnModule,
                                           Context context, final String lastContext,
                                           final String mLastWord, boolean isFirst,
                                           DictionaryFacilitator dictionaryFacilitator, Locale locale) {
        if (rnnModule == null) {
            return NgramContext.EMPTY_RNN_INFO;
        }
        if (TextUtils.isEmpty(lastContext) && TextUtils.isEmpty(mLastWord)) {
            return NgramContext.EMPTY_RNN_INFO;
        }
        List<String> list;
        String[] history;
        // An empty context still predicts from the word alone, with an empty history.
        if (TextUtils.isEmpty(lastContext)) {
            history = new String[0];
        } else {
            // Thai text is tokenized by ThaiTokenizer; other languages split on whitespace runs,
            // so "see you" gives ["see", "you"].
            if (locale.getLanguage().equals("th")) {
                list = ThaiTokenizer.tokenize(lastContext);
                history = new String[list.size()];
                list.toArray(history);
            } else {
                history = SPACE_REGEX.split(lastContext);
            }
        }
        // Stays null when the word is empty, since the language check runs only with a word.
        Boolean isGivenLanguage = null;
        try {
            // getScore follows predict to fill the buffers; a RuntimeException from any model call
            // discards the whole result.
            rnnModule.predict(history, mLastWord, 20);
            rnnModule.getScore(mWords, mScores, mProb);
            if (!TextUtils.isEmpty(mLastWord)) {
                isGivenLanguage = rnnModule.judgeIsGivenLanguage(history, dictionaryFacilitator);
            }
        } catch (RuntimeException e) {
            return NgramContext.EMPTY_RNN_INFO;
        }
        return new NgramContext(mWords, mScores, isGivenLanguage);
    }

    /**
     * Same steps as getRNNContextImpl, but returns null instead of an empty marker and adds
     * probabilities and the "main" dictionary. Both strings must be non-null because their lengths
     * are read directly; getRNNResults ensures this.
     */
    private RnnSuggestionResults getRNNResultsImpl(RNNModel rnnModule,
                                                   Context context, final String lastContext,
                                                   final String mLastWord, boolean isFirst,
                                                   DictionaryFacilitator dictionaryFacilitator, Locale locale) {
        if (rnnModule == null) {
            return null;
        }
        if (lastContext.length() == 0 && mLastWord.length() == 0) {
            return null;
        }
        // True when no word is typed yet; passed into the results and used to skip the language
        // check.
        boolean isFirst2 = TextUtils.isEmpty(mLastWord);
        List<String> list;
        String[] history;
        if (TextUtils.isEmpty(lastContext)) {
            history = new String[0];
        } else {
            if (locale.getLanguage().equals("th")) {
                list = ThaiTokenizer.tokenize(lastContext);
                history = new String[list.size()];
                list.toArray(history);
            } else {
                history = SPACE_REGEX.split(lastContext);
            }
        }
        Boolean isGivenLanguage = null;
        try {
            rnnModule.predict(history, mLastWord, 20);
            rnnModule.getScore(mWords, mScores, mProb);
            if (!isFirst2) {
                isGivenLanguage = rnnModule.judgeIsGivenLanguage(history, dictionaryFacilitator);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return new RnnSuggestionResults(mWords, mProb, mScores, isFirst2, isGivenLanguage,
                dictionaryFacilitator.getDictionary("main"));
    }

    /**
     * Cache for getRNNContext: the raw context and word of the last computed call, its locale and
     * its result.
     */
    private String mLastContext;
    private String mLastWord;
    private Locale mLastLocale;
    private NgramContext mLastNgramContext;
    /**
     * Cache for getRNNResults: its last result and the key it was stored under.
     */
    private RnnSuggestionResults mLastRnnResults;
    private String mLastResultsContext;
    private String mLastResultsWord;
    private Locale mLastResultsLocale;

    /**
     * An empty context, a word over 30 characters or low memory return EMPTY_RNN_INFO without
     * touching the cache; a repeat of the same raw context, word and locale returns the cached
     * result without running the model or checking memory.
     */
    public synchronized NgramContext getRNNContext(Context context, RNNModel rnnModule,
                                                   final String lastContext, String lastWord, boolean isFirst,
                                                   DictionaryFacilitator dictionaryFacilitator,
                                                   Locale inputLocale) {
        if (TextUtils.isEmpty(lastContext))
            return NgramContext.EMPTY_RNN_INFO;
        String word;
        // A null word is treated as empty, which is allowed here because context is required.
        if (lastWord == null) {
            word = "";
        } else {
            word = lastWord;
            if (word.length() > 30)
                return NgramContext.EMPTY_RNN_INFO;
        }
        // The key uses the strings as received, before cleaning; mLastLocale is read only after
        // the context matched, which requires an earlier call that stored all three fields.
        if (TextUtils.equals(mLastContext, lastContext) && TextUtils.equals(mLastWord, word) &&
                mLastLocale.equals(inputLocale)) {
            return mLastNgramContext;
        }

        if (!hasEnoughMemory())
            return NgramContext.EMPTY_RNN_INFO;

        // Each disallowed character turns into its own space: with "en", "a#b" becomes "a b"
        // because # is not in PUNS.
        String context1 = lastContext.replaceAll((String) regexOfCurrentLocale(CONTEXT_REPLACE_STR_MAP, inputLocale),
                " ");
        // Disallowed runs are deleted from the word rather than replaced, so "hi!" becomes "hi".
        String cleanedWord = word.replaceAll((String) regexOfCurrentLocale(CURRENT_WORD_REPLACE_STR_MAP, inputLocale),
                "");
        NgramContext rnnInfo = getRNNContextImpl(rnnModule, context, context1, cleanedWord, isFirst,
                dictionaryFacilitator, inputLocale);
        // Stored even when the result is EMPTY_RNN_INFO, so an identical repeat call does not run
        // the model again.
        mLastNgramContext = rnnInfo;
        mLastContext = lastContext;
        mLastWord = word;
        mLastLocale = inputLocale;
        return rnnInfo;
    }

    /**
     * Returns null for a word over 30 characters, low memory, nothing to predict from, or a model
     * failure. The parameter mLastWord shadows the field of that name, so each use of mLastWord in
     * this method, including the reassignment and the cache store, refers to the parameter.
     */
    public synchronized RnnSuggestionResults getRNNResults(Context context, RNNModel rnnModule,
                                                           String lastContext, String mLastWord, boolean isFirst,
                                                           DictionaryFacilitator dictionaryFacilitator,
                                                           Locale inputLocale) {
        // Null inputs become empty strings so the length checks and cache comparison below can
        // read them.
        if (lastContext == null) {
            lastContext = "";
        }
        if (mLastWord == null) {
            mLastWord = "";
        }
        else if (mLastWord.length() > 30) {
            return null;
        }
        // Uses its own cache fields, separate from those of getRNNContext.
        if (TextUtils.equals(mLastResultsContext, lastContext) && TextUtils.equals(mLastResultsWord, mLastWord) &&
                inputLocale.equals(mLastResultsLocale)) {
            return mLastRnnResults;
        }

        if (!hasEnoughMemory())
            return null;

        if (lastContext.length() > 0) {
            // A context ending in a character from NO_PREDICTION_ENDINGS is dropped entirely, so
            // "call me at 5" becomes empty and prediction uses the word alone; otherwise non-Thai
            // context is cleaned and Thai context is kept as is.
            if (NO_PREDICTION_ENDINGS.contains(lastContext.charAt(lastContext.length() - 1))) {
                lastContext = "";
            } else if (!inputLocale.getLanguage().equals("th")) {
                lastContext = lastContext.replaceAll(
                        (String) regexOfCurrentLocale(CONTEXT_REPLACE_STR_MAP, inputLocale),
                        " ");
            }
        }

        // Non-Thai words lose runs outside the locale's class; Thai words only lose trailing
        // punctuation and apostrophes, so "word?!" becomes "word".
        if (!inputLocale.getLanguage().equals("th")) {
            String word =
                    mLastWord.replaceAll((String) regexOfCurrentLocale(CURRENT_WORD_REPLACE_STR_MAP, inputLocale),
                            "");
            mLastRnnResults = getRNNResultsImpl(rnnModule, context, lastContext, word, isFirst,
                    dictionaryFacilitator, inputLocale);
        } else {
            String word =
                    mLastWord.replaceAll("[\\p{P}']+$", "");
            mLastRnnResults = getRNNResultsImpl(rnnModule, context, lastContext, word, isFirst,
                    dictionaryFacilitator, inputLocale);
        }

        // The stored key holds the context after blanking or cleaning but the word as received, so
        // a later call hits the cache only when its raw context equals this processed text.
        mLastResultsContext = lastContext;
        mLastResultsWord = mLastWord;
        mLastResultsLocale = inputLocale;
        return mLastRnnResults;
    }

    /**
     * Falls back to the "default" key when the language has no entry: Locale "de" gets the "de"
     * entry, "fr" gets "default". The map is raw, so callers cast the result to the type it holds.
     */
    public static Object regexOfCurrentLocale(final HashMap regexMap, final Locale inputLocale) {
        final String language = inputLocale.getLanguage();
        return regexMap.get(regexMap.containsKey(language) ? language : "default");
    }

    private static boolean sMemLow = false;

    /**
     * Every call queries ActivityManager into the shared sMemoryInfo and sets sMemLow from that
     * reading alone, so 60 MiB available gives false and 100 MiB gives true.
     */
    private static boolean hasEnoughMemory() {
        ActivityManager activityManager =
                (ActivityManager) ApplicationHelper.getInstance().getContext()
                        .getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(sMemoryInfo);
        if (sMemoryInfo.availMem < RNN_PREDICT_MEM_REQUIREMENT) {
            if (!sMemLow) {
                sMemLow = true;
            }
        } else if (sMemLow) {
            sMemLow = false;
        }
        return !sMemLow;
    }

    /**
     * Reused for every memory query instead of allocating one per call.
     */
    private static final ActivityManager.MemoryInfo sMemoryInfo = new ActivityManager.MemoryInfo();

    // Context ending with one of these characters gets no prediction.
    private static final Set<Character> NO_PREDICTION_ENDINGS = new TreeSet<>();

    static {
        for (int i=0;i<NO_PREDICTION_CHARS.length();i++) {
            NO_PREDICTION_ENDINGS.add(NO_PREDICTION_CHARS.charAt(i));
        }
    }
}
