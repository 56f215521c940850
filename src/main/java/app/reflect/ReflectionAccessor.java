/*
 * Abstract contract for inspecting record classes by reflection: testing whether a class is a
 * record, listing its component names, and finding its constructor and accessors.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionAccessor {
    public abstract String[] getRecordComponentNames(Class recordClass);

    public abstract Constructor findRecordConstructor(Class recordClass);

    public abstract Method findAccessorMethod(Class recordClass, Field field);

    public abstract boolean isRecord(Class raw);
}
