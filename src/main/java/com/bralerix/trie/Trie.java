/*
 * Stores TrieKey entries in a character tree matched case-insensitively and finds the entry best
 * matching the end of a text. add walks or creates one node per key character and attaches the
 * entry to the last one. query tries trailing word phrases, longest first, through queryInternal,
 * which falls back to fuzzyQuery for longer keys below a matched prefix that holds no entry.
 */
package com.bralerix.trie;

import android.util.Log;

import com.bralerix.utils.app.LogUtils;

import java.util.List;

public class Trie<T extends TrieKey> {
    private TrieNode<T> mRoot;

    public Trie() {
        mRoot = TrieNode.getRoot();
    }

    /**
     * 递归遍历,找到子节点中第一个不为空的节点
     */
    private TrieNode<T> fuzzyQuery(TrieNode<T> node, int maxDeep) {
        // Depth-first, in insertion order, returns the first descendant holding entries at depth
        // up to maxDeep; e.g. from a node at depth 4 with maxDeep 6, sons at depths 5 and 6 are
        // checked, and a call on a depth-6 node stops at once.
        if (node.getDeep() >= maxDeep) {
            return null;
        }

        List<TrieNode<T>> sons;
        sons = node.getSons();
        int size = sons.size();
        for (int i = 0; i < size; i++) {
            TrieNode<T> sonNode = sons.get(i);
            if (sonNode.getNum().size() > 0) {
                return sonNode;
            }
            TrieNode<T> targetNode = fuzzyQuery(sonNode, maxDeep);
            if (targetNode != null && targetNode.getNum().size() > 0) {
                return targetNode;
            }
        }

        return null;
    }

    private void log(String msg) {
        if (LogUtils.verbose("trie")) {
            Log.d("Trie", msg);
        }
    }

    /**
     * 根据要查找的字符串,返回TrieNode
     *
     * @param word 要查询的单词
     * @return 返回单词最后一个字母所在的TrieNode
     */
    private TrieNode<T> queryInternal(String word, boolean fuzzy) {
        TrieNode<T> currentNode;
        log("查找的单词:" + word);
        currentNode = mRoot;

        if (currentNode.getSons().size() == 0) {
            // 已无子节点
            return null;
        }

        int len = word.length();
        for (int i = 0; i < len; i++) {
            char c = word.charAt(i);
            List<TrieNode<T>> sons = currentNode.getSons();
            int size = sons.size();

            boolean equal = false;
            for (int j = 0; j < size; j++) {
                TrieNode<T> node = sons.get(j);
                // Characters are compared after upper-casing, as add does, so a query for Red
                // reaches a key stored as red.
                if (Character.toUpperCase(node.getValue()) == Character.toUpperCase(c)) {
                    if (i == len - 1) {
                        // 已完全匹配,返回结果
                        if (node.getNum().size() > 0) {
                            return node;
                        }

                        // Fuzzy mode searches below the matched prefix to half again its depth,
                        // e.g. a 4-letter prefix looks for keys up to 6 letters; a 1-letter prefix
                        // gets limit 1 and so finds nothing.
                        if (fuzzy) {
                            // 模糊查询
                            return fuzzyQuery(node, node.getDeep() * 3 / 2);
                        } else {
                            return null;
                        }
                    }
                    currentNode = node;
                    equal = true;
                    break;
                }
            }
            if (!equal) {
                // 在TrieNode[]中没有找到该字符,不存在
                return null;
            }
        }

        // Reached only for an empty word, since each last-character match returns inside the loop;
        // the root never holds entries, so this yields null.
        if (currentNode.getNum().size() == 0) {
            // 有该单词,但是没有统计
            return null;
        }
        return currentNode;
    }

    public Trie<T> add(T data) {
        TrieNode<T> currentNode = mRoot;
        String word = data.getKey();

        int len = word.length();
        for (int i = 0; i < len; i++) {
            char c = word.charAt(i);
            List<TrieNode<T>> sons;
            sons = currentNode.getSons();
            if (sons.size() != 0) {
                int size = sons.size();
                boolean equal = false;
                for (int j = 0; j < size; j++) {
                    TrieNode<T> node = sons.get(j);
                    if (Character.toUpperCase(node.getValue()) == Character.toUpperCase(c)) {
                        currentNode = node;
                        equal = true;
                        break;
                    }
                }
                if (!equal) {
                    // 该字符节点不存在,新建子节点
                    TrieNode<T> sonNode;

                    sonNode = TrieNode.obtainSon(currentNode, c);
                    currentNode.insertSon(sonNode);
                    currentNode = sonNode;
                }
            } else {
                // 无子节点
                TrieNode<T> sonNode;
                sonNode = TrieNode.obtainSon(currentNode, c);
                sonNode.setValue(c);
                currentNode.insertSon(sonNode);
                currentNode = sonNode;
            }
        }
        // An empty key leaves currentNode at the root, and such an entry is not stored.
        if (currentNode != mRoot) {
            // Adding the same key twice appends both entries to that node's list.
            currentNode.increaseNum(data);
        }

        return this;
    }

    public TrieNode<T> query(String text) {
        long now = System.currentTimeMillis();

        // Whitespace runs split the text into words; blank text yields one empty word, which
        // queryInternal turns into null.
        String[] words = text.trim().split("\\s+");
        log("要分析的文本：" + text);
        int maxWordNum = 5;
        if (words.length < maxWordNum) {
            maxWordNum = words.length;
        }
        for (int i = maxWordNum; i > 0; i--) {
            // 匹配长短从长到短
            StringBuilder sb = new StringBuilder();
            for (int j = i; j > 0; j--) {
                if (j == 1) {
                    sb.append(words[words.length - j]);
                } else {
                    sb.append(words[words.length - j] + " ");
                }

            }
            TrieNode<T> resultNode;
            resultNode = queryInternal(sb.toString(), true);
            if (resultNode != null) {
                log("匹配到的结果:" + resultNode.string() + " 耗时：" + (System.currentTimeMillis() - now) + "ms");
                return resultNode;
            }
        }
        log("没有匹配到的结果, 耗时：" + (System.currentTimeMillis() - now) + "ms");
        return null;
    }
}
