// Stand-in for Firebase Performance's @AddTrace (com.google.firebase:firebase-perf); without the
// library's bytecode plug-in it marks the method and does nothing more.
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AddTrace {
    String name() default "";

    boolean enabled() default true;
}
