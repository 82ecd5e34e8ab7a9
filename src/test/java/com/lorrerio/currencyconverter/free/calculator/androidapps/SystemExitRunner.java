/*
 * Adds one interceptor, keyed on System.exit, to Robolectric's usual set, so instrumented classes
 * that call exit reach ExitInterceptor instead of ending the JVM. Robolectric may call through
 * either handle() or getMethodHandle(); both end in the static exit, so the message is always
 * "System.exit(status)".
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import static java.lang.invoke.MethodType.methodType;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

/**
 * Robolectric runner that keeps the JVM when app code calls System.exit: in classes the test
 * instruments (@Config(instrumentedPackages = ...)) the call throws
 * SecurityException("System.exit(status)") instead, which the test catches.
 */
public class SystemExitRunner extends RobolectricTestRunner {

    public SystemExitRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        // Copies the default list so Robolectric's own interceptors stay active.
        List<Interceptor> interceptors = new ArrayList<>(super.findInterceptors());
        interceptors.add(new ExitInterceptor());
        return interceptors;
    }

    public static final class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            super(new MethodRef(System.class, "exit"));
        }

        /**
         * getMethodHandle finds this method by its name and its (int)void type, so renaming it or
         * changing its signature fails at run time.
         */
        public static void exit(int status) {
            throw new SecurityException("System.exit(" + status + ")");
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            // params[0] is the boxed status; the return is never reached, because exit always
            // throws.
            return (theClass, value, params) -> {
                exit((Integer) params[0]);
                return null;
            };
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type)
                throws NoSuchMethodException, IllegalAccessException {
            // Ignores methodName and type, so every intercepted call gets the same handle.
            return MethodHandles.lookup().findStatic(ExitInterceptor.class, "exit", methodType(void.class, int.class));
        }
    }
}
