/*
 * Lists three logical operators: AND, OR and NOT, with no behavior attached.
 */
package app.logic;

public enum LogicOperator {
    AND,
    OR,
    NOT
}
