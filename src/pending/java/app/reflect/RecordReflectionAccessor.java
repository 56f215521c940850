/*
 * Inspects records by calling Class.isRecord and Class.getRecordComponents through reflection. The
 * constructor looks these methods up once, along with the component type's getName and getType,
 * and throws NoSuchMethodException on a runtime that lacks them. Each query then invokes the
 * cached Method objects, and reflective failures are rethrown through Gson's ReflectionHelper.
 */
package app.reflect;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecordReflectionAccessor extends ReflectionAccessor {
    public final Method getRecordComponentsMethod;
    public final Method getComponentNameMethod;
    public final Method getComponentTypeMethod;
    public final Method isRecordMethod;

    public RecordReflectionAccessor() throws NoSuchMethodException {
        isRecordMethod = Class.class.getMethod("isRecord");
        getRecordComponentsMethod = Class.class.getMethod("getRecordComponents");
        // getRecordComponents returns an array, so its element type is the record component class
        // whose getName and getType are looked up next.
        Class<?> recordComponentType = getRecordComponentsMethod.getReturnType()
                .getComponentType();
        getComponentNameMethod = recordComponentType.getMethod("getName");
        getComponentTypeMethod = recordComponentType.getMethod("getType");
    }

    @Override
    public final String[] getRecordComponentNames(Class recordClass) {
        try {
            Object[] recordComponents = (Object[]) getRecordComponentsMethod.invoke(recordClass);
            String[] componentNames = new String[recordComponents.length];
            for (int i = 0; i < recordComponents.length; i++) {
                componentNames[i] = (String) getComponentNameMethod.invoke(recordComponents[i]);
            }
            return componentNames;
        } catch (ReflectiveOperationException e) {
            throw ReflectionHelper.createExceptionForRecordReflectionException(e);
        }
    }

    @Override
    public final Constructor findRecordConstructor(Class recordClass) {
        try {
            Object[] recordComponents = (Object[]) getRecordComponentsMethod.invoke(recordClass);
            // Component types are collected in declaration order, which matches the record's
            // canonical constructor parameters that getDeclaredConstructor then finds. For
            // example, record P(int x, String y) yields (int, String).
            Class[] recordComponentTypes = new Class[recordComponents.length];
            for (int i = 0; i < recordComponents.length; i++) {
                recordComponentTypes[i] = (Class) getComponentTypeMethod.invoke(recordComponents[i]);
            }
            return recordClass.getDeclaredConstructor(recordComponentTypes);
        } catch (ReflectiveOperationException e) {
            throw ReflectionHelper.createExceptionForRecordReflectionException(e);
        }
    }

    @Override
    public final Method findAccessorMethod(Class recordClass, Field field) {
        try {
            // A record's accessor is a public no-argument method named after its component, so the
            // field name alone finds it.
            return recordClass.getMethod(field.getName());
        } catch (ReflectiveOperationException e) {
            throw ReflectionHelper.createExceptionForRecordReflectionException(e);
        }
    }

    @Override
    public final boolean isRecord(Class clazz) {
        try {
            return (Boolean) isRecordMethod.invoke(clazz);
        } catch (ReflectiveOperationException e) {
            throw ReflectionHelper.createExceptionForRecordReflectionException(e);
        }
    }
}
