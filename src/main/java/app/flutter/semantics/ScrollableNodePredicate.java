/*
 * Stateless predicate over semantics nodes that returns the node's i answer for the
 * HAS_IMPLICIT_SCROLLING flag. The shared INSTANCE serves every caller.
 */
package app.flutter.semantics;

import io.flutter.util.Predicate;
import io.flutter.view.AccessibilityBridge;

public final class ScrollableNodePredicate implements Predicate {
    public static final ScrollableNodePredicate INSTANCE = new ScrollableNodePredicate();

    @Override
    public final boolean test(Object o) {
        // An argument of another type throws ClassCastException here.
        AccessibilityBridge.SemanticsNode node = (AccessibilityBridge.SemanticsNode) o;
        return node.i(AccessibilityBridge.Flag.HAS_IMPLICIT_SCROLLING);
    }

    public ScrollableNodePredicate() {
    }
}
