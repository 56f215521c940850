/*
 * Native side of com.nordara.inputmethod.BinaryDictionary (library "jni_kikaime").
 *
 * A dictionary is a list of words (unigrams) with a probability (0..255), a timestamp, a use
 * count and flags, plus n-gram entries: up to three previous words (each a word or the beginning
 * of a sentence) followed by a word, with their own probability. It lives in memory and is
 * written to / read from one file:
 *
 *   "KKD1" int32 formatVersion int32 attributeCount {string key, string value}*
 *   int32 unigramCount {cps word, int32 prob, int32 timestamp, int32 count, int32 flags,
 *                       cps shortcut, int32 shortcutProb}*
 *   int32 ngramCount {int32 n, {cps prevWord, int32 isBOS}*n, cps word, int32 prob,
 *                     int32 timestamp, int32 count}*
 * where cps = int32 length followed by that many int32 code points, string = cps of its chars,
 * all little-endian as the machine writes them.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FORMAT_VERSION 1
#define NOT_A_PROBABILITY (-1)
#define MAX_PROBABILITY 255
#define MAX_PREV_WORDS 3
#define NEW_VALID_WORD_PROBABILITY 100
#define PROBABILITY_STEP_PER_USE 16
#define FLAG_NOT_A_WORD 1
#define FLAG_POSSIBLY_OFFENSIVE 2
#define FLAG_BEGINNING_OF_SENTENCE 4
#define MAX_WORD_LENGTH 48

typedef struct {
    int *cps;
    int len;
} Word;

typedef struct {
    Word word;
    int prob, timestamp, count, flags;
    Word shortcut;
    int shortcutProb;
} Unigram;

typedef struct {
    int n;
    Word prev[MAX_PREV_WORDS];
    int prevIsBos[MAX_PREV_WORDS];
    Word word;
    int prob, timestamp, count;
} Ngram;

typedef struct {
    Unigram *unigrams;
    int unigramCount, unigramCap;
    Ngram *ngrams;
    int ngramCount, ngramCap;
    char **attrKeys, **attrValues;
    int attrCount;
    int formatVersion;
    int removedSinceGc;
} Dict;

/* ---------- words ---------- */

static Word word_copy(const int *cps, int len) {
    Word w;
    w.len = len;
    w.cps = len > 0 ? malloc(sizeof(int) * len) : NULL;
    if (len > 0) memcpy(w.cps, cps, sizeof(int) * len);
    return w;
}

static int word_eq(const Word *w, const int *cps, int len) {
    return w->len == len && (len == 0 || memcmp(w->cps, cps, sizeof(int) * len) == 0);
}

static int to_lower(int c) {
    if (c >= 'A' && c <= 'Z') return c + 32;
    if (c >= 0xC0 && c <= 0xDE && c != 0xD7) return c + 32;
    return c;
}

static int word_eq_ignore_case(const Word *w, const int *cps, int len) {
    if (w->len != len) return 0;
    for (int i = 0; i < len; i++) {
        if (to_lower(w->cps[i]) != to_lower(cps[i])) return 0;
    }
    return 1;
}

static char *str_dup(const char *s) {
    size_t n = strlen(s) + 1;
    char *d = malloc(n);
    memcpy(d, s, n);
    return d;
}

/* ---------- the dictionary ---------- */

static Dict *dict_new(void) {
    Dict *d = calloc(1, sizeof(Dict));
    d->formatVersion = FORMAT_VERSION;
    return d;
}

static void ngram_free(Ngram *g) {
    for (int i = 0; i < g->n; i++) free(g->prev[i].cps);
    free(g->word.cps);
}

static void dict_free(Dict *d) {
    for (int i = 0; i < d->unigramCount; i++) {
        free(d->unigrams[i].word.cps);
        free(d->unigrams[i].shortcut.cps);
    }
    for (int i = 0; i < d->ngramCount; i++) ngram_free(&d->ngrams[i]);
    for (int i = 0; i < d->attrCount; i++) {
        free(d->attrKeys[i]);
        free(d->attrValues[i]);
    }
    free(d->unigrams);
    free(d->ngrams);
    free(d->attrKeys);
    free(d->attrValues);
    free(d);
}

static void dict_set_attr(Dict *d, const char *key, const char *value) {
    for (int i = 0; i < d->attrCount; i++) {
        if (strcmp(d->attrKeys[i], key) == 0) {
            free(d->attrValues[i]);
            d->attrValues[i] = str_dup(value);
            return;
        }
    }
    d->attrKeys = realloc(d->attrKeys, sizeof(char *) * (d->attrCount + 1));
    d->attrValues = realloc(d->attrValues, sizeof(char *) * (d->attrCount + 1));
    d->attrKeys[d->attrCount] = str_dup(key);
    d->attrValues[d->attrCount] = str_dup(value);
    d->attrCount++;
}

static Unigram *find_unigram(Dict *d, const int *cps, int len) {
    for (int i = 0; i < d->unigramCount; i++) {
        if (word_eq(&d->unigrams[i].word, cps, len)) return &d->unigrams[i];
    }
    return NULL;
}

static Unigram *add_unigram(Dict *d, const int *cps, int len) {
    if (d->unigramCount == d->unigramCap) {
        d->unigramCap = d->unigramCap ? d->unigramCap * 2 : 64;
        d->unigrams = realloc(d->unigrams, sizeof(Unigram) * d->unigramCap);
    }
    Unigram *u = &d->unigrams[d->unigramCount++];
    memset(u, 0, sizeof(*u));
    u->word = word_copy(cps, len);
    u->prob = NOT_A_PROBABILITY;
    u->shortcutProb = NOT_A_PROBABILITY;
    return u;
}

/* The context as given from Java: word i of n with its beginning-of-sentence flag. */
typedef struct {
    int n;
    int *cps[MAX_PREV_WORDS];
    int len[MAX_PREV_WORDS];
    int bos[MAX_PREV_WORDS];
} Context;

static int ngram_matches(const Ngram *g, const Context *c, const int *cps, int len) {
    if (g->n != c->n || !word_eq(&g->word, cps, len)) return 0;
    for (int i = 0; i < c->n; i++) {
        if (g->prevIsBos[i] != c->bos[i]) return 0;
        if (!c->bos[i] && !word_eq(&g->prev[i], c->cps[i], c->len[i])) return 0;
    }
    return 1;
}

static Ngram *find_ngram(Dict *d, const Context *c, const int *cps, int len) {
    for (int i = 0; i < d->ngramCount; i++) {
        if (ngram_matches(&d->ngrams[i], c, cps, len)) return &d->ngrams[i];
    }
    return NULL;
}

/* Every previous word must be a beginning of sentence or a word of the dictionary. */
static int context_words_known(Dict *d, const Context *c) {
    for (int i = 0; i < c->n; i++) {
        if (!c->bos[i] && !find_unigram(d, c->cps[i], c->len[i])) return 0;
    }
    return c->n > 0;
}

static Ngram *add_ngram(Dict *d, const Context *c, const int *cps, int len) {
    if (d->ngramCount == d->ngramCap) {
        d->ngramCap = d->ngramCap ? d->ngramCap * 2 : 64;
        d->ngrams = realloc(d->ngrams, sizeof(Ngram) * d->ngramCap);
    }
    Ngram *g = &d->ngrams[d->ngramCount++];
    memset(g, 0, sizeof(*g));
    g->n = c->n;
    for (int i = 0; i < c->n; i++) {
        g->prevIsBos[i] = c->bos[i];
        g->prev[i] = c->bos[i] ? word_copy(NULL, 0) : word_copy(c->cps[i], c->len[i]);
    }
    g->word = word_copy(cps, len);
    g->prob = NOT_A_PROBABILITY;
    return g;
}

static void remove_ngram_at(Dict *d, int index) {
    ngram_free(&d->ngrams[index]);
    d->ngrams[index] = d->ngrams[--d->ngramCount];
}

static int ngram_uses_word(const Ngram *g, const int *cps, int len) {
    if (word_eq(&g->word, cps, len)) return 1;
    for (int i = 0; i < g->n; i++) {
        if (!g->prevIsBos[i] && word_eq(&g->prev[i], cps, len)) return 1;
    }
    return 0;
}

static int raise_probability(int prob, int count) {
    int p = (prob < 0 ? 0 : prob) + PROBABILITY_STEP_PER_USE * count;
    return p > MAX_PROBABILITY ? MAX_PROBABILITY : p;
}

/* ---------- file ---------- */

static int w32(FILE *f, int v) { return fwrite(&v, sizeof(int32_t), 1, f) == 1; }

static int wword(FILE *f, const Word *w) {
    if (!w32(f, w->len)) return 0;
    return w->len == 0 || fwrite(w->cps, sizeof(int32_t), w->len, f) == (size_t) w->len;
}

static int wstr(FILE *f, const char *s) {
    int len = (int) strlen(s);
    if (!w32(f, len)) return 0;
    for (int i = 0; i < len; i++) {
        if (!w32(f, (unsigned char) s[i])) return 0;
    }
    return 1;
}

static int dict_write(Dict *d, const char *path, int version) {
    char tmp[4096];
    if (snprintf(tmp, sizeof(tmp), "%s.tmp", path) >= (int) sizeof(tmp)) return 0;
    FILE *f = fopen(tmp, "wb");
    if (!f) return 0;
    int ok = fwrite("KKD1", 1, 4, f) == 4 && w32(f, version) && w32(f, d->attrCount);
    for (int i = 0; ok && i < d->attrCount; i++) ok = wstr(f, d->attrKeys[i]) && wstr(f, d->attrValues[i]);
    ok = ok && w32(f, d->unigramCount);
    for (int i = 0; ok && i < d->unigramCount; i++) {
        Unigram *u = &d->unigrams[i];
        ok = wword(f, &u->word) && w32(f, u->prob) && w32(f, u->timestamp) && w32(f, u->count)
             && w32(f, u->flags) && wword(f, &u->shortcut) && w32(f, u->shortcutProb);
    }
    ok = ok && w32(f, d->ngramCount);
    for (int i = 0; ok && i < d->ngramCount; i++) {
        Ngram *g = &d->ngrams[i];
        ok = w32(f, g->n);
        for (int j = 0; ok && j < g->n; j++) ok = wword(f, &g->prev[j]) && w32(f, g->prevIsBos[j]);
        ok = ok && wword(f, &g->word) && w32(f, g->prob) && w32(f, g->timestamp) && w32(f, g->count);
    }
    if (fclose(f) != 0) ok = 0;
    if (ok) ok = rename(tmp, path) == 0;
    if (!ok) remove(tmp);
    return ok;
}

typedef struct {
    const unsigned char *p, *end;
    int bad;
} Reader;

static int r32(Reader *r) {
    if (r->end - r->p < 4) {
        r->bad = 1;
        return 0;
    }
    int32_t v;
    memcpy(&v, r->p, 4);
    r->p += 4;
    return v;
}

static Word rword(Reader *r) {
    Word w = {NULL, 0};
    int len = r32(r);
    if (r->bad || len < 0 || len > (r->end - r->p) / 4) {
        r->bad = 1;
        return w;
    }
    w.len = len;
    if (len > 0) {
        w.cps = malloc(sizeof(int) * len);
        memcpy(w.cps, r->p, 4 * (size_t) len);
        r->p += 4 * (size_t) len;
    }
    return w;
}

static char *rstr(Reader *r) {
    Word w = rword(r);
    char *s = malloc(w.len + 1);
    for (int i = 0; i < w.len; i++) s[i] = (char) w.cps[i];
    s[w.len] = 0;
    free(w.cps);
    return s;
}

static Dict *dict_read(const char *path, long offset, long size) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    if (size <= 0) {
        fseek(f, 0, SEEK_END);
        size = ftell(f) - offset;
    }
    if (size < 16 || fseek(f, offset, SEEK_SET) != 0) {
        fclose(f);
        return NULL;
    }
    unsigned char *buf = malloc(size);
    size_t got = fread(buf, 1, size, f);
    fclose(f);
    if (got != (size_t) size || memcmp(buf, "KKD1", 4) != 0) {
        free(buf);
        return NULL;
    }
    Reader r = {buf + 4, buf + size, 0};
    Dict *d = dict_new();
    d->formatVersion = r32(&r);
    int attrs = r32(&r);
    for (int i = 0; !r.bad && i < attrs; i++) {
        char *k = rstr(&r), *v = rstr(&r);
        dict_set_attr(d, k, v);
        free(k);
        free(v);
    }
    int unigrams = r32(&r);
    for (int i = 0; !r.bad && i < unigrams; i++) {
        Word w = rword(&r);
        Unigram *u = add_unigram(d, w.cps, w.len);
        free(w.cps);
        u->prob = r32(&r);
        u->timestamp = r32(&r);
        u->count = r32(&r);
        u->flags = r32(&r);
        u->shortcut = rword(&r);
        u->shortcutProb = r32(&r);
    }
    int ngrams = r32(&r);
    for (int i = 0; !r.bad && i < ngrams; i++) {
        Context c;
        memset(&c, 0, sizeof(c));
        c.n = r32(&r);
        if (c.n < 1 || c.n > MAX_PREV_WORDS) {
            r.bad = 1;
            break;
        }
        Word prev[MAX_PREV_WORDS];
        for (int j = 0; j < c.n; j++) {
            prev[j] = rword(&r);
            c.cps[j] = prev[j].cps;
            c.len[j] = prev[j].len;
            c.bos[j] = r32(&r);
        }
        Word w = rword(&r);
        Ngram *g = add_ngram(d, &c, w.cps, w.len);
        for (int j = 0; j < c.n; j++) free(prev[j].cps);
        free(w.cps);
        g->prob = r32(&r);
        g->timestamp = r32(&r);
        g->count = r32(&r);
    }
    free(buf);
    if (r.bad) {
        dict_free(d);
        return NULL;
    }
    return d;
}

/* ---------- JNI helpers ---------- */

#define DICT(h) ((Dict *) (intptr_t) (h))

typedef struct {
    jintArray array;
    jint *cps;
    int len;
} JWord;

static int jword_get(JNIEnv *env, jintArray array, JWord *w) {
    w->array = array;
    w->cps = NULL;
    w->len = 0;
    if (array == NULL) return 0;
    w->len = (*env)->GetArrayLength(env, array);
    if (w->len > MAX_WORD_LENGTH) return 0;
    w->cps = (*env)->GetIntArrayElements(env, array, NULL);
    return 1;
}

static void jword_release(JNIEnv *env, JWord *w) {
    if (w->cps) (*env)->ReleaseIntArrayElements(env, w->array, w->cps, JNI_ABORT);
    w->cps = NULL;
}

/* Reads the previous words; the arrays stay pinned until context_release. */
static int context_get(JNIEnv *env, jobjectArray prevArrays, jbooleanArray bosArray, Context *c, JWord *held) {
    memset(c, 0, sizeof(*c));
    if (prevArrays == NULL || bosArray == NULL) return 0;
    int n = (*env)->GetArrayLength(env, prevArrays);
    if (n < 1 || n > MAX_PREV_WORDS || (*env)->GetArrayLength(env, bosArray) < n) return 0;
    jboolean bos[MAX_PREV_WORDS];
    (*env)->GetBooleanArrayRegion(env, bosArray, 0, n, bos);
    c->n = n;
    for (int i = 0; i < n; i++) {
        jintArray a = (jintArray) (*env)->GetObjectArrayElement(env, prevArrays, i);
        c->bos[i] = bos[i] ? 1 : 0;
        if (!jword_get(env, a, &held[i]) && !c->bos[i]) return 0;
        c->cps[i] = held[i].cps;
        c->len[i] = held[i].len;
    }
    return 1;
}

static void context_release(JNIEnv *env, Context *c, JWord *held) {
    for (int i = 0; i < MAX_PREV_WORDS; i++) jword_release(env, &held[i]);
    (void) c;
}

static jintArray new_int_array(JNIEnv *env, const int *values, int len) {
    jintArray a = (*env)->NewIntArray(env, len);
    if (len > 0) (*env)->SetIntArrayRegion(env, a, 0, len, values);
    return a;
}

static void list_add(JNIEnv *env, jobject list, jobject value) {
    if (list == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, list);
    jmethodID add = (*env)->GetMethodID(env, cls, "add", "(Ljava/lang/Object;)Z");
    (*env)->CallBooleanMethod(env, list, add, value);
}

/* ---------- natives ---------- */

#define NATIVE(ret, name) JNIEXPORT ret JNICALL Java_com_nordara_inputmethod_BinaryDictionary_##name

NATIVE(jlong, openKikaNative)(JNIEnv *env, jclass clazz, jstring sourceDir, jlong offset, jlong size,
                             jboolean isUpdatable) {
    if (sourceDir == NULL) return 0;
    const char *path = (*env)->GetStringUTFChars(env, sourceDir, NULL);
    Dict *d = dict_read(path, (long) offset, (long) size);
    (*env)->ReleaseStringUTFChars(env, sourceDir, path);
    return (jlong) (intptr_t) d;
}

NATIVE(jlong, createOnMemoryKikaNative)(JNIEnv *env, jclass clazz, jlong dictId, jstring locale,
                                       jobjectArray keys, jobjectArray values) {
    Dict *d = dict_new();
    if (locale != NULL) {
        const char *l = (*env)->GetStringUTFChars(env, locale, NULL);
        dict_set_attr(d, "locale", l);
        (*env)->ReleaseStringUTFChars(env, locale, l);
    }
    int n = keys == NULL ? 0 : (*env)->GetArrayLength(env, keys);
    for (int i = 0; i < n; i++) {
        jstring k = (jstring) (*env)->GetObjectArrayElement(env, keys, i);
        jstring v = (jstring) (*env)->GetObjectArrayElement(env, values, i);
        if (k == NULL || v == NULL) continue;
        const char *ks = (*env)->GetStringUTFChars(env, k, NULL);
        const char *vs = (*env)->GetStringUTFChars(env, v, NULL);
        dict_set_attr(d, ks, vs);
        (*env)->ReleaseStringUTFChars(env, k, ks);
        (*env)->ReleaseStringUTFChars(env, v, vs);
    }
    return (jlong) (intptr_t) d;
}

NATIVE(void, closeKikaNative)(JNIEnv *env, jclass clazz, jlong dict) {
    if (dict != 0) dict_free(DICT(dict));
}

static jboolean write_to(JNIEnv *env, Dict *d, jstring filePath, int version) {
    if (d == NULL || filePath == NULL) return JNI_FALSE;
    const char *path = (*env)->GetStringUTFChars(env, filePath, NULL);
    int ok = dict_write(d, path, version);
    (*env)->ReleaseStringUTFChars(env, filePath, path);
    return ok ? JNI_TRUE : JNI_FALSE;
}

NATIVE(jboolean, flushKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jstring filePath) {
    return write_to(env, DICT(dict), filePath, FORMAT_VERSION);
}

/* Garbage collection drops n-grams whose words are no longer in the dictionary, then writes. */
NATIVE(jboolean, flushWithGCKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jstring filePath) {
    Dict *d = DICT(dict);
    if (d == NULL) return JNI_FALSE;
    for (int i = d->ngramCount - 1; i >= 0; i--) {
        Ngram *g = &d->ngrams[i];
        Context c;
        memset(&c, 0, sizeof(c));
        c.n = g->n;
        for (int j = 0; j < g->n; j++) {
            c.cps[j] = g->prev[j].cps;
            c.len[j] = g->prev[j].len;
            c.bos[j] = g->prevIsBos[j];
        }
        if (!context_words_known(d, &c) || !find_unigram(d, g->word.cps, g->word.len)) remove_ngram_at(d, i);
    }
    d->removedSinceGc = 0;
    return write_to(env, d, filePath, FORMAT_VERSION);
}

NATIVE(jint, getFormatVersionKikaNative)(JNIEnv *env, jclass clazz, jlong dict) {
    return dict == 0 ? 0 : DICT(dict)->formatVersion;
}

NATIVE(jint, getProbabilityKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jintArray word) {
    JWord w = {0};
    int prob = NOT_A_PROBABILITY;
    if (dict != 0 && jword_get(env, word, &w)) {
        Unigram *u = find_unigram(DICT(dict), w.cps, w.len);
        if (u != NULL && !(u->flags & FLAG_NOT_A_WORD)) prob = u->prob;
    }
    jword_release(env, &w);
    return prob;
}

/* The best probability among words equal to this one when letter case is ignored. */
NATIVE(jint, getMaxProbabilityOfExactMatchesKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jintArray inWord) {
    JWord w = {0};
    int best = NOT_A_PROBABILITY;
    if (dict != 0 && jword_get(env, inWord, &w)) {
        Dict *d = DICT(dict);
        for (int i = 0; i < d->unigramCount; i++) {
            Unigram *u = &d->unigrams[i];
            if (!(u->flags & FLAG_NOT_A_WORD) && word_eq_ignore_case(&u->word, w.cps, w.len) && u->prob > best) {
                best = u->prob;
            }
        }
    }
    jword_release(env, &w);
    return best;
}

NATIVE(jint, getNgramProbabilityKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jobjectArray prevArrays,
                                           jbooleanArray bosArray, jintArray word) {
    Context c;
    JWord held[MAX_PREV_WORDS] = {{0}}, w = {0};
    int prob = NOT_A_PROBABILITY;
    if (dict != 0 && context_get(env, prevArrays, bosArray, &c, held) && jword_get(env, word, &w)) {
        Ngram *g = find_ngram(DICT(dict), &c, w.cps, w.len);
        if (g != NULL) prob = g->prob;
    }
    jword_release(env, &w);
    context_release(env, &c, held);
    return prob;
}

NATIVE(jboolean, addUnigramEntryKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jintArray word, jint probability,
                                           jintArray shortcutTarget, jint shortcutProbability, jboolean isNotAWord,
                                           jboolean isPossiblyOffensive, jboolean isBeginningOfSentence,
                                           jint timestamp) {
    JWord w = {0}, s = {0};
    jboolean ok = JNI_FALSE;
    if (dict != 0 && jword_get(env, word, &w) && (w.len > 0 || isNotAWord)) {
        Dict *d = DICT(dict);
        Unigram *u = find_unigram(d, w.cps, w.len);
        if (u == NULL) u = add_unigram(d, w.cps, w.len);
        u->prob = probability > MAX_PROBABILITY ? MAX_PROBABILITY : probability;
        u->timestamp = timestamp;
        u->flags = (isNotAWord ? FLAG_NOT_A_WORD : 0) | (isPossiblyOffensive ? FLAG_POSSIBLY_OFFENSIVE : 0)
                   | (isBeginningOfSentence ? FLAG_BEGINNING_OF_SENTENCE : 0);
        free(u->shortcut.cps);
        u->shortcut.cps = NULL;
        u->shortcut.len = 0;
        u->shortcutProb = NOT_A_PROBABILITY;
        if (jword_get(env, shortcutTarget, &s) && s.len > 0) {
            u->shortcut = word_copy(s.cps, s.len);
            u->shortcutProb = shortcutProbability;
        }
        jword_release(env, &s);
        ok = JNI_TRUE;
    }
    jword_release(env, &w);
    return ok;
}

/* An n-gram is added only when its word and each previous word are in the dictionary. */
NATIVE(jboolean, addNgramEntryKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jobjectArray prevArrays,
                                         jbooleanArray bosArray, jintArray word, jint probability, jint timestamp) {
    Context c;
    JWord held[MAX_PREV_WORDS] = {{0}}, w = {0};
    jboolean ok = JNI_FALSE;
    if (dict != 0 && context_get(env, prevArrays, bosArray, &c, held) && jword_get(env, word, &w)) {
        Dict *d = DICT(dict);
        if (context_words_known(d, &c) && find_unigram(d, w.cps, w.len)) {
            Ngram *g = find_ngram(d, &c, w.cps, w.len);
            if (g == NULL) g = add_ngram(d, &c, w.cps, w.len);
            g->prob = probability > MAX_PROBABILITY ? MAX_PROBABILITY : probability;
            g->timestamp = timestamp;
            ok = JNI_TRUE;
        }
    }
    jword_release(env, &w);
    context_release(env, &c, held);
    return ok;
}

NATIVE(jboolean, removeNgramEntryKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jobjectArray prevArrays,
                                            jbooleanArray bosArray, jintArray word) {
    Context c;
    JWord held[MAX_PREV_WORDS] = {{0}}, w = {0};
    jboolean ok = JNI_FALSE;
    if (dict != 0 && context_get(env, prevArrays, bosArray, &c, held) && jword_get(env, word, &w)) {
        Dict *d = DICT(dict);
        for (int i = 0; i < d->ngramCount; i++) {
            if (ngram_matches(&d->ngrams[i], &c, w.cps, w.len)) {
                remove_ngram_at(d, i);
                d->removedSinceGc++;
                ok = JNI_TRUE;
                break;
            }
        }
    }
    jword_release(env, &w);
    context_release(env, &c, held);
    return ok;
}

/* Removing a word also removes the n-grams that use it. */
NATIVE(jboolean, removeUnigramEntryKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jintArray word) {
    JWord w = {0};
    jboolean ok = JNI_FALSE;
    if (dict != 0 && jword_get(env, word, &w)) {
        Dict *d = DICT(dict);
        for (int i = 0; i < d->unigramCount; i++) {
            if (word_eq(&d->unigrams[i].word, w.cps, w.len)) {
                free(d->unigrams[i].word.cps);
                free(d->unigrams[i].shortcut.cps);
                d->unigrams[i] = d->unigrams[--d->unigramCount];
                for (int j = d->ngramCount - 1; j >= 0; j--) {
                    if (ngram_uses_word(&d->ngrams[j], w.cps, w.len)) remove_ngram_at(d, j);
                }
                d->removedSinceGc++;
                ok = JNI_TRUE;
                break;
            }
        }
    }
    jword_release(env, &w);
    return ok;
}

/*
 * Records that the word was typed count times after the context: the word's use count grows and
 * its probability rises by 16 per use (a new word starts at 100 when it is a valid word, else 0),
 * and the same happens to the n-gram when every previous word is known.
 */
NATIVE(jboolean, updateEntriesForWordWithNgramContextKikaNative)(JNIEnv *env, jclass clazz, jlong dict,
                                                                jobjectArray prevArrays, jbooleanArray bosArray,
                                                                jintArray word, jboolean isValidWord, jint count,
                                                                jint timestamp) {
    Context c;
    JWord held[MAX_PREV_WORDS] = {{0}}, w = {0};
    jboolean ok = JNI_FALSE;
    if (dict != 0 && jword_get(env, word, &w) && w.len > 0) {
        Dict *d = DICT(dict);
        Unigram *u = find_unigram(d, w.cps, w.len);
        if (u == NULL) {
            u = add_unigram(d, w.cps, w.len);
            u->prob = isValidWord ? NEW_VALID_WORD_PROBABILITY : 0;
        } else {
            u->prob = raise_probability(u->prob, count);
        }
        u->count += count;
        u->timestamp = timestamp;
        if (context_get(env, prevArrays, bosArray, &c, held) && context_words_known(d, &c)) {
            Ngram *g = find_ngram(d, &c, w.cps, w.len);
            if (g == NULL) {
                g = add_ngram(d, &c, w.cps, w.len);
                g->prob = isValidWord ? NEW_VALID_WORD_PROBABILITY : 0;
            } else {
                g->prob = raise_probability(g->prob, count);
            }
            g->count += count;
            g->timestamp = timestamp;
        }
        context_release(env, &c, held);
        ok = JNI_TRUE;
    }
    jword_release(env, &w);
    return ok;
}

/* Iterates the words: token 0 starts; returns the next token, 0 after the last word. */
NATIVE(jint, getNextWordKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jint token, jintArray outCodePoints,
                                   jbooleanArray outIsBeginningOfSentence) {
    Dict *d = DICT(dict);
    if (d == NULL || token < 0 || token >= d->unigramCount) return 0;
    Unigram *u = &d->unigrams[token];
    if (outCodePoints != NULL) {
        int cap = (*env)->GetArrayLength(env, outCodePoints);
        int n = u->word.len < cap ? u->word.len : cap;
        if (n > 0) (*env)->SetIntArrayRegion(env, outCodePoints, 0, n, u->word.cps);
        if (n < cap) {
            jint zero = 0;
            (*env)->SetIntArrayRegion(env, outCodePoints, n, 1, &zero);
        }
    }
    if (outIsBeginningOfSentence != NULL && (*env)->GetArrayLength(env, outIsBeginningOfSentence) > 0) {
        jboolean bos = (u->flags & FLAG_BEGINNING_OF_SENTENCE) ? JNI_TRUE : JNI_FALSE;
        (*env)->SetBooleanArrayRegion(env, outIsBeginningOfSentence, 0, 1, &bos);
    }
    return token + 1 < d->unigramCount ? token + 1 : 0;
}

/* Header attributes by key, and the counts "UNIGRAM_COUNT" and "NGRAM_COUNT"; "" when unknown. */
NATIVE(jstring, getPropertyKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jstring query) {
    Dict *d = DICT(dict);
    char buf[32] = "";
    const char *result = buf;
    if (d != NULL && query != NULL) {
        const char *q = (*env)->GetStringUTFChars(env, query, NULL);
        if (strcmp(q, "UNIGRAM_COUNT") == 0) {
            snprintf(buf, sizeof(buf), "%d", d->unigramCount);
        } else if (strcmp(q, "NGRAM_COUNT") == 0 || strcmp(q, "BIGRAM_COUNT") == 0) {
            snprintf(buf, sizeof(buf), "%d", d->ngramCount);
        } else {
            for (int i = 0; i < d->attrCount; i++) {
                if (strcmp(d->attrKeys[i], q) == 0) result = d->attrValues[i];
            }
        }
        jstring s = (*env)->NewStringUTF(env, result);
        (*env)->ReleaseStringUTFChars(env, query, q);
        return s;
    }
    return (*env)->NewStringUTF(env, result);
}

/* Corrupted when an entry breaks the format's limits. */
NATIVE(jboolean, isCorruptedKikaNative)(JNIEnv *env, jclass clazz, jlong dict) {
    Dict *d = DICT(dict);
    if (d == NULL) return JNI_FALSE;
    for (int i = 0; i < d->unigramCount; i++) {
        Unigram *u = &d->unigrams[i];
        if (u->word.len < 0 || u->word.len > MAX_WORD_LENGTH || u->prob > MAX_PROBABILITY) return JNI_TRUE;
    }
    for (int i = 0; i < d->ngramCount; i++) {
        if (d->ngrams[i].n < 1 || d->ngrams[i].n > MAX_PREV_WORDS) return JNI_TRUE;
    }
    return JNI_FALSE;
}

/* Only this library's own format version can be written. */
NATIVE(jboolean, migrateKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jstring dictFilePath,
                                   jlong newFormatVersion) {
    if (newFormatVersion != FORMAT_VERSION) return JNI_FALSE;
    return write_to(env, DICT(dict), dictFilePath, FORMAT_VERSION);
}

NATIVE(jboolean, needsToRunGCKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jboolean mindsBlockByGC) {
    Dict *d = DICT(dict);
    return d != NULL && d->removedSinceGc > 0 ? JNI_TRUE : JNI_FALSE;
}

/* Highest word probability and n-gram count; the code point and score lists are left empty. */
NATIVE(void, getHeaderInfoKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jintArray outMaxScores,
                                     jintArray outMaxBigrams, jobject outInputCodePoints,
                                     jobject outOutputScores) {
    Dict *d = DICT(dict);
    if (d == NULL) return;
    jint maxScore = NOT_A_PROBABILITY, ngrams = d->ngramCount;
    for (int i = 0; i < d->unigramCount; i++) {
        if (d->unigrams[i].prob > maxScore) maxScore = d->unigrams[i].prob;
    }
    if (outMaxScores != NULL && (*env)->GetArrayLength(env, outMaxScores) > 0)
        (*env)->SetIntArrayRegion(env, outMaxScores, 0, 1, &maxScore);
    if (outMaxBigrams != NULL && (*env)->GetArrayLength(env, outMaxBigrams) > 0)
        (*env)->SetIntArrayRegion(env, outMaxBigrams, 0, 1, &ngrams);
}

/*
 * The word's code points, flags {notAWord, possiblyOffensive, hasNgrams, hasShortcuts,
 * beginningOfSentence}, probability info {probability, timestamp, level 0, count}, the words that
 * follow it in n-grams whose last previous word is this word, and its shortcut.
 */
NATIVE(void, getWordPropertyKikaNative)(JNIEnv *env, jclass clazz, jlong dict, jintArray wordCodePoints,
                                       jboolean isBeginningOfSentence, jintArray outCodePoints,
                                       jbooleanArray outFlags, jintArray outProbabilityInfo,
                                       jobject outBigramTargets, jobject outBigramFlags,
                                       jobject outBigramProbabilityInfo, jobject outShortcutTargets,
                                       jobject outShortcutProbabilities, jobject outBigramHasNext) {
    JWord w = {0};
    Dict *d = DICT(dict);
    if (d == NULL || !jword_get(env, wordCodePoints, &w)) {
        jword_release(env, &w);
        return;
    }
    Unigram *u = find_unigram(d, w.cps, w.len);
    if (u != NULL) {
        if (outCodePoints != NULL) {
            int cap = (*env)->GetArrayLength(env, outCodePoints);
            int n = u->word.len < cap ? u->word.len : cap;
            if (n > 0) (*env)->SetIntArrayRegion(env, outCodePoints, 0, n, u->word.cps);
        }
        int hasNgrams = 0;
        jclass intArrayClass = (*env)->FindClass(env, "[I");
        jclass integerClass = (*env)->FindClass(env, "java/lang/Integer");
        jmethodID valueOf = (*env)->GetStaticMethodID(env, integerClass, "valueOf", "(I)Ljava/lang/Integer;");
        for (int i = 0; i < d->ngramCount; i++) {
            Ngram *g = &d->ngrams[i];
            if (g->prevIsBos[0] || !word_eq(&g->prev[0], w.cps, w.len)) continue;
            hasNgrams = 1;
            jobjectArray targets = (*env)->NewObjectArray(env, 1, intArrayClass, NULL);
            (*env)->SetObjectArrayElement(env, targets, 0, new_int_array(env, g->word.cps, g->word.len));
            list_add(env, outBigramTargets, targets);
            jbooleanArray flags = (*env)->NewBooleanArray(env, 1);
            list_add(env, outBigramFlags, flags);
            int info[4] = {g->prob, g->timestamp, 0, g->count};
            list_add(env, outBigramProbabilityInfo, new_int_array(env, info, 4));
            list_add(env, outBigramHasNext, (*env)->CallStaticObjectMethod(env, integerClass, valueOf, 0));
        }
        if (u->shortcut.len > 0) {
            list_add(env, outShortcutTargets, new_int_array(env, u->shortcut.cps, u->shortcut.len));
            list_add(env, outShortcutProbabilities, (*env)->CallStaticObjectMethod(env, integerClass, valueOf,
                                                                                     u->shortcutProb));
        }
        if (outFlags != NULL && (*env)->GetArrayLength(env, outFlags) >= 5) {
            jboolean flags[5] = {(u->flags & FLAG_NOT_A_WORD) != 0, (u->flags & FLAG_POSSIBLY_OFFENSIVE) != 0,
                                 hasNgrams, u->shortcut.len > 0, (u->flags & FLAG_BEGINNING_OF_SENTENCE) != 0};
            (*env)->SetBooleanArrayRegion(env, outFlags, 0, 5, flags);
        }
        if (outProbabilityInfo != NULL && (*env)->GetArrayLength(env, outProbabilityInfo) >= 4) {
            jint info[4] = {u->prob, u->timestamp, 0, u->count};
            (*env)->SetIntArrayRegion(env, outProbabilityInfo, 0, 4, info);
        }
    }
    jword_release(env, &w);
}
