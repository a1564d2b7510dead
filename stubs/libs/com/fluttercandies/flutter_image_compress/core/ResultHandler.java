// Stand-in for the flutter_image_compress plug-in's ResultHandler (a Flutter plug-in with no Maven
// artifact): its companion object, which the tree names.
package com.fluttercandies.flutter_image_compress.core;

public class ResultHandler {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
