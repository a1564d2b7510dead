// Stand-in for the Flutter embedding's AccessibilityBridge (io.flutter:flutter_embedding): a semantics
// node and the flag that the tree reads; no semantics tree is built here.
package io.flutter.view;

public class AccessibilityBridge {
    public enum Flag {
        HAS_IMPLICIT_SCROLLING(1 << 18);

        final int value;

        Flag(int value) {
            this.value = value;
        }
    }

    public static class SemanticsNode {
        int flags;

        public boolean hasFlag(Flag flag) {
            return (flags & flag.value) != 0;
        }
    }
}
