/*
 * Forms one node of the Trie: one character, its depth, its children in insertion order, and the
 * entries whose key ends here.
 */
package com.bralerix.trie;

import java.util.ArrayList;
import java.util.List;

public class TrieNode<T> {
    /**
     * Entries attached by increaseNum; an empty list means no key ends at this node.
     */
    private List<T> mNum;
    private char mValue;
    private List<TrieNode<T>> mSons;
    private TrieNode<T> mFather;
    /**
     * Number of characters from the root, which is depth 0; each son is one deeper.
     */
    private int mDeep;

    public static TrieNode getRoot() {
        return new TrieNode(null, (char) 0, new ArrayList(), 0);
    }

    public static TrieNode obtainSon(TrieNode father, char value) {
        return new TrieNode(father, value, new ArrayList(), father.mDeep + 1);
    }

    private TrieNode(TrieNode<T> fatherNode, char value, List<T> num, int deep) {
        mFather = fatherNode;
        mSons = new ArrayList<>();
        mValue = value;
        mNum = num;
        mDeep = deep;
    }

    public int getDeep() {
        return mDeep;
    }

    public TrieNode<T> getFather() {
        return mFather;
    }

    public List<T> getNum() {
        return mNum;
    }

    public List<TrieNode<T>> getSons() {
        return mSons;
    }

    public char getValue() {
        return mValue;
    }

    public TrieNode increaseNum(T value) {
        mNum.add(value);
        return this;
    }

    public TrieNode insertSon(TrieNode son) {
        mSons.add(son);
        return this;
    }

    public TrieNode setValue(char value) {
        mValue = value;
        return this;
    }

    /**
     * Lists each entry's toString on its own line after the node depth, for logging.
     */
    public String string() {
        StringBuilder words = new StringBuilder();
        for (T num : mNum) {
            words.append(num.toString() + " \n");
        }
        return " deep-->" + mDeep + " tags-->\n" + words.toString();
    }
}
