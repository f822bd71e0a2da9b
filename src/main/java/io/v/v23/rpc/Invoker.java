/*
 * Dispatches a served object's incoming calls by method name, through reflection. The constructor
 * builds an ordered target list: first a wrapper for each directly implemented interface marked
 * @VServer, made with the wrapper's one-argument public constructor, then the object itself.
 * invoke walks that list and calls the first public method with the right name and parameter count
 * whose first two parameters accept a VContext and a StreamServerCall. It then turns that method's
 * return value into an array of results.
 */
package io.v.v23.rpc;

import io.v.v23.context.VContext;
import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.VServer;
import io.v.v23.verror.VException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands the calls of a served object to the server wrappers that its {@code @VServer}
 * interfaces name, and then to the object itself.
 */
public final class Invoker {
    /**
     * The wrappers, in the order of the object's interfaces, followed by the object.
     */
    private final List<Object> targets = new ArrayList<Object>();

    public Invoker(Object server) throws VException {
        // The order of this loop fixes dispatch priority: a method found on an earlier wrapper
        // hides a same-named method on later wrappers and on the server.
        for (Class<?> iface : interfacesOf(server.getClass())) {
            VServer vServer = iface.getAnnotation(VServer.class);
            if (vServer != null) {
                this.targets.add(newWrapper(vServer.serverWrapper(), server));
            }
        }
        // Added last, so the server's own methods answer only the method names that no wrapper
        // defines.
        this.targets.add(server);
    }

    /**
     * Returns the interfaces of the class and its superclasses. The interfaces they extend are
     * left to the wrappers, which hand those methods on themselves.
     */
    private static Set<Class<?>> interfacesOf(Class<?> cls) {
        // LinkedHashSet drops an interface named by both a class and its superclass, while keeping
        // the subclass-first order.
        Set<Class<?>> result = new LinkedHashSet<Class<?>>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            result.addAll(Arrays.asList(c.getInterfaces()));
        }
        return result;
    }

    private static Object newWrapper(Class<?> wrapperClass, Object server) throws VException {
        for (Constructor<?> ctor : wrapperClass.getConstructors()) {
            Class<?>[] params = ctor.getParameterTypes();
            // Takes the first public constructor with a single parameter that accepts the server;
            // if none matches, the loop ends in the exception below.
            if (params.length == 1 && params[0].isInstance(server)) {
                try {
                    return ctor.newInstance(server);
                } catch (InvocationTargetException e) {
                    // Reports the exception that the constructor itself threw, not the reflective
                    // wrapper around it.
                    throw new VException("Couldn't create " + wrapperClass.getName() + ": " + e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new VException("Couldn't create " + wrapperClass.getName() + ": " + e);
                }
            }
        }
        throw new VException(wrapperClass.getName() + " has no constructor that takes the server");
    }

    /**
     * Calls, on the first target that has one, the public method of that name that takes
     * (VContext, StreamServerCall, args...), and returns its results.
     */
    public Object[] invoke(VContext ctx, StreamServerCall call, String method, Object[] args)
            throws VException {
        for (Object target : this.targets) {
            // The arity counts the two leading parameters, so a call with three args needs a
            // five-parameter method.
            Method m = find(target.getClass(), method, args.length + 2);
            if (m == null) {
                continue;
            }
            Object[] allArgs = new Object[args.length + 2];
            allArgs[0] = ctx;
            allArgs[1] = call;
            System.arraycopy(args, 0, allArgs, 2, args.length);
            Object result;
            try {
                // Needed when the public method belongs to a non-public class; without it invoke
                // throws IllegalAccessException.
                m.setAccessible(true);
                result = m.invoke(target, allArgs);
            } catch (InvocationTargetException e) {
                // A VException from the method reaches the caller unchanged; any other cause is
                // wrapped together with the method name.
                if (e.getCause() instanceof VException) {
                    throw (VException) e.getCause();
                }
                throw new VException("Method \"" + method + "\" failed: " + e.getCause());
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new VException("Couldn't call method \"" + method + "\": " + e);
            }
            // Returns after the first matching target, so later targets are never tried, even when
            // this one throws.
            return results(m, result);
        }
        throw new VException("Unknown method \"" + method + "\"");
    }

    private static Method find(Class<?> cls, String name, int arity) {
        for (Method m : cls.getMethods()) {
            Class<?>[] params = m.getParameterTypes();
            // isAssignableFrom lets the first two parameters be VContext and StreamServerCall or a
            // supertype of them, such as ServerCall or Object.
            if (m.getName().equals(name) && params.length == arity
                    && params[0].isAssignableFrom(VContext.class)
                    && params[1].isAssignableFrom(StreamServerCall.class)) {
                return m;
            }
        }
        return null;
    }

    private static Object[] results(Method m, Object result) throws VException {
        // A void method yields an empty array, whatever invoke returned.
        if (m.getReturnType() == void.class) {
            return new Object[0];
        }
        // A null result, or one whose class lacks @MultiReturn, becomes a one-element array.
        if (result == null || !result.getClass().isAnnotationPresent(MultiReturn.class)) {
            return new Object[] {result};
        }
        List<Object> values = new ArrayList<Object>();
        // Each instance field of a @MultiReturn class is one result, taken in getDeclaredFields
        // order; inherited fields are not read.
        for (Field field : result.getClass().getDeclaredFields()) {
            // Static fields and synthetic fields are not results.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                values.add(field.get(result));
            } catch (IllegalAccessException e) {
                throw new VException("Couldn't read result field " + field.getName() + ": " + e);
            }
        }
        return values.toArray();
    }
}
