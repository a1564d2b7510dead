/*
 * Predicate that matches exactly one semantics node by reference identity rather than equals, so
 * an equal but distinct node object does not match.
 */
package app.flutter.semantics;

import io.flutter.util.Predicate;
import io.flutter.view.AccessibilityBridge;

public final class SameNodePredicate implements Predicate {
    public final AccessibilityBridge.SemanticsNode node;

    @Override
    public final boolean test(Object o) {
        // An argument that is not a SemanticsNode throws ClassCastException. Null passes the cast
        // and yields false unless node is null.
        AccessibilityBridge.SemanticsNode otherNode = (AccessibilityBridge.SemanticsNode) o;
        return otherNode == this.node;
    }

    public SameNodePredicate(AccessibilityBridge.SemanticsNode node) {
        this.node = node;
    }
}
