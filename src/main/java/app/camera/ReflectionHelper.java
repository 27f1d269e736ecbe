/*
 * Reaches a system service object through reflection and calls its boolean-taking method to switch
 * the torch. The static initializer looks up a manager class and calls its static String-taking
 * method to get a binder. It converts that binder with a stub class's static IBinder-taking
 * method, then caches the resulting object and the method. Each step yields null on failure
 * instead of throwing, and setTorch then does nothing when no object was found.
 */
package app.camera;

import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.click.ConfigKeys;

public final class ReflectionHelper {

    public static final Object service;

    public static final Method torchMethod;

    static {
        String str = ReflectionHelper.class.getSimpleName();
        Class<?> serviceManagerClass = classForName(ConfigKeys.applyCipher(""));
        Object serviceObject = null;
        if (serviceManagerClass != null) {
            // A static lookup, so invokeMethod receives null as the receiver.
            Method getServiceMethod = getMethod(serviceManagerClass, ConfigKeys.applyCipher(""),String.class);
            Object serviceBinder;
            if (getServiceMethod != null && (serviceBinder = invokeMethod(getServiceMethod, (Object)null, ConfigKeys.applyCipher("")))
                    != null) {
                Class<?> istub = classForName(ConfigKeys.applyCipher(""));
                if (istub != null) {
                    Method asInterfaceMethod = getMethod(istub, ConfigKeys.applyCipher(""), IBinder.class);
                    if (asInterfaceMethod != null) {
                        serviceObject = invokeMethod(asInterfaceMethod, (Object)null, serviceBinder);
                    }
                }
            }
        }
        service = serviceObject;

        // Looked up on the object's runtime class; it stays null if either the object or a
        // matching public method is missing.
        torchMethod = service != null ? getMethod(service.getClass(), ConfigKeys.applyCipher(""), boolean.class) : null;

        Object current = service;

        Log.v(str, ConfigKeys.applyCipher(current == null ? "" : ""));

    }

    /**
     * Wraps Method.invoke so that any access, target or runtime failure is logged and turned into
     * null. For an InvocationTargetException, the logged throwable is the exception the target
     * itself threw.
     */
    public static Object invokeMethod(Method method, Object obj, Object... objArr) {
        String str;
        Throwable th;
        try {
            return method.invoke(obj, objArr);
        } catch (IllegalAccessException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(ConfigKeys.applyCipher(""));
            sb.append(method);
            str = sb.toString();
            th = e;
            Log.w("", str, th);
            return null;
        } catch (InvocationTargetException e) {
            str = ConfigKeys.applyCipher("") + method;
            th = e.getCause();
            Log.w("", str, th);
            return null;
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(ConfigKeys.applyCipher(""));
            sb.append(method);
            str = sb.toString();
            th = e;
            Log.w("", str, th);
            return null;
        }
    }

    /**
     * A missing class returns null without logging; other runtime failures are logged first.
     */
    public static Class<?> classForName(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException unused) {
            return null;
        } catch (RuntimeException e) {
            Log.w("", ConfigKeys.applyCipher("") + str, e);
            return null;
        }
    }

    public static Method getMethod(Class<?> cls, String str, Class<?>... clsArr) {
        try {
            return cls.getMethod(str, clsArr);
        } catch (NoSuchMethodException unused) {
            return null;
        } catch (RuntimeException e) {
            Log.w("", ConfigKeys.applyCipher("") + str, e);
            return null;
        }
    }

    /**
     * Does nothing without the service object; failures inside the call are logged by invokeMethod
     * rather than thrown.
     */
    public static void setTorch(boolean newSetting) {
        if (service != null) {
            try {
                invokeMethod(torchMethod, service, newSetting);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
