package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.annotation.IntValueAnnotation;

import java.lang.annotation.Annotation;

/**
 * Finds the screen annotations (layout, title) of activities and fragments. (Moved out of the
 * R8-merged holder app.utils.AppUtils.)
 */
public final class ScreenAnnotations
{
    /**
     * Looks up the annotation on the object's class and its superclasses, as long as they are
     * subclasses of the given base class.
     */
    public static <T extends Annotation> T findAnnotation( Object target, Class<?> baseClass, Class<T> annotationClass )
    {
        // A null target gives null, unlike findScreenAnnotation, which needs a non-null target.
        if( target == null )
        {
            return null;
        }
        // The runtime class is checked before the base-class test. An annotation declared directly
        // on the target's class is returned even when that class does not extend baseClass.
        Annotation annotation = target.getClass().getAnnotation( annotationClass );
        Class<?> current = target.getClass();
        // The walk goes up while the class is still a subtype of baseClass. The nearest annotated
        // class wins, and baseClass itself is checked but its superclass is not. For a class C
        // extending B extending Activity, with baseClass Activity, it checks C, B and Activity,
        // then returns null.
        while( annotation == null )
        {
            if( !baseClass.isAssignableFrom( current ) )
            {
                return null;
            }
            annotation = current.getAnnotation( annotationClass );
            if( annotation != null )
            {
                // The unchecked cast holds because getAnnotation(annotationClass) only returns
                // instances of that annotation type.
                return (T) annotation;
            }
            current = current.getSuperclass();
        }
        return (T) annotation;
    }

    public static IntValueAnnotation findScreenAnnotation( Object target )
    {
        // target must not be null, because getClass() runs before any check. Activities are tested
        // first. Fragment here is the androidx class, so a framework android.app.Fragment falls
        // through to null.
        if( Activity.class.isAssignableFrom( target.getClass() ) )
        {
            return findAnnotation( target, Activity.class, IntValueAnnotation.class );
        }
        if( Fragment.class.isAssignableFrom( target.getClass() ) )
        {
            return findAnnotation( target, Fragment.class, IntValueAnnotation.class );
        }
        // Any object that is neither an Activity nor an androidx Fragment has no screen info.
        return null;
    }
}
