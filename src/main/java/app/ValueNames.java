/*
 * Collects the name field of each constant into a new HashSet; with no constants declared, the
 * returned set is empty.
 */
package app;

import java.util.HashSet;
import java.util.Set;

public enum ValueNames {
    ;

    private String name;

    public static Set<String> valueNames() {
        HashSet<String> hashSet = new HashSet<>();
        for (ValueNames valueNames : values()) {
            hashSet.add(valueNames.name);
        }
        return hashSet;
    }
}
