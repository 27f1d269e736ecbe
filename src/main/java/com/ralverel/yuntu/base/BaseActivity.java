/*
 * Lets a screen get its view binding without its own inflate code. inflateBinding reads the
 * binding class from the subclass's generic type argument and calls that class's static inflate by
 * reflection. onCreate sets binding before setContentView and initActivity, so subclasses can use
 * it there.
 */
package com.ralverel.yuntu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// Inflates the screen's view binding (the type argument), shows its root and hands over to initActivity.
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    public void initActivity(Bundle savedInstanceState) {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflateBinding(Class<?> type, LayoutInflater inflater, ViewGroup parent) {
        // Walks up from the runtime class to the first parameterized superclass: for Foo extends
        // BaseActivity<ActivityApkBinding> the first step already yields ActivityApkBinding, while
        // a class with no type argument climbs to Object and reaches the throw below.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                // Only the first type argument is used, and it is cast to Class, so it has to be a
                // concrete binding class and not a type variable.
                Class<?> bindingClass = (Class<?>) ((ParameterizedType) superType).getActualTypeArguments()[0];
                try {
                    // The binding needs a static inflate(LayoutInflater, ViewGroup, boolean); the
                    // receiver is null because that method is static, and attachToParent is always
                    // false.
                    return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(type + " names no view binding");
    }
}
