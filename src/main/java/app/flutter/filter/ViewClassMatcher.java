/*
 * Visitor test that accepts a view when it is an instance of any class in the array given at
 * construction, subclasses included.
 */
package app.flutter.filter;

import android.view.View;

import io.flutter.util.ViewUtils;

public final class ViewClassMatcher implements ViewUtils.ViewVisitor {
    public ViewClassMatcher(Class[] acceptedViewClasses) {
        this.classes = acceptedViewClasses;
    }

    @Override
    public final boolean a(View view) {
        Class[] classArr = this.classes;
        boolean result = false;

        // Stops at the first match. An empty array or a null view yields false. For example,
        // {TextView} accepts a Button, since Button extends TextView.
        for (int ctr = 0; ctr < classArr.length; ctr += 1) {
            Class clazz = classArr[ctr];
            if (clazz.isInstance(view)) {
                result = true;
                break;
            }
        }

        return result;
    }

    public final Class[] classes;
}
