/*
 * Supplies the string key under which Trie files and finds entries.
 */
package com.bralerix.trie;

public abstract class TrieKey {
    public abstract String getKey();
}
