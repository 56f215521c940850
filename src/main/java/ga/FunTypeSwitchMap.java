/*
 * Declares an empty abstract class with no members or behaviour.
 */
package ga;

public abstract class FunTypeSwitchMap {
}
