package reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a method found by reflection.
 */
public class ReflectInvoker
{
    /**
     * Calls method on target (ignored for a static method) with args and returns its result.
     */
    public static Object invoke(Method method, Object target, Object[] args)
        throws IllegalAccessException, InvocationTargetException
    {
        return method.invoke(target, args);
    }
}
